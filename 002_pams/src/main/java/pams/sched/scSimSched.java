/*
 * Runs the window for scheduling one student. After a permission check and a setup dialog, it
 * lists the school's students and courses. For a chosen student it loads the course requests from
 * schedprd and every section of each requested course from resource, then draws them in one grid
 * per grading period, where a cell holds markers such as ' S:12' (the student's section, with its
 * load) or ' A:9' (an available section). Clicks change only the in-memory ResourceRecords in
 * resourceVector. commitChanges later rewrites the student's schedprd rows and, on Apply, the
 * resource loads. Undo restores resourceVector from copies taken on load and on apply.
 */
package pams.sched;

import PamsCoreLib.misc.PCLCalendarType10Record;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.stButton;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import pams.misc.SysFile;
import pams.misc.getSchool;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.awt.Component;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.StringTokenizer;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import pams.autosched.Courses;
import PamsCoreLib.sched.scResetStudentSchedule;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import javax.swing.JViewport;
import pams.misc.miscPrintSchedules;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSKeyButton;
import PamsCoreLib.misc.getCurrYear;
import java.awt.FlowLayout;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import PamsCoreLib.sched.scSchedprdRecordUtility;
import java.awt.BorderLayout;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import pams.misc.MiscFunctions;

/**
 * The frame keeps all scheduling state in fields that are shared by the loaders, the grids and the
 * listeners. Each constructor runs the same order of steps: defaults, security, the modal setup
 * dialog, and then, unless the run was aborted, student lookup, display, the two lists and the
 * listeners.
 */
public class scSimSched extends JFrame  {

   /**
    * Every constructor builds this link from the master's connection. All queries and updates go
    * through it, including those of SetupDialog and TeachersDialog, which use the frame's link.
    */
   PCLDataLink dlink = null;

   private GridBagLayout gridBagLayout1 = new GridBagLayout();
   private JPanel patPanel = new JPanel();  //main panel that holds tabs
   private JPanel butPanel = new JPanel();  //main panel that holds buttons
   private JPanel infoPanel = new JPanel();
   private GridBagLayout gridBagLayout2 = new GridBagLayout();
   private PAMSLabel stuLabel = new PAMSLabel();  //display student info here
   private PAMSLabel corLabel = new PAMSLabel();  //display number of courses in course table
   private PAMSLabel patLabel = new PAMSLabel();  //display number of requests in request table
   private JPanel gridPanel = null;    //the tab panel holding course requests
   private JScrollPane corScroll = new JScrollPane();  //scrollpane for the courses table
   private JScrollPane stuScroll = new JScrollPane();  //scrollpane for the students table
   /**
    * Index 0 is the course request column and indexes 1 to semCount are the grading period grids,
    * so both arrays have semCount+1 slots. The table index is the grading period number used by
    * the click handlers.
    */
   private JScrollPane[]  patScrolls = null; // scrollpanes for the request tables
   private JTable[]  patTables = null;       //request tables
   /**
    * Column 0 holds the course number shown on each of the 30 request rows. setupPatternTables
    * fills it in the order in which courses first appear in resourceVector.
    */
   private String[][] requestArray = null;
   /**
    * Cell texts indexed as [grid][row][period-1]. setupPatternTables blanks them and appends one
    * marker per section, for example ' A:9 S:12', and the grid models show these arrays directly.
    */
   private String[][][] patStringArray = null;
   private DefaultTableCellRenderer[][][] renderer = null;
   private String[][] corStringArray = null;  //courses string array
   private String[][] stuStringArray = null;  //students string array
   /**
    * One table model per grading period grid. Each wraps one slice of patStringArray, so writes to
    * that slice show after a repaint.
    */
   private defTableModel[] patDtm = null;  //request table model
   private defTableModel corDtm = null;    //courses table model
   private defTableModel stuDtm = null;    //student table model
   private JTable corTable = null;  //table of available courses
   private JTable stuTable = null;
   private Master master = null;
   private PAMSButton confirmChangesButton = new PAMSButton("Confirm", "click to confirm schedule changes");

   //various text elements
   private String sidno = "";
   private String stuLname = "";
   private String stuFname = "";
   private String stuMname = "";
   private String stuGrade = "";
   private String sthomeroom = "";
   protected String schoolNumber = "";
   protected String currentYear = "";
   protected String schoolDistrict = "";
   /**
    * Shown in the title bar and returned by getVersion and getOVersion.
    */
   private String version="v04.22.14.1";

   /**
    * Each constructor recomputes both counts from the schedule type and the calendar, and the
    * setup dialog's OK then overwrites them. semCount is 2 or 4 and sets the number of grids;
    * prdCount sets the number of period columns in each grid.
    */
   private int semCount = 4;  //number of semesters total
   private int prdCount = 4;  //number of periods total

   /**
    * Set for a keypal login. SetupDialog then offers only the user's own school, unless that
    * school is 700.
    */
   private boolean hasKP = false;
   
   /**
    * 'RW' for users who are not keypals. Otherwise it holds the pass type from secadd, and 'NA' or
    * 'RO' stop the run.
    */
   private String Permit = "";

   private Vector requestV = new Vector<Vector>(1,1);  //list of our requests


   /**
    * Light blue colours the second half-year grids and light green the first; yellow backs the
    * info bar, the button bar and the letter bars.
    */
   private final Color lightBlueColor = new Color(204,255,255);
   private final Color panelbg = new Color(102, 153, 153);  //panel color
   private final Color yellowColor = new Color(250, 251, 206);
   private final Color lightGreenColor = new Color(204,255,204);

   private stButton setupButton = new stButton("SETUP", "Setup options for the one student scheduler.");
   private stButton quitButton = new stButton("QUIT", "Exit the program.");
   private stButton transcriptButton = new stButton("TRANSCRIPT", "View the transcript for the student.");
   private stButton helpButton = new stButton ("HELP", "Access the help file.");
   private stButton clearButton = new stButton("CLEAR ALL", "Clears entire table.");
   private stButton unschedButton = new stButton("UNSCHEDULE ALL", "Puts all courses back to request status.");
   private stButton applyButton = new stButton("APPLY", "Applies all actions to database.");
   private stButton undoButton = new stButton("UNDO", "Revert back to last saved schedule.");
   private stButton previewButton = new stButton("PREVIEW", "Preview the schedule.");
   private stButton selfcontButton = new stButton("SELF-CONT", "Schedule a student as self contained for one teacher.");
   private stButton printButton = new stButton("PRINT", "");



   /**
    * sorter wraps the course list model and sorter1 the student list model. Both are replaced each
    * time the lists are queried again.
    */
   private TableSorter sorter = null;
   private TableSorter sorter1 = null;

   //custom timer class
   private DavTimer dt = null;


   /**
    * Letter bars of single-row grid layouts: AlphaClick1 jumps within the course list and
    * AlphaClick2 within the student list.
    */
   private JPanel AlphaClick1 = new JPanel(new GridLayout(1, 20));
   private JPanel AlphaClick2 = new JPanel(new GridLayout(1, 20));

   /**
    * Column index passed to getCellRect in findLetter; it stays 0 until closeAll resets it to 0.
    */
   private int TableCorrect = 0;
   private int index = 0;
   private int numRequests = 0;  //number of requests
   private int lastTop = 0;
   private String FindValueS = "";

   private Vector patternV = new Vector<Vector>(1,1);
   


   private final int MAX_REQUESTS = 30;

   /**
    * resourceVector holds one ResourceRecord per section and starting grading period of every
    * requested course. The grids, the scheduling clicks and the commits all read and change these
    * records in place.
    */
   private Vector scschedprdVector = new Vector<Vector>(1,1);
   private Vector courseVector = new Vector<Vector>(1,1);
   private Vector resourceVector = new Vector<Vector>(1,1);
   /**
    * A deep copy of resourceVector. It is taken after a load while the state is applied, after
    * each commit, after a student double-click, and before delRequest writes a load. performUndo
    * rebuilds resourceVector from it.
    */
   private Vector undoResourceVector = new Vector<Vector>(1,1);  //resources backup for undo if needed
   /**
    * Holds a copy of undoResourceVector, refreshed by loadStudentInfo and by Apply.
    */
   private Vector backupUndoVector = new Vector<Vector>(1,1);  //backup for undo if needed	
   /**
    * Counts every row read by loadRequests, duplicates included. It is not reset there, only by
    * closeAll.
    */
   private int numberRequests = 0;
   /**
    * Guards initPatternTableListeners and reinit. initializePatternTables clears it because it
    * builds new tables, and the listener setup sets it again.
    */
   private boolean initListenersAlready = false; //set flag if listeners setup already
   private boolean uninit = true; //setup dialogs as uninitialized
   /**
    * Grade bounds for the student list. A gradeFrom of '-1' or '-01' means no lower bound, so
    * initStudentsTable then applies only gradeTo.
    */
   private String gradeFrom = "-1";
   private String gradeTo = "12";
   private secadd thisAdd = null;
   boolean clearOnRefresh = true;
   /**
    * True until initCoursesTable first builds corTable and its scroll pane. SetupDialog's OK calls
    * reinit only once it is false, because the constructor builds everything itself on the first
    * run.
    */
   boolean firstRun = true;
   /**
    * Set by a denied permission in checkSecurity or by Cancel in the setup dialog. The
    * constructors then skip loading, building and showing the window.
    */
   boolean abortRun = false;
   /**
    * True while the in-memory schedule matches what was last applied. Scheduling clicks and a
    * deletion of a scheduled course clear it, and Apply sets it. loadOneResource takes a fresh
    * undo snapshot only while it is true, so unapplied edits keep their earlier snapshot.
    */
   boolean applied = true;
   
   /**
    * Passed to Courses when a schedule is reset. It falls back to 'US' when the master returns an
    * empty value.
    */
   private String countryS = "US";

   /**
    * Launch one student scheduler with no student preselected
    * @param mainMaster
    */
   public scSimSched(Master mainMaster){
   // Any exception during construction is reported in an error dialog instead of being thrown, so
   // the caller always gets a frame object, possibly one that is never shown.
   try{
       this.master = mainMaster;
       dlink = new PCLDataLink(master.getConnection());

       // Year, district and school are set three times: from the master here, then by
       // checkSecurity (from secadd for keypals), then by setupDefaultOptions from the system
       // file. The last value stands until the setup dialog lets the user pick others.
       setDefaultVars();
       setTitle("ONE STUDENT SCHEDULER                                             " + version);
       resize(800, 580);
       // A denied permission sets abortRun, which later stops the student lookup and the table
       // setup, although the setup dialog below still opens.
       checkSecurity();
       sidno = "";
       setupDefaultOptions();
       
       // stuGrade is still empty at this point, because no student has been looked up yet.
       String schedtype = getScheduleType(stuGrade);
       //default for 8 period, 4 period unless schedule type 6 or 9
       String numperiodsS = "8";
       // Schedule types 6 and 9 mean 2 grids of 8 periods; every other type means 4 grids of 4
       // periods. For example, type '4' gives semCount 4 and prdCount 4, while type '9' gives 2
       // and 8.
       semCount = 2;
       prdCount = 8;
       if ( !schedtype.equals("6") && !schedtype.equals("9") ){
    	   semCount = 4;
    	   prdCount = 4;
    	   numperiodsS = "4";
       }
       
       // The country goes to the Courses helper used by Unschedule All. A failure to read it keeps
       // the initial 'US'.
       try{
    	   countryS = StringUtil.scrub(mainMaster.getCountry());
       }catch(Exception e){
    	   e.printStackTrace();
       }
       if(countryS.equals(""))
    	   countryS = "US";

       //Determine number of periods
       try{
           // The period count is the calendar type 10 element 'clperiods' for the student's grade.
           // When this school has no value, the entry for school 700 is tried next, unless this
           // school already is 700.
           PCLCalendarType10Record pcal = new PCLCalendarType10Record (dlink.getConnection());
           numperiodsS = pcal.getCalType10ElemByStuGrade(currentYear, schoolDistrict, schoolNumber, "clperiods", false, stuGrade);
           //check for null
           numperiodsS = StringUtil.scrub(numperiodsS);
           if (numperiodsS.equals("") && !schoolNumber.equals("700")){
           	  numperiodsS = pcal.getCalType10ElemByStuGrade(currentYear, schoolDistrict, "700", "clperiods", false, stuGrade);
           }
           pcal = null;
       }catch(Exception gperiods){gperiods.printStackTrace();};
       numperiodsS = StringUtil.scrub(numperiodsS);

       // With no calendar value, the count falls back to the schedule type default: 8 for types 6
       // and 9, otherwise 4.
       if (numperiodsS.equals("")){
    	   //did not find a value, default to 8
    	   numperiodsS = "8";
    	   if ( !schedtype.equals("6") && !schedtype.equals("9") ){
	    	   numperiodsS = "4";
	       }
       }

       // A value that is not numeric is only printed, and prdCount keeps the schedule type default
       // set above.
       try{
           prdCount = Integer.parseInt(numperiodsS);
       }catch(Exception e){e.printStackTrace();}

       // Counts below 4 are raised to 4, so a grid never has fewer than four period columns; a
       // calendar value of 3 becomes 4.
       if (prdCount < 4)
     	  prdCount = 4;

       numperiodsS = null;
       //gestate a setup dialog
       SetupDialog sdlg = new SetupDialog(this.master, this, this.currentYear, this.schoolDistrict);
       try{
          // The preselection can fail, for example on a combo without items; such failures are
          // printed and the dialog still opens.
          sdlg.districtCombo.setSelectedItem(schoolDistrict);
       }catch(Exception e){e.printStackTrace();}
       try{
    	  sdlg.schoolCombo.setSelectedItem(schoolNumber);
       }catch(Exception e){e.printStackTrace();}
       
   
       sdlg.setVisible(true);

       // The order matters. initDisplay builds the grids from the semCount and prdCount chosen in
       // the dialog, initCoursesTable filters by the stuGrade that loadStudentInfo set, and
       // initListeners needs corTable and stuTable from the two list methods.
       if (!abortRun){
	       // sidno is empty here, so no student can match and the request grids stay empty until a
	       // student is double-clicked.
	       loadStudentInfo(sidno);
	       initDisplay();
	       initStudentsTable();
	       initCoursesTable();
	       initListeners();
	       // Nothing has been changed yet, so Undo starts out disabled.
	       undoButton.setEnabled(false);
	
	       firstRun = false;
	       setVisible(true);
	       addWindowListener(new ScSimSchedWindowListener(this));
       }
       
       
       try{
    	   this.toFront();
       }catch(Exception e){e.printStackTrace();}

   }
   catch (Exception e){
       e.printStackTrace();
       JOptionPane.showMessageDialog(master,"Problem constructing the program.  " + e.getMessage(),"Error",
                                     JOptionPane.ERROR_MESSAGE);
   }

  }
   /**
    * Launch one student scheduler for the given student
    * @param mainMaster
    * @param sidno
    */
   public scSimSched(Master mainMaster, String sidno){
      // Follows the same sequence as the no-student constructor, but sets sidno before the setup
      // dialog, so the student's name and grade are loaded and used to filter the course list.
      try{
          this.master = mainMaster;
          dlink = new PCLDataLink(master.getConnection());
   
          setDefaultVars();
          setTitle("ONE STUDENT SCHEDULER                                             " + version);
          resize(800, 580);
          checkSecurity();
          this.sidno = sidno;
          setupDefaultOptions();

          String schedtype = getScheduleType(stuGrade);
          //default for 8 period, 4 period unless schedule type 6 or 9
          String numperiodsS = "8";
          semCount = 2;
          prdCount = 8;
          if ( !schedtype.equals("6") && !schedtype.equals("9") ){
       	   semCount = 4;
       	   prdCount = 4;
       	   numperiodsS = "4";
          }
          
          //Determine number of periods
          try{
              PCLCalendarType10Record pcal = new PCLCalendarType10Record (dlink.getConnection());
              numperiodsS = pcal.getCalType10ElemByStuGrade(currentYear, schoolDistrict, schoolNumber, "clperiods", false, stuGrade);
              //check for null
              numperiodsS = StringUtil.scrub(numperiodsS);
              if (numperiodsS.equals("") && !schoolNumber.equals("700")){
              	  numperiodsS = pcal.getCalType10ElemByStuGrade(currentYear, schoolDistrict, "700", "clperiods", false, stuGrade);
              }
              pcal = null;
          }catch(Exception gperiods){gperiods.printStackTrace();};
          numperiodsS = StringUtil.scrub(numperiodsS);

     	 if (numperiodsS.equals("")){
      	   //did not find a value, default to 8
      	   numperiodsS = "8";
      	   if ( !schedtype.equals("6") && !schedtype.equals("9") ){
    	    	   numperiodsS = "4";
    	       }
         }
          
          
          try{
              prdCount = Integer.parseInt(numperiodsS);
          }catch(Exception e){e.printStackTrace();}
          
          if (prdCount < 4)
        	prdCount = 4;
          
          numperiodsS = null;
          //gestate a setup dialog
          SetupDialog sdlg = new SetupDialog(this.master, this, this.currentYear, this.schoolDistrict);
          try{
              sdlg.districtCombo.setSelectedItem(schoolDistrict);
          }catch(Exception e){e.printStackTrace();}
          try{
       	     sdlg.schoolCombo.setSelectedItem(schoolNumber);
          }catch(Exception e){e.printStackTrace();}
          
          
          sdlg.setVisible(true);   

          
          if (!abortRun){
	          // Only the student's name, grade and title are loaded here. The grids stay empty
	          // until the student is double-clicked in the student list, which calls loadStudent.
	          loadStudentInfo(sidno);            
	          initDisplay();
	          initStudentsTable();
	          initCoursesTable();
	          initListeners();
	          undoButton.setEnabled(false);
	
	          firstRun = false;
	          setVisible(true);

          }
          
          addWindowListener(new ScSimSchedStudentWindowListener(this));
          try{
       	   this.toFront();
          }catch(Exception e){e.printStackTrace();}

      }
      catch (Exception e){
          e.printStackTrace();
          JOptionPane.showMessageDialog(master,"Problem constructing the program.  " + e.getMessage(),"Error",
                                        JOptionPane.ERROR_MESSAGE);
      }

    }

   /**
    * Launch one student scheduler for the given student, school and year
    * 
    * @param mainMaster
    * @param stsidno
    * @param stgrade
    * @param stdistrict
    * @param stschool
    * @param styear
    */
   public scSimSched(Master mainMaster, String stsidno, String stgrade, String stdistrict, String stschool, String styear){
    // Unlike the other two constructors, this one skips setDefaultVars and setupDefaultOptions.
    // The passed school, district and year therefore replace the values that checkSecurity set.
    try{
        this.master = mainMaster;
        dlink = new PCLDataLink(master.getConnection());

        setTitle("ONE STUDENT SCHEDULER                                             " + version);
        resize(800, 580);
        checkSecurity();

        sidno = StringUtil.scrub(stsidno);
        schoolNumber = StringUtil.scrub(stschool);
        schoolDistrict = StringUtil.scrub(stdistrict);
        currentYear = StringUtil.scrub(styear);
        
        // The schedule type, and with it the default grid and period counts, is looked up for the
        // grade passed in.
        String schedtype = getScheduleType(stgrade);
        //default for 8 period, 4 period unless schedule type 6 or 9
        String numperiodsS = "8";
        semCount = 2;
        prdCount = 8;
        if ( !schedtype.equals("6") && !schedtype.equals("9") ){
     	   semCount = 4;
     	   prdCount = 4;
     	   numperiodsS = "4";
        }
        
        //Determine number of periods
        try{
            PCLCalendarType10Record pcal = new PCLCalendarType10Record (dlink.getConnection());
            numperiodsS = pcal.getCalType10ElemByStuGrade(currentYear, schoolDistrict, schoolNumber, "clperiods", false, stuGrade);
            //check for null
            numperiodsS = StringUtil.scrub(numperiodsS);
            if (numperiodsS.equals("") && !schoolNumber.equals("700")){
            	  numperiodsS = pcal.getCalType10ElemByStuGrade(currentYear, schoolDistrict, "700", "clperiods", false, stuGrade);
            }
            pcal = null;
        }catch(Exception gperiods){gperiods.printStackTrace();};
        numperiodsS = StringUtil.scrub(numperiodsS);

	     if (numperiodsS.equals("")){
	  	   //did not find a value, default to 8
	  	   numperiodsS = "8";
		  	 if ( !schedtype.equals("6") && !schedtype.equals("9") ){
		   	    numperiodsS = "4";
		   	 }
	     }
	   
        try{
            prdCount = Integer.parseInt(numperiodsS);
        }catch(Exception e){e.printStackTrace();}
	     if (prdCount < 4)
	   	  prdCount = 4;
        
        numperiodsS = null;
        //gestate a setup dialog
        SetupDialog sdlg = new SetupDialog(this.master, this, this.currentYear, this.schoolDistrict);
        try{
      	   sdlg.districtCombo.setSelectedItem(schoolDistrict);
        }catch(Exception e){e.printStackTrace();}
        try{
     	   sdlg.schoolCombo.setSelectedItem(schoolNumber);
        }catch(Exception e){e.printStackTrace();}
        
        
        sdlg.setVisible(true);

        if (!abortRun){
	        // Only a student who was found gets requests and sections loaded. initDisplay must run
	        // first because loadStudent writes into the grids that it builds.
	        boolean loadSuccess = loadStudentInfo(sidno);
	        initDisplay();
	        if (loadSuccess)
	        	loadStudent(sidno);
	        initStudentsTable();
	        initCoursesTable();
	        initListeners();
	        undoButton.setEnabled(false);
	        firstRun = false;
	        setVisible(true);	        
        }
        
        addWindowListener(new ScSimSchedStudentSchoolYearWindowListener(this));
        try{
     	   this.toFront();
        }catch(Exception e){e.printStackTrace();}

    }
    catch (Exception e){
        e.printStackTrace();
        JOptionPane.showMessageDialog(master,"Problem constructing the program.  " + e.getMessage(),"Error",
                                      JOptionPane.ERROR_MESSAGE);
    }

  }

