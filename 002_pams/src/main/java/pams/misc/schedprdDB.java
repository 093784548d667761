/*
 * Ties the SchedulerDB base to the schedprd table, filtering rows by scyear and sorting them by
 * sclname. The year starts as the master's system year and setYear swaps in another; the key is
 * scsidno and the unique field is recnum.
 */
package pams.misc;

import pams.Master;
import pams.SchedulerDB.SchedulerDB;

public class schedprdDB extends SchedulerDB {	
	
public static String table = "schedprd";
public static String uniqueField = "recnum";

private String defaultYear;
private String curSchYear;
private String curYear;

public schedprdDB(Master m){
  super(m);
  curSchYear = m.getSysYear();
  curYear = curSchYear;
  // The year filter is set at construction; setYear changes curYear and rebuilds it.
  defaultYear = " scyear = '"+curYear+"'";
  setYearFilter(defaultYear);
  setOrder(defaultOrder);
}

public String TableName(){
  return table;
}

public String getTable(){
  return TableName();
}

public void setYear(String year) {
  curYear = year;
  // A year Y becomes the filter text " scyear = 'Y'", quoted as a string literal.
  defaultYear = " scyear = '"+curYear+"'";
  setYearFilter(defaultYear);
}

public String defaultTableName() {
  return "schedprd";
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
  return uniqueField;
}

private String frameName = "Schedprd Editor";
private static final String[] defaultOrder = {"sclname"};

}// end schedprdDB.java
