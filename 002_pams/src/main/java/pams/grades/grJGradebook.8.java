package pams.grades;

import PamsCoreLib.misc.PamsColor;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;

/**
 * Gradebook window: a teacher is picked, then a section; the teacher combo holds a "SELECTION
 * REQUIRED" placeholder at index 0, so the first real entry is at index 1.
 */
public class grJGradebook extends JFrame implements ActionListener, MouseListener {
  public grContext                            context;

  private JMenu                               adminMenu;
  private static final String                 commitGrades = "Commit Grades";
  private grAttributeManager                  attributeManager;

  private Cursor                              dCURSOR;
  private Cursor                              wCURSOR;
  private boolean                             hasKP;
  private String                              LOGIN;

  private ResultSet                           rs;
  grCenterModel                               centerModel;
  String                                      STEP_1;
  JComboBox                                   teacherCB;
  grScrollCombo                               sectionCB;
  JComboBox                                   termCB;

  private Upload                              upload;
  private Upload2                             upload2;
  private Upload3                             upload3;

  private boolean                             notCommitted;
  boolean                                     beepblink1;
  private int                                 teacherCB_Index;

  private String                              _SQLEXCEPTION;

  /**
   * Fills the teacher combo. With a key-pass flag and a non-empty login, up to three lookups try
   * to tie the login to one teacher; only when none matches does it list every teacher for the
   * district, school and year and enable the admin menu.
   */
  private void getTeachers() {
    PreparedStatement pstmt = null;
    ResultSet securityRS = null;
    boolean notMatched = true;
    teacherCB.removeAllItems();
    teacherCB.addItem("SELECTION REQUIRED");
    // Non-short-circuit &, so LOGIN.equals is evaluated even when hasKP is false; LOGIN must not
    // be null here.
    if (hasKP & !LOGIN.equals("")) {
      // Kept disabled unless the full teacher list is loaded below, so a login matched to one
      // teacher gets no admin menu.
      adminMenu.setEnabled(false);
      try {
        // First match: the login's staff number against RESTAFFNUM. ADSCHOOL '700' lets a login
        // match any school in its district. Blank staff numbers are excluded so they cannot match
        // blank RESTAFFNUM rows.
        pstmt = context.getDataLink().prepareStatement("SELECT RETEACHER FROM RESOURCE, ADMINPASS WHERE ADMINPASS.ADUSER = ? AND REDISTRICT = ADDISTRICT" +
            " AND (RESCHOOL = ADSCHOOL OR ADSCHOOL = '700') AND RTRIM(RESTAFFNUM) = RTRIM(ADMINPASS.ADID) AND RTRIM(ADMINPASS.ADID) != '' AND REDISTRICT = ? AND RESCHOOL = ?  AND REYEAR = ?", false);
        pstmt.setString(1, LOGIN);
        pstmt.setString(2, context.getDistrict());
        pstmt.setString(3, context.getSchool());
        pstmt.setString(4, context.getYear());
        context.debug(pstmt.toString(), 1);
        securityRS = pstmt.executeQuery();
        // last() needs a scrollable result set; the last matching row wins when several match, and
        // only that one teacher is added at index 1.
        if (securityRS.last()) {
          teacherCB.addItem(securityRS.getString(1));
          teacherCB.setSelectedIndex(1);
          notMatched = false;
        }
      } catch (SQLException e) {
        context.debug("SQL Exception: " + e.getMessage(), 2);
      }
      finally {
        if (securityRS != null) {
          try {
            securityRS.close();
            securityRS = null;
          } catch (SQLException ignore) {
            securityRS = null;
          }
        }
        if (pstmt != null) {
          try {
            pstmt.close();
            pstmt = null;
          } catch (SQLException ignore) {
            pstmt = null;
          }
        }
      }
      // Second match: the teacher name stored for the login against RETEACHER.
      if (notMatched) {
        try {
          pstmt = context.getDataLink().prepareStatement("SELECT RETEACHER FROM RESOURCE, ADMINPASS WHERE ADMINPASS.ADUSER = ? AND REDISTRICT = ADDISTRICT" +
              " AND (RESCHOOL = ADSCHOOL OR ADSCHOOL = '700') AND RTRIM(RETEACHER) = RTRIM(ADMINPASS.ADTEA) AND REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ?", false);
          pstmt.setString(1, LOGIN);
          pstmt.setString(2, context.getDistrict());
          pstmt.setString(3, context.getSchool());
          pstmt.setString(4, context.getYear());
          context.debug(pstmt.toString(), 1);
          securityRS = pstmt.executeQuery();
          if (securityRS.last()) {
            teacherCB.addItem(securityRS.getString(1));
            teacherCB.setSelectedIndex(1);
            notMatched = false;
          }
        } catch (SQLException e) {
          context.debug("SQL Exception: " + e.getMessage(), 2);
        }
        finally {
          if (securityRS != null) {
            try {
              securityRS.close();
              securityRS = null;
            } catch (SQLException ignore) {
              securityRS = null;
            }
          }
          if (pstmt != null) {
            try {
              pstmt.close();
              pstmt = null;
            } catch (SQLException ignore) {
              pstmt = null;
            }
          }
        }
      }
      // Third check: the login has a teacher profile but matched no schedule row, so it is shown
      // an error and returns with only the placeholder, and the full list is never offered to it.
      if (notMatched) {
        try {
          pstmt = context.getDataLink().prepareStatement("SELECT ADTEA FROM ADMINPASS WHERE ADUSER = ? AND (ADPROFILE = 'TE' OR ADUSETYPE = 'TE')", false);
          pstmt.setString(1, LOGIN);
          context.debug(pstmt.toString(), 1);
          securityRS = pstmt.executeQuery();
          if (securityRS.last()) {
            String teacher = securityRS.getString(1);
            teacher = (teacher != null)?teacher.trim():"null";
            showErrorDialog("JPAMS Security Exception!",
                "'" + teacher + "' Was Found To Have A Teacher Profile" +
                ", But No\n" +
                context.getYear() + " Master Schedule Records Were Located For " +
                "'" + teacher + "'.\n\n" +
                "If '" + teacher + "' Is Not A Teacher, Remove The Teacher " +
                "Profile From JPAMS Security.\n" +
                "Else, Edit '" + teacher + "' In JPAMS Security To Match The" +
                " Teacher Name\n" +
                "As It Is Found In Your " + context.getYear() + " Master " +
                "Schedule.");
            // Closed here before the return; the finally block then sees nulls and skips them.
            securityRS.close();
            securityRS = null;
            pstmt.close();
            pstmt = null;
            return;
          }
        } catch (SQLException e) {
          context.debug("SQL Exception: " + e.getMessage(), 2);
        }
        finally {
          if (securityRS != null) {
            try {
              securityRS.close();
              securityRS = null;
            } catch (SQLException ignore) {
              securityRS = null;
            }
          }
          if (pstmt != null) {
            try {
              pstmt.close();
              pstmt = null;
            } catch (SQLException ignore) {
              pstmt = null;
            }
          }
        }
      }
      // Fallback when nothing matched, including logins without a teacher profile: the full list
      // of this year's teachers, admin menu enabled.
      if (notMatched) {
        try {
          pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT RETEACHER FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? ORDER BY RETEACHER", false);
          pstmt.setString(1, context.getDistrict());
          pstmt.setString(2, context.getSchool());
          pstmt.setString(3, context.getYear());
          context.debug(pstmt.toString(), 1);
          securityRS = pstmt.executeQuery();
          while (securityRS.next()) {
            teacherCB.addItem(securityRS.getString(1));
          }
          adminMenu.setEnabled(true);
        } catch (SQLException e) {
          showErrorDialog(_SQLEXCEPTION, e.getMessage());
        }
        finally {
          if (securityRS != null) {
            try {
              securityRS.close();
              securityRS = null;
            } catch (SQLException ignore) {
              securityRS = null;
            }
          }
          if (pstmt != null) {
            try {
              pstmt.close();
              pstmt = null;
            } catch (SQLException ignore) {
              pstmt = null;
            }
          }
        }
      }
    }
    else {
      try {
        pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT RETEACHER FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? ORDER BY RETEACHER", false);
        pstmt.setString(1, context.getDistrict());
        pstmt.setString(2, context.getSchool());
        pstmt.setString(3, context.getYear());
        context.debug(pstmt.toString(), 1);
        securityRS = pstmt.executeQuery();
        while (securityRS.next()) {
          teacherCB.addItem(securityRS.getString(1));
        }
        adminMenu.setEnabled(true);
      } catch (SQLException e) {
        showErrorDialog(_SQLEXCEPTION, e.getMessage());
      }
      finally {
        if (securityRS != null) {
          try {
            securityRS.close();
            securityRS = null;
          } catch (SQLException ignore) {
            securityRS = null;
          }
        }
        if (pstmt != null) {
          try {
            pstmt.close();
            pstmt = null;
          } catch (SQLException ignore) {
            pstmt = null;
          }
        }
      }
    }
  }

