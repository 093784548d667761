/*
 * Lets a user move students from one course to another in the schedprd schedule table, with two
 * non-modal Swing dialogs. The constructor builds the info dialog. It lists every student holding
 * cor1, or both cor1 and cor2 when they differ, with demographics and current and previous-year
 * GPA, and column 0 is a checkbox marking who will move. MV STUS settles the old course, asking
 * the user when there are two, and then createSchedScreen lists course and master-schedule rows.
 * Clicking one of those rows runs the move for each checked student: it saves the old rows, clears
 * existing new-course rows, inserts unscheduled or per-semester scheduled requests, deletes the
 * old-course rows and adjusts the regp1..regp4 counts in resource. Instance fields carry the state
 * between these listeners: Course, delCourseS, the strNew* values, busy, rows2 and
 * schedJustStarted. closeall disposes both dialogs and nulls those fields.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.resource.reMastEditor;

/**
 * One instance serves one move session: the constructor opens the student list right away, and
 * every later step runs from listeners attached to the dialogs it creates.
 */
public class scMvStusSchedRecs {
  /**
   * Returned by getVersion and appended to the info dialog title.
   */
  private String VERSION = "v11.13.14.1 MLM";
  /**
   * Every prepared statement and dl.executeQuery in this class goes through this link on the
   * PAMSFrame connection; if building it fails it stays null and each later query throws into its
   * method's catch block.
   */
  private PCLDataLink dl = null;
  /**
   * Used only through trimData, which cuts values to column sizes before the schedprd inserts.
   */
  private miscJPAMSUtils mutil = null;
  /**
   * Appended to SQL text verbatim after "in" in loadinfo, loadsched and the master-schedule read
   * in the row listener, so it must already hold a parenthesized list; an empty string turns the
   * team filter off.
   */
  private String teamListS = "";
  
  //****************************************************
  //  SCREEN CONSTRUCTION VARIABLES
  //****************************************************
  private int leftI = 0;
  /**
   * leftI, topI, stutblW and stutblH are the bounds and viewport size passed to infoSetTable each
   * time the student table is rebuilt; closeall resets them to these starting values.
   */
  private int topI = 50;
  /**
   * Width given to the student table's preferred scrollable viewport.
   */
  private int stutblW = 785;
  /**
   * Height given to the student table's preferred scrollable viewport.
   */
  private int stutblH = 400;

  //***********************************************************************************
  //**  CLASS CONSTRUCTOR BOOLEANS
  //***********************************************************************************
  private boolean selcrsbyscnumBool = false;
  /**
   * When true and userasofdateS is not empty, loadinfo keeps only students with no leave date or a
   * leave date after the as-of date, and the print header shows the date.
   */
  private boolean useasofBool = false;
  /**
   * Chooses the number in the TOTAL row: distinct student numbers read when true, or rows added to
   * the list when false.
   */
  private boolean showDistinctCntBool = true;
  //------------------------------------------------

  //------------------------------------------------
  // MAIN FUNCTION OBJECTS
  //------------------------------------------------
  private Master master = null;
  /**
   * Parent frame for the info, placeholder and course-picking dialogs.
   */
  private JFrame ownerFrame = null;
  //------------------------------------------------

  //-----------------------------------------------
  // MISCBUTTONS
  //-----------------------------------------------
  private miscButton pickokB = null;
  
  //------------------------------------------------
  // VARIABLES
  //------------------------------------------------
  private int maxRow = 0;
  //------------------------------------------------

  //------------------------------------------------
  // MISCELLANEOUS OBJECTS
  //------------------------------------------------
   //********************************************************************
   // ROWS COLORS
   //********************************************************************
   private Color lightBlueColor = new Color(204,255,255);
   /**
    * Background of the name, ID and code columns, of the south button panel on the course screen,
    * and of the two load radio buttons.
    */
   private Color yellowColor = new Color(250,251,206);
   /**
    * Background of the grade, homeroom, course, period, room, section and GPA columns.
    */
   private Color lightGreenColor = new Color(204,255,204);
   //------------------------------------------------------

   //------------------------------------------------------
   // VECTOR AND MISC OBJECTS
   //------------------------------------------------------
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  //--------------------------------------------------
  
  //*************************************************************
  //**  CORRELATION AND INFO VARIABLES/FUNCTION VARIABLES
  //*************************************************************
  private JDialog schedDial = null;
  /**
   * The student list window; the constructor's dialog is replaced by the one built in
   * createInfoScreen, and the move listener disposes it after a finished run.
   */
  private JDialog infoDial = null;
  /**
   * Rebuilt on every infoSetTable call from either the placeholder row or the rows returned by
   * loadinfo.
   */
  private infoTableModel infoModel = null;
  /**
   * Wraps infoModel; infoTable is built on the sorter, so infoTable.getModel() returns the sorter
   * and not infoModel.
   */
  private TableSorter infoSorter = null;
  /**
   * Handed to the sorter's header mouse listener; once selected it sets the sorter's editing flag
   * true, and a header press sets it back to false.
   */
  private JCheckBox infoChangeTo = new JCheckBox();
  /**
   * Scroll pane around infoTable; UpdateinfoTable empties it before a reload and infoSetTable
   * replaces it.
   */
  private JScrollPane infoTableScroll = new JScrollPane();
  /**
   * Old course whose schedprd rows are deleted after each new request is inserted; it starts as
   * cor1 and the chooser's OK replaces it with the picked course.
   */
  private String delCourseS = "";
  
  /**
   * Old course as shown in the success message; it is set the same way as delCourseS.
   */
  private String Course = "";
  /**
   * strNewCourse through newGradeS describe the target row clicked on the course screen; the move
   * loop overwrites them with their trimData results, so every student after the first reuses the
   * trimmed values.
   */
  private String strNewCourse = "";
  private String strNewTch = "";
  private String strNewYr = "";
  private String strNewPeriod = "";
  private String strNewSection = "";
  private String strNewRm = "";
  /**
   * Two-digit grade of the clicked row; "9" becomes "09" and an empty grade becomes "00" before
   * the state-code lookup.
   */
  private String newGradeS = "";
  
  /**
   * year, district and school scope every query; the copies in loadinfo and loadsched come from
   * these fields.
   */
  private String year = "";
  private String district = "";
  private String school= "";
  /**
   * First course the students must hold; always the first course bound in the loadinfo queries.
   */
  private String cor1 = "";
  /**
   * Second course; when it equals cor1 the screens work with a single course and skip the
   * intersect and the chooser.
   */
  private String cor2 = "";
  /**
   * Only "RW" may start a move; the move listener turns a null value into "RW".
   */
  private String Permit = "";
  /**
   * Grade range filter for loadinfo; empty values default to -1 and 12 before each is widened by
   * one.
   */
  private String userstugdFromS = "";
  private String userstugdToS = "";
  /**
   * As-of date bound with the MM/DD/YYYY mask in loadinfo's leave-date filter.
   */
  private String userasofdateS = "";
  /**
   * Only shown in the print header as the TGrps value.
   */
  private String inTgrpListsS = "";
  //---------------------------------------------------------------------------


  // *****************************************************************************
  // ************************* SCHEDULER VARIABLES *******************************
  // *****************************************************************************
  private Container schedPane = null;
  /**
   * Replaced with a FlowLayout panel in createSchedScreen before the close button and radio
   * buttons are added.
   */
  private JPanel schedSouthPanel = new JPanel(new BorderLayout());
  /**
   * Holds the course table with a null layout, so the table scroll pane and the session label rely
   * on setBounds; it is reused across course screens and emptied by UpdateschedTable before a
   * reload.
   */
  private JPanel jschedPanel1 = new JPanel();
  /**
   * Rebuilt by setschedTitlePanel every time the course screen is opened.
   */
  private JPanel schedTitlePanel = new JPanel();
  /**
   * Screen size read when the course screen is laid out.
   */
  private Dimension schedScreen = null;
  /**
   * Course-screen rows built by loadsched: plain course rows first, then master-schedule rows,
   * each with 13 entries in schedHeaders order, then sorted by course.
   */
  private Vector rows2 = new Vector(1,1);
  /**
   * Column names of the course table; the model indexes row arrays by these positions.
   */
  private Vector schedHeaders = new Vector(1,1);
  /**
   * Default panel color for the chooser, the course screen and the title panels.
   */
  private Color panelbg = new Color(102,153,153);
  /**
   * Title labels of the course screen, created by setschedTitlePanel.
   */
  private PAMSLabel schedTitleLabelL = null;
  private PAMSLabel schedDateLabelL = null;
  private PAMSLabel schedTimeLabelL = null;
  /**
   * Scroll pane around schedTable; schedSetTable recreates it and positions it with setBounds
   * inside the null-layout jschedPanel1.
   */
  private JScrollPane schedTableScroll = new JScrollPane();
  /**
   * True means the next schedSetTable builds a one-row placeholder table and clears the flag;
   * UpdateschedTable reloads from the database only once the flag is false, and closeall sets it
   * back to true.
   */
  private boolean schedJustStarted = true;
  /**
   * Run flag of the move loop: showRemoveProcessingMsg sets it true, while closing the progress
   * window or any failed insert sets it false, which stops the loop at its next check.
   */
  private boolean busy = false;
  /**
   * Progress window shown while students are moved; the loop disposes it and sets it to null when
   * the run ends or stops.
   */
  private JFrame processDialog = null;
  private JPanel processPanel = null;
  private JPanel processPanel2 = null;
  /**
   * Shows the "Processing student: n of m" line, updated for each non-total row.
   */
  private JLabel processLabel = null;
  /**
   * Created with maximum 5 and hidden straight away by the move listener, so only the label is
   * visible.
   */
  private JProgressBar pbar = null;
  /**
   * The course table's model; schedTable is built on schedSorter, which wraps this model.
   */
  private mvStusSchedTableModel schedModel = null;
  private TableSorter schedSorter = null;
  private JTable schedTable = null;
  private JTable infoTable = null;
  /**
   * Table targeted by scrollRowToTop.
   */
  private JTable memberTable = null;
  // *****************************************************************************
  // *******************  END SCHEDULER VARIABLES  *******************************
  // *****************************************************************************
  
  //***************************************************************************************
  //*
  //*  CONSTRUCTOR
  //*
  //***************************************************************************************
  public scMvStusSchedRecs(Master m, JFrame ownerFrame, String year, String district, String school, String cor1, String cor2, String Permit, 
                           String userstugdFromS, String userstugdToS, String userasofdateS, 
                           boolean selcrsbyscnumBool, boolean useasofBool, String pinTgrpListsS, String inteamListS, boolean inshowDistinctCntBool){
    // Catches anything thrown while building the screens and reports it in a message box; the
    // object is still returned to the caller.
    try{
     // Stored first so the child screens created later in construction have it.
     master = m;

     // ********************************************************************
     // ****  ESTABLISH CONNECTIONS FOR BUILDING PREPARED STATEMENTS   *****
     // ********************************************************************
      try{
        // Creation failures are only printed; dl then stays null and each later query fails in its
        // own catch block.
        dl = new PCLDataLink(PAMSFrame.getConnection());
      }
      catch(Exception setdl){
        setdl.printStackTrace();
      }
      try{
        // Built separately from dl so a failure in one does not stop the other from being created.
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
      }
      catch(Exception setmu){
        setmu.printStackTrace();
      }
     // ********************************************************************
     // **** END  ESTABLISH CONNECTIONS FOR BUILDING PREPARED STATEMENTS ***
     // ********************************************************************

     this.ownerFrame = ownerFrame;
     this.year = year;
     this.district = district;
     this.school = school;
     this.cor1 = cor1;
     this.cor2 = cor2;
     this.selcrsbyscnumBool = selcrsbyscnumBool;
     this.userstugdFromS = userstugdFromS;
     this.userstugdToS = userstugdToS;
     this.userasofdateS = userasofdateS;
     this.useasofBool = useasofBool;
     this.inTgrpListsS = pinTgrpListsS;
     this.teamListS = inteamListS;
     // Decides whether the TOTAL row counts distinct student numbers or listed rows.
     this.showDistinctCntBool = inshowDistinctCntBool;

     // Later code calls equals on teamListS when building the SQL filters, so null must become
     // empty here.
     if(this.teamListS==null) this.teamListS = "";
     // Permission is only checked when the MV STUS button is pressed, not here.
     this.Permit = Permit;
     //-----------------------------------------------------------------
     //***************************************************************
     //**  CREATE THE CORRELATION AND SCHEDULING SCREENS
     //***************************************************************
      try{
        // Placeholder owned by ownerFrame; createSchedScreen disposes and replaces it before the
        // course screen is first shown.
        schedDial = new JDialog(ownerFrame, "Pick A Course From List", false);
      }
      catch(Exception createscheddialerr){
        // The message labels this exception 'createinfodialerr', but it comes from creating the
        // course dialog above.
        System.out.println("in constructor of " + "scMvStusSchedRecs.java" + ", exception 'createinfodialerr' is:  " + createscheddialerr.toString());
        String errmessageS = createscheddialerr.toString();
        if(errmessageS==null) errmessageS = "";
        errmessageS = errmessageS.trim();

        // Builds the user-facing text with the trimmed exception text under an ERROR heading.
        String errmessage = "Problem constructing the 'move students' courses screen." + "\n\nERROR:\n\n" + errmessageS + "\n";
        JOptionPane.showMessageDialog(null, errmessage, "Error", JOptionPane.OK_OPTION);
      }
      try{
        // Replaced by the titled dialog that createInfoScreen builds, so this one only guarantees
        // infoDial is not null before that point.
        infoDial = new JDialog(ownerFrame, "Student Information Breakdown", false);
      }
      catch(Exception createinfodialerr){
        System.out.println("in constructor of " + "scMvStusSchedRecs.java" + ", exception 'createinfodialerr' is:  " + createinfodialerr.toString());
        String errmessageS = createinfodialerr.toString();
        if(errmessageS==null) errmessageS = "";
        errmessageS = errmessageS.trim();

        String errmessage = "Problem constructing the 'move students' information screen." + "\n\nERROR:\n\n" + errmessageS + "\n";
        JOptionPane.showMessageDialog(null, errmessage, "Error", JOptionPane.OK_OPTION);
      }
    //****************************************************************
    //**  END CREATE THE CORRELATION AND SCHEDULING SCREENS
    //****************************************************************
    createInfoScreen(cor1, cor2);
    }
    catch(Exception constructmvstu){
      // Reached when anything in construction, including createInfoScreen, throws past its own
      // handlers.
      System.out.println("in constructor of " + "scMvStusSchedRecs.java" + ", exception 'constructmvstu' is:  " + constructmvstu.toString());
      String errmessageS = constructmvstu.toString();
      if(errmessageS==null) errmessageS = "";
      errmessageS = errmessageS.trim();

      String errmessage = "Problem constructing the 'move students' screen." + "\n\nERROR:\n\n" + errmessageS + "\n";
      JOptionPane.showMessageDialog(null, errmessage, "Error", JOptionPane.OK_OPTION);
    }
  }

