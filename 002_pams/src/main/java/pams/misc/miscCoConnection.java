/*
 * Opens a JDBC connection to a central office database for a given year. getConnection either uses
 * the URL it was given, when that URL names the local loopback host, or looks the host up in the
 * sponsor table through getAddress. getCoConnection then turns that host into a connection.
 * getAddress also records the local database name in DBNAME, which getCoConnection later uses to
 * build the PostgreSQL URL, so the lookup has to run first. Failures are printed and, when
 * showDialogs is set, also shown in error dialogs.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import pams.Master;

public class miscCoConnection {
  private String YEAR = "";
  private boolean debug = false;
  /**
   * When false, error and debug dialogs are suppressed and problems are only printed.
   */
  private boolean showDialogs = true;
  
 // database name on the central office server, taken from the local connection URL
 private String DBNAME = "pams";
  
  private DataLink dlink = null;
  private String courl = "";
  private String _DISTRICT = "";
  
  public miscCoConnection(String year) {
    YEAR = year;
  }

  public miscCoConnection(String year, String Durl) {
	    YEAR = year;
	    courl = Durl;
	  }

  public miscCoConnection(String year, boolean debugger) {
    debug = debugger;
    YEAR = year;
  }

  public miscCoConnection(String year, boolean debugger, boolean dialogs) {
    debug = debugger;
    showDialogs = dialogs;
    YEAR = year;
  }

  public miscCoConnection(String year, String Durl, String district, boolean debugger) {
    YEAR = year;
    courl = Durl;
    _DISTRICT = district;
    debug=debugger;
  }

  public Connection getConnection() {
    if (courl.contains("127.0.0.1"))
      return getCoConnection(courl);
    return getCoConnection(getAddress(YEAR));
  }

  public void dispose() {

  }

  private String getAddress(String year) {
    String ipadd = "";
    
    // DRIVER.INFO is passed through as the address itself, and getCoConnection maps it to the
    // driver connection.
    if (year.trim().equals("DRIVER.INFO")) {
      ipadd = year;
    } else {
      ResultSet rs = null;
      
      try {
        Connection con = PAMSFrame.getConnection();
        dlink = new DataLink(con);
        DBNAME = con.getMetaData().getURL();
        DBNAME = DBNAME.substring(DBNAME.lastIndexOf("/")+1, DBNAME.length());
      } catch (Exception e) {
        DBNAME = "pams";
      }
      
      // Matches the requested or the current year for school codes starting with 700, optionally
      // within one district, with a non-blank site. spyear DESC puts the later year first and only
      // the first row is used. Quotes in year and district are doubled.
      String sql = "select btrim(sppamsisite) as ip from sponsor where (spyear = '" + year.replace("'", "''") + "' or spyear = '" + new GetCurrYear().getDate() + "') and spschool like '700%' ";
      if (!_DISTRICT.equals("")){
        sql += " and spdistrict='"+_DISTRICT.replace("'", "''")+"' ";
      }
      sql += "and sppamsisite is not null and btrim(sppamsisite) != '' order by spyear DESC";
      
      System.out.print("<miscCoConn getAddress> "+sql);
      try {
        rs = dlink.executeQuery(sql, false); 
        if (rs.first()) {
          ipadd = rs.getString("ip");
        } 

      } catch (Exception e) {
        System.out.println("An error occurred while retrieving ip address from sponsor table, SQL Query: " + sql);
        e.printStackTrace();
        if (showDialogs) displayError(e.toString().trim());

      } finally {
        if(rs != null)
          try{rs.close();}catch(Exception crs){System.out.println("An error occurred while closing ResultSet rs in getAddress() in miscCoConnection!");}
      }
    }
    if (debug && showDialogs) {
      displayError("The IP is: " + ipadd);
    }
    return ipadd;
  }
  
  private Connection getCoConnection(final String ipadd) {
	// Runs before the empty check, so a match with courl, including both being empty, returns the
	// shared Master connection.
	if (ipadd.trim().equals(courl.trim()))
      return Master.getConnection();
	  
    Connection tempCon=null;
    
    // an empty address means no central office is configured
    String thatipa = ((ipadd == null) ? "" : ipadd.trim());
    // tempCon stays null here, so the caller gets null when no address was found.
    if(thatipa.equals("")){
      System.out.println("Could not connect to Central Office due to No Central Office IP in Sponsor table for year '" + YEAR + "', in getCoConnection() in miscCoConnection!");
      if (showDialogs) displayError("No Central Office IP in Sponsor table for year "+YEAR+"\n"+"Could not connect to Central Office.");
    }else{

      if (thatipa.trim().equals("DRIVER.INFO")) { // use DRIVERCOConnection
	    tempCon = Master.getDRIVERCOConnection();
	  }else{
	    // A failed driver load or connect falls back to the driver connection; if that also
	    // throws, null is returned.
	    try {
	      Class.forName("org.postgresql.Driver");
	
            System.out.println("DBNAME: " + DBNAME);
	      if(DBNAME.equals("")) DBNAME = "pams";
	      String url = "jdbc:postgresql://" + thatipa.trim() + "/" + DBNAME;
	      if (debug) System.out.println("url = " + url);
	      tempCon = Master.connect(url);
	
	    } catch(Exception e) {
	    	System.out.println("An error occurred while trying to connect to postgres using id addy: '" + thatipa + "', in getCoConnection() in miscCoConnection!");
	        e.printStackTrace();
	      try {
	        tempCon = Master.getDRIVERCOConnection();
	
	      } catch(Exception e2) {
            if (showDialogs) displayError(e2.toString().trim());
	      }
	    }
	  }
    }
    return tempCon;
  }

  
  private void displayError(String message) {
      if(showDialogs) JOptionPane.showMessageDialog(null, message, "Connection Error", JOptionPane.ERROR_MESSAGE);
  }

}
