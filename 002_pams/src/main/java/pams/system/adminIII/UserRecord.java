/*
 * Holds a user's name, school and district, which init copies from the current row's columns "st"
 * plus the field name, trimmed, with null turned into "".
 */
package pams.system.adminIII;

import java.lang.reflect.Field;
import java.sql.ResultSet;

public class UserRecord {
   public String user;
   public String school;
   public String district;

   public UserRecord() {
   }

   public UserRecord(ResultSet rs) {
      this.init(rs);
   }

   // Fills each public String field from the column named "st" + field name.
   public void init(ResultSet rs) {
      try {
         Field[] fields = this.getClass().getFields();

         for(int i = 0; i < fields.length; ++i) {
            String name = fields[i].getName();
            if (name.charAt(0) != '_' && fields[i].getType().isInstance("")) {
               // A missing column is not caught per field here. The exception leaves the loop, so
               // any fields not yet reached keep their old values.
               String val = rs.getString("st" + name);
               val = this.t(val);
               fields[i].set(this, val);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public String t(String s) {
      return s == null ? "" : s.trim();
   }
}
