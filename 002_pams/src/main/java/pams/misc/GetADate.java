/*
 * Shows a modal calendar dialog where the user picks a date with month and year combo boxes and a
 * 6×7 day grid, or types MM/DD/YYYY into a text field; the result is left in the public
 * UsersInputDate as yyyy-MM-dd. Every constructor delegates to the five-argument one, which checks
 * the starting date and then calls createScreen to build the dialog and fill it through
 * updateScreen before showing it. updateScreen is the central path: it normalises either date
 * format, selects the month and year, redraws the grid through updateCalendarTable and writes the
 * formatted date into the text field. Day clicks and both combo handlers feed back into
 * updateScreen, and a valid typed date converts its own text and hides the dialog. The Old* fields
 * carry the currently chosen cell between these calls.
 */
package pams.misc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class GetADate extends JFrame implements ItemListener,
                                            KeyListener,
                                            FocusListener
{
  /**
   * Text, row and column of the chosen day cell. updateCalendarTable overwrites all three whenever
   * it draws the grid, so the initial "X" and 0,0 are replaced before the dialog first appears.
   */
  private String       OldDayS          = "X";
  private int          OldColI          = 0;
  private int          OldRowI          = 0;
  private String       ThisFrameTitleS  = "Date";
  /**
   * Re-entry guards for the combo handlers: MonthCChanged and YearCChanged act only while their
   * flag is false, and they set it to true before calling updateScreen.
   */
  private boolean      MonthChangedB    = false;
  private boolean      YearChangedB     = false;
  /**
   * Grid size of six weeks by seven days. Six rows are enough because a month starting in the last
   * column needs at most 6 + 31 = 37 cells.
   */
  private int          MaxRow           = 6;
  private int          MaxCol           = 7;
  private BorderLayout borderLayout1    = new BorderLayout();
  private BorderLayout borderLayout2    = new BorderLayout();
  private BorderLayout borderLayout3    = new BorderLayout();
  private BorderLayout borderLayout4    = new BorderLayout();
  private GridLayout   gridLayout1      = new GridLayout();
  private GridLayout   gridLayout2      = new GridLayout();
  private GridLayout   gridLayout3      = new GridLayout();
  private JPanel       panel1           = new JPanel();
  private JPanel       panel2           = new JPanel();
  private JPanel       jPanel1          = new JPanel();
  private JPanel       jPanel2          = new JPanel();
  private JPanel       jPanel3          = new JPanel();
  private JPanel       jPanel4          = new JPanel();
  JPanel               datePanel        = new JPanel();
  JPanel               descPanel        = new JPanel();

  private JLabel       DayColHeaderL    = new JLabel();
  private Container    pane             = getContentPane();
  private String[]     monthsStr        = {"January","February","March","April","May","June","July","August","September","October","November","December"};
  private PAMSComboBox MonthC           = new PAMSComboBox(monthsStr);
  private PAMSComboBox YearC;
  private JTable       CalendarTable    = new JTable(MaxRow,MaxCol);
  private JDialog      myDialog         = null;
  /**
   * Holds the chosen date as yyyy-MM-dd once the modal dialog has been hidden, which is when a
   * constructor that shows it returns; it is empty or today's date if nothing valid was given.
   */
  public  String       UsersInputDate   = "";
  private JFrame       miscf            = null;
  private JFrame       parentFrame      = null;
  private JTextField   userDateT        = new JTextField();
  public boolean showingScreenB    = true;
  private boolean showB=false;
  /**
   * Counts digit and slash keystrokes typed into userDateT since it last gained focus; reaching 10
   * triggers validation of the typed text.
   */
  private int     numDateKeyStrokesI;
  /**
   * Trimmed text length recorded after the previous key release, used to tell whether Backspace or
   * Delete really removed a character.
   */
  private int     userInputDateLenI;
  int myXpos;
  int myYpos;
  showDialog errDialog;


  /**
   * Starts with an empty date, so the calendar opens on today.
   */
  public GetADate() {
    this("",
         "",
         0,
         0,
         null);
  }

  public GetADate(String UserDate) {
    this(UserDate,
         "",
         0,
         0,
         null);
  }

  public GetADate(String     UserDate,
                  JFrame     pFrame) {
    this(UserDate,
         "",
         0,
         0,
         pFrame);
  }

  public GetADate(String     UserDate,
                  String     FrameTitle) {
    this(UserDate,
         FrameTitle,
         0,
         0,
         null);
  }

  public GetADate(String     UserDate,
                  String     FrameTitle,
                  int        Xpos,
                  int        Ypos,
                  JFrame     pFrame) {
    // The year list is built here so that YearC exists before the current year is selected;
    // createScreen replaces it with a fresh list, and updateScreen later selects the year of the
    // shown date.
    YearC = new PAMSComboBox(buildDatesVector());
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    try {
      YearC.setSelectedItem(sdf.format(new Date()));
    } catch (Exception e) {
      e.printStackTrace();
    }
    // With no parent given, the dialog is owned by miscf instead.
    if (pFrame == null) {
      parentFrame = this.miscf;
    } else {
          parentFrame = pFrame;
        }
        // The starting date must be empty or MM/DD/YYYY; anything else is dropped, which makes the
        // calendar open on today.
        boolean DateFormatOK = CheckWindowsDateFormat(UserDate);
        if (!DateFormatOK) {
            UserDate = "";
        }

        if (!FrameTitle.equals("")) {
            ThisFrameTitleS = FrameTitle;
        }
        UsersInputDate = UserDate;
        // Positions of zero or less are replaced with 50 pixels.
        if (Xpos <= 0) {
      Xpos = 50;
    }
    if (Ypos <= 0) {
      Ypos = 50;
    }
    myXpos = Xpos;
    myYpos = Ypos;
    // Window events have to be enabled so that processWindowEvent receives them even though no
    // WindowListener is registered.
    enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
    try  {
      createScreen();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**Component initialization.*/
  private void createScreen() throws Exception {
    numDateKeyStrokesI = 0;
    userInputDateLenI  = 0;
    if (parentFrame == null) {
      parentFrame = this.miscf;
    }
    // The dialog title is the given title followed by the version string.
    myDialog   = new JDialog(parentFrame, (ThisFrameTitleS + "   " + getVersion()));
    // Because the dialog is modal, the setVisible(true) at the end of this method blocks until the
    // dialog is hidden, so the constructor returns only after a choice is made.
    myDialog.setModal(true);
    myDialog.setResizable(false);
    myDialog.setSize(new Dimension(210, 350));
    myDialog.getContentPane().setLayout(borderLayout2);
    panel1.setLayout(borderLayout1);
    panel2.setLayout(borderLayout3);
    jPanel1.setLayout(gridLayout1);
    gridLayout1.setColumns(2);
    gridLayout1.setRows(1);
    jPanel2.setLayout(gridLayout2);
    gridLayout2.setColumns(1);
    gridLayout2.setRows(1);
    jPanel3.setLayout(gridLayout3);
    gridLayout3.setColumns(1);
    gridLayout3.setRows(1);
    jPanel4.setLayout(new GridLayout(2,1));
    datePanel.setLayout(new GridLayout(3,3));
    descPanel.setLayout(new GridLayout(6,1));
    // The listener clears MonthChangedB before calling the handler, so a selection made by the
    // user always passes the handler's guard.
    MonthC.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        MonthChangedB = false;
        MonthCChanged();
      }
    });
    YearC = new PAMSComboBox(buildDatesVector());
    YearC.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        YearChangedB = false;
        YearCChanged();
      }
    });
    MonthC.setMaximumRowCount(12);
    MonthC.setEditable(false);
    YearC.setEditable(false);
    jPanel1.add(MonthC);
    jPanel1.add(YearC);
    // The header is plain spaced text that lines up with the seven table columns; Sunday comes
    // first because updateCalendarTable puts Calendar weekday 1 (Sunday) in column 0.
    DayColHeaderL.setText("  S      M       T      W       T        F       S");
    DayColHeaderL.setForeground(Color.black);
    jPanel2.add(DayColHeaderL);
    jPanel2.setBackground(Color.red);
    CalendarTable.setSelectionBackground(Color.cyan);
    CalendarTable.setShowHorizontalLines(false);
    CalendarTable.setShowVerticalLines(false);
    CalendarTable.getSelectionModel();
    CalendarTable.getColumnModel();
    CalendarTable.setCellSelectionEnabled(true);
    jPanel3.add(CalendarTable);
    // A day click commits the date: the clicked value becomes the chosen day and the dialog hides.
    // A click on an empty cell only restores the previous selection.
    CalendarTable.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        boolean valueAdjustingB  = true;
        boolean userClickedBlankB = false;
        String checkValueS = "";
        int myCol = CalendarTable.getSelectedColumn();
        int myRow = CalendarTable.getSelectedRow();

        // put the last user chosen value into its original slot

        CalendarTable.setValueAt(OldDayS,OldRowI,OldColI);
        // Check Value which user selected, if it is empty,
        // do not allow the color to go there, highlight the
        // last valid date choice and do not store any values
        // for this value.
        checkValueS = CalendarTable.getValueAt(myRow,myCol).toString();
        // Cells outside the month hold "" after ClearGridOldValues, which is how a blank click is
        // detected.
        if (checkValueS.equals("")) {

          userClickedBlankB = true;
          CalendarTable.setRowSelectionInterval(OldRowI,OldRowI);
          CalendarTable.setColumnSelectionInterval(OldColI,OldColI);
        } else {

        // remember the day the user selected
          OldDayS = CalendarTable.getValueAt(myRow,myCol).toString();
          OldRowI = myRow;
          OldColI = myCol;
        }

        // Only a real day updates UsersInputDate and closes the dialog; a blank click leaves both
        // unchanged.
        if (!(userClickedBlankB == true)) {
          UsersInputDate = CreateDateFromScreen();
          // The date is passed back through updateScreen so the grid, combos and text field all
          // show it in the same normalised form.
          UsersInputDate  =updateScreen(UsersInputDate);

          myDialog.setVisible(false);
      }
      CalendarTable.repaint();
      CalendarTable.revalidate();
    }
  });

    panel1.add(jPanel1, BorderLayout.NORTH);
    panel1.add(jPanel2, BorderLayout.CENTER);
    panel1.add(jPanel3, BorderLayout.SOUTH);

    userDateT.setPreferredSize(new Dimension(70,17));
    userDateT.setToolTipText("Enter a valid date");
    userDateT.addKeyListener(this);
    userDateT.addFocusListener(this);

    datePanel.add(new JLabel(""));
    datePanel.add(new JLabel(""));
    datePanel.add(new JLabel(""));
    datePanel.add(new JLabel(""));
    datePanel.add(userDateT);
    datePanel.add(new JLabel(""));
    datePanel.add(new JLabel(""));
    datePanel.add(new JLabel(""));
    datePanel.add(new JLabel(""));

      descPanel.add(new JLabel("Select month and year first then"));
      descPanel.add(new JLabel("select your day, or enter a valid"));
      descPanel.add(new JLabel("date in the box provided."));
      descPanel.add(new JLabel(""));
      descPanel.add(new JLabel("If date is correct, click the 'X' in"));
      descPanel.add(new JLabel("the top right corner of calendar."));

    jPanel4.add(datePanel);
    jPanel4.add(descPanel);

    panel2.add(jPanel4, BorderLayout.SOUTH);
    myDialog.getContentPane().add(panel1, BorderLayout.NORTH);
    myDialog.getContentPane().add(panel2, BorderLayout.SOUTH);
    // This location and size apply to this frame itself; myDialog's location is not set here.
    setLocation(myXpos, myYpos);
    this.setSize(200,200);
    // Fills the combos, grid and text field from the starting date and normalises UsersInputDate
    // to yyyy-MM-dd, or to today if it was empty.
    UsersInputDate = getUsersDateValues(UsersInputDate);
    String outputDateS = this.formatDateForOutput(UsersInputDate);
    userDateT.setText(outputDateS);
    myDialog.setVisible(true);
  }

  public void setParentFrame(JFrame pFrame) {
    this.parentFrame = pFrame;
  }

  /**
   * Shows the dialog again without modality, so this call returns at once instead of waiting for a
   * choice.
   */
  public void showDialog() {
    myDialog.setModal(false);
    myDialog.setVisible(true);
  }

  public void setGetadateModal(boolean modalBool) {
    try
    {
      myDialog.setModal(modalBool);
    } catch (Exception setModEx1) {
      System.out.println("in 'GetADate.java', exception setModEx1 is:  " + setModEx1);
    }
  }

  public String getVersion() {
          return "v03.09.11";
  }

  /**Overridden so the chosen date is stored and the frame disposed when the window is closed*/
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Closing this frame takes whatever day is selected on screen as the result before disposing
    // of the frame.
    if(e.getID() == WindowEvent.WINDOW_CLOSING || e.getID()==WindowEvent.WINDOW_CLOSED) {
      UsersInputDate = CreateDateFromScreen();
      UsersInputDate = updateScreen(UsersInputDate);
      dispose();
    }
  }

  public void itemStateChanged(ItemEvent ee) {}

  /**
   * Expects yyyy-MM-dd and reads fixed character positions; for example "2024-03-05" gives 2024, 3
   * and 5, and the month is lowered by one because Calendar months start at 0. An empty string
   * gives the current date.
   */
  public Calendar createDate(String myDate) {
    GregorianCalendar returnDate;
    if (myDate.equals("")) {
      returnDate   = new GregorianCalendar();

    } else {
            String myYearS   = myDate.substring(0,4);
            String myMonthS  = myDate.substring(5,7);
            String myDayS    = myDate.substring(8,10);
            int    myYear    = Functions.atoi(myYearS);
            int    myMonth   = Functions.atoi(myMonthS);
            int    myDay     = Functions.atoi(myDayS);
            returnDate = new GregorianCalendar(myYear,myMonth - 1,myDay);
        }
    return returnDate;
  }

  public String getUsersDateValues(String inputDate) {
    String newUsersDate = updateScreen(inputDate);
    return newUsersDate;
  }

  /**
   * Compares the year as text against every entry and selects the matching index; if no entry
   * matches, the selection is left as it was.
   */
  public void setYearsIndex(int yearToSet) {
    String yearToCheck = "";
    yearToCheck += yearToSet;
    int lastItemCount = YearC.getItemCount();
    if(lastItemCount>0) lastItemCount -= 1;
    for (int nextYear = 0; nextYear <= lastItemCount; nextYear++) {
      if (YearC.getItemAt(nextYear).equals(yearToCheck)) {
        YearC.setSelectedIndex(nextYear);
      }
    }
  }
        /**
         * Accepts MM/DD/YYYY (converted first) or yyyy-MM-dd; any other input falls back to today.
         * It then sets the month and year combos, redraws the grid with the day selected, and
         * returns and stores the date as yyyy-MM-dd, for example "03/05/2024" becomes
         * "2024-03-05".
         */
        public String updateScreen(String InputDate) {
    String usersDateValue = "";
            boolean testWindowsFormatB = CheckWindowsDateFormat(InputDate);
            if (testWindowsFormatB) {
              String tempNewDateFormatS = convertWinDateToPostgresDate(InputDate);
              InputDate =tempNewDateFormatS;
            }
            boolean testPostgresFormatB = CheckPostgressDateFormat(InputDate);
            if (!testPostgresFormatB) {
              InputDate ="";
            }
    Calendar newDate = createDate(InputDate);
    int dateYear = newDate.get(Calendar.YEAR);
    int dateMonth = newDate.get(Calendar.MONTH);
    int dateDay = newDate.get(Calendar.DAY_OF_MONTH);
    int dateDayOfWeek = newDate.get(Calendar.DAY_OF_WEEK);

    MonthC.setSelectedIndex(dateMonth);
    // The flags are set after each selection so that MonthCChanged and YearCChanged find them true
    // when called again and clear them instead of acting.
    MonthChangedB = true;
    setYearsIndex(dateYear);
    YearChangedB = true;
    // The month is passed 1-based here, while dateMonth itself stays 0-based from Calendar until
    // the next line.
    updateCalendarTable(dateYear,
                        dateDay,
                        (dateMonth + 1),
                        dateDayOfWeek);
    dateMonth += 1;
    String MonthS = "";
        MonthS += dateMonth;
            String newMonth = FixMonth(MonthS);
            String DayS = "";
    DayS += dateDay;
            String newDay   = FixDay(DayS);
    usersDateValue  = dateYear + "-" + newMonth + "-" + newDay;
    UsersInputDate  = usersDateValue;
    String tempOutDateS = formatDateForOutput(UsersInputDate);
    userDateT.setText(tempOutDateS);
    return usersDateValue;
  }

  /**
   * Rebuilds the grid from one known day and its weekday (1 = Sunday to 7 = Saturday) and selects
   * that day's cell, storing it in the Old* fields.
   */
  public void updateCalendarTable(int dYear,
                                  int dDay,
                                  int dMonth,
                                  int dDayOfWeek) {
    int loopDayOfWeek = dDayOfWeek;
    // If the known day is the 1st, its weekday already gives the starting column: Sunday maps to
    // column 0.
    int beginDay      = dDayOfWeek - 1;
    int lastDay;
    int loopDay;
    int row;
    int col;
    String dayNumber;
    ClearGridOldValues();
    // walk back from the given day to find the weekday of the 1st
    if (dDay > 1) {
      loopDay = dDay;
      do {
        loopDay -= 1;
        loopDayOfWeek -= 1;
        if (loopDayOfWeek <= 0) {
          loopDayOfWeek = MaxCol;
        }
      } while (loopDay > 1);
      beginDay = loopDayOfWeek - 1;
    }
    lastDay = GetLastDayOfMonth(dMonth,dYear);
    loopDay = 1;
    col     = beginDay;
    row     = 0;
    dayNumber = "";
    // Days are written left to right, moving to the next row after column 6; with a beginDay of 1,
    // the 7th falls in row 1, column 0.
    do {
      dayNumber = "";
      dayNumber += loopDay;
      CalendarTable.setValueAt(dayNumber,(row),col);
      if ((loopDay == dDay)) {

        CalendarTable.setColumnSelectionInterval(col,col);
        CalendarTable.setRowSelectionInterval((row),(row));

        OldRowI = (row);
        OldColI = col;
        OldDayS = CalendarTable.getValueAt(row,col).toString();

      }
      loopDay += 1;
      col     += 1;
      if (col > (MaxCol - 1)) {
        col = 0;
        row += 1;
      }
    } while (loopDay <= lastDay);
  }

  /**
   * Empties all 6×7 cells so that days left over from a longer or differently aligned month do not
   * remain.
   */
  public void ClearGridOldValues() {
    int nextRow = 0;
    do {
      for (int myNextCol = 0; myNextCol <= (MaxCol - 1); myNextCol++) {
        CalendarTable.setValueAt("",nextRow,myNextCol);
      }
      nextRow++;
    } while (nextRow <= (MaxRow - 1));
  }

  /**
   * Called after a month selection. If no cell is selected yet, it does nothing; otherwise it
   * keeps the selected day in the new month, clamped to that month's length.
   */
  public void MonthCChanged() {
    int myCol = CalendarTable.getSelectedColumn();
    int myRow = CalendarTable.getSelectedRow();
    boolean firstPass = false;
    showingScreenB = true;

    if (myCol < 0) {
      firstPass = true;
    }
    if (myRow < 0) {
      firstPass = true;
    }
    if (!firstPass) {
      if (!MonthChangedB) {
        MonthChangedB = true;
        String myYear   = YearC.getSelectedItem().toString();
        String myDay    = CalendarTable.getValueAt(myRow,myCol).toString();
        int    myMonth  = MonthC.getSelectedIndex() + 1;
        String myMonthStr = "";
    myMonthStr += myMonth;
    String newMonth = FixMonth(myMonthStr);

        int    intSelectedDay = Functions.atoi(myDay);
        int    intSelectedMonth = Functions.atoi(newMonth);
        int    intSelectedYear = Functions.atoi(myYear);
        int    checkLastDay  = GetLastDayOfMonth(intSelectedMonth,intSelectedYear);
        // Example: the 31st selected and February 2023 chosen gives a last day of 28, so the date
        // becomes "2023-02-28".
        if(intSelectedDay>checkLastDay){
          intSelectedDay = checkLastDay;
          myDay = "";
          myDay +=intSelectedDay;
        }
        String newDay = FixDay(myDay);
        String myDate = myYear + "-" + newMonth + "-" + newDay;
        updateScreen(myDate);
        } else {
            MonthChangedB = false;
        }
    }
  }

  /**
   * Pads a value below 10 with a leading zero, so "7" becomes "07"; the input is expected without
   * a leading zero.
   */
  public String FixMonth(String myMonth) {
    int    intMonth = Functions.atoi(myMonth);
    String returnMonth = myMonth;
    if(intMonth<10) {
      returnMonth = "0" + myMonth;
    }
    return returnMonth;
  }

  public String FixDay(String myDay) {
    int    intDay = Functions.atoi(myDay);
    String returnDay = myDay;
    if(intDay<10) {
      returnDay = "0" + myDay;
    }
    return returnDay;
  }

  /**
   * Same as MonthCChanged but triggered by the year, which matters for the 29th of February in a
   * year that is not a leap year.
   */
  public void YearCChanged() {
    int myCol = CalendarTable.getSelectedColumn();
    int myRow = CalendarTable.getSelectedRow();
    boolean firstPass = false;
    showingScreenB    = true;

    if (myCol < 0) {
      firstPass = true;
    }
    if (myRow < 0) {
      firstPass = true;
    }
    if (!firstPass) {
       if (!YearChangedB) {
         YearChangedB      = true;
         String myYear     = YearC.getSelectedItem().toString();
         String myDay      = CalendarTable.getValueAt(myRow,myCol).toString();
       int    myMonth    = MonthC.getSelectedIndex() + 1;
           String myMonthStr   = "";
       myMonthStr += myMonth;
       String newMonth     = FixMonth(myMonthStr);
           int    intSelectedDay   = Functions.atoi(myDay);
           int    intSelectedMonth = Functions.atoi(newMonth);
           int    intSelectedYear  = Functions.atoi(myYear);
           int    checkLastDay     = GetLastDayOfMonth(intSelectedMonth,intSelectedYear);
           if (intSelectedDay > checkLastDay) {
             intSelectedDay = checkLastDay;
             myDay = "";
             myDay +=intSelectedDay;
           }
       String newDay       = FixDay(myDay);
           String myDate       = myYear + "-" + newMonth + "-" + newDay;
       updateScreen(myDate);
       } else {
         YearChangedB = false;
       }
    }
  }

  /**
   * Months outside 1 to 12 get the default of 28. Leap years are decided by divisibility by 4
   * alone, which matches the Gregorian calendar for 1901 to 2099.
   */
  public int GetLastDayOfMonth(int myMonth,int myYear) {
    int returnlastDay = 28;
    switch(myMonth) {
        case 1:returnlastDay = 31;
        break;
      case 2:returnlastDay = 28;
        break;
      case 3:returnlastDay = 31;
        break;
      case 4:returnlastDay = 30;
        break;
      case 5:returnlastDay = 31;
        break;
      case 6:returnlastDay = 30;
        break;
      case 7:returnlastDay = 31;
        break;
      case 8:returnlastDay = 31;
        break;
      case 9:returnlastDay = 30;
        break;
      case 10:returnlastDay = 31;
        break;
      case 11:returnlastDay = 30;
        break;
      case 12:returnlastDay = 31;
        break;
    }
    if((myYear % 4 == 0) && (myMonth ==2)) {
      returnlastDay = 29;
    }
    return returnlastDay;
  }

  /**
   * Builds yyyy-MM-dd from the selected year, month and grid cell, and needs a grid cell to be
   * selected.
   */
  public String CreateDateFromScreen() {
        String myYear    = YearC.getSelectedItem().toString();
    int    myCol      = CalendarTable.getSelectedColumn();
    int    myRow      = CalendarTable.getSelectedRow();
        String myDayStr  = CalendarTable.getValueAt(myRow, myCol).toString();
    String newDay    = FixDay(myDayStr);
        int    myMonth   = MonthC.getSelectedIndex() + 1;
    String myMonthStr = "";
    myMonthStr += myMonth;
    String newMonth = FixMonth(myMonthStr);
        String returnDate = "";
        returnDate +=  myYear + "-" + newMonth + "-" + newDay;
        return returnDate;
  }

  /**
   * Checks the layout only: length 10, hyphens at positions 4 and 7, month 1 to 12 and day 1 to
   * 31. The year digits are not checked and day limits do not depend on the month. An empty string
   * passes.
   */
  boolean CheckPostgressDateFormat (String DateValue) {

    if (!DateValue.equals("")) {
        int    dateLenI = DateValue.length();

        if (dateLenI != 10) {
            return false;
        }
        String firstHyphen = DateValue.substring(4,5);
            String secondSlash = DateValue.substring(7,8);
            if ((!firstHyphen.equals("-")) |
                (!secondSlash.equals("-"))) {
          return false;
            }
        String MonthStr  = DateValue.substring(5,7);
        int    month     = Functions.atoi(MonthStr);
            if ((month < 1) | (month > 12)) {
          return false;
            }
        String DayStr    = DateValue.substring(8,10);
        int    day       = Functions.atoi(DayStr);
            if ((day < 1) | (day > 31)) {
          return false;
            }
    }
    return true;
  }


  /**
   * Same checks for MM/DD/YYYY with slashes at positions 2 and 5; an empty string passes, which is
   * what lets the constructors start with no date.
   */
  boolean CheckWindowsDateFormat(String DateValue) {
    if (!DateValue.equals("")) {
        int    dateLenI = DateValue.length();
        if (dateLenI != 10) {
            return false;
        }
        String firstSlash  = DateValue.substring(2,3);
            String secondSlash = DateValue.substring(5,6);
            if ((!firstSlash.equals("/")) |
                (!secondSlash.equals("/"))) {
                return false;
            }
        String MonthStr  = DateValue.substring(0,2);
        int    month     = Functions.atoi(MonthStr);
            if ((month < 1) | (month > 12)) {
                return false;
            }
        String DayStr    = DateValue.substring(3,5);
        int    day       = Functions.atoi(DayStr);
            if ((day < 1) | (day > 31)) {
                return false;
            }
    }
    return true;
  }

  /**
   * Any exception while formatting is printed and leaves the result as "".
   */
  String formatDateForOutput(String dateInS) {
    String returnDateS = "";
    try {
      String tempDateS = dateInS.trim();
      if (tempDateS == null) {
        tempDateS = "";
      }
      String formattedDateS = formatDate(tempDateS);
      returnDateS = MiscFunctions.makeDate(formattedDateS,
                                           "/",
                                           11,
                                           8,
                                           9);
    } catch (Exception e) {
      System.out.println("unable to format the date for output..." + e);
    }
    return returnDateS;
  }

  /**
   * Normalises several input forms to YYYY/MM/DD. Two-digit years of 50 or less get "20", others
   * "19". Examples: "03/05/24" becomes "03/05/2024" and then "2024/03/05"; "030524" becomes
   * "2024/03/05"; "2024-03-05" becomes "2024/03/05" and is left as is because position 2 is not a
   * slash.
   */
  public String formatDate(String date) {
    String tstr;
    int tint;
    if (date == null || "".equals(date.trim())) {
      return "";
    }
    // Strings shorter than six characters cannot hold a date in any handled form and are returned
    // unchanged.
    if (date.length() < 6) {
      return date;
    }
        // replace hyphens with slashes
    if (date.indexOf("-") != -1) {
      while (date.indexOf("-") != -1) {
        date = date.replace('-', '/');
      }
    }
    if (date.indexOf("/") != -1) {
      // they have a Date format MM/DD/YY or MM/DD/YYYY
      if (date.length() < 10) {
        if (date.length() < 8) {
          return date;
        }
        tint = Functions.atoi(date.substring(6, 8));
        if (tint <= 50) {
          date = date.substring(0, 6) + "20" + date.substring(6, 8);
        } else {
          date = date.substring(0, 6) + "19" + date.substring(6, 8);
        }
      }
      // convert from MM/DD/YYYY to YYYY/MM/DD
      if ("/".equals(date.substring(2, 3))) {
        date = date.substring(6, 10) + "/" + date.substring(0, 5);
      }
    } else {//they have a date without separators MMDDYY or MMDDYYYY
      tstr = "";
      if (date.length() == 8) {
        tstr = date.substring(4, 8);
      } else {
        tstr = date.substring(4, 6);
      }
      tint = Functions.atoi(tstr);
      if (tstr.length() != 4) {
        if (tint <= 50) {
          tstr = "20" + tstr;
        } else {
          tstr = "19" + tstr;
        }
      }
            date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);
    }
    return date;
  }

    public void keyPressed(KeyEvent ke) {
    }

    /**
     * Key handling runs on release so that the text field already holds the changed text when it
     * is read.
     */
    public void keyReleased(KeyEvent ke) {
      char   keyPressedC;
      boolean testInputOkB     = false;
      boolean validCharB       = false;
      keyPressedC              = ke.getKeyChar();
      int keyCodePressedI      = 0;
      keyCodePressedI          = ke.getKeyCode();
      int currentDateLenI      = 0;

      if ((keyCodePressedI == KeyEvent.VK_BACK_SPACE) |
          (keyCodePressedI == KeyEvent.VK_DELETE)) {

        //are we deleting a value?
        if (numDateKeyStrokesI > 0) {
          currentDateLenI = userDateT.getText().trim().length();
          // The counter is decreased only when the text actually got shorter, so a Backspace on an
          // empty field is not counted.
          if (currentDateLenI < userInputDateLenI) {
            numDateKeyStrokesI--;
          }
        }
      }

  // count only digits and slashes as date keystrokes
    switch (keyPressedC) {
      case '0' :
        validCharB = true;
        break;
      case '1' :
        validCharB = true;
        break;
      case '2' :
        validCharB = true;
        break;
      case '3' :
        validCharB = true;
        break;
      case '4' :
        validCharB = true;
        break;
      case '5' :
        validCharB = true;
        break;
      case '6' :
        validCharB = true;
        break;
      case '7' :
        validCharB = true;
        break;
      case '8' :
        validCharB = true;
        break;
      case '9' :
        validCharB = true;
        break;
      case '/' :
        validCharB = true;
        break;
    }

      // Only digits and slashes advance the count; letters or other keys typed into the field are
      // not counted.
      if (validCharB) {
        numDateKeyStrokesI += 1;
      }
      userInputDateLenI = userDateT.getText().trim().length();
      // Ten counted keystrokes is the length of MM/DD/YYYY. A valid date is converted and hides
      // the dialog; an invalid one shows an error message, and the count stays at 10 or more, so
      // every later counted key checks again.
      if (numDateKeyStrokesI >= 10) {
        testInputOkB = CheckWindowsDateFormat(userDateT.getText().trim());
    if (!testInputOkB) {
         this.errDialog = new showDialog(getContentPane(),"Enter a valid date in MM/DD/YYYY format");
    } else {
           UsersInputDate = convertWinDateToPostgresDate(userDateT.getText().trim());
           myDialog.setVisible(false);
        }
      }
    }

    public void keyTyped(KeyEvent ke) {

    }

    public void focusGained(FocusEvent fe) {
      Object ob = fe.getSource();
      if (ob == userDateT) {
        userDateT_focusGained();
      }
    }

    public void focusLost(FocusEvent fe) {
      Object ob = fe.getSource();
      if (ob == userDateT) {
        userDateT_focusLost();
      }
    }

    /**
     * Entering the field clears it and restarts the keystroke count, so the user types a whole
     * date from the start.
     */
    void userDateT_focusGained() {
      numDateKeyStrokesI    = 0;
      userDateT.setText("");
    }

    void userDateT_focusLost() {

    }

    /**
     * Turns MM/DD/YYYY into yyyy-MM-dd by moving substrings, for example "03/05/2024" becomes
     * "2024-03-05"; input that fails CheckWindowsDateFormat gives "".
     */
    String convertWinDateToPostgresDate(String myDateS)
    {
     String returnDateS = "";
     if (CheckWindowsDateFormat(myDateS.trim())) {
       if(!myDateS.trim().equals("")) {
           int    dateLenI = myDateS.length();
           if (dateLenI == 10) {
               String YearStr   = myDateS.substring(6, dateLenI);
               int    year      = Functions.atoi(YearStr);
               String MonthStr  = myDateS.substring(0, 2);
               int    month     = Functions.atoi(MonthStr);
               String DayStr    = myDateS.substring(3, 5);
               int    day       = Functions.atoi(DayStr);
               returnDateS = YearStr + "-" + MonthStr + "-" + DayStr;
               if (returnDateS == null) {
                 returnDateS = "";
               }
               returnDateS = returnDateS.trim();
           }
       }
     }
     return returnDateS;
    }

    /**
     * Lists years as strings from 2050 down to 64 years before the current year; for 2024 the loop
     * stops above 2024 + 5 - 70 = 1959, giving 2050 to 1960.
     */
    Vector buildDatesVector() {
    Vector datesV = new Vector<Object>(1, 1);
    try {
      java.util.Calendar cal = java.util.Calendar.getInstance(java.util.TimeZone.
          getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(java.util.TimeZone.getDefault());
      String currDateS = sdf.format(cal.getTime());
      if (currDateS.equals("")) {
        currDateS = "";
      }
      currDateS = currDateS.trim();
      String yrS = currDateS.substring(6);
      if (yrS == null) {
        yrS = "";
      }
      yrS = yrS.trim();
      if (!yrS.equals("")) {
        int y = yrS.length();
        if (y == 4) {
          int curryrI = Integer.parseInt(yrS);
          String yearS = "";
          for (int dI = 2050; dI > ( (curryrI + 5) - 70); dI--) {
            yearS = String.valueOf(dI);
            if (yearS == null) {
              yearS = "";
            }
            yearS = yearS.trim();
            if (!yearS.equals("")) {
              datesV.addElement(yearS);
            }
          }
        }
      }
    }
    catch (Exception builddatesv) {
      builddatesv.printStackTrace();
      System.out.println("in method 'buildDatesVector', of GetADate.java, exception builddatesv is:  " +
                         builddatesv.getMessage());
      String yearS = "";
      for (int dI = 2050; dI > 1980; dI--) {
        yearS = String.valueOf(dI);
        if (yearS == null) {
          yearS = "";
        }
        yearS = yearS.trim();
        if (!yearS.equals("")) {
          datesV.addElement(yearS);
        }
      }
    }
    return datesV;
  }



}
