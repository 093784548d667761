/*
 * Shows active records from the empsub table, including each person's object function code
 * (eschar8), either as a sortable Swing table or as a fixed-width landscape printout. The
 * constructor runs jbInit, which checks permission, finds a database connection and builds a
 * placeholder table and button grid. It then opens doOptionsDialog, where the user picks school,
 * district, employee type, output target and ID kind; these are saved to a text file for next
 * time. Ok or Print runs processQuery, which leaves the shared empsRS result set on its first row.
 * That result set is then turned into table rows by buildEmpsVector and showScreen, or into report
 * text by BuildPrintoutFormMessage for EmpFormPrinter. Column positions are always found by header
 * text through getColNumByHeadName, so sizing and ORDER BY follow whichever headers the current
 * table carries.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.EmpFormPrinter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.empsDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Title:        esStaffobjfunctList
 * Description:  Displays a table view of staff records from the empsub table,
 * including each employee's object function code.
 * NOTES: This is a complex table view, printed in landscape mode.
 */
public class esStaffobjfunctList
    extends JFrame
    implements
    TableModelListener, TableColumnModelListener, ListSelectionListener, FocusListener {
  /**
   * Text shown next to the "Location of Master Records" label; it comes from the constructor
   * argument or from empsDB.iplocS in jbInit, and stays "Unknown" when neither supplies a value.
   */
  String masterrecLocS = "Unknown";
 
  /**
   * This radio pair decides whether the esstaffid or the esssn column is fetched, shown, printed
   * and used for sorting; the button group below makes the two buttons exclusive.
   */
  JRadioButton showidRB = new JRadioButton("Show StaffID", true);
  JRadioButton showssnRB = new JRadioButton("Show SSN", false);
  ButtonGroup idssnBG = new ButtonGroup();

  /**
   * Filled by reademptypeCodes from the manual and handed to the employee-type combo box in
   * doOptionsDialog.
   */
  Vector emptypesV = new Vector( 1, 1); // to store types of employees from the manual
  /**
   * When this is still null at query time, processQuery uses Master.getCOConnection() instead.
   */
  Connection empmastConn = null; // connection to master table
  JLabel iplocL = new JLabel("Location of Master Records:   ");
  JLabel iplocdescL = new JLabel();
  Frame thisFrame;
  Container thisPane;
  /**
   * Key=value options file: getOptions reads the keys school, district and empcode from it, and
   * setOptions rewrites all three each time the setup dialog closes.
   */
  String PATH = "txt/StaffCallOptions.txt";
  JScrollPane jScrollPane = new JScrollPane();
  miscButton setupB = new miscButton("Setup");
  miscButton printScreenB = new miscButton("Print");
  miscButton cancelB = new miscButton("Cancel");
  miscButton helpB = new miscButton("Help");
  miscButton TermsB = new miscButton("Terms");

  JLabel tlspacer1 = new JLabel(" ");
  PAMSLabel jLabel1 = new PAMSLabel("Print District's Substitutes");
  JLabel blspacer1 = new JLabel(" ");
  /**
   * Holds the number of rows placed in the table by buildEmpsVector; it is read-only for the user.
   */
  JTextField ttlCountT = new JTextField("0");
  /**
   * Replaced by a new JTable on every showScreen, so header lookups and sizing always act on the
   * current instance.
   */
  JTable jTable1;
  JPanel mainPanel = new JPanel(new GridLayout(1, 1));
  /**
   * This grid panel is replaced in jbInit by a plain JPanel before anything is added to it.
   */
  JPanel tablePanel = new JPanel(new GridLayout(2, 1));
  /**
   * Three rows of seven cells: seven spacers, then Setup, Print, Cancel, Help, Terms, a spacer and
   * the count field, then seven more spacers (21 components).
   */
  JPanel setupPanel = new JPanel(new GridLayout(3, 7));

  JLabel tbutSpacer1 = new JLabel(" ");
  JLabel tbutSpacer2 = new JLabel(" ");
  JLabel tbutSpacer3 = new JLabel(" ");
  JLabel tbutSpacer4 = new JLabel(" ");
  JLabel tbutSpacer5 = new JLabel(" ");
  JLabel tbutSpacer6 = new JLabel(" ");
  JLabel tbutSpacer7 = new JLabel(" ");
  JLabel mbutSpacer1 = new JLabel(" ");
  JLabel bbutSpacer1 = new JLabel(" ");
  JLabel bbutSpacer2 = new JLabel(" ");
  JLabel bbutSpacer3 = new JLabel(" ");
  JLabel bbutSpacer4 = new JLabel(" ");
  JLabel bbutSpacer5 = new JLabel(" ");
  JLabel bbutSpacer6 = new JLabel(" ");
  JLabel bbutSpacer7 = new JLabel(" ");

  /**
   * These defaults last only if reading the school information from the master fails; otherwise
   * jbInit overwrites them, and secadd may override them again.
   */
  String schoolNumS = "000";
  String schoolDistS = "000";
  String schoolNameS = "Unknown School";

  showDialog myDialog;
  boolean ssdistrictB;
  /**
   * Static, so every instance shares one master; each new instance replaces it with the master it
   * was given.
   */
  private static Master myMaster = null;
  final JTextField schoolT = new JTextField();
  JTextField  distT = new JTextField();
  /**
   * A fresh combo box is built each time doOptionsDialog runs, so this first instance is only a
   * placeholder.
   */
  PAMSComboBox empTypeB = new PAMSComboBox();
  /**
   * The user's current school, district and type; processQuery loads them from the fields, and
   * buildMsg echoes them in "not found" messages.
   */
  String usersSchoolS = "";
  String usersDistS = "";
  String usersEmpTypeS = "";
  boolean toScreenBool = true;
  /**
   * Null means there is no usable result; after a successful processQuery it points at the first
   * matching row, and both output builders rewind it with first().
   */
  ResultSet empsRS = null;
  JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
  JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");
  Vector headersV = new Vector(1, 1);
  /**
   * Wraps the table model; its sort column number is read by processQuery to build the ORDER BY
   * clause.
   */
  TableSorter myTableSort;
  /**
   * Report heading text built by BuildPrintoutFormMessage and passed to EmpFormPrinter together
   * with the report body.
   */
  String header = "";
  /**
   * Values restored from the options file by getOptions and used to prefill the setup dialog.
   */
  String lastSchNumS, lastDistS, lastEmpcodeS;
  JDialog termsD = null;
  static JFrame termsfm = null;
  /**
   * Set when the master's pk flag is "Y" and the secadd permission check is run.
   */
  boolean hasKP = false;
  Color panelbg = new Color(102,153,153);
  int ttlCountI = 0;
  /**
   * Today's date as MM/dd/yyyy, written straight into the end-date filter of the query.
   */
  String currDateS = "";
  boolean enteredGetADate = false;
  GetADate newDate;
  /**
   * Access level: "RW" when no permission check applies, otherwise secadd's passType; "NA" stops
   * the options dialog from opening.
   */
  String Permit = "";

  /**
   * Builds the screen with no connection supplied, so jbInit obtains one through empsDB.
   */
  public esStaffobjfunctList(Master m) {
    thisFrame = this;
    thisPane = this.getContentPane();
    myMaster = m;
    try {
      jbInit();
      // On "NA", jbInit has already disposed this frame and returned early, so no setup dialog is
      // shown.
      if (!"NA".equals(Permit)) {
        doOptionsDialog();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses a connection and location text supplied by the caller; because empmastConn is set before
   * jbInit runs, jbInit does not create an empsDB.
   */
  public esStaffobjfunctList(Master m, Connection myrecsConn, String connlocS) {
    masterrecLocS = connlocS;
    empmastConn = myrecsConn;
 
    thisFrame = this;
    thisPane = this.getContentPane();
    myMaster = m;
    try {
      jbInit();
      if (!"NA".equals(Permit)) {
        doOptionsDialog();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Order matters here: school details come first, then the permission check that may override
   * them and exit, then the connection, and only then the table and buttons. The buttons call
   * processQuery and doOptionsDialog, which rely on the state set earlier.
   */
  private void jbInit() throws Exception {
    try {
      schoolDistS = myMaster.getDistrict();
      schoolNumS = myMaster.getSchool();
      schoolNameS = myMaster.getSchoolName();
    } catch (Exception getSchInfoEx) {
      // When the master cannot supply the school information, the "000"/"Unknown School" defaults
      // stay in place and only a message is shown.
      myDialog = new showDialog(thisPane,
          "Unable to extract your school's information" + "\n" + "from the master.",
          true);
    }
    // With the pk flag set, secadd supplies the permission and its own school and district
    // numbers, which replace the ones taken from the master.
    if (myMaster.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(myMaster, "Staff", "Staff Obj Funct List");
      Permit = thisAdd.passType;
      schoolNumS = thisAdd.schoolNumberS;
      schoolDistS = thisAdd.schoolDistrictS;
      if(schoolNumS == null) schoolNumS = "";
      schoolNumS = schoolNumS.trim();
      if(schoolDistS == null) schoolDistS = "";
      schoolDistS = schoolDistS.trim();

      // Denied access gets a small message window. Its close handler calls dispose on this outer
      // frame, because WindowAdapter has no dispose method of its own.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied." +
            " If You Feel This Is Incorrect, Please Contact Administrator.", "",
            true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            dispose();
          }
        });

        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        thisFrame.dispose();
        return; // no access, so the screen is not built or shown
      }
    } else {
      // Without the pk check the user gets full "RW" access.
      Permit = "RW";
    }
 
    // This is repeated here so the path that skips secadd also gets non-null, trimmed school
    // values before they are put in the title.
    if(schoolNumS == null) schoolNumS = "";
    schoolNumS = schoolNumS.trim();
    if(schoolDistS == null) schoolDistS = "";
    schoolDistS = schoolDistS.trim();
    if(schoolNameS == null) schoolNameS = "";
    schoolNameS = schoolNameS.trim();
    this.setTitle("Staff Object Function List" + "    " + "Site : " + schoolNumS + " " + schoolNameS +
        "         Prog: esStaffobjfunctList " + getVersion());
    try {
      // Only the first constructor reaches this with a null connection; empsDB's con becomes the
      // connection used for the master records.
      if (empmastConn == null) {
        empsDB empsdb = new empsDB(myMaster);
        if (empsdb == null) {
          myDialog = new showDialog(this.getContentPane(),
                "Unable to get connection to employee master" + "\n" + "records, empsdb is null", true);
          empmastConn = null;
        } else {
          empmastConn = empsdb.con; // get the connection that was made
          masterrecLocS = empsdb.iplocS;
          if (masterrecLocS == null) masterrecLocS = "Unknown";
          masterrecLocS = masterrecLocS.trim();
        }
      }
    } catch (Exception getempsconnex) {
      // If getting the connection fails, empmastConn stays null, so processQuery later falls back
      // to Master.getCOConnection().
      System.out.println(
          "in 'esStaffobjfunctList.java', exception getempsconnex is:  " + getempsconnex);
      myDialog = new showDialog(this.getContentPane(),
                                "Problem found while getting connection" +
                                "\n" + "to employee master records from" +
                                "\n" + "the jstaffdriver file in empsdb", true);
    }
    iplocdescL.setText(masterrecLocS);
    iplocL.setForeground(Color.black);
    iplocdescL.setForeground(Color.black);
    iplocdescL.setToolTipText("Shows current location of employee master records - change location in employee master");
    iplocdescL.repaint();
    iplocdescL.revalidate();
    showidRB.setToolTipText("Select to show/print staffid");
    showssnRB.setToolTipText("Select to show/print social security number");
    idssnBG.add(showidRB);
    idssnBG.add(showssnRB);


    // The placeholder table always uses "Staff Id"; showScreen switches this header to "SSN" when
    // the SSN button is chosen.
    headersV = new Vector(1, 1); // this is what's displayed as column headers
    headersV.addElement("Staff Name");
    headersV.addElement("Staff Code");
    headersV.addElement("Objfunct");
    headersV.addElement("Address");
    headersV.addElement("City");
    headersV.addElement("State");
    headersV.addElement("Zip");
    headersV.addElement("Birth Date");
    headersV.addElement("School");
    headersV.addElement("Dist");
    headersV.addElement("Staff Id");
    headersV.addElement("G");
    headersV.addElement("E");

    int numCols = headersV.size();
    // A single row of 13 empty strings lets the table show its headers and sized columns before
    // any query has run.
    Vector dummyV = new Vector(1, 1);

    for (int ii = 0; ii < numCols; ii++) {
      dummyV.addElement("");
    }
    Vector myrowsV = new Vector(1, 1);
    myrowsV.addElement(dummyV);
    EmpTranModel model = new EmpTranModel(myrowsV, headersV, myrowsV.size(), headersV.size());
    myTableSort = new TableSorter(model);
    // The sorter, not the plain model, backs the table; header mouse clicks go to the sorter,
    // whose sort column later drives ORDER BY.
    jTable1 = new JTable(myTableSort); // use nonupdatable model
    myTableSort.addMouseListenerToHeaderInTable(jTable1);
    TableColumnModel myTableColModel = jTable1.getColumnModel();
    myTableColModel.addColumnModelListener(this);
    ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
    cellSelectionModel.addListSelectionListener(this);
    // Auto-resize is off so the fixed widths from setColumnSizes hold; their preferred widths add
    // up to 1000 px against a 750 px viewport, so a horizontal scrollbar appears.
    jTable1.setAutoResizeMode(jTable1.AUTO_RESIZE_OFF);
    jScrollPane = new JScrollPane(jTable1, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jTable1.setPreferredScrollableViewportSize(new Dimension( 750, 465));
    setColumnSizes();
    jTable1.setBorder(BorderFactory.createEtchedBorder());
    tablePanel.setBackground(panelbg);
    // A new FlowLayout panel replaces the GridLayout one, so the background set on the line above
    // goes to the discarded panel; it is set again on the new panel below.
    tablePanel = new JPanel();
    tablePanel.add(jScrollPane);
    setupPanel.add(tbutSpacer1);
    setupPanel.add(tbutSpacer2);
    setupPanel.add(tbutSpacer3);
    setupPanel.add(tbutSpacer4);
    setupPanel.add(tbutSpacer5);
    setupPanel.add(tbutSpacer6);
    setupPanel.add(tbutSpacer7);

    setupPanel.add(this.setupB);
    setupB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doOptionsDialog();
      }
    });
    setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupPanel.add(this.printScreenB);
    printScreenB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Print always queries using the table's current sort column, and prints only when rows
        // were found.
        processQuery(true);
        if (empsRS != null) {
          printToPrinter();
        }
      }

    });
    printScreenB.setBorder(new BevelBorder(BevelBorder.RAISED));

    setupPanel.add(this.cancelB);
    cancelB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        thisFrame.dispose();
      }
    });
    cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupPanel.add(this.helpB);
    helpB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The wait cursor is shown while the help screen is being built and is reset once its
        // constructor returns.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpesSTaffobjfunctList");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
    });
    helpB.setBorder(new BevelBorder(BevelBorder.RAISED));

    TermsB.setBorder(new BevelBorder(BevelBorder.RAISED));
    TermsB.setToolTipText("View terms of use");
    TermsB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        TermsB_actionPerformed();
      }
    });
    setupPanel.add(TermsB);
    setupPanel.add(mbutSpacer1);
    // The count field is read-only; only buildEmpsVector writes to it.
    ttlCountT.setEditable(false);
    ttlCountT.setToolTipText("Total Employees Found");
    setupPanel.add(this.ttlCountT);
    setupPanel.add(bbutSpacer1);
    setupPanel.add(bbutSpacer2);
    setupPanel.add(bbutSpacer3);
    setupPanel.add(bbutSpacer4);
    setupPanel.add(bbutSpacer5);
    setupPanel.add(bbutSpacer6);
    setupPanel.add(bbutSpacer7);
    tablePanel.add(setupPanel);

    mainPanel.setBackground(panelbg);
    tablePanel.setBackground(panelbg);
    setupPanel.setBackground(panelbg);
    mainPanel.setBorder(BorderFactory.createEtchedBorder());
    mainPanel.add(tablePanel);
    getContentPane().add(mainPanel);
    setSize(new Dimension(800, 600));
    setVisible(true);
  }

  /**
   * Read-only table model over a Vector whose elements are the row Vectors. The row and column
   * counts are fixed when the model is built, so rows added to the Vector later are not shown.
   */
  class EmpTranModel
      extends AbstractTableModel {
    int rowCount, colCount;
    Vector dataEntries;
    Vector columnTitles;

    public EmpTranModel(Vector data, Vector headers, int rowCnt, int colCnt) {
      dataEntries = data;
      columnTitles = headers;
      rowCount = rowCnt;
      colCount = colCnt;
    }

    public Object getValueAt(int row, int col) {
      // Each row Vector must hold at least colCount elements; buildEmpsVector adds 13 per row,
      // matching the 13 headers.
      return ( (Vector) dataEntries.elementAt(row)).elementAt(col);
    }

    public int getRowCount() {
      return rowCount;
    }

    public int getColumnCount() {
      return colCount;
    }

    /**
     * No cell can be edited, so the table is display-only.
     */
    public boolean isCellEditable(int row, int col) {
      return false;
    }

    public String getColumnName(int col) {
      return columnTitles.elementAt(col).toString();
    }
    private Vector rows, columns;

  }

  /**
   * These are the TableColumnModelListener, TableModelListener and ListSelectionListener
   * callbacks; the table registers this frame for some of them, but the bodies are empty, so
   * events have no effect.
   */
  public void columnMoved(TableColumnModelEvent e) {
  }

  public void tableChanged(TableModelEvent e) {
  }

  public void columnSelectionChanged(ListSelectionEvent e) {
  }

  public void columnMarginChanged(ChangeEvent e) {
  }

  public void columnRemoved(TableColumnModelEvent e) {
  }

  public void columnAdded(TableColumnModelEvent e) {
  }

  public void valueChanged(ListSelectionEvent e) {
  }

  /**
   * For each view column, compares its model index with the position of each known header name,
   * then sets that column's tooltip renderer and widths.
   */
  public void setColumnSizes() {
    // give each known column its tooltip and fixed widths, looked up by header name
    try {
      TableColumn column = null;
      java.awt.Component comp = null;
      int headerWidth = 0, cellWidth = 0;
      int numCols = jTable1.getModel().getColumnCount();
      // With auto-resize off, this call passes the mode constant to sizeColumnsToFit; the widths
      // that follow are set column by column anyway.
      jTable1.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      // now use this to set up appearance of each column by column
      for (int ii = 0; ii < numCols; ii++) {
        column = jTable1.getColumnModel().getColumn(ii);
        // Each column gets its own renderer, because the renderer carries that column's tooltip.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        // A null column stops the sizing, leaving any later columns at their default widths.
        if (column == null) {
          return;
        }
        else if (column.getModelIndex() == getColNumByHeadName("Staff Name")) {
          renderer.setToolTipText("employee name");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(195);
          column.setWidth(195);
        }
        else if (column.getModelIndex() == getColNumByHeadName("Staff Code")) {
          renderer.setToolTipText("employee type");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(80);
          column.setPreferredWidth(70);
          column.setWidth(70);
        }
        else if (column.getModelIndex() == getColNumByHeadName("Objfunct")) {
          renderer.setToolTipText("employee's object function code");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(100);
          column.setPreferredWidth(90);
          column.setWidth(90);
        }
        else if (column.getModelIndex() == getColNumByHeadName("Address")) {
          renderer.setToolTipText("employee's home address");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(250);
          column.setPreferredWidth(150);
          column.setWidth(150);
        }
        else if (column.getModelIndex() == getColNumByHeadName("City")) {
          renderer.setToolTipText("employee's city of residence");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(100);
          column.setWidth(100);
        }
        else if (column.getModelIndex() == getColNumByHeadName("State")) {
          renderer.setToolTipText("employee's state of residence");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(50);
          column.setPreferredWidth(35);
          column.setWidth(35);
        }
        else if (column.getModelIndex() == getColNumByHeadName("Zip")) {
          renderer.setToolTipText("employee's zip code");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(80);
          column.setPreferredWidth(50);
          column.setWidth(50);
        }
        else if (column.getModelIndex() == getColNumByHeadName("Birth Date")) {
          renderer.setToolTipText("birth date of employee");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(100);
          column.setPreferredWidth(90);
          column.setWidth(90);
        }
        else if (column.getModelIndex() == getColNumByHeadName("School")) {
          renderer.setToolTipText("school number assigned to employee");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(70);
          column.setPreferredWidth(45);
          column.setWidth(45);
        }
        else if (column.getModelIndex() == getColNumByHeadName("Dist")) {
          renderer.setToolTipText("district number assigned to employee");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(70);
          column.setPreferredWidth(45);
          column.setWidth(45);
        }
        else if (column.getModelIndex() == getColNumByHeadName("Staff Id") ||
                 column.getModelIndex() == getColNumByHeadName("SSN")) {
          // The tooltip follows the radio button, which also decides which database column filled
          // this one.
          if(showidRB.isSelected() ) {
            renderer.setToolTipText("staff id number assigned to employee");
          }
          else {
            renderer.setToolTipText("social security number number assigned to employee");
          }

          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(150);
          column.setPreferredWidth(90);
          column.setWidth(90);
        }
        else if (column.getModelIndex() == getColNumByHeadName("G")) {
          renderer.setToolTipText("employee's gender");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(150);
          column.setPreferredWidth(20);
          column.setWidth(20);
        }
        else if (column.getModelIndex() == getColNumByHeadName("E")) {
          renderer.setToolTipText("employee's ethnic code");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(150);
          column.setPreferredWidth(20);
          column.setWidth(20);
        }
        else {
          // Any column whose header matches none of the known names gets a 10 px preferred width
          // and no tooltip.
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(10);
          column.setWidth(10);
        }
      }
    } catch (Exception e) {
      // On an exception the remaining columns keep whatever widths they had, and the table is
      // still shown.
      System.out.println("In 'setColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  int getColNumByHeadName(String headerS) {
    // use the headname from the program to ascertain it's col number in the table
    // must match exactly and be found or will return -1
    // if you change anything in the table that is referenced by the program, make sure to
    // change the coded reference to it here
    // this allows for headers to be moved any place in the sequence, or even deleted
    // without effecting table displays
    try {
      // Trims both the requested name and each header and compares them exactly, including case;
      // returns the first matching view position, for example 2 for "Objfunct" on a fresh table.
      if (headerS == null) headerS = "";
      headerS = headerS.trim();
      if (!headerS.equals("")) {
        try {
          // Returns -1 for a blank name, a table with no columns, no match, or any exception; only
          // the no-match case prints a message.
          if (jTable1.getColumnCount() > 0) {
            for (int nextCol = 0; nextCol < jTable1.getColumnCount(); nextCol++) {
              String nextHeaderS = jTable1.getColumnName(nextCol);
              if (nextHeaderS == null) nextHeaderS = "";
              nextHeaderS = nextHeaderS.trim();
              if (nextHeaderS.equals(headerS)) {
                return nextCol;
              }
            } // end of for loop
            System.out.println("No matching column was found in method 'getColNumByHeadName' of 'esStaffobjfunctList', returning -1:");
            return -1;
          }
          else {
            return -1;
          }
        } catch (Exception ee1) {
          System.out.println(
              "Unable to process the HeaderTable in method 'getColNumByHeadName' of 'esStaffobjfunctList', returning -1:\n" +
              " exception is: \n" + ee1);
          return -1;
        }
      }
      else {
        return -1;
      }
    } catch (Exception ee) {
      System.out.println(
          "Unable to get the column number in method 'getColNumByHeadName' of 'esStaffobjfunctList', returning -1:\n" +
          " exception is: \n" + ee);
      return -1;
    }

  }

  /**
   * Builds and shows the modal setup dialog. The saved options are read before the combo is built
   * so that getLastCode can preselect the saved type, and the type codes are read before the combo
   * is created from them.
   */
  public void doOptionsDialog() {
    try {
      JPanel panel1 = new JPanel();
      JPanel choosersPanel = new JPanel();
      JPanel buttonPanel = new JPanel();

      panel1.setBackground(panelbg);
      choosersPanel.setBackground(panelbg);
      buttonPanel.setBackground(panelbg);
      panel1.setLayout(new BorderLayout());
      choosersPanel.setLayout(new GridLayout(6, 2));
      choosersPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));

      // Modal, so setVisible below blocks until the dialog is hidden by Ok or by closing it.
      final JDialog setupDialog = new JDialog(this, "Staff BDay List Options", true);
      setupDialog.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          // Closing the window saves the options but runs no query; only Ok queries.
          setOptions();
          setupDialog.setVisible(false);
        }
      });

      printerRadioPrinterB.setBorder(BorderFactory.createLoweredBevelBorder());
      printerRadioPrinterB.setToolTipText("Select to print to printer");
      // The screen option is preselected on every opening, so printing must be chosen again each
      // time.
      printerRadioScrnB.setSelected(true);
      printerRadioScrnB.setBorder(BorderFactory.createLoweredBevelBorder());
      printerRadioScrnB.setToolTipText("Select to print to screen");

      ButtonGroup bg = new ButtonGroup();
      bg.add(printerRadioScrnB);
      bg.add(printerRadioPrinterB);
      printerRadioScrnB.setBackground(panelbg);
      printerRadioPrinterB.setBackground(panelbg);
      miscButton OkB = new miscButton("Ok");
      OkB.setToolTipText("Click 'Ok' to return to call list screen");

      // Ok saves the options first, then queries. The printer path passes false, which always
      // orders by name; the screen path passes true to follow the table's sort column.
      OkB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setOptions(); // save current options
          setupDialog.setVisible(false); // get rid of dialog
          if (printerRadioPrinterB.isSelected()) {
            processQuery(false);
            if (empsRS != null) {
              printToPrinter();
            }
          }
          else {
            processQuery(true);
            if (empsRS != null) {
              showScreen(buildEmpsVector());
            }
          }
        }
      });

      setupDialog.getContentPane().add(panel1);
      // Cleared before getOptions so that a failed read leaves blanks, and the fields below then
      // fall back to the user's own school and district.
      lastSchNumS = "";
      lastDistS = "";
      lastEmpcodeS = "";
      getOptions(setupDialog.getContentPane());
      empTypeB = new PAMSComboBox();
      empTypeB.setBorder(new BevelBorder(BevelBorder.RAISED));
      new manualReader();
      reademptypeCodes();
      // Guarantees a non-null Vector for the combo constructor.
      if (emptypesV == null || emptypesV.size() < 1) {
        emptypesV = new Vector(1, 1); // set baseline entry for iteration
      }
      try {
        empTypeB = new PAMSComboBox(emptypesV);
      }
      catch (Exception getesempcodesex) {
        System.out.println("exception getexempcodesex is:  " + getesempcodesex);
      }
      empTypeB.setToolTipText("Select blank for all, or a single code to process");
      // Preselects the item matching the saved empcode text, or the first item when none matches.
      empTypeB.setSelectedIndex(getLastCode());

      choosersPanel.add(new PAMSLabel("School Number:  "));
      choosersPanel.add(schoolT);
      schoolT.setToolTipText("Enter your school's number, or leave blank for all");
      if (lastSchNumS == null) lastSchNumS = "";
      lastSchNumS = lastSchNumS.trim();
      // A saved school number wins; otherwise the school taken from the master or secadd is used.
      if (!lastSchNumS.equals(""))
        schoolT.setText(lastSchNumS);
      else
        schoolT.setText(this.schoolNumS);
      if (lastDistS == null) lastDistS = "";
      lastDistS = lastDistS.trim();
      if (!lastDistS.equals(""))
        distT.setText(lastDistS);
      else
        distT.setText(this.schoolDistS);

      // These start from the saved values; processQuery reloads them from the fields before
      // querying.
      usersDistS = lastDistS;
      usersSchoolS = lastSchNumS;
      usersEmpTypeS = lastEmpcodeS;

      // The focus handler zero-pads the school and district numbers when the user leaves each
      // field.
      schoolT.addFocusListener(this);
      distT.addFocusListener(this);
      choosersPanel.add(new PAMSLabel("District Number:  "));
      choosersPanel.add(distT);
      distT.setToolTipText("Enter your district's number, or leave blank for all");
      choosersPanel.add(new PAMSLabel("Select Employee Type"));
      choosersPanel.add(empTypeB);
      choosersPanel.add(printerRadioScrnB);
      choosersPanel.add(printerRadioPrinterB);
      // Screen output is reselected after the radios are added, so screen stays the default.
      printerRadioScrnB.setSelected(true);

      showidRB.setBackground(panelbg);
      showssnRB.setBackground(panelbg);
      choosersPanel.add(this.showidRB);
      choosersPanel.add(this.showssnRB);
      choosersPanel.add(this.iplocL);
      choosersPanel.add(this.iplocdescL);



      buttonPanel.add(OkB);
      panel1.add(choosersPanel, BorderLayout.NORTH);
      panel1.add(buttonPanel, BorderLayout.SOUTH);

      setupDialog.setLocation(425, 300);
      setupDialog.setSize(350, 225);
      setupDialog.setVisible(true);
      setupDialog.toFront();
      setupDialog.requestFocus();
    } catch (Exception optionEx) {
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to show the setup screen!!!",
                                true);
      System.out.println("in 'doOptionsDialog', Exception optionEx is:  " + optionEx);
      System.out.println("An error was found while attempting create/show the setup screen.");
    }
  } // end of method

  /**
   * The manual key has the district appended when one is known, for example district "012" gives
   * "emp_code_012".
   */
  void reademptypeCodes() {
    // extract employee type codes from the manual
    // if district has a setting in manual, use that setting
    // otherwise, use what's set for the state (default)
    try {
      emptypesV = new Vector(1, 1);
      String absenceIndexS = "emp_code";
      if (schoolDistS == null) schoolDistS = "";
      schoolDistS = schoolDistS.trim();
      if (!schoolDistS.equals(""))
        absenceIndexS = absenceIndexS + "_" + schoolDistS;
      manualReader createCombo = new manualReader();

      emptypesV = createCombo.getVector(absenceIndexS);

      // A list with fewer than two entries counts as missing, so the plain "emp_code" list is
      // tried instead.
      if (emptypesV == null || emptypesV.size() < 2) { // no district settings were found, get the default
        emptypesV = new Vector(1, 1);
        try {
          emptypesV = createCombo.getVector("emp_code");
        }
        catch (Exception getdefaultemptypeex) {
          System.out.println("getdefaultemptypeex is:  " + getdefaultemptypeex);
          emptypesV = new Vector(1, 1);
        }
        // When the default list is also short, a message is shown and an empty Vector is left, so
        // the combo has no codes to offer.
        if (emptypesV == null || emptypesV.size() < 2) {
          myDialog = new showDialog(this.getContentPane(),
              "NULL - Unable to get employee type" + "\n" + " codes from manual", true);
          emptypesV = new Vector(1, 1); // just in case
        }
      }
    } catch (Exception emptypeex) { // if unable to retrieve any of this, just put out an error msg and let blank be the default
      System.out.println("in method 'reademptypeCodes()' exception 'emptypeex' is: " + emptypeex +
                         " - unable to get esempcode types from manual");
      myDialog = new showDialog(this.getContentPane(),
                                "ERROR - Unable to get employee type" + "\n" +
                                " codes from manual", true);
      // Any failure leaves an empty list, so the combo is built without employee type codes.
      emptypesV = new Vector(1, 1); // just in case
    }
  } // end of method

