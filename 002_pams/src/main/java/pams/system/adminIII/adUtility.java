/*
 * Reads and changes adminpass rows through statements that the constructor prepares once on the
 * given connection; finalize closes them. copyUserAtSchoolToSchool ties the pieces together. It
 * reads a user's rows at one school as AdminRecord objects and can first delete that user's rows
 * at the target school. It then inserts each row not already present there, with the target school
 * and the current date. The query and update methods print any SQLException and fall back to
 * false, a partial Vector or no change.
 */
package pams.system.adminIII;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class adUtility {
   /**
    * Each statement is reused across calls, so every method sets all of its parameters before
    * executing.
    */
   private PreparedStatement insertPS;
   private PreparedStatement deletePS;
   private PreparedStatement deleteByUser_SchoolPS;
   private PreparedStatement getByUser_SchoolPS;
   private PreparedStatement getByProfile_SchoolPS;
   private PreparedStatement getTheProfile_SchoolPS;
   private PreparedStatement getByUser_School_Category_ProgramPS;
   private PreparedStatement getByUser_School_CategoryPS;
   private PreparedStatement userExistsPS;
   private PreparedStatement recExistsPS;
   private PreparedStatement uniqueNameListPS;
   private Connection con;

   public adUtility(Connection con) throws SQLException {
      this.con = con;
      this.initPS();
   }

   private void initPS() throws SQLException {
      // There are eleven placeholders, bound by insert in this exact column order. Columns not
      // listed here get no value from this class.
      String sql = "insert into adminpass (adtea, adid, aduser, adprofile, adcat, adprogram, adlogtype, addistrict, adschool, adcreate, admem) values ( ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?,  ?)";
      this.insertPS = this.con.prepareStatement(sql);
      sql = "delete from adminpass where recnum = ?";
      this.deletePS = this.con.prepareStatement(sql);
      sql = "delete from adminpass where addistrict = ? and adschool   = ? and aduser     = ?";
      this.deleteByUser_SchoolPS = this.con.prepareStatement(sql);
      sql = "select * from adminpass where addistrict = ? and adschool   = ? and aduser     = ? ";
      this.getByUser_SchoolPS = this.con.prepareStatement(sql);
      sql = "select * from adminpass where addistrict = ? and adschool   = ? and aduser     = ? and adcat      = ?";
      this.getByUser_School_CategoryPS = this.con.prepareStatement(sql);
      sql = "select * from adminpass where addistrict = ? and adschool   = ? and aduser     = ? and adcat      = ? and adprogram  = ?";
      this.getByUser_School_Category_ProgramPS = this.con.prepareStatement(sql);
      // Selects a profile's rows that carry no user name. The next statement selects the opposite
      // set: rows for that profile that do name a user.
      sql = "select * from adminpass where addistrict = ? and adschool   = ? and adprofile  = ? and ( aduser is null || aduser = '' )";
      this.getTheProfile_SchoolPS = this.con.prepareStatement(sql);
      sql = "select * from adminpass where addistrict = ? and adschool   = ? and adprofile  = ? and not ( aduser is null || aduser = '' )";
      this.getByProfile_SchoolPS = this.con.prepareStatement(sql);
      sql = "select * from adminpass where aduser = ?";
      this.userExistsPS = this.con.prepareStatement(sql);
      sql = "select * from adminpass where addistrict = ? and adschool   = ? and aduser     = ? and adcat      = ? and adprogram  = ? ";
      this.recExistsPS = this.con.prepareStatement(sql);
      sql = "select distinct on ( user ) district, school, user, username from adminpass where district = ? and school   = ? ";
      this.uniqueNameListPS = this.con.prepareStatement(sql);
   }

   public Vector getUniqueUserList(String district, String school) {
      Vector result = null;
      return result;
   }

   /**
    * Arguments are bound by position, so swapping two arguments stores each value in the other's
    * column. The update count is printed, and a failure is only printed, never reported to the
    * caller.
    */
   public void insert(String tea, String id, String user, String profile, String cat, String program, String logtype, String district, String school, String create, String mem) {
      try {
         this.insertPS.setString(1, tea);
         this.insertPS.setString(2, id);
         this.insertPS.setString(3, user);
         this.insertPS.setString(4, profile);
         this.insertPS.setString(5, cat);
         this.insertPS.setString(6, program);
         this.insertPS.setString(7, logtype);
         this.insertPS.setString(8, district);
         this.insertPS.setString(9, school);
         this.insertPS.setString(10, create);
         this.insertPS.setString(11, mem);
         int n = this.insertPS.executeUpdate();
         System.out.println("(" + n + ") insertions performed.");
      } catch (SQLException e) {
         e.printStackTrace();
      }

   }

   /**
    * Closes each statement that was prepared. The null checks cover statements left unset when
    * initPS threw partway. The first exception stops the remaining closes and is printed.
    */
   public void finalize() {
      try {
         super.finalize();
         if (this.insertPS != null) {
            this.insertPS.close();
         }

         if (this.deletePS != null) {
            this.deletePS.close();
         }

         if (this.deleteByUser_SchoolPS != null) {
            this.deleteByUser_SchoolPS.close();
         }

         if (this.getByUser_SchoolPS != null) {
            this.getByUser_SchoolPS.close();
         }

         if (this.getByUser_School_CategoryPS != null) {
            this.getByUser_School_CategoryPS.close();
         }

         if (this.getByUser_School_Category_ProgramPS != null) {
            this.getByUser_School_Category_ProgramPS.close();
         }

         if (this.getByProfile_SchoolPS != null) {
            this.getByProfile_SchoolPS.close();
         }

         if (this.getTheProfile_SchoolPS != null) {
            this.getTheProfile_SchoolPS.close();
         }

         if (this.userExistsPS != null) {
            this.userExistsPS.close();
         }

         if (this.recExistsPS != null) {
            this.recExistsPS.close();
         }

         if (this.uniqueNameListPS != null) {
            this.uniqueNameListPS.close();
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns true when at least one row matches all five keys. A failed query returns false, so it
    * reads the same as a missing record.
    */
   public boolean recordExists(String district, String school, String user, String cat, String program) {
      try {
         this.recExistsPS.setString(1, district);
         this.recExistsPS.setString(2, school);
         this.recExistsPS.setString(3, user);
         this.recExistsPS.setString(4, cat);
         this.recExistsPS.setString(5, program);
         ResultSet rs = this.recExistsPS.executeQuery();
         if (rs.next()) {
            rs.close();
            return true;
         }

         rs.close();
      } catch (SQLException e) {
         e.printStackTrace();
      }

      return false;
   }

   /**
    * Removes every row for the user at that school, whatever its category or program.
    */
   public void deleteUserAtSchool(String district, String school, String user) {
      try {
         this.deleteByUser_SchoolPS.setString(1, district);
         this.deleteByUser_SchoolPS.setString(2, school);
         this.deleteByUser_SchoolPS.setString(3, user);
         int n = this.deleteByUser_SchoolPS.executeUpdate();
         System.out.println("(" + n + ") records deleted for " + user);
      } catch (SQLException e) {
         e.printStackTrace();
      }

   }

   /**
    * Example: the user has rows for category A and category B at oldSchool, and newSchool already
    * has A. With deleteAndReplace false, only B is inserted. With true, A is deleted first and
    * then both A and B are inserted. The recnum, change and misc values are not carried over.
    */
   public void copyUserAtSchoolToSchool(String district, String user, String oldSchool, String newSchool, boolean deleteAndReplace) {
      Vector vec = this.getByUser_School(district, oldSchool, user);
      // If the query fails, vec is empty rather than null, so size is 0 and nothing is inserted.
      int size = vec.size();
      if (deleteAndReplace) {
         // Deleting before the loop clears newSchool of this user, so recordExists only finds rows
         // this loop has already inserted. If two source rows share category and program, the
         // second one is still skipped.
         this.deleteUserAtSchool(district, newSchool, user);
      }

      Date createDate = new Date();
      // One date string, in month-day-year form, is computed once and stamped on every inserted
      // row.
      String createDateS = (new SimpleDateFormat("MM-dd-yyyy")).format(createDate);

      for(int i = 0; i < size; ++i) {
         AdminRecord rec = (AdminRecord)vec.get(i);
         if (!this.recordExists(rec.district, newSchool, rec.user, rec.cat, rec.program)) {
            // The inserted user is the same user name that the existence check above uses.
            this.insert(rec.tea, rec.id, rec.user, rec.profile, rec.cat, rec.program, rec.logtype, rec.district, newSchool, createDateS, rec.mem);
         }
      }

   }

   /**
    * Checks the name across every district and school, not only one school.
    */
   public boolean userNamExists(String user) {
      try {
         this.userExistsPS.setString(1, user);
         ResultSet rs = this.userExistsPS.executeQuery();
         if (rs.next()) {
            rs.close();
            return true;
         }

         rs.close();
      } catch (SQLException e) {
         e.printStackTrace();
      }

      return false;
   }

   /**
    * Collects one AdminRecord per matching row, in the order the database returns them. On error
    * it returns the rows read so far, so the result is never null.
    */
   public Vector getByUser_School(String district, String school, String user) {
      Vector vec = new Vector();

      try {
         this.getByUser_SchoolPS.setString(1, district);
         this.getByUser_SchoolPS.setString(2, school);
         this.getByUser_SchoolPS.setString(3, user);
         ResultSet rs = this.getByUser_SchoolPS.executeQuery();
         rs.beforeFirst();

         // Each AdminRecord reads the row at the cursor's current position, so it must be built
         // before the next call to next.
         while(rs.next()) {
            AdminRecord rec = new AdminRecord(rs);
            vec.add(rec);
         }
      } catch (SQLException e) {
         e.printStackTrace();
      }

      return vec;
   }
}
