/*
 * Points the EmpsubRDB record layer at the fixed empsub table, keyed by esssn. It stores the
 * system year at construction, but setYear does nothing, so the year never changes which table is
 * used.
 */
package pams.misc;

import pams.EmpsubDB.EmpsubRDB;
import pams.Master;

/** emps RDB class
 *
 * <p>
 */
public class empsubRDB extends EmpsubRDB
{

   public empsubRDB(Master m)
   {
      super(m);
      this.curSchYear = m.getSysYear();
      this.curYear = this.curSchYear;
   }

   /** TableName getter
   */
   public String TableName()
   {
     return "empsub";
   }

   /** getTable
   */
   public String getTable()
   {
     return TableName();
   }

   /** setYear
    */
   public void setYear(String year)
   {
   }


   public String defaultTableName()
   {
     return "empsub";
   }

   /** defaultOrder getter
   */
   public String[] getDefaultOrder()
   {
     return this.defaultOrder;
   }

   /** getPKey
   */
   public String getPKey()
   {
     return "esssn";
   }

   /** getFrameName() getter
   */
   public String getFrameName()
   {
     return this.frameName;
   }

  public String uniqueField()
  {
    return "empsub.recnum"; // cannot be null
  }

   private String curSchYear;
   private String curYear;
   private String frameName = "Employee System"; // for the title bar
   /**
    * Uses the same name ordering as empsRDB with recnum added last, so rows that match on all four
    * name columns still come back in recnum order.
    */
   private static final String[] defaultOrder = new String[] {  "eslname", "esfname", "esmidname", "essuffix" , "recnum"};
}
