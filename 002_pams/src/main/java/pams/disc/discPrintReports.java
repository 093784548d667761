/*
 * Prints a one-page student behavior referral form. A constructor copies the incident, teacher,
 * contact and administrative details into fields, builds a weekday schedule string, and appends
 * date ranges to administrative actions chosen by their two-character code prefix. It then calls
 * print() at once, which opens the print dialog and registers this panel as a Printable whose
 * single page drawShapes renders; paintComponent calls drawShapes to show the same form on screen.
 * drawShapes lays text out top to bottom with a running y coordinate, writing values just above
 * preprinted underscore blanks and wrapping free text through linedParagraph and parseParagraph.
 */
package pams.disc;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Line2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RepaintManager;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.datatabDB;
import pams.misc.miscPrintStudentRoll;

public class discPrintReports extends JPanel implements Runnable, Printable
{
 
 private String schoolYear;
 private String sidnoS;
 /**
  * Weekday schedule built by the constructors, e.g. "M3:30 W3:30", and appended to detention-type
  * administrative actions; stays empty when dayWeek is null.
  */
 private String time1 = "";
 private String today;
 /**
  * Switches the form between its bus and campus wording and changes which dates codes 08, 11 and
  * 04 receive.
  */
 private boolean busFlag = false;

   private JTextArea AdminRecArea = null;
  private JTextArea IncRecArea = null;
  private JTextArea StuRecArea = null;
  private JTextArea TeaRecArea = null;
 private Master master = null;
 /**
  * Page format shared by print(), which gives it to the printer job, and drawShapes, which sets
  * its paper margins and reads the imageable origin and width from it.
  */
 private PageFormat format = new PageFormat();
 /**
  * State code choosing the header and intro wording; when empty, drawShapes replaces it with
  * discReports.nowState the first time it runs.
  */
 private String StateFlag = "";
  /**
   * Administrative action lines; the constructors may append detention or suspension dates to each
   * one, depending on its code prefix and busFlag.
   */
  private String aact1="";
    private String aact2="";
    private String aact3="";
    private String aact4="";
    private String adminDate="";
    private String adminDisc="";
    private String contact="";
    private String contdate="";
    private String pact1="";
    private String pact2="";
    private String pact3="";
    private String pact4="";
    private String pdateInc="";
    private String pgrade="";
    private String plocation="";
    private String pname="";
    private String pphone="";
    private String pprinc="";
    private String proom="";
    private String pschool="";
    private String pteacher="";
    private String ptime="";
    private String refsno="";
    private String studDate="";
    private String tact1="";
    private String tact2="";
    private String tact3="";
    private String tact4="";
    /**
     * Free text printed under the recommendations; only the constructor taking motives and
     * involved sets these, the others leave them empty.
     */
    private String PossibleMotivation = "";
    private String OthersInvolved = "";
    /**
     * Choose which of Regular, Special or 504 is checked on the form; only the constructor with an
     * is504 parameter can set is504.
     */
    private boolean pspecial = false;
    private boolean is504 = false;

    /**
     * Tool-tip table fetched from the master's code reader by the first assignToolTip call that
     * needs it, then reused.
     */
    private datatabDB datatab = null;


    /* |-------------------------------------------------------------------------+
     * | Swing Methods, Attributes & Vars                                          |
     * +-------------------------------------------------------------------------|*/

    /**
     * Color class attributes (Swing Methods, Attributes & Vars)
     */
    final static Color bg = Color.white;
    final static Color fg = Color.black;
    final static Color red = Color.red;
    final static Color white = Color.white;

    // Various stroke styles
    final static BasicStroke thinStroke = new BasicStroke(0.5f);
    final static BasicStroke stroke = new BasicStroke(1.0f);
    final static BasicStroke wideStroke = new BasicStroke(1.5f);

    // "Dash" style for rendering the grid lines.
    final static float dash1[] = {10.0f};
    final static BasicStroke dashed = new BasicStroke(1.0f,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f,
            dash1,
            0.0f);

    /**
     * Component used to be printed (Swing Methods, Attributes & Vars)
     */
    public static Component c;


