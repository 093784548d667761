/*
 * Audits the local course catalog rows in the courses table for the user's district and lists
 * every record that fails one of the checks chosen in a setup dialog, one table row per failed
 * check. The constructor checks permission, builds the window and loads the saved check settings
 * into the setupOptions dialog. Clicking AUDIT there saves the settings and starts a startAudit
 * thread. That thread builds the course query with create_sidVector and runs it through
 * executeBound. It tests each row against the state code table, a per-course duplicate count from
 * create_Duplicate_Query and several field rules, then hands the collected rows to
 * createscreentable. The option array is shared with the dialog, and the startAuditT field is the
 * stop signal that the progress dialog's close button and stopaudit clear.
 */
package pams.sched;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame is the main audit window. Its own run() is empty, so all audit work happens on the
 * inner startAudit thread rather than through this Runnable.
 */
public class scCourseCompare extends JFrame implements Runnable {

  /**
   * Created lazily by initMiscPreferences the first time the setup options are read or written,
   * then reused by both setupFileRead and setupFileWrite.
   */
  miscPreferences mp = null;
  DataLink dl = null;
  /**
   * Placed first in the vector that getmyschools returns, ahead of the school numbers read from
   * the sponsor table.
   */
  String allschvalS = "ALL SCHOOLS";
  /**
   * Owned by the outer frame although shown in the setup dialog. The audit loop reads this box
   * directly, not option[0], to decide whether to run the per-course duplicate count.
   */
  private JCheckBox dupcrsCBox = new JCheckBox();
  /**
   * Read directly by every create_Duplicate_Query overload, so the duplicate count uses the same
   * obsolete and 999999 filters as the main course query.
   */
  private JCheckBox chkObsolete = new JCheckBox();
  private JCheckBox chkCodeNine = new JCheckBox();
  /**
   * Set true when AUDIT starts a run and false when the setup dialog's CLOSE is pressed.
   */
  boolean startedBool = false;
  /**
   * These progress widgets are only hidden and released by closeprogobjects, and only when they
   * are not null.
   */
  JDialog processDialog = null;
  JPanel processPanel ;
  JPanel  processPanel2 ;
  JLabel processLabel ;
  Container thisPane = null;
  /**
   * Created by the audit thread, and only after the course query returns at least one row. Closing
   * its window calls stopaudit.
   */
  progress mypBar;
  JFrame thisFrame;
  /**
   * Holds the thread of the current audit and doubles as its stop signal. The loop compares this
   * field to itself at every record. stopaudit sets it to null, and AUDIT refuses to start another
   * run while it is alive.
   */
  startAudit startAuditT = null;
  Color panelbg = new Color(102, 153, 153);
  /**
   * Holds twelve column names. Every row that run builds must carry twelve values in this same
   * order, because the table model indexes rows by column position.
   */
  Vector headersV = new Vector(1,1);
  JPanel mainP = new JPanel(new BorderLayout() );
  JPanel tblPanel = new JPanel();
  private JPanel maintopP  = new JPanel(new FlowLayout(FlowLayout.CENTER));
  String topinfoS = "AUDIT COURSE RECORDS";
  JLabel topinfoL = new JLabel(topinfoS );
  private BorderLayout borderLayout1 = new BorderLayout();
  private JScrollPane courseScrollPane = new JScrollPane();
  private JPanel mainbuttonP  = new JPanel();
  private JTable courseTable = new JTable();
  /**
   * Both are replaced on every createscreentable call. The print button reads sorter, so it is
   * never null once showScreen has built the blank table.
   */
  coursecompareCourseModel model1 ;
  private TableSorter sorter;
  private Vector sidVector;
  private Vector dupVector;
  /**
   * localCodes holds the course rows being audited, stateCodes holds the valid state code list
   * rescanned for every course, and duplicateNames holds the one-row count for the current course.
   */
  private ResultSet localCodes = null;
  private ResultSet stateCodes = null;
  private ResultSet duplicateNames = null;
  /**
   * create_sidVector rebuilds sql and sql2 at the start of every audit run, and
   * create_Duplicate_Query rebuilds sql3 for each course checked for duplicates.
   */
  private String sql = "0";
  private String sql2 = "0";
  private String sql3 = "0";
  /**
   * executeBound binds these values in order to the ? marks of sql and sql3. Each vector is
   * rebuilt together with its query string, so the count and order of values match the
   * placeholders.
   */
  private Vector sqlParamsV = new Vector(1,1);
  private Vector sql3ParamsV = new Vector(1,1);
  private DecimalFormat df = new DecimalFormat("0.0");
  private DecimalFormat nf = new DecimalFormat("00");
  miscButton jButtonPrint = new miscButton("PRINT");
  miscButton jButtonSetup = new miscButton("SETUP");
  miscButton jButtonClose = new miscButton("CLOSE");
  miscButton helpB = new miscButton("HELP");
  setupOptions setup;
  /**
   * After the constructor this refers to the very array the setup dialog fills, so values written
   * there by AUDIT are seen here without another copy. The index numbers follow the auditOption
   * assignments in setupOptions.
   */
  private boolean[] option;
  private Master master;
  /**
   * Set only when the master record enables permission keys. Permit comes from secadd in that case
   * and is "RW" otherwise.
   */
  private boolean hasKP ;
  private String Permit = "";

  /**
   * Filled from Master, or from secadd when permission keys are on. The constructor trims them and
   * turns null into an empty string before any query binds them.
   */
  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  private String lognameS = "";



  /**
   * Opens the database link only. It builds no window and leaves master null.
   */
  public scCourseCompare() {
    try{
      dl = new DataLink(PAMSFrame.getConnection() );
    }
    catch(Exception setdl) {
      setdl.printStackTrace();
    }
  }  //END OF CONSTRUCTOR

  /**
   * Builds the full audit window for the given Master. The steps run in order: permission check,
   * DataLink, trimmed school and district, screen, setup dialog loaded from saved preferences,
   * help text, then the dialog is brought to the front.
   */
  public scCourseCompare(Master m) {
    master = m;
    schoolNumberS = master.getSchool();
    schoolDistrictS = master.getDistrict();

    // With permission keys on, secadd supplies the access level and may replace the school,
    // district and login that were taken from Master.
    if(m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m,"Schedule","Audit Local Course Catalog");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      lognameS = thisAdd.login;
      if(Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
        tempCon.add(WarningMessage);
        // WindowAdapter has no dispose method, so this call disposes the enclosing scCourseCompare
        // frame when the denial message is closed.
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        // Returning here leaves dl, the screen and the setup dialog unbuilt, so the frame is never
        // shown for a denied user.
        return;
      }
    }
    else {
      // Without permission keys every user gets full read/write access.
      Permit = "RW";
    }

    try{
      dl = new DataLink( PAMSFrame.getConnection() );
    }
    catch(Exception setdl) {
      setdl.printStackTrace();
    }

    try {
      // Guards against null before trim(), since the title, the SQL parameters and the preference
      // keys all use these strings.
      if(schoolNumberS == null) {
        schoolNumberS  = "";
      }
      schoolNumberS = schoolNumberS.trim();
      if(schoolDistrictS == null) {
        schoolDistrictS = "";
      }
      schoolDistrictS = schoolDistrictS.trim();
      // Inner classes use thisFrame as the parent pane for their message dialogs.
      thisFrame = this;
      showScreen();

      //create the setup options **********************************************************
      setup = new setupOptions(this, "Course Catalog Audit Setup Options", false);
      // Reading the file first sets the checkboxes to the saved choices before the dialog ever
      // appears.
      setup.setupFileRead();
      option = new boolean[12];
      // The array created on the line above is replaced at once. option ends up referring to the
      // dialog's own auditOption array.
      option = setup.setupGetOptions();

      startedBool = false;

      //show help screen ******************************************************************
      scUtility scu = new scUtility();
      try {
        // The help text is shown over the setup dialog. Any failure only logs and shows a message,
        // and construction goes on.
        String msg = scu.readFile("[helpscCourseCompare]");
        scu.showRedBox(setup, msg, "Audit Local Course Catalog "+ " 05/23/2006", 525, 400, true, true);
      }
      catch(Exception showseplaceredboxex) {
        System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
        showDialog error = new showDialog(getContentPane(),"Unable to show the 'red box' help screen.", true);
      }
      try {
        scu = null;
      }
      catch(Exception closescu) { }

      //put the screen back in focus to allow the option window to show **************************
      setup.setVisible(true);
      setup.toFront();
    }
    catch(Exception e) {
      System.out.println("exception e for construction is:  " + e.toString());
      e.printStackTrace();
      showDialog error = new showDialog(getContentPane(),"Problem found while attempting to show\nthe information.\n\nERROR:\n\n" + e.toString(), true);
    }
  }  //END OF CONSTRUCTOR

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  void showScreen() throws Exception {

   //show title and size the screen
   setTitle("Audit Local Course Catlog   DST:  "+schoolDistrictS+"  SCH:  "+schoolNumberS+"   scCourseCompare.java  "+getVersion());
    // The window is sized to the full screen width and to the screen height less 30 pixels. On a
    // 1280x1024 screen, for example, the frame is 1280x994.
    int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight ();
    int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth ();
    this.setSize(screenWidth ,screenHeight-30);
    this.getContentPane().setLayout(borderLayout1);

    //buttons
    helpB.setToolTipText("Get help for this program");
    // The wait cursor is set only while the help screen is created and is reset on success. An
    // exception skips the reset and shows an error dialog instead.
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          ApplicationHelpScreen helpThis = new ApplicationHelpScreen("helpscCourseCompare");
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch(Exception helpEx) {
          System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
          System.out.println("Unable to show the help program");

          showDialog error = new showDialog(getContentPane(),"Unable to display the help screen.\n\nERROR:\n\n"+helpEx.toString(), true);
          error = null;
        }
      }
    }); //END OF BUTTON    //BUTTONS

    jButtonPrint.setToolTipText("Print this error report");
    jButtonSetup.setToolTipText("Show the setup screen");
    jButtonClose.setToolTipText("Close this program");

    // Printing goes through jButtonPrint_actionPerformed, which prints whatever the on-screen
    // table holds.
    jButtonPrint.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonPrint_actionPerformed(e);
      }
    });

    // The order matters here. The table is cleared first, then the saved settings are reloaded
    // into the checkboxes, then the non-modal dialog is shown, so setVisible returns at once. Any
    // unsaved checkbox changes are lost on reload.
    jButtonSetup.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        createblankcrstable();
        setup.setupFileRead();
        setup.setVisible(true);
        // Returns the same shared array again, so option keeps following the dialog's later AUDIT
        // clicks.
        option = setup.setupGetOptions();
      }
    });

    jButtonClose.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonClose_actionPerformed(e);
      }
    });

    mainP.setBackground(panelbg);
    maintopP.setBackground(panelbg);
    tblPanel.setBackground(panelbg);
    mainbuttonP.setBackground(panelbg);
    mainbuttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
    topinfoL.setBackground(panelbg);
    topinfoL.setForeground(Color.white);
    maintopP.add(topinfoL);

    //add to the screen's container
    this.getContentPane().add(mainP);
    // The title sits at the top, the audit table in the centre and the button bar along the
    // bottom.
    mainP.add(maintopP,BorderLayout.NORTH);    //add the panel containing the title at the top
    mainP.add(tblPanel,BorderLayout.CENTER);   // add the panel containing the audit table
    mainP.add(mainbuttonP, BorderLayout.SOUTH);   //show the buttons
    mainbuttonP.add(jButtonSetup, null);
    mainbuttonP.add(jButtonPrint, null);
    mainbuttonP.add(helpB, null);
    mainbuttonP.add(jButtonClose, null);

    // These twelve headers fix the column count for the blank table, for the audit rows and for
    // the width settings in setcrscolsizestips.
    headersV = new Vector(1,1);
    headersV.addElement("Local Name");
    headersV.addElement("Local ID#");
    headersV.addElement("State Cd");
    headersV.addElement("Grp");
    headersV.addElement("Cr");
    headersV.addElement("Sem");
    headersV.addElement("Pds");
    headersV.addElement("Gd");
    headersV.addElement("Honor");
    headersV.addElement("Sch");
    headersV.addElement("Dst");
    headersV.addElement("Error");
    // This first scroll pane is removed and replaced by a new one each time createscreentable
    // runs.
    tblPanel.add(courseScrollPane, null);
	  courseScrollPane.getViewport().add(courseTable, null);
    // Building a blank one-row table here also creates sorter, which the print button needs.
    createblankcrstable();
    setVisible(true);
  }

  /**
   * Hides each progress widget that exists and drops the reference. Exceptions are only logged, so
   * calling this several times does no harm.
   */
  void closeprogobjects() {
    try {
      if(processDialog != null) {
        processDialog.setVisible(false);
        processDialog.dispose();
        processDialog = null;
      }
      if(processPanel != null) {
        processPanel.setVisible(false);
        processPanel = null;
      }
      if(processPanel2 != null) {
        processPanel2.setVisible(false);
        processPanel2 = null;
      }
      if(mypBar != null) {
        mypBar.setVisible(false);
        mypBar = null;
      }
      if(processLabel != null) {
        processLabel.setVisible(false);
        processLabel = null;
      }
    }
    catch(Exception closeprog) {

      System.out.println("exception closeprog is:  " + closeprog);

    }
  }


