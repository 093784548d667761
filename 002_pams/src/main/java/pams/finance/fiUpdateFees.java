/*
 * Lets a user assign fee amounts to students by inserting rows into the gledger ledger table, and
 * shows each student's per-fee totals in a Swing frame. The constructor fixes the district, school
 * and fee columns, and init builds the window. The Setup dialog's OK runs begin, which reloads
 * students from stu0001 and sums their ledger rows into two tables filled in the same row order:
 * demographics on the left and fees on the right. Clicking fee cells marks them in place and keeps
 * the replaced text in valueMap; picking an amount from the fee list or typing a new one runs
 * massSet, which posts that amount for every marked cell and refreshes the affected totals.
 * Student A/R and State A/R cells go through the modal PaymentPlan dialog, and the plan chosen
 * there is replayed for later marked cells in the same pass through hasPaymentPlan and
 * paymentActionValue.
 */
package pams.finance;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscDateUtils;
import PamsCoreLib.misc.miscNumUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.HideColumnTable;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.RedBoxDialog;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.sched.scUtility;
import pams.ui.UIBufferWindow;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Finance Fee adder and maintence program.
 */
public class fiUpdateFees extends JFrame implements MouseListener, ActionListener
{
   // Program information
   public static final String CATEGORY = "Finance";		// Password Item Category
   /**
    * The constructor replaces this with the localized program title, which then heads the window
    * title; this literal is only the value held before that.
    */
   public static       String PROGRAM  = "Update Fees In Finance";		// Password Item Description
   /**
    * Handed to secadd in security mode. Unlike PROGRAM it is never reassigned, so the permission
    * lookup always uses this literal.
    */
   private static final String SECURITY_PROGRAM = "Update Fees In Finance";
   /**
    * Also the key under which readSetup loads this program's stored preferences, and shown at the
    * end of the window title.
    */
   public static final String SOURCE   = "fiUpdateFees";	// Database Item Source
   /**
    * Shown in the window title next to SOURCE.
    */
   public static final String VERSION  = "07.25.08JM";

   /**
    * Used as the blank cell value and the default for missing text. It is also the amount the
    * waived plan posts, which setAccountReceivableFee's parse turns into 0.
    */
   public static final String EMPTY_STRING = "";

   // Database and server information
   private String       Login   = "N/A";
   /**
    * Login keeps "N/A" outside security mode and is part of the key miscPreferences uses for
    * stored settings. Machine is set to the user.name system property.
    */
   private String       Machine = "N/A";
   /**
    * Set from InetAddress.getLocalHost; a failed lookup leaves "N/A".
    */
   private String       Address = "N/A";
   /**
    * master supplies the passport for localized text, the pk security flag and the database
    * connection.
    */
   private Master       master;
   private DataLink     dLink;
   private PCLDataLink  pcldLink;
   /**
    * passport.getString supplies every header, tooltip, label and message. The headers it returns
    * are also looked up again by text in massSet, mousePressed and determineTotalColumn, so those
    * keys must give the same text on every call.
    */
   private Passport     passport = null;

   // Account Receivable List object attribute
   private fiAcntRecList arl;

   // Various
   private boolean      DEBUG = false;

   // School information
   private String       district;
   /**
    * district and school are cut to six characters when they are bound into gledger queries and
    * inserts. After Setup they hold the first token of the chosen combo entry.
    */
   private String       school;
   private String       year;
   /**
    * The pass type returned by secadd; "NA" ends construction after the warning window.
    */
   private String       Permit;

   /**
    * Grade bounds from the Setup combos, "-1" or "00" to "12". loadStudents parses them with
    * Integer.parseInt, so "07" binds as 7.
    */
   private String       gdFrom;
   private String       gdThru;
   /**
    * The full combo texts, kept for preferences and the report footer, while district and school
    * hold only the first token.
    */
   private String       districtName;
   private String       schoolName;
   /**
    * Bound into to_date with the pattern MM-dd-yyyy, so students whose leave date is on or before
    * this day are left out. showDate writes it with dashes.
    */
   private String       asOf;
   /**
    * Plan dates read by PaymentPlan. A plan button asks for its date first when the stored string
    * is shorter than ten characters, the length of MM-dd-yyyy.
    */
   private String       fullPay;
   private String       halfPayA;
   private String       halfPayB;
   private String       selfPayFull;
   private String       selfPayA;
   private String       selfPayB;
   private String       waivedPay;
   /**
    * Unlike the other plan dates, calendarPay is never read from or written to preferences, so it
    * starts empty in each session.
    */
   private String       calendarPay = EMPTY_STRING;

   // Set when security mode is active
   private boolean      hasKP;

   // Set once the payment plan dialog has been shown during a mass set
   private boolean      hasPaymentPlan;

   // Last selected payment plan action
   private int paymentActionValue = -1;

   // Used when showing who has been marked to receive a fee.
   private static final String MARK = "    X";

   private secadd       sec;
   /**
    * The pattern ".00" gives two decimals and no leading zero: 12.5 becomes "12.50" and 0 becomes
    * ".00". loadStudents shows ".00" as a blank cell.
    */
   private DecimalFormat df = new DecimalFormat(".00");

   // GUI elements
   private JTextField  newFeeText;
   private UIButton     newFeeButton;
   /**
    * Content pane of this frame, filled by init.
    */
   private Container   con;

   // Used for holding fees to be stored in the fee table
   private List        distinctFees;

   // Holds all the user defined fees, as well as student information
   // and their fees
   private JTable feeTable;
   /**
    * Left table with grade, name, A/R checkbox, student id and homeroom. Row i here and row i of
    * studentTable are built from the same result row, and massSet and the click handlers find a
    * row's student through that shared index.
    */
   private JTable studentDemoTable;
   /**
    * Right table with one column per fee code, then Stu A/R, State A/R and Total Due. It is
    * read-only to the user; marks and totals are written with setValueAt, which JTable does not
    * check against isCellEditable.
    */
   private HideColumnTable studentTable;

   // Holds all of the heading data
   private Vector studentHead     = new Vector();
   private Vector studentDemoHead = new Vector();
   // Holds all of the tool tip data
   private Vector studentTips     = new Vector();
   /**
    * The tip lists run parallel to the head lists. studentFormat reads tip i for column i, so each
    * added header needs a tip added with it.
    */
   private Vector studentDemoTips = new Vector();

   // Column widths for validated fees
   private int[]  studentWidths;
   // Column widths for student information
   private int[]  studentDemoWidths;

   // Holds the previous cell values replaced by marks
   private Map valueMap;

   // The number of columns that are going to be dedicated to showing fees
   private int numColumns = 0;

   private PreparedStatement determineFreePS;
   private PreparedStatement[] setFeePS;

   // Panel holding all the buttons
   private JPanel       buttonBar;

   private UIButton     quitButton;
   private UIButton     setupButton;
   private UIButton     termsButton;
   private UIButton     printButton;
   private UIButton	hideButton;
   private UIButton     acctButton;
   private UIButton     printButton2;

   // Represents the index of the column that shows the total the student owes
   private int   TOTAL_COL;

   // Fast find keybuffer
   private StringBuffer keyBuffer;

   // Index of the row to find
   private int rowIndex = 0;

   // UI Buffer Window
   private UIBufferWindow bWindow;

   // Resource Manager
   private ResourceManager rm;

   // Preferences for the user
   private miscPreferences prefs;

   // Global toolkit
   private Toolkit tk = Toolkit.getDefaultToolkit();

   /**
    * scroll holds studentTable and drives the vertical position of scroll2, which holds the
    * demographics table. scroll3 holds the fee list.
    */
   private JScrollPane scroll;
   private JScrollPane scroll2;
   private JScrollPane scroll3;

