/*
 * Prints a membership totals report from a Swing table. The constructor opens a small dialog that
 * asks for a number of copies. Its PRINT button copies every row of the supplied JTable into
 * printModel, pads the model with blank rows to a multiple of 40, and runs FullPrintJob.
 * FullPrintJob starts one landscape PrinterJob per 40-row page per copy and moves startRow forward
 * between jobs. print(Graphics, PageFormat, int) renders only page index 0 through drawShapes,
 * which reads startRow and printModel and also paints the panel on screen, laying text out in
 * fixed-width Courier fields with vertical rules placed from pixel widths.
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
 * The panel is the Printable handed to every PrinterJob it starts, and the rows and position it
 * draws live in instance fields (printModel, startRow), so one instance renders one report
 * position at a time.
 */
public class stuPrintMemberTotals extends JPanel implements Runnable,Printable, ActionListener {

   static final Color bg = Color.white;
   static final Color fg = Color.black;
   static final Color red = Color.red;
   static final Color white = Color.white;

   static final BasicStroke thinStroke = new BasicStroke(0.5f);
   static final BasicStroke stroke = new BasicStroke(1);
   static final BasicStroke wideStroke = new BasicStroke(1.5f);
   /**
    * Set up for creating dashed lines.
    */
   static final float dash1[] = {10.0f};
   /**
    * The single-entry dash array gives 10-unit dashes separated by 10-unit gaps, starting at phase
    * 0.
    */
   static final BasicStroke dashed = new BasicStroke(1.0f,
                                              BasicStroke.CAP_BUTT,
                                              BasicStroke.JOIN_MITER,
                                              10.0f, dash1, 0.0f);

   public static Component c ;
   private String schoolName = "";
   private String AsOfDate = "";
   private String schoolYear = "";
   private String aTitle = "";

   private  Master master = null;


   /**
    * Twenty-five names with indexes 0 to 24; copyTableToModel copies exactly 25 source columns,
    * and getWidth and getColWidth each have one case per index. drawShapes prints its own fixed
    * heading text rather than these names.
    */
   private String[] HeadersArray = {"Dist", "Site","Code/Name","inf",
                      "PreSch","K","1","2","3","4","5","6",
                        "7","8","9","10","11","12","Oth",
                        "35","MFP","PreK",
                        "ETot","NtRp","GTot"};

   //Changes here need to be reflected in getColWidth


   private DefaultTableModel printModel = new DefaultTableModel(HeadersArray,0);
   private JTable printTable = null;
   private Vector memVector = null;


 /*************************************************************************
 * Class Constructor.
 * ***********************************************************************/
   public stuPrintMemberTotals(Master m, String AsOfDateS, String Year, JTable table, Vector stuV,String title) {

      // The table, vector and header strings are kept by reference; the rows are read from
      // printTable only when PRINT is pressed, not here.
      master = m;
      memVector = stuV;
      printTable = table;
      AsOfDate = AsOfDateS;
      schoolYear = Year;
      aTitle = title;
      // If the statement cannot be created, each chained SQLException message is printed in turn
      // and stmt stays null; construction still goes on and opens the dialog.
      try{
           stmt  = PAMSFrame.getConnection().createStatement();
      }
      catch(SQLException e){
          while (e != null) {
              String message3 = "SQL Exception: " + e.getMessage( );
              e = e.getNextException( );
              System.out.println(message3);
         }
      }

      // Opening the dialog here means that building an instance is enough to start the print flow.
      SetupDialog();
   }

   public void copyToPrint() {
      copyTableToModel(1);
   }