/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
//////////////////////////////// STOP METHOD ///////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  public void stopaudit() {
    // Stops a running audit by clearing startAuditT. The loop in startAudit.run sees that at its
    // next record and returns. It is also called at the end of a normal run to take down the
    // progress dialog.
    try {

      closeprogobjects();
      if(mypBar != null) {
        try {
          mypBar.setVisible(false);
          mypBar.dispose();
        }
        catch(Exception mypBardisposeEx) {
          System.out.println("inside of 'stopaudit()', exception mypBardisposeEx is:  " + mypBardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }
      }
      // Clearing this field is what ends the loop. A thread whose startAuditT no longer refers to
      // itself returns before reading another record.
      startAuditT = null;
    }
    catch(Exception threadStopEx) {
      System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx.toString());
      System.out.println("possible that the thread is still active");
    }
  }   //END OF STOP FOR THREAD

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
////////////////////////// START OF THREAD /////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  private class startAudit extends Thread {
    /**
     * Runs one whole audit. It builds the queries from option, loads the private-school code list,
     * walks every course row and sets a flag for each failed check. Each flag becomes one result
     * row, and the result is shown or a message is given when nothing is found.
     */
    public void run() {
      System.out.println("PERFORMING THE AUDIT");
      // Must run first, because it fills sql, sql2 and sqlParamsV from the current option values.
      create_sidVector();
      Vector privStateCodesV = new Vector(1,1);
      try {
        // Reads the list of state codes treated as private-school codes. A failure leaves the
        // empty vector, which the next block replaces with defaults.
        manualReader mr = new manualReader();
        privStateCodesV = mr.getVector("privateschstatecodes");
        mr = null;
      }
      catch(Exception getprivcodes) {
        System.out.println("in 'run()', exception getprivcodes is:  " + getprivcodes.toString());
      }
      try {
        // A list holding only one blank or null entry counts as no list, so the built-in codes are
        // used instead.
        if(privStateCodesV.size() == 1) {
          String cdS = privStateCodesV.elementAt(0).toString();
          if(cdS == null) {
            cdS = "";
          }
          cdS = cdS.trim();
          if(cdS.equals("")) {
             privStateCodesV = null;
          }
        }
        // Falls back to four built-in codes whenever no usable list was read.
        if(privStateCodesV == null || privStateCodesV.size() < 1) {
          privStateCodesV = new Vector(1,1);
          privStateCodesV.addElement("190101");
          privStateCodesV.addElement("190102");
          privStateCodesV.addElement("190103");
          privStateCodesV.addElement("190104");
        }
      }
      catch(Exception setdefprivcodes) {
        System.out.println("in 'run()', exception setdefprivcodes is:  " + setdefprivcodes.toString());
      }

      //process the query ************************************************************
      try{
        System.out.println("'localCodes' sql is:  " + sql);
        // The course query carries the district as a bound parameter. The state code query has
        // none and runs as plain text.
        localCodes = executeBound(sql, sqlParamsV);
        System.out.println("'stateCodes' sql2 is:  " + sql2);
        // The state code rows are read once per run and scanned again from the start for every
        // course. This relies on the result set allowing first() and beforeFirst().
        stateCodes = dl.executeQuery(sql2, false);
        // Collects one twelve-value row per failed check across all courses. colsV is rebuilt for
        // each row before being added.
        Vector errorsV = new Vector(1,1);
        Vector colsV = new Vector(1,1);

        //process the query ****************************************************************
        try {
          //MAKE SURE THERE ARE COURSES ************************************************************
          if(localCodes != null && localCodes.first()) {
            // Created with size 0, and the bar itself is hidden, so only the label is used to show
            // the current course.
            mypBar = new progress(scCourseCompare.this, "Course Audit Progress Indicator", 0, "Processing course records, please wait...");
            mypBar.label.getParent().setBackground(panelbg);
            mypBar.label.setBackground(panelbg);
            mypBar.bar.setVisible(false);
            mypBar.setVisible(true);
            mypBar.repaint();

            //stop the audit when the progress indicator is closed *******************************************
            mypBar.addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent e) {
                stopaudit();
              }
            });

            //CYCLE THROUGHT THE RECORDS ************************************************************
            String stcodeS="",nameS="",localnumS="",grpS="",crsS="",gdS="",errorvalS="",
              sem = "", periodsS = "", honorS = "", schnumS = "", distnumS = "";
            boolean semeCpErrBool = false, hasdupBool = false, missStCodeErrBool = false,
            invalidStCodeErrBool = false, missCredErrBool = false,
            missGdErrBool = false, missGrpErrBool = false, missSemeErrBool = false,
            privSchCodeBool = false;
            do {
              if(startAuditT == null) {
                System.out.println("START AUDIT WAS NULL");
              }
              // Checked before every record. When stopaudit or a new run has replaced the field,
              // the thread returns at once without building the table.
              if(startAuditT != this) {   // null or replaced stops the thread
                return;
              }
              // Every column is read by name and turned from null into a trimmed string, so each
              // check below compares against "" and never against null.
              stcodeS = localCodes.getString("cocorcode");
              if(stcodeS == null) {
                stcodeS  = "";
              }
              stcodeS = stcodeS.trim();

              nameS = localCodes.getString("cocorlocal");
              if(nameS == null) {
                nameS  = "";
              }
              nameS = nameS.trim();

              localnumS = localCodes.getString("cocorlocalnum");
              if(localnumS == null) {
                localnumS  = "";
              }
              localnumS = localnumS.trim();

              grpS = localCodes.getString("cogroup");
              if(grpS == null) {
                grpS  = "";
              }
              grpS = grpS.trim();

              crsS = localCodes.getString("cocredit");
              if(crsS == null) {
                crsS  = "";
              }
              crsS = crsS.trim();

              gdS = localCodes.getString("cogdfrom");
              if(gdS == null) {
                gdS  = "";
              }
              gdS = gdS.trim();

              sem = localCodes.getString("cosemesters");
              if(sem == null) {
                sem  = "";
              }
              sem = sem.trim();

              periodsS = localCodes.getString("coperiods");
              if(periodsS == null) {
                periodsS  = "";
              }
              periodsS = periodsS.trim();

              honorS = localCodes.getString("cocomm");
              if(honorS == null) {
                honorS  = "";
              }
              honorS = honorS.trim();

              schnumS = localCodes.getString("coschool");
              if(schnumS == null) {
                schnumS  = "";
              }
              schnumS = schnumS.trim();

              distnumS = localCodes.getString("codistrict");
              if(distnumS == null) {
                distnumS  = "";
              }
              distnumS = distnumS.trim();

              try {
                // The label shows course, grade and school. Errors while updating it are ignored
                // so the audit keeps going.
                mypBar.label.setText("Current Course:  " + nameS + " for grade:  " + gdS + "  School:  " + schnumS);
                mypBar.repaint();
              }
              catch(Exception updatepbar) {
                //no effect
              }

              //TEST FOR : 1 - STATE CODE; 2 - STATE CODE IN STATE CODE FILE; 3 - COURSE CREDIT;
              //4 - COURSE GRADE; 5 - GROUP REQUIERMENT CODE

              //======VARIABLES
              semeCpErrBool = false;
              // All nine flags are reset for each record, so a flag set for one course never
              // carries over to the next.
              hasdupBool = false;

              missStCodeErrBool = false;
              invalidStCodeErrBool = false;
              missCredErrBool = false;
              missGdErrBool = false;
              missGrpErrBool = false;
              missSemeErrBool = false;
              privSchCodeBool = false;
              // 1 - STATE COURSE CODE ---------------------------------------------------------------------
              if(stcodeS.equals("")) {
                if(option[1]) {
                  missStCodeErrBool = true;
                }
              }
              else {
                // 2 - STATE COURSE CODE IN STATE COURSE CODE FILE ---------------------------------------------
                if(!stcodeS.equals("999999")){
                  boolean foundCode = false;
                  String sc = "";
                  try{
                    // When the state code table is empty, first() is false and foundCode stays
                    // false. Every non-blank code other than 999999 is then reported as invalid
                    // when option[2] is on.
                    if(stateCodes != null && stateCodes.first()) {
                      stateCodes.beforeFirst();
                      while(stateCodes.next()) {
                        sc = stateCodes.getString("cocode");
                        if(sc == null) {
                          sc = "";
                        }
                        sc = sc.trim();
                        // The loop does not break on a match and reads every state code row for
                        // every course. The result is only whether any row matched.
                        if(stcodeS.equals(sc)) {
                          foundCode = true;
                        }
                      }  //END OF WHILE
                    } //END OF IF STATE CODE ROW
                  } //END OF CATCH FOR STATECODEs
                  catch(Exception checkingstcodes) {
                    System.out.println("exception checkingstcodes is:  " + checkingstcodes);
                  } //END OF STATE CODE CHECK*******************************************************

                  // A code missing from the file is flagged only when option[2] is on.
                  if(!foundCode && option[2]) {
                    invalidStCodeErrBool = true;
                  }
                } //END OF ISEMPTY ALIGN 4
              } //END OF OPTION - ALIGN3

              // DUPLICATE COURSE NAME/GRADE ------------------------------------------------------------
              if(dupcrsCBox.isSelected()) {

                // Runs one extra count query for each course row. The three-argument overload
                // matches on name, district and grade.
                create_Duplicate_Query(nameS,gdS,schnumS);
                duplicateNames = executeBound(sql3, sql3ParamsV);
                try { //TEST FOR DUPLICATE NAMES/GRADES
                  String cntS = "";
                  // The count includes the course itself, so only a count above 1 marks a
                  // duplicate. Two "ALGEBRA I" rows for grade 07 give a count of 2, and each is
                  // flagged when its own turn comes.
                  if(duplicateNames != null && duplicateNames.first()) {
                    cntS = duplicateNames.getString("cnt");
                    if(cntS == null) {
                      cntS = "";
                    }
                    cntS = cntS.trim();
                    int cntI = Functions.atoi(cntS);
                    if(cntI > 1) {
                      hasdupBool = true;
                    }
                  }
                }
                catch(Exception testfordup) {
                  System.out.println("exception testfordup is:  " + testfordup.toString());
                }
                // Closing the statement after each count keeps one statement per course from
                // staying open for the whole run.
                try {
                  if(duplicateNames != null) {
                    duplicateNames.getStatement().close();
                  }
                }
                catch(Exception closedup) {
                  System.out.println("exception closedup is:  " + closedup.toString());
                }
              } //END OF TEST FOR DUPLICATES
              // 3 - COURSE CREDIT ----------------------------------------------------------------------
              if(crsS.equals("") && option[3]) {
                missCredErrBool = true;
              }
              // 4 - GRADE -----------------------------------------------------------------
              if((gdS.equals("") ) && option[4]) {
                // A blank grade is flagged only with option[4].
                missGdErrBool = true;
              }
              // 5 - GROUP CODE --------------------------------------------------------------
              int grpI = -1;
              // If atoi throws, grpI stays -1, and the group check below treats the value as
              // invalid.
              try {
                grpI = Functions.atoi(grpS);
              }
              catch(Exception convgrptoint) {

              }
              // With option[5] on, a blank group, or one whose atoi result is below 1 such as "0",
              // is flagged.
              if((grpS.equals("") || grpI < 1) && option[5]) {
                missGrpErrBool = true;
              }
              //6 - SEMESTER VALUE ----------------------------------------------------------
              int semeI = -1;
              try {
                semeI = Functions.atoi(sem);
              }
              catch(Exception convseme) {

              }
              // The semester check follows the same rule under option[8]. A blank value, or one
              // below 1, is flagged.
              if((sem.equals("") || semeI < 1) && option[8]) {
                missSemeErrBool = true;
              }

              //7 - IF CR = .5 THEN SEMESTER MUST BE 1 AND PERIODS 1
              if(option[10]) {
                // crF starts at 0. A blank or non-numeric credit therefore never counts as half
                // credit, and a parse error is only logged.
                float crF = 0f;
                try {
                  if(!crsS.equals("")) {
                    crF = Float.valueOf(crsS).floatValue();
                  }
                }
                catch(Exception convcrtoflt) {
                 System.out.println("in scCourseCompare.java, thread 'startAudit', exception 'convcrtoflt' is:  " + convcrtoflt.toString());
                }
                // 0.5 is exact in float, so "0.5", ".5" and "0.50" all match. Credit 0.5 with
                // semester "2" is flagged. Semester "1" with periods "1" or blank passes. Semester
                // "1" with periods "2" is flagged.
                if(crF == .5) {
                  if(!sem.equals("1") || (!periodsS.equals("1") && !periodsS.equals(""))) {
                    semeCpErrBool = true;
                  }
                }
              }  //END OF SEME/CR/PDS

              //8 - PRIVATE SCHOOL STATE CODE
              if(option[11]) {
                try{
                  // contains uses equals, so the trimmed state code must match a list entry
                  // exactly. Option 11 turns this check on.
                  if(privStateCodesV != null && privStateCodesV.size() > 0 &&
                     privStateCodesV.contains(stcodeS)) {
                    privSchCodeBool = true;
                  }
                }
                catch(Exception testprivcode) {
                  System.out.println("in run() method of thread, exception testprivcode is:  " + testprivcode.toString());
                }
              } //END OF IF CHKBOX PRIVATE

              //if any are true then display on screen
              if(semeCpErrBool || hasdupBool || missStCodeErrBool ||
                invalidStCodeErrBool || missCredErrBool || missGdErrBool || missGrpErrBool ||
                missSemeErrBool || privSchCodeBool)
              {
                // Each set flag adds its own row, always in this order: duplicate, missing code,
                // invalid code, credit, grade, group, semester, half-credit and private code. A
                // course with no state code and no credit therefore appears twice, with two
                // different Error texts.
                if(hasdupBool) {
                  colsV = new Vector(1,1);
                  colsV.addElement(nameS);
                  colsV.addElement(localnumS);
                  colsV.addElement(stcodeS);
                  colsV.addElement(grpS);
                  colsV.addElement(crsS);
                  colsV.addElement(sem);
                  colsV.addElement(periodsS);
                  colsV.addElement(gdS);
                  colsV.addElement(honorS);
                  colsV.addElement(schnumS);
                  colsV.addElement(distnumS);
                  colsV.addElement("Duplicate Course Name/Grade");
                  errorsV.addElement(colsV);
                  colsV = null;
                }   //END OF DUPLICATE COURSE NAMES
                if(missStCodeErrBool) {
                  colsV = new Vector(1,1);
                  colsV.addElement(nameS);
                  colsV.addElement(localnumS);
                  colsV.addElement(stcodeS);
                  colsV.addElement(grpS);
                  colsV.addElement(crsS);
                  colsV.addElement(sem);
                  colsV.addElement(periodsS);
                  colsV.addElement(gdS);
                  colsV.addElement(honorS);
                  colsV.addElement(schnumS);
                  colsV.addElement(distnumS);
                  colsV.addElement("No State Course Code Assigned");
                  errorsV.addElement(colsV);
                  colsV = null;
                }  //END OF ERROR FOR MISSING STATE CODE
                if(invalidStCodeErrBool) {
                  colsV = new Vector(1,1);
                  colsV.addElement(nameS);
                  colsV.addElement(localnumS);
                  colsV.addElement(stcodeS);
                  colsV.addElement(grpS);
                  colsV.addElement(crsS);
                  colsV.addElement(sem);
                  colsV.addElement(periodsS);
                  colsV.addElement(gdS);
                  colsV.addElement(honorS);
                  colsV.addElement(schnumS);
                  colsV.addElement(distnumS);
                  colsV.addElement("Code not in State Course File");
                  errorsV.addElement(colsV);
                  colsV = null;
                }  //END OF INVALID 3 CODE
                if(missCredErrBool) {
                  colsV = new Vector(1,1);
                  colsV.addElement(nameS);
                  colsV.addElement(localnumS);
                  colsV.addElement(stcodeS);
                  colsV.addElement(grpS);
                  colsV.addElement(crsS);
                  colsV.addElement(sem);
                  colsV.addElement(periodsS);
                  colsV.addElement(gdS);
                  colsV.addElement(honorS);
                  colsV.addElement(schnumS);
                  colsV.addElement(distnumS);
                  colsV.addElement("Course Credit not Assigned");
                  errorsV.addElement(colsV);
                  colsV = null;
                }  //END OF MISSING COURSE CREDIT
                if(missGdErrBool) {
                  colsV = new Vector(1,1);
                  colsV.addElement(nameS);
                  colsV.addElement(localnumS);
                  colsV.addElement(stcodeS);
                  colsV.addElement(grpS);
                  colsV.addElement(crsS);
                  colsV.addElement(sem);
                  colsV.addElement(periodsS);
                  colsV.addElement(gdS);
                  colsV.addElement(honorS);
                  colsV.addElement(schnumS);
                  colsV.addElement(distnumS);
                  colsV.addElement("Course Grade not Assigned");
                  errorsV.addElement(colsV);
                  colsV = null;
                }  //END OF ERROR FOR MISSING COURSE GRADE
                if(missGrpErrBool) {
                  colsV = new Vector(1,1);
                  colsV.addElement(nameS);
                  colsV.addElement(localnumS);
                  colsV.addElement(stcodeS);
                  colsV.addElement(grpS);
                  colsV.addElement(crsS);
                  colsV.addElement(sem);
                  colsV.addElement(periodsS);
                  colsV.addElement(gdS);
                  colsV.addElement(honorS);
                  colsV.addElement(schnumS);
                  colsV.addElement(distnumS);
                  colsV.addElement("No Group Code Assigned");
                  errorsV.addElement(colsV);
                  colsV = null;
                }  //END OF ERROR FOR MISSING GROUP CODE
                if(missSemeErrBool) {
                  colsV = new Vector(1,1);
                  colsV.addElement(nameS);
                  colsV.addElement(localnumS);
                  colsV.addElement(stcodeS);
                  colsV.addElement(grpS);
                  colsV.addElement(crsS);
                  colsV.addElement(sem);
                  colsV.addElement(periodsS);
                  colsV.addElement(gdS);
                  colsV.addElement(honorS);
                  colsV.addElement(schnumS);
                  colsV.addElement(distnumS);
                  colsV.addElement("Course Semester Code not Assigned");
                  errorsV.addElement(colsV);
                  colsV = null;
                }  //END OF ERROR FOR MISSING SEMESTER CODE

                if(semeCpErrBool) {
                  colsV = new Vector(1,1);
                  colsV.addElement(nameS);
                  colsV.addElement(localnumS);
                  colsV.addElement(stcodeS);
                  colsV.addElement(grpS);
                  colsV.addElement(crsS);
                  colsV.addElement(sem);
                  colsV.addElement(periodsS);
                  colsV.addElement(gdS);
                  colsV.addElement(honorS);
                  colsV.addElement(schnumS);
                  colsV.addElement(distnumS);
                  colsV.addElement("Course Sem/Num Pds Error (.5 cr)");
                  errorsV.addElement(colsV);
                  colsV = null;
                }

                if(privSchCodeBool) {
                  colsV = new Vector(1,1);
                  colsV.addElement(nameS);
                  colsV.addElement(localnumS);
                  colsV.addElement(stcodeS);
                  colsV.addElement(grpS);
                  colsV.addElement(crsS);
                  colsV.addElement(sem);
                  colsV.addElement(periodsS);
                  colsV.addElement(gdS);
                  colsV.addElement(honorS);
                  colsV.addElement(schnumS);
                  colsV.addElement(distnumS);
                  colsV.addElement("Private School State Code");
                  errorsV.addElement(colsV);
                  colsV = null;
                }  //END OF PRIVATE SCHOOL COURSE CODES
              } //END OF IF ANY ERROR
            } while(localCodes.next());

            //SHOW THE TABLE ************************************************************************
            if(errorsV.size() > 0) {
              // Replaces the on-screen table with the collected error rows. The progress dialog is
              // taken down afterwards by stopaudit.
              createscreentable(errorsV);
            } //END OF IF VECTOR HAS DATA
            else {
              try {
                // The progress dialog is hidden first so that the "no errors" message is not
                // covered by it.
                mypBar.setVisible(false);
                mypBar.dispose();
              }
              catch(Exception mypBardisposeEx) {

              }

              showDialog error = new showDialog(thisFrame.getContentPane(), "No errors were found for your selected audits", true);
              error = null;
            }
          } //END OF VALIDATE OF COURSE RECORDS
          else {
            // Reached when the course query returned nothing or null, so no progress dialog was
            // ever created.
            showDialog error = new showDialog(thisFrame.getContentPane(), "No course records were found.\n", true);
            error = null;
          } //END OF ELSE NO RECORDS ARE AVAILABLE


          //WRAP THINGS UP ***********************************************************************
          try {
            // Normal finish: it hides the progress dialog and clears startAuditT. A failure here
            // is only logged.
            stopaudit();
            thisFrame.repaint();
          }
          catch(Exception stopalignthread) {
            System.out.println("****** exception stopalignthread is:  " + stopalignthread);
          }
        } //END OF LAST HUNK OF PROCCOURSES RS TRY/CATCH
        catch(Exception proccoursesRS) {
          proccoursesRS.printStackTrace();
          System.out.println("exception proccoursesRS is:  " + proccoursesRS);
          showDialog error = new showDialog(thisFrame.getContentPane(), "Problem processing courses.\n\nERROR:\n\n" +
          proccoursesRS.getMessage(), true);
          error = null;

        }

      }
      catch (SQLException e) {
      	// SQL errors from the course or state code queries skip all processing and show a message
      	// box.
      	String message = "SQL Error:  "+e;
      	JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

      //WRAP THINGS UP ***********************************************************************
      try {
        // Runs after both the normal path and the SQL error path. stopaudit tolerates being called
        // again because it only acts on fields that are still set.
        stopaudit();
        thisFrame.repaint();
      }
      catch(Exception stopalignthread) {
        System.out.println("****** exception stopalignthread is:  " + stopalignthread);
      }
    }
  }

  /**
   * Builds the course query from the current option values. It adds WHERE before the first filter
   * and AND before each later one, with exactly one bound parameter, the district.
   */
  public void create_sidVector() {
    //CREATE THE SCHOOL NUMBER VECTOR OF SCHOOLS ************************************
    sidVector = new Vector();
    // Rebuilt here so that only the district value is bound, matching the single ? in the finished
    // query.
    sqlParamsV = new Vector(1,1);

    // The selected column names must match the names read with getString in the audit loop.
    sql = "select coschool,cocorcode, cocorlocal, cocorlocalnum,cocredit,cogroup,cogdfrom,cosemesters,coperiods,cocomm,codistrict from courses ";
    // skip over obsolete
    if(option[6]) {
      // The obsolete filter drops any row whose cocomm contains a capital O, and keeps rows where
      // it is null or blank.
      sql = sql + "where (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
    }

    // skip over state code 999999
    if(option[7]) {
      // Whether WHERE already appears decides between starting the clause and joining with AND.
      // The district filter below uses the same test.
      if(sql.indexOf("where",0) < 0) {
        sql = sql + "where ";
      }
      else {
        sql = sql + "and ";
      }
      sql = sql + "(cocorcode <> '999999' or cocorcode = '' or cocorcode is null) ";
    }
    if(sql.indexOf("where",0) < 0) {
      sql = sql + "where ";
    }
    else {
      sql = sql + "and ";
    }
    // With both options 6 and 7 on, the result reads "... where (obsolete test) and (999999 test)
    // and (district test) order by ...". Rows with a null or blank district are audited as well.
    sql = sql + " (codistrict=? or codistrict is null or codistrict='') ";
    sqlParamsV.addElement(schoolDistrictS);

    // Reads the whole state course code table with no filter. The audit loop uses only cocode.
    sql2 = "select cocode,cocorstate from coursestate ";   //to get state course codes


    // ADD ORDER BY
    if(!sql.equals("")) {
      // The test is always true here, so results are ordered by local name, then grade, then
      // credit.
      sql = sql + " order by cocorlocal,cogdfrom,cocredit";
    }
  }

  //runs a query, binding the values in order to its ? placeholders
  private ResultSet executeBound(String queryS, Vector paramsV) throws SQLException {
    // Prepares queryS and binds each value of paramsV as a string to the ? marks in vector order.
    // Non-SQL exceptions are wrapped in SQLException, so callers handle a single exception type.
    try {
      PreparedStatement bPS = dl.prepareStatement(queryS, false);
      // JDBC parameter indexes start at 1, so element 0 of the vector fills the first ?.
      for(int pI = 0; pI < paramsV.size(); pI++) {
        Object pO = paramsV.elementAt(pI);
        bPS.setString(pI + 1, pO == null ? null : pO.toString());
      }
      // The statement is left open with its result set. The duplicate check closes it through
      // getStatement() after reading the count.
      return bPS.executeQuery();
    }
    catch(SQLException sqlEx) {
      throw sqlEx;
    }
    catch(Exception ex) {
      throw new SQLException(ex.toString());
    }
  }

  //BUILDS A QUERY THAT COUNTS THE COURSES WITH THE SAME NAME AND GRADE ************************************
  public void create_Duplicate_Query(String courseName, String mygdS) {

    // Two-argument variant that counts courses by local name and grade. Its parameters bind in the
    // order name, then grade for grades below 9, then district.
    dupVector = new Vector();

    // CHECK ONLY WHERE MATCHES/ GRADE FROM MATCHES
    int tgdI = -2;
    try {
      // If atoi throws, tgdI stays -2 and the exact-grade form below is chosen.
      tgdI = Functions.atoi(mygdS);
    }
    catch(Exception convcrsgderr) {
     System.out.println("in method 'create_Duplicate_Query' of 'scCourseCompare.java', exception 'convcrsgderr' is:  " + convcrsgderr.toString());
     convcrsgderr.printStackTrace();
    }
    sql3ParamsV = new Vector(1,1);
    // Grades below 9 are matched exactly. For 9 and above, all grades above 8 are counted
    // together, so "ENGLISH" at grade 09 and at grade 11 count as duplicates of each other.
    if(tgdI < 9) {
      sql3 = "select count(recnum) as cnt from courses where cocorlocal = ? " +
        "and to_number(cogdfrom,'00') = ? ";
      sql3ParamsV.addElement(courseName);
      sql3ParamsV.addElement(mygdS);
    }
    else {
      sql3 = "select count(recnum) as cnt from courses where cocorlocal = ? " +
        "and to_number(cogdfrom,'00') > 8 ";
      sql3ParamsV.addElement(courseName);
    }

    //add on the district test
    sql3 = sql3 + "and (codistrict=? or codistrict is null or codistrict='') ";
    // The district parameter is added last because its ? comes after the name and grade
    // placeholders in the text.
    sql3ParamsV.addElement(schoolDistrictS);

    //add on obsolete test
    if(chkObsolete.isSelected()){
      // Uses the live checkbox state, not option[6], so changing the box mid-run changes the count
      // query.
      sql3 = sql3 + "and (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
    }
    if(chkCodeNine.isSelected()) {
      // A bare <> test in SQL also leaves out rows whose state code is null.
      sql3 = sql3 + " and (cocorcode <> '999999') ";
    }
  }

  //BUILDS A QUERY THAT COUNTS THE COURSES WITH THE SAME NAME, CREDIT AND GRADE ************************************
  public void create_Duplicate_Query(String courseName, String mygdS, String creditS, String schS) {

    // Four-argument variant that also requires equal credit. Its parameters bind in the order
    // name, credit, district, then grade for grades below 9.
    dupVector = new Vector();

    // CHECK ONLY WHERE MATCHES/ GRADE FROM MATCHES
    int tgdI = -2;
    try {
      tgdI = Functions.atoi(mygdS);
    }
    catch(Exception convcrsgderr) {
     System.out.println("in method 'create_Duplicate_Query' of 'scCourseCompare.java', exception 'convcrsgderr' is:  " + convcrsgderr.toString());
     convcrsgderr.printStackTrace();
    }


    sql3ParamsV = new Vector(1,1);
    // The placeholder order is name, credit, district, and the parameter vector is filled in
    // exactly that order.
    sql3 = "select count(recnum) as cnt from courses where cocorlocal=? and cocredit=? "+
      "and (codistrict=? or codistrict is null or codistrict='') ";
    sql3ParamsV.addElement(courseName);
    sql3ParamsV.addElement(creditS);
    sql3ParamsV.addElement(schoolDistrictS);
    // to_number with a two-digit format compares the grade as a number in the database, so the
    // bound text is matched by value.
    if(tgdI < 9) {
      sql3 = sql3 + "and to_number(cogdfrom,'00')=? ";
      sql3ParamsV.addElement(mygdS);
    }
    else {
      sql3 = sql3 + "and to_number(cogdfrom,'00')>8 ";
    }

    //add on obsolete test
    if(chkObsolete.isSelected()){
      sql3 = sql3 + "and (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
    }
    if(chkCodeNine.isSelected()) {
      sql3 = sql3 + "and (cocorcode <> '999999') ";
    }
  }

  //BUILDS A QUERY THAT COUNTS THE COURSES WITH THE SAME NAME AND GRADE ************************************
  public void create_Duplicate_Query(String courseName, String mygdS, String schS) {
    // Three-argument variant used by the audit loop. Parameters bind as name, district, then grade
    // for grades below 9. For a course at grade 10 only two values are bound, and every grade
    // above 8 is counted.
    dupVector = new Vector();

    // CHECK ONLY WHERE MATCHES/ GRADE FROM MATCHES
    int tgdI = -2;
    try {
      tgdI = Functions.atoi(mygdS);
    }
    catch(Exception convcrsgderr) {
     System.out.println("in method 'create_Duplicate_Query' (NO CREDIT) of 'scCourseCompare.java', exception 'convcrsgderr' is:  " + convcrsgderr.toString());
     convcrsgderr.printStackTrace();
    }


    sql3ParamsV = new Vector(1,1);
    // Name and district come before any grade test in the text, which fixes their binding
    // positions as 1 and 2.
    sql3 = "select count(recnum) as cnt from courses where cocorlocal=? "+
      "and (codistrict=? or codistrict is null or codistrict='') ";
    sql3ParamsV.addElement(courseName);
    sql3ParamsV.addElement(schoolDistrictS);
    if(tgdI < 9) {
      sql3 = sql3 + "and to_number(cogdfrom,'00')=? ";
      sql3ParamsV.addElement(mygdS);
    }
    else {
      sql3 = sql3 + "and to_number(cogdfrom,'00')>8 ";
    }

    //add on obsolete test
    if(chkObsolete.isSelected()){
      sql3 = sql3 + "and (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
    }
    if(chkCodeNine.isSelected()) {
      // Unlike the other overloads, this one keeps blank and null state codes explicitly when
      // leaving out 999999.
      sql3 = sql3 + "and (cocorcode <> '999999' or cocorcode = '' or cocorcode is null) ";
    }
  }

  /**
   * Sends the on-screen table, in its current sorted order, to miscPrintJasperReport with a fixed
   * report title.
   */
  void jButtonPrint_actionPerformed(ActionEvent e) {
    int sortcol = 0;
    // sorter is set by createscreentable, which showScreen has already run before this button can
    // be clicked.
    sortcol = sorter.getSortColNum();
    //we'll set up the 2nd title header here
    String title2S = "";
    miscPrintJasperReport printReport = new miscPrintJasperReport(courseTable, 1,"Report: Courses Master Audit", title2S, "", "","", "", "", "", "","");

  }

  void jButtonClose_actionPerformed(ActionEvent e) {
      // Only hides the window. The frame is not disposed and a running audit thread is not told to
      // stop.
      this.setVisible(false);
  }








