/*
 * Serves the resource table through SchedulerDB: the constructor starts with the master's system
 * year and sets a year filter and a sort on reteacher, and the accessors report table, key and
 * frame-name details.
 */
package pams.misc;

import pams.Master;
import pams.SchedulerDB.SchedulerDB;

public class resourceDB extends SchedulerDB
{
  public resourceDB(Master m)
  {
    super(m);
    curSchYear = m.getSysYear();
    curYear = curSchYear;
    // setYear later changes curYear but never rebuilds this filter, so the filter keeps the system
    // year.
    defaultYear = " reyear = '"+curYear+"'";
    setYearFilter(defaultYear);
    setOrder(defaultOrder);
  }

  public String TableName() {return "resource";}
  public String getTable() {return TableName();}
  public void setYear(String str) { curYear = str; }
  public String defaultTableName() { return "resource"; }
  public String[] getDefaultOrder() { return defaultOrder; }
  public String getPKey() { return "reteacher";}
  public String getFrameName() { return frameName; }
  public String getResoYear(){return curYear ;}

  public String uniqueField()
  {
    return "recnum";
  }

  private static final String[] defaultOrder = new String[] { "reteacher"};
  private String curSchYear;
  private String curYear;
  private String frameName = "Resource Editor";
  private String defaultYear;
}
