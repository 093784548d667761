package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscLoadDisplay;
import pams.misc.miscStudList;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Quick-load screen for a schedule block area. The constructor prepares the
 * screen's fields, connects the data link and preferences, and then loads the
 * table data through SetupAllData.
 */
public class scBlockAreaQuickLoad extends JFrame
{
	  	private                                       String           VERSION = "v11.13.14.1 MLM";
	
    private                                       miscPreferences  mp = null;
    private                                       DataLink         dl = null;
    private                                       miscJPAMSUtils   mutil = null;
	
		public                                        UIButton 	    closeButton = new UIButton("CLOSE", "Close this screen");
    		private                                       boolean			Insert = false, didnewrooms = false;
    		private                                       boolean			half = false;
    	    private                                       boolean		    showcommentsBool = false;
    	    private                     boolean   resetblknoBool = false;
    	    private                                       boolean		  hasHeaderRecordBool = false;
    		/**
    		 * ReplaceRow and OriginalTable start at -1, which is outside any valid row or table
    		 * index, while Table starts at 1.
    		 */
    		private                                       int				ReplaceRow = -1, Table = 1, OriginalTable = -1;
    		private                                       String         updatedCount = "", Period = "", Teacher = "", Room = "", Course = "", Section = "", Dow = "", lastSection = "", lastRoom = "", lastPeriods = "", gGrade = "";
    	    private                                       boolean			Inserted = false;
    	    private                                       String 	        htea      = "",lastSchoolNumber  = "",hteaid      = "";
	    	private                                       String            schoolNumberS   = "",schoolDistrictS   = "",headgdS           = "";
	    	private                                       String            PrintingString1 = "",PrintingString2   = "",PrintingString3      = "", PrintingString4 = "";
	    	private                                       String            origblocknoS    = "";
	    
	    private                                       Vector            teacherV = new Vector(1,1);
	    	private                                       boolean           showdetBool = false;
	    
	    private                                       boolean           newblock = false;
	    
	    private                                       Vector            schoolV = new Vector(1,1);
	    	private                                       Vector            districtV = new Vector(1,1);
	    
	    private                                       JCheckBox					yesCheckA = new JCheckBox("YES");
		    private                                       JCheckBox					noCheckA = new JCheckBox("NO");
		    private                                       JCheckBox					yesCheckB = new JCheckBox("YES");
		    private                                       JCheckBox					noCheckB = new JCheckBox("NO");
		    private                                       JCheckBox					yesCheckC = new JCheckBox("YES");
		    private                                       JCheckBox					noCheckC = new JCheckBox("NO");
		    private                                       JCheckBox					yesCheckD = new JCheckBox("YES");
		    private                                       JCheckBox					noCheckD = new JCheckBox("NO");
		    private                                       boolean 					ThirdChoice = true, FourthChoice = true, ACond = true, BCond = false, CCond = false, DCond = true;
	
	    private                                       Master			  master = null;
	  	        scTeaGridQuickLoad                        resourceDialog = null;
	    		private                                       miscLoadDisplay		originalDisplay = null;
	    		private                                       miscStudList      studList;
	     		private                                       manualReader      createCombo = new manualReader();
	    		private                                       JDialog           optionsDialog = new JDialog();
	  	        private                                   JDialog           newDialog = null;
	    private                                       JPanel            TablePanel = new JPanel(new GridLayout(2,2)), ButtonPanel = new JPanel(new GridLayout(1,9)), GeneralPanel = new JPanel(new GridLayout(3,1));
	    
	    public                                        Color						panelbg = new Color(102, 153, 153);
	    	private                                       Color						yellowColor = new Color(250, 251, 206);
	    	private                                       Color						lightBlueColor = new Color(204, 255, 255);
	    	private                                       Color						lightGreenColor = new Color(204, 255, 204);
	    	/**
	    	 * brightpanelbg is public and static, so reassigning it changes the color for every
	    	 * instance and for any other class that reads it.
	    	 */
	    	public                                        static Color				brightpanelbg = new Color(0, 138, 138);
	    	public                                        Color						brightBlueColor = new Color(104, 255, 255);
	    	private                                       Color						lightpanelbg = new Color(204, 255, 204);
	    
