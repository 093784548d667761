/*
 * Shows one student's grades for the current school year and school in a table of 10 rows by 6
 * columns. Rows are subject categories: categories 1–9 sit in rows 0–8 and category 0 in row 9.
 * Columns are the marks A, B, C, D and F, plus a sixth column for any other mark; each cell holds
 * the stored trtotgp value. Construction reads the year and school, puts the student's name and
 * grade level in the title, lays out the dialog and fills the table through the shared
 * CentralQuery result set. Period buttons rebuild Limit and periodArray: a first press shows one
 * editable period, and later presses add periods as read-only counts. Typing in a cell deletes and
 * reinserts a grades row, and clicking a subject label opens a per-period chart for that category.
 */
package pams.resource;

import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.datatabDB;
import pams.misc.manualReader;

public class reGradesGrades extends JDialog {
 public static boolean Transferred = false;

 /**
  * Falls back to a fresh Master when none is given and stores it before anything else, because
  * TitleQueries builds its SysFile from master. The call that follows is the private method of the
  * same name, not another constructor.
  */
 public reGradesGrades(Master m,String Sidno) {
   if (m == null) m = new Master();
   master = m;
   reGradesGrades(Sidno);
 }

 /**
  * Must run before any grades query, because it sets CurrentYear and CurrentSchool, which every
  * later SELECT, DELETE and INSERT binds. It then reads the student's name parts and grade level
  * from stu0001 into last, first, mid and mainGrade for the title and for saves.
  */
 private void TitleQueries(String Sidno) {

  // A null id returns before any query, so CurrentYear, CurrentSchool and the name fields keep
  // their empty-string defaults.
  if (Sidno == null) return;
  int gradeCount = 0;
  if (master == null) master = new Master();
  SysFile sysData = new SysFile(master);
  CurrentYear = sysData.getSchoolYear();
  CurrentSchool = sysData.getSchoolNumber();
  String SelectS =  "SELECT stlname, stfname, stmidname, stgrade FROM stu0001 WHERE stsidno = ?";
    Query(SelectS, Sidno.trim());
  // SQL errors here are swallowed, so a missing row leaves the name fields at their defaults
  // rather than stopping the dialog.
  try { CentralQuery.first();
  } catch (SQLException sqle) { }
  String temp = ""; String name=""; String phone = ""; String grade = "";
  try { temp= CentralQuery.getString("stlname");
  } catch (SQLException sqle) { }
  if (temp != null) { name = temp.trim(); last = name; }
  try { temp= CentralQuery.getString("stfname");
  } catch (SQLException sqle) { }
  // The title name is built as "last, first mid"; for last "X", first "Y" and middle "Z" it reads
  // "X, Y Z".
  if (temp != null) { first = temp.trim(); name += ", " + first; }
  try { temp= CentralQuery.getString("stmidname");
  } catch (SQLException sqle) { }
  if (temp != null) {
     mid = temp.trim();
     name += " " + mid;
   }
  try { temp= CentralQuery.getString("stgrade");
  } catch (SQLException sqle) { }
  // mainGrade is kept untrimmed and reused as the grade value in saved rows and in default course
  // names.
  if (temp != null) { mainGrade = temp; }
  mainName = name;
  setTitle("Current Grades " + name + " GD: " + mainGrade);
 }

