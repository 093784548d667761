/*
 * Shows one student's test score history from TEST_SCORES in a non-modal dialog and lets a user
 * whose permit is "RW" delete rows, pick a new date, insert or update rows by clicking table
 * cells. The constructor loads rows through getStudentData, turns them into a seven-column array
 * and builds the table, its headers and its column widths. mouseClicked picks an action by the
 * clicked column: 0 deletes, 2 opens the date picker and 5 saves. Each database write reloads
 * every row through getStudentData and passes the new array to the model. The pstmt and rs fields
 * are shared by every query, and each use closes them and sets them back to null in a finally
 * block.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscNumUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.misc.AttributiveCellRenderer;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintJTable;
import pams.ui.UIButton;

class EditScreen extends JDialog implements ActionListener, MouseListener {

  /**
   * Shared by getStudentData and every branch of mouseClicked, so each use must close it and reset
   * it to null before the next use assigns it.
   */
  private PreparedStatement pstmt = null;
  private ResultSet rs = null;
  private String printButtonName = "Print";
  private String doneButtonName = "Done";

  private static final String EMPTY = "";

  private static final Color YELLOW = new Color(250, 251, 206);
  private static final Color LTGREEN = new Color(139, 229, 184);
  private static final Color GREEN = new Color(102, 153, 153);
  private static final Color BLUE = new Color(80, 175, 255);
  private static final Color BLACK = new Color(0, 0, 0);
  private static final Color WHITE = new Color(255, 255, 255);
  private static final Color GRAY = new Color(204, 204, 204);
  private static final Color RED = new Color(255, 0, 0);

  /**
   * Indexed by data column number (0 to 6) in setColumnWidth, so the delete column is red and the
   * save column is light green.
   */
  private Color[] BACKGROUND = {RED, GRAY, WHITE, BLUE, YELLOW, LTGREEN, GRAY};

  protected JTable table;

  private grStudent student;
  private grContext context;
  private grSSDEditingModel model;
  private grMultiLineHeaderRenderer mlhr;
  private Vector rows = new Vector();

  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Current table snapshot, one row per record and seven columns; it is replaced after every
   * reload from the database.
   */
  private Object[][] obj;

  public EditScreen(grSSDTesting test, grContext context, grStudent student) {

    // The false flag makes the dialog non-modal, and the testing window is its owner.
    super(test, "SSD Testing Editor - " + student.getLegalName(), false);

    this.student = student;
    this.context = context;

    Container pane = getContentPane();
    pane.setLayout(new BorderLayout());

    Vector vec = getStudentData();
    // Row 0 is always the blank entry row added by getStudentData, so the array has one more row
    // than there are stored records.
    obj = objArray.fixVector(vec, vec.size(), 7);

    model = new grSSDEditingModel(obj);
    table = new JTable(model);
    // Commits an in-progress cell edit when the table loses focus, so a typed value reaches the
    // model instead of staying in the editor.
    table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

    TableColumnModel tcm = table.getColumnModel();
    TableColumn tc = null;

    mlhr = new grMultiLineHeaderRenderer();

    int i = 0, count = tcm.getColumnCount();

    for (i = 0; i < count; i++) {

      tc = tcm.getColumn(i);
      tc.setHeaderRenderer(mlhr);

      // Column 1 holds the test name and is the only column that gets its own renderer and editor
      // here.
      if (i == 1) {

        tc.setCellRenderer(new TestRenderer());
        tc.setCellEditor(new TestEditor());

      }// end of if
    }// end of for loop

    grJTableHeaderToolTips jthtt = new grJTableHeaderToolTips(table.getColumnModel());
    // One tooltip per header, in the same order as the data columns shown, with the first letter
    // enlarged.
    jthtt.setToolTips(new String[] {"<html><em><b><FONT SIZE='+2'>D</FONT></b>elete Selected Row</em></html>",
      "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Name</em></html>", "<html><em><b><FONT SIZE='+2'>T</FONT></b>est Date</em></html>",
      "<html><em><b><FONT SIZE='+2'>R</FONT></b>eading Score</em></html>", "<html><em><b><FONT SIZE='+2'>M</FONT></b>ath Score</em></html>",
      "<html><em><b><FONT SIZE='+2'>S</FONT></b>ave Selected Row</em></html>"});
    table.setTableHeader(jthtt);

    table.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
    table.addMouseListener(this);

    // Must run after the model and mlhr exist, because it reads the model's column count and
    // reuses the header renderer.
    setColumnWidth();

    JScrollPane jsp = new JScrollPane(table);
    jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

    pane.add(jsp, BorderLayout.CENTER);

    JPanel buttonPanel = new JPanel();
    buttonPanel.setBackground(YELLOW);

    UIButton printButton = new UIButton(printButtonName);
    printButton.addActionListener(this);
    buttonPanel.add(printButton);

    UIButton doneButton = new UIButton(doneButtonName);
    doneButton.addActionListener(this);
    buttonPanel.add(doneButton);

    pane.add(buttonPanel, BorderLayout.SOUTH);
    // The window's close box does nothing, so the Done button, which disposes the dialog, is the
    // way to close it.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    setSize(365, 300);
    setResizable(false);
    setVisible(true);

  }// end of EditScreen() constructor

  /**
   * Fixes each visible column to one width by setting the same min, max and preferred values, so
   * users cannot resize it. model.getNumber maps view column j to a data column from 0 to 6, and
   * that index selects the width, background and renderer. For example, data column 1 (test name)
   * gets 80 pixels and a gray centred renderer. It must be called again after
   * fireTableStructureChanged, because a structure change makes JTable rebuild its columns and
   * drop these settings.
   */
  private void setColumnWidth() {

    int[] minArray = {20, 80, 80, 70, 70, 20, 70};
    int[] maxArray = {20, 80, 80, 70, 70, 20, 70};
    int[] prefArray = {20, 80, 80, 70, 70, 20, 70};

    int times = 6;

    DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[7];

    for (int x = 0; x < 7; x++) {

      defaultRenderer[x] = new DefaultTableCellRenderer();
      defaultRenderer[x].setBackground(BACKGROUND[x]);
      defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);

    }// end of for x
 
    // The real loop bound is the model's column count, which replaces the starting value of 6.
    times = model.getColumnCount();

    for (int j = 0; j < times; j++) {

      int col = model.getNumber(j);
      TableColumn column = table.getColumnModel().getColumn(j);
      table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      column.setMinWidth(minArray[col]);
      column.setMaxWidth(maxArray[col]);
      column.setPreferredWidth(prefArray[col]);
      column.setHeaderRenderer(mlhr);
      column.setCellRenderer(defaultRenderer[col]);

    }// end of for
  }// end of setColumnWidth() method

  /**
   * Builds a list of row vectors with seven cells each. The first row is all empty and serves as
   * the entry row for a new score. Then one row per stored record follows: blank delete cell, test
   * name, date, reading score, math score, blank save cell and RECNUM. If a SQLException occurs,
   * the stack trace is printed and the rows gathered so far are returned, which always includes
   * the blank row.
   */
  public Vector getStudentData() {

    Vector rows = new Vector();
    Vector data = new Vector();

    for (int i = 0; i < 7; i++)data.add(EMPTY);

    rows.add(data);

    try {

      // The lower and upper bounds are the same value, so this matches one district compared as a
      // number, e.g. a stored '000042' matches district 42. Only the student ID is a bound
      // parameter, and rows come newest test date first.
      pstmt = context.getDataLink().prepareStatement("SELECT * FROM TEST_SCORES " +
        "WHERE TSRECTYPE = '1' and TSSIDNO = ? AND to_number(tsdistrict,'000000') >= " +
        student.getDistrict() + " " + "AND to_number(tsdistrict,'000000') <= " + student.getDistrict() + " " +
        "ORDER BY TSTESTDATE DESC", false);

      pstmt.setString(1, student.getSidno());

      rs = pstmt.executeQuery();

      while (rs.next()) {

        data = new Vector();

        data.add(EMPTY);
        data.add(rs.getString("TSTESTNAME"));
        data.add(formatDate(rs.getString("TSTESTDATE")));
        data.add(rs.getString("TSSCORE1"));
        data.add(rs.getString("TSSCORE2"));
        data.add(EMPTY);
        // RECNUM goes in column 6, where mouseClicked reads it to find the record to delete or
        // update.
        data.add(rs.getString("RECNUM"));

        rows.add(data);

      }// end of while
    }catch(SQLException e){
      e.printStackTrace();
    } finally {

      if (rs != null) {

        try {
          rs.close();
          rs = null;
        } catch (Exception ignore) {
        }
      }

      if (pstmt != null) {

        try {
          pstmt.close();
          pstmt = null;
        } catch (Exception ignore) {
        }
      }
    }
    return rows;

  }// end of getStudentData() method

  /**
   * Turns a value that starts with yyyy-MM-dd into MM/dd/yyyy. For example, "2004-09-15 00:00:00"
   * gives y="2004" and z="09-15", so "09-15/2004" becomes "09/15/2004". A trimmed value shorter
   * than 10 characters is returned unchanged, and a null value throws NullPointerException at
   * trim.
   */
  private String formatDate(String value) {

    value = value.trim();

    if (value.length() >= 10) {

      String y = value.substring(0, 4);
      String z = value.substring(5, 10);

      value = z + "/" + y;
      value = value.replace('-', '/');

    }// end of if

    return value;

  }// end of formatDate(String value) method

  public static void showPermissionDialog() {

    javax.swing.JOptionPane.showMessageDialog(null,
      "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
      "PERMISSIONS BLOCK",
      javax.swing.JOptionPane.INFORMATION_MESSAGE);

  }// end of showPermissionDialog() method

  /**
   * invoked when a button is clicked.
   */
  public void actionPerformed(ActionEvent e) {

    String event = e.getActionCommand();
    // If printbutton was clicked...
    if (event.equals(printButtonName)) {

      DisplayMessage dspMsg = new DisplayMessage("Loading...",
        "Please Wait, Loading Print Reporting Components...", GREEN, YELLOW);

      // Every row index is listed, so the blank entry row is printed along with the stored
      // records.
      int totalRows = table.getRowCount();
      int[] rowPrint = new int[totalRows];

      for(int currentRow = 0; currentRow < totalRows; currentRow++) {

        rowPrint[currentRow] = currentRow;

      }// end of for loop

      String PROGRAM = "SSD Testing";
      String SOURCE = "grSSDTesting";

      String subHeader = "Historical Test Scores For " + student.getLegalName();
      String left1 = "District: " + context.getDistrict() + "  School: " + context.getSchool() + "  Year: " + context.getYear();
      String left2 = "DOB: " + student.getBirthdate() + "  Age: " + student.getAge() + "  Grade: " + student.getGrade();
      String left3 = "Gender: " + student.getGender() + "  Ethnic: " + student.getEthnic();

      String right1 = "Student ID: #" + student.getSidno();
      String right2 = "Entry Code: " + student.getEntryCode() + "  Date: " + student.getEntryDate();
      String right3 = "Leave Code: " + student.getLeaveCode() + "  Date: " + student.getLeaveDate();

      // Printing mode is switched on before the structure change, and widths are reapplied after
      // it. It is switched off only after miscPrintJTable returns, followed by the same refresh so
      // the screen layout comes back.
      model.setPrinting(true);
      ((AbstractTableModel) table.getModel()).fireTableStructureChanged();
      setColumnWidth();

      new miscPrintJTable(table, rowPrint, true, PROGRAM, SOURCE, PROGRAM, subHeader,
        left1, left2, left3, right1, right2, right3, false, false);

      model.setPrinting(false);
      ((AbstractTableModel) table.getModel()).fireTableStructureChanged();
      setColumnWidth();

      if(dspMsg != null){

        dspMsg.dispose();

      }// end of if

    } else if (event.equals(doneButtonName)) {

      setVisible(false);
      dispose();

    }// end of if

  }// end of actionPerformed(ActionEvent e) method

  /**
   * Acts on the table's selected cell, not on the event's point. A user whose permit is not "RW"
   * gets the permission dialog for any click, even on a column with no action. Clicks on columns
   * other than 0, 2 and 5 do nothing further.
   */
  public void mouseClicked(MouseEvent e) {

    int col = table.getSelectedColumn();
    int row = table.getSelectedRow();

    // Column 6 holds RECNUM from getStudentData; for the blank entry row it is the empty string.
    String record = table.getValueAt(row, 6).toString();

    if (!context.getPermit().equals("RW")) {

      showPermissionDialog();
      return;

    }// end of if

    /*
     * If the delete column was clicked, delete the record, then update the
     * array so that the screen table is also updated with the deletion.
     */
    if (col == 0) {

      try {

        // Deletes by RECNUM with no confirmation prompt, and any failure is only printed.
        pstmt = context.getDataLink().prepareStatement("DELETE FROM TEST_SCORES " +
          "WHERE RECNUM = ?", false);
        pstmt.setInt(1, miscNumUtils.parseInt(record));
        pstmt.executeUpdate();

      }catch(SQLException ex){
        ex.printStackTrace();
      } finally {

        if (pstmt != null) {
          try {
            pstmt.close();
            pstmt = null;
          } catch (Exception ignore) {
          }
        }
      }// end of finally block

      // The table is rebuilt from the database instead of being edited in place, so it shows what
      // was actually stored.
      Vector vec = getStudentData();
      obj = objArray.fixVector(vec, vec.size(), 7);
      model.removeRow(obj);

      /*
       * If the date column was clicked, first, call the date editor/picker, then
       * call to reformat the date for the SQL Statement.  Then unformat the date
       * for display in the JTable.
       */

       }else if(col == 2){

      // Only the cell text changes here; the new date reaches the database only when the save
      // column is clicked.
      JTextField tf = new JTextField();
      tf.setText(table.getValueAt(table.getSelectedRow(), 2).toString());
      showDate(tf);
      table.setValueAt(tf.getText(), table.getSelectedRow(), 2);

      /*
       * If the save column was clicked, save the new record to the
       * TEST_SCORES table then update the array so that the screen table
       * is also updated.
       */
    } else if (col == 5) {

      // Parsed as MM/dd/yyyy, the format formatDate produces, and a null result stops the save
      // before any SQL runs.
      Date testDate = StringUtil.parseSqlDate(
        table.getValueAt(row, 2).toString(),"MM/dd/yyyy");

      if (testDate == null) {

        JOptionPane.showMessageDialog(this, "You must enter a test date before save.",
          "Test Date", JOptionPane.ERROR_MESSAGE);
        return;

      }// end of if

      // If the record has no record id, then insert it.
      if (row == 0) {

        // Row 0 is the blank entry row, so it is inserted, while every other row came from the
        // database and is updated by its RECNUM.
        try {

          // Binds 19 placeholders: a copy of the student's details from the context, then the
          // entered test fields. Both record date and change date come from the database's
          // CURRENT_DATE.
          pstmt = context.getDataLink().prepareStatement("INSERT INTO TEST_SCORES" +
            " (TSRECTYPE,TSDISTRICT,TSSCHOOL,TSYEAR,TSSIDNO," +
            "TSLNAME," +
            "TSMIDNAME,TSFNAME,TSSUFFIX,TSGRADE,TSGENDER," +
            "TSETHNIC,TSBIRTHDATE,TSTESTNAME,TSTESTDATE,TSSCORE1,TSSCORE2,TSWHO,TSRECDATE," +
            "TSCHANGEWHO,TSCHANGEDATE) VALUES (?,?,?,?,?, ?,?,?,?,?, ?,?,?,?,?, ?,?,?,(SELECT CURRENT_DATE)," +
            "?,(SELECT CURRENT_DATE))", false);

          pstmt.setString(1, "1");
          pstmt.setString(2, context.getDistrict());
          pstmt.setString(3, context.getSchool());
          pstmt.setString(4, context.getYear());
          pstmt.setString(5, student.getSidno());
          pstmt.setString(6, student.getLastName());
          pstmt.setString(7, student.getMiddleName());
          pstmt.setString(8, student.getFirstName());
          pstmt.setString(9, student.getSuffixName());
          pstmt.setString(10, student.getGrade());
          pstmt.setString(11, student.getGender());
          pstmt.setString(12, student.getEthnic());
          pstmt.setDate(13, StringUtil.parseSqlDate(student.getBirthdate(),"MM/dd/yyyy"));
          pstmt.setString(14, table.getValueAt(row, 1).toString());
          pstmt.setDate(15, testDate);
          // Scores are read as cell text and converted by miscNumUtils.parseFloat.
          pstmt.setFloat(16, miscNumUtils.parseFloat(table.getValueAt(row, 3).toString()));
          pstmt.setFloat(17, miscNumUtils.parseFloat(table.getValueAt(row, 4).toString()));
          // The same user tag is stored as both the creator and the last changer.
          pstmt.setString(18, getUser());
          pstmt.setString(19, getUser());
          pstmt.executeUpdate();

        }catch(SQLException ex){
          ex.printStackTrace();
          JOptionPane.showMessageDialog(this, "The test score could not be saved.",
            "Save", JOptionPane.ERROR_MESSAGE);
        } finally {

          if (pstmt != null) {
            try {
              pstmt.close();
              pstmt = null;
            } catch (Exception ignore) {
            }
          }// end of if

        } // end of finally block

        // This reload runs whether or not the insert succeeded.
        Vector vec = getStudentData();
        obj = objArray.fixVector(vec, vec.size(), 7);
        model.addRow(obj);

        // Else if the row has a rec id, then update it...
      } else {

        try {

          // Changes only the test fields and the change audit fields; the student details stored
          // at insert time stay as they were.
          pstmt = context.getDataLink().prepareStatement("UPDATE TEST_SCORES SET " +
            "TSTESTNAME = ?, TSTESTDATE = ?, TSSCORE1 = ?, " +
            "TSSCORE2 = ?, TSCHANGEWHO = ?, TSCHANGEDATE = " +
            "(SELECT CURRENT_DATE) WHERE RECNUM = ?", false);

          pstmt.setString(1, table.getValueAt(row, 1).toString());
          pstmt.setDate(2, testDate);
          pstmt.setFloat(3, miscNumUtils.parseFloat(table.getValueAt(row, 3).toString()));
          pstmt.setFloat(4, miscNumUtils.parseFloat(table.getValueAt(row, 4).toString()));
          pstmt.setString(5, getUser());
          pstmt.setInt(6, miscNumUtils.parseInt(record));

          pstmt.executeUpdate();
          
        }catch(SQLException ex){
          ex.printStackTrace();
          JOptionPane.showMessageDialog(this, "The test score changes could not be saved.",
            "Save", JOptionPane.ERROR_MESSAGE);
        } finally {

          if (pstmt != null) {
            try {
              pstmt.close();
              pstmt = null;
            } catch (Exception ignore) {
            }
          }// end of if

        }// end of finally block

        Vector vec = getStudentData();
        obj = objArray.fixVector(vec, vec.size(), 7);
        model.addRow(obj);

      }// end of if...else block
    }// end of if...else block...else block
  }// end of mouseClicked(MouseEvent e) method

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  /**
   * get user's name.
   * @return String login name
   */
  public String getUser() {

    // Joins the operating system user and the application login, e.g. OS user "user1" with login
    // "t01" gives "(SSD)user1-t01".
    return "(SSD)" + System. getProperty("user.name") + "-" + context.getLogin();

  }// end of getUser() method
  
  /**
   * Seeds the GetADate picker with the field's trimmed text and takes the user's choice, treating
   * null as empty. That choice is then passed through FormatDate and MiscFunctions.makeDate, and
   * the result is written back to the field. If either step throws, an error dialog is shown and
   * processing continues with an empty string.
   */
  public void showDate(JTextField datetxt) {

    String curDateStr = datetxt.getText();
    if (curDateStr != null) {

      curDateStr = curDateStr.trim();

    }// end of if

    String newDateStr = EMPTY;
    try {

      GetADate newDate = new GetADate(curDateStr);
      newDateStr = newDate.UsersInputDate;

    } catch (Exception e) {

      JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);

    }// end of try block

    if (newDateStr == null) {

      newDateStr = EMPTY;

    }// end of if

    String formDateStr = EMPTY;
    try {

      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;

    } catch (Exception e) {

      JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);

    }// end of try-catch block

    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    datetxt.setText(finDateStr);

  }// end of showDate() method

}// end of EditScreen Class
