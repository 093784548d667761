package pams.misc;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;

import pams.Master;

/*-------------------------------------------------------------------------*
 *      class DBConnects						*
 *     This is the database connection utility class for PAMSFrame.		*
 *-------------------------------------------------------------------------*/
public class DBConnects
{
  // PUBLIC METHODS
  //
  // public Connection openDB()
  //   Calls loadDriver() and then connects to the PAMS database
  //
  // public Connection openDB(String schoolID)
  //   Calls loadDriver(String schoolID) and then connects to the PAMS 
  //     database for the school identified by schoolID.
  // OTHER METHODS
  //
  // void Query(String Query)
  //   used for retrieving data from the database
  //
  // private void loadDriver()
  //   Reads the driver.info file for all the Driver information.
  //   Fills in: 
  //            Ddriver   for the Driver class name, 
  //            Dtype     for the URL protocol, 
  //            Dtypename for the URL protocol identifier,
  //            Ddbname   for the database name used in the URL
  //
  // private void loadDriver(String schoolID)
  //   Same as loadDriver(), with additional code for getting the database
  //     URL off the ip string of the sponsor record with the same school
  //     name, identified by the variable schoolID.

  private void loadDriver()
  {
  // Assumes a driver.info file in the working directory with lines like "driver=...", "type=...",
  // "typename=..." and "dbname=...", which fill Ddriver, Dtype, Dtypename and Ddbname.
  System.out.println ("Entered loadDriver() in DBConnects");

    // The flag is cleared first, so any early return leaves openDB() returning null.
    driverLoaded = false;
    FileReader       fr   = null;
    BufferedReader   br   = null;
    String           line = null, tok1 = null, tok2 = null;
    boolean          comment = false;

// read the driver.info for the driver information: class name and protocol
    try { fr = new FileReader("driver.info");  }
    catch (FileNotFoundException e) 
    { System.out.println ("File not found Exception " + e); return; }
    br = new BufferedReader(fr);

    try
    {
      while ( (line = br.readLine()) != null )
      {
        // The line is trimmed first, so indented comment markers and keys are still recognised.
        line = line.trim();

        if (  line.equals("")   || line.startsWith("#") 
                                || line.startsWith("//")   )
        { continue; }                          // not concerned with it
        else
        { if ( line.startsWith("/*") )
            { comment = !(line.length() >= 4 && line.endsWith("*/")); continue; }

          if ( line.endsWith("*/") )
            { comment = false; continue; }

          if ( comment )
            { continue; } // nothing to do

          // Only the text before the first '=' and the text between the first and second '=' are
          // used. For example, "dbname=pams=x" gives the value "pams".
          StringTokenizer  st = new StringTokenizer (line, "=");

          if ( !st.hasMoreTokens() ) continue;
          else
            tok1 = st.nextToken().trim().toLowerCase();

          // A key with no '=' or no value sets that field to null.
          if ( !st.hasMoreTokens() )   tok2 = null;
          else                         tok2 = st.nextToken().trim();

          // Unknown keys are ignored. A repeated key keeps the last value read.
          if      ( tok1.equals("driver")   ) Ddriver   = tok2;
          else if ( tok1.equals("type")     ) Dtype     = tok2;
          else if ( tok1.equals("typename") ) Dtypename = tok2;
          else if ( tok1.equals("dbname")   ) Ddbname   = tok2;
        

        }

      }
    }
    catch (IOException e) { System.out.println ("IO Exception: " + e); return; }

    String SelectS;

// check the server for the url
    SelectS = "SELECT sppamsisite FROM sponsor ORDER BY recnum";
 
    // The query runs on the PAMSFrame connection, not on this class's own connection, so that
    // connection must already be open.
    Query(SelectS);

    // Starts from the highest recnum so the newest sponsor record is tried first.
    try { myRS6.last(); } catch (SQLException sqle) {}

    // walk back from the last sponsor record until one has a site address
    try
    {
      // Each step reads the current row, then moves back one row only if that row has no address.
      // If no earlier row exists, Durl becomes "", which ends the loop. So the host is empty only
      // when no row has an address.
      do
      {
        Durl = myRS6.getString("sppamsisite");

        if ( Durl == null && !myRS6.previous() ) Durl = "";

      } while ( Durl == null );
    }
    catch (SQLException sqle) {}

// end server check

 

    try { br.close(); } catch (IOException e) {}

    // The driver class is loaded after the file and the sponsor table are read. If that class is
    // missing, driverLoaded stays false.
    try { Class.forName(Ddriver); }
    catch (ClassNotFoundException e)
    { System.out.println ("Driver Class not found: " + e); return; }

    parsedURL = Dtype + ":" + Dtypename + "://" + Durl + "/" + Ddbname ;

    driverLoaded = true;
  }



