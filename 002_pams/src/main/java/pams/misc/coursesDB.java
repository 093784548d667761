package pams.misc;

import pams.Master;
import pams.SchedulerDB.SchedulerDB;

/**
 * Table access for the "courses" table, keyed by cocorlocal.
 */
public class coursesDB extends SchedulerDB 
{
  public coursesDB(Master m)
  {
    super(m);
    // Both the school year and the working year start from the system year; SetYear changes only
    // the working year.
    curSchYear = m.getSysYear();
    curYear = curSchYear;
    setOrder(defaultOrder);
  }

   /**
            * get the database table name
   * @return String - name of the database table 
   */
  public String TableName() {return "courses";}

  public String getTable()
  {
    return TableName() ;
  }

  /**
   * Stores the working year; no query shown here reads it.
   */
  public void SetYear(String str)
  {
    curYear = str;
  }


  /**
   * <p>Where a base class combines more than one table RDB will use this
   * method to get the default table for browsing. for example - for studies
   * this returns studies1 </p>
   * @return default table name
   */
  public String defaultTableName() {return "courses";}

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
  public String getPKey() {return "cocorlocal";}
 
    /**
     * get the title for this database
     * @return frame title
     */
  public String getFrameName() {return frameName;}
  
  
  /**
   * this is the unique field for the database 
   * @return name of the column of unique data
   */
  public String uniqueField() {return "recnum";}


  private static final String [] defaultOrder = { "cocorlocal" } ;
  private String curSchYear;
  private String curYear;
  private String frameName = "Courses Editor";  
  

}
