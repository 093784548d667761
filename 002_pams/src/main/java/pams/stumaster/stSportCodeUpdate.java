/*
 * Builds a full-screen Swing window that lists students from stu0001 for one school year, district
 * and school range, and assigns sports codes to their eight slots stsport0 to stsport7, which
 * appear as table columns 3 to 10. The constructor checks access and loads per-user preferences,
 * then jbInit builds the window and, through instruction, opens the modal setup dialog; that
 * dialog's listeners live in separate classes and are each given this frame. codeList reads the
 * shared scope fields (schoolYear, DistFROM, scFROM, scTO, gradeFROM, gradeTO and the gender
 * flags) to query students and fill myTable. Clicking sport cells marks them "x", and picking a
 * code in the side table then writes that code into every marked cell and runs one UPDATE per
 * cell, so cells must be marked before a code is picked.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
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
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * This program will allow the user to insert sports codes.
 */
public class stSportCodeUpdate
    extends JFrame
    implements TableColumnModelListener, TableModelListener, MouseListener {
  JPanel contentPane;
  Master master;
  /**
   * Every query and update in this frame goes through this link, built from master in the
   * constructor.
   */
  DataLink dlink = null;
  Frame thisFrame;
  miscPreferences Preference;
  Container thisPane;
  /**
   * Holds the 13 column titles added in jbInit; createBlankTable uses its size to decide how wide
   * the empty rows are.
   */
  Vector myTblHeadersV = new Vector(1, 1);
  /**
   * Reset to false at the start of each setup; codeList adds a gender filter from these flags,
   * checking maleFlag first, and the print header derives its gender text from them.
   */
  boolean maleFlag = false;
  boolean femaleFlag = false;
  /**
   * Holds the code last picked in codeTable; in type 1 mode it is written into marked cells and
   * stu0001, and in type 2 mode it is only stored before the picker dialog closes.
   */
  String SkipCodeNo;
  private manualReader manualLoader = new manualReader();
  int screenHeight;
  int screenWidth;
  String schoolNumberS = "";
  String schoolDistrictS = "";
  /**
   * Set from secadd's passType when m.pk is "Y", or fixed to "RW" otherwise; a value of "NA" stops
   * construction before any window is built.
   */
  String Permit = "";
  String codeName;
  UIButton helpB;
  UIButton setupB;
  UIButton quitB;
  UIButton termsB;
  UIButton printB;
  /**
   * One row per entry of the "sports" list from manualReader, each row a one-element Vector so
   * that createSkipTable shows it as a single-column table.
   */
  Vector code = new Vector(1, 1);
  JComboBox year;
  JComboBox distFromC;
  JComboBox scFromC;
  JComboBox scToC;
  Color greenColor = new Color(204, 255, 204);
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102, 153, 153);
  Color pinkColor = new Color(254, 82, 212);
  Color blueColor = new Color(204, 255, 255);
  Color white = new Color(255, 255, 255);
  Color black = new Color(0, 0, 0);
  Color brightGreen = new Color(0, 204, 51);
  /**
   * Five sport filter fields created in setup; each gets a mouse listener from its own class.
   */
  JTextField one1;
  JTextField two;
  JTextField three;
  JTextField four;
  JTextField five;
  /**
   * Grade bounds read by codeList's grade clause and by the print header; this file never assigns
   * them, so they must be set before codeList runs.
   */
  String gradeTO;
  String gradeFROM;
  JTextField dateToC;
  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel myPanel = new JPanel();
  JPanel myButtonPanel = new JPanel();
  JPanel codePanel = new JPanel();
  JPanel codePanel2 = new JPanel();
  JScrollPane myTblScroll = new JScrollPane();
  JScrollPane codeScroll = new JScrollPane();
  /**
   * Replaced by a new JTable on every createEditableTable call, so any reference to an earlier
   * table no longer points at the one on screen.
   */
  JTable myTable = new JTable();
  /**
   * Rebuilt by every createSkipTable call; the selection listeners read it through this field, so
   * they always see the table built most recently.
   */
  JTable codeTable = new JTable();
  String dateFromS;
  String dateToS;
  String schoolYear;
  JComboBox enthn;
  private boolean DEBUG = true;
  //Option to turn on/off column selection
  private boolean ALLOW_COLUMN_SELECTION = true;
  //Option to turn on/off row selection
  private boolean ALLOW_ROW_SELECTION = true;
  /**
   * Shared by both tables and overwritten by whichever of createSkipTable or createEditableTable
   * ran last.
   */
  TableSorter tableSorter;
  /**
   * Also reassigned by both table builders; this frame registers as its TableModelListener, but
   * tableChanged does nothing.
   */
  TableModel model;
  /**
   * Filled by District() from the sponsor table and read by loadDistrict; each element is a
   * one-element Vector.
   */
  Vector districtVectorV;
  /**
   * Filled by Site() or Site(String) and read by loadSchool; each element is a one-element Vector
   * holding a school number.
   */
  Vector siteVectorV;
  stSpecialTableModel myTblModel;
  /**
   * scFROM, scTO and DistFROM set the scope of every select and update; setup loads them from
   * saved preferences, and school numbers are compared as strings, inclusive at both ends.
   */
  String scFROM = "";
  String scTO = "";
  String DistFROM = "";
  /**
   * Set only by showDate: ss 1 stores into dateTO and ss 2 into dateFROM.
   */
  String dateTO;
  String dateFROM;
  String dateOut;
  /**
   * processLabel, pbar and processDialog are created together by showProcessingMsg and then driven
   * by specialList while it converts rows.
   */
  JLabel processLabel;
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  /**
   * Modal setup dialog; getStus also uses its content pane as the parent for its error dialogs.
   */
  JDialog setupDial;
  JDialog setupDial2;
  JPanel processPanel;
  JPanel processPanel2;
  showDialog myDialog;
  /**
   * Modal dialog for the code picker in type 2 mode; a selection in that mode disposes it and sets
   * this field to null, so skipCodes creates a new one on every call.
   */
  JDialog setupDial1 = new JDialog();
  private boolean hasKP = false;
  /**
   * Only appears in the print header; this file never assigns it.
   */
  String ETHNIC;

  /**
   * Each new frame runs the access check first and builds its UI only if access is allowed; since
   * jbInit ends in the modal setup dialog, the constructor does not return until that dialog
   * closes.
   */
  public stSportCodeUpdate(Master m) {
    thisFrame = this;
    thisPane = this.getContentPane();
    this.master = m;
    dlink = new DataLink(master);
    // The secadd permission lookup runs only when m.pk is "Y"; otherwise the user gets full "RW"
    // access without a lookup.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Stu Master",
                                  "Update Sports Code List");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // On "NA" a small message window is shown and the constructor returns early, so Preference
      // stays null, jbInit never runs and this frame is never shown.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel
            ("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
             "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new StSportCodeUpdateMessWindowListener(this));
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    }
    else {
      Permit = "RW";
    }
    // A second secadd is created in every case, because the preference key needs its login,
    // district and school even when no permission check ran.
    secadd thisAdd = new secadd(m, "Stu Master", "Update Sports Code List");
    String login = thisAdd.login;
    String district = thisAdd.schoolDistrictS;
    String school = thisAdd.schoolNumberS;
    // Preferences are keyed by district, school, login and the program name, so each user's saved
    // DistFROM, scFROM and scTO are kept separately per site.
    Preference = new miscPreferences(district, school, login,
                                     "stSportCodeUpdate", master.getConnection());
    // Runs before jbInit, so it happens before setup reads any preference.
    Preference.checkTable();
    try {
      // Any failure here is only printed, which can leave the frame partly built.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sizes the frame to the whole screen, lays out the title, table and button panels, loads the
   * sports code rows, then shows an empty grid and the instruction and setup dialogs.
   */
  private void jbInit() throws Exception {
    this.screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().
        getHeight();
    this.screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().
        getWidth();
    this.setSize(screenWidth, screenHeight);
    this.getContentPane().setBackground(panelbg);
    myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED)); //set a default border
    myPanel.setBackground(panelbg);
    myPanel.add(myTablePanel, BorderLayout.WEST);
    myPanel.add(codePanel, BorderLayout.EAST);
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myPanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    // Column order matters: 0 sidno, 1 name, 2 grade, 3 to 10 map to stsport0 to stsport7, and 11
    // and 12 are GPA columns that specialList fills with blanks.
    String[] headers = {
        "Sidno", "Student Name", "GD", "CL1", "CL2", "CL3", "CL4", "CL5", "CL6",
        "CL7", "CL8", "GPA", "GPA."};
    for (int i = 0; i < headers.length; i++) {
      myTblHeadersV.addElement(headers[i]);
    }
    // Each entry is wrapped in its own Vector so it becomes one table row with one cell; for
    // example, three entries give a 3-by-1 code table.
    Vector lunch = manualLoader.getVector("sports");
    for (int i = 0; i < lunch.size(); i++) {
      Vector holding = new Vector(1, 1);
      holding.add(lunch.elementAt(i).toString());
      code.add(holding);
    }
    // Must run before the buttons are laid out, since it creates the five buttons and adds them to
    // myButtonPanel.
    setButtons();
    myTablePanel.setBackground(panelbg);
    JLabel nameL = new JLabel("Update New Sport Codes", JLabel.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    //show the title
    String dateOut = getLDate();
    // The title shows this fixed site text until createEditableTable rebuilds it with the sponsor
    // name from getSite().
    String currentName = "TESTING";
    this.setTitle("Update New Sport Codes" +
                  "                          Site: " + currentName +
                  "                                  Date: " + dateOut +
                  "                    Version:" + this.version() + "   KLS");
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    this.setVisible(true);
    // Shows two empty rows, sized to the 13 headers, so the grid is visible before any student
    // list has been loaded.
    createBlankTable(0);
    // instruction opens the non-modal help box and then the modal setup dialog, so jbInit blocks
    // here until setup is closed.
    instruction();
    //addWindowListener
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
  }

  //----------------------------------------------------------
  void createSkipTable(Vector tablesInfoV, final int type, JPanel panelP) {
    try {
      try {
        // Drops the previous code table and empties the panel, so repeated calls do not stack
        // scroll panes; an error here is printed and the rebuild goes on.
        codeTable = null;panelP.removeAll();
        panelP.remove(codeScroll);
      }catch (Exception scroll) {  System.out.println("Code error: "+scroll);}
      Vector codesHeadersV = new Vector(1, 1);
      String[] headers = {"Sport Codes"};

      for (int i = 0; i < headers.length; i++) {
        codesHeadersV.addElement(headers[i]);
      }  
      stSpecialTableModel2 codeModel = new stSpecialTableModel2(tablesInfoV, codesHeadersV);
      // From here tableSorter refers to the code table's sorter, not myTable's.
      tableSorter = new TableSorter(codeModel);
      codeTable = new JTable(tableSorter);
      codeTable.getTableHeader().setReorderingAllowed(true);
      codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(codeTable);
      codeTable.getColumnModel();
      codeTable.getSelectionModel();
      codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      codeScroll = new JScrollPane(codeTable,
                                 JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      // Fixed width of 160 pixels; the height leaves 200 pixels of the screen for other parts, so
      // a 1080-pixel screen gives 880.
      codeTable.setPreferredScrollableViewportSize(new Dimension(160,
          screenHeight - 200));
      setColumnSizes2();
      //Turn off multiple selection
      codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      //Set up row selection event handlers, if desired.
      if (ALLOW_ROW_SELECTION) { // true by default
        // Rebinds the shared model field to the code table; the registered tableChanged has no
        // body.
        model = codeTable.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = codeTable.getSelectionModel();
        // Unlike myTable's listeners this one does not skip adjusting events, and each
        // clearSelection below fires it again with an empty selection, which only prints "No row
        // selected".
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No row selected");
            }
            else {
              int minRow = lsm.getMinSelectionIndex();
              int col = codeTable.getSelectedColumn();
              int arow = codeTable.getSelectedRow();
              // type 1 with a selected row: assign the picked code to every marked cell in the
              // student grid.
              if (type == 1 && arow >= 0) {
                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                // Values of four or more characters are cut to their first three, so "ABCD-x"
                // becomes "ABC", while a three-character value is kept whole.
                if (SkipCodeNo.length() >= 4) {
                  SkipCodeNo = SkipCodeNo.substring(0, 3);
                }
                // Scans every student row; column 0 holds the sidno used to find the stu0001
                // record.
                for (int i = 0; i < myTable.getRowCount(); i++) {
                  String sidno = myTable.getValueAt(i, 0).toString();
                  String query = "";
                  //===========================================
                  if (myTable.getValueAt(i, 3).toString().equals("x") ) {
                    // The WHERE clause repeats codeList's year, district and school-range scope,
                    // so only the record for this sidno within the loaded scope changes.
                    query = "Update stu0001 set stsport0 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    // The cell is overwritten with the code before the update runs, so each "x" is
                    // used once and a later pick will not rewrite this cell even if the update
                    // fails.
                    myTable.setValueAt(SkipCodeNo, i, 3);
                    if (!query.equals("")) {
                      try {
                        // A failed update is only printed; the grid keeps showing the new code
                        // whether or not the row changed.
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        // Clearing the picker selection lets the same code be clicked again for
                        // the next batch of marked cells.
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 4).toString().equals("x") ) {
                    query = "Update stu0001 set stsport1 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 4);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 5).toString().equals("x") ) {
                    query = "Update stu0001 set stsport2 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 5);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 6).toString().equals("x") ) {
                    query = "Update stu0001 set stsport3 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 6);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 7).toString().equals("x")) {
                    query = "Update stu0001 set stsport4 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 7);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 8).toString().equals("x")) {
                    query = "Update stu0001 set stsport5 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 8);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 9).toString().equals("x") ) {
                    query = "Update stu0001 set stsport6 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 9);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 10).toString().equals("x") ) {
                    // Column 10 is the last sport column; columns 11 and 12 can hold "x" too but
                    // are never read here.
                    query = "Update stu0001 set stsport7 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 10);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                }
              }
              else if (type == 2 && arow >= 0) {
                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                if (SkipCodeNo.length() > 3) {
                  SkipCodeNo = SkipCodeNo.substring(0, 4);
                }
                codeTable.clearSelection();
                setupDial1.dispose();
                // Setting the field to null means the next skipCodes call must build a new dialog.
                setupDial1.dispose();setupDial1 = null;
              }
            }
          }
        });
      }
      // A second listener on the column selection model repeats the same type 1 and type 2 work;
      // it fires when a click changes the selected column, which the row listener may not report.
      if (ALLOW_COLUMN_SELECTION) {
        if (ALLOW_ROW_SELECTION) {
          //We allow both row and column selection, which
          //implies that we *really* want to allow individual
          //cell selection.
        }
        ListSelectionModel colSM =
            codeTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No row selected");
            }
            else {
              int minRow = lsm.getMinSelectionIndex();
              int minCol = codeTable.getSelectedColumn();
              int arow = codeTable.getSelectedRow();
              if (type == 1 && arow >= 0) {
                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                if (SkipCodeNo.length() >= 4) {
                  SkipCodeNo = SkipCodeNo.substring(0, 3);
                }
                // Because the row listener usually runs first and replaces every "x" with the
                // code, this pass often finds no marked cells left.
                for (int i = 0; i < myTable.getRowCount(); i++) {
                  String sidno = myTable.getValueAt(i, 0).toString();
                  String query = "";
                  //===========================================
                  if (myTable.getValueAt(i, 3).toString().equals("x") ) {
                    query = "Update stu0001 set stsport0 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 3);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 4).toString().equals("x") ) {
                    query = "Update stu0001 set stsport1 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 4);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 5).toString().equals("x") ) {
                    query = "Update stu0001 set stsport2 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 5);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 6).toString().equals("x") ) {
                    query = "Update stu0001 set stsport3 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 6);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 7).toString().equals("x")) {
                    query = "Update stu0001 set stsport4 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 7);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 8).toString().equals("x")) {
                    query = "Update stu0001 set stsport5 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 8);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 9).toString().equals("x") ) {
                    query = "Update stu0001 set stsport6 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 9);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }
                  //===========================================
                  if (myTable.getValueAt(i, 10).toString().equals("x") ) {
                    query = "Update stu0001 set stsport7 = '" + SkipCodeNo +
                        "' ";
                    query = query + " where stsidno = '" + sidno +
                        "' and styear ='";
                    query = query + schoolYear + "' and stdistrict = '" +
                        DistFROM +
                        "' and (stschool >= '" + scFROM +
                        "' and stschool <='" + scTO + "')";
                    myTable.setValueAt(SkipCodeNo, i, 10);
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      }
                      catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                           rsEx);
                        System.out.println("queryS is: " + query);
                      }
                    }
                  }if (!query.equals("")) {
                    try {
                      dlink.executeUpdate(query, false);
                      System.out.println(query);
                      codeTable.clearSelection();
                    }
                    catch (Exception rsEx) {
                      System.out.println("Error 99: in 'getStusRS', rsEx is: " +
                                         rsEx);
                      System.out.println("queryS is: " + query);
                    }
                  }
                }
              }
              else if (type == 2 && arow >= 0) {
                SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                SkipCodeNo = SkipCodeNo.substring(0, 4);
                codeTable.clearSelection();
                setupDial1.dispose();
                setupDial1.dispose();setupDial1 = null;
              }
            }
          }
        });
      }
      // The new scroll pane replaces the one removed above; repaint shows the rebuilt table at
      // once.
      panelP.add(codeScroll, null);
      panelP.setBackground(panelbg);
      panelP.repaint();
    }
    catch (Exception e) {
      // Any error while building the code table is only printed, leaving panelP empty or partly
      // filled.
      System.out.println("VendorTable Error" + e);
    }
  }

  //-------------------------------------------------------------
  private void doUpdate(String SkipCodeNo, int col, int row, String sidno) {
    String query = "Update stu0001 set stsport" + (col - 3) +
        " = '" + SkipCodeNo + "' ";
    query = query + " where stsidno = '" + sidno + "' and styear ='";
    query = query + schoolYear + "' and stdistrict = '" + DistFROM +
        "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO + "')";
    myTable.setValueAt(SkipCodeNo, row, 10);
  }

  /**
   * Only i == 0 produces output: it builds two rows of empty strings, one per header (13 each),
   * and shows them through createEditableTable; any other value builds nothing visible.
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
      System.out.println(
          "Error 34: in 'createBlankTable', Exception clearScnEx is:  " +
          clearScnEx);
    }
  }

  /**
   * Replaces myTable with a new sorted table over tablesInfoV, where each row must have 13 values,
   * resets column widths, refreshes the title from getSite and adds the listeners that mark cells.
   */
  void createEditableTable(Vector tablesInfoV) {
    try {
      try {
        // The old scroll pane may not be in the panel yet on the first call, so its failure to
        // remove is ignored.
        myTablePanel.remove(myTblScroll);
      }catch (Exception scrollRmEx) {}
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
      // tableSorter now refers to myTable's sorter until createSkipTable runs again.
      tableSorter = new TableSorter(myTblModel);
      myTable = new JTable(tableSorter);
      myTable.getTableHeader().setReorderingAllowed(true);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      myTable.getColumnModel();
      myTable.getSelectionModel();
      // Applies the fixed 13-column widths, colours and tooltips; the argument has no effect.
      setColumnSizes(0);
      // Uses the current DistFROM, scFROM and schoolYear, so the title shows the sponsor name for
      // the first school of the range, or its number when none is found.
      String currentName = getSite();
      System.out.println(currentName);
      this.setTitle("Update New Sport Codes" +
                    "                    Site: " + currentName +
                    "                 Date: " + getLDate() +
                    "                               Version:" + this.version() +
                    "  KLS");
      JLabel nameL = new JLabel("Update New Sport Codes", JLabel.LEADING);
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);
      myTblScroll = new JScrollPane(myTable,
                                  JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      // 540 pixels is about the sum of the preferred column widths set by setColumnSizes.
      myTable.setPreferredScrollableViewportSize(new Dimension(540,
          screenHeight - 200));
      //Turn off multiple selection
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Selecting a cell of a sport column marks it with "x"
      if (ALLOW_ROW_SELECTION) { // true by default
        model = myTable.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = myTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            //Ignore extra messages.
            if (e.getValueIsAdjusting()) {
              return;
            }
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No rows are selected.");
            }
            else {
              int selectedRow = lsm.getMinSelectionIndex();
              int colu = myTable.getSelectedColumn();
              int row = myTable.getSelectedRow();
              // Columns 0 to 2 (sidno, name, grade) are never marked; any column from 3 up, GPA
              // columns included, gets "x".
              if (colu > 2) {
                myTable.setValueAt("x", row, colu);
              }
            }
          }
        });
      }
      if (ALLOW_COLUMN_SELECTION) {
        if (ALLOW_ROW_SELECTION) {
          //We allow both row and column selection, which
          //implies that we *really* want to allow individual
          //cell selection.
        }
        ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
        // Catches clicks that move to another column in the same row, which leave the row
        // selection unchanged and so would not reach the row listener.
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            //Ignore extra messages.
            if (e.getValueIsAdjusting()) {
              return;
            }
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
            }
            else {
              int selectedCol = lsm.getMinSelectionIndex();
              int colu = myTable.getSelectedColumn();
              int row = myTable.getSelectedRow();
              if (colu > 2) {
                myTable.setValueAt("x", row, colu);
              }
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
      // The new scroll pane goes back into the panel and is relaid out so the new table shows at
      // once.
      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch (Exception allEx) {
      System.out.println("in 'createScreensTable354', exception allEx is: " +
                         allEx);
    }
  }

  /**
   * Sets renderer colour, tooltip and min, max and preferred width for the first 13 columns of
   * myTable; the argument is unused.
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
        if (column == null) {
          return;
        }
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[14];
        // Per-column background: sidno and name blue, grade green, all sport and GPA columns
        // yellow.
        Color[] color = {
            blueColor, blueColor, greenColor, yellowColor, yellowColor,
            yellowColor,
            yellowColor, yellowColor, yellowColor, yellowColor, yellowColor,
            yellowColor
            , yellowColor};
        String[] toolTip = {
            "Student ID Number ",
            "Student Name",
            "Grade",
            "Sport Code",
            "Sport Code",
            "Sport Code",
            "Sport Code",
            "Sport Code",
            "Sport Code",
            "Sport Code",
            "Sport Code",
            "GPA",
            "GPA"};
        for (int x = 0; x < 13; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
        // Widths are indexed by column: for example, the name column (index 1) may shrink to 20 or
        // grow to 220 and starts at 160, while each sport column is held to 20 to 30 and starts at
        // 30.
        int[] minArray = {10, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
            20};
        int[] maxArray = {200, 220, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30
            , 30};
        int[] preArray = {60, 160, 20, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30
            , 30};
        // Needs a model with at least 13 columns; with fewer, getColumn throws, the error is
        // printed and only the columns already handled keep their sizes.
        for (int j = 0; j < 13; j++) {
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
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  }

  /**
   * Shows the help text in a non-modal box on the left so it stays readable while the modal setup
   * dialog, opened at the end, is in use.
   */
  void instruction() throws IOException {
    try {
      this.setupDial2 = new JDialog(this, "FAQ Box", false);
      setupDial2.setBackground(this.panelbg);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(this.panelbg);
      setupDial2.setBackground(this.panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(this.panelbg);
      // Sixteen grid rows, one for each label added below, including the blank spacer labels.
      panel9.setLayout(new GridLayout(16, 1));
      JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE STUDENT RECORD ");
      JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");
      JLabel rules2 = new JLabel(" ");
      JLabel rules3 = new JLabel("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
      JLabel rules4 = new JLabel("APPROPRIATE STUDENTS' CELL THEN SELECT THE SPORT ");
      JLabel rules5 = new JLabel("CODE ASSOCIATED WITH IT.");
      JLabel rules6 = new JLabel(" ");
      JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL CODES PREVIOUSLY ");
      JLabel rules8 = new JLabel("INSERTED INTO THE STUDENT RECORD. ");
      JLabel rules9 = new JLabel(" ");
      JLabel rulesa = new JLabel("TO DELETE A CODE SELECT THE APPROPRIATE STUDENT ");
      JLabel rulesb = new JLabel("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
      JLabel rulesc = new JLabel("OF THE SPORT CODE LIST. ");
      JLabel rulesd = new JLabel("");
      JLabel rulese = new JLabel("YOU CAN LIST STUDENTS IN A SELECTED SPORT, OR YOU");
      JLabel rulesf = new JLabel("CAN LIST ALL STUDENTS BY LEAVING THE SPORTS BLANK");
      rules.setForeground(this.yellowColor);
      rules1.setForeground(this.yellowColor);
      rules2.setForeground(this.yellowColor);
      rules3.setForeground(this.yellowColor);
      rules4.setForeground(this.yellowColor);
      rules5.setForeground(this.yellowColor);
      rules6.setForeground(this.yellowColor);
      rules7.setForeground(this.yellowColor);
      rules8.setForeground(this.yellowColor);
      rules9.setForeground(this.yellowColor);
      rulesa.setForeground(this.yellowColor);
      rulesb.setForeground(this.yellowColor);
      rulesc.setForeground(this.yellowColor);
      rulesd.setForeground(this.yellowColor);
      rulese.setForeground(this.yellowColor);
      rulesf.setForeground(this.yellowColor);
      panel9.add(rules);
      panel9.add(rules1);
      panel9.add(rules2);
      panel9.add(rules3);
      panel9.add(rules4);
      panel9.add(rules5);
      panel9.add(rules6);
      panel9.add(rules7);
      panel9.add(rules8);
      panel9.add(rules9);
      panel9.add(rulesa);
      panel9.add(rulesb);
      panel9.add(rulesc);
      panel9.add(rulesd);
      panel9.add(rulese);
      panel9.add(rulesf);
      tempCon.add(panel9, BorderLayout.CENTER);
      tempCon.setBackground(this.panelbg);
      // Placed at x 50, left of the setup dialog at x 420, so the two dialogs do not overlap.
      setupDial2.setBounds(50, 150, 350, 400);
      setupDial2.setVisible(true);
      // setup opens a modal dialog, so this call blocks until the user closes it.
      setup();
    }
    catch (Exception setupEx) {
      System.out.println("in 'SportCodeDialog', exception setupEx is:  " +
                         setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(getContentPane(),
                                "Unable to show the instructions screen. \n 23Error: " +
                                setupEx, true);
    }
  }

  /**
   * Builds and shows the modal setup dialog for year, district, school range, grades, gender,
   * ethnic group and sport filters; it returns only after the dialog closes, and its controls
   * report back through listener classes that are given this frame.
   */
  void setup() throws IOException {
    try {
      // Clears any gender filter from an earlier run so the flags match the "ALL" button, which
      // starts selected.
      maleFlag = false;
      femaleFlag = false;
      setupDial = new JDialog(this, "Setup Box", true);
      setupDial.setBackground(panelbg);
      JLabel title = new JLabel("          ");
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      // Nine rows, one for each of the nine panels added at the end, in that order.
      tempCon.setLayout(new GridLayout(9, 1));
      setupDial.setBackground(panelbg);
      String DateForWindow = getLDate();
      System.out.println(districtVectorV);
      JPanel panel1 = new JPanel();
      panel1.setBackground(panelbg);
      panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel2 = new JPanel();
      panel2.setBackground(panelbg);
      panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel3 = new JPanel();
      panel3.setBackground(panelbg);
      panel3.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel4 = new JPanel();
      panel4.setBackground(panelbg);
      panel4.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel5 = new JPanel();
      panel5.setBackground(panelbg);
      panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel15 = new JPanel();
      panel15.setBackground(panelbg);
      panel15.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel19 = new JPanel();
      panel19.setBackground(panelbg);
      panel19.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel88 = new JPanel();
      panel88.setBackground(panelbg);
      panel88.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel panel89 = new JPanel();
      panel89.setBackground(panelbg);
      panel89.setLayout(new FlowLayout(FlowLayout.LEFT));
      year = new JComboBox();
      distFromC = new JComboBox();
      scFromC = new JComboBox();
      scToC = new JComboBox();
      try {
        // Fills the year list from SetupValue; first() confirms there is a row, then the cursor is
        // reset with beforeFirst so next() visits every row, reading column index 0.
        PamsData pd = SetupValue.getYears(new PCLDataLink(master.getConnection()));
        if (pd.first()) {
          for (pd.beforeFirst(); pd.next();) {
            year.addItem(pd.getString(0));
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // schoolYear is set directly because the year listener is attached only afterwards and so
      // does not see this first selection.
      year.setSelectedItem(master.getSA().getCurrentYear());
      schoolYear = master.getSA().getCurrentYear();
      year.addActionListener(new StSportCodeUpdateYearListener(this));

      JLabel yeare = new JLabel("SCHOOL YEAR: ");
      yeare.setForeground(yellowColor);
      yeare.setPreferredSize(new Dimension(100, 15));
      panel88.add(yeare);
      panel88.add(year);
      // District() and Site() filter on spyear, so they must run after schoolYear is set and
      // before the loaders below read their vectors.
      District();
      Site();
      // Attached before loadDistrict fills the box, so it also receives the selection events
      // caused by loading.
      distFromC.addActionListener(new StSportCodeUpdateDistFromListener(this));
      // Both school boxes get the same school list, and each starts on the school from
      // master.getSA().
      loadDistrict(distFromC);loadSchool(scFromC);loadSchool(scToC);
      // The item listeners are added after loading, so filling the boxes does not trigger them.
      scFromC.addItemListener(new StSportCodeUpdateScFromItemListener(this));
      scToC.addItemListener(new StSportCodeUpdateScToItemListener(this));
      distFromC.addItemListener(new StSportCodeUpdateDistFromItemListener(this));
      JLabel dis = new JLabel("DISTRICT FROM: ");
      dis.setForeground(yellowColor);
      dis.setPreferredSize(new Dimension(100, 15));
      panel3.add(dis);
      panel3.add(distFromC);
      JLabel school = new JLabel("SCHOOL FROM:");
      school.setForeground(yellowColor);
      school.setPreferredSize(new Dimension(100, 15));
      panel4.add(school);
      panel4.add(scFromC);
      JLabel to2 = new JLabel(" TO: ");
      to2.setPreferredSize(new Dimension(40, 15));
      to2.setForeground(yellowColor);
      panel4.add(to2);
      panel4.add(scToC);
      JLabel grad = new JLabel("INCLUDE GRADES:");
      grad.setForeground(yellowColor);
      panel2.setPreferredSize(new Dimension(100, 15));
      panel2.add(grad);
      // Grade choices are a blank, "-1" and "00" to "12"; codeList treats a from-grade of "-1" in
      // its own way, and the defaults give the widest range, "-1" to "12".
      String[] trans = {
          "", "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09",
          "10", "11", "12"};
      JComboBox gradeFrom = new JComboBox();
      gradeFrom.setBackground(yellowColor);
      for (int s = 0; s < trans.length; s++) {
        gradeFrom.addItem(trans[s]);
      }
      gradeFrom.setSelectedItem("-1");
      JComboBox gradeTo = new JComboBox();
      for (int s = 0; s < trans.length; s++) {
        gradeTo.addItem(trans[s]);
      }
      gradeTo.setSelectedItem("12");
      gradeTo.setBackground(yellowColor);
      panel2.add(gradeFrom);
      JLabel to7 = new JLabel(" TO: ");
      to7.setForeground(yellowColor);
      to7.setPreferredSize(new Dimension(40, 15));
      panel2.add(to7);
      panel2.add(gradeTo);
      JLabel skip = new JLabel("SPORTS CODES:");
      skip.setForeground(yellowColor);
      skip.setPreferredSize(new Dimension(100, 15));
      panel5.add(skip);
      // Five sport filter fields, three on one row and two on the next; they hold the codes that
      // codeList turns into its stsport filters.
      one1 = new JTextField(5);
      one1.setBackground(yellowColor);
      one1.addMouseListener(new StSportCodeUpdateOne1MouseListener(this));
      two = new JTextField(5);
      two.setBackground(yellowColor);
      two.addMouseListener(new StSportCodeUpdateTwoMouseListener(this));
      three = new JTextField(5);
      three.setBackground(yellowColor);
      three.addMouseListener(new StSportCodeUpdateThreeMouseListener(this));
      four = new JTextField(5);
      four.setBackground(yellowColor);
      four.addMouseListener(new StSportCodeUpdateFourMouseListener(this));
      five = new JTextField(5);
      five.setBackground(yellowColor);
      five.addMouseListener(new StSportCodeUpdateFiveMouseListener(this));
      panel5.add(one1);
      panel5.add(two);
      panel5.add(three);
      JLabel blank2 = new JLabel("  ");
      blank2.setPreferredSize(new Dimension(100, 15));
      panel9.add(blank2);
      panel9.add(four);
      panel9.add(five);
      //------------------------------------------------------
      JLabel show3 = new JLabel("SHOW :  ");
      show3.setForeground(yellowColor);
      // The three buttons share a ButtonGroup so only one can be on; each has its own listener
      // class.
      JRadioButton all = new JRadioButton("ALL", true);
      all.setBackground(panelbg);
      JRadioButton male = new JRadioButton("MALE");
      male.setBackground(panelbg);
      JRadioButton female = new JRadioButton("FEMALE");
      female.setBackground(panelbg);
      show3.setPreferredSize(new Dimension(100, 15));
      all.setPreferredSize(new Dimension(60, 15));
      male.setPreferredSize(new Dimension(60, 15));
      female.setPreferredSize(new Dimension(90, 15));
      ButtonGroup group2 = new ButtonGroup();
      group2.add(all);
      group2.add(male);
      group2.add(female);
      female.addActionListener(new StSportCodeUpdateFemaleListener(this));
      male.addActionListener(new StSportCodeUpdateMaleListener(this));
      all.addActionListener(new StSportCodeUpdateAllListener(this));
      panel15.setLayout(new FlowLayout(FlowLayout.LEFT));
      panel15.add(show3);panel15.add(all);panel15.add(male);panel15.add(female);
      JLabel enthnic = new JLabel("BY ETHNIC:");
      enthnic.setForeground(yellowColor);
      enthn = new JComboBox();
      enthn.setBackground(yellowColor);
      // ComboLoader returns a new box whose first item is a blank and is selected, so by default
      // no ethnic filter applies.
      enthn = ComboLoader("ethnic");
      enthnic.setPreferredSize(new Dimension(100, 15));
      enthn.setBounds(150, 10, 150, 15);
      panel19.add(enthnic);panel19.add(enthn);
      //--------------------------------------------------------
      JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);
      try {
        // Saved preferences override the default selections made by the loaders; a missing
        // preference causes trim to throw, which reaches the fallback branch and its printed hint.
        DistFROM = Preference.getPreference("DistFROM").trim();
        distFromC.setSelectedItem(DistFROM);
        scTO = Preference.getPreference("scTO").trim();
        scToC.setSelectedItem(scTO);
        scFROM = Preference.getPreference("scFROM").trim();
        scFromC.setSelectedItem(scFROM);
      }
      catch (Exception ie) {
        System.out.println("Error getting the preferences. They may need to be set.");
        distFromC.setSelectedItem(0);
        scToC.setSelectedItem(0);
        scFromC.setSelectedItem(0);
      }
      UIButton okay = new UIButton("Ok");
      UIButton cancel = new UIButton("Cancel");
      okay.setBackground(panelbg);
      cancel.setBackground(panelbg);
      // The grade boxes are local to this method, so the Ok listener receives them directly to
      // read the chosen range.
      okay.addActionListener(new StSportCodeUpdateOkayListener(this, gradeTo, gradeFrom));

      cancel.addActionListener(new StSportCodeUpdateCancelListener(this));
      southPanel.add(okay);
      southPanel.add(cancel);
      tempCon.add(panel88);
      tempCon.add(panel3);
      tempCon.add(panel4);
      tempCon.add(panel2);
      tempCon.add(panel15);
      tempCon.add(panel19);
      tempCon.add(panel5);
      tempCon.add(panel9);
      tempCon.add(southPanel);
      tempCon.setBackground(this.panelbg);
      setupDial.setBounds(420, 150, 360, 300);
      // Modal: this blocks until a listener closes the dialog.
      setupDial.setVisible(true);
    }
    catch (Exception setupEx) {
      System.out.println("in 'SportCodeDialog', exception setupEx is:  " +
                         setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(getContentPane(),
                                "Unable to show the specialcode screen. \n 23Error: " +
                                setupEx, true);
    }
  }

  //---------------------------------------------------------------------------
  public String getSite() {
    ResultSet tmpRS = null;
    String query = "Select distinct spname from sponsor where spdistrict = '" +
        DistFROM + "' and spschool = '" + scFROM +
        "' and spyear = '" + schoolYear + "'";
    try {
      tmpRS = dlink.executeQuery(query, false);
    }
    catch (Exception io) {
      io.printStackTrace();
      System.out.println(query);
      System.out.println("Error at : " + io);
    }
    String siteName;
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
    return siteName;
  }
  //------------------------districts

  public void District() {
    // Lists distinct sponsor districts for schoolYear; unless master.getSA().getDistrict() is
    // "900", the list is narrowed to that one district.
    String queryS = "select distinct spdistrict from sponsor where spyear = '" +
        schoolYear + "'";
    if (!master.getSA().getDistrict().equals("900")) {
      queryS = queryS + " and spdistrict='" + master.getSA().getDistrict() +
          "'";
    }
    // getStus returns null when there are no rows or the query fails, and createDistrictList turns
    // null into an empty list.
    ResultSet tmpRS = getStus(queryS);
    districtVectorV = createDistrictList(tmpRS);
  }

  //------------------------sites

  public void Site() {
    // Lists distinct sponsor schools for schoolYear; when the district is not "900" the list is
    // narrowed to that district, and also to master.getSA().getSchool() unless that is "700".
    String queryS = "select distinct spschool from sponsor where spyear = '" +
        schoolYear + "'";
    if (!master.getSA().getDistrict().equals("900")) {
      queryS = queryS + " and spdistrict='" + master.getSA().getDistrict() +
          "'";
      if (!master.getSA().getSchool().equals("700")) {
        queryS = queryS + " and spschool='" + master.getSA().getSchool() +
            "'";
      }
    }
    ResultSet tmpRS = getStus(queryS);
    siteVectorV = createSiteList(tmpRS);
  }

  /**
   * Like Site(), except that when the district is "900" the dist argument chooses the district,
   * still narrowed to the user's school unless it is "700".
   */
  public void Site(String dist) {
    String queryS = "select distinct spschool from sponsor where spyear = '" +
        schoolYear + "'";
    if (!master.getSA().getDistrict().equals("900")) {
      queryS = queryS + " and spdistrict='" + master.getSA().getDistrict() +
          "'";
      if (!master.getSA().getSchool().equals("700")) {
        queryS = queryS + " and spschool='" + master.getSA().getSchool() +
            "'";
      }
    }
    else {
      queryS = queryS + " and spdistrict='" + dist + "'";
      if (!master.getSA().getSchool().equals("700")) {
        queryS = queryS + " and spschool='" + master.getSA().getSchool() +
            "'";
      }
    }
    ResultSet tmpRS = getStus(queryS);
    siteVectorV = createSiteList(tmpRS);
  }

  /**
   * Refills jc from districtVectorV and selects the user's own district if it is in the list.
   */
  final void loadDistrict(JComboBox jc) {
    if (jc.getItemCount() > 0) {
      jc.removeAllItems();
    }
    int lenght;
    // Either branch covers every entry: with 1 entry the bound is 0 and with 3 it is 2, so indices
    // 0 to 2 are read; an empty vector gives -1 and adds nothing.
    if (districtVectorV.size() == 1) {
      lenght = 0;
    }
    else {
      lenght = districtVectorV.size() - 1;
    }
    for (int i = 0; i <= lenght; i++) {
      // Each element is a one-element Vector, so toString gives "[123]"; splitting on "[" leaves
      // "123]" and splitting that on "]" leaves "123".
      String d = districtVectorV.elementAt(i).toString();
      StringTokenizer str = new StringTokenizer(d, "[");
      int len = str.countTokens();
      if (len == 1 || len == 2) {
        d = str.nextToken();
        StringTokenizer str2 = new StringTokenizer(d, "]");
        if (len == 1) {
          d = str2.nextToken();
        }
      }
      jc.addItem(d);
    }
    jc.setSelectedItem(master.getSA().getDistrict());
  }

  //------------------------school
  final void loadSchool(JComboBox jc) {
    if (jc.getItemCount() > 0) {
      jc.removeAllItems();
    }
    for (int j = 0; j < siteVectorV.size(); j++) {
      String p = siteVectorV.elementAt(j).toString();
      StringTokenizer str3 = new StringTokenizer(p, "[");
      int len = str3.countTokens();
      if (len == 1) {
        p = str3.nextToken();
        StringTokenizer str4 = new StringTokenizer(p, "]");
        if (len == 1) {
          p = str4.nextToken();
        }
      }
      jc.addItem(p);
    }
    jc.setSelectedItem(master.getSA().getSchool());
  }

  /**
   * Turns a district result set into one-element Vectors of trimmed spdistrict values, with null
   * values becoming ""; a null result set gives an empty Vector.
   */
  Vector createDistrictList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        // A separate first() call so that a cursor that cannot move back is reported under its own
        // message before the loop begins.
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println(
            "Error 31: in 'createDistrictList', exception convertFirstEx is:  " +
            convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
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
      else {
        return returnV;
      }
    }
    catch (Exception convertRSEx) {
      System.out.println(
          "Error 87: in 'createList', exception convertRSEx is:  " +
          convertRSEx);
      myDialog = new showDialog(getContentPane(),
                                "Unable to convert districts numbers. 4Error: " +
                                convertRSEx, true);
      return returnV;
    }
  }

  //--------------------------------------------------------------------------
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
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
        Color[] color = {
            greenColor};
        String[] toolTip = {
            "Sport Code"};
        for (int x = 0; x < 1; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
        int[] minArray = {20};
        int[] maxArray = {260};
        int[] preArray = {160};
        for (int j = 0; j < 1; j++) {
          column = codeTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
    }
    catch (Exception e) {
      System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
    }
  }

  /**
   * Works like createDistrictList but reads spschool; the result feeds loadSchool.
   */
  Vector createSiteList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println(
            "Error 31: in 'createSiteList', exception convertFirstEx is:  " +
            convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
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
      else {
        return returnV;
      }
    }
    catch (Exception convertRSEx) {
      System.out.println(
          "Error 65: in 'createSiteList', exception convertRSEx is:  " +
          convertRSEx);
      myDialog = new showDialog(getContentPane(),
                                "Unable to convert school numbers. 6Error: " +
                                convertRSEx, true);
      return returnV;
    }
  }

  /**
   * Creates the five bottom buttons and their actions; the frame is also added as each button's
   * MouseListener, but those methods have no body.
   */
  public void setButtons() {
    printB = new UIButton("Print", "Print table");
    setupB = new UIButton("Setup", "Change setup options");
    quitB = new UIButton("Quit", "Quit this program");
    helpB = new UIButton("Help", "Get help for this program");
    termsB = new UIButton("Terms", "Display terms of use");
    printB.setBackground(myButtonPanel.getBackground());
    setupB.setBackground(myButtonPanel.getBackground());
    quitB.setBackground(myButtonPanel.getBackground());
    helpB.setBackground(myButtonPanel.getBackground());
    termsB.setBackground(myButtonPanel.getBackground());
    myButtonPanel.add(printB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);
    printB.addMouseListener(this);
    printB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // With no rows selected getSelectedRowCount is also 0, so the fill loop below runs zero
        // times and the report gets an empty row array.
        int[] rowPrint = myTable.getSelectedRows();
        boolean row = true;
        int lastCount = myTable.getSelectedRowCount();
        if (rowPrint.length == 0) {
          for (int i = 0; i < lastCount; i++) {
            rowPrint[i] = i;
          }
          row = false;
        }
        String gender = "";
        // Gender text follows the flags: both false gives both genders, only femaleFlag set gives
        // female, and maleFlag set gives male.
        if (maleFlag == false && femaleFlag == false) {
          gender = "Both Male and Female";
        }
        else if (maleFlag == false) {
          gender = "Female Only";
        }
        else {
          gender = "Male Only";
        }
        String title = "UPDATE SPORT CODES";
        String schoolName = scFROM + " to " + scTO;
        String left1 = "Dist: " + DistFROM + "  School: " + schoolName;
        String left2 = "Year: " + schoolYear;
        String left3 = "";
        String right1 = "Grade Range: " + gradeFROM + " To " + gradeTO;
        String right2 = "Ethnic: " + ETHNIC;
        String right3 = "Gender: " + gender;
        String program = "stSportCodeUpdate v." + version();
        // Sends the current grid plus the header strings (scope, year, gender, ethnic and grade
        // range) to the Jasper report helper; the argument order sets where each string appears.
        new miscPrintJasperReport(myTable, 2, title, schoolName, left1, left2,
                                  right3, program, right2, right1, "", "", 7, 7);
      }
    });
    setupB.addMouseListener(this);
    setupB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Clears the student grid to blank rows before reopening setup, so rows from the old scope
        // are not left on screen next to a new one.
        createBlankTable(0);
        try {
          setup();
        }catch (Exception ioe) {
          System.out.println("CreateBlankTable Error: " + ioe);
        }
      }
    });
    quitB.addMouseListener(this);
    quitB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Hides and disposes only this frame; master and other windows stay open.
        thisFrame.setVisible(false);thisFrame.dispose();
      }
    });
    helpB.addMouseListener(this);
    helpB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Shows the wait cursor while the help screen loads; the cursor is reset only if no
          // exception is thrown.
          thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
          new ApplicationHelpScreen("stSpicalCodeList");
          thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception helpEx) {
          myDialog = new showDialog(thisPane,
                                    "Unable to access the Help Manual.\n 24Error: " +
                                    helpEx, true);
          System.out.println(
              "Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " +
              helpEx);
          System.out.println("Unable to show the help program");
        }
      }
    });
    termsB.addMouseListener(this);
    termsB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
          new miscDoTerms();
          thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception termsEx) {
          myDialog = new showDialog(thisPane,
                                    "Unable to load term contract. \n 25Error: " +
                                    termsEx, true);
          System.out.println(
              "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " +
              termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });
    myButtonPanel.setBackground(this.yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // The button bar spans the full screen width and is 50 pixels high.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
  }

  //---------------------------
  void
      codeList(String sp1, String sp2, String sp3, String sp4, String sp5,
               String eth) {
    // The picker is rebuilt first so it is ready to assign codes as soon as the student list
    // appears.
    createSkipTable(code, 1, codePanel);
    // Doubling single quotes keeps a code such as O'X inside its SQL string literal as O''X.
    sp1 = sp1.replace("'", "''");
    sp2 = sp2.replace("'", "''");
    sp3 = sp3.replace("'", "''");
    sp4 = sp4.replace("'", "''");
    sp5 = sp5.replace("'", "''");
    String query = "Select  stsidno, stlname, stfname, stmidname ";
    query = query +
        ", stsport0, stsport1, stsport2, stsport3, stsport4, stsport5, stsport6, stsport7";
    // Year, district and an inclusive string range of school numbers always apply; for example,
    // scFROM "100" and scTO "199" take every school whose number sorts between them.
    query = query + ", stgrade from stu0001 where styear ='";
    query = query + schoolYear + "' and stdistrict = '" + DistFROM +
        "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO + "')";
    if (!eth.equals("")) {
      query = query + " and stethnic = '" + eth + "'";
    }
    // maleFlag is checked first, so it wins if both flags are ever set.
    if (maleFlag) {
      query = query + " and stgender = 'M' ";
    }
    else if (femaleFlag) {
      query = query + " and stgender = 'F' ";
    }
    // Keeps only rows where stlcode or stldate is null; the trailing "and" always leads into the
    // grade group opened below, whose bracket is closed later.
    query = query + " and (stlcode is null or stldate is null) and";
    // A from-grade other than "-1", or a to-grade of "-1", gives a plain range: "03" to "05" gives
    // stgrade >= '03' and <= '05'. From "-1" to "12" instead gives stgrade = '-1' or stgrade
    // between '00' and '12'.
    if (!gradeFROM.equals("-1") || gradeTO.equals("-1")) {
      query = query + " (stgrade >='" + gradeFROM + "' and stgrade <= '" +
          gradeTO + "' ";
    }
    else {
      query = query + " (stgrade = '" + gradeFROM +
          "' or stgrade >='00' and stgrade <='" + gradeTO + "'";
    }
    // A non-empty sp1 closes the grade group and opens a sport group matching that code in any of
    // the eight slots; each later code is added only if all earlier ones are non-empty, so a blank
    // sp2 ignores sp3 to sp5.
    if (!sp1.equals("")) {
      query = query + ") and (stsport0 = '" + sp1 +
          "' or stsport1 = '" + sp1 +
          "' or stsport2 = '" + sp1 + "'";
      query = query + " or stsport3 ='" + sp1 +
          "' or stsport4 ='" +
          sp1 + "' or stsport5 ='" + sp1 + "' or stsport6 ='";
      query = query + sp1 +
          "' or stsport7 = '" + sp1 + "'";
      if (!sp2.equals("")) {
        query = query + " or stsport0 = '" + sp2 + "' or stsport1 = '" + sp2 +
            "' or stsport2 = '" + sp2 + "'";
        query = query + " or stsport3 ='" + sp2 + "' or stsport4 ='" + sp2 +
            "' or stsport5 ='" + sp2 +
            "' or stsport6 ='";
        query = query + sp2 + "' or stsport7 = '" + sp2 + "' ";
        if (!sp3.equals("")) {
          query = query +
              "  or stsport0 = '" + sp3 + "' or stsport1 = '" + sp3 +
              "' or stsport2 = '" + sp3 + "'";
          query = query + " or stsport3 ='" + sp3 + "' or stsport4 ='" + sp3 +
              "' or stsport5 ='" + sp3 + "' or stsport6 ='";
          query = query + sp3 + "' or stsport7 = '" + sp3 + "' ";
          if (!sp4.equals("")) {
            query = query + " or stsport0 = '" + sp4 + "' or stsport1 = '" +
                sp4 + "' or stsport2 = '" + sp4 + "'";
            query = query + " or stsport3 ='" + sp4 + "' or stsport4 ='" + sp4 +
                "' or stsport5 ='" + sp4 + "' or stsport6 ='";
            query = query + sp4 + "' or stsport7 = '" + sp4 + "' ";
            if (!sp5.equals("")) {
              query = query + " or stsport0 = '" + sp5 + "' or stsport1 = '" +
                  sp5 + "' or stsport2 = '" + sp5 + "'";
              query = query + " or stsport3 ='" + sp5 + "' or stsport4 ='" +
                  sp5 + "' or stsport5 ='" + sp5 + "' or stsport6 ='";
              query = query + sp5 + "' or stsport7 = '" + sp5 + "' ";
            }
          }
        }
      }
    }
    // This bracket closes whichever group is still open, the sport group if sp1 was given and the
    // grade group otherwise; rows are sorted by name, then grade, then sidno.
    query = query +
        ") order by  stlname, stfname, stmidname, stgrade, stsidno";
    // getStus returns null for no rows or a failed query; specialList then returns an empty list
    // and the grid is rebuilt with no rows.
    ResultSet tmpRS = getStus(query);
    Vector list = specialList(tmpRS);
    createEditableTable(list);
  }

  /**
   * Turns the student result set into rows of 13 values matching myTblHeadersV, showing a progress
   * dialog while it works; null or empty input gives an empty Vector.
   */
  Vector specialList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println(
            "Error 38: in 'specialList', exception convertFirstEx is:  " +
            convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
        showProcessingMsg();
        // Moving to the last row and reading getRow gives the row count for the progress bar, then
        // first() moves back; this needs a scrollable result set.
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        do {
          // The label counts from 1, for example "Processing record 3 of 40".
          processLabel.setText(" Processing record " + procCounter + " of " +
                               rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          // Painting directly makes the progress show while this loop keeps the thread busy, when
          // a normal repaint would wait until it ends.
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;
          Vector colsV = new Vector(1, 1);
          String last1 = stusRS.getString("stlname");
          if (last1 == null || last1 == "") {
            last1 = "";
          }
          last1 = last1.trim();
          String first1 = stusRS.getString("stfname");
          if (first1 == null || first1 == "") {
            first1 = "";
          }
          first1 = first1.trim();
          String mid = stusRS.getString("stmidname");
          if (mid == null || mid == "") {
            mid = "";
          }
          mid = mid.trim();
          // A middle name of two or more characters becomes its initial and a period, so "Marie"
          // becomes "M."; a single character stays as it is, without a period.
          if (mid.length() > 1) {
            mid = mid.substring(0, 1) + ".";
          }
          String sidno = stusRS.getString("stsidno");
          if (sidno == null || sidno == "") {
            sidno = "";
          }
          sidno = sidno.trim();
          String grade = stusRS.getString("stgrade");
          if (grade == null || grade == "") {
            grade = "";
          }
          grade = grade.trim();
          String one = stusRS.getString("stsport0");
          if (one == null || one == "") {
            one = "";
          }
          one = one.trim();
          String two = stusRS.getString("stsport1");
          if (two == null || two == "") {
            two = "";
          }
          two = two.trim();
          String three = stusRS.getString("stsport2");
          if (three == null || three == "") {
            three = "";
          }
          three = three.trim();
          String four = stusRS.getString("stsport3");
          if (four == null || four == "") {
            four = "";
          }
          four = four.trim();
          String five = stusRS.getString("stsport4");
          if (five == null || five == "") {
            five = "";
          }
          five = five.trim();
          String six = stusRS.getString("stsport5");
          if (six == null || six == "") {
            six = "";
          }
          six = six.trim();
          String seven = stusRS.getString("stsport6");
          if (seven == null || seven == "") {
            seven = "";
          }
          seven = seven.trim();
          String eight = stusRS.getString("stsport7");
          if (eight == null || eight == "") {
            eight = "";
          }
          eight = eight.trim();
          colsV = new Vector(1, 1);
          colsV.addElement(sidno);
          // The name column reads "Last First M.", from the trimmed parts.
          colsV.addElement(last1 + " " + first1 + " " + mid);
          colsV.addElement(grade);
          colsV.addElement(one);
          colsV.addElement(two);
          colsV.addElement(three);
          colsV.addElement(four);
          colsV.addElement(five);
          colsV.addElement(six);
          colsV.addElement(seven);
          colsV.addElement(eight);
          // Two single-space cells fill the GPA columns so that each row has exactly 13 values.
          colsV.addElement(" ");
          colsV.addElement(" ");
          returnV.addElement(colsV);
        }
        while (stusRS.next());
        processDialog.dispose();
        return returnV;
      }
      else {
        return returnV;
      }
    }
    catch (Exception convertRSEx) {
      System.out.println(
          "Error 39: in 'specialList', exception convertRSEx is:  " +
          convertRSEx);
      myDialog = new showDialog(getContentPane(),
                                "Unable to convert list information. 3Error: " +
                                convertRSEx, true);
      return returnV;
    }
  }

  //-------------------------------------------------------
  public void showDate(JTextField datetxt, int ss) {
    String curDateStr = datetxt.getText();
    // Six digits are read as MMDDYY and become YY-MM-DD; eight digits without a slash are read as
    // MMDDYYYY and become YYYY-MM-DD.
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
    // The text then goes through GetADate, FormatDate and MiscFunctions.makeDate; a null user date
    // is replaced by "" before formatting.
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) {
      newDateStr = "";
    }
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
    // makeDate's result must split on "/" into at least three parts, which are joined again with
    // "-"; fewer parts make nextToken throw.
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
      int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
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
  }

  //------------------------------------------------------
  private void showProcessingMsg() {
    processDialog = new JDialog(this, "Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    Dimension frmSize = this.getSize();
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
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    // setBounds replaces the earlier setSize and centred setLocation, so the dialog always opens
    // at x 200, y 300.
    processDialog.setBounds(200, 300, 400, 100);
    // From here the frame's default close does nothing, but the windowClosing listener from jbInit
    // still disposes it.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
  }

  //------------------------------------------------------------
  private String getLDate() {
    //get the local date
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  }

//------------------------------------------------------
  private String version() {
    String ver = " 08.09.11 KEB";
    return ver;
  }

  //------------------------------------------------------------------
  ResultSet getStus(String query) {
    ResultSet myRS = null;
    try {
      String newQuery = query;
      try {
        myRS = dlink.executeQuery(newQuery, false);
        System.out.println("queryS is: " + newQuery);
      }
      catch (Exception rsEx) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
        System.out.println("queryS is: " + newQuery);
        return null;
      }
      try {
        // A result set whose first() throws is treated as empty and reported in a dialog.
        if (myRS.first()) {
          return myRS;
        }
      }
      catch (Exception processRSEx) {
        System.out.println(
            " Error 17: in 'getStus', exception processRSEx is:  " +
            processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
        return null;
      }
    }
    catch (Exception RSEx) {
      System.out.println("in 'getStus', exception RSEx is:  "
                         + RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),
                                "Unable to complete query. \n 27Error: " +
                                RSEx, true);
      return myRS;
    }
    String msg = "No records were found for:\n\n";
    return null;
  }

  /**
   * Loads the box for key code from manualReader, then removes any blank item and inserts one
   * blank at index 0, selected, so there is exactly one blank, at the top, as the default.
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
   * Empty bodies required by TableColumnModelListener; no column change triggers any action here.
   */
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
   * Required by TableModelListener; both table builders register this frame, but model changes
   * have no effect.
   */
  public void tableChanged(TableModelEvent e) {
  }

  /**
   * Empty MouseListener methods; the buttons register this frame, and all clicks are handled by
   * their ActionListeners instead.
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

  /**
   * Shows the code list from code as a modal picker in type 2 mode; selecting a row stores the
   * code in SkipCodeNo and disposes setupDial1, which ends the blocking setVisible call.
   */
  void skipCodes(Vector code) throws IOException {
    try {
      setupDial1 = new JDialog(this, "Special Codes", true);
      setupDial1.setBackground(panelbg);
      JLabel title = new JLabel("          ");
      Container tempCon = setupDial1.getContentPane();
      tempCon.setBackground(this.panelbg);
      tempCon.setLayout(new BorderLayout());
      setupDial1.setBackground(panelbg);
      // The picker is built into codePanel2 before the dialog is shown, so its selection listeners
      // already refer to the new setupDial1.
      createSkipTable(code, 2, codePanel2);
      JPanel panel9 = new JPanel();
      tempCon.add(codePanel2, BorderLayout.CENTER);
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      tempCon.setBackground(this.panelbg);
      // Placed at x 200 and sized 220 by 350 to fit the 160-pixel code column and its scroll bar.
      setupDial1.setBounds(200, 150, 220, 350);
      setupDial1.setVisible(true);
    }
    catch (Exception setupEx) {
      System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the skip code dialog screen");
      myDialog = new showDialog(getContentPane(),
                                "Unable to show the special code screen. \n 23Error: " +
                                setupEx, true);
    }
  }

  //-----------------------------------------------------------
}
