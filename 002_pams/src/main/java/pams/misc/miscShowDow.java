/*
 * A modal Swing dialog that edits which days, Monday through Saturday, a section meets and the
 * start and end time for each day. After construction, getList lays out the controls, applies
 * default times and then fills them from the day-letter string in value and, for a row index above
 * zero, from the matching resource row; it then shows the dialog, which blocks until hidden. Save
 * splits each time text at its colon. For row index zero the parts are kept in the NewMon to
 * NewSat arrays; otherwise parameterised UPDATE statements write them to the resource row. In both
 * cases value becomes the letters of the checked days before the dialog hides. The query helpers
 * share the CentralQuery result set and the stmt statement.
 */
package pams.misc;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import pams.Master;

/**
 * Holds six day rows, each a checkbox with start and end TimeCounter fields, plus the database
 * keys that pick one resource row.
 */
public class miscShowDow
    extends JDialog {
  private Master master;

  /**
   * Chooses the mode: above zero the row is read from the database on open, zero keeps Save
   * results in memory, and any other value, including the default -1, still takes the UPDATE
   * branch on Save.
   */
  private int selectedRow = -1;
  /**
   * Day letters M, T, W, R, F and S, where R is Thursday and S is Saturday; read when the dialog
   * opens and replaced on Save.
   */
  public String value = "";
  /**
   * Keeps the string passed to the constructor; no code here changes it afterwards, so it still
   * holds the original letters after Save replaces value.
   */
  public String oValue = "";
  /**
   * The resection key used both in the load query and in every UPDATE WHERE clause.
   */
  public String section = "";
  //*********************************************************************************
  //CONSTRUCTOR
  //*********************************************************************************
  public miscShowDow(Master master, int selectedRow, String
                            Title, String Value, String Section,
                            String sSchool, String sDistrict, String sYear) {
    // The constructor only stores state; the controls are not built or shown until getList is
    // called.
    super();
    // Modality makes setVisible(true) in getList block until the Save handler hides the dialog, so
    // the caller can read value and the New arrays once getList returns.
    setModal(true);
    setTitle(Title);
    this.master = master;
    this.selectedRow = selectedRow;
    value = Value;
    oValue = Value;
    section = Section;
    schoolNumberS = sSchool;
    schoolDistrictS = sDistrict;
    schoolYearS = sYear;
    // Field initializers run before this body, so stmt is always null here and a statement is
    // created once per dialog; on failure the exception chain is printed and stmt stays null.
    if (stmt == null) {
      try {
        stmt = PAMSFrame.getConnection().createStatement();
      }
      catch (SQLException e) {
        for (SQLException ex = e; ex !=
             null; ex = ex.getNextException()) {
          String message3 = "SQL Exception: " + ex.getMessage();
          System.out.println(message3);
        }
      }
    }
  }

  // Reads a trimmed column value from the current row, empty when missing
  private String getValue(String Field) {
    // The inner catch covers a null CentralQuery and a NULL column, where getString returns null
    // and trim throws; the outer catch covers a failed read, for example when no row is current;
    // every case yields "".
    String Value = "";
    try {
      try {
        Value = CentralQuery.getString(Field).trim();
      }
      catch (NullPointerException npe) {
        Value = "";
      }
    }
    catch (SQLException sqle) {
      Value = "";
    }
    return Value;
  }

//*********************************************************************************
//VARIABLE DEFINITIONS: Used to define the table variables for pages of a particular
//database table
//*********************************************************************************
  private String schoolNumberS = "";
  /**
   * Together with schoolNumberS and schoolYearS this forms the rest of the row key; all three are
   * set only by the constructor.
   */
  private String schoolDistrictS = "";
  private String schoolYearS = "";

  public int width = 150;
  public int dwidth = 370;
  public int dheight = 290;
  /**
   * dpostx, dposty, dwidth and dheight feed setBounds in getList, placing the dialog at 425,210
   * with a size of 370 by 290.
   */
  public int dpostx = 425;
  public int dposty = 210;
  //*********************************************************************************
  //VISUAL COMPONENT DEFINITIONS:
  //*********************************************************************************
  private JPanel centerPanel = new JPanel();
  /**
   * Holds only the Save button, centred under the day grid.
   */
  private JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
//*********************************************************************************
//OUTPUT METHODS: The methods determine what data is actually displayed on component
//for a particular page and builds component model.
//*********************************************************************************
  public boolean isNumber = false;
  public boolean isTime = false;
  public boolean leftShow = false;
  public boolean isDouble = false;
  /**
   * Builds and shows the dialog; because components and listeners are added on each call, it
   * should run once per dialog.
   */
  public void getList() {

    // Turns on window events for this dialog.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setRootPane(createRootPane());
    setRootPaneCheckingEnabled(true);

    Container c = getContentPane();
    c.setLayout(new BorderLayout());

    // A null layout means every label, checkbox and TimeCounter in the centre panel needs explicit
    // setBounds coordinates, which fillDowSchedule supplies.
    centerPanel.setLayout(null);
    // Defaults must come first: fillDowSchedule then overwrites them with the day letters and any
    // stored times.
    setDefaults();
//*****************************************************************************
    fillDowSchedule();
    centerPanel.setBackground(panelbg);
    southPanel.setBackground(panelbg);
    c.add(centerPanel, "Center");
    c.add(southPanel, "South");
    // Size and position are set before setVisible, because the modal setVisible call does not
    // return until Save hides the dialog.
    setBounds(dpostx, dposty, dwidth, dheight);
    setVisible(true);
  }

  /**
   * Each array holds start hour, start minute, end hour and end minute as text; only Save with row
   * index zero fills them, only for checked days, so unchecked days stay null unless an earlier
   * Save filled them.
   */
  public String[] NewMon = new String[4];
  public String[] NewTue = new String[4];
  public String[] NewWed = new String[4];
  public String[] NewThu = new String[4];
  public String[] NewFri = new String[4];
  public String[] NewSat = new String[4];
  /**
   * Loads one day's stored times into its two fields; the start columns use the day name with a
   * trailing "s" dropped, the end columns use it as passed, so "tues" reads retuestarthour and
   * retuesendhour.
   */
  private void setDay(String day, TimeCounter Start,
                      TimeCounter End) {
    String day1 = day;
    String tempS = "";
    // Only names that end in "s" are shortened; "mon", "wed", "thu", "fri" and "sat" are used
    // unchanged for both column groups.
    if (day.endsWith("s") == true) {
      day1 = day.substring(0, (day.length() - 1));
    }
    // Missing or NULL columns come back as "" from getValue, so the later length checks cover
    // absent data as well.
    String Hour = getValue("re" + day1 + "starthour");
    tempS = getValue("re" + day1 + "startmin");
    if (tempS.length() < 2) {
      tempS = "0" + tempS;
    }
    String time = Hour + ":" + tempS;
    // A one-digit minute is padded first: hour 8 and minute 5 give "8:05"; hour 8 and minute 0
    // give "8:00" (length 4, kept); an empty hour gives ":00" or ":30" (length 3), replaced by
    // "00:00".
    if (time.trim().length() < 4) {
      time = "00:00";
    }
    // Three leading spaces pad the text; the Save handler splits it at the colon and trims them
    // off the hour.
    Start.currentTextField.setText("   " + time);

    // Same padding and fallback as the start time; missing end columns give "00:00".
    Hour = getValue("re" + day + "endhour");
    tempS = getValue("re" + day + "endmin");
    if (tempS.length() < 2) {
      tempS = "0" + tempS;
    }
    time = Hour + ":" + tempS;
    if (time.trim().length() < 4) {
      time = "00:00";
    }
    End.currentTextField.setText("   " + time);
  }

  /**
   * Sets each checkbox from the letters in value, loads stored flags and times for row indexes
   * above zero, wires the per-day checks, places every control and attaches the Save handler.
   */
  private void fillDowSchedule() {
    // The window title gets the current letters appended, for example "Day Of Week Schedules
    // MWF".
    String Title = "Day Of Week Schedules";
    String CurrentDow = value;
    String SelectS = "";
    Title = Title + "  " + CurrentDow;
    setTitle(Title);
    // Each letter is searched anywhere in the string, so order does not matter: "FWM" checks
    // Monday, Wednesday and Friday just as "MWF" does.
    if (CurrentDow.indexOf('M', 0) > -1) {
      monCheck.setSelected(true);
    }
    else {
      monCheck.setSelected(false);
    }
    if (CurrentDow.indexOf('T', 0) > -1) {
      tueCheck.setSelected(true);
    }
    else {
      tueCheck.setSelected(false);
    }
    if (CurrentDow.indexOf('W', 0) > -1) {
      wedCheck.setSelected(true);
    }
    else {
      wedCheck.setSelected(false);
    }
    if (CurrentDow.indexOf('R', 0) > -1) {
      thuCheck.setSelected(true);
    }
    else {
      thuCheck.setSelected(false);
    }
    if (CurrentDow.indexOf('F', 0) > -1) {
      friCheck.setSelected(true);
    }
    else {
      friCheck.setSelected(false);
    }
    if (CurrentDow.indexOf('S', 0) > -1) {
      satCheck.setSelected(true);
    }
    else {
      satCheck.setSelected(false);
    }
    // Only row indexes above zero read the database; zero and negative indexes keep the defaults
    // and the letter-based check state.
    if (selectedRow > 0) {
      SelectS =
          "SELECT remon, remonstarthour, remonstartmin, remonendhour, " +
          "remonendmin, retue, retuestarthour, retuestartmin, retuesendhour, " +
          "retuesendmin, rewed, rewedstarthour, rewedstartmin, rewedendhour, " +
          "rewedendmin, rethu, rethustarthour, rethustartmin, rethuendhour, " +
          "rethuendmin, refri, refristarthour, refristartmin, refriendhour, " +
          "refriendmin, resat, resatstarthour, resatstartmin, resatendhour, " +
          "resatendmin  FROM resource WHERE resection = ?" +
          " and reschool = ? and redistrict = ? and reyear = ?";
      // Parameters follow the WHERE order: section, school, district, year.
      Query(SelectS, section, schoolNumberS, schoolDistrictS, schoolYearS);

      // The result set is moved to its first row before any getValue call; an exception here is
      // ignored, and later reads then fail inside getValue and return "".
      try {
        CentralQuery.first();
      }
      catch (Exception exc) {}

      String tempS = "";
      String Hour = "";
      // A stored "Y" flag (any case) can only check a box, never clear one, so a day named in
      // value stays checked even if its flag is "N"; any checked day then has its times loaded.
      tempS = getValue("remon");
      if (tempS.equalsIgnoreCase("Y")) {
        monCheck.setSelected(true);
      }
      if (monCheck.isSelected()) {
        // Times are loaded only for checked days; unchecked days keep the 8:00 and 9:00 defaults.
        setDay("mon", monStart, monEnd);
      }
      tempS = getValue("retue");
      if (tempS.equalsIgnoreCase("Y")) {
        tueCheck.setSelected(true);
      }
      if (tueCheck.isSelected()) {
        setDay("tues", tueStart, tueEnd);
      }
      tempS = getValue("rewed");
      if (tempS.equalsIgnoreCase("Y")) {
        wedCheck.setSelected(true);
      }
      if (wedCheck.isSelected()) {
        setDay("wed", wedStart, wedEnd);
      }
      tempS = getValue("rethu");
      if (tempS.equalsIgnoreCase("Y")) {
        thuCheck.setSelected(true);
      }
      if (thuCheck.isSelected()) {
        setDay("thu", thuStart, thuEnd);
      }
      tempS = getValue("refri");
      if (tempS.equalsIgnoreCase("Y")) {
        friCheck.setSelected(true);
      }
      if (friCheck.isSelected()) {
        setDay("fri", friStart, friEnd);
      }
      tempS = getValue("resat");
      if (tempS.equalsIgnoreCase("Y")) {
        satCheck.setSelected(true);
      }
      if (satCheck.isSelected()) {
        setDay("sat", satStart, satEnd);
      }
    }
    // Each listener acts only when its box becomes checked: if either time field is blank after
    // trimming, it shows an error and unchecks the box again. Unchecking is never blocked.
    monCheck.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (monCheck.isSelected() == false) {
          return;
        }
        if (monStart.currentTextField.getText().trim().equals("") ||
            monEnd.currentTextField.getText().trim().equals("")) {
          JOptionPane.showMessageDialog(miscShowDow.this,
                                        "Please Fill in Start and End Times before checking this spot.",
                                        "Schedule Time Check",
                                        JOptionPane.ERROR_MESSAGE);
          monCheck.setSelected(false);
        }
      }
    });

    tueCheck.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (tueCheck.isSelected() == false) {
          return;
        }
        if (tueStart.currentTextField.getText().trim().equals("") ||
            tueEnd.currentTextField.getText().trim().equals("")) {
          JOptionPane.showMessageDialog(miscShowDow.this,
                                        "Please Fill in Start and End Times before checking this spot.",
                                        "Schedule Time Check",
                                        JOptionPane.ERROR_MESSAGE);
          tueCheck.setSelected(false);
        }
      }
    });

    wedCheck.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (wedCheck.isSelected() == false) {
          return;
        }
        if (wedStart.currentTextField.getText().trim().equals("") ||
            wedEnd.currentTextField.getText().trim().equals("")) {
          JOptionPane.showMessageDialog(miscShowDow.this,
                                        "Please Fill in Start and End Times before checking this spot.",
                                        "Schedule Time Check",
                                        JOptionPane.ERROR_MESSAGE);
          wedCheck.setSelected(false);
        }
      }
    });

    thuCheck.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (thuCheck.isSelected() == false) {
          return;
        }
        if (thuStart.currentTextField.getText().trim().equals("") ||
            thuEnd.currentTextField.getText().trim().equals("")) {
          JOptionPane.showMessageDialog(miscShowDow.this,
                                        "Please Fill in Start and End Times before checking this spot.",
                                        "Schedule Time Check",
                                        JOptionPane.ERROR_MESSAGE);
          thuCheck.setSelected(false);
        }
      }
    });

    friCheck.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (friCheck.isSelected() == false) {
          return;
        }
        if (friStart.currentTextField.getText().trim().equals("") ||
            friEnd.currentTextField.getText().trim().equals("")) {
          JOptionPane.showMessageDialog(miscShowDow.this,
                                        "Please Fill in Start and End Times before checking this spot.",
                                        "Schedule Time Check",
                                        JOptionPane.ERROR_MESSAGE);
          friCheck.setSelected(false);
        }
      }
    });

    satCheck.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (satCheck.isSelected() == false) {
          return;
        }
        if (satStart.currentTextField.getText().trim().equals("") ||
            satEnd.currentTextField.getText().trim().equals("")) {
          JOptionPane.showMessageDialog(miscShowDow.this,
                                        "Please Fill in Start and End Times before checking this spot.",
                                        "Schedule Time Check",
                                        JOptionPane.ERROR_MESSAGE);
          satCheck.setSelected(false);
        }
      }
    });

