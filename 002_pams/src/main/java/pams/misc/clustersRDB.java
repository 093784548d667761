package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import pams.Master;
import pams.SchedulerDB.SchedulerRDB;

/**
 * Browsing view of the "clusters" table, with the same table name, key, order and title as
 * clustersDB.
 */
public class clustersRDB extends SchedulerRDB
  implements ActionListener
{
  public clustersRDB(Master m)
  {
    super(m);
  }

     /**
   * get the database table name
   * @return String - name of the database table
   */
  public String TableName() {return "clusters";}

  
  
  

  public String getTable()
  {
    return TableName();
  }


  /**
   * <p>Where a base class combines more than one table RDB will use this
   * method to get the default table for browsing. for example - for studies
   * this returns studies1 </p>
   * @return default table name
   */
  public String defaultTableName() {return "clusters";}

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
  public String getPKey() {return "ccworknum";}

    /**
     * get the title for this database
     * @return frame title
     */
  public String getFrameName() {return frameName;}

  /**
   * return the formatted name of a cluster
   * <I>at this time, only the cluster course will be shown</I>
   * @param injectRS if true, move to the first record before reading
   * @return formatted name, or null if there is none
   */
  public String getFormattedClustersName(boolean injectRS)
     throws SQLException
  {
    // With no result set loaded, null is returned.
    if (rs == null)
    {
      return null;
    }
    String rstr = "";
    if (injectRS)
    {
      // Moves to the first row only when asked; otherwise the current row is read.
      rs.first();
    }
    String tstr = rs.getString("cccor");
    if (tstr != null && !tstr.equals(""))
    {
      rstr += tstr.trim();
    }
    // A blank course name is reported as null.
    if (rstr.equals(""))
    {
      rstr = null;
    }
    return rstr;
  }

  
  /**
   * drop down changes are currently ignored
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
  }

  /**
   * this is the unique field for the database 
   * @return name of the column of unique data
   */
  public String uniqueField() {return "recnum";}


  private static final String [] defaultOrder = { "ccworknum"  ,  "cccor" } ;
  
  private String frameName = "Clusters Editor";  

}
