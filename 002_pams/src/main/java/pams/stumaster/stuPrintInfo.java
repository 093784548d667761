/*
 * Prints a landscape student listing from a JTable that the caller fills, after a small setup
 * dialog asks for a copy count and whether the fourteenth column (SSN) is printed. The constructor
 * stores the table and header values, opens a database Statement and shows the dialog. The
 * dialog's Print button clears printModel, copies the table rows into it padded to whole 40-row
 * pages, and runs FullPrintJob. FullPrintJob sets startRow and calls print() once per page, and
 * each PrinterJob calls back into print(Graphics, PageFormat, int), which draws that single page
 * through drawShapes; paintComponent uses the same drawing on screen.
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
import java.awt.event.KeyEvent;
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

import javax.swing.ButtonGroup;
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
 * Runnable.run reopens the setup dialog, Printable supplies one page per PrinterJob, and
 * ActionListener prints after a print dialog when a JButton fires.
 */
public class stuPrintInfo extends JPanel implements
    Runnable, Printable, ActionListener
{

  private String schoolName = "";
  /**
   * AsOfDate and schoolYear appear in the title line that drawShapes puts at the top of each page.
   */
  private String AsOfDate = "";
  private String schoolYear = "";
  
  static final Color bg = Color.white; 
  static final Color fg = Color.black; 
  static final Color red = Color.red; 
  static final Color white = Color.white; 
  /**
   * drawShapes uses thinStroke for the vertical grid lines between columns.
   */
  static final BasicStroke thinStroke = new BasicStroke(0.5f);
  static final BasicStroke stroke = new BasicStroke(1.0f); 
  static final BasicStroke wideStroke = new BasicStroke(1.5f); 
  static final float dash1[] = {10.0f}; 
  static final BasicStroke dashed =
    new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f, dash1, 0.0f);  
    public static Component c;
    private Master master = null;

    /**
     * Fourteen column headings of printModel; their indexes match the cases in getWidth and
     * getColWidth.
     */
    private String[] HeadersArray =
  {"Dist", "Site", "Name", "Sid", "Gd", "HmRmTch", "Eth", "Gend", "ECd", "EDate", "LCd", "LDate", "LuCd", "SSN"};
    /**
     * Holds the rows that are actually printed, including blank padding rows; it is emptied and
     * refilled each time the Print button is pressed.
     */
    private DefaultTableModel printModel = new DefaultTableModel(HeadersArray, 0);
    private JTable printTable = null;
    private Vector memVector = null;
    /**
     * Grade, school, district and code are drawn on the first header line of every page.
     */
    private String stuGrade = "";
    private String stuSchool = "";
    private String stuDistrict = "";
    private String stuCode = "";

    public stuPrintInfo(Master m, String AsOfDateS, String Year,
                      JTable table, Vector stuV, String grade, String school,
                      String district, String code) {
        master = m;
        memVector = stuV;
        printTable = table;
        AsOfDate = AsOfDateS;
        schoolYear = Year;
        stuGrade = grade;
        stuSchool = school;
        stuDistrict = district;
        stuCode = code;

        // If creating the Statement fails, each SQLException in the chain is printed, stmt stays
        // null, and construction still goes on to show the dialog.
        try {
            stmt = PAMSFrame.getConnection().createStatement();
        }
        catch (SQLException e) {
            String message = null;
            SQLException ex = e;

            while (ex != null) {
                message = "SQL Exception: " +
                    ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message);
            }
        }
        // Constructing the object opens the setup dialog at once; nothing prints until its button
        // is pressed.
        SetupDialog();
    } // end constructor

  /**
   * Called by the Print button listener right after printModel is cleared, so rows from an earlier
   * press are not appended twice.
   */
  public void copyToPrint(){
    copyTableToModel(1);
  }

    /**
     * Appends every row of printTable to printModel as trimmed strings, then adds blank rows so
     * the model length becomes a multiple of 40, one block per printed page. Example: 50 data rows
     * leave rowcount 10 after the page loop, end is 29, and 30 blank rows are added for a total of
     * 80, which is two pages.
     */
    public void copyTableToModel(int index) {
        Object[] Row;
        int rowcount = 0;
        int newCount = 0;
        int j = 0;
        int lastRow = printTable.getRowCount();

        boolean pass = true;
        for (j = 0; j < lastRow; j++) {
            pass = true;

            // With printSocial false only columns 0 to 12 are read; DefaultTableModel fills the
            // missing SSN cell with null, which drawShapes prints as blanks.
            if (!printSocial) {
                Row = new Object[] {
                    getSlot(printTable, j, 0),
                    getSlot(printTable, j, 1),
                    getSlot(printTable, j, 2),
                    getSlot(printTable, j, 3),
                    getSlot(printTable, j, 4),
                    getSlot(printTable, j, 5),
                    getSlot(printTable, j, 6),
                    getSlot(printTable, j, 7),
                    getSlot(printTable, j, 8),
                    getSlot(printTable, j, 9),
                    getSlot(printTable, j, 10),
                    getSlot(printTable, j, 11),
                    getSlot(printTable, j, 12)
                };

                printModel.addRow(Row);
                rowcount++;
                pass = false;
            }

            else {
                Row = new Object[] {
                    getSlot(printTable, j, 0),
                    getSlot(printTable, j, 1),
                    getSlot(printTable, j, 2),
                    getSlot(printTable, j, 3),
                    getSlot(printTable, j, 4),
                    getSlot(printTable, j, 5),
                    getSlot(printTable, j, 6),
                    getSlot(printTable, j, 7),
                    getSlot(printTable, j, 8),
                    getSlot(printTable, j, 9),
                    getSlot(printTable, j, 10),
                    getSlot(printTable, j, 11),
                    getSlot(printTable, j, 12),
                    getSlot(printTable, j, 13)
                };

                printModel.addRow(Row);
                rowcount++;
                pass = false;
            }
        }

        // An empty table gets no padding, so printModel stays empty.
        if (rowcount <= 0)
            return;
        PassCount++;

        newCount = 0;
        // Each full 40-row page is subtracted, leaving 0 to 39 rows for the last page; exactly 40
        // rows become 0, so a full page of 40 blank rows follows.
        while (rowcount > 39) {
            newCount++;
            rowcount -= 40;
            PassCount++;
        }

        // The loop below runs end + 1 times, adding 40 - rowcount blank rows; 39 leftover rows get
        // one blank row.
        int end = 39 - rowcount;

        // pad the last page with blank rows
        for (int k = end; k > -1; k--)
        {
            Row = new Object[] {
                " ", " ", " ", " ", " ", " ", " ", " ",
                        " ", " ", " ", " ", " ", " "};

            printModel.addRow(Row);
        }
    }


    /**
     * Static helper that hands any component to miscPrintStudentRoll for printing.
     */
    public static void printComponent(Component c) {
        new miscPrintStudentRoll(c).print();
    }

  /**
   * Running this on a thread opens another setup dialog.
   */
  public void run() {
    SetupDialog();
  }

  /**
   * Reads a cell as trimmed text; a null cell makes toString throw NullPointerException, which is
   * caught so the cell becomes "".
   */
  private String getSlot(JTable tempTable, int row, int col) {
    String slotValue = "";
    try {
        slotValue = tempTable.getValueAt(row,col).toString();

        if (slotValue.length() >= 1)
        slotValue = slotValue.trim();
        else
      slotValue = "";
    }
    catch (NullPointerException npe) {}
    return slotValue;
  }
  /**
   * Sends one page to the default printer in landscape without a print dialog, and exceptions are
   * only printed. Because print(Graphics, PageFormat, int) reports only page 0, each call prints
   * the 40 rows starting at startRow.
   */
  public void print(){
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
   * Builds and shows a new dialog on each call. printSocial is reset so an earlier Yes choice does
   * not carry over, copies start at 1, and No is preselected.
   */
  public void SetupDialog(){
    printSocial = false;
    PrintSetup = new JDialog();
    PrintSetup.getContentPane().setLayout(new BorderLayout());
    PrintSetup.setTitle("STUDENT LISTING PRINT SETUP");
    
    // The copies text and the MinuteCount and HourCount counters are reset together, so the dialog
    // opens showing one copy.
    PrintCopies.currentTextField.setText("   01");
    PrintCopies.MinuteCount = 1;
    PrintCopies.HourCount = 0;
    JPanel TopPanel = new JPanel(new GridLayout(3,1));
    JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel bPanel = new JPanel();
    aPanel.setBackground(panelbg);
    bPanel.setBackground(panelbg);
    // bPanel uses absolute positioning, so the label and counter depend on the setBounds calls
    // below.
    bPanel.setLayout(null);
    TopPanel.setBackground(panelbg);
    ssnCheckYes.setBackground(panelbg);
    ssnCheckNo.setBackground(panelbg);
    ssnCheckYes.setForeground(yellowColor);
    ssnCheckNo.setForeground(yellowColor);

    PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", 
                         "Enter The Number of Copies You Wish To Print",
                         true, false);
    PAMSLabel ssnLabel = new PAMSLabel("PRINT SOCIAL SECURITY NUMBERS?", 
                         "Determines if Social Security Numbers are printed",
                         true, false);
    // The group makes Yes and No mutually exclusive.
    ButtonGroup ssnGroup = new ButtonGroup();
    ssnGroup.add(ssnCheckYes);
    ssnGroup.add(ssnCheckNo);
    ssnCheckNo.setSelected(true);
    int y = 5;
    CopiesLabel.setBounds(0,y,70,17);
    PrintCopies.setBounds(70,y-3,80,25);
    aPanel.add(ssnLabel);
    aPanel.add(ssnCheckYes);
    aPanel.add(ssnCheckNo);
    bPanel.add(CopiesLabel);
    bPanel.add(PrintCopies);
    TopPanel.add(bPanel);
    TopPanel.add(aPanel);
    
    JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    ButtonPanel.setBackground(panelbg);
    PAMSKeyButton PrintButton = 
           new PAMSKeyButton("     PRINT     ",
                                 KeyEvent.VK_ENTER, "Prints a ");
    ButtonPanel.add(PrintButton);
    PrintSetup.getContentPane().setBackground(panelbg);
    PrintSetup.getContentPane().add(TopPanel, "Center");
    PrintSetup.getContentPane().add(ButtonPanel, "South");
    PrintSetup.setBounds(350,300,350,150);
    // JDialog is modeless by default, so show returns at once and the listener below is attached
    // while the dialog is already visible.
    PrintSetup.show();
    PrintButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae){
         // Order matters: printSocial must be set before copyToPrint chooses 13 or 14 cells, and
         // the model is cleared so the rows of an earlier press are not printed again.
         if (ssnCheckYes.isSelected())
            printSocial = true;
         printModel.setRowCount(0);
         copyToPrint();
         FullPrintJob();
         PrintSetup.dispose();
       } //end actionPerformed
    });
  }


  /**
   * For any JButton event, shows the system print dialog and prints only if the user confirms; as
   * in print(), one page is printed.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() instanceof JButton) {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.LANDSCAPE);
        printJob.setPrintable(this, format);

        if (printJob.printDialog())
        {
          try
          {
            printJob.print(); }
          catch(Exception ex)
          {
            ex.printStackTrace();
          }
        }
      }
  }

  /**
   * Renders the same page layout on screen as on paper.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D)g;
    drawShapes(g2);
  }

  /**
   * Draws one page: a line with district, site, grade and code, a title line with session, as-of
   * date and run time, column headings with an underline, up to 40 model rows from startRow as
   * fixed-width Courier text, and finally vertical grid lines between the columns.
   */
  public void drawShapes(Graphics2D g2) {
      String Space = "     ";
      String Report = "";

      int y, maxCol;
      int added = 0;

      g2.setPaint(Color.black);
      g2.setStroke(thinStroke);
      System.out.println("setting up print object");
      int change = 0;

      String Row = "";
      Object Temp = null;
      String Header = "";

      // Once copyTableToModel has run, the model holds at least 40 rows. The CONTINUED title is
      // therefore used only when fewer than 40 rows are in the model, such as a paint before any
      // copy.
      if (printModel.getRowCount() > 39)
          Header = CutLineC("SESSION: " + schoolYear +
                            "    As of Date: " + AsOfDate + "       " +
                            " STUDENT LISTING  ", 75) + "  " +
                  "RUN DATE: " + getLDate();
      else
                    Header = CutLineC("SESSION: " + schoolYear +
                            "    As of Date: " + AsOfDate + "       " +
                            "CONTINUED STUDENT LISTING ", 35) + "    " +
                  "RUN DATE: " + getLDate();
      // y is the text baseline in points, starting 90 down the page; added is a left margin of 60.
      y = 90;
      added = 60;

      g2.setFont(new Font("Times", Font.PLAIN, 8));
      g2.drawString("DISTRICT: " + stuDistrict + " SITE: " + stuSchool +
                    " GRADE: " + stuGrade + " CODE: " + stuCode,
                    added + 20, y-10);

      g2.setFont(new Font("Times" , Font.PLAIN , 10));
      g2.drawString(Header, added + 20, y);
      y += 16;

      g2.setFont(new Font("Courier New", Font.PLAIN, 8));
      maxCol = printModel.getColumnCount();
      Row =
          "DIST SITE       NAME                Sid    Gd        HmRmTch         Eth Gend ECd    EDate    LCd    LDate   LuCd    SSN";
      g2.drawString(Row, added + 14 , y);
      y += 2;

      // CopyChar returns 140 underscores for a count of 139, which forms the rule under the
      // headings.
      Row = CopyChar("_", 139);
      g2.drawString(Row, added + 12, y);
      y += 15;
      Temp = null;

      // A padded model always gives 40 rows per page; a shorter model draws only its own rows.
      int add = 40;
      if (printModel.getRowCount() < 39)
      add = printModel.getRowCount();

      for(int k = startRow; k < startRow + add; k++){
          Row = "";
          for(int m = 0; m < maxCol; m++){
            try{
                if (k <= printModel.getRowCount() && m <= printModel.getColumnCount())
                  Temp = printModel.getValueAt(k,m);
                else
                  Temp = "";
            }
            catch (NullPointerException npe){
              Temp = " ";
            }
            if(Temp != null)
              Row += CutLineR(Temp.toString().trim(), getWidth(m)) + " ";
            else
              Row += CutLineR(" ", getWidth(m)) + " ";
          }

          g2.drawString(Row, added + 14, y);
          y += 10;
      }

      // Grid lines start 25 points right of the margin and move by each column's getColWidth. A
      // 14-column model gets 13 lines, running from y 100 to just above the last row; the first
      // sits at x = 60 + 25 + 9 = 94.
      change = 25;
      for(int m = 0; m < maxCol -1; m++){
        change += getColWidth(m);
        g2.drawLine(added + change,100,added + change, y - 5);
      }
  }

  /**
   * Gives the character width of each model column, and any other index gives 0. The fourteen
   * widths plus one separator each come to 125 characters per row.
   */
  private int getWidth(int Column){
    int width = 0;

    switch(Column){
      case 0: 
        width = 4;
        break; //dist
      case 1: 
        width = 4;
        break; //site
      case 2: 
        width = 22; 
        break;  //name
      case 3: 
        width = 8; 
        break; //sid
      case 4: 
        width = 4; 
        break; //grade
      case 5: 
        width = 21; 
        break; //hmrmtch
      case 6: 
        width = 4; 
        break; //ethnic
      case 7:
      case 8:
      case 10:
      case 12:
        width = 3; 
        break; //gender and codes
      case 9:
      case 11:
        width = 11; 
        break; //date
      case 13: 
        width = 10; 
        break; //ssn
    }
    return width;
  }

  /**
   * Gives the point spacing between vertical grid lines; indexes outside 0 to 13 add 0.
   */
  private int getColWidth(int Column){
    int width = 0;

    switch(Column){
      case 0:   //dist
         width = 9; break;
      case 1: //site
         width = 25; break;
      case 2: //name
         width = 110; break;
      case 3:
      case 13: //sid, ssn
         width = 44; break;
      case 5: //hmrmtch
         width = 105; break;
      case 9:
      case 11: //dates
         width = 54; break;
      case 4:
      case 6:
      case 7:
      case 8:
      case 10:
      case 12: //grade, ethnic, gender and codes
         width = 22; break;
    }
    return width;
  }

  /**
   * Expects a month from 1 to 12 and returns its number of days; any other month gives 28.
   * February gives 29 whenever the year is divisible by 4, so (2, 8) returns 29 and (2, 9) returns
   * 28.
   */
  public int GetLastDayOfMonth(int myMonth,int myYear){
    int returnlastDay = 28;
    switch(myMonth){
    case 1:
       returnlastDay = 31; break;
    case 2:
       returnlastDay = 28; break;
    case 3:
       returnlastDay = 31; break;
    case 4:
       returnlastDay = 30; break;
    case 5:
       returnlastDay = 31; break;
    case 6:
       returnlastDay = 30; break;
    case 7:
       returnlastDay = 31; break;
    case 8:
       returnlastDay = 31; break;
    case 9:
       returnlastDay = 30; break;
    case 10:
       returnlastDay = 31; break;
    case 11:
       returnlastDay = 30; break;
    case 12:
       returnlastDay = 31; break;
    }
    if((myYear % 4 == 0) && myMonth == 2)
      returnlastDay = 29;
    return returnlastDay;
  }

  /**
   * Only page index 0 exists, so each PrinterJob prints exactly one page, and paging is driven
   * from FullPrintJob through startRow.
   */
  public int print(Graphics g, PageFormat pf, int pi) throws
      PrinterException
  {
  if (pi >= 1)
     {
      return Printable.NO_SUCH_PAGE;
     }
    drawShapes((Graphics2D) g);
    return Printable.PAGE_EXISTS;

  }

  /**
   * Turns off double buffering in the RepaintManager that serves the component; the method below
   * turns it back on.
   */
  public static void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
  }
  public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

