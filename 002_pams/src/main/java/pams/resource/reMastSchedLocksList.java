/*
 * Shows a non-modal dialog for viewing and assembling the courses that share a lock in the
 * resource table. The constructor lays out three parallel lists (course, lock, period), an
 * editable combo of the distinct locks for one year and school, caller-supplied save and remove
 * buttons, and a sortable table of every resource row. Choosing or typing a known lock in the
 * combo reloads the lists from the database, while releasing a click on a table row appends that
 * row's course, period, lock and section instead. Lock lookups run through Query, which replaces
 * the shared CentralQuery result set that the calling method then walks row by row, so each result
 * must be read before the next query runs. Selecting a period row opens a secondary choice dialog,
 * guarded by OptionalOpen so a second one is not built while one is open.
 */
package pams.resource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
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

/**
 * Every widget is a field created at construction, and the constructor places each one by absolute
 * bounds on SetupCenterPanel. The lists show model (course names), modelG (periods) and modelH
 * (locks), which are appended together so that index i in each describes one course.
 */
public class reMastSchedLocksList extends JDialog {
   public static boolean Transferred = false;

   /**
    * Stores the context read later: getLocks uses Year and School as query values and rowCount as
    * the size of its result array, and fillLocksList() queries by the stored lock. It runs no
    * query and refreshes nothing itself.
    */
   public void dataInstance(String title, String Year, String school, String LockNumber, int rowCount) {
      this.setTitle(title);
      this.CurrentYear = Year;
      this.CurrentSchool = school;
      this.maxCount = rowCount;

      // A null, empty or whitespace-only lock is stored as "", which fillLocksList() treats as no
      // lock and skips. Any other lock is kept untrimmed, so " 12" stays " 12".
      if (LockNumber != null && !LockNumber.trim().equals("")) {
         this.curLockS = LockNumber;
      } else {
         this.curLockS = "";
      }

   }

   /**
    * Builds the distinct, non-blank lock values for the current year and school, in the order the
    * query sorts them. The array is also kept in returnedValues, which the combo's key listener
    * searches.
    */
   private String[] getLocks() {
      // maxCount comes from dataInstance. Slots after the last distinct lock stay null, so callers
      // see nulls at the tail.
      this.returnedValues = new String[this.maxCount];
      String lastLock = "";
      String lock = "";
      int count = 0;

      try {
         String SelectS = "SELECT relocks FROM resource WHERE reyear = ? and reschool = ? ORDER BY relocks";
         // Binds CurrentYear to the first placeholder and CurrentSchool to the second.
         this.Query(SelectS, this.CurrentYear, this.CurrentSchool);

         try {
            // If first() fails, as JDBC specifies for a forward-only result, the cursor stays
            // before the first row. The first getString in the loop then fails, its exception is
            // dropped, and next() moves onto the first real row.
            this.CentralQuery.first();
         } catch (Exception exc) {
            ;
         }

         do {
            try {
               lock = this.CentralQuery.getString("relocks");
               // Rows arrive sorted, so equal locks are adjacent, and comparing with the last kept
               // lock removes duplicates. Example: the sequence "A", "A ", "", "B" yields "A" then
               // "B", because "A " trims to the kept value and "" is skipped.
               if (lock != null && !lock.trim().equals("")) {
                  lock = lock.trim();
                  if (!lock.equals(lastLock)) {
                     this.returnedValues[count] = lock;
                     lastLock = lock;
                     ++count;
                  }
               }
            } catch (Exception exc) {
               ;
            }
         } while (this.CentralQuery.next());
      } catch (Exception exc) {
         // Any failure here, including a null result set left by a failed Query, ends the scan,
         // and whatever was filled so far is returned.
         ;
      }

      return this.returnedValues;
   }

