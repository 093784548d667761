package pams.atnd;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import pams.misc.DataLink;

public class atDailyTimeAbsRpt implements FocusListener {
  private static ResultSet rs;
  private static JDialog absSetupDialog;
  private static String userDateStart;
  private static String userDateEnd;
  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private static String todaysDate;
  private static String totalAbsentQuery;
  private static String userYear = "";
  private boolean hasKP = false;

  private static String userSchool;
  private static String userDistrict;
  private int ISSAmount = 0;
  private int OSSAmount = 0;
  private JCheckBox chkLeaveYes;
  private DataLink dlink;

  public void getISSAmount() {
    if (userDateStart.trim().equals(userDateEnd.trim())) { // single date only
      if (hasKP && userSchool.equals("700")) {
        if (userDateStart.trim().equals(todaysDate.trim())
            && userDateEnd.trim().equals(todaysDate.trim())) {   //  Query for today's absences
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "'  or stu0001.stldate is null) AND ";
          totalAbsentQuery += "(stu0001.stedate is null or stu0001.stedate <= "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + " attendance.atcocd = '03' AND " + "attendance.atrecdate = " + "'" + userDateStart.trim() + "' " +
                              "AND attendance.atcihr is null AND styear='" + userYear + "'";

        } else if (userDateStart.trim().equals(userDateEnd.trim())  //  Query for past absences
                   && !userDateStart.equals(todaysDate)) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "'  or stu0001.stldate is null ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null or stu0001.stedate <= "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + " attendance.atcocd = '03' AND " + "attendance.atrecdate = " + "'" + userDateStart.trim() + "' " +
                              "AND attendance.atcihr is null AND styear='" + userYear + "'";

        }
      } else if (!hasKP && userSchool.equals("700")) {          // User doesn't have K&P
        if (userDateStart.trim().equals(todaysDate.trim())         // Query for today's
            && userDateEnd.trim().equals(todaysDate.trim())) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate is null or stu0001.stldate > "
                                + "'" + userDateStart.trim() + "'  ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '03' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";
        } else if (userDateStart.trim().equals(userDateEnd.trim())     // Query for past
                   && !userDateStart.equals(todaysDate)) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())            // User says exclude leavers
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "' or stu0001.stldate is null ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '03' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";
        }
      } else if (userDateStart.trim().equals(todaysDate.trim())
                 && userDateEnd.trim().equals(todaysDate.trim())) {
        totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                           + "attendance.atcoe, attendance.atcocd, atlname, atfname, stedate, stldate, stsidno, styear "
                           + "FROM attendance, stu0001 "
                           + "WHERE stdistrict = '" + userDistrict.trim() + "' "
                           + "AND stschool = " + "'" + userSchool + "' AND "
                           + "styear = " + "'" + userYear + "' AND "
                           + "stu0001.stold != 'Y' AND "
                           + "stdistrict = atdistrict AND "
                           + "stu0001.stsidno = attendance.atsidno AND ";
        if (chkLeaveYes.isSelected())
          totalAbsentQuery += "(stu0001.stldate is null or " + "stu0001.stldate > '"
                              + userDateStart.trim() + "'  ) AND ";
        totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                            + "'" + userDateStart.trim() + "'  ) AND "
                            + "attendance.atcocd = '03' AND " +
                            "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                            + "AND attendance.atcihr is null AND styear='" + userYear + "'";
      } else if (userDateStart.trim().equals(userDateEnd.trim())
                 &&!userDateStart.equals(todaysDate)) {
        totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                           + "attendance.atcoe, attendance.atcocd "
                           + "FROM attendance, stu0001 " + "WHERE stdistrict = '"
                           + userDistrict.trim() + "' " + "AND stschool = " + "'"
                           + userSchool + "' AND "
                           + "stu0001.stold != 'Y' AND "
                           + "stdistrict = atdistrict AND "
                           + "stu0001.stsidno = attendance.atsidno AND ";
        if (chkLeaveYes.isSelected())
          totalAbsentQuery += "(stu0001.stldate is null or " + "stu0001.stldate > '"
                              + userDateStart.trim() + "'  ) AND ";
        totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                            + "'" + userDateStart.trim() + "'  ) AND "
                            + "attendance.atcocd = '03' AND " +
                            "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                            + "AND attendance.atcihr is null AND styear='" + userYear + "'";
      }

      try {
        String message1;
        ResultSet rs = dlink.executeQuery(totalAbsentQuery, false);

        if (!rs.first()) {
          System.out.println("in getISSAmount and rs.first() == false");
        } else {
          if (rs == null) {                      // table could not be read
            absSetupDialog.setCursor(defCur);
            message1 = "Could not access \"Attendance Table\".";
            JOptionPane.showMessageDialog(null, message1, "Error",
                                          JOptionPane.ERROR_MESSAGE);
            return;
          }

          if (rs.first())          /* Count and go back to the top */
          {
            rs.first();
            rs.last();
            ISSAmount = rs.getRow();
            System.out.println("ISS = " + rs.getRow());
            rs.first();
            while (rs.next()) {
            }
          } else {
            ISSAmount = 0;
          }
        }

        rs.close();

      } catch (SQLException e) {
        SQLException ex = e;
        String message3;

        while (ex != null) {
          message3 = "SQL Exception: " + ex.getMessage();
          ex = ex.getNextException();
          System.out.println(message3);
          JOptionPane.showMessageDialog(null, message3, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }

    }
  }

  public void getOSSAmount() {
    if (userDateStart.trim().equals(userDateEnd.trim())) { // single date only
      if (hasKP && userSchool.equals("700")) {
        if (userDateStart.trim().equals(todaysDate.trim())
            && userDateEnd.trim().equals(todaysDate.trim())) {   //  Query for today's absences
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "'  or stu0001.stldate is null) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '09' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";

        } else if (userDateStart.trim().equals(userDateEnd.trim())  //  Query for past absences
                   && !userDateStart.equals(todaysDate)) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "'  or stu0001.stldate is null ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '09' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";

        }
      } else if (!hasKP && userSchool.equals("700")) {          // User doesn't have K&P
        if (userDateStart.trim().equals(todaysDate.trim())         // Query for today's
            && userDateEnd.trim().equals(todaysDate.trim())) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())
            totalAbsentQuery += "(stu0001.stldate is null or stu0001.stldate > "
                                + "'" + userDateStart.trim() + "'  ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '09' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";
        } else if (userDateStart.trim().equals(userDateEnd.trim())     // Query for past
                   && !userDateStart.equals(todaysDate)) {
          totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                             + "attendance.atcoe, attendance.atcocd "
                             + "FROM attendance, stu0001 "
                             + "WHERE stu0001.stold != 'Y' and stdistrict = '"
                             + userDistrict.trim() + "' " + "AND stdistrict = atdistrict "
                             + "AND stu0001.stsidno = attendance.atsidno AND ";
          if (chkLeaveYes.isSelected())            // User says exclude leavers
            totalAbsentQuery += "(stu0001.stldate > '"
                                + userDateStart.trim()
                                + "' or stu0001.stldate is null ) AND ";
          totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                              + "'" + userDateStart.trim() + "'  ) AND "
                              + "attendance.atcocd = '09' AND " +
                              "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                              + "AND attendance.atcihr is null AND styear='" + userYear + "'";
        }
      } else if (userDateStart.trim().equals(todaysDate.trim())
                 && userDateEnd.trim().equals(todaysDate.trim())) {
        totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                           + "attendance.atcoe, attendance.atcocd, atlname, atfname, stedate, stldate, stsidno, styear "
                           + "FROM attendance, stu0001 "
                           + "WHERE stdistrict = '" + userDistrict.trim() + "' "
                           + "AND stschool = " + "'" + userSchool + "' AND "
                           + "styear = " + "'" + userYear + "' AND "
                           + "stu0001.stold != 'Y' AND "
                           + "stdistrict = atdistrict AND "
                           + "stu0001.stsidno = attendance.atsidno AND ";

        if (chkLeaveYes.isSelected())
          totalAbsentQuery += "(stu0001.stldate is null or stu0001.stldate > "
                              + "'" + userDateStart.trim() + "'  ) AND ";
        totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                            + "'" + userDateStart.trim() + "'  ) AND "
                            + "attendance.atcocd = '09' AND " +
                            "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                            + "AND attendance.atcihr is null AND styear='" + userYear + "'";
      } else if (userDateStart.trim().equals(userDateEnd.trim())
                 &&!userDateStart.equals(todaysDate)) {
        totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "
                           + "attendance.atcoe, attendance.atcocd "
                           + "FROM attendance, stu0001 " + "WHERE stdistrict = '"
                           + userDistrict.trim() + "' " + "AND stschool = " + "'"
                           + userSchool + "' AND "
                           + "stu0001.stold != 'Y' AND "
                           + "stdistrict = atdistrict AND "
                           + "stu0001.stsidno = attendance.atsidno AND ";
        if (chkLeaveYes.isSelected())
          totalAbsentQuery += "(stu0001.stldate is null or stu0001.stldate > "
                              + "'" + userDateStart.trim() + "'  ) AND ";
        totalAbsentQuery += "(stu0001.stedate is null " + "or stu0001.stedate  <=  "
                            + "'" + userDateStart.trim() + "'  ) AND "
                            + "attendance.atcocd = '09' AND " +
                            "attendance.atrecdate = " + "'" + userDateStart.trim() + "' "
                            + "AND attendance.atcihr is null AND styear='" + userYear + "'";
      }
System.out.println("oss query = " + totalAbsentQuery);
      try {
        String message1;
        ResultSet rs = dlink.executeQuery(totalAbsentQuery, false);

        if (!rs.first()) {
          System.out.println("in getOSSAmount and rs.first() == false");
        } else {
          if (rs == null) {                      // table could not be read
            absSetupDialog.setCursor(defCur);
            message1 = "Could not access \"Attendance Table\".";
            JOptionPane.showMessageDialog(null, message1, "Error",
                                          JOptionPane.ERROR_MESSAGE);
            return;
          }

          if (rs.first())          /* Count and go back to the top */
          {
            rs.first();
            rs.last();
            OSSAmount = rs.getRow();
            System.out.println("OSS = " + rs.getRow());
            rs.first();
            while (rs.next()) {
            }
          } else {
            OSSAmount = 0;
          }
        }

        rs.close();

      } catch (SQLException e) {
        SQLException ex = e;
        String message3;

        while (ex != null) {
          message3 = "SQL Exception: " + ex.getMessage();
          ex = ex.getNextException();
          System.out.println(message3);
          JOptionPane.showMessageDialog(null, message3, "Error",
                                        JOptionPane.ERROR_MESSAGE);
        }
      }

    }
  }

}
