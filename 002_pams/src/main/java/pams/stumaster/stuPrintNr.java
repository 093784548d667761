/*
 * Prints a landscape not-reported summary of a seven-column JTable that the caller passes in.
 * Constructing the panel opens a small copies dialog. Pressing its print button empties
 * printModel, copies the table into it padded out to whole 40-row pages, and then runs
 * FullPrintJob. FullPrintJob moves the shared startRow one page at a time and starts a separate
 * printer job for each page. Each job's Printable callback calls drawShapes, which draws the
 * header, the column titles, up to 40 fixed-width text rows and the column separator lines.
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
 * Prints the not reported count summary from a table.
 */

public class stuPrintNr extends JPanel implements Runnable,Printable,ActionListener {
   static final Color bg = Color.white;
   static final Color fg = Color.black;
   static final Color red = Color.red;
   static final Color white = Color.white;

   /**
    * Only thinStroke is used in the shown drawing code; it is set before the header and rows are
    * drawn.
    */
   static final BasicStroke thinStroke   = new BasicStroke(0.5f);
   static final BasicStroke stroke     = new BasicStroke(1.0f);
   static final BasicStroke wideStroke = new BasicStroke(1.5f);

   /**
    * The dash pattern is 10 units drawn followed by 10 units skipped, starting at phase 0.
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
   private Master master=null;
   /**
    * The order of these headers matches the column indexes used by getWidth and getColWidth, so
    * cell 2 is always the 30-character Code/Name field.
    */
   private String HeadersArray[] = {"Dist","Site","Code/Name","NR","PP","EV","AE"};
   /**
    * The model starts with no rows and is emptied again by the print button before each run.
    * Without that reset, rows from an earlier run would stay in front of the new ones.
    */
   private DefaultTableModel printModel = new DefaultTableModel(HeadersArray,0);
   private JTable printTable = null;
   private Vector memVector = null;
   /**
    * The table supplies the rows that get printed, and the two strings only appear in the page
    * header. The print setup dialog opens as soon as the panel is built, so constructing the panel
    * is enough to start the print flow.
    */
   public stuPrintNr(Master m, String AsOfDateS, String Year, JTable table, Vector stuV) {
      master = m;
      memVector = stuV;
      printTable = table;
      AsOfDate = AsOfDateS;
      schoolYear = Year;
      try {
         stmt=PAMSFrame.getConnection().createStatement();
      }catch(SQLException e){
       // An SQLException can chain further exceptions. The loop prints each one's message until
       // getNextException returns null, and construction then carries on with stmt left null.
       SQLException ex = e;
       while (ex != null) {
         String message3="SQL Exception: "+ex.getMessage();
         ex = ex.getNextException();
         System.out.println(message3);
       }
      }
      SetupDialog();
   }

   public void copyToPrint(){
      copyTableToModel(1);
   }
   /**
    * Every source row becomes a row of seven trimmed strings. The count then decides how many
    * blank rows pad the model to a multiple of 40. For 45 rows, the loop leaves 5, and the padding
    * loop runs from 34 down to 0, adding 35 blanks for 80 rows in all. With no rows the method
    * returns without padding or touching PassCount.
    */
   public void copyTableToModel(int index){
      int rowcount=0;
      int lastRow          = printTable.getRowCount();
      boolean pass = true;
      for(int j=0;j<lastRow;j++) {
         pass      = true;
         Object Row[] = new Object[7];
         Row[0]=getSlot(printTable,j,0);
         Row[1]=getSlot(printTable,j,1);
         Row[2]=getSlot(printTable,j,2);
         Row[3]=getSlot(printTable,j,3);
         Row[4]=getSlot(printTable,j,4);
         Row[5]=getSlot(printTable,j,5);
         Row[6]=getSlot(printTable,j,6);
         printModel.addRow(Row);
         rowcount++;
         pass=false;
      }
      if(rowcount <= 0)
         return;
      else
         PassCount++;
      int newCount=0;
      // Each pass takes one full 40-row page off the count, so what remains is the number of rows
      // on the last page.
      while(rowcount > 39){
         newCount++;
         rowcount = rowcount - 40;
         PassCount++;
      }
      // pad the last page with blank rows
      for(int end = (39 - rowcount);end>-1;end--) {
         Object Row2[] = new Object[7];
         Row2[0]=" ";
         Row2[1]=" ";
         Row2[2]=" ";
         Row2[3]=" ";
         Row2[4]=" ";
         Row2[5]=" ";
         Row2[6]=" ";
         printModel.addRow(Row2);
      }

   }