  /**
   * Reads the file the same way, but takes the site address only from sponsor rows whose spschool
   * equals schoolID.
   */
  private void loadDriver(String schoolID)
  {
System.out.println ("Entered loadDriver(schoolID) in DBConnects");

    driverLoaded = false;
    FileReader       fr   = null;
    BufferedReader   br   = null;
    String           line = null, tok1 = null, tok2 = null;
    boolean          comment = false;

// read the driver.info for the driver information: class name and protocol
    try { fr = new FileReader("driver.info");  }
    catch (FileNotFoundException e) 
    { System.out.println ("File not found Exception " + e); return; }
    br = new BufferedReader(fr);

    try
    {
      while ( (line = br.readLine()) != null )
      {
        line = line.trim();
        if (  line.equals("")   || line.startsWith("#") 
                                || line.startsWith("//")   )
        { continue; }                          // not concerned with it
        else
        { if ( line.startsWith("/*") )
            { comment = !(line.length() >= 4 && line.endsWith("*/")); continue; }

          if ( line.endsWith("*/") )
            { comment = false; continue; }

          if ( comment )
            { continue; } // nothing to do

          StringTokenizer  st = new StringTokenizer (line, "=");

          if ( !st.hasMoreTokens() ) continue;
          else
            tok1 = st.nextToken().trim().toLowerCase();

          if ( !st.hasMoreTokens() )   tok2 = null;
          else                         tok2 = st.nextToken().trim();

          if      ( tok1.equals("driver")   ) Ddriver   = tok2;
          else if ( tok1.equals("type")     ) Dtype     = tok2;
          else if ( tok1.equals("typename") ) Dtypename = tok2;
          else if ( tok1.equals("dbname")   ) Ddbname   = tok2;
        }
      }
    }
    catch (IOException e) { System.out.println ("IO Exception: " + e); return; }

    String SelectS;

    // quotes in the school id are doubled so it stays a single SQL literal
    String safeID = (schoolID == null) ? null : schoolID.replace("'", "''");

// check the server for the url
    SelectS = "SELECT sppamsisite FROM sponsor WHERE"
              + " spschool = '" + safeID + "' ORDER BY recnum";
 
    // When no row matches, the walk-back below ends with an empty host.
    Query(SelectS);

    try { myRS6.last(); } catch (SQLException sqle) {}

    // walk back from the last sponsor record until one has a site address
    try
    {
      do
      {
        Durl = myRS6.getString("sppamsisite");

        if ( Durl == null && !myRS6.previous() ) Durl = "";

      } while ( Durl == null );
    }
    catch (SQLException sqle) {}

// end server check

    try { br.close(); } catch (IOException e) {}

    try { Class.forName(Ddriver); }
    catch (ClassNotFoundException e)
    { System.out.println ("Driver Class not found: " + e); return; }

    parsedURL = Dtype + ":" + Dtypename + "://" + Durl + "/" + Ddbname ;

    driverLoaded = true;
  }

  /*************************************************************************
   *  Runs the given query on the PAMSFrame connection and keeps the
   *	result in myRS6.
   *************************************************************************/
  void Query(String Query)
  {
   // If creating the statement fails, stmt6 stays null. The exception chain is printed, and the
   // executeQuery call below then throws a NullPointerException.
   Statement stmt6 = null;

     try
     { stmt6 = PAMSFrame.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                         ResultSet.CONCUR_READ_ONLY);}
     catch (SQLException e)
     { 
       SQLException ex = e;
       while (ex != null)
       {
         String message3 = "SQL Exception Query Time (QT6 2166): "+ex.getMessage ();
         ex=ex.getNextException();
         System.out.println (message3);
       }
     }

// this is the trycode for the sponsor table 
           try
		{ 
                    // myRS6 keeps the previous result when this query fails.
                    myRS6 = stmt6.executeQuery(Query);
                } 
                catch (SQLException e)
		{ 
                    SQLException ex = e;
                    while (ex != null)
                    {
                        String message3 = "SQL Exception Actual Query Time 6 (line 2178): "+ex.getMessage ();
                        ex=ex.getNextException();
                        System.out.println (message3);
                    }
		}
  }	// END QUERY TIME

  public Connection openDB()
  { loadDriver();

    // Returns null when driver.info is missing, when the file cannot be read, or when the driver
    // class cannot be loaded.
    if ( !driverLoaded ) return null;

    // The first connection is cached. Later calls reread driver.info but return that same
    // connection, even if the URL has changed.
    if ( con == null )
    { 
      try
      {
      	con = Master.connect(parsedURL);
      }
      catch (SQLException e)
      { System.out.println ("SQL Exception: " + e); return null; }
    }
    return con;
  }

  public Connection openDB(String schoolID)
  { 
   System.out.println ("Entered openDB in DBConnects");

    // The schoolID only affects the result when no connection has been cached yet.
    loadDriver(schoolID);

    if ( !driverLoaded ) 
    {
       System.out.println ("Driver Failed to Load in openDB in DBConnects");
       return null;
    }

    if ( con == null )
    { 
      try
      {
      	con = Master.connect(parsedURL);
      }
      catch (SQLException e)
      { System.out.println ("SQL Exception: " + e); return null; }
    }
    return con;
  }

  // PRIVATE INSTANCE VARIABLES
  private ResultSet   myRS6     = null;
  private Connection  con       = null;
  private boolean     driverLoaded                = false;
  private String      Ddriver   = null, Dtype     = null, 
                      Dtypename = null, Ddbname   = null, Durl = null;
  private String      parsedURL = null;
}
