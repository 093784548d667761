/*
 * Run as a standalone program, it rewrites exit status codes in the specialed table through
 * DataLink. proc opens July2002Exit.txt as an error log, connects via DBConnection, then runs
 * updateExitStatus. That method issues one UPDATE per digit for each of column sets 1 to 3. Each
 * SQL error chain is written to the log, and the run carries on with the next statement.
 */
package pams.sped;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;

import pams.misc.DataLink;

/**
 *
 *	A class and function to update all Exit Status codes to include 0
 *  For example code 1 should be 01
 *
 */


public class July2002ExitStatus {


	public static void main(String [] args) {
    	July2002ExitStatus convert = new July2002ExitStatus();
    	convert.invokedStandalone = true;          // invoked from main()
    	convert.proc();
	}



	private void proc() {
    try {
      FileOutputStream fos = new FileOutputStream("July2002Exit.txt");
      ps = new PrintStream(fos);
    }
    catch(Exception e) {
      System.out.println("Exception occurred: " + e);
    }

    // get db Connection:
    DBConnection dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);

    updateExitStatus();

    }


  /*
   *  Function to update the database and put a 0 before all single digit exit status
   *  codes.
   *
   */

  private void updateExitStatus() {

    // For program exit digits 1 to 8 the status code becomes that digit with a leading zero, e.g.
    // i=3, x=2 runs SET seexitstatuscode2='03' WHERE seprogramexit2='3'; digit 9 becomes '99'
    // instead.
    for (int i = 1; i < 10; i++) {

      for (int x = 1; x < 4; x++) {

        if (i < 9) {
          String update = "UPDATE specialed " +
                          "SET " + "seexitstatuscode" + x + "= '0" + i + "' " +
                          "WHERE " + "seprogramexit" + x + "='" + i +"'";

        System.out.println("converting " + i + " to " + ("0" + i) + update);
        try {
          dlink.executeUpdate(update, false);
        } catch (SQLException e) {
          for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
            ps.println("SQL Exception: July2002ExitStatus, " + ex.getMessage());
          }
        }  // catch


      } else {

        String update = "UPDATE specialed " +
                        "SET " + "seexitstatuscode" + x + " = '9" + i + "' " +
                        "WHERE " + "seprogramexit" + x + "='" + i +"'";

        System.out.println("converting 9 to 99" + update);

        try {
          dlink.executeUpdate(update, false);
        } catch (SQLException e) {
          for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
            ps.println("SQL Exception: in July2002ExitStatus, " + ex.getMessage());
          }
        }  // catch


      }
    }

  }

    // A program exit of '0' clears the status code to NULL in each of the three column pairs.
    for (int i = 1; i < 4; i++) {

      String update = "UPDATE specialed " +
                      "SET " + "seexitstatuscode" + i + "= NULL " +
                      "WHERE " + "seprogramexit" + i + "='0'";

      System.out.println("converting 0 to NULL " + update);


      try {
        dlink.executeUpdate(update, false);
      } catch (SQLException e) {
        for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
          ps.println("SQL Exception: July2002ExitStatus, " + ex.getMessage());
        }
      }  //catch

    }

  }



	private boolean invokedStandalone = false;
  // the database connection (if needed)
  private Connection con;
  DataLink dlink = null;
  private PrintStream ps;



}
