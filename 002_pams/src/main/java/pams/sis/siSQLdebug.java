package pams.sis;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import pams.misc.DataLink;

/** 
 * <p>Allows for debugging in PA/MS using system.out.println calls
 * rather than JOptionPane and the like.
 * </p>
 * 
 * <p>This class is meant to contain debugging messages that also
 * appear in the final release but are limited to where the 'debug'
 * variable is set to true.
 * </p>
 * 
 **/

public class siSQLdebug {
	
	boolean debug;
	
	Connection con;
	
	Statement stmt;
	
	private DataLink dlink = null;
	/** 
	 * <p>Constructor for debug class, by default of the debug variable is turned on.
	 * </p>
	 * 
	 **/
	public  siSQLdebug()
	{
		
		// With no connection, stmt and dlink stay null, so executeQuery can only be used through
		// the other constructors.
		debug = true;
		
		stmt = null;

		con = null;
		
	}
	/** 
	 * <p>Constructor for debug class with explicit setting of debug variable. 
	 * </p>
	 * 
	 **/
	public  siSQLdebug(boolean d, Connection c)
	{
		debug = d;

		con = c;
		
		dlink = new DataLink(con);
		
		try{
			
			// A failure to create the statement is printed, and construction still succeeds with
			// stmt left null.
			stmt = dlink.createStatement();

		}catch(SQLException sqe){
			
			System.out.println(sqe);

			sqe.printStackTrace();

		}
		
	}


	/** 
	 * <p>Constructor for debug class with explicit setting of debug variable. 
	 * </p>
	 * 
	 **/
	public  siSQLdebug(boolean d, Connection c, Statement s)
	{
		
		// The chained constructor already sets up dlink and stmt; both are built again here and
		// the passed Statement is not used.
		this(d,c);
		
		dlink = new DataLink(c);

		try{
			
			stmt = dlink.createStatement();
		}
		catch(Exception sqle)
		{
			
			sqle.printStackTrace();
			
		}
		
	}


	/** 
	 * <p>A replacement for stmt.executeQuery that will force
	 * PA/MS to dump the resultset to stdout if the debug class
	 * variable is set 
	 * </p>
	 * 
	 **/
	public ResultSet executeQuery(String query)throws SQLException
	{

		ResultSet rs = null;
		
		rs = dlink.executeQuery(query, false);

		// Printing moves the cursor past the last row, so the cursor is put back before the
		// first row for the caller.
		if(debug){
			printResultSet(rs);
			rs.beforeFirst();
		}

		return rs;
	}

public static Vector grabData(ResultSet rs) throws SQLException {
	
	Vector ret = new Vector(0,1);

	Vector metaRet = new Vector(0,1);
	
	int i=0;

	// Moves to the first row so the metadata is read; the cursor is then put back before the first
	// row so the loop below sees every row.
	rs.absolute(1);

	//get column headers first
	
	for (int j=1; j<=rs.getMetaData().getColumnCount(); j++)

		metaRet.add(rs.getMetaData().getColumnName(j));

		// The first entry is the list of column names; each later entry is one row of values in
		// column order.
		ret.add(metaRet);

		rs.beforeFirst();

	i=1;
	
	while(rs.next()){
		
		metaRet = new Vector(0,1);
		
		for(int j = 1; j<= rs.getMetaData().getColumnCount(); j++)
			
			metaRet.add(rs.getObject(j));

		ret.add(metaRet);

		i++;
	}

	// The count starts at 1, so it is one more than the number of data rows.
	System.out.println("Grabbed " + i + " rows of data.");

	return ret;

}

    /** 
     * <p>Allows this class to dump a resultset to standard out using
     * all columns.
     * </p>
     * 
     **/
    
    public void printResultSet(ResultSet rs) throws SQLException
    {
    	
    	for(int i=1; i<=rs.getMetaData().getColumnCount(); i++)

    		System.out.print(rs.getMetaData().getColumnName(i)+"   ");

    	System.out.println("");

    	while (rs.next())
    	{
    		
    		try{
    			
    			for(int i=1; i<=rs.getMetaData().getColumnCount(); i++)
    			{
    				Object tmp = rs.getObject(i);
    				// Null values are skipped, so columns in a row with nulls no longer line up
    				// with the header.
    				if(tmp != null)
    					System.out.print(tmp +"   ");

    			}
    			System.out.println("");

    		}catch(SQLException s){

    			s.printStackTrace();

    			System.out.println(s);

    			// After an error the rest of the row is skipped and the loop goes on with the
    			// next row.
    		}	

    	}

    }
    
    
}