   /**
    * Appends every printTable row to printModel, then adds blank rows so the total is a multiple
    * of 40, the page size that FullPrintJob and drawShapes step by. Rows are appended, so the
    * caller clears the model first, as the PRINT handler does.
    */
   public void copyTableToModel(int index){

      int rowcount = 0;
      int lastRow = printTable.getRowCount();
      boolean pass = true;

      for (int j = 0; j < lastRow ; j++) {
        pass = true;
        // Every cell goes through getSlot, so null cells become empty strings and all values
        // arrive trimmed.
        Object[] Row = {getSlot(printTable,j,0),
           getSlot(printTable,j,1),
           getSlot(printTable,j,2),
           getSlot(printTable,j,3),
           getSlot(printTable,j,4),
           getSlot(printTable,j,5),
           getSlot(printTable,j,6),
           getSlot(printTable,j,7),
           getSlot(printTable,j,8),
           getSlot(printTable,j,9),
           getSlot(printTable,j,10),
           getSlot(printTable,j,11),
           getSlot(printTable,j,12),
           getSlot(printTable,j,13),
           getSlot(printTable,j,14),
           getSlot(printTable,j,15),
           getSlot(printTable,j,16),
           getSlot(printTable,j,17),
           getSlot(printTable,j,18),
           getSlot(printTable,j,19),
           getSlot(printTable,j,20),
           getSlot(printTable,j,21),
           getSlot(printTable,j,22),
           getSlot(printTable,j,23),
           getSlot(printTable,j,24)};
          printModel.addRow(Row);
          rowcount++;
          pass = false;
       }

      // With no source rows the model stays empty and no blank rows are added.
      if(rowcount <= 0)return;
      PassCount ++;
      int newCount = 0;
      // Removes whole pages from the count so rowcount ends as the rows on the last page. Example:
      // 45 rows drops to 5, end becomes 34 and the loop below adds 35 blanks, giving 80 rows, two
      // full pages; 10 rows adds 30 blanks for one 40-row page.
      if(rowcount > 39){
        while(rowcount > 39 ){
          newCount ++;
          rowcount = rowcount - 40;
          PassCount++;
        }
      }
      int end = 39 - rowcount;
      // Adds end + 1 rows, that is 40 minus rowcount blank rows.
      for(int j = end; j > -1; j--){
        //-1 fills empty lines at bottom of page
         Object[] Row = {" "," "," "," "," "," "," "," "," "," "," ",
            " "," "," "," "," "," "," "," "," "," "," "," "," "};
         printModel.addRow(Row);
      }
      return;
  }


  /**
   * Hands the component to a miscPrintStudentRoll and calls its print method.
   */
  public static void printComponent(Component c) {

    (new miscPrintStudentRoll(c)).print();
  }


  /**
   * Each call builds a fresh dialog and stores it in PrintSetup, replacing the reference to the
   * one the constructor opened.
   */
  public void run() {SetupDialog();}


  /**
   * A null cell makes toString throw NullPointerException, which is caught so the slot stays an
   * empty string.
   */
  private String getSlot(JTable tempTable, int row,
         int col) {
    String slotValue = "";
    try {
      slotValue = tempTable.getValueAt(row,col).toString();
         if(slotValue.length() >= 1)
            slotValue = slotValue.trim();
         else
            slotValue = "";
    }
    catch (NullPointerException npe) {
    }
    return slotValue;
  }

   /**
    * Prints without showing a print dialog; print(Graphics, PageFormat, int) renders only page
    * index 0, so each call outputs the single page that starts at startRow.
    */
   public void print() {
      PrinterJob printJob = PrinterJob.getPrinterJob( );
      PageFormat format = new PageFormat( );
      format.setOrientation(PageFormat.LANDSCAPE);

      printJob.setPrintable(this, format);
      try {
         printJob.print( );
      }
      catch (Exception ex) {
         ex.printStackTrace( );
      }
   }

 private Color lightBlueColor = new Color(204, 255, 255);   //whitish whitish
 /**
  * Background for the dialog's panels and content pane.
  */
 public Color panelbg = new Color(102,153,153);   //grayish Blue


  private Color yellowColor = new Color(250,251,206);


