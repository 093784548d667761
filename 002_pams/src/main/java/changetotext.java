/*
 * Connects to the PostgreSQL database named on the command line and changes each char (bpchar) or
 * varchar column of its user tables to text. The constructor reads host and database name, opens
 * the shared field con through getConnection and then runs startConv, which needs con already
 * open; any exception there is caught and printed.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

//this program converts char and varchar fields to text fields for postgres 8 installations in demo databases

public class changetotext{


	
	public static void main(String args[]){

		new changetotext(args);

	}

	Connection con = null;

	public changetotext(String args[]){

		String ip = "localhost";
		String dbname = "pams";
		
		// With fewer than two arguments only the usage text is printed and the program exits with
		// status 0; arguments after the second are ignored.
		if(args.length < 2){

			System.out.println("This program converts char and varchar fields to text fields for postgres 8 installations in demo databases.");
			System.out.println("usage: java changetotext <ip address> <database>");
			System.exit(0);

		}

		ip = args[0];
		dbname = args[1];

		getConnection(ip, dbname);

		startConv();

	}


	private void startConv(){
			try{

				// In LIKE the underscore matches any single character, so a name such as "pgx..."
				// or "sqlx..." is skipped as well.
				String sql = "select tablename from pg_tables where tablename not like 'pg_%' and tablename not like 'sql_%' order by tablename";
				ResultSet tableRs = con.createStatement().executeQuery(sql);
				while(tableRs.next()){
					String table = tableRs.getString("tablename");
					
					// One row is fetched only to read the column metadata. The metadata is read
					// even when the table has no rows.
					String datasql = "select * from "+ table + " limit 1";
					ResultSet dataRs = null;
					
					// If the query for one table fails, dataRs stays null and only that table is
					// skipped.
					try{
						dataRs = con.createStatement().executeQuery(datasql);
					}catch(Exception sqle){
						sqle.printStackTrace();
					}
					if(dataRs != null){
						int cols = dataRs.getMetaData().getColumnCount();
						for(int colIndex = 1; colIndex <= cols; colIndex++){
							String typeName = dataRs.getMetaData().getColumnTypeName(colIndex);
							String columnName = dataRs.getMetaData().getColumnName(colIndex);
							System.out.println("Table: " + table + " Column: " + columnName + "Type: " + typeName);
							if(typeName.equals("bpchar") || typeName.equals("varchar")){
								String altersql =  "alter table "+table+" alter column "+columnName+" type text";
								System.out.print(altersql+"...");
								// A failing ALTER throws out to the outer catch and ends the run
								// for all remaining tables.
								con.createStatement().execute(altersql);
								System.out.println("done.");
							}
						}
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}
	}

	/**
	 * On any failure the trace is printed and con keeps its previous value.
	 */
	private void getConnection(String ip, String dbname){
		String url = "jdbc:postgresql://"+ip+"/"+dbname;
		try{
			Class.forName("org.postgresql.Driver");
			con = DriverManager.getConnection(url, "postgres", "DB_PASSWORD");
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}//end changetotext
