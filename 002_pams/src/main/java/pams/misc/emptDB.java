/*
 * Sets up the EmpsubDB record layer for the fixed empt0001 table, keyed and made unique by recnum.
 * It also supplies table headers, a blank placeholder row and a comma-separated column list for
 * display. The constructor stores the Master and the system year in static fields, so every
 * instance shares the values of the most recently built one. getConnection uses that Master's CO
 * connection.
 */
package pams.misc;

import java.sql.Connection;

import pams.EmpsubDB.EmpsubDB;
import pams.Master;

/** EMPT DB class
 *
 * <p>
 */
public class emptDB extends EmpsubDB
{
  public static String[] defaultOrder = new String[] { "etlname", "etfname", "etteassn" };

  public emptDB(Master m)
  {
    super(m);
    this.master = m;
    super.setOrder(this.defaultOrder);
    this.curSchYear = m.getSysYear();
    this.curYear = this.curSchYear;
  }

  public String TableName()
  {
    // The year is not used in building the name; the result is always empt0001.
    if (this.curYear == null || "".equals(this.curYear))
    {
      this.master.getSysYear();
    }
    return "empt0001";
  }

  public String getTable()
  {
    return TableName();
  }

  public static String defaultTableName()
  {
    return "empt0001";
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
    return "empt0001.recnum"; // cannot be null
  }

  public Object[] getTableHeaders()
  {
    return tableHeaders;
  }
  public Object[][] getDummyData()
  {
    return dummyData;
  }
  public Object[] getDummyHeaders()
  {
    return this.tableHeaders;
  }
  public String getFieldNames()
  {
    return fieldNames;
  }


  /**
   * One row of seven empty cells, one for each column listed in fieldNames.
   */
  private Object[][] dummyData =
  {
    {"", "", "", "", "", "", ""}
  };

  private Object[] tableHeaders =
  {
    "Staff SSN"       // # 1
    , "Staff Name"    // # 2
    , "Staff Code"    // # 3
    , "Start Date"    // # 4
    , "End Date"      // # 5
    , "Days"          // # 6
    , "Hrs"           // # 7
    , "Reason"        // # 8
    , "Sub SSN"       // # 9
    , "Sub Name"      // # 10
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


  /**
   * Returned unchanged by getPAMSStipendCode; nothing in this class reassigns it.
   */
  private String stipendCode = "40";

  private String fieldNames = "etsdate, etedate, etdays, ethrs, etrcode, etsubssn, etteassn";

  public static Master master  = null;
  private static String curSchYear = null;
  private static String curYear = null;
} // emptDB class