// focus Listener events
  public void focusGained(FocusEvent e) {
  }

  /**
   * Left-pads the school or district number with zeros to three digits: "7" becomes "007" and "12"
   * becomes "012". Blank stays blank, and longer values are kept as they are.
   */
  public void focusLost(FocusEvent e) {
    try {
      Object obj = e.getSource();
      if (obj == schoolT) {
        String tempSchoolS = schoolT.getText().toString();
        if (tempSchoolS == null) tempSchoolS = "";
        tempSchoolS = tempSchoolS.trim();
        if (tempSchoolS.length() < 3 && !tempSchoolS.equals("")) { // add zeros to beginning to get to three
          do {
            tempSchoolS = "0" + tempSchoolS;
          }
          while (tempSchoolS.length() < 3);
        }
        // The padded value is stored for the query and also written back so the user sees it.
        usersSchoolS = tempSchoolS;
        usersSchoolS = usersSchoolS.trim();
        schoolT.setText(usersSchoolS);
        schoolT.repaint();
      }
      else if (obj == distT) { // update the district id field
        String distS = distT.getText().toString();
        if (distS == null) distS = "";
        distS = distS.trim();
        if (distS.length() < 3 && !distS.equals("")) { // add zeros to beginning to get to three
          do {
            distS = "0" + distS;
          }
          while (distS.length() < 3);
        }
        usersDistS = distS;
        usersDistS = usersDistS.trim();
        distT.setText(usersDistS);
        distT.repaint();
      }
    } catch (Exception focusEx) {
      System.out.println("Exception focusEx is focusLost is:  " + focusEx);
      System.out.println("Possibly did not validate and set the school and district");
    }
  }