	    private                                       JTable					schedTable1, schedTable2, schedTable3, schedTable4;
	    private                                       JScrollPane				TableScroll1, TableScroll2, TableScroll3, TableScroll4;
	    	private                                       Vector					schedColHeadersV, schedRowDataV, schedRowV, extraRowsV, extraRowV, orgVector1 = new Vector(1,1), orgVector2 = new Vector(1,1), orgVector3 = new Vector(1,1), orgVector4 = new Vector(1,1);
	  	    private                                       ResultSet				NoQuery = null,rs = null, CentralQuery = null,CentralQuery2 = null;
	  	    private                                       boolean                 justDeleted = false;
	  	    private                                       boolean                 InsertingRotation = false;
	  	    
	  	    private                                       String					KEY = "";
	  	    private                                       String					oblockName = "", oblockGrade = "", oHRTea = "", oHRoom = "";
	  	    private                                       String					blname = "", blockGrade = "";
	  	    private                                       String					HRTea = "";
	  	    private                                       String					HRoom = "";
	  	    private                                       String					HRTeaIDS = "";
	  	    private                                       String					blockNotesS = "";
	  	    private                                       String					Order = "";
	  	    private                                       String					oldSection = "";
	  	    private                                       int						spot =  0;
	  	    private                                       int						row =  0;
	  	    private                                       int						schedrowCnt = 0;
	  	    private                                       int						schedcolCnt = 0;
	  	    private                                       int						schedMaxCol = 0;
	  	    /**
	  	     * lastPeriod starts at -1, below any valid index, and the repeat counts start at zero.
	  	     */
	  	    private                                       int						lastPeriod = -1, repeatCount = 0, FinalRepeatCount = 0;
	  	    private                                       int						repeatCount1 = 0, repeatCount2 = 0, repeatCount3 = 0, repeatCount4 = 0, rotatingRow = 0, ComparedSpot = 0, smallHeight = 50;
	  	    
	  	        private                                   String                    blockNumber = "";
	    
	    /**
	     * The copy checkboxes start with YES selected and NO cleared, which matches copyGP1GP2
	     * starting true.
	     */
	    private                                       JCheckBox                 yesCopyGP1GP2CB = new JCheckBox("YES",true), noCopyGP1GP2CB = new JCheckBox("NO",false), yesShowOnlyGradeCB = new JCheckBox("YES"), noShowOnlyGradeCB = new JCheckBox("NO");
	    private                                       JCheckBox                 yesShowAnyGPCB = new JCheckBox("YES"), noShowAnyGPCB = new JCheckBox("NO"), yesSkipLCodesCB = new JCheckBox("YES"), noSkipLCodesCB = new JCheckBox("NO"), yesSchoolCB = new JCheckBox("YES"), noSchoolCB = new JCheckBox("NO");
	  	private                                       Vector                    yearVector = new Vector(1,1);
	  	private																PAMSComboBox	gradeFieldC = new PAMSComboBox(), periodFieldC = new PAMSComboBox(), GPFieldC = new PAMSComboBox();

