package pams.finance;

import java.sql.ResultSet;
import java.sql.SQLException;

import pams.Master;
import pams.misc.DataLink;

/**
 * Makes sure the gledger, vendor and closeout tables and their columns exist, creating any that
 * are missing when this object is built.
 */
public class fiCheckTables
{
    /** the DataLink that connects to the database. */
    private DataLink dLink;

    /**
     * the last exception that was encountered while
     * connecting to or executing the sql statement.
     */
    private Exception exception = null;

    /** the tables to be checked. */
    private String[] tables = new String[] { "gledger", "vendor", "closeout" };

    //***********************************************************************
    /**
     * Constructor that checks the finance tables.
     * Post:    The database and tables are updated.
     *
     * @param m the main Master object
     */
    public fiCheckTables(Master m)
    {
        // All checks run in the constructor, so building this object changes the database schema.
        dLink = new DataLink(m);
        // Update the tables.
        checkTables();
    } // End of constructor

    //***********************************************************************

    /**
     * Get the exception that was thrown while executing the SQL statement.
     *
     * @return Exception last exception thrown while running the SQL statement
     */
    public Exception getLastException()
    {
        return exception;
    } // End of getLastException

    //***********************************************************************

    /**
     * Iterate through each table and check to see if it is there.
     * If it is not there, create it as well as the elements for each table.
     * Post:    If necessary any missing are created in the database.
     */
    private void checkTables()
    {
        int index = 0;
        ResultSet rs = null;
        String sqlString = "";
        String table = "";
        while(index < tables.length)
        {
            table = tables[index];
            try
            {
                // LIMIT 1 keeps the query cheap; it serves only to test whether the table exists.
                sqlString = "SELECT RECNUM FROM " + table + " LIMIT 1";
                // Get record ID.
                rs = dLink.executeQuery(sqlString, false);
            }
            catch(Exception e)
            {
                /*
                 * If an exception was thrown in the try block, and
                 * the table is supposed to be there, create it.
                 * Else show the error.
                 */
                if(e.getMessage().indexOf(table) >= 0)
                {
                    // A new table gets only the RECNUM serial key; checkElements then adds every
                    // other column one at a time.
                    createTable(index);
                }
                else
                {
                    System.out.println(e.getMessage());
                }
            }
            finally
            {
                if(rs != null)
                {
                    try
                    {
                        rs.close();
                        rs = null;
                    }
                    catch(SQLException sqle)
                    {
                    }
                }
            }
            // Columns are checked even when the table existed already, so older tables gain any
            // newly listed columns.
            checkElements(index);
            index++;
        }
    } // End of checkTables

    //***********************************************************************

    /**
     * Create the specified table.
     *
     * @param index the index of the table in tables
     */

    private void createTable(int index)
    {
        try
        {
            // A failure is kept for getLastException instead of being thrown, and the column
            // checks still run afterwards.
            dLink.execute("CREATE TABLE " + tables[index] + "( RECNUM SERIAL PRIMARY KEY );", false);
        }
        catch(SQLException sqle)
        {
            exception = sqle;
        }
    } // End of createTable

    //***********************************************************************

    /**
     * Iterate through each element for the current table
     * and see if any are missing.  If any of the elements requested are
     * missing, attempt to create the missing elements.
     * Post:    The table is updated and if necessary missing
     *          elements have been created.
     */
    private void checkElements(int index)
    {
        String[] elements = null;
        String[] types = null;
        String table = null;
        // The index selects matching name and type arrays; each case must agree with the order of
        // the tables array.
        switch(index)
        {
            case 0:
                table = tables[0];
                elements = elements0;
                types = types0;
                break;
            case 1:
                table = tables[1];
                elements = elements1;
                types = types1;
                break;
            case 2:
                table = tables[2];
                elements = elements2;
                types = types2;
                break;
        }
        int index2 = 0;
        // The elements and types arrays are read in parallel, so both must have the same length
        // and order.
        while(index2 < elements.length)
        {
            checkElement(table, elements[index2], types[index2]);
            index2++;
        }
    } // End of checkElements

    //***********************************************************************

    /**
     * Check to see if the current element for the
     * current table exists.  If it does not attempt to create it.
     *
     * @param table    the table name
     * @param element    the new element
     * @param type    the column type of the element
     */
    private void checkElement(String table, String element, String type)
    {
        ResultSet rs = null;
        try
        {
            String sqlString = "SELECT " + element + " FROM " + table + " LIMIT 1";
            rs = dLink.executeQuery(sqlString, false);
        }
        catch(Exception e)
        {
            /*
             * If an exception was thrown in the try block, and
             * the element is supposed to be there, create it.
             * Else show the error.
             */
            if(e.getMessage().indexOf(element) >= 0)
            {
                try
                {
                    // The type string is added to the statement unchanged, so it may carry
                    // constraints such as "not null".
                    dLink.execute("ALTER TABLE " + table + " ADD " + element + " " + type, false);
                }
                catch(SQLException sqle)
                {
                    // Only the last failure is kept; an earlier one is overwritten.
                    exception = sqle;
                }
            }
            else
                System.out.println(e.getMessage());
        }
        finally
        {
            if(rs != null)
            {
                try
                {
                    rs.close();
                    rs = null;
                }
                catch(SQLException sqle)
                {
                }
            }
        }
    } // End of checkElement

