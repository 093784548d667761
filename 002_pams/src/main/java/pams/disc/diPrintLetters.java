/*
 * Assembles plain-text reports and hands each finished text to diPrintAll for printing: either a
 * student schedule with a header and term sections, or a roster with a ruled column title.
 * BuildHeader reads state that must be filled in beforehand: the static mainSchool, mainGrade and
 * currentTitle, plus mainName, mainRoom, schoolYear, useSemeS, print1 to print4 and
 * StudentMessage. The roster overloads only set printMultiples or the static layout, then delegate
 * to the four-argument BuildRoster. Both builders end in a finally block that clears t and
 * printerBusy, so the busy flag drops whether or not printing succeeded.
 */
package pams.disc;

import java.awt.Color;
import java.awt.Font;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.TimeCounter;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class diPrintLetters extends JDialog
  {
  String myuseYearS = "";
  boolean useBlankGdB = false;
  public static boolean Transferred = false;
  public String myYearS = "";
  String PATH = new String("txt/stuSchedBatchPrint.txt");
  showDialog myDialog;
  boolean printSpecEdB = true;
  boolean printLeaveB = false;
  boolean printBlankB = false;
  JCheckBox SpecialEdCB = new JCheckBox();
  JCheckBox BlanksCB = new JCheckBox();
  JCheckBox LeaveCodesCB = new JCheckBox();
  String inS = new String("");
  boolean stuRecBlank1B = false;
  boolean stuRecBlank2B = false;
  boolean stuRecBlank3B = false;
  boolean stuRecBlank4B = false;
  boolean stuOrderB = false;
  boolean willsBoolean = false;
  JCheckBox HomeroomCB = new JCheckBox();
  String myDistrictS = "";
  boolean printingRangeB = false;
  
  boolean showSingBool = true;
  
  private static boolean isContinued;
  
  private String backupPrint1;
  private String backupPrint2;
  private String backupPrint3;
  private String backupPrint4;
  
  int pageCount;
  
  // Points per inch
  private static final int INCH = 72;
  
  private Font Font16 = new Font("helvetica", Font.BOLD, 16);
  private Font Font10 = new Font("helvetica", Font.ITALIC, 10);
  private Font Font10B = new Font("helvetica", Font.BOLD, 10);
  private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
  private Font Font6 = new Font("helvetica", Font.BOLD, 6);
  private Font Courier10 = new Font("Courier", Font.PLAIN, 10);
  private Font Courier10B = new Font("Courier", Font.BOLD, 10);
  
  /**
   * Both constructors have empty bodies, so only the field initializers run and all other state
   * starts at its declared default.
   */
  public diPrintLetters()
    {
    }
  
  public diPrintLetters(Master m)
    {
    }

  /**
   * Builds a schedule page and prints it in portrait: a title line, a school and student line, a
   * homeroom, grade and timestamp line, then one banner and text block per term. Fixed-width
   * padding keeps the header columns lined up from one student to the next.
   */
  public void BuildHeader()
    {
    
    String Header = "";
    String Message = "";
    String colName = null;
    String longname = null;
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm ";
    String currtime = null;
    String currdate = null;
    // The timestamp is taken three seconds ahead of the clock. Dates use MM/dd/yyyy and times a
    // 12-hour hh:mm with no AM/PM marker, wrapped in spaces.
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate + " " + currtime;
    
    Header = Header + currentTitle + "\n";
    // Pads mainSchool with spaces or truncates it to exactly 22 characters. A null value throws
    // inside the try and is left as it is, so it prints as "null". Because mainSchool is static,
    // the padded value stays in place for later reports, including BuildRoster.
    try
      {
      if (mainSchool.length() < 22)
        {
        do
          {
          mainSchool = mainSchool + " ";
          } while (mainSchool.length() < 22);
        }
      } catch (Exception scEx)
      {}
    
    try
      {
      if (mainSchool.length() > 22)
        {
        mainSchool = mainSchool.substring(0, 22);
        }
      } catch (Exception sc2Ex)
      {}
    
    // The same fixed-width treatment gives mainName 36 characters, mainRoom 15 and mainGrade 2.
    // For example, a grade of "9" becomes "9 " and "K12" becomes "K1".
    try
      {
      if (mainName.length() < 36)
        {
        do
          {
          mainName = mainName + " ";
          } while (mainName.length() < 36);
        }
      } catch (Exception nameEx)
      {}
    
    try
      {
      if (mainName.length() > 36)
        {
        mainName = mainName.substring(0, 36);
        }
      } catch (Exception name2Ex)
      {}
    
    String AddTitle = "\n" + mainSchool + "    " + mainName + " " + "SESSION: " + schoolYear;
    
    try
      {
      if (mainRoom.length() < 15)
        {
        do
          {
          mainRoom = mainRoom + " ";
          } while (mainRoom.length() < 15);
        }
      } catch (Exception hroomsizeEx)
      {}
    
    try
      {
      if (mainRoom.length() > 15)
        {
        mainRoom = mainRoom.substring(0, 15);
        }
      } catch (Exception hroomsize2Ex)
      {}
    
    try
      {
      if (mainGrade.length() < 2)
        {
        do
          {
          mainGrade = mainGrade + " ";
          } while (mainGrade.length() < 2);
        }
      } catch (Exception gdsizeEx)
      {}
    
    try
      {
      if (mainGrade.length() > 2)
        {
        mainGrade = mainGrade.substring(0, 2);
        }
      } catch (Exception gdsize2Ex)
      {}
    
    AddTitle = AddTitle + "\nHOMEROOM:  " + mainRoom + "      GRADE:  " + mainGrade + "                 " + repdate;
    
    Header = Header + AddTitle;
    
    String TermString = "";
    String TitleLine1 = "PERIOD| ROOM | COURSE NAME        | CLASS INSTRUCTOR   | SECTION    | DOW  |\n";
    String EqualLine = "===========================================================================\n";
    String FallLine = "";
    
    // useSemeS picks the term layout. With "02" (the default), two sections print, headed FALL
    // SEMESTER and SPRING SEMESTER. With "04", four print: FALL SEMESTER 1 and 2, then SPRING
    // SEMESTER 1 and 2. Any other value gives FALL SEMESTER 1 then SPRING SEMESTER, since the
    // third and fourth sections need "04".
    if (useSemeS.equals("04"))
      {
      FallLine = "===============================FALL SEMESTER 2==============================";
      }
    else
      {
      FallLine = "==============================SPRING SEMESTER===============================";
      }
    for (int y = 1; y < 5; y++)
      {
      switch (y)
        {
        case 1:
          if (useSemeS.equals("02"))
            {
            TermString = "===============================FALL SEMESTER ===============================";
            }
          else
            {
            TermString = "===============================FALL SEMESTER 1==============================";
            }
        break;
        case 2:
          TermString = FallLine;
        break;
        case 3:
          TermString = "=============================SPRING SEMESTER 1==============================";
        break;
        case 4:
          TermString = "=============================SPRING SEMESTER 2==============================";
        break;
        default:
        break;
        }
      // The first pass assigns Message rather than appending to it. This discards any earlier text
      // and places the column title line once, under the first banner only.
      switch (y)
        {
        case 1:
          Message = "\n" + TermString + "\n" + TitleLine1 + print1;
        break;
        case 2:
          Message = Message + "\n" + TermString + print2;
        break;
        case 3:
          if (useSemeS.equals("04"))
            {
            Message = Message + "\n" + TermString + print3;
            }
          break;
        case 4:
          if (useSemeS.equals("04"))
            {
            Message = Message + "\n" + TermString + print4;
            }
          break;
        default:
          if (useSemeS.equals("04"))
            {
            Message = Message + "\n" + TermString + print4;
            }
        }
      }

    // A null StudentMessage throws here, outside any try and before anything prints. An empty one
    // adds nothing.
    if (StudentMessage.length() > 0)
      {
      Message = Message + "\n\n" + StudentMessage;
      }
    try
      {
      Header = Header + "\n";
      // The header goes both at the front of the text and as its own argument. BuildHeader always
      // passes "p" and does not read the static layout.
      diPrintAll printPreps = new diPrintAll(Header + Message, 54, Header, "p", 10, false);
      Message = "";
      printPreps.dispose();
      }
    catch (Exception se)
      {
      String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
      System.out.println(message3);
      }
    finally
      {
      // Runs after success and failure alike, so printerBusy is released and t dropped in every
      // case.
      t = null;
      printerBusy = false;
      }
    
    // Closes the progress and print-options dialogs when present. indiPrintOptions starts as a new
    // JDialog, so it is non-null unless reassigned.
    if (PrintingDialog != null)
      {
      PrintingDialog.dispose();
      }
    
    if (indiPrintOptions != null)
      {
      indiPrintOptions.dispose();
      }
    
    }
  
  /**
   * Sets printMultiples for the next BuildRoster call, which clears it again, so the flag affects
   * exactly one print.
   */
  public void BuildRoster(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
    {
    printMultiples = multiplePages;
    BuildRoster(ReportName, InformationLine, TitleLine1, roster);
    }
  
  /**
   * Also sets the static layout to "l". Nothing shown sets it back to "p", so later BuildRoster
   * calls on any instance keep using it.
   */
  public void BuildRosterLandscape(String ReportName, String InformationLine, String TitleLine1, String roster, boolean multiplePages)
    {
    printMultiples = multiplePages;
    layout = "l";
    BuildRoster(ReportName, InformationLine, TitleLine1, roster);
    }
  
  /**
   * Prints a roster in this order: InformationLine, TitleLine1, a line of equals signs as wide as
   * TitleLine1, then the roster body. None of the string arguments may be null, since their
   * lengths are read before the try block. TitleLine1 should end with a line break so that the
   * rule sits on its own line.
   */
  public void BuildRoster(String ReportName, String InformationLine, String TitleLine1, String roster)
    {
    String Header = "";
    String Message = "";
    String colName = null;
    String longname = null;
    String repdate = null;
    String reptime = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String timeformat = " hh:mm ";
    String currtime = null;
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    repdate = currdate + " " + currtime;
    String equalsLine = "";
    // Adds one = per character of TitleLine1 other than CR and LF, so "NAME   GRADE\n" (13
    // characters) yields 12 equals signs. A multi-line title gives a single rule as long as all
    // its lines together.
    for (int p = 0; p < TitleLine1.length(); p++)
      {
      char testChar = TitleLine1.charAt(p);
      if (testChar != '\n' & testChar != '\r')
        {
        equalsLine = equalsLine + "=";
        }
      }
    equalsLine = equalsLine + "\n";
    String DashLine = "";
    // A fixed 72-underscore rule used to frame the information line.
    for (int p = 0; p < 72; p++)
      {
      DashLine = DashLine + "_";
      }
    DashLine = DashLine + "\n";
    String AddTitle = mainSchool + ReportName + repdate;
    Header = Header + AddTitle;
    String TermString = "";
    // Only an information line longer than one character is framed by rules above and below. An
    // empty or one-character line goes in unframed.
    if (InformationLine.length() > 1)
      {
      InformationLine = DashLine + InformationLine + DashLine;
      }
    Message = InformationLine + TitleLine1 + equalsLine + roster;

    try
      {
      try
        {
        // printMultiples is cleared before printing so it lasts for one roster only. In this
        // branch the diPrintAll object is kept rather than disposed, and its last argument is
        // true. Its header argument is three line breaks, since Header is emptied first.
        if (printMultiples)
          {
          printMultiples = false;
          System.out.println("GOING TO diPrintAll");
          Header = "";
          new diPrintAll(Header + Message, 54, "\n" + Header + "\n\n", layout, 10, true);
          }
        else
          {
          System.out.println("GOING TO PrintPrep3");
          Header = "";
          diPrintAll printPreps = new diPrintAll(Header + Message, 54, Header, layout, 10, false);
          printPreps.dispose();
          }
        }
      catch (Exception se)
        {
        String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
        System.out.println(message3);
        return;
        }
      Message = "";
      }
    finally
      {
      t = null;
      printerBusy = false;
      }
    
    }
  
  /**
   * Trims, then pads on the right with spaces up to cut characters; a longer value is returned
   * trimmed but not shortened. For example, " AB " with cut 5 gives "AB   ", and "ABCDEF" with cut
   * 4 stays "ABCDEF".
   */
  private String CutLineR(String valueS, int cut)
    {
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < cut - length; i++)
      {
      valueS = valueS + " ";
      }
    return valueS;
    }
    
  private Vector extraRowsV = new Vector(1, 1);
  private Vector unschV = new Vector(1, 1);
  private int rotatingRow = 0;
  private int repeatCount = 0;
  private int FinalRepeatCount = 0;
  private int ComparedSpot = 0;
  private int smallHeight = 0;
  private boolean InsertingRotation = false;
    
  private Master master;

  private TimeCounter printCopyCount = new TimeCounter(0, 60, false);

  private Color panelbg = new Color(102, 153, 153);
  private Color lightBlueColor = new Color(204, 255, 255);
  public Color lightGreenColor = new Color(204, 255, 204);
  private Color yellowColor = new Color(250, 251, 206);
    
  private ResultSet StudentQuery = null;
  private ResultSet myRS6 = null;
  private ResultSet myRS7 = null;
  private ResultSet studentQuery = null;
  private ResultSet CentralQuery = null;
  private ResultSet myRSLoad = null;
  private ResultSet rs = null;

  private Statement stmt;
  private Thread t;

  private boolean printerBusy = false;

  private JDialog PrintingDialog = null;
  private JPanel PrintingPanel = new JPanel();
  private JLabel PrintingLabel = new JLabel();

  private JDialog currentDialog = new JDialog();
    
  private JDialog indiPrintOptions = new JDialog();
  private JDialog rangePrintOptions = new JDialog();
    
  public static String schoolNumberS = "";
    
  /**
   * Text that BuildHeader places under the first through fourth term banners. print3 and print4
   * are read only when useSemeS is "04".
   */
  private String print1;
  private String print2;
  private String print3;
  private String print4;
  private String StudentMessage = "";
    
  private String studentGrade = "";
  private String mainName = "";
  private String schoolNameS = "";
  private String scheduleClassPeriod = "";
  private String studentHomeRoom = "";
  private String scheduleCourse = "";
  private String scheduleRoomNumber = "";
  private String scheduleTeacher = "";
  private String schedfieldValS = "";
  private String mainRoom = "";
  private String studentLimit = "";
    
  public static String mainSID = "";
  /**
   * Static, so these values are shared by every instance. BuildHeader pads mainGrade and
   * mainSchool in place.
   */
  public static String mainGrade = "";
  public static String currentTitle = "";
  public static String mainSchool = "";
    
  private String SectionNumber = "";
    
  /**
   * Term-layout code read by BuildHeader: "02" gives two sections and "04" gives four.
   */
  String useSemeS = "02";
  String mainSeme = "02";
  
  private int schedrowCnt;
  private int lastPeriod = 0;
  private int schedMaxRow = 0;
  private int schedMaxCol = 0;
  private int schedcolCnt;
  private int newSpot;
  
  private boolean isFromLoaded = false;
  private boolean clearingStus = false;
  private boolean Cancelled = false;
  private boolean OrderBeenFilled = false;
  private boolean Choice34 = true;
  
  private String printGrade = "";
  private String schoolYear = "";
  
  private manualReader createCombo = new manualReader();
  private boolean printMultiples = false;
  /**
   * Created during construction, since field initializers run before the empty constructor bodies.
   */
  private PAMSComboBox gradeC = createCombo.getBox("coursegrades");
    
  // below are 2 comboboxes to narrow scope
  PAMSComboBox yearC;
  PAMSComboBox semeC;
    
  /**
   * Layout code that BuildRoster passes to diPrintAll. It is static, so a change made by
   * BuildRosterLandscape applies to all instances.
   */
  public static String layout = "p";

  private boolean FourByFour = true;

  private boolean hasKP = false;
  
  private String Permit = "RW";
  private String thisSchool = "";
  
  public String getVersion()
    {
    return "v10.22.03";
    }

  }
