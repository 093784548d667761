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

public class scBlockQuickLoad extends JFrame implements Runnable
{
	  scStuSchedule tsched= null;
      private String lognameS="";
      private Date startdateSQL = null;
      /**
       * Starts true until setup decides whether the run is after the first day.
       */
      private boolean isafterfirstdayBool = true;
      private boolean showcommentsBool= false;
      private PCLDataLink dlink=null;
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
      
      private scBlockAreaQuickLoad scBlocks= null;
      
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
	  private String tblocknoS="";
	  private String tgdS="";
	  private String thteaS="";
	  private String tschS="";
	  private String tdistS="";
	  String thteaidS=""; 
	  private String hrroomnumS="";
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
	  private Master master=null;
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
			thisFrame.addWindowListener(new ScBlockQuickLoadClosure(this));		
			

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

    
}
