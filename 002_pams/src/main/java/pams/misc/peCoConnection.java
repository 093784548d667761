/*
 * Opens a JDBC connection to a central office PostgreSQL database whose host is looked up for a
 * given year. getConnection first resolves the host through getAddress, which also records the
 * local database name, and then passes that host to getCoConnection, so the two must run in that
 * order. The year value DRIVER.INFO skips the lookup and uses the connection from Master. Failures
 * are printed and, when dialogs are enabled, shown in an error box, and the result is then null.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import pams.Master;

public class peCoConnection
{
  private String YEAR = "";
  private boolean debug = false;
  private boolean showDialogs = true;
  private String DBNAME = "pams";

  public peCoConnection(String year)
  {
    YEAR = year;
  }

  public peCoConnection(String year, boolean debugger)
  {
    debug = debugger;
    YEAR = year;
  }

  public peCoConnection(String year, boolean debugger, boolean dialogs)
  {
    this.debug = debugger;
    this.showDialogs = dialogs;
    this.YEAR = year;
  }

  public Connection getConnection()
  {
    return getCoConnection(getAddress(YEAR));
  }

  public void dispose()
  {}

  // Looks up the central office address in the sponsor table; "DRIVER.INFO" is passed through unchanged.
  private String getAddress(String year)
  {
    String ipadd = "";

    if (year.trim().equals("DRIVER.INFO"))
    {
      ipadd = year;
    }
    else
    {
      ResultSet rs = null;
      PreparedStatement stmt = null;
      Connection con = null;

      try
      {
        con = PAMSFrame.getConnection();
        DBNAME = con.getMetaData().getURL();
        DBNAME = DBNAME.substring(DBNAME.lastIndexOf("/") + 1, DBNAME.length());
      }
      catch (Exception e)
      {
        DBNAME = "pams";
      }

      // Matches sponsor rows for the requested year or the current year whose school code starts
      // with 700 and whose site is not blank. Ordering by year descending puts the later year's
      // site first.
      String sql = "select btrim(sppamsisite) as ip from sponsor where " +
                   "(spyear = ? or spyear = ?" +
                   ") and spschool like '700%' and sppamsisite is not null and btrim(sppamsisite) != '' order by spyear DESC";
      try
      {
        stmt = con.prepareStatement(sql);
        stmt.setString(1, year);
        stmt.setString(2, String.valueOf(new GetCurrYear().getDate()));
        rs = stmt.executeQuery();
        // Only the first row is used, and with no match the address stays empty.
        if (rs.first())
        {
          ipadd = rs.getString("ip");
        }
      }
      catch (Exception e)
      {
        System.out.println("An error occurred while retrieving ip address from sponsor table, SQL Query: "+sql);
        e.printStackTrace();
        if (showDialogs)
          displayError(e.toString().trim());
      }
      finally
      {
        if (stmt != null)
        {
          try { stmt.close();  }
          catch (Exception e) { System.out.println("An error occurred while closing Statement in getAddress() in peCoConnection!"); }
        }

        if (rs != null)
        {
          try { rs.close();  }
          catch (Exception e) { System.out.println("An error occurred while closing ResultSet rs in getAddress() in peCoConnection!"); }
        }
      }
    }
    if (debug && showDialogs)
      displayError("The IP is: "+ipadd);
    return ipadd;
  }

  private Connection getCoConnection(String ipadd)
  {
    Connection tempCon = null;
    // Null and blank addresses are handled alike: they yield no connection, only a message.
    ipadd = ipadd == null ? "" : ipadd.trim();
    if (ipadd.equals(""))
    {
      System.out.println("Could not connect to Central Office due to No Central Office IP in Sponsor table for year '"+YEAR+"', in getCoConnection() in peCoConnection!");
      if (showDialogs)
        displayError("No Central Office IP in Sponsor table for year "+YEAR+"\nCould not connect to Central Office.");
    }
    else if (ipadd.trim().equals("DRIVER.INFO"))
    {
      tempCon = Master.getCOConnection();
    }
    else
    {
      try
      {
        Class.forName("org.postgresql.Driver");
        System.out.println("DBNAME: "+DBNAME);
        if (DBNAME.equals("")) DBNAME = "pams";
        String url = "jdbc:postgresql://"+ipadd.trim()+"/"+DBNAME;
        if (debug)
          System.out.println("url = "+url);
        tempCon = DriverManager.getConnection(url,"postgres","DB_PASSWORD_PLACEHOLDER");
      }
      catch (Exception e)
      {
        System.out.println("An error occurred while trying to connect to postgres using id addy: '"+ipadd+"', in getAddress() in peCoConnection!");
        e.printStackTrace();
        if (showDialogs)
          displayError(e.toString().trim());
      }
    }
    return tempCon;
  }

  private void displayError(String message)
  {
    if (showDialogs)
      JOptionPane.showMessageDialog(null, message,"Connection Error",JOptionPane.ERROR_MESSAGE);
  }
}