   public static void printComponent(Component c) {
      new miscPrintStudentRoll(c).print();
   }

 public void run(){
    SetupDialog();
 }
 /**
  * A null cell makes toString throw NullPointerException, which is caught so that the cell comes
  * back as an empty string. Non-empty values are returned trimmed.
  */
 private String getSlot(JTable tempTable,int row,int col){
    String slotValue="";
    try {
      slotValue = tempTable.getValueAt(row,col).toString();
      if(slotValue.length() >= 1)
         slotValue=slotValue.trim();
      else
         slotValue="";
    } catch(NullPointerException npe){}
    return slotValue;
 }
   /**
    * Sends the job straight to the default printer with no dialog. Because print(Graphics,
    * PageFormat, int) reports just page 0, each call prints a single page drawn from the current
    * startRow.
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

   public void SetupDialog(){
      PrintSetup           = new JDialog();
      PrintSetup.getContentPane().setLayout(new BorderLayout());
      PrintSetup.setTitle("NOT REPORTED TOTALS PRINTING SETUP");

      // Presets the copies field to the text "   01". FullPrintJob later trims and parses that
      // text, so the default run prints one copy.
      PrintCopies.currentTextField.setText("   01");
      PrintCopies.MinuteCount = 1;
      PrintCopies.HourCount = 0;
      JPanel TopPanel      = new JPanel();
      // A null layout means the label and the counter are placed only by their setBounds values.
      TopPanel.setLayout(null);
      TopPanel.setBackground(panelbg);
      PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "Enter The Number of Copies You Wish To Print",true,false);
      int y = 5;
      CopiesLabel.setBounds(0,y,70,17);
      PrintCopies.setBounds(70,y-3,80,25);
      TopPanel.add(CopiesLabel);
      TopPanel.add(PrintCopies);

      JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      ButtonPanel.setBackground(panelbg);
      PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ", 10, "Prints a ");
      ButtonPanel.add(PrintButton);

      PrintSetup.getContentPane().setBackground(panelbg);
      PrintSetup.getContentPane().add(TopPanel, BorderLayout.CENTER);
      PrintSetup.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
      PrintSetup.setBounds(450,300,250,90);
      PrintSetup.show();
      // Button Listeners
      PrintButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
            // The model is cleared first so that a second press does not add the table's rows
            // again after the earlier ones. After that come the copy, the print and then the
            // dialog's disposal.
            printModel.setRowCount(0);
            copyToPrint();
            FullPrintJob();
            PrintSetup.dispose();
         }
      });
   }

   /**
    * Unlike print(), this shows the system print dialog and prints only when the user confirms. It
    * responds only to events whose source is a JButton.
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
    * Text lines go at fixed y positions: the header at 90, the column titles at 106, the underline
    * at 108, and data rows from 123 in steps of 10. Each data row is built by padding or cutting
    * each cell to its getWidth character count, followed by one space, in the monospaced 8-point
    * font.
    */
   public void drawShapes(Graphics2D g2) {
      String Space="     ";
      String Report="";
      g2.setPaint(Color.black);
      g2.setStroke(thinStroke);
      System.out.println("setting up print object");
      String Header = "";
      if( printModel.getRowCount() > 39)
         Header = CutLineC("SESSION: "+schoolYear+"    As of Date: "+AsOfDate+"       "+" NOT REPORTED COUNT SUMMARY ",75)+"  "+ "RUN DATE: "+getLDate();
      else
         Header = CutLineC("SESSION: "+schoolYear+"    As of Date: "+AsOfDate+"       "+"CONTINUED NOT REPORTED COUNT SUMMARY ",35)+"    "+
                  "RUN DATE: "+getLDate();
      int y = 90;
      int added = 60;
      g2.setFont(new Font("Times", Font.PLAIN, 10));
      g2.drawString(Header,added + 20,y);
      y+=16;
      g2.setFont(new Font("Courier New", Font.PLAIN, 8));
      int maxCol = printModel.getColumnCount();
      String Row = "DIST SITE     CODE/NAME                  NR  PP   EV  AE  ";
      g2.drawString(Row,added + 14,y);
      y+=2;

      // CopyChar adds 139 copies to the starting string, so the underline is 140 underscores long.
      Row = CopyChar("_",139);
      g2.drawString(Row,added + 12,y);
      y+=15;
      Object Temp=null;
      // A page normally shows 40 rows starting at startRow. The count drops to the model's row
      // count only when the model holds fewer than 39 rows.
      int add = 40;
      if(printModel.getRowCount() < 39)
         add = printModel.getRowCount();
      for(int k=startRow;k<startRow+add;k++) {
         Row="";
         for(int m=0;m<maxCol;m++) {
            try {
               if(k <= printModel.getRowCount() && m <= printModel.getColumnCount())
                 Temp = printModel.getValueAt(k,m);
               else
                 Temp = "";
            } catch(NullPointerException npe){
              Temp=" ";
            }
            if(Temp != null) {
               Row += CutLineR(Temp.toString().trim(),getWidth(m))+ " ";
            }
            else {
               Row+=CutLineR(" ",getWidth(m))+ " ";
            }
         }
         g2.drawString(Row,added + 14,y);
         y+=10;
      }
      // Separator x positions accumulate from 25 plus the offset of 60. Columns 0 to 5 give lines
      // at 94, 119, 269, 289, 309 and 329, so there are six lines between seven columns. Each runs
      // from y 100 down to 5 above the y value left after the last row.
      int change = 25;
      for(int m=0;m<(maxCol-1);m++) {
         change+=getColWidth(m);
         g2.drawLine(added+change,100,added+change,y-5);
      }
   }

