/*
 * Shows a full-screen Swing report of discipline referral counts grouped in one mode at a time
 * (primary incident code, action taken, location, month, school days per month, weekday, hour or
 * reporting staff), with bar and pie charts, drill-down dialogs and printing. The constructor
 * checks access and calls jbInit. jbInit shows an instruction dialog and then the setup dialog,
 * whose Ok handler copies the chosen ranges and filters into fields and calls codeList. codeList
 * builds one SQL query from those fields, turns the ordered rows into table rows with specialList
 * or specialList2, and passes them to createEditableTable and then createBar. The mode flags,
 * graphType and the district, school, grade and date strings are shared by every query builder, so
 * they must be set before codeList runs.
 */
package pams.disc;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import org.jfree.chart.ChartPanel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.PamsUtilities;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.sql.ResultSet;
import java.util.Date;
import java.util.GregorianCalendar;
import pams.misc.GetCurrYear;
import java.awt.BorderLayout;
import java.util.StringTokenizer;
import javax.swing.Box;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;
import pams.misc.PAMSButton;
import pams.misc.ExcelAdapter;
import java.util.HashMap;
import javax.swing.BoxLayout;
import org.jfree.data.general.DefaultPieDataset;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.io.IOException;
import pams.stumaster.stPrintDetailB;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import pams.misc.miscCoConnection;
import java.text.NumberFormat;
import java.util.Calendar;
import javax.swing.SwingConstants;
import pams.misc.GetADate;
import pams.misc.GetInstructionalDay;
import PamsCoreLib.misc.miscManDescExtractor;
import java.text.DecimalFormat;

