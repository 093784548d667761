/*
 * Lists staff records from the empsub table with their cell phone numbers, addresses and codes,
 * filtered by school, district and employee type, either in a sortable on-screen table or as a
 * fixed-width printed report. Construction runs jbInit, which checks permission, fixes the site
 * values, opens a connection if none was passed and shows a blank one-row table, and then
 * doOptionsDialog, whose Ok button saves the choices to a text file and starts a query.
 * processQuery builds parameterized SQL and leaves the results in the shared field empsRS,
 * positioned on a row, or sets it to null. From there buildEmpsVector and showScreen rebuild the
 * table, or BuildPrintoutFormMessage and printToPrinter produce the report. Sorting and column
 * sizing look up columns by header text in whichever jTable1 is current, so the order of header
 * names in headersV and of values in each row must stay the same.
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

/**
 * The frame registers itself as the column-model listener and column-selection listener of every
 * table it builds, and as the focus listener of the school and district fields. Only focusLost has
 * a body; the other handlers are empty and exist to satisfy the interfaces.
 */
public class esStaffCallListCellPhone extends JFrame implements TableModelListener,
                                         TableColumnModelListener,
                                         ListSelectionListener,
                                         FocusListener {
                                             
   /**
    * Text shown beside iplocL in the options dialog. The second constructor sets it from its
    * argument, and jbInit replaces it with empsdb.iplocS when it opens its own connection.
    */
   String masterrecLocS = "Unknown";
   /**
    * This pair decides whether the ID column of the table, the report and the ORDER BY holds
    * esstaffid or esssn. The ButtonGroup idssnBG lets only one be selected, and showidRB starts
    * selected.
    */
   JRadioButton showidRB = new JRadioButton("Show StaffID", true);
   JRadioButton showssnRB = new JRadioButton("Show SSN", false);
   ButtonGroup idssnBG = new ButtonGroup();
   /**
    * Items for the employee-type combo, filled by reademptypeCodes. getEmpType treats the text
    * before the first space of the chosen item as the code.
    */
   Vector emptypesV = new Vector(1, 1);
   /**
    * Connection to the employee master records. While it is null, processQuery prepares its
    * statement on myMaster.getCOConnection() instead.
    */
   Connection empmastConn = null;
   JLabel iplocL = new JLabel("Location of Master Records:   ");
   JLabel iplocdescL = new JLabel();
   Frame thisFrame;
   Container thisPane;
   
   /**
    * Relative path of the options file. setOptions writes school=, district= and empcode= lines to
    * it, and getOptions reads them back through MyFileReader.getValue when the dialog opens.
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
    * Read-only count of rows loaded by the last buildEmpsVector; it is reset to "0" before each
    * load.
    */
   JTextField ttlCountT = new JTextField("0");
   
   /**
    * Replaced by showScreen on every on-screen query. getColNumByHeadName reads headers from
    * whichever instance is current.
    */
   JTable jTable1;
   JPanel mainPanel = new JPanel(new GridLayout(1, 1));
   /**
    * This grid panel is swapped for a plain new JPanel() in jbInit, so the GridLayout given here
    * is not the one in use.
    */
   JPanel tablePanel = new JPanel(new GridLayout(2, 1));
   /**
    * The 3 by 7 grid holds 21 cells: seven spacers, then Setup, Print, Cancel, Help, Terms, one
    * spacer and the count field, then seven spacers. Adding or removing a button means adjusting
    * the spacers to keep the rows aligned.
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
    * Defaults, replaced in jbInit by the master's values or, when permission checking is on, by
    * the secadd values. They are kept if the master throws.
    */
   String schoolNumS = "000";
   String schoolDistS = "000";
   String schoolNameS = "Unknown School";
   
   showDialog myDialog;
   boolean ssdistrictB;
   /**
    * Static, so each new window overwrites the Master reference seen by every open instance of
    * this class.
    */
   private static Master myMaster = null;
   /**
    * Both fields are zero-padded to three characters by focusLost. processQuery reads their text
    * directly rather than relying on the users* copies.
    */
   final JTextField schoolT = new JTextField();
   JTextField distT = new JTextField();
   PAMSComboBox empTypeB = new PAMSComboBox();
   /**
    * Filter values used by the last query. buildMsg reads them to describe an empty result, so
    * they must be set before it is called.
    */
   String usersSchoolS = "";
   String usersDistS = "";
   String usersEmpTypeS = "";
   boolean toScreenBool = true;
   /**
    * Results of the last query. After a successful processQuery it is on a row; it is null when
    * nothing matched or the query failed. Every caller tests for null before building rows or
    * printing.
    */
   ResultSet empsRS = null;
   JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
   JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");
   /**
    * Column titles for the current table model. Their order must match the order in which
    * buildEmpsVector adds values to each row.
    */
   Vector headersV = new Vector(1, 1);
   /**
    * Sort wrapper around the table model. Its getSortColNum reports the column the user sorted by
    * clicking a header, and processQuery turns that into an ORDER BY.
    */
   TableSorter myTableSort;
   /**
    * Report heading built by BuildPrintoutFormMessage and passed separately to EmpFormPrinter. It
    * stays empty until a report has been built.
    */
   String header = "";
   /**
    * Values read back from the options file. doOptionsDialog clears them before each read, so a
    * failed read leaves blanks rather than the previous run's values.
    */
   String lastSchNumS;
   String lastDistS;
   String lastEmpcodeS;
   JDialog termsD = null;
   /**
    * Used as the owner of the Terms dialog and repainted when that dialog closes with OK.
    */
   static JFrame termsfm = null;
   /**
    * Set when the master's pk flag is "Y", the case in which secadd decides the permission.
    */
   boolean hasKP = false;
   Color panelbg = new Color(102, 153, 153 );
   /**
    * Number of rows added by buildEmpsVector, copied into ttlCountT.
    */
   int ttlCountI = 0;
   /**
    * Today's date as MM/dd/yyyy, refreshed by each processQuery for the end-date filter.
    */
   String currDateS = "";
   boolean enteredGetADate = false;
   GetADate newDate;
   
   /**
    * Permission from secadd. "NA" closes the window and makes doOptionsDialog return at once;
    * without a permission check it is set to "RW".
    */
   String Permit = "";
   
   /**
    * Constructor
    */
   public esStaffCallListCellPhone(Master m) {
      // The anonymous listeners below use thisFrame and thisPane to reach the frame.
      thisFrame = this;
      thisPane = this.getContentPane();
      myMaster = m;
      // jbInit has to run first, because doOptionsDialog relies on the Permit value, the site
      // numbers and the table that jbInit sets up. An exception from either call is printed, and
      // the window stays as far as it was built.
      try {
         jbInit();
         doOptionsDialog();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }
   
   /**
    * Takes an already open master connection and its location text. Both are stored before jbInit
    * so that jbInit skips opening a connection of its own.
    */
   public esStaffCallListCellPhone(Master m, 
                                   Connection myrecsConn, 
                                   String connlocS) {
      masterrecLocS = connlocS;
      empmastConn = myrecsConn;
      thisFrame = this;
      thisPane = this.getContentPane();
      myMaster = m;
      try {
         jbInit();
         doOptionsDialog();
      } catch(Exception e) {
         e.printStackTrace();
      }
   }
   
   /**
    * Initialize all components
    */
   private void jbInit() throws Exception {
      // If the master cannot supply the site values, a dialog reports it and the defaults "000",
      // "000" and "Unknown School" stay in place.
      try {
         schoolDistS = myMaster.getDistrict();
         schoolNumS = myMaster.getSchool();
         schoolNameS = myMaster.getSchoolName();
      } catch(Exception getSchInfoEx) {
         myDialog = new showDialog(thisPane, "Unable to extract your school's " +
                                   "information\n" +
                                   "\n" +
                                   "from the master.", true);
      }
      // With permission checking on, secadd supplies the permission type and overrides the school
      // and district numbers. Null values become empty strings so the trims below cannot fail.
      if (myMaster.pk.equalsIgnoreCase("Y")) {
         hasKP = true;
         secadd thisAdd = new secadd(myMaster, "Staff", "Staff Call List");
         Permit = thisAdd.passType;
         schoolNumS = thisAdd.schoolNumberS;
         schoolDistS = thisAdd.schoolDistrictS;
         if (schoolNumS == null) {
            schoolNumS = "";
         }
         schoolNumS = schoolNumS.trim();
         if (schoolDistS == null) {
            schoolDistS = "";
         }
         schoolDistS = schoolDistS.trim();
         // Denied access shows a small message window, disposes this frame and returns before any
         // components are built. WindowAdapter has no dispose, so the dispose() inside it resolves
         // to this frame.
         if (Permit.equals("NA")) {
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(panelbg);
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. " +
                     "If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(new WindowAdapter() {
               public void windowClosing (WindowEvent we) {
                  dispose();
               }
            });
            messWindow.setBounds(150,250,500,50);
            messWindow.show();
            thisFrame.dispose();
            return;
         }
      } else {
         Permit = "RW";
      }
      // The null checks and trims are repeated because the non-permission path, and the school
      // name, have not been normalized yet.
      if (schoolNumS == null) {
         schoolNumS = "";
      }
      schoolNumS = schoolNumS.trim();
      if (schoolDistS == null) {
         schoolDistS = "";
      }
      schoolDistS = schoolDistS.trim();
      if (schoolNameS == null) {
         schoolNameS = "";
      }
      schoolNameS = schoolNameS.trim();
      this.setTitle("Staff Call List Cell Phones " 
                     + "  Site : " + schoolNumS + " " + schoolNameS + 
                     "         Prog: esStaffCallListCellPhone " 
                     + getVersion());
      
      // A connection is opened only when none was passed in. The location label then shows
      // empsdb.iplocS, or "Unknown" when that is null. Any failure here is reported, and
      // empmastConn stays null, so queries fall back to the master's connection.
      try {
         if (empmastConn == null) {
            empsDB empsdb = new empsDB(myMaster);
            if (empsdb == null) {
               myDialog = new showDialog(this.getContentPane(),
                                         "Unable to get connection to " +
                                         "employee master\n" +
                                         "records, " +
                                         "empsdb " + 
                                         "is null", true);
               empmastConn = null;
            } else {
               empmastConn = empsdb.con;
               masterrecLocS = empsdb.iplocS;
               if (masterrecLocS == null) {
                  masterrecLocS = "Unknown";
               }
               masterrecLocS = masterrecLocS.trim();
            }
         }
      } catch(Exception getempsconnex) {
         System.out.println("in \'esStaffCallListCellPhone.java\', " +
                            "exception getempsconnex is:  " 
                            + getempsconnex);
         myDialog = new showDialog(this.getContentPane(),
                                   "Problem found while getting " +
                                   "connection\n" +
                                   "to employee master records from\n" +
                                   "the jstaffdriver file in empsdb",
                                   true);
      }
      // The location label is filled here and later added to the options dialog.
      iplocdescL.setText(masterrecLocS);
      iplocL.setForeground(Color.black);
      iplocdescL.setForeground(Color.black);
      iplocdescL.setToolTipText("Shows current location of " +
                                "employee master records - " +
                                "change location in employee master");
      iplocdescL.repaint();
      iplocdescL.revalidate();
      showidRB.setToolTipText("Select to show/print staffid");
      showssnRB.setToolTipText("Select to show/print social security number");
      idssnBG.add(showidRB);
      idssnBG.add(showssnRB);
      // The first header set always shows "Staff Id". showScreen rebuilds the headers and uses
      // "SSN" when that option is selected.
      headersV = new Vector(1, 1);
      headersV.addElement("Staff Name");
      headersV.addElement("Staff Code");
      headersV.addElement("Cell Phone");
      headersV.addElement("Address");
      headersV.addElement("City");
      headersV.addElement("State");
      headersV.addElement("Zip");
      headersV.addElement("Hire Date");
      headersV.addElement("School");
      headersV.addElement("Dist");
      headersV.addElement("Staff Id");
      headersV.addElement("G"); //gender
      headersV.addElement("E"); //ethnic
      
      // A single row of blank strings lets the table show its headings and be sized before any
      // query has run.
      int numCols = headersV.size();
      Vector dummyV = new Vector(1, 1);
      for (int ii = 0; ii < numCols; ii++) {
         dummyV.addElement("");
      }
      Vector myrowsV = new Vector(1, 1);
      myrowsV.addElement(dummyV);
      // The model receives explicit row and column counts. For the placeholder that is 1 row of 13
      // columns, matching dummyV.
      EmpTranModel model = new EmpTranModel(myrowsV, 
                                            headersV, 
                                            myrowsV.size(), 
                                            headersV.size());
      // Header clicks on the TableSorter sort the visible rows. The chosen column is also read
      // back later to order the next query.
      myTableSort = new TableSorter(model);
      jTable1 = new JTable(myTableSort);
      myTableSort.addMouseListenerToHeaderInTable(jTable1);
      
      // Listeners go on the column model and its selection model; every handler for them in this
      // class is empty.
      TableColumnModel myTableColModel = jTable1.getColumnModel();
      myTableColModel.addColumnModelListener(this);
      ListSelectionModel cellSelectionModel = myTableColModel.getSelectionModel();
      cellSelectionModel.addListSelectionListener(this);
      
      // Auto-resize is off so that the widths set by setColumnSizes hold and a horizontal scroll
      // bar appears when the columns exceed the viewport.
      jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jScrollPane = new JScrollPane(jTable1,
                                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      jTable1.setPreferredScrollableViewportSize(new Dimension(750, 465));
      // setColumnSizes finds columns by header name through jTable1, so it must run after the
      // table exists.
      setColumnSizes();
      jTable1.setBorder(BorderFactory.createEtchedBorder());
      tablePanel.setBackground(panelbg);
      // The replacement panel uses the default FlowLayout, so the scroll pane and the button grid
      // are placed in a row and wrap as space allows. Its background is set again further down.
      tablePanel = new JPanel();
      tablePanel.add(jScrollPane);
      // These seven spacers fill the first row of the 3 by 7 grid.
      setupPanel.add(tbutSpacer1);
      setupPanel.add(tbutSpacer2);
      setupPanel.add(tbutSpacer3);
      setupPanel.add(tbutSpacer4);
      setupPanel.add(tbutSpacer5);
      setupPanel.add(tbutSpacer6);
      setupPanel.add(tbutSpacer7);
      
      // Setup reopens the options dialog, which saves options and runs a new query when Ok is
      // pressed.
      setupPanel.add(setupB);
      setupB.addActionListener(new java.awt.event.ActionListener() {
                                  public void actionPerformed(ActionEvent e) {
                                     doOptionsDialog();
                                  }
                               });
      setupB.setBorder(new BevelBorder(0));
      setupPanel.add(printScreenB);
      // Print queries with checkOrderBool true, so the report follows the current on-screen sort
      // column. A report is built only when processQuery left a result set.
      printScreenB.addActionListener(new java.awt.event.ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                           processQuery(true);
                                           if (empsRS != null) {
                                              printToPrinter();
                                           }
                                        }
                                     });
      printScreenB.setBorder(new BevelBorder(0));
      setupPanel.add(cancelB);
      cancelB.addActionListener(new java.awt.event.ActionListener() {
                                   public void actionPerformed(ActionEvent e) {
                                      thisFrame.dispose();
                                   }
                                });
      cancelB.setBorder(new BevelBorder(0));
      setupPanel.add(helpB);
      // The wait cursor is shown while the help screen is constructed and restored right after.
      helpB.addActionListener(new java.awt.event.ActionListener() {
                                 public void actionPerformed(ActionEvent e) {
                                    setCursor(new 
                                              Cursor(
                                              Cursor.WAIT_CURSOR));
                                    new ApplicationHelpScreen("helpesStaffCallListCellPhone");
                                    setCursor(new 
                                              Cursor(
                                              Cursor.DEFAULT_CURSOR));
                                 }
                              });
      helpB.setBorder(new BevelBorder(0));
      
      TermsB.setBorder(new BevelBorder(0));
      TermsB.setToolTipText("View terms of use");
      // Terms builds and shows a fresh Terms of Use dialog on each click.
      TermsB.addActionListener(new ActionListener() {
                                  public void actionPerformed(ActionEvent e) {
                                     TermsB_actionPerformed();
                                  }
                               });
      setupPanel.add(TermsB);
      setupPanel.add(mbutSpacer1);
      // The count field sits in the grid's middle row after one spacer.
      ttlCountT.setEditable(false);
      ttlCountT.setToolTipText("Total Employees Found");
      setupPanel.add(ttlCountT);
      // These seven spacers fill the last row of the grid.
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
      this.getContentPane().add(mainPanel);
      // The frame is shown at 800 by 600 before the constructor opens the options dialog.
      this.setSize(new Dimension(800, 600));
      this.setVisible(true);
   }

   /**
    * Read-only table model over a Vector of row Vectors. The row and column counts are fixed when
    * it is built, so the data must hold at least rowCnt rows, each with colCnt values, or
    * getValueAt fails with an index error.
    */
   class EmpTranModel extends AbstractTableModel {
      int rowCount;
      int colCount;
      Vector dataEntries;
      Vector columnTitles;
      private Vector rows, columns;
      public EmpTranModel(Vector data, Vector headers, int rowCnt, int colCnt) {
         this.dataEntries = data;
         this.columnTitles = headers;
         this.rowCount = rowCnt;
         this.colCount = colCnt;
      }
      /**
       * Each row is itself a Vector, indexed by the column in model order.
       */
      public Object getValueAt (int row, int col) {
         return ((Vector)(this.dataEntries.elementAt(row))).elementAt(col);
      }
      public int getRowCount() {
         return this.rowCount;
      }
      public int getColumnCount() {
         return this.colCount;
      }
      /**
       * No cell can be edited; the table is for display only.
       */
      public boolean isCellEditable(int row, int col) {
         return false;
      }
      public String getColumnName(int col) {
         return this.columnTitles.elementAt(col).toString();
      }
   }
   
   /**
    * Empty handlers required by TableColumnModelListener, TableModelListener and
    * ListSelectionListener.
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
    * Sets a tooltip renderer and minimum, maximum and preferred widths for each view column by
    * matching its model index against the position of a named header. getColNumByHeadName returns
    * a view position, so the match holds while the columns keep their model order. For example,
    * "Cell Phone" at index 2 gets a maximum of 100 and a preferred width of 100.
    */
   public void setColumnSizes() {
      try {
         TableColumn column = null;
         Component comp = null;
         int headerWidth = 0;
         int cellWidth = 0;
         int numCols = jTable1.getModel().getColumnCount();
         // Columns are laid out once before each one gets its own width settings.
         jTable1.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
         for (int ii = 0; ii < numCols; ii++) {
            column = jTable1.getColumnModel().getColumn(ii);
            // Each column gets its own renderer, because the tooltip text is stored on the
            // renderer.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            // A missing column ends the sizing loop early; the columns already handled keep their
            // widths.
            if (column == null) {
               return;
            }
            if (column.getModelIndex() == getColNumByHeadName("Staff Name")) {
               renderer.setToolTipText("employee name");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(300);
               column.setPreferredWidth(195);
               column.setWidth(195);
            } else if (column.getModelIndex() == getColNumByHeadName("Staff Code")) {
               renderer.setToolTipText("employee type");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(80);
               column.setPreferredWidth(70);
               column.setWidth(70);
            } else if (column.getModelIndex() == getColNumByHeadName("Cell Phone")) {
               renderer.setToolTipText("employee's cell phone number");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(100);
               column.setPreferredWidth(100);
               column.setWidth(100);
            } else if (column.getModelIndex() == getColNumByHeadName("Address")) {
               renderer.setToolTipText("employee's home address");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(250);
               column.setPreferredWidth(150);
               column.setWidth(150);
            } else if (column.getModelIndex() == getColNumByHeadName("City")) {
               renderer.setToolTipText("employee's city of residence");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(300);
               column.setPreferredWidth(100);
               column.setWidth(100);
            } else if (column.getModelIndex() == getColNumByHeadName("State")) {
               renderer.setToolTipText("employee's state of residence");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(50);
               column.setPreferredWidth(35);
               column.setWidth(35);
            } else if (column.getModelIndex() == getColNumByHeadName("Zip")) {
               renderer.setToolTipText("employee's zip code");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(80);
               column.setPreferredWidth(50);
               column.setWidth(50);
            } else if (column.getModelIndex() == getColNumByHeadName("Hire Date")) {
               renderer.setToolTipText("date employee was first hired");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(100);
               column.setPreferredWidth(90);
               column.setWidth(90);
            } else if (column.getModelIndex() == getColNumByHeadName("School")) {
               renderer.setToolTipText("school number assigned to employee");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(70);
               column.setPreferredWidth(45);
               column.setWidth(45);
            } else if (column.getModelIndex() == getColNumByHeadName("Dist")) {
               renderer.setToolTipText("district number assigned to employee");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(70);
               column.setPreferredWidth(45);
               column.setWidth(45);
            } else if    (column.getModelIndex() == getColNumByHeadName("Staff Id")
                          || column.getModelIndex() == getColNumByHeadName("SSN")) {
               if (showidRB.isSelected()) {
                  renderer.setToolTipText("staff id number assigned to employee");
               } else {
                  renderer.setToolTipText("social security number number assigned to employee");
               }
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(150);
               column.setPreferredWidth(90);
               column.setWidth(90);
            } else if (column.getModelIndex() == getColNumByHeadName("G")) {
               renderer.setToolTipText("employee's gender");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(150);
               column.setPreferredWidth(20);
               column.setWidth(20);
            } else if (column.getModelIndex() == getColNumByHeadName("E")) {
               renderer.setToolTipText("employee's ethnic code");
               column.setCellRenderer(renderer);
               column.setMinWidth(0);
               column.setMaxWidth(150);
               column.setPreferredWidth(20);
               column.setWidth(20);
            } else {
               column.setMinWidth(0);
               column.setMaxWidth(300);
               column.setPreferredWidth(10);
               column.setWidth(10);
            }
         }
      } catch(Exception e) {
         System.out.println(
               "In 'setColumnSizes' Exception e is:'" + e
             );
         System.out.println(
            "Table's columns will NOT be sized"
            );
      }
   }
   
   /**
    * Returns the view index of the first column whose trimmed header equals the trimmed name. It
    * returns -1 for a null or blank name, for no match, for a table with no columns, or on an
    * exception. With the default headers, "Cell Phone" gives 2, and "SSN" gives -1 while "Staff
    * Id" is shown.
    */
   int getColNumByHeadName(String headerS) {
      try {
         if (headerS == null) {
            headerS = "";
         }
         headerS = headerS.trim();
         if (!headerS.equals("")) {
            try {
               // When the table has no columns this block is skipped and the final return gives -1
               // without printing anything.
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
                  System.out.println("No matching column was found in method \'getColNumByHeadName\'" +
                                     " of \'esStaffCallListCellPhone\', returning -1:");
                  return -1;
               }
            } catch(Exception ee1) {
               System.out.println("Unable to process the HeaderTable in method \'getColNumByHeadName\'" +
                                  " of \'esStaffCallListCellPhone\', returning -1:\n" +
                                  " exception is: \n"  + ee1);
               return -1;
            }
         }
      } catch(Exception ee) {
         System.out.println("Unable to get the column number in method \'getColNumByHeadName\'" +
                            " of \'esStaffCallListCellPhone\', returning -1:\n" +
                            " exception is: \n"  + ee);
         return -1;
      }
      return -1;
   }
   
   /**
    * doOptionsDialog.
    */
   public void doOptionsDialog() {
      if (Permit.equals("NA")) {
         return;
      }
      try {
         JPanel panel1 = new JPanel();
         JPanel choosersPanel = new JPanel();
         JPanel buttonPanel = new JPanel();
         panel1.setBackground(panelbg);
         choosersPanel.setBackground(panelbg);
         buttonPanel.setBackground(panelbg);
         panel1.setLayout(new BorderLayout());
         choosersPanel.setLayout(new GridLayout(6, 2));
         choosersPanel.setBorder(new BevelBorder(1));
         buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));
         final JDialog setupDialog = new JDialog(this,
                                                 "Staff Call List Options",
                                                 true);
         // Closing the window saves the options and hides the dialog, but runs no query.
         setupDialog.addWindowListener(new WindowAdapter() {
                                          public void windowClosing(WindowEvent e) {
                                             setOptions();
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
         // Ok saves the options, then queries and sends the results to the printer or to the
         // screen.
         OkB.addActionListener(new ActionListener() {
                                  public void actionPerformed(ActionEvent e) {
                                     setOptions();
                                     setupDialog.setVisible(false);
                                     // The printer path passes false, so the report is ordered by
                                     // name whatever the table's sort; the screen path keeps the
                                     // table's sort column.
                                     if (printerRadioPrinterB.isSelected()) {
                                        processQuery(false);
                                        if (empsRS != null) {
                                           printToPrinter();
                                        }
                                     } else {
                                        processQuery(true);
                                        if (empsRS != null) {
                                           showScreen(buildEmpsVector());
                                        }
                                     }
                                  }
                               });
         
         setupDialog.getContentPane().add(panel1);
         // These are cleared before getOptions so that a failed read leaves blanks instead of the
         // previous run's values.
         lastSchNumS = "";
         lastDistS = "";
         lastEmpcodeS = "";
         getOptions(setupDialog.getContentPane());
         // A placeholder combo is replaced below once the code list is read. reademptypeCodes keys
         // the list on schoolDistS, the site district, not on what is typed in distT.
         empTypeB = new PAMSComboBox();
         empTypeB.setBorder(new BevelBorder(0));
         new manualReader();
         reademptypeCodes();
         // An empty Vector is supplied when no codes were found, so the combo can still be built.
         if (emptypesV == null || emptypesV.size() < 1) {
            emptypesV = new Vector(1, 1);
         }
         try {
            empTypeB = new PAMSComboBox(emptypesV);
         } catch(Exception getesempcodesex) {
            System.out.println("exception getexempcodesex is:  " + getesempcodesex);
         }
         empTypeB.setToolTipText("Select blank for all, or a single code to process");
         // getLastCode selects the item matching the saved empcode, or index 0 when none matches.
         empTypeB.setSelectedIndex(getLastCode());
         choosersPanel.add(new PAMSLabel("School Number:  "));
         choosersPanel.add(schoolT);
         schoolT.setToolTipText("Enter your school's number, or leave blank for all");
         if (lastSchNumS == null) {
            lastSchNumS = "";
         }
         lastSchNumS = lastSchNumS.trim();
         // A saved school number takes precedence; a blank one falls back to the site's school.
         // The district below follows the same rule.
         if (!lastSchNumS.equals("")) {
            schoolT.setText(lastSchNumS);
         } else {
            schoolT.setText(schoolNumS);
         }
         
         
         if (lastDistS == null) {
            lastDistS = "";
         }
         lastDistS = lastDistS.trim();
         if (!lastDistS.equals("")) {
            distT.setText(lastDistS);
         } else {
            distT.setText(schoolDistS);
         }
         // The users* fields start from the saved values; processQuery rereads the text fields
         // when it runs anyway.
         usersDistS = lastDistS;
         usersSchoolS = lastSchNumS;
         usersEmpTypeS = lastEmpcodeS;
         // The frame's focusLost pads what the user types to three digits when either field loses
         // focus.
         schoolT.addFocusListener(this);
         distT.addFocusListener(this);
         choosersPanel.add(new PAMSLabel("District Number:  "));
         choosersPanel.add(distT);
         distT.setToolTipText("Enter your district's number, or leave blank for all");
         choosersPanel.add(new PAMSLabel("Select Employee Type"));
         choosersPanel.add(empTypeB);
         choosersPanel.add(printerRadioScrnB);
         choosersPanel.add(printerRadioPrinterB);
         // The output choice is reset to "To Screen" on every opening; "To Printer" is not
         // remembered.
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
         // Because the dialog is modal, this call blocks until Ok or a window close hides it, and
         // the query runs inside the Ok handler.
         setupDialog.setVisible(true);
         setupDialog.toFront();
         setupDialog.requestFocus();
      } catch(Exception optionEx) {
         myDialog = new showDialog(this.getContentPane(),
                                   "Unable to show the setup screen!!!", true);
         System.out.println("in \'doOptionsDialog\', " +
                            "Exception optionEx is:  " + optionEx);
         System.out.println("An error was found while attempting create/show the setup screen.");
      }
   }
   
   /**
      reademptypeCodes - gets list of empcodes for selected district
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
            } catch(Exception getdefaultemptypeex) {
               System.out.println("getdefaultemptypeex is:  " + getdefaultemptypeex);
               emptypesV = new Vector(1,1);
            }
            if (emptypesV == null || emptypesV.size() < 2) {
               myDialog = new showDialog(this.getContentPane(),
                                         "NULL - Unable to get employee type\n" +
                                         " codes from manual",
                                         true);
               emptypesV = new Vector(1, 1);
            }
         }
      } catch(Exception emptypeex) {
         System.out.println("in method \'reademptypeCodes()\' exception \'emptypeex\'" +
                            " is: " + emptypeex + " - unable to get esempcode types from manual");
         myDialog = new showDialog(this.getContentPane(),
                                   "ERROR - Unable to get employee type\n" +
                                   " codes from manual",
                                   true);
         emptypesV = new Vector(1, 1);
      }
   }
   
   public void focusGained(FocusEvent e) {
   }
   
   /**
    * Left-pads a non-empty school or district entry with zeros to three characters and writes it
    * back into the field. "7" becomes "007" and "12" becomes "012". Empty input stays empty, and
    * entries of three or more characters are left as typed.
    */
   public void focusLost(FocusEvent e) {
      try {
         Object obj = e.getSource();
         if (obj == schoolT) {
            String tempSchoolS = schoolT.getText().toString();
            if (tempSchoolS == null) {
               tempSchoolS = "";
            }
            tempSchoolS = tempSchoolS.trim();
            if ((tempSchoolS.length() < 3) && !tempSchoolS.equals("")) {
               do {
                  tempSchoolS = "0" + tempSchoolS;
               } while (tempSchoolS.length() < 3);
            }
            usersSchoolS = tempSchoolS;
            usersSchoolS = usersSchoolS.trim();
            schoolT.setText(usersSchoolS);
            schoolT.repaint();
         } else if (obj == distT) {
            String distS = distT.getText().toString();
            if (distS == null) {
               distS = "";
            }
            distS = distS.trim();
            if ((distS.length() < 3) && !distS.equals("")) {
               do {
                  distS = "0" + distS;
               } while (distS.length() < 3);
            }
            usersDistS = distS;
            usersDistS = usersDistS.trim();
            distT.setText(usersDistS);
            distT.repaint();
         }
      } catch(Exception focusEx) {
         System.out.println("Exception focusEx is focusLost is:  " + focusEx);
         System.out.println("Possibly did not validate and set the school and district");
      }
   }
   
   /**
    * getEmpType.
    */
   String getEmpType() {
      String returnTypeS = "";
      try {
         String lineS = empTypeB.getSelectedItem().toString();
         if (lineS == null) {
            lineS = "";
         }
         lineS = lineS.trim();
         if (!lineS.equals("")) {
            int spaceLocI = lineS.indexOf(" ", 0);
            if (spaceLocI > -1) {
               returnTypeS = lineS.substring(0, spaceLocI);
               if (returnTypeS == null) {
                  returnTypeS = "";
               }
               returnTypeS = returnTypeS.trim();
            }
         }
      } catch(Exception getTypeEx) {
         System.out.println("In \'getEmpType\', " +
                            "Exception getTypeEx is:  " + getTypeEx);
         System.out.println("Using 'blank' for the employee type to report");
      }
      return returnTypeS;
   }
   
   /**
    * processQuery.
    */
   void processQuery(boolean checkOrderBool) {
      empsRS = null;
      String query = "";
      // values bound to the '?' placeholders, in query order
      Vector paramsV = new Vector(1, 1);
      try {
         query = "SELECT eslname, esfname, esempcode, esmareacode, esmphone, " +
                   "esmaddress1, ";
         query = query + "esmaddress2, esmcity, esmstate, esmzip, esschool, " +
                   "esdistct, esempstartdate1, ";
         query = query + "esstaffid, esethnic, essex, esssn, escellareacode, " +
                   "escellphone " +
                   " from empsub ";
         // The filter values are read straight from the widgets, so they reflect the current
         // dialog state even if focusLost did not run.
         usersEmpTypeS = getEmpType();
         usersDistS = distT.getText(); //set in the focus listener
         if (usersDistS == null) {
            usersDistS = "";
         }
         usersDistS = usersDistS.trim();
         usersSchoolS = schoolT.getText();
         if (usersSchoolS == null) {
            usersSchoolS = "";
         }
         usersSchoolS = usersSchoolS.trim();
         // With a school given, the district filter is added first. The base SELECT contains no
         // "where", so the first filter opens the clause and later ones join it with "and".
         if (!usersSchoolS.equals("")) {
            if (!usersDistS.equals("")) {
               if (query.indexOf("where") > -1) {
                  query = query + "and esdistct = ? ";
               } else {
                  query = query + "where esdistct = ? ";
               }
               paramsV.addElement(usersDistS);
            }
            // With a school but no type, the filter keeps rows at that school whose code is set
            // and is not 'S', plus rows from any school whose code is empty, null or 'S'. School
            // "005" with no district gives "where ((esschool = ? and ...) or (...))" with
            // parameters ["005"].
            if (usersEmpTypeS.equals("")) {
               if (query.indexOf("where") > -1) {
                  query = query + "and ((esschool = ? " +
                                  "and (esempcode <> 'S' and esempcode is " +
                                  "not null and esempcode <> '')) ";
                  query = query + "or (esempcode = '' or esempcode " +
                                  "is null or esempcode = 'S')) ";
               } else {
                  query = query + "where ((esschool = ? " +
                                  "and (esempcode <> 'S' and esempcode is " +
                                  "not null and esempcode <> '')) ";
                  query = query + "or (esempcode = '' or esempcode " +
                                  "is null or esempcode = 'S')) ";
               }
               paramsV.addElement(usersSchoolS);
            } else {
               if (query.indexOf("where") > -1) {
                  // A specific type other than "S" needs both the school and the code, bound in
                  // that order. Type "S" binds nothing and keeps only rows whose code is empty,
                  // null or 'S', whatever their school.
                  if (!usersEmpTypeS.equals("S")) {
                     query = query + "and (esschool = ? " +
                                     "and esempcode = ?) ";
                     paramsV.addElement(usersSchoolS);
                     paramsV.addElement(usersEmpTypeS);
                  } else {
                     query = query + "and (esempcode = '' or esempcode " +
                                     "is null or esempcode = 'S') ";
                  }
               } else {
                  if (!usersEmpTypeS.equals("S")) {
                     query = query + "where (esschool = ? " +
                                     "and esempcode = ?) ";
                     paramsV.addElement(usersSchoolS);
                     paramsV.addElement(usersEmpTypeS);
                  } else {
                     query = query + "where (esempcode = '' or esempcode " +
                                     "is null or esempcode = 'S') ";
                  }
               }
            }
         } else {
            // With no school, only the district and the type filter. Type "S" also matches a null
            // or empty code. The parentheses keep the "or" inside the type condition.
            if (!usersDistS.equals("")) {
               if (query.indexOf("where") > -1) {
                  query = query + "and esdistct = ? ";
               } else {
                  query = query + "where esdistct = ? ";
               }
               paramsV.addElement(usersDistS);
            }
            if (!usersEmpTypeS.equals("")) {
               if (query.indexOf("where") > -1) {
                  query = query + " and (esempcode = ? ";
                  if (usersEmpTypeS.equals("S")) {
                     query = query + " or (esempcode is null or esempcode = '') ";
                  }
                  query = query + ") ";
               } else {
                  query = query + " where (esempcode = ? ";
                  if (usersEmpTypeS.equals("S")) {
                     query = query + " or (esempcode is null or esempcode = '') ";
                  }
                  query = query + ") ";
               }
               paramsV.addElement(usersEmpTypeS);
            }
         }
         
         // Today's date in the default time zone, in the MM/dd/yyyy form used by the end-date
         // filter below.
         Calendar cal = Calendar.getInstance(TimeZone.getDefault());
         SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
         sdf.setTimeZone(TimeZone.getDefault());
         currDateS = sdf.format(cal.getTime());
         currDateS = currDateS.trim();
         if (!currDateS.equals("")) {
            // Keeps only staff with no end date or whose end date is later than today, formatted as
            // MM/dd/yyyy and compared as a literal. That comparison is textual or date-based
            // depending on the column type.
            if (query.indexOf("where") > -1) {
               query = query + "and (esempenddate1 is null or (esempenddate1 " +
                               "is not null and esempenddate1 > '" + currDateS + "')) ";
            } else {
               query = query + "where (esempenddate1 is null or (esempenddate1 " +
                               "is not null and esempenddate1 > '" + currDateS + "')) ";
            }
         }
         
         // With checkOrderBool set, the column the user sorted by is mapped to SQL columns, and
         // name is added as a tiebreak unless the sort column is already the name. A sort on City
         // (index 4) gives "order by esmcity, eslname, esfname". Without a sort column, or for
         // printing, rows are ordered by last and first name.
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
            } else {
               query = query + "order by eslname, esfname";
            }
         } else {
            query = query + "order by eslname, esfname";
         }
         System.out.println("query to select employees \'query\' is:  " + query);
         try {
            PreparedStatement ps;
            // When no master connection was set up, the statement is prepared on the master's CO
            // connection.
            if (empmastConn == null) {
               ps = myMaster.getCOConnection().prepareStatement(query);
            } else {
               System.out.println("in \'esStaffCallListCellPhone.java\', using empmastConn to fetch records");
               ps = empmastConn.prepareStatement(query);
            }
            // The values in paramsV fill the placeholders through 1-based setString calls, so the
            // order in which they were added must match the order of the "?" marks in the SQL.
            for (int ii = 0; ii < paramsV.size(); ii++) {
               ps.setString(ii + 1, (String) paramsV.elementAt(ii));
            }
            empsRS = ps.executeQuery();
         } catch(Exception quEx) {
            myDialog = new showDialog(this.getContentPane(),
                                      "Unable to process your query!!!", true);
            System.out.println("in \'processQuery\', " +
                               "Exception quEx is:  " + quEx);
            System.out.println("in \'processQuery\', query is:  " + query);
            return;
         }
         if (empsRS == null) {
            myDialog = new showDialog(this.getContentPane(),
                                      buildMsg("No employee records were found" +
                   "\n"), true);
            return;
         } else {
            try {
               // The next() call tests for at least one row and leaves the cursor on it. An empty
               // result shows the filter summary from buildMsg and sets empsRS to null, so callers
               // skip display and printing.
               if (!empsRS.next()) {
                  myDialog = new showDialog(this.getContentPane(),
                                            buildMsg(
                                  "No employee records were found" + "\n"), true);
                  empsRS = null;
               }
            } catch(Exception processEx) {
               myDialog = new showDialog(this.getContentPane(),
                                         "Transaction database returned empty.\n" +
                                         "No staff members will be listed.");
               System.out.println("Exception processEx is:  " + processEx);
            }
         }
      } catch(Exception procAllEx) {
         myDialog = new showDialog(this.getContentPane(),
                                   "Unable to process your query.\n" +
                                   "Possible problem with input values.", true);
         System.out.println("in \'processQuery\', " +
                            "Exception procAllEx is:  " + procAllEx);
         System.out.println("in \'processQuery\', " +
                            "query is:  " + query);
         empsRS = null;
         return;
      }
      return;
   }
   
   /**
    * buildMsg.
    */
   String buildMsg(String currMsgS) {
      String newMsgS = "";
      if (currMsgS == null) {
         currMsgS = "";
      }
      currMsgS = currMsgS.trim();
      try {
         newMsgS = newMsgS + currMsgS + "\n";
         if (!usersSchoolS.equals("")) {
            newMsgS = newMsgS + "for school:  " + usersSchoolS + "\n";
         } else {
            newMsgS = newMsgS + "for all schools\n";
         }
         if (!usersDistS.equals("")) {
            newMsgS = newMsgS + "for district:  " + usersDistS + "\n";
         } else {
            newMsgS = newMsgS + "for all districts\n";
         }
         if (!usersEmpTypeS.equals("")) {
            newMsgS = newMsgS + "for employee type:  " + usersEmpTypeS;
         } else {
            newMsgS = newMsgS + "for all employee type codes";
         }
      } catch(Exception buildEx) {
         System.out.println("in \'buildMsg\', " +
                            "Exception buildEx is:  " + buildEx);
         System.out.println("Unable to complete building error message");
      }
      return newMsgS;
   }
   
   /**
    * buildEmpsVector.
    */
   Vector buildEmpsVector() {
      Vector rowsV = null;
      try {
         if (empsRS == null) {
            return rowsV;
         }
         try {
            ttlCountT.setText("0");
            String lnameS = "";
            String fnameS = "";
            String codeS = "";
            String streetS = "";
            String aptS = "";
            String cityS = "";
            String stateS = "";
            String zipS = "";
            String schoolS = "";
            String districtS = "";
            String hireDateS = "";
            String staffIdS = "";
            String ttlCountS = "";
            String ethnicS = "";
            String genderS = "";
            String cellareacodeS = "";
            String cellphoneS = "";
            // Rewinds to the first row, since processQuery has already moved onto it. The do-while
            // relies on processQuery having set empsRS only when at least one row exists.
            empsRS.first();
            rowsV = new Vector(1, 1);
            Vector colsV = new Vector(1, 1);
            ttlCountI = 0;
            do {
               colsV = new Vector(1, 1);
               lnameS = empsRS.getString("eslname");
               fnameS = empsRS.getString("esfname");
               codeS = empsRS.getString("esempcode");
               streetS = empsRS.getString("esmaddress1");
               
               aptS = empsRS.getString("esmaddress2");
               cityS = empsRS.getString("esmcity");
               stateS = empsRS.getString("esmstate");
               zipS = empsRS.getString("esmzip");
               hireDateS = empsRS.getString("esempstartdate1");
               schoolS = empsRS.getString("esschool");
               districtS = empsRS.getString("esdistct");
               // The ID column takes the staff id or the SSN, according to the radio button
               // selected when the rows are built.
               if (showidRB.isSelected()) {
                  staffIdS = empsRS.getString("esstaffid");
               } else {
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
               cellareacodeS = empsRS.getString("escellareacode");
               if (cellareacodeS == null) {
                  cellareacodeS = "";
               }
               cellareacodeS = cellareacodeS.trim();
               cellphoneS = empsRS.getString("escellphone");
               if (cellphoneS == null) {
                  cellphoneS = "";
               }
               cellphoneS = cellphoneS.trim();
               // A seven-character number is split after its third character, so "1234567" becomes
               // "123-4567". A non-empty area code is prefixed with a dash, as in "890-123-4567".
               // Without one, four spaces are prefixed so the numbers line up in the column.
               if (cellphoneS.length() == 7) {
                  String npaS = cellphoneS.substring(0,3);
                  String npxS = cellphoneS.substring(3,7);
                  cellphoneS = npaS + "-" + npxS;
               }
               if (!cellareacodeS.equals("")) {
                  cellphoneS = cellareacodeS + "-" + cellphoneS;
               } else {
                  cellphoneS = "    " + cellphoneS;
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
               if (hireDateS == null) {
                  hireDateS = "";
               }
               hireDateS = hireDateS.trim();
               // The hire date goes through FormatDate and MiscFunctions.makeDate. Any exception
               // from either leaves the cell blank instead of stopping the load.
               try {
                  FormatDate formatDate = new FormatDate(hireDateS);
                  String formattedDateS = formatDate.returnFormattedDate;
                  hireDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
               } catch(Exception dateEx) {
                  hireDateS = "";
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
               
               // This order must match the header order built in jbInit and showScreen. Staff Name
               // is "last, first", and Address is street and second line joined by a space.
               colsV.addElement(lnameS + ", " + fnameS); //Staff Name
               colsV.addElement(codeS);//Staff Code
               colsV.addElement(cellphoneS);
               colsV.addElement(streetS + " " + aptS);
               colsV.addElement(cityS);
               colsV.addElement(stateS);
               colsV.addElement(zipS);
               colsV.addElement(hireDateS); //Hire Date
               colsV.addElement(schoolS); //School
               colsV.addElement(districtS); //Dist
               colsV.addElement(staffIdS); //Staff Id
               colsV.addElement(genderS); //G
               colsV.addElement(ethnicS); //E
               rowsV.addElement(colsV);
               ttlCountI++;
            } while (empsRS.next());
            ttlCountS = "";
            ttlCountS = ttlCountS + ttlCountI;
            ttlCountT.setText(ttlCountS);
         } catch(Exception nextRS) {
            myDialog = new showDialog(this.getContentPane(),
                                      "Unable to go to first record in results of your" +
                                      "\n" +
                                      "query, no records will be displayed", true);
            System.out.println("in \'buildEmpsVector\', " +
                               "Exception nextRS is:  " + nextRS);
            return null;
         }
      } catch(Exception showEx) {
         myDialog = new showDialog(this.getContentPane(),
                                   "There was a problem with the records found!!!", true);
         System.out.println("in \'buildEmpsVector\', " +
                            "Exception showEx is:  " + showEx);
         return null;
      }
      return rowsV;
   }
   
   /**
    * showScreen
    */
   void showScreen(Vector myEmpsV) {
      try {
         headersV = new Vector(1, 1);
         headersV.addElement("Staff Name");
         headersV.addElement("Staff Code");
         headersV.addElement("Cell Phone");
         headersV.addElement("Address");
         headersV.addElement("City");
         headersV.addElement("State");
         headersV.addElement("Zip");
         headersV.addElement("Hire Date");
         headersV.addElement("School");
         headersV.addElement("Dist");
         if (showidRB.isSelected()) {
            headersV.addElement("Staff Id");
         } else {
            headersV.addElement("SSN");
         }
         headersV.addElement("G"); //gender
         headersV.addElement("E"); //ethnic
         
         // The old scroll pane and the button grid are removed and later added back in the same
         // order, so the buttons stay after the table.
         if (jScrollPane != null) {
            tablePanel.remove(jScrollPane);
            tablePanel.remove(setupPanel);
         }
         tablePanel.repaint();
         tablePanel.revalidate();
         EmpTranModel model = new EmpTranModel(myEmpsV, 
                                               headersV, 
                                               myEmpsV.size(), 
                                               headersV.size());
         // A new sorter means any previous header sort is dropped; the next query's ordering
         // starts from the new table's state.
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
         // Sizing runs after jTable1 has been replaced, so it reads the new headers.
         setColumnSizes();
         jTable1.setBorder(BorderFactory.createEtchedBorder());
         tablePanel.add(jScrollPane);
         tablePanel.add(setupPanel);
      }
      catch (Exception showEx) {
         myDialog = new showDialog(this.getContentPane(),
                                   "Unable to show the records on the screen!!!",
                                   true);
         System.out.println("in \'showScreen\', " +
                            "Exception showEx is:  " + showEx);
      }
   }
   
   /**
    * getOrderByClause
    */
   String getOrderByClause(int sortedColI) {
      String myOrderS = "";
      try {
         if (sortedColI < 0) {
            return "";
         }
         if (sortedColI == getColNumByHeadName("Staff Name")) {
            return "eslname, esfname";
         }
         if (sortedColI == getColNumByHeadName("Staff Code")) {
            return "esempcode";
         }
         if (sortedColI == getColNumByHeadName("Cell Phone")) {
            return "escellareacode, escellphone";
         }
         if (sortedColI == getColNumByHeadName("Address")) {
            return "esmaddress1, esmaddress2";
         }
         if (sortedColI == getColNumByHeadName("City")) {
            return "esmcity";
         }
         if (sortedColI == getColNumByHeadName("State")) {
            return "esmstate";
         }
         if (sortedColI == getColNumByHeadName("Zip")) {
            return "esmzip";
         }
         if (sortedColI == getColNumByHeadName("Hire Date")) {
            return "esempstartdate1";
         }
         if (sortedColI == getColNumByHeadName("School")) {
            return "esschool";
         }
         if (sortedColI == getColNumByHeadName("Dist")) {
            return "esdistct";
         }
         if (sortedColI == getColNumByHeadName("Staff Id")
             || sortedColI == getColNumByHeadName("SSN")) {
            if (showidRB.isSelected()) {
               return "esstaffid";
            } else {
               return "esssn";
            }
         }
         if (sortedColI == getColNumByHeadName("G")) {
            return "essex";
         }
         if (sortedColI == getColNumByHeadName("E")) {
            return "esethnic";
         }
      } catch(Exception orderEx) {
      }
      return "";
   }
   
   /**
    * printToPrinter.
    */
   void printToPrinter() {
      try {
         String message = BuildPrintoutFormMessage();
         String layout = "l";
         new EmpFormPrinter(message, layout, header);
      } catch(Exception printEx) {
         myDialog = new showDialog(this.getContentPane(),
                                   "Unable to print the report!!!", true);
         System.out.println("in \'printToPrinter\', " +
                            "Exception printEx is:  " + printEx);
         System.out.println("No report will be sent to the printer");
      }
   }
   
   /**
    * BuildPrintoutFormMessage
    */
   public String BuildPrintoutFormMessage() {
      String result = "";
      String top = "";
      int rows = 0;
      try {
         if (empsRS != null) {
            int numColsI = empsRS.getMetaData().getColumnCount();
            if (numColsI >= 1) {
               try {
                  empsRS.first();
               } catch(Exception buildRSEx) {
                  return "";
               }
               String measured = "";
               DateFormat df =
                  DateFormat.
                  getDateTimeInstance(DateFormat.SHORT,
                                      DateFormat.SHORT);
               Date today = new Date();
               int len = schoolNameS.length();
               
               String topline = "\nDATE:  " + df.format(today) + " ";
               // Padding before the school name is 52 - len/2 - 22. A 20-character name gets 20
               // spaces, and a negative count adds none.
               int addSpaces = 52 - (len / 2) - 22;
               top = topline + fixedLenRptStr(addSpaces) + schoolNameS + "   " +
                     "SITE # " + schoolNumS + "\n\n";
               
               String h1 = "CELL PHONE STAFF CALL LIST";
               // The 26-character heading is centred on 104 characters, giving 52 - 13 = 39
               // leading spaces.
               top = top + centerTxt(h1, 104) + "\n\n";
               top = top + "STAFF NAME          C PHONE        ADDRESS          ";
               if (showidRB.isSelected()) {
                  top = top + "CITY       ST ZIP   Hire Date  SCH DIS ID        G E\n";
               } else {
                  top = top + "CITY       ST ZIP   Hire Date  SCH DIS SSN       G E\n";
               }
               // The dashed rule is 55 + 49 = 104 characters, the same line width used for
               // centring.
               header = top + "-------------------------------------------------------"
                            + "-------------------------------------------------\n";
               result = header;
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
               String hireDateS = "";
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
                  areaS = empsRS.getString("escellareacode");
                  phoneS = empsRS.getString("escellphone");
                  streetS = empsRS.getString("esmaddress1");
                  aptS = empsRS.getString("esmaddress2");
                  cityS = empsRS.getString("esmcity");
                  stateS = empsRS.getString("esmstate");
                  zipS = empsRS.getString("esmzip");
                  hireDateS = empsRS.getString("esempstartdate1");
                  schoolS = empsRS.getString("esschool");
                  districtS = empsRS.getString("esdistct");
                  if (showidRB.isSelected()) {
                     idS = empsRS.getString("esstaffid");
                  } else {
                     idS = empsRS.getString("esssn");
                  }
                  genderS = empsRS.getString("essex");
                  ethnicS = empsRS.getString("esethnic");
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
                  if (areaS == null) {
                     areaS = "";
                  }
                  areaS = areaS.trim();
                  if (phoneS == null) {
                     phoneS = "";
                  }
                  phoneS = phoneS.trim();
                  // Phone formatting is the same as in buildEmpsVector, so the screen and the
                  // report show numbers alike.
                  if (phoneS.length() == 7) {
                     String npaS = phoneS.substring(0,3);
                     String npxS = phoneS.substring(3,7);
                     phoneS = npaS + "-" + npxS;
                  }
                  if (!areaS.equals("")) {
                     phoneS = areaS + "-" + phoneS;
                  } else {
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
                  if (genderS == null) {
                     genderS = "";
                  }
                  genderS = genderS.trim();
                  if (ethnicS == null) {
                     ethnicS = "";
                  }
                  ethnicS = ethnicS.trim();
                  if (hireDateS == null) {
                     hireDateS = "";
                  }
                  hireDateS = hireDateS.trim();
                  try {
                     FormatDate formatDate = new FormatDate(hireDateS);
                     String formattedDateS = formatDate.returnFormattedDate;
                     hireDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                  } catch(Exception dateEx) {
                     hireDateS = "";
                  }
                  if (schoolS == null) {
                     schoolS = "";
                  }
                  schoolS = schoolS.trim();
                  // School and district are cut to 3 characters and the ID to 9, so that each,
                  // plus the space fixedLenRptStr adds, fits its field of 4 or 10.
                  if (schoolS.length() > 3) {
                     schoolS = schoolS.substring(0, 3);
                  }
                  if (districtS == null) {
                     districtS = "";
                  }
                  districtS = districtS.trim();
                  if (districtS.length() > 3) {
                     districtS = districtS.substring(0, 3);
                  }
                  if (idS == null) {
                     idS = "";
                  }
                  idS = idS.trim();
                  if (idS.length() > 9) {
                     idS = idS.substring(0, 9);
                  }
                  // The field widths are 19 plus a space, then 2, 13, 16 plus a space, 10 plus a
                  // space, 3, 6, 11, 4, 4, 10, 2 and 2, so a row is 105 characters. Each field
                  // includes the single space fixedLenRptStr appends, unless the value is cut to
                  // the width.
                  result = result + fixedLenRptStr(lnameS + ", " + fnameS, 19) + " ";
                  result = result + fixedLenRptStr(codeS, 2);
                  result = result + fixedLenRptStr(phoneS, 13);
                  if (aptS == null) { aptS = ""; }
                  aptS = aptS.trim();
                  if (!aptS.equals("")) {
                     result = result + fixedLenRptStr(streetS + ", " + aptS, 16) + " ";
                  } else {
                     result = result + fixedLenRptStr(streetS, 16) + " ";
                  }
                  result = result + fixedLenRptStr(cityS, 10) + " ";
                  result = result + fixedLenRptStr(stateS, 3);
                  result = result + fixedLenRptStr(zipS, 6);
                  result = result + fixedLenRptStr(hireDateS, 11);
                  result = result + fixedLenRptStr(schoolS, 4);
                  result = result + fixedLenRptStr(districtS, 4);
                  result = result + fixedLenRptStr(idS, 10);
                  result = result + fixedLenRptStr(genderS, 2);
                  result = result + fixedLenRptStr(ethnicS, 2);
                  result = result + "\n";
                  ttlEmpsI++;
               } while (empsRS.next());
               // The total counts the report lines written, one per row of empsRS.
               result = result + "\n\nTotal Employees:  " + ttlEmpsI;
            }
         }
      } catch (Exception ee) {
         System.out.println(ee);
         return result;
      }
      return result;
   }
   /**
    * Returns the trimmed value with one space appended, padded with spaces or cut to exactly len
    * characters. ("AB", 5) becomes "AB " (3 characters); the loop then runs for i = 0 and 1 and
    * adds two spaces, giving "AB   ". A null value gives len spaces, and a value that is cut loses
    * its trailing space.
    */
   private String fixedLenRptStr(String st, int len) {
      String stfixed = "";
      try {
         if (st != null) {
            st = st.trim() + " ";
         } else {
            st = "";
         }
         stfixed = stfixed + st;
         int stfixedLen = stfixed.length();
         if (stfixedLen == len) {
            return stfixed;
         }
         if (stfixedLen > len) {
            stfixed = stfixed.substring(0, len);
         } else {
            for (int i = 0; i <= len - (stfixedLen + 1); i++) {
               stfixed = stfixed + " ";
            }
         }
      } catch (Exception fixEx) {
         System.out.println("in \'fixedLenRptStr\', Exception fixEx is:  "
                            + fixEx);
         System.out.println("Was fixing length for:  " + st + ", to length:  "
                            + len);
      }
      return stfixed;
   }
   /**
    * Returns len spaces, or "" when len is zero or negative.
    */
   private String fixedLenRptStr(int len) {
      String stfixed = "";
      try {
         for (int i = 1; i <= len; i++) {
            stfixed = stfixed + " ";
         }
      }
      catch (Exception fix2Ex) {
         System.out.println("Exception fix2Ex is:  " + fix2Ex);
      }
      return stfixed;
   }
   /**
    * Prefixes str with charPerLine/2 - str.length()/2 spaces and adds no trailing padding. A
    * string longer than the line gets no prefix, and a null string ends in the catch and returns
    * "".
    */
   private String centerTxt(String str, int charPerLine) {
      String centered = "";
      try {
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
   }
   
   /**
    * Reads the saved school, district and empcode into the last* fields, turning nulls into empty
    * strings. On an exception a dialog points the user to the options file, and the fields keep
    * the blanks set by doOptionsDialog.
    */
   public void getOptions(Container myPane) {
      try {
         lastSchNumS = MyFileReader.getValue(PATH, "school");
         lastDistS = MyFileReader.getValue(PATH, "district");
         lastEmpcodeS = MyFileReader.getValue(PATH, "empcode");
         if (lastSchNumS == null) {
            lastSchNumS = "";
         }
         lastSchNumS = lastSchNumS.trim();
         if (lastDistS == null) {
            lastDistS = "";
         }
         lastDistS = lastDistS.trim();
         if (lastEmpcodeS == null) {
            lastEmpcodeS = "";
         }
         lastEmpcodeS = lastEmpcodeS.trim();
      } catch(Exception myEx1) {
         myDialog = new showDialog(myPane,
                                   "Unable to read in options in 'getOptions' of program " +
                                   "'esStaffCallListCellPhone.java'" + "\n" + 
                                   "Defaulting to show only subs in subs selection listing.\n" +
                                   "Possible problem with the file:  " + PATH + 
                                   "\nAttempting to fix problem.  Click the setup button again to see\n" +
                                   "if you get this same error.  If you do not, then the file should be okay.");
         System.out.println("Exception is myEx1: " + myEx1);
         System.out.println("Needs to verify the file:  " + PATH);
      }
   }
   
   /**
    * Overwrites the options file with the current school and district text and the full text of
    * the selected employee-type item. getLastCode later matches that full text against the combo
    * items, so "X ABC" is saved as "empcode=X ABC" and restored by comparing whole item text.
    */
   public void setOptions() {
      try {
         FileWriter fw = null;
         BufferedWriter bw = null;
         try {
            fw = new FileWriter(PATH);
         } catch(IOException e) {
            System.out.println("Cannot create the file: " + PATH + ", in \'setOptions\'");
         }
         bw = new BufferedWriter(fw);
         try {
            String schS = schoolT.getText().toString();
            if (schS == null) {
               schS = "";
            }
            schS = schS.trim();
            bw.write("school=" + schS + "\n");
            String disS = distT.getText().toString();
            if (disS == null) {
               disS = "";
            }
            disS = disS.trim();
            bw.write("district=" + disS + "\n"); 
            String ecodeS = empTypeB.getSelectedItem().toString();
            if (ecodeS == "") {
               ecodeS = "";
            }
            ecodeS = ecodeS.trim();
            bw.write("empcode=" + ecodeS + "\n");
            bw.flush();
         } catch(IOException setIO) {
            System.out.println("in \'setOptions\', IOException setIO is:  " + setIO);
         }
      } catch(Exception setoptionsEx) {
         System.out.println("in \'setOptions\', Exception setoptionsEx is:  " + setoptionsEx);
      }
   }
   
   /**
    * Scans the combo items in order and returns the index of the first one whose trimmed text
    * equals the saved empcode, or 0 when none matches. An empty combo makes getItemAt(0) return
    * null, whose toString throws into the catch, so the result is 0.
    */
   int getLastCode() {
      try {
         if (lastEmpcodeS == null) {
            lastEmpcodeS = "";
         }
         lastEmpcodeS = lastEmpcodeS.trim();
         boolean foundBool = false;
         int nextIndexI = 0;
         String listItemS = "";
         do {
            listItemS = empTypeB.getItemAt(nextIndexI).toString();
            if (listItemS == null) {
               return 0;
            }
            listItemS = listItemS.trim();
            if (listItemS.equals(lastEmpcodeS)) {
               return nextIndexI;
            }
            nextIndexI++;
         } while (nextIndexI < empTypeB.getItemCount());
      } catch(Exception lastCodeEx) {
         System.out.println("in \'getLastCode\', " +
                            "Exception lastCodeEx is:  " + lastCodeEx);
         System.out.println("Unable to locate the last empcode used " +
                            "in the dropdown combo, defaulting to first item in the list");
      }
      return 0;
   }
   
   /**
    * A new dialog is built on each click; nothing is shown when showTerms returns null after an
    * error.
    */
   void TermsB_actionPerformed() {
      termsD = showTerms();
      if (termsD != null) {
         termsD.setVisible(true);
         termsD.requestFocus();
      }
   }
   
   /**
    * Hides the Terms dialog, returns focus to this frame and repaints the shared owner frame if
    * one is set.
    */
   void termsOKB_actionPerformed(ActionEvent e) {
      if (termsD != null) {
         termsD.setVisible(false);
         this.requestFocus();
      }
      if (termsfm != null) {
         termsfm.repaint();
      }
   }
   
   /**
    * Builds a non-modal Terms of Use dialog from the file "terms", relative to the working
    * directory, adding it line by line in 12-point black text. A missing or unreadable file shows
    * an error box and returns null, so the caller shows nothing.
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
      jtp.setBorder(new BevelBorder(1));
      try {
         fr = new FileReader("terms");
      } catch(FileNotFoundException e) {
         JOptionPane opt =
            new JOptionPane("Terms of Use File NOT Found!", JOptionPane.ERROR_MESSAGE);
         JDialog msg = opt.createDialog(this.getContentPane(), "Error");
         msg.show();
         return null;
      }
      br = new BufferedReader(fr);
      StyleConstants.setFontSize(style, 12);
      StyleConstants.setForeground(style, Color.black);
      try {
         String line;
         while ( (line = br.readLine()) != null) {
            doc.insertString(doc.getLength(), line + "\n", style);
         }
      } catch(BadLocationException be) {
      } catch(IOException e) {
         JOptionPane opt =
            new JOptionPane("Error reading Terms of Use File!", JOptionPane.ERROR_MESSAGE);
         JDialog msg = opt.createDialog(this.getContentPane(), "Error");
         msg.show();
         return null;
      }
      // Wrapping the text pane in a scroll pane moves it out of the content pane, where it was
      // added above, because a Swing component can have only one parent.
      JScrollPane jsp =
         new JScrollPane(jtp,
                         JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                         JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jp.add(jsp, BorderLayout.CENTER);
      JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
      PAMSButton termsOKB = new PAMSButton("OK");
      termsOKB.setBorder(new BevelBorder(0));
      bp.add(termsOKB);
      termsOKB.addActionListener(new ActionListener() {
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
    * 
    * @return version number.
    */
   String getVersion() {
      return "v0812041030 JQD";
   }     
}
