/*
 * Lists student ID numbers that appear on more than one active record in a given school year. main
 * stores the year in a static field and calls process, which connects to the local PostgreSQL
 * database and reads the district name and number from sysfile. It then writes a header and one
 * line per duplicate row to a file under /tmp named after the district. If the query step fails,
 * the SQL is printed and the file and connection are still closed; any other failure prints
 * Failed!.
 */
package pams.sped;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import pams.misc.DataLink;

public class duplicateCheck {

	private static ResultSet rs = null;
	private PrintWriter outfile;
	Statement st = null;
	private Connection localCon = null;
	DataLink dlink = null;
	private static String select;
	/**
	 * Set by main before process runs, and used as the styear filter in both queries.
	 */
	private static String year;
	

	
	public static void main(String args[]) {
		if ( args==null || args.length < 1 ) {
			System.out.println("duplicateCheck <school year>");
		return;
		}

		duplicateCheck j = new duplicateCheck();
		// year must be assigned before process, since process reads it.
		year = args[0];
		j.process();
		System.out.println("done.");
	}

	private void process() {
		try {
			Class.forName("org.postgresql.Driver");
			String url = "jdbc:postgresql://localhost/pams";
			// The user and password come from the PGUSER and PGPASSWORD environment variables,
			// with fallbacks when they are unset.
			localCon = DriverManager.getConnection(url, System.getenv().getOrDefault("PGUSER", "postgres"), System.getenv().getOrDefault("PGPASSWORD", "PASSWORD"));
			dlink = new DataLink(localCon);
		} catch (Exception e) {
			e.printStackTrace();
		}

		BufferedWriter bw = null;
		Connection con = null;
		try {
			
			// first get the district name and number
			String sysSql = "select sydistrictname, sydistrict from sysfile where syyear = ?";
			PreparedStatement syPs = localCon.prepareStatement(sysSql,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			syPs.setString(1, year);
			ResultSet syRs = syPs.executeQuery();
			// This expects a sysfile row for the year. With no row, getString throws and the outer
			// catch reports Failed!.
			syRs.next();
			String tstr1 = syRs.getString("sydistrictname");
			if (tstr1==null) { tstr1=""; } else { tstr1=tstr1.trim(); }
			String tstr2 = syRs.getString("sydistrict");
			if (tstr2==null) { tstr2=""; } else { tstr2=tstr2.trim(); }
			
			// For example, district number 12 gives /tmp/duplicateCheck12.out. A null number gives
			// /tmp/duplicateCheck.out.
			String fileName = "/tmp/duplicateCheck" + tstr2 + ".out";
			outfile = new PrintWriter(new FileWriter(fileName), true);

			outfile.println("DUPLICATE SIDNOS IN YEAR " + year);
			outfile.println("FOR DISTRICT  " + tstr2 + "  " + tstr1);

			System.out.print("   Executing Query...");


			// The self-join pairs each active record with every other record that has the same
			// stsidno. Two such records yield two rows, and three yield six.
			try {
				select = "SELECT one.stsidno, btrim(one.stlname) as stlname, " +
						"btrim(one.stfname) as stfname, " +
						"btrim(one.stmidname) as stmidname, " +
						"one.stschool, one.stgrade, one.stedate, one.stfcode, one.stssn " +
						"FROM stu0001 as one, stu0001 as two " +
						"where one.stsidno = two.stsidno " +
						"and one.recnum != two.recnum " +
						"and one.stldate is null " +
						"and two.stldate is null " +
						"and one.styear = ? " +
						"and two.styear = ? " +
						"ORDER BY one.stsidno";					
							
				PreparedStatement dupPs = localCon.prepareStatement(select,
						ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				dupPs.setString(1, year);
				dupPs.setString(2, year);
				rs =  dupPs.executeQuery();
				rs.first();
				int columnCount =  rs.getMetaData().getColumnCount();
				String variableS = "";
				String line = "";
				// This rewinds the cursor so that the loop's first next() lands on the first row.
				rs.beforeFirst();
				while ( rs.next() ) {
					line = "";
					for ( int i=1; i<=columnCount; i++ ){
						variableS = rs.getString(i);
						// Each value is prefixed by a separator, so columns A and B give " , A ,
						// B". A null value prints as null.
						line = line + " , " + variableS;
					}
					outfile.println(line);
				}


			} catch (Exception e) {
				System.out.println(select);
				e.printStackTrace();
			}

			System.out.println("done.");

			outfile.close();

			localCon.close();
		} catch (Exception e) {
			System.out.println("Failed!");
			System.out.println(e);
			e.printStackTrace();
		}
	}



}