  /**
   * Builds and shows the student list for the two course codes, then attaches the print, move,
   * close, master-schedule and select/unselect listeners. It first builds a placeholder table and
   * then replaces it through UpdateinfoTable with the rows from loadinfo. Every listener reads
   * instance fields when it fires, not values captured here, except the two course codes copied
   * into final locals.
   */
  void createInfoScreen(String cor1, String cor2){
    try{
      // Both course codes are made non-null and trimmed before they are compared, so "A " and "A"
      // count as the same course.
      if(cor1==null) cor1 = "";
      cor1 = cor1.trim();

      if(cor2==null) cor2 = "";
      cor2 = cor2.trim();

      miscButton infoPrintB = new miscButton("PRINT","Click To Print the Information");
      miscButton infoCloseB = new miscButton("CLOSE", "Click To Close this Window");
      miscButton masterButton = new miscButton("M SCHED", "Access the Master Schedule Editor");
      new miscButton("REVIEW", "Review Student Data");
      miscButton moveButton = new miscButton("MV STUS", "Move Selected Students to Another Class");
      miscButton selAllB = new miscButton("SELALL", "Select All Students");
      miscButton unselAllB = new miscButton("UNSEL", "Unselect All Students");
      // The anonymous listeners need final locals, and cor1 and cor2 are reassigned above, so
      // trimmed copies are taken here.
      final String tmpcor1 = cor1;
      final String tmpcor2 = cor2;
      String crsmsgS = cor1;
      // The title names both courses only when they differ; for example "ENG1" and "ALG1" become
      // "ENG1 AND ALG1", while "ENG1" twice stays "ENG1".
      if(!cor1.equals(cor2)) crsmsgS += " AND " + cor2;

      // Replaces the dialog made in the constructor; only this one gets listeners and is shown.
      infoDial = new JDialog(ownerFrame, "Student Information Breakdown For:  " + crsmsgS + "  " + getVersion(), false);
      Container infoPane = infoDial.getContentPane();
      infoPane.setLayout(new BorderLayout(0, 0));
      infoPane.setBackground(scUtility.panelbg);
      infoDial.setBackground(scUtility.panelbg);
      // Local flag: true for the first, placeholder build, then set false so UpdateinfoTable loads
      // the real rows.
      boolean infoJustStarted = true;
      JPanel jinfoPanel1 = new JPanel(new GridLayout(1,1));
      JPanel infoTitlePanel = new JPanel();
      JPanel infoSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      
      // The placeholder table is built into jinfoPanel1 here and removed again by
      // UpdateinfoTable's removeAll.
      infoSetTable(leftI, topI, stutblW, stutblH, infoJustStarted, null, jinfoPanel1);
      infoDial.setBounds(0, 0, 800, 450);

      infoTitlePanel = new JPanel(new BorderLayout());
      // The title tells the user that clicking a name opens the review screen and clicking an ID
      // opens the schedule; the table's mouse listener in infoSetTable handles both.
      PAMSLabel infoTitleLabelL1 = new PAMSLabel("YEAR:  " + year + "  DIST:  " + district + "  SCH:  " + school + "   -   Click Name for Review, ID for Schedule" , 15, "",false, false, Color.black, scUtility.panelbg);
      JPanel infoDateTimePanel = new JPanel(new GridLayout(2,1));
      JPanel infoTitlePanel2 = new JPanel(new GridLayout(1,2));
      infoTitlePanel2.setBackground(scUtility.panelbg);
      infoTitlePanel2.add(infoTitleLabelL1);
      PAMSLabel infoDateLabelL = new PAMSLabel("", "", false, false);
      PAMSLabel infoTimeLabelL = new PAMSLabel("", "", false, false);
      infoDateTimePanel.add(infoDateLabelL);
      JPanel infoDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      infoDoublePanel.setBackground(scUtility.panelbg);
      infoDoublePanel.add(infoTimeLabelL);
      infoDateTimePanel.add(infoDoublePanel);

      infoTitlePanel.setBackground(scUtility.panelbg);
      infoDateTimePanel.setBackground(scUtility.panelbg);
      infoTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      infoTitlePanel.add(infoTitlePanel2, BorderLayout.CENTER);
      infoTitlePanel.add(infoDateTimePanel, BorderLayout.EAST);

      // Shown while loadinfo runs its queries and hidden again right after UpdateinfoTable
      // returns.
      DisplayMessage dm = new DisplayMessage("Building student list, please wait...");
      infoJustStarted = false;
      // With the flag now false, UpdateinfoTable clears the panel, calls loadinfo and rebuilds
      // infoTable from the returned rows.
      UpdateinfoTable(infoJustStarted, infoTable, cor1, cor2, jinfoPanel1);
      try{
        dm.setVisible(false);
        dm = null;
      }
      catch(Exception closedm){
      }
//----------------------------------------------------------------
//----------------------------------------------------------------
      infoSouthPanel.setBackground(scUtility.yellowColor);

      double infoScreenHeight = 0;
      double infoScreenWidth = 0;
      Toolkit tkinfo = Toolkit.getDefaultToolkit();
      Dimension infoScreen = tkinfo.getScreenSize();
      // Sizes the dialog to the full screen minus 30 pixels and overrides the 800x450 bounds set
      // earlier.
      infoDial.setSize(infoScreen.width, infoScreen.height - 30);
      // Screen height and width are read again so the layout choice below can compare them against
      // 600x800.
      infoScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      infoScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      JPanel allinfoPanel = new JPanel(new BorderLayout());
      
      infoSouthPanel.add(masterButton);
      infoSouthPanel.add(moveButton);
      infoSouthPanel.add(infoPrintB);
      infoSouthPanel.add(infoCloseB);
      infoSouthPanel.add(selAllB);
      infoSouthPanel.add(unselAllB);

      // At 800x600 or larger the three panels go straight into the content pane; on smaller
      // screens they are wrapped in one scroll pane so the buttons can still be reached.
      if(infoScreenHeight >= 600 && infoScreenWidth >= 800){
        infoPane.add(jinfoPanel1, BorderLayout.CENTER);
        infoPane.add(infoTitlePanel, BorderLayout.NORTH);
        infoPane.add(infoSouthPanel, BorderLayout.SOUTH);
      }
      else{
        allinfoPanel.add(infoTitlePanel, BorderLayout.NORTH);
        allinfoPanel.add(jinfoPanel1, BorderLayout.CENTER);
        allinfoPanel.add(infoSouthPanel, BorderLayout.SOUTH);
        JScrollPane infoScreenScroll = new JScrollPane();
        infoScreenScroll.setBackground(scUtility.panelbg);
        
        infoScreenScroll.getViewport().add(allinfoPanel);
        infoPane.add(infoScreenScroll, BorderLayout.CENTER);
      }

      // INFO BUTTONS LISTENERS
      //***********************************************
      infoDial.setVisible(true);
      // Closing the window with its frame control runs closeall, which disposes both dialogs and
      // nulls the shared fields; the CLOSE button below only disposes this dialog.
      infoDial.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent we) {
          closeall();
        }
      });//infoDial.addwindowlistener

      // Prints the current infoTable with a header summarising the filters used to build it.
      infoPrintB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae){
          // Passed to scPrintInfo as null; the table itself supplies the printed rows.
          Vector aVector = null;
          String crsmsgS = tmpcor1;
          if(!tmpcor1.equals(tmpcor2)) crsmsgS += " AND " + tmpcor2;
          
          String header2S = "";
          // Header text example: grades 9 to 12, as-of 09/01/2020, team groups "A" and the flag
          // off give "[ GD: 9-12  As Of: 09/01/2020  TGrps: A  Use CrsSch#: False ]".
          header2S = "   [ GD: " + userstugdFromS + "-" + userstugdToS;
          // Same condition as the leave-date filter in loadinfo, so the header shows the date only
          // when it was applied.
          if(useasofBool && !userasofdateS.equals("")) header2S += "  As Of: " + userasofdateS;
          header2S += "  TGrps: " + inTgrpListsS;
          header2S += "  Use CrsSch#: ";
          if(selcrsbyscnumBool) header2S += "True"; else header2S += "False";
          header2S += " ]";
          
          new scPrintInfo(master, year, infoTable, aVector, district, school, crsmsgS, true, header2S);
          
        }
      });//  ADDING ACTION LISTENER TO 'INFOprint' BUTTON  *************************
      // Starts a move: checks permission, shows the help box, settles the old course, then opens
      // the course screen where the actual move happens on a row click.
      moveButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // A null permission becomes "RW"; any other value that is not exactly "RW" after
          // trimming gets the warning and stops the move.
          if(Permit==null) Permit = "RW";
          Permit = Permit.trim();
          if(!Permit.equals("RW")){
           new showDialog(infoDial.getContentPane(), "You do not have permission to change student\nschedule records.\n", true);
           return;
          }//is not rw
          
          // Help text is read with the key string and shown in a red box; if that fails the user
          // only gets a message and the move continues.
          scUtility scu = new scUtility();
          try{
             String msg = scUtility.readFile("[helpscMvStusSchedRecs]");
             scu.showRedBox(this, msg, "Moved Student Schedule Records  05/25/2004", 525, 400, true, true);
          }
          catch(Exception showseplaceredboxex){
            System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
            new showDialog(infoDial.getContentPane(), "Unable to show the 'red box' help screen.", true);
          }
          try{
           scu = null;
          }
          catch(Exception closescu){
          }

          // With a single course these defaults are final; with two courses the chooser's OK
          // button overwrites them.
          Course = tmpcor1;
          delCourseS = tmpcor1;
          if(delCourseS==null) delCourseS = "";
          delCourseS = delCourseS.trim();
          // Two different courses need the user to say which one the students leave; the chooser
          // is non-modal, so this listener returns at once and OK carries on the work.
          if(!tmpcor1.equals(tmpcor2)){
            try{
              final JDialog crspickJD = new JDialog(infoDial, "CHOOSE OLD COURSE TO MOVE FROM ...", false);
              crspickJD.setSize(new Dimension(400, 150));
              crspickJD.setLocation(100, 100);

              JPanel pickmainPanel = new JPanel(new BorderLayout());
              JPanel picktopPanel = new JPanel();
              JPanel pickmidPanel = new JPanel();
              JPanel pickbottomPanel = new JPanel();

              crspickJD.getContentPane().add(pickmainPanel);

              pickmainPanel.add(picktopPanel, BorderLayout.NORTH);
              pickmainPanel.add(pickmidPanel, BorderLayout.CENTER);
              pickmainPanel.add(pickbottomPanel, BorderLayout.SOUTH);

              crspickJD.setBackground(panelbg);
              pickmainPanel.setBackground(panelbg);
              picktopPanel.setBackground(panelbg);
              pickmidPanel.setBackground(panelbg);
              pickbottomPanel.setBackground(panelbg);


              JLabel topinfoL = new JLabel("SELECT OLD COURSE TO MOVE FROM THEN CLICK OK");
              topinfoL.setBackground(panelbg);
              topinfoL.setForeground(Color.black);
              picktopPanel.add(topinfoL);

              // The first course is preselected, so OK without any change moves students out of
              // cor1.
              final JRadioButton crs1RB = new JRadioButton(tmpcor1, true);
              final JRadioButton crs2RB = new JRadioButton(tmpcor2, false);
              crs1RB.setBackground(panelbg);
              crs2RB.setBackground(panelbg);

              ButtonGroup pickcrsBG = new ButtonGroup();
              pickcrsBG.add(crs1RB);
              pickcrsBG.add(crs2RB);

              pickmidPanel.add(crs1RB);
              pickmidPanel.add(crs2RB);

              // Kept in a field, but only this listener uses the button, and it is replaced each
              // time the chooser opens.
              pickokB = new miscButton("OK", "Click to continue with selection");
              miscButton pickcancelB = new miscButton("CANCEL", "Click to return to the student selection screen");

              pickbottomPanel.add(pickokB);
              pickbottomPanel.add(pickcancelB);
              // Shown before its listeners are attached; since the dialog is non-modal, the
              // listeners are added before any click can arrive.
              crspickJD.setVisible(true);

              // ADDING ACTION LISTENER TO THE OK BUTTON  ******************
              pickokB.addActionListener(new ActionListener(){
                // Sets Course and delCourseS to the picked course, closes the chooser and opens
                // the course screen.
                public void actionPerformed(ActionEvent ae){
                  // For example, choosing the second radio button with courses ENG1 and ALG1 makes
                  // ALG1 the course rows are deleted from.
                  if(crs1RB.isSelected()){
                    Course = tmpcor1;
                  }
                  else{
                    Course = tmpcor2;
                  }

                  // *************************************************************
                  // **** CLEAN UP THE COURSE THAT THE USER CHOSE ****************
                  // *************************************************************
                  if(Course==null) Course = "";
                  Course = Course.trim();

                  // The delete step of the move loop reads delCourseS, so it must match the course
                  // just picked.
                  delCourseS = Course;
                  try{
                    crspickJD.setVisible(false);
                    crspickJD.dispose();
                  }
                  catch(Exception removecrschooser){
                  }
                  // Argument order is school then district, matching the parameter order of
                  // createSchedScreen.
                  createSchedScreen(school, district);

                }
              });// pickokB.addactionlistener


              // ADDING ACTION LISTENER TO THE CANCEL BUTTON ******************
              pickcancelB.addActionListener(new ActionListener(){
                // Cancel only closes the chooser; Course and delCourseS keep the cor1 defaults set
                // before it opened.
                public void actionPerformed(ActionEvent ae){
                  try{
                    crspickJD.setVisible(false);
                    crspickJD.dispose();
                  }
                  catch(Exception removecrschooser){
                  }
                  return;
                }
              }); //pickcancel listener
            }
            catch(Exception showcrsselscrnerr){
              System.out.println("exception showcrsselscrnerr is:  " + showcrsselscrnerr.toString());
              new showDialog(infoDial.getContentPane(), "Problem showing the screen allowing you to choose\nthe new course.", true);
              return;
            }
          }//not equal cors
          else{
            // Same courses: no chooser, and the move uses cor1 as the old course.
            createSchedScreen(school, district);
          }
        } //end action performed
      });     // MOVE STUS ACTION LISTENER

      infoCloseB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          // Only disposes this dialog; closeall is not run, so the shared fields stay set.
          infoDial.dispose();
        }
      });

      masterButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              // Opens the master schedule editor for the same year, district and school.
              new reMastEditor(master, year, district, school, true);
          }
      });   // END MASTER SCHEDULE ACTION LISTENER
      
      // Sets column 0 to true for every model row; the model's setValueAt forces the TOTAL row
      // back to false, so it never becomes selected.
      selAllB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try{
            if(infoTable.getModel().getRowCount() > 0){
              for(int mrowI = 0; mrowI < infoTable.getModel().getRowCount(); mrowI++){
                // The model converts the Boolean to "true" and back into a Boolean, so any value
                // whose text is "true" selects the row.
                infoTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
              }//loop to select all
              infoTable.repaint();
              infoTable.revalidate();
            }//
          }
          catch(Exception selallerr){
            System.out.println("exception selallerr is:  " + selallerr);
            new showDialog(infoDial.getContentPane(), "Problem selecting all students.\n\nERROR:\n\n" + selallerr.toString(), true);
          }
        }
      });

      // Same loop with false; the TOTAL row is already false.
      unselAllB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try{
            if(infoTable.getModel().getRowCount() > 0){
              for(int mrowI = 0; mrowI < infoTable.getModel().getRowCount(); mrowI++){
                infoTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
              }//loop to unselect all
              infoTable.repaint();
              infoTable.revalidate();
            }//
          }
          catch(Exception unselallerr){
            System.out.println("exception unselallerr is:  " + unselallerr);
            new showDialog(infoDial.getContentPane(), "Problem selecting all students.\n\nERROR:\n\n" + unselallerr.toString(), true);
          }
        }
      });

      
      try {
        // Shows the dialog again after the listeners are attached; it was first made visible
        // before they were added.
        infoDial.setVisible(true);
      }
      catch (Exception showinfdialerr) {
        System.out.println("EXCEPTION showinfdialerr is:  " + showinfdialerr.toString());
        showinfdialerr.printStackTrace();
        System.out.println("USER CLICKED ON A COUNT, AND AN ERROR WAS FOUND WHILE ATTEMPTING TO SHOW the 'infoDial'.");
        // **************************************
        // **** PRODUCE ERROR MESSAGE BOX  ******
        // **************************************
        String errmessage = showinfdialerr.toString();
        if(errmessage==null) errmessage = "";
        errmessage = errmessage.trim();

        // The trimmed text is replaced by a fixed message that embeds the raw exception text.
        errmessage = "Problem showing the student list.\n\nERROR:\n\n" + showinfdialerr.toString() + "\n";
        JOptionPane.showMessageDialog(null, errmessage, "Error", JOptionPane.OK_OPTION);
        //-----------------------------------
      }
    }
    catch(Exception createinfoscreenerr){
      // Catches any failure while building the screen, including one in the listener setup, with a
      // generic message.
      System.out.println("in method 'createInfoScreen' of " + "scMvStusSchedRecs.java" + ", exception createinfoscreenerr is:  " + createinfoscreenerr.toString());
      JOptionPane.showMessageDialog(null, "Problem showing the students", "", JOptionPane.OK_OPTION);
    }
  }  //***** END METHOD CREATEINFOSCREEN

  // ************************************************************************************
  // ****   METHOD:  infoSetTable, creates the JTable of students and relevant      *****
  // ****            demographic information                                         *****
  // ************************************************************************************
  void infoSetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight, boolean infoJustStarted, Vector inrows, JPanel jinfoPanel1)
  {
   // Builds infoTable on a sorter over infoTableModel and puts it in jinfoPanel1. The header order
   // here must match the row Vectors built in loadinfo and the fixed column indexes read
   // elsewhere: 0 selection, 1 district, 2 site, 3 name, 4 ID, 5 grade and 16 section.
   try{
    Vector infoHeadersV = new Vector(1,1);
    infoHeadersV.addElement("SEL");
    infoHeadersV.addElement("Dist");
    infoHeadersV.addElement("Site");
    infoHeadersV.addElement("Name");
    infoHeadersV.addElement("ID");

    infoHeadersV.addElement("Gd");
    infoHeadersV.addElement("HmRmTch");
    infoHeadersV.addElement("Course");
    infoHeadersV.addElement("Eth");
    infoHeadersV.addElement("G");
    infoHeadersV.addElement("ECd");
    infoHeadersV.addElement("Team");
    infoHeadersV.addElement("LCd");
    infoHeadersV.addElement("LDate");
    infoHeadersV.addElement("Cp");
    infoHeadersV.addElement("Rm");
    infoHeadersV.addElement("Sec");
    infoHeadersV.addElement("GPA");
    // Nineteen headers; every row from loadinfo, including the blank and TOTAL rows, carries
    // nineteen values.
    infoHeadersV.addElement("PGPA");
    

   // The first build uses a vector made of one Boolean false and eighteen empty strings instead of
   // loaded rows.
   if(infoJustStarted){
     infoJustStarted = false;

     int numCols = infoHeadersV.size();
     Vector dummyv = new Vector(1,1);
     // maxcols is computed but not read.
     int maxcols = numCols - 1;
     for(int ii = 0; ii < numCols; ii++){
       if(ii > 0){
         dummyv.addElement("");
       }
       else{
         dummyv.addElement(new Boolean(false));
       }
     }    // LOOP TO ADD EMPTY STRINGS FOR ALL COLUMNS


     infoModel = new infoTableModel(dummyv, infoHeadersV);
   }//  END IF
   else{
     // Later builds use the row Vectors that loadinfo returned.
     infoModel = new infoTableModel(inrows, infoHeadersV);
   }//  END ELSE
//-------------------------------------------------------------
    infoSorter = new TableSorter(infoModel);

    infoTable = new JTable(infoSorter);

    // A new ChangeListener is added to the same infoChangeTo checkbox on every rebuild.
    infoChangeTo.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if (infoChangeTo.isSelected()) {
          infoSorter.editing = true;
        }
      }
    });

    infoSorter.addMouseListenerToHeaderInTable(infoTable,infoChangeTo);


    infoTable.setSelectionBackground(lightBlueColor);
    // Only one row can be selected at a time; the checkbox column, not the selection, marks
    // students for a move.
    infoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Both scrollbars are always shown, so the 19 columns can be scrolled sideways.
    infoTableScroll = new JScrollPane(infoTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    // BUILDING THE TABLE ON THE SCREEN
    infoTableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
    infoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
    // Header reordering is turned off because the listeners read columns by fixed index.
    infoTable.getTableHeader().setReorderingAllowed(false);
    infoTable.setFont(new Font("Times", Font.PLAIN, 10));
    JTableHeader aHeader = infoTable.getTableHeader();
    aHeader.setReorderingAllowed(false);
    // A header press turns the sorter's editing flag off before the sorter's own header handling.
    aHeader.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        // User clicked table header.
        infoSorter.editing = false;

      }
    });    // END HEADER MOUSE ADAPTER
//-------------------------------------------------------------
    TableColumn column = null;
    // Rows are 17 pixels high.
    infoTable.setRowHeight(17);
    // One shared read-only text field is the editor for every string column; the model already
    // returns false from isCellEditable for those columns, so this is a second guard.
    final JTextField UneditableTextField = new JTextField();
    UneditableTextField.setEditable(false);

    infoTable.setCellSelectionEnabled(false);
    infoTable.setRowSelectionAllowed(true);

    // The starting 19 is replaced by the header count, so the loop follows the header list.
    int numcolsI = 19;
    numcolsI = infoHeadersV.size();
    // Width presets in pixels; the cases below add or subtract small offsets from them.
    final int thin = 28;
    final int small = 43;
    final int normal = 60;
    final int wide = 65;
    final int extrawide = 120;

    for (int i = 0; i < numcolsI; i++) {
      column = infoTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      // Each column gets its own renderer with a background color and tooltip; column 0 keeps the
      // default Boolean checkbox renderer.
      switch (i) {
        // Column 0 holds the Boolean selection flag that the move loop reads as "true" or "false".
        case 0: // Boolean true or false for sorting
          column.setPreferredWidth(25);
          break;
        case 1: // District
          column.setPreferredWidth(thin + 2);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("district number");
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 2:  // School
          column.setPreferredWidth(thin - 3);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("school number");
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 3:  // Name
          column.setPreferredWidth(extrawide);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Student Name stlname and stfname");
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 4: // ID
          column.setPreferredWidth(wide - 20);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Student Id");
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 5: // GD
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          column.setPreferredWidth(thin - 8);
          renderer.setBackground(lightGreenColor);
          renderer.setToolTipText("student grade level");
          column.setCellRenderer(renderer);
          break;

        case 6: // HMRM/TCHR
          column.setPreferredWidth(extrawide - 20);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("student homeroom teacher");
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 7: // COURSE
          column.setPreferredWidth(extrawide - 20);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("course name");
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 8: // Eth
          column.setPreferredWidth(thin - 5);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("student's ethnic");
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 9: // Gender
          column.setPreferredWidth(thin - 8);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("student's gender");
          renderer.setBackground(lightBlueColor);
          column.setCellRenderer(renderer);
          break;
        case 10: // e code
          column.setPreferredWidth(thin + 6);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("student's entry code");
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 11: // team
          column.setPreferredWidth(wide - 5);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("students entry date");
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 12: // l code
          // Columns 12 and 13 are hidden with zero min, max, preferred and current widths; the
          // values stay in the model.
          column.setMinWidth(0);
          column.setMaxWidth(0);
          column.setPreferredWidth(0);
          column.setWidth(0);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("student's leave code");
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 13: // l date
          column.setMinWidth(0);
          column.setMaxWidth(0);
          column.setPreferredWidth(0);
          column.setWidth(0);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("student's leave date");
          renderer.setBackground(yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 14: // PERIOD
          column.setPreferredWidth(thin - 5);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("class period scheduled to");
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 15: // ROOM
          column.setPreferredWidth(thin + 5);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("class room scheduled to");
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 16: // SECT
          column.setPreferredWidth(thin + 23);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("section number scheduled to");
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 17: // current GPA
          column.setPreferredWidth(thin);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Student's Current GPA - from stugpa");
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 18: // previous year GPA
          column.setPreferredWidth(thin + 6);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));
          renderer.setToolTipText("Student's Previous Year GPA - from stugpa");
          renderer.setBackground(lightGreenColor);
          column.setCellRenderer(renderer);
          break;

      }     // SWITCH (i)
    } //LOOP TO SET COL WIDTHS
//-------------------------------------------------------------

    infoTable.addMouseListener(new MouseAdapter() {
      // Opens the schedule screen on a click in the ID column or the review screen on a click in
      // the name column; clicks on the TOTAL row or any other column do nothing.
      public void mousePressed(MouseEvent me) {
       try{
        int schoolRow = 0;
        int selCol = 0;
        String myId = "";
        String myName = "";
        String myGrade = "";

        // The selected row and column come from the view and are read through getModel(), which
        // here is the sorter, so they address the same row the user sees.
        schoolRow = infoTable.getSelectedRow();
        selCol = infoTable.getSelectedColumn();
        // ID, name and grade are taken from model columns 4, 3 and 5 and trimmed before use.
        myId = infoTable.getModel().getValueAt(schoolRow, 4).toString(); //4=ID
        if(myId==null) myId = "";
        myId = myId.trim();
        myName = infoTable.getModel().getValueAt(schoolRow,3).toString(); //3=Name
        if(myName==null) myName = "";
        myName = myName.trim();

        myGrade = infoTable.getModel().getValueAt(schoolRow,5).toString(); //5=Grade
        if(myGrade==null) myGrade = "";
        myGrade = myGrade.trim();

        // **************  ACCESS STUDENT SCHEDULES *************************
        if(!myName.equals("TOTAL:")){
          if(selCol==4){
            new scStuSchedule(master, infoDial, myId, myName, myGrade, year, school, district, true);
          }
           // *************  ACCESS THE STUDENT REVIEW SCREEN ******************
          else{         //
            if(selCol==3){
              new AtPopupGrayBox(myName, myId, myGrade, year, false, false, master, district, school);
            }//  End showing student review screen
          } //  End showing student schedule
        } //  did not click on  'total:'
       }
       catch(Exception infotblclickerr){
         // Any failure, such as a click with no selected row, is printed and shown as a generic
         // message.
         System.out.println("in infoTable mousepressed of " + "scMvStusSchedRecs.java" + ", exception infotblclickerr is:  " + infotblclickerr.toString());
         JOptionPane.showMessageDialog(null, "Problem found while processing your click", "", JOptionPane.OK_OPTION);
       }
      }
    });
    // The panel was emptied by UpdateinfoTable before a rebuild, so after this call it holds only
    // the new scroll pane.
    jinfoPanel1.add(infoTableScroll);
