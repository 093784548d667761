/*
 * Binds the record layer to the fixed empsub table, which is keyed by esssn and ordered by four
 * name columns. Its save and delete hooks accept every request, and its year and action handlers
 * do nothing.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.Master;

/** emps RDB class
 *
 * <p>
 */
public class empsRDB extends RDB implements ActionListener
{
   public empsRDB(Master m)
   {
      super(m);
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

   /** getPKey
   */
   public String getPKey()
   {
     return "esssn";
   }

   /** defaultOrder getter
   */
   public String[] getDefaultOrder()
   {
     return this.defaultOrder;
   }


   /** getFrameName() getter
   */
   public String getFrameName()
   {
     return this.frameName;
   }


   /** DBSave()
    */
   public boolean DBSave(DB db)
   {
     // Returns true for every save and delete request; db is not examined here.
     return true;
   }


   public boolean DBDelete(DB db)
   {
     return true;
   }

  public String uniqueField()
  {
    return "empsub.recnum"; // cannot be null
  }


   public void actionPerformed(ActionEvent e)
   {
   }

   private String frameName = "Employee System"; // for the title bar
   private static final String[] defaultOrder = new String[] {  "eslname", "esfname", "esmidname", "essuffix" };
}
