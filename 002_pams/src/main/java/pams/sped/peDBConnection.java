package pams.sped;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 ** DataBase Connection
 ** Reads the driver settings from the file driver.info and opens a
 ** Connection to the database.
 **/
public class peDBConnection {

    /**
     ** Load DB Driver
     ** Reads property file, creates connection string, and loads driver
     ** If driver not loaded successfully driverLoaded stays false
     */
    private void loadDriver() {
        // The flag is reset first, so any early return leaves openDB returning null.
        driverLoaded = false;
        FileReader fr  = null;
        BufferedReader br  = null;
        String line = null;
        String tok1 = null;
        String tok2 = null;
        boolean comment = false;

        // try to open the file, otherwise return db driver has not been loaded
        try   {
            fr  = new FileReader("driver.info");
        } catch (FileNotFoundException e) {
            System.out.println("File not found Exception " + e);
            return ;
        }
        // buffer the input for better performance
        br  = new BufferedReader(fr);

        // loop through the file, read each line to find the data needed
        try {
            while((line = br.readLine()) != null) {
                line = line.trim();
                if((line.equals("")) || (line.startsWith("#")) || (line.startsWith("//")))
                   continue;

                // ignore commented sections
                if(line.startsWith("/*")) {
                    comment = !(line.length() >= 4 && line.endsWith("*/"));
                    continue;
                } else if(line.endsWith("*/")) {
                    comment = false;
                    continue;
                } else if(comment)
                    continue;

                // split the line on the '=' delimiter and pick the two key words
                StringTokenizer st  = new StringTokenizer(line, "=");

                // if no more tokens, then jump back to top of while loop
                if(!st.hasMoreTokens())
                    continue;

                // get the first token
                tok1 = st.nextToken().trim().toLowerCase();
                // see if there is a second token, if not set to null
                // note: if there are 3 tokens, 3rd is ignored
                if(!st.hasMoreTokens())
                    tok2 = null;
                else
                    tok2 = st.nextToken().trim();

                // assign the tokens as appropriate
                if(tok1.equals("driver"))
                    Ddriver  = tok2;
                else if(tok1.equals("type"))
                    Dtype  = tok2;
                else if(tok1.equals("typename"))
                    Dtypename = tok2;
                else if(tok1.equals("dbname"))
                    Ddbname  = tok2;
                else if(tok1.equals("url"))
                    Durl  = tok2;
            }
        } catch (IOException e) {
            System.out.println("IO Exception: " + e);
            return ;
        }
        // close the stream
        try {
            br.close();
        } catch (IOException e) {
        }

        try {
            // If driver.info has no "driver" line, Ddriver stays null and forName throws instead
            // of reporting a missing class.
            Class.forName(Ddriver);
        } catch (ClassNotFoundException e) {
            System.out.println("Driver Class not found: " + e);
            return ;
        }

        parsedURL  = Dtype + ":" + Dtypename + "://"
                + Durl  + "/" + Ddbname;

        driverLoaded = true;

        return ;
    }

    /**
     ** Open Data Base
     ** Open the database
     */
    public Connection openDB() {
        // try to load the driver
        loadDriver();

        // return to the caller if the driver was not loaded
        if(!driverLoaded)
            return null;

        // try to open a Connection to the database, otherwise return null to
        // indicate that the connection could not be established
        if(con == null) {
            // The connection is made once and cached. Later calls return the same Connection but
            // still re-read driver.info.
            try  {
                con  = DriverManager.getConnection(parsedURL, DBloginID, "<db-password>");
            } catch (SQLException e) {
                System.out.println("SQL Exception: " + e);
                return null;
            }
        }

        return con;
    }

    // *** DATABASE INSTANCE VARIABLES ***

    private Connection con  = null;

    private boolean driverLoaded = false;
    private String Ddriver  = null;
    private String Dtype  = null;
    private String Dtypename = null;
    private String Ddbname  = null;
    private String Durl  = null;
    private String parsedURL = null;
    private String DBloginID = "postgres";
    private String DBloginPW = "";

    // *** END DATABASE INSTANCE VARIABLES ***
}