//-------------------------------------------------------------
   }
   catch(Exception infoSetTableerr){
     // Errors here leave the panel without a table; the caller carries on.
     System.out.println("in method 'infoSetTable' of " + "scMvStusSchedRecs.java" + ", exception infoSetTableerr is:  " + infoSetTableerr.toString());
     JOptionPane.showMessageDialog(null, "Error - Setting info table", "", JOptionPane.OK_OPTION);
   }
  } // ******* END METHOD INFOSETTABLE

  // ************************************************************************************
  // ****   CLASS:  infoTableModel, table model for the students and relevant      *****
  // ****           demographic information                                        *****
  // ************************************************************************************

  class infoTableModel extends AbstractTableModel {
    /**
     * Keeps references to the passed row Vector and header Vector; setValueAt then changes the
     * caller's row Vectors directly.
     */
    public infoTableModel(Vector obj, Vector head) {
      dataV = obj;
      infoTableHeadersV = head;
    }

    /**
     * Row count equals the outer Vector's size, and each element must be a row Vector with a value
     * for every header.
     */
    public int getRowCount() {
      return dataV.size();
    }

    /**
     * Column count comes from the headers, so every row must have at least that many elements.
     */
    public int getColumnCount() {
      return infoTableHeadersV.size();
    }

    /**
     * No bounds check: an index outside the data throws from Vector.elementAt.
     */
    public Object getValueAt(int row, int col) {
     return ((Vector)dataV.elementAt(row)).elementAt(col);
    }

    /**
     * A null or empty header is shown as an empty string.
     */
    public String getColumnName(int col) {
      String s = (String) infoTableHeadersV.get(col);
      if (MiscFunctions.isEmptyOrNull(s)) s = "";
      return s;
    }

    /**
     * Column 0 reports Boolean so JTable draws and edits it as a checkbox; every other column is
     * rendered as text.
     */
    public Class getColumnClass(int c) {
      Class returnClass = String.class;
      if (c == 0) returnClass = Boolean.class;

      return returnClass;
    }

    /**
     * Only column 0, the selection checkbox, can be edited by the user.
     */
    public boolean isCellEditable(int row, int col) {
      if (col < 1) {
        return true;
      }
      else {
        return false;
      }
    }

    /**
     * Stores a value into the row Vector. Column 0 is turned into a Boolean, true only when the
     * value's text is exactly "true", and the TOTAL row always gets false; for example
     * Boolean.TRUE gives true, while "yes" or null give false. Other columns store the trimmed
     * text.
     */
    public void setValueAt(Object tblObj, int myRowI, int myColI) {
      try{
          Object tmpObj = null;
          tmpObj = tblObj;
          String tmpS = "";
          // null becomes an empty string before conversion.
          if (tmpObj != null) {
            tmpS = tmpObj.toString();
          }
          else {
            tmpS = "";
          }

          if (tmpS == null) tmpS = "";
          tmpS = tmpS.trim();

            Vector tmpV = new Vector(1,1);
            tmpV = (Vector) dataV.elementAt(myRowI);
            if(myColI==0){ //selection column
              String testttlS = "";
              try{
                // Reads the name column to spot the TOTAL row; failures are printed and treated as
                // a normal row.
                testttlS = tmpV.elementAt(3).toString();
              }
              catch(Exception testtotal){
                System.out.println("in infoTableModel exception testtotal is:  " + testtotal);
              }
              if(testttlS==null) testttlS = "";
              testttlS = testttlS.trim();

              if(!testttlS.equals("TOTAL:")){
                // Any text other than "true" is treated as false.
                if(!tmpS.equals("true")) tmpS = "false";
                if (tmpS.equals("false")) {
                  tmpObj = new Boolean(false);
                }
                else {
                  tmpObj = new Boolean(true);
                }
              }//totalline not in col 3
              else{
                // The TOTAL row can never be selected, so select-all and the move loop skip it.
                tmpObj = new Boolean(false);
              }
            }//is selection column
            else{ //not selection column
              tmpObj = tmpS;

            }
            // Writes into the row Vector in place; since the model holds the caller's Vectors, the
            // change is visible wherever those rows are held.
            tmpV.setElementAt(tmpObj, myColI);
            dataV.setElementAt(tmpV, myRowI);

        try{
          // Notifies the table so the cell repaints.
          fireTableCellUpdated(myRowI, myColI);
        }
        catch (Exception e) {
          System.out.println(e);
          System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scMvStusSchedRecs'. Unable to change table");
        }
      }
      catch(Exception setValueEx){
        System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
      }
    }

    private Vector dataV = null;
    private Vector infoTableHeadersV = null;

  }// ********* END CLASS infoTableModel

    /**
     * Rebuilds the student table. When infoJustStarted is false it empties jinfoPanel1 and the
     * scroll pane and loads rows through loadinfo; it then always calls infoSetTable with those
     * rows, or with an empty Vector on the first pass. The infoTable parameter shadows the field
     * and is not used.
     */
    void UpdateinfoTable(boolean infoJustStarted, JTable infoTable, String xcor1, String ycor2, JPanel jinfoPanel1){
     try{
      Vector datarowsV = new Vector(1,1);
      // The course codes are trimmed here and again inside loadinfo.
      if(xcor1==null) xcor1 = "";
      xcor1 = xcor1.trim();
      if(ycor2==null) ycor2 = "";
      ycor2 = ycor2.trim();
      if(!infoJustStarted){
       // The old scroll pane must be removed before infoSetTable adds a new one, or both would sit
       // in the panel.
       jinfoPanel1.removeAll();
       infoTableScroll.removeAll();
       // Runs both student queries; the result always holds at least the TOTAL row unless loadinfo
       // returned early on an error or empty result.
       datarowsV = loadinfo(xcor1, ycor2);
      }

      // On the first pass datarowsV stays an empty Vector, but infoSetTable ignores it and builds
      // the placeholder instead.
      infoSetTable(leftI, topI, stutblW, stutblH, infoJustStarted, datarowsV, jinfoPanel1);
      String tmpcrsS = xcor1;
      if(!xcor1.equals(ycor2)) tmpcrsS += " AND " + ycor2;
      else tmpcrsS = xcor1;

      PAMSLabel infoYearLabel = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);
      jinfoPanel1.setBackground(scUtility.panelbg);
     }
     catch(Exception upinfotblerr){
       // Failures are printed and shown as a generic message; the panel may be left empty.
       System.out.println("in method 'UpdateinfoTable' of " + "scMvStusSchedRecs.java" + ", exception upinfotblerr is:  " + upinfotblerr.toString());
       JOptionPane.showMessageDialog(null, "Problem updating the information screen.", "", JOptionPane.OK_OPTION);
     }
    }// ************ END METHOD UPDATE_INFOTABLE

    /**
     * Returns the student rows for the info table. It first finds the student numbers having cor1,
     * intersected with those having cor2 when the courses differ. It then joins schedprd with
     * stu0001 for those numbers within the grade range, the optional leave-date filter and the
     * optional team filter, adds the current and previous-year GPA to each row, and finishes with
     * a TOTAL row. On a failed or empty demographic query it returns an empty Vector after showing
     * a message.
     */
    Vector loadinfo(String cor1, String cor2){
     Vector returnV = new Vector(1,1);

     String specValue,stuGrade,stuName,stuNo,SelectH,SelectS,fromSchool_2,stuEDate,stuECode,stuLDate,stuLCode,specStr,stuSchool,stuDistrict,stuEthnic,stuGender,stuHomeRm,stuSSN,fromDist,stuClsPeriod,stuSection, stuRm, stuGrdPrd;
     specValue = stuGrade = stuName = stuNo = SelectH = SelectS = specStr = stuSchool = stuDistrict = stuEthnic = stuGender = stuHomeRm = stuSSN=stuRm = "";
     // GPA records are fetched for the session's district and school, not for each student's own
     // site.
     fromSchool_2 = school;

     stuEDate = "";
     stuECode = "";
     stuLDate = "";
     stuLCode = "";
     specStr = "";
     stuSchool = "";
     stuDistrict = "";
     stuEthnic = "";
     stuGender = "";
     stuHomeRm = "";
     stuSSN = "";
     fromDist = district;
     stuClsPeriod = "";
     stuSection = "";
     stuRm = "";
     stuGrdPrd = "";

     // Fallback exclusive bounds, used as they stand if parsing the user's grades throws.
     String gdfromS = "-1";
     String gdtoS = "12";
     String stuCourseS = "";
     String stuTeamS = "";

     if(userstugdFromS==null) userstugdFromS = "";
     userstugdFromS = userstugdFromS.trim();
     // An empty lower grade means no lower limit, stored as "-1" before it is widened.
     if(userstugdFromS.equals("")) userstugdFromS = "-1";

     if(userstugdToS==null) userstugdToS = "";
     userstugdToS = userstugdToS.trim();
     // An empty upper grade defaults to "12" before it is widened.
     if(userstugdToS.equals("")) userstugdToS = "12";

     // The bounds are widened by one because the query compares with strict > and <; for example
     // grades 9 to 12 become 8 and 13, so grades 9 through 12 pass, and the defaults -1 and 12
     // become -2 and 13.
     try{
       int gdfromI = Functions.atoi(userstugdFromS);
       gdfromI--;
       gdfromS = "";
       gdfromS += gdfromI;
     }
     catch(Exception parsegdfrom){
     }
     try{
       int gdtoI = Functions.atoi(userstugdToS);
       gdtoI++;
       gdtoS = "";
       gdtoS += gdtoI;
     }
     catch(Exception parsegdto){
     }
     boolean enter = true;

     // Course still holds its initial empty value when the constructor reaches here; the trim only
     // keeps later uses null-safe.
     Course=Course.trim();

     // ********* COLLECT ALL STUDENTS INTERSECTING CORS **************
     SelectS = "";
     ResultSet sidnoRS = null;
     PreparedStatement sidnoPS = null;
     
     try{
       // INTERSECT keeps only students who have rows for both courses; for example with cor1 ENG1
       // and cor2 ALG1, a student with only ENG1 rows is left out.
       SelectS = "select distinct scsidno from schedprd where scyear=? and scdistrict=? and scschool=? and sccor=? ";
       if(!cor1.equals(cor2)){
         SelectS += "intersect select distinct scsidno from schedprd where scyear=? and scdistrict=? and scschool=? and sccor=? ";
       }
       // The same PreparedStatement variable is reused for the demographic query below.
       sidnoPS = dl.prepareStatement(SelectS, false);
       
       sidnoPS.setString(1, year);
       sidnoPS.setString(2, district);
       sidnoPS.setString(3, school);
       sidnoPS.setString(4, cor1);
       // Placeholders 5 to 8 exist only when the intersect clause was appended, so they are bound
       // under the same condition.
       if(!cor1.equals(cor2)){
         sidnoPS.setString(5, year);
         sidnoPS.setString(6, district);
         sidnoPS.setString(7, school);
         sidnoPS.setString(8, cor2);
       }//cor1 not cor2
       System.out.println("method 'loadinfo', query to read intersecting sidnos the information for students requesting a course(s) is:  " + sidnoPS.toString());
       // If this fails, sidnoRS stays null, the list stays empty, and the method ends with the "no
       // sidnos" message.
       sidnoRS = sidnoPS.executeQuery();
     }
     catch(Exception buildinfoloadpsstmt){
       System.out.println("in method 'loadinfo', exception buildinfoloadpsstmt is:  " + buildinfoloadpsstmt.toString());
       JOptionPane.showMessageDialog(null, "Problem found while selecting\n" + "the students for display.", "", JOptionPane.OK_OPTION);
     }
     // placeholders for the known list of sidnos, the values are bound below
     String insidnolistS = "";
     Vector insidnosV = new Vector(1,1);
     
     try{
      // Walks the result with first() and next(), so the result set must allow positioning at its
      // first row.
      if(sidnoRS!=null && sidnoRS.first()){
        do{
          String sidS = sidnoRS.getString("scsidno");
          if(sidS==null) sidS = "";
          sidS = sidS.trim();
          
          if(!sidS.equals("")){
            // Builds one placeholder per non-blank student number, for example three numbers give
            // "?,?,?", and keeps the values in insidnosV in the same order for binding.
            if(!insidnolistS.equals("")){
              insidnolistS += ",?";
            }//more than one
            else{
              insidnolistS = "?";
            }//first one in list
            insidnosV.addElement(sidS);
          }//got sidno
        }
        while(sidnoRS.next());
      }//have intersected sidnos
     }
     catch(Exception buildinsidnolist){
       System.out.println("in method 'loadinfo', exception buildinsidnolist is:  " + buildinsidnolist.toString());
       JOptionPane.showMessageDialog(null, "Problem found while 'building' the\n" + "the sidnos for display.", "", JOptionPane.OK_OPTION);
     }
     // Without any student numbers the demographic query is skipped and the method falls through
     // to the closing message.
     if(!insidnolistS.equals("")){
       String incrsS = "?";
       // A second course placeholder is added only when the courses differ and the second is not
       // blank, the same condition used when binding it.
       if(!cor1.equals(cor2) && !cor2.equals("")) incrsS += ",?";
       String stuinfoS =    "SELECT DISTINCT stschool,stfname,stlname,stsidno,stedate,stecode,stldate,stlcode,stgrade,stethnic,stgender,stdistrict,sthomeroom,stssn,scclsprd,scclsrm,scsec,sccor,scchar5,stteam from schedprd,stu0001 " +
                                      "WHERE styear=? and stdistrict=? and stschool=? and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";
         // Keeps students who have no leave date or whose leave date is after the as-of date.
         if(useasofBool && !userasofdateS.equals("")) stuinfoS += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
         // The team list is inserted as SQL text, so its parentheses and quoting come from the
         // caller.
         if(!teamListS.equals("")) stuinfoS += "AND stteam in " + teamListS;
        // Ordering by last name, first name and course keeps each student's rows together, which
        // the duplicate check below relies on because it only compares neighbouring rows.
        stuinfoS = stuinfoS + " and scyear=? and scdistrict=? and scschool=? and scsidno=stsidno AND stsidno in (" + insidnolistS + ") " +
                                      "AND sccor in (" + incrsS + ") " +
                                      "order by stlname,stfname,sccor";
       try{
         sidnoPS = dl.prepareStatement(stuinfoS, false);
         sidnoPS.setString(1, year);
         sidnoPS.setString(2, district);
         sidnoPS.setString(3, school);
         sidnoPS.setInt(4, Integer.parseInt(gdfromS));
         sidnoPS.setInt(5, Integer.parseInt(gdtoS));
         // ndxI follows the optional placeholders. For example, with the as-of date, two students
         // and two courses: 6 is the date, 7 to 9 are year, district and school, 10 and 11 are the
         // students, 12 is cor1 and 13 is cor2; without the date every index after 5 moves down by
         // one.
         int ndxI = 6;
         if(useasofBool && !userasofdateS.equals("")){
           sidnoPS.setString(ndxI, userasofdateS);
           ndxI++;
         }//use as of date
         sidnoPS.setString(ndxI, year);
         ndxI++;
         sidnoPS.setString(ndxI, district);
         ndxI++;
         sidnoPS.setString(ndxI, school);
         // The counter is raised before each bind, so the first student lands just after the
         // school placeholder.
         for(int sidI = 0; sidI < insidnosV.size(); sidI++){
           ndxI++;
           sidnoPS.setString(ndxI, (String)insidnosV.elementAt(sidI));
         }//bind the sidnos
         ndxI++;
         sidnoPS.setString(ndxI, cor1);
         if(!cor1.equals(cor2) && !cor2.equals("")){
           ndxI++;
           sidnoPS.setString(ndxI, cor2);
         }//bind the second course
         System.out.println("method 'loadinfo', query to read student demographic information:  " + sidnoPS.toString());
         sidnoRS = sidnoPS.executeQuery();
       }
       catch(Exception readstuinfo){
         // On failure the statement and any earlier result set are closed and an empty list is
         // returned, so the table gets no rows at all, not even TOTAL.
         try{
           sidnoPS.close();
           sidnoPS = null;
         }
         catch(Exception closesidnoPS){
         }
         try{
           sidnoRS.close();
           sidnoRS = null;
         }
         catch(Exception closesidnoRS){
         }
         System.out.println("in method 'loadinfo', exception readstuinfo is:  " + readstuinfo.toString());
         JOptionPane.showMessageDialog(null, "Problem found while selecting students for the display.\n\n" +
                                             "Sidnos were found, but unable to get demographic information.", "", JOptionPane.OK_OPTION);
         return returnV;
       }
       try{
        // Student numbers were found but no demographic rows came back, for example when the grade
        // or team filter excludes them all; the user is told and an empty list returned.
        if(sidnoRS==null || !sidnoRS.first()){
          try{
            sidnoRS.close();
            sidnoRS = null;
          }
          catch(Exception closesidnoRS){
          }

          JOptionPane.showMessageDialog(null, "Unable to display the student listing.\n\n" +
                                              "Sidnos were found, but no demographic\n" +
                                              "information available to display.", "", JOptionPane.OK_OPTION);
          return returnV;
        }
       }
       catch(Exception teststurecs){
         try{
           sidnoRS.close();
           sidnoRS = null;
         }
         catch(Exception closesidnoRS){
         }
         JOptionPane.showMessageDialog(null, "Problem found testing for students to display", "", JOptionPane.OK_OPTION);
         return returnV;
       }

       //******************************************************************************
       //**** GET THE PREVIOUS SCHOOL YEAR FROM THE CURRENTLY SELECTED YEAR        ****
       //******************************************************************************
       String prevschoolYearS = "";
       // Derives the previous school year from a four-character year by lowering each two-digit
       // half by one; for example "2425" becomes "2324", and "0910" becomes "0809" thanks to the
       // zero padding.
       try{
         int curryrndxI = -1;
         String curryrS = year;
         if(curryrS==null) curryrS = "";
         curryrS = curryrS.trim();
         // Any year not exactly four characters leaves prevschoolYearS empty, so no previous-year
         // GPA or grade is looked up.
         if(!curryrS.equals("") && curryrS.length() == 4){
             String fcentS = "";
             String scentS = "";
             fcentS = curryrS.substring(0, 2);
             scentS = curryrS.substring(2, 4);
             int fcentI = Functions.atoi(fcentS);
             int scentI = Functions.atoi(scentS);
             fcentI--;
             scentI--;
             fcentS = "";
             fcentS += fcentI;
             scentS = "";
             scentS += scentI;
             if(fcentS.length() < 2){
               fcentS = "0" + fcentS;
             }//need leading zero
             if(scentS.length() < 2){
               scentS = "0" + scentS;
             }//need leading zero
             prevschoolYearS = fcentS + scentS;
         }
       }
       catch(Exception getyrseldx){
         System.out.println("in method 'loadinfo', exception getyrseldx is:  " + getyrseldx.toString());
         System.out.println("was trying to get prev year from currently selected year");
       }
       if(prevschoolYearS==null) prevschoolYearS = "";
       prevschoolYearS = prevschoolYearS.trim();

       ResultSet currgpaRS = null;
       ResultSet prevgpaRS = null;
       // All GPA rows of the school are fetched once per year and then scanned per student by
       // getstugpa.
       currgpaRS = getstugparecs(year, fromDist, fromSchool_2);
       if(!prevschoolYearS.equals("")) prevgpaRS = getstugparecs(prevschoolYearS, fromDist, fromSchool_2);
       else prevgpaRS = null;
       
        int mycount = 0;
        int myRowCount = 0;
        Vector data2 = new Vector(1,1);
        Vector stusProcessedV = new Vector(1,1);
        // Duplicates are dropped only for a single course; with two courses each student appears
        // once per course, and both rows are kept.
        boolean testfordupBool = true;
        if(!cor1.equals(cor2)) testfordupBool = false;

        // Counts changes of student number between neighbouring rows; for example rows A, A, B
        // give 2, while myRowCount counts rows added, so with two courses the rows A, A, B, B give
        // 2 and 4.
        int distinctSidCntI = 0; // count of sidnos without duplicates
        try {
          if(sidnoRS!=null && sidnoRS.first()) {
            String lsidnoS = "";
            do {
              enter = true;
              boolean dupsturecBool = false;
              stuGrade = sidnoRS.getString("stgrade");
              if(stuGrade==null) stuGrade = "";
              stuGrade = stuGrade.trim();
              String lnameS = sidnoRS.getString("stlname");
              if(lnameS==null) lnameS = "";
              lnameS = lnameS.trim();

              String fnameS = sidnoRS.getString("stfname");
              if(fnameS==null) fnameS = "";
              fnameS = fnameS.trim();
              stuName = lnameS + ", " + fnameS;

              stuNo = sidnoRS.getString("stsidno");
              if(stuNo==null) stuNo = "";
              stuNo = stuNo.trim();
              
              if(!lsidnoS.equals(stuNo)) distinctSidCntI++;
              // With one course, a student listed again right after their own row is a duplicate
              // and is skipped.
              if(lsidnoS.equals(stuNo) && testfordupBool) dupsturecBool = true;
              lsidnoS = stuNo;

              enter = true;
              if(dupsturecBool){
               enter = false;
              }//this was a duplicate record, dont process

              // Only non-duplicate rows are turned into table rows.
              if(enter){
                      // ***** STORE STUDENT LISTS ASSIGNED ***********
               stusProcessedV.addElement(stuNo);
               stuEDate = sidnoRS.getString("stedate");
               if(stuEDate==null) stuEDate = "";
               stuEDate = stuEDate.trim();
               stuECode = sidnoRS.getString("stecode");
               if(stuECode==null) stuECode = "";
               stuECode = stuECode.trim();
               stuLDate = sidnoRS.getString("stldate");
               if(stuLDate==null) stuLDate = "";
               stuLDate = stuLDate.trim();
               stuLCode = sidnoRS.getString("stlcode");
               if(stuLCode==null) stuLCode = "";
               stuLCode = stuLCode.trim();
               stuSchool = sidnoRS.getString("stschool");
               if(stuSchool==null) stuSchool = "";
               stuSchool = stuSchool.trim();
               stuDistrict = sidnoRS.getString("stdistrict");
               if(stuDistrict==null) stuDistrict = "";
               stuDistrict = stuDistrict.trim();
               stuEthnic = sidnoRS.getString("stEthnic");
               if(stuEthnic==null) stuEthnic = "";
               stuEthnic = stuEthnic.trim();
               stuGender = sidnoRS.getString("stgender");
               if(stuGender==null) stuGender = "";
               stuGender = stuGender.trim();
               stuHomeRm = sidnoRS.getString("sthomeroom");
               if(stuHomeRm==null) stuHomeRm = "";
               stuHomeRm = stuHomeRm.trim();
               stuSSN = sidnoRS.getString("stssn");
               if(stuSSN==null) stuSSN = "";
               stuSSN = stuSSN.trim();
               stuClsPeriod = sidnoRS.getString("scclsprd");
               if(stuClsPeriod==null) stuClsPeriod = "";
               stuClsPeriod = stuClsPeriod.trim();
               stuRm = sidnoRS.getString("scclsrm");
               if(stuRm==null) stuRm = "";
               stuRm = stuRm.trim();
               stuSection = sidnoRS.getString("scsec");
               if(stuSection==null) stuSection = "";
               stuSection = stuSection.trim();
               stuCourseS = sidnoRS.getString("sccor");
               if(stuCourseS==null) stuCourseS = "";
               stuCourseS = stuCourseS.trim();
               stuTeamS = sidnoRS.getString("stteam");
               if(stuTeamS==null) stuTeamS = "";
               stuTeamS = stuTeamS.trim();

               // Rows without a student number are not listed.
               if(!stuNo.equals("")){
                 data2 = new Vector(1,1);
                 // Every listed student starts checked, so a move with no changes affects all of
                 // them.
                 data2.addElement(new Boolean(true));
                 data2.addElement(stuDistrict);
                 data2.addElement(stuSchool);
                 data2.addElement(stuName);
                 data2.addElement(stuNo);
                 data2.addElement(stuGrade);
                 data2.addElement(stuHomeRm);

                 // The row's course shows which of the two courses this row came from.
                 data2.addElement(stuCourseS);
                 data2.addElement(stuEthnic);
                 data2.addElement(stuGender);
                 data2.addElement(stuECode);
                 data2.addElement(stuTeamS);
                 data2.addElement(stuLCode);
                 data2.addElement(stuLDate);
                 data2.addElement(stuClsPeriod);
                 data2.addElement(stuRm);
                 data2.addElement(stuSection);
                 
                 // Both GPAs default to "0.00" when no records exist or no GPA type applies.
                 String curryrgpaS = "0.00";
                 String prevyrgpaS = "0.00";
                 
                 try{
                   // GPA work runs only if either year's GPA query returned rows; it then runs
                   // four switch queries and one previous-grade query for each student.
                   if((currgpaRS!=null && currgpaRS.first()) || (prevgpaRS!=null && prevgpaRS.first())){
                       // Switch records of type "04" hold grade ranges with a GPA type, and
                       // getGpaType picks one by grade.
                       ResultSet swcurrRS = fetchSwitches2("04", year, stuDistrict, stuSchool);
                       ResultSet swprevRS = fetchSwitches2("04", prevschoolYearS, stuDistrict, stuSchool);
                       String currsemtypeS = "";
                       String prevsemtypeS = "";
                       // Switch records of type "03" supply swgpschedtype, which is passed to
                       // getstugpa for the matching year.
                       ResultSet currsemtypeRS = fetchSwitches2("03", year, stuDistrict, stuSchool);
                       try{
                        if(currsemtypeRS!=null && currsemtypeRS.first()){
                            currsemtypeS = currsemtypeRS.getString("swgpschedtype");
                        }
                       }
                       catch(Exception getcurrtype){
                         System.out.println("exception getcurrtype is:  " + getcurrtype);
                       }
                       if(currsemtypeS==null) currsemtypeS = "";
                       currsemtypeS = currsemtypeS.trim();
                       
                       ResultSet prevsemtypeRS = fetchSwitches2("03", prevschoolYearS, stuDistrict, stuSchool);
                       try{
                        if(prevsemtypeRS!=null && prevsemtypeRS.first()){
                            prevsemtypeS = prevsemtypeRS.getString("swgpschedtype");
                        }
                       }
                       catch(Exception getcurrtype){
                         System.out.println("exception getcurrtype is:  " + getcurrtype);
                       }
                       if(prevsemtypeS==null) prevsemtypeS = "";
                       prevsemtypeS = prevsemtypeS.trim();
                       
                       // The current GPA type is picked from the student's current grade and then
                       // cut at the first space, for example "NL X" becomes "NL".
                       String currGpaTypeS = getGpaType(stuGrade, stuGrade, swcurrRS);
                       if(currGpaTypeS==null) currGpaTypeS = "";
                       currGpaTypeS = currGpaTypeS.trim();
                       if(!currGpaTypeS.equals("")){
                           int spaceLocI = currGpaTypeS.indexOf(" ", 0);
                           if(spaceLocI > -1) currGpaTypeS = currGpaTypeS.substring(0,spaceLocI);
                       }
                       //---------------------------------------
                       ResultSet prevstuRS = null;
                       PreparedStatement prevPS = null;
                       
                       // The previous-year grade comes from the student's stu0001 row for that
                       // year, so the previous GPA type follows the grade the student had then.
                       if(!prevschoolYearS.equals("")){
                         try{
                           String prevS = "select stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";
                           prevPS = dl.prepareStatement(prevS, false);
                           prevPS.setString(1, prevschoolYearS);
                           prevPS.setString(2, stuDistrict);
                           prevPS.setString(3, stuSchool);
                           prevPS.setString(4, stuNo);
                           
                           prevstuRS = prevPS.executeQuery();
                         }
                         catch(Exception getprevyrgd){
                           System.out.println("in method loadinfo(), exception getprevyrgd is:  " + getprevyrgd.toString());
                           System.out.println("tried to get student's previous year grade for year:  " + prevschoolYearS);
                         }
                       }//not empty prev school year
                         
                       String prevstuGradeS = "";
                       try{
                         if(prevstuRS!=null && prevstuRS.first()){
                           prevstuGradeS = prevstuRS.getString("stgrade");
                         }
                       }
                       catch(Exception checkgdlev){
                         System.out.println("in method loadinfo(), exception checkgdlev is:  " + checkgdlev.toString());
                         System.out.println("was trying to get student's prev year grade level");
                       }
                       if(prevstuGradeS==null) prevstuGradeS = "";
                       prevstuGradeS = prevstuGradeS.trim();
                       
                       // When no previous-year row exists, the grade is empty, getGpaType returns
                       // "", and the previous GPA stays "0.00".
                       String prevGpaTypeS = getGpaType(prevstuGradeS, prevstuGradeS, swprevRS);
                       if(prevGpaTypeS==null) prevGpaTypeS = "";
                       prevGpaTypeS = prevGpaTypeS.trim();
                       if(!prevGpaTypeS.equals("")){
                           int spaceLocI = prevGpaTypeS.indexOf(" ", 0);
                           if(spaceLocI > -1) prevGpaTypeS = prevGpaTypeS.substring(0,spaceLocI);
                       }
                       // closeRS also closes each result set's statement; prevPS is closed
                       // separately because prevstuRS may never have been created.
                       closeRS(swcurrRS);
                       closeRS(swprevRS);
                       closeRS(currsemtypeRS);
                       closeRS(prevsemtypeRS);
                       closeRS(prevstuRS);
                       try{ if(prevPS!=null) prevPS.close(); } catch(Exception closeprevps){ }
                       //---------------------------------------
                       if(!currGpaTypeS.equals("")){
                         try {             // get stu GPA
                           if(currgpaRS!=null && currgpaRS.first()) {
                             // getstugpa scans from the first row each time, so the shared result
                             // set can be reused for every student.
                             curryrgpaS = getstugpa(currgpaRS, currGpaTypeS, currsemtypeS, stuDistrict, stuSchool, stuNo);
                           }
                         } // STU GPA  MATCH
                         catch (Exception readcurrgpa) {
                            System.out.println("in method loadinfo(), exception readcurrgpa is:  " + readcurrgpa.toString());
                         }
                       }
                       if(!prevGpaTypeS.equals("")){
                         try {             // get stu previous year GPA
                           if(prevgpaRS!=null && prevgpaRS.first()) {
                             prevyrgpaS = getstugpa(prevgpaRS, prevGpaTypeS, prevsemtypeS, stuDistrict, stuSchool, stuNo);
                           }
                         } // STU GPA  MATCH
                         catch (Exception readcurrgpa) {
                            System.out.println("in method loadinfo(), exception readcurrgpa is:  " + readcurrgpa.toString());
                         }
                       }
                       if(curryrgpaS==null) curryrgpaS = "";
                       curryrgpaS = curryrgpaS.trim();
                       if(prevyrgpaS==null) prevyrgpaS = "";
                       prevyrgpaS = prevyrgpaS.trim();
                   }//have gpa records
                 }
                 catch(Exception getgpainfoAll){
                         // A GPA failure keeps the "0.00" defaults and the row is still listed.
                         System.out.println("in method loadinfo(), exception getgpainfoAll is:  " + getgpainfoAll.toString());
                 }//try catch get gpa for data
                 
                 data2.addElement(curryrgpaS);
                 data2.addElement(prevyrgpaS);
                 
                 // Each row has 19 values in header order, the two GPAs being the last two
                 // columns.
                 returnV.add(data2);                       
                 myRowCount++;
               }//got a sidno
              }//not a duplicated record
            }
            while(sidnoRS.next());
          }
        }//while loop to GET sturecs  ********
        catch (Exception procbuildinfoerr) {
          System.out.println("in method 'loadinfo', exception procbuildinfoerr is:  " + procbuildinfoerr.toString());
          JOptionPane.showMessageDialog(null, "Problem found while creating\nthe student list for display.", "", JOptionPane.OK_OPTION);
        }
//================================================================================
//================================================================================
        try{
         // If no row was added, one blank row is added so the table has something to size its
         // columns against.
         if(returnV==null || returnV.size() < 1){
           data2 = new Vector(1,1);
           data2.addElement(new Boolean(false));
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");

           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");
           data2.addElement(" ");

           returnV.add(data2);
         }//no records to display
           
         String totalS = "";
         // The TOTAL value follows showDistinctCntBool: distinct students or rows added.
         if(showDistinctCntBool) totalS += distinctSidCntI; // based on user selection, display the number of distinct sidnos read in
         else totalS += myRowCount;
         if(totalS==null) totalS = "";
         totalS = totalS.trim();
         // A zero total is shown as blank.
         if(totalS.equals("0")) totalS = "";
         data2 = new Vector(1,1);
         data2.addElement(new Boolean(false));
         data2.addElement(" ");
         data2.addElement(" ");
         // "TOTAL: " in the name column marks the row that the model and listeners refuse to
         // select or process; the count sits in the ID column.
         data2.addElement("TOTAL: ");
         data2.addElement(totalS);
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");
         data2.addElement(" ");

         returnV.add(data2);
        }//try to populate at least one line so can size stuff
        catch(Exception setupemptyinfo){
          System.out.println("in method 'loadinfo', exception setupemptyinfo is:  " + setupemptyinfo.toString());
          JOptionPane.showMessageDialog(null, "Problem found while attempting\n" + "to create an empty student list.", "", JOptionPane.OK_OPTION);
        }
//================================================================================
//================================================================================
        return returnV;
     }//have sidnos
     // Reached only when no student numbers were found; the statement and result set are closed
     // before the message.
     try{
       sidnoPS.close();
       sidnoPS = null;
     }
     catch(Exception closesidnoPS){
     }
     try{
       sidnoRS.close();
       sidnoRS = null;
     }
     catch(Exception closesidnoRS){
     }
     JOptionPane.showMessageDialog(null, "No student sidnos were found to\n" + "populate the list for display.", "", JOptionPane.OK_OPTION);
     return returnV;
    }// ****** END METHOD LOADINFO
    
