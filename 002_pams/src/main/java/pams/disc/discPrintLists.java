package pams.disc;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.GetInstructionalDay;
import pams.misc.TimeCounter;
import pams.misc.miscPrintStudentRoll;
import pams.ui.UIButton;

public class discPrintLists extends javax.swing.JFrame implements Runnable, Printable, ActionListener
{
   private PCLDataLink dlink = null;

   public Color panelbg = new Color(102,153,153);
   private Color lightBlueColor = new Color(204,255,255);
   private Color lightGreenColor = new Color(204,255,204);
   private Color tanColor = new Color(255,224,224);
   private Color yellowColor = new Color(250,251,206);
   /**
    * Helper used to work out instructional days.
    */
   private GetInstructionalDay getInst1 = new GetInstructionalDay();
   private JCheckBox checkBox = new JCheckBox();
   private JCheckBox checkBoxB = new JCheckBox();
   private JCheckBox checkBoxC = new JCheckBox();
   private JCheckBox checkBoxD = new JCheckBox();
   private JCheckBox checkBoxE = new JCheckBox();
   private JCheckBox checkBoxF = new JCheckBox();
   /**
    * The label of each list check box is the list title shown to the user.
    */
   private JCheckBox completeList = new JCheckBox("COMPLETE");
   private JCheckBox confPendList = new JCheckBox("CONFERENCE PENDING");
   private JCheckBox detRoomingList = new JCheckBox("DETENTION PENDING");
   private JCheckBox hearingList = new JCheckBox("HEARINGS PENDING");
   private JCheckBox actionPendList = new JCheckBox("ADMIN ACTION PENDING");
   private JDialog PrintSetup = new JDialog();
   private JDialog completeDialog = null;
   private JDialog confDialog = null;
   private JDialog detentionDialog = new JDialog();
   private JDialog hearingDialog = null;
   private JDialog adminDialog = null;
   private JScrollPane leftScroll = null;
   private JScrollPane outerScroll = null;
   private JScrollPane tableScroll = null;
   /**
    * Ten group captions laid over the detail columns; their order follows the colour blocks that
    * setColumns gives the columns beneath them.
    */
   private String[] Headers2 = {"----REFERRAL----", "----ADMINISTRATOR----", "---SIS---", "----EXPULSION----",
         "----CONFERENCE----", "--IN SCHOOL SUSPENSION--", "--OUT OF SCHOOL SUSP--", "-MISCELLANEOUS-",
         "--DETENTION--", "-STUDENT INFORMATION-"};
   /**
    * The header model starts with zero rows; only the column names are used as captions.
    */
   private DefaultTableModel modelH = new DefaultTableModel(Headers2, 0);
   private JTable headTable = new JTable(modelH);
   private JTable leftTable = null;
   private JTable rightTable = null;
   private JTextField dateFromField = new JTextField();
   private JTextField dateToField = new JTextField();
   private ResultSet CentralQuery = null;
   private ResultSet CentralQuery2 = null;
   private String CGrade = "";
   private String CName = "";
   private String CPhone = "";
   private String CSidno = "";
   /**
    * Column names for the left table, in display order; the trailing SIDNO and RECNUM columns come
    * after the visible data.
    */
   private String leftHeadersS = "SC, STUDENT, GR, REF, RDATE, PRC, RC2, RC3, RC4, REASON,ADATE, PAC, AC2, AC3, AC4, ACTION REAS, SIS, SA, INCIDENT, RE, HEARING, RETURNS, R, T, E, W, CNF, LOCATION, DATE, TIME, DA, START, RETURN, DA, START, RETURN, POINTS, REFERRAL STAFF, DISCIPLINARIAN, DA, BEGINS, RETURNS, LOCATION, MON, TUE, WED, THU, FRI, SAT, SIDNO, RECNUM";
   private String printLine = "";
   /**
    * Column names for the right table; setColumns assigns widths and colours by position in this
    * list, indices 0 to 48.
    */
   private String rightHeadersS = "REF,RDATE,PRC,RC2,RC3,RC4,REFERRAL REAS,ADATE,PAC,AC2,AC3,AC4,ACTION REAS,SIS,SA,INCIDENT,RE,HEARING,RETURNS,R,T,E,W,CNF,LOCATION,DATE,TIME,DA,START,RETURN,DA,START,RETURN,POINTS,REFERRAL STAFF,DISCIPLINARIAN,DA,BEGINS,RETURNS,LOCATION,MON,TUE,WED,THU,FRI,SAT,SC,STUDENT,GR";
   private String schoolDistrictS = "";
   private String schoolNumberS = "";
   private String schoolYearS = "";
   /**
    * Number of copies to print, held in a counter set up with 0 and 30.
    */
   private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
   private Vector LeftTableV = null;
   private Vector RightTableV = null;
   private Vector headersL = new Vector(1, 1);
   private Vector headersR = new Vector(1, 1);
   private Vector adminVec = null;
   private Vector detVec = null;
   private Vector endVec = null;
   private Vector expVec = null;
   private Vector insVec = null;
   private Vector outsVec = null;
   private Vector refVec = null;
   private Vector sisVec = null;
   private Vector stuVec = null;
   private String[] stuArray = null;
   private String[] refArray = null;
   private String[] adminArray = null;
   private String[] sisArray = null;
   private String[] expArray = null;
   private String[] insArray = null;
   private String[] outsArray = null;
   private String[] detArray = null;
   private String[] endArray = null;
   /**
    * Each first-fill flag starts true so that the matching first load can be told apart from later
    * ones.
    */
   private boolean firstFillBool = true;
   private boolean firstFillBool2 = true;
   private boolean firstFillBool3 = true;
   private boolean firstFillBool4 = true;
   /**
    * The print counter is 1-based, like PageCount.
    */
   private int CurrentPrint = 1;
   private int countingLoop = 0;
   private int elementSort = 0;
   private int lastRow = 0;
   private int rowCount = 0;
   /**
    * Static colours and strokes are shared by every instance of this frame.
    */
   static final Color bg = Color.white;
   static final Color fg = Color.black;
   static final Color red = Color.red;
   static final Color white = Color.white;
   // pens
   static final BasicStroke thinStroke = new BasicStroke(0.5f);
   static final BasicStroke stroke = new BasicStroke(1.0f);
   static final BasicStroke wideStroke = new BasicStroke(8.0f);
   // dash line
   static final float[] dash1 = { 10.0f };
   static final BasicStroke dashed = new BasicStroke(1.0f,
                                                     BasicStroke.CAP_BUTT,
                                                     BasicStroke.JOIN_MITER,
                                                     10.0f, dash1, 0.0f);
   /**
    * This button is static, so every instance of the frame shares the same Print button object.
    */
   static final UIButton button = new UIButton("Print");
   /**
    * Static fields here are shared by all instances; setting one from one window changes it for
    * every other.
    */
   public static Component c;
   public static String TeachersNameS = "";
   public static String SchoolS = "";
   public static String CurrentYear = "";
   public static String CurrentSchool = "";
   public static String CurrentSchoolName = "";
   public static String CourseS = "";
   public static String ClassPeriodS = "";
   public static String GradingPeriodS = "";
   /**
    * Page numbering starts at 1.
    */
   public static int PageCount = 1;
   public static String checkSidno = "";
   public static String checkRecnum = "";
   public static String checkRefno;

