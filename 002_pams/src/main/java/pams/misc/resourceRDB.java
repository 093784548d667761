/*
 * Sets up the scheduler browser base class for the resource table, with primary key reteacher,
 * unique field recnum, default order by reteacher and frame title Resource Editor.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.Master;
import pams.SchedulerDB.SchedulerRDB;

public class resourceRDB extends SchedulerRDB implements ActionListener
{
  public resourceRDB(Master m)
  {
    super(m);
    // Both year fields take the master's system year here, and nothing changes them later because
    // setYear ignores its argument.
    curSchYear = m.getSysYear();
    curYear = curSchYear;
  }

  public String TableName() {return "resource";}
  public String getTable() {return TableName();}
  public void setYear(String str) {}
  public String defaultTableName() { return "resource"; }
  public String[] getDefaultOrder() { return defaultOrder; }
  public String getPKey() { return "reteacher";}
  public String getFrameName() { return frameName; }
  public String getResoYear(){return curYear ;}

  public String uniqueField()
  {
    return "recnum";
  }

  public void actionPerformed(ActionEvent ae)
  {
  }

  private static final String[] defaultOrder = new String[] { "reteacher"};
  private String curSchYear;
  private String curYear;
  private String frameName = "Resource Editor";
  private String defaultYear;
}