//****************************************************************************************
//**** METHOD fetchSwitches2, fetches all switch records from 'switches' for a specific
//**** 'swrectype'
//****************************************************************************************
ResultSet fetchSwitches2(String intypeS, String inyrS, String indistS, String inschS){
 // Returns the switch rows of one record type for a year, district and school, ordered by
 // swrcgdfrom, or null if the query fails. The caller owns the result and closes it through
 // closeRS.
 ResultSet returnRS = null;
 try{
  if(intypeS==null) intypeS = "";
  intypeS = intypeS.trim();
  if(inyrS==null) inyrS = "";
  inyrS = inyrS.trim();
  if(indistS==null) indistS = "";
  indistS = indistS.trim();
  if(inschS==null) inschS = "";
  inschS = inschS.trim();

  // Ordering by swrcgdfrom means getGpaType returns the first matching grade range in ascending
  // order of its lower bound.
  String querystrSQL = "select swgpschedtype, swrcgdfrom, swrcgdthru, swrcgpatype from switches where swyear = ? and swdistrict = ? and swschool = ? and swrectype = ? order by swrcgdfrom";
  PreparedStatement ps2 = null;
  try{
    ps2 = dl.prepareStatement(querystrSQL, false);
    ps2.setString(1, inyrS);
    ps2.setString(2, indistS);
    ps2.setString(3, inschS);
    ps2.setString(4, intypeS);
    returnRS = ps2.executeQuery();
  }
  catch(SQLException e){
      System.out.println("Error Running Query (in fetchSwitches2) : " + e);
      e.printStackTrace();
  }
 }
    catch(Exception fetchswitch2){
      System.out.println("in method 'fetchSwitches2' exception fetchswitch2 is: " + fetchswitch2);
    }
 return returnRS;
}   //*********** END METHOD FETCHSWITCHES2   

   /**
    * Closes a result set and the statement it came from, ignoring any error; a null argument is a
    * no-op.
    */
   private void closeRS(ResultSet rs){
     if(rs==null) return;
     try{
       // The statement is fetched before closing the result set because it cannot be asked for
       // afterwards.
       Statement st = rs.getStatement();
       rs.close();
       if(st!=null) st.close();
     }
     catch(Exception closersex){
     }
   }

   /**
    * Returns every stugpa row for a year, district and school, ordered by student number, or null
    * if the query fails. Callers scan it repeatedly with first() and next().
    */
   ResultSet getstugparecs(String schoolYearS, String fromDist, String fromSchool_2){
     ResultSet returnRS = null;
     
     try{
       String selectS = "select gpgpaalpcd, gpgpanumcd, gpgpaadjalpcd, gpgpaadjnumcd, gpsidno, gpdistrict, gpschool from stugpa where gpyear=? and gpdistrict=? and gpschool=? order by gpsidno";
       PreparedStatement gpaPS = null;
       try{
         gpaPS = dl.prepareStatement(selectS, false);
         gpaPS.setString(1, schoolYearS);
         gpaPS.setString(2, fromDist);
         gpaPS.setString(3, fromSchool_2);
         returnRS = gpaPS.executeQuery();
       }
       catch(Exception getgpasEx){
         // On failure the statement is closed and null returned, which the caller treats as no GPA
         // records.
         System.out.println("in method 'getstugparecs', exception getgpasEx is: " + getgpasEx.toString());
         
         try{
          gpaPS.close();
          gpaPS = null;
          return null;
         }
         catch(Exception closeps){
          return null;
         }
       }
     }
     catch(Exception fetchgpsrecs){
       System.out.println("exception fetchgpsrecs is:  " + fetchgpsrecs);
     }
     return returnRS;
   }// ***** END METHOD GETSTUGPARECS

    //***************************************************************************************** 
    //****
    //****  METHOD GETGPATYPE, GIVEN THE STUDENTS GD AND A RESULTSET RETURNED FROM
    //****  METHOD FETCHSWITCHES2, RETURN A SIMPLE STRING INDICATING THE TYPE OF GPA
    //****  THAT WE ARE GOING TO BE FETCHING FROM STUGPA
    //******************************************************************************************
    String getGpaType(String gdFrom, String gdTo, ResultSet inRS){
       // Returns the GPA type of the first switch row whose range covers the grade: swrcgdfrom <=
       // gdFrom and gdTo <= swrcgdthru, both compared as numbers. For example rows (6 to 8, "AB")
       // and (9 to 12, "NL X") with grade "10" give "NL". A null or empty result set, a blank
       // grade, or no matching range returns "".
       String swtmpString = "";
       if(gdFrom==null) gdFrom = "";
       gdFrom = gdFrom.trim();
       if(gdTo==null) gdTo = "";
       gdTo = gdTo.trim();
       int spaceLocI = 0;
       if(inRS==null){
         return "";
       }
       try{
         // first() also rewinds a result set that an earlier call left positioned past its start.
         if(!inRS.first()){
           return "";
         }
       }
       catch(Exception swrs2firstEx2){
         System.out.println("exception swrs2firstEx2 is:  " + swrs2firstEx2);
         return "";
       }
       try {
         do{
           swtmpString = inRS.getString("swrcgdfrom");
           if(swtmpString==null) swtmpString = "";
           swtmpString = swtmpString.trim();
           // A blank grade or range bound skips the row, so an empty grade never matches.
           if(!gdFrom.equals("") && !swtmpString.equals("")){
            if(Functions.atoi(gdFrom) >= Functions.atoi(swtmpString)){
              swtmpString = inRS.getString("swrcgdthru");
              if(swtmpString==null) swtmpString = "";
              swtmpString = swtmpString.trim();
              if(!gdTo.equals("") && !swtmpString.equals("")){
                if(Functions.atoi(gdTo) <= Functions.atoi(swtmpString)){
                  swtmpString = inRS.getString("swrcgpatype");
                  // A matching row with a null type is passed over and the scan continues.
                  if(swtmpString!=null){
                    swtmpString = swtmpString.trim();

                    // only keep the type up to the first space
                    spaceLocI = swtmpString.indexOf(" ", 0);
                    if(spaceLocI > -1){
                      swtmpString = swtmpString.substring(0,spaceLocI);
                      swtmpString = swtmpString.trim();
                    }
                    return swtmpString;
                  }//not null
                }//not Greater than gd thru
              }//got gd thru from switch
            }// not less than, we are good to go
           }//got gdfrom
         }
         while(inRS.next());
       }
       catch (Exception e){
                   System.out.println("Ex Floors: "+e);
                  e.printStackTrace();
       }
       // Also returned after an exception while scanning.
       return "";
    }//******* END METHOD GETGPATYPE

    //*******************************************************************************************
    //**** START METHOD:  getstugpa, returns the students gpa given the gpa records
    //*******************************************************************************************
    String getstugpa(ResultSet ingpaRS, String currGpaTypeS, String semeTypeS, String stuDistrict, String stuSchool, String stuNo){
      // Finds the student's row in the GPA result by number, district and school, then reads one
      // of four GPA columns by type: AB, NB, AL or NL. Any other type, or no match, gives 0. The
      // result is formatted with exactly two decimals, for example "3.50".
      String newgpaS = "0.00";
      if(currGpaTypeS==null) currGpaTypeS = "";
      currGpaTypeS = currGpaTypeS.trim();
      if(semeTypeS==null) semeTypeS = "";
      semeTypeS = semeTypeS.trim();
      if(stuDistrict==null) stuDistrict = "";
      stuDistrict = stuDistrict.trim();
      if(stuSchool==null) stuSchool = "";
      stuSchool = stuSchool.trim();
      if(stuNo==null) stuNo = "";
      stuNo = stuNo.trim();
      
      float w_gpa = 0.0f;
      
      try{
        // The scan always starts from the first row, because the result set is shared across
        // students.
        if(ingpaRS!=null && ingpaRS.first()){
          boolean notFoundBool = true;
          do{
            String tsidnoS = "";
            String tdistS = "";
            String tschS = "";
            
            tsidnoS = ingpaRS.getString("gpsidno");
            tdistS = ingpaRS.getString("gpdistrict");
            tschS = ingpaRS.getString("gpschool");
            
            if(tsidnoS==null) tsidnoS = "";
            tsidnoS = tsidnoS.trim();
            if(tdistS==null) tdistS = "";
            tdistS = tdistS.trim();
            if(tschS==null) tschS = "";
            tschS = tschS.trim();
            
            // A blank student number never matches, even against a blank gpsidno.
            if(tsidnoS.equals(stuNo) && !tsidnoS.equals("") &&
               tdistS.equals(stuDistrict) && tschS.equals(stuSchool)){
              notFoundBool = false;
            }            
            
          }while(notFoundBool && ingpaRS.next());
          
          //****
          //**** HAVE RECORD
          //****
          if(notFoundBool==false){
            // Semester types "6" and "9" are handled separately from all others, but each branch
            // reads the same column for a given GPA type.
            if(!semeTypeS.equals("6") && !semeTypeS.equals("9")){
              if(currGpaTypeS.equals("AB")){
                try{
                  w_gpa = ingpaRS.getFloat("gpgpaalpcd");
                }
                catch(Exception getabfldfltex2){
                  System.out.println("exception getabfldfltex2 is:  " + getabfldfltex2);
                  // A failed column read gives 0.
                  w_gpa = 0.0f;
                }
              }//use alp gpa
              else{
                if(currGpaTypeS.equals("NB")){
                  try{
                    w_gpa = ingpaRS.getFloat("gpgpanumcd");
                  }
                  catch(Exception getnbfldfltex2){
                    System.out.println("exception getnbfldfltex2 is:  " + getnbfldfltex2);
                    w_gpa = 0.0f;
                  }
                }//use num gpa
                else{
                  if(currGpaTypeS.equals("AL")){
                    try{
                      w_gpa = ingpaRS.getFloat("gpgpaadjalpcd");
                    }
                    catch(Exception getalfldfltex3){
                      System.out.println("exception getalfldfltex3 is:  " + getalfldfltex3);
                      w_gpa = 0.0f;
                    }
                  }//use adj alp gpa
                  else{
                    if(currGpaTypeS.equals("NL")){
                      try{
                        w_gpa = ingpaRS.getFloat("gpgpaadjnumcd");
                      }
                      catch(Exception getnlfldfltex4){
                        System.out.println("exception getnlfldfltex4 is:  " + getnlfldfltex4);
                        w_gpa = 0.0f;
                      }
                    }//use adj num gpa
                  }
                }
              }
            }//use sem type gpa
            else{
              if(currGpaTypeS.equals("AB")){
                try{
                  w_gpa = ingpaRS.getFloat("gpgpaalpcd");
                }
                catch(Exception getabfldfltex){
                  System.out.println("exception getabfldfltex is:  " + getabfldfltex);
                  w_gpa = 0.0f;
                }
              }//use alp gpa
              else{
                if(currGpaTypeS.equals("NB")){
                  try{
                    w_gpa = ingpaRS.getFloat("gpgpanumcd");
                  }
                  catch(Exception getnbfldfltex){
                    System.out.println("exception getnbfldfltex is:  " + getnbfldfltex);
                    w_gpa = 0.0f;
                  }
                }//use num gpa
                else{
                  if(currGpaTypeS.equals("AL")){
                    try{
                      w_gpa = ingpaRS.getFloat("gpgpaadjalpcd");
                    }
                    catch(Exception getalfldfltex){
                      System.out.println("exception getalfldfltex is:  " + getalfldfltex);
                      w_gpa = 0.0f;
                    }
                  }//use adj alp gpa
                  else{
                    if(currGpaTypeS.equals("NL")){
                      try{
                        w_gpa = ingpaRS.getFloat("gpgpaadjnumcd");
                      }
                      catch(Exception getnlfldfltex){
                        System.out.println("exception getnlfldfltex is:  " + getnlfldfltex);
                        w_gpa = 0.0f;
                      }
                    }//use adj num gpa
                  }
                }
              }
            }//use yrlgpa
            //******************************
            //**** END CODE TO GET GPA
            //******************************
            
          }
          
        }//got record scrolled to
      }
      catch(Exception getgpaerr){
        System.out.println("exception getgpaerr is:  " + getgpaerr);
      }
      
      // The float is formatted as text, padded by padOut, and cut to two decimals without
      // rounding; for example 3.5 gives "3.5000" and then "3.50", and 3.456 gives "3.45".
      newgpaS = "";
      newgpaS += w_gpa;
      newgpaS = padOut(newgpaS);
      int decPosI = newgpaS.indexOf(".", 0);
      String remS = newgpaS.substring(decPosI + 1, newgpaS.length());
      if(remS==null) remS = "";
      if(remS.length() > 2) remS = remS.substring(0, 2);
      // A shorter fraction is padded with zeros up to two digits.
      if(remS.length() < 2){
        do{
          remS = remS + "0";
        }
        while(remS.length() < 2);
      }
      newgpaS = newgpaS.substring(0, decPosI + 1) + remS;
      return newgpaS;
    }// ******** END METHOD GETSTUGPA

    //*******************************************************************************************
    // PAD OUT THE DECIMALS OF A GPA VALUE
    //*******************************************************************************************

    String padOut(String swtmpString) {
        // Pads the text after the decimal point to four digits: "3" becomes "3.0000", "3.5"
        // becomes "3.5000" and "3.25" becomes "3.2500". Longer fractions are left as they are, an
        // empty string stays empty, and null is returned as null.
        String returnS = "";
        if (swtmpString != null) {
            if (swtmpString.equals("")) return "";
            swtmpString = swtmpString.trim();
            int decimalIndex = swtmpString.indexOf(".");


            if (decimalIndex < 0) {
                    swtmpString += ".0000";
            }// if has no decimal place

            else {
                // Only one of the three padding checks can apply, because each one makes the
                // fraction four digits long and the later checks then fail.
                if(swtmpString.length() == decimalIndex + 3) {
                    swtmpString += "00";
                }// if has two digits beyond decimal, pad out 2 zeros

                if(swtmpString.length() == decimalIndex + 2) {
                    swtmpString += "000";
                }

                if(swtmpString.length() == decimalIndex + 1) {
                    swtmpString += "0000";
                }
            }//has decimal place

        }// if not null passed in

        returnS = swtmpString;
        return returnS;
   }// ********** END PADOUT

  /**
   * Builds the course-picking screen. It sets up the load-type radio buttons, replaces any earlier
   * schedDial, builds the table twice (placeholder, then loaded through UpdateschedTable) and adds
   * the close button; the move itself is wired to row clicks by schedTableListens.
   */
  void createSchedScreen(String inschnumS, String indistnumS){
    if(inschnumS==null) inschnumS = "";
    inschnumS = inschnumS.trim();
    if(indistnumS==null) indistnumS = "";
    indistnumS = indistnumS.trim();
    
      miscButton schedCloseB = new miscButton("CLOSE", "Click To Close this Window");
      // The button group makes the two options exclusive; the row listener reads loadreqJR when a
      // row is clicked, so the user can change the choice after the screen opens.
      final JRadioButton loadreqJR = new JRadioButton("Load Requests", true);
      final JRadioButton loadschedreqJR = new JRadioButton("Load Scheduled Requests", false);
      loadreqJR.setToolTipText("Select to load as an UNSCHEDULED request");
      loadreqJR.setBackground(yellowColor);
      loadschedreqJR.setToolTipText("Select to load as a SCHEDULED request");
      loadschedreqJR.setBackground(yellowColor);
      ButtonGroup loadBG = new ButtonGroup();
      loadBG.add(loadreqJR);
      loadBG.add(loadschedreqJR);
      
      // Pressing MV STUS again disposes the previous course screen first, so only one stays open.
      if (schedDial != null) {
          try {
              schedDial.setVisible(false);
              schedDial.dispose();
              schedDial = null;
          }
          catch (Exception closeschedDial) {
          }
      }
      schedDial = new JDialog(ownerFrame, "Select A Course  (Dist:  " + indistnumS + "  Sch:  " + inschnumS + ")", false);
      schedPane = schedDial.getContentPane();
      schedPane.setLayout(new BorderLayout(0, 0));
      schedPane.setBackground(scUtility.panelbg);
      schedDial.setBackground(scUtility.panelbg);
//----------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------
      schedSetTable(0, 50, 643, 350, loadreqJR);
      schedDial.setBounds(100, 50, 680,500);
      setschedTitlePanel();
      // Null layout, so the scroll pane and session label keep the absolute bounds set for them.
      jschedPanel1.setLayout(null);
      // Loads the course and master-schedule rows and rebuilds the table from them.
      UpdateschedTable(loadreqJR);
      schedSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      schedSouthPanel.setBackground(yellowColor);
      double schedScreenHeight = 0;
      double schedScreenWidth = 0;
      Toolkit tksched = Toolkit.getDefaultToolkit();
      schedScreen = tksched.getScreenSize();
      infoDial.setSize(schedScreen.width, schedScreen.height - 30);
      schedScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      schedScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      JPanel allschedPanel = new JPanel(new BorderLayout());
      // The radio buttons sit beside the close button, so the load type can be changed while
      // picking a row.
      schedSouthPanel.add(schedCloseB);
      schedSouthPanel.add(loadreqJR);
      schedSouthPanel.add(loadschedreqJR);
      
      // Same 800x600 threshold as the info screen for putting the panels in a scroll pane.
      if (schedScreenHeight >= 600 && schedScreenWidth >= 800) {
          schedPane.add(jschedPanel1, BorderLayout.CENTER);
          schedPane.add(schedTitlePanel, BorderLayout.NORTH);
          schedPane.add(schedSouthPanel, BorderLayout.SOUTH);
      }
      else {
          allschedPanel.add(schedTitlePanel, BorderLayout.NORTH);
          allschedPanel.add(jschedPanel1, BorderLayout.CENTER);
          allschedPanel.add(schedSouthPanel, BorderLayout.SOUTH);
          JScrollPane schedScreenScroll = new JScrollPane();
          schedScreenScroll.setBackground(scUtility.panelbg);
          schedScreenScroll.getViewport().add(allschedPanel);
          schedPane.add(schedScreenScroll, BorderLayout.CENTER);
      }
      //-------------------------------------------------------------

      // **** ALL ACTION LISTENERS ATTACHED HERE *****************
      //**********************************************
      infoDial.setVisible(true);
      // CLOSE on this screen runs closeall, which also closes the student list and nulls the
      // shared fields.
      schedCloseB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              closeall();
          }
      });

      try {
          // The dialog is non-modal, so this returns right away and the work continues in the row
          // listener.
          schedDial.setVisible(true);
      }
      catch (Exception showscheddialerr) {
          System.out.println("EXCEPTION showscheddialerr is:  " + showscheddialerr.toString());
          showscheddialerr.printStackTrace();
          System.out.println("USER CLICKED MV STUS on 'infoDial' and an error occurred while attempting to show the courses/master schedule courses window for selection.");
          System.out.println("Was attempting to show the course selection screen.");
          // **************************************
          // **** PRODUCE ERROR MESSAGE BOX  ******
          // **************************************
          String errmessage = showscheddialerr.toString();
          if(errmessage==null) errmessage = "";
          errmessage = errmessage.trim();
          errmessage = "Problem showing the courses/master schedule list.\n\nERROR:\n\n" + showscheddialerr.toString() + "\n";
          JOptionPane.showMessageDialog(null, errmessage, "Error", JOptionPane.OK_OPTION);
          //-----------------------------------
      }
  }// *****END METHOD CREATESCHEDSCREEN

  /**
   * Rebuilds the course screen's title panel with a red "Course Listing" label and empty date and
   * time labels; it replaces schedTitlePanel, so it must run before the panel is added to the
   * dialog.
   */
  public void setschedTitlePanel() {
      schedTitlePanel = new JPanel(new BorderLayout());
      PAMSLabel schedTitleLabelL1 = new PAMSLabel("Course Listing", 20, "", false, false, Color.red, panelbg);
      schedTitleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);

      JPanel schedDateTimePanel = new JPanel(new GridLayout(2, 1));
      JPanel schedTitlePanel2 = new JPanel(new GridLayout(1, 2));
      schedTitlePanel2.setBackground(panelbg);
      schedTitlePanel2.add(schedTitleLabelL1);
      schedDateLabelL = new PAMSLabel("", "", false, false);
      schedTimeLabelL = new PAMSLabel("", "", false, false);
      schedDateTimePanel.add(schedDateLabelL);
      JPanel schedDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      schedDoublePanel.setBackground(panelbg);
      schedDoublePanel.add(schedTimeLabelL);

      schedDateTimePanel.add(schedDoublePanel);

      schedTitlePanel.setBackground(panelbg);
      schedDateTimePanel.setBackground(panelbg);
      schedTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      schedTitlePanel.add(schedTitlePanel2, BorderLayout.CENTER);
      schedTitlePanel.add(schedDateTimePanel, BorderLayout.EAST);
  }

  /**
   * Fills rows2 for the course screen. It adds plain course rows from courses, then
   * master-schedule rows from resource with their credit looked up in the course result, then
   * sorts everything by course. Errors are shown in message dialogs, and whatever rows were read
   * stay in rows2.
   */
  void loadsched(){
    String inschnumS = "";
    String indistnumS = "";
    try{
     // The session's school and district are made non-null and trimmed before being bound.
     inschnumS = school;
     if(inschnumS==null) inschnumS = "";
     inschnumS = inschnumS.trim();
     indistnumS = district;
     if(indistnumS==null) indistnumS = "";
     indistnumS = indistnumS.trim();
    }
    catch(Exception getschdist){
      System.out.println("in method 'loadsched', exception getschdist is:  " + getschdist.toString());
    }
    if(inschnumS==null) inschnumS = "";
    inschnumS = inschnumS.trim();
    if(indistnumS==null) indistnumS = "";
    indistnumS = indistnumS.trim();
    
      String SelectS = "";
      String fromSchool_2 = school;
      String fromDist = district;
      String reCourse = "";
      String reSemester = "";
      String rePeriod = "";
      String reRoom = "";
      String reSection = "";
      String reGrade = "";
      String reTch = "";
      String c1="",c2="",c3="",c4="";
      String reSchoolS = "";
      
      String reteamS = "";
      
      // Shown during both queries and hidden again before the sort.
      DisplayMessage dm = new DisplayMessage("Creating the course list, please wait...");
      dm.setVisible(true);
      // **********  READ IN THE COURSES RECORDS INTO ROWS2
      PreparedStatement cPS = null;
      ResultSet cRS = null;
      try {
          // Skips courses whose cocomm contains "O"; keeps rows for this school, for school "700",
          // or with no school.
          String crsS = "select distinct cogdfrom,cocorlocal,cocredit,coschool from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
              crsS += "and (coschool=? or coschool='700' or coschool is null or coschool='') ";
              crsS += "order by cocorlocal, cogdfrom";
          cPS = dl.prepareStatement(crsS, false);
          cPS.setString(1, inschnumS);
          cRS = cPS.executeQuery();
      }
      catch (Exception getcrserr) {
          System.out.println("exception getcrserr is:  " + getcrserr.getMessage());
          new showDialog(schedDial.getContentPane(), "Problem reading in course records.\n\n" +
                  "ERROR:\n\n" + getcrserr.getMessage(), true);
      }
      Vector data2 = new Vector(1, 1);
      // rows2 is replaced on every load, so rows from an earlier load never carry over.
      rows2 = new Vector(1, 1);
      try {
          if(cRS!=null && cRS.first()) {
              String crsS = "";
              String cgdS = "";
              String mcrdS = "";
              do {
                  crsS = cRS.getString("cocorlocal");
                  cgdS = cRS.getString("cogdfrom");
                  mcrdS = cRS.getString("cocredit");

                  if(crsS==null) crsS = "";
                  crsS = crsS.trim();
                  if(cgdS==null) cgdS = "";
                  cgdS = cgdS.trim();
                  if(mcrdS==null) mcrdS = "";
                  mcrdS = mcrdS.trim();

                  if (!crsS.equals("")) {
                      // Grade is padded to two digits, for example "9" becomes "09", so it
                      // compares equal with the padded master-schedule grade.
                      if(!cgdS.equals("") && cgdS.length() < 2){
                        do{
                          cgdS = "0" + cgdS;
                        }// add leading zero
                        while(cgdS.length() < 2);
                      }// got a value goes and needs leading zero

                      // Course-only rows have a blank teacher and section; picking one works as an
                      // unscheduled request but is refused for a scheduled one.
                      data2 = new Vector(1, 1);
                      data2.addElement(crsS);
                      data2.addElement(""); //tchr
                      data2.addElement(cgdS);

                      data2.addElement(mcrdS);
                      data2.addElement("");
                      data2.addElement("");
                      data2.addElement("");
                      data2.addElement("");

                      data2.addElement("");
                      data2.addElement("");
                      data2.addElement("");
                      data2.addElement("");
                      data2.addElement("");

                      // Thirteen values per row, matching schedHeaders.
                      rows2.add(data2);
                  }// was a course record
              }// while loop to get all course records
              while(cRS.next());
          }// course records found
      }
      catch(Exception inscrsvecerr){
        System.out.println("exception inscrsvecerr is:  " + inscrsvecerr);
      }
      // **********  READ IN THE MASTER RECORDS INTO ROWS2
      //***** RESCHEDULING USES THE TEAMS **************************
      //*******************************
      PreparedStatement ldresoPS = null;
      ResultSet mvsturesoQueryRS = null;
      try{
       // Master-schedule rows, ordered by course, grade, teacher and period, with the optional
       // team filter.
       SelectS = "SELECT recourse,reteacher,regp1,regp2,regp3,regp4,reperiod,resection,reroom,resemester,regrade, reschool, reteam from resource WHERE reyear = ? and reschool = ? and redistrict = ? ";
       if(!teamListS.equals("")) SelectS += "AND reteam in " + teamListS;
       SelectS += "ORDER BY recourse, regrade, reteacher, reperiod";
       ldresoPS = dl.prepareStatement(SelectS, false);
       ldresoPS.setString(1, year);
       ldresoPS.setString(2, inschnumS);
       ldresoPS.setString(3, indistnumS);
       mvsturesoQueryRS = ldresoPS.executeQuery();
      }
      catch(Exception loadresoforsched){
         System.out.println("exception loadresoforsched is:  " + loadresoforsched.toString());
         new showDialog(schedDial.getContentPane(), "Problem reading master schedule records.\n\nERROR:\n\n" + loadresoforsched.toString(), true);
      }
      
       //*********************************************************
       //*********************************************************
       data2 = new Vector(1, 1);
       try{
         if(mvsturesoQueryRS!=null && mvsturesoQueryRS.first()) {
              try{
                 //**********************************************
                 do {
                      reCourse = mvsturesoQueryRS.getString("recourse");
                      if(reCourse==null) reCourse = "";
                      reCourse = reCourse.trim();
                      reSemester = mvsturesoQueryRS.getString("resemester");
                      if(reSemester==null) reSemester = "";
                      reSemester = reSemester.trim();
                      rePeriod = mvsturesoQueryRS.getString("reperiod");
                      if(rePeriod==null) rePeriod = "";
                      rePeriod = rePeriod.trim();
                      reSection = mvsturesoQueryRS.getString("resection");
                      if(reSection==null) reSection = "";
                      reSection = reSection.trim();
                      reRoom = mvsturesoQueryRS.getString("reroom");
                      if(reRoom==null) reRoom = "";
                      reRoom = reRoom.trim();
                      reGrade = mvsturesoQueryRS.getString("regrade");
                      if(reGrade==null) reGrade = "";
                      reGrade = reGrade.trim();

                      reSchoolS = mvsturesoQueryRS.getString("reschool");
                      if(reSchoolS==null) reSchoolS = "";
                      reSchoolS = reSchoolS.trim();
                      // School is padded to three digits, for example "5" becomes "005"; the
                      // padded value is not put into the row.
                      if(!reSchoolS.equals("") && reSchoolS.length() < 3){
                        do{
                          reSchoolS = "0" + reSchoolS;
                        }// add leading zero
                        while(reSchoolS.length() < 3);
                      }// got a value goes and needs leading zero

                      if(reGrade==null) reGrade = "";
                      reGrade = reGrade.trim();

                      // Grade is padded to two digits for the credit match below and for the row
                      // shown.
                      if(!reGrade.equals("")){
                        if(reGrade.length() < 2){
                          do{
                            reGrade = "0" + reGrade;
                          }
                          while(reGrade.length() < 2);
                        }// add leading zero
                      }// got a value to test for increasing length

                      reTch = mvsturesoQueryRS.getString("reteacher");
                      if(reTch==null) reTch = "";
                      reTch = reTch.trim();

                      c1 = mvsturesoQueryRS.getString("regp1");
                      if(c1==null) c1 = "";
                      c1 = c1.trim();
                      c2 = mvsturesoQueryRS.getString("regp2");
                      if(c2==null) c2 = "";
                      c2 = c2.trim();
                      c3 = mvsturesoQueryRS.getString("regp3");
                      if(c3==null) c3 = "";
                      c3 = c3.trim();
                      c4 = mvsturesoQueryRS.getString("regp4");
                      if(c4==null) c4 = "";
                      c4 = c4.trim();

                      reteamS = mvsturesoQueryRS.getString("reteam");
                      if(reteamS==null) reteamS = "";
                      reteamS = reteamS.trim();
                      
                      if (!reCourse.equals("")) {
                        String mcreditS = "";
                        try{
                            // The course result is scanned from its first row for every master row
                            // to find a credit with the same course and padded grade; for example
                            // ALG1 with grade "09" matches a courses row ALG1 with cogdfrom "9".
                            if(cRS!=null && cRS.first()){
                                //***** LOOK UP THE CREDIT VALUE ON COURSES *****
                              String crsS = "";
                              String cgdS = "";
                              String cschS = "";
                              do{
                                crsS = cRS.getString("cocorlocal");
                                cgdS = cRS.getString("cogdfrom");

                                if(crsS==null) crsS = "";
                                crsS = crsS.trim();
                                if(cgdS==null) cgdS = "";
                                cgdS = cgdS.trim();

                                if(!crsS.equals("")){
                                  if(!cgdS.equals("") && cgdS.length() < 2){
                                    do{
                                      cgdS = "0" + cgdS;
                                    }// add leading zero
                                    while(cgdS.length() < 2);
                                  }// got a value goes and needs leading zero

                                  if(crsS.equals(reCourse) && cgdS.equals(reGrade)){
                                    try{
                                      mcreditS = cRS.getString("cocredit");
                                      // break leaves the scan at the first match.
                                      break;
                                    }
                                    catch(Exception getcrvalerr){
                                      System.out.println("exception getcrvalerr is:  " + getcrvalerr);
                                    }
                                  }//got valued crs
                                }// was a course record
                              }
                              while(cRS.next());
                            }
                        }// try
                        catch (Exception chkcrsvecerr) {
                          System.out.println("exception chkcrsvecerr is:  " + chkcrsvecerr);
                        }
                        // A master row without a matching course gets a blank credit.
                        if(mcreditS==null) mcreditS = "";
                        mcreditS = mcreditS.trim();

                           // Same 13-column layout as the course-only rows, with semester, period,
                           // section, room, the four counts and team filled in.
                           data2 = new Vector(1, 1);
                           data2.addElement(reCourse);
                           data2.addElement(reTch);
                           data2.addElement(reGrade);
                           
                           data2.addElement(mcreditS);
                           data2.addElement(reSemester);
                           data2.addElement(rePeriod);
                           data2.addElement(reSection);
                           data2.addElement(reRoom);

                           data2.addElement(c1);
                           data2.addElement(c2);
                           data2.addElement(c3);
                           data2.addElement(c4);
                           
                           data2.addElement(reteamS);

                           rows2.add(data2);
                        }// has course in it
                      }//while loop to get all master schedule records
                      while(mvsturesoQueryRS.next());
                }
                catch(Exception buildresolist){
                    System.out.println("exception buildresolist is:  " + buildresolist.toString());
                    new showDialog(schedDial.getContentPane(), "Problem building the list for the master schedule records.\n\nERROR:\n\n" + buildresolist.toString(), true);
                }
            } //grabbed all master schedule records
            else{
               // No master rows: the user is told, and the course-only rows stay in rows2.
               new showDialog(schedDial.getContentPane(), "No master schedule records were found for your setup options.", true);
            }
      }
      catch(Exception testresoforsched){
          System.out.println("exception testresoforsched is:  " + testresoforsched.toString());
          new showDialog(schedDial.getContentPane(), "Problem testing for available master schedule records.\n\nERROR:\n\n" + testresoforsched.toString(), true);
      }
      try {
          dm.setVisible(false);
          dm = null;
      }
      catch (Exception closedm) {
      }
      // The sort is skipped for zero or one row.
      try {  // TO INSURE LOADED COURSE LISTING SORTED
          if (rows2 != null && rows2.size() > 1) {
              rows2 = sortcoursesvector(rows2);
          } // course listing is good to go
      }
      catch (Exception sortloadedschedlist) {
        System.out.println("in method 'loadsched()', exception sortloadedschedlist is:  " + sortloadedschedlist.toString());
      }
    }// **************   END LOADSCHED()
    /**
     * Returns a sorted shallow copy of the rows, ordered by the trimmed text of column 0.
     * Collections.sort is stable, so rows with the same course keep their load order, course-only
     * rows before master rows. If sorting fails, the unsorted input is returned.
     */
    Vector sortcoursesvector(Vector mytmpV) {
        if (mytmpV.size() < 2) return mytmpV;
        Vector newV = (Vector) mytmpV.clone();
        try {
            Collections.sort(newV, new Comparator() {
                public int compare(Object o1, Object o2) {
                        Vector v1 = (Vector)o1;
                        Vector v2 = (Vector)o2;
                        String val1S = v1.elementAt(0).toString();
                        String val2S = v2.elementAt(0).toString();
                        if(val1S==null) val1S = "";
                        val1S = val1S.trim();
                        if(val2S==null) val2S = "";
                        val2S = val2S.trim();

                        int returnI = val1S.compareTo(val2S);
                        return returnI;
                }
            });
            return newV;
        }// try
        catch (Exception sortvex) {
          System.out.println("exception sortvex is:  " + sortvex);
            return mytmpV;
        }
    }
    
    /**
     * Reloads rows2 and rebuilds the course table unless this is the placeholder pass, then adds
     * the session label and year field to jschedPanel1.
     */
    void UpdateschedTable(JRadioButton loadreqJR) {
       // RELOADS THE MASTER SCHEDULE LIST FROM THE DATABASE AND REBUILDS THE TABLE ON THE SCREEN
        if (!schedJustStarted) {
            // The old scroll pane and labels are removed first, because schedSetTable and
            // schedBuildLayout add new ones.
            jschedPanel1.removeAll();
            schedTableScroll.removeAll();
            try {
                // Any exception from loading is dropped silently, and the table is rebuilt from
                // whatever rows2 holds.
                loadsched();
            }
            catch (Exception npe) {
            }
        }//schedjust started

        schedSetTable(0, 50, 663, 350, loadreqJR);

        schedBuildLayout();
    } //END updateSchedTable call

    /**
     * Adds a read-only session label and the year field at fixed positions in the null-layout
     * jschedPanel1, above the table, which starts 50 pixels down.
     */
    private void schedBuildLayout() {
      PAMSLabel yearLabel = new PAMSLabel("SESSION:  ", "The school year", true, false);
      JTextField yearT = new JTextField();
      yearT.setBackground(panelbg);
      yearT.setFont(new Font("Times", Font.PLAIN, 12));
      yearT.setForeground(yellowColor);
      yearT.setBorder(null);
      yearT.setEditable(false);

      PAMSLabel infoYearLabel = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);

      yearLabel.setBounds(10, 10, 60, 19);
      yearT.setBounds(70, 10, 100, 19);

      // MAIN SCREEN BUTTONS AND COMBOBOXES ADDED
        yearT.setText(year);

      // Adding to individual panel

        jschedPanel1.setBackground(panelbg);
        jschedPanel1.add(yearLabel);
        jschedPanel1.add(yearT);
    } /// END SCHEDBUILDLAYOUT METHOD

    /**
     * Builds schedTable on a sorter over a mvStusSchedTableModel. The first call, while
     * schedJustStarted is true, uses a one-row placeholder and clears the flag; later calls use
     * rows2. It then sets column widths, tooltips and colors and adds the scroll pane to
     * jschedPanel1.
     */
    void schedSetTable(final int TableStartLeft, final int TableStartTop, final int TableWidth, final int TableHeight, final JRadioButton loadreqJR) {
      schedHeaders = new Vector(1, 1);
      schedHeaders.addElement("Course");          // course reso number
      schedHeaders.addElement("Teacher");         // tchr code
      schedHeaders.addElement("Gr");              // course grade level

      schedHeaders.addElement("Cr");              // credit
      schedHeaders.addElement("Semester");
      schedHeaders.addElement("Period"); // scheduled cls period
      schedHeaders.addElement("Section");   // unique section number
      schedHeaders.addElement("Room");

      schedHeaders.addElement("C1");
      schedHeaders.addElement("C2");
      schedHeaders.addElement("C3");
      schedHeaders.addElement("C4");
      schedHeaders.addElement("Team");

      // Placeholder pass: one row of 13 empty strings, so the table has columns before any data is
      // loaded.
      if(schedJustStarted){
        schedJustStarted = false;
        int numCols = schedHeaders.size();
        Vector dummyv = new Vector(1,1);
        int maxcols = numCols - 1;
        for(int ii = 0; ii < numCols; ii++){
          dummyv.addElement("");
        }    // LOOP TO ADD EMPTY STRINGS FOR ALL COLUMNS

       Vector temprows = new Vector(1,1);
       temprows.addElement(dummyv);
       // fixVector turns the row Vectors into an Object[][] of the given row and column counts.
       Object[][] obj = objArray.fixVector(temprows, temprows.size(), schedHeaders.size());
       schedModel = new mvStusSchedTableModel(obj, schedHeaders);
       schedTable = new JTable(schedModel);
       // The first JTable only serves to give the sorter its model; the table that is shown is
       // built on the sorter.
       schedSorter = new TableSorter(schedTable.getModel());
       schedTable = new JTable(schedSorter);
       // The row listener goes on the placeholder table too.
       schedTableListens(schedTable, loadreqJR);
      }//  END IF
      else{
       Object[][] obj = objArray.fixVector(rows2, rows2.size(), schedHeaders.size());
       schedModel = new mvStusSchedTableModel(obj, schedHeaders);
       schedTable = new JTable(schedModel);
       schedSorter = new TableSorter(schedTable.getModel());
       schedTable = new JTable(schedSorter);

       // Header sorting is only wired on loaded tables, not on the placeholder.
       schedSorter.addMouseListenerToHeaderInTable(schedTable);
       schedTable.setSelectionBackground(lightBlueColor);
       schedTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       schedTableListens(schedTable, loadreqJR);
      }
      
      // The scroll pane is positioned with absolute bounds inside the null-layout panel.
      schedTableScroll = new JScrollPane(schedTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      // BUILDING THE TABLE ON THE SCREEN
      schedTableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      schedTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      // Auto-resize is off, so preferred widths are kept and the table scrolls sideways.
      schedTable.setAutoResizeMode(schedTable.AUTO_RESIZE_OFF);
      schedTable.setFont(new Font("Times", Font.PLAIN, 10));
      schedTable.getTableHeader().setReorderingAllowed(false);
      // A double click on the header scrolls back to the top.
      schedTable.getTableHeader().addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
             // User clicked table header.

              if (me.getClickCount() > 1) {
                  // User double-clicked - scroll back to the top
                  schedTableScroll.getVerticalScrollBar().setValue(0);
                  scrollRowToTop(0);
              }
          }
      });

      // Only the columns named in the switch get a width, editor and renderer; every column is in
      // range because the loop runs over the header count.
      TableColumn column = null;
      schedTable.setRowHeight(17);
      final JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);

      schedTable.setCellSelectionEnabled(false);
      schedTable.setRowSelectionAllowed(true);

      // The starting 19 is replaced by the header count of 13.
      int schedColCntI = 19;
      schedColCntI = schedHeaders.size();
      final int thin = 28;
      final int small = 43;
      final int normal = 60;
      final int wide = 65;
      final int extrawide = 120;

      for (int i = 0; i < schedColCntI; i++) {
          column = schedTable.getColumnModel().getColumn(i);
          DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

          switch (i) {
              case 0:  // Name of course
                  column.setPreferredWidth(extrawide);
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  renderer.setToolTipText("master schedule course - recourse");
                  renderer.setBackground(lightBlueColor);
                  column.setCellRenderer(renderer);
                  break;
              //----------------------------------------------------------------------------------
              case 1:  // Teacher
                  column.setPreferredWidth(extrawide);
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  renderer.setToolTipText("master schedule teacher - reteacher");
                  renderer.setBackground(lightBlueColor);
                  column.setCellRenderer(renderer);
                  break;

              case 2: // course grade (match course by name AND grade)
                  column.setPreferredWidth(thin + 2);
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  renderer.setToolTipText("master schedule course grade - regrade");
                  renderer.setBackground(lightBlueColor);
                  column.setCellRenderer(renderer);
                  break;

              case 3: // credit
                  column.setPreferredWidth(thin + 2);
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  renderer.setToolTipText("courses grade level - cogdfrom");
                  renderer.setBackground(lightBlueColor);
                  column.setCellRenderer(renderer);
                  break;

              // The semester column is hidden by zero widths; the value stays in the row.
              case 4: // semester  --hidden col
                  column.setMinWidth(0);
                  column.setMaxWidth(0);
                  column.setPreferredWidth(0);
                  column.setWidth(0);
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  renderer.setToolTipText("master schedule semester 1 - resemester");
                  renderer.setBackground(lightBlueColor);
                  column.setCellRenderer(renderer);
                  break;

              case 5: // per
                  column.setPreferredWidth(wide - 10);
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  renderer.setToolTipText("master schedule class period - reperiod");
                  renderer.setBackground(yellowColor);
                  column.setCellRenderer(renderer);
                  break;

              case 6: // sect
                  column.setPreferredWidth(wide - 10);
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  renderer.setToolTipText("master schedule section - resection");
                  renderer.setBackground(yellowColor);
                  column.setCellRenderer(renderer);
                  break;

              case 7: // rm
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  column.setPreferredWidth(wide - 10);
                  renderer.setBackground(lightGreenColor);
                  renderer.setToolTipText("master schedule room - reroom");
                  column.setCellRenderer(renderer);
                  break;

              case 8: // p1
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  column.setPreferredWidth(thin + 2);
                  renderer.setBackground(lightGreenColor);
                  renderer.setToolTipText("Number of students scheduled in Semester 1 - regp1");
                  column.setCellRenderer(renderer);
                  break;

              case 9: // p2
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  column.setPreferredWidth(thin + 2);
                  renderer.setBackground(lightGreenColor);
                  renderer.setToolTipText("Number of students scheduled in Semester 2 - regp2");
                  column.setCellRenderer(renderer);
                  break;

              case 10: // p3
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  column.setPreferredWidth(thin + 2);
                  renderer.setBackground(lightGreenColor);
                  renderer.setToolTipText("Number of students scheduled in Semester 3 - regp3");
                  column.setCellRenderer(renderer);
                  break;

              case 11: // p4
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  column.setPreferredWidth(thin + 2);
                  renderer.setBackground(lightGreenColor);
                  renderer.setToolTipText("Number of students scheduled in Semester 4 - regp4");
                  column.setCellRenderer(renderer);
                  break;

             case 12: // Team
                  column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                  column.setPreferredWidth(wide - 10);
                  renderer.setBackground(lightBlueColor);
                  renderer.setToolTipText("Team section is assigned to");
                  column.setCellRenderer(renderer);
                  break;
          }// switch
      } // for loop

      jschedPanel1.add(schedTableScroll);
    } //END SETTABLE METHOD

