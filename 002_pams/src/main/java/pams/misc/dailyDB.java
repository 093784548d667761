package pams.misc;

import pams.Master;

/**
 * Access to the "studaily" table, keyed and ordered by recnum.
 */
public class dailyDB extends DB
{
  public dailyDB(Master m)
  {
    super(m);
    setOrder(defaultOrder);
  }

  /**
   * <p>Where a base class combines more than one table RDB will use this
   * method to get the default table for browsing. for example - for studies
   * this returns studies1 </p>
   * @return default table name
   */
  public String defaultTableName() {return getTable();}

  /**
   * get the database table name
   * @return String - name of the database table
   */
  public String TableName() {return getTable();}

  /**
   * get the database table name
   * @return String - name of the database table
   */
  public String getTable()
  {
    return "studaily";
  }

  /**
   * get help file name
   */
  public String getHelp()
  {
    return "helpdailyDB";
  }

  /**
   * the <B>setYear</B> method is a no-op for this table
   * @param str school year
   */
  public void setYear(String str)
  {
  }

  /**
   * Left empty, so nothing year-related is kept for this table.
   */
  protected void setSchoolYear(String str)
  {
  }

  /**
   * get default ordering for this database.
   * @return order
   */
  public String [] getDefaultOrder()
  {
    return defaultOrder;
  }

  /**
   * get the primary key for this database
   * @return { the primary key }
   */
  public String getPKey() {return "recnum";}

  /**
   * this is the unique field for the database
   * @return name of the column of unique data
   */
  public String uniqueField() {return "recnum";}

  private static final String [] defaultOrder = {"recnum"} ;

}