/////////////////////////////////////////////////////
//////////////////////////////////////////////////////
//////////////////////////////////////////////////////
////////////CLASS SETUP OPTIONS   /////////////////////
//////////////////////////////////////////////////////
///////////////////////////////////////////////////////
  public class setupOptions extends JDialog {
    /**
     * GridLayout with 6 rows and 11 checkboxes works out ceil(11/6) = 2 columns, so the boxes fill
     * two columns.
     */
    private JPanel jPanel1 = new JPanel(new GridLayout(6,1));
    private JPanel jPanel2 = new JPanel();
    private miscButton auditB = new miscButton("AUDIT");
    private miscButton setupcloseB = new miscButton("CLOSE");
    private JCheckBox stcdCBox = new JCheckBox();
    private JCheckBox stcdinstcatCBox = new JCheckBox();
    private JCheckBox credCBox = new JCheckBox();
    private JCheckBox gradeCBox = new JCheckBox();
    private JCheckBox groupCBox = new JCheckBox();
    private JCheckBox chkSemesters = new JCheckBox();
    private JCheckBox chkHalfCrCB = new JCheckBox();
    private JCheckBox privateSchCodesCB = new JCheckBox();
    /**
     * Twelve slots indexed as in the AUDIT handler. The main frame's option field refers to this
     * same array.
     */
    private boolean[] auditOption   ;
    private boolean isModal;
    private JFrame owner;

    /**
     * Builds the widgets, then packs. Failures are only printed, leaving a partly built dialog.
     */
    public setupOptions(JFrame frame, String title, boolean modal) {
      super(frame, title, modal);
      owner = frame;
      isModal = modal;
      try {
        jbInit();
        pack();
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * Creates a non-modal dialog with no owner and an empty title.
     */
    public setupOptions() {
      this( null, "", false);
    }

    void jbInit() throws Exception {
      // auditOption is created here, so jbInit must run before setupFileRead or setupGetOptions is
      // used.
      auditOption = new boolean[12];
      setLocation(125,250);
      setModal(isModal);
      setBackground(panelbg);
      // Stores this dialog's content pane in the outer field, which the progress dialog uses as
      // the parent for its error messages.
      thisPane = this.getContentPane();
      this.setSize(new Dimension(300, 300));
      this.setTitle("Setup for Audit Local Course Catalog");
      this.getContentPane().setLayout(new BorderLayout());
      jPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
      jPanel1.setBackground(panelbg);
      jPanel2.setBackground(panelbg);
      auditB.setToolTipText("Click to save setup options and run the audit");
      // Starts an audit. It refuses while one is running, copies the checkboxes into auditOption,
      // saves them, hides the dialog and starts a new startAudit thread. The thread reads the same
      // array through option.
      auditB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // Only one audit thread may run at a time, because the loop uses the shared
            // startAuditT field and the shared result sets.
            if(startAuditT != null && startAuditT.isAlive()) {
              showDialog busy = new showDialog(thisFrame.getContentPane(), "An audit is already running.", true);
              return;
            }
            auditOption[0] = dupcrsCBox.isSelected();
            auditOption[1] = stcdCBox.isSelected();
            auditOption[2] = stcdinstcatCBox.isSelected();
            auditOption[3] = credCBox.isSelected();
            auditOption[4] = gradeCBox.isSelected();
            auditOption[5] = groupCBox.isSelected();
            auditOption[6] = chkObsolete.isSelected();
            auditOption[7] = chkCodeNine.isSelected();
            auditOption[8] = chkSemesters.isSelected();
            // Slot 9 is always stored as false and no checkbox is tied to it.
            auditOption[9] = false; //unused
            auditOption[10] = chkHalfCrCB.isSelected();
            auditOption[11] = privateSchCodesCB.isSelected();

            // Settings are saved before the thread starts, so the next setupFileRead shows the
            // choices of the run just begun.
            setupFileWrite();
            setVisible(false);

            startedBool = true;
            // A new thread runs for each AUDIT click made while no audit runs. stopaudit() clears
            // startAuditT, and the running loop checks that field to know when to quit.
            startAuditT = new startAudit();

            try{
              // A failure to start is only logged, and startAuditT then holds a thread that never
              // ran.
              startAuditT.start();
            }
            catch(Exception exc) {
              System.out.println("in 'constructor', exception exc is:  " + exc);
              System.out.println("was trying to start the thread startAudit()");
            }
          }
          catch(Exception auditBactionerr) {
            System.out.println("in auditBactionerr of scCourseCompare.java, exception 'auditBactionerr' is:  " + auditBactionerr.toString());
          }
        }
      });
      setupcloseB.setToolTipText("Click to close the setup options screen");
      setupcloseB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Only hides the dialog. A running audit keeps going.
          startedBool = false;
          setupcloseB_actionPerformed(e);
        }
      });


      stcdCBox.setText("Check for Missing State Codes");
      stcdCBox.setBackground(panelbg);

      stcdinstcatCBox.setText("Check for State Codes not in the State Course Catalog");
      stcdinstcatCBox.setBackground(panelbg);

      credCBox.setText("Check for Missing Course Credit assignment");
      credCBox.setBackground(panelbg);

      gradeCBox.setText("Check for Missing Course Grade Assignment");
      gradeCBox.setBackground(panelbg);

      groupCBox.setText("Check for Missing Course Group Code");
      groupCBox.setBackground(panelbg);

      dupcrsCBox.setText("Check for Duplicate Course Names/Grade");
      dupcrsCBox.setBackground(panelbg);

      chkObsolete.setText("Check to Omit Obsolete Courses from Course Catalog");
      chkObsolete.setBackground(panelbg);

      chkCodeNine.setText("Check to Omit Course Code 999999 from list");
      chkCodeNine.setBackground(panelbg);

      //6 - SEMESTER CODE ------------------------------------------
      chkSemesters.setText("Check for Missing Semester Values");
      chkSemesters.setBackground(panelbg);

      //7 - CHECK FOR .5 CR SEME/NUM PDS ERROR ---------------------------------
      chkHalfCrCB.setText("Check .5 Cr Seme/Num Periods Values");
      chkHalfCrCB.setBackground(panelbg);

      //8 - CHECK FOR PRIVATE SCHOOL STATE CODES
      privateSchCodesCB.setText("Check for Private School State Codes");
      privateSchCodesCB.setBackground(panelbg);

      stcdCBox.setToolTipText("Tests for courses which have no state code");
      stcdinstcatCBox.setToolTipText("Tests for courses where the state code is not in the state code file");
      credCBox.setToolTipText("Tests for courses which have no credit value assigned");
      gradeCBox.setToolTipText("Tests for courses which have no grade level assigned");
      groupCBox.setToolTipText("Tests for courses which have no transcript group code");
      dupcrsCBox.setToolTipText("Tests for courses which are duplicates of another (same name and grade)");
      chkObsolete.setToolTipText("Do not audit courses with an 'O' in the honors field");
      chkCodeNine.setToolTipText("Do not audit courses with a state code of `999999`");
      chkSemesters.setToolTipText("Tests for courses which have no semester value");
      chkHalfCrCB.setToolTipText("Tests .5 cr courses to verify they are setup for 1 semester and 1 class period");
      privateSchCodesCB.setToolTipText("Tests for courses which have a private school state code");


      this.getContentPane().add(jPanel1,BorderLayout.CENTER);
      jPanel1.add(stcdCBox, null);
      jPanel1.add(stcdinstcatCBox, null);
      jPanel1.add(credCBox, null);
      jPanel1.add(gradeCBox, null);
      jPanel1.add(groupCBox, null);
      jPanel1.add(dupcrsCBox, null);
      jPanel1.add(chkObsolete, null);
      jPanel1.add(chkCodeNine, null);
      jPanel1.add(chkSemesters, null);
      jPanel1.add(chkHalfCrCB, null);
      jPanel1.add(privateSchCodesCB, null);
      this.getContentPane().add(jPanel2,BorderLayout.SOUTH);
      jPanel2.add(auditB, null);
      jPanel2.add(setupcloseB, null);
      this.toFront();
    }

    //return boolean array of audit options that were setup
    public boolean[] setupGetOptions() {
      // Returns the array itself, not a copy. Later AUDIT clicks update what every holder of the
      // array sees.
      return auditOption;
    }

    //close the setup options
    void setupcloseB_actionPerformed(ActionEvent e) {
      setVisible(false);
    }

    /**
     * Stores each of the twelve options under the key "scCourseCompare", named by index "0" to
     * "11", with the value "true" or "false".
     */
    void setupFileWrite() {
      //create stuff for master
      initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master);
      int i = 0;
      try {
        for(i=0; i<auditOption.length; i++) {
        String v = String.valueOf(auditOption[i]);
          if (v==null) { v= ""; }
          try {
            mp.setPreference("scCourseCompare", String.valueOf(i), v);
          }
          catch(Exception setpref) {
            // The stack trace is printed only when mp could not be created. Other per-option
            // failures are silently skipped.
            if(mp == null) {
              setpref.printStackTrace();
            }
          }
        }
      }
      catch(Exception setpref) {
        setpref.printStackTrace();
      }
  	}


    /**
     * Loads the twelve saved options and sets the checkboxes from them. A missing or unreadable
     * value reads as false, so a user with nothing saved starts with every box cleared.
     */
    void setupFileRead()  {
      //create stuff for master
      initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master);
      try {
        System.out.println("READING");
        for(int i=0; i<auditOption.length; i++) {
          String v = "";
          try {
            v = mp.getPreference("scCourseCompare", String.valueOf(i));
          }
          catch(Exception getaud) {
            if(mp == null) {
              getaud.printStackTrace();
            }
          }
          if (v==null) { v=""; }
          // Only "true", in any letter case, sets an option. Any other text, including an empty
          // string, clears it.
          if (v.equalsIgnoreCase("true")) {
            auditOption[i] = true;
          }
          else {
            auditOption[i] = false;
          }
        }
        // Slot 9 has no checkbox, so the boxes map to indexes 0 to 8, 10 and 11.
        dupcrsCBox.setSelected(auditOption[0]);
        stcdCBox.setSelected(auditOption[1]);
        stcdinstcatCBox.setSelected(auditOption[2]);
        credCBox.setSelected(auditOption[3]);
        gradeCBox.setSelected(auditOption[4]);
        groupCBox.setSelected(auditOption[5]);
        chkObsolete.setSelected(auditOption[6]);
        chkCodeNine.setSelected(auditOption[7]);
        chkSemesters.setSelected(auditOption[8]);
        chkHalfCrCB.setSelected(auditOption[10]);
        privateSchCodesCB.setSelected(auditOption[11]);
      }
      catch(Exception getpref) {
        getpref.printStackTrace();
      }
  	}
  }   //END OF CLASS SETUP OPTIONS