// ***********************************************************************
// ***  Method to Scroll Tables to Row Passed In ......
// ***********************************************************************

  private void scrollRowToTop(int row) {
      // Scrolls so that row sits near the top: first it makes the row 17 below visible, clamped to
      // maxRow - 1, then the row itself. For example row 0 with maxRow 100 scrolls to row 17 and
      // then back to 0.
      int r = row;

      // make the row 17 below visible first, then the row itself, so the row ends up at the top
      if (row + 17 > maxRow) {
          r = maxRow - 1;
      }// at end of table
      else {
          r = row + 17;
      }
      try {
          // Each scroll is wrapped separately, so a failure in the first still allows the second.
          makeRowVisible(memberTable, r);
      }
      catch (Exception exc) {
          System.out.println("Scroll Row To Top: make row visible 1");
      }
      try {
          makeRowVisible(memberTable, row);
      }
      catch (Exception exc) {
          System.out.println("Scroll Row To Top: make row visible 2");
      }
  }// Scroll Row To Top

  /**
   * Scrolls the table so the cell in the given row and column 0 is visible; the rectangle includes
   * the cell spacing.
   */
  private void makeRowVisible(JTable table, int row) {
      int elementSort = 0;
      Rectangle cellRect = table.getCellRect(row, elementSort, true);
      if (cellRect != null) {
          table.scrollRectToVisible(cellRect);
      }
  }// makeRowVisible
