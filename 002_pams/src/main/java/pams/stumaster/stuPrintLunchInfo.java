/*
 * Prints a landscape lunch listing built from the rows of a student table, one printer job per
 * page. Construction opens a setup dialog where the user picks a copy count and whether the social
 * security column is printed. Its PRINT button clears printModel, copies the table rows into it
 * through copyToPrint, pads the model to whole 40-row pages and calls FullPrintJob. FullPrintJob
 * steps startRow through the model 40 rows at a time and calls print for each page; the Printable
 * callback then draws the page that begins at startRow through drawShapes. startRow, printSocial
 * and printModel are the state shared along this path, so they must be set before print runs.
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

public class stuPrintLunchInfo extends JPanel implements Runnable, Printable, ActionListener
 {
  static final Color bg = Color.white;
  static final Color fg = Color.black;
  static final Color red = Color.red;
  static final Color white = Color.white;
  static final BasicStroke thinStroke = new BasicStroke(0.5f);
  static final BasicStroke stroke = new BasicStroke(1.0f);
  static final BasicStroke wideStroke = new BasicStroke(1.5f);

  static final float dash1[] = {10.0f};

  /**
   * A single-entry dash array gives 10-unit dashes separated by 10-unit gaps.
   */
  static final BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);
  /**
   * stuPrintLunchInfo prints a lunch listing of the students shown in the given table.
   */
  public stuPrintLunchInfo(Master m,String AsOfDateS, String Year, JTable table,Vector stuV,String district, String school, String grade)
  {
      master = m;
      this.memVector = stuV;
      this.printTable = table;
      this.AsOfDate = AsOfDateS;
      this.schoolYear = Year;
      this.stuGrade = grade;
      this.stuSchool = school;
      this.stuDistrict = district;

    try
    {
       stmt = PAMSFrame.getConnection().createStatement();
    }
    catch (SQLException e)
    {
	      // Walks the chained SQL exceptions and prints each message. If the statement cannot be
	      // created, stmt stays null and construction still goes on to the dialog.
	      while (e != null)
	      { String message = "SQL Exception: "+e.getMessage();
          e = e.getNextException();
          System.out.println(message);
        }
    }

       // The setup dialog opens as soon as the object is built. run also calls SetupDialog, so
       // running this object as a Runnable opens another dialog that works on the same fields.
       SetupDialog();

  }
 public void copyToPrint()
   { copyTableToModel(1);}

  /**
   * The index argument is not read. Each table row is copied into printModel as 14 cells when
   * printSocial is false and as 15 cells, including column 14, when it is true. DefaultTableModel
   * fills a short row up to its 15 header columns with null, and drawShapes prints those nulls as
   * blanks.
   */
  public void copyTableToModel(int index)
   { int rowcount = 0;
     int lastRow = printTable.getRowCount();

         boolean pass = true;
     for(int j=0;j<lastRow;j++)
     {
      pass = true;
      if(printSocial == false)
      {
        Object[] Row = {getSlot(printTable,j,0),getSlot(printTable,j,1),getSlot(printTable,j,2),
        getSlot(printTable,j,3),getSlot(printTable,j,4),getSlot(printTable,j,5),getSlot(printTable,j,6),
        getSlot(printTable,j,7),getSlot(printTable,j,8),getSlot(printTable,j,9),getSlot(printTable,j,10),
        getSlot(printTable,j,11),getSlot(printTable,j,12),getSlot(printTable,j,13) };
         printModel.addRow(Row);
         rowcount++;
         pass = false;

      }
      else
      {
        Object[] Row = {getSlot(printTable,j,0),getSlot(printTable,j,1),getSlot(printTable,j,2),
        getSlot(printTable,j,3),getSlot(printTable,j,4),getSlot(printTable,j,5),getSlot(printTable,j,6),
        getSlot(printTable,j,7),getSlot(printTable,j,8),getSlot(printTable,j,9),getSlot(printTable,j,10),
        getSlot(printTable,j,11),getSlot(printTable,j,12),getSlot(printTable,j,13),getSlot(printTable,j,14) };
         printModel.addRow(Row);
         rowcount++;
         pass = false;

      }
     }
        // After the copy the model is padded with blank rows up to a multiple of 40. Example: 45
        // copied rows pass through the loop once, leaving rowcount 5, so end is 34; the loop adds
        // 35 blank rows and the model holds 80 rows, which is two pages.
        if (rowcount > 0)
     {
        PassCount++;
        int newCount = 0;
        while(rowcount > 39)
        { newCount++;
          rowcount = rowcount - 40;
          PassCount++;
        }
      // pad the model with blank rows so the last page is full
      int end = 39-rowcount;
       for(int l = end; l > -1;l--)
        { Object[] Row = {" "," "," "," "," "," "," "," "," "," "," "," "," "," "," "};
          printModel.addRow(Row);
        }

     }

    }




 public static void printComponent(Component c)
   { new miscPrintStudentRoll(c).print(); }


 public static  Component c;
 public void run( )
  {
    SetupDialog();
  }

  /**
   * Returns the cell text trimmed. A null cell throws NullPointerException on toString, and that
   * is caught so the empty string is returned instead.
   */
  private String getSlot(JTable tempTable,int row,int col)
  { String slotValue = "";
    try
    { slotValue = tempTable.getValueAt(row,col).toString();
      if(slotValue.length()>=1)
      { slotValue = slotValue.trim();
      }
      else
      { slotValue = "";
      }

    }
    catch(NullPointerException npe)
    { //return a blank string
    }
    return slotValue;
  }

 /**
  * Prints without showing a printer dialog. Because the Printable callback only answers for page
  * index 0, each call prints exactly one page, the one that begins at startRow.
  */
 public void  print()
 {
  PrinterJob printJob = PrinterJob.getPrinterJob();
  PageFormat  format = new PageFormat();
  format.setOrientation(PageFormat.LANDSCAPE);

  printJob.setPrintable(this, format);

    try
    {
         printJob.print();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

 }
 public void SetupDialog()
 {
    // printSocial is reset here and becomes true only when YES is selected at the moment PRINT is
    // pressed.
    printSocial = false;
    PrintSetup = new JDialog();
    PrintSetup.getContentPane().setLayout(new BorderLayout());
    PrintSetup.setTitle("LUNCH LISTING PRINT SETUP");
	  // Each time the dialog opens, the copy count is reset to 1. FullPrintJob later reads this
	  // text field and parses it as the number of copies.
	  PrintCopies.currentTextField.setText("   01");
    PrintCopies.MinuteCount = 1;
    PrintCopies.HourCount = 0;

	   JPanel TopPanel = new JPanel(new GridLayout(3,1));
     JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
     JPanel bPanel = new JPanel();
     aPanel.setBackground(panelbg);
     bPanel.setBackground(panelbg);
     // bPanel uses a null layout, so the copies label and counter appear only where their
     // setBounds calls place them.
     bPanel.setLayout(null);
	   TopPanel.setBackground(panelbg);
	   ssnCheckYes.setBackground(panelbg);
	   ssnCheckNo.setBackground(panelbg);
	   ssnCheckYes.setForeground(yellowColor);
	   ssnCheckNo.setForeground(yellowColor);


	   PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","Enter The Number of Copies You Wish To Print",true,false);
	   PAMSLabel ssnLabel = new PAMSLabel("PRINT SOCIAL SECURITY NUMBERS?","Determines if Social Security Numbers are printed",true,false);
	   ButtonGroup ssnGroup = new ButtonGroup();
	   ssnGroup.add(ssnCheckYes);
     ssnGroup.add(ssnCheckNo);
	   // The ButtonGroup makes YES and NO exclusive, and NO is the default, so the SSN column is
	   // left off unless the user chooses it.
	   ssnCheckNo.setSelected(true);
	   int y = 5;
	   CopiesLabel.setBounds(0,1*y,70,17);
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
	   PAMSKeyButton PrintButton = new PAMSKeyButton("     PRINT     ",10,"Prints a ");
 	   ButtonPanel.add(PrintButton);


	   PrintSetup.getContentPane().setBackground(panelbg);
	   PrintSetup.getContentPane().add(TopPanel,"Center");
	   PrintSetup.getContentPane().add(ButtonPanel,"South");
	   PrintSetup.setBounds(350,300,350,150);
	   // A JDialog built with no owner is not modal, so show returns at once, and the PRINT
	   // listener can be attached after it.
	   PrintSetup.show();


	   PrintButton.addActionListener(new ActionListener()
		 { public void actionPerformed(ActionEvent ae)
		   {
         if(ssnCheckYes.isSelected())
         { printSocial = true;
         }
         // The model is cleared first so that pressing PRINT again does not add a second set of
         // rows after the first.
         printModel.setRowCount(0);
         copyToPrint();
         FullPrintJob();
         PrintSetup.dispose();
		   }
		 });

 }
   /**
    * For any JButton event, shows the system print dialog and, if the user accepts, prints the
    * single page at the current startRow.
    */
   public void actionPerformed(ActionEvent e)
  {
   if (e.getSource() instanceof JButton)
   {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat  format = new PageFormat();
    format.setOrientation(PageFormat.LANDSCAPE);

  	printJob.setPrintable(this, format);
    if (printJob.printDialog() ==true)
    {
     try
      {
        printJob.print();
      }
      catch(Exception ex)
      {
  	  	ex.printStackTrace();
  	  }
  	}
  }
 }

 public void paintComponent(Graphics g)
 {
  super.paintComponent(g);
  Graphics2D g2 = (Graphics2D)g;
  drawShapes(g2);
 }
 /**
  * Draws one page. The district line goes at y 80, the session header at 90, the column titles at
  * 106 and an underline just below them. Up to 40 model rows follow from startRow, 10 units apart,
  * and then vertical grid lines are drawn between the columns.
  */
 public void drawShapes(Graphics2D g2)
 {
   String Space = "     ";
   String Report = "";
   g2.setPaint(Color.black);
   g2.setStroke(thinStroke);
   System.out.println("setting up print object");
   String Header = "";
   // The header text is centered on 75 characters when the model holds more than 39 rows, and on
   // 35 characters with the CONTINUED title otherwise.
   if(printModel.getRowCount() > 39)
   {
     Header = CutLineC("SESSION: "+schoolYear + "    As of Date: "+AsOfDate + "       "+" LUNCH LISTING  ",75)+"  "+"RUN DATE: "+getLDate();
   }
   else
   {
    Header = CutLineC("SESSION: "+schoolYear + "    As of Date: "+AsOfDate + "       "+"CONTINUED LUNCH LISTING ",35)+"    "+"RUN DATE: "+getLDate();
   }
   int y = 90;
   int added = 60;

   g2.setFont(new Font("Times",Font.PLAIN,8));
   g2.drawString("DISTRICT: "+stuDistrict+"  SCHOOL: "+stuSchool+"  GRADE: "+stuGrade,added+20,y-10);
   g2.setFont(new Font("Times",Font.PLAIN,10));
   g2.drawString(Header,added+20,y);
   y = y+16;

   g2.setFont(new Font("Courier New",Font.PLAIN,8));
   int maxCol = printModel.getColumnCount();
   String Row = "DIST SITE       NAME                Sid    Gd        HmRmTch         Eth Gend ECd    EDate    LCd    LDate   LuCd BrCd   SSN";
   g2.drawString(Row,added+14,y);
   y = y + 2;

   // CopyChar returns 140 underscores here: the original character plus 139 copies.
   Row = CopyChar("_",139);
   g2.drawString(Row,added+12,y);
   y = y + 15;

   Object Temp = null;
   int k =0;



   int add = 40;

   // A model shorter than 39 rows prints only the rows it has, so the loop never reads past its
   // end.
   if(printModel.getRowCount()<39)
   {  add = printModel.getRowCount();
   }

   for(k=startRow;k< startRow+add;k++)
   {
   // build one printed row from the model columns
   Row = "";
   for(int m = 0; m< maxCol;m++)
   {
   try
   {
          if(k <= printModel.getRowCount()  && m <= printModel.getColumnCount())
              Temp = printModel.getValueAt(k,m);
          else
              Temp = "";

   }
   catch(NullPointerException npe)
   { Temp = " ";
   }

   // Each cell is trimmed and then padded or cut to the character width from getWidth, followed by
   // one space. The 15 widths add up to 114 characters, which makes a full row 129 characters.
   if(Temp != null)
   {
       Row = Row + CutLineR(Temp.toString().trim(),getWidth(m))+" ";
   }
   else
   { Row = Row + CutLineR(" ",getWidth(m))+" ";
   }


   }



   g2.drawString(Row, added+14,y);
   y = y + 10;

   }

   // Each grid line is placed at a running pixel sum of getColWidth. Example: after columns 0 and
   // 1 the line sits at added plus 25 plus 9 plus 25, which is 119. Lines run from y 100 down to 5
   // units above the next row position.
   int change = 25; //first column offset
   for(int m = 0; m< maxCol-1;m++)
   {
   change = change + getColWidth(m);//our column width

   g2.drawLine(added+change, 100, added+change,y-5);//make sure it is larger by 5



  }
 }
 /**
  * Gives the width in characters of each printed column. Any column outside 0 to 14 gets width 0.
  */
 private int getWidth(int Column)
 {int width = 0;
   switch(Column)
   {
   case 0 : width = 4; break;
   case 1 : width = 4; break;
   case 2 : width = 22; break;
   case 3 : width = 8; break;
   case 4 : width = 4; break;
   case 5 : width = 21; break;
   case 6 : width = 4; break;
   case 7 : width = 3; break;
   case 8 : width = 3; break;
   case 9 : width = 11; break;
   case 10 : width = 3; break;
   case 11 : width = 11; break;
   case 12 : width = 3;break;
   case 13 : width = 3;break;
   case 14 : width = 10;break;
   default : break;
  }
  return width;
 }


 /**
  * Gives the pixel width of each column, used only to place the vertical grid lines. It must stay
  * in step with getWidth and the title text, or the lines will fall across the text.
  */
 private int getColWidth(int Column)
 {
  int width = 0;
  switch(Column)
  {
   case 0: width = 9; break;
   case 1: width = 25; break;
   case 2: width = 110; break;//name
   case 3: width = 44; break;//sid
   case 4: width = 22; break;//gd
   case 5: width = 105; break;//HomeRoo
   case 6: width = 22; break;
   case 7: width = 22; break;
   case 8: width = 22; break;
   case 9: width = 54; break;
   case 10: width = 22; break;
   case 11: width = 54; break;
   case 12: width = 22; break;
   case 13: width = 22; break;
   case 14: width = 44; break;
   default : break;
  }

  return width;
 }


 /**
  * Returns the number of days in months 1 to 12. Month 2 gives 29 whenever the year is divisible
  * by 4, and any month outside 1 to 12 keeps the starting value of 28.
  */
 public int GetLastDayOfMonth(int myMonth,int myYear)
 {
   int returnlastDay = 28;
   int year=myYear;
   int month=myMonth;

   //Find out the last day of the month
   //JANUARY
   switch(month)
   {
     case 1: returnlastDay =31;
      break;
    //FEBRUARY
    case 2: returnlastDay =28;
      break;
    //MARCH
    case 3: returnlastDay =31;
      break;
    //APRIL
    case 4: returnlastDay =30;
      break;
    //MAY
    case 5: returnlastDay =31;
      break;
    //JUNE
    case 6: returnlastDay =30;
      break;
    //JULY
    case 7: returnlastDay =31;
      break;
    //AUGUST
    case 8: returnlastDay =31;
      break;
    //SEPTEMBER
    case 9: returnlastDay =30;
      break;
    //OCTOBER
    case 10: returnlastDay =31;
      break;
    //NOVEMBER
    case 11: returnlastDay =30;
      break;
    //DECEMBER
    case 12: returnlastDay =31;
      break;
   }
   if((year%4==0) && (month==2))
    {
      returnlastDay=29;//FEB has 29 days in a leap year
    }
    return returnlastDay;
 }

   /**
    * Answers only page index 0. Multi-page output therefore comes from FullPrintJob starting a
    * separate job for each page, with startRow changed between jobs.
    */
   public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
  {
  if (pi >= 1) return Printable.NO_SUCH_PAGE;
  drawShapes((Graphics2D)g);
  return Printable.PAGE_EXISTS;
  }
 public static void disableDoubleBuffering(Component c)
 { RepaintManager currentManager = RepaintManager.currentManager(c);
   currentManager.setDoubleBufferingEnabled(true);
 }
/** Enables double buffering */
 public static void enableDoubleBuffering(Component c)
 { RepaintManager currentManager = RepaintManager.currentManager(c);
   currentManager.setDoubleBufferingEnabled(true);
 }
 /**
  * Shows a frame holding a miscPrintStudentRoll built on the static field c, and closing the frame
  * exits the JVM.
  */
 public static void main(String[] s)

 { WindowListener l = new WindowAdapter()
   {
     public void windowClosing(WindowEvent e)
     {
       System.exit(0);
     }
     public void windowClosed(WindowEvent e)
     { System.exit(0);
     }
   };

  JFrame f = new JFrame();
  f.addWindowListener(l);
  JPanel panel = new JPanel();
  f.getContentPane().add("South", panel);
  f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
  f.setSize(580, 500);
  f.show();
 }


  /**
   * Returns an empty tip for a null field. Otherwise the tip has the form tip plus a dash plus the
   * field name. The tip table is loaded lazily from the master's code reader on first use, and a
   * failure to load it is reported through master before a fallback text is returned.
   */
  public String assignToolTip(String dbField)
  {
    String tip = "";
    if(dbField == null)
      return tip;

    if(this.master.getCodeReader() == null)
      { tip = "No tip available-"+dbField;
        return tip;
      }
    if(datatab == null)
      try{datatab = this.master.getCodeReader().getDataTabDB();}
      catch(Exception e)
      { master.addError("Course Editor assignToolTip:"+e); master.SpitErrors(); tip = "No tip available-"+dbField;return tip;}

    try{tip = datatab.getToolTip(dbField);
          if(tip != null)
             tip = tip + "-"+dbField;
          else
            tip = "No tip available-"+dbField;}
    catch(Exception exc){tip = "No tip currently available.";}

  return tip;
 }



  /**
   * Formats the current time plus three seconds as MM/dd/yyyy followed by a 12-hour hh:mm:ss time.
   * The time pattern carries its own spaces, so the date and time are separated by two spaces.
   */
  private String getLDate()
  { String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm:ss ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND,3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate+" "+currtime;
    return repdate;
  }

  /**
   * Steps back one day at a time until the day is a Monday. If today is already Monday, today is
   * returned unchanged.
   */
  private Calendar getLastMonday()
  { Calendar today = new GregorianCalendar();
    int day = today.get(Calendar.DAY_OF_WEEK);
    while(day != Calendar.MONDAY)//keep rolling back till we find monday
    { today.add(Calendar.DATE,-1);
      day = today.get(Calendar.DAY_OF_WEEK);
    }
    return today;
  }






/**
 * Text of six digits, or of eight characters with no slash, is first split into month, day and
 * year with slashes, for example 010203 becomes 01/02/03. The result then passes through GetADate,
 * FormatDate and makeDate, and the final string is written back into the field.
 */
public void showDate(JTextField datetxt)
{
      String DATE_FORMAT = "MM/dd/yyyy";
      String curDateStr = datetxt.getText();
      if(curDateStr.length()==6){
	String month=curDateStr.substring(0,2);
	String day=curDateStr.substring(2,4);
	String year=curDateStr.substring(4,6);
	curDateStr=(month+"/"+day+"/"+year);
      }
      else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
	String month=curDateStr.substring(0,2);
	String day=curDateStr.substring(2,4);
	String year=curDateStr.substring(4,8);
	curDateStr=(month+"/"+day+"/"+year);
      }
      if(curDateStr!=null){
	curDateStr=curDateStr.trim();
      }
      SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
      SimpleDateFormat srt = new SimpleDateFormat("yyyy-MM-dd");
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if(newDateStr == null)
	  newDateStr = "";
      FormatDate fd=new FormatDate(newDateStr);
      String formDateStr=fd.returnFormattedDate;
    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    datetxt.setText(finDateStr);

}


  private void FullPrintJob()
  {
    int times = 2;
	  // The copy count is parsed from the counter text, so "   01" gives times 2 and the loop runs
	  // once. Text that is not a number makes parseInt throw NumberFormatException, which leaves
	  // this method before any page prints.
	  String tempCopies = PrintCopies.currentTextField.getText().trim();
	  times = Integer.parseInt(tempCopies)+1;
    int k = printModel.getRowCount();
    PageCount = 1;
    for(int p=1;p<times;p++)
    {
      // each copy starts again from the first page
      startRow = 0;
      k = printModel.getRowCount();
      print();
      // Pages and k both step by 40 rows. Example: 80 padded rows print startRow 0, then k goes
      // to 40 to print startRow 40, then k = 0 stops, so two pages are printed per copy.
      k = k - 40;
      while(k > 39)
      { PageCount++;
        startRow = startRow + 40;
        print();
        k = k - 40;
      }
    }
  }

  //Utilities

  private String CopyChar(String valueS,int countCopies)
  { String oldValueS = valueS;
    for(int i=0;i<countCopies;i++)
    { valueS = valueS+oldValueS;}
    return valueS;
  }


   /**
    * Left-aligns the trimmed text in a field of exactly cut characters, padding with spaces on the
    * right or cutting off the end.
    */
   private String CutLineR(String valueS, int cut)
  {
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < cut-length; i++)
      valueS += " ";
	if (valueS.length() > cut)
	  valueS = valueS.substring(0, cut);
	return valueS;
  }


   /**
    * Right-aligns the trimmed text in a field of cut characters, padding on the left. Text longer
    * than cut is cut from the right.
    */
   private String CutLineL(String valueS, int cut)
  {
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < cut-length; i++)
      valueS = " "+valueS;
    if (valueS.length() > cut)
    valueS = valueS.substring(0, cut);
    return valueS;
  }