/////////////////////////////////////////////////////
//////////////////////////////////////////////////////
//////////////////////////////////////////////////////
//PRINT A COURSE TABLE////////////////////////////////
//////////////////////////////////////////////////////
///////////////////////////////////////////////////////

public class printTableModel implements Runnable {
  /**
   * Set in run to the number of pages needed at maxRowCount rows per page. Each page reads it to
   * print "PAGE n of m".
   */
  private int pageCount;
  private int rowCount = 0;
  private int type;
  /**
   * Each printed page holds at most 50 data rows.
   */
  private static final int maxRowCount = 50;
  private Font
    Font18 = new Font("helvetica", Font.BOLD, 18),
    Font10 = new Font("helvetica", Font.BOLD, 10),
    Font8 = new Font("helvetica", Font.BOLD, 8),
    Font7 = new Font("helvetica", Font.BOLD, 7),
    Font6 = new Font("helvetica", Font.BOLD, 6);
    /**
     * The sorted model the pages read from. It wraps the table passed to the constructor, not the
     * on-screen sorter.
     */
    private TableModel table_dft;
    private String theTitle = "";
    private String theTitle2S = "";

// Constructor: use a TableModel to create a new TableSorter
  public printTableModel(JTable courseTable,coursecompareCourseModel table, String title, int sortColumn, String title2S) {
    // Wraps the model in a new TableSorter and JTable, then keeps that JTable's model as the print
    // source.
    TableSorter printSorter = new TableSorter(table);
    JTable jTable = new JTable(printSorter);
    printSorter.addMouseListenerToHeaderInTable(jTable);
    table_dft = jTable.getModel();
    theTitle = title;
    theTitle2S = title2S;
  }

