/*
 * Builds a Swing window that lists the students of a chosen district, school year and school with
 * their age, custody status and home parish, plus either a lunch code or an enrollment span. The
 * constructor checks access, builds the title, table and button strips, and opens a setup dialog;
 * its buttons hand off to separate listener classes. runQuery reads student rows through a
 * prepared statement into the shared rs field, filters them, and rebuilds listTable. The October
 * checkbox picks one of two column layouts, which createTableHeaders, setColumnWidth and runQuery
 * must all follow. The finished table can go to sePrintSPED or be written as quoted
 * comma-separated lines by createFile.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sped.sePrintSPED;
import pams.ui.UIButton;

/**
 * One frame holds the report, its setup dialog, an error dialog and a progress dialog; most fields
 * are shared between the build methods and runQuery, so the order of calls in the constructor
 * matters.
 */
public class stCustodyReport extends JFrame {
  /**
   * createTableHeaders declares a local variable with this same name, so this seven-header field
   * is not what labels the table.
   */
  public String listTableHeaders = "Student Name, SSN, Birthdate, State Custody, Parent Custody, District/Parish, Lunch";

  private Color labelColor = new Color(0, 0, 0);
  private Color panelColor = new Color(102,153,153);
  private Color popupColor = new Color(250, 251, 206);
  /**
   * Built once by setsetupFrame and shown again by the Setup button, so earlier selections in its
   * combos stay in place between queries.
   */
  JDialog setupFrame = new JDialog(this);
  private Container dConPane = setupFrame.getContentPane();
  private JButton helpB;
  private JButton okayB;
  private JButton printB;
  private JButton quitB;
  private JButton quitSetupB;
  private JButton setupB;
  private JButton termsB;
  private JButton createFileB;
  /**
   * When selected, the table gets a Lunch column; when clear, it gets Enrollment and Days columns
   * instead, and runQuery drops students enrolled fewer than 30 days.
   */
  private JCheckBox October = new JCheckBox("Yes              ");
  private JDialog errorFrame = new JDialog();
  private Container eConPane = errorFrame.getContentPane();
  private DavTimer davTimer;
  private JDialog processDialog;
  /**
   * One row of eight cells: six buttons plus a spacer label at each end.
   */
  private JPanel buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
  private JPanel southPanel;
  private JPanel tablePanel = null;
  private JPanel titlePanel;
  private JProgressBar pbar;
  private JScrollPane tableScroll = null;
  private JTable listTable;
  private Master master = null;
  private JComboBox setupSchoolC;
  private JComboBox setupYearC;
  private JComboBox setupDistrictC;
  /**
   * Set by runQuery and read by getValue, getDate and getAge, which all read the row the cursor is
   * on; they only give row data while runQuery's loop is positioned on a row.
   */
  private ResultSet rs;
  private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
  /**
   * "NA" from secadd stops the constructor early; users without the pk flag get "RW".
   */
  private String Permit = "";
  /**
   * These six texts become the labels of the error dialog; within this class only setProgramTitle
   * assigns any of them, and only err_5 and err_6.
   */
  private String err_1 = "";
  private String err_2 = "";
  private String err_3 = "";
  private String err_4 = "";
  private String err_5 = "";
  private String err_6 = "";
  private String querystrSQL;
  /**
   * The values ending in S come from secadd; getSchools uses schoolNumberS to limit the school
   * choice.
   */
  private String schoolDistrict = "";
  private String schoolDistrictS = "";
  private String schoolName = "";
  private String schoolNumber = "";
  private String schoolNumberS = "";
  /**
   * Filled from GetCurrYear; getAge and getYears read its first two characters as the two-digit
   * start year.
   */
  private String schoolYear = "";
  private TableColumn column;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private Vector headers = new Vector(1,1);
  private Vector rows = new Vector(1,1);
  private boolean enteredGetADate = false;
  private boolean gotError = false;
  private boolean hasKP = false;
  private int screenHeight;
  private int screenWidth = 0;
  /**
   * Supplies the "districts" combo that translateCode searches.
   */
  private manualReader createCombo = new manualReader();
  private miscDoTerms showTerms;
  /**
   * Only runQuery assigns this field; setTablePanel builds its placeholder model in a local
   * variable of the same name.
   */
  private miscTableHide tableModel = null;
  private DataLink dlink = null;
  /**
   * Defaults to today's date as MM/dd/yyyy; runQuery passes its text both to the Date(String)
   * constructor and as the as-of SQL parameters.
   */
  JTextField asofdateT = new JTextField(10);
  /**
   * When checked, runQuery keeps only ages 5 through 17.
   */
  private JCheckBox ageB = new JCheckBox();

  //Constructor
  public stCustodyReport() {
  }

