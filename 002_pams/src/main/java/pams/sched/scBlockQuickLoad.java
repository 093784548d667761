package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scGetSchedulingYear;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.sql.Date;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.ui.UIButton;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.util.HashMap;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DisplayMessage;
import pams.misc.ModelPrinter;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;
import java.awt.Dimension;
import java.sql.Timestamp;
import java.util.GregorianCalendar;
import javax.swing.SwingConstants;
import PamsCoreLib.sched.scSchedprdRecordUtility;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.reMastEditorLogic;
import pams.misc.Functions;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import pams.misc.CheckYourSchoolYear;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import java.awt.Component;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscCreateYearVector;
import java.sql.SQLException;
import java.math.BigDecimal;
import javax.swing.table.AbstractTableModel;
import pams.misc.miscPrintFreeReport;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import pams.misc.miscPrintSchedules;

public class scBlockQuickLoad extends JFrame implements Runnable
{
	  scStuSchedule tsched= null;
      String lognameS="";
      private Date startdateSQL = null;
      /**
       * Starts true until setup decides whether the run is after the first day.
       */
      private boolean isafterfirstdayBool = true;
      boolean showcommentsBool= false;
      PCLDataLink dlink=null;
      private	miscJPAMSUtils mutil=null;
      
      private static PCLDataLink dlstatic=null;	
      private UIButton initloadB = new UIButton("INIT BLKS", "Reset block header counts");
      private UIButton rollB = new UIButton("ROLLBLKS", "Click to rollup the current year blocks to a new year");
      private UIButton removeB = new UIButton("DELBLKS", "Click to delete all blocks for a year");
      private String rollS = "roll";
      private String removeS = "remove";
      private static String ACCESS_DENIED_STRING="Permission Denied. Contact your Administrator if you feel this is incorrect.";
      private static String ACCESS_DENIED_STRING2="ACCESS DENIED";
      private scUtility scu= null;
      
      /**
       * Background color for panels.
       */
      private Color panelbg= new Color(102, 153, 153);
	  
      /**
       * Yellowish background color.
       */
      private Color yellowColor= new Color(250, 251, 206);
      
      /**
       * Greenish background color.
       */
      private Color greenColor = new Color(204, 255, 204);
      
      /**
       * Tooltip for manSchedCB; explains that records saved as manually scheduled are skipped by
       * the automatic scheduler unless rescheduling hand-scheduled items is chosen.
       */
      private String manschedtipS= 	"<html><body>"+
										"SAVE SCHEDULES AS MANUALLY SCHEDULED - <br><br>"+

										" Select this option to store new schedule records as manually scheduled.<br>"+
										"Selecting this option will 'lock' in any newly scheduled records as<br>"+
										"manually scheduled, so that the JPAMS Automatic Scheduler will NOT<br>"+
										"reschedule them when the option to `Reschedule Hand Scheduled Items`<br>"+
										"is NOT selected.  The block records will be skipped during the schedule<br>"+
										"run.<br>"+
										"</body></html>";
      /**
       * Created checked, so new schedule records default to manually scheduled.
       */
      private PAMSCheckBox manSchedCB = new PAMSCheckBox("SAVE SCHEDULES AS MANUALLY SCHEDULED", manschedtipS, true, yellowColor, panelbg, new Color(204, 255, 255));

      private String commstipS= 	"<html><body>"+
									"SHOW COMMENTS IN BLOCK MASTER SCHEDULE LOADING SCREEN - <br><br>"+

									" Select this option to display the comments field information<br>"+
									"from the master schedule on the master schedule selection<br>"+
									"screen for the blocks schedule screen.<br>"+
									"<br>"+
									"</body></html>";
  	  /**
  	   * Created checked, so comments show on the master schedule selection screen by default.
  	   */
  	  private PAMSCheckBox showcommsCB = new PAMSCheckBox("SHOW COMMENTS IN MASTER SCHED LOAD SCREEN", commstipS, true, yellowColor, panelbg, new Color(204, 255, 255));

      private boolean setmanschedBool= false;
	  
      /**
       * Debug on or off for testing.
       */
      private boolean debugBool = true;
      
      private String userasofdateS ="";		// this is the blocks as of date.
      
  	  /**
  	   * Startup boolean used for one-time loading.
  	   */
  	  private boolean startupBool=true;
  	  
  	  private JCheckBox activeCB= new JCheckBox("Active", true);
  	  
  	  private JTextField asofsetupT =new JTextField();
  	  
	  private JTextField startdateT = new JTextField();
  	  
	  private String singleSectS ="";
      
      //reso stuff
	  private String selstdS ="";
	  private blkquickloadsingleTblModel mblkresoquickloadM;
	  private JFrame resoF;
	  private JPanel resomidP = new JPanel();
      private JScrollPane resoSP = new JScrollPane();
      private JTable resoTbl = new JTable();
      
      private blkquickloadrosterTblModel mblkrosterquickloadM;
	  private JFrame sturostF;
	  private JPanel rostmidP = new JPanel();
      private JScrollPane rosterSP = new JScrollPane();
      private JTable rosterTbl = new JTable();

      private boolean reschedBool=false;
      
	  private JFrame reschedF;
      private blkquickloadreschedTblModel mblkreschedquickloadM;
      private Vector reschedV = new Vector(1,1);
      private JScrollPane reschedSP = new JScrollPane();
      private JTable reschedTbl = new JTable();
      
      private JPanel remidP = new JPanel(new GridLayout(1,1));
      
      private alignThread alignT= null;
      private reschedThread reschedT= null;
      private singlecourseThread singleT= null;
      private progress mypBar;
      
      private String schtypeS= "block";
      
      public static ResultSet resoRS=null;

      String sblknoS = "";
      String sgdS = "";
      String shteaS = "";
      private String currDateS="";
      private String mycurrDateS="";
      private String shteaidS= "";
      
      private Thread myThread= null;
      public static JTextArea instructArea = new JTextArea(5,1);
      
      scBlockAreaQuickLoad scBlocks= null;
      
      private JDialog  processDialog=null;
	  private JPanel  processPanel=null;
	  private JPanel 	processPanel2 =null;
	  private JLabel 	processLabel=null;
	  private JProgressBar pbar=null;

	  /**
	   * These public statics hold the permission state and selection for the whole class, not per
	   * window.
	   */
	  public static boolean hasKP=false;
	  /**
	   * "NA" means access denied; "RW" is set when no permission check applies.
	   */
	  public static String Permit = "NA";
	  public static String grade = "";
	  public static String htea = "";
	  public static String district = "";
	  public static String school = "";
	  public static String blockname = "";
	  public static String hteaid = "";
	  String tblocknoS="";
	  private String tgdS="";
	  private String thteaS="";
	  private String tschS="";
	  private String tdistS="";
	  String thteaidS=""; 
	  String hrroomnumS="";
	  private String blocknotesS= "";
	  
	  private static ResultSet coursesRS=null;
	  private ResultSet stusRS= null;
	  private ResultSet blocksRS= null;
	  private ResultSet CentralQuery=null;
	  private boolean displayedBlocksErrorBool= false;
	  private blkquickloadstuTblModel mblkstuquickloadM;
	  private blkquickloadBlockHTblModel mblkblockhloadM;
	  private TableSorter fastblkstutableSorter;
	  private TableSorter fastblkblockHtableSorter;
	  private TableSorter fastblkreschedtableSorter;
	  private TableSorter fastblkrostertableSorter;
	  private TableSorter fastblkresotableSorter;
	  private JTable stusTbl= new JTable();
	  
	  private JTable blocksHTbl= new JTable();

	  private JCheckBox checkStuBlockChangeTo= new JCheckBox();
	  private JCheckBox checkBlockHeadChangeTo= new JCheckBox();
	  private JCheckBox checkReschedBlockChangeTo= new JCheckBox();
	  private JCheckBox checkRosterBlockChangeTo= new JCheckBox();
	  private JCheckBox checkResoBlockChangeTo= new JCheckBox();
	  private Vector mystustableheadersV= new Vector(1,1);
	  private Vector myblockstableheadersV= new Vector(1,1);
	  private Vector myreschedtableheadersV= new Vector(1,1);
	  private Vector myrostertableheadersV= new Vector(1,1);
	  private Vector myresotableheadersV= new Vector(1,1);
	  private Vector coursesV= new Vector(1,1);
	  private String toplabelS= "BLOCK QUICK LOADER";
	  private JLabel topinfoL= new JLabel(toplabelS);
	  private JLabel courseLabel = new JLabel("Course:");
	  private JLabel gradeLabel = new JLabel("Stu Gd From:");
	  private JLabel gradeToLabel = new JLabel("     Stu Gd To:");
	  Master master=null;
	  private String schoolYearS= "";
	  private String origSchoolS= "";
	  private String origDistrictS= "";
	  private String schoolNameS= "";
	  
	  /**
	   * Grade range defaults to -1 through 12, which the grade combo boxes start from.
	   */
	  private String userGradeS= "-1";
	  private String userToGradeS= "12";

	  public static String schoolNumberS="";
	  public static String schoolDistrictS ="";
	  public static String userYearS ="";
	  
	  public static String sdistS =""; 
	  public static String sschS ="";
	  public static String startdateS =""; 

	  private JComboBox yearC;
	  private JComboBox schoolC;
	  private JComboBox districtC;
	  private JComboBox gradeC;
	  private JComboBox gradeToC;
	  private int screenWidth= 0;
	  private int screenHeight= 0;
	  private JPanel mainsetupPanel= new JPanel();
	  private JScrollPane leftTableSP= new JScrollPane();
	  private JScrollPane rightTableSP= new JScrollPane();
	  private JPanel leftTablePanel= new JPanel(new GridLayout(1,1));
	  private JPanel rightTablePanel= new JPanel(new GridLayout(1,1));
	  private JSplitPane splitPane;
	  JFrame thisFrame;
	  Container thisPane;
      /**
       * Main constructor.
       * 
       * @param m
       */
      public scBlockQuickLoad(Master m)
      {
    	  
    	  this.master= m;

		try
		{		
			// Each helper is built in its own try block so a failed connection only logs; later
			// uses of dlink, dlstatic or mutil will then see null.
			dlink = new PCLDataLink(PAMSFrame.getConnection());
		}
		catch(Exception setupdatalink)
		{
			setupdatalink.printStackTrace();
			System.out.println("in scBlockQuickLoad, exception 'setupdatalink' is:  "+setupdatalink.getMessage() );
		}
		try
		{		
			// dlstatic is static, so every new instance replaces the link shared by all instances
			// of this class.
			dlstatic = new PCLDataLink(PAMSFrame.getConnection());	
		}
		catch(Exception setupstaticdatalink)
		{
			setupstaticdatalink.printStackTrace();
			System.out.println("in scBlockQuickLoad, exception 'setupstaticdatalink' is:  "+setupstaticdatalink.getMessage() );
		}
		try
		{		
			// If this constructor failed, mutil stays null and the trimData call below throws,
			// aborting the rest of setup.
			mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		}
		catch(Exception setupmutil)
		{
			setupmutil.printStackTrace();
			System.out.println("in scBlockQuickLoad, exception 'setupmutil' is:  "+setupmutil.getMessage() );
		}
		
			thisFrame = this;
			thisPane = thisFrame.getContentPane();
			
			schoolNumberS =this.master.getSchool();
			schoolDistrictS=this.master.getDistrict();

			
			// A "Y" value of master.pk turns on the per-user permission check; any other value
			// grants full "RW" access with the master's school and district unchanged.
			if(this.master.pk.equalsIgnoreCase("Y"))
			{	hasKP=true;
				secadd thisAdd = new secadd(m,"Schedule","Blocks Quick Loader");
				Permit= thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				lognameS= thisAdd.login;
				
				// On "NA" the constructor returns before the window listener, course query and
				// setup screen are created, so the frame stays empty and the school and district
				// statics are left null.
				if(Permit.equals("NA"))
				{
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(panelbg);
					
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					
					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);
					
					// These are public statics, so nulling them here also clears the values seen
					// by any other code that reads them after a denied open.
					schoolNumberS = null;
					schoolDistrictS =null;
					
					return;
				}
			}
			else{
				Permit= "RW";
			}
			
			if(lognameS==null)
			{
				lognameS= "";
			}

			lognameS= lognameS.trim();
			if(lognameS.equals(""))
			{	
				// School "700" is treated as the central office when no login name came back from
				// the permission lookup.
				if(schoolNumberS.equals("700"))
				{
					lognameS="CENTRAL OFFICE";
				}
				else
				{
					lognameS="LOCAL SCHOOL LOGIN";
				}
			}
			
			// The login name is cut to 25 characters by trimData; longer names are stored
			// truncated.
			lognameS= mutil.trimData(lognameS,25);
			
			if(schoolDistrictS==null)
			{	
				schoolDistrictS="";
			}
			schoolDistrictS=schoolDistrictS.trim();
			origDistrictS= schoolDistrictS;
			
			if(schoolNumberS==null)
			{	
				schoolNumberS="";
			}
			schoolNumberS=schoolNumberS.trim();
			origSchoolS= schoolNumberS;
			GetCurrYear gc = new GetCurrYear();
			schoolYearS = gc.getDate();
			gc= null;
			
			if(schoolYearS==null)
			{
				schoolYearS="";
			}
			schoolYearS=schoolYearS.trim();
			
			// The calendar year from GetCurrYear is kept as a fallback in case the scheduling-year
			// lookup throws.
			String saveyrS= schoolYearS;
			
			try{
				scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
				schoolYearS= sy.getSchoolYear();
				sy= null;
			}
			catch(Exception getyr){
				schoolYearS= saveyrS;
				getyr.printStackTrace();
			}
				
			if(schoolYearS==null)
			{
				schoolYearS="";
			}
			schoolYearS=schoolYearS.trim();
			// userYearS starts as the scheduling year and is static, so opening a second loader
			// resets it for the first.
			userYearS = schoolYearS;
				
			try
			{
				// A failed school-name lookup is only logged; the null and trim checks after the
				// try still leave schoolNameS non-null.
				GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
				schoolNameS= gsn.schoolName;
				gsn= null;
				
				if(schoolNameS==null)
				{
					schoolNameS="";
				}
				schoolNameS= schoolNameS.trim();
				
			}
			catch(Exception getschname)
			{
				getschname.printStackTrace();
			}			
			
			if(schoolNameS==null)
			{
				schoolNameS="";
			}
			schoolNameS=schoolNameS.trim();
			
			// Registered only after the permission check passes, so a denied frame gets no closing
			// handler.
			thisFrame.addWindowListener(new ScBlockQuickLoadWindowListener(this));		
			

		try
		{	
			
			// coursesRS is static and is overwritten each time a loader is constructed.
			coursesRS= getcourses();
			
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			// Produces today's date as e.g. "03/07/2024" in the default time zone; mycurrDateS
			// keeps the same starting value.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			currDateS=sdf.format(cal.getTime());
			if(currDateS.equals(""))
			{	
				currDateS= "";
			}
			currDateS= currDateS.trim();
			mycurrDateS=currDateS;
			
			// create setup screen to receive user input
			createScreen();
			getSetup();

		}catch (Exception e){e.printStackTrace();}

    }

	private String getVersion()
	{
		// The version text is a fixed literal with a suffix appended.
		return("v03.14.17.1"+" XYZ");
	}

    
   /**
    * Builds the whole screen and wires every button action. Any exception while building is caught
    * and reported in a dialog, so the frame may show up partly built.
    */
   private void createScreen() {

      try {

         String blkschedtipS = "<html><body>Schedule Students - <br><br> Click this button to schedule<br>all `checked` students to the<br>selected block.<br></body></html>";

         // main screen buttons
         UIButton reschedB      = new UIButton("RESCHED", "Click to update student schedules to blocks");
         UIButton realignB      = new UIButton("REALIGN", "Click to update blocks to master schedule");
         UIButton schedblkB     = new UIButton("SCHED",  blkschedtipS);
         UIButton scourseB      = new UIButton("SCOURSE", "Click to schedule a single course");
         UIButton selallB       = new UIButton("SELALL", "Select all students");
         UIButton unselallB     = new UIButton("UNSEL",  "Remove all student selections");
         UIButton newblkB       = new UIButton("NEWBLK", "Click to create a new block header");
         UIButton delblkB       = new UIButton("DELBLK", "Delete selected block from block header table");
         UIButton chgblkB       = new UIButton("CHGBLK", "Change block listed on block header table");
         UIButton printB        = new UIButton("PRINT",  "Print the block header table");
         UIButton setupB        = new UIButton("SETUP",  "Change your setup options");
         UIButton helpB         = new UIButton("HELP",   "Get help for this program");
         UIButton termsB        = new UIButton("TERMS",  "Show the terms of use screen");
         UIButton quitB         = new UIButton("QUIT",   "Quit this program");
         UIButton clearBlkNumsB = new UIButton("CLRSTU", "Clear student block numbers");

         initloadB = new UIButton("INIT BLKS",  "Reset block header counts");

         // rollB and removeB are not created in this method. They, the tables, scroll panes,
         // panels and topinfoL must already exist when createScreen runs.
         rollB.setBackground(panelbg);
         removeB.setBackground(panelbg);
         initloadB.setBackground(panelbg);

         // -----------------------------------------------
         // main screen buttons
         //
         reschedB.setBackground(panelbg);
         realignB.setBackground(panelbg);
         schedblkB.setBackground(panelbg);
         scourseB.setBackground(panelbg);
         selallB.setBackground(panelbg);
         unselallB.setBackground(panelbg);
         newblkB.setBackground(panelbg);
         delblkB.setBackground(panelbg);
         chgblkB.setBackground(panelbg);
         printB.setBackground(panelbg);
         setupB.setBackground(panelbg);
         helpB.setBackground(panelbg);
         termsB.setBackground(panelbg);
         quitB.setBackground(panelbg);
         clearBlkNumsB.setBackground(panelbg);

         // Declarations
         JPanel mainPanel = new JPanel();
         JPanel topPanel = new JPanel();
         JPanel botPanel = new JPanel();
         // The 2 x 9 grid has 18 cells, one for each button added below. A new button needs a
         // larger grid.
         JPanel mainbuttonPanel = new JPanel(new GridLayout(2,9));

         // The column names are looked up by name through gettablecolnumbyheadname in the actions
         // below. Renaming a header here breaks every lookup that uses it.
         mystustableheadersV = new Vector(1,1);
         mystustableheadersV.addElement("SEL");
         mystustableheadersV.addElement("NAME");
         mystustableheadersV.addElement("GD");
         mystustableheadersV.addElement("BLK");
         mystustableheadersV.addElement("HOMEROOM");
         mystustableheadersV.addElement("SIDNO");
         mystustableheadersV.addElement("G");
         mystustableheadersV.addElement("DIST");
         mystustableheadersV.addElement("SCH");

         myblockstableheadersV = new Vector(1,1);
         myblockstableheadersV.addElement("BLK");
         myblockstableheadersV.addElement("GD");
         myblockstableheadersV.addElement("LD");
         myblockstableheadersV.addElement("HMRM");
         myblockstableheadersV.addElement("BLK NAME");
         myblockstableheadersV.addElement("HRM #");
         myblockstableheadersV.addElement("BLOCK DESCRIPTION");
         myblockstableheadersV.addElement("DIST");
         myblockstableheadersV.addElement("SCH");
         myblockstableheadersV.addElement("TEAID");

         myreschedtableheadersV = new Vector(1,1);
         myreschedtableheadersV.addElement("SEL");
         myreschedtableheadersV.addElement("BLK");
         myreschedtableheadersV.addElement("GD");
         myreschedtableheadersV.addElement("LD");
         myreschedtableheadersV.addElement("HMRM");
         myreschedtableheadersV.addElement("BLK NAME");
         myreschedtableheadersV.addElement("HRM #");
         myreschedtableheadersV.addElement("BLOCK DESCRIPTION");
         myreschedtableheadersV.addElement("DIST");
         myreschedtableheadersV.addElement("SCH");
         myreschedtableheadersV.addElement("TEAID");

         myrostertableheadersV = new Vector(1,1);
         myrostertableheadersV.addElement("SIDNO");
         myrostertableheadersV.addElement("NAME");
         myrostertableheadersV.addElement("GD");

         myresotableheadersV = new Vector(1,1);
         myresotableheadersV.addElement("TEACHER");
         myresotableheadersV.addElement("ID");
         myresotableheadersV.addElement("COURSE");
         myresotableheadersV.addElement("S1");
         myresotableheadersV.addElement("S2");
         myresotableheadersV.addElement("S3");
         myresotableheadersV.addElement("S4");
         myresotableheadersV.addElement("PD");
         myresotableheadersV.addElement("RM");
         myresotableheadersV.addElement("NP");
         myresotableheadersV.addElement("GD");
         myresotableheadersV.addElement("SECT");
         myresotableheadersV.addElement("C1");
         myresotableheadersV.addElement("C2");
         myresotableheadersV.addElement("C3");
         myresotableheadersV.addElement("C4");
         myresotableheadersV.addElement("OBJFUNC");
         myresotableheadersV.addElement("STD");

         // Build the screen
         mainPanel.setLayout(new BorderLayout());

         // -----------------
         // Top Panel
         //
         mainsetupPanel = new JPanel();

         mainsetupPanel.setBackground(panelbg);

         topPanel.add(mainsetupPanel, null);

         mainsetupPanel.add(topinfoL);

         // ---------------------
         // Middle Panels
         //
         leftTablePanel.add(leftTableSP, null);

         // Scroll Pane
         leftTableSP.getViewport().add(stusTbl, null);

         rightTablePanel.add(rightTableSP, null);
         rightTableSP.getViewport().add(blocksHTbl, null);

         // Split Pane
         splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftTablePanel, rightTablePanel);
         // The divider starts 430 pixels from the left, giving the student table that width at
         // first.
         splitPane.setDividerLocation(430);
         splitPane.setOneTouchExpandable(true);

         // Create a blank student and blocks header table
         createblankstutable();

         // blocksHV is always new and empty at this point, so the blank block header table is
         // always built.
         Vector blocksHV = new Vector(1,1);

         if (blocksHV == null || blocksHV.size() < 1) {

            // blank block headers table
            //
            createblankblockstable();
         }

         // Add Buttons to Panels
         //
         mainbuttonPanel.add(schedblkB, null);     // Schedule Selected Block
         mainbuttonPanel.add(scourseB,  null);     // Schedule single course
         mainbuttonPanel.add(selallB,   null);     // Select all students
         mainbuttonPanel.add(unselallB, null);     // Unselect all students
         mainbuttonPanel.add(newblkB,   null);     // Create a new block
         mainbuttonPanel.add(delblkB,   null);     // Delete a block
         mainbuttonPanel.add(chgblkB,   null);     // Change a block
         mainbuttonPanel.add(initloadB, null);     // Reset block counts
         mainbuttonPanel.add(rollB,     null);     // Rollup blocks to next school year
         mainbuttonPanel.add(realignB,  null);     // Realign blocks to master schedule
         mainbuttonPanel.add(reschedB,  null);     // Reassign students to their blocks indicated
         mainbuttonPanel.add(printB,    null);     // Print block header list
         mainbuttonPanel.add(setupB,    null);     // Set options to alter blocks
         mainbuttonPanel.add(helpB,     null);     // On-line help documents to aid the user
         mainbuttonPanel.add(termsB,    null);     // Terms and conditions of use
         mainbuttonPanel.add(quitB,     null);     // Quit the software
         mainbuttonPanel.add(clearBlkNumsB,  null); // Clear block numbers from selected student
         mainbuttonPanel.add(removeB,   null);     // Remove Blocks

         mainbuttonPanel.setBackground(panelbg);
         botPanel.add(mainbuttonPanel, null);

         // Add Scroll and Button Panels
         //
         mainPanel.add(topPanel, BorderLayout.NORTH);
         mainPanel.add(splitPane, BorderLayout.CENTER);
         mainPanel.add(botPanel, BorderLayout.SOUTH);

         // Add Colors
         //
         mainPanel.setBackground(panelbg);
         topPanel.setBackground(panelbg);
         leftTablePanel.setBackground(greenColor);
         rightTablePanel.setBackground(greenColor);
         botPanel.setBackground(yellowColor);

         // Add Borders for visual clarity
         //
         topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
         leftTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
         botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

         // Add Main panel to the pane
         //
         getContentPane().add(mainPanel);

         // Screensize
         //
         getContentPane().setBackground(panelbg);
         screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
         screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
         // The frame height is the screen height less 30. The red box centering in the actions
         // subtracts the same 30, so boxes center on the frame.
         setSize(screenWidth, screenHeight - 30);
         setVisible(true);

         // Set Title
         //
         setTitle("Block Schedule Fast Loader   Site:  " + schoolNumberS + " " + schoolNameS + "  scBlockQuickLoad.java   " + getVersion());

         // ********************************************************************************
         //
         // 					  SCREEN ACTIONS
         //
         // ********************************************************************************

         // -------------------------
         // CLEAR BLOCK NUMBERS
         clearBlkNumsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
               try {

                  int n = JOptionPane.showConfirmDialog(
                     scBlockQuickLoad.this,
                     "Are you sure you wish to clear the block number for\nthe selected students for:\n\n" + "Year: " + userYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n\n" + "This will clear just the block number, NO schedules\n" + "will be changed.  You will NOT be able to auto-restore\n" + "the assigned block numbers.  Be certain this is what you\n" + "want to do before clicking the button labeled 'YES'.",
                     "Clear Student Block Numbers Verification",
                     JOptionPane.YES_NO_OPTION);

                  if (n == JOptionPane.YES_OPTION) {
                     removeStuBlockNumbers(userYearS, schoolNumberS, schoolDistrictS);

                  } else {
                    new showDialog(thisPane, "No student block numbers were cleared.\n\n" + "Please click the button labeled 'UNSEL'\nto un-select the students if no other\nactions are required.", true);
                  }

               } catch (Exception clrstublkno) {
                  clrstublkno.printStackTrace();
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Problem clearing the student block numbers.\n\nERROR:\n\n" + clrstublkno.getMessage(), "CLEAR STU BLK NUMBER ERROR", JOptionPane.INFORMATION_MESSAGE);
               }

            } // CLEAR BLOCK NUMBERS

         }); // CLEAR BLOCK NUMBERS


         // -------------------------
         // ROLLUP BLOCK
         rollB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     ACCESS_DENIED_STRING,
                     ACCESS_DENIED_STRING2,
                     JOptionPane.INFORMATION_MESSAGE );

                  return;
               }

               // ---------------------
               // Print information box
               //
               scUtility scu = new scUtility();

               try {
                  String msg = "";

                  // The help text from the file goes below a fixed header. If reading fails, the
                  // catch shows an error and the red box is skipped.
                  msg = scu.readFile("[helpscBlockSchedBlkAlignToMSched]");

                  msg = "               COPY BLOCKS TO NEW YEAR\n\n" +
                        "This process will copy the selected school(s) blocks to a \n" +
                        "new year.  The process will then automatically align the\n" +
                        "copied blocks to the new year's master schedule records\n" +
                        "for each block copied.\n\n" + msg;

                  // Get the screen size
                  int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
                  int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

                  scu.manualsetredBoxBool = true;
                  int redwidthI = 425;
                  int redheightI = 400;
                  // Centers the box. For a 1280 x 1024 screen: x = 640 - 212 = 428 and y = (994 /
                  // 2) - 200 = 297.
                  scu.xposI = (screenWidth / 2) - (redwidthI / 2);
                  scu.yposI = ((screenHeight - 30) / 2) - (redheightI / 2);

                  // Inside this anonymous listener, "this" is the ActionListener, not the frame.
                  scu.showRedBox(this, msg, "Rollup Blocks", redwidthI, redheightI, true, true, true);

               } catch (Exception showrboxforalign ) {
                  showrboxforalign.printStackTrace();
                  showDialog sd = new showDialog(scBlockQuickLoad.this.getContentPane(), "Unable to show the 'red box' for help", true);
                  sd = null;
               }

               scu = null;

               // --------------------------------
               // START ROLLUP BLOCKS
               //
               // The dialog arguments are passed in a HashMap
               try {
            	   // The rollup and remove actions open the same dialog class. They differ only by
            	   // the "action" entry, rollS here and removeS below.
            	   HashMap iHM = new HashMap();
                   iHM.put("fromyear", userYearS);
                   iHM.put("district", schoolDistrictS);
                   iHM.put("school", schoolNumberS);
                   iHM.put("loginsch", origSchoolS);
                   iHM.put("action", rollS);
                   scBlocksRollupDialog rollD = new scBlocksRollupDialog(scBlockQuickLoad.this, iHM, master, dlink);

                   // The dialog is hidden and released as soon as its constructor returns. Nothing
                   // after this line uses it.
                   rollD.setVisible(false);
                   rollD.dispose();
                   rollD = null;

               } catch (Exception e ) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Unable to show the block removal dialog", "Block display display error", JOptionPane.INFORMATION_MESSAGE);
               }
               // ---------------------------------

            } // ROLLUP BLOCKS

         }); // ROLLUP BLOCKS

         // -------------------------
         // REMOVE BLOCKS
         //
         removeB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     ACCESS_DENIED_STRING,
                     ACCESS_DENIED_STRING2,
                     JOptionPane.INFORMATION_MESSAGE );

                  return;
               }

               // ---------------------
               // Print information box
               //
               scUtility scu = new scUtility();
               scBlockSchedFastLoaderLogic blog = new scBlockSchedFastLoaderLogic();

               // Getting Help
               try {

                  PamsData result = blog.getBlockRemoveHelpPD();
                  String allhelpS = "";

                  try {
                     // Help rows are joined in order, and each "<br>" becomes a newline. With no
                     // rows, an error dialog appears, but the red box still opens with empty text.
                     if ( result != null && result.first() ) {

                        Vector hV = result.get_ROWS();

                        if ( hV == null ) {
                           hV = new Vector(1,1);
                        }

                        for (int hI = 0; hI < hV.size(); hI++ ) {

                           String helpS = hV.elementAt(hI).toString();
                           if ( helpS == null ) {
                              helpS = "";
                           }
                           allhelpS = allhelpS + helpS;
                        }
                        allhelpS = allhelpS.replaceAll("<br>", "\n");

                     } else { // no help rows found

                        new showDialog(scBlockQuickLoad.this.getContentPane(), "Unable to show the 'red box' for help", true);
                     }

                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  // Same centering as the rollup help, using a 425 x 400 box.
                  int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
                  int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

                  scu.manualsetredBoxBool = true;
                  int redwidthI = 425;
                  int redheightI = 400;
                  scu.xposI = (screenWidth / 2) - (redwidthI / 2);
                  scu.yposI = ((screenHeight - 30) / 2) - (redheightI / 2);

                  scu.showRedBox(this, allhelpS, "Remove Blocks", redwidthI, redheightI, true, true, true);

               } catch (Exception showrboxforalign ) {
                  showrboxforalign.printStackTrace();
                  showDialog sd = new showDialog(scBlockQuickLoad.this.getContentPane(), "Unable to show the 'red box' for help", true);
                  sd = null;
               }

               scu = null;
               blog = null;

               // -------------------------
               // Confirm Block Removal
               try {

                  String mymsgS = "The delete blocks process will delete all of the\n" +
                "blocks for selected schools(s) for a selected year.\n\n" +
                "You will NOT be able to retrieve the blocks after\n" +
                "they are deleted.  Please be sure you want to do\n" +
                "this before clicking 'OK'.  Click the 'CANCEL'\n" +
                "option to abort the blocks removal process.";

                  int n = JOptionPane.showConfirmDialog(
                     scBlockQuickLoad.this, // main form instance
                     mymsgS,
                     "REALIGN BLOCKS TO MASTER SCHEDULE",
                     JOptionPane.OK_CANCEL_OPTION);

                  // Any answer but OK, including closing the dialog, stops before anything is
                  // removed.
                  if ( n != JOptionPane.OK_OPTION ) {
                     return;
                  }

               } catch (Exception e ) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Unable to show the confirmation dialog", "Confirmation dialog display error", JOptionPane.INFORMATION_MESSAGE);
                  return;
               }


               // --------------------------------
               // START REMOVE BLOCKS
               //
               // The dialog arguments are passed in a HashMap
               try {
            	   HashMap iHM = new HashMap();
                   iHM.put("fromyear", userYearS);
                   iHM.put("district", schoolDistrictS);
                   iHM.put("school", schoolNumberS);
                   iHM.put("loginsch", origSchoolS);
                   iHM.put("action", removeS);
                   scBlocksRollupDialog rollD = new scBlocksRollupDialog(scBlockQuickLoad.this, iHM, master, dlink);

                   rollD.setVisible(false);
                   rollD.dispose();
                   rollD = null;

                   // Show Updates
                   //
                   try {
                      DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                      dm.setVisible(true);

                      showMasterBlockList(thisPane);

                      try {
                         dm.setVisible(false);
                         dm.dispose();
                         dm = null;
                      } catch (Exception e) { }

                   } catch ( Exception e ) {
                      e.printStackTrace();
                   }

               } catch (Exception e ) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Unable to show the block removal dialog", "Block display display error", JOptionPane.INFORMATION_MESSAGE);
               }
               // ---------------------------------

            } // REMOVE BLOCKS

         }); // REMOVE BLOCKS


         // ---------------------------------------------
         //  INITIALIZE BLOCK HEADER
         //
         initloadB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                  try {

                     DisplayMessage dm2 = new DisplayMessage("Updating block counts, please wait...");
                     dm2.setVisible(true);

                     // Walks every block header row. Rows with a blank block number are skipped.
                     // The static district and school are set for each row before its update, so
                     // after the loop they hold the last row's values.
                     for (int bnxtI = 0; bnxtI < blocksHTbl.getModel().getRowCount(); bnxtI++) { // row counter
                        String tblknoS = blocksHTbl.getModel().getValueAt(bnxtI, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
                        if (tblknoS == null) {
                           tblknoS = "";
                        }
                        tblknoS = tblknoS.trim();
                        sdistS = blocksHTbl.getModel().getValueAt(bnxtI, gettablecolnumbyheadname("DIST", blocksHTbl)).toString();
                        if (sdistS == null) {
                           sdistS = "";
                        }
                        sdistS = sdistS.trim();
                        sschS = blocksHTbl.getModel().getValueAt(bnxtI, gettablecolnumbyheadname("SCH", blocksHTbl)).toString();
                        if (sschS == null) {
                           sschS = "";
                        }
                        sschS = sschS.trim();
                        if (!tblknoS.equals("")) {
                           updateblockcounts(tblknoS, true);
                        }
                     } // end row counter
                     // One refresh after all rows, not one per row.
                     showMasterBlockList(thisPane);

                     try {
                        dm2.setVisible(false);
                        dm2.dispose();
                        dm2 = null;
                     } catch (Exception e) { }

                  } catch (Exception showendmsg) {
                     System.out.println("exception showendmsg is:  " + showendmsg);
                  }

               } // INITIALIZE BLOCK HEADER


         }); // INITIALIZE BLOCK HEADER

         // ---------------------------------------------
         // SELECT ALL STUDENTS
         selallB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               try {

                  if (stusTbl.getModel().getRowCount() > 0) {
                     for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                        // Only rows that have a student id get checked. Blank filler rows stay
                        // unselected.
                        String tsidnoS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SIDNO", stusTbl)).toString();
                        if (tsidnoS == null) {
                           tsidnoS = "";
                        }
                        tsidnoS = tsidnoS.trim();
                        if (!tsidnoS.equals("")) {
                           // Column 0 is the SEL column, since it is first in the student headers.
                           stusTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
                        }
                     }
                     stusTbl.repaint();
                     stusTbl.revalidate();
                  }

               } catch (Exception selallerr) {
                  System.out.println("exception selallerr is:  " + selallerr);
                  new showDialog(thisPane, "Problem selecting all students.\n\n" + "ERROR:\n\n" + selallerr.toString(), true);
               }

            } // SELECT ALL STUDENTS

         }); // SELECT ALL STUDENTS



         // ---------------------------------------------
         // UNSELECT ALL STUDENTS
         unselallB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               try {
                  if (stusTbl.getModel().getRowCount() > 0) {
                     for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                        // Clears every row, including rows with no student id.
                        stusTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
                     }
                     stusTbl.repaint();
                     stusTbl.revalidate();
                  }

               } catch (Exception unselallerr) {
                  System.out.println("exception unselallerr is:  " + unselallerr);
                  new showDialog(thisPane, "Problem selecting all students.\n\n" + "ERROR:\n\n" + unselallerr.toString(), true);
               }

            } // UNSELECT ALL STUDENTS

         }); // UNSELECT ALL STUDENTS

         // ---------------------------------------------
         // SINGLE COURSE SCHEDULING
         scourseB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               int mrowI = 0;
               String selS = "";
               String sidnoS = "";
               boolean seleBool = false;
               int selcntI = 0;

               try {

                  // The permission check sits inside the try, so a failure in it is reported as a
                  // selection problem.
                  if ( !Permit.equals("RW") ) {
                     JOptionPane.showMessageDialog(
                        scBlockQuickLoad.this,
                        ACCESS_DENIED_STRING,
                        ACCESS_DENIED_STRING2,
                        JOptionPane.INFORMATION_MESSAGE);
                     return;
                  }

                  // Check for students
                  if ( stusTbl.getModel().getRowCount() < 1 ) {
                     new showDialog(thisPane, "No students in the table to schedule.\n", true);
                     return;
                  }

                  // Check for student selections
                  for (mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                     selS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SEL", stusTbl)).toString();
                     if (selS == null) {
                        selS = "";
                     }
                     selS = selS.trim();
                     sidnoS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SIDNO", stusTbl)).toString();
                     if (sidnoS == null) {
                        sidnoS = "";
                     }
                     sidnoS = sidnoS.trim();
                     // A row counts as selected only when SEL reads "true" and SIDNO is not blank.
                     if ( selS.equals("true") && !sidnoS.equals("")) {
                        seleBool = true;
                        selcntI++;
                     }
                  }

                  if (!seleBool) {
                     new showDialog(thisPane, "No students were selected to schedule.", true);
                     return;
                  }

               } catch (Exception checkstustbl) {
                  System.out.println("exception checkstustbl is:  " + checkstustbl);
                  new showDialog(thisPane, "Problem checking for selected students.\n\nERROR:\n\n" + checkstustbl, true);
                  return;
               }

               // ---------------------------------------------
               // Call screen to choose schedulable course in the block.
               //
               singlecoursesched();

            } // SINGLE COURSE SCHEDULING

         }); // SINGLE COURSE SCHEDULING


         // ---------------------------------------------
         // SCHEDULE SELECTED TO BLOCK
         schedblkB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               int mrowI = 0; // student table
               String selS = "";
               String sidnoS = "";
               boolean seleBool = false;
               int selcntI = 0;

               // Schedule students for selected block
               reschedBool = false;

               try { // check for student selections

                  if ( !Permit.equals("RW") ) {
                     JOptionPane.showMessageDialog(
                        scBlockQuickLoad.this,
                        ACCESS_DENIED_STRING,
                        ACCESS_DENIED_STRING2,
                        JOptionPane.INFORMATION_MESSAGE);

                     return;
                  }

                  // Check for students
                  if ( stusTbl.getModel().getRowCount() < 1 ) {
                     new showDialog(thisPane, "No students in the table to schedule.\n", true);
                     return;
                  }

                  // Check for student selections
                  for (mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                     selS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SEL", stusTbl)).toString();
                     if (selS == null) {
                        selS = "";
                     }
                     selS = selS.trim();
                     sidnoS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SIDNO", stusTbl)).toString();
                     if (sidnoS == null) {
                        sidnoS = "";
                     }
                     sidnoS = sidnoS.trim();
                     if ( selS.equals("true") && !sidnoS.equals("")) {
                        seleBool = true;
                        selcntI++;
                     }
                  }

                  if (!seleBool) {
                     new showDialog(thisPane, "No students were selected to schedule.", true);
                     return;
                  }

               } catch (Exception checkstustbl) {
                  System.out.println("exception checkstustbl is:  " + checkstustbl);
                  new showDialog(thisPane, "Problem checking for selected students.\n\nERROR:\n\n" + checkstustbl, true);
                  return;
               }

               // Cleared first so that a failed read cannot carry a previous block's values into
               // the checks below.
               sblknoS = ""; // block number
               sgdS = "";    // grade
               shteaS = "";  // home room (teacher name)
               shteaidS = ""; // home room teacher id number
               sdistS = "";
               sschS = "";

               try { // check for block selection

                  // Check for blocks
                  if ( blocksHTbl.getModel().getRowCount() < 1 ) {
                     new showDialog(thisPane, "No blocks in the table to schedule.\n", true);
                     return;
                  }

                  // Check for block selection
                  int selRowI = blocksHTbl.getSelectedRow();
                  if ( selRowI < 0) {
                     new showDialog(thisPane, "Please select a block to schedule\nin the table on the right.\n", true);
                     return;
                  }

                  sblknoS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
                  if (sblknoS == null) {
                     sblknoS = "";
                  }
                  sblknoS = sblknoS.trim();
                  sgdS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("GD", blocksHTbl)).toString();
                  if ( sgdS == null ) {
                     sgdS = "";
                  }
                  sgdS = sgdS.trim();
                  shteaS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("HMRM", blocksHTbl)).toString();
                  if ( shteaS == null ) {
                     shteaS = "";
                  }
                  shteaS = shteaS.trim();
                  shteaidS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("TEAID", blocksHTbl)).toString();
                  if ( shteaidS == null) {
                     shteaidS = "";
                  }
                  shteaidS = shteaidS.trim();
                  sdistS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("DIST", blocksHTbl)).toString();
                  if ( sdistS == null) {
                     sdistS = "";
                  }
                  sdistS = sdistS.trim();
                  sschS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("SCH", blocksHTbl)).toString();
                  if ( sschS == null) {
                     sschS = "";
                  }
                  sschS = sschS.trim();

               } catch (Exception checkblktbl) {
                  System.out.println("exception checkblktbl is:  " + checkblktbl);
                  new showDialog(thisPane, "Problem checking for selected block header.\n\nERROR:\n\n" + checkblktbl, true);
                  return;
               }

               // Block number, grade, district and school are all required. A missing homeroom
               // teacher only produces a warning.
               if (sblknoS.equals("")) {
                  new showDialog(thisPane, "Please select a block with a block number", true);
                  return;
               }

               if (sgdS.equals("")) {
                  new showDialog(thisPane, "Please select a block with a valid grade.", true);
                  return;
               }

               if (sdistS.equals("")) {
                  new showDialog(thisPane, "Please select a block with a valid district number.", true);
                  return;
               }

               if (sschS.equals("")) {
                  new showDialog(thisPane, "Please select a block with a valid school number.", true);
                  return;
               }

               showGradesMessage();
               if (shteaS.equals("")) {
                  new showDialog(thisPane, "WARNING:  The selected block does not have\na homeroom teacher assigned to it.\n", true);
               }

               // ---------------------------------------------
               // Schedule all selected students to block
               //
               String schedmsgS = "";

               // Scheduling type "block" goes with reschedBool = false for startscheduling.
               schtypeS = "block";
               schedmsgS = "Are you sure you want to schedule all\n" + "selected students to:\n\n" + "Block No:  " + sblknoS + "\n" + "Grade:  " + sgdS + "\n" + "H Room:  " + shteaS + "\n" + "District:  " + sdistS + "\n" + "School:  " + sschS + "\n";

               int n = JOptionPane.showConfirmDialog(
                  scBlockQuickLoad.this,
                  schedmsgS,
                  "Schedule Verification",
                  JOptionPane.YES_NO_OPTION);

               if (n == JOptionPane.YES_OPTION) {
                  startscheduling();
               } else {
                  new showDialog(thisPane, "No students were scheduled.\n", true);
               }

            } // SCHEDULE SELECTED TO BLOCK

         }); // SCHEDULE SELECTED TO BLOCK


         // -------------------------
         // NEW BLOCK
         newblkB.addActionListener(new ScBlockQuickLoadNewBlkListener(this));


         // -------------------------------
         // DELETE BLOCK
         delblkB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     ACCESS_DENIED_STRING,
                     ACCESS_DENIED_STRING2,
                     JOptionPane.INFORMATION_MESSAGE );

                  return;
               }

               int row = blocksHTbl.getSelectedRow();

               if (row < 0 || row > blocksHTbl.getModel().getRowCount()) {
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Please Select The Row of the Block on the Blocks List You Wish To Delete. ", "Removing Block", JOptionPane.INFORMATION_MESSAGE);
                  return;
               }
               // Cleared first so that a failed read leaves blanks rather than the previous
               // block's values.
               tblocknoS = "";
               tgdS = "";
               thteaS = "";
               thteaidS = "";
               tschS = "";
               tdistS = "";
               hrroomnumS = "";

               try {
                  tblocknoS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
                  tgdS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("GD", blocksHTbl)).toString();
                  thteaS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("HMRM", blocksHTbl)).toString();
                  tschS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("SCH", blocksHTbl)).toString();
                  tdistS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("DIST", blocksHTbl)).toString();
                  thteaidS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("TEAID", blocksHTbl)).toString();
                  hrroomnumS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("HRM #", blocksHTbl)).toString();

               } catch (Exception getblkrowinfo) {
                  System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
               }

               if (hrroomnumS == null) {
                  hrroomnumS = "";
               }
               hrroomnumS = hrroomnumS.trim();

               if (tblocknoS == null) {
                  tblocknoS = "";
               }
               tblocknoS = tblocknoS.trim();
               if (tgdS == null) {
                  tgdS = "";
               }
               tgdS = tgdS.trim();
               if (thteaS == null) {
                  thteaS = "";
               }
               thteaS = thteaS.trim();
               if (thteaidS == null) {
                  thteaidS = "";
               }
               thteaidS = thteaidS.trim();
               if (tschS == null) {
                  tschS = "";
               }
               tschS = tschS.trim();
               if (tdistS == null) {
                  tdistS = "";
               }
               tdistS = tdistS.trim();

               // ########################################################
               //
               // Count the students scheduled to the block
               PreparedStatement tstuPS = null;
               ResultSet tstuRS = null;

               try {
                  // Counts distinct students in the block for the year, district and school. The
                  // count only informs the confirmation; it never blocks the delete.
                  String delcS = "select count(distinct stsidno) as cnt from stu0001 where styear = ? and stdistrict = ? and stschool = ? ";
                  boolean useactiveBool = false;
                  String tdateS = "";

                  // Only count students active as of the setup date
                  if (activeCB.isSelected()) {
                     tdateS = asofsetupT.getText();
                     if (tdateS == null) {
                       tdateS = "";
                     }
                     tdateS = tdateS.trim();

                     if (!tdateS.equals("")) {
                           // Both placeholders take the same date. A student counts when they
                           // entered on or before it and have not left by it; a null date on
                           // either side passes.
                           delcS = delcS + " and (stedate is null or stedate <= ?)";
                           delcS = delcS + " and (stldate is null or stldate > ?) ";
                           useactiveBool = true;
                     } else {
                        System.out.println("tdateS was empty, so did not include as of date");
                         }
                  }

                  // No leading space is added here, so every earlier fragment must end in a space.
                  // Both branches above do.
                  delcS = delcS + "and stfloat8 = ?";
                  delcS = delcS.trim();

                  tstuPS = dlink.prepareStatement(delcS, false);
                  tstuPS.setString(1, userYearS);
                  tstuPS.setString(2, tdistS);
                  tstuPS.setString(3, tschS);
                  if (useactiveBool) {
                     tstuPS.setString(4, tdateS);
                     tstuPS.setString(5, tdateS);
                  }
                  // The block column binds as the double "14." + block number. For example, block
                  // "7" gives 14.7 and block "12" gives 14.12. It is parameter 6 when the two date
                  // placeholders are present and 4 otherwise. A non-numeric block number throws,
                  // the catch logs it, and no count is shown.
                  tstuPS.setDouble(useactiveBool ? 6 : 4, Double.parseDouble("14." + tblocknoS));

                  System.out.println("query to check for stus scheduled to block before deleting is:  " + tstuPS.toString());
                  tstuRS = tstuPS.executeQuery();

               } catch (Exception checkdelstus) {
                  System.out.println("exception checkdelstus is:  " + checkdelstus);
               }

               String scntS = "";

               try {
                  // If the query failed, tstuRS is null and scntS stays empty.
                  if (tstuRS != null && tstuRS.first()) {
                     scntS = tstuRS.getString("cnt");
                     if (scntS == null) {
                         scntS = "";
                     }
                     scntS = scntS.trim();
                  }

               } catch (Exception getsdelcnt) {
                  System.out.println("exception getsdelcnt is:  " + getsdelcnt);
               }

               // This has its own try because tstuRS may be null here.
               try {
                  tstuRS.close();
                  tstuRS = null;
               } catch (Exception e) { }

               // ########################################################

               String vmsgS = "Are you sure you wish to delete block number: " + tblocknoS + "\n\n" + "GD: " + tgdS + "\nHRM: " + thteaS + "\nTEAID:  " + thteaidS + "\n";
               // The student count line appears only when a count came back and it is not zero.
               if (!scntS.equals("") && !scntS.equals("0")) {
                  vmsgS = vmsgS + "\n" + scntS + " students were found scheduled to this block\n";
               }

               int n = JOptionPane.showConfirmDialog(scBlockQuickLoad.this, vmsgS, "CONFIRMING DELETE", JOptionPane.YES_NO_OPTION);

               if (n == JOptionPane.YES_OPTION) {
                  String deleteS = "DELETE FROM blocks WHERE blyear=? and blno = ? and blschool = ? and bldistrict = ?";
                  PreparedStatement blkdelPS = null;

                  try {
                     blkdelPS = dlink.prepareStatement(deleteS, false);
                     blkdelPS.setString(1, userYearS);
                     // blno binds as an int, so a non-numeric block number throws here. The error
                     // dialog shows, and nothing is deleted.
                     blkdelPS.setInt(2, Integer.parseInt(tblocknoS));
                     blkdelPS.setString(3, tschS);
                     blkdelPS.setString(4, tdistS);

                     System.out.println("DELETE BLOCK QUERY is:  " + blkdelPS.toString());

                     blkdelPS.executeUpdate();

                  } catch (Exception delblkerr) {
                     System.out.println("exception delblkerr is:  " + delblkerr);
                     new showDialog(thisPane, "Problem deleting the block records.\n\n" + "ERROR:\n\n" + delblkerr.toString() + "\n", true);
                  }

                  // The refresh runs whether or not the delete succeeded.
                  DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                  dm.setVisible(true);

                  showMasterBlockList(thisPane);

                  try {
                     dm.setVisible(false);
                     dm.dispose();
                     dm = null;
                  } catch (Exception e) { }

               }

            } // DELETE BLOCK

         }); // DELETE BLOCK


         // -----------------------------------
         // CHANGE SELECTED TO BLOCK
         chgblkB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     ACCESS_DENIED_STRING,
                     ACCESS_DENIED_STRING2,
                     JOptionPane.INFORMATION_MESSAGE );

                  return;
               }

               int row = blocksHTbl.getSelectedRow();
               if (row < 0 || row > blocksHTbl.getModel().getRowCount()) {
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Please Select The Row of the Block on the Blocks List You Wish To Update. ", "Updating Block", JOptionPane.INFORMATION_MESSAGE);
                  return;
               }
               tblocknoS = "";
               tgdS = "";
               thteaS = "";
               thteaidS = "";
               tschS = "";
               tdistS = "";
               hrroomnumS = "";

               // Name and description are read in separate tries, so a missing column in one does
               // not prevent reading the other.
               try {
                  blockname = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("BLK NAME", blocksHTbl)).toString();

               } catch (Exception gname) {
                  gname.printStackTrace();

               }

               if (blockname == null) {
                  blockname = "";
               }
               blockname = blockname.trim();

               try {
                  blocknotesS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("BLOCK DESCRIPTION", blocksHTbl)).toString();
               } catch (Exception gnotes) {
                  gnotes.printStackTrace();

               }
               if (blocknotesS == null) {
                  blocknotesS = "";
               }
               blocknotesS = blocknotesS.trim();

               try {
                  tblocknoS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
                  tgdS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("GD", blocksHTbl)).toString();
                  thteaS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("HMRM", blocksHTbl)).toString();
                  tschS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("SCH", blocksHTbl)).toString();
                  tdistS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("DIST", blocksHTbl)).toString();
                  thteaidS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("TEAID", blocksHTbl)).toString();
                  hrroomnumS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("HRM #", blocksHTbl)).toString();

               } catch (Exception getblkrowinfo) {
                  System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
               }

               if (hrroomnumS == null) {
                  hrroomnumS = "";
               }
               hrroomnumS = hrroomnumS.trim();

               if (tblocknoS == null) {
                  tblocknoS = "";
               }
               tblocknoS = tblocknoS.trim();
               if (tgdS == null) {
                  tgdS = "";
               }
               tgdS = tgdS.trim();
               if (thteaS == null) {
                  thteaS = "";
               }
               thteaS = thteaS.trim();
               if (thteaidS == null) {
                  thteaidS = "";
               }
               thteaidS = thteaidS.trim();
               if (tschS == null) {
                  tschS = "";
               }
               tschS = tschS.trim();
               if (tdistS == null) {
                  tdistS = "";
               }
               tdistS = tdistS.trim();

               // Dropped before the first open. The "Closing previous screen" steps then only
               // dispose an area opened by this handler.
               scBlocks = null;
               // Passed to the block area. Any later change of its state runs the listener below,
               // which refreshes both lists and reopens the block area for the same row.
               JCheckBox changingBox = new JCheckBox();
               changingBox.setSelected(false);
               changingBox.addChangeListener(
                  new ChangeListener() {

                     public void stateChanged(ChangeEvent e)  {

                        // The lists are refreshed before the block area is rebuilt, so the new
                        // area opens over current data.
                        showMasterBlockList(thisPane);

                        showStudentList(thisPane);

                        school = schoolNumberS;
                        district = schoolDistrictS;

                        // -----------------------------------------
                        // SHOW BLOCK AREA again after a change
                        try {

                           // Values from the selected block row
                           htea = thteaS;
                           hteaid = thteaidS;
                           grade = tgdS;

                           Vector yearV = getYears();

                           Vector schoolV = getSponsorSchoolsByDist();

                           Vector districtV = getDistricts();

                           district = schoolDistrictS;
                           school = schoolNumberS;

                           // Closing previous screen
                           try {
                              // Sub-dialogs are disposed before the area itself so that none
                              // outlive it.
                              if (scBlocks != null) {
                                 // dispose the sub dialogs, then the block area
                                 scBlocks.disposeDialogs();
                                 scBlocks.dispose();
                              }
                              scBlocks = null;

                           } catch (Exception closescBlocks1ex) {
                              System.out.println("exception closescBlocks1ex is:  " + closescBlocks1ex);
                           }

                           // A new Statement is created from dlink for every open.
                           scBlocks = new scBlockAreaQuickLoad(thisFrame, 
                        		   								master, 
                        		   								"OLD", 
                        		   								changingBox,
                        		   								dlink.createStatement(), 
                        		   								thteaS, 
                        		   								tgdS, 
                        		   								userYearS, 
                        		   								school, 
                        		   								district, 
                        		   								yearV, 
                        		   								schoolV, 
                        		   								districtV,
                        		   								tblocknoS, 
                        		   								userYearS, 
                        		   								school, 
                        		   								district, 
                        		   								true, 
                        		   								false, 
                        		   								lognameS, 
                        		   								thteaidS,
                               showcommentsBool, hrroomnumS, blockname, blocknotesS);

                           thisFrame.toFront();

                           try {
                              // Refresh when the block area close button is pressed
                              scBlocks.closeButton.addActionListener(

                                 new ActionListener() {

                                    public void actionPerformed(ActionEvent ae) {

                                       DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                                       dm.setVisible(true);

                                       showMasterBlockList(thisPane);

                                       try {
                                          dm.setVisible(false);
                                          dm.dispose();
                                          dm = null;
                                       } catch (Exception e) { }

                                    }

                                 }

                              );

                           } catch ( Exception closeact ) {
                              closeact.printStackTrace();
                           }

                           try {
                              // Refresh when the block detail dialog closes
                              scBlocks.getBlockDetailDialog().addWindowListener(

                                 new WindowAdapter() {

                                    public void windowClosing(WindowEvent we) {

                                       DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                                       dm.setVisible(true);

                                       // This reopen path refreshes only the block list when the
                                       // detail dialog closes. The first-time path below also
                                       // refreshes the student list.
                                       showMasterBlockList(thisPane);

                                       try {
                                          dm.setVisible(false);
                                          dm.dispose();
                                          dm = null;
                                       } catch (Exception e) { }

                                    }

                                 }

                              );

                           } catch ( Exception refblk ) {
                              refblk.printStackTrace();
                           }

                        } catch ( Exception showscblockareaex) {
                           System.out.println("in scBlockQuickLoad.java, change block listener, exception showscblockareaex is:  " + showscblockareaex);
                           new showDialog(thisPane, "Problem showing block\n\n" +
                                                "ERROR:\n\n" + showscblockareaex.getMessage(),
                                                true);

                        } catch (OutOfMemoryError err) {
                           System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  " + err);
                        }

                     }

                  });


               // -----------------------------------------
               // SHOW BLOCK AREA first time thru
               try {

                  // The statics take the session district and school, not the values from the
                  // selected row.
                  school = schoolNumberS;
                  district = schoolDistrictS;

                  try {

                     // Values from the selected block row
                     htea = thteaS;
                     hteaid = thteaidS;
                     grade = tgdS;

                     Vector yearV = getYears();
                     Vector schoolV = getSponsorSchoolsByDist();
                     Vector districtV = getDistricts();

                     district = schoolDistrictS;
                     school = schoolNumberS;

                     // Closing previous screen
                     try {
                        if (scBlocks != null) {
                           // dispose the sub dialogs, then the block area
                           scBlocks.disposeDialogs();
                           scBlocks.dispose();
                        }
                        scBlocks = null;

                     } catch (Exception closescBlocks3ex) {
                        System.out.println("exception closescBlocks3ex is:  " + closescBlocks3ex);
                     }

                     scBlocks = new scBlockAreaQuickLoad(thisFrame, 
                    		 								master, 
                    		 								"OLD", 
                    		 								changingBox,
                    		 								dlink.createStatement(), 
                    		 								thteaS, 
                    		 								tgdS, 
                    		 								userYearS, 
                    		 								school, 
                    		 								district, 
                    		 								yearV, 
                    		 								schoolV, 
                    		 								districtV, 
                    		 								tblocknoS, 
                    		 								userYearS, 
                    		 								school, 
                    		 								district, 
                    		 								true, 
                    		 								false, 
                    		 								lognameS, 
                    		 								thteaidS, 
                    		 								showcommentsBool, 
                    		 								hrroomnumS, 
                    		 								blockname, 
                    		 								blocknotesS);

                     try {
                        // Refresh when the block area close button is pressed
                        scBlocks.closeButton.addActionListener(
                           new ActionListener() {

                              public void actionPerformed(ActionEvent ae) {

                                 DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                                 dm.setVisible(true);

                                 showMasterBlockList(thisPane);

                                 try {
                                    dm.setVisible(false);
                                    dm.dispose();
                                    dm = null;
                                 } catch (Exception e) { }

                              }

                           }

                        );

                     } catch ( Exception closeact ) {
                        closeact.printStackTrace();
                     }

                     try {
                        // Refresh when the block detail dialog closes
                        scBlocks.getBlockDetailDialog().addWindowListener(
                           new WindowAdapter() {

                              public void windowClosing(WindowEvent we) {

                                 DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                                 dm.setVisible(true);

                                 showMasterBlockList(thisPane);
                                 showStudentList(thisPane);

                                 try {
                                    dm.setVisible(false);
                                    dm.dispose();
                                    dm = null;
                                 } catch (Exception e) { }

                              }

                           }

                        );

                     } catch ( Exception refblk ) {
                        refblk.printStackTrace();
                     }

                  } catch ( Exception showscblockareaex) {
                     System.out.println("in scBlockQuickLoad.java, change block listener, exception showscblockareaex is:  " + showscblockareaex);
                     new showDialog(thisPane, "Problem showing block\n\n" +
                                                  "ERROR:\n\n" + showscblockareaex.getMessage(),
                                                  true);

                  } catch (OutOfMemoryError err) {
                     System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  " + err);
                  }

                  // Runs after the area and its listeners exist. If building the area failed,
                  // scBlocks may be null, and the outer catch only logs it.
                  scBlocks.showChangeDialog(changingBox, tblocknoS, userYearS, school, district);

                  thisFrame.toFront();

               } catch (Exception showchgdial) {
                  System.out.println("exception showchgdial is:  " + showchgdial);
               }

            } // CHANGE SELECTED TO BLOCK

         }); // CHANGE SELECTED TO BLOCK


         // ---------------------------------------------
         // RESCHEDULE STUS TO BLOCKS
         //
         reschedB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                     "ACCESS DENIED",
                     JOptionPane.INFORMATION_MESSAGE
                  );

                  return;
               }
               // This replaces the shared scu field, unlike rollup and remove, which use a local
               // scUtility.
               scu = new scUtility();
               try {
                  scu.manualsetredBoxBool = true;
                  int redwidthI = 500;
                  int redheightI = 500;
                  // Uses the screen size fields saved in createScreen, with a 500 x 500 box. For
                  // example, 1280 x 1024 gives x = 390 and y = 247.
                  scu.xposI = (screenWidth / 2) - (redwidthI / 2);
                  scu.yposI = ((screenHeight - 30) / 2) - (redheightI / 2);
                  String msg = scu.readFile("[helpscBlockQuickLoadreschedule]");

                  scu.showRedBox(this,
                                 msg,
                                 "Reschedule Students To Blocks  04/02/2004",
                                 redwidthI, redheightI, true, true);

               } catch (Exception showreschedred) {
                  System.out.println("exception showreschedred is:  " + showreschedred);
                  new showDialog( thisFrame.getContentPane(), "Unable to show the 'red box' help screen.", true);
               }

               showGradesMessage();

               // Drops only the reference. A reschedule thread already running keeps going
               // alongside the new one.
               try {
                  reschedT = null;
               } catch (Exception e) { }
               reschedT = new reschedThread();
               try {
                  reschedT.start();

               } catch (Exception exc) {
                  System.out.println("in 'reschedB action', exception exc is:  " + exc);
                  System.out.println("was trying to start the thread reschedThread()");
               }

            } // RESCHEDULE

         }); // RESCHEDULE

         // ---------------------------------------------
         // REALIGN BLOCKS TO MASTER SCHEDULE
         realignB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               try {
                  // Drops only the reference. An align thread already running is not stopped.
                  alignT = null;
               } catch (Exception e) {}

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                     "ACCESS DENIED",
                     JOptionPane.INFORMATION_MESSAGE);

                  return;
               }

               alignT = new alignThread();
               try {
                  alignT.start();

               } catch (Exception exc) {
                  System.out.println("in 'realignB action', exception exc is:  " + exc);
                  System.out.println("was trying to start the thread alignThread()");
               }

            } // ALIGN

         }); // ALIGN


         // ---------------------------------------------
         // PRINT BLOCKS HEADERS
         printB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  // Close the reschedule frame if it is open
                  try {
                     reschedF.setVisible(false);
                     reschedF.dispose();
                     reschedF = null;

                  } catch (Exception e1) { }

                  Object[] selectionValues = {"SCHEDULE DETAIL", "HEADER"};
                  Object initialSelectionValue = "SCHEDULE DETAIL";

                  int rpttypeI = JOptionPane.showOptionDialog(
                      scBlockQuickLoad.this, "Select the report to print:  SCHEDULE DETAIL or HEADER", "Block Print Report Type",
                      JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
                      null, selectionValues, initialSelectionValue);

                  // Index 0 is SCHEDULE DETAIL. Closing the chooser returns
                  // JOptionPane.CLOSED_OPTION (-1), which falls into the header branch.
                  if (rpttypeI == 0) {

                     try {
                        printblockdetail();

                     } catch (Exception blkdetprtstarterr) {
                        System.out.println("in 'printB action', exception blkdetprtstarterr is:  " + blkdetprtstarterr.toString());
                        blkdetprtstarterr.printStackTrace();
                        JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Problem found while printing the block schedules.", "BLOCK PRINT ERROR", JOptionPane.INFORMATION_MESSAGE);
                     }

                  } else { // print header

                     try {
                        DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");

                        int widths[] = {4, 3, 3, 26, 20, 10, 20, 5, 3};

                        reTablePrinter m = new reTablePrinter(
                        // Table to print
                            blocksHTbl,
                        // Column widths
                            widths,
                        // Page header
                            "BLOCK HEADER RECORDS",
                        // Page footer
                            "",
                        // Sub header
                            "DST: " + schoolDistrictS + " SCH: " + schoolNumberS,
                        // Landscape
                            ModelPrinter.LANDSCAPE);

                        // MIN_COL and MAX_COL set the range of table columns sent to the printer.
                        m.drawGreen = true;
                        m.MIN_COL = 0;
                        m.MAX_COL = 9;
                        m.lineSpacing = 10;
                        m.print();

                        try {
                           dm.setVisible(false);
                           dm.dispose();
                           dm = null;
                        } catch (Exception e1) { }

                     } catch (Exception printheadererr) {
                        System.out.println("in print header button action, exception 'printheadererr' is:  " + printheadererr.toString());
                        printheadererr.printStackTrace();
                        new showDialog(thisPane, "Problem found while attempting to print.\n\n" +
                                               "ERROR:\n\n" + printheadererr.toString(), true);
                     }

                  }

               } catch (Exception mainscrnprtactionerr) {
                  System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
                  mainscrnprtactionerr.printStackTrace();
                  new showDialog(thisPane, "Problem found while attempting to print.\n\n" +
                                         "ERROR:\n\n" + mainscrnprtactionerr.toString(), true);
               }

            } // PRINT

         }); // PRINT


         // ---------------------------------------------
         // SETUP
         setupB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               // Both tables are blanked before the setup options open, so rows loaded under the
               // old options do not stay on screen.
               createblankstutable(); // student table
               createblankblockstable(); // block header table

               getSetup(); // bring up setup options

            } // SETUP

         }); // SETUP


         // ---------------------------------------------
         // HELP
         helpB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  new ApplicationHelpScreen("helpscBlockQuickLoad");

                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

               } catch (Exception helpEx) {
                  new showDialog(thisPane, "Unable to process the help system", true);
                  System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                  System.out.println("Unable to show the help program");
               }

            } // HELP

         }); // HELP


         // ---------------------------------------------
         // TERMS
         termsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  new miscDoTerms();

                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

               } catch (Exception termsEx) {
                  new showDialog(thisPane, "Unable to process the terms", true);
                  System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                  System.out.println("Unable to run program 'miscDoTerms'");
               }

            } // TERMS

         }); // TERMS


         // ---------------------------------------------
         // QUIT
         quitB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               // closeall runs before the frame is hidden and disposed. After this, thisFrame is
               // null, so later code must not use it.
               closeall();

               thisFrame.setVisible(false);
               thisFrame.dispose();
               thisFrame = null; 

            } // QUIT

         }); // QUIT

         thisFrame.repaint();

      } catch (Exception createscrn) {
         System.out.println("exception createscrn is:  " + createscrn);
         new showDialog(thisPane, "Unable to create the main screen.\n\n" +
                            "ERROR:\n\n" + createscrn, true);
      }

   } // createScreen

      //loads all master schedule records for the year and shows them in the single course screen
      private void singlecoursesched()
      {
		try
		{
			// The district and school shown in the no-records dialog start out blank on every
			// call; they are only non-blank if getresorecs() fills them in.
			sdistS = "";
			sschS = "";
			
			DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
			dm.setVisible(true);
			getresorecs();
			// Closing the wait message is wrapped on its own so a failure there cannot skip the
			// empty-result check or the table build.
			try
			{
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}
			catch (Exception e)
			{
			}
			// first() is checked before the do-while so the loop body always runs on an existing
			// row and an empty result shows the dialog instead of an empty screen.
			if(resoRS==null || !resoRS.first())
			{
				new showDialog(getContentPane(), "No master schedule records were found for:\n\n"
					+"Year:  "+userYearS+"\n"
					+"District:  "+sdistS+"\n"
					+"School:  "+sschS+"\n\n"
					+"No students can be scheduled.\n", true);
				
				return;
			}
			Vector resoV = new Vector(1,1);
			do
			{
				String teaS = "";
				String idS = "";
				String crsS = "";
				String s1S = "";
				String s2S = "";
				String s3S = "";
				String s4S = "";
				String pdS = "";
				String rmS = "";
				String npS = "";
				String gdS = "";
				String sectS = "";
				String c1S = "";
				String c2S = "";
				String c3S = "";
				String c4S = "";
				String objfuncS = "";
				String stdS = "";
				
				String rtdistS = "";
				
				int c1I = 0;
				int c2I = 0;
				int c3I = 0;
				int c4I = 0;
				
				
				
				teaS = resoRS.getString("reteacher");
				if(teaS==null)
				{
					teaS="";
				}
				teaS = teaS.trim();
				idS = resoRS.getString("restaffnum");
				if(idS==null)
				{
					idS="";
				}
				idS = idS.trim();
				crsS = resoRS.getString("recourse");
				if(crsS==null)
				{
					crsS="";
				}
				crsS = crsS.trim();
				s1S = resoRS.getString("resemester");
				if(s1S==null)
				{
					s1S="";
				}
				s1S = s1S.trim();
				// Any semester flag other than an exact "Y" after trimming, including null or
				// lowercase "y", is stored as "N".
				if(!(s1S.equals("Y")))
				{
					s1S="N";
				}
				
				s2S = resoRS.getString("resemester2");
				if(s2S==null)
				{
					s2S="";
				}
				s2S = s2S.trim();
				if(!(s2S.equals("Y")))
				{
					s2S="N";
				}
				
				s3S = resoRS.getString("resemester3");
				if(s3S==null)
				{
					s3S="";
				}
				s3S = s3S.trim();
				if(!(s3S.equals("Y")))
				{
					s3S="N";
				}
				
				s4S = resoRS.getString("resemester4");
				if(s4S==null)
				{
					s4S="";
				}
				s4S = s4S.trim();
				if(!(s4S.equals("Y")))
				{
					s4S="N";
				}
				
				pdS = resoRS.getString("reperiod");
				if(pdS==null)
				{
					pdS="";
				}
				pdS = pdS.trim();
				rmS = resoRS.getString("reroom");
				if(rmS==null)
				{
					rmS="";
				}
				rmS = rmS.trim();
				npS = resoRS.getString("renumperiods");
				if(npS==null)
				{
					npS="";
				}
				npS = npS.trim();
				gdS = resoRS.getString("regrade");
				if(gdS==null)
				{
					gdS="";
				}
				gdS = gdS.trim();
				sectS = resoRS.getString("resection");
				if(sectS==null)
				{
					sectS="";
				}
				sectS = sectS.trim();
				c1I = resoRS.getInt("regp1");
				// Appending the int to an empty string means c1S is never null, so the null test
				// below never fires; a SQL NULL in regp1 comes back from getInt as 0 and shows as
				// "0".
				c1S=c1S+c1I;
				if(c1S==null)
				{
					c1S="0";
				}
				c1S = c1S.trim();
				c2I = resoRS.getInt("regp2");
				c2S=c2S+c2I;
				if(c2S==null)
				{
					c2S="0";
				}
				c2S = c2S.trim();
				c3I = resoRS.getInt("regp3");
				c3S=c3S+c3I;
				if(c3S==null)
				{
					c3S="0";
				}
				c3S = c3S.trim();
				c4I = resoRS.getInt("regp4");
				c4S=c4S+c4I;
				if(c4S==null)
				{
					c4S="0";
				}
				c4S = c4S.trim();
				objfuncS = resoRS.getString("reobjfunct");
				if(objfuncS==null)
				{
					objfuncS="";
				}
				objfuncS = objfuncS.trim();
				rtdistS = resoRS.getString("redistrict");
				if(rtdistS==null)
				{
					rtdistS="";
				}
				rtdistS = rtdistS.trim();
				Vector crsV = new Vector(1,1);
				crsV = getstdstatecodes(crsS, gdS, rtdistS);
				if(crsV!=null && crsV.size()>0)
				{
					try
					{
						// Element 1 of the returned vector is taken as the state code; a vector
						// with only one element throws, which is caught here and leaves stdS blank
						// for this row.
						stdS=crsV.elementAt(1).toString();
						if(stdS==null)
						{
							stdS="";
						}
						stdS = stdS.trim();
					}
					catch(Exception getstdstate)
					{
						System.out.println("exception getstdstate is:  "+getstdstate);
					}
				}
				crsV = null;
				// The order of these 18 columns must match the column order expected by
				// showresoscreen; adding or moving a field shifts every later column.
				Vector colsV = new Vector(1,1);
				colsV.addElement(teaS);
				colsV.addElement(idS);
				colsV.addElement(crsS);
				colsV.addElement(s1S);
				colsV.addElement(s2S);
				colsV.addElement(s3S);
				colsV.addElement(s4S);
				colsV.addElement(pdS);
				colsV.addElement(rmS);
				colsV.addElement(npS);
				colsV.addElement(gdS);
				colsV.addElement(sectS); 
				colsV.addElement(c1S);
				colsV.addElement(c2S);
				colsV.addElement(c3S);
				colsV.addElement(c4S); 
				colsV.addElement(objfuncS); 
				colsV.addElement(stdS); 
				resoV.addElement(colsV);
			}while(resoRS.next());
			// resoV always has at least one row here because first() succeeded, so this check only
			// guards against later changes.
			if(resoV!=null && resoV.size()>0)
			{
				showresoscreen(resoV,thisPane);
			}
		}
		catch(Exception singcrsallerr)
		{
			System.out.println("exception singcrsallerr is:  "+singcrsallerr);
			new showDialog(thisPane, "Problem found showing single course schedule screen.\n\n"
				+"ERROR:\n\n"+singcrsallerr, true);	
		}		
	}

	/**
	 * Both the progress bar and the thread reference are released; setting reschedT to null only
	 * drops the reference and does not stop a running thread.
	 */
	public void stopresched()
	{
		try
		{
			closeprogobjects();
			if(mypBar!=null)
			{
				try
				{
					mypBar.setVisible(false);
					mypBar.dispose();
				}
				catch(Exception mypBardisposeEx)
				{
					System.out.println("inside of 'stopresched()', exception mypBardisposeEx is:  "+mypBardisposeEx);
					System.out.println("unable to dispose of the progress bar");				
				}
			}
			if(reschedT!=null)
			{
				reschedT=null;
			}
		}
		catch(Exception threadStopEx)
		{
			System.out.println("in 'stopresched()', exception threadStopEx is:  "+threadStopEx);
			System.out.println("possible that the thread is still active");				
		}
	}

	/**
	 * Builds one row per block with a leading Boolean select flag set to true, so every block
	 * starts out selected, then opens the block selection window.
	 */
	private class reschedThread extends Thread
	{
		public void run()
		{
			try
			{
				//this is where we put the block info into a Vector for the reschedTbl to access
				if(reschedV!=null && reschedV.size()>=0)
				{
					Vector reheadV = new Vector(1,1);
					try
					{
						for(int nrI=0; nrI<reschedV.size(); nrI++)
						{
							Vector tcolsV = new Vector(1,1);	
							tcolsV.addElement( new Boolean( true ) );
							Vector uV = new Vector(1,1);
							uV=(Vector)reschedV.elementAt(nrI);
							// The number of values copied from each block is taken from the
							// blocksHTbl column count, so each reschedV row must have at least
							// that many elements or the row build fails with an index error.
							for(int ncI=0; ncI<blocksHTbl.getModel().getColumnCount(); ncI++)
							{
								// toString() on a null element throws before the null check can
								// apply; that exception ends the whole build through the
								// buildresched handler.
								String valS = uV.elementAt(ncI).toString();
								if(valS==null)
								{
									valS="";
								}
								valS = valS.trim();
								tcolsV.addElement(valS);
							}
							reheadV.addElement(tcolsV);						
						}
					}
					catch(Exception buildresched)
					{
						System.out.println("exception buildresched is:  "+buildresched);
						new showDialog(thisPane,"Problem found while building block selection list:\n\n"
							+"ERROR:\n\n"+buildresched, true);
						stopresched();
						return;	
					}
					if(reheadV!=null && reheadV.size()>0)
					{
						//display the table showing the block information in reschedV so the user can select blocks to run the rescheduler on
						if(reschedF!=null)
						{
							try
							{
								reschedF.setVisible(false);
								reschedF.dispose();
								reschedF=null;
							}
							catch(Exception removeoldresched)
							{
								System.out.println("exception removeoldresched is:  "+removeoldresched);
							}
						}
						reschedF = new JFrame();
						reschedF.setTitle("SELECT BLOCKS TO RESCHEDULE THEN CLICK THE 'SCHED' BUTTON");
						reschedF.setSize(new Dimension(790, 515));
						reschedF.setLocation(60,30);
						
						JPanel remainP = new JPanel(new BorderLayout());
						JPanel retopP = new JPanel();
						remidP = new JPanel(new GridLayout(1, 1)); 
						JPanel rebotP = new JPanel();
						JPanel rebuttonP = new JPanel();
						
						remainP.setBackground(panelbg);
						retopP.setBackground(panelbg);
						remidP.setBackground(panelbg);
						rebotP.setBackground(panelbg);
						rebuttonP.setBackground(panelbg);
						
						reschedF.getContentPane().add(remainP);
						rebotP.add(rebuttonP);
						
						remainP.add(retopP, BorderLayout.NORTH);
						remainP.add(remidP,  BorderLayout.CENTER);
						remainP.add(rebotP,  BorderLayout.SOUTH);
						JLabel retopL = new JLabel();
						
						String remsgS = "Reschedule Students For:  "+"Year: "+userYearS+"    District:  "+schoolDistrictS+"    School:  "+schoolNumberS;
						retopL.setForeground(Color.black);
						retopL.setBackground(panelbg);
						retopL.setText(remsgS);
						retopP.add(retopL);
						
						// remidP is created fresh on each run, but reschedSP and reschedTbl are
						// fields that are reused, so the same table is moved into the new panel.
						remidP.add(reschedSP, null);
						reschedSP.getViewport().add(reschedTbl, null);
						
				
						UIButton reselallB = new UIButton("SELALL", "Click to auto select all blocks");
						UIButton unselallB = new UIButton("UNSEL", "Click to auto de-select all blocks");
						UIButton reschedB = new UIButton("SCHED", "Click to reschedule students for all selected blocks");
						UIButton recancelB = new UIButton("CANCEL", "Click to close this screen");	
				
						reselallB.setBackground(panelbg);
						unselallB.setBackground(panelbg);
						reschedB.setBackground(panelbg);
						recancelB.setBackground(panelbg);
						
						rebuttonP.add(reselallB);
						rebuttonP.add(unselallB);
						rebuttonP.add(reschedB);
						rebuttonP.add(recancelB);
						
						reschedB.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae)
							{	
								try
								{
									// reschedBool is set before startscheduling() is called so the
									// scheduling run can see that it came from this screen; the
									// window is closed only after that call returns without an
									// exception.
									reschedBool=true;			
									startscheduling();
									reschedF.setVisible(false);
									reschedF.dispose();					
								}
								catch(Exception reschedstusaction)
								{
									System.out.println("EXCEPTION reschedstusaction is:  "+reschedstusaction);			
								}
							}
						});		
				
						recancelB.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae)
							{	
								try
								{
									reschedF.setVisible(false);
									reschedF.dispose();		
								}
								catch(Exception closeresched)
								{
									System.out.println("EXCEPTION closeresched is:  "+closeresched);			
								}
							}
						});
			
						reselallB.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae)
							{	
								try
								{
									if(reschedTbl.getModel().getRowCount()>0)
									{
										for(int mrowI=0; mrowI<reschedTbl.getModel().getRowCount(); mrowI++) 
										{
											// Column 0 holds the Boolean select flag added when
											// the rows were built, so setting it selects or clears
											// whole blocks.
											reschedTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
										}
										reschedTbl.repaint();
										reschedTbl.revalidate();
									}
								}
								catch(Exception selallerr)
								{
									System.out.println("exception selallerr is:  "+selallerr);
									new showDialog(thisPane,"Problem selecting all blocks.\n\n"
										+"ERROR:\n\n"+selallerr.toString(), true);	
								}	
							}
						});		
			
						unselallB.addActionListener(new ActionListener() 
						{
							public void actionPerformed(ActionEvent ae)
							{	
								try
								{
									if(reschedTbl.getModel().getRowCount()>0)
									{
										for(int mrowI=0; mrowI<reschedTbl.getModel().getRowCount(); mrowI++) 
										{
											reschedTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
										}
										reschedTbl.repaint();
										reschedTbl.revalidate();
									}
								}
								catch(Exception unselallerr)
								{
									System.out.println("exception unselallerr is:  "+unselallerr);
									new showDialog(thisPane,"Problem de-selecting all blocks.\n\n"
										+"ERROR:\n\n"+unselallerr.toString(), true);	
								}	
							}
						});		
					
						reschedF.repaint();
						reschedF.setVisible(true);
						reschedF.toFront();
					
						// The table is filled after the frame is shown, so the window briefly
						// appears before its rows are loaded.
						showreschedtable(reheadV, reschedF.getContentPane());
					}
					else
					{
						new showDialog(thisPane,"No block information is available for rescheduling.", true);
						stopresched();
						return;
					}
				}
				else
				{
					new showDialog(thisPane,"No block header information available for rescheduling", true);
					stopresched();
					return;
				}
			}
			catch(Exception reschederrall)
			{
				System.out.println("in thread 'reschedThread', exception reschederrall is:  "+reschederrall);
				new showDialog(thisPane,"Problem found while rescheduling the students:\n\n"
					+"ERROR:\n\n"+reschederrall, true);
			}
			// Cleanup runs after both a normal run and a caught error; the early-return branches
			// have already called stopresched() themselves.
			stopresched();
			thisFrame.repaint();	
		}	
	}

	/**
	 * Mirrors stopresched() for the alignment thread: disposes the progress bar and drops the
	 * alignT reference without stopping the thread.
	 */
	public void stopalignment()
	{
		try
		{
			closeprogobjects();
			if(mypBar!=null)
			{
				try
				{
					mypBar.setVisible(false);
					mypBar.dispose();  
				}
				catch(Exception mypBardisposeEx)
				{
					System.out.println("inside of 'stopalignment()', exception mypBardisposeEx is:  "+mypBardisposeEx);
					System.out.println("unable to dispose of the progress bar");				
				}
			}
			if(alignT!=null)
			{
				alignT=null;
			}
		}
		catch(Exception threadStopEx)
		{
			System.out.println("in 'stop()', exception threadStopEx is:  "+threadStopEx);
			System.out.println("possible that the thread is still active");				
		}	
	}

// inner class, contains support for thread
private class alignThread extends Thread {

	public void run() {

		try {

			// schedule utility used for the red box
			scUtility scu = new scUtility();

			try {

				// show instructions in red box before proceeding
				String msg = scu.readFile("[helpscBlockSchedBlkAlignToMSched]");

				// let scUtility know this is a manually fired redBox
				// so that it will be disposed
				scu.manualsetredBoxBool = true;

				// show the box on screen
				int redwidthI = 425;
				int redheightI = 400;
				// Centers the box horizontally, and vertically within the screen height less 30.
				// With a 1024-wide screen, x = 512 - 212 = 300, since 425/2 truncates to 212.
				scu.xposI = (screenWidth/2)-(redwidthI/2);
				scu.yposI = ((screenHeight-30)/2)-(redheightI/2);
				scu.showRedBox(this, msg, "Block Alignment  02/25/2004", redwidthI, redheightI, true, true);

			} catch (Exception showrboxforalign) {

				showrboxforalign.printStackTrace();
				System.out.println("in class 'alighThread', exception showrboxforalign is:  " + showrboxforalign.toString());
				// A failure to show the help box is reported but does not stop the run; the
				// OK/CANCEL prompt still follows.
				new showDialog(getContentPane(), "Unable to show the 'red box' for help", true);

			}

			try {

				// don't need scu anymore
				scu = null;

			} catch (Exception e) { }

			// prompt user for 'OK' or 'CANCEL' to start
			String mymsgS = "";
			mymsgS = mymsgS +
				"Click 'OK' to update the blocks\n" +
				"to match the master schedule for:\n" +
				"Year:  " + userYearS + "\n" +
				"District:  " + schoolDistrictS + "\n" +
				"School:    " + schoolNumberS + "\n";
			// Any answer other than OK, including closing the dialog, skips all work and falls
			// through to the final stopalignment call.
			int n = JOptionPane.showConfirmDialog(scBlockQuickLoad.this, mymsgS, "REALIGN BLOCKS TO MASTER SCHEDULE", JOptionPane.OK_CANCEL_OPTION);
			if (n == JOptionPane.OK_OPTION)	{

				// default to absolutely realign ALL blocks!!!
				String singleBlkNoS = "";

				// however, if a user has selected a single block on their screen,
				// they may choose to only align that block to the master schedule
				int selblkrowI = blocksHTbl.getSelectedRow();
				// getSelectedRow returns -1 when no row is selected, so with no selection every
				// block for the year, district and school is realigned without a second prompt.
				if (selblkrowI > -1)	{

					// The BLK column is looked up by its header name, so the lookup follows that
					// header wherever the column sits. The value is read through the model, using
					// the selected row index as given.
					singleBlkNoS = blocksHTbl.getModel().getValueAt(selblkrowI, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
					if (singleBlkNoS == null)	{ singleBlkNoS = ""; }
					singleBlkNoS = singleBlkNoS.trim();

					// build message to let user know we're prepared to only
					// realign the one block they've selected...
					String selblkmsgS = "";
					selblkmsgS = selblkmsgS +
						"Select 'YES' to realign JUST THE CURRENTLY\n" +
						"SELECTED block number " + singleBlkNoS + ", or 'NO' to realign ALL blocks\n" +
						"to match the master schedule for:\n" +
						"Year:  " + userYearS + "\n" +
							"District:  " + schoolDistrictS + "\n" +
							"School:    " + schoolNumberS + "\n";

					int selI = JOptionPane.showConfirmDialog(scBlockQuickLoad.this, selblkmsgS, "REALIGN CURRENTLY SELECTED BLOCK TO MASTER SCHEDULE", JOptionPane.YES_NO_OPTION);
					// Answering NO, or closing this dialog, resets to all blocks rather than
					// cancelling.
					if (selI == JOptionPane.YES_OPTION)	{

						// make sure we've found a valid block number
						if (singleBlkNoS.equals("")) {

							// Returning here leaves through the finally-less path, so the cleanup
							// at the end of run does not execute for this case.
							new showDialog(getContentPane(), "No valid block number was found on your selected row", true);
							return;

						}

					} else	{

						// default to ALL blocks...
						singleBlkNoS = "";

					}

				}

				// let user know we're working...
				mypBar = new progress(scBlockQuickLoad.this, "Realignment Progress Indicator", 0, "Selecting block records, please wait...");
				// The progress window is used as a status label only; its bar is hidden at each
				// stage.
				mypBar.bar.setVisible(false);
				mypBar.setVisible(true);
				mypBar.repaint();

				// stop realignment if window closed
				mypBar.addWindowListener(new WindowAdapter() {
					// Closing any progress window calls stopalignment. The block loop then exits
					// at its next alignT check.
					public void windowClosing(WindowEvent e) { stopalignment(); }
				});

				// appropriate SQL statements
				String myblkfS = "";
				PreparedStatement blockselPS = null;
				ResultSet blocksselRS = null;

				// read block detail info
				try {

					// Only block rows that carry a section are read. Rows with a null or blank
					// blresec are never deleted or rebuilt.
					myblkfS = "select * from blocks where blyear=? and bldistrict = ? and blschool = ? and (blresec is not null and blresec <> '') ";
					if (!singleBlkNoS.equals(""))	{

						// add block number if a single block is to be realigned
						myblkfS = myblkfS + "and blno = ? ";

					}
					// Ordering by blno then blresec keeps all rows of one section of one block
					// adjacent. The loop depends on this to realign each section only once per
					// block.
					myblkfS = myblkfS + "order by blno, blresec";
					myblkfS = myblkfS.trim();
					blockselPS = dlink.prepareStatement(myblkfS, false);
					myblkfS = null;
					blockselPS.setString(1, userYearS);
					blockselPS.setString(2, schoolDistrictS);
					blockselPS.setString(3, schoolNumberS);
					// Parameter 4 exists only when a single block was chosen. A non-numeric block
					// number throws here and is reported through the selblks handler.
					if (!singleBlkNoS.equals("")) { blockselPS.setInt(4, Integer.parseInt(singleBlkNoS)); }
					System.out.println("query to fetch block(s) is:  " + blockselPS.toString());
					blocksselRS = blockselPS.executeQuery();

				} catch (Exception selblks) {

					// close db objects
					try {

						blocksselRS.close();
						blocksselRS = null;

					} catch (Exception e) { }
					try {

						blockselPS.close();
						blockselPS = null;

					} catch (Exception e) { }

					// stop the alignment
					stopalignment();

					System.out.println("exception selblks is:  " + selblks);
					new showDialog(getContentPane(), 
						"Problem reading block records for:\n\n" +
						"District:      " + district + "\n" +
						"School:        " + school + "\n\n" +
						"ERROR:\n\n" + selblks + "\n", true);
					return;

				}

				// first() both tests for an empty result and positions the cursor on row one for
				// the do/while below, which reads the current row before calling next().
				if ( (blocksselRS == null) || (!blocksselRS.first())) {

					// no records found
					new showDialog(getContentPane(), 
						"No block detail records were found for:\n\n" +
						"District:      " + district + "\n" +
						"School:        " + school + "\n", true);
					stopalignment();
					return;

				} else {

					// destroy this pBar object
					mypBar.setVisible(false);
					mypBar.dispose();

					// let user know we're working...
					mypBar = new progress(scBlockQuickLoad.this, "Realignment Progress Indicator", 0, "Selecting master schedule records, please wait...");
					mypBar.bar.setVisible(false);
					mypBar.setVisible(true);
					mypBar.repaint();
	
					// stop realignment if window closed
					mypBar.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) { stopalignment(); }
					});

					// appropriate SQL statements
					PreparedStatement mschedPS = null;
					ResultSet mschedRS = null;

					// fetch master schedule records for selected year, district and school
					try {
	
						String myresoS = "";
						myresoS = myresoS +
							"select resection,reteacher,recourse,reperiod, " +
							"regrade, reroom, remon, retue, rewed, rethu, refri, resat, " +
							"resemester, resemester2, resemester3, resemester4, " +
							"redistrict, reschool from resource " +
							"where reyear = ? and redistrict = ? and reschool = ? and (resection is not null and resection <> '')";
						myresoS = myresoS.trim();
						mschedPS = dlink.prepareStatement(myresoS, false);
						myresoS = null;
						mschedPS.setString(1, userYearS);
						mschedPS.setString(2, schoolDistrictS);
						mschedPS.setString(3, schoolNumberS);
						System.out.println("query to fetch resource is:  " + mschedPS.toString());
						// The master schedule is read once and rescanned from its first row for
						// every block section.
						mschedRS = mschedPS.executeQuery();
					
					} catch (Exception selmscheds) {

						// close db objects
						try {

							mschedPS.close();
							mschedPS = null;

						} catch (Exception e) { }
						try {

							mschedRS.close();
							mschedRS = null;

						} catch (Exception e) { }
						try {

							blocksselRS.close();
							blocksselRS = null;

						} catch (Exception e) { }

						System.out.println("exception selmscheds is:  " + selmscheds);
						stopalignment();
						new showDialog(getContentPane(), 
							"Problem reading master schedule records for:\n\n" +
							"Year:  " + userYearS + "\n" +
							"District:  " + schoolDistrictS + "\n" +
							"School:  " + schoolNumberS + "\n\n" +
							"ERROR:\n\n" + selmscheds + "\n", true);
						return;

					}

					// An empty master schedule stops the run before any block row is deleted.
					if ( (mschedRS == null) || (!mschedRS.first()))	{

						// no master schedule to work with!
						stopalignment();
						new showDialog(getContentPane(), "No master schedule records were found for:\n\n" +
							"Year:  " + userYearS + "\n" +
							"District:  " + schoolDistrictS + "\n" +
							"School:  " + schoolNumberS + "\n", true);
						return;

					}

					// destroy this pBar object
					mypBar.setVisible(false);
					mypBar.dispose();

					// let user know we're working...
					mypBar = new progress(scBlockQuickLoad.this, "Realignment Progress Indicator", 0, "Updating block records, please wait...");
					mypBar.bar.setVisible(false);
					mypBar.setVisible(true);
					mypBar.repaint();
	
					// stop realignment if window closed
					mypBar.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) { stopalignment(); }
					});

					// now we can loop through the block records...
					// account for several sections within the same block!!!
					try {

						// remember last block
						String lastblksectS = "";
						String lastblknoS = "";

						// get current date to update date
						String currDateS = "";
						// A single date string is taken once for the whole run and bound to bldate
						// on every inserted row via to_date(?,'MM/DD/YYYY').
						currDateS = getLDate();

						// prepare to display blocks loaded
						int blkcounterI = 0;

						// start the loop!
						do	{

							// break out if thread dead
							if (alignT == null)	{ return; }

							String blknoS = "";
							String blksectS = "";
							String blkteaS = "";
							String blkcourseS = "";
							String blkcpS = "";
							String blksemeS = "";
							String blkroomS = "";
							String blknameS = "";
							String blkhroomS = "";
							String blkhrteaS = "";
							String blkhrgradeS = "";
							String blkhrmiscS = "";
							String blkhrcorS = "";
							String blkhrcorpdS = "";
							String blkhrcorgpS = "";
							String blkhrresecS = "";
							String blkhrloadS = "";
							String blkloadS = "";
							String blkdateS = "";
							String blkchangeS = "";
							String blkcreateS = "";
							String blkwriterS = "";
							String blknotesS = "";
							String blkhrteaidS = "";

							blknoS = blocksselRS.getString("blno");
							if (blknoS == null)	{ blknoS = ""; }
							blknoS = blknoS.trim();

							// update status bar indicator
							try {

								mypBar.label.setText("Current Block:  " + blknoS);
								mypBar.repaint();

							} catch (Exception e) { }

							// remember we've read this block number
							if (!blknoS.equals(lastblknoS))	{ blkcounterI++; lastblksectS = ""; }

							// section of this block record
							blksectS = blocksselRS.getString("blresec");
							if (blksectS == null)	{ blksectS = ""; }
							blksectS = blksectS.trim();

							// blcorgp is read into blksemeS, but the insert binds its own semester
							// numbers to blhrcorgp and blcorgp instead.
							blksemeS = blocksselRS.getString("blcorgp");
							if (blksemeS == null)	{ blksemeS = ""; }
							blksemeS = blksemeS.trim();

							// get the rest of the data fields
							blknameS = blocksselRS.getString("blname");
							if (blknameS == null)	{ blknameS = ""; }
							blknameS = blknameS.trim();
							blkhroomS = blocksselRS.getString("blhroom");
							if (blkhroomS == null)	{ blkhroomS = ""; }
							blkhroomS = blkhroomS.trim();
							blkhrteaS = blocksselRS.getString("blhrtea");
							if (blkhrteaS == null)	{ blkhrteaS = ""; }
							blkhrteaS = blkhrteaS.trim();
							blkhrteaidS = blocksselRS.getString("blchar0");
							if (blkhrteaidS == null)	{ blkhrteaidS = ""; }
							blkhrteaidS = blkhrteaidS.trim();
							blkhrgradeS = blocksselRS.getString("blhrgrade");
							if (blkhrgradeS == null)	{ blkhrgradeS = ""; }
							blkhrgradeS = blkhrgradeS.trim();
							blkhrmiscS = blocksselRS.getString("blhrmisc");
							if (blkhrmiscS == null)	{ blkhrmiscS = ""; }
							blkhrmiscS = blkhrmiscS.trim();
							blkhrcorS = blocksselRS.getString("blhrcor");
							if (blkhrcorS == null)	{ blkhrcorS = ""; }
							blkhrcorS = blkhrcorS.trim();
							blkhrcorpdS = blocksselRS.getString("blhrcorpd");
							if (blkhrcorpdS == null)	{ blkhrcorpdS = ""; }
							blkhrcorpdS = blkhrcorpdS.trim();
							blkhrcorgpS = blocksselRS.getString("blhrcorgp");
							if (blkhrcorgpS == null)	{ blkhrcorgpS = ""; }
							blkhrcorgpS = blkhrcorgpS.trim();
							blkhrresecS = blocksselRS.getString("blhrresec");
							if (blkhrresecS == null)	{ blkhrresecS = ""; }
							blkhrresecS = blkhrresecS.trim();
							blkhrloadS = blocksselRS.getString("blhrload");
							if (blkhrloadS == null)	{ blkhrloadS = ""; }
							blkhrloadS = blkhrloadS.trim();
							blkloadS = blocksselRS.getString("blload");
							if (blkloadS == null)	{ blkloadS = ""; }
							blkloadS = blkloadS.trim();
							blkdateS = blocksselRS.getString("bldate");
							if (blkdateS == null)	{ blkdateS = ""; }
							blkdateS = blkdateS.trim();
							blkchangeS = blocksselRS.getString("blchange");
							if (blkchangeS == null)	{ blkchangeS = ""; }
							blkchangeS = blkchangeS.trim();
							blkcreateS = blocksselRS.getString("blcreate");
							if (blkcreateS == null)	{ blkcreateS = ""; }
							blkcreateS = blkcreateS.trim();
							blkwriterS = blocksselRS.getString("blwriter");
							if (blkwriterS == null)	{ blkwriterS = ""; }
							blkwriterS = blkwriterS.trim();
							blknotesS = blocksselRS.getString("blnotes");
							if (blknotesS == null)	{ blknotesS = ""; }
							blknotesS = blknotesS.trim();

							try {

								// first() rewinds the master schedule cursor, so each section
								// search starts from the top. The inner loop below depends on
								// that.
								if ((mschedRS != null) && (mschedRS.first()))	{

									// only realign a block section if it differs from the
									// section of the previous record of this block
									if (!lastblksectS.equals(blksectS))	{

										// verify that this section is included in the master schedule!
										boolean mschednotfoundBool = true;
										boolean foundmschedrecBool = false;
	
										// The scan stops at the first master schedule row whose
										// section matches. Only that one row is used to rebuild
										// the section, even if later rows share the section.
										do	{
	
											// read master schedule section
											String mssectS = "";
											mssectS = mschedRS.getString("resection");
											if (mssectS == null)	{ mssectS = ""; }
											mssectS = mssectS.trim();
	
											// compare this master schedule section to the current block section
											if (mssectS.equals(blksectS))	{

												foundmschedrecBool = true;

												// remove all information for this section/block,
												// it gets recreated from the master schedule below
												mschednotfoundBool = false;
												// The delete runs before the new rows are built. If
												// anything later in this block throws, the section
												// is left deleted and not recreated.
												PreparedStatement blkdelPS = null;
	
												// delete old block section
												try	{
	
													String blkdelS = "";
													blkdelS = blkdelS +
														"delete from blocks where blyear=? and blno = ? " +
														"and blresec = ? and blschool=? and bldistrict=?";
													blkdelPS = dlink.prepareStatement(blkdelS, false);
													blkdelS = null;
													blkdelPS.setString(1, userYearS);
													// blno is bound as an integer here and in the
													// insert, so a non-numeric block number raises an
													// exception and the section is not touched.
													blkdelPS.setInt(2, Integer.parseInt(blknoS));
													blkdelPS.setString(3, blksectS);
													blkdelPS.setString(4, schoolNumberS);
													blkdelPS.setString(5, schoolDistrictS);
													System.out.println("query to delete a block is:  " + blkdelPS.toString());
													blkdelPS.executeUpdate();
	
												} catch (Exception deloldblksect) {
	
													System.out.println("exception deloldblksect is:  " + deloldblksect);
													// A failed delete is reported, but the inserts below
													// still run. This can leave old and new rows side by
													// side.
													new showDialog(getContentPane(), "Problem deleting old block section:  " + blksectS +
														"\n\n" + "ERROR:\n\n" + deloldblksect, true);
	
												}
	
												// read master schedule info
												String mss1S = "";
												String mss2S = "";
												String mss3S = "";
												String mss4S = "";
												String mscpS = "";
												String msroomS = "";
												String mscourseS = "";
												String msteaS = "";
												String msmonS = "";
												String mstueS = "";
												String mswedS = "";
												String msthuS = "";
												String msfriS = "";
												String mssatS = "";
												try	{
	
													mss1S = mschedRS.getString("resemester");
													mss2S = mschedRS.getString("resemester2");
													mss3S = mschedRS.getString("resemester3");
													mss4S = mschedRS.getString("resemester4");
													mscpS = mschedRS.getString("reperiod");
													msroomS = mschedRS.getString("reroom");
													mscourseS = mschedRS.getString("recourse");
													msteaS = mschedRS.getString("reteacher");
													msmonS = mschedRS.getString("remon");
													mstueS = mschedRS.getString("retue");
													mswedS = mschedRS.getString("rewed");
													msthuS = mschedRS.getString("rethu");
													msfriS = mschedRS.getString("refri");
													mssatS = mschedRS.getString("resat");
													if (mss1S == null)	{ mss1S = ""; }
													mss1S = mss1S.trim();
													if (mss2S == null)	{ mss2S = ""; }
													mss2S = mss2S.trim();
													if (mss3S == null)	{ mss3S = ""; }
													mss3S = mss3S.trim();
													if (mss4S == null)	{ mss4S = ""; }
													mss4S = mss4S.trim();
													if (mscpS == null)	{ mscpS = ""; }
													mscpS = mscpS.trim();
													if (msroomS == null)	{ msroomS = ""; }
													msroomS = msroomS.trim();
													if (mscourseS == null)	{ mscourseS = ""; }
													mscourseS = mscourseS.trim();
													if (msteaS == null)	{ msteaS = ""; }
													msteaS = msteaS.trim();
													if (msmonS == null)	{ msmonS = ""; }
													msmonS = msmonS.trim();
													if (mstueS == null)	{ mstueS = ""; }
													mstueS = mstueS.trim();
													if (mswedS == null)	{ mswedS = ""; }
													mswedS = mswedS.trim();
													if (msthuS == null)	{ msthuS = ""; }
													msthuS = msthuS.trim();
													if (msfriS == null)	{ msfriS = ""; }
													msfriS = msfriS.trim();
													if (mssatS == null)	{ mssatS = ""; }
													mssatS = mssatS.trim();
	
													// update meeting days
													String mydowS = "";
													// Each flagged day adds one letter in
													// Monday-to-Saturday order, with R for Thursday. For
													// example, remon, rewed and refri set to Y give
													// "MWF". Only the exact value "Y" counts.
													if (msmonS.equals("Y")) { mydowS = "M"; }
													if (mstueS.equals("Y")) { mydowS = mydowS + "T"; }
													if (mswedS.equals("Y")) { mydowS = mydowS + "W"; }
													if (msthuS.equals("Y")) { mydowS = mydowS + "R"; }
													if (msfriS.equals("Y")) { mydowS = mydowS + "F"; }
													if (mssatS.equals("Y")) { mydowS = mydowS + "S"; }
	
													String blkinsS = "";
													blkinsS = blkinsS +
														"insert into blocks " +
														"(blno,blname,blhroom,blhrtea,blhrgrade,blhrmisc,blhrcor,blhrcorpd," +
														"blhrresec,blhrload,blcorpd,blroom,blcor,bltea,blload,blresec,bldow,bldate," +
														"bldistrict,blschool, blyear,blchange,blcreate,blwriter,blnotes,blhrcorgp,blcorgp," +
														"blchar0) " +
														"values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,to_date(?,'MM/DD/YYYY'),?,?,?,?,?,?,?,?,?,?)";
		
													// validate the important class attributes
													blknameS = mutil.trimData(blknameS, 25);
													blkhroomS = mutil.trimData(blkhroomS, 9);
													blkhrteaS = mutil.trimData(blkhrteaS, 25);
													blkhrgradeS = mutil.trimData(blkhrgradeS, 2);
													blkhrmiscS = mutil.trimData(blkhrmiscS, 16);
													blkhrcorS = mutil.trimData(blkhrcorS, 16);
													blkhrcorpdS = mutil.trimData(blkhrcorpdS, 2);
													blkhrresecS = mutil.trimData(blkhrresecS, 12);
													mscpS = mutil.trimData(mscpS, 2);
													msroomS = mutil.trimData(msroomS, 9);
													mscourseS = mutil.trimData(mscourseS, 25);
													msteaS = mutil.trimData(msteaS, 25);
													mssectS = mutil.trimData(mssectS, 12);
													mydowS = mutil.trimData(mydowS, 9);
													// These assignments overwrite the shared static
													// year, district and school fields. The truncated
													// values are used for every later query and message
													// in this run.
													schoolDistrictS = mutil.trimData(schoolDistrictS, 4);
													schoolNumberS = mutil.trimData(schoolNumberS, 12);
													userYearS = mutil.trimData(userYearS, 4);
													blkwriterS = mutil.trimData(blkwriterS, 12);
													blkhrteaidS = mutil.trimData(blkhrteaidS, 9);
	
													// insert this section
													PreparedStatement blkinsPS = dlink.prepareStatement(blkinsS, false);
													blkinsPS.setInt(1, Integer.parseInt(blknoS));
													blkinsPS.setString(2, blknameS);
													blkinsPS.setString(3, blkhroomS);
													blkinsPS.setString(4, blkhrteaS);
													blkinsPS.setString(5, blkhrgradeS);
													blkinsPS.setString(6, blkhrmiscS);
													blkinsPS.setString(7, blkhrcorS);
													blkinsPS.setString(8, blkhrcorpdS);
													blkinsPS.setString(9, blkhrresecS);
													// blhrload and blload must parse as integers. An
													// empty or non-numeric value throws to the
													// getmschedinfo handler, so no row of this section
													// is inserted after the delete above.
													blkinsPS.setInt(10, Integer.parseInt(blkhrloadS));
													blkinsPS.setString(11, mscpS);
													blkinsPS.setString(12, msroomS);
													blkinsPS.setString(13, mscourseS);
													blkinsPS.setString(14, msteaS);
													blkinsPS.setInt(15, Integer.parseInt(blkloadS));
													blkinsPS.setString(16, mssectS);
													blkinsPS.setString(17, mydowS);
													blkinsPS.setString(18, currDateS);
													blkinsPS.setString(19, schoolDistrictS);
													blkinsPS.setString(20, schoolNumberS);
													blkinsPS.setString(21, userYearS);
													// blchange and blcreate get the same timestamp, and
													// one timestamp is shared by all semester rows of
													// this section.
													Timestamp tm = new Timestamp(new java.util.Date().getTime());
													blkinsPS.setTimestamp(22, tm);
													blkinsPS.setTimestamp(23, tm);
													blkinsPS.setString(24, blkwriterS);
													blkinsPS.setString(25, blknotesS);
	
													// insert one record per semester flagged
													// in the master schedule
													if (mss1S.equals("Y"))	{
	
														// semester 1 record
														blkinsPS.setString(26, "1");
														// Both blhrcorgp and blcorgp receive the semester
														// number, so the old blcorgp value read from the
														// block row is not carried over.
														blkinsPS.setString(27, "1");
														blkinsPS.setString(28, blkhrteaidS);
														try	{
															System.out.println("semester 1 blk insert query is:  " + blkinsPS.toString());
															blkinsPS.executeUpdate();
															System.out.println("SEME 1 - inserted record for " +
																"section:  " + mssectS + ", " +
																"classperiod:  " + mscpS);
														} catch (Exception inssem1) {
	
															System.out.println("exception inssem1 is:  " + inssem1);
															// A failed semester insert is only printed to the
															// console. The message string is built but never
															// shown, and the remaining semesters are still
															// attempted.
															new String("Problem creating " +
																"semester 1 block record for:\n\n" +
																"Section:  " + mssectS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n");
	
														}
	
													}
													if (mss2S.equals("Y"))	{
	
														// semester 2 record
														blkinsPS.setString(26, "2");
														blkinsPS.setString(27, "2");
														blkinsPS.setString(28, blkhrteaidS);
														try	{
															System.out.println("semester 2 blk insert query is:  " + blkinsPS.toString());
															blkinsPS.executeUpdate();
															System.out.println("SEME 2 - inserted record for " +
																"section:  " + mssectS + ", " +
																"classperiod:  " + mscpS);
														} catch (Exception inssem2) {
	
															System.out.println("exception inssem2 is:  " + inssem2);
															new String("Problem creating " +
																"semester 2 block record for:\n\n" +
																"Section:  " + mssectS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n");
	
														}
	
													}
													if (mss3S.equals("Y"))	{
	
														// semester 3 record
														blkinsPS.setString(26, "3");
														blkinsPS.setString(27, "3");
														blkinsPS.setString(28, blkhrteaidS);
														try	{
															System.out.println("semester 3 blk insert query is:  " + blkinsPS.toString());
															blkinsPS.executeUpdate();
															System.out.println("SEME 3 - inserted record for " +
																"section:  " + mssectS + ", " +
																"classperiod:  " + mscpS);
														} catch (Exception inssem3) {
	
															System.out.println("exception inssem3 is:  " + inssem3);
															new String("Problem creating " +
																"semester 3 block record for:\n\n" +
																"Section:  " + mssectS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n");
	
														}
	
													}
													if (mss4S.equals("Y"))	{
	
														// semester 4 record
														blkinsPS.setString(26, "4");
														blkinsPS.setString(27, "4");
														blkinsPS.setString(28, blkhrteaidS);
														try	{
															System.out.println("semester 4 blk insert query is:  " + blkinsPS.toString());
															blkinsPS.executeUpdate();
															System.out.println("SEME 4 - inserted record for " +
																"section:  " + mssectS + ", " +
																"classperiod:  " + mscpS);
														} catch (Exception inssem4) {
	
															System.out.println("exception inssem4 is:  " + inssem4);
															new String("Problem creating " +
																"semester 4 block record for:\n\n" +
																"Section:  " + mssectS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n");
	
														}
	
													}
		
												} catch (Exception getmschedinfo) {
	
													System.out.println("exception getmschedinfo is:  " + getmschedinfo);
													new showDialog(getContentPane(), "Problem fetching master schedule information" +
														"\nfor section:  " + blksectS + "\n\n" +
														"ERROR:\n\n" + getmschedinfo, true);
	
												}
	
											}
	
										// continue through the master schedule records until
										// this section is found
										} while ( (mschednotfoundBool) && (mschedRS.next() ));

										// An unmatched section is left as it is in the blocks
										// table and reported for each such section, so a large
										// unmatched block can open many dialogs.
										if (!foundmschedrecBool)	{

											// the section we were looking for was not found in the
											// master schedule!! We're not going to delete these records, but
											// we are going to notify the user...
											new showDialog(getContentPane(), 
												"No master schedule record was found for:\n\n" +
												"Current Block Number:  " + blknoS + "\n" +
												"Section:  " + blksectS + "\n" +
												"Year:  " + userYearS + "\n" +
												"District:  " + schoolDistrictS + "\nSchool:  " + 
												schoolNumberS + "\n", true);

										}

									}

								}
	
							} catch (Exception readmsched) {
	
								// Errors while scanning the master schedule for one block row are
								// logged only. The loop continues with the next block row.
								System.out.println("exception readmsched is:  " + readmsched);
	
							}

							// This is recorded after every row, matched or not, so a following row
							// with the same block and section is skipped.
							lastblksectS = blksectS; lastblknoS = blknoS;

						} while (blocksselRS.next());

						// show results to user
						new showDialog(getContentPane(), 
							"FINISHED REALIGNING THE BLOCKS TO THE MASTER SCHEDULE:\n\n" +
							"Number of blocks found:  " + blkcounterI, true);

					} catch (Exception procblks) {

						// An exception here ends the loop early without showing the finished
						// summary; it is only printed.
						System.out.println("in method 'realignblkstomsched', exception procblks is:  " + procblks);

					}

				}

			}

		} catch (Exception realignblk) {

			System.out.println("in method 'realignblkstomsched', exception realignblk is:  " + realignblk);
			new showDialog(getContentPane(), "Problem realigning the blocks.\n\n" +
				"ERROR:\n\n" + realignblk, true);

		}

		try {

			// normally stopped above, but to make sure...
			stopalignment();
			thisFrame.repaint();

		} catch (Exception stopalignthread) {

			System.out.println("****** exception stopalignthread is:  " + stopalignthread);

		}

	}

}

    /**
     * Safe to call repeatedly. Each field is nulled after it is hidden, so later calls skip it.
     */
    private void closeprogobjects(){
        try{
            if (processDialog!=null){
                processDialog.setVisible(false);
                processDialog.dispose();
                processDialog = null;
            }
            if (processPanel!=null){
                processPanel.setVisible(false);
                processPanel=null;
            }
            if (processPanel2!=null){
                processPanel2.setVisible(false);
                processPanel2=null;
            }
            if (pbar!=null){
                pbar.setVisible(false);
                pbar=null;
            }
            if (processLabel!=null){
                processLabel.setVisible(false);
                processLabel=null;
            }
        } catch (Exception closeprog){
            System.out.println("exception closeprog is:  "+closeprog);
        }
    }

    private void showProcessingMsg(){
        try{
            // Tears down any earlier dialog first so repeated calls never leave a stale one on
            // screen.
            closeprogobjects();
            // The dialog is non-modal, so it does not block the worker thread that updates it.
            processDialog = new JDialog(this,"Computing results...please wait",false);
            processDialog.addWindowListener(
            new WindowAdapter() {
                public void windowClosing (WindowEvent e) {
                    System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                    // Closing the dialog only hides the progress objects. Processing keeps going.
                    stopselection();
                }
            });
            Container tempCon = processDialog.getContentPane();
            tempCon.setLayout(new BorderLayout());
            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel,BorderLayout.CENTER);
            processPanel = new JPanel(new GridLayout(2,1));
            processPanel2 = new JPanel(new GridLayout(1,4));
            pbar = new JProgressBar();
            pbar.setMinimum(0);
            // The bar's range is 0 to 500, so any progress values must be scaled to that range.
            pbar.setMaximum(500);
            processLabel=new JLabel();
            processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
            processLabel.setHorizontalAlignment(SwingConstants.CENTER);
            processPanel2.add(processLabel);
            processPanel.add(processPanel2);
            processPanel.add(pbar);
            mainPanel.add(processPanel,BorderLayout.CENTER);
            processDialog.setResizable(false);
            // show it toward the bottom right of screen...
            processDialog.setBounds(screenWidth -600, screenHeight -400,400,75);
            // From here on, the frame ignores its own close button. Nothing shown restores the
            // default.
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            processDialog.setVisible(true);
        } catch (Exception showprogress){
            System.out.println("in method showProcessingMsg, exception showprogressex is:  "+showprogress);
        }
    }

    /**
     * Clearing the old reference does not stop a thread that is still running. A second call can
     * leave two run() bodies active at the same time.
     */
    public void startscheduling(){
        try{
            if (myThread!=null){
                try{
                    // Drop the reference to any old thread
                    myThread=null;
                } catch (Exception freethread){}
            }
            // The thread runs this object's run(), which picks scheduling or rescheduling based on
            // reschedBool.
            myThread = new Thread(this);
            myThread.start();
        } catch (Exception threadStartEx){
            System.out.println("in 'start()', exception threadStartEx is:  "+threadStartEx);
        }
    }

    /**
     * This only closes the dialog and drops the thread reference. It does not interrupt the
     * thread, so work started by run() continues to completion.
     */
    public void stopselection(){
        try{
            closeprogobjects();
            myThread = null;
        } catch (Exception threadStopEx){
            System.out.println("in 'stopselection()', exception threadStopEx is:  "+threadStopEx);
            System.out.println("possible that the thread is still active");
        }
    }

    /**
     * Runs on the worker thread. stopselection() is always called afterwards, whether or not
     * scheduling threw, so the progress dialog is closed either way. Errors are only printed and
     * shown in a dialog; they are not rethrown.
     */
    public void run(){
        try{
            // Evaluated once per run, before choosing a branch.
            isafterfirstdayBool = isAfterFirstDay();
        	if(!reschedBool){
                schedulestus();
                thisFrame.repaint();

            } else{
            	System.out.println("inside of run for RESCHEDULING");
            	reschedulestus();

            }
        } catch (Exception selandprocex){
            System.out.println("exception selandprocex is:  "+selandprocex);
            showDialog sderror2 = new showDialog(thisFrame.getContentPane(),
            "Problem processing.\n\n"+
            "ERROR:\n\n"+selandprocex,true);
        }
        // This sits outside the try block so the progress objects are released on both the success
        // path and the error path.
        stopselection();
    }

    private String getLDate(){
        final String repdate;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currentdate = null;
        
        final GregorianCalendar realDate = new GregorianCalendar();
        // The stamp is taken 3 seconds ahead of the current clock.
        realDate.add(Calendar.SECOND,3);
        
        dateform.applyPattern(dateformat);
        currentdate = dateform.format(realDate.getTime());
        
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        
        // The result has the shape "MM/dd/yyyy  hh:mm:ss ", with two spaces after the date and a
        // trailing space. The hour is 12-hour and has no AM/PM marker.
        repdate = currentdate+" "+currtime;
        
        return repdate;
    }

	//schedules the selected students into the selected block: clears their old schedules,
	//writes a schedule record for each block section and refreshes the block and section counts
	private void schedulestus() {
		
		int numstusI = 0;
		
		int numschedsI = 0;
		
		try {
			
			if (sblknoS == null) {
				sblknoS = "";
			}

			sblknoS = sblknoS.trim();

			if (sblknoS.equals("")) {
				new showDialog(thisPane,
						"The selected block number is empty.\n\n" +
						"No students were scheduled.\n",
						true);
				return;
			}
			
			if (sgdS == null) {
				sgdS = "";
			}

			sgdS = sgdS.trim();

			if (sgdS.equals("")) {
				new showDialog(thisPane,
						"The selected block's grade is empty.\n\n" +
						"No students were scheduled.\n",
						true);
				return;
			}
			
			if (shteaS == null) {
				shteaS = "";
			}

			shteaS = shteaS.trim();
			
			if (shteaidS == null) {
				shteaidS = "";
			}

			shteaidS = shteaidS.trim();
			
			if (sdistS == null) {
				sdistS = "";
			}

			sdistS = sdistS.trim();
			
			if (sdistS.equals("")) {
				new showDialog(thisPane,
						"The selected block's district number is empty.\n\n" +
						"No students were scheduled.\n",
						true);
				return;
			}
			
			if (sschS == null) {
				sschS = "";
			}

			sschS = sschS.trim();
			
			if (sschS.equals("")) {
				new showDialog(thisPane,
						"The selected block's school number is empty.\n\n" +
						"No students were scheduled.\n",
						true);
				return;
			}
			
			showProcessingMsg();
			
			pbar.setVisible(false);
			
			try {
				processLabel.setText("Selecting master schedule records, please wait...");
				processPanel2.repaint();
				processPanel.paint(processPanel.getGraphics());
			} catch (Exception upproginfoex1) {
				System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
				System.out.println("was trying to update the progress bar");
			}

			getresorecs();

			if (resoRS == null) {

				new showDialog(getContentPane(),
						"No master schedule records were " +
						"found for:\n\n" +
						"Year:  " + userYearS + "\n" +
						"District:  " + sdistS + "\n" +
						"School:  " + sschS + "\n\n" +
						"No students can be scheduled.\n", true);

				stopselection();

				return;

			} else {

				if (!resoRS.first()) {
					new showDialog(getContentPane(),
							"No master schedule records were " +
							"found for:\n\n" +
							"Year:  " + userYearS + "\n" +
							"District:  " + sdistS + "\n" +
							"School:  " + sschS + "\n\n" +
							"No students can be scheduled.\n", true);

					stopselection();

					return;
				}

			}

			try {
				processLabel.setText("Selecting block records, please wait...");
				processPanel2.repaint();
				processPanel.paint(processPanel.getGraphics());
			} catch (Exception upproginfoex1) {
				System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
				System.out.println("was trying to update the progress bar");
			}
			
			ResultSet blkdetRS = null;
			
			java.sql.PreparedStatement blkdetPS = null;
			
			try {
			
				String blkdetqS = "select * from blocks " +
					"where blyear=? and blno = ? and " +
					"bldistrict = ? and blschool = ?  ";
				
				blkdetPS = dlink.prepareStatement(blkdetqS,false);
				blkdetPS.setString(1,userYearS);
				blkdetPS.setInt(2,Integer.parseInt(sblknoS));
				blkdetPS.setString(3,sdistS);
				blkdetPS.setString(4,sschS);
				System.out.println("query to get blocks information for scheduling is:  " + blkdetPS.toString());
				
				blkdetRS = blkdetPS.executeQuery();

			} catch (Exception getblkdet) {
				System.out.println("in method 'schedulestus', exception getblkdet is:  " + getblkdet);
				
				new showDialog(thisPane,
					"Problem reading in block detail records.\n\n" +
					"No students will be scheduled.\n\n" +
					"ERROR:\n\n" + getblkdet.toString(),
					true);
				
				stopselection();
				
				return;
			}
			
			try {
				
				// One row per block section is expected; a block with no rows schedules nobody.
				if (blkdetRS == null || !blkdetRS.first()) {
					new showDialog(thisPane,
						"No block records were found for block:  " + sblknoS + "\n\n" +
						"No students were " +
						"scheduled.\n", true);
					stopselection();
					return;
				} 
				
			} catch (Exception checkblkdet) {
				System.out.println("exception checkblkdet is:  " + checkblkdet);
				
				new showDialog(thisPane,
					"Problem check for existing block detail records.\n\n" +
					"No students were scheduled.\n\n" +
					"ERROR:\n\n" + checkblkdet,
					true);
				
				stopselection();
				return;
			}
			
			//clear the block number on the selected rows
			try {
				// Clears the BLK column for selected rows first, so a student whose scheduling
				// fails shows no block afterwards.
				for (int nstuI=0;nstuI<stusTbl.getModel().getRowCount();nstuI++ ) {
					String selS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("SEL",stusTbl)).toString();
					
					if (selS == null) {
						selS = "";
					}

					selS = selS.trim();
					
					if (selS.equals("true")) {
						stusTbl.getModel().setValueAt("",nstuI,this.gettablecolnumbyheadname("BLK",stusTbl));
					}
					
				}
				
				stusTbl.repaint();
				stusTbl.revalidate();
				
			} catch (Exception resetblkno) {
				System.out.println("exception resetblkno is:  " + resetblkno);
			}

			try {
				processLabel.setText("Processing students, please wait...");
				processPanel2.repaint();
				processPanel.paint(processPanel.getGraphics());
			} catch (Exception upproginfoex1) {
				System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
				System.out.println("was trying to update the progress bar");
			}

			//if we get here then they have at least 1 reso record
			String lastsidnoS = "";  //use this to only update the last students record once per selected set

			Vector secterrsV = new Vector(1,1); //holds the sections we could not find mast sched records for
			
			for (int nstuI=0;nstuI<stusTbl.getModel().getRowCount();nstuI++ ) {
				
				// myThread set to null is the stop request; checking it per row lets a run be
				// cancelled between students.
				if (myThread == null) {
					stopselection();
					return;
				}
	
				String selS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("SEL",stusTbl)).toString();
				
				if (selS == null) {
					selS = "";
				}
				
				selS = selS.trim();
				
				String csidnoS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("SIDNO",stusTbl)).toString();
				
				if (csidnoS == null) {
					csidnoS = "";
				}
				
				csidnoS = csidnoS.trim();

				String cgenderS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("G",stusTbl)).toString();
				
				if (cgenderS == null) {
					cgenderS = "";
				}
				
				cgenderS = cgenderS.trim();
				
				String cschS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("SCH",stusTbl)).toString();
				
				if (cschS == null) {
					cschS = "";
				}
				
				cschS = cschS.trim();
				
				String cdistS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("DIST",stusTbl)).toString();
				
				if (cdistS == null) {
					cdistS = "";
				}
				
				cdistS = cdistS.trim();

				//get the name
				String nameS = stusTbl.getModel().getValueAt(nstuI,this.gettablecolnumbyheadname("NAME",stusTbl)).toString();
				
				if (nameS == null) {
					nameS = "";
				}
				
				nameS = nameS.trim();
			
				String lnameS = "";
				String fnameS = "";
				String midnameS = "";
			
				if (nameS.length() > 0) {
					
					// Names are expected as "Last, First Middle"; e.g. "Doe, Jane Ann" gives last
					// "Doe", first " Jane" and middle "Ann". The first name keeps the space after
					// the comma because the substring starts right after it.
					int comlocI = nameS.indexOf(",",0);
					
					if (comlocI > -1) {

						try {

							lnameS = nameS.substring(0,comlocI);
							
							//the first name will end in a space
							int spclocI = nameS.indexOf(" ",0);
							
							if (spclocI > -1 && spclocI > comlocI) {
								
								int spcloc2I = nameS.indexOf(" ",spclocI+1);
								
								if (spcloc2I > -1) {
								
									fnameS = nameS.substring(comlocI+1,spcloc2I);
									
									midnameS = nameS.substring(spcloc2I+1,nameS.length());
								} else {
									
									fnameS = nameS.substring(comlocI+1,nameS.length());
									midnameS = "";
								}
								
							}
							
						} catch (Exception getnameerr) {
							System.out.println("exception getnameerr is:  " + getnameerr);
						}
					} else {
						//if we don't find the 'comma', stick the name in the lastname, don't parse it out
						lnameS = nameS;
						fnameS = "";
						midnameS = "";
					}
				
				}
				
				try {
					processLabel.setText("Processing student:  " + lnameS + ", " + fnameS + " " + midnameS);
					processPanel2.repaint();
					processPanel.paint(processPanel.getGraphics());
				} catch (Exception upproginfoex) {
					System.out.println("exception upproginfoex is:  " + upproginfoex);
					System.out.println("was trying to update the progress bar");
				}
				
				// Rows missing the student id, school or district are skipped and not counted as
				// scheduled.
				if (selS.equals("true") && 
						!csidnoS.equals("") &&
						!cschS.equals("") &&
						!cdistS.equals("")) {
					
					numstusI++;
					
					//remove the block from stfloat8
					java.sql.PreparedStatement removePS = null;
					
					try {

						try {
							// The student master update uses the block's district and school,
							// while the schedule read and delete below use the row's own district
							// and school.
							String removeS = "update stu0001 set stfloat8 = null " +
							"where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";

							removePS = dlink.prepareStatement(removeS,false);
							removePS.setString(1,userYearS);
							removePS.setString(2,sdistS);
							removePS.setString(3,sschS);
							removePS.setString(4,csidnoS);

							System.out.println("query to update student master for block is:  " + removePS.toString());
							removePS.executeUpdate();
						} catch (Exception removeblkerr) {
							System.out.println("exception removeblkerr is:  " + removeblkerr);
						}

					} catch (Exception removerrall) {
						System.out.println("exception removerrall is:  " + removerrall);
					}

					//read the existing schedule, it is needed later to update the counts
					ResultSet schedreadRS = null;
					java.sql.PreparedStatement schedreadPS = null;

					try {
						String readschedS = "select * from schedprd "
								+ "where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? ";

						schedreadPS = dlink.prepareStatement(readschedS,false);
						schedreadPS.setString(1,userYearS);
						schedreadPS.setString(2,cdistS);
						schedreadPS.setString(3,cschS);
						schedreadPS.setString(4,csidnoS);
						System.out.println("query to read existing schedule is:  " + schedreadPS.toString());

						schedreadRS = schedreadPS.executeQuery();
					} catch (Exception readstusched) {
						System.out.println("exception readstusched is:  " + readstusched);
						schedreadRS = null;
					}

					if (schedreadRS != null) {

						if (schedreadRS.first()) {
							//if there were some then write them out
							scSchedprdRecordUtility srecUtil = new scSchedprdRecordUtility();

							srecUtil.writetoschedchange(schedreadRS, userYearS, cdistS, cschS, dlink,lognameS,"","");

							srecUtil = null;
						}
					}
					
					java.sql.PreparedStatement schedPS = null; //needed delete perpare
					
					//delete the existing schedule
					String delschedS =  "delete from schedprd " +
						"where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? ";

					schedPS = dlink.prepareStatement(delschedS,false);
					schedPS.setString(1,userYearS);
					schedPS.setString(2,cdistS);
					schedPS.setString(3,cschS);
					schedPS.setString(4,csidnoS);
					System.out.println("query to clear existing schedule is:  " + schedPS.toString());
					
					schedPS.executeUpdate();

					if (schedreadRS != null) {
						if (schedreadRS.first()) { //if there were some then update the sizes, we deleted them
							do {
								String msectS = schedreadRS.getString("scsec");
								
								if (msectS == null) {
									msectS = "";
								}
								
								msectS = msectS.trim();
								
								String msemeS = schedreadRS.getString("scgrdprd");
								
								if (msemeS == null) {
									msemeS = "";
								}
								
								msemeS = msemeS.trim();
								
								if (!msectS.equals("") && !msemeS.equals("")) {
									//add -1 to the enrolled counts
									this.updateresocnts(msectS,msemeS,-1,cdistS,cschS,thisPane);
								}
								
							} while(schedreadRS.next());
						}
					}
					
					try {
						// If the read failed, schedreadRS is null and close throws; the empty
						// catch absorbs that.
						schedreadRS.close();
						schedreadRS = null;
					} catch (Exception e) {}

					//attempt to find the block sections on this reso then
					//set the corcode variable, write to sched file

					String resogdS = "";
					String redowS = "";
					String resoidS = "";
					String resocourseS = "";

					String blksectS = "";
					String blkcpS = "";
					String blkroomS = "";
					String blkcorS = "";
					String blkteaS = "";
					String blkgpS = "";
					
					try {
						
						if (blkdetRS != null) {
						
							if (blkdetRS.first()) {
											
								//add a sched prd record for each section					
								do {
									blksectS = blkdetRS.getString("blresec");

									if (blksectS == null) {
										blksectS = "";
									}

									blksectS = blksectS.trim();

									if (!blksectS.equals("")) {

										blkcpS = blkdetRS.getString("blcorpd");

										if (blkcpS == null) {
											blkcpS = "";
										}

										blkcpS = blkcpS.trim();

										blkroomS = blkdetRS.getString("blroom");

										if (blkroomS == null) {
											blkroomS = "";
										}

										blkroomS = blkroomS.trim();

										blkcorS = blkdetRS.getString("blcor");

										if (blkcorS == null) {
											blkcorS = "";
										}

										blkcorS = blkcorS.trim();

										blkteaS = blkdetRS.getString("bltea");
										
										if (blkteaS == null) {
											blkteaS = "";
										}

										blkteaS = blkteaS.trim();

										blkgpS = blkdetRS.getString("blcorgp");
										
										if (blkgpS == null) {
											blkgpS = "";
										}

										blkgpS = blkgpS.trim();	

										resogdS = "";
										redowS = "";
										resoidS = "";
										resocourseS = "";

										boolean msrecfoundB = false;

										try {
											// resoRS is shared and static; first() rewinds it for
											// every block section, and after the loop the cursor
											// sits on the matching row, which the reads below
											// depend on. If no section matches, the cursor ends
											// past the last row and nothing is read from it.
											if (resoRS != null && resoRS.first()) {
												//if we get here then we have current reso records
												//search for one with the correct section
												try {
													do {

														String tsectS = resoRS.getString("resection");

														if (tsectS == null) {
															tsectS = "";
														}

														tsectS = tsectS.trim();

														// The non-empty check on blksectS keeps a master
														// schedule record with a blank section from
														// matching; blank sections are already skipped
														// above.
														if (tsectS.equals(blksectS) && !blksectS.equals("")) {
															msrecfoundB = true;
															break;
														}

													} while(resoRS.next());

												} catch (Exception findsecterr) {
													System.out.println("exception findsecterr is:  " + findsecterr);
												}
											
												if (msrecfoundB) {

													resogdS = resoRS.getString("regrade");
													resoidS = resoRS.getString("restaffnum");
													resocourseS = resoRS.getString("recourse");
													
													String mS = resoRS.getString("remon");
													
													if (mS == null) {
														mS = "";
													}
													
													mS = mS.trim();
													
													String tS = resoRS.getString("retue");
													
													if (tS == null) {
														tS = "";
													}
													
													tS = tS.trim();
													
													String wS = resoRS.getString("rewed");
													
													if (wS == null) {
														wS = "";
													}
													
													wS = wS.trim();
													
													String thS = resoRS.getString("rethu");
													
													if (thS == null) {
														thS = "";
													}
													
													thS = thS.trim();
													
													String fS = resoRS.getString("refri");
													
													if (fS == null) {
														fS = "";
													}
													
													fS = fS.trim();
													
													String sS = resoRS.getString("resat");
													
													if (sS == null) {
														sS = "";
													}
													
													sS = sS.trim();
													
													// Builds the day-of-week string in fixed order Mon
													// to Sat, with R for Thursday; e.g. Mon, Wed and Fri
													// flags of Y give "MWF". At most six letters, under
													// the 7-character limit applied later.
													if (mS.equals("Y")) {
														redowS = "M";
													}
													
													if (tS.equals("Y")) {
														redowS = redowS + "T";
													}
													
													if (wS.equals("Y")) {
														redowS = redowS + "W";
													}
													
													if (thS.equals("Y")) {
														redowS = redowS + "R";
													}
													
													if (fS.equals("Y")) {
														redowS = redowS + "F";
													}
													
													if (sS.equals("Y")) {
														redowS = redowS + "S";
													}
												} else {
													
													//check the secterrs and see if we have alreay put an error for this sec
													boolean showmsgBool = true;
													
													if (secterrsV != null && secterrsV.size() > 0) {
														
														for (int nsectI=0;nsectI<secterrsV.size();nsectI++) {
															String mcsectS = secterrsV.elementAt(nsectI).toString();
															
															if (mcsectS == null) {
																mcsectS = "";
															}
															
															mcsectS = mcsectS.trim();
															
															if (mcsectS.equals(blksectS)) {
																showmsgBool = false;
															}
														}
													}
													
													if (showmsgBool) {
														
														new showDialog(thisPane,
																"Unable to find master schedule record for block for:\n\n" +
																"Section:  " + blksectS + "\n" +
																"Year:  " + userYearS + "\n" +
																"District:  " + schoolDistrictS + "\n" +
																"School:  " + schoolNumberS + "\n\n" +
																"This section will NOT be scheduled.\n",
																true);
													}
													
													try {
														secterrsV.addElement(blksectS);
													} catch (Exception inssecerr) {
														System.out.println("exception inssecerr is:  " + inssecerr);
													}
												
												}

											}
										} catch (Exception checkreso) {
											System.out.println("exception checkreso is:  " + checkreso);
											resogdS = ""; //grade level is required
										}
										
										if (resogdS == null) {
											resogdS = "";
										}
										
										resogdS = resogdS.trim();

										if (redowS == null) {
											redowS = "";
										}

										redowS = redowS.trim();

										if (resoidS == null) {
											resoidS = "";
										}

										resoidS = resoidS.trim();

										if (resocourseS == null) {
											resocourseS = "";
										}

										resocourseS = resocourseS.trim();

										// A section whose master schedule record was not found
										// leaves the grade empty, so no schedule record is written
										// for it.
										if (!resogdS.equals("")) {

											//write the sched record
											String stcodeS = "";
											String ststdS = "";
											
											Vector crsV = new Vector(1,1);
											
											crsV = getstdstatecodes(resocourseS,resogdS,sdistS);
										
											if (crsV != null) {
												if (crsV.size() > 0) {
												
													try {
														stcodeS = crsV.elementAt(0).toString();

														if (stcodeS == null) {
															stcodeS = "";
														}

														stcodeS = stcodeS.trim();
														
														// getstdstatecodes is expected to return the state
														// course code at index 0 and the course gender at
														// index 1; a shorter vector throws here and leaves
														// ststdS empty, which allows scheduling.
														ststdS = crsV.elementAt(1).toString();
														
														if (ststdS == null) {
															ststdS = "";
														}
														
														ststdS = ststdS.trim();
													} catch (Exception getstdstate) {
														System.out.println("exception getstdstate is:  " 
																+ getstdstate);
													}
												}
											}
											
											crsV = null;
											
											boolean oktoschedBool = true;
											
											//if the state gender for the course is M or F, we can't schedule
											//a student of different gender
											if (ststdS.toUpperCase().equals("M") || ststdS.toUpperCase().equals("F")) {
												
												if (!cgenderS.toUpperCase().equals(ststdS.toUpperCase())) {
													oktoschedBool = false;
												}
												
											}
											
											if (oktoschedBool) {
											
												java.sql.PreparedStatement inschedPS = null;
	
												try {
	
													String insschedS = "insert into schedprd (scgrdprd, scclsprd, scclsrm, " +
														"scsec,sccor, sctea, scgrade, scdow,  " +
														"scyear, scschool, scdistrict, " +
														"scsidno, sclname, scfsname, scmidname, " +
														"scchar8, scfloat9, scstaffnum, " +
														"sccorcode, scschtype,scfloat6,scchangestartdate,scuserchange,scscheddate) ";
	
													//check for existing schedule record, if found scschtype is set to 'A'
													boolean inschedBool = false;

													try {
														System.out.println("***** about to check for existing schedule record (1)");
														
														scCheckExistingSchedRec cr = new scCheckExistingSchedRec(
																master,
																userYearS, 
																sdistS,
																sschS, 
																csidnoS, 
																blkcorS, 
																resogdS, 
																true,
																true
																);
														
														if (cr != null) {
															inschedBool = cr.checkexisting();
														}
													} catch (Exception checkexist1) {
														System.out.println("exception checkexist1 in 'scBlockQuickLoad.java' is:  " + checkexist1);
													}

													// When scCheckExistingSchedRec reports an existing
													// record for this course, scschtype is written as
													// 'A', otherwise as an empty string. If the check
													// throws, the record is treated as new.
													if (inschedBool) {
														insschedS += "VALUES (?,?,?,?,?,?,?,?, " +
															"?,?,?,?,?,?,?,?,?,?,?,'A'";
														} else {
														insschedS += "VALUES (?,?,?,?,?,?,?,?, " +
															"?,?,?,?,?,?,?,?,?,?,?,''";
													}

													// scfloat6 is a literal in the SQL, set only when
													// the manual schedule box is checked; otherwise it
													// is SQL null.
													String flt6 = "null";
													
													if (manSchedCB.isSelected()) {
														flt6 = "'12.22'";
													}
													
													insschedS += "," + flt6;

													//start date, user name and schedule date
													insschedS += ",?,?,current_date) ";

													// Values are cut to the column widths before binding
													// so the insert is not rejected for length.
													// userYearS, sschS and sdistS are fields, so the cut
													// also persists for later students and later calls.
													blkgpS = mutil.trimData(blkgpS, 2);
													blkcpS = mutil.trimData(blkcpS, 2);
													blkroomS = mutil.trimData(blkroomS, 6);
													blksectS = mutil.trimData(blksectS,12);
													blkcorS = mutil.trimData(blkcorS,16);
													blkteaS = mutil.trimData(blkteaS,25);
													resogdS = mutil.trimData(resogdS,2);
													redowS = mutil.trimData(redowS,7);
													userYearS = mutil.trimData(userYearS,4);
													sschS = mutil.trimData(sschS,9);
													sdistS = mutil.trimData(sdistS,6);
													csidnoS = mutil.trimData(csidnoS,9);
													lnameS = mutil.trimData(lnameS,25);
													fnameS = mutil.trimData(fnameS,25);
													midnameS = mutil.trimData(midnameS,25);
													resoidS = mutil.trimData(resoidS,9);
													stcodeS = mutil.trimData(stcodeS,12);
													
													// scfloat9 encodes the block number as the fraction
													// of 7, e.g. block 12 gives 7.12; block 120 gives
													// 7.12 too, so trailing zeros in the block number
													// are lost. A non-numeric block number throws here
													// and is reported as a failed insert for this
													// student.
													double float9Dbl = Double.parseDouble("7." + sblknoS);

													inschedPS = dlink.prepareStatement(insschedS,false);

													//scgrdprd
													inschedPS.setString(1, blkgpS);
													//scclsprd
													inschedPS.setString(2, blkcpS);
													//scclsrm
													inschedPS.setString(3, blkroomS);
													//scsec
													inschedPS.setString(4, blksectS);
													//sccor
													inschedPS.setString(5, blkcorS);
													//sctea
													inschedPS.setString(6, blkteaS);
													//scgrade
													inschedPS.setString(7, resogdS);
													//scdow
													inschedPS.setString(8, redowS);
													//scyear
													inschedPS.setString(9, userYearS);
													//scschool
													inschedPS.setString(10, sschS);
													//scdistrict
													inschedPS.setString(11, sdistS);
													//scsidno
													inschedPS.setString(12, csidnoS);
													//sclname
													inschedPS.setString(13, lnameS);
													//scfsname
													inschedPS.setString(14, fnameS);
													//scmidname
													inschedPS.setString(15, midnameS);
													//scchar8
													inschedPS.setString(16, "TEMPBS");
													//scfloat9 - 7.<block number>
													inschedPS.setDouble(17, float9Dbl);
													//scstaffnum
													inschedPS.setString(18, resoidS);
													//sccorcode
													inschedPS.setString(19, stcodeS);
													//scchangestartdate
													inschedPS.setDate(20,startdateSQL);
													//scuserchange
													inschedPS.setString(21,lognameS);

													System.out.println("query to insert new sched record for block is:  " + inschedPS.toString());

													inschedPS.executeUpdate();
													
													numschedsI++;
													
													//update the student master for this student
													if (!csidnoS.equals(lastsidnoS)) {

														lastsidnoS = csidnoS;

														try {
															// stfloat8 likewise encodes the block as 14.<block
															// number>, e.g. block 5 gives 14.5. The block number
															// and current date are concatenated into the SQL
															// rather than bound, so both must already be in a
															// form the database accepts.
															insschedS = "update stu0001 set stfloat8 = 14." + sblknoS + ", " +
												            	"sthomeroom = ?, " + 
												            	"sthomeroomsid=? " +
																"where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? " +
																"and (stldate is null or stldate>'" + mycurrDateS + "') ";

															shteaS = mutil.trimData(shteaS, 25);
															shteaidS = mutil.trimData(shteaidS, 9);
															
															inschedPS = dlink.prepareStatement(insschedS,false);

															inschedPS.setString(1,shteaS); //homeroom
															inschedPS.setString(2,shteaidS); //homeroomsid
															inschedPS.setString(3,userYearS);
															inschedPS.setString(4,sdistS);
															inschedPS.setString(5,sschS);
															inschedPS.setString(6,csidnoS); //student id number

															System.out.println("query to update student master for block is:  " + inschedPS.toString());

															inschedPS.executeUpdate();

														} catch (Exception upstuerr) {
															System.out.println("exception upstuerr is:  " + upstuerr);
														}

													}
													
													//add to the enrolled counts in master schedule
													if (!blksectS.equals("") && !blkgpS.equals("")) {
														this.updateresocnts(
																blksectS,
																blkgpS,
																1, 
																sdistS,
																sschS,
																thisPane);
													}
													
													//put the block number and homeroom on display
													try {
														
														stusTbl.getModel().setValueAt(sblknoS,nstuI,this.gettablecolnumbyheadname("BLK",stusTbl));
														stusTbl.getModel().setValueAt(shteaS,nstuI,this.gettablecolnumbyheadname("HOMEROOM",stusTbl));
														stusTbl.repaint();
														stusTbl.revalidate();

													} catch (Exception upblkno) {
														System.out.println("exception upblkno is:  " + upblkno);
													}
													
												} catch (Exception insnewrec) {
													System.out.println("exception insnewrec is:  " + inschedPS);
													new showDialog(thisPane,
															"Problem creating a new schedule record for\n" +
															"SIDNO:  " + csidnoS + ".\n\n" +
															"ERROR:\n\n" + insnewrec.toString() + "\n",
															true);
												}
											}
										}

									}

								} while(blkdetRS.next());
							}

					}
					
					} catch (Exception insnewsched) {
						System.out.println("exception inewsched is:  " + insnewsched);
						new showDialog(thisPane,
								"Problem creating new schedule record from the block.\n\n" +
								"ERROR:\n\n" + insnewsched.toString(),
								true);
					}

				}
				
				// Recorded for every row, selected or not, so the next student's comparison always
				// starts from the row just processed.
				lastsidnoS = csidnoS;

				if (lastsidnoS == null) {
					lastsidnoS = "";
				}

				lastsidnoS = lastsidnoS.trim();

			}

			//make sure they are all unselected
			try {
				for (int uI=0;uI<stusTbl.getModel().getRowCount();uI++ ) {
					// Unchecks every row, not just processed ones, so a second run cannot repeat
					// this selection.
					stusTbl.getModel().setValueAt(new Boolean(false),uI,this.gettablecolnumbyheadname("SEL",stusTbl));
				}
				
			} catch (Exception resetcheckmark) {
				System.out.println("exception resetcheckmark is:  " + resetcheckmark);
			}

			this.stopselection();

		} catch (Exception schedstusall) {
			System.out.println("in method 'schedulestus', exception schedstusall is:  " + schedstusall);
			new showDialog(thisPane,
					"Problem scheduling the students.\n\n" +
					"ERROR:\n\n" + schedstusall.toString(),
					true);
		}

		try {
			// Runs again after the main block so the progress display is closed even when an
			// exception skipped the earlier call.
			this.stopselection();
		} catch (Exception stopsel) {
			System.out.println("exception stopsel is:  " + stopsel + ", was trying to close progress bar");
		}
		
		try {
			
			if (sblknoS == null) {
				sblknoS = "";
			}
			
			sblknoS = sblknoS.trim();

			System.out.println("just called init blocks program");

			DisplayMessage dm2 = new DisplayMessage("Updating block counts, please wait...");
			dm2.setVisible(true);
			
			String tblknoS = "";
 
			// Counts are refreshed for every block listed, not only the chosen one, since moved
			// students lower counts on their former blocks.
			for (int bnxtI=0;bnxtI<blocksHTbl.getModel().getRowCount();bnxtI++) {
				
				tblknoS = blocksHTbl.getModel().getValueAt(bnxtI,this.gettablecolnumbyheadname("BLK",blocksHTbl)).toString();

				if (tblknoS == null) {
					tblknoS = "";
				}
				
				tblknoS = tblknoS.trim();
				
				if (!tblknoS.equals("")) {
					updateblockcounts(tblknoS,true);
				}
				
			}
			
			this.showMasterBlockList(thisPane);
			
			try {
				dm2.setVisible(false);
				dm2.dispose();
				dm2 = null;
			} catch (Exception e) {}
			
			new showDialog(thisPane,
					"All selected students have been processed/scheduled\n" +
					"for block number:  " + sblknoS + "\n\n" +
					"Number of students scheduled:  " + numstusI + "\n" +
					"Number of schedule records:  " + numschedsI + "\n\n",
					true);

		} catch (Exception showendmsg) {
			System.out.println("exception showendmsg is:  " + showendmsg);
		}

	}

    private void reschedulestus()
    {
        int numstusI = 0;
        int numschedsI = 0;

        try {


            if (reschedTbl.getModel().getRowCount() < 1 ) {
                new showDialog(reschedF.getContentPane(),"No blocks were found in the table to process.\n\nNo students where rescheduled.\n",true);
                stopselection();
                return;
            }


            showProcessingMsg();

            pbar.setVisible(false);

            try {
                processLabel.setText("Selecting master schedule records, please wait...");
                processPanel2.repaint();
                processPanel.paint(processPanel.getGraphics());
            } catch (Exception upproginfoex1) {
                System.out.println("exception upproginfoex1 is:  "+ upproginfoex1);
                System.out.println("was trying to update the progress bar");
            }

            // The master schedule is selected for the user's own district and school. This is done
            // before the row loop, which overwrites sdistS and sschS with each row's values.
            sdistS = schoolDistrictS;
            sschS = schoolNumberS;
            getresorecs();
            // first() needs a scrollable result set. This master schedule set is rewound with
            // first() and searched again for every block section.
            if (resoRS == null || (! resoRS.first())) {
                new showDialog(getContentPane(),"No master schedule records were found for:\n\n"+
                   "Year:  "+ userYearS + "\n"+
                   "District:  "+ sdistS + "\n"+
                   "School:  "+ sschS + "\n\n"+
                   "No students can be scheduled.\n",true);

                stopselection();

                return;

            }

            // now process each selected block...
            for (int nblkI=0;nblkI<reschedTbl.getModel().getRowCount();nblkI++) {
                // A null thread means the selection was stopped. This is checked once per block
                // row, so a block already being processed runs to the end.
                if (myThread == null) {
                    stopselection();
                    return;
                }

                String mselS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("SEL",reschedTbl)).toString();
                if (mselS == null)  {
                    mselS = "false";
                }
                mselS = mselS.trim();
                if (mselS.equals("true")) {
                    sblknoS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("BLK",reschedTbl)).toString();
                    sgdS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("GD",reschedTbl)).toString();
                    shteaS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("HMRM",reschedTbl)).toString();
                    shteaidS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("TEAID",reschedTbl)).toString();
                    sdistS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("DIST",reschedTbl)).toString();
                    sschS = reschedTbl.getModel().getValueAt(nblkI,gettablecolnumbyheadname("SCH",reschedTbl)).toString();

                    if (sblknoS == null)  {
                        sblknoS = "";
                    }
                    sblknoS = sblknoS.trim();
                    if (sblknoS.equals("")) {
                        new showDialog(reschedF.getContentPane(),"Row:  "+ nblkI + " has no block number.\n\n"+
                          "No students can be rescheduled.\n",true);

                    } else {
                        if (sgdS == null)  {
                            sgdS = "";
                        }
                        sgdS = sgdS.trim();
                        if (sgdS.equals("")) {
                            new showDialog(reschedF.getContentPane(),"Row for block:  "+ sblknoS + " has no grade.\n\n"+
                              "No students where rescheduled for this block.\n",true);

                        } else {
                            if (shteaS == null)  {
                                shteaS = "";
                            }
                            shteaS = shteaS.trim();
                            if (shteaidS == null)  {
                                shteaidS = "";
                            }
                            shteaidS = shteaidS.trim();
                            if (sdistS == null)  {
                                sdistS = "";
                            }
                            sdistS = sdistS.trim();
                            if (sdistS.equals(""))  {
                                new showDialog(reschedF.getContentPane(),"Row for block:  "+ sblknoS + " has no district number.\n\n"+
                                  "No students where rescheduled for this block.\n",true);
                            } else {
                                if (sschS == null)  {
                                    sschS = "";
                                }
                                sschS = sschS.trim();
                                if (sschS.equals(""))  {
                                    new showDialog(reschedF.getContentPane(),"Row for block:  "+ sblknoS + " has no school number.\n\n"+
                                      "No students where rescheduled for this block.\n",true);
                                } else {
                                    // make sure block is in block detail table...
                                    try {
                                        processLabel.setText("Selecting block records for block:  "+ sblknoS + ", please wait...");
                                        processPanel2.repaint();
                                        processPanel.paint(processPanel.getGraphics());
                                    } catch (Exception upproginfoex1) {
                                        System.out.println("exception upproginfoex1 is:  "+ upproginfoex1);
                                        System.out.println("was trying to update the progress bar");
                                    }
                                    ResultSet blkdetRS = null;
                                    PreparedStatement blkdetPS = null;
                                    try {
                                        String blkdetqS = "select * from blocks where blyear=? and blno = ? and bldistrict = ? and blschool = ? ";
                                        blkdetPS = dlink.prepareStatement(blkdetqS,false);
                                        blkdetPS.setString(1,userYearS);
                                        // A block number that is not numeric throws here. The
                                        // catch below reports it and skips only this block row.
                                        blkdetPS.setInt(2, Integer.parseInt(sblknoS));
                                        blkdetPS.setString(3,sdistS);
                                        blkdetPS.setString(4,sschS);
                                        System.out.println("query to get blocks information for RESCHEDULING is:  "+ blkdetPS.toString());
                                        blkdetRS = blkdetPS.executeQuery();
                                    } catch (Exception getblkdet) {
                                        System.out.println("in method 'reschedulestus', exception getblkdet is:  "+ getblkdet);
                                        new showDialog(reschedF.getContentPane(),"Problem reading in block detail records for block:  "+ sblknoS + ".\n\n"+
                                          "No students will be rescheduled for this block.\n\n"+
                                          "ERROR:\n\n"+ getblkdet.toString(),true);
                                        continue;
                                    }

                                    try {
                                        if (blkdetRS == null || (! blkdetRS.first())) {
                                            new showDialog(reschedF.getContentPane(),"No block records were found for block:  "+ sblknoS + "\n\nNo students were "+
                                              "rescheduled for this block.\n",true);
                                            continue;
                                        }
                                    } catch (Exception checkblkdet) {
                                        System.out.println("exception checkblkdet is:  "+ checkblkdet);
                                        new showDialog(reschedF.getContentPane(),"Problem check for existing block detail records for block:  "+ sblknoS + ".\n\n"+
                                          "No students were rescheduled for this block.\n\n"+
                                          "ERROR:\n\n"+ checkblkdet,true);
                                        continue;
                                    }

                                    // now process each student for this block...
                                    try {

                                        processLabel.setText("Processing students for block number: "+ sblknoS + ", please wait...");
                                        processPanel2.repaint();
                                        processPanel.paint(processPanel.getGraphics());
                                    } catch (Exception upproginfoex1) {
                                        System.out.println("exception upproginfoex1 is:  "+ upproginfoex1);
                                        System.out.println("was trying to update the progress bar");
                                    }

                                    PreparedStatement restusPS = null;
                                    ResultSet restusRS = null;

                                    try {
                                        // fetch all students with this block number in, year, dist, school
                                        String restuS = "select distinct stsidno, stlname,stfname,stmidname, stdistrict, stschool,stgender from stu0001 ";
                                        restuS = restuS + "where styear = ? and stdistrict = ? and stschool = ? and stfloat8 = ? ";

                                        // allows the use of asof date and active student logic
                                        boolean useactiveBool = false;
                                        String tdateS = "";
                                        if (activeCB.isSelected()) {
                                            tdateS = asofsetupT.getText();
                                            if (tdateS == null) {
                                                tdateS = "";
                                            }
                                            tdateS = tdateS.trim();

                                            if (! tdateS.equals("")) {
                                                // the typed date is bound as a parameter
                                                restuS = restuS + " and (stedate is null or stedate <= ?) ";
                                                restuS = restuS + " and (stldate is null or stldate > ?) ";
                                                useactiveBool =  true;
                                            } else {
                                                System.out.println("tdateS was empty, so did not include as of date");
                                            }
                                        }
                                        restuS = restuS + "order by stlname,stfname";
                                        restuS = restuS.trim();

                                        restusPS = dlink.prepareStatement(restuS,false);
                                        restusPS.setString(1,userYearS);
                                        restusPS.setString(2,sdistS);
                                        restusPS.setString(3,sschS);
                                        // The student master stores the block as "14." followed by
                                        // the block number, so block 3 is matched as 14.3. The
                                        // same encoding is written back when the homeroom is set
                                        // further down.
                                        restusPS.setDouble(4,Double.parseDouble("14."+ sblknoS));
                                        if (useactiveBool) {
                                            restusPS.setString(5,tdateS);
                                            restusPS.setString(6,tdateS);
                                        }
                                        System.out.println("Query to fetch stus for block:  "+ sblknoS + " is:  "+ restusPS.toString());
                                        restusRS = restusPS.executeQuery();

                                    } catch (Exception getreblkstus) {
                                        System.out.println("exception getreblkstus is:  "+ getreblkstus);
                                        new showDialog(reschedF.getContentPane(),"Problem selecting students for block:  "+ sblknoS + ".\n\n"+
                                          "No students were rescheduled for this block.\n\n"+
                                          "ERROR:\n\n"+ getreblkstus.toString(),true);
                                        try {
                                            restusPS.close();
                                            restusPS  = null;
                                        } catch (Exception e1) {
                                        }
                                        try {
                                            restusRS.close();
                                            restusRS = null;
                                        } catch (Exception blkRR) {
                                        }
                                        continue;
                                    }

                                    try {

                                        // A block with no matching students is skipped silently,
                                        // with no dialog.
                                        if (restusRS == null || (! restusRS.first()) ) {
                                            continue;
                                        }
                                    } catch (Exception checkrestusrs) {
                                        System.out.println("exception checkrestusrs is:  "+ checkrestusrs);
                                        new showDialog(reschedF.getContentPane(),"Problem checking for students scheduled for block:  "+ sblknoS + ".\n\n"+
                                          "No students were rescheduled for this block.\n\n"+
                                          "ERROR:\n\n"+ checkrestusrs,true);
                                        continue;
                                    }

                                    // This holds the previous student id so that the homeroom
                                    // update runs once per student, not once per inserted section.
                                    String lastsidnoS = "";
                                    // This holds sections already reported as missing from the
                                    // master. It is created per block, so each missing section is
                                    // shown at most once for a block.
                                    Vector secterrsV = new Vector(1,1);
                                    do {
                                        // get student and school / district information...
                                        String csidnoS = restusRS.getString("stsidno");
                                        if (csidnoS == null)  {
                                            csidnoS = "";
                                        }
                                        csidnoS = csidnoS.trim();

                                        String cgenderS = restusRS.getString("stgender");
                                        if (cgenderS == null)  {
                                            cgenderS = "";
                                        }
                                        cgenderS = cgenderS.trim();

                                        String cschS = restusRS.getString("stschool");
                                        if (cschS == null)  {
                                            cschS = "";
                                        }
                                        cschS = cschS.trim();

                                        String cdistS = restusRS.getString("stdistrict");
                                        if (cdistS == null)  {
                                            cdistS = "";
                                        }
                                        cdistS = cdistS.trim();

                                        // fetch the student name, and set progress bar message...
                                        String nameS = "";
                                        String lnameS = "";
                                        String fnameS = "";
                                        String midnameS = "";
                                        lnameS = restusRS.getString("stlname");
                                        fnameS = restusRS.getString("stfname");
                                        midnameS = restusRS.getString("stmidname");

                                        if (lnameS == null)  {
                                            lnameS = "";
                                        }
                                        lnameS = lnameS.trim();
                                        if (fnameS == null)  {
                                            fnameS = "";
                                        }
                                        fnameS = fnameS.trim();
                                        if (midnameS == null)  {
                                            midnameS = "";
                                        }
                                        midnameS = midnameS.trim();

                                        try {
                                            processLabel.setText("Processing student:  "+ lnameS + ", "+ fnameS + " for block:  "+ sblknoS);
                                            processPanel2.repaint();
                                            processPanel.paint(processPanel.getGraphics());
                                        } catch (Exception upproginfoex) {
                                            System.out.println("exception upproginfoex is:  "+ upproginfoex);
                                            System.out.println("was trying to update the progress bar");
                                        }

                                        if (csidnoS != null && (! csidnoS.equals("")))   {
                                            if (cschS != null && (! cschS.equals(""))) {
                                                if (cdistS != null && (! cdistS.equals("")))   {

                                                    numstusI++;

                                                    // remove student from block...
                                                    PreparedStatement removePS = null;
                                                    try {
                                                        try {
                                                            // The old block marker is cleared first. A student
                                                            // whose inserts fail is then left with no block
                                                            // rather than the old one.
                                                            String removeS = "update stu0001 set stfloat8 = null where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";
                                                            removePS = dlink.prepareStatement(removeS,false);
                                                            removePS.setString(1,userYearS);
                                                            removePS.setString(2,sdistS);
                                                            removePS.setString(3,sschS);
                                                            removePS.setString(4,csidnoS);
                                                            System.out.println("query to update student master for block is:  "+ removePS.toString());
                                                            removePS.executeUpdate();
                                                        } catch (Exception removeblkerr) {
                                                            System.out.println("exception removeblkerr is:  "+ removeblkerr);
                                                        }
                                                    } catch (Exception removerrall) {
                                                        System.out.println("exception removerrall is:  "+ removerrall);
                                                    }

                                                    // check original schedule in schedprd...
                                                    PreparedStatement schedreadPS = null;
                                                    ResultSet schedreadRS = null;
                                                    try {
                                                        String readschedS = "select * from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? ";
                                                        schedreadPS = dlink.prepareStatement(readschedS,false);
                                                        schedreadPS.setString(1,userYearS);
                                                        schedreadPS.setString(2,cdistS);
                                                        schedreadPS.setString(3,cschS);
                                                        schedreadPS.setString(4,csidnoS);
                                                        System.out.println("query to read existing schedule is:  "+ schedreadPS.toString());
                                                        schedreadRS = schedreadPS.executeQuery();
                                                    } catch (Exception readstusched) {
                                                        System.out.println("exception readstusched is:  "+ readstusched);
                                                        schedreadRS = null;
                                                    }

                                                    if (schedreadRS != null && schedreadRS.first()) {
                                                        // write out change records...
                                                        scSchedprdRecordUtility srecUtil = new scSchedprdRecordUtility();
                                                        // Change records are written from the schedule read
                                                        // before the delete. This read must stay ahead of
                                                        // the delete, or the history is lost.
                                                        srecUtil.writetoschedchange(schedreadRS,userYearS,cdistS,cschS,dlink,lognameS,"","");
                                                        srecUtil = null;

                                                    }

                                                    // now clear schedule...
                                                    PreparedStatement schedPS = null;
                                                    String delschedS = "delete from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? ";
                                                    schedPS = dlink.prepareStatement(delschedS,false);
                                                    schedPS.setString(1,userYearS);
                                                    schedPS.setString(2,cdistS);
                                                    schedPS.setString(3,cschS);
                                                    schedPS.setString(4,csidnoS);
                                                    System.out.println("query to clear existing schedule is:  "+ schedPS.toString());
                                                    schedPS.executeUpdate();

                                                    // The rows read before the delete are still in the
                                                    // result set. first() rewinds it, because the
                                                    // change-record writer may have moved the cursor.
                                                    // Each old section's count then drops by one.
                                                    if (schedreadRS != null && schedreadRS.first()) {

                                                        // subtract 1 from each section the student was in...
                                                        do {
                                                            String msectS = schedreadRS.getString("scsec");
                                                            if (msectS == null)  {
                                                                msectS = "";
                                                            }
                                                            msectS = msectS.trim();
                                                            String msemeS = schedreadRS.getString("scgrdprd");
                                                            if (msemeS == null)  {
                                                                msemeS = "";
                                                            }
                                                            msemeS = msemeS.trim();

                                                            if (! msectS.equals("") && ! msemeS.equals("")) {
                                                                // Counts are only adjusted when both the section and
                                                                // the grading period are present. Otherwise the row
                                                                // is skipped.
                                                                updateresocnts(msectS,msemeS,-1,cdistS,cschS,reschedF.getContentPane());
                                                            }
                                                        } while (schedreadRS.next());
                                                    }

                                                    try {
                                                        schedreadRS.close();
                                                        schedreadRS = null;
                                                    } catch (Exception schedclose) {
                                                    }


                                                    // insert out new schedule record...
                                                    // locate original grade, dow and master resource information...
                                                    String resogdS = "";
                                                    String redowS = "";
                                                    String resoidS = "";
                                                    String resocourseS = "";

                                                    String blksectS = "";
                                                    String blkcpS = "";
                                                    String blkroomS = "";
                                                    String blkcorS = "";
                                                    String blkteaS = "";
                                                    String blkgpS = "";

                                                    try {
                                                        // The block detail set is rewound for each student.
                                                        // Every student in the block gets one schedule row
                                                        // per block section that has a section number.
                                                        if (blkdetRS != null && blkdetRS.first()) {

                                                            // loop through block detail and insert new schedule records...
                                                            do {
                                                                blksectS = blkdetRS.getString("blresec");
                                                                if (blksectS == null)  {
                                                                    blksectS = "";
                                                                }
                                                                blksectS = blksectS.trim();

                                                                if (! blksectS.equals("")) {
                                                                    blkcpS = blkdetRS.getString("blcorpd");
                                                                    if (blkcpS == null)  {
                                                                        blkcpS = "";
                                                                    }
                                                                    blkcpS = blkcpS.trim();

                                                                    blkroomS = blkdetRS.getString("blroom");
                                                                    if (blkroomS == null)  {
                                                                        blkroomS = "";
                                                                    }
                                                                    blkroomS = blkroomS.trim();

                                                                    blkcorS = blkdetRS.getString("blcor");
                                                                    if (blkcorS == null)  {
                                                                        blkcorS = "";
                                                                    }
                                                                    blkcorS = blkcorS.trim();

                                                                    blkteaS = blkdetRS.getString("bltea");
                                                                    if (blkteaS == null)  {
                                                                        blkteaS = "";
                                                                    }
                                                                    blkteaS = blkteaS.trim();

                                                                    blkgpS = blkdetRS.getString("blcorgp");
                                                                    if (blkgpS == null)  {
                                                                        blkgpS = "";
                                                                    }
                                                                    blkgpS = blkgpS.trim();

                                                                    // get dow, etc, from master...
                                                                    resogdS = "";
                                                                    redowS = "";
                                                                    resoidS = "";
                                                                    resocourseS = "";

                                                                    // locate matching section in master
                                                                    boolean msrecfoundB = false;
                                                                    try {
                                                                        // The master set is shared and searched from its
                                                                        // first row each time. The break leaves the cursor
                                                                        // on the matching row, which the reads below rely
                                                                        // on.
                                                                        if (resoRS != null && resoRS.first()) {

                                                                            // try to locate master rec where req section = block sect...
                                                                            try {
                                                                                do {
                                                                                    String tsectS = resoRS.getString("resection");
                                                                                    if (tsectS == null)  {
                                                                                        tsectS = "";
                                                                                    }
                                                                                    tsectS = tsectS.trim();
                                                                                    // An empty block section never matches, even if a
                                                                                    // master row also has an empty section.
                                                                                    if (tsectS.equals(blksectS)) {
                                                                                        if (! blksectS.equals("") ) {
                                                                                            msrecfoundB = true;
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                } while (resoRS.next());

                                                                            } catch (Exception findsecterr) {
                                                                                System.out.println("exception findsecterr is:  "+ findsecterr);
                                                                            }
                                                                            if (msrecfoundB) {
                                                                                // get dow and grade code...
                                                                                resogdS = resoRS.getString("regrade");
                                                                                resoidS = resoRS.getString("restaffnum");
                                                                                resocourseS = resoRS.getString("recourse");

                                                                                String mS = resoRS.getString("remon");
                                                                                if (mS == null)  {
                                                                                    mS = "";
                                                                                }
                                                                                mS = mS.trim();
                                                                                String tS = resoRS.getString("retue");
                                                                                if (tS == null)  {
                                                                                    tS = "";
                                                                                }
                                                                                tS = tS.trim();
                                                                                String wS = resoRS.getString("rewed");
                                                                                if (wS == null)  {
                                                                                    wS = "";
                                                                                }
                                                                                wS = wS.trim();
                                                                                String thS = resoRS.getString("rethu");
                                                                                if (thS == null)  {
                                                                                    thS = "";
                                                                                }
                                                                                thS = thS.trim();
                                                                                String fS = resoRS.getString("refri");
                                                                                if (fS == null)  {
                                                                                    fS = "";
                                                                                }
                                                                                fS = fS.trim();
                                                                                String sS = resoRS.getString("resat");
                                                                                if (sS == null)  {
                                                                                    sS = "";
                                                                                }
                                                                                sS = sS.trim();

                                                                                // Day letters are appended in week order. For
                                                                                // example, Y for Monday, Wednesday and Friday gives
                                                                                // "MWF", and Thursday is R.
                                                                                if (mS.equals("Y"))   {
                                                                                    redowS = "M";
                                                                                }
                                                                                if (tS.equals("Y"))   {
                                                                                    redowS = redowS + "T";
                                                                                }
                                                                                if (wS.equals("Y"))   {
                                                                                    redowS = redowS + "W";
                                                                                }
                                                                                if (thS.equals("Y"))   {
                                                                                    redowS = redowS + "R";
                                                                                }
                                                                                if (fS.equals("Y"))   {
                                                                                    redowS = redowS + "F";
                                                                                }
                                                                                if (sS.equals("Y"))   {
                                                                                    redowS = redowS + "S";
                                                                                }

                                                                            } else {
                                                                                boolean showmsgBool = true;

                                                                                // so we do not display duplicate error messages
                                                                                if (secterrsV != null && secterrsV.size() > 0) {
                                                                                    for (int nsectI=0;nsectI<secterrsV.size();nsectI++) {
                                                                                        String mcsectS = secterrsV.elementAt(nsectI).toString();
                                                                                        if (mcsectS == null)  {
                                                                                            mcsectS = "";
                                                                                        }
                                                                                        mcsectS = mcsectS.trim();

                                                                                        // already reported, do not show again
                                                                                        if (mcsectS.equals(blksectS)) {
                                                                                            showmsgBool = false;
                                                                                        }
                                                                                    }
                                                                                }

                                                                                if (showmsgBool) {
                                                                                    new showDialog(reschedF.getContentPane(),"Unable to find master schedule record for block for:\n\n"+
                                                                                      "Section:  "+ blksectS + "\n"+
                                                                                      "Year:  "+ userYearS + "\n"+
                                                                                      "District:  "+ schoolDistrictS + "\n"+
                                                                                      "School:  "+ schoolNumberS + "\n\n"+
                                                                                      "This section will NOT be scheduled.\n",true);
                                                                                }

                                                                                try {
                                                                                    secterrsV.addElement(blksectS);
                                                                                } catch (Exception inssecerr) {
                                                                                    System.out.println("exception inssecerr is:  "+ inssecerr);
                                                                                }
                                                                            }
                                                                        }
                                                                    } catch (Exception checkreso) {
                                                                        System.out.println("exception checkreso is:  "+ checkreso);
                                                                        resogdS = "";
                                                                    }

                                                                    // If the lookup failed or found no master row, the
                                                                    // grade stays empty. Nothing is inserted for this
                                                                    // section.
                                                                    if (resogdS == null)  {
                                                                        resogdS = "";
                                                                    }
                                                                    resogdS = resogdS.trim();

                                                                    if (redowS == null)  {
                                                                        redowS = "";
                                                                    }
                                                                    redowS = redowS.trim();

                                                                    if (resoidS == null)  {
                                                                        resoidS = "";
                                                                    }
                                                                    resoidS = resoidS.trim();

                                                                    if (resocourseS == null)  {
                                                                        resocourseS = "";
                                                                    }
                                                                    resocourseS = resocourseS.trim();

                                                                    if (! resogdS.equals("")) {

                                                                        String stcodeS = "";
                                                                        String ststdS = "";
                                                                        // get the standard state course code for this course for this grade...
                                                                        Vector crsV = new Vector(1,1);
                                                                        // Element 0 is taken as the state course code and
                                                                        // element 1 as the gender standard. A list with one
                                                                        // element throws, and the catch leaves ststdS empty.
                                                                        crsV = getstdstatecodes(resocourseS,resogdS,sdistS);
                                                                        if (crsV!= null && crsV.size() > 0) {
                                                                            try {
                                                                                stcodeS = crsV.elementAt(0).toString();
                                                                                if (stcodeS == null)  {
                                                                                    stcodeS = "";
                                                                                }
                                                                                stcodeS = stcodeS.trim();
                                                                                ststdS = crsV.elementAt(1).toString();
                                                                                if (ststdS == null)  {
                                                                                    ststdS = "";
                                                                                }
                                                                                ststdS = ststdS.trim();

                                                                            } catch (Exception getstdstate) {
                                                                                System.out.println("exception getstdstate is:  "+ getstdstate);
                                                                            }
                                                                        }
                                                                        crsV = null;

                                                                        // a male or female only course is not scheduled for a student of the other gender...
                                                                        boolean oktoschedBool = true;
                                                                        // Only "M" or "F" restricts the course, compared
                                                                        // without regard to case. Any other value, including
                                                                        // empty, allows every student.
                                                                        if (ststdS.toUpperCase().equals("M") || ststdS.toUpperCase().equals("F")) {
                                                                            if (! cgenderS.toUpperCase().equals(ststdS.toUpperCase())) {
                                                                                oktoschedBool = false;
                                                                            }
                                                                        }
                                                                        if (oktoschedBool) {
                                                                            PreparedStatement inschedPS = null;

                                                                            try {

                                                                                // check for already scheduled into this section...
                                                                                boolean inschedBool = false;
                                                                                try {
                                                                                    System.out.println("***** about to check for existing schedule record (2)");
                                                                                    // An existing record for this student, course and
                                                                                    // grade does not stop the insert. It only changes
                                                                                    // the value written to scschtype.
                                                                                    scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master,userYearS,sdistS,sschS,csidnoS,blkcorS,resogdS,true,true);

                                                                                    if (cr != null) {
                                                                                        inschedBool = cr.checkexisting();
                                                                                    }

                                                                                } catch (Exception checkexist2) {
                                                                                    System.out.println("exception checkexist2 in 'scBlockQuickLoad.java' is:  "+ checkexist2);
                                                                                }

                                                                                String insschedS = "insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec,";
                                                                                insschedS = insschedS + "sccor, sctea, scgrade, scdow, ";
                                                                                insschedS = insschedS + " scyear, scschool, scdistrict, scsidno, sclname, scfsname, ";
                                                                                insschedS = insschedS + "scmidname, scchar8, scfloat9, scstaffnum, sccorcode, scschtype,";
                                                                                insschedS = insschedS + "scfloat6,scchangestartdate,scuserchange,scscheddate)";

                                                                                if (inschedBool) {
                                                                                    // Nineteen placeholders fill scgrdprd through
                                                                                    // sccorcode. The literal that follows fills
                                                                                    // scschtype, with 'A' when the student is already
                                                                                    // scheduled and empty otherwise.
                                                                                    insschedS = insschedS + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'A'";
                                                                                } else {
                                                                                    insschedS = insschedS + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,''";
                                                                                }

                                                                                // flag manually scheduled records in scfloat6
                                                                                String flt6 = "null";
                                                                                if (manSchedCB.isSelected()) {
                                                                                    flt6 = "'12.22'";
                                                                                }
                                                                                insschedS = insschedS + ","+ flt6;

                                                                                // The two placeholders become parameters 20 and 21,
                                                                                // the change start date and the user. scscheddate is
                                                                                // set by the database.
                                                                                insschedS = insschedS + ",?,?,current_date) ";

                                                                                // Each value is cut to a maximum length before
                                                                                // binding. For example, a section is cut to 12
                                                                                // characters and a room to 6.
                                                                                blkgpS = mutil.trimData(blkgpS,2);
                                                                                blkcpS = mutil.trimData(blkcpS,2);
                                                                                blkroomS = mutil.trimData(blkroomS,6);
                                                                                blksectS = mutil.trimData(blksectS,12);
                                                                                blkcorS = mutil.trimData(blkcorS,16);
                                                                                blkteaS = mutil.trimData(blkteaS,25);

                                                                                resogdS = mutil.trimData(resogdS,2);
                                                                                redowS = mutil.trimData(redowS,7);

                                                                                // These trims reassign shared fields, so later
                                                                                // students and blocks see the cut values.
                                                                                userYearS = mutil.trimData(userYearS,4);
                                                                                sschS = mutil.trimData(sschS,9);
                                                                                sdistS = mutil.trimData(sdistS,6);
                                                                                csidnoS = mutil.trimData(csidnoS,9);
                                                                                lnameS = mutil.trimData(lnameS,25);
                                                                                fnameS = mutil.trimData(fnameS,25);
                                                                                midnameS = mutil.trimData(midnameS,25);

                                                                                resoidS = mutil.trimData(resoidS,9);
                                                                                stcodeS = mutil.trimData(stcodeS,12);

                                                                                // The schedule row stores the block as "7." followed
                                                                                // by the block number, so block 12 is written to
                                                                                // scfloat9 as 7.12.
                                                                                double float9Dbl = Double.parseDouble("7."+ sblknoS);

                                                                                inschedPS = dlink.prepareStatement(insschedS,false);
                                                                                inschedPS.setString(1,blkgpS);
                                                                                inschedPS.setString(2,blkcpS);
                                                                                inschedPS.setString(3,blkroomS);
                                                                                inschedPS.setString(4,blksectS);

                                                                                inschedPS.setString(5,blkcorS);
                                                                                inschedPS.setString(6,blkteaS);
                                                                                inschedPS.setString(7,resogdS);
                                                                                inschedPS.setString(8,redowS);

                                                                                inschedPS.setString(9,userYearS);
                                                                                inschedPS.setString(10,sschS);
                                                                                inschedPS.setString(11,sdistS);
                                                                                inschedPS.setString(12,csidnoS);
                                                                                inschedPS.setString(13,lnameS);
                                                                                inschedPS.setString(14,fnameS);

                                                                                inschedPS.setString(15,midnameS);
                                                                                inschedPS.setString(16,"TEMPBS");
                                                                                inschedPS.setDouble(17,float9Dbl);

                                                                                inschedPS.setString(18,resoidS);
                                                                                inschedPS.setString(19,stcodeS);

                                                                                inschedPS.setDate(20,startdateSQL);
                                                                                inschedPS.setString(21,lognameS);


                                                                                System.out.println("query to insert new sched record for block is:  "+ inschedPS.toString());
                                                                                inschedPS.executeUpdate();

                                                                                numschedsI++;

                                                                                // update student masters with homeroom...
                                                                                // only do once per student (lastsidno)
                                                                                if (! csidnoS.equals(lastsidnoS)) {
                                                                                    lastsidnoS = csidnoS;
                                                                                    try {
                                                                                        insschedS = "update stu0001 set stfloat8 = ?, sthomeroom = ?, sthomeroomsid=? ";
                                                                                        insschedS = insschedS + "where styear = ? and stdistrict = ? ";
                                                                                        insschedS = insschedS + "and stschool = ? and stsidno = ? ";
                                                                                        // Students whose leave date is on or before the
                                                                                        // current date are not updated.
                                                                                        insschedS = insschedS + "and (stldate is null or stldate>'"+ mycurrDateS  + "') ";

                                                                                        shteaS = mutil.trimData(shteaS,25);
                                                                                        shteaidS = mutil.trimData(shteaidS,9);

                                                                                        inschedPS = dlink.prepareStatement(insschedS,false);
                                                                                        inschedPS.setDouble(1,Double.parseDouble("14."+ sblknoS));
                                                                                        inschedPS.setString(2,shteaS);
                                                                                        inschedPS.setString(3,shteaidS);
                                                                                        inschedPS.setString(4,userYearS);
                                                                                        inschedPS.setString(5,sdistS);
                                                                                        inschedPS.setString(6,sschS);
                                                                                        inschedPS.setString(7,csidnoS);
                                                                                        System.out.println("query to update student master for block is:  "+ inschedPS.toString());
                                                                                        inschedPS.executeUpdate();

                                                                                    } catch (Exception upstuerr) {
                                                                                        System.out.println("exception upstuerr is:  "+ upstuerr);
                                                                                    }

                                                                                }


                                                                                // now update the counts for this section...
                                                                                if (! blksectS.equals("") && (! blkgpS.equals("")) ) {
                                                                                    updateresocnts(blksectS,blkgpS,1,sdistS,sschS,reschedF.getContentPane());
                                                                                }

                                                                                // show the new homeroom in the students table
                                                                                try {
                                                                                    if (stusTbl.getModel().getRowCount() > 0 ) {
                                                                                        for (int tI=0;tI<stusTbl.getModel().getRowCount();tI++) {

                                                                                            String mtsidS = stusTbl.getValueAt(tI,gettablecolnumbyheadname("SIDNO",stusTbl)).toString();
                                                                                            if (mtsidS == null)  {
                                                                                                mtsidS = "";
                                                                                            }
                                                                                            mtsidS = mtsidS.trim();
                                                                                            String mtblkS = stusTbl.getValueAt(tI,gettablecolnumbyheadname("BLK",stusTbl)).toString();
                                                                                            if (mtblkS == null)  {
                                                                                                mtblkS = "";
                                                                                            }
                                                                                            mtblkS = mtblkS.trim();

                                                                                            // Only rows for this student and this block get the
                                                                                            // new homeroom.
                                                                                            if (mtsidS.equals(csidnoS) && mtblkS.equals(sblknoS)) {
                                                                                                stusTbl.getModel().setValueAt(shteaS,tI,gettablecolnumbyheadname("HOMEROOM",stusTbl));
                                                                                            }
                                                                                        }
                                                                                        stusTbl.repaint();
                                                                                        stusTbl.revalidate();
                                                                                    }
                                                                                } catch (Exception upblkno) {
                                                                                    System.out.println("exception upblkno is:  "+ upblkno);
                                                                                }
                                                                            }
                                                                            catch (Exception insnewrec)
                                                                            {
                                                                                System.out.println("exception insnewrec is:  "+ inschedPS);
                                                                                new showDialog(reschedF.getContentPane(),"Problem creating a new schedule record for\n"+
                                                                                  "SIDNO:  "+ csidnoS + ".\n\n"+
                                                                                  "ERROR:\n\n"+ insnewrec.toString() + "\n",true);
                                                                            }
                                                                        }
                                                                    }  // looking for resogds
                                                                }  // looking for blksectS
                                                                // end of blocks loop...
                                                            } while (blkdetRS.next());
                                                            // end of an existing block records...
                                                        }
                                                    } catch (Exception insnewsched) {
                                                        System.out.println("exception inewsched is:  "+ insnewsched);
                                                        new showDialog(reschedF.getContentPane(),"Problem creating new schedule record from the block.\n\nERROR:\n\n"+ insnewsched.toString(),true);
                                                    }
                                                }
                                            }
                                        } // end of valid SIDNO check
                                        // The id is set after every student, so a failed insert
                                        // does not cause a repeat homeroom update for the same
                                        // student.
                                        lastsidnoS = csidnoS;
                                        if (lastsidnoS == null)  {
                                            lastsidnoS = "";
                                        }
                                        lastsidnoS = lastsidnoS.trim();
                                    } while (restusRS.next());
                                    // end of a students...
                                }
                            }
                        }
                    }
                }
            }

            // Selection is also stopped again after the try, so it runs on both the normal path
            // and the error path.
            stopselection();

        } catch (Exception schedstusall) {
            System.out.println("in method 'reschedulestus', exception schedstusall is:  "+ schedstusall);
            new showDialog(reschedF.getContentPane(),"Problem scheduling the students.\n\nERROR:\n\n"+ schedstusall.toString(),true);
        }


        try {
            stopselection();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("exception stopsel is:  "+ e+ ", was trying to close progress bar");
        }


        // LAST, for each row of master blocks, call update...
        try {

            if (sblknoS == null) {
                sblknoS = "";
            }
            sblknoS = sblknoS.trim();

            System.out.println("just called init blocks program");
            DisplayMessage dm2 = new DisplayMessage("Updating block counts, please wait...");
            dm2.setVisible(true);


            // Counts are recomputed for every block in the master list, not only for the selected
            // ones.
            for (int bnxtI=0;bnxtI<blocksHTbl.getModel().getRowCount();bnxtI++) {
                String tblknoS = blocksHTbl.getModel().getValueAt(bnxtI,gettablecolnumbyheadname("BLK",blocksHTbl)).toString();
                if (tblknoS == null) {
                    tblknoS = "";
                }
                tblknoS = tblknoS.trim();
                if (! tblknoS.equals("")) {
                    updateblockcounts(tblknoS,true);
                }
            }


            // The master list is redrawn after the counts are updated, so it shows the new totals.
            showMasterBlockList(reschedF.getContentPane());

            try {
                dm2.setVisible(false);
                dm2.dispose();
                dm2 = null;
            } catch (Exception dmcl) {

            }
            new showDialog(reschedF.getContentPane(),"All students have been rescheduled for all selected blocks.\n\n",true);

        } catch (Exception showendmsg) {
            System.out.println("exception showendmsg is:  "+ showendmsg);
        }


    }

	public static boolean getresorecscalledBool = false; /**  set once getresorecs has been called.  */

	/**  gets the records in the resource table.  */
	public static void getresorecs() {
		// Set before the query runs, so it stays true even when the query fails and resoRS is left
		// null.
		getresorecscalledBool = true;
		PreparedStatement resoPS = null;
		resoRS = null;
		try {
			// District and school fall back to schoolDistrictS and schoolNumberS only when sdistS
			// or sschS is blank. Once filled, they are kept for later calls.
			if (sdistS == null)
				sdistS = "";
			sdistS = sdistS.trim();
			if (sdistS.equals("")) {
				sdistS = schoolDistrictS;
				if (sdistS == null)
					sdistS = "";
				sdistS = sdistS.trim();
			}
			if (sschS == null)
				sschS = "";
			sschS = sschS.trim();
			if (sschS.equals("")) {
				sschS = schoolNumberS;
				if (sschS == null)
					sschS = "";
				sschS = sschS.trim();
			}
			String resoS = "select resection,regrade,restaffnum,recourse,remon, retue,rewed,rethu,refri,resat, reteacher, reperiod, resemester, resemester2, resemester3, resemester4, restaffnum, reroom,  renumperiods, regp1, regp2, regp3, regp4, reobjfunct, redistrict, reschool  from resource where reyear = ? and redistrict = ? and reschool = ? order by reteacher,reperiod ";
			resoS = resoS.trim();
			// Uses the static link dlstatic, not the instance dlink, so this method can run
			// without a frame instance.
			resoPS = dlstatic.prepareStatement(resoS, false);
			resoPS.setString(1, userYearS);
			resoPS.setString(2, sdistS);
			resoPS.setString(3, sschS);
			System.out.println(
				"query to get master schedule records is:  "
					+ resoPS.toString());
			// The result is kept in the static resoRS for other callers. On any exception it stays
			// null, and the error is only printed.
			resoRS = resoPS.executeQuery();
		} catch (Exception getresogd) {
			System.out.println("exception getresogd is:  " + getresogd);
		}

	}

	// end method getresorecs

	/**  gets the state codes from the course table in the district, for the course and grade of the passed-on
	 master schedule section.  returns returnV, which holds the localcode/statecodes, or an empty returnV.    */
	public static Vector getstdstatecodes(
		String myresocrsS,
		String myresogdS,
		String redistrictS) {
		/**  returnV holds the state codes.  */
		Vector returnV = new Vector(1, 1);
		// Nulls become blanks so a missing course, grade or district gives an empty result instead
		// of an exception.
		if (myresocrsS == null)
			myresocrsS = "";
		myresocrsS = myresocrsS.trim();
		if (myresogdS == null)
			myresogdS = "";
		myresogdS = myresogdS.trim();
		if (redistrictS == null)
			redistrictS = "";
		redistrictS = redistrictS.trim();
		/**  if no course or grade data, return empty returnV.  */
		if (myresocrsS.equals("") || myresogdS.equals(""))
			return returnV;
		try {
			/**  convert grade data to numeric.  */
			int convgdI = -10;
			// -10 is the "not converted" marker. If atoi returns it, the grade is treated as
			// unusable and the result is empty.
			convgdI = Functions.atoi(myresogdS);
			if (convgdI == -10)
				return returnV;
			String mycdS = "";
			String mystdS = "";

			/**  step through the course table recordset, looking for coursetable/masterschedule
			 local grade and course matches.  */
			if (coursesRS != null) {
				// Walks the shared static coursesRS from its first row, so its cursor position
				// changes for any other user of it.
				if (coursesRS.first()) {
					boolean notfoundB = false;
					do {
						int cgdI = -10;
						String ccrsnameS = "";
						String ccommS = "";
						String cdistS = "";
						cgdI = coursesRS.getInt("cogdfrom");
						/**  local course code.  */
						ccrsnameS = coursesRS.getString("cocorlocal");
						if (ccrsnameS == null)
							ccrsnameS = "";
						ccrsnameS = ccrsnameS.trim();

						ccommS = coursesRS.getString("cocomm");
						if (ccommS == null)
							ccommS = "";
						ccommS = ccommS.trim();

						mycdS = coursesRS.getString("cocorcode");
						if (mycdS == null)
							mycdS = "";
						mycdS = mycdS.trim();

						mystdS = coursesRS.getString("costd");
						if (mystdS == null)
							mystdS = "";
						mystdS = mystdS.trim();

						cdistS = coursesRS.getString("codistrict");
						if (cdistS == null)
							cdistS = "";
						cdistS = cdistS.trim();

						// set code if localcode and district matched and the grade matched
						// (grades above 8 match any course grade above 8).
						if (ccommS.indexOf("O", 0) < 0)
							if (myresocrsS.equals(ccrsnameS))
								if (cdistS.equals(redistrictS)
									|| cdistS.equals("")) {
									// Grades below 9 need an exact cogdfrom match. Any grade 9 or
									// above matches the first course with cogdfrom above 8. For
									// example, grade 11 matches a course with cogdfrom 9.
									if (convgdI < 9) {
										if (cgdI == convgdI) {
											returnV.addElement(mycdS);
											returnV.addElement(mystdS);
											return returnV;
										}
									} else if (cgdI > 8) {
										returnV.addElement(mycdS);
										returnV.addElement(mystdS);
										return returnV;
									}
								}
					} while (coursesRS.next());
				}
			}
			return returnV;
		} catch (Exception getstdstatecodesex) {
			System.out.println(
				"in method 'getstdstatecodes', exception getstdstatecodesex is:  "
					+ getstdstatecodesex);
			return returnV;
		}
	}

	/**  END METHOD:  getstdstatecodes.  */

	/**  method:  getblockcountHM.   looks-up the block counts according to the stu0001 table,
	 keyed by block number.  */
	private HashMap getblockcountHM() {
		HashMap retHM = new HashMap();
		PreparedStatement blkPS = null;
		ResultSet mstuRS = null;
		try {

			String getcountS =
				"select count(distinct(stsidno)) as cnt,stfloat8 from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 is not null ";
			// Date filtering applies only when activeCB is checked and the as-of field is not
			// blank. Only then do parameters 4 and 5 exist in the statement.
			boolean useactiveBool = false;
			String tdateS = ""; /**  date portion of the 'in as of' setup text field.   */
			/**  (stu table) compare the dates entered by the user, to the dates on the student table    
			 only if the activeCB is checked.
			 */
			if (activeCB.isSelected()) {
				tdateS = asofsetupT.getText();
				if (tdateS == null)
					tdateS = "";
				tdateS = tdateS.trim();
				/**  if tdateS is not empty, add code to exclude students
				 who start after or terminate before the date field.   */
				if (!tdateS.equals("")) {
					getcountS += " and (stedate is null or stedate <= ?) ";
					getcountS += " and (stldate is null or stldate > ?) ";
					useactiveBool = true;
				} else
					System.out.println(
						"tdateS was empty, so did not include as of date");
			}
			// Grouping by stfloat8 gives one count of distinct students for each stored block
			// value.
			getcountS += " group by stfloat8";
			blkPS = dlink.prepareStatement(getcountS, false);
			blkPS.setString(1, userYearS);
			blkPS.setString(2, schoolDistrictS);
			blkPS.setString(3, schoolNumberS);
			if (useactiveBool) {
				blkPS.setString(4, tdateS);
				blkPS.setString(5, tdateS);
			}

			mstuRS = blkPS.executeQuery();
			if (mstuRS != null) {
				if (mstuRS.first()) {
					do {
						String tcntS = mstuRS.getString("cnt");
						if (tcntS == null)
							tcntS = "";
						tcntS = tcntS.trim();
						if (tcntS.equals(""))
							tcntS = "0";
						float flt8 = mstuRS.getFloat("stfloat8");
						// stfloat8 holds the block number after the decimal point. For example,
						// 14.3 prints as "14.3", and "3" becomes the key.
						String tblknoS = String.valueOf(flt8);
						if (tblknoS == null)
							tblknoS = "";
						tblknoS = tblknoS.trim();
						int decposI = tblknoS.indexOf(".", 0);
						if (decposI > -1) {
							try {
								tblknoS = tblknoS.substring(decposI + 1);
							} catch (Exception blknoerr) {
								blknoerr.printStackTrace();
							}
							tblknoS = tblknoS.trim();
						}
						// Blocks below 1 are dropped. A non-numeric suffix fails parseInt silently
						// and is still kept as a key.
						if (!tblknoS.equals("")) {
							try {
								if (Integer.parseInt(tblknoS) < 1)
									tblknoS = "";
							} catch (Exception blknoIerr) {
							}
						}
						if (!tblknoS.equals(""))
							retHM.put(tblknoS, tcntS);
					} while (mstuRS.next());
				}
			}

		} catch (Exception upblkcnts) {
			upblkcnts.printStackTrace();
			System.out.println("in method 'updateblockcounts', exception upblkcnts is:  " + upblkcnts);
			new showDialog(
				thisPane,
				"Problem updating the block counts.\n\nERROR:\n\n" + upblkcnts,
				true);
		}
		// After an error, the map holds whatever rows were read before the failure.
		mstuRS = null;
		blkPS = null;

		return retHM;
	}

	// end method getblockcountHM

	/**  method:  updateblockcounts.   looks-up and updates the block table counts,
	 according to the stu0001 table.  */
	private void updateblockcounts(String inblknoS, boolean upscreenBool) {
		PreparedStatement blkPS = null;
		ResultSet mstuRS = null;
		ResultSet mblocksRS = null;
		/**  inblknoS is the block number of the block to update.  if not supplied, just exit.  */
		try {
			if (inblknoS == null)
				inblknoS = "";
			inblknoS = inblknoS.trim();
			// A blank block number exits without a query or update.
			if (inblknoS.equals(""))
				return;

			// The block number is appended as text to "14.", so block 7 selects rows where
			// stfloat8 = 14.7.
			String getcountS =
				"select count(distinct(stsidno)) as cnt from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 = 14."
					+ inblknoS;
			// Date filtering applies only when activeCB is checked and the as-of field is not
			// blank. Only then do parameters 4 and 5 exist in the statement.
			boolean useactiveBool = false;
			String tdateS = ""; /**  date portion of the 'in as of' setup text field.   */
			/**  (stu table) compare the dates entered by the user, to the dates on the student table    
			 only if the activeCB is checked.
			 */
			if (activeCB.isSelected()) {
				tdateS = asofsetupT.getText();
				if (tdateS == null)
					tdateS = "";
				tdateS = tdateS.trim();
				/**  if tdateS is not empty, add code to exclude students
				 who start after or terminate before the date field.   */
				if (!tdateS.equals("")) {
					getcountS += " and (stedate is null or stedate <= ?) ";
					getcountS += " and (stldate is null or stldate > ?) ";
					useactiveBool = true;
				} else
					System.out.println(
						"tdateS was empty, so did not include as of date");
			}
			blkPS = dlink.prepareStatement(getcountS, false);
			blkPS.setString(1, userYearS);
			blkPS.setString(2, sdistS);
			blkPS.setString(3, sschS);
			if (useactiveBool) {
				blkPS.setString(4, tdateS);
				blkPS.setString(5, tdateS);
			}

			mstuRS = blkPS.executeQuery();
			String blkcntS = "";
			if (mstuRS != null) {
				if (mstuRS.first()) {
					blkcntS = mstuRS.getString("cnt");
					if (blkcntS == null)
						blkcntS = "";
					blkcntS = blkcntS.trim();
					// Nothing is changed on screen or in the blocks table unless the count query
					// returns a non-blank count.
					if (!blkcntS.equals("")) {

						// The screen is updated only when asked. The blocks table update below
						// runs either way.
						if (upscreenBool) {
							int blkcolnumI = -1;
							int blkldcolnumI = -1;
							try {
								blkcolnumI =
									gettablecolnumbyheadname("BLK", blocksHTbl);
							} catch (Exception getblkcolnum) {
								getblkcolnum.printStackTrace();
							}
							try {
								blkldcolnumI =
									gettablecolnumbyheadname("LD", blocksHTbl);
							} catch (Exception getblkldcolnum) {
								getblkldcolnum.printStackTrace();
							}
							// Both the BLK and LD columns must exist. Only the first row whose BLK
							// equals inblknoS gets the new LD value.
							if (blkcolnumI > -1 && blkldcolnumI > -1) {
								int mnxtI = 0;
								while (mnxtI
									< blocksHTbl.getModel().getRowCount()) {
									String tblknoS =
										blocksHTbl
											.getModel()
											.getValueAt(mnxtI, blkcolnumI)
											.toString();
									if (tblknoS == null)
										tblknoS = "";
									tblknoS = tblknoS.trim();
									if (!(tblknoS.equals("")))
										if (tblknoS.equals(inblknoS)) {
											blocksHTbl
												.getModel()
												.setValueAt(
													blkcntS,
													mnxtI,
													blkldcolnumI);
											blocksHTbl.repaint();
											blocksHTbl.revalidate();
											break;
										}
									mnxtI++;
								}
							} else {
								if (blkcolnumI < 0)
									System.out.println(
										"ON BLKNO: (BLK) "
											+ inblknoS
											+ " --> blkcolnumI is NOT > -1, it is:  "
											+ blkcolnumI);
								if (blkldcolnumI < 0)
									System.out.println(
										"ON BLKNO: (LD) "
											+ inblknoS
											+ " --> blkldcolnumI is NOT > -1, it is:  "
											+ blkldcolnumI);
							}
						}
						/**  attempt to update the block table with the counts.  */
						String upblkS =
							"update blocks set blload = ? where blyear=? and bldistrict = ? and blschool = ? and blno = ? ";
						try {
							blkPS = dlink.prepareStatement(upblkS, false);
							// Count and block number are both parsed as int here. A non-numeric
							// value goes to the inner catch, and blload is left unchanged.
							blkPS.setInt(1, Integer.parseInt(blkcntS));
							blkPS.setString(2, userYearS);
							blkPS.setString(3, sdistS);
							blkPS.setString(4, sschS);
							blkPS.setInt(5, Integer.parseInt(inblknoS));
							blkPS.executeUpdate();
						} catch (Exception upblkcnt1) {
							upblkcnt1.printStackTrace();
							System.out.println(
								"exception upblkcnt1 is:  "
									+ upblkcnt1.toString());
						}
					}
				}
			}
		} catch (Exception upblkcnts) {
			System.out.println(
				"in method 'updateblockcounts', exception upblkcnts is:  "
					+ upblkcnts);
			new showDialog(
				thisPane,
				"Problem updating the block counts.\n\nERROR:\n\n" + upblkcnts,
				true);
		}

	}

	// end method updateblockcounts

	/**  method:  updateresocnts.   initializes the resource table counts
	 through the master schedule editor logic.  */
	private void updateresocnts(String insectS, String insemeS, int upcntI, String indistS,
        String inschS, Container cPane) {
		try {
			insectS = (insectS == null) ? "" : insectS.trim();
			insemeS = (insemeS == null) ? "" : insemeS.trim();
			indistS = (indistS == null) ? "" : indistS.trim();
			inschS  = (inschS == null) ? "" : inschS.trim();
			reMastEditorLogic mlogic = new reMastEditorLogic( master.getConnection() );
			// Counts come from reMastEditorLogic for the resource table, using the active checkbox
			// and userasofdateS. A second link on the PAMSFrame connection is passed in as well.
			PamsData iPD = mlogic.initializeCounts(userYearS, indistS, inschS, false, "resource", activeCB.isSelected(), userasofdateS, true, insectS, new PCLDataLink( PAMSFrame.getConnection() ) );
			if ( iPD != null ){
				try{
					if ( iPD.getRowCount() > 0 ){
						try{
							// Row 0 is read as an error flag and row 1 as its message. A dialog
							// appears only when the flag is "true" and the message is not blank.
							String haserrS = StringUtil.scrub(iPD.get_ROWS().elementAt(0).toString());
							String errmsgS = StringUtil.scrub(iPD.get_ROWS().elementAt(1).toString());
							if ( haserrS.equals("true") && !errmsgS.equals("")){
									showDialog sd = new showDialog( cPane ,"Problem initializing the master schedule counts.\n\nERROR:\n\n" + errmsgS, true );
									sd = null;
							}
						}catch(Exception e){e.printStackTrace();}
					}
				}catch (Exception e){e.printStackTrace();}
			}
			iPD = null;
			mlogic = null;
		} catch (Exception upresocnts) {
			System.out.println("in method 'updateresocnts', exception upresocnts is:  " + upresocnts);
			new showDialog(thisPane, "Problem updating master schedule counts.\n\nERROR:\n\n" + upresocnts,	true);
		}
	}

	// end method updateresocnts
	
	
	final void showMasterBlockList(Container inpane) {
		try {
			blocksRS = null;
			// Blocks are listed by homeroom grade, then teacher.
			blocksRS =
				getBlocks(
					inpane,
					"order by blhrgrade, blhrtea");
			// A null result, no rows, or no header entries all show the blank blocks table
			// instead.
			if (blocksRS != null) {
				if (blocksRS.first()) {
					Vector blkheadV = new Vector(1, 1);
					blkheadV = createblkheadvector(blocksRS);
					reschedV = new Vector(1, 1);
					if (blkheadV.size() > 0) {
						createblockscreenstable(blkheadV);
						// reschedV keeps the header vector only when a populated table was built.
						// Otherwise it is left empty.
						reschedV = blkheadV;
					} else
						/**  show blank master schedule template here.   */
						createblankblockstable();
				} else
					/**  show blank master schedule template here.   */
					createblankblockstable();
			} else
				/**  show blank master schedule template here.   */
				createblankblockstable();
		} catch (Exception showblkhead) {
			System.out.println("exception showblkhead is:  " + showblkhead);
		}
	}

	/**
	 * Builds and shows the modal setup dialog. setVisible(true) on a modal dialog blocks until OK,
	 * Cancel or the window close disposes it. Any failure while building lands in the outer catch
	 * and shows a message instead of the dialog.
	 */
	private void getSetup() {
		
		
		try {
			
			try {
				// A failed scUtility construction is only logged. scu then stays as it was, and
				// the later scu.closeAll() calls sit inside their own try blocks so a null scu
				// cannot break OK, Cancel or window close.
				scu = new scUtility();
			} catch (Exception initscu) {
				System.out.println("in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString());
			}
			
			reschedBool = false;

			topinfoL.setText(toplabelS);

			final JDialog setupDial = new JDialog(this, "Setup For Block Quick Loader", true);
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel);
			setupDial.setSize(new Dimension(455, 225));
			JLabel yearLabel = new JLabel("Year:");
			yearC = new JComboBox<Object>(getYears());
			yearC.setToolTipText("Select year to process");
			yearC.setEditable(true);
			yearC.setPreferredSize(new Dimension(100, 25));
			try {
				yearC.setSelectedItem(userYearS);
			} catch (Exception setyrerr) {
				System.out.println("exception setyrerr is:  " + setyrerr);
			}
			JLabel distLabel = new JLabel("District:");
			districtC = new JComboBox<Object>(getDists());
			districtC.setToolTipText("Select district to process");
			districtC.setEditable(true);
			districtC.setPreferredSize(new Dimension(100, 25));
			try {
				districtC.setSelectedItem(schoolDistrictS);
			} catch (Exception setdisterr) {
				System.out.println("exception setdisterr is:  " + setdisterr);
			}
			JLabel schoolLabel = new JLabel("School:");
			// The school list is filled after the district combo is built and preselected, so the
			// school choices follow the current district.
			schoolC = new JComboBox<Object>(getSponsorSchoolsByDist());
			schoolC.setToolTipText("Select school number to process");
			try {
				schoolC.setSelectedItem(schoolNumberS);
			} catch (Exception setscherr) {
				System.out.println("exception setscherr is:  " + setscherr);
			}
			schoolC.setEditable(true);

			schoolC.setPreferredSize(new Dimension(300, 25));
			// These flags start true, meaning an empty list. They drop to false only when the
			// combo has at least one item, so a combo with nothing to pick is never disabled
			// below.
			boolean scherrBool = true;
			boolean disterrBool = true;
			try {
				int schlistcntI = schoolC.getItemCount();
				if (schlistcntI > 0) {
					scherrBool = false;
				}
			} catch (Exception testforschs) {
				testforschs.printStackTrace();
				System.out.println("exception testforschs is:  " + testforschs.toString());
			}
			try {
				int distlistcntI = districtC.getItemCount();
				if (distlistcntI > 0) {
					disterrBool = false;
				}
			} catch (Exception testfordists) {
				testfordists.printStackTrace();
				System.out.println("exception testfordists is:  " + testfordists.toString());
			}

			districtC.setEnabled(true);
			// With hasKP set, the district choice is locked unless the original district is "900",
			// and only when the list actually has entries.
			if (hasKP && !origDistrictS.equals("900") && !disterrBool) {
				try {
					districtC.setEnabled(false);
				}

				catch (Exception ddist) {
					ddist.printStackTrace();
				}
			}// end of if hasKP...
			schoolC.setEnabled(true);
			// With hasKP set and an original school other than "700", both the school and the
			// district are locked, each one only if its list is non-empty.
			if (hasKP && !origSchoolS.equals("700")) {
				if (!scherrBool) {
					try {
						schoolC.setEnabled(false);
					} catch (Exception ssch) {
						ssch.printStackTrace();
					}
				}
				if (!disterrBool) {
					try {
						districtC.setEnabled(false);
					}

					catch (Exception ddist) {
						ddist.printStackTrace();
					}
				}

			}// end of if hasKP...
			// The same vector feeds both grade combos. "-1" sits below "00", so the default range
			// is "-1" through "12". Because the vector is shared, adding to one combo's model also
			// changes what the other shows.
			Vector gradesV = new Vector(1, 1);
			gradesV.addElement("-1");
			gradesV.addElement("00");
			gradesV.addElement("01");
			gradesV.addElement("02");
			gradesV.addElement("03");
			gradesV.addElement("04");
			gradesV.addElement("05");
			gradesV.addElement("06");
			gradesV.addElement("07");
			gradesV.addElement("08");
			gradesV.addElement("09");
			gradesV.addElement("10");
			gradesV.addElement("11");
			gradesV.addElement("12");
			gradeC = new JComboBox<Object>(gradesV);
			gradeC.setPreferredSize(new Dimension(50, 22));
			gradeC.setEditable(true);
			gradeC.setToolTipText("select starting student grade");
			try {
				// A blank remembered grade falls back to the lowest entry for the start grade and
				// to "12" for the end grade.
				if (!userGradeS.equals("")) {
					gradeC.setSelectedItem(userGradeS);
				} else {
					gradeC.setSelectedItem("-1");
				}
			} catch (Exception setgd) {
				System.out.println("exception setgd is:  " + setgd);
			}
			gradeToC = new JComboBox<Object>(gradesV);
			gradeToC.setPreferredSize(new Dimension(50, 22));
			gradeToC.setEditable(true);
			gradeToC.setToolTipText("select ending student grade");
			try {
				if (!userToGradeS.equals("")) {
					gradeToC.setSelectedItem(userToGradeS);
				} else {
					gradeToC.setSelectedItem("12");
				}
			} catch (Exception setgd) {
				System.out.println("exception setgd is:  " + setgd);
			}

			// Only this local reference is cleared. Both combo boxes still hold the vector as
			// their model.
			gradesV = null;

			yearC.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						userYearS = yearC.getSelectedItem().toString();

						// getSelectedItem() is dereferenced before this null check, so a null
						// selection throws and is logged by the catch rather than reaching this
						// line.
						if (userYearS == null)
							userYearS = "";
						userYearS = userYearS.trim();
						if (userYearS.equals("")) {
							new showDialog(thisFrame.getContentPane(), "You MUST select a valid year", true);
							return;
						} else {
							// Changing the year or district reloads the school list. The selection
							// is written to the static field right away, before OK is pressed.
							refreshschcombo();
						} // end of else, we DO have a value in 'userYearS'
					} catch (Exception getnewyrex) {
						getnewyrex.printStackTrace();
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					} // end of try/catch getnewyrex

				}
			});// end of yearC.addActionListener
			districtC.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						schoolDistrictS = districtC.getSelectedItem().toString();

						if (schoolDistrictS == null)
							schoolDistrictS = "";
						schoolDistrictS = schoolDistrictS.trim();
						if (schoolDistrictS.equals("")) {
							new showDialog(thisFrame.getContentPane(), "You MUST select a valid district number", true);
							return;
						} else {
							refreshschcombo();

						} // end of else, we DO have a value in 'schoolDistrictS'
					} catch (Exception getnewdistex) {
						getnewdistex.printStackTrace();
						System.out.println("exception getnewdistex is:  " + getnewdistex);
					} // end of try/catch getnewdistex

				}
			});// end of districtC.addActionListener

			activeCB = new JCheckBox("Active", true);
			String activecbtipS = 
			"<html><body>ACTIVE ONLY:<br><br> Select this option to process ONLY<br>"
					+ "active students.  The date in the<br>"
					+ "box to the right of this check box<br>"
					+ "will be used to determine the active<br>"
					+ "`as of date`.<br><br>"
					+ "Unselect this option to process<br>"
					+ "active and inactive students.<br></body></html>";
			activeCB.setToolTipText(activecbtipS);
			asofsetupT = new JTextField();
			asofsetupT.setToolTipText("Click to change the active `as of date`");
			activeCB.setBackground(panelbg);
			String currdate = "";
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			// A remembered as-of date wins. Otherwise the date from checkcurrvsstartdate() is
			// used, and if that is blank, today's date in MM/dd/yyyy form.
			if (!userasofdateS.equals("")) {
				asofsetupT.setText(userasofdateS);
			} else {
				String newdateS = checkcurrvsstartdate();
				
				if (newdateS == null)
					newdateS = "";
				newdateS = newdateS.trim();
				if (newdateS.equals(""))
					asofsetupT.setText(currdate);
				else
					asofsetupT.setText(newdateS);
				userasofdateS = asofsetupT.getText();
				if (userasofdateS == null)
					userasofdateS = "";
				userasofdateS = userasofdateS.trim();
			}
			asofsetupT.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {
					showDate(asofsetupT, thisPane);
				}
			});// end of asofsetupT.addMouseListener

			JLabel startdateLabel = new JLabel("Sched Start Date:");
			startdateT = new JTextField();
			startdateT.setToolTipText("Click to change the default `schedule start date`");

			// The schedule start date follows the same order as the as-of date: remembered value,
			// then checkcurrvsstartdate(), then today.
			if (!startdateS.equals(""))
				startdateT.setText(startdateS);
			else {
				String newdateS = StringUtil.scrub(checkcurrvsstartdate());
				if (newdateS.equals(""))
					startdateT.setText(currdate);
				else
					startdateT.setText(newdateS);
				startdateS = StringUtil.scrub(startdateT.getText());
			}

			startdateT.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {
					showDate(startdateT, thisPane);
				}
			});// end of startdateT.addMouseListener

			showcommsCB.setSelected(showcommentsBool);
			showcommsCB.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent ae) {
					try {
						showcommentsBool = showcommsCB.isSelected();
					} catch (Exception commaction) {
						commaction.printStackTrace();
					}
				}
			});// end of showcommsCB.addActionListener
			manSchedCB.setSelected(setmanschedBool);
			manSchedCB.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent ae) {
					try {
						setmanschedBool = manSchedCB.isSelected();
					} catch (Exception manschedaction) {
						System.out.println("in method 'getSetup' of scBlockQuickLoad, exception manschedaction is:  "
								+ manschedaction.toString());
					}
				}
			});// end of manSchedCB.addActionListener

			JPanel panel1 = new JPanel(new BorderLayout());
			// Four rows of four cells each. The start-date row is padded with two empty labels so
			// its fields line up with the rows above.
			JPanel setuptop1P = new JPanel(new GridLayout(4, 1));
			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			setupPanel.add(panel1, BorderLayout.NORTH);
			setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			panel1.setBackground(panelbg);
			setuptop1P.setBackground(panelbg);
			setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));

			JPanel yrdistP = new JPanel(new GridLayout(1, 4));
			JPanel schactiveP = new JPanel(new GridLayout(1, 4));
			JPanel gdP = new JPanel(new GridLayout(1, 4));
			JPanel startdateP = new JPanel(new GridLayout(1, 4));
			schactiveP.setBackground(panelbg);
			yrdistP.setBackground(panelbg);
			gdP.setBackground(panelbg);
			startdateP.setBackground(panelbg);
			setuptop1P.add(yrdistP);
			setuptop1P.add(schactiveP);
			setuptop1P.add(gdP);

			setuptop1P.add(startdateP);
			yrdistP.add(yearLabel);
			yrdistP.add(yearC);
			yrdistP.add(distLabel);
			yrdistP.add(districtC);
			schactiveP.add(schoolLabel);
			schactiveP.add(schoolC);
			schactiveP.add(activeCB);
			schactiveP.add(asofsetupT);
			gdP.add(gradeLabel);
			gdP.add(gradeC);
			gdP.add(gradeToLabel);
			gdP.add(gradeToC);
			startdateP.add(startdateLabel);
			startdateP.add(startdateT);
			startdateP.add(new JLabel(""));
			startdateP.add(new JLabel(""));

			JPanel manschedP = new JPanel(new BorderLayout());
			manschedP.setBackground(panelbg);
			manschedP.add(manSchedCB, BorderLayout.NORTH);
			manschedP.add(showcommsCB, BorderLayout.SOUTH);

			panel1.add(setuptop1P, BorderLayout.NORTH);
			panel1.add(manschedP, BorderLayout.SOUTH);
			final UIButton okButton = new UIButton("Ok", "Save settings and close");
			UIButton cancelButton = new UIButton("Cancel", "Cancel settings");
			okButton.setBackground(panelbg);
			cancelButton.setBackground(panelbg);
			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);

			    okButton.addActionListener(new ActionListener() {

				        public void actionPerformed(ActionEvent e) {

					        try {
						            try {
							                // Before reading the new settings, the worker thread
							                // reference is dropped and the program objects are
							                // closed. Only the reference is nulled here; nothing
							                // in this method stops the thread.
							                scu.closeAll();
						            } catch (Exception e1) {
						            }

						            if (myThread != null) {
							                myThread = null;
						            }// end of if myThread NOT null...
						            closeprogobjects();

						            // Combo text may carry a description after the number, as in
						            // "2004 something". Only the part before the first space is
						            // kept.
						            String tyrS = StringUtil.scrub(yearC.getSelectedItem().toString());
						            int spaceLocI = -1;
						            spaceLocI = tyrS.indexOf(" ", 0);
						            if (spaceLocI > -1) {
							                tyrS = tyrS.substring(0, spaceLocI);
							                tyrS = tyrS.trim();
						            }// end of if spaceLoc > -1...
						            // If the year check rejects the year, the dialog stays open
						            // and no settings are saved.
						            CheckYourSchoolYear c = new CheckYourSchoolYear(setupDial, tyrS);
						            boolean response = c.performCheck();
						            if (response == false) {
							                return;
						            }
						            // userYearS changes only after the year check passes. The
						            // district, school and grades are read from the combos only
						            // after that point too.
						            userYearS = tyrS;

						            schoolDistrictS = StringUtil.scrub(districtC.getSelectedItem().toString());
						            spaceLocI = -1;
						            spaceLocI = schoolDistrictS.indexOf(" ", 0);
						            if (spaceLocI > -1) {
							                schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
							                schoolDistrictS = schoolDistrictS.trim();
						            }// end of if spaceLoc > -1...
						            schoolNumberS = StringUtil.scrub(schoolC.getSelectedItem().toString());
						            spaceLocI = -1;
						            spaceLocI = schoolNumberS.indexOf(" ", 0);
						            if (spaceLocI > -1) {
							                schoolNumberS = schoolNumberS.substring(0, spaceLocI);
							                schoolNumberS = schoolNumberS.trim();
						            }// end of if spaceLoc > -1...
						            userGradeS = StringUtil.scrub(gradeC.getSelectedItem().toString());
						            userToGradeS = StringUtil.scrub(gradeToC.getSelectedItem().toString());

					        } catch (Exception e2) {

						            e2.printStackTrace();
						            System.out.println("exception storeSetupEx is:  " + e2.toString());
					        }// end of try/catch storeSetupEx

					        if (userYearS == null)
						            userYearS = "";
					        userYearS = userYearS.trim();
					        if (schoolDistrictS == null)
						            schoolDistrictS = "";
					        schoolDistrictS = schoolDistrictS.trim();
					        if (schoolNumberS == null)
						            schoolNumberS = "";
					        schoolNumberS = schoolNumberS.trim();

					        // A blank value keeps the dialog open with a message, and nothing is
					        // loaded.
					        if (userYearS.equals("") || schoolDistrictS.equals("") || schoolNumberS.equals("") || userGradeS.equals("")
					                || userToGradeS.equals("")) {
						            new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
					        } else {

						            try {
							                // A reversed range is swapped, so "08" to "03" is
							                // stored as "03" to "08".
							                if (Functions.atoi(userToGradeS) < Functions.atoi(userGradeS)) {
								                    try {
									                        String tmpgdtS = userToGradeS;
									                        userToGradeS = userGradeS;
									                        userGradeS = tmpgdtS;
								                    } catch (Exception resetgdfromex) {
									                        System.out.println("in grade to combobox action, exception resetgdfromex is:  "
									                                + resetgdfromex);
								                    }
							                }// end of if grade from IS GREATER than grade TO...
						            }// end of try
						            catch (Exception checkgdtoex) {
							                System.out.println("exception checkgdtoex is:  " + checkgdtoex);
						            }

						            try {
							                GetSchoolName gsn = new GetSchoolName(schoolNumberS, userYearS, schoolDistrictS);
							                schoolNameS = gsn.schoolName;
							                gsn = null;
							                if (schoolNameS == null)
								                    schoolNameS = "";
							                schoolNameS = schoolNameS.trim();
						            }// end of try
						            catch (Exception getschname) {
							                getschname.printStackTrace();
						            }
						            // GetSchoolName may throw before schoolNameS is set, so the
						            // name is trimmed again here so the title never shows "null".
						            if (schoolNameS == null)
							                schoolNameS = "";
						            schoolNameS = schoolNameS.trim();

						            setTitle("Block Schedule Fast Loader  Site: " + schoolNumberS + " " + schoolNameS + " (" + userYearS + ")  "
						                    + "scBlockQuickLoad" + "  " + getVersion());
						           
						            userasofdateS = asofsetupT.getText();
						            if (userasofdateS == null)
							                userasofdateS = "";
						            userasofdateS = userasofdateS.trim();

						            startdateS = startdateT.getText();
						            if (startdateS == null)
							                startdateS = "";
						            startdateS = startdateS.trim();

						            try {
							                scBlockSchedFastLoaderLogic slog = new scBlockSchedFastLoaderLogic();
							                // The start date is turned into its SQL form with the
							                // data link. If that fails, startdateSQL keeps
							                // whatever value it had before.
							                startdateSQL = slog.convertStartDate(startdateS, dlink);
							                slog = null;
						            }// end of try
						            catch (Exception e2) {
							                e2.printStackTrace();
						            }

						            topinfoL.setText(toplabelS + " FOR YEAR:  " + userYearS);
						            DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");
						            dm.setVisible(true);
						            try {

							                // Block numbers are fixed for the chosen year,
							                // district and school before the students and blocks
							                // are loaded.
							                new scFixBlockNumbers(master, userYearS, schoolDistrictS, schoolNumberS, "");
							               
						            }// end of try...
						            catch (Exception callfixblocknumerr) {
							                System.out.println("exception callfixblocknumerr is:  " + callfixblocknumerr.toString());
							                callfixblocknumerr.printStackTrace();
						            }// end of catch...
						            // The old result sets are dropped so the two loads below fill
						            // the tables fresh.
						            stusRS = null;
						            blocksRS = null;
						            try {
						         
									showStudentList(setupDial.getContentPane());
							   
							    // Each "please wait" message is hidden and disposed once its load
							    // finishes, before the next one is shown.
							    try {
								dm.setVisible(false);
								dm.dispose();
								dm = null;
							    } catch (Exception e1) {
							    }

							    dm = new DisplayMessage("Selecting block records, please wait...");
							    dm.setVisible(true);
							    
								showMasterBlockList(setupDial.getContentPane());
								
							    try {
								dm.setVisible(false);
								dm.dispose();
								dm = null;
							    } catch (Exception e1) {
							    }

							                // On the first successful setup only, the initial load
							                // button is clicked on the user's behalf. startupBool
							                // is cleared first, so later setups do not repeat it.
							                if (startupBool) {
								                    startupBool = false;
								                    initloadB.doClick();
							                }// end of if startupBool

						            }// end of try
						            catch (Exception getinfo) {
							         
							                System.out.println("exception getinfo is:  " + getinfo);
							                System.out.println("unable to populate the tables");
						            }// end of catch getinfo

						            // This point is reached even when loading the tables failed.
						            // In that case the dialog still closes and the failure is only
						            // printed.
						            setupDial.setVisible(false);
						            setupDial.dispose();
						            return;
							   
					        }// end of else, values are NOT blank...

				        }// end of okButton actionPerformed
			    });// end of okButton.addActionListener

			cancelButton.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						scu.closeAll();
					} catch (Exception e1) {
					}
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});// end of cancelButton.addActionListener
			setupDial.addWindowListener(new WindowAdapter() {

				public void windowClosing(WindowEvent e) {
					try {
						scu.closeAll();
						setupDial.dispose();
					} catch (Exception e1) {
					}
				}
			});// end of setupDial.addWindowListener
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			setbuttonPanel.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			// The dialog is placed at the right edge of the screen and 30 pixels up from the
			// bottom, but never closer than 2 pixels to the top or left edge.
			int xposI = screenWidth - setupDial.getWidth();
			int yposI = screenHeight - setupDial.getHeight() - 30;
			if (xposI < 2)
				xposI = 2;
			if (yposI < 2)
				yposI = 2;
			setupDial.setLocation(xposI, yposI);
			// ***** Start help box stuff ***************************************************
			try {
				String msg = scUtility.readFile("[helpscBlockQuickLoad]");
				scUtility.manualsetredBoxBool = true;
				// The help box takes 75% of the space left of the dialog. For example, a
				// 1280-pixel-wide screen gives (1280 - 455) * .75 = 618.75, which the string cut
				// at "." turns into 618. The box's x position is then 618 pixels left of the
				// dialog.
				double sizeDbl = (screenWidth - setupDial.getWidth()) * .75;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null)
					sizeS = "";
				sizeS = sizeS.trim();
				if (sizeS.equals(""))
					sizeS = "0";
				if (sizeS.indexOf(".", 0) > -1)
					sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
				int redwidthI = Integer.parseInt(sizeS);
				scUtility.xposI = setupDial.getX() - redwidthI;
				scUtility.yposI = setupDial.getY();
				scUtility.showRedBox(setupDial, msg,  "Blocks Scheduler  02/26/2004", redwidthI, setupDial.getHeight(), false, true);
			}// end of try to show red box
			catch (Exception showsetupDial) {
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
			}// end of catch to show red box


			// ***** End help box stuff ******************************************************
			
			setupDial.setModal(true);
			setupDial.setVisible(true);
			
		} catch (Exception getSetupAllEx) { // end of try #1...
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			new showDialog(getContentPane(), "Unable to show the " + "setup dialog", true);
		} // end of catch #1...

	}// end of getSetup

    /**
     * Picks the "as of" date in MM/dd/yyyy form: the calendar start date if school has not started
     * yet, otherwise today. Returns "" when a formatted date is empty or an unexpected exception
     * occurs.
     */
    private String checkcurrvsstartdate()
    {
        String currdateS = "";
        try
        {
            String schstartdateS = getcalendarstartdate();
            if(schstartdateS==null){ schstartdateS = ""; }
            schstartdateS = schstartdateS.trim();
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();
            dateform.applyPattern(dateformat);
            currdateS = dateform.format(realDate.getTime());
            if(currdateS==null) { currdateS = ""; }
            currdateS = currdateS.trim();

            //if there is no start date in the calendar table, just use the current date.
            if(schstartdateS.equals("")) { return currdateS; }

            //if we get here, we have both a 'current date' from the system, as well as a 'start date' from the calendar table.
            //start checking to determine which to use for the as of date.
            GregorianCalendar currDateGC = new GregorianCalendar();
            GregorianCalendar schstartDateGC = new GregorianCalendar();

            FormatDate currfd = new FormatDate(currdateS);
            String currS = currfd.returnFormattedDate;

            FormatDate schdatefd = new FormatDate(schstartdateS);
            String schdateS = schdatefd.returnFormattedDate;

            if(currS==null) { currS = ""; }
            currS = currS.trim();

            if(schdateS==null) { schdateS = ""; }
            schdateS = schdateS.trim();

            //if either is empty, then return ""
            if(currS.equals("") || schdateS.equals("")) { return ""; }

            //make the gregorian calendar objects
            try { currDateGC = new GregorianCalendar(
                    Integer.parseInt(currS.trim().substring(0,4)),
                    Integer.parseInt(currS.trim().substring(5,7))-1,
                    Integer.parseInt(currS.trim().substring(8))); }
            catch(Exception createstartcalEx)
            {
                try { currDateGC = new GregorianCalendar(
                        Integer.parseInt(currS.trim().substring(6)),
                        Integer.parseInt(currS.trim().substring(0,2))-1,
                        Integer.parseInt(currS.trim().substring(3,5))); }
                catch(Exception createcurrgddate)
                {
                    System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  "+createcurrgddate.toString());
                    return currdateS;
                }
            }

            // Same two-layout parse as for today's date. If neither layout fits, today's date is
            // used instead of the start date.
            try { schstartDateGC = new GregorianCalendar(
                    Integer.parseInt(schdateS.trim().substring(0,4)),
                    Integer.parseInt(schdateS.trim().substring(5,7))-1,
                    Integer.parseInt(schdateS.trim().substring(8))); }
            catch(Exception createstartcalEx)
            {
                try { schstartDateGC = new GregorianCalendar(
                        Integer.parseInt(schdateS.trim().substring(6)),
                        Integer.parseInt(schdateS.trim().substring(0,2))-1,
                        Integer.parseInt(schdateS.trim().substring(3,5))); }
                catch(Exception createschstartgddate)
                {
                    System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  "+createschstartgddate.toString());
                    return currdateS;
                }
            }
            //ok, we now have objects of both dates in gregorian calendar format, do the comparison
            //if the comparison throws, an empty date is returned.
            try
            {
                // Returns whichever is later, today or the calendar start date. For example, today
                // 08/01/2024 with start 08/20/2024 gives the start date, and today 09/03/2024
                // gives today. Equal dates give today.
                if(currDateGC.before(schstartDateGC)) 
                { return schstartdateS; }
                else { return currdateS; }
            }
            catch(Exception compsdate){
                System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  "+compsdate.toString());
                return "";
            }
        }
        catch(Exception checkcurrdateerr)
        {
            System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  "+checkcurrdateerr.toString());
            return "";
        }
    }

    private void showDate(JTextField datetxt,Container inpane)
    {
        String curDateStr = datetxt.getText();
        try
        {
            // Bare digit entries get slashes: "010524" becomes "01/05/24" and "01052024" becomes
            // "01/05/2024". Other lengths pass through unchanged.
            if(curDateStr.length()==6)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }
            else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
            {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }
            if (curDateStr != null)
            {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null)
            {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            // The formatted result is written back into the same field, replacing what the user
            // typed.
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);
        } catch (Exception  showgetasofdateerr)
        {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            // The dialog is attempted only with a container, and a failure while showing it is
            // ignored, so this method never throws.
            if (inpane != null)
            {
                try
                {
                    new showDialog(inpane, "Unable to show the date dialog", true);
                } catch (Exception showdialogerr)
                {
                }
            }
        }
    }

    /**
     * Returns null after a query error. Otherwise it returns the result set even when it is empty,
     * after telling the user nothing matched.
     */
    private ResultSet getStus(Container inpane)
    {
        ResultSet returnRS = null;
        // Grades are compared as numbers through to_number, so "09" and "9" both fall in the range
        // 9 to 12.
        String selectS = "select stlname,stfname,stmidname,stsidno,stgrade,stfloat8,sthomeroom,stdistrict,stschool, stgender from stu0001 where styear = ? and stdistrict = ? and stschool = ? and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00') <= ?) ";
        boolean useactiveBool = false;
        String tdateS = "";
        if(activeCB.isSelected())
        {
            tdateS = asofsetupT.getText();
            if(tdateS==null) { tdateS = ""; }
            tdateS = tdateS.trim();
            if(!(tdateS.equals("")))
            {
                // A student counts as active on the date if they entered on or before it and
                // either have not left or leave after it. Both placeholders receive the same date
                // text.
                selectS+=" and (stedate is null or stedate <=  ?) ";
                selectS+=" and (stldate is null or stldate > ?) ";
                useactiveBool = true;
            }
            else { System.out.println("tdateS was empty, so did not include as of date"); }
        }
        // Each appended piece ends with a space, so "order by" never runs into the previous
        // clause.
        selectS+= "order by stlname,stfname,stmidname";

        PreparedStatement stuPS = null;
        boolean errshownBool = false;
        try {
            stuPS = dlink.prepareStatement(selectS, false);
            stuPS.setString(1, userYearS);
            stuPS.setString(2, schoolDistrictS);
            stuPS.setString(3, schoolNumberS);
            // A grade that is not an integer throws NumberFormatException here, which lands in the
            // catch below and shows the access error dialog.
            stuPS.setInt(4, Integer.parseInt(userGradeS));
            stuPS.setInt(5, Integer.parseInt(userToGradeS));
            // Parameters 6 and 7 exist only when the active-date clauses were appended. Binding
            // them otherwise would fail on a missing placeholder.
            if(useactiveBool)
            {
                stuPS.setString(6, tdateS);
                stuPS.setString(7, tdateS);
            }
            
            System.out.println(); System.out.println("in method 'getStus()', query to get student recs is:  "+stuPS.toString()); System.out.println();

            returnRS = stuPS.executeQuery();
        } catch (Exception getStusEx)
        {
            System.out.println("in 'getStus()', exception getStusEx is:  " + getStusEx);
            System.out.println("query in 'getStus()' was:  " + selectS);
            new showDialog(getContentPane(), "Unable to access student records", true);
            errshownBool = true;
            returnRS = null;
        }
        //check to see if we got a recordset...
        try {
            // first() moves the cursor to the first row, which needs a scrollable result set.
            // Callers call first() again before reading. errshownBool keeps an empty-result
            // message from following the error dialog.
            if ((returnRS == null || returnRS.first() == false) && errshownBool == false)
            {
                String stumsgS = "No student records were selected for:\n\n"
                        + "Year:  " + userYearS + "\n"
                        + "District:  " + schoolDistrictS + "\n"
                        + "School:  " + schoolNumberS + "\n"
                        + "Grade Range:  " + userGradeS + " to " + userToGradeS + "\n";
                if(useactiveBool) {stumsgS+="Active Students As Of:  "+tdateS+"\n";}
                new showDialog(inpane, stumsgS, true);
            }
        } catch (Exception shownostumsg)
        {
            System.out.println("in method 'getStus()', exception shownostumsg is:  " + shownostumsg.toString());
        }
        return returnRS;
    }

    private ResultSet getBlocks(Container inpane, String inorderbyS)
    {
        ResultSet returnRS = null;
        if(inorderbyS==null){ inorderbyS = ""; }
        inorderbyS = inorderbyS.trim();
        // The caller's text is appended verbatim after the where clause, so it must be a complete
        // "order by ..." clause or empty. Empty means block order by number, group, period and
        // course.
        if(inorderbyS.equals("")) { inorderbyS = "order by blno, blcorgp, blcorpd, blcor"; }
        String selectS = "select * from blocks where blyear=? and bldistrict = ? and blschool = ? ";
        if(!inorderbyS.equals("")) {selectS+=inorderbyS;}

        PreparedStatement blkPS = null;
        try {
            blkPS = dlink.prepareStatement(selectS, false);
            blkPS.setString(1, userYearS);
            blkPS.setString(2, schoolDistrictS);
            blkPS.setString(3, schoolNumberS);

            returnRS = blkPS.executeQuery();
        } catch (Exception getblkex)
        {
            System.out.println("in 'getBlocks()', exception getblkex is:  " + getblkex);
            System.out.println("query in 'getBlocks()' was:  " + selectS);
            new showDialog(inpane, "Unable to access block records.  " + getblkex.getMessage(), true);
            returnRS = null;
        }

        try {
            // Also reached after a failed query, so the user may see both the error and the "no
            // records" dialog.
            if (returnRS == null || returnRS.first() == false)
            {
                String blkmsgS = "No block records were selected for:\n\n"
                        + "District:  " + schoolDistrictS + "\n"
                        + "School:  " + schoolNumberS + "\n";
                new showDialog(inpane, blkmsgS, true);
            }
        } catch (Exception testblkserr)
        {
            System.out.println("exception testblkerr is:  " + testblkserr.toString());
        }
        return returnRS;
    }

    /**
     * Builds one row per student from the result set. It returns an empty vector for a null or
     * empty set, and the rows collected so far if reading fails partway.
     */
    private Vector createstuvector(ResultSet instusRS)
    {
        Vector returnV = new Vector(1,1);
        try
        {
            if(instusRS==null) { return returnV; }
            if(instusRS.first()==false) { return returnV; }
            do
            {
                String lnameS = "", fnameS = "", mnameS = "", gdS = "", blknoS = "", hroomS = "", sidnoS = "",distS = "",schS = "",genderS = "";

                lnameS = instusRS.getString("stlname");
                fnameS = instusRS.getString("stfname");
                mnameS = instusRS.getString("stmidname");
                gdS = instusRS.getString("stgrade");
                blknoS = instusRS.getString("stfloat8");
                hroomS = instusRS.getString("sthomeroom");
                sidnoS = instusRS.getString("stsidno");
                distS = instusRS.getString("stdistrict");
                schS = instusRS.getString("stschool");
                genderS = instusRS.getString("stgender");

                if(lnameS==null) { lnameS = ""; }
                lnameS = lnameS.trim();

                if (fnameS == null) { fnameS = ""; }
                fnameS = fnameS.trim();

                if (mnameS == null) { mnameS = ""; }
                mnameS = mnameS.trim();

                if (gdS == null) { gdS = ""; }
                gdS = gdS.trim();
                
                if (blknoS == null) { blknoS = ""; }
                blknoS = blknoS.trim();

                if (hroomS == null) { hroomS = ""; }
                hroomS = hroomS.trim();

                if (sidnoS == null) { sidnoS = ""; }
                sidnoS = sidnoS.trim();

                if (distS == null) { distS = ""; }
                distS = distS.trim();

                if (schS == null) { schS = ""; }
                schS = schS.trim();

                if (genderS == null) { genderS = ""; }
                genderS = genderS.trim();

                // Only the digits after the first '.' of stfloat8 are kept as the block number.
                // For example, "3.12" becomes "12"; a value without a '.' is kept whole.
                int decposI = blknoS.indexOf(".", 0);
                if(decposI>-1)
                {
                    try { blknoS = blknoS.substring(decposI+1, blknoS.length()); } catch(Exception blknoerr) { System.out.println("exception blknoerr is:  "+blknoerr+", for sidno:  "+sidnoS); }
                    blknoS = blknoS.trim();
                }

                // Row layout the table relies on: selected flag (starts false), "Last, First
                // Middle", grade, block, homeroom, student id, gender, district, school.
                Vector colsV = new Vector(1,1);
                colsV.addElement(new Boolean(false));
                colsV.addElement(lnameS+", "+fnameS+" "+mnameS);
                colsV.addElement(gdS);
                colsV.addElement(blknoS);
                colsV.addElement(hroomS);
                colsV.addElement(sidnoS);
                colsV.addElement(genderS);
                colsV.addElement(distS);
                colsV.addElement(schS);

                returnV.addElement(colsV);
            } while(instusRS.next());
        }
        catch(Exception crstuverr) { System.out.println("in method 'createstuvector', exception crstuverr is:  "+crstuverr); }
        return returnV;
    }

    /**
     * Builds one header row per distinct block that has a grade, a homeroom teacher and a number
     * above 0.
     */
    private Vector createblkheadvector(ResultSet inblocksRS)
    {
        Vector returnV = new Vector(1, 1), addedBlksV = new Vector(1, 1);
        HashMap blkcntsHM = getblockcountHM();
        try
        {
            if (inblocksRS == null || inblocksRS.first() == false) { return returnV; }
            do
            {
                String blknoS = "", blkgdS = "", blkloadS = "", blkhrteaS = "", blkhroomnumS = "", blkdescS = "", distS = "", schS = "", blksectS = "",blknameS="",blockhrteaidS="";

                blknoS = inblocksRS.getString("blno");
                if(blknoS==null) { blknoS = ""; }
                blknoS = blknoS.trim();

                // continue in a do-while still runs next(), so the loop advances. Only the first
                // row for each block number is used, because addedBlksV records it and rows come
                // ordered by block number.
                if (blknoS.equals("") || addedBlksV.contains(blknoS)) { continue; }

                // The load comes from the count map keyed by the trimmed block number. A block
                // missing from the map shows "0".
                if(blkcntsHM.containsKey(blknoS)) { blkloadS = blkcntsHM.get(blknoS).toString(); }
                if(blkloadS==null) { blkloadS = ""; }
                blkloadS = blkloadS.trim();
                if(blkloadS.equals("")) { blkloadS = "0"; }

                blkgdS = inblocksRS.getString("blhrgrade");
                blkhrteaS = inblocksRS.getString("blhrtea");
                blkhroomnumS = inblocksRS.getString("blhroom");
                blkdescS = inblocksRS.getString("blnotes");
                distS = inblocksRS.getString("bldistrict");
                schS = inblocksRS.getString("blschool");
                blksectS = inblocksRS.getString("blresec");
                blknameS = inblocksRS.getString("blname");
                blockhrteaidS = inblocksRS.getString("blchar0");  //homeroom teacher kept in char0
                if(blockhrteaidS==null) { blockhrteaidS = ""; }
                blockhrteaidS = blockhrteaidS.trim();

                if (blkgdS == null) { blkgdS = ""; }
                blkgdS = blkgdS.trim();

                if (blkhrteaS == null) { blkhrteaS = ""; }
                blkhrteaS = blkhrteaS.trim();

                if (blkhroomnumS == null) { blkhroomnumS = ""; }
                blkhroomnumS = blkhroomnumS.trim();

                if (blkdescS == null) { blkdescS = ""; }
                blkdescS = blkdescS.trim();

                if (distS == null) { distS = ""; }
                distS = distS.trim();
                
                if (schS == null) { schS = ""; }
                schS = schS.trim();

                if (blksectS == null) { blksectS = ""; }
                blksectS = blksectS.trim();

                if (blknameS == null) { blknameS = ""; }
                blknameS = blknameS.trim();
                
                int blknoI = 0;
                // A non-numeric block number leaves blknoI at 0, so that block is left out by the
                // check below.
                try { blknoI = Integer.parseInt(blknoS); } catch(Exception cnum) {cnum.printStackTrace();}
                
                if(!blkhrteaS.equals("") && !blkgdS.equals("") && blknoI>0)
                //only add them if they have a grade and an hr tea.  also block must be above 0.
                {
                    addedBlksV.addElement(blknoS);
                    // Header row layout: number, grade, load, homeroom teacher, name, room, notes,
                    // district, school, homeroom teacher id.
                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(blknoS);
                    colsV.addElement(blkgdS);
                    colsV.addElement(blkloadS);
                    colsV.addElement(blkhrteaS);
                    colsV.addElement(blknameS); //bl name in database
                    colsV.addElement(blkhroomnumS);
                    colsV.addElement(blkdescS);
                    colsV.addElement(distS);
                    colsV.addElement(schS);
                    colsV.addElement(blockhrteaidS);
                    returnV.addElement(colsV);
                }

            } while (inblocksRS.next());
        } catch (Exception crblkverr)
        {
            System.out.println("in method 'createblkheadvector', exception crblkverr is:  " + crblkverr);
        }

        return returnV;
    }

    /**
     * Returns the blload of the first matching block that has a section. It returns "" for a null
     * or empty set, and "0" when nothing matches or reading fails.
     */
    private String getblkloadcnt(ResultSet inblocksRS,String inblocknumS)
    {
        Vector returnV = new Vector(1, 1);
        try
        {
            if (inblocksRS == null) { return ""; }
            if (inblocksRS.first() == false) { return ""; }
            do
            {
                String blknoS = "", blkloadS = "",blksectS="";

                blknoS = inblocksRS.getString("blno");
                blkloadS = inblocksRS.getString("blload");
                blksectS = inblocksRS.getString("blresec");
                
                if(blknoS==null) { blknoS = ""; }
                blknoS = blknoS.trim();

                if(blkloadS==null) { blkloadS = ""; }
                blkloadS = blkloadS.trim();
                
                if(blksectS==null) { blksectS = ""; }
                blksectS = blksectS.trim();
                // Rows with an empty blresec are never matched, even when the block number
                // matches.
                if(blksectS.equals("")) { continue; } //skip blocks without a section

                // The incoming number is compared untrimmed against the trimmed blno, so
                // surrounding spaces in it prevent a match.
                if(blknoS.equals(inblocknumS)) { return blkloadS; }

            } while (inblocksRS.next());
        } catch (Exception getblkcnt)
        {
            System.out.println("in method 'getblkloadcnt', exception getblkcnt is:  " + getblkcnt);
        }
        
        return "0";
    }

	private void showreschedtable(Vector tablesInfoV,Container inpane) {
	/**Method for populating the block header table 
	*/
		try {
			try {
				// The first call has no scrollpane to remove yet, so any failure here is ignored
				// and the rebuild goes ahead.
				remidP.remove(reschedSP); //Remove the table if already viewing one
			}catch(Exception e1) {}
			// The old table is cleared here, but a new JTable is created below. Fields that refer
			// to the old table must be reassigned before the listeners are added.
			reschedTbl.removeAll();
			remidP.revalidate(); remidP.repaint();
			//Each time this method is invoked, the table vectors are joined to a new
			//instance of our tablemodel
			//Calls the 'blkquickloadreschedTblModel' constructor and passes as arguments, 
			//a vector of the queried table rows; a vector of the table header titles; 
			//a value for the number of rows in the table; and a value for the number of 
			//columns in the table
			mblkreschedquickloadM = new blkquickloadreschedTblModel(
			tablesInfoV,myreschedtableheadersV,tablesInfoV.size(),myreschedtableheadersV.size());
			
			//This object is used for columns sorting in JTable
			fastblkreschedtableSorter = new pams.misc.TableSorter(mblkreschedquickloadM);
			//Once the scrollpane is created with our table, which is constructed with the tablemodel,
			//we will then lockdown the settings for how this table grid is rendered
			reschedTbl = new JTable(fastblkreschedtableSorter);
			
			//Turns on sorter editing when the block change check box is selected
			checkReschedBlockChangeTo.addChangeListener(new ChangeListener() {public void stateChanged(ChangeEvent e) {
				// The checkbox only turns sorter editing on. Editing is turned off again only by a
				// press on the table header, not by unchecking the box.
				if(checkReschedBlockChangeTo.isSelected()) {
					fastblkreschedtableSorter.editing = true;}
				}
			});		
			//Install a mouse listener for the TableHeader
			fastblkreschedtableSorter.addMouseListenerToHeaderInTable(reschedTbl,checkReschedBlockChangeTo);
			
			//Do not allow users to change table column order
			reschedTbl.getTableHeader().setReorderingAllowed(false);
			
			//Allow only one cell to be selected at a time
			reschedTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			//Allows for cells, but not rows to be highlight
			reschedTbl.setCellSelectionEnabled(true);
			//Disables auto resizing - JTable columns hold their initial size / width
			reschedTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			//Now put the table into the scrollpane
			reschedSP = new JScrollPane(reschedTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The 690 by 375 size sets the visible area only. With auto resize off, wider columns
			// scroll horizontally.
			reschedTbl.setPreferredScrollableViewportSize(new Dimension(690,375));			
			
			//Modifies the header
			//the horizontal column headers -- MouseEvent catches user when clicks on column header
			JTableHeader aHeader = reschedTbl.getTableHeader();	
			aHeader.setReorderingAllowed(false);

			// Any press on the header, including a sort click, ends editing mode in the sorter.
			aHeader.addMouseListener(new MouseAdapter() {public void mousePressed(MouseEvent me) {
				//If user clicks the header, turn off sorter editing
				fastblkreschedtableSorter.editing = false;
			}});

			//This mouseListener is really about check boxes and user choices
			reschedTbl.addMouseListener(new MouseAdapter() { public void mousePressed(MouseEvent e) { 
				try {
					int selectedRowI = reschedTbl.getSelectedRow(); //Returns -1 for no choice
					int colClickedI = reschedTbl.getSelectedColumn(); //Returns -1 for no choice
					// Each press reads the cell the JTable has already selected, which is why the
					// selection is cleared afterwards. Clicking the "LD" column opens the roster,
					// and clicking any other column toggles the row's check cell.
					if((selectedRowI > -1) && (colClickedI != gettablecolnumbyheadname("LD",reschedTbl))) {
					//No selection is -1, so must be zero or more
						//The check that must fill the cell is in the 0 cell
						Object tmpObj = null;
						// The row index comes from the view but is passed straight to the sorter
						// model. Both therefore use the same row order, and the check value is
						// always held in column 0.
						tmpObj = reschedTbl.getModel().getValueAt(selectedRowI,0);
						String tmpS = "";
						if(tmpObj != null) { tmpS = tmpObj.toString(); 
							//Toggles the check mark
							if(tmpS.trim().equals("false")) { 
								//Set the cell to true
								reschedTbl.getModel().setValueAt(new Boolean(true),selectedRowI,0); }
							else { //Set the cell to false
								reschedTbl.getModel().setValueAt(new Boolean(false),selectedRowI,0); } 
						}else System.out.println("tmpObj was null when selected in reschedTbl mouse listener");

						// Clearing the selection lets a second press on the same cell toggle it
						// again. A row that is still selected would otherwise keep the old
						// selection.
						reschedTbl.getSelectionModel().clearSelection();
                    } else if((selectedRowI > -1) && (colClickedI == gettablecolnumbyheadname("LD",reschedTbl))) {
						try {
							//Show the block roster
							String selblknoS = reschedTbl.getModel().getValueAt(selectedRowI,
                            gettablecolnumbyheadname("BLK",reschedTbl)).toString();
							// toString() never returns null here. A null cell value would instead
							// throw before this point and be caught below, where the roster error
							// dialog is shown.
							if(selblknoS == null) { selblknoS = ""; } selblknoS = selblknoS.trim();
							String utdistS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("DIST",reschedTbl)).toString();
							if(utdistS == null) { utdistS = ""; } utdistS = utdistS.trim();
							String utschS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("SCH",reschedTbl)).toString();
							if(utschS == null) { utschS = ""; } utschS = utschS.trim();
							//District and school information is passed along from the selected row
							if(selblknoS.equals("")||utdistS.equals("")||utschS.equals("")) {
								new showDialog(inpane,
								"Unable to show student roster.\n" +
								"\nInvalid block found."+
								"\n\nCheck for a valid blocknumber, district and school.\n",true);;
							}else {
								// Homeroom, block name and room number are only used in the roster
								// heading, so an empty value is passed on as it is.
								String uthteaS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HMRM",reschedTbl)).toString();
								if(uthteaS == null) { uthteaS = ""; } uthteaS = uthteaS.trim();
								String utblknameS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK NAME",reschedTbl)).toString();
								if(utblknameS == null) { utblknameS = ""; } utblknameS = utblknameS.trim();
								String utblkhrroomnumS = reschedTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HRM #",reschedTbl)).toString();
								if(utblkhrroomnumS == null) { utblkhrroomnumS = ""; } utblkhrroomnumS = utblkhrroomnumS.trim();
								
								//Passes along identifiers for building roster heading with 
								//district and school, and teacher and room name info
								showblkroster(selblknoS,inpane,utdistS,utschS,uthteaS,utblknameS,utblkhrroomnumS);
							}
						}catch(Exception showblkrostall){
							System.out.println("exception showblkrostall is:  "+showblkrostall);
							new showDialog(inpane,"Unable to show student roster.",true);
						}
					}
				}catch(Exception valChEx) { System.out.println("in 'mouseListener' for reschedTbl, exception valChEx is:  "+valChEx.toString()); }
				}
			}); 
			
			// This runs after the table is built, so the sizes and tooltips apply to the new
			// instance.
			setreschedColumnSizes(); //Method for defining row height and column width
			setreschedColumnTips();	//Method for defining column tooltips

			//Adds the scrollpane containing our table, finally!
			remidP.add(reschedSP);

			//Allow this change to take place
			remidP.revalidate(); remidP.repaint();
		}catch(Exception allEx) {
			// If anything fails while rebuilding, the error is logged and a dialog is shown. The
			// panel may then be left without a table.
			System.out.println("in 'showreschedtable', exception allEx is: "+allEx);
			new showDialog(inpane,"Unable to show the block header selection table.",true);
		}
	}//End of method 'showreschedtable'

	//Method for threads
	public void stopsingle() {
    //Close the progress objects and release the worker thread
		try { 
			// The progress objects are closed first, then the bar is hidden and disposed. A failed
			// dispose is logged and does not stop the thread reference from being released.
			closeprogobjects(); 
			//Hide and dispose of the progress bar if it exists
			if(mypBar != null) { 
				try { mypBar.setVisible(false); mypBar.dispose(); }
				catch(Exception mypBardisposeEx) { 
					System.out.println("inside of 'stopsingle()', exception mypBardisposeEx is:  "+
					mypBardisposeEx); 
					System.out.println("unable to dispose of the progress bar");
				}
			}
			// This only drops the reference. The worker is not interrupted, so it may still be
			// running, which the message below warns about.
			if(singleT != null) { singleT = null; }
		} catch(Exception threadStopEx) {
			System.out.println("in 'stopsingle()', exception threadStopEx is:  "+threadStopEx);
			System.out.println("possible that the thread is still active");
		}
	}

	// schedules the selected students into the single course chosen from the master schedule records in memory
	private class singlecourseThread extends Thread	{
		public void run() {
			try {
				showProcessingMsg();
				pbar.setVisible(false);

				try {
					processLabel.setText("Locating the master schedule record, please wait...");
					processPanel2.repaint();
					// The panel is painted directly so the new text shows while this thread keeps
					// working.
					processPanel.paint(processPanel.getGraphics());
				} catch (Exception upproginfoex1) {
					System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
					System.out.println("was trying to update the progress bar");
				}

				// get the master schedule information for the selected course
				try {
					boolean recfoundBool = false;
					String teaS = "";
					String selS = "";
					String idS = "";

					String crsS = "";
					String gdS = "";
					String s1S = "";
					String s2S = "";
					String s3S = "";
					String s4S = "";
					String sectS = "";
					String pdS = "";
					String npS = "";
					String rmS = "";

					String monS = "";
					String tueS = "";
					String wedS = "";
					String thuS = "";
					String friS = "";
					String satS = "";
					String dowS = "";
					String rschoolS = "";
					String rdistrictS = "";
					// first() also rewinds the shared result set, so the search always starts at
					// the first record.
					if (resoRS == null || !resoRS.first()) {
						// no master schedule records to search
						new showDialog(thisPane, "No master schedule records are available in memory.\n", true);
						// stopsingle is called before each early return. The normal path calls it
						// once after the loop, together with the finish dialog.
						stopsingle();
						return;
					}

					scSchedprdRecordUtility sutil = new scSchedprdRecordUtility();
					PamsData tmpPD;
					String stcodeS = "";
					String ststdS = "";

					do {
						sectS = resoRS.getString("resection");
						if (sectS == null)
							sectS = "";
						sectS = sectS.trim();
						// Only the first record whose trimmed section equals singleSectS is used.
						// The loop breaks there, so any later record with the same section is
						// never read.
						if (sectS.equals(singleSectS)) {
							teaS = resoRS.getString("reteacher");
							if (teaS == null)
								teaS = "";
							teaS = teaS.trim();
							idS = resoRS.getString("restaffnum");
							if (idS == null)
								idS = "";
							idS = idS.trim();
							crsS = resoRS.getString("recourse");
							if (crsS == null)
								crsS = "";
							crsS = crsS.trim();

							s1S = resoRS.getString("resemester");
							if (s1S == null)
								s1S = "";
							s1S = s1S.trim();
							// Any semester flag other than exactly "Y", including null or blank,
							// is treated as "N". The count and the semester checks below rely on
							// only "Y" and "N" existing.
							if (!s1S.equals("Y"))
								s1S = "N";
							s2S = resoRS.getString("resemester2");
							if (s2S == null)
								s2S = "";
							s2S = s2S.trim();
							if (!s2S.equals("Y"))
								s2S = "N";
							s3S = resoRS.getString("resemester3");
							if (s3S == null)
								s3S = "";
							s3S = s3S.trim();
							if (!s3S.equals("Y"))
								s3S = "N";
							s4S = resoRS.getString("resemester4");
							if (s4S == null)
								s4S = "";
							s4S = s4S.trim();
							if (!s4S.equals("Y"))
								s4S = "N";

							pdS = resoRS.getString("reperiod");
							if (pdS == null)
								pdS = "";
							pdS = pdS.trim();
							rmS = resoRS.getString("reroom");
							if (rmS == null)
								rmS = "";
							rmS = rmS.trim();
							npS = resoRS.getString("renumperiods");
							if (npS == null)
								npS = "";
							npS = npS.trim();
							rschoolS = resoRS.getString("reschool");
							if (rschoolS == null)
								rschoolS = "";
							rschoolS = rschoolS.trim();
							rdistrictS = resoRS.getString("redistrict");
							if (rdistrictS == null)
								rdistrictS = "";
							rdistrictS = rdistrictS.trim();

							gdS = resoRS.getString("regrade");
							if (gdS == null)
								gdS = "";
							gdS = gdS.trim();
							monS = resoRS.getString("remon");
							if (monS == null)
								monS = "";
							monS = monS.trim();
							tueS = resoRS.getString("retue");
							if (tueS == null)
								tueS = "";
							tueS = tueS.trim();
							wedS = resoRS.getString("rewed");
							if (wedS == null)
								wedS = "";
							wedS = wedS.trim();
							thuS = resoRS.getString("rethu");
							if (thuS == null)
								thuS = "";
							thuS = thuS.trim();
							friS = resoRS.getString("refri");
							if (friS == null)
								friS = "";
							friS = friS.trim();
							satS = resoRS.getString("resat");
							if (satS == null)
								satS = "";
							satS = satS.trim();
							// The meeting days are built in a fixed M T W R F S order, one letter
							// per non-blank day column. For example, remon and rewed set with the
							// rest blank gives "MW".
							if (!monS.equals(""))
								dowS = "M";
							if (!tueS.equals(""))
								dowS = dowS + "T";
							if (!wedS.equals(""))
								dowS = dowS + "W";
							if (!thuS.equals(""))
								dowS = dowS + "R";
							if (!friS.equals(""))
								dowS = dowS + "F";
							if (!satS.equals(""))
								dowS = dowS + "S";

							recfoundBool = true;
							break;
						}
					} while (resoRS.next());

					if (!recfoundBool) {
						new showDialog(thisPane, "The selected master schedule record is no\nlonger stored in memory.  No students can be scheduled.\n", true);
						stopsingle();
						return;
					}

					// This counts how many of the four semesters the section meets, from 0 to 4.
					// With 0, no student gets an insert, although the deletions below still run.
					int numsemeI = 0;
					if (s1S.equals("Y"))
						numsemeI++;
					if (s2S.equals("Y"))
						numsemeI++;
					if (s3S.equals("Y"))
						numsemeI++;
					if (s4S.equals("Y"))
						numsemeI++;

					try {
						processLabel.setText("Scheduling the students for the single course");
						processPanel2.repaint();
						processPanel.paint(processPanel.getGraphics());
					} catch (Exception upproginfoex1) {
						System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
						System.out.println("was trying to update the progress bar");
					}

					String mlastsidnoS = "";
					String ssidnoS = "";
					String slnameS = "";
					String sfnameS = "";
					String smidnameS = "";
					String sgenderS = "";
					String snameS = "";
					boolean genderOkBool;
					int comlocI, spclocI, spcloc2I;
					// The SEL, SIDNO, NAME, G and BLK columns are found by their header names, so
					// the table's column order can change.
					for (int tI = 0; tI < stusTbl.getModel().getRowCount(); tI++) {
						selS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("SEL", stusTbl)).toString();
						if (selS == null)
							selS = "";
						selS = selS.trim();
						ssidnoS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("SIDNO", stusTbl)).toString();
						if (ssidnoS == null)
							ssidnoS = "";
						ssidnoS = ssidnoS.trim();
						// Rows are skipped when unselected or when their SIDNO equals the previous
						// row's. Only back-to-back repeats are caught, because mlastsidnoS is
						// updated after every row, selected or not.
						if (selS.equals("true") && (!ssidnoS.equals(mlastsidnoS))) {
							// schedule this student for this section for all sem
							// who is this student ?
							snameS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("NAME", stusTbl)).toString();
							if (snameS == null)
								snameS = "";
							snameS = snameS.trim();
							sgenderS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("G", stusTbl)).toString();
							if (sgenderS == null)
								sgenderS = "";
							sgenderS = sgenderS.trim();
							// make sure we can put that gender into this section
							genderOkBool = true;
							// Gender is checked only when selstdS is M or F, ignoring case. Any
							// other value lets every student in.
							if ((selstdS.toUpperCase().equals("M") || selstdS.toUpperCase().equals("F")) && (!sgenderS.toUpperCase().equals(selstdS.toUpperCase()))) {
								genderOkBool = false;
							}

							slnameS = "";
							sfnameS = "";
							smidnameS = "";
							// The name is read as "last,first middle". The last name is everything
							// before the comma. The first name runs from after the comma to the
							// second space, and the rest is the middle name. When there is no
							// comma, the whole text is the last name. When the first space comes
							// before the comma, the first and middle names stay empty.
							if (snameS.length() > 0) {
								comlocI = snameS.indexOf(",", 0);
								if (comlocI > -1) {
									try {
										slnameS = snameS.substring(0, comlocI);
										spclocI = snameS.indexOf(" ", 0);
										if ((spclocI > -1) && (spclocI > comlocI)) {
											spcloc2I = snameS.indexOf(" ", (spclocI + 1));
											if (spcloc2I > -1) {
												sfnameS = snameS.substring((comlocI + 1), spcloc2I);
												smidnameS = snameS.substring((spcloc2I + 1), snameS.length());
											} else {
												sfnameS = snameS.substring((comlocI + 1), snameS.length());
												smidnameS = "";
											}
										}

									} catch (Exception getnameerr2) {
										System.out.println("exception getnameerr2 is:  " + getnameerr2);
									}
								} else {
									slnameS = snameS;
									sfnameS = "";
									smidnameS = "";
								}
							}
							// get this student's block no.
							String stublknoS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("BLK", stusTbl)).toString();
							if (stublknoS == null)
								stublknoS = "";
							stublknoS = stublknoS.trim();

							try {
								processLabel.setText("Processing student:  " + slnameS + ", " + sfnameS + " " + smidnameS);
								processPanel2.repaint();
								processPanel.paint(processPanel.getGraphics());
							} catch (Exception upproginfoex1) {
								System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
								System.out.println("was trying to update the progress bar");
							}

							if (!sectS.equals("")) {
								// clean up if scheduling over existing schedule records
								for (int gpI = 1; gpI < 5; gpI++) {
									try {
										HashMap paramHM = new HashMap();
										paramHM.put("delreasonS", "Block fast loader - single course action");
										paramHM.put("yearS", userYearS);
										paramHM.put("districtS", rdistrictS);
										paramHM.put("schoolS", rschoolS);
										paramHM.put("sidnoS", ssidnoS);
										paramHM.put("sectionS", sectS);
										paramHM.put("semestersS", "'" + String.valueOf(gpI) + "'");
										paramHM.put("lognameS", lognameS);
										paramHM.put("startdateS", "");
										paramHM.put("dbaseS", "schedprd");
										paramHM.put("writeToSchedChgB", new Boolean(true));
										paramHM.put("enddateS", "");
										paramHM.put("callingprognameS", "Block Fast Loader");

										tmpPD = sutil.deleteStudentSchedulesBySectSem(new PCLDataLink(master.getConnection()), null,
												paramHM);
										paramHM = null;
										// reduce the section counts in reso by the number of deleted records
										if (tmpPD != null) {
											try {
												Vector tV = tmpPD.get_ROWS();
												if (tV == null)
													tV = new Vector(1, 1);
												String delcntS;
												if (tV.size() > 0) {
													delcntS = tV.elementAt(0).toString();
													if (delcntS == null)
														delcntS = "";
													delcntS = delcntS.trim();
													// A nonzero deleted count is passed negated. For
													// example, 3 deleted rows lower the section count
													// for that semester by 3.
													if ((!delcntS.equals("")) && (!delcntS.equals("0"))) {
														if (!sectS.equals(""))
															updateresocnts(sectS, String.valueOf(gpI), (0 - (Integer.parseInt(delcntS))), rdistrictS, rschoolS, resoF.getContentPane());
													}
												}
												delcntS = null;
												tV = null;
											} catch (Exception upcnt) {
												upcnt.printStackTrace();
											}
										}

										tmpPD = null;
									} catch (Exception e) {
									}
								}
							}

							// make sure this student can fit into this section
							if ((numsemeI > 0) && (numsemeI < 5) && (genderOkBool)) {
								PreparedStatement inschedPS = null;
								for (int nsemeI = 1; nsemeI < 5; nsemeI++) {
									// make sure this section meets in this semester
									if (((nsemeI == 1) && (s1S.equals("Y"))) || ((nsemeI == 2) && (s2S.equals("Y"))) || ((nsemeI == 3) && (s3S.equals("Y"))) || ((nsemeI == 4) && (s4S.equals("Y")))) {
										try {
											// before inserting the record, check for an existing record
											boolean inschedBool = false;
											try {
												System.out.println("***** about to check for existing schedule record (2)");
												// The lookup is by year, district, school, student,
												// course and grade. If it finds a row, the new row
												// is written with scschtype 'A', otherwise with an
												// empty value.
												scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master, userYearS, rdistrictS, rschoolS, ssidnoS, crsS, gdS, true, true);
												if (cr != null) {
													inschedBool = cr.checkexisting();
												}
											} catch (Exception checkexist3) {
												System.out.println("exception checkexist3 in 'scBlockQuickLoad.java' is:  " + checkexist3);
											}

											String insschedS = "insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec,sccor, sctea, scgrade, scdow,  scyear, scschool, scdistrict, scsidno, sclname, scfsname, scmidname, scchar8, scfloat9, scstaffnum, sccorcode, scschtype,scfloat6,scchangestartdate,scuserchange,scscheddate) ";
											if (inschedBool) {
												insschedS = insschedS + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'A'";
											} else {
												insschedS = insschedS + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,''";
											}
											// scfloat6 is placed into the SQL text as a literal,
											// not a parameter: 12.22 when the manual schedule box
											// is checked, else null. That is why the placeholders
											// end at 19 before it and continue with 20 and 21
											// after it.
											String flt6 = "null";
											if (manSchedCB.isSelected())
												flt6 = "'12.22'";
											insschedS = insschedS + "," + flt6;
											// Parameters 20 and 21 are the change start date and
											// the login name, and scscheddate takes the database's
											// current_date.
											insschedS = insschedS + ",?,?,current_date) ";
											inschedPS = dlink.prepareStatement(insschedS, false);

											String csemeS = "";
											csemeS = csemeS + nsemeI;
											// Every value passes through trimData with a width for
											// its column: semester and period 2, room 6, section
											// 12, course 16, and so on. The shared variables are
											// overwritten with the trimmed values, so later
											// students and semesters reuse them.
											csemeS = mutil.trimData(csemeS, 2);
											pdS = mutil.trimData(pdS, 2);
											rmS = mutil.trimData(rmS, 6);
											sectS = mutil.trimData(sectS, 12);
											crsS = mutil.trimData(crsS, 16);
											teaS = mutil.trimData(teaS, 25);
											gdS = mutil.trimData(gdS, 2);
											dowS = mutil.trimData(dowS, 7);
											userYearS = mutil.trimData(userYearS, 4);
											rschoolS = mutil.trimData(rschoolS, 9);
											rdistrictS = mutil.trimData(rdistrictS, 6);
											ssidnoS = mutil.trimData(ssidnoS, 9);
											slnameS = mutil.trimData(slnameS, 25);
											sfnameS = mutil.trimData(sfnameS, 25);
											smidnameS = mutil.trimData(smidnameS, 25);
											idS = mutil.trimData(idS, 9);
											stcodeS = mutil.trimData(stcodeS, 12);
											// scfloat9 is 7 followed by the block number as
											// decimals. For example, sblknoS "3" gives 7.3 and
											// "12" gives 7.12. A non-numeric value makes
											// parseDouble throw, and that semester's insert is
											// skipped.
											double float9Dbl = Double.parseDouble("7." + sblknoS);

											inschedPS.setString(1, csemeS);
											inschedPS.setString(2, pdS);
											inschedPS.setString(3, rmS);
											inschedPS.setString(4, sectS);
											inschedPS.setString(5, crsS);
											inschedPS.setString(6, teaS);
											inschedPS.setString(7, gdS);
											inschedPS.setString(8, dowS);
											inschedPS.setString(9, userYearS);
											inschedPS.setString(10, rschoolS);
											inschedPS.setString(11, rdistrictS);
											inschedPS.setString(12, ssidnoS);
											inschedPS.setString(13, slnameS);
											inschedPS.setString(14, sfnameS);
											inschedPS.setString(15, smidnameS);
											inschedPS.setString(16, "TEMPBS");
											inschedPS.setDouble(17, float9Dbl);
											inschedPS.setString(18, idS);
											inschedPS.setString(19, stcodeS);
											inschedPS.setDate(20, startdateSQL);
											inschedPS.setString(21, lognameS);
											inschedPS.executeUpdate();

											// update the section count in reso
											if (!sectS.equals("") && (!csemeS.equals("")))
												updateresocnts(sectS, csemeS, 1, rdistrictS, rschoolS, thisPane);
										} catch (Exception inssinglecrserr) {
											System.out.println("exception inssinglecrserr is:  " + inssinglecrserr);
											new showDialog(thisPane, "Problem inserting a new schedule record.\n\nERROR:\n\n" + inssinglecrserr.toString(), true);
										}
									}
								}
							}
						}
						mlastsidnoS = ssidnoS;
					}

					// uncheck the rows that may have been marked for the single course scheduling
					try {
						// Every row is unchecked, including ones that were skipped or failed.
						for (int uI = 0; uI < stusTbl.getModel().getRowCount(); uI++) {
							stusTbl.getModel().setValueAt(new Boolean(false), uI, gettablecolnumbyheadname("SEL", stusTbl));
						}
					} catch (Exception resetcheckmark) {
						System.out.println("exception resetcheckmark is:  " + resetcheckmark);
					}
				} catch (Exception getsingleresoerr) {
					System.out.println("in single thread, exception getsingleresoerr is: " + getsingleresoerr);
				}
			} catch (Exception runallerr) {
				System.out.println("exception runallerr is:  " + runallerr);
			}

			stopsingle();
			thisFrame.repaint();
			new showDialog(thisPane, "Finished scheduling the students\n\n", true);
		}
	}

  // *****************************************************************************
  // *                         showresotable                                     *
  // *---------------------------------------------------------------------------*
  // * Will generate the table to display in resomidP.                            *
  // *****************************************************************************
  private void showresotable(Vector tablesInfoV)
  {
    try
    {
      // On a rebuild the old scroll pane is detached first. A failure here is ignored so the new
      // table is still built, for example on the first call.
      try
      {
        resomidP.remove(resoSP);
      }
      catch(Exception e1) { }

      resoTbl.removeAll();

      // Revalidate and repaint after the removal so the panel does not keep drawing the old table
      // while the new one is built.
      resomidP.revalidate();
      resomidP.repaint();

      // Row and column counts come from the passed rows and the stored headers. The header vector
      // must match the width of each row vector.
      mblkresoquickloadM = new blkquickloadsingleTblModel(tablesInfoV,myresotableheadersV,
        tablesInfoV.size(),myresotableheadersV.size());

      //---Create the new table, add mouse listener for selection of a section
      fastblkresotableSorter = new TableSorter(mblkresoquickloadM);
      resoTbl = new JTable(fastblkresotableSorter);

      //----Allow the saving of editing information; causes the table to "float"
      //----changes in course when true
      checkResoBlockChangeTo.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          // Only turning the box on sets editing. It is cleared when the table header is pressed,
          // further down.
          if(checkResoBlockChangeTo.isSelected())
          {
            fastblkresotableSorter.editing = true;
          }
        }
      });

      fastblkresotableSorter.addMouseListenerToHeaderInTable(resoTbl,checkResoBlockChangeTo);
      resoTbl.getTableHeader().setReorderingAllowed(false);
      //---Allow one click selection
      resoTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      resoTbl.setCellSelectionEnabled(false);
      resoTbl.setAutoResizeMode(resoTbl.AUTO_RESIZE_OFF);
      //---Scrolling pane for table
      resoSP = new JScrollPane(resoTbl,
        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      //----Width parameter: sum of column widths +/- scrollbar width.
      resoTbl.setPreferredScrollableViewportSize(
        new Dimension(750,375));

      //----All header columns to be where fixed
      JTableHeader aHeader = resoTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);

      // Pressing the header always leaves editing mode, whatever the check box shows.
      aHeader.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          fastblkresotableSorter.editing = false;
        }
      });

      resoTbl.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          try
          {
            int colClickedI = 0;
            String sectS = "";
            String teaS = "";
            String courseS = "";
            String gdS = "";
            String tstdS = "";
            // The cell values are read from the model by header name, so the lookups keep working
            // whatever the column position is.
            int selectedRowI = resoTbl.getSelectedRow();
            colClickedI = resoTbl.getSelectedColumn();

            if(selectedRowI > -1) //----Row was clicked
            {
              //---Section number
              sectS = resoTbl.getModel().getValueAt(selectedRowI,
                 gettablecolnumbyheadname("SECT",resoTbl)).toString();
              // Every field falls back to "" and is trimmed, so the dialog text and the
              // blank-section test see no padding.
              if(sectS == null)
                sectS = "";

              sectS = sectS.trim();

              //---Name of teacher
              teaS = resoTbl.getModel().getValueAt(selectedRowI,
                gettablecolnumbyheadname("TEACHER",resoTbl)).toString();
              if(teaS == null)
                teaS = "";

              teaS = teaS.trim();

              //---Course of teacher
              courseS = resoTbl.getModel().getValueAt(selectedRowI,
                gettablecolnumbyheadname("COURSE",resoTbl)).toString();
              if(courseS == null)
                courseS = "";

              courseS = courseS.trim();

              //---Grade of teacher
              gdS = resoTbl.getModel().getValueAt(selectedRowI,
                gettablecolnumbyheadname("GD",resoTbl)).toString();
              if(gdS == null)
                gdS = "";

              gdS = gdS.trim();

              //---Std
              tstdS = resoTbl.getModel().getValueAt(selectedRowI,
                gettablecolnumbyheadname("STD",resoTbl)).toString();
              if(tstdS == null)
                tstdS = "";

              tstdS = tstdS.trim();

              //--Initialize and Set the global variables
              selstdS = "";

              //---If a section was clicked, schedule the students
              if(!sectS.equals(""))
              {
                String schedmsgS = "Are you sure you want to schedule the\n"
                                   + "selected students to:\n\n"
                                   + "Section number:  " + sectS + "\n"
                                   + "Teacher:  " + teaS + "\n"
                                   + "Course:  " + courseS + "\n"
                                   + "Grade:  " + gdS + "\n"
                                   + "Std:  " + tstdS + "\n\n";

                int n = JOptionPane.showConfirmDialog(
                  resoF,schedmsgS,
                  "Schedule Verification",
                  JOptionPane.YES_NO_OPTION);

                // On No, nothing changes. resoF stays open and the previous singleSectS and
                // selstdS values are kept.
                if(n == JOptionPane.YES_OPTION)
                {
                  try
                  {
                    // The selection window is closed and released before the thread starts. A
                    // failure while closing is only logged, and scheduling still goes ahead.
                    resoF.setVisible(false);
                    resoF.dispose();
                    resoF = null;
                  }
                  catch(Exception closeresof)
                  {
                    System.out.println("exception closeresof is:  " + closeresof);
                  }

                  //---Reinitialize the thread, ok even if thread is null
                  try
                  {
                    singleT = null;
                  }
                  catch(Exception e1) { }

                  //---Set the global variables, create thread, start thread.
                  singleSectS = sectS;
                  selstdS = tstdS;

                  singleT = new singlecourseThread();
                  try
                  {
                    // A failure to start is only logged. The user gets no dialog in that case.
                    singleT.start();
                  }
                  catch(Exception exc)
                  {
                    System.out.println("in single course schedule, exception exc is:  " + exc);
                    System.out.println("was trying to start the thread singlecourseThread()");
                  }

                } //---End of "if dialog returns yes ....single course"
              } //---End of "if sectS not blank"
            } //---End of "if row clicked > -1"

          }
          catch (Exception e1)
          {
          }
        }
      });

      // Sizes and tips are applied after the scroll pane exists but before it is added, so the
      // panel shows the finished table.
      setresoColumnSizes();
      setresoColumnTips();

      resomidP.add(resoSP);
      resomidP.revalidate();
      resomidP.repaint();
    }
    catch(Exception allEx)
    {
      System.out.println("in 'showresotable', exception allEx is: " + allEx);
      // Any error during the rebuild leaves resomidP without a table and shows this message
      // instead.
      new showDialog(getContentPane(),"Unable to show the master schedule selection table.",true);
    }
  }

  // *****************************************************************************
  // *                         showrostertable                                   *
  // *---------------------------------------------------------------------------*
  // * Will generate the table to display in rostmidP.                           *
  // *****************************************************************************
  private void showrostertable(Vector tablesInfoV)
  {
    try
    {
      try
      {
        // Same rebuild order as the single-course table: detach, refresh, new model, new sorter,
        // new table.
        rostmidP.remove(rosterSP);
      }
      catch(Exception e1) { }

      rosterTbl.removeAll();

      rostmidP.revalidate();
      rostmidP.repaint();

      mblkrosterquickloadM = new blkquickloadrosterTblModel(tablesInfoV,myrostertableheadersV,
        tablesInfoV.size(),myrostertableheadersV.size());

      //---Create the new table
      fastblkrostertableSorter = new TableSorter(mblkrosterquickloadM);
      rosterTbl = new JTable(fastblkrostertableSorter);

      //----Allow the saving of editing information; causes the table to "float"
      //----changes in course when true
      checkRosterBlockChangeTo.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          if(checkRosterBlockChangeTo.isSelected())
          {
            fastblkrostertableSorter.editing = true;
          }
        }
      });

      fastblkrostertableSorter.addMouseListenerToHeaderInTable(rosterTbl,checkRosterBlockChangeTo);

      rosterTbl.getTableHeader().setReorderingAllowed(false);

      //---Row selection with a light cyan background
      rosterTbl.setSelectionBackground(new java.awt.Color(204,255,255));
      rosterTbl.setCellSelectionEnabled(false);
      // Whole rows are selected, not single cells, so the Excel adapter works on full roster rows.
      rosterTbl.setRowSelectionAllowed(true);

      //---Set the Excel Adapter onto the table so Excel can be used.
      try
      {
        // The adapter attaches itself to rosterTbl, so no reference is kept. If attaching fails,
        // the table is still shown without it.
        new ExcelAdapter(rosterTbl);
      }
      catch(Exception setexceladapter)
      {
        System.out.println("exception setexceladapter is:  " + setexceladapter);

        new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the\n" +
                       "rostertable.\n\n" +
                       "ERROR:\n\n" +
                       setexceladapter.toString(),true);
      }

      rosterTbl.setAutoResizeMode(rosterTbl.AUTO_RESIZE_OFF);

      //---Scrolling pane for table
      rosterSP = new JScrollPane(rosterTbl,
        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      //----Width parameter: sum of column widths +/- scrollbar width.
      //----This one for the block header table (rosterTbl).
      rosterTbl.setPreferredScrollableViewportSize(
        new Dimension(360,375));

      //----All header columns to be where fixed
      JTableHeader aHeader = rosterTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);

      aHeader.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          fastblkrostertableSorter.editing = false;
        }
      });

      setrosterColumnSizes();
      setrosterColumnTips();

      rostmidP.add(rosterSP);
      rostmidP.revalidate();
      rostmidP.repaint();
    }
    catch(Exception allEx)
    {
      System.out.println("in 'showreschedtable', exception allEx is: " + allEx);
      new showDialog(getContentPane(),"Unable to show the block header selection table.",true);
    }
  }

  // *****************************************************************************
  // *                         createblankstutable                               *
  // *---------------------------------------------------------------------------*
  // * Will create a blank vector for displaying a blank table.                  *
  // *****************************************************************************
  private void createblankstutable()
  {
    try
    {
      //Create the vectors; one vector for info, one vector for parent table
      Vector colsV = null;
      // Builds a one-row placeholder so an empty student list still shows its headers and a check
      // box cell.
      Vector blankTableV = new Vector(1,1);

      colsV = new Vector(1,1);
      for(int y=0;y<mystustableheadersV.size();y++)
      {
        // Column 0 gets a Boolean so it renders as a check box. For example, 9 headers give one
        // false plus 8 empty strings.
        if(y != 0)
        {
          //---Column for all fields except check box
          colsV.addElement("");
        }
        else
        {
          //----Column for check box
          colsV.addElement(new Boolean(false));
        }
      }

      //----Add the first row for blank table
      blankTableV.addElement(colsV);

      //---Show the table; header is stored in mystustableheadersV
      showstutable(blankTableV);

    }
    catch(Exception clearScnEx)
    {
      System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx);
    }
  }

  // *****************************************************************************
  // *                         setstutblColumnSizes                              *
  // *---------------------------------------------------------------------------*
  // * Sets the column sizes of the JTable; if an error occurs here, the columns *
  // * are left unsized.                                                         *
  // *****************************************************************************
  public void setstutblColumnSizes()
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;

      int numCols = stusTbl.getModel().getColumnCount();
      //---Force a resize before setting the widths
      stusTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < numCols; ii++)
      {
        column = stusTbl.getColumnModel().getColumn(ii);
        // A missing column stops sizing entirely. Columns after it keep their fitted widths.
        if(column == null)
          return;
        //---Check Box Column
        if(column.getModelIndex() == gettablecolnumbyheadname("SEL",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        //---Student name column
        else if(column.getModelIndex() == gettablecolnumbyheadname("NAME",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(125);
          column.setWidth(125);
        }
        //---Grade column
        else if(column.getModelIndex() == gettablecolnumbyheadname("GD",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        //---Block
        else if(column.getModelIndex() == gettablecolnumbyheadname("BLK",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(40);
          column.setWidth(40);
        }
        //---Homeroom column
        else if(column.getModelIndex() == gettablecolnumbyheadname("HOMEROOM",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(130);
          column.setWidth(130);
        }
        //---Sidno column
        else if(column.getModelIndex() == gettablecolnumbyheadname("SIDNO",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(70);
          column.setWidth(70);
        }
        //---Gender column
        else if(column.getModelIndex() == gettablecolnumbyheadname("G",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        //---District number column
        else if(column.getModelIndex() == gettablecolnumbyheadname("DIST",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(40);
          column.setWidth(40);
        }
        //---School number column
        else if(column.getModelIndex() == gettablecolnumbyheadname("SCH",stusTbl))
        {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(40);
          column.setWidth(40);
        }
        //----Undefined, width of 30, max of 300.
        else
        {
          // Any header not listed above gets 30 pixels, the same as SEL, GD and G.
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
      }
    }
    catch (Exception e)
    {
      System.out.println("In 'setstutblColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  // *****************************************************************************
  // *                         setstutblColumnTips                               *
  // *---------------------------------------------------------------------------*
  // * Will set the tool tips for column data.                                   *
  // *****************************************************************************
  public void setstutblColumnTips()
  {
    TableColumn column = null;

    //---Column 0 is the check box and gets no tool tip
    for(int i=1;i<mystustableheadersV.size();i++)
    {
      column = stusTbl.getColumnModel().getColumn(i);

      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      //---The student's name column acts as a button to open the schedule program
      if(i == gettablecolnumbyheadname("NAME",stusTbl))
      {
        renderer.setToolTipText("Student's name - click to show sched. maint. program");
        renderer.setBackground(greenColor);
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("GD",stusTbl))
      {
        renderer.setToolTipText("Grade of student");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("BLK",stusTbl))
      {
        renderer.setToolTipText("Block number currently assigned to");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("HOMEROOM",stusTbl))
      {
        renderer.setToolTipText("Student's homeroom teacher assigned to");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("SIDNO",stusTbl))
      {
        renderer.setToolTipText("Sidno of student");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("G",stusTbl))
      {
        renderer.setToolTipText("Gender");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("DIST",stusTbl))
      {
        renderer.setToolTipText("District number");
        column.setCellRenderer(renderer);
      }
      else if(i == gettablecolnumbyheadname("SCH",stusTbl))
      {
        renderer.setToolTipText("School number");
        column.setCellRenderer(renderer);
      }
    }
  }

  // *****************************************************************************
  // *                          showstutable                                     *
  // *---------------------------------------------------------------------------*
  // * Shows the student table; uses TableSorter.                                *
  // *****************************************************************************
  private void showstutable(Vector tablesInfoV)
  {
    try
    {
      try
      {
        // The left panel holds exactly one scroll pane. The old one is removed before a new one is
        // added.
        leftTablePanel.remove(leftTableSP);
      }
      catch(Exception e1) { }

      stusTbl.removeAll();

      leftTablePanel.revalidate();
      leftTablePanel.repaint();

      // Create the new table, add mouse listener for selection of student
      mblkstuquickloadM = new blkquickloadstuTblModel(tablesInfoV,mystustableheadersV,
        tablesInfoV.size(),mystustableheadersV.size());

      fastblkstutableSorter = new TableSorter(mblkstuquickloadM);
      stusTbl = new JTable(fastblkstutableSorter);

      //----Allow the saving of editing information; causes the table to "float"
      //----changes in course when true
      checkStuBlockChangeTo.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          if(checkStuBlockChangeTo.isSelected())
          {
            fastblkstutableSorter.editing = true;
          }
        }
      });

      fastblkstutableSorter.addMouseListenerToHeaderInTable(stusTbl,checkStuBlockChangeTo);

      stusTbl.getTableHeader().setReorderingAllowed(false);

      //---Allow one click selection
      stusTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Cell selection is on so getSelectedColumn tells which cell was clicked: SEL toggles the
      // check box and NAME opens the schedule.
      stusTbl.setCellSelectionEnabled(true);

      stusTbl.setAutoResizeMode(stusTbl.AUTO_RESIZE_OFF);

      leftTableSP = new JScrollPane(stusTbl,
      ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      stusTbl.setPreferredScrollableViewportSize(
        new Dimension(490,375));

      //----All header columns to be where fixed
      JTableHeader aHeader = stusTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);

      aHeader.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          fastblkstutableSorter.editing = false;
        }
      });

      stusTbl.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          try
          {
          Object tmpObj = null;
          String tmpS = "";
          int colClickedI = 0;
          String sidno = "";
          String name = "";
          String stugrade = "";
          int selectedRowI = stusTbl.getSelectedRow();
          colClickedI = stusTbl.getSelectedColumn();

          //---If the selected column is the check box, toggle its check box
          if(selectedRowI > -1 && colClickedI == gettablecolnumbyheadname("SEL",stusTbl))
          {
            //---Obtain the value selected
            tmpObj = stusTbl.getModel().getValueAt(selectedRowI,0);
            tmpS = "";

            if(tmpObj != null)
            {
              tmpS = tmpObj.toString();
              tmpS = tmpS.trim();
              // Only the text "false" becomes true. Any other value, including true, is set to
              // false.
              if(tmpS.trim().equals("false"))
              {
                stusTbl.getModel().setValueAt(
                  new Boolean(true),selectedRowI,0);
              }
              else
              {
                stusTbl.getModel().setValueAt(
                  new Boolean(false),selectedRowI,0);
              }
            }
            else
            {
              System.out.println("tmpObj was null when selected in stusTbl mouse listener");
            }
            // The selection is cleared after each toggle so the row is not left highlighted as a
            // chosen row.
            stusTbl.getSelectionModel().clearSelection();

          }
          else if(selectedRowI > -1 && colClickedI == gettablecolnumbyheadname("NAME",stusTbl))
          {
            try
            {
              sidno = stusTbl.getModel().getValueAt(selectedRowI,
                                               gettablecolnumbyheadname("SIDNO",stusTbl)).toString();

              name = stusTbl.getModel().getValueAt(selectedRowI,
                                               gettablecolnumbyheadname("NAME",stusTbl)).toString();

              stugrade = stusTbl.getModel().getValueAt(selectedRowI,
                                               gettablecolnumbyheadname("GD",stusTbl)).toString();

              // Null or padded values become trimmed strings before they are passed to
              // scStuSchedule.
              if(sidno == null)
              {
                sidno = "";
              }
              sidno = sidno.trim();

              if(name == null)
              {
                name = "";
              }
              name = name.trim();

              if(stugrade == null)
              {
                stugrade = "";
              }
              stugrade = stugrade.trim();

              //---Only dispose of tsched if not null created.
              if(tsched != null)
              {
                try
                {
                  tsched.disposeDialogs();  //remove dialogs from prior entry into program
                  tsched.setVisible(false); //hide the panel so gc can clean
                  tsched.dispose();

                  tsched = null;
                }
                catch(Exception e2)
                {
                  e2.printStackTrace();
                }
              }

              // The new dialog is owned by this frame and is handed to scStuSchedule together with
              // the static year, school and district values.
              JDialog blockProgram =
                new JDialog((JFrame)(scBlockQuickLoad.this));
              tsched = new scStuSchedule(master,blockProgram,
                sidno,name,stugrade,userYearS,schoolNumberS,schoolDistrictS,true);

            }
            catch(Exception showstuschedex)
            {
              System.out.println("exception showstuschedex is:  " + showstuschedex);
            }
          }

          }
          catch (Exception valChEx)
          {
            System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  " + valChEx);
          }
        }
      });

      //---Set the column widths and tool tips
      setstutblColumnSizes();
      setstutblColumnTips();

      // The table is added only after sizes, tips and listeners are set, so it first appears fully
      // configured.
      leftTablePanel.add(leftTableSP);

      leftTablePanel.revalidate();
      leftTablePanel.repaint();
    }
    catch(Exception allEx)
    {
      System.out.println("in 'createblankstutable', exception allEx is: " + allEx);
      new showDialog(getContentPane(),"Unable to show the master schedule table.",true);
    }
  }

  //TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT
  //creates a blank table of blocks
  //TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT
  private void createblankblockstable()
  {
    try
    {
     // Builds one row with an empty string per header, so a blank table still shows every column;
     // with no headers the single row has zero cells.
     Vector colsV = new Vector(1,1);
     Vector blankTableV = new Vector(1,1);
         colsV = new Vector(1,1);
         for(int y=0; y<myblockstableheadersV.size();y++)
         {
          colsV.addElement("");
         }
         blankTableV.addElement(colsV);

      // Goes through the same builder as real data, so the blank table gets the same listeners,
      // sizes and tips.
      createblockscreenstable(blankTableV);
    }
    catch(Exception clearScnEx)
    {
      System.out.println("in 'createblankblockstable', Exception clearScnEx is:  " + clearScnEx);
    }
  }//end createblankblockstable method

  //-------------------

  //TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT
  //builds the blocks table from the given rows
  //TTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTTT
  private void createblockscreenstable( Vector tablesInfoV )
  {
    try
    {
      // remove old scrollpane and its components
      try
      {
        // The first time through there is no scroll pane yet; the failure is ignored so the
        // rebuild can go on.
        rightTablePanel.remove(rightTableSP);
      }
      catch(Exception e1)
      {
      }
      blocksHTbl.removeAll();
      rightTablePanel.revalidate();
      rightTablePanel.repaint();

      // create blocks head tableModel
      mblkblockhloadM = new blkquickloadBlockHTblModel(tablesInfoV, myblockstableheadersV,tablesInfoV.size(),myblockstableheadersV.size());
      fastblkblockHtableSorter = new TableSorter(mblkblockhloadM);
      blocksHTbl = new JTable(fastblkblockHtableSorter);

      // A new change listener is added to the same checkbox on every rebuild, so listeners pile up
      // and each one only sets editing on the sorter that was current when it was added.
      checkBlockHeadChangeTo.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          if(checkBlockHeadChangeTo.isSelected())
          {
            fastblkblockHtableSorter.editing = true;
          }
        }
      });
      fastblkblockHtableSorter.addMouseListenerToHeaderInTable(blocksHTbl, checkBlockHeadChangeTo);

      blocksHTbl.getTableHeader().setReorderingAllowed(false);
      blocksHTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

      //disable autoresize - scrollbar will work
      blocksHTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      rightTableSP = new JScrollPane(blocksHTbl,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      blocksHTbl.setPreferredScrollableViewportSize(new Dimension(250, 375));     
      JTableHeader aHeader = blocksHTbl.getTableHeader();
      aHeader.setReorderingAllowed(false);
      // Pressing the header turns editing off on the sorter, presumably so a click to sort is not
      // taken as an edit; the checkbox listener above turns it back on.
      aHeader.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          fastblkblockHtableSorter.editing = false;
        }
      });

      blocksHTbl.addMouseListener(new MouseAdapter()
      {
        //--------inner mousePressed method for the blocks table listener----
        public void mousePressed(MouseEvent e)
        {
          try
          {
            String selblknoS;
            int selectedRowI;
            int colClickedI;

            // Row and column come from the table view; the values below are read from the model
            // with that same row index, so they match only while the view order and the model
            // order agree.
            selectedRowI = blocksHTbl.getSelectedRow();
            colClickedI = blocksHTbl.getSelectedColumn();
            // A press that lands outside any cell leaves no selection and is ignored.
            if(selectedRowI > -1 &&
               colClickedI > -1)
            {
              blocksHTbl.getSelectedRow();
              blocksHTbl.getSelectedColumn();

              try
              {
                // Columns are found by header name, not position, so renaming a header in
                // myblockstableheadersV breaks the lookup; a failure here keeps the block number
                // from the earlier click.
                tblocknoS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK",blocksHTbl)).toString();
              }
              catch(Exception getblkrowinfo)
              {
                System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
              }

              if(tblocknoS == null)
              {
                tblocknoS = "";
              }
              tblocknoS = tblocknoS.trim();

              // Every action on a row needs a block number, so a blank row (such as the one
              // createblankblockstable makes) is turned away here.
              if(tblocknoS.equals(""))
              {
                new showDialog(thisPane, "You clicked on a record with NO BLOCK NUMBER.\n\nPlease either click 'NEWBLK' to create a block,\nor select a record with a block number.\n", true);
                return;
              }

              if(colClickedI == gettablecolnumbyheadname("BLK",blocksHTbl))
              {
                // School and district always come from the user's settings, not from the clicked
                // row; the row's SCH and DIST are read below but are not passed to the form.
                scBlockQuickLoad.school = scBlockQuickLoad.schoolNumberS;
                scBlockQuickLoad.district = scBlockQuickLoad.schoolDistrictS;
                
                try
                {
                 scBlockQuickLoad.blockname =  blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK NAME",blocksHTbl)).toString();
                }
                catch(Exception gname)
                {
                  gname.printStackTrace();
                }
                if(scBlockQuickLoad.blockname == null)
                {
                  scBlockQuickLoad.blockname = "";
                }
                scBlockQuickLoad.blockname = scBlockQuickLoad.blockname.trim();
                
                try
                {
                 blocknotesS =  blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLOCK DESCRIPTION",blocksHTbl)).toString();
                }
                catch(Exception gnotes)
                {
                  gnotes.printStackTrace();
                }
                if(blocknotesS == null)
                {
                  blocknotesS = "";
                }
                blocknotesS = blocknotesS.trim();
                
                //--- call the form
               try
               {
                // Clear the row fields first, so if one column lookup throws, the fields after it
                // stay empty instead of holding values from an older click.
                hrroomnumS = "";
                tblocknoS = "";
                tgdS = "";
                thteaS = "";
                thteaidS = "";
                tschS = "";
                tdistS = "";

                // All seven values are read in one try, so one missing header leaves the remaining
                // fields empty.
                try
                {
                  hrroomnumS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HRM #",blocksHTbl)).toString();
                  tblocknoS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK",blocksHTbl)).toString();
                  tgdS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("GD",blocksHTbl)).toString();
                  thteaS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HMRM",blocksHTbl)).toString();
                  tschS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("SCH",blocksHTbl)).toString();
                  tdistS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("DIST",blocksHTbl)).toString();
                  thteaidS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("TEAID",blocksHTbl)).toString();
                }
                catch(Exception getblkrowinfo)
                {
                  System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
                }

                if(hrroomnumS == null)
                {
                  hrroomnumS = "";
                }
                hrroomnumS = hrroomnumS.trim();
                if(tblocknoS == null)
                {
                  tblocknoS = "";
                }
                tblocknoS = tblocknoS.trim();
                if(tgdS == null)
                {
                  tgdS = "";
                }
                tgdS = tgdS.trim();
                if(thteaS == null)
                {
                  thteaS = "";
                }
                thteaS = thteaS.trim();
                if(thteaidS == null)
                {
                  thteaidS = "";
                }
                thteaidS = thteaidS.trim();
                if(tschS == null)
                {
                  tschS = "";
                }
                tschS = tschS.trim();
                if(tdistS == null)
                {
                  tdistS = "";
                }
                tdistS = tdistS.trim();
                JCheckBox changingBox = new JCheckBox();
                scBlockQuickLoad.htea = thteaS;
                scBlockQuickLoad.hteaid = thteaidS;
                scBlockQuickLoad.grade = tgdS;
                Vector yearV = getYears();
                Vector schoolV = getSponsorSchoolsByDist();
                Vector districtV = getDistricts();
                scBlockQuickLoad.district = schoolDistrictS;
                scBlockQuickLoad.school = schoolNumberS;
                try
                {
                  // Only one detail form is open at a time; the old one and its dialogs are closed
                  // before the new one is built.
                  if(scBlocks != null)
                  {
                    scBlocks.disposeDialogs();
                    scBlocks.dispose();
                  }
                  scBlocks = null;
                }
                catch(Exception closescBlocks1ex)
                {
                  System.out.println("exception closescBlocks1ex is:  " + closescBlocks1ex);
                }
                // The year, school and district arguments are passed twice in a row on purpose;
                // "OLD" opens the existing block, and a fresh statement is made from dlink on each
                // click.
                scBlocks = new scBlockAreaQuickLoad(thisFrame, master, "OLD", changingBox, dlink.createStatement(), thteaS, tgdS, userYearS, school, district, yearV, schoolV, districtV, tblocknoS, userYearS, school, district, true, true, lognameS, thteaidS,showcommentsBool,hrroomnumS,blockname,blocknotesS);
                // Brought to the front right after the form is built; the form and its dialogs are
                // separate windows.
                thisFrame.toFront();
                try
                {
                  // Both the close button and closing the detail dialog's window rebuild the block
                  // list, so changes made in the form show up; the wait message is up while that
                  // runs.
                  scBlocks.closeButton.addActionListener(new ActionListener()
                   {
                    public void actionPerformed(ActionEvent ae)
                    {
                      DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                      dm.setVisible(true);
                      showMasterBlockList(thisPane);
                      try
                      {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                      }
                      catch(Exception e)
                      {
                      }
                    }
                  });
                }
                catch(Exception closeact)
                {
                  closeact.printStackTrace();
                }

                //--refresh the blocks screen when this dialog is closed
                try
                {
                  scBlocks.getBlockDetailDialog().addWindowListener(new WindowAdapter()
                  {
                    public void windowClosing(WindowEvent we)
                    {
                      DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                      dm.setVisible(true);
                      showMasterBlockList(thisPane);
                      try
                      {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                      }
                      catch(Exception e)
                      {
                      }
                    }
                  });
                }
                catch(Exception refblk)
                {
                  refblk.printStackTrace();
                }
                //-------------------

               } //end the try
                catch(Exception showscblockareaex)
                {
                 System.out.println("in scBlockQuickLoad.java, change block listener, exception showscblockareaex is:  " + showscblockareaex);
                  new showDialog(thisPane, "Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(), true);
                }
                catch(OutOfMemoryError err)
                {
                  System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  " + err);
                }
                // A BLK click never also runs the LD roster branch.
                return;
              } //block number column
              if(colClickedI == gettablecolnumbyheadname("LD",blocksHTbl))
              {
                try
                {
                  selblknoS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK",blocksHTbl)).toString();
                  if(selblknoS == null)
                  {
                    selblknoS = "";
                  }
                  selblknoS = selblknoS.trim();

                  String utdistS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("DIST",blocksHTbl)).toString();
                  if(utdistS == null)
                  {
                    utdistS = "";
                  }
                  utdistS = utdistS.trim();

                  String utschS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("SCH",blocksHTbl)).toString();
                  if(utschS == null)
                  {
                    utschS = "";
                  }
                  utschS = utschS.trim();

                  // The roster needs block, district and school taken from the row itself, unlike
                  // the detail form, which uses the user's school and district.
                  if(!selblknoS.equals("") &&
                     !utdistS.equals("") &&
                     !utschS.equals(""))
                  {
                    String uthteaS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HMRM",blocksHTbl)).toString();
                    if(uthteaS == null)
                    {
                      uthteaS = "";
                    }
                    uthteaS = uthteaS.trim();

                    String utblknameS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("BLK NAME",blocksHTbl)).toString();
                    if(utblknameS == null)
                    {
                      utblknameS = "";
                    }
                    utblknameS = utblknameS.trim();

                    String utblkhrroomnumS = blocksHTbl.getModel().getValueAt(selectedRowI,gettablecolnumbyheadname("HRM #",blocksHTbl)).toString();
                    if(utblkhrroomnumS == null)
                    {
                      utblkhrroomnumS = "";
                    }
                    utblkhrroomnumS = utblkhrroomnumS.trim();                             
                                      
                    showblkroster(selblknoS,thisPane,utdistS,utschS,uthteaS,utblknameS,utblkhrroomnumS);
                  }
                  else
                  {
                    new showDialog(thisPane, "Unable to show student roster.\n\nInvalid block found.\n\nCheck for a valid blocknumber, district and school.\n", true);
                    return;
                  }
                }
                catch(Exception showblkdetprtrostall)
                {
                  System.out.println("exception showblkdetprtrostall is:  " + showblkdetprtrostall.toString());
                  new showDialog(thisPane, "Unable to show student roster.", true);
                  return;
                }
              } //student roster
            } //row>-1
          }
          catch(Exception valChEx)
          {
            System.out.println("in 'mouseListener' for blocksHTbl, Exception valChEx is:  " + valChEx);
          }
        } //end  mousePressed method
      }); //end jtable mouse listener

      //align
      setblkHColumnSizes();
      setblkHColumnTips();
      // The scroll pane goes back into the panel only after the table is fully set up; revalidate
      // makes the layout pick up the swapped component.
      rightTablePanel.add(rightTableSP);
      rightTablePanel.revalidate();
      rightTablePanel.repaint();
    }
    catch(Exception allEx)
    {
      System.out.println("in 'createblockscreenstable', exception allEx is: " + allEx);
      // Any failure while building leaves the panel with no table, since the old scroll pane was
      // already taken out.
      new showDialog(this.getContentPane(), "Unable to show the object function table.", true);
    }
  }//end createblockscreenstable method

   //=-===========================================================
   public void setblkHColumnSizes()
   {
   try {
      TableColumn column = null;
      Component comp     = null;
      int headerWidth    = 0;
      int cellWidth      = 0;

      // The bound comes from the model, but getColumn reads the view's column model. If the view
      // has fewer columns, getColumn throws, the catch below prints the message, and later columns
      // stay unsized.
      int n = blocksHTbl.getModel().getColumnCount();

      // fixed widths are set per column below
      blocksHTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < n; ii++) {
              column = blocksHTbl.getColumnModel().getColumn(ii);
              // Returns without an error message, so the remaining columns keep their current
              // widths.
              if(column==null) return;

              // Here the view position ii is matched against the lookup. The tooltip pass matches
              // getModelIndex() instead, so the two agree only while the columns stay in model
              // order.
              if( ii == gettablecolnumbyheadname("BLK",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("GD",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
              if( ii == gettablecolnumbyheadname("LD",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
              if( ii == gettablecolnumbyheadname("HMRM",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 130 ); column.setWidth(  130 );}
              } else
              if( ii == gettablecolnumbyheadname("BLK NAME",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 100 ); column.setWidth(  100 );}
              } else
              if( ii == gettablecolnumbyheadname("HRM #",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  90 ); column.setWidth(   90 );}
              } else
              if( ii == gettablecolnumbyheadname("BLOCK DESCRIPTION",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 150 ); column.setWidth(  150 );}
              } else
              if( ii == gettablecolnumbyheadname("DIST",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("SCH",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("TEAID",blocksHTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  60 ); column.setWidth(   60 );}
              } else
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}

      }
   }
   catch (Exception e) {
   System.out.println("In 'setblkHColumnSizes' Exception e is:'"+e);
   System.out.println("Table's columns will NOT be sized");
   }
   }

   //====================
   public void setblkHColumnTips()
   {
   TableColumn column = null;
   for (int i = 0; i < myblockstableheadersV.size(); i++) {
       column = blocksHTbl.getColumnModel().getColumn(i);
       // Created for every column, even one that matches no header, so no two columns share a
       // renderer's tooltip or colour.
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

       if( column.getModelIndex() == gettablecolnumbyheadname("BLK",blocksHTbl)) {
          // HTML lets the tooltip run over several lines by using <br>.
          String blknotipS = 
                  "<html><body>" +
                  "Block Header Number - <br><br>" +
                  " Block number for this block.<br><br>" +
                  "Click on the number to show<br>" +
                  "the block detail screen to<br>" +
                  "modify the block detail. (blno)<br>" +
                  "</body></html>";
          renderer.setToolTipText(blknotipS);
          // Green marks this column as clickable, together with LD below.
          renderer.setBackground(greenColor);
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("GD",blocksHTbl)) {
          renderer.setToolTipText("Block grade (blhrgrade)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("LD",blocksHTbl)) {
          renderer.setToolTipText("Block student load count - click for student roster (blload)");
          renderer.setBackground(greenColor);
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("HMRM",blocksHTbl)) {
          renderer.setToolTipText("Block homeroom teacher (blhrtea)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("BLK NAME",blocksHTbl)) {
          renderer.setToolTipText("Block name and number (blname)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("HRM #",blocksHTbl)) {
          renderer.setToolTipText("Block homeroom number (blhroom)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("BLOCK DESCRIPTION",blocksHTbl)) {
          renderer.setToolTipText("Block description - describes this block (blnotes)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("DIST",blocksHTbl)) {
          renderer.setToolTipText("Block district number (bldistrict)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("SCH",blocksHTbl)) {
          renderer.setToolTipText("Block school number (blschool)");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("TEAID",blocksHTbl)) {
          renderer.setToolTipText("Block homeroom teacher id (blchar0)");
          column.setCellRenderer(renderer);
       }
   }
   }

   //=-==============================================================================
   public void setreschedColumnSizes()
   {
   try {
      TableColumn column = null;
      Component comp     = null;
      int headerWidth    = 0;
      int cellWidth      = 0;

      // The model's column count is the bound, and the same out-of-range case as in the
      // block-header table ends in the catch.
      int n = reschedTbl.getModel().getColumnCount();

      // fixed widths are set per column below
      reschedTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < n; ii++) {
              column = reschedTbl.getColumnModel().getColumn(ii);
              // Returns early and silently, leaving the later columns as they were.
              if(column==null) return;

              // This is a view-position match, unlike the model-index match in
              // setreschedColumnTips.
              if( ii == gettablecolnumbyheadname("SEL",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("BLK",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("GD",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
              if( ii == gettablecolnumbyheadname("LD",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
              if( ii == gettablecolnumbyheadname("HMRM",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 130 ); column.setWidth(  130 );}
              } else
              if( ii == gettablecolnumbyheadname("BLK NAME",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 100 ); column.setWidth(  100 );}
              } else
              if( ii == gettablecolnumbyheadname("HRM #",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  90 ); column.setWidth(   90 );}
              } else
              if( ii == gettablecolnumbyheadname("BLOCK DESCRIPTION",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 150 ); column.setWidth(  150 );}
              } else
              if( ii == gettablecolnumbyheadname("DIST",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("SCH",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  40 ); column.setWidth(   40 );}
              } else
              if( ii == gettablecolnumbyheadname("TEAID",reschedTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  80 ); column.setWidth(   80 );}
              } else
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}

      }
   }
   catch (Exception e) {
   System.out.println("In 'setreschedColumnSizes' Exception e is:'"+e);
   System.out.println("Table's columns will NOT be sized");
   }
   }

    //====================
    public void setreschedColumnTips()
    {
    TableColumn column = null;
    // The loop bound is myreschedtableheadersV, not the column model, so the two must stay the
    // same length.
    for (int i = 0; i < myreschedtableheadersV.size(); i++) {
        column = reschedTbl.getColumnModel().getColumn(i);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

        if( column.getModelIndex() == gettablecolnumbyheadname("BLK",reschedTbl)) {
           renderer.setToolTipText("Block header number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("GD",reschedTbl)) {
           renderer.setToolTipText("Block grade");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("LD",reschedTbl)) {
           renderer.setToolTipText("Block student load count - click for student roster");
           // LD is the only green column in this table, which matches its click-for-roster tip.
           renderer.setBackground(greenColor);
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("HMRM",reschedTbl)) {
           renderer.setToolTipText("Block homeroom teacher");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("BLK NAME",reschedTbl)) {
           renderer.setToolTipText("Block name and number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("HRM #",reschedTbl)) {
           renderer.setToolTipText("Block homeroom number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("BLOCK DESCRIPTION",reschedTbl)) {
           renderer.setToolTipText("Block description - describes this block");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("DIST",reschedTbl)) {
           renderer.setToolTipText("Block district number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("SCH",reschedTbl)) {
           renderer.setToolTipText("Block school number");
           column.setCellRenderer(renderer);
        } else
        if( column.getModelIndex() == gettablecolnumbyheadname("TEAID",reschedTbl)) {
           renderer.setToolTipText("Block homeroom teacher id (blchar0)");
           column.setCellRenderer(renderer);
        }
    }
    }

   //=-======================================================================
   public void setrosterColumnSizes()
   {
   try {
      TableColumn column = null;
      Component comp     = null;
      int headerWidth    = 0;
      int cellWidth      = 0;

      // The model's column count is the bound. A view with fewer columns ends in the catch below.
      int n = rosterTbl.getModel().getColumnCount();

      // fixed widths are set per column below
      rosterTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < n; ii++) {
              column = rosterTbl.getColumnModel().getColumn(ii);
              // Returns early with no message.
              if(column==null) return;

              if( ii == gettablecolnumbyheadname("SIDNO",rosterTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  80 ); column.setWidth(   80 );}
              } else
              if( ii == gettablecolnumbyheadname("NAME",rosterTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 250 ); column.setWidth(  250 );}
              } else
              if( ii == gettablecolnumbyheadname("GD",rosterTbl) ) {
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
              } else
                 { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}

      }
   }
   catch (Exception e) {
   System.out.println("In 'setrosterColumnSizes' Exception e is:'"+e);
   System.out.println("Table's columns will NOT be sized");
   }
   }

   //====================
   public void setrosterColumnTips()
   {
   TableColumn column = null;
   // The loop bound is the header vector's size, with no try, so a vector longer than the column
   // model throws to the caller.
   for (int i = 0; i < myrostertableheadersV.size(); i++) {
       column = rosterTbl.getColumnModel().getColumn(i);
       DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

       if( column.getModelIndex() == gettablecolnumbyheadname("SIDNO",rosterTbl)) {
          renderer.setToolTipText("Student's sidno");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("NAME",rosterTbl)) {
          renderer.setToolTipText("Student's name");
          column.setCellRenderer(renderer);
       } else
       if( column.getModelIndex() == gettablecolnumbyheadname("GD",rosterTbl)) {
          renderer.setToolTipText("Student's grade");
          column.setCellRenderer(renderer);
       }
   }
   }

//=-======================================================================
public void setresoColumnSizes()
{
try {
   TableColumn column = null;
   Component comp     = null;
   int headerWidth    = 0;
   int cellWidth      = 0;

   // The model's column count is the bound. A view with fewer columns ends in the catch below.
   int n = resoTbl.getModel().getColumnCount();

   // fixed widths are set per column below
   resoTbl.sizeColumnsToFit(0);

   for (int ii = 0; ii < n; ii++) {
           column = resoTbl.getColumnModel().getColumn(ii);
           // Returns early with no message, leaving the later columns at their old widths.
           if(column==null) return;

           // Each step of the chain repeats the header lookup. A column that matches nothing is
           // compared with all 19 names before it gets the default width.
           if( ii == gettablecolnumbyheadname("TEACHER",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 135 ); column.setWidth(  135 );}
           } else
           if( ii == gettablecolnumbyheadname("ID",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  60 ); column.setWidth(   60 );}
           } else
           if( ii == gettablecolnumbyheadname("COURSE",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth( 100 ); column.setWidth(  100 );}
           } else
           if( ii == gettablecolnumbyheadname("S1",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("S2",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("S3",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("S4",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("PD",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  25 ); column.setWidth(   25 );}
           } else
           if( ii == gettablecolnumbyheadname("RM",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  50 ); column.setWidth(   50 );}
           } else
           if( ii == gettablecolnumbyheadname("NP",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  25 ); column.setWidth(   25 );}
           } else
           if( ii == gettablecolnumbyheadname("GD",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  25 ); column.setWidth(   25 );}
           } else
           if( ii == gettablecolnumbyheadname("SECT",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  60 ); column.setWidth(   60 );}
           } else
           if( ii == gettablecolnumbyheadname("C1",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("C2",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("C3",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("C4",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  22 ); column.setWidth(   22 );}
           } else
           if( ii == gettablecolnumbyheadname("OBJFUNC",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  60 ); column.setWidth(   60 );}
           } else
           if( ii == gettablecolnumbyheadname("STD",resoTbl) ) {
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}
           } else
              { column.setMinWidth(  0 ); column.setMaxWidth( 300 ); column.setPreferredWidth(  30 ); column.setWidth(   30 );}

   }
}
catch (Exception e) {
System.out.println("In 'setresoColumnSizes' Exception e is:'"+e);
System.out.println("Table's columns will NOT be sized");
}
}

    /**
     * Each column's tooltip is chosen by matching its model index against the header name's index.
     * Headers that are not listed keep the default renderer.
     */
    public void setresoColumnTips() {
        TableColumn column = null;
        for (int i = 0; i < myresotableheadersV.size(); i++) {
            column = resoTbl.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            
            // gettablecolnumbyheadname returns -1 when a header is missing. No column has model
            // index -1, so a missing header never matches.
            if (column.getModelIndex() == gettablecolnumbyheadname("TEACHER", resoTbl)) {
                renderer.setToolTipText("teacher's name");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("ID", resoTbl)) {
                renderer.setToolTipText("teacher's id");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("COURSE", resoTbl)) {
                renderer.setToolTipText("name of course");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("S1", resoTbl)) {
                renderer.setToolTipText("denotes setup for semester 1 - Y");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("S2", resoTbl)) {
                renderer.setToolTipText("denotes setup for semester 2 - Y");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("S3", resoTbl)) {
                renderer.setToolTipText("denotes setup for semester 3 - Y");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("S4", resoTbl)) {
                renderer.setToolTipText("denotes setup for semester 4 - Y");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("PD", resoTbl)) {
                renderer.setToolTipText("class period");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("RM", resoTbl)) {
                renderer.setToolTipText("room");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("NP", resoTbl)) {
                renderer.setToolTipText("number of class periods section spans");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("GD", resoTbl)) {
                renderer.setToolTipText("grade of course");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("SECT", resoTbl)) {
                renderer.setToolTipText("section number for this record");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("C1", resoTbl)) {
                renderer.setToolTipText("semester 1 load count");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == gettablecolnumbyheadname("C2", resoTbl)) {
                renderer.setToolTipText("semester 2 load count");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("C3", resoTbl)) {
                renderer.setToolTipText("semester 3 load count");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("C4", resoTbl)) {
                renderer.setToolTipText("semester 4 load count");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("OBJFUNC", resoTbl)) {
                renderer.setToolTipText("object function code assigned to this record");
                column.setCellRenderer(renderer);                
            } else if (column.getModelIndex() == gettablecolnumbyheadname("STD", resoTbl)) {
                renderer.setToolTipText("standard code assigned to course from course master");
                column.setCellRenderer(renderer);                
            } 		
	}
}

    /**
     * Only users whose Permit is exactly "RW" can open the add-block dialog; every other value,
     * including the default "NA", is refused.
     */
    final void addBlock(){
        boolean doubleSchedArea = true;
		if (Permit.equals("RW") ==  false) {
			JOptionPane.showMessageDialog(this,"Permission Denied. Contact your Administrator if you feel this is incorrect.","ACCESS DENIED",JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try{
			// get dummy change box 
			JCheckBox changeBox = new JCheckBox();
			// The static selection fields are cleared before each new block, so values from a
			// previously opened block cannot seed this one.
			htea = "";
			hteaid = "";
			grade = "";
			blockname = "";
			Vector yearV = getYears();
			Vector schoolV = getSponsorSchoolsByDist();
			Vector districtV = getDistricts();
            district = schoolDistrictS;
			school = schoolNumberS;
            // Any earlier block dialog is closed and disposed first, so only one
            // scBlockAreaQuickLoad is open at a time. A failure while closing is logged and does
            // not stop the new one from opening.
            try {
                if (scBlocks != null){
                    scBlocks.disposeDialogs();
                    scBlocks.dispose();
                }
                scBlocks = null;
            } catch (Exception closescBlocks9ex) {
                System.out.println("exception closescBlocks9ex is:  " + closescBlocks9ex.getMessage());
            }
			// The new dialog receives the "NEW" mode and a fresh unchecked change box. It also
			// gets its own statement from dlink, separate from CentralQuery.
			scBlocks = new scBlockAreaQuickLoad(thisFrame,master,"NEW",changeBox,dlink.createStatement(),htea,grade,userYearS,schoolNumberS,schoolDistrictS,yearV,schoolV,districtV, doubleSchedArea,
                                        false,lognameS,hteaid, showcommentsBool,"","","");
            
            // refresh the block list when the close button is pressed
            try {
                // Both the close button and the window-close event refresh the master block list.
                // This way the list is rebuilt however the user leaves the dialog.
                scBlocks.closeButton.addActionListener(new ActionListener() {
                    public @Override
                    void actionPerformed(ActionEvent ae) {
                        DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                        dm.setVisible(true);
                        showMasterBlockList(thisPane);
                        try {
                            dm.setVisible(false);
                            dm.dispose();
                            dm = null;
                        } catch (Exception e) {}
                    } // end actionPerformed		   
                }); // end actionlistener 2                 
            } catch (Exception closeact) {
                closeact.printStackTrace();
            }
            
            // refresh the block list when the block detail dialog is closed
            try {            
                scBlocks.getBlockDetailDialog().addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
                            DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                            dm.setVisible(true);
                            showMasterBlockList(thisPane);
                            try {
                                dm.setVisible(false);
                                dm.dispose();
                                dm = null;
                            } catch (Exception e) {}                            
                        }
                }); // end windowlistener        
            } catch (Exception refblk) {
                refblk.printStackTrace();
            }
			
        } catch (Exception showscblockareaex) {
            System.out.println("in scBlockQuickLoad.java, method addBlock() exception showscblockareaex is:  " + showscblockareaex);
            new showDialog(getContentPane(),"Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(), true);
        } catch (OutOfMemoryError err) {
            System.err.println("in scBlockQuickLoad.java, method addBlock(), exception OutOfMemoryError - err is:  " + err);
        }
}

    Vector getSponsorSchoolsByDist() {
		Vector schoolsV = null;
        String inyrS = "";
        try {
            inyrS = yearC.getSelectedItem().toString();
        } catch (Exception gyr) {
            gyr.printStackTrace();
        }
        String indistS = "";
        try {
            indistS = districtC.getSelectedItem().toString();
        } catch (Exception gdist) {
            gdist.printStackTrace();
        }
		if (inyrS == null) inyrS = "";
		inyrS = inyrS.trim();
		if (indistS == null) indistS = "";
		indistS = indistS.trim();
		// A blank combo selection, or a failed read of it, falls back to the user's year and
		// original district. If both are still blank, the query has no WHERE clause and returns
		// every sponsor school.
		if (inyrS.equals("")) inyrS = userYearS;
		if (indistS.equals("")) indistS = origDistrictS;
		schoolsV = new Vector(1,1);
		try {
			String queryS = "select distinct spschool from sponsor ";
			// values bound to the query placeholders, in order
			Vector paramsV = new Vector(1,1);
			if (indistS.equals("") == false ) {			
				queryS = queryS + " where spdistrict=? ";	
				paramsV.addElement(indistS);
			}
			if (inyrS.equals("") == false ) {
				// Only the first filter present opens the WHERE clause. If there is no district,
				// the year becomes "where spyear = ?" rather than "and spyear = ?".
				if (queryS.indexOf("where", 0) > -1) {
					queryS  = queryS + " and spyear = ? ";
				} else {
					queryS  = queryS + " where spyear = ? ";
				}			
				paramsV.addElement(inyrS);
			}
			queryS = queryS + " order by spschool";
			queryS = queryS.trim();
			System.out.println("query to select schools by district from sponsor:  " + queryS);
			ResultSet resSponsorRdbRS = null;
			// cursor can NOT be forward only		
			try {
				PreparedStatement ps = dlink.prepareStatement(queryS, false);
				for (int pI = 0; pI < paramsV.size(); pI++) {
					ps.setString(pI + 1, paramsV.elementAt(pI).toString());
				}
				resSponsorRdbRS = ps.executeQuery();
			}
			catch (Exception rsEx) {
				System.out.println("rsEx is: " + rsEx + " - in 'getSponsorSchoolsByDist'");
				System.out.println("queryS is: " + queryS);
				return schoolsV;
			}
			// An empty result set returns an empty list. first() has already moved to row one, so
			// the loop must be a do/while: a while(next()) loop would skip the first school.
			if (resSponsorRdbRS == null || resSponsorRdbRS.first() == false) {
				return schoolsV;
			}		
			// process the result set here
			try {
				Vector tempV = new Vector(1,1);
				do {
					// add elements directly to schoolsV
					String nextSchNumS = resSponsorRdbRS.getString("spschool");
					if (nextSchNumS == null) nextSchNumS = "";
					nextSchNumS = nextSchNumS.trim();
					if (nextSchNumS.equals("") == false) {
						// check for k-12 now, if yes limit only to logged on user's school
						if (hasKP && (origSchoolS.equals("700") == false )) {
							if (origSchoolS.equals(nextSchNumS)) {
								schoolsV.addElement(nextSchNumS);
							}
						} else {
                            schoolsV.addElement(nextSchNumS);
						}
					}
				} while (resSponsorRdbRS.next());
			}
			catch (Exception processRSEx) {
				new showDialog(getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSponsorSchoolsByDist'");
			}
		}
		catch (Exception e) {
			new showDialog(getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSponsorSchoolsByDist");
		}
		return schoolsV;		
	}

    Vector getYears() {
        Vector yearV = new Vector(1,1);
        try{
            SetupValue sv = new SetupValue();
            PamsData ypd = sv.getYears(dlink);
            sv = null;
            Vector yrV = new Vector(1,1);
            if (ypd != null){
                yrV = ypd.get_ROWS();		
            }
            ypd = null;
            // If the setup table gives no years, a year list is built around schoolYearS instead.
            // Blank year values from the table are skipped.
            if (yrV.size() < 1){
                miscCreateYearVector yv = new miscCreateYearVector();
                yearV = yv.getYears(schoolYearS,5,7);
            } else {
                for (int yI=0;yI < yrV.size();yI++){
                    Vector yV = (Vector)yrV.elementAt(yI);
                    if (yV == null) yV = new Vector(1,1);
                    if (yV.size() > 0){
                        String yrS = yV.elementAt(0).toString();
                        if (yrS == null) yrS = "";
                        yrS = yrS.trim();
                        if (yrS.equals("") == false){
                            yearV.addElement(yrS);
                        }
                    }
                }
            }		
        } catch(Exception npe) { 
                yearV.addElement("");
        }
        if (yearV == null) yearV = new Vector(1,1);	
        return yearV;
    }

    private ResultSet getcourses(){
        ResultSet returnRS = null;
        coursesV = new Vector(1,1);
        try{
            try{
                Vector tV = new Vector(1,1);
                // Row 0 of coursesV is always the "ALL COURSES" entry with a blank grade, even
                // when the query fails or finds nothing.
                tV.addElement("ALL COURSES");
                tV.addElement("");
                coursesV.addElement(tV);
                // get course list for ALL of the courses combobox
                PreparedStatement ps = null;
                // This lists courses for the current district plus courses with no district at
                // all. Courses whose cocomm contains "O" are left out, but null or empty cocomm is
                // kept.
                String crsS = "select cocorlocal,cogdfrom,cocomm, cocorcode, codistrict, costd from courses where (codistrict=? or codistrict is null or codistrict = '') and (cocomm not like '%O%' or cocomm is null or cocomm = '') order by cocorlocal, cogdfrom";
                ps = dlink.prepareStatement(crsS, false);
                ps.setString(1,schoolDistrictS);
                System.out.println("query to fetch course records is:  " + ps.toString());
                returnRS = ps.executeQuery();
            }catch(Exception readcourses){
                System.out.println("in method 'getcourses()', exception readcourses is:  " + readcourses);
                new showDialog(thisPane,"Problem reading course records.\n\nERROR:\n\n" + readcourses, true);
                returnRS = null;
            }
            // The first() here positions the cursor before the do/while, so the first course row
            // is read and not skipped.
            if (returnRS != null && returnRS.first()){
                if (returnRS.first()){
                    try{
                        do{
                            try{
                                // read data from returnRS, make a vector and add to coursesV
                                String crsnameS = "";
                                String crsgdS = "";		
                                crsnameS = returnRS.getString("cocorlocal");
                                if (crsnameS == null) crsnameS = "";
                                crsnameS = crsnameS.trim();		
                                crsgdS = returnRS.getString("cogdfrom");
                                if (crsgdS == null) crsgdS = "";
                                crsgdS = crsgdS.trim();
                                // A non-blank grade is left-padded with zeros to two characters so
                                // grades sort and match as text. For example, "9" becomes "09",
                                // while "10" and "" stay unchanged.
                                if (crsgdS.equals("") == false && crsgdS.length() < 2) {
                                    do {
                                        crsgdS = "0" + crsgdS;
                                    } while (crsgdS.length() < 2);			
                                }
                                if (crsnameS.equals("") == false){
                                    Vector colsV = new Vector(1,1);
                                    colsV.addElement(crsnameS);
                                    colsV.addElement(crsgdS);
                                    coursesV.addElement(colsV);
                                }
                            }catch(Exception checkactiveex){
                                System.out.println("exception checkactiveex is:  " + checkactiveex);
                            }
                        }while(returnRS.next());
                    }catch(Exception buildcrsnameslist){
                        System.out.println("exception buildcrsnameslist is:  " + buildcrsnameslist);
                        new showDialog(thisPane,"Problem building a course name list.\n\nERROR:\n\n" + buildcrsnameslist, true);
                    }
                }
            } else {
                new showDialog(thisPane, "No course records were found.", true);
            }
        }catch(Exception readcrsesall){
            System.out.println("in method 'getcourses()', exception readcrsesall is:  " + readcrsesall);
            new showDialog(thisPane,"Problem reading in courses for the courses combobox.\n\nERROR:\n\n" + readcrsesall, true);
        }		
        // The ResultSet returned is already past its last row. A caller that wants to read it
        // again must reposition it, for example with first().
        return returnRS;
    }

	private Vector getDists() {
		Vector distV = new Vector(1,1);
		try {
			String mDistS = "";
            String queryS = "select distinct spdistrict from sponsor order by spdistrict";
			ResultSet resSysfileRS = null;
			try {			
				resSysfileRS = dlink.executeQuery(queryS, false);
			}
			catch (Exception rsEx) {
				new showDialog(thisPane,"Unable to get districts from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				return distV;
			}		
			try {
				if (resSysfileRS != null && resSysfileRS.first()) {
					do {
						mDistS = resSysfileRS.getString("spdistrict");
						if (mDistS == null) mDistS = "";
						mDistS = mDistS.trim();
						distV.addElement(mDistS);
					} while (resSysfileRS.next());
				}
			}
			catch (Exception processRSEx) {
				new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
			}
		}
		catch (Exception e) {
			new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getDists");
		}
		return distV;
	}

	private Vector getSchools(){
		Vector returnschV = new Vector(1,1);
		String SelectGrades = "SELECT DISTINCT spname, spschool FROM sponsor ORDER BY spname, spschool";
		Query(SelectGrades);
		try{
			// If the query found no rows, getValue returns "" for each field. That adds one entry
			// made only of the space separator before next() ends the loop.
			CentralQuery.first();
			do{
				returnschV.addElement(getValue("spname")  + " " + getValue("spschool"));
			}while(CentralQuery.next());
			CentralQuery.close();
			CentralQuery = null;
		}catch(SQLException sqle){
		}catch(Exception e){
		}
		return returnschV;
	}

	/**
	 * A null column or a read error becomes "", so callers never receive null from here.
	 */
	private String getValue(String Field){
		String temp = "";
		try {
			temp=CentralQuery.getString(Field).trim();
		} catch (NullPointerException npe){
		} catch (SQLException sqle){
		}
		return temp;
	}

	Vector getDistricts(){
		Vector distVector = new Vector(1,1);
		// This leading blank entry is kept even if the query fails, so the list is never empty.
		distVector.addElement("  ");
		try{
			String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
			Query(SelectGrades);
			String value = "";
			try
			{
				// If first() throws, the loop still runs on the current cursor position. Any
				// failure inside the loop, including a null CentralQuery, is swallowed by the
				// outer catch, and the list built so far is returned.
				CentralQuery.first();
			}
			catch(SQLException sqle)
			{
			}
			do
			{
				try
				{
					value=CentralQuery.getString("spdistrict").trim();
				}
				catch(NullPointerException npe)
				{
					value = "";
				}
				catch(SQLException sqle)
				{
					value = "";
				}
				// Only district values longer than one character are kept, so single-character and
				// blank codes are dropped. The list always starts with a two-space entry.
				if (value.length() > 1)
				{
					distVector.addElement(value);
				}
					
			}while(CentralQuery.next());
			CentralQuery.close();
			CentralQuery = null;
		}catch(Exception e){}
		return distVector;
	}

	/**
	 * All statements here share the single CentralQuery field. Each call closes the previous
	 * result, so a caller must finish reading before the next Query() call.
	 */
	private void Query(String Query){
		if (CentralQuery != null)
		{
			try
			{
				CentralQuery.close();
				CentralQuery = null;
			}
			catch(Exception e){}
		}
		try
		{
			CentralQuery = dlink.executeQuery(Query,false);
		}
		catch(SQLException e)
		{
			SQLException ex = e;
			String message = "Error in Query() "+ex;
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
			// This walks the chained SQLExceptions, but the message built for each one is never
			// used.
			for(; ex != null; ex = ex.getNextException())
			{
				String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();
			}	
		}
	}

    /**
     * This returns the model index of the first column whose trimmed name equals the trimmed
     * header. It returns -1 for a blank header, an empty model, no match or any error.
     */
    int gettablecolnumbyheadname(String headerS, JTable intbl) {
        try {
            if (headerS == null) headerS = "";
            headerS = headerS.trim();
            if (headerS.equals("")) {
                return -1;
            }
            try {
                if(intbl.getModel().getColumnCount() > 0) {
                    for (int nextCol = 0; nextCol < intbl.getModel().getColumnCount(); nextCol++) {
                        String nextHeaderS = intbl.getModel().getColumnName(nextCol);
                        if (nextHeaderS == null) nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();
                        if (nextHeaderS.equals(headerS)) {
                            return nextCol;
                        }
                    }
                } else {
                    return -1;
                }
            } catch (Exception ee1) {
                System.out.println("Unable to process the HeaderTable in method 'gettablecolnumbyheadname' of 'scBlockQuickLoad', returning -1:\n exception is: \n" + ee1.toString());
                return -1;
            }
            System.out.println("No matching column was found in method 'gettablecolnumbyheadname' of 'scBlockQuickLoad', returning -1:");
            return -1;
        } catch (Exception ee) {
            System.out.println("Unable to get the column number in method 'gettablecolnumbyheadname' of 'scBlockQuickLoad', returning -1:\nexception is: \n" + ee.toString());
            return -1;
        }
    }

	//*******************************************************************************************************************************
	private void showblkroster(	String inblknoS,
								Container inpane,
								String indistS,
								String inschS,
								String hteaS,
								String blknameS,
								String hroomnumS)
	{
		try
		{
			String restuS = "";

			if (inblknoS == null) inblknoS = "";

			inblknoS = inblknoS.trim();
			if (inblknoS.equals(""))
			{
				if (inpane != null) new showDialog(inpane, "Unable to show the roster." + "\n\n" + "An invalid block number was found." + "\n\n" + "Blocknumber:  " + inblknoS + "\n", true);
				return;
			}// Show warning


			if (indistS == null) indistS = "";
			indistS = indistS.trim();

			if (inschS == null) inschS = "";
			inschS = inschS.trim();


			PreparedStatement blkstuPS = null;
			ResultSet blkstuRS = null;

			try
			{
				// the block number is stored in stfloat8 after the "14." prefix
				restuS = "select distinct stsidno, stlname,stfname,stmidname, stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 = ?";

				// Parameters 5 and 6 are bound only when this flag is set, so it must stay in step
				// with the two clauses appended below.
				boolean useactiveBool = false;
				String tdateS = "";
				// get the 'as of' date
				if (activeCB.isSelected())
				{
					tdateS = asofsetupT.getText();
					if (tdateS == null) tdateS = "";
					tdateS = tdateS.trim();
					// A checked box with an empty date field falls back to listing every student
					// in the block, active or not.
					if (!tdateS.equals(""))
					{
						// Both added conditions take the same 'as of' date, bound as parameters 5
						// and 6; a student counts as active when entered on or before that date
						// and not yet left by it, with a null date meaning no bound.
						restuS += " and (stedate is null or stedate <= ?) ";
						restuS += " and (stldate is null or stldate > ?) ";
						useactiveBool = true;
					}// valid date

					else System.out.println("tdateS was empty, so did not include as of date");
				}// Use as of date


				restuS += " order by stlname,stfname";

				blkstuPS = dlink.prepareStatement(restuS, false);
				blkstuPS.setString(1, userYearS);
				blkstuPS.setString(2, indistS);
				blkstuPS.setString(3, inschS);
				// The block number is bound as the decimal "14.<blockno>", e.g. block 205 becomes
				// 14.205, so a non-numeric block number throws NumberFormatException here and
				// lands in the inner catch.
				blkstuPS.setBigDecimal(4, new BigDecimal("14." + inblknoS));
				if (useactiveBool)
				{
					blkstuPS.setString(5, tdateS);
					blkstuPS.setString(6, tdateS);
				}// bind the 'as of' date

				System.out.println("query to get stu roster for block:  " + inblknoS + " is:  " + blkstuPS.toString());

				blkstuRS = blkstuPS.executeQuery();

			}// try to get the students of the block

			catch(Exception getblkstus)
			{
				System.out.println("in method 'showblkroster', exception getblkstus is:  " + getblkstus);
				// When inpane is null the method does not return, so execution goes on with a null
				// result set and fails in the outer catch.
				if (inpane != null)
				{
					new showDialog(inpane, "Problem reading students for blocknumber:  " + inblknoS + "\n\nERROR:\n\n" + getblkstus.toString(), true);
					return;
				}
			}// catch

			// With no pane to show a message, an empty result is not stopped here; first() was
			// false, yet the do-while still reads one row, which throws and is reported by the
			// outer catch.
			if ((blkstuRS == null || !blkstuRS.first()) && inpane != null)
			{
				new showDialog(inpane, "No active students were found for blocknumber:  " + inblknoS + "\n", true);
				return;
			}// no records

			// store the vector data
			Vector stusV = new Vector(1,1);

			// The count equals the number of rows read, as the query selects distinct rows.
			int mstucntI = 0;
			// A do-while is used because first() has already placed the cursor on row one; a
			// while(next()) loop would skip the first student.
			do
			{
				String tsidnoS = "";
				String tlnameS = "";
				String tfnameS = "";
				String tmidnameS = "";
				// This local hides the field of the same name, so the field is never set by this
				// loop.
				String tgdS = "";

				tsidnoS = blkstuRS.getString("stsidno");
				tlnameS = blkstuRS.getString("stlname");
				tfnameS = blkstuRS.getString("stfname");
				tmidnameS = blkstuRS.getString("stmidname");
				tgdS = blkstuRS.getString("stgrade");
				if (tsidnoS == null) tsidnoS = "";
				tsidnoS = tsidnoS.trim();

				if (tlnameS == null) tlnameS = "";
				tlnameS = tlnameS.trim();

				if (tfnameS == null) tfnameS = "";
				tfnameS = tfnameS.trim();

				if (tmidnameS == null) tmidnameS = "";
				tmidnameS = tmidnameS.trim();

				if (tgdS == null) tgdS = "";
				tgdS = tgdS.trim();


				Vector colsV = new Vector(1, 1);
				colsV.addElement(tsidnoS);
				// The name column reads "Last, First Middle"; with no middle name it ends in a
				// trailing space.
				colsV.addElement(tlnameS + ", " + tfnameS + " " + tmidnameS);
				colsV.addElement(tgdS);

				stusV.addElement(colsV);
				colsV = null;

				mstucntI += 1;
			}// loop through all students
			while(blkstuRS.next());

			// Only opens the roster window when at least one student was read.
			if (stusV != null && stusV.size() > 0)
			{
				showsturostscreen(stusV, inpane, inblknoS, mstucntI, userYearS, indistS, inschS, hteaS, blknameS, hroomnumS);
			}// show the student roster
		}// Show roster for block number

		catch(Exception showrostall)
		{
			System.out.println("in method 'showblkroster', exception showrostall is:  " + showrostall);
			if (inpane != null) new showDialog(inpane, "Problem found while displaying the roster." + "\n\n" + "ERROR:" + "\n\n" + showrostall, true);
			return;
		}// catch
	}// method 'showblkroster'

	//********************************************************************************
	private void showresoscreen(	Vector inresoV,
									Container inpane)
	{
		try
		{
			// Does nothing for a null or empty list, so an earlier reso window stays open.
			if (inresoV == null || inresoV.size() < 1) return;

			// first see if the screen has been previously created. If so, remove it
			if (resoF != null)
			{
				try
				{
					resoF.setVisible(false);
					resoF.dispose();
					resoF = null;
				}
				catch(Exception removeoldreso)
				{
					System.out.println("exception removeoldreso is:  " + removeoldreso);
				}
			}// remove old reso screen

			// create the frame
			resoF = new JFrame();

			resoF.setTitle("SINGLE COURSE SCHEDULE SELECTION SCREEN");
			resoF.setSize(new Dimension(790, 515));
			resoF.setLocation(10, 30);

			// define the panels and their layouts
			JPanel remainP = new JPanel(new BorderLayout());
			JPanel retopP = new JPanel();
			resomidP = new JPanel();
			JPanel rebotP = new JPanel();
			JPanel rebuttonP = new JPanel();


			// set the background color of the panels
			remainP.setBackground(panelbg);
			retopP.setBackground(panelbg);
			resomidP.setBackground(panelbg);
			rebotP.setBackground(panelbg);
			rebuttonP.setBackground(panelbg);

			resoF.getContentPane().add(remainP);
			rebotP.add(rebuttonP);
			remainP.add(retopP, BorderLayout.NORTH);
			remainP.add(resomidP, BorderLayout.CENTER);
			remainP.add(rebotP, BorderLayout.SOUTH);

			String remsgS = "Click on the master schedule record to schedule";


			JLabel retopL = new JLabel();
			retopL.setForeground(Color.black);
			retopL.setBackground(panelbg);
			retopL.setText(remsgS);
			retopP.add(retopL);

			// The shared scroll pane and table fields are placed into the new panel, so they must
			// be created before this method runs.
			resomidP.add(resoSP, null);
			resoSP.getViewport().add(resoTbl, null);


			UIButton recancelB = new UIButton("CANCEL", "Click to close this screen");
			recancelB.setBackground(panelbg);
			rebuttonP.add(recancelB);


			// close the screen when the button is clicked
			recancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						resoF.setVisible(false);
						resoF.dispose();
					}// try to close the screen

					catch(Exception closereso)
					{
						System.out.println("EXCEPTION closereso is:  " + closereso);
					}// catch
				}// method actionPerformed
			});// add close action


			// show the table
			showresotable(inresoV);

			resoF.repaint();
			resoF.setVisible(true);
			resoF.toFront();
		}// try

		catch(Exception showsturostall)
		{
			System.out.println("in method 'showresoscreen', exception showsturostall is:  " + showsturostall);
		}// catch
	}// method showresoscreen

	//*****************************************************************************************************



	//********************************************************************************
	private void showsturostscreen(	Vector instusV,
									Container inpane,
									String inblknoS,
									int mstucntI,
									String yearS,
									String distS,
									String schS,
									String hteaS,
									String blknameS,
									String hroomnumS)
	{
		try
		{
			// Does nothing for a null or empty list, so an earlier roster window stays open.
			if (instusV == null || instusV.size() < 1) return;

			// first see if the screen has been previously created. If so, remove it
			if (sturostF != null)
			{
				try
				{
					sturostF.setVisible(false);
					sturostF.dispose();
					sturostF = null;
				}
				catch(Exception removeoldrost)
				{
					System.out.println("exception removeoldrost is:  " + removeoldrost);
				}
			}// remove old roster screen

			// create the frame
			sturostF = new JFrame();

			sturostF.setTitle("STUDENT ROSTER FOR BLOCK NUMBER " + inblknoS);
			sturostF.setSize(new Dimension(390, 515));
			sturostF.setLocation(60, 30);

			// define the panels and their layouts
			JPanel remainP = new JPanel(new BorderLayout());
			JPanel retopP = new JPanel();
			rostmidP = new JPanel();
			JPanel rebotP = new JPanel();
			JPanel rebuttonP = new JPanel();


			// set the background color of the panels
			remainP.setBackground(panelbg);
			retopP.setBackground(panelbg);
			rostmidP.setBackground(panelbg);
			rebotP.setBackground(panelbg);
			rebuttonP.setBackground(panelbg);

			sturostF.getContentPane().add(remainP);
			rebotP.add(rebuttonP);
			remainP.add(retopP, BorderLayout.NORTH);
			remainP.add(rostmidP, BorderLayout.CENTER);
			remainP.add(rebotP, BorderLayout.SOUTH);

			String remsgS = "Student Roster For Blocknumber " + inblknoS + "  Number of Students:  " + mstucntI;


			JLabel retopL = new JLabel();
			retopL.setForeground(Color.black);
			retopL.setBackground(panelbg);
			retopL.setText(remsgS);
			retopP.add(retopL);

			// The shared roster scroll pane and table fields are reused in each new window, so
			// they must be created before this method runs.
			rostmidP.add(rosterSP, null);
			rosterSP.getViewport().add(rosterTbl, null);


			UIButton reokB = new UIButton("OK", "Click to close this screen");
			UIButton reprintB = new UIButton("PRINT", "Print the roster");
			reokB.setBackground(panelbg);
			reprintB.setBackground(panelbg);

			rebuttonP.add(reokB);
			rebuttonP.add(reprintB);


			// close the screen when the button is clicked
			reokB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						sturostF.setVisible(false);
						sturostF.dispose();
					}// try to close the screen

					catch(Exception closerost)
					{
						System.out.println("EXCEPTION closerost is:  " + closerost);
					}// catch
				}// method actionPerformed
			});// add close action


			// print the roster when the button is clicked
			reprintB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						// The print button reads the current selection of the roster table at the
						// moment it is clicked, not when the window was built.
						printblkRosterStudents("ROSTER FOR BLOCK NUMBER " + inblknoS, mstucntI, yearS, distS, schS, inpane, hteaS, blknameS, hroomnumS);
					}// try to print the roster

					catch(Exception prtrost)
					{
						System.out.println("EXCEPTION prtrost is:  " + prtrost);
					}// catch
				}// method actionPerformed
			});// add print action


			// show the table
			showrostertable(instusV);

			sturostF.repaint();
			sturostF.setVisible(true);
			sturostF.toFront();
		}// try

		catch(Exception showsturostall)
		{
			System.out.println("in method 'showsturostscreen', exception showsturostall is:  " + showsturostall.toString());
		}// catch
	}// method showsturostscreen

	//*****************************************************************************************************



	private void printblkRosterStudents(String inheadS,
										int stucntI,
										String yearS,
										String distS,
										String schS,
										Container inpane,
										String hroomteaS,
										String blknameS,
										String hroomnumS)
	{
		DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");

		try
		{
			if (yearS == null) yearS = "";
			yearS = yearS.trim();

			if (distS == null) distS = "";
			distS = distS.trim();

			if (schS == null) schS = "";
			schS = schS.trim();


			// Prints only the selected rows when some are picked; row tells the report whether a
			// selection was used.
			int[] rowPrint = rosterTbl.getSelectedRows();
			boolean row = true;
			int lastCount = rosterTbl.getSelectedRowCount();
			// When nothing is selected the selection count is also zero, so this loop never runs
			// and rowPrint stays empty, with row set to false.
			if ( rowPrint.length == 0)
			{
				for ( int i = 0; i < lastCount; i++)
					rowPrint[i] = i ;
				row = false;
			}// no rows selected

			String headerS = inheadS;
			if (headerS == null) headerS = "";
			headerS = headerS.trim();

			String subheaderS = "Homeroom:  " + hroomteaS;
			String programS = "scBlockQuickLoad";


			String prtschS = schS;
			if (prtschS == null) prtschS = "";
			prtschS = prtschS.trim();

			// Only the part of the school before the first space is printed, e.g. "12 MAIN" prints
			// as "012".
			int spclocI = -1;
			spclocI = prtschS.indexOf(" " , 0);
			if (spclocI > -1)
			{
				prtschS = prtschS.substring(0, spclocI);
			}// source school has a space

			// pad the school number to three digits
			if (!prtschS.equals("") && prtschS.length() < 3)
			{
				do
				{
					prtschS = "0" + prtschS;
				}// add zeroes

				while(prtschS.length() < 3);
			}


			String asofS = "";
			// The 'as of' text is printed as typed, even when empty, so the header can differ from
			// the query, which drops an empty date.
			if (activeCB.isSelected())
			{
				String asdateS = asofsetupT.getText();
				if (asdateS == null) asdateS = "";
				asdateS = asdateS.trim();
				asofS += "Active as of:  " + asdateS;
			}// Use as of date
			else
			{
				asofS = "Active/Inactive Students Processed";
			}// all students


			String left1S = "Year: " + yearS + "  Dist: " + distS + "  Sch: " + prtschS ;
			String left2S = asofS;
			String left3S = "";

			String right1S = "Block Name:  " + blknameS;
			String right2S = "HRM #  " + hroomnumS;
			String right3S = "Stu Cnt:  " + stucntI;


			try
			{
				new miscPrintFreeReport( rosterTbl, rowPrint, row, headerS, subheaderS, left2S, left3S, programS, left1S, right1S, right2S, right3S );
			}// try to print without closing dialog

			catch(Exception prtmainrpterr)
			{
				// The wait message is closed in each catch and again after the try; the final
				// close runs every time, and a null dm there is swallowed by its empty catch.
				try
				{
					dm.setVisible(false);
					dm.dispose();
					dm = null;
				}
				catch (Exception e){}

				System.out.println("in method 'printblkRosterStudents()', exception prtmainrpterr is:  " + prtmainrpterr.toString());
				prtmainrpterr.printStackTrace();
				new showDialog(inpane, "Problem with the printer driver in JPAMS.\n\nERROR:\n\n" + prtmainrpterr.toString(), true);
			}// catch

		}// try to print

		catch(Exception printactionerr)
		{
			try
			{
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}
			catch (Exception e){}

			System.out.println("in method 'printblkRosterStudents()', exception printactionerr is:  " + printactionerr.toString());
			printactionerr.printStackTrace();
			new showDialog(inpane, "Problem printing the table.\n\nERROR:\n\n" + printactionerr.toString(), true);
		}// catch

		// This close always runs, so the wait message is gone whether printing worked or failed.
		try
		{
			dm.setVisible(false);
			dm.dispose();
			dm = null;
		}// try
		catch (Exception e) {}
	}// method printblkRosterStudents

	//*****************************************************************************************************



	//************************************************************************************************************
	private class blkquickloadreschedTblModel
	extends AbstractTableModel
	{
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI, numColsI;

		public blkquickloadreschedTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
		{
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}// Constructor

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}// determine whether the cell is editable

		/**
		 * Reports the count given at construction, so it must match the size of the data vector or
		 * getValueAt will go out of range.
		 */
		public int getRowCount()
		{
			return numRowsI;
		}// Method getRowCount()

		public int getColumnCount()
		{
			return numColsI;
		}// Method getColumnCount()

		public Object getValueAt(int row, int col)
		{
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}// Method getValueAt(int,int)

		public void setValueAt(Object tblObj, int myRowI, int myColI)
		{
			try
			{

				// get the value from the screen
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) tmpS = tmpObj.toString();
				else tmpS = "";

				// make sure there are are no nulls
				if (tmpS == null) tmpS = "";
				tmpS = tmpS.trim();
				// Column 0 holds a Boolean; any text other than "true" is stored as false, and all
				// other columns are stored as trimmed strings.
				if (myColI == 0)
				{
					if (!tmpS.equals("true")) tmpS = "false";
					if (tmpS.equals("false"))
					{
				    	tmpObj = new Boolean(false);
					}// false
					else
					{
						tmpObj = new Boolean(true);
					}// true
				}// column 0 is a checkbox
				else
				{
					tmpObj = tmpS;
				}// all other columns are strings


				Vector tmpV = new Vector(1,1);
				// Replaces the value in place inside the caller's row vector, since the data
				// vector is shared, not copied.
				tmpV = (Vector)obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				try
				{
					fireTableCellUpdated(myRowI, myColI);
				}// try to refresh the row in the table

				catch(Exception e)
				{
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
					return;
				}// catch

			}// try

			catch(Exception setValueEx)
			{
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
			}// catch
		}// method setValueAt(Object,int,int)

		/**
		 * Column 0 is reported as Boolean so the table draws it as a checkbox; all others are
		 * strings.
		 */
		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			if (col == 0) returnClass = Boolean.class;

			return returnClass;
		}// method getColumnClass(int)

		public String getColumnName(int col)
		{
			// A null header is shown as an empty column name.
			String s = (String)h.get(col);
			if (s == null) s = "";
			s = s.trim();

			return s;
		}// getColumnName
	}// class blkquickloadreschedTblModel

	//**********************************************************************************************************************************



	//************************************************************************************************************
	private class blkquickloadstuTblModel
	extends AbstractTableModel
	{
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		int numRowsI, numColsI;

		public blkquickloadstuTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
		{
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}// Constructor

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}// determine whether the cell is editable

		public int getRowCount()
		{
			return numRowsI;
		}// Method getRowCount()

		public int getColumnCount()
		{
			return numColsI;
		}// Method getColumnCount()

		public Object getValueAt(int row, int col)
		{
			return ((Vector)obj.elementAt(row)).elementAt(col);
		}// Method getValueAt(int,int)

		public void setValueAt(Object tblObj, int myRowI, int myColI)
		{
			try
			{

				// get the value from the screen
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) tmpS = tmpObj.toString();
				else tmpS = "";

				// make sure there are are no nulls
				if (tmpS == null) tmpS = "";
				tmpS = tmpS.trim();
				// Column 0 holds a Boolean; any text other than "true" is stored as false, and all
				// other columns are stored as trimmed strings.
				if (myColI == 0)
				{
					if (!tmpS.equals("true")) tmpS = "false";
					if (tmpS.equals("false"))
					{
				    	tmpObj = new Boolean(false);
					}// false
					else
					{
						tmpObj = new Boolean(true);
					}// true
				}// column 0 is a checkbox
				else
				{
					tmpObj = tmpS;
				}// all other columns are strings


				Vector tmpV = new Vector(1,1);
				tmpV = (Vector)obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				try
				{
					fireTableCellUpdated(myRowI, myColI);
				}// try to refresh the row in the table

				catch(Exception e)
				{
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
					return;
				}// catch

			}// try

			catch(Exception setValueEx)
			{
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
			}// catch
		}// method setValueAt(Object,int,int)

		/**
		 * Column 0 is reported as Boolean so it is drawn as a checkbox; the roster rows put the
		 * student id there.
		 */
		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			if (col == 0) returnClass = Boolean.class;

			return returnClass;
		}// method getColumnClass(int)

		public String getColumnName(int col)
		{
			String s = (String)h.get(col);
			if (s == null) s = "";
			s = s.trim();

			return s;
		}// getColumnName
	}// class blkquickloadstuTblModel

	private class blkquickloadBlockHTblModel extends AbstractTableModel {
		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);
		/**
		 * The row count is fixed when the model is built and is not read from obj. Rows added to
		 * obj later stay hidden until a new model is made, and a count larger than obj makes
		 * getValueAt throw.
		 */
		int numRowsI; //The number of rows in the table
		int numColsI; //The number of columns in the table

		public blkquickloadBlockHTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			//for block header table, all column cells are not editable.
			return false;
		}
		public int getRowCount() {
			return numRowsI;
		}
		public int getColumnCount() {
			return numColsI;
		}
		public Object getValueAt(int row, int col) {
			// Each element of obj must be a Vector holding at least numColsI values.
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}//end of getValueAt method

		/**
		 * A Vector argument replaces the whole row at myRowI. Any other type makes the cast throw,
		 * and control passes to the catch below, which treats the value as a single cell.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) { //this method is non conforming
			try {
				Vector myRowV = new Vector(1, 1);
				myRowV = (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try {
					fireTableRowsUpdated(myRowI, myRowI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scBlockQuickLoad'. Unable to change " +
							"block header table");
					return;
				}
			} catch (Exception setValueEx) {
				//a single cell value was given: rebuild the whole row and store it
				try {
					Vector tempRowV = new Vector(1, 1);
					String newValS = (String) myRowVectorV;
					
					String qblknoS = "";
					String qgdS = "";
					String qloadS = "";
					String qhmroomS = "";
					String qblknameS = "";
					String qhmroomnumS = "";
					String qdescS = "";
					String qdistS = "";
					String qschS = "";
					// Each field takes the new value if it is the edited column, and otherwise the
					// row's current value. A current value that is null throws on toString and
					// ends the whole edit.
					if (myColI == gettablecolnumbyheadname("BLK", blocksHTbl)) {
						qblknoS = newValS;
					} else {
						qblknoS = ((getValueAt(myRowI, gettablecolnumbyheadname("BLK", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("GD", blocksHTbl)) {
						qgdS = newValS;
					} else {
						qgdS = ((getValueAt(myRowI, gettablecolnumbyheadname("GD", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("LD", blocksHTbl)) {
						qloadS = newValS;
					} else {
						qloadS = ((getValueAt(myRowI, gettablecolnumbyheadname("LD", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("HMRM", blocksHTbl)) {
						qhmroomS = newValS;
					} else {
						qhmroomS = ((getValueAt(myRowI, gettablecolnumbyheadname("HMRM", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("BLK NAME", blocksHTbl)) {
						qblknameS = newValS;
					} else {
						qblknameS = ((getValueAt(myRowI, gettablecolnumbyheadname("BLK NAME", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("HRM #", blocksHTbl)) {
						qhmroomnumS = newValS;
					} else {
						qhmroomnumS = ((getValueAt(myRowI, gettablecolnumbyheadname("HRM #", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("BLOCK DESCRIPTION", blocksHTbl)) {
						qdescS = newValS;
					} else {
						qdescS = ((getValueAt(myRowI, gettablecolnumbyheadname("BLOCK DESCRIPTION", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("DIST", blocksHTbl)) {
						qdistS = newValS;
					} else {
						qdistS = ((getValueAt(myRowI, gettablecolnumbyheadname("DIST", blocksHTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("SCH", blocksHTbl)) {
						qschS = newValS;
					} else {
						qschS = ((getValueAt(myRowI, gettablecolnumbyheadname("SCH", blocksHTbl))).toString());
					}
					
					// The order these are added becomes the row's column order. It must match the
					// order of the headers, or values land under the wrong header.
					tempRowV.addElement(qblknoS);
					tempRowV.addElement(qgdS);
					tempRowV.addElement(qloadS);
					tempRowV.addElement(qhmroomS);
					tempRowV.addElement(qblknameS);
					tempRowV.addElement(qhmroomnumS);
					tempRowV.addElement(qdescS);
					tempRowV.addElement(qdistS);
					tempRowV.addElement(qschS);
					// This call recurses with a Vector, so it takes the whole-row path above and
					// fires the change event.
					setValueAt(tempRowV, myRowI, myColI);
				} catch (Exception e2) {
					System.out.println("Exception e2 in 'setValueAt' of obsTable is:  " + e2);
				}
			}
		}

		public Class getColumnClass(int col) {
			// Every column is declared as String, so the table uses its plain text renderer and
			// sorting for all cells.
			Class returnClass = String.class;
			return returnClass;
		}//end of getColumnClass method

		public String getColumnName(int col) {
			// A null or empty header shows as a blank column name instead of failing in the
			// renderer.
			String s = (String)h.get(col);
			if (MiscFunctions.isEmptyOrNull(s)) {
				s = "";
			}
			return s;
		}
	}//end of blkquickloadBlockHTblModel

	private class blkquickloadrosterTblModel extends AbstractTableModel {
		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);
		int numRowsI; //The number of rows in the table
		int numColsI; //The number of columns in the table

		public blkquickloadrosterTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			//for roster table, all column cells are not editable.
			return false;
		}
		public int getRowCount() {
			return numRowsI;
		}
		public int getColumnCount() {
			return numColsI;
		}
		public Object getValueAt(int row, int col) {
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}//end of getValueAt method

		/**
		 * Same two-path rule as the block header model. A Vector replaces the row, and a String
		 * edits one cell by rebuilding the row.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) { //this method is non conforming
			try {
				Vector myRowV = new Vector(1, 1);
				myRowV = (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try {
					fireTableRowsUpdated(myRowI, myRowI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scBlockQuickLoad'. Unable to change " +
							"roster table");
					return;
				}
			} catch (Exception setValueEx) {
				//a single cell value was given: rebuild the whole row and store it
				try {
					Vector tempRowV = new Vector(1, 1);
					String newValS = (String) myRowVectorV;
					String qsidnoS = "";
					String qgdS = "";
					String qnameS = "";
					// The lookup uses rosterTbl's headers, so this model must be the one attached
					// to rosterTbl for the column numbers to match.
					if (myColI == gettablecolnumbyheadname("SIDNO", rosterTbl)) {
						qsidnoS = newValS;
					} else {
						qsidnoS = ((getValueAt(myRowI, gettablecolnumbyheadname("SIDNO", rosterTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("NAME", rosterTbl)) {
						qnameS = newValS;
					} else {
						qnameS = ((getValueAt(myRowI, gettablecolnumbyheadname("NAME", rosterTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("GD", rosterTbl)) {
						qgdS = newValS;
					} else {
						qgdS = ((getValueAt(myRowI, gettablecolnumbyheadname("GD", rosterTbl))).toString());
					}
					// Rows are rebuilt as SIDNO, NAME, GD, and this must follow the header order
					// given to the constructor.
					tempRowV.addElement(qsidnoS);
					tempRowV.addElement(qnameS);
					tempRowV.addElement(qgdS);
					setValueAt(tempRowV, myRowI, myColI);
				} catch (Exception e3) {
					System.out.println("Exception e3 in 'setValueAt' of rosterTbl is:  " + e3);
				}
			}
		}//end of setValueAt method

		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			return returnClass;
		}//end of getColumnClass method

		public String getColumnName(int col) {
			// Null headers become empty. Headers are also trimmed, so padding in the header data
			// never shows in the column title.
			String s = (String)h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}
	}//end of blkquickloadrosterTblModel

	private class blkquickloadsingleTblModel extends AbstractTableModel {
		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);
		int numRowsI; //The number of rows in the table
		int numColsI; //The number of columns in the table

		public blkquickloadsingleTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			//for resource table, all column cells are not editable.
			return false;
		}
		public int getRowCount() {
			return numRowsI;
		}
		public int getColumnCount() {
			return numColsI;
		}
		public Object getValueAt(int row, int col) {
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}//end of getValueAt method

		/**
		 * Same two-path rule again, here for the resource table. A Vector replaces the row, and a
		 * String edits one cell.
		 */
		public void setValueAt(Object myRowVectorV, int myRowI, int myColI) { //this method is non conforming
			try {
				Vector myRowV = new Vector(1, 1);
				myRowV = (Vector) myRowVectorV;
				obj.setElementAt(myRowV, myRowI);
				try {
					fireTableRowsUpdated(myRowI, myRowI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("Exception in 'setValueAt' of 'scBlockQuickLoad'. Unable to change " +
							"resource table");
					return;
				}
			} catch (Exception setValueEx) {
				//a single cell value was given: rebuild the whole row and store it
				try {
					Vector tempRowV = new Vector(1, 1);
					String newValS = (String) myRowVectorV;
					String teaS = "";
					String idS = "";
					String crsS = "";
					String s1S = "";
					String s2S = "";
					String s3S = "";
					String s4S = "";
					String pdS = "";
					String rmS = "";
					String npS = "";
					String gdS = "";
					String sectS = "";
					String c1S = "";
					String c2S = "";
					String c3S = "";
					String c4S = "";
					String objfuncS = "";
					String stdS = "";
					// Column numbers are looked up on resoTbl's headers, so this model only
					// rebuilds rows correctly when it backs resoTbl.
					if (myColI == gettablecolnumbyheadname("TEACHER", resoTbl)) {
						teaS = newValS;
					} else {
						teaS = ((getValueAt(myRowI, gettablecolnumbyheadname("TEACHER", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("ID", resoTbl)) {
						idS = newValS;
					} else {
						idS = ((getValueAt(myRowI, gettablecolnumbyheadname("ID", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("COURSE", resoTbl)) {
						crsS = newValS;
					} else {
						crsS = ((getValueAt(myRowI, gettablecolnumbyheadname("COURSE", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("S1", resoTbl)) {
						s1S = newValS;
					} else {
						s1S = ((getValueAt(myRowI, gettablecolnumbyheadname("S1", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("S2", resoTbl)) {
						s2S = newValS;
					} else {
						s2S = ((getValueAt(myRowI, gettablecolnumbyheadname("S2", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("S3", resoTbl)) {
						s3S = newValS;
					} else {
						s3S = ((getValueAt(myRowI, gettablecolnumbyheadname("S3", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("S4", resoTbl)) {
						s4S = newValS;
					} else {
						s4S = ((getValueAt(myRowI, gettablecolnumbyheadname("S4", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("PD", resoTbl)) {
						pdS = newValS;
					} else {
						pdS = ((getValueAt(myRowI, gettablecolnumbyheadname("PD", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("RM", resoTbl)) {
						rmS = newValS;
					} else {
						rmS = ((getValueAt(myRowI, gettablecolnumbyheadname("RM", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("NP", resoTbl)) {
						npS = newValS;
					} else {
						npS = ((getValueAt(myRowI, gettablecolnumbyheadname("NP", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("GD", resoTbl)) {
						gdS = newValS;
					} else {
						gdS = ((getValueAt(myRowI, gettablecolnumbyheadname("GD", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("SECT", resoTbl)) {
						sectS = newValS;
					} else {
						sectS = ((getValueAt(myRowI, gettablecolnumbyheadname("SECT", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("C1", resoTbl)) {
						c1S = newValS;
					} else {
						c1S = ((getValueAt(myRowI, gettablecolnumbyheadname("C1", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("C2", resoTbl)) {
						c2S = newValS;
					} else {
						c2S = ((getValueAt(myRowI, gettablecolnumbyheadname("C2", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("C3", resoTbl)) {
						c3S = newValS;
					} else {
						c3S = ((getValueAt(myRowI, gettablecolnumbyheadname("C3", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("C4", resoTbl)) {
						c4S = newValS;
					} else {
						c4S = ((getValueAt(myRowI, gettablecolnumbyheadname("C4", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("OBJFUNC", resoTbl)) {
						objfuncS = newValS;
					} else {
						objfuncS = ((getValueAt(myRowI, gettablecolnumbyheadname("OBJFUNC", resoTbl))).toString());
					}
					if (myColI == gettablecolnumbyheadname("STD", resoTbl)) {
						stdS = newValS;
					} else {
						stdS = ((getValueAt(myRowI, gettablecolnumbyheadname("STD", resoTbl))).toString());
					}
					// These eighteen values are added in header order, from TEACHER through STD. A
					// row with fewer columns makes the lookups above fail, and then the edit is
					// only logged.
					tempRowV.addElement(teaS);
					tempRowV.addElement(idS);
					tempRowV.addElement(crsS);
					tempRowV.addElement(s1S);
					tempRowV.addElement(s2S);
					tempRowV.addElement(s3S);
					tempRowV.addElement(s4S);
					tempRowV.addElement(pdS);
					tempRowV.addElement(rmS);
					tempRowV.addElement(npS);
					tempRowV.addElement(gdS);
					tempRowV.addElement(sectS);
					tempRowV.addElement(c1S);
					tempRowV.addElement(c2S);
					tempRowV.addElement(c3S);
					tempRowV.addElement(c4S);
					tempRowV.addElement(objfuncS);
					tempRowV.addElement(stdS);
					setValueAt(tempRowV, myRowI, myColI);
				} catch (Exception e3) {
					System.out.println("Exception e3 in 'setValueAt' of rosterTbl is:  " + e3);
				}
			}
		}//end of setValueAt method

		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			return returnClass;
		}//end of getColumnClass method

		public String getColumnName(int col) {
			// Null headers become empty strings and all headers are trimmed before display.
			String s = (String)h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}
	}//end of blkquickloadsingleTblModel

  /**
   * Reloads the school combo from getSponsorSchoolsByDist. Blank entries are never added. It then
   * tries to reselect the static school number, falling back to origSchoolS. All failures are
   * logged to the console and never thrown.
   */
  private void refreshschcombo()
  {
    try
    {

      Vector tschsV = new Vector(1, 1);

      tschsV = getSponsorSchoolsByDist();
      if (tschsV == null)
      {
        tschsV = new Vector(1, 1);
      }
      // The blank placeholder is dropped again by the loop below, so an empty source list still
      // leaves the combo with no items.
      if (tschsV.size() < 1)
      {
        tschsV.addElement("");
      }

      // The school list is fetched before this check, so a null combo still costs one lookup.
      if (schoolC == null) //make sure we are initialized for this component
      {
        System.out.println("in method 'refreshschcombo', unable to refresh");
        System.out.println("the combobox b/c it is null");
        return;
      }

      try
      {
        schoolC.removeAllItems(); //clear any old values
      }
      catch (Exception clearoldboxlist)
      {
        System.out.println(
            "in method 'refreshschcombo()', exception clearoldboxlist is:  " +
            clearoldboxlist.toString());
        System.out.println("was trying to remove all school combobox list items");
      }

      //refresh the values in the combo-box based on the Vector of them
      for (int tI = 0; tI < tschsV.size(); tI++) //load school num combo box
      {
        String schnoS = tschsV.elementAt(tI).toString();
        if (schnoS == null)
        {
          schnoS = "";
        }
        schnoS = schnoS.trim();
        if (!schnoS.equals(""))
        {
          schoolC.addItem(schnoS);
        }
      }

      //attempt to set the school combo to a previously selected value
      String defaultSchS = schoolNumberS;
      if (defaultSchS == null)
      {
        defaultSchS = "";
      }
      defaultSchS = defaultSchS.trim();
      // The static school number wins. origSchoolS is used only when the static value is blank.
      if (defaultSchS.equals(""))
      {
        defaultSchS = origSchoolS;
      }

      //try to default in the school number
      try
      {
        // When nothing is selected and the combo is empty, setSelectedIndex(0) throws. The catch
        // below absorbs that, and the refresh carries on to repaint.
        if (!defaultSchS.equals(""))
        {
          schoolC.setSelectedItem(defaultSchS);
        }
        else
        {
          //set it on the first available
          schoolC.setSelectedIndex(0);
        }
      }
      catch (Exception seldefnewgd)
      {
        System.out.println(
            "in method 'refreshschcombo(), exception seldefnewgd is:  " +
            seldefnewgd.toString());
      }

      schoolC.repaint();
      schoolC.revalidate();

    }
    catch (Exception refreshgdboxes)
    {
      System.out.println("in method 'refreshschcombo', exception refreshgdboxes is:  " +
                         refreshgdboxes.toString());
      System.out.println("was trying to fresh the school box since the user");
      System.out.println("changed the year or district");
    }

  }

  /**
   * gets the calendar start date
   */
  private String getcalendarstartdate()
  {
    // Returns the trimmed clstart of the first matching calendar row. It returns "" when no row
    // matches, the column is null, or any exception occurs, so callers cannot tell "not found"
    // from "failed".
    try
    {
      String yrS = "";
      String distS = "";
      String schnumS = "";

      // The year comes from the year combo's current selection, not from the static userYearS.
      yrS = yearC.getSelectedItem().toString();
      if (yrS == null)
      {
        yrS = "";
      }
      yrS = yrS.trim();
      if (distS == null)
      {
        distS = "";
      }
      distS = distS.trim();
      if (schnumS == null)
      {
        schnumS = "";
      }
      schnumS = schnumS.trim();

      //load the calendar record now
      ResultSet calendarRS = null;
      PreparedStatement genPS = null;

      try
      {
        String selS = "select clstart from " +
            "calendar " +
            "where clyear = ? and " +
            "cldistrict = ? and " +
            "clschool = ? and " +
            "cltype = '10' ";

        genPS = dlink.prepareStatement(selS, false);
        genPS.setString(1, yrS);
        genPS.setString(2, distS);
        genPS.setString(3, schnumS);
        if (debugBool)
        {
          System.out.println("query to get calendar records:  " +
                             genPS.toString());
        }
        calendarRS = genPS.executeQuery();
      }
      catch (Exception readcalendareerr)
      {
        try
        {
          genPS.close();
          genPS = null;
        }
        catch (Exception e)
        {}

        try
        {
          calendarRS.close();
          calendarRS = null;
        }
        catch (Exception e)
        {}

        System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " +
                           readcalendareerr.toString());
        readcalendareerr.printStackTrace();
        // A query failure gives the same "" as a missing record.
        return ""; //bail out here
      }

      //just test and see if we got the record...
      if (calendarRS != null && calendarRS.first())
      {

        String csdateS = calendarRS.getString("clstart");
        if (csdateS == null)
        {
          csdateS = "";
        }
        csdateS = csdateS.trim();

        try
        {
          calendarRS.close();
          calendarRS = null;
        }
        catch (Exception e)
        {}

        return csdateS;
      }

      try
      {
        calendarRS.close();
        calendarRS = null;
      }
      catch (Exception e)
      {}

    }
    catch (Exception getcalstartdate)
    {
      System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " +
                         getcalstartdate.toString());
    }
    return "";
  }

  /**
   * get the block header and detail info to print on the schedules
   * then try to build the block schedules for every row in the table that
   * was selected
   */
  private void printblockdetail()
  {

    // Copies reschedV into row vectors with a leading selection flag, then builds and shows a
    // frame where the user ticks blocks and prints them. Printing happens only from the PRINT
    // button listener.
    try
    {

      //check if we have block info
      //get the number of semesters this school utilizes
      //build the vectors
      //call the print method

      if (reschedV == null || reschedV.size() < 0)
      {
        new showDialog(thisPane,
                       "No block header information available for detail schedule printing",
                       true);
        return;
      }

      Vector blkdetprtheaderV = new Vector(1, 1);

      try
      {

        for (int nrI = 0; nrI < reschedV.size(); nrI++)
        {
          Vector tcolsV = new Vector(1, 1);

          // Column 0 is the selection checkbox, so each header value shifts right by one. Header
          // column 0 lands at table column 1, and header column 7 lands at table column 8.
          tcolsV.addElement(new Boolean(true)); //leading selection column

          Vector uV = new Vector(1, 1);
          uV = (Vector) reschedV.elementAt(nrI);

          //loop thru' columns and add to appropriate position
          for (int ncI = 0; ncI < blocksHTbl.getModel().getColumnCount(); ncI++)
          {
            String valS = uV.elementAt(ncI).toString();
            if (valS == null)
            {
              valS = "";
            }
            valS = valS.trim();
            tcolsV.addElement(valS);
          }

          blkdetprtheaderV.addElement(tcolsV);

        } //for loop for building block list table items

      } // end try
      catch (Exception builddetprterr)
      {
        System.out.println("exception builddetprterr is:  " +
                           builddetprterr.toString());
        new showDialog(thisPane,
                       "Problem found while building block selection list:\n\nERROR:\n\n" +
                       builddetprterr.toString(), true);
        return;
      } // end catch

      if (blkdetprtheaderV != null && blkdetprtheaderV.size() > 0)
      {

        //if we got this far then build the frame now
        reschedF = new JFrame();
        reschedF.setTitle("SELECT BLOCKS TO PRINT THEN CLICK THE 'PRINT' BUTTON");
        reschedF.setSize(new Dimension(800, 540));
        reschedF.setLocation(60, 30);

        JPanel remainP = new JPanel(new BorderLayout());
        JPanel retopP = new JPanel();
        remidP = new JPanel(new GridLayout(1, 1));
        JPanel rebotP = new JPanel();
        JPanel rebuttonP = new JPanel();

        remainP.setBackground(panelbg);
        retopP.setBackground(panelbg);
        remidP.setBackground(panelbg);
        rebotP.setBackground(panelbg);
        rebuttonP.setBackground(panelbg);

        reschedF.getContentPane().add(remainP);
        remainP.add(retopP, BorderLayout.NORTH);
        remainP.add(remidP, BorderLayout.CENTER);
        remainP.add(rebotP, BorderLayout.SOUTH);
        rebotP.add(rebuttonP);

        JLabel retopL = new JLabel();
        String remsgS = "Print Block Detail Schedules For:  District:  " +
            schoolDistrictS +
            "    School:  " +
            schoolNumberS;

        retopL.setForeground(Color.black);
        retopL.setBackground(panelbg);
        retopL.setText(remsgS);
        retopP.add(retopL);

        // reschedSP and reschedTbl are fields, not created here, so they must already exist before
        // this frame is built.
        remidP.add(reschedSP);
        reschedSP.getViewport().add(reschedTbl, null);

        UIButton detprtselallB = new UIButton("SELALL",
                                              "Click to auto select all blocks");

        UIButton detprtunselallB = new UIButton("UNSEL",
                                                "Click to auto de-select all blocks");

        UIButton detprtprintB = new UIButton("PRINT",
                                             "Click to print the block schedules for all selected blocks");

        UIButton detprtcancelB = new UIButton("CANCEL",
                                              "Click to close this screen");

        detprtselallB.setBackground(panelbg);
        detprtunselallB.setBackground(panelbg);
        detprtprintB.setBackground(panelbg);
        detprtcancelB.setBackground(panelbg);

        rebuttonP.add(detprtselallB);
        rebuttonP.add(detprtunselallB);
        rebuttonP.add(detprtprintB);
        rebuttonP.add(detprtcancelB);

        // PRINT first checks that at least one row is ticked. It then loads the block records
        // once, and for each ticked row works out 2 or 4 semesters from the switches before
        // printing that block.
        detprtprintB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            try
            {
              
              DisplayMessage dm = new DisplayMessage("Processing print job, please wait...");
              
              try
              {

                boolean foundrowstoprintBool = false;

                // This first pass only looks for any ticked row, so nothing is queried when none
                // are selected.
                if (reschedTbl.getModel().getRowCount() > 0)
                {
                  for (int mrowI = 0; mrowI < reschedTbl.getModel().getRowCount();
                       mrowI++)
                  {
                    // Checkbox values are compared by their text, so both a Boolean true and the
                    // string "true" count as selected.
                    String selectedS = reschedTbl.getModel().getValueAt(mrowI, 0).toString();
                    if (selectedS == null)
                    {
                      selectedS = "";
                    }
                    selectedS = selectedS.trim();
                    if (selectedS.equals("true"))
                    {
                      foundrowstoprintBool = true;
                      break;
                    }
                  }

                  if (!foundrowstoprintBool)
                  {
                    new showDialog(reschedF.getContentPane(),
                                   "No rows were found selected for printing", true);
                    return;
                  }

                  ///////DO THE PRINT HERE
                  ////////////////////////////////
                  ResultSet blkRS = null;
                  // One block result set is fetched for the whole job and passed to every
                  // buildandprintblockdetail call below. Printing stops silently when it is null
                  // or has no rows.
                  blkRS = getBlocks(reschedF.getContentPane(), "");
                  try
                  {
                    if (blkRS == null || !blkRS.first())
                    {
                      return;
                    }
                  }
                  catch (Exception testblkrsprterr)
                  {
                    System.out.println("exception testblkrsprterr is:  " +
                                       testblkrsprterr.toString());
                    testblkrsprterr.printStackTrace();
                    new showDialog(reschedF.getContentPane(),
                                   "Unable to test for block records for printing.\n\nNo blocks can be printed at this time.\n\nERROR:\n\n" +
                                   testblkrsprterr.toString(), true);
                    try
                    {
                      blkRS.close();
                      blkRS = null;
                    }
                    catch (Exception e)
                    {}
                    return;
                  }
                  //block record set is now found and tested

                  //prepare the switch query
                  boolean switchesreadBool = false;
                  boolean swerrshownBool = false;
                  ResultSet swRS = null;
                  String lastdistS = "";
                  String lastschS = "";

                  // In the table built from the header vectors, columns 1, 2, 4, 5, 8 and 9 hold
                  // block number, grade, homeroom teacher, name, district and school. These are
                  // header columns 0, 1, 3, 4, 7 and 8, shifted by the checkbox column.
                  for (int mrowI = 0; mrowI < reschedTbl.getModel().getRowCount();
                       mrowI++)
                  {
                    String selectedS = reschedTbl.getModel().getValueAt(mrowI, 0).toString();
                    if (selectedS == null)
                    {
                      selectedS = "";
                    }
                    selectedS = selectedS.trim();
                    if (selectedS.equals("true"))
                    {
                      //lets print this block
                      String blknoS = reschedTbl.getModel().getValueAt(mrowI, 1).
                          toString();
                      String blkgdS = reschedTbl.getModel().getValueAt(mrowI, 2).
                          toString();
                      String blkhmteaS = reschedTbl.getModel().getValueAt(mrowI, 4).
                          toString();
                      String blknameS = reschedTbl.getModel().getValueAt(mrowI, 5).
                          toString();
                      String blkdistS = reschedTbl.getModel().getValueAt(mrowI, 8).
                          toString();
                      String blkschS = reschedTbl.getModel().getValueAt(mrowI, 9).
                          toString();
                      if (blknoS == null)
                      {
                        blknoS = "";
                      }
                      blknoS = blknoS.trim();
                      if (blkgdS == null)
                      {
                        blkgdS = "";
                      }
                      blkgdS = blkgdS.trim();
                      if (blkhmteaS == null)
                      {
                        blkhmteaS = "";
                      }
                      blkhmteaS = blkhmteaS.trim();
                      if (blknameS == null)
                      {
                        blknameS = "";
                      }
                      blknameS = blknameS.trim();
                      if (blkdistS == null)
                      {
                        blkdistS = "";
                      }
                      blkdistS = blkdistS.trim();
                      if (blkschS == null)
                      {
                        blkschS = "";
                      }
                      blkschS = blkschS.trim();

                      //re-read the switches when the district or school changes
                      if (!blkdistS.equals(lastdistS) || !blkschS.equals(lastschS))
                      {
                        switchesreadBool = false;
                        swerrshownBool = false;
                        swRS = null;
                      }

                      lastdistS = blkdistS;
                      lastschS = blkschS;

                      if (!switchesreadBool)
                      {
                        PreparedStatement swPS = null;
                        try
                        {
                          // The flag is set before the query runs, so a failed query is not
                          // retried for the same school. swRS then stays null and each block falls
                          // through to the 4-semester default dialog.
                          switchesreadBool = true;
                          String sS =
                              "select swgpschedtype, swgpgdfrom, swgpgdthru from switches where swyear = ? and swdistrict = ? and swschool = ? and swrectype = '03' order by to_number(swgpgdthru,'00')";
                          swPS = dlink.prepareStatement(sS, false);
                          swPS.setString(1, userYearS);
                          swPS.setString(2, blkdistS);
                          swPS.setString(3, blkschS);
                          if (debugBool)
                          {
                            System.out.println("switches query is:  " +
                                               swPS.toString()); //debug
                          }
                          swRS = swPS.executeQuery();
                          //Note if we cant find values here we are going to default to 4
                        }
                        catch (Exception readswitchdbaseerr)
                        {
                          System.out.println(
                              "in method 'printblockdetail', exception 'readswitchdbaseerr' is:  " +
                              readswitchdbaseerr.toString());
                          readswitchdbaseerr.printStackTrace();
                        }
                      }
                      //end prepare switch query

                      int numschsemeI = -1;
                      // -2 marks "grade not converted". It stays -2 only when atoi throws, and the
                      // switch lookup is then skipped.
                      int blkgdI = -2;

                      try
                      {
                        blkgdI = Functions.atoi(blkgdS);
                      }
                      catch (Exception convblkgderr)
                      {
                        System.out.println("exception convblkgderr is:  " +
                                           convblkgderr.toString());
                      }

                      try
                      {
                        // first() rewinds the shared cached result set, so every block scans the
                        // switch rows from the top.
                        if (blkgdI > -2 && swRS != null && swRS.first())
                        {
                          do //loop thru' the record set to match grade to grades supported by this school
                          {
                            String gdtS = swRS.getString("swgpgdthru");
                            if (gdtS == null)
                            {
                              gdtS = "";
                            }
                            gdtS = gdtS.trim();

                            int gdtI = -2;
                            try
                            {
                              gdtI = Functions.atoi(gdtS);
                            }
                            catch (Exception convswgdterr)
                            {
                              System.out.println("exception convswgdterr is:  " +
                                  convswgdterr.toString());
                            }

                            // Because rows are sorted by upper grade ascending, the first row
                            // whose bound is at or above the block grade is used. For example,
                            // with bounds 05, 08 and 12, grade 7 matches the 08 row and grade 13
                            // matches none.
                            if (blkgdI <= gdtI)
                            {
                              String nosemS = swRS.getString("swgpschedtype");
                              if (nosemS
                                  == null)
                              {
                                nosemS =
                                    "";
                              }
                              nosemS = nosemS.trim();
                              //if 6 or 9 we're using 2, anything else is 4
                              numschsemeI = Functions.atoi(nosemS);
                              // Schedule type 6 or 9 means 2 semesters. Any other value, including
                              // a blank one, means 4.
                              if (numschsemeI == 6 || numschsemeI == 9)
                              {
                                numschsemeI = 2;
                              }
                              else
                              {
                                numschsemeI = 4;
                              }
                              break;
                            }
                          }
                          while (swRS.next());
                        }
                      }
                      catch (Exception getnumseme)
                      {
                        System.out.println("exception getnumseme is:  " +
                                           getnumseme.toString());
                        // The error dialog is shown at most once per district and school. Later
                        // blocks with the same error skip the dialog and leave numschsemeI
                        // unchanged for the check below.
                        if (!swerrshownBool)
                        {
                          swerrshownBool = true;
                          new showDialog(reschedF.getContentPane(),
                                         "Problem getting the number of semesters\nyour school has.\n\nDefaulting in 4 semesters.\n\nGrade:  " +
                                         blkgdS + "\nYear:  " + userYearS +
                                         "\nDist:  " + blkdistS + "\nSch:   " +
                                         blkschS + "\n\nERROR:\n\n" +
                                         getnumseme.toString(), true);

                          //we only need one of these message so only show it once
                          numschsemeI = 4; //default it to 4
                        }
                      }

                      // numschsemeI is still -1 when there are no switch rows, no row covers the
                      // grade, or the grade did not convert. This dialog then appears once per
                      // such block, and 4 is used.
                      if (!(numschsemeI == 2 || numschsemeI == 4))
                      {
                        new showDialog(reschedF.getContentPane(),
                                       "Problem getting the number of semesters\nyour school has.\n\nDefaulting in 4 semesters for block number:  " +
                                       blknoS + " with grade:  " + blkgdS +
                                       "\n\nYear:  " + userYearS +
                                       "\nDistrict:  " + blkdistS +
                                       "\nSchool:  " + blkschS + "\n", true);

                        numschsemeI = 4; //default it to 4
                      }
                      ///////////////////////

                      buildandprintblockdetail(blknoS,
                                               blkgdS, blkhmteaS,
                                               blknameS, blkdistS, blkschS,
                                               reschedF.getContentPane(),
                                               numschsemeI, blkRS);

                    } //end if we found a row to print
                  } //loop thru the table

                  //dispose of the RS
                  try
                  {
                    blkRS.close();
                    blkRS = null;
                  }
                  catch (Exception e)
                  {}
                  try
                  {
                    swRS.close();
                    swRS = null;
                  }
                  catch (Exception e)
                  {}

                } //end there are rows to be found
              }
              catch (Exception detprtselallerr)
              {
                System.out.println("exception detprtselallerr is:  " +
                                   detprtselallerr.toString());
                new showDialog(reschedF.getContentPane(),
                               "Problem selecting all blocks.\n\nERROR:\n\n" +
                               detprtselallerr.toString(), true);
              }
              
              // The wait message is closed and the finish dialog shown even after an error caught
              // above. The early returns inside that block skip both.
              try
              {   
                dm.setVisible(false);
                dm.dispose();
                dm = null;
              }
              catch (Exception e)
              {}

              new showDialog(reschedF.getContentPane(),
                             "Finished printing the selected blocks.", true);
                                                       
              return;
            }
            catch (Exception prtblkdetailaction)
            {
              System.out.println("EXCEPTION prtblkdetailaction is:  " +
                                 prtblkdetailaction.toString());
            }
          }
        });

        // CANCEL only hides and disposes this selection frame. The main frame is left open.
        detprtcancelB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            try
            {
              reschedF.setVisible(false);
              reschedF.dispose();
            }
            catch (Exception closedetprint)
            {
              System.out.println("EXCEPTION closedetprint is:  " +
                                 closedetprint.toString());
            }
          }
        });

        // SELALL and UNSEL write Boolean values into column 0, which the PRINT listener reads back
        // through toString.
        detprtselallB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            try
            {

              if (reschedTbl.getModel().getRowCount() > 0)
              {
                for (int mrowI = 0; mrowI < reschedTbl.getModel().getRowCount();
                     mrowI++)
                {
                  reschedTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
                }
                reschedTbl.repaint();
                reschedTbl.revalidate();
              }
            }
            catch (Exception detprtselallerr)
            {
              System.out.println("exception detprtselallerr is:  " +
                                 detprtselallerr.toString());
              new showDialog(reschedF.getContentPane(),
                             "Problem selecting all blocks.\n\nERROR:\n\n" +
                             detprtselallerr.toString(), true);
            }
          }
        });

        detprtunselallB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
            try
            {

              if (reschedTbl.getModel().getRowCount() > 0)
              {
                for (int mrowI = 0; mrowI < reschedTbl.getModel().getRowCount();
                     mrowI++)
                {
                  reschedTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
                }
                reschedTbl.repaint();
                reschedTbl.revalidate();
              }
            }
            catch (Exception detprtunselallerr)
            {
              System.out.println("exception detprtunselallerr is:  " +
                                 detprtunselallerr.toString());
              new showDialog(reschedF.getContentPane(),
                             "Problem de-selecting all blocks.\n\nERROR:\n\n" +
                             detprtunselallerr.toString(), true);
            }
          }
        });

        // The frame is made visible before showreschedtable fills the table with the header
        // vectors.
        reschedF.repaint();
        reschedF.setVisible(true);
        reschedF.toFront();
        /////////////////////////
        //we are ready to build and display the block list
        showreschedtable(blkdetprtheaderV, reschedF.getContentPane());

      } //end vector is not null
      else
      {
        //unable to build a table
        new showDialog(thisPane,
                       "No block information is available for printing.", true);
      }

    } //end main try
    catch (Exception detprinterrall)
    {
      System.out.println("in method 'printblockdetail', exception detprinterrall is:  " +
                         detprinterrall.toString());
      new showDialog(thisPane,
                     "Problem found while printing the block schedules:\n\nERROR:\n\n" +
                     detprinterrall.toString(), true);
    }

    // The main frame is repainted on every exit path except the early returns above.
    thisFrame.repaint();

  }

  /**
   * Prints nothing if the block number is blank or the block result set is null or empty. Every
   * failure is logged and shown in a dialog instead of being thrown.
   */
  private void buildandprintblockdetail(String blknoS, String blkgdS, String blkhmteaS, String blknameS, String blkdistS,
          String blkschS, Container inpane, int innumschsemeI, ResultSet inblkRS) {
    try {
      if (blknoS == null) {
        blknoS = "";
      }
      blknoS = blknoS.trim();
      // A blank block number matches no row, so the method stops before building anything.
      if (blknoS.equals("")) {
        return;
      }
      if (blkgdS == null) {
        blkgdS = "";
      }
      blkgdS = blkgdS.trim();
      if (blkhmteaS == null) {
        blkhmteaS = "";
      }
      blkhmteaS = blkhmteaS.trim();
      if (blknameS == null) {
        blknameS = "";
      }
      blknameS = blknameS.trim();
      if (blkdistS == null) {
        blkdistS = "";
      }
      blkdistS = blkdistS.trim();
      if (blkschS == null) {
        blkschS = "";
      }
      blkschS = blkschS.trim();
      String sem1S = "";
      String sem2S = "";
      String sem3S = "";
      String sem4S = "";
      int nsemI = 0;
      int cI = 0;
      Vector sem1V = new Vector(1, 1);
      Vector sem2V = new Vector(1, 1);
      Vector sem3V = new Vector(1, 1);
      Vector sem4V = new Vector(1, 1);
      // Every semester starts with 8 placeholder rows whose class periods are "01" through "08".
      // Sections for periods 1-8 then overwrite these rows in place, which keeps the periods in
      // order.
      for (nsemI = 0; nsemI < 4; nsemI++) {
        Vector unusedV = new Vector(1, 1);
        for (cI = 0; cI < 8; cI++) {
          Vector colsV1 = new Vector(1, 1);
          colsV1.setSize(7);  // 7 is the number of columns in each schedule row
          String tcpS = "";
          tcpS = tcpS + (cI + 1);
          // Prefixes a zero, so period 3 becomes "03". This only gives two digits because there
          // are at most 8 periods.
          tcpS = "0" + tcpS;
          colsV1.setElementAt(tcpS, 0);  // 0=cp
          colsV1.setElementAt("", 1);  // 1=room
          colsV1.setElementAt("", 2);  // 2=course
          colsV1.setElementAt("", 3);  // 3=teacher
          colsV1.setElementAt("", 4);  // 4=section
          colsV1.setElementAt("", 5);  // 5=dow
          colsV1.setElementAt("", 6);  // 6=standards...

          // nsemI + 1 runs from 1 to 4, so every placeholder row goes into exactly one semester
          // vector.
          switch (nsemI + 1) {
            case 1:
              sem1V.addElement(colsV1);
              break;
            case 2:
              sem2V.addElement(colsV1);
              break;
            case 3:
              sem3V.addElement(colsV1);
              break;
            case 4:
              sem4V.addElement(colsV1);
              break;
          }
          colsV1 = null;
        }  // for(cI=0;cI<8;cI++)
      }  // for(nsemI=0;nsemI<4;nsemI++)

      try {
        // loop thru the current block to load the vector containers for printing
        if (inblkRS != null && inblkRS.first()) {  // this test prevents empty queries from being processed
          do {
            String fblkschS = inblkRS.getString("blschool");
            String fblkdistS = inblkRS.getString("bldistrict");
            String fblknoS = inblkRS.getString("blno");
            // clean these up
            if (fblkschS == null) {
              fblkschS = "";
            }
            fblkschS = fblkschS.trim();
            if (fblkdistS == null) {
              fblkdistS = "";
            }
            fblkdistS = fblkdistS.trim();
            if (fblknoS == null) {
              fblknoS = "";
            }
            fblknoS = fblknoS.trim();
            String blksectionS = inblkRS.getString("blresec");
            if (blksectionS == null) {
              blksectionS = "";
            }
            blksectionS = blksectionS.trim();
            // A row is kept only if its block, district and school match the block being printed
            // and it has a non-blank section. Rows from other blocks in the same result set are
            // ignored.
            if (fblknoS.equals(blknoS) && !blksectionS.equals("") &&
                    fblkdistS.equals(blkdistS) && fblkschS.equals(blkschS)) {
              String semS = inblkRS.getString("blcorgp");  //gp=grading period
              String cpS = inblkRS.getString("blcorpd");
              String roomS = inblkRS.getString("blroom");
              String courseS = inblkRS.getString("blcor");
              String teaS = inblkRS.getString("bltea");
              String dowS = inblkRS.getString("bldow");

              // clean up nulls
              if (semS == null) {
                semS = "";
              }
              semS = semS.trim();
              if (cpS == null) {
                cpS = "";
              }
              cpS = cpS.trim();
              // Pads a one-digit period to match the placeholder format, so "3" becomes "03".
              if (!cpS.equals("") && cpS.length() < 2) {
                cpS = "0" + cpS;
              }
              if (roomS == null) {
                roomS = "";
              }
              roomS = roomS.trim();
              if (courseS == null) {
                courseS = "";
              }
              courseS = courseS.trim();
              if (teaS == null) {
                teaS = "";
              }
              teaS = teaS.trim();
              if (dowS == null) {
                dowS = "";
              }
              dowS = dowS.trim();
              // need the std_state cd
              //get the state code
              String stcodeS = "";
              // Searches the section records for this district, school and section to find the
              // state standards code. If no match is found or the lookup fails, stcodeS stays "".
              try {
                if (!getresorecscalledBool) {
                  getresorecs();
                }
                if (resoRS != null && resoRS.first()) {
                  do {
                    String distS = "";
                    String schnumS = "";
                    String sectS = "";
                    String cnameS = "";
                    distS = resoRS.getString("redistrict");
                    if (distS == null) {
                      distS = "";
                    }
                    distS = distS.trim();
                    if (distS.equals(blkdistS)) {
                      schnumS = resoRS.getString("reschool");
                      if (schnumS == null) {
                        schnumS = "";
                      }
                      schnumS = schnumS.trim();
                      if (schnumS.equals(blkschS)) {
                        sectS = resoRS.getString("resection");
                        if (sectS == null) {
                          sectS = "";
                        }
                        sectS = sectS.trim();
                        if (sectS.equals(blksectionS)) {
                          String crsnameS = resoRS.getString("recourse");
                          if (crsnameS == null) {
                            crsnameS = "";
                          }
                          crsnameS = crsnameS.trim();
                          String cgdS = resoRS.getString("regrade");
                          if (cgdS == null) {
                            cgdS = "";
                          }
                          cgdS = cgdS.trim();

                          try {
                            Vector stdstateV = getstdstatecodes(crsnameS, cgdS, blkdistS);
                            if (stdstateV != null && stdstateV.size() > 0) {
                              // Only the first state code returned is printed.
                              stcodeS = stdstateV.elementAt(0).toString();
                            }
                            if (stcodeS == null) {
                              stcodeS = "";
                            }
                            stcodeS = stcodeS.trim();
                            stdstateV = null;  // and clear it...

                          } catch (Exception getstcodeerr1) {
                            // no state code
                            System.out.println("exception getstcodeerr1 is:  " + getstcodeerr1.toString());
                          }

                          // Stops at the first matching section record, so later duplicates of the
                          // same section are never consulted.
                          break;
                        } // if(sectS.equals(blksectionS))
                      } // if(schnumS.equals(blkschS))
                    } // if(distS.equals(blkdistS))
                  } while (resoRS.next());
                } // if(resoRS.first())
              } catch (Exception getstcodeforprtdet) {
                System.out.println("in method 'buildandprintblockdetail', exception 'getstcodeforprtdet' is:  " + getstcodeforprtdet.toString());
                getstcodeforprtdet.printStackTrace();
              }

              int semI = -1;
              // now that we have the current section record and the sem, place the standards info
              // into the sem vector
              try {
                // Semesters outside 1-4 fall through to default, and that section is left out of
                // the printout.
                semI = Functions.atoi(semS);
                Vector colsV1 = new Vector(1, 1);
                // The order here must match the column order of the placeholder rows: period,
                // room, course, teacher, section, day of week, standards.
                colsV1.addElement(cpS);
                colsV1.addElement(roomS);
                colsV1.addElement(courseS);
                colsV1.addElement(teaS);
                colsV1.addElement(blksectionS);
                colsV1.addElement(dowS);
                colsV1.addElement(stcodeS);  //6=standards

                switch (semI) {
                  case 1:
                    addsectiontoschedule(sem1V, cpS, inpane, blknoS, colsV1);
                    colsV1 = null;
                    break;
                  case 2:
                    addsectiontoschedule(sem2V, cpS, inpane, blknoS, colsV1);
                    colsV1 = null;
                    break;
                  case 3:
                    addsectiontoschedule(sem3V, cpS, inpane, blknoS, colsV1);
                    colsV1 = null;
                    break;
                  case 4:
                    addsectiontoschedule(sem4V, cpS, inpane, blknoS, colsV1);
                    colsV1 = null;
                    break;
                  default:
                    break;
                }
              } catch (Exception convsemvalerr) {
                System.out.println("in method 'buildandprintblockdetail', exception 'convsemvalerr' is:  " + convsemvalerr.toString());
                convsemvalerr.printStackTrace();
              }
            } // if a proper block no
          } while (inblkRS.next());

          // Each semester is built even when it will be blanked below.
          String sem1prtlineS = buildprintline(sem1V);
          String sem2prtlineS = buildprintline(sem2V);
          String sem3prtlineS = buildprintline(sem3V);
          String sem4prtlineS = buildprintline(sem4V);
          // lets do print and call it good
          try {
            boolean usesem3Bool = true;
            boolean usesem4Bool = true;
            // For any scheme other than 4 semesters, semesters 3 and 4 are printed blank and
            // flagged as unused. This applies to a 2-semester scheme as well.
            if (innumschsemeI != 4) {
              // not a 4 semester scheme, so drop semesters 3 and 4
              sem3prtlineS = "";
              sem4prtlineS = "";
              usesem3Bool = false;
              usesem4Bool = false;
            }
            miscPrintSchedules miscPrint = new miscPrintSchedules(master, blkschS, userYearS,
                    "BLK #:  " + blknoS + " " + blknameS,  // header line
                    "BLOCK" + blknoS,
                    blkgdS,
                    blkhmteaS,
                    usesem3Bool, usesem4Bool,
                    sem1prtlineS, sem2prtlineS, sem3prtlineS, sem4prtlineS,
                    false, false,
                    innumschsemeI);
            miscPrint.printB_actionPerformed(new ActionEvent(this, 0, ""));
          } catch (Exception callprtschedserr) {
            System.out.println("in method 'buildandprintblockdetail', exception 'callprtschedserr' is:  " + callprtschedserr.toString());
            callprtschedserr.printStackTrace();
            new showDialog(inpane,
                    "Problem found while printing the block schedules\n" +
                    "for blockno:  " + blknoS +
                    "\n\nERROR:\n\n" + callprtschedserr.toString(), true);
          }
        } // if(inblkRS!=null && inblkRS.first())
      } catch (Exception testforblockrserr) {
        System.out.println("in method 'buildandprintblockdetail', exception 'testforblockrserr' is:  " + testforblockrserr.toString());
        testforblockrserr.printStackTrace();
        new showDialog(inpane,
                "Problem found while printing the block schedules." +
                "\n\nUnable to test for block schedule records." +
                "\n\nWas attempting to print the schedule for block number:  " + blknoS +
                ":\n\nERROR:\n\n" + testforblockrserr.toString(), true);
      }
    } catch (Exception printblkdetailerr) {
      System.out.println("in method 'buildandprintblockdetail', exception 'printblkdetailerr' is:  " + printblkdetailerr.toString());
      printblkdetailerr.printStackTrace();
      new showDialog(inpane,
              "Problem found while printing the block schedules." +
              "\n\nWas attempting to print the schedule for block number:  " + blknoS +
              ":\n\nERROR:\n\n" + printblkdetailerr.toString(), true);
    }
  } // buildandprintblockdetail(String,String,String,String,String,String,Container,int,ResultSet)

  /**
   * Puts a section row into a semester vector. If the period is 1-8 and that placeholder row is
   * still empty, the section replaces it. Otherwise the row is appended, so a second section in
   * the same period, or a period of 0 or above 8, lands after the 8 standard rows.
   */
  private void addsectiontoschedule(Vector insemV, String incpS, Container inpane, String inblknoS, Vector semrowV) {
    try {
      if (incpS == null) {
        incpS = "";
      }
      incpS = incpS.trim();
      // A blank or non-numeric period adds nothing. A negative period adds nothing either.
      if (incpS.equals("")) {
        return;
      }
      int intcpI = 0;
      try {
        intcpI = Functions.atoi(incpS);
      } catch (Exception convcptointerr) {
        System.out.println("in method addsectiontoschedule, exception 'convcptointerr' is:  " + convcptointerr.toString());
        convcptointerr.printStackTrace();
        return;
      }
      if (intcpI < 0) {
        return;
      }
      // jam the section vector into the array element
      int inslocationI = intcpI - 1;
      if (inblknoS == null) {
        inblknoS = "";
      }
      inblknoS = inblknoS.trim();
      // check on the 1st detail line and see if the row has been used
      // check the fields:  course,teacher,section
      // they should be empty
      if (intcpI > 0 && intcpI < 9) {
        Vector testV = (Vector) insemV.elementAt(intcpI - 1);
        String tcrsnameS = testV.elementAt(2).toString();
        if (tcrsnameS == null) {
          tcrsnameS = "";
        }
        tcrsnameS = tcrsnameS.trim();
        String tteanameS = testV.elementAt(3).toString();
        if (tteanameS == null) {
          tteanameS = "";
        }
        tteanameS = tteanameS.trim();
        String tsectionS = testV.elementAt(4).toString();
        if (tsectionS == null) {
          tsectionS = "";
        }
        tsectionS = tsectionS.trim();
        // Any of course, teacher or section being filled means the slot is taken. Room and day of
        // week are not checked.
        if (!tcrsnameS.equals("") || !tteanameS.equals("") || !tsectionS.equals("")) {
          inslocationI = -1;  // causes new entry to be added to end of vector
        }
      } else {
        inslocationI = -1;  // causes new entry to be added to end of vector
      }
      if (inslocationI > -1) {
        insemV.setElementAt(semrowV, inslocationI);
      } else {
        insemV.addElement(semrowV);
      }
    } catch (Exception addsecttovect) {
      System.out.println(
              "in method 'addsectiontoschedule', exception 'addsecttovect' is:  " + addsecttovect.toString());
      addsecttovect.printStackTrace();
      new showDialog(inpane,
              "Problem found while building the block schedules for printing."
              + "\n\nWas attempting to build the schedule for block number:  " + inblknoS
              + ":\n\nERROR:\n\n" + addsecttovect.toString(), true);
    }
  }  // addsectiontoschedule(Vector,String,Container,String,Vector)

  /**
   * Turns the semester rows into text, one line per row, each line starting with a newline. Output
   * stops after the first row whose cells are all blank; that blank line is kept in the result. On
   * an exception, whatever text was built so far is returned.
   */
  private String buildprintline(Vector semV) {
    String inprintingstringS = "";
    try {

      String temp = "";
      String LoadOne = "";
      String LoadTwo = "";
      String LoadThree = "";
      String LoadFour = "";
      String finalInput;
      int space;
      int length;
      int MaxSpace = 25;
      int printRepeatCount = 0;
      boolean hasData = false;
      try {
        int schedrowcntI = semV.size();
        inprintingstringS = "";
        int lastcolcntI = 0;

        // The loop runs one step past the last row to add a trailing all-blank row. That row uses
        // the column count of the previous row.
        for (int rowI = 0; rowI < schedrowcntI + 1; rowI++) {
          Vector colsV = new Vector(1, 1);
          if (rowI < schedrowcntI) // it is not the last row
          {
            colsV = (Vector) semV.elementAt(rowI);
            lastcolcntI = colsV.size();
          } else // last row has all the labels as empty Strings
          {
            colsV = new Vector(1, 1);
            colsV.setSize(lastcolcntI);
            for (int cI = 0; cI < colsV.size(); cI++) {
              colsV.setElementAt("", cI);
            }
          }
          inprintingstringS = inprintingstringS + "\n";
          hasData = false;
          for (int pcI = 0; pcI < colsV.size(); pcI++) {
            temp = colsV.elementAt(pcI).toString();


            if (temp == null) {
              temp = "";
            }
            temp = temp.toString();
            // The column widths are 3, 6, 18, 20, 12, 6 and 7. Together with 6 separators this
            // makes a 78-character line.
            if (pcI == 0) {
              MaxSpace = 3;  // 0=cp
            } else if (pcI == 1) {
              MaxSpace = 6;  // 1=rm
            } else if (pcI == 2) {
              MaxSpace = 18;
            } else if (pcI == 3) {
              MaxSpace = 20;
            } else if (pcI == 4) {
              MaxSpace = 12;
            } else if (pcI == 5) {
              MaxSpace = 6;
            } else if (pcI == 6) {
              MaxSpace = 7;  //6=standard column
            } else {
              MaxSpace = 6;
            }
            if (!temp.equals("")) {
              hasData = true;
            }

            // Each cell gets a leading space and is padded or cut to its width. For example, room
            // "A12345" becomes " A1234" at width 6, and period "01" becomes " 01" at width 3.
            finalInput = " " + temp;

            length = finalInput.length();
            for (space = 0; space < MaxSpace - length; space++) {
              finalInput += " ";
            }
            try {
              if (finalInput.length() > MaxSpace) {
                finalInput = finalInput.substring(0, MaxSpace);
              }
            } catch (Exception truncfinal1) {
              System.out.println("exception truncfinal1 is:  " + truncfinal1.toString());
            }

            // A separator follows only the first six columns, so the standards column ends the
            // line.
            if (pcI < 6) {
              inprintingstringS += finalInput + "|";
            } else {
              inprintingstringS += finalInput;
            }

          }
          // Because a filled placeholder row always carries its period, this only triggers on a
          // fully blank row, such as the trailing one.
          if (!hasData) {
            return inprintingstringS;
          }
        }
        return inprintingstringS;
      } catch (Exception buildschederr) {
        System.out.println("in method 'buildprintline', exception buildschederr is:  " + buildschederr.toString());
      }
    } catch (Exception buildprtlineserr) {
      System.out.println("in method 'buildprintline' exception 'buildprtlineserr' is:  " + buildprtlineserr.toString());
      buildprtlineserr.printStackTrace();
    }
    return inprintingstringS;
  } // buildprintline(Vector)  -- passed a vector, picks out the rows and the columns within them and builds,

  // returns a line for printing


  private class progress extends JDialog {

    public JProgressBar bar;
    public Label label;
    Frame parentFr;

    public progress(Frame parent, String head, int size, String begining) {
      super(parent, head, false);
      try {
        parentFr = parent;
        setBackground(Color.lightGray);
        GridBagLayout gb_lay = new GridBagLayout();
        GridBagConstraints gb_con = new GridBagConstraints();
        gb_con.weightx = 1.0;
        gb_con.weighty = 1.0;
        gb_con.gridx = 0;
        gb_con.fill = GridBagConstraints.HORIZONTAL;
        gb_con.anchor = GridBagConstraints.CENTER;
        getContentPane().setLayout(gb_lay);

        label = new Label(begining);
        label.setFont(new Font("Helvetica", Font.BOLD, 18));

        bar = new JProgressBar();
        bar.setMinimum(0);
        bar.setMaximum(size);
        bar.setValue(0);
        bar.setOrientation(JProgressBar.HORIZONTAL);

        gb_lay.setConstraints(label, gb_con);
        getContentPane().add(label);
        gb_con.gridy = 1;
        gb_lay.setConstraints(bar, gb_con);
        getContentPane().add(bar);

        pack();  // to fit contained components
        // Adds extra space beyond the packed size so the label is not cramped.
        setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);

        // Let's center this dialog window
        int x = parent.getLocation().x + (parent.getSize().width / 2) - (getSize().width / 2);
        int y = parent.getLocation().y + (parent.getSize().height / 2) - (getSize().height / 2);
        setLocation(x, y);  // needs to be after pack...
        setVisible(true);
      } catch (Exception genprogressex) {
        genprogressex.printStackTrace();
        System.out.println("in progress class, exception genprogressex is:  " + genprogressex.getMessage());
        JOptionPane.showMessageDialog(scBlockQuickLoad.this,
                "Problem generating progress bar for printing\n\nERROR:\n\n" + genprogressex.getMessage(),
                "PROGRESS BAR INDICATOR ERROR", JOptionPane.INFORMATION_MESSAGE);
      }
    } // progress(Frame,String,int,String)  constructor

  } // progress

  /**
   * Returns true unless the first value of the first returned row is something other than "true".
   * Any exception, including an empty result, leaves the default of true.
   */
  private boolean isAfterFirstDay() {
    boolean isAfterBool = true;
    // ask the pamscorelib for a flag on how to behave today
    try {
      reMastEditorLogic mlogic = new reMastEditorLogic(Master.getConnection());

      PamsData spd = mlogic.isAfterFirstSchoolDayPD(userYearS, schoolDistrictS, schoolNumberS, new PCLDataLink(Master.getConnection()));

      Vector dayV = spd.get_ROWS();

      Vector valueV = (Vector) dayV.elementAt(0);
      spd = null;
      mlogic = null;

      String afterS = valueV.elementAt(0).toString();
      if (afterS == null) {
        afterS = "";
      }
      afterS = afterS.trim();

      // Only the exact text "true" counts. Any other value, including a blank, gives false.
      if (!afterS.equals("true")) {
        isAfterBool = false;
      }
    } catch (Exception afterfirst) {
      afterfirst.printStackTrace();
    }

    return isAfterBool;
  }

    /**
     * Clears the block number (stfloat8) of each selected student who has one. The year, district
     * and school must be non-blank after trimming. Otherwise the user is told and nothing is
     * updated.
     */
    private void removeStuBlockNumbers(String inyrS, String inschS, String indistS)
    { // student
    	boolean stublockclearedBool = false;

    	try {

            DisplayMessage dm = new DisplayMessage("Clearing student block numbers, please wait...");
            dm.setVisible(true);

            // check fields
            if (inyrS == null) inyrS = "";
            inyrS = inyrS.trim();

            if (inschS == null) inschS = "";
            inschS = inschS.trim();

            if (indistS == null) indistS = "";
            indistS = indistS.trim();

    		// The wait message is closed here because this early return skips the close after the
    		// loop.
    		if (inyrS.equals("") || indistS.equals("") ||
    			inschS.equals("")) {
                        try {
	            			dm.setVisible(false);
    		            	dm.dispose();
        		    		dm = null;
                        }
                        catch (Exception closemessage) {}

    				new showDialog(thisPane,"Problem clearing the student block numbers.\n\n" +
									"The year, district, or school is empty", true);
    				return;
    		}

    		boolean stuselBool = false;
    		String selS;
    		String blknoS;
    		String sidnoS;

			// clear the block number in stu0001
			String upS = "update stu0001 set stfloat8=null where styear=? and stdistrict=? and stschool=? and stsidno=?";
			// One prepared statement is reused for every row. Only the parameters change per
			// student.
			PreparedStatement upstuPS = dlink.prepareStatement(upS,false);

            // go through the table rows
            for (int rI = 0; rI < stusTbl.getModel().getRowCount(); rI++)
            {
                     // String.valueOf turns a null cell into "null" and a Boolean into
                     // "true"/"false", so only a checked box passes the test below.
                     selS = String.valueOf(stusTbl.
                                                  getModel().getValueAt(rI,
                                                         mblkstuquickloadM.
                    	                                 findColumn("SEL")));

					 if (selS == null) selS = "";
					 selS = selS.trim();

					 if (selS.equals("true"))
                     {
                     	stuselBool = true;

                        blknoS = (String) stusTbl.
                                                  getModel().getValueAt(rI,
                                                         mblkstuquickloadM.
                    	                                 findColumn("BLK"));

						if (blknoS == null) blknoS = "";
						blknoS = blknoS.trim();

                        sidnoS = (String) stusTbl.
                                                  getModel().getValueAt(rI,
                                                         mblkstuquickloadM.
                    	                                 findColumn("SIDNO"));

						if (sidnoS == null) sidnoS = "";
						sidnoS = sidnoS.trim();

	    				// Rows with no block number or no student id are skipped. No update is
	    				// issued, so they do not count as changed.
	    				if (!blknoS.equals("") && !sidnoS.equals("")) // if has block no.
	    				{
	    					// clear the student's block number
	    					try {

								upstuPS.setString(1,inyrS);
								upstuPS.setString(2,indistS);
								upstuPS.setString(3,inschS);
								upstuPS.setString(4,sidnoS);

								upstuPS.execute();
								// This is set before the table cell is cleared, so a failed cell
								// update still counts as a change and triggers the reload.
								stublockclearedBool = true;

								// remove block no.
								try {
	                                stusTbl.
                    	                getModel().setValueAt("",rI,
                                            mblkstuquickloadM.
                                                findColumn("BLK"));
								}
								catch (Exception remoblkno) { remoblkno.printStackTrace(); }
							}
		        				catch (Exception exestuup) {
	    							exestuup.printStackTrace();
						        }

    					}
	        		} // end of if sel = true
				} // end of rI for loop
    			try {
	    			dm.setVisible(false);
    		    	dm.dispose();
        		    dm = null;
	            }
                catch (Exception closemessage) {}

				// This is shown only if no row had SEL checked. Selected rows without a block
				// number still count as selected.
				if (stuselBool == false) { new showDialog(thisPane,"No students are selected.  Please select at least one student.", true); }

    		} // end try
    		catch (Exception clearstublockno) {
	        	clearstublockno.printStackTrace();
                    new showDialog(thisPane,"Problem clearing the student block numbers.\n\n" +
										"ERROR:\n\n" + clearstublockno.toString(), true);
			}
            // This runs even after the outer catch. A failure partway through still reloads if at
            // least one row was cleared.
            if (stublockclearedBool) {
                    // redo student table
                    try {
						stusTbl.repaint();
                    	stusTbl.revalidate();
					}
					catch (Exception resettbl) { resettbl.printStackTrace(); }

					try {
						// Pressing the load button reruns the student query, so the table shows
						// the database state rather than the edited cells.
						initloadB.doClick(); // load students
                    }
                    catch (Exception initblocks) { initblocks.printStackTrace(); }
            }
            else { new showDialog(thisPane,"No student block numbers were changed.", true); }
	}

	private void showGradesMessage()
	{
		// Warns that rescheduling after grades are posted can detach a student's grades from the
		// teacher's gradebook view.
		String mmsgS = "You have selected to schedule students.\n\n" +
							"Running block scheduling on students after\n" +
							"grades have been posted in JGradebook may\n" +
							"result in the teacher not being able to pull\n" +
							"up their grades in JGradeBook if the course\n" +
							"name is changed in the student's schedule,\n" +
							"or they are rescheduled to a new section.\n\n" +
							"Please use the student schedule maintenance\n" +
							"program when moving a student (with grades\n" +
							"in JGradebook) to a new class.\n";

        // Message type 1 is JOptionPane.INFORMATION_MESSAGE.
        JOptionPane.showMessageDialog(this, mmsgS, "IMPORTANT", JOptionPane.INFORMATION_MESSAGE);
	}

    // loads the students and shows them in the student table
  	void showStudentList(Container inPane)
	{
		try {
				// init
				stusRS  = getStus(inPane);

				if (stusRS != null) {
					// first() requires a scrollable result set. A forward-only one throws here and
					// lands in the outer catch, which leaves the table as it was.
					if (stusRS.first()) {
						try {
            		    	Vector stusV = new Vector(1,1);
							stusV = createstuvector(stusRS);

							if (stusV.size() > 0) {
                                showstutable(stusV);
							}
							else { createblankstutable(); }
						}
						catch (Exception firstEx) {
							System.out.println("in ok button action, exception firstEx is:  " + firstEx);
							createblankstutable();
                            new showDialog(inPane,"Unable to go to first student",true);
						}
					}
					else {
                        //table of blanks
						createblankstutable();
					}
				}
				else {
		               //table of blanks
		               createblankstutable();
                }
		}

		catch (Exception e) {
			 e.printStackTrace();
		}
	}

	// CLOSE SESSION
	final void closeall()
	{
		showcommsCB  = null;
		showcommentsBool = false;
		setmanschedBool = false;
		manSchedCB  = null;
		scu = null;

		resoF = null;
		sturostF = null;
		myThread  = null;

		alignT = null;
		reschedT  = null;
		singleT = null;
		reschedV  = null;

		sblknoS = null;
		sgdS = null;
		shteaS = null;
		sdistS = null;
		sschS = null;
		currDateS = null;

		instructArea  = null;
		scBlocks = null;
		processDialog  = null;
		processPanel = null;
		processPanel2 = null;
		processLabel = null;
		pbar = null;
		Permit  = null;
		grade = null;
		htea = null;
		hteaid = null;
		district = null;
		school = null;
		blockname = null;
		tblocknoS = null;
		tgdS = null;
		thteaS = null;
		thteaidS = null;
		hrroomnumS = null;
		tschS = null;
		tdistS = null;

		// Each close is in its own try so a null or already-closed result set does not stop the
		// remaining cleanup. The field is nulled only if close succeeds.
		try {
			resoRS .close();
			resoRS = null;
        }
        catch (Exception e) {}

		try {
			coursesRS .close();
			coursesRS = null;
        }
        catch (Exception e) {}

		try {
			stusRS .close();
			stusRS = null;
        }
        catch (Exception e) {}

		try {
			blocksRS .close();
			blocksRS = null;
        }
        catch (Exception e) {}

		try {
			CentralQuery .close();
			CentralQuery = null;
        }
        catch (Exception e) {}

		mblkstuquickloadM = null;
		mblkblockhloadM  = null;
		fastblkstutableSorter = null;
		fastblkblockHtableSorter = null;
		fastblkreschedtableSorter = null;
		fastblkrostertableSorter = null;
		stusTbl  = null;
		blocksHTbl  = null;
		checkStuBlockChangeTo = null;
		checkBlockHeadChangeTo  = null;
		mystustableheadersV = null;
		myblockstableheadersV = null;
		coursesV  = null;
		toplabelS  = null;
		topinfoL  = null;
		courseLabel  = null;
		gradeLabel  = null;
		gradeToLabel  = null;
		schoolNumberS = null;
		schoolDistrictS = null;
		schoolYearS = null;
		userYearS = null;
		origSchoolS = null;
		origDistrictS = null;
		schoolNameS = null;
		userGradeS = null;
		userToGradeS = null;
		yearC  = null;
		schoolC  = null;
		districtC  = null;
		gradeC  = null;
		gradeToC  = null;
		panelbg = null;
		yellowColor  = null;
		greenColor   = null;
		mainsetupPanel = null;
		reschedSP = null;
		reschedTbl = null;
		leftTableSP = null;
		rightTableSP = null;
		leftTablePanel = null;
		rightTablePanel = null;
		splitPane  = null;

		thisPane = null;

	}
}