//-------------------------------------------------


    void schedTableListens(JTable tempTable, final JRadioButton loadreqJR){
      // Clicking a course row runs the whole move. It reads the target course, teacher, grade,
      // period, section and room, looks up the state course code, asks for confirmation, then
      // walks every checked student and replaces the old-course rows with new requests, all inside
      // this event handler.
      tempTable.addMouseListener(new MouseAdapter(){
       public void mousePressed(MouseEvent me){
        int schoolRow = 0;
        // The target fields are reset on every click, so nothing carries over from an earlier
        // click.
        strNewCourse = "";
        strNewTch = "";
        strNewYr = year;
        strNewPeriod = "";
        strNewSection = "";
        strNewRm = "";
        newGradeS = "";
        // Reads schedTable, the table currently shown; its model is the sorter, so the view row
        // lines up with the values read.
        schoolRow = schedTable.getSelectedRow();

            // The placeholder defaults are replaced by the session school and district below.
            String fschS = "000000";
            String tschS = "999999";
            String fdistS = "000000";
            String tdistS = "999999";

            try{
              fschS = school;
            }
            catch(Exception fscherr){
              fschS = "000000";
            }

            try{
              fdistS = district;
            }
            catch(Exception fscherr){
              fdistS = "000000";
            }
            
            if(fschS==null) fschS = "";
            fschS = fschS.trim();
            if(tschS==null) tschS = "";
            tschS = tschS.trim();
            if(fdistS==null) fdistS = "";
            fdistS = fdistS.trim();
            if(tdistS==null) tdistS = "";
            tdistS = tdistS.trim();

           strNewCourse = (String) schedTable.getModel().getValueAt(schoolRow, 0);
            if(strNewCourse==null) strNewCourse = "";
            strNewCourse = strNewCourse.trim();
           strNewTch = (String) schedTable.getModel().getValueAt(schoolRow, 1);
            if(strNewTch==null) strNewTch = "";
            strNewTch = strNewTch.trim();
           // Grade is padded to two digits; an empty grade becomes "00".
           newGradeS = (String) schedTable.getModel().getValueAt(schoolRow, 2);
          if(newGradeS==null) newGradeS = "";
          newGradeS = newGradeS.trim();
          if(newGradeS.length() < 2){
           do{
            newGradeS = "0" + newGradeS;
           }//prepend leading zero
           while(newGradeS.length() < 2);
          }//length less than 2

          // The state code goes into sccorcode on every inserted row; it is blank when no code is
          // found.
          String stcodeS = getstdstatecodes(strNewCourse, newGradeS, district, fschS);
          if(stcodeS==null) stcodeS = "";
          stcodeS = stcodeS.trim();

           strNewPeriod = (String) schedTable.getModel().getValueAt(schoolRow, 5);
            if(strNewPeriod==null) strNewPeriod = "";
            strNewPeriod = strNewPeriod.trim();

           strNewSection = (String) schedTable.getModel().getValueAt(schoolRow, 6);
            if(strNewSection==null) strNewSection = "";
            strNewSection = strNewSection.trim();

           strNewRm = (String) schedTable.getModel().getValueAt(schoolRow, 7);
            if(strNewRm==null) strNewRm = "";
            strNewRm = strNewRm.trim();
            
            //************************************************************
            //**** ASK USER FOR CONFIRMATION OF SELECTION **********
            //************************************************************
            String msgS = "Move Students to " + strNewCourse + " from " + delCourseS;
            // An unscheduled request needs no section; a scheduled one needs a section, so
            // course-only rows, which have none, are refused.
            if(loadreqJR.isSelected()){
             msgS += " as UNSCHEDULED REQUEST(s) ?";
            }//unscheduled
            else{
             if(strNewSection.equals("")){
              new showDialog(schedDial.getContentPane(), "You must select a record with a\nsection number, since you are\nscheduling the request(s).\n\n", true);
              return;
             }//
             msgS += " as SCHEDULED REQUEST(s) ?\n\nTO SECTION:  " + strNewSection + "\n";
            }//scheduled
            
            // Only YES continues; NO, CANCEL or closing the box leaves the records unchanged.
            int Selection = JOptionPane.showConfirmDialog(infoDial, msgS, "Move Students", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (Selection == JOptionPane.YES_OPTION) { //****** USER WANTS IT ***********
              //******************************************************************************
              //**** GET THE NEW SECTION SEME AND COUNTS
              PreparedStatement mschedPS = null;
              ResultSet nmschedRS = null;
              try{
                // Reads every master row of the school, with the optional team filter; the
                // scheduled branch later scans it for the chosen section.
                String mschedselS = "select resemester,resemester2,resemester3,resemester4, remon, retue, rewed, rethu, refri, resat, resection, redistrict, reschool from resource where reyear=? and redistrict=? and reschool=? ";
                if(!teamListS.equals("")) mschedselS += "AND reteam in " + teamListS;
                mschedPS = dl.prepareStatement(mschedselS, false);
                mschedPS.setString(1, year);
                mschedPS.setString(2, fdistS);
                mschedPS.setString(3, fschS);
                nmschedRS = mschedPS.executeQuery();
              }
              catch(Exception getnewseme){
                 System.out.println("exception getnewseme is:  " + getnewseme);
                 new showDialog(schedDial.getContentPane(), "Problem found while selecting master schedule\n" +
                                             "information for" + "creating a new scheduled request record.\n\n" +
                                             "ERROR:\n\n" + getnewseme.getMessage(), true);
              }

              //------------------------------------------------------------
              String mupdateschedS = "";
              //*** SHOW THE PROCESSING MESSAGE ******
              showRemoveProcessingMsg(5);
              // Only the label is used for progress, so the bar is hidden.
              pbar.setVisible(false);
              // Walks every table row, including the TOTAL row, in sorted view order; unchecked
              // rows and the TOTAL row only update the label.
              for (int nstuI = 0; nstuI < infoTable.getRowCount(); nstuI++) {
                  // Stops the run when the progress window was closed or an earlier insert failed;
                  // students already handled stay moved, and the dialogs stay open without a
                  // success message.
                  if(!busy){
                   try{
                     processDialog.setVisible(false);
                     processDialog.dispose();
                     processDialog = null;
                   }
                   catch(Exception closeprogress){
                   }
                   return;
                  }//stop run
                  // The selection flag is compared as text, so only rows whose Boolean prints
                  // "true" are moved.
                  String mselS = infoTable.getModel().getValueAt(nstuI, 0).toString();
                  if(mselS==null) mselS = "";
                  mselS = mselS.trim();
                  
                  String fullnameS = infoTable.getModel().getValueAt(nstuI, 3).toString();
                  if(fullnameS==null) fullnameS = "";
                  fullnameS = fullnameS.trim();
                  
                  if(!fullnameS.equals("TOTAL:")){
                    // The total excludes the TOTAL row; for example 26 table rows give "1 of 25".
                    processLabel.setText("Processing student:  " + (nstuI + 1) + " of " + (infoTable.getRowCount() - 1) + "  " + fullnameS);
                    processPanel2.repaint();
                    // The loop runs on the Swing event thread, so the panel is painted directly; a
                    // queued repaint would not show until the whole run ended.
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                  }//not last line
                  // Only checked rows are moved; the model keeps the TOTAL row unchecked.
                  if (mselS.equals("true")) {
                      String mstudistS = infoTable.getModel().getValueAt(nstuI, 1).toString();
                      if(mstudistS==null) mstudistS = "";
                      mstudistS = mstudistS.trim();
                      String mstuschS = infoTable.getModel().getValueAt(nstuI, 2).toString();
                      if(mstuschS==null) mstuschS = "";
                      mstuschS = mstuschS.trim();
                      String msidnoS = infoTable.getModel().getValueAt(nstuI, 4).toString();
                      if(msidnoS==null) msidnoS = "";
                      msidnoS = msidnoS.trim();
                      // Old section from column 16; when blank, the saved old records cover all of
                      // the student's rows for the old course.
                      String oldsectS = infoTable.getModel().getValueAt(nstuI, 16).toString(); //16=Sec
                      if(oldsectS==null) oldsectS = "";
                      oldsectS = oldsectS.trim();
                      String mlnameS = "";
                      String mfnameS = "";
                      // The name is split at the first comma into last and first names; a name
                      // without a comma leaves both blank.
                      int commlocI = fullnameS.indexOf(",", 0);
                      if(commlocI > -1){
                        try{
                          mlnameS = fullnameS.substring(0, commlocI);
                          mfnameS = fullnameS.substring(commlocI + 1, fullnameS.length());
                        }
                        catch(Exception parsenameerr){
                          System.out.println("exception parsenameerr is:  " + parsenameerr);
                        }
                      }//parse last name first name
                      // Next the student's old-course rows are saved as [recnum, old section,
                      // semester] before anything changes, so the delete steps can target exactly
                      // those rows and lower the right counts.
                      if(mlnameS==null) mlnameS = "";
                      mlnameS = mlnameS.trim();
                      if(mfnameS==null) mfnameS = "";
                      mfnameS = mfnameS.trim();
//***************************************************************************
                      Vector oldrecnumsV = new Vector(1,1);
                      // ***********  CALL TO STORE ALL OLD RECNUMS/SECTION/SEME ***************
                      oldrecnumsV = storeoldschedulerecords(year, mstudistS, mstuschS, msidnoS, delCourseS, oldsectS);

                      // *********** END STORE OLD SCHEDULER RECORDS  *****************************************
//***************************************************************************
                      // ********** INSERT AS SCHEDULED OR UNSCHEDULED REQUEST *****
                      if(loadreqJR.isSelected()){
                        // First removes any rows the student already has for the new course, with
                        // no recnum filter and their section counts lowered, so the move does not
                        // leave duplicates.
                        if(!strNewCourse.equals("")){
                          deleteoldschedulerecords(year, mstudistS, mstuschS, msidnoS, strNewCourse, oldrecnumsV, "", false);
                        }// remove any existing records of the new course
                        //****** INSERT THE NEW UNSCHEDULED REQUEST ********************
                        mupdateschedS = "";
                        try {
                            // Values are cut to their column sizes and written back to the shared
                            // fields, so later students reuse the already-trimmed values.
                            strNewCourse = mutil.trimData(strNewCourse, 16);
                            newGradeS = mutil.trimData(newGradeS, 2);
                            strNewYr = mutil.trimData(strNewYr, 4);
                            mstudistS = mutil.trimData(mstudistS, 6);
                            mstuschS = mutil.trimData(mstuschS, 9);
                            mlnameS = mutil.trimData(mlnameS, 25);
                            mfnameS = mutil.trimData(mfnameS, 25);
                            msidnoS = mutil.trimData(msidnoS, 9);
                            stcodeS = mutil.trimData(stcodeS, 12);
                            
                            // Unscheduled request: course, grade, year, site, name, number and
                            // state code, with no period, teacher, room or section, the type
                            // literal 'Q' and today's date.
                            mupdateschedS = "insert into schedprd (sccor,scgrade,scyear,scdistrict,scschool,sclname,scfsname,scsidno,sccorcode,scschtype,scscheddate) values (?,?,?,?,?,?,?,?,?,'Q',current_date)";

                            PreparedStatement newschedPS = dl.prepareStatement(mupdateschedS, false);
                            newschedPS.setString(1, strNewCourse);
                            newschedPS.setString(2, newGradeS);
                            newschedPS.setString(3, strNewYr);
                            newschedPS.setString(4, mstudistS);
                            newschedPS.setString(5, mstuschS);
                            newschedPS.setString(6, mlnameS);
                            newschedPS.setString(7, mfnameS);
                            newschedPS.setString(8, msidnoS);
                            newschedPS.setString(9, stcodeS);
                            
                            newschedPS.executeUpdate();
                            
                            // The old course is deleted only when it differs from the new one;
                            // with an empty saved list the delete has no recnum filter and would
                            // remove the row just inserted.
                            if(!delCourseS.equals("") && !delCourseS.equals(strNewCourse)){
                              //*** DELETE ALL OLD SCHEDULER RECORDS OF THE OLD COURSE
                              deleteoldschedulerecords(year, mstudistS, mstuschS, msidnoS, delCourseS, oldrecnumsV, "", true);
                            }//old course is different

                        }// try
                        catch (Exception insunschedreq) {
                            System.out.println("exception insunschedreq is:  " + insunschedreq);
                            new showDialog(schedDial.getContentPane(), "Problem found while creating a new\n" +
                                                        "unscheduled request record\n" +
                                                        "for sidno:  " + msidnoS + ".\n\n" +
                                                        "ERROR:\n\n" + insunschedreq.getMessage(), true);
                            // Clearing busy stops the loop at the next student.
                            busy = false;
                        }
                      }//create unscheduled request
                      else{
                        // ********** DEAL WITH 'INSERTING' SCHEDULED REQUESTS *******************************

                        if(!strNewCourse.equals("")){
                          // The scheduled branch starts with the same removal of existing
                          // new-course rows.
                          deleteoldschedulerecords(year, mstudistS, mstuschS, msidnoS, strNewCourse, oldrecnumsV, "", false);
                        }// remove any existing records of the new course

                        String sem1S = "";
                        String sem2S = "";
                        String sem3S = "";
                        String sem4S = "";
                        String monS = "";
                        String tueS = "";
                        String wedS = "";
                        String thuS = "";
                        String friS = "";
                        String satS = "";
                        String dowS = "";

                        try{
                          // Scans the master rows from the start for the first one whose section
                          // equals the chosen section; its semester and weekday flags drive the
                          // inserts below.
                          if(nmschedRS!=null && nmschedRS.first()){
                            boolean notfoundBool = true;
                            do{
                              // The stop check is repeated inside the scan so a closed progress
                              // window ends the run here too.
                              if(!busy){
                                try{
                                  processDialog.setVisible(false);
                                  processDialog.dispose();
                                  processDialog = null;
                                  return;
                                }
                                catch(Exception closeprogress){
                                  return;
                                }
                              }//stop run
                              
                              String csectS = nmschedRS.getString("resection");
                              String cdistS = nmschedRS.getString("redistrict");
                              String cschS = nmschedRS.getString("reschool");
                              if(csectS==null) csectS = "";
                              csectS = csectS.trim();
                              if(cdistS==null) cdistS = "";
                              cdistS = cdistS.trim();
                              if(cschS==null) cschS = "";
                              cschS = cschS.trim();

                              if(csectS.equals(strNewSection)){
                                //*** HAVE RIGHT SECTION RECORD, GRAB ALL SEME AND DAY INFO FOR THE INSERT
                                sem1S = nmschedRS.getString("resemester");
                                sem2S = nmschedRS.getString("resemester2");
                                sem3S = nmschedRS.getString("resemester3");
                                sem4S = nmschedRS.getString("resemester4");
                                monS = nmschedRS.getString("remon");
                                tueS = nmschedRS.getString("retue");
                                wedS = nmschedRS.getString("rewed");
                                thuS = nmschedRS.getString("rethu");
                                friS = nmschedRS.getString("refri");
                                satS = nmschedRS.getString("resat");
                                
                                if(sem1S==null) sem1S = "";
                                sem1S = sem1S.trim();
                                if(sem2S==null) sem2S = "";
                                sem2S = sem2S.trim();
                                if(sem3S==null) sem3S = "";
                                sem3S = sem3S.trim();
                                if(sem4S==null) sem4S = "";
                                sem4S = sem4S.trim();
                                if(monS==null) monS = "";
                                monS = monS.trim();
                                if(tueS==null) tueS = "";
                                tueS = tueS.trim();
                                if(wedS==null) wedS = "";
                                wedS = wedS.trim();
                                if(thuS==null) thuS = "";
                                thuS = thuS.trim();
                                if(friS==null) friS = "";
                                friS = friS.trim();
                                if(satS==null) satS = "";
                                satS = satS.trim();

                                // Builds the day string from the "Y" flags in Monday-to-Saturday
                                // order; for example Monday, Wednesday and Friday give "MWF".
                                if(monS.equals("Y")) dowS = "M";
                                if(tueS.equals("Y")) dowS += "T";
                                if(wedS.equals("Y")) dowS += "W";
                                if(thuS.equals("Y")) dowS += "R";
                                if(friS.equals("Y")) dowS += "F";
                                if(satS.equals("Y")) dowS += "S";

                                notfoundBool = false;
                              }//got right record
                            }while(notfoundBool && nmschedRS.next());
                          }//got record to access sems from
                        }
                        catch(Exception getnewsectsem){
                           System.out.println("exception getnewsectsem is:  " + getnewsectsem);
                           new showDialog(schedDial.getContentPane(), "Problem found while reading master schedule\n" +
                                                       "information for" + "creating a new scheduled request record.\n\n" +
                                                       "ERROR:\n\n" + getnewsectsem.getMessage(), true);
                           busy = false;
                        }
                        if(dowS==null) dowS = "";
                        dowS = dowS.trim();
                        // No flags set, or no matching section, gives "MTWRF".
                        if(dowS.equals("")) dowS = "MTWRF";
                        
                        
                        //*****************************************************
                        // ***** ADD THE NEW SCHEDULED REQUESTS IF THE SEME FLAGS ARE SET
                        mupdateschedS = "";
                        boolean reqAddedBool = false;
                        // One insert per semester whose flag is "Y"; for example flags Y, Y, N, N
                        // insert semesters 1 and 2, and a section with no flags set inserts
                        // nothing and deletes nothing.
                        for(int semI = 1; semI <= 4; semI++){
                          if(!busy){
                            try{
                              processDialog.setVisible(false);
                              processDialog.dispose();
                              processDialog = null;
                            }
                            catch(Exception closeprogress){
                            }
                            return;
                          }//stop run

                          
                          String inssemeS = "";
                          try{
                           String insschedtypeS = "''";
                           // The first row inserted for a student gets the empty type literal, and
                           // any later semesters get 'A'.
                           if(reqAddedBool) insschedtypeS = "'A'";
                           // Fifteen placeholders, closed by the literal tail appended below; the
                           // semester number is bound into scgrdprd.
                           mupdateschedS = "insert into schedprd (sccor,scclsprd,sctea,scgrade,scclsrm,scsec,scyear,scdistrict,scschool,sclname,scfsname,scsidno,sccorcode,scdow,scschtype,scgrdprd,scfloat6,scscheddate) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?," + insschedtypeS + ",?";

                            // Picks this loop pass's semester number only when its flag is "Y";
                            // otherwise inssemeS stays empty and the pass does nothing.
                            if(semI==1 && sem1S.equals("Y")) inssemeS = "1";
                            else{
                              if(semI==2 && sem2S.equals("Y")) inssemeS = "2";
                              else{
                                if(semI==3 && sem3S.equals("Y")) inssemeS = "3";
                                else{
                                  if(semI==4 && sem4S.equals("Y")) inssemeS = "4";
                                }
                              }
                            }
                           mupdateschedS += ",12.22,current_date)";
                           // Nothing is inserted, deleted or counted for a semester whose flag is
                           // not set.
                           if(!inssemeS.equals("")){
                             strNewCourse = mutil.trimData(strNewCourse, 16);
                             strNewPeriod = mutil.trimData(strNewPeriod, 2);
                             strNewTch = mutil.trimData(strNewTch, 25);
                             newGradeS = mutil.trimData(newGradeS, 2);
                             strNewRm = mutil.trimData(strNewRm, 6);
                             strNewSection = mutil.trimData(strNewSection, 12);
                             strNewYr = mutil.trimData(strNewYr, 4);
                             mstudistS = mutil.trimData(mstudistS, 6);
                             mstuschS = mutil.trimData(mstuschS, 9);
                             mlnameS = mutil.trimData(mlnameS, 25);
                             mfnameS = mutil.trimData(mfnameS, 25);
                             msidnoS = mutil.trimData(msidnoS, 9);
                             stcodeS = mutil.trimData(stcodeS, 12);
                             dowS = mutil.trimData(dowS, 7);
                             inssemeS = mutil.trimData(inssemeS, 2);
                             
                             PreparedStatement newschedPS = dl.prepareStatement(mupdateschedS, false);
                             newschedPS.setString(1, strNewCourse);
                             newschedPS.setString(2, strNewPeriod);
                             newschedPS.setString(3, strNewTch);
                             newschedPS.setString(4, newGradeS);
                             newschedPS.setString(5, strNewRm);
                             newschedPS.setString(6, strNewSection);
                             newschedPS.setString(7, strNewYr);
                             newschedPS.setString(8, mstudistS);
                             newschedPS.setString(9, mstuschS);
                             newschedPS.setString(10, mlnameS);
                             newschedPS.setString(11, mfnameS);
                             newschedPS.setString(12, msidnoS);
                             newschedPS.setString(13, stcodeS);
                             newschedPS.setString(14, dowS);
                             newschedPS.setString(15, inssemeS);
                             
                             System.out.println("query to create a new SCHEDULED REQUEST record is:  " + newschedPS.toString());
                             newschedPS.executeUpdate();
                             reqAddedBool = true;

                            // Deletes only the saved old-course rows of this semester, so each
                            // semester's old rows and counts are handled once.
                            if(!delCourseS.equals("") && !delCourseS.equals(strNewCourse)){
                              //*** DELETE THE OLD SCHEDULER RECORDS OF THE OLD COURSE FOR THIS SEME
                              deleteoldschedulerecords(year, mstudistS, mstuschS, msidnoS, delCourseS, oldrecnumsV, inssemeS, true);

                            }//old course is different

                            //***** UPDATE THE COUNTS OF THE NEW SECTION *****
                            String tsemS = "";
                            // Raises the new section's count for this semester by one.
                            tsemS += semI;
                                       //==========================
                            updateresocnts(strNewSection, tsemS, 1, mstudistS, mstuschS, year);
                             
                           }//sem is a part of this record
                          }//try to insert new record
                          catch (Exception insschedreq) {
                              System.out.println("exception insschedreq is:  " + insschedreq);
                              new showDialog(schedDial.getContentPane(), "Problem found while creating a new\n" +
                                                          "scheduled request\n" +
                                                          "record for sidno:  " + msidnoS + "\n\n" +
                                                          "ERROR:\n\n" + insschedreq.getMessage(), true);
                              // A failed insert clears busy, which ends the run at the next check.
                              busy = false;
                          }
                        }// LOOP TO INSERT RECORDS ONCE FOR EACH 'SEME' FLAG
                      }//create new scheduled request
                      
                    // *****END SQL STATEMENT FOR EACH INDIVIDUAL RECORD******
                  }    // DONE UPDATING ALL RECORDS
              } // INFOTABLE FOR LOOP/ROWCOUNT
              // Normal end of the run: busy is cleared and the progress window closed before the
              // success message.
              try {
                busy = false;
                 processDialog.setVisible(false);
                 processDialog.dispose();
                 processDialog = null;
              }
              catch (Exception closeEx) {
              }
              // The message names Course, the old course, and the trimmed target course.
              JOptionPane.showMessageDialog(infoDial, "Students Moved From " + Course + " To " + strNewCourse, "Successfull Transfer", JOptionPane.INFORMATION_MESSAGE);
              try{
                 // Both dialogs are disposed, so the user returns to the screen that opened them.
                 schedDial.setVisible(false);
                 schedDial.dispose();
                 schedDial = null;
              }
              catch(Exception closeschedDial){
              }
              try{
                 infoDial.setVisible(false);
                 infoDial.dispose();
                 infoDial = null;
              }
              catch(Exception closeschedDial){
              }
          }// YES OPTION
      }
      });
   }//********* END SCHEDS JTABLE METHOD

//****** LOOK UP THE STATE CODE FOR THE SPECIFIC COURSE/GRADE/DISTRICT/SCHOOL
    String getstdstatecodes(String myresocrsS, String myresogdS, String redistrictS, String inresoschS){
     // Returns the cocorcode for the given course grade: this school's row if present, otherwise
     // the row for school "700", otherwise "". For grades above 8 the query uses the grade list
     // "9,10,11,12".
     String mycdS = "";
     try{
      myresocrsS = StringUtil.scrub(myresocrsS);
      myresogdS = StringUtil.scrub(myresogdS);
      
      redistrictS = StringUtil.scrub(redistrictS);
      inresoschS = StringUtil.scrub(inresoschS);
      // School is padded to three digits to match the map keys, for example "5" becomes "005".
      if(!inresoschS.equals("") && inresoschS.length() < 3){
        do{
          inresoschS = "0" + inresoschS;
        }// add leading zero
        while(inresoschS.length() < 3);
      }// got a value goes and needs leading zero
     }
     catch(Exception e){
       e.printStackTrace();
     }
     // A blank course or grade returns "" without querying.
     if(myresocrsS.equals("") || myresogdS.equals("")) return mycdS;
     
     try {
          // The lookup runs only when atoi gives something other than -10.
          int convgdI = -10;
          convgdI = Functions.atoi(myresogdS);
          if(convgdI != -10){
              // Loading from the COURSES table (using district and school as filters)
              try{
                scCourseUtility scourse = new scCourseUtility();
                String gdlistS = myresogdS;
                if(convgdI > 8) gdlistS = "9,10,11,12"; // If this is a considered a HS Course, use the HS standard code for the Grades
                // The query text comes from scCourseUtility, built from the school, grade list,
                // district and the two selected columns; the course name is not part of it.
                String sqlS = scourse.buildUserDefinedQuery(inresoschS, "true", gdlistS, redistrictS, "coschool,cocorcode", "coschool");
                scourse = null;
                ResultSet crsRS = dl.executeQuery(sqlS);
                sqlS = null;
                if(crsRS!=null){
                    crsRS.beforeFirst();
                    HashMap schHM = new HashMap<String, String>();
                    HashMap sch700HM = new HashMap<String, String>();
                    // Rows are kept by school in two maps, so if several rows share a school, the
                    // last one read wins.
                    while(crsRS.next()){
                        String schoolS = StringUtil.scrub(crsRS.getString("coschool"));
                        String stcodeS = StringUtil.scrub(crsRS.getString("cocorcode"));
                        if(schoolS.equals("700")) sch700HM.put(schoolS, stcodeS);
                        else schHM.put(schoolS, stcodeS);
                    }
                    //---------------------------------
                    if(schHM.containsKey(inresoschS)) mycdS = StringUtil.scrub((String)schHM.get(inresoschS));
                    else{
                        if(sch700HM.containsKey("700")) mycdS = StringUtil.scrub((String)sch700HM.get("700"));
                    }
                    schHM = null;
                    sch700HM = null;
                }
                //---------------------------------------------------
                try {
                    if (crsRS != null) {
                        crsRS.close();
                        crsRS = null;
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
              }
              catch(Exception e){
                  e.printStackTrace();
              }
          }//not -10
      }
      catch(Exception getstdstatecodesex){
        System.out.println("in method 'getstdstatecodes', exception getstdstatecodesex is:  " + getstdstatecodesex);
        // Errors are shown on the course screen, so schedDial must still exist.
        new showDialog(schedDial.getContentPane(), "Problem found while reading in courses state code.\n\n" +
                                    "ERROR:\n\n" + getstdstatecodesex.getMessage(), true);
      }
     return mycdS;
    }

  
  /**
   * Opens the progress window and sets busy true, only if no run is active; closing the window
   * clears busy, which the move loop treats as a stop request.
   */
  void showRemoveProcessingMsg(int maxsizeI) {
      if (!busy) {
          busy = true;
          processDialog = new JFrame("PROCESSING");
          processDialog.addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent we) {
                  busy = false;
                  processDialog.dispose();
              }
          });
          Container tempCon = processDialog.getContentPane();
          tempCon.setLayout(new BorderLayout());
          processDialog.setSize(500, 100);
          processDialog.setLocation(250, 195);
          JPanel mainPanel = new JPanel(new BorderLayout());
          tempCon.add(mainPanel, BorderLayout.CENTER);
          processPanel = new JPanel(new GridLayout(2, 1));
          processPanel2 = new JPanel(new GridLayout(1, 4));
          pbar = new JProgressBar();


          pbar.setMinimum(0);
          // The bar's range is set, but the bar is hidden by the caller.
          pbar.setMaximum(maxsizeI);
          processLabel = new JLabel();
          processLabel.setHorizontalTextPosition(JLabel.CENTER);
          processLabel.setHorizontalAlignment(JLabel.CENTER);
          processPanel2.add(processLabel);
          processPanel.add(processPanel2);
          processPanel.add(pbar);
          mainPanel.add(processPanel, BorderLayout.CENTER);
          processDialog.setResizable(false);
          processDialog.setVisible(true);
          processDialog.show();
      }

  }// ********* END SHOWREMOVE PROCESSING !!!!!!!!!!!!!!!!
  
  /**
   * Deletes a student's schedprd rows for one course. With userecnumBool and saved records, only
   * the saved recnums are deleted. For each deleted row that had a semester and section, the
   * matching resource count goes down by one and the matching saved entry is removed. If the rows
   * were already gone, the saved entries of insemeS are used instead to lower the counts.
   */
  void deleteoldschedulerecords(String schoolYearS, String schoolDistrictS, String schoolNumberS, String msidnoS, String incourseS, Vector oldrecnumsV, String insemeS, boolean userecnumBool){
    try{
     if(insemeS==null) insemeS = "";
     insemeS = insemeS.trim();
     String oldrecsnumsS = "";
     // The saved recnums become a list such as "(12, 15)" that is appended to the SQL; blank
     // recnums are left out.
     if(userecnumBool){
       if(oldrecnumsV!=null && oldrecnumsV.size() > 0){
         for(int rI = 0; rI < oldrecnumsV.size(); rI++){
           Vector tV = new Vector(1,1);
           tV = (Vector)oldrecnumsV.elementAt(rI);
           String trecS = tV.elementAt(0).toString();
           if(trecS==null) trecS = "";
           trecS = trecS.trim();
           if(!trecS.equals("")){
            if(!oldrecsnumsS.equals("")){
              oldrecsnumsS += ", " + trecS;
            }//more than one
            else{
              oldrecsnumsS = "(" + trecS;
            }//first one
           }//have a recnum
         }//loop to build oldrecsnums for insertion in 'recnum in' sql
         if(!oldrecsnumsS.equals("")) oldrecsnumsS += ")";
       }//may have oldrecnums to select from ******
     }//using oldrecnums to select from for delete

     if(incourseS==null) incourseS = "";
     incourseS = incourseS.trim();
      // ******* READ THE OLD RECORDS BEFORE DELETING THEM
     PreparedStatement schedreadPS = null;
     ResultSet schedreadRS = null;
     try{
      //******************************************************
      //**** TEST FOR ANY OLD SECTIONS
      String readschedS = "select distinct scsec, scgrdprd, recnum from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? ";
      if(!oldrecsnumsS.equals("")){
       readschedS += "and recnum in " + oldrecsnumsS;
      }
      schedreadPS = dl.prepareStatement(readschedS, false);
      schedreadPS.setString(1, schoolYearS);
      schedreadPS.setString(2, schoolDistrictS);
      schedreadPS.setString(3, schoolNumberS);
      schedreadPS.setString(4, msidnoS);
      schedreadPS.setString(5, incourseS);

      schedreadRS = schedreadPS.executeQuery();
     }
     catch(Exception readstusched){
       System.out.println("exception readstusched is:  " + readstusched);
       schedreadRS = null;
     }
     try{
      PreparedStatement deloldPS = null;
      try{
        // ********* DELETE ALL THESE OLD RECORDS ************
        String deloldS = "delete from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? ";
        // Without a recnum list, every row of that course for the student is deleted.
        if(!oldrecsnumsS.equals("")) deloldS += "and recnum in " + oldrecsnumsS;
        deloldS = deloldS.trim();
        deloldPS = dl.prepareStatement(deloldS, false);
        deloldPS.setString(1, schoolYearS);
        deloldPS.setString(2, schoolDistrictS);
        deloldPS.setString(3, schoolNumberS);
        deloldPS.setString(4, msidnoS);
        deloldPS.setString(5, incourseS);
        
        deloldPS.executeUpdate();

        // The rows read before the delete drive the decrements, one per row that had both semester
        // and section.
        if(schedreadRS!=null && schedreadRS.first()){
          do{
            String semS = schedreadRS.getString("scgrdprd");
            if(semS==null) semS = "";
            semS = semS.trim();
            String sectS = schedreadRS.getString("scsec");
            if(sectS==null) sectS = "";
            sectS = sectS.trim();
            String recnumS = schedreadRS.getString("recnum");
            if(recnumS==null) recnumS = "";
            recnumS = recnumS.trim();

            if(!semS.equals("") && !sectS.equals("")){
              //********************************************
              updateresocnts(sectS, semS, -1, schoolDistrictS, schoolNumberS, schoolYearS);
              //***** REMOVE OLD REQUEST RECORD FROM THE LIST *****
              if(oldrecnumsV!=null && oldrecnumsV.size() > 0){
               for(int orI = 0; orI < oldrecnumsV.size(); orI++){
                Vector tV = new Vector(1,1);
                tV = (Vector)oldrecnumsV.elementAt(orI);
                String orecnS = tV.elementAt(0).toString();
                if(orecnS==null) orecnS = "";
                orecnS = orecnS.trim();

                String osectS = tV.elementAt(1).toString();
                if(osectS==null) osectS = "";
                osectS = osectS.trim();

                String osemS = tV.elementAt(2).toString();
                if(osemS==null) osemS = "";
                osemS = osemS.trim();

                // Removing the matched entry stops a later call for another semester from lowering
                // the same count again.
                if(osectS.equals(sectS) && osemS.equals(semS) && orecnS.equals(recnumS)){
                  try{
                    oldrecnumsV.removeElementAt(orI);
                  }
                  catch(Exception remoldrec){
                      System.out.println("exception remoldrec is:  " + remoldrec.toString());
                  }
                }//update record
               }//all old section recs
              }//had at least one record
              //***** END REMOVE OLD RECORD *****
            }//got old section to LOOK FOR RECORD IN OLD RECS V
          }
          while(schedreadRS.next());
        } //get section/ seme for record deletion for update
        else{
          // **** USE THE SAME 'SEME' NUM OF THE STORED OLD RECORDS TO ADJUST THE COUNTS *****************
          if(oldrecnumsV!=null && oldrecnumsV.size() > 0){
               // Nothing was read, for example because an earlier call already deleted these rows,
               // so the saved entries of the semester being assigned drive the decrements.
               for(int rI = 0; rI < oldrecnumsV.size(); rI++){
                Vector tV = new Vector(1,1);
                tV = (Vector)oldrecnumsV.elementAt(rI);
                String trecS = tV.elementAt(0).toString();
                if(trecS==null) trecS = "";
                trecS = trecS.trim();
                if(!trecS.equals("")){
                  String sectS = tV.elementAt(1).toString();
                  if(sectS==null) sectS = "";
                  sectS = sectS.trim();
                  String semS = tV.elementAt(2).toString();
                  if(semS==null) semS = "";
                  semS = semS.trim();
                  if(!semS.equals("") && semS.equals(insemeS) && !sectS.equals("")){
                    oldrecnumsV.removeElementAt(rI);
                    updateresocnts(sectS, semS, -1, schoolDistrictS, schoolNumberS, schoolYearS);
                  }//have section and seme matching the seme being assigned
                }//have a recnum
               }//all records contained in oldrecnumsV
          }//count for a previously placed scheduled request
        }//no section record found for students requested course
      }    // TRY BLOCK TO DELETE
      catch(Exception deloldsect){
        System.out.println("exception deloldsect is:  " + deloldsect);
        System.out.println("tried to delete old section before creating new ones");
        new showDialog(schedDial.getContentPane(), "1 - Problem found while deleting old scheduled request.\n\n" +
                                    "ERROR:\n\n" + deloldsect.getMessage(), true);
      }
     }
     catch(Exception deloldsectserr){
       System.out.println("in MOVING, exception deloldsectserr is:  " + deloldsectserr);
        new showDialog(schedDial.getContentPane(), "2 - Problem found while deleting old scheduled request.\n\n" +
                                    "ERROR:\n\n" + deloldsectserr.getMessage(), true);

     }
    }
    catch(Exception deleoldsectAllerr){
      System.out.println("in method 'deleteoldschedulerecords', exception deleoldsectAllerr is:  " + deleoldsectAllerr);
       new showDialog(schedDial.getContentPane(), "3 - Problem found while deleting old scheduled request.\n\n" +
                                    "ERROR:\n\n" + deleoldsectAllerr.getMessage(), true);

    }
  }// ********** END METHOD DELETEOLDRECORDS

  /**
   * Returns the student's schedprd rows for the old course as [recnum, section, semester] Vectors,
   * limited to oldsectS when it is not blank. The section stored is the oldsectS passed in, not
   * the row's own scsec. Rows with a blank recnum are skipped, and any error returns whatever was
   * collected.
   */
  Vector storeoldschedulerecords(String schoolYearS, String schoolDistrictS, String schoolNumberS, String msidnoS, String incourseS, String oldsectS){
    Vector oldV = new Vector(1,1);
  try{
   if(incourseS==null) incourseS = "";
   incourseS = incourseS.trim();
   if(oldsectS==null) oldsectS = "";
   oldsectS = oldsectS.trim();

   //*****************************************************
   //**** TEST FOR ANY OLD SECTIONS
   PreparedStatement schedreadPS = null;
   ResultSet schedreadRS = null;
   try{
    String readschedS = "select recnum, scsec, scgrdprd from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ?  and sccor = ? ";
    // A sixth placeholder is added only when a section is known, and it is bound under the same
    // test.
    if(!oldsectS.equals("")) readschedS += " and scsec = ?";
    schedreadPS = dl.prepareStatement(readschedS, false);
    schedreadPS.setString(1, schoolYearS);
    schedreadPS.setString(2, schoolDistrictS);
    schedreadPS.setString(3, schoolNumberS);
    schedreadPS.setString(4, msidnoS);
    schedreadPS.setString(5, incourseS);
    if(!oldsectS.equals("")) schedreadPS.setString(6, oldsectS);
    schedreadRS = schedreadPS.executeQuery();
   }
   catch(Exception readstusched){
     System.out.println("in method 'storeoldschedulerecords', exception readstusched is:  " + readstusched);
     schedreadRS = null;
   }
    try{
        if(schedreadRS!=null && schedreadRS.first()){
          do{
            String recnumS = schedreadRS.getString("recnum");
            if(recnumS==null) recnumS = "";
            recnumS = recnumS.trim();
            String semeS = schedreadRS.getString("scgrdprd");
            if(semeS==null) semeS = "";
            semeS = semeS.trim();
            //----------------------------------------

            if(!recnumS.equals("")){
             Vector tV = new Vector(1,1);
             tV.addElement(recnumS);
             tV.addElement(oldsectS);
             tV.addElement(semeS);
             oldV.addElement(tV);
             tV = null;
            }//not an empty recnum
          }
          while(schedreadRS.next());
        } //scheduled request found for this record
    }    // TRY BLOCK TO STORE
    catch(Exception saveoldschrec){
      System.out.println("exception saveoldschrec is:  " + saveoldschrec.toString());
      System.out.println("tried to SAVE old schedule records before creating new ones");
      new showDialog(schedDial.getContentPane(), "Problem found while saving old student schedules.\n\n" +
                                  "ERROR:\n\n" + saveoldschrec.getMessage(), true);
    }
  }
  catch(Exception stoldsectAllerr){
    System.out.println("in method 'storeoldschedulerecords', exception deleoldsectAllerr is:  " + stoldsectAllerr.toString());
    new showDialog(schedDial.getContentPane(), "Problem found while saving the schedules.\n\n" +
                                     "ERROR:\n\n" + stoldsectAllerr.getMessage(), true);

  }
  return oldV;
 }// ********** END METHOD STOREOLDRECORDS
    
 /**
  * Adds upcntI to the regp1..regp4 count that matches semester "1" to "4" for one section. Blank
  * arguments or a zero change do nothing, and a semester outside 1 to 4 builds no update. A
  * decrease is skipped when the current count is already below 1; for example semester "2" with -1
  * and regp2 of 0 changes nothing.
  */
 void updateresocnts(String insectS, String insemeS, int upcntI, String indistS, String inschS, String inyearS){
 try{
  if(insemeS==null) insemeS = "";
  insemeS = insemeS.trim();
  if(insemeS.equals("")) return;
  if(insectS==null) insectS = "";
  insectS = insectS.trim();
  if(insectS.equals("")) return;
  if(upcntI==0) return;
  if(indistS==null) indistS = "";
  indistS = indistS.trim();
  if(indistS.equals("")) return;
  if(inschS==null) inschS = "";
  inschS = inschS.trim();
  if(inschS.equals("")) return;
  if(inyearS==null) inyearS = "";
  inyearS = inyearS.trim();
  if(inyearS.equals("")) return;
  PreparedStatement ps = null;
  
  // Only the first resource row found for the section is checked before a decrease.
  if(upcntI < 1){
    //**************************************
    //**** IF DECREASING COUNTS
    //**** DONT DECREASE COUNTS IF ALREADY ZERO
    //**************************************
    ResultSet cntRS = null;
    try{
      String rselS = "select regp1,regp2,regp3,regp4 from resource where reyear = ? and redistrict = ? and reschool = ? and resection = ?";
      ps = dl.prepareStatement(rselS, false);
      ps.setString(1, inyearS);
      ps.setString(2, indistS);
      ps.setString(3, inschS);
      ps.setString(4, insectS);
      System.out.println("in method 'updateresocnts', query to test for reso counts is:  " + ps.toString());
      cntRS = ps.executeQuery();
      if(cntRS!=null && cntRS.first()){
       int oldld1I = cntRS.getInt("regp1");
       int oldld2I = cntRS.getInt("regp2");
       int oldld3I = cntRS.getInt("regp3");
       int oldld4I = cntRS.getInt("regp4");
       // Returning here keeps counts from going below zero.
       if(insemeS.equals("1") && oldld1I < 1) return;
       if(insemeS.equals("2") && oldld2I < 1) return;
       if(insemeS.equals("3") && oldld3I < 1) return;
       if(insemeS.equals("4") && oldld4I < 1) return;
      }//got a record
    }
    catch(Exception getoldcnts){
      System.out.println("in method 'updateresocnts', exception getoldcnts is:  " + getoldcnts.toString());
    }
  }//decreasing counts
  String upcntS = "update ";
  
  if(insemeS.equals("1")){
    upcntS += "resource set regp1 = regp1 + ? ";
  }//seme 1
  else{
    if(insemeS.equals("2")){
      upcntS += "resource set regp2 = regp2 + ? ";
    }//seme 2
    else{
      if(insemeS.equals("3")){
        upcntS += "resource set regp3 = regp3 + ? ";
      }//seme 3
      else{
        if(insemeS.equals("4")){
          upcntS += "resource set regp4 = regp4 + ? ";
        }//seme 4
      }
    }
  }
  upcntS += "where reyear = ? and redistrict = ? and reschool = ? and resection = ? ";
  // No recognised semester means the text never gained "resource set", so nothing runs.
  if(upcntS.indexOf("resource set") > -1){
   ps = dl.prepareStatement(upcntS, false);
   ps.setInt(1, upcntI);
   ps.setString(2, inyearS);
   ps.setString(3, indistS);
   ps.setString(4, inschS);
   ps.setString(5, insectS);
   System.out.println("query to update a reso count is:  " + ps.toString());
   ps.executeUpdate();
  }
 }
 catch(Exception upresocnts){
   System.out.println("in method 'updateresocnts', exception upresocnts is:  " + upresocnts.toString());
 }
}//end method updateresocnts

  /**
   * Read-only table model over an Object[][] built from rows2.
   */
  class mvStusSchedTableModel extends AbstractTableModel {

      public mvStusSchedTableModel(Object[][] obj, Vector head) {
          data = obj;
          // The inner private schedHeaders field hides the outer one, so this sets the model's own
          // header list.
          schedHeaders = head;
      }

      public int getRowCount() {
          return data.length;
      }

      public int getColumnCount() {
          return schedHeaders.size();
      }

      public Object getValueAt(int row, int col) {
          // Out-of-range cells return "" instead of throwing, so getColumnClass still works on an
          // empty table.
          if (row > -1 && row < getRowCount() && col > -1 && col < getColumnCount()) {
              return data[row][col];
          }
          else {
              return "";
          }
      }

      public String getColumnName(int col) {
          String s = (String) schedHeaders.get(col);
          if (MiscFunctions.isEmptyOrNull(s)) s = "";
          return s;
      }

      public Class getColumnClass(int c) {
          // The class comes from row 0's value; every value is a String, so every column renders
          // as text.
          return getValueAt(0, c).getClass();
      }

      public boolean isCellEditable(int row, int col) {
          // The user can never edit; setValueAt still changes cells from code.
          return false;
      }

      public void setValueAt(Object value, int row, int col) {
          // Writes straight into the array with no bounds check.
          data[row][col] = value;
          fireTableCellUpdated(row, col);
      }

      private Object[][] data = null;
      private Vector schedHeaders = null;
  }
  //***************************************************
  //**** CLOSE EVERYTHING METHOD
  //***************************************************
 void closeall(){
  // Disposes both dialogs and sets most fields to null or their starting values, including
  // schedJustStarted back to true and busy to false.
  try{
    try{
      // Each dialog is disposed in its own try, so a null one does not stop the other from
      // closing.
      schedDial.dispose();
      schedDial = null;
    }
    catch(Exception closeschdial){
    }
    try{
      infoDial.dispose();
      infoDial = null;
    }
    catch(Exception closeinfdial){
    }
    //*********************************************************************
    //**  CORRELATION AND INFO VARIABLES/FUNCTION VARIABLES
    //*********************************************************************
    leftI = 0;
    topI = 50;
    stutblW = 785;
    stutblH = 400;
    selcrsbyscnumBool = false;
    useasofBool = false;

    master = null;
    ownerFrame = null;
    pickokB = null;

    maxRow = 0;

   //********************************************************************
   // ROWS COLORS
   //********************************************************************
   lightBlueColor = null;
   yellowColor = null;
   lightGreenColor = null;
   //------------------------------------------------------

   //------------------------------------------------------
   // VECTOR AND MISC OBJECTS
   //------------------------------------------------------
   objArray = null;
  //--------------------------------------------------


      infoModel = null;
      infoSorter = null;
      infoChangeTo = null;
      infoTableScroll = null;
      delCourseS = null;

      Course = null;
      strNewCourse = null;
      strNewTch = null;
      strNewYr = null;
      strNewPeriod = null;
      strNewSection = null;
      strNewRm = null;
      newGradeS = null;

      year = null;
      district = null;
      school = null;
      cor1 = null;
      cor2 = null;
      Permit = null;
      userstugdFromS = null;
      userstugdToS = null;
      userasofdateS = null;
      schedPane = null;
      schedSouthPanel = null;
      jschedPanel1 = null;
      schedTitlePanel = null;
      schedScreen = null;
      rows2 = null;
      schedHeaders = null;
      panelbg = null;
      schedTitleLabelL = null;
      schedDateLabelL = null;
      schedTimeLabelL = null;
      schedTableScroll = null;
      // Restored to true so a later course screen would build its placeholder first.
      schedJustStarted = true;
      busy = false;
      processDialog = null;
      processPanel = null;
      processPanel2 = null;
      processLabel = null;
      pbar = null;
      schedModel = null;
      schedSorter = null;
      schedTable = null;

      infoTable = null;
    memberTable = null;

  }
  catch(Exception closeallerr){
    System.out.println("in closeall method of " + "scMvStusSchedRecs.java" + "; exception 'closeallerr' is:  " + closeallerr.toString());
  }
 }// CLOSE ALL METHOD
 //***************************************************
  //******* END CLOSE METHOD
  //***************************************************
  
  //***************************************************
  //****  GET VERSION METHOD
  //***************************************************
  String getVersion() {
      // Gives the string appended to the info dialog's title.
      return VERSION;
  }
  //***************************************************
  //**** END GET VERSION METHOD
  //***************************************************

}  //***** END CLASS scMvStusSchedRecs