  //Constructor
  public stCustodyReport(Master m) {
    master = m;
    dlink = new DataLink(master);

    // Only masters whose pk flag is "Y" go through the secadd permission lookup, which also sets
    // the school and district limits.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd=new secadd(m,"Stu Master","Special School District Data Request Form");
      Permit=thisAdd.passType;
      schoolNumberS=thisAdd.schoolNumberS;
      schoolDistrictS=thisAdd.schoolDistrictS;
      // On denial, only a message window is shown and the constructor returns before any panel is
      // built; closing that window runs cleanup and disposes this frame.
      if(Permit.equals("NA")){
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(
          new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
              cleanup();
              dispose();
            }
          }
        );
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    }   else Permit="RW";

    // Order matters: getSysfile fills schoolNumber before setProgramTitle uses it, the three
    // panels must exist before setConPane adds them, and getErrorFrame runs after setProgramTitle
    // has set the error texts.
    getSysfile();
    setScreenSize();
    setProgramTitle();
    setBackground(panelColor);
    setTitlePanel();
    setTablePanel();
    setButtonPanel();
    setConPane();
    setVisible(true);
    setsetupFrame();

    // Closing the frame runs cleanup; the iconify handler is empty.
    addWindowListener(
    new WindowAdapter() {
      public void windowIconified(WindowEvent we) {mainProgram_windowIconified(we);}
      public void windowClosing(WindowEvent we)   { mainProgram_windowClosing(we); }
    });

    this.getErrorFrame();

    // The setup dialog opens on top of the empty report so the user picks district, year and
    // school before any query runs.
    setupFrame.setBounds(390,75,300,300);
    setupFrame.show();
    setupFrame.toFront();

  }

  public void setButtonPanel() {

    // The south strip is 50 pixels high, with empty tinted panels above and below the 45-pixel
    // button row.
    southPanel = new JPanel(new BorderLayout());
    southPanel.setPreferredSize(new Dimension(0, 50));

    JPanel space1Panel = new JPanel();
    JPanel space2Panel = new JPanel();

    buttonPanel.setPreferredSize(new Dimension(0, 45));
    space1Panel.setBackground(popupColor);
    buttonPanel.setBackground(popupColor);
    space2Panel.setBackground(popupColor);
    southPanel.add(space1Panel, BorderLayout.NORTH);
    southPanel.add(space2Panel, BorderLayout.SOUTH);
    southPanel.add(buttonPanel, BorderLayout.CENTER);

    JLabel space1L = new JLabel();
    JLabel space2L = new JLabel();

    printB = new stButton("Print Form");
    printB.setMnemonic('p');
    setupB = new stButton("Setup");
    setupB.setMnemonic('s');
    quitB = new stButton("Quit");
    quitB.setMnemonic('q');
    helpB = new stButton("Help");
    helpB.setMnemonic('h');
    termsB = new stButton("Terms of Use");
    termsB.setMnemonic('t');
    createFileB = new stButton("Create File");
    createFileB.setMnemonic('c');

    printB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
    quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
    helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
    termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
    createFileB.setBorder(new BevelBorder(BevelBorder.RAISED));


    // Each listener only forwards the event to the matching method below, keeping the handling
    // code in named methods.
    helpB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpB_actionPerformed(e);
      }
    });
    termsB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        termsB_actionPerformed(e);
      }
    });
    printB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        printB_actionPerformed(e);
      }
    });
    setupB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setupB_actionPerformed(e);
      }
    });

    quitB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        quitB_actionPerformed(e);
      }
    });

    createFileB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          createFileB_actionPerformed(e);
        }
	});
    // Add order sets the left-to-right order in the grid: spacer, Setup, Print, Help, Terms, Quit,
    // Create File, spacer.
    buttonPanel.add(space1L, null);
    buttonPanel.add(setupB, null);
    buttonPanel.add(printB, null);
    buttonPanel.add(helpB, null);
    buttonPanel.add(termsB, null);
    buttonPanel.add(quitB, null);
    buttonPanel.add(createFileB, null);
    buttonPanel.add(space2L, null);
  }

  public void setColumnWidth() {
    // Gives each column a new renderer by index; the indexes follow createTableHeaders: 0 name, 1
    // SSN, 2 birthdate, 3 age, 4 to 6 custody and parish, 7 lunch or enrollment, 8 days. The
    // October layout has only eight columns, so case 8 is only reached in the other layout.
    for (int j = 0; j < listTable.getColumnCount(); j++) {
      column = listTable.getColumnModel().getColumn(j);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      switch (j) {
        case 0:
          column.setPreferredWidth(200);
          renderer.setToolTipText("Student's Full Name");
          renderer.setBackground(new Color(250, 251, 206));
          renderer.setHorizontalAlignment(SwingConstants.LEFT);
          column.setCellRenderer(renderer);
          break;
        case 1:
          column.setPreferredWidth(100);
          renderer.setToolTipText("Social Security # of Student");
          renderer.setBackground(new Color(250, 251, 206));
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          column.setCellRenderer(renderer);
          break;
        case 2:
          column.setPreferredWidth(100);
          renderer.setToolTipText("Date of Birth of Student");
          renderer.setBackground(new Color(250, 251, 206));
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          column.setCellRenderer(renderer);
          break;
        case 3:
          column.setPreferredWidth(30);
          renderer.setToolTipText("Age of the Student");
          renderer.setBackground(new Color(250, 251, 206));
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          column.setCellRenderer(renderer);
          break;   
        case 4:
          column.setPreferredWidth(100);
          renderer.setToolTipText("Student is in State Custody(Yes/No)");
          renderer.setBackground(new Color(204, 255, 204));
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          column.setCellRenderer(renderer);
          break;
        case 5:
          column.setPreferredWidth(100);
          renderer.setToolTipText("Student is in Parental Custody(Yes/No)");
          renderer.setBackground(new Color(204, 255, 204));
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          column.setCellRenderer(renderer);
          break;
        case 6:
          column.setPreferredWidth(120);
          renderer.setToolTipText("If Student is in Parental Custody: Parish where Parent resides");
          renderer.setBackground(new Color(204, 255, 204));
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          column.setCellRenderer(renderer);
          break;
        case 7:
          // Reads the checkbox at call time, so it has to be in the same state it was in when the
          // headers were built, or column 7 gets the wrong width and tooltip.
          if(October.isSelected()){
              column.setPreferredWidth(50);
              renderer.setToolTipText("Free Lunch F, Reduced Lunch R");
          } else {
              column.setPreferredWidth(200);
              renderer.setToolTipText("Dates of Enrollment");
          }
          renderer.setBackground(new Color(250, 251, 206));
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          column.setCellRenderer(renderer);
          break;
        case 8:
          column.setPreferredWidth(50);
          renderer.setToolTipText("# of Consecutive Days of Enrollment");
          renderer.setBackground(new Color(250, 251, 206));
          renderer.setHorizontalAlignment(SwingConstants.CENTER);
          column.setCellRenderer(renderer);
          break;
        // Any column beyond the known nine is painted red with a placeholder tooltip.
        default:
          renderer.setToolTipText("UNDECIDED");
          renderer.setBackground(Color.red);
          column.setCellRenderer(renderer);
          break;
      }
    }
  }

  public void setConPane() {
    Container conPane = null;
    // Needs titlePanel, tablePanel and southPanel to be built already; a null panel here would
    // fail when added.
    conPane = getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(panelColor);
    conPane.add(titlePanel, BorderLayout.NORTH);
    conPane.add(tablePanel, BorderLayout.CENTER);
    conPane.add(southPanel, BorderLayout.SOUTH);
  }

  /**
   * This method displays the errors found in the system
   */
  public void getErrorFrame() {

    errorFrame.setTitle("Initialization Errors!");
    // Anchors the dialog near the bottom-right corner: on a 1920x1080 screen, setScreenSize leaves
    // screenHeight at 1037, giving x = 1920 - 425 = 1495 and y = 1037 - 205 = 832. It relies on
    // setScreenSize having run first.
    errorFrame.setBounds(screenWidth - 400 - 25, screenHeight - 150 - 55, 400, 150);

    JPanel ePanel = new JPanel();
    JLabel eLabel1 = new JLabel(err_1);
    JLabel eLabel2 = new JLabel(err_2);
    JLabel eLabel3 = new JLabel(err_3);
    JLabel eLabel4 = new JLabel(err_4);
    JLabel eLabel5 = new JLabel(err_5);
    JLabel eLabel6 = new JLabel(err_6);

    ePanel.add(eLabel1);
    ePanel.add(eLabel2);
    ePanel.add(eLabel3);
    ePanel.add(eLabel4);
    ePanel.add(eLabel5);
    ePanel.add(eLabel6);

    // All six labels are added even when empty; the dialog is only shown if setProgramTitle
    // flagged an error.
    eConPane.add(ePanel,null);

    if (this.gotError)
      errorFrame.setVisible(true);
  }

  public void setProgramTitle() {

    // Missing values are replaced with placeholders and flagged, so the title can still be built
    // and getErrorFrame shows the problem.
    if (schoolName == null) {
      schoolName = "Unknown School Name";
      err_5 = "ERROR: Site Name Not In Sponsor Database";
      gotError = true;
    }
    if (schoolNumber == null) {
      schoolNumber = "000";
      err_6 = "ERROR: Site Number Not In Sponsor Database";
      gotError = true;
    }
    this.setTitle("Special School District Data Request Form                           Site:" + schoolNumber + " " + schoolName.trim()+"           Ver:" + this.Version());
  }

  /**
   * This method deals with the screen size
   */
  public void setScreenSize() {
    screenHeight = (int) tk.getScreenSize().getHeight();
    screenWidth = (int) tk.getScreenSize().getWidth();
    // Takes one twenty-fifth off the height with integer division, for example 1080 - 43 = 1037.
    screenHeight = screenHeight - (screenHeight / 25);
    this.setSize(screenWidth,screenHeight);
  }

  /**
   * Determine the school year, school and district
   */
  public void getSysfile() {

    // Determine the School Year
    GetCurrYear getCurYear = new GetCurrYear();
    // schoolYear is set again by getYears when the setup dialog is built.
    schoolYear = getCurYear.getDate();
    schoolNumber=master.getSA().getSchool();
    schoolDistrict=master.getSA().getDistrict();
  }

  public void setTablePanel() {

    if (tablePanel == null) {
      tablePanel = new JPanel(new BorderLayout());
    }

    tablePanel.setBackground(panelColor);
    tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

    this.createTableHeaders();
    int numCols = headers.size();

    // One blank cell per header gives a single empty row, so the headers and column styles show
    // before any query has run.
    Vector dummyv = new Vector(1, 1);
    int maxcols = numCols - 1;
    for (int ii = 0; ii < numCols; ii++) {
      dummyv.addElement("");
    }

    Vector temprows = new Vector(1, 1);
    temprows.addElement(dummyv);

    // The sorter wraps the model and listens on the header, so clicking a header sorts the rows.
    miscTableHide tableModel = new miscTableHide(temprows, headers);
    TableSorter sorter = new TableSorter(tableModel);
    listTable = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(listTable);
    tableScroll = new JScrollPane(listTable);

    for (int j = 0; j <= maxcols; j++) {
      column = listTable.getColumnModel().getColumn(j);
    }

    // Run after listTable exists, because it reads the column model of the current table.
    setColumnWidth();

    tableScroll.setBackground(panelColor);
    tablePanel.add(tableScroll, BorderLayout.CENTER);

    // Two empty grid rows take 35 pixels above the table; runQuery rebuilds the same layout when
    // it replaces the table.
    JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
    SelectedPanel.setPreferredSize(new Dimension(0, 35));
    JPanel s1Panel = new JPanel();
    JPanel s2Panel = new JPanel();

    GridLayout gLayout1 = new GridLayout();
    GridLayout gLayout2 = new GridLayout();
    s1Panel.setLayout(gLayout1);
    s2Panel.setLayout(gLayout2);

    SelectedPanel.add(s1Panel, null);
    SelectedPanel.add(s2Panel, null);
    JPanel FooterPanel = new JPanel();
    tablePanel.add(SelectedPanel, BorderLayout.NORTH);
    tablePanel.add(FooterPanel, BorderLayout.SOUTH);
  }

  public void setTitlePanel() {
    titlePanel = new JPanel(new BorderLayout());

    JLabel titleLabelL = new JLabel();
    titleLabelL.setForeground(labelColor);
    JPanel tradeMarkPanel = new JPanel(new FlowLayout());
    JPanel dateTimePanel = new JPanel(new FlowLayout());

    titleLabelL.setText("JCampus - Special School District Data Request Form");
    titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
    tradeMarkPanel.add(titleLabelL);

    JLabel DateLabelL = new JLabel();
    DateLabelL.setForeground(labelColor);

    JLabel TimeLabelL = new JLabel();
    TimeLabelL.setForeground(labelColor);

    // The timer writes the date and time into these two labels; it is started at the end of this
    // method and stopped in cleanup.
    davTimer = new DavTimer(DateLabelL, TimeLabelL);

    dateTimePanel.add(DateLabelL);
    dateTimePanel.add(TimeLabelL);

    dateTimePanel.setBackground(panelColor);
    tradeMarkPanel.setBackground(panelColor);
    titlePanel.setBackground(panelColor);
    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
    titlePanel.add(dateTimePanel, BorderLayout.EAST);

    davTimer.start();
  }

  /**
   * This method specifies the version number of the software
   * @return the version number of the software
   */
  public String Version() {
    return "v07.07.2014 BES";
  }

  /**
   * Clean up code for the system
   */
  public void cleanup() {
    // Each part is disposed only if it exists, so this also works from the permission-denied path
    // where the timer and the terms window were never created.
    if (this.setupFrame != null)
      this.setupFrame.dispose();

    if (showTerms != null)
      showTerms.dispose();

    if(this.errorFrame != null)
      this.errorFrame.dispose();

    if(davTimer != null)
      davTimer.stoprun();
  }

  public void createTableHeaders() {
    String listTableHeaders = null;


    // The October layout has eight columns ending in Lunch; the other has nine, ending in
    // Enrollment and Days.
    if(October.isSelected()){
        listTableHeaders = "Student Name, SSN, Birthdate, Age, State Custody, Parent Custody, District/Parish, Lunch";
    } else {
        listTableHeaders = "Student Name, SSN, Birthdate, Age, State Custody, Parent Custody, District/Parish, Enrollment, Days";
    }

    // A new Vector is assigned rather than the old one being cleared.
    headers = new Vector(1, 1);

    // Splits on commas and trims each token, so the spaces after the commas do not reach the
    // headers; an empty token becomes "".
    StringTokenizer str = new StringTokenizer(listTableHeaders, ",");
    int len = str.countTokens();
    for (int ii = 0; ii < len; ii++) {
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s))
      s = "";
      else
        s = s.trim();
      headers.addElement(s);
    }
  }

  /**
   * This method runs the correct query and returns the student's information
   * from the database.
   *
   */
  public void runQuery() {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));

    isInCodeStore inLunch = null;
    String stuYear = null;
    String SchoolNum = null;
    String DistrictNum = null;
    stuYear = (String)setupYearC.getSelectedItem();
    SchoolNum = (String)setupSchoolC.getSelectedItem();
    // School items are either "name number" from getSchools or a bare number, so keeping the last
    // three characters yields the number, for example "CENTRAL HIGH 012" gives "012".
    SchoolNum = SchoolNum != null ? SchoolNum.trim() : "";
    if (SchoolNum.length() > 3)
      SchoolNum = SchoolNum.substring((SchoolNum.length() - 3));
    DistrictNum = (String) setupDistrictC.getSelectedItem();
    // Placeholders are bound in order at the setString calls below: district, year, as-of date
    // twice, then school if present; the two lists must stay in step.
    querystrSQL = "SELECT stsidno, stlname, stfname, stmidname, stssn, stbirthdate, "+
                    "stcustodycode, stcounty, stresdistrict, stedate ,stldate "+
                    "FROM stu0001 WHERE stdistrict = ? and styear = ? ";

    // Keeps students whose entry date is missing or on or before the as-of date and whose leave
    // date is missing or on or after it.
    querystrSQL += "and (stedate is null or stedate <= ?)"
                    + " and (stldate is null or stldate >= ?)";

    // With school "700" the school filter and its parameter are both left out, so every school in
    // the district is listed.
    if (!SchoolNum.equals("700")) {
      querystrSQL += "AND stschool = ? ";
    }

    querystrSQL += "ORDER BY stlname, stfname, stmidname";

    // Initialize the isInLunch code store variable
    Date asofDate = new Date(this.asofdateT.getText());
    inLunch = new isInCodeStore(asofDate, Master.getConnection(), DistrictNum, "LUNCH", "");
    // *** Run the query
    try {
      System.out.println("(querystrSQL)  " + querystrSQL);
      // A scroll-insensitive result set lets the loop below jump to the last row to count and then
      // rewind.
      PreparedStatement ps = Master.getConnection().prepareStatement(querystrSQL,
          ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      int idx = 1;
      ps.setString(idx++, DistrictNum);
      ps.setString(idx++, stuYear);
      ps.setString(idx++, asofdateT.getText());
      ps.setString(idx++, asofdateT.getText());
      if (!SchoolNum.equals("700")) {
        ps.setString(idx++, SchoolNum);
      }
      rs = ps.executeQuery();
    } catch (SQLException e) {
      System.out.println("SQL Exception: " + e);
    }
    // The progress dialog creates pbar, so this call must come before any use of pbar.
    showProcessingMsg();
    try {
      paint(getGraphics());

      rows = new Vector(1, 1);
      int stuAge = 0;

      // The last row number is the row count, which becomes the bar's maximum; beforeFirst rewinds
      // so next() starts at the first row.
      rs.last();
      pbar.setMaximum(rs.getRow());
      System.out.println("Num: "+rs.getRow());
      rs.beforeFirst();
      while (rs.next()) {
        pbar.setValue(pbar.getValue()+1);
        pbar.paint(pbar.getGraphics());
        pbar.setStringPainted(true);
        // Must run while rs is on this row; it returns 0 when the birthdate cannot be read.
        stuAge = getAge();

        // With the box checked, ages outside 5 to 17 are skipped, including the 0 returned for a
        // missing birthdate.
        if(this.ageB.isSelected() && (stuAge > 17 || stuAge < 5)){
            continue;
        }

        // Calendar start for the district and year; it may be null when the calendar has no match.
        Date FDOS = this.getFirstDayofSchool(DistrictNum, stuYear);
        // AsOf starts as the current clock time, not the value of the as-of field.
        Date AsOf = new Date(); // this is now the as of date

        // The start becomes the later of the entry date and the calendar start, or the entry date
        // alone when the calendar start is null.
        if(rs.getDate("stedate") != null   // if it is not null and after the first day of school
            && (FDOS == null || rs.getDate("stedate").after(FDOS))){
            FDOS = rs.getDate("stedate");  // change the first day of school to the entrance date
        }

        // The end becomes the earlier of the leave date and now.
        if(rs.getDate("stldate") != null  // if it is not null and before "As of" date
            && rs.getDate("stldate").before(AsOf)){
              AsOf = rs.getDate("stldate");  // change the day we test against
        }

        // Outside the October layout, a row needs at least 30 whole days between start and end:
        // start Jan 1 and end Jan 27 gives 26 days and is skipped, end Feb 5 gives 35 and is kept.
        // A null start is also skipped, so the format calls below never see one.
        if(!this.October.isSelected() // if it isn't the October Form
         && (FDOS == null || ((int)((AsOf.getTime()-FDOS.getTime())/86400000)) < 30)) // Requirement for days
             continue;

        Vector data = new Vector(1, 1);
        //1 - Name
        data.addElement(getValue("stlname") + ", " + getValue("stfname") + " " + getValue("stmidname"));
        //2 - SSN
        String ssn = getValue("stssn");
        // Nine digits are split as 3-2-4, so "123456789" becomes "123-45-6789"; values shorter
        // than five characters are shown as they are. getValue returns "" rather than null, so
        // length() is always callable.
        data.addElement(ssn.length() < 5 ? ssn : ssn.substring(0,3) + "-" + ssn.substring(3,5) + "-" + ssn.substring(5));
        //3 - Birthdate
        data.addElement(getDate("stbirthdate"));
        //3.1 - AGE
        data.addElement("" + stuAge);

        //4 - Custody
        if(getValue("stcustodycode").equals("DSS") || getValue("stcustodycode").equals("DHH")){
            //5 - In State Custody
            data.addElement("Yes");
            //6 - In Parental Custody
            data.addElement("No");
            // Residency
            if(getValue("stcounty").equals("")){
                data.addElement(translateCode(getValue("stresdistrict")));
            }else{
                data.addElement(translateCode(getValue("stcounty")));
            }
        }else{
            //5 - In State Custody
            data.addElement("No");
            //6 - In Parental Custody
            data.addElement("Yes");
            //Residency
            if(getValue("stcounty").equals("")){
                data.addElement(translateCode(getValue("stresdistrict")));
            }else{
                data.addElement(translateCode(getValue("stcounty")));
            }
        }

        // The student id is the key for the lunch code lookup.
        String sidno = rs.getString("stsidno");

        if(October.isSelected()){
            // LU1 becomes F, LU2 becomes R, and any other code gives an empty cell.
            String lunch = inLunch.getCode(sidno);
            if(lunch.equals("LU1"))
                data.addElement("F");
            else if(lunch.equals("LU2"))
                data.addElement("R");
            else
                data.addElement("");
        } else{
            // dates in school
            data.addElement("" + sdf.format(FDOS) + " thru " + sdf.format(AsOf));
            data.addElement("" + (int)((AsOf.getTime()-FDOS.getTime())/86400000));
            
        }
        rows.addElement(data);
      }
      processDialog.dispose();

      // The whole panel is cleared and rebuilt around a new table, model and sorter, so nothing
      // from the placeholder or an earlier query stays in view.
      tablePanel.removeAll();
      this.tableScroll.removeAll();

      tableModel = new miscTableHide(rows, headers);
      TableSorter sorter = new TableSorter(tableModel);
      listTable = new JTable(sorter);
      sorter.addMouseListenerToHeaderInTable(listTable);
      // Attaches the spreadsheet copy support to the new table.
      new ExcelAdapter(listTable);

      // This local scroll pane is the one added to the panel; the tableScroll field still refers
      // to the earlier one.
      JScrollPane tableScroll = new JScrollPane(listTable);
      tableScroll.repaint();

      tablePanel.setBackground(panelColor);
      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
      // Resizing is turned off so the preferred widths from setColumnWidth are kept and wide
      // tables scroll sideways.
      listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
      SelectedPanel.setPreferredSize(new Dimension(0, 35));
      JPanel s1Panel = new JPanel();
      JPanel s2Panel = new JPanel();
      GridLayout gLayout1 = new GridLayout();
      GridLayout gLayout2 = new GridLayout();
      s1Panel.setLayout(gLayout1);
      s2Panel.setLayout(gLayout2);
      SelectedPanel.add(s1Panel, null);
      SelectedPanel.add(s2Panel, null);
      JPanel FooterPanel = new JPanel();
      // Must run after listTable has been replaced so the renderers go on the new table's columns.
      setColumnWidth();

      tablePanel.add(SelectedPanel, BorderLayout.NORTH);
      tablePanel.add(tableScroll, BorderLayout.CENTER);
      tablePanel.add(FooterPanel, BorderLayout.SOUTH);
      tablePanel.repaint();
      tablePanel.revalidate();
      this.repaint();

      this.setVisible(true);
      rs.close();
    } catch (SQLException a) {
      System.out.println("Error Processing Result Set " + a);
    }

    //set cursor from wait cursor to regular cursor
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * This method will create the file and save it to the users computer
   */
  private void createFile(){
    final JDialog jd = new JDialog(this,true);
    JPanel buttonPanel2 =new JPanel();
    buttonPanel2.setOpaque(true);

    Container jdcon = jd.getContentPane();
    int width = 300;
    int height = 200;
    jd.setSize(width, height);
    Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
    int screenwidth = (int)screensize.getWidth();
    int screenheight = (int)screensize.getHeight();

    // Centers the 300x200 dialog on the screen: on a 1920x1080 screen that is (810, 440).
    jd.setLocation((screenwidth-width)/2, (screenheight-height)/2);

    jdcon.setBackground(PamsColors.red);
    jdcon.setForeground(Color.white);

    UIButton okButton = new UIButton("Ok", "Press Ok to create file");
    okButton.setBackground(PamsColors.gold);

    UIButton cancelButton = new UIButton("Cancel", "Press Cancel to exit file creation");
    cancelButton.setBackground(PamsColors.gold);

    final JTextArea jta = new JTextArea();
    jta.setWrapStyleWord(true);
    jta.setLineWrap(true);
    jta.setBackground(PamsColors.red);
    jta.setForeground(Color.white);
    jdcon.setLayout(new BorderLayout());
    jdcon.add(jta, BorderLayout.CENTER);
    jta.setText("You are about to create student data information outside of "+
                              "your security umbrella resulting in an unknown disposition and use.  Any"+
                              " legal situation is not the responsibility of the software vendor, and"+
                              " your district will be solely responsible for this action.");
    jta.setEditable(false);
    buttonPanel2.add(okButton);
    buttonPanel2.add(cancelButton);
    buttonPanel2.setBackground(PamsColors.gold);
    jdcon.add(buttonPanel2, BorderLayout.SOUTH);
    okButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        // The warning dialog is modal; it is closed before the file chooser opens.
        jd.dispose();
        int columns = listTable.getColumnCount();
        int rows = listTable.getRowCount();
        JFileChooser jfc = new JFileChooser();
        jfc.setMultiSelectionEnabled(false);
        // If the user does not approve, the selection is cleared, so the FileWriter constructor
        // throws, the catch prints the stack trace and nothing is written.
        if (jfc.showSaveDialog(stCustodyReport.this) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
        File saveFile = jfc.getSelectedFile();

        try{
          FileWriter fw = new FileWriter(saveFile);
          PrintWriter pw = new PrintWriter(fw);

          // Reads the table at click time in its current sorted order; every cell is trimmed,
          // wrapped in double quotes and followed by a comma, including the last, so a row of
          // cells a and b is written as "a","b",.
          for(int a = 0; a < rows; a++){
            String line = "";
            for(int b = 0; b < columns; b++){
              String data = trimData(listTable.getValueAt(a, b));
              line = line + "\"" + data + "\",";
            }
            pw.println(line);
          }
          pw.flush();
          pw.close();
          String message = saveFile.toString() + " has been written.";
          JOptionPane.showMessageDialog(stCustodyReport.this, message,
                "Write Complete", JOptionPane.INFORMATION_MESSAGE);
        }
        catch(Exception eee){
          eee.printStackTrace();
        }
      }
    });
    cancelButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        jd.dispose();
      }
    });
    jd.setVisible(true);
  }
  public void setsetupFrame() {

    setupFrame.setTitle("Setup Options");
    setupFrame.setResizable(true);

    JPanel jPanelYear = new JPanel ();
    JPanel jPanelDistrict = new JPanel();
    JPanel jPanel01 = new JPanel();
    JPanel jPanel2  = new JPanel();
    JPanel jPanel72 = new JPanel();
    JPanel jPanel11 = new JPanel();
    JPanel jPanelAsOf = new JPanel();
    JPanel jPanelAge = new JPanel();

    // The grid has eight rows, but seven panels are added below: year, district, school, October,
    // as-of, age and buttons.
    dConPane.setLayout(new GridLayout(8,1,10,10));
    dConPane.setBackground(panelColor);

    jPanelYear.setBackground(panelColor);
    jPanelDistrict.setBackground(panelColor);

    jPanel01.setBackground(panelColor);

    jPanel2.setBackground(panelColor);
    jPanel2.setLayout(new FlowLayout());

    jPanel72.setBackground(panelColor);

    jPanel11.setLayout(new FlowLayout());
    jPanel11.setBackground(panelColor);

    dConPane.add(jPanelYear);
    JLabel grYearL = new JLabel("School Year");
    grYearL.setForeground(labelColor);
    grYearL.setHorizontalAlignment(SwingConstants.LEFT);
    // getYears also refreshes schoolYear and selects it as the default.
    setupYearC = this.getYears();
    setupYearC.setPreferredSize(new Dimension(60, 20));
    setupYearC.addActionListener(new StCustodyReportSetupYearListener(this));
    jPanelYear.add(grYearL);
    jPanelYear.add(setupYearC);
    JLabel districtL = new JLabel("District:");
    districtL.setForeground(labelColor);
    districtL.setHorizontalAlignment(SwingConstants.LEFT);
    Master master = this.master;
    PCLDataLink dLink = new PCLDataLink(Master.getConnection());
    setupDistrictC = new JComboBox(this.getDistricts(dLink, this.master.getSA()));
    setupDistrictC.setPreferredSize(new Dimension(60, 20));
    jPanelDistrict.add(districtL);
    jPanelDistrict.add(setupDistrictC);
    // The listener is added after the combo is filled from the district list.
    setupDistrictC.addActionListener(new StCustodyReportSetupDistrictListener(this));
    dConPane.add(jPanelDistrict);

	// The school combo has to exist, and the year and district combos have to be filled, before
	// getSchools reads them and adds items.
	setupSchoolC = new JComboBox();
    getSchools();

    dConPane.add(jPanel2);
    jPanel2.add(new JLabel("School:  "));
    jPanel2.add(setupSchoolC);
    
    jPanelAsOf.setOpaque(false);
    // The as-of field starts on today's date.
    Date asofDate = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    String asofdatestr = sdf.format(asofDate);
    asofdateT.addMouseListener(new StCustodyReportAsOfDateMouseListener(this));
    asofdateT.setText(asofdatestr);

    JLabel ageLabel = new JLabel("Only Students Age 5 to 17?");

    jPanelAge.setOpaque(false);
    ageB.setOpaque(false);

    JLabel FormLabel = new PAMSLabel("   October 1st Form?   ");
    October.setSelected(false);
    October.setBackground(panelColor);
    October.setForeground(labelColor);
    jPanel01.add(FormLabel);
    jPanel01.add(October);

    dConPane.add(jPanel01);
    dConPane.add(jPanelAsOf);
    dConPane.add(jPanelAge);
    dConPane.add(jPanel11);

    okayB = new JButton("     OK     ");
    okayB.addActionListener(new StCustodyReportOkayListener(this));

    okayB.setBorder(new BevelBorder(BevelBorder.RAISED));
    quitSetupB = new JButton("   CANCEL   ");
    quitSetupB.addActionListener(new StCustodyReportQuitSetupListener(this));

    quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));
    
    JLabel AsOfLabel = new PAMSLabel("As of Date:");
    jPanelAsOf.add(AsOfLabel);
    jPanelAsOf.add(asofdateT);
    
    jPanelAge.add(ageLabel);
    jPanelAge.add(ageB);
    jPanel11.add(new JLabel());
    jPanel11.add(okayB);
    jPanel11.add(quitSetupB);
    jPanel11.add(new JLabel());
  }
  
  public void showDate( JTextField datetxt){

      String curDateStr = datetxt.getText();
      // Expands bare digits into a slashed date: six characters such as "010203" become
      // "01/02/03", eight characters without a slash such as "01022003" become "01/02/2003".
      // Anything else goes on unchanged.
      if (curDateStr.length() == 6) {
          String month =curDateStr.substring(0,2);
          String day =curDateStr.substring(2,4);
          String year =curDateStr.substring(4,6);
          curDateStr = month+"/"+day+"/"+year;
      }
      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
          String month =curDateStr.substring(0,2);
          String day =curDateStr.substring(2,4);
          String year =curDateStr.substring(4,8);
          curDateStr = month+"/"+day+"/"+year;
      }
      if(curDateStr!=null)
        curDateStr=curDateStr.trim();
      SimpleDateFormat sdf1= new SimpleDateFormat("MM/dd/yyyy");
      SimpleDateFormat sdf2= new SimpleDateFormat("yyyy-MM-dd");
      // The text is then passed through GetADate, FormatDate and MiscFunctions.makeDate, and the
      // result replaces the field's text.
      GetADate newD = new GetADate(curDateStr,this);
      String newDateStr = newD.UsersInputDate;
      if(newDateStr==null) newDateStr = "";
      FormatDate fd=new FormatDate(newDateStr);
      String formDateStr=fd.returnFormattedDate;
      String finDateStr=MiscFunctions.makeDate(formDateStr,"/",11,8,9);
      datetxt.setText(finDateStr);

  }

  void helpB_actionPerformed(ActionEvent e) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    new ApplicationHelpScreen("helpstCustodyReport");
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * @param we
   */
  void mainProgram_windowClosing(WindowEvent we) {
    // Only cleanup runs here; whether the frame closes depends on its default close operation,
    // which showProcessingMsg sets to DO_NOTHING_ON_CLOSE.
    this.cleanup();
  }

  void mainProgram_windowIconified(WindowEvent we) {
  }

  void printB_actionPerformed(ActionEvent e) {

    // Only the selected rows are passed, along with the school combo's current item and the
    // translated master district with " Parish" added.
    int[] rowPrint = listTable.getSelectedRows();
    new sePrintSPED(listTable,rowPrint,false,"Special School District Data Request Form for Federal Funding",
                                    "School Enrollment Data Form",setupSchoolC.getSelectedItem().toString(),
                                    "",translateCode(master.getDistrict()) + " Parish","");
  }

  void quitB_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  void setupB_actionPerformed(ActionEvent e) {
    // Shows the same dialog built in the constructor, with its earlier selections still in place.
    setupFrame.show();
  }

  void createFileB_actionPerformed(ActionEvent e) {
    createFile();
  }

    void termsB_actionPerformed(ActionEvent e) {
	setCursor(new Cursor(Cursor.WAIT_CURSOR));
	// The terms window is kept in showTerms so cleanup can dispose it.
	this.showTerms=new miscDoTerms();
	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }


  private String getDate(String Field) {
    String value = "";

    try {
      // A null or unreadable date makes format throw; the catch turns any failure into "".
      value = sdf.format(rs.getDate(Field));
    } catch (Exception sqle) {
      value = "";
    }

    return value;
  }
  
  private int getAge() {
      int age = 0;
      try {
        String value = sdf.format(rs.getDate("stbirthdate"));
        StringTokenizer str2 = new StringTokenizer(value, "/");
        str2.nextToken();
        str2.nextToken();
        String year = str2.nextToken();
        // Age is the start year of the school year minus the birth year, ignoring month and day:
        // schoolYear "1415" and a birth year of 2005 give 2014 - 2005 = 9. Any failure, including
        // a null birthdate, returns 0.
        age = (Integer.parseInt("20"+this.schoolYear.substring(0,2)) - Integer.parseInt(year));
      } catch (Exception sqle) {
        age = 0;
      }

      return age;
  }
  
  private Date getFirstDayofSchool(String sDistrict, String sYear) {
      
      Date startD = null;
      
      try{
          // Takes clstart from the first calendar row of type '10' for the district and year; the
          // values are joined into the SQL text.
          ResultSet FDOSrs = dlink.executeQuery("Select clstart from calendar "+
              "where cltype like '10' and cldistrict = '"+sDistrict+"' "+
              "and clyear like '"+sYear+"' LIMIT 1", false);
          // No row or any exception leaves startD null, which the caller must handle.
          if(FDOSrs.first()) {
            
            startD = FDOSrs.getDate("clstart");
          }
          
      } catch (Exception e) {
        System.out.println("Error getting first day of school: "+e);
      } 
      
      return startD;
  }
  
  public Vector getDistricts(PCLDataLink dlink, secAdd sa) {
    
    Vector vec = new Vector(1, 1);
    PamsData districts = SetupValue.getDistricts(dlink, sa);

    try {
      districts.beforeFirst();
      while (districts.next()) {
        // Takes the first column of each row as the district code.
        vec.addElement((String) (districts.getRow()).elementAt(0));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    return vec;
     
  }
  
  public void getSchools() {
    String year = (String)setupYearC.getSelectedItem();
    String districtNum = (String)setupDistrictC.getSelectedItem();
    String schoolNum = "";
    String schoolName = "";
	// A user limited by secadd to one school other than "700" gets only that number as a choice;
	// otherwise the list is cleared and filled from the sponsor table.
	if ((schoolNumberS != null) && (schoolNumberS != "") && !schoolNumberS.equals("700")){
      setupSchoolC.addItem(schoolNumberS);
    }else{
	setupSchoolC.removeAllItems();
    String sql = "SELECT DISTINCT spschool, spname FROM sponsor where " +
                 "spdistrict = '" + districtNum + "' and spschool is not null " +
                 "and spyear ='" + year + "' " +
                 "ORDER BY spschool ";

    try {
      ResultSet results = dlink.executeQuery(sql, false);

      while (results.next()) {
        schoolNum = results.getString("spschool") != null ? results.getString("spschool").trim() : "";
        schoolName = results.getString("spname") != null ? results.getString("spname").trim() : "";
        // Names are cut to 20 characters, and each item is built as "name number" so runQuery can
        // take the number from its last three characters.
        if (schoolName.length() > 20) {
          schoolName = schoolName.substring(0, 20);
        }
        setupSchoolC.addItem(schoolName + " " + schoolNum);
      }
      results.close();
    } catch(SQLException sqle) {
      System.err.println(sqle);
    }
	}
  }

  private String getValue(String Field) {
    String value = "";

    try {
      // Null becomes "" and values are trimmed; any exception also gives "", so callers can
      // compare results without a null check.
      value = rs.getString(Field);
      value = value != null ? value.trim() : "";
    } catch (Exception sqle) {
      value = "";
    }

    return value;
  }
  
  /**
   * This method will trim the data and make sure it is not null
   * @param data - the information to return
   * @return - the string representation of the data without white spaces
   */
  private String trimData(Object data){
    // Cells are cast to String; a null cell becomes "".
    String str = (String)data;
    str = str != null ? str.trim() : "";
    return str;
  }

  private JComboBox getYears(){
    JComboBox tempBox = new JComboBox();
    GetCurrYear getCurrYear = new GetCurrYear();
    this.schoolYear = getCurrYear.getDate();
    // Starts twelve years back and lists fifteen school years as "YYNN": schoolYear "1415" gives
    // 14 - 12 = 2, so the items run "0203" to "1617". Below 12, 100 is added first so the count
    // wraps: "0506" starts at 93 and runs "9394", "9900", "0001" up to "0708".
    int lastyr = Integer.parseInt(schoolYear.substring(0,2));
    if(lastyr<12)
      lastyr=lastyr+100;
    lastyr=lastyr-12;
    for(int a = 0; a < 15; a++){
      if(lastyr>=100)
        lastyr=lastyr-100;

      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      // Pads each two-digit year with a leading zero, so 2 becomes "02".
      for(int b = yearLen; b < 2; b++){
        stuyear = "0"+stuyear;
      }

      int nextyr = lastyr+1;
      if(nextyr>=100)
        nextyr=nextyr-100;

      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();

      for(int b = yearLen; b < 2; b++){
        stunyear = "0"+stunyear;
      }
      stuyear= stuyear+stunyear;
      tempBox.addItem(stuyear);
      lastyr++;
    }
    //set default selected year
    tempBox.setSelectedItem(schoolYear);

    return tempBox;

  }

   private void showProcessingMsg() {
     // The dialog is not modal, so runQuery keeps running while it is shown.
     processDialog = new JDialog(this, "Processing...", false);
     Container tempCon = processDialog.getContentPane();
     tempCon.setLayout(new BorderLayout());
     processDialog.setSize(300, 50);

     Dimension frmSize = this.getSize();
     // Centered on this frame's size: on a 1000x700 frame it sits at ((1000 - 300) / 2, (700 -
     // 100) / 2) = (350, 300).
     processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

     JPanel mainPanel = new JPanel(new BorderLayout());
     tempCon.add(mainPanel, BorderLayout.CENTER);

     JPanel processPanel = new JPanel(new GridLayout(1, 1));
     pbar = new JProgressBar();
     pbar.setMinimum(0);
     // The 500 maximum is temporary; runQuery resets it to the row count.
     pbar.setMaximum(500);
     JLabel processLabel = new JLabel();
     processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
     processLabel.setHorizontalAlignment(SwingConstants.CENTER);
     processPanel.add(pbar);

     mainPanel.add(processPanel, BorderLayout.CENTER);

     processDialog.setResizable(false);
     // From here on, closing the main window no longer hides it; only the close listener's cleanup
     // runs.
     this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
     processDialog.setVisible(true);
     processDialog.show();
   }

  /**
   * This is method is used to translate the 3 digit parish code
   * @param code - the 3 digit code
   * @return - the description that corresponds to the 3 digit code
   */
  private String translateCode(String code){

    // Pads codes to three digits with leading zeros, so "7" becomes "007".
    if(code.length()<3){
      for(int ix = code.length(); ix<3; ix++)
        code = "0" + code;
    }
    String codeDesc = "";
    JComboBox matchCombo = createCombo.getBox("districts");
    int size = matchCombo.getItemCount();
    for(int l = 0; l < size; l++){
      // Takes the first "districts" item that starts with the code; setting l to size ends the
      // loop.
      if(matchCombo.getItemAt(l).toString().startsWith(code)){
        codeDesc = matchCombo.getItemAt(l).toString();
        l = size;
      }
    }
    codeDesc = codeDesc.trim();
    int spaceSpot = codeDesc.indexOf(' ',0);
    // Returns the text after the first space, so an item "007 Name" gives "Name"; with no match
    // the result is "".
    if(spaceSpot>0 && codeDesc.length()>spaceSpot)
       codeDesc = codeDesc.substring(spaceSpot+1,codeDesc.length());

    return codeDesc;
  }
}