public class difreq
    extends JFrame {
  /**
   * Returned by Version(). It appears in the frame title and in the footer text passed to the
   * print helpers, and never in a query.
   */
  public static String sVersion = "07.19.2014 BES";
  private PamsUtilities pamsu = new PamsUtilities(this);
  private SimpleDateFormat testsdf = new SimpleDateFormat("MM/dd/yyyy");
  /**
   * Wraps the master's connection. The sponsor, calendar and district lookups and getStus run
   * their SQL through it, while codeList sends its main aggregation query through du instead.
   */
  private PCLDataLink dlink = null;
  /**
   * Login passed to both preference stores. It stays "NOLOGIN" unless the key-protection branch of
   * the constructor copies one from secadd.
   */
  private String username = "NOLOGIN";
  /**
   * Preference store built in the constructor before jbInit. setup reads the saved ranges from it
   * when its dialog opens, and the dialog's Ok handler writes them back under the "difreq" name.
   */
  private miscPreferences mp = null;
  /**
   * Second preference store, opened on first use by getIncidentCodes and kept for later calls.
   * Only its PreIncidentKey entry is read.
   */
  private miscPreferences custPrefs = null;

  private JComboBox year;
  /**
   * District and school range bounds, taken from the setup dialog's combo boxes or from saved
   * preferences. Every query compares them as strings, FROM and TO inclusive. Under key protection
   * both school bounds start as the user's school.
   */
  private String DistFROM = "";
  private String DistTO = "";
  /**
   * Pass type from secadd when key protection is on, otherwise "RW". The value "NA" makes the
   * constructor show a denial message and return before the frame is built.
   */
  private String Permit = "";
  /**
   * Report date range as MM/dd/yyyy text. setup fills empty values with the first calendar day and
   * with today. After that they change only when showDate stores a picked date or when dateFROM is
   * reloaded from preferences, never from typing in the text fields.
   */
  private String dateFROM;
  private String dateOut;
  private String dateTO;
  /**
   * Two-character grade codes chosen in setup, "-1" through "12". A from-value of "-1" paired with
   * any other to-value switches every query to the special grade clause explained in codeList.
   */
  private String gradeFROM;
  private String gradeTO;
  private String scFROM = "";
  private String scTO = "";
  private String schoolDistrictS = "";
  private String schoolNumberS = "";
  /**
   * Four-character school-year code taken from the setup year box. It is compared with styear and
   * spyear, passed to the instructional-day checks, and tested by after2011 to choose how
   * locations are matched and labelled.
   */
  private String schoolYear = "0506"; //for refcodes script
  /**
   * Chart heading built by createBar or createPie, e.g. "Number of Referrals by Location (For All
   * Referrals)". The print handlers reuse whichever chart set it last.
   */
  private String title = "";
  private String sProfile = "";

  /**
   * Bounds of the chart dialogs. setup resets them to 410, 70, 440 by 350, and the Resize buttons
   * switch between an enlarged variant and a half-screen variant that then persists into later
   * charts.
   */
  private int graphH = 350;
  private int graphL = 440;
  /**
   * Chooses the charted main-table column: 1 gives referrals (column 2), 2 gives students (column
   * 3), 3 gives referrals per student (column 4) and 4 gives percent of the student body (column
   * 5).
   */
  private int graphType = 1;
  private int graphX = 410;
  private int graphY = 70;
  /**
   * Last selected main-table cell. The selection listener reuses it when it fires with nothing
   * selected.
   */
  private int pColu = 0;
  private int pRow = 0;
  /**
   * Cell whose detail dialog was built last. detailTab and detailTab2 compare each request against
   * it: a second request for the same cell resets it to 0,0 and opens nothing, so a third request
   * opens the dialog again.
   */
  private int pastColu = 0;
  private int pastRow = 0;
  private int screenHeight;
  private int screenWidth;

  /**
   * Report mode flags. Every mode switch in this class (setup, its radio buttons and the chart
   * buttons) sets exactly one of acFlag, inFlag, loFlag, moFlag, stFlag, tiFlag, dayFlag and
   * dowFlag to true. Query building, table headers, chart labels and drill-down filters all branch
   * on them.
   */
  private boolean acFlag = false;
  private boolean dayFlag = false;
  private boolean dowFlag = false;
  private boolean inFlag = true;
  /**
   * jspedB mirrors the jsped checkbox, and noneB and spedB mirror the NON-SPED and SPED radio
   * buttons; both false means ALL. The four list builders combine these values into one student
   * filter, traced in detailList.
   */
  private boolean jspedB = false;
  /**
   * Last answer from mijTest.isSpedStudent, overwritten for each row checked.
   */
  private boolean jspedCode = false;
  private boolean loFlag = false;
  private boolean moFlag = false;
  private boolean noneB = false;
  private boolean spedB = false;
  private boolean stFlag = false;
  private boolean tiFlag = false;
  /**
   * Set false by createBar and true by createPie. The chart print path uses it to tell bar rows
   * (label, value, tag) from pie rows (label, value).
   */
  private boolean typeFlag = false;
  private boolean hasKP = false;
  /**
   * True only while detailTab2 runs detailList2, which makes detailList2 use its second row
   * layout.
   */
  private boolean bPopup = false;
  /**
   * Current state of the Resize toggle, shared by the bar and pie dialogs so the chosen size
   * carries over between them.
   */
  private boolean bBigGraph = false;
  /**
   * showMajor and showMinor come from the Major and Minor radio buttons in setup. When both are
   * false (Both), no major/minor clause is added to any query.
   */
  private boolean showMajor = false;
  private boolean showMinor = false;
  /**
   * True when setup's Bus button is chosen. Queries then keep only dibus = 'Y' rows, and the
   * incident and action lists switch to their bus variants.
   */
  private boolean busFlag = false;

  private Color blueColor = diColor.cLightBlue;
  private Color greenColor = diColor.cLightGreen;
  private Color panelbg = diColor.cPanelTeal;
  private Color pinkColor = diColor.cLightPink;
  private Color yellowColor = diColor.cLightYellow;

  /**
   * codeV, printV and titleV are rebuilt by createBar and createPie as vectors of one-element
   * rows, one per charted table row. printV also starts with a scale row: max for bars, the scaled
   * total for pies.
   */
  private Vector codeV = new Vector(1, 1);
  private Vector districtVectorV;
  private Vector myDetHeadersV;
  private Vector myTblHeadersV = new Vector(1, 1);
  private Vector printV = new Vector(1, 1);
  private Vector siteVectorV;
  private Vector titleV = new Vector(1, 1);

  private Container thisPane;
  private Frame thisFrame;
  private discUtil du;
  private JDialog processDialog;
  private JDialog setupDial;
  private JDialog setupDial1 = new JDialog();
  private JDialog setupDial2;
  private JDialog setupDial3;
  private JLabel processLabel;
  private JList discL;
  private JPanel myButtonPanel = new JPanel();
  private JPanel myDetailPanel = new JPanel();
  private JPanel myProgNamePanel = new JPanel();
  private JPanel myTablePanel = new JPanel();
  private JPanel processPanel;
  private JPanel processPanel2;
  private JProgressBar pbar = new JProgressBar();
  private JScrollPane myDetScroll = new JScrollPane();
  private JScrollPane myTblScroll = new JScrollPane();
  private JTable myDetail = new JTable();
  private JTable myTable = new JTable();
  private JTextField dateToC;
  private JTextField eight;
  private Master master;
  private Master MASTER;

  private UIButton helpB;
  private UIButton printB;
  private UIButton quitB;
  private UIButton setupB;
  private UIButton termsB;

  private TableModel model;
  private TableSorter tableSorter;
  /**
   * Entries selected in discL, cut by the setup Ok handler to their first space-separated token.
   * codeList and the drill-down queries turn them into an action filter unless the first one is
   * "00".
   */
  private Object[] disc;
  private miscIsJsped mijTest;
  private miscTableHide myDetModel;
  private miscTableHide myTblModel;
  private showDialog myDialog;
  private ChartPanel chartP;
  private manualReader manualLoader = new manualReader();
  private JComboBox TimeC = new JComboBox(new String[] {
                                          "Any Time",
                                          "Only During Instructional Time",
                                          "Out of Instructional Time"});
  /**
   * Relative folder prefix that getFileText puts before each file name, with a backslash
   * separator.
   */
  private String Directory = "txt\\";
  /**
   * Manual key for a custom incident-code list. getIncidentCodes sets it from a preference, and
   * setup clears it.
   */
  private String PreIncidentKey = "";
  /**
   * The row vector last passed to createEditableTable, blank and TOT rows included. The table
   * print path uses it.
   */
  private Vector printVector = null;
  /**
   * Rows of the last chart drawn: [label, value, tag] from createBar or [label, value] from
   * createPie.
   */
  private Vector chartVector = null;
  private Vector chartHeaders = null;
  /**
   * SPEC code store that codeList creates for the current dateTO and DistFROM. When the jsped
   * checkbox is off, the list builders ask it whether a student id carries one of the SPEC codes.
   */
  isInCodeStore inSpec = null;

  //==================================================================
  /**
   * This is the constructor.
   */
  public difreq(Master m) {
    // The anonymous listeners below reach the frame and its content pane through thisFrame and
    // thisPane.
    thisFrame = this;
    thisPane = this.getContentPane();
    master = m;
    dlink = new PCLDataLink(master.getConnection());

    // hasKP starts as du.hasSecurity() and becomes true when the master's pk is "Y". setup uses it
    // to lock the district and school boxes for users whose school is not "700".
    du = new discUtil(m);
    hasKP = du.hasSecurity();
    /** Used to test for PAMS Key Protection */
    schoolDistrictS = master.getDistrict();
    schoolNumberS = master.getSchool();

    // With pk "Y", secadd supplies the pass type, school, district and login, replacing the
    // master's values, and both school bounds start at that school.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Discipline", "difreq");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      scFROM = scTO = schoolNumberS;
      username = thisAdd.login;

      // A pass type of "NA" shows only the denial message and returns before jbInit, so this frame
      // is never built. Closing the message is handled by DifreqMessWindowListener.
      if (Permit.equals("NA")) {
        final JDialog messWindow = new JDialog();
        final Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new FlowLayout(FlowLayout.CENTER));
        tempCon.setBackground(diColor.cPanelRed);
        PAMSLabel WarningMessage = new PAMSLabel(
            "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
            "Security Warning", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new DifreqMessWindowListener(this));

        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    }
    else {
      Permit = "RW";
    }
    // mp must exist before jbInit, because jbInit ends in setup(), which reads the saved ranges
    // through it. Any failure here is only printed, so the frame may be left partly built.
    try {
      mp = new miscPreferences(schoolDistrictS, schoolNumberS, username,
                               master.getConnection());
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * This method formats the button panel.
   */
  private void setButtons() {
    //Set appearance of buttons.
    printB = new UIButton("Print", "Print the table");
    setupB = new UIButton("Setup", "Change setup options");
    quitB = new UIButton("Quit", "Quit this program");
    helpB = new UIButton("Help", "Get help for this program");
    termsB = new UIButton("Terms", "Display terms of use");

    // All five buttons share the yellow background that the button panel also uses further down.
    printB.setBackground(yellowColor);
    setupB.setBackground(yellowColor);
    quitB.setBackground(yellowColor);
    helpB.setBackground(yellowColor);
    termsB.setBackground(yellowColor);

    //add buttons to panel
    myButtonPanel.add(printB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(termsB);

    // The dialog offers three options. showOptionDialog returns the chosen index, and 0, 1 and 2
    // equal YES_OPTION, NO_OPTION and CANCEL_OPTION, so "Table" prints the table, "Chart" prints
    // the chart data and "Table & Chart" prints both. Closing the dialog returns CLOSED_OPTION
    // (-1), which matches no branch and prints nothing.
    printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

        Object[] options = {
            "Table", "Chart", "Table & Chart"};
        int responce = JOptionPane.showOptionDialog(null,
            "Which Reports will you like to print?", "Printing Options",
            JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
            options, options[2]);
        if (responce == JOptionPane.YES_OPTION) {
          // The table is rebuilt from printVector, the rows last shown including the blank and TOT
          // rows, under the same six headers as the screen.
          JTable printTable = new JTable(printVector,
              myTblHeadersV);
          int colWidth = 40;
          System.out.println("title :" + title);

          // Column 1 holds the long description text, so it gets a 200 pixel minimum; every other
          // column gets 40.
          for (int i = 0; i < myTblHeadersV.size(); i++) {
            if (i == 1)
              printTable.getColumnModel().getColumn(i).setMinWidth(200);
            else
              printTable.getColumnModel().getColumn(i).setMinWidth(colWidth);
          }
          // Report type 2 is sent the fixed report name, the current chart title, the site name,
          // the grade range, the date range and a footer naming this class and its version.
          miscPrintJasperReport mJ = new miscPrintJasperReport(printTable, 2,
              "Frequency Report", title, getSite(),
              "Grade " + gradeFROM + " to " + gradeTO,
              dateFROM + " thru " + dateTO, "",
              "difreq " + Version(), "", "", "", 10, 10);
        }
        else if (responce == JOptionPane.NO_OPTION) {
          // Chart rows come from whichever chart ran last. Pie rows hold only label and value, so
          // report type 3 gets two headers. Bar rows add the series tag, so typeFlag false selects
          // type 4 and adds the Chart_Tag header.
          chartHeaders = new Vector();
          int type = 3;
          chartHeaders.add("Chart_Label");
          chartHeaders.add("Chart_Value");
          if (!typeFlag) {
            type = 4;
            chartHeaders.add("Chart_Tag");
          }
          Vector newPrintV;
          // clone copies only the outer vector, so the row vectors changed below are the same
          // objects chartVector holds and keep the truncated values afterwards.
          newPrintV = (Vector) chartVector.clone();
          for (int i = 0; i < newPrintV.size(); i++) {
            Vector rowV = (Vector) newPrintV.get(i);
            for (int j = 0; j < rowV.size(); j++) {
              String value = rowV.get(j).toString();
              // Any cell containing a dot is parsed as a float and cut to its whole part, e.g.
              // "2.75" becomes "2". Text with a dot that does not parse as a number is left
              // unchanged, and a warning is printed.
              if (value.contains(".")) {
                try {
                  Float flValue = new Float(value);
                  int intValue = flValue.intValue();
                  rowV.set(j, "" + intValue);
                }
                catch (Exception el) {
                  System.out.println("Warning [" + value + "] - "
                                     + el.getMessage());
                }
              }
            }
          }
          JTable chartTable = new JTable(newPrintV, chartHeaders);
          miscPrintJasperReport mJ = new miscPrintJasperReport(chartTable, type,
              "Frequency Report", title, "", getSite(),
              dateFROM + " thru " + dateTO, "", "difreq " + Version(), "", "", "",
              10, 10);
        }
        else if (responce == JOptionPane.CANCEL_OPTION) {
          // Table Printing

          JTable printTable = new JTable(printVector,
              myTblHeadersV);
          int colWidth = 40;
          System.out.println("title :" + title);

          for (int i = 0; i < myTblHeadersV.size(); i++) {
            if (i == 1)
              printTable.getColumnModel().getColumn(i).setMinWidth(200);
            else
              printTable.getColumnModel().getColumn(i).setMinWidth(colWidth);
          }
          miscPrintJasperReport mJ = new miscPrintJasperReport(printTable, 2,
              "Frequency Report", title, getSite(),
              "Grade " + gradeFROM + " to " + gradeTO,
              dateFROM + " thru " + dateTO, "",
              "difreq " + Version(), "", "", "", 10, 10);

          // Chart Printing

          chartHeaders = new Vector();
          // Both reports are printed here. The chart part uses chartVector without the
          // whole-number conversion done by the chart-only choice, and passes the same site, grade
          // and date arguments as the table report.
          int type = 3;
          chartHeaders.add("Chart_Label");
          chartHeaders.add("Chart_Value");
          if (!typeFlag) {
            type = 4;
            chartHeaders.add("Chart_Tag");
          }
          JTable chartTable = new JTable(chartVector, chartHeaders);
          mJ = new miscPrintJasperReport(chartTable, type,
                                         "Frequency Report", title, getSite(),
                                         "Grade " + gradeFROM + " to " + gradeTO,
                                         dateFROM + " thru " + dateTO, "",
                                         "difreq " + Version(), "", "", "", 10,
                                         10);
        }
      }
    });

    //setup Button
    setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Clearing the table first leaves the two blank rows of createBlankTable. Either chart
        // dialog may not exist yet; disposing a null one throws and is ignored. setup() then opens
        // a fresh setup dialog and resets the mode to actions.
        createBlankTable(0);
        try {
          setupDial2.dispose();
        }
        catch (Exception io) {}
        try {
          setupDial3.dispose();
        }
        catch (Exception io) {}
        // Exceptions are used here in case they do not exist
        try {
          setup();
        }
        catch (Exception ioe) {
          System.out.println("CreateBlankTable Error: " + ioe);
        }
      } // end of setup Button
    });

    //quit button
    quitB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Hides and disposes this frame. Dialogs created with it as owner, such as the chart,
        // detail and progress dialogs, are disposed with it.
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });

    //helpB
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // The wait cursor covers the creation of the help screen. Any failure shows a message
          // dialog on this frame's pane and prints the exception.
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          ApplicationHelpScreen x = new ApplicationHelpScreen(
              "difreq");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
    //termsB
    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // Same pattern as Help: wait cursor while the terms window is built, then a dialog and a
          // printed message if it fails.
          miscDoTerms x = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
    }); // termsB

    //format button background & border
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

    // screenWidth is set in jbInit before setButtons runs, so the panel's preferred width spans
    // the screen, at a fixed height of 50.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

  } // end of set buttons

  /**
   * Reads only the first line of Directory plus the name plus ".txt", e.g. a name of "abc" opens
   * txt\abc.txt. Returns "" when the file cannot be opened and null when the file is empty. The
   * reader is not closed if readLine throws.
   */
  public String getFileText(String FileName) {

    FileName = Directory + FileName + ".txt";

    String formattedText = "";
    try {
      BufferedReader bf = new BufferedReader(new FileReader( (FileName)));
      formattedText = bf.readLine();
      bf.close();
    }
    catch (Exception ioe) {}
    return formattedText;
  }

  public Vector getIncidentCodes() {

    // The preference store is created once and reused. Any failure here is printed, and the method
    // goes on with whatever key PreIncidentKey already holds.
    try {
      if (custPrefs == null)
        custPrefs = new miscPreferences(schoolDistrictS, schoolNumberS, username,
                                        "discReports", dlink);

      String FileText = StringUtil.scrub(custPrefs.getPreference("PreIncidentKey"));

      String initials = "";
      // A preference starting with "T" and containing a pipe selects a custom list named by the
      // trimmed text after the pipe plus "REFCODES", e.g. "T|ABC" gives the key "ABCREFCODES".
      // Blank text after the pipe, or no match at all, leaves PreIncidentKey as it was. A key set
      // earlier therefore stays in force until setup clears it.
      if (FileText.startsWith("T")) {
        int pipeIndex = FileText.indexOf("|");
        if (pipeIndex != -1) {
          initials = FileText.substring(pipeIndex + 1, FileText.length());
          if (initials != null)
            initials = initials.trim();
          if (!initials.equals(""))
            PreIncidentKey = initials + "REFCODES";
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    Vector code;
    // The custom list wins when a key is set; otherwise the bus or regular incident list is chosen
    // by busFlag. Either way, empty entries are dropped and order is kept.
    if (!PreIncidentKey.equals("")) {
      code = new Vector(1, 1);
      Vector codes = manualLoader.getVector(PreIncidentKey);
      for (int i = 0; i < codes.size(); i++) {
        String tmp = codes.elementAt(i).toString();
        if (!tmp.equals(""))
          code.add(tmp);
      }
    }
    else {
      code = new Vector(1, 1);
      Vector codes = manualLoader.getVector(busFlag ? "bus_incident_code" :
                                            "incident_code");
      for (int i = 0; i < codes.size(); i++) {
        String tmp = codes.elementAt(i).toString();
        if (!tmp.equals(""))
          code.add(tmp);
      }
    }
    return code;
  }

  /**
   * Gives the six main-table columns fixed colors, tool tips and widths. Each pass of the outer
   * loop applies the same styling to columns 0 to 5. A table with fewer than six columns makes
   * getColumn throw, which is caught and printed, leaving the styling done so far.
   */
  private void setColumnSizes() {
    try {
      TableColumn column = null;
      int numCols = myTable.getModel().getColumnCount();

      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++) {
        column = myTable.getColumnModel().getColumn(ii);

        if (column == null) {
          return;
        }

        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
        // Code and description columns are blue, the two count columns green, and the average and
        // percentage columns yellow.
        Color[] color = {
            blueColor, blueColor, greenColor, greenColor, yellowColor,
            yellowColor};

        String[] toolTip = {
            "Incident Code", "Incident Desciption", "Referral Count",
            "Student Count", "Average Referrals by Student",
            "Percentage of Students"};

        for (int x = 0; x < 6; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);

          // In day mode column 3 holds referrals per school day, so only its tip changes. In
          // weekday mode every column's tip reads "Percentage Per Day".
          if ( (x == 3 && dayFlag) || dowFlag) {
            render[x].setToolTipText("Percentage Per Day");
          }
          else {
            render[x].setToolTipText(toolTip[x]);
          }
        }

        //******************START COLUMN SIZES *******************************
        int[] minArray = {
            10, 10, 10, 20, 25, 20};
        int[] maxArray = {
            100, 300, 200, 200, 200, 200};
        int[] preArray = {
            40, 190, 40, 40, 40, 40};

        for (int j = 0; j < 6; ++j) {
          column = myTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);

          column.setMinWidth(
              minArray[j]);
          column.setMaxWidth(
              maxArray[j]);
          column.setPreferredWidth(
              preArray[j]);
          column.setWidth(
              preArray[j]);
        }
      }
    }
    catch (Exception e) {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  } //setColumnSizes

  /**
   * Styles the drill-down student table. For the student column (colu 3) only the first three of
   * its five columns get renderers and widths. For the referral column the first six of its nine
   * columns are styled, and the rest keep JTable defaults. An exception from a narrower table is
   * caught and printed.
   */
  private void setColumnSizes2(int colu) {
    try {
      TableColumn column = null;
      int LEN = 0;
      if (colu == 3) {
        LEN = 3;
      }
      else {
        LEN = 6;
      }
      int numCols = myDetail.getModel().getColumnCount();

      myDetail.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int ii = 0; ii < numCols; ii++) {
        column = myDetail.getColumnModel().getColumn(ii);

        if (column == null) {
          return;
        }

        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
        Color[] color = {
            blueColor, blueColor, greenColor, greenColor, yellowColor,
            yellowColor};

        // Tool tips are indexed like the columns, and only the first LEN of them are used.
        String[] toolTip = {
            "School Number", "Sidno Number", "Student Name", "RefNo",
            "Suspension Start Date", "Suspension End Date"};

        for (int x = 0; x < LEN; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);

          render[x].setToolTipText(toolTip[x]);
        }

        //******************START COLUMN SIZES *******************************
        int[] minArray = {
            10, 10, 10, 20, 20, 20};
        int[] maxArray = {
            100, 300, 200, 200, 200, 200};
        int[] preArray = {
            40, 60, 190, 40, 70, 70};

        for (int j = 0; j < LEN; ++j) {
          column = myDetail.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);

          column.setMinWidth(
              minArray[j]);
          column.setMaxWidth(
              maxArray[j]);
          column.setPreferredWidth(
              preArray[j]);
          column.setWidth(
              preArray[j]);
        }
      }
    }
    catch (Exception e) {
      System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
    }
  } //setColumnSizes2

    //Setting columns to size to fit in fram view.
        private void setColumnSizes3()
          {
                try
                {
                    TableColumn column  = null;
                    int numCols   = myDetail.getModel().getColumnCount();
                    myDetail.sizeColumnsToFit(0);

                // loop through column collection and set widths.
                    for ( int ii = 0; ii < numCols; ii++ )
                      {
                        column = myDetail.getColumnModel().getColumn(ii);

                        if (column==null)
                            return;

                        // Four columns are expected: a label and then the W, B and O counts from
                        // detailList2. In action mode the first tool tip becomes "Incident",
                        // matching the header createDetailTable2 uses there.
                        DefaultTableCellRenderer[] render;
                        render = new DefaultTableCellRenderer[4];

                        Color[] color = {blueColor,blueColor,greenColor,greenColor};
                        String[] toolTip ={"Action","White Student","Black Students","Other Students"};
                        
                        if(acFlag){
                            toolTip[0]="Incident";
                        }
                        
                        for (int x = 0; x<4;x++){
                            render[x] = new DefaultTableCellRenderer();
                            render[x].setBackground(color[x]);
                            render[x].setToolTipText(toolTip[x]);
                        }

            int [] minArray = {10,10,10,20};
            int [] maxArray = {200,300,200,200};
            // The label column prefers 200 pixels and each count column 50. With AUTO_RESIZE_OFF
            // set later, these preferred widths decide the table's width.
            int [] preArray = {200,50,50,50};


                  for (int j = 0; j<4;j++)
                   {
                    column = myDetail.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                  }
                 }
             }
        catch (Exception e)
             {
                  System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
             }
         }

           /**
            * Looks up clstart from the calendar row of type '10' for the current year and this
            * district whose school is the user's, "700", null or empty, ordered by clschool, and
            * uses the first row. When no row matches, or the query fails after showing an error
            * dialog, firstD still holds the moment the method started, so the result is today in
            * MM/dd/yyyy.
            */
           private String getFDate() {
          String firstDay = "";
            GetCurrYear curryear = new GetCurrYear();
            String now = curryear.getDate();
            Date firstD = new Date();
            String query = "Select clstart from calendar where cltype like '10' " +
                    "and clyear like '" + now + "' " +
                    "and cldistrict = '" + schoolDistrictS + "' " +
                    "and ((clschool = '" + schoolNumberS + "') " +
                    "OR (clschool = '700') " +
                    "OR (clschool IS NULL) " +
                    "OR (clschool = '')) order by clschool";

            try {
                ResultSet calrs = dlink.executeQuery(query, false);
                if (calrs.first()) {
                   firstD = calrs.getDate("clstart");
                }
            } catch (Exception e) {
                String message =
                        "Could not open table 'calendar' to get school calendar.\n" +
                        "Quit application and notify database administrator.";
                System.out.println(message);
                JOptionPane.showMessageDialog(this, message,
                        "Error", JOptionPane.ERROR_MESSAGE);
            }
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            dateform.applyPattern(dateformat);
            firstDay = dateform.format(firstD);
            return firstDay;
        }

        // Last date defaults to current current date.
        private String getLDate() {
            // Formats the machine's current date and time as MM/dd/yyyy, dropping the time.
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            return currdate;
        }

    /**
     * Names the report site. For a single school it is the spname of the sponsor row for that
     * school, DistFROM and schoolYear, falling back to the school number when no row exists or the
     * lookup fails. For a range it is "FROM - TO", e.g. schools 101 and 205 give "101 - 205".
     */
    private String getSite(){
        ResultSet tmpRS = null;
        String siteName;
        if(scFROM.equals(scTO)){
            String query = "Select spname from sponsor where spschool = '"+scFROM+"' and spdistrict = '"+DistFROM+"' and spyear='"+schoolYear+"'";

            try {
                tmpRS = dlink.executeQuery(query, false);
            } catch (Exception io) {
                System.out.println(query);
                System.out.println("Error at : " + io);
            }
            
            try{
            if(tmpRS.first()){
                siteName = discUtil.noNull(tmpRS.getString("spname"));
            }else{
                siteName = scFROM;
            }
                        
            } catch (Exception ei){
                System.out.println("site name");
                siteName = scFROM;
            }
        } else
            siteName = scFROM + " - " + scTO;
        return siteName;
    }

    // Runs the query; returns the result set positioned on its first row, or null if it is empty or fails.
    private ResultSet getStus(String query) {
        // Both failure paths print the query text. An exception while testing the first row also
        // shows a "No records" dialog on the setup dialog's pane, so setupDial must already exist,
        // which it does once setup has run.
        ResultSet myRS = null;

        try {

            String newQuery = query;

            try {
                myRS = dlink.executeQuery(newQuery, false);

                System.out.println("queryS is: " + newQuery);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }

            try {
                if (myRS.first()) {
                    return myRS;
                }
                return null;
            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception " +
                        "processRSEx is:  " + processRSEx);

                String msg = "ERROR - No records were found for:\n\n";



                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to complete query. " +
                    "\n 27Error: " + RSEx, true);
        }
        return myRS;
    }

    /**
     * Loads a combo from the named manual list, then moves the empty item to index 0 and selects
     * it, so the box always starts blank. removeItem does nothing when no empty item exists, so an
     * empty item is at the top either way.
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
     * Rebuilds districtVectorV from the district column of the rows SetupValue returns for the
     * master's settings. first() is tested before rewinding with beforeFirst, so an empty set adds
     * nothing. Errors are printed and keep what was already collected.
     */
    private void District() {

        districtVectorV = new Vector();
        PamsData pd = new PamsData();
        pd = SetupValue.getDistricts(dlink, master.getSA());
        
        try {
            if (pd.first()){
                pd.beforeFirst();
                while (pd.next()) {
                    districtVectorV.add(pd.getString("district"));
                };
            }
        } catch (Exception e) {
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds siteVectorV from the schools column for the given district in the master's current
     * year. The same first/beforeFirst pattern as District makes an empty result leave the vector
     * empty.
     */
    private void Site(String dist) {
        siteVectorV = new Vector();
        PamsData pd = new PamsData();
        pd = SetupValue.getSchools(dlink, master.getSA(), master.getSA().getCurrentYear(), dist);
        try {
            if (pd.first()){
                pd.beforeFirst();
                while (pd.next()) {
                    siteVectorV.add(pd.getString("schools"));
                };
            }
        } catch (Exception e) {
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Static accessor used when building titles and print footers.
     */
    public static String Version() {
        return sVersion;
    }

    /**
     * Builds the main aggregation query for the current mode, creates the SPEC code store, runs
     * the query and rebuilds the table and bar chart. Row order is part of the contract:
     * specialList groups consecutive rows with equal keys, so each mode orders first by its
     * grouping column and then by student id.
     */
    private void codeList() {
        // Every mode except weekday and action starts with these columns. rdate and rtime feed the
        // time-of-day filter, and direcnum lets the list builders count each referral once.
        String query = "Select dischool, disidno, stlname, dirdate as rdate, dirtime as rtime, discipline.recnum as direcnum, ";

        if (inFlag) {
            query += "  diicode1 ";
        } else if (loFlag) {
            query += " dilocate ";
        } else if (moFlag || dayFlag) {
            query += " dirdate ";
        } else if (dowFlag) {
            // Weekday mode replaces the whole select list and returns DATE_PART('dow', dirdate)
            // under the name dirdate. specialList can then read the weekday number from the same
            // column name month mode uses and map 0 to Sunday through 6 to Saturday.
            query = "SELECT DATE_PART('dow',dirdate) AS dirdate, disidno, discipline.recnum as direcnum, dirdate AS rdate, dirtime AS rtime ";
            
        } else if (tiFlag) {
            query += " dirtime ";
        } else if (stFlag){
            query += " direpbystaffid, direpbylname, direpbyfname ";
        }
        // Joins each referral to the student row with the same id, school and district in
        // schoolYear whose dates bracket the referral date: stldate on or after it and stedate on
        // or before it, either allowed to be null.
        query += "FROM discipline, stu0001 ";
        query += "WHERE (didistrict >= '" + DistFROM + "' " +
                "AND didistrict <='" + DistTO + "') ";
        query += "AND (dischool >= '" + scFROM + "' " +
                "AND dischool <='" + scTO + "') ";
        query += "AND (dirdate >= '" + dateFROM + "' " +
                "AND dirdate <='" + dateTO + "') ";
        query += "AND (stldate >= dirdate OR stldate IS NULL) ";
        query += "AND (stedate <= dirdate OR stedate IS NULL) ";
        query += "AND styear = '" + schoolYear + "' ";
        query += "AND stsidno = disidno ";
        query += "AND stschool = dischool ";
        query += "AND stdistrict = didistrict ";
        // Bus mode keeps only referrals flagged 'Y'. Regular mode keeps null or 'N', so every
        // referral falls into exactly one of the two.
        if(busFlag)
            query += "AND dibus = 'Y' ";
        else
            query += "AND (dibus IS NULL OR dibus = 'N') ";
        // Major means any tacode slot equals '06' or any of the four action slots is non-blank
        // after btrim. Minor is the exact negation: every tacode slot is not '06' or is null, and
        // every action slot is null or blank. With Both chosen, neither clause is added.
        if (showMajor) {
            query += " AND ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) ";
            query += " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') " +
                "OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '') )) ";

           
        } else if (showMinor) {
            query += " AND (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL)  AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) ) ";
            query += " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') ) ";  
        }
        
        // With "-1" as the lower grade, AND binds tighter than OR, so the clause keeps digrade
        // '-1' exactly plus '00' through gradeTO, e.g. "-1" to "05" keeps '-1' and '00' to '05'.
        // All other pairs use a plain string range.
        if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
            query += "AND (digrade = '" + gradeFROM + "' " +
            "OR digrade >='00' " +
            "AND digrade <='" + gradeTO + "') ";
        } else {
            query += "AND (digrade >='" + gradeFROM + "' " +
            "AND digrade <= '" + gradeTO + "') ";
        }

        // Incident mode counts only referrals with a non-empty primary incident code, since that
        // code is the grouping key.
        if (inFlag) {
            query += " AND diicode1 IS NOT NULL ";
            query += "AND diicode1 != '' ";
            try {

                // The first selected action decides whether to filter: "00" means no filter. When
                // disc is null or empty, the exception is caught below and the query simply has no
                // action filter.
                if (!disc[0].toString().equals("00")) {

                    String test = disc[0].toString();
                    // "15a" and "15b" both test action 15 and are separated by disisaction: '3'
                    // for 15a, and '5' or '7' for 15b. Any other token is compared with diadact1
                    // directly.
                    if (test.equals("15a")) {
                        query += "AND ((diadact1 = '15' AND disisaction = '3') ";
                    } else if (test.equals("15b")) {
                        query += "AND ((diadact1 = '15' AND disisaction IN ('5', '7')) ";
                    } else {
                        query += " AND (diadact1 = '" + test + "' ";
                    }
                    // Further non-empty selections are ORed into the same parenthesised group,
                    // which the closing parenthesis after the loop ends, e.g. "07" and "15b" give
                    // (diadact1 = '07' OR (diadact1 = '15' AND disisaction IN ('5','7'))).
                    for (int i = 1; i < disc.length; i++) {
                        if (!disc[i].toString().equals("")) {

                            String test2 = disc[i].toString();

                            if (test2.equals("15a")) {
                                query += "OR (diadact1 = '15' AND disisaction = '3') ";
                            } else if (test2.equals("15b")) {
                                query += "OR (diadact1 = '15' AND disisaction IN ('5', '7')) ";
                            } else {
                                query += "OR diadact1 = '" + test2 + "' ";
                            }

                        }
                    }
                    query += ") ";

                }
            } // end try.
            catch (Exception io) {
                System.out.println("No disc");
                du.printException("codeList", "Exception", io);
            }
            // Sorting by incident code then student keeps each code's rows adjacent and each
            // student's rows together, which the grouping and student counting in specialList rely
            // on.
            query += "  ORDER BY diicode1, disidno ";
        } else if (acFlag){
            // Action mode rebuilds the query from scratch. DISTINCT ON (discipline.recnum) keeps
            // one row per referral, and the ORDER BY starting with recnum fixes which row is kept.
            // All four action slots and disisaction are returned for specialList2.
            query = "SELECT DISTINCT ON (discipline.recnum) diadact1, diadact2, diadact3, diadact4, disisaction, disidno, dirdate, dirtime, dirdate as rdate, dirtime as rtime, dibus ";
            query += "FROM discipline, stu0001 WHERE (didistrict >= '" + DistFROM + "' " +
                    "AND didistrict <='" + DistTO + "') ";
            query += "AND (dischool >= '" + scFROM + "' " +
                    "AND dischool <='" + scTO + "') ";
            query += "AND (dirdate >= '" + dateFROM + "' " +
                    "AND dirdate <='" + dateTO + "') ";
            query += "AND (stldate >= dirdate OR stldate IS NULL) ";
            query += "AND (stedate <= dirdate OR stedate IS NULL) ";
            query += "AND styear = '" + schoolYear + "' ";
            query += "AND stsidno = disidno ";
            query += "AND stschool = dischool ";
            query += "AND stdistrict = didistrict ";
        if(busFlag)
            query += "AND dibus = 'Y' ";
        else
            query += "AND (dibus IS NULL OR dibus = 'N') ";
                if (showMajor) {
            query += " AND ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) ";
            query += " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') " +
                "OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '') )) ";

           
        } else if (showMinor) {
            query += " AND (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL)  AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) ) ";
            query += " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') ) ";  
        }

        if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
            query += "AND (digrade = '" + gradeFROM + "' " +
            "OR digrade >='00' " +
            "AND digrade <='" + gradeTO + "') ";
        } else {
            query += "AND (digrade >='" + gradeFROM + "' " +
            "AND digrade <= '" + gradeTO + "') ";
        }

            query += "ORDER BY discipline.recnum";
        } else if (loFlag) {
            // Location mode skips referrals with no location and orders by location so each
            // location forms one run of rows.
            query += " AND dilocate IS NOT NULL ";
            query += "AND dilocate != '' ";
            query += "ORDER BY dilocate, disidno ";

        } else if (stFlag){
            // Staff mode has no not-null test, so referrals without a reporting staff id form
            // their own group.
            query += "ORDER BY direpbystaffid, disidno ";
        } else if (moFlag || dayFlag) {
            query += "AND dirdate IS NOT NULL ";
            query += "ORDER BY dirdate, disidno ";
        } else if (dowFlag) {
            query += "AND dirdate IS NOT NULL ";
            // The GROUP BY collapses duplicate joined rows with the same weekday, student,
            // referral and time into one.
            query += "GROUP BY dirdate, disidno, discipline.recnum, dirtime ";
            query += "ORDER BY dirdate, disidno ";
        } else if (tiFlag) {
            query += "AND dirtime IS NOT NULL ";
            query += "ORDER BY dirtime, disidno ";
        }
        System.out.println("[ difreq.codeList.Query ] " + query);
    
    // The SPEC codes are checked as of dateTO. A dateTO that does not parse as MM/dd/yyyy falls
    // back to the current moment.
    String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
    Date asofD = null;
    ResultSet tmpRS=null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            asofD = sdf.parse(dateTO);
        } catch (Exception e) {
            asofD = new Date();
        }
    
    inSpec = new isInCodeStore(asofD, Master.getConnection(), DistFROM, "SPEC", specList); 
        
        // Action mode goes through specialList2, which counts expulsion subtypes and keeps an
        // Other row; every other mode goes through specialList. Both feed createEditableTable, and
        // createBar then charts the new table, so the table must be rebuilt before the chart.
        tmpRS = du.doQuery(query);
            if(acFlag){
                 System.out.println("[ACFLAG]");  
                Vector list = specialList2(tmpRS);
                createEditableTable(list);
                createBar();
            } else {
                System.out.println("[NOT ACFLAG]");  
                Vector list = specialList(tmpRS);
                createEditableTable(list);
                createBar();
            }        
    }

    /**
     * Returns true when the null-scrubbed value is one of the eight two-letter codes also listed
     * in codeList's specList, and false for anything else, including null.
     */
    private boolean compareSpec(String data){
        boolean result = false;
        data = du.noNull(data);
        if(data.equals("SE") ||
                data.equals("GT") ||
                data.equals("HB") ||
                data.equals("RA") ||
                data.equals("RC") ||
                data.equals("RC") ||
                data.equals("RE") ||
                data.equals("RI") ||
                data.equals("RS")){
            result = true;
        }else {
            result = false;
        }
        return result;
    }

	/**
	 * Draws a 3D bar chart of one main-table column in a non-modal dialog and stores the charted
	 * values in chartVector for printing. The last two table rows are the blank row and the TOT
	 * row, so every loop stops at getRowCount()-2. The dialog's buttons change the charted column
	 * and redraw, change the mode and rerun codeList, switch to a pie, or toggle the dialog size.
	 */
	private void createBar()
	{
		// Setting typeFlag false first means every "&& !typeFlag" test below reduces to its mode
		// flag. Incident mode matches none of them and keeps the default tag "Incident Codes".
		typeFlag = false;
		float total = 0;
		int colu = 0;
		float max = 0;
		printV = new Vector(1, 1);
		codeV = new Vector(1, 1);
		titleV = new Vector(1, 1);
		String tag = "Incident Codes";

		if(moFlag && !typeFlag) tag = "Month";
		else if(dayFlag && !typeFlag) tag = "Day per Month";
		else if(dowFlag && !typeFlag) tag = "Day of Week";
		else if(tiFlag && !typeFlag) tag = "Hour";
		else if(loFlag && !typeFlag) tag = "Location";		
		else if(acFlag && !typeFlag) tag = "Action Codes";
		else if(stFlag && !typeFlag) tag = "Staff Name";
		
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		String yaxisS = "";
		try
		{
			// graphType picks the charted column and the axis label, and the title is built as
			// label plus " by " plus tag, e.g. graphType 2 in month mode gives "Number of Students
			// by Month".
			if(graphType == 1)
			{
				yaxisS = "Number of Referrals";
				title = yaxisS + " by " + tag;
				colu = 2;
			}
			else if(graphType == 2)
			{
				yaxisS = "Number of Students";
				title = yaxisS + " by " + tag;
				colu = 3;
			}
			else if(graphType == 3)
			{
				yaxisS = "Frequency of Students";
				title = yaxisS + " by " + tag;
				colu = 4;
			}			
			else if(graphType == 4)
			{
				yaxisS = "Percentage of Students";
				title = yaxisS + " by " + tag;
				colu = 5;
			}

			// The suffix records which referrals the query kept: major only, minor only, or all.
			if(this.showMajor)
				title += " (For Major Referrals)";
			else if(this.showMinor)
				title += " (For Minor Referrals)";	
			else 			
				title += " (For All Referrals)";
				
				

			setupDial2 = new JDialog(this, title, false); 
			setupDial2.setBackground(panelbg);

			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			
			// Sums the charted column and keeps max as one more than the largest whole part seen.
			// For example, values 2.5 and 7.8 have whole parts 2 and 7, so max becomes 8. A cell
			// that does not parse as a float throws and ends in the catch below with an error
			// dialog.
			for(int i=0;i<myTable.getRowCount()-2;i++) //skip the totals rows
			{
				String hot = myTable.getValueAt(i,colu).toString().trim();
				float test = Float.parseFloat(hot);

				total += test;
				
				int maxWholeValue = 0;
				try
				{
					StringTokenizer str2 = new StringTokenizer(String.valueOf(hot), ".");
					String linS = str2.nextToken();
					maxWholeValue = Integer.parseInt(linS);
				}
				catch(Exception ste)
				{		
				}
				
				if(maxWholeValue > max) 
				{
					max = maxWholeValue + 1;
				}
			}

			Box box = new Box(1);

			//holds column data ------------------
			Vector colsV = new Vector(1, 1);
			// printV's first row holds max without decimals: 8.0 becomes "8.0", which is cut at
			// the dot to "8".
			String elem = "" + max;
			int index = elem.indexOf(".");
			if(index>0)elem = elem.substring(0, index);
			colsV.addElement(elem);
			printV.addElement(colsV);
			Vector vHeaders = new Vector(1, 1);

			// Category labels: incident and month modes use the description in column 1; staff
			// mode uses column 1 without its first seven characters; every other mode uses column
			// 0.
			for(int i=0;i<myTable.getRowCount()-2;i++)//skip the totals rows
			{
				if(!moFlag && !inFlag)
				{
					if(!stFlag)
					{
						vHeaders.addElement(  du.noNull(myTable.getValueAt(i,0).toString())  );
					}
					else
					{
						String sTemp = du.noNull(myTable.getValueAt(i,1).toString());
						try
						{
							// In staff mode column 1 starts with the staff id and two spaces, so a
							// five-character id plus two spaces is removed and only the name is
							// left. A value shorter than seven characters throws, is printed, and
							// gives an empty label.
							sTemp = sTemp.substring(7);
						}
						catch(Exception e)
						{
							sTemp="";
							e.printStackTrace();
						}
						vHeaders.addElement(sTemp.toString());
					}
				}
				else
				{
					vHeaders.addElement(  du.noNull(myTable.getValueAt(i,1).toString())  );
				}
			}
			//----------------------------------------
			//get graph data
			chartVector = new Vector();
			for(int i=0;i<myTable.getRowCount()-2;i++)//skip the totals rows
			{
				// The series key is column 0 plus a space. Month, day and weekday modes use the
				// first three letters of column 1 instead, e.g. "January" gives "Jan " and
				// "Monday" gives "Mon ".
				String code = myTable.getValueAt(i,0).toString()+" ";
        		if(moFlag || dayFlag || dowFlag)
					code = myTable.getValueAt(i,1).toString().substring(0,3)+" ";
				String hot = myTable.getValueAt(i,colu).toString().trim();
				float value = Float.parseFloat(hot);
				
				dataset.addValue(value, code, vHeaders.elementAt(i).toString());
				// Each chartVector row is [category label, value text, series key], the
				// three-column shape the bar print path expects.
				Vector tmpV = new Vector();
				tmpV.add(vHeaders.elementAt(i).toString().trim());
				tmpV.add(hot.trim());
				tmpV.add(code.trim());
				chartVector.add(tmpV);
				
				//counters
				colsV = new Vector(1, 1);
				colsV.addElement(String.valueOf(value));
				printV.addElement(colsV);
				// codeV collects the series keys, and titleV collects column 2, the referral count
				// text, whatever column is charted.
				Vector cols2V = new Vector(1, 1);
				cols2V.addElement(code);
				codeV.addElement(cols2V);
				Vector cols3V = new Vector(1, 1);
				cols3V.addElement(myTable.getValueAt(i,2).toString().trim());
				titleV.addElement(cols3V);
			}

			// The chart title adds the school range. The trailing flags turn off the legend, turn
			// on tooltips and turn off URLs.
			JFreeChart chart = ChartFactory.createBarChart3D(
						title + " (School " + scFROM + " to " + scTO + ")", 
						tag, yaxisS, dataset, 
						PlotOrientation.VERTICAL, 
						false, true, false);
						
			CategoryPlot cpYLabels = (CategoryPlot) chart.getPlot();
			CategoryAxis caYLabels = cpYLabels.getDomainAxis();
			// 1.57 radians is almost a quarter turn, so category labels stand upright and long
			// descriptions do not overlap.
			caYLabels.setCategoryLabelPositions(
			   CategoryLabelPositions.createUpRotationLabelPositions(1.57));
						
			chartP = new ChartPanel(chart);
			
			box.add(chartP);

			// Pie redraws the same column and mode as a pie chart without querying again.
			PAMSButton okay = new PAMSButton("Pie");
			okay.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					createPie();

				}
			});
			// Ref, Stu, Freq and % only change graphType and redraw from the table already on
			// screen, so no query runs.
			PAMSButton g1 = new PAMSButton("Ref");
			g1.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					graphType = 1;
					setupDial2.dispose();
					createBar();
				}
			});
			PAMSButton g2 = new PAMSButton("Stu");
			g2.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					graphType = 2;
					setupDial2.dispose();
					createBar();
				}
			});
			PAMSButton g3 = new PAMSButton("Freq");
			g3.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					graphType = 3;
					setupDial2.dispose();
					createBar();
				}
			});
			PAMSButton g4 = new PAMSButton("%");
			g4.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					graphType = 4;
					setupDial2.dispose();
					createBar();
				}
			});
			// Each mode button disposes this dialog, clears all eight mode flags except its own,
			// and calls codeList, which queries again, rebuilds the table and opens a new bar
			// chart.
			PAMSButton g5 = new PAMSButton("Inc");
			g5.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = true;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g6 = new PAMSButton("Act");
			g6.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = true;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g8 = new PAMSButton("Loc");
			g8.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = true;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g9 = new PAMSButton("Mon");
			g9.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = true;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g11 = new PAMSButton("Time");
			g11.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = true;
					stFlag = false;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g12 = new PAMSButton("Staff");
			g12.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = true;
					dayFlag = false;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g13 = new PAMSButton("Day");
			g13.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = true;
					dowFlag = false;
					codeList();
				}
			});
			PAMSButton g14 = new PAMSButton("DoW");
			g14.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					setupDial2.dispose();
					acFlag = false;
					inFlag = false;
					loFlag = false;
					moFlag = false;
					tiFlag = false;
					stFlag = false;
					dayFlag = false;
					dowFlag = true;
					codeList();
				}
			});
			// Toggles between 80% of du's width and height placed at 10,10 and half of each less
			// 30 placed at 410,70. For example, 1280 by 1024 gives 1024 by 819 large and 610 by
			// 482 small. The first size after setup is 440 by 350, which only setup sets.
			PAMSButton g7 = new PAMSButton("Resize");
			g7.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev2)
				{
					System.out.println("hil : " + setupDial2.getHeight());
					if(bBigGraph==false)
					{
						bBigGraph=true;
						setupDial2.dispose();
						graphX = 10;
						graphY = 10;
						graphL = du.getWidth() * 8 / 10;
						graphH = du.getHeight() * 8 / 10;
						
						createBar();
						
						setupDial2.repaint();
						
					}
					else
					{
						bBigGraph=false;
						setupDial2.dispose();
						graphX = 410;
						graphY = 70;
						graphL = du.getWidth() / 2 - 30;
						graphH = du.getHeight() / 2 - 30;
						createBar();
					}
					
				}
			});

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			southPanel.add(okay);
			southPanel.add(g1);
			southPanel.add(g2);
			southPanel.add(g3);
			southPanel.add(g4);

			// Each mode shows every mode button except its own, after the Pie and four column
			// buttons, with Resize added last.
			if(inFlag)
			{
				southPanel.add(g6);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);
			}
			else if(acFlag)
			{
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);
			}
			else if(loFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);
			}
			else if(moFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);
			}
			else if (tiFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g12);
				southPanel.add(g13);
				southPanel.add(g14);				
			}
			else if (stFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g13);
				southPanel.add(g14);
				
			}
			else if (dayFlag)
			{
        				// In day mode column 3 holds referrals per school day instead of students,
        				// so the Stu button is relabelled "Day".
        				g2.setText("Day");
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g14);
			}
			else if (dowFlag)
			{
				southPanel.add(g6);
				southPanel.add(g5);
				southPanel.add(g8);
				southPanel.add(g9);
				southPanel.add(g11);
				southPanel.add(g12);
				southPanel.add(g13);
			}

			southPanel.add(g7);

			tempCon.add(box, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);
			setupDial2.setBounds(graphX, graphY, graphL, graphH);
			setupDial2.setVisible(true);
						
		}
		catch(Exception io)
		{
			io.printStackTrace();
			System.out.println("in 'GraphDialog2', exception setupEx is:  " + io);
			System.out.println("Unable to show the graph dialog screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the graph screen. \n 27Error: " + io, true);
		}
	}

	/**
	 * With i equal to 0, shows two rows of empty strings as wide as the header vector, which
	 * clears the main table. Any other i builds rows but never shows them.
	 */
	private void createBlankTable(int i)
	{
		try
		{
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1); //to make the grid blank
	
			colsV = new Vector(1, 1);
		
			if(i==0)
			{
				for(int y=0;y<myTblHeadersV.size();y++)
				{
					colsV.addElement("");
					cols2V.addElement("");
				}
			}
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			if(i==0) createEditableTable(blankTableV);
		}
		catch(Exception clearScnEx)
		{
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		}
	}

	/**
	 * Rebuilds the drill-down student table. Its column layout must match detailList's rows: five
	 * columns for the student column (colu 3) and nine for the referral column.
	 */
	private void createDetailTable(Vector tablesInfoV, int colu)
	{
		try
		{
			try
			{
				// Removing the old scroll pane lets each call add exactly one table to the panel.
				// A failure, such as no earlier pane, is ignored.
				myDetailPanel.remove(myDetScroll);
				myDetail.removeAll();
				
			}catch(Exception scrollRmEx){}

			String[] headers2 = {"Site", "Sidno", "Student Name", "Refno", "P Inc", "P Action", "Ethnic", "Gender", "Type"};
			
			myDetHeadersV = null;
			myDetHeadersV = new Vector(1, 1);
			if(colu == 3)
			{
				for(int i=0;i<3;i++) 
				{
					myDetHeadersV.addElement(headers2[i]);
				}
				myDetHeadersV.addElement("Ethnic");
				myDetHeadersV.addElement("Gender");				
		
			}
			else
			{
				for(int i=0;i<headers2.length;i++) myDetHeadersV.addElement(headers2[i]);
			}
			
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
			// The model is wrapped in a TableSorter, and the mouse listener on the header lets a
			// header click sort through it.
			myDetModel = new miscTableHide(tablesInfoV, myDetHeadersV);
			tableSorter = new TableSorter(myDetModel); 
			myDetail = new JTable(tableSorter);
			myDetail.getTableHeader().setReorderingAllowed(true);             
			myDetail.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myDetail);
			
			setColumnSizes2(colu);

			myDetScroll = new JScrollPane(myDetail, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			// Single selection replaces the single-interval mode set a few steps earlier. The
			// listener below only reports an empty selection.
			myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        		model = myDetail.getModel();
        		ListSelectionModel rowSM = myDetail.getSelectionModel();
        		rowSM.addListSelectionListener(new ListSelectionListener(){public void valueChanged(ListSelectionEvent e){
            			//Ignore extra messages.
            			if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    				if(lsm.isSelectionEmpty())
				{
        		    		System.out.println("No rows are selected.");
            				}
        				}});

			myDetailPanel.add(myDetScroll);
			myDetailPanel.revalidate();
			myDetailPanel.repaint();
	
		}
		catch(Exception allEx)
		{
			System.out.println("in 'createScreensTable344', exception allEx is: "+allEx);
			allEx.printStackTrace();
		}
	}

    /**
     * Rebuilds the detail table from the given rows and places it,
     * inside a new scroll pane, on the detail panel.
     */
    private void createDetailTable2(Vector tablesInfoV) {
        try {
            // drop the previous table, if any
            try {
                myDetailPanel.remove(myDetScroll);
                myDetail.removeAll();
            } catch (Exception scrollRmEx) {
            }

            String[] headers2 = new String[]{"Incident",
                        "W", "B", "O"};
            String[] headers3 = new String[]{"Action",
                        "W", "B", "O"};


            myDetHeadersV = null;
            myDetHeadersV = new Vector(1, 1);


            // Action and staff modes label the first column "Incident"; other modes label it
            // "Action". W, B and O are the three count columns produced by detailList2.
            if (acFlag || stFlag) {
                for (int i = 0; i
                            < headers2.length; i++) {
                    myDetHeadersV.addElement(headers2[i]);

                }
            } else {
                for (int i = 0; i
                            < headers3.length; i++) {
                    myDetHeadersV.addElement(headers3[i]);

                }
            }


            myDetailPanel.revalidate();


            myDetailPanel.repaint();


            myDetModel = new miscTableHide(tablesInfoV, myDetHeadersV);


            tableSorter = new TableSorter(myDetModel);


            myDetail = new JTable(tableSorter);


            myDetail.getTableHeader().setReorderingAllowed(true);


            myDetail.getSelectionModel().setSelectionMode(
                        ListSelectionModel.SINGLE_INTERVAL_SELECTION);


            tableSorter.addMouseListenerToHeaderInTable(myDetail);


            setColumnSizes3();

            myDetail.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            myDetScroll = new JScrollPane(myDetail, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Both size values derive from du's width: width/3 less 30 at minimum 236, and width/3
            // less 175 at minimum 25. For example, a width of 1200 gives 370 by 225, and a width
            // of 600 gives 236 by 25.
            int nWidth = du.getWidth() / 3 - 30;
            int nWidthMin = 236;
            int nHeight = du.getWidth() / 3 - 175;
            int nHeightMin = (1 * 25);

            nHeight = (nHeight < nHeightMin) ? nHeightMin : nHeight;

            nWidth = (nWidth < nWidthMin) ? nWidthMin : nWidth;

            myDetail.setPreferredScrollableViewportSize(new Dimension(
                        nWidth, nHeight));

            myDetail.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            model = myDetail.getModel();

            //Ask to be notified of selection changes.
            ListSelectionModel rowSM = myDetail.getSelectionModel();
            rowSM.addListSelectionListener(new ListSelectionListener() {

                public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }

                    ListSelectionModel lsm =
                                (ListSelectionModel) e.getSource();
                    if (lsm.isSelectionEmpty()) {
                        System.out.println("No rows are selected.");
                    }


                }
            });


            myDetailPanel.add(myDetScroll);


            myDetailPanel.revalidate();


            myDetailPanel.repaint();



        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable345', exception allEx is: " + allEx);
        }

    }

    /**
     * Converts each row's spdistrict into a one-element row vector, null becoming "" through
     * noNull. A null or empty result set gives an empty vector, and a conversion failure shows a
     * dialog and returns what was built so far.
     */
    private Vector createDistrictList(ResultSet stusRS) {

        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) {
                return returnV;
            }


            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                // most likely (if not exclusively) a statement type that
                // cannot return a result set

                return returnV;
            }



            if (stusRS.first()) {
                do {
                Vector colsV = new Vector(1, 1);

                String dist = du.noNull(stusRS.getString("spdistrict"));



                colsV = new Vector(1, 1);
                colsV.addElement(dist);

                returnV.addElement(colsV);

                } while (stusRS.next());      // all rows placed in vector


                return returnV;
            } else {

                return returnV;
            }



        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert districts numbers. 4Error: " + convertRSEx, true);
            return returnV;
        }


    }

    /*
     * Builds the frequency report table, its title and label, and the row
     * selection handler that runs the detail query for the selected cell.
     */
    private void createEditableTable(Vector currentVTabTmp)
        {
            try
                {
                    try
                        {
                            // Removing the old scroll pane first keeps exactly one table on the
                            // panel. The first call has none, which is ignored.
                            myTablePanel.remove(myTblScroll);
                        }
                    catch(Exception scrollRmEx)
                        {
                        }

                    myTable.removeAll();
                    myTablePanel.revalidate();
                    myTablePanel.repaint();

                    // Each mode rewrites header positions 0, 1 and 3 of the shared header vector.
                    // Positions 2, 4 and 5 keep the labels jbInit gave them. Day mode's "Day" at
                    // position 3 lasts until another mode writes "# Stu" back.
                    if ( acFlag )
                        {
                            myTblHeadersV.setElementAt(busFlag ? "Bus Action Taken" : "Action Taken", 1);
                            myTblHeadersV.setElementAt("Code", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( inFlag  )
                        {
                            myTblHeadersV.setElementAt(busFlag ? "Bus Incident Codes" : "Incident Codes", 1);
                            myTblHeadersV.setElementAt("Code", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( tiFlag  )
                        {
                            myTblHeadersV.setElementAt("Hour", 1);
                            myTblHeadersV.setElementAt("Code", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( loFlag )
                        {
                            myTblHeadersV.setElementAt(busFlag ? "Bus Referral Location" : "Location", 1);
                            myTblHeadersV.setElementAt("Code", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( moFlag )        {
                            myTblHeadersV.setElementAt("Month", 1);
                            myTblHeadersV.setElementAt("Year", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    else if ( stFlag )
                        {
                            myTblHeadersV.setElementAt("Staff Name", 1);
                            myTblHeadersV.setElementAt("Num", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }
                    else if (dayFlag)
                        {
                            myTblHeadersV.setElementAt("Day/Month", 1);
                            myTblHeadersV.setElementAt("Year", 0);
                            myTblHeadersV.setElementAt("Day", 3);
                        }
                    else if (dowFlag)
                        {
                            myTblHeadersV.setElementAt("Weekday", 1);
                            myTblHeadersV.setElementAt("Year", 0);
                            myTblHeadersV.setElementAt("# Stu", 3);
                        }

                    // printVector becomes the very vector shown, not a copy, so the table print
                    // path always prints the rows last placed here.
                    myTblModel = new miscTableHide(currentVTabTmp, myTblHeadersV );                    
                    
                    printVector = new Vector();
                    printVector = currentVTabTmp;                    
                    
                    tableSorter = new TableSorter(myTblModel);

                    myTable = new JTable(tableSorter);
                    myTable.getTableHeader().setReorderingAllowed(true);
                    
                    myTable.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
                    
                    tableSorter.addMouseListenerToHeaderInTable(myTable);

                    // Column styling needs the new JTable to exist, so it runs after the table is
                    // created and before the scroll pane is built.
                    setColumnSizes();

                    // getSite runs a sponsor lookup on every rebuild, and its result goes into the
                    // frame title.
                    String currentName = getSite();
                    System.out.println(currentName);

                    JLabel nameL = new JLabel("Discipline Count by Primary Action Taken", JLabel.LEADING );

                    if ( acFlag  )
                        nameL = new JLabel("Discipline Count by Primary Action Taken", JLabel.LEADING );
                    else if ( inFlag  )
                        nameL = new JLabel("Discipline Count by Primary Incident Code", JLabel.LEADING );
                    else if (tiFlag)
                        nameL = new JLabel("Discipline Count by Hour", JLabel.LEADING );
                    else if ( loFlag  )
                        nameL = new JLabel("Discipline Count by Location", JLabel.LEADING );
                    else if ( moFlag )
                        nameL = new JLabel("Discipline Count by Month", JLabel.LEADING );
                    else if ( dayFlag || dowFlag)
                        nameL = new JLabel("Discipline Count by Per Day by Month", JLabel.LEADING );
                    else if ( stFlag )
                        nameL = new JLabel("Discipline Count by Staff", JLabel.LEADING );

                    dateOut = getLDate();

                    this.setTitle("Frequency Report                   Site: " + currentName + "             Date: " + dateOut + "           Version:" + Version());
                    myTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
                    nameL.setForeground(diColor.cBrightRed);
                    myProgNamePanel.removeAll();
                    myProgNamePanel.repaint();
                    myProgNamePanel.revalidate();
                    myProgNamePanel.add(nameL);

                    myTblScroll = new JScrollPane(myTable,
                                                  ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );

                    // The viewport is 390 pixels wide and two thirds of du's height tall, but
                    // never less than 700, e.g. a height of 900 gives 600, raised to 700.
                    int nHeight = (du.getHeight()*4)/6;
                    nHeight = (nHeight < 700 ? 700 : nHeight );

                    myTable.setPreferredScrollableViewportSize(new Dimension(390, nHeight));

                    myTable.setRowSelectionAllowed(true);

                    new ExcelAdapter(myTable);

                    model = myTable.getModel();

                    ListSelectionModel rowSM = myTable.getSelectionModel();

                    // Clicking a count cell (column 2 or 3) lists the students or referrals behind
                    // it. Clicking the description (column 1) breaks the row down by ethnic group.
                    // Columns 0, 4 and 5 do nothing.
                    rowSM.addListSelectionListener(new ListSelectionListener()
                        {

                            public void valueChanged(ListSelectionEvent e)
                                {
                                    //Ignore extra messages.
                                    if (e.getValueIsAdjusting()) return;
                                    
                                    boolean isLastRow = false;
                                    String query = "";
                                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                                    int lastRow, colu, row;

                                    // An empty selection reuses the previous cell, so isLastRow
                                    // stays false in that case.
                                    if (lsm.isSelectionEmpty())
                                        {
                                            System.out.println("No columns are selected.");

                                            colu = pColu;
                                            row = pRow;
                                        }
                                    else
                                        {
                                            colu = myTable.getSelectedColumn();
                                            row = myTable.getSelectedRow();
                                            
                                            lastRow = ( myTable.getRowCount() - 1 );                                                
                                            System.out.println("Row = " + row + " Last = " + lastRow );
                                            // The last row is the TOT row built by specialList or
                                            // specialList2. Modes use this to drop their row
                                            // filter and query every group.
                                            isLastRow = (row == lastRow ? true : false);

                                            pColu = colu;
                                            pRow = row;
                                        }

                                    if ( colu == 2 || colu == 3 )
                                        {
                                            // majorSQL and minorSQL repeat codeList's definitions.
                                            // typeSQL labels each referral MAJOR, MINOR or '' in a
                                            // column named type, which detailList shows in the
                                            // referral view.
                                            String majorSQL = " ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) " +
                                                " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '') )) ";

                                            String minorSQL = " (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL) "+
                                                " AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) ) ";
                                            minorSQL += " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND " + 
                                                "(diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') ) ";

                                            String typeSQL = " (case when (" + majorSQL + ") then 'MAJOR' when (" + minorSQL + ") then 'MINOR' else '' end) as type ";
                                                
                                            String zero = du.noNull(myTable.getValueAt(row,0).toString());
                                            String one = du.noNull(myTable.getValueAt(row,1).toString());
                                            // The student view keeps one row per student name and
                                            // school through DISTINCT ON. The referral view
                                            // returns every referral with its reference number,
                                            // codes and type.
                                            if ( colu == 3 )
                                                query = "SELECT DISTINCT ON (stlname,stfname,stmidname,stschool)"
                                                    + " stsidno,stlname,stfname,stmidname,stschool,stgender,stethnic,"
                                                    + " discipline.recnum as direcnum ";
                                            else
                                                query = "SELECT stsidno,stlname,stfname,stmidname,stschool,direfno,"
                                                    + "diicode1,diadact1,stgender,stethnic," 
                                                    + " discipline.recnum as direcnum, "+ typeSQL; 

                                            query += "FROM stu0001,discipline ";
                                            query += "WHERE stsidno = disidno ";
                                            // The district, school, date, enrolment and year
                                            // conditions repeat codeList's, so a drill-down covers
                                            // the same referrals the clicked count came from.
                                            query += "AND (didistrict >= '" + DistFROM + "' "
                                                + "AND didistrict <='" + DistTO + "') ";
                                            query += "AND (dischool >= '" + scFROM + "' "
                                                + "AND dischool <='" + scTO + "') ";
                                            query += "AND didistrict = stdistrict ";
                                            query += "AND dischool = stschool ";
                                            query += "AND dirdate >= '" + dateFROM + "' ";
                                            query += "AND dirdate <='" + dateTO + "' ";
                                            query += "AND (stldate >= dirdate OR stldate IS NULL) ";
                                            query += "AND (stedate <= dirdate OR stedate IS NULL) ";
                                            query += "AND  styear = '" + schoolYear + "' ";
                                            if(showMajor)
                                                query += " AND " + majorSQL;
                                            else if (showMinor)
                                                query += " AND " + minorSQL;

                                            // Here the grade clause groups ('-1' OR >= '00')
                                            // before the upper bound. Because '-' sorts before
                                            // '0', '-1' always passes the upper bound, so the set
                                            // kept equals codeList's.
                                            if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))
                                                query += "AND ((digrade = '" + gradeFROM + "' "
                                                    + "OR digrade >='00') "
                                                    + "AND digrade <='" + gradeTO + "')";
                                            else
                                                query += "AND digrade >='" + gradeFROM + "' and digrade <= '" + gradeTO + "' ";

                                            if (busFlag)
                                                query += "AND dibus = 'Y' ";
                                            else
                                                query += "AND (dibus IS NULL OR dibus = 'N') ";

                                            // Incident mode selects the clicked code; the TOT
                                            // row's code "TOT" skips this test and keeps all
                                            // codes. The action filter from the selected list is
                                            // rebuilt exactly as in codeList.
                                            if ( inFlag )
                                                {                                            
                                                    if ( ! zero.trim().equals("TOT") )
                                                        query += " and diicode1 = '" + zero +"'";

                                                    try
                                                        {
                                                            if ( !disc[0].toString().equals("00"))
                                                                {
                                                                    String test = disc[0].toString();
                                                                    System.out.println("VA TEST: " + test);

                                                                    if (test.equals("15a"))
                                                                        query += "and ( (diadact1 = '15' AND disisaction = '3') ";
                                                                    else if (test.equals("15b"))
                                                                        query += "and ( (diadact1 = '15' AND disisaction IN ('5','7')) ";
                                                                    else {
                                                                            query += " and (diadact1 = '" + test + "'";
                                                                    }
                                                                    
                                                                    for (int i = 1; i < disc.length; i++)
                                                                        {
                                                                            if ( !(disc[i].toString().equals("")))
                                                                                {
                                                                                    String test2 = disc[i].toString();
                                                                                    System.out.println("VA TEST: " + test);

                                                                                    if (test2.equals("15a"))
                                                                                        query += "or (diadact1 = '15' AND disisaction = '3') ";
                                                                                    else if (test2.equals("15b"))
                                                                                        query += "or (diadact1 = '15' AND disisaction IN ('5','7')) ";
                                                                                    else 
                                                                                        query += " or diadact1 = '" + test2 + "'";                                                                            
                                                                                }
                                                                        }
                                                                    query += ")";
                                                                }
                                                        }
                                                    catch (Exception io)
                                                        {
                                                            System.out.println("No disc");
                                                        }
                                                }
                                            else if ( acFlag )
                                                {
                                                    // Action mode: code "15" is split by its label,
                                                    // where "Out..." needs disisaction '3' and "In..."
                                                    // needs '5' or '7'.
                                                    if (zero.equals("15") &&  one.startsWith("Out"))
                                                        query += " AND diadact1 = '15' AND disisaction = '3' ";
                                                    else if (zero.equals("15") && one.startsWith("In"))
                                                        query += " and  disisaction IN ('5','7') ";
                                                    else 
                                                        {
                                                            // For these codes the two halves together cover
                                                            // non-bus and bus referrals, and both zero-padded
                                                            // and plain forms match, e.g. "09" also matches '9'.
                                                            // The bus clause added earlier still limits rows to
                                                            // the chosen referral type.
                                                            if (zero.equals("08") || zero.equals("09") || zero.equals("10") || 
                                                                zero.equals("12") || zero.equals("13") || zero.equals("14") || 
                                                                zero.equals("16") )
                                                                {
                                                                    query += " and (((diadact1 = '" + zero + "' OR diadact1 = '" + Integer.parseInt(zero) + "') and (dibus is null or dibus='N')) or " + 
                                                                        " ((diadact1 = '" + zero + "' OR diadact1 = '" + Integer.parseInt(zero) + "') and dibus='Y')) ";
                                                                }
                                                            else if  ((zero.equals("04") || zero.equals("11")) && !busFlag)
                                                                query += " and ((diadact1 = '" + zero + "' OR diadact1 = '" + 
                                                                    Integer.parseInt(zero) + "') and (dibus is null or dibus='N')) ";
                                                            else if (zero.equals("00") || zero.equals("") || zero.equals("0")) 
                                                                {
                                                                    query += " and (((diadact1 = '4' OR diadact1 = '04' OR diadact1 = '11') " + 
                                                                        " and dibus='Y') or diadact1 = '' or diadact1 = ' ' ) ";
                                                                }

                                                            else if ( !zero.trim().equals("TOT") )
                                                                query += " and (diadact1 = '" + zero + "' OR diadact1 = '" + Integer.parseInt(zero) + "') ";
                                                        }
                                                }
                                            else if ( loFlag )
                                                {
                                                    // From the 1112 school year on (after2011), location
                                                    // rows carry the code in column 0; earlier years
                                                    // match the label in column 1. The TOT row keeps
                                                    // every location from '000' upward.
                                                    if ( !isLastRow )
                                                        {
                                                            if (after2011(schoolYear))
                                                                query += " and dilocate = '" + myTable.getValueAt(row,0).toString().trim() + "' ";
                                                            else
                                                                query += " and dilocate = '" + one + "' ";
                                                        }
                                                    else
                                                        query += " and dilocate >= '000' ";                                                
                                                }
                                            else if ( stFlag )
                                                {
                                                    // The staff id is the start of column 1: at most
                                                    // nine characters, trimmed, and cut at a space found
                                                    // after position 2. For example, "A1234  Jo" becomes
                                                    // "A1234". A blank value selects referrals with no
                                                    // staff id.
                                                    if ( !isLastRow )
                                                        {
                                                            if ( one.length() > 9 )
                                                                one = one.substring(0, 9);

                                                            one = one.trim();
                                                            if (one.equals(""))
                                                                query += " and direpbystaffid is null ";
                                                            else
                                                                {
                                                                    if (one.indexOf(" ") > 2)
                                                                        one = one.substring(0, one.indexOf(" "));

                                                                    query += " and direpbystaffid = '" + one + "' ";
                                                                }
                                                        }
                                                }
                                            else if ( moFlag || dayFlag )
                                                {
                                                    // Month names map to the two-digit text
                                                    // to_char(dirdate, 'MM') yields. An unknown label
                                                    // keeps "1", which matches no month. The TOT row
                                                    // adds no month test.
                                                    String mon = "1";

                                                    if (one.equals("January"))
                                                        mon = "01";
                                                    else if (one.equals("February"))
                                                        mon = "02";
                                                    else if (one.equals("March"))
                                                        mon = "03";
                                                    else if (one.equals("April"))
                                                        mon = "04";
                                                    else if (one.equals("May"))
                                                        mon = "05";
                                                    else if (one.equals("June"))
                                                        mon = "06";
                                                    else if (one.equals("July"))
                                                        mon = "07";
                                                    else if (one.equals("August"))
                                                        mon = "08";
                                                    else if (one.equals("September"))
                                                        mon = "09";
                                                    else if (one.equals("October"))
                                                        mon = "10";
                                                    else if (one.equals("November"))
                                                        mon = "11";
                                                    else if (one.equals("December"))
                                                        mon = "12";
                                                    if ( !isLastRow )
                                                        query += " and to_char(dirdate, 'MM') = '" + mon + "' ";
                                                }
                                            else if (dowFlag)
                                                {
                                                    // Weekday names map back to the numbers 0 for Sunday
                                                    // through 6 for Saturday, the same numbering
                                                    // codeList's weekday query returned.
                                                    String doweek = "0";

                                                    if (one.equals("Sunday"))
                                                        doweek = "0";
                                                    else if (one.equals("Monday"))
                                                        doweek = "1";
                                                    else if (one.equals("Tuesday"))
                                                        doweek = "2";
                                                    else if (one.equals("Wednesday"))
                                                        doweek = "3";
                                                    else if (one.equals("Thursday"))
                                                        doweek = "4";
                                                    else if (one.equals("Friday"))
                                                        doweek = "5";
                                                    else if (one.equals("Saturday"))
                                                        doweek = "6";
                                                    if ( !isLastRow )
                                                        query += " and date_part('dow',dirdate) = '" + doweek + "' ";
                                                }
                                            else if ( tiFlag )
                                                {
                                                    // Hour labels map back to two-digit 24-hour
                                                    // prefixes, e.g. "1 PM" gives "13". The "OTHER" row,
                                                    // or any unknown label, keeps "out".
                                                    String hour="out";

                                                    if ( one.equals("6 AM") )
                                                        hour = "06";
                                                    else if ( one.equals ("7 AM"))
                                                        hour = "07";
                                                    else if ( one.equals("8 AM"))
                                                        hour = "08";
                                                    else if ( one.equals("9 AM"))
                                                        hour = "09";
                                                    else if ( one.equals ("10 AM"))
                                                        hour = "10";
                                                    else if ( one.equals("11 AM"))
                                                        hour = "11";
                                                    else if ( one.equals("12 PM"))
                                                        hour = "12";
                                                    else if ( one.equals("1 PM"))
                                                        hour = "13";
                                                    else if ( one.equals ("2 PM"))
                                                        hour = "14";
                                                    else if ( one.equals("3 PM"))
                                                        hour = "15";
                                                    else if ( one.equals("4 PM"))
                                                        hour = "16";
                                                    else if ( one.equals("5 PM"))
                                                        hour = "17";
                                                    else if ( one.equals ("6 PM"))
                                                        hour = "18";
                                                    else if ( one.equals("7 PM"))
                                                        hour = "19";
                                                    else if ( one.equals ("8 PM"))
                                                        hour = "20";
                                                    else if ( one.equals("9 PM"))
                                                        hour = "21";
                                                    else if ( one.equals("10 PM"))
                                                        hour = "22";
                                                    else if ( one.equals("11 PM"))
                                                        hour = "23";
                                                    
                                                    if ( !isLastRow )
                                                        {
                                                            // lpad makes times four digits, so '815' becomes
                                                            // '0815' and matches '08%'. For "out", the text
                                                            // comparison with '06%' keeps padded times below
                                                            // '0600'.
                                                            if ( hour.equals("out") )
                                                                query += " and lpad(dirtime,4,'0') < '06%' ";
                                                            else
                                                                query += " and lpad(dirtime,4,'0') like '" + hour + "%' ";
                                                        }
                                                }
                                            // Ordering by name, plus the reference number in the
                                            // referral view, matches the row order detailList lays
                                            // out.
                                            query += " order by stlname, stfname, stmidname, stschool";

                                            if ( colu == 2 )
                                                query += ", direfno";                                            

                                            // getStus returns null for an empty or failed query,
                                            // and detailList then yields an empty table.
                                            ResultSet temp = getStus(query);

                                            try
                                                {
                                                    detailTab(temp, row, colu);
                                                }
                                            catch(Exception io)
                                                {
                                                    System.out.println("Can not run detail.");
                                                }
                                        }
                                    else if ( colu == 1 )
                                        {
                                            // The description click needs ethnic group and both
                                            // primary codes for detailList2, plus direcnum so each
                                            // referral is counted once.
                                            String zero = myTable.getValueAt(row,0).toString().trim();
                                            String one = myTable.getValueAt(row,1).toString().trim();
                                            query = "Select stsidno, stethnic,  direfno, diicode1, diadact1,discipline.recnum as direcnum ";

                                            query += " from stu0001, discipline where stsidno = disidno and (didistrict >= '" +
                                                DistFROM + "' and didistrict <='" + DistTO + "' ) and (dischool >= '"
                                                + scFROM + "' and dischool <='" + scTO + "') and " +
                                                "dischool = stschool and didistrict = stdistrict ";

                                            query += "and dirdate >= '" + dateFROM + "' and dirdate <='" + dateTO + "' and" +
                                                " (stldate >= dirdate or stldate is null) and (stedate <= dirdate or stedate is null) and" +
                                                " styear = '" + schoolYear + "' and ";
                                            
                                            if ( gradeFROM.equals("-1") && !gradeTO.equals("-1") )
                                                query += " (digrade = '" + gradeFROM + "' or digrade >='00' and digrade <='" + gradeTO + "')";
                                            else
                                                query += " digrade >='" + gradeFROM + "' and digrade <= '" + gradeTO + "' ";

                                            if (busFlag)
                                                query += " AND dibus = 'Y' ";
                                            else
                                                query += " AND (dibus IS NULL OR dibus = 'N') ";

                                            if(showMajor)
                                                {
                                                    query += " AND ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) ";
                                                    query += " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') OR (diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '') )) ";
                                                }
                                            else if(showMinor)
                                                {
                                                    query += " AND (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL)  AND (ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) ) ";
                                                    query += " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') ) ";
                                                }

                                            // Same mode filters as the count-cell query. Here in
                                            // action mode the TOT row skips the code test
                                            // entirely, and any other code matches its padded and
                                            // plain forms.
                                            if ( inFlag )
                                                {
                                                    if ( ! zero.trim().equals("TOT") )
                                                        query += " and diicode1 = '" + zero +"'";

                                                    try
                                                        {
                                                            if ( !disc[0].toString().equals("00"))
                                                                {
                                                                    String test = disc[0].toString();
                                                                    if (test.equals("15a"))
                                                                        query += "and ( (diadact1 = '15' AND disisaction = '3') ";
                                                                    else if (test.equals("15b"))
                                                                        query += "and ( (diadact1 = '15' AND disisaction IN ('5','7')) ";
                                                                    else {
                                                                            query += " and (diadact1 = '" + test + "' ";
                                                                    }                                                                    
                                                                    for (int i = 1; i < disc.length; i++)
                                                                        {
                                                                            if ( !(disc[i].toString().equals("")))
                                                                                {
                                                                                    String test2 = disc[i].toString();
                                                                                    if (test2.equals("15a"))
                                                                                        query += "or (diadact1 = '15' AND disisaction = '3') ";
                                                                                    else if (test2.equals("15b"))
                                                                                        query += "or (diadact1 = '15' AND disisaction IN ('5','7')) ";
                                                                                    else 
                                                                                        query += " or diadact1 = '" + test2 + "'";                                                                            
                                                                                }
                                                                        }
                                                                    query += ")";
                                                                }
                                                        }
                                                    catch (Exception io)
                                                        { }
                                                }
                                            else if ( acFlag )
                                                {
                                                    if ( !zero.trim().equals("TOT") )
                                                        {
                                                            if (zero.equals("15") && one.startsWith("Out"))
                                                                query += " and diadact1 = '15' AND disisaction = '3' ";
                                                            else if (zero.equals("15") && one.startsWith("In"))
                                                                query += " and diadact1 = '15' AND disisaction IN ('5','7') ";
                                                            else
                                                                query += " and (diadact1 = '" + zero + "' OR diadact1 = '" + Integer.parseInt(zero) + "') ";
                                                        }
                                                }
                                            else if ( loFlag )
                                                {
                                                    if ( !isLastRow )
                                                        {
                                                            if (after2011(schoolYear))
                                                                query += " and dilocate = '" + myTable.getValueAt(row,0).toString().trim() + "' ";
                                                            else                                                                
                                                                query += " and dilocate = '" + one + "' ";
                                                        }
                                                    else
                                                        query += " and dilocate >= '000' ";
                                                }
                                            else if ( stFlag )
                                                {
                                                    if ( !isLastRow )
                                                        {
                                                            if ( one.length() > 9 )
                                                                one = one.substring(0, 9);

                                                            one = one.trim();
                                                            if (one.equals(""))
                                                                query += " and direpbystaffid is null ";
                                                            else
                                                                {
                                                                    if (one.indexOf(" ") > 2)
                                                                        one = one.substring(0, one.indexOf(" "));

                                                                    query += " and direpbystaffid = '" + one + "' ";
                                                                }
                                                        }
                                                }
                                            else if ( moFlag || dayFlag )
                                                {
                                                    String mon = "1";

                                                    // to_char(dirdate, 'MM') yields two-digit months
                                                    if (one.equals("January"))
                                                        mon = "01";
                                                    else if (one.equals("February"))
                                                        mon = "02";
                                                    else if (one.equals("March"))
                                                        mon = "03";
                                                    else if (one.equals("April"))
                                                        mon = "04";
                                                    else if (one.equals("May"))
                                                        mon = "05";
                                                    else if (one.equals("June"))
                                                        mon = "06";
                                                    else if (one.equals("July"))
                                                        mon = "07";
                                                    else if (one.equals("August"))
                                                        mon = "08";
                                                    else if (one.equals("September"))
                                                        mon = "09";
                                                    else if (one.equals("October"))
                                                        mon = "10";
                                                    else if (one.equals("November"))
                                                        mon = "11";
                                                    else if (one.equals("December"))
                                                        mon = "12";
                                                    if ( !isLastRow )
                                                        query += " and to_char(dirdate, 'MM') = '" + mon + "' ";
                                                }
                                            else if (dowFlag)
                                                {
                                                    String doweek = "0";

                                                    if (one.equals("Sunday"))
                                                        doweek = "0";
                                                    else if (one.equals("Monday"))
                                                        doweek = "1";
                                                    else if (one.equals("Tuesday"))
                                                        doweek = "2";
                                                    else if (one.equals("Wednesday"))
                                                        doweek = "3";
                                                    else if (one.equals("Thursday"))
                                                        doweek = "4";
                                                    else if (one.equals("Friday"))
                                                        doweek = "5";
                                                    else if (one.equals("Saturday"))
                                                        doweek = "6";
                                                    if ( !isLastRow )
                                                        query += " and date_part('dow',dirdate) = '" + doweek + "' ";
                                                }
                                            else if ( tiFlag )
                                                {
                                                    String hour="out";

                                                    if ( one.equals("6 AM") )
                                                        hour = "06";
                                                    else if ( one.equals ("7 AM"))
                                                        hour = "07";
                                                    else if ( one.equals("8 AM"))
                                                        hour = "08";
                                                    else if ( one.equals("9 AM"))
                                                        hour = "09";
                                                    else if ( one.equals ("10 AM"))
                                                        hour = "10";
                                                    else if ( one.equals("11 AM"))
                                                        hour = "11";
                                                    else if ( one.equals("12 PM"))
                                                        hour = "12";
                                                    else if ( one.equals("1 PM"))
                                                        hour = "13";
                                                    else if ( one.equals ("2 PM"))
                                                        hour = "14";
                                                    else if ( one.equals("3 PM"))
                                                        hour = "15";
                                                    else if ( one.equals("4 PM"))
                                                        hour = "16";
                                                    else if ( one.equals("5 PM"))
                                                        hour = "17";
                                                    else if ( one.equals ("6 PM"))
                                                        hour = "18";
                                                    else if ( one.equals("7 PM"))
                                                        hour = "19";
                                                    else if ( one.equals ("8 PM"))
                                                        hour = "20";
                                                    else if ( one.equals("9 PM"))
                                                        hour = "21";
                                                    else if ( one.equals("10 PM"))
                                                        hour = "22";
                                                    else if ( one.equals("11 PM"))
                                                        hour = "23";
                                                    
                                                    if ( !isLastRow )
                                                        {
                                                            if ( hour.equals("out") )
                                                                query += " and lpad(dirtime,4,'0') < '06%' ";
                                                            else
                                                                query += " and lpad(dirtime,4,'0') like '" + hour + "%' ";
                                                        }
                                                }

                                            // The result goes to detailTab2, which counts the rows
                                            // by ethnic group instead of listing them.
                                            query += " order by stlname, stfname, stmidname, stschool";

                                            ResultSet temp = getStus(query);

                                            try
                                                {
                                                    detailTab2( temp, row, colu );
                                                }
                                            catch( Exception io )
                                                {
                                                    System.out.println ( "Can not run detail." );
                                                }
                                        }
                                }
                        });
                    myTablePanel.add( myTblScroll );
                    myTablePanel.revalidate();
                    myTablePanel.repaint();
                }
            catch( Exception allEx )
                {
                    System.out.println("in 'createScreensTable354', exception allEx is: " + allEx );
                }
        }

  /**
   * Draws a pie of the same table column createBar would chart, in its own non-modal dialog, and
   * sets typeFlag so the print path expects two-column chart rows. As with the bars, the blank and
   * TOT rows at the end are skipped. Buttons mirror the bar dialog's, with Bar in place of Pie.
   */
  private void createPie() {
    try {
      typeFlag = true;

      setupDial3 = new JDialog(this, "Frequency Pie Chart", false);
      setupDial3.setBackground(panelbg);
      Container tempCon = setupDial3.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial3.setBackground(panelbg);
      printV = null;
      codeV = null;
      titleV = null;
      printV = new Vector(1, 1);
      codeV = new Vector(1, 1);
      titleV = new Vector(1, 1);

      int total = 0, value, max = 0;
      int colu = 0;

      String tag = "Incident Codes";

      // The tag follows the current mode, with "Incident Codes" as the default for incident mode.
      if (moFlag) tag = "Month";
      else if (dayFlag) tag = "Day per Month";
      else if (dowFlag) tag = "Day of Week";
      else if (tiFlag) tag = "Hour";
      else if (loFlag) tag = "Location";
      else if (acFlag) tag = "Action Codes";
      else if (stFlag) tag = "Staff Name";

      DefaultPieDataset dataset = new DefaultPieDataset();
      String yaxisS = "";

      if (graphType == 1) {
        yaxisS = "Number of Referrals";
        title = yaxisS + " by " + tag;
        colu = 2;
      } else if (graphType == 2) {
        yaxisS = "Number of Students";
        title = yaxisS + " by " + tag;
        colu = 3;
      } else if (graphType == 3) {
        yaxisS = "Frequency of Students";
        title = yaxisS + " by " + tag;
        colu = 4;
      } else if (graphType == 4) {
        yaxisS = "Percentage of Students";
        title = yaxisS + " by " + tag;
        colu = 5;
      }

      if (showMajor) title = title + " (For Major Referrals)";
      else if (showMinor) title = title + " (For Minor Referrals)";
      else title = title + " (For All Referrals)";

      ///convert data

      for (int i = 0; i < myTable.getRowCount() - 2; i++) {
        String hot = myTable.getValueAt(i, colu).toString().trim();
        float test = Float.parseFloat(hot);
        value = (int) (test * 100);
        total += value;
        if (value > max) max = value;
      }

      Box box = new Box(BoxLayout.Y_AXIS);
      Vector colsV = new Vector(1, 1);

      colsV.addElement(String.valueOf(total));
      printV.addElement(colsV);

      chartVector = new Vector(); ////copy of the pie data

      for (int i = 0; i < myTable.getRowCount() - 2; i++) {

        // get item
        String code = myTable.getValueAt(i, 0).toString() + " ";
        // Month, day and weekday slices are keyed by the first three letters of column 1, e.g.
        // "March" gives "Mar ".
        if (moFlag || dayFlag || dowFlag) {
          code = myTable.getValueAt(i, 1).toString().substring(0, 3);
          code = code + " ";
        }
        String hot = myTable.getValueAt(i, colu).toString().trim();
        float valueF = (Float.parseFloat(hot));
        value = (int) (valueF * 100);

        // Rows whose scaled value is 0 or less get no slice, no print row and no chartVector row.
        if (value > 0) {
          colsV = new Vector(1, 1);
          colsV.addElement(String.valueOf(value)); //value
          printV.addElement(colsV);

          Vector cols2V = new Vector(1, 1);
          cols2V.addElement(code); //code name/month/day
          codeV.addElement(cols2V);

          Vector cols3V = new Vector(1, 1);
          cols3V.addElement(myTable.getValueAt(i, 1).toString());
          titleV.addElement(cols3V);

          // The slice uses the unscaled value. setValue replaces the value of a key already
          // present, so two rows with the same code show as one slice.
          dataset.setValue("Code " + code, valueF);

          Vector tmpV = new Vector();
          tmpV.add("Code " + code);
          tmpV.add(hot.trim());
          chartVector.add(tmpV);
        }

      }

      // Unlike the bar chart, the pie shows a legend with the "Code ..." keys.
      JFreeChart chart =
          ChartFactory.createPieChart(
              title + " (School " + scFROM + " to " + scTO + ")", dataset, true, true, false);

      chartP = new ChartPanel(chart);
      box.add(chartP);

      // buttons at bottom
      PAMSButton okay = new PAMSButton("Bar");
      okay.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              createBar();
            } ///bar
          });

      ///change display
      PAMSButton g1 = new PAMSButton("Ref");
      g1.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              graphType = 1;
              setupDial3.dispose();
              createPie();
            }
          });

      PAMSButton g2 = new PAMSButton("Stu");
      g2.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              graphType = 2;
              setupDial3.dispose();
              createPie();
            }
          });

      PAMSButton g3 = new PAMSButton("Freq");
      g3.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              graphType = 3;
              setupDial3.dispose();
              createPie();
            }
          });

      // "Prec" works like the bar dialog's "%": it charts the percentage column.
      PAMSButton g4 = new PAMSButton("Prec");
      g4.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              graphType = 4;
              setupDial3.dispose();
              createPie();
            }
          });
      // Mode buttons dispose the pie and rerun codeList, which ends by opening a bar chart, not a
      // pie.
      PAMSButton g5 = new PAMSButton("Inc");
      g5.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {

              setupDial3.dispose();
              acFlag = false;
              inFlag = true;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });
      PAMSButton g6 = new PAMSButton("Act");

      g6.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = true;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g8 = new PAMSButton("Loc");
      g8.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = true;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });
      PAMSButton g9 = new PAMSButton("Mon");
      g9.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = true;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g11 = new PAMSButton("Time");
      g11.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = true;
              stFlag = false;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g12 = new PAMSButton("Staff");
      g12.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = true;
              dayFlag = false;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g13 = new PAMSButton("Day");
      g13.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = true;
              dowFlag = false;
              codeList();
            }
          });

      PAMSButton g14 = new PAMSButton("DoW");
      g14.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setupDial3.dispose();
              acFlag = false;
              inFlag = false;
              loFlag = false;
              moFlag = false;
              tiFlag = false;
              stFlag = false;
              dayFlag = false;
              dowFlag = true;
              codeList();
            }
          });

      // change size
      PAMSButton g7 = new PAMSButton("Resize");
      // Same size toggle as the bar dialog, sharing bBigGraph, so the size chosen here carries
      // over to the next bar chart.
      g7.addActionListener(
          new ActionListener() {
            public void actionPerformed(ActionEvent e) {

              if (!bBigGraph) {
                bBigGraph = true;
                setupDial3.dispose();
                graphX = 10;
                graphY = 10;
                graphL = du.getWidth() * 8 / 10;
                graphH = du.getHeight() * 8 / 10;
                createPie();
                setupDial3.repaint();
              } else {
                bBigGraph = false;
                setupDial3.dispose();
                graphX = 410;
                graphY = 70;
                graphL = du.getWidth() / 2 - 30;
                graphH = du.getHeight() / 2 - 30;
                createPie();
              }
            }
          });
      JPanel southPanel = new JPanel();

      // Color scheme
      southPanel.setBackground(panelbg);

      southPanel.add(okay);
      southPanel.add(g1);
      southPanel.add(g2);
      southPanel.add(g3);
      southPanel.add(g4);
      if (inFlag) {
        southPanel.add(g6);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (acFlag) {
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (loFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (moFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (tiFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g12);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (stFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g13);
        southPanel.add(g14);
      } else if (dayFlag) {
        g2.setText("Day");
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g14);
      } else if (dowFlag) {
        southPanel.add(g6);
        southPanel.add(g5);
        southPanel.add(g8);
        southPanel.add(g9);
        southPanel.add(g11);
        southPanel.add(g12);
        southPanel.add(g13);
      }

      /// last button
      southPanel.add(g7);

      tempCon.add(box, BorderLayout.CENTER);
      tempCon.add(southPanel, BorderLayout.SOUTH);

      setupDial3.setBounds(graphX, graphY, graphL, graphH);
      setupDial3.setVisible(true);

    } catch (Exception io) {
      System.out.println("in 'GraphDialog', exception setupEx is:  " + io);
      System.out.println("Unable to show the graph dialog screen");
      myDialog =
          new showDialog(
              getContentPane(),
              "Unable to show the graph screen. \n 27Error: " + io,
              true);
    }
  }

  /**
   * Converts each row's spschool, trimmed and with null as "", into a one-element row vector. A
   * null or empty result gives an empty vector, and a conversion failure shows a dialog and
   * returns what was built so far.
   */
  private Vector createSiteList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    ///get site set

    try {
      if (stusRS == null) return returnV;
      // construct the array of data from the record set.
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println(
            "Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
        do {
          // now step through all the returned records	and put in
          // Vector

          Vector colsV = new Vector(1, 1);

          String site = stusRS.getString("spschool");
          if (site == null) site = "";
          site = site.trim();

          colsV = new Vector(1, 1);
          colsV.addElement(site);
          returnV.addElement(colsV);

        } while (stusRS.next());
        return returnV;
      } else return returnV;
    } catch (Exception convertRSEx) {
      System.out.println(
          "Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
      myDialog =
          new showDialog(
              getContentPane(),
              "Unable to convert school numbers. 6Error: " + convertRSEx,
              true);
      return returnV;
    }
  }

  /**
   * Builds the drill-down rows for a count cell: one row per referral for column 2 (site, id,
   * name, reference, incident, action, ethnic, gender, type) or one row per result row for column
   * 3 (site, id, name, ethnic, gender). A blank row and a total row end the list. The total counts
   * rows that passed the student filter.
   */
  private Vector detailList(ResultSet stusRS, int colu) {
    Vector returnV = new Vector(1, 1);

    try {
      if (stusRS == null) return returnV;
      // construct the array of data from the record set.
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println(
            "Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {

        // Keys and values are the same referral number, so containsValue finds a referral already
        // seen, and its repeated rows are skipped.
        HashMap recnums = new HashMap();

        // The progress maximum is the row count found by moving to the last row. The counter only
        // advances for first-seen referrals, so the bar can stop short of full.
        showProcessingMsg();
        stusRS.last();
        int rows = stusRS.getRow(); ///number of rows
        int count = 0;
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        do {
          // now step through all the returned records	and put in
          // Vector

          String recnum = du.noNull(stusRS.getString("direcnum"));
          if (!recnums.containsValue(recnum)) {

            recnums.put(recnum, recnum);
            processLabel.setText(" Processing record " + procCounter + " of " + rows);
            System.out.println(" Processing record " + procCounter + " of " + rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);
            procCounter++;

            Vector colsV = new Vector(1, 1);
            String school = du.noNull(stusRS.getString("stschool"));
            String last1 = du.noNull(stusRS.getString("stlname"));
            String first1 = du.noNull(stusRS.getString("stfname"));
            String mid = du.noNull(stusRS.getString("stmidname"));
            // A middle name longer than one letter becomes its initial plus a dot, e.g. "Xyz"
            // becomes "X.".
            if (mid.length() > 1) mid = mid.substring(0, 1) + ".";
            String sidno = du.noNull(stusRS.getString("stsidno"));
            String ref = "";
            if (colu == 2) ref = du.noNull(stusRS.getString("direfno"));
            String to = "";
            String from = "";
            if (colu == 2) {
              from = du.noNull(stusRS.getString("diicode1"));
              to = du.noNull(stusRS.getString("diadact1"));
            }

            // Student filter: with neither SPED nor NON-SPED chosen, everyone is added. With the
            // jsped checkbox on, mijTest decides: NON-SPED keeps non-matches and SPED keeps
            // matches. With the checkbox off, inSpec decides, and the two tests after this block
            // keep non-members for NON-SPED or members for SPED.
            boolean ADD = false;
            boolean spedF = false;
            if (!noneB && !spedB) ADD = true; ///everyone, disregard sped
            else if (jspedB && noneB) {
              jspedCode = mijTest.isSpedStudent(sidno);
              if (!jspedCode) ADD = true; ///output not jsped
            } else if (jspedB && spedB) {
              jspedCode = mijTest.isSpedStudent(sidno);
              if (jspedCode) ADD = true; ///output jsped
            } else {
              if (inSpec.isInCodeStore(sidno)) spedF = true;
            }

            if (noneB && !jspedB && !spedF) ADD = true;
            if (spedB && !jspedB && spedF) ADD = true;

            if (ADD) {
              count++;
              colsV = new Vector(1, 1);
              colsV.addElement(school); //site
              colsV.addElement(sidno); //student id
              colsV.addElement(last1 + " " + first1 + " " + mid); //name
              // Only the referral view has the reference, incident and action columns, so its rows
              // have nine cells against five for the student view.
              if (colu == 2) {
                colsV.addElement(ref); //ref no
                colsV.addElement(from);
                colsV.addElement(to);
              }
              colsV.addElement(stusRS.getString("stethnic")); //ethnic
              colsV.addElement(stusRS.getString("stgender")); //sex
              if (colu == 2) {
                colsV.addElement(stusRS.getString("type"));
              }
              returnV.addElement(colsV);
            }
          }

        } while (stusRS.next());

        // The progress dialog closes before the blank and total rows are added. Both rows have the
        // same width as the data rows, with "Total: " in the id column and the count under Student
        // Name.
        processDialog.dispose();
        //blank line

        Vector colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("");
        colsV.addElement("");
        if (colu == 2) {
          colsV.addElement(""); //ref no
          colsV.addElement(""); //icode
          colsV.addElement(""); //acode
          colsV.addElement(""); //type
        }
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);
        //total line
        colsV = new Vector(1, 1);
        colsV.addElement("");
        colsV.addElement("Total: ");
        colsV.addElement(String.valueOf(count));
        if (colu == 2) {
          colsV.addElement(""); //ref no
          colsV.addElement(""); //icode
          colsV.addElement(""); //acode
          colsV.addElement(""); //type
        }
        colsV.addElement("");
        colsV.addElement("");
        returnV.addElement(colsV);

        return returnV;
      } else return returnV;
    } catch (Exception convertRSEx) {
      System.out.println(
          "Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
      convertRSEx.printStackTrace();
      myDialog =
          new showDialog(
              getContentPane(),
              "Unable to convert list information. 3Error: " + convertRSEx,
              true);
      return returnV;
    }
  }

  // this counts the referrals per row broken down by race
  private Vector detailList2(ResultSet stusRS) {
    HashMap <Object, Object>recnums = new HashMap<>();

    Vector <Object>  returnV = new Vector<>( 1, 1 );
    // deptsV holds the cleaned incident codes and actV the cleaned bus or regular actions. Which
    // list sizes the count arrays and labels the rows depends on the mode.
    Vector <String> deptsV = du.cleanVector( getIncidentCodes(), true, true );
    Vector actV = du.cleanVector( manualLoader.getVector( busFlag ? "bus_admin_actions" : "admin_actions" ), true, true );
    try {
      if ( stusRS == null )
        return returnV;
      try {
        stusRS.first();
      } catch ( Exception convertFirstEx ) {
        System.out.println( "Error 38: in 'listList2', exception convertFirstEx is:  " + convertFirstEx );
        return returnV;
      }

      if ( stusRS.first() ) {
 
        // One counter per list entry for each of three ethnic groups. Action mode sizes the arrays
        // by the action list, every other mode by the incident list.
        int key = deptsV.size();
        if ( acFlag )
            key = actV.size();

        int[] whiteCounts = new int[key];
        int[] blackCounts = new int[key];
        int[] otherCounts = new int[key];

        // show the processing message dialog
        showProcessingMsg();
 
        // set the progress bar max and min values
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum( rows );

        int procCounter = 1;

        stusRS.first();

	    do {

            // set the current count in the progress bar
            processLabel.setText( " Processing record " + procCounter + " of " + rows );
            processPanel2.repaint();
            pbar.setValue( procCounter );
            processPanel.paint( processPanel.getGraphics() );
            pbar.setStringPainted( true );

            procCounter++;

            String ethnic, icode, act, sidno;
            ethnic =  du.noNull( stusRS.getString( "stethnic" ) );
            icode  =  du.noNull( stusRS.getString( "diicode1" ) );
            // Blank primary codes count as 0, so they land in slot 0, which is also shown as
            // "Other".
            if ( icode.equals( "" ) )
                icode = "0";
            act    =  du.noNull( stusRS.getString( "diadact1" ) );
            if ( act.equals( "" ) )
                act = "0";
            sidno =  du.noNull( stusRS.getString( "stsidno" ) );

            boolean ADD = false;
            boolean spedF = false;
           
            if ( !noneB && !spedB )
                ADD = true;
            else if ( jspedB && noneB ) {
                jspedCode = mijTest.isSpedStudent( sidno );
                if ( !jspedCode )
                    ADD = true;
            } else if ( jspedB && spedB ) {
                jspedCode = mijTest.isSpedStudent( sidno );
                if ( jspedCode )
                    ADD = true;
            } else if ( inSpec.isInCodeStore( sidno ) )
                    spedF = true;
    
            if ( noneB && !jspedB && !spedF )
                ADD = true;
            if ( spedB && !jspedB && spedF )
                ADD = true;

            // A non-numeric incident or action code throws here. The outer catch then shows a
            // dialog, and the rows built so far are returned, which at that point are none.
            int inc = Integer.parseInt( icode );
            int actNum = Integer.parseInt( act );
            if ( ADD ) {
                String recnum = du.noNull( stusRS.getString( "direcnum" ) );
                // count each referral only once
                if ( !recnums.containsValue( recnum ) ) {
                    recnums.put( recnum, recnum );
                    // Action mode buckets by the incident code: values from 1 up to one less than
                    // the action list size use their own slot, and everything else goes to slot 0.
                    // Ethnic "0" counts in whiteCounts, "1" in blackCounts, and any other value in
                    // otherCounts.
                    if ( acFlag ) {
                        if ( inc > 0 && inc < actV.size() ) {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[inc]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[inc]++;
                            else
                                otherCounts[inc]++;
                        } else {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[0]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[0]++;
                            else
                                otherCounts[0]++;
                        }
                    } else if ( stFlag ) {
                        // Staff mode buckets code n in slot n-1, with 99 moved to the last slot.
                        // Codes outside 1 to the list size fall into slot 0.
                        if ( inc == 99 )
                            inc = deptsV.size();
                        if ( inc > 0 && inc <= deptsV.size() ) {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[inc - 1]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[inc - 1]++;
                            else
                                otherCounts[inc - 1]++;
                        } else {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[0]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[0]++;
                            else
                                otherCounts[0]++;
                        }
                    } else {
                        // Every other mode buckets by the primary action number, slot n for 1 up
                        // to one less than the incident list size, and slot 0 otherwise.
                        System.out.println( "BOMB 6b " + inc + " , " + ethnic + " , " + actNum );
                        if ( actNum > 0 && actNum < deptsV.size() ) {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[actNum]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[actNum]++;
                            else
                                otherCounts[actNum]++;
                        } else {
                            if ( ethnic.equals( "0" ) )
                                whiteCounts[0]++;
                            else if ( ethnic.equals( "1" ) )
                                blackCounts[0]++;
                            else
                                otherCounts[0]++;
                        }
                    }
                }
            }

        } while ( stusRS.next() );

        // close the processing msg dialog
        processDialog.dispose();
 
        Vector colsV = new Vector<>( 1, 1 );

        // detailTab2 always sets bPopup before calling, so rows from that call take the second
        // layout.
        if ( !acFlag && !bPopup ) {
            for ( int i = 0; i < deptsV.size(); i++ ) {
                colsV = new Vector<>( 1, 1 );
                colsV.addElement( actV.elementAt( i ) );
                if ( whiteCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( whiteCounts[i] ) );
                if ( blackCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( blackCounts[i] ) );
                if ( otherCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( otherCounts[i] ) );
                returnV.addElement( colsV );
            }
        } else {
            // One row per slot, labelled by the incident list entry at the same index. Zero counts
            // show as empty cells so only real counts stand out.
            int size = 0;
            if ( stFlag )
                size = deptsV.size();
            else
                size = actV.size();
            for ( int i = 0; i < size; i++ ) {
                colsV = new Vector<>( 1, 1 );
                colsV.addElement( deptsV.elementAt( i ) );
                if ( whiteCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( whiteCounts[i] ) );
                if ( blackCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( blackCounts[i] ) );
                if ( otherCounts[i] == 0 )
                    colsV.addElement( "" );
                else
                    colsV.addElement( String.valueOf( otherCounts[i] ) );
                returnV.addElement( colsV );
            }
        }
 
        // Slot 0 collects blank and out-of-range codes, and its counts are repeated here under
        // "Other".
        colsV = new Vector<>( 1, 1 );
        colsV.addElement( "Other" );
        if ( whiteCounts[0] == 0 )
            colsV.addElement( "" );
        else
            colsV.addElement( String.valueOf( whiteCounts[0] ) );
        if ( blackCounts[0] == 0 )
            colsV.addElement( "" );
        else
            colsV.addElement( String.valueOf( blackCounts[0] ) );
        if ( otherCounts[0] == 0 )
            colsV.addElement( "" );
        else
            colsV.addElement( String.valueOf( otherCounts[0] ) );
        returnV.addElement( colsV );
      }

        return returnV;
    } catch ( Exception convertRSEx ) {
        System.out.println( "Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx );
        convertRSEx.printStackTrace();
        myDialog = new showDialog( this.getContentPane(), "Unable to convert list information. 3Error: " + convertRSEx, true );
    }
    return returnV;
  }

  // this will show the detailed dialog tab
  private void detailTab( ResultSet temp, int row, int colu ) throws IOException {

    // open detail dialog
    try {

        // Requesting the same cell twice in a row only resets the remembered cell; no query result
        // is read and no dialog opens.
        if ( row == pastRow && colu == pastColu ) {
            pastRow = 0;
            pastColu = 0;
        } else {

            // The rows are built before the cell is remembered, so a failure in detailList leaves
            // the remembered cell unchanged.
            Vector codes = detailList( temp, colu );

            pastRow = row;
            pastColu = colu;

            String subtitle = myTable.getValueAt( row, 1 ).toString();
         
            // The dialog is modal, so setVisible at the end does not return until the user closes
            // it.
            setupDial1 = new JDialog ((JFrame)this, "Detail Report", true);
            setupDial1.setBackground ( panelbg  );
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout (new BorderLayout ());
            setupDial1.setBackground( panelbg  );

            // The shared detail panel is emptied, refilled by createDetailTable and placed in the
            // new dialog. A Swing component has one parent, so this moves it out of any earlier
            // dialog.
            myDetailPanel.removeAll();
            createDetailTable( codes, colu );
            myDetailPanel.setBackground( panelbg );

            JPanel southPanel   = new JPanel();
            tempCon.add ( myDetailPanel, BorderLayout.CENTER);
            UIButton okay       = new UIButton ("Close", "Close window", greenColor, pinkColor);
            okay.addActionListener (new ActionListener() {
                public void actionPerformed (ActionEvent event) {
                    setupDial1.dispose();
                }
            });

            UIButton print = new UIButton( "Print", "Print window", greenColor, pinkColor );
            // The printed heading follows the mode and says "Referral" or "Student" by the clicked
            // column. The row's column 1 text, captured when the dialog was built, becomes the
            // subtitle.
            print.addActionListener( new ActionListener() {
                 public void actionPerformed( ActionEvent event ) {
                     String ref = "Referral";
                     if ( colu == 3 )
                         ref = "Student";
                     String nameL = "Discipline " + ref + " Count by Primary Action Taken";
                     if ( acFlag )
                         nameL = "Discipline " + ref + " Count by Primary Action Taken";
                     else if ( inFlag )
                         nameL = "Discipline " + ref + " Count by Primary Incident Code";
                     else if ( tiFlag )
                         nameL = "Discipline " + ref + " Count by Hour";
                     else if ( loFlag )
                         nameL = "Discipline " + ref + " Count by Location";
                     else if ( moFlag )
                         nameL = "Discipline " + ref + " Count by Month";
                     else if ( dayFlag )
                         nameL = "Discipline " + ref + " Count by Day per Month";
                     else if ( dowFlag )
                         nameL = "Discipline " + ref + " Count by Day of Week Per Month";
                     else if ( stFlag )
                         nameL = "Discipline " + ref + " Count by Staff";
                     new stPrintDetailB( myDetail, myDetHeadersV, getSite(), nameL, subtitle );
                 }
            });

            okay.setBackground(panelbg);
            print.setBackground(panelbg);
            southPanel.add     (okay);
            southPanel.add     (print);
            tempCon.add        (southPanel, BorderLayout.SOUTH);
            JLabel blankLabel  = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            setupDial1.setBounds (170,20,630,300);
            setupDial1.setVisible   (true);
        }
    } catch ( Exception setupEx ) {
        System.out.println( "in 'detailCode', exception setupEx is:  " + setupEx  );
        System.out.println( "Unable to show the skip code dialog screen"  );
        myDialog = new showDialog( this.getContentPane(), "Unable to show the detail code screen. \n 23Error: " + setupEx, true  );
    }
  }

  // this will show the detailed dialog tab
  private void detailTab2( ResultSet temp, int row, int colu ) throws IOException {

    // open detail dialog
    try {

        // Same repeat-request toggle as detailTab. bPopup is raised only for the duration of the
        // detailList2 call.
        if ( row == pastRow && colu == pastColu ) {
            pastRow = 0;
            pastColu = 0;
        } else {


            bPopup = true;
            Vector codes = detailList2( temp );
            bPopup = false;

            pastRow = row;
            pastColu = colu;

            setupDial1 = new JDialog ((JFrame)this, "Detail Report", true);
            setupDial1.setBackground ( panelbg  );
            Container tempCon = setupDial1.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout (new BorderLayout ());
            setupDial1.setBackground( panelbg  );

            myDetailPanel.removeAll();
            createDetailTable2( codes );
            myDetailPanel.setBackground( panelbg );

            JPanel southPanel   = new JPanel();
            tempCon.add ( myDetailPanel, BorderLayout.CENTER);
            PAMSButton       okay       = new PAMSButton ("  Close  ", "Close window", greenColor, pinkColor);
            okay.addActionListener (new ActionListener() {
                public void actionPerformed (ActionEvent event) {
                    setupDial1.dispose();
                }
            });

            PAMSButton print = new PAMSButton( "  Print  ", "Print window", greenColor, pinkColor );
            print.addActionListener( new ActionListener() {
                 public void actionPerformed( ActionEvent event ) {
                     String ref = "Referral";
                     if ( colu == 3 )
                         ref = "Student";
                     // The subtitle is read from the main table when Print is pressed, using the
                     // row captured when the dialog was built.
                     String subtitle = myTable.getValueAt( row, 1 ).toString();
                     String nameL = "Discipline " + ref + " Count by Primary Action Taken";
                     if ( acFlag )
                         nameL = "Discipline " + ref + " Count by Primary Action Taken";
                     else if ( inFlag )
                         nameL = "Discipline " + ref + " Count by Primary Incident Code";
                     else if ( tiFlag )
                         nameL = "Discipline " + ref + " Count by Hour";
                     else if ( loFlag )
                         nameL = "Discipline " + ref + " Count by Location";
                     else if ( moFlag )
                         nameL = "Discipline " + ref + " Count by Month";
                     else if ( dayFlag )
                         nameL = "Discipline " + ref + " Count by Day Per Month";
                     else if ( dowFlag )
                         nameL = "Discipline " + ref + " Count by Day of Week Per Month";
                     else if ( stFlag )
                         nameL = "Discipline " + ref + " Count by Staff";
                     new stPrintDetailB( myDetail, myDetHeadersV, getSite(), nameL, subtitle );
                 }
            });

            southPanel.add     (okay);
            southPanel.add     (print);
            tempCon.add        (southPanel, BorderLayout.SOUTH);
            JLabel blankLabel  = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            // The dialog is a third of du's width and height, at least 266 by 200, e.g. 1280 by
            // 1024 gives 426 by 341.
            int nWidth = du.getWidth() / 3;
            int nWidthMin = 266;
            nWidth = ( nWidth < nWidthMin ? nWidthMin : nWidth );

            int nHeight = du.getHeight() / 3;
            int nHeightMin = 200;
            nHeight = ( nHeight < nHeightMin ? nHeightMin : nHeight );
            setupDial1.setBounds (120,20,
                    nWidth,
                    nHeight);
            setupDial1.setVisible   (true);
        }
    } catch ( Exception setupEx ) {
        System.out.println( "in 'detailCode', exception setupEx is:  " + setupEx  );
        System.out.println( "Unable to show the skip code dialog screen"  );
        myDialog = new showDialog( this.getContentPane(), "Unable to show the detail code screen. \n 23Error: " + setupEx, true  );
    }
  }

  // this will open the instructions dialog
  private void instruction () throws IOException {
    // Shows a non-modal help box and then the setup dialog, so both are visible together.
    // setupDial2 later holds the bar chart, and the setup Ok and Cancel handlers dispose it,
    // closing this box.
    try {
        setupDial2 = new JDialog ((JFrame)this, "FAQ Box", false);
        setupDial2.setBackground ( Color.red  );
        Container tempCon = setupDial2.getContentPane();
        tempCon.setBackground(Color.red);
        setupDial2.setBackground( panelbg  );

        JPanel panel9 = new JPanel();
        panel9.setBackground( Color.red );
        panel9.setLayout(new GridLayout( 8, 1  ));

        JLabel rules = new JLabel(" THIS PROGRAM ALLOWS YOU TO VIEW REFERRAL COUNTS, ");
        JLabel rules1 = new JLabel(" STUDENT COUNTS, FREQUENCY Percentage, STUDENT ");
        JLabel rules2 = new JLabel(" BODY Percentage BROKEN DOWN BY INCIDENT, ACTION, ");
        JLabel rules3 = new JLabel(" LOCATION, TIME OR MONTH.");
        JLabel rules4 = new JLabel(" IF YOU CLICK ON THE DESCRIPTION COLUMN IT WILL BREAK");
        JLabel rules5 = new JLabel(" DOWN THE INDIVIDUAL DESCRIPTION BY RACE.");
        JLabel rules6 = new JLabel(" IF YOU CLICK ON REFERRAL OR ON THE STUDENT COLUMN");
        JLabel rules7 = new JLabel(" IT WILL GIVE YOU A LIST OF STUDENTS");

        rules.setForeground( yellowColor );
        rules1.setForeground( yellowColor );
        rules2.setForeground( yellowColor );
        rules3.setForeground( yellowColor );
        rules4.setForeground( yellowColor );
        rules5.setForeground( yellowColor );
        rules6.setForeground( yellowColor );
        rules7.setForeground( yellowColor );

        panel9.add( rules );
        panel9.add( rules1 );
        panel9.add( rules2 );
        panel9.add( rules3 );
        panel9.add( rules4 );
        panel9.add( rules5 );
        panel9.add( rules6 );
        panel9.add( rules7 );

        tempCon.add( panel9, BorderLayout.CENTER );

        tempCon.setBackground( Color.red );
        setupDial2.setBounds( 15,150,350,260 );
        setupDial2.setVisible( true );

	    setup();
    } catch ( Exception setupEx ) {
    	System.out.println( "in 'instructionDialog', exception setupEx is:  " + setupEx  );
        System.out.println( "Unable to show the setup dialog screen" );
        myDialog = new showDialog( this.getContentPane(), "Unable to show the instructions screen. \n 23Error: " + setupEx, true  );
    }
  }

  // set up the frame
  private void jbInit() throws Exception {
    // Sizes the frame to the whole screen and lays out the name panel (north), table panel (west)
    // and buttons (south). It fills the six default headers that createEditableTable later
    // renames, then shows the frame with an empty table before opening the instructions and setup.
    screenHeight = (int)(java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight());
    screenWidth  = (int)(java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth());
    this.setSize( screenWidth,screenHeight);
    this.getContentPane().setBackground(panelbg);
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myTablePanel, BorderLayout.WEST);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

	String [] headers = {"Code", "Incident Description", "# Ref", "# Stu", "Avg", "% Stu"};
	for ( int i = 0; i < headers.length; i++ )
		myTblHeadersV.addElement ( headers[i] );
	
    setButtons();

    myTablePanel.setBackground        (panelbg);
    myTablePanel.setBorder            (new BevelBorder( 1  ));

    JLabel nameL = new JLabel( "Frequency Report", SwingConstants.LEADING);
    nameL.setForeground( Color.red );
    myProgNamePanel.add( nameL );
    myProgNamePanel.setBackground( yellowColor );
    myButtonPanel.setBorder( new BevelBorder( 0  ));
    String dateOut = getLDate ();
    String currentName = "TESTING";
    dateOut = getLDate ();
    this.setTitle( "Frequency Report                   Site: " + currentName + "           Date: " + dateOut + "           Version:" + Version());
    // The scroll pane added here is replaced by the first createEditableTable call.
    myTablePanel.add   (myTblScroll, null);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add         (myTable, null);

    myDetailPanel.setLayout( new GridLayout( 1, 1 ) );

    // The frame is shown before the blank table and dialogs are created, so the dialogs open over
    // a visible frame.
    this.setVisible(true);
    createBlankTable(0);
    instruction();

    // Closing the frame disposes it, along with any dialogs it owns.
    this.addWindowListener (new java.awt.event.WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                 dispose();
            }
    });
  }

    private void setup() throws IOException {
  
        try {
        //graph bounds and default report selection
		graphX = 410;
		graphY = 70;
		graphL = 440;
		graphH = 350;

		// Each setup starts in action mode, matching the ACTIONS radio button, which is created
		// selected.
		inFlag = false;
		acFlag = true;
		loFlag = false;
		moFlag = false;
		stFlag =false;
		tiFlag = false;
		dayFlag = false;
		dowFlag = false;

		// Clearing the key makes the next getIncidentCodes call read the preference again.
		PreIncidentKey = "";
       
        
       
        // Both combo lists are reloaded on every setup. Schools come from the user's own district,
        // not from the chosen district range.
        District();
        Site(schoolDistrictS);
        
        setupDial = new JDialog(this, "Setup Box", false);
        setupDial.setBackground(panelbg);
         Container tempCon = setupDial.getContentPane();
         tempCon.setBackground(panelbg);

        // Thirteen rows, one for each panel added at the end of this method.
        tempCon.setLayout(new GridLayout(13, 1));

        setupDial.setBackground(panelbg);

        JPanel panel1 = new JPanel(); //radio show 
        panel1.setBackground(panelbg);
        panel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel panel2 = new JPanel();//grades
        panel2.setBackground(panelbg);
        panel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel panel3 = new JPanel(); //district
        panel3.setBackground(panelbg);
        panel3.setLayout(new FlowLayout(FlowLayout.LEFT));

         JPanel panel4 = new JPanel();//school
        panel4.setBackground(panelbg);
        panel4.setLayout(new FlowLayout(FlowLayout.LEFT));

         JPanel panel5 = new JPanel(); //date
        panel5.setBackground(panelbg);
        panel5.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        JPanel panel7 = new JPanel(); //show
        panel7.setBackground(panelbg);
        panel7.setLayout(new FlowLayout(FlowLayout.LEFT));

         JPanel panel8 = new JPanel(); //year
        panel8.setBackground(panelbg);
        panel8.setLayout(new FlowLayout(FlowLayout.LEFT));
        	
        	JPanel panel9 = new JPanel(); //sped
        panel9.setBackground(panelbg);
        panel9.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        JPanel panel9b = new JPanel(); //major/minor referrals
        panel9b.setBackground(panelbg);
        panel9b.setLayout(new GridLayout(1,4));
        
        JPanel panel9c = new JPanel(); //bus/regular referrals
        panel9c.setBackground(panelbg);
        panel9c.setLayout(new GridLayout(1,4));
        
         JPanel panel10 = new JPanel();//jsped 
        panel10.setBackground(panelbg);
        panel10.setLayout(new FlowLayout(FlowLayout.LEFT));
        
         JPanel panel11 = new JPanel();//time
        panel11.setBackground(panelbg);
        panel11.setLayout(new FlowLayout(FlowLayout.LEFT));
        

        year = new JComboBox();
        Vector ye =
            manualLoader.getVector(
                "schoolyear");
        
        // Each year is wrapped in a one-element vector, so toString gives "[0405]". The loop below
        // splits on "[" and then "]" to get back "0405".
        Vector reasons = new Vector(1, 1);
        for (int i = 0; i < ye.size(); i++) {
            Vector holding = new Vector(1, 1);
            holding.add(ye.elementAt(i).toString());
            reasons.add(holding);
        }
        //strip the brackets left by Vector.toString()
        StringTokenizer openSplit, closeSplit;
        String d;
        for (int i = 0; i <= reasons.size() - 1; i++) {
            d = reasons.elementAt(i).toString();
            openSplit = new StringTokenizer(d, "[");
            int len = openSplit.countTokens();

            if (len == 1 || len == 2) {
                d = openSplit.nextToken();
                closeSplit = new StringTokenizer(d, "]");
                if (len == 1)
                    d = closeSplit.nextToken();
            }
            year.addItem(d);
        }
        // This default is replaced further down by the saved year preference when one matches an
        // item.
        year.setSelectedItem("0405");
         JLabel yeare = new JLabel("SCHOOL YEAR:");
         yeare.setForeground(yellowColor);
                        yeare.setPreferredSize(new Dimension(110, 15));
                        panel8.add(yeare);
                        panel8.add(year);  
        
        
        

        JComboBox distFromC = new JComboBox();
        JComboBox distToC = new JComboBox();
        int lenght;
        // For zero districts the bound is -1 and the loop adds nothing. For one or more, every
        // entry is added to both boxes.
        if (districtVectorV.size() == 1) lenght = 0;
        else lenght = districtVectorV.size() - 1;
        for (int i = 0; i <= lenght; i++) {
            d = districtVectorV.elementAt(i).toString();
            openSplit = new StringTokenizer(d, "[");
            int len = openSplit.countTokens();

            if (len == 1 || len == 2) {
                d = openSplit.nextToken();
                closeSplit = new StringTokenizer(d, "]");
                if (len == 1)
                    d = closeSplit.nextToken();
            }
            distToC.addItem(d);
            distFromC.addItem(d);
        }

        
        JComboBox scFromC = new JComboBox();
        JComboBox scToC = new JComboBox();
        
        // Every site entry is added to both school boxes.
        for (int j = 0; j < siteVectorV.size(); j++) {
            String p = siteVectorV.elementAt(j).toString();
            StringTokenizer openSplit2 = new StringTokenizer(p, "[");
            int len = openSplit2.countTokens();
            // Only entries that produce a single token when split on "[" are stripped of brackets;
            // any other entry is added as it stands.
            if (len == 1) {
                p = openSplit2.nextToken();
                StringTokenizer closeSplit2 = new StringTokenizer(p, "]");
                if (len == 1)
                    p = closeSplit2.nextToken();
            }

            scToC.addItem(p);
            scFromC.addItem(p);
        }
        
        
        // Key protection narrows both district boxes and both school boxes to the user's own
        // district and school, except for users of school "700".
        if(hasKP && !schoolNumberS.equals("700")){
            distToC.removeAllItems();
            distFromC.removeAllItems();
            scToC.removeAllItems();
            scFromC.removeAllItems(); 
            distToC.addItem(schoolDistrictS);
            distToC.setSelectedItem(schoolDistrictS);
            distFromC.addItem(schoolDistrictS);
            distFromC.setSelectedItem(schoolDistrictS);
            scToC.addItem(schoolNumberS);
            scToC.setSelectedItem(schoolNumberS);
            scFromC.addItem(schoolNumberS);
            scFromC.setSelectedItem(schoolNumberS);
        }
        
        
         JLabel dis = new JLabel("DISTRICT:");
         
                        dis.setForeground(yellowColor);
                        dis.setPreferredSize(new Dimension(110, 15));
                        panel3.add(dis);
                        panel3.add(distFromC);
                        
                        
                         JLabel to = new JLabel("  TO:  ");
                        to.setPreferredSize(new Dimension(40, 15));
                        to.setForeground(yellowColor);
                        panel3.add(to);
                        panel3.add(distToC);  
            
            JLabel school = new JLabel("SCHOOL:");
            school.setForeground(yellowColor);
            school.setPreferredSize(new Dimension(110, 15));
            panel4.add(school);
            panel4.add(scFromC);
            
            JLabel to2 = new JLabel("  TO:  ");
            to2.setForeground(yellowColor);
            to2.setPreferredSize(new Dimension(40, 15));
            panel4.add(to2);
            panel4.add(scToC);
            panel4.add(new JLabel("      "));
            
                        
            JLabel grad= new JLabel("GRADES:");
            grad.setPreferredSize(new Dimension(110, 15));
            grad.setForeground(yellowColor);
            panel2.add(grad);
            
             // "-1" sorts before "00" as text. The grade clause in the queries relies on that when
             // "-1" is the lower bound.
             String[] trans =
                {
                    "",
                    "-1",
                    "00",
                    "01",
                    "02",
                    "03",
                    "04",
                    "05",
                    "06",
                    "07",
                    "08",
                    "09",
                    "10",
                    "11",
                    "12"};
                JComboBox gradeFrom = new JComboBox();
                for (int s = 0; s < trans.length; s++) {
                    gradeFrom.addItem(trans[s]);
                }
                gradeFrom.setSelectedItem("-1");
                JComboBox gradeTo = new JComboBox();
                for (int s = 0; s < trans.length; s++) {
                    gradeTo.addItem(trans[s]);
                }
                gradeTo.setSelectedItem("12");
                
                
                panel2.add(gradeFrom);
                JLabel to7 = new JLabel("  TO:  ");
        		to7.setForeground(yellowColor);
        		to7.setPreferredSize(new Dimension(40, 15));
                panel2.add(to7);
                panel2.add(gradeTo);
                 // Empty dates get defaults: today for the end, and the calendar's first day (or
                 // today) for the start. Later setups keep the values already chosen.
                 if (dateTO == null || dateTO.equals("")) {
                    dateTO = getLDate();
                }
                if (dateFROM == null || dateFROM.equals("")) {
                    dateFROM = getFDate();
                }
                
                JLabel date = new JLabel("DATE RANGE: ");
                date.setForeground(yellowColor);
                date.setPreferredSize(new Dimension(110, 15));

                JLabel todate = new JLabel("  TO:  ");
                todate.setForeground(yellowColor);
                todate.setPreferredSize(new Dimension(40, 15));
                
                panel5.add(date);
                dateToC = new JTextField(dateTO);
                // Clicking a date field opens the picker through showDate, which stores the picked
                // value in dateTO. The field is then checked against the selected school year.
                dateToC.addMouseListener(new MouseAdapter()  {
                public void mousePressed(MouseEvent e) {
                    showDate(dateToC, 1);
                    // The end-date warning compares with June 30 of the year made from "20" plus
                    // the year item's last two characters, e.g. item "0405" gives 2005. A date
                    // that cannot be parsed only prints a trace.
                    String yearCheck = year.getSelectedItem().toString();
					if ( !yearCheck.trim().equals( "" ) ) {
						yearCheck = yearCheck.substring(2,4);
						String yearToTest = "06/30/20" + yearCheck;
						System.out.println( "yearToTest = " + yearToTest );
						try{
							Date testToDate = testsdf.parse( yearToTest );
							Date testDate = testsdf.parse( dateToC.getText() );
							if ( testDate.after( testToDate ) )
								pamsu.displayError( "Warning!  This date is outside of the year selected!" );
						} catch (Exception teste ) {
							teste.printStackTrace();
						}
					}
                }
                });             
                JTextField dateFromC = new JTextField(dateFROM);
                dateFromC.addMouseListener(new MouseAdapter()  {
                public void mousePressed(MouseEvent e) {
                    showDate(dateFromC, 2);
                    // The start-date warning compares with July 1 of the year made from "20" plus
                    // the item's first two characters, e.g. item "0405" gives 2004.
                    String yearCheck = year.getSelectedItem().toString();
					if ( !yearCheck.trim().equals( "" ) ) {
						yearCheck = yearCheck.substring(0,2);
						String yearFromTest = "07/01/20" + yearCheck;
						System.out.println( "yearFromTest = " + yearFromTest );
						try{
							Date testFromDate = testsdf.parse( yearFromTest );
							Date testDate = testsdf.parse( dateFromC.getText() );
							if ( testDate.before( testFromDate ) )
								pamsu.displayError( "Warning!  This date is outside of the year selected!" );
						} catch (Exception teste ) {
							teste.printStackTrace();
						}
					}
                }
                });
                panel5.add(dateFromC);
                
                panel5.add(todate);
                
                panel5.add(dateToC);
                
                JLabel show4 = new JLabel("SHOW :  ");
                show4.setForeground(yellowColor);
                show4.setPreferredSize(new Dimension(60, 15));
                
                JRadioButton incident = new JRadioButton("  INCIDENTS   ");
                    incident.setBackground(panelbg);
                    JRadioButton action = new JRadioButton("  ACTIONS  ",true);
                    action.setBackground(panelbg);
                    JRadioButton loc = new JRadioButton("  LOCATIONS  ");
                    loc.setBackground(panelbg);
                      JRadioButton month = new JRadioButton("  MONTH  ");
                    month.setBackground(panelbg);
                    JRadioButton time = new JRadioButton("  TIME  ");
                    time.setBackground(panelbg);
                      JRadioButton staff = new JRadioButton("  STAFF  ");
                    staff.setBackground(panelbg);
                    JRadioButton day = new JRadioButton("  DAY  ");
                    day.setBackground(panelbg);
                    
                    ButtonGroup group7 = new ButtonGroup();
                    group7.add(incident);
                    group7.add(action);
                    group7.add(loc);
                    group7.add(month);
                    group7.add(time);
                    group7.add(staff);
                    group7.add(day);
                
                
                // Each radio button sets the mode flags as soon as it is clicked, before Ok, so
                // Cancel keeps the last button's mode.
                incident.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  true;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                                
                            }
                });
                action.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = true; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                               
                            }
                });
                loc.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = true;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                               
                            }
                });
                month.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = true;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                               
                            }
                });
                
                 time.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = true;
                               stFlag =  false;
                               dayFlag = false;
                               dowFlag = false;
                               
                            }
                });
                staff.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  true;
                               dayFlag = false;
                               dowFlag = false;
                              
                            }
                });
                day.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                               acFlag = false; 
                               inFlag =  false;
                               loFlag = false;
                               moFlag = false;
                               tiFlag = false;
                               stFlag =  false;
                               dayFlag = true;
                               dowFlag = false;
                               
                            }
                });
                
                panel1.add(show4);
                panel1.add(action);
                panel1.add(incident);
                panel1.add(day);
                
                panel7.add(time);
                panel7.add(loc);
                panel7.add(month);
                panel7.add(staff);
                
                // ALL is selected by default, which gives noneB and spedB both false and keeps
                // every student.
                JRadioButton sped = new JRadioButton("SPED  ", false);
                sped.setBackground(panelbg);
                JRadioButton none = new JRadioButton("NON-SPED   ", false);
                none.setBackground(panelbg);
                JRadioButton all = new JRadioButton("ALL   ", true);
                all.setBackground(panelbg);
                
                  ButtonGroup bg1 = new ButtonGroup();
                  bg1.add(sped);
                  bg1.add(none);
                  bg1.add(all);
        		
        		PAMSLabel shw = new PAMSLabel("SHOW :   ");
        		shw.setForeground(yellowColor);
        		shw.setPreferredSize(new Dimension(60, 15));
        		panel9.add(shw);
        		panel9.add(all); 
        		panel9.add(none);
        		panel9.add(sped);
        		
        		//Create the radio buttons and button group for showing major/minor referrals
        		JLabel showRef = new JLabel(" SHOW REF: ");
        		showRef.setForeground(yellowColor);
        		JRadioButton major = new JRadioButton("Major", false);
        	    major.setBackground(panelbg);
        	    major.setToolTipText("Show only major referrals");
        	    JRadioButton minor = new JRadioButton("Minor", false);
        	    minor.setBackground(panelbg);
        	    minor.setToolTipText("Show only minor referrals");
        	    JRadioButton allRef = new JRadioButton("Both", false);
        	    allRef.setBackground(panelbg);
        	    allRef.setToolTipText("Show both major and minor referrals");
        	    ButtonGroup bgRef = new ButtonGroup();
        	    bgRef.add(major);
        	    bgRef.add(minor);
        	    bgRef.add(allRef);
        	    allRef.setSelected(true);
        	    panel9b.add(showRef);
        	    panel9b.add(major);
        	    panel9b.add(minor);
        	    panel9b.add(allRef);
        	    
        	    //Create the radio buttons and button group for showing bus/regular referrals
        		JLabel showBus = new JLabel(" REFERRAL TYPE: ");
        		showBus.setForeground(yellowColor);
        		JRadioButton busRB = new JRadioButton("Bus", false);
        	    busRB.setBackground(panelbg);
        	    busRB.setToolTipText("Show only bus referrals");
        	    JRadioButton regRB = new JRadioButton("Regular", true);
        	    regRB.setBackground(panelbg);
        	    regRB.setToolTipText("Show only regular referrals");
        	    ButtonGroup busBG = new ButtonGroup();
        	    busBG.add(busRB);
        	    busBG.add(regRB);
        	    panel9c.add(showBus);
        	    panel9c.add(regRB);
        	    panel9c.add(busRB);
       
            JCheckBox jsped = new JCheckBox("JSPED INSTALLED  ");
            jsped.setForeground(Color.red);
               jsped.setBackground(panelbg);
        		   panel10.add(jsped);

               // TimeC is a field, so its choice persists across setups. specialList and
               // specialList2 read it for every row.
               panel11.add(new JLabel("Run for "));
               panel11.add(TimeC);
                   
                JPanel southPanel = new JPanel();
                southPanel.setBackground(panelbg);

	        //set up preferences 
        	try {

            // Saved preferences override the combos and dateFROM. dateTO is never saved, so it
            // keeps its current value. A missing or failing preference is printed, and the
            // remaining ones are skipped.
            DistTO = mp.getPreference("difreq", "distTO");
            distToC.setSelectedItem(DistTO);
            DistFROM = mp.getPreference("difreq", "distFROM");
        	distFromC.setSelectedItem(DistFROM);
            scTO = mp.getPreference("difreq", "schTO");
            scToC.setSelectedItem(scTO);
            scFROM = mp.getPreference("difreq", "schFROM");
            scFromC.setSelectedItem(scFROM);
            year.setSelectedItem(
                mp.getPreference("difreq", "year"));
            dateFROM = mp.getPreference("difreq", "dateFROM");
            dateFromC.setText(dateFROM);
          
        		  String temp = "";
        	temp = mp.getPreference("difreq", "useSPED");
            if(temp.equals("Y")) jsped.setSelected(true);
            
			} catch (Exception ie) {
           	System.out.println("Error loading preferences");
            ie.printStackTrace();
			}		
                
                UIButton okay = new UIButton("Ok");
                UIButton cancel = new UIButton("Cancel");
                okay.setBackground(panelbg);
                cancel.setBackground(panelbg);
                okay.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                      spedB = false;
                      noneB = false;
                        // The Ok handler copies every dialog choice into the shared fields that
                        // codeList and the list builders read.
                        gradeTO = gradeTo.getSelectedItem().toString();
                        gradeFROM = gradeFrom.getSelectedItem().toString();
                        schoolYear = year.getSelectedItem().toString();
                        
                        DistFROM = distFromC.getSelectedItem().toString();
                        DistTO = distToC.getSelectedItem().toString();
                        scTO = scToC.getSelectedItem().toString();
                        scFROM = scFromC.getSelectedItem().toString();
                        jspedB = jsped.isSelected();
                        noneB = none.isSelected();
                        spedB = sped.isSelected();
                      //Set showMajor and showMinor according to selected radio buttons
                      showMajor = major.isSelected(); 
                      showMinor = minor.isSelected();
                      //Set busFlag according to selected radio buttons
                      busFlag = busRB.isSelected();
                        
                         // Each selected list entry is cut at its first space, e.g. "15a Out of
                         // School Expulsion" becomes "15a", which the queries map to a disisaction
                         // test. With no list, the exception is printed and disc keeps its earlier
                         // value.
                         try{
                         	disc = discL.getSelectedValues();
		     					for(int i = 0; i < disc.length; i++){
        	 				if(!disc[i].toString().equals("")){
                         		String test = disc[i].toString();
                         		StringTokenizer spaceSplit =
                           		new StringTokenizer(test, " ");
                        		test = spaceSplit.nextToken();
                        		disc[i] = test;
		     				}
		     				}
            	}catch(Exception ioi){
            		System.out.println("NO DISC");
            	}
 
                // mijTest is built only when the jsped checkbox is on and SPED or NON-SPED is
                // chosen, the only combinations in which the list builders call it.
                if(jspedB && (noneB || spedB)){
                try{
                new miscCoConnection(schoolYear);
                dlink.createStatement();
                mijTest = new miscIsJsped(schoolYear, "700");
                System.out.println("DO I GET THROUGH");
                }catch(Exception eu){
                	System.out.println("NO RETURN STMT: " + eu);
                }
                }
                
                	// The chosen ranges, the year, dateFROM and the jsped choice are saved. A
                	// failure is printed and does not stop the report.
                	try {
			    mp.setPreference("difreq", "distTO", DistTO);
                mp.setPreference("difreq", "distFROM", DistFROM);
                mp.setPreference("difreq", "schTO", scTO);
                mp.setPreference("difreq", "schFROM", scFROM);
                mp.setPreference("difreq", "year", schoolYear);
                mp.setPreference("difreq", "dateFROM", dateFROM);
                if(jspedB) mp.setPreference("difreq", "useSPED", "Y");
                else	mp.setPreference("difreq", "useSPED", "N");
                
			} catch (Exception ie) {
           System.out.println("referral file not created");
			}		
                        // The setup, help/chart and detail dialogs are all closed before codeList
                        // builds the new table and chart.
                        setupDial.dispose();
                        setupDial2.dispose();
                        setupDial1.dispose();
                        codeList();
                    }
                });
                // Cancel closes the same three dialogs without running a query. Mode changes made
                // by the radio buttons still stay.
                cancel.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        setupDial.dispose();
                        setupDial1.dispose();
                        setupDial2.dispose();

                    }
                });

                southPanel.add(okay);
                southPanel.add(cancel);

                tempCon.add(panel8); //year
                tempCon.add(panel3);//district
                tempCon.add(panel4);//school
                tempCon.add(panel2);//grades
                tempCon.add(panel5);//date
                tempCon.add(panel1); //show
                tempCon.add(panel7);//show
                tempCon.add(panel9);//sped
                tempCon.add(panel9b);//major/minor referrals
                tempCon.add(panel9c); //bus/regular referrals
                tempCon.add(panel10);//jsped
                tempCon.add(panel11);//time
                tempCon.add(southPanel); //buttons
                tempCon.setBackground(panelbg);
                setupDial.setBounds(420, 150, 385, 390);
                
                setupDial.setVisible(true);
        } catch (Exception setupEx) {
        	System.out.println(
                "in 'SetupDialog', exception setupEx is:  "
                    + setupEx);
        	System.out.println (
                "Unable to show the setup dialog screen");
        		myDialog = new showDialog( getContentPane(), "Unable to show the setup screen. \n 23Error: " + setupEx, true );    
        }
    }

	/**
	 * Counts the days of a month for which GetInstructionalDay.checkDay returns 0 for the user's
	 * school, district and schoolYear. Year is a four-digit year text. An unknown month name
	 * counts January. Day mode divides a month's referrals by this count.
	 */
	private int MonthSchoolDays(String Year, String MonthName) {
		int SchoolDays = 0;
		String Month = "01";
		String Day = "01";
		if (MonthName.equalsIgnoreCase("January"))
			Month = "01";
		else if (MonthName.equalsIgnoreCase("February"))
			Month = "02";
		else if (MonthName.equalsIgnoreCase("March"))
			Month = "03";
		else if (MonthName.equalsIgnoreCase("April"))
			Month = "04";
		else if (MonthName.equalsIgnoreCase("May"))
			Month = "05";
		else if (MonthName.equalsIgnoreCase("June"))
			Month = "06";
		else if (MonthName.equalsIgnoreCase("July"))
			Month = "07";
		else if (MonthName.equalsIgnoreCase("August"))
			Month = "08";
		else if (MonthName.equalsIgnoreCase("September"))
			Month = "09";
		else if (MonthName.equalsIgnoreCase("October"))
			Month = "10";
		else if (MonthName.equalsIgnoreCase("November"))
			Month = "11";
		else if (MonthName.equalsIgnoreCase("December"))
			Month = "12";

		Calendar cal = Calendar.getInstance();
		// The month length comes from the calendar, so a 29-day month checks 29 days.
		cal.setTime(new Date(Month + "/" + Day + "/" + Year));
		int MaxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 1; i <= MaxDays; i++) {
			NumberFormat nf = NumberFormat.getInstance();
			// Days are formatted with two digits, so each tested date reads like MM/DD/YYYY.
			nf.setMinimumIntegerDigits(2);
			nf.setMaximumIntegerDigits(2);


			Date tdate = new Date(Month + "/" + nf.format(i) + "/" + Year);

			GetInstructionalDay gid = new GetInstructionalDay();
			int check = gid.checkDay(tdate, schoolNumberS.trim(),
							schoolDistrictS.trim(), schoolYear.trim());
			if (check == 0) {
				SchoolDays++;
			}
		} // for all days in the month

		return SchoolDays;
	}

	/**
	 * Lets the user pick a date for a field. Six digits MMDDYY are reordered to YY/MM/DD and eight
	 * slash-free digits MMDDYYYY to YYYY/MM/DD before they seed the picker. The picker's
	 * yyyy-MM-dd answer is converted to MM/dd/yyyy.
	 */
	private void showDate(JTextField datetxt, int ss)
	{
		String curDateStr = datetxt.getText();

		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = year + "/" + month + "/" + day;
		}

		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = year + "/" + month + "/" + day;
		}

		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		GetADate newDate = new GetADate(curDateStr);



		// When the picker's answer does not parse as yyyy-MM-dd, the trace is printed and its raw
		// text, or "", is stored instead.
		String newDateStr = newDate.UsersInputDate;
		newDateStr = newDateStr != null ? newDateStr.trim() : "";

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date tmpDate = sdf.parse(newDateStr);
			sdf.applyPattern("MM/dd/yyyy");
			newDateStr = sdf.format(tmpDate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		datetxt.setText(newDateStr);
		// ss 1 stores the result in dateTO and ss 2 in dateFROM; any other value only updates the
		// field.
		if (ss == 1)
		{
			dateTO = newDateStr;
		}
		else if (ss == 2)
		{
			dateFROM = newDateStr;
		}
	}

	/**
	 * Opens a small non-modal progress dialog that the list builders update once per row and
	 * dispose when they finish.
	 */
	private void showProcessingMsg() {
		/* Shows a records progress dialog */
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
		// A new bar replaces the field on every call, so callers set its maximum after this call,
		// as the list builders do with the row count.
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
		// setBounds overrides the centred location set earlier and fixes the dialog at 200,300,
		// 400 by 100.
		processDialog.setBounds(200, 300, 400, 100);
		// This acts on the frame, not the dialog. From then on the frame's close box works only
		// through the windowClosing listener added in jbInit, which disposes the frame.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
	}

	/**
	 * Shows the action list that supplies the action filter. The bus or regular list is edited:
	 * entry 0 becomes "00 ALL ACTIONS", entry 15 becomes "15a Out of School Expulsion", entry 16
	 * is removed, and "15b" and "16" entries are appended. A list with fewer than 17 entries
	 * throws and shows an error dialog.
	 */
	private void skipCodes() throws IOException {
		// Gives the list of the action codes
		try {
			setupDial1 = new JDialog(this, "Action Taken", false);
			setupDial1.setBackground(panelbg);
			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);
			JPanel codePanel2 = new JPanel();
			codePanel2.setBackground(panelbg);
			Vector discV = manualLoader.getVector(busFlag ? "bus_admin_actions" : "admin_actions");
			discV.setElementAt("00 ALL ACTIONS", 0);
			discV.setElementAt("15a Out of School Expulsion", 15);
			discV.removeElementAt(16);
			discV.addElement("15b In School Expulsion");
			discV.addElement("16 Alternate Placement");
			discL = new JList(discV);
			discL.setBackground(yellowColor);
			discL.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			// Index 0 ("00 ALL ACTIONS") is preselected, which means no action filter unless the
			// user changes it.
			discL.setSelectedIndex(0);
			codePanel2.add(discL);
			tempCon.add(codePanel2, BorderLayout.CENTER);
			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 120, 220, 380);
			setupDial1.setVisible(true);
		} catch (Exception setupEx) {
			System.out.println("in 'SpecialCode', exception setupEx is:  "
							+ setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(getContentPane(),
							"Unable to show the special code screen. \n 23Error: "
											+ setupEx, true);
		}
	}

    /**
     * Turns the ordered rows from codeList into table rows, one per run of consecutive rows with
     * the same key: code, label, referral count, student count (or referrals per school day in day
     * mode), referrals per student, and percent of the student body. A blank row and a TOT row
     * follow.
     */
    private Vector specialList(ResultSet stusRS) {
        Vector returnV = new Vector(1, 1);
        int refTotal = 0;
        double stuTotal = 0, avgTotal = 0, perTotal = 0;
        
        try {
            if (stusRS == null)
                return returnV;
            try {
                if (! stusRS.first())
                    return returnV;
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            
            // Only incident mode needs the code list, to find descriptions. Action mode adds an
            // extra "15b In-School Expulsion" entry.
            Vector code = new Vector(1, 1);
            
            if (inFlag) {
                Vector temp;
                temp = du.cleanVector(this.getIncidentCodes(), true, true);
                for (int i = 0; i < temp.size(); i++) {
                    Vector holding = new Vector(1, 1);
                    holding.add(du.noNull(temp.elementAt(i).toString()));
                    code.add(holding);
                }
            } else if (acFlag) {
                Vector temp;
                temp = du.cleanVector(
                        manualLoader.getVector(busFlag ? "bus_admin_actions"
                        : "admin_actions"), true, true);
                for (int i = 0; i < temp.size(); i++) {
                    Vector holding = new Vector(1, 1);
                    holding.add(du.noNull(temp.elementAt(i).toString()));
                    code.add(holding);
                }
                
                Vector holding = new Vector(1, 1);
                holding.add("15b In-School Expulsion");
                code.add(holding);
            }
            
            int nVectorMax = code.size();
            int stuBody = 0, dayMonth = 30;
            String sidno = "", prevSid = "NOPE", incident = "", prevIn = "",
                incidentD = "",prevIncCode="";
            int ref = 0, stu = 0;
            // The student body counts distinct students in the year, district and school ranges
            // and grade range, enrolled as of dateTO. It is the denominator of every percentage.
            String query = "Select count(distinct stsidno) from stu0001 where styear ='"+ schoolYear+"' "+
                    "and (stdistrict >= '"+DistFROM+"' and stdistrict <='"+ DistTO+"') "+
                    "and (stschool >= '"+scFROM+"' and stschool <='"+ scTO+"') ";
                    if ((gradeFROM.equals("-1") && (!gradeTO.equals("-1")))){
                        query=query+"and (stgrade = '"+gradeFROM+"' or stgrade >='00' and stgrade <= '"+gradeTO+"') ";
                    } else {
                        query=query+"and stgrade >='"+gradeFROM+"' and stgrade <= '"+gradeTO+"' ";
                    }
                    query=query+"and (stldate is null or stldate >= '"+dateTO+"') "+
                    "and (stedate is null or stedate <= '"+dateTO+"')";

            ResultSet temp = getStus(query);
            
            if (temp.first()) {
                String te = temp.getString("count");
                te = (te != null) ? te.trim() : "0";
                stuBody = Integer.parseInt(te);
            }
            
            int stuT = 0, refT = 0;
            showProcessingMsg();
            stusRS.last();
            // year starts as the calendar year of dateFROM, or "2004" if dateFROM does not parse.
            // Month and day modes overwrite it from each referral date.
            String year="2004";
            try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            year = sdf.format(new Date(dateFROM));
            }catch(Exception e){}
            int rows = stusRS.getRow(), procCounter = 1,count =1;
            
            pbar.setMaximum(rows);
            HashMap recnums = new HashMap();
            HashMap sids = new HashMap();
            HashMap totalSids = new HashMap();
            stusRS.first();
            
            //When we filter the printout order by student ID number and
            //compare each one turns out to be the same so the student is only
            //counted once per request not overall accross all the request
            String index = "incident_locations";
            if(busFlag)
                index="bus_"+index;
            if (after2011(year)) {
               index += "2011";
            }
            miscManDescExtractor mr=new miscManDescExtractor(index, false);
            String incCode="";
            do {
                processLabel.setText(" Processing record " + procCounter + " of " + rows);
                processPanel2.repaint();
                pbar.setValue(procCounter);
                processPanel.paint(processPanel.getGraphics());
                pbar.setStringPainted(true);
                procCounter++;
                
                //Have we already proccessed this DIF request
                Vector colsV = new Vector(1, 1);
                // A referral number seen before is skipped, so a referral that joins to several
                // rows is counted once.
                String recnum = du.noNull(stusRS.getString("direcnum"));
                if (!recnums.containsValue(recnum)) {
                    recnums.put(recnum, recnum);
                    
                    // For "Only During" or "Out of" instructional time, only checkTime's answer
                    // decides. continue jumps to the loop's next() test, and the skipped referral
                    // stays in recnums.
                    String timeCheck = TimeC.getSelectedItem().toString().trim();
                    if (!timeCheck.startsWith("Any")) {
                        Date day = stusRS.getDate("rdate");
                        String time = stusRS.getString("rtime");
                        time = (time != null) ? time.trim() : "";
                        
                        GetInstructionalDay gid = new GetInstructionalDay();
                        gid.checkDay(day, scFROM, DistFROM, schoolYear);
                        boolean During = gid.checkTime(time, scFROM, DistFROM, schoolYear);
                        if (timeCheck.startsWith("Out of ")) {
                            if (During)
                                continue;
                        } else {
                            if (!During)
                                continue;
                        }
                    }
                    
                    // The grouping key per mode: incident code, action, staff id, location, date
                    // text or time text.
                    if (inFlag)
                        incident = du.noNull(stusRS.getString("diicode1"));
                    else if (acFlag)
                        incident = du.noNull(stusRS.getString("diadact1"));
                    else if (stFlag)
                        incident = du.noNull(stusRS.getString("direpbystaffid"));
                    else if (loFlag)
                        if(after2011(schoolYear)){
                            System.out.println("=================");
                            System.out.println("stus: "+stusRS.getString("dilocate"));
                           // From the 1112 school year on, the location code is translated. When
                           // the translation differs from the code, its first three characters are
                           // dropped to leave the label. incCode keeps the raw code for column 0.
                           incident = mr.getTranslatedCodeLeft(du.noNull(stusRS.getString("dilocate")));
                                System.out.println("incident: "+incident);
                           incCode = stusRS.getString("dilocate");
                            if(incident.equals(du.noNull(stusRS.getString("dilocate")))){
                                System.out.println("incident again: "+incident);
                                incident = du.noNull(stusRS.getString("dilocate"));
                            }else{
                               
                                incident=incident.substring(3);
                            }
                        }else
                            incident = du.noNull(stusRS.getString("dilocate"));
                    else if (moFlag || dayFlag || dowFlag)
                        incident = du.noNull(stusRS.getString("dirdate"));
                    else if (tiFlag)
                        incident = du.noNull(stusRS.getString("dirtime"));
                    
                    // totalSids collects every distinct student for the TOT row. sids collects the
                    // students already counted in the current group and is cleared at each group
                    // boundary.
                    sidno = du.noNull(stusRS.getString("disidno"));
                    boolean skip = false;
                    if (!totalSids.containsValue(sidno))
                        totalSids.put(sidno, sidno);
                    if (! sids.containsValue(sidno))
                        sids.put(sidno, sidno);
                    else
                        skip = true;
                    System.out.println("sid size = " + sids.size() + " skip = " + skip);
                    
                    if ((moFlag) || (dayFlag)) {
                        // The date text begins with a four-digit year, and characters 5 and 6 hold
                        // the month number, which becomes the month name.
                        year = incident.substring(0, 4);
                        if ((incident.substring(5, 7)).toString().equals("01")) {
                            incident = "January";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("02")) {
                            incident = "February";
                            dayMonth = 28;
                        } else if ((incident.substring(5, 7)).toString().equals("03")) {
                            incident = "March";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("04")) {
                            incident = "April";
                            dayMonth = 30;
                        } else if ((incident.substring(5, 7)).toString().equals("05")) {
                            incident = "May";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("06")) {
                            incident = "June";
                            dayMonth = 30;
                        } else if ((incident.substring(5, 7)).toString().equals("07")) {
                            incident = "July";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("08")) {
                            incident = "August";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("09")) {
                            incident = "September";
                            dayMonth = 30;
                        } else if ((incident.substring(5, 7)).toString().equals("10")) {
                            incident = "October";
                            dayMonth = 31;
                        } else if ((incident.substring(5, 7)).toString().equals("11")) {
                            incident = "November";
                            dayMonth = 30;
                        } else if ((incident.substring(5, 7)).toString().equals("12")) {
                            incident = "December";
                            dayMonth = 31;
                        }
                    } else if (dowFlag) {
                        if (incident.equals("0"))
                            incident = "Sunday";
                        if (incident.equals("1"))
                            incident = "Monday";
                        if (incident.equals("2"))
                            incident = "Tuesday";
                        if (incident.equals("3"))
                            incident = "Wednesday";
                        if (incident.equals("4"))
                            incident = "Thursday";
                        if (incident.equals("5"))
                            incident = "Friday";
                        if (incident.equals("6"))
                            incident = "Saturday";
                    } else if (tiFlag) {
                        // Times stored as three or four digits keep their hour, e.g. "815" becomes
                        // "8" and then "8 AM", and "1330" becomes "13" and then "1 PM". Hours
                        // outside 6 to 23 become "OTHER".
                        if (incident.length() == 3)
                            incident = incident.substring(0, 1);
                        else if (incident.length() == 4)
                            incident = incident.substring(0, 2);
                        
                        if (incident.equals("6"))
                            incident = "6 AM";
                        else if (incident.equals("7"))
                            incident = "7 AM";
                        else if (incident.equals("8"))
                            incident = "8 AM";
                        else if (incident.equals("9"))
                            incident = "9 AM";
                        else if (incident.equals("10"))
                            incident = "10 AM";
                        else if (incident.equals("11"))
                            incident = "11 AM";
                        else if (incident.equals("12"))
                            incident = "12 PM";
                        else if (incident.equals("13"))
                            incident = "1 PM";
                        else if (incident.equals("14"))
                            incident = "2 PM";
                        else if (incident.equals("15"))
                            incident = "3 PM";
                        else if (incident.equals("16"))
                            incident = "4 PM";
                        else if (incident.equals("17"))
                            incident = "5 PM";
                        else if (incident.equals("18"))
                            incident = "6 PM";
                        else if (incident.equals("19"))
                            incident = "7 PM";
                        else if (incident.equals("20"))
                            incident = "8 PM";
                        else if (incident.equals("21"))
                            incident = "9 PM";
                        else if (incident.equals("22"))
                            incident = "10 PM";
                        else if (incident.equals("23"))
                            incident = "11 PM";
                        else
                            incident = "OTHER";
                    }
                    
                    //*****************************************************
                    //                 SPED CHECK FOR JSP
                    //*****************************************************
                    boolean ADD = false;
                    // Same student filter as detailList. A student removed by it adds neither a
                    // referral nor a student to the group.
                    boolean spedF = false;
                    if ((!noneB) && (!spedB))
                        ADD = true;
                    else if ((jspedB) && (noneB)) {
                        jspedCode = mijTest.isSpedStudent(sidno);
                        if (! jspedCode)
                            ADD = true;
                    } else if ((jspedB) && (spedB)) {
                        jspedCode = mijTest.isSpedStudent(sidno);
                        if (jspedCode) {
                            ADD = true;
                            System.out.println("SIDNO :"+ sidno);
                        }
                    } else {
                        if(inSpec.isInCodeStore(sidno))
                            spedF = true;
                    }
                    
                    if ((noneB) && (! jspedB) && (! spedF))
                        ADD = true;
                    
                    
                    if ((spedB) && (! jspedB) && (spedF))
                        ADD = true;
                    
                    
                    // A student is counted once per group: only when the id differs from the
                    // previous row's, has not been counted in this group yet, and passes the
                    // filter. Sorting by key then student keeps a student's rows together.
                    if (! prevSid.equals(sidno)) {
                        if ((! skip) && (ADD))
                            stu++;
                    }
                    
                    if (ADD)
                        ref++;
                    prevSid = sidno;
                    prevIn = incident;
                    prevIncCode=incCode;
                    // Looks at the next row's key with the same conversions and then steps back
                    // with previous(). On the last row, next() moves past the end and getString
                    // throws, so previous() is skipped and the key stays equal to prevIn. The
                    // final group is therefore written after the loop, and the loop's own next()
                    // returns false.
                    try {
                        stusRS.next();
                        if (inFlag)
                            incident = du.noNull(stusRS.getString("diicode1"));
                        else if (acFlag)
                            incident = du.noNull(stusRS.getString("diadact1"));
                        else if (stFlag)
                            incident = du.noNull(stusRS.getString("direpbystaffid"));
                        else if (loFlag)
                            if(after2011(schoolYear)){
                                System.out.println("=================");
                                System.out.println("stus: "+stusRS.getString("dilocate"));
                                incCode = stusRS.getString("dilocate");
                                incident = mr.getTranslatedCodeLeft(du.noNull(stusRS.getString("dilocate")));
                                System.out.println("incident: "+incident);
                                if(incident.equals(du.noNull(stusRS.getString("dilocate")))){
                                    System.out.println("incident again: "+incident);
                                    incident = du.noNull(stusRS.getString("dilocate"));
                                }else{
                                  
                                    incident=incident.substring(3);
                                }
                            }else
                                incident = du.noNull(stusRS.getString("dilocate"));
                        else if (moFlag || dayFlag || dowFlag)
                            incident = du.noNull(stusRS.getString("dirdate"));
                        else if (tiFlag)
                            incident = du.noNull(stusRS.getString("dirtime"));
                        
                        if ((moFlag) || (dayFlag)) {
                            if((incident.substring(5, 7)).toString().equals("01")) {
                                incident = "January";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("02")) {
                                incident = "February";
                                dayMonth = 28;
                            } else if ((incident.substring(5, 7)).toString().equals("03")) {
                                incident = "March";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("04")) {
                                incident = "April";
                                dayMonth = 30;
                            } else if ((incident.substring(5, 7)).toString().equals("05")) {
                                incident = "May";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("06")) {
                                incident = "June";
                                dayMonth = 30;
                            } else if ((incident.substring(5, 7)).toString().equals("07")) {
                                incident = "July";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("08")) {
                                incident = "August";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("09")) {
                                incident = "September";
                                dayMonth = 30;
                            } else if ((incident.substring(5, 7)).toString().equals("10")) {
                                incident = "October";
                                dayMonth = 31;
                            } else if ((incident.substring(5, 7)).toString().equals("11")) {
                                incident = "November";
                                dayMonth = 30;
                            } else if ((incident.substring(5, 7)).toString().equals("12")) {
                                incident = "December";
                                dayMonth = 31;
                            }
                        }else if (dowFlag) {
                            if (incident.equals("0"))
                                incident = "Sunday";
                            if (incident.equals("1"))
                                incident = "Monday";
                            if (incident.equals("2"))
                                incident = "Tuesday";
                            if (incident.equals("3"))
                                incident = "Wednesday";
                            if (incident.equals("4"))
                                incident = "Thursday";
                            if (incident.equals("5"))
                                incident = "Friday";
                            if (incident.equals("6"))
                                incident = "Saturday";
                        } else if (tiFlag) {
                            if (incident.length() == 3)
                                incident = incident.substring(0, 1);
                            else if (incident.length() == 4)
                                incident = incident.substring(0, 2);
                            
                            if (incident.equals("6"))
                                incident = "6 AM";
                            else if (incident.equals("7"))
                                incident = "7 AM";
                            else if (incident.equals("8"))
                                incident = "8 AM";
                            else if (incident.equals("9"))
                                incident = "9 AM";
                            else if (incident.equals("10"))
                                incident = "10 AM";
                            else if (incident.equals("11"))
                                incident = "11 AM";
                            else if (incident.equals("12"))
                                incident = "12 PM";
                            else if (incident.equals("13"))
                                incident = "1 PM";
                            else if (incident.equals("14"))
                                incident = "2 PM";
                            else if (incident.equals("15"))
                                incident = "3 PM";
                            else if (incident.equals("16"))
                                incident = "4 PM";
                            else if (incident.equals("17"))
                                incident = "5 PM";
                            else if (incident.equals("18"))
                                incident = "6 PM";
                            else if (incident.equals("19"))
                                incident = "7 PM";
                            else if (incident.equals("20"))
                                incident = "8 PM";
                            else if (incident.equals("21"))
                                incident = "9 PM";
                            else if (incident.equals("22"))
                                incident = "10 PM";
                            else if (incident.equals("23"))
                                incident = "11 PM";
                            else
                                incident = "OTHER";
                        }
                        
                        stusRS.previous();
                    } catch(Exception io) {
                        System.out.println("NO MORE");
                    }
                    
                    //OK, this next section of code compares the incident
                    //code against the data we already have if we find it to be
                    //different then we send the information to the printout
                    //function for display or discarding.
                    if (!prevIn.equals(incident)) {
                        // A key change ends the group. Its label is prevIn for location, month,
                        // time, day and weekday, and the description from the code list for
                        // incident codes.
                        sids.clear();
                        if ((loFlag) || (moFlag) || (tiFlag) || (dayFlag) || (dowFlag))
                            incidentD = prevIn;
                        else {
                            for (int i = 0; i < nVectorMax; i++) {
                                // A code row prints as "[07 Xyz]": characters 1 to 2 trimmed give
                                // "07", and the rest trimmed without its last character gives
                                // "Xyz".
                                if (code.elementAt(i).toString().substring(1, 3).trim().equals(prevIn)) {
                                    incidentD = code.elementAt(i).toString().substring(3).trim();
                                    incidentD = incidentD.substring(0, incidentD.length() - 1);
                                }
                            }
                        }
                        
                        colsV = new Vector(1, 1);
                        refT += ref;
                        stuT += stu;
                        
                        // Column 0 is the raw code in incident mode and the year in month, day and
                        // weekday modes. For location, time and staff it is the last location code
                        // from the 1112 school year on, or otherwise a running counter.
                        if ((!loFlag) && (!moFlag) && (!tiFlag) && (!stFlag) && (!dayFlag) && (!dowFlag))
                            colsV.addElement(prevIn);
                        else if ((!loFlag) && (!tiFlag) && (!stFlag)) {
                            if((moFlag) || (dayFlag) || (dowFlag))
                                colsV.addElement(year);
                        } else if (after2011(schoolYear)) {
                            colsV.addElement(prevIncCode);
                        } else {
                            colsV.addElement(String.valueOf(count));
                            count++;
                        }
                        
                        // Staff rows show the staff id, two spaces and the names from the current
                        // row, which after the step back is the group's last row.
                        if(stFlag){
                            String AddName="";
                            if(!prevIn.equals(""))
                                AddName+="  ";
                            AddName+=du.noNull(stusRS.getString("direpbyfname"));
                            AddName+=" "+du.noNull(stusRS.getString("direpbylname"));
                            colsV.addElement(prevIn+AddName);
                        }else
                            colsV.addElement(incidentD);
                        
                        // Counts are left-padded to five characters, e.g. 7 becomes "    7".
                        String tmp = String.valueOf(ref);
                        
                        for (int xx = tmp.length(); xx < 5; xx++)
                            tmp = " " + tmp;
                        
                        refTotal += ref;
                        colsV.addElement(tmp);
                        
                        // Day mode replaces the student count with referrals per school day in
                        // that month, e.g. 12 referrals over 20 school days gives "0.6". stuTotal
                        // then sums these rates.
                        if (dayFlag) {
                            double temp2 = ((double) ref / MonthSchoolDays(year, incidentD));
                            DecimalFormat myFormatter = new DecimalFormat("###.##");
                            String output = myFormatter.format(temp2);
                            colsV.addElement(output);
                            stuTotal += Double.parseDouble(output.trim());
                        } else {
                            tmp = String.valueOf(stu);
                            for (int xx = tmp.length(); xx < 5; xx++)
                                tmp = " " + tmp;
                            colsV.addElement(tmp);
                            stuTotal += Double.parseDouble(tmp.trim());
                        }
                              
                        System.out.println("Value of ref="+ref+" stu="+stu);
                        // Referrals per student is 0 with no referrals and 1 when referrals exist
                        // but no student was counted. The text is cut to four characters when
                        // longer than five, e.g. 5/3 becomes "1.66".
                        double test2 = 0;
                        if (ref != 0)
                            test2 = (stu > 0) ? Double.parseDouble(String.valueOf(ref)) /
                                Double.parseDouble(String.valueOf(stu)) : 1;
                        
                        String test = String.valueOf(test2);
                        if (test.length() > 5)
                            test = test.substring(0, 4);
                        colsV.addElement(String.valueOf(test));
                        avgTotal += Double.parseDouble(test);
                        
                        double hold2 = 0;
                        
                        // The percentage is students times 100 over the student body, cut the same
                        // way, e.g. 7 of 300 gives "2.33".
                        if(stu!=0)
                            hold2 = ((Double.parseDouble(String.valueOf(stu)) * 100.0) / Double.parseDouble(String.valueOf(stuBody)));
                            
                        String hold = String.valueOf(hold2);
                        if (hold.length() > 5)
                            hold = hold.substring(0, 4);
                        colsV.addElement(hold);
                        
                        perTotal += hold2;
                        stu = 0;
                        ref = 0;
                        // The counters restart for the next group, and prevSid gets a value that
                        // matches no id so the group's first student is counted.
                        prevSid = "NPO";
                        returnV.addElement(colsV);
                    }
                }
            } while (stusRS.next());
            
            processDialog.dispose();
            
            Vector colsV = new Vector(1, 1); 
            
            // The last group is shaped like the ones inside the loop. Its staff name comes from
            // the result set's last row.
            if((loFlag) || (moFlag) || (tiFlag) || (dayFlag) || (dowFlag))
                incidentD = prevIn;
            else {
                for (int i = 0; i < nVectorMax; i++) {
                    if (code.elementAt(i).toString().substring(1, 3).trim().equals(prevIn)){
                        incidentD = code.elementAt(i).toString().substring(3).trim();
                        incidentD = incidentD.substring(0, incidentD.length() - 1);
                    }
                }
            }
            
            colsV = new Vector(1, 1);
            refT += ref;
            stuT += stu;
            
            if ((!loFlag) && (!moFlag) && (!tiFlag) && (!stFlag) && (!dayFlag) && (!dowFlag))
                colsV.addElement(prevIn);
            else if ((!loFlag) && (!tiFlag) && (!stFlag)) {
                if ((moFlag) || (dayFlag) || (dowFlag)) {
                    colsV.addElement(year);
                }
            } else if (after2011(schoolYear)) {
                colsV.addElement(incCode);
            } else {
                colsV.addElement(String.valueOf(count));
                count++;
            }
            
            try{
            if(stFlag){
                String AddName="";
                
                if(!prevIn.equals("") && stusRS.last()){
                    AddName+="  ";
                    AddName+=du.noNull(stusRS.getString("direpbyfname"));
                    AddName+=" "+du.noNull(stusRS.getString("direpbylname"));
                    colsV.addElement(prevIn+AddName);
                }else{
                    AddName+="  ";
                    colsV.addElement(prevIn+AddName);
                }
            }else
                colsV.addElement(incidentD);
            }catch(Exception e){
                e.printStackTrace();
            }
            String tmp = String.valueOf(ref);
            
            for (int xx = tmp.length(); xx < 5; xx++) {
                tmp = " " + tmp;
            }
            
            colsV.addElement(tmp);
            refTotal += ref;
            if (dayFlag) {
                double temp2 = ((double) ref / MonthSchoolDays(year, incidentD));
                DecimalFormat myFormatter = new DecimalFormat("###.##");
                String output = myFormatter.format(temp2);
                colsV.addElement(output);
                stuTotal += Double.parseDouble(output.trim());
            } else {
                tmp = String.valueOf(stu);
                for (int xx = tmp.length(); xx < 5; xx++) {
                    tmp = " " + tmp;
                }
                colsV.addElement(tmp);
            }
              
            // Here the average is ref/stu, or 1 when no student was counted. The percentage has no
            // zero guard, and both values are reparsed after cutting, so "1.66" is stored as 1.66.
            double test2 = (stu > 0) ? Double.parseDouble(String.valueOf(ref)) /
                Double.parseDouble(String.valueOf(stu)) : 1;
            String test = String.valueOf(test2);
            if (test.length() > 5) {
                test = test.substring(0, 4);
            }
            test2 = Double.parseDouble(test);
            colsV.addElement(String.valueOf(test2));
            avgTotal += test2;
            
            double hold2 = (Double.parseDouble(String.valueOf(stu)) * 100 / Double.parseDouble(String.valueOf(stuBody)));
            System.out.println("S: " + stuBody + " s: " + stu + " f: " + hold2);
            
            String hold = String.valueOf(hold2);
            if (hold.length() > 5) {
                hold = hold.substring(0, 4);
            }
            System.out.println(" f: " + hold);
            hold2 = Double.parseDouble(hold);
            System.out.println(" s: " + hold2);
            colsV.addElement(String.valueOf(hold2));
            perTotal += hold2;
            stu = 0;
            ref = 0;
            returnV.addElement(colsV);
            // A blank row separates the groups from the TOT row, which the chart loops and
            // drill-down filters treat specially.
            DecimalFormat myFormatter = new DecimalFormat("###.##");
            colsV = new Vector(1, 1);
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            returnV.addElement(colsV);
            // The TOT row uses distinct students across all groups, or the summed daily rates in
            // day mode. For example, 50 referrals from 20 students in a body of 400 show 20, "2.5"
            // and "5".
            double tempD = (dayFlag) ? stuTotal : totalSids.size();
            String tempTotal = myFormatter.format(tempD);
            colsV = new Vector(1, 1);
            colsV.addElement("TOT");
            colsV.addElement("Total Student Body           " + String.valueOf(stuBody));
            colsV.addElement("   " + String.valueOf(refTotal));
            colsV.addElement("   " + tempTotal);
            colsV.addElement(myFormatter.format(refTotal / tempD));
            colsV.addElement(myFormatter.format(tempD / (stuBody) * 100));
            returnV.addElement(colsV);
        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'specialList', exception convertRSEx is:  " + convertRSEx);
            convertRSEx.printStackTrace();
        }
        return returnV;
    }

  /**
   * Returns true for school-year codes from 1112 to 8080 after scrubbing, e.g. "1112" and "1415"
   * are true and "1011" is false. Text that is not a number returns false.
   */
  private boolean after2011(String schoolYearS)
  {
    try
    {
      int year = Integer.parseInt(StringUtil.scrub(schoolYearS));
      return (year >= 1112 && year < 8081);
    }
    catch(Exception e)
    {
      return false;
    }
  }

  /**
   * The specialList2 method builds a vector that the function for
   * the form can use to build the body of the form.
   * 
   * @param stusRS ResultSet - The student ResultSet
   * @return Vector - A Vector that contains all the data required
   * for the form
   */
  private Vector specialList2(ResultSet stusRS)
  {
    Vector returnV = new Vector(1,1);
    int refTotal = 0;
    double stuTotal = 0, avgTotal = 0, perTotal = 0;

    int stuBody = 0;
    try
    {
      if(stusRS != null)
      {
        try
        { if(!stusRS.first())
            return returnV; 
        }
        catch(Exception convertFirstEx)
        { return returnV; }

        // Codes come from the bus or regular action list. Every entry starting with "15" becomes
        // the four expulsion rows, so the list has three more rows than the source.
        Vector code = new Vector(1,1);

        // this is the list of codes/descriptions in English
        Vector codes2;
        {
          Vector codes = discUtil.cleanVector(manualLoader.getVector(busFlag ? "bus_admin_actions" :
                                                               "admin_actions"), true, true);
          codes2 = codes;
        }
        for(int i = 0; i < codes2.size(); i++)
        {
          Vector holding = new Vector(1,1);
          String test = codes2.elementAt(i).toString().trim();
          // code 15 is split into four expulsion entries
          if(test.startsWith("15"))
          {
            test = "15 Out of School Expulsion";
            holding.add(test);
            code.add(holding);
            holding = new Vector(1,1);
            test = "15 In School Expulsion";
            holding.add(test);
            code.add(holding);             
            holding = new Vector(1,1);
            test = "15 **Expulsion NO SIS**";
            holding.add(test);
            code.add(holding);  
            holding = new Vector(1,1);
            test = "15 Expulsion/Alternate Site";
            holding.add(test);
            code.add(holding);             
          }
          else
          {
            holding.add(test);
            code.addElement(holding);             
          }
        }
        int i;
        // One more slot than code rows: the last slot collects referrals with no usable action and
        // is printed as "Other".
        int nVectorMax = code.size()+1;
        int referrals[] = new int[nVectorMax];
        int student[] = new int[nVectorMax];
        Vector sids[] = new Vector[nVectorMax];
        for(i = 0; i < nVectorMax; i ++)
        { referrals[i] = 0;
          student[i] = 0;
          sids[i] = new Vector(1,1);
        }
        //first get the student body total
        String query = "Select count(distinct stsidno) ";
        query += "FROM stu0001 ";
        query +=  "WHERE styear ='" + schoolYear + "' ";
        query += "AND (stdistrict >= '"+DistFROM+"' ";
        query += "AND stdistrict <='"+DistTO+"') ";
        query += "AND (stschool >= '"+scFROM+"' ";
        query += "AND stschool <='"+scTO+"') ";
        
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1"))     
          query += "AND (stgrade = '"+gradeFROM+"' "+
                   "OR stgrade >='00' "+
                   "AND stgrade <= '"+gradeTO+"') ";
        else 
          query += "AND (stgrade >='"+gradeFROM+"' "+
                   "AND stgrade <= '"+gradeTO+"') ";
        
        query += "AND (stldate IS NULL OR stldate >= '"+dateTO+"') ";
        query += "AND (stedate is null OR stedate <= '"+dateTO+"') ";

        ResultSet temp = discUtil.doQQuery(query);
        if (temp.first())
        {
          String te = discUtil.noNull(temp.getString("count"));
          stuBody = Integer.parseInt(te);

        }
        showProcessingMsg();// displays the progress dialog
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        Vector nonRepeats = new Vector();
        String incident="0", sidno = "0";
        int actionI = 0;
        String action2 = "", action3 = "", action4 = "";
        do  
        {
          processLabel.setText(" Processing record "+procCounter+" of "+rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;

          // This allows for the choice on time of day field
          String timeCheck = TimeC.getSelectedItem().toString().trim();
          // Same time-of-day filter as specialList. continue moves to the next row through the
          // loop's while test.
          if(!timeCheck.startsWith("Any"))
          {
            Date day = stusRS.getDate("rdate");
            String time = discUtil.noNull(stusRS.getString("rtime"));
            GetInstructionalDay gid = new GetInstructionalDay();
            gid.checkDay(day, scFROM, DistFROM, schoolYear);
            boolean During = gid.checkTime(time, scFROM, DistFROM, schoolYear);
            if(timeCheck.startsWith("Out of "))
            {
              if (During)
                continue;
            }
            else
              if (!During)
                continue;
          }

          boolean ADD;
          incident = du.noNull(stusRS.getString("diadact1"));
          if(incident.equals(""))
            incident = "00"; // this will put it at the END
          action2 = du.noNull(stusRS.getString("diadact2"));
          if(action2.equals(""))
            action2 = "00";
          action3 = du.noNull(stusRS.getString("diadact3"));
          if(action3.equals(""))
            action3 = "00";
          action4 = du.noNull(stusRS.getString("diadact4"));
          if(action4.equals(""))
            action4 = "00";
          // A non-numeric action gives 0, which routes the referral to the Other slot.
          try{actionI = Integer.parseInt(incident); }catch(Exception ex){actionI=0;}

          // accounts for the three extra expulsion entries
          if(actionI>=16)
            actionI+=3;

          String sis = du.noNull(stusRS.getString("disisaction")); 
          if(!sis.trim().equals(""))
            System.out.println("sis = "+sis.trim());
          // Action "15" always maps to actionI 17 and is counted in slot 16, whatever disisaction
          // holds. For example, "16" gives 19 and slot 18, and "07" gives 7 and slot 6.
          if(incident.equals("15"))
            actionI=17;

          sidno = du.noNull(stusRS.getString("disidno"));

          // Same student filter as the other list builders.
          boolean spedF = false;
          ADD = false;
          if(!noneB && !spedB)
            ADD = true;
          else if(jspedB && noneB)
          {
             jspedCode = mijTest.isSpedStudent(sidno);
             if(!jspedCode)
               ADD = true;
          }
          else if(jspedB && spedB)
          {
            jspedCode = mijTest.isSpedStudent(sidno);
            if(jspedCode)
              ADD=true;
          }
          else if(inSpec.isInCodeStore(sidno))
           spedF = true;

          if(noneB && !jspedB && !spedF)
          {
           ADD = true;
          }
          if(spedB && !jspedB && spedF)
          {
           ADD = true;
          }

          // codes beyond the list are not counted
          if(actionI>=nVectorMax)
            ADD=false;   

          if(ADD)
          {
              // Each referral adds one to its slot, and a student counts once per slot through
              // that slot's id list. nonRepeats keeps the distinct students across all slots for
              // the TOT row.
              if(actionI>0)
              {
                referrals[actionI-1]++;
                //add the sid if its not already there
                if(!sids[actionI-1].contains(sidno))
                {
                   student[actionI-1] += 1;
                   sids[actionI-1].add(sidno);
                }
              }
              else
              {
                referrals[nVectorMax-1]++; //OTHER category
                if(!sids[nVectorMax-1].contains(sidno))
                {
                    student[nVectorMax-1] += 1;
                    sids[nVectorMax-1].add(sidno);
                }
              }
              if (!nonRepeats.contains(sidno))
              nonRepeats.add(sidno);
          }
          else
          {
           System.out.println("incident = "+actionI + " sidno = "+sidno);
          }

        }
        while(stusRS.next());
        processDialog.dispose();
        // Code and label are cut from the printed row, e.g. "[15 Out of School Expulsion]" gives
        // "15" and " Out of School Expulsion". The extra last slot has no code row, so elementAt
        // throws and the row becomes "00" "Other".
        for (i = 0; i < nVectorMax; i++)
        {
          Vector colsV = new Vector(1,1);
          String tmp;
          try
          { String test = code.elementAt(i).toString();
            test = test.substring(3, test.length()-1);
            colsV.addElement(code.elementAt(i).toString().substring(1,3).trim());
            colsV.addElement(test);
          }
          catch(Exception blank)
          {
            colsV.addElement("00");
            colsV.addElement("Other");
          }

          // Counts are padded to five characters, and refTotal sums the referrals of every slot,
          // Other included.
          tmp = String.valueOf(referrals[i]);
          for(int xx = tmp.length(); xx < 5; xx++)
          { tmp = " "+tmp; }
          colsV.addElement(tmp);
          refTotal += Integer.parseInt(tmp.trim());
          tmp = String.valueOf(student[i]);
          for(int xx = tmp.length(); xx < 5; xx++)
          { tmp = " "+tmp; }

          colsV.addElement(tmp);
          String test;
          double test2 = 0;
          // A slot with referrals divides by its student count. A slot with none shows 0, and the
          // text is cut to four characters when longer than five.
          if(referrals[i]!=0)
          { test2 = (double) referrals[i] / (double) student[i];  }
          test = String.valueOf(test2);
          if(test.length()>5)
            test = test.substring(0,4);
          colsV.addElement (String.valueOf(test));
          avgTotal += test2;

          String hold;
          double hold2 = 0;
          // Percent of the student body for the slot, e.g. 6 students of 400 gives "1.5".
          if(student[i]!=0)
          { hold2 = ((double)student[i]*100) / (double)stuBody; }

          hold=String.valueOf(hold2);

          if(hold.length()>5)
          { hold = hold.substring(0,4);  }
          colsV.addElement(hold);
          perTotal+=hold2;
          returnV.addElement(colsV);
          avgTotal += hold2;
        }

        // The TOT row uses the distinct students across all slots. For example, 50 referrals from
        // 20 students in a body of 400 give 20, "2.5" and "5".
        stuTotal = nonRepeats.size();
        DecimalFormat myFormatter = new DecimalFormat("###.##");
        Vector colsV = new Vector(1,1);

        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        colsV.addElement(" ");
        returnV.addElement(colsV);
        colsV = new Vector(1,1);
        colsV.addElement("TOT");
        colsV.addElement("Total Student Body           "+String.valueOf(stuBody));
        colsV.addElement("   "+String.valueOf(refTotal));
        colsV.addElement("   "+myFormatter.format(stuTotal));
        colsV.addElement(myFormatter.format(refTotal/stuTotal));
        colsV.addElement(myFormatter.format((stuTotal/stuBody)*100));
        returnV.addElement(colsV);
      }

      return returnV;
    }
    catch(Exception convertRSEx)
    {
      convertRSEx.printStackTrace();
      return returnV;
    }

  }
}
