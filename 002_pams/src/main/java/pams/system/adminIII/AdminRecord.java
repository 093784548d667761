/*
 * Holds one adminpass row as public String fields. The connection constructor looks the row up by
 * district, school and id. The ResultSet constructor takes the result set's current row. Both hand
 * the row to init, which copies every public String field from its column, trimmed.
 */
package pams.system.adminIII;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One adminpass row, filled by reflection from columns named "ad" plus the field name.
 */
public class AdminRecord {
   /**
    * This statement is shared by all instances. The first initPS call prepares it on that call's
    * connection, and every later call reuses it.
    */
   public static PreparedStatement ps;
   public String user;
   public String login;
   public String profile;
   public String logtype;
   public String usetype;
   public String cat;
   public String program;
   public String school;
   public String district;
   public String year;
   public String misc1;
   public String misc2;
   public String change;
   public String create;
   public String tea;
   public String id;
   public String mem;
   public String recnum;

   public AdminRecord() {
   }

   public AdminRecord(Connection con, String district, String school, String id) {
      this.initPS(con, district, school, id);
   }

   public AdminRecord(ResultSet rs) {
      this.init(rs);
   }

   public synchronized void initPS(Connection con, String district, String school, String id) {
      try {
         // The id is stored before the query runs, so it keeps the passed value even when no row
         // matches or the query fails.
         this.id = id;
         if (ps == null) {
            String sql = "select * from adminpass where  addistrict = ? and  adschool   = ? and  adid       = ?";
            ps = con.prepareStatement(sql);
         }

         ps.setString(1, district);
         ps.setString(2, school);
         ps.setString(3, id);
         ResultSet rs = ps.executeQuery();
         rs.beforeFirst();
         // Only the first matching row is read; any further rows with the same district, school
         // and id are ignored.
         if (rs.next()) {
            this.init(rs);
         }

         rs.close();
      } catch (SQLException e) {
         e.printStackTrace();
      }

   }

   // Fills each public String field from the column named "ad" + field name.
   public void init(ResultSet rs) {
      try {
         Field[] fields = this.getClass().getFields();

         for(int i = 0; i < fields.length; ++i) {
            String name = fields[i].getName();
            // The static ps field is public too, so getFields returns it. Its type cannot hold a
            // String, so this check leaves it out.
            if (name.charAt(0) != '_' && fields[i].getType().isInstance("")) {
               String val = null;
               try {
                  val = rs.getString("ad" + name);
               } catch (SQLException e) {
                  // a column adminpass does not have (admisc1, admisc2, adrecnum) leaves the field empty
               }
               val = this.t(val);
               fields[i].set(this, val);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Turns null into "" and strips surrounding whitespace, so every field that init writes ends up
    * non-null.
    */
   public String t(String s) {
      return s == null ? "" : s.trim();
   }
}