/**
 * Standalone launcher that shows a frame holding a miscPrintStudentRoll content pane built from
 * the static field c, and exits the JVM when the window closes.
 */
public static void main(String[] s) {
    WindowListener l = new WindowAdapter() {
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

    f.getContentPane().add("South" , panel);
    f.getContentPane().add("Center" , new miscPrintStudentRoll(c).getContentPane());
    f.setSize(580, 500);
    f.show();
  }

 /**
  * Returns help text for a database field name, or "" for null. The datatabDB is loaded from the
  * master's code reader on first use and cached in datatab, and load failures are reported through
  * master.addError and SpitErrors. A found tip gets "-field" appended, and a missing one becomes
  * "No tip available-field".
  */
 public String assignToolTip(String dbField) {
    String tip = "";
    if( dbField == null )
        return tip;
    if (master.getCodeReader() == null) {
      tip = "No tip available-" + dbField;
      return tip;
    }

    if (datatab == null) {
      try {
        datatab =
            master.getCodeReader().getDataTabDB();
      }
      catch (Exception e) {
        master.addError("Course Editor assignToolTip:" +
                        e);
        master.SpitErrors();
        tip = "No tip available-" + dbField;
        return tip;
      }

    }
    try {
      tip = datatab.getToolTip(dbField);

      if (tip != null)
        tip = tip + "-" + dbField;
      else if (tip == null)
        tip = "No tip available-" + dbField;

    }
    catch (Exception exc) {
      tip = "No tip currently available.";
    }
    return tip;
  }


  /**
   * Returns the current date and 12-hour time moved 3 seconds forward, in the shape "MM/dd/yyyy
   * hh:mm:ss " with a trailing space, for the RUN DATE header.
   */
  private String getLDate()
 {
   String repdate = null;
   String reptime = null;
   SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(realDate.SECOND,3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate + " " + currtime;
   return repdate;
 } // end getLDate method


  /**
   * Steps back one day at a time until it reaches a Monday; on a Monday it returns today
   * unchanged, with the time of day included.
   */
  private Calendar getLastMonday() {
    Calendar today = new GregorianCalendar();
    int day = today.get(today.DAY_OF_WEEK);
    while (day != Calendar.MONDAY) {
      today.add(today.DAY_OF_MONTH, -1);
      day = today.get(today.DAY_OF_WEEK);
    }
    return today;
  }
  /**
   * Normalizes typed dates: six digits "MMddyy" become "MM/dd/yy", and eight digits with no slash,
   * "MMddyyyy", become "MM/dd/yyyy". The result then passes through GetADate, FormatDate and
   * MiscFunctions.makeDate and is written back to the field.
   */
  public void showDate(JTextField datetxt) {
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
     if (curDateStr != null)
        curDateStr = curDateStr.trim();
     SimpleDateFormat fromFormat = new
     SimpleDateFormat("MM/dd/yyyy");
     SimpleDateFormat toFormat = new
     SimpleDateFormat("yyyy-MM-dd");
     GetADate newDate = new GetADate(curDateStr);
     String newDateStr = newDate.UsersInputDate;
       if (newDateStr == null)
        newDateStr = "";
     FormatDate fd = new FormatDate(newDateStr);
     String formDateStr = fd.returnFormattedDate;
     String finDateStr = MiscFunctions.makeDate(formDateStr,
        "/", 11, 8, 9);
        datetxt.setText(finDateStr);
  }
  /**
   * Prints the requested number of copies, and each copy restarts at row 0. Example: the dialog
   * text "   01" trims to 1, so times is 2 and the outer loop runs once. With 80 model rows the
   * first print covers rows 0 to 39, k drops to 40, and one more page covers rows 40 to 79.
   */
  private void FullPrintJob(){
    int times = 2;
    String tempCopies = PrintCopies.currentTextField.getText().trim();
    times = Integer.parseInt(tempCopies)+1;
    int k = printModel.getRowCount();
    // PageCount is set once before the copies loop and grows with each page after the first.
    PageCount = 1;
    for(int p = 1; p < times; p++){
      startRow = 0;
      k = printModel.getRowCount();
      print();
      // After the first page, one more page is printed for each further 40 rows left in k, and
      // startRow moves forward 40 rows each time.
      k -= 40;
      while(k > 39){
        PageCount++;
        startRow += 40;
        print();
        k -= 40;
      }
    }
  }



//@=====================================================================@
//@---------------------Private/Utils Functions-------------------------@
private String CopyChar(String valueS, int countCopies){
  String oldValueS = valueS;
  for(int i = 0; i < countCopies; i++)
    valueS += oldValueS;
  return valueS;
}

/**
 * Left-justifies: trims, pads with spaces on the right to cut characters, and truncates longer
 * text, so ("ab", 4) gives "ab  " and ("abcdef", 4) gives "abcd".
 */
private String CutLineR(String valueS, int cut){
  valueS = valueS.trim();
  int length = valueS.length();
  for(int i = 0; i < cut - length; i++)
    valueS += " ";
  if(valueS.length() > cut)
    valueS = valueS.substring(0,cut);
  return valueS;
}

/**
 * Works like CutLineR but pads on the left, which right-justifies the text.
 */
private String CutLineL(String valueS, int cut){
  valueS = valueS.trim();
  int length = valueS.length();
  for(int i = 0; i < cut - length; i++)
    valueS = " " + valueS ;
  if(valueS.length() > cut)
    valueS = valueS.substring(0,cut);
  return valueS;
}

/**
 * Centers the text by adding a space on both sides for every two missing characters, then
 * truncates. Example: 10 characters with cut 15 loop three times, reach 16, and are cut to 15,
 * losing one trailing space.
 */
private String CutLineC(String valueS, int cut){
  valueS = valueS.trim();
  int length = valueS.length();
  for(int i = 0; i < cut - length; i++, i++)
    valueS = " " + valueS  + " ";
  if(valueS.length() > cut)
    valueS = valueS.substring(0,cut);
  return valueS;
}


  private Color lightBlueColor = new Color(204, 255, 255);
public Color panelbg = new Color(102,153,153);
  private Color yellowColor = new Color(250, 251, 206);

  /**
   * Copy-count input shown in the setup dialog; FullPrintJob parses its trimmed text as an
   * integer.
   */
  private TimeCounter PrintCopies = new TimeCounter(0,30,false);
  private int FirstDay = 1;
  private Statement stmt = null;

  private ResultSet resEmpsubRS = null;

  private manualReader createCombo=  new manualReader();

  private int[] morningArray;
  private int[] eveningArray;

  private datatabDB datatab = null;
  private boolean doubleSpace = false;
  /**
   * Set from the dialog's Yes box; decides whether copyTableToModel copies column 13.
   */
  private boolean printSocial = false;
  private int maxSize = 0;
  private int mTotal;
  private int eTotal;
  private int total;
  private int PageCount;
  private int maxRow;


  private JDialog contactDialog = null;
  private JDialog PrintSetup = null;
  private JTextField dateT = new JTextField();
  private JTextField phoneT = new JTextField();
  private JCheckBox disYes = new JCheckBox("YES");
  private JCheckBox disNo  = new JCheckBox("NO");

  
  private String[] TitleArray;
  
  /**
   * First printModel row that drawShapes draws; FullPrintJob moves it forward by 40 for each page.
   */
  private int startRow = 0;
  private int VectorSize = 0;

  private int removeCount = 0;
  /**
   * Incremented once for each 40-row page block built in copyTableToModel.
   */
  private int PassCount = 0;
  //Check Boxes
  private JCheckBox ssnCheckYes = new JCheckBox("YES");
  private JCheckBox ssnCheckNo  = new JCheckBox("NO");

} //end class