   /**
    * Codes 1 to 5 pick which pending or complete list is printed; each value must stay distinct.
    */
   public final int ADMINPENDING = 1;
   public final int HEARINGPENDING = 2;
   public final int CONFPENDING = 3;
   public final int DETPENDING = 4;
   public final int COMPLETE = 5;

   private boolean debug = false;

   /**
    * Stores the student and school values before the headers and print dialog are built, and opens
    * the data link on the connection taken from Master.
    */
   public discPrintLists(Master m, String name, String sidno, String grade, String phone, String schoolYearS, String schoolNum, String schoolDistrict)
   {

      CName = name;
      CSidno = sidno;
      CGrade = grade;
      CPhone = phone;
      this.schoolYearS = schoolYearS;
      this.schoolNumberS = schoolNum;
      this.schoolDistrictS = schoolDistrict;
      dlink = new PCLDataLink(Master.getConnection());

      // Left headers are built before right headers, and both are built before the setup dialog.
      createTableHeadersL();
      createTableHeadersR();
      SetupDialog();
   }

   public discPrintLists(Component c)
   {

   }

   /**
    * Returns a fixed version string; nothing in it is read from the build.
    */
   public static String Version()
   {
      return "02.24.2015 XYZ";
   }

   /**
    * Printing is handed to miscPrintStudentRoll for the given component.
    */
   public static void printComponent(Component c)
   {
      new miscPrintStudentRoll(c).print();
   }

