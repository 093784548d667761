/*
 * Opens a JDBC connection from settings in a driver.info file in the working directory. openDB
 * rereads and reparses the file and loads the driver class on every call. It opens a connection
 * only the first time and returns that same cached Connection afterwards. Any failure to read the
 * file, find the driver class or connect is printed and yields null.
 */
package pams.sped;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.StringTokenizer;

public class DBConnection{


  /*
  *
  *   A class to Open Connections.  Connection strings are stored in a
  *   text file called "driver.info".
  */




  private void loadDriver() {
    // Reset first, so a failed reload makes openDB return null even when a connection is already
    // cached.
    driverLoaded = false;
    FileReader fr = null;
    BufferedReader br = null;
    String line = null;
    String tok1 = null;
    String tok2 = null;
    boolean comment = false;

    // open driver file
    try {
      fr = new FileReader("driver.info");

    } catch (FileNotFoundException e) {

      System.out.println("File not found Exception " + e);
      return;
    }
    br = new BufferedReader(fr);

    // read in all values from file
    try{
      while ((line = br.readLine()) != null) {
        line = line.trim();
        if (line.equals("") || line.startsWith("#") || line.startsWith("//"))
          continue;
        else if (line.startsWith("/*")) {
          comment = !(line.length() >= 4 && line.endsWith("*/"));
          continue;
        } else if (line.endsWith("*/")) {
          comment = false;
          continue;
        } else if (comment)
          continue;

        // Lines are key=value with case-insensitive keys and trimmed values, e.g. "URL = dbhost"
        // sets Durl to "dbhost". Only the text up to a second = is kept, unknown keys are ignored,
        // and a later line for the same key wins.
        StringTokenizer st = new StringTokenizer(line, "=");

        if (!st.hasMoreTokens())
          continue;

        tok1 = st.nextToken().trim().toLowerCase();

        if (!st.hasMoreTokens())
          tok2 = null;

        else
          tok2 = st.nextToken().trim();

        if(tok1.equals("driver"))
          Ddriver = tok2;

        else if (tok1.equals("type"))
          Dtype = tok2;

        else if (tok1.equals("typename"))
          Dtypename = tok2;

        else if (tok1.equals("dbname"))
          Ddbname = tok2;

        else if (tok1.equals("url") || tok1.equals("host"))
          Durl = tok2;

        else if (tok1.equals("user"))
          DBloginID = tok2;

        else if (tok1.equals("password"))
          DBloginPW = tok2 == null ? "" : tok2;
      }

    } catch (IOException e) {

      System.out.println("IO Exception: " + e);
      return;
    }

    try {
      br.close();
    } catch (IOException e) {}

    // Load the JDBC driver:
    try {
      Class.forName(Ddriver);
    } catch (ClassNotFoundException  e) {

      System.out.println("Driver Class not found: " + e);
      return;
    }
    parsedURL = Dtype + ":" + Dtypename + "://" + Durl + "/" + Ddbname;
    driverLoaded = true;
    return;
  }

  public Connection openDB()  {

    loadDriver();      // init driver

    if (driverLoaded == false)
      return null;
    if (con == null) {
      try {
        con = DriverManager.getConnection(parsedURL,DBloginID,DBloginPW);
      } catch (SQLException e) {
        System.out.println("SQL Exception: " + e);
        e.printStackTrace();

        return null;
      }

    }

    return con;
  }

  private Connection con = null;
  private boolean driverLoaded = false;
  private String Ddriver = null;
  private String Dtype = null;
  private String Dtypename = null;
  private String Ddbname = null;
  private String Durl = null;
  private String parsedURL = null;
  private String DBloginID = "belbetec";
  private String DBloginPW = "";



}
