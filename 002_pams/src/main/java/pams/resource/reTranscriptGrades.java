/*
 * A Swing dialog that shows one student's transcript records as a grid and keeps that grid and the
 * transcpt table in step. The grid has ten subject-category rows and six letter-mark columns. Each
 * constructor checks permission and opens the database helpers, then the private builder loads the
 * student through TitleQueries, lays out the widgets and calls FillTranscripts. FillTranscripts
 * and the chart canvas share one result set, CentralQuery, which every Query call replaces. The
 * fields period, canSave, periodArray and arrayCount decide which records are read, whether cells
 * hold values or counts, and whether a typed cell is written back by delete-then-insert.
 */
package pams.resource;

import PamsCoreLib.misc.miscJPAMSUtils;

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
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.secadd;
import javax.swing.ListSelectionModel;
import java.util.Calendar;

/**
 * Dialog for one student's grades by subject group. It can be owned by a parent dialog, a parent
 * frame or the Master window, and that owner also owns the chart dialogs it opens.
 */
public class reTranscriptGrades
  extends JDialog
{
  /**
   * Helper whose trimData is applied, with a column width, to every value before a cell edit is
   * inserted.
   */
  miscJPAMSUtils mutil = null;
  /**
   * Every query and every insert goes through this link, which is built from Master's shared
   * connection.
   */
  DataLink dlink = null;
  /**
   * Static, so it is shared by all instances; the FINAL dialog's Apply button sets it true, and
   * nothing shown resets it.
   */
  public static boolean Transferred = false;
  /**
   * Set by the constructor that ran; transGraphics reads it to decide whether parentD or parentF
   * owns each chart dialog.
   */
  private boolean parentIsDial = true;
  private JDialog parentD;
  private JFrame parentF;
  private boolean hasKP = false;
  /**
   * Permission code. "NA" stops the constructor before any widget is built, and "RO" makes the
   * four period buttons and FINAL return right after their colours reset.
   */
  private String Permit = "RW";
  /**
   * Separate result set used only by getCategory, so a course lookup made while FillTranscripts
   * walks CentralQuery does not move or replace the outer cursor.
   */
  private ResultSet CentralQuery2 = null;
  /**
   * Row captions beside the table. The leading digit of each caption is the category number the
   * row maps to: rows hold categories 1 through 9 in order, and category 0 is last.
   */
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
  /**
   * Neither of these two buttons is given bounds or a listener in the shown code.
   */
  private PAMSButton ToggleButton = new PAMSButton("SEMESTER");
  private PAMSButton CloseTransButton = new PAMSButton("CLOSE", "Close Transcript Curves");
  /**
   * Column headers. The index of a header is the column FillTranscripts writes a mark into, and
   * "0" is the column that catches any mark other than A to F.
   */
  private String[] transcArray = { "A", "B", "C", "D", "F", "0" };
  /**
   * Ten rows, one per category. Category n goes in row n-1, and category 0 goes in row 9.
   */
  private DefaultTableModel model4 = new DefaultTableModel(this.transcArray, 10);
  /**
   * The table shows the sorter rather than the model, so header clicks can reorder rows; the edit
   * and click handlers work from the table's selected view row.
   */
  private TableSorter sorter = new TableSorter(this.model4);
  JTable TransTable = new JTable(this.sorter);
  private Frame ParentA = null;
  private int[] AllIndices;
  private Container transPane = null;
  private boolean transCallClosed = true;
  private boolean courseCallClosed = true;
  private Color panelbg = new Color(102, 153, 153);
  private Color lightBlueColor = new Color(204, 255, 255);
  public Color lightGreenColor = new Color(204, 255, 204);
  Color pressedColor = new Color(200, 0, 200);
  private Color mousePassColor = new Color(250, 251, 106);
  private Color keyBackColor = new Color(200, 250, 200);
  private Color yellowColor = new Color(250, 251, 206);
  /**
   * Both set from SysFile in TitleQueries, and used to scope deletes, inserts and chart queries to
   * the current school and year.
   */
  private String CurrentYear = "";
  private String CurrentSchool = "";
  String mainType = "";
  private ResultSet CentralQuery = null;
  private ResultSet myRS6 = null;
  /**
   * Appended to the end of each FillTranscripts select. It starts empty and nothing shown changes
   * it, so it adds nothing for now.
   */
  String Limit = "";
  /**
   * Student number loaded by TitleQueries. FillTranscripts uses this value and ignores the
   * argument it is given.
   */
  String mainSidno = "";
  private String last = "";
  private String first = "";
  private String mid = "";
  /**
   * If either value is longer than one character, FillTranscripts takes its grade-range branch.
   * Both start empty, so the plain period query is the one normally used.
   */
  private String FromGradeS = "";
  private String ToGradeS = "";
  private String mainGrade = "";
  private String mainName = "";
  /**
   * Course name per category, indexed 0 to 9. FillTranscripts replaces the array with a new one of
   * twenty slots on every fill that finds rows.
   */
  private String[] CourseNames = new String[10];
  boolean AlreadySet = false;
  private datatabDB datatab = null;
  private Master master;
  private manualReader createCombo = new manualReader();
  /**
   * Either a single grading period, "1" to "4", or "F" after the FINAL Apply button, in which case
   * periodArray supplies the periods.
   */
  String period = "1";
  int selectedRow = 0;
  int selectedCol = 0;
  /**
   * One text field shared as the editor of every cell, so its key listener is the only place edits
   * are saved.
   */
  private JTextField EditableT = new JTextField();
  private PAMSLabel SemesterL = new PAMSLabel("SEM", "", false, false);
  PAMSButton S1 = new PAMSButton("1", "View Grading Period One");
  PAMSButton S2 = new PAMSButton("2", "View Grading Period Two");
  PAMSButton S3 = new PAMSButton("3", "View Grading Period Three");
  PAMSButton S4 = new PAMSButton("4", "View Grading Period Four");
  private PAMSButton F = new PAMSButton("FINAL", "Average Grade At The End of Selected Semesters");
  /**
   * True means single-period mode, where cells show trtotgp and keystrokes are saved. False means
   * multi-period mode, where cells show record counts and edits are ignored.
   */
  boolean canSave = true;
  boolean average = false;
  /**
   * Periods picked in the FINAL dialog, in click order. arrayCount tells how many slots are
   * filled, and neither is cleared by Cancel or CLEAR.
   */
  String[] periodArray = new String[5];
  /**
   * Per-cell record counts used in multi-period mode. It is sized one larger than the ten-by-six
   * grid in each direction.
   */
  private int[][] gradeCountArray = new int[11][7];
  /**
   * The chart window currently open. transGraphics replaces it with a new dialog on each call.
   */
  private JDialog blackLog = new JDialog();
  int arrayCount = 0;
  /**
   * Category number that transCanvas.paint puts into its queries when colorAll is false.
   */
  int mainCategory;
  JTextField dateField = new JTextField();
  JTextField dateField2 = new JTextField();
  PAMSButton alphaButtonNumeric = new PAMSButton("Numeric", "Display Alpha Grades");
  /**
   * True charts the numeric trtotgp values, and false charts letter marks turned into points by
   * getGrade(String). The toggle button flips it.
   */
  boolean numeric = true;
  /**
   * Set by transGraphics when the chart type is "ALL". The canvas then charts category 1 in a cyan
   * line instead of mainCategory in red.
   */
  private boolean colorAll = false;
  
  /**
   * Constructor for a dialog owner. A null Master is replaced with a new one before the permission
   * check. When pk is "Y", secadd supplies the permission, and "NA" shows a notice and returns
   * before the builder runs, which leaves the dialog empty. Failures to build the helpers are only
   * printed, and the builder then tries them again.
   */
  public reTranscriptGrades(Master m, JDialog parentDial, String Sidno)
  {
    super(parentDial);
    this.parentIsDial = true;
    this.parentD = parentDial;
    if (m == null) {
      m = new Master();
    }
    this.master = m;
    if (m.pk.equalsIgnoreCase("Y"))
    {
      this.hasKP = true;
      secadd thisAdd = new secadd(m, "Grades", "Transcript Grades By Group");
      this.Permit = thisAdd.passType;
      if (this.Permit.equals("NA"))
      {
        JOptionPane.showMessageDialog(this.master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }
    else
    {
      this.Permit = "RW";
    }
    try
    {
      this.dlink = new DataLink(Master.getConnection());
    }
    catch (Exception setdl)
    {
      setdl.printStackTrace();
    }
    try
    {
      this.mutil = new miscJPAMSUtils(Master.getConnection());
    }
    catch (Exception setmu)
    {
      setmu.printStackTrace();
    }
    // Builds the window. It has to run after Permit is set, because the button handlers read
    // Permit.
    reTranscriptGrades(Sidno);
  }
  
  /**
   * Builder shared by all three constructors; it has the class's name but is an ordinary method.
   * TitleQueries must run first, because it sets mainSidno, CurrentYear and CurrentSchool, which
   * the later fill and the edit handler read.
   */
  private void reTranscriptGrades(String Sidno)
  {
    try
    {
      this.dlink = new DataLink(Master.getConnection());
    }
    catch (Exception setdl)
    {
      setdl.printStackTrace();
    }
    try
    {
      this.mutil = new miscJPAMSUtils(Master.getConnection());
    }
    catch (Exception setmu)
    {
      setmu.printStackTrace();
    }
    // A null Sidno returns early, leaving mainSidno empty; the fill at the end of this method then
    // queries for an empty student number.
    TitleQueries(Sidno);
    this.transCallClosed = false;
    this.TransTable.setToolTipText("Transcript Grades By Group: Click to Edit");
    setResizable(true);
    setBounds(1, 250, 335, 360);
    this.transPane = getContentPane();
    this.transPane.setBackground(this.panelbg);
    // Absolute layout, so every component below is placed with setBounds.
    this.transPane.setLayout(null);
    // Maps the clicked view row to a category: rows 0 to 8 give categories 1 to 9, and row 9 gives
    // 0. For example, row 2 is category 3 (Math). Any click zeroes that cell's count, and a
    // double-click opens the chart for the category, titled with its course name.
    this.TransTable.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        int col = reTranscriptGrades.this.TransTable.getSelectedColumn();
        int row = reTranscriptGrades.this.TransTable.getSelectedRow();
        int Row = row + 1;
        if (row == 9) {
          Row = 0;
        }
        reTranscriptGrades.this.gradeCountArray[row][col] = 0;
        if (mev.getClickCount() == 2)
        {
          if (reTranscriptGrades.this.period.equals("F")) {
            JOptionPane.showMessageDialog(reTranscriptGrades.this, "Only Valid Semesters Allowed, NO FINAL", "ERROR", JOptionPane.ERROR_MESSAGE);
          }
          reTranscriptGrades.this.transGraphics(reTranscriptGrades.this.CourseNames[Row], Row);
        }
      }
    });
    // Switches to grading period 1 in edit mode. The same steps for periods 2, 3 and 4 follow in
    // the next three handlers, which differ only in the period string and the button they
    // highlight.
    this.S1.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ave)
      {
        // Runs before the permission check, so even a read-only user sees all four buttons reset
        // to keyBackColor.
        reTranscriptGrades.this.normalizeButtons();
        if (reTranscriptGrades.this.Permit.equals("RO")) {
          return;
        }
        if ((reTranscriptGrades.this.period.equals("1")) && (reTranscriptGrades.this.AlreadySet)) {
          return;
        }
        // period has to change before FillTranscripts runs, because the fill query filters
        // trrecperiod on it.
        reTranscriptGrades.this.period = "1";
        if (reTranscriptGrades.this.period.equals("1")) {
          reTranscriptGrades.this.S1.setBackground(reTranscriptGrades.this.mousePassColor);
        }
        // Returns to edit mode, so cells show values and keystrokes are written again, even after
        // a FINAL average.
        reTranscriptGrades.this.canSave = true;
        reTranscriptGrades.this.TransTable.repaint();
        reTranscriptGrades.this.setTitle("Transcript Gradess Grading Period: " + reTranscriptGrades.this.period);
        // The table has to be blanked first, because FillTranscripts writes only the cells that
        // have records; without this, values from the previous period would stay in the rest.
        reTranscriptGrades.this.ClearTable();
        reTranscriptGrades.this.FillTranscripts(reTranscriptGrades.this.mainSidno);
        reTranscriptGrades.this.AlreadySet = true;
      }
    });
    this.S2.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ave)
      {
        reTranscriptGrades.this.normalizeButtons();
        if (reTranscriptGrades.this.Permit.equals("RO")) {
          return;
        }
        if ((reTranscriptGrades.this.period.equals("2")) && (reTranscriptGrades.this.AlreadySet)) {
          return;
        }
        reTranscriptGrades.this.period = "2";
        if (reTranscriptGrades.this.period.equals("2")) {
          reTranscriptGrades.this.S2.setBackground(reTranscriptGrades.this.mousePassColor);
        }
        reTranscriptGrades.this.canSave = true;
        reTranscriptGrades.this.TransTable.repaint();
        reTranscriptGrades.this.setTitle("Transcript Gradess Grading Period: " + reTranscriptGrades.this.period);
        reTranscriptGrades.this.ClearTable();
        reTranscriptGrades.this.FillTranscripts(reTranscriptGrades.this.mainSidno);
        reTranscriptGrades.this.AlreadySet = true;
      }
    });
    this.S3.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ave)
      {
        reTranscriptGrades.this.normalizeButtons();
        if (reTranscriptGrades.this.Permit.equals("RO")) {
          return;
        }
        if ((reTranscriptGrades.this.period.equals("3")) && (reTranscriptGrades.this.AlreadySet)) {
          return;
        }
        reTranscriptGrades.this.period = "3";
        if (reTranscriptGrades.this.period.equals("3")) {
          reTranscriptGrades.this.S3.setBackground(reTranscriptGrades.this.mousePassColor);
        }
        reTranscriptGrades.this.canSave = true;
        reTranscriptGrades.this.TransTable.repaint();
        reTranscriptGrades.this.setTitle("Transcript Gradess Grading Period: " + reTranscriptGrades.this.period);
        reTranscriptGrades.this.ClearTable();
        reTranscriptGrades.this.FillTranscripts(reTranscriptGrades.this.mainSidno);
        reTranscriptGrades.this.AlreadySet = true;
      }
    });
    this.S4.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ave)
      {
        reTranscriptGrades.this.normalizeButtons();
        if (reTranscriptGrades.this.Permit.equals("RO")) {
          return;
        }
        if ((reTranscriptGrades.this.period.equals("4")) && (reTranscriptGrades.this.AlreadySet)) {
          return;
        }
        reTranscriptGrades.this.period = "4";
        if (reTranscriptGrades.this.period.equals("4")) {
          reTranscriptGrades.this.S4.setBackground(reTranscriptGrades.this.mousePassColor);
        }
        reTranscriptGrades.this.canSave = true;
        reTranscriptGrades.this.TransTable.repaint();
        reTranscriptGrades.this.setTitle("Transcript Gradess Grading Period: " + reTranscriptGrades.this.period);
        reTranscriptGrades.this.ClearTable();
        reTranscriptGrades.this.FillTranscripts(reTranscriptGrades.this.mainSidno);
        reTranscriptGrades.this.AlreadySet = true;
      }
    });
    // Opens a small chooser where the user clicks period buttons to build periodArray. Apply then
    // fills the table with record counts across those periods, and Cancel reloads the current
    // period in edit mode.
    this.F.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ave)
      {
        reTranscriptGrades.this.normalizeButtons();
        if (reTranscriptGrades.this.Permit.equals("RO")) {
          return;
        }
        JDialog sem = new JDialog(reTranscriptGrades.this.master, "SELECT SEMESTERS");
        Container sPane = sem.getContentPane();
        sPane.setLayout(null);
        sPane.setBackground(reTranscriptGrades.this.panelbg);
        sem.setBounds(100, 100, 120, 190);
        // The buttons are stacked 30 px apart, at y 30, 60, 90 and 120.
        int topCord = 30;
        PAMSButton[] sSButton = new PAMSButton[4];
        for (int v = 0; v < 4; v++)
        {
          // The button text "1" to "4" is also its action command, which the handler compares
          // below.
          sSButton[v] = new PAMSButton(new Integer(v + 1).toString());
          sSButton[v].setBounds(30, topCord, 20, 21);
          // Each click records one period and marks the button pressedColor. period becomes "F"
          // right away, before Apply is pressed. Clicks are not de-duplicated: clicking 3 and then
          // 3 again stores "3" twice and leaves arrayCount at 2.
          sSButton[v].addActionListener(new ActionListener()
          {
            public void actionPerformed(ActionEvent ave)
            {
              PAMSButton gT = (PAMSButton)ave.getSource();
              gT.setBackground(reTranscriptGrades.this.pressedColor);
              reTranscriptGrades.this.period = "F";
              reTranscriptGrades.this.AlreadySet = false;
              reTranscriptGrades.this.average = true;
              String check = gT.getActionCommand();
              reTranscriptGrades.this.AlreadySet = false;
              // At most four picks. A fifth click shows the error and stores nothing.
              if (reTranscriptGrades.this.arrayCount < 4)
              {
                reTranscriptGrades.this.arrayCount += 1;
              }
              else
              {
                JOptionPane.showMessageDialog(reTranscriptGrades.this, "Only Valid Semesters Allowed, NO FINAL", "ERROR", JOptionPane.ERROR_MESSAGE);
                return;
              }
              if (check.equals("1"))
              {
                reTranscriptGrades.this.periodArray[(reTranscriptGrades.this.arrayCount - 1)] = "1";
                return;
              }
              if (check.equals("2"))
              {
                reTranscriptGrades.this.periodArray[(reTranscriptGrades.this.arrayCount - 1)] = "2";
                return;
              }
              if (check.equals("3"))
              {
                reTranscriptGrades.this.periodArray[(reTranscriptGrades.this.arrayCount - 1)] = "3";
                return;
              }
              if (check.equals("4"))
              {
                reTranscriptGrades.this.periodArray[(reTranscriptGrades.this.arrayCount - 1)] = "4";
                return;
              }
            }
          });
          topCord += 30;
          sPane.add(sSButton[v]);
        }
        // The button labelled Apply. canSave is set false before FillTranscripts, so the fill
        // builds its OR query over periodArray and counts records instead of showing values.
        PAMSButton clearAbort = new PAMSButton("Apply", "Run Final Grades Based On Selected Semesters");
        clearAbort.setBounds(15, 170, 60, 23);
        clearAbort.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ce)
          {
            reTranscriptGrades.this.canSave = false;
            reTranscriptGrades.this.period = "F";
            reTranscriptGrades.this.TransTable.repaint();
            reTranscriptGrades.this.setTitle("Transcript Grades Grading Period: " + reTranscriptGrades.this.period);
            reTranscriptGrades.this.ClearTable();
            reTranscriptGrades.this.FillTranscripts(reTranscriptGrades.this.mainSidno);
            reTranscriptGrades.this.AlreadySet = true;
            reTranscriptGrades.this.canSave = false;
            reTranscriptGrades.Transferred = true;
          }
        });
        // The button labelled Cancel. It restores edit mode and reloads. period is not changed
        // back, so it stays "F" if any period was picked, and periodArray and arrayCount keep
        // their entries, so later picks add to them.
        PAMSButton apply = new PAMSButton("Cancel", "Cancel Averaging Selected Semesters");
        apply.setBounds(45, 120, 60, 23);
        apply.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ce)
          {
            reTranscriptGrades.this.canSave = true;
            reTranscriptGrades.this.TransTable.repaint();
            reTranscriptGrades.this.ClearTable();
            reTranscriptGrades.this.FillTranscripts(reTranscriptGrades.this.mainSidno);
            reTranscriptGrades.this.AlreadySet = false;
          }
        });
        sPane.add(clearAbort);
        sPane.add(apply);
        Toolkit tk = Toolkit.getDefaultToolkit();
        // The chooser is placed a quarter of the screen width from the left edge, 160 px down.
        sem.setLocation((int)tk.getScreenSize().getWidth() / 4, 160);
        sem.show();
      }
    });
    // The horizontal bar is always shown, because the table turns off auto-resize and keeps fixed
    // column widths.
    JScrollPane TableScroll = new JScrollPane(this.TransTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    PAMSLabel fromDateL = new PAMSLabel("FR: ", "", false, false);
    PAMSLabel toDateL = new PAMSLabel("TO: ", "", false, false);
    fromDateL.setToolTipText("Display All Points and Marks From This Date");
    toDateL.setToolTipText("Display All Points and Marks To This Date");
    this.dateField.setFont(new Font("Times", Font.PLAIN, 10));
    this.dateField2.setFont(new Font("Times", Font.PLAIN, 10));
    // The FR field starts at today's date with the year reduced by one, and the TO field at
    // today's date. Neither can be typed into; a click sends it through showDate.
    this.dateField.setText(getLastLDate());
    this.dateField.setBackground(this.yellowColor);
    this.dateField.setEditable(false);
    this.dateField.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mclick)
      {
        reTranscriptGrades.this.showDate(reTranscriptGrades.this.dateField);
      }
    });
    this.dateField2.setText(getLDate());
    this.dateField2.setBackground(this.yellowColor);
    this.dateField2.setEditable(false);
    this.dateField2.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mclick)
      {
        reTranscriptGrades.this.showDate(reTranscriptGrades.this.dateField2);
      }
    });
    fromDateL.setBounds(10, 9, 30, 17);
    this.dateField.setBounds(40, 9, 115, 23);
    toDateL.setBounds(165, 9, 30, 17);
    this.dateField2.setBounds(195, 9, 115, 23);
    // Places the table at x 95, y 39, 200 by 233, and gives every column the shared editor and its
    // renderer.
    SetTransTable(TableScroll, 95, 39, 200, 233);
    // Captions sit 20 px apart, the same as the 20 px row height set in SetTransTable, so each
    // category caption runs beside a table row.
    this.TransDescL.setBounds(10, 40, 80, 17);
    this.TransEnglishL.setBounds(10, 60, 80, 17);
    this.TransComputerL.setBounds(10, 80, 80, 17);
    this.TransMathL.setBounds(10, 100, 80, 17);
    this.TransSocialL.setBounds(10, 120, 80, 17);
    this.TransScienceL.setBounds(10, 140, 80, 17);
    this.TransHealthL.setBounds(10, 160, 80, 17);
    this.TransForeignL.setBounds(10, 180, 80, 17);
    this.TransVocL.setBounds(10, 200, 80, 17);
    this.TransRegL.setBounds(10, 220, 80, 17);
    this.TransOtherL.setBounds(10, 240, 80, 17);
    this.SemesterL.setBounds(10, 290, 30, 19);
    this.S1.setBounds(40, 290, 20, 21);
    this.S2.setBounds(61, 290, 20, 21);
    this.S3.setBounds(82, 290, 20, 21);
    this.S4.setBounds(103, 290, 20, 21);
    this.F.setBounds(130, 290, 60, 23);
    PAMSButton ClearButton = new PAMSButton("CLEAR", "Clear Current Selection");
    ClearButton.setBounds(200, 290, 60, 23);
    this.alphaButtonNumeric.setBounds(270, 290, 60, 23);
    // Only flips numeric and relabels the button; the table is not reloaded. The new mode shows up
    // in the next chart drawn.
    this.alphaButtonNumeric.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ce)
      {
        reTranscriptGrades.this.numeric = (!reTranscriptGrades.this.numeric);
        if (reTranscriptGrades.this.numeric)
        {
          reTranscriptGrades.this.alphaButtonNumeric.setText("Grade Point");
          reTranscriptGrades.this.alphaButtonNumeric.setToolTipText("Switch to GPA");
        }
        else
        {
          reTranscriptGrades.this.alphaButtonNumeric.setText("GPA");
          reTranscriptGrades.this.alphaButtonNumeric.setToolTipText("Switch To Total Grade Points");
        }
      }
    });
    // Returns to single-period edit mode for whatever period is current, and reloads from the
    // database.
    ClearButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ce)
      {
        reTranscriptGrades.this.canSave = true;
        reTranscriptGrades.this.average = false;
        reTranscriptGrades.this.ClearTable();
        reTranscriptGrades.this.FillTranscripts(reTranscriptGrades.this.mainSidno);
        reTranscriptGrades.this.AlreadySet = false;
      }
    });
    // The header caption only highlights on hover and has no click action.
    this.TransDescL.addMouseListener(new MouseAdapter()
    {
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransDescL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransDescL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    // A double-click on a caption opens the chart with a fixed title and that caption's category
    // number. Hover switches the caption between pressedColor and the panel colour, and the same
    // pattern repeats for each caption below.
    this.TransEnglishL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          reTranscriptGrades.this.transGraphics("ENGLISH", 1);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransEnglishL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransEnglishL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.TransComputerL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          reTranscriptGrades.this.transGraphics("COMPUTER LITERACY", 2);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransComputerL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransComputerL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.TransMathL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          reTranscriptGrades.this.transGraphics("MATH", 3);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransMathL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransMathL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.TransSocialL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          reTranscriptGrades.this.transGraphics("SOCIAL STUDIES", 4);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransSocialL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransSocialL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.TransScienceL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          reTranscriptGrades.this.transGraphics("SCIENCE", 5);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransScienceL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransScienceL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.TransHealthL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          reTranscriptGrades.this.transGraphics("HEALTH", 6);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransHealthL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransHealthL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.TransForeignL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          reTranscriptGrades.this.transGraphics("FOREIGN LANGUEAGE", 7);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransForeignL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransForeignL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.TransVocL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          reTranscriptGrades.this.transGraphics("VOCATIONAL EDUCATION", 8);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransVocL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransVocL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.TransRegL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          reTranscriptGrades.this.transGraphics("REGULAR EDUCATION", 9);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransRegL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransRegL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.TransOtherL.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent mev)
      {
        if (mev.getClickCount() == 2) {
          // Other is category 0, which FillTranscripts places in the last row.
          reTranscriptGrades.this.transGraphics("OTHER", 0);
        }
      }
      
      public void mouseEntered(MouseEvent mev)
      {
        reTranscriptGrades.this.TransOtherL.setBackground(reTranscriptGrades.this.pressedColor);
      }
      
      public void mouseExited(MouseEvent mev)
      {
        reTranscriptGrades.this.TransOtherL.setBackground(reTranscriptGrades.this.panelbg);
      }
    });
    this.transPane.add(this.alphaButtonNumeric);
    this.transPane.add(ClearButton);
    this.transPane.add(fromDateL);
    this.transPane.add(this.dateField);
    this.transPane.add(toDateL);
    this.transPane.add(this.dateField2);
    this.transPane.add(this.TransDescL);
    this.transPane.add(this.TransEnglishL);
    this.transPane.add(this.TransComputerL);
    this.transPane.add(this.TransMathL);
    this.transPane.add(this.TransSocialL);
    this.transPane.add(this.TransScienceL);
    this.transPane.add(this.TransHealthL);
    this.transPane.add(this.TransForeignL);
    this.transPane.add(this.TransHealthL);
    this.transPane.add(this.TransForeignL);
    this.transPane.add(this.TransVocL);
    this.transPane.add(this.TransRegL);
    this.transPane.add(this.TransOtherL);
    this.transPane.add(this.SemesterL);
    this.transPane.add(this.S1);
    this.transPane.add(this.S2);
    this.transPane.add(this.S3);
    this.transPane.add(this.S4);
    this.transPane.add(this.F);
    this.transPane.add(this.CloseTransButton);
    // The first fill runs before the scroll pane is added. It needs mainSidno from TitleQueries
    // and the period default "1".
    FillTranscripts(Sidno);
    this.transPane.add(TableScroll);
  }
  
  /**
   * Constructor for a frame owner. The steps are the same as in the dialog version, but charts
   * will be owned by parentF.
   */
  public reTranscriptGrades(Master m, JFrame parentFrame, String Sidno)
  {
    super(parentFrame);
    this.parentIsDial = false;
    this.parentF = parentFrame;
    if (m == null) {
      m = new Master();
    }
    this.master = m;
    if (m.pk.equalsIgnoreCase("Y"))
    {
      this.hasKP = true;
      secadd thisAdd = new secadd(m, "Grades", "Transcript Grades By Group");
      this.Permit = thisAdd.passType;
      if (this.Permit.equals("NA"))
      {
        JOptionPane.showMessageDialog(this.master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }
    else
    {
      this.Permit = "RW";
    }
    try
    {
      this.dlink = new DataLink(Master.getConnection());
    }
    catch (Exception setdl)
    {
      setdl.printStackTrace();
    }
    try
    {
      this.mutil = new miscJPAMSUtils(Master.getConnection());
    }
    catch (Exception setmu)
    {
      setmu.printStackTrace();
    }
    reTranscriptGrades(Sidno);
  }
  
  /**
   * Constructor that uses Master itself as owner, so Master serves as the JFrame that charts are
   * owned by. parentF is taken from the argument before the null check replaces m.
   */
  public reTranscriptGrades(Master m, String Sidno)
  {
    super(m);
    this.parentIsDial = false;
    this.parentF = m;
    if (m == null) {
      m = new Master();
    }
    this.master = m;
    if (m.pk.equalsIgnoreCase("Y"))
    {
      this.hasKP = true;
      secadd thisAdd = new secadd(m, "Grades", "Transcript Grades By Group");
      this.Permit = thisAdd.passType;
      if (this.Permit.equals("NA"))
      {
        JOptionPane.showMessageDialog(this.master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }
    else
    {
      this.Permit = "RW";
    }
    try
    {
      this.dlink = new DataLink(Master.getConnection());
    }
    catch (Exception setdl)
    {
      setdl.printStackTrace();
    }
    try
    {
      this.mutil = new miscJPAMSUtils(Master.getConnection());
    }
    catch (Exception setmu)
    {
      setmu.printStackTrace();
    }
    reTranscriptGrades(Sidno);
  }
  
  /**
   * Loads the student whose details head the dialog. A Sidno that starts with "WHERE" is used as a
   * where clause over stu0001 joined with transcpt, limited to last names before "C" and sorted by
   * name. Any other value is matched exactly on stsidno. Only the first row is read. Name parts,
   * grade and student number go into fields that FillTranscripts and the edit handler use later.
   */
  private void TitleQueries(String Sidno)
  {
    if (Sidno == null) {
      return;
    }
    int gradeCount = 0;
    
    // School year and school number come from SysFile, not from the student row, and are used by
    // every later write and chart query.
    SysFile sysData = new SysFile(this.master);
    this.CurrentYear = sysData.getSchoolYear();
    this.CurrentSchool = sysData.getSchoolNumber();
    
    String SelectS = "";
    if (Sidno.startsWith("WHERE"))
    {
      SelectS = "SELECT stsidno, stlname, stfname, stmidname, stgrade FROM stu0001,transcpt " + Sidno + " and stlname < 'C' ORDER BY stlname, stfname";
      
      Query(SelectS);
      try
      {
        this.CentralQuery.first();
      }
      catch (SQLException sqle) {}
    }
    else
    {
      // The number is trimmed and its quotes are doubled before it goes into the literal.
      SelectS = "SELECT stsidno, stlname, stfname, stmidname, stgrade FROM stu0001 WHERE stsidno = '" + sqlText(Sidno.trim()) + "'";
      Query(SelectS);
    }
    try
    {
      // If there is no row, first() does not move onto one and each getValue returns "". mainName
      // then trims to just ",", and because mainSidno is empty the title is left unset.
      this.CentralQuery.first();
      String temp = "";
      String name = getValue("stlname");
      String grade = "";
      grade = getValue("stgrade");
      
      name = name + "," + getValue("stfname") + " " + getValue("stmidname");
      this.mainName = name.trim();
      this.mainGrade = grade.trim();
      this.mainSidno = getValue("stsidno");
      this.last = getValue("stlname");
      this.first = getValue("stfname");
      this.mid = getValue("stmidname");
      if (this.mainSidno.length() > 0) {
        setTitle("Transcript Grades " + name + " " + this.mainSidno + "  GD: " + this.mainGrade);
      }
    }
    catch (SQLException sqle) {}
  }
  
  /**
   * Reads one column of CentralQuery's current row, trimmed. It returns "" when the read fails or
   * the value is null, because the trim on a null throws and is caught.
   */
  private String getValue(String Field)
  {
    String Value = "";
    try
    {
      try
      {
        Value = this.CentralQuery.getString(Field).trim();
      }
      catch (NullPointerException npe) {}
    }
    catch (SQLException sqle) {}
    return Value;
  }
  
  /**
   * Doubles each single quote, so a value such as O'Neil becomes O''Neil and stays inside its
   * quoted SQL literal. A null passes through as null.
   */
  private String sqlText(String text)
  {
    if (text == null) {
      return null;
    }
    return text.replace("'", "''");
  }
  
  /**
   * Resets all four period buttons, setting both their keyBackColor field and their background. It
   * also clears AlreadySet, so the "same period already set" checks that follow it in each handler
   * never find it true.
   */
  final void normalizeButtons()
  {
    this.S1.keyBackColor = this.keyBackColor;
    this.S1.setBackground(this.keyBackColor);
    this.S2.keyBackColor = this.keyBackColor;
    this.S2.setBackground(this.keyBackColor);
    this.S3.keyBackColor = this.keyBackColor;
    this.S3.setBackground(this.keyBackColor);
    this.S4.keyBackColor = this.keyBackColor;
    this.S4.setBackground(this.keyBackColor);
    this.AlreadySet = false;
  }
  
  /**
   * Runs a write through dlink. A failure shows the first message in a dialog and prints every
   * exception in the chain.
   */
  private void Execute(String Exe)
  {
    try
    {
      this.dlink.execute(Exe, false);
    }
    catch (SQLException e)
    {
      JOptionPane.showMessageDialog(this, "Grade Change Could Not Be Saved: " + e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
      SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
  }
  
  /**
   * Sets up the table. Header clicks sort through the sorter, rows are 20 px high, and cell
   * selection is on, which the edit handler needs because it reads both the selected row and the
   * selected column.
   */
  void SetTransTable(JScrollPane TableScroll, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
  {
    this.sorter.addMouseListenerToHeaderInTable(this.TransTable);
    this.TransTable.setRowHeight(20);
    TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
    this.TransTable.setRowSelectionAllowed(true);
    this.TransTable.setSelectionBackground(this.lightBlueColor);
    this.TransTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.TransTable.setAutoscrolls(true);
    this.TransTable.setBorder(BorderFactory.createLoweredBevelBorder());
    this.TransTable.setCellSelectionEnabled(true);
    this.TransTable.setRowSelectionAllowed(true);
    this.TransTable.setBorder(BorderFactory.createLoweredBevelBorder());
    this.TransTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
    // With auto-resize off, the six 30 px columns take 180 px inside the 200 px scroll pane.
    this.TransTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    TableScroll.setDebugGraphicsOptions(4);
    setTransColumns();
  }
  
  /**
   * Gives every column a renderer and the shared EditableT editor. Its key listener saves on each
   * key release: it deletes the record for that category, mark and period, then inserts the typed
   * text as trtotgp. Typing "85" saves "8" first and then "85".
   */
  void setTransColumns()
  {
    TableColumn column = null;
    this.EditableT.addKeyListener(new KeyAdapter()
    {
      public void keyReleased(KeyEvent ke)
      {
        // In multi-period mode the cells show counts, not values, so nothing is written.
        if (!reTranscriptGrades.this.canSave) {
          return;
        }
        int row = reTranscriptGrades.this.TransTable.getSelectedRow();
        int col = reTranscriptGrades.this.TransTable.getSelectedColumn();
        String Value = reTranscriptGrades.this.EditableT.getText();
        if (Value == null) {
          return;
        }
        // Same row-to-category mapping as FillTranscripts: row 9 is category 0, and any other row
        // is category row+1.
        int category = row + 1;
        if (row == 9) {
          category = 0;
        }
        // A category with no loaded course name gets a default name with the student's grade
        // appended. For example, category 3 with grade "07" becomes "Math 07". The name is then
        // stored in CourseNames so later keystrokes reuse it.
        boolean passing = true;
        try
        {
          if (reTranscriptGrades.this.CourseNames[category].length() < 1) {
            passing = false;
          }
        }
        catch (NullPointerException npe)
        {
          passing = false;
        }
        if (!passing) {
          switch (category)
          {
          case 0: 
            reTranscriptGrades.this.CourseNames[category] = ("Art " + reTranscriptGrades.this.mainGrade);
            break;
          case 1: 
            reTranscriptGrades.this.CourseNames[category] = ("English " + reTranscriptGrades.this.mainGrade);
            break;
          case 2: 
            reTranscriptGrades.this.CourseNames[category] = ("Computer Lit " + reTranscriptGrades.this.mainGrade);
            break;
          case 3: 
            reTranscriptGrades.this.CourseNames[category] = ("Math " + reTranscriptGrades.this.mainGrade);
            break;
          case 4: 
            reTranscriptGrades.this.CourseNames[category] = ("Social Studies " + reTranscriptGrades.this.mainGrade);
            break;
          case 5: 
            reTranscriptGrades.this.CourseNames[category] = ("Science " + reTranscriptGrades.this.mainGrade);
            break;
          case 6: 
            reTranscriptGrades.this.CourseNames[category] = ("P.E. " + reTranscriptGrades.this.mainGrade);
            break;
          case 7: 
            reTranscriptGrades.this.CourseNames[category] = ("Spanish " + reTranscriptGrades.this.mainGrade);
            break;
          case 8: 
            reTranscriptGrades.this.CourseNames[category] = ("Voc.Ed. " + reTranscriptGrades.this.mainGrade);
            break;
          case 9: 
            reTranscriptGrades.this.CourseNames[category] = ("Red.Ed. " + reTranscriptGrades.this.mainGrade);
          }
        }
        // Column 5, the "0" column, matches no case here, so Mark stays "" and both the delete and
        // the insert use an empty mark.
        String Mark = "";
        switch (col)
        {
        case 0: 
          Mark = "A";
          break;
        case 1: 
          Mark = "B";
          break;
        case 2: 
          Mark = "C";
          break;
        case 3: 
          Mark = "D";
          break;
        case 4: 
          Mark = "F";
          break;
        }
        String InsertS = "DELETE FROM transcpt WHERE trsidno = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.mainSidno) + "' and trgrade = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.mainGrade) + "' and trschool = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentSchool) + "' and trcomm1 = '" + category + "' and trrecperiod = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.period) + "' and trmark = ?";
        // only the edited mark's record is replaced; the category's other marks of the period stay
        try
        {
          // Mark is bound as a parameter, and the other values are already inlined through
          // sqlText. A failed delete shows a message and the handler carries on to the insert.
          PreparedStatement delete = Master.getConnection().prepareStatement(InsertS);
          delete.setString(1, Mark);
          delete.executeUpdate();
          delete.close();
        }
        catch (SQLException e)
        {
          JOptionPane.showMessageDialog(reTranscriptGrades.this, "Grade Change Could Not Be Saved: " + e.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
        }
        // An emptied cell stops here after the delete, so clearing a cell removes its record.
        if (Value.trim().length() == 0) {
          return;
        }
        
        String categoryS = "";
        String crsnameS = "";
        try
        {
          // Each value is passed through trimData with its column width: category 2, course 16,
          // mark 2, period 1, names 25, grade 2, student number 9, year 4 and school 6. The
          // results overwrite the shared fields, so later deletes, fills and chart queries use
          // these returned forms.
          categoryS = reTranscriptGrades.this.mutil.trimData(String.valueOf(category), 2);
          crsnameS = reTranscriptGrades.this.mutil.trimData(reTranscriptGrades.this.CourseNames[category], 16);
          Mark = reTranscriptGrades.this.mutil.trimData(Mark, 2);
          reTranscriptGrades.this.period = reTranscriptGrades.this.mutil.trimData(reTranscriptGrades.this.period, 1);
          reTranscriptGrades.this.last = reTranscriptGrades.this.mutil.trimData(reTranscriptGrades.this.last, 25);
          reTranscriptGrades.this.first = reTranscriptGrades.this.mutil.trimData(reTranscriptGrades.this.first, 25);
          reTranscriptGrades.this.mid = reTranscriptGrades.this.mutil.trimData(reTranscriptGrades.this.mid, 25);
          reTranscriptGrades.this.mainGrade = reTranscriptGrades.this.mutil.trimData(reTranscriptGrades.this.mainGrade, 2);
          reTranscriptGrades.this.mainSidno = reTranscriptGrades.this.mutil.trimData(reTranscriptGrades.this.mainSidno, 9);
          reTranscriptGrades.this.CurrentYear = reTranscriptGrades.this.mutil.trimData(reTranscriptGrades.this.CurrentYear, 4);
          reTranscriptGrades.this.CurrentSchool = reTranscriptGrades.this.mutil.trimData(reTranscriptGrades.this.CurrentSchool, 6);
        }
        catch (Exception truncvals)
        {
          truncvals.printStackTrace();
        }
        // If trimData threw, these locals keep their "" start value; a null result is turned into
        // "" here so trim does not fail.
        if (categoryS == null) {
          categoryS = "";
        }
        categoryS = categoryS.trim();
        if (crsnameS == null) {
          crsnameS = "";
        }
        crsnameS = crsnameS.trim();
        
        // typed cell text is quoted as an SQL literal
        InsertS = "INSERT INTO transcpt ( trcomm1, trcorlocal, trtotgp, trmark, trrecperiod, trlname, trfname, trmidname, trgrade, trsidno, trschyear, trschool) VALUES ('" + reTranscriptGrades.this.sqlText(categoryS) + "', '" + reTranscriptGrades.this.sqlText(crsnameS) + "', '" + Value.toString().replace("'", "''") + "', '" + reTranscriptGrades.this.sqlText(Mark) + "', '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.period) + "', '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.last) + "', '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.first) + "', '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.mid) + "', '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.mainGrade) + "', '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.mainSidno) + "', '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentYear) + "', '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentSchool) + "')";
        
        // Execute reports a failed insert in a dialog. The cell keeps the typed text either way.
        reTranscriptGrades.this.Execute(InsertS);
      }
    });
    // Each of the six columns gets its own renderer with a light-green background and the tooltip
    // looked up for trgrade, and all of them share the one text-field editor.
    for (int i = 0; i < this.transcArray.length; i++)
    {
      column = this.TransTable.getColumnModel().getColumn(i);
      column.setPreferredWidth(30);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      try
      {
        renderer.setToolTipText(assignToolTip("trgrade"));
      }
      catch (Exception exc)
      {
        System.out.println("Failed tool tip look up for cocorlocal");
      }
      column.setCellEditor(new DefaultCellEditor(this.EditableT));
      renderer.setBackground(this.lightGreenColor);
      column.setCellRenderer(renderer);
    }
  }
  
  /**
   * Fills the grid from transcpt. In edit mode each cell gets the trtotgp of the record whose
   * category and mark land there. In multi-period mode each cell counts the records that land
   * there instead. Callers blank the table with ClearTable first, because only cells with records
   * are written and the counting relies on blank cells holding "".
   */
  final void FillTranscripts(String Sidno)
  {
    boolean pass = false;
    // The Sidno argument is overwritten, so the student always comes from mainSidno.
    Sidno = sqlText(this.mainSidno.trim());
    int insertRow = 0;
    int insertCol = 0;
    int gradeCount = 0;
    
    String SelectS = "";
    if ((this.FromGradeS.length() <= 1) && (this.ToGradeS.length() <= 1))
    {
      if (this.canSave)
      {
        SelectS = "SELECT trcomm1, trcorlocal, trtotgp, trmark FROM transcpt WHERE trsidno = '" + Sidno.trim() + "' and trrecperiod = '" + sqlText(this.period) + "'" + this.Limit;
        
        Query(SelectS);
      }
      else
      {
        // Builds an OR of periods. The loop appends entries 1 through arrayCount after entry 0, so
        // with arrayCount n there are n+1 terms in all.
        SelectS = "SELECT trcomm1, trcorlocal, trtotgp, trmark FROM transcpt WHERE trsidno = '" + Sidno.trim() + "' and (trrecperiod = '" + this.periodArray[0] + "'";
        for (int l = 1; l < this.arrayCount + 1; l++) {
          SelectS = SelectS + " or trrecperiod = '" + this.periodArray[l] + "'";
        }
        SelectS = SelectS + ")";
      }
      Query(SelectS);
    }
    else
    {
      // Grade-range branch. Each bound is cut at its first space after index 1, so "09 Ninth"
      // becomes "09". canSave is forced false, so the period part always uses periodArray here.
      this.FromGradeS = this.FromGradeS.trim();
      this.ToGradeS = this.ToGradeS.trim();
      int indexSpace = this.FromGradeS.indexOf(' ', 1);
      if (indexSpace > 1) {
        this.FromGradeS = this.FromGradeS.substring(0, indexSpace);
      }
      indexSpace = this.ToGradeS.indexOf(' ', 1);
      if (indexSpace > 1) {
        this.ToGradeS = this.ToGradeS.substring(0, indexSpace);
      }
      int maxGrade = 0;
      int minGrade = 0;
      this.canSave = false;
      if (this.canSave)
      {
        SelectS = "SELECT trcomm1, trcorlocal, trtotgp, trmark FROM transcpt WHERE trsidno = '" + Sidno.trim() + "' and trrecperiod = '" + this.period;
      }
      else
      {
        SelectS = "SELECT trcomm1, trcorlocal, trtotgp, trmark FROM transcpt WHERE trsidno = '" + Sidno.trim() + "' and (trrecperiod = '" + this.periodArray[0] + "'";
        for (int l = 1; l < this.arrayCount + 1; l++) {
          SelectS = SelectS + " or trrecperiod = '" + this.periodArray[l] + "'";
        }
        SelectS = SelectS + ")";
      }
      // A bound starting with "-" stands for grade -1 here: as the upper bound it selects only
      // trgrade '-1', and as the lower bound it leaves only the upper limit.
      if (this.ToGradeS.startsWith("-"))
      {
        SelectS = SelectS + "' and trgrade = '-1'" + this.Limit;
        Query(SelectS);
      }
      else
      {
        // A leading zero is dropped before parsing, and the bound is widened by one, so "12" gives
        // maxGrade 13 and the filter trgrade < '13'. The comparison is against a quoted value.
        if (this.ToGradeS.startsWith("0")) {
          maxGrade = Integer.parseInt(this.ToGradeS.substring(1, this.ToGradeS.length())) + 1;
        } else {
          maxGrade = Integer.parseInt(this.ToGradeS) + 1;
        }
        if (this.FromGradeS.startsWith("-"))
        {
          SelectS = SelectS + "' and trgrade < '" + new Integer(maxGrade).toString() + "'" + this.Limit;
          Query(SelectS);
        }
        else
        {
          if (this.FromGradeS.startsWith("0")) {
            minGrade = Integer.parseInt(this.FromGradeS.substring(1, this.FromGradeS.length())) - 1;
          } else {
            minGrade = Integer.parseInt(this.FromGradeS) - 1;
          }
          // With bounds "09" and "12", minGrade is 8 and maxGrade 13, giving trgrade > '8' and
          // trgrade < '13'.
          SelectS = SelectS + "' and trgrade > '" + new Integer(minGrade).toString().trim() + "' and trgrade < '" + new Integer(maxGrade).toString() + "'" + this.Limit;
          
          Query(SelectS);
        }
      }
    }
    String Category = "";
    String Course = "";
    String Grade = "";
    String Letter = "";
    String Period = "";
    int size = 0;
    
    int currentCat = 0;
    try
    {
      // last() and getRow() test for an empty result. With no rows, or if positioning fails, the
      // method returns and leaves the grid as ClearTable left it.
      this.CentralQuery.last();
      if (this.CentralQuery.getRow() <= 0) {
        return;
      }
      this.CentralQuery.first();
    }
    catch (SQLException sqle)
    {
      return;
    }
    // A new twenty-slot array on each fill that finds rows, so default names added by the edit
    // handler are dropped.
    this.CourseNames = new String[20];
    try
    {
      do
      {
        pass = false;
        try
        {
          // Each column is read in its own try, and the variables live outside the loop, so a
          // failed read keeps the value from the previous row.
          Category = this.CentralQuery.getString("trcomm1");
        }
        catch (SQLException sqle) {}
        try
        {
          Course = this.CentralQuery.getString("trcorlocal");
        }
        catch (SQLException sqle) {}
        try
        {
          Grade = this.CentralQuery.getString("trtotgp");
        }
        catch (SQLException sqle) {}
        try
        {
          Letter = this.CentralQuery.getString("trmark");
        }
        catch (SQLException sqle) {}
        // A numeric trcomm1 is the category. A blank one becomes the model's row count, 10, which
        // the mapping below sends to row 9. A null one is looked up from the course name by
        // getCategory.
        currentCat = 0;
        if (Category != null)
        {
          Category = Category.trim();
          if (Category.length() > 0) {
            currentCat = Integer.parseInt(Category);
          } else {
            currentCat = this.model4.getRowCount();
          }
        }
        else
        {
          currentCat = getCategory(Course);
        }
        if (Course != null) {
          this.CourseNames[currentCat] = Course.trim();
        } else {
          this.CourseNames[currentCat] = "";
        }
        // Category 0 goes to the last row and category n to row n-1. For example, category 1
        // (English) is row 0.
        if (currentCat == 0) {
          insertRow = 9;
        } else {
          insertRow = currentCat - 1;
        }
        if (Letter != null) {
          Letter = Letter.trim();
        } else {
          Letter = "";
        }
        // Letters A to F, in either case, go to columns 0 to 4. Any other mark, including blank,
        // goes to the "0" column.
        if (Letter.equalsIgnoreCase("A")) {
          insertCol = 0;
        } else if (Letter.equalsIgnoreCase("B")) {
          insertCol = 1;
        } else if (Letter.equalsIgnoreCase("C")) {
          insertCol = 2;
        } else if (Letter.equalsIgnoreCase("D")) {
          insertCol = 3;
        } else if (Letter.equalsIgnoreCase("F")) {
          insertCol = 4;
        } else {
          insertCol = 5;
        }
        // In edit mode the cell just takes trtotgp. When several records land in one cell, the
        // last one read is what shows.
        if (this.canSave)
        {
          this.model4.setValueAt(Grade, insertRow, insertCol);
        }
        else
        {
          // Counting mode. After ClearTable a cell holds "", so the first record sets its count to
          // "1", and each later record adds one and stores the new count as an Integer. For
          // example, three A records in Math across the chosen periods leave row 2, column 0
          // showing 3.
          Object checkAdd = this.model4.getValueAt(insertRow, insertCol);
          if (checkAdd != null)
          {
            int oldValue = 0;
            int newValue = 0;
            if (checkAdd.toString().trim().length() > 0)
            {
              oldValue = Integer.parseInt(checkAdd.toString());
              if (this.numeric) {
                newValue = oldValue + Integer.parseInt(Grade);
              } else {
                newValue = oldValue + getGrade(Grade);
              }
              this.gradeCountArray[insertRow][insertCol] += 1;
              this.model4.setValueAt(new Integer(this.gradeCountArray[insertRow][insertCol]), insertRow, insertCol);
            }
            else
            {
              this.gradeCountArray[insertRow][insertCol] = 1;
              this.model4.setValueAt(new Integer(this.gradeCountArray[insertRow][insertCol]).toString(), insertRow, insertCol);
            }
          }
          else
          {
            // A cell holding null, which means it was never blanked, takes the running gradeCount
            // and shows the grade itself.
            gradeCount++;
            this.gradeCountArray[insertRow][insertCol] = gradeCount;
            this.model4.setValueAt(Grade, insertRow, insertCol);
          }
        }
      } while (this.CentralQuery.next());
    }
    catch (SQLException sqle) {}
  }
  
  /**
   * Like getValue, but it reads CentralQuery2 and returns the raw value, untrimmed and possibly
   * null.
   */
  private String getValue2(String Field)
  {
    String Value = "";
    try
    {
      try
      {
        Value = this.CentralQuery2.getString(Field);
      }
      catch (NullPointerException npe) {}
    }
    catch (SQLException sqle) {}
    return Value;
  }
  
  /**
   * Finds a course's category. The courses table's cogroup is tried first, and a non-empty value
   * is parsed and returned. Otherwise the upper-cased name, with a leading "GEN" removed, is
   * matched by prefix. For example, "Gen Algebra I" becomes "ALGEBRA I" and gives 3, "Biology"
   * gives 5, and an unmatched name gives 9.
   */
  private int getCategory(String Course)
  {
    int category = 9;
    
    Course = Course.trim();
    String SelectS = "SELECT cogroup FROM courses WHERE cocorlocal = '" + sqlText(Course) + "'";
    
    // Uses Query2 because this runs inside FillTranscripts' loop over CentralQuery.
    Query2(SelectS);
    try
    {
      this.CentralQuery2.first();
      String cat = getValue2("cogroup");
      if (cat.length() > 0)
      {
        category = Integer.parseInt(cat);
        return category;
      }
    }
    catch (SQLException sqle) {}
    String course = Course.toUpperCase();
    if (course.startsWith("GEN")) {
      course = course.substring(3, course.length()).trim();
    }
    if ((course.startsWith("SPELL")) || (course.startsWith("ENGL")) || (course.startsWith("READ"))) {
      category = 1;
    } else if ((course.startsWith("CALC")) || (course.startsWith("MATH")) || (course.startsWith("ALG")) || (course.startsWith("GEOM"))) {
      category = 3;
    } else if ((course.startsWith("PHYS")) || (course.startsWith("SCI")) || (course.startsWith("BIOL")) || (course.startsWith("CHEM"))) {
      category = 5;
    } else if ((course.startsWith("HIST")) || (course.startsWith("CIV")) || (course.startsWith("SOCI")) || (course.startsWith("FREE")) || (course.startsWith("AMER")) || (course.startsWith("WORLD"))) {
      category = 4;
    } else if ((course.startsWith("HEALTH")) || (course.startsWith("P.E")) || (course.startsWith("PE")) || (course.startsWith("KIN"))) {
      category = 6;
    } else if ((course.startsWith("FREN")) || (course.startsWith("SPAN")) || (course.startsWith("JAP")) || (course.startsWith("CHIN")) || (course.startsWith("ITAL")) || (course.startsWith("GERM")) || (course.startsWith("RUSS"))) {
      category = 7;
    } else if ((course.startsWith("COMP")) || (course.startsWith("TECH"))) {
      category = 2;
    } else if (course.startsWith("VOC")) {
      category = 8;
    } else {
      category = 9;
    }
    return category;
  }
  
  /**
   * Builds a tooltip from the data dictionary, with the field name appended. The datatab reader is
   * looked up once and cached. A null field or a null master gives "", and a missing reader or
   * lookup gives a "No tip available" text instead.
   */
  public String assignToolTip(String dbField)
  {
    String tip = "";
    if ((dbField == null) || (this.master == null)) {
      return tip;
    }
    if (this.master.getCodeReader() == null)
    {
      tip = "No tip available-" + dbField;
      return tip;
    }
    if (this.datatab == null) {
      try
      {
        this.datatab = this.master.getCodeReader().getDataTabDB();
      }
      catch (Exception e)
      {
        Master.addError("Course Editor assignToolTip:" + e);
        Master.SpitErrors();
        tip = "No tip available-" + dbField;
        return tip;
      }
    }
    try
    {
      tip = this.datatab.getToolTip(dbField);
      if (tip != null) {
        tip = tip + "-" + dbField;
      } else {
        tip = "No tip available-" + dbField;
      }
    }
    catch (Exception exc)
    {
      tip = "No tip currently available.";
    }
    return tip;
  }
  
  private String getGrade(char LetChar)
  {
    String trueValue = "";
    switch (LetChar)
    {
    case 'A': 
      trueValue = "4.0";
      break;
    case 'B': 
      trueValue = "3.0";
      break;
    case 'C': 
      trueValue = "2.0";
      break;
    case 'D': 
      trueValue = "1.0";
      break;
    case 'F': 
      trueValue = "0.0";
    }
    return trueValue;
  }
  
  /**
   * Turns a mark into points from its first character: A is 40, B 30, C 20, D 10 and F 0. Null,
   * empty or anything else, including lower case, gives 45. For example, "B+" gives 30.
   */
  private int getGrade(String grade)
  {
    int trueSpot = 45;
    if (grade == null) {
      grade = "";
    }
    grade = grade.trim();
    if (grade.length() > 0)
    {
      char LetChar = grade.charAt(0);
      switch (LetChar)
      {
      case 'A': 
        trueSpot = 40;
        break;
      case 'B': 
        trueSpot = 30;
        break;
      case 'C': 
        trueSpot = 20;
        break;
      case 'D': 
        trueSpot = 10;
        break;
      case 'F': 
        trueSpot = 0;
      }
    }
    return trueSpot;
  }
  
  /**
   * Chart drawn inside the chart dialog. It runs new queries on every paint, so each repaint
   * reflects the current database rows.
   */
  class transCanvas
    extends Canvas
  {
    public transCanvas()
    {
      setBackground(Color.blue);
      setSize(335, 230);
    }
    
    /**
     * Plots the average grade for periods 1 to 4 of the current year and school as a line. The
     * first branch charts mainCategory in red, and the colorAll branch charts category 1 in cyan
     * with slightly shifted semester labels.
     */
    public void paint(Graphics g)
    {
      Graphics2D g2 = (Graphics2D)g;
      if (!reTranscriptGrades.this.colorAll)
      {
        int gapX = 0;
        // periodSpan is fixed at 1, so gapX is always 103 px between period points.
        int periodSpan = 1;
        switch (periodSpan)
        {
        case 1: 
          gapX = 103;
          break;
        case 2: 
          gapX = 75;
          break;
        case 3: 
          gapX = 37;
          break;
        case 4: 
          gapX = 19;
          break;
        case 5: 
          gapX = 10;
          break;
        case 6: 
          gapX = 5;
          break;
        case 7: 
          gapX = 3;
          break;
        case 8: 
          gapX = 2;
          break;
        default: 
          gapX = 1;
        }
        int trueAlpha = 0;
        int x = 0;int y = 0;
        int x1 = 0;int y1 = 0;
        int periodCount = 5;
        
        String SelectS = "SELECT trtotgp, trmark FROM transcpt WHERE trsidno = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.mainSidno.trim()) + "' and trschyear = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentYear) + "' and trcomm1 = '" + reTranscriptGrades.this.mainCategory + "' and trschool = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentSchool) + "' and trrecperiod = '1'";
        
        reTranscriptGrades.this.Query(SelectS);
        try
        {
          reTranscriptGrades.this.CentralQuery.first();
        }
        catch (SQLException sqle) {}
        int gradeInt = 0;
        int statCount = 0;
        try
        {
          String grade;
          try
          {
            // Averages with integer division. Numeric: 85 and 90 give 175/2 = 87, so y =
            // 180-(87-40)*3 = 39. Letters: A and B give (40+30)/2 = 35 and trueAlpha 3, then
            // gradeInt = 100-(40-35) = 95 and y = 180-55*3 = 15. With no rows, statCount is
            // already 1 when the read fails, so y stays 0.
            if (reTranscriptGrades.this.numeric)
            {
              do
              {
                statCount++;
                String grade1 = reTranscriptGrades.this.CentralQuery.getString("trtotgp");
                
                gradeInt = Integer.parseInt(grade1 == null ? "0" : grade1) + gradeInt;
              } while (reTranscriptGrades.this.CentralQuery.next());
              gradeInt /= statCount;
            }
            else
            {
              do
              {
                statCount++;
                grade = reTranscriptGrades.this.CentralQuery.getString("trmark");
                
                gradeInt = reTranscriptGrades.this.getGrade(grade) + gradeInt;
              } while (reTranscriptGrades.this.CentralQuery.next());
              gradeInt /= statCount;
              trueAlpha = gradeInt / 10;
              gradeInt = 100 - (40 - gradeInt);
            }
          }
          catch (NullPointerException npe)
          {
            grade = "0";
          }
          y = gradeInt;
          
          // A value of 40 maps to y 180, and each point above it moves up 3 px, so 100 maps to y
          // 0.
          y = 180 - (y - 40) * 3;
        }
        catch (SQLException sqle) {}
        x = 0;
        x1 = gapX;
        
        g2.setColor(Color.green);
        g2.setFont(new Font("Times", Font.PLAIN, 9));
        g2.setStroke(new BasicStroke(0.5F));
        
        int height = 14;
        int width = 7;
        // Fourteen ticks, 14 px apart, on the left edge. In numeric mode they are labelled 105
        // down to 40 in steps of 5. In letter mode only the odd ticks get labels, 4.0 down to 0.0.
        for (int q = 0; q < 14; q++)
        {
          if (reTranscriptGrades.this.numeric) {
            g2.drawString(new Integer(105 - q * 5).toString(), 0, height * q - 5);
          } else {
            switch (q)
            {
            case 1: 
              g2.drawString("4.0", 0, height * q - 5);
              break;
            case 3: 
              g2.drawString("3.0", 0, height * q - 5);
              break;
            case 5: 
              g2.drawString("2.0", 0, height * q - 5);
              break;
            case 7: 
              g2.drawString("1.0", 0, height * q - 5);
              break;
            case 9: 
              g2.drawString("0.0", 0, height * q - 5);
            }
          }
          g2.drawLine(0, height * q, width, height * q);
        }
        if (!reTranscriptGrades.this.numeric) {
          // Period 1's average and record count go at (150,145). Each later period's line is drawn
          // 12 px lower.
          g2.drawString("AVERAGE: " + trueAlpha + "  Grade Count: " + statCount, 150, 145);
        } else {
          g2.drawString("AVERAGE: " + gradeInt + "  Grade Count: " + statCount, 150, 145);
        }
        height = 195;
        width = gapX;
        // Ticks at x = 103·s for s from 1 to 5, labelled SEM(s+1), so the tick at 103 reads SEM2,
        // which is where period 2's point is drawn.
        for (int s = 0; s < periodCount + 1; s++) {
          if (s != 0)
          {
            g2.drawLine(gapX * s, height, gapX * s, height + 7);
            g2.drawString("SEM" + new Integer(s + 1).toString(), gapX * s - 15, height + 5);
          }
        }
        g2.setStroke(new BasicStroke(1.5F));
        
        int changeH = 12;
        // Periods 2 to 4 in turn. Each draws a segment from the previous point to this period's
        // point, so the points land at x 0, 103, 206 and 309.
        for (int j = 2; j < periodCount; j++)
        {
          SelectS = "SELECT trmark, trtotgp FROM transcpt WHERE trsidno = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.mainSidno.trim()) + "' and trschyear = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentYear) + "' and trcomm1 = '" + reTranscriptGrades.this.mainCategory + "' and trschool = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentSchool) + "' and trrecperiod = '" + j + "'";
          
          reTranscriptGrades.this.Query(SelectS);
          try
          {
            reTranscriptGrades.this.CentralQuery.first();
          }
          catch (SQLException sqle) {}
          gradeInt = 0;
          statCount = 0;
          try
          {
            String grade;
            String grade1;
            try
            {
              if (reTranscriptGrades.this.numeric)
              {
                do
                {
                  statCount++;
                  grade = reTranscriptGrades.this.CentralQuery.getString("trtotgp");
                  
                  gradeInt = Integer.parseInt(grade == null ? "0" : grade) + gradeInt;
                } while (reTranscriptGrades.this.CentralQuery.next());
                gradeInt /= statCount;
              }
              else
              {
                do
                {
                  statCount++;
                  grade1 = reTranscriptGrades.this.CentralQuery.getString("trmark");
                  
                  gradeInt = reTranscriptGrades.this.getGrade(grade1) + gradeInt;
                } while (reTranscriptGrades.this.CentralQuery.next());
                gradeInt /= statCount;
                trueAlpha = gradeInt / 10;
                gradeInt = 100 - (40 - gradeInt);
              }
            }
            catch (NullPointerException npe)
            {
              grade1 = "0";
            }
            y1 = gradeInt;
            
            y1 = 180 - (y1 - 40) * 3;
          }
          catch (SQLException sqle) {}
          if (!reTranscriptGrades.this.numeric) {
            g2.drawString("AVERAGE: " + trueAlpha + "  Grade Count: " + statCount, 150, 145 + changeH);
          } else {
            g2.drawString("AVERAGE: " + gradeInt + "  Grade Count: " + statCount, 150, 145 + changeH);
          }
          g2.setColor(Color.red);
          g2.drawLine(x, y, x1, y1);
          g2.setColor(Color.green);
          
          changeH += 12;
          // The end point becomes the start of the next segment.
          y = y1;
          x = x1;
          x1 += gapX;
        }
      }
      else
      {
        // Same drawing as the branch above, but the category is fixed at 1, the segments are cyan,
        // and the semester labels sit 25 px left of their ticks and 7 px below.
        int gapX = 0;
        int periodSpan = 1;
        switch (periodSpan)
        {
        case 1: 
          gapX = 103;
          break;
        case 2: 
          gapX = 75;
          break;
        case 3: 
          gapX = 37;
          break;
        case 4: 
          gapX = 19;
          break;
        case 5: 
          gapX = 10;
          break;
        case 6: 
          gapX = 5;
          break;
        case 7: 
          gapX = 3;
          break;
        case 8: 
          gapX = 2;
          break;
        default: 
          gapX = 1;
        }
        int trueAlpha = 0;
        int x = 0;int y = 0;
        int x1 = 0;int y1 = 0;
        int periodCount = 5;
        
        String SelectS = "SELECT trtotgp, trmark FROM transcpt WHERE trsidno = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.mainSidno.trim()) + "' and trschyear = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentYear) + "' and trcomm1 = '1' and trschool = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentSchool) + "' and trrecperiod = '1'";
        
        reTranscriptGrades.this.Query(SelectS);
        try
        {
          reTranscriptGrades.this.CentralQuery.first();
        }
        catch (SQLException sqle) {}
        int gradeInt = 0;
        int statCount = 0;
        try
        {
          String grade;
          try
          {
            if (reTranscriptGrades.this.numeric)
            {
              do
              {
                statCount++;
                String grade1 = reTranscriptGrades.this.CentralQuery.getString("trtotgp");
                
                gradeInt = Integer.parseInt(grade1 == null ? "0" : grade1) + gradeInt;
              } while (reTranscriptGrades.this.CentralQuery.next());
              gradeInt /= statCount;
            }
            else
            {
              do
              {
                statCount++;
                grade = reTranscriptGrades.this.CentralQuery.getString("trmark");
                
                gradeInt = reTranscriptGrades.this.getGrade(grade) + gradeInt;
              } while (reTranscriptGrades.this.CentralQuery.next());
              gradeInt /= statCount;
              trueAlpha = gradeInt / 10;
              gradeInt = 100 - (40 - gradeInt);
            }
          }
          catch (NullPointerException npe)
          {
            grade = "0";
          }
          y = gradeInt;
          
          y = 180 - (y - 40) * 3;
        }
        catch (SQLException sqle) {}
        x = 0;
        x1 = gapX;
        
        g2.setColor(Color.green);
        g2.setFont(new Font("Times", Font.PLAIN, 9));
        g2.setStroke(new BasicStroke(0.5F));
        
        int height = 14;
        int width = 7;
        for (int q = 0; q < 14; q++)
        {
          if (reTranscriptGrades.this.numeric) {
            g2.drawString(new Integer(105 - q * 5).toString(), 0, height * q - 5);
          } else {
            switch (q)
            {
            case 1: 
              g2.drawString("4.0", 0, height * q - 5);
              break;
            case 3: 
              g2.drawString("3.0", 0, height * q - 5);
              break;
            case 5: 
              g2.drawString("2.0", 0, height * q - 5);
              break;
            case 7: 
              g2.drawString("1.0", 0, height * q - 5);
              break;
            case 9: 
              g2.drawString("0.0", 0, height * q - 5);
            }
          }
          g2.drawLine(0, height * q, width, height * q);
        }
        if (!reTranscriptGrades.this.numeric) {
          g2.drawString("AVERAGE: " + trueAlpha + "  Grade Count: " + statCount, 150, 145);
        } else {
          g2.drawString("AVERAGE: " + gradeInt + "  Grade Count: " + statCount, 150, 145);
        }
        height = 195;
        width = gapX;
        for (int s = 0; s < periodCount + 1; s++) {
          if (s != 0)
          {
            g2.drawLine(gapX * s, height, gapX * s, height + 7);
            g2.drawString("SEM" + new Integer(s + 1).toString(), gapX * s - 25, height + 7);
          }
        }
        g2.setStroke(new BasicStroke(1.5F));
        
        int changeH = 12;
        for (int j = 2; j < periodCount; j++)
        {
          SelectS = "SELECT trmark, trtotgp FROM transcpt WHERE trsidno = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.mainSidno.trim()) + "' and trschyear = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentYear) + "' and trcomm1 = '1' and trschool = '" + reTranscriptGrades.this.sqlText(reTranscriptGrades.this.CurrentSchool) + "' and trrecperiod = '" + j + "'";
          
          reTranscriptGrades.this.Query(SelectS);
          try
          {
            reTranscriptGrades.this.CentralQuery.first();
          }
          catch (SQLException sqle) {}
          gradeInt = 0;
          statCount = 0;
          try
          {
            String grade;
            String grade1;
            try
            {
              if (reTranscriptGrades.this.numeric)
              {
                do
                {
                  statCount++;
                  grade = reTranscriptGrades.this.CentralQuery.getString("trtotgp");
                  
                  gradeInt = Integer.parseInt(grade == null ? "0" : grade) + gradeInt;
                } while (reTranscriptGrades.this.CentralQuery.next());
                gradeInt /= statCount;
              }
              else
              {
                do
                {
                  statCount++;
                  grade1 = reTranscriptGrades.this.CentralQuery.getString("trmark");
                  
                  gradeInt = reTranscriptGrades.this.getGrade(grade1) + gradeInt;
                } while (reTranscriptGrades.this.CentralQuery.next());
                gradeInt /= statCount;
                trueAlpha = gradeInt / 10;
                gradeInt = 100 - (40 - gradeInt);
              }
            }
            catch (NullPointerException npe)
            {
              grade1 = "0";
            }
            y1 = gradeInt;
            
            y1 = 180 - (y1 - 40) * 3;
          }
          catch (SQLException sqle) {}
          if (!reTranscriptGrades.this.numeric) {
            g2.drawString("AVERAGE: " + trueAlpha + "  Grade Count: " + statCount, 150, 145 + changeH);
          } else {
            g2.drawString("AVERAGE: " + gradeInt + "  Grade Count: " + statCount, 150, 145 + changeH);
          }
          g2.setColor(new Color(0, 250, 255));
          g2.drawLine(x, y, x1, y1);
          g2.setColor(Color.green);
          
          changeH += 12;
          y = y1;
          x = x1;
          x1 += gapX;
        }
      }
    }
  }
  
  /**
   * Opens a new chart window. mainCategory and colorAll must be set before the canvas is created,
   * because paint reads them. A chart still showing is disposed first. A type of "ALL" switches
   * the canvas to its colorAll branch, and any other type becomes the window title.
   */
  final void transGraphics(String graphType, int Category)
  {
    this.mainCategory = Category;
    this.mainType = graphType;
    if (this.blackLog.isShowing()) {
      this.blackLog.dispose();
    }
    if (this.parentIsDial) {
      this.blackLog = new JDialog(this.parentD);
    } else {
      this.blackLog = new JDialog(this.parentF);
    }
    this.blackLog.getContentPane().setLayout(new GridLayout(1, 1));
    this.blackLog.getContentPane().setBackground(this.panelbg);
    if (graphType.equals("ALL"))
    {
      this.colorAll = true;
      this.blackLog.setTitle("MULTIPLE SUBJECT GRADE ANALYSIS");
    }
    else
    {
      this.colorAll = false;
      this.blackLog.setTitle(graphType + " GRADE ANALYSIS CHART (Grade/Period)");
    }
    transCanvas canvas = new transCanvas();
    this.blackLog.getContentPane().add(canvas);
    
    this.blackLog.setBounds(1, 20, 350, 230);
    this.blackLog.setVisible(true);
  }
  
  /**
   * Returns today's date as MM/dd/yyyy, taken three seconds ahead; the time string it also builds
   * is not returned.
   */
  private String getLDate()
  {
    String repdate = null;
    String reptime = null;
    
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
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
   * Same as getLDate, but the trailing four-digit year is parsed, decremented by one and put back,
   * so the FR field starts one year before today.
   */
  private String getLastLDate()
  {
    String repdate = null;
    String reptime = null;
    
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    String currtime = null;
    String currdate = null;
    
    GregorianCalendar realDate = new GregorianCalendar();
    
    realDate.add(Calendar.SECOND, 3);
    
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    
    String lastYear = currdate.substring(currdate.length() - 4, currdate.length());
    int lastYearNum = Integer.parseInt(lastYear);
    lastYearNum--;
    currdate = currdate.substring(0, currdate.length() - 4) + new Integer(lastYearNum).toString();
    
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    
    repdate = currdate + " " + currtime;
    return currdate;
  }
  
  /**
   * Normalizes the field's text and opens a date entry on it. Six digits without slashes, in
   * MMddyy form, or eight digits without slashes, in MMddyyyy form, get slashes inserted. The
   * chosen date is then passed through FormatDate and makeDate and written back into the same
   * field. A null choice is turned into "".
   */
  public void showDate(JTextField datetxt)
  {
    String curDateStr = datetxt.getText();
    if (curDateStr.length() == 6)
    {
      String month = curDateStr.substring(0, 2);String day = curDateStr.substring(2, 4);String year = curDateStr.substring(4, 6);
      curDateStr = month + "/" + day + "/" + year;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
      String month = curDateStr.substring(0, 2);String day = curDateStr.substring(2, 4);String year = curDateStr.substring(4, 8);
      curDateStr = month + "/" + day + "/" + year;
    }
    if (curDateStr != null) {
      curDateStr = curDateStr.trim();
    }
    new SimpleDateFormat("MM/dd/yyyy");
    new SimpleDateFormat("yyyy-MM-dd");
    
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) {
      newDateStr = "";
    }
    FormatDate fd = new FormatDate(newDateStr);
    
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    datetxt.setText(finDateStr);
  }
  
  /**
   * Replaces CentralQuery with the result of the statement. On failure the chain of messages is
   * printed and CentralQuery keeps its previous result, which callers then read.
   */
  void Query(String Query)
  {
    try
    {
      this.CentralQuery = this.dlink.executeQuery(Query, false);
    }
    catch (SQLException e)
    {
      SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
  }
  
  /**
   * Same as Query, but for CentralQuery2, so getCategory's lookups do not replace the main result
   * set.
   */
  void Query2(String Query)
  {
    try
    {
      this.CentralQuery2 = this.dlink.executeQuery(Query, false);
    }
    catch (SQLException e)
    {
      SQLException ex = e;
      while (ex != null)
      {
        String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
    }
  }
  
  /**
   * Writes "" into every cell through the table and zeroes the matching counts. The "" is what
   * FillTranscripts' counting mode treats as an empty cell, so this must run before each fill.
   */
  final void ClearTable()
  {
    int maxColumn = this.TransTable.getColumnCount();
    int maxRow = this.TransTable.getRowCount();
    Object Blank = "";
    for (int col = 0; col < maxColumn; col++) {
      for (int row = 0; row < maxRow; row++)
      {
        this.TransTable.setValueAt(Blank, row, col);
        this.gradeCountArray[row][col] = 0;
      }
    }
  }
}