  /**
   * Builds the dialog in a fixed order. TitleQueries comes first so the year and school are known
   * before the FillTranscripts call at the end. The content pane uses a null layout, so every
   * component is placed only by its own setBounds call.
   */
  private void reGradesGrades(String Sidno) {
   TitleQueries(Sidno);
   mainSidno = Sidno;
   transCallClosed = false;
   // The trimmed id is what the listeners, saves and chart queries use later.
   mainSidno = Sidno.trim();
   GradesTable.setToolTipText("Transcript Grades By Group: Click to Edit");
   setResizable(true);
   setBounds(1, 250, 335, 360);
   gradesPane = getContentPane();
   gradesPane.setBackground(panelbg);
   gradesPane.setLayout(null);
   GradesTable.addMouseListener(new MouseAdapter() {
      public void mousePressed() {
          selectedRow = GradesTable.getSelectedRow();
          selectedCol = GradesTable.getSelectedColumn();
      }
   });

  // The first press of a period button (AlreadySet false) starts a new single-period, editable
  // view. Any later press adds its period to the current set and turns the view into read-only
  // counts. normalizeButtons clears AlreadySet, so it must run before AlreadySet is set to true
  // here or the next press would start over.
  S1.addActionListener(new ActionListener() {
    public void actionPerformed (ActionEvent ae) {
          average = false;
         if (!AlreadySet) {
            ClearTable();
            normalizeButtons();
            period = "1";
           arrayCount = 0;
           periodArray[0] = "1";
           Limit = " and (grrecperiod = '1')";
           AlreadySet = true;
           canSave = true;
          FillTranscripts(mainSidno);
         }
         else {
          ClearTable();
          // The extra period is recorded at the next periodArray slot, and FillTranscripts builds
          // its OR list from slots 0 to arrayCount.
          ++arrayCount;
          periodArray[arrayCount] = "1";
          canSave = false;
          // Limit is widened by dropping its closing parenthesis and appending another OR term.
          // For example, " and (grrecperiod = '1')" becomes " and (grrecperiod = '1' or
          // grrecperiod = '1')" on a second press of 1, or ends with "or grrecperiod = '2')" after
          // pressing 2.
          Limit = Limit.substring(0,Limit.length()-1) + " or grrecperiod = '1')";
          FillTranscripts(mainSidno);
          // can't save to transcripts
         }
         // Both the button's keyBackColor and its background take the pressed colour to mark the
         // period as selected; normalizeButtons sets both back.
         S1.keyBackColor = pressedColor;
         S1.setBackground(pressedColor);
    }
   } );
  // Same handling as period 1, for period 2.
  S2.addActionListener(new ActionListener() {
    public void actionPerformed (ActionEvent ae) {
       average = false;
       if (!AlreadySet) {
          ClearTable();
          period = "2";
          Limit = " and (grrecperiod = '2')";
          arrayCount = 0;
          periodArray[0] = "2";
          normalizeButtons();
          AlreadySet = true;
          canSave = true;
          FillTranscripts(mainSidno);

       }
       else {
         ClearTable();
         ++arrayCount;
        periodArray[arrayCount] = "2";
        canSave = false;
        Limit = Limit.substring(0,Limit.length()-1) + " or grrecperiod = '2')";
        FillTranscripts(mainSidno);
        // can't save to transcripts
       }
       S2.keyBackColor = pressedColor;
       S2.setBackground(pressedColor);
    }
   } );
  // Same handling as period 1, for period 3.
  S3.addActionListener(new ActionListener() {
    public void actionPerformed (ActionEvent ae) {
     average = false;
    if (!AlreadySet) {
       ClearTable();
       period = "3";
       Limit = " and (grrecperiod = '3')";
       arrayCount = 0;
       periodArray[0] = "3";
       normalizeButtons();
       AlreadySet = true;
       canSave = true;
       FillTranscripts(mainSidno);

    }
    else {
          ClearTable();
          ++arrayCount;
         periodArray[arrayCount] = "3";
         canSave = false;
         Limit = Limit.substring(0,Limit.length()-1) + " or grrecperiod = '3')";
         FillTranscripts(mainSidno);
         // can't save to transcripts
    }
    S3.keyBackColor = pressedColor;
    S3.setBackground(pressedColor);
    }
   } );
  // Same handling as period 1, for period 4.
  S4.addActionListener(new ActionListener() {
    public void actionPerformed (ActionEvent ae) {
       average = false;
      if (!AlreadySet) {
         ClearTable();
         period = "4";
         Limit = " and (grrecperiod = '4')";
         arrayCount = 0;
         periodArray[0] = "4";
         normalizeButtons();
         AlreadySet = true;
         canSave = true;
         FillTranscripts(mainSidno);

      }
      else {
        ClearTable();
        ++arrayCount;
       periodArray[arrayCount] = "4";
       canSave = false;
       Limit = Limit.substring(0,Limit.length()-1) + " or grrecperiod = '4')";
       FillTranscripts(mainSidno);
       // can't save to transcripts
      }
      S4.keyBackColor = pressedColor;
      S4.setBackground(pressedColor);
    }
   } );
   // FINAL resets the period buttons, sets period to "0" and turns off saving. It runs no query
   // and does not clear the table, so the current cells stay on screen.
   F.addActionListener(new ActionListener() {
    public void actionPerformed (ActionEvent ae) {
     normalizeButtons();
     period = "0";
     average = true;
     canSave = false;
    }
   } );
  JScrollPane TableScroll= new JScrollPane(GradesTable,
    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    PAMSLabel fromDateL = new PAMSLabel("FR: ","",false,false);
    PAMSLabel toDateL = new PAMSLabel("TO: ","",false,false);
    fromDateL.setToolTipText("Display All Points and Marks From This Date");
    toDateL.setToolTipText("Display All Points and Marks To This Date");
    dateField.setFont(new Font("Times", Font.PLAIN, 10));
    dateField2.setFont(new Font("Times", Font.PLAIN, 10));
    // The From field starts at today's date with the year reduced by one, and the To field starts
    // at today. Both fields are read-only, and a mouse press hands the field to showDate, which
    // rewrites its text.
    dateField.setText(getLastLDate());
    dateField.setBackground(yellowColor);
    dateField.setEditable(false);
    dateField.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       showDate(dateField);
        }
      }
    );
    dateField2.setText(getLDate());
    dateField2.setBackground(yellowColor);
    dateField2.setEditable(false);
    dateField2.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       showDate(dateField2);
        }
      }
    );

    // Absolute coordinates are needed because the pane has no layout manager.
    fromDateL.setBounds(10,9,30,17);
    dateField.setBounds(40,9,115,23);
    toDateL.setBounds(165,9,30,17);
    dateField2.setBounds(195,9,115,23);
    // Places the table's scroll pane at x 95, y 39, sized 200 by 233, to the right of the subject
    // labels. The same call also sets up the columns and the cell editor.
    SetGradesTable(TableScroll,95,39,200,233);
    GradesDescL.setBounds(10,40,80,17);
    GradesEnglishL.setBounds(10,60,80,17);
    GradesComputerL.setBounds(10,80,80,17);
    GradesMathL.setBounds(10,100,80,17);
    GradesSocialL.setBounds(10,120,80,17);
    GradesScienceL.setBounds(10,140,80,17);
    GradesHealthL.setBounds(10,160,80,17);
    GradesForeignL.setBounds(10,180,80,17);
    GradesVocL.setBounds(10,200,80,17);
    GradesRegL.setBounds(10,220,80,17);
    GradesOtherL.setBounds(10,240,80,17);

    SemesterL.setBounds(15,290,35,19);
    S1.setBounds(55,290,20,21);
    S2.setBounds(78,290,20,21);
    S3.setBounds(101,290,20,21);
    S4.setBounds(124,290,20,21);
    F.setBounds(150,290,55,23);

    // CLEAR resets the button colours and the selection flag, blanks the table and restarts the
    // period list. Limit, period and canSave keep their values until the next period press
    // replaces them.
    PAMSButton ProcessButton = new PAMSButton("CLEAR","Clear Current Selection");
    ProcessButton.setBounds(210,290,50,23);
    ProcessButton.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent ae) {
        AlreadySet = false;
        normalizeButtons();
        ClearTable();
        arrayCount = 0;
        }
      }
    );
    // Each subject label opens the chart for its category number. "ALL" passes -1, and the "Other"
    // label passes 0, matching category 0 in row 9.
    GradesDescL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("ALL",-1);
        }
      }
    );

    GradesEnglishL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("ENGLISH",1);
        }
      }
    );
    GradesComputerL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("COMPUTER ED",2);
        }
      }
    );
    GradesMathL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("MATH",3);
        }
      }
    );
    GradesSocialL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("SOCIAL STUDIES",4);
        }
      }
    );
    GradesScienceL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("SCIENCE",5);
        }
      }
    );
    GradesHealthL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("HEALTH & PE",6);
        }
      }
    );
    GradesForeignL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("FOREIGN LANGUAGE",7);
        }
      }
    );
    GradesVocL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("ELEMENTARY VOCATIONAL ED",8);
        }
      }
    );
    GradesRegL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("REG ELEMENTARY ED",9);
        }
      }
    );
    GradesOtherL.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
       gradesGraphics("OTHER SUBJECTS",0);
        }
      }
    );
    gradesPane.add(ProcessButton);
    gradesPane.add(fromDateL);
    gradesPane.add(dateField);
    gradesPane.add(toDateL);
    gradesPane.add(dateField2);
    gradesPane.add(GradesDescL);
    gradesPane.add(GradesEnglishL);
    gradesPane.add(GradesComputerL);
    gradesPane.add(GradesMathL);
    gradesPane.add(GradesSocialL);
    gradesPane.add(GradesScienceL);
    gradesPane.add(GradesHealthL);
    gradesPane.add(GradesForeignL);
    gradesPane.add(GradesHealthL);
    gradesPane.add(GradesForeignL);
    gradesPane.add(GradesVocL);
    gradesPane.add(GradesRegL);
    gradesPane.add(GradesOtherL);
    gradesPane.add(SemesterL);
    gradesPane.add(S1);
    gradesPane.add(S2);
    gradesPane.add(S3);
    gradesPane.add(S4);
    gradesPane.add(F);
    gradesPane.add(CloseTransButton);
    // Builds the initial Limit from the default period "1", giving " and (grrecperiod = '1')", and
    // fills the table while canSave is still true, so the first view is editable.
    Limit = " and (grrecperiod = '" + period + "')";
    FillTranscripts(Sidno);
    gradesPane.add(TableScroll);


   }

  /**
   * Restores the unpressed colour on all four period buttons and clears AlreadySet, so the next
   * period press starts a new selection rather than extending the old one.
   */
  private void normalizeButtons() {
   S1.keyBackColor = keyBackColor;
   S1.setBackground(keyBackColor);
   S2.keyBackColor = keyBackColor;
   S2.setBackground(keyBackColor);
   S3.keyBackColor = keyBackColor;
   S3.setBackground(keyBackColor);
   S4.keyBackColor = keyBackColor;
   S4.setBackground(keyBackColor);
   AlreadySet = false;
  }

