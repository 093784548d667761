/*
 * Computes class rank for one grade of a district or school year and shows it in a sortable Swing
 * table. A constructor checks permission, builds the table, makes sure the stugpa stamp columns
 * exist and opens the modal miscSetupDialog, whose choices come back through the sO array and
 * shared fields. The dialog's OK button starts ExecutionThread, whose execute call runs the stages
 * in order: zero the grade's ranks, collect earned units, count the class, read the switches
 * rules, write new ranks to stugpa, then reload the table with loadRecords. Clicking a rank cell
 * edits one student's rank; PRINT hands the table to a Jasper report, and a Printable path draws
 * text pages.
 */
package pams.transcript;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.grades.grJTableHeaderToolTips;
import pams.misc.AsOfDateTextField;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscComboBox;
import pams.misc.miscGraphPrint;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTextField;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;

public class trRankReport extends JFrame implements ActionListener, Printable
{ // trRankReport

  private static final String BLANK_STRING = " ";
  
  private static final String EMPTY_STRING = "";
  
  /**
   * Single-letter codes compared with the switches rank-on and tie-breaker values in
   * getRankTieString and setRankMethodAry, and with the GPA method codes in calcRank.
   */
  private static final String A_STRING = "A";

  private static final String B_STRING = "B";

  private static final String C_STRING = "C";

  private static final String D_STRING = "D";

  private static final String E_STRING = "E";

  private static final String F_STRING = "F";

  private static final String G_STRING = "G";

  private static final String H_STRING = "H";

  private static final String N_STRING = "N";

  private static final String J_STRING = "J";

  private static final String K_STRING = "K";

  private static final String L_STRING = "L";

  private static final String M_STRING = "M";
  
  /**
   * Line separator that drawShapes searches for when it splits Header, Message and footer into
   * printed lines.
   */
  private static final String CR_STRING = "\n";
  
  /**
   * GPA column family shown in the table. loadRecords matches it exactly against the four entries
   * of the setup dialog's display-type combo, and any other value falls back to the alpha basic
   * columns.
   */
  private String displayType = "ALPHA BASIC";

  /**
   * Selected district, school and year, copied from sO after each setup. They feed the parameters
   * of every query, and a school of "700" drops the school filter so the whole district is used.
   */
  private String school = "";

  private String district = "";

  private String year = "";

  /**
   * Security scope set by checkSecurity; the setup dialog copies these values to build its
   * fallback setup-file name and its sponsor queries.
   */
  private String schoolSec = "";

  private String districtSec = "";

  /**
   * Name of the cumulative GPA column last chosen by loadRecords or calcRank; it is joined into
   * their SQL text rather than bound as a parameter.
   */
  private String sGpaU = "";

  private String sGpaL = "";

  private boolean excludeSPED = false;

  /**
   * Selected grade as an int: the "-1" entry gives -1, "00" gives 0, and text that does not parse
   * becomes 0 through parseInt.
   */
  private int grade;

  /**
   * Earned-unit threshold. hasLowCred flags a student whose units fall below it; unparseable setup
   * text makes it 0, which then flags only students whose units are missing.
   */
  private float minUnits = 0f;

  /**
   * Special-ed codes read by createCheckBoxes, in the same order as the first check boxes;
   * fullCodes holds the matching label lines.
   */
  private Vector codes = new Vector();

  private Vector fullCodes = new Vector();

  /**
   * The six codes OL1 to OL6, placed after the regular codes, so check box codes.size() + k maps
   * to OP3code entry k.
   */
  private Vector OP3code = new Vector();

  private Vector OP3fullcode = new Vector();

  /**
   * Codes whose boxes were ticked at the last OK; isSped treats a student holding any of them as
   * excluded from ranking.
   */
  private Vector excludeCodes = new Vector();

  /**
   * When true, the student filters also keep students whose leave code is '61' or 'C1'. loadSetup
   * and setVariables overwrite this default.
   */
  private boolean earlyGradboolean = true;

  /**
   * When true, students with entry code PP, NR or EV are left out of every count, ranking and
   * listing query.
   */
  private boolean excludeNRboolean = true;

  private miscComboBox displayTypeCombo = null;

  private pams.Master master = null;

  private String Permit = "";

  private pams.misc.secadd thisAdd = null;

  private boolean hasKP = false;

  private static final String VERSION = "v06.14.13JM";

  private miscSetupDialog setupDlg = null;

  /**
   * Option array shared with miscSetupDialog as its setupOptions. setVariables writes 0 district,
   * 1 school, 2 year, 3 grade, 4 minimum units, 5 exclude-SPED flag, 6 include-replaced flag and 7
   * display type; the constructors and the SETUP handler read them back into fields.
   */
  private String sO[] = new String[12];

  // TOP PANEL INFO
  private JPanel headPanel = new JPanel(new FlowLayout());

  // BUTTON PANEL -->setup, print, quit
  private JPanel buttonPanel = new JPanel(new GridLayout(1, 10));

  private JScrollPane mainScroll = null;

  private JTable mainTable = null;

  private TableSorter sort = null;

  private TableModel tableModel = null;

  private String[][] tableAry = null;

  /**
   * Thirteen column titles whose positions other code relies on: column 0 holds the student id
   * used for updates, 10 the rank cell that opens the edit dialog, 11 and 12 the ranked-by and
   * date stamps.
   */
  private String[] tableHd =
  { "SIDNO", "NAME", "AGE", "ETH", "GEN", "UNITS PU", "UNITS EA", "GPA",
      "GPA ATT", "TOTAL PTS", "RANK", "RANKED BY", "LAST RANKED" };

  // BUTTONS
  private miscButton quitButton = new miscButton("QUIT",
      "Press to quit the ranking report.");

  private miscButton printButton = new miscButton("PRINT",
      "Press to print the ranking report.");

  private miscButton setupButton = new miscButton("SETUP", "Access setup.");

  private String asOfdate = "";

  private String ageFrom = "0";

  private String ageThru = "100";

  /**
   * These match the 12 by 300 blank grid that initDisplay and createBlankArray build before the
   * first load.
   */
  private static final int COLUMNS = 12;

  private static final int ROWS = 300;

  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

  private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

  // COLORS
  public static final Color panelbg = new Color(102, 153, 153);

  private static final Color yellowColor = new Color(250, 251, 206);

  public static final Color brightpanelbg = new Color(0, 138, 138);

  public static final Color brightBlueColor = new Color(104, 255, 255);

  private static final Color lightpanelbg = new Color(204, 255, 204);

  private static final Color lightBlueColor = new Color(204, 255, 255);

  private static final Color finalColor = new Color(195, 180, 150);

  private static final Color purpleColor = new Color(254, 82, 212);

  private static final Color lightGreen = new Color(139, 229, 184);

  private static final Color lightGreen2 = new Color(230, 255, 232);

  private static final Color ltBlue = new Color(204, 255, 255);

  private static final Color yellow = new Color(250, 251, 206);

  private static final Color ltGreen = new Color(204, 255, 204);

  private static final Color hiltBlue = new Color(0, 155, 255);

  private static final Color GREEN = new Color(102, 153, 153);

  private static final Color YELLOW = new Color(250, 251, 206);

  private static final Color LTGREEN = new Color(139, 229, 184);

  private static final Color PINK = new Color(254, 82, 212);

  /**
   * Printed descriptions of the rank and tie-break methods, filled by setStrings through
   * getRankTieString.
   */
  private String rankOn = "";

  private String tieBrokenOn = "";

  /**
   * Tie flag from the matching switches row. "Y" hides the tie-break lines in the printed header
   * and lets printTable fit 56 rows per page instead of 54.
   */
  private String ranktie = "N";

  private Statement stmt = null;

  private Statement stmt1 = null;

  private Statement stmt2 = null;

  private ResultSet throwAwayRS = null;

  /**
   * Gate for debug(String). debug(Exception) also needs EXCEPTION_DBG, which starts false, so
   * exception messages stay silent.
   */
  private boolean STANDARD_DBG = true;

  private boolean EXCEPTION_DBG = false;
  
  /**
   * Class size per grade, with slot 13 standing for grade -1. setNumInClassAry writes the same
   * count into every slot.
   */
  private int numInClassAry[] = new int[14];

  /**
   * Pairs {student id, earned units} as String arrays, built by createVector and searched by
   * hasLowCred.
   */
  private Vector studentVector = new Vector();

  /**
   * Per-grade settings from setRankMethodAry, indexed 0 to 13 like numInClassAry: the stugpa
   * column to rank on, the tie flag, the tie-break column and the raw rank code.
   */
  private String[] rankMethodAry = new String[14];

  private String[] tieAry = new String[14];

  private String[] tieBreakAry = new String[14];

  private String[] rankCodeAry = new String[14];

  /**
   * Per-grade post type from setAlphaNumAry; calcRank treats any value except "N" as alpha.
   */
  private String[] isPostAlphaAry = new String[14];

  /**
   * Per-grade calc method from setCalcArray, "B" when no switches row covers the grade.
   */
  private String[] calcArray = new String[14];

  private String[] numHonorAry = new String[14];

  private String[] alpHonorAry = new String[14];

  private String curNumHonor;

  private String curAlpHonor;

  private String curRankMethod = "";

  private boolean isPostAlpha = true;

  /**
   * Cleared by QUIT. execute checks it between stages and returns early, so a closed window starts
   * no further stage.
   */
  private boolean doRunThread = true;

  /**
   * Page orientation for print(): "p" in either case prints portrait, anything else landscape.
   */
  public String layout = "p";

  private int leftMargin = 40;

  private int topMargin = 40;

  private int rightMargin = 70;

  private int bottomMargin = 70;

  /**
   * Vertical step in points between printed lines.
   */
  private int lineSpacing = 10;

  /**
   * Font size in points, also used as an approximate character width when drawShapes centers text.
   */
  private int fontsize1 = 8;

  private int fontsize2 = 8;

  private Font HeaderFont = new Font("Courier", Font.BOLD, fontsize1);

  private Font BodyFont = HeaderFont;

  private boolean printLogo = false;

  private Image image = Toolkit.getDefaultToolkit().getImage(
      "images\\edgearlogo.jpg");

  private int imageLeft = leftMargin;

  private int imageTop = topMargin;

  // maximum number of table columns
  private int maxTableColumns = 13;

  private Vector tableData = new Vector(1, 1);

  private Vector headersV = new Vector(1, 1);

  private JTable tempTable;

  private int rows[];

  /**
   * Set when table rows are selected; the table renderers then walk rows[] instead of every row.
   */
  private boolean printSelected = false;

  private boolean underlineHeader = false;

  private String underlinecharacter = "_";

  /**
   * Copy count handed to CopyChar, which keeps the original too, so the printed rule is 136
   * underscores long.
   */
  private int underlinewidth = 135;

  private boolean drawBorder = false;

  /**
   * Choose the body drawShapes renders: with both flags false it draws Message, otherwise the
   * matching table renderer.
   */
  private boolean printNewTable = false;

  private boolean printOldTable = false;

  private int offset = 5;

  /**
   * Page number printed in the header; printTable increments it after each page it sends.
   */
  private int page = 1;

  /**
   * Ranking worker started by the setup dialog's OK button. dispose stops it, and the SETUP
   * handler reloads the table only when it is not alive.
   */
  private Thread t;

  /**
   * Set by setVariables when a required selection is missing; the OK handler then starts no run.
   */
  private boolean setupError = false;

  /**
   * Picks the column suffix: 'i' when true, 'r' when false, e.g. gpcumgpaalpui versus
   * gpcumgpaalpur.
   */
  private boolean include;

  /**
   * Rows {student id, derived code} from chk_jsped. The OK handler resets it before each run
   * because isSped reads it.
   */
  private Vector mySpedVector;

  /**
   * When true, execute skips every stage that writes ranks and only recounts the class and reloads
   * the stored ranks.
   */
  private boolean noRank;

  /**
   * Database helper for the statements in this class; pcldLink serves the SetupValue school
   * lookups.
   */
  private pams.misc.DataLink dLink;
  
  /**
   * Holds the most recently prepared statement; each query here overwrites it.
   */
  private java.sql.PreparedStatement rankPS;
  
  private PCLDataLink pcldLink = null;
  
  private javax.swing.JDialog rankBox;

  private javax.swing.JPanel rankButtonPanel;

  private javax.swing.JButton cmdRankOk;

  private javax.swing.JPanel rankPanel;

  /**
   * Edit fields of the dialog from build_rank_box, read by update_display and update_stugpa_ranks
   * when OK is pressed.
   */
  private javax.swing.JTextField txtRank;

  private javax.swing.JTextField txtClass;

  private miscPreferences myPreferences;

  private String dashboard;

  private grJTableHeaderToolTips jthtt;

  /**
   * Text drawn at the top of each printed page; createHeader replaces it with the centered school
   * name.
   */
  String Header = "TEST\n";

  String footer = "";

  /**
   * Body text of the current printed page, one table row per line, each ending in CR_STRING;
   * printTable builds it and clears it after each page.
   */
  String Message = "";

  /**
   * Column title line drawn above the body; printTable appends to it.
   */
  String columns = "";

  /**
   * Shared with the table renderers: rows printed so far and the total, carried across repeated
   * print() calls.
   */
  public int rowcount = 0;

  public int maxRow = 0;

  PreparedStatement ps;

  JDialog dummy = null;
  
  /**
   * Only connects pcldLink to the frame's connection; no table or setup dialog is built.
   */
  public trRankReport()
  { // trRankReport constructor

    pcldLink = new PCLDataLink( PAMSFrame.getConnection() );
  }

  /**
   * Opens the report from a dashboard: permission first, then the table, the stamp columns, the
   * visible frame and the setup dialog. The dialog is modal, so setVisible(true) blocks and the sO
   * reads below see what the user chose.
   */
  public trRankReport(pams.Master m)
  {

    master = m;
    pcldLink = new PCLDataLink( master.getConnection() );
    
    // The dashboard name is later passed to secadd in saveSetup and loadSetup to scope saved
    // preferences.
    if (master.DashType.equalsIgnoreCase("pams.dash.transcripts"))
      dashboard = "Transcripts";
    else
      dashboard = "Grades";

    dLink = new DataLink(master);

    // Returns before any window is built when permission is denied; checkSecurity shows its own
    // message window.
    if (!checkSecurity()) return;

    initDisplay();

    // Adds the two stamp columns to stugpa if the probe query fails on them; calcRank and the edit
    // dialog write these columns.
    checkElement("gprankwho", "stugpa", "char (25)");
    checkElement("gprankdate", "stugpa", "date");

    show();

    setupDlg = new miscSetupDialog(master, this, sO, "trRankReport",
        districtSec, schoolSec, hasKP, false);

    setupDlg.setVisible(true);

    district = (sO[0] != null ? sO[0] : "");

    school = (sO[1] != null ? sO[1] : "");

    year = (sO[2] != null ? sO[2] : "");

    // A null or non-numeric grade becomes 0 through parseInt.
    grade = parseInt(sO[3]);

    try
    {
      minUnits = parseFloat(sO[4]);
    }
    catch (Exception e)
    {
      minUnits = 0f;
    }

    // A missing flag is replaced by an empty string so the SETUP handler can read sO[5] again
    // without meeting a null.
    if (sO[5] != null)
      excludeSPED = (sO[5].equals("true"));
    else
      sO[5] = "";

    // A cancelled dialog leaves sO[6] null; the catch turns that into false.
    try
    {
      include = sO[6].equals("true");
    }
    catch (NullPointerException e)
    {
      include = false;
    }

    displayType = sO[7];

    setCursor(wCURSOR);

    setCursor(dCURSOR);

  }

  /**
   * Same flow as the dashboard constructor, but district, school and grade are preselected in the
   * dialog before it is shown; a grade of "ALL" preselects 12.
   */
  public trRankReport(pams.Master m, String dist, String sch, String gd)
  {

    master = m;
    pcldLink = new PCLDataLink( master.getConnection() );

    if (master.DashType.equalsIgnoreCase("pams.dash.transcripts"))
      dashboard = "Transcripts";
    else
      dashboard = "Grades";

    // Here permission is checked before dLink exists; checkSecurity does not touch dLink.
    if (!checkSecurity()) return;

    dLink = new DataLink(master);

    initDisplay();

    show();
    
    setupDlg = new miscSetupDialog(master, this, sO, "trRankReport",
        districtSec, schoolSec, hasKP, false);

    // Preselection has to come before setVisible, which blocks until the dialog closes.
    setupDlg.schoolCombo.setSelectedItem(sch);

    setupDlg.districtCombo.setSelectedItem(dist);

    gd = gd.equals("ALL") ? "12" : gd;

    setupDlg.grade1Combo.setSelectedItem(gd);

    setupDlg.setVisible(true);

    district = (sO[0] != null ? sO[0] : "");

    school = (sO[1] != null ? sO[1] : "");

    year = (sO[2] != null ? sO[2] : "");

    grade = parseInt(sO[3]);

    try
    {
      // parseFloat already maps null and bad text to 0, so this catch is a second guard.
      minUnits = parseFloat(sO[4]);
    }
    catch (NullPointerException e)
    {
      minUnits = 0f;
    }

    if (sO[5] != null)
      excludeSPED = (sO[5].equals("true"));
    else
      sO[5] = "";

    // Comparing from the literal side gives false for a null entry without an exception.
    include = "true".equals(sO[6]);

    displayType = sO[7];

    setCursor(wCURSOR);

    setCursor(dCURSOR);
  }

  /**
   * Lays out the frame: notes on top, the table in the center, buttons at the bottom. The table
   * starts as a 300-row blank grid wrapped in a TableSorter, so mainTable's row and column indexes
   * are the sorter's view indexes.
   */
  private void initDisplay()
  { // initDisplay()

    Container c = getContentPane();

    c.setLayout(new BorderLayout());

    c.setBackground(panelbg);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // Fills the screen except for 35 pixels of height.
    setSize(screenSize.width, screenSize.height - 35);

    String spc = "";

    for (int i = 0; i < 27; i++)
      spc += " ";

    // Grade is zero-padded except for -1: 5 shows as "05", 12 as "12", -1 as "-1". grade is still
    // 0 here, so the first title reads GRADE:00.
    String sGrade = (grade < 10 & grade != -1 ? "0" + grade : "" + grade);

    setTitle("Class Ranking Report" + spc + "DST:" + district + "  SCH:"
        + school + "  GRADE:" + sGrade + spc + "prg:trRankReport.java "
        + VERSION);

    buttonPanel.setBackground(yellowColor);

    buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());

    buttonPanel.add(new JLabel());

    buttonPanel.add(new JLabel());

    buttonPanel.add(new JLabel());

    buttonPanel.add(setupButton);

    buttonPanel.add(printButton);

    buttonPanel.add(quitButton);

    buttonPanel.add(new JLabel());

    buttonPanel.add(new JLabel());

    buttonPanel.add(new JLabel());

    // This grid is replaced by a model sized to the data on the first load that finds rows.
    tableAry = new String[300][12];

    createBlankArray();

    // column names
    tableModel = new DefaultTableModel(tableAry, tableHd);

    sort = new TableSorter(tableModel);

    mainTable = new JTable(sort);

    // The custom header shows one HTML tooltip per column from getHeaderTooltips, so the two
    // arrays must keep the same length and order.
    jthtt = new grJTableHeaderToolTips(mainTable.getColumnModel());
    jthtt.setToolTips(getHeaderTooltips());

    mainTable.setTableHeader(jthtt);

    mainScroll = new JScrollPane(mainTable);

    mainTable.setEnabled(true);

    mainScroll.setBorder(BorderFactory.createLoweredBevelBorder());

    mainScroll.setPreferredSize(new Dimension(700, 500));

    // Sets widths and per-column background renderers; setColumns, called at the end, applies the
    // same widths again.
    formatColumns();

    JPanel panel = new JPanel();

    JPanel panel1 = new JPanel();

    JPanel panel2 = new JPanel();

    JPanel panel3 = new JPanel(new GridLayout(2, 1));

    JPanel panel4 = new JPanel();

    c.setBackground(panelbg);

    panel.setPreferredSize(new Dimension(80, 550));

    panel1.setPreferredSize(new Dimension(80, 550));

    panel4.setPreferredSize(new Dimension(780, 50));

    panel2.setPreferredSize(new Dimension(780, 50));

    panel.setBackground(panelbg);

    panel1.setBackground(panelbg);

    panel2.setBackground(yellowColor);

    panel4.setBackground(panelbg);

    // Explains the sentinel values calcRank writes in place of a real rank.
    pams.misc.PAMSLabel label = new pams.misc.PAMSLabel(
        "Rank of 1111 = Special Ed or Option 3, 2222 = Too Few Credits, " +
        "3333 = Student with Leave Code, 4444 = SBLC.");

    label.setForeground(Color.red);

    pams.misc.PAMSLabel label1 = new pams.misc.PAMSLabel(
        "Please check Course Catalog if you see any "
            + "odd credit values such as those ending in .25 or .75");

    label1.setForeground(Color.red);

    panel2.add(label);

    panel2.add(label1);

    panel3.add(panel4);

    panel3.add(buttonPanel);

    c.add(mainScroll, BorderLayout.CENTER);

    c.add(panel3, BorderLayout.SOUTH);

    c.add(panel, BorderLayout.EAST);

    c.add(panel1, BorderLayout.WEST);

    c.add(panel2, BorderLayout.NORTH);

    setupButton.addActionListener(this);

    printButton.addActionListener(this);

    quitButton.addActionListener(this);

    sort.addMouseListenerToHeaderInTable(mainTable);