  /**
   * Counts the rows, works out the number of pages and prints all of them through one Book. Print
   * failures are only printed.
   */
  public void run() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();
    try {
      rowCount = table_dft.getRowCount();
    }
    catch(Exception e) {
      System.out.println(e);
    }
    // Rounds up: 120 rows give 120/50 = 2 with a remainder of 20, so pageCount is 3. Exactly 100
    // rows give 2.
    pageCount = rowCount / maxRowCount;
    if(rowCount % maxRowCount > 0) {
      pageCount++;
    }

    // Every page in the book shares one Document.
    book.append(new Document(table_dft), printJob.defaultPage(), pageCount);
    // The Book repeats one Document for pageCount pages on the default page format.
    printJob.setPageable(book);
    try {
      printJob.print();
    }
    catch(Exception p) {
      p.printStackTrace();
    }
  }   // END OF RUN

  /**
   * Draws one page of the table. Each call draws the header band, date, titles, page number,
   * column headings and up to 50 rows that start at 50 times the page index.
   */
  private class Document implements Printable {
    int thisPage = -1;
    TableModel table;
    Color lineoff = new Color(245,245,245);

    public Document(TableModel table) {
      this.table = table;
    }

    /**
     * thisPage is the zero-based page index the printing system asks for. It sets both the "PAGE
     * n" text and the first row printed.
     */
    public int print(Graphics g, PageFormat pageformat, int page) {
      // The print system may call print more than once for the same page index; thisPage
      // follows the index, so repeated calls redraw the same page.
      thisPage = page;
      Graphics2D g2d = (Graphics2D) g;
      // Moves the origin to the printable area, so every x and y below is measured from its
      // top-left corner.
      g2d.translate(pageformat.getImageableX(), pageformat.getImageableY());
      g2d.setStroke(new BasicStroke(1.0f));
      // The header box is 54 points tall. The titles print inside it, and the page number and
      // column headings print just below it.
      double positionY = 54;
      Rectangle2D.Double border = new Rectangle2D.Double(0, 0, pageformat.getImageableWidth(), positionY);
        g2d.draw(border);

      g2d.setFont(Font10);
      g2d.setPaint(Color.red);
      String curDate = currentSystemDate();
      FontMetrics fm = g2d.getFontMetrics();
      // The date is right-aligned 9 points from the printable edge. A 100-point-wide date on a
      // 468-point area starts at x = 359.
      double dateX = pageformat.getImageableWidth()-(fm.stringWidth(curDate)+9);
      g2d.drawString(curDate,(int)dateX,9);

      g2d.setFont(Font10);
      fm = g2d.getFontMetrics();
      // The printed number is one more than the zero-based index, so index 0 prints as "PAGE 1 of
      // 3".
      String PAGE_NUMBER = "PAGE " + (thisPage +1) + " of " + pageCount;
      double pageX = pageformat.getImageableWidth()/2-fm.stringWidth(PAGE_NUMBER)/2;
      g2d.drawString(PAGE_NUMBER, (int)pageX,70);

      g2d.setFont(Font10);
      g2d.setPaint(Color.blue);
      fm = g2d.getFontMetrics();
      // Both titles are centred using the width of the 10-point font. An empty second title
      // therefore draws nothing at the centre.
      double titleX = pageformat.getImageableWidth()/2-fm.stringWidth(theTitle)/2;
      g2d.drawString(theTitle, (int)titleX,28);
      double title2X = pageformat.getImageableWidth()/2-fm.stringWidth(theTitle2S)/2;
      g2d.drawString(theTitle2S, (int)title2X,38);

      g2d.setPaint(Color.blue);
      g2d.setFont(Font6);
      fm = g2d.getFontMetrics();
      String ADD_LINE = "BelbeTec - Software that Empowers Educators.";
      g2d.drawString(ADD_LINE, 0,(int)pageformat.getImageableHeight() -5);

      g2d.setFont(Font8);
      fm = g2d.getFontMetrics();
      int position = 0;
      int columnCount = table.getColumnCount();
      String columnName[] = new String[columnCount];
      int increment = 0;
      int columnPosition[] = new int[columnCount];
      //SCALE THE SCREEN COLUMN WIDTHS TO THE WIDTH OF THE PAGE
      TableColumnModel tcmp = courseTable.getColumnModel();
      // Column positions come from the on-screen table's widths scaled to the page. With the
      // 800-point total set by setcrscolsizestips and a 468-point page, incf is 0.585, so the
      // 130-wide name column takes 76 points.
      int tcw = tcmp.getTotalColumnWidth();
      double tiw = pageformat.getImageableWidth();
      System.out.println(tiw);
      double incf = tiw / tcw;

      // Each heading is drawn at the running x position, and that position is stored so that the
      // row values line up under it.
      for (int x = 0; x < columnCount; x++) {
        columnName[x] =  table.getColumnName(x);
        columnPosition[x] = position;
        g2d.drawString(columnName[x],position,80);
        increment = (int)(tcmp.getColumn(x).getPreferredWidth() * incf);
        position += increment;
      }

      g2d.setPaint(Color.black);
      int linePosition = 98;
      int counter = 0;
      int pageBreak = 0;  //keeps track of how many lines it has written to a page
      // Page 0 starts at row 0 and page 2 starts at row 100.
      if(thisPage >= 1) {
        counter = maxRowCount * thisPage; //counter times max rows to equal the start row to print
      }
      for(int r = counter; r < rowCount;r++) { //while r < the last row to print AND row count is under the maxRows

        pageBreak++;
        // The counter is checked before drawing, so exactly maxRowCount rows are drawn before the
        // loop stops.
        if(pageBreak > maxRowCount) {
          break;
        }
        for(int c2 = 0; c2 < columnCount;c2++) {
          // Calls toString on each cell, so every cell must be non-null. Rows built by the audit
          // hold only strings.
          g2d.drawString(table.getValueAt(r, c2).toString(), columnPosition[c2], linePosition);
        }
        // Even-numbered rows get a light band that fills the 10 points below the row's baseline.
        if(r%2 ==0) {// alternate color
          g2d.setPaint(lineoff);
          g2d.fillRect(0, linePosition, (int)pageformat.getImageableWidth(),10);
          g2d.setPaint(Color.black);
        }
        linePosition+=10;
      }   //END OF FOR

      // Returning NO_SUCH_PAGE tells the printing system to stop once thisPage passes the
      // last page.
      if(thisPage >= pageCount)  {
        // Reports that a requested index past the last computed page does not exist.
        return Printable.NO_SUCH_PAGE;
      }
      return Printable.PAGE_EXISTS;
    }  //END OF PRINT

    ///////////
    public  String currentSystemDate() {
      // Formats the current time as the weekday and month names, a two-digit day and a four-digit
      // year, after moving it 3 seconds ahead.
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "EEEE, MMMM dd, yyyy";
      String currdate = null;

      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
    }
  }  //END OF DOCUMENT CLASS
} //END OF PRINTABLE TABLE MODEL





