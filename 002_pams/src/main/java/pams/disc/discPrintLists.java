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
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;
import pams.misc.PAMSLabel;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.SQLException;
import java.util.StringTokenizer;
import pams.misc.MiscFunctions;
import pams.misc.miscPrintJasperReport;
import PamsCoreLib.discipline.diPrintListsLogic;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.print.PrinterException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import java.awt.Rectangle;
import java.util.Arrays;
import java.awt.Container;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The windows the user sees are the PrintSetup dialog and the per-list dialogs. This object holds
 * their shared state, is the Printable handed to PrinterJob, and is the Runnable whose run builds
 * the setup dialog.
 */
public class discPrintLists extends javax.swing.JFrame implements Runnable, Printable, ActionListener
{
   /**
    * Every query in this class goes through this link: Query, CQuery, assignToolTip and
    * printLegend. It stays null when the one-argument constructor is used.
    */
   private PCLDataLink dlink = null;

   /**
    * Background shared by the panels, buttons and check boxes of the setup dialog and every list
    * dialog. It is public, so other classes can read or change it before the dialogs are built.
    */
   public Color panelbg = new Color(102,153,153);
   /**
    * setColumns uses these colours to mark table sections. Light green marks referral, SIS,
    * in-school and staff columns; light blue marks admin, conference and out-of-school columns;
    * tan marks detention; yellow marks expulsion and the student columns. Yellow is also used for
    * the date fields and the choice labels.
    */
   private Color lightBlueColor = new Color(204,255,255);
   private Color lightGreenColor = new Color(204,255,204);
   private Color tanColor = new Color(255,224,224);
   private Color yellowColor = new Color(250,251,206);
   /**
    * CountDays consults this once per calendar day in a range. A nonzero checkDay result removes
    * that day from the count.
    */
   private GetInstructionalDay getInst1 = new GetInstructionalDay();
   /**
    * The show methods attach change listeners to these boxes that run CopyTData or CopyLTAB. A new
    * listener is added on every show call, so listeners build up on the same box over repeated
    * dialogs.
    */
   private JCheckBox checkBox = new JCheckBox();
   private JCheckBox checkBoxB = new JCheckBox();
   private JCheckBox checkBoxC = new JCheckBox();
   private JCheckBox checkBoxD = new JCheckBox();
   private JCheckBox checkBoxE = new JCheckBox();
   private JCheckBox checkBoxF = new JCheckBox();
   /**
    * The five list choices. SetupDialog puts them in one ButtonGroup so at most one is selected at
    * a time, and both the OK and PRINT handlers branch on which one that is.
    */
   private JCheckBox completeList = new JCheckBox("COMPLETE");
   private JCheckBox confPendList = new JCheckBox("CONFERENCE PENDING");
   private JCheckBox detRoomingList = new JCheckBox("DETENTION PENDING");
   private JCheckBox hearingList = new JCheckBox("HEARINGS PENDING");
   private JCheckBox actionPendList = new JCheckBox("ADMIN ACTION PENDING");
   /**
    * The setup window. The OK handler disposes it after it has opened a list, unless a branch
    * returned early on an empty result.
    */
   private JDialog PrintSetup = new JDialog();
   /**
    * One dialog per list kind, replaced by each show call. detentionDialog starts as an empty
    * JDialog and the others start null, so the OK handler checks for null before disposing them.
    */
   private JDialog completeDialog = null;
   private JDialog confDialog = null;
   private JDialog detentionDialog = new JDialog();
   private JDialog hearingDialog = null;
   private JDialog adminDialog = null;
   /**
    * SetTable rebuilds all three. leftScroll holds the student columns, outerScroll holds the
    * section banner table and tableScroll holds the detail table. Only tableScroll shows scroll
    * bars, and its listeners move the other two.
    */
   private JScrollPane leftScroll = null;
   private JScrollPane outerScroll = null;
   private JScrollPane tableScroll = null;
   /**
    * Ten banner labels for headTable, one column per section of the detail table. setColumns2
    * sizes these columns to span the detail columns below them.
    */
   private String[] Headers2 = {"----REFERRAL----", "----ADMINISTRATOR----", "---SIS---", "----EXPULSION----",
         "----CONFERENCE----", "--IN SCHOOL SUSPENSION--", "--OUT OF SCHOOL SUSP--", "-MISCELLANEOUS-",
         "--DETENTION--", "-STUDENT INFORMATION-"};
   /**
    * The model has zero rows, so headTable shows only its header row, which acts as the section
    * banner.
    */
   private DefaultTableModel modelH = new DefaultTableModel(Headers2, 0);
   private JTable headTable = new JTable(modelH);
   /**
    * Every SetTable call replaces both tables. The click listeners, CopyLTAB, CopyTData and
    * setValue always act on the pair built most recently.
    */
   private JTable leftTable = null;
   private JTable rightTable = null;
   /**
    * Every fill and print query reads these two fields as the dirdate range and as the bounds of
    * the enrolment window. Both fields are non-editable, and their text changes only through
    * showDate when they are clicked.
    */
   private JTextField dateFromField = new JTextField();
   private JTextField dateToField = new JTextField();
   /**
    * Query writes CentralQuery, and getValue, getDateValue and every fill or print loop read it,
    * so each new query replaces the cursor the loops walk. CentralQuery2 is written only by
    * CQuery.
    */
   private ResultSet CentralQuery = null;
   private ResultSet CentralQuery2 = null;
   private String CGrade = "";
   private String CName = "";
   private String CPhone = "";
   private String CSidno = "";
   /**
    * createTableHeadersL splits this string into 51 names. Their order matches the 51 values each
    * fill method puts in a left row, with SIDNO at index 49 and RECNUM at index 50.
    */
   private String leftHeadersS = "SC, STUDENT, GR, REF, RDATE, PRC, RC2, RC3, RC4, REASON,ADATE, PAC, AC2, AC3, AC4, ACTION REAS, SIS, SA, INCIDENT, RE, HEARING, RETURNS, R, T, E, W, CNF, LOCATION, DATE, TIME, DA, START, RETURN, DA, START, RETURN, POINTS, REFERRAL STAFF, DISCIPLINARIAN, DA, BEGINS, RETURNS, LOCATION, MON, TUE, WED, THU, FRI, SAT, SIDNO, RECNUM";
   private String printLine = "";
   /**
    * Holds the 49 names of the detail table. They are the left names from REF onward without SIDNO
    * and RECNUM, followed by SC, STUDENT and GR, which is exactly the order of the right row each
    * fill method builds.
    */
   private String rightHeadersS = "REF,RDATE,PRC,RC2,RC3,RC4,REFERRAL REAS,ADATE,PAC,AC2,AC3,AC4,ACTION REAS,SIS,SA,INCIDENT,RE,HEARING,RETURNS,R,T,E,W,CNF,LOCATION,DATE,TIME,DA,START,RETURN,DA,START,RETURN,POINTS,REFERRAL STAFF,DISCIPLINARIAN,DA,BEGINS,RETURNS,LOCATION,MON,TUE,WED,THU,FRI,SAT,SC,STUDENT,GR";
   private String schoolDistrictS = "";
   private String schoolNumberS = "";
   private String schoolYearS = "";
   /**
    * FullPrintJob parses this counter's text as the number of copies. SetupDialog sets it to "
    * 01", which trims to 1.
    */
   private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
   /**
    * Rows for the on-screen tables, rebuilt by each fill method. Each left element is a 51-entry
    * Vector and each right element a 49-entry Vector, both added in the same pass, so row i of
    * both describes the same referral.
    */
   private Vector LeftTableV = null;
   private Vector RightTableV = null;
   /**
    * Built from the header strings in the constructor. setLeftColumns loops over headersL.size()
    * columns, so this list and the left table must have the same width.
    */
   private Vector headersL = new Vector(1, 1);
   private Vector headersR = new Vector(1, 1);
   /**
    * Parallel fragments for the report path. A print method adds one entry to each of the nine per
    * referral, so index i across them belongs to one referral, and get_Jasper_values joins them
    * column by column.
    */
   private Vector adminVec = null;
   private Vector detVec = null;
   private Vector endVec = null;
   private Vector expVec = null;
   private Vector insVec = null;
   private Vector outsVec = null;
   private Vector refVec = null;
   private Vector sisVec = null;
   private Vector stuVec = null;
   /**
    * Fixed-width text fragments for the drawn complete-history pages. printCompleteList sizes all
    * nine to the result's row count, and drawShapes reads them by row index.
    */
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
    * The OK handler checks these: true means the chosen list is fetched again from the database.
    * Clicking either date field sets the first three back to true. firstFillBool4 guards both the
    * detention and the admin branches.
    */
   private boolean firstFillBool = true;
   private boolean firstFillBool2 = true;
   private boolean firstFillBool3 = true;
   private boolean firstFillBool4 = true;
   /**
    * CurrentPrint selects the section drawShapes draws: 1 referral and admin, 2 SIS and expulsion,
    * 3 suspensions and staff, 4 detention. countingLoop is the 1-based page number within that
    * section.
    */
   private int CurrentPrint = 1;
   private int countingLoop = 0;
   /**
    * elementSort is the column makeRowVisible scrolls to. lastRow is updated by the print loops
    * with the rows stored so far. rowCount is the row setValue writes into.
    */
   private int elementSort = 0;
   private int lastRow = 0;
   private int rowCount = 0;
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
   /**
    * Uses the dash1 pattern of 10-unit dashes with 10-unit gaps from phase 0, with a butt cap and
    * a mitre limit of 10.
    */
   static final BasicStroke dashed = new BasicStroke(1.0f,
                                                     BasicStroke.CAP_BUTT,
                                                     BasicStroke.JOIN_MITER,
                                                     10.0f, dash1, 0.0f);
   /**
    * The static Print button placed in main's test frame.
    */
   static final UIButton button = new UIButton("Print");
   /**
    * The component main passes to miscPrintStudentRoll. Because the field is static, it holds
    * whatever was last assigned by any caller.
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
   public static int PageCount = 1;
   /**
    * The click listeners in SetTable fill checkRefno from detail column 0 and checkRecnum from
    * left column 50 of the clicked row. These fields are static, so the last click in any instance
    * wins.
    */
   public static String checkSidno = "";
   public static String checkRecnum = "";
   public static String checkRefno;

   /**
    * Report type codes. printJasper, get_Jasper_values and setJasperWidths switch on these same
    * numbers, and the print methods pass them as literals: 1 for admin pending, 2 for hearings, 3
    * for conferences, 4 for detention.
    */
   public final int ADMINPENDING = 1;
   public final int HEARINGPENDING = 2;
   public final int CONFPENDING = 3;
   public final int DETPENDING = 4;
   public final int COMPLETE = 5;

   /**
    * When true, drawShapes and the detention and admin print loops print row counts and built
    * lines to standard output.
    */
   private boolean debug = false;

   /**
    * Stores the student and school context, opens a data link on Master's connection, builds both
    * header vectors and then shows the setup dialog. The headers must exist before any list opens,
    * because SetTable and setLeftColumns read them when the first dialog is built.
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

      createTableHeadersL();
      createTableHeadersR();
      SetupDialog();
   }

   /**
    * Only the field initializers run here. dlink stays null, the header vectors stay empty and no
    * dialog is built, so none of the query, tooltip or table paths have what they need after this
    * constructor.
    */
   public discPrintLists(Component c)
   {

   }

   /**
    * The returned text appears in the setup dialog title, every list dialog title, the report
    * footers and the legend footer, so one change here reaches all of them.
    */
   public static String Version()
   {
      return "02.24.2015 XYZ";
   }

   /**
    * Static helper that wraps c in a miscPrintStudentRoll and prints it. It reads no state of this
    * class.
    */
   public static void printComponent(Component c)
   {
      new miscPrintStudentRoll(c).print();
   }

   /**
    * Sets up the 49 detail columns. One non-editable text field serves as the editor of every
    * column. Each column gets its own renderer with a section colour, a width built from the size
    * constants, and a tooltip. Tooltips that come from assignToolTip each run one datatab query,
    * so building these columns queries the database once per such column.
    */
   public void setColumns(JTable tempTable)
   {

      TableColumn column = null;
      // Uses a 17-pixel row height, the same as setLeftColumns, so that rows of the two
      // side-by-side tables line up while their vertical scroll bars are linked.
      tempTable.setRowHeight(17);

      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      // With cell selection off and row selection on, a click highlights the whole referral row,
      // and the mouse listeners then read that row by index.
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      int lastSize = tempTable.getColumnCount();

      // Width units in pixels that columns add together. For example, the day-time columns use
      // normal + vthin + normal = 60 + 5 + 60 = 125.
      int vthin = 5;
      int uthin = 10;
      int thin = 25;
      int normal = 60;
      int wide = 120;
      int extraWide = 210;

      for (int i = 0; i < lastSize; i++)
      {

         column = tempTable.getColumnModel().getColumn(i);

         //This forces nothing in those fields to be edited, unless you focus on them, which isn't much of a problem
         column.setCellEditor(new DefaultCellEditor(UneditableTextField));

         // Each column needs its own renderer because the background and tooltip are stored on the
         // renderer. One shared renderer would show the last colour and tooltip set in every
         // column.
         DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(); //creates renderer

         /** Based on column, assign values */
         switch(i)
         {

            // Cases 0 to 6 are the referral section in light green. Their widths add to 25 + 70 +
            // 4 × 30 + 120 = 335, which is exactly the width setColumns2 gives the first banner
            // column.
            case 0:
               column.setPreferredWidth(thin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Referral Number  direfno");
               column.setCellRenderer(renderer);
               break;
            case 1:
               column.setPreferredWidth(normal+uthin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Referral Date  dirdate");
               column.setCellRenderer(renderer);
               break;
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
            // Cases 7 to 12 form the administrator block in light blue: 70 + 4 × 30 + 210 = 400
            // pixels, matching the second banner column.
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
               // From here on, the tooltip text comes from datatab through assignToolTip. A column
               // whose element has no datatab row gets an empty tooltip.
               renderer.setToolTipText(assignToolTip("diadesc1"));
               column.setCellRenderer(renderer);
               break;
            // Cases 13 to 15 are the SIS columns: 25 + 25 + 120 = 170 pixels, matching the third
            // banner column.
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
            // Cases 16 to 22 hold the expulsion flag, hearing date, return date, three one-letter
            // flags and weapon type, all in yellow.
            case 16:
               column.setPreferredWidth(thin);
               renderer.setBackground(yellowColor);
               renderer.setToolTipText(assignToolTip("direcexp"));
               column.setCellRenderer(renderer);
               break;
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
            // The three flag columns use uthin (10 pixels) because each holds a single character
            // such as Y or N.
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
            // Cases 27 to 29 hold in-school days and dates, and cases 30 to 32 hold the
            // out-of-school ones. Each fill method fills only one of the two groups per referral,
            // depending on whether diofromdate is empty.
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
            // The points column shows two values joined by a space, because every fill method
            // stores dipoints + " " + dicredits here.
            case 33:
               column.setPreferredWidth(normal);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Points (+/-)  dipoints+dicredits");
               column.setCellRenderer(renderer);
               break;
            // The staff column holds the reporter's last and first name joined by a space,
            // matching what the fill methods store.
            case 34:
               column.setPreferredWidth(wide);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Staff Name Disciplined By  direpbylname+direpbyfname");
               column.setCellRenderer(renderer);
               break;
            case 35:
               column.setPreferredWidth(wide);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("didis"));
               column.setCellRenderer(renderer);
               break;
            // Cases 36 to 45 form the tan detention block: days, begin date, end date, location
            // and six time columns of 125 pixels each, one per weekday from Monday to Saturday.
            case 36:
               column.setPreferredWidth(thin);
               renderer.setBackground(tanColor);
               renderer.setToolTipText(assignToolTip("didays:Detention"));
               column.setCellRenderer(renderer);
               break;
            case 37:
               column.setPreferredWidth(normal+uthin);
               renderer.setBackground(tanColor);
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
            // Cases 46 to 48 repeat school, name and grade at the right edge. CopyTData copies
            // exactly these three columns back into the left table.
            case 46:
               column.setPreferredWidth(thin);
               renderer.setToolTipText(assignToolTip("stschool"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 47:
               column.setPreferredWidth(wide);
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
            // Any column beyond the 49 known ones asks for width 0 so that it adds almost nothing
            // to the table width.
            default:
               column.setPreferredWidth(0);
               renderer.setBackground(lightGreenColor);
               column.setCellRenderer(renderer);
         }
      }
   }

	/*Adjusts the section table's column widths
	  and assigns a renderer to each column*/
	public void setColumns2(JTable tempTable) {
		TableColumn column = null;

		// lastSize is 10. The loop runs i from 1 to 9 and sizes column i - 1 with case i, so
		// banner column 0 takes case 1's width, banner column 1 takes case 2's, and so on.
		int lastSize = Headers2.length;
		int vthin = 5;
		int uthin = 10;
		int thin = 25;
		int normal = 60;
		int wide = 120;
		int extraWide = 210;

		for (int i = 1; i < lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i - 1);

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			switch (i) {
			case 0: {
			}
			case 10: //REFERRAL SECTION
			{
				column.setPreferredWidth(thin + extraWide + wide + normal);
				column.setCellRenderer(renderer);
				break;
			}

			case 1: //ADMINISTRATOR
			{
				// 25 + 60 + 10 + 25 + 5 + 25 + 5 + 25 + 5 + 25 + 5 + 120 = 335 pixels, equal to
				// detail columns 0 to 6 beneath banner column 0.
				column.setPreferredWidth(thin + normal + uthin + thin + vthin
						+ thin + vthin + thin + vthin + thin + vthin + wide);
				column.setCellRenderer(renderer);
				break;
			}

			case 2: //SIS
			{
				// 60 + 10 + 210 + 120 = 400 pixels, the same as detail columns 7 to 12 beneath
				// banner column 1.
				column.setPreferredWidth(normal + uthin + extraWide + wide);
				column.setCellRenderer(renderer);
				break;
			}

			case 3: //EXPULSION
			{
				// 25 + 120 + 25 = 170 pixels, matching detail columns 13 to 15 beneath banner
				// column 2.
				column.setPreferredWidth(thin + wide + thin);
				column.setCellRenderer(renderer);
				break;
			}

			case 4: //CONFERENCE
			{
				column.setPreferredWidth(extraWide + wide + wide);
				column.setCellRenderer(renderer);
				break;
			}

			case 5: //ISS
			{
				column.setPreferredWidth(normal + normal + uthin + uthin
						+ wide);
				column.setCellRenderer(renderer);
				break;
			}

			case 6: //OSS
			{
				column.setPreferredWidth(thin + normal + thin + normal + thin);
				column.setCellRenderer(renderer);
				break;
			}

			case 7: //MISC
			{
				column.setPreferredWidth(thin + normal + thin + normal + thin);
				column.setCellRenderer(renderer);
				break;
			}

			case 8: //DETENTION
			{
				column.setPreferredWidth(wide + wide + normal);
				column.setCellRenderer(renderer);
				break;
			}

			case 9: //STUDENT
			{
				column.setPreferredWidth(extraWide + extraWide + extraWide);
				column.setCellRenderer(renderer);
				break;
			}
			}

			// Pins the column's minimum to its current width and turns off resizing, so the user
			// cannot drag the banner out of step with the detail columns.
			column.setMinWidth(column.getWidth());
			column.setResizable(false);
		}
	}

	/**
	 * Sizes the student table. Only school (25), name (135) and grade (25) get real widths, and
	 * every other of the 51 columns asks for width 0. The narrowed columns still hold data, such
	 * as RECNUM at index 50, which the click listeners read.
	 */
	public void setLeftColumns(JTable tempTable) {
		final int NAME_COL = 1;
		TableColumn column = null;

		tempTable.setRowHeight(17);
		final JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);

		tempTable.setCellSelectionEnabled(false);
		tempTable.setRowSelectionAllowed(true);

		// The loop count comes from headersL rather than from the table. The table must therefore
		// have at least that many columns, or getColumn throws.
		int lastSize = headersL.size();
		int thin = 25;
		int wide = 135;

		for (int i = 0; i < lastSize; i++) {
			column = tempTable.getColumnModel().getColumn(i);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			switch (i) {
			case NAME_COL: {
				column.setPreferredWidth(wide);
				renderer.setToolTipText("Students Name");
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			}

			case 0: {
				column.setPreferredWidth(thin);
				renderer.setToolTipText("Student School");
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			}

			case 2: {
				column.setPreferredWidth(thin);
				renderer.setToolTipText("Students Grade");
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			}

			//Default
			default: {
				column.setPreferredWidth(0);
				renderer.setBackground(lightGreenColor);
				column.setCellRenderer(renderer);
			}
			}

		}
	}

	//Returns the last day of the given month
	public int GetLastDayOfMonth(int myMonth, int myYear) {
		// Any month outside 1 to 12 keeps this starting value, so month 13 gives 28. CountDays
		// recomputes the length right after wrapping such a month back to 1.
		int returnlastDay = 28; //initial value

		switch (myMonth) {
		case 1:
			returnlastDay = 31;
			break;
		case 2:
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

		//Test for valid leap year
		if ((myYear % 4 == 0) && myMonth == 2)
			returnlastDay = 29;

		return returnlastDay;
	}

	/**
	 * Builds the setup window: the date range on top, the five list choices in a 3 × 2 grid, and
	 * OK, PRINT and Print Legend buttons at the bottom. OK fetches the chosen list and shows it in
	 * its own dialog. PRINT runs that list's print query and prints without showing a table.
	 */
	public void SetupDialog() {
		PrintSetup.setModal(true);

		//Setup layout
		PrintSetup.getContentPane().setLayout(new BorderLayout());

		PrintSetup.setTitle("REFERRAL HISTORY ANALYSIS " + Version());

		// Sets the copy counter to one copy. FullPrintJob reads only the text, so the text and the
		// counters are set together to keep them consistent.
		PrintCopies.currentTextField.setText("   01");
		PrintCopies.MinuteCount = 1;
		PrintCopies.HourCount = 0;
		PrintCopies.setPreferredSize(new Dimension(70, 24));

		new PAMSLabel("COPIES: ", "", false, false);

		//Date Labels
		PAMSLabel startDate = new PAMSLabel("DATE: From", "", false, false);

		PAMSLabel dateToL = new PAMSLabel("TO: ", "", false, false);

		// The range defaults to 08/01 of the year chosen by getLastLDate through today's date from
		// getLDate.
		dateFromField = new JTextField(getLastLDate());
		dateFromField.setBackground(yellowColor);
		dateFromField.setEditable(false);

		// Because the fields are not editable, a press is the only way to change the date, and it
		// opens the prompt through showDate. The flags are set true so the next OK press queries
		// the new range.
		dateFromField.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					showDate(dateFromField);
					firstFillBool = true;
					firstFillBool2 = true;
					firstFillBool3 = true;
				}
			});