   /**
    * Builds the whole dialog: it positions it at x 200 and the given top, lays out the lists,
    * combo, buttons, instruction area and table, then wires the listeners. SaveLocksB and
    * RemoveLocksB come from the caller, which keeps their actions; here they are only sized and
    * placed. The dialog is non-modal, so the caller keeps running after showing it.
    */
   public reMastSchedLocksList(Master m, Frame frame, int top, PAMSButton SaveLocksB, PAMSButton RemoveLocksB) {
      super(frame, "", false);
      this.master = m;
      this.ParentA = frame;
      this.setBounds(200, top, 550, 350);
      this.SetupBlankPanelBottom.setBackground(this.panelbg);
      this.SetupPanel.setBackground(this.panelbg);
      this.SetupPanel.add(this.SetupBlankPanelBottom, "South");
      this.SetupPanel.add(this.SetupCenterPanel, "Center");
      this.setBackground(this.panelbg);
      // The null layout replaces the panel's GridLayout, so every child added below needs explicit
      // bounds or it has no size on screen.
      this.SetupCenterPanel.setLayout(null);
      this.SetList(10, 10, 250, 290);
      // getLocks runs here, so the combo holds the locks for whatever CurrentYear, CurrentSchool
      // and maxCount hold when the constructor runs. A later dataInstance call does not reload it.
      this.fullLocksList = new PAMSComboBox(this.getLocks());
      this.fullLocksList.setBackground(yellowColor);
      // Editable so a lock can be typed as well as picked; the two listeners below react to both.
      this.fullLocksList.setEditable(true);
      this.fullLocksList.setBounds(20, 310, 155, 25);
      this.SetupCenterPanel.add(this.fullLocksList);
      // On a key press, if the combo's current item, trimmed, matches an entry from getLocks, the
      // lists are reloaded for that lock.
      this.fullLocksList.addKeyListener(new KeyListener() {
         public void keyPressed(KeyEvent ke) {
            Object current = reMastSchedLocksList.this.fullLocksList.getSelectedItem();
            if (current == null) {
               return;
            }

            String curS = current.toString().trim();

            // Null tail entries never match, because equals(null) is false. Each matching entry
            // triggers one reload.
            for(int i = 0; i < reMastSchedLocksList.this.returnedValues.length; ++i) {
               if (curS.equals(reMastSchedLocksList.this.returnedValues[i])) {
                  reMastSchedLocksList.this.fillLocksList(curS);
               }
            }

         }

         public void keyReleased(KeyEvent ke) {
         }

         public void keyTyped(KeyEvent ke) {
         }
      });
      // Fires when an item is picked or typed text is committed, and reloads the lists for that
      // item.
      this.fullLocksList.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
            Object current = reMastSchedLocksList.this.fullLocksList.getSelectedItem();
            // The comparison is by reference, so reselecting the same object does nothing, while
            // an equal but distinct string still reloads.
            if (current != reMastSchedLocksList.this.lastSelectedValue) {
               reMastSchedLocksList.this.lastSelectedValue = current;
               reMastSchedLocksList.this.fillLocksList(current.toString().trim());
            }

         }
      });
      SaveLocksB.setBounds(20, 390, 95, 25);
      this.SetupCenterPanel.add(SaveLocksB);
      RemoveLocksB.setBounds(150, 390, 95, 25);
      this.SetupCenterPanel.add(RemoveLocksB);
      this.SetupCenterPanel.setBackground(this.panelbg);
      // The table sits to the right of the three lists, at x 270 with width 250 + 10 from
      // SetMasterTable, so it spans 270 to 530.
      this.SetMasterTable(270, 10, 250, 290);
      this.SetupCenterPanel.add(this.TableScroll);
      this.InstructionArea.setToolTipText("Detailed Processing Instructions");
      this.InstructionArea.setForeground(this.brightBlueColor);
      this.InstructionArea.setLineWrap(true);
      this.InstructionArea.setWrapStyleWord(true);
      this.InstructionArea.setFont(new Font("Times", Font.BOLD, 14));
      this.InstructionArea.setAutoscrolls(true);
      // The vertical bar is always shown and the horizontal bar never, and with line wrapping on,
      // long instruction text grows only downward.
      JScrollPane InstructionScroll = new JScrollPane(this.InstructionArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      InstructionScroll.setBounds(200, 310, 340, 70);
      this.InstructionArea.setBackground(this.panelbg);
      this.SetupCenterPanel.add(InstructionScroll);
      // Starts the instruction view scrolled to the top.
      InstructionScroll.getVerticalScrollBar().setValue(0);
      this.locksList.addMouseListener(new MouseListener() {
         public void mouseEntered(MouseEvent me) {
         }

         public void mouseClicked(MouseEvent me) {
         }

         public void mouseExited(MouseEvent me) {
         }

         public void mouseReleased(MouseEvent me) {
         }

         public void mousePressed(MouseEvent me) {
         }
      });
      // A released click copies the clicked resource row into the three side lists and modelI, as
      // long as that course is not already listed. Values are read at the clicked view row through
      // sorter, by position in secondHeadersArray: 0 COURSE, 1 PERIOD, 2 LOCK, 7 SECT.
      this.ResourceTable.addMouseListener(new MouseListener() {
         public void mouseEntered(MouseEvent me) {
         }

         public void mouseClicked(MouseEvent me) {
         }

         public void mouseExited(MouseEvent me) {
         }

         public void mouseReleased(MouseEvent me) {
            // This is a view index, and the values below are read from sorter at that same index
            // rather than from model3.
            int selectedRow = reMastSchedLocksList.this.ResourceTable.getSelectedRow();
            reMastSchedLocksList.this.ResourceTable.getSelectedColumn();
            Object currentCourse = reMastSchedLocksList.this.sorter.getValueAt(selectedRow, 0);
            if (currentCourse != null) {
               String tempS = currentCourse.toString().trim();
               if (!reMastSchedLocksList.this.courseInList(tempS)) {
                  // This must be decided before addElement, because the add makes the size at
                  // least 1. Example: an empty list receives course "ENG1", so first is true and
                  // the lock from that row becomes LockNumberS.
                  boolean first = false;
                  if (reMastSchedLocksList.this.model.getSize() < 1) {
                     first = true;
                  }

                  reMastSchedLocksList.this.model.addElement(tempS);
                  // A blank period borrows the value from the row above. Example: if row 5 has
                  // period "" and row 4 has "3", then "3" is added to modelG. The lock and section
                  // below follow the same rule.
                  tempS = reMastSchedLocksList.this.sorter.getValueAt(selectedRow, 1).toString().trim();
                  if (tempS.equals("")) {
                     tempS = reMastSchedLocksList.this.sorter.getValueAt(selectedRow - 1, 1).toString().trim();
                  }

                  reMastSchedLocksList.this.modelG.addElement(tempS);
                  tempS = reMastSchedLocksList.this.sorter.getValueAt(selectedRow, 2).toString().trim();
                  if (tempS.equals("")) {
                     tempS = reMastSchedLocksList.this.sorter.getValueAt(selectedRow - 1, 2).toString().trim();
                  }

                  reMastSchedLocksList.this.modelH.addElement(tempS);
                  tempS = reMastSchedLocksList.this.sorter.getValueAt(selectedRow, 7).toString().trim();
                  if (tempS.equals("")) {
                     tempS = reMastSchedLocksList.this.sorter.getValueAt(selectedRow - 1, 7).toString().trim();
                  }

                  reMastSchedLocksList.this.modelI.addElement(tempS);
                  // Only the first course added to an empty list sets LockNumberS and the combo
                  // selection, and it uses the lock value just added.
                  if (first) {
                     reMastSchedLocksList.this.LockNumberS = reMastSchedLocksList.this.modelH.lastElement().toString();
                     reMastSchedLocksList.this.fullLocksList.getModel().setSelectedItem(reMastSchedLocksList.this.LockNumberS);
                  }
               }
            }

         }

         public void mousePressed(MouseEvent me) {
         }
      });

      // jbInit must run before pack so that the content pane already holds SetupPanel when the
      // size is computed. Any failure is printed, and the dialog stays partly built.
      try {
         this.jbInit();
         this.pack();
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }

   /**
    * A linear scan over model that compares trimmed text, so " ENG1" and "ENG1" count as the same
    * course. Example: with "ENG1 " in model, courseInList("ENG1") returns true.
    */
   private boolean courseInList(String tempS) {
      for(int u = 0; u < this.model.getSize(); ++u) {
         if (tempS.equals(this.model.getElementAt(u).toString().trim())) {
            return true;
         }
      }

      return false;
   }

   /**
    * Builds nothing: no layout, no listeners and no table rows, only the field initializers.
    */
   public reMastSchedLocksList() {
   }

   /**
    * Maps a single digit character to its one-character string and anything else to "". Example:
    * '7' gives "7", and 'x' gives "".
    */
   String TurnString(char key) {
      String returnedString;
      switch(key) {
      case '0':
         returnedString = "0";
         break;
      case '1':
         returnedString = "1";
         break;
      case '2':
         returnedString = "2";
         break;
      case '3':
         returnedString = "3";
         break;
      case '4':
         returnedString = "4";
         break;
      case '5':
         returnedString = "5";
         break;
      case '6':
         returnedString = "6";
         break;
      case '7':
         returnedString = "7";
         break;
      case '8':
         returnedString = "8";
         break;
      case '9':
         returnedString = "9";
         break;
      default:
         returnedString = "";
      }

      return returnedString;
   }

   /**
    * Configures ResourceTable and its scroll pane at the given place, then sets the column looks
    * and loads the rows. Single selection is enforced, so getSelectedRow in the click handler
    * names exactly one row.
    */
   void SetMasterTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
      this.sorter.addMouseListenerToHeaderInTable(this.ResourceTable);
      this.TableScroll = new JScrollPane(this.ResourceTable);
      // The pane is 10 pixels wider than the requested table width.
      this.TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth + 10, TableHeight);
      this.ResourceTable.setRowSelectionAllowed(true);
      this.ResourceTable.setSelectionBackground(this.lightBlueColor);
      this.ResourceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      this.ResourceTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      this.ResourceTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      this.ResourceTable.setAutoscrolls(true);
      this.ResourceTable.setBorder(BorderFactory.createLoweredBevelBorder());
      this.TableScroll.setDebugGraphicsOptions(4);
      this.ResourceTable.setCellSelectionEnabled(false);
      this.setMasterColumns();
      this.MasterTable();
   }

   public void showDisplayedInstruction() {
   }

   /**
    * Appends, without clearing, every course for curLockS: the course goes to model, the period to
    * modelG, and curLockS itself to modelH. It does nothing when curLockS is "" (see
    * dataInstance). The query is not limited to a year or school.
    */
   public void fillLocksList() {
      if (!this.curLockS.equals("")) {
         String SelectS = "SELECT recourse, reperiod FROM resource WHERE relocks = ?";
         int justCount = 0;
         String CourseName = "";
         String Section = "";
         String Room = "";
         String Period = "";
         String Lock = "";
         String LastCourseName = "";
         this.Query(SelectS, this.curLockS);

         try {
            this.CentralQuery.first();
         } catch (SQLException sqle) {
            ;
         }

         try {
            do {
               try {
                  try {
                     CourseName = this.CentralQuery.getString("recourse");
                     // When the course is null, Period keeps the previous row's value, and a null
                     // course is still added to model.
                     if (CourseName != null) {
                        Period = this.CentralQuery.getString("reperiod");
                     }

                     this.model.addElement(CourseName);
                     this.modelG.addElement(Period);
                     this.modelH.addElement(this.curLockS);
                  } catch (SQLException sqle) {
                     ;
                  }
               } catch (NullPointerException npe) {
                  // continue in a do-while jumps to the while test, so a failing row still
                  // advances with next().
                  continue;
               }
            } while(this.CentralQuery.next());
         } catch (SQLException sqle) {
            ;
         }

      }
   }

   /**
    * Runs only when sampleLock is non-blank. The lists are cleared before the results are
    * added.
    */
   public void fillLocksList(String sampleLock) {
      // Only the exact empty string is skipped; a lock made of spaces still clears the lists and
      // runs the query.
      if (!sampleLock.equals("")) {
         // modelI is not cleared here, so sections added by table clicks remain while the other
         // three lists are replaced.
         this.model.removeAllElements();
         this.modelG.removeAllElements();
         this.modelH.removeAllElements();
         String SelectS = "SELECT recourse, reperiod, reroom, relocks FROM resource WHERE relocks = ?";
         int justCount = 0;
         String CourseName = "";
         String Room = "";
         String Period = "";
         String Lock = "";
         String LastCourseName = "";
         this.Query(SelectS, sampleLock);

         try {
            this.CentralQuery.first();
         } catch (SQLException sqle) {
            ;
         }

         try {
            do {
               try {
                  try {
                     CourseName = this.CentralQuery.getString("recourse");
                     // Period, room and lock are read only for a non-null course; otherwise they
                     // keep the previous row's values.
                     if (CourseName != null) {
                        Period = this.CentralQuery.getString("reperiod");
                        Room = this.CentralQuery.getString("reroom");
                        Lock = this.CentralQuery.getString("relocks");
                     }

                     this.model.addElement(CourseName);
                     // As in the no-argument version, modelG (PeriodList) gets the period and
                     // modelH (locksList) gets the lock.
                     this.modelG.addElement(Period);
                     this.modelH.addElement(Lock);
                  } catch (SQLException sqle) {
                     ;
                  }
               } catch (NullPointerException npe) {
                  continue;
               }
            } while(this.CentralQuery.next());
         } catch (SQLException sqle) {
            ;
         }

      }
   }

   /**
    * Places three side-by-side list panes starting at the given point: the course list takes half
    * the width, and the lock and period lists take a quarter each. Example with the constructor's
    * 10, 10, 250, 290: course at x 10 width 125, lock at x 137 width 62, and period at x 199 width
    * 62, all 290 high.
    */
   void SetList(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
      this.CourseList.setToolTipText("Student Name");
      this.locksList.setToolTipText("Course Locks");
      this.PeriodList.setToolTipText("Course Period");
      int width1 = TableWidth / 2;
      int width2 = width1 / 2;
      this.scroll2 = new JScrollPane(this.locksList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      this.scroll3 = new JScrollPane(this.PeriodList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      this.ListScroll = new JScrollPane(this.CourseList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      this.ListScroll.setBounds(TableStartLeft, TableStartTop, width1, TableHeight);
      this.scroll2.setBounds(TableStartLeft + width1 + 2, TableStartTop, width2, TableHeight);
      this.scroll3.setBounds(TableStartLeft + width1 + width2 + 2, TableStartTop, width2, TableHeight);
      this.SetupCenterPanel.add(this.ListScroll);
      this.SetupCenterPanel.add(this.scroll2);
      this.SetupCenterPanel.add(this.scroll3);
      this.CourseList.setSelectionBackground(this.lightBlueColor);
      this.CourseList.setBackground(yellowColor);
      this.locksList.setSelectionBackground(this.lightBlueColor);
      this.locksList.setBackground(yellowColor);
      this.PeriodList.setSelectionBackground(Color.magenta);
      this.PeriodList.setBackground(this.lightGreenColor);
      this.CourseList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      this.PeriodList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      this.locksList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      ListSelectionModel rowSM1 = this.CourseList.getSelectionModel();
      // The course and lock lists mirror each other: selecting in one selects the same index in
      // the other and stores it in selectedRow. Because each handler sets the other list, a
      // multiple selection in either list collapses to its lowest index in both.
      rowSM1.addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent e) {
            reMastSchedLocksList.this.selectedRow = reMastSchedLocksList.this.CourseList.getSelectedIndex();
            reMastSchedLocksList.this.locksList.setSelectedIndex(reMastSchedLocksList.this.selectedRow);
         }
      });
      ListSelectionModel rowSM2 = this.locksList.getSelectionModel();
      rowSM2.addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent e) {
            reMastSchedLocksList.this.selectedRow = reMastSchedLocksList.this.locksList.getSelectedIndex();
            reMastSchedLocksList.this.CourseList.setSelectedIndex(reMastSchedLocksList.this.selectedRow);
         }
      });
      ListSelectionModel rowSM3 = this.PeriodList.getSelectionModel();
      // Selecting a period row first moves the course and lock lists to that row, then opens
      // OptionalDialog offering views for the course in that row.
      rowSM3.addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent e) {
            // Selection can fire several events for one click. The flag stops a second dialog from
            // being built until the current one is deactivated.
            if (!reMastSchedLocksList.this.OptionalOpen) {
               reMastSchedLocksList.this.OptionalOpen = true;
               PAMSKeyButton Curves = new PAMSKeyButton("Curves", "Grade Curves By Transcript Group");
               PAMSKeyButton Grades = new PAMSKeyButton("CurrentGrades", "Current Student Grades By Semester + Final");
               PAMSKeyButton Transc = new PAMSKeyButton("Transcripts", "View Student Transcript");
               PAMSKeyButton Alternate = new PAMSKeyButton("Alternate", "Alternate Courses for Student");
               PAMSKeyButton Return = new PAMSKeyButton("Return", "Return to Student Schedule Master");
               reMastSchedLocksList.this.selectedRow = reMastSchedLocksList.this.PeriodList.getSelectedIndex();
               // With no selected period (index -1), row 0 is used.
               if (reMastSchedLocksList.this.selectedRow < 0) {
                  reMastSchedLocksList.this.selectedRow = 0;
               }

               reMastSchedLocksList.this.CourseList.setSelectedIndex(reMastSchedLocksList.this.selectedRow);
               reMastSchedLocksList.this.locksList.setSelectedIndex(reMastSchedLocksList.this.selectedRow);
               // A missing or null course gives an empty name.
               Object selectedCourse = reMastSchedLocksList.this.CourseList.getSelectedValue();
               String student = selectedCourse == null ? "" : selectedCourse.toString().trim();
               // Return hides the choice dialog and brings this dialog forward again.
               Return.addActionListener(new ActionListener() {
                  public void actionPerformed(ActionEvent ae) {
                     reMastSchedLocksList.this.OptionalDialog.hide();
                     reMastSchedLocksList.this.show();
                  }
               });
               Curves.addActionListener(new ActionListener() {
                  public void actionPerformed(ActionEvent ae) {
                  }
               });
               Grades.addActionListener(new ActionListener() {
                  public void actionPerformed(ActionEvent ae) {
                  }
               });
               // Losing focus discards the choice dialog: the flag clears, its contents are
               // removed, and it is disposed and replaced by a fresh JDialog. The next period
               // selection therefore builds a new dialog, and the listeners added to the old one
               // go with it.
               reMastSchedLocksList.this.OptionalDialog.addWindowListener(new WindowListener() {
                  public void windowDeactivated(WindowEvent we) {
                     reMastSchedLocksList.this.OptionalOpen = false;
                     reMastSchedLocksList.this.OptionalDialog.removeAll();
                     reMastSchedLocksList.this.OptionalDialog.dispose();
                     reMastSchedLocksList.this.OptionalDialog = new JDialog();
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
                  }

                  public void windowOpened(WindowEvent we) {
                  }
               });
               // The course name from the selected row goes into the prompt text. The label's 560
               // width fits the 570-wide dialog.
               PAMSLabel TrueMessage = new PAMSLabel("Which Type of Student Information Would You Like to View for " + student + ".", "", false, false);
               JPanel MessagePanel = new JPanel();
               MessagePanel.setLayout(null);
               MessagePanel.setBackground(reMastSchedLocksList.this.panelbg);
               TrueMessage.setBounds(10, 20, 560, 20);
               Curves.setBounds(5, 50, 90, 21);
               Grades.setBounds(110, 50, 90, 21);
               Transc.setBounds(215, 50, 90, 21);
               Alternate.setBounds(320, 50, 90, 21);
               Return.setBounds(425, 50, 90, 21);
               MessagePanel.add(TrueMessage);
               MessagePanel.add(Curves);
               MessagePanel.add(Transc);
               MessagePanel.add(Grades);
               MessagePanel.add(Return);
               MessagePanel.add(Alternate);
               reMastSchedLocksList.this.OptionalDialog.getContentPane().add(MessagePanel);
               reMastSchedLocksList.this.OptionalDialog.setTitle("Detailed Student Information Choice");
               reMastSchedLocksList.this.OptionalDialog.setBounds(230, 390, 570, 110);
               reMastSchedLocksList.this.OptionalDialog.show();
            }
         }
      });
   }

   /**
    * Runs plain SQL text and stores the result in CentralQuery for the caller to walk. Each
    * chained SQLException is printed, and none is rethrown.
    */
   void Query(String Query) {
      Statement statement = null;

      try {
         statement = PAMSFrame.getConnection().createStatement();
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Query Time (QT7 2192): " + ex.getMessage();
            System.out.println(message3);
         }
      }

      try {
         // If execution fails, CentralQuery is not reassigned, so the caller walks whatever result
         // the previous query left.
         this.CentralQuery = statement.executeQuery(Query);
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
            System.out.println(message3);
         }
      }

   }

   // Runs a query with '?' placeholders, binding the given values as strings.
   void Query(String Query, String... values) {
      PreparedStatement statement = null;

      try {
         statement = PAMSFrame.getConnection().prepareStatement(Query);
         // Values bind in order: values[0] to parameter 1, values[1] to parameter 2, and so on. A
         // count that differs from the placeholders fails at setString or executeQuery, and the
         // failure is only printed.
         for(int i = 0; i < values.length; ++i) {
            statement.setString(i + 1, values[i]);
         }
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Query Time (QT7 2192): " + ex.getMessage();
            System.out.println(message3);
         }
      }

      try {
         // As in the plain version, a failure here leaves the previous CentralQuery in place.
         this.CentralQuery = statement.executeQuery();
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
            System.out.println(message3);
         }
      }

   }

   /**
    * Same pattern as Query(String), but it stores the result in the StudentQuery field and leaves
    * CentralQuery untouched.
    */
   void StudentQuery(String Query) {
      Statement statement = null;

      try {
         statement = PAMSFrame.getConnection().createStatement();
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Query Time (QT7 2192): " + ex.getMessage();
            System.out.println(message3);
         }
      }

      try {
         this.StudentQuery = statement.executeQuery(Query);
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
            System.out.println(message3);
         }
      }

   }

   /**
    * Prints the statement text to standard output before running it. The update count is
    * discarded, and failures are only printed.
    */
   void Update(String UpdateS) {
      Statement stmt = null;
      System.out.println(UpdateS);

      try {
         stmt = PAMSFrame.getConnection().createStatement();
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception (Update 7144): " + ex.getMessage();
            System.out.println(message3);
         }
      }

      try {
         stmt.executeUpdate(UpdateS);
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
            System.out.println(message3);
         }
      }

   }

   /**
    * Adds SetupPanel, which holds every widget, to the content pane. The constructor calls this
    * before pack.
    */
   void jbInit() throws Exception {
      this.getContentPane().add(this.SetupPanel);
   }

   /**
    * Parses a decimal integer; for example, "42" gives 42. A null or non-numeric string throws
    * NumberFormatException to the caller.
    */
   public int TurnInt(String CurrentAmountS) {
      new Integer(CurrentAmountS);
      int returnedInt = Integer.parseInt(CurrentAmountS);
      return returnedInt;
   }

   /**
    * Gives columns 0 to 6 a width, an editor and a colored renderer with a tool tip from
    * assignToolTip, while column 7 (SECT) keeps the table defaults. The widths 110 + 25 + 25 + 120
    * + 25 + 35 + 25 add up to 365, more than the 250-wide viewport, so with auto-resize off the
    * table scrolls sideways.
    */
   void setMasterColumns() {
      try {
         TableColumn column = null;
         // One text field backs every column editor.
         JTextField UneditableT = new JTextField();

         for(int i = 0; i < 14; ++i) {
            column = this.ResourceTable.getColumnModel().getColumn(i);
            if (i == 0) {
               column.setPreferredWidth(110);
               this.GradeTextField.setEditable(false);
               column.setCellEditor(new DefaultCellEditor(UneditableT));
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

               try {
                  renderer.setToolTipText(this.assignToolTip("recourse"));
               } catch (Exception exc) {
                  ;
               }

               renderer.setBackground(this.lightGreenColor);
               column.setCellRenderer(renderer);
               // The header's default renderer is shared by all header cells, so this tool tip
               // shows over every column title, not only COURSE.
               TableCellRenderer headerRenderer = this.ResourceTable.getTableHeader().getDefaultRenderer();
               if (headerRenderer instanceof DefaultTableCellRenderer) {
                  ((DefaultTableCellRenderer)headerRenderer).setToolTipText("Click on the Course (table row) you wish to Transfer Students To.");
               }
            } else if (i == 1) {
               column.setPreferredWidth(25);
               column.setCellEditor(new DefaultCellEditor(UneditableT));
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

               try {
                  renderer.setToolTipText(this.assignToolTip("reperiod"));
               } catch (Exception exc) {
                  System.out.println("Failed tool tip look up for cocorlocal");
               }

               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
            } else if (i == 2) {
               column.setPreferredWidth(25);
               column.setCellEditor(new DefaultCellEditor(UneditableT));
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

               try {
                  renderer.setToolTipText(this.assignToolTip("relock"));
               } catch (Exception exc) {
                  System.out.println("Failed tool tip look up for cocredit");
               }

               renderer.setBackground(this.lightGreenColor);
               column.setCellRenderer(renderer);
            } else if (i == 3) {
               column.setPreferredWidth(120);
               this.CourseHonorT.setEditable(false);
               column.setCellEditor(new DefaultCellEditor(UneditableT));
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

               try {
                  renderer.setToolTipText(this.assignToolTip("reteacher"));
               } catch (Exception exc) {
                  ;
               }

               renderer.setBackground(this.lightGreenColor);
               column.setCellRenderer(renderer);
            } else if (i == 4) {
               column.setPreferredWidth(25);
               this.StandardField.setEditable(false);
               column.setCellEditor(new DefaultCellEditor(UneditableT));
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

               try {
                  renderer.setToolTipText(this.assignToolTip("regrade"));
               } catch (Exception exc) {
                  System.out.println("Failed tool tip look up for costd");
               }

               renderer.setBackground(this.lightGreenColor);
               column.setCellRenderer(renderer);
            } else if (i == 5) {
               column.setPreferredWidth(35);
               this.SemeField.setEditable(false);
               column.setCellEditor(new DefaultCellEditor(UneditableT));
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

               try {
                  renderer.setToolTipText(this.assignToolTip("reroom"));
               } catch (Exception exc) {
                  System.out.println("Failed tool tip look up for cosemesters");
               }

               renderer.setBackground(this.lightGreenColor);
               column.setCellRenderer(renderer);
            } else if (i == 6) {
               column.setPreferredWidth(25);
               this.PeriodField.setEditable(false);
               column.setCellEditor(new DefaultCellEditor(UneditableT));
               DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

               try {
                  renderer.setToolTipText(this.assignToolTip("remax"));
               } catch (Exception exc) {
                  System.out.println("Failed tool tip look up for coperiods");
               }

               renderer.setBackground(this.lightGreenColor);
               column.setCellRenderer(renderer);
            }
         }
      } catch (Exception exc) {
         ;
      }

   }

   /**
    * Returns the tool tip for a database field with the field name appended, or a fallback.
    * Example: a stored tip "Course code" for "recourse" gives "Course code-recourse", and no
    * stored tip gives "No tip available-recourse".
    */
   public String assignToolTip(String dbField) {
      String tip = "";
      // A null field or a null master returns "".
      if (dbField != null && this.master != null) {
         if (this.master.getCodeReader() == null) {
            tip = "No tip available-" + dbField;
            return tip;
         }

         // datatab is fetched once from the master's code reader and then cached. A failure is
         // reported through Master.addError and SpitErrors, and because datatab stays null, the
         // next call tries again.
         if (this.datatab == null) {
            try {
               this.datatab = this.master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
               Master.addError("Course Editor assignToolTip:" + e);
               Master.SpitErrors();
               tip = "No tip available-" + dbField;
               return tip;
            }
         }

         try {
            tip = this.datatab.getToolTip(dbField);
            if (tip != null) {
               tip = tip + "-" + dbField;
            } else {
               tip = "No tip available-" + dbField;
            }
         } catch (Exception exc) {
            tip = "No tip currently available.";
         }
      }

      return tip;
   }

   /**
    * Loads every resource row, across all years and schools, into model3, sorted by course then
    * period.
    */
   public void MasterTable() {
      String SelectS = "SELECT regrade, recourse, reperiod, reroom, remax, reteacher, relocks, resection FROM resource ORDER BY recourse, reperiod";
      this.resourceMain(SelectS);

      try {
         int count = 0;
         String CourseCreditS = "";
         String TeacherS = "";
         String CourseS = "";
         String PeriodS = "";
         String RoomS = "";
         String GradeS = "";
         String MaxS = "";
         String LockS = "";
         String DistLearnS = "";
         String SectionS = "";

         // If first() fails on a forward-only result, the getString calls below fail on the first
         // pass, CourseS stays "", and no row is added; next() then reaches each real row.
         try {
            this.resourceSet.first();
         } catch (SQLException sqle) {
            ;
         }

         do {
            try {
               try {
                  String tempS = this.resourceSet.getString("recourse");
                  // Each value is assigned only when the column is non-null, so a null column
                  // repeats the previous row's value. Example: if row 1 has room "B12" and row 2
                  // has a null room, row 2 shows "B12".
                  if (tempS != null) {
                     CourseS = tempS.trim();
                  }
               } catch (SQLException sqle) {
                  ;
               }

               try {
                  String tempS = this.resourceSet.getString("reperiod");
                  if (tempS != null) {
                     PeriodS = tempS.trim();
                  }
               } catch (SQLException sqle) {
                  ;
               }

               try {
                  String tempS = this.resourceSet.getString("relocks");
                  if (tempS != null) {
                     LockS = tempS.trim();
                  }
               } catch (SQLException sqle) {
                  ;
               }

               try {
                  String tempS = this.resourceSet.getString("reroom");
                  if (tempS != null) {
                     RoomS = tempS.trim();
                  }
               } catch (SQLException sqle) {
                  ;
               }

               try {
                  String tempS = this.resourceSet.getString("remax");
                  if (tempS != null) {
                     MaxS = tempS.trim();
                  }
               } catch (SQLException sqle) {
                  ;
               }

               try {
                  String tempS = this.resourceSet.getString("reteacher");
                  if (tempS != null) {
                     TeacherS = tempS.trim();
                  }
               } catch (SQLException sqle) {
                  ;
               }

               try {
                  String tempS = this.resourceSet.getString("regrade");
                  if (tempS != null) {
                     GradeS = tempS.trim();
                  }
               } catch (SQLException sqle) {
                  ;
               }

               try {
                  String tempS = this.resourceSet.getString("resection");
                  if (tempS != null) {
                     SectionS = tempS.trim();
                  }
               } catch (SQLException sqle) {
                  ;
               }

               // Rows whose course is blank are left out of the table.
               if (!CourseS.trim().equals("")) {
                  // Values are placed in the order of secondHeadersArray, which the table's click
                  // handler depends on.
                  Object[] resourceRow = new Object[]{CourseS, PeriodS, LockS, TeacherS, GradeS, RoomS, MaxS, SectionS};
                  this.model3.addRow(resourceRow);
                  ++count;
               }
               // Both this path and the catch reach the while test, so a NullPointerException on
               // one row is printed and the scan moves on.
               continue;
            } catch (NullPointerException npe) {
               System.out.println("Null Pointer Exception in master table fill.");
            }
         } while(this.resourceSet.next());
      } catch (SQLException sqle) {
         ;
      }

   }

   /**
    * Same pattern as Query(String), but it stores into resourceSet, so MasterTable's result does
    * not clash with readers of CentralQuery.
    */
   void resourceMain(String Query) {
      Statement statement = null;

      try {
         statement = PAMSFrame.getConnection().createStatement();
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Query Time (QT7 2192): " + ex.getMessage();
            System.out.println(message3);
         }
      }

      try {
         this.resourceSet = statement.executeQuery(Query);
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
            System.out.println(message3);
         }
      }

   }

   /**
    * Same pattern again, storing the result in myRS6.
    */
   void QueryTime6(String Query) {
      Statement stmt6 = null;

      try {
         stmt6 = PAMSFrame.getConnection().createStatement();
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Query Time (QT6 2166): " + ex.getMessage();
         }
      }

      try {
         this.myRS6 = stmt6.executeQuery(Query);
      } catch (SQLException e) {
         for(SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
            System.out.println(message3);
         }
      }

   }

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
   }

   public void windowOpened(WindowEvent we) {
   }

   BorderLayout borderLayout1 = new BorderLayout();
   private JPanel SetupPanel = new JPanel(new BorderLayout());
   /**
    * The GridLayout given here is replaced by a null layout in the constructor.
    */
   private JPanel SetupCenterPanel = new JPanel(new GridLayout(7, 1));
   private JPanel SetupBlankPanelBottom = new JPanel();
   private JPanel SetupDescPanel = new JPanel();
   private JPanel FormTypePanel = new JPanel(new GridLayout(1, 4));
   private JPanel SetupButtonPanel = new JPanel(new GridLayout(1, 5));
   /**
    * Background shared by this dialog, its panels, the instruction area and the choice dialog's
    * panel.
    */
   private Color panelbg = new Color(102, 153, 153);
   public Color lightGreenColor = new Color(204, 255, 204);
   /**
    * Static, so one Color instance is shared by every instance of the dialog and can be used
    * without one.
    */
   public static Color yellowColor = new Color(250, 251, 206);
   private Color hilightBlueColor = new Color(0, 170, 255);
   public Color brightBlueColor = new Color(104, 255, 255);
   private Color lightBlueColor = new Color(204, 255, 255);
   private Master master;
   private datatabDB datatab = null;
   private SysFile sysGet;
   private manualReader createCombo = new manualReader();
   private Frame ParentA = new Frame();
   private KeyWatcher kw = new KeyWatcher();
   private String curLockS = "";
   /**
    * Result of the latest Query call. Each Query replaces it, so getLocks and both fillLocksList
    * methods must finish reading before another query runs.
    */
   private ResultSet CentralQuery = null;
   /**
    * Course names shown in CourseList. courseInList checks them so the same course is not picked
    * twice from the table.
    */
   private DefaultListModel model = new DefaultListModel();
   /**
    * Periods shown in PeriodList, index-aligned with model.
    */
   private DefaultListModel modelG = new DefaultListModel();
   /**
    * Locks shown in locksList. Its last element feeds LockNumberS on the first table pick into an
    * empty list.
    */
   private DefaultListModel modelH = new DefaultListModel();
   /**
    * Sections from table picks; public, and not shown in any list in this dialog.
    */
   public DefaultListModel modelI = new DefaultListModel();
   private JList CourseList = new JList(this.model);
   private JList PeriodList = new JList(this.modelG);
   private JList locksList = new JList(this.modelH);
   /**
    * The column order is fixed: the click handler reads indices 0, 1, 2 and 7, and MasterTable
    * builds rows in this order.
    */
   private String[] secondHeadersArray = new String[]{"COURSE", "PERIOD", "LOCK", "TEACHER", "GRADE", "ROOM", "MAX", "SECT"};
   private DefaultTableModel model3 = new DefaultTableModel(this.secondHeadersArray, 0);
   private TableSorter sorter = new TableSorter(this.model3);
   /**
    * The table displays sorter, which wraps model3, so row indices from the table are read back
    * through sorter.
    */
   private JTable ResourceTable = new JTable(this.sorter);
   private JScrollPane TableScroll2;
   private JScrollPane ListScroll;
   private ResultSet myRS6 = null;
   private int RowCount = 0;
   private String CurrentYear = "";
   private String CurrentSchool = "";
   private JScrollPane TableScroll = new JScrollPane();
   private JTextArea InstructionArea = new JTextArea();
   private int lastrow;
   private int lastcol;
   /**
    * Size of getLocks' array, set by dataInstance.
    */
   private int maxCount = 0;
   private JCheckBox CellCheckBox = new JCheckBox();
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
   private ResultSet StudentQuery = null;
   private String CourseRecordS = "";
   private String CurrentListGrade = "";
   private ResultSet resourceSet = null;
   public static boolean revisit = false;
   /**
    * Last combo item the action listener reloaded, compared by reference.
    */
   private Object lastSelectedValue = null;
   /**
    * Distinct locks from getLocks, with null slots at the end.
    */
   private String[] returnedValues = null;
   private PAMSComboBox fullLocksList = new PAMSComboBox();
   private JScrollPane scroll2;
   private JScrollPane scroll3;
   /**
    * Shared by the three list selection handlers; it holds the last index any of them set.
    */
   int selectedRow = -1;
   /**
    * Replaced by a new JDialog each time the current one is deactivated.
    */
   private JDialog OptionalDialog = new JDialog();
   /**
    * True while a choice dialog is open, and cleared when that dialog is deactivated.
    */
   private boolean OptionalOpen = false;
   private String LocksListS = "";
   /**
    * Lock of the first course picked into an empty list; it is also selected in the combo.
    */
   private String LockNumberS = "";
}
