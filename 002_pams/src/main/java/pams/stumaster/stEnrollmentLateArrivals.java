/*
 * Builds a full-screen Swing report of late-arriving enrollments: the constructor checks access,
 * jbInit lays out the frame and opens a modal setup dialog, and that dialog's OK button runs
 * startRun. startRun collects the database names to scan, either the local one or those chosen
 * through a central-office connection. It hands them, with the dialog's options, to
 * stEnrollmentLateArrivalsLogic, which returns summary rows for the main table and per-student
 * detail rows kept in detailV. createEditableTable shows the summary in a sortable table whose
 * selection listeners filter detailV by the clicked row and column, then open displayDetail with
 * the matching students. The steps share state through fields: the current table and sorter, the
 * setup dialog and its controls, and detailV, which a run must fill before any drill-down finds
 * rows.
 */
package pams.stumaster;

import PamsCoreLib.stumaster.stEnrollmentLateArrivalsLogic;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboLoader;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stTableModel;

/**
 * Implements the column-model, table-model and mouse listener interfaces only as empty handlers;
 * the ActionListener part is what reacts to the setup dialog's OK and Cancel buttons.
 */
public class stEnrollmentLateArrivals
    extends JFrame
    implements TableColumnModelListener, TableModelListener, MouseListener,
               ActionListener {
  JPanel contentPane;
  Master master;

  Frame thisFrame;
  Container thisPane;
  /**
   * Column labels of the summary table, filled once in jbInit with 27 entries; the per-position
   * arrays in setColumnSizes(int) have the same 27 slots, and the drill-down listener compares
   * against these exact texts.
   */
  Vector myTblHeadersV = new Vector(1, 1);
  Vector myTblHeaders2V = new Vector(1, 1);
  private manualReader manualLoader = new manualReader();
  int screenHeight;
  int screenWidth;
  /**
   * Access type and school/district codes set by the constructor; a schoolDistrictS of 900
   * switches setup and startRun onto the database-chooser path.
   */
  String schoolNumberS = "";
  String schoolDistrictS = "";
  String Permit = "";
  String codeName;
  PAMSButton helpB;
  PAMSButton printB;
  PAMSButton setupB;
  PAMSButton quitB;
  PAMSButton termsB;
  PAMSButton labelB;
  Vector code = new Vector(1, 1);
  JComboBox enthn;
  JComboBox sped;
  JComboBox genderB;
  Choice year;
  JTextField one1;
  JTextField two;
  JTextField three;
  JTextField four;
  JTextField five;
  JTextField six;
  JTextField seven;
  JTextField eight;
  JTextField nine;
  JTextField ten;
  Color greenColor = new Color(204, 255, 204);
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102, 153, 153);
  Color pinkColor = new Color(254, 82, 212);
  Color blueColor = new Color(204, 255, 255);
  Color white = new Color(255, 255, 255);
  Color black = new Color(0, 0, 0);
  Color brightGreen = new Color(0, 204, 51);
  /**
   * Code chosen in the special-code picker, cut to one or four characters by createSkipTable's
   * selection listeners.
   */
  String SkipCodeNo;
  String asOfDate;
  String ethnicCode;
  String gradeTO;
  String gradeFROM;
  String genderCode;
  String Skip1;
  String Skip2;
  String Skip3;
  String Skip4;
  String Skip5;
  String Skip6;
  String Skip7;
  String Skip8;
  String Skip9;
  String Skip10;

  JTextField dateToC;

  Vector addressV;
  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel myButtonPanel = new JPanel();
  JPanel codePanel = new JPanel();
  JScrollPane myTblScroll = new JScrollPane();
  JScrollPane codeScroll = new JScrollPane();
  JTable myTable = new JTable();
  JTable codeTable = new JTable();
  String dateFromS;
  String dateToS;
  String schoolYear;
  /**
   * Read by createEditableTable and createSkipTable to decide which listeners to attach; all three
   * start true, and DEBUG only adds a mouse adapter with an empty body.
   */
  private boolean DEBUG = true;
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;
  TableSorter tableSorter;
  TableModel model;
  /**
   * Row-index boundary for the special-code picker: a selected row whose index is above it keeps
   * one character of its code, and any other row keeps four.
   */
  int codeLen = 0;
  Vector districtVectorV;
  Vector siteVectorV;
  stSpecialTableModel myTblModel;

  /**
   * Compared by getSite: while the two are equal the title shows the sponsor name for scFROM,
   * otherwise the fixed text 700.
   */
  String scFROM = "";
  String scTO = "";
  String DistTO = "";
  String DistFROM = "";
  String dateTO;
  String dateFROM;
  String dateOut;

  JLabel processLabel;
  /**
   * Replaced by a new bar each time showProcessingMsg runs, so updates must go through this field
   * after that call.
   */
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JDialog setupDial;
  JDialog setupDial2;
  JPanel processPanel;
  JPanel processPanel2;
  showDialog myDialog;
  JDialog setupDial1 = new JDialog();
  boolean phoneFlag = true;
  boolean socialFlag = false;
  boolean yesFlag = true;
  boolean noFlag = false;
  boolean gradeFlag = true;
  boolean alphaFlag = false;

  /**
   * Set true only when the user goes through the secadd permission lookup in the constructor.
   */
  private boolean hasKP = false;
  private String disfrom = "";
  private String disto = "";
  JButton okB = new JButton("OK");
  JButton cancelB = new JButton("Cancel");
  /**
   * Database chooser, built in setup only for district 900 and otherwise left null; startRun
   * checks for null to decide what chooser text to pass on.
   */
  JComboBox disB = null;
  JCheckBox activeB = new JCheckBox("Active Only", true);
  JCheckBox singlePageB = new JCheckBox("Single Page per LEA", true);
  JCheckBox skipTransB = new JCheckBox("Skip Out of District Transfers", true);
  /**
   * Replaced in setup by getYears; startRun reads its selected item, so setup has to have run
   * before any OK press.
   */
  JComboBox yearB = null;
  GetInstructionalDay gid = new GetInstructionalDay();
  /**
   * Per-student rows from the last run, each expected to hold the eight fields named by
   * displayDetail's first eight headers; the drill-down listener filters it on every column
   * selection.
   */
  Vector detailV = new Vector(1, 1);

  /**
   * Resolves permissions before any layout: with m.pk equal to Y the secadd lookup supplies the
   * access type and school codes, and an NA access shows a denial window and returns without
   * calling jbInit, so no controls are ever built.
   */
  public stEnrollmentLateArrivals(Master m) {
    thisFrame = this;
    thisPane = getContentPane();
    master = m;
    if (m.pk.equalsIgnoreCase("Y")) {
      // gets the users permissions
      hasKP = true;
      // secadd is keyed by the module and program names shown here, and its passType, school and
      // district values are copied into this frame's fields.
      secadd thisAdd = new secadd(m, "Stu Master", "Enrollment Late Arrivals");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel(
            "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
            "", true, false);
        tempCon.add(WarningMessage);
        // Closing the denial window disposes this frame, which at that point was never laid out or
        // shown.
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    }
    else {
      // Without the permission lookup the user gets read-write access and district 900, so setup
      // shows the database chooser and startRun takes the multi-database path.
      Permit = "RW";
      schoolDistrictS = "900";
    }
    // Layout errors are only printed, leaving a partly built frame on screen.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sizes the frame to the full screen and adds the title, table and button panels. It shows the
   * frame before calling setup; setup opens a modal dialog, so that call blocks until OK or Cancel
   * closes it, and the window listener at the end is attached only after that.
   */
  private void jbInit() throws Exception {
    screenHeight = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().
        getHeight();
    screenWidth = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().
        getWidth();
    setSize(screenWidth, screenHeight);
    getContentPane().setBackground(panelbg);
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myTablePanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
//loads default table headers
    String[] headers = {"LEA", "SCHOOL", "START", "1", "2", "3", "4", "5", "6",
        "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18",
        "19", "20", ">20", "Total", "Enr", "% Enr"};
    // Twenty-seven labels: LEA, SCHOOL and START, day columns 1 to 20, then >20, Total, Enr and %
    // Enr; drill-down matches detail rows against these texts, so renaming one changes which
    // students a click finds.
    for (int i = 0; i < headers.length; i++) {
      myTblHeadersV.addElement(headers[i]);
    }
    // Buttons are created before any table exists; their listeners read myTable only when clicked,
    // by which time createBlankTable has built it.
    setButtons();

    //set borders and colors
    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    JLabel nameL = new JLabel("Enrollment Late Arrivals", JLabel.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    //set formating of top label
    String dateOut = getLDate();
    // The title first names the site as TESTING; createEditableTable rewrites it with getSite's
    // result each time it rebuilds the table.
    String currentName = "TESTING";
    setTitle(
        "Enrollment Late Arrivals      Site: " + currentName +
        "       Date: " + dateOut + "     Version:" + version() + "   RM");
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    // The frame is shown and an empty two-row grid drawn before setup, so the modal setup dialog
    // opens over a visible window.
    setVisible(true);
    createBlankTable(0);
    setup();
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }

  /**
   * With i equal to 0 builds two rows holding one empty string per header and shows them as the
   * current table; any other value builds two rows with no cells and shows nothing.
   */
  void createBlankTable(int i) {
    try {
      Vector colsV = new Vector(1, 1);
      Vector cols2V = new Vector(1, 1);
      Vector blankTableV = new Vector(1, 1);
      colsV = new Vector(1, 1);
      if (i == 0) {
        for (int y = 0; y < myTblHeadersV.size(); y++) {
          colsV.addElement("");
          cols2V.addElement("");
        }
      }
      blankTableV.addElement(colsV);
      blankTableV.addElement(cols2V);
      if (i == 0) {
        createEditableTable(blankTableV);
      }
    }
    catch (Exception clearScnEx) {
      System.out.println("Error 34: in 'createBlankTable', " +
                         "Exception clearScnEx is:  " + clearScnEx);
    }
  }

  /**
   * Replaces the visible table with a new one over tablesInfoV, a Vector of row Vectors whose
   * column order matches myTblHeadersV. The model is wrapped in a TableSorter, so header clicks
   * reorder rows and every getValueAt in the listeners below reads the sorted view, not the raw
   * vector order.
   */
  void createEditableTable(Vector tablesInfoV) {
    try {
      try {
        // The first call removes the scroll pane added by jbInit; any error from the removal is
        // ignored so the rebuild continues.
        myTablePanel.remove(myTblScroll);
      }
      catch (Exception scrollRmEx) {}
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
      tableSorter = new TableSorter(myTblModel);
      myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(true);
      myTable.getSelectionModel().setSelectionMode(
          ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      TableColumnModel colModel = myTable.getColumnModel();
      ListSelectionModel rowSM = myTable.getSelectionModel();
      // Has to follow the new JTable, because setColumnSizes(int) sizes whatever myTable now
      // refers to.
      setColumnSizes(0);
      // getSite queries the sponsor table on every rebuild to refresh the title.
      String currentName = getSite();
      System.out.println(currentName);
      setTitle("Enrollment Late Arrivals Site: " + currentName +
               "      Date: " + getLDate() + "  Version:" + version() +
               "  RM");
      JLabel nameL = new JLabel("Enrollment Late Arrivals", JLabel.LEADING);
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      nameL.setForeground(Color.red);

      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);
      myTblScroll = new JScrollPane(
          myTable,
          ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
          ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(760, 450));
      myTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      if (ALLOW_ROW_SELECTION) { // true by default
        model = myTable.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM2 = myTable.getSelectionModel();
        // When the selected row changes, the current column is cleared and reselected; that fires
        // the column listener below, so clicking another row in the same column still opens that
        // row's detail.
        rowSM2.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) {
              return;
            }
            ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No rows are selected.");
            }
            else {
              int selectedRow = lsm.getMinSelectionIndex();
              int colu = myTable.getSelectedColumn();
              int row = myTable.getSelectedRow();
              if (colu >= 0) {
                ListSelectionModel colSM2 =
                    myTable.getColumnModel().getSelectionModel();
                colSM2.clearSelection();
                colSM2.setSelectionInterval(colu, colu);
              }
            }
          }
        });
      }
      if (ALLOW_COLUMN_SELECTION) {
        if (ALLOW_ROW_SELECTION) {}
        ListSelectionModel colSM =
            myTable.getColumnModel().getSelectionModel();
        // Drill-down: takes the clicked row's LEA from column 0 and the first three characters of
        // column 1 as the school key, then copies matching detailV rows, each with a running count
        // appended as its last field.
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            //ignore extra messages
            if (e.getValueIsAdjusting()) {
              return;
            }
            ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
            }
            else {
              int selectedCol = lsm.getMinSelectionIndex();
              int colu = myTable.getSelectedColumn();
              int row = myTable.getSelectedRow();
              System.out.println("Column selected: " + colu);
              System.out.println("Row selected: " + row);
              // Both cells must be non-null and column 1 must hold at least three characters,
              // otherwise toString or substring throws inside this listener.
              String leanum = myTable.getValueAt(row,0).toString();
              String leatitle = myTable.getValueAt(row,1).toString();
              // The three-character prefix picks the branch below: Tot, LEA, or anything else,
              // which is then compared with field 1 of each detail row.
              String schNum = leatitle.substring(0,3);
              System.out.println("schNum = " + schNum);
              String colName = myTable.getColumnName(colu);
              if (colName == null){
                  colName = "";
              }
              colName = colName.trim();
              System.out.println("colName = '" + colName + "'");
              Vector detailTableV = new Vector(1,1);
              // Running 1-based number of matches, stored as text in the extra last field and
              // shown under the Tot Count header.
              int count = 0;
              for (int a=0;a < detailV.size();a++) {
                Vector tempV = (Vector)detailV.elementAt(a);
                // Only detail rows whose field 0 equals the clicked row's LEA value are considered
                // at all.
                if (tempV.elementAt(0).toString().trim().equals(leanum)) {
                  // For a Tot row, a day column collects detail rows whose field 7, the day-count
                  // text, equals the column name exactly, and Total collects every row of that
                  // LEA.
                  if (schNum.equals("Tot")) {
                    if (tempV.elementAt(7).toString().trim().equals(colName)) {
                      Vector tempTV = new Vector(1,1);
                      count++;
                      for (int b=0;b < tempV.size();b++) {
                        tempTV.addElement(tempV.elementAt(b));
                        System.out.print(tempV.elementAt(b) + " | ");
                      }
                      System.out.println();
                      tempTV.addElement(Integer.toString(count));
                      detailTableV.addElement(tempTV);
                    }
                    if (colName.equals("Total")) {
                      count++;
                      Vector tempTV = new Vector(1,1);
                      for (int b=0;b < tempV.size();b++) {
                        tempTV.addElement(tempV.elementAt(b));
                        System.out.print(tempV.elementAt(b) + " | ");
                      }
                      tempTV.addElement(Integer.toString(count));
                      System.out.println();
                      detailTableV.addElement(tempTV);
                    }
                  }
                  // For an LEA row only three columns drill down, each over a range of field 7:
                  // column 4 takes 0 to 10 days, column 11 takes 11 to 20, and column 18 takes
                  // more than 20; a row with 15 days is listed under 11 but not under 4.
                  if (schNum.equals("LEA")) {
                    if (colName.equals("4")) {
                      String numDaysStr = tempV.elementAt(7).toString().trim();
                      // Field 7 must hold a plain integer here, since Integer.parseInt throws on
                      // any other text.
                      int numDays = Integer.parseInt(numDaysStr);
                      if (numDays >= 0 && numDays <= 10) {
                        count++;
                        Vector tempTV = new Vector(1,1);
                        for (int b=0;b < tempV.size();b++) {
                          tempTV.addElement(tempV.elementAt(b));
                          System.out.print(tempV.elementAt(b) + " | ");
                        }
                        tempTV.addElement(Integer.toString(count));
                        System.out.println();
                        detailTableV.addElement(tempTV);
                      }
                    }
                    if (colName.equals("11")) {
                      String numDaysStr = tempV.elementAt(7).toString().trim();
                      int numDays = Integer.parseInt(numDaysStr);
                      if (numDays >= 11 && numDays <= 20) {
                        count++;
                        Vector tempTV = new Vector(1,1);
                        for (int b=0;b < tempV.size();b++) {
                          tempTV.addElement(tempV.elementAt(b));
                          System.out.print(tempV.elementAt(b) + " | ");
                        }
                        tempTV.addElement(Integer.toString(count));
                        System.out.println();
                        detailTableV.addElement(tempTV);
                      }
                    }
                    if (colName.equals("18")) {
                      String numDaysStr = tempV.elementAt(7).toString().trim();
                      int numDays = Integer.parseInt(numDaysStr);
                      if (numDays > 20) {
                        count++;
                        Vector tempTV = new Vector(1,1);
                        for (int b=0;b < tempV.size();b++) {
                          tempTV.addElement(tempV.elementAt(b));
                          System.out.print(tempV.elementAt(b) + " | ");
                        }
                        tempTV.addElement(Integer.toString(count));
                        System.out.println();
                        detailTableV.addElement(tempTV);
                      }
                    }
                  }
                  else {
                    // For any other row the detail row's field 1 must equal the prefix; Total then
                    // takes every such row, >20 takes rows over 20 days, and any other column
                    // takes rows whose day text equals the column name, so column 5 lists students
                    // with exactly 5 days.
                    if (tempV.elementAt(1).toString().trim().equals(schNum)) {
                      if (colName.equals("Total")) {
                        count++;
                        Vector tempTV = new Vector(1,1);
                        for (int b=0;b < tempV.size();b++) {
                          tempTV.addElement(tempV.elementAt(b));
                          System.out.print(tempV.elementAt(b) + " | ");
                        }
                        tempTV.addElement(Integer.toString(count));
                        System.out.println();
                        detailTableV.addElement(tempTV);
                      }
                      if (colName.equals(">20")) {
                        String numDaysStr = tempV.elementAt(7).toString().trim();
                        int numDays = Integer.parseInt(numDaysStr);
                        if (numDays > 20) {
                          count++;
                          Vector tempTV = new Vector(1,1);
                          for (int b=0;b < tempV.size();b++) {
                            tempTV.addElement(tempV.elementAt(b));
                            System.out.print(tempV.elementAt(b) + " | ");
                          }
                          tempTV.addElement(Integer.toString(count));
                          System.out.println();
                          detailTableV.addElement(tempTV);
                        }
                      }
                      else {
                        if (tempV.elementAt(7).toString().trim().equals(colName)) {
                          Vector tempTV = new Vector(1,1);
                          count++;
                          for (int b=0;b < tempV.size();b++) {
                            tempTV.addElement(tempV.elementAt(b));
                            System.out.print(tempV.elementAt(b) + " | ");
                          }
                          System.out.println();
                          tempTV.addElement(Integer.toString(count));
                          detailTableV.addElement(tempTV);
                        }
                      }
                    }
                  }
                }
              }
              System.out.println(detailTableV.size());
              // An empty result opens no dialog.
              if (detailTableV.size() > 0) {
                displayDetail(detailTableV);
              }
            }
          }
        });
      }
      // The DEBUG listener has an empty body and changes nothing.
      if (DEBUG) {
        myTable.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
          }
        });
      }
      // The new scroll pane is added only after all listeners are attached, and the panel is
      // revalidated so the removed table disappears.
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch (Exception allEx) {
      allEx.printStackTrace();
      System.out.println("in 'createScreensTable354', exception allEx is: " +
                         allEx);
    }
  }

  /**
   * Shows the filtered detail rows in their own sortable dialog. The nine headers assume each
   * detail row holds eight fields from the logic class plus the count appended by the drill-down
   * listener, and the size, width and color arrays below also have nine entries and are applied by
   * column index.
   */
  private void displayDetail(Vector detailTableV) {
    Toolkit tk = Toolkit.getDefaultToolkit();
    int width = tk.getScreenSize().width;
    int height = tk.getScreenSize().height;
    JDialog detailD = new JDialog(this);
    detailD.setSize(700,500);
    detailD.setLocation(0,200);
    Container jdcon = detailD.getContentPane();
    jdcon.setLayout(new BorderLayout());
    Vector headersV = new Vector(1,1);
    headersV.addElement("District");
    headersV.addElement("School");
    headersV.addElement("Sidno");
    headersV.addElement("StuName");
    headersV.addElement("Grade");
    headersV.addElement("ECode");
    headersV.addElement("EDate");
    headersV.addElement("# Days");
    headersV.addElement("Tot Count");
    stTableModel detailModel = new stTableModel(detailTableV,headersV);
    TableSorter tablesorter = new TableSorter(detailModel);
    JTable detailTable = new JTable(tablesorter);
    tablesorter.addMouseListenerToHeaderInTable(detailTable);
    int[] minsize = {10,10,10,10,10,10,10,10,10};
    int[] maxsize = {100,100,100,200,100,100,100,100,100};
    int[] prefsize = {50,50,100,200,50,50,100,50,50};
    // District and School are butter, the five student fields light green, the day count butter
    // again and the appended count white.
    Color[] tableColors = {PamsColors.butter,PamsColors.butter,PamsColors.lightGreen,
                          PamsColors.lightGreen,PamsColors.lightGreen,PamsColors.lightGreen,
                          PamsColors.lightGreen,PamsColors.butter,Color.white};
    setColumnSizes(detailTable,minsize,prefsize,maxsize,tableColors);
    JScrollPane jsp = new JScrollPane();
    jsp.getViewport().add(detailTable);
    jdcon.add(jsp,BorderLayout.CENTER);
    JPanel buttonP = new JPanel(new FlowLayout());
    miscButton printB = new miscButton("Print");
    miscButton closeB = new miscButton("Close");
    buttonP.add(printB);
    buttonP.add(closeB);
    // Print sends the detail table to miscPrintJasperReport under the detail title, with every
    // other heading slot left empty.
    printB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        new miscPrintJasperReport(detailTable,1,
            "Enrollment Late Arrivals Detail",
            "","","","","",
            "","","","");
      }
    });
    // Close disposes only this dialog; the main table and detailV stay as they are.
    closeB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        detailD.dispose();
      }
    });
    jdcon.add(buttonP,BorderLayout.SOUTH);
    detailD.show();
  }

