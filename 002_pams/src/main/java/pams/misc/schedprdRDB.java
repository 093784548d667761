/*
 * Names its table "sched" plus a year, so each year's schedule lives in a table of its own, using
 * the master's system year taken at construction.
 */
package pams.misc;

import pams.Master;
import pams.SchedulerDB.SchedulerRDB;

public class schedprdRDB extends SchedulerRDB {	
	
private String curSchYear;
private String curYear;

public schedprdRDB(Master m) {
  super(m);
  curSchYear = m.getSysYear();
  curYear = curSchYear;
}

public String TableName(){
  return "sched"+curYear;
}

public String getTable(){
  return TableName();
}

/**
 * Does nothing, so curYear keeps the system year and TableName always equals defaultTableName.
 */
public void setYear(String year) {
}

public String defaultTableName() {
  return "sched"+curSchYear;
}

public String[] getDefaultOrder() {
  return defaultOrder;
}

public String getPKey() {
  return "scsidno";
}

public String getFrameName() {
  return frameName;
}

public String uniqueField() {
  return "recnum";
}

private String frameName = "Schedprd Editor";
private static final String[] defaultOrder = {"sclname"};

}// end schedprdRDB.java
