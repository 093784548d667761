/*
 * Lists staff from the employee master records (name, code, phone, address, birth date, school,
 * district, staff ID or SSN, gender, ethnic code), either on screen in a sortable table or as a
 * fixed-width printed report. Construction runs jbInit, which resolves school info, permission and
 * the employee-master connection and builds an empty table, and then runs doOptionsDialog to
 * collect school, district, employee type, output target and the ID/SSN choice. The dialog's Ok
 * button saves those choices to a text file and calls processQuery to fill the shared empsRS
 * result set. It then passes empsRS either to buildEmpsVector and showScreen or to printToPrinter.
 * Column header titles link column sizing, column lookup and SQL ordering, so all three must use
 * the same strings.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class esStaffBirthDayList
    extends JFrame
    implements TableModelListener, TableColumnModelListener,
               ListSelectionListener, FocusListener {

  /**
   * Location text shown in the setup dialog. It stays "Unknown" unless a location is passed to the
   * constructor or empsDB supplies one.
   */
  String masterrecLocS = "Unknown";

  /**
   * This radio pair decides whether the ID column holds esstaffid or esssn. buildEmpsVector,
   * showScreen, setColumnSizes, getOrderByClause and the printed report each read it when they
   * run, so they all follow the choice current at that moment.
   */
  JRadioButton showidRB = new JRadioButton("Show StaffID", true);
  JRadioButton showssnRB = new JRadioButton("Show SSN", false);
  ButtonGroup idssnBG = new ButtonGroup();

  /**
   * Employee type entries read from the manual by reademptypeCodes and shown in the type combo.
   * getEmpType takes the text before an entry's first space as the code.
   */
  Vector emptypesV = new Vector(1, 1);
  /**
   * Connection to the employee master records. When it is null, processQuery prepares its
   * statement on the master's CO connection instead.
   */
  Connection empmastConn = null;

  JLabel iplocL = new JLabel("Location of Master Records:   ");
  JLabel iplocdescL = new JLabel();

  Frame thisFrame;
  Container thisPane;

  /**
   * Options file, resolved against the working directory. setOptions writes school=, district= and
   * empcode= lines to it, and getOptions reads them back to prefill the setup dialog.
   */
  String PATH = "txt/StaffCallOptions.txt";
  JScrollPane jScrollPane = new JScrollPane();
  miscButton setupB = new miscButton("Setup"),
  printScreenB = new miscButton("Print"),
  cancelB = new miscButton("Cancel"),
  helpB = new miscButton("Help"),
  TermsB = new miscButton("Terms");
  JLabel tlspacer1 = new JLabel(" ");
  PAMSLabel jLabel1 = new PAMSLabel("Print District's Substitutes");
  JLabel blspacer1 = new JLabel(" ");
  /**
   * Read-only field showing how many rows buildEmpsVector loaded. It is reset to "0" at the start
   * of each build.
   */
  JTextField ttlCountT = new JTextField("0");

  /**
   * jTable1 instance used to show result of selected and processed staff
   * members birthday list
   */
  JTable jTable1;
  JPanel mainPanel = new JPanel(new GridLayout(1, 1));
  JPanel tablePanel = new JPanel(new GridLayout(2, 1));
  /**
   * Three rows of seven cells. The first row holds seven spacers, the second holds Setup, Print,
   * Cancel, Help, Terms, a spacer and the count field, and the third holds seven spacers, so 21
   * components fill the grid exactly in add order.
   */
  JPanel setupPanel = new JPanel(new GridLayout(3, 7));
  JLabel tbutSpacer1 = new JLabel(" "),
  tbutSpacer2 = new JLabel(" "),
  tbutSpacer3 = new JLabel(" "),
  tbutSpacer4 = new JLabel(" "),
  tbutSpacer5 = new JLabel(" "),
  tbutSpacer6 = new JLabel(" "),
  tbutSpacer7 = new JLabel(" "),
  mbutSpacer1 = new JLabel(" "),
  bbutSpacer1 = new JLabel(" "),
  bbutSpacer2 = new JLabel(" "),
  bbutSpacer3 = new JLabel(" "),
  bbutSpacer4 = new JLabel(" "),
  bbutSpacer5 = new JLabel(" "),
  bbutSpacer6 = new JLabel(" "),
  bbutSpacer7 = new JLabel(" ");
  /**
   * Defaults kept when the master lookup in jbInit throws. They are replaced by the master's
   * values, or by secadd's when the pk flag is "Y".
   */
  String schoolNumS = "000";
  String schoolDistS = "000";
  String schoolNameS = "Unknown School";
  showDialog myDialog;
  boolean ssdistrictB;
  /**
   * Static, so every open instance of this window shares the master passed to the most recent
   * constructor call.
   */
  private static Master myMaster = null;
  final JTextField schoolT = new JTextField();
  JTextField distT = new JTextField();
  PAMSComboBox empTypeB = new PAMSComboBox();
  /**
   * Selections echoed back by buildMsg. processQuery refreshes them from the fields and combo
   * before it builds the SQL.
   */
  String usersSchoolS = "";
  String usersDistS = "";
  String usersEmpTypeS = "";
  boolean toScreenBool = true;
  /**
   * Result set shared by processQuery, which fills it and leaves the cursor on the first row (or
   * sets it to null when nothing is found), and by buildEmpsVector and BuildPrintoutFormMessage,
   * which both rewind it with first() before reading.
   */
  ResultSet empsRS = null;
  JRadioButton printerRadioScrnB = new JRadioButton("To Screen"),
      printerRadioPrinterB = new JRadioButton("To Printer");
  /**
   * vector to hold table column labels
   */
  Vector headersV = new Vector(1,1);
  /**
   * Sorter wrapping the current model. showScreen replaces it with each rebuild, and processQuery
   * asks it which column the user last sorted by.
   */
  TableSorter myTableSort;
  /**
   * Report heading built by BuildPrintoutFormMessage and passed to EmpFormPrinter. It holds the
   * current heading only after the message has been built.
   */
  String header = "";
  /**
   * Last school, district and type-combo text read from the options file by getOptions. They are
   * used to prefill the dialog and to reselect the type.
   */
  String lastSchNumS, lastDistS, lastEmpcodeS;
  JDialog termsD = null;
  static JFrame termsfm = null;
  /**
   * Set when the master's pk flag is "Y" and the secadd check has run.
   */
  boolean hasKP = false;
  Color panelbg = new Color(102,153,153);
  int ttlCountI = 0;
  /**
   * Today's date as MM/dd/yyyy. processQuery sets it and uses it in the end-date filter.
   */
  String currDateS = "";
  boolean enteredGetADate = false;
  GetADate newDate;
  /**
   * Access level. It comes from secadd when pk is "Y" and is otherwise "RW". The value "NA" stops
   * both jbInit and doOptionsDialog.
   */
  String Permit = "";
  /**
   * Staff Birthday List With Data From Employee Master.  Use Constructor With Master Record Connection
   * In Order To Pick Up Location Of Master Records Used In Computer.
   */
   public esStaffBirthDayList(Master m) {
    // jbInit may dispose the frame and return early for a denied user. doOptionsDialog is still
    // called after it, but it returns at once when Permit is "NA". An exception from either step
    // is only printed.
    thisFrame = this;
    thisPane = this.getContentPane();
    myMaster = m;
    try {
      jbInit();
      doOptionsDialog();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Constructor for callers that already hold the master-record connection. Because empmastConn is
   * set before jbInit runs, jbInit skips the empsDB lookup and shows connlocS as the location.
   */
  public esStaffBirthDayList(Master m, Connection myrecsConn, String connlocS) {
    masterrecLocS = connlocS;
    empmastConn = myrecsConn;
    thisFrame = this;
    thisPane = this.getContentPane();
    myMaster = m;
    try {
      jbInit();
      doOptionsDialog();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the window in a fixed order: school info from the master, the permission check, the
   * title, the connection, the ID/SSN group, a placeholder table, and the button panel. Last, it
   * shows the frame at 800 by 600. The permission check can dispose the frame and return before
   * any of the later steps run.
   */
  private void jbInit() throws Exception {

    try {
       schoolDistS = myMaster.getDistrict();
       schoolNumS = myMaster.getSchool();
       schoolNameS = myMaster.getSchoolName();
     }
     catch (Exception getSchInfoEx) {
       // If the master lookup throws, the defaults "000", "000" and "Unknown School" remain for
       // the title and dialog prefill, and the user is told.
       myDialog = new showDialog(thisPane,
                                 "Unable to extract your school's information\n" +
                                 "from the master."
                                 , true);
      }
	  // When pk is "Y", secadd decides access and supplies the school and district, replacing the
	  // master's values. The school name still comes from the master.
	  if (myMaster.pk.equalsIgnoreCase("Y")) {
		hasKP = true;
		secadd thisAdd = new secadd(myMaster, "Staff", "Staff Birthday Demo Info");
		Permit = thisAdd.passType;
		schoolNumS = thisAdd.schoolNumberS;
		schoolDistS = thisAdd.schoolDistrictS;
		 if (schoolNumS == null) { schoolNumS = ""; }
		  schoolNumS = schoolNumS.trim();

		  if (schoolDistS == null) { schoolDistS = ""; }
		  schoolDistS = schoolDistS.trim();
		  // On "NA", a message window is shown and this frame is disposed. The return skips the
		  // rest of setup, so this instance never gets its table or buttons.
		  if (Permit.equals("NA")){
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(panelbg);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
			tempCon.add(WarningMessage);
			messWindow.addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						dispose();
					}
				}
			);
			messWindow.setBounds(150,250,500,50);
			messWindow.show();
			thisFrame.dispose();
			return;
		  }
		}
		else {
		 Permit = "RW";
		}
		// Null values become empty strings and are trimmed, so the title and later equals() checks
		// never see null. This is repeated here because the non-pk path skips the block above.
		if (schoolNumS == null) { schoolNumS = ""; }
	    schoolNumS = schoolNumS.trim();
	    if (schoolDistS == null) { schoolDistS = ""; }
		schoolDistS = schoolDistS.trim();
	    if (schoolNameS == null) { schoolNameS = ""; }
		schoolNameS = schoolNameS.trim();
			setTitle("Staff Birthday List" +
					 "    Site : " + schoolNumS + " " +
					 schoolNameS + "         Prog: esStaffBirthDayList " + getVersion());

    try {
      // connect to mastrec location used in pams master (and main empsub)
      if (empmastConn == null) {
        // Runs only when no connection was passed in. If it fails, empmastConn stays null and
        // processQuery later falls back to the master's CO connection; the location label then
        // keeps its earlier text.
        empsDB empsdb = new empsDB(myMaster);
        if (empsdb == null) {
          myDialog = new showDialog(this.getContentPane(),
                                    "Unable to get connection to employee master\n" +
                                    "records, empsdb is null",
                                    true);
          empmastConn = null;
        }
        else {
          // get connection to employee master records
          empmastConn = empsdb.con;
          // also show the current location of the employee master records
          masterrecLocS = empsdb.iplocS;
          if (masterrecLocS == null) { masterrecLocS = "Unknown"; }
          masterrecLocS = masterrecLocS.trim();
        }
      }
    }
    catch (Exception getempsconnex) {
      System.out.println("in 'esStaffBirthDayList.java', exception getempsconnex is:  " +
          getempsconnex);
      myDialog = new showDialog(this.getContentPane(),
          "Problem found while getting connection\n" +
          "to employee master records from\n" +
          "the jstaffdriver file in empsdb", true);
    }




    iplocdescL.setText(masterrecLocS);
    iplocL.setForeground(Color.black);
    iplocdescL.setForeground(Color.black);
    iplocdescL.setToolTipText("Shows current location of employee master records - change location in employee master");
    iplocdescL.repaint();
    iplocdescL.revalidate();
    showidRB.setToolTipText("Select to show/print staffid");
    showssnRB.setToolTipText("Select to show/print social security number");
    // The group makes the two ID choices mutually exclusive, with Staff ID selected at start.
    idssnBG.add(showidRB);
    idssnBG.add(showssnRB);




    // Column titles for the placeholder table. This always uses "Staff Id"; showScreen switches
    // the title to "SSN" when that radio is chosen. The order must match the order in which
    // buildEmpsVector adds each row's cells.
    headersV = new Vector(1, 1);
    headersV.addElement("Staff Name");
    headersV.addElement("Staff Code");
    headersV.addElement("Phone");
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

    // One row of blank cells lets the empty table show its headers and sized columns before any
    // query. For example, 13 headers give a single row of 13 empty strings.
    int numCols = headersV.size();
    Vector dummyV = new Vector(1, 1);
    for (int ii = 0; ii < numCols; ii++) {
      dummyV.addElement("");
    }
    Vector myrowsV = new Vector(1, 1);
    myrowsV.addElement(dummyV);
    EmpTranModel model = new EmpTranModel(myrowsV,headersV,myrowsV.size(),headersV.size());
    // The sorter wraps the model. addMouseListenerToHeaderInTable makes header clicks sort, and
    // processQuery reads the sorted column to build its ORDER BY when asked.
    myTableSort = new TableSorter(model);
    jTable1 = new JTable(myTableSort);
    myTableSort.addMouseListenerToHeaderInTable(jTable1);
    // This window is registered as the column-model and column-selection listener; all of its
    // handlers below are empty.
    TableColumnModel myTableColModel = jTable1.getColumnModel();
    myTableColModel.addColumnModelListener(this);
    ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
    cellSelectionModel.addListSelectionListener(this);
    // Auto-resize is off so the preferred widths from setColumnSizes hold, and the scroll pane
    // scrolls sideways when the columns are wider than the view.
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jScrollPane = new JScrollPane(jTable1,
                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    jTable1.setPreferredScrollableViewportSize(new Dimension(750, 465));
    setColumnSizes();
    jTable1.setBorder(BorderFactory.createEtchedBorder());
    tablePanel.setBackground(panelbg);
    // A new panel with JPanel's default FlowLayout replaces the two-row grid created with the
    // field. Its background is set again further down.
    tablePanel = new JPanel();
    tablePanel.add(jScrollPane);

    setupPanel.add(tbutSpacer1);
    setupPanel.add(tbutSpacer2);
    setupPanel.add(tbutSpacer3);
    setupPanel.add(tbutSpacer4);
    setupPanel.add(tbutSpacer5);
    setupPanel.add(tbutSpacer6);
    setupPanel.add(tbutSpacer7);
    setupPanel.add(setupB);
    // Setup reopens the options dialog, which runs its own query when Ok is pressed.
    setupB.addActionListener(
      new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          doOptionsDialog();
        }
      });


    setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupPanel.add(printScreenB);
    // Print queries again using the ordering of the table's current sort column. It prints only
    // when processQuery left a non-null result set, meaning at least one row was found.
    printScreenB.addActionListener(
      new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          processQuery(true);
          if (empsRS != null) {
            printToPrinter();
          }
        }
      });

    printScreenB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupPanel.add(cancelB);
    cancelB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        thisFrame.dispose();
      }
    });

    cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupPanel.add(helpB);
    helpB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // A wait cursor is shown while the help screen is constructed, then the default cursor is
        // restored.
        setCursor(new java.awt.Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpesStaffBirthDayList");
        setCursor(new java.awt.Cursor(Cursor.DEFAULT_CURSOR));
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

    // Shows the row count only; it is written by buildEmpsVector.
    ttlCountT.setEditable(false);
    ttlCountT.setToolTipText("Total Employees Found");
    setupPanel.add(ttlCountT);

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
    this.setSize(new Dimension(800,600));
    this.setVisible(true);

  }

  // ############################# TABLE MODEL ####################################
  // ############################# TABLE MODEL ####################################
  // ############################# TABLE MODEL ####################################
  class EmpTranModel
      extends AbstractTableModel {

    /**
     * Row and column counts are fixed when the model is built. getRowCount and getColumnCount
     * return these fields and do not re-read the vectors.
     */
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;

    private Vector rows;

    private Vector columns;

    public EmpTranModel(Vector data, Vector headers, int rowCnt, int colCnt) {
      dataEntries = data;
      columnTitles = headers;
      rowCount = rowCnt;
      colCount = colCnt;
    }

    public Object getValueAt(int row, int col) {
      // Each element of dataEntries is a row Vector whose cells are in header order. A row shorter
      // than colCount makes elementAt throw for the missing cells.
      return ((Vector)dataEntries.elementAt(row)).elementAt(col);
    }

    public int getRowCount() {
      return rowCount;
    }

    public int getColumnCount() {
      return colCount;
    }

    public boolean isCellEditable(int row, int col) {
      // Every cell is read-only, so the table only displays and sorts.
      return false;
    }

    public String getColumnName(int col) {
      return columnTitles.elementAt(col).toString();
    }
  }

  /**
   * Callbacks required by the listener interfaces this class implements. They are all empty, so
   * column moves, margin changes and selections trigger no action.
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

  // ############################# TABLE MODEL ####################################
  // ############################# TABLE MODEL ####################################
  // ############################# TABLE MODEL ####################################

  public void setColumnSizes() {
    // Gives each column a renderer with its own tooltip and a width chosen by comparing the
    // column's model index with the index getColNumByHeadName finds for a header title. A column
    // whose title matches no branch gets the final branch's 10-pixel preferred width. Any
    // exception leaves the columns at their current sizes.
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = jTable1.getModel().getColumnCount();
      jTable1.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);


      for (int ii = 0; ii < numCols; ii++) {
	
        column = jTable1.getColumnModel().getColumn(ii);
        // A fresh renderer is made for each column so each one can carry its own tooltip.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

        if (column == null) {
          return;
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("Staff Name")) {
          renderer.setToolTipText("employee name");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(195);
          column.setWidth(195);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("Staff Code")) {
          renderer.setToolTipText("employee type");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(80);
          column.setPreferredWidth(70);
          column.setWidth(70);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("Phone")) {
          renderer.setToolTipText("employee's home phone number");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(100);
          column.setPreferredWidth(90);
          column.setWidth(90);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("Address")) {
          renderer.setToolTipText("employee's home address");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(250);
          column.setPreferredWidth(150);
          column.setWidth(150);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("City")) {
          renderer.setToolTipText("employee's city of residence");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(100);
          column.setWidth(100);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("State")) {
          renderer.setToolTipText("employee's state of residence");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(50);
          column.setPreferredWidth(35);
          column.setWidth(35);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("Zip")) {
          renderer.setToolTipText("employee's zip code");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(80);
          column.setPreferredWidth(50);
          column.setWidth(50);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("Birth Date")) {
          renderer.setToolTipText("birth date of employee");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(100);
          column.setPreferredWidth(90);
          column.setWidth(90);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("School")) {
          renderer.setToolTipText("school number assigned to employee");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(70);
          column.setPreferredWidth(45);
          column.setWidth(45);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("Dist")) {
          renderer.setToolTipText("district number assigned to employee");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(70);
          column.setPreferredWidth(45);
          column.setWidth(45);
        }
        else
        if (column.getModelIndex() == getColNumByHeadName("Staff Id") ||
            column.getModelIndex() == getColNumByHeadName("SSN")) {
          if (showidRB.isSelected()) {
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
        else
        if (column.getModelIndex() == getColNumByHeadName("G")) {
          renderer.setToolTipText("employee's gender");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(150);
          column.setPreferredWidth(20);
          column.setWidth(20);
        }
      
        else
        if (column.getModelIndex() == getColNumByHeadName("E")) {
          renderer.setToolTipText("employee's ethnic code");
          column.setCellRenderer(renderer);
          column.setMinWidth(0);
          column.setMaxWidth(150);
          column.setPreferredWidth(20);
          column.setWidth(20);
        }
        else {
          // Fallback for any column whose title matched none of the branches above.
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(10);
          column.setWidth(10);
        }
      }
    }
    catch (Exception e) {
      System.out.println("In 'setColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
      return;
    }

  }


  /**
   * Returns the view index of the first column whose trimmed title equals the trimmed argument. It
   * returns -1 when the argument is blank or null, the table has no columns, nothing matches, or
   * an exception occurs. For example, after showScreen with SSN chosen, "Staff Id" gives -1 and
   * "SSN" gives 10.
   */
  int getColNumByHeadName(String headerS) {
    try {
      if (headerS == null) {
        headerS = "";
      }
      headerS = headerS.trim();
      if (!headerS.equals("")) {
        try {
          if (jTable1.getColumnCount() > 0) {
            for (int nextCol = 0; nextCol < jTable1.getColumnCount(); nextCol++) {
              String nextHeaderS = jTable1.getColumnName(nextCol);
              if (nextHeaderS == null) {
                nextHeaderS = "";
              }
              nextHeaderS = nextHeaderS.trim();
              if (nextHeaderS.equals(headerS)) {
                return nextCol;
              }
            }
            System.out.println("No matching column was found in method 'getColNumByHeadName' of 'esStaffBirthDayList', returning -1:");
            return -1;
          }
          else {
            return -1;
          }
        }
        catch (Exception ee1) {
          System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'esStaffBirthDayList', returning -1:\n" +
                             " exception is: \n" + ee1);
          return -1;
        }
      }
      else {
        return -1;
      }
    }
    catch (Exception ee) {
      System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'esStaffBirthDayList', returning -1:\n" +
                         " exception is: \n" + ee);
      return -1;
    }
  }

  /**
   * create and show the options setup screen
   */
  public void doOptionsDialog() {
    // Returns immediately for a denied user. Both constructors call this method even after jbInit
    // has disposed the frame.
    if ("NA".equals(Permit)) { return; }
    try {
      JPanel panel1 = new JPanel(),
          choosersPanel = new JPanel(), buttonPanel = new JPanel();
      panel1.setBackground(panelbg);
      choosersPanel.setBackground(panelbg);
      buttonPanel.setBackground(panelbg);

      panel1.setLayout(new BorderLayout());
      choosersPanel.setLayout(new GridLayout(6, 2));
      choosersPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));
      // Modal, so setVisible(true) below blocks until Ok or the window's close button hides the
      // dialog.
      final JDialog setupDialog = new JDialog(this, "Staff BDay List Options", true);
      // Closing the dialog from its frame saves the options but runs no query.
      setupDialog.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          setOptions(); //save the field info
          setupDialog.setVisible(false);
        }
      });
      printerRadioPrinterB.setBorder(BorderFactory.createLoweredBevelBorder());
      printerRadioPrinterB.setToolTipText("Select to print to printer");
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
      OkB.addActionListener(new ActionListener() {
        // Ok saves the options and hides the dialog first, then queries. The printer route uses
        // the default name order (false). The screen route uses the table's sort column and shows
        // rows only when at least one was found.
        public void actionPerformed(ActionEvent e) {
          setOptions(); //save the field info
          setupDialog.setVisible(false);
          if (printerRadioPrinterB.isSelected()) {
            processQuery(false);
            if (empsRS != null) {
              printToPrinter();
            }
          }
          else {
            processQuery(true);
            if (empsRS != null) { // found at least one
              showScreen(buildEmpsVector());
            }
          } // end on screen
        } // end actionperf
      });

      setupDialog.getContentPane().add(panel1);

      // These values are cleared before getOptions reads the file, so a failed read leaves them
      // blank rather than holding values from an earlier opening.
      lastSchNumS = "";
      lastDistS = "";
      lastEmpcodeS = "";
      getOptions(setupDialog.getContentPane());
      // load up the employee code combo from the manual used for substitutes
      // in this routine
      empTypeB = new PAMSComboBox();
      empTypeB.setBorder(new BevelBorder(BevelBorder.LOWERED));
      new manualReader();
      // reademptypeCodes replaces emptypesV. The check below turns a null list into an empty one,
      // which gives an empty combo.
      reademptypeCodes();
      if (emptypesV == null || emptypesV.size() < 1) {
        emptypesV = new Vector(1,1);
      }
      try {
        // If building the combo from the list throws, empTypeB stays the blank combo created above
        // and the error is only printed.
        empTypeB = new PAMSComboBox(emptypesV);
      }
      catch(Exception getesempcodesex) {

        System.out.println("exception getexempcodesex is:  " +
                            getesempcodesex);
      }
      empTypeB.setToolTipText(
              "Select blank for all, or a single code to process");

      // Reselects the type saved in the options file. getLastCode returns 0, the first item, when
      // no item matches.
      empTypeB.setSelectedIndex(getLastCode());
      choosersPanel.add(new PAMSLabel("School Number:  "));
      choosersPanel.add(schoolT);
      schoolT.setToolTipText(
          "Enter your school's number, or leave blank for all");
      // A saved school takes priority over the master's school; a blank saved value falls back to
      // the master's. The district field follows the same rule below.
      if (lastSchNumS == null) { lastSchNumS = ""; }
      lastSchNumS = lastSchNumS.trim();
      if (!lastSchNumS.equals("")) {
        schoolT.setText(lastSchNumS);
      }
      else {
        schoolT.setText(schoolNumS);
      }
      if (lastDistS == null) { lastDistS = ""; }
      lastDistS = lastDistS.trim();
      if (!lastDistS.equals("")) {
        distT.setText(lastDistS);
      }
      else {
        distT.setText(schoolDistS);
      }
      // Seeds the values buildMsg reports from the saved options. processQuery reads the fields
      // again before building its SQL.
      usersDistS = lastDistS;
      usersSchoolS = lastSchNumS;
      usersEmpTypeS = lastEmpcodeS;
      // This window's focusLost zero-pads the school and district entries when the user leaves
      // either field.
      schoolT.addFocusListener(this);
      distT.addFocusListener(this);
      choosersPanel.add(new PAMSLabel("District Number:  "));
      choosersPanel.add(distT);
      distT.setToolTipText(
          "Enter your district's number, or leave blank for all");
      choosersPanel.add(new PAMSLabel("Select Employee Type"));
      choosersPanel.add(empTypeB);

      choosersPanel.add(printerRadioScrnB);
      choosersPanel.add(printerRadioPrinterB);

      printerRadioScrnB.setSelected(true);

      showidRB.setBackground(panelbg);
      showssnRB.setBackground(panelbg);
      choosersPanel.add(showidRB);


      choosersPanel.add(showssnRB);
      choosersPanel.add(iplocL);
      choosersPanel.add(iplocdescL);


      buttonPanel.add(OkB);
      panel1.add(choosersPanel, BorderLayout.NORTH);
      panel1.add(buttonPanel, BorderLayout.SOUTH);

      setupDialog.setLocation(425, 300);
      setupDialog.setSize(350, 225);

      setupDialog.setVisible(true);

      setupDialog.toFront();
      setupDialog.requestFocus();

    }
    catch (Exception optionEx) {
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to show the setup screen!!!",
                                true);
      System.out.println("in 'doOptionsDialog', Exception optionEx is:  " +
                         optionEx);
      System.out.println(
          "An error was found while attempting create/show the setup screen.");
    }
  }

  /**
   * Reads the employee type list from the manual under a district-specific key, falling back to
   * the general key. For example, district "012" reads "emp_code_012". If that list has fewer than
   * two entries, "emp_code" is read; if that also has fewer than two, the user is told and the
   * list is left empty.
   */
  void reademptypeCodes() {
    try {
      emptypesV = new Vector(1, 1);
      String absenceIndexS = "emp_code";
      if (schoolDistS == null) {
        schoolDistS = "";
      }
      schoolDistS = schoolDistS.trim();
      if (!schoolDistS.equals("")) {
        absenceIndexS = absenceIndexS + "_" + schoolDistS;
      }
      manualReader createCombo = new manualReader();
      emptypesV = createCombo.getVector(absenceIndexS);
      if (emptypesV == null || emptypesV.size() < 2) {
        emptypesV = new Vector(1,1);
        try {
          emptypesV = createCombo.getVector("emp_code");
        }
        catch(Exception getdefaultemptypeex) {

          System.out.println("getdefaultemptypeex is:  " +
                             getdefaultemptypeex);
          emptypesV = new Vector(1,1);
        }
        if (emptypesV == null || emptypesV.size() < 2) {
          myDialog = new showDialog(getContentPane(),
                                      "NULL - Unable to get employee type\n" +
                                      " codes from manual",
                                       true);
          emptypesV = new Vector(1, 1);
        }
      }
    }
    catch (Exception emptypeex) {
      System.out.println("in method 'reademptypeCodes()' exception 'emptypeex' is: " +
                          emptypeex + " - unable to get esempcode types from manual");
      myDialog = new showDialog(getContentPane(),
                              "ERROR - Unable to get employee type\n" +
                              " codes from manual",
                               true);
      emptypesV = new Vector(1, 1);
    }
  }


  public void focusGained(FocusEvent e) {
  }

  /**
   * Only the school and district fields are handled; focus events from other sources are ignored.
   */
  public void focusLost(FocusEvent e) {
    try {
      Object obj = e.getSource();
      if (obj == schoolT) { // validate and set the school number
        // pad school number if necessary
        String tempSchoolS = schoolT.getText().toString();
        if (tempSchoolS == null) { tempSchoolS = ""; }
        tempSchoolS = tempSchoolS.trim();
        // Non-blank entries shorter than three characters are left-padded with zeros. For example,
        // "7" becomes "007", "1234" stays as typed, and a blank entry stays blank, which
        // processQuery treats as all.
        if (tempSchoolS.length() < 3) {
          if (!tempSchoolS.equals("")) {
            while (tempSchoolS.length() < 3) {
              tempSchoolS = "0" + tempSchoolS;
            }
          }
        }
        usersSchoolS = tempSchoolS;
        usersSchoolS = usersSchoolS.trim();
        schoolT.setText(usersSchoolS);
        schoolT.repaint();
      }
      else if (obj == distT) { // validate and set the district number
        // pad district number if necessary
        String distS = distT.getText().toString();
        if (distS == null) { distS = ""; }
        distS = distS.trim();
        if (distS.length() < 3) {
          if (!distS.equals("")) {
            while (distS.length() < 3) {
              distS = "0" + distS;
            }
          }
        }
        usersDistS = distS;
        usersDistS = usersDistS.trim();
        distT.setText(usersDistS);
        distT.repaint();
      }
    }
    catch (Exception focusEx) {
      System.out.println("Exception focusEx is focusLost is:  " + focusEx);
      System.out.println("Possibly did not validate and set the school and district");
    }
  }

  /**
   * gets the employee type code from the employee code drop down
   * @return String
   */
  String getEmpType() {
    String returnTypeS = "";

    try {
      String lineS = empTypeB.getSelectedItem().toString();
      if (lineS == null) { lineS = ""; }
      lineS = lineS.trim();
      if (!lineS.equals("")) {
        // The code is the text before the first space. For example, the item "T Teacher" yields
        // "T". An item with no space, or a blank item, yields "", which processQuery treats as all
        // types.
        int spaceLocI = lineS.indexOf(" ", 0);
        if (spaceLocI > -1) {
          returnTypeS = lineS.substring(0, spaceLocI);
          if (returnTypeS == null) { returnTypeS = ""; }
          returnTypeS = returnTypeS.trim();
        }
      }
    }
    catch (Exception getTypeEx) {
      System.out.println("In 'getEmpType', Exception getTypeEx is:  " +
                         getTypeEx);
      System.out.println("Using 'blank' for the employee type to report");
    }
    return returnTypeS;
  }

  /**
   * performs query of master employees based on school district and employee
   * type selections
   * @param checkOrderBool boolean if selected sort from header columns, if false sort default
   */
  void processQuery(boolean checkOrderBool) {
    // Cleared first because the Print and Ok handlers test empsRS for null afterward to decide
    // whether to show or print anything.
    empsRS = null;
    String query = "";
    try {
        // The selected column names are read back by name in buildEmpsVector and
        // BuildPrintoutFormMessage, so renaming one here means changing both readers.
        query = "SELECT eslname, esfname, esempcode, esmareacode, esmphone, esmaddress1, ";
        query = query + "esmaddress2, esmcity, esmstate, esmzip, esschool, esdistct, esdob, ";
        query = query + "esstaffid, esethnic, essex, esssn ";
        query = query + " from empsub ";
      // values bound to the '?' placeholders, in order of appearance
      Vector queryParamsV = new Vector(1, 1);

      // The filters are read from the dialog's fields at query time, not from the values saved
      // when the dialog opened.
      usersEmpTypeS = getEmpType();
      usersDistS = distT.getText();
      if (usersDistS == null) {
        usersDistS = "";
      }
      usersDistS = usersDistS.trim();
      usersSchoolS = schoolT.getText();
      if (usersSchoolS == null) {
        usersSchoolS = "";
      }
      usersSchoolS = usersSchoolS.trim();
      if (!usersSchoolS.equals("")) { // process single school
        // The district filter is added before the school filter, so its placeholder is bound
        // first. Parameters are collected in queryParamsV in the same order as their '?' marks.
        if (!usersDistS.equals("")) {
          // query.indexOf("where") chooses between starting the WHERE clause and extending it. The
          // base SELECT contains no "where", so the first filter added always starts the clause.
          if (query.indexOf("where") > -1) {
             query = query + "and esdistct = ? ";
            }
            else {
              query = query + "where esdistct = ? ";
            }
            queryParamsV.addElement(usersDistS);
          }
          if (usersEmpTypeS.equals("")) { // load all types
            if (query.indexOf("where") > -1) {
              // With a school and no type, a row matches if it belongs to that school with a
              // non-blank code other than 'S', or if its code is 'S', blank or null at any school.
              // A district filter, when entered, applies to both cases.
              query = query + "and ((esschool = ? and (esempcode <> 'S' and esempcode is not null and esempcode <> '')) ";
              query = query + "or (esempcode = '' or esempcode is null or esempcode = 'S')) ";
            }
            else {
              query = query +
              "where ((esschool = ? and (esempcode <> 'S' and esempcode is not null and esempcode <> '')) ";
              query = query + "or (esempcode = '' or esempcode is null or esempcode = 'S')) ";

            }
            queryParamsV.addElement(usersSchoolS);
          }
          else { // process only selected employee type
            if (query.indexOf("where") > -1) {
              // For type 'S', the school field is not used: rows with code 'S', blank or null are
              // selected from the district entered, or from all districts. Any other type requires
              // both the school and the code to match.
              if (!usersEmpTypeS.equals("S")) {
                query = query + "and (esschool = ? and esempcode = ?) ";
                queryParamsV.addElement(usersSchoolS);
                queryParamsV.addElement(usersEmpTypeS);
              }
              else {
                query = query + "and (esempcode = '' or esempcode is null or esempcode = 'S') ";

              }
            }
            else {
              if (!usersEmpTypeS.equals("S")) {
                query = query + "where (esschool = ? and esempcode = ?) ";
                queryParamsV.addElement(usersSchoolS);
                queryParamsV.addElement(usersEmpTypeS);
              }
              else {
                query = query + "where (esempcode = '' or esempcode is null or esempcode = 'S') ";
              }
            }
          }
        } // should have school
      else { // all schools
        if (!usersDistS.equals("")) { // limit to district
            if (query.indexOf("where") > -1) {
              query = query + "and esdistct = ? ";
            }
            else {
              query = query + "where esdistct = ? ";
            }
            queryParamsV.addElement(usersDistS);
        }
        // Without a school, a type limits only the code, and type 'S' also matches blank or null
        // codes. For example, district "012" with type "S" adds where esdistct = ? and (esempcode
        // = ? or (esempcode is null or esempcode = '')), bound to "012" and then "S".
        if (!usersEmpTypeS.equals("")) {
          if (query.indexOf("where") > -1) {
            query = query + " and (esempcode = ? ";
            if (usersEmpTypeS.equals("S")) {
              query = query + " or (esempcode is null or esempcode = '') ";
            }
            query = query + ") ";
          }
          else {
            query = query +  " where (esempcode = ? ";
            if (usersEmpTypeS.equals("S")) {
              query = query + " or (esempcode is null or esempcode = '') ";
            }
            query = query + ") ";
          }
          queryParamsV.addElement(usersEmpTypeS);
        }
      }


      // Builds today's date in the default time zone as MM/dd/yyyy for the end-date filter.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());

      currDateS = sdf.format(cal.getTime());

      currDateS = currDateS.trim();
      if (!currDateS.equals("")) {
        // Drops rows whose esempenddate1 is present and not later than today. The date is written
        // into the SQL as a quoted literal rather than bound, so queryParamsV is unchanged.
        if (query.indexOf("where") > -1) {
          query = query + "and (esempenddate1 is null or (esempenddate1 is not null and esempenddate1 > \'" + currDateS + "\')) ";
        }
        else {
          query = query + "where (esempenddate1 is null or (esempenddate1 is not null and esempenddate1 > \'" + currDateS + "\')) ";
        }
      }
      // When ordering is requested, the sorter's column is mapped to SQL columns, with last and
      // first name added as tie-breakers unless the name column is itself the sort. For example,
      // sorting on City gives order by esmcity, eslname, esfname. With no sort column, or with
      // false, the order is eslname, esfname.
      if (checkOrderBool) {
        int sortedColI = myTableSort.getSortColNum();
        String orderS = "";
        if (sortedColI >= 0) {
            orderS = getOrderByClause(sortedColI);
        }
        if (!orderS.equals("")) {
          query = query + "order by " + orderS;
          if (sortedColI != getColNumByHeadName("Staff Name")) {
            query = query + ", eslname, esfname";
          }
        }
        else {
          query = query + "order by eslname, esfname";
        }
      }
      else  {
          query = query + "order by eslname, esfname";
      }
      System.out.println("query to select employees 'query' is:  " + query);
      try {
        PreparedStatement queryStmt;
        // Uses the master's CO connection only when no employee-master connection was obtained.
        if (empmastConn == null) {
          queryStmt = myMaster.getCOConnection().prepareStatement(query);
        }
        else {
          System.out.println("in 'esStaffBirthDayList.java', using empmastConn to fetch records");
          queryStmt = empmastConn.prepareStatement(query);
        }
        // JDBC parameter indexes start at 1, so element ii binds to placeholder ii + 1.
        for (int ii = 0; ii < queryParamsV.size(); ii++) {
          queryStmt.setString(ii + 1, queryParamsV.elementAt(ii).toString());
        }
        empsRS = queryStmt.executeQuery();
      }
      catch (Exception quEx) {
        myDialog = new showDialog(this.getContentPane(),
                                  "Unable to process your query!!!",
                                  true);
        System.out.println("in 'processQuery', Exception quEx is:  " + quEx);
        System.out.println("in 'processQuery', query is:  " + query);
        return;
      }
      if (empsRS == null) {
        myDialog = new showDialog(this.getContentPane(),
                                  buildMsg("No employee records were found\n"),
                                  true);
        return;
      }
      else { // try to go to first
        try {
          // next() moves onto the first row. An empty result sets empsRS to null so the Print and
          // Ok handlers skip output. Otherwise the cursor stays on row one, which is why the
          // consumers call first() instead of starting with next().
          if (!empsRS.next()) {
            myDialog = new showDialog(this.getContentPane(),
                                      buildMsg("No employee records were found\n"),
                                      true);
            empsRS = null;
            return;
          }

        }
        catch (Exception processEx) {

          myDialog = new showDialog(this.getContentPane(),
              "Transaction database returned empty.\n" +
              "No staff members will be listed.");
           System.out.println("Exception processEx is:  " + processEx);
          return;
        }
      }
    }
    catch (Exception procAllEx) {
      // Any other failure in building or running the query ends with empsRS null and an on-screen
      // message.
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to process your query.\n" +
                                "Possible problem with input values.",
                                true);
      System.out.println("in 'processQuery', Exception procAllEx is:  " +
                         procAllEx);
      System.out.println("in 'processQuery', query is:  " + query);
      empsRS = null;
      return;
    }
  }

  /**
   * builds message to tell user what they tried to process - along with the
   * passed string (meant to concatenate)
   * @return String
   * @param currMsgS String
   */
  String buildMsg(String currMsgS) {
    // Appends the filters last used by processQuery to the given text. For example, "No employee
    // records were found" with school "007", no district and type "T" adds the lines "for school:
    // 007", "for all districts" and "for employee type: T".
    String newMsgS = "";
    if (currMsgS == null) { currMsgS = ""; }
    currMsgS = currMsgS.trim();
    try {
      newMsgS = newMsgS + currMsgS + "\n";
      if (!usersSchoolS.equals("")) {
        newMsgS = newMsgS + "for school:  " + usersSchoolS + "\n";
      }
      else {
        newMsgS = newMsgS + "for all schools\n";
      }
      if (!usersDistS.equals("")) {
        newMsgS = newMsgS + "for district:  " + usersDistS + "\n";
      }
      else {
        newMsgS = newMsgS + "for all districts\n";
      }
      if (!usersEmpTypeS.equals("")) {
        newMsgS = newMsgS + "for employee type:  " + usersEmpTypeS;
      }
      else {
        newMsgS = newMsgS + "for all employee type codes";
      }
    }
    catch (Exception buildEx) {
      System.out.println("in 'buildMsg', Exception buildEx is:  " + buildEx);
      System.out.println("Unable to complete building error message");
    }
    return newMsgS;
  }

  /**
   * builds a vector of table rows from the query selected employees
   * @return Vector
   */
  Vector buildEmpsVector() {
    // Returns null when there is no result set or when reading fails, after showing a message.
    // Otherwise it returns one 13-cell row per record.
    Vector rowsV = null;
    try {
      if (empsRS == null) {
        return rowsV;
      }
      else {
        try {
          // The count field is cleared before the loop and written only after it completes, so a
          // failure partway through leaves "0" displayed.
          ttlCountT.setText("0");
          String lnameS = "";
          String fnameS = "";
          String codeS = "";
          String areaS = "";
          String phoneS = "";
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
          // Rewinds because processQuery left the cursor on the first row. The do-while then reads
          // that row before calling next().
          empsRS.first();
          rowsV = new Vector(1, 1);
          Vector colsV = new Vector(1, 1);
          ttlCountI = 0;
          do {
            colsV = new Vector(1, 1);
            lnameS = empsRS.getString("eslname");
            fnameS = empsRS.getString("esfname");
            codeS = empsRS.getString("esempcode");
            areaS = empsRS.getString("esmareacode");
            phoneS = empsRS.getString("esmphone");
            streetS = empsRS.getString("esmaddress1");
            aptS = empsRS.getString("esmaddress2");
            cityS = empsRS.getString("esmcity");
            stateS = empsRS.getString("esmstate");
            zipS = empsRS.getString("esmzip");
            birthDateS = empsRS.getString("esdob");
            schoolS = empsRS.getString("esschool");
            districtS = empsRS.getString("esdistct");
			// The ID cell follows the radio's state when the rows are built; showScreen titles the
			// column from the same radio.
			if (showidRB.isSelected()) {
				staffIdS = empsRS.getString("esstaffid");
			}
			else  {
				staffIdS = empsRS.getString("esssn");
			}
            ethnicS = empsRS.getString("esethnic");
            genderS = empsRS.getString("essex");

            if (lnameS == null) {
              lnameS = "";
            }
            lnameS = lnameS.trim();
            if (fnameS == null) {
              fnameS = "";
            }
            fnameS = fnameS.trim();

            if (codeS == null) {
              codeS = "";
            }
            codeS = codeS.trim();
            if (phoneS == null) {
              phoneS = "";
            }
            phoneS = phoneS.trim();
            // A seven-digit number is split after its third digit. For example, "5551234" becomes
            // "555-1234".
            if (phoneS.length() == 7) {
              String npaS = phoneS.substring(0, 3);
              String npxS = phoneS.substring(3, 7);
              phoneS = npaS + "-" + npxS;
            }
            if (areaS == null) {
              areaS = "";
            }
            areaS = areaS.trim();
            // A non-blank area code is prefixed, giving "808-555-1234"; otherwise four spaces are
            // prefixed so the numbers still line up.
            if (!areaS.equals("")) {
              phoneS = areaS + "-" + phoneS;
            }
            else {
              phoneS = "    " + phoneS;
            }
            if (streetS == null) {
              streetS = "";
            }
            streetS = streetS.trim();

            if (aptS == null) {
              aptS = "";
            }
            aptS = aptS.trim();

            if (cityS == null) {
              cityS = "";
            }
            cityS = cityS.trim();

            if (stateS == null) {
              stateS = "";
            }
            stateS = stateS.trim();

            if (zipS == null) {
              zipS = "";
            }
            zipS = zipS.trim();
            if (birthDateS == null) {
              birthDateS = "";
            }
            birthDateS = birthDateS.trim();
            // The stored birth date is normalised by FormatDate and MiscFunctions.makeDate. If
            // either throws, the cell is blank and the rest of the row is still built.
            try {
              FormatDate formatDate = new FormatDate(birthDateS);
              String formattedDateS = formatDate.returnFormattedDate;
              birthDateS = MiscFunctions.
                  makeDate(formattedDateS, "/", 11, 8, 9);
            }
            catch (Exception dateEx) {
              birthDateS = "";
            }

            if (schoolS == null) {
              schoolS = "";
            }
            schoolS = schoolS.trim();

            if (districtS == null) {
              districtS = "";
            }
            districtS = districtS.trim();

            if (staffIdS == null) {
              staffIdS = "";
            }
            staffIdS = staffIdS.trim();

            if (genderS == null) {
              genderS = "";
            }
            genderS = genderS.trim();

            if (ethnicS == null) {
              ethnicS = "";
            }
            ethnicS = ethnicS.trim();
            // Cells are added in header order, 13 per row. The name is "Last, First". The address
            // is street, a space and the apartment, so it keeps a trailing space when the
            // apartment is blank.
            colsV.addElement(lnameS + ", " + fnameS);
            colsV.addElement(codeS);
            colsV.addElement(phoneS);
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
          }
          while (empsRS.next());
          ttlCountS = "";
          ttlCountS = ttlCountS + ttlCountI;
          ttlCountT.setText(ttlCountS);
          return rowsV;
        }
        catch (Exception nextRS) {

          myDialog = new showDialog(this.getContentPane(),
                                    "Unable to go to first record in results of your\n" +
                                    "query, no records will be displayed",
                                    true);
          System.out.println("in 'buildEmpsVector', Exception nextRS is:  " +
                             nextRS);
        }
      }
      return null;
    }
    catch (Exception showEx) {

      myDialog = new showDialog(this.getContentPane(),
                                "There was a problem with the records found!!!",
                                true);
      System.out.println("in 'buildEmpsVector', Exception showEx is:  " +
                         showEx);
      return null;
    }
  }
  /**
   * shows list of employees on the screen
   * @param myEmpsV Vector
   */
  void showScreen(Vector myEmpsV) {
    try {
		// Headers are rebuilt on each call, with the ID column titled from the radio, so
		// getColNumByHeadName, setColumnSizes and getOrderByClause find "Staff Id" or "SSN" as
		// appropriate.
		headersV = new Vector(1,1);
		headersV.addElement("Staff Name");
		headersV.addElement("Staff Code");
		headersV.addElement("Phone");
		headersV.addElement("Address");
		headersV.addElement("City");
		headersV.addElement("State");
		headersV.addElement("Zip");
		headersV.addElement("Birth Date");
		headersV.addElement("School");
		headersV.addElement("Dist");
		if (showidRB.isSelected()) {
			headersV.addElement("Staff Id");
		}
		else  {
			headersV.addElement("SSN");
		}
		headersV.addElement("G");
		headersV.addElement("E");

      if (jScrollPane != null) {
        // Both children are removed and added again in order so the button panel stays after the
        // new scroll pane in tablePanel.
        tablePanel.remove(jScrollPane);
        tablePanel.remove(setupPanel);
      }
      tablePanel.repaint();
      tablePanel.revalidate();
      // myEmpsV must not be null: size() would throw, the catch below would show a message, and
      // the old table would already have been removed.
      EmpTranModel model = new EmpTranModel(myEmpsV, headersV, myEmpsV.size(),
                                            headersV.size());
      // A new sorter replaces the old one, so any earlier header sort is dropped. The next Print
      // orders by whatever the user sorts on in this table.
      myTableSort = new TableSorter(model);
      jTable1 = new JTable(myTableSort);
      myTableSort.addMouseListenerToHeaderInTable(jTable1);
      TableColumnModel myTableColModel = jTable1.getColumnModel();
      myTableColModel.addColumnModelListener(this);
      ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
      cellSelectionModel.addListSelectionListener(this);
      jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jScrollPane = new JScrollPane(jTable1,
                                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      jTable1.setPreferredScrollableViewportSize(new Dimension(750, 465));
      setColumnSizes();
      jTable1.setBorder(BorderFactory.createEtchedBorder());
      tablePanel.add(jScrollPane);
      tablePanel.add(setupPanel);
    }
    catch (Exception showEx) {
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to show the records on the screen!!!",
                                true);
      System.out.println("in 'showScreen', Exception showEx is:  " + showEx);
    }
  }

  /**
   * method to create a table row order clause base on the column selected as
   * the sort column
   * @return String
   * @param sortedColI int
   */
  String getOrderByClause(int sortedColI) {
    // Maps a view column index to SQL sort columns by matching it against the current header
    // titles. An index that matches no title, including a negative one, gives "". For example,
    // index 2 (Phone) gives "esmareacode, esmphone".
    String myOrderS = "";
    try {
      if (sortedColI < 0) {
        return "";
      }
      else
      if (sortedColI == getColNumByHeadName("Staff Name")) {
        return "eslname, esfname";
      }
      else
      if (sortedColI == getColNumByHeadName("Staff Code")) {
        return "esempcode";
      }
      else
      if (sortedColI == getColNumByHeadName("Phone")) {
        return "esmareacode, esmphone";
      }
      else
      if (sortedColI == getColNumByHeadName("Address")) {
        return "esmaddress1, esmaddress2";
      }
      else
      if (sortedColI == getColNumByHeadName("City")) {
        return "esmcity";
      }
      else
      if (sortedColI == getColNumByHeadName("State")) {
        return "esmstate";
      }
      else
      if (sortedColI == getColNumByHeadName("Zip")) {
            return "esmzip";
      }
      else
      if (sortedColI == getColNumByHeadName("Birth Date")) {
            return "esdob";
      }
      else
      if (sortedColI == getColNumByHeadName("School")) {
              return "esschool";
      }
      else
      if (sortedColI == getColNumByHeadName("Dist")) {
              return "esdistct";
      }
      else
      if (sortedColI == getColNumByHeadName("Staff Id") ||
          sortedColI == getColNumByHeadName("SSN")) {
				// The same index covers both ID titles, and the SQL column follows the radio, so
				// the sort matches the data shown in that column.
				if (showidRB.isSelected()) {
					return "esstaffid";
				}
				else {
					return "esssn";
				}
        }
       else
       if (sortedColI == getColNumByHeadName("G")) {
           return "essex";
   		}
       else
       if (sortedColI == getColNumByHeadName("E")) {
          return "esethnic";
      }
    }
    catch (Exception orderEx) {
      return "";
    }
    return "";
  }

  /**
   * print list of employees found
   */
  void printToPrinter() {
    try {
      // The message is built first because building it also sets the header field, which is passed
      // to EmpFormPrinter together with the layout code "l".
      String message = BuildPrintoutFormMessage();
      String layout = "l";
      new EmpFormPrinter(message, layout, header); //send header
    }
    catch (Exception printEx) {
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to print the report!!!",
                                true);
      System.out.println("in 'printToPrinter', Exception printEx is:  " +
                         printEx);
      System.out.println("No report will be sent to the printer");
    }
  }

  /**
   * builds the report text to use in printer from the empsRS ResultSet
   * @return String
   */
  public String BuildPrintoutFormMessage() {
    String result = "";
    String top = "";
    int rows = 0;
    try {
      if (empsRS != null) {
        // The report is built only when the result set has at least one column; otherwise the
        // empty result is returned.
        int numColsI = empsRS.getMetaData().getColumnCount();
        if (numColsI >= 1) {
          try {
            // Rewinds to the row processQuery left the cursor on. If it cannot rewind, an empty
            // report is returned.
            empsRS.first();
          }
          catch (Exception buildRSEx) {
            return "";
          }

          String measured="";
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
          Date today = new Date();
        
          int len = schoolNameS.length();
          
          String topline="\nDATE:  " + df.format(today) +  " ";
          // Spaces placed between the date and the school name. For example, a 20-character name
          // gives 52 - (10 + 22) = 20 spaces. A negative count adds none, because the spacing
          // helper's loop does not run.
          int addSpaces =52 - ((len / 2) + 22);
        
          top = topline+fixedLenRptStr(addSpaces)+schoolNameS+"   "+"SITE # "+schoolNumS+"\n"+"\n";
          String h1 = "STAFF BIRTHDAY LIST";
          // "STAFF BIRTHDAY LIST" is 19 characters, so centerTxt puts 43 spaces before it on a
          // 104-character line.
          top = top+centerTxt(h1, 104)+"\n"+"\n";
          // The column labels are spaced to match the field widths used for each row below; only
          // the ID label changes with the radio.
          top = top+ "STAFF NAME          C PHONE        ADDRESS          ";
		  if (showidRB.isSelected()) {
			  top = top+"CITY       ST ZIP   Birth Date SCH DIS ID        G E"+"\n";
		  }
		  else {
			   top = top+"CITY       ST ZIP   Birth Date SCH DIS SSN       G E"+"\n";
		  }	 
		   // The heading ends with a 104-dash rule. It is stored in header for EmpFormPrinter and
		   // also starts the report text.
		   header = top+"-------------------------------------------------------"+"-------------------------------------------------"+"\n";
           result += header;
          
          String lnameS = "";
          String fnameS = "";
          String codeS = "";
          String areaS = "";
          String phoneS = "";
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
          
          do {
            lnameS = empsRS.getString("eslname");
            fnameS = empsRS.getString("esfname");
            codeS = empsRS.getString("esempcode");
            areaS = empsRS.getString("esmareacode");
            phoneS = empsRS.getString("esmphone");
            streetS = empsRS.getString("esmaddress1");
			
            aptS = empsRS.getString("esmaddress2");
            cityS = empsRS.getString("esmcity");
            stateS = empsRS.getString("esmstate");
            zipS = empsRS.getString("esmzip");
            birthDateS = empsRS.getString("esdob");
            schoolS = empsRS.getString("esschool");
            districtS = empsRS.getString("esdistct");
            if (showidRB.isSelected()) {
				idS = empsRS.getString("esstaffid");
			}
            else {
				idS = empsRS.getString("esssn");
			}
            genderS = empsRS.getString("essex");
            ethnicS = empsRS.getString("esethnic");

            if (lnameS == null) { lnameS = ""; }
            lnameS = lnameS.trim();
            if (fnameS == null) { fnameS = ""; }
            fnameS = fnameS.trim();

            if (codeS == null) { codeS = ""; }
            codeS = codeS.trim();
            if (areaS == null) { areaS = ""; }
            areaS = areaS.trim();
            if (phoneS == null) { phoneS = ""; }
            phoneS = phoneS.trim();
            // Phone formatting is the same as on screen: a seven-digit number gets a dash, then
            // either an area-code prefix or four spaces.
            if (phoneS.length() == 7)
            {
            String npaS = phoneS.substring(0,3);
            String npxS = phoneS.substring(3,7);
            phoneS = npaS+"-"+npxS;
            }
            if (!areaS.equals("")) {
              phoneS = areaS + "-" + phoneS;
            }
            else {
              phoneS = "    " + phoneS;
            }
            if (streetS == null) {
              streetS = "";
            }
            streetS = streetS.trim();
            if (aptS == null) {
              aptS = "";
            }
            aptS = aptS.trim();
            if (cityS == null) {
              cityS = "";
            }
            cityS = cityS.trim();
            if (stateS == null) {
              stateS = "";
            }
            stateS = stateS.trim();
            if (zipS == null) {
              zipS = "";
            }
            zipS = zipS.trim();
            if (genderS == null) { genderS = ""; }
            genderS = genderS.trim();
            if (ethnicS == null) { ethnicS = ""; }
            ethnicS = ethnicS.trim();

            if (birthDateS == null) { birthDateS = ""; }
            birthDateS = birthDateS.trim();

            try {
                FormatDate formatDate = new FormatDate(birthDateS);
                String formattedDateS = formatDate.returnFormattedDate;
                birthDateS = MiscFunctions.
                    makeDate(formattedDateS, "/", 11, 8, 9);

            }
            catch (Exception dateEx) {
              birthDateS = "";
            }
            if (schoolS == null) {schoolS = ""; }
            schoolS = schoolS.trim();
            // School and district are cut to three characters and the ID to nine, so each fits
            // widths 4 and 10 with its separating space.
            if (schoolS.length() > 3) {
              schoolS = schoolS.substring(0,3);
            }
            if (districtS == null) {districtS = ""; }
            districtS = districtS.trim();
            if (districtS.length() > 3) {
              districtS = districtS.substring(0,3);
            }
            if (idS == null) {idS = ""; }
            idS = idS.trim();
            if (idS.length() > 9) {
              idS = idS.substring(0,9);
            }


            // Row field widths are 20, 2, 13, 17, 11, 3, 6, 11, 4, 4, 10, 2 and 2, totalling 105.
            // A value exactly as long as its width loses only the separating space; a longer value
            // is cut.
            result += fixedLenRptStr(lnameS + ", " + fnameS,19) + " ";
            result += fixedLenRptStr(codeS,2);
            result += fixedLenRptStr(phoneS,13);
			if (aptS == null) {aptS = ""; }
				aptS = aptS.trim();
			// The apartment is joined to the street with a comma only when present, and both share
			// the 16-character address field.
			if (!aptS.equals("")){
				result += fixedLenRptStr(streetS + ", " + aptS,16)+" ";
				}
			else{
				result += fixedLenRptStr(streetS,16)+ " ";
				}
		    result += fixedLenRptStr(cityS,10) + " ";
			result += fixedLenRptStr(stateS,3);
			result += fixedLenRptStr(zipS,6);
			result += fixedLenRptStr(birthDateS,11);
			result += fixedLenRptStr(schoolS,4);
			result += fixedLenRptStr(districtS,4);
			result += fixedLenRptStr(idS,10);
			result += fixedLenRptStr(genderS,2);
            result += fixedLenRptStr(ethnicS,2); 

            result += "\n";

            ttlEmpsI++;
          }
          while (empsRS.next());
          // The total counts the rows written, which equals the number of records in the result
          // set.
          result += "\n\n"+"Total Employees:  " + ttlEmpsI;
          
          return result;
        }
      }
      return result;  
    }
    catch (Exception ee) {
	 // Any exception while reading returns the report built so far.
	 System.out.println(ee);	
      return result;
    }
  }

  private String fixedLenRptStr(String st, int len) {
    // Trims st, appends one space, then cuts or pads the result to exactly len characters; null
    // gives len spaces. For example, "Smith" at 8 becomes "Smith " plus two spaces, and
    // "Washington" at 6 becomes "Washin".
    String stfixed = "";
    try {
      if (st != null) { // should always be, should be forced, this routine
                        // makes report
        st = st.trim() + " ";

      }
      else {
        st = "";
      }
      stfixed += st;
      int stfixedLen = stfixed.length();
      if (stfixedLen == len) {
        return stfixed;
      }
      else
      if (stfixedLen > len) {
        stfixed = stfixed.substring(0, len);
      }
      else {
        // The loop runs len - stfixedLen times. For example, with len 8 and a 6-character string
        // it adds 2 spaces.
        for (int i = 0; i <= (len - (stfixedLen + 1)); i++) {
          stfixed += " ";
        }
      }
    }
    catch (Exception fixEx) {
      System.out.println("in 'fixedLenRptStr', Exception fixEx is:  " + fixEx);
      System.out.println("Was fixing length for:  " + st + ", to length:  " + len);
    }

    return stfixed;
  }

  private String fixedLenRptStr(int len) {
    // Returns len spaces; zero or a negative len gives "".
    String stfixed = "";

    try {
      for (int i = 1; i <= len; i++) {
        stfixed += " ";
      }

    }
    catch (Exception fix2Ex) {
      System.out.println("Exception fix2Ex is:  " + fix2Ex);
    }

    return stfixed;
  }

  private String centerTxt(String str, int charPerLine) {
    // Prefixes spaces so the string's midpoint sits at charPerLine / 2, with no trailing padding.
    // A string longer than the line gives a negative start and no spaces; a null string is caught
    // and gives "".
    String centered = "";

    try {
      int backup = str.length() / 2;

      // find middle of the line
      int middle = charPerLine / 2;

      // determine starting letter

      int start = middle - backup;
      for (int i = 0; i < start; i++) {
        centered = centered + " ";

      }
      centered = centered + str;

    }
    catch (Exception centerEx) {
      System.out.println("Exception centerEx is:  " + centerEx);
    }
    return centered;
  }


  public void getOptions(Container myPane) {
    // Missing keys are normalised to blank. On failure the user sees a message, and the last
    // values stay blank as doOptionsDialog reset them.
    try {
      lastSchNumS = MyFileReader.getValue(PATH, "school");
      lastDistS = MyFileReader.getValue(PATH, "district");
      lastEmpcodeS = MyFileReader.getValue(PATH, "empcode");
      if (lastSchNumS == null) { lastSchNumS = ""; }
      lastSchNumS = lastSchNumS.trim();
      if (lastDistS == null) { lastDistS = ""; }
      lastDistS = lastDistS.trim();
      if (lastEmpcodeS == null) { lastEmpcodeS = ""; }
      lastEmpcodeS = lastEmpcodeS.trim();
    }
    catch (Exception myEx1) {
      myDialog = new showDialog(myPane,
                                "Unable to read in options in \'getOptions\' of program \'esStaffBirthDayList.java\'\n"
                                + "Defaulting to show only subs in subs selection listing.\n"
                                + "Possible problem with the file:  " + PATH
                                +
          "\nAttempting to fix problem.  Click the setup button again to see\n" +
          "if you get this same error.  If you do not, then the file should be okay."
          );
      System.out.println("Exception is myEx1: " + myEx1);
      System.out.println("Needs to verify the file:  " + PATH);
    }
  }

  public void setOptions() {
    // Overwrites the options file with the field texts and the full text of the selected type
    // item, not only its code; getLastCode later matches that text against the combo items. If the
    // file cannot be opened, fw stays null, building the BufferedWriter fails and the outer catch
    // logs it.
    try {
      FileWriter fw = null;
      BufferedWriter bw = null;
      try {
        fw = new FileWriter(PATH);
      }
      catch (IOException e) {
        System.out.println("Cannot create the file: " + PATH +", in 'setOptions'");

      }
      bw = new BufferedWriter(fw);
    try {
      String schS = schoolT.getText().toString();
      if (schS == null) { schS = ""; }
      schS = schS.trim();
      bw.write("school=" + schS + "\n");

      String disS = distT.getText().toString();
      if (disS == null) { disS = ""; }
      disS = disS.trim();
      bw.write("district=" + disS + "\n");

      String ecodeS = empTypeB.getSelectedItem().toString();
      if (ecodeS == "") { ecodeS = ""; }
      ecodeS = ecodeS.trim();
      bw.write("empcode=" + ecodeS + "\n");

      bw.flush();
      }
      catch (IOException setIO) {
        System.out.println("in 'setOptions', IOException setIO is:  " + setIO);
      }
    }
    catch (Exception setoptionsEx) {
      System.out.println("in 'setOptions', Exception setoptionsEx is:  " +
                         setoptionsEx);
    }
  }

  /**
   * finds the last employee code used by this substitute report
   * @return int
   */
  int getLastCode() {
    // Scans the combo for the first item whose trimmed text equals the saved empcode text and
    // returns its position. It returns 0 when nothing matches or an exception occurs. For example,
    // a saved "T Teacher" stored as the fourth item gives 3.
    try {
      if (lastEmpcodeS == null) { lastEmpcodeS = ""; }
      lastEmpcodeS = lastEmpcodeS.trim();
      boolean foundBool = false;
      String listItemS = "";
      int nextIndexI = 0;
      do {
        listItemS = empTypeB.getItemAt(nextIndexI).toString();
        if (listItemS == null) { return 0; }
        listItemS = listItemS.trim();
        if (listItemS.equals(lastEmpcodeS)) {
          return nextIndexI;
        }
        nextIndexI++;
      }
      while (nextIndexI < empTypeB.getItemCount());
    }
    catch (Exception lastCodeEx) {
      System.out.println("in 'getLastCode', Exception lastCodeEx is:  " +
                         lastCodeEx);
      System.out.println(
          "Unable to locate the last empcode used in the dropdown combo, defaulting to first item in the list");
    }
    return 0;
  }

  void TermsB_actionPerformed() {
    // show the terms of use for this application
    termsD = showTerms();
    if (termsD != null) {
      termsD.setVisible(true);
      termsD.requestFocus();
    }
  }

  void termsOKB_actionPerformed(ActionEvent e) {
    // Hides the terms dialog and returns focus to this window.
    if (termsD != null) {
      termsD.setVisible(false);
      requestFocus();
    }
    if (termsfm != null) {
      termsfm.repaint();
    }
  }

  public JDialog showTerms() { // shows terms of software use in separate window
    // Builds a non-modal dialog showing each line of the file "terms" in the working directory, in
    // 12-point black text. It returns null after showing an error if the file is missing or
    // reading fails. A BadLocationException stops reading quietly and keeps the lines already
    // inserted.
    FileReader fr = null;
    BufferedReader br = null;
    SimpleAttributeSet style = new SimpleAttributeSet();

    // The owner is the static termsfm field, which termsOKB_actionPerformed also repaints when it
    // is non-null.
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
      JDialog msg = opt.createDialog(getContentPane(), "Error");
      msg.show();
      return (null);
    }
    br = new BufferedReader(fr);

    StyleConstants.setFontSize(style, 12);
    StyleConstants.setForeground(style, Color.black);
    try {
      String line;
      while ( (line = br.readLine()) != null) {

        doc.insertString(doc.getLength(), line + "\n", style);
      }
    }
    catch (BadLocationException be) {}
    catch (IOException e) {
      JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
                                        JOptionPane.ERROR_MESSAGE);
      JDialog msg = opt.createDialog(getContentPane(), "Error");
      msg.show();
      return (null);
    }

    // Both scroll bars are always shown, so long lines scroll sideways instead of wrapping out of
    // view.
    JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jp.add(jsp, BorderLayout.CENTER);
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    PAMSButton termsOKB = new PAMSButton("OK");
    termsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
    bp.add(termsOKB);
    termsOKB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        termsOKB_actionPerformed(e);
      }
    });
    jp.add(bp, BorderLayout.SOUTH);
    jd.setLocation(70, 70);
    jd.setSize(640, 480);

    return (jd);

  } // end of method showTerms()
  /**
   * Access version for this application.
   * @return String
   */
  String getVersion() {
    // Appended to the window title by jbInit.
    return "v0206041530 XQZ";
  }

} // end of class