//+++++set column sizes
  public void setColumnSizes(int i) {
    // Applies fixed widths and background colors to the first 27 columns of myTable, taking entry
    // j of each array for column j. A table with fewer columns makes getColumn throw partway
    // through, and the exception is only printed, leaving the earlier columns sized.
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++) {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null) {
          return;
        }
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[27];
        // Colors by position: LEA, SCHOOL and START blue, the 21 day columns 1 to 20 and >20
        // yellow, Total white, Enr and % Enr light green.
        Color[] color = {
            blueColor,
            blueColor,
            blueColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            yellowColor,
            Color.white,
            PamsColors.lightGreen,
            PamsColors.lightGreen
        };
        String[] toolTip = {
            "LEA",
            "School",
            "Start Date",
            "1",
            "Grade",
            "HmRm Teacher",
            "Ethnic",
            "Gender",
            "Enter Code ",
            "Enter Date",
            "Leave Code",
            "Leave Date",
            "LuCd",
            "Phone",
            "Special Code"
        };
        String[] toolTip2 = {
            "District",
            "School",
            "Student Name",
            "ID Number",
            "Grade",
            "HmRm Teacher",
            "Ethnic",
            "Gender",
            "Enter Code ",
            "Enter Date",
            "Leave Code",
            "Leave Date",
            "LuCd",
            "Social Sercurity Number",
            "Special Code"
        };
        for (int x = 0; x < render.length; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
        }
        // Widths by position: LEA 30, SCHOOL 180, START 90, each day column 30 and the last three
        // 50; because maximum equals preferred, a column can be narrowed to its minimum but never
        // widened past its starting width.
        int[] minArray = {10, 20, 30, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
        int[] maxArray = {30, 180, 90, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30,
            30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 50, 50, 50};
        int[] preArray = {30, 180, 90, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30,
            30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 50, 50, 50};
        for (int j = 0; j < preArray.length; j++) {
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch (Exception e) {
      System.out.println(
          "in setColumnSizes for myTable, Exception e is: " + e);
    }
  }

  /**
   * Builds the modal Setup Box with the year chooser, the database chooser for district 900 and
   * three option boxes, then shows it; because the dialog is modal, show() blocks until OK or
   * Cancel disposes it through this class's actionPerformed.
   */
  void setup() throws IOException {
    try {
      setupDial = new JDialog(this, "Setup Box", true);
      setupDial.setBackground(panelbg);
      JLabel blankLabel = new JLabel("          ");
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      setupDial.setBackground(panelbg);
      // setupDial has to exist before these queries run, since getStus attaches its error dialogs
      // to setupDial's content pane.
      District();
      Site();
      JPanel mainP = new JPanel(new GridLayout(6,1));
      JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel panel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel panel5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel buttonP = new JPanel();
      panel1.setOpaque(false);
      panel2.setOpaque(false);
      panel3.setOpaque(false);
      panel4.setOpaque(false);
      panel5.setOpaque(false);
      buttonP.setBackground(PamsColors.butter);
      JLabel disLabel = new JLabel();
      if (schoolDistrictS.equals("900")) {
        disLabel.setText("District Database");
        // For district 900 the chooser lists the districts_db entries plus ALL; startRun treats
        // ALL as every other listed database.
        ComboLoader cl = new ComboLoader("districts_db");
        disB = cl.getBox();
        disB.addItem("ALL");
      }
      // The check boxes are rebuilt here, replacing those made at field initialization, so
      // startRun reads the ones actually placed in the dialog.
      activeB = new JCheckBox("Active Only", true);
      singlePageB = new JCheckBox("Single Page per LEA", true);
      skipTransB = new JCheckBox("Skip Out of District Transfers", true);
      JLabel yearL = new JLabel("Year to use");
      yearB = getYears();
      activeB.setAlignmentX(Component.LEFT_ALIGNMENT);
      singlePageB.setAlignmentX(Component.RIGHT_ALIGNMENT);
      activeB.setOpaque(false);
      singlePageB.setOpaque(false);
      panel1.add(disLabel);
      if (schoolDistrictS.equals("900")) {
        panel1.add(disB);
      }
      panel2.add(activeB);
      panel3.add(singlePageB);
      panel4.add(skipTransB);
      panel5.add(yearL);
      panel5.add(yearB);
      buttonP.add(okB);
      buttonP.add(cancelB);
      okB.addActionListener(this);
      cancelB.addActionListener(this);
      // Rows go in as year first, then the database chooser and the three options; the GridLayout
      // has six slots for these five rows.
      mainP.add(panel5);
      mainP.add(panel1);
      mainP.add(panel2);
      mainP.add(panel3);
      mainP.add(panel4);
      tempCon.add(mainP, BorderLayout.CENTER);
      tempCon.add(buttonP,BorderLayout.SOUTH);
      setupDial.setBounds(330, 150, 460, 320); //location and size of setup dialog window
      setupDial.show();
    }
    catch (Exception setupEx) {
      setupEx.printStackTrace();
      System.out.println("in 'SpecialCodeDialog', exception setupEx is:  " +
                         setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(
          getContentPane(),
          "Unable to show the specialcode screen. \n 23Error: " + setupEx,
          true);
    }
  }

  /**
   * Builds the year chooser from GetCurrYear's code, whose first two digits give the current
   * starting year. Fifteen four-digit codes run from twelve years before to two years after it,
   * each pairing a two-digit year with the next and wrapping at 100. The list is then copied
   * newest first without index 0, so the oldest code is dropped, and the current code is selected.
   */
  private PAMSComboBox getYears() {
    PAMSComboBox tempBox = new PAMSComboBox();
    GetCurrYear gcy = new GetCurrYear();
    String schoolYear = gcy.getDate();
    int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
    // Adding 100 before subtracting 12 keeps the start non-negative: with a current value of 05
    // the start becomes 93, and the codes run 9394 through 9900, then 0001 and on to 0708.
    if (lastyr < 12) {
      lastyr += 100;
    }
    lastyr -= 12;
    for (int a = 0; a < 15; a++) {
      if (lastyr >= 100) {
        lastyr -= 100;
      }
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      // Left-pads to two digits, so 5 becomes 05.
      for (int b = yearLen; b < 2; b++) {
        stuyear = "0" + stuyear;
      }
      int nextyr = lastyr + 1;
      // Wraps the second half at 100, so a first year of 99 gives the code 9900.
      if (nextyr >= 100) {
        nextyr -= 100;
      }
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int b = yearLen; b < 2; b++) {
        stunyear = "0" + stunyear;
      }
      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
      lastyr++;
    }
    PAMSComboBox tempBox2 = new PAMSComboBox();
    int num = tempBox.getItemCount();
    num--;
    // Walks from the last index down to 1, so tempBox2 holds the newest code first and omits the
    // oldest one at index 0; with the example above it runs from 0708 down to 9495.
    for (int a = num; a > 0; a--) {
      tempBox.setSelectedIndex(a);
      tempBox2.addItem(tempBox.getSelectedItem());
    }
    tempBox2.setSelectedItem(schoolYear);
    return tempBox2;
  }

  //+++++++get site name for title
  public String getSite() {
    // Returns the sponsor name for scFROM when scFROM and scTO are equal, falling back to scFROM
    // itself when no row matches; when they differ the fixed text 700 is returned.
    ResultSet tmpRS = null;
    String siteName;
    if (scFROM.equals(scTO)) {
      String query = "Select spname from sponsor where " +
          "spschool = '" +
          scFROM + "'";
      try {
        tmpRS = PAMSFrame.getConnection().createStatement().executeQuery(
            query);
      }
      catch (Exception io) {
        System.out.println(query);
        System.out.println("Error at : " + io);
      }
      // A failed query leaves tmpRS null, and the exception that then comes from tmpRS.first() is
      // what routes control to the scFROM fallback.
      try {
        if (tmpRS.first()) {
          siteName = tmpRS.getString("spname");
          siteName.trim();
        }
        else {
          siteName = scFROM;
        }
      }
      catch (Exception ei) {
        System.out.println("site name");
        siteName = scFROM;
      }

    }
    else {
      siteName = "700";
    }
    return siteName;
  }

  /**
   * Loads every distinct sponsor district into districtVectorV as one-element rows; a failed or
   * empty query gives an empty Vector because getStus returns null.
   */
  public void District() {
    String queryS = "select distinct spdistrict from sponsor";
    ResultSet tmpRS = getStus(queryS);
    districtVectorV = createDistrictList(tmpRS);
  }

  /**
   * Same as District, but for distinct sponsor school codes, stored in siteVectorV.
   */
  public void Site() {
    String queryS = "select distinct spschool from sponsor";
    ResultSet tmpRS = getStus(queryS);
    siteVectorV = createSiteList(tmpRS);
  }

  /**
   * Turns the result set into a Vector of one-column rows, trimming each value and mapping SQL
   * null to an empty string; a null result set gives an empty Vector.
   */
  Vector createDistrictList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null) { //exit if null
        return returnV;
      }
      try {
        // getStus has already moved to the first row, so the list rewinds with first() before
        // reading; if the set cannot be repositioned, the empty list is returned.
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createDistrictList', " +
                           "exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) { //if true, then there is atleast 1 record
        // The do-while reads the current row before advancing, so the first row is included and
        // next() returning false ends the loop.
        do {
          Vector colsV = new Vector(1, 1);
          String dist = stusRS.getString("spdistrict");
          if (dist == null) {
            dist = "";
          }
          dist = dist.trim();
          colsV = new Vector(1, 1);
          colsV.addElement(dist);
          returnV.addElement(colsV);
        }
        while (stusRS.next());
        return returnV;
      }
      return returnV;
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 87: in 'createList', " +
                         "exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(
          getContentPane(),
          "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
      return returnV;
    }
  }

  /**
   * Same conversion as createDistrictList, reading the spschool column instead.
   */
  Vector createSiteList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null) { //exit if null
        return returnV;
      }
      try {
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createSiteList', " +
                           "exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) { //if true, then there is atleast 1 record
        do {
          Vector colsV = new Vector(1, 1);
          String site = stusRS.getString("spschool");
          if (site == null) {
            site = "";
          }
          site = site.trim();
          colsV = new Vector(1, 1);
          colsV.addElement(site);
          returnV.addElement(colsV);
        }
        while (stusRS.next());
        return returnV;
      }
      return returnV;
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 65: in 'createSiteList', " +
                         "exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(
          getContentPane(),
          "Unable to convert school numbers. 6Error: " + convertRSEx, true);
      return returnV;
    }
  }

  //Create buttons, set their size, color, add listeners and add them to panels.
  public void setButtons() {
    // Creates the six bottom buttons; each also registers this frame as a mouse listener, whose
    // handlers are empty, while the actual work happens in the anonymous action listeners.
    printB = new PAMSButton("           Print           ", "Print the table");
    setupB = new PAMSButton("            Setup            ",
                            "Change setup options");
    quitB = new PAMSButton("            Quit            ", "Quit this program");
    helpB = new PAMSButton("            Help            ",
                           "Get help for this program");
    termsB = new PAMSButton("            Terms            ",
                            "Display terms of use");
    labelB = new PAMSButton("       Print Labels          ", "Print the table");

    myButtonPanel.add(printB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);
    myButtonPanel.add(labelB);
//create listeners
    printB.addMouseListener(this);
    // Print sends myTable to miscPrintJasperReport with the report title and the program name
    // stEnrollmentLateArrivals; the trailing numbers are passed to that class as given.
    printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        int rowPrint[] = myTable.getSelectedRows();
        boolean row = true;
        int lastCount = myTable.getSelectedRowCount();
        if (rowPrint.length == 0) {
          for (int i = 0; i < lastCount; i++) {
            rowPrint[i] = i;
          }
          row = false;
        }
        String header = "Enrollment Late Arrivals";
        String subheader = "";
        String program = "stEnrollmentLateArrivals";
        String right1 = "Eth:" + ethnicCode + ", Gender:" + genderCode;
        String right2 = "Sch Yr:" + schoolYear + ", As of:" + asOfDate;
        String right3 = "";
        String left1 = "";
        String left2 = "";
        String left3 = "";
        new miscPrintJasperReport(myTable, 1,
                      header, subheader, left2, left3, left1, "",
                      "", program,
                      "", "", 7, 7, 0);
      }
    });
    setupB.addMouseListener(this);
    // Setup blanks the table and reshows the existing setup dialog; because it is modal this waits
    // until OK or Cancel, and OK refills the table from a fresh run.
    setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stEnrollmentLateArrivals.this.createBlankTable(0);
        try {
          stEnrollmentLateArrivals.this.setupDial.setVisible(true);
        }
        catch (Exception ioe) {
          System.out.println("CreateBlankTable Error: " + ioe);
        }
      }
    });
    quitB.addMouseListener(this);
    // Quit hides and disposes only this frame, not the rest of the application.
    quitB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });

    helpB.addMouseListener(this);
    // Help opens ApplicationHelpScreen under the key stSpicalCodeList, showing a wait cursor while
    // it loads; failures are reported in a dialog over this frame.
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          ApplicationHelpScreen helpM = new ApplicationHelpScreen(
              "stSpicalCodeList");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception helpEx) {
          myDialog = new showDialog(
              thisPane,
              "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
          System.out.println(
              "Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " +
              helpEx);
          System.out.println("Unable to show the help program");
        }
      }
    });
    termsB.addMouseListener(this);
    // Terms runs miscDoTerms under a wait cursor and reports any failure in a dialog.
    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          miscDoTerms dt = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception termsEx) {
          myDialog = new showDialog(
              thisPane,
              "Unable to load term contract. \n 25Error: " + termsEx, true);
          System.out.println(
              "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " +
              termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });

    labelB.addMouseListener(this);
    // Print Labels passes addressV to stPrintMLabels.
    labelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        new stPrintMLabels(addressV, 1);
      }
    });

    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // The button bar is fixed at 50 pixels high across the full screen width.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
  }

  /**
   * Normalizes the date typed in datetxt, writes the result back to the field, and stores it in
   * dateTO when ss is 1 or dateFROM when ss is 2. Six digits are read as MMDDYY and eight digits
   * without a slash as MMDDYYYY; both are reordered to year-month-day before GetADate, FormatDate
   * and MiscFunctions.makeDate reformat them.
   */
  public void showDate(JTextField datetxt, int ss) {
    String curDateStr = "";
    curDateStr = datetxt.getText();
    if (curDateStr.length() == 6) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = year + "-" + month + "-" + day;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = year + "-" + month + "-" + day;
    }
    if (curDateStr != null) {
      curDateStr = curDateStr.trim();
    }
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    // GetADate may leave no parsed text, which becomes an empty string so FormatDate always gets a
    // value.
    if (newDateStr == null) {
      newDateStr = "";
    }
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
    // makeDate's output is split on slashes and rejoined with dashes in the same token order; text
    // with fewer than three slash-separated parts makes nextToken throw.
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month = datefix.nextToken();
    String dates = year + "-" + month + "-" + datefix.nextToken();
    finDateStr = dates;
    boolean dateCheck = false;
    if (dateCheck) {
      int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      int setDay = Integer.parseInt(finDateStr.substring(3, 5));
      int setYear = Integer.parseInt(finDateStr.substring(6, 10));
      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      int datenum = today.get(Calendar.DAY_OF_WEEK);
      datetxt.setText(finDateStr);
    }
    else {
      datetxt.setText(finDateStr);
    }
    if (ss == 1) {
      dateTO = finDateStr;
    }
    else if (ss == 2) {
      dateFROM = finDateStr;
    }
  } //end showDate

  /**
   * Opens a non-modal dialog with an empty label and a progress bar ranging from 0 to 500,
   * replacing pbar and processLabel so later updates reach the new ones. The setBounds call
   * replaces the size and centred location set earlier, and the frame's close button is set to do
   * nothing.
   */
  private void showProcessingMsg() {
    processDialog = new JDialog(this, "Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    Dimension frmSize = this.getSize();
    processDialog.setLocation( (frmSize.width - 300) / 2,
                              (frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2, 1));
    processPanel2 = new JPanel(new GridLayout(1, 4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    processDialog.setBounds(200, 300, 400, 100);
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  } //end showProcessingMsg

  /**
   * Today's date formatted as yyyy-MM-dd, used in the window title.
   */
  private String getLDate() {
    // Activate the DateFormat object

    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

  /**
   * Fixed text shown after Version in the window title.
   */
  private String version() {
    String ver = " 10.23.07.16 ";
    return ver;
  }

  /**
   * Runs query on the shared PAMSFrame connection and returns the result set already moved to its
   * first row, or null when the query fails, returns no rows, or cannot be positioned. Error
   * dialogs are attached to setupDial, so callers must run after setup has created it.
   */
  ResultSet getStus(String query) {
    ResultSet myRS = null;
    try {
      String newQuery = query;
      try {
        myRS = PAMSFrame.getConnection().createStatement().executeQuery(
            newQuery);
        System.out.println("queryS is: " + newQuery);
      }
      catch (Exception rsEx) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
        System.out.println("queryS is: " + newQuery);
        return null;
      }
      try {
        if (myRS.first()) { //if true, then there is atleast 1 record
          return myRS;
        }
      }
      catch (Exception processRSEx) {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " +
                           processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
        return null;
      }
    }
    catch (Exception RSEx) {
      System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
      myDialog = new showDialog(
          setupDial.getContentPane(), "Unable to complete query. \n 27Error: " +
          RSEx, true);
      // The outer catch returns whatever result set was obtained, which may be null.
      return myRS;
    }
    String msg = "No records were found for:\n\n";
    return null;
  }

  /**
   * Returns a manualReader combo for code with exactly one empty entry, placed first and selected:
   * any existing empty item is removed before one is inserted at index 0.
   */
  private JComboBox ComboLoader(String code) {
    JComboBox tempBox = new JComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    tempBox.removeItem("");
    tempBox.insertItemAt("", 0);
    tempBox.setSelectedItem("");
    return tempBox;
  }

  /**
   * Opens a modal Special Codes dialog listing code; show() blocks until a selection handled by
   * createSkipTable's listeners disposes it, leaving the choice in SkipCodeNo.
   */
  void skipCodes(Vector code) throws IOException {
    try {
      setupDial1 = new JDialog(this, "Special Codes", true);
      setupDial1.setBackground(panelbg);
      JLabel blankLabel = new JLabel("          ");
      Container tempCon = setupDial1.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      setupDial1.setBackground(panelbg);
      System.out.println(code);
      createSkipTable(code);
      JPanel j1 = new JPanel();
      // codePanel is a field reused across calls; createSkipTable has just replaced the scroll
      // pane inside it.
      tempCon.add(codePanel, BorderLayout.CENTER);
      JLabel blankLabel2 = new JLabel("     ");
      blankLabel2.setBackground(panelbg);
      tempCon.setBackground(panelbg);
      setupDial1.setBounds(200, 190, 220, 300); //location and size of skip code dialog window
      setupDial1.show();
    }
    catch (Exception setupEx) {
      System.out.println("in 'SpecialCode', exception setupEx is:  " +
                         setupEx);
      System.out.println("Unable to show the skip code dialog screen");
      myDialog = new showDialog(getContentPane(),
                                "Unable to show the special code screen. \n 23Error: " + setupEx, true);
    }
  }

  //Set column widths and background colors from the given arrays
  public void setColumnSizes(JTable loadTable, int[] minsize, int[] prefsize,
                             int[] maxsize, Color[] tablecolors) {
    // Applies minimum, preferred and maximum widths and a background color to columns 0 through
    // maxsize.length minus one of loadTable, taking entry j of each array for column j. All four
    // arrays must be at least maxsize.length long and the table must have that many columns,
    // otherwise an index exception stops partway and is only printed.
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = loadTable.getModel().getColumnCount();
      loadTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++) {
        column = loadTable.getColumnModel().getColumn(ii);
        if (column == null) {
          return;
        }
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[
            maxsize.length];
        for (int x = 0; x < maxsize.length; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(tablecolors[x]);
        }
        for (int j = 0; j < maxsize.length; j++) {
          column = loadTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minsize[j]);
          column.setMaxWidth(maxsize[j]);
          column.setPreferredWidth(prefsize[j]);
          column.setWidth(prefsize[j]);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("in setColumnSizes, Exception e is: " + e);
    }
  }

  /**
   * Sizes the single special-code column: blue with a Special Code tooltip, width between 20 and
   * 220, starting at 195 to match the 195-pixel viewport that createSkipTable sets.
   */
  public void setColumnSizes2() {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = codeTable.getModel().getColumnCount();
      codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++) {
        column = codeTable.getColumnModel().getColumn(ii);
        if (column == null) {
          return;
        }
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[1];
        Color[] color = {
            blueColor};
        String[] toolTip = {"Special Code"};
        for (int x = 0; x < 1; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
        int[] minArray = {20};
        int[] maxArray = {220};
        int[] preArray = {195};
        for (int j = 0; j < preArray.length; j++) {
          column = codeTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
        }
        for (int j = 0; j < preArray.length; j++) {
          column = codeTable.getColumnModel().getColumn(j);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch (Exception e) {
      System.out.println(
          "in setColumnSizes for skipcode, Exception e is: " + e);
    }
  }

  /**
   * Rebuilds the special-code list in codePanel from tablesInfoV, a Vector of one-cell rows, under
   * a single header. The new sorter is stored in the shared tableSorter field, replacing the
   * reference createEditableTable set, while myTable keeps the sorter it was built with.
   */
  void createSkipTable(Vector tablesInfoV) {
    try {
      try {
        // Container.remove does nothing when codeScroll is not in the panel; any error here is
        // only printed and the rebuild continues.
        codePanel.remove(codeScroll);
      }
      catch (Exception scroll) {
        System.out.println("Code error: " + scroll);
      }
      Vector codesHeadersV = new Vector(1, 1);
      String[] headers = {"Special/SBLC Codes"};
      for (int i = 0; i < headers.length; i++) {
        codesHeadersV.addElement(headers[i]);
      }
      stSpecialTableModel codeModel = new stSpecialTableModel(tablesInfoV,
          codesHeadersV);
      tableSorter = new TableSorter(codeModel);
      codeTable = new JTable(tableSorter);
      codeTable.getTableHeader().setReorderingAllowed(true);
      codeTable.getSelectionModel().setSelectionMode(
          ListSelectionModel.SINGLE_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(codeTable);
      TableColumnModel colModel = codeTable.getColumnModel();
      ListSelectionModel rowSM = codeTable.getSelectionModel();
      codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      codeScroll = new JScrollPane(
          codeTable,
          ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
          ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      codeTable.setPreferredScrollableViewportSize(new Dimension(195, 230));
      setColumnSizes2();
      codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      if (ALLOW_ROW_SELECTION) { //true by default
        model = codeTable.getModel();
        model.addTableModelListener(this);
        rowSM = codeTable.getSelectionModel();
        // Selecting a row in column 0 stores its code in SkipCodeNo and closes the dialog. Rows
        // whose index exceeds codeLen keep only the first character and the others the first four,
        // so with codeLen 0 row 0 keeps four characters and every later row one; the text must be
        // at least that long or substring throws.
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No row selected");
            }
            else {
              int selectedRow = lsm.getMinSelectionIndex();
              int acolu = codeTable.getSelectedColumn();
              int arow = codeTable.getSelectedRow();
              if (acolu == 0 && arow >= 0) {
                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                if (arow > codeLen) {
                  SkipCodeNo = SkipCodeNo.substring(0, 1);
                }
                else {
                  SkipCodeNo = SkipCodeNo.substring(0, 4);
                }
                setupDial1.dispose();
                setupDial1.dispose();
              }
            }
          }
        });
      }
      if (ALLOW_COLUMN_SELECTION) {
        if (ALLOW_ROW_SELECTION) {}
        ListSelectionModel colSM =
            codeTable.getColumnModel().getSelectionModel();
        // Repeats the row handler for column-selection changes, so either selection path ends the
        // dialog with the same SkipCodeNo.
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No row selected");
            }
            else {
              int selectedCol = lsm.getMinSelectionIndex();
              int acolu = codeTable.getSelectedColumn();
              int arow = codeTable.getSelectedRow();
              if (acolu == 0 && arow >= 0) {
                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                if (arow > codeLen) {
                  SkipCodeNo = SkipCodeNo.substring(0, 1);
                }
                else {
                  SkipCodeNo = SkipCodeNo.substring(0, 4);
                }
                setupDial1.dispose();
                setupDial1.dispose();
              }
            }
          }
        });
      }
      codePanel.add(codeScroll, null);
      codePanel.setBackground(panelbg);
      codePanel.repaint();
    }
    catch (Exception e) {
      System.out.println("VendorTable Error" + e);
    }
  }

  /**
   * Empty handlers required by the TableColumnModelListener, TableModelListener and MouseListener
   * interfaces; table-model events and button mouse events reach these and do nothing.
   */
  public void columnSelectionChanged(ListSelectionEvent e) {}

  public void columnMoved(TableColumnModelEvent e) {}

  public void columnRemoved(TableColumnModelEvent e) {}

  public void columnMarginChanged(ChangeEvent e) {}

  public void columnAdded(TableColumnModelEvent e) {}

  public void tableChanged(TableModelEvent e) {}

  public void mouseClicked(MouseEvent me) {}

  public void mouseReleased(MouseEvent me) {}

  public void mousePressed(MouseEvent me) {}

  public void mouseExited(MouseEvent me) {}

  public void mouseEntered(MouseEvent me) {}

  /**
   * Handles the setup dialog buttons. Cancel disposes the dialog and the whole frame. OK runs
   * startRun and replaces the table only when rows come back, so an empty or failed run keeps the
   * blank grid, and the dialog closes either way.
   */
  public void actionPerformed(ActionEvent ae) {

    Object obj = ae.getSource();

    if (obj == cancelB) {
      setupDial.dispose();
      dispose();
    }

    if (obj == okB) {
      Vector newTableV = startRun();
      if (newTableV != null && newTableV.size() > 0) {
        createEditableTable(newTableV);
      }
      setupDial.dispose();
    }
  }

  /**
   * Gathers the database list, runs stEnrollmentLateArrivalsLogic, and returns its summary rows
   * while storing its detail rows in detailV. Exceptions are printed and swallowed, returning
   * whatever tableV holds, an empty Vector if the logic never ran; the wait message is disposed in
   * every case because the catch does not rethrow.
   */
  private Vector startRun() {
    Vector tableV = new Vector(1,1);
    DisplayMessage dm = new DisplayMessage("Gathering Data...please wait.");
    DisplayMessage comessage = null;
    String year = yearB.getSelectedItem().toString();
    try {
      ResultSet dbrs = null;
      // get db list
      if (!schoolDistrictS.equals("900")) {
        Statement costmt = PAMSFrame.getConnection().createStatement();
        String dbsql = "select datname from pg_database where datname = 'pams'";
        dbrs = costmt.executeQuery(dbsql);
      }
      else { // run for multiple databases
        // In district 900 the names come from disB: the text after the first dash is the database
        // name, and with no dash indexOf returns -1, so the whole item is used.
        String dbname = disB.getSelectedItem().toString();
        if (dbname == null) {dbname = "";}
        dbname = dbname.trim();
        String dbsql = "select datname from pg_database where ";
        // if not all add the one
        if (!dbname.equals("ALL")) {
          dbname = dbname.substring(dbname.indexOf("-") + 1, dbname.length());
          if (dbname == null) {dbname = "";}
          dbname = dbname.trim();
          dbsql += " datname = '" + dbname + "' ";
        }
        else {
          for (int a=0; a < disB.getItemCount();a++) {
            dbname = disB.getItemAt(a).toString();
            if (dbname == null) {dbname = "";}
            dbname = dbname.trim();
            if (!dbname.equals("ALL") && !dbname.equals("")) {
              dbname = dbname.substring(dbname.indexOf("-") + 1,dbname.length());
              if (dbname == null) {dbname = "";}
              dbname = dbname.trim();
              if (a == 0) {
                dbsql += "datname = '"+dbname+"'";
              }
              else {
                dbsql += " or datname = '"+dbname+"'";
              }
            }
          }
        }
        // Ordering by datname fixes the order in which the database rows reach the logic class.
        dbsql += " order by datname";
        System.out.println("dbsql = " + dbsql);
        Connection cocon = null;
        comessage = new DisplayMessage(
            "Please Wait", "Establishing Connection to Central Office",
            PamsColors.lightGreen);
        // For district 900 the catalog query runs on a separate connection to the central office
        // at Master.STATEIP, not on the shared local one.
        String ipaddr = "jdbc:postgresql://" + Master.STATEIP + "/pams";
        try {
          cocon = Master.connect(ipaddr);
        }
        catch (Exception excp2) {
          excp2.printStackTrace();
          String message = "Cannot connect to " + ipaddr + "...\nError: " +
              excp2 + " while trying to establish connection with Central Office.";
          JOptionPane.showMessageDialog(
              this, message, "Error", JOptionPane.ERROR_MESSAGE);
          comessage.dispose();
        }
        // The connection message is closed on both the success and the failure path.
        if (comessage != null) {
          comessage.dispose();
        }
        Statement costmt = null;
        try {
          costmt = cocon.createStatement();
        }
        catch (SQLException sqle) {
          sqle.printStackTrace();
          String message = "Error " + sqle +
              " while trying to establish connection with Central Office.";
          JOptionPane.showMessageDialog(
              this, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        try {
          dbrs = costmt.executeQuery(dbsql);
        }
        catch (Exception sqle) {
          sqle.printStackTrace();
          displayError(sqle);
        }
      }
      // The logic class receives the chooser text as displayed, dash and all, or 001 when no
      // chooser exists.
      String disSelection = "";
      if (disB != null) {
        disSelection = disB.getSelectedItem().toString().trim();
      }
      else {
        disSelection = "001";
      }
      // Arguments in order: database list, the user's district, the chosen year code, the Active
      // Only and Skip Out of District Transfers flags, the chooser text and the local connection.
      stEnrollmentLateArrivalsLogic stelal = new stEnrollmentLateArrivalsLogic(
          dbrs, schoolDistrictS, year, activeB.isSelected(), skipTransB.isSelected(),
          disSelection, PAMSFrame.getConnection());
      tableV = stelal.getTableVector();
      // detailV is replaced only after the logic class returns, so a failed run leaves the
      // previous run's detail rows in place for drill-down.
      detailV = stelal.getDetailVector();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    dm.dispose();
    return tableV;
  }

  /**
   * Maps null and the exact text 0 to an empty string; other values, including 00 or 0 with
   * surrounding spaces, pass through unchanged.
   */
  private String replaceZeros(String data) {
    if (data == null) {
      data = "";
    }
    if (data.equals("0")) {
      data = "";
    }
    return data;
  }

  /**
   * Null becomes an empty string; anything else is trimmed.
   */
  private String fixData(String data) {
    if (data == null) {
      data = "";
    }
    data = data.trim();
    return data;
  }

  /**
   * Prints the stack trace and shows the exception's text in a modal error box over this frame.
   */
  private void displayError(Exception e) {
    e.printStackTrace();
    JOptionPane.showMessageDialog(
        this, e + "", "Error", JOptionPane.ERROR_MESSAGE);
  }
}
