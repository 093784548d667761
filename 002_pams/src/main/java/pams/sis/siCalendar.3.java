package pams.sis;

import PamsCoreLib.locale.Passport;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetSchoolName;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;

public class siCalendar extends JFrame implements ActionListener, MouseListener, TableModelListener, WindowListener {

  private boolean debug = false;
  private boolean keyPressed= false;
  private HashMap gradesHMP;
  private Vector checkBox = new Vector();
  private JTextField[] textField = new JTextField[8];
  private PAMSComboBox[] comboBox = new PAMSComboBox[3];
  private PAMSComboBox calTypeCBox = new PAMSComboBox();
  private boolean isSummary = false;
  private ResultSet rsSchool;
  private String utilitiesMenuItemName1 = "Add-A-Date";
  private String utilitiesMenuItemName2 = "Copy This Calendar Set";
  private String utilitiesMenuItemName3 = "Delete This Entire Calendar";
  private String utilitiesMenuItemName4 = "Rollover Calendar";
  private String reportsMenuItemName1 = "Print this Calendar Code";
  private String reportsMenuItemName2 = "Print all Calendar Codes";
  private String aboutMenuItemName = "Program Information";
  private TableSorter sorter;
  private String[] gr = null;
  private int selectedRow = -1;
  private siSetupDialog sd = null;
  private boolean clear = false;
  private boolean newRecordScreen = true;
  private DataLink dlink = null;
  private Passport passport = null;
  private java.awt.Color yellowColor = new java.awt.Color(250, 251, 206);
  private java.awt.Cursor dCURSOR = new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR);
  private java.awt.Cursor wCURSOR = new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR);
  private miscDoTerms showTerms;
  private JPanel tablePanel;
  private JPanel northPanel;
  private JScrollPane tableScroll = null;
  private JTable listTable;
  private siListModel tableModel;
  private Master master = null;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private Vector columns = new Vector(1,1);
  private boolean isChanged = false;
  private int changedRow = -1;
  private String schoolName;
  private String schoolYear;
  private String districtNumber = "";
  private String Permit = "RW";


  /**
  * Mouse Listener on the table header that sets the tooltip text of the column under the mouse.
  */
  private void addToolTipListenerInHeader(JTable table)
  {
    MouseAdapter tooltipListener = new MouseAdapter() {
      public void mouseEntered(MouseEvent me) {
        // getColumnIndexAtX returns -1 when no column is under the pointer, and falling back to
        // column 0 avoids an index error. Tooltips are matched on header text, so renaming a
        // column removes its tooltip.
        int viewColumn = listTable.getColumnModel().getColumnIndexAtX(me.getX());
        if (viewColumn < 0) {
          viewColumn = 0;
        }
        String columnName = listTable.getColumnModel().getColumn(viewColumn).getHeaderValue().toString();
        String tipString = "";
        if (columnName.equals("D")) {
          tipString = passport.getString("cal.table.dTT");
        }
        else if (columnName.equals("Event Code")) {
          tipString = passport.getString("cal.table.eventTT");
        }
        else if (columnName.equals("Start Date")) {
          tipString = passport.getString("cal.table.startTT");
        }
        else if (columnName.equals("End Date")) {
          tipString = passport.getString("cal.table.endTT");
        }
        else if (columnName.equals("Minutes")) {
          tipString = passport.getString("cal.table.minutes");
        }
        else if (columnName.equals("Description")) {
          tipString = passport.getString("cal.table.description");
        }
        else if (columnName.equals("recnum")) {
          tipString = passport.getString("cal.table.recnum");
        }
        listTable.getTableHeader().setToolTipText(tipString);
      }
    };
    table.getTableHeader().addMouseListener(tooltipListener);
  }




  private void saveB_actionPerformed(ActionEvent e) {
    if (debug) {
      System.out.println("in saveB_acitonPerformed(), isSummary:" + isSummary + ", Permit:" + Permit);
    }
    // On the summary screen there is no single calendar to save, so the click is ignored.
    if (isSummary) {
      return;
    }
    else {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
        return;
      }
      // Only a return value of 1 counts as success. After a save, the school list and the table
      // are reloaded from the saved code so the screen shows what was stored.
      int i = saveType10();
      if (i == 1) {
        showMessageDialog(passport.getString("cal.save.saved_title"), passport.getString("cal.save.saved"));
        getNewSchoolList(getCalendarCodeFromTXT());
        displayCalendar(getCalendarCodeFromTXT());
      }
      else {
        showErrorDialog(passport.getString("cal.save.notsaved_title"), passport.getString("cal.save.notsaved"));
      }
    }
  }


  /**
   * The clear flag and newRecordScreen are set before the panels are rebuilt, so the rebuild can
   * see that a blank entry screen is wanted.
   */
  private void clearB_actionPerformed(ActionEvent e) {
    buttonPressed();
    clear = true;
    newRecordScreen = true;
    if (tableScroll != null) {
      tableScroll.removeAll();
    }
    if (northPanel != null) {
      northPanel.removeAll();
      setNorthPanel();
    }
    if (tablePanel != null) {
      tablePanel.removeAll();
      setTablePanel();
    }
  }


  private void findB_actionPerformed(ActionEvent e) {
    buttonPressed();
    northPanel.removeAll();
    tablePanel.removeAll();
    tableScroll.removeAll();
    setSummaryPanel();
  }


  private void prevB_actionPerformed(ActionEvent e) {
    String[] dataCheck = new String[38];
    dataCheck[0] = schoolYear;
    dataCheck[1] = districtNumber;
    dataCheck[2] = getSchoolNumberFromCBX();
    if (isSummary) {
      return;
    }
    buttonPressed();
    try {
      // isBeforeFirst covers a cursor that has not been positioned yet. In both that case and on
      // the first row, stepping back wraps around to the last row instead of moving off the data.
      if (rsSchool.isFirst() || rsSchool.isBeforeFirst()) {
        JOptionPane.showMessageDialog(null, passport.getString("cal.rs.first"), "End-of-Records", JOptionPane.INFORMATION_MESSAGE);
        rsSchool.last();
      }
      else {
        rsSchool.previous();
      }
      String calcode = rsSchool.getString("clcode").trim();
      displayCalendar(calcode);
      boolean grade = false;
      String gradesField = "";
      // Grade flags are written from slot 12 up, one "Y" or "N" per checkbox, and are also joined
      // into gradesField in checkbox order. With more than 26 checkboxes the index would pass the
      // end of the 38-slot array.
      for (int b = 0; b < checkBox.size(); b++) {
        if (((JCheckBox)checkBox.get(b)).isSelected()) {
          dataCheck[b + 12] = "Y";
          grade = true;
        }
        else {
          dataCheck[b + 12] = "N";
        }
        gradesField = gradesField + dataCheck[b + 12];
      }
      if (debug) {
        System.out.println("gradesField:" + gradesField);
      }
      // This only logs the result. Navigation goes ahead whether or not the grades pass.
      if (areGradesOK(getSchoolNumberFromCBX(), gradesField, false )) {
        if (debug) {
          System.out.println("grades are OK");
        }
      }
      else {
        System.out.println("grades in Error");
      }
      // A calendar with no grade checked is reported, but it stays on screen.
      if (!grade) {
        showErrorDialog(passport.getString("cal.grades.invalid"), passport.getString("cal.grades.invalid_msg"));
      }
    }
    catch (SQLException e1) {
      for (SQLException ex = e1; ex != null; ex = ex.getNextException ()) {
        showErrorDialog("SQL Exception", ex.getMessage());
      }
    }
  }


  private void nextB_actionPerformed(ActionEvent e) {
    String[] dataCheck = new String[38];
    dataCheck[0] = schoolYear;
    dataCheck[1] = districtNumber;
    dataCheck[2] = getSchoolNumberFromCBX();
    if (isSummary) {
      return;
    }
    buttonPressed();
    try {
      // On the last row, beforeFirst followed by next wraps around to the first row.
      if (rsSchool.isLast()) {
        JOptionPane.showMessageDialog(null, passport.getString("cal.rs.last"), "End-of-Records", JOptionPane.INFORMATION_MESSAGE);
        rsSchool.beforeFirst();
      }
      rsSchool.next();
      String calcode = rsSchool.getString("clcode").trim();
      displayCalendar(calcode);
      boolean grade = false;
      String gradesField = "";
      for (int b = 0; b < checkBox.size(); b++) {
        if (((JCheckBox)checkBox.get(b)).isSelected()) {
          dataCheck[b + 12] = "Y";
          grade = true;
        }
        else {
          dataCheck[b + 12] = "N";
        }
        gradesField = gradesField + dataCheck[b + 12];
      }
      if (debug) {
        System.out.println("gradesField:" + gradesField);
      }
      if (areGradesOK(getSchoolNumberFromCBX(), gradesField, false )) {
        if (debug) {
          System.out.println("grades are OK");
        }
      }
      else {
        System.out.println("grades in Error");
      }
      if (!grade) {
        showErrorDialog(passport.getString("cal.grades.invalid"), passport.getString("cal.grades.grade_min_msg"));
      }
    }
    catch (SQLException e1) {
      for (SQLException ex = e1; ex != null; ex = ex.getNextException ()) {
        showErrorDialog("SQL Exception", ex.getMessage());
      }
    }
  }


  private void quitB_actionPerformed(ActionEvent e) {
    buttonPressed();
    cleanup();
    dispose();
  }


  private void setupB_actionPerformed(ActionEvent e) {
    // Cached grades are dropped before the setup dialog opens, so they are read again afterwards.
    gradesHMP.clear();
    buttonPressed();
    sd.setVisible(true);
  }


  /**
   * Any row that is still being edited is committed before a button acts. Without this, clearing,
   * moving to another calendar or quitting would lose the edit.
   */
  private void buttonPressed() {
    keyPressed = true;
    changedRow = selectedRow;
    if (changedRow > -1 && listTable != null) {
      // Starting an edit on the last column of the selected row makes the table give up the editor
      // it has on another cell, so that cell's value reaches the model before saveRow runs.
      listTable.editCellAt(changedRow, listTable.getColumnCount() - 1);
      isChanged = true;
      saveRow();
    }
  }


  public void windowOpened(WindowEvent e) {
  }


  /**
   * An edit still open when the window closes is saved first, so it is not lost.
   */
  public void windowClosing(WindowEvent e) {
    if (listTable.isEditing()) {
      saveRow();
    }
  }


  public void windowClosed(WindowEvent e) {
  }


  public void windowDeiconified(WindowEvent e) {
  }


  public void windowIconified(WindowEvent e) {
  }


  public void windowActivated(WindowEvent e) {
  }


  public void windowDeactivated(WindowEvent e) {
  }


  void helpB_actionPerformed(ActionEvent e) {
    setCursor(wCURSOR);
    new ApplicationHelpScreen("helpsiCalendar");
    setCursor(dCURSOR);
  }


  void termsB_actionPerformed(ActionEvent e) {
    setCursor(wCURSOR);
    showTerms = new miscDoTerms();
    setCursor(dCURSOR);
  }


  public void actionPerformed(ActionEvent e) {
    String event = e.getActionCommand();
    if (event.equals(utilitiesMenuItemName1)) {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
        return;
      }
      new AddADate();
    }
    else if (event.equals(utilitiesMenuItemName2)) {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
      return;
      }
      // Copying needs a calendar to be loaded. With an empty first field, nothing happens.
      if (!textField[0].getText().trim().equals("")) {
        try {
          // The code is read from the current result set row, not from the text field.
          String calcode = rsSchool.getString("clcode").trim();
          siCalendarDuplicateDialog dupdlg = new siCalendarDuplicateDialog(
            master,
            schoolYear,
            districtNumber,
            listTable,
            yellowColor,
            debug,
            calcode,
            comboBox[1].getSelectedItem().toString().trim(),
            comboBox[2].getSelectedItem().toString().trim(),
            textField[6].getText().trim(),
            textField[7].getText().trim(),
            textField[1].getText().trim(),
            textField[2].getText().trim(),
            textField[3].getText().trim(),
            textField[4].getText().trim(),
            textField[5].getText().trim());
        }
        catch (SQLException ee) {
          showErrorDialog("SQL Exception", ee.getMessage());
        }
      }
    }
    else if (event.equals(utilitiesMenuItemName3)) {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
      return;
      }
      deleteType10();
    }
    else if (event.equals(utilitiesMenuItemName4)) {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
      return;
      }
      rolloverCalendar();
    }
    else if (event.equals(aboutMenuItemName)) {
      showAboutDialog();
    }
    else if (event.equals(reportsMenuItemName1)) {
      // Each checked box adds its label from gr at the same index, so gr must line up with the
      // checkbox order.
      String gradesOffered = "";
      for (int b = 0; b < checkBox.size(); b++) {
        if (((JCheckBox)checkBox.get(b)).isSelected()) {
          gradesOffered += gr[b] + ", ";
        }
      }
      String schNameS = "";
      try {
        GetSchoolName gsn = new GetSchoolName(getSchoolNumberFromCBX(),schoolYear, districtNumber);
        schNameS = gsn.schoolName;
        gsn = null;
      }
      catch (Exception readschname) {
        System.out.println("in print action, exception readschname is:  "+ readschname.toString());
      }
      if (schNameS == null) {
        schNameS = "";
      }
      // Long school names are cut to 35 characters so the first header line stays within the page
      // width.
      schNameS = schNameS.trim();
      try {
        if (schNameS.length() > 35) {
          schNameS = schNameS.substring(0, 35);
        }
      }
      catch (Exception trunschname) {
      }
      // Removes the trailing separator, so "01, 02, " becomes "01, 02". When nothing is checked,
      // the string stays empty.
      if (gradesOffered.lastIndexOf(",") >= 0) {
        gradesOffered = gradesOffered.substring(0, gradesOffered.lastIndexOf(","));
      }
      String[] header = { "Calendar Report for District " + districtNumber + ", " +
                          "School " + getSchoolNumberFromCBX() + " " + schNameS + ", " +
                          "Calendar Code " + getCalendarCodeFromTXT() + ", School Year " + schoolYear + ".",
                          "Semesters: " + comboBox[1].getSelectedItem().toString().trim() + ",  " +
                          "Periods: " + comboBox[2].getSelectedItem().toString().trim() + ",  " +
                          "Start Time: " + textField[6].getText().trim() + ",  " +
                          "End Time: " + textField[7].getText().trim(),
                          "Start Date: " + textField[1].getText().trim() + ",  " +
                          "End Date: " + textField[2].getText().trim() + ",  " +
                          "Minutes per day: " + textField[3].getText().trim(),
                          "Graduation Day: " + textField[5].getText().trim(),
                          "Grades: " + gradesOffered };

      // The report follows the table's current sort column. The full-set report passes -1 instead.
      printSingleCode((siListModel)tableModel, (String[])header, sorter.getSortColNum());
    }
    else if (event.equals(reportsMenuItemName2)) {

      ResultSet setup_rs = null;
      try {
        // The district is cut at its first space and blanks are trimmed, so the header shows just
        // the district number. Null optional columns come back as empty strings, which keeps the
        // header text from showing "null". The grade flags are joined into one comma list in grade
        // order; the trailing comma is trimmed later. Quotes in year and district are doubled
        // before they are spliced into the SQL.
        setup_rs = dlink.executeQuery(
                      "select " +
                        "case when position( ' ' in btrim(cldistrict) ) > 0 " +
                          "then substr( btrim(cldistrict),1,position(' ' in btrim(cldistrict)) ) " +
                        "else btrim(cldistrict) " +
                        "end as cldistrict, " +
                      "clyear, " +
                      "clcode, " +
                      "cltype, " +
                      "case when clschool is null then '' else btrim(clschool) end as clschool, " +
                      "btrim(cldescr) as cldescr, " +
                      "clsemesters, " +
                      "clperiods, " +
                      "case when cldaybeginstime is null then '' else cldaybeginstime end as cldaybeginstime, " +
                      "case when cldayendstime is null then '' else cldayendstime end as cldayendstime, " +
                      "to_char(clstart,'MM/dd/yyyy') as start, " +
                      "to_char(clend,'MM/dd/yyyy') as end, " +
                      "clstart, " +
                      "clend, " +
                      "case when clminutes is null then '' else clminutes end as clminutes, " +
                      "case when to_char(clgraduation,'MM/dd/yyyy') is null then '' else to_char(clgraduation,'MM/dd/yyyy') end as clgraduation, " +
                      "case when clgrpkinf = 'Y' then 'Infants-SE2, ' else '' end || " +
                      "case when clgrpkse = 'Y' then 'PrK-SE1, ' else '' end || " +
                      "case when clgrpk = 'Y' then 'PreK, ' else '' end || " +
                      "case when clgr0 = 'Y' then 'Kindergarten, ' else '' end || " +
                      "case when clgr1 = 'Y' then '01, ' else '' end || " +
                      "case when clgr2 = 'Y' then '02, ' else '' end || " +
                      "case when clgr3 = 'Y' then '03, ' else '' end || " +
                      "case when clgr4 = 'Y' then '04, ' else '' end || " +
                      "case when clgr5 = 'Y' then '05, ' else '' end || " +
                      "case when clgr6 = 'Y' then '06, ' else '' end || " +
                      "case when clgr7 = 'Y' then '07, ' else '' end || " +
                      "case when clgr8 = 'Y' then '08, ' else '' end || " +
                      "case when clgr9 = 'Y' then '09, ' else '' end || " +
                      "case when clgr10 = 'Y' then '10, ' else '' end || " +
                      "case when clgr11 = 'Y' then '11, ' else '' end || " +
                      "case when clgr12 = 'Y' then '12, ' else '' end || " +
                      "case when clgrse = 'Y' then 'nonGraded, ' else '' end || " +
                      "case when clgr13 = 'Y' then '40, ' else '' end as grades " +
                    "from calendar where clyear = '" + String.valueOf(schoolYear).replace("'", "''") + "' " +
                    "and clcode is not null " +
                    "and clstart is not null and clend is not null " +
                    "and btrim(clcode) != '' " +
                    "and cldistrict like '" + String.valueOf(districtNumber).replace("'", "''") + "%' " +
                    "order by clcode, clstart, cltype", false);
      }
      catch (SQLException ex) {
        // If the query fails, setup_rs stays null and the loop below throws a
        // NullPointerException.
        System.out.println("Print select failed: " + ex);
      }
      // Built fresh for each report from the current combo box items, so the printed names match
      // what the screen offers.
      HashMap calTypes_hmp = new HashMap(5, 0.7f);
      for (int i = 0; i < calTypeCBox.getItemCount(); i++) {
        if (!calTypeCBox.getItemAt(i).toString().trim().equals("")) {
          // The key is the text before the first space, so "20 Holiday" maps "20" to "20 Holiday".
          // An item with no space makes indexOf return -1 and substring throws.
          calTypes_hmp.put(calTypeCBox.getItemAt(i).toString().trim().substring(0, calTypeCBox.getItemAt(i).toString().trim().indexOf(" ")), calTypeCBox.getItemAt(i).toString().trim());
        }
      }
      HashMap jobs_hmp = null;
      Vector data_vtr = null;
      Vector tmp_vtr = null;
      String theCode = "first";
      String[] cols = {"x", "Event Code", "Start Date", "End Date", "Minutes", "Description", "x"};
      ArrayList columns = new ArrayList(Arrays.asList(cols));
      Vector tableHeadings = new Vector(columns);
      if (debug) {
        for (int j = 0; j < tableHeadings.size(); j++) {
          System.out.print(tableHeadings.get(j) + ", ");
        }
        System.out.println();
      }

      try {
        // Rows come sorted by calendar code; each code's rows are printed once the next code begins.
        while (setup_rs.next()) {
          // Rows come ordered by clcode, so a change of code means the previous code's rows are
          // complete. theCode starts as "first", a sentinel no real code matches, so the first row
          // always opens a new group without printing anything. The comparison uses the untrimmed
          // clcode, but theCode is stored trimmed, so a code with padding opens a new group on
          // every row.
          if (!setup_rs.getString("clcode").equals(theCode)) {
            if (!theCode.equals("first")) {
              Object[][] obj = VOV2MDObjectArray.fixVector(data_vtr, data_vtr.size(), tableHeadings.size());
              printSingleCode(new siListModel(obj, tableHeadings), (String[])jobs_hmp.get("top"), -1);
              if (debug) {
                for (int i = 0; i < data_vtr.size(); i++) {
                  for (int j = 0; j < ((Vector)data_vtr.get(i)).size(); j++) {
                    System.out.print(((Vector)data_vtr.get(i)).get(j).toString() + ", ");
                  }
                  System.out.println();
                }
              }
            }
            // Each group starts with one row of empty strings, so the printed table for a code
            // always begins with a blank line and is never empty.
            jobs_hmp = new HashMap(50, 0.7f);
            data_vtr = new Vector(50, 1);
            Vector v = new Vector(tableHeadings.size(), 1);
            for (int i = 0; i < tableHeadings.size(); i++) {
              v.add("");
            }
            data_vtr.add(v);
            theCode = setup_rs.getString("clcode").trim();
          }
          // A type "10" row carries the header for its code; its five lines are kept under "top"
          // for the group. A group with no type "10" row prints with a null header.
          if (setup_rs.getString("cltype").equals("10")) {
            String schNameS = "";
            try {
              String tschS = setup_rs.getString("clschool");
              if (tschS == null) {
                tschS = "";
              }
              tschS = tschS.trim();
              GetSchoolName gsn = new GetSchoolName(tschS, schoolYear, districtNumber);
              schNameS = gsn.schoolName;
              gsn = null;
            }
            catch (Exception readschname) {
              System.out.println("in print action2, exception readschname is:  "+ readschname.toString());
            }
            if (schNameS == null) {
              schNameS = "";
            }
            schNameS = schNameS.trim();
            try {
              if (schNameS.length() > 35) {
                schNameS = schNameS.substring(0, 35);
              }
            }
            catch (Exception trunschname) {
            }
            String line1 = "Calendar Report for District " + setup_rs.getString("cldistrict").trim() + ", " +
                            "School " + setup_rs.getString("clschool").trim() + " " + schNameS + ", " +
                            "Calendar Code " + setup_rs.getString("clcode") + ", " +
                            "School Year " + setup_rs.getString("clyear") + ".";
            String line2 = "Semesters: " + setup_rs.getString("clsemesters") + ",  " +
                           "Periods: " + setup_rs.getString("clperiods") + ",  " +
                           "Start Time: " + setup_rs.getString("cldaybeginstime") + ",  " +
                           "End Time: " + setup_rs.getString("cldayendstime");
            String line3 = "Start Date: " + setup_rs.getString("clstart") + ",  " +
                           "End Date: " + setup_rs.getString("clend") + ",  " +
                           "Minutes per day: " + setup_rs.getString("clminutes");
            String line4 = "Graduation Day: " + setup_rs.getString("clgraduation");
            String line5 = "Grades: " + setup_rs.getString("grades");
            if (line5.lastIndexOf(",") >= 0) {
              line5 = line5.substring(0, line5.lastIndexOf(","));
            }
            String[] top = { line1, line2, line3, line4, line5 };
            jobs_hmp.put("top", top);
          }
          else {
            tmp_vtr = new Vector(7, 1);
            tmp_vtr.add("");
            // Event codes are shown as the full combo box text looked up by the bare type code. A
            // type missing from calTypes_hmp shows as null.
            tmp_vtr.add(calTypes_hmp.get(setup_rs.getString("cltype")));
            tmp_vtr.add(setup_rs.getString("start"));
            tmp_vtr.add(setup_rs.getString("end"));
            tmp_vtr.add(setup_rs.getString("clminutes"));
            tmp_vtr.add(setup_rs.getString("cldescr"));
            tmp_vtr.add("");
            data_vtr.add(tmp_vtr);
          }
        }
        // The last group has no following code to trigger its print, so it is flushed here once
        // the result set runs out.
        if (!theCode.equals("first")) {
          Object[][] obj = VOV2MDObjectArray.fixVector(data_vtr, data_vtr.size(), tableHeadings.size());
          printSingleCode(new siListModel(obj, tableHeadings), (String[])jobs_hmp.get("top"), -1);
        }
      }
      catch (SQLException ex) {
        System.out.println("Error making pring jobs:\n" + ex);
      }
    }
    else {
      // Any command not handled above ends up here, so new menu items need a branch of their own.
      showErrorDialog("Menu Item Not Available", event + " Menu Item Is A Future Implementation.");
    }
  }


  /**
   * Each print runs on its own thread, so a long print job does not block the window. A full-set
   * report can start several of these threads at once.
   */
  private void printSingleCode(siListModel model, String[] aHeader, int sortColumn) {
    Thread qt = new Thread(new printTableModel(model, aHeader, sortColumn));
    qt.start();
  }


  /**
   * The empty box created first is replaced by the one the reader returns.
   */
  private PAMSComboBox ComboLoader(String code)
  {
    PAMSComboBox tempBox = new PAMSComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    return tempBox;
  }

}
