package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.Master;
import pams.SchedulerDB.SchedulerRDB;

/**
 * Browsing view of the "courses" table, with the same key, order and title as coursesDB.
 */
public class coursesRDB extends SchedulerRDB
  implements ActionListener
{
  public coursesRDB(Master m)
  {
    super(m);
    // Both years come from the system year when the object is built and never change afterwards.
    curSchYear = m.getSysYear();
    curYear = curSchYear;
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
   * Does nothing here, unlike coursesDB.SetYear, so the year stays at the system year.
   */
  public void SetYear(String str)
  {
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

  
  /**
   * drop down changes are currently ignored
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
  }

  private static final String [] defaultOrder = { "cocorlocal" } ;
  private String curSchYear;
  private String curYear;
  private String frameName = "Courses Editor";

}
