/*
 * Prints a landscape listing of student mailing and physical addresses from a Swing table. The
 * constructor opens a database statement and then shows a setup dialog. That dialog's print button
 * clears printModel and copies every row of the given JTable into it through copyTableToModel,
 * padded to whole 40-row pages, then calls FullPrintJob. FullPrintJob prints each requested copy
 * one page at a time, moving the shared startRow field before each print() call so that drawShapes
 * renders the next 40 rows. drawShapes lays the cells out as fixed-width text columns with the
 * padding helpers at the end of the class and draws separator lines between them.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;

/**
 * Description: Class to handle printing the 911 address audit listing.
 */

public class stuPrint911Audit extends JPanel implements Runnable, Printable, ActionListener{

 static final Color     bg = Color.white;
 static final Color     fg = Color.black;
 static final Color     red = Color.red;
 static final Color     white = Color.white;

 /**
  * Stroke widths are in user-space units; drawShapes uses only the thin stroke for its text and
  * column separator lines.
  */
 static final BasicStroke thinStroke = new BasicStroke(0.5f);
 static final BasicStroke stroke = new BasicStroke(1.0f);
 static final BasicStroke wideStroke = new BasicStroke(1.5f);

  /**
   * Dash pattern of 10 units drawn then 10 units skipped, starting at phase 0.
   */
  static final float dash1[] = {10.0f};
  static final BasicStroke dashed = new BasicStroke(1.0f,
                                                    BasicStroke.CAP_BUTT,
                                                    BasicStroke.JOIN_MITER,
                                                    10.0f, dash1, 0.0f);

  public static Component c;

  private String schoolName = "";
  private String AsOfDate = "";
  private String schoolYear = "";

  private Master master = null;

  private Color lightBlueColor = new Color(204,255,255);
  public Color panelbg = new Color(102,153,153);
  private Color yellowColor = new Color(250,251,206);
  /**
   * Copies counter shown in the setup dialog; FullPrintJob parses its text field to decide how
   * many copies to print.
   */
  private TimeCounter PrintCopies = new TimeCounter(0,30,false);

  private int FirstDay = 1;
  private Statement stmt = null;
  private ResultSet resEmpsubRS = null;
  private manualReader createCombo = new manualReader();
  private int[] morningArray,  eveningArray;
  private datatabDB datatab = null;
  private boolean doubleSpace = false;
  private boolean printSocial = false;
  private int maxSize = 0;

  private int mTotal, eTotal, total, PageCount, maxRow;
  private JDialog contactDialog = null;
  private JDialog PrintSetup = null;
  private JTextField dateT   = new JTextField();
  private JTextField phoneT   = new JTextField();
  private JCheckBox disYes = new JCheckBox("YES");
  private JCheckBox disNo = new JCheckBox("NO");
  private String[] TitleArray;
  /**
   * First printModel row that drawShapes renders; FullPrintJob sets it to 0 for each copy and
   * raises it by 40 for each later page.
   */
  private int startRow = 0;
  private int VectorSize = 0;
  private int removeCount = 0;
  private int PassCount = 0;
  private JCheckBox ssnCheckYes = new JCheckBox("YES");
  private JCheckBox ssnCheckNo = new JCheckBox("NO");

  /**
   * Fourteen column titles; their order matches the fourteen source columns read by
   * copyTableToModel and the widths in getWidth and getColWidth.
   */
  private String[] HeadersArray = {"Dist","Site","Name","Sid","Gr","Mail Address","City","St","Zip",
  "Phy Address","City","St","Zip", "Home Phone"};
  private DefaultTableModel printModel = new DefaultTableModel(HeadersArray, 0);
  private JTable printTable = null;
  private Vector memVector = null;

