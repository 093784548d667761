/*
 * Opens one PostgreSQL JDBC connection to a named database on a given host and hands out that
 * connection or new statements made from it.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class PAMSConnection {
	private Connection con;

	public PAMSConnection(String dbname, String ip) throws SQLException {
		//Postgress
		try {
			 Class.forName("org.postgresql.Driver");
		 } catch (ClassNotFoundException e) {
			 throw new SQLException("Could not load driver.");
		 }
		 System.out.println("Postgres driver - OK");
		 con = DriverManager.getConnection("jdbc:postgresql://" + ip + "/" + dbname, "postgres", "DB_PASSWORD_PLACEHOLDER");
		 
		 
		 System.out.println("Database '" + dbname + "' - OK");
		 if (con == null) {
			 throw new SQLException("Something unsual has occured.  Please restart program.");
		 } 
	}

	public Connection getConnection() {
		return this.con;
	}
	/**
	 * Returns null when the statement cannot be made, so callers must check.
	 */
	public Statement createStatement() {
		try {
		  return con.createStatement();
		} catch (SQLException e) {
			System.err.println("Could not create a new statement.");
			return null;
		}		
	}
}
