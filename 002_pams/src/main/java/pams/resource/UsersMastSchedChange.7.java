package pams.resource;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.EventListener;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;

/*
 * This part covers clearing the input fields, opening help, running queries against
 * the database, and filling the fields from the current result row.
 */
public class UsersMastSchedChange
    extends JFrame implements FocusListener, TableModelListener, TableColumnModelListener,
    EventListener, ListSelectionListener {

  /**
   * The result set that fillSched reads recnum from. Only resourceMain sets it.
   */
  private ResultSet resourceSet = null;
  /**
   * Holds the most recent query result from either form of Query. fillSched copies the form's
   * fields from it.
   */
  private ResultSet CentralQuery = null;

  private ResultSet resEmpsubRS = null;
  private ResultSet resCoursesRdbRS = null;
  private JTextField TeacherT = new JTextField();
  private JTextField CourseT = new JTextField();
  private JTextField RoomT = new JTextField();
  private JTextField GradeT = new JTextField();
  private JTextField SectionT = new JTextField();
  private JTextField MaxT = new JTextField();
  private JTextField LocksT = new JTextField();
  private JTextField Period1T = new JTextField();
  private JTextField Period2T = new JTextField();
  private JTextField Period3T = new JTextField();
  private JTextField Period4T = new JTextField();
  private JTextField StaffT = new JTextField();
  private JTextField DistLearnT = new JTextField();
  private JTextField LevelT = new JTextField();
  private JTextField MonT = new JTextField();
  private JTextField MonStartHourT = new JTextField();
  private JTextField MonStartMinT = new JTextField();
  private JTextField MonEndHourT = new JTextField();
  private JTextField MonEndMinT = new JTextField();
  private JTextField TuesT = new JTextField();
  private JTextField TuesStartHourT = new JTextField();
  private JTextField TuesStartMinT = new JTextField();
  private JTextField TuesEndHourT = new JTextField();
  private JTextField TuesEndMinT = new JTextField();
  private JTextField WedT = new JTextField();
  private JTextField WedStartHourT = new JTextField();
  private JTextField WedStartMinT = new JTextField();
  private JTextField WedEndHourT = new JTextField();
  private JTextField WedEndMinT = new JTextField();
  private JTextField ThursT = new JTextField();
  private JTextField ThursStartHourT = new JTextField();
  private JTextField ThursStartMinT = new JTextField();
  private JTextField ThursEndHourT = new JTextField();
  private JTextField ThursEndMinT = new JTextField();
  private JTextField FriT = new JTextField();
  private JTextField FriStartHourT = new JTextField();
  private JTextField FriStartMinT = new JTextField();
  private JTextField FriEndHourT = new JTextField();
  private JTextField FriEndMinT = new JTextField();
  private JTextField SatT = new JTextField();
  private JTextField SatStartHourT = new JTextField();
  private JTextField SatStartMinT = new JTextField();
  private JTextField SatEndHourT = new JTextField();
  private JTextField SatEndMinT = new JTextField();
  private JTextField recNumT = new JTextField();
  private JTextField PeriodT = new JTextField();
    private PAMSComboBox CourseNumClassPdsC;
    private PAMSComboBox GradeC;
    private JComboBox TeacherC;
    private JComboBox CourseC;

  /**
   * Clears every combo selection and text field on the form. recNumT is left as is, so the last
   * record number stays after clearing.
   */
  private void ClearScreen() {
    TeacherC.setSelectedIndex( -1);
    GradeC.setSelectedIndex( -1);
    CourseNumClassPdsC.setSelectedIndex( -1);
    CourseC.setSelectedIndex( -1);
    TeacherT.setText("");
    PeriodT.setText("");
    GradeT.setText("");
    CourseT.setText("");
    RoomT.setText("");
    SectionT.setText("");
    MaxT.setText("");
    LocksT.setText("");
    StaffT.setText("");
    DistLearnT.setText("");
    LevelT.setText("");
    MonT.setText("");
    MonStartHourT.setText("");
    MonStartMinT.setText("");
    MonEndHourT.setText("");
    MonEndMinT.setText("");
    TuesT.setText("");
    TuesStartHourT.setText("");
    TuesStartMinT.setText("");
    TuesEndHourT.setText("");
    TuesEndMinT.setText("");
    WedT.setText("");
    WedStartHourT.setText("");
    WedStartMinT.setText("");
    WedEndHourT.setText("");
    WedEndMinT.setText("");
    ThursT.setText("");
    ThursStartHourT.setText("");
    ThursStartMinT.setText("");
    ThursEndHourT.setText("");
    ThursEndMinT.setText("");
    FriT.setText("");
    FriStartHourT.setText("");
    FriStartMinT.setText("");
    FriEndHourT.setText("");
    FriEndMinT.setText("");
    SatT.setText("");
    SatStartHourT.setText("");
    SatStartMinT.setText("");
    SatEndHourT.setText("");
    SatEndMinT.setText("");
    Period1T.setText("");
    Period2T.setText("");
    Period3T.setText("");
    Period4T.setText("");
  }

  /**
   * Shows the wait cursor while the help screen for this form is built, then switches back to the
   * default cursor.
   */
  private void doHelpDialog() {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    new ApplicationHelpScreen("helpreusersmastschedchange");
    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Runs one SQL statement built from the caller's string, which is passed through unchanged. Each
   * exception in an SQLException chain is printed on its own line.
   */
  void Update(String UpdateS) {
    Statement stmt = null;
    try {
      // If no statement can be created, stmt stays null, the error is printed, and executeUpdate
      // below throws a NullPointerException that is not caught.
      stmt = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;
      while (ex != null) {
        String message = ("SQL Exception (Update 7144): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    } try {
      stmt.executeUpdate(UpdateS);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;
      while (ex != null) {
        String message = ("SQL Exception: (Update 4527) " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
  }

  /**
   * Runs a query and stores the result in CentralQuery, which fillSched reads from. A failed query
   * leaves CentralQuery holding the previous result, not null.
   */
  void Query (String Query){

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      // When createStatement failed above, statement is null here, so this throws a
      // NullPointerException that is not caught.
      CentralQuery = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Single-parameter form of Query. The SQL must contain exactly one '?' placeholder, which is
   * bound as a string.
   */
  private void Query(String Query, String value) {
    try {
      PreparedStatement statement = PAMSFrame.getConnection().prepareStatement(Query);
      statement.setString(1, value);
      CentralQuery = statement.executeQuery();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
  }

  /**
   * Puts its result in resEmpsubRS. ResourceQuery writes the same field, so whichever runs last
   * replaces the other's result.
   */
  void EmpQuery(String Query){

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      resEmpsubRS = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Keeps the result in resCoursesRdbRS, which no other query here writes.
   */
  void CourseQuery(String Query){

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      resCoursesRdbRS = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Despite its name, this stores into resEmpsubRS, not resourceSet. fillSched reads resourceSet,
   * which only resourceMain sets.
   */
  void ResourceQuery(String Query) {

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      resEmpsubRS = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Sets resourceSet, the result whose current row fillSched takes recnum from. Call it, and move
   * it to a row, before calling fillSched.
   */
  void resourceMain(String Query) {

    Statement statement = null;

    try {
      statement = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Query Time (QT7 2192): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }
    try {
      resourceSet = statement.executeQuery(Query);
    }
    catch (SQLException SQLexp) {
      SQLException ex = SQLexp;

      while (ex != null) {
        String message = ("SQL Exception Actual Query Time(line 2277): " + ex.getMessage());
        ex = ex.getNextException();
        System.out.println(message);
      }
    }

  }

  /**
   * Loads the record named by the current row of resourceSet into the form. It reads recnum from
   * resourceSet, re-reads that row from the resource table by recnum, then copies each column into
   * its field. Each column is read in its own try block, so one failing getString leaves that
   * field as it was and the rest still get filled.
   */
  private void fillSched() {
    try {
      // resourceSet must already be positioned on a row, as it is read here without a next() or
      // last() call. If it is null, this throws a NullPointerException, which the SQLException
      // catch below does not cover.
      String recnum = resourceSet.getString("recnum");
      // When recnum is null, recNumT keeps whatever text it held before, so the lookup below runs
      // with that older value.
      if (recnum != null) {
        recNumT.setText(recnum.trim());
      }
      String SelectS =
          "SELECT * FROM resource WHERE recnum = ?";
      // The recnum value is bound as a parameter, not joined into the SQL text, so quotes or other
      // characters in it cannot change the statement.
      Query(SelectS, recNumT.getText());
      System.out.println(SelectS);
    }
    catch (SQLException sqle) {}

    try {
      // Every field is read from the last row of CentralQuery. If recnum matches several rows,
      // only the final one reaches the form. If it matches none, last() returns false, later
      // getString calls throw, and every field is left unchanged.
      CentralQuery.last();
    }
    catch (SQLException sqle) {}

    try {

      // The combo is cleared before the lookup. If the stored teacher is not among its items, it
      // stays blank and only TeacherT shows the value.
      TeacherC.setSelectedIndex( -1);
      String tempS = CentralQuery.getString("reteacher");
      if (tempS != null) {
        TeacherT.setText(tempS.trim());
        TeacherC.setSelectedItem(tempS.trim());
      }
      else {
        TeacherT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      // This moves the cursor to the same last row again, so it changes nothing about which row is
      // read below.
      CentralQuery.last();
    }
    catch (SQLException sqle) {}

    try {
      CourseNumClassPdsC.setSelectedIndex( -1);
      String tempS = CentralQuery.getString("reperiod");
      if (tempS != null) {
        // The raw reperiod value is selected untrimmed, unlike most columns, so padded database
        // values only match an item that has the same padding.
        CourseNumClassPdsC.setSelectedItem(tempS);
        CourseNumClassPdsC.setSelectedItem(tempS);

        PeriodT.setText(tempS);
      }
      else {
        PeriodT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      GradeC.setSelectedIndex( -1);
      // GradeC is given the raw value, even when it is null, before the null check. Only GradeT
      // gets the trimmed text.
      String tempS = CentralQuery.getString("regrade");
      GradeC.setSelectedItem(tempS);

      if (tempS != null) {
        GradeT.setText(tempS.trim());
      }
      else {
        GradeT.setText( "");
      }
    }
    catch (SQLException sqle) {}

    try {
      CourseC.setSelectedIndex( -1);
      String tempS = CentralQuery.getString("recourse");
      if (tempS != null) {
        // The course combo gets the trimmed value, while CourseT gets the same trimmed text. A
        // null value leaves the combo on no selection after the reset above.
        CourseC.setSelectedItem(tempS.trim());

        CourseT.setText(tempS.trim());
      }
      else {
        CourseT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("reroom");
      if (tempS != null) {
        RoomT.setText(tempS.trim());
      }
      else {
        RoomT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resection");
      if (tempS != null) {
        SectionT.setText(tempS.trim());
      }
      else {
        SectionT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("remax");
      if (tempS != null) {
        MaxT.setText(tempS.trim());
      }
      else {
        MaxT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("relocks");
      if (tempS != null) {
        LocksT.setText(tempS.trim());
      }
      else {
        LocksT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("restaffnum");
      if (tempS != null) {
        StaffT.setText(tempS.trim());
      }
      else {
        StaffT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("redistlearn");
      if (tempS != null) {
        DistLearnT.setText(tempS.trim());
      }
      else {
        DistLearnT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("relevel");
      if (tempS != null) {
        LevelT.setText(tempS.trim());
      }
      else {
        LevelT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("remon");
      if (tempS != null) {
        MonT.setText(tempS.trim());
      }
      else {
        MonT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("remonstarthour");
      if (tempS != null) {
        MonStartHourT.setText(tempS.trim());
      }
      else {
        MonStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("remonstartmin");
      if (tempS != null) {
        MonStartMinT.setText(tempS.trim());
      }
      else {
        MonStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("remonendhour");
      if (tempS != null) {
        MonEndHourT.setText(tempS.trim());
      }
      else {
        MonEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("remonendmin");
      if (tempS != null) {
        MonEndMinT.setText(tempS.trim());
      }
      else {
        MonEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("retues");
      if (tempS != null) {
        TuesT.setText(tempS.trim());
      }
      else {
        TuesT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("retuesstarthour");
      if (tempS != null) {
        TuesStartHourT.setText(tempS.trim());
      }
      else {
        TuesStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("retuesstartmin");
      if (tempS != null) {
        TuesStartMinT.setText(tempS.trim());
      }
      else {
        TuesStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("retuesendhour");
      if (tempS != null) {
        TuesEndHourT.setText(tempS.trim());
      }
      else {
        TuesEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("retuesendmin");
      if (tempS != null) {
        TuesEndMinT.setText(tempS.trim());
      }
      else {
        TuesEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("rewed");
      if (tempS != null) {
        WedT.setText(tempS.trim());
      }
      else {
        WedT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("rewedstarthour");
      if (tempS != null) {
        WedStartHourT.setText(tempS.trim());
      }
      else {
        WedStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rewedstartmin");
      if (tempS != null) {
        WedStartMinT.setText(tempS.trim());
      }
      else {
        WedStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rewedendhour");
      if (tempS != null) {
        WedEndHourT.setText(tempS.trim());
      }
      else {
        WedEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rewedendmin");
      if (tempS != null) {
        WedEndMinT.setText(tempS.trim());
      }
      else {
        WedEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("rethu");
      if (tempS != null) {
        ThursT.setText(tempS.trim());
      }
      else {
        ThursT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("rethustarthour");
      if (tempS != null) {
        ThursStartHourT.setText(tempS.trim());
      }
      else {
        ThursStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rethustartmin");
      if (tempS != null) {
        ThursStartMinT.setText(tempS.trim());
      }
      else {
        ThursStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rethuendhour");
      if (tempS != null) {
        ThursEndHourT.setText(tempS.trim());
      }
      else {
        ThursEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("rethuendmin");
      if (tempS != null) {
        ThursEndMinT.setText(tempS.trim());
      }
      else {
        ThursEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("refri");
      if (tempS != null) {
        FriT.setText(tempS.trim());
      }
      else {
        FriT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("refristarthour");
      if (tempS != null) {
        FriStartHourT.setText(tempS.trim());
      }
      else {
        FriStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("refristartmin");
      if (tempS != null) {
        FriStartMinT.setText(tempS.trim());
      }
      else {
        FriStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("refriendhour");
      if (tempS != null) {
        FriEndHourT.setText(tempS.trim());
      }
      else {
        FriEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("refriendmin");
      if (tempS != null) {
        FriEndMinT.setText(tempS.trim());
      }
      else {
        FriEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("resat");
      if (tempS != null) {
        SatT.setText(tempS.trim());
      }
      else {
        SatT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resatstarthour");
      if (tempS != null) {
        SatStartHourT.setText(tempS.trim());
      }
      else {
        SatStartHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resatstartmin");
      if (tempS != null) {
        SatStartMinT.setText(tempS.trim());
      }
      else {
        SatStartMinT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resatendhour");
      if (tempS != null) {
        SatEndHourT.setText(tempS.trim());
      }
      else {
        SatEndHourT.setText("");
      }
    }
    catch (SQLException sqle) {}

    try {
      String tempS = CentralQuery.getString("resatendmin");
      if (tempS != null) {
        SatEndMinT.setText(tempS.trim());
      }
      else {
        SatEndMinT.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("regp1");
      if (tempS != null) {
        Period1T.setText(tempS.trim());
      }
      else {
        Period1T.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("regp2");
      if (tempS != null) {
        Period2T.setText(tempS.trim());
      }
      else {
        Period2T.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("regp3");
      if (tempS != null) {
        Period3T.setText(tempS.trim());
      }
      else {
        Period3T.setText("");
      }
    }
    catch (SQLException sqle) {}
    try {
      String tempS = CentralQuery.getString("regp4");
      if (tempS != null) {
        Period4T.setText(tempS.trim());
      }
      else {
        Period4T.setText("");
      }
    }
    catch (SQLException sqle) {}

  }

}