	  	private                                                JCheckBox          autoCarryOver = new JCheckBox("AUTOMATICALLY USE IN ALL FUTURE YEARS: ");
	  	private                                       JTextField                NameField = new JTextField(), writerField = new JTextField(), hrteaidField = new JTextField();
	  	    private                                       JTextField                roomField = new JTextField(), teaField = new JTextField();
	  	    private                                       JTextArea                 CommentsArea = new JTextArea();
	    private                                       JScrollPane               ListScroll = new JScrollPane();
	      private                                             JList                     Selection3 = new JList(), Selection4 = new JList();
	      private                                             JDialog                   teaDial = null;
	      private                                             JDialog                   roomsDial = new JDialog();
	      private                                             DefaultListModel          StaffIDModel = new DefaultListModel(), TeacherModel = new DefaultListModel(), roomsModel = new DefaultListModel();
	      private                                             JPanel                    bothScroll = new JPanel();
	  	    private                                             boolean                   RecordChanged = false, loadingRooms = false;
	  	    private                                             boolean                   calledRooms, teaLoaded = false;
	  	    private                                             String                    mainTeaID = "";
	  	    private                                             JList                     roomsList = new JList();
	  	    private                                             ResultSet                 resEmpsubRS = null;
	  	       private                                             JCheckBox                   loadBlocksBox = new JCheckBox();
	  		       private                                             TimeCounter               blockSizeTC = new TimeCounter(36,false);
	  		       private                                             String                    UniversalBlockNo = "", UniversalSchool = "", UniversalDistrict = "", UniversalYear = "";
	  		       private                                             JDialog 									blockDeDial = new JDialog();
	  		       private                                             JCheckBox									doubleC = new JCheckBox("DOUBLE WIDTH OF SCHEDULING AREA");
	  		       /**
	  		        * lastspot starts at -1, so no real position can match it at the start.
	  		        */
	  		       private                                                 int                                       lastspot = -1;
	  		       private                                                 boolean                                   firstCourse = false;
	  		       boolean                                                 SecondAction = false;
	  		       private                                             String                                    rowSpot = "", period = "", room = "", course = "", section = "", teacher = "", ChangingBlockNo = "",load = "", load2 = "", dow = "",grade = "";
	  		       private                                             boolean                                   FirstAct = true;
	  		       boolean                                             FirstAction = false;
	  		       
	  		       /**
	  		        * This starts true, in step with yesCopyGP1GP2CB starting selected; if one
	  		        * default is changed, the other should change with it.
	  		        */
	  		       private																	boolean			copyGP1GP2 = true;
	  	    
	  		       private                                             boolean                                   doubleWidth = false, onlyGradeMast = false, anyGPMast = false, skipLCodes = true, showingNext = false, ThirdFourthChoice = true;
	  		       private																boolean 											yesSchoolCBBool = true;
	  		       private                                             int                                       trueTable = -1;
	  		       JCheckBox                                 ChangeResourceCB = new JCheckBox();
	  		       private                                   JCheckBox                                 ChangeHeaderCB = new JCheckBox();
	  		       
	  		       private                                             VOV2MDObjectArray                         objArray = new VOV2MDObjectArray();
	  		       
	  		       private                                             schedTableModel                           schedModel1, schedModel2, schedModel3, schedModel4;
	  		       private                                             JDialog 									fillDialog = new JDialog();
	  		       /**
	  		        * univRow and firstRow start at -1, outside any valid row index, and univTable
	  		        * starts at 1, like Table.
	  		        */
	  		       private                                             int                                       univTable = 1, univRow = -1, firstRow = -1;
	  		       boolean                                   finished = false;
			  			private                                             boolean                                   wasRotated = false, wasGPed = false;
	  		       private                                             JCheckBox                                 insertNew = new JCheckBox(), replaceOld = new JCheckBox();
	  		       private                                             PAMSComboBox                              schoolC, districtC;
	  	           /**
	  	            * Permit is read from scBlockQuickLoad.Permit once, when this object is built,
	  	            * so a later change to that static field is not seen here.
	  	            */
	  	           private                                             String      univSec = "", univTea = "", univCor = "", univRoom = "", univPerd = "", univStu = "", originalPeriod = "", mainName = "", count = "", univDow = "", Permit = scBlockQuickLoad.Permit, ChangeYear = "", ChangeSchool = "", ChangeDistrict = "", duperBlockNo = "";
	  		       private     int         OriginalRow = 0;
	  		        private JFrame                           parent;
	  		        private boolean                          roomFilled = false;
	  		        private Vector                           roomsV = new Vector(1,1);
	  		        /**
	  		         * sortcol is static, so all instances share one sort column, starting at 2; a
	  		         * change made by one screen is seen by the others.
	  		         */
	  		        public                                        static int sortcol = 2;
	  		        private boolean                          justRan = false;
	  		        Vector                                   rooms = new Vector(1,1);
	  		        private boolean                          addingCor = false, alreadyChecked = false;
	  		  			