/**
 * Adds one space on each side for every two characters of shortfall, rounding up, and then cuts to
 * cut characters. Example: 10 characters centered on 15 get three spaces each side, giving 16,
 * then the last character is cut off, leaving three spaces on the left and two on the right.
 */
private String CutLineC(String valueS,int cut)
  {
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < cut-length; i++,i++)
    { valueS = " "+valueS+" ";
    }
    if (valueS.length() > cut)
    {
    valueS = valueS.substring(0, cut);
    }
    return valueS;
  }






//globals


private Color lightBlueColor = new Color(204,255,255);
public Color panelbg = new Color(102,153,153);

private Color yellowColor = new Color(250,251,206);

 /**
  * Serves as the copies entry; only its text field is read as the copy count, after SetupDialog
  * resets its minute and hour counts.
  */
 private TimeCounter PrintCopies = new TimeCounter(0,30,false);

private int FirstDay = 1;
private String schoolName = "";
private String AsOfDate = "";

private String schoolYear = "";
private Statement stmt = null;
private ResultSet resEmpsubRS= null;
private manualReader createCombo = new manualReader();
private int[] morningArray;
private int[] eveningArray;
private Master master = null;


private datatabDB datatab = null;


private boolean doubleSpace  = false;
private boolean printSocial  = false;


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
  private JCheckBox disNo = new JCheckBox("NO");
  /**
   * There are 15 columns; SSN is the last one, and it is filled only when printSocial is true.
   */
  private String[] HeadersArray = {"Dist","Site","Name","Sid","Gd","HmRmTch","Eth","Gend","ECd","EDate","LCd","LDate","LuCd","BrCd","SSN"};

  private String[] TitleArray ;

  /**
   * This is the first model row of the page that print draws. FullPrintJob sets it to 0 for each
   * copy and advances it by 40 for each later page.
   */
  private int startRow = 0;
  private int VectorSize = 0;
 private int removeCount = 0;

 private int PassCount = 0;
 private JCheckBox ssnCheckYes = new JCheckBox("YES");
 private JCheckBox ssnCheckNo = new JCheckBox("NO");

private Vector memVector = null;

/**
 * It is rebuilt on every PRINT press, and it holds the copied rows plus the blank padding rows
 * that drawShapes pages through.
 */
private DefaultTableModel printModel = new DefaultTableModel(HeadersArray,0);
private JTable printTable = null;

private String stuGrade = "";
private String stuSchool = "";
private String stuDistrict = "";
}