  /**
   * FullPrintJob parses this counter's text field as the copy count.
   */
  private TimeCounter PrintCopies = new TimeCounter(0,30,false);

   private int FirstDay = 1;

   private Statement stmt = null;
   private ResultSet resEmpsubRS = null;

   private manualReader createCombo = new manualReader();

   private int[] morningArray;
   private int[] eveningArray;

   /**
    * Fetched from the code reader on the first successful assignToolTip call and reused
    * afterwards.
    */
   private datatabDB datatab = null;  //tooltip
   private boolean doubleSpace = false;
   private int maxSize = 0;
   private int mTotal;
   private int eTotal;
   private int total;
   private int PageCount;
   private int maxRow;

    private JDialog contactDialog = null;

  /****************************************************
*   Sets up the dialog for choosing the number of copies to print.
  * ****************************************************/
   public void SetupDialog() {
        // Each call creates a new dialog, and the PRINT handler disposes whatever PrintSetup
        // refers to when it fires.
        PrintSetup = new JDialog();

        PrintSetup.getContentPane().setLayout(new BorderLayout());
        PrintSetup.setTitle("MEMBERSHIP TOTALS PRINTING SETUP");

        // The copy count starts at one; this same text is what FullPrintJob parses.
        PrintCopies.currentTextField.setText("   01");

        PrintCopies.MinuteCount = 1;
        PrintCopies.HourCount = 0;
       //Panel for the copies input
        JPanel TopPanel =  new JPanel();
        // With a null layout the label and counter appear only at the bounds set below.
        TopPanel.setLayout(null);
        TopPanel.setBackground(panelbg);

        PAMSLabel    CopiesLabel = new PAMSLabel("COPIES: ",
                    "Enter The Number of Copies You Wish To Print",true,false);

       //COPIES
        int y = 5;
        CopiesLabel.setBounds(0,y,70,17);
        PrintCopies.setBounds(70,y-3,80,25);

        TopPanel.add(CopiesLabel);
        TopPanel.add(PrintCopies);

        JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        ButtonPanel.setBackground(panelbg);

        PAMSKeyButton PrintButton =
             new PAMSKeyButton("     PRINT     ",KeyEvent.VK_ENTER,"Prints a ");
        ButtonPanel.add(PrintButton);

        PrintSetup.getContentPane().setBackground(panelbg);
        PrintSetup.getContentPane().add(TopPanel, BorderLayout.CENTER);
        PrintSetup.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
        PrintSetup.setBounds(450,300,250,90);
        PrintSetup.show();

        // The model is cleared before refilling, so rows from an earlier press never reach the
        // report; padding and printing then finish before the dialog closes.
        PrintButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae){

            printModel.setRowCount(0);
            copyToPrint();
            FullPrintJob();
            PrintSetup.dispose();
          }
        });
   }
  /*************************************************************************
    When a button fires, shows the print dialog and prints the report.
    *************************************************************************/

   public void actionPerformed(ActionEvent e) {
      // Any JButton source triggers this; printing goes ahead only if the user confirms the system
      // print dialog.
      if (e.getSource() instanceof JButton) {
         PrinterJob printJob = PrinterJob.getPrinterJob();
         PageFormat format = new PageFormat();
         format.setOrientation(PageFormat.LANDSCAPE);
         printJob.setPrintable(this, format);
         if (printJob.printDialog()) {
            try {
               printJob.print();
            }
            catch (Exception ex) {
               ex.printStackTrace( );
            }
         }
      }
   }

   /***************************************************************************
     Paints the report onto the panel
   ***************************************************************************/
  public void paintComponent(Graphics g) {
      // Draws the same layout on screen that drawShapes draws on the printed page, using the
      // current startRow.
      super.paintComponent(g);
      Graphics2D g2 = (Graphics2D) g;
      drawShapes(g2);
 }
  /**
   * First printModel row that drawShapes draws; FullPrintJob sets it to 0 for each copy and adds
   * 40 for every further page.
   */
  private int startRow = 0;
  private int VectorSize = 0;
  private int removeCount = 0;
  /**
   * Raised in copyTableToModel once per non-empty fill plus once per extra 40 rows; nothing here
   * sets it back to 0.
   */
  private int PassCount = 0;

  public void drawShapes(Graphics2D g2) {
     String Space = "     ";
     String Report = "";

     g2.setPaint(Color.black);
     g2.setStroke(thinStroke);
     System.out.println("setting up print object");
     String Header = "";
      // After padding, a non-empty model holds at least 40 rows, so the CONTINUED header at width
      // 35 appears only when the model is empty. In both cases CutLineC cuts header text that is
      // longer than its width.
      if(printModel.getRowCount() > 39)
        Header = CutLineC("SESSION: " + schoolYear + "    As of Date: " + AsOfDate + "       " + aTitle,75) +"  " +
                "RUN DATE: " + getLDate();
      else
        Header = CutLineC("SESSION: " + schoolYear + "    As of Date: " + AsOfDate + "       " + "CONTINUED " + aTitle,35) +"    " +
                "RUN DATE: " + getLDate();
      // Page layout works from a fixed origin: the header baseline is at y 90, and x offsets are
      // added to 60.
      int y = 30*3;
      int added = 20*3;

      g2.setFont(new Font("Times", Font.PLAIN, 10));
      g2.drawString(Header, added + 20, y);

      y+=16;

      g2.setFont(new Font("Courier New", Font.PLAIN, 8));
      String Row = "";
      int maxCol = printModel.getColumnCount();


        // The heading is one fixed string whose spacing matches the getWidth field widths under
        // the monospaced font.
        Row = "DIST SITE     CODE/NAME                  INF PreS  K   1   2   3    4   5   6   7   8   9   10  11  12  Oth  35 MFP PreK Enr NtRp GTot  ";
        g2.drawString(Row, added + 14, y);

        y = y + 2;
        // CopyChar returns 140 underscores here, the original character plus 139 copies.
        Row = CopyChar("_",139);
        g2.drawString(Row, added + 12, y);
        y = y + 15;
      Object Temp = null;
      // A page holds 40 rows; a model with fewer rows, which after padding means an empty one,
      // draws only what it has.
      int add = 40;
      if(printModel.getRowCount() < 39)
         add = printModel.getRowCount();

      // Each row becomes one string in which every field is left-aligned and padded or cut by
      // CutLineR to getWidth(m) characters, followed by a space. For example, column 2 keeps the
      // first 30 characters of a code and name.
      for (int k = startRow; k < startRow + add;k++) {
          Row = "";
          for(int m = 0; m < maxCol; m++){
             try {
                  if(m <= printModel.getColumnCount() && k <= printModel.getRowCount())
                     Temp =    printModel.getValueAt(k,m);
                  else Temp = "";
             } catch (NullPointerException npe) {
               Temp = " ";
             }
            // A null cell still takes up its full field width, so later columns stay aligned.
            if(Temp != null)
               Row = Row + CutLineR(Temp.toString().trim(),getWidth(m)) + " ";
            else
               Row = Row + CutLineR(" ",getWidth(m)) + " ";
         }
         g2.drawString(Row, added + 14, y);
         // Rows are 10 units apart, so a full page of 40 rows spans 400 units below the underline.
         y += 10;
      }

  //DRAW THE VERTICAL GRID LINES
   int change = 25;
   // Draws 24 rules, one after each column but the last, at running pixel offsets. Example: the
   // first rule is at 60 + 25 + 9 = 94, the second at 119 and the third at 269. Each rule ends 5
   // units above the next unused baseline.
   for(int m = 0; m < maxCol - 1; m ++) {
      change = change + getColWidth(m);
      g2.drawLine(added + change, 100, added + change , y - 5);
   }
 }//END DRAW SHAPES

   /**
    * Character widths of the text fields in drawShapes; an index outside 0 to 24 gives 0, which
    * CutLineR turns into an empty string.
    */
   private int getWidth(int Column){
        int width = 0;
        switch(Column){
          case 0: width = 4; break;
          case 1: width = 4; break;
          case 2: width = 30; break;
          case 3: width = 3; break;
          case 4: width = 4; break;
          case 5: width = 3; break;
          case 6: width = 3; break;
          case 7: width = 3; break;
          case 8: width = 4; break;
          case 9: width = 3; break;
          case 10: width = 3; break;
          case 11: width = 3; break;
          case 12: width = 3; break;
          case 13: width = 3; break;
          case 14: width = 3; break;
          case 15: width = 4; break;
          case 16: width = 3; break;
          case 17: width = 3; break;
          case 18: width = 3; break;
          case 19: width = 3; break;
          case 20: width = 4; break;
          case 21: width = 3; break;
          case 22: width = 4; break;
          case 23: width = 3; break;
          case 24: width = 4; break;
        }
        return width;
   }

   /**
    * Pixel spacing between the vertical rules in drawShapes, kept apart from the character widths
    * in getWidth. Column 2 takes 150 pixels for a 30-character field.
    */
   private int getColWidth(int Column){
        int width = 0;
        switch(Column){
          case 0: width = 9; break;
          case 1: width = 25; break;
          case 2: width = 150; break;
          case 3: width = 20; break;
          case 4: width = 22; break;
          case 5: width = 20; break;
          case 6: width = 20; break;
          case 7: width = 20; break;
          case 8: width = 20; break;
          case 9: width = 20; break;
          case 10: width = 20; break;
          case 11: width = 20; break;
          case 12: width = 20; break;
          case 13: width = 20; break;
          case 14: width = 20; break;
          case 15: width = 20; break;
          case 16: width = 20; break;
          case 17: width = 20; break;
          case 18: width = 20; break;
          case 19: width = 20; break;
          case 20: width = 20; break;
          case 21: width = 22; break;
          case 22: width = 20; break;
          case 23: width = 22; break;
          case 24: width = 20; break;
        }
        return width;
   }

 /*************************************************************************
 *   GETTING THE LAST DAY OF THE MONTH
 **************************************************************************/
  public int GetLastDayOfMonth(int myMonth, int myYear){

     int returnlastDay = 28;

     switch(myMonth){
      case 1: returnlastDay = 31; break;
      case 2: returnlastDay = 28; break;
      case 3: returnlastDay = 31; break;
      case 4: returnlastDay = 30; break;
      case 5: returnlastDay = 31; break;
      case 6: returnlastDay = 30; break;
      case 7: returnlastDay = 31; break;
      case 8: returnlastDay = 31; break;
      case 9: returnlastDay = 30; break;
      case 10: returnlastDay = 31; break;
      case 11: returnlastDay = 30; break;
      case 12: returnlastDay = 31; break;
    }
    if(myYear%4 == 0 && myMonth == 2)
       returnlastDay = 29;
    return returnlastDay;
  }

   public int print(Graphics g, PageFormat pf, int pi) throws
    PrinterException {

    // Only index 0 exists, so each PrinterJob prints one page; FullPrintJob starts a new job for
    // every later page and copy.
    if(pi >= 1)  {return Printable.NO_SUCH_PAGE;}
    drawShapes((Graphics2D)g);
      return Printable.PAGE_EXISTS;
   }


 /**
  * This changes the RepaintManager that Swing returns for c, so every component painted by that
  * manager is affected, not just c.
  */
 public static void disableDoubleBuffering(Component c) {
   RepaintManager currentManager = RepaintManager.currentManager(c);
   currentManager.setDoubleBufferingEnabled(false);
 }

 /**
  * Turns double buffering back on for the same shared RepaintManager.
  */
 public static void enableDoubleBuffering(Component c) {
   RepaintManager currentManager = RepaintManager.currentManager(c);
   currentManager.setDoubleBufferingEnabled(true);
 }

 /**
  * A standalone window that exits the JVM once it is closing or closed, with the content pane of a
  * miscPrintStudentRoll built from the static component field placed in the center.
  */
 public static void main(String[] s) {
   WindowListener l = new WindowAdapter() {
     public void windowClosing(WindowEvent e) {System.exit(0);}
     public void windowClosed(WindowEvent e) {System.exit(0);}
   };
   JFrame f = new JFrame();
   f.addWindowListener(l);

   JPanel panel = new JPanel();
   f.getContentPane().add("South", panel);
   f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
   f.setSize(580,500);
   f.show();
  }

  /********************************************************************
  *    Assigns the tooltips over each component as it is created.
  *
  *********************************************************************/
  public String assignToolTip(String dbField){
      String tip = "";


      // A null field name gives an empty tip, while a missing code reader gives a "No tip
      // available" text that names the field.
      if(dbField == null) return tip;
      if(master.getCodeReader() == null) {
         tip = "No tip available-" + dbField;
         return tip;
      }
      // The lookup table is loaded only once; if loading fails, the error goes to master's error
      // list and the fallback tip is returned, so the next call tries again.
      if(datatab == null) {
         try {
           datatab = master.getCodeReader().getDataTabDB();
         }
         catch (Exception e) {
            master.addError("Course Editor assignToolTip:" + e);
            master.SpitErrors();
            tip = "No tip available-" + dbField;
            return tip;
         }
      }
      try {
         // A tip that is found gets the field name added after a dash; a lookup that throws gives
         // a generic text without the field name.
         tip = datatab.getToolTip(dbField);
            if (tip != null)
               tip = tip + "-" +dbField;
            else
               tip = "No tip available-" + dbField;
      }
      catch (Exception exc) {
         tip = "No tip currently available.";
      }
      return tip;
 }

 /**********************************************************
 * Gets the current Date and Time and returns them in a
 * string.
 * *********************************************************/

 private String getLDate(){
   //Constants
   String repdate = null;
   String reptime = null;

   //and declarations
   SimpleDateFormat dateform = new SimpleDateFormat();
   SimpleDateFormat timeform = new SimpleDateFormat();
   String dateformat = "MM/dd/yyyy";
   String timeformat = " hh:mm:ss ";
   String currtime = null;
   String currdate = null;

   GregorianCalendar realDate = new GregorianCalendar();
   // The clock is moved three seconds ahead before formatting. The time pattern has its own spaces
   // and no AM/PM marker, so the text reads as the date, two spaces, a 12-hour time and a trailing
   // space.
   realDate.add( Calendar.SECOND, 3 );

   dateform.applyPattern(dateformat);
   currdate = dateform.format(realDate.getTime());
   timeform.applyPattern(timeformat);
   currtime = timeform.format( realDate.getTime() );

   repdate = currdate + " " + currtime;
   return repdate;
 }

 /**********************************************************
 * Returns the calendar of the most recent Monday.
 * *********************************************************/

 private Calendar getLastMonday(){

    Calendar today = new GregorianCalendar();

    int day = today.get(Calendar.DAY_OF_WEEK);

    // Steps back one day at a time; on a Monday the loop does not run and today is returned, with
    // the current time of day kept.
    while (day != Calendar.MONDAY){
      today.add(Calendar.DATE, -1);
      day = today.get(Calendar.DAY_OF_WEEK);
    }
    return today;
  }

  /*******************************************************
*   ALLOWS THE USER TO ENTER A FLEXIBLE DATE THEN FORMATS
*   IT IN THE FORMAT MM/DD/YYYY
*********************************************************/

 public void showDate(JTextField datetxt){
    String curDateStr = datetxt.getText();

    // Any six-character text is split 2/2/2 into MM/dd/yy, and eight characters with no slash are
    // split into MM/dd/yyyy. The length test runs before trimming, so surrounding spaces decide
    // which branch applies.
    if(curDateStr.length() == 6){
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,6);
        curDateStr = month + "/" + day + "/" + year;
    }

    else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,8);
        curDateStr = month + "/" + day + "/" + year;
    }

    if(curDateStr != null)
        curDateStr = curDateStr.trim();

    SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat sqlfmt = new SimpleDateFormat("yyyy-MM-dd");

    // The reshaped text is passed through GetADate, FormatDate and MiscFunctions.makeDate, and the
    // final result replaces the field's text; a null from GetADate is treated as an empty string.
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if(newDateStr == null)
        newDateStr = "";
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",
               11,
               8,
               9);
    datetxt.setText(finDateStr);
}