//*****************************************************************************
    PAMSLabel MondayL = new PAMSLabel("Monday", "", false, false);
    PAMSLabel TuesdayL = new PAMSLabel("Tuesday", "", false, false);
    PAMSLabel WednesdayL = new PAMSLabel("Wednesday", "", false, false);
    PAMSLabel ThursdayL = new PAMSLabel("Thursday", "", false, false);
    PAMSLabel FridayL = new PAMSLabel("Friday", "", false, false);
    PAMSLabel SaturdayL = new PAMSLabel("Saturday", "", false, false);
    PAMSLabel DowL = new PAMSLabel("Dow", "", false, false);
    PAMSLabel StartL = new PAMSLabel("Start", "", false, false);
    PAMSLabel EndL = new PAMSLabel("End", "", false, false);

//*****************************************************************************
    int top = 30;
    int left = 10;

    // Column headers sit at y 10 above the day label column at x 10, the checkbox at 100, the
    // start field at 175 and the end field at 275.
    DowL.setBounds(105, 10, 50, 17);
    StartL.setBounds(190, 10, 50, 17);
    EndL.setBounds(290, 10, 50, 17);
    centerPanel.add(DowL);
    centerPanel.add(StartL);
    centerPanel.add(EndL);

    MondayL.setBounds(10, top, 90, 17);
    monCheck.setBounds(100, top, 70, 17);
    monStart.setBounds(175, top, 84, 24);
    monEnd.setBounds(275, top, 84, 24);
    centerPanel.add(MondayL);
    centerPanel.add(monCheck);
    centerPanel.add(monStart);
    centerPanel.add(monEnd);
    top = top + 30;
    TuesdayL.setBounds(10, top, 90, 17);
    tueCheck.setBounds(100, top, 70, 17);
    tueStart.setBounds(175, top, 84, 24);
    tueEnd.setBounds(275, top, 84, 24);
    centerPanel.add(TuesdayL);
    centerPanel.add(tueCheck);
    centerPanel.add(tueStart);
    centerPanel.add(tueEnd);
    top = top + 30;
    WednesdayL.setBounds(10, top, 90, 17);
    wedCheck.setBounds(100, top, 70, 17);
    wedStart.setBounds(175, top, 84, 24);
    wedEnd.setBounds(275, top, 84, 24);
    centerPanel.add(WednesdayL);
    centerPanel.add(wedCheck);
    centerPanel.add(wedStart);
    centerPanel.add(wedEnd);
    top = top + 30;
    ThursdayL.setBounds(10, top, 90, 17);
    thuCheck.setBounds(100, top, 70, 17);
    thuStart.setBounds(175, top, 84, 24);
    thuEnd.setBounds(275, top, 84, 24);
    centerPanel.add(ThursdayL);
    centerPanel.add(thuCheck);
    centerPanel.add(thuStart);
    centerPanel.add(thuEnd);
    top = top + 30;
    FridayL.setBounds(10, top, 90, 17);
    friCheck.setBounds(100, top, 70, 17);
    friStart.setBounds(175, top, 84, 24);
    friEnd.setBounds(275, top, 84, 24);
    centerPanel.add(FridayL);
    centerPanel.add(friCheck);
    centerPanel.add(friStart);
    centerPanel.add(friEnd);
    top = top + 30;
    SaturdayL.setBounds(10, top, 90, 17);
    satCheck.setBounds(100, top, 70, 17);
    satStart.setBounds(175, top, 84, 24);
    satEnd.setBounds(275, top, 84, 24);
    centerPanel.add(SaturdayL);
    centerPanel.add(satCheck);
    centerPanel.add(satStart);
    centerPanel.add(satEnd);
    // After Saturday top grows by 45, from 180 to 225, so the three instruction lines land at y
    // 254, 271 and 288.
    top = top + 45;
    // Only this button commits changes; closing the window instead leaves value and the New arrays
    // as they were.
    PAMSButton SaveB = new PAMSButton("Save", "Save Course Schedule");
    southPanel.add(SaveB);
    PAMSLabel IA = new PAMSLabel("1 - Insert Start and Stop Times", "", false,
                                 false);
    PAMSLabel IB = new PAMSLabel("2 - Click Day for Day of Week Desired", "",
                                 false, false);
    PAMSLabel IC = new PAMSLabel("3 - Click Save to Save Changes", "", false,
                                 false);

    IA.setBounds(90, top + 29, 280, 17);
    IB.setBounds(90, top + 46, 280, 17);
    IC.setBounds(90, top + 63, 280, 17);
    centerPanel.add(IA);
    centerPanel.add(IB);
    centerPanel.add(IC);
    // Save runs on mouse release over the button.
    SaveB.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent me) {
        String recordS = section;
        String MonS1 = monStart.currentTextField.getText();
        String TueS1 = tueStart.currentTextField.getText();
        String WedS1 = wedStart.currentTextField.getText();
        String ThuS1 = thuStart.currentTextField.getText();
        String FriS1 = friStart.currentTextField.getText();
        String SatS1 = satStart.currentTextField.getText();
        String MonS2 = monEnd.currentTextField.getText();
        String TueS2 = tueEnd.currentTextField.getText();
        String WedS2 = wedEnd.currentTextField.getText();
        String ThuS2 = thuEnd.currentTextField.getText();
        String FriS2 = friEnd.currentTextField.getText();
        String SatS2 = satEnd.currentTextField.getText();
        //------------Breaking up the string "00:00" in DOW start/end---------------------------
        int indexColon = 0;
        // Each time is split at its first colon into an hour part and a minute part; the hour
        // keeps the three leading pad spaces until the trim at use.
        String MonStartHour = "";
        String TueStartHour = "";
        String WedStartHour = "";
        String ThuStartHour = "";
        String FriStartHour = "";
        String SatStartHour = "";
        // Text without a colon is not split: the hour stays "" and the whole text is used
        // as the minute.
        if (MonS1.indexOf(':', 0) > -1) { //the hour part may start with blanks, trimmed later
          // Example: "   8:30" gives hour "   8", trimmed later to "8", and minute "30"; minutes
          // are never trimmed, so any spaces after the colon stay in the stored minute.
          indexColon = MonS1.indexOf(':', 0);
          MonStartHour = MonS1.substring(0, indexColon);
          MonS1 = MonS1.substring(indexColon + 1, MonS1.length());
        }
        if (TueS1.indexOf(':', 0) > -1) {
          indexColon = TueS1.indexOf(':', 0);
          TueStartHour = TueS1.substring(0, indexColon);
          TueS1 = TueS1.substring(indexColon + 1, TueS1.length());
        }
        if (WedS1.indexOf(':', 0) > -1) {
          indexColon = WedS1.indexOf(':', 0);
          WedStartHour = WedS1.substring(0, indexColon);
          WedS1 = WedS1.substring(indexColon + 1, WedS1.length());
        }
        if (ThuS1.indexOf(':', 0) > -1) {
          indexColon = ThuS1.indexOf(':', 0);
          ThuStartHour = ThuS1.substring(0, indexColon);
          ThuS1 = ThuS1.substring(indexColon + 1, ThuS1.length());
        }
        if (FriS1.indexOf(':', 0) > -1) {
          indexColon = FriS1.indexOf(':', 0);
          FriStartHour = FriS1.substring(0, indexColon);
          FriS1 = FriS1.substring(indexColon + 1, FriS1.length());
        }
        if (SatS1.indexOf(':', 0) > -1) {
          indexColon = SatS1.indexOf(':', 0);
          SatStartHour = SatS1.substring(0, indexColon);
          SatS1 = SatS1.substring(indexColon + 1, SatS1.length());
        }
        // The end times are split the same way as the start times.
        String MonEndHour = "";
        String TueEndHour = "";
        String WedEndHour = "";
        String ThuEndHour = "";
        String FriEndHour = "";
        String SatEndHour = "";
        if (MonS2.indexOf(':', 0) > -1) {
          indexColon = MonS2.indexOf(':', 0);
          MonEndHour = MonS2.substring(0, indexColon);
          MonS2 = MonS2.substring(indexColon + 1, MonS2.length());
        }
        if (TueS2.indexOf(':', 0) > -1) {
          indexColon = TueS2.indexOf(':', 0);
          TueEndHour = TueS2.substring(0, indexColon);
          TueS2 = TueS2.substring(indexColon + 1, TueS2.length());
        }
        if (WedS2.indexOf(':', 0) > -1) {
          indexColon = WedS2.indexOf(':', 0);
          WedEndHour = WedS2.substring(0, indexColon);
          WedS2 = WedS2.substring(indexColon + 1, WedS2.length());
        }
        if (ThuS2.indexOf(':', 0) > -1) {
          indexColon = ThuS2.indexOf(':', 0);
          ThuEndHour = ThuS2.substring(0, indexColon);
          ThuS2 = ThuS2.substring(indexColon + 1, ThuS2.length());
        }
        if (FriS2.indexOf(':', 0) > -1) {
          indexColon = FriS2.indexOf(':', 0);
          FriEndHour = FriS2.substring(0, indexColon);
          FriS2 = FriS2.substring(indexColon + 1, FriS2.length());
        }
        if (SatS2.indexOf(':', 0) > -1) {
          indexColon = SatS2.indexOf(':', 0);
          SatEndHour = SatS2.substring(0, indexColon);
          SatS2 = SatS2.substring(indexColon + 1, SatS2.length());
        }
        //-----------------------------------------------------------------------
        String ExecuteS = "";
        // Prefix shared by every time-column UPDATE in the branch below.
        String FirstExecuteS = "";
        String returnedDays = "";
        // Reset to "Y" or "N" before each day's flag update, so no day inherits the previous day's
        // value.
        String yesNo = "Y";
        // Letters are appended in the fixed order M, T, W, R, F, S, so Monday and Thursday checked
        // gives "MR" in either branch.
        if (selectedRow == 0) {
          // New row: keep the times for the caller instead of saving them
          if (monCheck.isSelected()) {
            returnedDays = "M";
            NewMon[0] = MonStartHour.trim();
            NewMon[1] = MonS1;
            NewMon[2] = MonEndHour.trim();
            NewMon[3] = MonS2;
          }
          if (tueCheck.isSelected()) {
            returnedDays += "T";
            NewTue[0] = TueStartHour.trim();
            NewTue[1] = TueS1;
            NewTue[2] = TueEndHour.trim();
            NewTue[3] = TueS2;
          }
          if (wedCheck.isSelected()) {
            returnedDays += "W";
            NewWed[0] = WedStartHour.trim();
            NewWed[1] = WedS1;
            NewWed[2] = WedEndHour.trim();
            NewWed[3] = WedS2;
          }
          if (thuCheck.isSelected()) {
            returnedDays += "R";
            NewThu[0] = ThuStartHour.trim();
            NewThu[1] = ThuS1;
            NewThu[2] = ThuEndHour.trim();
            NewThu[3] = ThuS2;
          }
          if (friCheck.isSelected()) {
            returnedDays += "F";
            NewFri[0] = FriStartHour.trim();
            NewFri[1] = FriS1;
            NewFri[2] = FriEndHour.trim();
            NewFri[3] = FriS2;
          }
          if (satCheck.isSelected()) {
            returnedDays += "S";
            NewSat[0] = SatStartHour.trim();
            NewSat[1] = SatS1;
            NewSat[2] = SatEndHour.trim();
            NewSat[3] = SatS2;
          }
        }
        else {
          // For each day a checked box writes flag "Y" and then its four time columns; an
          // unchecked box writes only flag "N" and leaves the stored times as they were.
          FirstExecuteS = "UPDATE resource SET ";
          if (monCheck.isSelected()) {
            yesNo = "Y";
            returnedDays = "M";
            // The Y/N flag updates and the time updates all match section, district, school and
            // year.
            ExecuteS = "UPDATE resource SET remon = ? WHERE resection = ? and redistrict = ? and reschool = ? and reyear = ?";
            // Each UPDATE is a separate statement, so six to twelve run per Save (two per checked
            // day, one per unchecked day); with no matching row, each one can raise its own "not
            // saved" dialog.
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS, schoolYearS);
            ExecuteS = FirstExecuteS + " remonstarthour = ?, remonstartmin = ?, remonendhour = ?, remonendmin = ? WHERE resection = ? and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, MonStartHour.trim(), MonS1, MonEndHour.trim(), MonS2, recordS, schoolDistrictS, schoolNumberS, schoolYearS);
          }
          else {
            // Monday unchecked: only its flag is written.
            yesNo = "N";
            ExecuteS = "UPDATE resource SET remon = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
          }
          // Tuesday uses the retues end columns, matching the load query and setDay.
          if (tueCheck.isSelected()) {
            yesNo = "Y";
            returnedDays += "T";
            ExecuteS = "UPDATE resource SET retue = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
            ExecuteS = FirstExecuteS + " retuestarthour = ?" +
                ", retuestartmin = ?" +
                ", retuesendhour = ?" +
                ", retuesendmin = ? WHERE resection = ?" +
                " and redistrict = ? and reschool = ?" +
                " and reyear = ?";
            Execute(ExecuteS, TueStartHour.trim(), TueS1, TueEndHour.trim(),
                    TueS2, recordS, schoolDistrictS, schoolNumberS, schoolYearS);
          }
          else {
            yesNo = "N";
            ExecuteS = "UPDATE resource SET retue = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
          }
          if (wedCheck.isSelected()) {
            yesNo = "Y";
            returnedDays += "W";
            ExecuteS = "UPDATE resource SET rewed = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
            ExecuteS = FirstExecuteS + " rewedstarthour = ?" +
                ", rewedstartmin = ?" +
                ", rewedendhour = ?" +
                ", rewedendmin = ? WHERE resection = ?" +
                " and redistrict = ? and reschool = ?" +
                " and reyear = ?";
            Execute(ExecuteS, WedStartHour.trim(), WedS1, WedEndHour.trim(),
                    WedS2, recordS, schoolDistrictS, schoolNumberS, schoolYearS);
          }
          else {
            yesNo = "N";
            ExecuteS = "UPDATE resource SET rewed = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
          }
          if (thuCheck.isSelected()) {
            yesNo = "Y";
            returnedDays += "R";
            ExecuteS = "UPDATE resource SET rethu = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
            ExecuteS = FirstExecuteS + " rethustarthour = ?" +
                ", rethustartmin = ?" +
                ", rethuendhour = ?" +
                ", rethuendmin = ? WHERE resection = ?" +
                " and redistrict = ? and reschool = ?" +
                " and reyear = ?";
            Execute(ExecuteS, ThuStartHour.trim(), ThuS1, ThuEndHour.trim(),
                    ThuS2, recordS, schoolDistrictS, schoolNumberS, schoolYearS);
          }
          else {
            yesNo = "N";
            ExecuteS = "UPDATE resource SET rethu = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
          }
          if (friCheck.isSelected()) {
            yesNo = "Y";
            returnedDays += "F";
            ExecuteS = "UPDATE resource SET refri = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
            ExecuteS = FirstExecuteS + " refristarthour = ?" +
                ", refristartmin = ?" +
                ", refriendhour = ?" +
                ", refriendmin = ? WHERE resection = ?" +
                " and redistrict = ? and reschool = ?" +
                " and reyear = ?";
            Execute(ExecuteS, FriStartHour.trim(), FriS1, FriEndHour.trim(),
                    FriS2, recordS, schoolDistrictS, schoolNumberS, schoolYearS);
          }
          else {
            yesNo = "N";
            ExecuteS = "UPDATE resource SET refri = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
          }
          if (satCheck.isSelected()) {
            yesNo = "Y";
            returnedDays += "S";
            ExecuteS = "UPDATE resource SET resat = ?" +
                " WHERE resection = ?" +
                " and redistrict = ? and reschool = ? and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
            ExecuteS = FirstExecuteS + " resatstarthour = ?" +
                ", resatstartmin = ?" +
                ", resatendhour = ?" +
                ", resatendmin = ? WHERE resection = ?" +
                " and redistrict = ?" +
                " and reschool = ?" +
                " and reyear = ?";
            Execute(ExecuteS, SatStartHour.trim(), SatS1, SatEndHour.trim(),
                    SatS2, recordS, schoolDistrictS, schoolNumberS, schoolYearS);
          }
          else {
            yesNo = "N";
            ExecuteS = "UPDATE resource SET resat = ?" +
                " WHERE resection = ?" +
                " and redistrict = ?" +
                " and reschool = ?" +
                " and reyear = ?";
            Execute(ExecuteS, yesNo, recordS, schoolDistrictS, schoolNumberS,
                    schoolYearS);
          }
        }

        // Set only here and in the constructor; it holds the checked-day letters, and an empty
        // string when no day is checked.
        value = returnedDays;

        // Hiding the modal dialog returns control to whoever called getList.
        setVisible(false);
      }
    });

  }

  /**
   * Has no body, so calling it changes nothing.
   */
  public void reset() {
  }