   /**
    * Sets width, colour, tooltip and a read-only editor for each column of the given table, keyed
    * by column index.
    */
   public void setColumns(JTable tempTable)
   {

      TableColumn column = null;
      // A fixed row height of 17 keeps every row the same height whatever the renderer draws.
      tempTable.setRowHeight(17);

      // One non-editable field backs the editor of every column, so typing into a focused cell
      // never changes the model.
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      // Turning off cell selection while allowing row selection makes a click highlight the whole
      // referral row rather than one cell.
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      // The loop covers whatever columns the table actually has, so it works for a table with
      // fewer than 49 columns, and anything past index 48 falls to the default case.
      int lastSize = tempTable.getColumnCount();

      // The base widths below are combined per column, so changing one of them resizes every
      // column that uses it.
      int vthin = 5;
      int uthin = 10;
      int thin = 25;
      int normal = 60;
      int wide = 120;
      int extraWide = 210;

      // Each index must line up with the same position in rightHeadersS (REF is 0, SAT is 45, GR
      // is 48), so inserting or reordering a header there means shifting every case below.
      for (int i = 0; i < lastSize; i++)
      {

         column = tempTable.getColumnModel().getColumn(i);

         //This forces nothing in those fields to be edited, unless you focus on them, which isn't much of a problem
         column.setCellEditor(new DefaultCellEditor(UneditableTextField));

         // A new renderer is made per column because each one carries its own background and
         // tooltip; sharing one instance would leave every column with whatever the last case set.
         DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(); //creates renderer

         /** Based on column, assign values */
         switch(i)
         {

            case 0:
               column.setPreferredWidth(thin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Referral Number  direfno");
               column.setCellRenderer(renderer);
               break;
            // Date columns use normal plus uthin, 60 + 10 = 70, which is enough for a full date
            // string.
            case 1:
               column.setPreferredWidth(normal+uthin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Referral Date  dirdate");
               column.setCellRenderer(renderer);
               break;
            // Code columns use thin plus vthin, 25 + 5 = 30.
            case 2:
               column.setPreferredWidth(thin+vthin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Primary Referral Code  diicode1");
               column.setCellRenderer(renderer);
               break;
            case 3:
               column.setPreferredWidth(thin+vthin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Second Referral Code  diicode2");
               column.setCellRenderer(renderer);
               break;
            case 4:
               column.setPreferredWidth(thin+vthin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Third Referral Code  diicode3");
               column.setCellRenderer(renderer);
               break;
            case 5:
               column.setPreferredWidth(thin+vthin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Fourth Referral Code  diicode4");
               column.setCellRenderer(renderer);
               break;
            case 6:
               column.setPreferredWidth(wide);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Primary Incident Description  diicdesc1");
               column.setCellRenderer(renderer);
               break;
            case 7:
               column.setPreferredWidth(normal+uthin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText("Administrators Date Reviewed  diondate");
               column.setCellRenderer(renderer);
               break;
            case 8:
               column.setPreferredWidth(thin+vthin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText("Primary Administrative Action Code  diadact1");
               column.setCellRenderer(renderer);
               break;
            case 9:
               column.setPreferredWidth(thin+vthin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText("Administrative Action Codes  diadact2");
               column.setCellRenderer(renderer);
               break;
            case 10:
               column.setPreferredWidth(thin+vthin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText("Administrative Action Codes  diadact3");
               column.setCellRenderer(renderer);
               break;
            case 11:
               column.setPreferredWidth(thin+vthin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText("Administrative Action Codes  diadact4");
               column.setCellRenderer(renderer);
               break;
            case 12:
               column.setPreferredWidth(extraWide);
               renderer.setBackground(lightBlueColor);
               // From here on the tooltip text comes from assignToolTip keyed by the field name,
               // while the earlier cases spell their text out inline.
               renderer.setToolTipText(assignToolTip("diadesc1"));
               column.setCellRenderer(renderer);
               break;
            case 13:
               column.setPreferredWidth(thin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("disisincident"));
               column.setCellRenderer(renderer);
               break;
            case 14:
               column.setPreferredWidth(thin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("disisaction"));
               column.setCellRenderer(renderer);
               break;
            case 15:
               column.setPreferredWidth(wide);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("disisincdesc"));
               column.setCellRenderer(renderer);
               break;
            case 16:
               column.setPreferredWidth(thin);
               renderer.setBackground(yellowColor);
               renderer.setToolTipText(assignToolTip("direcexp"));
               column.setCellRenderer(renderer);
               break;
            // Expulsion hearing and return dates use normal plus thin, 60 + 25 = 85, a little
            // wider than the referral dates.
            case 17:
               column.setPreferredWidth(normal+thin);
               renderer.setBackground(yellowColor);
               renderer.setToolTipText(assignToolTip("diexphdate"));
               column.setCellRenderer(renderer);
               break;
            case 18:
               column.setPreferredWidth(normal+thin);
               renderer.setBackground(yellowColor);
               renderer.setToolTipText(assignToolTip("diexprdate"));
               column.setCellRenderer(renderer);
               break;
            // The single-letter expulsion flags R, T and E only need uthin (10).
            case 19:
               column.setPreferredWidth(uthin);
               renderer.setBackground(yellowColor);
               renderer.setToolTipText(assignToolTip("diexpreturn"));
               column.setCellRenderer(renderer);
               break;
            case 20:
               column.setPreferredWidth(uthin);
               renderer.setBackground(yellowColor);
               renderer.setToolTipText(assignToolTip("diexptransf"));
               column.setCellRenderer(renderer);
               break;
            case 21:
               column.setPreferredWidth(uthin);
               renderer.setBackground(yellowColor);
               renderer.setToolTipText(assignToolTip("diexpsystem"));
               column.setCellRenderer(renderer);
               break;
            case 22:
               column.setPreferredWidth(thin);
               renderer.setBackground(yellowColor);
               renderer.setToolTipText(assignToolTip("diwtype"));
               column.setCellRenderer(renderer);
               break;
            case 23:
               column.setPreferredWidth(thin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText(assignToolTip("diconfer"));
               column.setCellRenderer(renderer);
               break;
            case 24:
               column.setPreferredWidth(wide);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText(assignToolTip("diotherdesc"));
               column.setCellRenderer(renderer);
               break;
            case 25:
               column.setPreferredWidth(normal+uthin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText(assignToolTip("diconfdate"));
               column.setCellRenderer(renderer);
               break;
            case 26:
               column.setPreferredWidth(normal);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText(assignToolTip("diconftime"));
               column.setCellRenderer(renderer);
               break;
            case 27:
               column.setPreferredWidth(thin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("didays"));
               column.setCellRenderer(renderer);
               break;
            case 28:
               column.setPreferredWidth(normal+thin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("difromdate"));
               column.setCellRenderer(renderer);
               break;
            case 29:
               column.setPreferredWidth(normal+thin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("ditodate"));
               column.setCellRenderer(renderer);
               break;
            // This days column reuses the "didays" tooltip key from column 27, so both suspension
            // day counts show the same text.
            case 30:
               column.setPreferredWidth(thin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText(assignToolTip("didays"));
               column.setCellRenderer(renderer);
               break;
            case 31:
               column.setPreferredWidth(normal+thin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText(assignToolTip("diofromdate"));
               column.setCellRenderer(renderer);
               break;
            case 32:
               column.setPreferredWidth(normal+thin);
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText(assignToolTip("diotodate"));
               column.setCellRenderer(renderer);
               break;
            case 33:
               column.setPreferredWidth(normal);
               renderer.setBackground(lightGreenColor);
               // Points combine two stored fields, so the tooltip names both instead of looking
               // one up.
               renderer.setToolTipText("Points (+/-)  dipoints+dicredits");
               column.setCellRenderer(renderer);
               break;
            case 34:
               column.setPreferredWidth(wide);
               renderer.setBackground(lightGreenColor);
               // The staff name is built from last and first name fields, so its tooltip is
               // written inline.
               renderer.setToolTipText("Staff Name Disciplined By  direpbylname+direpbyfname");
               column.setCellRenderer(renderer);
               break;
            case 35:
               column.setPreferredWidth(wide);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("didis"));
               column.setCellRenderer(renderer);
               break;
            // Detention columns 36 to 45 share tanColor, which sets them apart from the suspension
            // columns before them.
            case 36:
               column.setPreferredWidth(thin);
               renderer.setBackground(tanColor);
               // The ":Detention" suffix lets this day count be looked up apart from the plain
               // "didays" key used by columns 27 and 30.
               renderer.setToolTipText(assignToolTip("didays:Detention"));
               column.setCellRenderer(renderer);
               break;
            case 37:
               column.setPreferredWidth(normal+uthin);
               renderer.setBackground(tanColor);
               // A label is put in front of the looked-up text so that the from, to and location
               // columns can be told apart when hovering.
               renderer.setToolTipText("FROM DATE: "+assignToolTip("dichar7"));
               column.setCellRenderer(renderer);
               break;
            case 38:
               column.setPreferredWidth(normal+uthin);
               renderer.setBackground(tanColor);
               renderer.setToolTipText("TO DATE: "+assignToolTip("dichar8"));
               column.setCellRenderer(renderer);
               break;
            case 39:
               column.setPreferredWidth(wide);
               renderer.setBackground(tanColor);
               renderer.setToolTipText("Detention Location: "+assignToolTip("diotherdesc2"));
               column.setCellRenderer(renderer);
               break;
            // Each weekday column shows a from and a to time, so it gets two normal widths plus a
            // gap: 60 + 5 + 60 = 125.
            case 40:
               column.setPreferredWidth(normal+vthin+normal);
               renderer.setBackground(tanColor);
               renderer.setToolTipText("FROM/TO TIME: "+assignToolTip("dimonstart"));
               column.setCellRenderer(renderer);
               break;
            case 41:
               column.setPreferredWidth(normal+vthin+normal);
               renderer.setBackground(tanColor);
               renderer.setToolTipText("FROM/TO TIME: "+assignToolTip("dituestart"));
               column.setCellRenderer(renderer);
               break;
            case 42:
               column.setPreferredWidth(normal+vthin+normal);
               renderer.setBackground(tanColor);
               renderer.setToolTipText("FROM/TO TIME: "+assignToolTip("diwedtart"));
               column.setCellRenderer(renderer);
               break;
            case 43:
               column.setPreferredWidth(normal+vthin+normal);
               renderer.setBackground(tanColor);
               renderer.setToolTipText("FROM/TO TIME: "+assignToolTip("dithustart"));
               column.setCellRenderer(renderer);
               break;
            case 44:
               column.setPreferredWidth(normal+vthin+normal);
               renderer.setBackground(tanColor);
               renderer.setToolTipText("FROM/TO TIME: "+assignToolTip("difristart"));
               column.setCellRenderer(renderer);
               break;
            case 45:
               column.setPreferredWidth(normal+vthin+normal);
               renderer.setBackground(tanColor);
               renderer.setToolTipText("FROM/TO TIME: "+assignToolTip("disatstart"));
               column.setCellRenderer(renderer);
               break;
            // School, student name and grade are the last three columns in rightHeadersS, so the
            // student information block is drawn on the right edge.
            case 46:
               column.setPreferredWidth(thin);
               renderer.setToolTipText(assignToolTip("stschool"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 47:
               column.setPreferredWidth(wide);
               // The student name joins last, first and middle name fields.
               renderer.setToolTipText("Students Name  stlname+stfname+stmidname");
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 48:
               column.setPreferredWidth(thin);
               renderer.setToolTipText(assignToolTip("digrade"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            // Columns beyond GR (index 48), such as trailing identifier columns, get a preferred
            // width of 0 so they stay in the model without taking visible space.
            default:
               column.setPreferredWidth(0);
               renderer.setBackground(lightGreenColor);
               column.setCellRenderer(renderer);
         }
      }
   }
}
