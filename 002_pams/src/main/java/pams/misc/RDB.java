/*
 * Wraps one database table for simple record browsing: setTable reads the table's columns from a
 * one-row probe, addField chooses which of those columns to select, query builds and runs the
 * SELECT, Next, Previous, First and Last move through the result, and getString reads the current
 * row. Queries go through a DataLink built from the Master or, when there is none, from
 * PAMSFrame's connection, and every query carries the central-office flag. setTable must come
 * before addField and query, since fields are checked against its metadata and the FROM clause
 * uses its table.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import pams.Master;

/**
 * Reusable Database object
 */
public class RDB
{

    DataLink dl = null;
	
//this boolean controls the choice for Database Connections - 
// local, or central. Default is local.
    boolean useCentralOfficeConnBool = false;


    public Master master = null;
    private String table = null;
    public ResultSet rs = null;
    private ResultSetMetaData md = null;
    /**
     * Column names for the select list, in insertion order; when it is empty the query selects
     * every column.
     */
    private Vector fields = new Vector();
    /**
     * Only getConnection and setConnection use this connection; queries go through the DataLink.
     */
    private Connection con = null;

    private RDB()
    {
        try
        {
            dl = new DataLink(PAMSFrame.getConnection());
        }
        catch (Exception setdl)
        {
            setdl.printStackTrace();
        }
    }

    public RDB(Master m)
    {
        master = m;
        try
        {
        // A null Master falls back to the frame's connection; if building the DataLink throws, the
        // stack trace is printed and the DataLink stays null.
        if ( master != null)
        {
            dl = new DataLink(master);
        }

        else
        {
            dl = new DataLink(PAMSFrame.getConnection());
        }
        }
        catch (Exception setdl)
        {
            setdl.printStackTrace();
        }


    }	

    public int inMetaData(String field)
    {

        int a = -1;
        int x = 0;

        if (md == null)
   {
            System.out.println("RDB: No valid table set.");
            return -1;
   }

        try
        {
            a = md.getColumnCount();
        }
        catch (Exception e)
        {
            return -1;
        }

        // Returns the position of the first column whose name equals field exactly, or -1;
        // metadata errors for a single column are ignored and the scan continues.
        for (; x<=a; x++)
        {
            try
            {
                if (md.getColumnName(x).equals(field))
                {
                    return x;
                }
       }
            catch (SQLException e)
            {
            }
        }
        return -1;
    }

    public void setTable(String str)
    {
        if (str == null)
        {
            return ;
        }

        try
        {
            // Fetches at most one row, only for its column metadata; table changes only if this
            // succeeds, so a failed call keeps the previous table.
            ResultSet res = dl.executeQuery("SELECT * FROM " + str + " LIMIT 1", useCentralOfficeConnBool);
            md = res.getMetaData();
        }
        catch (Exception e)
        {
            System.out.println("RDB: setTable: " + e);
            return ;
        }
        table = str;
    }

    public String getString(String field)
    {
        String str = null;

        if (field == null)
        {
            return null;
     }
        if (rs == null)
   {
            return null;
   }

        try
        {
            // A missing column or read error leaves str null, which becomes an empty string; only
            // a null field or an absent result set returns null.
            str = rs.getString(field);
        }
        catch (Exception e)
        {
        }

        if (str == null)
        {
            str = "";
     }

        return str.trim();
    }

    public synchronized void query(String whereparms)
    {
            query(whereparms,null);
    }

    public synchronized void query(String whereparms, String orderclause)
    {
        // Example: fields id and name, where "id=3" and order "name" build "SELECT id,name FROM t
        // WHERE id=3 ORDER BY name".
        String query = "SELECT ";
        int x = 0;

        if (fields.size() == 0)
   {
            query = query + "* ";
   }
        else
   {

            Enumeration enumE = fields.elements();
            while (enumE.hasMoreElements())
            {
                String field = (String)enumE.nextElement();
                if (x != 0)
                {
                    query = query + "," + field;
                }
                else
                {
                    query = query + field;
                }
                x++;
            }
            query = query + " ";
   }

        query = query + "FROM " + table + " ";
        if (whereparms != null)
   {
            query = query.trim() + " WHERE " + whereparms;
   }

if (orderclause != null)
   {
            query = query.trim() + " ORDER BY " + orderclause;
   }

        query = query.trim();
        try
        {
            rs = dl.executeQuery(query, useCentralOfficeConnBool);
        }
        catch (Exception e)
        {
            System.out.println("RDB: Exception: " + e);
            // the rows of the previous query are closed, so a failed query reads as no rows
            try
            {
                if (rs != null)
                    rs.close();
            }
            catch (SQLException sqle)
            {}
        }
    }

    public boolean Next()
    {
        boolean n = false;

        // With no result set yet, an unfiltered query over the selected fields runs first.
        if (rs == null)
   {
            query(null, null);
   }

        try
   {
            // False both at the end of the rows and when no result set could be produced or the
            // cursor fails to move.
            n = rs != null && rs.next();
   }
        catch (SQLException sqle)
   {}

        return n;
    }

    public boolean Previous()
    {
        boolean n = false;

        if (rs == null)
   {
            query(null, null);
   }

        try
   {
            // Moving backwards needs a scrollable result set; on a forward-only one JDBC throws,
            // which is swallowed and returns false.
            n = rs != null && rs.previous();
   }
        catch (SQLException sqle)
   {}

        return n;
    }

    public void Clear()
    {
        // Drops the reference so that the next navigation call runs the query again; the old
        // result set is not closed here.
        rs = null;
    }

    public void First()
    {
        if (rs == null)
   {
            query(null, null);
   }

        try
   {
            if (rs != null)
                rs.first();
   }
        catch (SQLException sqle)
   {}
    }

    public void Last()
    {
        if (rs == null)
   {
            query(null, null);
   }

        try
   {
            if (rs != null)
                rs.last();
   }
        catch (SQLException sqle)
   {}
    }

    public void addField(String field)
    {
        if (field == null)
   {
            return ;
   }

        if (fields.contains(field))
   {
            return ;
   }

        // A field missing from the current table, or any field added before setTable, is ignored
        // without notice.
        if (inMetaData(field) == -1)
   {
            return ;
   }

        fields.add(field);
    }

    public void removeField(String field)
    {
        // Removing every field returns the query to selecting all columns.
        fields.remove(field);
    }

    public Connection getConnection()
    {
        try
        {
            // Gets a new connection from Master when none is held or the held one is closed; any
            // error makes the result null.
            if ( (con == null) || con.isClosed() )
   {
                con = Master.getConnection();
   }
        }
        catch (Exception e)
        {
            con = null;
        }
        return con;
    }

    public void setConnection(Connection c)
    {
        con = c;
    }

public void setDBaseLocation(boolean useCentralOfficeLocationBool)
	{
	this.useCentralOfficeConnBool = useCentralOfficeLocationBool;
	}

}