  /**
   * Rebuilds the section combo for the selected teacher, then sets up the per-teacher managers and
   * loads assignment-type column colors.
   */
  private void getSections() {
    String tmpCourse = "";
    context.setTeacherName((String)teacherCB.getSelectedItem());
    sectionCB.removeAllItems();
    sectionCB.addItem("SELECTION REQUIRED[]");
    // Placeholder selected: blink step 1 and stop before any query.
    if (context.getTeacherName().equals("SELECTION REQUIRED")) {
      if (!beepblink1)
        blinker(1);
      updateStatusBar(STEP_1, PamsColor.RED);
      return;
    }
    else if (beepblink1)
      blinkerStop(1);
    try {
      Vector sectionsV = new Vector(1,1);
      // Only sections with a positive REGP1–REGP4 value and not lock-denied are listed.
      PreparedStatement pstmt = context.getDataLink().
          prepareStatement(
          "SELECT REPERIOD, RECOURSE, RESECTION, RESTAFFNUM, " +
          "RESEMESTER, RESEMESTER2, RESEMESTER3, RESEMESTER4, RECOMMENTS " +
          "FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? AND "
          + "RETEACHER = ? AND " +
          "(REGP1 > 0 OR REGP2 > 0 OR REGP3 > 0 OR REGP4 > 0) " + 
          "AND (RELOCKDENY != true or RELOCKDENY is null) " + 
          "ORDER BY REPERIOD, RECOURSE, RESECTION", false);
      pstmt.setString(1, context.getDistrict());
      pstmt.setString(2, context.getSchool());
      pstmt.setString(3, context.getYear());
      pstmt.setString(4, context.getTeacherName());
      context.debug(pstmt.toString(), 1);
      rs = pstmt.executeQuery();
      while (rs.next()) {
        // Entry text is "period course [section]" plus optional flags, e.g. "3 ALG1 [02]:S1:S3:
        // Honors". Any of the first three columns being null throws here.
        tmpCourse = rs.getString(1).trim();
        tmpCourse += " " + rs.getString(2).trim();
        tmpCourse += " [" + rs.getString(3).trim() + "]";
        
        String comment = "";
        boolean S1 = false;
        boolean S2 = false;
        boolean S3 = false;
        boolean S4 = false;
        
        // Only an exact "Y" counts; null or any other value is false.
        S1 = (rs.getString("RESEMESTER") != null) ? rs.getString("RESEMESTER").equals("Y") : false;
        S2 = (rs.getString("RESEMESTER2") != null)? rs.getString("RESEMESTER2").equals("Y") : false;
        S3 = (rs.getString("RESEMESTER3") != null) ? rs.getString("RESEMESTER3").equals("Y") : false;
        S4 = (rs.getString("RESEMESTER4") != null)? rs.getString("RESEMESTER4").equals("Y") : false;
        String recomm = (rs.getString("RECOMMENTS") != null)? rs.getString("RECOMMENTS").trim() : "";
        
        comment += S1 ? ":S1" : "";
        comment += S2 ? ":S2" : "";
        comment += S3 ? ":S3" : "";
        comment += S4 ? ":S4" : "";
        
        comment += recomm.isEmpty() ? "" : ": " + recomm; 
        if (!comment.isEmpty()) {
            tmpCourse += comment;
        }
        
        // Overwritten on every row, so the teacher ID ends up as the last row's RESTAFFNUM; it
        // stays unchanged if there are no rows.
        context.setTeacherID(rs.getString(4));
        sectionsV.addElement(tmpCourse);
        sectionCB.addItem(tmpCourse);
      }
      // Fewer than four entries (placeholder plus up to two sections) gets a second placeholder
      // appended.
      if (sectionCB.getItemCount() < 4)
        sectionCB.addItem("SELECTION REQUIRED[]");
      // Created after the teacher ID is set, since both managers take the context it now holds.
      grUserPrefManager userPrefManager = new grUserPrefManager(context);
      context.setUserPrefManager(userPrefManager);
      attributeManager = new grAttributeManager(context);
      attributeManager.init();
      context.setSectionVector(sectionsV);
      // Skipped when the query throws, and rs stays set in the field.
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException e) {
      showErrorDialog(_SQLEXCEPTION, e.getMessage());
    }
    // load the column colors of the teacher's assignment types
    try {
      PreparedStatement pstmt = context.getDataLink().prepareStatement(
          "SELECT NAME, COLUMN_COLOR FROM ASSIGN_TYPE WHERE " +
          "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND TEACHER_ID = ?",
          false);
      pstmt.setString(1, context.getDistrict());
      // A non-empty vocational school replaces the login school for the lookup.
      pstmt.setString(2, (context.getVocSchool().isEmpty())?context.getSchool():context.getVocSchool());
      pstmt.setString(3, context.getYear());
      pstmt.setString(4, context.getTeacherID());
      ResultSet rs = pstmt.executeQuery();
      // Null names and colors become ""; a repeated name keeps the last color read.
      Hashtable info = new Hashtable();
      while (rs.next()) {
          info.put(
              (rs.getString(1) != null)?rs.getString(1).trim():"",
              (rs.getString(2) != null)?rs.getString(2).trim():"");
      }
      centerModel.setColumnHash(info);
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException e) {
      showErrorDialog(_SQLEXCEPTION, e.getMessage());
    }
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    upload.stop();
  }