// end of Focus Listener events

  String getEmpType() {
    // get the PAMScombobox and extract the employee type code
    String returnTypeS = "";
    // Returns the text before the first space of the selected combo item, for example "ABC some
    // text" gives "ABC". An item with no space, a blank item or an error gives "", which means all
    // types.
    try {
      String lineS = empTypeB.getSelectedItem().toString();
      if (lineS == null) lineS = "";
      lineS = lineS.trim();
      if (!lineS.equals("")) {
        int spaceLocI = lineS.indexOf(" ", 0);
        if (spaceLocI > -1) {
          returnTypeS = lineS.substring(0, spaceLocI);
          if (returnTypeS == null) returnTypeS = "";
          returnTypeS = returnTypeS.trim();
        }
      }
    } catch (Exception getTypeEx) {
      System.out.println("In 'getEmpType', Exception getTypeEx is:  " + getTypeEx);
      System.out.println("Using 'blank' for the employee type to report");
    }
    return returnTypeS;
  } // end of method

// process selected option information and return a resultset of the records selected
// based on the criteria specified on the setup screen
  void processQuery(boolean checkOrderBool) {
    // Builds a SELECT with '?' placeholders and collects the user's values in queryParams in the
    // same order as the placeholders. It runs the query and leaves empsRS on the first row, or
    // null when there are no rows or the query fails.
    empsRS = null;
    String query = "";
    Vector queryParams = new Vector(1, 1); // values bound to the '?' placeholders, in order
    try {
      query = "SELECT eslname, esfname, esempcode, eschar8, esmaddress1, ";
    query = query + "esmaddress2, esmcity, esmstate, esmzip, esschool, esdistct, esdob, ";
    query = query + "esstaffid, esethnic, essex, esssn ";
    query = query + " from empsub ";
    usersEmpTypeS = getEmpType();
    usersDistS = distT.getText();
    if (usersDistS == null) usersDistS = "";
    usersDistS = usersDistS.trim();
    usersSchoolS = schoolT.getText();
    if (usersSchoolS == null) usersSchoolS = "";
    usersSchoolS = usersSchoolS.trim();
    // With a school given, the district (if any) is filtered first, and then the employee type
    // decides how the school is used.
    if (!usersSchoolS.equals("")) {  // if there's a school # listed
      if (!usersDistS.equals("")) { // and there's a district #
        if (query.indexOf("where") > -1)
          query = query + "and esdistct = ? ";
        else
          query = query + "where esdistct = ? ";
        queryParams.addElement(usersDistS);
      }
      // With no type chosen, the result is every record at the school that has a real non-S code,
      // plus every record with a blank, null or 'S' code regardless of school. For example, school
      // "005" and district "010" give params ["010","005"].
      if (usersEmpTypeS.equals("")) {
        if (query.indexOf("where") > -1) {
          query = query + "and ((esschool = ? and (esempcode <> 'S' and esempcode is not null and esempcode <> '')) ";
          query = query + "or (esempcode = '' or esempcode is null or esempcode = 'S')) ";
        }
        else {
          query = query + "where ((esschool = ? and (esempcode <> 'S' and esempcode is not null and esempcode <> '')) ";
          query = query + "or (esempcode = '' or esempcode is null or esempcode = 'S')) ";
        }
        queryParams.addElement(usersSchoolS);
      }
      else {
        if (query.indexOf("where") > -1) {
          // Type 'S' ignores the school and keeps only blank, null or 'S' codes; any other type
          // needs both the school and that exact code.
          if (!usersEmpTypeS.equals("S"))
            query = query + "and (esschool = ? and esempcode = ?) ";
          else
            query = query + "and (esempcode = '' or esempcode is null or esempcode = 'S') ";
        }
        else {
          if (!usersEmpTypeS.equals("S")) // not the 'sub' empcode, so ...
            query = query + "where (esschool = ? and esempcode = ?) ";
          else {  // they selected the 'sub' emptype,
            query = query + "where (esempcode = '' or esempcode is null or esempcode = 'S') ";
          }
        }
        // No parameters are added for 'S', because its clause has no placeholders; adding them
        // would leave values with nothing to bind to.
        if (!usersEmpTypeS.equals("S")) {
          queryParams.addElement(usersSchoolS);
          queryParams.addElement(usersEmpTypeS);
        }
      }
    } else { // they entered no school info
      // Without a school, the district and type filters apply on their own; 'S' also matches null
      // or blank codes.
      if(!usersDistS.equals(""))  {
        if (query.indexOf("where") > -1)
          query = query + "and esdistct = ? ";
        else
          query = query + "where esdistct = ? ";
        queryParams.addElement(usersDistS);
      }
      if(!usersEmpTypeS.equals("")) {
        if (query.indexOf("where") > -1) {
          query = query + " and (esempcode = ? ";
          if (usersEmpTypeS.equals("S"))
            query = query + " or (esempcode is null or esempcode = '') ";
          query = query + ") ";
        }
        else {
          query = query + " where (esempcode = ? ";
          if (usersEmpTypeS.equals("S"))
            query = query + " or (esempcode is null or esempcode = '') ";
          query = query + ") ";
        }
        queryParams.addElement(usersEmpTypeS);
      }
    }

    // Only records whose end date is null or later than today are kept; the date goes into the SQL
    // text as a quoted literal rather than being bound.
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    sdf.setTimeZone(TimeZone.getDefault());
    currDateS = sdf.format(cal.getTime());
    currDateS = currDateS.trim();
    if(!currDateS.equals("")) {
      if(query.indexOf("where") > -1) {
        query = query + "and (esempenddate1 is null or " +
            "(esempenddate1 is not null and esempenddate1 > '" + currDateS + "')) ";
      }
      else {
        query = query + "where (esempenddate1 is null or " +
            "(esempenddate1 is not null and esempenddate1 > '" + currDateS + "')) ";
      }
    }

    // When the table has a sort column, its database columns lead the ORDER BY and name order
    // follows. For example, sorting on City gives "order by esmcity, eslname, esfname".
    if (checkOrderBool) {
      int sortedColI = myTableSort.getSortColNum();
      String orderS = "";
      if (sortedColI >= 0) {
        orderS = getOrderByClause(sortedColI);
      }
      if (!orderS.equals("")) {
        query = query + "order by " + orderS; // get the order by qualifier
        // If the sort is already by name, the name columns are not added a second time.
        if(sortedColI != getColNumByHeadName("Staff Name")) // not already in this order
          query = query + ", eslname, esfname"; // put this one second
      } else {
          query = query + "order by eslname, esfname";
      }
    }
    else {
      // Printing from the setup dialog passes false and always gets name order.
      query = query + "order by eslname, esfname";
    }
    System.out.println("query to select employees 'query' is:  " + query);
    try {
      PreparedStatement queryStmt;
      if (empmastConn == null) {
        queryStmt = Master.getCOConnection().prepareStatement(query);
      }
      else {
        System.out.println("in 'esStaffobjfunctList.java', using empmastConn to fetch records");
        queryStmt = empmastConn.prepareStatement(query);
      }
      // JDBC placeholders are numbered from 1, so element 0 binds to the first '?'.
      for (int paramI = 0; paramI < queryParams.size(); paramI++) {
        queryStmt.setString(paramI + 1, (String) queryParams.elementAt(paramI));
      }
      empsRS = queryStmt.executeQuery();
    } catch (Exception quEx) {
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to process your query!!!",
                                true);
      System.out.println("in 'processQuery', Exception quEx is:  " + quEx);
      System.out.println("in 'processQuery', query is:  " + query);
      return;
    } // end of calling and assesing the record fetch process
    // now determine if any records were actually returned
    if (empsRS == null) {
      myDialog = new showDialog(this.getContentPane(),
              buildMsg("No employee records were found\n"), true);
    }
    else {
      try {
        // Moves to the first row so there is at least one record to show; buildEmpsVector and
        // BuildPrintoutFormMessage later call first() to return to this row.
        if (empsRS.next()) { // this will take you to the first record if at least 1
          ; // this method requires at least 1 record in the return
        }
        else {
          myDialog = new showDialog(this.getContentPane(),
              buildMsg("No employee records were found\n"),
              true);
          // Nulling the result set makes the Ok and Print handlers skip display and printing.
          empsRS = null; // disable processing from the user as no records were found
        }
      } catch (Exception processEx) {
        // An exception here shows a message and leaves empsRS as it was.
        myDialog = new showDialog(this.getContentPane(),
                                  "Transaction database returned empty." +
                                  "\n" + "No staff members will be listed.");
        System.out.println("Exception processEx is:  " + processEx);
      }
    }
  } catch (Exception procAllEx) { // general trap for all process query activity
    // Any other failure in building or running the query clears empsRS, so nothing is shown or
    // printed.
    myDialog = new showDialog(this.getContentPane(),
              "Unable to process your query." +
              "\n" + "Possible problem with input values.", true);
    System.out.println("in 'processQuery', Exception procAllEx is:  " + procAllEx);
    System.out.println("in 'processQuery', query is:  " + query);
    empsRS = null;
  }
  } // end of method

  /**
   * Adds the current filters to a message, for example "No employee records were found\nfor
   * school:  005\nfor all districts\nfor all employee type codes".
   */
  String buildMsg(String currMsgS) {
    // tags the current message with info about the current selected records
    // take that string, any buld on it with what's actually selectable and
    // return with it
    String newMsgS = "";
    if (currMsgS == null) currMsgS = "";
    currMsgS = currMsgS.trim();
    try {
      newMsgS = newMsgS + currMsgS + "\n";
      if (!usersSchoolS.equals(""))
        newMsgS = newMsgS + "for school:  " + usersSchoolS + "\n";
      else
        newMsgS = newMsgS + "for all schools\n";
      if (!usersDistS.equals(""))
        newMsgS = newMsgS + "for district:  " + usersDistS + "\n";
      else
        newMsgS = newMsgS + "for all districts\n";
      if (!usersEmpTypeS.equals(""))
        newMsgS = newMsgS + "for employee type:  " + usersEmpTypeS;
      else
        newMsgS = newMsgS + "for all employee type codes";
    }
    catch (Exception buildEx) {
      System.out.println("in 'buildMsg', Exception buildEx is:  " + buildEx);
      System.out.println("Unable to complete building error message");
    }
    return newMsgS;
  }

  /**
   * Walks empsRS from its first row and returns one 13-element Vector per record, in header order,
   * setting the count field as it goes. It returns null when there is no result set or when
   * reading fails.
   */
  Vector buildEmpsVector() {
    // takes the empsRS that is currently available and tries to turn it into a vector
    // to be sent to the table render
    Vector rowsV = null;
    try {
      if(empsRS == null) { // this should never happen, but be careful
        return rowsV;
      }
      try {
        ttlCountT.setText("0"); // init the total count field
        String lnameS = "";
        String fnameS = "";
        String codeS = "";
        String objfunctS = "";

        String streetS = "";
        String aptS = "";
        String cityS = "";
        String stateS = "";
        String zipS = "";
        String schoolS = "";
        String districtS = "";
        String birthDateS = "";
        String staffIdS = "";
        String ttlCountS = "";
        String ethnicS = "";
        String genderS = "";

        // Rewinds because processQuery already called next() to check that a row exists.
        empsRS.first(); // take the cursor to the first record - must have at least one per earlier check
        rowsV = new Vector(1,1);
        Vector colsV = new Vector(1,1);

        ttlCountI = 0;
        // this procedure is a little involved, extracting from db,
        // formatting what's needed for the vector contents, and determining what type of
        // rsponse id is to be used
        do {
          colsV = new Vector(1,1);
          lnameS = empsRS.getString("eslname");
          fnameS = empsRS.getString("esfname");
          codeS = empsRS.getString("esempcode");
          objfunctS = empsRS.getString("eschar8");
 
          streetS = empsRS.getString("esmaddress1");
          aptS = empsRS.getString("esmaddress2");
          cityS = empsRS.getString("esmcity");
          stateS = empsRS.getString("esmstate");
          zipS = empsRS.getString("esmzip");
          birthDateS = empsRS.getString("esdob");
          schoolS = empsRS.getString("esschool");
          districtS = empsRS.getString("esdistct");
           // Must agree with the header chosen in showScreen, which reads the same radio button.
           if(showidRB.isSelected() ) {
            staffIdS = empsRS.getString("esstaffid");
           }
           else {
            staffIdS = empsRS.getString("esssn");
           }
          ethnicS = empsRS.getString("esethnic");
          genderS = empsRS.getString("essex");
          // now do all the fixes to the strings
          if (lnameS == null) lnameS = "";
          lnameS = lnameS.trim();
          if (fnameS == null) fnameS = "";
          fnameS = fnameS.trim();
          if (codeS == null) codeS = "";
          codeS = codeS.trim();
          if (objfunctS == null) objfunctS = "";
          objfunctS = objfunctS.trim();
 
          if (streetS == null) streetS = "";
          streetS = streetS.trim();
          if (aptS == null) aptS = "";
          aptS = aptS.trim();
          if (cityS == null) cityS = "";
          cityS = cityS.trim();
          if (stateS == null) stateS = "";
          stateS = stateS.trim();
          if (zipS == null) zipS = "";
          zipS = zipS.trim();
          if (birthDateS == null) birthDateS = "";
          birthDateS = birthDateS.trim();
          // The birth date is reformatted through FormatDate and MiscFunctions.makeDate; any
          // failure shows a blank date rather than dropping the row.
          try {
            FormatDate formatDate = new FormatDate(birthDateS);
            String formattedDateS = formatDate.returnFormattedDate;
            birthDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
          } catch(Exception dateEx) {
            birthDateS = "";
          }
          if (schoolS == null) schoolS = "";
          schoolS = schoolS.trim();
          if (districtS == null) districtS = "";
          districtS = districtS.trim();
          if (staffIdS == null) staffIdS = "";
          staffIdS = staffIdS.trim();
          if (genderS == null) genderS = "";
          genderS = genderS.trim();
          if (ethnicS == null) ethnicS = "";
          ethnicS = ethnicS.trim();
          // single person's info has been retrieved, put it in a row vector
          colsV.addElement(lnameS + ", " + fnameS);
          colsV.addElement(codeS);
          colsV.addElement(objfunctS);
          // Street and apartment are joined by a space, which leaves a trailing space when there
          // is no apartment.
          colsV.addElement(streetS + " " + aptS);
          colsV.addElement(cityS);
          colsV.addElement(stateS);
          colsV.addElement(zipS);
          colsV.addElement(birthDateS);
          colsV.addElement(schoolS);
          colsV.addElement(districtS);
          colsV.addElement(staffIdS);
          colsV.addElement(genderS);
          colsV.addElement(ethnicS);
          rowsV.addElement(colsV);
          ttlCountI++;
        } while (empsRS.next());
        ttlCountS = "";
        ttlCountS = ttlCountS + ttlCountI;
        // The count is shown only after every row has been read; on an error the field keeps the
        // "0" set at the start.
        ttlCountT.setText(ttlCountS);
        return rowsV;
      } catch (Exception nextRS) {
        myDialog = new showDialog(this.getContentPane(),
                                    "Unable to go to first record in results of your" +
                                    "\n" +"query, no records will be displayed", true);
        System.out.println("in 'buildEmpsVector', Exception nextRS is:  " + nextRS);
      }
     return null;
    } catch (Exception showEx) {
      myDialog = new showDialog(this.getContentPane(),
                                    "There was a problem with the records found!!!",
                                    true);
      System.out.println("in 'buildEmpsVector', Exception showEx is:  " + showEx);
    }
    return null;
  } // end of method

  /**
   * Rebuilds the model, sorter and table from the given rows each time. The ID column is titled
   * "Staff Id" or "SSN" according to the radio button.
   */
  void showScreen(Vector myEmpsV) {
    try {
      headersV = new Vector(1, 1); // this is what's displayed as column headers
      headersV.addElement("Staff Name");
      headersV.addElement("Staff Code");
      headersV.addElement("Objfunct");
      headersV.addElement("Address");
      headersV.addElement("City");
      headersV.addElement("State");
      headersV.addElement("Zip");
      headersV.addElement("Birth Date");
      headersV.addElement("School");
      headersV.addElement("Dist");
      if(showidRB.isSelected()) headersV.addElement("Staff Id");
      else
        headersV.addElement("SSN");

      headersV.addElement("G");
      headersV.addElement("E");
      // remove any preexisting components in the tablePanel
      if (jScrollPane != null) {
        // Both the table and the button panel are removed and then added back in the same order,
        // so the buttons stay below the new table.
        tablePanel.remove(jScrollPane);
        tablePanel.remove(setupPanel);
      }
      tablePanel.repaint();
      tablePanel.revalidate();
      //create the jTable and add it's component
      EmpTranModel model = new EmpTranModel(myEmpsV, headersV, myEmpsV.size(), headersV.size());
      // The sort state now belongs to this new sorter, and processQuery reads it on the next run.
      myTableSort = new TableSorter(model);
      jTable1 = new JTable(myTableSort); // use nonupdatable model
      myTableSort.addMouseListenerToHeaderInTable(jTable1);
      TableColumnModel myTableColModel = jTable1.getColumnModel();
      myTableColModel.addColumnModelListener(this);
      ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
      cellSelectionModel.addListSelectionListener(this);
      jTable1.setAutoResizeMode(jTable1.AUTO_RESIZE_OFF);

      jScrollPane = new JScrollPane(jTable1, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      jTable1.setPreferredScrollableViewportSize(new Dimension(750, 465));
      // Must run after jTable1 has been replaced, because the sizing and the header lookups read
      // jTable1.
      setColumnSizes();
      jTable1.setBorder(BorderFactory.createEtchedBorder());
      tablePanel.add(jScrollPane);
      tablePanel.add(setupPanel);
    } catch (Exception showEx) {
      myDialog = new showDialog(this.getContentPane(),
                                    "Unable to show the records on the screen!!!",
                                    true);
      System.out.println("in 'showScreen', Exception showEx is:  " + showEx);
    }
  } // end of method

  /**
   * Maps the sorted display column to its database columns by comparing it with the header
   * positions of the current table. An unknown column or any error returns "", and processQuery
   * then falls back to name order.
   */
  String getOrderByClause(int sortedColI) {
    // take the current column number and try to determine what's needed for the order by
    // clause
    String myOrderS = "";
    try {
      if (sortedColI < 0) return ""; // not sorted
      if (sortedColI == this.getColNumByHeadName("Staff Name")) {
        return "eslname, esfname";
      }
      else if (sortedColI == this.getColNumByHeadName("Staff Code")) {
        return "esempcode";
      }
      else if (sortedColI == this.getColNumByHeadName("Objfunct")) {
        return "eschar8";
      }
      else if (sortedColI == this.getColNumByHeadName("Address")) {
        return "esmaddress1, esmaddress2";
      }
      else if (sortedColI == this.getColNumByHeadName("City")) {
        return "esmcity";
      }
      else if (sortedColI == this.getColNumByHeadName("State")) {
        return "esmstate";
      }
      else if (sortedColI == this.getColNumByHeadName("Zip")) {
        return "esmzip";
      }
      else if (sortedColI == this.getColNumByHeadName("Birth Date")) {
        return "esdob";
      }
      else if (sortedColI == this.getColNumByHeadName("School")) {
        return "esschool";
      }
      else if (sortedColI == this.getColNumByHeadName("Dist")) {
        return "esdistct";
      }
      else if (sortedColI == this.getColNumByHeadName("Staff Id") ||
               sortedColI == this.getColNumByHeadName("SSN")) {
        if(showidRB.isSelected() ) return "esstaffid";
        return "esssn";
      }
      else if (sortedColI == this.getColNumByHeadName("G")) {
        return "essex";
      }
      else if (sortedColI == this.getColNumByHeadName("E")) {
        return "esethnic";
      }
      else {
        return "";
      }
    } catch(Exception orderEx) {
      return "";
    }
  }   // end of method

  void printToPrinter() {
    try {
      // The message must be built first, because it also fills the header field that is passed to
      // the printer.
      String message = BuildPrintoutFormMessage();
      // "l" asks EmpFormPrinter for a landscape layout.
      String layout = "l";
      EmpFormPrinter efp = new EmpFormPrinter(message, layout, header);
    } catch (Exception printEx) {
      myDialog = new showDialog(this.getContentPane(),
                                    "Unable to print the report!!!",
                                    true);
      System.out.println("in 'printToPrinter', Exception printEx is:  " + printEx);
      System.out.println("No report will be sent to the printer");
    }
  } // end of method

  /**
   * Renders empsRS as fixed-width text: a dated heading, a centred title, column labels, dashes,
   * one row per record, and a total. Each data row is 105 characters:
   * 20+2+13+17+11+3+6+11+4+4+10+2+2.
   */
  public String BuildPrintoutFormMessage() {
    String result = "";
    String top = "";
    int rows = 0;

    try {
      // this method only runs in mode when the resultset exists
      if(empsRS != null) {
        // The query always selects 16 columns, so this check passes whenever empsRS is open.
        int numColsI = empsRS.getMetaData().getColumnCount();
        if (numColsI >= 1) {
          try {
            // If the cursor cannot be rewound, an empty report is returned and header is left as
            // it was.
            empsRS.first();
          } catch (Exception buildRSEx) {
            return "";
          }
          String measured = "";
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
          Date today = new Date();
          int len = schoolNameS.length();
          String topline = "\n" + "DATE:  " + df.format(today) + " ";
          // Spaces placed before the school name; for a 20-character name this is 52-10-22 = 20. A
          // negative value adds no spaces.
          int addSpaces = 52 - (len / 2) - 22;
          top = topline
              + fixedLenRptStr(addSpaces)
              + schoolNameS + "   " + "SITE # " + schoolNumS + "\n" + "\n";
          String h1 = "STAFF OBJECT FUNCTION LIST";
          // The 26-character title gets 52-13 = 39 leading spaces from centerTxt.
          top = top + centerTxt(h1, 104) + "\n" + "\n";

          top = top + "STAFF NAME          C OBJFUNCT     ADDRESS          CITY       ST ZIP   Birth Date SCH DIS ";
          // The ID column label follows the same radio button that picks esstaffid or esssn below.
          if(showidRB.isSelected()) {
            top = top + "ID        G E\n";
          }
          else {
            top = top + "SSN       G E\n";
          }
          header = top + "-------------------------------------------------------"
              + "-------------------------------------------------\n";
          result = header;

          String lnameS = "";
          String fnameS = "";
          String codeS = "";
          String objfunctS = "";
          String streetS = "";
          String aptS = "";
          String cityS = "";
          String stateS = "";
          String zipS = "";
          String birthDateS = "";
          String schoolS = "";
          String districtS = "";
          String idS = "";
          String genderS = "";
          String ethnicS = "";
          int ttlEmpsI = 0;
          // now do the report itself
          do {
            lnameS = empsRS.getString("eslname");
            fnameS = empsRS.getString("esfname");
            codeS = empsRS.getString("esempcode");
            objfunctS = empsRS.getString("eschar8");
 
            streetS = empsRS.getString("esmaddress1");
            aptS = empsRS.getString("esmaddress2");
            cityS = empsRS.getString("esmcity");
            stateS = empsRS.getString("esmstate");
            zipS = empsRS.getString("esmzip");
            birthDateS = empsRS.getString("esdob");
            schoolS = empsRS.getString("esschool");
            districtS = empsRS.getString("esdistct");
            if(showidRB.isSelected() ) {
              idS = empsRS.getString("esstaffid");
            }
            else {
              idS = empsRS.getString("esssn");
            }
            genderS = empsRS.getString("essex");
            ethnicS = empsRS.getString("esethnic");
            // fix up selected items as needed - they can be null, remove spaces at either end
            if (lnameS == null) lnameS = "";
            lnameS = lnameS.trim();
            if (fnameS == null) fnameS = "";
            fnameS = fnameS.trim();
            if (codeS == null) codeS = "";
            codeS = codeS.trim();
            if (objfunctS == null) objfunctS = "";
            objfunctS = objfunctS.trim();
 
            if (streetS == null) streetS = "";
            streetS = streetS.trim();
            if (aptS == null) aptS = "";
            aptS = aptS.trim();
            if (cityS == null) cityS = "";
            cityS = cityS.trim();
            if (stateS == null) stateS = "";
            stateS = stateS.trim();
            if (zipS == null) zipS = "";
            zipS = zipS.trim();
            if (genderS == null) genderS = "";
            genderS = genderS.trim();
            if (ethnicS == null) ethnicS = "";
            ethnicS = ethnicS.trim();
            if (birthDateS == null) birthDateS = "";
            birthDateS = birthDateS.trim();
            try {
              FormatDate formatDate = new FormatDate(birthDateS);
              String formattedDateS = formatDate.returnFormattedDate;
              birthDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
            } catch(Exception dateEx) {
              birthDateS = "";
            }
            if (schoolS == null) schoolS = "";
            schoolS = schoolS.trim();
            // School and district are cut to 3 characters and the ID to 9, so each leaves room for
            // a separating space inside its 4- or 10-character column.
            if(schoolS.length() > 3) {
              schoolS = schoolS.substring(0, 3);
            }
            if (districtS == null) districtS = "";
            districtS = districtS.trim();
            if(districtS.length() > 3) {
              districtS = districtS.substring(0, 3);
            }
            if (idS == null) idS = "";
            idS = idS.trim();
            if(idS.length() > 9) {
              idS = idS.substring(0, 9);
            }

// now build conent of report based on fields selected
            result = result + fixedLenRptStr( (lnameS + ", " + fnameS), 19) + " ";
            result = result + fixedLenRptStr(codeS, 2);
            result = result + fixedLenRptStr(objfunctS, 13);
            if (aptS == null) aptS = "";
            aptS = aptS.trim();
            // In the printout, street and apartment are joined with ", " instead of the single
            // space used on screen.
            if (!aptS.equals("")) {
              result = result + fixedLenRptStr(streetS + ", " + aptS, 16) + " ";
            }
            else {
              result = result + fixedLenRptStr(streetS, 16) + " ";
            }
            result = result + fixedLenRptStr(cityS, 10) + " ";
            result = result + fixedLenRptStr(stateS, 3);
            result = result + fixedLenRptStr(zipS, 6);
            result = result + fixedLenRptStr(birthDateS, 11);
            result = result + fixedLenRptStr(schoolS, 4);
            result = result + fixedLenRptStr(districtS, 4);
            result = result + fixedLenRptStr(idS, 10);
            result = result + fixedLenRptStr(genderS, 2);
            result = result + fixedLenRptStr(ethnicS, 2);
 
            result = result + "\n";
            ttlEmpsI++;
          } while (this.empsRS.next());
          // The total counts the rows written to the report, independently of ttlCountI.
          result = result + "\n\n" + "Total Employees:  " + ttlEmpsI;
          return result;
        } else {
          return result;
        }
      }
      else {
        return result;
      }
    } catch (Exception ee) {
      System.out.println(ee);
      // On an exception the text built so far is returned, so the report may be cut off partway.
      return result;
    }
  }

  // the routine below returns a string of length 'len' with either the
  // string passed to it left justified (padded to fit 'len') or just truncated
  private String fixedLenRptStr(String st, int len) {
    // Appends one space to the trimmed text so the columns stay separated, then cuts or pads to
    // exactly len characters. For example, "AB" with len 5 becomes "AB " and then "AB   ", while a
    // 12-character string with len 10 loses its last 2 characters and the added space.
    String stfixed = "";
    try {
      if (st != null) {
        st = st.trim() + " ";
      } else {
        // Null input yields len spaces.
        st = "";
      }
      stfixed = stfixed + st;
      int stfixedLen = stfixed.length();
      if (stfixedLen == len) {
        return stfixed;
      } else if (stfixedLen > len) {
        stfixed = stfixed.substring(0, len);
      } else {
        // The loop runs len minus stfixedLen times, which brings the result to exactly len
        // characters.
        for (int i = 0; i <= len - (stfixedLen + 1); i++) {
          stfixed = stfixed + " ";
        }
      }
    } catch (Exception fixEx) {
      System.out.println("in 'fixedLenRptStr', Exception fixEx is:  " + fixEx);
      System.out.println("Was fixing length for:  " + st + ", to length:  " + len);
    }
    return stfixed;
  }

  /* the routine below takes an 'int' representing the length that the string
     should be and returns a string of len spaces.
     Used to pad report lines so the columns line up.
   */

  private String fixedLenRptStr(int len) {
    // Returns len spaces; zero or a negative len gives "", which happens with the heading padding
    // when the school name is long.
    String stfixed = "";
    try {
    for (int i = 1; i <= len; i++)
      stfixed = stfixed + " ";
    } catch(Exception fix2Ex) {
      System.out.println("Exception fix2Ex is:  " + fix2Ex);
    }
    return stfixed;
  }

  private String centerTxt(String str, int charPerLine) {
    String centered = "";
    try {
      // Adds middle-minus-half-length leading spaces and no trailing padding. A string longer than
      // the line gives a negative start, so no spaces are added.
      int backup = str.length() / 2;
      int middle = charPerLine / 2;
      int start = middle - backup;
      for (int i = 0; i < start; i++) {
        centered = centered + " ";
      }
      centered = centered + str;
    } catch (Exception centerEx) {
      System.out.println("Exception centerEx is:  " + centerEx);
    }
    return centered;
  } // end of method

  public void getOptions(Container myPane) {
    try {
      // Missing keys come back as "" once the null check below runs; a read failure shows a
      // message and keeps the blanks set by doOptionsDialog.
      this.lastSchNumS = MyFileReader.getValue(PATH, "school");
      this.lastDistS = MyFileReader.getValue(PATH, "district");
      this.lastEmpcodeS = MyFileReader.getValue(PATH, "empcode");
      if(lastSchNumS == null) lastSchNumS = "";
      lastSchNumS = lastSchNumS.trim();
      if(lastDistS == null) lastDistS = "";
      lastDistS = lastDistS.trim();
      if(lastEmpcodeS == null) lastEmpcodeS = "";
      lastEmpcodeS = lastEmpcodeS.trim();
    } catch (Exception myEx1) {
      myDialog = new showDialog(myPane,
                                "Unable to read in options in 'getOptions' of program 'esStaffobjfunctList.java'\n" +
                                "Defaulting to show only subs in subs selection listing.\n" +
                                "Possible problem with the file:  " + PATH + "\n" +
                                "Attempting to fix problem.  Click the setup button again to see\n" +
                                "if you get this same error.  If you do not, then the file should be okay.");
      System.out.println("Exception is myEx1: " + myEx1);
      System.out.println("Needs to verify the file:  " + PATH);
    }
  }

  /**
   * Rewrites the options file with three lines: school, district and empcode. The empcode is the
   * full combo item text, which is the same text getLastCode compares against when restoring the
   * selection.
   */
  public void setOptions() {
    try {
      FileWriter fw = null;
      BufferedWriter bw = null;
      try {
        fw = new FileWriter(PATH);
      } catch (IOException e) {
        System.out.println("Cannot create the file: " + PATH + ", in 'setOptions'");
      }
      bw = new BufferedWriter(fw);
      try { // get element values and write to file if all are ok
        String schS = schoolT.getText().toString();
        if (schS == null) schS = "";
        schS = schS.trim();
        bw.write("school=" + schS + "\n");
        String disS = distT.getText().toString();
        if (disS == null) disS = "";
        disS = disS.trim();
        bw.write("district=" + disS + "\n");
        String ecodeS = empTypeB.getSelectedItem().toString();
        if (ecodeS == "") ecodeS = "";
        ecodeS = ecodeS.trim();
        bw.write("empcode=" + ecodeS + "\n");
        bw.flush();
      } catch (IOException setIO) {
        System.out.println("in 'setOptions', IOException setIO is:  " + setIO);
      }
    } catch(Exception setoptionsEx) {
      System.out.println("in 'setOptions', Exception setoptionsEx is:  " + setoptionsEx);
    }
  }

  /**
   * Scans the combo for the item whose trimmed text equals the saved empcode and returns its
   * index, or 0. An empty combo makes getItemAt return null, whose toString throws, and the catch
   * then returns 0.
   */
  int getLastCode() {
    try {
      if (lastEmpcodeS == null) lastEmpcodeS = "";
      lastEmpcodeS = lastEmpcodeS.trim();
      int nextIndexI = 0;
      boolean foundBool = false;
      String listItemS = "";
      do {
        listItemS = empTypeB.getItemAt(nextIndexI).toString();
        if(listItemS == null) {
          return 0;
        }
        listItemS = listItemS.trim();
        if (listItemS.equals(lastEmpcodeS)) {
          return nextIndexI;
        }
        nextIndexI++;
      } while (nextIndexI < empTypeB.getItemCount());
    } catch (Exception lastCodeEx) {
      System.out.println("in 'getLastCode', Exception lastCodeEx is:  " + lastCodeEx);
      System.out.println("Unable to locate the last empcode used in the dropdown combo, defaulting to first item in the list");
    }
    return 0;
  }

  void TermsB_actionPerformed() {
    // showTerms returns null after reporting a missing or unreadable file, and then nothing is
    // shown.
    termsD = showTerms();
    if(termsD != null){
      termsD.setVisible(true);
      termsD.requestFocus();
    }
  }

  void termsOKB_actionPerformed(ActionEvent e) {
    // Hides the terms dialog without disposing it and gives focus back to this frame.
    if(termsD != null) {
      termsD.setVisible(false);
      this.requestFocus();
    }
    if(termsfm != null)
      termsfm.repaint();
  }

  /**
   * Loads the "terms" file from the working directory line by line into a read-only text pane and
   * returns a non-modal dialog that is not yet visible. It returns null after showing an error
   * when the file is missing or cannot be read.
   */
  public JDialog showTerms() {
    FileReader fr = null;
    BufferedReader br = null;
    SimpleAttributeSet style = new SimpleAttributeSet();
    JDialog jd = new JDialog(termsfm, "Terms of Use", false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5, 5));
    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
    try {
      fr = new FileReader("terms");
    }
    catch (FileNotFoundException e) {
      JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
          JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(this.getContentPane(), "Error");
      msg.show();
      return null;
    }

    br = new BufferedReader(fr);
    String line;
    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, Color.black);
    try {
      while ( (line = br.readLine()) != null) {
        // Each line is appended at the current end of the document with a 12-point black style,
        // keeping the file's line breaks.
        doc.insertString(doc.getLength(), line + "\n", style);
      }
    }
    catch (BadLocationException be) {}
    catch (IOException e) {
      JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
          JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(this.getContentPane(), "Error");
      msg.show();
      return null;
    }

    JScrollPane jsp = new JScrollPane(jtp,
                                      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jp.add(jsp, BorderLayout.CENTER);
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    PAMSButton termsOKB = new PAMSButton("OK");
    termsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
    bp.add(termsOKB);
    termsOKB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        termsOKB_actionPerformed(e);
      }
    });
    jp.add(bp, BorderLayout.SOUTH);
    jd.setLocation(70, 70);
    jd.setSize(640, 480);
    return jd;
  }

  /**
   * Appended to the window title built in jbInit.
   */
  String getVersion() {
    return "v0206041530 MLM";
  }
} // end of class
