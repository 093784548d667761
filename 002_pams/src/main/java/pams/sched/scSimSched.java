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

public class scSimSched extends JFrame  {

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
   private JScrollPane[]  patScrolls = null; // scrollpanes for the request tables
   private JTable[]  patTables = null;       //request tables
   private String[][] requestArray = null;
   private String[][][] patStringArray = null;
   private DefaultTableCellRenderer[][][] renderer = null;
   private String[][] corStringArray = null;  //courses string array
   private String[][] stuStringArray = null;  //students string array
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
   private String version="v04.22.14.1";

   /**
    * Default of 4; the constructors reset it to 2 for schedule types 6 and 9.
    */
   private int semCount = 4;  //number of semesters total
   /**
    * Replaced by the calendar's period count, with a minimum of 4.
    */
   private int prdCount = 4;  //number of periods total

   private boolean hasKP = false;
   
   private String Permit = "";

   /**
    * Holds one Vector per course request.
    */
   private Vector requestV = new Vector<Vector>(1,1);  //list of our requests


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



   private TableSorter sorter = null;
   private TableSorter sorter1 = null;

   //custom timer class
   private DavTimer dt = null;


   private JPanel AlphaClick1 = new JPanel(new GridLayout(1, 20));
   private JPanel AlphaClick2 = new JPanel(new GridLayout(1, 20));

   private int TableCorrect = 0;
   private int index = 0;
   private int numRequests = 0;  //number of requests
   private int lastTop = 0;
   private String FindValueS = "";

   private Vector patternV = new Vector<Vector>(1,1);
   


   /**
    * Upper bound on requests per student.
    */
   private final int MAX_REQUESTS = 30;

   private Vector scschedprdVector = new Vector<Vector>(1,1);
   private Vector courseVector = new Vector<Vector>(1,1);
   private Vector resourceVector = new Vector<Vector>(1,1);
   /**
    * Snapshot of resourceVector taken so UNDO can restore resources along with the schedule.
    */
   private Vector undoResourceVector = new Vector<Vector>(1,1);  //resources backup for undo if needed
   private Vector backupUndoVector = new Vector<Vector>(1,1);  //backup for undo if needed	
   private int numberRequests = 0;
   private boolean initListenersAlready = false; //set flag if listeners setup already
   /**
    * Dialogs start out uninitialized.
    */
   private boolean uninit = true; //setup dialogs as uninitialized
   private String gradeFrom = "-1";
   private String gradeTo = "12";
   private secadd thisAdd = null;
   /**
    * Controls whether the tables are cleared when the view is refreshed.
    */
   boolean clearOnRefresh = true;
   boolean firstRun = true;
   /**
    * Set by the setup dialog to skip loading and showing the scheduler.
    */
   boolean abortRun = false;
   boolean applied = true;
   
   private String countryS = "US";

   /**
    * Launch one student scheduler with no student preselected
    * @param mainMaster
    */
   public scSimSched(Master mainMaster){
   try{
       this.master = mainMaster;
       dlink = new PCLDataLink(master.getConnection());

       setDefaultVars();
       setTitle("ONE STUDENT SCHEDULER                                             " + version);
       resize(800, 580);
       checkSecurity();
       sidno = "";
       setupDefaultOptions();
       
       // Schedule types 6 and 9 mean 2 semesters of 8 periods; every other type means 4 semesters
       // of 4 periods. stuGrade here is whatever setupDefaultOptions left in it.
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
       
       try{
    	   // A country that fails to load or is blank falls back to "US".
    	   countryS = StringUtil.scrub(mainMaster.getCountry());
       }catch(Exception e){
    	   e.printStackTrace();
       }
       if(countryS.equals(""))
    	   countryS = "US";

       //Determine number of periods
       try{
           // Periods per day come from the calendar record for this school and grade. If that is
           // empty, school "700" is tried, unless it is already the school being looked up.
           PCLCalendarType10Record pcal = new PCLCalendarType10Record (dlink.getConnection());
           numperiodsS = pcal.getCalType10ElemByStuGrade(currentYear, schoolDistrict, schoolNumber, "clperiods", false, stuGrade);
           //check for null
           numperiodsS = StringUtil.scrub(numperiodsS);
           if (numperiodsS.equals("") && !schoolNumber.equals("700")){
           	  numperiodsS = pcal.getCalType10ElemByStuGrade(currentYear, schoolDistrict, "700", "clperiods", false, stuGrade);
           }
           pcal = null;
       }catch(Exception gperiods){gperiods.printStackTrace();};
       // Scrubbed again because the "700" fallback result has not been scrubbed yet.
       numperiodsS = StringUtil.scrub(numperiodsS);

       // When both lookups come back empty, the default follows the schedule type again: "8" for
       // types 6 and 9, otherwise "4".
       if (numperiodsS.equals("")){
    	   //did not find a value, default to 8
    	   numperiodsS = "8";
    	   if ( !schedtype.equals("6") && !schedtype.equals("9") ){
	    	   numperiodsS = "4";
	       }
       }

       try{
           // A non-numeric calendar value is only logged and leaves prdCount at the schedule-type
           // default set above.
           prdCount = Integer.parseInt(numperiodsS);
       }catch(Exception e){e.printStackTrace();}

       // Period counts are raised to a minimum of 4, so "2" gives 4 columns, while "10" is kept as
       // 10. semCount is not recomputed from the calendar value.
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
       
   
       // The setup dialog is expected to block here; it may set abortRun, which gates everything
       // below.
       sdlg.setVisible(true);

       // The student is loaded before initDisplay, so the display is built from the student fields
       // just read.
       if (!abortRun){
	       loadStudentInfo(sidno);
	       initDisplay();
	       initStudentsTable();
	       initCoursesTable();
	       initListeners();
	       undoButton.setEnabled(false);
	
	       // Cleared just before showing, so code that checks firstRun treats later refreshes
	       // differently from this initial build.
	       firstRun = false;
	       setVisible(true);
	       // Only added on a full start; after an abort the frame never becomes visible and has no
	       // closing listener.
	       addWindowListener(new ScSimSchedClosure(this));
       }
       
       
       // Runs even after an abort.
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
	          loadStudentInfo(sidno);            
	          initDisplay();
	          initStudentsTable();
	          initCoursesTable();
	          initListeners();
	          undoButton.setEnabled(false);
	
	          firstRun = false;
	          setVisible(true);

          }
          
          // Registered whether or not abortRun was set by the setup dialog.
          addWindowListener(new ScSimSchedClosure2(this));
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
    try{
        this.master = mainMaster;
        dlink = new PCLDataLink(master.getConnection());

        // Unlike the other two constructors, setDefaultVars and setupDefaultOptions are not
        // called, so school, district and year come only from the arguments scrubbed below.
        setTitle("ONE STUDENT SCHEDULER                                             " + version);
        resize(800, 580);
        checkSecurity();

        sidno = StringUtil.scrub(stsidno);
        schoolNumber = StringUtil.scrub(stschool);
        schoolDistrict = StringUtil.scrub(stdistrict);
        currentYear = StringUtil.scrub(styear);
        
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
            // stuGrade is never assigned in this constructor, so the grade-based calendar lookup
            // runs with the field's starting value, not stgrade; only getScheduleType above sees
            // stgrade.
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
	        // loadStudent runs only after a successful load and after initDisplay, since it fills
	        // tables that initDisplay builds.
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
        
        // Registered even when the setup dialog aborted the run, so the hidden frame still gets a
        // closing handler; the first constructor registers its listener only when not aborted.
        addWindowListener(new ScSimSchedClosure3(this));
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

}