    /**
     * Builds and prints a separate instance through the constructor that takes is504, passing
     * false for is504 and empty motivation and others-involved text; this instance records only
     * master and does not print itself.
     */
    public discPrintReports( Master m, String[] timeS, String refsnum, String dayWeek,
                               String    locDetend,
String          fromDet,
String          toDet,
String          SusFrom,
String          SusTo    ,
String          teacher,
String         room    ,
String         name    ,
String         phone   ,
String         grade   ,
String         princ   ,
String         school   ,
boolean  special ,
String           dateInc ,
String           location ,
String           timeCount    ,
String           codeDesc1    ,
String           codeDesc2    ,
String           codeDesc3    ,
String           codeDesc4    ,
         JTextArea IRecArea,
         String           teaAct1    ,
         String           teaAct2    ,
         String           teaAct3    ,
         String           teaAct4    ,
         String           contactCode  ,
         String           contactDate ,
         JTextArea TRecArea ,
         String           adminAct1    ,
         String           adminAct2    ,
         String           adminAct3    ,
         String           adminAct4    ,
         JTextArea ARecArea  ,
         JTextArea SRecArea  ,
         String adminDatePass ,
         String studDatePass ,
         String disciplinarian ,
         boolean bus ,
         String BusFrom ,
         String BusTo    ,
         String sidno   ,
         String today    ,
         String schoolYear  )
{
 master = m;

 new discPrintReports(m, timeS, refsnum, dayWeek, locDetend, fromDet, toDet, SusFrom, SusTo, teacher,
         room, name, phone, grade, princ, school, special, false, dateInc, location, timeCount, codeDesc1,
         codeDesc2, codeDesc3, codeDesc4, IRecArea, teaAct1, teaAct2, teaAct3, teaAct4, contactCode,
         contactDate, TRecArea, adminAct1, adminAct2, adminAct3, adminAct4, ARecArea, SRecArea, adminDatePass,
         studDatePass, disciplinarian, bus, BusFrom, BusTo, sidno, today, schoolYear, "", "");
}


/**
 * Copies the report data into fields, derives time1 and the decorated administrative actions, then
 * calls print(), so constructing an instance immediately shows the print dialog. school and the
 * four admin action strings must be non-null, since they are trimmed or tested with startsWith
 * outside any try block.
 */
public discPrintReports( Master m, String[] timeS, String refsnum, String dayWeek,
                               String    locDetend,
String          fromDet,
String          toDet,
String          SusFrom,
String          SusTo    ,
String          teacher,
String         room    ,
String         name    ,
String         phone   ,
String         grade   ,
String         princ   ,
String         school   ,
boolean  special ,
boolean  is504 ,
String           dateInc ,
String           location ,
String           timeCount    ,
String           codeDesc1    ,
String           codeDesc2    ,
String           codeDesc3    ,
String           codeDesc4    ,
         JTextArea IRecArea,
         String           teaAct1    ,
         String           teaAct2    ,
         String           teaAct3    ,
         String           teaAct4    ,
         String           contactCode  ,
         String           contactDate ,
         JTextArea TRecArea ,
         String           adminAct1    ,
         String           adminAct2    ,
         String           adminAct3    ,
         String           adminAct4    ,
         JTextArea ARecArea  ,
         JTextArea SRecArea  ,
         String adminDatePass ,
         String studDatePass ,
         String disciplinarian ,
         boolean bus ,
         String BusFrom ,
         String BusTo    ,
         String sidno   ,
         String today    ,
         String schoolYear  ,
         String motives ,
         String involved  )
{
  master = m;
  refsno           = refsnum;
  IncRecArea = IRecArea;
  this.today = today;
  sidnoS = sidno;
  this.schoolYear = schoolYear;
  TeaRecArea = TRecArea;
  StuRecArea = SRecArea;
  busFlag = bus;
  AdminRecArea = ARecArea;
  PossibleMotivation = motives;
  OthersInvolved = involved;
  
  String dows = dayWeek;
  // A null dayWeek or timeS entry, or a timeS array too short for a matched day, is swallowed by
  // the catches below; time1 then keeps whatever was built before the failure.
  try
  {
   // Each weekday letter found in dayWeek adds that day's trimmed time from timeS, with R printed
   // as TH. Example: dayWeek "MWF" with timeS[0], [2] and [4] all "3:30" gives "M3:30 W3:30
   // F3:30"; without M the result starts with a space.
   int indexDay = dows.indexOf("M",0);
   if(indexDay > -1)
    time1    = "M" + timeS[0].trim();
  
   // indexOf matches the letter anywhere in dayWeek, so any T selects timeS[1]; Thursday is
   // signalled by R.
   indexDay = dows.indexOf("T",0);
   if(indexDay > -1)
    time1 = time1 + " T" + timeS[1].trim();
   
   indexDay = dows.indexOf("W",0);
   if(indexDay > -1)
    time1 = time1 + " W" + timeS[2].trim();
  
   indexDay = dows.indexOf("R",0);
   if(indexDay > -1)
    time1 = time1 + " TH" + timeS[3].trim();
  
   indexDay = dows.indexOf("F",0);
   if(indexDay > -1)
    time1 = time1 + " F" + timeS[4].trim();
  
   indexDay = dows.indexOf("S",0);
   if(indexDay > -1)
    time1 = time1 + " S" + timeS[5].trim();
  }
  catch(ArrayIndexOutOfBoundsException aioobe)
  {
   
  }
  catch(NullPointerException npe)
  {
   
  }
  pteacher         = teacher;
  proom            = room;
  pname            = name;
  pphone           = phone;
  pgrade           = grade ;
  pprinc           = princ;
  pschool          = school.trim();
  pdateInc         = dateInc;
  plocation        = location;
  ptime            = timeCount;
  pact1            = codeDesc1;
  pact2            = codeDesc2;
  pact3            = codeDesc3;
  pact4            = codeDesc4;
  tact1            = teaAct1;
  tact2            = teaAct2;
  tact3            = teaAct3;
  tact4            = teaAct4;
  contact          = contactCode;
  contdate         = contactDate;
  aact1            = adminAct1;
  // Codes 03 and 14, and 08 on a campus report, get the detention window, location and time1.
  // Codes 10 and 09, 11 on a campus report and 08 on a bus report get the regular suspension
  // dates. 04 on a bus report gets the bus suspension dates, and any other code is left unchanged.
  // Example: "10 ..." gets "       SUSPENSION BEGINS: " + SusFrom + "   STUDENT RETURNS: " + SusTo
  // appended.
  if(aact1.startsWith("03") ||  (aact1.startsWith("08") && !busFlag) || aact1.startsWith("14") )
  {
   aact1 = aact1 + "     START: " + fromDet + " TO: " + toDet + " Loc: " + locDetend + " " + time1;
  }
  else if(aact1.startsWith("10") || aact1.startsWith("09") || (aact1.startsWith("11") && !busFlag ) || (aact1.startsWith("08") && busFlag ) )
  {
   aact1 = aact1 + "       SUSPENSION BEGINS: " + SusFrom + "   STUDENT RETURNS: " + SusTo;
  }
  else if(aact1.startsWith("04") && busFlag )
  {
   aact1 = aact1 + "       SUSPENSION BEGINS: " + BusFrom + "   STUDENT RETURNS: " + BusTo;
  }
  aact2            = adminAct2;
  // Same prefix rules as the first action, applied to the second.
  if(aact2.startsWith("03") ||  (aact2.startsWith("08") && !busFlag) || aact2.startsWith("14") )
  {
   aact2 = aact2 + "     START: " + fromDet + " TO: " + toDet + " Loc: " + locDetend + " " + time1;

  }
  else if(aact2.startsWith("10") || aact2.startsWith("09") || (aact2.startsWith("11") && !busFlag ) || (aact2.startsWith("08") && busFlag ) )
  {
   aact2 = aact2 + "       SUSPENSION BEGINS: " + SusFrom + "   STUDENT RETURNS: " + SusTo;
  }
  else if(aact2.startsWith("04") && busFlag )
  {
   aact2 = aact2 + "       SUSPENSION BEGINS: " + BusFrom + "   STUDENT RETURNS: " + BusTo;
  }
  aact3            = adminAct3;
  // Same prefix rules, applied to the third action.
  if(aact3.startsWith("03") ||  (aact3.startsWith("08") && !busFlag) || aact3.startsWith("14") )
  {
   aact3 = aact3 + "     START: " + fromDet + " TO: " + toDet + " Loc: " + locDetend + " " + time1;

  }
  else if(aact3.startsWith("10") || aact3.startsWith("09") || (aact3.startsWith("11") && !busFlag ) || (aact3.startsWith("08") && busFlag ) )
  {
   aact3 = aact3 + "       SUSPENSION BEGINS: " + SusFrom + "   STUDENT RETURNS: " + SusTo;
  }
  else if(aact3.startsWith("04") && busFlag )
  {
   aact3 = aact3 + "       SUSPENSION BEGINS: " + BusFrom + "   STUDENT RETURNS: " + BusTo;
  }
  aact4            = adminAct4;
  // Same prefix rules, applied to the fourth action.
  if(aact4.startsWith("03") ||  (aact4.startsWith("08") && !busFlag) || aact4.startsWith("14") )
  {
   aact4 = aact4 + "     START: " + fromDet + " TO: " + toDet + " Loc: " + locDetend + " " + time1;

  }
  else if(aact4.startsWith("10") || aact4.startsWith("09") || (aact4.startsWith("11") && !busFlag ) || (aact4.startsWith("08") && busFlag ) )
  {
   aact4 = aact4 + "       SUSPENSION BEGINS: " + SusFrom + "   STUDENT RETURNS: " + SusTo;
  }
  else if(aact4.startsWith("04") && busFlag )
  {
   aact4 = aact4 + "       SUSPENSION BEGINS: " + BusFrom + "   STUDENT RETURNS: " + BusTo;
  }
  adminDate         = adminDatePass;
  adminDisc         = disciplinarian;
  studDate         = studDatePass;
  pspecial = special;
  this.is504 = is504;
  print();
};




