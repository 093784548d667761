/*
 * Lets a user pick a district, school and year, load the matching students from stu0001 into a
 * sortable table, and write that table out as a fixed-width text file with one line per student.
 * The constructor checks permission, then jbInit builds the main window, create_blank_table shows
 * a one-row placeholder table, and setup_box builds the setup dialog and fills its combos.
 * Clicking OK starts a thread that runs create_sidVector to collect student IDs and the SPEC code
 * lookup. That method then calls create_tableVector, which builds one row vector per student and
 * rebuilds the JTable. The Convert button picks a path, and save_file reads the table cells back,
 * pads or cuts each one to its width, and writes the records. District, School and Year, and the
 * many per-row String fields, are shared state: the combo handlers, the loader and the writer all
 * read and overwrite them.
 */
package pams.stumaster;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscSpedDet;
import pams.misc.secadd;

/**
 * <p>Description:  Dynomite interface</p>
 */

public class stDynomiteNurseInterface extends JFrame {
  /**
   * Bottom button row; jbInit adds it to the frame's SOUTH region and fills it in the order Setup,
   * Convert, Help, Terms, Quit.
   */
  JPanel jPanel1 = new JPanel();
  PAMSButton cmdQuit = new PAMSButton("Quit");
  PAMSButton cmdTerms = new PAMSButton("Terms");
  PAMSButton cmdHelp = new PAMSButton("Help");
  PAMSButton cmdConvert = new PAMSButton("Convert");
  PAMSButton cmdSetup = new PAMSButton("Setup");
  JPanel jPanel2 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Set once in jbInit; dateCur is year-month-day with zero-padded month and day, and it appears
   * in the window title.
   */
  GregorianCalendar dateToday;
  String dateYear, dateMonth, dateDay, dateCur;
  JTable jTable1;
  /**
   * Column names, placeholder row, and the table data as a Vector of row Vectors, which
   * DefaultTableModel uses directly; create_tableVector replaces completeTableV with a fresh
   * Vector before each load.
   */
  Vector headers;
  Vector blankValues;
  Vector completeTableV;
  Vector rowV;
  /**
   * Set from the combos by initialize_jComboSchool and again by the OK click, and spliced into
   * every SQL string that filters by site and year.
   */
  String District, School, Year;
  JDialog setupBox ;
  BorderLayout borderLayout2 = new BorderLayout();
  JComboBox jComboYear = new JComboBox();
  JComboBox jComboSchool = new JComboBox();
  JComboBox jComboDistrict = new JComboBox();
  /**
   * When selected, create_sidVector keeps only rows whose stldate is null; setup_box selects it by
   * default.
   */
  JCheckBox chkSkip = new JCheckBox();
  /**
   * Student IDs for the current selection, filled by create_sidVector and walked in order by
   * create_tableVector.
   */
  Vector sidVector = null;
  /**
   * Scratch values for one row; create_tableVector and save_file both overwrite them for each
   * student, so they hold only the row handled last.
   */
  String sidno, lname, fname, midname, glname, gfname, gaddress, gcity, gstate, gzip, gphone;
  String flname, ffname, mlname, mfname, faddress, fcity, fstate, fzip, fphone, birthdate, gender, edate, comment,
      site, grade, spec;
  /**
   * Holds one output record; save_file builds a new buffer for each table row.
   */
  StringBuffer DynomiteBuffer;
  /**
   * Path picked in cmdConvert_actionPerformed, or the text "nothing" when no file was approved.
   */
  String destinationFile;
  /**
   * Shown by the OK click and hidden at the end of create_tableVector; jLabel1 inside it names the
   * student just compiled.
   */
  JDialog progressDialog = new JDialog();
  /**
   * Runs create_sidVector, and through it create_tableVector, away from the thread that handled
   * the OK click.
   */
  Thread sidThread = null;
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  String schoolName;
  Master master;
  /**
   * Set only when master.pk is "Y"; Permit then comes from secadd, otherwise the constructor sets
   * it to "RW".
   */
  boolean hasKP;
  String schoolNumberS;
  String schoolDistrictS;
  String Permit;
  /**
   * Created and shown by help_box on helpBoxThread, which setup_box starts.
   */
  JDialog helpBox;
  Thread helpBoxThread = null;
  /**
   * All queries in this class go through dlink.executeQuery(sql, false).
   */
  private DataLink dlink = null;
  /**
   * Built in create_sidVector for the SPEC code type and queried once per student in
   * create_tableVector.
   */
  isInCodeStore inSpec = null;

  /**
   * Runs only the field initializers, so main gets a frame with no title, buttons or table.
   */
  public stDynomiteNurseInterface() {
  }

  /**
   * <p>Description: Instantiates controller, creates GUI Form and sets default
   * parameters.</p>
   */

  public stDynomiteNurseInterface(Master m) {
    master = m;
    dlink = new DataLink( master);
    // With pk "Y", secadd decides access for this screen; a pass type of "NA" shows a denial
    // dialog and returns before any GUI is built. Closing that dialog calls the frame's own
    // dispose, because WindowAdapter has no dispose method of its own.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Stu Master", "Homeroom Gender/Ethnic List");
      Permit=thisAdd.passType;
      schoolNumberS=thisAdd.schoolNumberS;
      schoolDistrictS=thisAdd.schoolDistrictS;
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.",  "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing (WindowEvent we) {
            dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    } else Permit = "RW";
    // Order matters: completeTableV must exist before create_blank_table tests isEmpty on it, and
    // setup_box fills its combos through dlink, which was set above.
    try {
      jbInit();
      completeTableV = new Vector();
      create_blank_table();
      setup_box();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * <p>Description: Main module.</p>
   * @param args Client arguments (None)
   */

  public static void main(String[] args) {
  stDynomiteNurseInterface sal = new stDynomiteNurseInterface();
    sal.show();
  }

  /**
   * <p>Description: Initializes GUI and global variables.</p>
   *
   */

  private void jbInit() throws Exception {
    dateToday = new GregorianCalendar();
    // Calendar MONTH counts from zero, hence the +1 for the month; month and day below are
    // left-padded to two digits, so a month index of 2 becomes "3" and then "03".
    dateYear = String.valueOf(dateToday.get(dateToday.YEAR));

    dateMonth = String.valueOf(dateToday.get(dateToday.MONTH) + 1);
    if (dateMonth.length() < 2) dateMonth = "0" + dateMonth;

    dateDay = String.valueOf(dateToday.get(dateToday.DAY_OF_MONTH));
    if (dateDay.length() < 2) dateDay = "0" + dateDay;

    dateCur = dateYear + "-" + dateMonth + "-" + dateDay;

    this.setTitle("Dynomite Nurse Interface          " + dateCur + "          Version:  " + this.getVersion());

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // The frame spans the full screen width and the screen height less 35 pixels.
    this.setSize(screenSize.width, screenSize.height - 35);

    // The spaces in the captions widen the buttons; each listener only forwards to its named
    // handler method.
    cmdQuit.setText("          Quit          ");
    cmdQuit.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent e) {
        cmdQuit_actionPerformed(e);
      }
    });

