/*
 * Runs as a standalone program: main builds the object and the constructor does all the work. The
 * constructor prints a banner and calls runProgram. runProgram creates the logic object and opens
 * a PostgreSQL connection wrapped in a PCLDataLink. It then hands the link and the district code
 * to startRun and clears its fields. runProgram catches its own exceptions, so the closing
 * "FINISHED" banner prints even when the run failed. The failure banner shows only for exceptions
 * from the printing code itself.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.personnel.peCaddoPEPContractUpdateLogic;

import java.sql.Connection;
import java.sql.DriverManager;

public class peCaddoPEPContractUpdate {

    // CHANGE THE DISTRICT NUMBER HERE
    String districtS = "009";
    /**
     * Set only by getConnection; it stays null if the connection could not be built.
     */
    PCLDataLink dlink;
    peCaddoPEPContractUpdateLogic plogic;
    
    public peCaddoPEPContractUpdate() {
        try {
            System.out.println("");
            System.out.println("***************************************");
            System.out.println("  RUNNING RIVERBEND CONTRACT FIX");
            System.out.println("  VERS.  " + getVersion());
            System.out.println("***************************************");
            System.out.println("");
            
            runProgram();
            
            System.out.println("");
            System.out.println("***************************************");
            System.out.println("FINISHED RUNNING THE RIVERBEND CONTRACT FIX");
            System.out.println("***************************************");
            System.out.println("");
        } catch (Exception e) {
            System.out.println("");
            System.out.println("***************************************************");
            System.out.println("A PROBLEM FOUND WHILE RUNNING THE RIVERBEND CONTRACT FIX");
            System.out.println("Exception 'e' in constructor () is:  " + e.toString());
            System.out.println("***************************************************");
            System.out.println("");
            e.printStackTrace();
            System.out.println("");
        }
        
    }

    void runProgram() {
        try {
            plogic = new peCaddoPEPContractUpdateLogic();
            
            getConnection();
            
            plogic.startRun(dlink, districtS);
            
            closeAll();
        } catch (Exception setupprog) {
            setupprog.printStackTrace();
        }
    }

    /**
     * Loads the PostgreSQL driver class, opens a connection to the fixed URL, and wraps it in a
     * PCLDataLink. On any failure, it prints the stack trace and leaves dlink unset, so startRun
     * is still called, with a null link.
     */
    private void getConnection() {
        // Build the Connection String
        String url = "jdbc:postgresql://dbserver.example/kbriverbend";

        // Build the Connection
        Connection con;
        
        try {
            Class.forName("org.postgresql.Driver");
            System.out.print("Building Connection...");
            
            con = DriverManager.getConnection(url, "postgres", "DB_PASSWORD_PLACEHOLDER");
            
            System.out.println("Connection has been build for url:  " + url);
            
            dlink = new PCLDataLink(con);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops the references held by this object. After this call, districtS is null, so
     * calling runProgram again would pass a null district.
     */
    void closeAll() {
        try {
            plogic = null;
            dlink = null;
            districtS = null;
        } catch (Exception closeall) {
            closeall.printStackTrace();
        }
    }

    String getVersion() {
        return "v10.11.10.1 ABC";
        
    }

    public static void main(String args[]) {
        // The instance is discarded; everything happens during construction.
        peCaddoPEPContractUpdate poptional = new peCaddoPEPContractUpdate();
    }
}
