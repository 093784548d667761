/*
 * Runs a parameter dialog and a background job that re-initializes master-schedule load counts,
 * and can first copy master-schedule section data onto student schedule rows. START INIT turns the
 * chosen year, district and school (or ALL) into procschoolsV and marks each school "N" when its
 * resource rows hold duplicate section numbers. It then starts myUsefulThread, which calls
 * innerInitCounts: checkSections for each school still marked "Y", then initializeCounts for all
 * schools once. The UI thread and the worker share mutable fields: CurrentYear, CurrentDistrict
 * and CurrentSchoolS, the result sets CentralQuery and StudentQuery, and the cancel flag
 * stopThread that every long loop polls. countClass is a separate entry point that counts students
 * per grading period for one section, and closeall nulls nearly all state when the dialog is
 * cancelled or closed.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.reMastEditorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

public class scInitCounts {
    /**
     * Returned by getVersion and appended to the parameter dialog's title.
     */
    private String VERSION = "v01.01.15.1 ABC";
    /**
     * Created lazily by checkSections or initializeCounts on first use; closeall sets it back to
     * null.
     */
    private reMastEditorLogic rlogic               = null;
    /**
     * Delay in milliseconds between ticks of the status timer started in starttaskperformertimer.
     */
    private int ONE_SECOND                         = 1000;
    /**
     * Reused across runs: starttaskperformertimer restarts it if it exists, otherwise it creates
     * and starts it.
     */
    private Timer mytimer                          = null;
    /**
     * When true, the next timer tick stops the timer; initializeCounts sets it once the count
     * calls return.
     */
    private boolean stoptimerBool                  = false;
    /**
     * Status line in the dialog's center panel; sctaskPerformer writes to it only while it is
     * showing.
     */
    private JTextField progressTF                  = new JTextField("");
    private DataLink              dl = null;
    private miscJPAMSUtils       mutil = null;
    //each entry: school number, "Y"/"N" (re-align the student schedules)
    private Vector procschoolsV                    = new Vector(1,1);
    /**
     * True while the constructor is loading and selecting combo values, so the year and district
     * listeners do not rebuild the school list before the dialog is assembled.
     */
    private boolean startupBool                    = true;
    /**
     * Set by the constructors; while true, countClass brings the progress frame to the front on
     * every loop pass.
     */
    private boolean pause                          = false;
    private boolean doSchool                       = false;
    private boolean doDistrict                     = false;
    /**
     * Chooses between one whole-district initializeCounts call (true, when the user picked ALL)
     * and one call per entry of procschoolsV (false).
     */
    private boolean initAllSchoolsBool             = false;
    /**
     * When true, countClass also returns each "regpN = 'count" fragment it writes, in the order
     * the grading periods are met.
     */
    public boolean immediateReturn                 = false;
    private boolean pause2                         = false;
    /**
     * Course rows cached by getstatecode so the courses table is read once per school rather than
     * once per resource row.
     */
    private ResultSet crsRS                        = null;
    private String CurrentSchoolS                  = "";
    private String CurrentDistrict                 = "";
    /**
     * Set before the courses query runs, so a query that fails or returns nothing is not retried
     * for the same school; innerInitCounts clears it before each school.
     */
    private boolean crsalreadyreadBool             = false;
    /**
     * Limits the courses-read error dialog in getstatecode to one showing per object.
     */
    private boolean crserrshowBool                 = false;
    /**
     * As-of date text copied from the dialog when START INIT is pressed and passed unchanged to
     * every initializeCounts call.
     */
    private String userAsOfDateS                   = "";
    private boolean dateCheck                      = false;
    private JCheckBox activeCB                     = new JCheckBox("Active Only",true);
    private JTextField asofsetupT                  = new JTextField();
    private PAMSLabel asOfDateL;
    /**
     * Cancel flag shared by the UI and the worker thread: CANCEL, window closing and the progress
     * frame's close set it, and the loops in checkSections, innerInitCounts and countClass test
     * it.
     */
    private boolean stopThread                     = false;
    /**
     * Set by the Query methods and read row by row in countClass through getCountValue.
     */
    private ResultSet StudentQuery                 = null;
    private Vector updateErrV                      = new Vector(1,1);
    /**
     * countClass resets it and adds a start and an end timestamp from getTime; innerInitCounts
     * also appends an end time.
     */
    private Vector initErrV                        = new Vector(1,1);
    private Vector initSecV                        = new Vector(1,1);
    private Vector initSchoolV                     = new Vector(1,1);
    private Vector initGPV                         = new Vector(1,1);
    /**
     * Row count of the last countClass query.
     */
    private int ofStu                              = 0 ;
    private String CurrentYear                     = "";
    private String lastTitle                       = "";
    private JDialog selectDialog                   = null;
    private uGabProgress pBar;
    private JSlider sl1                            = new JSlider();
    private JSlider sl2                            = new JSlider();
    protected JFrame progressFrame                 = new JFrame();
    private int marker                             = 0;
    private Container parent                       = null;
    private JFrame parentFrame                     = null;
    private JDialog parentDial                     = null;
    private boolean Dialog                         = false;
    private Color panelbg                          = new Color(102,153,153);
    private Color yellowColor                      = new Color(250,251,206);
    private Color lightBlueColor                   = new Color(204,255,255);
    private Color lightGreenColor                  = new Color(204,255,204);
    /**
     * Date-only string from getSLDate, computed when the object is created.
     */
    private String nowDate                         = getSLDate();
    private defTableModel model2                   = null;
    private TableSorter   sorter2                  = null;
    private JScrollPane   TableScroll2;
    private Vector        headers                  = new Vector(1,1);
    private VOV2MDObjectArray objArray             = new VOV2MDObjectArray();
    /**
     * Comma-separated column titles for the error table; createTableHeaders2 splits them, and
     * their order matches the six cases in setColumns.
     */
    private String ErrorArrayS                     = "NAME,SIDNO,SECTION,GP,SCHOOL,ERROR";
    private JTable blockTable                      = null;
    private showDialog myDialog                    = null;
    /**
     * Shared result set overwritten in turn by getDistricts, getSchools, checkSections and
     * checkCourses, so none of these can be interleaved while another is still reading it.
     */
    private ResultSet CentralQuery                 = null;
    /**
     * first through fourth hold the student count for grading periods 1 to 4 from the last
     * countClass run; all four are zeroed only when that run finds no rows.
     */
    public int first                               = 0;
    public int second                              = 0;
    public int third                               = 0;
    public int fourth                              = 0;
    private boolean completedSched                 = false;
    private PAMSComboBox schoolCB       = null;
    private PAMSComboBox districtCB     = null;
    private PAMSComboBox yearCB         = null;
    private JCheckBox updateFromMsC     = null;
    /**
     * The parameter dialog; the constructor replaces this placeholder with one owned by the parent
     * frame or dialog.
     */
    private JDialog initWindow          = new JDialog();
    /**
     * A Thread cannot be started twice, so startThread and the thread's own run method replace
     * this with a fresh unstarted instance.
     */
    private myUsefulThread updateThread = new myUsefulThread();
    private boolean complatedSched = false;

    /**
     * Builds only the data links and leaves the combo boxes null, so methods that read the
     * dialog's controls, such as innerInitCounts, need the full constructor.
     */
    public scInitCounts(String year) {
      CurrentYear  = year;
      pause        = true;
      dl = new DataLink(PAMSFrame.getConnection());
  	  mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
     }
    /**
     * Same as the year-only constructor, but it also seeds the school and district used by
     * countClass and checkSections.
     */
    public scInitCounts(String year,String district,String schoolS) {
      CurrentYear      = year;
      pause            = true;
      CurrentSchoolS   = schoolS;
      CurrentDistrict  = district;
      dl = new DataLink(PAMSFrame.getConnection());
  	  mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
     }
    /**
     * Builds and shows the parameter dialog and wires its buttons. When parentF is null the dialog
     * is owned by parentD and Dialog is true; that flag later decides which parent's content pane
     * hosts every message box.
     */
    public scInitCounts(Master master,JFrame parentF,JDialog parentD,String year,
                        String school,String district) {
      dl = new DataLink(PAMSFrame.getConnection());
  	  mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
      CurrentYear                  = year;
      CurrentSchoolS               = school;
      CurrentDistrict              = district;
      if (parentF == null) {
          Dialog                   = true;
          parent                   = (Container)parentD;
          parentDial               = parentD;
      }
      else {
          Dialog                   = false;
          parent                   = (Container)parentF;
          parentFrame              = parentF;
      }
      
      // Shows an informational box with text read by scUtility; any failure is only logged, so the
      // dialog is still built.
      try { /*show red box */
      		 new scUtility(); 
         String msg = scUtility.readFile("[scInitCounts_info]");
         scUtility.showRedBox(this, msg, "08.18.03", 625, 355, true, true);
      }
      catch(Exception showredboxex) { 
          System.out.println("exception showredboxex is: "+showredboxex); 
      }
      
      if (Dialog)
          initWindow = new JDialog(parentDial,"PARAMETERS TO INITIALIZE COUNTS BY     scInitCounts  " + getVersion(),false);
      else
          initWindow = new JDialog(parentFrame,"PARAMETERS TO INITIALIZE COUNTS BY   scInitCounts  " + getVersion(),false);
      // Closing the window with the title-bar control behaves like CANCEL: it raises stopThread so
      // a running worker exits at its next check, then closeall releases state.
      initWindow.addWindowListener(
          new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
 	                    stopThread = true;
                        showDialog sd = new showDialog(initWindow.getContentPane(),"The initialization process has been prematurely stopped.\n\nThe load counts may not be correctly updated.\n",true);
                        closeall();
					}
          });
      Container tempCon = initWindow.getContentPane();
      tempCon.setLayout(new java.awt.BorderLayout());
      // Five rows of three cells: year, district, school, the active-only checkbox and the as-of
      // date, each padded with blank labels to fill the third column.
      JPanel northPanel = new JPanel(new GridLayout(5,3));
      JPanel centerPanel = new JPanel(new GridLayout(2,1));
      JPanel southPanel = new JPanel(new GridLayout(1,2));
      northPanel.setBackground(panelbg);
      centerPanel.setBackground(panelbg);
      southPanel.setBackground(panelbg);
      // The school list depends on the year and district given to the constructor; getSchools
      // always puts "ALL" first.
      Vector schoolsV = getSchools(CurrentYear,CurrentDistrict);
      Vector districtsV = getDistricts();
      Vector yearsV = getYears();
      schoolCB = new PAMSComboBox(schoolsV);
      schoolCB.setEditable(true);
      districtCB = new PAMSComboBox(districtsV);
      yearCB = new PAMSComboBox(yearsV);
      yearCB.setEditable(true);
      // When the user picks another year, the school combo is rebuilt for that year and the
      // selected district. Each entry is "number name", which okB later cuts back to the number.
      yearCB.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  try {
                      String newyrS = "";
                      // Skips the refresh while the constructor is still calling setSelectedItem,
                      // which fires this listener.
                      if (startupBool) return;
                      newyrS = yearCB.getSelectedItem().toString();
                      if (newyrS == null) newyrS = "";
                      newyrS = newyrS.trim();
                      String seldistS = "";
                      seldistS = districtCB.getSelectedItem().toString();
                      if (seldistS == null) seldistS = "";
                      seldistS = seldistS.trim();
                      Vector newschoolsV = new Vector(1,1);
                      newschoolsV = getSchools(newyrS,seldistS);
                      schoolCB.removeAllItems();
                      if ((newschoolsV != null)&&(newschoolsV.size() > 0)) {
                          for (int nI = 0; nI < newschoolsV.size(); nI++) {
                              String schS = "";
                              schS = newschoolsV.elementAt(nI).toString();
                              if (schS == null) schS = "";
                              schS = schS.trim();
                              schoolCB.addItem(schS);
                          }
                      }
                      schoolCB.repaint();
                      schoolCB.revalidate();
                  }
                  catch(Exception resetschserrfromyr) {
                      System.out.println("exception resetschserrfromyr is:  "+resetschserrfromyr.toString());
                      System.out.println("user selected new item in the year combobox");
                      System.out.println("was trying refresh the schools combobox");
                  }
              } //end --> actionPerformed(ActionEvent e)
          });
      
      // Mirror of the year listener: a new district selection reloads the school list for the
      // selected year and that district.
      districtCB.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  try {
                      String newyrS = "";
                      if (startupBool) return;
                      newyrS = yearCB.getSelectedItem().toString();
                      if (newyrS == null) newyrS = "";
                      newyrS = newyrS.trim();
                      String seldistS = "";
                      seldistS = districtCB.getSelectedItem().toString();
                      if (seldistS == null) seldistS = "";
                      seldistS = seldistS.trim();
                      Vector newschoolsV = new Vector(1,1);
                      newschoolsV = getSchools(newyrS,seldistS);
                      schoolCB.removeAllItems();
                      if ((newschoolsV != null)&&(newschoolsV.size() > 0)) {
                          for (int nI = 0; nI < newschoolsV.size(); nI++) {
                              String schS = "";
                              schS = newschoolsV.elementAt(nI).toString();
                              if (schS == null) schS = "";
                              schS = schS.trim();
                              schoolCB.addItem(schS);
                          }
                      }
                      schoolCB.repaint();
                      schoolCB.revalidate();
                  }
                  catch(Exception resetschserrfromdist) {
                      System.out.println("exception resetschserrfromdist is:  "+resetschserrfromdist.toString());
                      System.out.println("user selected new item in the district combobox");
                      System.out.println("was trying to refresh the schools combobox");
                  }
              } //end --> actionPerformed(ActionEvent e)
          });
      
      updateFromMsC = new JCheckBox("RE-ALIGN STUDENT SCHEDULES TO MASTER SCHEDULE BY COMPARING SECTION NUMBERS",false);
      updateFromMsC.setToolTipText("Check if you want to update student schedules to match master schedule");
      updateFromMsC.setBackground(panelbg);
      updateFromMsC.setForeground(Color.black);
      districtCB.setEditable(true);
      
     
      schoolCB.setPreferredSize(new Dimension(215,23));
      districtCB.setPreferredSize(new Dimension(75,23));
      yearCB.setPreferredSize(new Dimension(75,23));
      updateFromMsC.setPreferredSize(new Dimension(350,23));
     
      
       // These calls fire the combo listeners, but startupBool is still true, so the schools just
       // loaded are kept.
       schoolCB.setSelectedItem(school);
      districtCB.setSelectedItem(district);
      yearCB.setSelectedItem(year);

      // From here on, year and district changes rebuild the school list.
      startupBool = false;
      
      PAMSLabel yearL = new PAMSLabel(" YEAR:   ", "School Year to Initialize", true, false);
      PAMSLabel schoolsL = new PAMSLabel(" SCHOOL:  ", "School Number", true, false);
      PAMSLabel districtsL = new PAMSLabel(" DISTRICT:", "District Number", true, false);
      northPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      
      northPanel.add(yearL);

      northPanel.add(yearCB);
      northPanel.add(new JLabel(""));
    
      
      northPanel.add(districtsL);

      northPanel.add(districtCB);
      northPanel.add(new JLabel(""));
      
      northPanel.add(schoolsL);

      northPanel.add(schoolCB);
      northPanel.add(new JLabel(""));

      
      northPanel.add(activeCB);
      
      
      northPanel.add(new JLabel(""));
      northPanel.add(new JLabel(""));
      asOfDateL = new PAMSLabel("As Of Date:");
     
      asofsetupT.setPreferredSize(new Dimension(90,19));
      northPanel.add(asOfDateL);
      northPanel.add(asofsetupT);
      northPanel.add(new JLabel(""));
      
      
      centerPanel.add(updateFromMsC);

      progressTF = new JTextField("");
      progressTF.setEditable(false);
      centerPanel.add(progressTF);

      /*fill in asOfDate (today) */
      String repdate = null;
      // Prefills the as-of field with today's date in MM/dd/yyyy form; the user can replace it
      // through showDate.
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      asofsetupT.setText(currdate);

      activeCB.setBackground(panelbg);
      yearCB.setBackground(lightBlueColor);
      schoolCB.setBackground(lightBlueColor);
      districtCB.setBackground(lightBlueColor);
      updateFromMsC.setBackground(panelbg);
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);
      miscButton okB  = new miscButton("START INIT","Start Initializing Class Counts");
      miscButton cancelB  = new miscButton("CANCEL","Exit Without Initializing Class Counts");

      southPanel.add(okB);
      southPanel.add(cancelB);
      
      tempCon.add(northPanel,BorderLayout.NORTH);
      tempCon.add(centerPanel,BorderLayout.CENTER);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      // Non-modal, so the worker can update progressTF while the dialog stays on screen.
      initWindow.setBounds(150,275,600,235);
      initWindow.setVisible(true);
      initWindow.toFront();
      // A mouse press opens the date entry through showDate, which writes the normalized date back
      // into this field.
      asofsetupT.addMouseListener(
          new java.awt.event.MouseAdapter() {
              public void mousePressed(MouseEvent e) {
                  showDate(asofsetupT);
              }
          }
      );
      // CANCEL raises stopThread, warns that the counts may be incomplete, and resets state with
      // closeall before disposing of the dialog.
      cancelB.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent ae) {
                  stopThread = true;
                  showDialog sd = new showDialog(initWindow.getContentPane(),"The initialization process has been prematurely stopped.\n\nThe load counts may not be correctly updated.\n",true);
                  closeall();
                  try {
                      if (initWindow != null) {
                          initWindow.setVisible(false);
                          initWindow.dispose();
                          initWindow = null;
                      }
                  }
                  catch(Exception closewinerr) {
                      System.out.println("in 'cancelB' action, exception 'closewinerr' is:  "+closewinerr.toString());
                  }
              }
          });
      // START INIT validates the selection, builds procschoolsV, optionally flags schools with
      // duplicate sections, and launches the worker thread.
      okB.addActionListener(
          new ActionListener() {
              public void actionPerformed(ActionEvent ae) {
                  
                  initAllSchoolsBool = false;
                  String currYrS = "";
                  String currDistS = "";
                  String currSchS = "";
                  currYrS = yearCB.getSelectedItem().toString();
                  currYrS = currYrS.trim();
                  currDistS = districtCB.getSelectedItem().toString();
                  currDistS = currDistS.trim();
                  currSchS = schoolCB.getSelectedItem().toString();
                  if (currSchS == null) currSchS = "";
                  currSchS           = currSchS.trim();
                  try {
                      //if the school name is part of the selection, keep only the school number
                      if ((currSchS.indexOf(" ",0)) > 0) {
                          // For example, "105 Central High" becomes "105".
                          currSchS = currSchS.substring(0,currSchS.indexOf(" ",0));
                          currSchS = currSchS.trim();
                      }
                  }
                  catch(Exception getSchEx) {
                      System.out.println("exception getSchEx in 'okB action' is:  "+getSchEx.toString());
                      System.out.println("unable to extract the school number from the school combo");
                      currSchS = "";
                  }
                  // The year, district and school must all be non-blank; otherwise the action
                  // stops here and no thread starts.
                  if ((currSchS.equals(""))||(currDistS.equals(""))||(currYrS.equals(""))) {
                      JOptionPane.showMessageDialog(parent,"You must select NON-BLANK values for all setup options",
                                                    "INVALID INPUT",JOptionPane.ERROR_MESSAGE);
                      return;
                  }
                  // Rebuilt on every START INIT, so entries from an earlier run never carry over.
                  procschoolsV = new Vector(1,1);
                  // ALL asks for confirmation, then takes every school in the combo except blank
                  // and "ALL" entries, cut to its number and flagged "Y".
                  if (currSchS.equals("ALL")) {
                      int n = JOptionPane.showConfirmDialog(parent,"Do You Want To Re-initialize ALL Schools?","INITIALIZE ALL SCHOOLS OPTION SELECTED",JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                      if (n != JOptionPane.YES_OPTION) return;
                      initAllSchoolsBool = true;
                      try {
                          for (int sI = 0; sI < schoolCB.getItemCount(); sI++) {
                              String tschS = "";
                              tschS = schoolCB.getItemAt(sI).toString();
                              if (tschS == null) tschS = "";
                              tschS = tschS.trim();
                              if ((tschS.equals(""))||(tschS.equals("ALL"))) continue;
                              if ((tschS.indexOf(" ",0)) > -1)
                                  tschS = tschS.substring(0,tschS.indexOf(" ",0));
                              Vector cV = new Vector(1,1);
                              cV.addElement(tschS);
                              cV.addElement("Y");
                              procschoolsV.addElement(cV);
                              cV = null;
                          }
                      }
                      catch(Exception buildschprocvector) {
                          System.out.println("exception buildschprocvector is:  "+buildschprocvector.toString());
                      }
                  }
                  else {
                      // A single school starts out flagged "Y"; the duplicate check below may
                      // change it to "N".
                      Vector cV = new Vector(1,1);
                      cV.addElement(currSchS);
                      cV.addElement("Y");
                      procschoolsV.addElement(cV);
                      cV = null;
                  }
                  // Re-aligning copies fields from resource rows onto schedprd rows by section
                  // number, so a school whose sections repeat is flagged "N". Such a school keeps
                  // only the count initialization.
                  if (updateFromMsC.isSelected()) {
                      for (int nschI = 0; nschI < procschoolsV.size(); nschI++) {
                          Vector cV = new Vector(1,1);
                          cV = (Vector)procschoolsV.elementAt(nschI);
                          currSchS = cV.elementAt(0).toString();
                          cV = null;
                          if (currSchS == null) currSchS = "";
                          currSchS = currSchS.trim();
                          DisplayMessage dm = new DisplayMessage("Testing for duplicate section numbers for school:  "+currSchS+", please wait...");
                          // Duplicates show up as fewer distinct sections than rows. For sections
                          // A, B and B, dcnt is 2 and cnt is 3, so the school is flagged "N".
                          String dupStmtS = "select count(distinct resection) as dcnt, count(resection) as cnt from resource where reyear=? and redistrict=? and reschool=?";
                          PreparedStatement tPS = null;
                          ResultSet tmpResoRS = null;
                          int distCntI = 0;
                          int ttlCntI = 0;
                          String dcntS = "";
                          String cntS = "";
                          try {
                              tPS = dl.prepareStatement(dupStmtS,false);
                              tPS.setString(1,currYrS);
                              tPS.setString(2,currDistS);
                              tPS.setString(3,currSchS);
                              tmpResoRS = tPS.executeQuery();
                          }
                          catch(Exception checkDistSecEx) {
                              try { tmpResoRS.close();tmpResoRS=null; } catch(Exception closetmpResoRS){}
                              try { tPS.close();tPS=null; } catch(Exception closetPS){}
                              try { dm.setVisible(false);dm=null; } catch(Exception closedm) {}
                              System.out.println("exception 'checkDistSecEx' is:  "+checkDistSecEx.toString());
                              System.out.println("unable to access resource records");
                              String msgS = "Unable to verify that no duplicate section numbers exist for school:  "+currSchS+"\n\n";
                              msgS += "This school will not have the student schedules ";
                              msgS += "updated.";
                              msgS += "\nONLY the counts WILL be initialized.\n\n";
                              msgS += "ERROR:\n\n";
                              msgS += checkDistSecEx.toString();
                              JOptionPane.showMessageDialog(parent,msgS,"MASTER SCHEDULE RECORDS ACCESS ERROR",JOptionPane.ERROR_MESSAGE);
                              Vector tV = new Vector(1,1);
                              tV.addElement(currSchS);
                              tV.addElement("N");
                              procschoolsV.setElementAt(tV,nschI);
                              tV = null;
                              continue;
                          }
                          try {
                              // An empty result also downgrades the school to "N", without a
                              // message.
                              if ((tmpResoRS == null)||(!(tmpResoRS.first()))) {
                                  try { tmpResoRS.close();tmpResoRS=null; } catch(Exception closetmpResoRS){}
                                  Vector tV = new Vector(1,1);
                                  tV.addElement(currSchS);
                                  tV.addElement("N");
                                  procschoolsV.setElementAt(tV,nschI);
                                  tV = null;
                                  continue;
                              }
                              dcntS = tmpResoRS.getString("dcnt");
                              cntS = tmpResoRS.getString("cnt");
                              if (dcntS == null) dcntS = "";
                              dcntS = dcntS.trim();
                              if (cntS == null) cntS = "";
                              cntS = cntS.trim();
                              // Blank counts also leave the school without re-alignment.
                              if ((dcntS.equals(""))||(cntS.equals(""))) {
                                  Vector tV = new Vector(1,1);
                                  tV.addElement(currSchS);
                                  tV.addElement("N");
                                  procschoolsV.setElementAt(tV,nschI);
                                  tV = null;
                                  continue;
                              }
                              distCntI = Functions.atoi(dcntS);
                              ttlCntI = Functions.atoi(cntS);
                          }
                          catch(Exception getDistCntEx) {
                              try { tmpResoRS.close();tmpResoRS=null; } catch(Exception closetmpResoRS){}
                              System.out.println("exception getDistCntEx is:  "+getDistCntEx.toString());
                              Vector tV = new Vector(1,1);
                              tV.addElement(currSchS);
                              tV.addElement("N");
                              procschoolsV.setElementAt(tV,nschI);
                              tV = null;
                              String msgS = "Unable to verify that no duplicate section numbers exist for school:  "+currSchS+"\n\n";
                              msgS += "This school will not have the student schedules ";
                              msgS += "updated.\n\nERROR:\n\n";
                              msgS += getDistCntEx.toString();
                              JOptionPane.showMessageDialog(parent,msgS,"MASTER SCHEDULE RECORDS CNT COMPARE ERROR",JOptionPane.ERROR_MESSAGE);
                              continue;
                          }
                          try { tmpResoRS.close();tmpResoRS=null; } catch(Exception closetmpResoRS){}
                          // Any mismatch means at least one section number is repeated, so the
                          // school's flag is replaced with "N" and the user is told.
                          if (distCntI != ttlCntI) {
                              try { dm.setVisible(false);dm=null; } catch(Exception closedm) {}
                              JOptionPane.showMessageDialog(parent,"Duplicate section numbers found in the Master Schedule for school:  "+currSchS+"\n\n"+
                                                            "Unable to update the student schedules to match master ".concat("schedule for this school.\n\n"+
                                                            "\nONLY the counts WILL be initialized."),                                                            "DUPLICATE SECTIONS",JOptionPane.ERROR_MESSAGE);
                              Vector tV = new Vector(1,1);
                              tV.addElement(currSchS);
                              tV.addElement("N");
                              procschoolsV.setElementAt(tV,nschI);
                              tV = null;
                              continue;
                          }
                          else {
                              try { dm.setVisible(false);dm=null; } catch(Exception closedm) {}
                              continue;
                          }
                      } //end -->  NEXT SCHOOL FOR POSS. UPDATE FROM MASTER
                  } /* end -->  if (updateFromMsC.isSelected()) */
                  // The as-of date is taken as typed and is not checked here.
                  userAsOfDateS  = asofsetupT.getText();
                  if (userAsOfDateS == null) userAsOfDateS = "";
                  userAsOfDateS  = userAsOfDateS.trim();
                  stopThread = false;
                  startThread();
              } //end --> actionPerformed(ActionEvent ae)
          });    
      
  } //end --> constructor
   /**
    * Always builds a new thread, because a Thread object that has already run cannot be started
    * again. stopThread is cleared so the new run is not cancelled at its first check.
    */
   private void startThread() {
         try {
             updateThread = new myUsefulThread();
             stopThread = false;
             try {
                 updateThread.start();
             }
             catch(Exception sqle) {
                 System.out.println("ERROR:  in 'startThread', exception sqle is:  "+sqle.toString());
             }
         }
         catch(Exception startthreaderr) {
             System.out.println("in method 'startThread' of scInitCounts.java, exception 'startthreaderr' is:  "+startthreaderr.toString());
             JOptionPane.showMessageDialog(parent,"Problem occured while starting the update process.\n\nERROR:\n\n"+startthreaderr.toString(),
                                           "ERROR Starting The Update",JOptionPane.INFORMATION_MESSAGE);
         }
   } //end --> startThread()
    /**
     * Worker thread for one START INIT run: calls innerInitCounts, hides the progress frame
     * whatever happens, and leaves a fresh unstarted instance in updateThread. Exceptions thrown
     * by innerInitCounts are swallowed here.
     */
    public class myUsefulThread extends Thread {
      public void run() {
          try {
              innerInitCounts();
          }
          catch(Exception npe) {}
          try { progressFrame.setVisible(false); progressFrame.dispose(); }
          catch(Exception npe) {}
          updateThread = new myUsefulThread();
      }
    } //endclass -  myUsefulThread
   /**
    * Creates a new progress frame for each school being re-aligned. Closing it or pressing CANCEL
    * only sets stopThread, so the work stops at the next loop check rather than at once.
    */
   private void showProgress() {
       progressFrame = new JFrame();
       progressFrame.addWindowListener(
           new WindowAdapter() {
               public void windowClosing(WindowEvent e) {
                   System.out.println("windowclosing event called for 'progressFrame'");
                   stopThread = true;
               }
           });
       
       this.pBar                = new uGabProgress(3);
       progressFrame.setTitle("Please Wait... Initializing Class Counts");
       progressFrame.setBounds(250,200,525,60);
       JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
       PAMSButton stopButton           = new PAMSButton("CANCEL","");
       PAMSButton continueButton       = new PAMSButton("CONTINUE WITHOUT PROGRESS BAR","");
       stopButton.addActionListener(
           new ActionListener() {
               public void actionPerformed(ActionEvent ae) {
                   stopThread = true;
               }
           });
       
       continueButton.addActionListener(
           new ActionListener() {
               public void actionPerformed(ActionEvent ae) {
                   // Disposes of only the frame; the worker keeps running and keeps feeding pBar.
                   progressFrame.dispose();
               }
           });
     
       Container pBarCon = progressFrame.getContentPane();
       pBarCon.add(pBar);
       pBarCon.setLayout(new GridLayout(1,1));
       pBarCon.setVisible(false);
       
       sl1.addMouseListener(
           new MouseAdapter() {
               public void mouseReleased(MouseEvent e) {
                   pBar.setOtherValue(sl1.getValue());
               }
     });
       sl2.addMouseListener(
           new MouseAdapter() {
               public void mouseReleased(MouseEvent e) {
                   pBar.setValue(sl2.getValue());
               }
     });
       pBar.setTypeColor(2);
       progressFrame.setVisible(true);
   } /* end --> showProgress() */
   /**
    * Copies period, course, teacher, room, grade, staff number, state course code and meeting days
    * from each master-schedule section of CurrentSchoolS onto the schedprd rows with the same
    * section number. Row 0 of the result from reMastEditorLogic holds the section rows and row 1
    * an error message.
    */
   public void checkSections() {
       // Message boxes go to the content pane of whichever parent the constructor was given.
       Container cPane = null;
       try {
           if (Dialog) {
               cPane = parentDial.getContentPane();
           }
           else {
               cPane = parentFrame.getContentPane();
           }
       }
       catch(Exception getcpane) { System.out.println("exception getcpane is:  "+getcpane); }
       try {
           if (rlogic == null) rlogic = new reMastEditorLogic(PAMSFrame.getConnection());
           String errorS                       = "";
           PamsData readPD = rlogic.rereadResourceRecords(false,"resource","'"+CurrentSchoolS+"'",true,
                   CurrentYear,CurrentDistrict,"-1","99","01","99",true,"resection, reperiod, recourse, reteacher, reroom, regrade, "+
                   "restaffnum, remon, retue,rewed,rethu,refri,resat ",false,new PCLDataLink(PAMSFrame.getConnection()),
                   "",new HashMap());
           try {
        	   // A missing row or a wrong type is only printed, leaving errorS blank and
        	   // CentralQuery as it was.
        	   CentralQuery = (ResultSet)readPD.get_ROWS().elementAt(0);
        	   errorS = (String)readPD.get_ROWS().elementAt(1);
        	   if (errorS == null) errorS = "";
        	   errorS = errorS.trim();
           }
           catch(Exception e) {
        	   e.printStackTrace();
           }
           // A read error is shown, but any rows that came back are still processed.
           if (!errorS.equals("")) {
        	   showDialog sd = new showDialog(cPane,"Problem reading in master schedule records to\nupdate the student schedules.\n\nERROR:\n\n"+errorS,true);
           }
           // Moving to the last row gives the row count for the percentage, then the cursor goes
           // back to the first row.
           if ((CentralQuery != null)&&(CentralQuery.first())) {
               try {
                   CentralQuery.last();
                   int ofTotal1 = CentralQuery.getRow();
                   int corRecCnt = 0;
                   CentralQuery.first();
                   progressFrame.setTitle("Updating schedule data for year: "+CurrentYear+" school: "+CurrentSchoolS+" district: "+CurrentDistrict);
                   int lastspot = 0;
                   String recourse = "";
                   String cocorcode = "";
                   String pdS  = "";
                   String teaS = "";
                   String roomS = "";
                   String gradeS = "";
                   String staffidS = "";
                   String sectS = "";
                   String dowS = "";
                   PreparedStatement schupPS = null;
                   do {
                       // Tested once per section, so cancelling leaves later sections not updated
                       // and the user is told so; a pane is borrowed from a temporary frame when
                       // no parent pane is available.
                       if (stopThread) {
                           System.out.println("***** USER STOPPED THIS PROCESS in 'checkSections()' ******");
                           try { CentralQuery.close();CentralQuery=null; } catch(Exception closeCentralQuery){}
                           if (cPane != null) {
                               showDialog sd = new showDialog(cPane,"ABORTING THE UPDATE:\n\nYou selected to stop this update.\n\nBe aware that all schedules were\nNOT processed/updated.\n",true);
                               return;
                           }
                           else {
                               String tmsgS = "ABORTING THE UPDATE:\n\nYou selected to stop this update.\n\nBe aware that all schedules were\nNOT processed/updated.\n";
                               JFrame tmpF = new JFrame();
                               showDialog sd = new showDialog(tmpF.getContentPane(),tmsgS,true);
                               tmpF.dispose();
                               return;
                           }
                       }
                       corRecCnt++;
                       
                       try { 
                    	   // Integer percent of sections done: section 25 of 200 gives 12. The bar
                    	   // is repainted only when that number rises.
                    	   int spot = ((corRecCnt*100) / ofTotal1);
                    	   pBar.setValue(spot); 
                    	   if (spot > lastspot) pBar.paint(pBar.getGraphics()); 
                    	   lastspot = spot;
                       }
                       catch(Exception exc) {
                           
                       }
                       
                       recourse = "";
                       cocorcode = "";
                       pdS = "";
                       teaS = "";
                       roomS = "";
                       gradeS = "";
                       staffidS = "";
                       sectS = "";
                       dowS = "";
                       

                       recourse = CentralQuery.getString("recourse");
                       if (recourse == null) recourse = "";
                       recourse = recourse.trim();
                       gradeS = CentralQuery.getString("regrade");
                       if (gradeS == null) gradeS = "";
                       gradeS = gradeS.trim();
                       // Looks up the state course code from the course number and grade; an empty
                       // code is written when there is no match.
                       cocorcode = getstatecode(recourse,gradeS,CurrentDistrict);
                       if (cocorcode == null) cocorcode = "";
                       cocorcode = cocorcode.trim();
                       pdS = CentralQuery.getString("reperiod");
                       teaS = CentralQuery.getString("reteacher");
                       roomS = CentralQuery.getString("reroom");
                       staffidS = CentralQuery.getString("restaffnum");
                       sectS = CentralQuery.getString("resection");
                       String monS = CentralQuery.getString("remon");
                       String tueS = CentralQuery.getString("retue");
                       String wedS = CentralQuery.getString("rewed");
                       String thuS = CentralQuery.getString("rethu");
                       String friS = CentralQuery.getString("refri");
                       String satS = CentralQuery.getString("resat");
                       if (monS == null) monS = "";
                       monS = monS.trim();
                       if (tueS == null) tueS = "";
                       tueS = tueS.trim();
                       if (wedS == null) wedS = "";
                       wedS = wedS.trim();
                       if (thuS == null) thuS = "";
                       thuS = thuS.trim();
                       if (friS == null) friS = "";
                       friS = friS.trim();
                       if (satS == null) satS = "";
                       satS = satS.trim();
                       // Meeting days become one letter per "Y" flag in the fixed order M T W R F
                       // S, with R for Thursday. Monday, Wednesday and Friday give "MWF".
                       if (monS.equals("Y")) dowS = "M"; //scdow
                       if (tueS.equals("Y")) {
                           if (dowS.equals("")) dowS = "T";
                           else dowS += "T";
                       }
                       if (wedS.equals("Y")) {
                           if (dowS.equals("")) dowS = "W";
                           else dowS += "W";
                       }
                       if (thuS.equals("Y")) {
                           if (dowS.equals("")) dowS = "R";
                           else dowS += "R";
                       }
                       if (friS.equals("Y")) {
                           if (dowS.equals("")) dowS = "F";
                           else dowS += "F";
                       }
                       if (satS.equals("Y")) {
                           if (dowS.equals("")) dowS = "S";
                           else dowS += "S";
                       }
                       if (pdS == null) pdS = "";
                       pdS = pdS.trim();
                       if (teaS == null) teaS = "";
                       teaS = teaS.trim();
                       if (roomS == null) roomS = "";
                       roomS = roomS.trim();
                       if (staffidS == null) staffidS = "";
                       staffidS = staffidS.trim();
                       if (sectS == null) sectS = "";
                       sectS = sectS.trim();
                       
                       try {
                    	   // Each value goes through trimData with the width used for its field.
                    	   // This also reassigns the shared CurrentYear, CurrentDistrict and
                    	   // CurrentSchoolS fields.
                    	   pdS = mutil.trimData(pdS,2);
                    	   recourse = mutil.trimData(recourse,16);
                    	   teaS = mutil.trimData(teaS,25);
                    	   roomS = mutil.trimData(roomS,6);
                    	   gradeS = mutil.trimData(gradeS,2);
                    	   staffidS = mutil.trimData(staffidS,9);
                    	   cocorcode = mutil.trimData(cocorcode,12);
                    	   CurrentYear = mutil.trimData(CurrentYear,4);
                    	   CurrentDistrict = mutil.trimData(CurrentDistrict,6);
                    	   CurrentSchoolS = mutil.trimData(CurrentSchoolS,9);
                    	   sectS = mutil.trimData(sectS,12);
                    	   dowS = mutil.trimData(dowS,7);
                           // The SET clause is built as text, so every value passes through
                           // sqlText to double its quotes; the section, year, district and school
                           // are passed as separate arguments.
                           PamsData bPD = rlogic.updateSetSchedprdElementsOnSection(sectS, CurrentYear, CurrentDistrict, CurrentSchoolS,
                        		 "scclsprd='"+sqlText(pdS)+"', sccor='"+sqlText(recourse)+"', sctea='"+sqlText(teaS)+"', scclsrm='"+sqlText(roomS)+"', scgrade='"+sqlText(gradeS)+"', "+
                                 "scstaffnum='"+sqlText(staffidS)+"', sccorcode='"+sqlText(cocorcode)+"',"+
                                 "scdow='"+sqlText(dowS)+"' ",new PCLDataLink(PAMSFrame.getConnection()), true);
                           try {
                        	   if (bPD != null) {
                        		   // Row 0 holds an error flag and row 1 the message; a dialog
                        		   // appears only when the flag is "true" and the message is
                        		   // non-blank.
                        		   String herrS = StringUtil.scrub(bPD.get_ROWS().elementAt(0).toString());
                                   String errormsgS = StringUtil.scrub(bPD.get_ROWS().elementAt(1).toString());
                                   if ((herrS.equals("true"))&&(!errormsgS.equals(""))) {
                                	   showDialog sd = new showDialog(cPane,"Problem updating student schedules.\n\nERROR:\n\n"+errormsgS,true);
                                	   sd = null;
                                   }
                        	   }
                           }
                           catch(Exception e) {
                        	   e.printStackTrace();
                           }
                           bPD = null;
                       } catch (Exception upschedrecs) {
        			System.out.println("in method 'checkSections()' of scInitCounts.java, exception upschedrecs is:  " + upschedrecs);
        		}
                   } while (CentralQuery.next());
                   // The shared result set is closed and cleared once every section has been
                   // handled.
                   try { CentralQuery.close();CentralQuery=null; } catch(Exception closeCentralQuery){}
                   try { schupPS.close();schupPS=null; } catch(Exception closeschupPS){}
               }
               catch (SQLException sqle) { } catch (NullPointerException npe) { } catch (Exception exc) { }
           }
       }
       catch(Exception checksectAllerr) {
           System.out.println("in method 'checkSections(), of scInitCounts.java, exception checksectAllerr is:  "+checksectAllerr);
           try {
               showDialog sd = new showDialog(cPane,"Problem updating student schedules.\n\nERROR:\n\n"+checksectAllerr.toString(),true);
           }
           catch(Exception paneerr1) {  }
           return;
       }
   } /* end --> checkSections() */
   /**
    * Doubles each apostrophe so a value can sit inside a quoted SQL literal: O'Neil becomes
    * O''Neil. Callers replace nulls with "" before calling.
    */
   private String sqlText(String s) {
       return s.replace("'", "''");
   }
   /**
    * Returns the cocorcode of the first cached course whose cocorlocal equals the resource course
    * and whose cogdfrom equals the grade as a number. A blank course or grade, a read failure or
    * no match all give "".
    */
   private String getstatecode(String myresocrsS,String myresogdS,String indistS) {
       if (myresocrsS == null) myresocrsS = "";
       myresocrsS = myresocrsS.trim();
       if (myresogdS == null) myresogdS = "";
       myresogdS = myresogdS.trim();
       if (indistS == null) indistS = "";
       indistS = indistS.trim();
       if ((myresocrsS.equals(""))||(myresogdS.equals(""))) return "";
       if (indistS.equals("")) indistS = CurrentDistrict;
       indistS = indistS.trim();
       Container cPane = null;
       try {
           if (Dialog) {
               cPane = parentDial.getContentPane();
           }
           else {
               cPane = parentFrame.getContentPane();
           }
       }
       catch(Exception getcpane) { System.out.println("exception getcpane is:  "+getcpane); }
       PreparedStatement crsPS = null;
       try {
           // The courses query runs only when there are no cached rows and it has not yet been
           // tried for this school. It skips rows whose cocomm contains "O" and keeps those with a
           // null or empty cocomm.
           if (((crsRS == null)||(!crsRS.first()))&&(!crsalreadyreadBool)) {
               crsalreadyreadBool = true;
               String selcrsS = "select cocorcode, cocorlocal, cogdfrom from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '')";
               crsPS = dl.prepareStatement(selcrsS,false);
               crsRS = crsPS.executeQuery();
           }
       }
       catch(Exception buildinitcrsRS) {
           System.out.println("exception buildinitcrsRS is:  "+buildinitcrsRS);
           System.out.println("was trying to fetch active courses for district:  "+CurrentDistrict);
           if ((!crserrshowBool)&&(cPane != null)) {
               showDialog sd = new showDialog(cPane,"Problem trying to read in courses to get\nstate codes from the courses file.\n\nERROR:\n\n"+buildinitcrsRS.toString(),true);
           }
           crserrshowBool = true;
       }
       try {
           //'myresocrsS' is already a local course number since it was read from the resource table
           int convgdI = -10;
           // -10 is the marker for "no grade parsed", and the scan runs only when atoi gives a
           // different value.
           convgdI = Functions.atoi(myresogdS);
           if ((convgdI != -10)&&(crsRS != null)&&(crsRS.first())) {
               // Linear scan from the first cached row on each call, so the cost grows with the
               // size of the courses table times the number of sections.
               do {
                   String mycourseS = crsRS.getString("cocorlocal");
                   if (mycourseS == null) mycourseS = "";
                   mycourseS = mycourseS.trim();
                   String mycdS = crsRS.getString("cocorcode");
                   if (mycdS == null) mycdS = "";
                   mycdS = mycdS.trim();
                   int mygdI = crsRS.getInt("cogdfrom");
                   if ((mycourseS.equals(myresocrsS))&&(mygdI == convgdI)) {
                       return mycdS;
                   }
               } while(crsRS.next());
           }
           return "";
       }
       catch(Exception getstatecodeex) {
           System.out.println("in method 'getstatecode', exception getstatecodeex is:  "+getstatecodeex);
           return "";
       }
   } //end --> private String getstatecode(String myresocrsS,String myresogdS,String indistS)


         /**
          * Returns the cocorcode of the first courses row whose cocorlocal equals sccor, or ""
          * when there is no row or any error occurs; the grade is not considered.
          */
         public String getCocorcode (String sccor) {

          ResultSet rs = null;
          String sql = "select cocorcode from courses where ";
          sql = sql + " cocorlocal = ?";
          String cocorcode = "";
          try {
             PreparedStatement corPS = dl.prepareStatement(sql,false);
             corPS.setString(1,sccor);
             rs = corPS.executeQuery();
             try { rs.first();
                   cocorcode = rs.getString("cocorcode");
                   if (cocorcode == null) cocorcode = "";
                   cocorcode = cocorcode.trim();
             }
             catch(Exception firstCrsEx) { cocorcode = ""; /*empty query*/ }
             rs.close();
          }
          catch (SQLException e) {
             System.out.println("SQL error: "+sql);
          }
          catch (NullPointerException e) {
             System.out.println("NullPointer error: "+sql);
          }
          catch (Exception e) {
             System.out.println("SQL error: "+sql);
          }
          return cocorcode;
       }

   /**
    * Has an empty body; state is released by closeall.
    */
   public void dipose() {
             
   }
   /**
    * For every resource row of CurrentYear, across all schools and districts, sets teacher, room,
    * grade and section on the schedprd rows with the same year, course and period. Progress goes
    * to pBar and the title of progressFrame.
    */
   public void checkCourses() {
       String SelectS = "SELECT resection, reperiod, recourse, reteacher, reroom, regrade, remax, "+
                        "regp1, regp2, regp3, regp4 FROM resource WHERE reyear=?";
       PreparedStatement ccPS = null;
       // Cleared first, so if the query fails the null result ends the loop below in the
       // NullPointerException handler.
       CentralQuery = null;
       try {
           ccPS = dl.prepareStatement(SelectS,false);
           ccPS.setString(1, CurrentYear);
           CentralQuery = ccPS.executeQuery();
       }
       catch(Exception fetchresochkcrses) {
           System.out.println("in method 'checkCourses()', exception 'fetchresochkcrses' is:  "+fetchresochkcrses.toString());
       }
       String rteaS        = "";
       String rroomS       = "";
       String rgdS         = "";
       String rsectionS    = "";
       String rcourseS     = "";
       String rpdS         = "";
       String UpdateS      = "";
       try {
           CentralQuery.last();
           int ofTotal1 = CentralQuery.getRow();
           int corRecCnt = 0;
           CentralQuery.first();
           progressFrame.setTitle("Verifying Schedule Data - courses");
           int lastspot = 0;
           do {
               corRecCnt++;
               
               try { 
            	   int spot = ((corRecCnt*100) / ofTotal1);
            	   pBar.setValue(spot); 
            	   if (lastspot > spot) pBar.paint(pBar.getGraphics()); 
            	   lastspot = spot;
               }
               catch(Exception exc) {
                   
               }            
               
              // getValue reads the shared CentralQuery row and returns "" for null columns.
              rteaS        = getValue("reteacher");
              rroomS       = getValue("reroom");
              rgdS         = getValue("regrade");
              rsectionS    = getValue("resection");
              rcourseS     = getValue("recourse");
              rpdS         = getValue("reperiod");
              rteaS = mutil.trimData(rteaS,25);
              rroomS = mutil.trimData(rroomS,6);
              rgdS = mutil.trimData(rgdS,2);
              rsectionS = mutil.trimData(rsectionS,12);
              if (rcourseS == null) rcourseS = "";
              rcourseS = rcourseS.trim();
              if (rpdS == null) rpdS = "";
              rpdS = rpdS.trim();
              // Parameterized, so course and period values need no quoting; every parameter is
              // bound as a string in the order they are added.
              UpdateS = "UPDATE schedprd SET sctea = ?, scclsrm = ?, scgrade = ?, " +
                                    "scsec = ? WHERE scyear = ? and sccor = ? " +
                                    "and scclsprd = ?";
              Vector upParamsV = new Vector(1,1);
              upParamsV.addElement(rteaS);
              upParamsV.addElement(rroomS);
              upParamsV.addElement(rgdS);
              upParamsV.addElement(rsectionS);
              upParamsV.addElement(CurrentYear);
              upParamsV.addElement(rcourseS);
              upParamsV.addElement(rpdS);
              Update(UpdateS,upParamsV);
           } while (CentralQuery.next());
       } catch (SQLException sqle) {
       } catch (NullPointerException npe) {
       } catch (Exception exc) { }
   }
   /**
    * Reads one column of the current StudentQuery row, trimmed; null or any error gives "".
    */
   private String getCountValue(String Field) {
      String value       = "";
      try {
         value = StudentQuery.getString(Field);
         if (value == null) value = "";
         value = value.trim();
      }
      catch(Exception npe) {
          System.out.println("exception npe in 'getCountValue' is:  "+npe);
          System.out.println("Field was:  "+Field+", using returning a blank value");
          value = "";
      }
      return value;
   }
   /**
    * Runs a complete SQL string with no parameters; failures are logged with the statement text.
    */
   private void Update(String Exe) {
      try { dl.executeUpdate(Exe,false); }
      catch(java.sql.SQLException ex) {
          System.out.println("in 'Update' method, exception ex is:  "+ex);
          System.out.println("update query 'Exe' was:  "+Exe);
      }
   }
   /**
    * Binds params in order as strings to the placeholders, so the vector must match the
    * placeholder count. The statement is always closed in finally, and a failure is only logged.
    */
   private void Update(String Exe, Vector params) {
      PreparedStatement uPS = null;
      try {
          uPS = dl.prepareStatement(Exe,false);
          for (int pI = 0; pI < params.size(); pI++) uPS.setString(pI + 1,(String)params.elementAt(pI));
          uPS.executeUpdate();
      }
      catch(Exception ex) {
          System.out.println("in 'Update' method, exception ex is:  "+ex);
          System.out.println("update query 'Exe' was:  "+Exe);
      }
      finally {
          try { if (uPS != null) uPS.close(); } catch(Exception closeuPS) {}
      }
   }
   /**
    * Worker body. For each entry of procschoolsV it re-aligns schedules when the checkbox is still
    * selected and the school is flagged "Y", then calls initializeCounts once. At the end it marks
    * the run finished and disposes of the parameter dialog.
    */
   private void innerInitCounts() {
       stopThread = false;
       try {
           // Year and district are read again from the combos, so a change made after START INIT
           // but before this point is used.
           CurrentYear = yearCB.getSelectedItem().toString();
           CurrentYear = CurrentYear.trim();
           CurrentDistrict = districtCB.getSelectedItem().toString();
           CurrentDistrict = CurrentDistrict.trim();
           int rI = 0;
           while (rI < procschoolsV.size()) {
               Vector tV = (Vector)procschoolsV.elementAt(rI);
               CurrentSchoolS = tV.elementAt(0).toString();
               if (CurrentSchoolS == null) CurrentSchoolS = "";
               CurrentSchoolS = CurrentSchoolS.trim();
               String updateschedS = tV.elementAt(1).toString();
               if (updateschedS == null) updateschedS = "";
               updateschedS = updateschedS.trim();
               // Cancel is tested before and after each school, so a cancel during checkSections
               // stops the remaining schools and also skips initializeCounts.
               if (stopThread) {
                   try { initWindow.setVisible(false); initWindow.dispose(); initWindow = null; }
                   catch(Exception remwin) {}
                   break;
               }
               if ((updateFromMsC.isSelected())&&(updateschedS.equals("Y"))) {
                   progressTF.setText("Re-aligning schedule records for YR:  "+CurrentYear+"  DIST:  "+
                                      CurrentDistrict+"  SCH:  "+CurrentSchoolS+"...please wait");
                   // Makes getstatecode read the courses table again for this school, and the
                   // cached rows are closed after the school.
                   crsalreadyreadBool = false;
                   showProgress();
                   checkSections();
                   try { crsRS.close();crsRS=null; } catch(Exception closecrsRS) {}
               }
               try { progressFrame.setVisible(false); progressFrame.dispose(); } catch(Exception remp){}
               if (stopThread) {
                   try { initWindow.setVisible(false); initWindow.dispose(); initWindow = null; }
                   catch(Exception remwin) {}
                   break;
               }
               rI++;  //let's go to the next school
           } /* end --> while (rI < procschoolsV.size()) */
           // initializeCounts returns at once when stopThread is set, so a cancelled run
           // initializes no counts.
           initializeCounts();  //call to finalize matters
           System.out.println("************************************");
           System.out.println("* FINISHED INITIALIZING THE COUNTS *");
           System.out.println("************************************");
       } /* end --> try  */
       catch(Exception exc) {
           exc.printStackTrace();
           System.out.println("in method 'innerInitCounts' of scInitCounts.java, exception 'exc' is:  "+exc.toString());
           JOptionPane.showMessageDialog(parent,"Problem occured while processing the schools for update.\n\nERROR:\n\n"+exc.toString(),
                                         "ERROR Processing The Schools",JOptionPane.INFORMATION_MESSAGE);
       }
       // Marks the run finished; this also makes any loop still polling the flag exit.
       stopThread = true;
       initErrV.addElement(getTime());
       try { initWindow.setVisible(false); initWindow.dispose(); initWindow = null; }
       catch(Exception remwin) {}
   }
   /*
   **########################################################################
   -->  re-initializes the master schedule counts for all or the selected schools
   **########################################################################
   */
    private void initializeCounts() {
        try {
            // A cancelled run does not start the count initialization.
            if (stopThread) return;
            Container cPane = null;
            try {
                if (Dialog) {
                    cPane = parentDial.getContentPane();
                }
                else {
                    cPane = parentFrame.getContentPane();
                }
            }
            catch(Exception getcpane) { System.out.println("exception getcpane is:  "+getcpane); }
            if (rlogic == null) rlogic = new reMastEditorLogic(PAMSFrame.getConnection());
                
                // Starts the one-second timer that shows "UPDATING COUNTS...PLEASE WAIT" in
                // progressTF while the calls below run.
                starttaskperformertimer();
                PamsData iPD = null;
                // ALL makes one call with a blank school and the all-schools flag. Otherwise each
                // school in procschoolsV gets its own call, including schools flagged "N", whose
                // schedules were not re-aligned.
                if (initAllSchoolsBool) {
                    iPD = rlogic.initializeCounts(CurrentYear,CurrentDistrict,"",true,"resource",activeCB.isSelected(),userAsOfDateS,true,"",new PCLDataLink(PAMSFrame.getConnection()));
                    try {
                        // As in checkSections, row 0 is the error flag and row 1 the message; a
                        // dialog appears only when both say there is an error.
                        if ((iPD != null)&&(iPD.getRowCount() > 0)) {
                        	String haserrS = StringUtil.scrub(iPD.get_ROWS().elementAt(0).toString());
                            String errmsgS = StringUtil.scrub(iPD.get_ROWS().elementAt(1).toString());
                            if ((haserrS.equals("true"))&&(!errmsgS.equals(""))) {
                 	           showDialog sd = new showDialog(cPane,"Problem initializing the master schedule counts.\n\nERROR:\n\n"+
                 	        		   errmsgS,true);
                 	           sd = null;
                            }
                        }
                    }
                    catch(Exception e) {
                 	   e.printStackTrace();
                    }
                    iPD = null;
                }
                else if ((procschoolsV != null)&&(procschoolsV.size() > 0)) {
                    for (int pI = 0; pI < procschoolsV.size(); pI++) {
                        Vector cV = new Vector(1,1);
                        cV = (Vector)procschoolsV.elementAt(pI);
                        if (cV == null) cV = new Vector(1,1);
                        if (cV.size() > 0) {
                            String cSchS = cV.elementAt(0).toString();
                            cV = null;
                            if (cSchS == null) cSchS = "";
                            cSchS = cSchS.trim();
                            iPD = rlogic.initializeCounts(CurrentYear,CurrentDistrict,cSchS,false,"resource",activeCB.isSelected(),userAsOfDateS,true,"",new PCLDataLink(PAMSFrame.getConnection()));
                            try {
                                if ((iPD != null)&&(iPD.getRowCount() > 0)) {
                                	String haserrS = StringUtil.scrub(iPD.get_ROWS().elementAt(0).toString());
                                    String errmsgS = StringUtil.scrub(iPD.get_ROWS().elementAt(1).toString());
                                    if ((haserrS.equals("true"))&&(!errmsgS.equals(""))) {
                         	           showDialog sd = new showDialog(cPane,"Problem initializing the master schedule counts.\n\nERROR:\n\n"+
                         	        		   errmsgS,true);
                         	           sd = null;
                                    }
                                }
                            }
                            catch(Exception e) {
                         	   e.printStackTrace();
                            }
                            iPD = null;
                        }
                    }
                } /* end --> else for initAllSchoolsBool == false */
            // The timer stops itself on its next tick once this flag is set.
            try { stoptimerBool = true; } catch(Exception killtimer) { System.out.println("in method closeall(), exception killtimer is:  "+killtimer.toString()); }            
            // Flips the selection of the static scStuSchedule.reloadStudent checkbox; any
            // exception here is logged as non-critical and ignored.
            try { 
            	if (scStuSchedule.reloadStudent.isSelected()) scStuSchedule.reloadStudent.setSelected(false);
            	else scStuSchedule.reloadStudent.setSelected(true);
            }
            catch(Exception scStuSchedulereloaderr) {
                System.out.println("in method 'initializeCounts', exception 'scStuSchedulereloaderr' is:  "+scStuSchedulereloaderr.toString());
                System.out.println("this is NOT critical, just not called from scStuSchedule maintenance program");
            }
        }
        catch (Exception initcntserr1) {
            System.out.println("in method 'initializeCounts' of scInitCounts.java, exception 'initcntserr1' is:\n\n"+initcntserr1.toString());
            JOptionPane.showMessageDialog(parent,"Problem occured while 'intializing counts'.\n\nERROR:\n\n"+initcntserr1.toString(),
                                          "ERROR Performing The Counts Process",JOptionPane.INFORMATION_MESSAGE);
        }
        
    }
    /**
     * Counts distinct students of one section in each grading period and writes each count to the
     * regp1..regp4 column of that section's resource row. Rows come back sorted by grading period,
     * so a group ends when the period value changes.
     */
    public Vector countClass(String section) {
        Vector returnV     = new Vector(1,1);
        try {
            pause              = true;
            stopThread         = false;
            initSecV           = new Vector(1,1);
            initSchoolV        = new Vector(1,1);
            initGPV            = new Vector(1,1);
            initErrV           = new Vector(1,1);
            updateErrV         = new Vector(1,1);
            initErrV.addElement(getTime());
            String gpS           = "";
            String laststu       = "";
            String thisstu       = "";
            String lastgrading   = "";
            String grading       = "";
            String school        = CurrentSchoolS;
            Vector selParamsV    = new Vector(1,1);
            // Joins schedule rows to student rows for the section and year; the school filter is
            // added only when doSchool is set, and the district filter only when doDistrict is set
            // and the district is not "700".
            String SelectS       = "SELECT DISTINCT stsidno,scgrdprd FROM schedprd,stu0001 WHERE stsidno=scsidno and scsec=? "+
                                   "and styear=scyear and scyear=?";
            selParamsV.addElement(section);
            selParamsV.addElement(CurrentYear);
            if (doSchool) {
                SelectS += " and stschool = ?";
                selParamsV.addElement(CurrentSchoolS);
            }
            if ((doDistrict)&&(!(CurrentDistrict.equals("700")))) {
                SelectS += " and stdistrict = ?";
                selParamsV.addElement(CurrentDistrict);
            }
            SelectS += " ORDER BY scgrdprd, stsidno";
            boolean starting     = true;
            int trueCount        = 0;
            float stuRecCntI     = 0;
            float ofTotal        = 0;
            try {
                Query(SelectS,selParamsV); 
                try {
                    StudentQuery.last();
                    ofStu = StudentQuery.getRow();
                    // With no rows the four counts are zeroed and nothing is written.
                    if (ofStu < 1) {
                        first                  = 0;
                        second                 = 0;
                        third                  = 0;
                        fourth                 = 0;
                        return new Vector(1,1);
                    }
                    ofTotal           = (float)ofStu;
                    StudentQuery.first();
                } catch (SQLException sqle) {
                    updateErrV.addElement("No Match Exists Between Student Master and Master Schedule Tables.");
                    return new Vector(1,1);
                } catch (NullPointerException npe) {
                    updateErrV.addElement("No Match Exists Between Student Master and Master Schedule Tables.");
                    return new Vector(1,1);
                }
                starting           = false;
                lastgrading        = getCountValue("scgrdprd");
                // The cursor moves to the second row and trueCount counts the first row, so each
                // loop pass compares the current row with the group before it.
                try { StudentQuery.next(); trueCount++; } catch(SQLException sqle) { }
                do {
                  if (pause) {
                    progressFrame.repaint();
                    progressFrame.toFront();
                    int j            = 0;
                    for (int i = 0; i < 1 * 20; i++) j++;
                  }
                  stuRecCntI++;
                  // Past the last row the period reads as "", which always differs from the last
                  // group and so forces the final group to be written.
                  grading = StudentQuery.isAfterLast() ? "" : getCountValue("scgrdprd");
                  // Trace for periods 1, 1, 2: the second row keeps the count at 2, the third row
                  // writes regp1 = '2, and the pass after the last row writes regp2 = '1.
                  if (!(grading.equals(lastgrading))) {
                    try {
                        // A non-numeric period throws NumberFormatException, and that group's
                        // count is not written.
                        int gradint = Integer.parseInt(lastgrading);
                        lastgrading = grading;
                        switch (gradint)
                        {
                            case 1:    gpS = "regp1 = '"+trueCount;
                                       first = trueCount;
                                       break;
                            case 2:    gpS = "regp2 = '"+trueCount;
                                       second = trueCount;
                                       break;
                            case 3:    gpS = "regp3 = '"+trueCount;
                                       third = trueCount;
                                       break;
                            case 4:    gpS = "regp4 = '"+trueCount;
                                       fourth = trueCount;
                                       break;
                            default:  break;
                        }
                        trueCount = 0;
                        if (immediateReturn) {
                            returnV.addElement(gpS);
                        }
                        // gpS ends with the opening quote, so the statement reads, for example,
                        // "regp1 = '2' WHERE ...".
                        String UpdateS = "UPDATE resource SET "+gpS+"' WHERE resection = ? and reschool = ? and reyear = ?";
                        Vector upParamsV = new Vector(1,1);
                        upParamsV.addElement(section);
                        upParamsV.addElement(school);
                        upParamsV.addElement(CurrentYear);
                        Update(UpdateS,upParamsV);
                    }
                    catch(NumberFormatException nfe) { }
                    lastgrading        = grading;
                  }
                  trueCount++;
                } while (((StudentQuery.next())||(!grading.equals(""))) && (!stopThread));
            } catch (SQLException sqle) {
            }
            try { StudentQuery.close(); } catch (SQLException sqle) {  }
            try { 
            	if (scStuSchedule.reloadStudent.isSelected()) scStuSchedule.reloadStudent.setSelected(false);
            	else scStuSchedule.reloadStudent.setSelected(true);
            }
            catch(Exception scStuSchedulereloaderr1) {
                System.out.println("in method 'countClass', exception 'scStuSchedulereloaderr1' is:  "+scStuSchedulereloaderr1.toString());
                System.out.println("this is NOT critical, just not called from scStuSchedule maintenance program");
            }
            // Marks the counting run finished, like innerInitCounts does.
            stopThread = true;
            initErrV.addElement(getTime());
            progressFrame.dispose();
            return returnV;
        }
        catch (Exception cntclasserr) {
            System.out.println("in method 'countClass' of scInitCounts.java, exception 'cntclasserr' is:\n\n"+cntclasserr.toString());
            JOptionPane.showMessageDialog(parent,"Problem occured while changing the counts.\n\nERROR:\n\n"+cntclasserr.toString(),
                                          "ERROR Performing The Counts Process",JOptionPane.INFORMATION_MESSAGE);
        }
        return returnV;
    } /* end --> countClass(String section) */
    /**
     * Shows the rows of thisLists as a sortable table in a non-modal dialog. The previous dialog
     * is disposed when the title is the same and emptied when it differs.
     */
    private void showDialog(String thisTitle, Vector thisLists) {
      if ((selectDialog != null)&&(thisTitle.equalsIgnoreCase(lastTitle)))
          selectDialog.dispose();
      else if (selectDialog != null)
          selectDialog.removeAll();
      lastTitle = thisTitle;
      if (Dialog)
          selectDialog = new JDialog(parentDial,false);
      else
          selectDialog = new JDialog(parentFrame,false);
      selectDialog.setTitle(thisTitle);
      Container tempCon = selectDialog.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      JPanel centerPanel = new JPanel(new GridLayout(1,1));
      centerPanel.setBackground(panelbg);
      SetTable(thisLists,10,10,600,300);
      centerPanel.add(TableScroll2);
      tempCon.add(centerPanel,BorderLayout.CENTER);
      selectDialog.setBounds(2,55,530,325);
      selectDialog.setVisible(true);
    } /* end --> showDialog(String thisTitle, Vector thisLists) */
    /**
     * Splits ErrorArrayS on commas into the table headers, trimming each name; with the current
     * value that gives six columns.
     */
    public void createTableHeaders2() {
        headers = new Vector(1,1);
        StringTokenizer str = null;
        str = new StringTokenizer(ErrorArrayS,",");
        int len = str.countTokens();
        for(int ii = 0; ii < len; ii++) {
            String s = str.nextToken();
            if(MiscFunctions.isEmptyOrNull(s))
            s = "";
            else
            s = s.trim();
            headers.addElement(s);
        }
    } /* end --> public void createTableHeaders2() */
    /**
     * Headers are built only the first time, when TableScroll2 is still null. Each call builds a
     * new model, sorter, table and scroll pane from listVector, fitted to the header count.
     */
    private void SetTable(Vector listVector,int TableStartLeft,int TableStartTop, int TableWidth,
	                                         int TableHeight) {
         try {
            if (TableScroll2 == null) createTableHeaders2();
            Object[][] obj = VOV2MDObjectArray.fixVector(listVector,listVector.size(),headers.size());
            model2 = new defTableModel(obj, headers);
            sorter2 = new TableSorter(model2);
            blockTable = new JTable(sorter2);
            sorter2.addMouseListenerToHeaderInTable(blockTable);
            blockTable.setSelectionBackground(lightBlueColor);
            
            blockTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            TableScroll2 = new JScrollPane(blockTable,
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
            JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            TableScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            blockTable.setPreferredScrollableViewportSize(new Dimension(TableWidth,TableHeight));
            blockTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            blockTable.setFont(new Font("Times",Font.PLAIN,10));
            setColumns(blockTable);
         } catch (ArrayIndexOutOfBoundsException aioobe) {}
      } /* end --> private void SetTable(Vector listVector,int TableStartLeft,int TableStartTop, int TableWidth,
	                                                    int TableHeight) */
      public void setColumns(JTable tempTable) {
          TableColumn column = null;
          tempTable.setRowHeight(17);
          javax.swing.JTextField UneditableTextField = new JTextField();
          UneditableTextField.setEditable(false);
          tempTable.setCellSelectionEnabled(false);
          tempTable.setRowSelectionAllowed(true);
          int lastSize = tempTable.getColumnCount();
          int thin = 30;
          int small = 43;
          int normal = 60;
          int wide = 65;
          int extrawide = 120;
        for (int i = 0; i < lastSize; i++) {
            column = tempTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i) {
                case 0: column.setPreferredWidth(extrawide+normal);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("STUDENTS NAME "+assignToolTip("stlname"));
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                case 1: column.setPreferredWidth(wide);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("STUDENTS ID "+assignToolTip("stsidno"));
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer);
                        break;
                case 2: column.setPreferredWidth(wide);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("COURSE SECTION: "+assignToolTip("scsec"));
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                case 3: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("GRADING PD: "+assignToolTip("scgrdprd"));
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                case 4: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("SCHOOL "+assignToolTip("stschool"));
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer);
                        break;
                case 5: column.setPreferredWidth(extrawide+extrawide+extrawide+extrawide);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("ERROR DESCRIPTION: ONE OF THE FIELDS IN THIS MESSAGE WAS NULL");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                default: column.setPreferredWidth(small);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("UNDECIDED");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer);
                        break;
            } // End switch i;
        } // End for loop
    } /* end --> public void setColumns(JTable tempTable) */
    /**
     * Returns the number of rows the query produces, not a COUNT column: a query giving three rows
     * returns 3. Any failure returns 0.
     */
    private int getSectionCount(String Query) {
         try {
             ResultSet tmpCheckRS = null;
             try { tmpCheckRS = dl.executeQuery(Query,false); }
             catch(java.sql.SQLException ex2) {
                 System.out.println("in 'getSectionCount', SQLException ex2 is:  "+ex2);
                 System.out.println("in 'getSectionCount' unable to generate resultset tmpCheckRS");
                 System.out.println("possible problem with query 'Query':  "+Query);
                 try { tmpCheckRS.close(); return 0; } catch(Exception rsEx) { return 0; }
             }
             try { tmpCheckRS.first(); } catch(Exception procCheckRS) {
                 try { tmpCheckRS.close(); return 0; } catch(Exception rsEx) { return 0; }
             }
             try {
                 int numCheckI = 0;
                 if ((tmpCheckRS != null)&&(tmpCheckRS.first())) {
                     tmpCheckRS.last();
                     numCheckI = tmpCheckRS.getRow();
                 }
                 try { tmpCheckRS.close(); } catch(Exception rsEx) {}
                 return numCheckI;
             } catch(Exception procCheckRS) {
                 try { tmpCheckRS.close(); return 0; } catch(Exception rsEx) { return 0; }
             }
         }
         catch(Exception getCntEx) {
             System.out.println("in 'getSectionCount', exception getCntEx is:  "+getCntEx);
             System.out.println("Query was:  "+Query);
             System.out.println("returning 0");
             return 0;
         }
    } //end --> private int getSectionCount(String Query)
    /**
     * On failure StudentQuery keeps whatever it held before.
     */
    private void Query(String Query) {
      try { StudentQuery = dl.executeQuery(Query,false); }
      catch (SQLException e) {
        SQLException ex = e;
        while (ex != null) {
          String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();
          ex = ex.getNextException(); 
        }
      }
    }
    /**
     * Binds params as strings in order; if prepare or execute fails, StudentQuery keeps its
     * earlier value.
     */
    private void Query(String Query, Vector params) {
      try {
        PreparedStatement qPS = dl.prepareStatement(Query,false);
        for (int pI = 0; pI < params.size(); pI++) qPS.setString(pI + 1,(String)params.elementAt(pI));
        StudentQuery = qPS.executeQuery();
      }
      catch (Exception e) {
        System.out.println("in 'Query' method, exception e is:  "+e);
      }
    }
    /**
     * Like Query but fills CentralQuery, and prints each SQLException in the chain.
     */
    private void Query2(String Query) {
        try { CentralQuery = dl.executeQuery(Query,false); }
        catch (SQLException e) {
          SQLException ex = e;
          while (ex != null) {
            String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();
            ex = ex.getNextException();
            System.out.println(message3);
          }
        }
    }
    /**
     * Trimmed value of a column of the current CentralQuery row; a null value or a read error
     * gives "".
     */
    private String getValue(String Field) {
      String temp="";
      try { temp = CentralQuery.getString(Field).trim(); }
      catch (SQLException sqle) { }
      catch (NullPointerException npe) { temp = ""; }
      return temp;
    }
    /**
     * Runs a statement with no result, printing every chained SQLException on failure.
     */
    private void Execute(String Exe) {
      try {
        dl.execute(Exe,false);
      }
      catch (SQLException e) {
        SQLException ex = e;
        while (ex != null) {
          String message3 = "SQL Exception: "+ex.getMessage();
          ex = ex.getNextException();
          System.out.println(message3);
        }
      }
    }  //end execute
    /**
     * Read-only table model over a fixed two-dimensional array. Its own headers field hides the
     * outer class's headers and holds the vector passed in; getColumnClass takes the type of row
     * 0's value.
     */
    private class defTableModel extends AbstractTableModel {
        public defTableModel(Object[][] obj,Vector head) {
            data = obj;
            headers = head;
        }
        public int getRowCount() {
            int rowlength = 0;
            try {
                rowlength = data.length;
            } catch(NullPointerException npe) {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
        }
        public int getColumnCount() {
            return headers.size();
        }
        public Object getValueAt(int row, int col) {
            return data[row][col];
        }
        public String getColumnName(int col) {
            String s = (String) headers.get(col);
            if(MiscFunctions.isEmptyOrNull(s))
            s = "";
            return s;
        }
        public Class getColumnClass(int c) {
            return getValueAt(0, c).getClass();
        }
        public boolean isCellEditable(int row, int col) {
            return false;
        }
        /**
         * Not reachable through editing because isCellEditable is always false; changes come only
         * from code, which then fires an update for the cell.
         */
        public void setValueAt(Object value, int row, int col) {
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }
        Object[][] data = (Object[][])null;
        Vector headers = null;
    } /* end --> private class defTableModel extends AbstractTableModel */
    /**
     * Returns only the MM/dd/yyyy date, taken from a clock moved three seconds ahead.
     */
    private String getSLDate() {
        String repdate = null;
        String reptime = null;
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
    } /* end --> private String getSLDate() */
    /**
     * Builds a tooltip of the form "desc1 desc2 - element" from the first datatab row for the
     * name, or "" when there is none. The name is concatenated into the SQL, and the only callers
     * pass fixed column names.
     */
    public String assignToolTip(String dtVarName)
    {   String tt             = "";
        String dtQuery        = null;
        dtQuery = "select element,desc1,desc2 from datatab where element = '"+dtVarName+"' limit 1";
        try
        {
           ResultSet dtrs = dl.executeQuery(dtQuery,false);
           dtrs.first();
           int rows = dtrs.getRow();
           if (rows == 0) return tt;
           if(dtrs.getString("desc1") != null)
              tt = dtrs.getString("desc1").trim();
           if(dtrs.getString("desc2") != null)
              tt = tt + " " + dtrs.getString("desc2").trim();
           if(dtrs.getString("element") != null)
              tt = tt + " - " + dtrs.getString("element").trim();
        }
        catch ( SQLException e )
        {
           String message = "SQL Error: " + e;
           JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return tt;
    } /* end --> assignToolTip(String dtVarName) */
    /**
     * Returns a leading blank entry followed by each distinct sponsor district in order; a read
     * failure ends the list where it stopped.
     */
    private Vector getDistricts() {
      Vector distVector = new Vector(1,1);
      try {
          distVector.addElement("   ");
          String value = "";
          String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
          Query2(SelectGrades);
          try { CentralQuery.first(); } catch (SQLException sqle) { }
          do
          {
             try {
                value = getValue("spdistrict");
             }
             catch(NullPointerException npe) {
                 value = "";
             }
             catch(Exception exc) {
                 value = "";
             }
            distVector.addElement(value);
          } while (CentralQuery.next());
      }
      catch(Exception exc) {}
      return distVector;
    } /* end --> private Vector getDistricts() */
    /**
     * Returns "ALL" followed by "number name" entries for the sponsor rows of the year and
     * district. A blank year is replaced by GetCurrYear's value, and each non-blank filter adds
     * one bound parameter. When no rows are found a message is shown and only "ALL" is returned.
     */
    private Vector getSchools(String inyrS,String indistS) {
        Vector SchoolC = new Vector(1,1);
        try {
            if (indistS == null) indistS = "";
            indistS = indistS.trim();
            if (inyrS == null) inyrS = "";
            inyrS = inyrS.trim();
            if (inyrS.equals("")) {
                GetCurrYear gc = new GetCurrYear();
                try { inyrS = gc.getDate(); } catch(Exception getcurryr) { System.out.println("exception getcurryr is:  "+getcurryr.toString()); }
                gc = null;
            }
            if (inyrS == null) inyrS = "";
            inyrS = inyrS.trim();
            SchoolC.addElement("ALL");
            String SelectSchools = "";
            Vector paramsV = new Vector(1,1);
            SelectSchools = "SELECT DISTINCT spname, spschool FROM sponsor ";
            if (!inyrS.equals("")) {
                SelectSchools += "where spyear=? ";
                paramsV.addElement(inyrS);
            }
            if (!indistS.equals("")) {
                // The district filter starts the WHERE clause when no year filter was added, and
                // is joined with "and" otherwise.
                if (SelectSchools.indexOf("where",0) < 0) {
                    SelectSchools += "where spdistrict = ? ";
                }
                else {
                    SelectSchools += "and spdistrict = ? ";
                }
                paramsV.addElement(indistS);
            }
            SelectSchools = SelectSchools + "order by spschool,spname";
            try {
                PreparedStatement schPS = dl.prepareStatement(SelectSchools,false);
                for (int pI = 0; pI < paramsV.size(); pI++) schPS.setString(pI + 1,paramsV.elementAt(pI).toString());
                CentralQuery = schPS.executeQuery();
            }
            catch(Exception fetchschoolsex) {
                System.out.println("in method 'getSchools', exception fetchschoolsex is:  "+fetchschoolsex);
            }
            try {
                if ((CentralQuery != null)&&(CentralQuery.first())) {
                    do {
                        String tschnumS = CentralQuery.getString("spschool");
                        String tnameS = CentralQuery.getString("spname");
                        if (tschnumS == null) tschnumS = "";
                        tschnumS = tschnumS.trim();
                        if (tnameS == null) tnameS = "";
                        tnameS = tnameS.trim();
                        SchoolC.addElement(tschnumS+" "+tnameS);
                    } while (CentralQuery.next());
                }
                else {
                    Container cPane = null;
                    try {
                        if (Dialog) {
                            cPane = parentDial.getContentPane();
                        }
                        else {
                            cPane = parentFrame.getContentPane();
                        }
                    }
                    catch(Exception getcpane2) {
                        System.out.println("in method 'getSchools', exception getcpane2 is:  "+getcpane2);
                    }
                    showDialog sd = new showDialog(cPane,"Unable to find any sponsor records to populate\n"+
                    "the school selection box for year:  "+inyrS+"\n"+
                    "and district:  "+indistS+"\n",true);
                }
            }
            catch (SQLException sqle) { }
        }
        catch (Exception exc) { }
        return SchoolC;
    } //end --> private  Vector getSchools()
    /**
     * Builds four-digit school-year codes around CurrentYear. For "2324" the base is 2024, so
     * after a leading blank entry the list runs "1819", "1920" and so on to "2526": five years
     * back and two ahead.
     */
    private Vector getYears() {
        Vector yearV = new Vector(1,1);
        Integer YearInt = null;
        try {
            YearInt             = new Integer(CurrentYear);
            String initialYear = "20"+CurrentYear.substring(2,CurrentYear.length());
            Integer integer = YearInt;
            int getRange = Integer.parseInt(initialYear);
            int earlyYear = getRange - 5;
            int lateYear = getRange + 2;
            int nextYear = getRange + 1;
            Integer nextYearInt = new Integer(nextYear);
            Integer secondNextYearInt = new Integer(nextYear + 1);
            yearV.addElement("  ");
            Integer LastYearInt = new Integer(earlyYear - 1);
            String firstYear = LastYearInt.toString();
            for (int i = earlyYear; i < lateYear + 1; i++) {
                YearInt = new Integer(i);
                String secondYear = YearInt.toString();
                yearV.addElement(firstYear.substring(firstYear.length() - 2,firstYear.length())+
                                 secondYear.substring(secondYear.length() - 2, secondYear.length()));
                firstYear = secondYear;
            }
        } catch (java.lang.NullPointerException npe) {
            yearV.addElement("");
        }
        return yearV;
    } /* end --> getYears() */
    /**
     * Accepts MMDDYY or slash-free MMDDYYYY text and inserts slashes before passing it to
     * GetADate. The date that comes back is formatted and written into datetxt.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr = "";
        curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0,2);
            String day   = curDateStr.substring(2,4);
            String year  = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length()== 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0,2);
            String day   = curDateStr.substring(2,4);
            String year  = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null) curDateStr = curDateStr.trim();
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        dateCheck = false;
      if (dateCheck) {
        int setMonth = Integer.parseInt(finDateStr.substring(0,2));
        int setDay = Integer.parseInt(finDateStr.substring(3,5));
        int setYear = Integer.parseInt(finDateStr.substring(6,10));
        Calendar today = (Calendar)new GregorianCalendar(setYear,setMonth,setDay);
        int day = today.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
          JOptionPane.showMessageDialog(initWindow,"The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY",JOptionPane.INFORMATION_MESSAGE);
          return;
        }
        datetxt.setText(finDateStr);
      } /* end --> if (dateCheck) */
      else {
          datetxt.setText(finDateStr);
      } /* end --> else show date check */
    } /* end --> showDate(JTextField datetxt)*/
    /**
     * Current time as " hh:mm:ss" on a 12-hour clock, with a leading space, taken three seconds
     * ahead.
     */
    private String getTime() {
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String timeformat = " hh:mm:ss";
        String currtime = null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        return currtime;
    } /* end --> getTime() */
    /**
     * Restarts the existing timer or creates one firing every second; stoptimerBool is cleared on
     * every path so the first tick does not stop it.
     */
    private void starttaskperformertimer() {
        try {
            if (mytimer != null) {
                try {
                    stoptimerBool = false;
                    mytimer.restart();
                }
                catch(Exception restarttasktimer) {
                   System.out.println("in method 'starttaskperformertimer', exception restarttasktimer is:  "+restarttasktimer.toString());
                   restarttasktimer.printStackTrace();
                }
            }
            else {
                stoptimerBool = false;
                mytimer = new Timer(ONE_SECOND,new sctaskPerformer());
                mytimer.start();
            }
        }
        catch(Exception starttaskperformertimer) {
            System.out.println("in method 'starttaskperformertimer', exception starttaskperformertimer is:  "+starttaskperformertimer.toString());
            starttaskperformertimer.printStackTrace();
        }
        stoptimerBool = false;
    } /* end --> starttaskperformertimer() */
    /**
     * On each tick, stops the timer when stoptimerBool is set or progressTF is no longer shown;
     * otherwise shows the counts-in-progress text.
     */
    private class sctaskPerformer implements ActionListener {
           public void actionPerformed(ActionEvent evt) {
               try {
                   if ((stoptimerBool)||(!(progressTF.isShowing()))||(!(progressTF.isVisible()))||(mytimer == null)) {
                       try {
                           mytimer.stop();
                           return;
                       }
                       catch(Exception stopnulltimererr) {
                           System.out.println("exception stopnulltimererr is:  "+stopnulltimererr.toString());
                           System.out.println("mytimer was probably null - tried to stop it anyway");
                           return;
                       }
                   }
                   try {
                       if ((rlogic != null)&&(progressTF != null)&&(progressTF.isShowing())) {
                           progressTF.setText("UPDATING COUNTS...PLEASE WAIT");
                       }
                   }
                   catch(Exception checkqshowex) {
                       System.out.println("exception checkqshowex is:  "+checkqshowex);
                   }
               }
               catch(java.lang.OutOfMemoryError memerr) {
                   memerr.printStackTrace();
                   System.err.println("*** MEMORY PROBLEM IN TIMER:  in taskPerformer, exception OutOfMemoryError - memerr is:  "+memerr.toString());
               }
               catch(Exception performtimeraction) {
                   System.out.println("in taskPerformer, exception performtimeraction is:  "+performtimeraction.toString());
                   performtimeraction.printStackTrace();
               }
           } //end --> actionPerformed()
    } /* end --> private class sctaskPerformer implements ActionListener */
    /**
     * Sets stopThread so a running worker exits at its next check, and clears the other flags to
     * their start values. Nearly every other reference is nulled, so code that runs after this
     * call sees null controls and lists.
     */
    private void closeall() {
        try {
            rlogic = null;
            procschoolsV = null;
            startupBool = true;
            pause = false;
            doSchool = false;
            doDistrict = false;
            initAllSchoolsBool = false;
            immediateReturn = false;
            pause2 = false;
            crsRS = null;
            CurrentSchoolS = null;
            CurrentDistrict = null;
            crsalreadyreadBool = false;
            crserrshowBool = false;
            userAsOfDateS = null;
            dateCheck = false;
            activeCB = null;
            asofsetupT = null;
            asOfDateL = null;
            stopThread = true;
            StudentQuery = null;
            updateErrV = null;
            initErrV = null;
            initSecV = null;
            initSchoolV = null;
            initGPV = null;
            ofStu = 0;
            CurrentYear = null;
            lastTitle = null;
            selectDialog = null;
            pBar = null;
            sl1 = null;
            sl2 = null;
            progressFrame = null;
            marker = 0;
            parent = null;
            parentFrame = null;
            parentDial = null;
            Dialog = false;
            panelbg = null;
            yellowColor = null;
            lightBlueColor = null;
            lightGreenColor = null;
            nowDate = null;
            model2 = null;
            sorter2 = null;
            TableScroll2 = null;
            headers = null;
            objArray = null;
            ErrorArrayS = null;
            blockTable = null;
            myDialog = null;
            CentralQuery = null;
            first = 0;
            second = 0;
            third = 0;
            fourth = 0;
            completedSched = false;
            schoolCB = null;
            districtCB = null;
            yearCB = null;
            updateFromMsC = null;
            updateThread = null;
            complatedSched = false;
        }
        catch(Exception closeallerr) {
            System.out.println("in method 'closeall' of 'scInitCounts.java', exception 'closeallerr' is:  "+closeallerr.toString());
        }
    }

    public String getVersion() {
        return VERSION;
    }
} /* end --> public class scInitCounts */
