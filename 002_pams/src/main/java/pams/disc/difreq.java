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

public class difreq
    extends JFrame {
  public static String sVersion = "07.19.2014 BES";
  private PamsUtilities pamsu = new PamsUtilities(this);
  private SimpleDateFormat testsdf = new SimpleDateFormat("MM/dd/yyyy");
  private PCLDataLink dlink = null;
  private String username = "NOLOGIN";
  private miscPreferences mp = null;
  private miscPreferences custPrefs = null;

  private JComboBox year;
  private String DistFROM = "";
  private String DistTO = "";
  private String Permit = "";
  private String dateFROM;
  private String dateOut;
  private String dateTO;
  private String gradeFROM;
  private String gradeTO;
  private String scFROM = "";
  private String scTO = "";
  private String schoolDistrictS = "";
  private String schoolNumberS = "";
  private String schoolYear = "0506"; //for refcodes script
  private String title = "";
  private String sProfile = "";

  private int graphH = 350;
  private int graphL = 440;
  private int graphType = 1;
  private int graphX = 410;
  private int graphY = 70;
  private int pColu = 0;
  private int pRow = 0;
  private int pastColu = 0;
  private int pastRow = 0;
  private int screenHeight;
  private int screenWidth;

  private boolean acFlag = false;
  private boolean dayFlag = false;
  private boolean dowFlag = false;
  private boolean inFlag = true;
  private boolean jspedB = false;
  private boolean jspedCode = false;
  private boolean loFlag = false;
  private boolean moFlag = false;
  private boolean noneB = false;
  private boolean spedB = false;
  private boolean stFlag = false;
  private boolean tiFlag = false;
  private boolean typeFlag = false;
  private boolean hasKP = false;
  private boolean bPopup = false;
  private boolean bBigGraph = false;
  private boolean showMajor = false;
  private boolean showMinor = false;
  private boolean busFlag = false;

  private Color blueColor = diColor.cLightBlue;
  private Color greenColor = diColor.cLightGreen;
  private Color panelbg = diColor.cPanelTeal;
  private Color pinkColor = diColor.cLightPink;
  private Color yellowColor = diColor.cLightYellow;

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
  private String Directory = "txt\\";
  private String PreIncidentKey = "";
  private Vector printVector = null;
  private Vector chartVector = null;
  private Vector chartHeaders = null;
  isInCodeStore inSpec = null;

  //==================================================================
  /**
   * This is the constructor.
   */
  public difreq(Master m) {
    thisFrame = this;
    thisPane = this.getContentPane();
    master = m;
    // The data link wraps the master's connection and is reused later for the "discReports"
    // preferences.
    dlink = new PCLDataLink(master.getConnection());

    du = new discUtil(m);
    hasKP = du.hasSecurity();
    /** Used to test for PAMS Key Protection */
    schoolDistrictS = master.getDistrict();
    schoolNumberS = master.getSchool();

    // When key protection is on, permission, school, district and login come from secadd rather
    // than from the master, and the school range is pinned to that single school.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Discipline", "difreq");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      scFROM = scTO = schoolNumberS;
      username = thisAdd.login;

      // A pass type of "NA" shows only the denial message and returns before jbInit, so this frame
      // is never built. Closing the message is handled by DifreqClosure.
      if (Permit.equals("NA")) {
        final JDialog messWindow = new JDialog();
        final Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new FlowLayout(FlowLayout.CENTER));
        tempCon.setBackground(diColor.cPanelRed);
        PAMSLabel WarningMessage = new PAMSLabel(
            "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
            "Security Warning", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new DifreqClosure(this));

        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    }
    else {
      // Without key protection the user always gets read/write access and keeps the "NOLOGIN" user
      // name.
      Permit = "RW";
    }
    // Preferences must exist before jbInit runs. Any failure here is only printed, so the frame
    // can be left partly built.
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

    printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

        Object[] options = {
            "Table", "Chart", "Table & Chart"};
        // The three choices map onto the YES, NO and CANCEL return values in order: Table, Chart,
        // then Table & Chart. Closing the dialog returns CLOSED_OPTION, which matches no branch,
        // so nothing prints.
        int responce = JOptionPane.showOptionDialog(null,
            "Which Reports will you like to print?", "Printing Options",
            JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
            options, options[2]);
        if (responce == JOptionPane.YES_OPTION) {
          JTable printTable = new JTable(printVector,
              myTblHeadersV);
          int colWidth = 40;
          System.out.println("title :" + title);

          // Column 1 holds the incident description, so it gets a 200 pixel minimum; every other
          // column gets 40.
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
        }
        else if (responce == JOptionPane.NO_OPTION) {
          chartHeaders = new Vector();
          int type = 3;
          chartHeaders.add("Chart_Label");
          chartHeaders.add("Chart_Value");
          // Report type 3 takes label and value columns. Type 4 adds a tag column, which is used
          // only when typeFlag is off.
          if (!typeFlag) {
            type = 4;
            chartHeaders.add("Chart_Tag");
          }
          Vector newPrintV;
          // clone copies only the outer vector. The row vectors are shared, so the rounding below
          // also rewrites the rows held in chartVector.
          newPrintV = (Vector) chartVector.clone();
          for (int i = 0; i < newPrintV.size(); i++) {
            Vector rowV = (Vector) newPrintV.get(i);
            for (int j = 0; j < rowV.size(); j++) {
              String value = rowV.get(j).toString();
              // Decimal values are cut to whole numbers, so "12.75" becomes "12". Values without a
              // dot are left as they are. Values that fail to parse are logged and kept unchanged.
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
          // This chart-only print passes an empty string where the other prints pass the site, and
          // the site where they pass the grade range.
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
          int type = 3;
          chartHeaders.add("Chart_Label");
          chartHeaders.add("Chart_Value");
          if (!typeFlag) {
            type = 4;
            chartHeaders.add("Chart_Tag");
          }
          // Unlike the chart-only branch, this one prints chartVector as stored, without rounding.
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
        // The table is blanked before setup opens again, so results from the previous run are not
        // shown with new options.
        createBlankTable(0);
        try {
          // The result dialogs may be null or already gone; any exception from disposing them is
          // ignored on purpose.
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
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });

    //helpB
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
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

    // The button bar keeps a fixed height of 50 and uses screenWidth, which must be set before
    // this method runs.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

  } // end of set buttons

  public String getFileText(String FileName) {

    // The name is resolved against the relative "txt\" directory, so "help" becomes
    // "txt\help.txt".
    FileName = Directory + FileName + ".txt";

    String formattedText = "";
    try {
      // Only the first line of the file is read. Any error returns the empty string, and an empty
      // file returns null from readLine.
      BufferedReader bf = new BufferedReader(new FileReader( (FileName)));
      formattedText = bf.readLine();
      bf.close();
    }
    catch (Exception ioe) {}
    return formattedText;
  }

  public Vector getIncidentCodes() {

    try {
      // The customer preferences are loaded once and then reused on later calls.
      if (custPrefs == null)
        custPrefs = new miscPreferences(schoolDistrictS, schoolNumberS, username,
                                        "discReports", dlink);

      String FileText = StringUtil.scrub(custPrefs.getPreference("PreIncidentKey"));

      String initials = "";
      // A preference in the form "T...|XY" selects the code list "XYREFCODES" from the text after
      // the first pipe. Without a leading "T", a pipe or non-blank text after it, PreIncidentKey
      // keeps whatever value it already had.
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
    // A custom key wins. Otherwise the bus or regular incident code list is chosen by busFlag. In
    // both cases blank entries are dropped.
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
   * Applies the renderers, colours, tooltips and widths for the six summary columns. A table with
   * fewer than six columns throws inside the try, and the error is only printed.
   */
  private void setColumnSizes() {
    try {
      TableColumn column = null;
      int numCols = myTable.getModel().getColumnCount();

      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      // The whole styling pass runs once per column. The result is the same each time, because
      // every pass sets all six columns.
      for (int ii = 0; ii < numCols; ii++) {
        column = myTable.getColumnModel().getColumn(ii);

        if (column == null) {
          return;
        }

        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
        Color[] color = {
            blueColor, blueColor, greenColor, greenColor, yellowColor,
            yellowColor};

        String[] toolTip = {
            "Incident Code", "Incident Desciption", "Referral Count",
            "Student Count", "Average Referrals by Student",
            "Percentage of Students"};

        // When dowFlag is set, every column shows the "Percentage Per Day" tooltip. When only
        // dayFlag is set, just column 3 shows it.
        for (int x = 0; x < 6; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);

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
   * Styles the detail table. When colu is 3, only the first three columns (school, sidno, name)
   * are styled; any other value styles all six, including the suspension dates.
   */
  private void setColumnSizes2(int colu) {
    try {
      TableColumn column = null;
      int LEN = 0;
      // LEN must not exceed the detail table's column count; a shorter table throws, and the error
      // is only printed.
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

        // The arrays are sized for six entries, so LEN can never go above 6.
        DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[6];
        Color[] color = {
            blueColor, blueColor, greenColor, greenColor, yellowColor,
            yellowColor};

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

}