 /**
  * Variant that takes a state code for the form header. It leaves is504 false and the motivation
  * and others-involved text empty, and otherwise repeats the same field setup and printing.
  */
 public discPrintReports( Master m, String[] timeS, String refsnum, String dayWeek,
                               String    locDetend,
String          fromDet,
String          toDet,
String          SusFrom,
String          SusTo    ,
String          teacher,
String         room    ,
String         name    ,
String         phone   ,
String         grade   ,
String         princ   ,
String         school   ,
boolean  special ,
String           dateInc ,
String           location ,
String           timeCount    ,
String           codeDesc1    ,
String           codeDesc2    ,
String           codeDesc3    ,
String           codeDesc4    ,
         JTextArea IRecArea,
         String           teaAct1    ,
         String           teaAct2    ,
         String           teaAct3    ,
         String           teaAct4    ,
         String           contactCode  ,
         String           contactDate ,
         JTextArea TRecArea ,
         String           adminAct1    ,
         String           adminAct2    ,
         String           adminAct3    ,
         String           adminAct4    ,
         JTextArea ARecArea  ,
         JTextArea SRecArea  ,
         String adminDatePass ,
         String studDatePass ,
         String disciplinarian ,
         boolean bus ,
         String BusFrom ,
         String BusTo    ,
         String sidno   ,
         String today    ,
         String schoolYear ,
         String state )
{
 master = m;
 StateFlag = state;
 refsno           = refsnum;
 IncRecArea = IRecArea;
 this.today = today;
 sidnoS = sidno;
 this.schoolYear = schoolYear;
 TeaRecArea = TRecArea;
 StuRecArea = SRecArea;
 busFlag = bus;
 AdminRecArea = ARecArea;

 
 String dows = dayWeek;
 try
 {
  int indexDay = dows.indexOf("M",0);
  if(indexDay > -1)
   time1    = "M" + timeS[0].trim();
  
  indexDay = dows.indexOf("T",0);
  if(indexDay > -1)
   time1 = time1 + " T" + timeS[1].trim();
  
  indexDay = dows.indexOf("W",0);
  if(indexDay > -1)
   time1 = time1 + " W" + timeS[2].trim();
  
  indexDay = dows.indexOf("R",0);
  if(indexDay > -1)
   time1 = time1 + " TH" + timeS[3].trim();
  
  indexDay = dows.indexOf("F",0);
  if(indexDay > -1)
   time1 = time1 + " F" + timeS[4].trim();
  
  indexDay = dows.indexOf("S",0);
  if(indexDay > -1)
   time1 = time1 + " S" + timeS[5].trim();
  
  // Reached only when no exception was thrown while building time1.
  System.out.println("PASSED ALL DETENTION TO PRINT");
 }
 catch(ArrayIndexOutOfBoundsException aioobe)
 {
  
 }
 catch(NullPointerException npe)
 {
  
 }
 pteacher         = teacher;
 proom            = room;
 pname            = name;
 pphone           = phone;
 pgrade           = grade ;
 pprinc           = princ;
 pschool          = school.trim();
 pdateInc         = dateInc;
 plocation        = location;
 ptime            = timeCount;
 pact1            = codeDesc1;
 pact2            = codeDesc2;
 pact3            = codeDesc3;
 pact4            = codeDesc4;
 tact1            = teaAct1;
 tact2            = teaAct2;
 tact3            = teaAct3;
 tact4            = teaAct4;
 contact          = contactCode;
 contdate         = contactDate;
 aact1            = adminAct1;
 if(aact1.startsWith("03") ||  (aact1.startsWith("08") && !busFlag) || aact1.startsWith("14") )
 {
  aact1 = aact1 + "     START: " + fromDet + " TO: " + toDet + " Loc: " + locDetend + " " + time1;
 }
 else if(aact1.startsWith("10") || aact1.startsWith("09") || (aact1.startsWith("11") && !busFlag ) || (aact1.startsWith("08") && busFlag ) )
 {
  aact1 = aact1 + "       SUSPENSION BEGINS: " + SusFrom + "   STUDENT RETURNS: " + SusTo;
 }
 else if(aact1.startsWith("04") && busFlag )
 {
  aact1 = aact1 + "       SUSPENSION BEGINS: " + BusFrom + "   STUDENT RETURNS: " + BusTo;
 }
 aact2            = adminAct2;
 if(aact2.startsWith("03") ||  (aact2.startsWith("08") && !busFlag) || aact2.startsWith("14") )
 {
  aact2 = aact2 + "     START: " + fromDet + " TO: " + toDet + " Loc: " + locDetend + " " + time1;
 
 }
 else if(aact2.startsWith("10") || aact2.startsWith("09") || (aact2.startsWith("11") && !busFlag ) || (aact2.startsWith("08") && busFlag ) )
 {
  aact2 = aact2 + "       SUSPENSION BEGINS: " + SusFrom + "   STUDENT RETURNS: " + SusTo;
 }
 else if(aact2.startsWith("04") && busFlag )
 {
  aact2 = aact2 + "       SUSPENSION BEGINS: " + BusFrom + "   STUDENT RETURNS: " + BusTo;
 }
 aact3            = adminAct3;
 if(aact3.startsWith("03") ||  (aact3.startsWith("08") && !busFlag) || aact3.startsWith("14") )
 {
  aact3 = aact3 + "     START: " + fromDet + " TO: " + toDet + " Loc: " + locDetend + " " + time1;
 
 }
 else if(aact3.startsWith("10") || aact3.startsWith("09") || (aact3.startsWith("11") && !busFlag ) || (aact3.startsWith("08") && busFlag ) )
 {
  aact3 = aact3 + "       SUSPENSION BEGINS: " + SusFrom + "   STUDENT RETURNS: " + SusTo;
 }
 else if(aact3.startsWith("04") && busFlag )
 {
  aact3 = aact3 + "       SUSPENSION BEGINS: " + BusFrom + "   STUDENT RETURNS: " + BusTo;
 }
 aact4            = adminAct4;
 if(aact4.startsWith("03") ||  (aact4.startsWith("08") && !busFlag) || aact4.startsWith("14") )
 {
  aact4 = aact4 + "     START: " + fromDet + " TO: " + toDet + " Loc: " + locDetend + " " + time1;
 
 }
 else if(aact4.startsWith("10") || aact4.startsWith("09") || (aact4.startsWith("11") && !busFlag ) || (aact4.startsWith("08") && busFlag ) )
 {
  aact4 = aact4 + "       SUSPENSION BEGINS: " + SusFrom + "   STUDENT RETURNS: " + SusTo;
 }
 else if(aact4.startsWith("04") && busFlag )
 {
  aact4 = aact4 + "       SUSPENSION BEGINS: " + BusFrom + "   STUDENT RETURNS: " + BusTo;
 }
 adminDate         = adminDatePass;
 adminDisc         = disciplinarian;
 studDate         = studDatePass;
 pspecial = special;
 print();
};

/**
 * Creates an empty panel without printing; the component argument is not stored.
 */
public discPrintReports(Component c) { }

/**
 * Turns off double buffering in the RepaintManager that currentManager returns for c, which
 * affects painting beyond c itself; enableDoubleBuffering reverses it.
 */
public static void disableDoubleBuffering(Component c) 
{
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
}

public static void enableDoubleBuffering(Component c) 
{
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
}

/**
 * Opens a 580 by 500 window showing miscPrintStudentRoll's content pane built from the static c,
 * with an empty panel at the bottom; closing or disposing the window exits the JVM.
 */
public static void main(String[] s) 
{
    WindowListener l = new WindowAdapter() 
		{
        public void windowClosing(WindowEvent e) 
        { System.exit(0); }
        
        public void windowClosed(WindowEvent e) 
        { System.exit(0); }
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
 * Hands the given component to miscPrintStudentRoll and asks it to print.
 */
public static void printComponent(Component c) 
{ new miscPrintStudentRoll(c).print(); }

/* |-------------------------------------------------------------------------+
 * | Shared Methods                                                            |
 * +-------------------------------------------------------------------------+*/

/**
 * <b><u>GetLastDayOfMonth</u></b><br>
 * <br>
 * Returns the number of days in the given month; February has 29 days in
 * every year divisible by four.
 */
public int GetLastDayOfMonth(int myMonth, int myYear)
{
 // Stays 28 for a month outside 1 to 12, so GetLastDayOfMonth(13, y) returns 28 for every year,
 // because the leap correction below only applies to month 2.
 int returnlastDay = 28;
 switch(myMonth)
 {
  case 1 :
   returnlastDay = 31;
   break;
  case 2 :
   returnlastDay = 28;
   break;
  case 3 :
   returnlastDay = 31;
   break;
  case 4 :
   returnlastDay = 30;
   break;
  case 5 :
   returnlastDay = 31;
   break;
  case 6 :
   returnlastDay = 30;
   break;
  case 7 :
   returnlastDay = 31;
   break;
  case 8 :
   returnlastDay = 31;
   break;
  case 9 :
   returnlastDay = 30;
   break;
  case 10 :
   returnlastDay = 31;
   break;
  case 11 :
   returnlastDay = 30;
   break;
  case 12 :
   returnlastDay = 31;
   break;
 }
 if( ((myYear % 4) == 0) && (myMonth ==2) )
  returnlastDay = 29;
 return returnlastDay;
};

/**
 * <b><u>assignToolTip</u></b><br>
 * <br>
 * Returns the tool tip text for the given database field.
 */
public String assignToolTip(String dbField)
{
 String tip = "";
 // A null field gets an empty tip without touching master.
 if(dbField == null)
  return tip;
 // Without a code reader no table can be fetched, so the fallback text with the field name is
 // returned.
 if(master.getCodeReader() == null)
 {
  tip = "No tip available-" + dbField;
  return tip;
 }
 // A failed fetch is logged through Master and leaves datatab null, so the next call tries again.
 if(datatab == null)
 {
  try
  {
   datatab = master.getCodeReader().getDataTabDB();
  }
  catch(Exception e)
  {
   Master.addError("Course Editor assignToolTip:" + e);
   Master.SpitErrors();
   tip = "No tip available-" + dbField;
   return tip;
  }
 }
 try
 {
  // A found tip gets "-" and the field name appended, so tip T for field F becomes "T-F"; a null
  // tip gives the usual fallback, and a lookup exception gives a generic message without the field
  // name.
  tip = datatab.getToolTip(dbField);
  if(tip != null)
   tip = tip + "-" + dbField;
  else
   tip = "No tip available-" + dbField;
 }
 catch(Exception exc)
 {
  tip = "No tip currently available.";
 }
 return tip;
 
};

/**
 * Renders the whole form onto g2 for both printing and on-screen painting. Each filled-in value is
 * drawn one point above its underscore blank at a fixed x measured from added, so moving a label's
 * text means moving its value's x as well.
 */
public void drawShapes(Graphics2D g2) 
{
    FontMetrics fm = null;
    Paper paper = format.getPaper();
    // On the default 612 by 792 point paper this leaves 36-point margins on every side, so x and y
    // below start at 36 and width is 540.
    paper.setImageableArea(36, 36, 540, 720);
    format.setPaper(paper);

    String Report = "";

	// The clip reaches 12 points past the imageable area on each side, from 24 to 588 across.
	g2.setClip(24, 24, 564, 744);
    g2.setPaint(Color.black);
    g2.setStroke(thinStroke);
    String Header = "";
    // An empty state is resolved once from discReports.nowState and stored back, so later repaints
    // reuse it.
    StateFlag = (StateFlag.equals(""))?discReports.nowState.trim():StateFlag;
    if (StateFlag.equals("LA"))
      Header = "Louisiana Department of Education School";
    else if (StateFlag.equals("MS"))
        Header = "Mississippi Department of Education School";
    else
        Header = "Department of Education School";
    if(busFlag)
     Header = Header + " Bus Behavior Report";
    else
     Header = Header + " Behavior Report";
    int y = (int)format.getImageableY();
    int x = (int)format.getImageableX();
    // Horizontal centre used for centred headings: 36 + 540 / 2 = 306.
    int halfpage = x + (int)(format.getImageableWidth()/2f);
    int width = (int)format.getImageableWidth();
    // Fixed left offset for labels and values; it equals the 36-point margin but is not read from
    // format.
    int added = 36;
    //draw header stuff
    g2.setFont (new Font ("Times", Font.BOLD, 12));
    // The y below then moves down by this font's ascent, so the header's top, not its baseline,
    // sits at the top margin.
    fm = g2.getFontMetrics();
    //baseline
    y += fm.getAscent();
    //center it!!!
    g2.drawString(Header, halfpage - (fm.stringWidth(Header)/2),y);

    //put some padding between header and report text
    y += 18;
    // All later text uses 8-point bold Times, and fm keeps these metrics for centring headings and
    // measuring label widths.
    g2.setFont (new Font ("Times", Font.BOLD, 8));
    fm = g2.getFontMetrics();
    if(StateFlag.equals("LA"))
      Report = "In accordance with R.S. 17:416(A), the ";
      else
      Report = "The ";
      // A bus report replaces the whole intro, so the Louisiana prefix appears only on campus
      // reports; campus reports append their text to whichever prefix was chosen.
      if (busFlag)
      Report = "The purpose of this report is to inform parents/guardians of a behavioral incident on the school bus and of subsequent disciplinary action taken by school officials. Because this or other incidents may jeopardize the safety and well-being of the driver and/or passengers on the bus, parents are urged to discuss the incident and possible implications with the student to prevent further occurances. Students are reminded that bus riding priveleges may be revoked at any time deemed necessary for the safety of school bus passengers.";
      else
      Report+="purpose of this report is to inform parents/guardians of a behavioral incident on the school campus, in the classroom, cafeteria, gymnasium, auditorium or elsewhere at school or during school-related activities and of subsequent disciplinary action taken by school officials. Because this or other incidents may jeopardize the safety, well-being or education of other students, parents are urged to discuss the incident and possible implications with the student to prevent further occurances.";
      // The paragraph's first line is indented 36 points, and 18 points of space follow it.
      y = 18 + parseParagraph(g2, Report, x, y, width, 36);
      g2.drawString("Name of Student: _____________________________________________",(added + 15), y);
      g2.drawString("Phone:____________________ Grade/Section:_________",(added + 300), y);
      // Drawn one point above the blank's baseline so the name sits on the underscores, starting
      // at 126, just past the label.
      g2.drawString(pname, (added + 90), (y-1));
      g2.drawString(pphone, (added + 340), (y-1));
      g2.drawString(pgrade, (added + 495), (y-1));
      y += 12;
      if (busFlag)
      {
        g2.drawString("Name of Bus Driver: _________________________________________",(added + 15), y);
        g2.drawString("Bus Number: _______________________________",(added + 300), y);
      }
      else
      {
        g2.drawString("Name of Teacher/Staff: _________________________________________",(added + 15), y);
        g2.drawString("Room Number/Location: ___________________________",(added + 300), y);
      }
      g2.drawString(pteacher, (added + 110), (y-1));
      g2.drawString(proom, (added + 415), (y-1));
      y += 12;
      String Principal = "Name of Principal:__________________________  School:__________________________________   ";
      String Incident = "Date of Incident: ____________   Time: _________  Location of Incident: ____________________________________________ Ref# : " + refsno;
      // pspecial is checked first, so a student flagged both special and 504 is marked Special
      // only.
      if (pspecial)
        Principal += "Regular ___ Special _X_ 504 ___";
      else if (is504)
        Principal += "Regular ___ Special ___ 504 _X_";
      else
        Principal += "Regular _X_ Special ___ 504 ___";
      g2.drawString(Principal,(added + 15), y);
      g2.drawString(pprinc, (added + 90), (y-1));
      g2.drawString(pschool, (added + 240), (y-1));
      y += 12;
      g2.drawString(Incident,(added + 15), y);
      g2.drawString(pdateInc, (added + 80), (y-1));
      g2.drawString(ptime, (added + 170), (y-1));
      g2.drawString(plocation, (added + 300), (y-1));
      y +=12;
      String Nature = "Nature of Incident:";
      String Table1 = "___ __________________________________________________         ___ __________________________________________________";
      g2.drawString(Nature,(added + 15), y);
      y +=12;
      g2.drawString(Table1,(added + 22), y);
      g2.drawString(pact1, (added + 24), (y-1));
      g2.drawString(pact3, (added + 282), (y-1));      
      y +=12;
      g2.drawString(Table1,(added + 22), y);
      g2.drawString(pact2, (added + 24), (y-1));      
      g2.drawString(pact4, (added + 282), (y-1));
      //Remarks: (1st line)_____________________________________________
      y += 14;
      String Remarks = "Remarks: ";
      g2.drawString(Remarks,(added + 15), y);
      // Starting at y-8 puts the first wrapped line on the label's baseline, because
      // linedParagraph adds 8 before drawing, and the label width shifts that line right of the
      // label. The four fixed lines return y+40, so y ends 47 points lower.
      y = 7 + linedParagraph(g2,IncRecArea.getText(),x+18,y-8,width - 36,fm.stringWidth(Remarks));        

      g2.setStroke(wideStroke);
      // Section rule from the left margin to 576, the right edge of the imageable area (36 + 540).
      g2.draw(new Line2D.Double(x, y, 576, y));
      y += 10;
      g2.setStroke(thinStroke);
      if(busFlag)
       Header = "ACTION TAKEN BY BUS DRIVER OR OTHER SCHOOL EMPLOYEE";
      else
       Header = "ACTION TAKEN BY TEACHER OR OTHER SCHOOL EMPLOYEE";
      g2.drawString(Header, halfpage - (fm.stringWidth(Header)/2),y);
      y += 5;
      String Line1 = "The student named above is hereby reported for inappropriate behavior as indicated in this report.  This is behavior referral #" + refsno + " for the student.  I have taken the following action:";
      // Wrapped with a 36-point first-line indent, followed by 12 points before the action blanks.
      y = 12 + parseParagraph(g2, Line1, x, y, width, 36);
      g2.drawString(Table1,(added + 22), y);
      g2.drawString(tact1, (added + 24), (y-1));
      g2.drawString(tact3, (added + 282), (y-1));
      y +=12;
      g2.drawString(Table1,(added + 22), y);
      g2.drawString(tact2, (added + 24), (y-1));

      g2.drawString(tact4, (added + 282), (y-1));
      y += 15;
      Line1 = "Parental Contact On ______________   ___ Phone Call   ___ Letter  ___ Conference";
      g2.drawString(Line1,(added + 15), y);
      g2.drawString(contdate, (added + 99), (y-1));
      // mark the box of the contact type
      contact = (contact.length() > 1)?contact.substring(0,1):contact;
      if(!contact.equals("N"))
      {
       int sideSpot = 165;
       sideSpot = (contact.equals("L"))?225:sideSpot;
       sideSpot = (contact.equals("C"))?265:sideSpot;
       g2.drawString(contact, (added + sideSpot), (y-1));
      }
      y+=18;
      Header = "Recommendations: ";
      g2.drawString(Header,(added + 15), y);
      // Recommendations always take four underlined lines, however much text there is.
      y = 12 + linedParagraph(g2,TeaRecArea.getText(),x+18,y-8,width - 36,fm.stringWidth(Header));        
      Header = "Possible Motivation: ";
      g2.drawString(Header,(added + 15), y);
      // These two blocks use parseParagraph, so their height grows with the text, and an empty
      // value takes 12 points.
      y = 7 + parseParagraph(g2,PossibleMotivation,x + 18,y-8,width - 36,fm.stringWidth(Header));        
      Header = "Others Involved: ";
      g2.drawString(Header,(added + 15), y);
      y = 7 + parseParagraph(g2,OthersInvolved,x + 18,y-8,width - 36,fm.stringWidth(Header));        

      g2.setStroke(wideStroke);
      g2.draw(new Line2D.Double(x, y, 576, y));

      g2.setStroke(thinStroke);
      y += 10;
      Header = "ACTION TAKEN BY SCHOOL ADMINISTRATION";
      g2.drawString(Header, halfpage - (fm.stringWidth(Header)/2),y);
      y += 15;
      // CopyChar returns countCopies + 1 copies, so this blank is "___ " followed by 109
      // underscores, wide enough for an action and its appended dates.
      String Table2 = "___ " + CopyChar("_",108);
      g2.drawString(Table2,(added + 22), y);
      g2.drawString(aact1, (added + 25), (y-1));

      y +=12;
      g2.drawString(Table2,(added + 22), y);
      g2.drawString(aact2, (added + 25), (y-1));

      y += 12;
      g2.drawString(Table2,(added + 22), y);
      g2.drawString(aact3, (added + 25), (y-1));

      y += 12;
      g2.drawString(Table2,(added + 22), y);
      g2.drawString(aact4, (added + 25), (y-1));
      y +=15;
      Header = "Other: ";
      g2.drawString(Header,(added + 15), y);
      y = 12 + linedParagraph(g2,AdminRecArea.getText(),x+18,y-8,width - 36,fm.stringWidth(Header));        
      String RemarkLine3 = CopyChar("_",15);
      // RemarkLine3 is 16 underscores; the disciplinarian's name is drawn at absolute x 240 rather
      // than relative to added.
      String Line3 = "Date " + RemarkLine3 + "              Disciplinarian " + CopyChar("_",70);
      g2.drawString(Line3,(added + 15), y);
      g2.drawString(adminDate, (added + 40), (y-1));
      g2.drawString(adminDisc, (240), (y-1));

      y += 7;

      g2.setStroke(wideStroke);
      g2.draw(new Line2D.Double(x, y, 576, y));
      g2.setStroke(thinStroke);
      y += 10;
      Header = "COMMENTS BY STUDENT, PARENT/GUARDIAN";
      g2.drawString(Header, halfpage - (fm.stringWidth(Header)/2),y);
      // With offset 0 and no -8 shift, the first comment line lands 8 points below the heading at
      // the indented left edge; 24 points then separate the box from the signature blanks.
      y = 24 + linedParagraph(g2,StuRecArea.getText(),x + 18,y,width - 36,0);        
      g2.drawString(RemarkLine3 + "                " + CopyChar("_",40)  + "        " + CopyChar("_",40),(added + 30), y);
      y += 8;
      // CopyChar(" ", 40) gives 41 spaces between the captions, spreading them under the three
      // blanks drawn above.
      g2.drawString("(Current Date)" + CopyChar(" ",40) + "(Signature of Student)" + CopyChar(" ",40) +  "(Signature of Parent/Guardian)" ,(added + 40), y);
      y += 14;
      String trailer = "Check appropriate blocks as copies of the document are supplied:     ";
      g2.drawString(trailer,added, y);
      y += 10;
      trailer = "[  ] Parent/Guardian       [  ] School's Pupil File      [  ] Employee Filing This Report      [  ] Principal";
      g2.drawString(trailer,added, y);

      y += 5;
      trailer = "NOTE:  The principal shall return a completed copy of this form to the staff member who" +
                " initiated the referral WITHIN 48 HOURS (excluding non-work days) of the time it was" +
                " submitted to the principal.";
      // Wrapped at full width with no first-line indent.
      y = 10 + parseParagraph(g2, trailer, x, y, width, 0);
};

/**
 * Paints the same form that printing produces, so the panel shows it when placed in a window.
 */
public void paintComponent(Graphics g) 
{
 super.paintComponent(g);
 Graphics2D g2 = (Graphics2D)g;
 drawShapes(g2);
}

/**
 * Shows the system print dialog and prints only if the user confirms; any printing exception is
 * only written to standard error. The constructors call it on the constructing thread, while run()
 * lets it be started on another thread.
 */
public void print() 
{
 PrinterJob printJob = PrinterJob.getPrinterJob();
 format.setOrientation(PageFormat.PORTRAIT);
 printJob.setPrintable(this, format);
 if (printJob.printDialog()) 
 {
  try 
  {
   printJob.print();
  } 
  catch (Exception e) 
  { e.printStackTrace(); }
 }
}

/**
 * Reports a single page: index 0 draws the form and any higher index ends the job. pf is not used;
 * drawShapes lays out against the format field instead.
 */
public int print(Graphics g, PageFormat pf, int pi) throws PrinterException 
{
 if (pi >= 1) 
  return Printable.NO_SUCH_PAGE;
 drawShapes((Graphics2D) g);
 return Printable.PAGE_EXISTS;
}

public void run() { print(); }

/**
 * <b><u>showDate</u></b><br>
 * <br>
 * Reformats the date typed into the given field and writes the formatted
 * date back into it.
 */
public void showDate(JTextField datetxt)
{
 String newDateStr = null;
 String formDateStr = null;
 String finDateStr = null;
 String curDateStr = datetxt.getText();
 // Six characters are split 2/2/2 and eight slash-free characters 2/2/4 into month, day and year
 // joined by slashes; other lengths pass on unchanged. GetADate then parses the text, and
 // FormatDate and MiscFunctions.makeDate produce the text written back into the field.
 if(curDateStr.length() == 6)
 {
  String month = curDateStr.substring(0,2);
  String day = curDateStr.substring(2,4);
  String year = curDateStr.substring(4,6);
  curDateStr = month + "/" + day + "/" + year;
 }
 else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
 {
  String month = curDateStr.substring(0,2);
  String day = curDateStr.substring(2,4);
  String year = curDateStr.substring(4,8);
  curDateStr = month + "/" + day + "/" + year;
 }
 if(curDateStr != null)
 {
  curDateStr = curDateStr.trim();
 }
 GetADate newDate = new GetADate(curDateStr);
 newDateStr = newDate.UsersInputDate;
 // A failed parse gives null, which becomes an empty string before formatting.
 if(newDateStr == null)
  newDateStr = "";
 FormatDate fd = new FormatDate(newDateStr);
 formDateStr = fd.returnFormattedDate;
 finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,(byte)8,(byte)9);
 datetxt.setText(finDateStr);
};

/**
 * Returns only the MM/dd/yyyy date of the current time plus three seconds, so in the last seconds
 * before midnight it gives the next day's date.
 */
private String getLDate()
{
 String repdate = null;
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
 return currdate;
};

/**
 * Steps back one day at a time until Monday, at most six steps; on a Monday it returns today,
 * keeping the current time of day.
 */
private Calendar getLastMonday()
{
 Calendar today = new GregorianCalendar();
  int day = today.get( Calendar.DAY_OF_WEEK );
  while( day != Calendar.MONDAY )
  {
   today.add( Calendar.DATE, -1 );
   day = today.get( Calendar.DAY_OF_WEEK );
  }
 return today;
};

/**
 * Tests only the first character for a letter or digit, but compares the whole string against the
 * punctuation list, so "ab" is valid while ". " is not. An empty string throws from charAt(0).
 */
private boolean isValid(String Letter)
{
 boolean isValid = false;
 char tempC = Letter.charAt(0);
 if ( Character.isLetterOrDigit(tempC) )
  return true;
 else
 {
  if (Letter.equals(" ") || Letter.equals(".") || Letter.equals(",") )
   return true;
  else if (Letter.equals("?") || Letter.equals("$") || Letter.equals("/") || Letter.equals(":") )
   return true;
  else if (Letter.equals(";") || Letter.equals("(") || Letter.equals("'") || Letter.equals("!") )
   return true;
  else if (Letter.equals("+") || Letter.equals("-") || Letter.equals(")") || Letter.equals("{") )
   return true;
  else if (Letter.equals("}") || Letter.equals("=") || Letter.equals("[") || Letter.equals("]") )
   return true;
  else if (Letter.equals("|"))
   return true;
  else
   return isValid;
 }
};

/**
 * Returns countCopies + 1 copies of valueS, because the loop appends countCopies copies to the
 * original; CopyChar("_", 2) gives "___", and a count of zero or less returns valueS unchanged.
 */
private String CopyChar(String valueS, int countCopies)
{
 String oldValueS = valueS;
 for (int i=0;i<countCopies;i++)
 {
  valueS = valueS + oldValueS;
 }
 return valueS;
};

/**
 * Centres the trimmed text in a field of cut characters. Each pass adds a space on both sides
 * while i steps by two, then the result is cut to its first cut characters. Example: "ab" with cut
 * 5 passes at i 0 and 2, giving "  ab  ", which is cut to "  ab ". Longer text is truncated at the
 * right.
 */
private String CutLineC(String valueS, int cut)
{
 valueS = valueS.trim();
 int length = valueS.length();
 for (int i=0;i < cut - length; i++,i++)
 {
  valueS = " " + valueS + " ";
 }
 if ( valueS.length() > (cut) )
  valueS = valueS.substring(0,cut);
 return valueS;
};

/**
 * Right-aligns the trimmed text by prepending cut - length spaces, e.g. "ab" with cut 5 gives "
 * ab"; longer text keeps its first cut characters.
 */
private String CutLineL(String valueS, int cut)
{
 valueS = valueS.trim();
 int length = valueS.length();
 for (int i=0;i < cut - length; i++)
 {
  valueS = " " + valueS;
 }
 if ( valueS.length() > (cut) )
  valueS = valueS.substring(0,cut);
 return valueS;
};

/**
 * Left-aligns the trimmed text by appending spaces up to cut, e.g. "ab" with cut 4 gives "ab  ";
 * longer text keeps its first cut characters.
 */
private String CutLineR(String valueS, int cut)
{
 valueS = valueS.trim();
 int length = valueS.length();
 for (int i=0;i < cut - length; i++)
 {
  valueS = valueS + " ";
 }
 if ( valueS.length() > (cut) )
  valueS = valueS.substring(0,cut);
 return valueS;
};      

// Draws the text in bold on up to four underlined lines, padding with empty lines.
private int linedParagraph(Graphics2D g2d, String text, int xPos, int yPos, int width, int offset)
{
 int yRet = yPos;
 int xRet = xPos;
 int xOffset = xPos + offset;
 int MaxWidth = width;
 // The first line is narrowed by offset so it fits after a label drawn at the left; the loop
 // restores the full width after it.
 width -= offset;
 text = (text != null)?text.trim():"";
 int numlines = 0;
 if(!text.equals(""))
 {
  AttributedString paragraphText = new AttributedString(text, g2d.getFont().getAttributes());
  paragraphText.addAttribute(TextAttribute.WEIGHT,TextAttribute.WEIGHT_BOLD);
  LineBreakMeasurer lineBreaker = new LineBreakMeasurer (paragraphText.getIterator(), g2d.getFontRenderContext());
  TextLayout layout;
  // Each line takes 12 points: the baseline is 8 below the previous line's bottom and the
  // underline 3 below the baseline, running to xPos + width. Text past the fourth line is not
  // drawn.
  while((layout = lineBreaker.nextLayout(width)) != null)
  {
   if(numlines > 3)
    break;
   numlines++;
   yRet += 8;
   if(numlines == 1)
   {
    width = MaxWidth;
    layout.draw(g2d, xOffset, yRet);
    g2d.drawLine(xOffset,yRet+3,xRet+MaxWidth,yRet+3);
   }
   else
   {
    layout.draw(g2d, xRet, yRet);
    g2d.drawLine(xRet,yRet+3,xRet+MaxWidth,yRet+3);
   }
   yRet += 4;
  }
 }
 // Blank underlined lines fill the box up to four, so the method always returns yPos + 48; with no
 // text the first blank starts at xOffset, after the label.
 if(numlines < 4)
 {
  for(int nl = numlines;nl < 4;nl++)
  {
   yRet += 8;
   if(nl == 0)
   {
    g2d.drawLine(xOffset,yRet+3,xRet+MaxWidth,yRet+3);
   }
   else
   {
    g2d.drawLine(xRet,yRet+3,xRet+MaxWidth,yRet+3);
   }
   yRet += 4;
  }
 }
 return yRet;
};

/**
 * Wraps the text at width and draws every line, taking each line's height from its layout's
 * ascent, descent and leading, so the block grows with the text. A positive offset indents and
 * narrows only the first line; null or empty text just advances 12 points. Returns the y below the
 * last line.
 */
private int parseParagraph(Graphics2D g2d, String text, int xPos, int yPos, int width, int offset)
{
 int yRet = yPos;
 int xRet = xPos;
 int xOffset = xPos + offset;
 int MaxWidth = width;
 boolean FirstLine = false;
 text = (text != null)?text.trim():"";
 if(offset > 0)
 {
  FirstLine = true;
  width -= offset;
 }
 if(!text.equals(""))
 {
  // Parse and draw the text into paragraphs.
  AttributedString paragraphText = new AttributedString(text, g2d.getFont().getAttributes());
  // The FONT attribute makes the measurer break lines using the graphics' current font, so
  // wrapping matches what is drawn.
  paragraphText.addAttribute(TextAttribute.FONT, g2d.getFont());
  LineBreakMeasurer lineBreaker = new LineBreakMeasurer (paragraphText.getIterator(), g2d.getFontRenderContext());
  TextLayout layout;
  while((layout = lineBreaker.nextLayout(width)) != null)
  {
   yRet += layout.getAscent();
   if(FirstLine)
   {
    FirstLine = false;
    layout.draw(g2d, xOffset, yRet);
    width = MaxWidth;
   }
   else
   {
    layout.draw(g2d, xRet, yRet);
   }
   yRet += (layout.getDescent() + layout.getLeading());
  }
 }
 else
 {
  yRet += 12;
 }
 return yRet;
};
}
