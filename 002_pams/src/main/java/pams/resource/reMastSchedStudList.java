/*
 * Runs a modeless dialog that lists the students of one resource section and moves selected
 * students to another section. dataInstance sets the section, and MasterTable fills the course
 * table. The first press on the name list loads names, grades and GPAs into three parallel lists.
 * A later press on a course row rewrites the regp counts in the resource table and moves each
 * student's schedprd row to the target section. Selecting in the GPA list opens a chooser that
 * leads to schedule, grade and transcript-curve views. All queries use one Statement, and the
 * prepared helpers close a ResultSet field's earlier result before replacing it.
 */
package pams.resource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.KeyWatcher;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscValueDisp;

/**
 * Holds the widgets, the list and table models, and several ResultSet fields that the query
 * helpers overwrite. The views share state through these fields, not through parameters, so the
 * order of calls decides what each field holds.
 */
public class reMastSchedStudList extends JDialog {
  /**
   * Static, so one value is shared by every instance and can be read from other classes.
   * dataInstance resets it to false. A course-row press sets it to true once the target section
   * has been looked up.
   */
  public static boolean Transferred = false;
  /**
   * Bound as scdistrict when a transferred student's schedule row is inserted. The constructor
   * sets it from master and turns null into an empty string.
   */
  private String CurrentDistrict = "";