//*************************************************************************
//INTERACTION METHODS: The methods interact with Queries for a database
//*************************************************************************

  private void Query(String Query) {

    // Runs SQL as given on the shared stmt; on failure the chain is printed and CentralQuery keeps
    // its previous result set.
    try {
      CentralQuery = stmt.executeQuery(Query);
    }
    catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 =
            "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }

  /**
   * Binds each parameter as a string at positions 1, 2, 3 and so on, in the order passed, then
   * replaces the shared CentralQuery.
   */
  private void Query(String Query, String... params) {

    try {
      PreparedStatement ps = PAMSFrame.getConnection().prepareStatement(Query);
      for (int i = 0; i < params.length; i++) {
        ps.setString(i + 1, params[i]);
      }
      // On any SQLException CentralQuery is left as it was, null on a first load, so getValue then
      // returns "" for every column.
      CentralQuery = ps.executeQuery();
    }
    catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 =
            "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
        System.out.println(message3);
      }
    }
  }

  /**
   * Only zero-row updates use this flag. The parameterised Execute always prints and shows SQL
   * exceptions; the single-argument Execute does not.
   */
  public boolean showError = true; // show a dialog when an update changes no rows
  /**
   * Binds all parameters as strings, runs one update and closes the statement in finally on every
   * path.
   */
  private void Execute(String Exe, String... params) {
    PreparedStatement ps = null;
    try {
      ps = PAMSFrame.getConnection().prepareStatement(Exe);
      for (int i = 0; i < params.length; i++) {
        ps.setString(i + 1, params[i]);
      }
      int entry = ps.executeUpdate();
      // A zero row count is not an exception; it only prints the SQL and shows a dialog when
      // showError is true.
      if (entry == 0) {
        if (showError == true) {
          System.out.println(Exe);
          JOptionPane.showMessageDialog(this,
                                        "Your Record was not Saved.",
                                        "An Error Occurred While Trying to Save",
                                        JOptionPane.INFORMATION_MESSAGE);
        }
      }
    }
    catch (SQLException e) {
      // Every chained exception is printed together with the SQL text before the error dialog
      // appears.
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQLE:miscShowDow:" + Exe + "::" + ex.getMessage();
        System.out.println(message3);
      }
      JOptionPane.showMessageDialog(this,
                                    "Your Record was not Saved.",
                                    "An Error Occurred While Trying to Save",
                                    JOptionPane.ERROR_MESSAGE);
    }
    finally {
      // A close failure is ignored so it cannot hide the earlier result or exception.
      if (ps != null) {
        try {
          ps.close();
        }
        catch (SQLException e) {}
      }
    }
  }
  /**
   * Runs raw SQL on the shared stmt, with the same zero-row check as the parameterised version.
   */
  private void Execute(String Exe) {
    try {
      int entry = stmt.executeUpdate(Exe);
      if (entry == 0) {
        if (showError == true) {
          System.out.println(Exe);
          JOptionPane.showMessageDialog(this,
                                        "Your Record was not Saved.",
                                        "An Error Occurred While Trying to Save",
                                        JOptionPane.INFORMATION_MESSAGE);
        }
      }
    }
    catch (SQLException e) {
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQLE:miscShowDow:" + Exe + "::" + ex.getMessage();
      }
    }
  }

  /**
   * Shared between the Query overloads, the load step in fillDowSchedule and getValue; each Query
   * call replaces it.
   */
  private java.sql.ResultSet CentralQuery = null;

  /**
   * Created in the constructor and, if still null, in assignToolTip; used by the single-argument
   * Query and Execute.
   */
  private Statement stmt = null;

  /**
   * Builds tooltip text from the datatab row whose element matches: desc1, then a space and desc2,
   * then " - " and element, each trimmed and skipped if NULL.
   */
  public String assignToolTip(String dtVarName) {

    if (stmt == null) {
      try {
        stmt = PAMSFrame.getConnection().createStatement();
      }
      catch (SQLException e) {
        for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
          String message3 = "SQL Exception: " + ex.getMessage();
          System.out.println(message3);
        }
      }
    }
    String tt = "";
    String dtQuery = null;
    // "limit 1" keeps at most one row, so the last and first moves below refer to the same row.
    dtQuery = "select element,desc1,desc2 from datatab where element = ?" +
        " limit 1";
    try {
      ResultSet dtrs = null;
      try {
        PreparedStatement dtps =
            PAMSFrame.getConnection().prepareStatement(dtQuery);
        dtps.setString(1, dtVarName);
        dtrs = dtps.executeQuery();
        // Moving to the last row and reading its number checks for an empty result: row number 0
        // returns "".
        dtrs.last();
        if (dtrs.getRow() < 1) {
          return tt;
        }
      }
      catch (NullPointerException npe) {
        // A null result set or connection also ends with "".
        return tt;
      }
      // Example: desc1 "Start", desc2 "Hour" and element "x" give "Start Hour - x"; with desc1
      // NULL the text begins with the space before "Hour".
      dtrs.first();
      if (dtrs.getString("desc1") != null) {
        tt = dtrs.getString("desc1").trim();
      }
      if (dtrs.getString("desc2") != null) {
        tt = tt + " " + dtrs.getString("desc2").trim();
      }
      if (dtrs.getString("element") != null) {
        tt = tt + " - " + dtrs.getString("element").trim();
      }
      return tt;
    }
    catch (SQLException e) {
      // Any SQL error shows a dialog with no parent and falls through to return whatever text was
      // built so far.
      String message = "SQL Error: " + e;
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    return tt;
  }