		dateToField.setText(getLDate());
		dateToField.setBackground(yellowColor);
		dateToField.setEditable(false);

		dateToField.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					showDate(dateToField);
					firstFillBool = true;
					firstFillBool2 = true;
					firstFillBool3 = true;
				}
			});

		completeList.setBackground(panelbg);
		hearingList.setBackground(panelbg);
		confPendList.setBackground(panelbg);
		detRoomingList.setBackground(panelbg);
		actionPendList.setBackground(panelbg);

		completeList.setForeground(yellowColor);
		hearingList.setForeground(yellowColor);
		confPendList.setForeground(yellowColor);
		detRoomingList.setForeground(yellowColor);
		actionPendList.setForeground(yellowColor);

		/*Panels*/
		//North
		JPanel TopPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		TopPanel.setBackground(panelbg);

		TopPanel.add(startDate);
		TopPanel.add(dateFromField);

		TopPanel.add(dateToL);
		TopPanel.add(dateToField);

		//Center
		JPanel MidPanel = new JPanel(new GridLayout(3, 2));

		JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		aPanel.add(completeList);

		bPanel.add(hearingList);

		cPanel.add(confPendList);

		dPanel.add(detRoomingList);

		ePanel.add(actionPendList);

		//Group all check boxes into one button group
		ButtonGroup BlueGroup = new ButtonGroup();
		BlueGroup.add(completeList);
		BlueGroup.add(hearingList);
		BlueGroup.add(confPendList);
		BlueGroup.add(detRoomingList);
		BlueGroup.add(actionPendList);

		// COMPLETE is selected from the start, so OK and PRINT have a choice before the user picks
		// one.
		completeList.setSelected(true);

		aPanel.setBackground(panelbg);
		bPanel.setBackground(panelbg);
		cPanel.setBackground(panelbg);
		dPanel.setBackground(panelbg);
		ePanel.setBackground(panelbg);
		fPanel.setBackground(panelbg);

		MidPanel.add(aPanel);
		MidPanel.add(bPanel);

		MidPanel.add(cPanel);
		MidPanel.add(dPanel);

		MidPanel.add(ePanel);
		MidPanel.add(fPanel);

		//South
		JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		ButtonPanel.setBackground(panelbg);

		UIButton PrintButton = new UIButton("       PRINT       ",
				"Print List");
		PrintButton.setBackground(panelbg);

		UIButton DisplayButton = new UIButton("         OK        ",
				"Display List");
		DisplayButton.setBackground(panelbg);

		// Each branch closes other list dialogs, fetches rows into LeftTableV and RightTableV when
		// its flag is true, and opens the list dialog. A result of no rows shows a warning
		// instead. The setup dialog is disposed at the end unless a branch returned first.
		DisplayButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					//COMPLETE

					if (completeList.isSelected()) {
						if (hearingDialog != null) {
							hearingDialog.dispose();
						}

						if (detentionDialog != null) {
							detentionDialog.dispose();
						}

						if (confDialog != null) {
							confDialog.dispose();
						}

						if (adminDialog != null) {
							adminDialog.dispose();
						}

						// When the flag is true, the complete list is rebuilt from the database
						// for the dates now in the fields.
						if(firstFillBool) {
							fillCompleteTable();
							
							if (LeftTableV == null || LeftTableV.size() < 1) {
								JOptionPane.showMessageDialog(discPrintLists.this,
										"THERE ARE CURRENTLY NO DISCIPLINARY RECORDS AVAILABLE BETWEEN THE DATES SELECTED",
										"WARNING", JOptionPane.WARNING_MESSAGE);

								// Returning here skips the dispose at the end of the handler, so
								// the setup dialog stays open and the user can choose another date
								// range.
								return;
							} else {
								showCompleteList();
							}
						} else {
							completeDialog.show();
						}
					}

					//HEARING
					if (hearingList.isSelected()) {
						if (completeDialog != null) {
							completeDialog.dispose();
						}

						if (confDialog != null) {
							confDialog.dispose();
						}

						if (detentionDialog != null) {
							detentionDialog.dispose();
						}

						if (adminDialog != null) {
							adminDialog.dispose();
						}

						if(firstFillBool2) {
							fillHearingTable();
							
							// This branch has no return after its warning, so the setup dialog is
							// still disposed at the end even when no hearing rows were found.
							if (LeftTableV != null && LeftTableV.size() >= 1) {
								showHearingList();
							} else {
								JOptionPane.showMessageDialog(discPrintLists.this,
										"THERE ARE CURRENTLY NO PENDING HEARING RECORDS BETWEEN THE SELECTED DATES",
										"WARNING", JOptionPane.WARNING_MESSAGE);
							}
						} else {
							hearingDialog.show();
						}
					}

					//CONFERENCE
					if (confPendList.isSelected()) {
						if (hearingDialog != null) {
							hearingDialog.dispose();
						}

						if (completeDialog != null) {
							completeDialog.dispose();
						}

						if (detentionDialog != null) {
							detentionDialog.dispose();
						}

						if (adminDialog != null) {
							adminDialog.dispose();
						}

						//Reload Table using checked date range
						if(firstFillBool3) {
						fillConferenceTable();

						if (LeftTableV == null || LeftTableV.size() < 1) {
							JOptionPane.showMessageDialog(discPrintLists.this,
									"THERE ARE CURRENTLY NO PENDING CONFERENCE RECORDS BETWEEN THE SELECTED DATES",
									"WARNING", JOptionPane.WARNING_MESSAGE);

							// Returning here keeps the setup dialog open, as in the complete
							// branch.
							return;
						} else {
							showConferenceList();
						}
					} else {
						confDialog.show();
					}
				}
				//DETENTION

				if (detRoomingList.isSelected()) {
					if (hearingDialog != null) {
						hearingDialog.dispose();
					}

					if (completeDialog != null) {
						completeDialog.dispose();
					}

					if (confDialog != null) {
						confDialog.dispose();
					}

					if (adminDialog != null) {
						adminDialog.dispose();
					}
					
					if (firstFillBool4) {
						
						//Reload Table using checked date range
						fillDetentionTable();

						// An empty detention result returns before the dispose, leaving the setup
						// window in place.
						if (LeftTableV == null || LeftTableV.size() < 1) {
							JOptionPane.showMessageDialog(discPrintLists.this,
									"THERE ARE CURRENTLY NO RECORDS UNDER THIS CATEGORY",
									"WARNING", JOptionPane.WARNING_MESSAGE);

							return;
						} else {
							showDetList();
						}
					} else {
						detentionDialog.show();
					}
				}

				//ACTION PENDING
				if (actionPendList.isSelected()) {
					if (hearingDialog != null) {
						hearingDialog.dispose();
					}

					if (completeDialog != null) {
						completeDialog.dispose();
					}

					if (confDialog != null) {
						confDialog.dispose();
					}
					
					if (firstFillBool4) {
											
						//Reload Table using checked date range
						fillAdminTable();

						if (LeftTableV == null || LeftTableV.size() < 1) {
							JOptionPane.showMessageDialog(discPrintLists.this,
									"THERE ARE CURRENTLY NO RECORDS UNDER THIS CATEGORY",
									"WARNING", JOptionPane.WARNING_MESSAGE);

							return;
						} else {
							showAdminList();
						}
					} else {
						detentionDialog.show();
					}
					
				}
					// Reached after any branch that did not return. Closing the setup dialog
					// leaves only the opened list dialog on screen.
					PrintSetup.dispose();

				}
			});

		// PRINT does not use an open table; each print method runs its own query for the current
		// dates. COMPLETE fills the fixed-width arrays and runs FullPrintJob for sections 1 to 4.
		// Each other choice builds the parallel vectors and hands them to printJasper with its
		// type code.
		PrintButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					//COMPLETE
					if (completeList.isSelected()) {
						printCompleteList();

						// CurrentPrint must be set before each FullPrintJob, because each print()
						// calls back into drawShapes, which draws the section CurrentPrint names.
						// Four passes print sections 1, 2, 3 and 4 in turn.
						CurrentPrint =1;
						while(CurrentPrint < 5) {
							FullPrintJob();
							CurrentPrint++;
						}
					}

				//HEARING
				if (hearingList.isSelected()) {
					printHearingList();
				}

				//CONFERENCE
				if (confPendList.isSelected()) {
					printPendingList();
				}

				//ADMIN ACTION PENDING
				if (actionPendList.isSelected()) {
					printAdminPendList();
				}

				//DETENTION
				if (detRoomingList.isSelected()) {
					printDetList();
				}
			}
			});

		// The legend comes from diPrintListsLogic and does not depend on the selected list or the
		// dates.
		UIButton PrintLegendB = new UIButton("     Print Legend    ",
				"Print Table Legend");
		PrintLegendB.setBackground(panelbg);
		PrintLegendB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					printLegend();
				}
			});

		ButtonPanel.add(DisplayButton);
		ButtonPanel.add(PrintButton);
		ButtonPanel.add(PrintLegendB);

		PrintSetup.getContentPane().setBackground(panelbg);

		/*formating*/
		PrintSetup.getContentPane().add(TopPanel, BorderLayout.NORTH);
		PrintSetup.getContentPane().add(MidPanel, BorderLayout.CENTER);
		PrintSetup.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);

		// Switching to non-modal just before show lets show return at once, so the constructor
		// finishes while the dialog stays open.
		PrintSetup.setModal(false);
		PrintSetup.setBounds(390, 360, 400, 179);

		PrintSetup.show();
	}

	/**
	 * Handles action events from any UIButton registered on this object: after the user confirms
	 * the print dialog, it prints this object as a landscape Printable. Because print(Graphics,
	 * ...) reports only page 0, one page is printed for the current CurrentPrint and countingLoop.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof UIButton) {
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat format = new PageFormat();
			format.setOrientation(PageFormat.LANDSCAPE);
			printJob.setPrintable(this, format);

			if (printJob.printDialog()) {
				// Print the job if the user didn't cancel printing
				try {
					printJob.print();
				} catch (Exception sqle) {
					sqle.printStackTrace();
				}
			}
		}
	}

	/**
	 * Turns off double buffering for the component's repaint manager
	 */
	public static void disableDoubleBuffering(Component c) {
		// The setting belongs to the RepaintManager that currentManager returns, not to c alone,
		// so it affects every component that manager repaints.
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);
	}

     /**
      * Draws one printed page of the complete history. CurrentPrint picks the section and
      * countingLoop picks the page. Each case draws a title, a column caption with an underscore
      * underline, and then one text line per student row, built from stuArray plus that section's
      * arrays and underlined. Rows are 17 units apart.
      */
     public void drawShapes (Graphics2D g2)
             {

             // Offsets in the printing Graphics2D user space, which is 1/72 inch per unit by
             // default. The title sits at y = 70, the caption at 90, and the first row at 107.
             int left = 75;
             int y    = 70;



             g2.setPaint (Color.black);
             g2.setStroke (stroke);
             int start = left;
             int initialValue = 0;
             int highestValue = 0;
             String line = "";

             switch (CurrentPrint)
             {
               case 1:

               g2.setFont (new Font ("Times", Font.PLAIN, 12));
               // Pages after the first add a "PAGE n" suffix and centre the title in 100
               // characters; the first page centres it in 120.
               if (countingLoop > 1){
                g2.drawString(CutLineC("STUDENT REFERRAL INFORMATION           PAGE " + countingLoop,100), left, y);}
               else{
                g2.drawString(CutLineC("STUDENT REFERRAL INFORMATION",120), left, y);}

             g2.setFont (new Font ("Times", Font.PLAIN,10));
             y += 20;
             start = left;

             line = "SC    STUDENTS NAME  GRD RF  RF.DATE RF.CODES  INCIDENT DESCRIPTION  ADM.DATE  ADM.CODES    ADMIN ACTION";

            g2.drawString(line,start,y-1);
             g2.setFont (new Font ("Times", Font.BOLD, 12));
            // CopyChar returns length + 6 underscores here, because it yields one more copy than
            // the count it is given.
            g2.drawString(CopyChar("_",line.length()+5),left,y+1);

             g2.setStroke (thinStroke);   // thin stroke
             // Rows use 8-point Courier New, a fixed-pitch font, so the space-padded fragments
             // from CutLineL stay in straight columns.
             g2.setFont (new Font ("Courier New", Font.PLAIN, 8));
             y += 17;

             // rows of the current page, 26 rows per page

               initialValue = (countingLoop-1)*26;
               // The upper bound is clamped to the row count, so the last page stops at the final
               // student. For example, with 60 students and countingLoop 2, case 1 starts at 26
               // and stops at 53.
               highestValue = initialValue+27;
               if (highestValue>stuArray.length){highestValue = stuArray.length;}
               if (debug){System.out.println("THIS IS MY HIGHEST VALUE : "+stuArray.length+" "+refArray.length+" co :"+countingLoop);}

               for (int rowCount = initialValue; rowCount < highestValue; rowCount++)
                {
                if (debug){System.out.println(" I am couinting my rows : "+rowCount);}
                // Section 1 joins the student fragment (school, name, grade and referral number),
                // the referral fragment (date, four codes and description) and the admin fragment
                // (review date, four actions and description).
                line = stuArray[rowCount]+" "+refArray[rowCount]+" "+adminArray[rowCount];
                // Text is drawn 2 units above its underline at y, and y then advances 17 for the
                // next row.
                g2.drawString(line,left,y-2);
                g2.drawString(CopyChar("_",line.length()+5),left,y);
                y += 17;

                }//FOR LOOP BRACKET

             break;

             // Section 2 prints the SIS and expulsion fragments after the student fragment of the
             // same row index.
             case 2:

              g2.setFont (new Font("Times",Font.PLAIN,12));
              if (countingLoop>1)
              {g2.drawString(CutLineC("SIS AND EXPULSION INFORMATION ON STUDENT            PAGE "+countingLoop,100),left,y);
              }
               else{
               g2.drawString(CutLineC("SIS AND EXPULSION INFORMATION ON STUDENT",120),left,y);}

              g2.setFont(new Font("Times",Font.PLAIN,10));
              y += 20;
              line = "SC  STUDENTS NAME GRD RF  SIS  SA SIS INCIDENT DESCRIPTION    RE  HEARING.DT  RETRN.DT  RT TR EXP  WPN";
              g2.drawString(line,start,y-1);
             g2.setFont (new Font ("Times", Font.BOLD, 12));
            g2.drawString(CopyChar("_",line.length()+5),left,y+1);


             g2.setStroke (thinStroke);   // thin stroke
             g2.setFont (new Font ("Courier New", Font.PLAIN, 8));
             y += 17;

             // rows of the current page, 26 rows per page

               initialValue = (countingLoop-1)*26;
               highestValue = initialValue+27;
               if (highestValue>stuArray.length){highestValue = stuArray.length;}
               if (debug){System.out.println("MY HIGHEST VALUE : "+stuArray.length+" "+refArray.length+" co :"+countingLoop);}

               for (int rowCount = initialValue; rowCount < highestValue; rowCount++)
                {
                line = stuArray[rowCount]+" "+sisArray[rowCount]+" "+expArray[rowCount];
                g2.drawString(line,left,y-2);
                g2.drawString(CopyChar("_",line.length()+5),left,y);
                y += 17;

                }//FOR LOOP BRACKET



              break;

             // Section 3 prints the in-school days and dates, the out-of-school days and dates,
             // and the points, reporter and disciplinarian fragment from endArray.
             case 3:
              g2.setFont (new Font("Times",Font.PLAIN,12));
              if (countingLoop>1)
              {g2.drawString(CutLineC("SUSPENSION INFORMATION ON STUDENT          PAGE "+countingLoop,100),left,y);
              }
               else{
               g2.drawString(CutLineC("SUSPENSION INFORMATION ON STUDENT",120),left,y);
              }

              g2.setFont(new Font("Times",Font.PLAIN,10));
              y += 20;
              line = "SC STUDENTS NAME   GRD RF DAYS START.DT  RET.DT  DAYS  START.DT  RET.DT POINTS  REF.STAFF  DISCIPLIN";
              g2.drawString(line,start,y-1);
             g2.setFont (new Font ("Times", Font.BOLD, 12));
            g2.drawString(CopyChar("_",line.length()+5),left,y+1);

             g2.setFont (new Font("Courier New",Font.PLAIN,8));
             g2.setStroke (thinStroke);   // thin stroke
             y += 17;

             // rows of the current page, 26 rows per page

               initialValue = (countingLoop-1)*26;
               highestValue = initialValue+27;
               if (highestValue>stuArray.length){highestValue = stuArray.length;}
               if (debug){System.out.println("HIGHEST VALUE : "+stuArray.length+" "+refArray.length+" co :"+countingLoop);}

               for (int rowCount = initialValue; rowCount < highestValue; rowCount++)
                {
                line = stuArray[rowCount]+" "+insArray[rowCount]+" "+outsArray[rowCount]+" "+endArray[rowCount];
                g2.drawString(line,left,y-2);
                g2.drawString(CopyChar("_",line.length()+5),left,y);
                y += 17;

                }//FOR LOOP BRACKET


             break;

             // Section 4 prints only the student and detention fragments. The detention fragment
             // holds ten fields, including six 12-character day slots, so this is the widest of
             // the four sections.
             case 4:

              g2.setFont (new Font("Times",Font.PLAIN,12));
               if (countingLoop>1)
               {g2.drawString(CutLineC("DETENTION INFORMATION ON STUDENT         PAGE "+countingLoop,100),left,y);
                  }
                else{
                g2.drawString(CutLineC("DETENTION INFORMATION ON STUDENT",120),left,y);
                  }

              g2.setFont(new Font("Times",Font.PLAIN,10));
              y += 20;
              line = "SC STUDENTS NAME   GRD RF DAYS BEGIN.DT  ENDS.DT   LOCATION   MONDAY  TUESDAY  WEDNESDAY  THURSDAY  FRIDAY  SATURDAY";
              g2.drawString(line,start,y-1);
              g2.setFont (new Font ("Times", Font.BOLD, 12));
              g2.drawString(CopyChar("_",line.length()+5),left,y+1);


              g2.setFont (new Font("Courier New",Font.PLAIN,8));
              g2.setStroke (thinStroke);   // thin stroke
              y += 17;

              // rows of the current page, 26 rows per page

                initialValue = (countingLoop-1)*26;
                highestValue = initialValue+27;
                if (highestValue>stuArray.length){highestValue = stuArray.length;}
                if (debug){System.out.println("MY HIGHEST VALUE : "+stuArray.length+" "+refArray.length+" co :"+countingLoop);}


                for (int rowCount = initialValue; rowCount < highestValue; rowCount++)
                 {
                 line = stuArray[rowCount]+" "+detArray[rowCount];
                 g2.drawString(line,left,y-2);
                 g2.drawString(CopyChar("_",line.length()+5),left,y);
                 y += 17;

                 }//FOR LOOP BRACKET


             break;


          }//SWITCH1 BRACKET

    }//DRAWSHAPES

    /***
    *<p> Builds the headers and rows for a Jasper report of the given type.
    ***/
    public PamsData get_Jasper_values(int type)
    {

          // The seven leading headers match the seven entries every print method stores in stuVec:
          // school, name, disidno, stethnic, stgender, grade and referral number.
          Vector headers = new Vector(); // column headers
          headers.add("SC");
          headers.add("STUDENTS NAME");
          headers.add("SIDNO");
          headers.add("ETH");
          headers.add("GEN");
          headers.add("GR");
          headers.add("RF");

          Vector data = new Vector(); // rows



          switch(type)
          {
               // Each row is 7 student values + 2 referral values (date, codes) + 2 admin values
               // (date, codes) + endVec entry 1 (reporter), giving 12 values for the 12 headers.
               case 1: // NO ACTIONS (admin action pending)
               {
                    headers.add("DATE");
                    headers.add("INC");
                    headers.add("ADM DATE");
                    headers.add("ADM CODES");
                    headers.add("REF BY");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         row.addAll((Vector)refVec.get(rowCount));
                         row.addAll((Vector)adminVec.get(rowCount));
                         // Only entry 1 of endVec, the reporter's name, is used here; entry 0
                         // holds points and entry 2 the disciplinarian.
                         row.add(((Vector)endVec.get(rowCount)).get(1).toString());
                         data.add(row);
                    }
                    break;
               }
               // Each row is 7 + 2 + 2 SIS + 7 expulsion + 1 reporter = 19 values for 19 headers.
               // The admin fragment is not included.
               case 2: // NOT AT HEARINGS (ISS/EXPULSION)
               {
                    headers.add("DATE");
                    headers.add("INC");
                    headers.add("SIS");
                    headers.add("SA");
                    headers.add("RE");
                    headers.add("HEARING DT");
                    headers.add("RETRN DT");
                    headers.add("RT");
                    headers.add("TR");
                    headers.add("EXP");
                    headers.add("WPN");
                    headers.add("REF BY");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         row.addAll((Vector)refVec.get(rowCount));
                         row.addAll((Vector)sisVec.get(rowCount));
                         row.addAll((Vector)expVec.get(rowCount));
                         row.add(((Vector)endVec.get(rowCount)).get(1).toString());
                         data.add(row);
                    }
                    break;
               }
               // Each row is 7 + 2 + 3 in-school + 3 out-of-school + 3 end values = 18. All three
               // end entries are used, matching POINTS, REF BY and DISC.
               case 3: // NOT AT CONFERENCE (SUSPENSION)
               {
                    headers.add("DATE");
                    headers.add("INC");
                    headers.add("IDAY");
                    headers.add("ISTART");
                    headers.add("IRET");
                    headers.add("ODAY");
                    headers.add("OSTART");
                    headers.add("ORET");
                    headers.add("POINTS");
                    headers.add("REF BY");
                    headers.add("DISC");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         row.addAll((Vector)refVec.get(rowCount));
                         row.addAll((Vector)insVec.get(rowCount));
                         row.addAll((Vector)outsVec.get(rowCount));
                         row.addAll((Vector)endVec.get(rowCount));
                         data.add(row);
                    }
                    break;
               }
               // Only the referral date (entry 0 of refVec) is kept, followed by the ten detention
               // fields and the reporter: 7 + 1 + 10 + 1 = 19 values.
               case 4: // NO DETENTION
               {
                    headers.add("DATE");
                    headers.add("DAYS");
                    headers.add("BEGINS");
                    headers.add("ENDS");
                    headers.add("LOCATION");
                    headers.add("MON");
                    headers.add("TUES");
                    headers.add("WED");
                    headers.add("THUR");
                    headers.add("FRI");
                    headers.add("SAT");
                    headers.add("REF BY");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         row.add(((Vector)refVec.get(rowCount)).get(0).toString());
                         row.addAll((Vector)detVec.get(rowCount));
                         row.add(((Vector)endVec.get(rowCount)).get(1).toString());
                         data.add(row);
                    }
                    break;
               }
               // Joins every fragment in stored order: 7 + 2 + 2 + 2 + 7 + 3 + 3 + 3 + 10 = 39
               // values for 39 headers.
               case 5: // COMPLETE HISTORY
               {
                    headers.add("DATE");
                    headers.add("INC");
                    headers.add("ADM DATE");
                    headers.add("ADM CODES");
                    headers.add("SIS");
                    headers.add("SA");
                    headers.add("RE");
                    headers.add("HEARING DT");
                    headers.add("RETRN DT");
                    headers.add("RT");
                    headers.add("TR");
                    headers.add("EXP");
                    headers.add("WPN");
                    headers.add("IDAY");
                    headers.add("ISTART");
                    headers.add("IRET");
                    headers.add("ODAY");
                    headers.add("OSTART");
                    headers.add("ORET");
                    headers.add("POINTS");
                    headers.add("REF BY");
                    headers.add("DISC");
                    headers.add("DAYS");
                    headers.add("BEGINS");
                    headers.add("ENDS");
                    headers.add("LOCATION");
                    headers.add("MON");
                    headers.add("TUES");
                    headers.add("WED");
                    headers.add("THUR");
                    headers.add("FRI");
                    headers.add("SAT");

                    Vector row = null;
                    for(int rowCount = 0; rowCount < stuVec.size(); rowCount++)
                    {
                         row = new Vector();
                         row.addAll((Vector)stuVec.get(rowCount));
                         row.addAll((Vector)refVec.get(rowCount));
                         row.addAll((Vector)adminVec.get(rowCount));
                         row.addAll((Vector)sisVec.get(rowCount));
                         row.addAll((Vector)expVec.get(rowCount));
                         row.addAll((Vector)insVec.get(rowCount));
                         row.addAll((Vector)outsVec.get(rowCount));
                         row.addAll((Vector)endVec.get(rowCount));
                         row.addAll((Vector)detVec.get(rowCount));
                         data.add(row);
                    }
                    break;
               }
          }

          // An unknown type falls through the switch and returns only the seven common headers
          // with no rows.
          return new PamsData(headers, data);
    }

    /**
     * Pins every column of the report table to one width by giving it equal minimum, maximum and
     * preferred widths. Each array follows the column order of get_Jasper_values for the same
     * type.
     */
    public void setJasperWidths(JTable table, int type)
    {
         int[] widths = new int[]{};

         switch(type)
         {
               case 1: // NO ACTIONS (admin action pending)
               {
                    // After the 7 student widths come 55 and 70 for the referral date and codes,
                    // 60 and 70 for the admin date and codes, and 120 for the reporter: 12 widths
                    // in all.
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,70,
                                       60,70,
                                       120};
                    break;
               }
               case 2: // NOT AT HEARINGS (ISS/EXPULSION)
               {
                    // After the student widths come 55 for the date, 70 for the codes, 25 and 20
                    // for SIS and SA, 20 for RE, 70 each for the hearing and return dates, then
                    // 25, 20, 25 and 25 for RT, TR, EXP and WPN, and 120 for the reporter.
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,
                                       70,25,20,20,
                                       70,70,
                                       25,20,
                                       25,25,
                                       120};
                    break;
               }
               case 3: // NOT AT CONFERENCE (SUSPENSION)
               {
                    // After the referral date and codes come 35, 55 and 55 for in-school days,
                    // start and return, the same three for out-of-school, 50 for points, 120 for
                    // the reporter and 40 for the disciplinarian.
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,
                                       70,35,55,55,
                                       35,55,55,
                                       50,
                                       120,
                                       40};
                    break;
               }
               case 4: // NO DETENTION
               {
                    // After the student widths come 55 for the referral date, 35 for days, 55 and
                    // 55 for begin and end, 120 for location, 70 for each of the six day columns
                    // and 120 for the reporter.
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,
                                       35,55,55,
                                       120,
                                       70,70,70,70,70,70,
                                       120};
                    break;
               }
               case 5: // COMPLETE HISTORY
               {
                    widths = new int[]{25,130,50,25,25,18,18,
                                       55,70,
                                       60,70,
                                       60,20,20,20,
                                       55,55,
                                       20,20,20,
                                       20,20,
                                       55,55,
                                       20,
                                       55,55,
                                       25,
                                       90,35,
                                       25,25,25,20,
                                       40,40,40,40,40,40};
                    break;
               }
          }

          // If the table has more columns than the array has widths, the first missing index
          // throws and is caught here, so the columns before it keep their fixed widths and the
          // rest keep their defaults.
          try
          {
               for(int col = 0; col < table.getColumnCount(); col++)
               {
                    table.getColumnModel().getColumn(col).setMinWidth(widths[col]);
                    table.getColumnModel().getColumn(col).setMaxWidth(widths[col]);
                    table.getColumnModel().getColumn(col).setPreferredWidth(widths[col]);
               }
          }
          catch(Exception e)
          {
               e.printStackTrace();
          }
     }

    /**
     * Counterpart of disableDoubleBuffering: turns double buffering back on for the same shared
     * repaint manager.
     */
    public static void enableDoubleBuffering(Component c) {
          RepaintManager currentManager = RepaintManager.currentManager(c);
          currentManager.setDoubleBufferingEnabled(true);}

    /**
     * Stand-alone test frame that shows the static Print button and the content pane of a
     * miscPrintStudentRoll built for the static field c. Closing the window, or its closed event,
     * ends the JVM.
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
          panel.add(button);
          f.getContentPane().add("South", panel);
          f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
          f.setSize(580, 500);
          f.show();

          }//MAIN

     /**
      * Looks up a column name in datatab and builds the tooltip as "desc1 desc2 - element" from
      * the first matching row, skipping null parts. For example, desc1 "Referral Number", a null
      * desc2 and element "direfno" give "Referral Number - direfno". No matching row gives "". An
      * SQLException shows an error dialog and returns whatever text was built so far.
      */
     public String assignToolTip(String dtVarName)
     {
          String tt = "";
          String dtQuery = null;
          // escape quotes so the name cannot break out of the SQL literal
          String safeVarName = dtVarName == null ? null : dtVarName.replace("'", "''");
          dtQuery = "select element,desc1,desc2 from datatab where element = '" + safeVarName + "' limit 1";

          //look up the descriptions of the element
          try
          {
               ResultSet dtrs =dlink.executeQuery(dtQuery,false);  //get a resultset based on the query

               // On an empty result, first() finds no row and getRow() reports 0, which is how the
               // check below recognises "not found".
               dtrs.first();         //move cursor to the first row
               int rows = dtrs.getRow(); //get the cursor position/row number

               //if no rows then return blank string
               if(rows==0)
               {
                    return tt;
               }

               //add description1 to tooltip
               if(dtrs.getString("desc1")!=null)
               {
                    tt = dtrs.getString("desc1").trim();
               }

               //add description2 to tooltip
               if(dtrs.getString("desc2")!=null)
               {
                    tt = tt + " " + dtrs.getString("desc2").trim();
               }

               //add variable name to tooltip
               if(dtrs.getString("element")!=null)
               {
                    tt = tt + " - " + dtrs.getString("element").trim();
               }

          }
          catch(SQLException e)
          {
               String message = "SQL Error: "+ e; //set contents for jop based on prob
               JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE); //show error dialog for exceptions.
          }

          return tt;
     }//ASSIGN TOOL TIP

    /**
     * Replaces headersL with the names in leftHeadersS, split on commas and trimmed.
     * StringTokenizer skips empty tokens, so two commas in a row do not create an empty header.
     */
    public void createTableHeadersL(){
            headersL = new Vector(1,1);
            StringTokenizer str = null;
            str     = new StringTokenizer(leftHeadersS,",");
            int len = str.countTokens();
            String s = "";

            for(int ii=0;ii<len;ii++){
                    s = str.nextToken();
                    if (MiscFunctions.isEmptyOrNull(s))
                            s = "";
                     else
                            s = s.trim();
                    headersL.addElement(s);
            }
    }

    /**
     * Works like createTableHeadersL but for rightHeadersS. The resulting 49 names become the
     * detail table's columns in SetTable.
     */
    public void createTableHeadersR(){
            headersR = new Vector(1,1);
            StringTokenizer str = null;
            str     = new StringTokenizer(rightHeadersS,",");
            int len = str.countTokens();
            String s = "";

            for(int ii=0;ii<len;ii++){
                    s = str.nextToken();
                    if (MiscFunctions.isEmptyOrNull(s))
                            s = "";
                    else
                            s = s.trim();
                    headersR.addElement(s);
            }
    }

    /**
     * Draws the current page through drawShapes, the same drawing path that print(Graphics, ...)
     * uses.
     */
    public void paintComponent (Graphics g)
           {
           Graphics2D g2 = (Graphics2D)g;
           drawShapes(g2);
           }//PAINTCOMPONENT

    /**
     * Turns the parallel vectors left by the last print method into a JTable through
     * get_Jasper_values, fixes its column widths, and passes it to miscPrintJasperReport with a
     * title, the date range, year, district and school. type picks the title and the option label.
     * Complete history also sets reportType to 7, and detention lowers both size arguments from 8
     * to 6. Any exception is only printed.
     */
    public void printJasper(int type)
    {
        try
        {
            String dateFrom = StringUtil.scrub(dateFromField.getText());
            String dateTo = StringUtil.scrub(dateToField.getText());
            String header = "";
            String botLeft = "";
            int reportType = 1;
            int size = 8;

            switch(type)
            {
               // botLeft names the chosen option, and header becomes the report title; the labels
               // mirror the choices in the setup dialog.
               case 1:// NO ACTION
               {
                    botLeft += "Option:  ADMIN ACTION PENDING";
                    header = "OFFICE REFERRAL WITHOUT ACTION";
                    break;
               }
               case 2:// HEARING
               {
                    botLeft += "Option:  HEARINGS PENDING";
                    header = "REFERRALS PENDING HEARINGS";
                    break;
               }
               case 3:// CONFERENCE
               {
                    botLeft += "Option:  CONFERENCE PENDING";
                    header = "SUSPENSION INFORMATION ON STUDENT";
                    break;
               }
               case 4:// DETENTION
               {
                    botLeft += "Option:  DETENTION PENDING";
                    header = "DETENTION INFORMATION ON STUDENT";
                    size = 6;
                    break;
               }
               case 5:// COMPLETE HISTORY
               {
                    botLeft += "Option:  COMPLETE HISTORY";
                    reportType = 7;
                    header = "COMPLETE REFERRAL HISTORY";
                    break;
               }
            }

            PamsData printPD = get_Jasper_values(type);
            JTable printTable = new JTable(printPD.get_ROWS(),printPD.get_HEADER());
            setJasperWidths(printTable,type);
            // The date range goes in as one string such as "08/01/2024 to 03/10/2025". The footer
            // carries the class name and Version(), and the remaining strings and the two sizes
            // are positional arguments of miscPrintJasperReport.
            new miscPrintJasperReport(printTable,
                                      reportType,
                                      header,
                                      dateFrom+" to "+dateTo,
                                      "Year:  "+schoolYearS,
                                      "District:  "+schoolDistrictS,
                                      "School:  "+schoolNumberS,
                                      "discPrintLists "+Version(),
                                      "",
                                      "",
                                      botLeft,
                                      "",
                                      size,
                                      size);

        }
        catch(Exception sqle)
        {
            sqle.printStackTrace();
        }
    }//PRINT JASPER

    //REPORTS
    /**
     * Prints a Legend
     */
    public void printLegend() {
        try {
            // Legend rows come from diPrintListsLogic through the same dlink. Column 0 is pinned
            // to 1000 pixels by equal minimum, maximum and preferred widths before the report,
            // titled CODE LEGEND, is built with report type 2.
            diPrintListsLogic pl = new diPrintListsLogic();
            PamsData printPD = pl.getLegendData(dlink);

            JTable printTable = new JTable(printPD.get_ROWS(),printPD.get_HEADER());
            printTable.getColumnModel().getColumn(0).setMinWidth(1000);
            printTable.getColumnModel().getColumn(0).setMaxWidth(1000);
            printTable.getColumnModel().getColumn(0).setPreferredWidth(1000);

            miscPrintJasperReport printPreview = new miscPrintJasperReport(printTable, 2,
                    "CODE LEGEND", "", "", "",
                    "", "discPrintLists " + Version(),
                    "", "", "", "", 8, 8);
        } catch (Exception sqle) {
            sqle.printStackTrace();}
    }

    /**
     * Prints one landscape page without showing a print dialog. FullPrintJob calls this once per
     * page, so every page is its own print job.
     */
    public void print() {
        // Prepare the data for printing.
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.LANDSCAPE);
        // Pass the PageFormat and the Printable
        //  to the setPrintable method.
        printJob.setPrintable(this, format);
        try {
            printJob.print();
        } catch (Exception sqle) {
            sqle.printStackTrace();}
    }

    /**
     * Printable callback. Only page index 0 exists, so each job holds exactly one page, drawn by
     * drawShapes for the current CurrentPrint and countingLoop.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        if (pi >= 1) {return Printable.NO_SUCH_PAGE;}
        drawShapes((Graphics2D) g);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Runnable entry point. It builds and shows the setup dialog, the same step the main
     * constructor ends with.
     */
    public void run() {SetupDialog();}

    /**
     * Opens the date prompt for a field. Six-digit MMddyy text, or eight-digit MMddyyyy text
     * without slashes, first gets slashes: "031025" becomes "03/10/25". GetADate then receives
     * that text, and its UsersInputDate passes through FormatDate and MiscFunctions.makeDate
     * before being written back. A null UsersInputDate becomes "" first.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
        datetxt.setText(finDateStr);
    }

    /**
     * Runs a query into CentralQuery2, echoing the SQL first. On an SQLException it prints each
     * chained message, and CentralQuery2 keeps its previous value.
     */
    void CQuery(String Query) {
        try {
            System.out.println(Query);
            CentralQuery2 = dlink.executeQuery(Query,false);
        } catch(SQLException e) {
            SQLException sqle=e;
            while(sqle!=null) {
                String message= "SQL Exception Actual Query Time(line 2277): " + sqle.getMessage();
                sqle=sqle.getNextException();
                System.out.println(message);
            }
        }
    }

    /**
     * Works like CQuery but fills CentralQuery, the result every fill and print loop reads. On an
     * SQLException, or a NullPointerException such as one from a null dlink, CentralQuery is left
     * as it was, so the caller walks the previous result.
     */
    private void Query(String Query) {
        try {
                try {
                    System.out.println(Query);
                    CentralQuery = dlink.executeQuery(Query,false);
                }
                catch(SQLException e) {
                    SQLException sqle=e;
                    while(sqle!=null) {
                        String message= "SQL Exception Actual Query Time(line 2277): " + sqle.getMessage();
                        sqle=sqle.getNextException();

                        System.out.println(message);
                    }
                }
        }
        catch (NullPointerException npe) {}
    }

    /**
     * Expects yyyy-MM-dd text: year from characters 0 to 3, month from 5 to 6, and day from 8 on.
     * Returns M, T, W, R, F or S for Monday to Saturday. It returns "" for Sunday, for text
     * shorter than 9 characters, or when any part parses to 0. Example: "2024-03-11" is a Monday
     * and gives "M".
     */
    private String getDayOfWeek(String date){
        String DayOfWeek = "";
        if (date.trim().length() < 9) {
            return "";
        }
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String daily = date.substring(8, date.length());
        System.out.println("CREATING GREGORIAN  " + year + " " + month + " " + daily);
        int years = TurnInt(year);
        int months = TurnInt(month);
        int dailys = TurnInt(daily);
        if (years != 0 && months != 0 && dailys != 0) {
        // Calendar months are zero-based
        Calendar dowCal = new GregorianCalendar(years, months - 1, dailys);
        int day = dowCal.get(Calendar.DAY_OF_WEEK);
        if (day == 2) {DayOfWeek = "M";}
        if (day == 3) {DayOfWeek = "T";}
        if (day == 4) {DayOfWeek = "W";}
        if (day == 5) {DayOfWeek = "R";}
        if (day == 6) {DayOfWeek = "F";}
        if (day == 7) {DayOfWeek = "S";}
        return DayOfWeek;
        }
        else {return "";}
   }

    /**
     * Today's date as MM/dd/yyyy. It serves as the default end date, appears in the list dialog
     * titles, and is the lower bound for didetendto in the detention queries.
     */
    private String getLDate(){
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
   }

    /**
     * Returns 08/01 of this year from August 1 onward, and of the previous year before it. The
     * MM/dd/ prefix of today is compared as text with "08/01": 09/15/2024 gives 08/01/2024 and
     * 03/10/2025 gives 08/01/2024. On 08/01 itself, the longer prefix compares greater, so the
     * current year is used.
     */
    private String getLastLDate(){
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        String lastYear = currdate.substring(currdate.length() - 4, currdate.length());
        String compare = currdate.substring(0, currdate.length() - 4);
        int lastYearNum = 0;
        if (compare.compareTo("08/01") >= 0) {
            currdate = "08/01/" + lastYear;
        }
        else {
            lastYearNum = Integer.parseInt(lastYear) - 1;
            currdate = "08/01/" + lastYearNum;
        }
        return currdate;
    }

    /**
     * Steps back one day at a time from now until DAY_OF_WEEK is Monday (2). On a Monday it
     * returns today unchanged, and the time of day is kept.
     */
    private Calendar getLastMonday(){
        Calendar today = new GregorianCalendar();
        int day = today.get(Calendar.DAY_OF_WEEK);
        while (day != 2) {
            today.add(Calendar.DATE,-1);
            day = today.get(Calendar.DAY_OF_WEEK);
        }
        return today;
   }

    /**
     * Copies one column of CentralQuery's current row into rightTable at row rowCount and column
     * col. An SQLException or a null CentralQuery writes ""; an SQL NULL is written as null.
     */
    private void setValue(String Field, int col) {
        String temp = "";
        try {
            try {temp = CentralQuery.getString(Field);}
            catch (NullPointerException npe){temp = "";}
        }
        catch (SQLException sqle) {temp = "";}
        rightTable.setValueAt(temp,rowCount,col);
    }

    /**
     * Reads a column of the current row as trimmed text. An SQL NULL (trim on null throws), a null
     * result set and an SQLException such as an unknown column all give "", so callers can test
     * the length instead of checking for null.
     */
    private String getValue(String Field) {
        String temp = "";
        try {
            try {
                temp = CentralQuery.getString(Field).trim();
            } catch (NullPointerException npe) {
            }
        } catch (SQLException sqle) {}
        return temp;
    }

    /**
     * Reads the column as a SQL date and formats it with StringUtil.getDateToString in the given
     * pattern. Any exception is printed and "" is returned.
     */
    private String getDateValue(String Field, String format) {
        String temp = "";
        try {
            temp = com.belbetec.PamsDataTypes.Util.StringUtil.getDateToString(CentralQuery.getDate(Field), format);
        }catch (Exception e) {
            e.printStackTrace();   
        }
        return temp;
    }

    /**
     * Reformats a stored date string. Text containing "-" first passes through
     * StringUtil.formatDate, and the result is parsed as MM/dd/yyyy and written in the given
     * pattern, so "03/10/2025" with "MM/dd/yy" becomes "03/10/25". Empty text gives "", and a
     * parse failure prints the stack trace and gives "".
     */
    private String getValue(String Field, String format) {
        String temp = "";
        try {
            String date = StringUtil.scrub(CentralQuery.getString(Field));            
            if (!date.equals("")) {
                if (date.contains("-")) {
                    date = StringUtil.formatDate(date);
                }
                temp = new SimpleDateFormat(format).format(new SimpleDateFormat("MM/dd/yyyy").parse(date));
            }
        }catch (Exception e) {
            e.printStackTrace();   
        }
        return temp;
    }

    /**
     * Pixel width for print columns 0 to 27 on its own scale, from uthin 18 up to extraWide 250.
     * For example, column 4 is normal + thin = 140. Any other index gives 0.
     */
    private int getWidth(int cols){
        int width = 0;
        int uthin = 18;
        int thin = 45;
        int normal = 95;
        int wide = 190;
        int extraWide = 250;
        switch (cols){
            case 0: width = thin;break;
            case 1: width = wide;break;
            case 2: width = thin;break;
            case 3: width = thin;break;
            case 4: width = normal + thin;break;
            case 5: width = wide;break;
            case 6: width = extraWide;break;
            case 7: width = normal + thin;break;
            case 8: width = normal;break;
            case 9: width = extraWide;break;
            case 10: width = wide;break;
            case 11: width = normal;break;
            case 12: width = thin;break;
            case 13: width = normal + thin;break;
            case 14: width = normal + thin;break;
            case 15: width = uthin;break;
            case 16: width = uthin;break;
            case 17: width = uthin;break;
            case 18: width = thin;break;
            case 19: width = thin;break;
            case 20: width = normal + thin;break;
            case 21: width = normal + thin;break;
            case 22: width = thin;break;
            case 23: width = normal + thin;break;
            case 24: width = normal + thin;break;
            case 25: width = normal;break;
            case 26: width = wide;break;
            case 27: width = wide;break;
         }
        return width;
    }

    /**
     * Returns valueS followed by countCopies more copies, so countCopies + 1 in total:
     * CopyChar("_", 3) is "____".
     */
    private String CopyChar(String valueS, int countCopies) {
        String oldValueS = valueS;
        for (int i = 0; i< countCopies; i++) {
            valueS += oldValueS;
        }
        return valueS;
    }

    /**
     * Overwrites the right table's cells with the left table's referral columns row by row. It
     * runs when the mouse is released on the left table's header, so afterwards the detail row
     * beside each student row matches that student row.
     */
    private void CopyLTAB(JTable rowTable, JTable dataTable) {
        try {
                try {
                    int rMax = rowTable.getRowCount();
                    int cMax = rowTable.getColumnCount();
                    for (int cur = 0; cur < rMax; cur++) {
                        // Source column cc goes to target column cc - 3; the trailing SIDNO and
                        // RECNUM columns are not copied, so a left table with n columns needs at
                        // least n - 5 columns on the right.
                        for (int cc = 3; cc < cMax - 2; cc++) {
                            Object temp = rowTable.getValueAt(cur,cc);
                            dataTable.setValueAt(temp,cur,(cc-3));
                        }
                    }
                }
                catch (NullPointerException npe){}
            }
        catch (ArrayIndexOutOfBoundsException aioobe) {}
    }

    /**
     * Copies the last three columns of dataTable (school, name and grade in the detail table) into
     * columns 0 to 2 of rowTable, row by row. Only those three left columns change; RECNUM in
     * column 50 and the other narrowed left columns keep their earlier row order. A null table or
     * an out-of-range index ends the copy silently through the caught exceptions.
     */
    private void CopyTData(JTable dataTable, JTable rowTable) {
     try {
             try {
                 int rMax = dataTable.getRowCount();
                 int cMax = dataTable.getColumnCount();
                 for (int cur = 0; cur < rMax; cur++) {
                     int placeCol = 0;
                     for (int cc = (cMax - 3); cc < cMax; cc++) {
                         Object temp = dataTable.getValueAt(cur,cc);
                         rowTable.setValueAt(temp,cur,placeCol);
                         placeCol++;
                     }
                 }
             }
             catch (NullPointerException npe) {}
         }
     catch (ArrayIndexOutOfBoundsException aioobe) {}
 }

    /**
     * Counts days from the start field's date up to, but not including, the end field's date,
     * leaving out each day for which getInst1.checkDay returns nonzero. Start text of 7 characters
     * or fewer gives "00". Example: from a Monday to a Thursday with no rejected day there are
     * three passes and the result is "3"; if Tuesday is rejected, it is "2".
     */
    private String CountDays(JTextField startField, JTextField endField){
        String curDateStr = startField.getText().trim();
        int setMonth = 0;
        int setDay = 0;
        int setYear = 0;
        if (curDateStr.length() > 7) {
            setYear = Integer.parseInt(curDateStr.substring(0,4));
            int nextyear = Integer.parseInt(curDateStr.substring(2,4));
            setMonth = Integer.parseInt(curDateStr.substring(5,7));
            setDay = Integer.parseInt(curDateStr.substring(8,10));
            String year = curDateStr.substring(2,4);
            // The two-digit school-year code is built from characters 2-4 plus the next year's
            // two digits. For example, "2023-09-05" gives "23" + "24" = "2324".
            if (nextyear < 9) {year = year + "0" + (nextyear + 1);}
            else {year = year + "" + (nextyear + 1);}
            if (year.length() < 1) {
                year = schoolYearS;
            }
            // Last is the month length used to roll setDay over. It is recomputed whenever the
            // month or the year changes.
            int Last = GetLastDayOfMonth(setMonth,setYear);
            Date startDate = new Date(curDateStr);
            String endDateStr = endField.getText().trim();
            Date endDate = new Date(endDateStr);
            int dayCount = 0;
            // Each pass first checks the current day and then steps one day forward, rebuilding
            // startDate as M/d/yyyy text from setDay, setMonth and setYear, so 9/30/2024 is
            // followed by 10/1/2024.
            while (startDate.before(endDate)){
                if (getInst1.checkDay(startDate,schoolNumberS.trim(),schoolDistrictS.trim(),year) != 0) {
                    dayCount--;
                }
                if (startDate.before(endDate)) {
                    setDay++;
                // The day rolls over when it passes Last, so the last day of each month is
                // counted.
                if (setDay > Last) {
                    setDay = 1;
                    setMonth++;
                    Last = GetLastDayOfMonth(setMonth,setYear);
                }
                // Past December the year advances, and from then on year is the four-digit
                // calendar year passed to checkDay.
                if (setMonth == 13) {
                    setMonth = 1;
                    setYear++;
                    Last = GetLastDayOfMonth(setMonth,setYear);
                    year = "" + setYear;
                }
                String dater = setMonth + "/" + setDay + "/" + setYear;
                startDate = new Date(dater);
                dayCount++;
              }
            }
            return dayCount + "";
        }
        return "00";
    }

    /**
     * Centres text in a field of cut characters. Each pass adds one space on each side while the
     * counter steps by 2, and the result is then cut to cut characters. Example: "ABC" with cut 10
     * gets four passes and becomes 11 characters, which are cut to 10, leaving 4 spaces before the
     * text and 3 after.
     */
    private String CutLineC(String valueS, int cut){
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < (cut - length); i++, i++){
            valueS = " " + valueS + " ";
        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0,cut);
        }
        return valueS;
    }

    /**
     * Left-aligns text in exactly cut characters: trims, pads with trailing spaces, then
     * truncates. "Smith" at 8 becomes "Smith   " and "ABCDEFGH" at 3 becomes "ABC". These fixed
     * widths keep the drawn Courier columns aligned.
     */
    private String CutLineL(String valueS, int cut){
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < (cut - length); i++){
            valueS = valueS + " ";
        }
        if (valueS.length() > cut) {
            valueS = valueS.substring(0,cut);
        }
        return valueS;
    }

    /**
     * Prints every page of the current section once per copy. stuArray must already be filled by
     * printCompleteList, because the page count comes from its length.
     */
    private void FullPrintJob(){
        int times = 2;
        String tempCopies = PrintCopies.currentTextField.getText().trim();
        // "01" parses to 1, so times is 2 and the copy loop runs once. Text that is not a number
        // throws NumberFormatException out of this method.
        times = Integer.parseInt(tempCopies) + 1;
        int k = stuArray.length;
        int size = 0;
        for (int p = 1; p < times; p++) {
            countingLoop = 1;
            print();
            // Each copy prints one page per 26 students. For example, 80 students give 80 - 26 =
            // 54, then 28 and then 2, which is four pages, with countingLoop tracking the page
            // being drawn.
            size = k - 26;
            while (size > 0) {
                 countingLoop++;
                 print();
                 size = size - 26;
             }
        }
    }

    /**
     * Builds the three tables of a list dialog into tempPanel: the banner headTable, the student
     * leftTable and the detail rightTable, over the rows from the last fill. It links their scroll
     * bars, adds header-release and row-press listeners, applies the column setup, and places the
     * student pane West and the banner plus details in Center.
     */
    private void SetTable(JPanel tempPanel){
        // A viewport height of 0 leaves only headTable's header visible, which is the banner row.
        headTable.setPreferredScrollableViewportSize(new Dimension(590, 0));
        headTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        headTable.setBorder(BorderFactory.createLoweredBevelBorder());
        headTable.setAutoResizeMode(headTable.AUTO_RESIZE_OFF);

        // Both models are built from the vectors of the last fill, so the two tables start with
        // the same referral on each row.
        miscTableHide modelL = new miscTableHide(LeftTableV,headersL);
        TableSorter sorterL = new TableSorter(modelL);
        leftTable = new JTable(sorterL);

        leftTable.setAutoResizeMode(leftTable.AUTO_RESIZE_OFF);
        leftTable.setBorder(BorderFactory.createLoweredBevelBorder());
        leftTable.setFont(new Font("Times", Font.PLAIN, 10));
        leftTable.setPreferredScrollableViewportSize(new Dimension(165, 215));
        leftTable.setSelectionBackground(lightBlueColor);
        leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

       miscTableHide modelR = new miscTableHide(RightTableV,headersR);
        TableSorter sorterR = new TableSorter(modelR);
        rightTable = new JTable(sorterR);
        ExcelAdapter excel = new ExcelAdapter(rightTable);
        rightTable.setAutoResizeMode(rightTable.AUTO_RESIZE_OFF);
        rightTable.setBorder(BorderFactory.createLoweredBevelBorder());
        rightTable.setFont(new Font("Times", Font.PLAIN, 10));
        rightTable.setPreferredScrollableViewportSize(new Dimension(583, 195));
        rightTable.setSelectionBackground(lightBlueColor);
        rightTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


        // The student and banner panes never show scroll bars. Their positions follow tableScroll
        // through the listeners below, so only the detail pane is scrolled by the user.
        leftScroll = new JScrollPane(leftTable, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // headTable is one shared instance. Putting it in a new scroll pane takes it out of any
        // scroll pane built for an earlier dialog, because a Swing component has a single parent.
        outerScroll = new JScrollPane(headTable, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        tableScroll = new JScrollPane(rightTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // Releasing the mouse on a left header copies columns 3 and up of leftTable, except the
        // trailing SIDNO and RECNUM, into columns 0 and up of rightTable, row by row; any row or
        // column mismatch is dropped by the empty
        // catches in CopyLTAB.
        leftTable.getTableHeader().addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent me){
                CopyLTAB(leftTable,rightTable);
            }
        }
        );
        rightTable.getTableHeader().addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent me){
                CopyTData(rightTable,leftTable);
        }
        }
        );

        // Copies the detail pane's vertical scroll value to the student pane, so each student row
        // stays beside its detail row.
        tableScroll.getVerticalScrollBar().addAdjustmentListener(
            new AdjustmentListener() {
                    public void adjustmentValueChanged(AdjustmentEvent me) {
                        int horizontalPercent = tableScroll.getVerticalScrollBar().getValue();
                        leftScroll.getVerticalScrollBar().setValue(horizontalPercent);
                    }
        }
        );
        // Horizontal scrolling of the detail pane shifts the banner by the same amount, keeping
        // each section label above its columns.
        tableScroll.getHorizontalScrollBar().addAdjustmentListener(
            new AdjustmentListener() {
                    public void adjustmentValueChanged(AdjustmentEvent me) {
                        int horizontalPercent = tableScroll.getHorizontalScrollBar().getValue();
                        outerScroll.getHorizontalScrollBar().setValue(horizontalPercent);
                    }
        }
        );

        // On a single press, records the clicked referral: checkRefno from detail column 0 (REF)
        // and checkRecnum from left column 50 (RECNUM) at the same row index.
        rightTable.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent me){
                if (me.getClickCount() < 2) {
                    int row = rightTable.getSelectedRow();
                    Object tempObj = rightTable.getValueAt(row,0);
                    if (tempObj != null) {
                        checkRefno = tempObj.toString().trim();
                        Object tempRec = leftTable.getValueAt(row,50);
                        if (tempRec != null) {
                            checkRecnum = tempRec.toString().trim();
                        }
                    }
                }
            }
        }
        );

        // Performs the same lookup for presses on the student pane, using the left table's
        // selected row for both tables.
        leftTable.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent me){
                if (me.getClickCount() < 2) {
                    int row = leftTable.getSelectedRow();
                    Object tempObj = rightTable.getValueAt(row,0);
                    if (tempObj != null) {
                        checkRefno = tempObj.toString().trim();
                        Object tempRec = leftTable.getValueAt(row,50);
                        if (tempRec != null) {
                            checkRecnum = tempRec.toString().trim();
                        }
                    }
                }
            }
        }
        );

        // Column setup runs once the tables exist. setLeftColumns narrows all but three left
        // columns, and setColumns sizes, colours and adds tooltips to all 49 detail columns.
        setColumns2(headTable);
        setLeftColumns(leftTable);
        setColumns(rightTable);

        JPanel topPanel = new JPanel(new BorderLayout());
        topPanel.setBackground(panelbg);
        PAMSLabel studHL = new PAMSLabel("     STUDENT INFORMATION:      ","",false,false);
        topPanel.add(studHL,"North");
        topPanel.add(leftScroll,"Center");
        tempPanel.add(topPanel, "West");

        JPanel bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.setBackground(panelbg);
        bottomPanel.add(outerScroll,"North");
        bottomPanel.add(tableScroll,"Center");
        tempPanel.add(bottomPanel, "Center");
    }

	/**
	 * Pads or cuts a value to the print width of column cols using CutLineL: 5, 15, 10, 25, 7 or 3
	 * characters depending on the column group. Columns not listed give "". For example, column 6
	 * keeps the first 25 characters.
	 */
	private String SetWidth( String current, int cols ) {
		String finalS = "";
		switch ( cols ) {
			case 0:case 2:case 3:case 12:case 18:case 19:case 22:
					finalS = CutLineL( current, 5 );
					break;
			case 1:case 5:case 10:case 26:case 27:
					finalS = CutLineL( current, 15 );
					break;
			case 4:case 7:case 13:case 14:case 20:case 21:case 23:case 24:
					finalS = CutLineL( current, 10 );
					break;
			case 6:case 9:
					finalS = CutLineL( current, 25 );
					break;
			case 8:case 11:case 25:
					finalS = CutLineL( current, 7 );
					break;
			case 15:case 16:case 17:
					finalS = CutLineL( current, 3 );
					break;
		}
		return finalS;
	}

	/**
	 * Parses an integer leniently. Text is trimmed, and leading 0, - and + characters are removed
	 * while more than one character remains, so "007" gives 7 and "-5" gives 5. Empty, null or
	 * non-numeric text gives 0.
	 */
	private int TurnInt( String tempS ) {
		int retInt = 0;
		try {
			try {
				tempS = tempS.trim();
				if ( tempS.length() > 0 ) {
					/* strip leading zeros and sign characters before parsing */
					while ( tempS.length()>1 && ( tempS.startsWith( "0" ) || tempS.startsWith( "-" ) || tempS.startsWith( "+" ) ) )
						tempS = tempS.substring( 1, tempS.length() ).trim();
					retInt = Integer.parseInt( tempS );
				}
			} catch ( java.lang.NumberFormatException nfe ) {}
		} catch ( java.lang.NullPointerException npe ) {}
		return retInt;
	}

	/* ***********************************************************
			set up table
	*********************************************************** */
	private void fillCompleteTable(){
		try {
			String currentDate = getLDate();
			String todaysDate = "";
			String add = "";
			int i;
			for ( i=0; i<currentDate.length(); i++ ) {
				add = currentDate.substring( i, i+1 );
				if ( !add.equals( "/" ) )
					todaysDate += add;
			}
			String SelectS = "SELECT stschool, stlname, stfname, stmidname, stu0001.recnum, discipline.* ";
			// Single quotes typed into the date fields are doubled so the text stays inside its
			// SQL string literal.
			SelectS += " FROM discipline, stu0001 WHERE disidno = stsidno and dirdate IS NOT NULL and dirdate >= '"+dateFromField.getText().trim().replace( "'", "''" )+"' ";
			SelectS += "and dirdate <= '"+dateToField.getText().trim().replace( "'", "''" )+"' and styear = '"+schoolYearS+"' ";
			SelectS += "AND diisimport IS NOT TRUE ";
			// For any school number other than "700", both the student record and the discipline
			// record are limited to that school.
			if ( !schoolNumberS.equals( "700" ) )
				SelectS += "and stschool = '"+schoolNumberS+"' and dischool = stschool ";
			// Enrolment window: the student entered on or before the end date and left after the
			// start date, with a null date meaning open-ended.
			SelectS += "and ((stedate is null or stedate <= '"+dateToField.getText().trim().replace( "'", "''" )+"') and (stldate is null or stldate > '"+dateFromField.getText().trim().replace( "'", "''" )+"'))";
			SelectS += " and didistrict = '"+schoolDistrictS+"' and didistrict = stdistrict";
			SelectS += " ORDER BY stlname, stfname, disidno, direfno";
			System.out.println( "DISCIPLINE QUERY: \n"+SelectS );
			Query( SelectS );
			try {
				// A null CentralQuery throws here and the method returns, leaving LeftTableV and
				// RightTableV as the previous fill left them.
				CentralQuery.first();
			} catch ( java.lang.NullPointerException npe ) {
				return;
			}
			LeftTableV = new Vector( 1, 1 );
			RightTableV = new Vector( 1, 1 );
			Vector leftV = null, rightV = null;
			/* Read Discipline File and add data to table */
			do{
				try {
					// didays is placed by which date pair is present. An empty diofromdate puts it
					// with the in-school dates (difromdate, ditodate) when difromdate is set.
					// Otherwise it goes with the out-of-school dates. Example: diofromdate empty
					// and difromdate set gives daysIn = didays with startDate and endDate filled,
					// and blank out-of-school fields.
					String endDate = "", endODate = "", daysIn = "", daysOut = "", startDate = "";
					String startODate = getValue( "diofromdate" );
					String days = getValue( "didays" );
					if ( startODate.length() < 1 ) {
						startODate = "";
						startDate = getValue( "difromdate" );
						startDate = getValue( "difromdate" );
						if ( startDate.length() > 0 ) {
							endDate = getValue( "ditodate" );
							daysIn = days;
						} else
							startDate = "";
					} else {
						endODate = getValue( "diotodate" );
						startODate = getValue( "diofromdate" );
						daysOut = days;
					}
					// didows lists letters for the meeting days. Each letter found (M, T, W, R, F
					// or S) builds that day's "start-end" text. If both times are empty the text
					// is just "-", which is replaced by a single space. Example: didows "MW" with
					// 3:00 and 4:00 for Monday gives mon "3:00-4:00".
					String dows = getValue( "didows" );
					String mon = "", tue = "", wed = "", thu = "", fri = "", sat = "";
					/* set days of week */
					int indexDay = dows.indexOf( "M", 0 );
					if ( indexDay > -1 ) {
						mon = getValue( "dimonstart" )+"-"+getValue( "dimonend" );
						if ( mon.length() < 2 )
							mon = " ";
					}
					indexDay = dows.indexOf( "T", 0 );
					if ( indexDay > -1 ) {
						tue = getValue( "dituestart" )+"-"+getValue( "ditueend" );
						if ( tue.length() < 2 )
							tue = " ";
					}
					indexDay = dows.indexOf( "W", 0 );
					if ( indexDay > -1 ) {
						wed = getValue( "diwedstart" )+"-"+getValue( "diwedend" );
						if ( wed.length() < 2 )
							wed = " ";
					}
					indexDay = dows.indexOf( "R", 0 );
					if ( indexDay > -1 ) {
						thu = getValue( "dithustart" )+"-"+getValue( "dithuend" );
						if ( thu.length() < 2 )
							thu = " ";
					}
					indexDay = dows.indexOf( "F", 0 );
					if ( indexDay > -1 ) {
						fri = getValue( "difristart" )+"-"+getValue( "difriend" );
						if ( fri.length() < 2 )
							fri = " ";
					}
					indexDay = dows.indexOf( "S", 0 );
					if ( indexDay > -1 ) {
						sat = getValue( "disatstart" )+"-"+getValue( "disatend" );
						if ( sat.length() < 2 )
							sat = " ";
					}

					/* add the table to the vector */
					leftV = new Vector( 1, 1 );
					leftV.addElement( getValue( "stschool" ) );
					leftV.addElement( getValue( "stlname" )+" "+getValue( "stfname" )+" "+getValue( "stmidname" ) );
					leftV.addElement( getValue( "digrade" ) );
					leftV.addElement( getValue( "direfno" ) );
					leftV.addElement( getValue( "dirdate" ) );
					leftV.addElement( getValue( "diicode1" ) );
					leftV.addElement( getValue( "diicode2" ) );
					leftV.addElement( getValue( "diicode3" ) );
					leftV.addElement( getValue( "diicode4" ) );
					leftV.addElement( getValue( "diicdesc1" ) );
					leftV.addElement( getValue( "diondate" ) );
					leftV.addElement( getValue( "diadact1" ) );
					leftV.addElement( getValue( "diadact2" ) );
					leftV.addElement( getValue( "diadact3" ) );
					leftV.addElement( getValue( "diadact4" ) );
					leftV.addElement( getValue( "diaddesc1" ) );
					leftV.addElement( getValue( "disisincident" ) );
					leftV.addElement( getValue( "disisaction" ) );
					leftV.addElement( getValue( "disisincdesc" ) );
					leftV.addElement( getValue( "direcexp" ) );
					leftV.addElement( getValue( "diexphdate" ) );
					leftV.addElement( getValue( "diexprdate" ) );
					leftV.addElement( getValue( "diexpreturn" ) );
					leftV.addElement( getValue( "diexptransf" ) );
					leftV.addElement( getValue( "diexpsystem" ) );
					leftV.addElement( getValue( "diwtype" ) );
					leftV.addElement( getValue( "diconfer" ) );
					leftV.addElement( getValue( "diotherdesc" ) );
					leftV.addElement( getValue( "diconfdate" ) );
					leftV.addElement( getValue( "diconftime" ) );
					leftV.addElement( daysIn );
					leftV.addElement( startDate );
					leftV.addElement( endDate );
					leftV.addElement( daysOut );
					leftV.addElement( startODate );
					leftV.addElement( endODate );
					leftV.addElement( getValue( "dipoints" )+" "+getValue( "dicredits" ) );
					leftV.addElement( getValue( "direpbylname" )+" "+getValue( "direpbyfname" ) );
					leftV.addElement( getValue( "didis" ) );
					leftV.addElement( getValue( "dichar9" ) );
					leftV.addElement( getValue( "didetendfrom" ) );
					leftV.addElement( getValue( "didetendto" ) );
					leftV.addElement( getValue( "didetendroom" ) );
					leftV.addElement( mon );
					leftV.addElement( tue );
					leftV.addElement( wed );
					leftV.addElement( thu );
					leftV.addElement( fri );
					leftV.addElement( sat );
					leftV.addElement( getValue( "disidno" ) );
					leftV.addElement( getValue( "recnum" ) );
					LeftTableV.addElement( leftV );
					// The right row repeats left entries 3 to 48 and then adds school, name and
					// grade: 49 entries in the order of rightHeadersS. CopyLTAB and CopyTData
					// depend on this offset of 3.
					rightV = new Vector( 1, 1 );
					rightV.addElement( getValue( "direfno" ) );
					rightV.addElement( getValue( "dirdate" ) );
					rightV.addElement( getValue( "diicode1" ) );
					rightV.addElement( getValue( "diicode2" ) );
					rightV.addElement( getValue( "diicode3" ) );
					rightV.addElement( getValue( "diicode4" ) );
					rightV.addElement( getValue( "diicdesc1" ) );
					rightV.addElement( getValue( "diondate" ) );
					rightV.addElement( getValue( "diadact1" ) );
					rightV.addElement( getValue( "diadact2" ) );
					rightV.addElement( getValue( "diadact3" ) );
					rightV.addElement( getValue( "diadact4" ) );
					rightV.addElement( getValue( "diaddesc1" ) );
					rightV.addElement( getValue( "disisincident" ) );
					rightV.addElement( getValue( "disisaction" ) );
					rightV.addElement( getValue( "disisincdesc" ) );
					rightV.addElement( getValue( "direcexp" ) );
					rightV.addElement( getValue( "diexphdate" ) );
					rightV.addElement( getValue( "diexprdate" ) );
					rightV.addElement( getValue( "diexpreturn" ) );
					rightV.addElement( getValue( "diexptransf" ) );
					rightV.addElement( getValue( "diexpsystem" ) );
					rightV.addElement( getValue( "diwtype" ) );
					rightV.addElement( getValue( "diconfer" ) );
					rightV.addElement( getValue( "diotherdesc" ) );
					rightV.addElement( getValue( "diconfdate" ) );
					rightV.addElement( getValue( "diconftime" ) );
					rightV.addElement( daysIn );
					rightV.addElement( startDate );
					rightV.addElement( endDate );
					rightV.addElement( daysOut );
					rightV.addElement( startODate );
					rightV.addElement( endODate );
					rightV.addElement( getValue( "dipoints" )+" "+getValue( "dicredits" ) );
					rightV.addElement( getValue( "direpbylname" )+" "+getValue( "direpbyfname" ) );
					rightV.addElement( getValue( "didis" ) );
					rightV.addElement( getValue( "dichar9" ) );
					rightV.addElement( getValue( "didetendfrom" ) );
					rightV.addElement( getValue( "didetendto" ) );
					rightV.addElement( getValue( "didetendroom" ) );
					rightV.addElement( mon );
					rightV.addElement( tue );
					rightV.addElement( wed );
					rightV.addElement( thu );
					rightV.addElement( fri );
					rightV.addElement( sat );
					rightV.addElement( getValue( "stschool" ) );
					rightV.addElement( getValue( "stlname" )+" "+getValue( "stfname" )+" "+getValue( "stmidname" ) );
					rightV.addElement( getValue( "digrade" ) );
					RightTableV.addElement( rightV );
				} catch ( NullPointerException npe ) {}
			} while ( CentralQuery.next() );
		} catch ( SQLException sqle ) {}
	}

	/* ***********************************************************
			set up table for Conferences
	*********************************************************** */
	private void fillConferenceTable(){
		// Uses the same row layout as fillCompleteTable, limited to referrals with diconfer = 'Y'.
		// Null dates are still excluded, because a null dirdate fails the >= and <= range tests.
		try {
			String currentDate = getLDate();
			String todaysDate = "";
			String add = "";
			int i;
			for ( i=0; i<currentDate.length(); i++ ) {
				add = currentDate.substring( i, i+1 );
				if ( !add.equals( "/" ) )
					todaysDate += add;
			}
			String SelectS = "SELECT stschool, stlname, stfname, stmidname, stu0001.recnum, discipline.* ";
			SelectS += " FROM discipline, stu0001  ";
			SelectS += "WHERE disidno = stsidno and dirdate >= '"+dateFromField.getText().trim().replace( "'", "''" )+"' and dirdate <= '"+dateToField.getText().trim().replace( "'", "''" )+"' and diconfer = 'Y' ";
			SelectS += " and styear = '"+schoolYearS+"' ";
			if ( !schoolNumberS.equals( "700" ) )
				SelectS += "and stschool = '"+schoolNumberS+"' and dischool = stschool ";
			SelectS += "and ((stedate is null or stedate <= '"+dateToField.getText().trim().replace( "'", "''" )+"') and (stldate is null or stldate > '"+dateFromField.getText().trim().replace( "'", "''" )+"'))";
			SelectS += " and didistrict = '"+schoolDistrictS+"' and didistrict = stdistrict";
			SelectS += " ORDER BY stlname, stfname, disidno, direfno";
			Query( SelectS );
			try {
				// A null CentralQuery ends the method here, keeping the previous rows.
				CentralQuery.first();
			} catch ( java.lang.NullPointerException npe ) {
				return;
			}
			LeftTableV = new Vector( 1, 1 );
			RightTableV = new Vector( 1, 1 );
			Vector leftV = null, rightV = null;
			/* Read Discipline File and add data to table */
			do{
				try {
					// The in-school or out-of-school choice for didays follows the same rule as in
					// fillCompleteTable.
					String startODate = getValue( "diofromdate" );
					String endDate = "", endODate = "", daysIn = "", daysOut = "", startDate = "";
					String days = getValue( "didays" );
					if ( startODate.length() < 1 ) {
						startODate = "";
						startDate = getValue( "difromdate" );
						startDate = getValue( "difromdate" );
						if ( startDate.length() > 0 ) {
							endDate = getValue( "ditodate" );
							daysIn = days;
						} else
							startDate = "";
					} else {
						endODate = getValue( "diotodate" );
						startODate = getValue( "diofromdate" );
						daysOut = days;
					}
					String dows = getValue( "didows" );
					String mon = "", tue = "", wed = "", thu = "", fri = "", sat = "";
					/* set days of week */
					int indexDay = dows.indexOf( "M", 0 );
					if ( indexDay > -1 ) {
						mon = getValue( "dimonstart" )+"-"+getValue( "dimonend" );
						if ( mon.length() < 2 )
							mon = " ";
					}
					indexDay = dows.indexOf( "T", 0 );
					if ( indexDay > -1 ) {
						tue = getValue( "dituestart" )+"-"+getValue( "ditueend" );
						if ( tue.length() < 2 )
							tue = " ";
					}
					indexDay = dows.indexOf( "W", 0 );
					if ( indexDay > -1 ) {
						wed = getValue( "diwedstart" )+"-"+getValue( "diwedend" );
						if ( wed.length() < 2 )
							wed = " ";
					}
					indexDay = dows.indexOf( "R", 0 );
					if ( indexDay > -1 ) {
						thu = getValue( "dithustart" )+"-"+getValue( "dithuend" );
						if ( thu.length() < 2 )
							thu = " ";
					}
					indexDay = dows.indexOf( "F", 0 );
					if ( indexDay > -1 ) {
						fri = getValue( "difristart" )+"-"+getValue( "difriend" );
						if ( fri.length() < 2 )
							fri = " ";
					}
					indexDay = dows.indexOf( "S", 0 );
					if ( indexDay > -1 ) {
						sat = getValue( "disatstart" )+"-"+getValue( "disatend" );
						if ( sat.length() < 2 )
							sat = " ";
					}

					/* add the table to the vector */
					leftV = new Vector( 1, 1 );
					// Uses the same 51-entry left order as fillCompleteTable, so the shared column
					// setup still applies.
					leftV.addElement( getValue( "stschool" ) );
					leftV.addElement( getValue( "stlname" )+" "+getValue( "stfname" )+" "+getValue( "stmidname" ) );
					leftV.addElement( getValue( "digrade" ) );
					leftV.addElement( getValue( "direfno" ) );
					leftV.addElement( getValue( "dirdate" ) );
					leftV.addElement( getValue( "diicode1" ) );
					leftV.addElement( getValue( "diicode2" ) );
					leftV.addElement( getValue( "diicode3" ) );
					leftV.addElement( getValue( "diicode4" ) );
					leftV.addElement( getValue( "diicdesc1" ) );
					leftV.addElement( getValue( "diondate" ) );
					leftV.addElement( getValue( "diadact1" ) );
					leftV.addElement( getValue( "diadact2" ) );
					leftV.addElement( getValue( "diadact3" ) );
					leftV.addElement( getValue( "diadact4" ) );
					leftV.addElement( getValue( "diaddesc1" ) );
					leftV.addElement( getValue( "disisincident" ) );
					leftV.addElement( getValue( "disisaction" ) );
					leftV.addElement( getValue( "disisincdesc" ) );
					leftV.addElement( getValue( "direcexp" ) );
					leftV.addElement( getValue( "diexphdate" ) );
					leftV.addElement( getValue( "diexprdate" ) );
					leftV.addElement( getValue( "diexpreturn" ) );
					leftV.addElement( getValue( "diexptransf" ) );
					leftV.addElement( getValue( "diexpsystem" ) );
					leftV.addElement( getValue( "diwtype" ) );
					leftV.addElement( getValue( "diconfer" ) );
					leftV.addElement( getValue( "diotherdesc" ) );
					leftV.addElement( getValue( "diconfdate" ) );
					leftV.addElement( getValue( "diconftime" ) );
					leftV.addElement( daysIn );
					leftV.addElement( startDate );
					leftV.addElement( endDate );
					leftV.addElement( daysOut );
					leftV.addElement( startODate );
					leftV.addElement( endODate );
					leftV.addElement( getValue( "dipoints" )+" "+getValue( "dicredits" ) );
					leftV.addElement( getValue( "direpbylname" )+" "+getValue( "direpbyfname" ) );
					leftV.addElement( getValue( "didis" ) );
					leftV.addElement( getValue( "dichar9" ) );
					leftV.addElement( getValue( "didetendfrom" ) );
					leftV.addElement( getValue( "didetendto" ) );
					leftV.addElement( getValue( "didetendroom" ) );
					leftV.addElement( mon );
					leftV.addElement( tue );
					leftV.addElement( wed );
					leftV.addElement( thu );
					leftV.addElement( fri );
					leftV.addElement( sat );
					leftV.addElement( getValue( "disidno" ) );
					leftV.addElement( getValue( "recnum" ) );
					LeftTableV.addElement( leftV );
					rightV = new Vector( 1, 1 );
					// Uses the same 49-entry right order, school, name and grade last, as
					// CopyTData expects.
					rightV.addElement( getValue( "direfno" ) );
					rightV.addElement( getValue( "dirdate" ) );
					rightV.addElement( getValue( "diicode1" ) );
					rightV.addElement( getValue( "diicode2" ) );
					rightV.addElement( getValue( "diicode3" ) );
					rightV.addElement( getValue( "diicode4" ) );
					rightV.addElement( getValue( "diicdesc1" ) );
					rightV.addElement( getValue( "diondate" ) );
					rightV.addElement( getValue( "diadact1" ) );
					rightV.addElement( getValue( "diadact2" ) );
					rightV.addElement( getValue( "diadact3" ) );
					rightV.addElement( getValue( "diadact4" ) );
					rightV.addElement( getValue( "diaddesc1" ) );
					rightV.addElement( getValue( "disisincident" ) );
					rightV.addElement( getValue( "disisaction" ) );
					rightV.addElement( getValue( "disisincdesc" ) );
					rightV.addElement( getValue( "direcexp" ) );
					rightV.addElement( getValue( "diexphdate" ) );
					rightV.addElement( getValue( "diexprdate" ) );
					rightV.addElement( getValue( "diexpreturn" ) );
					rightV.addElement( getValue( "diexptransf" ) );
					rightV.addElement( getValue( "diexpsystem" ) );
					rightV.addElement( getValue( "diwtype" ) );
					rightV.addElement( getValue( "diconfer" ) );
					rightV.addElement( getValue( "diotherdesc" ) );
					rightV.addElement( getValue( "diconfdate" ) );
					rightV.addElement( getValue( "diconftime" ) );
					rightV.addElement( daysIn );
					rightV.addElement( startDate );
					rightV.addElement( endDate );
					rightV.addElement( daysOut );
					rightV.addElement( startODate );
					rightV.addElement( endODate );
					rightV.addElement( getValue( "dipoints" )+" "+getValue( "dicredits" ) );
					rightV.addElement( getValue( "direpbylname" )+" "+getValue( "direpbyfname" ) );
					rightV.addElement( getValue( "didis" ) );
					rightV.addElement( getValue( "dichar9" ) );
					rightV.addElement( getValue( "didetendfrom" ) );
					rightV.addElement( getValue( "didetendto" ) );
					rightV.addElement( getValue( "didetendroom" ) );
					rightV.addElement( mon );
					rightV.addElement( tue );
					rightV.addElement( wed );
					rightV.addElement( thu );
					rightV.addElement( fri );
					rightV.addElement( sat );
					rightV.addElement( getValue( "stschool" ) );
					rightV.addElement( getValue( "stlname" )+" "+getValue( "stfname" )+" "+getValue( "stmidname" ) );
					rightV.addElement( getValue( "digrade" ) );
					RightTableV.addElement( rightV );
				} catch ( NullPointerException npe ) {}
			} while ( CentralQuery.next() );
		} catch ( SQLException sqle ) {}
	}

    /**
     * Wraps a value in a PostgreSQL escape-string literal: it trims the value, doubles backslashes
     * (the escape character inside E'...') and doubles single quotes. Example: O'Neil becomes
     * E'O''Neil'.
     */
    private static String dateLiteral(String value) {
        return "E'" + value.trim().replace("\\", "\\\\").replace("'", "''") + "'";
    }

    /**
     * Loads referrals that have a detention start date and whose detention end date is today or
     * later, in the same row layout as fillCompleteTable.
     */
    private void fillDetentionTable() {
        try {
            String currentDate = this.getLDate();
            String todaysDate = "";
            String add = "";

            for(int i = 0; i < currentDate.length(); ++i) {
                add = currentDate.substring(i, i + 1);
                if (!add.equals("/")) {
                    todaysDate = todaysDate + add;
                }
            }

            // Typed dates are written as escaped string literals so they stay inside the SQL literals
            String SelectS = "SELECT stschool, stlname, stfname, stmidname, stu0001.recnum, discipline.*  FROM discipline, stu0001  WHERE disidno = stsidno and didetendfrom IS NOT NULL and dirdate >= " + dateLiteral(this.dateFromField.getText()) + " and dirdate <= " + dateLiteral(this.dateToField.getText()) + " and didetendto >= '" + this.getLDate() + "' and styear = '" + this.schoolYearS + "' ";
            if (!this.schoolNumberS.equals("700")) {
                SelectS = SelectS + "and stschool = '" + this.schoolNumberS + "' and dischool = stschool ";
            }

            SelectS = SelectS + "and ((stedate is null or stedate <= " + dateLiteral(this.dateToField.getText()) + ") and (stldate is null or stldate > " + dateLiteral(this.dateFromField.getText()) + "))";
            SelectS = SelectS + " and didistrict = '" + this.schoolDistrictS + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";
            System.out.println("DISCIPLINE QUERY: \n" + SelectS);
            this.Query(SelectS);

            try {
                // If no result set was ever produced, this throws and the method returns with the
                // previous rows left in place.
                this.CentralQuery.first();
            } catch (NullPointerException npe) {
                return;
            }

            this.LeftTableV = new Vector(1, 1);
            this.RightTableV = new Vector(1, 1);
            Vector leftV = null;
            Vector rightV = null;

            do {
                try {
                    String startODate = this.getValue("diofromdate");
                    String startDate = "";
                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String days = this.getValue("didays");
                    // In this method, startODate keeps the value read first, and only the end date
                    // and days are read in the out-of-school branch.
                    if (startODate.length() < 1) {
                        startODate = "";
                        startDate = this.getValue("difromdate");
                        if (startDate.length() > 0) {
                            endDate = this.getValue("ditodate");
                            daysIn = days;
                        } else {
                            startDate = "";
                        }
                    } else {
                        endODate = this.getValue("diotodate");
                        daysOut = days;
                    }

                    String dows = this.getValue("didows");
                    String mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";
                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = this.getValue("dimonstart") + "-" + this.getValue("dimonend");
                        if (mon.length() < 2) {
                            mon = " ";
                        }
                    }

                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = this.getValue("dituestart") + "-" + this.getValue("ditueend");
                        if (tue.length() < 2) {
                            tue = " ";
                        }
                    }

                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = this.getValue("diwedstart") + "-" + this.getValue("diwedend");
                        if (wed.length() < 2) {
                            wed = " ";
                        }
                    }

                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = this.getValue("dithustart") + "-" + this.getValue("dithuend");
                        if (thu.length() < 2) {
                            thu = " ";
                        }
                    }

                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = this.getValue("difristart") + "-" + this.getValue("difriend");
                        if (fri.length() < 2) {
                            fri = " ";
                        }
                    }

                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = this.getValue("disatstart") + "-" + this.getValue("disatend");
                        if (sat.length() < 2) {
                            sat = " ";
                        }
                    }

                    // Builds the left row in the same 51-entry order as the other fill methods.
                    leftV = new Vector(1, 1);
                    leftV.addElement(this.getValue("stschool"));
                    leftV.addElement(this.getValue("stlname") + " " + this.getValue("stfname") + " " + this.getValue("stmidname"));
                    leftV.addElement(this.getValue("digrade"));
                    leftV.addElement(this.getValue("direfno"));
                    leftV.addElement(this.getValue("dirdate"));
                    leftV.addElement(this.getValue("diicode1"));
                    leftV.addElement(this.getValue("diicode2"));
                    leftV.addElement(this.getValue("diicode3"));
                    leftV.addElement(this.getValue("diicode4"));
                    leftV.addElement(this.getValue("diicdesc1"));
                    leftV.addElement(this.getValue("diondate"));
                    leftV.addElement(this.getValue("diadact1"));
                    leftV.addElement(this.getValue("diadact2"));
                    leftV.addElement(this.getValue("diadact3"));
                    leftV.addElement(this.getValue("diadact4"));
                    leftV.addElement(this.getValue("diaddesc1"));
                    leftV.addElement(this.getValue("disisincident"));
                    leftV.addElement(this.getValue("disisaction"));
                    leftV.addElement(this.getValue("disisincdesc"));
                    leftV.addElement(this.getValue("direcexp"));
                    leftV.addElement(this.getValue("diexphdate"));
                    leftV.addElement(this.getValue("diexprdate"));
                    leftV.addElement(this.getValue("diexpreturn"));
                    leftV.addElement(this.getValue("diexptransf"));
                    leftV.addElement(this.getValue("diexpsystem"));
                    leftV.addElement(this.getValue("diwtype"));
                    leftV.addElement(this.getValue("diconfer"));
                    leftV.addElement(this.getValue("diotherdesc"));
                    leftV.addElement(this.getValue("diconfdate"));
                    leftV.addElement(this.getValue("diconftime"));
                    leftV.addElement(daysIn);
                    leftV.addElement(startDate);
                    leftV.addElement(endDate);
                    leftV.addElement(daysOut);
                    leftV.addElement(startODate);
                    leftV.addElement(endODate);
                    leftV.addElement(this.getValue("dipoints") + " " + this.getValue("dicredits"));
                    leftV.addElement(this.getValue("direpbylname") + " " + this.getValue("direpbyfname"));
                    leftV.addElement(this.getValue("didis"));
                    leftV.addElement(this.getValue("dichar9"));
                    leftV.addElement(this.getValue("didetendfrom"));
                    leftV.addElement(this.getValue("didetendto"));
                    leftV.addElement(this.getValue("didetendroom"));
                    leftV.addElement(mon);
                    leftV.addElement(tue);
                    leftV.addElement(wed);
                    leftV.addElement(thu);
                    leftV.addElement(fri);
                    leftV.addElement(sat);
                    leftV.addElement(this.getValue("disidno"));
                    leftV.addElement(this.getValue("recnum"));
                    this.LeftTableV.addElement(leftV);
                    // Builds the right row in the same 49-entry order, ending with school, name
                    // and grade.
                    rightV = new Vector(1, 1);
                    rightV.addElement(this.getValue("direfno"));
                    rightV.addElement(this.getValue("dirdate"));
                    rightV.addElement(this.getValue("diicode1"));
                    rightV.addElement(this.getValue("diicode2"));
                    rightV.addElement(this.getValue("diicode3"));
                    rightV.addElement(this.getValue("diicode4"));
                    rightV.addElement(this.getValue("diicdesc1"));
                    rightV.addElement(this.getValue("diondate"));
                    rightV.addElement(this.getValue("diadact1"));
                    rightV.addElement(this.getValue("diadact2"));
                    rightV.addElement(this.getValue("diadact3"));
                    rightV.addElement(this.getValue("diadact4"));
                    rightV.addElement(this.getValue("diaddesc1"));
                    rightV.addElement(this.getValue("disisincident"));
                    rightV.addElement(this.getValue("disisaction"));
                    rightV.addElement(this.getValue("disisincdesc"));
                    rightV.addElement(this.getValue("direcexp"));
                    rightV.addElement(this.getValue("diexphdate"));
                    rightV.addElement(this.getValue("diexprdate"));
                    rightV.addElement(this.getValue("diexpreturn"));
                    rightV.addElement(this.getValue("diexptransf"));
                    rightV.addElement(this.getValue("diexpsystem"));
                    rightV.addElement(this.getValue("diwtype"));
                    rightV.addElement(this.getValue("diconfer"));
                    rightV.addElement(this.getValue("diotherdesc"));
                    rightV.addElement(this.getValue("diconfdate"));
                    rightV.addElement(this.getValue("diconftime"));
                    rightV.addElement(daysIn);
                    rightV.addElement(startDate);
                    rightV.addElement(endDate);
                    rightV.addElement(daysOut);
                    rightV.addElement(startODate);
                    rightV.addElement(endODate);
                    rightV.addElement(this.getValue("dipoints") + " " + this.getValue("dicredits"));
                    rightV.addElement(this.getValue("direpbylname") + " " + this.getValue("direpbyfname"));
                    rightV.addElement(this.getValue("didis"));
                    rightV.addElement(this.getValue("dichar9"));
                    rightV.addElement(this.getValue("didetendfrom"));
                    rightV.addElement(this.getValue("didetendto"));
                    rightV.addElement(this.getValue("didetendroom"));
                    rightV.addElement(mon);
                    rightV.addElement(tue);
                    rightV.addElement(wed);
                    rightV.addElement(thu);
                    rightV.addElement(fri);
                    rightV.addElement(sat);
                    rightV.addElement(this.getValue("stschool"));
                    rightV.addElement(this.getValue("stlname") + " " + this.getValue("stfname") + " " + this.getValue("stmidname"));
                    rightV.addElement(this.getValue("digrade"));
                    this.RightTableV.addElement(rightV);
                } catch (NullPointerException npe) {
                }
            } while (this.CentralQuery.next());

        } catch (SQLException sqle) {
        }
    }

    /**
     * Loads referrals whose direcexp is Y or E in either case and whose diexphdate is still null.
     * PostgreSQL's DISTINCT ON keeps one row per last name, first name, sidno and referral number.
     * dischool = stschool is applied whatever the school number. rowCount is reset to 0 before the
     * rows are read.
     */
    private void fillHearingTable() {
        try {
            String currentDate = this.getLDate();
            String todaysDate = "";
            String add = "";

            for(int i = 0; i < currentDate.length(); ++i) {
                add = currentDate.substring(i, i + 1);
                if (!add.equals("/")) {
                    todaysDate = todaysDate + add;
                }
            }

            // Typed dates are written as escaped string literals so they stay inside the SQL literals
            String SelectS = "" +
                    "SELECT DISTINCT ON (stlname, stfname, disidno, direfno) " +
                    "stschool, stlname, stfname, stmidname, stu0001.recnum, discipline.* " +

                    "FROM discipline, stu0001 " +

                    "WHERE disidno = stsidno and dirdate IS NOT NULL " +

                    "AND dirdate >= " + dateLiteral(this.dateFromField.getText()) + " " +
                    "AND dirdate <= " + dateLiteral(this.dateToField.getText()) + " " +
                    "AND (direcexp IN ('Y','y','E','e') AND diexphdate IS NULL) " +
                    "AND styear = '" + this.schoolYearS + "' " +
                    "and dischool = stschool " +
                    "AND didistrict = stdistrict " +
                    "AND didistrict = '" + this.schoolDistrictS + "' ";

            if (!this.schoolNumberS.equals("700")) {
                SelectS = SelectS + "AND stschool = '" + this.schoolNumberS + "' ";
            }

            SelectS = SelectS + "and ((stedate is null or stedate <= " + dateLiteral(this.dateToField.getText()) + ") " +
                    "and (stldate is null or stldate > " + dateLiteral(this.dateFromField.getText()) + ")) " +
                    "AND diisimport IS NOT TRUE ";
            // DISTINCT ON needs its key columns to lead the ORDER BY, and this ORDER BY lists
            // exactly those four.
            SelectS = SelectS + "ORDER BY stlname, stfname, disidno, direfno";
            System.out.println("DISCIPLINE QUERY: \n" + SelectS);
            this.Query(SelectS);

            try {
                this.CentralQuery.first();
            } catch (NullPointerException npe) {
                return;
            }

            this.rowCount = 0;
            this.LeftTableV = new Vector(1, 1);
            this.RightTableV = new Vector(1, 1);
            Vector leftV = null;
            Vector rightV = null;

            do {
                try {
                    String startODate = this.getValue("diofromdate");
                    String startDate = "";
                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String days = this.getValue("didays");
                    String mon;
                    // Places didays as in the other fill methods: with the in-school dates when
                    // diofromdate is empty and difromdate is set.
                    if (startODate.length() < 1) {
                        startODate = "";
                        startDate = this.getValue("difromdate");
                        startDate = this.getValue("difromdate");
                        if (startDate.length() > 0) {
                            endDate = this.getValue("ditodate");
                            daysIn = days;
                        } else {
                            startDate = "";
                        }
                    } else {
                        endODate = this.getValue("diotodate");
                        startODate = this.getValue("diofromdate");
                        daysOut = days;
                    }

                    String dows = this.getValue("didows");
                    mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";
                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = this.getValue("dimonstart") + "-" + this.getValue("dimonend");
                        if (mon.length() < 2) {
                            mon = " ";
                        }
                    }

                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = this.getValue("dituestart") + "-" + this.getValue("ditueend");
                        if (tue.length() < 2) {
                            tue = " ";
                        }
                    }

                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = this.getValue("diwedstart") + "-" + this.getValue("diwedend");
                        if (wed.length() < 2) {
                            wed = " ";
                        }
                    }

                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = this.getValue("dithustart") + "-" + this.getValue("dithuend");
                        if (thu.length() < 2) {
                            thu = " ";
                        }
                    }

                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = this.getValue("difristart") + "-" + this.getValue("difriend");
                        if (fri.length() < 2) {
                            fri = " ";
                        }
                    }

                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = this.getValue("disatstart") + "-" + this.getValue("disatend");
                        if (sat.length() < 2) {
                            sat = " ";
                        }
                    }

                    // Builds the left row in the shared 51-entry order.
                    leftV = new Vector(1, 1);
                    leftV.addElement(this.getValue("stschool"));
                    leftV.addElement(this.getValue("stlname") + " " + this.getValue("stfname") + " " + this.getValue("stmidname"));
                    leftV.addElement(this.getValue("digrade"));
                    leftV.addElement(this.getValue("direfno"));
                    leftV.addElement(this.getValue("dirdate"));
                    leftV.addElement(this.getValue("diicode1"));
                    leftV.addElement(this.getValue("diicode2"));
                    leftV.addElement(this.getValue("diicode3"));
                    leftV.addElement(this.getValue("diicode4"));
                    leftV.addElement(this.getValue("diicdesc1"));
                    leftV.addElement(this.getValue("diondate"));
                    leftV.addElement(this.getValue("diadact1"));
                    leftV.addElement(this.getValue("diadact2"));
                    leftV.addElement(this.getValue("diadact3"));
                    leftV.addElement(this.getValue("diadact4"));
                    leftV.addElement(this.getValue("diaddesc1"));
                    leftV.addElement(this.getValue("disisincident"));
                    leftV.addElement(this.getValue("disisaction"));
                    leftV.addElement(this.getValue("disisincdesc"));
                    leftV.addElement(this.getValue("direcexp"));
                    leftV.addElement(this.getValue("diexphdate"));
                    leftV.addElement(this.getValue("diexprdate"));
                    leftV.addElement(this.getValue("diexpreturn"));
                    leftV.addElement(this.getValue("diexptransf"));
                    leftV.addElement(this.getValue("diexpsystem"));
                    leftV.addElement(this.getValue("diwtype"));
                    leftV.addElement(this.getValue("diconfer"));
                    leftV.addElement(this.getValue("diotherdesc"));
                    leftV.addElement(this.getValue("diconfdate"));
                    leftV.addElement(this.getValue("diconftime"));
                    leftV.addElement(daysIn);
                    leftV.addElement(startDate);
                    leftV.addElement(endDate);
                    leftV.addElement(daysOut);
                    leftV.addElement(startODate);
                    leftV.addElement(endODate);
                    leftV.addElement(this.getValue("dipoints") + " " + this.getValue("dicredits"));
                    leftV.addElement(this.getValue("direpbylname") + " " + this.getValue("direpbyfname"));
                    leftV.addElement(this.getValue("didis"));
                    leftV.addElement(this.getValue("dichar9"));
                    leftV.addElement(this.getValue("didetendfrom"));
                    leftV.addElement(this.getValue("didetendto"));
                    leftV.addElement(this.getValue("didetendroom"));
                    leftV.addElement(mon);
                    leftV.addElement(tue);
                    leftV.addElement(wed);
                    leftV.addElement(thu);
                    leftV.addElement(fri);
                    leftV.addElement(sat);
                    leftV.addElement(this.getValue("disidno"));
                    leftV.addElement(this.getValue("recnum"));
                    this.LeftTableV.addElement(leftV);
                    // Builds the right row in the shared 49-entry order.
                    rightV = new Vector(1, 1);
                    rightV.addElement(this.getValue("direfno"));
                    rightV.addElement(this.getValue("dirdate"));
                    rightV.addElement(this.getValue("diicode1"));
                    rightV.addElement(this.getValue("diicode2"));
                    rightV.addElement(this.getValue("diicode3"));
                    rightV.addElement(this.getValue("diicode4"));
                    rightV.addElement(this.getValue("diicdesc1"));
                    rightV.addElement(this.getValue("diondate"));
                    rightV.addElement(this.getValue("diadact1"));
                    rightV.addElement(this.getValue("diadact2"));
                    rightV.addElement(this.getValue("diadact3"));
                    rightV.addElement(this.getValue("diadact4"));
                    rightV.addElement(this.getValue("diaddesc1"));
                    rightV.addElement(this.getValue("disisincident"));
                    rightV.addElement(this.getValue("disisaction"));
                    rightV.addElement(this.getValue("disisincdesc"));
                    rightV.addElement(this.getValue("direcexp"));
                    rightV.addElement(this.getValue("diexphdate"));
                    rightV.addElement(this.getValue("diexprdate"));
                    rightV.addElement(this.getValue("diexpreturn"));
                    rightV.addElement(this.getValue("diexptransf"));
                    rightV.addElement(this.getValue("diexpsystem"));
                    rightV.addElement(this.getValue("diwtype"));
                    rightV.addElement(this.getValue("diconfer"));
                    rightV.addElement(this.getValue("diotherdesc"));
                    rightV.addElement(this.getValue("diconfdate"));
                    rightV.addElement(this.getValue("diconftime"));
                    rightV.addElement(daysIn);
                    rightV.addElement(startDate);
                    rightV.addElement(endDate);
                    rightV.addElement(daysOut);
                    rightV.addElement(startODate);
                    rightV.addElement(endODate);
                    rightV.addElement(this.getValue("dipoints") + " " + this.getValue("dicredits"));
                    rightV.addElement(this.getValue("direpbylname") + " " + this.getValue("direpbyfname"));
                    rightV.addElement(this.getValue("didis"));
                    rightV.addElement(this.getValue("dichar9"));
                    rightV.addElement(this.getValue("didetendfrom"));
                    rightV.addElement(this.getValue("didetendto"));
                    rightV.addElement(this.getValue("didetendroom"));
                    rightV.addElement(mon);
                    rightV.addElement(tue);
                    rightV.addElement(wed);
                    rightV.addElement(thu);
                    rightV.addElement(fri);
                    rightV.addElement(sat);
                    rightV.addElement(this.getValue("stschool"));
                    rightV.addElement(this.getValue("stlname") + " " + this.getValue("stfname") + " " + this.getValue("stmidname"));
                    rightV.addElement(this.getValue("digrade"));
                    this.RightTableV.addElement(rightV);
                } catch (NullPointerException npe) {
                }
            } while (this.CentralQuery.next());

        } catch (SQLException sqle) {
        }
    }

    // Fill admin incidents
    private void fillAdminTable() {

        // Loads referrals where any of the four ditacode columns equals '06' and all four diadact
        // columns are null or blank, keeping one row per student-referral key through DISTINCT ON.
        // The same row layout as the other fill methods follows.
        try {

            String currentDate = getLDate();

            String todaysDate = "";
            String add = "";
            for (int l = 0; l < currentDate.length(); l++) {
                add = currentDate.substring(l, (l + 1));
                if (!add.equals("/")) {
                    todaysDate += add;
                }
            }

            String SelectS
                    = "SELECT DISTINCT ON (stlname, stfname, disidno, direfno) stschool, stlname, stfname, stmidname,"
                    + "stu0001.recnum, discipline.* "
                    + "FROM discipline, stu0001 "
                    + "WHERE disidno = stsidno "
                    + "and dirdate IS NOT NULL "
                    + "AND dirdate >= '" + dateFromField.getText().trim()
                    + "' "
                    + "AND dirdate <= '" + dateToField.getText().trim() + "' "
                    + "AND styear = '" + schoolYearS + "' "
                    + "AND didistrict = stdistrict "
                    + "AND didistrict = '" + schoolDistrictS + "' "
                    + "and dischool = stschool "
                    + "AND (ditacode1 = '06' OR ditacode2 = '06' "
                    + "OR ditacode3 = '06' OR ditacode4 = '06')"
                    + "AND ( (diadact1 IS NULL OR btrim(diadact1) = '') "
                    + "AND (diadact2 IS NULL OR btrim(diadact2) = '') "
                    + "AND (diadact3 IS NULL OR btrim(diadact3) = '') "
                    + "AND (diadact4 IS NULL OR btrim(diadact4) = '') "
                    + "   ) ";

            if (!schoolNumberS.equals("700")) {
                SelectS += "AND stschool = '" + schoolNumberS + "' ";
            }

            SelectS += "ORDER BY stlname, stfname, disidno, direfno";

            System.out.println("DISCIPLINE QUERY: \n" + SelectS);

            Query(SelectS);

            try {
                CentralQuery.first();
            } catch (NullPointerException npe) {
                return;
            }
            // rowCount, the row setValue writes into, starts at 0 for this list.
            rowCount = 0;

            LeftTableV = new Vector(1, 1);
            RightTableV = new Vector(1, 1);
            Vector leftV = null;
            Vector rightV = null;
            do {
                try {

                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String startDate = "";
                    String startODate = "";
                    String days = getValue("didays");

                    // The diofromdate test reads the column directly; startODate is filled only in
                    // the out-of-school branch.
                    if (getValue("diofromdate").length() < 1) {
                        startODate = "";
                        startDate = getValue("difromdate");
                        startDate = getValue("difromdate");
                        if (startDate.length() > 0) {
                            endDate = getValue("ditodate");
                            daysIn = days;
                        } else {
                            startDate = "";
                        }
                    } else {
                        endODate = getValue("diotodate");
                        startODate = getValue("diofromdate");
                        daysOut = days;
                    }

                    String dows = getValue("didows");
                    String mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";

                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = getValue("dimonstart") + "-"
                                + getValue("dimonend");
                        if (mon.length() < 2) {
                            mon = " ";
                        }
                    }

                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = getValue("dituestart") + "-"
                                + getValue("ditueend");
                        if (tue.length() < 2) {
                            tue = " ";
                        }
                    }

                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = getValue("diwedstart") + "-"
                                + getValue("diwedend");
                        if (wed.length() < 2) {
                            wed = " ";
                        }
                    }

                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = getValue("dithustart") + "-"
                                + getValue("dithuend");
                        if (thu.length() < 2) {
                            thu = " ";
                        }
                    }

                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = getValue("difristart") + "-"
                                + getValue("difriend");
                        if (fri.length() < 2) {
                            fri = " ";
                        }
                    }

                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = getValue("disatstart") + "-"
                                + getValue("disatend");
                        if (sat.length() < 2) {
                            sat = " ";
                        }
                    }

                    // Student line...
                    leftV = new Vector(1, 1);
                    //Fill students table...
                    leftV.addElement(getValue("stschool")); // 0
                    leftV.addElement(getValue("stlname") + " "
                            + getValue("stfname") + " "
                            + getValue("stmidname")); // 1
                    leftV.addElement(getValue("digrade")); // 2

                    // REF
                    leftV.addElement(getValue("direfno")); // 3
                    leftV.addElement(getValue("dirdate")); // 4
                    leftV.addElement(getValue("diicode1")); // 5
                    leftV.addElement(getValue("diicode2")); // 6
                    leftV.addElement(getValue("diicode3")); // 7
                    leftV.addElement(getValue("diicode4")); // 8
                    leftV.addElement(getValue("diicdesc1")); // 9
                    leftV.addElement(getValue("diondate")); // 10

                    // ADMIN
                    leftV.addElement(getValue("diadact1")); // 11
                    leftV.addElement(getValue("diadact2")); // 12
                    leftV.addElement(getValue("diadact3")); // 13
                    leftV.addElement(getValue("diadact4")); // 14
                    leftV.addElement(getValue("diaddesc1")); // 15

                    // SIS
                    leftV.addElement(getValue("disisincident")); // 16
                    leftV.addElement(getValue("disisaction")); // 17
                    leftV.addElement(getValue("disisincdesc")); // 18

                    // EXPULSION
                    leftV.addElement(getValue("direcexp")); // 19
                    leftV.addElement(getValue("diexphdate")); // 20
                    leftV.addElement(getValue("diexprdate")); // 21
                    leftV.addElement(getValue("diexpreturn")); // 22
                    leftV.addElement(getValue("diexptransf")); // 23
                    leftV.addElement(getValue("diexpsystem")); // 24

                    // WEAPONS
                    leftV.addElement(getValue("diwtype")); // 25
                    leftV.addElement(getValue("diconfer")); // 26

                    // Other...
                    leftV.addElement(getValue("diotherdesc")); // 27
                    leftV.addElement(getValue("diconfdate")); // 28
                    leftV.addElement(getValue("diconftime")); // 29
                    // In/out days data.

                    leftV.addElement(daysIn); // 30
                    leftV.addElement(startDate); // 31
                    leftV.addElement(endDate); // 32
                    leftV.addElement(daysOut); // 33
                    leftV.addElement(startODate); // 34
                    leftV.addElement(endODate); // 35
                    // Server Points...
                    leftV.addElement(getValue("dipoints") + " " + getValue("dicredits")); // 36
                    leftV.addElement(getValue("direpbylname") + " " + getValue("direpbyfname")); // 37
                    leftV.addElement(getValue("didis")); // 38
                    // Detention data...
                    leftV.addElement(getValue("dichar9")); // 39
                    leftV.addElement(getValue("didetendfrom")); // 40
                    leftV.addElement(getValue("didetendto")); // 41
                    leftV.addElement(getValue("didetendroom")); // 42

                    // M-T-W-T-F-S
                    leftV.addElement(mon);
                    leftV.addElement(tue);
                    leftV.addElement(wed);
                    leftV.addElement(thu);
                    leftV.addElement(fri);
                    leftV.addElement(sat);

                    leftV.addElement(getValue("disidno"));
                    leftV.addElement(getValue("recnum")); // 50
                    LeftTableV.addElement(leftV);

                    // Now fill in the right profile table...
                    rightV = new Vector(1, 1);

                    // REF
                    rightV.addElement(getValue("direfno")); // 0
                    rightV.addElement(getValue("dirdate")); // 1
                    rightV.addElement(getValue("diicode1")); // 2
                    rightV.addElement(getValue("diicode2")); // 3
                    rightV.addElement(getValue("diicode3")); // 4
                    rightV.addElement(getValue("diicode4")); // 5
                    rightV.addElement(getValue("diicdesc1")); // 6
                    rightV.addElement(getValue("diondate")); // 7

                    // ADMIN
                    rightV.addElement(getValue("diadact1")); // 8
                    rightV.addElement(getValue("diadact2")); // 9
                    rightV.addElement(getValue("diadact3")); // 10
                    rightV.addElement(getValue("diadact4")); // 11
                    rightV.addElement(getValue("diaddesc1")); // 12

                    // SIS
                    rightV.addElement(getValue("disisincident")); // 13
                    rightV.addElement(getValue("disisaction")); // 14
                    rightV.addElement(getValue("disisincdesc")); // 15

                    // EXPULSION
                    rightV.addElement(getValue("direcexp")); // 16
                    rightV.addElement(getValue("diexphdate")); // 17
                    rightV.addElement(getValue("diexprdate")); // 18
                    rightV.addElement(getValue("diexpreturn")); // 19
                    rightV.addElement(getValue("diexptransf")); // 20
                    rightV.addElement(getValue("diexpsystem")); // 21

                    // WEAPONS
                    rightV.addElement(getValue("diwtype")); // 22
                    rightV.addElement(getValue("diconfer")); // 23

                    // Other...
                    rightV.addElement(getValue("diotherdesc")); // 24
                    rightV.addElement(getValue("diconfdate")); // 25
                    rightV.addElement(getValue("diconftime")); // 26
                    // In/out days data.
                    rightV.addElement(daysIn); // 27
                    rightV.addElement(startDate); // 28
                    rightV.addElement(endDate); // 29

                    rightV.addElement(daysOut); // 30
                    rightV.addElement(startODate); // 31
                    rightV.addElement(endODate); // 32
                    // Server Points...
                    rightV.addElement(getValue("dipoints") + " " + getValue("dicredits")); // 33
                    rightV.addElement(getValue("direpbylname") + " " + getValue("direpbyfname"));
                    rightV.addElement(getValue("didis"));
                    // Detention data...
                    rightV.addElement(getValue("dichar9")); // 36
                    rightV.addElement(getValue("didetendfrom")); // 37
                    rightV.addElement(getValue("didetendto")); // 38
                    rightV.addElement(getValue("didetendroom")); // 39

                    // M-T-W-T-F-S
                    rightV.addElement(mon); // 40
                    rightV.addElement(tue); // 41
                    rightV.addElement(wed); // 42
                    rightV.addElement(thu); // 43
                    rightV.addElement(fri); // 44
                    rightV.addElement(sat); // 45

                    // School number...
                    rightV.addElement(getValue("stschool")); // 46
                    rightV.addElement(getValue("stlname") + " "
                            + getValue("stfname") + " "
                            + getValue("stmidname")); // 47
                    rightV.addElement(getValue("digrade")); // 48
                    RightTableV.addElement(rightV);
                } catch (java.lang.NullPointerException npe) {
                    /* Soaks up error */ }
            } while (CentralQuery.next());
        } catch (SQLException sqle) {
            /* Soaks up error */ }
    }

    /**
     * Scrolls the table's viewport so that the cell at (row, elementSort), with its spacing, comes
     * into view.
     */
    private void makeRowVisible(JTable table, int row) {
        // get the rectangle that represents the row so the table can
        // scroll it into view. cellRect is relative to the top-left
        // corner of the table
        Rectangle cellRect = table.getCellRect(row, elementSort, true);
        if (cellRect != null) {
            // the table must scroll the row so that it is visible.
            table.scrollRectToVisible(cellRect);
        }
    }

    // Print complete discipline list
    private String printCompleteList() {
        // Runs the complete-history query, which also reads stethnic and stgender, and turns each
        // row into nine fixed-width text fragments in stuArray to endArray, sized to the result's
        // row count. It prints nothing itself; FullPrintJob and drawShapes print the arrays. Every
        // exit returns "".
        try {

            printLine = "";
            String currentDate = getLDate();
            String todaysDate = "";
            String add = "";
            for (int l = 0; l < currentDate.length(); l++) {
                add = currentDate.substring(l, (l + 1));
                if (!add.equals("/")) {
                    todaysDate += add;
                }
            }

            String SelectS
                    = "SELECT stschool, stlname, stfname, stmidname, stethnic, stgender, stu0001.recnum, discipline.* "
                    + " FROM discipline, stu0001 "
                    + " WHERE disidno = stsidno and dirdate >= '" + dateFromField.getText().trim() + "'"
                    + " and dirdate <= '" + dateToField.getText().trim() + "' and styear = '" + schoolYearS + "' ";

            if (!schoolNumberS.equals("700")) {
                SelectS += " and stschool = '" + schoolNumberS + "' and dischool = stschool ";
            }

            // Check the student is not enr/lft at date range.
            SelectS += "and ((stedate is null or stedate <= '" + dateToField.getText().trim()
                    + "') and (stldate is null or stldate > '" + dateFromField.getText().trim() + "'))";

            SelectS += "  and didistrict = '" + schoolDistrictS + "'"
                    + " and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";

            Query(SelectS);

            int rowCount = 0;
            try {
                // last() followed by getRow() gives the row count that sizes all nine arrays, and
                // first() rewinds for the loop. This relies on dlink returning a scrollable result
                // set; otherwise the SQLException ends the method.
                CentralQuery.last();
                int size = CentralQuery.getRow();

                // Init arrays to size of result set...
                stuArray = new String[size];
                refArray = new String[size];
                adminArray = new String[size];
                sisArray = new String[size];
                expArray = new String[size];
                insArray = new String[size];
                outsArray = new String[size];
                detArray = new String[size];
                endArray = new String[size];

                CentralQuery.first();
            } catch (NullPointerException npe) {
                return "";
            }

            do {
                try {
                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String startDate = "";
                    String startODate = "";
                    String days = getValue("didays");

                    // Unlike the fill methods, this takes the in-school branch whenever
                    // diofromdate is empty, even if difromdate is empty too.
                    if (getValue("diofromdate").length() < 1) {
                        endDate = getValue("ditodate");
                        startDate = getValue("difromdate");
                        daysIn = days;
                    } else {
                        endODate = getValue("diotodate");
                        startODate = getValue("diofromdate");
                        daysOut = days;
                    }

                    String dows = getValue("didows");
                    String mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";

                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = getValue("dimonstart") + "-"
                                + getValue("dimonend");
                        if (mon.length() < 2) {
                            mon = " ";
                        }
                    }

                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = getValue("dituestart") + "-"
                                + getValue("ditueend");
                        if (tue.length() < 2) {
                            tue = " ";
                        }
                    }

                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = getValue("diwedstart") + "-"
                                + getValue("diwedend");
                        if (wed.length() < 2) {
                            wed = " ";
                        }
                    }

                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = getValue("dithustart") + "-"
                                + getValue("dithuend");
                        if (thu.length() < 2) {
                            thu = " ";
                        }
                    }

                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = getValue("difristart") + "-"
                                + getValue("difriend");
                        if (fri.length() < 2) {
                            fri = " ";
                        }
                    }

                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = getValue("disatstart") + "-"
                                + getValue("disatend");
                        if (sat.length() < 2) {
                            sat = " ";
                        }
                    }

                    // Student line...
                    String baseLine
                            = CutLineL(getValue("stschool"), 3) + " "
                            + CutLineL(getValue("stlname") + " "
                                    + getValue("stfname") + " "
                                    + getValue("stmidname"), 20) + " "
                            + CutLineL(getValue("digrade"), 3) + " "
                            + CutLineL(getValue("direfno"), 3);
                    stuArray[rowCount] = baseLine;

                    // 10 + 1 + 4 × (2 + 1) + 25 = 48 characters. The admin fragment below has the
                    // same layout, so a section 1 row is 32 + 1 + 48 + 1 + 48 = 130 characters.
                    String refLine
                            = CutLineL(getValue("dirdate"), 10) + " "
                            + CutLineL(getValue("diicode1"), 2) + " "
                            + CutLineL(getValue("diicode2"), 2) + " "
                            + CutLineL(getValue("diicode3"), 2) + " "
                            + CutLineL(getValue("diicode4"), 2) + " "
                            + CutLineL(getValue("diicdesc1"), 25);
                    refArray[rowCount] = refLine;

                    String adminLine
                            = CutLineL(getValue("diondate"), 10) + " "
                            + CutLineL(getValue("diadact1"), 2) + " "
                            + CutLineL(getValue("diadact2"), 2) + " "
                            + CutLineL(getValue("diadact3"), 2) + " "
                            + CutLineL(getValue("diadact4"), 2) + " "
                            + CutLineL(getValue("diaddesc1"), 25);
                    adminArray[rowCount] = adminLine;

                    String sisLine
                            = CutLineL(getValue("disisaction"), 3)
                            + " " + CutLineL(getValue("disisincident"), 7)
                            + " " + CutLineL(getValue("disisincdesc"), 26);
                    sisArray[rowCount] = sisLine;

                    // EXPULSION
                    String expLine
                            = CutLineL(getValue("direcexp"), 3)
                            + " " + CutLineL(getValue("diexphdate"), 12)
                            + " " + CutLineL(getValue("diexprdate"), 12)
                            + " " + CutLineL(getValue("diexpreturn"), 3)
                            + " " + CutLineL(getValue("diexptransf"), 3)
                            + " " + CutLineL(getValue("diexpsystem"), 3)
                            + " " + CutLineL(getValue("diwtype"), 7);
                    expArray[rowCount] = expLine;

                    // Use to count days (if not given (i.e. In school)).
                    JTextField startT = new JTextField();
                    JTextField endT = new JTextField();

                    startT.setText(startDate);
                    endT.setText(endDate);
                    // Only an empty didays triggers CountDays over the in-school dates; a stored
                    // day count is printed as it is.
                    if (daysIn.length() < 1) {
                        daysIn = CountDays(startT, endT);
                    }

                    String insLine
                            = CutLineL(daysIn, 3)
                            + " " + CutLineL(startDate, 10)
                            + " " + CutLineL(endDate, 10);
                    insArray[rowCount] = insLine;

                    String outsLine
                            = CutLineL(daysOut, 3)
                            + " " + CutLineL(startODate, 10)
                            + " " + CutLineL(endODate, 10);
                    outsArray[rowCount] = outsLine;

                    String detLine
                            = CutLineL(getValue("dichar9"), 3)
                            + " " + CutLineL(getValue("didetendfrom"), 10)
                            + " " + CutLineL(getValue("didetendto"), 10)
                            + " " + CutLineL(getValue("didetendroom"), 20)
                            + " " + CutLineL(mon, 12)
                            + " " + CutLineL(tue, 12)
                            + " " + CutLineL(wed, 12)
                            + " " + CutLineL(thu, 12)
                            + " " + CutLineL(fri, 12)
                            + " " + CutLineL(sat, 12);
                    detArray[rowCount] = detLine;

                    String totalLine
                            = CutLineL(getValue("dipoints") + " "
                                    + getValue("dicredits"), 12) + " "
                            + CutLineL(getValue("direpbylname") + " "
                                    + getValue("direpbyfname"), 25) + " "
                            + CutLineL(getValue("didis"), 5);
                    endArray[rowCount] = totalLine;

                    // rowCount advances only after all nine fragments are stored. A
                    // NullPointerException part-way through a row therefore leaves that index to
                    // be overwritten by the next row.
                    rowCount++;
                } catch (java.lang.NullPointerException npe) {
                    /* Soaks up error */ }
                lastRow = rowCount;
            } while (CentralQuery.next());
        } catch (SQLException sqle) {
            /* Soaks up error */ }
        return "";
    }

    /**
     * Uses the same filter as fillHearingTable plus stethnic and stgender, but fills the nine
     * parallel vectors and then calls printJasper(2) instead of building table rows. Most dates
     * are read with getDateValue in MM/dd/yy; text values are cut with CutLineL.
     */
    private String printHearingList() {
        try {
            printLine = "";

            String currentDate = getLDate();
            String todaysDate = "";
            String add = "";

            for (int i = 0; i < currentDate.length(); i++) {
                add = currentDate.substring(i, i + 1);
                if (add.equals("/")) {
                } else {
                    todaysDate = todaysDate + add;
                }
            }

            String SelectS = "SELECT DISTINCT ON (stlname, stfname, disidno, direfno) stschool, stlname, stfname, stmidname, stethnic, stgender, stu0001.recnum, " +
                    "discipline.* FROM discipline, stu0001 WHERE disidno = stsidno and dirdate IS NOT NULL AND dirdate >= '" + dateFromField.getText().trim() + "' " +
                    "AND dirdate <= '" + dateToField.getText().trim() + "' AND (direcexp IN ('Y','y','E','e') AND diexphdate IS NULL) " +
                    "AND styear = '" + schoolYearS + "' ";

            if (!schoolNumberS.equals("700"))
                SelectS = SelectS + "and stschool = '" + schoolNumberS + "' and dischool = stschool ";

            SelectS = SelectS + "and ((stedate is null or stedate <= '" + dateToField.getText().trim() + "') and (stldate is null or " +
                    "stldate > '" + dateFromField.getText().trim() + "'))";

            SelectS = SelectS + " and didistrict = '" + schoolDistrictS + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";
            System.out.println("DISCIPLINE QUERY: \n" + SelectS);

            Query(SelectS);

            int rowCount;
            try {
                CentralQuery.last();
                CentralQuery.getRow();
                // Each print call starts with new vectors, so a report never mixes rows from an
                // earlier list.
                stuVec = new Vector();
                refVec = new Vector();
                adminVec = new Vector();
                sisVec = new Vector();
                expVec = new Vector();
                insVec = new Vector();
                outsVec = new Vector();
                detVec = new Vector();
                endVec = new Vector();
                CentralQuery.first();
                rowCount = 0;
            } catch (NullPointerException npe) {
                return "";
            }

            do {
                try {
                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String startDate = "";
                    String startODate = "";

                    String days = getValue("didays");
                    // Places didays the same way as printCompleteList: with the in-school dates
                    // whenever diofromdate is empty.
                    if (getValue("diofromdate").length() < 1) {
                        endDate = getDateValue("ditodate", "MM/dd/yy");
                        startDate = getDateValue("difromdate", "MM/dd/yy");
                        daysIn = days;
                    } else {
                        endODate = getDateValue("diotodate", "MM/dd/yy");
                        startODate = getDateValue("diofromdate", "MM/dd/yy");
                        daysOut = days;
                    }

                    String dows = getValue("didows");
                    String mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";

                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = getValue("dimonstart") + "-" + getValue("dimonend");
                        if (mon.length() < 2)
                            mon = " ";
                    }
                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = getValue("dituestart") + "-" + getValue("ditueend");
                        if (tue.length() < 2)
                            tue = " ";
                    }
                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = getValue("diwedstart") + "-" + getValue("diwedend");
                        if (wed.length() < 2)
                            wed = " ";
                    }
                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = getValue("dithustart") + "-" + getValue("dithuend");
                        if (thu.length() < 2)
                            thu = " ";
                    }
                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = getValue("difristart") + "-" + getValue("difriend");
                        if (fri.length() < 2)
                            fri = " ";
                    }
                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = getValue("disatstart") + "-" + getValue("disatend");
                        if (sat.length() < 2)
                            sat = " ";
                    }

                    // The seven student values match the first seven report headers. disidno,
                    // stethnic and stgender pass through StringUtil.scrub instead of being cut to
                    // a width.
                    Vector baseLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("stschool"), 3),
                            CutLineL(getValue("stlname") + " " + getValue("stfname") + " " + getValue("stmidname"), 20),
                            StringUtil.scrub(getValue("disidno")),
                            StringUtil.scrub(getValue("stethnic")),
                            StringUtil.scrub(getValue("stgender")),
                            CutLineL(getValue("digrade"), 3),
                            CutLineL(getValue("direfno"), 3)}));

                    stuVec.add(baseLine);

                    Vector refLine = new Vector(Arrays.asList(new String[]{CutLineL(getDateValue("dirdate", "MM/dd/yy"), 10),
                            CutLineL(getValue("diicode1"), 2) + " " + CutLineL(getValue("diicode2"), 2) + " " + CutLineL(getValue("diicode3"), 2) + " " + CutLineL(getValue("diicode4"), 2)}));

                    refVec.add(refLine);

                    Vector adminLine = new Vector(Arrays.asList(new String[]{CutLineL(getDateValue("diondate", "MM/dd/yy"), 10),
                            CutLineL(getValue("diadact1"), 2) + " " + CutLineL(getValue("diadact2"), 2) + " " + CutLineL(getValue("diadact3"), 2) + " " + CutLineL(getValue("diadact4"), 2)}));

                    adminVec.add(adminLine);

                    // For this list, the SIS fragment holds the action first and then the
                    // incident.
                    Vector sisLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("disisaction"), 3),
                            CutLineL(getValue("disisincident"), 7)}));

                    sisVec.add(sisLine);

                    Vector expLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("direcexp"), 2),
                            CutLineL(getValue("diexphdate"), 10),
                            CutLineL(getDateValue("diexprdate", "MM/dd/yy"), 10),
                            CutLineL(getValue("diexpreturn"), 2),
                            CutLineL(getValue("diexptransf"), 2),
                            CutLineL(getValue("diexpsystem"), 2),
                            CutLineL(getValue("diwtype"), 2)}));

                    expVec.add(expLine);

                    Vector insLine = new Vector(Arrays.asList(new String[]{CutLineL(daysIn, 3),
                            CutLineL(startDate, 10),
                            CutLineL(endDate, 10)}));

                    insVec.add(insLine);

                    Vector outsLine = new Vector(Arrays.asList(new String[]{CutLineL(daysOut, 3),
                            CutLineL(startODate, 10),
                            CutLineL(endODate, 10)}));

                    outsVec.add(outsLine);

                    // The detention dates here go through getValue(Field, format), which reformats
                    // stored text, while the other dates use getDateValue, which reads a SQL date.
                    Vector detLine = new Vector(Arrays.asList(new String[]{getValue("dichar9"),
                            getValue("didetendfrom", "MM/dd/yy"),
                            getValue("didetendto", "MM/dd/yy"),
                            getValue("didetendroom"),
                            mon, tue, wed, thu, fri, sat}));

                    detVec.add(detLine);

                    Vector totalLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("dipoints") + " " + getValue("dicredits"), 12),
                            CutLineL(getValue("direpbylname") + " " + getValue("direpbyfname"), 25),
                            CutLineL(getValue("didis"), 5)}));

                    endVec.add(totalLine);

                    rowCount++;
                } catch (NullPointerException npe) {
                }

            } while (CentralQuery.next());

            // Records the number of rows stored once the loop ends.
            lastRow = rowCount;

            printJasper(2);

            return "";
        } catch (SQLException sqle) {
            return "";
        }
    }

    /**
     * Conference-pending report: referrals with diconfer = 'Y' in the range become the nine
     * vectors, which printJasper(3) prints with the suspension title and columns.
     */
    private String printPendingList() {
        try {
            printLine = "";

            String currentDate = getLDate();
            String todaysDate = "";
            String add = "";

            for (int i = 0; i < currentDate.length(); i++) {
                add = currentDate.substring(i, i + 1);
                if (add.equals("/")) {
                } else {
                    todaysDate = todaysDate + add;
                }
            }

            String SelectS = "SELECT stschool, stlname, stfname, stmidname, stethnic, stgender, discipline.* " +
                    " FROM discipline, stu0001 " +
                    " WHERE disidno = stsidno and dirdate >= '" + dateFromField.getText().trim() + "' and " +
                    "dirdate <= '" + dateToField.getText().trim() + "' and diconfer = 'Y' " +
                    " and styear = '" + schoolYearS + "' ";

            if (!schoolNumberS.equals("700"))
                SelectS = SelectS + "and stschool = '" + schoolNumberS + "' and dischool = stschool ";

            SelectS = SelectS + "and ((stedate is null or stedate <= '" + dateToField.getText().trim() + "') and (stldate is null or " +
                    "stldate > '" + dateFromField.getText().trim() + "'))";

            SelectS = SelectS + " and didistrict = '" + schoolDistrictS + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";

            System.out.println("DISCIPLINE QUERY: \n" + SelectS);

            Query(SelectS);
            int rowCount;
            try {
                CentralQuery.last();
                CentralQuery.getRow();
                stuVec = new Vector();
                refVec = new Vector();
                adminVec = new Vector();
                sisVec = new Vector();
                expVec = new Vector();
                insVec = new Vector();
                outsVec = new Vector();
                detVec = new Vector();
                endVec = new Vector();
                CentralQuery.first();
                rowCount = 0;
            } catch (NullPointerException npe) {
                return "";
            }

            do {
                try {
                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String startDate = "";
                    String startODate = "";

                    String days = getValue("didays");
                    if (getValue("diofromdate").length() < 1) {
                        endDate = getDateValue("ditodate", "MM/dd/yy");
                        startDate = getDateValue("difromdate", "MM/dd/yy");
                        daysIn = days;
                    } else {
                        endODate = getDateValue("diotodate", "MM/dd/yy");
                        startODate = getDateValue("diofromdate", "MM/dd/yy");
                        daysOut = days;
                    }

                    String dows = getValue("didows");

                    String mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";

                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = getValue("dimonstart") + "-" + getValue("dimonend");
                        if (mon.length() < 2)
                            mon = " ";
                    }
                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = getValue("dituestart") + "-" + getValue("ditueend");
                        if (tue.length() < 2)
                            tue = " ";
                    }
                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = getValue("diwedstart") + "-" + getValue("diwedend");
                        if (wed.length() < 2)
                            wed = " ";
                    }
                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = getValue("dithustart") + "-" + getValue("dithuend");
                        if (thu.length() < 2)
                            thu = " ";
                    }
                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = getValue("difristart") + "-" + getValue("difriend");
                        if (fri.length() < 2)
                            fri = " ";
                    }
                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = getValue("disatstart") + "-" + getValue("disatend");
                        if (sat.length() < 2)
                            sat = " ";
                    }

                    Vector baseLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("stschool"), 3),
                            CutLineL(getValue("stlname") + " " + getValue("stfname") + " " + getValue("stmidname"), 20),
                            StringUtil.scrub(getValue("disidno")),
                            StringUtil.scrub(getValue("stethnic")),
                            StringUtil.scrub(getValue("stgender")),
                            CutLineL(getValue("digrade"), 3),
                            CutLineL(getValue("direfno"), 3)}));

                    stuVec.add(baseLine);

                    Vector refLine = new Vector(Arrays.asList(new String[]{CutLineL(getDateValue("dirdate", "MM/dd/yy"), 10),
                            CutLineL(getValue("diicode1"), 2) + " " + CutLineL(getValue("diicode2"), 2) + " " +
                                    CutLineL(getValue("diicode3"), 2) + " " + CutLineL(getValue("diicode4"), 2)}));

                    refVec.add(refLine);

                    Vector adminLine = new Vector(Arrays.asList(new String[]{CutLineL(getDateValue("diondate", "MM/dd/yy"), 10),
                            CutLineL(getValue("diadact1"), 2) + " " + CutLineL(getValue("diadact2"), 2) + " " +
                                    CutLineL(getValue("diadact3"), 2) + " " + CutLineL(getValue("diadact4"), 2)}));

                    adminVec.add(adminLine);

                    // Here the SIS fragment holds the incident first and then the action, 4
                    // characters each.
                    Vector sisLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("disisincident"), 4),
                            CutLineL(getValue("disisaction"), 4)}));

                    sisVec.add(sisLine);

                    Vector expLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("direcexp"), 3),
                            CutLineL(getValue("diexphdate"), 10),
                            CutLineL(getDateValue("diexprdate", "MM/dd/yy"), 10),
                            CutLineL(getDateValue("diexpreturn", "MM/dd/yy"), 3),
                            CutLineL(getValue("diexptransf"), 3),
                            CutLineL(getValue("diexpsystem"), 3),
                            CutLineL(getValue("diwtype"), 5)}));

                    expVec.add(expLine);

                    Vector insLine = new Vector(Arrays.asList(new String[]{CutLineL(daysIn, 3),
                            CutLineL(startDate, 10),
                            CutLineL(endDate, 10)}));

                    insVec.add(insLine);

                    Vector outsLine = new Vector(Arrays.asList(new String[]{CutLineL(daysOut, 3),
                            CutLineL(startODate, 10),
                            CutLineL(endODate, 10)}));

                    outsVec.add(outsLine);

                    // The detention dates are reformatted from stored text through getValue(Field,
                    // format), as in printHearingList.
                    Vector detLine = new Vector(Arrays.asList(new String[]{getValue("dichar9"),
                            getValue("didetendfrom", "MM/dd/yy"),
                            getValue("didetendto", "MM/dd/yy"),
                            getValue("didetendroom"),
                            mon, tue, wed, thu, fri, sat}));

                    detVec.add(detLine);

                    Vector totalLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("dipoints") + " " + getValue("dicredits"), 12),
                            CutLineL(getValue("direpbylname") + " " + getValue("direpbyfname"), 25),
                            CutLineL(getValue("didis"), 5)}));

                    endVec.add(totalLine);

                    rowCount++;
                } catch (NullPointerException npe) {
                }
                // lastRow is updated after every pass, including a row skipped by a
                // NullPointerException.
                lastRow = rowCount;
            } while (CentralQuery.next());

            printJasper(3);
            return "";
        } catch (SQLException sqle) {
            return "";
        }
    }

   /**
    * Escapes text for a single-quoted SQL literal by doubling backslashes and single quotes.
    * Unlike dateLiteral it neither trims nor adds quotes, so callers wrap the result in '...'.
    * Example: O'Neil becomes O''Neil.
    */
   private static String sqlText(String value) {
      return value.replace("\\", "\\\\").replace("'", "''");
   }

   /**
    * Detention report: uses the same filter as fillDetentionTable, fills the nine vectors, then
    * calls printJasper(4), which uses the student, referral date, detention and reporter parts.
    */
   private String printDetList() {
      try {
         printLine = "";

         String currentDate = getLDate();
         String todaysDate = "";
         String add = "";
         for (int i = 0; i < currentDate.length(); i++) {
            add = currentDate.substring(i, i + 1);
            if (!add.equals("/")) {
               todaysDate += add;
            }
         }
         String SelectS = "SELECT stschool, stlname, stfname, stmidname, stethnic, stgender, "
                 + "stu0001.recnum, discipline.*  "
                 + "FROM discipline, stu0001 "
                 + " WHERE disidno = stsidno and didetendfrom IS NOT NULL and dirdate >= '" + sqlText(this.dateFromField.getText().trim()) + "' "
                 + "and dirdate <= '" + sqlText(this.dateToField.getText().trim()) + "' "
                 + "and didetendto >= '" + sqlText(getLDate()) + "' and styear = '" + sqlText(this.schoolYearS) + "' ";
         if (!this.schoolNumberS.equals("700")) {
            SelectS += "and stschool = '" + sqlText(this.schoolNumberS) + "' and dischool = stschool ";
         }
         // The enrolment window limits rows to students present at some point in the selected
         // range.
         SelectS += "and ((stedate is null or stedate <= '" + sqlText(this.dateToField.getText().trim()) + "') "
                 + "and (stldate is null or stldate > '" + sqlText(this.dateFromField.getText().trim()) + "'))";
         SelectS += " and didistrict = '" + sqlText(this.schoolDistrictS) + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";
         System.out.println("DISCIPLINE QUERY: \n" + SelectS);
         this.Query(SelectS);
         int rowCount;
         try {
            CentralQuery.last();
            CentralQuery.getRow();
            stuVec = new Vector();
            refVec = new Vector();
            adminVec = new Vector();
            sisVec = new Vector();
            expVec = new Vector();
            insVec = new Vector();
            outsVec = new Vector();
            detVec = new Vector();
            endVec = new Vector();
            CentralQuery.first();
            rowCount = 0;
         } catch (NullPointerException npe) {
            return "";
         }
         // A NullPointerException in a row skips only that row, and rowCount keeps counting stored
         // rows only.
         do {
            try {
               String endDate = "",
                       endODate = "",
                       daysIn = "",
                       daysOut = "",
                       startDate = "",
                       startODate = "";
               String days = this.getValue("didays");
               if (this.getValue("diofromdate").length() < 1) {
                  endDate = getDateValue("ditodate", "MM/dd/yy");
                  startDate = getDateValue("difromdate", "MM/dd/yy");
                  daysIn = days;
               } else {
                  endODate = getDateValue("diotodate", "MM/dd/yy");
                  startODate = getDateValue("diofromdate", "MM/dd/yy");
                  daysOut = days;
               }
               String dows = getValue("didows");
               String mon = "",
                       tue = "",
                       wed = "",
                       thu = "",
                       fri = "",
                       sat = "";

               int indexDay = dows.indexOf("M", 0);
               if (indexDay > -1) {
                  mon = getValue("dimonstart") + "-" + getValue("dimonend");
                  if (mon.length() < 2) {
                     mon = " ";
                  }
               }
               indexDay = dows.indexOf("T", 0);
               if (indexDay > -1) {
                  tue = getValue("dituestart") + "-" + getValue("ditueend");
                  if (tue.length() < 2) {
                     tue = " ";
                  }
               }
               indexDay = dows.indexOf("W", 0);
               if (indexDay > -1) {
                  wed = getValue("diwedstart") + "-" + getValue("diwedend");
                  if (wed.length() < 2) {
                     wed = " ";
                  }
               }
               indexDay = dows.indexOf("R", 0);
               if (indexDay > -1) {
                  thu = getValue("dithustart") + "-" + getValue("dithuend");
                  if (thu.length() < 2) {
                     thu = " ";
                  }
               }
               indexDay = dows.indexOf("F", 0);
               if (indexDay > -1) {
                  fri = getValue("difristart") + "-" + getValue("difriend");
                  if (fri.length() < 2) {
                     fri = " ";
                  }
               }
               indexDay = dows.indexOf("S", 0);
               if (indexDay > -1) {
                  sat = getValue("disatstart") + "-" + getValue("disatend");
                  if (sat.length() < 2) {
                     sat = " ";
                  }
               }

               Vector baseLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("stschool"), 3),
                  CutLineL(getValue("stlname") + " " + getValue("stfname") + " " + getValue("stmidname"), 20),
                  StringUtil.scrub(getValue("disidno")),
                  StringUtil.scrub(getValue("stethnic")),
                  StringUtil.scrub(getValue("stgender")),
                  CutLineL(getValue("digrade"), 3),
                  CutLineL(getValue("direfno"), 3)}));
               stuVec.add(baseLine);

               Vector refLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getDateValue("dirdate", "MM/dd/yy"), 10),
                  CutLineL(getValue("diicode1"), 2) + " " + CutLineL(getValue("diicode2"), 2)
                  + " " + CutLineL(getValue("diicode3"), 2) + " " + CutLineL(getValue("diicode4"), 2)}));
               refVec.add(refLine);

               Vector adminLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getDateValue("diondate", "MM/dd/yy"), 10),
                  CutLineL(getValue("diadact1"), 2) + " " + CutLineL(getValue("diadact2"), 2)
                  + " " + CutLineL(getValue("diadact3"), 2) + " " + CutLineL(getValue("diadact4"), 2)}));
               adminVec.add(adminLine);

               Vector sisLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("disisincident"), 4),
                  CutLineL(getValue("disisaction"), 4)}));
               sisVec.add(sisLine);

               Vector expLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("direcexp"), 3),
                  CutLineL(getValue("diexphdate"), 10),
                  CutLineL(getDateValue("diexprdate", "MM/dd/yy"), 10),
                  CutLineL(getDateValue("diexpreturn", "MM/dd/yy"), 3),
                  CutLineL(getValue("diexptransf"), 3),
                  CutLineL(getValue("diexpsystem"), 3),
                  CutLineL(getValue("diwtype"), 5)}));
               expVec.add(expLine);

               Vector insLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(daysIn, 3),
                  CutLineL(startDate, 10),
                  CutLineL(endDate, 10)}));
               insVec.add(insLine);

               Vector outsLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(daysOut, 3),
                  CutLineL(startODate, 10),
                  CutLineL(endODate, 10)}));
               outsVec.add(outsLine);

               Vector detLine = new Vector(Arrays.asList(new String[]{
                  this.getValue("dichar9"),
                  this.getValue("didetendfrom", "MM/dd/yy"),
                  this.getValue("didetendto", "MM/dd/yy"),
                  this.getValue("didetendroom"),
                  mon, tue, wed, thu, fri, sat}));
               if (this.debug) {
                  System.out.println("detLine = '" + detLine.toString() + "'");
               }
               detVec.add(detLine);

               Vector totalLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("dipoints") + " " + getValue("dicredits"), 12),
                  CutLineL(getValue("direpbylname") + " " + getValue("direpbyfname"), 25),
                  CutLineL(getValue("didis"), 5)}));
               endVec.add(totalLine);

               rowCount++;
            } catch (NullPointerException npe) {
            }
            lastRow = rowCount;
         } while (CentralQuery.next());
         this.printJasper(4);
         return "";
      } catch (SQLException sqle) {
      }

      return "";
   }

   /**
    * Admin-action-pending report: applies the ditacode and blank-action filters of fillAdminTable
    * without DISTINCT ON, fills the nine vectors, then calls printJasper(1).
    */
   private String printAdminPendList() {
      try {
         printLine = "";

         String currentDate = getLDate();
         String todaysDate = "";
         String add = "";
         for (int i = 0; i < currentDate.length(); i++) {
            add = currentDate.substring(i, i + 1);
            if (!add.equals("/")) {
               todaysDate += add;
            }
         }
         String SelectS = "SELECT stschool, stlname, stfname, stmidname, stethnic, stgender, discipline.* "
                 + "FROM discipline, stu0001  "
                 + "WHERE disidno = stsidno and dirdate >= '" + sqlText(this.dateFromField.getText().trim()) + "' "
                 + "and dirdate <= '" + sqlText(this.dateToField.getText().trim()) + "'  "
                 + "AND (ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06')"
                 + "AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND (diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '')    )"
                 + " and styear = '" + sqlText(this.schoolYearS) + "' ";
         if (!this.schoolNumberS.equals("700")) {
            SelectS += "and stschool = '" + sqlText(this.schoolNumberS) + "' and dischool = stschool ";
         }
         SelectS += "and ((stedate is null or stedate <= '" + sqlText(this.dateToField.getText().trim()) + "') "
                 + "and (stldate is null or stldate > '" + sqlText(this.dateFromField.getText().trim()) + "'))";
         SelectS += " and didistrict = '" + sqlText(this.schoolDistrictS) + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";
         System.out.println("DISCIPLINE QUERY: \n" + SelectS);
         this.Query(SelectS);
         int rowCount;
         try {
            CentralQuery.last();
            CentralQuery.getRow();
            stuVec = new Vector();
            refVec = new Vector();
            adminVec = new Vector();
            sisVec = new Vector();
            expVec = new Vector();
            insVec = new Vector();
            outsVec = new Vector();
            detVec = new Vector();
            endVec = new Vector();
            CentralQuery.first();
            rowCount = 0;
         } catch (NullPointerException npe) {
            return "";
         }
         do {
            try {
               String endDate = "",
                       endODate = "",
                       daysIn = "",
                       daysOut = "",
                       startDate = "",
                       startODate = "";
               String days = this.getValue("didays");
               if (this.getValue("diofromdate").length() < 1) {
                  endDate = getDateValue("ditodate", "MM/dd/yy");
                  startDate = getDateValue("difromdate", "MM/dd/yy");
                  daysIn = days;
               } else {
                  endODate = getDateValue("diotodate", "MM/dd/yy");
                  startODate = getDateValue("diofromdate", "MM/dd/yy");
                  daysOut = days;
               }
               String dows = getValue("didows");
               String mon = "",
                       tue = "",
                       wed = "",
                       thu = "",
                       fri = "",
                       sat = "";

               int indexDay = dows.indexOf("M", 0);
               if (indexDay > -1) {
                  mon = getValue("dimonstart") + "-" + getValue("dimonend");
                  if (mon.length() < 2) {
                     mon = " ";
                  }
               }
               indexDay = dows.indexOf("T", 0);
               if (indexDay > -1) {
                  tue = getValue("dituestart") + "-" + getValue("ditueend");
                  if (tue.length() < 2) {
                     tue = " ";
                  }
               }
               indexDay = dows.indexOf("W", 0);
               if (indexDay > -1) {
                  wed = getValue("diwedstart") + "-" + getValue("diwedend");
                  if (wed.length() < 2) {
                     wed = " ";
                  }
               }
               indexDay = dows.indexOf("R", 0);
               if (indexDay > -1) {
                  thu = getValue("dithustart") + "-" + getValue("dithuend");
                  if (thu.length() < 2) {
                     thu = " ";
                  }
               }
               indexDay = dows.indexOf("F", 0);
               if (indexDay > -1) {
                  fri = getValue("difristart") + "-" + getValue("difriend");
                  if (fri.length() < 2) {
                     fri = " ";
                  }
               }
               indexDay = dows.indexOf("S", 0);
               if (indexDay > -1) {
                  sat = getValue("disatstart") + "-" + getValue("disatend");
                  if (sat.length() < 2) {
                     sat = " ";
                  }
               }

               Vector baseLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("stschool"), 3),
                  CutLineL(getValue("stlname") + " " + getValue("stfname") + " " + getValue("stmidname"), 20),
                  StringUtil.scrub(getValue("disidno")),
                  StringUtil.scrub(getValue("stethnic")),
                  StringUtil.scrub(getValue("stgender")),
                  CutLineL(getValue("digrade"), 3),
                  CutLineL(getValue("direfno"), 3)}));
               stuVec.add(baseLine);

               Vector refLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getDateValue("dirdate", "MM/dd/yy"), 10),
                  CutLineL(getValue("diicode1"), 2) + " " + CutLineL(getValue("diicode2"), 2)
                  + " " + CutLineL(getValue("diicode3"), 2) + " " + CutLineL(getValue("diicode4"), 2)}));
               refVec.add(refLine);

               Vector adminLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getDateValue("diondate", "MM/dd/yy"), 10),
                  CutLineL(getValue("diadact1"), 2) + " " + CutLineL(getValue("diadact2"), 2)
                  + " " + CutLineL(getValue("diadact3"), 2) + " " + CutLineL(getValue("diadact4"), 2)}));
               adminVec.add(adminLine);

               Vector sisLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("disisincident"), 4),
                  CutLineL(getValue("disisaction"), 4)}));
               sisVec.add(sisLine);

               Vector expLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("direcexp"), 3),
                  CutLineL(getValue("diexphdate"), 10),
                  CutLineL(getDateValue("diexprdate", "MM/dd/yy"), 10),
                  CutLineL(getDateValue("diexpreturn", "MM/dd/yy"), 3),
                  CutLineL(getValue("diexptransf"), 3),
                  CutLineL(getValue("diexpsystem"), 3),
                  CutLineL(getValue("diwtype"), 5)}));
               if (this.debug) {
                  System.out.println(expLine);
               }
               expVec.add(expLine);

               Vector insLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(daysIn, 3),
                  CutLineL(startDate, 10),
                  CutLineL(endDate, 10)}));
               insVec.add(insLine);

               Vector outsLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(daysOut, 3),
                  CutLineL(startODate, 10),
                  CutLineL(endODate, 10)}));
               outsVec.add(outsLine);

               // In this method the detention dates go through getDateValue, while printDetList
               // formats them through getValue(Field, format).
               Vector detLine = new Vector(Arrays.asList(new String[]{
                  this.getValue("dichar9"),
                  this.getDateValue("didetendfrom", "MM/dd/yy"),
                  this.getDateValue("didetendto", "MM/dd/yy"),
                  this.getValue("didetendroom"),
                  mon, tue, wed, thu, fri, sat}));
               detVec.add(detLine);

               Vector totalLine = new Vector(Arrays.asList(new String[]{
                  CutLineL(getValue("dipoints") + " " + getValue("dicredits"), 12),
                  CutLineL(getValue("direpbylname") + " " + getValue("direpbyfname"), 25),
                  CutLineL(getValue("didis"), 5)}));
               endVec.add(totalLine);

               rowCount++;
            } catch (NullPointerException npe) {
            }
            lastRow = rowCount;
         } while (CentralQuery.next());
         this.printJasper(1);
         return "";
      } catch (SQLException sqle) {
      }

      return "";
   }

   /** Scrolls the table so that the given row ends up near the top */
   private void scrollRowToTop(JTable listTable, int row) {

      // Example: with 100 rows, row 10 first makes row 27 visible and then row 10. For row 90, 90
      // + 17 is more than 100, so row 99 is shown first. Scrolling past the target and then back
      // leaves it near the top of the viewport.
      int r = row,
              maxRow = listTable.getRowCount();


      if ((row + 17) > maxRow) {
         r = maxRow - 1;
      } else {
         r = row + 17;
      }

      // set new row to the bottom,
      // in order to see best if table will scroll to desired row
      try {
         this.makeRowVisible(listTable, r);
      } catch (Exception exc) {
         System.out.println("Scroll Row To Top: make row visible 1");
      }
      //then set row to desired row
      try {
         this.makeRowVisible(listTable, row);
      } catch (Exception exc) {
         System.out.println("Scroll Row To Top: make row visible 2");
      }
   }

    /**
     * Builds a new modeless dialog around SetTable for the rows from fillCompleteTable, with
     * Print, Print Legend and Close buttons. The completeDialog field then points to this new
     * dialog.
     */
    private void showCompleteList(){
        completeDialog = new JDialog();
        completeDialog.setTitle("COMPLETE REFERRAL LIST       " + getLDate() + "     " + Version());
        Container tempPane = completeDialog.getContentPane();
        tempPane.setLayout(new BorderLayout());


        JPanel MidPanel = new JPanel(new BorderLayout());
        MidPanel.setBackground(panelbg);
        // These listeners are added to the shared checkBox fields on every call, so they build up
        // across calls. They act on whichever tables SetTable built last.
        checkBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                try{
                CopyTData(rightTable,leftTable);
                }
                catch(NullPointerException npe){
                }

            }
        });

        checkBoxB.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {

                try{
                    CopyLTAB(leftTable,rightTable);
                }
                catch(NullPointerException npe){

                }
            }
        });
        SetTable(MidPanel);
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        SouthPanel.setBackground(panelbg);

        JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);
        PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row.",
                                           "By Clicking on a cell, the corresponding referral appears." , true,false);

        UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
        PrintB.setBackground(panelbg);

        PrintB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // Print runs the complete query again instead of reading the table on screen, so
                // the printed rows follow the date fields as they stand when Print is pressed.
                printCompleteList();
                // run the full print job once for each CurrentPrint value from 1 to 4
                CurrentPrint = 1;
                while(CurrentPrint<5){
                    FullPrintJob();
                    CurrentPrint++;
                }
            }
        });

        UIButton PrintLegendB = new UIButton("     Print Legend    ", "Print Table Legend");
        PrintLegendB.setBackground(panelbg);
        PrintLegendB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                printLegend();
            }
        });
        UIButton CloseB = new UIButton("    Close     ", "Close List" );
        CloseB.setBackground(panelbg);
        CloseB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                // Close disposes the dialog; the next OK press builds a new one.
                completeDialog.dispose();
            }
        });

        NorthPanel.add(messageL);
        SouthPanel.add(PrintB);
        SouthPanel.add(PrintLegendB);
        SouthPanel.add(CloseB);
        tempPane.add(NorthPanel,BorderLayout.NORTH);
        tempPane.add(MidPanel,BorderLayout.CENTER);
        tempPane.add(SouthPanel, BorderLayout.SOUTH);

        completeDialog.setBounds(2,120,790,330);
        completeDialog.show();
    }

    /**
     * Conference dialog with the same layout as showCompleteList. Its Print button prints the
     * conference report through printPendingList.
     */
    private void showConferenceList(){

      confDialog = new JDialog();
      confDialog.setTitle("CONFERENCE PENDINGS LIST     " + getLDate() + "     " + Version());
      Container tempPane = confDialog.getContentPane();
      tempPane.setLayout(new BorderLayout());


      JPanel MidPanel = new JPanel(new BorderLayout());
      MidPanel.setBackground(panelbg);
      // Listeners are added to checkBoxE and checkBoxF on each call, in the same way as in
      // showCompleteList.
      checkBoxE.addChangeListener(new ChangeListener()
      {
          public void stateChanged(ChangeEvent ce)
          {
              CopyTData(rightTable,leftTable);

          }
      });

      checkBoxF.addChangeListener(new ChangeListener()
      {
          public void stateChanged(ChangeEvent ce)
          {
              CopyLTAB(leftTable,rightTable);

          }
      });
      SetTable(MidPanel);
      JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      SouthPanel.setBackground(panelbg);

      JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      NorthPanel.setBackground(panelbg);
      PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row.",
                                         "By Clicking on a cell, the corresponding referral appears." , true,false);

      UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
      PrintB.setBackground(panelbg);
      PrintB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e)
          {
              printPendingList();
          }
      });
      UIButton PrintLegendB = new UIButton("     Print Legend    ", "Print Table Legend");
      PrintLegendB.setBackground(panelbg);
      PrintLegendB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
              printLegend();
          }
      });
      UIButton CloseB = new UIButton("    Close     ", "Close List" );
      CloseB.setBackground(panelbg);
      CloseB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
              confDialog.dispose();
          }
      });

      NorthPanel.add(messageL);
      SouthPanel.add(PrintB);
      SouthPanel.add(PrintLegendB);
      SouthPanel.add(CloseB);
      tempPane.add(NorthPanel,BorderLayout.NORTH);
      tempPane.add(MidPanel,BorderLayout.CENTER);
      tempPane.add(SouthPanel, BorderLayout.SOUTH);

      confDialog.setBounds(2,120,790,330);
      confDialog.show();
    }

    /**
     * Admin-pending dialog with the same layout as the other list dialogs. Its Print button runs
     * printAdminPendList.
     */
    private void showAdminList(){
        adminDialog = new JDialog();
        adminDialog.setTitle("ADMIN ACTION PENDING LIST             " + getLDate() + "     " + Version());
        Container tempPane = adminDialog.getContentPane();
        tempPane.setLayout(new BorderLayout());


        JPanel MidPanel = new JPanel(new BorderLayout());
        MidPanel.setBackground(panelbg);

        // checkBoxC and checkBoxD are shared with showDetList and showHearingList, so each of
        // these dialogs adds another pair of listeners to the same two boxes.
        checkBoxC.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {

                CopyTData(rightTable,leftTable);
            }
        });
        checkBoxD.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                CopyLTAB(leftTable,rightTable);
            }
        });
        SetTable(MidPanel);
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        SouthPanel.setBackground(panelbg);
        JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);

        UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
        PrintB.setBackground(panelbg);
        PrintB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                printAdminPendList();
            }
        });
        UIButton PrintLegendB = new UIButton("     Print Legend    ", "Print Table Legend");
        PrintLegendB.setBackground(panelbg);
        PrintLegendB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                printLegend();
            }
        });
        PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row."
