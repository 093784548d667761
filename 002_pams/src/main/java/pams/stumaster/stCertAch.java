/*
 * Builds a full-screen Swing window that lists grade-12 students whose special education record is
 * marked eligible for a certificate of achievement, one numbered row each, grouped by school, and
 * prints one list per school. The constructor checks the keypass permission through secadd. jbInit
 * then lays out the frame, shows a blank table and opens the instruction dialog, which in turn
 * opens the modal setup dialog. The setup dialog's Ok handler stores the chosen district, school
 * and year bounds in fields, saves them to a local file and calls codeList, which queries the year
 * database through specialList2 and rebuilds the table with createEditableTable. The print handler
 * splits the table into runs of equal site value and, for each run, rewrites scFROM and scTO
 * before looking up the site name, principal, phone and graduation date.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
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
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.miscSpedStats;
import pams.misc.secadd;
import pams.misc.showDialog;

public class stCertAch extends JFrame implements TableColumnModelListener,
TableModelListener, MouseListener {

  // Tables, Tree, Scrollpanes, Components,
  JPanel contentPane;
  Master master;
  Frame thisFrame;
  Container thisPane;
  /**
   * Column names for both the blank table and the data table; setColumnSizes and the print handler
   * assume these four columns in this order.
   */
  Vector myTblHeadersV = new Vector(1, 1);
  JDialog setupDial3;
  private manualReader manualLoader = new manualReader();
  int screenHeight;
  int screenWidth;
  /**
   * schoolNumberS and schoolDistrictS are filled from secadd only when a keypass is in use; setup
   * then narrows its school and district lists to them.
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
  Vector code = new Vector(1, 1);
  JComboBox enthn, sped;
  Choice year;
  String title2 = "";
  boolean dropF = true;
  boolean attdF = false;
  boolean discF = false;
  boolean typeFlag = false;
  JTextField one1, two, three, four, five, six, seven, eight, nine, ten;
  Color greenColor = new Color(204, 255, 204);
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102, 153, 153);
  Color pinkColor = new Color(254, 82, 212);
  Color blueColor = new Color(204, 255, 255);
  Color white = new Color(255, 255, 255);
  Color black = new Color(0, 0, 0);
  Color brightGreen = new Color(0, 204, 51);
  int graphType = 1;
  String SkipCodeNo;
  String asOfDate;
  String ethnicCode;
  String gradeTO, gradeFROM;
  JTextField dateToC;
  miscSpedStats myJsped;
  boolean inFlag = true;
  boolean acFlag, loFlag, moFlag, tiFlag;
  String homeString;
  // Panels for layouts.
  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel myButtonPanel = new JPanel();
  JPanel myDetailPanel = new JPanel();
  JPanel codePanel = new JPanel();
  // Tables, ScrollPanels and Trees.
  JScrollPane myTblScroll = new JScrollPane();
  JScrollPane codeScroll = new JScrollPane();
  JScrollPane myDetScroll = new JScrollPane();
  JTable myTable = new JTable();
  JTable codeTable = new JTable();
  JTable myDetail = new JTable();
  String dateFromS, dateToS;
  /**
   * Starts as "0304" and is replaced by the setup dialog or the saved settings file. It both picks
   * the year connection in getStus2 and is bound as the year in most queries.
   */
  String schoolYear = "0304";
  String title = "";
  /**
   * Last selected cell, kept up to date by the selection listeners installed in
   * createEditableTable.
   */
  int pColu = 0;
  int pRow = 0;
  JList attdL;
  private Color[] colorArray = { Color.blue, Color.red, Color.green,
      Color.yellow, Color.orange, Color.magenta, Color.cyan, Color.pink,
      Color.gray, Color.lightGray };
  private boolean DEBUG = true;
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;
  TableSorter tableSorter;
  TableModel model;
  boolean jspedCode;
  boolean femaleFlag, maleFlag, install;
  String race;
  int pastRow = 0;
  int pastColu = 0;
  Vector printV = new Vector(1, 1);
  Vector printV2 = new Vector(1, 1);
  Vector codeV = new Vector(1, 1);
  Vector titleV = new Vector(1, 1);
  boolean spedB = false;
  boolean noneB = false;
  boolean jspedB = false;
  boolean issFlag = true;
  boolean ossFlag = false;
  Vector districtVectorV, siteVectorV, myDetHeadersV;
  stSpecialTableModel myTblModel, myDetModel;
  /**
   * Range bounds are kept as strings and bound straight into the SQL range tests. They are empty
   * until setup sets them, and the print handler overwrites them with one school at a time.
   */
  String scFROM = "";
  String scTO = "";
  String DistTO = "";
  String DistFROM = "";
  String dateTO, dateFROM, dateOut;
  boolean spedFlag, nonFlag;
  JLabel processLabel;
  /**
   * Replaced by a fresh bar each time showProcessingMsg runs; specialList2 updates whichever
   * instance is current.
   */
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog, setupDial, setupDial2;
  JPanel processPanel, processPanel2;
  JList discL;
  showDialog myDialog;
  /**
   * Created at construction, so the Ok and Cancel handlers that dispose it always have an instance
   * to dispose.
   */
  JDialog setupDial1 = new JDialog();
  private boolean hasKP = false;

  //===================================================  Construct          
  public stCertAch(Master m) {
    // The anonymous quit handler closes the window through this reference.
    thisFrame = this;
    thisPane = getContentPane();
    // A pk of "Y", in any case, turns on the security lookup. Any other value grants "RW" and
    // leaves school and district empty, so setup offers the full lists.
    master = m;
    // check for a keypass 
    if (m.pk.equalsIgnoreCase("Y")){
    	hasKP = true;
    } else{
    	Permit = "RW";  	    	
    }
    // if has a keypass then check security
    if (hasKP) {
      // get the security information
      secadd thisAdd = new secadd(m, "Stu Master",
          "Certificate of Achievement");
      // secadd supplies the pass type and the user's school and district. Setup later uses them to
      // lock the range choices unless the school is "700".
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // not allowed in - no security
      if(Permit.equals("NA")) {
				// On "NA" a one-line message dialog is shown and the constructor returns before
				// jbInit, so this frame is never laid out or made visible. Inside the adapter,
				// dispose() resolves to the enclosing frame, not to messWindow.
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = 
					new PAMSLabel(
					  "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator."
						, "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(
				  new WindowAdapter() {
					  public void windowClosing(WindowEvent we) {
						 dispose();
					  }  // windowClosing()
				  } // WindowAdapter() {
				) ;						
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
      } // if(Permit.equals("NA")) {
    }// if (hasKP) {
    try {
        // Any exception while building the screen is only printed; the frame stays in whatever
        // partial state jbInit reached.
        jbInit();
      
      }

    catch (Exception e) {
      e.printStackTrace();
    }

  } //===================================================  jbInit             

  /**
   * Lays out the frame, then shows a blank table, then runs instruction(). instruction opens the
   * modal setup dialog, so this method does not continue until that dialog closes. As a result,
   * the close listener at the end is attached only after the first setup has finished.
   */
  private void jbInit() throws Exception {
    //Settings up the whole screen frame.
    String[] headers = { "Site", "Num", "CA", "Student Name" };
    // The frame is sized to the whole screen. screenWidth must be set before setButtons, which
    // uses it for the button panel width.
    screenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight());
    screenWidth = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth());
    setSize(screenWidth, screenHeight);
    getContentPane().setBackground(panelbg);
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myTablePanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    for (int i = 0; i < headers.length; i++) {
      myTblHeadersV.addElement(headers[i]);
    }
    setButtons();
    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    JLabel nameL = new JLabel("Certificate of Achievement", SwingConstants.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    // getLDate returns today's date with a two-digit month and day and a four-digit year, for the
    // title bar.
    String dateOut = getLDate();
    String currentName = "TESTING";
    dateOut = getLDate();
    // The site shows as fixed text here; createEditableTable rewrites the title with the site name
    // from getSite() each time the table is rebuilt.
    setTitle("Certificate of Achievement              Site: " + currentName
        + "           Date: " + dateOut + "           Version:" + version()
        + "   KLS");
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    // The frame becomes visible before the blank table and the dialogs are built, so they appear
    // over an already painted window.
    setVisible(true);
    // put up an empty screen.
    createBlankTable(0);
		
    // put up the instruction dialog
    instruction();
    addWindowListener(
				new WindowAdapter() {
    			public void windowClosing(WindowEvent windowEvent) {
      			dispose();
    			}
				} 
    );
  } //===================================================  createBlankTable   

  /**
   * With i equal to 0, builds two rows holding one empty string per header (2 rows of 4 with the
   * current headers) and hands them to createEditableTable. Any other value of i builds no table
   * and changes nothing on screen.
   */
  void createBlankTable(int i) {
    // This method is used by other methods to create the currentTable with only
    // a screen layout, it has no data and no field names.
    try {
      // Generates current table
      Vector colsV = new Vector(1,1);
      Vector cols2V = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);
      //make a blank chart.
      colsV = new Vector(1,1);
      if (i == 0) {
        for (int y = 0; y < myTblHeadersV.size(); y++) {
          colsV.addElement("");
          cols2V.addElement("");
        }
      }
      // Both rows are added even when i is not 0, in which case they are empty vectors and go
      // unused.
      blankTableV.addElement(colsV);
      blankTableV.addElement(cols2V);
      Object[] attd = { "0" };
 
      if (i == 0) {
        createEditableTable(blankTableV, "0");
      }
    } catch (Exception clearScnEx) {
      System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "
          + clearScnEx);
    }
  } //===================================================  CreateScreensTable 

  /**
   * Throws away the current table and scroll pane and builds new ones around tablesInfoV, so every
   * call leaves a new myTable, model and sorter in the fields. The eth argument is not read here.
   * Every exception is caught and printed, which can leave the panel without a table.
   */
  void createEditableTable(Vector tablesInfoV, String eth) {
    try {
      try {
        // Removing a pane that is not in the panel is harmless; any exception from this step is
        // ignored so the rebuild goes on.
        myTablePanel.remove(myTblScroll);
      } catch (Exception scrollRmEx) {
      }
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      // Each inner Vector of tablesInfoV becomes one row under myTblHeadersV. TableSorter wraps
      // the model, and its header listener lets the user click a header to sort.
      myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
      tableSorter = new TableSorter(myTblModel);
      myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(true);
      myTable.getSelectionModel().setSelectionMode(
          ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      myTable.getColumnModel();
      myTable.getSelectionModel();
      // Widths are applied right after the new table exists. AUTO_RESIZE_OFF below keeps Swing
      // from spreading the columns over the viewport afterwards.
      setColumnSizes(0);
      // getSite runs a database query on every rebuild. Before setup, scFROM and scTO are both
      // empty, so it looks up a school number of "".
      String currentName = getSite();
      System.out.println(currentName);
      JLabel nameL = new JLabel("Certificate of Achievement", SwingConstants.LEADING);
      dateOut = getLDate();
      setTitle("Certificate of Achievement         Site: " + currentName
          + "             Date: " + dateOut + "           Version:"
          + version() + "   KLS");
    
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);
      // The new scroll pane replaces the field, so the next rebuild removes this pane from the
      // panel.
      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(400, 450));
      // This single selection mode replaces the single interval mode set just above.
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      if (ALLOW_ROW_SELECTION) {
     
        // The model seen here is the TableSorter, not myTblModel. This frame is registered on it,
        // and its tableChanged handler is empty.
        model = myTable.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = myTable.getSelectionModel();
        // Row selection changes record the selected row and column in pRow and pColu. Adjusting
        // events are skipped so only the final selection is stored.
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting())
              return;
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            // With nothing selected, the previous pRow and pColu are kept as they were.
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
              int colu = pColu;
              int row = pRow;
              pColu = colu;
              pRow = row;
            } else {
              int selectedRow = lsm.getMinSelectionIndex();
              int colu = myTable.getSelectedColumn();
              int row = myTable.getSelectedRow();
              pColu = colu;
              pRow = row;
            }
          }
        });
      }
      if (ALLOW_COLUMN_SELECTION) { // true by default
        // Column selection changes update the same pRow and pColu pair as row changes, so
        // whichever event fires last wins.
        ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting())
              return;
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
              int colu = pColu;
              int row = pRow;
            } else {
              int selectedCol = lsm.getMinSelectionIndex();
              int colu = myTable.getSelectedColumn();
              int row = myTable.getSelectedRow();
              pColu = colu;
              pRow = row;
            }
          }
        });
      }
      if (DEBUG) {
        myTable.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
          }
        });
      }
      // The panel must be revalidated after the new scroll pane is added, or the old layout stays
      // on screen.
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();

    } catch (Exception allEx) {
      System.out.println("in 'createScreensTable354', exception allEx is: "
          + allEx);
    }
  } //====================================================  setColumnSizes    

  /**
   * Styles columns 0 to 3 with their own renderer, background, tooltip and widths, and ignores the
   * argument i. Each pass of the outer loop applies the same settings to those four columns, so
   * the result does not depend on numCols as long as it is at least 1. If there are fewer than
   * four columns, getColumn throws and the catch only prints it.
   */
  public void setColumnSizes(int i) {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++) {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null)
          return;
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[5];
        Color[] color = { yellowColor, blueColor, greenColor, greenColor,
            yellowColor };
        String[] toolTip = { "School", "Number", "Certificate of Achievement","Student Name" };
        for (int x = 0; x < 4; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
        // Only the first four entries of each array are used. For example, column 3 (the student
        // name) gets minimum 10, maximum 400 and preferred width 300, while column 1 gets 10, 100
        // and 30.
        int[] minArray = { 10, 10, 10, 10, 20, 25, 20, 20 };
        int[] maxArray = { 100, 100, 300, 400, 300, 200, 200, 200 };
        int[] preArray = { 40, 30, 30, 300, 40, 40, 40 };
        for (int j = 0; j < 4; j++) {
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        } // for(int j=0;j<4;j++){
      } // for(int ii = 0; ii < numCols; ii++) {
    } catch (Exception e) {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  } //====================================================  setup              

  /**
   * Builds and shows the modal setup dialog, so show() blocks until Ok or Cancel disposes it.
   * District() and Site() must run first because the choice lists are filled from districtVectorV
   * and siteVectorV. Any failure is printed and reported in a message dialog instead of being
   * thrown.
   */
  void setup() throws IOException {
    try {
      setupDial = new JDialog(this, "Setup Box", true);
      setupDial.setBackground(panelbg);
      JLabel dateL = new JLabel("          ");
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial.setBackground(panelbg);
      // Gender and program flags are reset on each open, which matches the ALL radio button that
      // starts selected.
      maleFlag = false;
      femaleFlag = false;
      nonFlag = false;
      spedFlag = false;
      // District and Site query through getStus, whose error paths attach dialogs to setupDial, so
      // setupDial must already exist, as it does here.
      District();
      Site();
      getLDate();
      JPanel panel1 = new JPanel();
      panel1.setBackground(panelbg);
      JPanel panel2 = new JPanel();
      panel2.setBackground(panelbg);
      JPanel panel3 = new JPanel();
      panel3.setBackground(panelbg);
      JPanel panel4 = new JPanel();
      panel4.setBackground(panelbg);
      JPanel panel5 = new JPanel();
      panel5.setBackground(panelbg);
      JPanel panel6 = new JPanel();
      panel6.setBackground(panelbg);
      JPanel panel7 = new JPanel();
      panel7.setBackground(panelbg);
      JPanel panel8 = new JPanel();
      panel8.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      JPanel panel10 = new JPanel();
      panel10.setBackground(panelbg);
      JPanel panel11 = new JPanel();
      panel11.setBackground(panelbg);
      year = new Choice();
      // Each school year from the "schoolyear" list is wrapped in a one-element Vector, so its
      // toString is bracketed. The loop below strips the brackets: "0304" becomes "[0304]",
      // splitting on "[" gives "0304]", and splitting that on "]" gives "0304".
      Vector ye = manualLoader.getVector("schoolyear");
      Vector reasons = new java.util.Vector(1, 1);
      for (int i = 0; i < ye.size(); i++) {
        Vector holding = new java.util.Vector(1, 1);
        holding.add(ye.elementAt(i).toString());
        reasons.add(holding);

      }
      String d;
      int len;
      for (int i = 0; i <= reasons.size() - 1; i++) {
        d = reasons.elementAt(i).toString();
        StringTokenizer str = new StringTokenizer(d, "[");
        len = str.countTokens();
        // With two "[" tokens, only the first token is kept and the "]" is not stripped. An empty
        // value gives "[]", whose "]" split has no token, so nextToken throws and the outer catch
        // reports the setup failure.
        if ((len == 1) || (len == 2)) {
          d = str.nextToken();
          StringTokenizer str2 = new StringTokenizer(d, "]");
          if (len == 1)
            d = str2.nextToken();

        }
        year.add(d);
      }
      // "0304" is the default; the saved settings read below can replace it.
      year.select("0304");
      year.setBackground(yellowColor);
      Choice distFromC = new Choice();
      distFromC.setBackground(yellowColor);
      Choice distToC = new Choice();
      distToC.setBackground(yellowColor);
      // The From lists start with a blank entry. The To lists instead end with "999", which is
      // selected as the upper bound.
      distFromC.add(" ");
      int i = 0;
      int j = 0;
      int lenght;
      // Both branches set the last index to size minus 1 (one element gives 0). For an empty list
      // the bound is -1 and the loop adds nothing.
      if (districtVectorV.size() == 1) {
        lenght = 0;
      } else {
        lenght = districtVectorV.size() - 1;
      }
      for (i = 0; i <= lenght; i++) {
        String d2 = districtVectorV.elementAt(i).toString();
        StringTokenizer str2 = new StringTokenizer(d2, "[");
        len = str2.countTokens();
        if ((len == 1) || (len == 2)) {
          d2 = str2.nextToken();
          StringTokenizer str3 = new StringTokenizer(d2, "]");
          if (len == 1)
            d2 = str3.nextToken();
        }
        distToC.add(d2);
        distFromC.add(d2);
      }
      distToC.add("999");
      distToC.select("999");
      Choice scFromC = new Choice();
      scFromC.setBackground(yellowColor);
      Choice scToC = new Choice();
      scToC.setBackground(yellowColor);
      scFromC.add(" ");
      // Entries are unwrapped only when they contain a single "[" token.
      for (j = 0; j < siteVectorV.size(); j++) {
        String p = siteVectorV.elementAt(j).toString();
        StringTokenizer str3 = new StringTokenizer(p, "[");
        len = str3.countTokens();
        if (len == 1) {
          p = str3.nextToken();
          StringTokenizer str4 = new StringTokenizer(p, "]");
          if (len == 1)
            p = str4.nextToken();
        }
        scToC.add(p);
        scFromC.add(p);
      }
      scToC.add("999");
      scToC.select("999");
      // MANAGE SCHOOL KEYPASS
      if (hasKP && !schoolNumberS.equals("700")) {
        distToC.removeAll();
        distFromC.removeAll();
        scToC.removeAll();
        scFromC.removeAll();
        distToC.add(schoolDistrictS);
        distToC.select(schoolDistrictS);
        distFromC.add(schoolDistrictS);
        distFromC.select(schoolDistrictS);
        scToC.add(schoolNumberS);
        scToC.select(schoolNumberS);
        scFromC.add(schoolNumberS);
        scFromC.select(schoolNumberS);
      }
      // These listeners copy each pick into the fields at once; the Ok handler reads all four
      // selections again anyway.
      scFromC.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          scFROM = e.getItem().toString();
        }
      });
      scToC.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          scTO = e.getItem().toString();
        }
      });
      distFromC.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          DistFROM = e.getItem().toString();
        }
      });
      distToC.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          DistTO = e.getItem().toString();
        }
      });
      JLabel dis = new JLabel("DISTRICT FROM:          ");
      dis.setForeground(yellowColor);
      panel3.add(dis);
      panel3.add(distFromC);
      JLabel to = new JLabel("     TO:     ");
      to.setForeground(yellowColor);
      panel3.add(to);
      panel3.add(distToC);
      panel3.add(new JLabel("      "));
      JLabel school = new JLabel("SCHOOL FROM:           ");
      school.setForeground(yellowColor);
      panel4.add(school);
      panel4.add(scFromC);
      JLabel to2 = new JLabel("     TO:     ");
      to2.setForeground(yellowColor);
      panel4.add(to2);
      panel4.add(scToC);
      panel4.add(new JLabel("      "));
      JLabel yeare = new JLabel("SCHOOL YEAR:            ");
      yeare.setForeground(yellowColor);
      panel8.add(yeare);
      panel8.add(year);
      panel8.add(new Label("                                 "));
       JLabel show3 = new JLabel("SHOW :            ");
      show3.setForeground(yellowColor);
      JRadioButton all = new JRadioButton("  ALL  ", true);
      all.setBackground(panelbg);
      JRadioButton male = new JRadioButton("  MALE  ");
      male.setBackground(panelbg);
      JRadioButton female = new JRadioButton("  FEMALE  ");
      female.setBackground(panelbg);
      ButtonGroup group2 = new ButtonGroup();
      group2.add(all);
      group2.add(male);
      group2.add(female);
      female.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          maleFlag = false;
          femaleFlag = true;
        }
      });
      male.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          maleFlag = true;
          femaleFlag = false;
        }
      });
      all.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          maleFlag = false;
          femaleFlag = false;
        }
      });
      JPanel radio5 = new JPanel();
      radio5.setBackground(panelbg);
      radio5.add(show3);
      radio5.add(all);
      radio5.add(male);
      radio5.add(female);
      JLabel enthnic = new JLabel("BY ETHNIC:    ");
      enthnic.setForeground(yellowColor);
      enthn = new JComboBox();
      enthn.setBackground(yellowColor);
      enthn = ComboLoader("ethnic");
      JPanel ent = new JPanel();
      ent.setBackground(panelbg);
      ent.add(enthnic);
      ent.add(enthn);
      JLabel grad = new JLabel("INCLUDE GRADES:      ");
      grad.setForeground(yellowColor);
      panel1.add(grad);
      final String trans[] = { "", "-1", "00", "01", "02", "03", "04", "05",
          "06", "07", "08", "09", "10", "11", "12" };
      int s;
      final JComboBox gradeFrom = new JComboBox();
      gradeFrom.setBackground(yellowColor);
      for (s = 0; s < trans.length; s++)
        gradeFrom.addItem(trans[s]);
      gradeFrom.setSelectedItem("-1");
      final JComboBox gradeTo = new JComboBox();
      for (s = 0; s < trans.length; s++)
        gradeTo.addItem(trans[s]);
      gradeTo.setSelectedItem("12");
      gradeTo.setBackground(yellowColor);
      panel1.add(gradeFrom);
      JLabel to7 = new JLabel("     TO:    ");
      to7.setForeground(yellowColor);
      panel1.add(to7);
      panel1.add(gradeTo);
      panel1.add(new Label("   "));
      // Restores the last saved choices from enrollTrend.doc in the same order the Ok handler
      // writes them: DistTO, DistFROM, scTO, scFROM, school year. Selecting a value that is not in
      // a Choice leaves its selection as it was. A missing or short file ends the restore at that
      // point, prints a message and keeps the defaults.
      try {
        DataInputStream in = new DataInputStream(new FileInputStream(
            "enrollTrend.doc"));
        DistTO = in.readLine();
        distToC.select(DistTO);
        DistFROM = in.readLine();
        distFromC.select(DistFROM);
        scTO = in.readLine();
        scToC.select(scTO);
        scFROM = in.readLine();
        scFromC.select(scFROM);
        year.select(in.readLine());
        // schoolYear takes the restored year at once, so a Cancel still leaves the year from the
        // file in effect.
        schoolYear = year.getSelectedItem().toString().trim();
        in.close();
      } catch (Exception ie) {
        System.out.println("File did not convert date right");
      }
      PAMSButton okay = new PAMSButton("Ok");
      PAMSButton cancel = new PAMSButton("Cancel");
      // Ok copies the four range choices and the year into fields, saves them, closes all three
      // dialogs and then runs the query through codeList.
      okay.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          schoolYear = year.getSelectedItem().toString();
          DistFROM = distFromC.getSelectedItem();
          DistTO = distToC.getSelectedItem();
          scTO = scToC.getSelectedItem();
          scFROM = scFromC.getSelectedItem();
          // Ethnic entries are read as a one-character code, a separator and a label. For example
          // "H Label" gives the code "H" and race "Label". The blank entry keeps race as "ALL" and
          // an empty code, so the query gets no ethnic filter.
          String enthnicS = enthn.getSelectedItem().toString();
          race = "ALL";
          if (!enthnicS.equals("")) {
            race = enthnicS.substring(2);
            enthnicS = enthnicS.substring(0, 1).trim();
          }

          try {
            // Writes the five lines in the order the restore block reads them. A write failure is
            // only printed, and the query still runs.
            DataOutputStream out = new DataOutputStream(new FileOutputStream(
                "enrollTrend.doc"));
            out.writeBytes(DistTO + "\n" + DistFROM + "\n");
            out.writeBytes(scTO + "\n" + scFROM + "\n" + schoolYear + "\n");
            out.close();
          } catch (Exception ie) {
            System.out.println("referral file not created");
          }
          // The instruction and setup dialogs are closed before codeList starts, so only the
          // progress dialog shows during the query.
          setupDial.dispose();
          setupDial2.dispose();
          setupDial1.dispose();
          codeList(enthnicS);
        }
      });
      cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setupDial.dispose();
          setupDial1.dispose();
          setupDial2.dispose();
        }
      });
      JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);
      southPanel.add(okay);
      southPanel.add(cancel);
      JPanel hold = new JPanel();
      hold.setLayout(new GridLayout(6, 1));
      hold.setBackground(panelbg);
      hold.add(panel8);
      hold.add(panel3);
      hold.add(panel4);
      hold.add(radio5);
      hold.add(panel1);
      hold.add(ent);
      tempCon.add(hold, BorderLayout.CENTER);
      tempCon.add(southPanel, BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      setupDial.setBounds(420, 150, 340, 300);
      setupDial.show();
    } catch (Exception setupEx) {
      System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      // The error dialog is attached to this frame's content pane, since setupDial may not have
      // been built when the failure happened.
      myDialog = new showDialog(getContentPane(),
          "Unable to show the setup screen. \n 23Error: " + setupEx, true);
    }
  } // ======================================================================= getSite()
  // Returns the name of the selected site.
  public String getSite() {
    ResultSet tmpRS = null;
    String siteName;
    String query = "";
    // When both school bounds are equal, the name of that school's sponsor row is used. Otherwise
    // the name comes from the sponsor row for school '700' or a blank school.
    boolean oneSite = scFROM.equals(scTO);
    if (oneSite) {
      query = "Select spname from sponsor where spschool = ?";
    } else {
      query = "Select spname from sponsor where spschool = '700' or spschool = null or spschool =''";
      query = query + " and spname is not null and spname != '' ";
    }
    try {
      // This lookup uses the shared PAMSFrame connection, not the year-specific connection that
      // specialList2 uses.
      PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
      if (oneSite)
        ps.setString(1, scFROM);
      tmpRS = ps.executeQuery();
    } catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    try {
      // If the query failed, tmpRS is null and the call throws, so the catch falls back to scFROM,
      // just like a query with no rows.
      if (tmpRS.first()) {
        siteName = tmpRS.getString("spname");
        siteName = siteName.trim();
      } else
        siteName = scFROM;
    } catch (Exception ei) {
      System.out.println("site name");
      siteName = scFROM;
    }
    // An empty name becomes a range label. With scFROM "010" and scTO "020" and a blank name, the
    // result is "010 - 020"; with both empty it is " - ".
    if (siteName.equals(""))
      siteName = scFROM + " - " + scTO;
    return siteName;
  }

  // ======================================================================= getGrad()
  // Returns the graduation date of the selected school year.
  public String getGrad() {
    // Returns the trimmed clgraduation of the first calendar row of type '10' for scFROM, or for
    // school '700' or a blank school, in schoolYear. With no ORDER BY, the row used when several
    // match is whichever the database returns first. It returns "" when nothing matches or the
    // query fails.
    ResultSet tmpRS = null;
    String siteName = "";
    String query = "Select clgraduation from calendar where (clschool = ?";
    query = query + " or clschool = '700' or clschool IS NULL or clschool ='') and cltype = '10'";
    query = query + " and clgraduation is not null and clyear = ?";
    try {
      PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
      ps.setString(1, scFROM);
      ps.setString(2, schoolYear);
      tmpRS = ps.executeQuery();
    } catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    try {
      if (tmpRS.first()) {
        siteName = tmpRS.getString("clgraduation");
        siteName = siteName.trim();
      }
    } catch (Exception ei) {
      System.out.println("site name");
      siteName = "";
    }
    return siteName;
  }

  //===================================================  District           
  public void District() {
    // Loads the distinct non-null district numbers from sponsor into districtVectorV for the setup
    // choices.
    String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
    ResultSet tmpRS = getStus(queryS);
    districtVectorV = createDistrictList(tmpRS);
  } //===================================================  Site               

  public void Site() {
    // Loads the distinct non-null school numbers from sponsor into siteVectorV for the setup
    // choices.
    String queryS = "select distinct spschool from sponsor where spschool is not null";
    ResultSet tmpRS = getStus(queryS);
    siteVectorV = createSiteList(tmpRS);
  } //===================================================  createDistrictList 

  /**
   * Turns the district result set into a Vector of one-element Vectors. setup unwraps these
   * through their bracketed toString. A null result set gives an empty Vector.
   */
  Vector createDistrictList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        // Probes the cursor first. A result set that cannot move to its first row ends here with
        // an empty list instead of an error dialog.
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "
            + convertFirstEx);
        return returnV;
      }
      if (stusRS.first() == true) {
        do {
          Vector colsV = new Vector(1, 1);
          String dist = stusRS.getString("spdistrict");
          // A null district becomes "", so the entry still appears in the choice list.
          if (dist == null)
            dist = "";
          dist = dist.trim();
          colsV = new Vector(1, 1);
          colsV.addElement(dist);
          returnV.addElement(colsV);
        } while (stusRS.next() == true);
        return returnV;
      } else {
        return returnV;
      }
    } catch (Exception convertRSEx) {
      System.out.println("Error 87: in 'createList', exception convertRSEx is:  "
          + convertRSEx);
      myDialog = new showDialog(getContentPane(),
          "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
      return returnV;
    }

  } //===================================================  createSiteList     

  /**
   * Same conversion as createDistrictList, for the spschool column, with null numbers turned into
   * "".
   */
  Vector createSiteList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        stusRS.first(); //Moving to the first record of the result set.
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "
            + convertFirstEx);
        return returnV;
      }
      if (stusRS.first() == true) {
        do {
          Vector colsV = new Vector(1, 1);
          String site = stusRS.getString("spschool");
          if (site == null)
            site = "";
          site = site.trim();
          colsV = new Vector(1, 1);
          colsV.addElement(site);
          returnV.addElement(colsV);
        } while (stusRS.next() == true);
        return returnV;
      } else {
        return returnV;
      }
    } catch (Exception convertRSEx) {
      System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  "
          + convertRSEx);
      myDialog = new showDialog(getContentPane(),
          "Unable to convert school numbers. 6Error: " + convertRSEx, true);
      return returnV;
    }

  } //===================================================  setButtons         

  public void setButtons() {
    // Defines each individual button from the buttonPannel.
    printB = new PAMSButton("           Print           ", "Print the table");
    setupB = new PAMSButton("            Setup            ", "Change setup options");
    quitB = new PAMSButton("            Quit            ", "Quit this program");
    helpB = new PAMSButton("            Help            ", "Get help for this program");
    termsB = new PAMSButton("            Terms            ", "Display terms of use");

    // Adds each button to the buttonPannel.
    myButtonPanel.add(printB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);

    // Sets the listener for the print button.
    printB.addMouseListener(this);
    // Prints one list per run of equal site values in column 0. For sites A, A, blank, B, B, the
    // run A is printed with start 0 and end 2. The blank separator row then forms its own run,
    // which is skipped because its site is blank. The run B, from 3 to 5, is printed after the
    // loop.
    printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Prints the table, one list for each school.
        int start = 0, end = 0;
        int tableEnd = myTable.getRowCount();
        // Reads row 0 without a size check; the table always has at least the two rows of the
        // blank layout unless a query returned nothing.
        String home = myTable.getValueAt(0, 0).toString();
        home = home.trim();
        String homeName = myTable.getValueAt(0, 3).toString();
        homeName = homeName.trim();
        for (int i = 0; i < tableEnd; i++) {
          String homeNext = myTable.getValueAt(i, 0).toString();
          homeNext = homeNext.trim();
          String homeNameNext = myTable.getValueAt(i, 3).toString();
          homeNameNext = homeNameNext.trim();
          if (!home.equals(homeNext)) {
            end = i;
            if (!home.equals("") && !home.equals(" ")) {
              // scFROM and scTO are set to the single school so that getSite, getPrin, getPhone
              // and getGrad all look up that school. They stay overwritten after printing, which
              // changes the site shown in later title bars.
              scFROM = home;
              scTO = home;
              String princ = getPrin(); // gets principal
              String phone = getPhone();
              String grad = getGrad(); // gets school graduation date
              new stGradPrint(myTable, getSite(), getDistrict(), start, end,
                  schoolYear, princ, phone, grad);
            } // if(!home.equals(" ")) )
            start = end;
            home = homeNext;
            homeName = homeNameNext;
          }
        }
        // The last run is printed without the blank-site check that runs inside the loop.
        scFROM = home;
        scTO = home;
        String prin = getPrin(); // gets principal
        String phone = getPhone();
        String grad = getGrad(); // gets school graduation date
        new stGradPrint(myTable, getSite(), getDistrict(), start, tableEnd,
            schoolYear, prin, phone, grad);
      }
    });
    // Sets the listener for the setup button.
    setupB.addMouseListener(this);
    setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Clears the table first, so the old list does not stay on screen while the new setup is
        // chosen.
        createBlankTable(0);
        try {
          // Each dispose is wrapped on its own because either dialog may not exist yet; setup then
          // blocks until the user answers.
          setupDial2.dispose();
        } catch (Exception io) {
        }
        try {
          setupDial3.dispose();
        } catch (Exception io) {
        }
        try {
          setupDial2.dispose();
          setup();
        } catch (Exception ioe) {
          System.out.println("CreateBlankTable Error: " + ioe);
        }
      }
    });

    // Sets the listener for the quit button.
    quitB.addMouseListener(this);
    quitB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Hides and disposes only this frame; the rest of the application keeps running.
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });

    // Sets the listener for the help button.
    helpB.addMouseListener(this);
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Changes the cursor to an hour glass while the help program is
          // running this will let the user know to wait.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // Sets the help screen.
          new ApplicationHelpScreen("helpstGraduate");
          // Changes the cursor back to the standard.
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception helpEx) { // Displays error and stops
          myDialog = new showDialog(thisPane,
              "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
          System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "
              + helpEx);
          System.out.println("Unable to show the help program");
        }
      }
    });

    // Sets the listener for the terms button.
    termsB.addMouseListener(this);
    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // Once the cursor has been changed the term button can be pushed.
          new miscDoTerms();
          // Once the terms are shown the cursor will change back.
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception termsEx) { // Displays error and stops
          myDialog = new showDialog(thisPane,
              "Unable to load term contract. \n 25Error: " + termsEx, true);
          System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "
              + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });

    // Sets the color for the button panel.
    myButtonPanel.setBackground(yellowColor);
    // Sets the border around the panel.
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // Sets the height and width for the button panel.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
  } //===================================================  codeList           

  /**
   * Runs the student query with the ethnic code chosen in setup, then rebuilds the table from the
   * rows it returns.
   */
  void codeList(String eth) {
    Vector list = specialList2(eth);
    createEditableTable(list, eth);
  } //===================================================  specialList        

  /**
   * Returns one row per matching student as site, per-school number, CA cell and full name, with a
   * blank row between schools. Matches are students in stu0001 joined to specialed on ID, in grade
   * 12, within the district and school ranges, with an optional ethnic and gender filter. The
   * student must have no leave date or one later than today, and no entry date or one on or before
   * today. The special ed row must have no program exit date, a certificate flag of 'Y' and a
   * database value of 'CURRENT'.
   */
  Vector specialList2(String eth) {
    eth = eth.trim();
    boolean honor = false;
    Vector returnV = new Vector(1, 1);
    try {
      Vector colsV = new Vector(1, 1);
      // The progress dialog is non-modal, so the query continues while it shows. It is closed when
      // the rows are done or when an exception is caught.
      showProcessingMsg();
      int procCounter = 1;
      Vector params = new Vector(1, 1);
      String query = "Select distinct stsidno, stlname, stfname, stmidname, stgrade, stschool";
      query = query + " from stu0001, specialed where styear = ?";
      query = query + " and (stdistrict >= ? and stdistrict <= ? )";
      query = query + " and (stschool >= ? and stschool <= ?)";
      // Parameter order must follow the placeholders: year, district from, district to, school
      // from, school to, then the optional ethnic code.
      params.add(schoolYear);
      params.add(DistFROM);
      params.add(DistTO);
      params.add(scFROM);
      params.add(scTO);
      query = query + "and (stgrade = '12')";
      if (!eth.equals("")) {
        query = query + " and stethnic = ?";
        params.add(eth);
      }
      if (maleFlag)
        query = query + " and stgender = 'M'";
      else if (femaleFlag)
        query = query + " and stgender = 'F'";
      // Today's date from getLDate is written into the SQL text itself rather than bound as a
      // parameter.
      query = query + " and (stldate is null or stldate > '" + getLDate() + "')"
          + " and (stedate is null ";
      query = query + " or stedate <= '" + getLDate() + "')"
          + " and sesidno = stsidno ";

      query = query + " and seprogexitdate is null and secertachieveflag = 'Y' "
          + " and sedatabase = 'CURRENT' ";
      // Ordering by school first is what lets the loop below detect school changes and the print
      // handler split by site.
      query = query + " order by stschool, stlname, stfname, stmidname";
      boolean ADD = false;
      String pastSchool = "";
      // getStus2 returns null when the query fails or finds no rows. temp.first() then throws, and
      // the catch closes the progress dialog and returns whatever rows were built, which is none.
      ResultSet temp = getStus2(query, params);
      Vector CurrentStusV = new java.util.Vector(1, 1);
      int count = 0;
      if (temp.first()) {
        // Jumping to the last row gives the row count for the progress bar maximum, then the
        // cursor moves back to the first row. This needs a scrollable result set.
        temp.last();
        int rows = temp.getRow();
        temp.first();
        procCounter = 1;
        pbar.setMaximum(rows);
        do {
          String sidno, fname, lname, grade, school, midname, sid;
          sidno = temp.getString("stsidno");
          if (sidno == null)
            sidno = "";
          sidno = sidno.trim();
          school = temp.getString("stschool");
          if (school == null)
            school = "";
          school = school.trim();
          // blank row between schools
          if (!pastSchool.equals("") && !pastSchool.equals(school)) {
            colsV = new Vector(1, 1);
            colsV.add("");
            colsV.add("");
            colsV.add("");
            colsV.add("");
            returnV.add(colsV);
            count = 0;
          }
          pastSchool = school;
          count++;
          processLabel.setText(" Processing student " + (procCounter) + " of " + rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          // Paints the panel directly so the bar and label change while this loop is still
          // running.
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;

          sidno = temp.getString("stsidno");
          if (sidno == null)
            sidno = "";
          sidno = sidno.trim();
          // GET the students first, last and middle name.
          fname = temp.getString("stfname");
          if (fname == null)
            fname = "";
          fname = fname.trim();
          lname = temp.getString("stlname");
          if (lname == null)
            lname = "";
          lname = lname.trim();
          midname = temp.getString("stmidname");
          if (midname == null)
            midname = "";
          midname = midname.trim();
          // Gets the student's grade.
          grade = temp.getString("stgrade");
          if (grade == null)
            grade = "";
          grade = grade.trim();
          colsV = new Vector(1, 1);
          colsV.add(school);
          colsV.add(String.valueOf(count));
          // Each student row's CA cell holds three underscores.
          colsV.addElement("___");
          // The name is first, middle, last separated by single spaces, so a student with no
          // middle name gets two spaces between first and last.
          colsV.add(fname + " " + midname + " " + lname);
          returnV.add(colsV);
        } while (temp.next());
        processDialog.dispose();
      }
    } catch (Exception convertRSEx) {
      System.out.println("Error 42: in 'specialList', exception convertRSEx is:  "
          + convertRSEx);
      processDialog.dispose();
    }
    return returnV;
  }

  //===================================================  Instruction        
  void instruction() throws IOException {
    // Shows the non-modal instruction dialog and then calls setup(). Both dialogs are on screen
    // together, and this method blocks in the modal setup dialog until the user answers. The Ok
    // and Cancel handlers close this dialog along with setup.
    try {
      setupDial2 = new JDialog(this, "FAQ Box", false);
      setupDial2.setBackground(Color.red);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(Color.red);
      setupDial2.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(Color.red);
      panel9.setLayout(new GridLayout(9, 1));
      JLabel rules = new JLabel(
          " THIS PROGRAM ALLOWS YOU TO PRINT A LIST OF POSSIBLE");
      JLabel rules1 = new JLabel(" CERTIFICATE OF ACHIEVEMENT RECEIVING STUDENTS. ");
      JLabel rules3 = new JLabel(" A STUDENT WILL APPEAR ON THIS LIST.  IF THEY ARE ");
      JLabel rules4 = new JLabel(" IN SPECIAL ED AND ON THE IEP SECTION HAVE BEEN   ");
      JLabel rules5 = new JLabel(
          " MARKED WITH ELIGIBLED TO RECIEVE CERTIFICAE OF");
      JLabel rules6 = new JLabel(" ACHIEVEMENT. ");
      JLabel rules7 = new JLabel("   ");
      JLabel rules8 = new JLabel(
          " YOU MUST HAVE JSPED FOR THIS PROGRAM TO PRODUCE  ");
      JLabel rules9 = new JLabel(" A LIST.  ");
      rules.setForeground(yellowColor);
      rules1.setForeground(yellowColor);
      rules3.setForeground(yellowColor);
      rules4.setForeground(yellowColor);
      rules5.setForeground(yellowColor);
      rules6.setForeground(yellowColor);
      rules7.setForeground(yellowColor);
      rules8.setForeground(yellowColor);
      rules9.setForeground(yellowColor);
      panel9.add(rules);
      panel9.add(rules1);
      panel9.add(rules3);
      panel9.add(rules4);
      panel9.add(rules5);
      panel9.add(rules6);
      panel9.add(rules7);
      panel9.add(rules8);
      panel9.add(rules9);
      tempCon.add(panel9, BorderLayout.CENTER);
      tempCon.setBackground(Color.red);
      setupDial2.setBounds(10, 150, 390, 220);
      setupDial2.show();
      setup();
    } catch (Exception setupEx) {
      System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(getContentPane(),
          "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
    }
  } //=======================================================  showDate()  

  /**
   * Accepts a date typed as six digits (MMDDYY) or as eight digits without slashes (MMDDYYYY) and
   * rearranges it year first. For example "01152004" becomes "2004/01/15" before it goes to
   * GetADate and FormatDate. The formatted value is split on "/" as year, month, day and written
   * back to the field as month/day/year. An ss of 1 stores the result in dateTO, 2 in dateFROM,
   * and any other value stores it in neither.
   */
  public void showDate(JTextField datetxt, int ss) {
    String curDateStr = datetxt.getText();
    if (curDateStr.length() == 6) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = year + "/" + month + "/" + day;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = year + "/" + month + "/" + day;
    }
    if (curDateStr != null)
      curDateStr = curDateStr.trim();
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null)
      newDateStr = "";
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    // The StringTokenizer below expects at least three "/"-separated parts here; with fewer,
    // nextToken throws.
    String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month = datefix.nextToken();
    String dates = month + "/" + datefix.nextToken() + "/" + year;
    finDateStr = dates;
    boolean dateCheck = false;
    if (dateCheck) {
      int setMonth, setDay, setYear;
      setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      setDay = Integer.parseInt(finDateStr.substring(3, 5));
      setYear = Integer.parseInt(finDateStr.substring(6, 10));
      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      int dayOfMonth = today.get(Calendar.DAY_OF_WEEK);
      datetxt.setText(finDateStr);
    } else {
      datetxt.setText(finDateStr);
    }
    if (ss == 1)
      dateTO = finDateStr;
    else if (ss == 2)
      dateFROM = finDateStr;
  } //=======================================================  showProcessingMsg
  /**
   * Builds and shows a fresh non-modal progress dialog with a label and a bar. The bar's maximum
   * of 500 is replaced by the real row count in specialList2. Because the dialog is non-modal, the
   * caller keeps running after show().
   */
  private void showProcessingMsg() {

    processDialog = new JDialog(this, "Records", false);

    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    Dimension frmSize = getSize();

    processDialog.setLocation((frmSize.width - 300) / 2,
        (frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);

    processPanel = new JPanel(new GridLayout(2, 1));
    processPanel2 = new JPanel(new GridLayout(1, 4));

    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    processDialog.setBounds(200, 300, 400, 100);
    // This sets the close operation of the frame, not of the dialog. The windowClosing listener
    // added in jbInit still disposes the frame.
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }
  //========================================================  getLdate()

  private String getLDate() {
    // Formats the current date with the pattern MM/dd/yyyy; it is used for the title bar and as
    // today's bound in the student query.
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }
  //========================================================  version()

  private String version() {
    String ver = " 12.20.03";
    return ver;
  }
  //========================================================   getStus()

  ResultSet getStus(String query) {
    //RS stands for Result Set
    ResultSet myRS = null;
    try {
      String newQuery = query;
      try {
      	
        myRS = PAMSFrame.getConnection().createStatement().executeQuery(newQuery);
         System.out.println("queryS is: " + newQuery);
      } catch (Exception rsEx) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
        System.out.println("queryS is: " + newQuery);
        return null;
      }
      try {
        // first() both positions the cursor and tests for rows. An empty result falls through to
        // the final null return with no dialog.
        if (myRS.first() == true) {
          return myRS;
        }
      } catch (Exception processRSEx) {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "
            + processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
        return null;
      }
    } catch (Exception RSEx) { // catches any other errors

      System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),
          "Unable to complete query. \n 27Error: " + RSEx, true);
      return myRS;
    }
    // no records were found
    String msg = "No records were found for:\n\n";
    return null;
  } //========================================================   getStus2()

  /**
   * Same contract as getStus, except the statement runs on a connection that miscCoConnection
   * opens for the current schoolYear.
   */
  ResultSet getStus2(String query) {
    //RS stands for Result Set
    ResultSet myRS = null;
    try {
      String newQuery = query;
      try {

        miscCoConnection myCoConnection = new miscCoConnection(schoolYear);
        Connection myConn = myCoConnection.getConnection();
        Statement stmt = myConn.createStatement();
        myRS = stmt.executeQuery(newQuery);
         System.out.println("query: " + newQuery);
      } catch (Exception eu) {
        System.out.println("NO RETURN STMT: " + eu);
        return null;
      }
      try {
        if (myRS.first() == true) {
          return myRS;
        }
      } catch (Exception processRSEx) {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "
            + processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
        return null;
      }
    } catch (Exception RSEx) { // catches any other errors

      System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),
          "Unable to complete query. \n 27Error: " + RSEx, true);
      return myRS;
    }
    // no records were found
    String msg = "No records were found for:\n\n";
    return null;
  }

  /**
   * Binds each element of params, converted with String.valueOf, to the placeholders in order
   * starting at index 1, and runs the query on the connection for schoolYear. It returns a result
   * set on its first row, or null when preparing or running fails or when there are no rows.
   */
  private ResultSet getStus2(String query, Vector params) {
    ResultSet myRS = null;
    try {
      miscCoConnection myCoConnection = new miscCoConnection(schoolYear);
      Connection myConn = myCoConnection.getConnection();
      PreparedStatement stmt = myConn.prepareStatement(query);
      for (int i = 0; i < params.size(); i++) {
        stmt.setString(i + 1, String.valueOf(params.elementAt(i)));
      }
      myRS = stmt.executeQuery();
      System.out.println("query: " + query);
    } catch (Exception eu) {
      System.out.println("NO RETURN STMT: " + eu);
      return null;
    }
    try {
      if (myRS.first() == true) {
        return myRS;
      }
    } catch (Exception processRSEx) {
      System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "
          + processRSEx);
      String msg = "ERROR - No records were found for:\n\n";
      myDialog = new showDialog(setupDial.getContentPane(), msg, true);
      return null;
    }
    return null;
  }

  /**
   * Returns the trimmed district name from sysfile for schoolYear, using the first row found. It
   * falls back to DistFROM when there is no row or the query fails.
   */
  public String getDistrict() {
    ResultSet tmpRS = null;
    String siteName;
    String query = "Select sydistrictname from sysfile where syyear = ?";
    query = query + " and sydistrictname is not null ";
    try {
      PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
      ps.setString(1, schoolYear);
      tmpRS = ps.executeQuery();
    } catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    try {
      if (tmpRS.first()) {
        siteName = tmpRS.getString("sydistrictname");
        siteName = siteName.trim();
      } else
        siteName = DistFROM;
    } catch (Exception ei) {
      System.out.println("site name");
      siteName = DistFROM;
    }
    return siteName;
  }

  /**
   * Builds "Principal First Last" from the sponsor row of school scFROM in schoolYear. It returns
   * "Principal " with a trailing space when there is no row, and "Principal" when the query fails
   * or either name is null.
   */
  public String getPrin() {
    ResultSet tmpRS = null;
    String siteName;
    String query = "Select spprincfname, spprinclname from sponsor where spyear = ?";
    query = query + " and spschool = ? ";
    try {
      PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
      ps.setString(1, schoolYear);
      ps.setString(2, scFROM);
      tmpRS = ps.executeQuery();
    } catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    try {
      if (tmpRS.first()) {
        siteName = tmpRS.getString("spprincfname");
        siteName = siteName.trim();
        String siteName2 = tmpRS.getString("spprinclname");
        siteName2 = siteName2.trim();
        siteName = "Principal " + siteName + " " + siteName2;
      } else
        siteName = "Principal ";
    } catch (Exception ei) {
      System.out.println("site name");
      siteName = "Principal";
    }
    return siteName;
  }

  /**
   * Builds "Phone" followed by spphone1 and spphone2 joined by a dash, from the same sponsor row
   * as getPrin. It returns "Phone " when there is no row, the query fails or either part is null.
   */
  public String getPhone() {
    ResultSet tmpRS = null;
    String siteName;
    String query = "Select spphone1, spphone2 from sponsor where spyear = ?";
    query = query + " and spschool = ? ";
    try {
      PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(query);
      ps.setString(1, schoolYear);
      ps.setString(2, scFROM);
      tmpRS = ps.executeQuery();
    } catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    try {
      if (tmpRS.first()) {
        siteName = tmpRS.getString("spphone1");
        siteName = siteName.trim();
        String siteName2 = tmpRS.getString("spphone2");
        siteName2 = siteName2.trim();
        siteName = "Phone " + siteName + "-" + siteName2;
      } else
        siteName = "Phone ";
    } catch (Exception ei) {
      System.out.println("site name");
      siteName = "Phone ";
    }
    return siteName;
  }

  /**
   * Takes the box that manualReader builds for the code, then moves any blank entry to position 0
   * and selects it. Removing an item that is not present does nothing, so the box ends with
   * exactly one blank at the top and no filter chosen by default.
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

  //===================================================  Listener   methods
  public void columnSelectionChanged(ListSelectionEvent e) {
  }

  public void columnMoved(TableColumnModelEvent e) {
  }

  public void columnRemoved(TableColumnModelEvent e) {
  }

  public void columnMarginChanged(ChangeEvent e) {
  }

  public void columnAdded(TableColumnModelEvent e) {
  }

  /**
   * createEditableTable registers this frame on each new table model, but this handler does
   * nothing, so data changes trigger no action here.
   */
  public void tableChanged(TableModelEvent e) {
  }

  /**
   * Every button registers this frame as a mouse listener, but these handlers are empty, so only
   * the buttons' action listeners react to clicks.
   */
  public void mouseClicked(MouseEvent me) {
  }

  public void mouseReleased(MouseEvent me) {
  }

  public void mousePressed(MouseEvent me) {
  }

  public void mouseExited(MouseEvent me) {
  }

  public void mouseEntered(MouseEvent me) {
  }

} // Here is the end of the code for ==================================stCertAch
