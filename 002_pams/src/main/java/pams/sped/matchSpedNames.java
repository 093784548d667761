/*
 * Copies first names from stu0001 into specialed wherever they differ for the same student ID.
 * main runs proc, which opens spedRename.txt for SQL error messages, opens a database connection
 * and wraps it in a DataLink. getData then walks the joined rows and calls saveName for each
 * mismatch. A running row count is printed to standard output.
 */
package pams.sped;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.misc.DataLink;

/**
 * matchSpedNames is a program used to sync the first names in the specialed table
 * with the first names in the stu0001 table
 * 
 */
public class matchSpedNames {
	public static void main( String[] args ) {
		matchSpedNames match = new matchSpedNames();
		match.invokedStandalone = true;
		match.proc();
	}
	
	private void proc(){
		try {            
            // SQL exception messages go to this file; the row count and progress messages go to
            // the console.
            FileOutputStream fos = new FileOutputStream("spedRename.txt");
            ps = new PrintStream( fos );
        } catch ( Exception e ) {
            System.out.println("Exception occurred: " + e );
        }
		
        DBConnection dbCon = new DBConnection();
        con = dbCon.openDB();
		dlink = new DataLink(con);
		getData();
	  
	}
	
	
    private void getData() {
        // Joins the two tables on student ID, so a student with several specialed rows appears
        // once per row.
        String query = "SELECT stfname, sefname, stsidno from stu0001, specialed WHERE " +
                       "stsidno=sesidno order by stlname";
        String stuName, spedName, sidno;
        int counter = 0;
        try {

            rs = dlink.executeQuery( query, false );
            ps.println( "In getData" );
            if ( rs == null ) {
                System.out.println(
                       "Could not open java table 'specialed' or 'stu0001'.\n" +
                        "Exit program" );
                return;
            }
            // there's data, find it and go with it.
            rs.first();
            // Rows with a null student first name are skipped, and the counter still advances for
            // every row.
            do{    
                sidno = rs.getString( "stsidno" );
                if ( sidno != null )
                	sidno = sidno.trim();		
                stuName = rs.getString( "stfname" );
                if ( stuName != null){
                	stuName = stuName.trim();
    	            spedName = rs.getString( "sefname" );
    	            if ( spedName!=null )
    	            	spedName = spedName.trim();
                	// Names are compared after trimming; a null specialed name never equals a
                	// student name, so it is always overwritten.
                	if ( !stuName.equals(spedName) ){
	            		saveName( sidno, stuName );
                	}
                }
                System.out.println( counter );
                counter++;
              }while ( rs.next() );
            
              System.out.println( "Finished" );
            
            }
        catch ( SQLException e ) {
            for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
                ps.println( "SQL Exception: " + ex.getMessage() );
            }
        }
    }

	private void saveName(String sidno, String stuN) {
		// quotes in the name are doubled so they stay inside the SQL literal
		String update = "UPDATE specialed SET sefname='" + stuN.replace("'", "''") + "' WHERE " +
		"sesidno='" + sidno + "'";
		try {
			dlink.executeUpdate( update, false );
		} catch ( SQLException e ) {
			for ( SQLException ex = e; ex != null; ex = ex.getNextException() ) {
				ps.println( "SQL Exception: " + ex.getMessage() );
			}
		}
		
	}

    private boolean invokedStandalone = false;
    private Connection con;
    DataLink   dlink   = null;
    private PrintStream ps;
    private ResultSet rs;
}