    cmdTerms.setText("          Terms          ");
    cmdTerms.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent e) {
        cmdTerms_actionPerformed(e);
      }
    });

    cmdHelp.setText("          Help          ");
    cmdHelp.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent e) {
        cmdHelp_actionPerformed(e);
      }
    });

    cmdConvert.setText("          Convert File          ");
    cmdConvert.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent e) {
        cmdConvert_actionPerformed(e);
      }
    });

    cmdSetup.setText("          Setup          ");
    cmdSetup.addActionListener(new ActionListener () {
      public void actionPerformed (ActionEvent e) {
        cmdSetup_actionPerformed(e);
      }
    });

    jPanel2.setLayout(borderLayout1);
    this.getContentPane().setBackground(new Color (102,153,153));
    jPanel1.setBackground(new Color (250,251,206));
    jPanel2.setBackground(new Color (102,153,153));
    jScrollPane1.getViewport().setBackground(new Color (102,153,153));
    jScrollPane1.setBorder(null);
    progressDialog.setResizable(false);
    progressDialog.getContentPane().setBackground(Color.lightGray);
    progressDialog.setTitle("Building Table...");
    progressDialog.setSize(new Dimension(300, 95));
    progressDialog.getContentPane().setLayout(borderLayout3);
    // Centers the 300x95 progress dialog by starting it half its width (150) and half its height
    // (45) before the screen's midpoint.
    progressDialog.setLocation(screenSize.width / 2 - 150,  screenSize.height / 2 - 45);
    jLabel1.setFont(new Font("Dialog", Font.BOLD, 14));
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(cmdSetup, null);
    jPanel1.add(cmdConvert, null);
    jPanel1.add(cmdHelp, null);
    jPanel1.add(cmdTerms, null);
    jPanel1.add(cmdQuit, null);
    this.getContentPane().add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1, BorderLayout.WEST);
    progressDialog.getContentPane().add(jLabel1, BorderLayout.CENTER);
  }

  /**
   * <p>Description: Handles the cmdQuit.click event.  Closes all open windows.</p>
   * @param e ActionEvent
   */

  void cmdQuit_actionPerformed(ActionEvent e) {
  // Disposes the setup and help dialogs before the frame, so it relies on setup_box and help_box
  // having already assigned both fields.
  setupBox.dispose();
  helpBox.dispose();
  this.dispose();

  }

  /**
   * <p>Description: Creates a table using column headers and empty rows.</p>
   */

  void create_blank_table() {
    // The 18 headers fix the column order; the element order in create_tableVector rows and the
    // column indices 0 to 17 in save_file must match it.
    headers = new Vector();
   headers.addElement("Student ID");
   headers.addElement("Last Name");
   headers.addElement("First Name");
   headers.addElement("Middle Name");
   headers.addElement("Gdn Last Name");
   headers.addElement("Gdn First Name");
   headers.addElement("Street Address");
   headers.addElement("City");
   headers.addElement("State");
   headers.addElement("Zip Code");
   headers.addElement("Phone");
   headers.addElement("Birthdate");
   headers.addElement("Gndr");
   headers.addElement("SpecCd");
   headers.addElement("Enrollment Date");
   headers.addElement("E.C. DR.");
   headers.addElement("Site Code");
   headers.addElement("Grd");

  // Eighteen empty strings form the placeholder row that is shown when there is no data.
  blankValues = new Vector();
 for (int i = 1; i <= 18; i++) {
   try {
     blankValues.addElement("");
   } catch (Exception io) {System.out.println("bomb a"); System.err.println(io); }
  }

    // The placeholder is added only while there are no rows, so the window shows one blank row at
    // startup and also after a load that found no students.
    if (completeTableV.isEmpty()) completeTableV.addElement(blankValues);
    // The model wraps completeTableV, and the TableSorter wraps the model; the mouse listener it
    // adds to the header lets header clicks drive sorting.
    TableModel model = new DefaultTableModel(completeTableV, headers);
    TableSorter sorter = new TableSorter(model);
    jTable1 = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(jTable1);
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable1.setPreferredScrollableViewportSize(new Dimension(700, 400));
    // Each call builds a new JTable and puts it in the scroll pane's viewport, so calling this
    // after a load replaces the view shown earlier.
    jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);

    Color blueColor = new Color (204, 255, 255);
    Color yellowColor = new Color (250, 251, 206);
    Color white = new Color (255, 255, 255);
    TableColumn column = null;
    DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[18];
    // One background color per column, cycling blue, white, yellow, white, so columns 0, 4, 8, 12
    // and 16 are blue.
    Color[] color = {blueColor, white, yellowColor, white,
                    blueColor, white, yellowColor, white,
                    blueColor, white, yellowColor, white,
                    blueColor, white, yellowColor, white,
                    blueColor, white};
    String[] toolTip = {"Student ID", "Student Last Name", "Student First Name",
                        "Student Middle Name", "Guardian Last Name",
                        "Guardian First Name", "Street Address", "City", "State",
                        "Zip", "Phone Number", "Birthdate", "Gender", "Special Ed Indicator",
                        "Enrollment Date", "EC Dr.", "Site Code", "Grade"};

    // Each column gets its own renderer, so changing render[0] below affects only the Student ID
    // column.
    for (int y=0; y<18; y++) {
      column = jTable1.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      render[y].setToolTipText(toolTip[y]);
      column.setCellRenderer(render[y]);
    }
    column = null;
    // Sets minimum column widths by index; for example column 6, Street Address, gets 200 pixels
    // and column 0 gets 80 pixels with left alignment.
    for (int i = 0;  i < 9 ;  i++) {
      column = jTable1.getColumnModel().getColumn(i);
      if (i == 0) {
        column.setMinWidth(80);
        render[0].setHorizontalAlignment(SwingConstants.LEFT);
      }
      if (i == 1) {
        column.setMinWidth(100);
      }
      if (i == 2) {
        column.setMinWidth(100);
      }
      if (i == 3) {
        column.setMinWidth(100);
      }
      if (i == 4) {
        column.setMinWidth(100);
      }
      if (i == 5) {
        column.setMinWidth(100);
      }
      if (i == 6) {
        column.setMinWidth(200);
      }
      if (i == 7) {
        column.setMinWidth(100);
      }
      if (i == 8) {
        column.setMinWidth(20);
      }
      if (i == 9) {
        column.setMinWidth(40);
      }
      if (i == 10) {
        column.setMinWidth(50);
      }
      if (i == 11) {
        column.setMinWidth(50);
      }
      if (i == 12) {
        column.setMinWidth(30);
      }
      if (i == 13) {
        column.setMinWidth(30);
      }
      if (i == 14) {
        column.setMinWidth(50);
      }
      if (i == 15) {
        column.setMinWidth(200);
      }
      if (i == 16) {
        column.setMinWidth(50);
      }
      if (i == 17) {
        column.setMinWidth(30);
      }
    }

    // Allows selecting individual cells, limited to one contiguous interval.
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable1.setCellSelectionEnabled(true);

    ListSelectionModel rowSM = jTable1.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener () {
      public void valueChanged(ListSelectionEvent e) {
        // Skips events fired while the selection is still being dragged and reacts only to the
        // final one.
        if (e.getValueIsAdjusting()) return;
        ListSelectionModel lsm = (ListSelectionModel)e.getSource();

        if (lsm.isSelectionEmpty()) {
          System.out.println("No rows are selected");
        } else {
          int selectedRow = lsm.getMinSelectionIndex();
          int selectedCol =  jTable1.getSelectedColumn();
          selectedRow =  jTable1.getSelectedRow();
        }
      }
    } );
  }

  /**
   * <p>Description: Handles the cmdSetup.click event.  Calls the setup routine.
   * </p>
   * @param e ActionEvent
   */

  void cmdSetup_actionPerformed(ActionEvent e) {
    setupBox.show();
  }

  /**
   * <p>Description: Creates a setup window for selecting the academic school year,
   * school and checkbox for only enrolled students or include previouse enrolled
   *  students.</p>
   */

  public void setup_box() {
    // The non-modal 350x141 dialog is placed at the screen's lower right, at x = width - 350 and y
    // = height - 196.
    setupBox  = new JDialog(this, "Dynomite Nurse Interface Setup", false);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setupBox.setBounds(screenSize.width - 350, screenSize.height - 196, 350, 141);
    setupBox.getContentPane().setLayout(borderLayout2);
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    PAMSButton cmdOk = new PAMSButton("OK");
    PAMSButton cmdCancel = new PAMSButton("Cancel");
    GridLayout gridLayout2 = new GridLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();

    jPanel3.setLayout(gridLayout1);
    gridLayout1.setColumns(2);
    cmdOk.setText("OK");
    // A MouseListener fires only on mouse clicks, so the OK button does not react to keyboard
    // activation. The click copies the three combo values into District, School and Year, starts
    // the loader thread, hides both dialogs, retitles the frame, and shows the progress dialog,
    // which create_tableVector hides when it finishes.
    cmdOk.addMouseListener(new MouseAdapter () {
      public void mouseClicked (MouseEvent e) {
      District  = jComboDistrict.getSelectedItem().toString().trim();
      School  = jComboSchool.getSelectedItem().toString().trim();
      Year  = jComboYear.getSelectedItem().toString().trim();
      sidThread  = new Thread () {
        public  void run() {
        create_sidVector();
        }
       };
       sidThread.start();
       setupBox.hide();
       helpBox.hide();
      grab_schoolname();
      progressDialog.show();
      }
    });

    cmdCancel.setText("Cancel");
    // Cancel only hides the dialogs, so the next Setup click shows the same dialog with the
    // choices still in place.
    cmdCancel.addMouseListener(new MouseAdapter () {
      public void mouseClicked(MouseEvent e) {
      setupBox.hide();
      helpBox.hide();
      }
    });
    setupBox.getContentPane().setBackground(new Color (102,153,153));
    jPanel3.setBackground(new Color (102,153,153));
    jPanel4.setBackground(new Color (102,153,153));
    jPanel4.setLayout(gridLayout2);
    // Four rows of three cells; each row is a blank spacer label, a caption, and its control.
    gridLayout2.setRows(4);
    gridLayout2.setColumns(3);
    jLabel2.setForeground(new Color (250, 251, 206));
    jLabel2.setText("District:");
    jLabel4.setForeground(new Color (250, 251, 206));
    jLabel4.setText("School:");
    jLabel5.setForeground(new Color (250, 251, 206));
    jLabel5.setText("Year:");
    jLabel8.setForeground(new Color (250, 251, 206));
    jLabel8.setToolTipText("");
    jLabel8.setText("Active Stds Only");
    chkSkip.setBackground(new Color (102,153,153));
    chkSkip.setSelected(true);
    setupBox.getContentPane().add(jPanel3, BorderLayout.SOUTH);
    jPanel3.add(cmdOk, null);
    jPanel3.add(cmdCancel, null);
    setupBox.getContentPane().add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jLabel1, null);
    jPanel4.add(jLabel2, null);
    jPanel4.add(jComboDistrict, null);
    jPanel4.add(jLabel6, null);
    jPanel4.add(jLabel4, null);
    jPanel4.add(jComboSchool, null);
    jPanel4.add(jLabel3, null);
    jPanel4.add(jLabel5, null);
    jPanel4.add(jComboYear, null);
    jPanel4.add(jLabel7, null);
    jPanel4.add(jLabel8, null);
    jPanel4.add(chkSkip, null);
    // The year and district combos are filled before the school combo, because
    // initialize_jComboSchool reads their current selections.
    initialize_jComboYear();
  initialize_jComboDistrict();
  initialize_jComboSchool();

  // The listeners are registered after the first fill, so the addItem and selection calls above do
  // not each trigger a school reload; from now on, changing year or district refills the school
  // list.
  jComboYear.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      initialize_jComboSchool();
    }
  });
  jComboDistrict.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      initialize_jComboSchool();
    }
  });
 setupBox.show();

 // The help dialog is built and shown on its own thread right after the setup dialog appears.
 helpBoxThread = new Thread() {
   public void run() {
   help_box();
   }
 };
 helpBoxThread.start();

  }
  /**
   * <p>Description: Adds school district selections to jComboDistrict.</p>
   */

  public void initialize_jComboDistrict() {
  // When the master's district is "900", every distinct district in stu0001 is listed; otherwise
  // only the user's own district is offered.
  if (master.getSA().getDistrict().equals("900")) {
   String sql = "SELECT DISTINCT stdistrict FROM stu0001 ORDER BY stdistrict";
   try {
     ResultSet results = dlink.executeQuery(sql, false);
     while (results.next())
     jComboDistrict.addItem(results.getString("stdistrict"));
     results.close();
   } catch (SQLException sqle) {System.err.println(sqle);}
  } else
    jComboDistrict.addItem(master.getSA().getDistrict());
     // Selects the first district, so a district is always chosen before initialize_jComboSchool
     // builds its query.
     jComboDistrict.setSelectedIndex(0);
  }

  /**
   * <p>Description: Adds school selections to jComboSchool.</p>
   */

  public void initialize_jComboSchool() {
    // Clears the list and reloads distinct trimmed school codes for the selected district and
    // year; it also overwrites the District and Year fields with the current combo values.
    jComboSchool.removeAllItems();
    Year = (String) jComboYear.getSelectedItem();
    District = (String) jComboDistrict.getSelectedItem();
  String sql = "SELECT DISTINCT stschool FROM stu0001 WHERE stdistrict = '" + District + "' and styear = '" + Year + "' ORDER BY stschool";
  try {
    ResultSet results = dlink.executeQuery(sql, false);
    while (results.next())
      jComboSchool.addItem(results.getString("stschool").trim());
    results.close();
  } catch (SQLException sqle) {System.err.println(sqle);}
  }

  /**
   * <p>Description: Adds year selections to jComboYear.</p>
   */

  public void initialize_jComboYear() {
  // "0203" is always the first entry, ahead of the distinct years from the table.
  jComboYear.addItem("0203");
  String sql = "SELECT DISTINCT styear FROM stu0001 ORDER BY styear";
  try {
    ResultSet results = dlink.executeQuery(sql, false);
    while (results.next()) {
      String year = results.getString("styear");
      jComboYear.addItem(year);
      // Each pass selects the year just added, so after the loop the last year from the query is
      // selected.
      jComboYear.setSelectedItem(year);
    }
    // On a non-editable JComboBox, setSelectedItem changes the selection only if the item is in
    // the list; if the master's current year is absent, the last queried year stays selected.
    jComboYear.setSelectedItem(master.getSA().getCurrentYear());
    results.close();
  } catch (SQLException sqle) {System.err.println(sqle);}
  }

  /**
   * <p>Description:  Creates a vector of student ID numbers based on school
   *  district and school selections.</p>
   */

  public void create_sidVector() {
    sidVector = new Vector();
    String sql = "0";
    // The checkbox picks between two queries that differ only in the extra "stldate is null"
    // condition, which keeps just the students with no leave date.
    if (chkSkip.isSelected()) {
      sql = "select distinct stsidno from stu0001 where stdistrict ='" + District + "' and stschool ='" + School + "' and styear ='" + Year  + "' and" + " stldate is null";
    }  else {
      sql = "select distinct stsidno from stu0001 where stdistrict ='" + District + "' and stschool ='" + School + "' and styear ='" + Year  + "'";
    }
    try {
     ResultSet rs = dlink.executeQuery(sql, false);
      while (rs.next()) {
        // IDs are trimmed before storing, and DISTINCT keeps each ID once even if the student has
        // several rows for the site and year.
        sidVector.addElement(rs.getString("stsidno").trim());
      }
      System.out.println("sidVector  " + sidVector);
    } catch (SQLException sqle) {System.out.println("create_sidVector  " + sqle);}
    // The school calendar's end date is the as-of date for the SPEC code lookup, which covers the
    // whole district.
    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),District, School, Year);
    Date asofDate = sc.getSchoolEndDate();
    inSpec = new isInCodeStore(asofDate,Master.getConnection(),District, "SPEC", "");
    // Runs on the same loader thread, so the table is rebuilt only after the IDs and the lookup
    // are ready.
    create_tableVector();
  }

  /**
   * <p>Description: Using the student ID vector, tableV creates the input
   * vector table.  TableV is used to populate the display table.</p>
   */

  public void create_tableVector() {
    // A fresh Vector replaces the previous load's rows, so an earlier selection never mixes into
    // the new table.
    completeTableV = new Vector(1, 1);
    rowV = new Vector();
    for (int i=0; i  < sidVector.size(); i++) {
      rowV = new Vector(1, 1);
    String sql = "select distinct stssn, stlname, stfname, stmidname, stglname, stgfname, " +
    "stgaddress1, stgaddress2, stgcity, stgstate, sthphone, sthphone1, stgzip, stghomeph, stghomeph1, stghomephext, " +
    "staddress1, staddress2, stcity, ststate, stzip, " +
    "stmlname, stmfname, stflname, stffname, stfaddress1, stfaddress2, stfcity, stfstate, stfzip, stfhomeph, stfhomeph1, stfhomephext, " +
    "stbirthdate, stgender, stedate, stdistrict, stschool, stgrade, stcomments from stu0001 where stdistrict ='" + District + "' and stschool ='" + School + "' and styear ='" + Year + "' and" + " stsidno ='" + sidVector.elementAt(i).toString() + "'";
    try {
     ResultSet rs = dlink.executeQuery(sql, false);
      // rs.last() moves to the final row, so when several rows match one ID the last one supplies
      // the values.
      rs.last();
      // The Student ID column is filled from stssn, and unlike the other fields a null value is
      // not replaced, so it appears as the text "null".
      try {sidno = String.valueOf(rs.getString("stssn")).trim();
        lname = String.valueOf(rs.getString("stlname")).trim();
        // String.valueOf on a null column gives the text "null", which is replaced by a single
        // space; later checks test for exactly " " to recognize a missing value.
        if (lname.equals("null")) lname = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {fname = String.valueOf(rs.getString("stfname")).trim();
        if (fname.equals("null")) fname = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {midname = String.valueOf(rs.getString("stmidname")).trim();
        if ( midname.equals("null")) midname = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {glname = String.valueOf(rs.getString("stglname")).trim();
        if (glname.equals("null")) glname = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {gfname = String.valueOf(rs.getString("stgfname")).trim();
        if (gfname.equals("null")) gfname = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      // The address, city, state, zip and phone fields are read from the student's own columns
      // (staddress1, stcity, ststate, stzip, sthphone1), not from the stg guardian columns.
      try {gaddress = String.valueOf(rs.getString("staddress1")).trim();
      if (gaddress.equals("null")) gaddress = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {gcity = String.valueOf(rs.getString("stcity")).trim();
      if (gcity.equals("null")) gcity = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {gstate = String.valueOf(rs.getString("ststate")).trim();
      if (gstate.equals("null")) gstate = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {gzip = String.valueOf(rs.getString("stzip")).trim();
        if (gzip.equals("null")) gzip = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {gphone = String.valueOf(rs.getString("sthphone1")).trim();
        if (gphone.equals("null")) gphone = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {flname = String.valueOf(rs.getString("stflname")).trim();
        if (flname.equals("null")) flname = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {ffname = String.valueOf(rs.getString("stffname")).trim();
        if (ffname.equals("null")) ffname = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {mlname = String.valueOf(rs.getString("stmlname")).trim();
        if (mlname.equals("null")) mlname = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {mfname = String.valueOf(rs.getString("stmfname")).trim();
        if (mfname.equals("null")) mfname = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {faddress = String.valueOf(rs.getString("stfaddress1")).trim();
        if (faddress.equals("null")) faddress = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {fcity = String.valueOf(rs.getString("stfcity")).trim();
        if (fcity.equals("null")) fcity = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {fstate = String.valueOf(rs.getString("stfstate")).trim();
        if (fstate.equals("null")) fstate = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {fzip = String.valueOf(rs.getString("stfzip")).trim();
      if (fzip.equals("null")) fzip = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {fphone = String.valueOf(rs.getString("stfhomeph").trim()) + " " + String.valueOf(rs.getString("stfhomeph1").trim());
        if (fphone.equals("null")) fphone = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      // Birthdate and enrollment date are not trimmed; save_file turns 10-character values into
      // six-digit dates.
      try {birthdate = String.valueOf(rs.getString("stbirthdate"));
        if (birthdate.equals("null")) birthdate = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {gender = String.valueOf(rs.getString("stgender")).trim();
        if (gender.equals("null")) gender = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {edate = String.valueOf(rs.getString("stedate"));
        if (edate.equals("null")) edate = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {comment = String.valueOf(rs.getString("stcomments")).trim();
        if (comment.equals("null")) comment = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      // Site is the trimmed district code followed by the trimmed school code.
      try {site = String.valueOf(rs.getString("stdistrict")).trim() + String.valueOf(rs.getString("stschool")).trim();
        if (site.equals("null")) site = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      try {grade = String.valueOf(rs.getString("stgrade")).trim();
        if (grade.equals("null")) grade = " ";
      } catch(NullPointerException npe){System.out.println("create_tableVector  " + npe);}
      rs.close();
    } catch (SQLException sqle) {System.out.println("create_tableVector  " + sqle);}
    // The scrubbed ID is used as the lookup key, and getCodes returns the student's SPEC codes as
    // a comma-separated string.
    String tempSid = StringUtil.scrub(sidVector.elementAt(i).toString());
    String  specC = inSpec.getCodes(tempSid);
    // No codes gives ten nines. Otherwise ten passes join the codes without commas and add "9" for
    // each pass left over: "A,GT" gives "A", then "AGT", then eight nines, ending as
    // "AGT99999999".
    if (specC.equals("")) spec = "9999999999"; else {
      String tspec="";
      for (int j=0; j<10; j++) {
        if (specC.contains(",")) {
           String tmp = specC.substring(0,specC.indexOf(","));
           tspec = tspec + tmp;
           specC = specC.replaceFirst(tmp+",","");
       } else {
         if (specC.equals("")) tspec = tspec + "9";else {
              tspec = tspec + specC;
              specC="";
         }
       }
     }
     spec = tspec;
   }
   try{
     System.out.println(sidno + " " + spec + " " + spec.length());
     // The joined codes become one digit: any "GT" gives "2", ten nines (no codes at all) gives
     // "0", anything else gives "1". For example, a single code "A" gives "A999999999", which has
     // only nine nines, so it becomes "1".
     int Index = spec.indexOf("GT");
     if (Index != -1) spec = "2";
     int Index2=spec.indexOf("9999999999");
     if (Index2 !=-1) spec = "0";
     if (Index==-1 && Index2==-1) spec = "1";
 }catch(NullPointerException npe) {System.out.println("sp0  "  + npe);}
                 //students without SPEC codes are checked against the
                 //special ed records for their primary exceptionality
   if (spec.equals("0")) {
     // Students left at "0" are checked with miscSpedDet; if it reports sped, the special-ed
     // primary exceptionality code decides the value.
     String sid =String.valueOf(sidVector.elementAt(i)).trim();
     miscSpedDet specialed = new miscSpedDet(sid,School,District,Master.getCOConnection());
     if (specialed.sped) {
     String spedsql = "select seprimexceptcode from specialed where sedistrict ='" + District + "' and seschool ='" + School + "' and sesidno ='" + sidVector.elementAt(i) + "'";
     try {
       ResultSet rs = dlink.executeQuery(spedsql, false);
       rs.last();
       try {
       String special = String.valueOf(rs.getString("seprimexceptcode")).trim();
       System.out.println("special " + special);
       // Codes 27, 32, 33 and 34 give "2", any other code gives "1", and a null code (read as
       // "null") sets it back to "0".
       if (special.equals("27") || special.equals("32") || special.equals("33") || special.equals("34")) spec="2";
       else
       spec="1";
       if (special.equals("null")) spec = "0";
      }catch(NullPointerException npe) {System.out.println("spedsql "  + npe);}
     } catch (SQLException sqle) {System.out.println("miscSpedDet "  + sqle);}
     }
   }
 // When both guardian names are the single-space placeholder, the father's names are used; if
 // those are also blank, the mother's names are used. A value that trimmed to an empty string does
 // not count as blank here.
 if (glname.equals(" ") && gfname.equals(" ")) {
     glname=flname;
     gfname = ffname;
 }
 if (glname.equals(" ") && gfname.equals(" ")) {
     glname=mlname;
     gfname = mfname;
 }

      // Eighteen values in header order; the comment text goes into column 15, headed "E.C. DR.",
      // and spec into column 13.
      rowV.addElement(sidno);
      rowV.addElement(lname);
      rowV.addElement(fname);
      rowV.addElement(midname);
      rowV.addElement(glname);
      rowV.addElement(gfname);
      rowV.addElement(gaddress);
      rowV.addElement(gcity);
      rowV.addElement(gstate);
      rowV.addElement(gzip);
      rowV.addElement(gphone);
      rowV.addElement(birthdate);
      rowV.addElement(gender);
      rowV.addElement(spec);
      rowV.addElement(edate);
      rowV.addElement(comment);
      rowV.addElement(site);
      rowV.addElement(grade);
      if (rowV.size() != 0) completeTableV.addElement(rowV);
      // Shows the student just compiled in the progress dialog.
      jLabel1.setText("Compiling.... " + lname + ", " + fname);
   }
   // Rebuilds the JTable from the new completeTableV, which skips the placeholder row when at
   // least one student was loaded, and then closes the progress dialog.
   create_blank_table();
   progressDialog.hide();
  }

  /**
   * <p>Description: Saves table to file using ASCII format.</p>
   */

  public void save_file() {
    try {
      try {
        // FileWriter opens the chosen path for writing and replaces any content already there.
        FileWriter defaultFile = new FileWriter(destinationFile);
        File defaultOutPut = new File(destinationFile);
        defaultOutPut.createNewFile();
        PrintWriter pw = new PrintWriter(defaultFile);

        // Cells are read through jTable1 and its TableSorter model rather than straight from
        // completeTableV; the placeholder row yields all empty strings.
        int rowCount = this.jTable1.getRowCount();

        for (int r = 0; r < rowCount; r++) {
          try {
            DynomiteBuffer = new StringBuffer();
            // Every cell is turned into a String and trimmed before it is resized, so leading and
            // trailing spaces from the database are dropped.
            sidno =String.valueOf(this.jTable1.getValueAt(r, 0)).trim();
            lname = String.valueOf(this.jTable1.getValueAt(r, 1)).trim();
            fname = String.valueOf(this.jTable1.getValueAt(r, 2)).trim();
            midname = String.valueOf(this.jTable1.getValueAt(r, 3)).trim();
            glname = String.valueOf(this.jTable1.getValueAt(r, 4)).trim();
            gfname = String.valueOf(this.jTable1.getValueAt(r, 5)).trim();
            gaddress = String.valueOf(this.jTable1.getValueAt(r, 6)).trim();
            gcity = String.valueOf(this.jTable1.getValueAt(r, 7)).trim();
            gstate = String.valueOf(this.jTable1.getValueAt(r, 8)).trim();
            gzip = String.valueOf(this.jTable1.getValueAt(r, 9)).trim();
            gphone = String.valueOf(this.jTable1.getValueAt(r, 10)).trim();
            birthdate = String.valueOf(this.jTable1.getValueAt(r, 11)).trim();
            gender = String.valueOf(this.jTable1.getValueAt(r, 12)).trim();
            spec = String.valueOf(this.jTable1.getValueAt(r, 13)).trim();
            edate = String.valueOf(this.jTable1.getValueAt(r, 14)).trim();
            comment = String.valueOf(this.jTable1.getValueAt(r, 15)).trim();
            site = String.valueOf(this.jTable1.getValueAt(r, 16)).trim();
            grade = String.valueOf(this.jTable1.getValueAt(r, 17)).trim();

          } catch (NullPointerException npe) {System.out.println("save_file  " + npe);}
          // Each text field is cut or space-padded to a fixed width: last name 14, first and
          // middle 12, guardian last 20, guardian first 15, address 30, city 25, state 2, zip 5.
          // For example, a five-letter last name gets nine trailing spaces.
          if  (lname.length() > 14) lname = lname.substring(0,14);
          if  (lname.length() < 14) {
            for (int i=lname.length(); i< 14; i++) lname = lname + " ";
          }
          if  (fname.length() > 12) fname = fname.substring(0,12);
          if  (fname.length() < 12) {
            for (int i=fname.length(); i< 12; i++) fname = fname + " ";
          }
          if  (midname.length() > 12) midname = midname.substring(0,12);
          if (midname.length() < 12) {
            for (int i =midname.length(); i< 12; i++) midname = midname + " ";
          }
          if (glname.length() > 20) glname = glname.substring(0,20);
          if (glname.length() < 20) {
            for (int i =glname.length(); i< 20; i++) glname = glname + " ";
          }
          if (gfname.length() > 15) gfname = gfname.substring(0,15);
          if (gfname.length() < 15) {
            for (int i = gfname.length(); i< 15; i++) gfname = gfname + " ";
          }
          if (gaddress.length() > 30) gaddress = gaddress.substring(0,30);
          if (gaddress.length() < 30) {
            for (int i=gaddress.length(); i < 30; i++) gaddress = gaddress + " ";
          }
          if (gcity.length() > 25) gcity = gcity.substring(0,25);
          if (gcity.length() < 25) {
            for (int i = gcity.length(); i< 25; i++) gcity = gcity + " ";
          }
          if (gstate.length() > 2) gstate = gstate.substring(0,2);
          if (gstate.length() < 2) {
            for (int i = gstate.length(); i< 2; i++) gstate = gstate + " ";
          }
          if (gzip.length() > 5) gzip = gzip.substring(0,5);
          if (gzip.length() < 5) {
            for (int i = gzip.length(); i< 5; i++) gzip = gzip + " ";
          }
          // The phone is cut to 7 characters, and a dash goes in after the third, so "5551234"
          // becomes "555-1234"; a three-character value is padded first and becomes "555-"
          // followed by four spaces.
          if (gphone.length() > 7) gphone = gphone.substring(0,7);
          if (gphone.length() < 7) {
              for (int i = gphone.length(); i< 8; i++) gphone = gphone + " ";
          }

          gphone = gphone.substring(0,3) + "-" + gphone.substring(3,7);

          // Values shorter than 6 are space-padded; a 10-character year-month-day value is
          // rearranged from positions 5-6, 8-9 and 2-3, so "abcd-ef-gh" becomes "efghcd". Other
          // lengths pass through unchanged.
          if (birthdate.length() < 6) {
            for (int i = birthdate.length(); i < 6; i++) birthdate = birthdate + " ";
          }
              if (birthdate.length() == 10) {
                birthdate = birthdate.substring(5,7) + birthdate.substring(8,10) + birthdate.substring(2,4);
              }
          // Gender is padded to at least one character and is never cut.
          if (gender.length() < 1) {
            for (int i = gender.length(); i < 1; i++) gender = gender + " ";
          }

          if (edate.length() < 6) {
            for (int i = edate.length(); i < 6; i++) edate = edate + " ";
          }

          if (edate.length() == 10) {
            edate = edate.substring(5,7) + edate.substring(8,10) + edate.substring(2,4);
          }
          // The comment is cut or padded to 30 characters.
          if  (comment.length() > 30) comment = comment.substring(0,30);
          if  (comment.length() < 30) {
            for (int i=comment.length(); i< 30; i++) comment = comment + " ";
          }
          // The record is the 18 fields joined with no separators; sidno, spec, site and grade are
          // not padded, so their widths depend on the data. The printed lengths let each field's
          // width be checked.
          DynomiteBuffer.append(sidno);
          System.out.println("sidno " + sidno.length());
          DynomiteBuffer.append(lname);
          System.out.println("lname " + lname.length());
          DynomiteBuffer.append(fname);
          System.out.println("fname " + fname.length());
          DynomiteBuffer.append(midname);
          System.out.println("midname " + midname.length());
          DynomiteBuffer.append(glname);
          System.out.println("glname " + glname.length());
          DynomiteBuffer.append(gfname);
          System.out.println("gfname " + gfname.length());
          DynomiteBuffer.append(gaddress);
          System.out.println("gaddress " + gaddress.length());
          DynomiteBuffer.append(gcity);
          System.out.println("gcity " + gcity.length());
          DynomiteBuffer.append(gstate);
          System.out.println("gstate " + gstate.length());
          DynomiteBuffer.append(gzip);
          System.out.println("gzip " + gzip.length());
          DynomiteBuffer.append(gphone);
          System.out.println("gphone " + gphone.length());
          DynomiteBuffer.append(birthdate);
          System.out.println("birthdate " + birthdate.length());
          DynomiteBuffer.append(gender);
          System.out.println("gender " + gender.length());
          DynomiteBuffer.append(spec);
          System.out.println("spec " + spec.length());
          DynomiteBuffer.append(edate);
          System.out.println("edate " + edate +" " + edate.length());
          DynomiteBuffer.append(comment);
          System.out.println("comment " + comment.length());
          DynomiteBuffer.append(site);
          System.out.println("site " + site.length());
          DynomiteBuffer.append(grade);
          System.out.println("grade " + grade.length());
          System.out.println("Buffer length " + DynomiteBuffer.length());
      // println ends each record with the platform line separator.
      pw.println(DynomiteBuffer);
        }
        // Closing the PrintWriter flushes the buffered records to the file.
        pw.close();
      } catch (FileNotFoundException fnfe) {System.err.println(fnfe);}
    } catch (IOException ex) { System.err.println(ex); }
  }

  /**
   * <p>Description: Handles the cmdConvert.click event.  Displays the save
   * window and calls the convert save_file routine.</p>
   * @param e ActionEvent
   */

  void cmdConvert_actionPerformed(ActionEvent e) {
    JFileChooser chooser = new JFileChooser();
    int option = chooser.showSaveDialog(this);
    if (option == JFileChooser.APPROVE_OPTION) {
      // "nothing" marks a cancelled or empty choice, and then save_file is skipped.
      destinationFile = chooser.getSelectedFile() != null ? chooser.getSelectedFile().getPath() : "nothing";
    } else destinationFile = "nothing";

    System.out.println("destinationFile  " + destinationFile);
    if (!destinationFile.equals("nothing"))
      save_file();
  }

  /**
   * <p>Description:  Handles the cmdTerms.click event.  Displays the interface
   * terms.</p>
   * @param e ActionEvent
   */

  void cmdTerms_actionPerformed(ActionEvent e) {
    try {
      // Any exception from the terms window is discarded.
      new miscDoTerms();
    } catch (Exception termsEx) {}
  }

  /**
   * <p>Description: Adds the school name to the application window.</p>
   */

  public void grab_schoolname() {
    String sql = "select distinct spname from sponsor where spdistrict ='" + District + "' and spschool ='" + School + "'";
    try {
      ResultSet results = dlink.executeQuery(sql, false);
      // If several rows match, the last spname wins; with no rows, schoolName keeps its earlier
      // value, which is null before the first match.
      while (results.next())
        schoolName  = results.getString("spname");
      results.close();
    } catch (SQLException sqle) {System.err.println(sqle);}
   // The title now shows the site name along with the date and version.
   this.setTitle("Dynomite Nurse Interface          Site:  " + schoolName + "          Date:  " + dateCur + "          Version:  " + this.getVersion());
  }

  /**
   * <p>Description: Handles the cmdHelp.click event.</p>
   * @param e ActionEvent
   */

  void cmdHelp_actionPerformed(ActionEvent e) {
   // The string key tells ApplicationHelpScreen which help content to show.
   new ApplicationHelpScreen("helpstDynomiteNurseInterface");
  }

  /**
   * <p>Description: Displays the interface application help window.</p>
   */

  public void help_box() {
  // Builds a one-column grid of 20 rows with the help text as bold light-yellow labels; the
  // text-free labels jLabel17, jLabel18 and jLabel19 serve as spacer rows.
  helpBox  = new JDialog();
  GridLayout gridLayout1 = new GridLayout();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JLabel jLabel18 = new JLabel();
  JLabel jLabel19 = new JLabel();
  helpBox.getContentPane().setBackground(new Color (102,153,153));
  helpBox.setTitle("Dynomite Nurse Interface HelpBox");
  helpBox.getContentPane().setLayout(gridLayout1);
  gridLayout1.setRows(20);
  gridLayout1.setColumns(1);
  jLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel2.setForeground(new Color(250, 251, 206));
  jLabel2.setText("This program exports student demographic data from");
  jLabel3.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel3.setForeground(new Color(250, 251, 206));
  jLabel3.setText("from JPAMS into the school nurse program, Dynomite.");
  jLabel4.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel4.setForeground(new Color(250, 251, 206));
  jLabel4.setText("From the setup box, you can choose the District,");
  jLabel5.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel5.setForeground(new Color(250, 251, 206));
  jLabel5.setText("School, and Year from the drop-down combos.  A");
  jLabel6.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel6.setForeground(new Color(250, 251, 206));
  jLabel6.setText("checkbox labeled active students only is selected by");
  jLabel7.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel7.setForeground(new Color(250, 251, 206));
  jLabel7.setText("default to only list students currently enrolled in the ");
  jLabel8.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel8.setForeground(new Color(250, 251, 206));
  jLabel8.setText("selected school.  This option can be unchecked to");
  jLabel9.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel9.setForeground(new Color(250, 251, 206));
  jLabel9.setText("include students with a leave date.");
  jLabel10.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel10.setForeground(new Color(250, 251, 206));
  jLabel10.setText("After completing the selections, click on the OK button");
  jLabel11.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel11.setForeground(new Color(250, 251, 206));
  jLabel11.setText("to build a student table.");
  jLabel12.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel12.setForeground(new Color(250, 251, 206));
  jLabel12.setText("When the table is complete, click on the Convert File");
  jLabel13.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel13.setForeground(new Color(250, 251, 206));
  jLabel13.setText("button.  A save dialog will appear asking where to save");
  jLabel14.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel14.setForeground(new Color(250, 251, 206));
  jLabel14.setText("the new file.  Choose a file and click on save button.");
  jLabel15.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel15.setForeground(new Color(250, 251, 206));
  jLabel15.setText("This will complete the file build and the Dynomite");
  jLabel16.setFont(new Font("Dialog", Font.BOLD, 14));
  jLabel16.setForeground(new Color(250, 251, 206));
  jLabel16.setText("Nurse Interface.");
  helpBox.getContentPane().add(jLabel2, null);
  helpBox.getContentPane().add(jLabel3, null);
  helpBox.getContentPane().add(jLabel17, null);
  helpBox.getContentPane().add(jLabel4, null);
  helpBox.getContentPane().add(jLabel5, null);
  helpBox.getContentPane().add(jLabel6, null);
  helpBox.getContentPane().add(jLabel7, null);
  helpBox.getContentPane().add(jLabel8, null);
  helpBox.getContentPane().add(jLabel9, null);
  helpBox.getContentPane().add(jLabel18, null);
  helpBox.getContentPane().add(jLabel10, null);
  helpBox.getContentPane().add(jLabel11, null);
  helpBox.getContentPane().add(jLabel12, null);
  helpBox.getContentPane().add(jLabel13, null);
  helpBox.getContentPane().add(jLabel14, null);
  helpBox.getContentPane().add(jLabel19, null);
  helpBox.getContentPane().add(jLabel15, null);
  helpBox.getContentPane().add(jLabel16, null);
  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
  helpBox.setSize(new Dimension(400, 400));
  // The 400x400 dialog is placed 770 pixels from the right edge and 455 from the bottom of the
  // screen.
  helpBox.setLocation(screenSize.width-770,  screenSize.height-455);
  helpBox.show();
  }

  /**
   * <p>Description: Returns application version info.</p>
   * @return Returns application version info.
   */

  public String getVersion() {
    // A fixed string that jbInit and grab_schoolname put in the window title.
    return "08.11.2014 QRT";
  }
}
