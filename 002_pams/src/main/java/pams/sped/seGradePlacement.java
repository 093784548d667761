/*
 * Builds a special-education grade placement report. A caller-supplied SQL query yields sped
 * records; each is matched to the student's master row for the year and district, filtered, and
 * inserted into a seven-column table by a background thread while a status bar counts progress.
 * One constructor filters by from/to range strings through tableGrade, the other by lists of
 * chosen values through tableGradeSer. Each constructor opens the connection, loads the race table
 * and starts the report, and the worker closes that connection when it ends. The main cursor lives
 * in rs, which fixedLenRptStr also reads, so names are built while rs sits on the current record.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

/**
 * Constructing an instance runs the report at once; the dialog itself is only packed, while the
 * table panel, buttons and status bar are handed to buildSPEDTableStatus together with the frame
 * held in selectFrame.
 */
public class seGradePlacement extends JDialog {
  /**
   * Cursor over the main report query, set by execQuery. The worker moves it with first, last and
   * next, so it must be scrollable, and fixedLenRptStr reads columns from whatever row it is on.
   */
  private ResultSet rs;
  private ResultSet rsSch;
  /**
   * Opened once in the constructor and closed in the worker thread's finally block, so an instance
   * can run only one report.
   */
  private Connection con;
  private DBConnection dbCon;
  private Color green = new Color(102, 153, 153); //dark green
  private Color white = new Color(255, 255, 255); //white
  private Color lgtyellow = new Color(250, 251, 206);  //light yellow
  private Color aqua = new Color(204, 255, 255); //aqua
  private Color lgtgreen = new Color(204, 255, 204); //light green

  private JFrame selectFrame;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private String yearS = "";
  private String districtS = "";
  private String subTitleS = "";
  private String titleS = "";
  /**
   * Date against which service start and termination dates are judged when activeOnlyB is set.
   */
  private java.util.Date asofdateD;
  /**
   * Range bounds for the string-based constructor; the worker turns null into an empty string,
   * trims each one, and reads an empty bound as no bound.
   */
  private String optRaceF = "";
  private String optRaceT = "";
  private String optSex = "";
  private String optGradeF = "";
  private String optGradeT = "";
  /**
   * School bounds: a value whose first character is "I" switches the school test to codes
   * beginning with "I"; any other non-empty value must parse as an integer or the worker stops
   * with a NumberFormatException.
   */
  private String weekrptSchF = "";
  private String weekrptSchT = "";
  /**
   * Chosen-value lists for tableGradeSer; none may be null because the worker reads their sizes,
   * and an empty list means that test passes everyone.
   */
  private Vector optGradeV;
  private Vector optRaceV;
  private Vector optSexV;
  private Vector optSchV;
  /**
   * diffOnlyB keeps only rows whose adjusted sped grade differs from the master grade, activeOnlyB
   * needs a current service, iepOnlyB needs a school code shorter than four characters, and
   * stumasterOnlyB drops students with no master school.
   */
  private boolean diffOnlyB = false;
  private boolean activeOnlyB = false;
  private boolean iepOnlyB = false;
  private boolean stumasterOnlyB = false;
  private seMisc spedMisc;
  JFrame parent;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  /**
   * Loaded by translateCodes; column 1 holds the code compared with the master stethnic value,
   * column 0 the value kept in raceVal, and every scan starts at row 1.
   */
  private String[][] race;
  private progressBarTest pbt;
  private int rowCount = 0;
  private StatusBar statusPanel;
  /**
   * Model behind masterTable; the worker appends each kept record to it with insertRow.
   */
  private myTableHide modelLegend;
  /**
   * Set true when the worker finishes or fails, or when the user closes the window.
   */
  private boolean endTable;
  /**
   * Its first four columns build the student name, and it must also return securgrade and sesidno,
   * plus the seven service date pairs read when activeOnlyB is set.
   */
  private String queryS = "";
  private DataLink dlink = null;
  private ResourceManager rm = new ResourceManager();
  /**
   * Maps a three-character school prefix to the school shown in tableGradeSer's rows for district
   * "009".
   */
  private HashMap CaddoSchool = new HashMap();

  /**
   * Copies the range filters and starts tableGrade at once, so the report runs as part of
   * construction.
   */
  public seGradePlacement(JFrame parent, String title, String subTitle, String year, String district, String query, java.util.Date asofdateD, boolean activeOnly, boolean iepOnly, boolean stumasterOnly, boolean diffOnly, String optGradeF, String optGradeT, String optRaceF,
                          String optRaceT, String optSex, String weekrptSchF, String weekrptSchT, HashMap CaddoSch) {
    // This one connection serves every query of the report, including the per-student lookups on
    // the worker thread.
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    this.diffOnlyB = diffOnly;
    this.activeOnlyB = activeOnly;
    this.iepOnlyB = iepOnly;
    this.stumasterOnlyB = stumasterOnly;
    
    this.asofdateD = asofdateD;
    this.optGradeF = optGradeF;
    this.optGradeT = optGradeT;
    this.optSex = optSex;
    this.optRaceF = optRaceF;
    this.optRaceT = optRaceT;
    this.weekrptSchF = weekrptSchF;
    this.weekrptSchT = weekrptSchT;

    this.yearS = year;
    this.districtS = district;
    this.parent = parent;
    spedMisc = new seMisc(districtS, year);
    this.subTitleS = subTitle;
    this.titleS = title;
    this.queryS = query;
    this.CaddoSchool = CaddoSch;

    // Must precede tableGrade: the worker thread indexes race as soon as it starts.
    translateCodes();
    System.out.println("Current Grade Placement Report selected");
    tableGrade();
  }
  
  
  /**
   * Same setup as the range constructor, but filters arrive as lists of chosen values and the
   * report runs through tableGradeSer.
   */
  public seGradePlacement(JFrame parent, String title, String subTitle, String year, String district, String query, java.util.Date asofdateD, boolean activeOnly, boolean iepOnly, boolean stumasterOnly, boolean diffOnly,
          Vector optGradeV, Vector optRaceV, Vector optSexV, Vector optSchV, HashMap CaddoSch) {
	  dbCon = new DBConnection();
	  con = dbCon.openDB();
	  dlink = new DataLink(con);
	  diffOnlyB = diffOnly;
	  activeOnlyB = activeOnly;
	  iepOnlyB = iepOnly;
	  stumasterOnlyB = stumasterOnly;
    
	  this.asofdateD = asofdateD;
	  this.optGradeV = optGradeV;
	  this.optSexV = optSexV;
	  this.optRaceV = optRaceV;
	  this.optSchV = optSchV;
	
	  yearS = year;
	  districtS = district;
	  this.parent = parent;
	  spedMisc = new seMisc(districtS, year);
	  subTitleS = subTitle;
	  titleS = title;
	  queryS = query;
	  this.CaddoSchool = CaddoSch;
	
	  translateCodes();
	  System.out.println("Current Grade Placement Report selected");
	  tableGradeSer();
  }      