    // Closing the frame disposes it, which also stops a running rank thread.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        dispose();
      }
    });

    setColumns();

  } // initDisplay()

  /**
   * One HTML tooltip per tableHd column, in the same order; the rank column's text points users to
   * the click-to-edit dialog.
   */
  public String[] getHeaderTooltips()
  {
    String[] tmp =
    {
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID</em></html>",
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's"
            + " Name</em></html>",
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's" + " Age</em></html>",
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's"
            + " Ethnicity</em></html>",
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's"
            + " Gender</em></html>",
        "<html><em><b><FONT SIZE='+2'>U</FONT>nits Pursued</b><BR>Total"
            + " carnegie units pursued by student</em></html>",
        "<html><em><b><FONT SIZE='+2'>U</FONT>nits Earned</b><BR>Total "
            + "carnegie units earned by student</em></html>",
        "<html><em><b><FONT SIZE='+2'>G</FONT>PA</b><BR>Cumulative GPA "
            + "displayed based on setup</em></html>",
        "<html><em><b><FONT SIZE='+2'>G</FONT>PA Attempted</b><BR>"
            + "Cumulative Attempted GPA displayed based on setup</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT>otal Pts</b><BR>"
            + "Total points earned by student</em></html>",
        "<html><em><b><FONT SIZE='+2'>R</FONT>ank</b><BR>"
            + "Rank in class.<BR>Select to manually set rank</em></html>",
        "<html><em><b><FONT SIZE='+2'>R</FONT>anked By</b><BR>"
            + "User who last ranked student</em></html>",
        "<html><em><b><FONT SIZE='+2'>L</FONT>ast Ranked</b><BR>"
            + "The date student was last ranked</em></html>" };

    return tmp;
  }

  /**
   * Handles the three buttons: PRINT builds a Jasper report from the table and the dialog's
   * current controls, SETUP reopens the modal dialog and reloads, QUIT stops the run and closes.
   */
  public void actionPerformed(ActionEvent e)
  { // actionPerformed

    Object o = e.getSource();

    if (o == printButton)
    { // print

      // Selected view rows are passed on so the report can be limited to them.
      int[] rowPrint = mainTable.getSelectedRows();

      boolean row = true;

      int lastCount = mainTable.getSelectedRowCount();

      // With no selection the selected count is also zero, so rowPrint stays an empty array.
      if (rowPrint.length == 0)
      {
        for (int i = 0; i < lastCount; i++)
          rowPrint[i] = i;

        row = false;
      }

      // Builds a comma list from the first three characters of each ticked exclusion box, e.g.
      // ticked "OL1 Op3 PRE GED Level One" and "OL4 Op3 PRE GED Level One" give "OL1,OL4".
      String codes = "";

      for (int i = 0; i < setupDlg.spedCheckBoxes.length; i++)
      {
        if (setupDlg.spedCheckBoxes[i].isSelected())
        {
          codes += (setupDlg.spedCheckBoxes[i].getText().substring(0, 3)
              .trim()
              + ",");
        }
      }

      // Drops the trailing comma; with nothing ticked the list stays empty.
      if (codes.length() > 0)
        codes = codes.substring(0, codes.length() - 1);

      String replaced =
          (setupDlg.includeCheckBox.isSelected() ? "Include Replaced Grades"
              : "");

      String earlyGrad =
          (setupDlg.earlyGrad.isSelected() ? "Include Early Grad" : "");

      String excludeNR =
          (setupDlg.excludeNR.isSelected() ? "Exclude NR Students" : "");

      String jsped =
          (setupDlg.chkJSped.isSelected() ? "Using JSped" : "");

      String title = "CLASS RANKING REPORT";

      String sub = "Dist: " + district + "  School: "
          + setupDlg.schoolCombo.getSelectedItem();

      String left1 = "Year: " + setupDlg.yearCombo.getSelectedItem()
          + " Grade: " + setupDlg.grade1Combo.getSelectedItem();

      String left2 = "Min Units: " + setupDlg.minUnitsText.getText();

      String left3 = replaced;

      String right1 = "GpaType: " + setupDlg.displayTypeCombo.getSelectedItem();

      String right2 = "As Of: " + setupDlg.asOf.getText();

      String bottomLeftTop = "Skip: " + codes;

      // Joins the ticked option labels with " / ", e.g. early grad and exclude NR ticked give
      // "Include Early Grad / Exclude NR Students".
      String bottomRightTop =
          ((!earlyGrad.equals("") && !jsped.equals("")) ? earlyGrad + " / "
              + jsped : earlyGrad + jsped);

      if (!excludeNR.equals(""))
        bottomRightTop = bottomRightTop
            + (bottomRightTop.isEmpty() ? excludeNR : " / " + excludeNR);

      String program = "trRankReport " + VERSION;

      // Report text is taken from the dialog's controls as they stand now, not from the options of
      // the last run.
      new miscPrintJasperReport(mainTable, 1, title, sub, left1, left2, left3,
          right1, right2, bottomLeftTop, program, bottomRightTop, 7, 7, 999999,
          rowPrint);
    }
    else if (o == setupButton)
    { // setup
      // show() blocks because the dialog is modal; after OK, sO has been written and the ranking
      // thread is already started.
      setupDlg.show();

      district = sO[0];

      school = sO[1];

      year = sO[2];

      grade = parseInt(sO[3]);

      try
      {
        minUnits = parseFloat(sO[4]);
      }
      catch (Exception ee)
      {
        minUnits = 0f;
      }

      if (sO[5] != null)
        excludeSPED = (sO[5].equals("true"));
      else
        sO[5] = "";

      include = sO[6].equals("true");

      displayType = sO[7];

      // Refreshes the rank and tie-break descriptions used by the printed header.
      setStrings();

      // A run started by OK ends by calling loadRecords itself, so the table is reloaded here only
      // when no run is alive, for instance after Cancel.
      if (t == null || !t.isAlive())
        loadRecords();

      String spc = "";

      for (int i = 0; i < 21; i++)
        spc += " ";

      String sGrade = (grade < 10 & grade != -1 ? "0" + grade : "" + grade);

      setTitle("Class Ranking Report" + spc + "SCH:" + school + " DST:"
          + district + " GRADE:" + sGrade + spc + "prg:trRankReport.java "
          + VERSION);
    }
    else if (o == quitButton)
    { // quit
      // Tells execute to stop at its next stage check; dispose then stops the thread itself.
      doRunThread = false;

      dispose();
    }

  } // actionPerformed

  /**
   * Adds a column to a table when it is missing. It probes with a one-row select; if the failure
   * message names the column it issues ALTER TABLE with the given type, and any other failure is
   * only printed. A probe that succeeds changes nothing, so repeated calls leave the table as it
   * is.
   */
  private void checkElement(String element, String table, String type)
  { // checkElement

    ResultSet rs = null;

    // adds the column to the table if it does not exist yet
    try
    {
      String testSQL = "select " + element + " from " + table + " limit 1";

      rs = dLink.executeQuery(testSQL, false);

      rs.close();
      rs = null;
    }
    catch (Exception e)
    {
      // Only an error whose message contains the column name is read as a missing column.
      if (e.getMessage().indexOf(element) >= 0)
      {
        try
        {
          dLink.execute("alter table " + table + " add " + element + " " + type, false);
        }
        catch (SQLException sqle)
        {
          sqle.printStackTrace();

          JOptionPane.showMessageDialog(null, 
                "Error " + sqle + " while trying to add " + element + " into " +
                table + "", "Error", JOptionPane.ERROR_MESSAGE);
        }
      }
      else
      {
        System.out.println( e.getMessage() );
      } 
    }
  } // checkElement
  
  /**
   * Refills the table from stored ranks without ranking anything. It picks the GPA, attempted-GPA
   * and total-point columns from displayType and include, selects the grade's students with the
   * same leave, old-record and entry-code filters the ranking uses, ordered by stored rank, then
   * reads each ranked student's name, birth date, ethnicity and gender in a second query and
   * writes one table row.
   */
  private void loadRecords()
  { // loadRecords()

    DecimalFormat df = new DecimalFormat("0.0000");

    DecimalFormat df2 = new DecimalFormat("0.00");

    Statement stmt = null;

    ResultSet rs = null;

    String totalPoints = "";

    // getRankOn's result is replaced by getNumMeth, and an empty numeric method falls back to
    // getAlpMeth.
    String type = getRankOn();

    type = getNumMeth();

    if (type.length() == 0)
      type = getAlpMeth();

    char c;

    // 'i' selects the columns that include replaced grades, 'r' those that leave them out.
    if (include)
      c = 'i';
    else
      c = 'r';

    System.out.println("displayType: " + displayType);

    // Attempted GPA comes from the alpha possible-points column unless a numeric display type
    // switches it.
    String sAttemptedGpa = "gpcumgpaalpposs";

    // Example: ALPHA LOADED with include unticked reads gpcumgpaalplr and gpcumtotalqplr.
    if (displayType.equals("ALPHA BASIC"))
    {
      sGpaU = "gpcumgpaalpu" + c;

      totalPoints = "gpcumtotalqpu" + c;

    }
    else if (displayType.equals("ALPHA LOADED"))
    {
      sGpaU = "gpcumgpaalpl" + c;

      totalPoints = "gpcumtotalqpl" + c;

    }
    else if (displayType.equals("NUMERIC BASIC"))
    {
      sGpaU = "gpcumgpanumu" + c;

      totalPoints = "gpcumtotalnpu" + c;

      sAttemptedGpa = "gpcumgpanumposs";

    }
    else if (displayType.equals("NUMERIC LOADED"))
    {
      sGpaU = "gpcumgpanuml" + c;

      totalPoints = "gpcumtotalnpl" + c;

      sAttemptedGpa = "gpcumgpanumposs";

    }
    else
    { 
      sGpaU = "gpcumgpaalpu" + c;

      totalPoints = "gpcumtotalqpu" + c;
    
    }

    // Zero-pads the grade for the to_number comparison, e.g. 7 becomes "07".
    String sGd = (grade < 10 ? "0" + grade : "" + grade);

    String sql = "select gpsidno, gpcarnunitsp, gpcarnunitse, " + sGpaU +", " + 
                 sAttemptedGpa + ", " + totalPoints + ", " + "gprankinclass, " + 
                 "gpnuminclass,gprankdate,gprankwho from stugpa, stu0001 " + 
                 "where stdistrict=?" + " and gpdistrict=?";

    // Parameters must be added in the order their placeholders appear in sql: district twice,
    // school if filtered, year, then the as-of date.
    Vector params = new Vector();

    params.addElement(district);

    params.addElement(district);

    // School "700" means no school filter, so the whole district's grade is listed.
    if (!school.equals("700"))
    {
      sql += " and gpschool=? and stschool = gpschool ";

      params.addElement(school);
    }

    sql += " and gpyear=? and to_number(gpgrade,'00')='" + sGd +
           "' and gpyear = styear ";

    params.addElement(year);

    // With an as-of date, students who left on or after that date still count; students with leave
    // code '61' or 'C1' are kept only when early graduates are included. Records with stold 'Y'
    // are left out in both branches.
    if (asOfdate != null && asOfdate.length() != 0)
    {
      if (earlyGradboolean)
        sql += " and (stold is null or stold <> 'Y') and (stldate is null or stldate >= ?"
            + " or stlcode = '61' or stlcode = 'C1') ";
      else
        sql += " and (stold is null or stold <> 'Y') and (stlcode is null or stldate  >= ?"
            + ") ";

      params.addElement(asOfdate);
    }
    else
    {
      // Without a date, only students with a null or empty leave code stay, plus '61' and 'C1'
      // when early graduates are included.
      if (earlyGradboolean)
      {
        sql += " and (stold is null or stold <> 'Y') and (stlcode is null " +
               "or stlcode = '' or stlcode = '61' or stlcode = 'C1') ";
      }
      else
        sql += " and (stold is null or stold <> 'Y') and (stlcode is null " +
               "or stlcode = '') ";
    }
    
    // AND binds tighter than OR, so the clause reads (not PP and not NR and not EV) or a null
    // entry code.
    if (excludeNRboolean)
      sql += "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or " +
             "stecode is null) ";

    // Ordering by stored rank lists students in rank order until a header click re-sorts them.
    sql += " and stsidno = gpsidno order by gprankinclass ";

    System.out.println( sql );

    int row = 0;

    try
    {
      rankPS = prepare(sql, false, params);

      rs = rankPS.executeQuery();

      // When the query returns no rows, an empty model replaces the previous one.
      if (rs.last())
      {
        // rs.last() sizes the model from the row count, which needs a scrollable result set;
        // rs.first() then rewinds to the first row.
        int count = rs.getRow();
  
        rs.first();
  
        // Students skipped below leave empty rows at the bottom, because row only advances when a
        // student is written.
        tableAry = new String[count][12];
  
        tableModel = new DefaultTableModel(tableAry, tableHd);
  
        // The sorter keeps wrapping the same JTable; only its model changes.
        sort.setModel(tableModel);
  
        sort.addMouseListenerToHeaderInTable(mainTable);
  
        // A click in column 10, the rank cell, opens the edit dialog for that view row.
        mainTable.addMouseListener(new MouseAdapter()
        {
  
          public void mouseClicked(MouseEvent e)
          {
            int row = mainTable.getSelectedRow();
            int colu = mainTable.getSelectedColumn();
  
            if (colu == 10)
            {
              System.out.println(mainTable.getValueAt(row, colu).toString());
              build_rank_box(row, colu);
  
            }
          }
        });
  
        do
        {
          String sidno = rs.getString("gpsidno");
          String carnunitsp = rs.getString("gpcarnunitsp");
          String carnunitse = rs.getString("gpcarnunitse");
  
          // Grade -1 reads the class size from slot 12; setNumInClassAry writes the same value to
          // every slot.
          int gd = (grade != -1 ? grade : 12);
  
          String numinclass = "" + numInClassAry[gd];
  
          String rankinclass = rs.getString("gprankinclass");
  
          // String.valueOf turns a null column into the text "null", which is then blanked; the
          // same pattern recurs below.
          String rankwho = String.valueOf(rs.getString("gprankwho")).trim();
          if (rankwho.equals("null"))
          {
            rankwho = "";
          }
  
          String recdate = String.valueOf(rs.getString("gprankdate")).trim();
          if (recdate.equals("null"))
          {
            recdate = "";
          }
  
          // Each numeric column falls back to 0 if it cannot be read.
          float gpaU = 0f;
  
          try
          {
            gpaU = rs.getFloat(sGpaU);
          }
          catch (Exception e)
          {
            gpaU = 0f;
          }
  
          float gpaAttempted = 0f;
  
          try
          {
            gpaAttempted = rs.getFloat(sAttemptedGpa);
          }
          catch (Exception e)
          {
            gpaAttempted = 0f;
          }
  
          float totU = 0f;
  
          try
          {
            totU = rs.getFloat(totalPoints);
          }
          catch (Exception e)
          {
            totU = 0f;
          }
  
          // skip students with no rank
          if (!rankinclass.equals("0"))
          { // if not 0
  
            String fname = "";
            String lname = "";
            String midname = "";
            String age = "";
            String ethnic = "";
            String gender = "";
  
            Statement stmt2 = null;
  
            ResultSet rs2 = null;
  
            // One query per listed student, bound to district, trimmed id and year in that order.
            String sql2 = "select stlname, stfname, stmidname, stbirthdate, "
                + "stethnic, stgender from stu0001 where  stdistrict=?"
                + " and stsidno =? " +
                "and styear=? ";

            Vector params2 = new Vector();

            params2.addElement(district);

            params2.addElement(sidno.trim());

            params2.addElement(year);
  
            try
            {
              rankPS = prepare(sql2, false, params2);

              rs2 = rankPS.executeQuery();
  
              rs2.first();
  
              fname = rs2.getString("stfname");
              fname = (fname != null ? fname.trim() : "");
  
              lname = rs2.getString("stlname");
              lname = (lname != null ? lname.trim() : "");
  
              midname = rs2.getString("stmidname");
              midname = (midname != null ? midname.trim() : "");
  
              // Age is measured at the as-of date when one is set, otherwise today. With the
              // defaults 0 and 100 everyone passes the age check below, and an upper bound of 0 or
              // less turns it off; continue inside the do-while goes straight to rs.next(), so an
              // out-of-range student gets no row.
              age = age(rs2.getString("stbirthdate"));
  
              // skip students outside the selected age range
              if (parseInt(ageThru) > 0
                  && !(parseInt(ageFrom) <= parseInt(age) && parseInt(ageThru) >= parseInt(age)))
                continue;
  
              // Missing ethnicity shows as "9" and missing gender as "0".
              ethnic = String.valueOf(rs2.getString("stethnic")).trim();
              if (ethnic.equals("null"))
              {
                ethnic = "9";
              }
  
              gender = String.valueOf(rs2.getString("stgender")).trim();
              if (gender.equals("null"))
              {
                gender = "0";
              }
              
              mainTable.setValueAt(sidno, row, 0);
              // Name is shown as "Last, First Middle".
              mainTable.setValueAt(lname + ", " + fname + " " + midname, row, 1);
              mainTable.setValueAt(age, row, 2);
              mainTable.setValueAt(ethnic, row, 3);
              mainTable.setValueAt(gender, row, 4);
              mainTable.setValueAt(carnunitsp, row, 5);
              mainTable.setValueAt(carnunitse, row, 6);
              mainTable.setValueAt(df.format(gpaU), row, 7);
  
              // Basic display types show the fixed scale maximum instead of the stored attempted
              // value: 4.0 for alpha, 100 for numeric.
              if (displayType.equals("ALPHA BASIC"))
                gpaAttempted = 4.0f;
              else if (displayType.equals("NUMERIC BASIC"))
                gpaAttempted = 100f;
  
              mainTable.setValueAt(df.format(gpaAttempted), row, 8);
  
              mainTable.setValueAt(df2.format(totU), row, 9);
  
              // Pads after the rank so the cell reads like "3   of  250": n = 7 - 1 = 6 gives 3
              // spaces, while "1111" gets 1. build_rank_box and update_display split this text at
              // its first "o" and "f", so the layout must keep "of".
              String spc = "";
              int n = 7 - (rankinclass + "").length();
  
              for (int i = 0; i < n / 2; i++)
                spc += " ";
  
              mainTable.setValueAt(rankinclass + spc + "of  " + numinclass,
                  row, 10);
              mainTable.setValueAt(rankwho, row, 11);
              mainTable.setValueAt(recdate, row, 12);
  
              row++;
  
              rs2.close();
            }
            catch (SQLException e)
            {
              System.out.println("SQL error: " + sql2 + "\n" + e);
            }
            catch (NullPointerException e)
            {
              System.out.println("NullPointer error: " + sql2);
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          } // if not 0
        }
        while (rs.next());
      } // if last record
      else
      {
        // An empty result shows a table with headers only instead of the previous rows.
        tableModel = new DefaultTableModel(tableHd, 0);

        sort.setModel(tableModel);
      }
      rs.close();
    }
    catch (SQLException e)
    {
      System.out.println("SQL error: " + sql + "\n" + e);
    }
    catch (NullPointerException e)
    {
      System.out.println("NullPointer error: " + sql);
    }
    catch (Exception e)
    {
      System.out.println("Exception error: " + sql + "\n" + e);
      e.printStackTrace();
    }

  } // loadRecords()

  /**
   * Whole years between birth and the reference date from getCurrentDate; both strings are split
   * at "-" into year, month and day. One year is taken off when the birth month is later, or the
   * same month with a later day: birth month 9 against reference month 5 gives the year difference
   * minus one. A null birth date gives "0".
   */
  private String age(String birth)
  { // age()

    if (birth == null) return "0";

    StringTokenizer dateTokens = new StringTokenizer(getCurrentDate(), "-");

    String year = dateTokens.nextToken();

    String mon = dateTokens.nextToken();

    String day = dateTokens.nextToken();

    StringTokenizer birthTokens = new StringTokenizer(birth, "-");

    String byear = birthTokens.nextToken();

    String bmon = birthTokens.nextToken();

    String bday = birthTokens.nextToken();

    int age;

    if (Integer.parseInt(bmon) > Integer.parseInt(mon))
    {
      age = Integer.parseInt(year) - Integer.parseInt(byear) - 1;
    }
    else
      if (Integer.parseInt(bmon) == Integer.parseInt(mon))
      {
        if (Integer.parseInt(bday) > Integer.parseInt(day))
          age = Integer.parseInt(year) - Integer.parseInt(byear) - 1;
        else
          age = Integer.parseInt(year) - Integer.parseInt(byear);
      }
      else
      {
        age = Integer.parseInt(year) - Integer.parseInt(byear);
      }

    String ageS = String.valueOf(age);

    return ageS;
  }

  /**
   * Reference date for age(): the as-of date text as entered, otherwise today formatted
   * yyyy-MM-dd, the dash-separated form age() splits.
   */
  private String getCurrentDate()
  { // getCurrentDate()

    if (asOfdate != null && asOfdate.length() != 0)
    {
      return asOfdate;
    }

    String repdate = null;

    java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();

    String dateformat = "yyyy-MM-dd";

    String currdate = null;

    GregorianCalendar realDate = new GregorianCalendar();

    dateform.applyPattern(dateformat);

    currdate = dateform.format(realDate.getTime());

    return currdate;

  } // getCurrentDate()

  /**
   * Opens a small non-modal dialog to change one student's rank. It splits the rank cell at its
   * first "o" and first "f": "3   of  250" gives rank "3" and class size "250". OK updates the
   * table cell and stamps, then the stugpa row, then closes.
   */
  private void build_rank_box(int row, int colu)
  { // build_rank_box()

    // Final copies so the OK listener can use the clicked position.
    final int row1 = row;

    final int colu1 = colu;

    rankBox = new JDialog(this, "Update Class Rank", false);
    rankBox.setSize(new Dimension(250, 100));

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    // Centers the 250 by 100 dialog on the screen.
    rankBox.setLocation(screenSize.width / 2 - 125, screenSize.height / 2 - 50);
    rankBox.setBackground(panelbg);

    rankBox.getContentPane().setLayout(new BorderLayout());

    JLabel lblOf = new JLabel("Of");
    lblOf.setBackground(panelbg);
    lblOf.setHorizontalAlignment(JLabel.CENTER);

    JLabel lblRank = new JLabel("Rank");
    lblRank.setBackground(panelbg);
    lblRank.setHorizontalAlignment(JLabel.CENTER);

    JLabel lblClass = new JLabel("Num In Class");
    lblClass.setBackground(panelbg);
    lblClass.setHorizontalAlignment(JLabel.CENTER);

    String value = String.valueOf(mainTable.getValueAt(row, colu)).trim();
    if (value.equals("null"))
    {
      value = "";
    }

    int intRank = value.indexOf("o");
    String rank = value.substring(0, intRank).trim();

    int intClass = value.indexOf("f");
    String Class = value.substring(intClass + 1, value.length()).trim();

    txtRank = new JTextField(rank);
    txtClass = new JTextField(Class);

    rankPanel = new JPanel();
    rankPanel.setBackground(panelbg);
    // A 5 by 2 grid: titles on top, then rank (2 cells), "Of" (1 cell) and class size (2 cells).
    rankPanel.setLayout(new GraphPaperLayout(new Dimension(5, 2)));

    rankPanel.add(lblRank, new Rectangle(0, 0, 2, 1));
    rankPanel.add(lblClass, new Rectangle(3, 0, 2, 1));
    rankPanel.add(txtRank, new Rectangle(0, 1, 2, 1));
    rankPanel.add(lblOf, new Rectangle(2, 1, 1, 1));
    rankPanel.add(txtClass, new Rectangle(3, 1, 2, 1));

    rankButtonPanel = new JPanel();
    rankButtonPanel.setBackground(panelbg);
    rankButtonPanel.setLayout(new GridLayout(1, 1));

    cmdRankOk = new JButton("OK");
    cmdRankOk.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        // The table is updated first; update_stugpa_ranks then reads the student id from column 0
        // of the same view row.
        update_display(row1, colu1);
        update_stugpa_ranks(row1, colu1);
        rankBox.dispose();
      }
    });

    rankButtonPanel.add(cmdRankOk);

    rankBox.getContentPane().add(rankPanel, BorderLayout.CENTER);

    rankBox.getContentPane().add(rankButtonPanel, BorderLayout.SOUTH);

    rankBox.setVisible(true);

  } // build_rank_box()

  /**
   * Rewrites the rank cell with the typed values while keeping the old layout: the rank is
   * right-padded to the old position of "o", the class size left-padded to the old width after
   * "f". With old text "3   of  250" and input 2 and 251 the cell becomes "2   of  251". Columns
   * 11 and 12 get the ranked-by and date stamps.
   */
  private void update_display(int row, int colu)
  { // update_display

    String newRank = String.valueOf(txtRank.getText()).trim();
    if (newRank.equals("null"))
    {
      newRank = "";
    }

    String newClass = String.valueOf(txtClass.getText()).trim();
    if (newClass.equals("null"))
    {
      newClass = "";
    }

    String value = String.valueOf(mainTable.getValueAt(row, colu)).trim();
    if (value.equals("null"))
    {
      value = "";
    }

    int intRank = value.indexOf("o");
    value.substring(0, intRank).trim();

    int intClass = value.indexOf("f");
    value.substring(intClass + 1, value.length()).trim();

    String updatedRankAndClass = "";

    // Right-pads the rank, then left-pads the class size, so the "of" stays where it was.
    for (int i = newRank.length(); i < intRank; i++)
      newRank = newRank + " ";

    for (int j = newClass.length(); j < (value.length() - (intClass + 1)); j++)
      newClass = " " + newClass;

    updatedRankAndClass = newRank + "of" + newClass;

    mainTable.setValueAt(updatedRankAndClass, row, colu);

    GregorianCalendar realDate = new GregorianCalendar();
    java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
    java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();

    String dateformat = "yyyy-MM-dd";
    String timeformat = " hh:mm ";

    // Three seconds are added before formatting, as in the other stamp writers.
    realDate.add(GregorianCalendar.SECOND, 3);

    dateform.applyPattern(dateformat);

    String currdate = dateform.format(realDate.getTime());

    timeform.applyPattern(timeformat);
    timeform.format(realDate.getTime());

    // The "(re-ranked)" suffix marks a manual change; the text is cut to 25 characters to fit the
    // char(25) gprankwho column.
    String changeWho = System.getProperty("user.name") + "(re-ranked)";

    if (changeWho.length() > 25)
    {
      changeWho = changeWho.substring(0, 25);
    }

    String Address = "N/A";
    try
    {

      Address = InetAddress.getLocalHost().toString();
    }
    catch (Exception e)
    {
    }
    mainTable.setValueAt(changeWho, row, 11);

    mainTable.setValueAt(currdate, row, 12);
  }

  /**
   * Writes the typed rank and class size to the student's stugpa row for the selected year and
   * district. The class size goes to both gpnuminclass and gpfloat0, the same pair calcRank fills,
   * and the stamps match those update_display shows.
   */
  private void update_stugpa_ranks(int row, int colu)
  { // update_stugpa_ranks

    String newRank = String.valueOf(txtRank.getText()).trim();
    if (newRank.equals("null"))
    {
      newRank = "";
    }

    String newClass = String.valueOf(txtClass.getText()).trim();
    if (newClass.equals("null"))
    {
      newClass = "";
    }

    // The student id comes from column 0 of the clicked view row.
    String sidno = String.valueOf(mainTable.getValueAt(row, 0)).trim();
    if (sidno.equals("null"))
    {
      sidno = "";
    }

    GregorianCalendar realDate = new GregorianCalendar();
    java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
    java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();

    String dateformat = "yyyy-MM-dd";
    String timeformat = " hh:mm ";

    realDate.add(GregorianCalendar.SECOND, 3);

    dateform.applyPattern(dateformat);

    String currdate = dateform.format(realDate.getTime());

    timeform.applyPattern(timeformat);
    timeform.format(realDate.getTime());

    String changeWho = System.getProperty("user.name") + "(re-ranked)";

    if (changeWho.length() > 25)
    {
      changeWho = changeWho.substring(0, 25);
    }

    String Address = "N/A";
    try
    {

      Address = InetAddress.getLocalHost().toString();
    }
    catch (Exception e)
    {
    }

    // typed values are bound as statement parameters
    Vector params = new Vector();

    params.addElement(newRank);

    params.addElement(newClass);

    params.addElement(newClass);

    params.addElement(year);

    params.addElement(district);

    params.addElement(sidno);

    String sql = "update stugpa set gprankinclass =?," +
                 " gpnuminclass =?," +
                 " gpfloat0 =?," +
                 " gprankdate ='" + currdate + "'," +
                 " gprankwho ='" + changeWho + "'" +
                 " where gpyear =?" +
                 " and gpdistrict =?" +
                 " and gpsidno =?";

    try
    {
      prepare(sql, false, params).executeUpdate();
    }
    catch (SQLException sqle)
    {
      System.out.println(sql);
      sqle.printStackTrace();
    }
  }

  /**
   * Fixes preferred and maximum width of each column from a 13-entry list that matches tableHd and
   * the list in formatColumns.
   */
  private void setColumns()
  { // setColumns

    Color[] colors =
    {};

    int[] widths =
    { 70, 230, 35, 35, 35, 75, 75, 80, 80, 80, 80, 100, 90 };

    TableColumnModel tcm = mainTable.getColumnModel();

    for (int i = 0; i < mainTable.getColumnCount(); i++)
    {
      TableColumn tc = tcm.getColumn(i);
      tc.setPreferredWidth(widths[i]);
      tc.setMaxWidth(widths[i]);
    }

  }

  /**
   * Fills the initial 300 by 12 grid with empty strings so the first view shows blank rows rather
   * than nulls.
   */
  private void createBlankArray()
  { // createBlankArray()

    for (int i = 0; i < 300; i++)
    {
      for (int j = 0; j < 12; j++)
      {
        tableAry[i][j] = "";
      }
    }

  }

  /**
   * Stops the ranking thread, if one was started, before closing, and clears the reference so the
   * SETUP handler sees no live run.
   */
  public void dispose()
  { // dispose()

    if (t != null)
    {
      t.stop();

      t = null;
    }

    super.dispose();

  } // dispose()
  
  /**
   * Loads the current year and security scope, then decides access. Users with master.pk "Y" go
   * through secadd: a permit of "NA" shows a denial window and returns false, otherwise secadd's
   * district is kept. Other users get districtSec "900". Every allowed path ends with schoolSec
   * "700" and Permit "RW".
   */
  private boolean checkSecurity()
  { // checkSecurity()

    getSchool gs = new getSchool();
    
    year = gs.getCurrYear();
    
    schoolSec = gs.getSchoolNum();
    
    districtSec = gs.getDistNum();
    
    if (master.pk.equalsIgnoreCase("Y"))
    {
      hasKP = true;
      
      String dash = "";
      
      if (master.DashType.equalsIgnoreCase("pams.dash.transcripts"))
        dash = "Transcripts";
      else
        dash = "Grades";
      
      thisAdd = new secadd(master,dash,"GPA Ranking Report");
      
      Permit = thisAdd.passType;

      schoolSec = thisAdd.schoolNumberS;
      
      districtSec = thisAdd.schoolDistrictS;

      // no permission
      if (Permit.equals("NA"))
      {                            
        JDialog messWindow = new JDialog();
        
        Container tempCon = messWindow.getContentPane();
        
        tempCon.setLayout(new GridLayout(1, 1));
        
        tempCon.setBackground(Color.lightGray);
        
        PAMSLabel WarningMessage = new PAMSLabel(
           "Permission Denied. If You Feel This Is Incorrect, " +
           "Please Contact Administrator.","",true,false);
        
        tempCon.add(WarningMessage);

        // WindowAdapter has no dispose of its own, so closing the message window calls the report
        // frame's dispose.
        messWindow.addWindowListener(new WindowAdapter()
        {
          public void windowClosing(WindowEvent we)
          {
            dispose();
          }
        });
        
        messWindow.setBounds(150, 250, 500, 50);
        
        messWindow.show();
      
        return false;
      }
    }
    else
      districtSec = "900";
      
    schoolSec = "700";
    
    Permit = "RW";
    
    return true;
  
  } // checkSecurity()

  /**
   * Prints a progress or error line when STANDARD_DBG is set.
   */
  void debug(String msg)
  { // debug()
  
    if (STANDARD_DBG)
      System.out.println(msg);
    
  } // debug()
  
  /**
   * Prints an exception message only when both flags are set; with the starting values nothing is
   * printed.
   */
  void debug(Exception e)
  { // debug()

    if (!STANDARD_DBG) return;

    if (EXCEPTION_DBG)
      System.out.println(e.getMessage());        
  
  } // debug()
  
  /**
   * Integer.parseInt that returns 0 for text that does not parse, including null and empty text,
   * and logs the failure.
   */
  private int parseInt(String sint)
  { // parseInt()
  
    int i = 0;
  
    try
    {
      i = Integer.parseInt(sint);
    }
    catch (NumberFormatException e)
    {
      debug("Could not parse '" + sint + "':" + "I");
      i = 0;
    }
  
    return i;
    
  } // parseInt()

  /**
   * Prepares sql through dLink and binds each vector element to the next placeholder, counting
   * from 1, as Types.OTHER so the SQL type is left to the driver. A null element binds SQL null;
   * setNumInClassAry uses one as a slot it fills afterwards.
   */
  private PreparedStatement prepare(String sql, boolean co, Vector values)
      throws SQLException
  { // prepare()

    PreparedStatement stmt = dLink.prepareStatement(sql, co);

    for (int i = 0; i < values.size(); i++)
      stmt.setObject(i + 1, values.elementAt(i), Types.OTHER);

    return stmt;

  } // prepare()
  
  /**
   * Returns the calc method of the first rectype-10 switches row whose grade range covers the
   * selected grade, e.g. a row 9 to 12 with method "B" gives "B" for grade 10. With no covering
   * row, or a failed query, "AB" is returned.
   */
  private String getGPAType()
  { // getGPAType()

    Statement stmt = null;
    
    ResultSet rs = null;

    Vector params = new Vector();

    params.addElement(district);
  
    String sql = "select swcalcgdfrom, swcalcgdthru, swcalcmethod from switches " +
                 "where  swdistrict=?";
    
    if (!school.equals("700")) 
    {
      sql += " and swschool=?";

      params.addElement(school);
    }
  
    sql += " and swyear=? and swrectype='10'";

    params.addElement(year);
  
    int i = 0;
  
    try
    {
      rankPS = prepare(sql, false, params);

      rs = rankPS.executeQuery();
  
      rs.first();
  
      do
      {
        String gdfm = "";
        String gdto = "";
        String method = "";
    
        try
        {
          gdfm = rs.getString("swcalcgdfrom").trim();
        }
        catch (NullPointerException e)
        {
          gdfm = "";
        }
  
        try
        {
          gdto = rs.getString("swcalcgdthru").trim();
        }
        catch (NullPointerException e)
        {
          gdto = "";
        }
  
        try
        {
          method = rs.getString("swcalcmethod").trim();
        }
        catch (NullPointerException e)
        {
          method = "";
        }
  
        int iGdfm = parseInt(gdfm);
  
        int iGdto = parseInt(gdto);
  
        // Empty bounds parse to 0, so a row with both bounds empty covers only grade 0.
        if (grade >= iGdfm & grade <= iGdto) { return method; }
  
      }
      while (rs.next());
  
      rs.close();
    }
    catch (SQLException e)
    {
      // nofind
      System.out.println("SQL error: " + e);
    }
  
    return "AB";
  
  } // getGPAType()
  
  /**
   * Same lookup over rectype-13 rows for the rank-on code; the default is "A".
   */
  private String getRankOn()
  { // getRankOn()
  
    Statement stmt = null;
    
    ResultSet rs = null;
  
    Vector params = new Vector();

    params.addElement(district);

    String sql = "select swtrgdfrom, swtrgdthru, swtrrankon from switches " +
                 "where  swdistrict=?";
    
    if (!school.equals("700")) 
    {
      sql += " and swschool=?";

      params.addElement(school);
    }
  
    sql += " and swyear=? and swrectype='13'";

    params.addElement(year);
  
    int i = 0;
  
    try
    {
      rankPS = prepare(sql, false, params);

      rs = rankPS.executeQuery();
  
      rs.first();
  
      do
      {
        String gdfm = "";
        String gdto = "";
        String rankon = "";
    
        try
        {
          gdfm = rs.getString("swtrgdfrom").trim();
        }
        catch (NullPointerException e)
        {
          gdfm = "";
        }
  
        try
        {
          gdto = rs.getString("swtrgdthru").trim();
        }
        catch (NullPointerException e)
        {
          gdto = "";
        }
  
        try
        {
          rankon = rs.getString("swtrrankon").trim();
        }
        catch (NullPointerException e)
        {
          rankon = "";
        }
  
        int iGdfm = parseInt(gdfm);
  
        int iGdto = parseInt(gdto);
  
        if (grade >= iGdfm & grade <= iGdto) { return rankon; }
  
      }
      while (rs.next());
  
      rs.close();
    }
    catch (SQLException e)
    {
      // nofind
      System.out.println("SQL error: " + e);
    }
  
    return "A";
  
  } // getRankOn()
  
  /**
   * Same lookup for the alpha honor code, default "A"; callers use it when the numeric honor code
   * is empty.
   */
  private String getAlpMeth()
  { // getAlphMeth()
  
    Statement stmt = null;    
    
    ResultSet rs = null;
  
    Vector params = new Vector();

    params.addElement(district);

    String sql = "select swtrgdfrom, swtrgdthru, swtralphonor from switches " +
                 "where  swdistrict=?";
    
    if (!school.equals("700")) 
    {
      sql += " and swschool=?";

      params.addElement(school);
    }
  
    sql += " and swyear=? and swrectype='13'";

    params.addElement(year);
  
    int i = 0;
  
    try
    {
      rankPS = prepare(sql, false, params);

      rs = rankPS.executeQuery();

      rs.first();
  
      do
      {
        String gdfm = "";
        String gdto = "";
        String alphonor = "";
    
        try
        {
          gdfm = rs.getString("swtrgdfrom").trim();
        }
        catch (NullPointerException e)
        {
          gdfm = "";
        }
  
        try
        {
          gdto = rs.getString("swtrgdthru").trim();
        }
        catch (NullPointerException e)
        {
          gdto = "";
        }
  
        try
        {
          alphonor = rs.getString("swtralphonor").trim();
        }
        catch (NullPointerException e)
        {
          alphonor = "";
        }
  
        int iGdfm = parseInt(gdfm);
  
        int iGdto = parseInt(gdto);
  
        if (grade >= iGdfm & grade <= iGdto) { return alphonor; }
  
      }
      while (rs.next());
  
      rs.close();
    }
    catch (SQLException e)
    {
      // nofind
      System.out.println("SQL error: " + e);
    }
  
    return "A";
  
  } // getAlpMeth()

  /**
   * Same lookup for the numeric honor code; its empty default tells loadRecords and calcRank to
   * try getAlpMeth.
   */
  private String getNumMeth()
  { // getNumMeth()
  
    Statement stmt = null;
    
    ResultSet rs = null;
  
    Vector params = new Vector();

    params.addElement(district);

    String sql = "select swtrgdfrom, swtrgdthru, swtrnumhonor from switches " +
                 "where  swdistrict=?";
    
    if (!school.equals("700")) 
    {
      sql += " and swschool=?";

      params.addElement(school);
    }
  
    sql += " and swyear=? and swrectype='13'";

    params.addElement(year);
  
    int i = 0;
  
    try
    {
      rankPS = prepare(sql, false, params);

      rs = rankPS.executeQuery();
  
      rs.first();
  
      do
      {
        String gdfm = "";
        String gdto = "";
        String numhonor = "";
    
        try
        {
          gdfm = rs.getString("swtrgdfrom").trim();
        }
        catch (NullPointerException e)
        {
          gdfm = "";
        }
  
        try
        {
          gdto = rs.getString("swtrgdthru").trim();
        }
        catch (NullPointerException e)
        {
          gdto = "";
        }
  
        try
        {
          numhonor = rs.getString("swtrnumhonor").trim();
        }
        catch (NullPointerException e)
        {
          numhonor = "";
        }
  
        int iGdfm = parseInt(gdfm);
  
        int iGdto = parseInt(gdto);
  
        if (grade >= iGdfm & grade <= iGdto) { return numhonor; }
  
      }
      while (rs.next());
  
      rs.close();
    }
    catch (SQLException e)
    {
      // nofind
      System.out.println("SQL error: " + e);
    }
  
    return "";
  
  } // getNumMeth()
  
  /**
   * Modal dialog that gathers the run options and starts the ranking thread. Its constructor
   * builds the check boxes first, then the combos and layout, then restores saved choices with
   * loadSetup. OK runs setVariables, which writes setupOptions, the outer filter fields and
   * excludeCodes, saves preferences and closes the dialog before the thread starts.
   */
  public class miscSetupDialog extends JDialog implements MouseListener
  { // miscSetupDialog()
  
    // COLORS
    public final Color panelbg = new Color(102, 153, 153);
  
     public final Color yellowColor = new Color(250, 251, 206);
  
     public final Color brightpanelbg = new Color(0, 138, 138);
  
    public final Color brightBlueColor = new Color(104, 255, 255);
    
    public final Color lightpanelbg = new Color(204, 255, 204);
  
    public final Color lightBlueColor = new Color(204, 255, 255);
  
    public final Color finalColor = new Color(195, 180, 150);
    
    public final Color purpleColor = new Color(254, 82, 212);
  
     public final Color lightGreen = new Color(139, 229, 184);
  
     public final Color lightGreen2 = new Color(230, 255, 232);

    public final Color ltBlue = new Color(204, 255, 255);
    
    public final Color yellow =new Color(250, 251, 206);         
  
    public final Color ltGreen = new Color(204, 255, 204);
    
    public final Color hiltBlue = new Color(0, 155, 255);

    private final Color GREEN = new Color(102, 153, 153);

    private final Color YELLOW = new Color(250, 251, 206);

    private final Color LTGREEN = new Color(139, 229, 184);

    private final Color PINK = new Color(254, 82, 212);

    private PAMSLabel schoolLabel = new PAMSLabel("School:");
  
    private PAMSLabel districtLabel = new PAMSLabel("District:");
  
    private PAMSLabel yearLabel = new PAMSLabel("Year:");
  
    private PAMSLabel grade1Label = new PAMSLabel("From Grade:");
  
    private PAMSLabel grade2Label = new PAMSLabel("To:");

    private PAMSLabel minUnitsLabel = new PAMSLabel("Min Units:");
  
    private PAMSLabel age1Label = new PAMSLabel("Age From:");

    private PAMSLabel age2Label = new PAMSLabel("To:");

    public JTextField age1TextField;

    public JTextField age2TextField;

    private AsOfDateTextField asOf;

    private JCheckBox includeCheckBox;

    private JTextField minUnitsText;
  
    private JCheckBox excludeSpecialEd;

    private JCheckBox earlyGrad;

    private JCheckBox excludeNR;

    private JCheckBox chkJSped;

    private JCheckBox chkNoRank; 

    private miscTextField m;

    private JCheckBox replaceCheckBox = null;
  
    private PAMSComboBox schoolCombo = null;
  
    private PAMSComboBox districtCombo = null;
	
    private PAMSComboBox yearCombo = null;
  
    private PAMSComboBox grade1Combo = null;
  
    private PAMSComboBox grade2Combo = null;
  
    private miscComboBox displayTypeCombo = null;

    private JPanel spedPanel;

    private JPanel othPanel;

    public JTextField gradCombo;    

    private stButton okButton;
  
    private stButton cancelButton;
    
    private static final int SCREEN_HEIGHT = 600;
  
    private static final int SCREEN_WIDTH = 800;
  
    private String schoolSec = "";

    private String districtSec = "";

    private String[] setupOptions = null;

    private pams.Master master = null;
 
    private boolean hasKP = false;

    private String filename = "";

    /**
     * When false, the first grade label reads "Grade:" instead of "From Grade:".
     */
    private boolean gradeTo = true;
    
    /**
     * Regular special-ed codes first, then the six OL codes; this index order links each box to
     * codes, OP3code and the saved "Sped" + index preference.
     */
    JCheckBox[] spedCheckBoxes = null;
  
    /**
     * The security scope loadSetup needs is copied from the outer report near the end of this
     * constructor, before loadSetup runs.
     */
    public miscSetupDialog(Master m,JFrame owner,String[] setupOptions,
                             String filename,String districtSrc, 
                             String schoolSec,boolean hasKP, boolean gradeTo)
    { // miscSetupDialog()
  
      super(owner, "Setup");

      age1TextField = new JTextField("0");

      age2TextField = new JTextField("100");

      asOf = new AsOfDateTextField("");

      includeCheckBox = new JCheckBox("Include replaced grades", true);

      minUnitsText = new JTextField();

      excludeSpecialEd = new JCheckBox("Exclude SPED");

      earlyGrad = new JCheckBox("Include early graduates");
  
      excludeNR = new JCheckBox("Exclude NR Students");
  
      chkJSped = new JCheckBox("Select if JSped Installed");
  
      chkNoRank = new JCheckBox("Select to view student ranks as of last run time.");

      this.m = new miscTextField("As of date:", scUtility.getLDate(),
          "all students who fit the criteria BEFORE this date will be ranked");

      spedPanel = new JPanel(new FlowLayout());

      othPanel = new JPanel(new FlowLayout());

      gradCombo = new JTextField();

      okButton = new stButton("OK");
    
      cancelButton = new stButton("Cancel");
      
      this.master = m;

      this.setupOptions = setupOptions;
   
      Container c = getContentPane();
 
      Vector sVector = new Vector(1, 1);
  
      this.hasKP = hasKP;
   
      this.filename = filename;
   
      this.gradeTo = gradeTo;
      
      // Boxes must exist before the layout adds them and before loadSetup restores their states.
      createCheckBoxes();

      if (!gradeTo)
        grade1Label.setText("Grade:");
   
      Vector dVector = new Vector(1, 1);
      
      // get districts from sponsor
      String qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear = ?"
          + " and spdistrict = ?";

      // Year and security district, in placeholder order; the school query below reuses the same
      // two values.
      Vector qryParams = new Vector();

      qryParams.addElement(year);

      qryParams.addElement(districtSec);
      
      try
      {
        rankPS = prepare(qry, false, qryParams);
        
        ResultSet rs = rankPS.executeQuery();
        
        rs.first();
        
        String dist = "";
        
        do
        {
          boolean skip = false;
          
          try
          {
            dist = rs.getString("spdistrict").trim();
          }
          catch (NullPointerException e)
          {
            skip = true;
          }
          
          if (!skip)
            dVector.addElement(dist);
        } while (rs.next());
        
        rs.close();
        
      } catch (SQLException sqle)
      {
        System.out.println(sqle.getMessage());
      }

      Vector allSchools = new Vector();
      
      schoolCombo = new PAMSComboBox(allSchools);
      
      districtCombo = new PAMSComboBox(scUtility.getAllDistricts());

      yearCombo = getYears();
      
      // Changing district or year rebuilds the school list: a user tied to one school (neither
      // "700" nor "900") sees only that school, others get the schools SetupValue returns for the
      // year and the first three characters of the district entry.
      districtCombo.addActionListener(new ActionListener()
      {

        public void actionPerformed(ActionEvent e)
        {

          String district = districtCombo.getSelectedItem().toString();

          StringTokenizer st = new StringTokenizer(districtCombo.getSelectedItem().toString());

          try
          {
            district = st.nextToken();
          }
          catch (Exception ex)
          {
            district = "";
          }

          String year = yearCombo.getSelectedItem().toString();

          Vector sVector = new Vector();

          if (!master.getSchool().equals("700") && !master.getSchool().equals("900"))
          {
            sVector.add(master.getSA().getSchool());
          }
          else
          {
            PamsData schoolsPD = SetupValue.getSchools(pcldLink,
                master.getSA(), year, districtCombo.getSelectedItem().toString().substring(0, 3));

            try
            {
              for (int i = 0; i < schoolsPD.getRowCount(); i++)
              {
                System.out.println("-SingleSchl: "
                    + schoolsPD.getRow(i).elementAt(0).toString());

                sVector.add(schoolsPD.getRow(i).elementAt(0).toString());
              }

            }
            catch (Exception es)
            {
              es.printStackTrace();
            }
          }

          System.out.println("-sVector: " + sVector);

          // Replaces only the model, so the combo keeps its listeners.
          schoolCombo.setModel(new PAMSComboBox(sVector).getModel());

        }
      }
      );

      // Same rebuild as the district listener, so either change refreshes the schools.
      yearCombo.addActionListener(new ActionListener()
      {

        public void actionPerformed(ActionEvent e)
        {

          String district = districtCombo.getSelectedItem().toString();

          StringTokenizer st = new StringTokenizer(districtCombo.getSelectedItem().toString());

          try
          {
            district = st.nextToken();
          }
          catch (Exception ex)
          {
            district = "";
          }

          String year = yearCombo.getSelectedItem().toString();

          Vector sVector = new Vector();

          if (!master.getSchool().equals("700") && !master.getSchool().equals("900"))
          {
            sVector.add(master.getSA().getSchool());
          }
          else
          {
            PamsData schoolsPD = SetupValue.getSchools(pcldLink,
                master.getSA(), year, districtCombo.getSelectedItem().toString().substring(0, 3));

            try
            {
              for (int i = 0; i < schoolsPD.getRowCount(); i++)
              {
                System.out.println("SingleSchl: "
                    + schoolsPD.getRow(i).elementAt(0).toString());

                sVector.add(schoolsPD.getRow(i).elementAt(0).toString());
              }

            }
            catch (Exception es)
            {
              es.printStackTrace();
            }
          }

          System.out.println("sVector: " + sVector);

          schoolCombo.setModel(new PAMSComboBox(sVector).getModel());

        }
      }
      );

      String callSchool = "";

      // get schools from sponsor
      qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spyear = ?" +
          " and spdistrict = ? ORDER BY spschool;";
      
      try
      {
        rankPS = prepare(qry, false, qryParams);
        
        ResultSet rs = rankPS.executeQuery();
        
        String school = "";
        
        String name = "";
        
        rs.first();
        
        getSchool gs = new getSchool();
        
        String tempSchool = gs.getSchoolNum();
        
        do
        {
          
          boolean skip = false;
          
          try
          {
            school = rs.getString("spschool").trim();
          }
          catch (NullPointerException e)
          {
            skip = true;
          }
          
          try
          {
            name = rs.getString("spname").trim();
          }
          catch (NullPointerException e)
          {
            skip = true;
          }
          
          if (tempSchool != null)
            tempSchool = tempSchool.trim();
          
          if (school != null)
            school = school.trim();
          
          // a district keypad (700) may view every school
          if (hasKP && (!tempSchool.equals("700") && 
              !tempSchool.equals(school)))
            skip = true;

          if (!skip)
          {
            
            sVector.addElement(school + " "+ name);
            
            callSchool = school;
          }
          
        }
        while (rs.next());
        
        rs.close();
        
        if (hasKP)
          callSchool = schoolSec;

      }
      catch (SQLException sqle)
      {
        System.out.println(sqle.getMessage());
      }

      // Both combos list -1 and "00" through "12".
      grade1Combo = getValidGradeLevelsCombo();
      
      grade2Combo = getValidGradeLevelsCombo();
      
      // allow for entering year manually
      yearCombo.setEditable(true);

      JPanel tmpPanel = new JPanel(new FlowLayout());

      Vector vec = new Vector();

      vec.addElement("ALPHA BASIC");
      vec.addElement("ALPHA LOADED");
      vec.addElement("NUMERIC BASIC");
      vec.addElement("NUMERIC LOADED");

      // These four texts must match the displayType checks in loadRecords exactly.
      displayTypeCombo = new miscComboBox("GPA Display Type", vec,
          "Select a GPA type to display.  Ranking will not be affected. **Loaded means " +
          "\nthat honors courses are given special consideration in GPA calculation.");

      JPanel tmpPanel4 = new JPanel(new GridLayout(1, 2));
  
      tmpPanel4.setPreferredSize(new Dimension(450, 25));
      tmpPanel4.setBorder(null);
      
      // add items to this container
      c.setLayout(new BorderLayout());
      
      tmpPanel.setPreferredSize(new Dimension( 445, 120 ));

      // new panel input/select items positioning
      tmpPanel.setLayout(new GraphPaperLayout(new Dimension(7, 5)));
      
      // Row - 1
      tmpPanel.add(districtLabel,new Rectangle(0,0,1,1));
      // GraphPaperLayout places each component at the (column, row, width, height) cells of the 7
      // by 5 grid.
      tmpPanel.add(districtCombo,new Rectangle(1,0,2,1));
      tmpPanel.add(schoolLabel,new Rectangle(3,0,1,1));
      tmpPanel.add(schoolCombo,new Rectangle(4,0,3,1));
      
      // Row - 2
      tmpPanel.add(yearLabel,new Rectangle(0,1,1,1));
      tmpPanel.add(yearCombo,new Rectangle(1,1,1,1));
      tmpPanel.add(grade1Label,new Rectangle(3,1,1,1));
      tmpPanel.add(grade1Combo,new Rectangle(4,1,3,1));
      
      // Row - 3
      tmpPanel.add(minUnitsLabel,new Rectangle(0,2,1,1));
      tmpPanel.add(minUnitsText,new Rectangle(1,2,1,1));          
      tmpPanel.add(includeCheckBox,new Rectangle(4,2,4,1));
      
      // Row - 4
      tmpPanel.add(asOf,new Rectangle(0,3,3,1));
      tmpPanel.add(age1Label,new Rectangle(3,3,1,1));
      tmpPanel.add(age1TextField,new Rectangle(4,3,1,1));
      tmpPanel.add(age2Label,new Rectangle(5,3,1,1));
      tmpPanel.add(age2TextField,new Rectangle(6,3,1,1));

      // Row - 5      
      asOf.setForeground(scUtility.yellowColor);

      tmpPanel.add(displayTypeCombo,new Rectangle(0,4,7,1));

      includeCheckBox.setOpaque(false);
      includeCheckBox.setToolTipText("This affects only what is displayed,"
                + " NOT how students are ranked.");

      excludeSpecialEd.setOpaque(false);

      JPanel p = null;
      
      spedPanel.setBackground(panelbg);

      othPanel.setBackground(panelbg);

      spedPanel.setBorder(new TitledBorder(new EtchedBorder(),
          "Special Ed Exclusion", TitledBorder.LEADING, TitledBorder.TOP,
          new java.awt.Font("Dialog", java.awt.Font.BOLD, 12),
          scUtility.yellowColor));

      othPanel.setBorder(new TitledBorder(new EtchedBorder(),
          "Additional Options", TitledBorder.LEADING, TitledBorder.TOP,
          new java.awt.Font("Dialog", java.awt.Font.BOLD, 12),
          scUtility.yellowColor));

      othPanel.add(earlyGrad);

      othPanel.add(excludeNR);
      
      othPanel.add(chkJSped);

      othPanel.add(chkNoRank);

      p = new JPanel(new GraphPaperLayout(new Dimension(1, 7)));
      
      spedPanel.setLayout(new GridLayout(11, 2));

      othPanel.setLayout(new GridLayout(4, 2));

      int i = 0; 

      int j = 0;

      int k = 0;

      // Adds every special-ed box in index order, so on-screen order matches codes, then OP3code.
      while (i < spedCheckBoxes.length)
      {
        // sped panel
        spedCheckBoxes[i].setPreferredSize(new Dimension(260, 12));

        spedCheckBoxes[i].setOpaque(false);

        spedPanel.add(spedCheckBoxes[i]);

        i++;

        j++;
      }

      tmpPanel.setBackground(panelbg);

      p.add(tmpPanel,new Rectangle(0,0,1,2));

      p.add(spedPanel,new Rectangle(0,2,1,3));

      p.add(othPanel,new Rectangle(0,5,1,2));

      // add center panel
      c.add(p,BorderLayout.CENTER);
   
      earlyGrad.setOpaque(false);
  
      excludeNR.setOpaque(false);

      excludeNR.setToolTipText("<html><em><b><FONT SIZE='+2'>S</FONT></b>tudents</em> " +
          "with an entry code of 'PP', 'NR', 'EV'<br>will not be ranked if this option is selected.</html>");
  
      chkJSped.setOpaque(false);
      
      chkNoRank.setOpaque(false);
      
      chkNoRank.setToolTipText("Students will not be re-ranked if this option is selected.");
      
      tmpPanel4.setBackground(panelbg);
  
      tmpPanel4.add(okButton);
    
      tmpPanel4.add(cancelButton);
      
      // add buttons
      c.add(tmpPanel4,BorderLayout.SOUTH);
   
      c.setBackground(panelbg);
  
      setSize(550, 460);
    
      // With the fixed 550 by 460 size this places the dialog at (250, 120).
      setLocation(SCREEN_WIDTH - getWidth(), SCREEN_HEIGHT - getHeight() - 20);
    
      setResizable(false);
    
      // Modal, so setVisible and show in the outer class block until OK or Cancel closes it.
      setModal(true);

      okButton.addActionListener(new ActionListener()
      {
    
        public void actionPerformed(ActionEvent e)
        {
          // setVariables closes the dialog itself; the run starts only if it flagged no error.
          miscSetupDialog.this.setVariables();

          if (chkNoRank.isSelected())
            noRank = true;
          else
            noRank = false;         

          // Reset before each run because isSped reads it; chk_jsped refills it only when its box
          // is ticked.
          mySpedVector = new Vector();

          if (chkJSped.isSelected())
            chk_jsped();

          if (!setupError)
          { // if
            setCursor(wCURSOR);
          
            // The ranking runs on its own thread so the window stays responsive; start() returns
            // at once, so the cursor change around it is brief.
            t = new Thread(new ExecutionThread());
          
            t.start();
          
            setCursor(dCURSOR);
          
          } // if
    
        }
      });
    
      // Cancel only closes; setupOptions keep their previous values.
      cancelButton.addActionListener(new ActionListener()
      {
    
        public void actionPerformed(ActionEvent e)
        {
          dispose();
        }
      });
   
      // Copies the outer security scope; loadSetup's fallback file name depends on it.
      this.schoolSec = trRankReport.this.schoolSec;
      
      districtSec = trRankReport.this.districtSec;
    
      loadSetup();

      new RedThread().start();

    } // miscSetupDialog()
   
    /**
     * Holds a notice text; its run method is empty, so the thread ends right after start.
     */
    class RedThread extends Thread
    {
  
      String stg = "A new option for including early graduated is now\navailable.";
   
      public void run()
      { 
      }
   
    }

    /**
     * Reorders "yyyy-mm-dd" text to "mm/dd/yyyy" by fixed positions; input shorter than 10
     * characters throws.
     */
    private String formatDateStr(String str)
    {  // formatDateStr()
    
      String year = str.substring(0, 4);
      
      String month = str.substring(5, 7);
     
      String day = str.substring(8, 10);
     
      str = month + "/" + day + "/" + year;
      
      return str;
      
    } // formatDateStr()
        
    public void mouseClicked(MouseEvent me)
    {  // mouseClicked()
  
    } // mouseClicked()
   
    public void mouseReleased(MouseEvent me)
    {  // mouseReleased()
  
      Object o = me.getSource();
 
    } // mouseReleased()
   
    public void mouseEntered(MouseEvent me)
    {
   
    } // mouseEntered()
   
    public void mousePressed(MouseEvent me)
    {
   
    } // mousePressed()
   
    public void mouseExited(MouseEvent me)
    {
   
    } // mouseExited()
    
    /**
     * Copies the controls into setupOptions and the outer filter fields, rebuilds excludeCodes,
     * saves preferences and closes. stat counts completed steps so the NullPointerException catch
     * can name what was missing: 0 district, 1 year, 2 school; a null school selection throws
     * while stat is 2. A failure at a later step sets setupError with no message.
     */
    public void setVariables()
    { // setVariables()
    
      int stat = 0;
     
      setupError = false;
      
      // Keeps the whole district entry text, code plus name, while setupOptions[0] gets only its
      // first token.
      districtSec = districtCombo.getSelectedItem().toString();
     
      try
      { // try
  
        StringTokenizer st = new StringTokenizer( (String)
            districtCombo.getSelectedItem());
        
        stat++;
        
        setupOptions[0] = st.nextToken();
        
        stat++;
        
        st = new StringTokenizer( (String)
            schoolCombo.getSelectedItem());
        
        stat++;
        
        setupOptions[2] = (String) yearCombo.getSelectedItem();
        
        stat++;
        
        setupOptions[1] = st.nextToken();
        
        stat++;
        
        setupOptions[3] = grade1Combo.getSelectedItem().toString();
        
        stat++;
        
        setupOptions[4] = minUnitsText.getText();
        
        stat++;
        
        setupOptions[5] = (excludeSpecialEd.isSelected() ? "true": "false");
        
        setupOptions[6] = (includeCheckBox.isSelected() ? "true": "false");
        
        setupOptions[7] = displayTypeCombo.getSelectedItem().toString();
        
        earlyGradboolean = earlyGrad.isSelected();
        
        excludeNRboolean = excludeNR.isSelected();
        
      } // try
  
      catch (NullPointerException e)
      {  // catch
  
        switch (stat)
        { // switch

          case 0:
            error("Please enter a district.");
            break;

          case 1:
            error("Please enter a year.");
            break;
          case 2:
            error("Please enter a school.");
            break;
        } // switch
        
        setupError = true;
  
      } // catch
  
      // These are read even after an error, so the as-of date and age range still update.
      asOfdate = asOf.getText();

      ageFrom = age1TextField.getText();

      ageThru = age2TextField.getText();

      // Box i below codes.size() maps to codes entry i and the next six to OP3code, e.g. with 5
      // regular codes, box 7 adds OL3.
      int codeSize = codes.size();
      
      int OP3codeSize = OP3code.size();
      
      excludeCodes.clear();

      for (int i = 0; i < codeSize; i++)
      { // for
  
        if (spedCheckBoxes[i].isSelected())
        {
          excludeCodes.addElement(codes.elementAt(i));
        }
      } // for

      for (int i = codeSize; i < OP3codeSize + codeSize; i++)
      { // for
        
        if (spedCheckBoxes[i].isSelected())
         excludeCodes.addElement(OP3code.elementAt(i - codeSize));
      } // for

      // Saves and closes whether or not setupError was set; the OK handler decides whether to run.
      saveSetup();
    
      dispose();
    
    } // setVariables()
  
    public void error(String msg)
    { // error()
  
      JOptionPane.showMessageDialog(null, msg, "Error",
          JOptionPane.ERROR_MESSAGE);
    
    } // error()
    
    /**
     * Reads the "sped1" list through manualReader up to the dashed separator line; each line's
     * first token is the code and the whole line the label, and lines without a token are skipped.
     * Six OL1 to OL6 Op3 entries follow, and one box is made per code in that combined order.
     */
    private void createCheckBoxes()
    { // createCheckBoxes()

      // get codes from manualReader
      manualReader boxLoader = new manualReader();
      
      Vector specialCodes = boxLoader.getVector("sped1");
      
      for (int s = 0; s < specialCodes.size(); s++)
      { // for
        
        String value = String.valueOf(specialCodes.elementAt(s));
        
        // The separator line ends the code list; anything after it is ignored.
        if (value.equals("> -------------------------------------------"))
          break;

        StringTokenizer mt = new StringTokenizer(value);
        
        String code = "";
        
        try
        {
          code = mt.nextToken();
        }
        catch (Exception e)
        {
        }
        
        if (!code.equals(""))
        { // if
          codes.addElement(code);
          fullCodes.addElement(value);
        } // if
      } // for
      
      // option 3 codes
      String ol = "OL";

      String op3 = " Op3 PRE GED Level One";
      
      for (int i = 1; i <= 6; i++)
      { // for
        OP3fullcode.addElement(ol + i + op3);
        
        OP3code.addElement(ol + i);
      } // for
      
      int codeSize = codes.size();
      
      int OP3codeSize = OP3code.size();
      
      int size = codeSize + OP3codeSize;
      
      spedCheckBoxes = new JCheckBox[size];
      
      for (int i = 0; i < codes.size(); i++)
      { // for
        // display as for which codes to exclude
        spedCheckBoxes[i] = new JCheckBox(fullCodes.elementAt(i).toString());
      } // for
      
      for (int i = codeSize; i < OP3codeSize + codeSize; i++)
      { // for
        
        // display as for which codes to exclude
        spedCheckBoxes[i] = new JCheckBox(OP3fullcode.elementAt(i - codeSize)
            .toString());
      } // for
      
      asOfdate = asOf.getText();

    } // createCheckBoxes()

    /**
     * Stores each control under a named preference scoped to the security district, school and
     * login. Sped flags are keyed by box index, so saved flags follow box position rather than the
     * code text.
     */
    public void saveSetup()
    { // saveSetup()

      String securityDistrict = "";
      
      String securitySchool = "";
      
      String securityLogin = "";
      
      secadd thisadd = new secadd(master,dashboard,"GPA Ranking Report");

      securityDistrict = String.valueOf(thisadd.schoolDistrictS).trim();
      if (securityDistrict.equals("null"))
      {
        securityDistrict = "";
      }

      securitySchool = String.valueOf(thisadd.schoolNumberS).trim();
      if (securitySchool.equals("null"))
      {
        securitySchool = "";
      }

      securityLogin = String.valueOf(thisadd.login).trim();
      if (securityLogin.equals("null"))
      {
        securityLogin = "";
      }

      myPreferences = new miscPreferences(securityDistrict,
          securitySchool, securityLogin, "trRankReport",
          Master.getConnection());

      try
      { // try

        String schoolDistrict = districtCombo.getSelectedItem().toString();
        StringTokenizer tempTk = new StringTokenizer(schoolDistrict);

        schoolDistrict = tempTk.nextToken();

        String districtName = "";

        // Joins every token after the district code with a trailing space, so a code followed by
        // two words gives those two words plus one trailing space.
        do
        {
          try
          {
            districtName += tempTk.nextToken() + ' ';
          }
          catch (Exception e)
          {
            districtName = "";
          }
        }
        while (tempTk.hasMoreTokens());

        myPreferences.setPreference("District", districtCombo.getSelectedItem().toString());
        
        myPreferences.setPreference("School", schoolCombo.getSelectedItem().toString());
        
        myPreferences.setPreference("Year", yearCombo.getSelectedItem().toString());
        
        myPreferences.setPreference("Grade", grade1Combo.getSelectedItem().toString());
        
        myPreferences.setPreference("MinUnits", minUnitsText.getText());
        
        for (int i = 0; i < spedCheckBoxes.length; i++)
        { // for
    
          if (spedCheckBoxes[i].isSelected())
            myPreferences.setPreference("Sped" + i, "true");
          else
            myPreferences.setPreference("Sped" + i, "false");

        } // for

        myPreferences.setPreference("IncludeBox",
            (includeCheckBox.isSelected() ? "true" : "false"));
        
        myPreferences.setPreference("DisplayType", 
            displayTypeCombo.getSelectedItem().toString());
        
        myPreferences.setPreference("EarlyGrad", 
            (earlyGrad.isSelected() ? "true" : "false"));
        
        myPreferences.setPreference("ExcludeNR",
            (excludeNR.isSelected() ? "true" : "false"));
        
        myPreferences.setPreference("DistrictName", districtName);
          
        myPreferences.setPreference("AsOfDate", asOf.getText());

        myPreferences.setPreference("JSped",
            (chkJSped.isSelected() ? "true" : "false"));

        myPreferences.setPreference("NoRank",
            (chkNoRank.isSelected() ? "true" : "false"));

      } // try
      catch (Exception prefError)
      { // catch
        
        // no preferences saved

      } // catch

    } // saveSetup()

    /**
     * Restores the controls from saved preferences. If any read throws, it falls back to a text
     * file named txt/ + filename + district scope + school scope + .txt, then to the variant with
     * ".txt" before the scope, and returns quietly when neither exists. earlyGradboolean,
     * excludeNRboolean and asOfdate are set along with their controls.
     */
    public void loadSetup()
    { // loadSetup()

      String securityDistrict = "";

      String securitySchool = "";

      String securityLogin = "";

      secadd thisadd = new secadd(master,dashboard,"GPA Ranking Report");

      securityDistrict = String.valueOf(thisadd.schoolDistrictS).trim();
      if (securityDistrict.equals("null"))
      {
        securityDistrict = "";
      }

      securitySchool = String.valueOf(thisadd.schoolNumberS).trim();
      if (securitySchool.equals("null"))
      {
        securitySchool = "";
      }

      securityLogin = String.valueOf(thisadd.login).trim();
      if (securityLogin.equals("null"))
      {
        securityLogin = "";
      }

      // get saved preferences
      myPreferences = new miscPreferences(securityDistrict, securitySchool,
          securityLogin, "trRankReport", Master.getConnection());

      try
      { // try

        yearCombo.setSelectedItem(myPreferences.getPreference("Year"));

        grade1Combo.setSelectedItem(myPreferences.getPreference("Grade"));
      
        minUnitsText.setText(myPreferences.getPreference("MinUnits"));

        for (int i = 0; i < spedCheckBoxes.length; i++)
        { // for
    
          spedCheckBoxes[i]
              .setSelected(myPreferences.getPreference("Sped" + i).equals(
                  "true"));

        } // for

        schoolCombo.setSelectedItem(myPreferences.getPreference("School"));

        includeCheckBox.setSelected(myPreferences.getPreference("IncludeBox")
            .equals("true"));
        
        displayTypeCombo.setSelectedItem(
            myPreferences.getPreference("DisplayType"));
        
        earlyGrad.setSelected(
            myPreferences.getPreference("EarlyGrad").equals("true"));

        earlyGradboolean = earlyGrad.isSelected();
        
        // Any saved value except "false" ticks exclude NR.
        excludeNR.setSelected(!myPreferences.getPreference("ExcludeNR").equals(
            "false"));
        
        excludeNRboolean = excludeNR.isSelected();
        
        districtCombo.setSelectedItem(
              myPreferences.getPreference("District"));

        asOf.setText(myPreferences.getPreference("AsOfDate"));
         
        asOfdate = myPreferences.getPreference("AsOfDate");
   
        chkJSped.setSelected(myPreferences.getPreference("JSped").equals("true"));

        chkNoRank.setSelected(myPreferences.getPreference("NoRank").equals("true"));

      } // try
      catch (Exception prefError)
      { // catch
  
        // no preferences saved, fall back to the setup text file

        FileReader fr = null;
        
        BufferedReader br = null;
        
        try
        { // try
          // With filename "trRankReport", district scope "900" and school scope "700" the first
          // name tried is txt/trRankReport900700.txt.
          fr = new FileReader("txt/" + filename + districtSec + schoolSec + ".txt");
        } // try
        catch (FileNotFoundException e)
        { // catch
          try
          {
            fr = new FileReader("txt/" + filename + ".txt" + districtSec + schoolSec + ".txt");
          }
          catch (FileNotFoundException e1)
          {
            return; // do nothing
          }
        } // catch
      
        br = new BufferedReader(fr);
        
        try
        { // try

          String schoolNumber = "";
          
          String schoolName = "";
          
          // The file is read line by line in a fixed order: district, school, year, grade, minimum
          // units, one flag per sped box, include flag, display type, early grad, district name,
          // as-of date, exclude NR.
          String district = br.readLine();
         
          schoolNumber = br.readLine();
          
          yearCombo.setSelectedItem(br.readLine());

          grade1Combo.setSelectedItem(br.readLine());
      
          minUnitsText.setText(br.readLine());
          
          try
          {
            for (int i = 1; i < 3; i++)
            { // for
              
              // The school name is built from tokens 1 and 2 of the school line as
              // scUtility.getToken returns them; token 0 becomes the school number.
              schoolName += scUtility.getToken(schoolNumber, " ", i) + " ";
              
            } // for
          } // try
          catch (NullPointerException e)
          {
          }

          schoolNumber = scUtility.getToken(schoolNumber, " ", 0);

          boolean select = false;

          String t = "";

          for (int i = 0; i < spedCheckBoxes.length; i++)
          { // for
        
            t = br.readLine();
        
            if (t.equals("true"))
                spedCheckBoxes[i].setSelected(true);
            else
                spedCheckBoxes[i].setSelected(false);
          
          } // for

          schoolCombo.setSelectedItem(schoolNumber + " " + schoolName);
      
          t = br.readLine();
      
          if (t.equals("true"))
            includeCheckBox.setSelected(true);
          else
            includeCheckBox.setSelected(false);
        
          // gpa type display
          t = br.readLine();
          
          displayTypeCombo.setSelectedItem(t);
          
          // early grad
          t = br.readLine();
          
          earlyGrad.setSelected(t.equals("true"));
        
          earlyGradboolean = earlyGrad.isSelected();
     
          String districtName = br.readLine();
     
          districtCombo.setSelectedItem(district + " " + districtName);
         
          // as of date
          t = br.readLine();
          asOf.setText(t);
        
          asOfdate = t;          
        
          // exclude nr students
          t = br.readLine();
          excludeNR.setSelected(t.equals("true"));
        
          excludeNRboolean = excludeNR.isSelected();
         
        } // try
        catch (IOException e)
        { // catch
        
        } // catch
        catch (NullPointerException e)
        {

        }
      } // catch
    } // loadSetup()
    
    /**
     * Builds four-digit school-year codes from the first two digits of the current year: start 12
     * below, wrap at 100, make 15 pairs. With "20" it makes "0809" through "2223"; the second loop
     * copies from the last item down to index 1, giving "2223" first and "0910" last, then selects
     * the current year text.
     */
    private PAMSComboBox getYears()
    { // getYears()

        PAMSComboBox tempBox = new PAMSComboBox();

        GetCurrYear getCurrYear = new GetCurrYear();

        String currentYear = getCurrYear.getDate();

        int lastyr = Integer.parseInt(currentYear.substring(0, 2));

        if (lastyr < 12)
        {
          lastyr += 100;
        }

        lastyr -= 12;

        for (int yearIdx = 0; yearIdx < 15; yearIdx++)
        {
          // Wraps into the next century, e.g. 99 makes "9900" and the next item starts again at
          // "0001".
          if (lastyr >= 100)
          {
            lastyr -= 100;
          }

          String stuyear = Integer.toString(lastyr);
          int yearLen = stuyear.length();
          for (int pad = yearLen; pad < 2; pad++)
          {
            stuyear = "0" + stuyear;
          }

          int nextyr = lastyr + 1;

          if (nextyr >= 100)
          {
            nextyr -= 100;
          }

          String stunyear = Integer.toString(nextyr);
          yearLen = stunyear.length();
          for (int pad = yearLen; pad < 2; pad++)
          {
            stunyear = "0" + stunyear;
          }

          stuyear = stuyear + stunyear;

          tempBox.addItem(stuyear);

          lastyr++;
        }

        // Order the combo box list
        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num = tempBox.getItemCount();
        num--;
        for (int yearIdx = num; yearIdx > 0; yearIdx--)
        {
          tempBox.setSelectedIndex(yearIdx);
          tempBox2.addItem(tempBox.getSelectedItem());
        }
        tempBox2.setSelectedItem(currentYear);

        return tempBox2;

    } // getYears()
    
    /**
     * Lists grades -1 to 12: -1 stays "-1", 0 to 9 get a leading zero such as "07", and 10 to 12
     * are plain; parseInt maps them back to ints.
     */
    protected PAMSComboBox getValidGradeLevelsCombo()
    { // getValidGradeLevelsCombo()

      PAMSComboBox jc = new PAMSComboBox();
      
      // -1 is pre-k, 0 is k
      for (int i = -1; i <= 12; i++)
      { // for
        int gd = i;
        
        if (gd < 10 & gd != -1)
          jc.addItem("0" + gd);
        else
          jc.addItem("" + gd);
        
      } // for
 
      return jc;

    } // getValidGradeLevelsCombo()

  } // miscSetupDialog()
  
  /**
   * Text-page print path: sets Header to the centered school name, then prints the table page by
   * page.
   */
  private void doPrint()
  { // doPrint()
   
    miscGraphPrint gp = new miscGraphPrint();
   
    printTable(mainTable, "\n\n\n" + createHeader());

  } // doPrint()

  /**
   * Looks up the school's sponsor name for the year and security district, stores it in Header
   * centered on an 80-character line, and returns the bare name. A 20-character name gets 40 - 10
   * = 30 leading spaces; a failed lookup leaves an empty name.
   */
  private String createHeader()
  { // createHeader()

    String schName = "";
    
    String sql = "select spname from sponsor where spschool=?" +
                   " " + " and spyear=? and spdistrict = ?";

    Vector params = new Vector();

    params.addElement(school);

    params.addElement(year);

    params.addElement(districtSec);
    
    try
    {
      throwAwayRS = prepare(sql, false, params).executeQuery();

      throwAwayRS.first();
      
      schName = throwAwayRS.getString(1);
      
      throwAwayRS.close();
    }
    catch (SQLException e)
    {
      debug(e);
    }

    int WIDTH = 80;
    
    schName = (schName != null ? schName.trim() : "");
    
    int length = schName.length();
    
    int spc = (WIDTH / 2) - (length / 2);
    
    String sSpc = "";
    
    for (int i = 0; i < spc; i++)
    { // for
    
      sSpc += " ";
    
    } // for
    
    Header = sSpc + schName;

    return schName;

  } // createHeader()

  /**
   * Left x that centers length characters of pix width each between the margins: 10 characters at
   * 8 between 40 and 580 gives 40 + (540 - 80) / 2 = 270.
   */
  private int getCenterX(int length, int lMargin, int rMargin, int pix)
  { // getCenterX()

    int pixLength = length * pix;
    
    int pageWidth = rMargin - lMargin;
    
    int spaceNeeded = (pageWidth - pixLength) / 2;
    
    return (lMargin + spaceNeeded);

  }

  // *******************************************************************
  // Print a Table

  private void printTable(JTable tempTable, String Header)
  {
    // Local Variables.

    boolean printSelected = false;

    // Builds the column title line, then for each page collects up to last + 1 rows of the first
    // eight columns into Message, prints it and clears it. The Header parameter shadows the field;
    // drawShapes prints the field.
    int[] rows = tempTable.getSelectedRows();

    // When rows are selected, the number of printed rows is limited to the number selected.
    if (rows.length > 0)
      printSelected = true;

    String temp = "";

    tempTable.getColumnCount();

    int widthSize = trRankReport.widths.length;

    // Character widths of the text columns; a column past the end of this array is dropped by the
    // catch below.
    int[] widths =
    { 10, 30, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12 };

    for (int a = 0; a < widthSize; a++)
    {
      try
      {
        new Integer(a).toString().trim();

        columns += CutLineR(tempTable.getColumnName(a), widths[a]) + " ";
      }
      catch (NumberFormatException nfe)
      {
      }
      catch (ArrayIndexOutOfBoundsException aioobe)
      {
      }
    }

    int maxRow = tempTable.getRowCount();

    int set = 1;

    if (printSelected)
      maxRow = rows.length;

    int last = maxRow;

    int rowcount = 0;
    int widthi = 5;
    
    // Two more rows fit when ranktie is "Y", because drawShapes then leaves out the two tie-break
    // lines.
    int limit = (!ranktie.equals("Y") ? 54 : 56);

    // Example: 120 rows with ranktie not "Y" gives last 53, and since j runs from 0 to last
    // inclusive, pages carry 54, 54 and 12 rows.
    if (maxRow > limit)
      last = limit - 1;

    String oldgroup = "";
    String group = "";
    
    boolean lastpage = false;
    
    do
    {
      for (int j = 0; j <= last; j++)
      {

        lastpage = false;

        System.out.println("J: " + j);

        // Reaching the end marks the last page; the extra increment makes the outer loop stop.
        if (rowcount == maxRow)
        {
          rowcount++;
          lastpage = true;
          break;
        }

        System.out.println(rowcount + ", " + maxRow);
          
        // Only columns 0 to 7, id through GPA, go into the text page.
        int maxCol = 8;

        for (int k = 0; k < maxCol; k++)
        {

          temp = " ";
          
          try
          {
            try
            { // try

              String t1 = "";

              String t = tempTable.getValueAt(rowcount, k).toString().trim();

              temp = CutLineR(t + t1, widths[k]);

              if (k == 19 & temp.length() > 12)
                temp = temp.substring(0, 12);
              
              String groupNum = "";
              
              String groupName = "";
              
            } // try

            catch (NullPointerException npe)
            {
            } // catch

            catch (ArrayIndexOutOfBoundsException aioobee)
            {
            }

            //Prints all the tabled data on report

            widthi = widths[k];

            // Each cell is padded or cut to its width and followed by one space.
            Message += CutLineR(temp, widthi) + " ";
          }
          catch (ArrayIndexOutOfBoundsException aioobe)
          {
            Message += CutLineR(temp, widthi) + " ";
          }
        }

        Message += "\n";

        rowcount++;

      } // row
      
      boolean newPage = false;

      try
      { // try

        String layout = "p";

        // A page is sent only when Message holds rows; the pause spaces out the print jobs.
        if (Message.length() > 1)
        {
          print();

          page++;

          try
          {
            Thread.sleep(500);
          }
          catch (Exception exc)
          {
          }
        }

        Message = "";

      } // try
      catch (Exception se)
      {
        se.printStackTrace();

        String message = se.getMessage();

        JOptionPane.showMessageDialog(null, message, "Error",
            JOptionPane.ERROR_MESSAGE);

        String message3 = "An Error Occurred While Trying to Print: "
            + se.getMessage();

        System.out.println(message3);

      }

      try
      {
        Thread.sleep(500);
      }
      catch (Exception exc)
      {
      }

      if (rowcount >= maxRow)
        break;

      set++;

    }
    while (rowcount <= maxRow); // rows

  } // printTable()

  private String createFooter()
  { // createFooter()

    return "TEST";

  } // createFooter()

  private String createFooter2()
  { // createFooter2()

    return "TEST";

  } // createFooter2()

  /**
   * Sends a one-page print job per call, with orientation from layout and this object as the
   * Printable, so drawShapes renders whatever Message, columns and Header hold at that moment.
   */
  public void print()
  { // print()

    PrinterJob printJob = PrinterJob.getPrinterJob();

    PageFormat format = new PageFormat();

    if (layout.equalsIgnoreCase("P"))
      format.setOrientation(PageFormat.PORTRAIT);
    else
      format.setOrientation(PageFormat.LANDSCAPE);

    printJob.setPrintable(this, format);

    try
    {
      printJob.print();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }

  } // print()

  /**
   * Drawable width in points used for the border and for centering text.
   */
  private static int PAPER_WIDTH = 620;

  /**
   * Draws one text page: a clip and rounded border starting at (40, 40), 550 wide (620 - 70), clip
   * height 730 and border height 680; then header lines, date, title, time and page number, grade
   * and ranking-method lines, column titles with an underline, the body rows with alternate
   * shading, the footer, and a closing line at y = 730.
   */
  public void drawShapes(Graphics2D g2)
  { // drawShapes()

    // Draw a blank boarder over the entire drawing space
    // 800 is common length of a sheet of paper
    g2.setClip(leftMargin, topMargin, PAPER_WIDTH - rightMargin, 800
        - bottomMargin);

    // major box
    g2.drawRoundRect(leftMargin, topMargin, PAPER_WIDTH - rightMargin, 800
        - bottomMargin - 50, 15, 15);

    // track a variable that represent the upper left y coord.
    int y = topMargin + 50;
    // offset
    y += lineSpacing;
    // add the text common to all reports
    int offset = 5;

    // get a font setting
    g2.setFont(new Font("helvetica", Font.BOLD, 18));

    // logic to allow for a header with multiple lines
    int indexSlash = Header.indexOf(CR_STRING, 0);
    
    // Header to print
    if (indexSlash > 0)
    { // if

      // Draws each header segment that ends in a newline; a header with no newline after position
      // 0 is drawn whole in the else branch.
      g2.drawString(Header.substring(0, indexSlash), leftMargin + offset, y);
     
      int indexSlash2 = Header.indexOf(CR_STRING, indexSlash + 1);
     
      y += lineSpacing;

      while (indexSlash2 > 0)
      { // while
      
        g2.drawString(Header.substring(indexSlash + 1, indexSlash2), leftMargin
            + offset, y);
      
        indexSlash = indexSlash2;
      
        y += lineSpacing;
      
        indexSlash2 = Header.indexOf(CR_STRING, indexSlash + 1);
      
      } // while
    } // if
    else
    { // else
    
      g2.drawString(Header, leftMargin + offset, y);
      
      y += lineSpacing;
    
    } // else

    // Report Header Information
    
    g2.setFont(new Font("Courier", Font.BOLD, fontsize1));
    
    Date d = new Date();
    
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    
    String dateString = "Date: " + sdf.format(d);
    
    String classString = "Class Ranking Report";
    
    if (page == 1)
      sdf = new SimpleDateFormat("h:mm a");
    
    String timeString = "Time: " + sdf.format(d);
    
    g2.drawString(dateString, leftMargin + offset, y);
    // Centering uses fontsize1 as the character width: "Class Ranking Report" has 20 characters,
    // so x = 310 - 80 + 30 = 260.
    g2.drawString(classString, (PAPER_WIDTH / 2) - (classString.length() *
      fontsize1 / 2) + 30, y);
    // Time and page number sit 19 character widths from the right edge plus 30: x = 620 - 152 + 30
    // = 498.
    g2.drawString(timeString, 
      (PAPER_WIDTH - (19 * fontsize1)) + 30, y);
    
    y += lineSpacing;
    
    g2.drawString("Page: " + page, 
      (PAPER_WIDTH - (19 * fontsize1)) + 30, topMargin + 10);
    
    // ranking details
    String line2 =  "Interim Ranking for Grade: " + grade;
    g2.drawString(line2, (PAPER_WIDTH / 2) - (line2.length() * fontsize1 / 2) +
                  38, y);

    y += lineSpacing;
    
    String line3 = "Ranked Using";

    g2.drawString(line3, (PAPER_WIDTH / 2) - (line3.length() * fontsize1 / 2) +
                  10, y);
    
    y += lineSpacing;

    String line4 = rankOn;
    g2.drawString(line4, (PAPER_WIDTH / 2) - (line4.length() * fontsize1 / 2) +
                  62, y);

    y += lineSpacing;

    // The two tie-break lines are printed only when ranktie is not "Y".
    if (!ranktie.equals("Y"))
    {  // if
      
      line4 = "Ties Broken Using";
      
      g2.drawString(line4, (PAPER_WIDTH / 2) - (line4.length() * fontsize1 / 2) +
                  28, y);

      y += lineSpacing;
     
      line4 = tieBrokenOn;
      
      g2.drawString(line4, (PAPER_WIDTH / 2) - (line4.length() * fontsize1 / 2) +
                  62, y);

      y += lineSpacing;
    } // if

    // Start the body of the report
    // add the header for the body to appear
    // get the font setting for the header
    g2.setFont(new Font("Courier", Font.BOLD, fontsize1));

    g2.drawString(columns, leftMargin + offset, y);
    y += lineSpacing;

    // add under line
    y -= lineSpacing;

    // y was stepped back, so the underline sits one point below the title baseline; CopyChar gives
    // 136 underscores.
    g2.drawString(CopyChar(underlinecharacter, underlinewidth), leftMargin +
      offset, y + 1);
    
    y += lineSpacing;

    // Default body: the text rows in Message; the flags select one of the table renderers instead.
    if (printNewTable == false & printOldTable == false)
    { // if
      // get the font setting appropriate for the body
      g2.setFont(BodyFont);

      indexSlash = Message.indexOf(CR_STRING, 0);
      
      if (indexSlash > 0)
      { // if
      
        // The first row is shaded, then every second row: rows 1, 3, 5 and so on, because counter
        // is 1 for row 2 and shading needs an even counter.
        g2.setColor(lightGreen);
      
        g2.fillRect(leftMargin + offset, y + 3, PAPER_WIDTH - rightMargin - 10,
          lineSpacing);
      
        g2.setColor(new Color(0, 0, 0));
      
        g2.drawString(Message.substring(0, indexSlash), leftMargin + offset, y);
      
        int indexSlash2 = Message.indexOf(CR_STRING, indexSlash + 1);
      
        y += lineSpacing;
      
        int counter = 1;
      
        while (indexSlash2 > 0)
        { // while
      
          if (counter % 2 == 0)
          { // if
      
            g2.setColor(lightGreen);
      
            g2.fillRect(leftMargin + offset, y + 3, PAPER_WIDTH - rightMargin -
              10, lineSpacing);
      
            g2.setColor(new Color(0, 0, 0));
      
          } // if
      
          counter++;
      
          g2.drawString(Message.substring(indexSlash + 1, indexSlash2),
              leftMargin + offset, y);
      
          indexSlash = indexSlash2;
      
          y += lineSpacing;
      
          indexSlash2 = Message.indexOf(CR_STRING, indexSlash + 1);
      
        } // while
      } // if
      else
      { // else
      
        // Body text without a newline after position 0 is drawn as a single line.
        g2.drawString(Message, leftMargin + offset, y);
      
        y += lineSpacing;
      
      } // else

    } // if
    else if (printNewTable)
      printNewTable(g2, y);
    else if (printOldTable)
      printOldTable(g2, y);

    // add the footer
    y += lineSpacing + 2;

    indexSlash = footer.indexOf(CR_STRING, 0);
    
    if (indexSlash > 0)
    { // if
    
      g2.drawString(footer.substring(0, indexSlash), leftMargin + offset, y);
    
      int indexSlash2 = footer.indexOf(CR_STRING, indexSlash + 1);
    
      y += lineSpacing;
    
      while (indexSlash2 > 0)
      { // while
      
        g2.drawString(footer.substring(indexSlash + 1, indexSlash2),
            leftMargin + offset, y);
      
        indexSlash = indexSlash2;
      
        y += lineSpacing;
      
        indexSlash2 = footer.indexOf(CR_STRING, indexSlash + 1);
      
      } // while
    } // if
    else
    { // else
    
      g2.drawString(footer, leftMargin + offset, y);
      
      y += lineSpacing;
    
    } // else

    y += lineSpacing * 2;

    g2.setFont(new Font("Courier", Font.BOLD, fontsize1));
    
    // The closing line sits at the bottom margin, y = 800 - 70 = 730.
    g2
        .drawString("Acme Schoolware - Software That Empowers Educators.", leftMargin + offset,
     800 - bottomMargin);

  } // drawShapes()

  /**
   * Printable callback: only page index 0 exists, so each print() call yields exactly one page.
   * The paper on pf gets a 1000 by 950 imageable area and the clip is widened before drawShapes
   * narrows it.
   */
  public int print(Graphics g, PageFormat pf, int pi)
      throws PrinterException
  { // print()

    g.setClip(0, 0, 1000, 1000);

    Paper p = new Paper();

    p.setImageableArea(0.0, 0.0, 1000, 950);

    pf.setPaper(p);

    if (pi >= 1)
      return Printable.NO_SUCH_PAGE;

    drawShapes((Graphics2D) g);

    return Printable.PAGE_EXISTS;

  } // print()

  /**
   * Prints tableData page after page: resets rowcount to -1, then calls print() until the renderer
   * has moved rowcount to the last row.
   */
  public void printNewTable()
  { // printNewTable()

    printNewTable = true;
    printOldTable = false;
    maxRow = tableData.size();
    if (printSelected)
      maxRow = rows.length;

    rowcount = -1;

    do
    {
      print();

    }
    while ((rowcount + 1) < maxRow); // rows

  } // printNewTable()

  /**
   * Same paging loop for tempTable's rows.
   */
  public void printOldTable()
  { // printOldTable()

    printNewTable = false;
    printOldTable = true;
    maxRow = tempTable.getRowCount();
    if (printSelected)
      maxRow = rows.length;

    rowcount = -1;
    do
    {
      print();

    }
    while ((rowcount + 1) < maxRow); // rows

  } // printOldTable()

  /**
   * Pixel widths of the 13 table columns; printTable uses its length as the column count and the
   * table renderers use each value as a column's x offset.
   */
  private static int[] widths =
  { 70, 230, 35, 35, 35, 75, 75, 80, 80, 80, 80, 100, 90 }; // columns

  /**
   * Draws header names and up to 45 rows of tableData from y = top, advancing the shared rowcount
   * per row so the next page continues where this one stopped.
   */
  private void printNewTable(Graphics2D g2, int top)
  { // printNewTable()

    Vector rowV = new Vector(1, 1);
    rowV = (Vector) tableData.elementAt(0);

    int max = rowV.size();
    int widthSize = widths.length;

    // This array sets the space between columns.
    int width[] = new int[widthSize];

    for (int a = 0; a < widthSize; a++)
    {
      try
      {
        //Prints all the column names.
        g2.drawString(headersV.elementAt(a).toString().trim(), leftMargin +
          widths[a] + offset, top);
      }
      catch (NumberFormatException nfe)
      {
      }
      catch (ArrayIndexOutOfBoundsException aioobe)
      {
      }
    }

    //Underline Header.
    if (underlineHeader)
    {
      g2.drawString(CopyChar(underlinecharacter, underlinewidth), leftMargin +
        offset, top + 2);
    }
    //Next Row.
    top += lineSpacing;

    int last = maxRow;
    int widthi = 5;
    // At most 45 rows per page in this renderer.
    if (maxRow > 45)
      last = 45;

    for (int j = 0; j < last; j++)
    {
      if (rowcount == maxRow)
      {
        j = last;
      }
      rowcount++;

      if (printSelected)
        rowV = (Vector) tableData.elementAt(rows[j]);
      else
        rowV = (Vector) tableData.elementAt(j);

      for (int k = 0; k < max; k++)
      {
        widthi = width[k];

        try
        {

          g2.drawString(tableData.elementAt(k).toString().trim(), leftMargin +
            offset + widthi, top);

        }
        catch (NullPointerException npe)
        {
        }
        catch (ArrayIndexOutOfBoundsException aioobee)
        {
        }
      }
      
      //Next row
      top += lineSpacing;
      
    }
  } // printNewTable()

  /**
   * Same page layout as printNewTable, but cells come from tempTable; with printSelected the
   * running count is mapped through rows[].
   */
  private void printOldTable(Graphics2D g2, int top)
  { // printOldTable()

    String temp = "";
    
    Vector rowV = new Vector(1, 1);
    
    rowV = (Vector) tableData.elementAt(0);
    
    int max = rowV.size();
    
    int widthSize = widths.length;

    // This array sets the space between columns.
    int width[] = new int[widthSize];
    
    for (int a = 0; a < widthSize; a++)
    { // for
    
      try
      {

        // Prints all the column names.
        g2.drawString(tempTable.getColumnName(a), leftMargin + offset +
          widths[a], top);
     
      }
      catch (NumberFormatException nfe)
      {
      }
      catch (ArrayIndexOutOfBoundsException aioobe)
      {
      }
    } // for

    //Underline Header.
    if (underlineHeader)
      g2.drawString(CopyChar(underlinecharacter, underlinewidth), leftMargin +
        offset, top + 2);
    
    //Next Row.
    top += lineSpacing;

    int last = maxRow;
    int widthi = 5;

    if (maxRow > 45)
      last = 45;
    
    for (int j = 0; j < last; j++)
    { // for
    
      if (rowcount == maxRow)
        j = last;
    
      rowcount++;
    
      for (int k = 0; k < max; k++)
      { // for
    
        widthi = width[k];
    
        try
        { // try
    
          if (printSelected)
            temp = tempTable.getValueAt(rows[rowcount], k).toString().trim();
          else
            temp = tempTable.getValueAt(rowcount, k).toString().trim();
    
          g2.drawString(temp, leftMargin + offset + widthi, top);
    
        } // try
    
        catch (NullPointerException npe)
        {
        } // catch
    
        catch (ArrayIndexOutOfBoundsException aioobee)
        {
        }
    
      } // for
    
      //Next row
      top += lineSpacing;
    } // for

  } // printOldTable()

  // this duplicates a string n number of times
  private String CopyChar(String valueS, int countCopies)
  { // CopyChar()

    // Appends countCopies copies to the original, so the result has countCopies + 1: ("_", 135)
    // gives 136 underscores.
    String oldValueS = valueS;

    for (int i = 0; i < countCopies; i++)
    { // for
    
      valueS += oldValueS;
    
    } // for
    
    return valueS;

  } // CopyChar()

  // pads on the right, then cuts to length
  private String CutLineR(String valueS, int cut)
  { // CutLineR()

    // Example: ("RANK", 6) gives "RANK  " and ("Smithson", 5) gives "Smith".
    int length;

    valueS = valueS.trim();

    length = valueS.length();

    for (int i = 0; i < (cut - length); i++)
      valueS += " ";

    if (valueS.length() > cut)
    {
      valueS = valueS.substring(0, cut);
    }
    return valueS;

  } // CutLineR()

  // pads on the left, then cuts to length
  private String CutLineL(String valueS, int cut)
  { // CutLineL()

    // Example: ("12", 5) gives "   12".
    int length;

    valueS = valueS.trim();

    length = valueS.length();

    for (int i = 0; i < (cut - length); i++)
      valueS = " " + valueS;

    if (valueS.length() > cut)
    {
      valueS = valueS.substring(0, cut);
    }
    return valueS;

  } // CutLineL()

  // pads on both sides, then cuts to length
  private String CutLineC(String valueS, int cut)
  { // CutLineC()

    int length;

    valueS = valueS.trim();

    length = valueS.length();

    // Adds one space on each side per two missing characters, rounding up, then cuts: ("AB", 7)
    // grows to 8 characters and is cut to "   AB  ".
    for (int i = 0; i < (cut - length); i++, i++)
      valueS = " " + valueS + " ";

    if (valueS.length() > cut)
    {
      valueS = valueS.substring(0, cut);
    }
     return valueS;

  } // CutLineC()

  /**
   * Sets the printed rank and tie-break descriptions and ranktie from rectype-13 switches rows.
   * Every row with non-empty bounds and rank-on code whose range covers the grade overwrites the
   * previous values, so the last covering row wins; with none, the alpha-unloaded defaults stay.
   */
  private void setStrings()
  { // setStrings()
  
    Statement stmt = null;
    
    ResultSet rs = null;
  
    String[] ary = null;
    
    String[] ary1 = null;
    
    String[] ary2 = null;

    String dm = "";
    
    String dm1 = "";
    
    rankOn = "Alpha, Unloaded, Repeated Courses Included";
    
    tieBrokenOn = "Alpha, Unloaded, Repeated Courses Replaced";
    
    Vector params = new Vector();

    params.addElement(district);

    String sql = "select swtralphonor, swtrnumhonor, swtrgdfrom, " +
                 "swtrgdthru, swtrrankon, swtrranktie, swtrtiebreaker from switches " +
                 "where  swdistrict=?";

    if (!school.equals("700")) 
    {
      sql += " and swschool=?";

      params.addElement(school);
    }
  
    sql += " and swyear=? and swrectype='13'";

    params.addElement(year);
  
    int i = 0;
  
    try
    {
      rankPS = prepare(sql, false, params);
  
      rs = rankPS.executeQuery();
       
      rs.first();
  
      String swtrgdfrom = "";
      String swtrgdthru = "";
      String swtrrankon = "";
      String swtrranktie = "";
      String swtrtiebreaker = "";
      String swtrnumhonor = "";
      String swtralphonor = "";

      do
      {
        try
        {
          swtrgdfrom = rs.getString("swtrgdfrom").trim();
        }
        catch (NullPointerException e)
        {
          swtrgdfrom = "";
        }
        try
        {
          swtrgdthru = rs.getString("swtrgdthru").trim();
        }
        catch (NullPointerException e)
        {
          swtrgdthru = "";
        }
        try
        {
          swtrrankon = rs.getString("swtrrankon").trim();
        }
        catch (NullPointerException e)
        {
          swtrrankon = "";
        }
    
        try
        {
          swtrranktie = rs.getString("swtrranktie").trim();
        }
        catch (NullPointerException e)
        {
          swtrranktie = "";
        }
        
        try
        {
          swtrtiebreaker = rs.getString("swtrtiebreaker").trim();
        }
        catch (NullPointerException e)
        {
          swtrtiebreaker = "";
        }
     
        if (!swtrgdfrom.equals("") & !swtrgdthru.equals("") &
            !swtrrankon.equals(""))
        { // if
          i++;
            
            if (((grade >= parseInt(swtrgdfrom)) & (grade <= parseInt(swtrgdthru))))
            { 
              rankOn = getRankTieString(swtrrankon);
          
              tieBrokenOn = getRankTieString(swtrtiebreaker);
          
              ranktie = swtrranktie;
            }
        } // if
      }
      while (rs.next());
  
      stmt.close();
  
      rs.close();
  
    }
    catch (SQLException e)
    {
      debug(e);
   
    }
    catch (NullPointerException e)
    {
   
    }
  
  } // setStrings()
  
  private String getRankTieString(String code)
  { // getRankTieString()
  
    if(code.equals(A_STRING))
      return "Alpha, Unloaded, Repeated Courses Included";
    else if (code.equals(B_STRING))
      return "Alpha, Unloaded, Repeated Courses Replaced";
    else if (code.equals(C_STRING))
      return "Numeric, Unloaded, Repeated Courses Included";
    else if (code.equals(D_STRING))
      return "Numeric, Unloaded, Repeated Courses Replaces";
    else if (code.equals(E_STRING))
      return "Alpha, Loaded, Repeated Courses Included";
    else if (code.equals(F_STRING))
      return "Alpha, Loaded, Repeated Courses Replaced";
    else if (code.equals(G_STRING))
      return "Numeric, Loaded, Repeated Courses Included";
    else if (code.equals(H_STRING))
      return "Numeric, Loaded, Repeated Courses Replaced";
    else
      return "Alpha, Unloaded, Repeated Courses Included";
  
  } // getRankTieString()
  
  /**
   * Tells whether a ticked special-ed code excludes a student from ranking. A null, empty or "0"
   * id is not excluded. When chk_jsped loaded rows, the student's derived code is checked first,
   * the last matching row winning; then the ten stspec columns of the student's stu0001 record are
   * compared with excludeCodes, and any hit returns true.
   */
  private boolean isSped(String sidno)
  { // isSped()

    if (sidno == null) return false;
    
    if (sidno.length() == 0) return false;
    
    if (sidno.equals("0")) return false;
    
    String mySpedCode = ""; 

    // mySpedVector must be non-null here; the OK handler sets it before every run.
    if (!mySpedVector.isEmpty())
    { // if - if chk_jsped is selected
      
      for(int i = 0; i < mySpedVector.size(); i++)
      { // for
        // mySpedVector contains StudentID and Exception Code based on jsped
       
        Vector rowV = (Vector)mySpedVector.get(i); 

        if (rowV.elementAt( 0 ).toString().trim().equals( sidno.trim() ))
        { // if
          mySpedCode = rowV.elementAt( 1 ).toString();

          if (mySpedCode.equals("null"))
            mySpedCode = "";

        } // if
      
      } // for

      if (!mySpedCode.equals(""))
      { // if
        
        int size = excludeCodes.size();
        
        for (int j = 0; j < size; j++)
        { // for
          
          if (mySpedCode.equals(excludeCodes.elementAt(j).toString()))
            return true;
          
        } // for
      }

    } // if

    // As in the other queries, school "700" drops the school filter; parameters follow: district,
    // school if filtered, year, id.
    String sql = "select stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, " +
                 "stspec6, stspec7, stspec8, stspec9  " + 
                 "from stu0001 where stdistrict=? ";

    Vector params = new Vector();

    params.addElement(district);
    
    if (!school.equals("700"))
    {
      sql += " and stschool=? ";

      params.addElement(school);
    }
                    
    sql += " and styear=? and stsidno=?";

    params.addElement(year);

    params.addElement(sidno);

    ResultSet rs = null;
    
    try
    { // try
    
      rankPS = prepare(sql, false, params);

      rs = rankPS.executeQuery();

      rs.first();
    
      String spec = "";
     
      int size = excludeCodes.size();

      // Columns 1 to 10 are stspec0 to stspec9; a null column becomes "", which matches no code
      // because createCheckBoxes never adds an empty one.
      for (int i = 1; i <= 10; i++) 
      {
        try
        {
          spec = rs.getString(i).trim();
        }
        catch (NullPointerException e)
        {
          spec = "";
        }

        for (int j = 0; j < size; j++)
        { // for
    
          if (spec.equals(excludeCodes.elementAt(j).toString()))
          {
            rs.close();
            return true;
          }
    
        } // for
    
      } // for

      rs.close();
    
      return false;
      
    } // try
    
    catch (SQLException e)
    { // catch
      
      System.out.println("SQL error: " + e);
  
    } // catch
    
    catch (NullPointerException e)
    {
     
    }
    
    return false;

  } // isSped()
  
  /**
   * Builds mySpedVector from the specialed table for the security district. It first checks that
   * the table returns a row, then reads current-database students whose program exit date is empty
   * or on or after the as-of date and derives one code each, first rule winning: "27;" or "32;" in
   * the extended field gives GT, assessment 2, 4 or 5 gives SE, placement 1, 2 or 3 gives RI, RE
   * or RC, else empty. Extended "27;" with assessment "02" gives GT.
   */
  private void chk_jsped()
  { // chk_jsped()
    
    mySpedVector = new Vector();

    boolean isSped = false;
    
    String sql = "";

    // When pePersonnelFunctions returns a statement for the year, both queries below are prepared
    // with co set to true.
    Statement coStmt = pePersonnelFunctions.createCOStatement(year);
    
    // check for a record to see if the table exists
    sql = "select * from specialed where sedistrict = ? limit 1";

    Vector params = new Vector();

    params.addElement(districtSec);
    
    try
    { 
        ResultSet rs = null;

        if (coStmt != null)
            rs = prepare(sql, true, params).executeQuery();
        else
            rs = prepare(sql, false, params).executeQuery();

        if (rs.first()) 
            isSped = true;

        rs.close();
    } 
    catch (SQLException sqle)
    { 
        System.out.println("error at chk_jsped " + sqle);
    }
    
    // table exists and contains records
    if (isSped)
    { // if table not empty
 
        sql = "select sesidno,seassesscode,seplacesrvdetermcode,seextendedprimeexcept from specialed " + 
              "where (seprogexitdate is null or seprogexitdate >=?)" + 
              " and sedistrict = ?" +
                      " and sedatabase = 'CURRENT' order by sesidno"; 
        
        try
        { // try
            rankPS = dLink.prepareStatement(sql, false);

            ResultSet rs = null;
            
            Vector sedParams = new Vector();

            sedParams.addElement(asOfdate);

            sedParams.addElement(districtSec);

            if ( coStmt != null )
                rs = prepare(sql, true, sedParams).executeQuery();
            else
                rs = prepare(sql, false, sedParams).executeQuery();
                  
            // if results
            if ( rs.first() )
            { // if
                // first() already confirmed a row; beforeFirst lets the while(next) loop start
                // from that first row.
                rs.beforeFirst();             

                while (rs.next())
                { // while
                    String sidno = String.valueOf(rs.getString("sesidno")).trim();
                    if (sidno.equals("null"))
                    {
                        sidno = "";
                    }
              
                    String assessCode = String.valueOf(rs.getString("seassesscode")).trim();
                    if (assessCode.equals("null"))
                    {
                        assessCode = "";
                    }
              
                    String placeCode = String.valueOf(rs.getString("seplacesrvdetermcode")).trim();
                    if (placeCode.equals("null"))
                    {
                        placeCode = "";
                    }
              
                    String giftCode = String.valueOf(rs.getString("seextendedprimeexcept")).trim();
                    if (giftCode.equals("null"))
                    {
                        giftCode = "";
                    }

                    String finalCode = "";
                    
                    if (giftCode.indexOf("27;") > -1 || giftCode.indexOf("32;") > -1)
                        finalCode = "GT";
                    else if (assessCode.equals("02") || assessCode.equals("2"))
                        finalCode = "SE";
                    else if (assessCode.equals("04") || assessCode.equals("4"))
                        finalCode = "SE";
                    else if (assessCode.equals("05") || assessCode.equals("5"))
                        finalCode = "SE";
                    else if (placeCode.equals("1") || placeCode.equals("01"))
                        finalCode = "RI";
                    else if (placeCode.equals("2")|| placeCode.equals("02"))
                        finalCode = "RE"; 
                    else if (placeCode.equals("3")|| placeCode.equals("03"))
                        finalCode = "RC"; 
                    else
                        finalCode = "";

                    Vector rowV = new Vector();
                    rowV.addElement(sidno);
                    rowV.addElement(finalCode);
                    mySpedVector.addElement(rowV);
                } // while
            }
            else
            {
                System.out.println("no results found for sped query");
            }

            rs.close();
        } // try
        catch (SQLException sqle)
        { // catch
            System.out.println("error at ch_jsped " + sqle);
        } // catch
    } // if table not empty

  } // chk_jsped()
  
  /**
   * Runs one ranking pass on the worker thread. Order matters: the credit vector must exist before
   * the class count (hasLowCred reads it), post types before rank methods (setRankMethodAry reads
   * isPostAlphaAry), and zeroing, counting and methods before calcRank; loadRecords then shows the
   * result. With noRank only the index, class count and reload run, so stored ranks appear
   * unchanged. doRunThread is checked between stages.
   */
  private void execute()
  { // execute()
    
    scUtility.showWaitDialog(this);
  
    long t1 = System.currentTimeMillis();
   
    if (!doRunThread)
      return;

    // Creates the stugpa index on the first run; later runs pass over the already-exists error.
    createIndex();

    if (!noRank)
      zeroRanks();
   
    long t2 = System.currentTimeMillis();
    
    debug("Create Index2: " + (t2 - t1) / 1000.0);
   
    if (!doRunThread)
      return;
   
    t1 = System.currentTimeMillis();
    
    // create manual studentVector
    studentVector.clear();

    // With noRank the vector stays empty, so hasLowCred reports no student as low during the
    // count.
    if (!noRank)
      createVector();
    
    t2 = System.currentTimeMillis();
    
    debug("Create Vector: " + (t2 - t1) / 1000.0);
   
    if (!doRunThread)
      return;
   
    t1 = System.currentTimeMillis();
   
    setNumInClassAry();
   
    t2 = System.currentTimeMillis();
   
    debug("Set Num In Class: " + (t2 - t1) / 1000.0);
   
    if (!doRunThread)
      return;
   
    t1 = System.currentTimeMillis();
   
    if (!noRank)
      setStrings();
    
    t2 = System.currentTimeMillis();
    
    debug("setStrings: " + (t2 - t1) / 1000.0);
   
    if (!doRunThread)
      return;
    
    t1 = System.currentTimeMillis();
    
    if (!noRank)
      setAlphaNumAry();
    
    t2 = System.currentTimeMillis();
    
    debug("Set Alpha Num: " + (t2 - t1) / 1000.0);
   
    if (!doRunThread)
      return;
   
    t1 = System.currentTimeMillis();
   
    if (!noRank)
      setRankMethodAry();
   
    t2 = System.currentTimeMillis();
   
    debug("Set Rank Array: " + (t2 - t1) / 1000.0);
    
    if (!doRunThread)
      return;
    
    t1 = System.currentTimeMillis();
    
    if (!noRank)
      calcRank();
   
    t2 = System.currentTimeMillis();
   
    debug("Calc Rank: " + (t2 - t1) / 1000.0);
   
    // The wait dialog is closed before the table reload.
    scUtility.hideWaitDialog();
   
    if (!doRunThread)
      return;
    
    t1 = System.currentTimeMillis();
    
    loadRecords();
    
    t2 = System.currentTimeMillis();
    
    debug("Load Records: " + (t2 - t1) / 1000.0);
   
    if (!doRunThread)
      return;
   
    String spc = "";
   
    for (int i = 0; i < 21; i++)
      spc += " ";
   
    String sGrade = (grade < 10 & grade != -1 ? "0" + grade : "" + grade);
   
    setTitle("Class Ranking Report" + spc + "SCH:" + school + " DST:" + district +
            " GRADE:" + sGrade + spc + "prg:trRankReport.java " + VERSION);
   
  } // execute()
  
  /**
   * Counts the grade's students who pass the leave, old-record, entry-code and leave-code filters,
   * minus those isSped or hasLowCred exclude, and stores that class size in every slot of
   * numInClassAry. count starts at 1 and gains one per row, so 250 rows with 12 excluded store 251
   * - 12 - 1 = 238.
   */
  private void setNumInClassAry()
  { // setNumInClassAry()
    
    ResultSet rs = null;
      
    int[] ary = new int[13];
      
    // sped and low credit students are excluded from the count
    String sql = "select stsidno from stu0001 where  stdistrict=?";

    Vector params = new Vector();

    params.addElement(district);
     
    if (!school.equals("700")) 
    {
      sql += " and stschool=?";

      params.addElement(school);
    }
   
    sql += " and styear=? and stgrade = ?";

    params.addElement(year);

    // Remembers the position of the grade placeholder counting from 1; the null bound here is
    // replaced through setString once the statement exists. With a school filter it is placeholder
    // 4, without one 3.
    int gradeIndex = params.size() + 1;

    params.addElement(null);
   
    if (asOfdate != null && asOfdate.length() != 0)
    {
      if (earlyGradboolean)
        sql += " and (stold is null or stold <> 'Y') and (stldate is null or stldate >= ?"
            + " or stlcode = '61' or stlcode = 'C1') ";
      else
        sql += " and (stold is null or stold <> 'Y') and (stlcode is null or stldate  >= ?"
            + ") ";

      params.addElement(asOfdate);
    }
    else
    {
      if (earlyGradboolean)
        sql += " and (stold is null or stold <> 'Y') and (stlcode is null " +
               "or stlcode = '' or stlcode = '61' or stlcode = 'C1') ";
     
      else
        sql += " and (stold is null or stold <> 'Y') and (stlcode is null " +
               "or stlcode = '') ";
    }
        
    if (excludeNRboolean)
      sql += "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or " +
             "stecode is null) ";

    // exclude all leave codes
    sql += " and (not stfcode in('A', 'B', 'D', 'E', 'F', 'H', 'L','N', 'T', 'V','W', 'X' , 'Z') or stfcode is null)";

    int count = 0;

    int count1 = 0;
    
    PreparedStatement ps = null;
    
    // stgrade is compared as text, so the grade is zero-padded: 7 becomes "07".
    String sGd = (grade < 10 ? "0" + grade : "" + grade);
   
    try
    {
      ps = prepare(sql, false, params);
      
      ps.setString(gradeIndex, sGd);
      
      System.out.println("count sql: " + ps.toString());
      
      rs = ps.executeQuery();
      
      rs.first();
     
      String tempSidno = "";
     
      count++;
     
      do
      {
        count++;
       
        try
        {
          tempSidno = rs.getString("stsidno");
        }
        catch (NullPointerException e)
        {
          tempSidno = "0";
        }
      
        if (isSped(tempSidno) || hasLowCred(tempSidno))
          count1++;
        
      } while (rs.next());
     
      // Writes the same count to slots 0 through 13, with -1 mapped to 13.
      for (int i = -1; i < 13; i++)
      { // for
        int gd = (i == -1 ? 13 : i);
        
        numInClassAry[gd] = (count - count1) - 1;
        
        System.out.println("numInClassAry[" + gd + "] = " + numInClassAry[gd]
            + " count:" + count + " count1:" + count1 + " -1");
      } // for
      
      ps.close();
      
    }
    
    catch (SQLException e)
    {
    
      debug(e);
    
    }
    
    try
    {
      if (rs != null) rs.close();
    }
    catch (SQLException e)
    {
      debug("Could not close statment/resultset." + e);
    }
    
  } // setNumInClassAry()
  
  /**
   * Looks up the student in studentVector and reports whether earned units are below minUnits; the
   * first matching pair decides. A null unit value counts as -1, so it is low for any minimum of 0
   * or more, and a student missing from the vector is not low. Example: minimum 22 and "21.5"
   * earned gives true.
   */
  boolean hasLowCred(String sidno)
  { // hasLowCred()
    
    String sid = "";
    
    float cred = 0F;
    
    String[] rec = null;

    for (int i = 0; i < studentVector.size(); i++)
    { // for
      
      rec = (String[]) studentVector.elementAt(i);
      
      if (rec[0].equals(sidno))
      { // if
       
        if (rec[1] == null)
          rec[1]= "-1";
        
        cred = parseFloat(rec[1]);
        
        if (cred < minUnits)
          return true;
        else
          return false;
        
      } // if
    } // for
    
    return false;
    
  } // hasLowCred()
  
  /**
   * Appends one {sidno, units earned} pair per student. execute clears the vector before each
   * run, so hasLowCred sees only the current run.
   */
  public void createVector()
  { // createVector()
   
    ResultSet rs = null;

    // Uses the same leave, entry-code and leave-code filters as the ranking queries, with district
    // bound twice and school once when filtered.
    String sql = "select gpsidno,gpcarnunitse from stu0001,stugpa where stdistrict=? and gpdistrict=? ";

    Vector params = new Vector();

    params.addElement(district);

    params.addElement(district);

    if (!school.equals("700"))
    {
      sql += " and gpschool =? ";

      params.addElement(school);
    }
    
    sql += " and gpyear=? and stu0001.stsidno = gpsidno and gpyear = styear";

    params.addElement(year);

    if (asOfdate != null && asOfdate.length() != 0)
    {
      if (earlyGradboolean)
        sql += " and (stold is null or stold <> 'Y') and (stldate is null or stldate >= ?"
          + " or stlcode = '61' or stlcode = 'C1') ";
      else
        sql += " and (stold is null or stold <> 'Y') and (stlcode is null or stldate  >= ?" +
               ") ";

      params.addElement(asOfdate);
    }
    else
    {
      if (earlyGradboolean)
        sql += " and (stold is null or stold <> 'Y') and (stlcode is null " +
               "or stlcode = '' or stlcode = '61' or stlcode = 'C1') ";
      else
        sql += " and (stold is null or stold <> 'Y') and (stlcode is null " +
               "or stlcode = '') ";    
    }

    if (excludeNRboolean)
      sql += "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or " +
             "stecode is null) ";
    
    // exclude all leave codes
    sql += " and (not stfcode in('A', 'B', 'D', 'E', 'F', 'H', 'L','N', 'T', 'V','W', 'X', 'Z') or stfcode is null)";

    String units = "";
    
    String sidno = "";
    
    String[] array = new String[2];
    
    try
    { // try
    
      rankPS = prepare(sql, false, params);

      rs = rankPS.executeQuery();

      rs.first();
     
      do
      { // while
      
        try
        {
          units = rs.getString("gpcarnunitse");
        }
        catch (NullPointerException e)
        {
          units = "0";
        }
      
        try
        {
          sidno = rs.getString("gpsidno");
        }
        catch (NullPointerException e)
        {
          sidno = "0";
        }
    
        array[0] = sidno;
        array[1] = units;
    
        studentVector.addElement(array);
    
        // A fresh array per row is needed because the vector keeps the reference; reusing one
        // array would make every entry show the last student.
        array = new String[2];
      } while (rs.next()); // while
    
      rs.close();
      
    } // try
    catch (SQLException e)
    { // catch
      
      System.out.println("SQL error: " + sql + " " + e);
      
    } // catch
    
    catch (NullPointerException e)
    { // catch
      
      System.out.println("NullPointer error: " + sql);
      
    } // catch
    
  } // createVector()
  
  /**
   * Float.parseFloat that returns 0 for null or non-numeric text.
   */
  private float parseFloat(String sint)
  { // parseFloat()
  
    float f = 0f;
  
    try
    {
      f = Float.parseFloat(sint);
    }
    catch (NumberFormatException e)
    {
      f = 0f;
    }
    catch (NullPointerException e)
    {
      f = 0f;
    }
  
    return f;
  
  } // parseFloat()
  
  /**
   * Modal AWT dialog owned by the report that shows a "Please wait..." label.
   */
  class WaitDialog extends Dialog
  { // WaitDialog
  
    public WaitDialog()
    { // WaitDialog()
  
      super(trRankReport.this, "Message", true);
    
      setSize(200, 100);
    
      JLabel label = new JLabel("Please wait...");
    
      setLayout(new FlowLayout());
    
      add(label);
   
    } // WaitDialog()
  
  } // WaitDialog
  
  /**
   * Runnable that performs execute on the thread started by the setup dialog's OK button, keeping
   * the database work off the event thread.
   */
  class ExecutionThread implements Runnable
  { // ExecutionThread
  
    public ExecutionThread()
    { // ExecutionThread()
  
    } // ExecutionThread()
    
    public void run()
    { // run()
      
      execute();
      
    } // run()
  
  } // ExecutionThread
 
  /**
   * Creates the stugpa index on district, school, year and grade; an "already exists" error is
   * expected on repeat runs and is not printed.
   */
  private void createIndex()
  { // createIndex()
  
    String sql = "";
   
    try
    { // try
      sql = "CREATE INDEX gpa_index3 ON stugpa (gpdistrict,gpschool,gpyear,gpgrade)";
    
      dLink.executeUpdate(sql, false);
    
    }
    catch (SQLException e)
    { // catch
      if (e.getMessage().indexOf("already exists") < 0)
      {
        System.out.println("SQL error: " + sql + " " + e);
         
      }

    } // catch
    
  } // createIndex()

  /**
   * Writes new ranks for the selected grade into stugpa. Students are ordered by the grade's rank
   * column, then its tie-break column, both descending; special-ed students get 1111, low-credit
   * students 2222, and the rest ascending ranks. Then every student of the grade gets the class
   * size, those still at 0 get 3333, and among those the ones with a listed leave code get 4444.
   * Stamps use MM/dd/yyyy and the login name.
   */
  public void calcRank()
  { // calcRank()
  
    java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
   
    java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
   
    java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
   
    String dateformat = "MM/dd/yyyy";
   
    String timeformat = " hh:mm ";
   
    realDate.add(GregorianCalendar.SECOND, 3);
   
    dateform.applyPattern(dateformat);
   
    String currdate = dateform.format(realDate.getTime());
    
    timeform.applyPattern(timeformat);
    
    timeform.format(realDate.getTime());
    
    String changeWho = System.getProperty("user.name");
    
    if (changeWho.length() > 25)
      changeWho = changeWho.substring(0, 25);
    
    String Address = "N/A";
    
    try
    {
      Address = InetAddress.getLocalHost().toString();
    }
    catch (Exception e)
    {
    }
    
    int start = 0;
    
    int end = 0;
    
    // type1 chooses the GPA column selected alongside the rank column: A numeric unloaded, B to D
    // numeric loaded, J alpha unloaded, K to M alpha loaded, anything else alpha unloaded, each
    // with the i or r suffix.
    String type1 = getNumMeth();
    
    if (type1.length() == 0)
      type1 = getAlpMeth();   
    
    char c;
    
    if(include)
      c = 'i';
    else
      c = 'r';
    
    System.out.println("type1 " + type1 + " " + c);
    
    if (type1.equals("A"))
    { // A
      
      sGpaU = "gpcumgpanumu" + c;
      
    } 
    else if (type1.equals("B"))
    { // B
    
      sGpaU = "gpcumgpanuml" + c;
    
    } // B
    else if (type1.equals("C"))
    { // C
    
      sGpaU = "gpcumgpanuml" + c;
    
    } // C
    else if (type1.equals("D"))
    { // D
    
      sGpaU = "gpcumgpanuml" + c;
    
    } // D
    else if (type1.equals(J_STRING))
      sGpaU = "gpcumgpaalpu" + c;
    else
      if (type1.equals(K_STRING))
      { // K
      
        sGpaU = "gpcumgpaalpl" + c;
      
      } // K
      else
        if (type1.equals(L_STRING))
        { // L
         
          sGpaU = "gpcumgpaalpl" + c;
         
        } // L
        else
          if (type1.equals(M_STRING))
          { // M
           
            sGpaU = "gpcumgpaalpl" + c;
           
          } // M
          else
          { // OTHERWISE
     
            sGpaU = "gpcumgpaalpu" + c;
     
          } // OTHERWISE
    
    System.out.println("sGpaU " + sGpaU);
    
    // grade is an int, so its text is never "ALL" and start and end are both the selected grade.
    String sGd = grade + "";
    
    if (sGd.equals("ALL"))
    { // if
      start = -1;
      end = 12;
    } // if
    else
    { // else
      int iGrade = parseInt(sGd);
      
      end = iGrade;
      start = iGrade;
    
    } // else
    
    int rank = 1;
    
    String numinclass = "0";
    
    for (int a = start; a <= end; a++)
    { // for
      
      // Grade -1 uses slot 13 of the per-grade arrays.
      int gd = (a == -1 ? 13 : a);
      
      sGd = (gd < 10 ? "0" + gd : "" + gd);
      
      isPostAlpha = !isPostAlphaAry[gd].equals("N");

      // tieAry defaults to "N", so ties are off unless a switches row sets another value.
      boolean allowTie = !tieAry[gd].equals("N");
      
      numinclass = "" + numInClassAry[gd];
      
      curRankMethod = rankMethodAry[gd];

      String curTieBreakMethod = tieBreakAry[gd];
      
      String type = "";

      if (isPostAlpha)
        type = "alp";
      else
        type = "num";
 
    // The rank and tie-break column names come from setRankMethodAry's fixed list and are joined
    // into the SQL text.
    String sql = "select " + sGpaU + ", gpsidno, stugpa.recnum, stold, " + 
                 curRankMethod + " from stugpa, stu0001 " + 
                 "where stdistrict=? " + "and gpdistrict=? ";

      Vector params = new Vector();

      params.addElement(district);

      params.addElement(district);

      if (!school.equals("700"))
      {
        sql += " and gpschool=? and stschool = gpschool";

        params.addElement(school);
      }
      
      sql += " and to_number(stgrade,'00') ='" + sGd + "' and stsidno = gpsidno and styear=gpyear";      
      
      if (asOfdate != null && asOfdate.length() != 0)
      {
        if (earlyGradboolean)
          sql += " and (stold is null or stold <> 'Y') and (stldate is null or stldate >= ?"
            + " or stlcode = '61' or stlcode = 'C1') ";
        else
          sql += " and (stold is null or stold <> 'Y') and (stlcode is null or stldate  >= ?" +
                 ") ";

        params.addElement(asOfdate);
      }
      else
      {
        if (earlyGradboolean)
          sql += " and (stold is null or stold <> 'Y') and (stlcode is null " +
                 "or stlcode = '' or stlcode = '61' or stlcode = 'C1') ";
        else
          sql += " and (stold is null or stold <> 'Y') and (stlcode is null " +
                 "or stlcode = '') ";
      }

      if (excludeNRboolean)
        sql += "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or " +
               "stecode is null) ";
      
      // exclude all leave codes
      sql += " and (not stfcode in('A', 'B', 'D', 'E', 'F', 'H', 'L','N', 'T', 'V','W', 'X', 'Z') or stfcode is null)";
      
      // Descending order puts the highest value first, so the best student gets rank 1; equal rank
      // values are ordered by the tie-break column.
      sql += " and gpyear=? order by " + curRankMethod + " desc, " +
             curTieBreakMethod + " desc";

      params.addElement(year);

      ResultSet rs = null;

     int addon = 0;

      try
      { // try
        
        rankPS = prepare(sql, false, params);

        rs = rankPS.executeQuery();

        // last() gives the row count for the loop; first() rewinds.
        rs.last();

        int max = rs.getRow();
        
        rs.first();
        
        rank = 1;
        
        String sGpa = "";
       
        String oldGpa = "";
       
        boolean decrement = false;
       
        int counter = 0;
       
        for (int i = 1; i <= max; i++)
        { // for
          
          decrement = false;
          
          int recnum = rs.getInt("recnum");
          
          String sidno = rs.getString("gpsidno");
          
          // Excluded students are stamped but do not advance counter, so the next ranked student
          // takes the next rank.
          if (isSped(sidno))
          { // if
           
            String sql1 = "update stugpa set gprankinclass=1111,gprankdate ='"
                + currdate + "',gprankwho ='" + changeWho + "' where recnum=" + recnum;
           
              dLink.executeUpdate(sql1, false);
                      
          } // if
          else if (hasLowCred(sidno))
          { // 
            String sql1 = "update stugpa set gprankinclass=2222,gprankdate ='"
              + currdate + "',gprankwho ='" + changeWho + "' where recnum=" + recnum;
         
            dLink.executeUpdate(sql1, false);
          } // else
        
          else
          { // not sped
         
            counter++;
 
            String sGd2 = "";
          
            if (a == -1)
              sGd2 = "PRE K";
            else if (a == 0)
              sGd2 = "K";
            else
              sGd2 = a + "";
       
            float gpa = 0f;

            try

            {
              gpa = rs.getFloat(curRankMethod);
            }
            catch (SQLException e)
            {
              gpa = 0f;
            }

            // Values are compared after rounding to four decimals, so 3.85004 and 3.85001 tie.
            sGpa = new java.text.DecimalFormat("0.0000").format(gpa);
      
            // With ties allowed, equal GPA text keeps the earlier rank and a new value jumps to
            // counter: 3.9000, 3.8500, 3.8500, 3.7000 rank 1, 2, 2, 4. Without ties the same list
            // ranks 1, 2, 3, 4.
            if (allowTie)
            { // if
              
              // equal gpas keep the same rank
              if(!sGpa.equals(oldGpa))
              { // if
                rank = counter;
                oldGpa = sGpa;
                addon = 0;
                
              } // if
            } // if
            else
            { // if
              rank = counter;
             
            } // if
           
            String sql1 = "update stugpa set gprankinclass ='" + rank +
                "',gprankdate ='" + currdate + "',gprankwho ='" + changeWho +
               "' where recnum=" + recnum;

            dLink.executeUpdate(sql1, false);
          } // not sped
          
          rs.next();
        
        } // for
      
      } // try
      
      catch (SQLException e)
      { // catch
      
        debug("SQL err: " + sql + "\n" + e);
      
      } // catch
    
    } // for

    // The class size of the last grade processed goes into gpnuminclass and gpfloat0 for every
    // student of the grade, excluded ones too.
    String sql = "update stugpa set gpfloat0='" + numinclass + "',gpnuminclass='" +
      numinclass + "',gprankdate ='" + currdate + "',gprankwho ='" + changeWho +
      "' where gpdistrict=?";

    Vector params = new Vector();

    params.addElement(district);
    
    if (!school.equals("700"))
    {
      sql += " and gpschool=? ";

      params.addElement(school);
    }
    
    sql += " and gpyear=? and to_number(gpgrade,'00')='" + grade +
      "'";

    params.addElement(year);
    
    try
    { // try
    
      prepare(sql, false, params).executeUpdate();
    
    }
    catch (SQLException e)
    { // catch
    
      System.out.println(e);
      debug(e);
    
    } // catch
    
    
    // Students still at 0 were not reached by the ranking query, for example because of a leave or
    // entry-code filter, and are marked 3333.
    sql = "update stugpa set gprankinclass='3333',gprankdate ='" + currdate +
      "',gprankwho ='" + changeWho + "' where gpdistrict=?";

    params = new Vector();

    params.addElement(district);
    
    if (!school.equals("700"))
    {
      sql += " and gpschool=? ";

      params.addElement(school);
    }
    
    sql += " and gpyear=? and to_number(gpgrade,'00')='" + grade +
      "' and gprankinclass='0'";

    params.addElement(year);
    
    try
    { // try
    
      prepare(sql, false, params).executeUpdate();
       
    
    }
    catch (SQLException e)
    { // catch
    
      debug(e);
    
    } // catch
    
    // label leave/SBLC students
    sql = "update stugpa set gprankinclass='4444',gprankdate ='" + currdate +
      "',gprankwho ='" + changeWho + "' where gpdistrict=?";

    params = new Vector();

    params.addElement(district);
    
    if (!school.equals("700"))
    {
      sql += " and gpschool=?";

      params.addElement(school);
    }
   
    // Placeholders run gpdistrict, gpschool if filtered, gpyear, then the subquery's styear,
    // stdistrict and stschool if filtered; parameters are added in that order.
    sql += " and gpyear=? and to_number(gpgrade,'00')='" + grade +
      "' and " + "gprankinclass='3333' " +
      " and gpsidno in (select stsidno from stu0001 where styear =?" +
      " " + " and stdistrict =?";

    params.addElement(year);

    params.addElement(year);

    params.addElement(district);
   
    if (!school.equals("700"))
    {
      sql += " and stschool =?";

      params.addElement(school);
    }
       
    sql += " and stfcode in('A', 'B','D', 'E', 'F', 'H', 'L','N', 'T', 'V','W', 'X', 'Z')) ";
    
    try
    { // try
    
      prepare(sql, false, params).executeUpdate();
    
    }
    catch (SQLException e)
    { // catch
    
      debug(e);
    
    } // catch
    
  } // calcRank()
  
  /**
   * Builds the per-grade rank column, tie flag, tie-break column and rank code from rectype-13
   * switches rows. Defaults follow grade 12's post type: "A" gives gpcumgpaalpui and
   * gpcumgpaalpur, otherwise the numeric pair, with ties off and code A. Each row with non-empty
   * bounds and rank-on code overwrites grades 0 to 13 in its range, so later rows win where ranges
   * overlap.
   */
  private void setRankMethodAry()
  { // setRankMethodAry()
  
    Statement stmt = null;
    
    ResultSet rs = null;
  
    String[] ary = null;
    String[] ary1 = null;
    String[] ary2 = null;
    String[] ary3 = null;
    
    // Must run after setAlphaNumAry, which fills isPostAlphaAry.
    String dm = (isPostAlphaAry[12].equals("A") ? "gpcumgpaalpui" : "gpcumgpanumui");
    
    String dm1 = (isPostAlphaAry[12].equals("A") ? "gpcumgpaalpur" : "gpcumgpanumur");
    
    // here for default values if no swtrank codes
    ary  = new String[] { dm, dm, dm, dm, dm, dm, dm, dm, 
                          dm, dm, dm, dm, dm, dm };
    
    // default to no if nothing saved
    ary1 = new String[] { "N", "N", "N", "N", "N", "N", 
                          "N", "N", "N", "N", "N", "N", "N", "N" };
    
    ary2 = new String[] { dm1, dm1, dm1, dm1, dm1, dm1, 
                          dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1 };
    
    ary3 = new String[] { A_STRING, A_STRING, A_STRING, A_STRING, A_STRING, A_STRING, A_STRING,
                          A_STRING, A_STRING, A_STRING, A_STRING, A_STRING, A_STRING, A_STRING };
    
    Vector params = new Vector();

    params.addElement(district);

    String sql = "select swtrnumhonor, swtralphonor, swtrgdfrom, " + 
                 "swtrgdthru, swtrrankon, swtrranktie, swtrtiebreaker from switches " + 
                 "where  swdistrict=?";

    if (!school.equals("700")) 
    {
      sql += " and swschool=?";

      params.addElement(school);
    }
  
    sql += " and swyear=? and swrectype='13'";

    params.addElement(year);
  
    int i = 0;
    
    try
    {
      rankPS = prepare(sql, false, params);
  
      rs = rankPS.executeQuery();
  
      rs.first();
      
      do
      {
        
        String swtrgdfrom = "";
        String swtrgdthru = "";
        String swtrrankon = "";
        String swtrranktie = "";
        String swtrtiebreaker = "";
        
        try
        {
          swtrgdfrom = rs.getString("swtrgdfrom").trim();
        }
        catch (NullPointerException e)
        {
          swtrgdfrom = "";
        }
        try
        {
          swtrgdthru = rs.getString("swtrgdthru").trim();
        }
        catch (NullPointerException e)
        {
          swtrgdthru = "";
        }
        try
        {
          swtrrankon = rs.getString("swtrrankon").trim();
        }
        catch (NullPointerException e)
        {
          swtrrankon = "";
        }
        
        try
        {
          swtrranktie = rs.getString("swtrranktie").trim();
        }
        catch (NullPointerException e)
        {
          swtrranktie = "";
        }
        
        try
        {
          swtrtiebreaker = rs.getString("swtrtiebreaker").trim();
        }
        catch (NullPointerException e)
        {
          swtrtiebreaker = "";
        }
        
        // need other values to be valid
        if (!swtrgdfrom.equals("") & !swtrgdthru.equals("") &
            !swtrrankon.equals(""))
        { // if
          i++;
        
          int j = 0;
         
          // for ALL grades -1 won't show because of > than -1
          while (j < 14 & j != -1)
          { // while
          
            j = (j == 14 ? -1 : j);
          
            // if j greater than or equal to swgdfrom and less than or equal
            // to swgdthru then assign the rank method
            if (j >= parseInt(swtrgdfrom) & j <= parseInt(swtrgdthru))
            { 
              if (swtrrankon.equals(""))
                swtrrankon = (isPostAlphaAry[j].equals("Y") ? A_STRING : C_STRING);
              
              ary1[j] = swtrranktie;
             
              ary2[j] = swtrtiebreaker;
             
              // set swtrank value
              ary3[j] = swtrrankon;
             
              // Codes map to stugpa columns: A-D unloaded GPA (alpha included, alpha replaced,
              // numeric included, numeric replaced), E-H the loaded versions, I-L quality-point
              // totals, M-P numeric-point totals. An unknown rank-on code leaves the grade's
              // current column.
              if (swtrrankon.equals(A_STRING))
                ary[j] = "gpcumgpaalpui";
              else if (swtrrankon.equals(B_STRING))
                ary[j] = "gpcumgpaalpur";
              else if (swtrrankon.equals(C_STRING))
                ary[j] = "gpcumgpanumui";
              else if (swtrrankon.equals(D_STRING))
                ary[j] = "gpcumgpanumur";
              else if (swtrrankon.equals(E_STRING))
                ary[j] = "gpcumgpaalpli";
              else if (swtrrankon.equals(F_STRING))
                ary[j] = "gpcumgpaalplr";
              else if (swtrrankon.equals(G_STRING))
                ary[j] = "gpcumgpanumli";
              else if (swtrrankon.equals(H_STRING))
                ary[j] = "gpcumgpanumlr";
              else if (swtrrankon.equals("I"))
                ary[j] = "gpcumtotalqpui";
              else if (swtrrankon.equals("J"))
                ary[j] = "gpcumtotalqpur";
              else if (swtrrankon.equals("K"))
                ary[j] = "gpcumtotalqpli";
              else if (swtrrankon.equals("L"))
                ary[j] = "gpcumtotalqplr";
              else if (swtrrankon.equals("M"))
                ary[j] = "gpcumtotalnpui";
              else if (swtrrankon.equals("N"))
                ary[j] = "gpcumtotalnpur";
              else if (swtrrankon.equals("O"))
                ary[j] = "gpcumtotalnpli";
              else if (swtrrankon.equals("P"))
                ary[j] = "gpcumtotalnplr";
              
              // The tie-breaker uses the same table, and its final else turns any other code into
              // gpcumgpanumli, so the entry always ends up as a column name.
              if (swtrtiebreaker.equals(A_STRING))
                ary2[j] = "gpcumgpaalpui";
              else if (swtrtiebreaker.equals(B_STRING))
                ary2[j] = "gpcumgpaalpur";
              else if (swtrtiebreaker.equals(C_STRING))
                ary2[j] = "gpcumgpanumui";
              else if (swtrtiebreaker.equals(D_STRING))
                ary2[j] = "gpcumgpanumur";
              else if (swtrtiebreaker.equals(E_STRING))
                ary2[j] = "gpcumgpaalpli";
              else if (swtrtiebreaker.equals(F_STRING))
                ary2[j] = "gpcumgpaalplr";
              else if (swtrtiebreaker.equals(G_STRING))
                ary2[j] = "gpcumgpanumli";
              else if (swtrtiebreaker.equals(H_STRING))
                ary2[j] = "gpcumgpanumlr";
              else if (swtrtiebreaker.equals("I"))
                ary2[j] = "gpcumtotalqpui";
              else if (swtrtiebreaker.equals("J"))
                ary2[j] = "gpcumtotalqpur";
              else if (swtrtiebreaker.equals("K"))
                ary2[j] = "gpcumtotalqpli";
              else if (swtrtiebreaker.equals("L"))
                ary2[j] = "gpcumtotalqplr";
              else if (swtrtiebreaker.equals("M"))
                ary2[j] = "gpcumtotalnpui";
              else if (swtrtiebreaker.equals("N"))
                ary2[j] = "gpcumtotalnpur";
              else if (swtrtiebreaker.equals("O"))
                ary2[j] = "gpcumtotalnpli";
              else if (swtrtiebreaker.equals("P"))
                ary2[j] = "gpcumtotalnplr";
              else
                ary2[j] = "gpcumgpanumli";

            } // if
           
            j++;
          
          } // while
        
        } // if
      
      }
      while (rs.next());
  
      stmt.close();
  
      rs.close();
     
    }
    catch (SQLException e)
    {
 
      debug(e);
  
    }
    
    catch (NullPointerException e)
    {
  
    }
    
    rankMethodAry = ary;
    
    tieAry = ary1;
    
    tieBreakAry = ary2;
    
    rankCodeAry = ary3;
    
  } // setRankMethodAry()
  
  /**
   * Per-grade calc method from rectype-10 switches rows, default "B"; a row with an empty bound or
   * method is ignored, and later rows overwrite earlier ones.
   */
  private void setCalcArray()
  { // setCalcArray()
  
    Statement stmt = null;    
    
    ResultSet rs = null;
  
    String[] ary = new String[] { "B", "B", "B", "B", "B", "B", "B", "B",
        "B", "B", "B", "B", "B", "B" };
  
    Vector params = new Vector();

    params.addElement(district);

    // calcs are not affected by the include checkbox
    String sql = "select swcalcgdfrom, swcalcgdthru, swcalcmethod from switches " +
                 "where  swdistrict=?";
    
    if (!school.equals("700")) 
    {
      sql += " and swschool=?";

      params.addElement(school);
    }
  
    sql += " and swyear=? and swrectype='10'";

    params.addElement(year);
  
    int i = 0;
  
    try
    {
      rankPS = prepare(sql, false, params);

      rs = rankPS.executeQuery();

      rs.first();
  
      do
      {
        String swcalcgdfrom = "";
        String swcalcgdthru = "";
        String swcalcmethod = "";
    
        try
        {
          swcalcgdfrom = rs.getString("swcalcgdfrom").trim();
        }
        catch (NullPointerException e)
        {
          swcalcgdfrom = "";
        }
  
        try
        {
          swcalcgdthru = rs.getString("swcalcgdthru").trim();
        }
        catch (NullPointerException e)
        {
          swcalcgdthru = "";
        }
  
        try
        {
          swcalcmethod = rs.getString("swcalcmethod").trim();
        }
        catch (NullPointerException e)
        {
          swcalcmethod = "";
        }
  
        // need other values to be valid
        if (!swcalcgdfrom.equals("") & !swcalcgdthru.equals("") &
            !swcalcmethod.equals(""))
        { // if
        
          i++;
          
          int j = 0;
          
          // for ALL grades -1 won't show because of > than -1
          while (j < 14 & j != -1)
          { // while
          
            j = (j == 14 ? -1 : j);
          
            // if j greater than or equal to swgdfrom and less than or equal
            // to swgdthru then assign both
            if (j >= parseInt(swcalcgdfrom) & j <= parseInt(swcalcgdthru))
              ary[j] = swcalcmethod;
            
            j++;
            
          } // while
        } // if
      }
      while (rs.next());
  
      stmt.close();
  
      rs.close();
    }
    catch (SQLException e)
    { // catch
   
      debug(e);
   
    } // catch
    catch (NullPointerException e)
    { // catch
   
    
    }
    
    calcArray = ary;
    
  } // setCalcArray()
  
  /**
   * Per-grade post type from switches rows of any rectype that carry swpg values, default "A";
   * stored in isPostAlphaAry for setRankMethodAry and calcRank.
   */
  private void setAlphaNumAry()
  { // setAlphaNumAry()
  
    Statement stmt = null;
    
    ResultSet rs = null;
  
    String[] ary = new String[] { "A", "A", "A", "A", "A", "A", "A", "A",
        "A", "A", "A", "A", "A", "A" };
  
    // calcs are not affected by the include checkbox
    Vector params = new Vector();

    params.addElement(district);

    String sql = "select swpggdfrom, swpggdthru, swpgposttype from switches " +
                 "where  swdistrict=?";
    
    if (!school.equals("700")) 
    {
      sql += " and swschool=?";

      params.addElement(school);
    }
  
    sql += " and swyear=?";

    params.addElement(year);
  
    int i = 0;
    
    try
    {
      rankPS = prepare(sql, false, params);

      rs = rankPS.executeQuery();

      rs.first();
      
      do
      {
        String swpggdfrom = "";
        String swpggdthru = "";
        String swgposttype = "";
    
        try
        {
          swpggdfrom = rs.getString("swpggdfrom").trim();
        }
        catch (NullPointerException e)
        {
          swpggdfrom = "";
        }
  
        try
        {
          swpggdthru = rs.getString("swpggdthru").trim();
        }
        catch (NullPointerException e)
        {
          swpggdthru = "";
        }
  
        try
        {
          swgposttype = rs.getString("swpgposttype").trim();
        }
        catch (NullPointerException e)
        {
          swgposttype = "";
        }
  
        // need other values to be valid
        if (!swpggdfrom.equals("") & !swpggdthru.equals("") &
            !swgposttype.equals(""))
        { // if
          i++;
         
          int j = 0;
         
          // for ALL grades -1 won't show because of > than -1
          while (j < 14 & j != -1)
          { // while
          
            j = (j == 14 ? -1 : j);
            
            // if j greater than or equal to swgdfrom and less than or equal
            // to swgdthru then assign both
            if (j >= parseInt(swpggdfrom) & j <= parseInt(swpggdthru))
              ary[j] = swgposttype;
            
            j++;
          
          } // while
        } // if
      
      }
      while (rs.next());
  
      stmt.close();
  
      rs.close();
    }
    catch (SQLException e)
    {
      
      debug(e);
    
    }
    
    catch (NullPointerException e)
    {
     
    
    }
 
    isPostAlphaAry = ary;
    
  } // setAlphaNumAry()
  
  /**
   * Resets the stored rank of every student of the selected grade to 0 with a date and user stamp,
   * so calcRank can afterwards tell which students its ranking query did not reach.
   */
  private void zeroRanks()
  { // zeroRanks()
  
    java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
   
    java.text.SimpleDateFormat dateform = new java.text.SimpleDateFormat();
   
    java.text.SimpleDateFormat timeform = new java.text.SimpleDateFormat();
   
    String dateformat = "MM/dd/yyyy";
   
    String timeformat = " hh:mm ";
   
    realDate.add(GregorianCalendar.SECOND, 3);
   
    dateform.applyPattern(dateformat);
   
    String currdate = dateform.format(realDate.getTime());
    
    timeform.applyPattern(timeformat);
    
    timeform.format(realDate.getTime());
    
    String changeWho = System.getProperty("user.name");
    
    if (changeWho.length() > 25)
      changeWho = changeWho.substring(0, 25);
    
    String Address = "N/A";
    
    try
    {
      Address = InetAddress.getLocalHost().toString();
    }
    catch (Exception e)
    {
    }
    
    // reset the ranks of the selected grade
    String sql = "update stugpa set gprankinclass = 0,gprankdate ='" + currdate +
      "',gprankwho ='" + changeWho + "' where gpdistrict=?";

    Vector params = new Vector();

    params.addElement(district);
    
    if (!school.equals("700"))
    {
      sql += " and gpschool=? ";

      params.addElement(school);
    }
   
    sql += " and gpyear=? and to_number(gpgrade,'00')='" + grade + "'";

    params.addElement(year);
    
    try
    { 
      prepare(sql, false, params).executeUpdate();
    }
    catch (SQLException e)
    { 
    
      debug(e);
    
    } 
    
  } // zeroRanks()
  
  /**
   * Gives each column a fixed width and its own renderer with a background color: id yellow, age,
   * ethnicity and gender light green, units light blue, the rest white. Each column needs a new
   * renderer because the background belongs to the renderer object.
   */
  private void formatColumns()
  { // formatColumns()
    
    Color[] colors =
    { yellowColor, Color.white, ltGreen, ltGreen, ltGreen, ltBlue, ltBlue,
        Color.white, Color.white, Color.white, Color.white, Color.white,
        Color.white };
    
    int[] widths =
    { 70, 230, 35, 35, 35, 75, 75, 80, 80, 80, 80, 100, 90 };
    
    TableColumnModel tcm = mainTable.getColumnModel();
    
    TableColumn tc = null;
    
    int colCount = tcm.getColumnCount();
    
    System.out.println("column count = " + colCount);
    
    for (int i = 0; i < colCount; i++)
    { // for
    
      tc = tcm.getColumn(i);
    
      tc.setPreferredWidth(widths[i]);

      tc.setMaxWidth(widths[i]);
    
      DefaultTableCellRenderer render = new DefaultTableCellRenderer();
    
      tc.setCellRenderer(render);
    
      render.setBackground(colors[i]);
      
      // The rank column's tooltip points to the click-to-edit dialog.
      if (i == 10)
      {
          render.setToolTipText("select to manually set rank.");
      }
    } // for
    
  } // formatColumns()
 
} // trRankReport