   /**
    * These are character widths for the text cells. They are separate from the pixel widths in
    * getColWidth, so changing a column needs both tables kept in step. An index outside 0 to 6
    * gives width 0.
    */
   private int getWidth(int Column) {
      int width=0;
      switch(Column){
         case 0://Dist
            width=4;
            break;
         case 1://Site
            width=4;
            break;
         case 2://Name/Code
            width=30;
            break;
         case 3://NR
            width=3;
            break;
         case 4://PP
            width=4;
            break;
         case 5://EV
            width=3;
            break;
         case 6://AE
            width=3;
            break;
      }
      return width;
   }

   /**
    * These are pixel offsets between the vertical separator lines. drawShapes uses only indexes 0
    * to 5.
    */
   private int getColWidth(int Column) {
      int width=0;
      switch(Column){
         case 0:
            width=9;
            break;
         case 1:
            width=25;
            break;
         case 2:
            width=150;
            break;
         case 3:
            width=20;
            break;
         case 4:
            width=20;
            break;
         case 5:
            width=20;
            break;
         case 6:
            width=20;
            break;
      }
      return width;
   }

   /**
    * Months outside 1 to 12 fall through to the default of 28. February gives 29 whenever the year
    * is divisible by 4, so 2024 yields 29 and 2023 yields 28.
    */
   public int GetLastDayOfMonth(int myMonth,int myYear) {
      int returnlastDay=28;
      switch(myMonth) {
         case 1: // JANUARY
            returnlastDay=31;
            break;
         case 2: // FEBUARY
            returnlastDay=28;
            break;
         case 3: // MARCH
            returnlastDay=31;
            break;
         case 4: // APRIL
            returnlastDay=30;
            break;
         case 5: // MAY
            returnlastDay=31;
            break;
         case 6: // JUNE
            returnlastDay=30;
            break;
         case 7: // JULY
            returnlastDay=31;
            break;
         case 8: // AUGUST
            returnlastDay=31;
            break;
         case 9: // SEPTEMBER
            returnlastDay=30;
            break;
         case 10: // OCTOBER
            returnlastDay=31;
            break;
         case 11: // NOVEMBER
            returnlastDay=30;
            break;
         case 12: // DECEMBER
            returnlastDay=31;
            break;
         default:
            break;
      }
      if (((myYear % 4)==0) && (myMonth==2))
         returnlastDay=29;
      return returnlastDay;
   }

