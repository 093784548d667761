package pams.personnel;

import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;

/**
 * this program will check to see if the logged in user is allowed to view (and change if allowed) salary information
 *
 */
public class peCheckSalaryAccess
{

    /**
     * Stays null if the connection cannot be opened in the constructor.
     */
    DataLink dl = null;
    static DataLink staticdl = null;

/**
 * constructor method, sets up the connection to the database
 */
    public peCheckSalaryAccess()
    {
        try
        {
            dl = new DataLink(pams.misc.PAMSFrame.getConnection());
        }
        catch(Exception setdl)
        {
            setdl.printStackTrace();
        }
    }

/**
 * Static check that sets up its own DataLink connection.
 */
    public static boolean hasSalaryAccess(String login, String district, Statement stmt)
    {
        // Each call replaces the shared staticdl. If opening it fails, the previous value or null
        // is used. A null makes the query below throw, and that denies access.
        try
        {
            //need to create staticdl for otherwise it gives null pointer exception
            staticdl = new DataLink(pams.misc.PAMSFrame.getConnection());   
        }
        catch(Exception setstdl)
        {
            setstdl.printStackTrace();
        }
        //if user is not passed in then I will define it as the user has access
        if(MiscFunctions.isEmptyOrNull(login))
        {
            System.out.println("User '" + login + "' has access to salary information, in hasSalaryAccess() in peCheckSalaryAccess!");
            return true;
        }
        ResultSet rs = null;
        //I will verify access by person type and admin password profile
        //single quotes are doubled so the values cannot break out of the SQL literals
        String query = "select * from adminpass where (adprofile = 'AD' OR ADUSETYPE = 'AD') AND ADUSER = '" + login.replace("'", "''") + "'";
        // With a null or empty district, the login may match in any district.
        if(district != null && !district.equals(""))
            query += " and addistrict = '" + district.replace("'", "''") + "'";
        try
        {
            rs = staticdl.executeQuery(query, true);
            // One matching adminpass row is enough to grant access. No rows means access is
            // denied.
            if(rs.first())
            {
                try { rs.close(); } catch(Exception ex) { System.out.println("An error occurred while closing ResultSet rs, User '" + login + "' has access to salary information, in hasSalaryAccess() in peCheckSalaryAccess!"); }
                System.out.println("User '" + login + "' has access to salary information, in hasSalaryAccess() in peCheckSalaryAccess!");
                return true;
            }
            else
            {
                try{ rs.close(); }catch(Exception ex){ System.out.println("An error occurred while closing ResultSet rs, User '" + login + "' does not have access to salary information, in hasSalaryAccess() in peCheckSalaryAccess!"); }
                System.out.println("User '" + login + "' does not have access to salary information, in hasSalaryAccess() in peCheckSalaryAccess!");
                return false;
            }
        }
        catch(Exception ex)
        {
            // Any failure while querying denies access. Besides the log lines, the user also gets
            // a modal error dialog.
            System.out.println("An error occurred while retrieving login information, User '" + login + "' does not have access to salary information, in hasSalaryAccess() in peCheckSalaryAccess, SQL Query: " + query);
            ex.printStackTrace();
            javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while retrieving login information, User '" + login + "' does not have access to salary information, in hasSalaryAccess() in peCheckSalaryAccess: " + ex.getMessage(), "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
            System.out.println("User '" + login + "' does not have access to salary information due to an error that occurred, in hasSalaryAccess() in peCheckSalaryAccess!");
            return false;
        }
    }
}
