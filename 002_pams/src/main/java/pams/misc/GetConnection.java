/*
 * Opens PostgreSQL JDBC connections to a given host with fixed credentials. On failure it returns
 * null and records the exception, which hasError and getError then report.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.DriverManager;

public class GetConnection {

private Exception errore=null;
private boolean error=false;

public GetConnection() {
}

/**
 * Connects to the pams database. A null ipadd is treated as empty, and surrounding spaces are
 * trimmed before the URL is built.
 */
public Connection getConnection(String ipadd) {
   try {
     if (ipadd==null) ipadd="";
	 ipadd=ipadd.trim();
     String url = "jdbc:postgresql://"+ipadd+"/pams";
     // Loads the driver class so that DriverManager can find it. A missing driver ends in the
     // catch.
     Class.forName("org.postgresql.Driver");
     Connection con = DriverManager.getConnection(url,"postgres","DB_PASSWORD_PLACEHOLDER");
     return(con);
   }
   catch(Exception e) {
     // Only the catch blocks write these fields, so a later successful call leaves them as they
     // were.
     error=true;
     errore=e;
     System.out.println(e);
     return(null);
   }
}

public Exception getError(){
  return errore;
}

public boolean hasError(){
  return error;
}

/**
 * A null or empty db falls back to pams.
 */
public Connection getConnection(String ipadd,String db) {
   try {
     if (ipadd==null) ipadd="";
     if (db==null) db="pams";
     if (db.equals("")) db="pams";
	 ipadd=ipadd.trim();
     String url = "jdbc:postgresql://"+ipadd+"/"+db;
     Class.forName("org.postgresql.Driver");
     Connection con = DriverManager.getConnection(url,"postgres","DB_PASSWORD_PLACEHOLDER");
     return(con);
   }
   catch(Exception e) {
     error=true;
     errore=e;
     System.out.println(e);
     return(null);
   }
}




}