    /**
     * Renders the course number column of the request table and copies each cell's text into its
     * tooltip, so a long course number can still be read.
     */
    class defCellRenderer1 extends DefaultTableCellRenderer {
        
        public defCellRenderer1() {
            
            super();
            
            // Listening to the 'text' property makes the tooltip follow every setText the table
            // makes while painting a cell.
            addPropertyChangeListener("text", new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e){ //when the table cell's text
                    setToolTipText( getText() ); //is set, make that as the tooltip text
                }
            });
        }
    }

    /**
     * Called from SetupDialog's OK after the first run, so that a new school, year, grade range,
     * grid count or period count takes effect. The student and course lists are queried again and
     * the grids are rebuilt at the new size.
     */
    public void reinit() {
        
        initStudentsTable();
        initCoursesTable();
        initializePatternTables();
        
        // initializePatternTables has just cleared the flag, so initListeners runs again to wire
        // the newly built tables.
        if (!initListenersAlready)
            initListeners();
    }

    /**
     * Takes the year, school and district from the system file, overriding the values from
     * setDefaultVars and checkSecurity.
     */
    private void setupDefaultOptions() {
        
        SysFile sysGet = new SysFile(master);
        
        currentYear = sysGet.getSchoolYear();
        schoolNumber = sysGet.getSchoolNumber();
        schoolDistrict = sysGet.getDistrictNumber();
    }

    //this function finds the scheduling type for the given grade
    private String getScheduleType(String grade) {
        
        // Reads the schedule type from the type '03' switches row for this year, school and
        // district whose grade range contains the grade. The default '4' remains when no row
        // matches or the query throws one of the caught exceptions.
        String def = "4";
        // The range test converts swgpgdfrom and swgpgdthru to numbers. When several ranges match,
        // the code reads the last row of the result.
        String qry = "SELECT swgpschedtype FROM SWITCHES WHERE swrectype='03' AND swyear = '" + currentYear + "' " +
        "AND swschool = '" + schoolNumber + "' AND swdistrict = '" + schoolDistrict + "' " +
        "AND to_number(swgpgdfrom,'00') <='" + grade + "' " +
        "AND to_number(swgpgdthru,'00') >='" + grade + "'";
        
        ResultSet rs;
        
        try {
            
            rs = dlink.executeQuery(qry);
            
            System.out.println("SCHOOLTYPE: " + qry);
            
            rs.last();
            
            // rs.last() returns false on an empty result, so def keeps '4'. A null column value is
            // replaced by '4' after the try.
            if (rs.last())
                def = rs.getString(1);
            
            //close the ResultSet
            try {
                
                rs.close();
                rs = null;
                
            }//end try
            catch (Exception e){
                
                e.printStackTrace();
                
            }//end catch
        }//end try
        catch (NullPointerException e) {
        }
        catch (SQLException e) {
            
        }
        
        //Trim the string
        if (def != null)
            def = def.trim();
        
        else
            def = "4";
        
        return (def);
    }

    //This is a function that handles all of
    //the security issues for the scheduler. It takes care
    //of finding out who is a keypal and everything else.
    private void checkSecurity() {
        
        // getSchool supplies the first year, school and district. Keypal users then get school and
        // district from the secadd permission check instead.
        getSchool gs = new getSchool();
        
        //get the current year
        currentYear = gs.getCurrYear();
        schoolNumber = gs.getSchoolNum();
        
        schoolDistrict = gs.getDistNum();
        
        //if a key pal
        if(master.pk.equalsIgnoreCase("Y")){
            // A keypal login runs the permission check for 'Schedule' / 'One Student Scheduler';
            // other users fall to the else branch and get read-write access.
            hasKP=true;
            
            /*****************************************************************************************************
             
             BEGIN SECURITY SECTION
             
             ******************************************************************************************************/
            
            
            thisAdd = new secadd(master, "Schedule", "One Student Scheduler");
            
            //get permission value
            Permit = thisAdd.passType;
            
            //get the school number and district from the security check
            schoolNumber = thisAdd.schoolNumberS;
            schoolDistrict =  thisAdd.schoolDistrictS;
            
            //Two permissions that are not valid
            if ( (Permit.equals("NA")) || (Permit.equals("RO")) ){
                
                // The denial message is shown in a non-modal dialog. Closing that dialog disposes
                // this frame, and abortRun keeps the constructor from loading or showing anything.
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(java.awt.Color.lightGray);
                
                pams.misc.PAMSLabel WarningMessage = new pams.misc.PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                
                tempCon.add(WarningMessage);
                
                messWindow.addWindowListener(new WindowAdapter(){
                    public void windowClosing(WindowEvent we){
                        
                        dispose();
                    }
                });//close addwindowlistener
                
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                abortRun = true;
                
                return;
            }
            
            /*****************************************************************************************************
             
             END SECURITY CHECK SECTION
             
             ******************************************************************************************************/
            
        }
        
        //if not a key pal, Then set full view.
        else
            Permit = "RW";
        
    }

    //This function handles all of the basic GUI details, layouts, etc.
    private void initDisplay() {

        // Lays the frame out in three rows: the info bar with date and time, the main panel, and
        // the button bar. The main panel stacks its label and the grids, and below them the course
        // list and the student list side by side, each with its letter bar.
        Container c = this.getContentPane();
        c.setLayout(new GridBagLayout());
        
        patPanel.setLayout(gridBagLayout2);
        patPanel.setBackground(panelbg);
        
        stuLabel.setText("STUDENTS");
        corLabel.setText("COURSES");
        patLabel.setText("SEMESTERS");
        patLabel.setBackground(panelbg);
        
        infoPanel.setBorder(BorderFactory.createEtchedBorder());
        infoPanel.setMaximumSize(new Dimension(100000, 40));
        butPanel.setBorder(BorderFactory.createEtchedBorder());
        infoPanel.setBackground(yellowColor);
        butPanel.setBackground(yellowColor);
        
        transcriptButton.setMinimumSize(new Dimension(50, 1));
        transcriptButton.setPreferredSize(new Dimension(100, 27));
        clearButton.setPreferredSize(new Dimension(80, 27));
        printButton.setPreferredSize(new Dimension(70, 27));
        undoButton.setPreferredSize(new Dimension(50, 27));
        previewButton.setPreferredSize(new Dimension(80, 27));
        selfcontButton.setPreferredSize(new Dimension(80, 27));
        unschedButton.setPreferredSize(new Dimension(140, 27));
        applyButton.setPreferredSize(new Dimension(65, 27));
        helpButton.setPreferredSize(new Dimension(45, 27));
        
        butPanel.add(setupButton);
        butPanel.add(clearButton);
        butPanel.add(selfcontButton);
        butPanel.add(previewButton);
        butPanel.add(applyButton);
        butPanel.add(printButton);
        butPanel.add(helpButton);
        butPanel.add(quitButton);
        
        //setup the tables
        initializePatternTables();
        
        setupAlpha1();
        setupAlpha2();
        
        pams.misc.PAMSLabel timeL = new pams.misc.PAMSLabel();
        pams.misc.PAMSLabel dateL = new pams.misc.PAMSLabel();
        // DavTimer keeps the date and time labels current. A new timer is started each time
        // initDisplay runs.
        dt = new pams.misc.DavTimer(dateL, timeL);
        dt.start();
        
        infoPanel.add(dateL);
        infoPanel.add(timeL);
        
        this.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        
        //Layout the things
        c.add(infoPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, .04, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        c.add(patPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 2.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        patPanel.add(patLabel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0 ));
        
        patPanel.add(gridPanel,new GridBagConstraints(0, 1, 2, 1, 3.0, 1.045, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        patPanel.add(corLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0 ));
        
        patPanel.add(AlphaClick1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0));
        
        patPanel.add(AlphaClick2, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0));
        
        patPanel.add(stuLabel, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0,0,0),0,0 ));
        
        
        // corScroll and stuScroll are still empty placeholders here. initCoursesTable and
        // initStudentsTable later swap in scroll panes that hold the real tables, at the same grid
        // cells.
        patPanel.add(corScroll, new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0));
        
        patPanel.add(stuScroll, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        c.add(butPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.05, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
    }

    /**
     * Writes the in-memory load of every section back to the resource table. Apply calls it after
     * the student's schedprd rows have been rewritten.
     */
    private void updateResourceCounts() {
        
        ResourceRecord resRec = null;
        
        for (int i = 0; i < resourceVector.size(); i++) {
            resRec = (ResourceRecord)resourceVector.elementAt(i);
            updateOneResourceCount(resRec);
        }
    }

    /**
     * Each of the four semester flags selects one column: resemester 'Y' writes regp1, resemester2
     * 'Y' writes regp2, and so on. A two-semester record with resemester and resemester2 'Y'
     * therefore issues two updates for the same section.
     */
    private void updateOneResourceCount(ResourceRecord resRec) {
        String updt = "";
        
        try {
            if (resRec.resemester.equals("Y")) {
                updt = "update resource set regp1=" + resRec.regp1 +
                " where recourse='" + resRec.recourse + "'" +
                " and reyear='" + currentYear + "'" +
                " and redistrict='" + schoolDistrict + "'" +
                " and reschool='" + schoolNumber + "'" +
                " and resection='" + resRec.resection + "'";
                dlink.executeUpdate(updt);
                System.out.println(updt);
            }
            
            if (resRec.resemester2.equals("Y")) {
                updt = "update resource set regp2=" + resRec.regp2 +
                " where recourse='" + resRec.recourse + "'" +
                " and reyear='" + currentYear + "'" +
                " and redistrict='" + schoolDistrict + "'" +
                " and reschool='" + schoolNumber + "'" +
                " and resection='" + resRec.resection + "'";
                dlink.executeUpdate(updt);
                System.out.println(updt);
            }
            
            if (resRec.resemester3.equals("Y")) {
                updt = "update resource set regp3=" + resRec.regp3 +
                " where recourse='" + resRec.recourse + "'" +
                " and reyear='" + currentYear + "'" +
                " and redistrict='" + schoolDistrict + "'" +
                " and reschool='" + schoolNumber + "'" +
                " and resection='" + resRec.resection + "'";
                dlink.executeUpdate(updt);
                System.out.println(updt);
            }
            
            if (resRec.resemester4.equals("Y")) {
                updt = "update resource set regp4=" + resRec.regp4 +
                " where recourse='" + resRec.recourse + "'" +
                " and reyear='" + currentYear + "'" +
                " and redistrict='" + schoolDistrict + "'" +
                " and reschool='" + schoolNumber + "'" +
                " and resection='" + resRec.resection + "'";
                dlink.executeUpdate(updt);
                System.out.println(updt);
            }
        } catch (SQLException e) {
            System.out.println("Unable to update resource for: " + resRec.recourse);
        }
    }

    //FUNCTION: to load the student's information and show it in the title.
    //return false if the student is not found
    //return true otherwise
    private boolean loadStudentInfo(String sidno) {
        
        // Trims the number and looks up the student in this school, district and year. On success
        // it fills the name, grade and homeroom fields and puts them in the title.
        sidno = sidno.trim();
        
        String SelectS = "SELECT distinct stlname, stfname, stmidname, stsidno, sthomeroom, stgrade,stedate,stldate FROM stu0001 WHERE stsidno=";
        SelectS += "'" + quoteLiteral(sidno) + "'";
        SelectS += " and stdistrict = '" + schoolDistrict + "' and stschool = '" + schoolNumber + "'";
        SelectS += " and styear ='" + currentYear + "' ";
        // A row counts only if its entry date is empty or not after today and its leave date is
        // empty or after today. The newest entry is sorted first, and genericResult.first() reads
        // it.
        SelectS += " and ((stedate is null or stedate<=current_date) and (stldate is null or stldate>current_date)) ";
        SelectS += " order by stedate desc, stldate desc";
        
        ResultSet genericResult;
        
        try{
            genericResult = dlink.executeQuery(SelectS);
            
            System.out.println("LOAD STUDENT: " + SelectS);
            
            genericResult.first();
            
            try {
                // A null last name, first name or grade makes trim throw; the catch treats that as
                // 'student not found' and returns false.
                stuLname = genericResult.getString(1).trim();
                stuFname = genericResult.getString(2).trim();
                stuGrade = genericResult.getString(6).trim();
                
                // Middle name and homeroom may be null. A null middle name throws before the
                // homeroom is read, so the homeroom keeps its previous value.
                try {
                    stuMname = genericResult.getString(3).trim();
                    sthomeroom = genericResult.getString("sthomeroom").trim();
                    
                } catch (NullPointerException e) {
                }
                
                setTitle("ONE STUDENT SCHEDULER           " + stuLname + ", "+ stuFname + "  SIDNO: " + sidno + "  GD: " + stuGrade + "  YR: " + currentYear + "            " + version);
            }
            catch(NullPointerException n)
            {
                System.out.println("Student:"+sidno+" does not exist.");
                return false;
            }
            
            //close the ResultSet
            try{
                genericResult.close();
                genericResult = null;
            }//end try
            catch (Exception e){
                e.printStackTrace();
            }//end catch
            
        }//end try
        catch (SQLException e){
            // A query failure is only printed; the method still goes on and returns true.
            System.out.println("LOAD STU INFO: " + e.getMessage());
        }//end catch
        
        // Each lookup refreshes backupUndoVector from the current undo records, even when no
        // student was found in the query.
        backupUndoVector = createBackupUndoVector();
        
        return true;
    }

    //doubles single quotes so the value can be placed inside a SQL string literal
    private static String quoteLiteral(String value) {
        // Doubling each quote keeps the value inside its SQL literal, so ab'c becomes ab''c; a
        // null value stays null.
        return (value == null) ? null : value.replace("'", "''");
    }

    //FUNCTION: to initialize the pattern tables and add event listeners.
    private void initializePatternTables() {
        
        // Removing the old gridPanel first lets reinit rebuild the grids at a new size. On the
        // first call gridPanel is still null, so the removal throws and the message is only
        // printed.
        try {
            patPanel.remove(gridPanel);
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
        }
        
        // New cell arrays sized [semCount+1][30][prdCount] are needed whenever the setup dialog
        // changed semCount or prdCount.
        initPatStringArray(true);
        
        //create an array to hold all of the scroll panes for the tables
        patScrolls = new JScrollPane[semCount+1];
        //create an array to hold all of the tables to be used.
        patTables = new JTable[semCount+1];
        //declare a vector to hold all of the column names.
        Vector h = new Vector(1,1);
        
        //reset the listener flag
        initListenersAlready = false ;
        
        //create each column name for the semester periods.
        for (int i = 1; i <= prdCount; i++) {
            // Column headers are the period numbers, so prdCount 8 gives headers '1' to '8'.
            h.add(new Integer(i).toString());
        }
        
        //array of default table models
        patDtm = new defTableModel[4];
        
        //create a table model for each semester
        for (int i = 0; i < semCount ; i++ ) {
            // Each grid model wraps patStringArray[i] directly. setupPatternTables changes the
            // shown text by writing into that array and repainting, without going through the
            // model.
            patDtm[i] = new defTableModel(patStringArray[i],h);
        }
        
        //add the individual scroll panes and request table to a grid bag layout
        //for easy resizing
        
        //Create a generic grid layout
        GridLayout patGL = new GridLayout (1,semCount,5,1);
        //create a generic panel
        gridPanel = new JPanel(patGL);
        
        //Setup the request table
        Vector h1 = new Vector(1,1);
        h1.add("Course Requests");
        h1.add("");
        
        // The request table has 30 rows and two columns: the course number, and a narrow red
        // column that deletes the request when clicked. setupPatternTables writes course numbers
        // into this same array, which the table model wraps.
        requestArray = getEmptyGrid(30, 2);
        
        defTableModel d1 = new defTableModel(requestArray, h1);
        
        // patTables[0] is the request table. Its vertical scrollbar drives all the grids, as set
        // up in initPatternTableListeners.
        patTables[0] = new JTable(d1);
        
        //Declare and then create a TextField for the cells in the table that cannot be edited
        JTextField UneditableTextField = new JTextField();
        // A non-editable text field used as the cell editor keeps double clicks from changing any
        // cell text.
        UneditableTextField.setEditable(false);
        
        //declare a generic table column
        javax.swing.table.TableColumn column = null;
        
        //setup the correct column for this table
        column = patTables[0].getColumnModel().getColumn(0);
        
        //Create a tooltip cell renderer
        column.setCellRenderer(new defCellRenderer1());

        column = patTables[0].getColumnModel().getColumn(1);
        
        column.setPreferredWidth(80);
        
        column = patTables[0].getColumnModel().getColumn(1);
        
        defCellRenderer renderer = new defCellRenderer();

        //set the cell editor to Textfield that is not editable
        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
        
        // The red background marks the delete column, and the 4-pixel width keeps it a thin strip
        // beside each request.
        renderer.setBackground(java.awt.Color.red);
        
        column.setCellRenderer(renderer);
        column.setMaxWidth(4);
        column.setPreferredWidth(4);
        column.setWidth(4);
        
        //place table inside a scroll panes
        patScrolls[0] = new JScrollPane(patTables[0]);
        
        gridPanel.setLayout(new GridBagLayout());
        
        gridPanel.add(patScrolls[0]);
        double weight = 0.0;
        if (semCount == 2) {
            weight = 1.0;
        }
        else {
            weight = 2.0;
        }
        gridPanel.add(patScrolls[0], new GridBagConstraints(0, 0, 1, 1, 2.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        defTableModel[] models = new defTableModel[semCount];

        // Table i shows grid model i-1, so a table's index equals the grading period number that
        // scheduleCourse and the popup code receive.
        for (int i = 1 ; i < semCount +1 ; i++) {
            Color cl = null ;
            
            //populate each of the tables with the default table model
            patTables[i] = new JTable(patDtm[i-1]);
            
            //Make it so you cannot select individual rows of the JTable
            patTables[i].setRowSelectionAllowed(false);
            // Single-cell selection lets the mouse handlers read the clicked period from
            // getSelectedColumn and the request row from getSelectedRow.
            patTables[i].setCellSelectionEnabled(true);
            //create a scroll pane for each table.
            patScrolls[i] = new JScrollPane(patTables[i],
            JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            //make sure the tables have a minimum size
            patScrolls[i].setMinimumSize(new Dimension(80,80));
            // The grids have no scrollbars of their own; the request table's scrollbar keeps their
            // rows aligned with the request rows.
            gridPanel.add(patScrolls[i], new GridBagConstraints(i, 0, 1, 1, 2.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
            
            //pick the color of the table
            if ( (semCount == 2 && i == 2) || (semCount == 4 && i > 2) ){

                cl = lightBlueColor;
                
            } //end if
            else if(i != 0) {

                cl = lightGreenColor;
                
            } //end else

            // cl was chosen by half year: with 2 grids the second is light blue, and with 4 grids
            // the third and fourth are; all the others are light green.
            patTables[i].setSelectionBackground(cl);
            //setup the individual table columns
            for (int j = 0; j < patTables[i].getColumnCount(); j++) {
                column = patTables[i].getColumnModel().getColumn(j);
                // Each column gets its own renderer, which colours cells that hold a scheduled
                // marker red and moves those markers to the front.
                defCellRenderer renderer1 = new defCellRenderer();
                
                // All period columns share the one non-editable editor, so no grid cell can be
                // edited.
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                
                renderer1.setBackground(cl);
                
                column.setCellRenderer(renderer1);
                
                column.setMinWidth(30);
                
                
            }
            
        }//end for
        
        //Need to re-add the new panel so that the panel actually displays this time
        //Added gridPanel to the GridBagLayout
        patPanel.add(gridPanel, new GridBagConstraints(0, 1, 2, 1, 3.0, 1.045, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0 ));
        
        //add the table listeners
        initPatternTableListeners();
        
    }

    /**
     *The loadStudent()function will take in the sidno.
     *It will locate the student and add them to the interface.
     *It will display their information etc.
     *
     *@param sidno The student's number.
     *@return boolean True if the student can be loaded, false if unable to.
     */
    private boolean loadStudent(String sidno) {

        //set the cursor to the waiting cursor (hour glass graphic).
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        
        // A student who is not found leaves the grids and vectors as they were, and the method
        // returns false.
        if(!loadStudentInfo(sidno)){
            
            clearOnRefresh = true;

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return false;
        }//end if
        
        //if a student IS found, then load what they are in.
        if (loadRequests())
            loadResources();
        
        else
            initPatStringArray(false);
        
        // When requests were found, every section of every requested course has been read into
        // resourceVector; otherwise the grids were only blanked. setupPatternTables then redraws
        // all cells from resourceVector and repaints.
        setupPatternTables();
        
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        
        return true;
    }

    //LOAD THE REQUEST NAMES INTO THE REQUEST TABLES
    private boolean loadRequests() {
        // Tracks course numbers already added. The join returns one row per schedprd row, so a
        // course appears once for each grading period it is scheduled in.
        Vector alreadyRequested = new Vector(1,1);
        // Joins the student's schedprd rows for this school and year with their course
        // definitions. It keeps courses of this district and school, or of school 700, or with no
        // school or district, and drops those whose cocomm contains 'O'.
        String qry = "SELECT distinct cocredit, cocorlocal, cogdfrom, cocomm, costd, cogroup, cosemesters, coperiods, sccor, scsec, scgrdprd, scclsprd FROM courses, schedprd " +
        "where scsidno = '" + quoteLiteral(sidno) + "' and sccor=cocorlocal ";
        qry += " and scschool = '" + schoolNumber + "' and scdistrict = '" + schoolDistrict + "'";
        qry += " and scyear = '" + currentYear + "' ";
        qry += " and (codistrict is null or codistrict='' or codistrict = '" + schoolDistrict.trim() + "') " +
        "and (coschool is null or coschool='' or coschool='700' or coschool = '" + schoolNumber.trim() + "') " +
        "and (cocomm is null or cocomm not like '%O%') ";
        
        // Students in grade 9 and up accept any course from grade 8 upward. Lower grades accept
        // only courses defined for the grade stored on the schedprd row.
        if(scUtility.parseInt(stuGrade)>=9)
            qry += " and cogdfrom >= 8 ";
        else
            qry += " and cogdfrom = to_number(scgrade,'00') ";
        
        // Ordering by course and then grading period makes the first row of each course its
        // earliest grading period, and only that first row is kept below.
        qry += " order by cocorlocal, scgrdprd";

        // These defaults carry over between rows, so a null cogroup or coperiods keeps the
        // previous row's value.
        float cocredit = 0;
        String cocorlocal = "";
        String cogdfrom = "";
        String cocomm = "1";
        String costd = "";
        String cogroup = "1";
        String cosemesters = "2";
        String coperiods = "1";
        //section
        String scsec = "";
        //period
        String scgrdprd = "0";
        String scclsprd = "1";
        
        ResultSet rs;
        
        // The request list is rebuilt for each student, while resourceVector is cleared separately
        // by loadResources.
        courseVector.clear();
        
        try {
            
            
            rs = dlink.executeQuery(qry);
            
            rs.first();
            
            Course tempCourse = null;
            
            do {
                try { cocredit = rs.getFloat(1); }
                
                catch (NullPointerException e){
                    cocredit = 1;
                }
                
                cocorlocal = rs.getString(2).trim();
                cogdfrom = rs.getString(3).trim();
                
                try { cocomm = rs.getString(4).trim(); }
                catch (NullPointerException e){ cocomm = ""; }
                
                try { costd = rs.getString(5).trim(); }
                catch (NullPointerException e){ costd = ""; }
                
                try { cogroup = rs.getString(6).trim(); }
                catch (NullPointerException e){  }
                
                try { cosemesters = rs.getString(7).trim(); }
                
                catch (NullPointerException e){
                    
                    cosemesters = "2";
                    
                    System.out.println("Could not determine course length: " + cocorlocal);
                    
                }
                
                try { coperiods = rs.getString(8).trim(); }
                catch (NullPointerException e){  }
                
                //section
                try {
                    scsec = rs.getString(10).trim();
                } catch (NullPointerException e) { scsec = ""; }
                //period
                try {
                    scgrdprd = rs.getString(11).trim();
                } catch (NullPointerException e) { scgrdprd = "0"; }
                
                try {
                    scclsprd = rs.getString(12).trim();
                } catch (NullPointerException e) { scclsprd = "1"; }
                
                // A two-semester course stored under its second grading period is mapped to the
                // first of its pair: '2' becomes '1' and '4' becomes '3'. This matches the firstGp
                // values that loadOneResource gives two-semester records.
                if(scgrdprd.equals("2") && cosemesters.equals("2")) scgrdprd = "1";
                else if(scgrdprd.equals("4") && cosemesters.equals("2")) scgrdprd = "3";
                
                tempCourse = new Course(cocorlocal, cocredit, costd, cosemesters, coperiods, currentYear, schoolNumber, schoolDistrict, scsec, scgrdprd, scclsprd);
                
                //make sure that we are not loading in double requests
                
                boolean ar = false;
                
                // A course whose number is already listed is skipped, so each course enters
                // courseVector once, carrying its earliest grading period and section.
                for (int k = 0; k < alreadyRequested.size(); k++) {

                    if (alreadyRequested.elementAt(k).toString().equals(tempCourse.cocorlocal))
                        ar = true;
                    
                }
                
                if (!ar) {
                    
                    courseVector.add(tempCourse);
                    
                    alreadyRequested.add(tempCourse.cocorlocal);
                }
                
                //increase the requests count
                numberRequests ++;
                
            } while(rs.next());
            
            //close the ResultSet
            try{
                
                rs.close();
                rs = null;
                
            }//end try
            catch (Exception e){
                
                e.printStackTrace();
                
            }//end catch
            
            // numberRequests adds up across calls, so this is true once any rows were ever read,
            // not just in this call.
            if (numberRequests != 0)
                return true;
            
            else {
                return false;
            }
            
        }
        catch (SQLException e) {
            System.out.println(e.getMessage());
        }
        
        catch (NullPointerException e) {
            
            System.out.println("Course could not be loaded.");

        }
        
        // A query error or a null course field is only printed, and the method falls through to
        // true.
        return true;
    }

	private void loadResources(){
		//loads resources for every course in the course vector
		loadResources(true);
	}

	/**
	 * With clearVectors false, the sections found are added to what resourceVector already holds,
	 * and recInresourceVec keeps a section from being added twice. With true, both the live list
	 * and the undo list start empty.
	 */
	private void loadResources(boolean clearVectors){
		Vector order = new Vector(1, 1);
		if (clearVectors){
			this.resourceVector.clear();
			this.undoResourceVector.clear();
		}

		Course tempCourse = new Course();

		for (int i=0; i<this.courseVector.size(); i++){
			tempCourse = (Course)this.courseVector.elementAt(i);
			// Each course passes its scheduled section, grading period and class period, so that
			// loadOneResource can mark the section the student is in.
			loadOneResource(tempCourse.cocorlocal, tempCourse.scsec, tempCourse.scgrdprd, tempCourse.cosemesters, tempCourse.scclsprd);
			}
	}

	/**
	 * Reads every section of one course for this year, school and district, and adds one
	 * ResourceRecord per section and starting grading period. It returns false when a section has
	 * no section number or the query fails. addRequest passes grading period '0', which clears
	 * sched for every active period, so no section of a newly requested course starts out
	 * scheduled.
	 */
	private boolean loadOneResource(String cocorlocal, String scsec, String scgrdprd, String cosemesters, String scclsprd){
		String recourse = cocorlocal.trim(), reperiod = "", reroom = "", regrade = "";
		String resection = "", resemester, resemester2, resemester3, resemester4;
		String reteacher = "", reyear = this.currentYear, redistrict = this.schoolDistrict, reschool = this.schoolNumber;
		String remon = "", retue = "", rewed = "", rethu = "", refri = "", resat = "";
		int regp1, regp2, regp3, regp4;
		boolean sched;
		ResultSet rs = null;
		ResourceRecord resRec = null;
		ResourceRecord undoResRec = null;

			String qry = "select resection, reperiod, reteacher, resemester, resemester2, resemester3,resemester4,regp1,regp2,regp3,regp4,recourse,regrade,reyear,reroom,remon, retue, rewed, rethu, refri, resat from resource ";
			qry += "where recourse=? and reyear=?";
			qry += " and reschool=? and redistrict=?";
			
			qry += " order by recourse";
			System.out.println("1:" + qry);
		try {
			// A scrollable result is needed because the loop starts with rs.first().
			PreparedStatement ps = this.dlink.getConnection().prepareStatement(qry, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ps.setString(1, recourse);
			ps.setString(2, this.currentYear);
			ps.setString(3, this.schoolNumber);
			ps.setString(4, this.schoolDistrict);
			rs = ps.executeQuery();
			rs.first();
			do{
				// Per-row fields are reset so that a null column does not inherit the previous
				// section's value. reteacher is not reset, so a null teacher keeps the value read
				// for the previous section.
				reperiod = "";
				resemester = "N";
				resemester2 = "N";
				resemester3 = "N";
				resemester4 = "N";
				remon = "";
				retue = "";
				rewed = "";
				rethu = "";
				refri = "";
				resat = "";
				regp1 = 0;
				regp2 = 0;
				regp3 = 0;
				regp4 = 0;
				
				// A section without a section number ends the whole load with false. Records
				// already added for earlier sections stay in resourceVector.
				try{
					resection = rs.getString(1).trim();
				}catch(NullPointerException e){
					System.out.println("Unable to load resource entries.");
					return false;
				}
				
				reperiod = rs.getString(2).trim();
				
				try{
					reteacher = rs.getString(3).trim();
				}catch(NullPointerException e){/*no action*/}
				
				try{
					resemester = rs.getString(4).trim();
				}catch(NullPointerException e){/*no action*/}
				
				try{
					resemester2 = rs.getString(5).trim();
				}catch(NullPointerException e){/*no action*/}
				
				try{
					resemester3 = rs.getString(6).trim();
				}catch(NullPointerException e){/*no action*/}
				
				try{
					resemester4 = rs.getString(7).trim();
				}catch(NullPointerException e){/*no action*/}
				
				try{
					regp1 = rs.getInt(8);
				}catch(NullPointerException e){/*no action*/}
				
				try{
					regp2 = rs.getInt(9);
				}catch(NullPointerException e){/*no action*/}
				
				try{
					regp3 = rs.getInt(10);
				}catch(NullPointerException e){/*no action*/}
				
				try{
					regp4 = rs.getInt(11);
				}catch(NullPointerException e){/*no action*/}
				
				
				
					regrade = rs.getString(13).trim();
					reyear = rs.getString(14).trim();
					reroom = rs.getString(15).trim();
					remon = StringUtil.scrub(rs.getString("remon"));
					retue = StringUtil.scrub(rs.getString("retue"));
					rewed = StringUtil.scrub(rs.getString("rewed"));
					rethu = StringUtil.scrub(rs.getString("rethu"));
					refri = StringUtil.scrub(rs.getString("refri"));
					resat = StringUtil.scrub(rs.getString("resat"));
					
					sched = false;
					// sched starts as 'the section matches the student's section' and is then
					// adjusted for each active grading period below.
					if (scsec.equals(resection)){//check if this section is sched for student
						sched = true;
					}
					int firstGp = 1;
					// For a one-semester course, each active grading period gets its own record,
					// carrying only that period's flag and its number as firstGp. A section with
					// resemester and resemester3 'Y' yields two records, with firstGp 1 and 3.
					if (cosemesters.equals("1")){
						if (resemester.equals("Y")){
							// A period other than the student's scgrdprd clears sched. The
							// student's own period sets it when the class period equals reperiod,
							// and otherwise keeps the value left by earlier steps. Example:
							// scgrdprd '3', scclsprd '2', section period '2', all four flags 'Y':
							// periods 1 and 2 clear sched, period 3 sets it and period 4 clears
							// it, so only the firstGp 3 record is scheduled.
							if (!scgrdprd.equals("1")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, resemester, "N", "N", "N", reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 1, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							// The same section read again for the same period, for example on a
							// reload without clearing, is not added a second time.
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
							
						}//end sem1-----------------------------------------------------
						
						if (resemester2.equals("Y")){
							if (!scgrdprd.equals("2")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, "N", resemester2, "N", "N", reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 2, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}//end sem2------------------------------------------
						
						if (resemester3.equals("Y")){
							if (!scgrdprd.equals("3")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, "N", "N", resemester3, "N", reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 3, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}//end sem3-------------------------------------------------------
						
						if (resemester4.equals("Y")){
							if (!scgrdprd.equals("4")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, "N", "N", "N", resemester4, reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 4, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}//end sem4--------------------------------------------------------------------
					}else{//each record covers two grading periods
						// For a two-semester course, each record spans a pair of grading periods.
						// resemester opens 1 and 2 with firstGp 1, and resemester3 opens 3 and 4
						// with firstGp 3, each copying its flag into both slots of the pair.
						// resemester2 and resemester4 play no part here.
						if (resemester.equals("Y")){
							if (!scgrdprd.equals("1")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, resemester, resemester, "N", "N", reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 1, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}
						
						if (resemester3.equals("Y")){
							if (!scgrdprd.equals("3")){
								sched = false;//if scheduled grading period does not = gp matching semester then don't try to sched
							}
							else{
								if (scclsprd.equals(reperiod)){//make sure is scheduled to this preiod
									sched = true;
								}
							}
							resRec = new ResourceRecord(recourse, reperiod, reroom, regrade, resection, reteacher, "N", "N", resemester3, resemester3, reyear, this.schoolDistrict, regp1, regp2, regp3, regp4, sched, 3, cosemesters, reschool, remon, retue, rewed, rethu, refri, resat);
							if (!recInresourceVec(resRec, this.resourceVector)){
								this.resourceVector.add(resRec);
							}
						}
					}
			}while(rs.next());
			
			// While the last changes are applied, each load refreshes the undo snapshot. Once
			// unapplied edits exist, the snapshot from before them is kept.
			if (this.applied){
				createUndoVector();	
			}
			
			try {
				rs.close();
				rs = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(master, "Unable to load resource entries.", "Error", JOptionPane.ERROR_MESSAGE);
			System.out.println("Unable to load resource entries.");
			return false;
		}
		return true;
	}//--------------------------------------------------------------------

	/**
	 * Lists each student of the chosen year, school and grade range who is enrolled today, one row
	 * per student number sorted by name. It replaces the student list's scroll pane with a new
	 * sortable table.
	 */
	private void initStudentsTable(){
		String sqlString = "";
		
		try{
			ResultSet genericResult = null;
			this.schoolNumber = this.schoolNumber.trim();
			this.schoolDistrict = this.schoolDistrict.trim();
			sqlString = "select distinct stlname, stfname, stgrade, stsidno, stedate, stldate  from stu0001 where styear=?";
			// A gradeFrom of '-1' means no lower bound, and the SQL then has one placeholder
			// fewer, which the p counter follows. Example: gradeFrom '03' and gradeTo '08' bind
			// year, '03', '08', school and district.
			boolean allGrades = this.gradeFrom.equals("-1") || this.gradeFrom.equals("-01");
			if (allGrades){
				sqlString += " and to_number(stgrade,'00') <= cast(? as numeric) ";
			} else {
				sqlString += " and to_number(stgrade,'00') >= cast(? as numeric) and to_number(stgrade,'00') <= cast(? as numeric) ";
			}
			sqlString += " and stschool=? and stdistrict=?";
			
			sqlString += " and ((stedate is null or stedate<=current_date) and (stldate is null or stldate>current_date)) ";
			sqlString += " order by stlname, stfname, stgrade, stsidno, stedate desc, stldate desc";
			int stuCor = 0;
			int i = 0;
			genericResult = null;
			try {
				PreparedStatement ps = this.dlink.getConnection().prepareStatement(sqlString, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				int p = 1;
				ps.setString(p++, this.currentYear);
				if (!allGrades){
					ps.setString(p++, this.gradeFrom);
				}
				ps.setString(p++, this.gradeTo);
				ps.setString(p++, this.schoolNumber);
				ps.setString(p++, this.schoolDistrict);
				genericResult = ps.executeQuery();
				genericResult.last();
				// The array gets one row per result row, counted before duplicate student numbers
				// are dropped. An empty result still gets a one-row array.
				stuCor = genericResult.getRow();
				if (stuCor == 0) {stuCor = 1;}
				genericResult.first();
				this.stuStringArray = new String[stuCor][4];
				Vector headV = new Vector(4, 1);
				headV.add("Last Name");
				headV.add("First Name");
				headV.add("GD");
				headV.add("SIDNO");
		
				String sidnoS = "", gd = "";
				Vector usedV = new Vector(1, 1);
				do {
					sidnoS = "";
					try {
						sidnoS = StringUtil.scrub(genericResult.getString(4));
					}
					catch(Exception e) {
						e.printStackTrace();
					}
		
					// The same student can appear in several rows with different dates. Only the
					// first row per student number is kept, which in this sort order is the one
					// with the latest entry date for that name and grade.
					if (!sidnoS.equals("") && !usedV.contains(sidnoS)) {
						usedV.addElement(sidnoS);
						try {
							gd = StringUtil.scrub(genericResult.getString(3));
						} catch (NullPointerException npe) { /*no action*/}
						
						try {
							if (!gd.equals("")) {
								if (gd.length() < 1) {gd = "0" + gd;}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
		
						try {
							this.stuStringArray[i][0] = genericResult.getString(1).trim();
						} catch (NullPointerException npe) {
							this.stuStringArray[i][0] = "";
						}
		
						try {
							this.stuStringArray[i][1] = genericResult.getString(2).trim();
						} catch (NullPointerException npe) {
							this.stuStringArray[i][1] = "";
						}
		
						try {
							this.stuStringArray[i][2] = gd.trim();
						} catch (NullPointerException npe) {
							this.stuStringArray[i][2] = "";
						}
		
						try {
							this.stuStringArray[i][3] = sidnoS;
						} catch (NullPointerException npe) {
							this.stuStringArray[i][3] = "";
						}
						i++;
					}//end if
				} while (genericResult.next());
				usedV = null;
				genericResult.close();
				genericResult = null;
				
				this.stuDtm = new defTableModel(stuStringArray, headV);
				this.sorter1 = new TableSorter(this.stuDtm);
				// stuTable reads through the sorter, so getValueAt on a selected row returns that
				// row as it is displayed.
				this.stuTable = new JTable(this.sorter1);
				this.sorter1.addMouseListenerToHeaderInTable(this.stuTable);
			
				// The old table is discarded, so listeners are attached to each new one.
				this.initStuTableListeners();
			
				TableColumn column = this.stuTable.getColumnModel().getColumn(3);
				column.setPreferredWidth(40);
				column = this.stuTable.getColumnModel().getColumn(1);
				column.setPreferredWidth(80);
				column = this.stuTable.getColumnModel().getColumn(2);
				column = this.stuTable.getColumnModel().getColumn(0);
				column.setPreferredWidth(80);
				// The old scroll pane is swapped out at the same grid cell, so repeated calls do
				// not stack tables in the panel.
				this.patPanel.remove(this.stuScroll);
				this.stuScroll = new JScrollPane(this.stuTable);
				this.patPanel.add(this.stuScroll, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0
					,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			} catch (SQLException e) {
				System.out.println(e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}//end init students---------------------------------------------------

	private void initCoursesTableListeners(){
		
	}//end init course listeners--------------------------------------------

	/**
	 * Wires the student list. A double click loads that student's requests and sections, makes the
	 * loaded state the undo point, and queries the course list again.
	 */
	private void initStuTableListeners(){
		try{
			this.stuTable.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent e){
				/**
				 * doubleclick loads student and displays courses
				 */
				if (e.getClickCount()==2) {
					// Column 3 holds the student number, and scSimSched.this.sidno makes it the
					// current student for every later scheduling and commit step.
					System.out.println("Student Table pressed");
					int row = stuTable.getSelectedRow();
					String sidno = "";
					if (row >= 0) {
						sidno = ((String)stuTable.getValueAt(row, 3)).trim();
					}
					
					String oldGrade = stuGrade;
					//set global
					scSimSched.this.sidno = sidno;
					//load courses ----------------------------------------------------------
					loadStudent(sidno);
					//refresh sheet---------------------------------------------------------
					createUndoVector();
					// createUndoVector runs after loadStudent, so Undo returns to the state just
					// loaded even when unapplied edits had kept loadOneResource from taking a
					// snapshot.
					initCoursesTable();
					
				}
			}
		});
		//--------end students table
		} catch (Exception e){
			e.printStackTrace();
		}
	}//init student listeners--------------------------------------------------

	/**
	 * Rebuilds every grid cell from resourceVector. Each new course number takes the next request
	 * row, and each section appends ' S:load' or ' A:load' to the cell of its period in every
	 * grading period where it is active.
	 */
	private void setupPatternTables(){
		try{
			Vector sectInfoV = null;
			ResourceRecord resRec = null;
			String recourse = "";
			int requestNumber = 0;
			
			// Cells and request names are blanked in place, so the arrays stay the ones the table
			// models wrap.
			this.initPatStringArray(false);
			
			if (this.semCount == 4 || this.semCount == 2){//if found to be semesters
				for (int i=0; i<resourceVector.size(); i++){
					resRec = (ResourceRecord)resourceVector.elementAt(i);
					
					int row = 0;
					// A record whose course equals the previous record's course reuses that
					// course's row, found by searching requestArray. Any other course opens the
					// next free row.
					if (recourse.equals(resRec.recourse)){//find out which row the records goes in
						//go through request array to find right row
						for (int j=0; j<this.requestArray.length; j++){
							if (this.requestArray[j][0].equals(recourse)){
								row = j;
								break;
							}
						}
					}else{
						recourse = resRec.recourse;
						// At most 30 distinct courses fit, since the request array has 30 rows.
						this.requestArray[requestNumber][0] = recourse;
						row = requestNumber;
						requestNumber++;
					}
					
					int load = 0;
					
					//each size of array equals 1 semester
					//----set semester 1-----------------------
					
					int reperiod = 1;
					// A blank or non-numeric period is stored back as '99' on the record, and -1
					// keeps the record out of every grid.
					try{
						reperiod = Integer.parseInt(resRec.reperiod);
					}catch(NumberFormatException nfe){
						System.out.println(resRec.recourse + ":" + resRec.resection +" is not scheduled for any periods.");
						resRec.reperiod = "99";
						reperiod = -1;
					}
					
					String avail = " A:";//marks an available section
					// Periods outside 1 to prdCount are not drawn. With prdCount 4, a section in
					// period 6 appears in no grid but stays in resourceVector.
					if (reperiod <= this.prdCount && reperiod >= 1) {//make sure within period limits
						
						// ' S:' marks the student's section. The number after the colon is that
						// section's load in the grading period, so ' S:23' means scheduled with 23
						// students.
						if (resRec.sched) {
							avail = " S:";//mark if scheduled for student)
						}
						
						if (resRec.resemester.equals("Y")) {//check to make sure section is active for semester
							load = resRec.regp1;
							// Grids 1 and 2 show the S marker only for records that start in
							// grading period 1 or 2; a record from the other half year is drawn as
							// available here.
							if (resRec.firstGp == 1 || resRec.firstGp == 2 || resRec.firstGp == 0) {
								this.patStringArray[0][row][reperiod-1] += (avail + load);
							}
							else {
								this.patStringArray[0][row][reperiod-1] += (" A:" + load);
							}
							
						}
						
						if (resRec.firstGp == 1 && resRec.cosemesters.equals("1")){//if first seen in grp prd 1
							avail = " A:";//reinit to available
						}
						
						//set marker on proper available prd
							
						if (resRec.resemester2.equals("Y")) {//check to make sure section is active for semester
							load = resRec.regp2;
							if (resRec.firstGp == 1 || resRec.firstGp == 2 || resRec.firstGp == 0) {
								this.patStringArray[1][row][reperiod-1] += (avail + load);
							}
							else {
								this.patStringArray[1][row][reperiod-1] += (" A:" + load);
							}
							
						}
						
						//----semesters 3 and 4 -----------------------------------
						if (this.semCount == 4) {
							
							// Grading periods 3 and 4 are drawn only when there are four grids,
							// and the S marker shows only for records that start in period 3 or 4.
							if (resRec.resemester3.equals("Y")) {//check to make sure section is active for semester
								load = resRec.regp3;//semester 3 uses grp 3 and 4
								if (resRec.firstGp == 3 || resRec.firstGp == 4 || resRec.firstGp == 0) {
									this.patStringArray[2][row][reperiod-1] += (avail + load);
								}
								else {
									this.patStringArray[2][row][reperiod-1] += (" A:" + load);
								}
								
							}
							
							if (resRec.firstGp == 3 && resRec.cosemesters.equals("1")){//if first seen in grp prd 3
								avail = " A:";//reinit to available
							}
							
							//set marker on proper available prd
							
							if (resRec.resemester4.equals("Y")) {//check to make sure section is active for semester
								load = resRec.regp4;//sem 4 uses grp 3 and 4
								if (resRec.firstGp == 3 || resRec.firstGp == 4 || resRec.firstGp == 0) {
									this.patStringArray[3][row][reperiod-1] += (avail + load);
								}
								else {
									this.patStringArray[3][row][reperiod-1] += (" A:" + load);
								}
								
							}
						}
					}//end if within period limits
				}//end resVector for
			}
							
			// The arrays the models wrap have changed, so a repaint is enough to show the new
			// text.
			this.refreshGrids();

			}catch(Exception e){
				e.printStackTrace();
			}
	}//end setupPattern-----------------------------------------------------------------------------------------

	/**
	 * Deletes every schedprd row of the student for this year, district and school, and commits
	 * straight away. With clrVectors true it also empties the course and section lists and
	 * redraws; with false, commitChanges keeps the in-memory schedule to write it back.
	 */
	private void clearAll(boolean clrVectors){
		//clear all entries of this student
		String del = "delete from schedprd where scsidno=? and scyear=? and scdistrict = ? and scschool=?";
		int rows = 0;
		try {
			PreparedStatement ps = this.dlink.getConnection().prepareStatement(del);
			ps.setString(1, this.sidno);
			ps.setString(2, this.currentYear);
			ps.setString(3, this.schoolDistrict);
			ps.setString(4, this.schoolNumber);
			rows = ps.executeUpdate();
			ps.close();
			// The explicit commit makes the delete final at once, before the inserts that
			// commitChanges or performSelfCont issue next.
			this.dlink.getConnection().commit();
		} catch (SQLException sqle) {
		}
		// A failed delete is silent and reports 0 rows.
		System.out.println("cleared " + rows + " rows.");
		ResourceRecord resRec = null;
		
		if (clrVectors) {
			this.courseVector.clear();
			this.resourceVector.clear();
			this.setupPatternTables();
		}
	}

	/**
	 * Repaints the request table and every grid, so they show the texts that setupPatternTables
	 * wrote into the shared arrays.
	 */
	private void refreshGrids(){
		for (int i=0; i<this.semCount + 1; i++){
			this.patTables[i].repaint();
		}
	}//end refresh grids------------------------------------------

	/**
	 * With createNewInstance, the cell array gets the current semCount and prdCount. Without it
	 * the cells are only blanked, which keeps them shared with the table models but requires that
	 * the sizes have not changed.
	 */
	private void initPatStringArray(boolean createNewInstance){
		if (createNewInstance){this.patStringArray = new String[this.semCount + 1][30][this.prdCount];
		};
		
		for (int i=0; i<this.semCount+1; i++){
			for (int j=0; j<30; j++){
				for (int k=0; k< this.prdCount; k++){
					this.patStringArray[i][j][k] = "";
				}
			}
		}
		// requestArray is allocated only when null; otherwise column 0 of its existing 30 rows is
		// blanked and the delete column is left untouched.
		if (this.requestArray == null){
			this.requestArray = new String[30][1];
		}
		for (int i=0; i<30; i++){
			this.requestArray[i][0] = "";
		}
	}

	/**
	 * Converts a vector of row vectors into a rectangular array whose width comes from the first
	 * row. An empty vector makes elementAt(0) throw.
	 */
	private String[][] formatVectorToStrArry(Vector vec){
		int x = vec.size();
		int y = ((Vector)vec.elementAt(0)).size();
		String[][] tempS = new String[x][y];
		for (int i=0; i<x; i++){
			for (int j=0; j<y; j++){
				tempS[i][j] = (String)((Vector)vec.elementAt(i)).elementAt(j);
				}
			}
		return tempS;
	}

	private Vector getSections(String course, String cocredit){
		Vector scVec = null;
		
		return scVec;
	}

    /**
     * Schedules the section picked in the popup. It walks resourceVector until it reaches the
     * given section of the row's course. Each record of that course it passes, including the
     * target, has its scheduled mark and load taken back. The target is then marked scheduled and
     * its loads raised.
     */
    private boolean scheduleCourse(int gp, int row, int col, String resection) {
        if (sidno.equals("")) {
            showOkDialog("Error", "No student is selected.", 300, JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // A blank cell means no section of the course meets in this period, so nothing is done.
        String text = patTables[gp].getValueAt(row, col).toString();
        if (text.trim().equals("")) {
            return (false);
        }

        // get local course number on the left most column of current row
        String cocorlocal = patTables[0].getValueAt(row, 0).toString();

        // go through the resources looking for desired course and section,
        // then set pointer to that resource available for processing below
        ResourceRecord resRec = null;
        int smallSectionIndex = 0;
        String s = "X";
        int smallest = 200;
        for (int i = 0; i < resourceVector.size(); i++) {
            resRec = (ResourceRecord) resourceVector.elementAt(i);
            int periodInt = 0;
            try {
                periodInt = Integer.parseInt(resRec.reperiod);
            } catch (NumberFormatException e) {
                System.out.println("Bad Number: " + resRec.reperiod + "\n" + e.getMessage());
            }
            // set up a toggle to indicate that the course is decremented only once,
            // must be in this order: 1st, 2nd, 3rd, 4th
            boolean alreadyDecremented[] = {false, false, false, false};
            if (resRec.recourse.equals(cocorlocal)) {
                // A two-semester course can only be placed from grid 1 or 3, the first of its
                // pair. A click in grid 2 or 4 is refused with false.
                if ((gp == 2 || gp == 4) && resRec.cosemesters.equals("2")) {
                    System.out.println("tried 2nd half of a 2sem course");
                    return false;
                }
                // decrement according to the appropriate semester indicator
                if (resRec.sched) {
                    // Releasing a scheduled record subtracts one from the load of every grading
                    // period it is active in, so a full-year record active in 1 and 2 loses one
                    // from both regp1 and regp2.
                    if (resRec.resemester.equals("Y")) {
                        resRec.regp1--;
                    }
                    if (resRec.resemester2.equals("Y")) {
                        resRec.regp2--;
                    }
                    if (resRec.resemester3.equals("Y")) {
                        resRec.regp3--;
                    }
                    if (resRec.resemester4.equals("Y")) {
                        resRec.regp4--;
                    }
                    resRec.sched = false;
                }

                // first half of 2sem course must be scheduled in same period/section
                // as the 1st half was scheduled
                boolean properSemester = false;
                if (resRec.resection.equals(resection)) {
                    break;
                }
            }
        }

        // now schedule the desired section
        resRec.sched = true;
        // The student is added to the loads the record covers from its first grading period.
        // Period 1 adds to regp1 and, for a two-semester course, regp2; period 3 adds to regp3 and
        // likewise regp4; any other firstGp adds to its own counter through case 2 or the default.
        switch (resRec.firstGp) {
            case 1:
                if (resRec.resemester.equals("Y")) {
                    resRec.regp1++;
                }
                if (resRec.cosemesters.equals("2")) {
                    if (resRec.resemester2.equals("Y")) {
                        resRec.regp2++;
                    }
                }
                break;
            case 2:
                if (resRec.resemester2.equals("Y")) {
                    resRec.regp2++;
                }
                break;
            case 3:
                if (resRec.resemester3.equals("Y")) {
                    resRec.regp3++;
                }
                if (resRec.cosemesters.equals("2")) {
                    if (resRec.resemester4.equals("Y")) {
                        resRec.regp4++;
                    }
                }
                break;
            default:
                if (resRec.resemester4.equals("Y")) {
                    resRec.regp4++;
                }
        }

        // Any change enables Undo and marks the state unapplied, which keeps later loads from
        // replacing the undo snapshot.
        undoButton.setEnabled(true);
        applied = false;
        return true;
    }

    /**
     * Schedules the row's course in the clicked grading period and period, choosing the section
     * with the smallest load there. A cell that already shows an S marker is left as it is.
     */
    private boolean scheduleCourse(int gp) {
        if (sidno.equals("")) {
            showOkDialog("Error", "No student is selected.", 300, JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Row and column come from the table's selection, which the mouse release on the same
        // table has just set.
        int row = patTables[gp].getSelectedRow();
        int col = patTables[gp].getSelectedColumn();
        String text = patTables[gp].getValueAt(row, col).toString();
        if (text.trim().equals("")) {
            return (false);
        }

        // a cell containing 'S' is already scheduled
        for (int i = 0; i < text.length(); i++) {
            // Grid cells hold only markers and loads, such as ' A:12', so any 'S' means the
            // student already has a section there.
            if (text.charAt(i) == 'S') {
                return false;
            }
        }

        // get local course number on the left most column of current row
        String cocorlocal = patTables[0].getValueAt(row, 0).toString();

        // go through the resources looking for desired course and section with lowest
        // section count; if we find one, then set pointer to that resource available for
        // processing below after the loop is completed
        ResourceRecord resRec = null;
        int smallSectionIndex = -1;
        String s = "X";
        int smallest = 200;
        for (int i = 0; i < resourceVector.size(); i++) {
            resRec = (ResourceRecord) resourceVector.elementAt(i);
            int periodInt = 0;
            try {
                periodInt = Integer.parseInt(resRec.reperiod);
            } catch (NumberFormatException e) {
                System.out.println("Bad Number: " + resRec.reperiod + "\n" + e.getMessage());
            }
            // set up a toggle to indicate that the course is decremented only once,
            // must be in this order: 1st, 2nd, 3rd, 4th
            boolean alreadyDecremented[] = {false, false, false, false};
            // Only records of the row's course take part, and for a two-semester course a click in
            // grid 2 or 4 is refused.
            if (resRec.recourse.equals(cocorlocal)) {
                if ((gp == 2 || gp == 4) && resRec.cosemesters.equals("2")) {
                    System.out.println("tried 2nd half of a 2sem course");
                    return false;
                }
                // decrement according to the appropriate semester indicator
                if (resRec.sched) {
                    // Every scheduled record of the course is released first, across all grading
                    // periods, before the new section is chosen.
                    if (resRec.resemester.equals("Y")) {
                        resRec.regp1--;
                    }
                    if (resRec.resemester2.equals("Y")) {
                        resRec.regp2--;
                    }
                    if (resRec.resemester3.equals("Y")) {
                        resRec.regp3--;
                    }
                    if (resRec.resemester4.equals("Y")) {
                        resRec.regp4--;
                    }
                    resRec.sched = false;
                }

                // first half of 2sem course must be scheduled in same period/section
                // as the 1st half was scheduled
                boolean properSemester = false;

                // A section qualifies only if its period equals the clicked column plus one and it
                // starts in the clicked grading period. Among those the lowest load wins, and the
                // first one wins a tie. Example: loads 23 and 19 in period 3 of grid 1 pick the 19
                // section. Loads of 200 or more never qualify, since smallest starts at 200.
                if (col == periodInt - 1 && resRec.firstGp == gp) {
                    switch (gp) {
                        case 1:
                            if (resRec.regp1 < smallest) {
                                smallest = resRec.regp1;
                                smallSectionIndex = i;
                                s = resRec.resection;
                            }
                            break;
                        case 2:
                            if (resRec.regp2 < smallest) {
                                smallest = resRec.regp2;
                                smallSectionIndex = i;
                            }
                            break;
                        case 3:
                            if (resRec.regp3 < smallest) {
                                smallest = resRec.regp3;
                                smallSectionIndex = i;
                            }
                            break;
                        case 4:
                            if (resRec.regp4 < smallest) {
                                smallest = resRec.regp4;
                                smallSectionIndex = i;
                            }
                            break;
                    }
                }
            }
        }

        // now schedule smallest section found
        if (smallSectionIndex < 0) {
            return false;
        }
        // The winner is fetched again by index, because resRec points at the last record the loop
        // looked at.
        resRec = (ResourceRecord) resourceVector.elementAt(smallSectionIndex);
        resRec.sched = true;
        switch (resRec.firstGp) {
            case 1:
                if (resRec.resemester.equals("Y")) {
                    resRec.regp1++;
                }
                if (resRec.cosemesters.equals("2")) {
                    if (resRec.resemester2.equals("Y")) {
                        resRec.regp2++;
                    }
                }
                break;
            case 2:
                if (resRec.resemester2.equals("Y")) {
                    resRec.regp2++;
                }
                break;
            case 3:
                if (resRec.resemester3.equals("Y")) {
                    resRec.regp3++;
                }
                if (resRec.cosemesters.equals("2")) {
                    if (resRec.resemester4.equals("Y")) {
                        resRec.regp4++;
                    }
                }
                break;
            default:
                if (resRec.resemester4.equals("Y")) {
                    resRec.regp4++;
                }
        }

        undoButton.setEnabled(true);
        applied = false;
        return true;
    }

    private void showOkDialog(String title, String message, int width, int messageType) {

        // The confirm dialog with DEFAULT_OPTION serves as a plain message box; its result is
        // ignored.
        JOptionPane.showConfirmDialog(this,
                message,
                title,
                JOptionPane.DEFAULT_OPTION,
                messageType);
    }

    /**
     * Adds a course picked in the course list. It refuses a course already in resourceVector,
     * loads its sections with grading period and class period '0' so that none is scheduled, and
     * then redraws.
     */
    private void addRequest(String cocorlocal, String cosemesters, boolean clearVectorsB) {
        ResourceRecord resRec = null;
        for (int i = 0; i < resourceVector.size(); i++) {
            resRec = (ResourceRecord) resourceVector.elementAt(i);
            if (resRec.recourse.equals(cocorlocal)) {
                showOkDialog("Error", "'" + cocorlocal + "' is already requested.", 300, JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        // Either no sections or a failed query makes loadOneResource return false, and both are
        // shown as 'not offered'.
        if (!loadOneResource(cocorlocal, "", "0", cosemesters, "0")) {
            showOkDialog("Error", "This course not presently offered", 300, JOptionPane.ERROR_MESSAGE);
        } else {
            // The grids are redrawn first. loadResources then reads the courseVector courses
            // again, with clearVectorsB false when called from the course list, and
            // recInresourceVec skips sections already present.
            setupPatternTables();
            loadResources(clearVectorsB);
        }
    }

    /**
     * Removes a course from the request list. It drops the course from courseVector, takes the
     * student out of the load of its scheduled section, removes all its section records, and
     * redraws.
     */
    private void delRequest(String cocorlocal) {
        System.out.println("CALLED");
        Course course = null;
        ResourceRecord resRec = null;

        System.out.println("COURSES SIZE:   " + courseVector.size());

        Vector objectV = new Vector(1, 1);
        for (int i = 0; i < resourceVector.size(); ++i) {
            if (i < courseVector.size()) {
                course = (Course) courseVector.elementAt(i);
                if (course.cocorlocal.equals(cocorlocal)) {
                    courseVector.removeElementAt(i);
                }
            }
            resRec = null;
            resRec = (ResourceRecord) resourceVector.elementAt(i);

            if (resRec.recourse.equals(cocorlocal)) {
                if (resRec.sched) {
                    // Only the first active grading period's load is reduced here, because the
                    // else-if chain stops at the first flag that is 'Y'.
                    if (resRec.resemester.equals("Y")) {
                        resRec.regp1--;
                    } else if (resRec.resemester2.equals("Y")) {
                        resRec.regp2--;
                    } else if (resRec.resemester3.equals("Y")) {
                        resRec.regp3--;
                    } else if (resRec.resemester4.equals("Y")) {
                        resRec.regp4--;
                    }

                    // When the prior state was applied, the reduced load is written to the
                    // resource table at once. The undo snapshot is taken just before that write,
                    // after the load was reduced but before the records are removed.
                    if (applied) {
                        //Enable for undo
                        createUndoVector();
                        updateOneResourceCount(resRec);
                        undoButton.setEnabled(true);
                        applied = false;
                    }
                }
                // Matches are collected first and removed after the loop, so removals do not shift
                // indexes during the walk.
                objectV.add(resourceVector.elementAt(i));
            }
        }

        for (int i = 0; i < objectV.size(); ++i) {
            resourceVector.remove(objectV.elementAt(i));
        }
        setupPatternTables();
    }

    // not yet implemented, but should return formatted string containing information
    // specific to the selected course
    private String getExtendedCellInfo(Component sender, int row, int col) {
        return ("");
    }

    /**
     * Fills corTable with courses from COURSES table for student grade,
     * ignoring any entries not belonging to current district and current school.
     */
    private void initCoursesTable() {
        // Fills the course list for the current student's grade, querying again each time a
        // student is loaded or the setup changes.
        ResultSet genericResult = null;
        schoolNumber = schoolNumber.trim();
        schoolDistrict = schoolDistrict.trim();
        // A one-digit grade is padded, so '7' becomes '07' and matches the two-digit grades used
        // elsewhere.
        if (stuGrade.length() == 1) {
            stuGrade = "0" + stuGrade;
        }

        int i = 0;

        String qry = "select distinct cocorlocal, cogdfrom, cocredit,cosemesters from courses ";
        // Uses the same district, school and cocomm filter as loadRequests, so listed courses
        // match those that can be loaded as requests.
        qry += " where (codistrict is null or codistrict='' or codistrict = '" + schoolDistrict.trim() + "') "
                + "and (coschool is null or coschool='' or coschool='700' or coschool = '" + schoolNumber.trim() + "') "
                + "and (cocomm is null or cocomm not like '%O%') ";

        // stugdI stays -2 when the grade is empty or not numeric.
        int stugdI = -2;
        try {
            stugdI = Integer.parseInt(stuGrade);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty grade lists every course. Below grade 9 only courses for exactly that grade are
        // listed, and from grade 9 on all courses from grade 9 up. Example: '07' lists only
        // cogdfrom 7, while '10' lists 9 and above.
        if (stuGrade.equals("")) {
            qry += " and cogdfrom >= 0 ";
        } else if (stugdI < 9) {
            qry += " and cogdfrom = " + stuGrade + " ";
        } else {
            qry += " and cogdfrom >= 9 ";
        }

        qry += " order by cocorlocal, cogdfrom, cocredit";
        int numCor = 0;
        try {
            genericResult = dlink.executeQuery(qry);

            System.out.println("INIT COR-1: " + qry);
            genericResult.last();
            // The row count sizes the array. The cursor is moved back to the first row before the
            // fill loop.
            numCor = genericResult.getRow();
            genericResult.first();

            corStringArray = new String[numCor][4];
            Vector headV = new Vector(4, 1);
            headV.add("Course Name");
            headV.add("GD");
            headV.add("CR");
            headV.add("SEM");
            TableColumn column;
            String gd;

            do {
                try {
                    gd = genericResult.getString(2);
                } catch (NullPointerException e) {
                    gd = "00";
                }
                // Course grades get the same two-digit padding as the student grade, for example 8
                // is shown as '08'.
                if (gd.length() == 1) {
                    gd = "0" + gd;
                }
                corStringArray[i][0] = genericResult.getString(1);
                corStringArray[i][1] = gd;
                corStringArray[i][2] = genericResult.getString(3);
                corStringArray[i][3] = genericResult.getString(4);
                i++;
            } while (genericResult.next());

            genericResult.close();
            genericResult = null;

            corDtm = new defTableModel(corStringArray, headV);
            sorter = new TableSorter(corDtm);
            // The table and its scroll pane are created once. Later calls only install a new
            // sorter model, so the listeners on corTable and the letter buttons keep working.
            if (firstRun) {
                corTable = new JTable(sorter);
            } else {
                corTable.setModel(sorter);
            }
            sorter.addMouseListenerToHeaderInTable(corTable);
            column = corTable.getColumnModel().getColumn(0);
            column.setPreferredWidth(155);
            column.setMaxWidth(200);
            if (firstRun) {
                patPanel.remove(corScroll);
                corScroll = new JScrollPane(corTable);
                patPanel.add(corScroll,
                        new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0
                                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
                firstRun = false;
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * The patTable[0] should have a mouseListener to catch clicks for any corresponding
     * row and act accordingly.
     * The vertical scrollbar of patScroll[0] should have an adjustmentListener
     * that changes the position of the vertical scrollbars belonging to
     * the other patScrolls to the position of patScroll[0]
     * Then patTables 1-4 should each have their own MouseListener to catch clicks
     * and schedule the attempt accordingly.
     */
    private void initPatternTableListeners() {
        try {
            // avoid multiple initializations of listeners
            if (initListenersAlready) {
            	return;
            }

            // Index 0 is included in the loop. Setting a scrollbar to the value it already has
            // raises no further event, so the loop does not repeat itself.
            JScrollBar reqScrollBar = patScrolls[0].getVerticalScrollBar();
            reqScrollBar.addAdjustmentListener(new AdjustmentListener() {
                public void adjustmentValueChanged(AdjustmentEvent e) {
                    for (int i = 0; i < semCount + 1; ++i) {
                        JScrollBar tempScrollBar = patScrolls[i].getVerticalScrollBar();
                        tempScrollBar.setValue(e.getValue());
                    }
                }
            });
            patTables[0].addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    // A release in column 1, the red strip, deletes that row's request by course
                    // number.
                    if (patTables[0].getSelectedColumn() == 1) {
                        int row = patTables[0].getSelectedRow();
                        String corName = "";
                        if (row >= 0) {
                            corName = ((String) patTables[0].getValueAt(row, 0)).trim();
                        }
                        delRequest(corName);
                    }
                }
            });
            patTables[1].addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                	
                  	//for use for popup menu to select section for class
                    if (e.isAltDown()) { //if alt key pressed
            			// Alt-click lists every section of the row's course that meets in this
            			// period and is active in grading period 1. Each item shows the marker,
            			// load, course, teacher and, after '*', the section; choosing one calls
            			// scheduleFromPopup.
            			JPopupMenu popMenu = new JPopupMenu("Sections");
                        int col = patTables[1].getSelectedColumn();
                        int row = patTables[1].getSelectedRow();
                        String cocorlocal = (String) patTables[0].getValueAt(row, 0);
                        int reperiod = col + 1;
                		ResourceRecord resRec = null;
                	    int j = 0;
                        
            			for (int i = 0; i < resourceVector.size(); i++) {
            				resRec = (ResourceRecord)resourceVector.elementAt(i);
            				// The clicked column plus one is the period, compared with each
            				// record's parsed reperiod.
            				if (resRec.recourse.equals(cocorlocal) && (Integer.parseInt(resRec.reperiod) == reperiod) && resRec.resemester.equals("Y")) {
            					
            					String sched = "A:";
            					if (resRec.sched == true) {
            						sched = "S:";
            					}
            					// The section comes after '*', which scheduleFromPopup splits on;
            					// for example 'A:12 ENG1 T1*03' yields section '03'.
            					final String text = sched+resRec.regp1+" "+resRec.recourse+" "+resRec.reteacher+"*"+resRec.resection;	
            					JMenuItem mnuItem = new JMenuItem(text, j);
	        					// The item's mnemonic and its position in the menu are its index j
	        					// among the matching sections.
	        					popMenu.add(mnuItem, j);
	        					mnuItem.addActionListener(
	        					              new java.awt.event.ActionListener() {
	        					                  public void actionPerformed(java.awt.event.ActionEvent e) {
	        					                      scheduleFromPopup(1,text, row, col);
	        					                  }
	        					              }
	        					          );
	        					j++;        					
            				}          				
            			}   			            			
                        popMenu.addSeparator();
        				// The 'Cancel' item has no listener, so choosing it just closes the menu.
        				popMenu.add("Cancel");
        				popMenu.show(patTables[1], e.getX(), e.getY());	
        				
                    } else {
                    	// A plain click schedules the least loaded section in the clicked period
                    	// of grading period 1, and redraws only when that succeeds.
                    	if (scheduleCourse(1)) {
                        setupPatternTables();
                    } 
                    }
                }
            });
            // Works like grid 1 but for grading period 2, using resemester2 and regp2.
            patTables[2].addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                	                	
                    if (e.isAltDown()) { //if alt key pressed
            			JPopupMenu popMenu = new JPopupMenu("Sections");
                        int col = patTables[2].getSelectedColumn();
                        int row = patTables[2].getSelectedRow();
                        String cocorlocal = (String) patTables[0].getValueAt(row, 0);
                        int reperiod = col + 1;
                		ResourceRecord resRec = null;
                	    int j = 0;
                        
            			for (int i = 0; i < resourceVector.size(); i++) {
            				resRec = (ResourceRecord)resourceVector.elementAt(i);
            				if (resRec.recourse.equals(cocorlocal) && (Integer.parseInt(resRec.reperiod) == reperiod) && resRec.resemester2.equals("Y")) {
            					
            					String sched = "A:";
            					if (resRec.sched == true) {
            						sched = "S:";
            					}
            					final String text = sched+resRec.regp2+" "+resRec.recourse+" "+resRec.reteacher+"*"+resRec.resection;	
            					JMenuItem mnuItem = new JMenuItem(text, j);
	        					popMenu.add(mnuItem, j);
	        					mnuItem.addActionListener(
	        					              new java.awt.event.ActionListener() {
	        					                  public void actionPerformed(java.awt.event.ActionEvent e) {
	        					                      scheduleFromPopup(2,text, row, col);
	        					                  }
	        					              }
	        					          );
	        					j++;        					
            				}          				
            			}   			            			
                        popMenu.addSeparator();
        				popMenu.add("Cancel");
        				popMenu.show(patTables[2], e.getX(), e.getY());	
        				
        			}else {
                    	if (scheduleCourse(2)) {
                        setupPatternTables();
                    } 
                    }
                }
            });
            // Grids 3 and 4 exist only with four grading periods, so their listeners are attached
            // only then; they use resemester3 and regp3, and resemester4 and regp4.
            if (semCount > 2) {
                patTables[3].addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                    	
                    	 if (e.isAltDown()) { //if alt key pressed
                 			JPopupMenu popMenu = new JPopupMenu("Sections");
                             int col = patTables[3].getSelectedColumn();
                             int row = patTables[3].getSelectedRow();
                             String cocorlocal = (String) patTables[0].getValueAt(row, 0);
                             int reperiod = col + 1;
                     		ResourceRecord resRec = null;
                     	    int j = 0;
                             
                 			for (int i = 0; i < resourceVector.size(); i++) {
                 				resRec = (ResourceRecord)resourceVector.elementAt(i);
                 				if (resRec.recourse.equals(cocorlocal) && (Integer.parseInt(resRec.reperiod) == reperiod) && resRec.resemester3.equals("Y")) {
                 					
                 					String sched = "A:";
                 					if (resRec.sched == true) {
                 						sched = "S:";
                 					}
                 					final String text = sched+resRec.regp3+" "+resRec.recourse+" "+resRec.reteacher+"*"+resRec.resection;	
                 					JMenuItem mnuItem = new JMenuItem(text, j);
        	        					popMenu.add(mnuItem, j);
        	        					mnuItem.addActionListener(
        	        					              new java.awt.event.ActionListener() {
        	        					                  public void actionPerformed(java.awt.event.ActionEvent e) {
        	        					                      scheduleFromPopup(3,text, row, col);
        	        					                  }
        	        					              }
        	        					          );
        	        					j++;        					
                 				}          				
                 			}   			            			
                             popMenu.addSeparator();
                 				popMenu.add("Cancel");
                 				popMenu.show(patTables[3], e.getX(), e.getY());	
                 				
                    }else {
                        if (scheduleCourse(3)) {
                            setupPatternTables();
                        }
                    }
                    }
                });
                patTables[4].addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                	
                	 if (e.isAltDown()) { //if alt key pressed
             			JPopupMenu popMenu = new JPopupMenu("Sections");
                         int col = patTables[4].getSelectedColumn();
                         int row = patTables[4].getSelectedRow();
                         String cocorlocal = (String) patTables[0].getValueAt(row, 0);
                         int reperiod = col + 1;
                 		ResourceRecord resRec = null;
                 	    int j = 0;
                         
             			for (int i = 0; i < resourceVector.size(); i++) {
             				resRec = (ResourceRecord)resourceVector.elementAt(i);
             				if (resRec.recourse.equals(cocorlocal) && (Integer.parseInt(resRec.reperiod) == reperiod) && resRec.resemester4.equals("Y")) {
             					
             					String sched = "A:";
             					if (resRec.sched == true) {
             						sched = "S:";
             					}
             					final String text = sched+resRec.regp4+" "+resRec.recourse+" "+resRec.reteacher+"*"+resRec.resection;	
             					JMenuItem mnuItem = new JMenuItem(text, j);
    	        					popMenu.add(mnuItem, j);
    	        					mnuItem.addActionListener(
    	        					              new java.awt.event.ActionListener() {
    	        					                  public void actionPerformed(java.awt.event.ActionEvent e) {
    	        					                      scheduleFromPopup(4,text, row, col);
    	        					                  }
    	        					              }
    	        					          );
    	        					j++;        					
             				}          				
             			}   			            			
                         popMenu.addSeparator();
             				popMenu.add("Cancel");
             				popMenu.show(patTables[4], e.getX(), e.getY());	
             				
                	}else {                	
                        if (scheduleCourse(4)) {
                            setupPatternTables();
                        }
                    }
                    }
                });
            }
            // Set at the end of the try, so a failure partway through leaves the flag false and a
            // later call tries again.
            initListenersAlready = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the popup text at '*' and takes the second token as the section. Text without a '*'
     * makes nextToken throw NoSuchElementException.
     */
    void scheduleFromPopup(int gp, String courseInfo, int row, int col) {
        //	extract section info from string to call scheduleCourse
        System.out.println("ADRIAN");
        System.out.println(courseInfo);
    	StringTokenizer st = new StringTokenizer(courseInfo, "*");
    	String section = "";
    	st.nextToken();
    	section = st.nextToken();
    	if (scheduleCourse(gp,row, col, section)) {
            setupPatternTables();
        }
    }

/**
 * Scrolls the table to the first row whose value in the given column starts with the given letter.
 */
private void findLetter(char c, JTable tab, int col) {

   // Checks rows in display order and scrolls the first row whose cell starts with the letter to
   // the top, at row times row height. The match is case sensitive. A null cell stops the search,
   // and an empty string makes charAt throw.
   char firstChar = 'Z';
   final int rowHeight = tab.getRowHeight();
   for (int row=0; row < tab.getRowCount(); row++ ) {

      try {
         firstChar = ((String ) tab.getValueAt(row,col)).
         charAt(0);
      }
      catch (NullPointerException e) { return; }
      if  (firstChar == c) {
         Rectangle cellRect = tab.getCellRect(row, TableCorrect,true);
         if   (cellRect != null)  {
            // The table's parent must be a viewport, which holds for the scroll panes that
            // initStudentsTable and initCoursesTable create.
            JViewport vp = (JViewport) tab.getParent();
            vp.setViewPosition(new Point( 0, (row * rowHeight)));
            return;
         }
      }
   }
}

	/**
	 * Registers the listeners of the course table, the student and pattern tables and the buttons.
	 */
	private void initListeners() {
    // Registers the course list, student list, grid and button listeners. reinit runs it again
    // after initializePatternTables has cleared the flag.
    try {
        // Callback for the mouse
        // When user double clicks on the course table, then the course is added to the
        // resource table.
        corTable.addMouseListener( new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // A double click requests the course for the current student. The course length in
                // column 3 tells loadOneResource whether each record spans one grading period or
                // two.
                if (e.getClickCount() == 2) {
                    int row = corTable.getSelectedRow();
                    String corName = "";
                    String corGrade = "";
                    String corLen = "";
                    if (row >=0) corName = (String) corTable.getValueAt(row,0);
		    corGrade = (String) corTable.getValueAt(row,1);
		    corLen = (String) corTable.getValueAt(row,3);
                    addRequest(corName, corLen, false);
                }
            }
        });

	// Student table listener.
        initStuTableListeners();
        // Pattern table listeners.
	initPatternTableListeners();


        setupButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
			// A dialog opened from this button applies its OK through reinit, since firstRun is
			// false by then.
			SetupDialog s = new SetupDialog(master, scSimSched.this, currentYear, schoolDistrict);
			s.setVisible(true);
            System.out.println("scSimSched: Setup Dialog");
           }
        });

         unschedButton.addActionListener( new java.awt.event.ActionListener() {
           // Passes the student to scResetStudentSchedule together with a Courses helper for this
           // district and school. Failures are only printed, and the grids are not reloaded here.
           public void actionPerformed(java.awt.event.ActionEvent e) {
	   	 try {
			 try {
				Courses courses = null;
				HashMap crsHM = new HashMap();
				crsHM.put("secAdd", null);
				crsHM.put("debug", false);
				crsHM.put("district", schoolDistrict);
				crsHM.put("school", schoolNumber);
				courses = new Courses(crsHM, dlink);
				courses.setCountry(countryS);
				// Get the logged in user name.
    				String lognameS = "";
    				try { lognameS = StringUtil.scrub(master.getloginID());
    				} catch (Exception l) { l.printStackTrace(); }
               scResetStudentSchedule sr = new scResetStudentSchedule();
			// Remove all type A courses from this student.
       			sr.resetSched (sidno, schoolDistrict, schoolNumber, currentYear, dlink, true, courses, null, false, lognameS, "schedprd", "", "", null,"",false) ;
				lognameS = null;
				crsHM = null;
				sr = null;
				courses = null;
			 } catch (Exception e2) {
				System.out.println("Could not remove sched type 'A':" + e2.getMessage());
				e2.printStackTrace();
			 }
		 } catch (Exception e3) {
			 System.out.println(e3.getMessage());
		 }
           }
        });

        transcriptButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
            System.out.println("scSimSched: Transcript Dialog");
           }
        });

        helpButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
            System.out.println("scSimSched: Help Dialog");
			doHelpDialog();
           }
        });


        quitButton.addActionListener( new  java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
                // closeAll clears the references held in fields before the frame is disposed.
                closeAll();
                try {
                    cleanup();
                    dispose();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
           }
        });


        clearButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {

           		try {

	   			String upmsgS = "Are you sure you wish to delete all schedule records for this student ?\n\nYou will not be able to preview the schedule before the deletion.\n\nYou will not be able to retrieve the schedule records after they are deleted.\n";
	   			// The delete runs only on Yes; No or closing the dialog returns first.
	   			int n = JOptionPane.showConfirmDialog( scSimSched.this,
	                		upmsgS,
	      					"DELETE CONFIRMATION",
	      					JOptionPane.YES_NO_OPTION,
	      					JOptionPane.QUESTION_MESSAGE);

	   			if (n != JOptionPane.YES_OPTION) return;

	   		} catch ( Exception e2) {
	   			e2.printStackTrace();
	   		}

	   		// clearAll(true) deletes the database rows and also empties the in-memory lists, so
	   		// the grids show no requests afterwards.
	   		clearAll(true);
           } // End of actionPerformed.
        });

        applyButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {

				// Commit all the changes made to the records, thus far.
				commitChanges(true);
           }
        });

        undoButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
				performUndo();
           }
        });

		// Preview the current schedule.
        previewButton.addActionListener( new  java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent e) {
		           setCursor(new Cursor(Cursor.WAIT_CURSOR));
		           createBackupUndoVector();
		           // Preview writes the current grid to schedprd without touching the resource
		           // loads or the applied flag, so the preview window can read it; it is written
		           // once more after that window is created.
		           commitChanges(false);
		           new scStuSchedule(master, sidno, stuLname+", "+stuFname,stuGrade, currentYear, schoolNumber, schoolDistrict,scSimSched.this);
		           setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		           commitChanges(false);
		    } // End of actionPerformed.
        });

        selfcontButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
			// Self-Contained
			performSelfCont();
           }
        });

        printButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
			performPrint();
           }
        });


	initListenersAlready = true;

	} catch (Exception e){
		e.printStackTrace();
	}
	}//end of method initListeners

	/**
	 * performPrint method
	 */
	 private void performPrint() {
		// With four grids the third grading period is included in the print.
		boolean printThird = false;
		boolean printFourth = false;
		if (semCount > 2) {
			printThird = true;
			printFourth = false;
		}
		String stuName = stuLname + ", " + stuFname;
		new miscPrintSchedules(master, stuName, sidno, stuGrade, sthomeroom, printThird, printFourth, "", "", "", "");


	 }

	// Perform Self-Contained Class Operation
	private void performSelfCont() {
		String reperiod = "";
		String regrade = "";
		String reroom = "";
		String recourse = "";
		String reteacher = "";
		String resection = "";
		String redow = "";
		String reyear = "";
		String resemester = "";
                String resemester2 = "";
                String resemester3 = "";
                String resemester4 = "";
		String reschool = "";
		String redistrict = "";

		// Self-contained scheduling replaces the student's whole schedule with every section that
		// the chosen teacher teaches this year at this school. It writes schedprd rows directly,
		// one per active grading period.
		TeachersDialog teachDlg = new TeachersDialog(master, currentYear);
		teachDlg.setModal(true);
		teachDlg.setVisible(true);

		if (teachDlg.performAction) {

		    // The student's rows and in-memory lists are cleared before any insert. Cancel in the
		    // teacher dialog changes nothing, but a failed query after this point leaves the
		    // schedule empty.
		    clearAll(true);
		    ResultSet rs  = null;
		    try {
		        // Quotes in the year, district, school and teacher values are doubled so they stay
		        // inside their literals.
		        String qry="select reperiod, regrade, reroom, reyear,recourse, reteacher, resection,  resemester, resemester2, resemester3, resemester4,reschool,redistrict from resource where  "
				    + "reyear = \'"+quoteText(currentYear)+"\'"
					+ " and redistrict=\'"+quoteText(schoolDistrict) +"\' and reschool=\'"+quoteText(schoolNumber)+"\'"
				    + " and reteacher=\'"+teachDlg.reteacher.trim().replace("'", "''")+"\'";

		    	rs=dlink.executeQuery(qry);
				rs.first();

				reperiod = "";
				regrade = "";
		        reroom = "";
		        recourse = "";
		        reteacher = "";
		        resection = "";
		        redow = "";
		        reyear = "";
		        // The semester flags start as "Y"; a row that fails to read is skipped.
		        resemester = "Y";
                        resemester2 = "Y";
                        resemester3 = "Y";
                        resemester4 = "Y";
		        reschool = "";
		        redistrict = "";

				// The day pattern written is always 'MTWRF', unlike commitOneSection, which builds
				// it from the section's day flags.
				do {

				    // A null column makes trim throw; the user is warned and that row is skipped.
				    try {
					        reperiod = rs.getString("reperiod").trim();
							reteacher = rs.getString("reteacher").trim();
							recourse = rs.getString("recourse").trim();
							resection = rs.getString("resection").trim();
							reroom = rs.getString("reroom").trim();
					        resemester = rs.getString("resemester").trim();
                            resemester2 = rs.getString("resemester2").trim();
                            resemester3 = rs.getString("resemester3").trim();

                            resemester4 = rs.getString("resemester4").trim();
							reyear = rs.getString("reyear").trim();
							redistrict = rs.getString("redistrict").trim();
							reschool = rs.getString("reschool").trim();
							regrade = rs.getString("regrade");

					} catch (NullPointerException e) {

	        			JOptionPane.showMessageDialog(this, "Please ensure that in the master schedule, period, teacher, course name, section #, and course grade are valid.", "Null Pointer Error", JOptionPane.ERROR_MESSAGE);
	        			// In a do-while loop, continue jumps to the rs.next() test, so the next
	        			// row is still read after the warning.
	        			continue;
	        		}

					// Each of the four flags adds one row, with grading period '1' to '4', so a
					// section active all year gets four rows.
					if (resemester.equals("Y")) {
						String qry1="insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) values ('1',"
						+"'"+quoteText(reperiod)+"'"
						+",'"+quoteText(reroom)+"'"
						+",'"+quoteText(resection)+"',"
						+"'"+quoteText(recourse) +"',"
						+"'"+quoteText(reteacher) +"',"
						+"'"+quoteText(regrade) +"',"
						+"'"+quoteText(reyear) +"',"
						+"'"+quoteText(reschool) +"',"
						+"'"+quoteText(redistrict) +"',"
						+"'"+quoteText(sidno) +"',"
						+"'"+String.valueOf(stuLname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuFname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuMname).replace("'", "''") +"',"
						+"'MTWRF',current_date)";
						dlink.executeUpdate(qry1);
						System.out.println(qry1);
					}
					if (resemester2.equals("Y")) {
						String qry1="insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) values ('2',"
						+"'"+quoteText(reperiod)+"'"
						+",'"+quoteText(reroom)+"'"
						+",'"+quoteText(resection)+"',"
						+"'"+quoteText(recourse) +"',"
						+"'"+quoteText(reteacher) +"',"
						+"'"+quoteText(regrade) +"',"
						+"'"+quoteText(reyear) +"',"
						+"'"+quoteText(reschool) +"',"
						+"'"+quoteText(redistrict) +"',"
						+"'"+quoteText(sidno) +"',"
						+"'"+String.valueOf(stuLname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuFname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuMname).replace("'", "''") +"',"
						+"'MTWRF',current_date)";
						dlink.executeUpdate(qry1);
						System.out.println(qry1);
					}
					if (resemester3.equals("Y")) {
						String qry1="insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) values ('3',"
						+"'"+quoteText(reperiod)+"'"
						+",'"+quoteText(reroom)+"'"
						+",'"+quoteText(resection)+"',"
						+"'"+quoteText(recourse) +"',"
						+"'"+quoteText(reteacher) +"',"
						+"'"+quoteText(regrade) +"',"
						+"'"+quoteText(reyear) +"',"
						+"'"+quoteText(reschool) +"',"
						+"'"+quoteText(redistrict) +"',"
						+"'"+quoteText(sidno) +"',"
						+"'"+String.valueOf(stuLname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuFname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuMname).replace("'", "''") +"',"
						+"'MTWRF',current_date)";
						dlink.executeUpdate(qry1);
						System.out.println(qry1);
					}
					if (resemester4.equals("Y")) {
						String qry1="insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) values ('4',"
						+"'"+quoteText(reperiod)+"'"
						+",'"+quoteText(reroom)+"'"
						+",'"+quoteText(resection)+"',"
						+"'"+quoteText(recourse) +"',"
						+"'"+quoteText(reteacher) +"',"
						+"'"+quoteText(regrade) +"',"
						+"'"+quoteText(reyear) +"',"
						+"'"+quoteText(reschool) +"',"
						+"'"+quoteText(redistrict) +"',"
						+"'"+quoteText(sidno) +"',"
						+"'"+String.valueOf(stuLname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuFname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuMname).replace("'", "''") +"',"
						+"'MTWRF',current_date)";
						dlink.executeUpdate(qry1);
						System.out.println(qry1);
					}
				} while (rs.next());

			} catch ( SQLException e ) {
				JOptionPane.showMessageDialog(this, "Could not load sections for '" + teachDlg.reteacher + "'.", "SQL Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(e.getMessage());
	        } catch ( NullPointerException e) {
				JOptionPane.showMessageDialog(this, "Could not load sections for '" + teachDlg.reteacher + "'.", "Null Pointer Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(e.getMessage());
			}

		    // Reloading from the database shows the inserted rows in the grids, with loads taken
		    // from the resource table.
		    loadStudent(sidno);
		    setupPatternTables();

		}//end of if

	}

	/*
	 * performUndo
	 */
	private void performUndo() {

	    // Rebuilds resourceVector from new copies of the undo records, so later edits leave the
	    // snapshot intact and Undo can be used again. The database is not touched; Apply is still
	    // needed.
	    ResourceRecord resRec = null;

	    // Remove all current resource records.
	    resourceVector.clear();
        for ( int i=0; i<undoResourceVector.size(); i++) {
   			resRec = (ResourceRecord) undoResourceVector.elementAt(i);

   			resRec = new ResourceRecord (new String(resRec.recourse)
			        				, new String(resRec.reperiod)
			        				, new String(resRec.reroom)
			        				, new String(resRec.regrade)
			        				, new String(resRec.resection)
			        				, new String(resRec.reteacher)
			        				, new String(resRec.resemester)
			        		                , new String(resRec.resemester2)
			        		                , new String(resRec.resemester3)
			        		                , new String(resRec.resemester4)
			        				, new String(resRec.reyear)
			        				, new String(resRec.redistrict)
			        				, resRec.regp1
									, resRec.regp2
									, resRec.regp3
									, resRec.regp4
									, resRec.sched
									, resRec.firstGp
									, new String(resRec.cosemesters)
									, new String(resRec.reschool)
									, new String(resRec.remon)
									, new String(resRec.retue)
									, new String(resRec.rewed)
									, new String(resRec.rethu)
									, new String(resRec.refri)
									, new String(resRec.resat)
        				);
      if ( ! recInresourceVec(resRec, resourceVector) )
	    		resourceVector.add(resRec);

       }
       setupPatternTables();
	}

	/**
	 * Replaces undoResourceVector with a field-by-field copy of resourceVector, skipping records
	 * that recInresourceVec sees as equal. Later changes to loads or sched flags therefore leave
	 * the snapshot unchanged.
	 */
	private Vector createUndoVector() {

	    undoResourceVector = new Vector(1, 1);

		ResourceRecord resRec = null;

	    // Make a copy of the resourceVector for the undo operation.
        for ( int i=0; i<resourceVector.size(); i++) {
   			resRec = (ResourceRecord) resourceVector.elementAt(i);

			resRec = new ResourceRecord (new String(resRec.recourse)
			        				, new String(resRec.reperiod)
			        				, new String(resRec.reroom)
			        				, new String(resRec.regrade)
			        				, new String(resRec.resection)
			        				, new String(resRec.reteacher)
			        				, new String(resRec.resemester)
							        , new String(resRec.resemester2)
							        , new String(resRec.resemester3)
							        , new String(resRec.resemester4)
			        				, new String(resRec.reyear)
			        				, new String(resRec.redistrict)
			        				, resRec.regp1
									, resRec.regp2
									, resRec.regp3
									, resRec.regp4
									, resRec.sched
									, resRec.firstGp
									, new String(resRec.cosemesters)
									, new String(resRec.reschool)
									, new String(resRec.remon)
									, new String(resRec.retue)
									, new String(resRec.rewed)
									, new String(resRec.rethu)
									, new String(resRec.refri)
									, new String(resRec.resat)
        				);
        	if ( ! recInresourceVec(resRec, undoResourceVector) )
	    		undoResourceVector.add(resRec);
       }

      return undoResourceVector;
	}

	private Vector createBackupUndoVector() {
	    // The local vector hides the field; only callers that assign the result, such as
	    // loadStudentInfo and Apply, update backupUndoVector. On a failure the partial copy is
	    // returned.
	    Vector backupUndoVector = new Vector(1, 1);
		try {
		    ResourceRecord resRec = null;

		    // Make a copy of the undo vector.
	        for ( int i=0; i<undoResourceVector.size(); i++) {

	   			resRec = (ResourceRecord) undoResourceVector.elementAt(i);
			resRec = new ResourceRecord (new String(resRec.recourse)
			        				, new String(resRec.reperiod)
			        				, new String(resRec.reroom)
			        				, new String(resRec.regrade)
			        				, new String(resRec.resection)
			        				, new String(resRec.reteacher)
			        				, new String(resRec.resemester)
							        , new String(resRec.resemester2)
							        , new String(resRec.resemester3)
							        , new String(resRec.resemester4)
			        				, new String(resRec.reyear)
			        				, new String(resRec.redistrict)
			        				, resRec.regp1
									, resRec.regp2
									, resRec.regp3
									, resRec.regp4
									, resRec.sched
									, resRec.firstGp
									, new String(resRec.cosemesters)
									, new String(resRec.reschool)
									, new String(resRec.remon)
									, new String(resRec.retue)
									, new String(resRec.rewed)
									, new String(resRec.rethu)
									, new String(resRec.refri)
									, new String(resRec.resat)
        				);
                            backupUndoVector.addElement(resRec);
	       }
		} catch ( Exception e ) { e.printStackTrace(); }

      return backupUndoVector;

	}

        /**
         * Writes one section record as schedprd rows: one row for a one-semester record, two for a
         * two-semester record, with grading periods firstGp and firstGp+1. A row that already
         * exists is skipped. A scheduled record with firstGp 3 and cosemesters '2' inserts grading
         * periods 3 and 4.
         */
        private void commitOneSection(ResourceRecord resRec) {
                String scsec = null;
                String scgrdprd = null;
                String inst = null;
		try {

			int max = 1;
			int res = 0;
			if (resRec.cosemesters.equals("2")) { max = 2; }

				for (int i = 0; i < max; i++) {

					// Unscheduled records are still written, with an empty section, so a request
					// not yet placed stays on file.
					if (resRec.sched) {
						scsec = resRec.resection;
						scgrdprd = "" + resRec.firstGp + i;
					} else {
						scsec = "";
						scgrdprd = "";
					}

					// Build the day-of-week pattern from the day flags.
					String dowS = "";
					// Example: remon, rewed and refri 'Y' give 'MWF'. Here R codes Thursday and S
					// Saturday.
					try {
						if (StringUtil.scrub(resRec.remon).equalsIgnoreCase("Y")) dowS = "M";
						if (StringUtil.scrub(resRec.retue).equalsIgnoreCase("Y")) dowS = dowS + "T";
						if (StringUtil.scrub(resRec.rewed).equalsIgnoreCase("Y")) dowS = dowS + "W";
						if (StringUtil.scrub(resRec.rethu).equalsIgnoreCase("Y")) dowS = dowS + "R";
						if (StringUtil.scrub(resRec.refri).equalsIgnoreCase("Y")) dowS = dowS + "F";
						if (StringUtil.scrub(resRec.resat).equalsIgnoreCase("Y")) dowS = dowS + "S";
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Takes care for duplicate course (Wellness Issue)
					if ( ! recExistsInSchedprd(i, resRec, scsec) ) {
						// The grading period written is firstGp plus i, the same value that
						// recExistsInSchedprd checked.
						inst = "INSERT INTO schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) VALUES ('"
							+ (resRec.firstGp + i) + "', '" + quoteText(resRec.reperiod) + "', '" + quoteText(resRec.reroom) + "', '" + quoteText(scsec)
							+ "', '" + quoteText(resRec.recourse) + "', '" + quoteText(resRec.reteacher) + "', '" + quoteText(resRec.regrade) + "', '"
							+ quoteText(currentYear) + "', '" + quoteText(schoolNumber) + "', '" + quoteText(schoolDistrict) + "', '" + quoteText(sidno) + "', '"
							+ String.valueOf(stuLname).replace("'", "''") + "', '" + String.valueOf(stuFname).replace("'", "''") + "', '" + String.valueOf(stuMname).replace("'", "''") + "','" + dowS + "',current_date)";
						// executeUpdate returns the rows changed, so res counts the inserted rows.
						res += dlink.executeUpdate(inst);
						System.out.println(inst);
					}
				}

		    System.out.println (res + " courses updated");
		}
		catch ( SQLException e )
		{
		    // A failed insert skips the remaining rows of this record and is only printed.
		    System.out.println(e.getMessage());
		}

	}

	private static String quoteText(String s) {
		// Unlike quoteLiteral, a null becomes the text 'null' through String.valueOf before quotes
		// are doubled.
		return String.valueOf(s).replace("'", "''");
	}

	//end of class scSimSched

	@SuppressWarnings("unchecked")
	private void commitChanges(boolean updateResource) {

		// Rewrites the student's schedprd rows from resourceVector. It deletes the old rows,
		// writes every scheduled section, and then writes one record of each course that has none
		// scheduled, so requests not yet placed are kept.
		if (sidno.equals("")) {
			showOkDialog("Error", "No student is selected.", 300,
					JOptionPane.ERROR_MESSAGE);
		}

		else {

			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// clearAll(false) deletes only the database rows, because the in-memory lists are the
			// source for the inserts below.
			clearAll(false);

			String recourse = "";
			ResourceRecord resRec = null;

			Vector alreadyScheduled = new Vector(1, 1);

			// commit the scheduled sections first
			for (int i = 0; i < resourceVector.size(); i++) {

				resRec = (ResourceRecord) resourceVector.elementAt(i);

				// Scheduled records go first, so a course that has a scheduled section is never
				// also written through one of its unscheduled records.
				if (resRec.sched) {
					commitOneSection(resRec);
					alreadyScheduled.addElement(resRec.recourse);
				}

			}

			boolean as = false;

			// then one section of each course not committed yet
			for (int j = 0; j < resourceVector.size(); j++) {

				resRec = (ResourceRecord) resourceVector.elementAt(j);

				as = false;
				for (int k = 0; k < alreadyScheduled.size(); k++) {
					if (((alreadyScheduled.elementAt(k).toString()))
							.equals(resRec.recourse)) {
						as = true;
					}
				}

				// For a course with nothing scheduled, only its first record in resourceVector is
				// written, with an empty section.
				if (!as) {
					commitOneSection(resRec);
					alreadyScheduled.addElement(resRec.recourse);
				}

			}


			// create undoVector

			ResourceRecord undoResRec = null;
			// The snapshot now matches what was just written, so Undo returns to this point.
			undoResourceVector.clear();

			for (int i = 0; i < resourceVector.size(); i++) {

				resRec = (ResourceRecord) resourceVector.elementAt(i);

				undoResRec = new ResourceRecord(new String(resRec.recourse),
						new String(resRec.reperiod), new String(resRec.reroom),
						new String(resRec.regrade), new String(resRec.resection),
						new String(resRec.reteacher), new String(
								resRec.resemester), new String(
								resRec.resemester2), new String(
								resRec.resemester3), new String(
								resRec.resemester4), new String(resRec.reyear),
						new String(resRec.redistrict), resRec.regp1,
						resRec.regp2, resRec.regp3, resRec.regp4, resRec.sched,
						resRec.firstGp, new String(resRec.cosemesters),
						new String(resRec.reschool), new String(resRec.remon),
						new String(resRec.retue), new String(resRec.rewed),
						new String(resRec.rethu), new String(resRec.refri),
						new String(resRec.resat));

				if (!recInresourceVec(undoResRec, undoResourceVector)) {
					undoResourceVector.add(undoResRec);
				}

			}

			// Only Apply writes the loads to resource, marks the state applied and disables Undo.
			// Preview leaves all three untouched.
			if (updateResource) {

				backupUndoVector = createBackupUndoVector();

				updateResourceCounts();
				applied = true;
				undoButton.setEnabled(false);

			}

			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		}

	}

	private void doHelpDialog() {

		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// Opens the help screen under the key for this window, with the wait cursor shown
		// meanwhile.
		new ApplicationHelpScreen("helpscSimSched");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	final void cleanup() {

	}

	private void resizePattern() {

	}

	/**
	 * Builds the A to Z bar under the student list. Each button scrolls stuTable to the first row
	 * whose last name starts with that letter. With one row set on the grid layout, the 26 buttons
	 * each get their own column.
	 */
	private void setupAlpha2() {

		PAMSKeyButton A = new PAMSKeyButton(" A ", 8);

		PAMSKeyButton B = new PAMSKeyButton(" B ", 8);

		PAMSKeyButton C = new PAMSKeyButton(" C ", 8);

		PAMSKeyButton D = new PAMSKeyButton(" D ", 8);

		PAMSKeyButton E = new PAMSKeyButton(" E ", 8);

		PAMSKeyButton F = new PAMSKeyButton(" F ", 8);

		PAMSKeyButton G = new PAMSKeyButton(" G ", 8);

		PAMSKeyButton H = new PAMSKeyButton(" H ", 8);

		PAMSKeyButton I = new PAMSKeyButton(" I ", 8);

		PAMSKeyButton J = new PAMSKeyButton(" J ", 8);

		PAMSKeyButton K = new PAMSKeyButton(" K ", 8);

		PAMSKeyButton L = new PAMSKeyButton(" L ", 8);

		PAMSKeyButton M = new PAMSKeyButton(" M ", 8);

		PAMSKeyButton N = new PAMSKeyButton(" N ", 8);

		PAMSKeyButton O = new PAMSKeyButton(" O ", 8);

		PAMSKeyButton P = new PAMSKeyButton(" P ", 8);

		PAMSKeyButton Q = new PAMSKeyButton(" Q ", 8);

		PAMSKeyButton R = new PAMSKeyButton(" R ", 8);

		PAMSKeyButton S = new PAMSKeyButton(" S ", 8);

		PAMSKeyButton T = new PAMSKeyButton(" T ", 8);

		PAMSKeyButton U = new PAMSKeyButton(" U ", 8);

		PAMSKeyButton V = new PAMSKeyButton(" V ", 8);

		PAMSKeyButton W = new PAMSKeyButton(" W ", 7);

		PAMSKeyButton X = new PAMSKeyButton(" X ", 8);

		PAMSKeyButton Y = new PAMSKeyButton(" Y ", 8);

		PAMSKeyButton Z = new PAMSKeyButton(" Z ", 8);

		AlphaClick1.setBackground(yellowColor);

		A.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				// Column 0 of stuTable holds the last name.
				findLetter('A', stuTable, 0);

			}

		});

		B.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('B', stuTable, 0);

			}

		});

		C.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('C', stuTable, 0);

			}

		});

		D.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('D', stuTable, 0);

			}

		});

		E.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('E', stuTable, 0);

			}

		});

		F.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('F', stuTable, 0);

			}

		});

		G.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('G', stuTable, 0);

			}

		});

		H.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('H', stuTable, 0);

			}

		});

		I.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('I', stuTable, 0);

			}

		});

		J.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('J', stuTable, 0);

			}

		});

		K.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('K', stuTable, 0);

			}

		});

		L.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('L', stuTable, 0);

			}

		});

		M.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('M', stuTable, 0);

			}

		});

		N.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('N', stuTable, 0);

			}

		});

		O.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('O', stuTable, 0);

			}

		});

		P.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('P', stuTable, 0);

			}

		});

		Q.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Q', stuTable, 0);

			}

		});

		R.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('R', stuTable, 0);

			}

		});

		S.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('S', stuTable, 0);

			}

		});

		T.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('T', stuTable, 0);

			}

		});

		U.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('U', stuTable, 0);

			}

		});

		V.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('V', stuTable, 0);

			}

		});

		W.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('W', stuTable, 0);

			}

		});

		X.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('X', stuTable, 0);

			}

		});

		Y.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Y', stuTable, 0);

			}

		});

		Z.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Z', stuTable, 0);

			}

		});

		AlphaClick2.add(A);
		AlphaClick2.add(B);
		AlphaClick2.add(C);
		AlphaClick2.add(D);
		AlphaClick2.add(E);
		AlphaClick2.add(F);
		AlphaClick2.add(G);
		AlphaClick2.add(H);
		AlphaClick2.add(I);
		AlphaClick2.add(J);
		AlphaClick2.add(K);
		AlphaClick2.add(L);
		AlphaClick2.add(M);
		AlphaClick2.add(N);
		AlphaClick2.add(O);
		AlphaClick2.add(P);
		AlphaClick2.add(Q);
		AlphaClick2.add(R);
		AlphaClick2.add(S);
		AlphaClick2.add(T);
		AlphaClick2.add(U);
		AlphaClick2.add(V);
		AlphaClick2.add(W);
		AlphaClick2.add(X);
		AlphaClick2.add(Y);
		AlphaClick2.add(Z);

	}

	/**
	 * Builds the A to Z bar under the course list. Each button scrolls corTable to the first
	 * course number that starts with that letter.
	 */
	private void setupAlpha1() {

		PAMSKeyButton A = new PAMSKeyButton(" A ", 8);

		PAMSKeyButton B = new PAMSKeyButton(" B ", 8);

		PAMSKeyButton C = new PAMSKeyButton(" C ", 8);

		PAMSKeyButton D = new PAMSKeyButton(" D ", 8);

		PAMSKeyButton E = new PAMSKeyButton(" E ", 8);

		PAMSKeyButton F = new PAMSKeyButton(" F ", 8);

		PAMSKeyButton G = new PAMSKeyButton(" G ", 8);

		PAMSKeyButton H = new PAMSKeyButton(" H ", 8);

		PAMSKeyButton I = new PAMSKeyButton(" I ", 8);

		PAMSKeyButton J = new PAMSKeyButton(" J ", 8);

		PAMSKeyButton K = new PAMSKeyButton(" K ", 8);

		PAMSKeyButton L = new PAMSKeyButton(" L ", 8);

		PAMSKeyButton M = new PAMSKeyButton(" M ", 8);

		PAMSKeyButton N = new PAMSKeyButton(" N ", 8);

		PAMSKeyButton O = new PAMSKeyButton(" O ", 8);

		PAMSKeyButton P = new PAMSKeyButton(" P ", 8);

		PAMSKeyButton Q = new PAMSKeyButton(" Q ", 8);

		PAMSKeyButton R = new PAMSKeyButton(" R ", 8);

		PAMSKeyButton S = new PAMSKeyButton(" S ", 8);

		PAMSKeyButton T = new PAMSKeyButton(" T ", 8);

		PAMSKeyButton U = new PAMSKeyButton(" U ", 8);

		PAMSKeyButton V = new PAMSKeyButton(" V ", 8);

		PAMSKeyButton W = new PAMSKeyButton(" W ", 7);

		PAMSKeyButton X = new PAMSKeyButton(" X ", 8);

		PAMSKeyButton Y = new PAMSKeyButton(" Y ", 8);

		PAMSKeyButton Z = new PAMSKeyButton(" Z ", 8);

		AlphaClick1.setBackground(yellowColor);

		A.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				// Column 0 of corTable holds the course number.
				findLetter('A', corTable, 0);

			}

		});

		B.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('B', corTable, 0);

			}

		});

		C.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('C', corTable, 0);

			}

		});

		D.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('D', corTable, 0);

			}

		});

		E.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('E', corTable, 0);

			}

		});

		F.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('F', corTable, 0);

			}

		});

		G.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('G', corTable, 0);

			}

		});

		H.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('H', corTable, 0);

			}

		});

		I.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('I', corTable, 0);

			}

		});

		J.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('J', corTable, 0);

			}

		});

		K.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('K', corTable, 0);

			}

		});

		L.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('L', corTable, 0);

			}

		});

		M.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('M', corTable, 0);

			}

		});

		N.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('N', corTable, 0);

			}

		});

		O.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('O', corTable, 0);

			}

		});

		P.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('P', corTable, 0);

			}

		});

		Q.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Q', corTable, 0);

			}

		});

		R.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('R', corTable, 0);

			}

		});

		S.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('S', corTable, 0);

			}

		});

		T.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('T', corTable, 0);

			}

		});

		U.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('U', corTable, 0);

			}

		});

		V.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('V', corTable, 0);

			}

		});

		W.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('W', corTable, 0);

			}

		});

		X.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('X', corTable, 0);

			}

		});

		Y.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Y', corTable, 0);

			}

		});

		Z.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				findLetter('Z', corTable, 0);

			}

		});

		AlphaClick1.add(A);
		AlphaClick1.add(B);
		AlphaClick1.add(C);
		AlphaClick1.add(D);
		AlphaClick1.add(E);
		AlphaClick1.add(F);
		AlphaClick1.add(G);
		AlphaClick1.add(H);
		AlphaClick1.add(I);
		AlphaClick1.add(J);
		AlphaClick1.add(K);
		AlphaClick1.add(L);
		AlphaClick1.add(M);
		AlphaClick1.add(N);
		AlphaClick1.add(O);
		AlphaClick1.add(P);
		AlphaClick1.add(Q);
		AlphaClick1.add(R);
		AlphaClick1.add(S);
		AlphaClick1.add(T);
		AlphaClick1.add(U);
		AlphaClick1.add(V);
		AlphaClick1.add(W);
		AlphaClick1.add(X);
		AlphaClick1.add(Y);
		AlphaClick1.add(Z);

	}

	/**
	 * Both getters return the version string shown in the title bar.
	 */
	public String getOVersion() {

		return version;

	}

	public String getVersion() {

		return version;

	}

	/**
	 * Prints each row vector on one line, with its elements separated by three spaces. Each row
	 * must be a Vector of non-null elements.
	 */
	void print2DVector(Vector v) {

		for (int i = 0; i < v.size(); i++) {

			Vector t = (Vector) v.elementAt(i);

			for (int j = 0; j < t.size(); j++) {

				System.out.print((t.elementAt(j)).toString() + "   ");

			}

			System.out.println();

		}

	}

	/**
	 * Fills a rows by col array with empty strings, so cells can be appended to or trimmed without
	 * null checks. initializePatternTables uses it for the 30 by 2 request grid.
	 */
	String[][] getEmptyGrid(int rows, int col) {

		String[][] temp = new String[rows][col];

		for (int i = 0; i < rows; i++) {

			for (int j = 0; j < col; j++) {

				temp[i][j] = new String("");

			}

		}

		return temp;

	}

	/**
	 * One requested course, together with the student's current section, grading period and class
	 * period from schedprd. loadResources passes these three values to loadOneResource to mark the
	 * scheduled section.
	 */
	class Course {

		/**
		 * loadResources creates this empty course before its loop.
		 */
		public Course() {
			cocorlocal = "";

			cocredit = 0;

			codistrict = "";

			costd = "";

			cosemesters = "2";

			coperiods = "";

			coyear = "";

			coschool = "";

			codistrict = "";

			scsec = "";
			scgrdprd = "";
			scclsprd = "";
		}

		public Course(String cocorlocal, float cocredit, String costd,
				String cosemesters, String coperiods, String coyear,
				String coschool, String codistrict, String scsec,
				String scgrdprd, String scclsprd) {

			// The course number is trimmed so that it compares equal to the trimmed recourse of
			// resource records.
			this.cocorlocal = cocorlocal.trim();

			this.cocredit = cocredit;

			this.codistrict = codistrict;

			this.costd = costd;

			this.cosemesters = cosemesters;

			this.coperiods = coperiods;

			this.coyear = coyear;

			this.coschool = coschool;

			this.codistrict = codistrict;

			this.scsec = scsec;
			this.scgrdprd = scgrdprd;
			this.scclsprd = scclsprd;

		}

		int cogdfrom = 0;

		String cocorlocal = "";

		String costd = "";

		String cosemesters = "2";

		String coperiods = "1";

		String coyear = "";

		String coschool = "";

		String codistrict = "";

		String scsec = null;

		float cocredit = 0;

		String scgrdprd = "0";
		String scclsprd = "1";

	}

    /**
     * One section of a course for the grading period or pair of periods it covers. The four flags
     * say where it is active, regp1 to regp4 hold its load per grading period, sched marks the
     * student's section, and firstGp is the grading period it starts in.
     */
    class ResourceRecord {
        String recourse = "";

        String reperiod = "";

        String reroom = "";

        String regrade = "";

        String resection = "";

        String reteacher = "";

        String resemester = "";

        String resemester2 = "";

        String resemester3 = "";

        String resemester4 = "";

        String reyear = "";

        String redistrict = "";

        String cosemesters = "2";

        String reschool = "";

        String remon = "";

        String retue = "";

        String rewed = "";

        String rethu = "";

        String refri = "";

        String resat = "";

        /**
         * Loads change in memory when sections are scheduled or released. They reach the database
         * only through updateResourceCounts or delRequest.
         */
        int regp1 = 0;

        int regp2 = 0;

        int regp3 = 0;

        int regp4 = 0;

        boolean sched = false;

        /**
         * loadOneResource sets it from 1 to 4. With cosemesters '2' it is 1 or 3, the first period
         * of the pair.
         */
        int firstGp = 1;

        /**
         * Takes its 26 values in the order that the copy code in createUndoVector, performUndo,
         * createBackupUndoVector and commitChanges uses. The school argument becomes reschool and
         * sched2 becomes sched.
         */
        public ResourceRecord(String recourse, String reperiod, String reroom,
                String regrade, String resection, String reteacher,
                String resemester, String resemester2, String resemester3,
                String resemester4, String reyear, String redistrict,
                int regp1, int regp2, int regp3, int regp4, boolean sched2,
                int firstGp, String cosemesters, String school, String monS,
                String tueS, String wedS, String thuS, String friS, String satS) {
            this.recourse = recourse;
            this.reperiod = reperiod;
            this.resection = resection;
            this.reteacher = reteacher;
            this.reyear = reyear;
            this.reroom = reroom;
            this.regrade = regrade;
            this.resemester3 = resemester3;
            this.resemester4 = resemester4;
            this.redistrict = redistrict;
            this.resemester = resemester;
            this.resemester2 = resemester2;
            this.regp1 = regp1;
            this.regp2 = regp2;
            this.regp3 = regp3;
            this.regp4 = regp4;
            this.reyear = reyear;
            this.regrade = regrade;
            this.sched = sched2;
            this.firstGp = firstGp;
            this.cosemesters = cosemesters;
            this.reschool = school;
            this.remon = monS;
            this.retue = tueS;
            this.rewed = wedS;
            this.rethu = thuS;
            this.refri = friS;
            this.resat = satS;
        }
    }

    /**
     * Mirrors the columns of one schedprd row; the constructor copies each argument into the field
     * of the same name.
     */
    class SchedprdRecord {
        String scsidno = "";

        String sclname = "";

        String scfname = "";

        String scmidname = "";

        String scgrdprd = "";

        String scclsprd = "";

        String scclsrm = "";

        String scsec = "";

        String sccor = "";

        String sctea = "";

        String scgrade = "";

        String scyear = "";

        String scdow = "";

        String scschtype = "";

        String scschool = "";

        String scdistrict = "";

        int sclength = 1;

        int schour = 1;

        public SchedprdRecord(String scsidno, String sclname, String scfname,
                String scmidname, String scgrdprd, String scclsprd,
                String scclsrm, String scsec, String sccor, String sctea,
                String scgrade, String scyear, String scdow, String scschtype,
                String scschool, String scdistrict, int sclength, int schour) {
            this.scclsprd = scclsprd;
            this.scclsrm = scclsrm;
            this.sccor = sccor;
            this.scdistrict = scdistrict;
            this.scdow = scdow;
            this.scfname = scfname;
            this.scgrade = scgrade;
            this.scgrdprd = scgrdprd;
            this.schour = schour;
            this.sclength = sclength;
            this.sclname = sclname;
            this.scmidname = scmidname;
            this.scschool = scschool;
            this.scschtype = scschtype;
            this.scsec = scsec;
            this.scsidno = scsidno;
            this.sctea = sctea;
            this.scyear = scyear;
        }
    }

    //----------------------------------------------------------------------
    //
    //                        CLASS SetupDialog()
    //
    //----------------------------------------------------------------------
    class SetupDialog extends JDialog {

        /**
         * Modal setup dialog for district, school, year, grid count, period count and student
         * grade range. OK writes these into the owning frame and saves them to a text file for
         * that district and school.
         */
        private PAMSLabel schoolLabel = new PAMSLabel("School:        "); // Current school string

        private PAMSLabel districtLabel = new PAMSLabel("District:      "); // District string

        private PAMSLabel yearLabel = new PAMSLabel("Year:          "); // Current year string

        private PAMSLabel semLabel = new PAMSLabel("Semesters:     "); // Semesters string

        private PAMSLabel prdLabel = new PAMSLabel("Periods:       "); // Time periods

        private PAMSLabel gradesLabel = new PAMSLabel("Grades:        "); // Grades

        private PAMSLabel grFrLabel = new PAMSLabel("      From:"); // Grades From label

        private PAMSLabel grToLabel = new PAMSLabel("     To:"); // Grades To Label

        /**
         * The combos are public so that the frame's constructors can preselect district and school
         * before showing the dialog.
         */
        public PAMSComboBox schoolCombo = null; // Combo box with school names

        public PAMSComboBox districtCombo = null; // Combo box with district names

        public PAMSComboBox yearCombo = null; // Combo box with year

        public PAMSComboBox semCombo = null;

        public PAMSComboBox prdCombo = null;

        public PAMSComboBox grFrCombo = null;

        public PAMSComboBox grToCombo = null;

        private stButton okButton = new stButton("OK");

        private stButton cancelButton = new stButton("Cancel");

        private scSimSched sc = null; // Parent frame

        //------------------------------------------------------------------------------------------
        //                        SetupDialog() CONSTRUCTOR
        //------------------------------------------------------------------------------------------
        public SetupDialog(Master m, scSimSched sc, String yearS,
                String districtS) {
            // Owned by the frame, so it stays in front of it.
            super(sc, "Setup");
            this.sc = sc;

            Container c = getContentPane(); // Get content pane

            //
            // Now we query the sponsor table and get all the schools for the given year and district:
            //

            // Setup vector school combobox
            Vector sVector = new Vector(1, 1); // Vector for school box
            // Schools come from the sponsor rows for the given year and district. The query string
            // is built before yearS and districtS are trimmed below.
            String qry = "SELECT DISTINCT spschool FROM sponsor where spyear='"
                    + quoteLiteral(yearS) + "' and spdistrict='" + quoteLiteral(districtS)
                    + "' ORDER BY spschool"; // Query to cross reference district & school

            try { // QUERY + FILL SCHOOL VECTOR
                yearS = (yearS == null) ? "" : yearS.trim();
                districtS = (districtS == null) ? "" : districtS.trim();
                ResultSet rs = dlink.executeQuery(qry); // Execute query
                String school = "";

                rs.first();

                getSchool gs = new getSchool();
                String tempSchool = gs.getSchoolNum();

                do {
                    boolean skip = false;
                    try {
                        school = rs.getString("spschool").trim();
                    } catch (NullPointerException e) { // In unforeseeable case
                        skip = true;
                    }

                    // A keypal user whose own school is not 700 sees only that school; everyone
                    // else sees every school found.
                    if (!tempSchool.equals("700")
                            && !tempSchool.equals(school) && sc.hasKP)
                        skip = true;

                    if (!skip)
                        sVector.addElement(school);
                } while (rs.next());
                rs.close();
            } // If failed query
            catch (SQLException sqle) {
                System.out.println(sqle.getMessage());
            }

            schoolCombo = new PAMSComboBox(sVector);

            //
            // Now we query the sponsor table and get all the districts for current year:
            //

            // Setup vector district combobox
            Vector dVector = new Vector(1, 1); // Vector for district box
            // Districts are taken for the frame's current year, not for the yearS argument.
            qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear='"
                    + quoteLiteral(currentYear) + "'"; // Query for the districts of the current year
            try { // QUERY + FILL DISTRICT VECTOR
                ResultSet rs = dlink.executeQuery(qry); // Execute query
                rs.first();
                String dist = "";

                do {
                    boolean skip = false;
                    try {
                        dist = rs.getString("spdistrict").trim();
                    } catch (NullPointerException e) { // In unforeseeable case
                        skip = true;
                    }

                    if (!skip)
                        dVector.addElement(dist);
                } while (rs.next());
                rs.close();
            } // If failed query
            catch (SQLException sqle) {
                System.out.println(sqle.getMessage());
            }

            districtCombo = new PAMSComboBox(dVector);

            // Setup year combo box
            yearCombo = getYears(); // Create new box with years and set year
                                                    // to current year

            // Setup combo for semesters
            Vector semComboV = new Vector(1, 1);
            semComboV.add("2");
            semComboV.add("4");
            semCombo = new PAMSComboBox(semComboV);

            Vector prdComboV = new Vector(1, 1);
            // Periods 1 to 99 are offered. loadSetup selects index prdCount minus 1, so 8 periods
            // selects the item '8'.
            for (int i = 1; i < 100; i++)
                prdComboV.add((new Integer(i)).toString());
            prdCombo = new PAMSComboBox(prdComboV);

            Vector tempComboV = new Vector(1, 1);
            String zero = "";
            // The grades run '-1', then '00' to '09', then '10' to '12'. initStudentsTable reads
            // '-1' as no lower bound.
            for (int i = -1; i <= 12; i++) // -1 means kp
            {
                // Example: i = 5 gives '05', i = -1 gives '-1', and i = 11 gives '11'.
                if (i < 10 && i != -1)
                    zero = "0";
                else
                    zero = "";
                tempComboV.add(zero + ((new Integer(i)).toString()));
            }

            grFrCombo = new PAMSComboBox(tempComboV);
            grToCombo = new PAMSComboBox(tempComboV);

            // Set preferred sizes
            schoolLabel.setPreferredSize(new Dimension(100, 10));
            districtLabel.setPreferredSize(new Dimension(100, 10));
            yearLabel.setPreferredSize(new Dimension(100, 10));
            semLabel.setPreferredSize(new Dimension(100, 10));
            prdLabel.setPreferredSize(new Dimension(100, 10));
            grFrLabel.setPreferredSize(new Dimension(50, 10));
            grToLabel.setPreferredSize(new Dimension(50, 10));

            schoolCombo.setPreferredSize(new Dimension(200, 20));
            districtCombo.setPreferredSize(new Dimension(200, 20));
            yearCombo.setPreferredSize(new Dimension(200, 20));

            semCombo.setPreferredSize(new Dimension(200, 20));
            prdCombo.setPreferredSize(new Dimension(200, 20));
            grFrCombo.setPreferredSize(new Dimension(50, 20));
            grToCombo.setPreferredSize(new Dimension(50, 20));

            // Pack the small combo boxes into temp panel
            JPanel tempPanel = new JPanel(new FlowLayout());
            tempPanel.setPreferredSize(new Dimension(230, 30));
            tempPanel.setOpaque(false);
            tempPanel.add(grFrLabel);
            tempPanel.add(grFrCombo);
            tempPanel.add(grToLabel);
            tempPanel.add(grToCombo);
            // -------------------------------------------------------

            c.setLayout(new FlowLayout());
            c.add(districtLabel);
            c.add(districtCombo);
            c.add(schoolLabel);
            c.add(schoolCombo);
            c.add(yearLabel);
            c.add(yearCombo);
            c.add(semLabel);
            c.add(semCombo);
            c.add(prdLabel);
            c.add(prdCombo);
            c.add(gradesLabel);
            c.add(tempPanel);
            c.add(okButton);
            c.add(cancelButton);

            c.setBackground(panelbg); // Set setup panel bg
            setSize(380, 260);
            setLocation(210, 170); // Set setup dialog location
            setResizable(false); // Not resizable
            setModal(true);

            // ------------------------------------------------------------------
            //
            //                         ACTION LISTENERS
            //
            // ------------------------------------------------------------------
            // OK BUTTON
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The school item's first whitespace token is taken as the school number.
                        sc.schoolDistrict = (String) districtCombo.getSelectedItem();
                        StringTokenizer st = new StringTokenizer(
                                (String) schoolCombo.getSelectedItem());
                        sc.currentYear = (String) yearCombo.getSelectedItem();
                        sc.schoolNumber = st.nextToken();
                        // The grid and period counts set here decide the size of the grids that
                        // initDisplay or reinit builds next.
                        sc.semCount = Integer.parseInt((String) semCombo.getSelectedItem());
                        sc.prdCount = Integer.parseInt((String) prdCombo.getSelectedItem());
                        sc.gradeFrom = (String) grFrCombo.getSelectedItem();
                        sc.gradeTo = (String) grToCombo.getSelectedItem();

                        // Update caption
                        sc.setTitle("ONE STUDENT SCHEDULER                                             "
                                + version);
                        // Saved before the frame is rebuilt, so the next dialog for this district
                        // and school starts from these grades.
                        saveSetup();

                        // On the first run the constructor continues after the modal dialog
                        // returns and builds everything itself; later runs must rebuild the frame
                        // here.
                        if (firstRun == false)
                            reinit();

                        dispose(); // Close dialog
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            });

            // CANCEL BUTTON
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // abortRun stops a constructor that is waiting on this dialog from building or
                    // showing the frame.
                    sc.abortRun = true;
                    dispose(); // Close dialog
                }
            });

            // ------------------------------------------------------------------
            //
            //                          LOAD SETUP
            //
            // ------------------------------------------------------------------
            loadSetup();
        }

        // ----------------------------------------------------------------------
        //
        //                        FUNCTION saveSetup()
        //
        // ----------------------------------------------------------------------
        public void saveSetup() {
            // Writes district, school, year, grid count, period count, lower grade and upper
            // grade, one per line and then an empty line, to txt/ followed by district, school and
            // 'scSimSchedSetup.txt'. District '01' and school '050' give
            // txt/01050scSimSchedSetup.txt.
            try {
                FileWriter fw = null; // Instantiate File I/Os
                BufferedWriter bw = null;

                String schoolDistrict = districtCombo.getSelectedItem().toString();

                String school = schoolCombo.getSelectedItem().toString();
                String schoolNumber = "";
                StringTokenizer tempTk = new StringTokenizer(school);
                schoolNumber = tempTk.nextToken();

                String semCount = semCombo.getSelectedItem().toString();
                String prdCount = prdCombo.getSelectedItem().toString();
                String grFr = grFrCombo.getSelectedItem().toString();
                String grTo = grToCombo.getSelectedItem().toString();

                try {
                    // If the file cannot be opened, fw stays null, the BufferedWriter below throws
                    // a NullPointerException, and the outer catch prints it.
                    fw = new FileWriter("txt/" + schoolDistrict + ""
                            + schoolNumber + "scSimSchedSetup.txt");
                } catch (IOException e) {
                    System.out.println("Cannot create file");
                }

                bw = new BufferedWriter(fw);
                try {
                    bw.write(schoolDistrict);
                    bw.newLine();
                    bw.write(schoolNumber);
                    bw.newLine();
                    bw.write(yearCombo.getSelectedItem().toString());
                    bw.newLine();
                    bw.write(semCount);
                    bw.newLine();
                    bw.write(prdCount);
                    bw.newLine();
                    bw.write(grFr);
                    bw.newLine();
                    bw.write(grTo);
                    bw.newLine();
                    bw.write("");
                    bw.newLine();
                    bw.flush();
                } catch (IOException e) {
                    System.out.println("IO Exception");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // ----------------------------------------------------------------------
        //
        //                        FUNCTION loadSetup()
        //
        // ----------------------------------------------------------------------
        public void loadSetup() {
            // Reads the file for the frame's district and school. A missing file returns at once
            // and leaves the combos at their defaults.
            FileReader fr = null; // Instantiate File I/Os
            BufferedReader br = null;

            // Open streams
            try {
                fr = new FileReader("txt/" + schoolDistrict + ""
                        + schoolNumber + "scSimSchedSetup.txt");
            } catch (FileNotFoundException e) {
                return;
            }

            br = new BufferedReader(fr);

            // Edit combos
            try {
                // Skip district, school, year, semesters and periods lines
                br.readLine();
                // Lines one to five are skipped; district, year, grid count and period count are
                // taken from the frame's fields instead.
                br.readLine();
                br.readLine();
                br.readLine();
                br.readLine();

                // ------------------------------------------------
                districtCombo.setSelectedItem(schoolDistrict);
                // currentYear has already been replaced by today's year inside getYears, so this
                // selects the current school year.
                yearCombo.setSelectedItem(currentYear);

                if (semCount == 2)
                    semCombo.setSelectedIndex(0);
                else if (semCount == 4)
                    semCombo.setSelectedIndex(1);
                // The item at index prdCount minus 1 holds the text of prdCount, for example index
                // 3 holds '4'.
                prdCombo.setSelectedIndex(prdCount - 1);

                // Lines six and seven are the saved lower and upper grade bounds.
                grFrCombo.setSelectedItem(br.readLine());
                grToCombo.setSelectedItem(br.readLine());
                schoolCombo.setSelectedItem(schoolNumber);
                // ------------------------------------------------

            } catch (IOException e) {
                System.out.println("IO Exception");
            }
        }

        // Doubles single quotes so the value stays inside its SQL string literal
        private String quoteLiteral(String value) {
            // Same rule as the frame's quoteLiteral, applied to the sponsor queries built in this
            // dialog.
            return (value == null) ? null : value.replace("'", "''");
        }

        // ------------------------------------------------------------------
        //
        //                          FILL YEARS COMBO
        //
        // ------------------------------------------------------------------
        private PAMSComboBox getYears() {
            // Lists school years as four-digit strings made of two two-digit years, newest first,
            // and selects the current one. Example: a current year starting '24' builds '1213'
            // through '2627'. The copy loop stops above index 0, so the returned box holds the 14
            // items from '2627' down to '1314'.
            PAMSComboBox tempBox = new PAMSComboBox();
            GetCurrYear getCurrYear = new GetCurrYear();
            // This assignment overwrites the frame's currentYear field, not a field of the dialog,
            // so the year passed to the dialog is replaced by today's.
            currentYear = getCurrYear.getDate();
            int yearLen, lastyr, nextyr;
            String stuyear, stunyear;
            lastyr = Integer.parseInt(currentYear.substring(0, 2));
            // Years below 12 are raised by 100 first, so subtracting 12 wraps into the previous
            // century. For example, '05' starts at 93 and runs through '9900' and '0001'.
            if (lastyr < 12)
                lastyr += 100;
            lastyr -= 12;
            for (int a = 0; a < 15; a++) {
                if (lastyr >= 100)
                    lastyr -= 100;
                stuyear = Integer.toString(lastyr);
                yearLen = stuyear.length();
                for (int b = yearLen; b < 2; b++) {
                    stuyear = "0" + stuyear;
                }
                nextyr = lastyr + 1;
                if (nextyr >= 100)
                    nextyr -= 100;
                stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for (int b = yearLen; b < 2; b++) {
                    stunyear = "0" + stunyear;
                }
                stuyear = stuyear + stunyear;
                tempBox.addItem(stuyear);
                lastyr++;
            }
            PAMSComboBox tempBox2 = new PAMSComboBox();
            int num = tempBox.getItemCount();
            num--;
            // Copying from the top index down reverses the list so the newest year comes first.
            for (int a = num; a > 0; a--) {
                tempBox.setSelectedIndex(a);
                tempBox2.addItem(tempBox.getSelectedItem());
            }
            tempBox2.setSelectedItem(currentYear);
            return tempBox2;
        }
    } // End of class SetupDialog

    // ---------------------------------------------------------------
    //
    //                        CELL RENDERERS
    //
    // ---------------------------------------------------------------
    class defCellRenderer extends DefaultTableCellRenderer {

        //--------------------- CONSTRUCTOR ---------------------------------
        public defCellRenderer() {
            // Each time a cell's text is set, the colour, order and tooltip are recomputed: any
            // 'S' turns the text red, and scheduled markers move to the front.
            addPropertyChangeListener("text", new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    boolean foundS = false;
                    String text = e.getNewValue().toString();
                    for (int i = 0; i < text.length(); i++) {
                        if (text.charAt(i) == 'S') {
                            foundS = true;
                            break;
                        }
                    }
                    if (foundS)
                        setForeground(Color.red); // Scheduled students in
                                                  // red
                    else
                        setForeground(Color.black); // Rest in black

                    // Setting the sorted text fires this listener once more. The second pass
                    // yields the same text, and no change event fires for an equal value, which
                    // ends the chain.
                    setText(sortCell(getText()));
                    setToolTipText(getText());
                }
            });
        }

        /**
         * Splits the text on whitespace and rebuilds it with the tokens starting with 'S' first
         * and the rest after, each with a leading space. For example, ' A:9 S:12 A:4' becomes '
         * S:12 A:9 A:4', and empty text gives an empty string.
         */
        private String sortCell(String cellText) {
            String token = "";
            String buf = "";
            boolean sched = false;
            Vector tempVec = new Vector(1, 1);
            StringTokenizer st = new StringTokenizer(cellText);

            while (st.hasMoreTokens()) {
                token = st.nextToken();
                tempVec.addElement(token);
                if (token.charAt(0) == 'S') {
                    sched = true;
                    buf += " " + token;
                }
            }

            for (int i = 0; i < tempVec.size(); i++) {
                token = (String) tempVec.elementAt(i);
                if (token.charAt(0) != 'S')
                    buf += " " + token;
            }

            return buf;
        }
    } // End of defCellRenderer

    /**
        The teacher dialog.  It holds the grade, teacher and load of the row
        selected when OK is pressed.  'performAction' is true if the user pressed
        OK with a teacher selected, false if they pressed CANCEL.
    */
    class TeachersDialog extends JDialog
    {
        private PAMSLabel topLabel = new PAMSLabel("Double-click to select a teacher.");
        private JTable teachTable = null;
        private defTableModel teachModel = null;
        private TableSorter teachSorter = null;
        private JScrollPane teachScroll = null;
        private Master master = null;
        private stButton okButton = new stButton("OK");
        private stButton cancelButton = new stButton("CANCEL");

        public String reteacher = "";
        public String regrade = "";
        public int regp1 = 0;
        public boolean performAction = false;

        /**
            Constructor.  The default table is loaded here.
            @param  m   The Master object
        */
        public TeachersDialog(Master m, String CurrentYear)
        {
            // Builds the teacher list for this district, school and the given year from the
            // resource table.
            super();
            this.setTitle("Teacher List");
            topLabel.setHorizontalAlignment(SwingConstants.CENTER);
            master = m;

            ResultSet rs = null;
            int numberTeachers = 0;
            String[][] teachString = null;

            String qry;
            // Returns one row per distinct grade, teacher, load and period, sorted by grade and
            // then teacher, so the rows of one teacher are adjacent within a grade.
            qry = "select distinct regrade,reteacher,regp1,reperiod from resource" +
                " where  redistrict='" + schoolDistrict + "'" + " and reschool='" + schoolNumber + "'" +
                " and reyear='"  +   CurrentYear + "'" + " order by regrade,reteacher,reperiod,regp1";

            //the table's headings
            Vector headings = new Vector(1, 1);
            headings.addElement("Grade");
            headings.addElement("Name");
            headings.addElement("Load");

            try
            {
                rs = dlink.executeQuery(qry);  /* all possible teachers for this school */
                //get the number of rows
                rs.last();
                numberTeachers = rs.getRow();
                rs.first();
                //get the teachers and create the entry table
                teachString = new String[numberTeachers][3];
                String oldTeach="";
                String newTeach="";
                int i=0;

                // one table row per teacher, taken from the first record of each teacher
                do
                {
                    // A teacher is listed at the first row whose name differs from the previous
                    // row, with that row's grade and grading period 1 load. A teacher found under
                    // two grades is listed twice.
                    newTeach=rs.getString("reteacher");
                    if (!oldTeach.equals(newTeach))
                    {
                        teachString[i][0] = rs.getString("regrade");
                        teachString[i][1] = newTeach;
                        teachString[i][2] = new Integer(rs.getInt("regp1")).toString();
                        oldTeach = newTeach;
                        i++;
                    }
                }
                while(rs.next());

                //close the result set
                try
                {
                    rs.close();
                    rs=null;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (SQLException e)
            {
                JOptionPane.showMessageDialog(this, "Unable to get teachers list.  Please contact JPAMS. ", "SQL Error", JOptionPane.ERROR_MESSAGE);
                dispose();
            }
            catch (NullPointerException e1)
            {
                JOptionPane.showMessageDialog(this, "Unable to get teachers list.  Please contact JPAMS. ", "NP Error", JOptionPane.ERROR_MESSAGE);
                dispose();
            }

            teachModel = new defTableModel(teachString, headings);
            teachSorter = new TableSorter(teachModel);
            teachTable = new JTable(teachSorter);
            teachTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            teachScroll = new JScrollPane(teachTable);

            teachSorter.addMouseListenerToHeaderInTable(teachTable);

            /*column models set here to determine size of each column***************************************** */
            TableColumnModel columnModel = teachTable.getColumnModel();
            TableColumn column = columnModel.getColumn(0);
            column.setWidth(20);
            column = columnModel.getColumn(1);
            column.setPreferredWidth(120);
            column = columnModel.getColumn(0);
            column.setPreferredWidth(20);

            /* end column models set ********************************************************************** */

            Container c = this.getContentPane();
            c.setLayout(new BorderLayout());
            JPanel buttonPanel = new JPanel(new FlowLayout());
            buttonPanel.add(okButton);
            buttonPanel.add(cancelButton);

            c.add(topLabel, BorderLayout.NORTH);
            c.add(teachScroll, BorderLayout.CENTER);
            c.add(buttonPanel, BorderLayout.SOUTH);

            okButton.addMouseListener(new MouseAdapter()
            {
                public void mouseReleased(MouseEvent e)
                {
                    // OK needs a selected row. It stores grade, teacher and load and sets
                    // performAction, which performSelfCont reads after the modal dialog closes.
                    int row = teachTable.getSelectedRow();
                    if (row != -1)
                    {
                        regrade = teachTable.getValueAt(row, 0).toString();
                        reteacher = teachTable.getValueAt(row, 1).toString();
                        regp1 = Integer.parseInt(teachTable.getValueAt(row, 2).toString());
                        performAction = true;
                        dispose();
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(null, "Please select a teacher.", "Error", JOptionPane.ERROR_MESSAGE);
                    }
                }
            });

            cancelButton.addMouseListener(new MouseAdapter()
            {
                public void mouseReleased(MouseEvent e)
                {
                    performAction = false;
                    dispose();
                }
            });

            setLocation(275, 100);
            resize(250, 400);
        }
    }

    //Extend the default table model so we can override some functions
    //and be able to change the values in our table.
    class defTableModel extends AbstractTableModel
    {
        /**
         * Wraps the given array without copying it, so writes to that array show after a repaint.
         */
        private Object[][] data = null;
        private Vector headers = null;

        public defTableModel(Object[][] obj, Vector head)
        {
            data = obj;
            headers = head;
        }

        public int getRowCount()
        {
            // A null array reports zero rows instead of throwing.
            int rowlength = 0;

            try
            {
                rowlength = data.length;
            }
            catch(NullPointerException npe)
            {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }

            return rowlength;
        }

        public int getColumnCount()
        {
            return headers.size();
        }

        public Object getValueAt(int row, int col)
        {
            return data[row][col];
        }

        public String getColumnName(int col)
        {
            String s = (String)headers.get(col);

            if (MiscFunctions.isEmptyOrNull(s))
            {
                s = "";
            }

            return(s);
        }

        public Class getColumnClass(int c)
        {
            // The class of row 0's value is used for the whole column, so row 0 must exist and
            // hold a non-null value.
            return getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col)
        {
            // No cell is editable, so clicks on grid cells only select them for the mouse
            // handlers.
            return false;
        }

        public void setValueAt(Object value,int row, int col)
        {
            // Changes the wrapped array and notifies the table, whereas direct writes to the array
            // need a repaint.
            data[row][col] = value;
            fireTableCellUpdated(row,col);
        }
    }

    private void setDefaultVars()
    {
        // Each value is fetched in its own try, so one failure does not keep the others from being
        // set.
        try
        {
            getCurrYear gy = new getCurrYear(Master.getConnection());
            currentYear = StringUtil.scrub(gy.getDate());
            gy=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            schoolDistrict = StringUtil.scrub(master.getDistrict());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            schoolNumber = StringUtil.scrub(master.getSchool());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
        closeAll()
        Releases the references held by this window's fields and resets its counters.
    */
    final void closeAll()
    {
        // Afterwards most fields are null, so the frame must be disposed and not used again. A
        // listener that still fires would find null fields.
        try
        {
            //the layouts
            gridBagLayout1 = null;
            patPanel = null;
            butPanel = null;
            infoPanel = null;
            gridBagLayout2 = null;
            stuLabel = null;
            corLabel = null;
            patLabel = null;
            gridPanel = null;

            //the scroll panes and tables
            corScroll = null;
            stuScroll = null;
            patScrolls = null;
            patTables = null;
            requestArray = null;
            patStringArray = null;
            renderer = null;
            corStringArray = null;
            stuStringArray = null;
            patDtm = null;
            corDtm = null;
            stuDtm = null;
            corTable = null;
            stuTable = null;
            master = null;
            confirmChangesButton = null;
            sidno = null;
            stuLname = null;
            stuFname = null;
            stuMname = null;
            stuGrade = null;
            sthomeroom = "";
            schoolNumber = null;
            currentYear = null;
            schoolDistrict = null;
            version = null;
            semCount = 0;
            prdCount = 0;
            Permit = null;
            requestV = null;
            setupButton = null;
            quitButton = null;
            transcriptButton = null;
            helpButton = null;
            clearButton = null;
            unschedButton = null;
            applyButton = null;
            undoButton = null;
            previewButton = null;
            selfcontButton = null;
            printButton = null;
            sorter = null;
            sorter1 = null;
            dt = null;
            AlphaClick1 = null;
            AlphaClick2 = null;
            TableCorrect = 0;
            index = 0;
            numRequests = 0;
            lastTop = 0;
            FindValueS = null;
            patternV = null;
            scschedprdVector = null;
            courseVector = null;
            resourceVector = null;
            undoResourceVector = null;
            backupUndoVector = null;
            numberRequests = 0;
            gradeFrom = null;
            gradeTo = null;
            thisAdd = null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /** This Method will check the resource vector to see if a record is already in it */

    private boolean recInresourceVec(ResourceRecord resrec, Vector rvec)
    {

        // Two records count as the same when district, school, section, course, period, grade and
        // the four semester flags match after scrubbing. Loads, sched and firstGp are ignored, so
        // the same section loaded twice for the same grading period is kept once.
        boolean recexistsB=false;

        try
        {
            // A null vector is treated as holding no match.
            if (rvec!=null)
            {

                String rrecordS=
                    StringUtil.scrub(resrec.redistrict)+
                    StringUtil.scrub(resrec.reschool)+
                    StringUtil.scrub(resrec.resection)+
                    StringUtil.scrub(resrec.recourse)+
                    StringUtil.scrub(resrec.reperiod)+
                    StringUtil.scrub(resrec.regrade)+
                    StringUtil.scrub(resrec.resemester)+
                    StringUtil.scrub(resrec.resemester2)+
                    StringUtil.scrub(resrec.resemester3)+
                    StringUtil.scrub(resrec.resemester4);

                for (int v=0 ; v<rvec.size(); v++)
                {

                    ResourceRecord vrec=(ResourceRecord) rvec.elementAt(v);

                    if (vrec!=null)
                    {

                        String vrecordS=
                            StringUtil.scrub(vrec.redistrict)+
                            StringUtil.scrub(vrec.reschool)+
                            StringUtil.scrub(vrec.resection)+
                            StringUtil.scrub(vrec.recourse)+
                            StringUtil.scrub(vrec.reperiod)+
                            StringUtil.scrub(vrec.regrade)+
                            StringUtil.scrub(vrec.resemester)+
                            StringUtil.scrub(vrec.resemester2)+
                            StringUtil.scrub(vrec.resemester3)+
                            StringUtil.scrub(vrec.resemester4);

                        if (vrecordS.equals(rrecordS))
                        {

                            recexistsB=true;
                            return(recexistsB);

                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return(recexistsB);
    }

    /** This Method checks through scSchedprdRecordUtility whether a schedprd record already exists */

    private boolean recExistsInSchedprd(int gpindexI, ResourceRecord resRec, String sectionS)
    {

        // Asks scSchedprdRecordUtility whether the student already has a schedprd row for this
        // section, grading period firstGp plus gpindexI, period, course and grade in this year,
        // district and school. An exception counts as 'not found', so the row is then inserted.
        boolean recExistsB=false;

        try
        {

            scSchedprdRecordUtility sutil = new scSchedprdRecordUtility();

            if (sutil.checkexisting(false,
                                StringUtil.scrub(sectionS),
                                StringUtil.scrub(String.valueOf(resRec.firstGp + gpindexI)),
                                StringUtil.scrub(resRec.reperiod),
                                false,
                                false,
                                false,
                                dlink,
                                currentYear,
                                schoolDistrict,
                                schoolNumber,
                                sidno,
                                StringUtil.scrub(resRec.recourse),
                                StringUtil.scrub(resRec.regrade),
                                false))
            {
                recExistsB=true;
            }

            sutil=null;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return(recExistsB);
    }
}