   /**
    * Reads login, security level and school context, builds the column headers from the "fees"
    * manual, then schedules init and begin on the Swing thread through FiUpdateFeesShowSetupTask.
    */
   public fiUpdateFees(Master m)
   {
      master = m;
      passport = master.getPassport();
      Machine = System.getProperty("user.name");
      try
      {
         // Any exception from the host lookup is ignored, and Address keeps "N/A".
         Address = InetAddress.getLocalHost().toString();
      }
      catch (Exception e) {}

      // In security mode, district and school are the user's login ones and year stays null here.
      // The Setup dialog has to supply them before any query runs.
      if (master.pk.equalsIgnoreCase("Y"))
      {
         if (DEBUG)
            System.out.println("Security Mode Activated");

         hasKP = true;

         // secadd looks up the user's rights for this category and program. Its fields supply the
         // permit, the login, and the district and school the user is bound to.
         secadd thisAdd = new secadd(master, CATEGORY, SECURITY_PROGRAM);

         Permit = thisAdd.passType;
         Login = thisAdd.login;
         district = thisAdd.schoolDistrictS;
         school = thisAdd.schoolNumberS;

         // Without permission a plain warning window opens and the constructor returns at once.
         // The data links, preferences, headers and Setup task are then never created, and this
         // frame is never shown.
         if (Permit.equals("NA"))
         {
            JDialog messWindow = new JDialog();
            messWindow.setTitle(
                  passport.getString("fiUpdateFees.PERMISSIONS_BLOCK"));
            messWindow.setBounds(150, 250, 500, 50);
            messWindow.addWindowListener(new FiUpdateFeesMessageWindowListener(this));

            PAMSLabel WarningMessage = new PAMSLabel(
                  passport.getString("fiUpdateFees.PERMISSIONS_BLOCK_MESSAGE"));
            WarningMessage.setForeground(PamsColor.YELLOW);
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1, 1));
            tempCon.setBackground(PamsColor.DK_GREEN);
            tempCon.add(WarningMessage);
            messWindow.setVisible(true);
            return;
         }
      }
      else
      {
         // Outside security mode the district, school and year come from the configured defaults.
         GetCurrYear getCurrYear = new GetCurrYear();
         getSchool gs = new getSchool ();
         try
         {
            district      = gs.getDistNum();
            school        = gs.getSchoolNum();
            year          = getCurrYear.getDate();
         }
         catch(NullPointerException e)
         {
            // The error dialog does not stop construction. Fields that were not set stay null
            // until the Setup dialog fills them.
            showErrorDialog(
                  passport.getString("fiUpdateFees.Configuration_Error"),
                  passport.getString("fiUpdateFees.Configuration_Error_Message"));
         }
      }

      // dLink prepares every stu0001 and gledger statement. pcldLink backs the preferences and the
      // date utilities used when posting.
      dLink = new DataLink(master);

      pcldLink = new PCLDataLink(Master.getConnection());

      // Get Resources
      rm = new ResourceManager();

      // Get preferences
      prefs = new miscPreferences(district, school, Login, "fiUpdateFees", pcldLink);

      // The table check only prints PASSED, or FAILED with the exception message; a failure does
      // not stop the program.
      System.out.print("Checking finance tables...");
      fiCheckTables ct = new fiCheckTables(master);
      System.out.println( (ct.getLastException() != null ?
                           "[ FAILED ] " + ct.getLastException().getMessage() :
                           "[ PASSED ]") );

      // Set before any title is built, so init and showSetup both show the localized name.
      PROGRAM = passport.getString("fiUpdateFees.PROGRAM_TITLE");

      // This loop is specific to the student fee information
      studentDemoHead.add(passport.getString("fiUpdateFees.studentDemoHead_Column0"));
      // The five demographic columns are, in order, grade, name, A/R checkbox, student id and
      // homeroom. loadStudents fills rows in that order, column 2 must stay the Boolean one, and
      // the headers of columns 1 and 3 are looked up again to find a row's name and id.
      studentDemoTips.add(passport.getString("fiUpdateFees.studentDemoHead_Column0_Tooltip"));
      studentDemoHead.add(passport.getString("fiUpdateFees.studentDemoHead_Column1"));
      studentDemoTips.add(passport.getString("fiUpdateFees.studentDemoHead_Column1_Tooltip"));
      studentDemoHead.add(passport.getString("fiUpdateFees.studentDemoHead_Column2"));
      studentDemoTips.add(passport.getString("fiUpdateFees.studentDemoHead_Column2_Tooltip"));
      studentDemoHead.add(passport.getString("fiUpdateFees.studentDemoHead_Column3"));
      studentDemoTips.add(passport.getString("fiUpdateFees.studentDemoHead_Column3_Tooltip"));
      studentDemoHead.add(passport.getString("fiUpdateFees.studentDemoHead_Column4"));
      studentDemoTips.add(passport.getString("fiUpdateFees.studentDemoHead_Column4_Tooltip"));

      // This loop is specific to validated fees
      manualReader mReader = new manualReader();
      // Each non-blank line of the "fees" manual defines one fee column. Its first token becomes
      // the header, which getFeeTotals matches against the trimmed glrefno. Its second token
      // becomes the tooltip, so a line "LAB Lab fee" gives header "LAB" and tip "Lab".
      Vector v = mReader.getVector("fees");

      int size = v.size();
      for (int i = 0; i < size; i++)
      {
         String line = (v.get(i) != null ? v.get(i).toString().trim() : EMPTY_STRING);
         if ((line != null) && (!line.equals(EMPTY_STRING)))
         {
            // numColumns counts only non-blank lines, while size counts every line of the manual.
            numColumns++;
            String code = getToken(line, " ", 0);
            String desc = getToken(line, " ", 1);

            // add the fee here
            studentHead.add(code);
            studentTips.add(desc);
         }
      }

      // The three fixed columns follow the fee codes, so their indexes are numColumns,
      // numColumns+1 and numColumns+2.
      studentHead.add(passport.getString("fiUpdateFees.studentHead_Stu_A/R"));
      studentTips.add(passport.getString("fiUpdateFees.studentHead_Stu_A/R_Tooltip"));
      studentHead.add(passport.getString("fiUpdateFees.studentHead_State_A/R"));
      studentTips.add(passport.getString("fiUpdateFees.studentHead_State_A/R_Tooltip"));
      studentHead.add(passport.getString("fiUpdateFees.studentHead_Total_Due"));
      studentTips.add(passport.getString("fiUpdateFees.studentHead_Total_Due_Tooltip"));

      // TOTAL_COL represents the column that shows the total amount
      // the student owes
      TOTAL_COL = numColumns+2;

      studentDemoWidths = new int[5];
      // Sized from all manual lines, blank ones included, so it always has room for the
      // numColumns+3 widths set below.
      studentWidths     = new int[size+3];


      studentDemoWidths[0] =  25;
      studentDemoWidths[1] = 170;
      studentDemoWidths[2] =  30;
      studentDemoWidths[3] =  70;
      studentDemoWidths[4] = 120;

      for (int i = 0; i < numColumns+3; i++)
      {
         // Fee columns get 35 pixels, and the three trailing columns 75.
         studentWidths[i] = (i<numColumns ? 35 : 75);
      }

      try
      {
         // Queues FiUpdateFeesShowSetupTask on the event dispatch thread, so it runs after this
         // constructor has returned.
         SwingUtilities.invokeLater(new FiUpdateFeesShowSetupTask(this));
      }
      catch (Exception e)
      {
         error(e);
      }
   }

   public void init()
   {
      con = getContentPane();
      setSize(800, 570);
      // The icon is loaded as a resource through ResourceManager's class from the images folder.
      setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
      setTitle(PROGRAM + "                      DST:" + district + "  SCH:" + school +
               "           " + VERSION + "    " + SOURCE);

      // initButtons runs again after the tables are built. That second call replaces buttonBar and
      // every button, so the bar added to the South below is the one it creates.
      initButtons();
      initStudentTable();

      // Must come before any loadFees call, because loadFees replaces the model of feeTable.
      initFeeTable();

      initButtons();

      con.setLayout(new BorderLayout(2, 2));

      scroll = new JScrollPane(studentTable);
      con.add(scroll, "Center");
      scroll.setPreferredSize(new Dimension(438, 400));

      scroll2 = new JScrollPane(studentDemoTable);
      con.add(scroll2, "West");
      scroll2.setPreferredSize(new Dimension(350, 400));
      // The demographics pane never shows a vertical bar of its own. It follows the student pane
      // through the adjustment listener below.
      scroll2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      scroll2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

      // Copying runs one way only, from the fee table's bar to the demographics bar, so the two
      // tables stay level while the user scrolls the fee side.
      scroll.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
      {
         public void adjustmentValueChanged(AdjustmentEvent e)
         {
            scroll2.getVerticalScrollBar().setValue(scroll.getVerticalScrollBar().getValue());
         }
      });

      // East panel: the fee list on top, then the label, entry field and Go button for a new
      // amount.
      scroll3 = new JScrollPane(feeTable);
      JPanel p = new JPanel(new FlowLayout());
      p.setPreferredSize(new Dimension(110, 500));
      scroll3.setPreferredSize(new Dimension(80, 400));
      p.add(scroll3);

      initNewFee();
      p.add(new JLabel(passport.getString("fiUpdateFees.New_Fee_Tooltip")));
      p.add(newFeeText);
      p.add(newFeeButton);

      p.setBackground(PamsColor.DK_PANEL);

      con.add(p, "East");
      con.add(buttonBar, "South");

      // Initialize the keylistener for the student demograhpics table.
      // Moves the vertical scrollbars in sync with that of the
      // student table.
      initKeyListener();

      setVisible(true);
   }

   /**
    * Fires up the keylistener
    */
   private void initKeyListener()
   {
      // Shows the typed prefix while the buffer is not empty; the key handler hides it once the
      // buffer is cleared.
      bWindow = new UIBufferWindow();
      bWindow.setDisplayTime(1000);
      keyBuffer = new StringBuffer();

      // this listener searches the student demographics table by name
      studentDemoTable.addKeyListener(
            new KeyAdapter()
            {
               public void keyTyped(KeyEvent e)
               {
                  char key = Character.toUpperCase(e.getKeyChar());

                  // '=' clears the prefix and restarts the search from the top row.
                  if (key == KeyEvent.VK_EQUALS)
                  {
                     keyBuffer.delete(0, keyBuffer.length());
                     rowIndex = 0;
                  }
                  else if (keyBuffer.length() > 2 & key == KeyEvent.VK_BACK_SPACE)
                  {
                     // The prefix holds at most three letters. With three, backspace removes the
                     // last one and every other key is ignored; each removal restarts the search
                     // at the top.
                     keyBuffer.deleteCharAt(keyBuffer.length()-1);
                     rowIndex = 0;
                  }
                  else if (keyBuffer.length() < 3 & key != KeyEvent.VK_ALT)
                  {
                     // Below three letters Alt is ignored, backspace removes the last letter when
                     // there is one, and any other key, already uppercased, is appended.
                     if (keyBuffer.length() > 0 & key == KeyEvent.VK_BACK_SPACE)
                     {
                        keyBuffer.deleteCharAt(keyBuffer.length()-1);
                        rowIndex = 0;
                     }
                     else
                        keyBuffer.append(key);
                  }

                  // The scan starts at rowIndex, not row 0, so each added letter continues forward
                  // from the previous stop. Names read "Last, First I", and the student query
                  // orders rows by last then first name.
                  if (keyBuffer.length() > 0)
                  {
                     int count = studentDemoTable.getRowCount();

                     for (int i = rowIndex; i < count; i++)
                     {
                        String value = studentDemoTable.getValueAt(i,1).toString().toUpperCase();
                        if (value.startsWith(keyBuffer.toString()))
                        {
                           rowIndex = i;
                           break;
                        }
                        else if (keyBuffer.length() == 2)
                        {
                           if (value.startsWith(keyBuffer.toString().substring(0,2)))
                           {
                              rowIndex = i+1;
                              break;
                           } else if (value.startsWith(keyBuffer.toString().substring(0,1)) &
                                      Character.getNumericValue(value.charAt(1)) >
                                      Character.getNumericValue(keyBuffer.toString().charAt(1)))
                           {
                              rowIndex = i+1;
                              break;
                           }
                        }
                        else if (keyBuffer.length() > 2)
                        {
                           if (value.startsWith(keyBuffer.toString().substring(0,3)))
                           {
                              rowIndex = i+1;
                              break;
                           } else if (value.startsWith(keyBuffer.toString().substring(0,2)) &
                                      Character.getNumericValue(value.charAt(2)) >
                                      Character.getNumericValue(keyBuffer.toString().charAt(2)))
                           {
                              rowIndex = i+1;
                              break;
                           } else if (value.startsWith(keyBuffer.toString().substring(0,1)) &
                                      Character.getNumericValue(value.charAt(1)) >
                                      Character.getNumericValue(keyBuffer.toString().charAt(1)))
                           {
                              rowIndex = i;
                              break;
                           }
                        }
                        else
                        {
                           // For a one-letter prefix the scan also stops at the first name whose
                           // initial sorts after the typed letter, because
                           // Character.getNumericValue maps A to Z onto 10 to 35. With "M" (22)
                           // and no M names it stops at the first name beginning with "N" (23) or
                           // later. Longer prefixes use the same comparison on their second or
                           // third letter.
                           if (Character.getNumericValue(value.charAt(0)) >
                               Character.getNumericValue(keyBuffer.toString().charAt(0)))
                           {
                              rowIndex = i;
                              break;
                           }
                        }
                     }
                  }

                  bWindow.setString(keyBuffer.toString());
                  bWindow.setVisible(keyBuffer.length() > 0);

                  // Both tables select rowIndex, and the student pane's bar is set to rowIndex
                  // times the row height; row 10 at 16 pixels gives 160. The adjustment listener
                  // then moves the demographics pane to match. rowIndex must be a row of both
                  // tables, since JTable rejects a selection outside its rows.
                  studentDemoTable.setLocation(0, -studentDemoTable.getRowHeight()*rowIndex);
                  studentTable.setLocation(0, -studentTable.getRowHeight()*rowIndex);
                  studentDemoTable.setRowSelectionInterval(rowIndex, rowIndex);
                  studentTable.setRowSelectionInterval(rowIndex, rowIndex);
                  scroll.getVerticalScrollBar().setValue(studentDemoTable.getRowHeight()*rowIndex);
               }
            });
   }

   /**
    * Fires up all the program buttons
    */
   private void initButtons()
   {
      // Builds a new bar on each call, so a second call drops the previous buttons and their
      // listeners.
      buttonBar = new JPanel(new FlowLayout());
      buttonBar.setBackground(PamsColor.YELLOW);

      quitButton = new UIButton(
            passport.getString("fiUpdateFees.QUIT_Button"),
            PamsColor.LT_GREEN, PamsColor.PINK,
            passport.getString("fiUpdateFees.QUIT_Button_Tooltip"));
      quitButton.setBackground(PamsColor.YELLOW);

      setupButton = new UIButton(
            passport.getString("fiUpdateFees.SETUP_Button"),
            PamsColor.LT_GREEN, PamsColor.PINK,
            passport.getString("fiUpdateFees.SETUP_Button_Tooltip"));
      setupButton.setBackground(PamsColor.YELLOW);

      printButton = new UIButton(
            passport.getString("fiUpdateFees.PRINT_BY_ALPHA_Button"),
            PamsColor.LT_GREEN, PamsColor.PINK,
            passport.getString("fiUpdateFees.PRINT_BY_ALPHA_Button_Tooltip"));
      printButton.setBackground(PamsColor.YELLOW);

      printButton2 = new UIButton(
            passport.getString("fiUpdateFees.PRINT_BY_HOMEROOM_Button"),
            PamsColor.LT_GREEN, PamsColor.PINK,
            passport.getString("fiUpdateFees.PRINT_BY_HOMEROOM_Button_Tooltip"));
      printButton2.setBackground(PamsColor.YELLOW);

      hideButton = new UIButton(
            passport.getString("fiUpdateFees.HIDE_FEES_Button"),
            PamsColor.LT_GREEN, PamsColor.PINK,
            passport.getString("fiUpdateFees.HIDE_FEES_Button_Tooltip"));
      hideButton.setBackground(PamsColor.YELLOW);

      acctButton = new UIButton(
            passport.getString("fiUpdateFees.ACCT_REC_Button"),
            PamsColor.LT_GREEN, PamsColor.PINK,
            passport.getString("fiUpdateFees.ACCT_REC_Button_Tooltip"));
      acctButton.setBackground(PamsColor.YELLOW);

      termsButton = new UIButton(
            passport.getString("fiUpdateFees.TERMS_Button"),
            PamsColor.LT_GREEN, PamsColor.PINK,
            passport.getString("fiUpdateFees.TERMS_Button_Tooltip"));
      termsButton.setBackground(PamsColor.YELLOW);

      // Every bar button reports to this frame's actionPerformed, which tells them apart by
      // source.
      quitButton.addActionListener(this);
      setupButton.addActionListener(this);
      printButton.addActionListener(this);
      printButton2.addActionListener(this);
      termsButton.addActionListener(this);
      acctButton.addActionListener(this);
      hideButton.addActionListener(this);

      // Quit, Setup and Terms keep the default size.
      acctButton.setPreferredSize(new Dimension(80, 28));
      hideButton.setPreferredSize(new Dimension(100, 28));
      printButton.setPreferredSize(new Dimension(110, 28));
      printButton2.setPreferredSize(new Dimension(140, 28));

      buttonBar.add(setupButton);
      buttonBar.add(printButton);
      buttonBar.add(printButton2);
      buttonBar.add(hideButton);
      buttonBar.add(acctButton);
      buttonBar.add(termsButton);
      buttonBar.add(quitButton);
   }

   /**
    * Fires up the new fee entry
    */
   private void initNewFee()
   {
      newFeeText = new JTextField();
      newFeeText.setPreferredSize(new Dimension(70, 20));
      newFeeText.setToolTipText(
            passport.getString("fiUpdateFees.NEW_FEE_TEXT_Tooltip"));
      newFeeButton = new UIButton(passport.getString("fiUpdateFees.GO_Button"),
                                   PamsColor.LT_GREEN, PamsColor.PINK);
      newFeeButton.setBackground(PamsColor.DK_PANEL);
      // Both the Go button and the Enter key in the field run processNewFee.
      newFeeButton.addActionListener(
            new ActionListener()
            {
               public void actionPerformed(ActionEvent e)
               {
                  processNewFee();
               }
            });

      // add keylistener to process entries using the keyboard
      newFeeText.addKeyListener(
            new KeyAdapter()
            {
               public void keyPressed(KeyEvent e)
               {
                  // For Enter, getKeyChar returns the newline character, which equals
                  // KeyEvent.VK_ENTER (10).
                  char keyCode = e.getKeyChar();

                  if (keyCode == KeyEvent.VK_ENTER)
                  {
                     processNewFee();
                  }
               }
            });
   }

   /**
    * Processes the addition of a new fee object
    */
   private void processNewFee()
   {
      // The entry is normalized to the fee list's string form, so "5" becomes "5.00" and "0.5"
      // becomes ".50". Non-numeric text throws NumberFormatException from this parse, before the
      // try below.
      newFeeText.setText(new DecimalFormat(".00").format(new Float(newFeeText.getText()).floatValue()));

      try
      {
         // The amount is posted for every marked cell first. Only when that pass finishes is it
         // added to the fee list and the field cleared.
         massSet(newFeeText.getText());
         loadFees(newFeeText.getText());
         newFeeText.setText(EMPTY_STRING);
      }
      catch (Exception ex)
      {
         error(ex);
      }
   }

   public void showSetup()
   {
      // Setup shows itself from its constructor and is modeless, so this call returns at once. The
      // title below therefore uses the district and school held before OK is pressed; OK later
      // runs begin.
      Setup s = new Setup();
      setTitle(PROGRAM + "                      DST:" + district + "  SCH:" + school +
               "           " + VERSION + "    " + SOURCE);
   }

   private void initStudentTable()
   {
      // Initialize the main student table, which shows the validated fees
      Vector data = new Vector();
      // One blank row of numColumns+3 cells lets the table show its headers before any student is
      // loaded.
      Vector row = new Vector();
      for (int i = 0; i < numColumns+3; i++)
         row.add("");
      data.add(row);

      DefaultTableModel mod = new DefaultTableModel(data, studentHead);

      TableSorter sort = new TableSorter(mod);

      // HideColumnTable receives this frame and the sorter. The frame later calls its
      // showAccountsReceivable and actionPerformed for the A/R and hide buttons.
      studentTable = new HideColumnTable(this, sort)
      {
         public boolean isCellEditable(int row, int col)
         {
            return false;
         }
      };
      studentTable.addMouseListener(this);
      studentTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      // Initialize the student demographics table
      data = new Vector();
      row  = new Vector();
      // Column 2 starts as Boolean false, so the checkbox renderer chosen by getColumnClass has a
      // Boolean to draw.
      for (int i = 0; i < 5; i++)
      {
         if (i == 2)
            row.add(new Boolean(false));
         else
            row.add("");
      }
      data.add(row);

      // Returning Boolean for column 2 makes JTable draw that column as a checkbox. loadStudents
      // builds its replacement model with the same overrides.
      mod = new DefaultTableModel(data, studentDemoHead){
         public Class getColumnClass(int col)
         {
            Class returnClass = String.class;

            if (col == 2)
               returnClass = Boolean.class;

            return returnClass;
         }
         public boolean isCellEditable(int row, int col)
         {
            return false;
         }
      };

      sort = new TableSorter(mod);
      // The sorter wraps the model. loadStudents later swaps the sorter's inner model through
      // setModel instead of replacing the sorter.
      studentDemoTable = new JTable(sort);
      studentDemoTable.addMouseListener(this);
      studentDemoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   }

   /**
    * Applies right-aligned renderers, cell tooltips and widths. begin calls it after loadStudents
    * so it formats the columns of the loaded models.
    */
   private void studentFormat()
   {
      TableColumnModel tcm = studentTable.getColumnModel();
      // Format column headers and tool tips
      int size = tcm.getColumnCount();
      for (int i = 0; i < size; i++)
      {
         TableColumn tc = tcm.getColumn(i);
         DefaultTableCellRenderer r = new DefaultTableCellRenderer();
         r.setHorizontalAlignment(SwingConstants.RIGHT);
         // The tooltip is set on the renderer, so it shows over the cells. Tip i must exist for
         // every column i.
         r.setToolTipText((String)studentTips.get(i));
         tc.setPreferredWidth(studentWidths[i]);
         tc.setCellRenderer(r);
      }

      tcm = studentDemoTable.getColumnModel();
      // Format column headers and tool tips
      size = tcm.getColumnCount();
      for (int i = 0; i < size; i++)
      {
         TableColumn tc = tcm.getColumn(i);
         DefaultTableCellRenderer r = new DefaultTableCellRenderer();
         r.setToolTipText((String)studentDemoTips.get(i));
         // Column 2 keeps the checkbox renderer JTable picks for Boolean; a text renderer would
         // show true or false instead.
         tc.setPreferredWidth(studentDemoWidths[i]);
         // ignore the checkbox
         if (i != 2)
            tc.setCellRenderer(r);
      }
   }

   /**
    * Starts the fee list with one blank row. loadFees later replaces the model with the blank row
    * followed by every known amount.
    */
   public void initFeeTable()
   {
      Vector feeHead = new Vector();
      feeHead.add(passport.getString("fiUpdateFees.Fee_Column0"));
      Vector data = new Vector();
      Vector row = new Vector();
      row.add(EMPTY_STRING);
      data.add(row);

      DefaultTableModel mod = new DefaultTableModel(data, feeHead);

      feeTable = new JTable(mod);
      feeTable.addMouseListener(this);
      feeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   }

   /**
    * Loads data for the current setup. valueMap and distinctFees are replaced first, so marks and
    * amounts from an earlier load are dropped. loadStudents refills the amounts through
    * getFeeTotals, and loadFees then redraws the list. Any exception ends in error's dialogs.
    */
   public void begin()
   {
      try
      {
         System.out.println("Beginning");
         valueMap            = new HashMap();
         distinctFees        = new ArrayList();
         loadStudents();

         studentFormat();

         loadFees();
      }
      catch (Exception e)
      {
         error(e);
      }
   }

   private void loadStudents() throws SQLException
   {
      // Binds, in order, district, school, year, the as-of date and the two grade bounds. Students
      // with no leave date, or one after the as-of date, are kept. Grades are compared as numbers,
      // so "07" falls between "05" and "10". The ordering by last then first name is what the
      // fast-find scan relies on.
      String s = "select sthomeroom,stgrade, stlname, stfname, stmidname, stsidno from stu0001 " +
                 "where stdistrict=? and" +
                 " stschool=? and styear=? and " +
                 "( stldate is null or stldate > to_date(?,'MM-dd-yyyy') ) and" +
                 " to_number(stgrade,'00') >= ?" +
                 " and " + " to_number(stgrade,'00') <= ?" +
                 " order by stlname, stfname";

      loadStudents(s);
   }

   /**
    * Returns the student's ledger balance per fee code, keyed by the trimmed glrefno and formatted
    * with df. As a side effect it adds the student's positive amounts to the fee list.
    */
   private Map getFeeTotals(String sidno)
   {
      PreparedStatement pstmt     = null;
      ResultSet         rs        = null;
      // Accounts are the student id with a leading 2, so id "12345" gives account 212345.
      long              iAccount  = 0;
      Map               feeMap    = new HashMap();

      // Convert the student id number (sidno) to a valid account number
      try
      { iAccount = Long.parseLong("2"+sidno.trim()); }
      catch (NumberFormatException nfe)
      {
         // An id that does not parse shows an error, and the queries below still run, with account
         // 0.
         showErrorDialog(
               passport.getString("fiUpdateFees.Account_Lookup_Error"),
               "2"+sidno+
               passport.getString(
                     "fiUpdateFees.Account_Lookup_Error_Message"));
      }

      try
      {
         // Retrieve the total of each fee and query the fee type
         pstmt = dLink.prepareStatement(
               "SELECT glrefno, SUM(glfundbal) FROM gledger " +
               "WHERE gldistrict = ? and glschool = ? and glfundno = ? "+
               "group by glrefno",
               false);

         // Set account statement properties
         pstmt.setString(1, StringUtil.truncate(district, 6));
         pstmt.setString(2, StringUtil.truncate(school, 6));
         pstmt.setLong(3, iAccount);

         // One row per ledger reference for the account; each sum becomes one map entry.
         rs = pstmt.executeQuery();

         while (rs.next())
         {
            // Rows with a null reference are skipped, so their amounts appear in no fee column.
            if (rs.getString(1) != null)
               feeMap.put(rs.getString(1).trim(), df.format(rs.getFloat(2)));
         }
      }
      catch (SQLException sqle)
      {
         // A query failure is only printed; the student then shows no fee amounts.
         sqle.printStackTrace();
      }
      finally
      {
         if (rs != null) try { rs.close(); rs = null; } catch (SQLException ignore) { }
         if (pstmt != null) try { pstmt.close(); pstmt = null; } catch (SQLException ignore) {}
      } // end finally

      // Runs even when the sums failed, so the fee list still gathers this account's amounts.
      getDistinctFees(iAccount);

      return feeMap;
   }

   /**
    * Adds each distinct positive balance of the account to distinctFees through loadFees,
    * formatted with df so the strings match those already listed. Each amount rebuilds the fee
    * table model.
    */
   private void getDistinctFees(long account)
   {
      PreparedStatement pstmt   = null;
      ResultSet         rs      = null;

      try
      {
         // Retrieve the distinct positive fee amounts of the account
         pstmt = dLink.
                 prepareStatement("SELECT distinct glfundbal FROM gledger "+
                                  "WHERE gldistrict = ? and glschool = ? and glfundno = ? "+
                                  " and glfundbal > 0",
                                  false);

         // Set account statement properties
         pstmt.setString(1, StringUtil.truncate(district, 6));
         pstmt.setString(2, StringUtil.truncate(school, 6));
         pstmt.setLong(3, account);

         rs = pstmt.executeQuery();

         while (rs.next())
         {
            if (rs.getString(1) != null)
            {
               loadFees(df.format(rs.getFloat(1)));
            }
         }
      }
      catch (SQLException sqle)
      {
         sqle.printStackTrace();
      }
      finally
      {
         if (rs != null) try { rs.close(); rs = null; } catch (SQLException ignore) { }
         if (pstmt != null) try { pstmt.close(); pstmt = null; } catch (SQLException ignore) {}
      } // end finally
   }

   /**
    * Runs the student query and rebuilds both tables. data collects the demographics rows and
    * data2 the fee rows, one of each per student in query order. Both models are installed only
    * after the loop, and a query failure still installs whatever rows were built.
    */
   private void loadStudents(String s) throws SQLException
   {
      PreparedStatement pstmt   = null;
      ResultSet         rs      = null;
      Vector data         = new Vector();
      Vector data2        = new Vector();

      if (DEBUG) System.out.println(s);

      try
      {
         pstmt = dLink.prepareStatement(s, false);
         pstmt.setString(1, district);
         pstmt.setString(2, school);
         pstmt.setString(3, year);
         pstmt.setString(4, asOf);
         // The grade bounds are parsed here, so a null or non-numeric bound throws before the
         // query runs and the exception reaches begin's error report.
         pstmt.setInt(5, Integer.parseInt(gdFrom.trim()));
         pstmt.setInt(6, Integer.parseInt(gdThru.trim()));
         rs = pstmt.executeQuery();

         while (rs.next())
         {
            Vector row = new Vector();
            String m = rs.getString("stfname");
            // The initial is the first letter of the first name when that name has at least two
            // letters, so first name "Ann" and last name "Lee" show as "Lee, Ann A".
            m = (m != null && m.trim().length()>=2 ?
                 m.charAt(0)+"" : EMPTY_STRING);

            // The order must match studentDemoHead: grade, name, checkbox, student id, homeroom.
            row.add(rs.getString("stgrade"));
            row.add(rs.getString("stlname").trim()+", "+
                    rs.getString("stfname").trim()+" "+m);
            row.add(new Boolean(false));
            String sidno = rs.getString("stsidno");
            row.add(sidno);

            // Load the student's homeroom
            String hr = rs.getString("sthomeroom");
            // A null homeroom becomes an empty string.
            hr = (hr == null ? EMPTY_STRING : hr);

            row.add(hr);
            data.add(row);

            // Get the student's valid fees
            String[] fees = new String[numColumns];
            
            // getFeeTotals also adds this student's amounts to the fee list.
            Map feeMap = getFeeTotals(sidno);

            for (int colIndex = 0; colIndex < numColumns; colIndex++)
            {
               // Fee column i is filled by looking up its header in the map, so a code with no
               // ledger rows gets ".00".
               fees[colIndex] = (feeMap.get(studentTable.getColumnName(colIndex)) != null ?
                                 feeMap.get(studentTable.getColumnName(colIndex).trim()).toString() : ".00");
            }

            row = new Vector();
            // Both A/R totals default to ".00", and any exception while reading them leaves that
            // default without a message.
            String arTotal8 = ".00";
            String arTotal9 = ".00";
            float total = 0f;

            try
            {
               // Get total for fee 08 & 09, Student A/R and State A/R respectively
               arTotal8 = updateARTotal("08", sidno);
               arTotal9 = updateARTotal("09", sidno);
            }
            catch (Exception exe)
            {
            }

            // Total Due is the two A/R totals plus every fee. Fees "25.00" and ".00" with A/R
            // totals "10.00" and ".00" give 35.0, shown as "35.00".
            total = miscNumUtils.parseFloat(arTotal8) +
                    miscNumUtils.parseFloat(arTotal9);

            for (int i = 0; i < numColumns; i++)
            {
               // A ".00" fee is added to the total as 0 and then shown blank, so only real amounts
               // appear in the cells.
               String fee = fees[i];
               float feeF = 0f;

               // Parse the fee amount
               if (fee != null)
                  feeF = miscNumUtils.parseFloat(fee);

               total += feeF;

               // Incase the student hasn't any fee data make a blank entry
               if (fee != null)
                  row.add(fee.equals(".00") ? EMPTY_STRING : fee);
               else
                  row.add(EMPTY_STRING);
            }

            row.add(arTotal8);
            row.add(arTotal9);
            row.add(df.format(total));
            data2.add(row);
         }
      }
      catch (SQLException sqle)
      {
         sqle.printStackTrace();
      }
      finally
      {
         if (rs != null) try { rs.close(); rs = null; } catch (SQLException ignore) { }
         if (pstmt != null) try { pstmt.close(); pstmt = null; } catch (SQLException ignore) {}
      } // end finally

      // The new model repeats the Boolean column 2 and read-only overrides of initStudentTable, so
      // the checkbox still renders after the swap.
      TableModel mod2 = new DefaultTableModel(data, studentDemoHead){
         public Class getColumnClass(int col)
         {
            Class returnClass = String.class;

            if (col == 2)
               returnClass = Boolean.class;

            return returnClass;
         }
         public boolean isCellEditable(int row, int col)
         {
            return false;
         }
      };

      // The new models go into the existing sorters, so both tables keep their sorters and mouse
      // listeners.
      TableSorter  tsort = (TableSorter)studentDemoTable.getModel();
      tsort.setModel(mod2);
      studentDemoTable.revalidate();
      studentDemoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      DefaultTableModel mod = new DefaultTableModel(data2, studentHead);

      tsort = (TableSorter)studentTable.getModel();
      tsort.setModel(mod);
      studentTable.revalidate();

      // This sorts the amounts as strings; loadFees then reorders them by numeric value.
      Collections.sort(distinctFees);
   }

   private void loadFees()
   {
      loadFees(null);
   }

   /**
    * Adds a new amount to distinctFees unless the same string is already there, sorts the list by
    * value and rebuilds the fee table from it; a null argument only redraws. Equality is by text,
    * so "5.00" and "5.0" would be two entries, which is why both callers format with ".00" first.
    */
   private void loadFees(String fee)
   {
      Vector data = new Vector();

      if (fee != null)
      {
         if (!distinctFees.contains(fee))
            distinctFees.add(fee);
      }

      sortFees(distinctFees);

      int size = distinctFees.size();
      Vector row = new Vector();
      // Row 0 is always blank. Selecting it passes an empty fee to massSet, which setFee posts as
      // 0.
      row.add(EMPTY_STRING);
      data.add(row);

      for (int i = 0; i < size; i++)
      {
         row = new Vector();
         row.add(distinctFees.get(i));
         data.add(row);
      }

      Vector feeHead = new Vector();
      feeHead.add("Fee");
      TableModel mod = new DefaultTableModel(data, feeHead);

      feeTable.setModel(mod);

      // setModel recreates the column, so the right-aligned renderer has to be applied again after
      // each rebuild.
      TableColumnModel tcm = feeTable.getColumnModel();
      for (int i = 0, cnt = tcm.getColumnCount(); i < cnt; i++)
      {
         TableColumn tc = tcm.getColumn(i);
         DefaultTableCellRenderer r = new DefaultTableCellRenderer();
         r.setHorizontalAlignment(SwingConstants.RIGHT);
         tc.setCellRenderer(r);
      }
   }

   /**
    * Bubble sort by float value, in place: ["25.00", "5.00", "100.00"] becomes ["5.00", "25.00",
    * "100.00"]. Every entry must parse as a number, or NumberFormatException ends the sort.
    */
   private void sortFees(List list)
   {
      int size = list.size();
      for (int i = 0; i < (size-1); i++)
      {
         for (int j = 0; j < (size-1-i); j++)
         {
            String v1 = (String)list.get(j);
            float f1 = Float.parseFloat(v1);

            String v2 = (String)list.get(j+1);
            float f2 = Float.parseFloat(v2);

            // Adjacent entries swap when the right one is smaller, so after pass i the i+1 largest
            // amounts sit at the end in order.
            if (f2 < f1)
            {
               String tmpj = (String)list.get(j);
               String tmpj2 = (String)list.get(j+1);
               list.set(j, tmpj2);
               list.set(j+1, tmpj);
            }
         }
      }
   }

   // This method is used to allow better error reporting
   public void error(Exception e)
   {
      StringWriter sw = new StringWriter();
      // showMessageDialog is modal, so the stack trace pane opens only after the user dismisses
      // the message.
      showErrorDialog(passport.getString("fiUpdateFees.Uncaught_Error:"),
                      e.getMessage());
      PrintWriter p = new PrintWriter(sw);

      e.printStackTrace(p);

      scUtility.textPane(this, sw.getBuffer().toString(), 600,
                         passport.getString("fiUpdateFees.Error"), true);
   }

   /**
    * Implementation of ActionListener interface, handles all GUI events
    */
   public void actionPerformed(ActionEvent e)
   {
      try
      {
         Object o = e.getSource();

         // Print, setup, A/R, hide, terms and quit are told apart by source. Exceptions here are
         // only printed, not shown to the user.
         if (o == printButton)
            print();
         else if (o == printButton2)
         {
            print2();
         }
         else if (o == setupButton)
            showSetup();
         else if (o == acctButton)
         {
            studentTable.showAccountsReceivable();
         }
         else if (o == termsButton)
            new miscDoTerms();
         else if (o == quitButton)
            dispose();
         else if (o == hideButton)
         {
            studentTable.actionPerformed(hideButton);
         }

         // Focus returns to the demographics table so fast-find typing works right after any
         // button.
         studentDemoTable.requestFocus();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   /**
    * Returns the index of student total column
    * @return int
    */
   private int determineTotalColumn()
   {
      // Finds Total Due by header text, so it follows the column wherever it sits; -1 means no
      // column has that header.
      int size = studentTable.getColumnCount();
      for (int i = 0; i < size; i++)
      {
         String name = studentTable.getColumnName(i);
         if (name.equals(passport.getString("fiUpdateFees.studentHead_Total_Due")))
            return i;
      }

      return -1;
   }

   /**
    * Prints what the tables hold. Each printed row joins the demographics values, without the
    * checkbox column, to every fee column, giving grade, name, student id, homeroom, then the
    * fees, both A/R columns and the total.
    */
   private void print()
   {
      Vector data     = new Vector();
      // Values are read through the tables, so the printout shows the current cell text, marks
      // included.
      int size        = studentTable.getRowCount();
      int colDemoCount= studentDemoTable.getColumnCount();
      int colCount    = studentTable.getColumnCount();
      DecimalFormat df = new DecimalFormat(".00");

      for (int i = 0; i < size; i++)
      {
         Vector row = new Vector();

         // Student demographics
         for (int j = 0; j < colDemoCount; j++)
         {
            if (j != 2)
               row.add(studentDemoTable.getValueAt(i, j));
         }

         // Student fees
         for (int j = 0; j < colCount; j++)
         {
            row.add(studentTable.getValueAt(i, j));
         }

         data.add(row);
      }

      Vector head = new Vector();

      // Student demographics
      for (int i = 0; i < colDemoCount; i++)
      {
         if (i != 2)
            head.add(studentDemoTable.getColumnName(i));
      }

      // Student fees
      for (int j = 0; j < colCount; j++)
      {
         head.add(studentTable.getColumnName(j));
      }

      TableModel mod = new DefaultTableModel(data, head);

      JTable temp = new JTable(mod);
      // With four printed demographic columns and three fixed ones, the 18-column limit allows at
      // most 11 fee codes. Beyond that an error is shown and nothing is printed.
      if ( temp.getColumnCount() > 18 )
      {
         String s = passport.getString("fiUpdateFees.Print_Error_Message");
         showErrorDialog(passport.getString("fiUpdateFees.Print_Error"), s);
         return;
      }

      // The four demographic columns get fixed widths and every fee column 40.
      temp.getColumnModel().getColumn(0).setWidth(20);
      temp.getColumnModel().getColumn(1).setWidth(140);
      temp.getColumnModel().getColumn(2).setWidth(75);
      temp.getColumnModel().getColumn(3).setWidth(100);
      for (int i=4; i<temp.getColumnModel().getColumnCount(); i++)
         temp.getColumnModel().getColumn(i).setWidth(40);


      // Report subtitle with the current year, school, district, grade range and as-of date.
      String s = "  Year: "+year+"  Sch: "+school+"  Dis: "+district+
        "  Gd From: "+gdFrom+
        "  Gd To: "+gdThru+
        "  As Of: "+asOf;
      miscPrintJasperReport jprint =
            new miscPrintJasperReport(temp,
              1, // Number of rows to use in column header
              passport.getString("fiUpdateFees.Print_Title"),
              s,
              EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING,
              EMPTY_STRING,
              districtName,
              EMPTY_STRING, EMPTY_STRING, // string 1 and string 2
              8, 8, true, 4);
   }

   /**
    * Builds the same combined table as print, but wraps it in a TableSorter sorted on combined
    * column 4 before passing it to the report.
    */
   private void print2()
     throws SQLException
   {
      Vector data     = new Vector();
      int size        = studentTable.getRowCount();
      int colDemoCount= studentDemoTable.getColumnCount();
      int colCount    = studentTable.getColumnCount();
      DecimalFormat df = new DecimalFormat(".00");


      for (int i = 0; i < size; i++)
      {
         Vector row = new Vector();

         // Student demographics
         for (int j = 0; j < colDemoCount; j++)
         {
            if (j != 2)
               row.add(studentDemoTable.getValueAt(i, j));
         }

         // Student fees
         for (int j = 0; j < colCount; j++)
         {
            row.add(studentTable.getValueAt(i, j));
         }

         data.add(row);
      }

      Vector head = new Vector();

      // Student demographics
      for (int i = 0; i < colDemoCount; i++)
      {
         if (i != 2)
            head.add(studentDemoTable.getColumnName(i));
      }

      // Student fees
      for (int j = 0; j < colCount; j++)
      {
         head.add(studentTable.getColumnName(j));
      }

      TableModel mod = new DefaultTableModel(data, head);

      TableSorter ts = new TableSorter(mod);
      ts.setSortColNum(4);
      ts.sortByColumn(4);

      JTable temp = new JTable(ts);
      if ( temp.getColumnCount() > 18 )
      {
         String s = passport.getString("fiUpdateFees.Print_Error_Message");
         showErrorDialog(passport.getString("fiUpdateFees.Print_Error"), s);
         return;
      }

      temp.getColumnModel().getColumn(0).setWidth(20);
      temp.getColumnModel().getColumn(1).setWidth(140);
      temp.getColumnModel().getColumn(2).setWidth(75);
      temp.getColumnModel().getColumn(3).setWidth(100);
      for (int i=4; i < temp.getColumnModel().getColumnCount(); i++)
         temp.getColumnModel().getColumn(i).setWidth(40);


      String s = "  Year: "+year+"  Sch: "+school+"  Dis: "+district+
        "  Gd From: "+gdFrom+
        "  Gd To: "+gdThru+
        "  As Of: "+asOf;
      miscPrintJasperReport jprint =
            new miscPrintJasperReport(temp,
              1, // Number of rows to use in column header
              passport.getString("fiUpdateFees.Print_Title"),
              s,
              EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING,
              EMPTY_STRING,
              districtName,
              EMPTY_STRING, EMPTY_STRING, // string 1 and string 2
              8, 8, true, 4, 3);
   }

   /**
    * Implementation of interface MouseListener
    */
   public void mouseClicked(MouseEvent e)
   {
   }

   /**
    * Implementation of interface MouseListener
    *
    * Processes mouse presses on the student tables
    */
   public void mousePressed(MouseEvent e)
   {
      try
      {
         Object o = e.getSource();

         // A press on the fee table toggles the mark on the pressed cell.
         if (o == studentTable)
         {
            studentTable_mouseClicked();
         }
         else if (o == studentDemoTable)
         {
            int row = studentDemoTable.getSelectedRow();
            int col = studentDemoTable.getSelectedColumn();
            System.out.println("Selected row:" + row + " column:" + col);

            // Mark checkbox displays the account receivable transactions
            // of the fees data that was clicked.
            if (col == 2)
            {
               // Only one A/R list is kept. If it is open, hiding and showing it brings it forward
               // and the press opens nothing new, even for a different student.
               if (arl != null)
               {
                  if (arl.isShowing())
                  {
                     arl.setVisible(false);
                     arl.setVisible(true);
                     return;
                  }
               }

               // The id and name columns are found by header text, so they still resolve if the
               // columns move; getColumnIndex throws when a header is missing.
               String sidno = (String)studentDemoTable.getValueAt(row, studentDemoTable.getColumnModel().getColumnIndex(passport.getString("fiUpdateFees.studentDemoHead_Column3")));
               String student = (String)studentDemoTable.getValueAt(row, studentDemoTable.getColumnModel().getColumnIndex(passport.getString("fiUpdateFees.studentDemoHead_Column1")));
               // Student A/R
               arl = new fiAcntRecList(master,
                                       district, school, year, sidno, student);
            }
         }

         studentDemoTable.requestFocus();
      }
      catch (Exception ex)
      {
         error(ex);
      }
   }

   /**
    * Implementation of interface MouseListener
    */
   public void mouseEntered(MouseEvent e)
   {
   }

   /**
    * Implementation of interface MouseListener
    */
   public void mouseExited(MouseEvent e)
   {
   }

   /**
    * Implementation of interface MouseListener
    *
    * Processes mouse release events on the student demographics and fee tables
    */
   public void mouseReleased(MouseEvent e)
   {
      try
      {
         Object o = e.getSource();

         if (o == studentDemoTable)
         {
            // Hands the released column to the demographics sorter.
            int col = studentDemoTable.getSelectedColumn();
            TableSorter tsort = (TableSorter)studentDemoTable.getModel();
            tsort.setSortColNum(col);
          }
         else if (o == studentTable)
         {
         }
         else if (o == feeTable)
         {
            // Releasing on an amount in the fee list posts that amount for all marked cells.
            feeTable_mouseReleased();
         }

         studentDemoTable.requestFocus();
      }
      catch (Exception ex)
      {
         error(ex);
      }
   }

   /**
    * Posts fee once for each cell that shows MARK, scanning rows then columns, and replaces the
    * mark with the total read back from gledger. The student comes from the same row of the
    * demographics table. Fee columns post through setFee, and the two A/R columns go through
    * PaymentPlan.
    */
   private void massSet(String fee)
      throws Exception
   {
      int rows = studentTable.getRowCount();
      int cols = studentTable.getColumnCount();

      for (int i = 0; i < rows; i++)
      {
         for (int j = 0; j < cols; j++)
         {
            // Every cell here holds text, since the checkbox column lives in the other table.
            String val = (String)studentTable.getValueAt(i, j);

            // Read for each cell, so every mark in a row uses that row's student.
            String sidno = (String)studentDemoTable.getValueAt(i, studentDemoTable.getColumnModel().getColumnIndex(passport.getString("fiUpdateFees.studentDemoHead_Column3")));
            String student = (String)studentDemoTable.getValueAt(i, studentDemoTable.getColumnModel().getColumnIndex(passport.getString("fiUpdateFees.studentDemoHead_Column1")));

            // Student A/R index
            int stuAr      = studentTable.getColumnModel()
                            .getColumnIndex(passport.getString("fiUpdateFees.studentHead_Stu_A/R"));
            // State A/R index
            int staAr      = studentTable.getColumnModel()
                             .getColumnIndex(passport.getString("fiUpdateFees.studentHead_State_A/R"));

            // Only cells that still show MARK are posted; the text they replaced, kept in
            // valueMap, is not used here.
            if (val.equals(MARK))
            {
               String feeType = determineFeeType(j);
               boolean b = false;
               // A mark in Total Due stops the whole pass at this point, and cells already posted
               // keep their inserts.
               if (feeType.equals(passport.getString("fiUpdateFees.studentHead_Total_Due")))
               {
                  String s = passport.getString("fiUpdateFees.You_can_not_set_total_directly.");
                  showErrorDialog(passport.getString("fiUpdateFees.Total_Column"),
                                  s);
                  return;
               }
               else if (feeType.equals(passport.getString("fiUpdateFees.studentHead_Stu_A/R")))
               {
                  // Only the first A/R mark of a pass shows the dialog; later ones replay the
                  // chosen plan. PaymentPlan is modal, so its constructor returns only after the
                  // user picks a plan and failed is settled.
                  PaymentPlan pp = new PaymentPlan(!hasPaymentPlan, fee,
                                                   "08",
                                                   sidno, student);
                  hasPaymentPlan = true;
                  if (pp.failed)
                     throw new Exception(passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  // Update total
                  studentTable.setValueAt(updateARTotal("08", sidno), i, stuAr);
                  studentTable.setValueAt(updateARTotal("09", sidno), i, staAr);
               }
               else if (feeType.equals(passport.getString("fiUpdateFees.studentHead_State_A/R")))
               {
                  PaymentPlan pp = new PaymentPlan(!hasPaymentPlan, fee, "09",
                                                   sidno, student);
                  hasPaymentPlan = true;
                  if (pp.failed)
                     throw new Exception(passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  // Update totals
                  studentTable.setValueAt(updateARTotal("08", sidno), i, stuAr);
                  studentTable.setValueAt(updateARTotal("09", sidno), i, staAr);
               }
               else
               {
                  // Other columns post as ledger type "23" with the column header as reference,
                  // and a failed insert aborts the rest of the pass.
                  b = setFee(fee, feeType, sidno, student);
                  if (!b)
                  {
                     throw new Exception(
                         passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  }

                  // Update total
                  studentTable.setValueAt(updateFeeTotal(feeType, sidno), i, j);
               }

               // Update total column
               updateTotal(i);
            }
         }
      }
      // Reached only when the scan finishes. An early return or throw leaves the flag set, so the
      // next pass replays the last plan without showing the dialog.
      hasPaymentPlan = false;
   }

   /**
    * Recomputes Total Due for one row from every column except the last, that is all fees plus
    * both A/R columns, so Total Due must be the last column. "25.00", "5.00" and "10.00" give
    * "40.00".
    */
   private void updateTotal(int row)
   {
      int size = studentTable.getColumnCount()-1;
      float total = 0;
      for (int i = 0; i < size; i++)
      {
         String s = (String)studentTable.getValueAt(row, i);
         if (s != null)
         {
         float f = miscNumUtils.parseFloat(s);
         total += f;
         }
      }
      // The target column is found by header text instead of using the constructor's value.
      TOTAL_COL = determineTotalColumn();
      studentTable.setValueAt(df.format(total), row, TOTAL_COL);
   }

   /**
    * Returns the df-formatted sum of the account's ledger rows of type 08 or 09. With no rows the
    * sum is SQL NULL, which getFloat reads as 0, giving ".00". An id that does not parse throws
    * here, while getFeeTotals only shows a dialog.
    */
   private String updateARTotal(String feeType, String sidno)
     throws Exception
   {
      PreparedStatement pstmt     = null;
      ResultSet         rs        = null;
      long              iAccount  = 0;
      float             total     = 0f;

      // Convert the student id number (sidno) to a valid account number
      try
      { iAccount = Long.parseLong("2"+sidno.trim()); }
      catch (NumberFormatException nfe)
      {
         throw new Exception( "2"+sidno+
                 passport.getString("fiUpdateFees._is_not_a_valid_account_number."));
      }

      // Query for an existing fee record
      try
      {
         // Retrieve the total of each fee and query the fee type
         pstmt = dLink.
                 prepareStatement("SELECT SUM(glfundbal) FROM gledger "+
                                  "WHERE gldistrict = ? and glschool = ? and glfundno = ? and glttype = ? ",
                                  false);

         // Set account statement properties
         pstmt.setString(1, StringUtil.truncate(district, 6));
         pstmt.setString(2, StringUtil.truncate(school, 6));
         pstmt.setLong(3, iAccount);
         pstmt.setString(4, feeType);

         rs = pstmt.executeQuery();

         // The sum query returns a single row, so only the first is read.
         if (rs.first())
            total = rs.getFloat(1);
      }
      catch (SQLException sqle)
      {
         sqle.printStackTrace();
      }
      finally
      {
         if (rs != null) try { rs.close(); rs = null; } catch (SQLException ignore) { }
         if (pstmt != null) try { pstmt.close(); pstmt = null; } catch (SQLException ignore) {}
      } // end finally

      return df.format(total);
   }

   /**
    * The same sum as updateARTotal but filtered by reference, the fee code that setFee writes into
    * glrefno.
    */
   private String updateFeeTotal(String feeType, String sidno)
     throws Exception
   {
      PreparedStatement pstmt     = null;
      ResultSet         rs        = null;
      long              iAccount  = 0;
      float             total     = 0f;

      // Convert the student id number (sidno) to a valid account number
      try
      { iAccount = Long.parseLong("2"+sidno.trim()); }
      catch (NumberFormatException nfe)
      {
         throw new Exception( "2"+sidno+
                              passport.getString("fiUpdateFees._is_not_a_valid_account_number."));
      }

      // Query for an existing fee record
      try
      {
         // Retrieve the total of each fee and query the fee type
         pstmt = dLink.
                 prepareStatement("SELECT SUM(glfundbal) FROM gledger "+
                                  "WHERE gldistrict = ? and glschool = ? and glfundno = ? and glrefno = ? ",
                                  false);

         // Set account statement properties
         pstmt.setString(1, StringUtil.truncate(district, 6));
         pstmt.setString(2, StringUtil.truncate(school, 6));
         pstmt.setLong(3, iAccount);
         pstmt.setString(4, feeType);

         rs = pstmt.executeQuery();

         if (rs.first())
            total = rs.getFloat(1);
      }
      catch (SQLException sqle)
      {
         sqle.printStackTrace();
      }
      finally
      {
         if (rs != null) try { rs.close(); rs = null; } catch (SQLException ignore) { }
         if (pstmt != null) try { pstmt.close(); pstmt = null; } catch (SQLException ignore) {}
      } // end finally

      return df.format(total);
   }

   public void feeTable_mouseReleased()
     throws Exception
   {
      int row = feeTable.getSelectedRow();
      String fee = (String)feeTable.getValueAt(row, 0);
      massSet(fee);

      studentDemoTable.requestFocus();
   }

   /**
    * Turns a plan date in MM-dd-yyyy form into a timestamp with the time part set to zeros. Text
    * that does not parse falls back to the current time from new Date().
    */
   private Timestamp getPayTimestamp(String value)
   {
      Date date = new Date();
      SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss.SSS");
      try
      {
         date = sdf.parse( value + " 00:00:00.000");
      }
      catch (ParseException pe)
      {
         // used default
      }

      Timestamp timestamp = new Timestamp(date.getTime());

      return timestamp;
   }

   /**
    * Inserts one gledger row posting fee to the student's account with ledger type feeType,
    * reference "Stu A/R" for "08" and "State A/R" for anything else, check number "ADJ", the
    * current time as post date and payDate as pay date. Returns whether a row was inserted; a SQL
    * error is printed and returns false.
    */
   private boolean setAccountReceivableFee(String fee, String feeType, String sidno,
                                           String student, String payDate)
      throws Exception
   {
      boolean isValid = false;
      PreparedStatement pstmt = null;
      miscDateUtils du = new miscDateUtils(pcldLink);

      // An amount that does not parse, such as the empty string from the waived plan, is posted as
      // 0.
      float fFee = 0f;
      try
      { fFee = Float.parseFloat(fee); }
      catch (NumberFormatException nfe)
      { }

      long iAccount  = 0;
      // Convert the student id number (sidno) to a valid account number
      try
      { iAccount = Long.parseLong("2"+sidno.trim()); }
      catch (NumberFormatException nfe)
      {
         throw new Exception("2"+sidno+
                             passport.getString("fiUpdateFees._is_not_a_valid_account_number."));
      }

      // glmonth takes the first two characters of miscDateUtils' current date string.
      String postMonth = du.getCurrentDateString().substring(0,2);

      try
      {
         pstmt = dLink.prepareStatement(
                 "INSERT INTO gledger (gldistrict, glschool, glmonth, glttype, glrefno, " +
                 "glckno, glaccount, glacctdesc, glfundno, glfundname, glfundbal, glpostdate, glpaydate) " +
                 "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,? ) ",
                 false);

         // Account information
         pstmt.setString(1, StringUtil.truncate(district, 6));
         pstmt.setString(2, StringUtil.truncate(school, 6));
         pstmt.setString(3, postMonth);

         pstmt.setString(4, feeType);
         pstmt.setString(5, feeType.equals("08") ? "Stu A/R" : "State A/R");
         pstmt.setString(6, "ADJ");

         // The account number fills both the account and the fund field, and the student name, cut
         // to 35 characters, both descriptions. The totals queries select by the fund field.
         pstmt.setLong(7, iAccount);
         pstmt.setString(8, StringUtil.truncate(student, 35));

         pstmt.setLong(9, iAccount);
         pstmt.setString(10, StringUtil.truncate(student, 35));

         pstmt.setFloat(11, fFee);

         // glpostdate is the time of the insert; glpaydate is the plan's date.
         pstmt.setTimestamp(12, du.getTimestamp());
         pstmt.setTimestamp(13, getPayTimestamp(payDate));

         isValid = pstmt.executeUpdate() != 0;
      }
      catch (SQLException sqle)
      {
         isValid = false;
         sqle.printStackTrace();
      }
      finally
      {
         if (pstmt != null) try { pstmt.close(); pstmt = null; } catch (SQLException ignore) { }
      }

      return isValid;
   }

   /**
    * The same insert as setAccountReceivableFee for an ordinary fee: type "23", the fee code as
    * reference, and the post time used as pay date too.
    */
   private boolean setFee(String fee, String feeType, String sidno, String student)
     throws Exception
   {
      boolean isValid = false;
      PreparedStatement pstmt = null;
      miscDateUtils du = new miscDateUtils(pcldLink);

      float fFee = 0f;
      try
      { fFee = Float.parseFloat(fee); }
      catch (NumberFormatException nfe)
      { }

      long iAccount  = 0;
      // Convert the student id number (sidno) to a valid account number
      try
      { iAccount = Long.parseLong("2"+sidno.trim()); }
      catch (NumberFormatException nfe)
      {
         throw new Exception("2"+sidno+
                             passport.getString("fiUpdateFees._is_not_a_valid_account_number."));
      }

      String postMonth = du.getCurrentDateString().substring(0,2);

      try
      {
         pstmt = dLink.prepareStatement(
                 "INSERT INTO gledger (gldistrict, glschool, glmonth, glttype, glrefno, " +
                 "glckno, glaccount, glacctdesc, glfundno, glfundname, glfundbal, glpostdate, glpaydate) " +
                 "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,? ) ",
                 false);

         // Account information
         pstmt.setString(1, StringUtil.truncate(district, 6));
         pstmt.setString(2, StringUtil.truncate(school, 6));
         pstmt.setString(3, postMonth);

         // Every non-A/R column posts with type "23". getFeeTotals groups by reference, so the
         // code written below is what brings the amount back under its column.
         pstmt.setString(4, "23");
         pstmt.setString(5, feeType);
         pstmt.setString(6, "ADJ");

         pstmt.setLong(7, iAccount);
         pstmt.setString(8, StringUtil.truncate(student, 35));

         pstmt.setLong(9, iAccount);
         pstmt.setString(10, StringUtil.truncate(student, 35));

         pstmt.setFloat(11, fFee);

         pstmt.setTimestamp(12, du.getTimestamp());
         pstmt.setTimestamp(13, du.getTimestamp());

         isValid = pstmt.executeUpdate() != 0;
      }
      catch (SQLException sqle)
      {
         isValid = false;
         sqle.printStackTrace();
      }
      finally
      {
         if (pstmt != null) try { pstmt.close(); pstmt = null; } catch (SQLException ignore) { }
      }

      return isValid;
   }

   /**
    * Returns the name of the fee being viewed or given to students
    * via the table column name
    *
    * @param col The column of the validated fees table we should work with
    *
    * @return String the type of fee column
    */
   private String determineFeeType(int col)
   {
      return studentTable.getColumnName(col);
   }

   /**
    * Toggles a mark on the selected cell. A marked cell gets back the text saved in valueMap; any
    * other cell saves its text there and shows MARK. Total Due is never marked, and the
    * demographics table selects the same row.
    */
   public void studentTable_mouseClicked()
   {
      int row = studentTable.getSelectedRow();
      int col = studentTable.getSelectedColumn();
      String colName = studentTable.getColumnName(col);

      // Total collumn is only there for output
      if (colName.equals(passport.getString("fiUpdateFees.studentHead_Total_Due")))
         return;

      studentDemoTable.changeSelection(row, 0, false, false);

      String val = (String)studentTable.getValueAt(row, col);
      // The key joins the row and column numbers as text.
      String key = "" + row + "" + col;

      if (val.equals(MARK))
      {
         String oldVal = (String)valueMap.get(key);
         studentTable.setValueAt(oldVal, row, col);
      }
      else
      {
         valueMap.put(key, val);
         studentTable.setValueAt(MARK, row, col);
      }
   }

   /**
    * Modal dialog that posts an A/R amount for one student by plan: full pay, half pay, self pay
    * full, self pay half, waived or calendar. With display false it never shows and replays
    * paymentActionValue through paymentAction. massSet reads failed once the constructor returns.
    */
   class PaymentPlan extends JDialog
   {
      private Container c;
      private UIButton fullPayButton;
      private UIButton halfPayButton;
      private UIButton selfPayFullButton;
      private UIButton selfPayHalfButton;
      private UIButton waivedPayButton;
      private UIButton calendarPayButton;
      private JTextField fullPayText;
      private JTextField halfPayAText;
      private JTextField halfPayBText;
      private JTextField selfPayFullText;
      private JTextField selfPayAText;
      private JTextField selfPayBText;
      private JTextField waivedPayText;
      private JTextField calendarPayText;

      private String fee;
      private String fType;
      private String sidno;
      private String student;
      /**
       * Set when the chosen plan's insert fails or throws; massSet turns it into an exception that
       * stops the pass.
       */
      private boolean failed;

      public PaymentPlan(boolean display, String fee, String fType, String sidno,
                         String student)
      {
         super(fiUpdateFees.this,
               passport.getString("fiUpdateFees.Payment_Plan_Title"), // title
               true);  // modal

         this.fee = fee;
         this.fType = fType;
         this.sidno = sidno;
         this.student = student;

         try
         {
            init();
         }
         catch (Exception e)
         {
            e.printStackTrace();
            showErrorDialog(
                  passport.getString("fiUpdateFees.Exception_Occurred"),
                  e.getMessage());
         }

         // setVisible on a modal dialog blocks until a plan button disposes it, so the constructor
         // returns with failed settled.
         if (display)
            setVisible(display);
         else
            paymentAction(paymentActionValue);
      }

      private void init()
      throws Exception
      {
         c = getContentPane();

         setTitle(passport.getString(
                  "fiUpdateFees.Select_Payment_Plan_Date(s)"));
         setBounds(535, 445, 260, 150);
         // Closing through the window frame does nothing, so the user has to pick a plan to
         // continue.
         setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

         // Three by six grid: buttons in column 0, one row per plan, dates in columns 1 and 2.
         c.setLayout(new GraphPaperLayout(
            new Dimension(3, 6)));

         setButtons();
         setDateFields();
      }

      private void setButtons()
      {
         fullPayButton = new UIButton(passport.getString("fiUpdateFees.Full_Pay_Button"),
                                       PamsColor.LT_GREEN, PamsColor.PINK,
                                       passport.getString("fiUpdateFees.Full_Pay_Button_Tooltip"));
         halfPayButton = new UIButton(passport.getString("fiUpdateFees.Half_Pay_Button"),
                                       PamsColor.LT_GREEN, PamsColor.PINK,
                                       passport.getString("fiUpdateFees.Half_Pay_Button_Tooltip"));
         selfPayFullButton = new UIButton(passport.getString("fiUpdateFees.Self_Pay_Full_Button"),
                                           PamsColor.LT_GREEN,
                                           PamsColor.PINK,
                                           passport.getString("fiUpdateFees.Self_Pay_Full_Button_Tooltip"));
         selfPayHalfButton = new UIButton(passport.getString("fiUpdateFees.Self_Pay_Half_Button"),
                                           PamsColor.LT_GREEN,
                                           PamsColor.PINK,
                                           passport.getString("fiUpdateFees.Self_Pay_Half_Button_Tooltip"));
         waivedPayButton = new UIButton(passport.getString("fiUpdateFees.Waived_Button"),
                                         PamsColor.LT_GREEN, PamsColor.PINK,
                                         passport.getString("fiUpdateFees.Waived_Button_Tooltip"));
         calendarPayButton = new UIButton(passport.getString("fiUpdateFees.Calendar_Button"),
                                           PamsColor.LT_GREEN,
                                           PamsColor.PINK,
                                           passport.getString("fiUpdateFees.Calendar_Button_Tooltip"));

         c.add(fullPayButton, new Rectangle(0, 0, 1, 1));
         c.add(halfPayButton, new Rectangle(0, 1, 1, 1));
         c.add(selfPayFullButton, new Rectangle(0, 2, 1, 1));
         c.add(selfPayHalfButton, new Rectangle(0, 3, 1, 1));
         c.add(waivedPayButton, new Rectangle(0, 4, 1, 1));
         c.add(calendarPayButton, new Rectangle(0, 5, 1, 1));

         addListeners();
      }

      private void setDateFields()
      {
         // The dates come from the frame's shared plan fields and cannot be typed; a plan button
         // fills an empty one through showDate.
         fullPayText = new JTextField(fullPay);
         fullPayText.setEditable(false);

         halfPayAText = new JTextField(halfPayA);
         halfPayAText.setEditable(false);

         halfPayBText = new JTextField(halfPayB);
         halfPayBText.setEditable(false);

         selfPayFullText = new JTextField(selfPayFull);
         selfPayFullText.setEditable(false);

         selfPayAText = new JTextField(selfPayA);
         selfPayAText.setEditable(false);

         selfPayBText = new JTextField(selfPayB);
         selfPayBText.setEditable(false);

         waivedPayText = new JTextField(waivedPay);
         waivedPayText.setEditable(false);

         // The calendar date stays editable and is picked by clicking; its value is kept only in
         // calendarPay.
         calendarPayText = new JTextField(calendarPay);
         calendarPayText.addMouseListener(
               new MouseAdapter()
               {
                  public void mouseReleased(MouseEvent e)
                  {
                     showDate(calendarPayText);
                     calendarPay = calendarPayText.getText();
                  }
               });

         c.add(fullPayText, new Rectangle(1, 0, 2, 1));
         c.add(halfPayAText, new Rectangle(1, 1, 1, 1));
         c.add(halfPayBText, new Rectangle(2, 1, 1, 1));
         c.add(selfPayFullText, new Rectangle(1, 2, 2, 1));
         c.add(selfPayAText, new Rectangle(1, 3, 1, 1));
         c.add(selfPayBText, new Rectangle(2, 3, 1, 1));
         c.add(waivedPayText, new Rectangle(1, 4, 2, 1));
         c.add(calendarPayText, new Rectangle(1, 5, 2, 1));
      }

      private void addListeners()
      {
         fullPayButton.addActionListener(
               new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                  {
                     // A date shorter than ten characters, the length of MM-dd-yyyy, is asked for
                     // first and then stored with the other settings.
                     if (fullPay.length() < 10)
                     {
                        showDate(fullPayText);
                        fullPay = fullPayText.getText();
                        try
                        {
                           saveSetup();
                        }
                        catch (Exception ignore)
                        {}
                     }

                     // Recorded so later marks in the same pass replay this plan.
                     paymentActionValue = 0;

                     try
                     {
                        // Full pay posts the whole amount as type 09 on the full-pay date.
                        boolean b =
                              setAccountReceivableFee(fee, "09", sidno,
                                                      student, fullPay);
                        if (!b)
                        {
                           throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                        }
                        PaymentPlan.this.dispose();
                     }
                     catch (Exception ex)
                     {
                        failed = true;
                        PaymentPlan.this.dispose();
                     }
                  }
               });

         halfPayButton.addActionListener(
               new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                  {
                     if (halfPayA.length() < 10)
                     {
                        showDate(halfPayAText);
                        halfPayA = halfPayAText.getText();
                        try
                        {
                           saveSetup();
                        }
                        catch (Exception ignore)
                        {}
                     }

                     if (halfPayB.length() < 10)
                     {
                        showDate(halfPayBText);
                        halfPayB = halfPayBText.getText();
                        try
                        {
                           saveSetup();
                        }
                        catch (Exception ignore)
                        {}
                     }

                     paymentActionValue = 1;

                     try
                     {
                        // Half pay splits the amount: "50.00" gives 25.0, posted once as 09 on the
                        // first date and once as 08 on the second.
                        float fFee = Float.parseFloat(PaymentPlan.this.fee)/2f;
                        boolean b =
                              setAccountReceivableFee(String.
                              valueOf(fFee), "09",
                              sidno, student, halfPayA);
                        if (!b)
                        {
                           throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                        }

                        // If the first insert succeeded and this one fails, only half the fee is
                        // posted. The dialog closes and the mass set stops with an error
                        // message.
                        b = setAccountReceivableFee(String.valueOf(fFee),
                                                    "08", sidno,
                                                    student, halfPayB);
                        if (!b)
                        {
                           throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                        }
                        PaymentPlan.this.dispose();
                     }
                     catch (Exception ex)
                     {
                        failed = true;
                        PaymentPlan.this.dispose();
                     }
                  }
               });

         selfPayFullButton.addActionListener(
               new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                  {
                     if (selfPayFull.length() < 10)
                     {
                        showDate(selfPayFullText);
                        selfPayFull = selfPayFullText.getText();
                        try
                        {
                           saveSetup();
                        }
                        catch (Exception ignore)
                        {}
                     }

                     paymentActionValue = 2;

                     try
                     {
                        // Self pay full posts the whole amount as type 08 on its date.
                        boolean b =
                              setAccountReceivableFee(fee, "08", sidno,
                                                      student, selfPayFull);
                        if (!b)
                        {
                           throw new Exception(passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                        }
                        PaymentPlan.this.dispose();
                     }
                     catch (Exception ex)
                     {
                        failed = true;
                        PaymentPlan.this.dispose();
                     }
                  }
               });

         selfPayHalfButton.addActionListener(
               new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                  {
                     if (selfPayA.length() < 10)
                     {
                        showDate(selfPayAText);
                        selfPayA = selfPayAText.getText();
                        try
                        {
                           saveSetup();
                        }
                        catch (Exception ignore)
                        {}
                     }

                     if (selfPayB.length() < 10)
                     {
                        showDate(selfPayBText);
                        selfPayB = selfPayBText.getText();
                        try
                        {
                           saveSetup();
                        }
                        catch (Exception ignore)
                        {}
                     }

                     paymentActionValue = 3;

                     try
                     {
                        // Self pay half posts two halves, both as type 08, on the two self-pay
                        // dates.
                        float fFee = Float.parseFloat(PaymentPlan.this.fee)/2f;
                        boolean b =
                              setAccountReceivableFee(String.
                              valueOf(fFee), "08", sidno,
                              student, selfPayA);
                        if (!b)
                        {
                           throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                        }
                        b = setAccountReceivableFee(String.valueOf(fFee), "08",
                                                    sidno, student, selfPayB);
                        if (!b)
                        {
                           throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                        }
                        PaymentPlan.this.dispose();
                     }
                     catch (Exception ex)
                     {
                        failed = true;
                        PaymentPlan.this.dispose();
                     }
                  }
               });

         waivedPayButton.addActionListener(
               new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                  {
                     if (waivedPay.length() < 10)
                     {
                        showDate(waivedPayText);
                        waivedPay = waivedPayText.getText();
                        try
                        {
                           saveSetup();
                        }
                        catch (Exception ignore)
                        {}
                     }

                     paymentActionValue = 4;

                     try
                     {
                        // Waived posts an empty amount, which setAccountReceivableFee records as
                        // 0, as type 08 on the waived date.
                        boolean b =
                              setAccountReceivableFee(EMPTY_STRING, "08", sidno,
                                                      student, waivedPay);
                        if (!b)
                        {
                           throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                        }
                        PaymentPlan.this.dispose();
                     }
                     catch (Exception ex)
                     {
                        failed = true;
                        PaymentPlan.this.dispose();
                     }
                  }
               });

         calendarPayButton.addActionListener(
               new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                  {
                     // The calendar plan saves no preferences and posts the whole amount with the
                     // type of the marked column, 08 or 09.
                     if (calendarPay.length() < 10)
                     {
                        showDate(calendarPayText);
                        calendarPay = calendarPayText.getText();
                     }

                     paymentActionValue = 5;

                     try
                     {
                        boolean b =
                              setAccountReceivableFee(fee, fType, sidno,
                                                      student, calendarPay);
                        if (!b)
                        {
                           throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                        }
                        PaymentPlan.this.dispose();
                     }
                     catch (Exception ex)
                     {
                        failed = true;
                        PaymentPlan.this.dispose();
                     }
                  }
               });
      }

      /**
       * Replays the last chosen plan without showing the dialog. A failure marks the plan as
       * failed.
       */
      private void paymentAction(int value)
      {
         // Values 0 to 5 match the plan buttons in order. Replays read the same shared dates, so
         // every student in a pass gets the dates used for the first. Any other value, such as the
         // initial -1, posts nothing and leaves failed false.
         switch (value)
         {
            case 0:
               try
               {
                  boolean b = setAccountReceivableFee(fee,
                                                      "09",
                                                      sidno, student,
                                                      fullPay);
                  if (!b)
                  {
                     throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  }
                  dispose();
               }
               catch (Exception ex)
               {
                  failed = true;
                  dispose();
               }
               break;
            case 1:
               try
               {
                  float fFee = Float.parseFloat(fee)/2f;
                  boolean b = setAccountReceivableFee(String.
                        valueOf(fFee), "09",
                        sidno, student, halfPayA);
                  if (!b)
                  {
                     throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  }

                  b = setAccountReceivableFee(String.valueOf(fFee),
                                              "08", sidno,
                                              student, halfPayB);
                  if (!b)
                  {
                     throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  }
                  dispose();
               }
               catch (Exception ex)
               {
                  failed = true;
                  dispose();
               }
               break;
            case 2:
               try
               {
                  boolean b = setAccountReceivableFee(fee, "08", sidno,
                        student, selfPayFull);
                  if (!b)
                  {
                     throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  }
                  dispose();
               }
               catch (Exception ex)
               {
                  failed = true;
                  dispose();
               }
               break;
            case 3:
               try
               {
                  float fFee = Float.parseFloat(fee)/2f;
                  boolean b = setAccountReceivableFee(String.
                        valueOf(fFee), "08", sidno,
                        student, selfPayA);
                  if (!b)
                  {
                     throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  }

                  b = setAccountReceivableFee(String.valueOf(fFee), "08",
                                              sidno, student, selfPayB);
                  if (!b)
                  {
                     throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  }
                  dispose();
               }
               catch (Exception ex)
               {
                  failed = true;
                  dispose();
               }
               break;
            case 4:
               try
               {
                  boolean b =
                        setAccountReceivableFee(EMPTY_STRING, "08", sidno,
                                                student, waivedPay);
                  if (!b)
                  {
                     throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  }
                  dispose();
               }
               catch (Exception ex)
               {
                  failed = true;
                  dispose();
               }
               break;
            case 5:
               try
               {
                  boolean b = setAccountReceivableFee(fee, fType, sidno,
                        student, calendarPay);
                  if (!b)
                  {
                     throw new Exception( passport.getString("fiUpdateFees.Could_not_update_fee_for_student._Please_restart_JPams."));
                  }
                  dispose();
               }
               catch (Exception ex)
               {
                  failed = true;
                  dispose();
               }
               break;
         }
      }

      /**
       * Copies the dialog's date fields back to the frame, then writes them to preferences
       * together with the current district, school, year, grade range and as-of date.
       */
      private void saveSetup()
      throws Exception
      {
         // Picks up any date showDate wrote into a field before storing.
         fullPay = fullPayText.getText();
         halfPayA = halfPayAText.getText();
         halfPayB = halfPayBText.getText();
         selfPayFull = selfPayFullText.getText();
         selfPayA = selfPayAText.getText();
         selfPayB = selfPayBText.getText();
         waivedPay = waivedPayText.getText();

         prefs.setPreference("district",   districtName);
         prefs.setPreference("school",     schoolName);
         prefs.setPreference("year",       year);

         prefs.setPreference("gdFrom",     gdFrom);
         prefs.setPreference("gdThru",     gdThru);
         prefs.setPreference("asOf", asOf);

         // Payment plan dates
         prefs.setPreference("fullPay", fullPay);
         prefs.setPreference("halfPayA", halfPayA);
         prefs.setPreference("halfPayB", halfPayB);
         prefs.setPreference("selfPayFull", selfPayFull);
         prefs.setPreference("selfPayA", selfPayA);
         prefs.setPreference("selfPayB", selfPayB);
         prefs.setPreference("waivedPay", waivedPay);
      }
   }

   /**
    * Modeless dialog for district, school, year, grade range, as-of date and default plan dates.
    * It loads saved values from preferences, and OK saves them and reloads the tables through
    * begin.
    */
   class Setup extends JDialog
   {
      private JComboBox districtCombo;
      private JComboBox schoolCombo;
      private JComboBox yearCombo;
      private JComboBox gdFromCombo;
      private JComboBox gdThruCombo;
      private UIButton okButton;
      private UIButton cancelButton;
      private Container c;
      private JTextField asOfText;
      private JTextField fullPayText;
      private JTextField halfPayAText;
      private JTextField halfPayBText;
      private JTextField selfPayFullText;
      private JTextField selfPayAText;
      private JTextField selfPayBText;
      private JTextField waivedPayText;

      private JDialog redBox;

      public Setup()
      {
         super(fiUpdateFees.this,
               passport.getString("fiUpdateFees.Setup_Title"), // title
               false);  // modeless

         try
         {
            init();

            StringBuffer helpBuffer = new StringBuffer();

            manualReader mReader = new manualReader();
            // Non-blank help lines are joined with a space after each, except a "<P>" line, which
            // is kept without one: "Pick", "<P>", "Then" give "Pick <P>Then ".
            Vector helpV = mReader.getVector("helpfiUpdateFees");

            int size = helpV.size();
            for (int i = 0; i < size; i++)
            {
               String line = (helpV.get(i) != null ? helpV.get(i).toString().trim() : EMPTY_STRING);
               if ((line != null) && (!line.equals(EMPTY_STRING)))
               {
                  helpBuffer.append((line.equals("<P>") ? line : line + " "));
               }
            }

            // The help window stays on top and modeless beside this dialog; OK and Cancel both
            // close it.
            redBox = new RedBoxDialog(this, helpBuffer.toString(), 450, 450,
                                      0, 0, 140);
            redBox.setModal(false);
            redBox.setAlwaysOnTop(true);
            redBox.setVisible(true);
         }
         catch (Exception e)
         {
            e.printStackTrace();
            showErrorDialog(
                  passport.getString("fiUpdateFees.Exception_Occurred"),
                  e.getMessage());
         }

         setVisible(true);
      }

      private void init()
      throws Exception
      {
         c = getContentPane();

         setTitle(passport.getString("fiUpdateFees.Setup_Title"));
         setBounds(454, 323, 346, 272);

         // Four by eleven grid: labels on the left, inputs on the right, OK and Cancel in the last
         // row.
         c.setLayout(new GraphPaperLayout(
            new Dimension(4, 11)));

         setLabels();
         setCombos();
         setButtons();
      }

      private void setLabels()
      {
         c.add(new JLabel(passport.getString("fiUpdateFees.District_Label")), new Rectangle(0, 0, 2, 1));
         c.add(new JLabel(passport.getString("fiUpdateFees.School_Label")), new Rectangle(0, 1, 2, 1));
         c.add(new JLabel(passport.getString("fiUpdateFees.Year_Label")), new Rectangle(0, 2, 2, 1));
         c.add(new JLabel(passport.getString("fiUpdateFees.Grade_Label")), new Rectangle(0, 3, 1, 1));
         c.add(new JLabel(passport.getString("fiUpdateFees.To_Label")), new Rectangle(2, 3, 1, 1));
         c.add(new JLabel(passport.getString("fiUpdateFees.Active_As_Of:_Label")), new Rectangle(0, 4, 2, 1));

         JLabel label = new JLabel(passport.getString("fiUpdateFees.Full_Pay_Label"));
         label.setOpaque(true);
         label.setBackground(PamsColor.PEACH);
         label.setToolTipText(passport.getString("fiUpdateFees.Full_Pay_Label_Tooltip"));
         c.add(label, new Rectangle(0, 5, 2, 1));

         label = new JLabel(passport.getString("fiUpdateFees.Half_Pay_Label"));
         label.setOpaque(true);
         label.setBackground(PamsColor.PEACH);
         label.setToolTipText(passport.getString("fiUpdateFees.Half_Pay_Label_Tooltip"));
         c.add(label, new Rectangle(0, 6, 2, 1));

         label = new JLabel(passport.getString("fiUpdateFees.Self_Pay_Full_Label"));
         label.setOpaque(true);
         label.setBackground(PamsColor.PEACH);
         label.setToolTipText(passport.getString("fiUpdateFees.Self_Pay_Full_Label_Tooltip"));
         c.add(label, new Rectangle(0, 7, 2, 1));

         label = new JLabel(passport.getString("fiUpdateFees.Self_Pay_Half_Label"));
         label.setOpaque(true);
         label.setBackground(PamsColor.PEACH);
         label.setToolTipText(passport.getString("fiUpdateFees.Self_Pay_Half_Label_Tooltip"));
         c.add(label, new Rectangle(0, 8, 2, 1));

         label = new JLabel(passport.getString("fiUpdateFees.Waived_Label"));
         label.setOpaque(true);
         label.setBackground(PamsColor.PEACH);
         label.setToolTipText(passport.getString("fiUpdateFees.Waived_Label_Tooltip"));
         c.add(label, new Rectangle(0, 9, 2, 1));
      }

      private void setCombos()
        throws Exception
      {
         Vector v = scUtility.getAllDistricts();
         districtCombo = new JComboBox(v);
         
         // The school list is built from hasKP and the current school.
         v = scUtility.getAllSchools(hasKP,school);
         asOfText = new JTextField();
         asOfText.addMouseListener(
               new MouseAdapter()
               {
                  public void mouseReleased(MouseEvent e)
                  {
                     showDate(asOfText);
                  }
               });         
         schoolCombo = new JComboBox(v);         
      
         v = scUtility.getYears();
         yearCombo = new JComboBox(v);

         districtCombo.setToolTipText(passport.getString("fiUpdateFees.District_ComboBox_Tooltip"));
         schoolCombo.setToolTipText(passport.getString("fiUpdateFees.School_ComboBox_Tooltip"));
         yearCombo.setToolTipText(passport.getString("fiUpdateFees.Year_ComboBox_Tooltip"));
         districtCombo.setBackground(PamsColor.YELLOW);
         schoolCombo.setBackground(PamsColor.YELLOW);
         yearCombo.setBackground(PamsColor.YELLOW);

         Vector g = new Vector();
         // lowest grade entry
         g.add("-1");
         // specific grades 00 to 12
         for (int i = 0; i <= 12; i++)
         {
            // Grades below 10 get a leading zero, so 7 gives "07"; loadStudents parses them back
            // as numbers.
            String s = (i < 10 ? "0" + i : "" + i);
            g.add(s);
         }

         // Both combos are built from one Vector, each with its own model and selection.
         gdFromCombo = new JComboBox(g);
         gdThruCombo = new JComboBox(g);
         gdFromCombo.setToolTipText(passport.getString("fiUpdateFees.Grade_From_ComboBox_Tooltip"));
         gdThruCombo.setToolTipText(passport.getString("fiUpdateFees.Grade_Thru_ComboBox_Tooltip"));
         gdFromCombo.setBackground(PamsColor.YELLOW);
         gdThruCombo.setBackground(PamsColor.YELLOW);

         fullPayText = new JTextField();
         fullPayText.addMouseListener(
               new MouseAdapter()
               {
                  public void mouseReleased(MouseEvent e)
                  {
                     showDate(fullPayText);
                  }
               });         
         halfPayAText = new JTextField();
         halfPayAText.addMouseListener(
               new MouseAdapter()
               {
                  public void mouseReleased(MouseEvent e)
                  {
                     showDate(halfPayAText);
                  }
               });         
         halfPayBText = new JTextField();
         halfPayBText.addMouseListener(
               new MouseAdapter()
               {
                  public void mouseReleased(MouseEvent e)
                  {
                     showDate(halfPayBText);
                  }
               });         
         selfPayFullText = new JTextField();
         selfPayFullText.addMouseListener(
               new MouseAdapter()
               {
                  public void mouseReleased(MouseEvent e)
                  {
                     showDate(selfPayFullText);
                  }
               });         
         selfPayAText = new JTextField();
         selfPayAText.addMouseListener(
               new MouseAdapter()
               {
                  public void mouseReleased(MouseEvent e)
                  {
                     showDate(selfPayAText);
                  }
               });         
         selfPayBText = new JTextField();
         selfPayBText.addMouseListener(
               new MouseAdapter()
               {
                  public void mouseReleased(MouseEvent e)
                  {
                     showDate(selfPayBText);
                  }
               });         
         waivedPayText = new JTextField();
         waivedPayText.addMouseListener(
               new MouseAdapter()
               {
                  public void mouseReleased(MouseEvent e)
                  {
                     showDate(waivedPayText);
                  }
               });         

         // Runs after every input exists, because it fills them all.
         readSetup();
         
         c.add(districtCombo, new Rectangle(2, 0, 2, 1));
         c.add(schoolCombo, new Rectangle(2, 1, 2, 1));
         c.add(yearCombo, new Rectangle(2, 2, 2, 1));
         c.add(gdFromCombo, new Rectangle(1, 3, 1, 1));
         c.add(gdThruCombo, new Rectangle(3, 3, 1, 1));
         c.add(asOfText, new Rectangle(2, 4, 2, 1));
         c.add(fullPayText, new Rectangle(2, 5, 2, 1));
         c.add(halfPayAText, new Rectangle(2, 6, 1, 1));
         c.add(halfPayBText, new Rectangle(3, 6, 1, 1));
         c.add(selfPayFullText, new Rectangle(2, 7, 2, 1));
         c.add(selfPayAText, new Rectangle(2, 8, 1, 1));
         c.add(selfPayBText, new Rectangle(3, 8, 1, 1));
         c.add(waivedPayText, new Rectangle(2, 9, 2, 1));
      }

      private void setButtons()
      {
         okButton = new UIButton(passport.getString("fiUpdateFees.OK_Button"),
                                  PamsColor.LT_GREEN, PamsColor.PINK,
                                  passport.getString("fiUpdateFees.OK_Button_Tooltip"));
         cancelButton = new UIButton(passport.getString("fiUpdateFees.Cancel_Button"),
                                      PamsColor.LT_GREEN, PamsColor.PINK,
                                      passport.getString("fiUpdateFees.Cancel_Button_Tooltip"));

         c.add(okButton, new Rectangle(0, 10, 2, 1));
         c.add(cancelButton, new Rectangle(2, 10, 2, 1));

         addListeners();
      }

      /**
       * Loads the stored key and value pairs for this program into the frame's fields, then shows
       * them in the inputs. A value missing from a combo's list leaves that combo's selection
       * unchanged.
       */
      private void readSetup()
        throws Exception
      {
         try
         {
            ResultSet rs = prefs.getAllPreference(SOURCE);
            while (rs.next())
            {
               String keyCode = rs.getString(1) != null ?
                     rs.getString(1).trim() : EMPTY_STRING;
               String keyValue = rs.getString(2) != null ?
                     rs.getString(2).trim() : EMPTY_STRING;

               if (keyCode.equals("district"))
                  districtName = keyValue;
               else if (keyCode.equals("school"))
                  schoolName = keyValue;
               else if (keyCode.equals("asOf"))
                  asOf = keyValue;
               else if (keyCode.equals("year"))
                  year = keyValue;
               else if (keyCode.equals("gdFrom"))
                  gdFrom = keyValue;
               else if (keyCode.equals("gdThru"))
                  gdThru = keyValue;
               else if (keyCode.equals("fullPay"))
                  fullPay = keyValue;
               else if (keyCode.equals("halfPayA"))
                  halfPayA = keyValue;
               else if (keyCode.equals("halfPayB"))
                  halfPayB = keyValue;
               else if (keyCode.equals("selfPayFull"))
                  selfPayFull = keyValue;
               else if (keyCode.equals("selfPayA"))
                  selfPayA = keyValue;
               else if (keyCode.equals("selfPayB"))
                  selfPayB = keyValue;
               else if (keyCode.equals("waivedPay"))
                  waivedPay = keyValue;
            }
         }
         catch (SQLException sqle)
         {
            sqle.printStackTrace();
         }

         try
         {
            districtCombo.setSelectedItem(districtName);
            schoolCombo.setSelectedItem(schoolName);
            yearCombo.setSelectedItem(year);
            gdFromCombo.setSelectedItem(gdFrom);
            gdThruCombo.setSelectedItem(gdThru);
         }
         catch (NullPointerException e)
         {
            // A null pointer here is printed, and the text fields below are still filled.
            e.printStackTrace();
         }
         asOfText.setText(asOf);
         fullPayText.setText(fullPay != null ? fullPay : EMPTY_STRING);
         halfPayAText.setText(halfPayA != null ? halfPayA : EMPTY_STRING);
         halfPayBText.setText(halfPayB != null ? halfPayB : EMPTY_STRING);

         selfPayFullText.setText(selfPayFull != null ? selfPayFull : EMPTY_STRING);
         selfPayAText.setText(selfPayA != null ? selfPayA : EMPTY_STRING);
         selfPayBText.setText(selfPayB != null ? selfPayB : EMPTY_STRING);
         waivedPayText.setText(waivedPay != null ? waivedPay : EMPTY_STRING);
      }

      /**
       * Reads every input into the frame's fields and into preferences. district and school keep
       * only the first space-separated token of the chosen entry, while districtName and
       * schoolName keep the whole text. An empty combo selection throws on toString.
       */
      private void saveSetup()
        throws Exception
      {
         districtName = districtCombo.getSelectedItem().toString();
         schoolName = schoolCombo.getSelectedItem().toString();
         year = yearCombo.getSelectedItem().toString();
         gdFrom = gdFromCombo.getSelectedItem().toString();
         gdThru = gdThruCombo.getSelectedItem().toString();
         district      = getToken(districtName, " ", 0);
         school        = getToken(schoolName, " ", 0);

         asOf = asOfText.getText();
         fullPay = fullPayText.getText();
         halfPayA = halfPayAText.getText();
         halfPayB = halfPayBText.getText();

         selfPayFull = selfPayFullText.getText();
         selfPayA = selfPayAText.getText();
         selfPayB = selfPayBText.getText();
         waivedPay = waivedPayText.getText();

         prefs.setPreference("district",   districtName);
         prefs.setPreference("school",     schoolName);
         prefs.setPreference("year",       year);
         prefs.setPreference("gdFrom",     gdFrom);
         prefs.setPreference("gdThru",     gdThru);
         prefs.setPreference("asOf", asOf);
         prefs.setPreference("fullPay", fullPay);
         prefs.setPreference("halfPayA", halfPayA);
         prefs.setPreference("halfPayB", halfPayB);
         prefs.setPreference("selfPayFull", selfPayFull);
         prefs.setPreference("selfPayA", selfPayA);
         prefs.setPreference("selfPayB", selfPayB);
         prefs.setPreference("waivedPay", waivedPay);
      }

      private void addListeners()
      {
         okButton.addActionListener(
               new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                  {
                     try
                     {
                        saveSetup();
                     }
                     catch (Exception ex)
                     {
                        ex.printStackTrace();
                        showErrorDialog(
                              passport.getString("fiUpdateFees.Exception_Occurred"),
                              ex.getMessage());
                     }

                     // begin runs even when saving failed, using whatever fields were set before
                     // the failure.
                     begin();
                     if (redBox != null)
                        redBox.dispose();

                     Setup.this.dispose();
                  }
               });

         cancelButton.addActionListener(
               new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                  {
                     // Cancel leaves the tables as they were.
                     if (redBox != null)
                        redBox.dispose();

                     Setup.this.dispose();
                  }
               });
      }
   }

   /**
    * Modal error box over this frame; the caller continues once it is dismissed.
    */
   private void showErrorDialog(String title, String message)
   {
      JOptionPane.showMessageDialog(this,
                                    message,
                                    title,
                                    JOptionPane.ERROR_MESSAGE);
   }

   private void showInformationDialog(String title, String message)
   {
      JOptionPane.showMessageDialog(this,
                                    message,
                                    title,
                                    JOptionPane.INFORMATION_MESSAGE);
   }

   public void showPermissionDialog()
   {
   JOptionPane.showMessageDialog(
         null,
         passport.getString("fiUpdateFees.PERMISSION_BLOCK_MESSAGE"),
         passport.getString("fiUpdateFees.PERMISSIONS_BLOCK"),
         JOptionPane.INFORMATION_MESSAGE);
   }

   /**
    * Lets the user pick a date for a text field, starting from the field's current text, and
    * writes the result with dashes in place of slashes. A failure in either step shows an error
    * and continues with an empty string.
    */
   public void showDate(JTextField datetxt)
   {
      String curDateStr = datetxt.getText();
      if (curDateStr != null)
         curDateStr = curDateStr.trim();

      String newDateStr = EMPTY_STRING;

      try
      {
         GetADate newDate = new GetADate(curDateStr);
         newDateStr = newDate.UsersInputDate;
      }
      catch (Exception e)
      {
         JOptionPane.showMessageDialog(null, e, passport.getString("fiUpdateFees.Error"),
                                       JOptionPane.ERROR_MESSAGE);
      }
      if (newDateStr == null)
         newDateStr = EMPTY_STRING;

      String formDateStr = EMPTY_STRING;

      try
      {
         FormatDate fd = new FormatDate(newDateStr);
         formDateStr = fd.returnFormattedDate;
      }
      catch (Exception e)
      {
         JOptionPane.showMessageDialog(null, e, passport.getString("fiUpdateFees.Error"),
                                       JOptionPane.ERROR_MESSAGE);
      }

      String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
      datetxt.setText(finDateStr.replaceAll("/","-"));
   }

   /**
    * Returns the token at a zero-based index of text split on delim: "LAB Lab fee" gives "LAB" for
    * index 0 and "Lab" for index 1. Empty text gives the empty string; text must not be null.
    */
   public static String getToken(String text, String delim, int index)
   {
      StringTokenizer st = new StringTokenizer(text, delim);

      String value = EMPTY_STRING;

      int count = st.countTokens();
      for (int i = 0; st.hasMoreTokens() && i <= index; i++)
         value = st.nextToken();

      if (index > count)
         return EMPTY_STRING;

      return value;
   }
}