  /**
   * Runs query through dlink and leaves the cursor in rs. A null connection only raises a warning
   * before the call is still made; on failure rs keeps what it held before, which is null on the
   * first run.
   */
  private void execQuery(String query) {
    try {
      if (con == null) {
        String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
        JOptionPane.showMessageDialog(null, message);
      }
      rs = dlink.executeQuery(query, false);
      if (rs == null) {
        System.out.println("Table not found.");
      }
    } catch (SQLException e) {
      // Walks the chain of SQL exceptions, giving each its own error dialog.
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message = "SQL Exception: " + ex.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    }

  }

  /**
   * Same steps as execQuery, but the cursor is stored in rsSch.
   */
  private void execSchQuery(String query) {
     try {
        if (con == null) {
          String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
          JOptionPane.showMessageDialog(null, message);
        }
        rsSch = dlink.executeQuery(query, false);
        if (rsSch == null) {
          System.out.println("Table not found.");
        }
     } catch (SQLException e) {
        for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
          String message = "SQL Exception: " + ex.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
     }
  }

  /**
   * Returns the stschool of the student's row for yearS that has no stldate and is not marked old,
   * taking the first row when several match; an empty string comes back when nothing matches or an
   * error was reported.
   */
  private String findNewSchool(String sidno) {
     String schquery = "Select stschool from stu0001 WHERE stsidno = ?" +
     " AND stldate is null AND stold != 'Y' and styear = ?";
     String newSch = "";

     try {
       PreparedStatement ps2 = con.prepareStatement(schquery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
       ps2.setString(1, sidno);
       ps2.setString(2, yearS);
       ResultSet rs2 = ps2.executeQuery();
       if (rs2 == null) {
           ps2.close();
           return newSch;
       } else if (rs2.next() == false) {
           rs2.close();
           ps2.close();
           return newSch;
       }
       newSch = rs2.getString("stschool");
       rs2.close();
       ps2.close();
     }catch (SQLException e) {
        for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
          String message = "SQL Exception: " + ex.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
     }
     return newSch;
 }

  /**
   * Builds the report window and starts a worker thread that fills it using the range filters.
   * Setup, listeners and the status bar run on the calling thread; querying, filtering and row
   * insertion run on the worker, and the method returns once the worker has started.
   */
  @SuppressWarnings("unchecked")
  private void tableGrade() {
    String stHeaders = "STUDENT NAME, SPED SIDNO, SCHOOL, BDATE, SPED GRADE, STU MASTER GRADE, TOTAL";
    String stTooltip = "STUDENT NAME, SPED SIDNO, SCHOOL, BIRTHDATE, SPED GRADE, STU MASTER GRADE, TOTAL";

    //make headers
    Vector headerV = new Vector(1, 1);
    // createTableHeaders turns the label string into the column vector; headers and tooltips must
    // list the same seven columns in the order rows are built below.
    headerV = spedMisc.createTableHeaders(stHeaders, headerV);

    //make tooltips
    Vector tipsV = new Vector(1, 1);
    tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);

    // Widths and colors match columns by index, so their order must follow the header order.
    int[] widths = {203, 84, 84, 84, 84, 105, 49}; //total 693
    Color[] colors = {lgtyellow, white, white, aqua, lgtgreen, lgtgreen, white};

    Vector dataV = new Vector(1, 1);

    // dataV is empty, so fixVector is asked for zero rows of headerV.size() columns; rows arrive
    // later through insertRow.
    Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

    modelLegend = new myTableHide(obj, headerV);

    JTable masterTable = spedMisc.makeTable(dataV, headerV, tipsV, widths, colors, modelLegend);

    JPanel tablePanel = new JPanel(new GridLayout(1, 1));

    // Horizontal scrolling is turned off, so the fixed column widths have to fit the frame's
    // width.
    JScrollPane tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    tablePanel.add(tScroll);
    JPanel centerPanel = new JPanel(new BorderLayout());
    centerPanel.add(tablePanel, BorderLayout.CENTER);
    // Reset before the worker starts; the worker or either close action sets it again.
    endTable = false;
    // Listeners below are bound by slot: 0 print, 1 close, 2 export, 3 help, 4 terms.
    stButton tableButton[] = new stButton[5];

    tableButton[0] = new stButton("PRINT", "Print the table");
    tableButton[1] = new stButton("CLOSE", "Close the table");
    tableButton[2] = new stButton("EXPORT", "Export the table to text file");
    tableButton[3] = new stButton("HELP", "Review Help From Online Manual");
    tableButton[4] = new stButton("TERMS", "Display terms of use");
    for (int i = 0; i < 5; i++) {
      tableButton[i].setPreferredSize(new Dimension(130, 20));
    }

    // Read when PRINT is pressed, so the latest footer text is the one printed.
    final JTextField foot = new JTextField();

    //button commands:
    tableButton[0].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // The trimmed footer goes into the left footer slot; title, subtitle, district and year,
        // and the program name fill header slots, and the empty strings leave the other slots
        // blank.
        String footer = makeString(foot.getText().toString());
        String headerS = "";
        String subheaderS = "";
        String left1S = "";
        String left2S = "";
        String left3S = "";
        String right1S = "";
        String right2S = "";
        String footleft1S = "";
        String footleft2S = "";
        String footright1S = "";
        String program = "seGradePlacement";
        String districtYear = "District: " + districtS + "  Year: " + yearS;
        int rowPrint[] = masterTable.getSelectedRows();
        boolean row = true;
        int lastCount = masterTable.getSelectedRowCount();
        if (rowPrint.length == 0) {
          for (int i = 0; i < lastCount; i++) {
            rowPrint[i] = i;
          }
          row = false;
        }
        String header = titleS;
        String reportSubNameS = subTitleS;
        String[] optionsSelectedS = new String[5];
        for (int i = 0; i < 5; i++) {
          optionsSelectedS[i] = "";
        }

        headerS = header;
        subheaderS = reportSubNameS;
        left1S = districtYear;

        right2S = program;

        footleft2S = footer;

        // miscPrintJasperReport receives masterTable itself together with the header and footer
        // slots set above.
        miscPrintJasperReport printJasper = new miscPrintJasperReport(masterTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
      }
    });

    tableButton[1].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // Marks the report finished and drops the status bar reference along with the frame.
        endTable = true;
        selectFrame.dispose();
        statusPanel = null;
      }
    });

    tableButton[2].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // seRedExport asks first; the export file is written only when it comes back with proceedB
        // set.
        seRedExport redBox = new seRedExport(selectFrame);
        if (redBox.proceedB == true) {
          spedMisc.createExportFile(masterTable, selectFrame, parent);
        }
      }
    });

    tableButton[3].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // Wait cursor is shown while the help screen is built, then restored.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpspedreports");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
       }
    });

    tableButton[4].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // Any exception from building the terms screen is logged to the console rather than
          // shown.
          miscDoTerms terms = new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } catch (Exception termsEx) {
          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });

    // Drops any frame this instance built earlier, so it holds only one report frame.
    if (selectFrame != null) {
      selectFrame.dispose();
      selectFrame = null;
    }

    selectFrame = new JFrame();
    // Closing the window from its frame does the same as the CLOSE button.
    selectFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        selectFrame.dispose();
        endTable = true;
        statusPanel = null;
      }
    });

    // White bottom and right edges over dark gray top and left edges give the status bar an inset
    // look.
    Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white), new MatteBorder(1, 1, 0, 0, Color.darkGray));
    statusPanel = new StatusBar(new Color(215, 220, 223), new Color(0, 51, 102), STATUS_BORDER);

    spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton, foot, titleS, statusPanel);

    // Both icons are scaled to 20 pixels wide, the -1 keeping their proportions; gears marks the
    // run in progress and gearsDone its end.
    ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20, -1, java.awt.Image.SCALE_REPLICATE));
    ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif")).getScaledInstance(20, -1, java.awt.Image.SCALE_REPLICATE));
    String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
    statusPanel.setText(" Please wait . . .");

    statusPanel.setText(gears);
    // Painting directly puts the wait text and icon on screen now, before the worker begins.
    statusPanel.paint(statusPanel.getGraphics());
    statusPanel.revalidate();
    // Runs all query work off the calling thread, updating statusPanel and modelLegend as it goes;
    // the finally block closes the connection whatever happens.
    Thread startTable = new Thread() {
      public void run() {
        try {
          String nameS = "";
          String schoolS = "";
          String bdateS = "";
          String spgradeS = "";
          String stgradeS = "";
          String totalS = "";
          String sidnoS = "";
          String privateS = "";
          String sexS = "";
          String raceS = "";
          String raceVal = "";
          String measured = "";
          String str = "";
          int counter = 0;
          int schoolI = 0;
          int fromSchool = 0;
          // 0 and 999999 stand for no school bounds, and the school test checks for these exact
          // values to tell whether any bound was given.
          int toSchool = 999999;
          // Each school bound is trimmed; one starting with "I" sets its flag instead of a number,
          // so e.g. "105" and "210" give the range 105 to 210.
          if (weekrptSchF == null) {
            weekrptSchF = "";
          } else {
            weekrptSchF = weekrptSchF.trim();
          }
          if (weekrptSchT == null) {
            weekrptSchT = "";
          } else {
            weekrptSchT = weekrptSchT.trim();
          }
          boolean homeF = false;
          boolean homeT = false;
          if (!weekrptSchF.equals("")) {
            String icheckF = weekrptSchF.substring(0, 1);
            if (icheckF.equals("I")) {
              homeF = true;
            } else {
              fromSchool = Integer.parseInt(weekrptSchF);
            }
          }
          if (!weekrptSchT.equals("")) {
            String icheckT = weekrptSchT.substring(0, 1);
            if (icheckT.equals("I")) {
              homeT = true;
            } else {
              toSchool = Integer.parseInt(weekrptSchT);
            }
          }
          System.out.print("fromSchool, toSchool, homeF, homeT = ");
          System.out.println(fromSchool + ", " + toSchool + ", " + homeF + ", " + homeT);

          int gradeI = 0;
          int fromGrade = 0;
          // Defaults 0 and 12 stand for no grade bounds.
          int toGrade = 12;
          if (optGradeF == null) {
            optGradeF = "";
          } else {
            optGradeF = optGradeF.trim();
          }
          if (optGradeT == null) {
            optGradeT = "";
          } else {
            optGradeT = optGradeT.trim();
          }
          // Grade bounds are cut to two characters before parsing, e.g. "123" becomes "12"; an
          // empty bound or "-1" keeps the default.
          if (optGradeF.length() > 2) {
            optGradeF = optGradeF.substring(0, 2);
          }
          if (optGradeT.length() > 2) {
            optGradeT = optGradeT.substring(0, 2);
          }

          if (!optGradeF.equals("") && !optGradeF.equals("-1")) {
            fromGrade = Integer.parseInt(optGradeF);
          }
          if (!optGradeT.equals("") && !optGradeT.equals("-1")) {
            toGrade = Integer.parseInt(optGradeT);
          }
          System.out.println("optGradeF, optGradeT = " + optGradeF + ", " + optGradeT);

          int fromRace = 0;
          // Defaults 0 and 99 leave the race scan open; bounds are cut to one character, so e.g.
          // "34" parses as 3.
          int toRace = 99;
          if (optRaceF == null) {
            optRaceF = "";
          } else {
            optRaceF = optRaceF.trim();
          }
          if (optRaceT == null) {
            optRaceT = "";
          } else {
            optRaceT = optRaceT.trim();
          }
          if (optRaceF.length() > 1) {
            optRaceF = optRaceF.substring(0, 1);
          }
          if (optRaceT.length() > 1) {
            optRaceT = optRaceT.substring(0, 1);
          }
          if (!optRaceF.equals("")) {
            fromRace = Integer.parseInt(optRaceF);
          }
          if (!optRaceT.equals("")) {
            toRace = Integer.parseInt(optRaceT);
          }
          System.out.println("optRaceF, optRaceT = " + optRaceF + ", " + optRaceT);

          if (optSex == null) {
            optSex = "";
          } else {
            optSex = optSex.trim();
          }
          System.out.println("optSex = " + optSex);

          // Everything below reads the cursor this leaves in rs.
          execQuery(queryS);

          // rs.first() both checks for at least one row and positions the cursor; with none the
          // status bar reports no records and the worker ends.
          if (rs == null || rs.first() == false) {
              statusPanel.setValue(0);
              statusPanel.getProgressBar().setString("");

              statusPanel.setText("No records found");

              statusPanel.setText(gearsDone);
              statusPanel.setStringPainted(true);
              endTable = true;
          } else {
              // Jumping to the last row gives the record count for the progress bar, e.g. 250 rows
              // set the maximum to 250, and the cursor then returns to the first row for the
              // do-while loop.
              rs.last();
              int pbarMax = rs.getRow();
              statusPanel.setMaximum(pbarMax);
              statusPanel.setStringPainted(true);
              rs.first();
               
              int processingI = 0;
              do {
                // Per-record values are cleared here so one student's data never carries over to
                // the next.
                boolean outOfRange = false;
                processingI = processingI + 1;
                schoolS = "";
                raceS = "";
                raceVal = "";
                sexS = "";
                stgradeS = "";
                // Gains one "Y" per passed test, in the order school, race, sex, grade; only
                // exactly "YYYY" keeps the record.
                String printRecord = "";

                // Column 1 of the report query, followed by ", " when not empty, starts the
                // display name.
                str = makeString(rs.getString(1));
                if (!str.equals("")) {
                  str = str + ", ";
                }

                int len = str.length();

                // Columns 2 to 4 fill what is left of 25 characters; e.g. a 5-character column 1
                // gives a 7-character start, leaving 18 for them. The two trailing spaces are
                // trimmed again by makeString.
                measured = fixedLenRptStr(2, 4, 25 - len) + "  ";
                nameS = makeString(str + measured);
                spgradeS = makeString(rs.getString("securgrade"));
                sidnoS = makeString(rs.getString("sesidno"));
                // skip students with no service current as of the selected date
                if (activeOnlyB == true) {
                   // The record stays only when at least one of the seven date pairs, the main
                   // service or supplementary services 1 to 6, is current as of asofdateD.
                   if (spedMisc.isCurrentSped(rs.getDate("seservstartdate"), rs.getDate("seservtermdate"), asofdateD) == false
                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate1"), rs.getDate("sesupservtermdate1"), asofdateD) == false
                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate2"), rs.getDate("sesupservtermdate2"), asofdateD) == false
                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate3"), rs.getDate("sesupservtermdate3"), asofdateD) == false
                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate4"), rs.getDate("sesupservtermdate4"), asofdateD) == false
                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate5"), rs.getDate("sesupservtermdate5"), asofdateD) == false
                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate6"), rs.getDate("sesupservtermdate6"), asofdateD) == false) {
                       // Set only when all seven pairs fail; with activeOnlyB off every record
                       // goes on to the filters.
                       outOfRange = true;
                   } else {
                       outOfRange = false;
                   }
                }
                if (outOfRange == false) {
                  schoolS = "";
                  stgradeS = "";
                  bdateS = "";
                  privateS = "";
                  sexS = "";
                  raceS = "";
                  raceVal = "";
                  try {
                    // Fetches the student's master rows for the year and district ordered by
                    // stldate; the row that sorts last supplies school, grade, birthdate, race and
                    // sex.
                    String schQuery = "SELECT distinct stschool, stgrade, stbirthdate, stldate, stethnic, stgender FROM stu0001 where stsidno = ?"
                        + " "
                        + "AND styear = ?"
                        + " and stdistrict = ?"
                        + " ORDER BY stldate";
                    
                    PreparedStatement schPs = con.prepareStatement(schQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    schPs.setString(1, sidnoS);
                    schPs.setString(2, yearS);
                    schPs.setString(3, districtS);
                    ResultSet schRs = schPs.executeQuery();
                    // last() is false when no master row exists, leaving all those fields empty,
                    // which the tests below read as a missing school.
                    if (schRs.last()) {
                      schoolS = makeString(schRs.getString("stschool"));
                      
                      if (!schoolS.equals("")) {
                        // schoolS becomes the display form from schoolInits, while privateS keeps
                        // the code itself for the tests.
                        schoolS = spedMisc.schoolInits(schoolS);
                      }
                      // Each 'K' becomes '9' so a code such as "K05" parses as 905 in the range
                      // test.
                      privateS = changeAlphaToNum(makeString(schRs.getString("stschool")));
                      bdateS = makeString(schRs.getString("stbirthdate"));
                      stgradeS = makeString(schRs.getString("stgrade"));
                      raceS = makeString(schRs.getString("stethnic"));
                      sexS = makeString(schRs.getString("stgender"));
                    }
                    schRs.close();
                    schPs.close();
                  } catch (SQLException se) {
                    se.printStackTrace();
                    String message = "SQL Error: " + se + "while trying to get school";
                    JOptionPane.showMessageDialog(seGradePlacement.this, message, "Error",
                        JOptionPane.ERROR_MESSAGE);
                  }

                  // test for school
                  if (privateS.length() > 0) {
                    // With no "I" bound, a code starting with "I" passes only when neither bound
                    // was given; any other code must lie from fromSchool to toSchool, unless
                    // fromSchool is 700, which lets every numeric code through.
                    if (homeF == false && homeT == false) {
                      String icheck = privateS.substring(0, 1);
                      if (icheck.equals("I")) {
                        if (fromSchool == 0 && toSchool == 999999) {
                          printRecord = printRecord + "Y";
                        }
                      } else {
                        // The code must be numeric after the 'K' swap; e.g. "105" passes bounds
                        // 100 to 200 and fails 110 to 200.
                        schoolI = Integer.parseInt(privateS);
                        if ( (schoolI >= fromSchool && schoolI <= toSchool) || privateS.equals("") || fromSchool == 700) {
                          printRecord = printRecord + "Y";
                        }
                      }
                    } else {
                      // With either bound starting with "I", only codes starting with "I" pass,
                      // whatever the other bound holds.
                      String icheck = privateS.substring(0, 1);
                      if (icheck.equals("I")) {
                        printRecord = printRecord + "Y";
                      }
                    }
                  } else {
                    // A student with no master school passes this test only when stumasterOnlyB is
                    // off.
                    if (stumasterOnlyB == false) {
                      printRecord = printRecord + "Y";
                    }
                  }

                  // test for race
                  if (optRaceF.equals("") && optRaceT.equals("")) {
                    printRecord = printRecord + "Y";
                    for (int i = 0; i < 5; i++) {
                      String racet = race[i + 1][1];
                      if (racet.equals(raceS)) {
                        raceVal = race[i + 1][0];
                      }
                    }
                  } else {
                    // With bounds, rows fromRace through toRace of the race table are scanned;
                    // e.g. bounds 2 and 4 check rows 2, 3 and 4. When only one bound is set the
                    // other stays at its default (0 or 99), and the scan stops at the last row
                    // of the table.
                    for (int i = fromRace - 1; i < toRace && i + 1 < race.length; i++) {
                      String racet = race[i + 1][1];
                      if (racet.equals(raceS)) {
                        printRecord = printRecord + "Y";
                        raceVal = race[i + 1][0];
                      }
                    }
                  }
                  // test for sex
                  if (sexS.equals(optSex) || optSex.equals("")) {
                    printRecord = printRecord + "Y";
                  }
                  //test for grade in range
                  if (optGradeF.equals("-1")) {
                    if (!stgradeS.equals("-1") && !optGradeT.equals("-1") && !optGradeT.equals("")) {
                      gradeI = Integer.parseInt(stgradeS);
                      if (gradeI >= fromGrade && gradeI <= toGrade) {
                        printRecord = printRecord + "Y";
                      }
                    } else if (stgradeS.equals("-1")) {
                      printRecord = printRecord + "Y";
                    }
                  } else {
                    // If only one bound is given the other keeps its default of 0 or 12. An empty
                    // master grade fails the test; one that is not numeric makes Integer.parseInt
                    // throw NumberFormatException here, which the thread's catch does not handle.
                    if (optGradeF.equals("") && optGradeT.equals("")) {
                      printRecord = printRecord + "Y";
                    } else if (!stgradeS.equals("")) {
                      gradeI = Integer.parseInt(stgradeS);
                      if (gradeI >= fromGrade && gradeI <= toGrade) {
                        printRecord = printRecord + "Y";
                      }
                    }
                  }
                  // Reached only when all four tests passed; the sped grade is now adjusted for
                  // the difference check.
                  if (printRecord.equals("YYYY")) {
                    String tempGradeS = "";
                    tempGradeS = spgradeS;
                    // Sped codes 25, 15 and 20 are mapped to the master values "00" and "-1"
                    // before comparing; e.g. sped "25" with master "00" counts as equal, so
                    // diffOnlyB drops it. The table still shows the unmapped spgradeS.
                    if (tempGradeS.equals("25")) {
                      tempGradeS = "00";
                    }
                    if (tempGradeS.equals("15")) {
                      tempGradeS = "-1";
                    }
                    if (tempGradeS.equals("20")) {
                      tempGradeS = "-1";
                    }
                    // The comparison is on exact strings, so "5" and "05" count as different.
                    if (diffOnlyB == false || (diffOnlyB == true && !tempGradeS.equals(stgradeS))) {
                      // counter numbers kept rows from 1 and each goes in at index counter - 1,
                      // after the previous one, so rows keep query order and TOTAL shows the
                      // running count.
                      if (iepOnlyB == false) {
                        counter = counter + 1;
                        totalS = counter + "";
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(nameS);
                        rowV.addElement(sidnoS);
                        rowV.addElement(schoolS);
                        rowV.addElement(bdateS);
                        rowV.addElement(spgradeS);
                        rowV.addElement(stgradeS);
                        rowV.addElement(totalS);
                        modelLegend.insertRow(counter - 1, rowV);
                      } else if (iepOnlyB == true && privateS.length() < 4) {
                        counter = counter + 1;
                        totalS = counter + "";
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(nameS);
                        rowV.addElement(sidnoS);
                        rowV.addElement(schoolS);
                        rowV.addElement(bdateS);
                        rowV.addElement(spgradeS);
                        rowV.addElement(stgradeS);
                        rowV.addElement(totalS);
                        modelLegend.insertRow(counter - 1, rowV);
                      }
                    }
                  }
                }
                // Progress advances for every record, whether kept or not.
                statusPanel.setText(" Processing " +
                                 "record " + processingI + " of " + pbarMax + " records.");
                statusPanel.setValue(processingI);
                statusPanel.setStringPainted(true);
              } while (rs.next());
              // The cursor is closed after the last record; the connection follows in finally.
              rs.close();

              masterTable.repaint();
              masterTable.revalidate();
              statusPanel.setValue(0);
              statusPanel.getProgressBar().setString("");

              // counter counts inserted rows, so it tells whether the filters left anything.
              if (counter == 0) {
                statusPanel.setText("No records found");
              } else {
                statusPanel.setText(statMessage);
              }
              statusPanel.setText(gearsDone);
              statusPanel.setStringPainted(true);
              endTable = true;
          }
        } catch (SQLException se) {
          String message = "SQL Exception: " + se.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          endTable = true;
          statusPanel.setValue(0);
          statusPanel.getProgressBar().setString("");
          statusPanel.setText("SQL Exception occurred");
          statusPanel.setText(gearsDone);
          statusPanel.setStringPainted(true);
        } finally {
          // Closes the connection opened in the constructor on success or failure, so this
          // instance cannot query again.
          try {
            if (con != null) {
              con.close();
            }
          } catch (SQLException ce) {
            ce.printStackTrace();
          }
        }
      }
    };
    startTable.start();
    pack();
    // endTable is true here only if the worker already finished; clearing the local reference does
    // not stop a running thread.
    if (endTable == true) {
      startTable = null;
    }
  }
  
  /**
   * Same window, buttons and worker as tableGrade, but a record passes each test when it matches
   * any entry of the chosen list, an empty list letting everyone through, and for district "009"
   * the shown school is mapped through CaddoSchool.
   */
  @SuppressWarnings("unchecked")
  private void tableGradeSer() {
	    String stHeaders = "STUDENT NAME, SPED SIDNO, SCHOOL, BDATE, SPED GRADE, STU MASTER GRADE, TOTAL";
	    String stTooltip = "STUDENT NAME, SPED SIDNO, SCHOOL, BIRTHDATE, SPED GRADE, STU MASTER GRADE, TOTAL";

	    //make headers
	    Vector headerV = new Vector(1, 1);
	    headerV = spedMisc.createTableHeaders(stHeaders, headerV);

	    //make tooltips
	    Vector tipsV = new Vector(1, 1);
	    tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);

	    int[] widths = {203, 84, 84, 84, 84, 105, 49}; //total 693
	    Color[] colors = {lgtyellow, white, white, aqua, lgtgreen, lgtgreen, white};

	    Vector dataV = new Vector(1, 1);

	    Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

	    modelLegend = new myTableHide(obj, headerV);

	    JTable masterTable = spedMisc.makeTable(dataV, headerV, tipsV, widths, colors, modelLegend);

	    JPanel tablePanel = new JPanel(new GridLayout(1, 1));

	    JScrollPane tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

	    tablePanel.add(tScroll);
	    JPanel centerPanel = new JPanel(new BorderLayout());
	    centerPanel.add(tablePanel, BorderLayout.CENTER);
	    endTable = false;
	    stButton tableButton[] = new stButton[5];

	    tableButton[0] = new stButton("PRINT", "Print the table");
	    tableButton[1] = new stButton("CLOSE", "Close the table");
	    tableButton[2] = new stButton("EXPORT", "Export the table to text file");
	    tableButton[3] = new stButton("HELP", "Review Help From Online Manual");
	    tableButton[4] = new stButton("TERMS", "Display terms of use");
	    for (int i = 0; i < 5; i++) {
	      tableButton[i].setPreferredSize(new Dimension(130, 20));
	    }

	    final JTextField foot = new JTextField();

	    //button commands:
	    tableButton[0].addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent ae) {
	        String footer = makeString(foot.getText().toString());
	        String headerS = "";
	        String subheaderS = "";
	        String left1S = "";
	        String left2S = "";
	        String left3S = "";
	        String right1S = "";
	        String right2S = "";
	        String footleft1S = "";
	        String footleft2S = "";
	        String footright1S = "";
	        String program = "seGradePlacement";
	        String districtYear = "District: " + districtS + "  Year: " + yearS;
	        int rowPrint[] = masterTable.getSelectedRows();
	        boolean row = true;
	        int lastCount = masterTable.getSelectedRowCount();
	        if (rowPrint.length == 0) {
	          for (int i = 0; i < lastCount; i++) {
	            rowPrint[i] = i;
	          }
	          row = false;
	        }
	        String header = titleS;
	        String reportSubNameS = subTitleS;
	        String[] optionsSelectedS = new String[5];
	        for (int i = 0; i < 5; i++) {
	          optionsSelectedS[i] = "";
	        }

	        headerS = header;
	        subheaderS = reportSubNameS;
	        left1S = districtYear;

	        right2S = program;

	        footleft2S = footer;

	        miscPrintJasperReport printJasper = new miscPrintJasperReport(masterTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
	      }
	    });

	    tableButton[1].addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent ae) {
	        endTable = true;
	        selectFrame.dispose();
	        statusPanel = null;
	      }
	    });

	    tableButton[2].addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent ae) {
	        seRedExport redBox = new seRedExport(selectFrame);
	        if (redBox.proceedB == true) {
	          spedMisc.createExportFile(masterTable, selectFrame, parent);
	        }
	      }
	    });

	    tableButton[3].addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent ae) {
	        setCursor(new Cursor(Cursor.WAIT_CURSOR));
	        ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpspedreports");
	        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	       }
	    });

	    tableButton[4].addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        try {
	          setCursor(new Cursor(Cursor.WAIT_CURSOR));
	          miscDoTerms terms = new miscDoTerms();
	          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        } catch (Exception termsEx) {
	          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
	          System.out.println("Unable to run program 'miscDoTerms'");
	        }
	      }
	    });

	    if (selectFrame != null) {
	      selectFrame.dispose();
	      selectFrame = null;
	    }

	    selectFrame = new JFrame();
	    selectFrame.addWindowListener(new WindowAdapter() {
	      public void windowClosing(WindowEvent we) {
	        selectFrame.dispose();
	        endTable = true;
	        statusPanel = null;
	      }
	    });

	    Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white), new MatteBorder(1, 1, 0, 0, Color.darkGray));
	    statusPanel = new StatusBar(new Color(215, 220, 223), new Color(0, 51, 102), STATUS_BORDER);

	    spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton, foot, titleS, statusPanel);

	    ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20, -1, java.awt.Image.SCALE_REPLICATE));
	    ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif")).getScaledInstance(20, -1, java.awt.Image.SCALE_REPLICATE));
	    String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
	    statusPanel.setText(" Please wait . . .");

	    statusPanel.setText(gears);
	    statusPanel.paint(statusPanel.getGraphics());
	    statusPanel.revalidate();
	    Thread startTable = new Thread() {
	      public void run() {
	        try {
	          String nameS = "";
	          String schoolS = "";
	          String bdateS = "";
	          String spgradeS = "";
	          String stgradeS = "";
	          String totalS = "";
	          String sidnoS = "";
	          String privateS = "";
	          String sexS = "";
	          String raceS = "";
	          String raceVal = "";
	          String measured = "";
	          String str = "";
	          int counter = 0;

	          // Local references to the chosen lists; none may be null since their sizes are read
	          // below.
	          Vector schV = optSchV;
	          Vector gradeV = optGradeV;
	          Vector raceV = optRaceV;
	          Vector sexV = optSexV;
	  
	          execQuery(queryS);
	
	          // As in tableGrade, first() checks for rows and positions the cursor, and last()
	          // below gives the progress maximum.
	          if (rs == null || rs.first() == false) {
	              statusPanel.setValue(0);
	              statusPanel.getProgressBar().setString("");
	
	              statusPanel.setText("No records found");
	
	              statusPanel.setText(gearsDone);
	              statusPanel.setStringPainted(true);
	              endTable = true;
	          } else {
	              rs.last();
	              int pbarMax = rs.getRow();
	              statusPanel.setMaximum(pbarMax);
	              statusPanel.setStringPainted(true);
	              rs.first();
	              
	              int processingI = 0;
	              do {
	                boolean outOfRange = false;
	                processingI = processingI + 1;
	                schoolS = "";
	                raceS = "";
	                raceVal = "";
	                sexS = "";
	                stgradeS = "";
	                String printRecord = "";
	
	                str = makeString(rs.getString(1));
	                if (!str.equals("")) {
	                  str = str + ", ";
	                }
	
	                int len = str.length();
	
	                // Same 25-character name layout as tableGrade, taken from columns 1 to 4 of
	                // rs.
	                measured = fixedLenRptStr(2, 4, 25 - len) + "  ";
	                nameS = makeString(str + measured);
	                spgradeS = makeString(rs.getString("securgrade"));
	                sidnoS = makeString(rs.getString("sesidno"));
	                // skip students with no service current as of the selected date
	                if (activeOnlyB == true) {
	                   // Kept only when at least one of the seven service date pairs is current as
	                   // of asofdateD.
	                   if (spedMisc.isCurrentSped(rs.getDate("seservstartdate"), rs.getDate("seservtermdate"), asofdateD) == false
	                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate1"), rs.getDate("sesupservtermdate1"), asofdateD) == false
	                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate2"), rs.getDate("sesupservtermdate2"), asofdateD) == false
	                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate3"), rs.getDate("sesupservtermdate3"), asofdateD) == false
	                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate4"), rs.getDate("sesupservtermdate4"), asofdateD) == false
	                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate5"), rs.getDate("sesupservtermdate5"), asofdateD) == false
	                       && spedMisc.isCurrentSped(rs.getDate("sesupservstartdate6"), rs.getDate("sesupservtermdate6"), asofdateD) == false) {
	                       outOfRange = true;
	                   } else {
	                       outOfRange = false;
	                   }
	                }
	                if (outOfRange == false) {
	                  schoolS = "";
	                  stgradeS = "";
	                  bdateS = "";
	                  privateS = "";
	                  sexS = "";
	                  raceS = "";
	                  raceVal = "";
	                  try {
	                    String schQuery = "SELECT distinct stschool, stgrade, stbirthdate, stldate, stethnic, stgender FROM stu0001 where stsidno = ?"
	                        + " "
	                        + "AND styear = ?"
	                        + " and stdistrict = ?"
	                        + " ORDER BY stldate";
	
	                    PreparedStatement schPs = con.prepareStatement(schQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	                    schPs.setString(1, sidnoS);
	                    schPs.setString(2, yearS);
	                    schPs.setString(3, districtS);
	                    ResultSet schRs = schPs.executeQuery();
	                    // The row sorting last by stldate supplies the master fields; with none
	                    // they stay empty.
	                    if (schRs.last()) {
	                      schoolS = makeString(schRs.getString("stschool"));
	                      
	                      if (!schoolS.equals("")) {
	                        schoolS = spedMisc.schoolInits(schoolS);
	                      }
	                      // Unlike tableGrade, privateS keeps the raw code with no 'K' swap, and
	                      // the school list is compared with it as is.
	                      privateS = makeString(schRs.getString("stschool"));
	                      bdateS = makeString(schRs.getString("stbirthdate"));
	                      stgradeS = makeString(schRs.getString("stgrade"));
	                      raceS = makeString(schRs.getString("stethnic"));
	                      sexS = makeString(schRs.getString("stgender"));
	                    }
	                    schRs.close();
	                    schPs.close();
	                  } catch (SQLException se) {
	                    se.printStackTrace();
	                    String message = "SQL Error: " + se + "while trying to get school";
	                    JOptionPane.showMessageDialog(seGradePlacement.this, message, "Error",
	                        JOptionPane.ERROR_MESSAGE);
	                  }
	   
	                  // test for school
	                  if (privateS.length() > 0) {
	                  	// A record passes when its code equals any trimmed entry of schV; the
	                  	// break stops a second match from adding another Y.
	                  	if (schV.size() >= 1) {
		                    
	                  		for (int i = 0; i < schV.size(); i++) {
		                      if (makeString(schV.get(i).toString()).equals(privateS)) {
		                        printRecord = printRecord + "Y";
		                        break;
		                      }
		                    }		                    
		                } else {
	                  		printRecord = printRecord + "Y";
	                  	}
	                  } else {
	                    if (stumasterOnlyB == false) {
	                      printRecord = printRecord + "Y";
	                    }
	                  }
	  
	                  // test for race
	                  if (raceV.size() < 1) {
	                    printRecord = printRecord + "Y";
	                    for (int i = 0; i < 5; i++) {
	                      String racet = race[i + 1][1];
	                      if (racet.equals(raceS)) {
	                        raceVal = race[i + 1][0];
	                        break;
	                      }
	                    }
	                  } else {
						// For each chosen value, a race row passes when its code equals both that
						// value and the student's stethnic code; e.g. chosen "2" and "4" let a
						// student coded "4" through once.
						for (int j=0;j<raceV.size();j++) {
		                    for (int i = 0; i < 5; i++) {
		                      String racet = race[i + 1][1];
		                      
		                      if (racet.equals(raceS) && racet.equals(makeString(raceV.get(j).toString()))) {
		                        printRecord = printRecord + "Y";
		                        raceVal = race[i + 1][0];
		                        break;
		                      }
		                    }
						}
	                  }
	                  // test for sex
	                  if (sexV.size() >= 1) {
		                  // Any trimmed entry equal to the master gender passes, and the break
		                  // keeps it to one Y.
		                  for (int i=0;i<sexV.size();i++) {
		                	  if(makeString(sexV.get(i).toString()).equals(sexS)){
			                    printRecord = printRecord + "Y";
			                    break;
		                	  }
		                  }
	                  } else {
	                    printRecord = printRecord + "Y";
	                  }
	                  //test for grade
	                  if (gradeV.size() >= 1) {
	                    // Grades match as exact strings, so a chosen "5" does not match a master
	                    // "05".
	                    for (int i=0;i<gradeV.size();i++) {
	                    	if (makeString(gradeV.get(i).toString()).equals(stgradeS)) {
		                    	printRecord = printRecord + "Y";
		                    	break;	
		                    }
	                    }
	                  } else {
	                    printRecord = printRecord + "Y";
	                  }
	                  // Same grade mapping and difference check as tableGrade: 25 becomes "00", 15
	                  // and 20 become "-1".
	                  if (printRecord.equals("YYYY")) {
	                    String tempGradeS = "";
	                    tempGradeS = spgradeS;
	                    if (tempGradeS.equals("25")) {
	                      tempGradeS = "00";
	                    }
	                    if (tempGradeS.equals("15")) {
	                      tempGradeS = "-1";
	                    }
	                    if (tempGradeS.equals("20")) {
	                      tempGradeS = "-1";
	                    }
	                    if (diffOnlyB == false || (diffOnlyB == true && !tempGradeS.equals(stgradeS))) {
	                    	String temp = "";
	                    	
	                    	// For district "009" the first three characters of the school initials
	                    	// are looked up in CaddoSchool; a missing key leaves those three
	                    	// characters, and initials shorter than three are shown whole.
	                    	if(districtS.equals("009")) {
	                    		if (schoolS.length() >= 3) {
	                          temp = schoolS.substring(0,3).trim();
	                          
	                          try
	                          {  	                    		
		                    		if (!temp.equals("") && temp != null) {
		                    			if (CaddoSchool.containsKey(temp)) {
			                    			// The mapped value is trimmed; any exception in the
			                    			// lookup is printed and temp keeps its current value.
			                    			temp = CaddoSchool.get(temp).toString().trim();
			                    		} else {
			                    			System.out.println("doesn't contain school");
			                    		}	                    		
		                    		}}
	                          catch (Exception e)
	                          {
	                            e.printStackTrace();
	                          }	
	                    		} else {
	                    			temp = schoolS;
	                    		}
	                    	} else {
	                    		temp = schoolS;
	                    	}

	                      // temp fills the SCHOOL column, while the iepOnlyB length rule still
	                      // uses the raw code in privateS.
	                      if (iepOnlyB == false) {
	                        counter = counter + 1;
	                        totalS = counter + "";
	                        Vector rowV = new Vector(1, 1);
	                        rowV.addElement(nameS);
	                        rowV.addElement(sidnoS);
	                        rowV.addElement(temp);
	                        rowV.addElement(bdateS);
	                        rowV.addElement(spgradeS);
	                        rowV.addElement(stgradeS);
	                        rowV.addElement(totalS);
	                        modelLegend.insertRow(counter - 1, rowV);
	                      } else if (iepOnlyB == true && privateS.length() < 4) {
	                        counter = counter + 1;
	                        totalS = counter + "";
	                        Vector rowV = new Vector(1, 1);
	                        rowV.addElement(nameS);
	                        rowV.addElement(sidnoS);
	                        rowV.addElement(temp);
	                        rowV.addElement(bdateS);
	                        rowV.addElement(spgradeS);
	                        rowV.addElement(stgradeS);
	                        rowV.addElement(totalS);
	                        modelLegend.insertRow(counter - 1, rowV);
	                      }
	                    }
	                  }
	                }
	                // Progress advances for every record read, kept or not.
	                statusPanel.setText(" Processing " +
	                                 "record " + processingI + " of " + pbarMax + " records.");
	                statusPanel.setValue(processingI);
	                statusPanel.setStringPainted(true);
	              } while (rs.next());
	              rs.close();
	
	              masterTable.repaint();
	              masterTable.revalidate();
	              statusPanel.setValue(0);
	              statusPanel.getProgressBar().setString("");
	
	              if (counter == 0) {
	                statusPanel.setText("No records found");
	              } else {
	                statusPanel.setText(statMessage);
	              }
	              statusPanel.setText(gearsDone);
	              statusPanel.setStringPainted(true);
	              endTable = true;
	          }
	        } catch (SQLException se) {
	          // Same failure handling as tableGrade: dialog, status reset, inserted rows kept.
	          String message = "SQL Exception: " + se.getMessage();
	          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	          endTable = true;
	          statusPanel.setValue(0);
	          statusPanel.getProgressBar().setString("");
	          statusPanel.setText("SQL Exception occurred");
	          statusPanel.setText(gearsDone);
	          statusPanel.setStringPainted(true);
	        } finally {
	          try {
	            // Closes the constructor's connection, ending this instance's use of the database.
	            if (con != null) {
	              con.close();
	            }
	          } catch (SQLException ce) {
	            ce.printStackTrace();
	          }
	        }
	      }
	    };
	    startTable.start();
	    pack();
	    if (endTable == true) {
	      startTable = null;
	    }
	  }

  /**
   * Joins columns start to end of rs's current row, each trimmed and followed by a space, with
   * null giving nothing, then fits the result to len. E.g. "AB", "C" and null give "AB C " of
   * length 5; len 18 adds 13 spaces, len 3 cuts it to "AB ". A negative len returns the joined
   * text uncut.
   */
  private String fixedLenRptStr(int start, int end, int len) {
    String stfixed = "";
    try {
      for (int i = start; i <= end; i++) {
        String st = rs.getString(i);
        if (st != null) {
          st = st.trim() + " ";
        } else {
          st = "";
        }
        stfixed = stfixed + st;
      }
      int stfixedLen = stfixed.length();
      if (stfixedLen == len) {
        return stfixed;
      } else if (stfixedLen > len && len >= 0) {
        stfixed = stfixed.substring(0, len);
      } else {
        // Pads to exactly len: for 5 and 18 the loop runs for i from 0 to 12, adding 13 spaces.
        for (int i = 0; i <= (len - (stfixedLen + 1)); i++) {
          stfixed = stfixed + " ";
        }
      }
    } catch (SQLException se) {
      String message = "SQL Exception: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
    return stfixed;
  }

  /**
   * Null becomes an empty string and anything else is trimmed, so callers can use equals without
   * null checks.
   */
  private String makeString(String temp) {
    if (temp == null) {
      temp = "";
    } else {
      temp = temp.trim();
    }
    return temp;
  }

  /**
   * Loads the race code table "RevTransRace", with Manual.txt as both master and state file; the
   * worker reads rows 1 to 5, so the table needs at least six rows.
   */
  private void translateCodes() {
    String masterfile = "Manual.txt";
    String stateMan = "Manual.txt";
    Translate transLoad = new Translate(masterfile, stateMan);

    //translate race Array
    race = new String[transLoad.getTableSize("RevTransRace")][2];

    race = transLoad.getArray("RevTransRace");

  }
  /**
   * Replaces every uppercase 'K' with '9', e.g. "K05" gives "905", leaving other characters
   * unchanged.
   */
  private String changeAlphaToNum(String school){
      String schoolNumber = school;
      schoolNumber = (school).replace('K','9');
      return schoolNumber;
  }


}
