/*
 * Wraps a DataLink to read one table at a time. setTable records the table and reads its column
 * metadata from a one-row query, and addField picks columns checked against that metadata. query
 * builds a SELECT over those columns and keeps its rows in rs. The navigation methods move the rs
 * cursor, running an unfiltered query first when there is none, and getString reads a column of
 * the current row.
 */
package pams.SchedulerDB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

/**
*
* RDB - A Relational Data Base Object
*
*/

public class SchedulerRDB
{
	DataLink dl = null;
	public boolean usecoBool = false;

	/**
	 * Builds the DataLink from PAMSFrame's connection and leaves master null; a failure is printed
	 * and dl stays null.
	 */
	private SchedulerRDB()
	{
		try
		{
			dl = new DataLink(PAMSFrame.getConnection());
		}
		catch(Exception setdl)
		{
			setdl.printStackTrace();
		}
	
	}
	
	public SchedulerRDB(Master m)
	{
		master = m;
		try
		{
			dl = new DataLink(master);
		}
		catch(Exception setdl)
		{
			setdl.printStackTrace();
		}
		
	}
	

	public int inMetaData(String field)
	{
		int count = -1;
		if(md == null)
		{
			System.out.println("RDB: No valid table set.");;
			return -1;
		}
		
		try
		{
			count = md.getColumnCount();
		}
		catch(Exception e)
		{
			return -1;
		}
		
		for(int x = 0; x <= count; x++)
		{
			try
			{
				if(md.getColumnName(x).equals(field))
				{
					return x;
				}
			}
			catch(SQLException sqle){}
		}
		
		return -1;
	}

	public void setTable(String str)
	{
		if(str == null)
		{
			return;
		}
		
		ResultSet res;
		try
		{
			// LIMIT 1 asks for at most one row, only to obtain the column metadata; table changes
			// only when this succeeds.
			res = dl.executeQuery("SELECT * FROM " + str + " LIMIT 1", this.usecoBool);
			md = res.getMetaData();
		}
		catch(Exception e)
		{
			System.out.println("RDB: setTable: " + e);
			return;
		}

		table = str;
	}

	public String getString(String field)
	{
		String str = null;
		if(field == null)
		{
			return null;
		}

		if(rs == null)
		{
			return null;
		}

		try
		{
			str = rs.getString(field);
		}
		catch(Exception e){}

		// A SQL null, an unknown column or a read failure all give an empty string rather than
		// null.
		if(str == null)
		{
			str = "";
		}

		return str.trim();
	}

	public void query(String whereparms)
	{
		query(whereparms, null);
	}

	/**
	 * With fields [a, b], table T, where x=1 and order a, the text becomes SELECT a,b FROM T WHERE
	 * x=1 ORDER BY a; with no fields it selects *.
	 */
	public void query(String whereparms, String orderclause)
	{
		String query = "SELECT ";
		int x = 0;
		if(fields.size() == 0)
		{
			query += "* ";
		}
		else
		{
			for(Enumeration xenum = fields.elements(); xenum.hasMoreElements();)
			{
				String sField = (String)xenum.nextElement();
				if(x != 0)
				{
					query += "," + sField;
				}
				else
				{
					query += sField;
				}
				x++;
			}
			query += " ";
		}

		query += "FROM " + table + " ";
		
		if(whereparms != null)
		{
			query = query.trim() + " WHERE " + whereparms;
		}

		if(orderclause != null)
		{
			query = query.trim() + " ORDER BY " + orderclause;
		}

		query = query.trim();

		try
		{
			rs = dl.executeQuery(query, this.usecoBool);
		}
		catch(Exception e)
		{
			System.out.println("RDB: Exception: " + e);
			// the rows of the previous query are closed, so a failed query reads as no rows
			try
			{
				if(rs != null) rs.close();
			}
			catch(SQLException sqle){}
			return;
		}
	}

	public boolean Next()
	{
		boolean n = false;
		// With no rows yet, an unfiltered query over the whole table runs first.
		if(rs == null)
		{
			query(null, null);
		}

		if(rs == null)
		{
			return n;
		}

		try
		{
			n = rs.next();
		}
		catch (SQLException sqle){}

		return n;
	}

	public boolean Previous()
	{
		boolean n = false;
		if(rs == null)
		{
			query(null, null);
		}

		try
		{
			n = rs != null && rs.previous();
		}
		catch (SQLException sqle){}

		return n;
	}

	public void Clear()
	{
		// Dropping rs makes the next navigation call rerun the unfiltered query.
		rs = null ;
	}

	public void First()
	{
		if(rs == null)
		{
			query(null, null);
		}

		try
		{
			if(rs != null) rs.first();
		}
		catch (SQLException sqle){}
	}

	public void Last()
	{
		if(rs == null)
		{
			query(null, null);
		}

		try
		{
			if(rs != null) rs.last();
		}
		catch (SQLException sqle){}
	}

	public void addField(String field)
	{
		if(field == null)
		{
			return;
		}

		if(fields.contains(field))
		{
			return;
		}

		// Columns are checked against the metadata read by setTable, so setTable must come first;
		// before it every field is refused.
		if(inMetaData(field) == -1)
		{
			return;
		}

		fields.add(field);
	}

	public void removeField(String field)
	{
		fields.remove(field);
	}

	public Connection getConnection()
	{
		try
		{
			// The cached connection is reused until it is null or closed, and any failure leaves
			// null.
			if(con == null || con.isClosed())
			{
				con = Master.getConnection();
			}
		}
		catch(Exception e)
		{
			con = null;
		}
		return con;
	}

	public void setConnection(Connection c)
	{
		con = c;
	}
	
	public void setRecordsLocation(boolean inusecoBool)
	{
		try
		{
			if (inusecoBool) 
			{
				usecoBool = true;
			}		
			else
			{
				usecoBool = false;
			}
		}
		catch(Exception setrecloc)
		{
			setrecloc.printStackTrace();
		}
	}

	public Master master = null;
	private String table = null;
	public ResultSet rs = null;
	private ResultSetMetaData md = null;
	private Vector fields = new Vector();
	private Connection con = null;
}