//*********************************************************************************
//DEFAULTS: Provides a default value to available data entry fields.
//*********************************************************************************
  private void setDefaults() {
    // All boxes start unchecked; fillDowSchedule checks them afterwards from value and the stored
    // flags.
    monCheck.setSelected(false);
    tueCheck.setSelected(false);
    wedCheck.setSelected(false);
    thuCheck.setSelected(false);
    friCheck.setSelected(false);
    satCheck.setSelected(false);
    // These fields are reached through the class name, so each assignment changes state shared by
    // every TimeCounter; after this method they hold 9 and 0.
    TimeCounter.HourCount = 8;
    TimeCounter.MinuteCount = 0;
    TimeCounter.HourCount = 9;
    TimeCounter.MinuteCount = 0;
    // Default text uses the same three-space padding as setDay, so Save splits defaults and loaded
    // times alike.
    monStart.currentTextField.setText("   8:00");
    monEnd.currentTextField.setText("   9:00");
    TimeCounter.HourCount = 8;
    TimeCounter.MinuteCount = 0;
    TimeCounter.HourCount = 9;
    TimeCounter.MinuteCount = 0;
    tueStart.currentTextField.setText("   8:00");
    tueEnd.currentTextField.setText("   9:00");
    TimeCounter.HourCount = 8;
    TimeCounter.MinuteCount = 0;
    TimeCounter.HourCount = 9;
    TimeCounter.MinuteCount = 0;
    wedStart.currentTextField.setText("   8:00");
    wedEnd.currentTextField.setText("   9:00");
    TimeCounter.HourCount = 8;
    TimeCounter.MinuteCount = 0;
    TimeCounter.HourCount = 9;
    TimeCounter.MinuteCount = 0;
    thuStart.currentTextField.setText("   8:00");
    thuEnd.currentTextField.setText("   9:00");
    TimeCounter.HourCount = 8;
    TimeCounter.MinuteCount = 0;
    TimeCounter.HourCount = 9;
    TimeCounter.MinuteCount = 0;
    friStart.currentTextField.setText("   8:00");
    friEnd.currentTextField.setText("   9:00");
    TimeCounter.HourCount = 8;
    TimeCounter.MinuteCount = 0;
    TimeCounter.HourCount = 9;
    TimeCounter.MinuteCount = 0;
    satStart.currentTextField.setText("   8:00");
    satEnd.currentTextField.setText("   9:00");
  }