   /**
    * Only page index 0 exists. The printing system therefore asks for one page per job, and paging
    * is done by FullPrintJob changing startRow between jobs.
    */
   public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
      if (pi >= 1) {
         return Printable.NO_SUCH_PAGE;
      }
      drawShapes((Graphics2D) g);
      return Printable.PAGE_EXISTS;
   }

   public static void disableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(true);
   }

   public static void enableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(true);
   }

   /**
    * Closing or disposing the frame ends the JVM. The centre of the frame holds the content pane
    * of a miscPrintStudentRoll built around the static component c.
    */
   public static void main(String s[]) {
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
      f.getContentPane().add("South",panel);
      f.getContentPane( ).add("Center", new miscPrintStudentRoll(c).getContentPane());
      f.setSize(580,500);
      f.show();
   }

   /**
    * A null field name gives an empty tip. Without a code reader the tip is "No tip available-"
    * plus the field name. The datatabDB is loaded once and kept in datatab. A load failure is
    * reported through master and falls back to that same tip text.
    */
   public String assignToolTip(String dbField){
      String tip="";
      if(dbField == null)
         return tip;
      if(master.getCodeReader() == null){
         tip="No tip available-"+dbField;
         return tip;
      }
      if(datatab==null){
         try {
           datatab     = master.getCodeReader().getDataTabDB();
         }catch(Exception e){
           master.addError("Course Editor assignToolTip:"+e);
           master.SpitErrors();
           tip="No tip available-"+dbField;
           return tip;
         }
      }
      try {
         // A found tip gets "-" and the field name added to it. A null lookup gives the fallback
         // text, and any exception gives the generic message.
         tip = datatab.getToolTip(dbField);
         if(tip != null)
            tip += "-"+dbField;
         else
            tip="No tip available-"+dbField;
      } catch(Exception exc){
           tip="No tip currently available.";
      }

      return tip;
   }

   /**
    * The current time is moved forward by 3 seconds and formatted as MM/dd/yyyy, then a space,
    * then the time in the pattern " hh:mm:ss ". That time uses a 12-hour clock with no AM/PM
    * marker and has padding spaces on both sides.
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
      realDate.add(GregorianCalendar.SECOND,3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate=currdate+" "+currtime;
      return repdate;
   }

   /**
    * Calendar.DAY_OF_WEEK equal to 2 is Calendar.MONDAY. The loop steps back a day at a time and
    * returns today unchanged when today is already a Monday.
    */
   private Calendar getLastMonday() {
      Calendar today = new GregorianCalendar();
      int day = today.get(Calendar.DAY_OF_WEEK);
      while(day != 2){
         today.add(Calendar.DATE,-1);
         day = today.get(Calendar.DAY_OF_WEEK);
      }
      return today;
   }

   /**
    * Entries with no slashes get slashes added before validation: six characters MMddyy become
    * MM/dd/yy, and eight characters MMddyyyy become MM/dd/yyyy. Any other entry is passed on as
    * typed. The value then goes through GetADate, FormatDate and MiscFunctions.makeDate, and the
    * result is written back into the field.
    */
   public void showDate(JTextField datetxt){
      String curDateStr = datetxt.getText();
      if(curDateStr.length() == 6){
         String month = curDateStr.substring(0,2);
         String day   = curDateStr.substring(2,4);
         String year  = curDateStr.substring(4,6);
         curDateStr = month+"/"+day+"/"+year;
      }
      else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
         String month = curDateStr.substring(0,2);
         String day   = curDateStr.substring(2,4);
         String year  = curDateStr.substring(4,8);
         curDateStr = month+"/"+day+"/"+year;
      }

      if(curDateStr != null)
         curDateStr = curDateStr.trim();
      SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("MM/dd/yyyy");
      SimpleDateFormat mysqlDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
      /** Get The Date From the user and validate it */
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if(newDateStr == null) newDateStr="";
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
      String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
      datetxt.setText(finDateStr);
   }

   /**
    * The copies field holds the number of copies, and times is one more than that because p starts
    * at 1. Text that is not numeric throws NumberFormatException. For 80 model rows each copy
    * prints page 1, then k = 40 prints the page at startRow 40, and then k = 0 stops.
    */
   private void FullPrintJob() {
      // Text in the copies field that is not a number throws NumberFormatException here, which
      // stops the job before any page prints.
      int times=2;
      String tempCopies = PrintCopies.currentTextField.getText().trim();
      times=Integer.parseInt(tempCopies) + 1;
      int k=printModel.getRowCount();
      PageCount =1;
      int p=1;
      for(p=1;p<times;p++) {
         // each copy starts again from the first page
         startRow = 0;
         k=printModel.getRowCount();
         print();
         // After the first page, a following page prints only while more than 39 rows remain.
         // Since the model is padded to multiples of 40, each remaining full page is printed once
         // per copy.
         k=k-40;
         while(k > 39) {
            PageCount++;
            startRow = startRow+40;
            print();
            k=k-40;
         }
      }
   }

   /**
    * The result holds countCopies + 1 copies, because the loop appends to the original string. For
    * example, "_" with 3 gives "____".
    */
   private String CopyChar(String valueS, int countCopies) {
      String oldValueS = valueS;
      for(int i=0;i<countCopies;i++) {
        valueS+=oldValueS;
      }
      return valueS;
   }

   /**
    * Trims the text, right-pads it with spaces up to cut, and truncates anything longer. For
    * example, "AB" with 4 gives "AB  ", and "ABCDEF" with 4 gives "ABCD".
    */
   private String CutLineR(String valueS,int cut) {
      valueS =valueS.trim();
      int length=valueS.length();
      for(int i=0;i<cut-length;i++) {
        valueS+=" ";
      }
      if(valueS.length() > cut)
         valueS=valueS.substring(0,cut);
      return valueS;
   }

   /**
    * Trims the text, left-pads it with spaces up to cut, and truncates from the right. For
    * example, "7" with 3 gives "  7".
    */
   private String CutLineL(String valueS,int cut) {
      valueS =valueS.trim();
      int length=valueS.length();
      for(int i=0;i<cut-length;i++) {
        valueS=" "+valueS;
      }
      if(valueS.length() > cut)
         valueS=valueS.substring(0,cut);
      return valueS;
   }

   /**
    * Each pass adds one space on each side while the counter, stepping by 2, is below the missing
    * length. For length 10 and cut 15 that means three passes and 16 characters, which are then
    * cut back to 15. Text longer than cut is truncated on the right.
    */
   private String CutLineC(String valueS,int cut) {
      valueS =valueS.trim();
      int length=valueS.length();
      for(int i=0;i<cut-length;i+=2) {
        valueS=" "+valueS+" ";
      }
      if(valueS.length() > cut)
         valueS=valueS.substring(0,cut);
      return valueS;
   }

   private Color lightBlueColor = new Color(204, 255, 255);
   public Color panelbg = new Color(102, 153, 153);
   private Color yellowColor = new Color(250, 251, 206);
   /**
    * This holds the copy count. Its text field is preset in SetupDialog and read by FullPrintJob.
    */
   private TimeCounter PrintCopies  = new TimeCounter(0,30,false);
   private int FirstDay=1;
   private Statement stmt = null;
   private ResultSet resEmpsubRS = null;
   private manualReader createCombo = new manualReader();
   private int morningArray[];
   private int eveningArray[];
   private datatabDB datatab      = null;
   private boolean doubleSpace    = false;
   private int maxSize            = 0;
   private int mTotal,eTotal,total;
   /**
    * FullPrintJob resets PageCount to 1 and adds one for every page after the first.
    */
   private int PageCount,maxRow;
   private JDialog contactDialog  = null;
   private JDialog PrintSetup     = null;
   private JTextField  dateT        = new JTextField();
   private JTextField  phoneT       = new JTextField();
   private JCheckBox   disYes   = new JCheckBox("YES");
   private JCheckBox   disNo    = new JCheckBox("NO");
   private String TitleArray[];
   /**
    * This is the first model row drawn on the current page. FullPrintJob sets it before each print
    * call, and drawShapes reads it, so it has to be updated before the job starts.
    */
   private int startRow=0;
   private int VectorSize=0;
   private int removeCount=0;
   /**
    * copyTableToModel adds one for a non-empty table and one more for each further full page it
    * counts. The value is never reset in the shown code.
    */
   private int PassCount=0;
}