private JDialog PrintSetup = null;
private JTextField dateT = new JTextField();
private JTextField phoneT = new JTextField();
private JCheckBox disYes = new JCheckBox("YES");
private JCheckBox disNo = new JCheckBox("NO");

private String[] TitleArray;

   /**
    * Prints the padded model once per requested copy, one PrinterJob per 40-row page. Copy text
    * that is not an int throws NumberFormatException out of the PRINT handler before anything
    * prints, and a count of 0 or less skips the loop entirely.
    */
   private void FullPrintJob(){

    int times = 2;
    String tempCopies = PrintCopies.currentTextField.getText().trim();
    times = Integer.parseInt(tempCopies) + 1 ;

    int k = printModel.getRowCount();
    // PageCount goes up for each page after the first and is not reset between copies.
    PageCount = 1;
   //times is TIM. COPIES + 1 so it does primary printing
    for(int p = 1; p < times; p++){
        // each copy starts again from the first page
        startRow = 0;
        k = printModel.getRowCount();
        print();
        // Pages are counted off 40 rows at a time, as startRow advances by 40. Example: 80 rows
        // gives 80 - 40 = 40, which prints a second page at row 40; then 40 - 40 = 0 stops.
        k = k - 40;
        while(k > 39){
          PageCount++;
          startRow += 40;
          print();
          k = k - 40;
        }
    }
  }

   /**
    * Returns countCopies + 1 repetitions of the text, because the loop appends copies to the
    * original.
    */
   private String CopyChar(String valueS, int countCopies){
     String oldValueS = valueS;
     for (int i = 0; i < countCopies; i++)
         valueS = valueS + oldValueS;
     return valueS;
   }

  /**
   * Left-aligns into exactly cut characters by padding on the right or cutting the end off.
   * Example: "K" with cut 3 gives "K  ", and "ABCDE" gives "ABC".
   */
  private String CutLineR(String valueS, int cut){
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < cut - length; i++)
      valueS = valueS + " ";
    if(valueS.length() > cut)
       valueS = valueS.substring(0,cut);
     return valueS;
  }

  /**
   * Right-aligns into exactly cut characters by padding on the left. Example: "7" with cut 3 gives
   * "  7"; longer text keeps its first cut characters.
   */
  private String CutLineL(String valueS, int cut){
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < cut - length; i++)
      valueS = " " + valueS;
    if(valueS.length() > cut)
       valueS = valueS.substring(0,cut);
     return valueS;
  }

  /**
   * Centers by adding a space on both sides per pass. Example: length 30 with cut 35 needs a gap
   * of 5, so i takes the values 0, 2 and 4 for three passes, making 36 characters; the cut to 35
   * drops the last one, leaving three spaces on the left and two on the right.
   */
  private String CutLineC(String valueS, int cut){
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < cut - length; i++,i++)
      valueS = " " + valueS + " ";
    if(valueS.length() > cut){
       valueS = valueS.substring(0,cut);
     }
     return valueS;
  }

}
