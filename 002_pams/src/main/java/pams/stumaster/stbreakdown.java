/*
 * Builds a full-screen Swing report that counts, per school, the enrolled students who match
 * chosen student, discipline and attendance codes, split by gender and ethnic code, with a
 * percentage row against each school's enrolment and grand totals at the end. The constructor
 * checks access through secadd, and jbInit lays out the frame and opens the setup dialog, whose OK
 * handler stores the choices in fields, saves them to break.doc and calls codeList. codeList turns
 * those fields into SQL, builds the sports and special-code stores, and passes the rows through
 * specialList into createEditableTable. Selecting a count cell builds a narrower query for that
 * school and column, and detailList with detailTab shows the matching students in a modal dialog.
 * The setup fields, the code stores and the progress dialog parts are shared across these methods,
 * so setup must run before any query.
 */
package pams.stumaster;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscCreateYearVector;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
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
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame registers itself as the TableModelListener on each rebuilt table model and as the
 * MouseListener on every button, but those callbacks at the end of the class have empty bodies, so
 * the working behavior comes from the anonymous listeners attached in setButtons, setup,
 * createEditableTable and createDetailTable.
 */
public class stbreakdown extends JFrame implements TableColumnModelListener, TableModelListener,
        MouseListener {
  JPanel contentPane;
  Master master;
  /**
   * Built from the Master in the constructor; every query in the class (districts, schools,
   * summary, detail, attendance, enrolment counts and school names) goes through this one
   * instance.
   */
  DataLink dlink = null;
  Frame thisFrame;
  Container thisPane;

  /**
   * Column titles for the summary table, filled once in jbInit with 16 entries; the row vectors
   * built by specialList and createBlankTable and the 16-entry arrays in setColumnSizes all depend
   * on this exact count and order.
   */
  Vector myTblHeadersV = new Vector(1, 1);

  /**
   * Column titles for the detail table, 8 entries; detailList builds 8-element rows and
   * setColumnSizes2 uses 8-entry arrays to match them.
   */
  Vector myDetHeadersV = new Vector(1, 1);

  String SkipCodeNo;

  /**
   * Shared reader for the code lists (incident codes, admin actions, fail codes, sports, special
   * codes, leave and entry codes, absence codes) loaded by setup, createEditableTable and
   * codeList.
   */
  private manualReader manualLoader = new manualReader();

  int screenHeight;

  int screenWidth;

  // security attributes
  String schoolNumberS = "";

  /**
   * Together with schoolNumberS above, filled from secadd when the Master's pk flag is "Y";
   * District offers just this district when it is non-empty and not "700", and Site does the same
   * for the school number, otherwise every sponsor entry is listed.
   */
  String schoolDistrictS = "";

  /**
   * Set from secadd; "NA" stops the constructor before any screen is built, and without the pk
   * check it is "RW".
   */
  String Permit = "";

  String codeName;

  // user interface attributes
  PAMSButton helpB;

  PAMSButton setupB;

  PAMSButton quitB;

  PAMSButton termsB;

  PAMSButton printB;

  Vector code = new Vector(1, 1);

  /**
   * AWT Choice holding the year strings built in setup; its selection is copied into schoolYear
   * when OK is pressed and saved to break.doc.
   */
  Choice yearCB;

  Color greenColor = new Color(204, 255, 204);

  Color yellowColor = new Color(250, 251, 206);

  Color panelbg = new Color(102, 153, 153);

  Color pinkColor = new Color(254, 82, 212);

  Color pinkColor2 = new Color(254, 82, 190);

  Color blueColor = new Color(204, 255, 255);

  Color white = new Color(255, 255, 255);

  Color black = new Color(0, 0, 0);

  Color brightGreen = new Color(0, 204, 51);

  /**
   * List of student codes (fail, sports, special, leave and entry codes) built in setup; its
   * selected entries become the hol array that drives which students are counted.
   */
  JList buf;

  /**
   * Single-cell grid reused by every detail dialog; createDetailTable empties and refills it, so
   * only one detail table exists at a time.
   */
  JPanel myDetailPanel = new JPanel(new GridLayout(1, 1));

  /**
   * Grade range copied from the combos on OK; the values are two-character strings such as "00" to
   * "12" or "-1", and every query compares them as text.
   */
  String gradeTO;

  String gradeFROM;

  /**
   * Date fields in the setup dialog; pressing the mouse in either one runs showDate, which
   * normalizes the text and writes dateTO or dateFROM, and the OK handler rereads the text anyway.
   */
  JTextField dateToC;

  JTextField dateFromC;

  /**
   * Recreated by createDetailTable for each detail dialog; the Print button in that dialog hands
   * this table to stPrintDetailB.
   */
  JTable myDetail;

  boolean summaryFlag = true;

  JPanel myProgNamePanel = new JPanel();

  JPanel myTablePanel = new JPanel(new GridLayout(1, 1));

  JPanel myButtonPanel = new JPanel();

  JPanel myPanel = new JPanel(new GridLayout(1, 1));

  JScrollPane myTblScroll = new JScrollPane();

  /**
   * Replaced on every createEditableTable call; the selection listeners that open detail dialogs
   * are attached to each new instance and capture that call's code selections.
   */
  JTable myTable = new JTable();

  String dateFromS;

  String dateToS;

  /**
   * Set by the OK handler from yearCB; used as the styear filter in every student query and as
   * spyear when looking up school names.
   */
  String schoolYear;

  JScrollPane myDetScroll = new JScrollPane();

  /**
   * When true, District and Site print their SQL and each table gets a mouse adapter with an empty
   * body.
   */
  private boolean DEBUG = true;

  /**
   * Both flags are true, so createEditableTable and createDetailTable attach both the row and the
   * column selection listeners.
   */
  private boolean ALLOW_COLUMN_SELECTION = true;

  private boolean ALLOW_ROW_SELECTION = true;

  /**
   * Shared by the summary and detail tables; createDetailTable overwrites it with the detail
   * table's sorter, so once a detail dialog has opened this field no longer refers to the summary
   * sorter.
   */
  TableSorter tableSorter;

  /**
   * Holds the model of whichever table was built last; the frame is added as its
   * TableModelListener.
   */
  TableModel model;

  /**
   * Built by the OK handler from the first tokens of the selected codes, for example "( A, B, X Y
   * )", and passed to both print classes as the report subtitle.
   */
  String subtitle;

  Vector districtVectorV;

  Vector siteVectorV;

  stSpecialTableModel myTblModel;

  stSpecialTableModel myDetModel;

  /**
   * Inclusive school range as text; the item listeners and the OK handler set it, getSite compares
   * the two ends, and queries use it when no single school applies.
   */
  String scFROM = "";

  String scTO = "";

  /**
   * District range; distToC is hidden and follows distFromC, so in practice both ends hold the
   * same district.
   */
  String DistTO = "";

  String DistFROM = "";

  /**
   * Date range as yyyy-MM-dd text; dateTO starts as today and dateFROM as a fixed default, and
   * both pass through sqlText into every date comparison.
   */
  String dateTO;

  String dateFROM;

  /**
   * Today's date for the window title, refreshed on each summary table build.
   */
  String dateOut;

  /**
   * Row and column of the cell whose detail dialog was last opened, or 0 and 0 after a repeated
   * request; because only columns above 1 open details, the starting 0,0 never matches a real
   * request.
   */
  int pastRow;

  int pastColu;

  /**
   * Progress dialog parts, recreated by showProcessingMsg each time specialList or detailList
   * starts processing rows.
   */
  JLabel processLabel;

  /**
   * Replaced by a new bar in showProcessingMsg; the list builders set its maximum to the row count
   * of the result set.
   */
  JProgressBar pbar = new JProgressBar();

  JDialog processDialog;

  /**
   * Modal setup dialog; getStus uses its content pane as the parent for error dialogs, so setup
   * must have run before any query goes through getStus.
   */
  JDialog setupDial;

  JDialog setupDial2;

  JPanel processPanel;

  JPanel processPanel2;

  /**
   * Last summary cell selected; both selection listeners fall back to these when the selection
   * becomes empty, which happens when the row listener clears it.
   */
  int pRow = 0;

  int pColu = 0;

  // Dialog panel
  showDialog myDialog;

  // discipline and attendance code lists
  JList discL;

  /**
   * Attendance code list in the setup dialog; its selected entries become the attd array passed to
   * testAttendance.
   */
  JList attdL;

  /**
   * Modal detail dialog, replaced by a new one each time detailTab opens details.
   */
  JDialog setupDial1 = new JDialog();

  private boolean hasKP = false;

  /**
   * When ticked, codeList and both cell-selection handlers append the filter built by get_sblc.
   */
  private JCheckBox chkSkip;

  private JComboBox gradeFrom;

  private JComboBox gradeTo;

  private JComboBox distFromC;

  private JComboBox distToC;

  private JComboBox scFromC;

  private JComboBox scToC;

  /**
   * Built in codeList from the sports and special codes chosen in setup, and null when none of
   * that kind are chosen; specialList and detailList ask them about each student before checking
   * the student's own code fields.
   */
  isInCodeStore inSpec = null;

  isInCodeStore inSports = null;

  /**
   * Comma list of the first tokens of the selected student codes, such as "A,B,", built by the OK
   * handler and split by codeList into sports and special lists.
   */
  String setupCodes = "";

  /**
   * Loaded through manReader at each OK press; codeList compares each selected code against the
   * first word of these entries to decide which store it belongs to.
   */
  Vector specCodes;

  Vector sportCodes;

  // ----------------------------------------------------------------------------
  // CONSTRUCTOR
  // ----------------------------------------------------------------------------
  public stbreakdown(Master m) {
    // Kept so that anonymous listeners can reach the frame and its content pane directly.
    thisFrame = this;
    thisPane = getContentPane();
    master = m;
    dlink = new DataLink(master);
    // With the pk flag set, secadd supplies the permission and the school and district the user is
    // limited to.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Stu Master", "stbreakdown");

      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // Permission "NA" shows a message window and returns before jbInit, so the frame gets no
      // content and is never made visible; inside the anonymous adapter dispose() resolves to this
      // frame, so closing the message disposes the frame.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);

        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    } else {
      // Without the pk flag the user gets read-write access and no school or district limit, so
      // District and Site list every entry.
      Permit = "RW";
    }
    // Errors while building the screen are printed and the frame may stay partly built.
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // ----------------------------------------------------------------------------
  // jbInit()
  // ----------------------------------------------------------------------------
  private void jbInit() throws Exception {
    // The frame is sized to the whole screen.
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    setSize(screenWidth, screenHeight);
    getContentPane().setBackground(panelbg);

    myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myPanel.setBackground(panelbg);
    myPanel.add(myTablePanel, BorderLayout.CENTER);

    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myPanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    // Columns 2 to 7 are the female total and five female groups, 8 to 13 the male total and five
    // male groups, 14 the other group and 15 the total; the click handlers map these same indexes
    // to gender and ethnic filters.
    String[] headers = { "Site", "School Name",  "F", "WF", "BF", "HF", "AF", "NF", "M", "WM", "BM", "HM", "AM", "NM","O", "TOT" };
    for (int i = 0; i < headers.length; i++)
      myTblHeadersV.addElement(headers[i]);
    // Detail columns: site, student id, name, grade, gender, ethnic code, the attendance codes
    // found and the student codes that matched.
    String[] headers2 = { "Site", "Sidno","Student Name", "G", "S", "E", "Abs","Codes" };
    for (int i = 0; i < headers2.length; i++)
      myDetHeadersV.addElement(headers2[i]);
    setButtons();
    myTablePanel.setBackground(panelbg);
    JLabel nameL = new JLabel("Ethnic/Gender Analysis", JLabel.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    String dateOut = getLDate();
    String currentName = "TESTING";
    // The title is rebuilt in createEditableTable with the name from getSite once a report has
    // run.
    setTitle("Ethnic/Gender Analysis            Site: " + currentName + "             Date: " + dateOut
            + "    " + "stbreakdown" + "  " + getVersion());
    myTablePanel.add(myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    // The frame is shown before the blank table and the setup dialog so the modal dialog appears
    // over the visible screen.
    setVisible(true);
    // Shows two empty rows while the user fills in the setup dialog.
    createBlankTable(0);
    // setup shows a modal dialog whose OK handler runs the whole report, so the close listener
    // below is attached only after that dialog has been dismissed.
    setup();
    // Closing the window disposes the frame without a confirmation.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });

  }// END JBINIT

  /**
   * createBlankTable Method creates a table with two blank rows.
   * 
   * @param i
   *          0 to build the blank table, anything else does nothing
   */
  void createBlankTable(int i) {
    // define variables
    try {
      // Two row vectors of 16 empty strings each, matching myTblHeadersV, are built when i is 0.
      Vector colsV = new Vector(1, 1); // contains holder and/or code
      // data in it
      Vector cols2V = new Vector(1, 1); // contains holder and/or code
      // data in it
      Vector blankTableV = new Vector(1, 1); // contains all rows of cols
      colsV = new Vector(1, 1);
      if (i == 0) {
        for (int y = 0; y < myTblHeadersV.size(); y++) {
          // create holderV
          colsV.addElement("");
          cols2V.addElement("");
        }
      }
      blankTableV.addElement(colsV);
      blankTableV.addElement(cols2V);
      // add the cols to the studentsTableV

      Object hold[] = { " " };
      // One-element arrays are passed as the code selections so the blank table's listeners have
      // non-empty arrays to read.
      Object disc[] = { " " };
      Object attd[] = { " " };
      // call createEditableTable
      if (i == 0)
        createEditableTable(blankTableV, hold, disc, attd);

    } catch (Exception clearScnEx) {
      System.out.println("Error 34: in 'createBlankTable'"
              + ", Exception clearScnEx is:  " + clearScnEx);
    }

  }// END CREATEBLANKTABLE

  /**
   * createEditableTable Method rebuilds the summary table from the given rows
   * and opens a detail report when a count cell is selected.
   * 
   * @param tablesInfoV
   *          the rows of the table
   */
  void createEditableTable(Vector tablesInfoV, Object[] hol, Object[] disc, Object[] attd) {

    // Loaded once per table build; the selection handlers compare each chosen discipline entry
    // with these entries to choose between incident and admin-action columns.
    Vector discV = manualLoader.getVector("incident_code");

    // resize scrollpane
    try {
      // Removes the previous scroll pane before a new one is built; a failure here is ignored.
      try {
        myTablePanel.remove(myTblScroll);
      } catch (Exception scrollRmEx) {
      }
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      // create new table and remove the old one
      myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
      tableSorter = new TableSorter(myTblModel);
      myTable = new JTable(tableSorter);
      // Header reordering and the sorter's header clicks change what appears at a view position;
      // the handlers below read cells and column indexes by view position.
      myTable.getTableHeader().setReorderingAllowed(true);
      myTable.getSelectionModel().setSelectionMode(
              ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myTable);
      myTable.getColumnModel();
      myTable.getSelectionModel();
      setColumnSizes(0);

      // Add the new table to the myTable scrollpane
      dateOut = getLDate();

      // getSite returns the sponsor name when one school was chosen, otherwise "700".
      String currentName = getSite();
      setTitle("Ethnic/Gender Analysis            Site: " + currentName + "             Date: " + dateOut
              + "    " + "stbreakdown" + " " + getVersion());
      // Automatic resizing is off so the widths from setColumnSizes hold and a horizontal scroll
      // bar appears when needed.
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(780, 400));
      // This later call replaces the single-interval mode set above, so one cell at a time is
      // selected.
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      if (ALLOW_ROW_SELECTION) { // true by default
        model = myTable.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = myTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
          // Row listener: fires when the selected row changes; the column listener below covers a
          // selection moving between columns in the same row, and both build the same detail query
          // for the selected cell.
          public void valueChanged(ListSelectionEvent e) {
            // Ignore extra messages.
            if (e.getValueIsAdjusting())
              return;
            // While a drag is in progress getValueIsAdjusting is true and the event is ignored, so
            // only the final selection is acted on.
            int colu = 0;
            int row = 0;
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            // An empty selection, such as the one produced by lsm.clearSelection below, falls back
            // to the last cell stored in pRow and pColu.
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
              colu = pColu;
              row = pRow;
            } else {
              int selectedRow = lsm.getMinSelectionIndex();
              colu = myTable.getSelectedColumn();
              row = myTable.getSelectedRow();
              pColu = colu;
              pRow = row;
            }
            // In a counts row column 0 holds the site number; percentage rows and total rows have
            // a blank site, which is resolved below from the row above.
            String school = myTable.getValueAt(row, 0).toString();
            // Columns 0 and 1 (site and school name) open no detail.
            if (colu > 1) {
              // getSelectedValues gives an empty array when no discipline code was chosen, so
              // disc[0] throws and noD becomes true; with any discipline selection noD stays
              // false, and the catch is what decides.
              boolean noD = false;
              try {
                if (!disc[0].toString().equals(""))
                  noD = false;
              } catch (Exception io) {
                noD = true;
              }
              // Selects the fields detailList reads: id, ethnic and gender codes, name parts,
              // school, grade and the three student code fields.
              String query =  "Select distinct  stsidno, stethnic, stgender, ";
              query += "stlname, stfname, stmidname, stschool, stgrade, ";
              query += " stfcode, stlcode, stecode from";
              // Without discipline codes only the student table is used; a student counts as
              // enrolled on dateTO when the leave date is after it or empty and the entry date is
              // on or before it or empty.
              if (noD) {
                query += " stu0001 where (stldate > '" + sqlText(dateTO);
                query += "' or stldate is null) and (stedate is null or stedate <= '"+ sqlText(dateTO) + "')";
                query += " and styear = '"+ schoolYear + "' and stdistrict ='" + distFromC.getSelectedItem().toString() + "'";
              } else {
                // With discipline codes the discipline table is joined on student id and a record
                // dated within dateFROM to dateTO is required; distinct collapses several
                // incidents for one student into one row.
                query += " stu0001, discipline where (stldate > '" + sqlText(dateTO);
                query += "' or stldate is null) and (stedate is null or stedate <= '"+ sqlText(dateTO) + "')";
                query += " and styear = '"+ schoolYear + "' and dirdate >= '"+ sqlText(dateFROM) + "' and dirdate <='" + sqlText(dateTO)+ "' and stdistrict ='" + distFromC.getSelectedItem().toString() + "'";
                query += " and disidno = stsidno ";
              }
              // A "-1" start with a real end becomes stgrade '-1' or '00' up to the end, so "-1"
              // thru "05" matches '-1','00'..'05'; any other pair is a plain text range, and the
              // zero-padded grades order correctly as text.
              if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
                query += " and  (stgrade = '"+ gradeFROM+ "' or (stgrade >='00' and stgrade <='" + gradeTO+ "'))";
              else
                query += " and (stgrade >='" + gradeFROM+ "' and stgrade <= '" + gradeTO + "') ";
              // With discipline codes the student's school must also equal the discipline record's
              // school; a blank site means a percentage or total row, so the row above supplies
              // the school.
              if (noD == false) {
                // When the row above is also blank (the grand total rows sit under a blank row),
                // the whole scFROM to scTO range is used.
                if (school.equals("")) {
                  school = myTable.getValueAt(row - 1, 0).toString();
                  if (school.equals(""))
                    query += " and stschool = dischool  and stschool >= '" + scFROM+ "' and stschool <= '" + scTO + "'";
                  else
                    query += " and stschool = '" + school+ "' and stschool = dischool";
                }
                else {
                  query += " and stschool = '" + school + "' and stschool = dischool";

                }
              } else {
                // Same school choice without discipline codes: the cell's own site, else the row
                // above, else the full school range.
                if (school.equals("")) {
                  school = myTable.getValueAt(row - 1, 0).toString();
                  if (!school.equals(""))
                    query += " and stschool = '" + school + "' ";
                  else
                    query += " and stschool >= '" + scFROM + "' and stschool <= '" + scTO + "'";

                } else {
                  query += " and stschool = '" + school + "' ";
                }
              }

              // Maps the clicked column to the counting rules in specialList: 2 and 8 filter on
              // gender only, 3–7 and 9–13 add ethnic codes 0–4, 14 excludes ethnic codes 0–4, and
              // 15 (the total) adds no filter.
              if (colu == 2) // FEMALE
                query += " and stgender = 'F' ";
              else if (colu == 3) // WHITE FEMALE
                query += " and stgender = 'F' and stethnic = '0' ";
              else if (colu == 4) // BLACK FEMALE
                query += " and stgender = 'F' and stethnic = '1' ";
              else if (colu == 5) // HISPANIC FEMALE
                query += " and stgender = 'F' and stethnic = '2' ";
              else if (colu == 6) // ASIAN FEMALE
                query += " and stgender = 'F' and stethnic = '3' ";
              else if (colu == 7) // NATIVE FEMALE
                query += " and stgender = 'F' and stethnic = '4' ";
              else if (colu == 8) // MALE
                query += " and stgender = 'M' ";
              else if (colu == 9) // WHITE MALE
                query += " and stgender = 'M' and stethnic = '0' ";
              else if (colu == 10) // BLACK MALE
                query += " and stgender = 'M' and stethnic = '1' ";
              else if (colu == 11) // HISPANIC MALE
                query += " and stgender = 'M' and stethnic = '2' ";
              else if (colu == 12) // ASIAN MALE
                query += " and stgender = 'M' and stethnic = '3' ";
              else if (colu == 13) // NATIVE MALE
                query += " and stgender = 'M' and stethnic = '4' ";
              else if (colu == 14) // OTHER
                query += " and stethnic != '4' and stethnic != '3' and "
                        + "stethnic != '2' and stethnic != '1' and stethnic != '0'";
              // see if it's an incident code
              boolean icode = false;
              // Adds the selected discipline codes as one parenthesized OR group, the same way
              // codeList does for the summary.
              if (noD == false) {
                try {
                  if (!disc[0].toString().equals("")) {
                    String test = disc[0].toString();
                    // An entry that equals an incident_code entry is matched against diicode1, any
                    // other entry against diadact1.
                    for (int i = 0; i < discV.size() - 1; i++)
                      if (test.equals(discV.elementAt(i)))
                        icode = true;
                    // Only the first space-separated token of the list entry is the code, so an
                    // entry "X1 some text" filters on 'X1'.
                    StringTokenizer str = new StringTokenizer(test, " ");
                    test = str.nextToken();
                    if (icode == true)
                      query += " and (diicode1 = '" + test + "' ";
                    else
                      query += " and (diadact1 = '" + test + "'";

                    // add the remaining selected codes
                    for (int i = 1; i < disc.length; i++) {
                      // Each further selection adds an OR term inside the same parentheses, giving
                      // for example " and (diicode1 = 'X1' or diadact1 = 'Y2')".
                      icode = false;
                      if (!disc[i].toString().equals("")) {
                        String test2 = disc[i].toString();
                        for (int j = 0; j < discV.size() - 1; j++)
                          if (test2.equals(discV.elementAt(j)))
                            icode = true;
                        StringTokenizer str2 = new StringTokenizer(test2,
                                " ");
                        test2 = str2.nextToken();
                        if (icode == true)
                          query += "or diicode1= '" + test2 + "'";
                        else
                          query += " or diadact1 = '" + test2 + "'";
                      }
                    }
                    // Closes the OR group opened for the first code.
                    query += ")";
                  }
                } catch (Exception io) {
                  System.out.println("NO disc[] VALUE");
                }
              }
              // Applies the same retained-code exclusion as the summary so the detail matches the
              // counted students.
              if (chkSkip.isSelected())
                query += get_sblc();
              // Detail rows are ordered by name; detailList starts a new school block whenever the
              // next row's school differs.
              query += " order by stlname, stfname, stmidname";

              // getStus returns null when the query fails or returns no rows, and detailList then
              // returns an empty list.
              ResultSet temp = getStus(query);

              try {
                // Clearing the selection lets the same cell be chosen again later; the clear fires
                // this listener once more with an empty selection, which falls back to pRow and
                // pColu.
                lsm.clearSelection();
                // detailTab compares the cell with the last one shown, so a repeated request for
                // the same cell resets instead of opening a second dialog.
                detailTab(temp, hol, attd, row, colu);

              } catch (Exception io) {
                System.out.println("Can not run detail.");
              }
            }

          }
        });
      }

      if (ALLOW_COLUMN_SELECTION) { // true by default
        if (ALLOW_ROW_SELECTION) {
        }
        ListSelectionModel colSM = myTable.getColumnModel()
                .getSelectionModel();
        // Column listener: runs the same detail logic when the selected column changes without a
        // row change.
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            // Ignore extra messages.
            if (e.getValueIsAdjusting())
              return;
            // getSelectedRow returns -1 when no row is selected, for example after the row
            // listener cleared the selection, and the check below stops there.
            int row = 0;
            int colu = 0;
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
              colu = pColu;
              row = pRow;
            } else {

              int selectedRow = lsm.getMinSelectionIndex();
              colu = myTable.getSelectedColumn();
              row = myTable.getSelectedRow();
              pColu = colu;
              pRow = row;
            }
            if (row < 0)
              return;
            String school = myTable.getValueAt(row, 0).toString();
            if (colu > 1) {
              boolean noD = false;
              try {
                if (!disc[0].toString().equals(""))
                  noD = false;
              } catch (Exception io) {
                noD = true;
              }
              // Builds the same detail query as the row listener for the chosen school and column.
              String query =  "Select distinct  stsidno, stethnic, stgender, ";
              query += "stlname, stfname, stmidname, stschool, stgrade, ";
              query += "stfcode, stlcode, stecode from";
              if (noD) {
                query += " stu0001 where (stldate > '" + sqlText(dateTO);
                query += "' or stldate is null) and (stedate is null or stedate <= '"+ sqlText(dateTO) + "')";
                query += " and styear = '"+ schoolYear + "' and stdistrict ='" + distFromC.getSelectedItem().toString() + "'";
              } else {
                query += " stu0001, discipline where (stldate > '" + sqlText(dateTO);
                query += "' or stldate is null) and (stedate is null or stedate <= '"+ sqlText(dateTO) + "')";
                query += " and styear = '"+ schoolYear + "' and dirdate >= '"+ sqlText(dateFROM) + "' and dirdate <='" + sqlText(dateTO)+ "' and stdistrict ='" + distFromC.getSelectedItem().toString() + "'";
                query += " and disidno = stsidno ";
              }
              if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
                query += " and  (stgrade = '"+ gradeFROM+ "' or (stgrade >='00' and stgrade <='" + gradeTO+ "'))";
              else
                query += " and (stgrade >='" + gradeFROM+ "' and stgrade <= '" + gradeTO + "') ";
              // The row above is used here before the branch, so a percentage row resolves to its
              // school's counts row.
              if (school.equals(""))
                school = myTable.getValueAt(row - 1, 0).toString();
              // If the school is still blank, the discipline branch adds the school join alone
              // while the plain branch limits to scFROM through scTO.
              if (noD == false) {
                if (school.equals(""))
                  query += " and stschool = dischool ";
                else
                  query += " and stschool = '" + school + "' and stschool = dischool";
              } else {
                if (!school.equals(""))
                  query += " and stschool = '" + school + "' ";
                else
                  query += " and stschool >= '" + scFROM + "' and stschool <= '" + scTO + "'";
              }

              // Same column-to-filter mapping as in the row listener.
              if (colu == 2) // FEMALE
                query += " and stgender = 'F' ";
              else if (colu == 3) // WHITE FEMALE
                query += " and stgender = 'F' and stethnic = '0' ";
              else if (colu == 4) // BLACK FEMALE
                query += " and stgender = 'F' and stethnic = '1' ";
              else if (colu == 5) // HISPANIC FEMALE
                query += " and stgender = 'F' and stethnic = '2' ";
              else if (colu == 6) // ASIAN FEMALE
                query += " and stgender = 'F' and stethnic = '3' ";
              else if (colu == 7) // NATIVE FEMALE
                query += " and stgender = 'F' and stethnic = '4' ";
              else if (colu == 8) // MALE
                query += " and stgender = 'M' ";
              else if (colu == 9) // WHITE MALE
                query += " and stgender = 'M' and stethnic = '0' ";
              else if (colu == 10) // BLACK MALE
                query += " and stgender = 'M' and stethnic = '1' ";
              else if (colu == 11) // HISPANIC MALE
                query += " and stgender = 'M' and stethnic = '2' ";
              else if (colu == 12) // ASIAN MALE
                query += " and stgender = 'M' and stethnic = '3' ";
              else if (colu == 13) // NATIVE MALE
                query += " and stgender = 'M' and stethnic = '4' ";
              else if (colu == 14) // OTHER
                query += " and stethnic != '4' and stethnic != '3' and "
                        + "stethnic != '2' and stethnic != '1' and stethnic != '0'";
              // see if it's an incident code
              boolean icode = false;
              // Adds the selected discipline codes as an OR group, choosing diicode1 for incident
              // codes and diadact1 for the rest.
              if (noD == false) {
                try {
                  if (!disc[0].toString().equals("")) {
                    String test = disc[0].toString();
                    for (int i = 0; i < discV.size() - 1; i++)
                      if (test.equals(discV.elementAt(i)))
                        icode = true;
                    StringTokenizer str = new StringTokenizer(test, " ");
                    test = str.nextToken();
                    if (icode == true)
                      query += " and (diicode1 = '" + test + "' ";
                    else
                      query += " and (diadact1 = '" + test + "'";

                    // add the remaining selected codes
                    for (int i = 1; i < disc.length; i++) {
                      icode = false;
                      if (!disc[i].toString().equals("")) {
                        String test2 = disc[i].toString();
                        for (int j = 0; j < discV.size() - 1; j++)
                          if (test2.equals(discV.elementAt(j)))
                            icode = true;
                        StringTokenizer str2 = new StringTokenizer(test2,
                                " ");
                        test2 = str2.nextToken();
                        if (icode == true)
                          query += "or diicode1= '" + test2 + "'";
                        else
                          query += " or diadact1 = '" + test2 + "'";
                      }
                    }
                    query += ")";
                  }
                } catch (Exception io) {
                  System.out.println("NO disc[] VALUE");
                }
              }
              if (chkSkip.isSelected())
                query += get_sblc();
              query += " order by stlname, stfname, stmidname";

              // Runs the detail query; a null result gives an empty detail list.
              ResultSet temp = getStus(query);

              try {
                // Unlike the row listener this path does not clear the selection before opening
                // the dialog.
                detailTab(temp, hol, attd, row, colu);
              } catch (Exception io) {
                System.out.println("Can not run detail.");
              }
            }
          }
        });
      }
      if (DEBUG) {
        myTable.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
          }
        }); // addMouseListener
      }// END DEBUG

      // refresh the table panel
      myTablePanel.add(myTblScroll);
      // The new scroll pane is added and the panel is revalidated and repainted so the layout
      // picks up the replaced table.
      myTablePanel.revalidate();
      myTablePanel.repaint();
    } catch (Exception allEx) {
      System.out
              .println("in 'createScreensTable354', exception allEx is: " + allEx);
    }

  }// END OF CREATEEDITABLETABLE

  /**
   * Shows the students behind one summary cell in a modal dialog, or, when called again for the
   * same row and column as the last dialog, resets pastRow and pastColu and shows nothing. Both
   * selection listeners can report the same cell and the row listener re-enters itself when it
   * clears the selection, so this check keeps one click from opening the dialog twice.
   */
  void detailTab(ResultSet temp, Object[] hol, Object[] attd, int row, int colu)
          throws IOException {
    try {
      if (row == pastRow && colu == pastColu) {
        pastRow = 0;
        pastColu = 0;
      } else {
        // detailList consumes the whole result set and returns the student rows plus school and
        // grand total rows.
        Vector codes = detailList(temp, hol, attd);
        pastRow = row;
        pastColu = colu;
        // A new modal dialog owned by the frame; show() below blocks until Close disposes it.
        setupDial1 = new JDialog(this, "Detail Report", true);
        setupDial1.setBackground(panelbg);
        new JLabel("          ");
        Container tempCon = setupDial1.getContentPane();
        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());
        setupDial1.setBackground(panelbg);
        // Setup Dialog Box
        myDetailPanel.removeAll();
        createDetailTable(codes);
        myDetailPanel.setBackground(panelbg);

        JPanel southPanel = new JPanel();
        tempCon.add(myDetailPanel, BorderLayout.CENTER);
        PAMSButton okay = new PAMSButton("  Close  ", "Close window", greenColor, pinkColor);
        okay.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent io) {
            setupDial1.dispose();
          }
        });
        PAMSButton print = new PAMSButton("  Print  ", "Print window", greenColor, pinkColor);
        print.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent io) {
            // Prints the detail table with the current site name and subtitle.
            new stPrintDetailB(myDetail, myDetHeadersV, getSite(), "Ethnic/Gender Analysis Student List",
                    subtitle);
          }
        });
        southPanel.add(okay);
        southPanel.add(print);
        tempCon.add(southPanel, BorderLayout.SOUTH);

        JLabel blankLabel = new JLabel("     ");
        blankLabel.setBackground(panelbg);
        tempCon.setBackground(panelbg);
        southPanel.setBackground(panelbg);
        // Fixed position and size for the detail dialog.
        setupDial1.setBounds(120, 20, 630, 300); // LEFT, TOP, WIDTH,
        // HEIGHT
        setupDial1.show();
      }
    } catch (Exception setupEx) {
      // A failure while building the dialog is printed and reported in a message dialog.
      System.out.println("in 'SpecialCode', exception setupEx is:  "
              + setupEx);
      System.out.println("Unable to show the skip code dialog screen");
      myDialog = new showDialog(getContentPane(),
              "Unable to show the special code screen. \n 23Error: "
                      + setupEx, true);
    }
  }

  /**
   * createDetailTable Method rebuilds the detail table from the given rows.
   * 
   * @param tablesInfoV
   *          the rows of the detail table
   */
  void createDetailTable(Vector tablesInfoV) {

    // resize scrollpane
    try {
      // On the first call myDetail is still null, so this throws and the error is ignored.
      try {
        myDetailPanel.remove(myDetScroll);
        myDetail.removeAll();
      } catch (Exception scrollRmEx) {
      }
      myDetailPanel.revalidate();
      myDetailPanel.repaint();
      // create new table and remove the old one
      myDetModel = new stSpecialTableModel(tablesInfoV, myDetHeadersV);
      tableSorter = new TableSorter(myDetModel);
      myDetail = new JTable(tableSorter);
      myDetail.getTableHeader().setReorderingAllowed(true);
      myDetail.getSelectionModel().setSelectionMode(
              ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(myDetail);
      myDetail.getColumnModel();
      myDetail.getSelectionModel();
      // Applies the 8-column colors, tool tips and widths.
      setColumnSizes2(0);

      // Add the new table to the myDetail scrollpane
      String currentName = getSite();
      // Automatic resizing is off so the widths from setColumnSizes2 hold inside the 600 by 200
      // viewport.
      myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      myDetScroll = new JScrollPane(myDetail,
              JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
              JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myDetail.setPreferredScrollableViewportSize(new Dimension(600, 200));
      myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // The detail table's selection listeners read the selected cell but take no further action.
      if (ALLOW_ROW_SELECTION) { // true by default
        model = myDetail.getModel();
        model.addTableModelListener(this);
        ListSelectionModel rowSM = myDetail.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            // Ignore extra messages.
            if (e.getValueIsAdjusting())
              return;
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No rows are selected.");
            } else {
              int selectedRow = lsm.getMinSelectionIndex();
              int colu = myDetail.getSelectedColumn();
              int row = myDetail.getSelectedRow();
            }
          }
        });
      }

      if (ALLOW_COLUMN_SELECTION) { // true by default
        if (ALLOW_ROW_SELECTION) {
          // We allow row selection, too. We don't need to do
          // anything when both kinds of selection are enabled.
        }
        ListSelectionModel colSM = myDetail.getColumnModel()
                .getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            // Ignore extra messages.
            if (e.getValueIsAdjusting())
              return;
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No columns are selected.");
            } else {
              int selectedCol = lsm.getMinSelectionIndex();
              int colu = myDetail.getSelectedColumn();
              int row = myDetail.getSelectedRow();

            }
          }
        });
      }
      if (DEBUG) {
        myDetail.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
          }
        }); // addMouseListener
      }// END DEBUG
       // refresh the table panel
      myDetailPanel.add(myDetScroll);
      // The panel is revalidated and repainted so the dialog shows the new table.
      myDetailPanel.revalidate();
      myDetailPanel.repaint();
    } catch (Exception allEx) {
      System.out
              .println("in 'createScreensTable344', exception allEx is: " + allEx);
    }
  }

  /**
   * setColumnSizes Method sets the colors, tool tips and sizes of the summary
   * table columns.
   */
  public void setColumnSizes(int i) {
    try {
      TableColumn column = null;
      java.awt.Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      // assign numCols to the columns in the myTable model
      int numCols = myTable.getModel().getColumnCount();
      // sizeColumnsToFit runs before the fixed widths are applied below, which then override it.
      myTable.sizeColumnsToFit(0);
      // render each column individually
      for (int ii = 0; ii < numCols; ii++) {
        column = myTable.getColumnModel().getColumn(ii);
        if (column == null)
          return;
        // Backgrounds by group: blue for site, name and total, yellow for the female columns,
        // green for the male columns and pink for other; each renderer also carries the column's
        // tool tip.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[16];
        Color[] color = { blueColor, blueColor, yellowColor,
                yellowColor, yellowColor, yellowColor, yellowColor, yellowColor,
                greenColor, greenColor, greenColor, greenColor, greenColor,
                greenColor, pinkColor2, blueColor};
        String[] toolTip = { "Site", "School Name",  "Total Females", "White Females", "Black Females",
                "Hispanic Females", "Asian Females", "Native Females", "Total Males",
                "White Males", "Black Males", "Hispanic Males", "Asian Males",
                "Native Males", "Other", "Total Students"};

        for (int x = 0; x < render.length; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }
        // Width limits per column; the school name may grow to 300 pixels while the count columns
        // stay between 20 and 50.
        int[] minArray = { 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20,20,20 };
        int[] maxArray = { 70, 300, 50, 50, 50, 50, 50, 50,50, 50, 50, 50,50, 50, 50,50};
        int[] preArray = { 50, 200, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,40};
        // The arrays are applied by column index, so they must stay 16 long to match
        // myTblHeadersV; a mismatch throws and is caught and printed below.
        for (int j = 0; j < render.length; j++) {
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }// ENDFOR(J<render.length)
      }// ENDFOR(II=0...)
    } catch (Exception e) {
      System.out.println("in setColumnSizes for myTable, Exception e is: "
              + e);
    }// ENDTRY
  }// END SETCOLUMNSIZES

  /**
   * Same scheme for the detail table: 8 renderers with colors and tool tips plus minimum, maximum
   * and preferred widths, applied by column index.
   */
  public void setColumnSizes2(int i) {
    try {
      TableColumn column = null;
      java.awt.Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      // assign numCols to the columns in the myDetail model
      int numCols = myDetail.getModel().getColumnCount();

      myDetail.sizeColumnsToFit(0);
      // render each column individually
      for (int ii = 0; ii < numCols; ii++) {
        column = myDetail.getColumnModel().getColumn(ii);

        if (column == null)
          return;

        // Eight renderers, one per detail column; the arrays must keep the length of
        // myDetHeadersV.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
        Color[] color = { blueColor, blueColor, blueColor, blueColor,
                yellowColor, yellowColor,  greenColor, blueColor };
        String[] toolTip = { "Site", "Sidno", "Student Name", "Grade", "Gender", "Ethnic","Attendance Codes",
        "Special Codes" };

        for (int x = 0; x < render.length; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);

        }
        // The student name column may widen to 400 pixels and the two code columns to 200, since
        // they hold joined code lists.
        int[] minArray = { 20, 20, 20, 20, 20, 20, 20, 20 };
        int[] maxArray = { 70, 80, 400, 50, 50, 50, 200, 200 };
        int[] preArray = { 60, 60, 200, 40, 40, 40, 100, 100 };

        for (int j = 0; j < render.length; j++) {
          column = myDetail.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }// ENDFOR(J<render.length)

      }// ENDFOR(II=0...)
    } catch (Exception e) {
      System.out.println("in setColumnSizes for myDetail, Exception e is: "
              + e);
    }// ENDTRY

  }

  /**
   * Builds and shows the modal setup dialog: school year, district, school range, grade range,
   * retained-code option, dates, and the student, discipline and attendance code lists; OK stores
   * the choices in fields and runs the report.
   */
  void setup() throws IOException {
    try {
      // Lists are dropped first so each setup call rebuilds them from the code readers.
      discL = null;
      attdL = null;
      buf = null;
      summaryFlag = true;
      setupDial = new JDialog(this, "Setup Box", true);
      setupDial.setBackground(panelbg);
      new JLabel("          ");
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial.setBackground(panelbg);
      // Setup Dialog Box
      distFromC = new JComboBox();
      distToC = new JComboBox();
      scFromC = new JComboBox();
      scToC = new JComboBox();
      District();
      String dateTo = getLDate();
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
      JPanel panel7 = new JPanel();
      panel7.setBackground(panelbg);
      JPanel panel8 = new JPanel();
      panel8.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      JPanel panel88 = new JPanel();
      panel88.setBackground(panelbg);
      JPanel panel89 = new JPanel();
      panel89.setBackground(panelbg);
      yearCB = new Choice();
      GetCurrYear gcy = new GetCurrYear();
      miscCreateYearVector cv = new miscCreateYearVector();
      // The year list comes from miscCreateYearVector.getYears for the current year.
      Vector ye = cv.getYears(gcy.getDate(), 4, 6);
      cv = null;
      // Each year is wrapped in a one-element Vector whose toString gives "[x]"; the loop below
      // strips the brackets, since tokenizing "[x]" on "[" gives "x]" and then on "]" gives "x".
      Vector reasons = new Vector(1, 1);
      for (int i = 0; i < ye.size(); i++) {
        Vector holding = new Vector(1, 1);
        holding.add(ye.elementAt(i).toString());
        reasons.add(holding);
      }
      for (int i = 0; i <= reasons.size() - 1; i++) {
        String d = reasons.elementAt(i).toString();
        StringTokenizer str = new StringTokenizer(d, "[");
        int len = str.countTokens();
        if (len == 1 || len == 2) {
          d = str.nextToken();
          StringTokenizer str2 = new StringTokenizer(d, "]");
          if (len == 1)
            d = str2.nextToken();
        }
        yearCB.add(d);
      }

      // AWT Choice.select(String) picks the matching item, so the current year is preselected when
      // it is in the list.
      yearCB.select(gcy.getDate());
      yearCB.setBackground(yellowColor);
      JLabel yeare = new JLabel("SCHOOL YEAR:      ");
      yeare.setForeground(yellowColor);
      panel88.add(yeare);
      panel88.add(yearCB);
      panel88.add(new Label("                                       "));
      distFromC.setBackground(yellowColor);
      distToC.setBackground(yellowColor);
      // The district end combo is hidden; the action listener below copies the start district into
      // it, so the range covers one district.
      distToC.setVisible(false);
      // Fills the school combos for the district selected first.
      Site();
      // Changing the district refills the school lists for that district and mirrors the choice
      // into distToC.
      distFromC.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          Site();
          distToC.setSelectedItem(distFromC.getSelectedItem().toString());
        }
      });
      scFromC.setBackground(yellowColor);
      scToC.setBackground(yellowColor);
      // Item listeners record the item of each change event; the OK handler rereads every combo,
      // so the values at OK are what count.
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

      JLabel dis = new JLabel("DISTRICT FROM:         ");
      dis.setForeground(yellowColor);
      panel3.add(dis);
      panel3.add(distFromC);
      JLabel to = new JLabel("");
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
      JLabel grad = new JLabel("INCLUDE GRADES:     ");
      grad.setForeground(yellowColor);
      panel2.add(grad);
      // Grades are zero-padded two-character strings plus "" and "-1", so text comparison in SQL
      // orders them; the default range is "-1" through "12".
      String[] trans = { "", "-1","00", "01", "02", "03", "04", "05", "06", "07",
              "08", "09", "10", "11", "12" };
      gradeFrom = new JComboBox();
      gradeFrom.setBackground(yellowColor);
      for (int s = 0; s < trans.length; s++) {
        gradeFrom.addItem(trans[s]);
      }
      gradeFrom.setSelectedItem("-1");
      gradeFrom.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          enable_skip();
        }
      });
      gradeTo = new JComboBox();
      for (int s = 0; s < trans.length; s++) {
        gradeTo.addItem(trans[s]);
      }
      gradeTo.setSelectedItem("12");
      gradeTo.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          enable_skip();
        }
      });
      gradeTo.setBackground(yellowColor);
      panel2.add(gradeFrom);

      JLabel to7 = new JLabel("   THRU:   ");
      to7.setForeground(yellowColor);
      panel2.add(to7);
      panel2.add(gradeTo);
      panel2.add(new Label("   "));

      JPanel skipPanel = new JPanel();
      skipPanel.setBackground(panelbg);
      JLabel lblFiller = new JLabel("     ");
      
      // Adds get_sblc's retained-code exclusion to the queries when ticked.
      chkSkip = new JCheckBox("Skip students with retained sblc codes.");
      chkSkip.setBackground(panelbg);
      chkSkip.setForeground(yellowColor);
      skipPanel.add(lblFiller);
      skipPanel.add(chkSkip);

      // These five lists are merged below into the single student code list.
      Vector buffV = manualLoader.getVector("fail_code");
      Vector sportV = manualLoader.getVector("sports");
      Vector specV = manualLoader.getVector("sped1");
      Vector leV = manualLoader.getVector("leave_codes");
      Vector enV = manualLoader.getVector("entry_codes");
      Vector list = new Vector(1, 1);
      // dateTO starts as today and dateFROM at a fixed default; break.doc may replace both below.
      dateTO = getLDate();
      dateFROM = "2002-08-01";
      JLabel date = new JLabel("DATE FROM:     ");
      date.setForeground(yellowColor);
      JLabel todate = new JLabel("  TO:  ");
      todate.setForeground(yellowColor);
      panel89.add(date);
      dateToC = new JTextField(dateTO, 7);
      dateToC.setBackground(yellowColor);
      // Pressing the mouse in the field reformats its text through showDate and records it as
      // dateTO.
      dateToC.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          showDate(dateToC, 1);
        }
      });
      dateFromC = new JTextField(dateFROM, 7);
      dateFromC.setBackground(yellowColor);
      dateFromC.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          showDate(dateFromC, 2);
        }
      });
      panel89.add(dateFromC);
      panel89.add(todate);
      panel89.add(dateToC);
      panel89.add(new JLabel("    "));
      String test;

      // create student code list
      for (int i = 0; i < buffV.size(); i++) {
        test = buffV.elementAt(i).toString();
        if (test.length() > 45) {
          test = test.substring(0, 45);
        }
        list.add(test);
      }
      for (int i = 0; i < sportV.size(); i++) {
        test = sportV.elementAt(i).toString();
        if (test.length() > 45) {
          test = test.substring(0, 45);
        }
        list.add(test);
      }
      for (int i = 0; i < specV.size(); i++) {
        test = specV.elementAt(i).toString();
        if (test.length() > 45) {
          test = test.substring(0, 45);
        }
        list.add(test);
      }
      for (int i = 0; i < leV.size(); i++) {
        test = leV.elementAt(i).toString();
        if (test.length() > 45) {
          test = test.substring(0, 45);
        }
        list.add(test);
      }
      for (int i = 0; i < enV.size(); i++) {
        test = enV.elementAt(i).toString();
        if (test.length() > 45) {
          test = test.substring(0, 45);
        }
        list.add(test);
      }
      // Multiple selection lets several student codes be chosen; they become hol on OK.
      buf = new JList(list);
      JScrollPane scrollPane = new JScrollPane(buf,
              JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
              JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      buf.setBackground(yellowColor);
      buf.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      panel5.setLayout(new BorderLayout());

      JLabel titl1 = new JLabel("STUDENT CODES");
      titl1.setForeground(yellowColor);
      panel5.add(titl1, BorderLayout.NORTH);
      panel5.add(scrollPane, BorderLayout.CENTER);

      // Discipline list holds incident codes first and admin actions after, both cut to 45
      // characters.
      Vector discV = new Vector(1, 1);
      Vector incV = manualLoader.getVector("incident_code");
      Vector actV = manualLoader.getVector("admin_actions");
      for (int i = 0; i < incV.size(); i++) {
        test = incV.elementAt(i).toString();
        if (test.length() > 45)
          test = test.substring(0, 45);
        discV.add(test);
      }
      for (int i = 0; i < actV.size(); i++) {
        test = actV.elementAt(i).toString();
        if (test.length() > 45)
          test = test.substring(0, 45);
        discV.add(test);
      }

      discL = new JList(discV);
      JScrollPane scroll2 = new JScrollPane(discL,
              JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
              JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      discL.setBackground(yellowColor);
      discL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      panel1.setLayout(new BorderLayout());

      JLabel titl2 = new JLabel("DISCIPLINE CODES");
      titl2.setForeground(yellowColor);
      panel1.add(titl2, BorderLayout.NORTH);

      panel1.add(scroll2, BorderLayout.CENTER);

      // Attendance entries are shown unchanged; the OK handler and testAttendance read tokens from
      // them.
      Vector attdV = manualLoader.getVector("stuabsensecodes");
      attdL = new JList(attdV);
      JScrollPane scroll3 = new JScrollPane(attdL,
              JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
              JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      attdL.setBackground(yellowColor);
      attdL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      panel7.setLayout(new BorderLayout());

      JLabel titl3 = new JLabel("ATTENDANCE CODES");
      titl3.setForeground(yellowColor);
      panel7.add(titl3, BorderLayout.NORTH);

      panel7.add(scroll3, BorderLayout.CENTER);


      JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);
      // restore the last used settings
      try {
        // Restores the last settings in the order the OK handler writes them: district end,
        // district start, school end, school start, year, date to, date from; a missing or short
        // file leaves the defaults.
        DataInputStream in = new DataInputStream(new FileInputStream(
                "break.doc"));
        DistTO = in.readLine();
        // The district is restored before the schools because selecting distFromC fires its
        // listener, which reruns Site and clears the school combos.
        distToC.setSelectedItem(DistTO);
        DistFROM = in.readLine();
        distFromC.setSelectedItem(DistFROM);
        scTO = in.readLine();
        // For a non-editable JComboBox, a value not in the list leaves the selection as it was.
        scToC.setSelectedItem(scTO);
        scFROM = in.readLine();
        scFromC.setSelectedItem(scFROM);
        yearCB.select(in.readLine());
        dateToC.setText(in.readLine());
        dateFromC.setText(in.readLine());
        in.close();
      } catch (Exception ie) {
        System.out.println("File did not convert date right");
      }

      PAMSButton okay = new PAMSButton("Ok");
      PAMSButton cancel = new PAMSButton("Cancel");
      okay.addActionListener(new ActionListener() {
        // Copies every choice into the fields the query builders read, so those builders see the
        // values at the moment OK was pressed.
        public void actionPerformed(ActionEvent e) {
          gradeTO = gradeTo.getSelectedItem().toString();
          gradeFROM = gradeFrom.getSelectedItem().toString();
          schoolYear = yearCB.getSelectedItem().toString();
          DistFROM = distFromC.getSelectedItem().toString();
          DistTO = distToC.getSelectedItem().toString();
          scTO = scToC.getSelectedItem().toString();
          scFROM = scFromC.getSelectedItem().toString();
          dateTO = dateToC.getText();
          dateFROM = dateFromC.getText();
          // Selected student codes; an empty selection gives an empty array.
          Object hol[] = buf.getSelectedValues();
          String test;
          subtitle = "";
          manReader mr = new manReader();
          // The sports and special code lists are reloaded here for codeList's split of
          // setupCodes.
          specCodes = mr.getVector("sped1");
          sportCodes = mr.getVector("sports");
          // Starts with a comma and appends each first token with a trailing comma, so A and B
          // give ",A,B,"; replaceFirst then removes the leading comma, leaving "A,B,", whose
          // trailing comma codeList relies on when splitting.
          setupCodes = ",";
          try {
            for (int i = 0; i < hol.length; i++)
              if (!hol[i].toString().equals("")) {
                test = hol[i].toString();
                StringTokenizer str = new StringTokenizer(test, " ");
                test = str.nextToken();
                setupCodes = setupCodes + test + ",";
                // The first code opens the subtitle with "( " and later codes are joined with ",
                // ".
                if (subtitle.equals(""))
                  subtitle = "( " + test;
                else
                  subtitle += ", " + test;

              }
          } catch (Exception io) {

          }
          try {
            setupCodes = setupCodes.replaceFirst(",", "");
          } catch (Exception ex) {
            setupCodes = "";
          }
          // Discipline selections add their first token to the subtitle and are passed on to
          // codeList unchanged.
          Object disc[] = discL.getSelectedValues();
          try {
            for (int i = 0; i < disc.length; i++)
              if (!disc[i].toString().equals("")) {
                test = disc[i].toString();
                StringTokenizer str = new StringTokenizer(test, " ");
                test = str.nextToken();
                if (subtitle.equals(""))
                  subtitle = "( " + test;
                else

                  subtitle += ", " + test;

              }
          } catch (Exception ioi) {

          }
          // Attendance selections contribute their first two tokens, so "X Y rest" adds "X Y" to
          // the subtitle.
          Object attd[] = attdL.getSelectedValues();
          try {
            for (int i = 0; i < attd.length; i++)
              if (!attd[i].toString().equals("")) {
                test = attd[i].toString();
                StringTokenizer str = new StringTokenizer(test, " ");
                test = str.nextToken() + " " + str.nextToken();
                if (subtitle.equals(""))
                  subtitle = "( " + test;
                else
                  subtitle += ", " + test;

              }
          } catch (Exception oi) {

          }

          // The subtitle is closed only when at least one code was added.
          if (!subtitle.equals(""))
            subtitle += " )";
          try {
            // Saves the settings in the fixed order that setup reads them back; changing one side
            // means changing both.
            DataOutputStream out = new DataOutputStream(
                    new FileOutputStream("break.doc"));
            out.writeBytes(DistTO + "\n" + DistFROM + "\n");
            out.writeBytes(scTO + "\n" + scFROM + "\n" + schoolYear
                    + "\n");
            out.writeBytes(dateTO + "\n" + dateFROM + "\n");
            out.close();
          } catch (Exception ie) {
            System.out.println("township file not created");
          }
          // The setup dialog is closed before codeList so the progress dialog runs without it on
          // screen.
          setupDial.dispose();
          // The three selection arrays go to codeList and are then captured by the summary table's
          // listeners for the detail queries.
          codeList(hol, disc, attd);

        }
      });
      // "Cancel" Button Listener
      cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Cancel closes the dialog and keeps the current table, which is blank when Setup was
          // started from the Setup button.
          setupDial.dispose();
        }
      });

      southPanel.add(okay);
      southPanel.add(cancel);

      // Student and discipline lists sit on the right; filters and the attendance list on the
      // left.
      JPanel panel = new JPanel(new GridLayout(2, 1));
      panel.setBackground(panelbg);


      panel.add(panel5);
      panel.add(panel1);

      JPanel pan = new JPanel(new GridLayout(6, 1));
      pan.setBackground(panelbg);
      pan.add(panel88);
      pan.add(panel3);
      pan.add(panel4);
      pan.add(panel2);
      pan.add(skipPanel);
      pan.add(panel89);

      JPanel panelb = new JPanel(new GridLayout(2, 1));
      panelb.setBackground(panelbg);
      panelb.add(pan);
      panelb.add(panel7);


      tempCon.add(southPanel, BorderLayout.SOUTH);
      tempCon.add(panelb, BorderLayout.WEST);
      tempCon.add(panel, BorderLayout.EAST);

      tempCon.setBackground(panelbg);
      // Fixed position and size; show() blocks until OK or Cancel disposes the dialog.
      setupDial.setBounds(50, 120, 690, 440); // LEFT, TOP, WIDTH,
      // HEIGHT
      setupDial.show();

    } catch (Exception setupEx) {
      // A failure while building the dialog is printed and shown in a message dialog.
      System.out.println("in 'Setup', exception setupEx is:  " + setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(getContentPane(),
              "Unable to show the setup screen. \n 23Error: " + setupEx,
              true);
    }

  }

  private void enable_skip() {
    if (gradeFrom.getSelectedItem().toString().equals("12")
            && gradeTo.getSelectedItem().toString().equals("12")) {
    }

  }

  // builds a filter excluding students whose fail code is a "Retained" code
  private String get_sblc() {
    String sblc = "";
    manualReader boxLoader = new manualReader();
    Vector sblcV = boxLoader.getVector("fail_code");
    // Starts at index 1, passing over the first fail_code entry; each entry containing "Retained"
    // contributes its first character in quotes, so entries starting with R and T give "'R','T',",
    // and the last comma is cut below.
    for (int i = 1; i < sblcV.size(); i++) {
      String value = String.valueOf(sblcV.elementAt(i));
      if (value.indexOf("Retained") > -1)
        sblc += "'" + value.substring(0, 1) + "',";
    }
    sblc = sblc.substring(0, sblc.length() - 1);
    // The extra "stfcode is null" test keeps students without a fail code, since NOT IN against a
    // null value is not true in SQL.
    sblc = " and (stfcode not in(" + sblc + ") or stfcode is null)";
    return sblc;
  }

  /**
   * Returns the sponsor name for a single chosen school, the school number when no name is found
   * or the lookup fails, and "700" when a range of schools was chosen; createEditableTable and the
   * print calls use it.
   */
  public String getSite() {
    // database stuff
    ResultSet tmpRS = null;

    String siteName;
    if (scFROM.equals(scTO)) {

      // Setup the Query
      String query = "Select spname from sponsor where spschool = '" + scFROM + "'";

      // Execute Query and Process ResultSET
      try {
        tmpRS = dlink.executeQuery(query, false);
      } catch (Exception io) {
        System.out.println(query);
        System.out.println("Error at : " + io);
      }
      try {
        // A failed query leaves tmpRS null and throws here, so the catch also falls back to the
        // school number.
        if (tmpRS.first()) {
          siteName = tmpRS.getString("spname");
          siteName.trim();
        } else
          siteName = scFROM;
      } catch (Exception ei) {
        System.out.println("site name");
        siteName = scFROM;
      }
    } else
      siteName = "700";
    return siteName;

  }

  /**
   * Fills both district combos, with just the user's district when secadd set one, otherwise every
   * distinct sponsor district in ascending order.
   */
  public void District() {
    if (schoolDistrictS != null && !schoolDistrictS.equals("")
            && !schoolDistrictS.equals("700")) {
      distFromC.addItem(schoolDistrictS);
      distToC.addItem(schoolDistrictS);
    } else {
      String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";

      try {
        if (DEBUG)
          System.out.println(sql);
        ResultSet rs = dlink.executeQuery(sql, false);
        // first() checks that there is a row, then beforeFirst lets the while loop start again at
        // the first row.
        if (rs.first()) {
          rs.beforeFirst();
          while (rs.next()) {
            String value = String.valueOf(rs.getString("spdistrict")).trim();
            // String.valueOf turns a null column into "null", which is filtered out here.
            if (!value.equals("null")) {
              distFromC.addItem(value);
              distToC.addItem(value);
            }
          }
        }// ENDISRS
      }// ENDTRY(sql)
      catch (SQLException sqle) {
        sqle.printStackTrace();
      }// ENDCATCH(sql)
    }// ENDELSE()
  }// ENDINITDISTRICT()

  /**
   * Refills both school combos for the selected district and the current year from GetCurrYear,
   * not the report year; a user limited to one school gets that school alone, and only when
   * sponsor lists it for that year and district.
   */
  public void Site() {
    GetCurrYear getMyYear = new GetCurrYear();
    // Clearing the combos first keeps schools from the previous district from piling up.
    scFromC.removeAllItems();
    scToC.removeAllItems();
    String schoolNum = "";
    // a user restricted to one school only gets that school
    if (schoolNumberS != null && schoolNumberS != ""
            && !schoolNumberS.equals("700")) {
      String sql = "select distinct spschool,spname from sponsor where spschool ='";
      sql += schoolNumberS + "' and spyear ='"
              + getMyYear.getDate().toString().trim();
      sql += "' and spdistrict ='" + distFromC.getSelectedItem().toString()
              + "'";
      sql += " ORDER BY spschool ";

      try {
        if (DEBUG)
          System.out.println(sql);
        ResultSet rs = dlink.executeQuery(sql, false);

        // When the user's school has no sponsor row for the year and district, the combos stay
        // empty.
        if (rs.first()) {
          schoolNum = String.valueOf(rs.getString("spname")).trim();
          scFromC.addItem(schoolNumberS);
          scToC.addItem(schoolNumberS);
        }// ENDISRS
        rs.close();
      }// ENDTRY
      catch (SQLException sqle) {
        System.out.println("error at init_school " + sqle);
      }// ENDCATCH
    }// ENDIFSCHOOLNUMBERS
    else {

      // All schools for the district and current year, sorted by number so both combos list them
      // in ascending order.
      String sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear ='"
              + getMyYear.getDate().toString().trim() + "'";
      sql += " and spdistrict ='" + distFromC.getSelectedItem().toString()
              + "'";
      sql += " ORDER BY spschool ";
      try {
        if (DEBUG)
          System.out.println(sql);

        ResultSet results = dlink.executeQuery(sql, false);

        while (results.next()) {
          schoolNum = String.valueOf(results.getString("spschool")).trim();
          // Null school numbers become "null" through String.valueOf and are skipped.
          if (!schoolNum.equals("null")) {
            scFromC.addItem(schoolNum);
            scToC.addItem(schoolNum);

          }
        }// ENDWHILE(RESULTS.NEXT())
        results.close();
      }// ENDTRY(sql)
      catch (SQLException sqle) {
        System.err.println(sqle);
      }// ENDCATCH(sql)
    }

  }// ENDINITSCHOOL()

  /**
   * Turns a result set with a spdistrict column into one-column rows, with null districts as empty
   * strings and an empty vector for a null or unreadable result set.
   */
  Vector createDistrictList(ResultSet stusRS) {
    // DEFINE VARIABLES
    Vector returnV = new Vector(1, 1); // contains all rows of cols

    // CHECK FOR NULL RESULTSET
    try {
      if (stusRS == null)
        return returnV;

      // TRY TO SET RS IN POSITION FIRST
      try {
        // Probes the cursor; a result set that cannot move to first returns an empty list.
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createDistrictList',"
                + " exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }// ENDTRY

      // IF AT FIRST ENTRY, PROCESS RECORDS
      if (stusRS.first()) {
        do {
          // VARIABLES
          Vector colsV = new Vector(1, 1); // contains holder and/or code
          // data in it

          // GET DISTRICT INFORMATION
          String dist = stusRS.getString("spdistrict");
          if (dist == null)
            dist = "";
          dist = dist.trim();
          colsV = new Vector(1, 1);
          colsV.addElement(dist);
          returnV.addElement(colsV);
        } while (stusRS.next());
        return returnV;
      }// ENDIF(STUSRS.FIRST())
      else
        return returnV;
    }// ENDTRY
    // CATCH EXCEPTIONS RELATED TO CONVERTING THE RESULTSET TO A VECTOR
    catch (Exception convertRSEx) {
      System.out.println("Error 87: in 'createList', exception convertRSEx is:  "
              + convertRSEx);
      myDialog = new showDialog(getContentPane(),
              "Unable to convert districts numbers. 4Error: " + convertRSEx,
              true);
      return returnV;
    }// ENDCATCH
  }// ENDCREATEDISTRICTLIST

  /**
   * createSiteList Method turns a result set of schools into a list of rows.
   * 
   * @param stusRS
   *          result set with an spschool column
   * @return a Vector with one row per school
   */
  Vector createSiteList(ResultSet stusRS) {
    // DEFINE VARIABLES
    Vector returnV = new Vector(1, 1); // contains all rows of cols

    // CHECK FOR NULL RESULTSET
    try {
      // Same conversion as createDistrictList for the spschool column.
      if (stusRS == null)
        return returnV;
      // TRY TO SET RS IN POSITION FIRST
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createSiteList',"
                + " exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }// ENDTRY
      // IF AT FIRST ENTRY, PROCESS RECORDS
      if (stusRS.first()) {
        do {
          {
            // VARIABLES
            Vector colsV = new Vector(1, 1); // contains holder and/or
            // code
            // data in it

            // GET SCHOOL INFORMATION
            String site = stusRS.getString("spschool");
            if (site == null)
              site = "";
            site = site.trim();

            colsV = new Vector(1, 1);
            colsV.addElement(site);
            returnV.addElement(colsV);
          }
        } while (stusRS.next());

        return returnV;
      }// ENDIF(STUSRS.FIRST())
      else
        return returnV;
    }// ENDTRY
    // CATCH EXCEPTIONS RELATED TO CONVERTING THE RESULTSET TO A VECTOR
    catch (Exception convertRSEx) {
      System.out.println("Error 65: in 'createSiteList',"
              + " exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(),
              "Unable to convert school numbers. 6Error: " + convertRSEx, true);
      return returnV;
    }// ENDCATCH
  }// ENDCREATESITELIST

  /**
   * Builds the bottom button bar; each button also gets the frame as a mouse listener, whose
   * methods do nothing.
   */
  public void setButtons() {
    printB = new PAMSButton("           Print            ", "Print Table");
    setupB = new PAMSButton("            Setup            ",
            "Change setup options");
    quitB = new PAMSButton("            Quit            ", "Quit this program");
    helpB = new PAMSButton("            Help            ",
            "Get help for this program");
    termsB = new PAMSButton("            Terms            ",
            "Display terms of use");
    myButtonPanel.add(printB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);
    printB.addMouseListener(this);

    printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Prints the summary table with headers, site name, report title and the current
          // subtitle; errors are ignored.
          new stBreakPrint(myTable, myTblHeadersV, getSite(), "Ethnic/Gender Analysis", subtitle);
        } catch (Exception eio) {
        }
      }
    });
    setupB.addMouseListener(this);
    setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Clears the table to blank rows before reopening the setup dialog, so a cancelled setup
        // leaves an empty table.
        createBlankTable(0);
        // call to setup
        try {

          setup();
        } catch (Exception ioe) {
          System.out.println("CreateBlankTable Error: " + ioe);
        }
      }
    });

    quitB.addMouseListener(this);
    quitB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
            // Quit hides and disposes just this frame.
            thisFrame.setVisible(false);
            thisFrame.dispose();
      }
    });
    helpB.addMouseListener(this);
    helpB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        try {
          // Wait cursor while the help screen is created, then back to the default.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          ApplicationHelpScreen myHelp = new ApplicationHelpScreen(
                  "stTownship");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception helpEx) {
          myDialog = new showDialog(thisPane,
                  "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
          System.out
                  .println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "
                          + helpEx);
          System.out.println("Unable to show the help program");
        }
      }
    });
    termsB.addMouseListener(this);
    termsB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // Opens the terms dialog with the same wait-cursor handling and error message as Help.
          miscDoTerms termsDialog = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception termsEx) {
          myDialog = new showDialog(thisPane,
                  "Unable to load term contract. \n 25Error: " + termsEx, true);
          System.out
                  .println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "
                          + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });

    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // Bar height is fixed at 50 and its width follows the screen width found in jbInit.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

  }// end setButtons()

  /**
   * <pre>
   * codeList
   * Method that builds the student query from the setup choices,
   * collects the selected sports and special ed codes and
   * fills the summary table.
   * </pre>
   */
  void codeList(Object[] hol, Object[] disc, Object[] attd) {
    // Builds the summary query from the setup fields and selections, sets up the sports and
    // special-code stores, and passes the rows through specialList into the summary table; the
    // incident list here decides whether each discipline code is matched as an incident or an
    // admin action.
    Vector discV = manualLoader.getVector("incident_code");
    String test;
    // With no discipline selection getSelectedValues gives an empty array, disc[0] throws and noD
    // becomes true; any selection leaves it false.
    boolean noD = false;
    try {
      if (!disc[0].toString().equals(""))
        noD = false;
    } catch (Exception io) {
      noD = true;
    }

    // Distinct covers the record number and the other fields, so a student joined to several
    // discipline rows comes back once.
    String query = "Select distinct (stu0001.recnum), stsidno,  stschool, stethnic, stgender ";
    query += ", stlcode, stecode, stfcode";
    if (noD) {
      // Without discipline codes: enrolled as of dateTO, in the school year and inside the school
      // range.
      query += ", stschool from stu0001 where (stldate > '" + sqlText(dateTO);
      query += "' or stldate is null) and (stedate is null or stedate <= '" + sqlText(dateTO) + "')";
      query += " and styear = '" + schoolYear + "'  and stschool >= '" + scFROM + "' and stschool <= '" + scTO + "' ";
    } else {
      // With discipline codes the student must match a discipline record by school, district and
      // id dated from dateFROM through dateTO.
      query += ", stschool from stu0001, discipline where stschool = dischool and (stldate > '" + sqlText(dateTO);
      query += "' or stldate is null) and (stedate is null or stedate <= '" + sqlText(dateTO) + "')";
      query += " and styear = '" + schoolYear + "' and stschool = dischool and stdistrict = didistrict ";
      query += " and stschool >= '" + scFROM + "' and stschool <= '" + scTO + "' ";
      query += " and stsidno = disidno and dirdate >= '" + sqlText(dateFROM) + "' and dirdate <='" + sqlText(dateTO) + "'";
    }
    // District range as text; both ends normally hold the same district.
    query += " and stdistrict >= '" + DistFROM + "' and stdistrict <= '" + DistTO + "' ";
    // A "-1" start with a real end matches '-1' plus '00' up to the end grade; otherwise a plain
    // text range.
    if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
      query += " and  (stgrade = '" + gradeFROM + "' or (stgrade >='00' and stgrade <='" + gradeTO + "'))";
    else
      query += " and (stgrade >='" + gradeFROM + "' and stgrade <= '" + gradeTO + "') ";
    // add the selected discipline codes
    boolean icode = false;
    try {
      // Each selected discipline entry becomes an OR term on diicode1 when it equals an
      // incident_code entry and on diadact1 otherwise, using the entry's first token, e.g. " and
      // (diicode1 = 'X1' or diadact1 = 'Y2')".
      if (!disc[0].toString().equals("")) {
        test = disc[0].toString();
        for (int i = 0; i < discV.size() - 1; i++)
          if (test.equals(discV.elementAt(i)))
            icode = true;

        StringTokenizer str = new StringTokenizer(test, " ");
        test = str.nextToken();
        if (icode == true)
          query += " and (diicode1 = '" + test + "' ";
        else
          query += " and (diadact1 = '" + test + "'";

        // add the remaining selected codes
        for (int i = 1; i < disc.length; i++) {
          icode = false;
          if (!disc[i].toString().equals("")) {
            test = disc[i].toString();
            for (int j = 0; j < discV.size() - 1; j++)
              if (test.equals(discV.elementAt(j)))
                icode = true;
            StringTokenizer str2 = new StringTokenizer(test, " ");
            test = str2.nextToken();
            if (icode == true)
              query += " or diicode1= '" + test + "'";
            else
              query += " or diadact1 = '" + test + "'";
          }
        }
        query += ")";
      }
    } catch (Exception io) {
      System.out.println("No disc");
    }
    // Optional exclusion of students with retained fail codes.
    if (chkSkip.isSelected())
      query += get_sblc();
    // Rows must be ordered by school because specialList closes a school's block when the next
    // record's school differs; any other order would split a school into several blocks.
    query += " order by  stschool";
    // split the selected student codes into sports and special ed codes
    String specList = "";
    String sportList = "";
    // Splits setupCodes into a quoted sports list and a quoted special list, checking sports
    // first.
    if (setupCodes.length() > 0) {
      boolean used = true;
      test = setupCodes.toString();
      // Walks "A,B," one code at a time; the trailing comma is what lets the last code be read.
      while (test.contains(",")) {
        used = true;
        String tset = test.substring(0, test.indexOf(","));
        // A code that equals the first word of a sports entry goes to sportList and sets used to
        // false so the special lookup is skipped.
        for (int k = 0; k < sportCodes.size(); k++) {
          String tmpS = sportCodes.elementAt(k).toString();
          try {
            // An entry with no space throws here and is compared whole.
            tmpS = tmpS.substring(0, tmpS.indexOf(" "));
          } catch (Exception e) {
          }
          if (tmpS.equals(tset)) {
            sportList += "," + "'" + tmpS + "'";
            used = false;
            break;
          }// ENDIF(TSET==TMPS)
        }// ENDFOR(K<Sportcodes.size())
        if (used) {
          // is special ed code
          for (int k = 0; k < specCodes.size(); k++) {
            String tmpS = specCodes.elementAt(k).toString();
            // Special entries containing ">" are not compared.
            if (!tmpS.contains(">")) {
              try {
                tmpS = tmpS.substring(0, tmpS.indexOf(" "));
              } catch (Exception e) {
              }
              if (tmpS.equals(tset)) {
                specList += "," + "'" + tmpS + "'";
                break;
              }// ENDIF(TSET==TMPS)

            }// ENDIF(!tmps.contains(">
          }// ENDFOR(K<SPEDCODS.SIZE)
        }// ENDIF (USED)
        // Moves past the code just handled, so "A,B," becomes "B," and then "".
        test = test.substring(test.indexOf(",") + 1);
      }// ENDFOR(L<TEST.SIZE())
      // Removes the leading comma, so ",'A','C'" becomes "'A','C'".
      try {
        sportList = sportList.replaceFirst(",", "");
      } catch (Exception e) {
        sportList = "";
      }
      try {
        specList = specList.replaceFirst(",", "");
      } catch (Exception e) {
        specList = "";
      }
    }// ENDIF(SETUPCODES.LENGTH>0)
    Date asofD = null;
    try {
      // dateTO is parsed as yyyy-MM-dd for the stores' as-of date; text that does not parse falls
      // back to the current time.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      asofD = sdf.parse(dateTO);
    } catch (Exception e) {
      asofD = new java.util.Date();
    }
    // Reset so stores from an earlier run do not carry over when this run selects no codes of that
    // kind.
    inSports = null;
    inSpec = null;
    // A store is built only for a kind that has codes, using the end district and the as-of date.
    if (!sportList.equals(""))
      inSports = new isInCodeStore(asofD, Master.getConnection(), DistTO, "SPORTS", sportList);
    if (!specList.equals(""))
      inSpec = new isInCodeStore(asofD, Master.getConnection(), DistTO, "SPEC", specList);
    
    
    // getStus returns null for no rows, and specialList then returns an empty list, giving an
    // empty table.
    ResultSet tmpRS = getStus(query);
    Vector list = specialList(tmpRS, hol, disc, attd);
    createEditableTable(list, hol, disc, attd);

  }

  /**
   * <pre>
   * specialList
   * 
   * Method that counts the matching students per school by
   * gender and ethnic group and builds the summary rows with
   * percentages and totals.
   * </pre>
   */
  Vector specialList(ResultSet stusRS, Object[] hol, Object[] disc, Object[] attd) {
    // DEFINE VARIABLES
    Vector returnV = new Vector(1, 1); // contains all rows of cols

    // CHECK FOR NULL RESULTSET
    try {
      // A null result set returns an empty list.
      if (stusRS == null)
        return returnV;

      // TRY TO SET myRS IN POSITION FIRST
      try {
        // Probes the cursor; specialList also uses last and previous, so the result set must be
        // scrollable.
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 38: in 'specialList',"
                + " exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }// ENDTRY

      // IF AT FIRST ENTRY, PROCESS RECORDS
      if (stusRS.first()) {
        // Per-school counters reset after each school's rows are written; the T counters run
        // across all schools for the grand total rows.
        String school = "";
        String prevSchool = "";
        String site = "";
        String prevSite = "";
        int f = 0;
        int m = 0;
        int wf = 0;
        int wm = 0;
        int bf = 0;
        int bm = 0;
        int af = 0;
        int am = 0;
        int nf = 0;
        int nm = 0;
        int hf = 0;
        int hm = 0;
        int tot = 0;
        int o = 0;
        //total counters
        int fT = 0;
        int mT = 0;
        int wfT = 0;
        int wmT = 0;
        int bfT = 0;
        int bmT = 0;
        int afT = 0;
        int amT = 0;
        int nfT = 0;
        int nmT = 0;
        int hfT = 0;
        int hmT = 0;
        int totT = 0;
        int oT = 0;
        //divisors 
        int divisor = 0;
        int divT = 0;
        String divisorS = "0";

        showProcessingMsg();
        // Moves to the last row to read the row count for the progress bar, then back to the
        // first.
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        boolean ADD = false;
        prevSite = "";
        do {
          processLabel.setText(" Processing record " + procCounter
                  + " of " + rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          // The loop runs inside an event handler, so queued repaints would wait until it returns;
          // painting the panel directly shows progress as it happens.
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;
          ADD = false;
          Vector colsV = new Vector(1, 1); // contains holder and/or
          // code
          // data in it
          String tee;
          site = stusRS.getString("stschool");
          if (site == null || site == "")
            site = "";
          site = site.trim();
          // GET STUDENT INFORMATION
          String gender = stusRS.getString("stgender");
          if (gender == null || gender == "")
            gender = "";
          gender = gender.trim();
          String sidno = stusRS.getString("stsidno");
          if (sidno == null || sidno == "")
            sidno = "";
          sidno = sidno.trim();
          String ethnic = stusRS.getString("stethnic");
          if (ethnic == null || ethnic == "")
            ethnic = "";
          ethnic = ethnic.trim();
          // A student in either code store is counted without looking at the student's own code
          // fields.
          if (inSpec != null) {
            if (inSpec.isInCodeStore(sidno)) {
              ADD = true;
            }
          }
          if (inSports != null) {
            if (inSports.isInCodeStore(sidno)) {
              ADD = true;
            }
          }
          try {
            // Otherwise the student's own codes are checked when any student code is chosen; with
            // none chosen hol[0] throws, the catch prints a message and the student stays
            // uncounted.
            if (!hol[0].toString().equals("") && !ADD) {
              // else check state code
              String spec0 = stusRS.getString("stlcode");
              if (spec0 == null || spec0 == "")
                spec0 = "";
              spec0 = spec0.trim();
              // The three code fields are tried in order stlcode, stecode, stfcode, and the first
              // match counts the student.
              if (compareSpec(spec0, hol) == true)
                ADD = true;
              else {
                spec0 = stusRS.getString("stecode");
                if (spec0 == null || spec0 == "")
                  spec0 = "";
                spec0 = spec0.trim();
                if (compareSpec(spec0, hol) == true)
                  ADD = true;
                else {
                  spec0 = stusRS.getString("stfcode");
                  if (spec0 == null || spec0 == "")
                    spec0 = "";
                  spec0 = spec0.trim();
                  if (compareSpec(spec0, hol) == true)
                    ADD = true;
                }
              }
            }
          } catch (Exception yu) {
            System.out.println("no spec codes selected");
          }
          if (ADD) {
            // testAttendance gives "F" when attendance codes were chosen and none were found in
            // the date range, and that drops the student; its codes are trimmed from the result
            // but not used in the summary.
            String trial = testAttendance(attd, sidno, site);
            if (trial.charAt(0) == 'F')
              ADD = false;
            if (trial.length() > 2)
              trial = trial.substring(2);
            else
              trial = trial.substring(1);
          }
          if (ADD) {
            // Gender "F" goes to the female group and any other value to the male group; ethnic
            // codes 0 to 4 pick the sub-column and any other value goes to the shared other
            // column, so a female with ethnic "7" raises f and o.
            tot++;
            totT++;
            if (gender.equals("F")) {
              f++;
              fT++;
              if (ethnic.equals("0")) {
                wf++;
                wfT++;
              } else if (ethnic.equals("1")) {
                bf++;
                bfT++;
              } else if (ethnic.equals("2")) {
                hf++;
                hfT++;
              } else if (ethnic.equals("3")) {
                af++;
                afT++;
              } else if (ethnic.equals("4")) {
                nf++;
                nfT++;
              } else {
                o++;
                oT++;
              }
            } else {
              m++;
              mT++;
              if (ethnic.equals("0")) {
                wm++;
                wmT++;
              } else if (ethnic.equals("1")) {
                bm++;
                bmT++;
              } else if (ethnic.equals("2")) {
                hm++;
                hmT++;
              } else if (ethnic.equals("3")) {
                am++;
                amT++;
              } else if (ethnic.equals("4")) {
                nm++;
                nmT++;
              } else {
                o++;
                oT++;
              }
            }
            // The school of the last counted student is the one whose block is written when the
            // school changes.
            prevSite = site;
            prevSchool = school;
          }
            // look ahead at the next record's school
            try {
              // Looks ahead at the next record's school and steps back; on the last record next()
              // moves past the end, getString throws, site keeps the current school and the outer
              // next() then ends the loop.
              stusRS.next();
              site = stusRS.getString("stschool");
              if (site == null || site == "")
                site = "";
              site = site.trim();

              stusRS.previous();
            } catch (Exception io) {
              System.out.println("Testing next");
            }
            // A school's two rows are written when it has counted students and the next record
            // belongs to another school.
            if (tot > 0 && !site.equals(prevSite)) {
              colsV = new Vector(1, 1);
              ResultSet tmpRS = null;
              // The denominator counts every enrolled student of that school in the year, district
              // and grade range, without any code filters.
              String query =  "Select count(distinct stu0001.recnum)";
              query += " from stu0001 where (stldate > '" + sqlText(dateTO);
              query += "' or stldate is null) and (stedate is null or stedate <= '" + sqlText(dateTO) + "')";
              query += " and styear = '" + schoolYear + "'  and stschool = '" + prevSite + "'";
              query += " and stdistrict >= '" + DistFROM + "' and stdistrict <= '" + DistTO + "' ";
              if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
                query += " and  (stgrade = '" + gradeFROM + "' or (stgrade >='00' and stgrade <='" + gradeTO + "'))";
              else
                query += " and (stgrade >='" + gradeFROM + "' and stgrade <= '" + gradeTO + "') ";
              // Looks up the school name shown in the counts row.
              tee = "select spname from sponsor where spyear = '" + schoolYear;
              tee += "' and spschool = '" + prevSite + "'";
              try {
                tmpRS = dlink.executeQuery(query, false);
              } catch (Exception io) {
                System.out.println(query);
                System.out.println("Error at : " + io);
              }
              if (tmpRS.first()) {
                // Reads the column labelled count from the count query.
                divisorS = tmpRS.getString("count");
                if (divisorS == null)
                  divisorS = "0";
                divisorS.trim();
              }
              try {
                tmpRS = dlink.executeQuery(tee, false);
              } catch (Exception io) {
                System.out.println(tee);
                System.out.println("Error at : " + io);
              }
              if (tmpRS.first()) {
                prevSchool = tmpRS.getString("spname");
                if (prevSchool == null)
                  prevSchool = "0";
                prevSchool.trim();
              }
              divisor = Integer.parseInt(divisorS);

              divT += divisor;
              colsV.addElement(prevSite);
              colsV.addElement(prevSchool);
              // Zero counts are shown as empty cells so only non-zero groups stand out.
              if (String.valueOf(f).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(f));
              if (String.valueOf(wf).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(wf));
              if (String.valueOf(bf).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(bf));
              if (String.valueOf(hf).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(hf));

              if (String.valueOf(af).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(af));
              if (String.valueOf(nf).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(nf));

              if (String.valueOf(m).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(m));
              if (String.valueOf(wm).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(wm));
              if (String.valueOf(bm).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(bm));
              if (String.valueOf(hm).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(hm));

              if (String.valueOf(am).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(am));
              if (String.valueOf(nm).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(nm));
              if (String.valueOf(o).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(o));
              if (String.valueOf(tot).equals("0"))
                colsV.addElement("");
              else
                colsV.addElement(String.valueOf(tot));
              returnV.addElement(colsV);
              colsV = new Vector(1, 1);
              // The percentage row leaves the site blank, which is why the click handlers read the
              // site from the row above; prec(3, 7) gives "42.85".
              colsV.addElement("");
              colsV.addElement("         Student Total " + divisor);
              colsV.addElement(prec(f, divisor));
              colsV.addElement(prec(wf, divisor));
              colsV.addElement(prec(bf, divisor));
              colsV.addElement(prec(hf, divisor));
              colsV.addElement(prec(af, divisor));
              colsV.addElement(prec(nf, divisor));
              colsV.addElement(prec(m, divisor));
              colsV.addElement(prec(wm, divisor));
              colsV.addElement(prec(bm, divisor));
              colsV.addElement(prec(hm, divisor));
              colsV.addElement(prec(am, divisor));
              colsV.addElement(prec(nm, divisor));
              colsV.addElement(prec(o, divisor));
              colsV.addElement(prec(tot, divisor));
              returnV.addElement(colsV);
              // Per-school counters restart for the next school.
              f = 0;
              wf = 0;
              bf = 0;
              hf = 0;
              af = 0;
              nf = 0;
              m = 0;
              wm = 0;
              bm = 0;
              hm = 0;
              nm = 0;
              am = 0;
              o = 0;
              tot = 0;
              // prevSite moves on to the next record's school.
              prevSite = site;
            }
        } while (stusRS.next());
        // Closes the progress dialog once all rows are processed.
        processDialog.dispose();
        // The last school is written here, after the loop, with the same counts and percentage
        // rows.
        Vector colsV = new Vector(1, 1);
        ResultSet tmpRS = null;
        String query =  "Select count(distinct stu0001.recnum)";
        query += " from stu0001 where (stldate > '" + sqlText(dateTO);
        query += "' or stldate is null) and (stedate is null or stedate <= '" + sqlText(dateTO) + "' )";
        query += " and styear = '" + schoolYear + "'  and stschool = '" + prevSite + "'";
        query += " and stdistrict >= '" + DistFROM + "' and stdistrict <= '" + DistTO + "' ";
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
          query += " and  (stgrade = '" + gradeFROM + "' or (stgrade >='00' and stgrade <='" + gradeTO + "'))";
        else
          query += " and (stgrade >='" + gradeFROM + "' and stgrade <= '" + gradeTO + "') ";
        try {
          tmpRS = dlink.executeQuery(query, false);
        } catch (Exception io) {
          System.out.println(query);
          System.out.println("Error at : " + io);
        }
        if (tmpRS.first()) {
          divisorS = tmpRS.getString("count");
          if (divisorS == null)
            divisorS = "";
          divisorS.trim();
        }
        String tee = "select spname from sponsor where spyear = '" + schoolYear;
        tee += "' and spschool = '" + prevSite + "'";
        try {
          tmpRS = dlink.executeQuery(tee, false);
        } catch (Exception io) {
          System.out.println("Error at : " + io);
        }
        if (tmpRS.first()) {
          prevSchool = tmpRS.getString("spname");
          if (prevSchool == null)
            prevSchool = "0";
          prevSchool.trim();
        }
        divisor = Integer.parseInt(divisorS);
        divT += divisor;
        colsV.addElement(prevSite);
        colsV.addElement(prevSchool);
        if (String.valueOf(f).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(f));
        if (String.valueOf(wf).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(wf));
        if (String.valueOf(bf).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(bf));
        if (String.valueOf(hf).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(hf));

        if (String.valueOf(af).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(af));
        if (String.valueOf(nf).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(nf));

        if (String.valueOf(m).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(m));
        if (String.valueOf(wm).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(wm));
        if (String.valueOf(bm).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(bm));
        if (String.valueOf(hm).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(hm));

        if (String.valueOf(am).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(am));
        if (String.valueOf(nm).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(nm));
        if (String.valueOf(o).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(o));
        if (String.valueOf(tot).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(tot));
        returnV.addElement(colsV);
        colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("         Student Total " + divisor);
        colsV.addElement(prec(f, divisor));
        colsV.addElement(prec(wf, divisor));
        colsV.addElement(prec(bf, divisor));
        colsV.addElement(prec(hf, divisor));
        colsV.addElement(prec(af, divisor));
        colsV.addElement(prec(nf, divisor));
        colsV.addElement(prec(m, divisor));
        colsV.addElement(prec(wm, divisor));
        colsV.addElement(prec(bm, divisor));
        colsV.addElement(prec(hm, divisor));
        colsV.addElement(prec(am, divisor));
        colsV.addElement(prec(nm, divisor));
        colsV.addElement(prec(o, divisor));
        colsV.addElement(prec(tot, divisor));
        returnV.addElement(colsV);
        //blank line
        colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV); 
        returnV.addElement(colsV); 
        // Grand totals across all schools, with a blank site; its row above is blank, so a click
        // on it uses the whole school range.
        colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("ALL SCHOOLS            TOTAL: ");
        if (String.valueOf(fT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(fT));
        if (String.valueOf(wfT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(wfT));
        if (String.valueOf(bfT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(bfT));
        if (String.valueOf(hfT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(hfT));

        if (String.valueOf(afT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(afT));
        if (String.valueOf(nfT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(nfT));

        if (String.valueOf(mT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(mT));
        if (String.valueOf(wmT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(wmT));
        if (String.valueOf(bmT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(bmT));
        if (String.valueOf(hmT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(hmT));

        if (String.valueOf(amT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(amT));
        if (String.valueOf(nmT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(nmT));
        if (String.valueOf(oT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(oT));
        if (String.valueOf(totT).equals("0"))
          colsV.addElement("");
        else
          colsV.addElement(String.valueOf(totT));
        returnV.addElement(colsV); 
        // The grand percentage divides by the sum of the schools' enrolments, e.g. 50 counted out
        // of 200 plus 300 gives prec(50, 500) = "10.0".
        colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("         Student Total " + divT);
        colsV.addElement(prec(fT, divT));
        colsV.addElement(prec(wfT, divT));
        colsV.addElement(prec(bfT, divT));
        colsV.addElement(prec(hfT, divT));
        colsV.addElement(prec(afT, divT));
        colsV.addElement(prec(nfT, divT));
        colsV.addElement(prec(mT, divT));
        colsV.addElement(prec(wmT, divT));
        colsV.addElement(prec(bmT, divT));
        colsV.addElement(prec(hmT, divT));
        colsV.addElement(prec(amT, divT));
        colsV.addElement(prec(nmT, divT));
        colsV.addElement(prec(oT, divT));
        colsV.addElement(prec(totT, divT));
        returnV.addElement(colsV); 

        return returnV;
      }// ENDIF(STUSRS.FIRST())
      else
        return returnV;
    }// ENDTRY
    // CATCH EXCEPTIONS RELATED TO CONVERTING THE RESULTSET TO A VECTOR
    catch (Exception convertRSEx) {
      System.out.println("Error 39: in 'spedList',"
              + " exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(),
              "Unable to convert list information. 3Error: " + convertRSEx, true);
      return returnV;
    }// ENDCATCH
  }// ENDSPECIAL LIST
  /**
   * Returns div as a percentage of total, cut to five characters: prec(3, 7) gives "42.85" and
   * prec(7, 8) gives "87.5"; a zero on either side gives an empty string so blank cells stay
   * blank.
   */
  public String prec(int div, int total) {
    String precentage = "0%";
    if (div ==0 || total == 0){
      precentage ="";
      return precentage;
    }
    precentage = String.valueOf(((float) div / (float) total) * 100);
    if (precentage.length() > 5)
      precentage = precentage.substring(0, 5);

    return precentage;
  }
  /**
   * Turns the detail query result into 8-column student rows, applying the same store, code field
   * and attendance checks as specialList, with a total block after each school and a grand total
   * at the end.
   */
  Vector detailList(ResultSet stusRS, Object[] hol, Object[] attd) {
    // DEFINE VARIABLES
    Vector returnV = new Vector(1, 1); // contains all rows of cols

    // CHECK FOR NULL RESULTSET
    try {
      if (stusRS == null)
        return returnV;

      // TRY TO SET myRS IN POSITION FIRST
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 38: in 'specialList',"
                + " exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }// ENDTRY

      // IF AT FIRST ENTRY, PROCESS RECORDS
      if (stusRS.first()) {
        String school = "";
        String prevSchool = "";
        String site = "";
        String prevSite = "";
        int f = 0;
        int m = 0;
        int wf = 0;
        int wm = 0;
        int bf = 0;
        int bm = 0;
        int af = 0;
        int am = 0;
        int nf = 0;
        int nm = 0;
        int hf = 0;
        int hm = 0;
        int tot = 0;
        int o = 0;
        int fT = 0;
        int mT = 0;
        int wfT = 0;
        int wmT = 0;
        int bfT = 0;
        int bmT = 0;
        int afT = 0;
        int amT = 0;
        int nfT = 0;
        int nmT = 0;
        int hfT = 0;
        int hmT = 0;
        int totT = 0;
        int oT = 0;
        String trial = "";
        showProcessingMsg();
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        // Uses the same progress dialog as specialList, updated for every record.
        do {
          boolean ADD = false;
          processLabel.setText(" Processing record " + procCounter
                  + " of " + rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;
          Vector colsV = new Vector(1, 1); // contains holder and/or
          // code
          // data in it
          trial = "";
          ADD = false;
          site = stusRS.getString("stschool");
          if (site == null || site == "")
            site = "";
          site = site.trim();
          // GET STUDENT INFORMATION
          String fname = stusRS.getString("stfname");
          if (fname == null || fname == "")
            fname = "";
          fname = fname.trim();
          String sidno = stusRS.getString("stsidno");
          if (sidno == null || sidno == "")
            sidno = "";
          sidno = sidno.trim();
          String lname = stusRS.getString("stlname");
          if (lname == null || lname == "")
            lname = "";
          lname = lname.trim();

          String ethnic = stusRS.getString("stethnic");
          if (ethnic == null || ethnic == "")
            ethnic = "";
          ethnic = ethnic.trim();
          String gender = stusRS.getString("stgender");
          if (gender == null || gender == "")
            gender = "";
          gender = gender.trim();
          String grade = stusRS.getString("stgrade");
          if (grade == null || grade == "")
            grade = "";
          grade = grade.trim();
          String mname = stusRS.getString("stmidname");
          if (mname == null || mname == "")
            mname = "";
          mname = mname.trim();
          // The middle name is reduced to its first letter for the name column.
          if (!mname.equals(""))
            mname = mname.substring(0, 1);
          // CODE collects the codes that matched: special store codes first, then sports codes
          // after a comma.
          String CODE = "";
          if (inSpec != null) {
            if (inSpec.isInCodeStore(sidno)) {
              CODE += inSpec.getCodes(sidno);
              ADD = true;
            }
          }
          if (inSports != null) {
            if (inSports.isInCodeStore(sidno)) {
              if (!CODE.equals(""))
                CODE += "," + inSports.getCodes(sidno);
              else
                CODE += inSports.getCodes(sidno);
              ADD = true;
            }
          }
          try {
            // The student's own code fields are checked only when no store matched; the first
            // matching field is put in front of CODE, so stlcode "A" with store codes "S1" gives
            // "A S1".
            if (!hol[0].toString().equals("0") && !ADD) {
              // else check state code
              String spec0 = stusRS.getString("stlcode");
              if (spec0 == null || spec0 == "")
                spec0 = "";
              spec0 = spec0.trim();
              if (compareSpec(spec0, hol) == true) {
                ADD = true;
                CODE = spec0 + " " + CODE;
              }// ENDIF ADD==TRUE)
              else {
                spec0 = stusRS.getString("stecode");
                if (spec0 == null || spec0 == "")
                  spec0 = "";
                spec0 = spec0.trim();
                if (compareSpec(spec0, hol) == true) {
                  ADD = true;
                  CODE = spec0 + " " + CODE;
                } else {
                  spec0 = stusRS.getString("stfcode");
                  if (spec0 == null || spec0 == "")
                    spec0 = "";
                  spec0 = spec0.trim();
                  if (compareSpec(spec0, hol) == true) {
                    ADD = true;
                    CODE = spec0 + " " + CODE;
                  }
                }
              }
            }
          } catch (Exception yu) {
            System.out.println("no spec codes selected");
          }
          if (ADD) {
            // The attendance text after "T" or "F" goes into the Abs column; "T, A1, B2" becomes "
            // A1, B2" and a bare "T" becomes an empty string.
            trial = testAttendance(attd, sidno, site);
            if (trial.charAt(0) == 'F')
              ADD = false;
            if (trial.length() > 2)
              trial = trial.substring(2);
            else
              trial = trial.substring(1);
          }
          if (ADD) {
            // The gender and ethnic counters are kept, but only tot and totT reach the rows.
            tot++;
            totT++;
            if (gender.equals("F")) {
              f++;
              fT++;
              if (ethnic.equals("0")) {
                wf++;
                wfT++;
              } else if (ethnic.equals("1")) {
                bf++;
                bfT++;
              } else if (ethnic.equals("2")) {
                hf++;
                hfT++;
              } else if (ethnic.equals("3")) {
                af++;
                afT++;
              } else if (ethnic.equals("4")) {
                nf++;
                nfT++;
              } else {
                o++;
                oT++;
              }
            } else {
              m++;
              mT++;
              if (ethnic.equals("0")) {
                wm++;
                wmT++;
              } else if (ethnic.equals("1")) {
                bm++;
                bmT++;
              } else if (ethnic.equals("2")) {
                hm++;
                hmT++;
              } else if (ethnic.equals("3")) {
                am++;
                amT++;
              } else if (ethnic.equals("4")) {
                nm++;
                nmT++;
              } else {
                o++;
                oT++;
              }
            }
            prevSite = site;
            prevSchool = school;
            // look ahead at the next record's school
            try {
              // Same look-ahead as specialList: read the next record's school and step back, or
              // keep the current school on the last record.
              stusRS.next();
              site = stusRS.getString("stschool");
              if (site == null || site == "")
                site = "";
              site = site.trim();

              stusRS.previous();
            } catch (Exception io) {
              System.out.println("Testing next");
            }
            ResultSet tmpRS = null;
            String tee = "select spname from sponsor where spyear = '" + schoolYear;
            tee += "' and spschool = '" + prevSite + "'";
            try {
              // Looks up the school name for each added student, later used in the school's total
              // row.
              tmpRS = dlink.executeQuery(tee, false);
            } catch (Exception io) {
              System.out.println(tee);
              System.out.println("Error at : " + io);
            }
            if (tmpRS.first()) {
              prevSchool = tmpRS.getString("spname");
              if (prevSchool == null)
                prevSchool = "0";
              prevSchool.trim();
            }
            colsV = new Vector(1, 1);
            colsV.addElement(prevSite);
            colsV.addElement(sidno);
            colsV.addElement(lname + " " + fname+ " "+ mname);
            colsV.addElement(grade);
            colsV.addElement(gender);
            colsV.addElement(ethnic);
            colsV.addElement(trial);
            colsV.addElement(CODE);
            returnV.addElement(colsV);
            // When the next record is from another school, a blank row, a total row with the
            // school's count and another blank row close the block.
            if (!site.equals(prevSite)) {
              // blank row
              colsV = new Vector(1, 1);
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              returnV.addElement(colsV);
              // school total row
              colsV = new Vector(1, 1);
              colsV.addElement(prevSite);
              colsV.addElement("");
              colsV.addElement(prevSchool);
              colsV.addElement("Total: ");
              colsV.addElement(String.valueOf(tot));
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              returnV.addElement(colsV);
              // blank row
              colsV = new Vector(1, 1);
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              colsV.addElement("");
              returnV.addElement(colsV);
              f = 0;
              wf = 0;
              bf = 0;
              hf = 0;
              af = 0;
              nf = 0;
              m = 0;
              wm = 0;
              bm = 0;
              hm = 0;
              nm = 0;
              o = 0;
              tot = 0;
            }
          }// ENDIFADD

        } while (stusRS.next());
        // After the loop the last school's total and the grand total across all schools are added.
        processDialog.dispose();
        Vector colsV = new Vector(1, 1);
        ResultSet tmpRS = null;
        String tee = "select spname from sponsor where spyear = '" + schoolYear;
        tee += "' and spschool = '" + prevSite + "'";
        try {
          tmpRS = dlink.executeQuery(tee, false);
        } catch (Exception io) {
          System.out.println("Error at : " + io);
        }
        if (tmpRS.first()) {
          prevSchool = tmpRS.getString("spname");
          if (prevSchool == null)
            prevSchool = "0";
          prevSchool.trim();
        }
        colsV.addElement(prevSite);
        colsV.addElement("");
        colsV.addElement(prevSchool);
        colsV.addElement("Tot: ");
        colsV.addElement(String.valueOf(tot));
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);
        // blank row
        colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);
        colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("ALL SCHOOLS           TOTAL:");
        colsV.addElement("");
        colsV.addElement(String.valueOf(totT));
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);
        return returnV;
      }// ENDIF(STUSRS.FIRST())
      else
        return returnV;
    }// ENDTRY
    // CATCH EXCEPTIONS RELATED TO CONVERTING THE RESULTSET TO A VECTOR
    catch (Exception convertRSEx) {
      System.out.println("Error 39: in 'sblcList',"
              + " exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(),
              "Unable to convert list information. 3Error: " + convertRSEx, true);
      return returnV;
    }// ENDCATCH
  }// ENDDETAILLIST
  /**
   * Normalizes typed date text and writes it back into the field and into dateTO (ss 1) or
   * dateFROM (ss 2).
   */
  public void showDate(JTextField datetxt, int ss) {

    String curDateStr = datetxt.getText();
    // Six digits are read as MMDDYY and become YY-MM-DD.
    if (curDateStr.length() == 6) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = year + "-" + month + "-" + day;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      // Eight characters without a slash are read as MMDDYYYY and become YYYY-MM-DD.
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = year + "-" + month + "-" + day;
    }
    if (curDateStr != null)
      curDateStr = curDateStr.trim();
    // The text is passed through GetADate, FormatDate and makeDate in turn.
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;

    if (newDateStr == null)
      newDateStr = "";

    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;

    String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
    // The makeDate result is split on "/" into three parts and rejoined with "-".
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month = datefix.nextToken();
    String dates = year + "-" + month + "-" + datefix.nextToken();
    finDateStr = dates;
    boolean dateCheck = false;

    if (dateCheck == true) {
      int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      int setDay = Integer.parseInt(finDateStr.substring(3, 5));
      int setYear = Integer.parseInt(finDateStr.substring(6, 10));
      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      today.get(Calendar.DAY_OF_WEEK);

      datetxt.setText(finDateStr);

    } else {
      datetxt.setText(finDateStr);
    }

    // The caller's ss tells which range end receives the date.
    if (ss == 1)
      dateTO = finDateStr;
    else if (ss == 2)
      dateFROM = finDateStr;

  }

  /**
   * Opens a non-modal dialog with a label and a progress bar that specialList and detailList
   * update for each record; being non-modal lets the calling loop continue.
   */
  private void showProcessingMsg() {
    // Define Record Processing Dialog Box
    processDialog = new JDialog(this, "Records", false); // THIS,
    // TITLE,
    // NO
    // MODAL
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(400, 100);

    // Center Popup Window
    Dimension frmSize = this.getSize();
    processDialog.setLocation((frmSize.width - 400) / 2, (frmSize.height - 100) / 2);

    // Setup Main Panel
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);

    // Define the content panel
    processPanel = new JPanel(new GridLayout(2, 1));
    processPanel2 = new JPanel(new GridLayout(1, 4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);

    // Setup Label
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);

    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);

    processDialog.setResizable(false);
    processDialog.setBounds(200, 400, 500, 100);
    // This sets the close operation of the frame, not of the progress dialog.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);

    processDialog.show();

  }// END showProcessingMsg

  // returns "T" or "F" followed by the attendance codes found
  private String testAttendance(Object[] attd, String sidno, String school) {
    // Returns "T" or "F" followed by ", code" for each attendance code found for the student at
    // that school between dateFROM and dateTO, e.g. "T, A1, B2"; with codes chosen it starts as
    // "F" and becomes "T" when a row is found.
    String result = "F";// fail
    String query =  "Select distinct atcocd from attendance where atschool ='";
    query += school + "' and atsidno = '" + sidno + "' and atrecdate >='" + sqlText(dateFROM) + "'";
    query += " and atrecdate <= '" + sqlText(dateTO) + "'";
    // add the selected attendance codes
    try {
      // Each selected attendance entry adds its first token to an OR group on atcocd.
      if (!attd[0].toString().equals("0")) {
        String test = attd[0].toString();
        StringTokenizer str = new StringTokenizer(test, " ");
        test = str.nextToken();
        query += " and (atcocd = '" + test + "' ";

        for (int i = 1; i < attd.length; i++) {
          if (!attd[i].toString().equals("0")) {
            String test2 = attd[i].toString();
            StringTokenizer str2 = new StringTokenizer(test2, " ");
            test2 = str2.nextToken();
            query += "or atcocd= '" + test2 + "'";
          }
        }
        query += ")";
      }
    } catch (Exception io) {
      System.out.println("No disc");
      // With no attendance codes chosen attd[0] throws, so the result starts as "T" and every
      // student passes.
      result = "T";
    }
    ResultSet tmpRS = null;
    try {
      try {
        tmpRS = dlink.executeQuery(query, false);
        System.out.println(query);
      } catch (Exception io) {
        System.out.println(query);
        System.out.println("Error at : " + io);
      }
      // At least one attendance row marks the student as passing.
      if (tmpRS.first()) {
        String start = tmpRS.getString("atcocd");
        if (start == null)
          start = "";
        start.trim();
        result = "T";

      }
      // Appends each code found, including the first, after a comma and space; with no rows
      // getString throws and the result stays as it was.
      tmpRS.first();
      do {
        String start = tmpRS.getString("atcocd");
        if (start == null)
          start = "";
        start.trim();
        if (!start.equals("")) {
          result += ", " + start;
        }
      } while (tmpRS.next());
    }// ENDTRY(tmpRS.first())
    catch (Exception io) {
      System.out.println("no return");
    }
    return result;
  }

  // ---------------------------------------
  // ---------------------------------------
  private boolean compareSpec(String data, Object[] hol) {
    // True when the trimmed code equals the first token of any selected student code; an empty
    // code or "0" never matches, and selections equal to "0" are skipped.
    boolean result = false;
    if (data == null)
      data = "";
    data = data.trim();
    if (data.equals("0"))
      return result;
    for (int i = 0; i < hol.length; i++) {
      if (!hol[i].toString().equals("0")) {
        String test2 = hol[i].toString();
        StringTokenizer str = new StringTokenizer(test2, " ");
        test2 = str.nextToken();
        if (test2.equals(data) && !data.equals(""))
          result = true;
      }
    }// ENDFOR(I<CODES)
    return result;
  }

  /**
   * Today's date as yyyy-MM-dd, used for the titles and the default end date.
   */
  private String getLDate() {
    String repdate = null;

    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate = null;

    GregorianCalendar realDate = new GregorianCalendar();
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    return currdate;
  }

  private String getVersion() {
    String version = "v07.30.2014 KLM";
    return version;

  }

  // doubles single quotes so the value can be placed inside a quoted SQL literal
  private String sqlText(String value) {
    // "ab'c" becomes "ab''c", so a quote in the date text stays inside the SQL literal.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Runs a query and returns the result set only when it has at least one row; a failed query or
   * an empty result gives null, so callers treat both as no data.
   */
  ResultSet getStus(String query) {
    ResultSet myRS = null;
    try {
      String newQuery = query;
      try {
        myRS = dlink.executeQuery(newQuery, false);
        System.out.println("queryS is: " + newQuery);
      } // END OF TRY
      catch (Exception rsEx) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
        System.out.println("queryS is: " + newQuery);
        return null;
      } // END OF CATCH

      // RETURN THE RS IF IT HAS RECORDS
      try {
        if (myRS.first()) {
          return myRS;
        } // ENDIF ()
      } // ENDTRY ()
      catch (Exception processRSEx) {
        System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "
                + processRSEx);
        String msg = "ERROR - No records were found for:\n\n";
        // Error dialogs use the setup dialog's content pane, which exists once setup has run.
        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
        return null;
      }

    } // ENDTRY()
    catch (Exception RSEx) {
      System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),
              "Unable to complete query. \n 27Error: " + RSEx, true);
      return myRS;
    }// END CATCH

    String msg = "No records were found for:\n\n";
    return null;
  }

  /**
   * Loads a combo from the reader and moves the empty entry to the top, selected.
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

  // ----------------------------------------------------------------------------
  // METHODS THAT ARE UNUSED BUT REQUIRED FOR THEIR MIXIN TYPE
  // ----------------------------------------------------------------------------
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
   * Called for each table model this frame registers on; it does nothing, so model changes trigger
   * no recount.
   */
  public void tableChanged(TableModelEvent e) {
  }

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
}