  private String stuSchool = "";
  private String stuDistrict = "";

/**
 * Creates the audit print object and shows the print setup dialog.
 * @param m, the master object
 * @param AsOfDateS, the as-of date shown in the header
 * @param Year, the session shown in the header
 * @param table, the table of students to print
 * @param stuV, the student vector
 */
  public stuPrint911Audit(Master m, String AsOfDateS, String Year, JTable table, Vector stuV) {
    master = m;
    memVector = stuV;
    printTable = table;
    AsOfDate = AsOfDateS;
    schoolYear = Year;
    try {
      // Errors are printed rather than thrown, so the dialog still opens and stmt stays null when
      // the connection fails.
      stmt=PAMSFrame.getConnection().createStatement();
    } catch (SQLException e) {
      // Walks the chained SQLExceptions so every linked message is printed.
      for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
        String message3 = "SQL Exception: " + ex.getMessage();
        System.out.println(message3);
      }
    }

    SetupDialog();
  }

  /**
 * Method to process copying the main table to the print model
 */
  public void copyToPrint() {
    copyTableToModel(1);
  }

/**
 * Method to process copying the student table to the print model,
 * padding the model with blank rows to fill the last page
 */
  public void copyTableToModel(int index) {
    // Gives every page exactly 40 rows by adding blank rows after the data; drawShapes and
    // FullPrintJob both rely on this 40-row step. For example, 45 data rows leave a remainder of 5
    // after the while loop, so 35 blank rows are added for 80 rows in total. With 40 data rows the
    // remainder is 0 and a full blank page of 40 rows is added.
    int rowcount = 0;
    int lastRow = printTable.getRowCount();

    boolean pass = true;
    for (int j = 0; j < lastRow; j++) {
        pass = true;
        Object[] Row = {getSlot(printTable,j,0), getSlot(printTable,j,1), getSlot(printTable,j,2), getSlot(printTable,j,3),
                getSlot(printTable,j,4),getSlot(printTable,j,5), getSlot(printTable,j,6), getSlot(printTable,j,7),
                getSlot(printTable,j,8), getSlot(printTable,j,9), getSlot(printTable,j,10), getSlot(printTable,j,11),
                getSlot(printTable,j,12), getSlot(printTable,j,13)};

      printModel.addRow(Row);
      rowcount++;
      pass = false;
    }
    // An empty source table adds nothing, so printModel stays empty and drawShapes prints only the
    // header.
    if (rowcount <= 0) {
      return;
    }
    PassCount++;
    int newCount = 0;
    // Removes whole 40-row pages until 0 to 39 rows are left on the last page.
    while (rowcount > 39) {
      newCount++;
      rowcount -= 40;
      PassCount++;
    }
    // Counts down from 39 - rowcount to 0 inclusive, so it adds 40 - rowcount blank rows.
    for (int end = 39 - rowcount; end > - 1; end--) {
      Object[] Row = {" ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " ", " "};
      printModel.addRow(Row);
    }
  }



  /**
   * Sends the component to miscPrintStudentRoll for printing instead of using this class's page
   * layout.
   */
  public static void printComponent(Component c) {
    new miscPrintStudentRoll(c).print();
  }

  public void run() {
    SetupDialog();
  }

  // Returns the trimmed cell value, or an empty string when the cell is null.
  private String getSlot(JTable tempTable, int row, int col) {
    String slotValue = "";
    try {
      slotValue = tempTable.getValueAt(row, col).toString();
      if (slotValue.length() >= 1) {
        slotValue = slotValue.trim();
      } else {
        slotValue = "";
      }
    } catch (NullPointerException npe) {}
    return slotValue;
  }

  /**
   * Starts a landscape print job with no printer dialog; each call prints one page, taken from
   * startRow. Print errors are only logged.
   */
  public void print() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat format = new PageFormat();
    format.setOrientation(PageFormat.LANDSCAPE);
    printJob.setPrintable(this, format);
    try {
      printJob.print();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds the copies dialog each time it is called. Listeners are added to a new button, so
   * repeated calls do not stack handlers.
   */
  public void SetupDialog() {
    printSocial = false;
    PrintSetup = new JDialog();
    PrintSetup.getContentPane().setLayout(new BorderLayout());
    PrintSetup.setTitle("STUDENT LISTING PRINT SETUP");
    PrintCopies.currentTextField.setText("   01");
    // These are static fields, so setting them here changes every TimeCounter instance, not just
    // PrintCopies.
    TimeCounter.MinuteCount = 1;
    TimeCounter.HourCount = 0;

    JPanel TopPanel = new JPanel(new GridLayout(3,1));
    JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel bPanel = new JPanel();
    aPanel.setBackground(panelbg);
    bPanel.setBackground(panelbg);
    // A null layout means the label and counter keep the absolute bounds set just below.
    bPanel.setLayout(null);
    TopPanel.setBackground(panelbg);
    ssnCheckYes.setBackground(panelbg);
    ssnCheckNo.setBackground(panelbg);
    ssnCheckYes.setForeground(yellowColor);
    ssnCheckNo.setForeground(yellowColor);
    PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "Enter The Number of Copies You Wish To Print", true, false);
    int y = 5;
    CopiesLabel.setBounds(0, y, 70, 17);
    PrintCopies.setBounds(70, y - 3, 80, 25);

    bPanel.add(CopiesLabel);
    bPanel.add(PrintCopies);

    TopPanel.add(bPanel);

    TopPanel.add(aPanel);
    JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    ButtonPanel.setBackground(panelbg);
    PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ", 10, "Prints a ");

    ButtonPanel.add(PrintButton);

    PrintSetup.getContentPane().setBackground(panelbg);
    PrintSetup.getContentPane().add(TopPanel, "Center");
    PrintSetup.getContentPane().add(ButtonPanel, "South");
    PrintSetup.setBounds(350, 300, 350, 150);
    PrintSetup.show();

    // The order matters: the model is cleared before the copy so that rows from an earlier run are
    // not printed again, and the dialog is disposed only after the print jobs return.
    PrintButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent ae) {
        printModel.setRowCount(0);
        copyToPrint();
        FullPrintJob();
        PrintSetup.dispose();
      }
    });
  }

  /**
   * Unlike print(), this shows the system print dialog first and prints only if the user confirms
   * it.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() instanceof JButton) {
      PrinterJob printJob = PrinterJob.getPrinterJob();
      PageFormat format = new PageFormat();
      format.setOrientation(PageFormat.LANDSCAPE);
      printJob.setPrintable(this, format);
      if (printJob.printDialog()) {
        try {
          printJob.print();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;

    drawShapes(g2);
  }

  /**
   * Draws one page at fixed coordinates: the title at y = 90, the column headings and an
   * underline, then up to 40 rows from startRow spaced 10 units apart, and finally the vertical
   * separators.
   */
  public void drawShapes(Graphics2D g2) {
    String Space = "     ";
    String Report = "";
    g2.setPaint(Color.black);
    g2.setStroke(thinStroke);

    System.out.println("setting up print object");
    String Header = "";
    // Because padding makes any non-empty model a multiple of 40 rows, the first title is used
    // whenever there is data; the CONTINUED title appears only for an empty model.
    if (printModel.getRowCount() > 39) {
      Header = CutLineC("SESSION: " + schoolYear + "    " + "As of Date: " + AsOfDate + "       " + "911 ADDRESS AUDIT  ", 75) +
              "  " + "RUN DATE: " + getLDate();
    } else {
      Header = CutLineC("SESSION: " + schoolYear + "    " + "As of Date: " + AsOfDate + "       " + "CONTINUED 911 ADDRESS AUDIT ", 35) + "    " + "RUN DATE: " + getLDate();
    }

    int y = 90;
    int added = 60;
    g2.setFont(new Font("Times", Font.PLAIN, 10));
    g2.drawString(Header, added + 20, y);
    y += 16;
    g2.setFont(new Font("Courier New", Font.PLAIN, 8));
    int maxCol = printModel.getColumnCount();
    String Row = "DIST SITE" + "       " + "NAME" + "            " + "Sid " + "  " + "GR " + "  " + "Mail Address" +
      "      " + "City" + "      " + "ST " + "  " + "Zip" + "     " + "Phy Address" +
      "       " + "City" + "   " + "ST " + "  " + "Zip" + "   " + "Home Phone";
    g2.drawString(Row, added + 14, y);
    y += 2;
    // CopyChar returns count + 1 copies, so this underline is 140 characters long.
    Row = CopyChar("_", 139);
    g2.drawString(Row, added + 12, y);
    y += 15;
    Object Temp = null;
    int add = 40;
    // Fewer than 39 model rows limits the loop to the model size; this only happens when the model
    // is empty, because padded models have at least 40 rows.
    if (printModel.getRowCount() < 39) {
      add = printModel.getRowCount();
    }

    for (int k = startRow; k < (startRow + add); k++) {
      Row = "";
      for (int m = 0; m < maxCol; m++) {
        try {
          if (k <= printModel.getRowCount() && m <= printModel.getColumnCount()){
            Temp = printModel.getValueAt(k, m);
          }else {Temp="";}
        } catch (NullPointerException npe) {
          Temp = " ";
        }
        if (Temp != null) {
          // Each cell is trimmed and then padded or cut to its getWidth character count plus one
          // space, so a full row is 134 characters wide in the monospaced font.
          Row += CutLineR(Temp.toString().trim(), getWidth(m)) + " ";
        }
        else {
          Row += CutLineR(" ", getWidth(m)) + " ";
        }
      }
      g2.drawString(Row, added + 14, y);
      y += 10;
    }
    //
    // Draw lines between the columns
    //
    int change = 25;
    // Separator x positions accumulate from 25: the first is at added + 25 + 9 = 94, the next at
    // 94 + 25 = 119, and so on. Each line runs from y = 100 down to just above the last printed
    // row.
    for (int m = 0; m < maxCol - 1; m++) {
      change += getColWidth(m);
      g2.drawLine(added + change, 100, added + change, y - 5);
    }
  }

    /**
     * Character width of each printed column. These widths sum to 120, and any column index
     * outside 0 to 13 gets 0.
     */
    private int getWidth(int Column) {
    int width = 0;
    switch (Column) {
      case 0:
        width = 4;
        break;
      case 1:
        width = 4;
        break;
      case 2:
        width = 18;
        break;
      case 3:
        width = 8;
        break;
      case 4:
        width = 3;
        break;
      case 5:
        width = 17;
        break;
      case 6:
        width = 10;
        break;
      case 7:
        width = 2;
        break;
      case 8:
        width = 5;
        break;
      case 9:
        width = 17;
        break;
       case 10:
        width = 10;
        break;
       case 11:
        width = 2;
        break;
       case 12:
        width = 5;
        break;
        case 13:
        width = 15;
        break;

    }
  return width;
  }
    /**
     * Pixel step between vertical separators, matched by hand to the character widths in getWidth;
     * changing one table without the other misaligns the lines.
     */
    private int getColWidth(int Column) {
    int width = 0;
    switch (Column) {
      case 0:
        width = 9;
        break;
      case 1:
        width = 25;
        break;
      case 2:
        width = 90;
        break;
      case 3:
        width = 44;
        break;
      case 4:
        width = 15;
        break;
      case 5:
        width = 90;
        break;
      case 6:
        width = 55;
        break;
      case 7:
        width = 15;
        break;
      case 8:
        width = 28;
        break;
      case 9:
        width = 86;
        break;
      case 10:
        width = 53;
        break;
      case 11:
        width = 15;
        break;
      case 12:
        width = 28;
        break;
      case 13:
        width = 50;
        break;
    }
  return width;
  }

  /**
   * Months outside 1 to 12 fall back to 28 days. February gets 29 days in any year divisible by 4,
   * so 2024 returns 29 and 2023 returns 28.
   */
  public int GetLastDayOfMonth(int myMonth, int myYear) {
    int returnlastDay = 28;
    switch (myMonth) {
      case 1:
        returnlastDay = 31;
        break;
      case 2: // February
        returnlastDay = 28;
        break;
      case 3:
        returnlastDay = 31;
        break;
      case 4:
        returnlastDay = 30;
        break;
      case 5:
        returnlastDay = 31;
        break;
      case 6:
        returnlastDay = 30;
        break;
      case 7:
        returnlastDay = 31;
        break;
      case 8:
        returnlastDay = 31;
        break;
      case 9:
        returnlastDay = 30;
        break;
      case 10:
        returnlastDay = 31;
        break;
      case 11:
        returnlastDay = 30;
        break;
      case 12:
        returnlastDay = 31;
        break;

    }
    if (myYear % 4 == 0) { // Could be a leap year so February is 29 days long.
      if (myMonth == 2) {
        returnlastDay = 29;
      }
    }
    return returnlastDay;
  }

  /**
   * Reports a single page per job, so multi-page output comes from FullPrintJob calling print()
   * repeatedly with a new startRow.
   */
  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
    if (pi >= 1) {
      return Printable.NO_SUCH_PAGE;
    }
    drawShapes((Graphics2D) g);
    return Printable.PAGE_EXISTS;
  }

  /**
   * Turns off double buffering for the whole RepaintManager of the component, which affects all
   * components it manages until enableDoubleBuffering is called.
   */
  public static void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
  }

  public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  public static void main(String[] s) {
// This is just for testing
    WindowListener l = new WindowAdapter() {

      // Both close events end the JVM, so the frame works as a standalone test window.
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }

      public void windowClosed(WindowEvent e) {
        System.exit(0);
      }
    };
    JFrame f = new JFrame();
    f.addWindowListener(l);

    JPanel panel = new JPanel();
    f.getContentPane().add("South", panel);
    // Uses the static field c, which this class never assigns.
    f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
    f.setSize(580, 500);
    f.show();

  }
