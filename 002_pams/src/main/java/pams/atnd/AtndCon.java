/*
 * Reads JDBC settings from a driver.info file in the working directory, loads the named driver
 * class, builds a connection URL and opens a database connection with the login held in the
 * fields. openDB runs loadDriver on every call, so the file is re-read and driverLoaded is reset
 * each time, while the Connection itself is opened once and then reused. Each failure prints a
 * message and makes openDB return null.
 */
package pams.atnd;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.StringTokenizer;

public class AtndCon {
    public AtndCon(){
    }

    private void loadDriver(){
    	driverLoaded = false;
	    FileReader fr = null;
	    BufferedReader br = null;
	    String line = null;
	    String tok1 = null;
	    String tok2 = null;
	    StringTokenizer st;

	    boolean comment = false;

	    try { fr = new FileReader("driver.info"); }
	    catch (FileNotFoundException e)
		{ System.out.println("File not found Exception "+e); return; }
	    br = new BufferedReader(fr);
	    try {
		while ((line=br.readLine())!=null) {
		    line = line.trim();
		    if (line.equals("")) continue;
		    if (line.startsWith("#")) continue;
		    if (line.startsWith("//")) continue;
		    if (line.startsWith("/*")) { comment = !(line.length() >= 4 && line.endsWith("*/")); continue; }
		    if (line.endsWith("*/")) { comment = false; continue; }
		    if (comment == true) continue;
		    // StringTokenizer skips empty tokens, so "=x" yields key "x" with no value, and
		    // "url=a=b" keeps only "a" as the value.
		    st = new StringTokenizer(line,"=");
		    if ((st.hasMoreTokens())==false) continue;
		    tok1 = st.nextToken().trim().toLowerCase();
		    if ((st.hasMoreTokens())==false) tok2 = null;
		    else tok2 = st.nextToken().trim();
		    // Keys are matched case-insensitively, unknown keys are ignored, and a repeated key
		    // keeps its last value.
		    if (tok1.equals("driver")) Ddriver = tok2;
		    else if (tok1.equals("type")) Dtype = tok2;
		    else if (tok1.equals("typename")) Dtypename = tok2;
		    else if (tok1.equals("dbname")) Ddbname = tok2;
		    else if (tok1.equals("url")) Durl = tok2;
		}
	    } catch (IOException e) { System.out.println("IO Exception: "+e); return; }
	    try { br.close(); } catch (IOException e) {}
	    
	    try { Class.forName(Ddriver); }
	    catch (ClassNotFoundException e)
		{ System.out.println("Driver Class not found: "+e); return; }

	    parsedURL = Dtype+":"+Dtypename+"://"+Durl+"/"+Ddbname;
	    driverLoaded = true;
    }

    public Connection openDB(){
	loadDriver();
	if (driverLoaded==false) return null;
	// Only the first successful open creates a connection; later calls return the same object.
	if (con==null){
	    try {
		con = DriverManager.getConnection(parsedURL,DBloginID,DBloginPW);
	    }
	    catch (SQLException e){
		System.out.println("SQL Exception: "+e);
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
    
    private String DBloginID = "postgres";
    private String DBloginPW = "<db-password>";
}