,
                                          "By Clicking on a cell, the corresponding referral appears."
, true,false);

        UIButton CloseB = new UIButton("    Close     ", "Close List" );
        CloseB.setBackground(panelbg);
        CloseB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                adminDialog.dispose();
            }
        });

        NorthPanel.add(messageL);
        SouthPanel.add(PrintB);
        SouthPanel.add(PrintLegendB);
        SouthPanel.add(CloseB);
        tempPane.add(NorthPanel,BorderLayout.NORTH);
        tempPane.add(MidPanel,BorderLayout.CENTER);
        tempPane.add(SouthPanel, BorderLayout.SOUTH);

        adminDialog.setBounds(2,120,790,330);
        adminDialog.show();

    }

    /**
     * Detention dialog with the same layout. Its Print button prints the detention report through
     * printDetList.
     */
    private void showDetList(){
        detentionDialog = new JDialog();
        detentionDialog.setTitle("DETENTIONS PENDING LIST             " + getLDate() + "     " + Version());
        Container tempPane = detentionDialog.getContentPane();
        tempPane.setLayout(new BorderLayout());
        JPanel MidPanel = new JPanel(new BorderLayout());
        MidPanel.setBackground(panelbg);
        checkBoxC.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                CopyTData(rightTable,leftTable);
            }
        });
        checkBoxD.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                CopyLTAB(leftTable,rightTable);
            }
        });
        SetTable(MidPanel);
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        SouthPanel.setBackground(panelbg);
        JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);
        UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
        PrintB.setBackground(panelbg);
        PrintB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                printDetList();
            }
        });

        UIButton PrintLegendB = new UIButton("     Print Legend    ", "Print Table Legend");
        PrintLegendB.setBackground(panelbg);
        PrintLegendB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                printLegend();
            }
        });
        PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row."
