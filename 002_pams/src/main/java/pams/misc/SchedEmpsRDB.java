/*
 * Ties SchedulerRDB to the employee table empsub, keyed on esssn, with a default column order of
 * last, first and middle name, then suffix. DBSave and DBDelete return true with no other effect,
 * and setYear and actionPerformed do nothing.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.Master;
import pams.SchedulerDB.SchedulerRDB;

public class SchedEmpsRDB extends SchedulerRDB implements ActionListener {



  public SchedEmpsRDB(Master m) {
    super(m);

  }

  public String TableName()  {
    return "empsub";
  }

  public String getTable() {    
    return TableName();
  }

    public void setYear (String str) {
  }

  public String defaultTableName() {
    return "empsub";
  }

  public String getPKey() {
    return "esssn";
  }

    public String [] getDefaultOrder() {  return defaultOrder; }

    public String getFrameName() { return frameName; }

    public boolean DBSave(DB db) {
	return true;
    }

    public boolean DBDelete(DB db) {
	return true;
    }

    /**
     * Qualified with the table name, unlike the bare recnum used by the student variant.
     */
    public String uniqueField() {
	return "empsub.recnum";
    }

    public void actionPerformed(ActionEvent e) {
    }


    private String frameName = "Employee System";
    private static final String[] defaultOrder = {"eslname", "esfname", "esmidname",
			 "essuffix"};
}