  /**
   * Builds the layout and every listener but loads no data. top sets the dialog's y position.
   * CancelB is placed beside the other buttons, and its own listeners are left to the caller. The
   * dialog is modeless, so the owner frame stays usable while it shows.
   */
  public reMastSchedStudList(Master m, Frame frame, int top, PAMSButton CancelB) {
    super(frame, "", false);
    master = m;// This is the access point to the rest of PAMS
    ParentA = frame;// This is the window around which this JDialog floats.
    try {
      // This one Statement serves every plain query helper, and prepare borrows its connection for
      // the parameterized ones. If creating it fails, the exception chain is printed and stmt
      // stays null.
      stmt = PAMSFrame.getConnection().createStatement();
    } catch (SQLException e) {
      // Walks the getNextException chain so that every driver message is printed, not just the
      // first.
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Query Time (QT7 2192): " + ex.getMessage();
        System.out.println(message3);
      }
    }
    try {
      CurrentDistrict = master.getDistrict();
      // Null becomes empty, so the insert always binds a String for scdistrict.
      CurrentDistrict = CurrentDistrict == null ? "" : CurrentDistrict.trim();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Only the location (200, top) is sure to last, because pack() at the end of the constructor
    // resizes the dialog to its preferred size.
    setBounds(200, top, 550, 350);
    SetupBlankPanelBottom.setBackground(panelbg);
    SetupPanel.setBackground(panelbg);

    // A press closes the value display held in miDisp when it is showing. Both pressing and
    // entering set reMastSchedChange.studList back to false.
    addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            // Close the help value display if it is still showing.
            if (miDisp.isShowing())
              miDisp.dispose();
            reMastSchedChange.studList = false;
          }
          public void mouseEntered(MouseEvent me) {
            reMastSchedChange.studList = false;
          }
        });
    // Writes the number of students listed by the last fill into the regp column chosen by
    // ResourceCol.
    initCountsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        initializeCounts();
      }
    });

    SetupPanel.add(SetupBlankPanelBottom, BorderLayout.SOUTH);
    SetupPanel.add(SetupCenterPanel, BorderLayout.CENTER);
    setBackground(panelbg);
    // The null layout replaces the GridLayout(7, 1) given when the field was created. Every child
    // added below must be placed with setBounds or it gets no size.
    SetupCenterPanel.setLayout(null);
    // SetList splits the 267 width. The name list takes 133 (267 / 2) at x 5. The grade and GPA
    // lists take 66 each (133 / 2), at x 140 and x 206.
    SetList(5, 10, 267, 300);// This is the Left Top Width and Height of the scroll
                 // pane.

    UndoB.setBounds(100, 417, 90, 25);
    // The three buttons share y 417 and are spaced 130 apart, starting at x 100.
    initCountsB.setBounds(230, 417, 90, 25);
    CancelB.setBounds(360, 417, 90, 25);

    SetupCenterPanel.add(UndoB);

    SetupCenterPanel.add(initCountsB);
    SetupCenterPanel.add(CancelB);
    SetupCenterPanel.setBackground(panelbg);
    // The table's scroll pane starts at x 275, just right of the lists, and is 260 wide because
    // SetMasterTable adds 10 to the width.
    SetMasterTable(275, 10, 250, 300);// This is the Left Top Width and Height of the
              // scroll pane.
    SetupCenterPanel.add(TableScroll);

    InstructionArea.setToolTipText("Detailed Processing Instructions");
    InstructionArea.setForeground(brightBlueColor);
    InstructionArea.setLineWrap(true);
    InstructionArea.setWrapStyleWord(true);
    InstructionArea.setFont(new Font("Times", Font.BOLD, 14));
    InstructionArea.setAutoscrolls(true);

    // Word wrapping with no horizontal bar keeps long help texts inside the 340-wide area. The
    // vertical bar is always shown, so the width does not jump when text grows.
    JScrollPane InstructionScroll = new JScrollPane(InstructionArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    InstructionScroll.setBounds(200, 320, 340, 90);
    InstructionArea.setBackground(panelbg);
    SetupCenterPanel.add(InstructionScroll);
    // Starts the help text scrolled to its top.
    InstructionScroll.getVerticalScrollBar().setValue(0);
    UndoB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
      }
    });
    // Before the list is loaded, a single press fills it. Once it is loaded, each press records
    // the selection and, for columns 11 and 12, lowers the shown count by the number of students
    // selected.
    studentList.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        if (showingData) {
          // getSelectedIndices returns the indices in increasing order. The removal loop in the
          // course-table handler relies on this to remove from the highest index down.
          SidnosArray = studentList.getSelectedIndices();
          if (ResourceCol == 11) {
            String currentS = CountOneL.getText();
            int current = 0;
            // The number is read after the first space, so a label with no space, such as the
            // initial "C1:", is left alone. Example: "C1: 25" with three students selected becomes
            // "C1: 22".
            int indexSpace = currentS.indexOf(' ', 0);
            if (indexSpace > -1) {
              currentS = currentS.substring(indexSpace, currentS.length());
              currentS = currentS.trim();
              // A remainder that is not a whole number makes parseInt throw NumberFormatException.
              current = Integer.parseInt(currentS);
              current -= SidnosArray.length;
              String newS = new Integer(current).toString();
              CountOneL.setText("C1: " + newS);
            }
          } else if (ResourceCol == 12) {
            String currentS = CountOneL.getText();
            int current = 0;
            int indexSpace = currentS.indexOf(' ', 0);
            if (indexSpace > -1) {
              currentS = currentS.substring(indexSpace, currentS.length());
              currentS = currentS.trim();
              current = Integer.parseInt(currentS);
              current -= SidnosArray.length;
              String newS = new Integer(current).toString();
              CountOneL.setText("C2: " + newS);
            }
          }
        }
        // showingData is static and reset by dataInstance. The first single press after a new
        // section therefore loads the list, and later presses take the selection branch above.
        if (me.getClickCount() < 2 && !showingData) {
          fillStudentList();
          showingData = true;
        }
      }
    });

    // A press on a course row moves the saved selection to that row's section. Both sections'
    // counts are rewritten, each student's schedprd row is copied to the target and removed from
    // the source, and the lists and StudentArray shrink to match.
    CourseTable.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        // Transfers the selected students to the clicked course.
        // CallStudCount holds the number of current students on this resource.
        String EndCourse = "";
        // EndCourse stays empty until the insert loop reads the target's course name. Only the
        // message written at the end of the handler can show it.
        try {
          if (showingData) {
            // Set on any press while data shows. The window handlers copy it to
            // reMastSchedChange.TableChanged when the dialog is hidden.
            TableChanged = true;
            int recordCount = SidnosArray.length;
            InstructionArea.setText("The Currently Selected Student(s): \n" + InstructionAreaValue
                + " have been transferred " + "from " + StartCourse + " to " + EndCourse + "\n\n"
                + InstructionCombo.getItemAt(5).toString());

            // The source's new count is the count given to dataInstance minus the number of
            // students selected. Example: CallStudCount "24" with three selected gives 21.
            int newCounti = Integer.parseInt(CallStudCount) - recordCount;
            String newCount = new Integer(newCounti).toString().trim();
            // The source column decides which period count is reduced.
            if (ResourceCol == 11) {
              // Columns 11 to 14 each name one of regp1 to regp4. UpdatePeriod is the name placed
              // into the UPDATE text below.
              NumberChange = "regp1 = '" + newCount;
              QueryPeriod = "regp1, ";
              UpdatePeriod = "regp1";
            } else if (ResourceCol == 12) {
              NumberChange = "regp2 = '" + newCount;
              QueryPeriod = "regp2, ";
              UpdatePeriod = "regp2";
            } else if (ResourceCol == 13) {
              NumberChange = "regp3 = '" + newCount;
              QueryPeriod = "regp3, ";
              UpdatePeriod = "regp3";
            } else if (ResourceCol == 14) {
              NumberChange = "regp4 = '" + newCount;
              QueryPeriod = "regp4, ";
              UpdatePeriod = "regp4";
            }

            // Any other column skips the database and list changes. The messages still run, and
            // TableChanged is already set.
            if (ResourceCol > 10 && ResourceCol < 15) {
              // The column name is joined into the text because placeholders cannot name columns;
              // it is always one of the four fixed names. The count and the section are bound. The
              // same text later updates the target, so both sections change the same period
              // column.
              String UpdateS = "UPDATE resource SET " + UpdatePeriod + " = ? WHERE resection = ?";
              // The source section is written first, before the target is looked up.
              Update(UpdateS, newCount, ResourceSection);
              // Keeps the source's new count so the source's row in model3 can show it after the
              // move.
              String oldCounter = newCount;// Used to update the source row of the table.
              // With no selected row, the first row is used.
              int courseRow = CourseTable.getSelectedRow();
              if (courseRow < 0)
                courseRow = 0;

              // The course name is read through the sorter at the table's selected view row, so it
              // follows the sorted view.
              Object CourseNameObj = sorter.getValueAt(courseRow, 1);
              // ResourceCol - 8 maps 11 to 14 onto the C1 to C4 columns 3 to 6. JTable reads
              // through the sorter model as well, so this is the same view row that gave the
              // course name.
              Object oldNews = CourseTable.getValueAt(courseRow, ResourceCol - 8);
              // Strip the over/under maximum markers from the target count.
              if (oldNews != null) {
                // colorSemester only ever prefixes its markers, so each strip drops the first
                // character. Example: "+*12" becomes "*12" and then "12", and "18" is left as it
                // is. With a null cell, oldNewsCount keeps the value from the previous press.
                oldNewsCount = oldNews.toString().trim();
                int indexMark = oldNewsCount.indexOf('+');
                if (indexMark > -1) {
                  oldNewsCount = oldNewsCount.substring(1, oldNewsCount.length());
                }
                indexMark = oldNewsCount.indexOf('*');
                if (indexMark > -1)
                  oldNewsCount = oldNewsCount.substring(1, oldNewsCount.length());
              }
              if (CourseNameObj != null) {
                String CourseName = CourseNameObj.toString().trim();
                // Find the target resource and add the transferred students to its count.
                String SelectS = "SELECT reteacher, resection FROM " + "resource WHERE recourse = ?";
                // Only the first returned row is used. With several sections sharing the course
                // name and no ORDER BY, which section comes first is up to the database.
                StudentQuery(SelectS, CourseName);
                try {
                  // Lookup errors are ignored. With no row, the getString calls below fail, and
                  // the section and teacher stay empty.
                  StudentQuery.first();
                } catch (SQLException sqle) {
                }
                String tempResourceSect = "";
                String TeacherName = "";
                try {
                  tempResourceSect = StudentQuery.getString("resection");
                } catch (SQLException sqle) {
                }
                try {
                  TeacherName = StudentQuery.getString("reteacher");

                } catch (SQLException sqle) {
                }
                try {
                  // The teacher name is cut to its first 25 characters. A null name throws
                  // NullPointerException, which is printed here, and the transfer goes on.
                  if (TeacherName.length() > 25)
                    TeacherName = TeacherName.substring(0, 25);
                } catch (Exception e) {
                  e.printStackTrace();
                }
                // Target count = stripped old target count + students moved. Example: a target of
                // "18" with three moved gives 21, written to the same regp column of the target
                // section.
                newCounti = Integer.parseInt(oldNewsCount) + recordCount;
                newCount = new Integer(newCounti).toString().trim();
                // Bound to the trimmed target section found above; the placeholder order is count,
                // then section.
                Update(UpdateS, newCount, tempResourceSect.trim());

                String socialValue = "";
                String executeS = "";
                // Set before any rows move, so it is true even when an insert later fails.
                Transferred = true;

                // Remove the selected students from the lists, highest index first
                // so the remaining indices stay valid.
                for (int nowCount = 0; nowCount < recordCount; nowCount++) {
                  // Reads the selection from its end. Example: selected {2, 5, 7} removes index 7,
                  // then 5, then 2, so each removal leaves the indices still to come unchanged.
                  // All three list models lose the same index and stay parallel.
                  int index = SidnosArray[recordCount - 1 - nowCount];
                  model.removeElementAt(index);
                  modelG.removeElementAt(index);
                  modelH.removeElementAt(index);
                  int row = CourseTable.getSelectedRow();
                  // ModernRow is a model3 row index from MasterTable, so the source count goes
                  // straight into model3. The target count goes through the sorter at the view
                  // row. Both writes repeat with the same values on every pass of the loop.
                  if (ModernRow > 0) // Only run if a value is found.
                    model3.setValueAt(oldCounter, ModernRow, ResourceCol - 8);
                  sorter.setValueAt(newCount, row, ResourceCol - 8);
                }

                // Add each student to the target section's schedule and remove them
                // from the source section.
                for (int nowCount = 0; nowCount < recordCount; nowCount++) {
                  // This loop runs after the three list models have shrunk, but StudentArray is
                  // only compacted after it. So the saved selection indices still point at the
                  // right student ids.
                  int index = SidnosArray[nowCount];
                  // The index still points at the student's id, because StudentArray keeps the
                  // positions the list had when the selection was made until the loop after this
                  // one.
                  socialValue = StudentArray[index];
                  String Blank = " ";
                  // Copies the student's name and grade from the source section's row. The list
                  // removals above do not touch the database, so the row is still there.
                  SelectS = "SELECT sclname, scfsname, scmidname, scsec, " + "scgrade FROM schedprd WHERE scsec = ?"
                      + " and scsidno = ?";
                  // Binds the source section first and then the student id, in placeholder order.
                  StudentQuery(SelectS, ResourceSection, socialValue);
                  System.out.println(SelectS);
                  try {
                    StudentQuery.first();
                  } catch (SQLException sqle) {
                  }
                  String last = "";
                  String first = "";
                  String mid = "";
                  String grade = "";

                  try {
                    last = StudentQuery.getString("sclname");
                    first = StudentQuery.getString("scfsname");
                  } catch (SQLException sqle) {
                  }
                  try {
                    mid = StudentQuery.getString("scmidname");
                  } catch (SQLException sqle) {
                  }
                  try {
                    grade = StudentQuery.getString("scgrade");
                  } catch (SQLException sqle) {
                  }
                  // The period, room, days, course and code fields for the new row come from the
                  // first schedprd row of the target section. If that section has no rows yet,
                  // they stay empty.
                  SelectS = "SELECT scclsprd, sctea, scclsrm, scdow, " + "sccor, sccorcode, sccorcat FROM schedprd "
                      + "WHERE scsec = ?";
                  StudentQuery(SelectS, tempResourceSect.trim());
                  System.out.println(SelectS);
                  try {
                    StudentQuery.first();
                  } catch (SQLException sqle) {
                  }
                  String classPeriod = "";
                  String classRoom = "";
                  String dowS = "";
                  String state = "";
                  String statecode = "";
                  String category = "";
                  try {
                    classPeriod = StudentQuery.getString("scclsprd");
                  } catch (SQLException sqle) {
                  }
                  try {
                    classRoom = StudentQuery.getString("scclsrm");
                  } catch (SQLException sqle) {
                  }
                  try {
                    dowS = StudentQuery.getString("scdow");
                  } catch (SQLException sqle) {
                  }
                  try {
                    state = StudentQuery.getString("sccor");
                    // EndCourse takes the untrimmed course name for the messages.
                    EndCourse = state;
                    state = state.trim();
                  } catch (SQLException sqle) {
                  }
                  try {
                    statecode = StudentQuery.getString("sccorcode");
                  } catch (SQLException sqle) {
                  }
                  try {
                    category = StudentQuery.getString("sccorcat");
                  } catch (SQLException sqle) {
                  }
                  // The row for the target section is inserted before the source row is deleted.
                  // The student is only removed from the source after the insert into a found
                  // target section has succeeded. The 16 placeholders are bound in the order of the
                  // column list, and the schedule date comes from the database's current_date.
                  executeS = "INSERT INTO schedprd  (scsidno, sclname, scfsname, scmidname, "
                      + "scgrade, sccor, sctea, scsec,  " + "scclsprd, scclsrm, scdow, sccorcode, sccorcat, "
                      + "scschool, scyear, scdistrict," + "scscheddate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                      + "?, ?, ?, ?, ?, ?, current_date)";

                  // Sixteen values are bound in column order: id, last, first and middle name,
                  // grade, course, teacher, target section, period, room, days, code, category,
                  // school, year and district.
                  System.out.println(executeS);
                  // The && keeps Execute from running when no target section was found. Execute
                  // returns false on an SQL error, and then the delete below is skipped, so the
                  // student keeps the source row.
                  boolean inserted = !tempResourceSect.trim().equals("") && Execute(executeS, socialValue,
                      last.trim(), first.trim(), mid, grade, state, TeacherName.trim(),
                      tempResourceSect.trim(), classPeriod, classRoom, dowS, statecode, category, CurrentSchool,
                      CurrentYear, CurrentDistrict);
                  if (inserted) {
                    // Removes only this student's row for the source section, binding id and then
                    // section.
                    executeS = "DELETE FROM schedprd WHERE scsidno = ? and scsec = ?";
                    Execute(executeS, socialValue, ResourceSection);
                    System.out.println(executeS);
                  }
                }
                // Drop the moved ids from StudentArray, highest index first, so it stays in step
                // with the shrunk list models.
                for (int nowCount = recordCount - 1; nowCount >= 0; nowCount--) {
                  // Each arraycopy shifts the tail one slot left over the moved id. Example: [a,
                  // b, c, d, e] with {1, 3} removed: index 3 first gives [a, b, c, e, e], then
                  // index 1 gives [a, c, e, e, e]. The length stays the same, and justCount drops
                  // by one for each student.
                  int index = SidnosArray[nowCount];
                  System.arraycopy(StudentArray, index + 1, StudentArray, index, StudentArray.length - index - 1);
                  justCount--;
                }
              }
            }
          }
          // Runs after the transfer, now with EndCourse filled. A NullPointerException from any
          // step of the handler also lands in the catch below, and the steps after it do not run.
          InstructionArea.setText("The Currently Selected Student(s): \n" + InstructionAreaValue
              + " have been transferred " + "from " + StartCourse + " to " + EndCourse + "\n\n"
              + InstructionCombo.getItemAt(5).toString());
        } catch (NullPointerException npe) {
          // Catch when a course hasn't been selected.
        }
      }
    });
    SetupDescLabel.setFont(new Font("Dialog", Font.BOLD, 14));
    try {
      // jbInit puts SetupPanel into the content pane, and pack() then sizes the dialog around it.
      jbInit();
      pack();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Runs only the field initializers. There is no layout, no listeners, no master and no
   * statement.
   */
  public reMastSchedStudList() {
  }
  // Loads the values of the selected resource section and resets the transfer state.
  // The student count is kept as a String of its digits.
  public void dataInstance(String title, String Course, int Column, String Year, String school, String studentCount,
      String SectionNumber) {
    // Must run before the list is filled, because fillStudentList uses the section, school and
    // year set here and the arrays sized here. It also resets showingData and Transferred to
    // false.
    setTitle(title);
    StartCourse = Course;
    CurrentYear = Year;
    CurrentSchool = school;
    ResourceSection = SectionNumber;
    showingData = false;
    ResourceCol = Column;
    // The count is trimmed and then cut down to its digits through TurnString. Example: " 2a4 "
    // becomes "24", which is also kept in CallStudCount for the transfer.
    studentCount = studentCount.trim();
    String lastStudent = "";
    Transferred = false;
    int lens = studentCount.length();
    // The help texts are reloaded for each section. The dialog reads items 0, 2, 3, 5 and 7 from
    // this box.
    InstructionCombo = createCombo.getBox("reMastSchedChangeHelp");
    for (int j = 0; j < lens; j++) {
      char current = studentCount.charAt(j);
      lastStudent += TurnString(current);
    }
    studentCount = lastStudent;
    CallStudCount = studentCount;

    // A count of one digit or none keeps max at 10. Two or more digits give count + 10. Example:
    // "24" gives 34, so SidnosArray and AllIndices hold 34 and StudentArray holds 134.
    int max = 10;
    if (studentCount.length() > 1) {
      // parseInt throws NumberFormatException when the digits are too many to fit an int.
      max = Integer.parseInt(studentCount) + 10;
    }
    // The first press on the loaded list replaces this array with the list's selected indices.
    SidnosArray = new int[max];
    // StudentArray gets 100 more slots than SidnosArray.
    StudentArray = new String[max + 100];
    // AllIndices holds 0 up to max - 1, in order.
    AllIndices = new int[max];
    for (int k = 0; k < AllIndices.length; k++) {
      AllIndices[k] = k;
    }
    // A missing help item throws NullPointerException, which is caught below, and the area keeps
    // its old text.
    try {
      InstructionArea.setText(InstructionCombo.getItemAt(7).toString());
    } catch (NullPointerException npe) {
    }
  }
  /**
   * Runs a statement with no parameters on the shared stmt and prints any error chain. Nothing is
   * returned, so callers cannot tell whether it worked.
   */
  private void Execute(String Exe) {
    try {
      stmt.execute(Exe);
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception: " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  /**
   * Returns the digit itself for '0' to '9' and the empty string for any other character. Joining
   * the results therefore keeps only the digits.
   */
  String TurnString(char key) {
    String returnedString;
    switch (key) {
    case '0' :
      returnedString = "0";
      break;
    case '1' :
      returnedString = "1";
      break;
    case '2' :
      returnedString = "2";
      break;
    case '3' :
      returnedString = "3";
      break;
    case '4' :
      returnedString = "4";
      break;
    case '5' :
      returnedString = "5";
      break;
    case '6' :
      returnedString = "6";
      break;
    case '7' :
      returnedString = "7";
      break;
    case '8' :
      returnedString = "8";
      break;
    case '9' :
      returnedString = "9";
      break;
    default :
      returnedString = "";
    }
    return returnedString;
  }
  /**
   * Registers the sorter on the table header so header clicks reach it. Only one row can be
   * selected at a time, which the transfer relies on to name a single target.
   */
  void SetMasterTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
    sorter.addMouseListenerToHeaderInTable(CourseTable);

    TableScroll = new JScrollPane(CourseTable);
    TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth + 10, TableHeight);
    CourseTable.setRowSelectionAllowed(true);
    CourseTable.setSelectionBackground(lightBlueColor);
    CourseTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    CourseTable.setFont(new Font("Times", Font.PLAIN, 10));
    CourseTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));

    // With auto-resize off, the preferred widths from setMasterColumns hold, and the scroll pane
    // scrolls sideways when they are wider than the view.
    CourseTable.setAutoResizeMode(CourseTable.AUTO_RESIZE_OFF);
    CourseTable.setAutoscrolls(true);
    CourseTable.setBorder(BorderFactory.createLoweredBevelBorder());

    TableScroll.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);
    CourseTable.setCellSelectionEnabled(false);
  }// SetMasterTable(int TableStartLeft, int TableStartTop,
     // int TableWidth,
     // int TableHeight)
  // Allows me to Call this Displayed Group From Another Dialog Box.
  public void showDisplayedInstruction() {
    InstructionArea.setText(InstructionCombo.getItemAt(0).toString());
  }
  /**
   * Clears and reloads the three lists for ResourceSection and CurrentYear. For each distinct
   * student id in schedprd, it reads name and grade from stu0001 into CentralQuery and the GPA
   * from stugpa into myRS6. It adds one entry to each list, and the id to StudentArray, at the
   * same index.
   */
  public void fillStudentList() {
    String SelectS = "SELECT DISTINCT scsidno, sclname, scfsname FROM "
        + "schedprd WHERE scsec = ?";
    // When CurrentSchool is "700", the school filter is left out of this query and of the stu0001
    // lookup. The placeholders bind in clause order: section, then school if present, then year.
    if (!CurrentSchool.equals("700")) {
      SelectS += " and scschool = ?";
    }
    SelectS += " and scyear = ? ORDER BY sclname, " + "scfsname, scsidno";
    if (!CurrentSchool.equals("700")) {
      StudentQuery(SelectS, ResourceSection, CurrentSchool, CurrentYear);
    } else {
      StudentQuery(SelectS, ResourceSection, CurrentYear);
    }
    System.out.println("STUDENT LIST FILL: " + SelectS);
    try {
      // With no rows, first() is false, the getString below fails, StudentSidno stays empty,
      // nothing is added, and next() ends the loop.
      StudentQuery.first();
    } catch (SQLException sqle) {
    }
    String StudentSidno = "";
    String LastSidno = "";
    String LastStudentName = "";

    // The lists and justCount start again from empty for each fill, so StudentArray positions
    // match the list positions.
    model.clear();
    modelG.clear();
    modelH.clear();
    justCount = 0;
    truthCount = 0;
    try {
      do {
        try {
          try {
            StudentSidno = StudentQuery.getString("scsidno");
          } catch (SQLException sqle) {
          }
        } catch (NullPointerException npe) {
        }

        System.out.println(StudentSidno);
        // Blank or null ids are skipped, so the three lists and StudentArray grow together, and
        // index i means the same student in all four.
        if (StudentSidno != null && !StudentSidno.trim().equals("")) {
          String StudentName = "";
          String midName = "";
          String Grade = "";
          String GPA = "";
          SelectS = "SELECT stlname, stmidname, stfname, stgrade FROM " + "stu0001 WHERE stsidno = ?"
              + " and styear = ?";
          if (!CurrentSchool.equals("700")) {
            SelectS += " and stschool = ?";
            // Binds id, year and then school, the order in which the clauses were appended.
            Query(SelectS, StudentSidno.trim(), CurrentYear, CurrentSchool);
          } else {
            Query(SelectS, StudentSidno.trim(), CurrentYear);
          }
          System.out.println(SelectS);
          try {
            CentralQuery.first();
          } catch (SQLException sqle) {
          }
          SelectS = "SELECT gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, " + "gpgpanumcf, gpgpanumcs, gpgpanumcd FROM "
              + "stugpa WHERE gpsidno = ? and " + "gpschool = ? and gpyear = ?";
          // Binds id, school and year in clause order. This lookup keeps the school filter
          // whatever the school value.
          QueryTime6(SelectS, StudentSidno.trim(), CurrentSchool, CurrentYear);
          try {
            myRS6.first();
          } catch (SQLException sqle) {
          }
          // getValue turns a missing row or a null field into an empty string. Example: "Doe",
          // "Ann", "B" gives "Doe, Ann B". With no stu0001 row, the entry holds only the
          // separators.
          model.addElement(getValue("stlname") + ", " + getValue("stfname") + " " + getValue("stmidname"));
          modelG.addElement(getValue("stgrade"));
          // The GPA column shows gpgpaalpcf from the stugpa row.
          modelH.addElement(getValue2("gpgpaalpcf"));
          // justCount is reset at the start of each fill, so a second fill for the same dialog
          // writes from the first slot again.
          StudentArray[justCount] = StudentSidno.trim();
          System.out.println(justCount);
          // truthCount is the number that initializeCounts writes back as the section's count.
          truthCount++;
          justCount++;
        }

      } while (StudentQuery.next());// Do Loop
    } catch (SQLException sqle) {
    }
  }
  // Reads a trimmed field from CentralQuery.
  private String getValue(String field) {
    // A SQLException and a NullPointerException (no result set, or a null value) both give the
    // empty string.
    String value = "";
    try {
      try {
        value = CentralQuery.getString(field).trim();
      } catch (SQLException sqle) {
      }
    } catch (NullPointerException npe) {
    }
    return value;
  }
  // Reads a trimmed field from myRS6.
  private String getValue2(String field) {
    // Works like getValue but reads myRS6, which holds the stugpa row in fillStudentList.
    String value = "";
    try {
      try {
        value = myRS6.getString(field).trim();
      } catch (SQLException sqle) {
      }
    } catch (NullPointerException npe) {
    }
    return value;
  }
  /**
   * Sets the chosen regp column of ResourceSection to the number of students found by the last
   * fill. Example: 23 students listed with ResourceCol 12 gives regp2 = 23. Before any fill
   * truthCount is 0, so 0 is written.
   */
  private void initializeCounts() {
    String newCount = new Integer(truthCount).toString().trim();
    String countColumn = "";
    // Here columns 11 through 14 select regp1 through regp4. Any other column writes nothing and
    // shows no message.
    if (ResourceCol == 11) {
      NumberChange = "regp1 = '" + newCount;
      countColumn = "regp1";
    } else if (ResourceCol == 12) {
      NumberChange = "regp2 = '" + newCount;
      countColumn = "regp2";
    } else if (ResourceCol == 13) {
      NumberChange = "regp3 = '" + newCount;
      countColumn = "regp3";
    } else if (ResourceCol == 14) {
      NumberChange = "regp4 = '" + newCount;
      countColumn = "regp4";
    }
    System.out.println("ResourceCol: " + ResourceCol + "    " + NumberChange);
    if (ResourceCol > 10 && ResourceCol < 15) {
      // The count and the section are bound. The column name comes from the four fixed names
      // above.
      String UpdateS = "UPDATE resource SET " + countColumn + " = ? WHERE resection = ?";
      Update(UpdateS, newCount, ResourceSection);
      JOptionPane.showMessageDialog(ParentA, "Records Have Been Counted", "INITIALIZED COUNTS", JOptionPane.INFORMATION_MESSAGE);
    }
  }
  /**
   * Opens a new schedule dialog only when schedCallClosed says none is open. The dialog is rebuilt
   * on each open. schedTable, AlphaToggle and CloseSchedButton are shared fields, and the
   * listeners added to them on earlier opens stay attached.
   */
  private void displayScheduleGroup(java.awt.Frame parent, String Sidno) {
    if (schedCallClosed) {
      schedCallClosed = false;
      String Title = "v.0.1  *** Student Schedule ***";
      schedTable.setToolTipText("Views Students Grade Overlay");
      schedTableDial = new JDialog(parent, Title);
      schedTableDial.setResizable(true);
      schedTableDial.setBounds(0, 250, 650, 190);
      schedPane = schedTableDial.getContentPane();
      schedPane.setBackground(panelbg);
      schedPane.setLayout(null);
      schedTable.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent me) {
          mainTable_mouseClicked(me);
        }
      });
      schedTableDial.addWindowListener(new WindowAdapter() {
        // Clears the GPA selection, so that picking the same student again fires a selection
        // change. When the Return button closed the dialog, schedCallClosed is already true and
        // the dispose here is skipped.
        public void windowClosed(WindowEvent we) {
          System.out.println("Entered window closed.");
          // Clear the selection
          GPAList.getSelectionModel().clearSelection();
          if (!schedCallClosed) {
            schedTableDial.dispose();
            schedCallClosed = true;
          }
        }
      });
      AlphaToggle.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          schedPane.remove(ToggleButton);
          if (ToggleButton.getText().trim().equals("ALPHA"))
            ToggleButton.setText("NUMERIC");
          if (ToggleButton.getText().trim().equals("NUMERIC"))
            ToggleButton.setText("ALPHA");
          schedPane.add(AlphaToggle);
        }
      });

      // Marks the view closed before disposing, so the windowClosed handler does not dispose it
      // again. It then shows the chooser dialog again.
      CloseSchedButton.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          GPAList.getSelectionModel().clearSelection();
          if (!schedCallClosed) {
            schedCallClosed = true;
            schedTableDial.dispose();
          }

          OptionalDialog.show();
        }
      });

      JScrollPane TableScroll = new JScrollPane(schedTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
          javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      schedStudentL.setBounds(10, 5, 290, 17);
      schedSidnoL.setBounds(310, 5, 125, 17);
      schedGradeL.setBounds(450, 5, 70, 17);
      schedYearL.setBounds(525, 5, 70, 17);
      // Sizes the table's scroll pane and sets its column widths before any rows are added.
      SetSchedTable(TableScroll, 5, 25, 640, 100);
      AlphaToggle.setBounds(15, 135, 95, 23);
      HelpB.setBounds(285, 135, 95, 23);
      CloseSchedButton.setBounds(420, 135, 95, 23);

      schedPane.add(schedStudentL);
      schedPane.add(schedGradeL);
      schedPane.add(schedSidnoL);
      schedPane.add(schedYearL);
      schedPane.add(AlphaToggle);
      schedPane.add(HelpB);
      schedPane.add(CloseSchedButton);
      // Rows are filled before the scroll pane is added and the dialog is shown.
      FillSched(Sidno);
      schedPane.add(TableScroll);
      schedTableDial.setVisible(true);
      schedTableDial.show();
    }

  }// displayScheduleGroup
  /**
   * Columns 0 and 3 (course and teacher) get 160 pixels, and the others get 50.
   */
  void setSchedColumns() {
    TableColumn column = null;
    JTextField UneditableT = new JTextField();
    UneditableT.setEditable(false);// Can't Edit
    for (int i = 0; i < stuArray.length; i++) {
      column = schedTable.getColumnModel().getColumn(i);
      if ((i == 0) || (i == 3)) {
        // ------------------------COURSE / TEACHER---------------------------
        column.setPreferredWidth(160);
      } else {
        column.setPreferredWidth(50);
      }
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      if (i == 6 || i == 11) {
        column.setCellEditor(new DefaultCellEditor(UneditableT));
        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);
      }
    }

  }// setSchedColumns()
  /**
   * Returns at once for a null id. Otherwise it clears model6, fills the header labels from
   * stu0001, and adds schedule rows from grades for this id, year and school.
   */
  private void FillSched(String Sidno) {
    if (Sidno == null)
      return;
    // setRowCount(0) drops the rows of any earlier student.
    model6.setRowCount(0);
    System.out.println(Sidno + " " + CurrentSchool + " " + CurrentYear);
    boolean pass = false;
    int insertRow = 0;
    int insertCol = 0;
    String SelectS = "SELECT stlname, stfname, stmidname FROM stu0001 "
        + "WHERE stsidno = ? and styear = "
        + "? and stschool = ?";
    Query(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
    String Mark = "";
    String TotGP = "";
    String StudentName = "";
    String Period = "";
    String Room = "";
    String Teacher = "";
    String Course = "";
    String Grade = "";
    String Letter = "";
    String Period1 = "";
    String Period2 = "";
    String Period3 = "";
    String End1 = "";
    String Sem1 = "";
    String Period4 = "";
    String Period5 = "";
    String Period6 = "";
    String End2 = "";
    String Sem2 = "";
    String Final1 = "";
    try {
      CentralQuery.first();
    } catch (SQLException sqle) {
    }
    // A null CentralQuery, left by a query that failed before any result, throws
    // NullPointerException here and ends the fill with the labels unchanged.
    try {
      try {
        StudentName = CentralQuery.getString("stlname");
      } catch (SQLException sqle) {
      }
    } catch (NullPointerException npe) {
      System.out.println("No Available Record For: " + Sidno);
      return;// The student has no profile to collect. Don't crash The Program.
    }

    try {
      StudentName = StudentName.trim() + ", " + CentralQuery.getString("stfname");
    } catch (SQLException sqle) {
    }
    try {
      String temp = CentralQuery.getString("stmidname");
      if (temp != null) {
        StudentName = StudentName.trim() + " " + temp.trim();
      }
    } catch (SQLException sqle) {
    }
    try {
      Grade = CentralQuery.getString("stgrade");
    } catch (SQLException sqle) {
    }
    schedStudentL.setText("Student: " + StudentName);
    schedSidnoL.setText("Sidno: " + Sidno);
    // TrueSidno keeps the id shown in this view.
    TrueSidno = Sidno;
    schedGradeL.setText("Grade: " + Grade);
    schedYearL.setText("Year: " + CurrentYear);

    SelectS = "SELECT grroom, grteacher, grcorlocal, grperiod, grtotgp, "
        + "grmark FROM grades WHERE grsidno = ? and "
        + "grschyear = ? and grschool = ? "
        + "ORDER BY grperiod, grcorlocal";
    // Rows come ordered by period and then course; the duplicate check below compares each row
    // only with the one before it.
    Query(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
    String lastPerd = "";
    String lastCourse = "";

    try {
      CentralQuery.first();
    } catch (SQLException sqle) {
    }
    try {

      if (!CentralQuery.next()) {
        return;
      }
      CentralQuery.previous();
      do {
        pass = false;
        String perdGrade = "";
        try {
          Teacher = CentralQuery.getString("grteacher");
        } catch (SQLException sqle) {
        }
        try {
          Period = CentralQuery.getString("grperiod");
        } catch (SQLException sqle) {
        }
        try {
          Room = CentralQuery.getString("grroom");
        } catch (SQLException sqle) {
        }
        try {
          Course = CentralQuery.getString("grcorlocal");
        } catch (SQLException sqle) {
        }
        // One row per course.
        String Blank = "";
        // Only a course equal to the one just added is skipped. Example: (1, ENG), (2, ENG), (3,
        // MATH), (4, ENG) give ENG, MATH, ENG.
        if (!Course.equals(lastCourse)) {
          lastCourse = Course;
          // The fifth column, PRINT, starts blank.
          Object[] TrueRow = { Course, Period, Room, Teacher, Blank };
          model6.addRow(TrueRow);
        }
      } while (CentralQuery.next());

    } catch (SQLException sqle) {
    }
  }
  /**
   * Sets bounds, selection rules and a row height of 20 for the schedule table, then the widths
   * through setSchedColumns. Auto-resize is off so that those widths hold.
   */
  void SetSchedTable(JScrollPane TableScroll, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
    TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
    schedTable.setRowSelectionAllowed(true);
    schedTable.setSelectionBackground(lightBlueColor);
    schedTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    schedTable.setAutoscrolls(true);
    schedTable.setBorder(BorderFactory.createLoweredBevelBorder());
    schedTable.setCellSelectionEnabled(false);
    schedTable.setRowSelectionAllowed(true);
    schedTable.setBorder(BorderFactory.createLoweredBevelBorder());
    schedTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
    schedTable.setAutoResizeMode(schedTable.AUTO_RESIZE_OFF);
    schedTable.setRowHeight(20);

    TableScroll.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);
    setSchedColumns();
  }// SetSchedTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
  /**
   * The three lists share one index space: row i of names, grades and GPAs is the same student.
   * The grade and GPA listeners copy their index into the name list.
   */
  void SetList(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
    studentList.setToolTipText("Student Name");
    gradesList.setToolTipText("Course Grade");
    GPAList.setToolTipText("Students GPA");
    int width1 = TableWidth / 2;
    int width2 = width1 / 2;
    scroll2 = new JScrollPane(gradesList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scroll3 = new JScrollPane(GPAList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    ListScroll = new JScrollPane(studentList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // Names take half the width. The grade and GPA panes take a quarter each and are placed 2
    // pixels past the name pane.
    ListScroll.setBounds(TableStartLeft, TableStartTop, width1, TableHeight);

    scroll2.setBounds(TableStartLeft + width1 + 2, TableStartTop, width2, TableHeight);
    scroll3.setBounds(TableStartLeft + width1 + width2 + 2, TableStartTop, width2, TableHeight);
    SetupCenterPanel.add(ListScroll);
    SetupCenterPanel.add(scroll2);
    SetupCenterPanel.add(scroll3);
    studentList.setSelectionBackground(lightBlueColor);
    studentList.setBackground(yellowColor);
    gradesList.setSelectionBackground(lightBlueColor);
    gradesList.setBackground(yellowColor);
    GPAList.setSelectionBackground(Color.magenta);
    GPAList.setBackground(lightGreenColor);
    // Names allow multiple selection, which the transfer uses. The other two lists do as well, but
    // their listeners pass on only the smallest selected index.
    studentList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    GPAList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    gradesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    ListSelectionModel rowSM1 = studentList.getSelectionModel();
    // Appends the selected names to the current help text and keeps them in InstructionAreaValue
    // for the transfer message. The text is appended to, not replaced, so each change adds another
    // block.
    rowSM1.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // getSelectedIndex gives the smallest selected index, or -1 when nothing is selected.
        selectedRow = studentList.getSelectedIndex();
        String CurrentS = InstructionArea.getText();
        Object[] SelectedStudents = studentList.getSelectedValues();
        if (SelectedStudents.length == 0)
          return;
        String FinalInstructionAreaValue = CurrentS + "\nCurrently Selected Student(s):\n";
        InstructionAreaValue = SelectedStudents[0].toString().trim();
        for (int m = 1; m < SelectedStudents.length; m++) {
          InstructionAreaValue += ",\n" + SelectedStudents[m].toString().trim();
        }
        InstructionAreaValue = (InstructionAreaValue).substring(0, InstructionAreaValue.length() - 2) + ".";
        FinalInstructionAreaValue += InstructionAreaValue;
        InstructionArea.setText(FinalInstructionAreaValue);
      }
    });
    ListSelectionModel rowSM2 = gradesList.getSelectionModel();
    rowSM2.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Copying the index into the name list also fires the name list's listener.
        selectedRow = gradesList.getSelectedIndex();
        studentList.setSelectedIndex(selectedRow);
        String CurrentS = InstructionArea.getText();
        // Cuts the text just before the first "Currently", so that only one selection block
        // remains.
        int badMark = CurrentS.indexOf("Currently", 0);
        if ((badMark > -1) && (CurrentS.length() > 3))
          CurrentS = CurrentS.substring(0, badMark - 1);
        Object[] SelectedStudents = studentList.getSelectedValues();
        // This local shadows the field, so the transfer message keeps the names set by the name
        // list's listener.
        String InstructionAreaValue = CurrentS + "\n  Currently Selected Student(s): ";
        for (int m = 0; m < SelectedStudents.length; m++) {
          InstructionAreaValue += SelectedStudents[m] + ", ";
        }
        // The names are joined with ", ", and the trailing ", " becomes a period. Example: A and B
        // give "A, B.".
        InstructionAreaValue = (InstructionAreaValue).substring(0, InstructionAreaValue.length() - 2) + ".";
        InstructionArea.setText(InstructionAreaValue);
      }
    });
    ListSelectionModel rowSM3 = GPAList.getSelectionModel();
    rowSM3.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // OptionalOpen is static and stops a second chooser from opening while one shows. Closing
        // or deactivating the chooser clears it.
        if (!(OptionalOpen)) {
          OptionalOpen = true;
          PAMSKeyButton Schedules = new PAMSKeyButton("Schedule", "Individual Student Schedules");
          PAMSKeyButton Curves = new PAMSKeyButton("Curves", "Transcript Grades By Group");
          PAMSKeyButton Grades = new PAMSKeyButton("CurrentGrades", "Current Student Grades By Semester + Final");
          PAMSKeyButton Transc = new PAMSKeyButton("Transcripts", "View Student Transcript");
          PAMSKeyButton Alternate = new PAMSKeyButton("Alternate", "Alternate Courses for Student");
          PAMSKeyButton Return = new PAMSKeyButton("Return", "Return to Student Schedule Master");
          // The smallest selected GPA index, or 0 when none is selected, is pushed into the name
          // and grade lists so that the buttons act on that student.
          selectedRow = GPAList.getSelectedIndex();
          if (selectedRow < 0) {
            selectedRow = 0;
          }
          studentList.setSelectedIndex(selectedRow);
          gradesList.setSelectedIndex(selectedRow);
          String student = studentList.getSelectedValue().toString().trim();
          Schedules.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              String Sidno = "";
              // StudentArray shares the list's indices, so this is the selected student's id. A
              // null slot gives an empty id.
              String temp = StudentArray[studentList.getSelectedIndex()];
              if (temp != null)
                Sidno = temp;
              InstructionArea.setText(InstructionCombo.getItemAt(2).toString());
              displayScheduleGroup(ParentA, Sidno);
            }
          });
          Return.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              OptionalDialog.dispose();
              OptionalOpen = false;
              repaint();
            }
          });
          Curves.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              String Sidno = "";
              String temp = StudentArray[studentList.getSelectedIndex()];
              if (temp != null)
                Sidno = temp;
              InstructionArea.setText(InstructionCombo.getItemAt(3).toString());
              // A new transcript-grade dialog, owned by this dialog, is built on every press.
              transTableDial2 = new reTranscriptGrades(master, reMastSchedStudList.this, Sidno);
              transTableDial2.setBounds(1, 150, 285, 300);
              transTableDial2.show();
            }
          });
          Grades.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              String Sidno = "";
              String temp = StudentArray[studentList.getSelectedIndex()];
              if (temp != null)
                Sidno = temp;
              InstructionArea.setText(InstructionCombo.getItemAt(2).toString());
              displayGradesGroup(ParentA, Sidno);
            }
          });
          // The chooser is one shared JDialog. This listener and the panel below are added to it
          // again each time it opens.
          OptionalDialog.addWindowListener(new WindowAdapter() {
            public void windowDeactivated(WindowEvent we) {
              OptionalOpen = false;
            }
            public void windowClosed(WindowEvent we) {
              OptionalOpen = false;
            }
          });

          // The prompt names the student chosen above.
          PAMSLabel TrueMessage = new PAMSLabel("Which Type of Student Information Would You Like to " + "View for "
              + student + ".", "", false, false);
          JPanel MessagePanel = new JPanel();
          MessagePanel.setLayout(null);
          MessagePanel.setBackground(panelbg);
          TrueMessage.setBounds(10, 20, 590, 20);
          Schedules.setBounds(5, 50, 90, 21);
          Curves.setBounds(105, 50, 90, 21);
          Grades.setBounds(205, 50, 90, 21);
          Transc.setBounds(305, 50, 90, 21);
          Alternate.setBounds(405, 50, 90, 21);
          Return.setBounds(505, 50, 90, 21);
          MessagePanel.add(TrueMessage);
          MessagePanel.add(Schedules);
          MessagePanel.add(Curves);
          MessagePanel.add(Transc);
          MessagePanel.add(Grades);
          MessagePanel.add(Return);
          MessagePanel.add(Alternate);
          OptionalDialog.getContentPane().add(MessagePanel);
          OptionalDialog.setTitle("Detailed Student Information Choice");
          OptionalDialog.setBounds(230, 390, 600, 110);
          // Fixed bounds place the chooser at (230, 390), 600 by 110.
          OptionalDialog.show();
        }
      }
    });
  }// SetList(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
  // Renders a count cell red when marked over the maximum (*) and blue when
  // marked under the minimum (+).
  class ColorizedCell1 extends DefaultTableCellRenderer {
    /**
     * Each renderer instance reuses the one panel and label below for every cell it paints.
     */
    Color red = Color.red;
    Color white = Color.white;
    JPanel thisPanel = new JPanel();
    JLabel valueLabel = new JLabel();

    /**
     * Returns the reused panel, green by default, red for '*' and bright blue for '+'. The
     * substring starts at the marker, so the marker stays in the text. Example: "*31" shows "*31"
     * on red, "+8" shows "+8" on blue, and "+*12" shows "*12" on red.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      // A null cell returns no component.
      if (value == null)
        return null;
      thisPanel.setBackground(lightGreenColor);
      // Every column drawn by this renderer gets the regp1 tooltip.
      thisPanel.setToolTipText(assignToolTip("regp1"));
      String currentValue = value.toString().trim();
      int aSet = currentValue.indexOf('*');
      if (aSet > -1) {
        thisPanel.setBackground(Color.red);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      aSet = currentValue.indexOf('+');
      if (aSet > -1) {
        thisPanel.setBackground(hilightBlueColor);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      valueLabel.setText(currentValue);
      // Adding the label on every call leaves one copy, because a component added to a container
      // is first removed from its current parent.
      thisPanel.add(valueLabel);
      return thisPanel;
    }

    /**
     * Sets the text in a 10-point font, with a red background when the string holds '*' and white
     * otherwise. A null value clears the text.
     */
    protected void setValue(Object value) {
      Font myFont = new Font(getName(), Font.PLAIN, 10);
      if (value != null) {
        if (value instanceof java.lang.String) {
          String str = (String) value;
          setText(str);
          setFont(myFont);

          int num = str.indexOf("*");
          if (num != -1) {
            setBackground(red);
          } else {
            setBackground(white);
          }
        }
      } else {
        setText("");
      }
    }
  }

  /**
   * Marks cells like ColorizedCell1 and also sets the label text to black on each call.
   */
  class ColorizedCell2 extends DefaultTableCellRenderer {
    Color red = Color.red;
    Color white = Color.white;
    JPanel thisPanel = new JPanel();
    JLabel valueLabel = new JLabel();

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      if (value == null)
        return null;
      valueLabel.setForeground(Color.black);
      thisPanel.setBackground(lightGreenColor);
      thisPanel.setToolTipText(assignToolTip("regp1"));
      String currentValue = value.toString().trim();
      int aSet = currentValue.indexOf('*');
      if (aSet > -1) {
        thisPanel.setBackground(Color.red);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      aSet = currentValue.indexOf('+');
      if (aSet > -1) {
        thisPanel.setBackground(hilightBlueColor);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      valueLabel.setText(currentValue);
      thisPanel.add(valueLabel);
      return thisPanel;
    }
  }

  /**
   * Marks cells like ColorizedCell1 and also sets the label background to black.
   */
  class ColorizedCell3 extends DefaultTableCellRenderer {
    Color red = Color.red;
    Color white = Color.white;
    JPanel thisPanel = new JPanel();
    JLabel valueLabel = new JLabel();

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      if (value == null)
        return null;
      valueLabel.setBackground(Color.black);
      thisPanel.setBackground(lightGreenColor);
      thisPanel.setToolTipText(assignToolTip("regp1"));
      String currentValue = value.toString().trim();
      int aSet = currentValue.indexOf('*');
      if (aSet > -1) {
        thisPanel.setBackground(Color.red);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      aSet = currentValue.indexOf('+');
      if (aSet > -1) {
        thisPanel.setBackground(hilightBlueColor);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      valueLabel.setText(currentValue);
      thisPanel.add(valueLabel);
      return thisPanel;
    }
  }

  /**
   * Marks cells like ColorizedCell1, but a '+' count uses lightBlueColor instead of
   * hilightBlueColor.
   */
  class ColorizedCell4 extends DefaultTableCellRenderer {
    Color red = Color.red;
    Color white = Color.white;
    JPanel thisPanel = new JPanel();
    JLabel valueLabel = new JLabel();

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      if (value == null)
        return null;
      valueLabel.setBackground(Color.black);
      thisPanel.setBackground(lightGreenColor);
      thisPanel.setToolTipText(assignToolTip("regp1"));
      String currentValue = value.toString().trim();
      int aSet = currentValue.indexOf('*');
      if (aSet > -1) {
        thisPanel.setBackground(Color.red);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      aSet = currentValue.indexOf('+');
      if (aSet > -1) {
        thisPanel.setBackground(lightBlueColor);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      valueLabel.setText(currentValue);
      thisPanel.add(valueLabel);
      return thisPanel;
    }
  }

  /**
   * Edits a count cell by showing it in a label on a colored panel. getCellEditorValue returns the
   * label's text, so the value stored is the text shown.
   */
  class ColorizedEditor extends DefaultCellEditor implements ItemListener {
    public JPanel pnl = new JPanel();
    Color red = Color.red;
    Color white = Color.white;
    JLabel valueLabel = new JLabel();

    public ColorizedEditor(JCheckBox checkBox) {
      super(checkBox);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      if (value == null)
        return null;
      valueLabel.setBackground(Color.black);
      pnl.setBackground(lightGreenColor);
      // The panel is 100 by 19, matching the course table's row height of 19.
      pnl.setSize(100, 19);
      pnl.add(valueLabel);

      String currentValue = value.toString().trim();
      int aSet = currentValue.indexOf('*');
      if (aSet > 0) {
        pnl.setBackground(Color.red);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      aSet = currentValue.indexOf('+');
      if (aSet > 0) {
        pnl.setBackground(hilightBlueColor);
        currentValue = currentValue.substring(aSet, (currentValue).length());
      }
      valueLabel.setText(currentValue);
      return pnl;
    }// getTableCellEditorComponent(JTable table, Object value, boolean
        // isSelected,int row, int column)
    public Object getCellEditorValue() {
      // Returns whatever the last getTableCellEditorComponent call put in the label.
      String returnString = valueLabel.getText();
      return returnString;
    }// getCellEditorValue

    /**
     * Any item change stops editing.
     */
    public void itemStateChanged(ItemEvent e) {
      super.fireEditingStopped();
    }
  }

  /**
   * Shows four check boxes, one per semester, each checked when its digit appears anywhere in the
   * value. Example: "1 3" checks the first and the third.
   */
  class CheckBoxCell extends DefaultTableCellRenderer {
    public JPanel pnl = new JPanel();
    Color red = Color.red;
    Color white = Color.white;
    JCheckBox ACheck = new JCheckBox();
    JCheckBox BCheck = new JCheckBox();
    JCheckBox CCheck = new JCheckBox();
    JCheckBox DCheck = new JCheckBox();

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      if (value == null)
        return null;

      // The boxes are added on every call, but adding a component first removes it from its
      // parent, so the panel still holds four.
      pnl.add(ACheck);
      pnl.add(BCheck);
      pnl.add(CCheck);
      pnl.add(DCheck);
      ACheck.setBackground(yellowColor);
      BCheck.setBackground(yellowColor);
      CCheck.setBackground(yellowColor);
      DCheck.setBackground(yellowColor);
      pnl.setBackground(yellowColor);
      ACheck.setToolTipText(assignToolTip("resemester"));
      BCheck.setToolTipText(assignToolTip("resemester2"));
      CCheck.setToolTipText(assignToolTip("resemester3"));
      DCheck.setToolTipText(assignToolTip("resemester4"));

      String currentValue = value.toString().trim();
      if (currentValue.indexOf("1", 0) < 0)
        ACheck.setSelected(false);
      else
        ACheck.setSelected(true);

      if (currentValue.indexOf("2", 0) < 0)
        BCheck.setSelected(false);
      else
        BCheck.setSelected(true);

      if (currentValue.indexOf("3", 0) < 0)
        CCheck.setSelected(false);
      else
        CCheck.setSelected(true);

      if (currentValue.indexOf("4", 0) < 0)
        DCheck.setSelected(false);
      else
        DCheck.setSelected(true);
      return pnl;
    }// getTableCellRendererComponent(JTable table, Object value, boolean
        // isSelected, boolean hasFocus, int row, int column)

  }

  /**
   * The editor counterpart of CheckBoxCell. It also keeps the four states in booleans and returns
   * the checked semesters as a digit string.
   */
  class CheckEditor extends DefaultCellEditor implements ItemListener {
    public JPanel pnl = new JPanel();
    boolean firstCheck = false;
    boolean secondCheck = false;
    boolean thirdCheck = false;
    boolean fourthCheck = false;

    Color red = Color.red;
    Color white = Color.white;

    JCheckBox ACheck = new JCheckBox();
    JCheckBox BCheck = new JCheckBox();
    JCheckBox CCheck = new JCheckBox();
    JCheckBox DCheck = new JCheckBox();

    public CheckEditor(JCheckBox checkBox) {
      super(checkBox);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      if (value == null)
        return null;
      pnl.setSize(100, 19);
      pnl.add(ACheck);
      pnl.add(BCheck);
      pnl.add(CCheck);
      pnl.add(DCheck);
      ACheck.setBackground(yellowColor);
      BCheck.setBackground(yellowColor);
      CCheck.setBackground(yellowColor);
      DCheck.setBackground(yellowColor);
      pnl.setBackground(yellowColor);
      // Check the semesters named in the value.
      String currentValue = value.toString().trim();
      ACheck.setToolTipText(assignToolTip("resemester"));
      BCheck.setToolTipText(assignToolTip("resemester2"));
      CCheck.setToolTipText(assignToolTip("resemester3"));
      DCheck.setToolTipText(assignToolTip("resemester4"));

      if (currentValue.indexOf("1", 0) < 0) {
        ACheck.setSelected(false);
        firstCheck = false;
      } else {
        firstCheck = true;
        ACheck.setSelected(true);
      }

      if (currentValue.indexOf("2", 0) < 0) {
        BCheck.setSelected(false);
        secondCheck = false;
      } else {
        secondCheck = true;
        BCheck.setSelected(true);
      }

      if (currentValue.indexOf("3", 0) < 0) {
        CCheck.setSelected(false);
        thirdCheck = false;
      } else {
        thirdCheck = true;
        CCheck.setSelected(true);
      }

      if (currentValue.indexOf("4", 0) < 0) {
        DCheck.setSelected(false);
        fourthCheck = false;
      } else {
        fourthCheck = true;
        DCheck.setSelected(true);
      }

      return pnl;
    }// getTableCellEditorComponent(JTable table, Object value, boolean
        // isSelected,int row, int column)

    public Object getCellEditorValue() {
      // Builds the digits of the checked boxes, with each digit after the first preceded by a
      // space. Example: the first and third give "1 3"; only the second gives " 2".
      String returnString = "";
      if (ACheck.isSelected())
        returnString = "1";
      if (BCheck.isSelected())
        returnString += " 2";
      if (CCheck.isSelected())
        returnString += " 3";
      if (DCheck.isSelected())
        returnString += " 4";
      return returnString;
    }// getCellEditorValue

    public void itemStateChanged(ItemEvent e) {
      super.fireEditingStopped();
    }
  }
  /**
   * Sets width, tooltip, renderer and editor for each course-table column by index. The cases
   * follow secondHeadersArray, so reordering those headers means updating the cases.
   */
  public void setMasterColumns() {
    TableColumn column = null;
    CourseTable.setRowHeight(19);
    JTextField UneditableTextField = new JTextField();
    UneditableTextField.setEditable(false);// Can't Edit
    CourseTable.setCellSelectionEnabled(false);
    CourseTable.setRowSelectionAllowed(true);
    // Loops over the ten headers, so the cases run for columns 0 to 9.
    for (int i = 0; i < secondHeadersArray.length; i++) {
      column = CourseTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

      switch (i) {
      case 0:
        // ------------------------COURSE GRADE---------------------------
        column.setPreferredWidth(20);
        try {
          renderer.setToolTipText(assignToolTip("regrade"));
        } catch (Exception exc) {
          System.out.println("Failed tool tip look up for cogdfrom");
        }
        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);
        // The header's default renderer is shared by every column, so this tooltip shows over the
        // whole header.
        TableCellRenderer headerRenderer = CourseTable.getTableHeader().getDefaultRenderer();
        if (headerRenderer instanceof DefaultTableCellRenderer) {
          ((DefaultTableCellRenderer) headerRenderer)
              .setToolTipText("Schedule Selection Table When Transferring Students.");
        }
        break;
      case 1:
        // ------------------------COURSE NAME---------------------------
        column.setPreferredWidth(112);
        try {
          renderer.setToolTipText(assignToolTip("recourse"));
        } catch (Exception exc) {
          System.out.println("Failed tool tip look up for cocorlocal");
        }
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);
        break;
      case 2:
        // ------------------------Course Period---------------------------
        column.setPreferredWidth(20);
        try {
          renderer.setToolTipText(assignToolTip("reperiod"));
        } catch (Exception exc) {
          System.out.println("Failed tool tip look up for cocorlocal");
        }
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);
        break;
      case 3:
      case 4:
      case 5:
      case 6:
        // ------------------------PERIOD COUNTS---------------------------
        column.setPreferredWidth(23);
        // Each of the four count columns gets its own ColorizedCell1 and a ColorizedEditor built
        // on the shared CellCheckBox.
        switch (i) {
        case 3:
          try {
            renderer = new ColorizedCell1();
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cocorlocal");
          }
          break;
        case 4:
          try {
            renderer = new ColorizedCell1();
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cocorlocal");
          }
          break;
        case 5:
          try {
            renderer = new ColorizedCell1();
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cocorlocal");
          }
          break;
        case 6:
          try {
            renderer = new ColorizedCell1();
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cocorlocal");
          }
          break;
        }
        renderer.setBackground(yellowColor);
        column.setCellEditor(new ColorizedEditor(CellCheckBox));
        column.setCellRenderer(renderer);
        break;
      case 7:
        // ------------------------MAXIMUM---------------------------
        try {
          renderer.setToolTipText(assignToolTip("remax"));
        } catch (Exception exc) {
          System.out.println("Failed tool tip look up for cocorlocal");
        }
        renderer.setBackground(yellowColor);
        column.setPreferredWidth(25);
        renderer.setBackground(lightGreenColor);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        column.setCellRenderer(renderer);
        break;
      case 8:
        // ---------------------------------TEACHER-------------------------
        try {
          renderer.setToolTipText(assignToolTip("reteacher"));
        } catch (Exception exc) {
          System.out.println("Failed tool tip look up for cocorlocal");
        }
        renderer.setBackground(yellowColor);
        column.setPreferredWidth(125);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);
        break;
      case 9:
        // ------------------------Course Room---------------------------
        try {
          renderer.setToolTipText(assignToolTip("reroom"));
        } catch (Exception exc) {
          System.out.println("Failed tool tip look up for cocorlocal");
        }
        renderer.setBackground(yellowColor);
        column.setPreferredWidth(35);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);
        break;
      case 10:
        try {
          column.setPreferredWidth(25);
          renderer.setToolTipText(assignToolTip("regrade"));
        } catch (Exception exc) {
          System.out.println("Failed tool tip look up for cocorlocal");
        }
        renderer.setBackground(yellowColor);
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        renderer.setBackground(lightGreenColor);
        column.setCellRenderer(renderer);
        break;
      default:
        break;
      }
    }
  }// setMasterColumns()
  /**
   * The single-string overload executes on the shared stmt. Under JDBC, executing again on a
   * Statement closes its earlier ResultSet. A call that passes only the SQL picks this overload
   * over the varargs one.
   */
  void Query(String Query) {
    try {
      CentralQuery = stmt.executeQuery(Query);
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }

  /**
   * Works like Query but fills CentralQuery2. It also uses stmt, so calling it closes any result
   * that a plain Query left open on stmt.
   */
  void Query2(String Query) {
    try {
      CentralQuery2 = stmt.executeQuery(Query);
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }

  /**
   * Fills StudentQuery from the shared stmt, with the same effect on stmt's earlier result.
   */
  void StudentQuery(String Query) {
    try {
      StudentQuery = stmt.executeQuery(Query);
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  // Runs an update through the statement created with the connection.
  void Update(String UpdateS) {
    // Executes on the shared stmt, so an open result from a plain query on stmt is closed.
    try {
      stmt.executeUpdate(UpdateS);
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  /**
   * Adds SetupPanel, which holds SetupCenterPanel and the bottom panel, to the content pane.
   */
  void jbInit() throws Exception {
    this.getContentPane().add(SetupPanel);
  }// jbInit()
  /**
   * Throws NumberFormatException for empty or non-numeric input.
   */
  public int TurnInt(String CurrentAmountS) {
    Integer temp = new Integer(CurrentAmountS);
    int returnedInt = Integer.parseInt(CurrentAmountS);
    return returnedInt;
  }
  /**
   * Wraps CourseTable in a second scroll pane with both bars always shown, applies
   * setCourseColumns, and adds the pane to the center panel.
   */
  void SetCourseTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
    TableScroll2 = new JScrollPane(CourseTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    TableScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
    TableScroll2.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);
    CourseTable.setSelectionBackground(lightBlueColor);
    CourseTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    CourseTable.setBorder(BorderFactory.createLoweredBevelBorder());
    CourseTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
    CourseTable.setRowSelectionAllowed(true);
    CourseTable.setAutoscrolls(true);
    CourseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    ListSelectionModel rowSM = CourseTable.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        System.out.println("Called this one");
      }
    });
    setCourseColumns();
    SetupCenterPanel.add(TableScroll2);

  }
  void setCourseColumns() {

    // Any exception ends the loop and is swallowed, so the columns after the failing index keep
    // their earlier setup.
    try {
      TableColumn column = null;
      JTextField UneditableT = new JTextField();
      for (int i = 0; i < 14; i++) {
        column = CourseTable.getColumnModel().getColumn(i);
        if (i == 0) {
          // ------------------------COURSE GRADE---------------------------
          column.setPreferredWidth(22);
          GradeTextField.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(UneditableT));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("regrade"));
          } catch (Exception exc) {
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          TableCellRenderer headerRenderer = CourseTable.getTableHeader().getDefaultRenderer();
          if (headerRenderer instanceof DefaultTableCellRenderer) {
            ((DefaultTableCellRenderer) headerRenderer)
                .setToolTipText("Click on the Course (table row) you wish to Transfer Students To.");
          }
        } else if (i == 1) {
          // ------------------------COURSE NAME---------------------------
          column.setPreferredWidth(120);
          column.setCellEditor(new DefaultCellEditor(UneditableT));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("recourse"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cocorlocal");
          }
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
        } else if (i == 2) {
          // ------------------------COURSE CREDIT---------------------------
          column.setPreferredWidth(23);
          column.setCellEditor(new DefaultCellEditor(UneditableT));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("cocredit"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cocredit");
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        } else if (i == 3) {
          // ---------------------------------COURSE HONOR-------------------------
          column.setPreferredWidth(23);
          CourseHonorT.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(CourseHonorT));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("cocomm"));
          } catch (Exception exc) {
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        } else if (i == 4) {
          // ------------------------COURSE STANDARD---------------------------
          column.setPreferredWidth(25);
          StandardField.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(StandardField));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("costd"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for costd");
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        } else if (i == 5) {
          // ---------------------------------COURSE SEMESTERS----------------------
          column.setPreferredWidth(35);
          SemeField.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(SemeField));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("cosemesters"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cosemesters");
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        } else if (i == 6) {
          // ---------------------------------COURSE PERIODS------------------------
          column.setPreferredWidth(35);
          PeriodField.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(PeriodField));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("coperiods"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for coperiods");
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        } else if (i == 7) {
          // ---------------------------------COURSE NAME CODE----------------------
          column.setPreferredWidth(70);
          StCodeField.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(StCodeField));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("cocorcode"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cocorcode");
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        } else if (i == 8) {
          // ---------------------------------COURSE NAME STATE---------------------
          column.setPreferredWidth(50);
          StNameField.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(StNameField));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("cocorstate"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cocorstate");
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        } else if (i == 9) {
          // ------------------------COURSE LOCAL NUM----------------------------
          column.setPreferredWidth(60);
          kw.addKeyCheck(CourseLocalNumT, 2);
          CourseLocalNumT.addFocusListener(new FocusListener() {
            // Keeps the part after the first '.' as the record number. Example: "123456   .42"
            // keeps "42". With no '.', indexOf gives -1 and the whole text is kept.
            public void focusGained(FocusEvent fe) {
              String tempAll = CourseLocalNumT.getText();
              // Keep the record number that follows the period.
              int indexPeriod = tempAll.indexOf('.', 0);
              CourseRecordS = tempAll.substring(indexPeriod + 1, tempAll.length());
            }
            public void focusLost(FocusEvent fe) {
              // Adds the record number back after four spaces and a period, then stores the result
              // in column 10 of model3 at lastrow. Example: "123456" with record "42" becomes
              // "123456    .42".
              String tempAll = CourseLocalNumT.getText();
              tempAll += "    ." + CourseRecordS;
              CourseLocalNumT.setText(tempAll);
              model3.setValueAt(tempAll, lastrow, 10);
            }
          });
          column.setCellEditor(new DefaultCellEditor(CourseLocalNumT));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("cocorlocalnum"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for cocorlocalnum");
          }

          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
        } else if (i == 10) {
          // ------------------------COURSE PRIORITY-----------------------------
          column.setPreferredWidth(30);
          PriorityField.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(PriorityField));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("coprereq1"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for coprereq1");
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        } else if (i == 11) {
          // ---------------------------------COURSE SEQUENCE-----------------------
          column.setPreferredWidth(30);
          kw.addKeyCheck(CoursePrereq2T, 2);
          column.setCellEditor(new DefaultCellEditor(CoursePrereq2T));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("coprereq2"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for coprereq2");
          }
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
        } else if (i == 12) {
          // ---------------------------------CATEGORY------------------------------
          column.setPreferredWidth(45);
          SemeField.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(SemeField));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("cocategory"));
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for coprereq3");
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        } // --------------------------------GROUP-------------------------------
        else if (i == 13) {
          column.setPreferredWidth(30);
          SemeField.setEditable(false);
          column.setCellEditor(new DefaultCellEditor(SemeField));
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
          try {
            renderer.setToolTipText(assignToolTip("cogroup") + " Click For List");
          } catch (Exception exc) {
            System.out.println("Failed tool tip look up for coprereq3");
          }
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
        }
      }// for loop
    } catch (Exception exc) {
    }
  }// setCourseColumns()
  /**
   * Returns "" for a null field or a null master. Otherwise it returns the datatab tip followed by
   * "-" and the field name, or a "No tip available-" text. datatab is fetched once and cached.
   * Example: a tip "T" for "regp1" returns "T-regp1".
   */
  public String assignToolTip(String dbField) {
    String tip = "";
    if (dbField != null && master != null) {
      if (master.getCodeReader() == null) {
        tip = "No tip available-" + dbField;
        return tip;
      } else {
        if (datatab == null) {
          try {
            datatab = master.getCodeReader().getDataTabDB();// built once per screen
          } catch (Exception e) {
            // A failed fetch is reported through master and leaves datatab null, so the next call
            // tries again.
            master.addError("Course Editor assignToolTip:" + e);
            master.SpitErrors();
            tip = "No tip available-" + dbField;
            return tip;
          }
        }
        try {
          tip = datatab.getToolTip(dbField);
          if (tip != null) {
            tip += "-" + dbField;
          } else {
            tip = "No tip available-" + dbField;
          }// else
        } catch (Exception exc) {
          tip = "No tip currently available.";
        } // catch
        return tip;
      }
    } else
      return tip;
  }
  /**
   * Loads the courses for CurrentYear into model3 from myRS6. One leading zero is dropped from
   * CurrentListGrade before parsing. Example: "09" becomes 9, which is above 8, so all grades
   * load; "07" becomes "7", and only cogdfrom = "7" loads.
   */
  public void CourseTable() {// SELECTS THE CLASSES BASED ON GRADE AND YEAR
    if (CurrentListGrade.trim().startsWith("0"))
      CurrentListGrade = CurrentListGrade.substring(1, CurrentListGrade.length());
    // With CurrentListGrade empty, as it starts, parseInt throws NumberFormatException.
    if (Integer.parseInt(CurrentListGrade) > 8) {
      String myCourseQuery = "SELECT recnum, cogdfrom, cocorlocal, " + "cocredit, cocomm, costd, cosemesters, "
          + "coperiods, cocorcode, cocorstate, " + "cocorlocalnum, coprereq1, coprereq2, cocategory, cogroup " + "FROM courses WHERE " + "coyear = ?"
          + " ORDER BY cogdfrom, cocorlocal";
      QueryTime6(myCourseQuery, CurrentYear);
    } else {
      String myCourseQuery = "SELECT recnum, cogdfrom, cocorlocal, " + "cocredit, cocomm, costd, cosemesters, "
          + "coperiods, cocorcode, cocorstate, " + "cocorlocalnum, coprereq1, coprereq2, cocategory, cogroup " + "FROM courses WHERE " + "coyear = ?"
          + " and cogdfrom = ? ORDER BY cocorlocal";
      QueryTime6(myCourseQuery, CurrentYear, CurrentListGrade);
    }
    String localNumS = "";
    String RowschoolNumberS = "";
    String ShownCode = "";
    String ShownState = "";
    String CategoryS = "";
    RowCount = 0;
    String[] StringObj = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    String lastGradeS = "";
    String VocationalS = "";

    // Getting the specific table values from each Resultset position.
    if (myRS6 == null)
      return;
    try {
      myRS6.first();
      do {
        if (myRS6 != null && myRS6.next()) {
          myRS6.previous();
          try {
            GradeS = myRS6.getString("cogdfrom");
            // Single-character grades get a leading zero: "9" becomes "09".
            if (GradeS.length() < 2) {
              GradeS = "0" + GradeS;
            }
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6845): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            CourseNameS = myRS6.getString("cocorlocal");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6849): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            CourseCreditS = myRS6.getString("cocredit");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6853): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            HonorS = myRS6.getString("cocomm");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6857): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            StdS = myRS6.getString("costd");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6861): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            SemestersS = myRS6.getString("cosemesters");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6865): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            NoPerdsS = myRS6.getString("coperiods");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6859): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            ShownCode = myRS6.getString("cocorcode");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6877): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            ShownState = myRS6.getString("cocorstate");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6881): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            localNumS = myRS6.getString("cocorlocalnum");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6885): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            priorityS = myRS6.getString("coprereq1");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6889): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            SequenceS = myRS6.getString("coprereq2");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6893): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }

          try {
            CategoryS = myRS6.getString("cocategory");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6873): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }

          try {
            GroupS = myRS6.getString("cogroup");
          } // try
          catch (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
              String message3 = "SQL Exception (Initial Data Course " + "Table 6873): " + ex.getMessage();
              ex = ex.getNextException();
            }
          }
          try {
            CourseRecordS = myRS6.getString("recnum");
          } // try
          catch (SQLException sqle) {
          }
          if (VocationalS != null)
            VocationalS = VocationalS.trim();
          else
            VocationalS = "";
          if (GroupS != null)
            GroupS = GroupS.trim();
          else
            GroupS = "";

          // A missing grade takes the grade of the previous row.
          if (GradeS != null) {
            // The value "025" is stored as "00". It is three characters long, so the padding above
            // left it unchanged.
            if (GradeS.equals("025"))
              GradeS = "00";
          } else {
            GradeS = lastGradeS;
          }
          if (CourseNameS == null)
            CourseNameS = "";
          if (CourseCreditS != null) {
            // Credits are written with two decimals. "-1", "0", "1" and "2" gain ".00"; ".25"
            // becomes "0.25"; ".5" becomes "0.50"; "1.5" and "2.5" become "1.50" and "2.50". Any
            // other value, and null, become empty.
            if (CourseCreditS.equals("-1") || CourseCreditS.equals("0") || CourseCreditS.equals("1")
                || CourseCreditS.equals("2"))
              CourseCreditS = CourseCreditS + ".00";
            else if (CourseCreditS.equals(".25"))
              CourseCreditS = "0" + CourseCreditS;
            else if (CourseCreditS.equals(".5"))
              CourseCreditS = "0" + CourseCreditS + "0";
            else if (CourseCreditS.equals("1.5") || CourseCreditS.equals("2.5"))
              CourseCreditS = CourseCreditS + "0";
            else
              CourseCreditS = "";
          } else
            CourseCreditS = "";
          if (HonorS != null)
            HonorS = HonorS.trim();
          else
            HonorS = "";
          if (StdS != null)
            StdS = StdS.trim();
          else
            StdS = "";
          if (SemestersS != null)
            SemestersS = SemestersS.trim();
          else
            SemestersS = "";
          if (NoPerdsS != null)
            NoPerdsS = NoPerdsS.trim();
          else
            NoPerdsS = "";

          if (CategoryS != null)
            CategoryS = CategoryS.trim();
          else
            CategoryS = "";

          if (CourseRecordS != null)
            CourseRecordS = CourseRecordS.trim();
          else
            CourseRecordS = "";

          // The local number is followed by three spaces, a period and the record number; the
          // column 9 editor's focus handlers split and rebuild this form. Example: "123456" with
          // recnum "42" gives "123456   .42"; an empty or null number gives "000000   .42".
          if (localNumS != null) {
            if (localNumS.trim().equals(""))
              localNumS = "000000   ." + CourseRecordS;
            else
              localNumS = localNumS.trim() + "   ." + CourseRecordS;
          } else
            localNumS = "000000   ." + CourseRecordS;
          if (ShownCode != null)
            ShownCode = ShownCode.trim();
          else
            ShownCode = "";

          if (ShownState != null)
            ShownState = ShownState.trim();
          else
            ShownState = "";
          if (priorityS != null)
            priorityS = priorityS.trim();
          else
            priorityS = "";
          if (SequenceS != null)
            SequenceS = SequenceS.trim();
          else
            SequenceS = "";

          try {
            CourseNameS = CourseNameS.trim();
          } catch (Exception exc) {
          }

          // Values in order: grade, name, credit, honor, standard, semesters, periods, code,
          // state, local number, priority, sequence, category, group.
          StringObj = new String[] { GradeS, CourseNameS, CourseCreditS, HonorS, StdS, SemestersS, NoPerdsS, ShownCode,
              ShownState, localNumS, priorityS, SequenceS, CategoryS, GroupS };
          // lastGradeS supplies the grade for the next row when that row's grade is null.
          lastGradeS = GradeS;
          // Rows are inserted at RowCount, which rises by one each time, so model3 keeps the
          // query's order.
          model3.insertRow(RowCount, StringObj);
          StringObj = new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
          RowCount++;
        }
      } while (myRS6.next());
    } catch (SQLException sqle) {
    }
  }
  /**
   * Chooses a resource query from reMastSchedChange's grade and period settings and clears model3
   * when revisit is set. It then adds one row per resource, with the counts marked by
   * colorSemester, and records the source row in ModernRow. Every bound is exclusive, using > and
   * <.
   */
  public void MasterTable() {
    String fromGrade = String.valueOf(reMastSchedChange.FromGradeSet);
    String toGrade = String.valueOf(reMastSchedChange.ToGradeSet);
    String fromPeriod = String.valueOf(reMastSchedChange.FromPeriodSet);
    String toPeriod = String.valueOf(reMastSchedChange.ToPeriodSet);
    // MiscCapture is static; when it is set, every resource loads with no filter.
    if (MiscCapture) {
      String SelectS = "SELECT resection, regrade, recourse, reperiod, " + "regp1, regp2, regp3, regp4, "
          + "remax, reteacher, reroom FROM " + "resource ORDER BY recourse, reteacher";
      resourceMain(SelectS);
    } else if (reMastSchedChange.FromGradeSet.equals("-2")) {
      // Grade "-2": the grade is below toGrade and the period lies strictly between the period
      // bounds. toGrade, fromPeriod and toPeriod are bound in that order.
      String SelectS = "SELECT resection, regrade, recourse, reperiod, " + "regp1, regp2, regp3, regp4, "
          + "remax, reteacher, reroom FROM resource " + "WHERE regrade < ?"
          + " and " + "reperiod > ? and reperiod < ?"
          + " ORDER BY recourse, reteacher";
      resourceMain(SelectS, toGrade, fromPeriod, toPeriod);
    } else if (reMastSchedChange.FromGradeSet.equals("-1")) {
      // Grade "-1": AND binds before OR. A row matches when its grade is '00' and below toGrade
      // within the periods, or its grade is above '00' and below toGrade within the periods. Each
      // half binds its own three values.
      String SelectS = "SELECT resection, regrade, recourse, reperiod, " + "regp1, regp2, regp3, regp4, "
          + "remax, reteacher, reroom FROM resource " + "WHERE regrade = '00' and regrade < ?"
          + " and " + "reperiod > ? and reperiod < ? or regrade > '00' and regrade < ?"
          + " and " + "reperiod > ? and reperiod < ? ORDER BY recourse, reteacher";
      resourceMain(SelectS, toGrade, fromPeriod, toPeriod, toGrade, fromPeriod, toPeriod);
    } else if (reMastSchedChange.FromGradeSet.equals("09") || reMastSchedChange.FromGradeSet.equals("10")
        || reMastSchedChange.FromGradeSet.equals("11") || reMastSchedChange.FromGradeSet.equals("12")) {
      // For grades 09 to 12, the first half takes the regrade '00' resources. Its period
      // bounds are bound first, then the second half's grade and period bounds.
      String SelectS = "SELECT resection, regrade, recourse, reperiod, " + "regp1, regp2, regp3, regp4, "
          + "remax, reteacher, reroom FROM resource " + "WHERE regrade = '00'"
          + " and reperiod > ? and reperiod < ? or regrade > " + "'00' and regrade < ?"
          + " and " + "reperiod > ? and reperiod < ? ORDER BY recourse, reteacher";
      // Binds fromPeriod and toPeriod for the '00' half, then toGrade, fromPeriod and toPeriod for
      // the other half.
      resourceMain(SelectS, fromPeriod, toPeriod, toGrade, fromPeriod, toPeriod);
    } else {
      // Any other grade: the grade lies strictly between fromGrade and toGrade, and the period
      // strictly between the period bounds. Example: "03" to "06" keeps grades 04 and 05.
      String SelectS = "SELECT resection, regrade, recourse, reperiod, " + "regp1, regp2, regp3, regp4, "
          + "remax, reteacher, reroom FROM resource " + "WHERE regrade > ?"
          + " and " + "regrade < ? and reperiod > ?"
          + " and " + "reperiod < ?"
          + " ORDER BY recourse, reteacher";
      resourceMain(SelectS, fromGrade, toGrade, fromPeriod, toPeriod);
    }

    // Clear the previous rows when the table is shown again.
    if (revisit) {
      // revisit is static and clears rows left by an earlier fill. Without it, addRow appends, and
      // rows from each call pile up in model3.
      try {
        try {
          // Removes from the last row down, so the indices still to remove stay valid.
          for (int j = model3.getRowCount() - 1; j > -1; j--)
            model3.removeRow(j);
        } catch (NullPointerException npe) {
          System.out.println("Already Empty Table at call options clearing.");
        }
      } catch (ArrayIndexOutOfBoundsException aioobe) {
        return;
      }
      model3.setRowCount(0);
    }
    try {
      int count = 0;
      String tempS = "";
      String RecnumS = "";
      String DistLearnS = "";
      String SemesterS = "";
      String TeacherS = "";
      String IDS = "";
      String CourseS = "";
      String Sem1S = "";
      String Sem2S = "";
      String Sem3S = "";
      String Sem4S = "";
      String PeriodS = "";
      String RoomS = "";
      String GradeS = "";
      String SectionS = "";
      String MaxS = "";
      String LocksS = "";
      // Add a row to the table for each resource found.
      try {
        // Moves to the first row, and the do-while handles that row before next() is first called.
        // If the query failed, resourceSet keeps its earlier result.
        resourceSet.first();
      } catch (SQLException sqle) {
      }

      do {
        try {
          try {
            // A null column keeps the previous row's value, because these strings live outside the
            // loop.
            tempS = resourceSet.getString("reteacher");
            if (tempS != null) {
              TeacherS = tempS;
            }
          } catch (SQLException sqle) {
          }

          try {
            tempS = resourceSet.getString("regrade");
            if (tempS != null) {
              GradeS = tempS.trim();
            }
          } catch (SQLException sqle) {
          }

          try {
            tempS = resourceSet.getString("recourse");
            if (tempS != null) {
              CourseS = tempS.trim();
              // ModernRow ends as the last row whose course equals StartCourse or whose section
              // equals ResourceSection. count is the model3 index this row is about to get.
              if (CourseS.equals(StartCourse.trim()))
                ModernRow = count;
            }
          } catch (SQLException sqle) {
          }

          try {
            tempS = resourceSet.getString("reroom");
            if (tempS != null) {
              RoomS = tempS.trim();
            }
          } catch (SQLException sqle) {
          }
          try {
            tempS = resourceSet.getString("resection");
            if (tempS != null) {
              SectionS = tempS.trim();
              if (SectionS.equals(ResourceSection.trim()))
                ModernRow = count;
            }
          } catch (SQLException sqle) {
          }
          // MaxS is read before the regp columns because colorSemester compares each count with
          // it.
          try {
            tempS = resourceSet.getString("remax");
            if (tempS != null) {
              MaxS = tempS.trim();
            }
          } catch (SQLException sqle) {
          }

          try {
            tempS = resourceSet.getString("reperiod");
            if (tempS != null) {
              PeriodS = tempS.trim();
            }
          } catch (SQLException sqle) {
          }

          try {
            tempS = resourceSet.getString("regp1");
            if (tempS != null) {
              Sem1S = colorSemester(tempS, MaxS);
            }
          } catch (SQLException sqle) {
          }

          try {
            tempS = resourceSet.getString("regp2");
            if (tempS != null) {
              Sem2S = colorSemester(tempS, MaxS);
            }
          } catch (SQLException sqle) {
          }

          try {
            tempS = resourceSet.getString("regp3");
            if (tempS != null) {
              Sem3S = colorSemester(tempS, MaxS);
            }
          } catch (SQLException sqle) {
          }

          try {
            tempS = resourceSet.getString("regp4");
            if (tempS != null) {
              Sem4S = colorSemester(tempS, MaxS);
            }
          } catch (SQLException sqle) {
          }

          try {
            tempS = resourceSet.getString("recnum");
            if (tempS != null) {
              RecnumS = tempS.trim();
            }
          } catch (SQLException sqle) {
          }

          // Ten values, one per secondHeadersArray column: grade, course, period, C1 to C4, max,
          // teacher and room.
          Object[] resourceRow = { GradeS, CourseS, PeriodS, Sem1S, Sem2S, Sem3S, Sem4S, MaxS, TeacherS, RoomS };
          model3.addRow(resourceRow);
          count++;
        } catch (NullPointerException npe) {
          System.out.println("reMastSchedStudList Null Pointer Exception in master table fill. " + npe.getMessage());
        }
      } while (resourceSet.next());// Do Loop
    } catch (SQLException sqle) {
    }

  }// MasterTable()
  // Marks a count over the maximum with * and under the minimum with +.
  private String colorSemester(String tempS, String MaxS) {
    // Prefixes '*' when RedYes is selected and the count exceeds the max, then '+' when BlueYes is
    // selected and the count is below reMastSchedChange.currentMin. Example: with max 30 and min
    // 10, "31" gives "*31" and "8" gives "+8". Count, max and min must parse as ints, or
    // NumberFormatException is thrown.
    String Sem1S = "";
    int curMin = Integer.parseInt(reMastSchedChange.currentMin);
    if (tempS != null) {
      Sem1S = tempS.trim();
      int curCount = Integer.parseInt(Sem1S);
      int max = Integer.parseInt(MaxS);
      if (reMastSchedChange.RedYes.isSelected())
        if (curCount > max) {
          Sem1S = "*" + Sem1S;
        }
      if (reMastSchedChange.BlueYes.isSelected()) {
        if (curCount < curMin) {
          Sem1S = "+" + Sem1S;
        }
      }
    }

    return Sem1S;
  }
  /**
   * Fills resourceSet from the shared stmt, replacing stmt's earlier result.
   */
  void resourceMain(String Query) {
    try {
      resourceSet = stmt.executeQuery(Query);
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }// resourceMain
  /**
   * Fills myRS6 from the shared stmt, replacing stmt's earlier result.
   */
  void QueryTime6(String Query) {
    try {
      myRS6 = stmt.executeQuery(Query);
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  /**
   * Each varargs overload runs a new prepared statement, binds the values in order, and passes the
   * result to replaceResult, which closes the previous result and its statement. On an error, the
   * field keeps its previous result.
   */
  private void QueryTime6(String Query, String... params) {
    try {
      myRS6 = replaceResult(myRS6, prepare(Query, params).executeQuery());
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  /**
   * The prepared form of Query: each value binds to the next placeholder as a String.
   */
  private void Query(String Query, String... params) {
    try {
      CentralQuery = replaceResult(CentralQuery, prepare(Query, params).executeQuery());
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  /**
   * The prepared form of Query2, filling CentralQuery2.
   */
  private void Query2(String Query, String... params) {
    try {
      CentralQuery2 = replaceResult(CentralQuery2, prepare(Query, params).executeQuery());
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  /**
   * The prepared form of StudentQuery; the transfer handler reads the first row after each call.
   */
  private void StudentQuery(String Query, String... params) {
    try {
      StudentQuery = replaceResult(StudentQuery, prepare(Query, params).executeQuery());
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  /**
   * The prepared form of resourceMain, used by MasterTable for every branch.
   */
  private void resourceMain(String Query, String... params) {
    try {
      resourceSet = replaceResult(resourceSet, prepare(Query, params).executeQuery());
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  /**
   * Closes the prepared statement in finally, so it is released whether the update succeeds or
   * throws.
   */
  private void Update(String UpdateS, String... params) {
    try {
      PreparedStatement ps = prepare(UpdateS, params);
      try {
        ps.executeUpdate();
      } finally {
        ps.close();
      }
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }
  /**
   * Errors are printed and not thrown, so the transfer loop goes on to its next step whatever the
   * outcome. Returns whether the statement ran without an error.
   */
  private boolean Execute(String Exe, String... params) {
    try {
      PreparedStatement ps = prepare(Exe, params);
      try {
        // The statement is closed in finally before true is returned.
        ps.execute();
      } finally {
        ps.close();
      }
      return true;
    } catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception: " + ex.getMessage();
        System.out.println(message3);
      }
      return false;
    }
  }
  // Closes the old result and the prepared statement behind it, then returns the new result.
  private ResultSet replaceResult(ResultSet old, ResultSet fresh) {
    // The shared stmt is never closed here, because the plain query helpers and prepare still need
    // it. Errors while closing are ignored, and the fresh result is returned either way.
    if (old != null) {
      try {
        Statement st = old.getStatement();
        old.close();
        if (st != null && st != stmt)
          st.close();
      } catch (SQLException sqle) {
      }
    }
    return fresh;
  }
  // Prepares a statement on the connection of stmt and binds the values in order.
  private PreparedStatement prepare(String sql, String... params) throws SQLException {
    // Values are bound with setString at positions 1, 2 and so on, in array order, so callers must
    // list them in placeholder order.
    PreparedStatement ps = stmt.getConnection().prepareStatement(sql);
    for (int i = 0; i < params.length; i++) {
      ps.setString(i + 1, params[i]);
    }
    return ps;
  }
  /**
   * Clears reMastSchedChange.studList, passes TableChanged on, and hides the dialog rather than
   * disposing it, so the lists and arrays keep their state for a later show.
   */
  public void windowDeactivated(WindowEvent we) {
    System.out.println("window deactivated");
    reMastSchedChange.studList = false;
    if (TableChanged)
      reMastSchedChange.TableChanged = true;
    hide();
  }
  public void windowActivated(WindowEvent we) {
  }
  /**
   * Takes the same three steps as windowDeactivated.
   */
  public void windowClosing(WindowEvent we) {
    reMastSchedChange.studList = false;
    if (TableChanged)
      reMastSchedChange.TableChanged = true;
    hide();
  }
  public void windowDeiconified(WindowEvent we) {
  }
  public void windowIconified(WindowEvent we) {
  }

  /**
   * Takes the same three steps as windowDeactivated.
   */
  public void windowClosed(WindowEvent we) {
    reMastSchedChange.studList = false;
    if (TableChanged)
      reMastSchedChange.TableChanged = true;
    hide();
  }

  public void windowOpened(WindowEvent we) {
  }

  /**
   * Creates the counter dialog only when masterTableDial is null, showing the four counts as C1 to
   * C4. Trace: the first call builds and shows it, and a call while it is open shows it again.
   * After the user closes it, courseCallClosed is true, so the next call disposes and clears it
   * without showing it, and the call after that builds a new one.
   */
  public void displayCountModel(java.awt.Frame parent, String count1, String count2, String count3, String count4) {
    if (masterTableDial == null) {
      courseCallClosed = false;
      String Title = "Schedule Counter";
      masterTableDial = new JDialog(parent, Title);
      masterTableDial.setResizable(true);
      masterTableDial.setBounds(50, 50, 170, 150);
      Container coursePane = masterTableDial.getContentPane();
      coursePane.setBackground(panelbg);
      coursePane.setLayout(null);
      // These labels are shared with the name list's press handler, which lowers the C1 count as
      // students are selected.
      CountOneL.setText("C1: " + count1);
      CountTwoL.setText("C2: " + count2);
      CountThreeL.setText("C3: " + count3);
      CountFourL.setText("C4: " + count4);

      masterTableDial.addWindowListener(new WindowListener() {
        public void windowDeactivated(WindowEvent we) {
        }

        public void windowActivated(WindowEvent we) {
        }
        public void windowClosing(WindowEvent we) {
          // Closing and closed both dispose the dialog and set courseCallClosed, which the next
          // call reads.
          masterTableDial.dispose();
          courseCallClosed = true;
        }
        public void windowDeiconified(WindowEvent we) {
        }

        public void windowIconified(WindowEvent we) {
        }

        public void windowClosed(WindowEvent we) {
          masterTableDial.dispose();
          courseCallClosed = true;
        }

        public void windowOpened(WindowEvent we) {
        }
      });
      CountOneL.setBounds(10, 10, 150, 17);
      CountTwoL.setBounds(10, 35, 150, 17);
      CountThreeL.setBounds(10, 60, 150, 17);
      CountFourL.setBounds(10, 85, 150, 17);
      coursePane.add(CountOneL);
      coursePane.add(CountTwoL);
      coursePane.add(CountThreeL);
      coursePane.add(CountFourL);
      masterTableDial.setVisible(true);
      masterTableDial.show();
    }
    if (!courseCallClosed) {// still open, show it again
      masterTableDial.show();
    } else {
      masterTableDial.dispose();
      masterTableDial = null;
      courseCallClosed = true;
      masterTableDial = null;
    }

  }// displayCountModel
  /**
   * Every transcript column is 30 wide, read-only and green, with the trgrade tooltip.
   */
  void setTransColumns() {
    TableColumn column = null;
    JTextField UneditableT = new JTextField();
    UneditableT.setEditable(false);
    for (int i = 0; i < transcArray.length; i++) {
      column = TransTable.getColumnModel().getColumn(i);
      column.setPreferredWidth(30);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      try {
        renderer.setToolTipText(assignToolTip("trgrade"));
      }
      catch (Exception exc) {
        System.out.println("Failed tool tip look up for cocorlocal");
      }
      column.setCellEditor(new DefaultCellEditor(UneditableT));
      renderer.setBackground(lightGreenColor);
      column.setCellRenderer(renderer);
    }
  }
  /**
   * Fills model4 from the student's transcript rows for CurrentSchool. Rows with a transcript
   * category are passed over. For the others, the course's cogroup picks the row, the letter mark
   * picks the column, and the total grade points go into that cell. Reading stops at the first
   * blank course name.
   */
  private void FillTranscripts(String Sidno) {
    if (Sidno == null)
      return;
    boolean pass = false;
    int insertRow = 0;
    int insertCol = 0;
    String SelectS = "SELECT trcomm1, trcorlocal, trtotgp, trmark, " + "trperiod FROM transcpt WHERE trsidno = "
        + "? and " + "trschool = ?";
    Query(SelectS, Sidno.trim(), CurrentSchool);
    String Category = "";
    String Course = "";
    String Grade = "";
    String Letter = "";
    String Period = "";
    try {
      CentralQuery.first();
    } catch (SQLException sqle) {
    }

    try {
      if (CentralQuery.next()) {
        CentralQuery.previous();
      } else {
        return;
      }
      do {
        pass = false;
        try {
          Category = CentralQuery.getString("trcomm1");
        } catch (SQLException sqle) {
        }
        try {
          Course = CentralQuery.getString("trcorlocal");
        } catch (SQLException sqle) {
        }

        try {
          Grade = CentralQuery.getString("trtotgp");
        } catch (SQLException sqle) {
        }
        try {
          Letter = CentralQuery.getString("trmark");
        } catch (SQLException sqle) {
        }
        try {
          Period = CentralQuery.getString("trperiod");
        } catch (SQLException sqle) {
        }
        if (Course.trim().equals(""))
          return;

        if (!((Category == null) || Category.trim().equals(""))) {
          pass = true;
        }
        if (!(pass)) {
          // Without a transcript category, look up the course group.
          SelectS = "SELECT cogroup FROM courses " + "WHERE cocorlocal = ?";
          // Looks up the group by course name; only the first returned row is read.
          QueryTime6(SelectS, Course);
          System.out.println("COURSE CAT SELECT: " + SelectS);
          try {
            myRS6.first();
          } catch (SQLException sqle) {
          }
          try {
            Category = myRS6.getString("cogroup");
          } catch (SQLException sqle) {
          }

          int currentCat = 0;
          currentCat = Integer.parseInt(Category);
          // Group 0 goes to row 10, labelled 0 Other, and groups 1 to 9 use their own row.
          // Example: group 3 with mark B puts the grade in row 3, column 1.
          if (currentCat == 0)
            insertRow = 10;
          else
            insertRow = currentCat;

          // Marks A to D map to columns 0 to 3; any other mark goes to column 4.
          if (Letter.equals("A"))
            insertCol = 0;
          else if (Letter.equals("B"))
            insertCol = 1;
          else if (Letter.equals("C"))
            insertCol = 2;
          else if (Letter.equals("D"))
            insertCol = 3;
          else
            insertCol = 4;

          // A later transcript row with the same group and mark overwrites the cell.
          model4.setValueAt(Grade, insertRow, insertCol);
        }

      } while (CentralQuery.next());
    } catch (SQLException sqle) {
    }

  }// END FillTranscripts(String Sidno)
  /**
   * Sets up TransTable like the other overlay tables and then calls setTransColumns.
   */
  void SetTransTable(JScrollPane TableScroll, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
    sorter.addMouseListenerToHeaderInTable(TransTable);
    TransTable.setRowHeight(20);
    TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
    TransTable.setRowSelectionAllowed(true);
    TransTable.setSelectionBackground(lightBlueColor);
    TransTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    TransTable.setAutoscrolls(true);
    TransTable.setBorder(BorderFactory.createLoweredBevelBorder());
    TransTable.setCellSelectionEnabled(false);
    TransTable.setRowSelectionAllowed(true);
    TransTable.setBorder(BorderFactory.createLoweredBevelBorder());
    TransTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
    TransTable.setAutoResizeMode(TransTable.AUTO_RESIZE_OFF);

    TableScroll.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);
    setTransColumns();
  }// SetTransTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) 
  /**
   * Builds the transcript-curve dialog when transTableDial is null. Closing it, or pressing CLOSE,
   * sets transTableDial back to null, so the next call builds it again.
   */
  public void displayTranscriptGroup(java.awt.Frame parent, String Sidno) {
    if (transTableDial == null) {
      transCallClosed = false;
      String Title = "Grade Curves By Transcript Group";
      TransTable.setToolTipText("(Choose BY SEMESTER PLUS FINAL");
      transTableDial = new JDialog(parent, Title);
      transTableDial.setResizable(true);
      transTableDial.setBounds(1, 150, 279, 300);
      transPane = transTableDial.getContentPane();
      transPane.setBackground(panelbg);
      transPane.setLayout(null);
      PAMSLabel SemesterL = new PAMSLabel("SEM", "", false, false);
      PAMSButton S1 = new PAMSButton("1", "View Semester One");
      PAMSButton S2 = new PAMSButton("2", "View Semester Two");
      PAMSButton S3 = new PAMSButton("3", "View Semester Three");
      PAMSButton S4 = new PAMSButton("4", "View Semester Four");
      PAMSButton F = new PAMSButton("F", "View Final Curves");
      transTableDial.addWindowListener(new WindowListener() {
        public void windowDeactivated(WindowEvent we) {
        }
        public void windowActivated(WindowEvent we) {
        }

        public void windowClosing(WindowEvent we) {
        }

        public void windowDeiconified(WindowEvent we) {
        }

        public void windowIconified(WindowEvent we) {
        }

        public void windowClosed(WindowEvent we) {
          // Clearing transTableDial lets the next call rebuild the dialog.
          if (transTableDial != null) {
            transTableDial.dispose();
            transTableDial = null;
            courseCallClosed = true;
          }
        }

        public void windowOpened(WindowEvent we) {
        }
      });
      S1.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
        }
      });
      F.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
        }
      });
      CloseTransButton.addMouseListener(new MouseListener() {
        public void mouseEntered(MouseEvent me) {
        }

        public void mouseClicked(MouseEvent me) {
        }

        public void mouseExited(MouseEvent me) {
        }

        public void mouseReleased(MouseEvent me) {
        }

        // Clears the GPA selection, drops the dialog, and returns to the chooser.
        public void mousePressed(MouseEvent me) {
          GPAList.getSelectionModel().clearSelection();
          if (transTableDial != null) {
            transTableDial.dispose();
            transTableDial = null;
          }

          OptionalDialog.show();
        }
      });

      JScrollPane TableScroll = new JScrollPane(TransTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
          javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      SetTransTable(TableScroll, 95, 9, 170, 233);
      TransDescL.setBounds(10, 10, 100, 17);
      TransEnglishL.setBounds(10, 30, 100, 17);
      TransComputerL.setBounds(10, 50, 100, 17);
      TransMathL.setBounds(10, 70, 100, 17);
      TransSocialL.setBounds(10, 90, 100, 17);
      TransScienceL.setBounds(10, 110, 100, 17);
      TransHealthL.setBounds(10, 130, 100, 17);
      TransForeignL.setBounds(10, 150, 100, 17);
      TransVocL.setBounds(10, 170, 100, 17);
      TransRegL.setBounds(10, 190, 100, 17);
      TransOtherL.setBounds(10, 210, 100, 17);
      SemesterL.setBounds(5, 249, 45, 19);
      S1.setBounds(55, 249, 20, 21);
      S2.setBounds(80, 249, 20, 21);
      S3.setBounds(105, 249, 20, 21);
      S4.setBounds(130, 249, 20, 21);
      F.setBounds(155, 249, 20, 21);

      CloseTransButton.setBounds(180, 249, 95, 23);
      transPane.add(TransDescL);
      transPane.add(TransEnglishL);
      transPane.add(TransComputerL);
      transPane.add(TransMathL);
      transPane.add(TransSocialL);
      transPane.add(TransScienceL);
      transPane.add(TransHealthL);
      transPane.add(TransForeignL);
      transPane.add(TransHealthL);
      transPane.add(TransForeignL);
      transPane.add(TransVocL);
      transPane.add(TransRegL);
      transPane.add(TransOtherL);
      transPane.add(SemesterL);
      transPane.add(S1);
      transPane.add(S2);
      transPane.add(S3);
      transPane.add(S4);
      transPane.add(F);
      transPane.add(CloseTransButton);
      // The table is filled before its scroll pane is added.
      FillTranscripts(Sidno);
      transPane.add(TableScroll);
      transTableDial.setVisible(true);
      transTableDial.show();
    }
    if (!transCallClosed)// still open, show it again
      transTableDial.show();
    else {
      masterTableDial.dispose();
      masterTableDial = null;
      courseCallClosed = true;
      // Clear the selection
      GPAList.getSelectionModel().clearSelection();
      masterTableDial = null;
    }

  }// displayTranscriptGroup(java.awt.Frame parent, String Sidno)
  /**
   * The teacher and course columns (2 and 3) are 100 wide and the rest 50. PD3 and P6 (columns 6
   * and 11) get the grmark tooltip, and the others get a fixed note.
   */
  void setGradesColumns() {
    TableColumn column = null;
    JTextField UneditableT = new JTextField();
    UneditableT.setEditable(false);
    for (int i = 0; i < gradesArray.length; i++) {
      column = GradesTable.getColumnModel().getColumn(i);
      if ((i == 2) || (i == 3)) {
        // ------------------------TEACHER / COURSE---------------------------
        column.setPreferredWidth(100);
      } else {
        column.setPreferredWidth(50);
      }
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

      if (i == 6 || i == 11) {

        try {
          renderer.setToolTipText(assignToolTip("grmark"));
        }
        catch (Exception exc) {
          System.out.println("Failed tool tip look up for cocorlocal");
        }

      } else {
        try {
          renderer.setToolTipText("P3 and P6 Applicable to 6 Wk Only");
        }
        catch (Exception exc) {
          System.out.println("Failed tool tip look up for cocorlocal");
        }

      }
      column.setCellEditor(new DefaultCellEditor(UneditableT));
      renderer.setBackground(lightGreenColor);
      column.setCellRenderer(renderer);
    }
  }
  /**
   * Fills the grades overlay. The labels come from stu0001, then one model5 row is added per
   * grades record for the id, year and school, paired with stugpa values from CentralQuery2.
   */
  private void FillGrades(String Sidno) {
    System.out.println(Sidno + " " + CurrentSchool + " " + CurrentYear);
    boolean pass = false;
    int insertRow = 0;
    int insertCol = 0;
    String SelectS = "SELECT stlname, stfname, stmidname FROM stu0001 "
        + "WHERE stsidno = ? and styear = "
        + "? and stschool = ?";
    Query(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
    String Mark = "";
    String TotGP = "";
    String StudentName = "";
    String Period = "";
    String Room = "";
    String Teacher = "";
    String Course = "";
    String Grade = "";
    String Letter = "";
    String Period1 = "";
    String Period2 = "";
    String Period3 = "";
    String End1 = "";
    String Sem1 = "";
    String Period4 = "";
    String Period5 = "";
    String Period6 = "";
    String End2 = "";
    String Sem2 = "";
    String Final1 = "";
    try {
      CentralQuery.first();
    } catch (SQLException sqle) {
    }
    try {
      try {
        StudentName = CentralQuery.getString("stlname");
      } catch (SQLException sqle) {
      }
    } catch (NullPointerException npe) {
      System.out.println("No Available Record For: " + Sidno);
      return;// The student has no profile to collect. Don't crash The Program.
    }

    try {
      StudentName = StudentName.trim() + ", " + CentralQuery.getString("stfname");
    } catch (SQLException sqle) {
    }
    try {
      String temp = CentralQuery.getString("stmidname");
      if (temp != null) {
        StudentName = StudentName.trim() + " " + temp.trim();
      }
    } catch (SQLException sqle) {
    }
    try {
      Grade = CentralQuery.getString("stgrade");
    } catch (SQLException sqle) {
    }
    GradesStudentL.setText("Student: " + StudentName);
    GradesSidnoL.setText("Sidno: " + Sidno);
    GradesGradeL.setText("Grade: " + Grade);
    GradesYearL.setText("Year: " + CurrentYear);

    SelectS = "SELECT grroom, grteacher, grcorlocal, grperiod, grtotgp, "
        + "grmark FROM grades WHERE grsidno = ? and "
        + "grschyear = ? and grschool = ? "
        + "ORDER BY grperiod, grcorlocal";
    Query(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
    SelectS = "SELECT gpgpaalpcf, gpgpaalps1, gpgpaalps2, gpgpaalpp1, "
        + "gpgpaalpp2, gpgpaalpp3, gpgpaalpp4, gpgpaalpp5, gpgpaalpp6, gpgpaalpe1, gpgpaalpe2 "
        + "FROM stugpa WHERE gpsidno " + "= ? and gpyear = ? and "
        + "gpschool = ?";
    // The GPA row is held in CentralQuery2 so that it stays open while CentralQuery walks the
    // grades.
    Query2(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
    String lastPerd = "";
    String lastCourse = "";
    String p1 = "";
    String p2 = "";
    String p3 = "";
    String p4 = "";
    String p5 = "";
    String p6 = "";
    String e1 = "";
    String e2 = "";
    String s1 = "";
    String s2 = "";
    String f1 = "";

    try {
      CentralQuery.first();
      CentralQuery2.first();
    } catch (SQLException sqle) {
    }

    try {

      if (!CentralQuery.next()) {
        return;
      }
      CentralQuery.previous();
      do {
        pass = false;
        String perdGrade = "";
        try {
          Teacher = CentralQuery.getString("grteacher");
        } catch (SQLException sqle) {
        }
        try {
          Period = CentralQuery.getString("grperiod");
        } catch (SQLException sqle) {
        }
        try {
          Room = CentralQuery.getString("grroom");
        } catch (SQLException sqle) {
        }
        try {
          Course = CentralQuery.getString("grcorlocal");
        } catch (SQLException sqle) {
        }
        try {
          p1 = CentralQuery2.getString("gpgpaalpp1");
        } catch (SQLException sqle) {
        }
        try {
          p2 = CentralQuery2.getString("gpgpaalpp2");
        } catch (SQLException sqle) {
        }
        try {
          p3 = CentralQuery2.getString("gpgpaalpp3");
        } catch (SQLException sqle) {
        }
        try {
          p4 = CentralQuery2.getString("gpgpaalpp4");
        } catch (SQLException sqle) {
        }
        try {
          p5 = CentralQuery2.getString("gpgpaalpp5");
        } catch (SQLException sqle) {
        }
        try {
          p6 = CentralQuery2.getString("gpgpaalpp6");
        } catch (SQLException sqle) {
        }
        try {
          e1 = CentralQuery2.getString("gpgpaalpe1");
        } catch (SQLException sqle) {
        }
        try {
          e2 = CentralQuery2.getString("gpgpaalpe2");
        } catch (SQLException sqle) {
        }
        try {
          s1 = CentralQuery2.getString("gpgpaalps1");
        } catch (SQLException sqle) {
        }
        try {
          s2 = CentralQuery2.getString("gpgpaalps2");
        } catch (SQLException sqle) {
        }
        try {
          f1 = CentralQuery2.getString("gpgpaalpcf");
        } catch (SQLException sqle) {
        }
        // Fifteen values in gradesArray order: period, room, teacher, course, then PD1 to PD3, E1,
        // S1, PD4 to P6, E2, S2 and F1.
        Object[] TrueRow = { Period, Room, Teacher, Course, p1, p2, p3, e1, s1, p4, p5, p6, e2, s2, f1 };
        model5.addRow(TrueRow);
        try {
          // CentralQuery2 moves one row per grades record, so grades row n pairs with stugpa row
          // n. Once it passes its last row, the reads fail and the previous values repeat.
          CentralQuery2.next();
        } catch (SQLException sqle) {
        }
      } while (CentralQuery.next());

    } catch (SQLException sqle) {
    }
  }
  /**
   * Sets bounds, selection rules and a row height of 20 for GradesTable, then its columns.
   */
  void SetGradesTable(JScrollPane TableScroll, int TableStartLeft, int TableStartTop, int TableWidth,
      int TableHeight) {
    TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
    GradesTable.setRowSelectionAllowed(true);
    GradesTable.setSelectionBackground(lightBlueColor);
    GradesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    GradesTable.setAutoscrolls(true);
    GradesTable.setBorder(BorderFactory.createLoweredBevelBorder());
    GradesTable.setCellSelectionEnabled(false);
    GradesTable.setRowSelectionAllowed(true);
    GradesTable.setBorder(BorderFactory.createLoweredBevelBorder());
    GradesTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
    GradesTable.setAutoResizeMode(GradesTable.AUTO_RESIZE_OFF);
    GradesTable.setRowHeight(20);

    TableScroll.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);
    setGradesColumns();
  }// SetGradesTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
  /**
   * Opens the grades overlay only when gradesCallClosed says none is open. Closing it by the
   * window or by Return sets the flag back.
   */
  public void displayGradesGroup(java.awt.Frame parent, String Sidno) {
    if (gradesCallClosed) {
      gradesCallClosed = false;
      String Title = "v.0.1  *** Student Grades Overlay ***";
      GradesTable.setToolTipText("Views Students Grade Overlay");
      gradesTableDial = new JDialog(parent, Title);
      gradesTableDial.setResizable(true);
      gradesTableDial.setBounds(0, 250, 650, 190);
      gradesPane = gradesTableDial.getContentPane();
      gradesPane.setBackground(panelbg);
      gradesPane.setLayout(null);
      gradesTableDial.addWindowListener(new WindowListener() {
        public void windowDeactivated(WindowEvent we) {
        }

        public void windowActivated(WindowEvent we) {
        }
        public void windowClosing(WindowEvent we) {
        }

        public void windowDeiconified(WindowEvent we) {
        }

        public void windowIconified(WindowEvent we) {
        }

        public void windowClosed(WindowEvent we) {
          System.out.println("Entered window closed.");
          // Clear the selection
          GPAList.getSelectionModel().clearSelection();
          // When Return closed the dialog, gradesCallClosed is already true, so the dispose here
          // is skipped.
          if (!gradesCallClosed) {
            gradesTableDial.dispose();
            gradesCallClosed = true;
          }
        }

        public void windowOpened(WindowEvent we) {
        }
      });
      AlphaToggle.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          gradesPane.remove(ToggleButton);
          if (ToggleButton.getText().trim().equals("ALPHA"))
            ToggleButton.setText("NUMERIC");
          if (ToggleButton.getText().trim().equals("NUMERIC"))
            ToggleButton.setText("ALPHA");
          gradesPane.add(AlphaToggle);
        }
      });
      CloseGradesButton.addMouseListener(new MouseListener() {
        public void mouseEntered(MouseEvent me) {
        }
        public void mouseClicked(MouseEvent me) {
        }
        public void mouseExited(MouseEvent me) {
        }
        public void mouseReleased(MouseEvent me) {
        }

        public void mousePressed(MouseEvent me) {
          GPAList.getSelectionModel().clearSelection();
          if (!gradesCallClosed) {
            gradesCallClosed = true;
            gradesTableDial.dispose();
          }
          OptionalDialog.show();
        }
      });

      JScrollPane TableScroll = new JScrollPane(GradesTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
          javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      GradesStudentL.setBounds(10, 5, 290, 17);
      GradesSidnoL.setBounds(310, 5, 125, 17);
      GradesGradeL.setBounds(450, 5, 70, 17);
      GradesYearL.setBounds(525, 5, 70, 17);
      SetGradesTable(TableScroll, 5, 25, 640, 100);
      AlphaToggle.setBounds(15, 135, 95, 23);
      GradesPrint.setBounds(150, 135, 95, 23);
      HelpB.setBounds(285, 135, 95, 23);
      CloseGradesButton.setBounds(420, 135, 95, 23);

      gradesPane.add(GradesStudentL);
      gradesPane.add(GradesGradeL);
      gradesPane.add(GradesSidnoL);
      gradesPane.add(GradesYearL);
      gradesPane.add(AlphaToggle);
      gradesPane.add(GradesPrint);
      gradesPane.add(HelpB);
      gradesPane.add(CloseGradesButton);
      FillGrades(Sidno);
      gradesPane.add(TableScroll);
      gradesTableDial.setVisible(true);
      gradesTableDial.show();
    }

  }// displayGradesGroup(java.awt.Frame parent, String Sidno)
  /**
   * A single click in the course column (0) of the schedule table opens an AtPopupGrayBox with an
   * empty student, id and grade and false. Clicks in other columns do nothing.
   */
  public void mainTable_mouseClicked(MouseEvent me) {
    if (me.getClickCount() == 1) {
      int myCol = schedTable.getSelectedColumn();
      int myRow = schedTable.getSelectedRow();
      if (myCol == 0) {// ----------------------------------------------POP UP Box
        String stuSID = "";
        String studentPopUp = "";
        String studentGrade = "";
        studentPopUp = "";
        studentGrade = "";
        pgb = new AtPopupGrayBox(studentPopUp, stuSID, studentGrade, false, master);
        int myDeleteRow = myRow;
        int myDeleteCol = myCol;
      }
    }
  }

  BorderLayout borderLayout1 = new BorderLayout();
  private Color screenColor; // Screen background color
  private JPanel SetupPanel = new JPanel(new BorderLayout());
  /**
   * The GridLayout here is replaced by a null layout in the constructor.
   */
  private JPanel SetupCenterPanel = new JPanel(new GridLayout(7, 1));
  private JPanel SetupBlankPanelBottom = new JPanel();
  private JPanel SetupDescPanel = new JPanel();
  private JPanel FormTypePanel = new JPanel(new GridLayout(1, 4));
  private JPanel SetupButtonPanel = new JPanel(new GridLayout(1, 5));
  private JLabel BlankButtonLabel1 = new JLabel();
  private JLabel BlankButtonLabel2 = new JLabel();
  private JLabel BlankButtonLabel3 = new JLabel();
  private PAMSLabel SetupDescLabel = new PAMSLabel("MASTER SCHEDULE STUDENT LIST",
      "", false, false);
  private PAMSLabel TranscriptLabel = new PAMSLabel("Transcript Curves",
      "", false, false);
  private PAMSLabel DetailedGradesLabel = new PAMSLabel("Detailed Grades",
      "", false, false);
  private PAMSLabel ChangeCoursesLabel = new PAMSLabel("Reschedule Individual(s)",
      "", false, false);
  private PAMSLabel ChangeAllCourseLabel = new PAMSLabel("Reschedule All Students",
      "", false, false);
  /**
   * C1 to C4 labels of the counter dialog. The name list handler edits C1's number in place, so
   * its text must keep the form "C1: n".
   */
  private PAMSLabel CountOneL = new PAMSLabel("C1:", "", false, false);
  private PAMSLabel CountTwoL = new PAMSLabel("C2:", "", false, false);
  private PAMSLabel CountThreeL = new PAMSLabel("C3:", "", false, false);
  private PAMSLabel CountFourL = new PAMSLabel("C4:", "", false, false);
  // These are the colors that wrap our panels
  private Color panelbg = new Color(102, 153, 153);
  public Color lightGreenColor = new Color(204, 255, 204);
  /**
   * Static, so one color object is shared by every instance.
   */
  public static Color yellowColor = new Color(250, 251, 206);
  private Color hilightBlueColor = new Color(0, 170, 255);
  public Color brightBlueColor = new Color(104, 255, 255);
  private Color lightBlueColor = new Color(204, 255, 255);
  public static String FromGradeS = "";
  public static String ToGradeS = "";
  public static String SessionYearS = "";
  public static String ToPeriodS = "";
  public static String FromPeriodS = "";
  private SysFile sysGet;

  // Supplies the help texts shown in the instruction area.
  private manualReader createCombo = new manualReader();
  private JTextField MinValue = new JTextField();
  private KeyWatcher kw = new KeyWatcher();
  private String CurrentYear = "";
  private String CurrentSchool = "";
  private String trueInsert = "";
  private String ResourceSection = ""; // What section, if any has been selected
  private ResultSet CentralQuery = null;
  private ResultSet StudentQuery = null;
  private ResultSet CentralQuery2 = null;
  /**
   * model, modelG and modelH are parallel: index i in each is the same student as StudentArray[i].
   */
  private DefaultListModel model = new DefaultListModel();
  private DefaultListModel modelG = new DefaultListModel();
  private DefaultListModel modelH = new DefaultListModel();
  private JList studentList = new JList(model);
  private JList gradesList = new JList(modelG);
  private JList GPAList = new JList(modelH);
  /**
   * The order of columns 0 to 9 that setMasterColumns, MasterTable and ResourceCol - 8 all depend
   * on.
   */
  private String[] secondHeadersArray = { "GD", "COURSE", "PD", "C1", "C2", "C3", "C4", "Max", "TEACHER", "RM" };
  /**
   * model3 holds rows in model order, and the sorter presents them to CourseTable in view order,
   * so model3 indices and CourseTable rows can differ after sorting.
   */
  private DefaultTableModel model3 = new DefaultTableModel(secondHeadersArray, 0);
  private TableSorter sorter = new TableSorter(model3);// Custom Swing Class
  private JTable CourseTable = new JTable(sorter);
  private JScrollPane TableScroll2;
  private JScrollPane scroll2;
  private JScrollPane scroll3;
  private JScrollPane ListScroll;

  private int UniversalX = 0;
  private int UniversalY = 0;
  private int selectedRow = 0;
  private boolean clearBool = false;
  /**
   * Static: one value for every instance; true once the name list is loaded.
   */
  public static boolean showingData = false;
  private int lastrow; // MAIN TABLE
  private int lastcol; // MAIN TABLE
  private JTextField StudentTextField = new JTextField();
  private JTextField StudentGradeField = new JTextField();
  private JTextField CourseNameT = new JTextField();
  private JTextField CourseCreditField = new JTextField();
  private JTextField SemeField = new JTextField();
  private JTextField PeriodField = new JTextField();
  private JTextField CourseSchoolT = new JTextField();
  private JTextField PriorityField = new JTextField();
  private JTextField CoursePrereq2T = new JTextField();
  private JTextField GradeTextField = new JTextField();
  private JTextField CourseHonorT = new JTextField();
  private JTextField StandardField = new JTextField();
  private JTextField StCodeField = new JTextField();
  private JTextField StNameField = new JTextField();
  private JTextField CourseLocalNumT = new JTextField();
  private String GradeS = "";
  private String CourseNameS = "";
  private String CourseCreditS = "";
  private String HonorS = "";
  private String StdS = "";
  private String SemestersS = "";
  private String NoPerdsS = "";
  private String priorityS = "";
  private String SequenceS = "";
  private String GroupS = "";
  private String CourseRecordS = "";
  /**
   * The source count from dataInstance, digits only.
   */
  private String CallStudCount = "";
  /**
   * Reused by the GPA lookup in fillStudentList, by CourseTable and by FillTranscripts; each query
   * replaces the previous result.
   */
  private ResultSet myRS6 = null;
  private ResultSet resourceSet = null;
  private int RowCount = 0;

  private datatabDB datatab = null;
  private Master master; // Access to the entire PAMS program
  private PAMSButton UndoB = new PAMSButton("Undo Trans", "Undo Last Transfer");
  private PAMSButton initCountsB = new PAMSButton("Init Counts", "Reinitialize Student Counts");
  /**
   * Replaced by dataInstance with count + 110 slots; holds the ids at the list indices.
   */
  private String[] StudentArray = new String[1];
  private int[] SidnosArray = new int[1]; // Should never be this small.
  /**
   * Set by dataInstance. Transfers and initializeCounts both use 11 to 14.
   */
  private int ResourceCol = -1; // This is the current column of the selected resource.
  /**
   * Set on a course-row press and passed to reMastSchedChange.TableChanged by the window handlers.
   */
  private boolean TableChanged = false;
  private JCheckBox ChangeAllCourses = new JCheckBox();
  /**
   * The target count from the last press, with markers stripped; kept across presses.
   */
  private String oldNewsCount = "";
  private String NumberChange = "";
  private String QueryPeriod = "";
  private String UpdatePeriod = "";
  private JTextArea InstructionArea = new JTextArea();
  private String CurrentListGrade = "";
  /**
   * Replaced in SetMasterTable, so this initial pane is not the one added to the panel.
   */
  private JScrollPane TableScroll = new JScrollPane();
  private boolean masterShows = false;
  private boolean justStarted = true;
  private JCheckBox CellCheckBox = new JCheckBox();
  private PAMSComboBox InstructionCombo = new PAMSComboBox();
  private JDialog masterTableDial = null;// Initial Null for startup condition
  private boolean courseCallClosed = true; // false means opened,true means closed
  private boolean schedCallClosed = true; // false means opened,true means closed
  private boolean gradesCallClosed = true; // false means opened,true means closed
  private boolean transCallClosed = true; // false means opened,true means closed
  private JDialog transTableDial = null;
  private JDialog gradesTableDial = null;
  private JDialog schedTableDial = null;
  // These are the other declarations for the grades, schedule and transcript
  // table JDialogs.
  private PAMSLabel TransDescL = new PAMSLabel("# TGP Desc.", "", false, false);
  private PAMSLabel TransEnglishL = new PAMSLabel("1 English", "", false, false);
  private PAMSLabel TransComputerL = new PAMSLabel("2 Computer Ed.", "", false, false);
  private PAMSLabel TransMathL = new PAMSLabel("3 Math", "", false, false);
  private PAMSLabel TransSocialL = new PAMSLabel("4 Social Stud.", "", false, false);
  private PAMSLabel TransScienceL = new PAMSLabel("5 Science", "", false, false);
  private PAMSLabel TransHealthL = new PAMSLabel("6 Health & PE", "", false, false);
  private PAMSLabel TransForeignL = new PAMSLabel("7 Foreign Lang", "", false, false);
  private PAMSLabel TransVocL = new PAMSLabel("8 Voc. Ed. El.", "", false, false);
  private PAMSLabel TransRegL = new PAMSLabel("9 Reg. Ed. El.", "", false, false);
  private PAMSLabel TransOtherL = new PAMSLabel("0 Other", "", false, false);
  private PAMSButton ToggleButton = new PAMSButton("SEMESTER");
  private PAMSButton CloseTransButton = new PAMSButton("CLOSE", "Close Transcript Curves");
  private String[] transcArray = { "A", "B", "C", "D", "F", "0" };
  /**
   * Eleven fixed rows: groups 1 to 9 in rows 1 to 9 and group 0 in row 10.
   */
  private DefaultTableModel model4 = new DefaultTableModel(transcArray, 11);
  private JTable TransTable = new JTable(model4);
  private Frame ParentA = null;
  private int[] AllIndices;
  private Container transPane = null;// Content pane of transTableDial
  private Container gradesPane = null;// Content pane of gradesTableDial
  private Container schedPane = null;// Content pane of schedTableDial
  private PAMSLabel GradesSidnoL = new PAMSLabel("Sidno: ", "", false, false);
  private PAMSLabel schedSidnoL = new PAMSLabel("Sidno: ", "", false, false);
  private PAMSLabel GradesGradeL = new PAMSLabel("Grade: ", "", false, false);
  private PAMSLabel schedGradeL = new PAMSLabel("Grade: ", "", false, false);
  private PAMSLabel GradesStudentL = new PAMSLabel("Name: ", "", false, false);
  private PAMSLabel schedStudentL = new PAMSLabel("Name: ", "", false, false);
  private PAMSLabel GradesYearL = new PAMSLabel("Year: ", "", false, false);
  private PAMSLabel schedYearL = new PAMSLabel("Year: ", "", false, false);
  private PAMSButton GradesPrint = new PAMSButton("Print");
  private PAMSButton AlphaToggle = new PAMSButton("ALPHA");
  private PAMSButton CloseGradesButton = new PAMSButton("Return");
  private PAMSButton CloseSchedButton = new PAMSButton("Return");
  private PAMSButton HelpB = new PAMSButton("Help");
  // Columns of the detailed grades overlay.
  private String[] gradesArray = { "PD", "RM", "TEACHER", "COURSE", "PD1", "PD2", "PD3", "E1", "S1", "PD4", "PD5",
      "P6", "E2", "S2", "F1" };
  private DefaultTableModel model5 = new DefaultTableModel(gradesArray, 0);
  private JTable GradesTable = new JTable(model5);
  /**
   * One chooser dialog, reused for every GPA selection.
   */
  private JDialog OptionalDialog = new JDialog();
  /**
   * Static; when true, MasterTable clears model3 before filling it.
   */
  public static boolean revisit = false;
  /**
   * Static guard against opening the chooser twice.
   */
  public static boolean OptionalOpen = false;
  private String InstructionAreaValue = "";
  private String StartCourse = ""; // Course the students are transferred from.
  private int ModernRow = -1; // Row of the source section in the course table.
  /**
   * Next free slot in StudentArray. It is reset when the list is filled again.
   */
  private int justCount = 0;
  private int truthCount = 0; // Number of students listed for the section.
  // Columns of the student schedule table.
  private String[] stuArray = { "COURSE", "PERIOD", "RM", "TEACHER", "PRINT" };
  /**
   * Rows are replaced on each FillSched call.
   */
  private DefaultTableModel model6 = new DefaultTableModel(stuArray, 0);
  private JTable schedTable = new JTable(model6);
  /**
   * Static, so one popup reference is shared across instances; each click replaces it.
   */
  private static AtPopupGrayBox pgb;
  private String TrueSidno = "";// Sidno for use in the Schedule popup later.
  private reTranscriptGrades transTableDial2 = null;
  public miscValueDisp miDisp;
  /**
   * Created in the constructor; replaceResult never closes it.
   */
  private Statement stmt = null;

  /**
   * Static; when true, MasterTable ignores the grade and period settings.
   */
  public static boolean MiscCapture = false;

}// reMastSchedStudList