/////////////////////////////////////////////////////////////////////////////////
// Purpose: Runs an update statement on the shared connection, binding the
//          given values to its placeholders
// Inputs :
//           String Exe
//           String... params
// Outputs:
// Dialogs:
/////////////////////////////////////////////////////////////////////////////////
  private void Execute(String Exe, String... params) {
   PreparedStatement stmt = null;
   try { stmt = PAMSFrame.getConnection().prepareStatement(Exe);
     // Values are bound as strings to placeholders 1..n in the order given, so the caller's
     // arguments must line up left to right with the question marks in Exe.
     for (int p = 0; p < params.length; p++) stmt.setString(p + 1, params[p]);
   } catch(SQLException e) {
    // getNextException walks the chain, so every linked SQL error is printed, not just the first.
    for ( SQLException ex = e; ex != null; ex = ex.getNextException() ){
      String message3 = "SQL Exception: " + ex.getMessage();
      System.out.println(message3);
    }
   }
   try { stmt.execute();
     return;
   } catch(SQLException e) {
    for ( SQLException ex = e; ex != null; ex = ex.getNextException() ){
      String message3 = "SQL Exception: " + ex.getMessage();
      System.out.println(message3);
    }
    return;
  }
 }
 /////////////////////////////////////////////////////////////////////////////////
 // Name:   SetGradesTable
 // Purpose: Set aside space for the Table from the (hard coded)measurements
 // Inputs :
 //          JScrollPane
 //          TableStartLeft
 //          TableStartTop
 //          TableWidth
 //          TableHeight
 // Outputs:
 // Dialogs:
 /////////////////////////////////////////////////////////////////////////////////
 void SetGradesTable(JScrollPane TableScroll, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {

   //For sorting, sets TableSorter to listen for mouse events
   sorter.addMouseListenerToHeaderInTable(GradesTable);
   // Fixed 20-pixel rows with single-cell selection let the key listener in setGradesColumns take
   // one selected row and column as the cell being edited.
   GradesTable.setRowHeight(20);
   TableScroll.setBounds(TableStartLeft,TableStartTop,TableWidth,TableHeight);
   GradesTable.setRowSelectionAllowed(true);
   GradesTable.setSelectionBackground(lightBlueColor);
   GradesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   GradesTable.setAutoscrolls(true);
   GradesTable.setBorder(BorderFactory.createLoweredBevelBorder());
   GradesTable.setCellSelectionEnabled(true);
   GradesTable.setRowSelectionAllowed(true);
   GradesTable.setBorder(BorderFactory.createLoweredBevelBorder());
   GradesTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
   GradesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   TableScroll.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);
   // Column widths, renderers and the shared editor are set here, once the table already exists.
   setGradesColumns();
 }
 /////////////////////////////////////////////////////////////////////////////////
 // Purpose:  create actual tabular form  with column measurements
 // Inputs :
 // Dialogs:
 /////////////////////////////////////////////////////////////////////////////////
  void setGradesColumns(){
    TableColumn column = null;
      // One JTextField is the editor for every column, and its key listener saves on each key
      // release. The selected row gives the category and the selected column gives the mark.
      // Nothing is saved unless canSave is true, which holds only while a single period is shown.
      EditableT.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent ke) {
       if (!canSave) return;
       int row = GradesTable.getSelectedRow();
       int col = GradesTable.getSelectedColumn();
       String Value = EditableT.getText();
       if (Value != null) {
        // Maps rows back to categories, the reverse of FillTranscripts: rows 0–8 become categories
        // 1–9 and row 9 becomes 0. For example, row 2 is category 3.
        int category = row+1;
        // the last row holds category 0
        if (row == 9) category = 0;
        boolean passing = true;
        // A category with no course name yet (null or empty) gets a default built from the subject
        // and the student's grade level; with mainGrade "5", category 3 becomes "Math 5".
        try {if (CourseNames[category].length() < 1) passing = false;
        } catch (NullPointerException npe) { passing=false; }
        System.out.println(category);
        if (!passing) {
           switch(category) {
             case 0: CourseNames[category] = "Art "+ mainGrade; break;
             case 1: CourseNames[category] = "English " + mainGrade; break;
             case 2: CourseNames[category] = "Computer Lit " + mainGrade; break;
             case 3: CourseNames[category] = "Math " + mainGrade; break;
             case 4: CourseNames[category] = "Social Studies " + mainGrade; break;
             case 5: CourseNames[category] = "Science " + mainGrade; break;
             case 6: CourseNames[category] = "P.E. " + mainGrade; break;
             case 7: CourseNames[category] = "Spanish " + mainGrade; break;
             case 8: CourseNames[category] = "Voc.Ed. " + mainGrade; break;
             case 9: CourseNames[category] = "Red.Ed. " + mainGrade; break;
           }
        }
        String Mark = "";
        // Columns 0–4 map to A, B, C, D and F. Column 5 leaves Mark empty.
        switch (col) {
          case 0: Mark = "A"; break;
          case 1: Mark = "B"; break;
          case 2: Mark = "C"; break;
          case 3: Mark = "D"; break;
          case 4: Mark = "F"; break;
        }


         // Removes the earlier row for this student, grade, school, category and period before the
         // new value is inserted.
         String InsertS = "DELETE FROM grades WHERE grsidno = ? and grgrade = ? and grschool = ? and trcomm1 = ? and grrectype = '1' " +
                    " and grrecperiod = ?";
            Execute(InsertS, mainSidno, mainGrade, CurrentSchool, String.valueOf(category), period);
            System.out.println(InsertS);

        InsertS = "INSERT INTO grades ( trcomm1, trcorlocal, trtotgp, trmark, grrecperiod, trlname, trfname, trmidname, trgrade, trsidno, trschyear, trschool) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
         // Value is the editor text at that key release, so typing "85" saves "8" after the first
         // key and then replaces it with "85" after the second.
         Execute(InsertS, String.valueOf(category), CourseNames[category], Value.toString(), Mark, period, last, first, mid, mainGrade, mainSidno, CurrentYear, CurrentSchool);
         System.out.println(InsertS);

       }

      }
     });
     // All six columns get a width of 30, a light-green renderer with the tooltip looked up for
     // "trgrade", and the shared editor.
     for (int i=0; i < transcArray.length; i++) {
       column = GradesTable.getColumnModel().getColumn(i);
       column.setPreferredWidth(30);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
       try { renderer.setToolTipText(assignToolTip("trgrade")); }
       catch (Exception exc) { System.out.println("Failed tool tip look up for cocorlocal"); }
       column.setCellEditor(new DefaultCellEditor(EditableT));
       renderer.setBackground(lightGreenColor);
       column.setCellRenderer(renderer);
      }
  }


 /////////////////////////////////////////////////////////////////////////////////
 // Purpose:  compile transcript data and allocate to grid by mark
 // Inputs :
 // Dialogs:
 /////////////////////////////////////////////////////////////////////////////////
  private void FillTranscripts (String Sidno) {
    // Builds the SELECT, runs it into CentralQuery, then places each returned row into the table
    // by category and mark. In editable mode a cell shows the grade itself; in multi-period mode
    // it shows how many rows fell into that category and mark.
    boolean pass = false;
    int insertRow = 0;
    int insertCol = 0;
    int gradeCount = 0;
    String SelectS ="";
    // The grade-range branch runs only when FromGradeS or ToGradeS is longer than one character;
    // both start empty, so the plain period query is the default.
    if ( (FromGradeS.length() <= 1) && (ToGradeS.length() <= 1) ) {
        System.out.println("ENTERED OTHER ALT");
      if (canSave) {
       SelectS =
           "SELECT trcomm1, trcorlocal, trtotgp, trmark FROM grades WHERE trsidno = ?" +
               " and trschyear = ?" +
               " and trschool = ?" + Limit;
          Query(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
       }
       else {
        // In read-only mode the period filter comes from periodArray rather than Limit. With
        // {"1","3"} and arrayCount 1 it ends in " and (grrecperiod = '1' or grrecperiod = '3')".
        SelectS =
           "SELECT trcomm1, trcorlocal, trtotgp, trmark FROM grades WHERE trsidno = ?" +
               " and trschyear = ?" +
               " and trschool = ?" +
               " and (grrecperiod = '" + periodArray[0] + "'";
        for (int l=1;l<arrayCount+1;l++) SelectS += " or grrecperiod = '" + periodArray[l] +"'";
        SelectS +=  ")";
       }
      Query(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
    }
    else {
      System.out.println("PASSED INTO GRADE ANLYSIS");
      FromGradeS = FromGradeS.trim();
      ToGradeS = ToGradeS.trim();
      // getting rid of aberrant characters
      int indexSpace = FromGradeS.indexOf(' ',1);
      if (indexSpace > 1) FromGradeS = FromGradeS.substring(0,indexSpace);
      indexSpace = ToGradeS.indexOf(' ',1);
      if (indexSpace > 1) ToGradeS = ToGradeS.substring(0,indexSpace);
      int maxGrade=0; int minGrade=0;
     if (canSave) {
       SelectS =
           "SELECT trcomm1, trcorlocal, trtotgp, trmark FROM grades WHERE trsidno = ?" +
               " and trschyear = ?" +
               " and trschool = ? and grrecperiod = '" + period;
      }
      else {
        SelectS =
           "SELECT trcomm1, trcorlocal, trtotgp, trmark FROM grades WHERE trsidno = ?" +
               " and trschyear = ?" +
               " and trschool = ?" +
               " and (grrecperiod = '" + periodArray[0] + "'";
        for (int l=1;l<arrayCount+1;l++) SelectS += " or grrecperiod = '" + periodArray[l] +"'";
        SelectS +=  ")";

      }
      System.out.println("QUERY AT ONE: " + SelectS);
      // A To value starting with "-" selects only rows with trgrade '-1'.
      if (ToGradeS.startsWith("-")) {
            SelectS += "' and trgrade = '-1'" + Limit;
            Query(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
      }
      else {
       // A leading zero is dropped before parsing. The bounds are widened by one because the SQL
       // uses strict < and >: From "03" and To "06" give minGrade 2 and maxGrade 7, so trgrade >
       // '2' and trgrade < '7'.
       if (ToGradeS.startsWith("0")) {
        maxGrade = Integer.parseInt(ToGradeS.substring(1,ToGradeS.length()))+1;
       }
       else {
         System.out.println("TO GRADE: " + ToGradeS);
         maxGrade = Integer.parseInt(ToGradeS)+1;
       }
       // A From value starting with "-" drops the lower bound and keeps only trgrade < maxGrade.
       if (FromGradeS.startsWith("-")) {
        SelectS += "' and trgrade < '" + new Integer(maxGrade).toString() + "'" + Limit;
        Query(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
       }
       else {
         if (FromGradeS.startsWith("0")) {
           minGrade = Integer.parseInt(FromGradeS.substring(1,FromGradeS.length()))-1;
         }
         else {
           minGrade = Integer.parseInt(FromGradeS)-1;
         }
        SelectS += "' and trgrade > '" + new Integer(minGrade).toString().trim() +
                   "' and trgrade < '" + new Integer(maxGrade).toString() + "'" + Limit;
        Query(SelectS, Sidno.trim(), CurrentYear, CurrentSchool);
        System.out.println("FINAL QUERY ONE: " + SelectS);
       }
    }
  }

  System.out.println("TF: "+SelectS +"\n TRANS FILLED");
  String Category ="";
  String Course ="";
  String Grade ="";
  String Letter ="";
  String Period ="";

  try { CentralQuery.first();
  } catch (SQLException sqle) { }
  try {
    if (! CentralQuery.next()) return;
    // The next() call checks that rows exist, and previous() steps back so the do-while also
    // handles the row first() landed on.
    CentralQuery.previous();
     do {
      pass = false;
      try { Category = CentralQuery.getString("trcomm1");
      } catch (SQLException sqle) { }
      try { Course = CentralQuery.getString("trcorlocal");
      } catch (SQLException sqle) { }
      try { Grade = CentralQuery.getString("trtotgp");
      } catch (SQLException sqle) { }
      try { Letter = CentralQuery.getString("trmark");
      } catch (SQLException sqle) { }
      System.out.println("COURSE: " + Course + " CAT: " + Category + "GRD: " + Grade);
      int currentCat=0;
      // A null or blank trcomm1 counts as category 0. The trimmed course name is stored under that
      // category so the key listener can reuse it when saving.
      if (Category != null) {
          Category = Category.trim();
          if (Category.length() > 0) {
             currentCat = Integer.parseInt(Category);
            }
          else {
            currentCat = 0;
          }
      }
      else {
       currentCat = 0;
      }
      if (Course != null)
        CourseNames[currentCat] = Course.trim();
      else
        CourseNames[currentCat] = "";
      // Category 0 goes to row 9 and category n to row n-1; category 4, for example, fills row 3.
      if (currentCat == 0) insertRow = 9;
      else insertRow = currentCat-1;
     if (Letter != null) Letter = Letter.trim();
     else Letter = "";

      // A mark other than A–F, blank included, lands in the sixth column.
      if (Letter.equals("A")) insertCol = 0;
       else if (Letter.equals("B")) insertCol = 1;
        else if (Letter.equals("C")) insertCol = 2;
         else if (Letter.equals("D")) insertCol = 3;
          else if (Letter.equals("F")) insertCol = 4;
           else insertCol = 5;
           // In editable mode each row writes its trtotgp into the cell, so a later row for the
           // same category and mark overwrites an earlier one.
           if (canSave) {
              model4.setValueAt(Grade,insertRow,insertCol);
           }
           else {
            // In multi-period mode ClearTable has already left empty strings. The first hit in a
            // cell sets its count to 1 and shows "1", and each further hit adds one, so two
            // English A rows across periods 1 and 2 show 2. The oldValue and newValue sum is only
            // printed.
            Object checkAdd = model4.getValueAt(insertRow,insertCol);
            if (checkAdd != null) {
              int oldValue = 0; int newValue = 0;
              if ( checkAdd.toString().trim().length() > 0) {
                oldValue = Integer.parseInt(checkAdd.toString());
                newValue = oldValue + Integer.parseInt(Grade);
                System.out.println("CHECKADD: " + checkAdd + " Old: " + oldValue + " New: " + newValue);
                gradeCountArray[insertRow][insertCol] = gradeCountArray[insertRow][insertCol]+1;
                model4.setValueAt(new Integer(gradeCountArray[insertRow][insertCol]),insertRow,insertCol);
              }
              else {
                gradeCountArray[insertRow][insertCol] = 1;
                model4.setValueAt(new Integer(gradeCountArray[insertRow][insertCol]).toString(),insertRow,insertCol);
              }
             } // end of null check
             else {
              // A null cell appears only before any ClearTable. It shows the grade itself and
              // records a running count shared across all such cells.
              ++gradeCount;
              gradeCountArray[insertRow][insertCol] = gradeCount;
              model4.setValueAt(Grade,insertRow,insertCol);
             }// end of else null check
          } // end of else cansave
         } while (CentralQuery.next());
     }  catch (SQLException sqle) { }

}


  /**
   * Returns "" when dbField or master is null. The data-tab reader is fetched once and cached in
   * datatab. A found tip gets "-" and the field name appended, so tip "T" for "trgrade" becomes
   * "T-trgrade". Lookup failures return fallback text instead of throwing.
   */
  public String assignToolTip(String dbField) {
    String tip = "";
    if (dbField == null) return tip;
    if (master == null) return tip;
    if (master.getCodeReader() == null) {
      tip = "No tip available-" + dbField ;
      return tip;
    }
    if (datatab == null) {
      try {
        datatab = master.getCodeReader().getDataTabDB();
      } catch (Exception e) {  Master.addError("Course Editor assignToolTip:"+e); Master.SpitErrors(); tip ="No tip available-" + dbField ; return tip; }
    }
    try { tip =  datatab.getToolTip(dbField);
        if (tip != null)  { tip += "-" + dbField; }
        else { tip = "No tip available-" + dbField ; }
    } catch (Exception exc) {
        tip = "No tip currently available.";
    }
    return tip;
   }
/////////////////////////////////////////////////////////////////////////////////
// Purpose: Cnavas subclass to handle graphics of running/current marks and grades
//
/////////////////////////////////////////////////////////////////////////////////
 class transCanvas extends Canvas{

   /**
    * Blue 335 by 230 surface; its mouse listener does nothing.
    */
   public transCanvas() {
       setBackground(Color.blue);
       setSize(335,230);
       addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {

          }
         }
       );

     }

 /**
  * Paints a grade-by-period line chart for mainCategory. Every repaint reruns its queries and
  * replaces CentralQuery. Grades map to pixels as y = 180 - (grade - 40) * 3, so 40 sits at 180,
  * 85 at 45 and 100 at 0.
  */
 public void paint(Graphics g) {
     Graphics2D g2 = (Graphics2D)g;
     if (mainCategory == -1) {  // all subjects

     }
     int gapX = 0;
     int periodSpan = 1;
     // periodSpan is fixed at 1, so gapX is always 120 pixels between periods.
     switch (periodSpan) {
       case 1: gapX = 120; break;
       case 2: gapX = 75; break;
       case 3: gapX = 37; break;
       case 4: gapX = 19; break;
       case 5: gapX = 10; break;
       case 6: gapX = 5; break;
       case 7: gapX = 3; break;
       case 8: gapX = 2; break;
       default: gapX = 1; break;
     }
     int x=0;int x1=gapX; int y=0; int y1=0;
     int periodCount = 5;
     String SelectS = "SELECT trtotgp FROM grades WHERE trsidno = ?" +
                 " and trschyear = ?" +
                " and trcomm1 = ? and trschool = ? and grrecperiod = '1'";
     Query(SelectS, mainSidno.trim(), CurrentYear, String.valueOf(mainCategory), CurrentSchool);
     System.out.println(SelectS);
        try { CentralQuery.first();
        } catch (SQLException sqle) { }
         String grade="";
         // A missing trtotgp counts as 0, which maps to y 300, below the 230-pixel canvas. If no
         // row comes back, the SQL error is swallowed and y keeps its previous value.
         try { try { grade = CentralQuery.getString("trtotgp");
                   } catch (NullPointerException npe) {
                     grade = "0";
                  }

                y = Integer.parseInt(grade == null ? "0" : grade);
                y = 180 - (y - 40)*3;
               } catch (SQLException sqle) { }

     g2.setColor(Color.green);
     g2.setFont(new Font("Times", Font.PLAIN, 9));

     g2.setStroke(new BasicStroke(.5f));
     int height = 14;int width = 6;
     // Draws 16 left-axis labels from 105 down to 30 in steps of 5, 14 pixels apart, each with a
     // short tick.
     for (int q=0;q<16;q++) {
        g2.drawString(new Integer(105-(q*5)).toString(),0,(height*q)-5);
        g2.drawLine(0,height*q, q+width, height*q);
     }
     g2.drawString("SEMESTER",10,200);
     height = 195;width = gapX;
     // Eleven bottom ticks sit every gapX/2 pixels, or 60 pixels apart.
     for (int s=0;s<(periodCount*2)+1;s++) {
      g2.drawLine(gapX/2*s,height, gapX/2*s,height+7);
     }

       g2.setColor(Color.red);
       g2.setStroke(new BasicStroke(1.5f));
      // Periods 2 to 4 are drawn as segments joined to the previous point, each one gapX further
      // right: 0, 120, 240, then 360.
      for (int j = 2; j < periodCount; j++) { // custom for each period
         SelectS = "SELECT trtotgp FROM grades WHERE trsidno = ?" +
                 " and trschyear = ?" +
                 " and trcomm1 = ? and trschool = ? and grrecperiod = '" + j + "'";
           Query(SelectS, mainSidno.trim(), CurrentYear, String.valueOf(mainCategory), CurrentSchool);
              try { CentralQuery.first();
              } catch (SQLException sqle) { }
               try { try { grade = CentralQuery.getString("trtotgp");
                         } catch (NullPointerException npe) {
                           grade = "0";
                        }

                      y1 = Integer.parseInt(grade == null ? "0" : grade);
                      y1 = 180 - (y1 - 40)*3;
                     } catch (SQLException sqle) { }
                g2.drawLine(x,y,x1,y1);
                y=y1; x=x1; x1+=gapX;

           }


 }

 } // end of inner class

  /**
   * Stores the category for transCanvas.paint to read, closes a chart already on screen, and shows
   * a new dialog with one canvas filling a 1 by 1 grid.
   */
  private void gradesGraphics(String graphType,int Category) {
    mainCategory = Category;
     if (blackLog.isShowing())
        blackLog.dispose();

     blackLog = new JDialog();
     blackLog.getContentPane().setLayout(new GridLayout(1,1));
     blackLog.getContentPane().setBackground(panelbg);

     if (graphType.equals("ALL"))
       blackLog.setTitle("MULTIPLE SUBJECT GRADE ANALYSIS");
     else
       blackLog.setTitle(graphType + " GRADE ANALYSIS CHART (Grade/Period)");

     transCanvas canvas = new transCanvas();
     blackLog.getContentPane().add(canvas);
     blackLog.setBounds(1,20,335,230);
     blackLog.show();


  }

  /**
   * Returns today as MM/dd/yyyy, taken three seconds ahead of now; only the date part is returned.
   */
  private String getLDate() {
    String repdate = null;
    String reptime= null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy"; // set  formatting
    String timeformat = " hh:mm:ss ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate + " " + currtime;
    return currdate;
 }

 /**
  * Same as getLDate, except that the last four characters (the yyyy part) are replaced by that
  * year minus one before returning.
  */
 private String getLastLDate() {
    String repdate = null;
    String reptime= null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy"; // set  formatting
    String timeformat = " hh:mm:ss ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
   // lop off year and set substract 1
   String lastYear = currdate.substring(currdate.length()-4,currdate.length());
   int lastYearNum = Integer.parseInt(lastYear) - 1;
   currdate = currdate.substring(0,currdate.length() - 4) + new Integer(lastYearNum).toString();

    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate + " " + currtime;
    return currdate;
 }

  /**
   * Adds slashes to bare digit input before handing it on: six characters abcdef become ab/cd/ef,
   * and eight slash-free characters become ab/cd/efgh. The text then passes through GetADate,
   * FormatDate and MiscFunctions.makeDate, and the result is written back into the field.
   */
  public void showDate(JTextField datetxt) {
    String curDateStr = datetxt.getText();
    if (curDateStr.length() == 6) {
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String year = curDateStr.substring(4,6);
    curDateStr = month + "/" + day + "/" + year;
   }
   else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
    String month = curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String year = curDateStr.substring(4,8);
    curDateStr = month + "/" + day + "/" + year;
   }
   if (curDateStr !=null)
     curDateStr = curDateStr.trim();
   SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
   SimpleDateFormat sdfu = new SimpleDateFormat ("yyyy-MM-dd");
   GetADate newDate = new GetADate(curDateStr);
   String newDateStr = newDate.UsersInputDate;
   if (newDateStr == null)
     newDateStr ="";
   FormatDate fd = new FormatDate(newDateStr);
   String formDateStr = fd.returnFormattedDate;
   String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
   datetxt.setText(finDateStr);
  }

 /**
  * Every query result goes to the shared CentralQuery, so a caller must finish reading one result
  * before another Query call replaces it.
  */
 void Query (String Query) {
  Statement statement = null;
  try {
   statement = PAMSFrame.getConnection().createStatement();
  } catch(SQLException e) {
    for ( SQLException ex = e; ex != null; ex = ex.getNextException() ){
      String message3 = "SQL Exception Query Time (QT7 2192): " + ex.getMessage();
      System.out.println(message3);
    }
  }
  try {
      CentralQuery = statement.executeQuery(Query);
  } catch(SQLException e) {
    for ( SQLException ex = e; ex != null; ex = ex.getNextException() ){
      String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
      System.out.println(message3);
    }
  }
 }

 /**
  * Binds each argument as a string, in order, to placeholders 1..n before executing into
  * CentralQuery.
  */
 private void Query (String Query, String... params) {
  PreparedStatement statement = null;
  try {
   statement = PAMSFrame.getConnection().prepareStatement(Query);
   for (int p = 0; p < params.length; p++) statement.setString(p + 1, params[p]);
  } catch(SQLException e) {
    for ( SQLException ex = e; ex != null; ex = ex.getNextException() ){
      String message3 = "SQL Exception Query Time (QT7 2192): " + ex.getMessage();
      System.out.println(message3);
    }
  }
  try {
      CentralQuery = statement.executeQuery();
  } catch(SQLException e) {
    for ( SQLException ex = e; ex != null; ex = ex.getNextException() ){
      String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
      System.out.println(message3);
    }
  }
 }

    /**
     * Works like Query, except that the result goes to myRS6 and statement-creation errors are not
     * printed.
     */
    void QueryTime6(String Query) {
  Statement stmt6 = null;
  try {
   stmt6 = PAMSFrame.getConnection().createStatement();
  } catch(SQLException e) {
    for ( SQLException ex = e; ex != null; ex = ex.getNextException() ){
      String message3 = "SQL Exception Query Time (QT6 2166): " + ex.getMessage();
    }
  }
  try {
   myRS6 = stmt6.executeQuery(Query);
  } catch(SQLException e) {
    for ( SQLException ex = e; ex != null; ex = ex.getNextException() ){
      String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
      System.out.println(message3);
    }
  }
 }

 /**
  * Writes an empty string to every cell through the JTable, and so through the sorter, then zeroes
  * the matching counts. FillTranscripts treats those empty strings as a first hit when counting.
  * gradeCountArray is 11 by 7, so it covers all 10 rows and 6 columns.
  */
 private void ClearTable() {
   int maxColumn = GradesTable.getColumnCount();
   int maxRow = GradesTable.getRowCount();
   Object Blank ="";
   for (int col=0; col< maxColumn; col++) {
     for (int row = 0; row < maxRow; row++) {
      GradesTable.setValueAt(Blank, row, col);
      gradeCountArray[row][col] = 0;
     }
  }
 }


 private PAMSLabel GradesDescL = new PAMSLabel("# TGP Desc.","",false,false);
 private PAMSLabel GradesEnglishL = new PAMSLabel("1 English","",false,false);
 private PAMSLabel GradesComputerL = new PAMSLabel("2 Computer Ed.","",false,false);
 private PAMSLabel GradesMathL = new PAMSLabel("3 Math","",false,false);
 private PAMSLabel GradesSocialL = new PAMSLabel("4 Social Stud.","",false,false);
 private PAMSLabel GradesScienceL = new PAMSLabel("5 Science","",false,false);
 private PAMSLabel GradesHealthL = new PAMSLabel("6 Health & PE","",false,false);
 private PAMSLabel GradesForeignL = new PAMSLabel("7 Foreign Lang","",false,false);
 private PAMSLabel GradesVocL = new PAMSLabel("8 Voc. Ed. El.","",false,false);
 private PAMSLabel GradesRegL = new PAMSLabel("9 Reg. Ed. El.","",false,false);
 private PAMSLabel GradesOtherL = new PAMSLabel("0 Other","",false,false);
 private PAMSButton ToggleButton= new PAMSButton("SEMESTER");
 private PAMSButton CloseTransButton = new PAMSButton("CLOSE","Close Transcript Curves");

 // need to declare model before creating JTable
 private String[] transcArray = {"A","B","C","D","F","0"};
 /**
  * Ten rows, one per category, and one column per transcArray heading; cells start as null until
  * ClearTable or FillTranscripts writes to them.
  */
 private DefaultTableModel model4 = new DefaultTableModel(transcArray,10);
 private TableSorter sorter = new TableSorter(model4);
 /**
  * The table shows the model through the sorter, so clicks on the header reorder how rows are
  * displayed.
  */
 private JTable GradesTable = new JTable(sorter);
 private Frame ParentA = null;
 private int [] AllIndices;

 private Container gradesPane = null;
 private boolean transCallClosed= true;
 private boolean courseCallClosed = true;
 private Color panelbg = new Color(102,153,153);
 private Color lightBlueColor = new Color(204,255,255);
 public Color lightGreenColor = new Color(204,255,204);
 private Color pressedColor = new Color(200, 0, 200);
 private Color mousePassColor = new Color(250, 251, 106);
 private Color keyBackColor = new Color(200, 250, 200);
 private Color yellowColor = new Color(250, 251, 206);
 /**
  * Set by TitleQueries and bound in every grades query, delete and insert.
  */
 private String CurrentYear = "";
 private String CurrentSchool = "";
 /**
  * Shared by every query method, the title load, FillTranscripts and the chart; each Query call
  * replaces it.
  */
 private ResultSet CentralQuery=null;
 private ResultSet myRS6=null;
 /**
  * SQL tail of the form " and (grrecperiod = 'n' ...)", which the period buttons rebuild or
  * extend.
  */
 private String Limit = "";
 private String mainSidno="";
 private String last = "";
 private String first = "";
 private String mid = "";
 private String FromGradeS = "";
 private String ToGradeS = "";
 private String mainGrade = "";
 private String mainName= "";
 /**
  * Course name per category 0–9, filled from query results and used as trcorlocal when saving.
  */
 private String[] CourseNames = new String[10];
 /**
  * True once a period is chosen, so the next period press extends the selection instead of
  * replacing it.
  */
 private boolean AlreadySet = false;
 private datatabDB datatab = null;
 private Master master;
 private manualReader createCombo = new manualReader();
 /**
  * Period saved with edits and used in the delete filter; FINAL sets it to "0".
  */
 private String period = "1";

 private int selectedRow = 0;
 private int selectedCol = 0;
 private JTextField EditableT = new JTextField();
 private PAMSLabel SemesterL = new PAMSLabel("SEM","",false,false);
 private PAMSButton S1 = new PAMSButton("1","View Grading Period One");
 private PAMSButton S2 = new PAMSButton("2","View Grading Period Two");
 private PAMSButton S3 = new PAMSButton("3","View Grading Period Three");
 private PAMSButton S4= new PAMSButton("4","View Grading Period Four");
 private PAMSButton F= new PAMSButton("FINAL","Average Grade At The End of Selected Semesters");
 /**
  * True only while a single period is shown; it gates saving and chooses between showing grades
  * and showing counts.
  */
 private boolean canSave = true;
 private boolean average = false;
 /**
  * Periods chosen in the current selection, filled from slot 0 up to arrayCount.
  */
 private String[] periodArray = new String[7];
 private int[][] gradeCountArray = new int[11][7];  // rows by columsn
 /**
  * The chart dialog currently open, if any; gradesGraphics disposes it before opening a new one.
  */
 private JDialog blackLog = new JDialog();
 private int arrayCount = 0;
 /**
  * Category charted by transCanvas: -1 for all subjects, otherwise 0–9.
  */
 private int mainCategory;
 private JTextField dateField = new JTextField();
 private JTextField dateField2 = new JTextField();


 }