	 /**
	  * Steps run in a set order: the data link and utilities first, then inputs are copied and
	  * normalized, then preferences, and SetupAllData last, so every field this constructor sets
	  * is assigned before SetupAllData runs.
	  */
	 public scBlockAreaQuickLoad(JFrame parentDial,Master m, String key, JCheckBox passedChangeBox, Statement passStatement, String homeroomtea, String ingrade,String year, String school, String district, Vector yearV, Vector schoolVector, Vector districtVector ,boolean doublers, boolean sdetBool, String username, String homeroomteaid, boolean showcommsBool, String inhrroomnumS, String inblockName, String inblockNotesS)    
    {  
						   master = m;
						   // A failure to build the data link is only printed; construction goes
						   // on with dl left null, so later code that uses dl can meet a null.
						   try
						   {
	               dl = new DataLink(master);
						   }
						   catch(Exception setupdatalink)
						   {
			            setupdatalink.printStackTrace();
			            System.out.println("in scBlockAreaQuickLoad, exception 'setupdatalink' is:  " + setupdatalink.getMessage());
						   }
				       
				       // A failure here is also only printed and leaves mutil null. Its connection
				       // comes from PAMSFrame.getConnection(), while the preferences below use
				       // Master.getConnection().
				       try
				       {
						      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
					     }
				       catch(Exception setupmutil)
				       {
									setupmutil.printStackTrace();
									System.out.println("in scBlockAreaQuickLoad, exception 'setupmutil' is:  " + setupmutil.getMessage());
					     }
				       
		          showcommentsBool = showcommsBool;
		          showdetBool = sdetBool;
		          
		          // These keep references to the caller's Vectors, not copies, so a change made
		          // through either reference is seen by both this screen and the caller.
		          schoolV = schoolVector;
		          districtV = districtVector;
		          // oblockGrade takes ingrade exactly as passed, possibly null or untrimmed;
		          // headgdS below gets the same value normalized.
		          oblockGrade = ingrade;
		          htea = homeroomtea;
		          hteaid = homeroomteaid;
		          HRoom = inhrroomnumS;
		          blname = inblockName;
		          blockNotesS = inblockNotesS;
		          // Null notes become empty before trim is called, so trim never sees null; for
		          // example " A " is stored as "A".
		          if(blockNotesS == null)
		          {
		             blockNotesS = "";
		          }
		          blockNotesS = blockNotesS.trim();
		          // This is the same null-to-empty guard as for the notes, so HRoom is always
		          // non-null and trimmed after this point.
		          if(HRoom == null)
	               HRoom = "";
	            HRoom = HRoom.trim();
            doubleC.setSelected(doublers);

		          parent = parentDial;
		          // The passed checkbox replaces the one made in the field initializer, so
		          // anything this screen does to loadBlocksBox acts on the caller's box.
		          loadBlocksBox = passedChangeBox;
				        headgdS = ingrade;
				        // headgdS is always non-null and trimmed after this, unlike oblockGrade,
				        // which holds the same input unchanged.
				        if(headgdS == null)
				         headgdS = "";
				        headgdS = headgdS.trim();
				        
                UniversalYear = year;
                // A null year is turned into an empty string, so the blank check below covers both
                // null and all-space input.
                if(UniversalYear == null)
                {
	                 UniversalYear = "";
                }			            			                		
				        UniversalYear = UniversalYear.trim();
				        // A blank year is reported on the console and in a dialog, but
				        // construction does not stop, and SetupAllData still runs with an empty
				        // UniversalYear.
				        if(UniversalYear.equals(""))
				        {
	                 System.out.println("in scBlockAreaQuickLoad.java, UniversalYear is blank");
	                 new showDialog(this.getContentPane(),"Year passed to block area is empty",true);
				        }
				        
		          // District and school are stored as given, with no null or trim handling, and
		          // the same raw values are passed on to miscPreferences.
		          UniversalDistrict = district;
		          UniversalSchool = school;
		          yearVector = yearV;
		          KEY = key;
              // mp is created and checkTable is called before SetupAllData, so this order must be
              // kept if SetupAllData reads preferences.
              mp = new miscPreferences(district, school, username, Master.getConnection());
              mp.checkTable();
	        						        						        
	         // m is the same object already stored in master.
	         SetupAllData(m);
    }
}