//*****************************************************************************
//     Colors
//*****************************************************************************

  private Color lightBlueColor = new Color(204, 255, 255);
  /**
   * The yellow, light blue and light green colours are handed to the checkbox constructors below.
   */
  private Color yellowColor = new Color(250, 251, 206);
  private Color lightGreenColor = new Color(204, 255, 204);
  /**
   * Background for both panels and also passed to each checkbox.
   */
  public Color panelbg = new Color(102, 153, 153);
//*****************************************************************************
//VISUAL COMPONENT DEFINITIONS: A list of local data each field used for the page.
//*********************************************************************************
    private PAMSCheckBox monCheck = new PAMSCheckBox("Yes",
      "remon",false, yellowColor, panelbg, lightBlueColor);
  /**
   * Each checkbox is built with the column name of its day flag, matching the columns the UPDATE
   * statements write.
   */
  private PAMSCheckBox tueCheck = new PAMSCheckBox("Yes",
      "retue",false, yellowColor, panelbg, lightBlueColor);
  private PAMSCheckBox wedCheck = new PAMSCheckBox("Yes",
      "rewed",false, yellowColor, panelbg, lightBlueColor);
  private PAMSCheckBox thuCheck = new PAMSCheckBox("Yes",
      "rethu",false, yellowColor, panelbg, lightBlueColor);
  private PAMSCheckBox friCheck = new PAMSCheckBox("Yes",
      "refri",false, yellowColor, panelbg, lightBlueColor);
  private PAMSCheckBox satCheck = new PAMSCheckBox("Yes",
      "resat",false, yellowColor, panelbg, lightBlueColor);

  /**
   * Twelve fields, a start and an end per day, all built with the same arguments; Save and setDay
   * use only their currentTextField text.
   */
  private TimeCounter monStart = new TimeCounter(0, 60, true);
  private TimeCounter monEnd = new TimeCounter(0, 60, true);
  private TimeCounter tueStart = new TimeCounter(0, 60, true);
  private TimeCounter tueEnd = new TimeCounter(0, 60, true);
  private TimeCounter wedStart = new TimeCounter(0, 60, true);
  private TimeCounter wedEnd = new TimeCounter(0, 60, true);
  private TimeCounter thuStart = new TimeCounter(0, 60, true);
  private TimeCounter thuEnd = new TimeCounter(0, 60, true);
  private TimeCounter friStart = new TimeCounter(0, 60, true);
  private TimeCounter friEnd = new TimeCounter(0, 60, true);
  private TimeCounter satStart = new TimeCounter(0, 60, true);
  private TimeCounter satEnd = new TimeCounter(0, 60, true);

}