/**
 * Method to set the tooltip for some of the fields
 *
 * @param dbField        a string representing a db field
 * @return                       the tooltip
 */
  public String assignToolTip(String dbField) {
    String tip = "";
    if (dbField == null) {
      return tip;
    }
    // Without a code reader, no lookup is attempted and the field name is returned with a fixed
    // prefix.
    if (this.master.getCodeReader() == null) {
      tip = "No tip available-" + dbField;
      return tip;
    }
    // datatab is fetched once and cached in the field for later calls. A failed fetch is logged
    // through Master and leaves the cache null, so the next call tries again.
    if (datatab == null) {
      try {
        datatab = this.master.getCodeReader().getDataTabDB();
      } catch (Exception e) {
        Master.addError("Course Editor " + "assignToolTip:" + e);
        Master.SpitErrors();
        tip = "No tip available-" + dbField;
        return tip;
      }
    }

    try {
      tip = datatab.getToolTip(dbField);
      // A found tip is returned as "tip-field"; a null lookup gets the standard "No tip available"
      // prefix instead.
      if (tip != null) {
        tip += "-" + dbField;
      } else {
        tip = "No tip available-" + dbField;
      }
    } catch (Exception exc) {
      tip = "No tip currently available.";
    }

    return tip;
  }

    /**
     * Formats the current time plus 3 seconds as MM/dd/yyyy followed by a 12-hour hh:mm:ss time
     * with no AM/PM marker. The time pattern starts and ends with a space, so two spaces separate
     * the date and the time.
     */
    private String getLDate() {
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate + " " + currtime;
    return repdate;
  }

    /**
     * Steps back one day at a time until the day is Monday, so on a Monday it returns the current
     * date unchanged.
     */
    private Calendar getLastMonday() {
    Calendar today = new GregorianCalendar();
    for (int day = today.get(Calendar.DAY_OF_WEEK); day != Calendar.MONDAY; day = today.get(Calendar.DAY_OF_WEEK)) {
      today.add(Calendar.DATE, -1);
    }
    return today;
  }

    public void showDate(JTextField datetxt) {

    // Slashes are added to unseparated input first: "011524" becomes "01/15/24" and "01152024"
    // becomes "01/15/2024". The result then passes through GetADate, FormatDate and
    // MiscFunctions.makeDate before it is written back into the field.
    String curDateStr = datetxt.getText();
    if (curDateStr.length() == 6) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = month + "/" + day + "/" + year;
}
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = month + "/" + day + "/" + year;
    }

      if (curDateStr != null) {
    curDateStr = curDateStr.trim();
}

    SimpleDateFormat orig = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat newpatt = new SimpleDateFormat("yyyy-MM-dd");

    GetADate newDate = new GetADate(curDateStr); // create date object
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) {
      newDateStr = "";
    }
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

    datetxt.setText(finDateStr);
  }
 /*
     Method used when printing the full report beginning to end
     */

  private void FullPrintJob(){
    int times = 2;
    String tempCopies  = PrintCopies.currentTextField.getText().trim();
    // The counter text must parse as an integer; otherwise the exception leaves the button handler
    // before the dialog is disposed. A count of 0 or less prints nothing.
    times = Integer.parseInt(tempCopies) + 1;
    int k = printModel.getRowCount();
    // Handle the 1st page:
    PageCount = 1;
    // Each print() call emits exactly one page, because print(Graphics, ...) reports NO_SUCH_PAGE
    // past page 0. Paging is therefore done here by moving startRow 40 rows at a time. For
    // example, with 80 model rows: page 1 prints and k becomes 40; since 40 > 39, page 2 prints
    // from row 40 and k becomes 0, which ends the loop.
    for (int p = 1; p < times; p++) {  // This loop handles the number of copies requested to print
        startRow = 0;
        k = printModel.getRowCount();
        print();
        k -= 40;
        while (k > 39) {
          PageCount++;
          startRow += 40;
          print();
          k -= 40;
        }
    } // end of copies loop
  }
  /**
   * Appends countCopies more copies to the original, so the result holds countCopies + 1 copies.
   */
  private String CopyChar(String valueS, int countCopies) {
    String oldValueS = valueS;
    for (int i = 0; i < countCopies; i++) {
      valueS = valueS + oldValueS;
    }
    return valueS;
  }
   /**
    * Left-aligns the text: it pads on the right to exactly cut characters and cuts longer text,
    * for example "AB" with cut 4 gives "AB  ".
    */
   private String CutLineR(String valueS, int cut) {
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < (cut - length); i++) {
      valueS += " ";
    }
    if (valueS.length() > cut) {
      valueS = valueS.substring(0, cut);
    }
    return valueS;
  }
  /**
   * Right-aligns the text by padding on the left, then truncates from the end if it is longer than
   * cut.
   */
  private String CutLineL(String valueS, int cut) {
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < (cut - length); i++) {
      valueS = " " + valueS;
    }
    if (valueS.length() > cut) {
      valueS = valueS.substring(0, cut);
    }
    return valueS;
  }
  // Centers the text by padding both sides, one space per side each pass
  private String CutLineC(String valueS, int cut) {
    valueS = valueS.trim();
    int length = valueS.length();
    // When the gap is odd, the last pass overshoots by one character and the final truncation
    // drops the trailing space. For example, 30 characters with cut 35 take three passes to reach
    // 36 characters, which are then cut to 35.
    for (int i = 0; i < (cut - length); i += 2) {
      valueS = " " + valueS + " ";
    }
    if (valueS.length() > cut) {
      valueS = valueS.substring(0, cut);
    }
    return valueS;
  }

}