/////////////////////////////////////////////////////
//////////////////////////////////////////////////////
//////////////////////////////////////////////////////
//  TABLE STUFF /////////////////////////////////////////////
//////////////////////////////////////////////////////
///////////////////////////////////////////////////////
  void createblankcrstable() {
    // Builds a single row of empty strings, one per header, so the table shows its twelve columns
    // before any audit has run.
    try {
      Vector colsV = new Vector(1,1);
      for(int nI=0; nI<headersV.size(); nI++) {
        colsV.addElement("");
      }
      Vector rowsV = new Vector(1,1);
      rowsV.addElement(colsV);
      createscreentable(rowsV);
    }
    catch (Exception createblank) {
      System.out.println("exception createblank is:  " + createblank);
    }
  }

  /**
   * Replaces the on-screen table with dataV. It removes the old scroll pane, builds a new model
   * and sorter, attaches the Excel adapter, wraps the table in a new scroll pane and resets the
   * column widths. Each element of dataV must be a Vector holding one value per header.
   */
  void createscreentable(Vector dataV) {
    try {
      try{
         // The removal is wrapped because the scroll pane may not be in the panel. A new pane is
         // always added below.
         tblPanel.remove(courseScrollPane);
      }
      catch(Exception scrollRmEx) {

      }
      courseTable.removeAll();
      tblPanel.revalidate();
      tblPanel.repaint();
      // The row and column counts are fixed here from the vector sizes. Adding to dataV later does
      // not grow the table.
      model1 = new coursecompareCourseModel (dataV, headersV, dataV.size(), headersV.size());
      sorter = new TableSorter(model1);
      courseTable.setModel(sorter);
      // Clicking a header sorts through the sorter. Header reordering is turned off, so view and
      // model column positions stay the same.
      sorter.addMouseListenerToHeaderInTable(courseTable);
      courseTable.getTableHeader().setReorderingAllowed(false);
      courseTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      // With auto-resize off, the widths set in setcrscolsizestips hold and the horizontal scroll
      // bar appears when needed.
      courseTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


      //choose export/import adaptor
      try {
        // A failure here only disables export. The table is still built and shown.
        ExcelAdapter excelAdap = new ExcelAdapter(courseTable);
      }
      catch(Exception setexceladapter) {
        System.out.println("exception setexceladapter is:  " + setexceladapter);
        showDialog error = new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
      }

      //build the panel to display the table
      courseScrollPane = new JScrollPane(courseTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      // The viewport is sized from the frame. A 1280x994 frame gives a 1230x844 view.
      courseTable.setPreferredScrollableViewportSize(new Dimension(this.getWidth()-50, this.getHeight()-150));

      //set the column width and heading tips
      setcrscolsizestips();

      //add the table to the main screen
      tblPanel.add(courseScrollPane);

      tblPanel.revalidate();
      tblPanel.repaint();
      this.repaint();
    }
    catch (Exception showtbl) {
      System.out.println("in method 'createscreentable', exception showtbl is:  " + showtbl);
      showDialog error = new showDialog(getContentPane(),"Unable to show the screen's table.\n\nERROR:\n\n" + showtbl.getMessage(),true);
    }
  }

  /**
   * Sets fixed widths and a hover tooltip for each of the twelve columns by position. The
   * preferred widths total 800, which is the value the printed page scale divides by.
   */
  public  void setcrscolsizestips() {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = courseTable.getModel().getColumnCount();
      // Called with AUTO_RESIZE_OFF as its argument before the per-column widths below are
      // applied.
      courseTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      //setting the column widths and tips
      for (int ii = 0; ii < numCols; ii++) {
        // A new renderer is made for each column because each one carries its own tooltip text.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        column = courseTable.getColumnModel().getColumn( ii );
        if(column != null){
          if (ii == 0) {
            column.setMinWidth(0);
            column.setMaxWidth(130);
            column.setPreferredWidth(130);
            column.setWidth(130);
            renderer.setToolTipText("local course name - cocorlocal");
            column.setCellRenderer(renderer);
          }
          else if (ii == 1) {
            column.setMinWidth(0);
            column.setMaxWidth(90);
            column.setPreferredWidth(80);
            column.setWidth(80);
            renderer.setToolTipText("local id - cocorlocalnum");
            column.setCellRenderer(renderer);
          }
          else if (ii == 2) {
            column.setMinWidth(0);
            column.setMaxWidth(70);
            column.setPreferredWidth(60);
            column.setWidth(60);
            renderer.setToolTipText("state code - cocorcode");
            column.setCellRenderer(renderer);
          }
          else if (ii == 3) {
            column.setMinWidth(0);
            column.setMaxWidth(30);
            column.setPreferredWidth(30);
            column.setWidth(30);
            renderer.setToolTipText("group code - cogroup");
            column.setCellRenderer(renderer);
          }
          else if (ii == 4) {
            column.setMinWidth(0);
            column.setMaxWidth(50);
            column.setPreferredWidth(40);
            column.setWidth(40);
            renderer.setToolTipText("credit - cocredit");
            column.setCellRenderer(renderer);
          }
          else if (ii == 5) {
            column.setMinWidth(0);
            column.setMaxWidth(30);
            column.setPreferredWidth(30);
            column.setWidth(30);
            renderer.setToolTipText("semesters - cosemesters");
            column.setCellRenderer(renderer);
          }
          else if (ii == 6) {
            column.setMinWidth(0);
            column.setMaxWidth(30);
            column.setPreferredWidth(30);
            column.setWidth(30);
            renderer.setToolTipText("number of default class periods - coperiods");
            column.setCellRenderer(renderer);
          }
          else if (ii == 7) {
            column.setMinWidth(0);
            column.setMaxWidth(30);
            column.setPreferredWidth(30);
            column.setWidth(30);
            renderer.setToolTipText("grade - cogdfrom");
            column.setCellRenderer(renderer);
          }
          else if (ii == 8) {
            column.setMinWidth(0);
            column.setMaxWidth(80);
            column.setPreferredWidth(70);
            column.setWidth(70);
            renderer.setToolTipText("honors value - cocomm");
            column.setCellRenderer(renderer);
          }
          else if (ii == 9) {
            column.setMinWidth(0);
            column.setMaxWidth(40);
            column.setPreferredWidth(30);
            column.setWidth(30);
            renderer.setToolTipText("school number - coschool");
            column.setCellRenderer(renderer);
          }
          else if (ii == 10) {
            column.setMinWidth(0);
            column.setMaxWidth(40);
            column.setPreferredWidth(30);
            column.setWidth(30);
            renderer.setToolTipText("district number - codistrict");
            column.setCellRenderer(renderer);
          }
          else if (ii == 11) {
            column.setMinWidth(0);
            column.setMaxWidth(250);
            column.setPreferredWidth(240);
            column.setWidth(240);
            renderer.setToolTipText("description of error");
            column.setCellRenderer(renderer);
          }
          else {
            // Any column past the twelfth gets a default width and keeps the standard renderer.
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(200);
            column.setWidth(200);
          }
        }
      }
    }
    catch (Exception e) {
      System.out.println("In 'setcrscolsizestips' Exception e is:'" +e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  /**
   * Sets tooltip renderers only, without widths, choosing the text by each column's model index
   * for model columns 0 to 7.
   */
  public void setcrscoltips() {
    TableColumn column = null;
    for (int i = 0; i < headersV.size(); i++) {
      column = courseTable.getColumnModel().getColumn(i);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      if (column.getModelIndex() == 0) {
        renderer.setToolTipText("local course name - cocorlocal");
        column.setCellRenderer(renderer);
      }
      else if (column.getModelIndex() == 1) {
        renderer.setToolTipText("local id - cocorlocalnum");
        column.setCellRenderer(renderer);
      }
      else if (column.getModelIndex() == 2) {
        renderer.setToolTipText("state code - cocorcode");
        column.setCellRenderer(renderer);
      }
      else if (column.getModelIndex() == 3) {
        renderer.setToolTipText("group code - cogroup");
        column.setCellRenderer(renderer);
      }
      else if (column.getModelIndex() == 4) {
        renderer.setToolTipText("credit - cocredit");
        column.setCellRenderer(renderer);
      }
      else if (column.getModelIndex() == 5) {
        renderer.setToolTipText("semesters - cosemesters");
        column.setCellRenderer(renderer);
      }
      else if (column.getModelIndex() == 6) {
        renderer.setToolTipText("grade - cogdfrom");
        column.setCellRenderer(renderer);
      }
      else if (column.getModelIndex() == 7) {
        renderer.setToolTipText("description of error");
        column.setCellRenderer(renderer);
      }
    }
  }

  /**
   * Read-only table model over a vector of row vectors. The row and column counts are given at
   * construction rather than read from the data.
   */
  class coursecompareCourseModel extends AbstractTableModel {
    Vector obj = new Vector(1,1);
    Vector h = new Vector(1,1);
    int numRowsI ;
    int numColsI ;

    /**
     * Keeps references to the caller's vectors, so the model and the caller share the same row
     * data.
     */
    public coursecompareCourseModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows;
      numColsI  = numTableCols ;
    }

    public boolean isCellEditable(int row, int col) {
      return false;
    }

    /**
     * Returns the count given at construction, even if the data vector changes size later.
     */
    public int getRowCount() { return numRowsI; }
    public int getColumnCount() { return numColsI; }
    /**
     * Each row must be a Vector with at least col+1 elements, or this throws.
     */
    public Object getValueAt(int row, int col) {
      return ((Vector)obj.elementAt(row)).elementAt(col);
    }
    /**
     * When given a Vector, it replaces the whole row at myRowI and fires an update for that cell.
     */
    public void setValueAt (Object myRowVectorV, int myRowI, int myColI) {
      try {
        Vector myRowV = new Vector(1,1);
        myRowV = (Vector)myRowVectorV;
        obj.setElementAt(myRowV, myRowI);
        try {
          fireTableChanged (new TableModelEvent (this,myRowI,myColI,myColI, TableModelEvent.UPDATE));
        }
        catch  (Exception e) {
          System.out.println(e);
          System.out.println("Exception in 'setValueAt' of 'scBlockQuickLoad'. Unable to change table block header table");
        }
      }   //END OF INSERTED COLUMN
      catch(Exception setValueEx) {
        // When the value is not a Vector, the cast above fails and the value is treated as a
        // pasted string. The row is rebuilt from its first eight columns with that string in
        // column myColI.
        try {
          Vector tempRowV = new Vector(1,1);
          String newValS = (String)myRowVectorV; //this is the text that was pasted
          String v1S = "", v2S = "", v3S = "", v4S = "", v5S = "", v6S = "",
            v7S = "", v8S = "";
          //get the row values and build the tempvector for the row
          if(myColI == 0) {
            v1S = newValS;
          }
          else {
            v1S = getValueAt(myRowI, 0).toString();
          }
          if(myColI == 1) {
            v2S = newValS;
          }
          else {
            v2S = getValueAt(myRowI, 1).toString();
          }
          if(myColI == 2) {
            v3S = newValS;
          }
          else {
            v3S = getValueAt(myRowI, 2).toString();
          }
          if(myColI == 3) {
            v4S = newValS;
          }
          else {
            v4S = getValueAt(myRowI, 3).toString();
          }
          if(myColI == 4) {
            v5S = newValS;
          }
          else {
            v5S = getValueAt(myRowI, 4).toString();
          }
          if(myColI == 5) {
            v6S = newValS;
          }
          else {
            v6S = getValueAt(myRowI, 5).toString();
          }
          if(myColI == 6) {
            v7S = newValS;
          }
          else {
            v7S = getValueAt(myRowI, 6).toString();
          }
          if(myColI == 7) {
            v8S = newValS;
          }
          else {
            v8S = getValueAt(myRowI, 7).toString();
          }
          tempRowV.addElement(v1S);
          tempRowV.addElement(v2S);
          tempRowV.addElement(v3S);
          tempRowV.addElement(v4S);
          tempRowV.addElement(v5S);
          tempRowV.addElement(v6S);
          tempRowV.addElement(v7S);
          tempRowV.addElement(v8S);
          // The recursive call receives a Vector, so it takes the first branch and replaces the
          // row.
          setValueAt(tempRowV, myRowI, myColI);
        }
        catch(Exception e2) {
          System.out.println("Exception e2 in 'setValueAt' of obsTable is:  " + e2);
        }
      }
    }
    /**
     * Every column reports String, so the table uses the default text renderer and text sorting.
     */
    public Class getColumnClass(int col) {
      Class ret	= String.class;
      return ret;
    }
    /**
     * A null or empty header name becomes "", so the table never shows a null heading.
     */
    public String getColumnName(int col) {
      String s = (String)h.get(col);
      if(MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      }
      return  s;
    }
  }

   ////////////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////////
 /////////////////////   WHEN SETTING UP A WHOLE SCHOOL YEAR     ///////////////
////////////////////////////////////////////////////////////////////////////////
  Vector getmyschools(String inyearS) {
    // Returns "ALL SCHOOLS" followed by the district's school numbers for the given year. It
    // returns only "ALL SCHOOLS" when none are found, and an empty vector if an unexpected
    // exception escapes.
    Vector schoolsV = new Vector(1,1);
    try {
      //first we 'manually' add the ALL SCHOOLS value
      schoolsV.addElement(allschvalS);
      // A blank year is replaced by the one GetCurrYear returns.
      if(inyearS == null) {
        inyearS = "";
      }
      inyearS = inyearS.trim();
      String tschoolYearS = inyearS;
      if(tschoolYearS.equals("")) {
        GetCurrYear gc = new GetCurrYear();
        tschoolYearS = gc.getDate();
        gc = null;
      }
      if(tschoolYearS == null) {
        tschoolYearS = "";
      }
      tschoolYearS = tschoolYearS.trim();
      PreparedStatement rPS = null;
      ResultSet sponsorRS = null;
      try{
        //school 700 (central office) gets every school in the district
        String queryS = "select distinct spschool from sponsor where "+
          "spyear=? and spdistrict=? ";
        // School 700 gets every school in the district. Any other school gets only its own number.
        if(!schoolNumberS.equals("700")) {
          queryS = queryS + "and spschool=? ";
        }
        queryS = queryS + "order by spschool";
        rPS = dl.prepareStatement(queryS, false);
        // Parameters bind as year, district, then school. The school is bound only when its
        // placeholder was added to the query text.
        rPS.setString(1, tschoolYearS);
        rPS.setString(2, schoolDistrictS);
        if(!schoolNumberS.equals("700")) {
          rPS.setString(3, schoolNumberS);
        }
        System.out.println("query to select schools from sponsor:  " + rPS.toString());
        sponsorRS = rPS.executeQuery();
      }
      catch(Exception rsEx) {
        System.out.println("exception rsEx in 'getmyschools' is:  " + rsEx.toString());
        JOptionPane.showMessageDialog(this, "Problem reading in the schools from the sponsor file.\n\nERROR:\n\n" +
          rsEx.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
      }

      // first() both checks for rows and positions on the first one, so the do-while reads every
      // school row.
      if(sponsorRS != null && sponsorRS.first()  ) {
        try {
          do {
            String nextSchNumS = sponsorRS.getString("spschool");
            if(nextSchNumS == null) {
              nextSchNumS = "";
            }
            nextSchNumS = nextSchNumS.trim();
            // Blank school numbers are skipped, so the vector holds only non-empty numbers after
            // "ALL SCHOOLS".
            if(!nextSchNumS.equals("")) {
                schoolsV.addElement(nextSchNumS);
            }
          } while(sponsorRS.next());
        }
        catch(Exception processRSEx) {
          System.out.println("processRSEx is: " + processRSEx.toString() + "\n" +
            " - in 'getmyschools'");
          showDialog error = new showDialog(getContentPane(),"Unable to get schools for selection.\nContact your system administrator.\n\nERROR:\n\n" + processRSEx.toString(),true);
          error = null;
        }
      }  //END OF IF RECCOUNT > 0
      else {
        // The message names the year and district, and adds the school line only when the query
        // was limited to one school.
        String msgS = "No school(s) found in the sponsor file for:\n\nYear:  "+tschoolYearS+"\n"+
          "District:  "+schoolDistrictS;
        if(!schoolNumberS.equals("700")) {
          msgS = msgS + "\nSchool:  "+schoolNumberS;
        }
        showDialog error = new showDialog(getContentPane(), msgS ,true);
        error = null;
        msgS = null;
      }
      try {
        // When the query failed, sponsorRS is null. The exception thrown here is caught and
        // ignored.
        sponsorRS.close();
        sponsorRS = null;
      }
      catch(Exception closesponsorRS) {

      }
    }
    catch(Exception e) {
      System.out.println("Exception e is: " + e.toString() + "\n" +
        " - in getmyschools");
        showDialog error = new showDialog(getContentPane(),"Unable to get school numbers.\nContact your system administrator.\n\nERROR:\n\n" + e.toString(),true);
        // Any exception outside the inner handlers drops even the "ALL SCHOOLS" entry and returns
        // an empty vector.
        schoolsV = new Vector(1,1);
    }
    if(schoolsV == null) {
      schoolsV = new Vector(1,1);
    }
    return schoolsV;
  }   //END OF GETMYSCHOOLS METHOD


//////////////////////////////////////////////////////////////////////////////////
////////////CLASS FOR PROGRESS BAR STARTS WITH THREAD
//////////////////////////////////////////////////////////////////////////////////
  class progress extends JDialog {
    /**
     * Public so that the audit thread can hide the bar and change the label text directly.
     */
    public JProgressBar bar;
    public Label label;
    Frame parentFr;

    /**
     * Builds a non-modal dialog with the label above a bar running from 0 to size, centres it on
     * parent and shows it before returning.
     */
    public progress(Frame parent, String head, int size, String begining) {
      super(parent, head, false);
      try {
        parentFr = parent;
        setBackground(Color.lightGray);
        GridBagLayout gb_lay = new GridBagLayout();
        GridBagConstraints gb_con = new GridBagConstraints();
        gb_con.weightx = 1.0;
        gb_con.weighty = 1.0;
        gb_con.gridx    = 0;
        gb_con.fill =  GridBagConstraints.HORIZONTAL;
        gb_con.anchor =  GridBagConstraints.CENTER;
        getContentPane().setLayout(gb_lay);

        label = new Label(begining);
        label.setFont(new Font("Helvetica",Font.BOLD, 18));
        bar = new JProgressBar();
        bar.setMinimum(0);
        // The audit passes size 0, giving an empty range, which is one reason it hides the bar and
        // uses only the label.
        bar.setMaximum(size);
        bar.setValue(0);
        bar.setOrientation(JProgressBar.HORIZONTAL);

        gb_lay.setConstraints(label, gb_con);
        getContentPane().add(label);

        gb_con.gridy    = 1;
        gb_lay.setConstraints(bar, gb_con);
        getContentPane().add(bar);
        pack();
        // Packs to fit, then widens by 100 and heightens by 20 pixels so that longer label text
        // still fits.
        setSize(getPreferredSize().width+100,getPreferredSize().height+20);

        //center on the parent window
        int x = parent.getLocation().x+(parent.getSize().width)/2-(getSize().width)/2;
        int y = parent.getLocation().y+(parent.getSize().height)/2-(getSize().height)/2;
        // Centred on the parent: a 500x80 dialog over a 1280x994 frame at the origin goes to x =
        // 640 - 250 = 390 and y = 497 - 40 = 457.
        setLocation(x, y);
        setVisible(true);
      }
      catch(Exception genprogressex) {
        System.out.println("in progress class, exception genprogressex is:  " + genprogressex);
        // Uses the setup dialog's content pane as the parent, which is null until setupOptions has
        // been built.
        showDialog error = new showDialog(thisPane,"Problem generating progress bar for printing\n\nERROR:\n\n" +
          genprogressex.getMessage(), true);
        error = null;
      }
    }   //END OF PROGRESS SCREEN
  }  //END OF PROGRESS TOTALS SCREEN


///////////////////////////////////////////////////////
////////////////////////////////////////////////////////////
//  MISCELLANEOUS METHODS THAT ARE ALWAYS AT THE BOTTOM OF A CLASS
////////////////////////////////////////////////////////////////
   void initMiscPreferences(String inlognameS, String indistS, String inschS, Master inmaster) {
     // Creates the preferences object only once. Later calls do nothing because mp is already set,
     // so the first caller's login, district and school are kept for the life of the frame.
     try {
       // create stuff for master if it hasn't already been done
       if (mp==null) {
         //check if it's null
         if(inlognameS == null) {
           inlognameS = "";
         }
         inlognameS = inlognameS.trim();
         if(indistS == null) {
           indistS = "";
         }
         indistS = indistS.trim();
         if(inschS == null) {
           inschS = "";
         }
         inschS = inschS.trim();
         //use a generic login name when none is known
         if(inlognameS.equals("")) {
           // With no login known, school 700 uses "CENTRAL OFFICE" and every other school uses
           // "LOCAL SCHOOL LOGIN".
           if(inschS.equals("700")) {
             inlognameS = "CENTRAL OFFICE";
           }
           else {
             inlognameS = "LOCAL SCHOOL LOGIN";
           }
         }
         // Names longer than 25 characters are cut to their first 25. A 30-character login keeps
         // characters 0 to 24.
         if(inlognameS.length() > 25) {
           try {
             inlognameS = inlognameS.substring(0,25);
           }
           catch(Exception trunclog) {
             //do nothing - keep the whole name
           }
         }
         // Uses the connection from Master rather than the PAMSFrame connection held by dl.
         // checkTable is called right after creation.
         mp = new miscPreferences(indistS, inschS, inlognameS, Master.getConnection());
         mp.checkTable();
       }
     }
     catch (Exception initmp) {
       initmp.printStackTrace();
     }
   } //END OF INIT PREFEREMCES

  //get the version
  String getVersion() {
    // The tag appended to the window title.
    return "v08.03.11.1 JR";
  }

  /**
   * Has no body. Audits run on the startAudit thread started by the setup dialog.
   */
  public void run() {
  }
}  //END OF PROGRAM