  void cancelJob_actionPerformed(ActionEvent e) {
    upload2.stop();
  }

  void cancelJob3Button_actionPerformed(ActionEvent e) {
    upload3.stop();
  }

  /**
   * Teacher change: pending grades must be committed first. If the commit is refused, the combo
   * goes back to teacherCB_Index and the change is dropped.
   */
  void teacherCB_actionPerformed(ActionEvent e) {
    setCursor(wCURSOR);
    // Non-short-circuit &, so notCommitted is read even when the name test fails; the result is
    // the same either way.
    if ( (context.getTeacherName() != null &&
          !context.getTeacherName().equals("SELECTION REQUIRED"))
        & notCommitted) {
      if (!commitGrades("teacherCB_actionPerformed()")) {
        teacherCB.setSelectedIndex(teacherCB_Index);
        return;
      }
      else {
        // check for duplicate assignment order values
        checkAssignmentOrder();
        notCommitted = false;
      }
    }
    context.setTeacherName((String)teacherCB.getSelectedItem());
    // Index 0 is the placeholder (and -1 an empty combo): section and term combos are cleared and
    // step 1 is flagged again.
    if (teacherCB.getSelectedIndex() < 1) {
      sectionCB.removeAllItems();
      termCB.removeAllItems();
      sectionCB.addItem("SELECTION REQUIRED[]");
      if (!beepblink1)
        blinker(1);
      updateStatusBar(STEP_1, PamsColor.RED);
      setCursor(dCURSOR);
      return;
    }
    else if (beepblink1)
      beepblink1 = false;

    getSections();
    setCursor(dCURSOR);
  }
}