    //***********************************************************************

    private String[] elements0 = new String[]
    {
        "gldistrict", "glschool", "glmonth", "glttype", "glrefno", "glvenno",
        "glvencls", "glckno", "gldiv", "glcat", "glaccount", "glacctdesc",
        "glsubno", "glsubname", "glsubno2", "glsubname2", "glsubno3",
        "glsubname3", "gldept", "glreq", "glponumber", "glvoucher",
        "glreceipt", "glentamt", "glbudget", "glcomm", "glstadate",
        "glrecflag", "glclearflag", "glfundno", "glfundname", "glfundbal",
        "glsent", "glpostdate", "glpaydate", "glsentdate", "glmiscvendname",
        "glmiscvendstr", "glmiscvendcity", "glmiscvendst", "glmiscvendzip",
        "glchar0", "glchar1", "glchar2", "glchar3", "glchar4", "glchar5",
        "glchar6", "glchar7", "glchar8", "glchar9", "glfloat0", "glfloat1",
        "glfloat2", "glfloat3", "glfloat4", "glfloat5", "glfloat6",
        "glfloat7", "glfloat8", "glfloat9"
    };

    /**
     * Entry i gives the type of elements0[i]; inserting a name without its type shifts every later
     * column to the wrong type.
     */
    private String[] types0 = new String[]
    {
        "character(6)", "character(6)", "character(2)", "character(2)",
        "character(15)", "double precision", "character(3)", "character(7)",
        "character(5)", "real", "numeric(18,0)", "character(35)",
        "double precision", "character(35)", "double precision",
        "character(35)", "double precision", "character(35)", "real",
        "character(8)", "double precision", "double precision",
        "double precision", "double precision", "double precision", "text",
        "timestamp with time zone", "character(1)", "character(1)",
        "double precision", "text", "double precision", "character(1)",
        "timestamp with time zone", "timestamp with time zone",
        "timestamp with time zone", "text", "text", "character(25)",
        "character(2)", "character(12)", "character(10)", "character(10)",
        "character(10)", "character(10)", "character(10)", "character(10)",
        "character(10)", "character(10)", "character(10)", "character(10)", "double precision",
        "double precision", "double precision", "double precision",
        "double precision", "double precision", "double precision",
        "double precision", "double precision", "double precision"
    };

    private String[] elements1 = new String[]
    {
        "vevenno", "vevendor", "veaddress1", "veaddress2", "vecity",
        "vestate", "vezip", "vezip4", "vetermcode", "vecreditlimit",
        "vecurrbalance", "veclass", "vemisc", "vemisc2", "veareacode",
        "vephone", "vephoneext", "vefaxareacode", "vefaxphone",
        "vesupplierno", "veschool", "vedistrict", "vesent", "vesentdate",
        "vechar0", "vechar1", "vechar2", "vechar3", "vechar4", "vechar5",
        "vechar6", "vechar7", "vechar8", "vechar9", "vefloat0", "vefloat1",
        "vefloat2", "vefloat3", "vefloat4", "vefloat5", "vefloat6",
        "vefloat7", "vefloat8", "vefloat9"
    };

    /**
     * Entry i gives the type of elements1[i].
     */
    private String[] types1 = new String[]
    {
        "double precision", "character(35)", "character(35)", "character(35)",
        "character(30)", "character(2)", "character(5)", "character(4)",
        "character(4)", "double precision", "double precision",
        "character(3)", "character(5)", "character(10)", "character(3)",
        "character(7)", "character(5)", "character(3)", "character(7)",
        "character(15)", "character(6)", "character(6)", "character(1)",
        "timestamp with time zone", "character(10)", "character(10)",
        "character(10)", "character(10)", "character(10)", "character(10)",
        "character(10)", "character(10)", "character(10)", "character(10)",
        "double precision", "double precision", "double precision",
        "double precision", "double precision", "double precision",
        "double precision", "double precision", "double precision",
        "double precision"
    };

    private String[] elements2 = new String[]
    {
        "ctdistrict",
        "ctschool",
        "ctfiscal",
        "ctmonth",
        "ctactiondate",
        "ctlastdate",
        "ctusername",
        "ctinitial"
    };

    /**
     * Entry i gives the type of elements2[i]. Adding a "not null" column to a table that already
     * has rows can fail; that failure is stored in the exception field.
     */
    private String[] types2 = new String[]
    {
        "character(6) not null",
        "character(6) not null",
        "date",
        "character(2)",
        "date",
        "date",
        "text",
        "character(5)"
    };
}
