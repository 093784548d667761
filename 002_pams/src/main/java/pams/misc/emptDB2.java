/*
 * Sets up the base DB record layer for the emptran table, keyed by recnum and ordered by etteassn.
 * It supplies seven display headers, a blank row of seven cells and a seven-column field list, all
 * in the same position order. getConnection goes through a static Master shared by every instance.
 */
package pams.misc;

import java.sql.Connection;

import pams.Master;

/** EMPTRAN DB class
 */
public class emptDB2 extends DB
{
    private static final String[] defaultOrder = new String[] { "etteassn" };

    public emptDB2(Master m)
    {
        super(m);
        this.master = m;
        super.setOrder(this.defaultOrder);
    }

    /**
     * This constructor leaves the static master as it is, so getConnection works only if an
     * instance was built earlier with a Master.
     */
    public emptDB2()
    {
        super.setOrder(this.defaultOrder);
    }

   /** getHelp()
    */
    public String getHelp()
    {
        return "helpemptDB2";
    }

    public String TableName()
    {
        return this.tableName;
    }

    public String getTable()
    {
        return TableName();
    }

    /** getPKey
    */
    public String getPKey()
    {
        return "recnum";
    }

    /** getDefaultOrder()
    */
    public String[] getDefaultOrder()
    {
        return this.defaultOrder;
    }

    public String uniqueField()
    {
        // Built from tableName, which gives emptran.recnum.
        return this.tableName+".recnum"; // cannot be null

    }

    public Object[] getTableHeaders()
    {
        return this.tableHeaders;
    }
    public Object[][] getDummyData()
    {
        return this.dummyData;
    }
    public Object[] getDummyHeaders()
    {
        return this.tableHeaders;
    }
    public String getFieldNames()
    {
        return fieldNames;
    }


    private Object[][] dummyData =
    {
        {"", "", "", "", "", "", ""}
    };

    private Object[] tableHeaders =
    {
        "Start Date"    // # 1
        , "End Date"    // # 2
        , "Days"        // # 3
        , "Hrs"         // # 4
        , "Reason"      // # 5
        , "Sub SSN"     // # 6
        , "Teacher SSN" // # 7
    };

    /**
    * Get stipend code for this employee query
    */
    public String getPAMSStipendCode()
    {
        return this.stipendCode;
    }


    public Connection getConnection()
    {
        return this.master.getCOConnection();
    }


    private String stipendCode = "40";

    private String fieldNames = "etsdate, etedate, etdays, ethrs, etrcode, etsubssn, etteassn";

    /**
     * Because it is static, each emptDB2(Master) call replaces the Master used by every instance.
     */
    public static Master master  = null;
    private String tableName = "emptran";
} // EMPTRAN