,
                                  "By Clicking on a cell, the corresponding referral appears."
, true,false);
        UIButton CloseB = new UIButton("    Close     ", "Close List" );
        CloseB.setBackground(panelbg);
        CloseB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ae){
                detentionDialog.dispose();
            }
        });

        NorthPanel.add(messageL);
        SouthPanel.add(PrintB);
        SouthPanel.add(PrintLegendB);
        SouthPanel.add(CloseB);
        tempPane.add(NorthPanel,BorderLayout.NORTH);
        tempPane.add(MidPanel,BorderLayout.CENTER);
        tempPane.add(SouthPanel, BorderLayout.SOUTH);
        detentionDialog.setBounds(2,120,790,330);
        detentionDialog.show();

    }

    /**
     * Hearing dialog with the same tables but no legend button, and taller than the others (370
     * instead of 330 pixels). Its Print button runs printHearingList.
     */
    private void showHearingList(){

      hearingDialog = new JDialog();
      hearingDialog.setTitle("EXPULSIONS PENDING LIST          " + getLDate() + "     " + Version());
      Container tempPane = hearingDialog.getContentPane();
      tempPane.setLayout(new BorderLayout());
      JPanel MidPanel = new JPanel(new BorderLayout());
      MidPanel.setBackground(panelbg);
      checkBoxC.addChangeListener(new ChangeListener()
      {
          public void stateChanged(ChangeEvent ce)
          {
              CopyTData(rightTable,leftTable);
          }
      });
      checkBoxD.addChangeListener(new ChangeListener()
      {
          public void stateChanged(ChangeEvent ce)
          {
              CopyLTAB(leftTable,rightTable);
          }
      });
      SetTable(MidPanel);
      JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      SouthPanel.setBackground(panelbg);
      JPanel NorthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      NorthPanel.setBackground(panelbg);
      PAMSLabel messageL = new PAMSLabel("To View A Referral, Click on the Desired Referrals Row."
,
                                "By Clicking on a cell, the corresponding referral appears."
, true,false);
      UIButton PrintB = new UIButton("     Print     ", "Print Tables" );
      PrintB.setBackground(panelbg);
      PrintB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e)
          {
              printHearingList();
          }
      });
      UIButton CloseB = new UIButton("    Close     ", "Close List" );
      CloseB.setBackground(panelbg);
      CloseB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
              hearingDialog.dispose();
          }
      });

      NorthPanel.add(messageL);
      SouthPanel.add(PrintB);
      SouthPanel.add(CloseB);
      tempPane.add(NorthPanel,BorderLayout.NORTH);
      tempPane.add(MidPanel,BorderLayout.CENTER);
      tempPane.add(SouthPanel, BorderLayout.SOUTH);
      hearingDialog.setBounds(2,120,790,370);
      hearingDialog.show();
    }
}
