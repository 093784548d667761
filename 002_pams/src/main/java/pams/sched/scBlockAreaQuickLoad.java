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
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.HashMap;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.misc.Functions;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscPrintSchedules;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import pams.misc.PAMSLabel;
import javax.swing.ScrollPaneConstants;
import javax.swing.ButtonGroup;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.AbstractTableModel;
import pams.misc.MiscFunctions;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import pams.misc.FormatDate;
import pams.misc.GetADate;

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
	
		/**
		 * Closes the block window. Its listener is attached, and the button placed in ButtonPanel,
		 * only by setShowBlock, so before that runs a click does nothing.
		 */
		public                                        UIButton 	    closeButton = new UIButton("CLOSE", "Close this screen");
    		/**
    		 * Insert is chosen in insertCourse's add/replace dialog: true adds the new section
    		 * next to the existing one, false makes insertCourse delete the old section's row
    		 * before inserting. displaySavedSchedule sets it back to false at the start of every
    		 * save.
    		 */
    		private                                       boolean			Insert = false, didnewrooms = false;
    		/**
    		 * Set by DoSaveEntry when the course's cocredit text starts with "0.5" or ".5". While
    		 * it is true, a save into table 1 or 3 is not repeated into table 2 or 4, and a
    		 * wasGPed insert returns without writing.
    		 */
    		private                                       boolean			half = false;
    	    private                                       boolean		    showcommentsBool = false;
    	    /**
    	     * Set in TableAction when the section about to be deleted is the only one left and the
    	     * block is new or has no header record; after a delete that removes at least one row,
    	     * the window title is then redrawn without the block number.
    	     */
    	    private                     boolean   resetblknoBool = false;
    	    /**
    	     * Filled once in SetupAllData for a known block number and never changed afterwards;
    	     * it stays false for a new block or when the header check fails.
    	     */
    	    private                                       boolean		  hasHeaderRecordBool = false;
    		/**
    		 * ReplaceRow is the row under the last mouse press and is the target when the user
    		 * chooses replace. Table is the table number (1 to 4) last pressed or saved into.
    		 * OriginalTable is Table forced into 1 to 4 by DoSaveEntry, so an unset -1 falls back
    		 * to table 1.
    		 */
    		private                                       int				ReplaceRow = -1, Table = 1, OriginalTable = -1;
    		/**
    		 * Period through Dow hold the entry DoSaveEntry copies from resourceDialog.
    		 * lastSection, lastRoom and lastPeriods remember the previous save, so repeating an
    		 * identical entry into rows that are already filled is ignored. updatedCount is the
    		 * student count from UpdateCount.
    		 */
    		private                                       String         updatedCount = "", Period = "", Teacher = "", Room = "", Course = "", Section = "", Dow = "", lastSection = "", lastRoom = "", lastPeriods = "", gGrade = "";
    	    private                                       boolean			Inserted = false;
    	    private                                       String 	        htea      = "",lastSchoolNumber  = "",hteaid      = "";
	    	/**
	    	 * schoolNumberS and schoolDistrictS are the school and district used by getTeachers,
	    	 * getRooms, deleteSectionFromBlock, getquickblkstatecode and the student list. Only
	    	 * the second constructor and the name and teacher field clicks set them, so after the
	    	 * first constructor they stay empty.
	    	 */
	    	private                                       String            schoolNumberS   = "",schoolDistrictS   = "",headgdS           = "";
	    	/**
	    	 * Text for each table built by printSaves and handed to miscPrintSchedules; closeall
	    	 * sets them to null.
	    	 */
	    	private                                       String            PrintingString1 = "",PrintingString2   = "",PrintingString3      = "", PrintingString4 = "";
	    	/**
	    	 * Trimmed block number given to the second constructor. Empty means the block is being
	    	 * created, which enables the empty-schedule warnings on close and the extra
	    	 * last-section warning in TableAction.
	    	 */
	    	private                                       String            origblocknoS    = "";
	    
	    /**
	     * Rows for the teacher picker, each [teacher, staff number, room], led by one blank row;
	     * getTeachers rebuilds it.
	     */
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
	  	        /**
	  	         * The master schedule picker. setTable, DisplayOptions and TableAction each
	  	         * dispose the current one and create a new one. DoSaveEntry reads the chosen entry
	  	         * from its fields, so it must not be null when DoSaveEntry runs.
	  	         */
	  	        scTeaGridQuickLoad                        resourceDialog = null;
	    		/**
	    		 * Window opened by the ORG button to show the snapshots taken when the tables were
	    		 * built.
	    		 */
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
	    	public                                        static Color				brightpanelbg = new Color(0, 138, 138);
	    	public                                        Color						brightBlueColor = new Color(104, 255, 255);
	    	private                                       Color						lightpanelbg = new Color(204, 255, 204);
	    
	    /**
	     * The four schedule grids. showingNext replaces all four with new JTable objects, so mouse
	     * listeners and layout must be attached after it runs.
	     */
	    private                                       JTable					schedTable1, schedTable2, schedTable3, schedTable4;
	    private                                       JScrollPane				TableScroll1, TableScroll2, TableScroll3, TableScroll4;
	    	/**
	    	 * schedColHeadersV holds the headers of the last table built; schedRowDataV the rows
	    	 * getSched loaded for the current table. orgVector1 to 4 are snapshots of each table
	    	 * at load time, shown unchanged by the ORG button.
	    	 */
	    	private                                       Vector					schedColHeadersV, schedRowDataV, schedRowV, extraRowsV, extraRowV, orgVector1 = new Vector(1,1), orgVector2 = new Vector(1,1), orgVector3 = new Vector(1,1), orgVector4 = new Vector(1,1);
	  	    /**
	  	     * NoQuery holds the header rows read in setShowBlock, rs the schedule rows getSched
	  	     * walks through getValue, CentralQuery the result most helpers share through Query,
	  	     * getCentralValue and getValue2, and CentralQuery2 the result of Query2. Because
	  	     * CentralQuery is shared, helpers such as UpdateCount and getTeachers replace whatever
	  	     * result a caller read before.
	  	     */
	  	    private                                       ResultSet				NoQuery = null,rs = null, CentralQuery = null,CentralQuery2 = null;
	  	    private                                       boolean                 justDeleted = false;
	  	    private                                       boolean                 InsertingRotation = false;
	  	    
	  	    /**
	  	     * Mode from the caller. "ADDCOR" becomes "NEW" with addingCor set; "NEW" opens the
	  	     * new-block form and stops showingNext from loading rows; any other value loads the
	  	     * existing schedule.
	  	     */
	  	    private                                       String					KEY = "";
	  	    /**
	  	     * Values shown in the ORG window title. oblockGrade is the grade given to the
	  	     * constructor; it also preselects the grade boxes and is passed to MasterTable as the
	  	     * block grade.
	  	     */
	  	    private                                       String					oblockName = "", oblockGrade = "", oHRTea = "", oHRoom = "";
	  	    private                                       String					blname = "", blockGrade = "";
	  	    /**
	  	     * Homeroom teacher used in the window titles and as the fallback teacher in
	  	     * insertCourse; setShowBlock fills it from the passed teacher or from the header row.
	  	     */
	  	    private                                       String					HRTea = "";
	  	    private                                       String					HRoom = "";
	  	    private                                       String					HRTeaIDS = "";
	  	    private                                       String					blockNotesS = "";
	  	    /**
	  	     * ORDER BY clause that TableAction builds from the clicked column and passes to
	  	     * MasterTable.
	  	     */
	  	    private                                       String					Order = "";
	  	    /**
	  	     * Section currently held by the target row. insertCourse reads it from the row and
	  	     * deletes that section's blocks row before inserting when Insert is false.
	  	     */
	  	    private                                       String					oldSection = "";
	  	    /**
	  	     * spot and row are the column and row of the last TableAction click.
	  	     */
	  	    private                                       int						spot =  0;
	  	    private                                       int						row =  0;
	  	    /**
	  	     * Row count written by getSched (rows it added) and by printSaves (rows in the printed
	  	     * table). showingNext reads it right after getSched to choose between a blank grid and
	  	     * the loaded rows.
	  	     */
	  	    private                                       int						schedrowCnt = 0;
	  	    private                                       int						schedcolCnt = 0;
	  	    private                                       int						schedMaxCol = 0;
	  	    private                                       int						lastPeriod = -1, repeatCount = 0, FinalRepeatCount = 0;
	  	    private                                       int						repeatCount1 = 0, repeatCount2 = 0, repeatCount3 = 0, repeatCount4 = 0, rotatingRow = 0, ComparedSpot = 0, smallHeight = 50;
	  	    
	  	        private                                   String                    blockNumber = "";
	    
	    private                                       JCheckBox                 yesCopyGP1GP2CB = new JCheckBox("YES",true), noCopyGP1GP2CB = new JCheckBox("NO",false), yesShowOnlyGradeCB = new JCheckBox("YES"), noShowOnlyGradeCB = new JCheckBox("NO");
	    private                                       JCheckBox                 yesShowAnyGPCB = new JCheckBox("YES"), noShowAnyGPCB = new JCheckBox("NO"), yesSkipLCodesCB = new JCheckBox("YES"), noSkipLCodesCB = new JCheckBox("NO"), yesSchoolCB = new JCheckBox("YES"), noSchoolCB = new JCheckBox("NO");
	  	private                                       Vector                    yearVector = new Vector(1,1);
	  	private																PAMSComboBox	gradeFieldC = new PAMSComboBox(), periodFieldC = new PAMSComboBox(), GPFieldC = new PAMSComboBox();

	  	/**
	  	 * Stored as blbool1: "Y" when checked and "N" otherwise, both on a header update and on
	  	 * the first insert of a new block.
	  	 */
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
	  	       /**
	  	        * Checkbox handed in by the caller; the new-block save sets it true and then false,
	  	        * so listeners on it see two state changes.
	  	        */
	  	       private                                             JCheckBox                   loadBlocksBox = new JCheckBox();
	  		       /**
	  		        * Counter holding the standard capacity. Both forms preset it to 33, and the
	  		        * header update stores it as blhrload.
	  		        */
	  		       private                                             TimeCounter               blockSizeTC = new TimeCounter(36,false);
	  		       /**
	  		        * Key of the block being edited; every blocks query, insert and delete built
	  		        * here filters on these. loadRooms overwrites the school and district from
	  		        * scBlockQuickLoad, and several handlers cut the school to its last three
	  		        * characters.
	  		        */
	  		       private                                             String                    UniversalBlockNo = "", UniversalSchool = "", UniversalDistrict = "", UniversalYear = "";
	  		       private                                             JDialog 									blockDeDial = new JDialog();
	  		       /**
	  		        * When selected, setShowBlock widens the table and button panels by 170 pixels.
	  		        */
	  		       private                                             JCheckBox									doubleC = new JCheckBox("DOUBLE WIDTH OF SCHEDULING AREA");
	  		       private                                                 int                                       lastspot = -1;
	  		       private                                                 boolean                                   firstCourse = false;
	  		       boolean                                                 SecondAction = false;
	  		       private                                             String                                    rowSpot = "", period = "", room = "", course = "", section = "", teacher = "", ChangingBlockNo = "",load = "", load2 = "", dow = "",grade = "";
	  		       /**
	  		        * Set by every single-click press and by DisplayOptions. TableAction opens the
	  		        * master schedule while it is true, then clears it.
	  		        */
	  		       private                                             boolean                                   FirstAct = true;
	  		       boolean                                             FirstAction = false;
	  		       
	  		       /**
	  		        * When true, saving a course that is not half credit into table 1 or 3 repeats
	  		        * the save into table 2 or 4. ReadOptions loads it from preferences with a
	  		        * default of true.
	  		        */
	  		       private																	boolean			copyGP1GP2 = true;
	  	    
	  		       /**
	  		        * Options loaded by ReadOptions and saved when the options dialog closes.
	  		        * onlyGradeMast, anyGPMast and yesSchoolCBBool are passed to MasterTable;
	  		        * doubleWidth and skipLCodes are stored as preferences.
	  		        */
	  		       private                                             boolean                                   doubleWidth = false, onlyGradeMast = false, anyGPMast = false, skipLCodes = true, showingNext = false, ThirdFourthChoice = true;
	  		       private																boolean 											yesSchoolCBBool = true;
	  		       /**
	  		        * Table number set by the mouse listeners. DoSaveEntry copies it into Table, so
	  		        * a save goes into the table last clicked.
	  		        */
	  		       private                                             int                                       trueTable = -1;
	  		       /**
	  		        * Given to every new resourceDialog; SetupAllData makes any state change of it
	  		        * show fillDialog.
	  		        */
	  		       JCheckBox                                 ChangeResourceCB = new JCheckBox();
	  		       /**
	  		        * Replaced by the caller's checkbox in showChangeDialog and set true after a
	  		        * header save, so the caller can react.
	  		        */
	  		       private                                   JCheckBox                                 ChangeHeaderCB = new JCheckBox();
	  		       
	  		       private                                             VOV2MDObjectArray                         objArray = new VOV2MDObjectArray();
	  		       
	  		       /**
	  		        * Models behind the four tables; insertCourse writes the new row's cells
	  		        * through them.
	  		        */
	  		       private                                             schedTableModel                           schedModel1, schedModel2, schedModel3, schedModel4;
	  		       /**
	  		        * Add/replace dialog that insertCourse opens when the target row already holds
	  		        * a section.
	  		        */
	  		       private                                             JDialog 									fillDialog = new JDialog();
	  		       /**
	  		        * Saved by insertCourse when it opens the add/replace dialog, so the dialog's
	  		        * handlers can repeat the insert. univTable and univRow are the target, and
	  		        * firstRow is the row that held the conflicting section; the paired-table
	  		        * insert of an add reuses it.
	  		        */
	  		       private                                             int                                       univTable = 1, univRow = -1, firstRow = -1;
	  		       /**
	  		        * Set true after an add or replace choice completes. insertCourse returns at
	  		        * once while it is true, and displaySavedSchedule clears it before each save.
	  		        */
	  		       boolean                                   finished = false;
			  			/**
			  			 * wasRotated is true while an add/replace choice is pending or being
			  			 * applied, which stops insertCourse from asking again; insertCourse clears
			  			 * it when an insert completes. wasGPed marks the paired-table insert of an
			  			 * add, which moves that insert to the first free row from row 8.
			  			 */
			  			private                                             boolean                                   wasRotated = false, wasGPed = false;
	  		       private                                             JCheckBox                                 insertNew = new JCheckBox(), replaceOld = new JCheckBox();
	  		       private                                             PAMSComboBox                              schoolC, districtC;
	  	           /**
	  	            * univSec to univDow copy the pending entry for the add/replace handlers.
	  	            * originalPeriod is the period being saved, used to match rows. Permit is read
	  	            * from scBlockQuickLoad.Permit, and every write checks that it equals "RW".
	  	            */
	  	           private                                             String      univSec = "", univTea = "", univCor = "", univRoom = "", univPerd = "", univStu = "", originalPeriod = "", mainName = "", count = "", univDow = "", Permit = scBlockQuickLoad.Permit, ChangeYear = "", ChangeSchool = "", ChangeDistrict = "", duperBlockNo = "";
	  		       /**
	  		        * Row under the last single-click release; insertCourse falls back to it when
	  		        * its row search gives a negative row.
	  		        */
	  		       private     int         OriginalRow = 0;
	  		        private JFrame                           parent;
	  		        private boolean                          roomFilled = false;
	  		        /**
	  		         * Rows [room, teacher] for the room picker, filled by getRooms.
	  		         */
	  		        private Vector                           roomsV = new Vector(1,1);
	  		        /**
	  		         * Static, so shared by every instance: the column number TableAction passes to
	  		         * MasterTable and scrollToRow.
	  		         */
	  		        public                                        static int sortcol = 2;
	  		        /**
	  		         * Set after TableAction opens the master schedule; every single-click press
	  		         * clears it.
	  		         */
	  		        private boolean                          justRan = false;
	  		        Vector                                   rooms = new Vector(1,1);
	  		        /**
	  		         * addingCor is set when KEY was "ADDCOR"; the new-block save then uses block
	  		         * number "0" instead of calling getNewBlockNumber.
	  		         */
	  		        private boolean                          addingCor = false, alreadyChecked = false;
	  		  			
	 /**
	  * Opens the screen for a block without a block number of its own: origblocknoS and
	  * UniversalBlockNo stay empty, and so do schoolNumberS and schoolDistrictS, which makes
	  * getTeachers return at once. Each value is copied into a field, null texts become empty and
	  * are trimmed, preferences are opened for the district, school and user, and SetupAllData
	  * does the rest. setShowBlock is not called here; a NEW key reaches it through the new-block
	  * form.
	  */
	 public scBlockAreaQuickLoad(JFrame parentDial,Master m, String key, JCheckBox passedChangeBox, Statement passStatement, String homeroomtea, String ingrade,String year, String school, String district, Vector yearV, Vector schoolVector, Vector districtVector ,boolean doublers, boolean sdetBool, String username, String homeroomteaid, boolean showcommsBool, String inhrroomnumS, String inblockName, String inblockNotesS)    
    {  
						   master = m;
						   try
						   {
	               // A failed DataLink is only printed; construction goes on with dl still null.
	               dl = new DataLink(master);
						   }
						   catch(Exception setupdatalink)
						   {
			            setupdatalink.printStackTrace();
			            System.out.println("in scBlockAreaQuickLoad, exception 'setupdatalink' is:  " + setupdatalink.getMessage());
						   }
				       
				       try
				       {
						      // The utility object provides the trimData calls used before every
						      // write.
						      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
					     }
				       catch(Exception setupmutil)
				       {
									setupmutil.printStackTrace();
									System.out.println("in scBlockAreaQuickLoad, exception 'setupmutil' is:  " + setupmutil.getMessage());
					     }
				       
		          showcommentsBool = showcommsBool;
		          showdetBool = sdetBool;
		          
		          schoolV = schoolVector;
		          districtV = districtVector;
		          oblockGrade = ingrade;
		          htea = homeroomtea;
		          hteaid = homeroomteaid;
		          HRoom = inhrroomnumS;
		          blname = inblockName;
		          blockNotesS = inblockNotesS;
		          if(blockNotesS == null)
		          {
		             blockNotesS = "";
		          }
		          blockNotesS = blockNotesS.trim();
		          if(HRoom == null)
	               HRoom = "";
	            HRoom = HRoom.trim();
            doubleC.setSelected(doublers);

		          parent = parentDial;
		          loadBlocksBox = passedChangeBox;
				        headgdS = ingrade;
				        if(headgdS == null)
				         headgdS = "";
				        headgdS = headgdS.trim();
				        
                UniversalYear = year;
                if(UniversalYear == null)
                {
	                 UniversalYear = "";
                }			            			                		
				        UniversalYear = UniversalYear.trim();
				        // A blank year is reported but does not stop construction; the queries
				        // then run with an empty year.
				        if(UniversalYear.equals(""))
				        {
	                 System.out.println("in scBlockAreaQuickLoad.java, UniversalYear is blank");
	                 new showDialog(this.getContentPane(),"Year passed to block area is empty",true);
				        }
				        
		          UniversalDistrict = district;
		          UniversalSchool = school;
		          yearVector = yearV;
		          KEY = key;
              // The preferences object is created and checked before SetupAllData because
              // ReadOptions, called from there, reads the stored options.
              mp = new miscPreferences(district, school, username, Master.getConnection());
              mp.checkTable();
	        						        						        
	         SetupAllData(m);
    }

	/**
	 * Opens the screen for block blno, or for a new block when blno is empty or null. Unlike the
	 * first constructor, it resets the fields listed below, sets blockGrade, fills schoolNumberS
	 * and schoolDistrictS from school and district, and opens the block window itself when
	 * sdetBool is set.
	 */
	public scBlockAreaQuickLoad(JFrame parentDial, Master m, String passType, JCheckBox passedChangeBox,
			Statement passStatement, String hteas, String ingrade,
			String year, String school, String district,
			Vector yearV, Vector schoolVector, Vector districtVector,
			String blno, String blyear, String blschool, String bldistrict,
			boolean doublers, boolean sdetBool, String username, String hteaidS,
			boolean showcommsBool, String hroomnumS, String inblockName,
			String inblockNotesS)
	{
		course = "";
		section = "";
		teacher = "";
		ChangingBlockNo = "";
		load = "";
		load2 = "";
		dow = "";
		grade = "";
		FirstAct = true;
		FirstAction = false;
		copyGP1GP2 = true;
		doubleWidth = false;
		onlyGradeMast = false;
		anyGPMast = false;
		skipLCodes = true;
		showingNext = false;
		ThirdFourthChoice = true;
		yesSchoolCBBool = true;
		trueTable = -1;
		ChangeResourceCB = new JCheckBox();
		ChangeHeaderCB = new JCheckBox();
		objArray = new VOV2MDObjectArray();
		fillDialog = new JDialog();
		univTable = 1;
		univRow = -1;
		firstRow = -1;
		finished = false;
		wasRotated = false;
		wasGPed = false;
		insertNew = new JCheckBox();
		replaceOld = new JCheckBox();
		univSec = "";
		univTea = "";
		univCor = "";
		univRoom = "";
		univPerd = "";
		univStu = "";
		originalPeriod = "";
		mainName = "";
		count = "";
		univDow = "";
		Permit = scBlockQuickLoad.Permit;
		ChangeYear = "";
		ChangeSchool = "";
		ChangeDistrict = "";
		duperBlockNo = "";
		OriginalRow = 0;
		roomFilled = false;
		roomsV = new Vector(1, 1);
		justRan = false;
		rooms = new Vector(1, 1);
		addingCor = false;
		alreadyChecked = false;

		this.master = m;

		try {
			dl = new DataLink(master);
		} catch (Exception setupdatalink2) {
			setupdatalink2.printStackTrace();
			System.out.println("in scBlockAreaQuickLoad, exception 'setupdatalink2' is:  " + setupdatalink2.getMessage());
		}
		
		try {
			mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		} catch (Exception setupmutil2) {
			setupmutil2.printStackTrace();
			System.out.println("in scBlockAreaQuickLoad, exception 'setupmutil2' is:  " + setupmutil2.getMessage());
		}
		
		// A null block number is treated as empty, which marks the block as new.
		if (blno == null) {
			blno = "";
		}

		blno = blno.trim();

		this.origblocknoS = blno;
		this.showcommentsBool = showcommsBool;
		this.showdetBool = sdetBool;
		this.schoolV = schoolVector;
		this.districtV = districtVector;
		this.oblockGrade = ingrade;
		// blockGrade starts as the passed grade only in this constructor; the first leaves it
		// empty for setShowBlock or the form to fill.
		this.blockGrade = ingrade;
		this.htea = hteas;
		this.hteaid = hteaidS;
		this.HRoom = hroomnumS;

		this.blname = inblockName;
		this.blockNotesS = inblockNotesS;

		if (blname == null) {
			blname = "";
		}

		blname = blname.trim();

		if (blockNotesS == null) {
			blockNotesS = "";
		}

		blockNotesS = blockNotesS.trim();

		this.doubleC.setSelected(doublers);

		this.parent = parentDial;
		this.loadBlocksBox = passedChangeBox;

		this.headgdS = ingrade;

		if (this.headgdS == null) {
			this.headgdS = "";
		}

		this.headgdS = this.headgdS.trim();

		this.UniversalYear = year;
		if (this.UniversalYear == null) {
			this.UniversalYear = "";
		}
		
		this.UniversalYear = this.UniversalYear.trim();

		if (this.UniversalYear.equals("")) {
			System.out.println("in scBlockAreaQuickLoad.java, UniversalYear is blank");
			new showDialog(this.getContentPane(), "Year passed to block area is empty", true);
		}
		
		this.UniversalDistrict = district;
		this.UniversalSchool = school;
		
		this.yearVector = yearV;
		this.KEY = passType;
		
		// These copies feed getTeachers, getRooms and deleteSectionFromBlock; unlike
		// UniversalSchool they are not overwritten by loadRooms.
		this.schoolNumberS = school;
		if (schoolNumberS == null) {
			schoolNumberS = "";
		}

		schoolNumberS = schoolNumberS.trim();

		this.schoolDistrictS = district;
		if (schoolDistrictS == null) {
			schoolDistrictS = "";
		}
		
		schoolDistrictS = schoolDistrictS.trim();
		
		// The preferences object is keyed on the trimmed district and school, not on the raw
		// arguments.
		mp = new miscPreferences(schoolDistrictS, schoolNumberS, username, Master.getConnection());
		mp.checkTable();

		// SetupAllData, including any modal new-block form it opens, runs before the next line
		// sets UniversalBlockNo to blno.
		SetupAllData(m);
		
		this.UniversalBlockNo = blno;

		// setShowBlock gets the trimmed name, the header grade, the room and the homeroom teacher;
		// for an existing block it fills blank ones from the header row.
		if (this.showdetBool) {
			setShowBlock(blname, headgdS, HRoom, htea);
		}

	}

	/**
	 * Reads the entry chosen in resourceDialog and schedules it into the row selected in the table
	 * last clicked. It goes ahead when column 2 of that row is blank in table 1 or in table 2, or
	 * when the section, room or period differs from the last save. It then counts the section's
	 * students with UpdateCount, looks up the course credit to set half, and hands the entry to
	 * displaySavedSchedule. resourceDialog must not be null and trueTable must have been set by a
	 * click.
	 */
	final void DoSaveEntry() {
		
		Table = trueTable;

		gGrade = resourceDialog.grade;
		
		Period = resourceDialog.period;
		
		Teacher = resourceDialog.teacher;
		
		Room = resourceDialog.room;
		
		Course = resourceDialog.course;
		
		Section = resourceDialog.section;
		
		Dow = resourceDialog.dow;
		
		String check1 = "";
		String check2 = "";
		int newrowI = 0;

		try {

			// For a Table value outside 1 to 4, newrowI stays 0, so row 0 is used.
			switch (Table) {
				case 1:
					newrowI = schedTable1.getSelectedRow();

					break;
				case 2:
					newrowI = schedTable2.getSelectedRow();

					break;
				case 3:
					newrowI = schedTable3.getSelectedRow();

					break;
				case 4:
					newrowI = schedTable4.getSelectedRow();

					break;
				default:
			}
			
			// -1 means no row is selected in that table; the user is told and nothing is saved.
			if (newrowI < 0) {
				new showDialog(this.getContentPane(), "Please select a slot to schedule to in one of the\n4 schedule tables", true);
				return;
			}

			// check1 and check2 read the course column of the same row in tables 1 and 2,
			// whichever table was clicked. An exception leaves them empty, which lets the save go
			// ahead.
			check1 = schedTable1.getValueAt(newrowI, 2).toString().trim();
			check2 = schedTable2.getValueAt(newrowI, 2).toString().trim();
			
		}
		catch (NullPointerException npe) {
		}
		catch (ArrayIndexOutOfBoundsException aioobe) {
		}
		catch (Exception exc) {
		}

		// Example: the row already shows a course in tables 1 and 2, and the section, room and
		// period equal the last save; all five tests are false and the method returns without
		// saving.
		if ( (check1.length() < 1) || 
				(check2.length() < 1) || 
					(!Section.equals(lastSection)) || 
						(!Room.equals(lastRoom)) || 
							(!Period.equals(lastPeriods))) {
			
			lastSection = Section;
			lastRoom = Room;
			lastPeriods = Period;
			
			// UpdateCount replaces CentralQuery, so it must run before the credit query below,
			// which fills CentralQuery again.
			updatedCount = UpdateCount(Section, Table);

			// quotes are doubled so the values cannot break out of the SQL literals
			String SelectS = "SELECT cocredit FROM courses WHERE cocorlocal = '" + 
				String.valueOf(Course).replace("'", "''") + "' " + 
				"and (codistrict='" + schoolDistrictS.replace("'", "''") + "' or codistrict is null or codistrict='') " + 
				"and (coschool = '" + schoolNumberS.replace("'", "''") + "' or coschool='700' or coschool is null or coschool='') ";


			// -10 marks a grade that could not be converted; the cogdfrom filter is then left off
			// and any grade matches.
			int mygdI = -10;
			try
			{
				mygdI = Functions.atoi(gGrade);
			}
			catch (Exception convresogdex)
			{
				System.out.println("exception convresogdex is:  " + convresogdex);
				System.out.println("grade will NOT be used to get credit value from course file");
			}

			if (mygdI != -10)
			{
				SelectS = SelectS + " and cogdfrom = " + mygdI;
			}
			
			
			Query(SelectS);

			try {
				// With no matching course, first() or getString fails, the exception is swallowed,
				// and half keeps the value of the previous save.
				CentralQuery.first();

				String credit = CentralQuery.getString("cocredit").trim();

				// Example: cocredit "0.50" or ".5" gives half true; "1.0" gives false.
				if (credit.startsWith("0.5") || credit.startsWith(".5")) {
					half = true;
				}
				else {
					half = false;
				}
			}
			catch (NullPointerException npe) {
			}
			catch (SQLException sqle) {
			}

			OriginalTable = Table;

			// A Table outside 1 to 4 falls back to table 1, and the row chosen above is still
			// used.
			if ( (OriginalTable < 1) || (OriginalTable > 4)) {
				OriginalTable = 1;
				Table = 1;
			}

			// oldSection and Inserted are cleared so insertCourse does not start with a section
			// from an earlier save.
			oldSection = "";
			Inserted = false;

			row = newrowI;

			// ReplaceRow is reset to the target row, so a replace chosen in the add/replace dialog
			// goes to this row.
			ReplaceRow = row;
			displaySavedSchedule(OriginalTable, row, updatedCount, Period, Teacher, Room, Course, Section, Dow);

		}

		return;
	}

	/**
	 * Loads the lookups and state the screen needs, then picks the start mode. Teachers and rooms
	 * load first; loadRooms also resets UniversalDistrict and UniversalSchool from
	 * scBlockQuickLoad. For a known block number the fast loader is asked whether a header record
	 * exists. The close handler is installed and options are read, and a "NEW" or "ADDCOR" key
	 * opens the modal new-block form, whose save calls setShowBlock itself.
	 */
	private void SetupAllData(Master m)
	{
		getTeachers();

		rooms = loadRooms();

		ChangeResourceCB.setSelected(false);
		
		// Any state change of ChangeResourceCB, which every resourceDialog receives, shows
		// fillDialog again.
		ChangeResourceCB.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent ce)
			{
				fillDialog.show();
			}
		});

		this.master = m;
		// A null Master from the caller is replaced with a new one, so later calls always have
		// one.
		if (this.master == null) {
			this.master = new Master();
		}
		
		this.hasHeaderRecordBool = false;
		
		// check whether the block already has a header record
		if (!origblocknoS.equals("")) {
			// The loader gets district, school, block number and year in a map. If the first
			// element of the returned rows reads as "true", the block has a header record. Any
			// failure, including an empty result, only prints a stack trace and leaves the flag
			// false.
			try {
				scBlockSchedFastLoaderLogic slogic = new scBlockSchedFastLoaderLogic();
				HashMap tHM = new HashMap();
				tHM.put("district", UniversalDistrict);
				tHM.put("school", UniversalSchool);
				tHM.put("blno", origblocknoS);
				tHM.put("year", UniversalYear);
				PamsData hPD = slogic.testForHeaderRecordNoSection(tHM, new PCLDataLink(Master.getConnection()));
				slogic = null;
				
				Vector isheaderV = hPD.get_ROWS();
				String isHeaderS = isheaderV.elementAt(0).toString();
				isheaderV = null;
				
				if (isHeaderS == null) {
					isHeaderS = "";
				}
				
				isHeaderS = isHeaderS.trim();
				
				if (isHeaderS.equals("true")) {
					this.hasHeaderRecordBool = true;
				}
			}
			catch (Exception test4head) {
				test4head.printStackTrace();
			}
		}

		// Closing this frame brings the caller's window back, turns its wait cursor off and
		// disposes this frame.
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				parent.show();

				PAMSFrame.setWaitCursor(parent, false);

				dispose();
				System.gc();
			}
		});

		ReadOptions();

		// "ADDCOR" is handled as a new block; addingCor later makes the save use block number "0".
		if (KEY.equalsIgnoreCase("ADDCOR")) {
			KEY = "NEW";
			addingCor = true;
		}

		if (KEY.equalsIgnoreCase("NEW")) {
			setGeneralPanel();
		}
	}

        /**
         * Builds and shows the non-modal block window: four schedule tables above a row of
         * buttons. Any earlier block window is disposed first. For an existing block (origblocknoS
         * not empty), the name, grade, room and notes already held win, and blank ones are filled
         * from the first blocks row found. For a new block the arguments are used as given.
         * showingNext creates the tables before their mouse listeners are attached and before
         * TablePanel is added.
         */
        private void setShowBlock (String blkname, String blkgrade, String blkbroomS, String blkteacher)
        {
            if (blockDeDial != null)
            {
                try{
                    blockDeDial.dispose(); blockDeDial = null; 
                }catch (Exception closeblockdediaex1)
                {
                    System.out.println("in scBlockAreaQuickLoad.java, exception closeblockdediaex1 is:  " + closeblockdediaex1);
                }
            }
           blockDeDial = new JDialog(parent,false);
           
           // Closing the window warns when a new block has no section; the warning cannot stop the
           // close. Then closeall clears the fields and the resource dialog is disposed.
           blockDeDial.addWindowListener(                   
               new WindowAdapter() 
               {
                    public void windowClosing(WindowEvent we) 
                    {
                        if (scheduleIsEmpty() && origblocknoS.equals(""))
                        {
                            JOptionPane.showMessageDialog(scBlockAreaQuickLoad.this,
                                "No schedule was found for the block.\n\nYour block was not saved.  You will\nneed to re-create the block.",
                                "Block Not Saved",JOptionPane.ERROR_MESSAGE);
                        }
                        // closeall does not touch resourceDialog, so it can still be disposed
                        // after it.
                        closeall();
                        if (resourceDialog != null)
                        {
                            try{
                                resourceDialog.disposeDialogs();
                                resourceDialog.setVisible(false);
                                resourceDialog.dispose(); resourceDialog = null;
                            }catch (Exception closeresodiaex1)
                            {
                                System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex1 is:  " + closeresodiaex1);
                            }
                        }
                        try{
                            if (optionsDialog != null)
                            {
                                optionsDialog.setVisible(false);
                                optionsDialog = null;
                            }
                        }catch (Exception closeoptoindial){}
                        try{
                            if (originalDisplay != null)
                            {
                                originalDisplay.setVisible(false);
                                originalDisplay = null;
                            }
                        }catch (Exception closeorigdis){}
                    }
                }
            );                    
            final UIButton PrintButton = new UIButton("PRT BLK","Print the block schedule");
            final UIButton SetupButton = new UIButton("SETUP","Setup Operational Options");
            final UIButton saveButton = new UIButton("SAVE","Save Block");
            final UIButton orgButton = new UIButton("ORG","Display The Original Schedule Prior To Any Changes.");
            final UIButton helpButton = new UIButton("HELP","Help From Manual");
            PrintButton.setBackground(panelbg); 
            SetupButton.setBackground(panelbg); 
            saveButton.setBackground(panelbg); 
            orgButton.setBackground(panelbg); 
            helpButton.setBackground(panelbg); 
            closeButton.setBackground(panelbg);                   
            
            PrintButton.addActionListener(	
                new ActionListener() 
                {
                    public void actionPerformed (ActionEvent ae) {
                        PreparedStatement swPS = null;
                        ResultSet swRS = null;
                        // Reads the switches rows of type '03' for the block's year, district and
                        // school, ordered by swgpgdthru as a number, to find the count passed to
                        // miscPrintSchedules.
                        try {
                                String sS = "select swgpschedtype, swgpgdfrom, swgpgdthru from switches where swyear = ? and swdistrict = ? and swschool = ? and swrectype = '03' order by to_number(swgpgdthru,'00')";
                                swPS = dl.prepareStatement(sS,false);
                                swPS.setString(1,UniversalYear);
                                swPS.setString(2,UniversalDistrict);
                                swPS.setString(3,UniversalSchool);
                                System.out.println("in scBlockAreaQuickLoad.java, switches query is:  " + swPS.toString());
                                swRS = swPS.executeQuery();
                        }catch (Exception readswitchdbaseerr){
                        System.out.println("in PrintButton.addActionListener of scBlockAreaQuickLoad.java, exception 'readswitchdbaseerr' is:  " + readswitchdbaseerr.toString());
                        readswitchdbaseerr.printStackTrace();
                        }
                        // -1 means no switches row matched; -2 means the block grade did not
                        // convert, which skips the loop.
                        int numschsemeI = -1;
                        int blkgdI = -2;
                        try{
                                blkgdI = Functions.atoi(blockGrade);
                        }catch (Exception convblkgderr){
                                System.out.println("exception convblkgderr is:  " + convblkgderr.toString());
                        }
                        try{
                                // The first row whose swgpgdthru is at or above the block grade
                                // decides. Example: block grade 07 with rows thru 05 (type 6) and
                                // thru 08 (type 9): 07 is above 05, so the first row is skipped;
                                // 07 is at or below 08, so the second is used, and type 9 becomes
                                // 2. Any type other than 6 or 9 becomes 4.
                                if (blkgdI > -2 && swRS != null && swRS.first())
                                {
                                        do {
                                                String gdtS = swRS.getString("swgpgdthru");
                                                if (gdtS == null) gdtS = "";
                                                gdtS = gdtS.trim();
                                                int gdtI = -2;
                                                try{
                                                        gdtI = Functions.atoi(gdtS);
                                                }catch (Exception convswgdterr){
                                                        System.out.println("exception convswgdterr is:  " + convswgdterr.toString());
                                                }
                                                if (blkgdI <= gdtI)
                                                {
                                                        String nosemS = swRS.getString("swgpschedtype");
                                                        if (nosemS == null) nosemS = "";
                                                        nosemS = nosemS.trim();
                                                        numschsemeI = Functions.atoi(nosemS);
                                                        if (numschsemeI == 6 || numschsemeI == 9) numschsemeI = 2;
                                                        else numschsemeI = 4;
                                                        break;//We found the grade that we match!
                                                }
                                        }while(swRS.next());
                                }
                        }catch (Exception getnumseme){
                                System.out.println("in scBlockAreaQuickLoad.java, PrintButton.addActionListener, exception getnumseme is:  " + getnumseme.toString());
                                new showDialog(blockDeDial.getContentPane(),
                                                        "Problem getting the number of semesters\n" +
                                                        "your school has.\n\n" +
                                                        "Defaulting in 4 semesters.\n\n" +
                                                        "Grade:  " + blockGrade + "\n" +
                                                        "Year:  " + UniversalYear + "\n" +
                                                        "Dist:  " +UniversalDistrict + "\n" +
                                                        "Sch:   " + UniversalSchool + "\n\n" +
                                                        "ERROR:\n\n" + getnumseme.toString(),true);
                                numschsemeI = 4;
                        }
                        // No match or an unconverted grade leaves -1 here, so the user is told and
                        // 4 is used.
                        if (numschsemeI != 2 && numschsemeI != 4)
                        {
                                new showDialog(blockDeDial.getContentPane(),
                                                        "Problem getting the number of semesters\n" +
                                                        "your school has.\n\n" +
                                                        "Defaulting in 4 semesters for block number:  " + UniversalBlockNo + " with grade:  " + blockGrade + "\n\n" +
                                                        "Year:  " + UniversalYear + "\n" +
                                                        "District:  " +UniversalDistrict + "\n" +
                                                        "School:  " + UniversalSchool + "\n",true);
                                numschsemeI = 4;
                        }
                        
                        ///SAVE UP ALL THE BUTTONS, DISPLAY, AND PRINT	
                        printSaves(1); printSaves(2); printSaves(3); printSaves(4);
                        
                        // printSaves, called on the line above for all four tables, fills
                        // PrintingString1 to 4, which this call reads. The printout starts by
                        // calling the print handler directly.
                        miscPrintSchedules miscPrint = new miscPrintSchedules(master,UniversalSchool,UniversalYear,"BLK #:  "+ UniversalBlockNo +" "+ blname,"BLOCK"+UniversalBlockNo,blockGrade,HRTea,false,false,PrintingString1,PrintingString2,
                                    PrintingString3,PrintingString4,false,false,numschsemeI);
                         miscPrint.printB_actionPerformed(new ActionEvent(this,0,""));
                    }
                }
            );
            saveButton.addActionListener(
                new ActionListener () {
                    public void actionPerformed (ActionEvent ae ) {
                        
                    }
                });
            
        SetupButton.addActionListener(	
            new ActionListener() 
            {
                public void actionPerformed (ActionEvent ae) {
                        // DisplayOptions rebuilds the options dialog and a new resourceDialog each
                        // time before it is shown.
                        DisplayOptions();
                        optionsDialog.setVisible(true);
                }
            });
      
        orgButton.addActionListener(
            new ActionListener() 
            {
                public void actionPerformed (ActionEvent ae) {
                        if (originalDisplay != null)
                        {
                                try{
                                        originalDisplay.dispose(); originalDisplay = null;
                                }catch (Exception closeorigdisdiaex1)
                                {
                                        System.out.println("in scBlockAreaQuickLoad.java, exception closeorigdisdiaex1 is:  " + closeorigdisdiaex1);
                                }
                        }
                        // The snapshots are those taken when the tables were built, so this window
                        // shows the schedule as loaded, not as edited.
                        originalDisplay = new miscLoadDisplay(master,orgVector1,orgVector2,orgVector3,orgVector4,schedColHeadersV); 
                        originalDisplay.setBounds(1,20,390,310);
                        originalDisplay.setTitle("BEG BLOCK "+oblockName+" " + UniversalBlockNo+"  Grade: "+oblockGrade+" HR Tea:"+oHRTea+" HR Room: "+oHRoom+"  "+getVersion());
                        originalDisplay.setVisible(true);
                }
            });
            
        helpButton.addActionListener(
            new ActionListener() 
            {
                public void actionPerformed (ActionEvent ae) {
                        new ApplicationHelpScreen("helpscBlockSched");
                }
            });
       
        closeButton.addActionListener(
            new ActionListener() 
            {
                public void actionPerformed (ActionEvent ae ) {
                    // For a new block with no section the user must confirm; any answer other than
                    // OK (0) cancels the close.
                    if (scheduleIsEmpty() && origblocknoS.equals(""))
                    {
                        int n = JOptionPane.showConfirmDialog(
                                scBlockAreaQuickLoad.this,
                                "No schedule was found for the block.\n\nYour block was not saved.  You will\n"
                                + "need to re-create the block.\n\n"
                                + "Do you wish to continue and quit?",
                                "Block Not Saved",
                                JOptionPane.OK_CANCEL_OPTION);
                        if (n != 0) return;
                    }
                    // closeall nulls most fields but not resourceDialog or blockDeDial, which are
                    // disposed after it.
                    closeall();
                    if (resourceDialog != null)
                    {
                        try{
                            resourceDialog.disposeDialogs();
                            resourceDialog.setVisible(false);
                            resourceDialog.dispose(); resourceDialog = null;
                        }catch (Exception closeresodiaex1)
                        {
                            System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex1 is:  " + closeresodiaex1);
                        }
                    }
                    if (blockDeDial != null)
                    {
                        try{
                            blockDeDial.setVisible(false);
                            blockDeDial.dispose(); blockDeDial = null; 
                        }catch (Exception closeresomaindia)
                        {
                            System.out.println("in scBlockAreaQuickLoad.java, exception closeresomaindia is:  " + closeresomaindia);
                        }
                    }
                }
            });
       
        // Blank labels fill the outer cells of the nine-cell grid so the five buttons sit in the
        // middle.
        ButtonPanel.add(new JLabel(""));
        ButtonPanel.add(new JLabel(""));
        ButtonPanel.add(PrintButton); 
        ButtonPanel.add(SetupButton); 
        ButtonPanel.add(orgButton);
        ButtonPanel.add(helpButton);
        ButtonPanel.add(closeButton); 
        ButtonPanel.add(new JLabel(""));
        ButtonPanel.add(new JLabel(""));
        ButtonPanel.setBackground(panelbg);
        // Keeps the last three characters, e.g. "01042" becomes "042", before the school is used
        // as a query key.
        if(UniversalSchool.length() > 3)
            UniversalSchool = UniversalSchool.substring(UniversalSchool.length()-3,UniversalSchool.length());
        String SelectS = "SELECT DISTINCT blname, blhroom, blhrtea, blhrgrade, blchar0, blnotes FROM blocks WHERE blyear = ? and blno = ? and blschool = ? and bldistrict = ? ORDER BY blhrgrade, blhrtea";
        try{
            // Reads the block's header columns; only the first row is used below.
            PreparedStatement blPS = dl.prepareStatement(SelectS,false);
            blPS.setString(1,UniversalYear);
            blPS.setString(2,UniversalBlockNo);
            blPS.setString(3,UniversalSchool);
            blPS.setString(4,UniversalDistrict);
            NoQuery = blPS.executeQuery();
        }catch (Exception blockqueryex){System.out.println("in scBlockAreaQuickLoad.java, exception blockqueryex is:  " + blockqueryex);}
        try{NoQuery.first();}catch (Exception firstnoqueryex){System.out.println("exception firstnoqueryex is:  " + firstnoqueryex);}
        
        try{
            // Existing block: values already held win, blank ones come from the first header row,
            // and a grade still blank falls back to blkgrade.
            if (!origblocknoS.equals(""))
            {
                if (blname == null) blname="";
                blname=blname.trim();

                if (blockGrade == null) blockGrade="";
                blockGrade=blockGrade.trim();

                if (HRoom ==null) HRoom="";
                HRoom=HRoom.trim();

                if (htea == null) htea="";
                htea=htea.trim();
                if (blockNotesS== null) blockNotesS="";
                blockNotesS=blockNotesS.trim();

                if (blname.equals("")) blname=NoQuery.getString("blname");
                if (blname == null) blname="";
                blname=blname.trim();

                if (blockGrade.equals("")) blockGrade=NoQuery.getString("blhrgrade");
                if (blockGrade == null) blockGrade="";
                blockGrade=blockGrade.trim();

                if (HRoom.equals("")) HRoom=NoQuery.getString("blhroom");
                if (HRoom == null) HRoom="";
                HRoom=HRoom.trim();

                if (blockNotesS.equals("")) blockNotesS=NoQuery.getString("blnotes");
                if (blockNotesS== null) blockNotesS="";
                blockNotesS=blockNotesS.trim();
                if (blockGrade == null) blockGrade="";
                blockGrade=blockGrade.trim();
                if (blockGrade.equals("")) blockGrade=blkgrade;
                if (blockGrade == null) blockGrade="";
                blockGrade=blockGrade.trim();
                // HRTea starts from the constructor's htea, not from blkteacher, and falls back to
                // blhrtea.
                HRTea=htea.trim();
                if (HRTea.equals("")) HRTea=NoQuery.getString("blhrtea");
                if (HRTea== null) HRTea="";
                HRTea=HRTea.trim();
                
            }
            else
            {
                // New block: the form's name, grade, room and teacher are used as given.
                blname = blkname;
                blockGrade = blkgrade;
                HRoom = blkbroomS;
                HRTea = blkteacher;
            }
        }catch (Exception getblockinfoex){getblockinfoex.printStackTrace();}
        // The title names the homeroom teacher when one is known (HRM), otherwise the block name
        // (BNM); both forms show grade, block number and year.
        if(HRTea.length() > 0) blockDeDial.setTitle("HRM:"+HRTea+"  "+"GD:"+blockGrade+"  "+"BLK:"+UniversalBlockNo+"  "+UniversalYear+"  "+"scBlockAreaQuickLoad "+getVersion());
        else blockDeDial.setTitle("BNM:"+htea+"  "+blname.trim()+"  "+"GD:"+blockGrade+"  "+"BLK:"+UniversalBlockNo+"  "+UniversalYear+"  "+"scBlockAreaQuickLoad "+getVersion());
        
        // showingNext creates new tables and a new TablePanel, so it must run before the panel is
        // added and the listeners are attached below.
        showingNext();
        
        Container tempCon = blockDeDial.getContentPane();
        tempCon.setLayout(new BorderLayout());
        
        int doubler = 0;
        // Doubling widens both panels from 250 to 420 pixels.
        if (doubleC.isSelected()) doubler = 170;
        TablePanel.setPreferredSize(new Dimension(250+doubler,225));
        ButtonPanel.setPreferredSize(new Dimension(250+doubler,30));
        
        tempCon.setBackground(panelbg);   
        tempCon.add(TablePanel, BorderLayout.CENTER);
        tempCon.add(ButtonPanel, BorderLayout.SOUTH);            
       
        // All four tables get the same pair of handlers. A press records the table in Table and
        // trueTable, which DoSaveEntry later uses, and the row in ReplaceRow; on a single click it
        // also sets FirstAct and clears justRan. Releasing a single click runs that table's
        // action; a double click adds nothing.
        schedTable1.addMouseListener(
           new MouseAdapter(){
             public void mousePressed(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    FirstAct = true;
                    justRan = false;
                }
               // Clears the static LoadTeacherSchedule flag of scTeaGridQuickLoad whenever a
               // resource dialog exists.
               if (resourceDialog != null) scTeaGridQuickLoad.LoadTeacherSchedule = false;
               Table = 1;
               trueTable = Table;
               ReplaceRow = schedTable1.getSelectedRow();
             }
             public void mouseReleased(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    OriginalRow = schedTable1.getSelectedRow();
                    Table=1;
                    trueTable = Table;
                    TableOneAction();
                }
             }
          }
       );
       schedTable2.addMouseListener(
           new MouseAdapter(){
             public void mousePressed(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                     FirstAct = true;
                     justRan = false;
                }
               if (resourceDialog != null) scTeaGridQuickLoad.LoadTeacherSchedule = false;
               Table = 2;
               trueTable = 2;
               ReplaceRow = schedTable2.getSelectedRow();
             }
             public void mouseReleased(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    FirstAct = true;
                    OriginalRow = schedTable2.getSelectedRow();
                    Table = 2;
                    trueTable = 2;
                    TableTwoAction();
                }
             }
          }
       );
       schedTable3.addMouseListener(
           new MouseAdapter(){
             public void mousePressed(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    FirstAct = true;
                    justRan = false;
                }
               if (resourceDialog != null) scTeaGridQuickLoad.LoadTeacherSchedule = false;
               Table = 3;
               trueTable = 3;
               ReplaceRow = schedTable3.getSelectedRow();
             }
             public void mouseReleased(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    OriginalRow = schedTable3.getSelectedRow();
                    Table = 3;
                    trueTable = 3;
                    TableThreeAction();
                }
             }
          }
       );
       schedTable4.addMouseListener(
           new MouseAdapter(){
             public void mousePressed(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    FirstAct = true;
                    justRan = false;
                }
               if (resourceDialog != null) scTeaGridQuickLoad.LoadTeacherSchedule = false;
               Table = 4;
               trueTable = 4;
               ReplaceRow = schedTable4.getSelectedRow();
             }
             public void mouseReleased(MouseEvent me)
             {
                if (me.getClickCount() < 2) 
                {
                    OriginalRow = schedTable4.getSelectedRow();
                    Table = 4;
                    trueTable = 4;
                    TableFourAction();
                }
             }
          }
       );
	   
   blockDeDial.setBounds(20,17, 790, 300);
   blockDeDial.setVisible(true);
		
}

	/**
	 * Picker window shared by the name, teacher and room fields of both forms; each click disposes
	 * the previous one and builds a new one.
	 */
	private scShowQuery thisQuery;

	/**
	 * Shows the modal form for a new block. Its fields are shared with showChangeDialog. Saving
	 * checks the input, picks a block number, closes the form and opens the block window through
	 * setShowBlock. The save handler itself writes nothing to blocks; the header values reach the
	 * table with the first section inserted by insertCourse, which is why an empty block is
	 * reported as not saved. Cancel only closes the form.
	 */
	private void setGeneralPanel(){

		// build the North Panel - with Fields - and  South Panel
		// ****************************************

		if (newDialog != null){
			newDialog.dispose();
		}

		// Modal, so setVisible at the end blocks SetupAllData until the form closes.
		newDialog = new JDialog(parent, "NEW BLOCK      ... Please fill in all fields.  scBlockAreaQuickLoad " + getVersion(), true);

		Container tempCon = newDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());

		JPanel NorthPanel = new JPanel(new GridLayout(4,1));
		JPanel SouthPanel = new JPanel(new  FlowLayout(FlowLayout.CENTER));

		NorthPanel.setBackground(panelbg);
		SouthPanel.setBackground(panelbg);

		tempCon.add(NorthPanel, BorderLayout.NORTH);
		tempCon.add(SouthPanel, BorderLayout.SOUTH);

		JPanel firstPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel secondPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel thirdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		firstPanel.setBackground(panelbg);
		secondPanel.setBackground(panelbg);
		thirdPanel.setBackground(panelbg);

		NorthPanel.add(firstPanel);
		NorthPanel.add(secondPanel);
		NorthPanel.add(thirdPanel);

		PAMSLabel blockNameL = new PAMSLabel("BLOCK NAME: ", "Block Name: (blname:often Homeroom Teacher)  A Block Number is automatically assigned to this block.", true, false);
		PAMSLabel blockGradeL = new PAMSLabel("GRADE: ", "Block Grade: (blhrgrade)", true, false);
		PAMSLabel blockGPL = new PAMSLabel("SEM FROM: ", "Beginning Semester Block is Normally Taught In (blhrcorpd)", true, false);
		PAMSLabel blockPeriod = new PAMSLabel("  TO: ", "Ending Semester Block Is Normally Taught In (blhrcorgp)", true, false);
		PAMSLabel blockTeacher = new PAMSLabel("HMRM TEA: ", "Homeroom Teacher: (blhrtea)", true, false);
		PAMSLabel blockHRTeaID = new PAMSLabel("ID: ", "Homeroom Teacher ID: (blchar0)", true, false);
		PAMSLabel blroom = new PAMSLabel("ROOM NO: ", "Room Number: (blhroom)", true, false);
		PAMSLabel blschool = new PAMSLabel("SCHOOL: ", "Block School", true, false);
		PAMSLabel bldistrict = new PAMSLabel("DISTRICT: ", "Block District", true, false);
		PAMSLabel blockStandSizeL = new PAMSLabel("STANDARD CAPACITY: ", "Number of Students Normally Enrolled in this block", true, false);
		new PAMSLabel(" ENTRY: ", "Employee/Staff who created Block", true, false);

		blockSizeTC.setPreferredSize(new Dimension(60, 24));
		blockSizeTC.currentTextField.setBackground(yellowColor);
		// Capacity defaults to 33. HourCount and MinuteCount are static, so setting them to 3
		// applies to every TimeCounter.
		blockSizeTC.currentTextField.setText("33");
		TimeCounter.HourCount = 3;
		TimeCounter.MinuteCount = 3;

		firstPanel.add(blockNameL);			
		NameField.setPreferredSize(new Dimension(175, 21));
		NameField.setBackground(lightGreenColor);
		firstPanel.add(NameField);			

		firstPanel.add(blockGradeL);			
		// Grade choices are -1, 00 to 12 and 99; the constructor's grade is preselected.
		Vector gradesV = new Vector(1,1);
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
		gradesV.addElement("99");
		gradeFieldC = new PAMSComboBox(gradesV);
		gradeFieldC.setPreferredSize(new Dimension(105, 23));
		gradeFieldC.setBackground(lightGreenColor);
		gradeFieldC.setSelectedItem(oblockGrade);
		firstPanel.add(gradeFieldC);

		firstPanel.add(blockGPL);
		// Both period boxes come from the same "gradingperiods" list. The first box starts on item
		// 0 and the second on item 1; a list too short for that keeps its default.
		GPFieldC = createCombo.getBox ("gradingperiods");
		GPFieldC.setPreferredSize(new Dimension(90, 23));
		GPFieldC.setBackground(lightGreenColor);	
		GPFieldC.setToolTipText("Beginning Semester Block Normally Scheduled (blhrcorpd)");
		try {
			GPFieldC.setSelectedIndex(0);
		}
		catch (Exception aioobe){
		}

		firstPanel.add(GPFieldC);			

		firstPanel.add(blockPeriod);
		periodFieldC = createCombo.getBox ("gradingperiods");
		periodFieldC.setPreferredSize(new Dimension(90, 23));
		periodFieldC.setToolTipText("Ending Semester Block Normally Scheduled (blhrcorgp)");
		periodFieldC.setBackground(lightGreenColor);
		firstPanel.add(periodFieldC);
		
		try {
			periodFieldC.setSelectedIndex(1);
		}
		catch (ArrayIndexOutOfBoundsException aioobe){
		}
		
		try {
			schoolC = new PAMSComboBox(schoolV);
			districtC = new PAMSComboBox(districtV);

			schoolC.setBackground(lightGreenColor);
			districtC.setBackground(lightGreenColor);

			schoolC.setPreferredSize(new Dimension(300, 21));
			districtC.setPreferredSize(new Dimension(70, 21));
			// Both boxes are editable, so a school or district outside the lists can be typed;
			// when scBlockQuickLoad.hasKP is set they are disabled below.
			schoolC.setEditable(true);
			districtC.setEditable(true);
		}
		catch (NullPointerException npe){
		}

		try {
			schoolC.setSelectedItem(UniversalSchool);
		}
		catch (NullPointerException npe){
		}
		try {
			districtC.setSelectedItem(UniversalDistrict);
		}
		catch (NullPointerException npe){
		}

		if (scBlockQuickLoad.hasKP){
			schoolC.setEnabled(false);
			districtC.setEnabled(false);
		}

		secondPanel.add(blschool);
		secondPanel.add(schoolC);

		secondPanel.add(bldistrict);
		secondPanel.add(districtC);

		thirdPanel.add(blockTeacher);			
		teaField.setPreferredSize(new Dimension(175, 21));
		teaField.setBackground(yellowColor);
		teaField.setEditable(true);
		thirdPanel.add(teaField);
		hrteaidField.setPreferredSize(new Dimension(60, 21));
		hrteaidField.setBackground(yellowColor);
		hrteaidField.setEditable(false);
		thirdPanel.add(blockHRTeaID);
		thirdPanel.add(hrteaidField);

		thirdPanel.add(blroom);			
		roomField.setPreferredSize(new Dimension(70, 21));
		roomField.setBackground(yellowColor);
		thirdPanel.add(roomField);			
		thirdPanel.add(blockStandSizeL);			
		thirdPanel.add(blockSizeTC);	
		
		JPanel fourthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		fourthPanel.setBackground(panelbg);

		autoCarryOver.setBackground(panelbg);
		autoCarryOver.setSelected(true);
		autoCarryOver.setForeground(lightGreenColor);
		fourthPanel.add(autoCarryOver);			

		NorthPanel.add(fourthPanel);

		PAMSLabel blockComments = new PAMSLabel ("COMMENTS: ", "Place any Special Comments about this block here.", true, false);
		JPanel blockCommentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		blockCommentPanel.add(blockComments);
		blockCommentPanel.setBackground(panelbg);				

		CommentsArea.setLineWrap(true);
		CommentsArea.setWrapStyleWord(true);
		CommentsArea.setBackground(yellowColor);
		CommentsArea.setFont(new Font("Times", Font.PLAIN, 12));
		CommentsArea.setBackground(yellowColor);

		JPanel commentsPanel = new JPanel(new BorderLayout());
		commentsPanel.setBackground(panelbg);				

		commentsPanel.add(blockCommentPanel, BorderLayout.NORTH);
		commentsPanel.add(CommentsArea, BorderLayout.CENTER);
		commentsPanel.setBackground(panelbg);

		tempCon.add(commentsPanel, BorderLayout.CENTER);

		// *****************************************
		// south panel is set here
		UIButton saveButton = new UIButton("SAVE BLOCK", "Save New Block"); 
		UIButton cancelButton = new UIButton("CANCEL BLOCK", "Cancel Saving Block: Don't Open Empty Block Area");
		saveButton.setBackground(panelbg);
		cancelButton.setBackground(panelbg);
		JLabel blankLabel = new JLabel("    ");
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(panelbg);
		SouthPanel.add(saveButton);
		SouthPanel.add(blankLabel);
		SouthPanel.add(cancelButton);
		// *****************************************

		NameField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke){
				// KEEP NAMEFIELD AT 25 CHAR MAX
				String value = NameField.getText();

				if (value == null){
					value = "";
				}

				if (value.length() > 25){
					try {							
						value =  value.substring(0, 25);
						NameField.setText(value);	
					}
					catch (Exception resetnameboxmax){
						System.out.println("in scBlockAreaQuickLoad, exception resetnameboxmax is:  " + resetnameboxmax.toString());
					}
				}	
			}
		}
		);

		NameField.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){

				try {
					// The school is read from the combo and cut to its last three characters.
					// Teachers are reloaded only when the list is empty or the school has changed
					// since the last pick.
					schoolNumberS = schoolC.getSelectedItem().toString().trim();
					schoolDistrictS = districtC.getSelectedItem().toString().trim();
					if (schoolNumberS.length() > 3){
						schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
					}
				}
				catch (NullPointerException npe){}

				if ((teacherV.size() < 1) || (!lastSchoolNumber.equals(schoolNumberS))){
					getTeachers();
				}

				lastSchoolNumber = schoolNumberS;

				if (thisQuery != null){
					try {
						thisQuery.dispose();
						thisQuery = null;
					}
					catch (Exception closethisqueryex){}
				}

				// The picker columns are teacher, staff number and room. A pick fills the teacher,
				// ID, name and room fields, so the block is named after the chosen teacher.
				thisQuery = new scShowQuery(master, "Teacher Select ", "TEACHER, STAFF ID, ROOM", teacherV);
				thisQuery.left = 475;
				thisQuery.width = 320;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.savingTable = "resource";
				thisQuery.schoolNumberS = schoolNumberS;
				thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[] {175,75,55};
				thisQuery.colors = new Color[] { lightBlueColor, lightGreenColor, lightBlueColor };

				thisQuery.getList();

				// currentAnswers is read as soon as getList returns; an empty vector means nothing
				// was picked and the fields stay as they were.
				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();

				if (answerV.size() > 0){

					teaField.setText(answerV.elementAt(0).toString().trim());
					hrteaidField.setText(answerV.elementAt(1).toString());
					NameField.setText(answerV.elementAt(0).toString().trim());

					roomField.setText(answerV.elementAt(2).toString().trim());

					NameField.setCursor(new Cursor(Cursor.TEXT_CURSOR));

					NameField.setCaretColor(Color.blue);
					NameField.getCaret().setVisible(true);
				}
			}
		}
		);

		teaField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke){
				// KEEP TEAFIELD AT 25 CHAR MAX
				String value = teaField.getText();

				if (value == null){
					value = "";
				}

				if (value.length() > 25){
					try {							
						value =  value.substring(0, 25);
						teaField.setText(value);	
					}
					catch (Exception resetteaboxmax){
						System.out.println("in scBlockAreaQuickLoad, exception resetteaboxmax is:  " + resetteaboxmax.toString());
					}
				}	
			}
		}
		);

		teaField.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){

				try {
					schoolNumberS = schoolC.getSelectedItem().toString().trim();
					schoolDistrictS = districtC.getSelectedItem().toString().trim();
					if (schoolNumberS.length() > 3){
						schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
					}
				}
				catch (NullPointerException npe){}

				if ((teacherV.size() < 1) || (!lastSchoolNumber.equals(schoolNumberS))){
					getTeachers();
				}

				lastSchoolNumber = schoolNumberS;

				if (thisQuery != null){
					try {
						thisQuery.dispose();
						thisQuery = null;
					}
					catch (Exception closethisqueryex){}
				}

				// Same picker as the name field, but only the teacher and ID fields are filled,
				// and savingTable is not set.
				thisQuery = new scShowQuery(master, "Teacher Select ", "TEACHER, STAFF ID, ROOM", teacherV);
				thisQuery.left = 475;
				thisQuery.width = 320;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.schoolNumberS = schoolNumberS;
				thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[] {175,75,55};
				thisQuery.colors = new Color[] { lightBlueColor, lightGreenColor, lightBlueColor };

				thisQuery.getList();

				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();

				if (answerV.size() > 0){

					teaField.setText(answerV.elementAt(0).toString().trim());
					hrteaidField.setText(answerV.elementAt(1).toString());
				}

				teaField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
			}
		}
		);

		roomField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent ke){
				// KEEP ROOMFIELD AT 9 CHAR MAX
				String value = roomField.getText();

				if (value == null){
					value = "";
				}

				if (value.length() > 9){
					try {							
						value =  value.substring(0, 9);
						roomField.setText(value);	
					}
					catch (Exception resetroomboxmax){
						System.out.println("in scBlockAreaQuickLoad, exception resetroomboxmax is:  " + resetroomboxmax.toString());
					}
				}	
			}
		}
		);

		roomField.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){

				if (!roomFilled){
					// Rooms are loaded whenever roomFilled is false. The picker shows room and
					// teacher, and only the room goes back into the field.
					getRooms();
				}

				if (thisQuery != null){
					try {
						thisQuery.dispose();
						thisQuery = null;
					}
					catch (Exception closethisqueryex){}
				}

				thisQuery = new scShowQuery(master, "Room Selection: reroom ", "ROOMS,TEACHERS", roomsV);
				thisQuery.left = 495;
				thisQuery.width = 300;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.schoolNumberS = schoolNumberS;
				thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[] {175,125};
				thisQuery.colors = new Color[] { lightBlueColor, lightGreenColor};

				thisQuery.getList();

				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();

				if (answerV.size() > 0){
					try {
						roomField.setText(answerV.elementAt(0).toString().trim());
					} 
					catch (NullPointerException npe){}
					catch (Exception exc){	}
					roomField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
				}
			}
		}
		);

		saveButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

				// Writing needs Permit "RW"; any other value shows a message and nothing changes.
				if (!Permit.equals("RW")){
					JOptionPane.showMessageDialog(scBlockAreaQuickLoad.this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
					return;
				}

				try {
					scBlockQuickLoad.instructArea.setText("");
				}
				catch (NullPointerException npe){}
				catch (Exception exc){}

				firstCourse = true;

				String name = "";
				String bgrade = "";
				String btea = "";
				try {

					String time = getLDate();
					String CarryOverS = "";

					boolean CarryOver = autoCarryOver.isSelected();

					if (CarryOver == true){
						CarryOverS = "Y";
					}
					else {
						CarryOverS = "N";
					}

					blockNotesS = CommentsArea.getText();
					if (blockNotesS == null){
						blockNotesS = "";
					}

					blockNotesS = blockNotesS.trim();

					name = NameField.getText().trim();
					grade = "";
					String hperiod = "";
					String year = "";
					String gpperiod = "";

					year = UniversalYear;
					try {
						// hperiod keeps the whole text of the first box, while gpperiod keeps only
						// the text before its first space, e.g. "12 ABC" gives "12"; both are cut
						// to two characters further down.
						hperiod = GPFieldC.getSelectedItem().toString().trim();

					}
					catch (NullPointerException npe){
						hperiod = "";
					}		
					
					try {
						gpperiod = periodFieldC.getSelectedItem().toString().trim();
						int indexSpace = gpperiod.indexOf(' ', 0);
						gpperiod = gpperiod.substring(0, indexSpace);
					}
					catch (NullPointerException npe){
						gpperiod = "";
					}							
					
					try {
						grade = gradeFieldC.getSelectedItem().toString().trim();
					}
					catch (NullPointerException npe){
						grade = "";
					}						
					
					scBlockAreaQuickLoad.this.blockSizeTC.currentTextField.getText();

					String teacher = teaField.getText().trim();
					String teacherid = hrteaidField.getText();
					if (teacherid == null){
						teacherid = "";
					}

					teacherid = teacherid.trim();
					teacherid = mutil.trimData(teacherid, 9);
					String problem = "";

					// Missing fields build a text like "', BLOCK NAME', GRADE"; substring(2) drops
					// the first two characters, so the message reads " BLOCK NAME', GRADE".
					if (name.equals("")){
						problem = "', BLOCK NAME";
					}

					if (grade.equals("")){
						problem = problem + "', GRADE";
					}

					if (hperiod.equals("")) problem = problem + "', PERIOD";

					if (year.equals("")) problem = problem + "', YEAR";
					if (teacher.length() < 1) problem = problem + "', HOMEROOM TEACHER";

					if (problem.length() > 1){

						problem = problem.substring(2,problem.length());

						JOptionPane.showMessageDialog(parent, "PLEASE FILL IN THE FOLLOWING AREAS: " + problem, "INCOMPLETE BLOCK DATA", JOptionPane.INFORMATION_MESSAGE);
						return;
					}

					blockNotesS = validateComments(blockNotesS);
					// A block added through "ADDCOR" gets number "0"; otherwise the next number
					// comes from getNewBlockNumber.
					if (addingCor){
						UniversalBlockNo = "0";
					}
					else {
						UniversalBlockNo = getNewBlockNumber();
					}

					// An empty number from getNewBlockNumber falls back to "11".
					if (UniversalBlockNo.length() < 1){
						UniversalBlockNo = "11";
					}

					UniversalSchool = schoolC.getSelectedItem().toString().trim();
					if (UniversalSchool.length() > 3){
						UniversalSchool = UniversalSchool.substring(UniversalSchool.length() - 3, UniversalSchool.length());
					}

					UniversalDistrict = districtC.getSelectedItem().toString().trim();														
					UniversalYear = year;		

					newblock = true;

					// Grade and both periods are cut to two characters before trimData runs.
					if (grade.length() > 2){
						grade = grade.substring(0,2);
					}

					if (hperiod.length() > 2){
						hperiod = hperiod.substring(0,2);
					}

					if (gpperiod.length() > 2){
						gpperiod = gpperiod.substring(0,2);
					}

					UniversalSchool = mutil.trimData(UniversalSchool, 12);
					UniversalDistrict = mutil.trimData(UniversalDistrict, 4);
					name = mutil.trimData(name, 25);

					HRoom = roomField.getText();
					if (HRoom == null){
						HRoom = "";
					}

					HRoom = HRoom.trim();
					HRoom = mutil.trimData(HRoom, 9);
					grade = mutil.trimData(grade, 2);
					
					bgrade = grade;

					teacher = mutil.trimData(teacher, 25);
					btea = teacher;

					hperiod = mutil.trimData(hperiod, 2);
					gpperiod = mutil.trimData(gpperiod, 2);
					year = mutil.trimData(year, 4);

					String bwriterS = writerField.getText();
					bwriterS = mutil.trimData(bwriterS, 12);

					time = mutil.trimData(time, 22);
					CarryOverS = mutil.trimData(CarryOverS, 1);

				}
				catch (NullPointerException npe){
				}

				// The form closes before the block window opens. If a NullPointerException stopped
				// the try early, the window still opens with whatever name, grade and teacher had
				// been read.
				newDialog.dispose();
				// Setting the caller's checkbox on and then off gives its listeners two state
				// changes without leaving it checked.
				loadBlocksBox.setSelected(true);
				loadBlocksBox.setSelected(false);
				setShowBlock(name, bgrade, HRoom, btea);

			}
		}
		);

		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){

				try {
					scBlockQuickLoad.instructArea.setText("");
				}
				catch (NullPointerException npe){
				}
				catch (Exception exc){
				}

				newDialog.dispose();
			}

		}
		);

		newDialog.setBounds(20, 50, 775, 300);	
		newDialog.setVisible(true);
	}

	/**
	 * Fills roomsV with one [room, teacher] row per room for schoolDistrictS and the year, limited
	 * to schoolNumberS unless that is "700". Rows arrive ordered by room and only the first
	 * teacher of each room is kept; e.g. rows (B1, T1), (B1, T2), (C3, T3) give [B1, T1] and [C3,
	 * T3]. Quotes are doubled for the district, year and school, as the inline comment says.
	 */
	private void getRooms(){	

		try {
			roomsV = new Vector(1,1);

			try {
				// single quotes are doubled so the values stay inside their SQL literals
				String districtS = (schoolDistrictS == null) ? null : schoolDistrictS.replace("'", "''");
				String yearS = (UniversalYear == null) ? null : UniversalYear.replace("'", "''");
				String SelectS = "SELECT DISTINCT reroom, reteacher FROM resource WHERE redistrict = '" + districtS + "' ";
				if (!schoolNumberS.equals("700")) SelectS = SelectS + " and reschool = '" + schoolNumberS.replace("'", "''") + "' ";
				SelectS = SelectS + "and reyear = '" + yearS + "' ORDER BY reroom";

				// Query fills CentralQuery; if the query fails, CentralQuery keeps its previous
				// result and the steps below read that.
				Query(SelectS);

				try {
					// last() and getRow() count the rows; zero rows leave roomsV empty.
					CentralQuery.last();
					if (CentralQuery.getRow() < 1){
						return; 
					}
				}
				catch (SQLException sqle){
				}

				if (CentralQuery.first()){
					Vector rowV = new Vector(1,1);
					String room="";
					String lastroom="";

					do {
						//set room
						room = getValue2("reroom");
						if (!room.equals(lastroom)){
							rowV.addElement(room);
							rowV.addElement(getValue2("reteacher"));

							roomsV.addElement(rowV);
							rowV = new Vector(1,1);
							lastroom = room;
						}
					}
					while (CentralQuery.next());
				}
			}
			catch (SQLException sqle){
				sqle.printStackTrace();
			}

		}
		catch (Exception getroomsex){
			System.out.println("in method getRooms(), exception getroomsex is:  " + getroomsex);
			new showDialog(getContentPane(), "Problem getting rooms" + "\n\nERROR:\n\n" + getroomsex.getMessage(), true);
		}
		catch (OutOfMemoryError err){
			System.err.println("in scBlockAreaQuickLoad.java, method getRooms(), exception OutOfMemoryError - err is:  " + err);
		} 
	}

    /**
     * Shows a non-modal form to edit the header of block blno. Year, School and District are kept
     * as the block's current key for the UPDATE, while the form may set a new school and district.
     * The fields are loaded from the first blocks row of the block. Saving updates every blocks
     * row for that key and the homeroom teacher of students tied to the block, then checks
     * changingBox so the caller can react.
     */
    public void showChangeDialog(JCheckBox changingBox, String blno, String Year, String School, String District)
    {
        ChangeYear = Year; 
        ChangeSchool = School;
        ChangeDistrict = District;
        ChangeHeaderCB = changingBox;
        duperBlockNo = blno;
        
        if(newDialog != null) newDialog.dispose();

        newDialog = new JDialog(parent, "UPDATE BLOCK    Change All Fields You Wish to Update, then Click Save  " + "scBlockAreaQuickLoad" + " " + getVersion(), false);
        java.awt.Container tempCon = newDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());    
        JPanel NorthPanel = new JPanel(new GridLayout(4, 1));
        JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        NorthPanel.setBackground(panelbg);
        SouthPanel.setBackground(panelbg);
        tempCon.add(NorthPanel, BorderLayout.NORTH);
        tempCon.add(SouthPanel, BorderLayout.SOUTH);
        
        JPanel firstPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel secondPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel thirdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        firstPanel.setBackground(panelbg);
        secondPanel.setBackground(panelbg);
        thirdPanel.setBackground(panelbg);
        NorthPanel.add(firstPanel);
        NorthPanel.add(secondPanel);
        NorthPanel.add(thirdPanel);
 
        PAMSLabel blockNameL = new PAMSLabel("BLOCK NAME: ", "Block Name: (blname)  A Block Number is automatically assigned to this block.", true, false);
        PAMSLabel blockGradeL = new PAMSLabel("GRADE: ", "Block Grade: (blhrgrade)", true, false);
        PAMSLabel blockGPL = new PAMSLabel("GP FROM: ", "Beginning Block Semester: (blhrcorpd)", true, false);
        PAMSLabel blockPeriod = new PAMSLabel("  TO: ", "Ending Block Semester: (blhrcorgp)", true, false);
        PAMSLabel blschool = new PAMSLabel("SCHOOL: ", "Block School", true, false);
        PAMSLabel bldistrict = new PAMSLabel("DISTRICT: ", "Block District", true, false);
        PAMSLabel blockTeacher = new PAMSLabel("HRMRM TEA: ", "Homeroom Teacher: (blhrtea)", true, false);
        PAMSLabel blockHRTeaID = new PAMSLabel("ID: ", "Homeroom Teacher ID: (blchar0)", true, false);
        PAMSLabel blroom = new PAMSLabel("ROOM NO: ", "Room Number: (blhroom)", true, false);
        PAMSLabel blockStandSizeL = new PAMSLabel("STANDARD CAPACITY: ", "Number of Students Normally Enrolled in this block", true, false);
        PAMSLabel blockWriterL = new PAMSLabel("  ENTRY: ", "Employee/Staff Who Created Block", true, false);
        
        blockSizeTC.setPreferredSize(new Dimension(60, 24));
        blockSizeTC.currentTextField.setBackground(yellowColor);
        blockSizeTC.currentTextField.setText("33");

            TimeCounter.HourCount = 3;
            TimeCounter.MinuteCount = 3;

        //row 1   
        //name
        firstPanel.add(blockNameL);
        NameField.setPreferredSize(new Dimension(175, 21));
        NameField.setBackground(lightGreenColor);
        firstPanel.add(NameField);
        //grade
        firstPanel.add(blockGradeL);
        Vector gradesV = new Vector(1,1);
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
        gradesV.addElement("99");
        gradeFieldC = new PAMSComboBox(gradesV);
        gradeFieldC.setPreferredSize(new Dimension(105, 23));
        gradeFieldC.setBackground(lightGreenColor);
        gradeFieldC.setSelectedItem(oblockGrade);
        firstPanel.add(gradeFieldC);
        //period 
        firstPanel.add(blockGPL);

        GPFieldC = createCombo.getBox("gradingperiods");
        GPFieldC.setPreferredSize(new Dimension(110, 23));
        GPFieldC.setBackground(lightGreenColor);
        GPFieldC.setToolTipText("Beginning Semester Block Normally Scheduled (blhrcorpd)");
        firstPanel.add(GPFieldC);

        firstPanel.add(blockPeriod);

        periodFieldC = createCombo.getBox("gradingperiods");
        periodFieldC.setPreferredSize(new Dimension(110, 23));
        periodFieldC.setToolTipText("Ending Semester Block Normally Scheduled (blhrcorgp)");
        periodFieldC.setBackground(lightGreenColor);        
        firstPanel.add(periodFieldC);
        
        schoolC = new PAMSComboBox(schoolV);
        districtC = new PAMSComboBox(districtV);
        schoolC.setEditable(true);
        districtC.setEditable(true);
        schoolC.setBackground(lightGreenColor);
        districtC.setBackground(lightGreenColor);
        schoolC.setPreferredSize(new Dimension(300, 21));
        districtC.setPreferredSize(new Dimension(70, 21));
        schoolC.setSelectedItem(UniversalSchool);
        districtC.setSelectedItem(UniversalDistrict);

        if(scBlockQuickLoad.hasKP) { schoolC.setEnabled(false); districtC.setEnabled(false); }
        
        secondPanel.add(blschool);
        secondPanel.add(schoolC);
        secondPanel.add(bldistrict);
        secondPanel.add(districtC);
        //row 3
        //homeroom Teacher
        thirdPanel.add(blockTeacher);
        teaField.setPreferredSize(new Dimension(175, 21));
        teaField.setBackground(yellowColor);
        thirdPanel.add(teaField);
        
        hrteaidField.setPreferredSize(new Dimension(60, 21));
        hrteaidField.setBackground(yellowColor);
        hrteaidField.setEditable(false);
        thirdPanel.add(blockHRTeaID);
        thirdPanel.add(hrteaidField);
        
        //Room
        thirdPanel.add(blroom);
        roomField.setPreferredSize(new Dimension(75, 21));
        roomField.setBackground(yellowColor);
        thirdPanel.add(roomField);
        //Standard Size
        thirdPanel.add(blockStandSizeL);
        thirdPanel.add(blockSizeTC);  
        JPanel fourthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fourthPanel.setBackground(panelbg);
        autoCarryOver.setBackground(panelbg);
        autoCarryOver.setForeground(lightGreenColor);
        fourthPanel.add(autoCarryOver);
        NorthPanel.add(fourthPanel);
        //row for comments
        PAMSLabel blockComments = new PAMSLabel("COMMENTS: ", "Place any Special Comments about this block here.", true, false);
        JPanel blockCommentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        blockCommentPanel.add(blockComments);
        blockCommentPanel.setBackground(panelbg);        
        CommentsArea.setLineWrap(true);
        CommentsArea.setWrapStyleWord(true);
        CommentsArea.setBackground(yellowColor);
        CommentsArea.setFont(new Font("Times", Font.PLAIN, 12));
        CommentsArea.setBackground(yellowColor);
        JPanel commentsPanel = new JPanel(new BorderLayout());
        commentsPanel.setBackground(panelbg);  
        commentsPanel.add(blockCommentPanel, BorderLayout.NORTH);
        commentsPanel.add(CommentsArea, BorderLayout.CENTER);
        commentsPanel.setBackground(panelbg);    
        tempCon.add(commentsPanel, BorderLayout.CENTER);
        
        //Bottom Butons
        UIButton saveButton = new UIButton("SAVE CHANGES", "Save Changes to Block Header Data");
        UIButton cancelButton = new UIButton("CANCEL CHANGING BLOCK HEADER", "Cancels Saving Block Header Data, leaves Schedule Area Open For Changes");
        saveButton.setBackground(panelbg);
        cancelButton.setBackground(panelbg);
        JLabel blankLabel = new JLabel("    ");
        JLabel blankLabel2 = new JLabel("     ");
        blankLabel.setBackground(panelbg);
        blankLabel2.setBackground(panelbg);
        blankLabel.setForeground(panelbg);
        blankLabel2.setForeground(panelbg);
        
        SouthPanel.add(saveButton);
        SouthPanel.add(blankLabel);
        SouthPanel.add(blankLabel2);
        SouthPanel.add(cancelButton);

        //LoadFields, set defaults etc
        if(UniversalSchool.length()>3) UniversalSchool = UniversalSchool.substring((UniversalSchool.length() - 3) , UniversalSchool.length());

        // The block number goes into the SQL unquoted, so it must be numeric text; the school was
        // cut to its last three characters just above.
        String SelectS = "SELECT blname, blhroom, blhrtea, blhrgrade, blhrload,  " +
                         "blhrcorpd, blhrcorgp, blyear, blwriter, blnotes, blbool1, blchar0 " +
                         " FROM blocks " +
                         "WHERE blyear='" + UniversalYear + 
                         "' and blno = " + blno + " and bldistrict = '" + 
                         UniversalDistrict + "' " +
                         "and blschool = '" + UniversalSchool + "' ";
                         
        ChangingBlockNo = blno;
        Query(SelectS);
        // Only the first row is read; the UPDATE below writes the same header to every row of the
        // block.
        try{CentralQuery.first();} catch(SQLException sqle){}
        try
          {
            // blbool1 "y" in either case checks autoCarryOver; anything else, including a missing
            // row, clears it.
            if(getCentralValue("blbool1").equalsIgnoreCase("y")) autoCarryOver.setSelected(true);
            else autoCarryOver.setSelected(false);
            //COMMENTS
            CommentsArea.setText(getCentralValue("blnotes"));
            //name
            NameField.setText(getCentralValue("blname"));
            // A value not in a box's list is ignored there, and any exception from the combo is
            // swallowed.
            try{ GPFieldC.setSelectedItem(getCentralValue("blhrcorpd")); } catch(Exception npe){}
            try{ periodFieldC.setSelectedItem(getCentralValue("blhrcorgp")); } catch(Exception npe){}
            try{gradeFieldC.setSelectedItem(getCentralValue("blhrgrade"));
                } catch(NullPointerException npe) { grade = ""; }
            //homeroom Teacher

            roomField.setText(getCentralValue("blhroom"));
            teaField.setText(getCentralValue("blhrtea"));
            hrteaidField.setText(getCentralValue("blchar0"));
            writerField.setText(getCentralValue("blwriter"));
          }catch(ArrayIndexOutOfBoundsException aioobe)
           {
              aioobe.printStackTrace();
              System.out.println("Array Index Exception CAUGHT");
           }

        // These listeners give the shared fields the same length limits and pickers as in the
        // new-block form.
        NameField.addKeyListener(new KeyAdapter(){ public void keyReleased(KeyEvent ke)
            {
                String value = NameField.getText();
                if (value == null) value = "";
                if (value.length() > 25)
                {
                    try
                    {
                        value = value.substring(0, 25);
                        NameField.setText(value);
                    }catch(Exception resetnameboxmax) { System.out.println("in scBlockAreaQuickLoad, exception resetnameboxmax is:  " + resetnameboxmax.toString()); }            
                }
            }});

        NameField.addMouseListener(new MouseAdapter(){ public void mousePressed(MouseEvent me)
            {
                try
                {
                    schoolNumberS = schoolC.getSelectedItem().toString().trim();
                    schoolDistrictS = districtC.getSelectedItem().toString().trim();
                    //reduce schoolNumberS to reflect 3 digit number, incompatability between various school districts
                    if (schoolNumberS.length() > 3) schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
                } catch (NullPointerException npe) {}//school number may not have been selected yet.
                if ((teacherV.size() < 1)||(!lastSchoolNumber.equals(schoolNumberS))) getTeachers();
                lastSchoolNumber = schoolNumberS;
                if(thisQuery != null)
                  {
                    try{thisQuery.dispose(); thisQuery = null; }catch(Exception closethisqueryex){}
                  }
                thisQuery = new scShowQuery(master,"Teacher Select ", "TEACHER, STAFF ID, ROOM", teacherV);
                thisQuery.left = 475;
                thisQuery.width = 320;
                thisQuery.height = 275;
                thisQuery.reccol = 0;
                thisQuery.savingNew = true;
                thisQuery.savingTable = "resource";
                thisQuery.schoolNumberS = schoolNumberS;
                thisQuery.schoolDistrictS = schoolDistrictS;
                thisQuery.columnwidths = new int[]{175,75,55};
                thisQuery.colors = new Color[]{lightBlueColor,lightGreenColor,lightBlueColor};
                thisQuery.getList();
                Vector answerV = thisQuery.currentAnswers;
                newDialog.toFront();
                if (answerV.size() > 0)
                  {
                    teaField.setText(answerV.elementAt(0).toString().trim());
                    hrteaidField.setText(answerV.elementAt(1).toString());
                    NameField.setText(answerV.elementAt(0).toString().trim());
                    roomField.setText(answerV.elementAt(2).toString().trim());
                    NameField.setCursor(new Cursor(Cursor.TEXT_CURSOR));                          
                    NameField.setCaretColor(Color.blue);
                    NameField.getCaret().setVisible(true);                                                     
                  }
              }});

        teaField.addKeyListener(new KeyAdapter(){ public void keyReleased(KeyEvent ke)
            {
                String value = teaField.getText();
                if (value == null) value = "";
                if (value.length() > 25)
                {
                    try
                    {
                        value = value.substring(0, 25);
                        teaField.setText(value);
                    }catch(Exception resetteaboxmax) { System.out.println("in scBlockArea, exception resetteaboxmax is:  " + resetteaboxmax.toString()); }
                }
            }});

        teaField.addMouseListener(new MouseAdapter(){ public void mousePressed(MouseEvent me)
            {
                try
                {
                    schoolNumberS = schoolC.getSelectedItem().toString().trim();
                    schoolDistrictS = districtC.getSelectedItem().toString().trim();
                    //reduce schoolNumberS to reflect 3 digit number, incompatability between various school districts
                    if (schoolNumberS.length() > 3) schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length());
                } catch (NullPointerException npe) {}//school number may not have been selected yet.
                if ((teacherV.size() < 1)||(!lastSchoolNumber.equals(schoolNumberS))) getTeachers();
                lastSchoolNumber = schoolNumberS;
                if(thisQuery != null)
                  {
                    try{thisQuery.dispose(); thisQuery = null; }catch(Exception closethisqueryex){}
                  }
                thisQuery = new scShowQuery(master,"Teacher Select ", "TEACHER, STAFF ID,ROOM", teacherV);
                thisQuery.left = 475;
                thisQuery.width = 320;
                thisQuery.height = 275;
                thisQuery.reccol = 0;
                thisQuery.savingNew = true;
                thisQuery.schoolNumberS = schoolNumberS;
                thisQuery.schoolDistrictS = schoolDistrictS;
                thisQuery.columnwidths = new int[]{175,75,55};
                thisQuery.colors = new Color[]{lightBlueColor,lightGreenColor,lightBlueColor};
                thisQuery.getList();
                Vector answerV = thisQuery.currentAnswers;
                newDialog.toFront();
                if (answerV.size() > 0)
                  {
                    teaField.setText(answerV.elementAt(0).toString().trim());
                    hrteaidField.setText(answerV.elementAt(1).toString());                                                              
                  }
                teaField.setCursor(new Cursor(Cursor.TEXT_CURSOR));                        
              }});

            roomField.addKeyListener(new KeyAdapter(){ public void keyReleased(KeyEvent ke)
                    {
                        String value = roomField.getText();
                        if (value == null) value = "";
                        if (value.length() > 9)
                        {
                            try
                            {
                                value = value.substring(0, 9);
                                roomField.setText(value);
                            }catch(Exception resetroomboxmax) { System.out.println("in scBlockArea, exception resetroomboxmax is:  " + resetroomboxmax.toString()); }
                        }
                    }});

            roomField.addMouseListener(new MouseAdapter(){ public void mousePressed(MouseEvent me)
            {
                if (!roomFilled) getRooms();
                if(thisQuery != null)
                  {
                    try{thisQuery.dispose(); thisQuery = null; }catch(Exception closethisqueryex){}
                  }

                thisQuery = new scShowQuery(master,"Room Selection: reroom ", "ROOMS,TEACHERS", roomsV);
                thisQuery.left = 495;
                thisQuery.width = 300;
                thisQuery.height = 275;
                thisQuery.reccol = 0;
                thisQuery.savingNew = true;
                thisQuery.schoolNumberS = schoolNumberS;
                thisQuery.schoolDistrictS = schoolDistrictS;
                thisQuery.columnwidths = new int[]{175,125};
                thisQuery.colors = new Color[]{lightBlueColor,lightGreenColor};
                thisQuery.getList();
                Vector answerV = thisQuery.currentAnswers;
                newDialog.toFront();
                if (answerV.size() > 0)
                  {
                      try
                      {
                        roomField.setText(answerV.elementAt(0).toString().trim());
                      }catch(NullPointerException npe){ }catch(Exception exc){}
                    roomField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
                  }                        
                //end of getting room field
                }});


        //SAVING BLOCK HEADER CHANGES
        saveButton.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae)
           {
              // Writing needs Permit "RW"; any other value shows a message and the form stays
              // open.
              if(!Permit.equals("RW"))
                {
                  JOptionPane.showMessageDialog(scBlockAreaQuickLoad.this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
                  return;                
                }
              firstCourse = true;
              try{
              String time = getLDate();
              String CarryOverS = "";
              boolean CarryOver = autoCarryOver.isSelected();
              if (CarryOver) CarryOverS = "Y";
              else CarryOverS = "N";
              
              blockNotesS = CommentsArea.getText();
              if (blockNotesS == null) blockNotesS = "";
              blockNotesS = blockNotesS.trim();
            
              String name = NameField.getText().trim();
              grade = "";
              String hperiod = "";
              String year = "";
              String gpperiod = "";
            
              year = UniversalYear;
              // Unlike the new-block form, each period is cut at its first space only when a space
              // exists after index 0, e.g. "12 ABC" gives "12" and "7" stays "7".
              try{
              hperiod = GPFieldC.getSelectedItem().toString().trim();
              //keep only the text before the first space
              int indexSpace = hperiod.indexOf(32,0);
              if(hperiod.length() > indexSpace && indexSpace > 0) hperiod = hperiod.substring(0,indexSpace);
              } catch(NullPointerException npe){ hperiod = ""; }
            
              try{
              gpperiod = periodFieldC.getSelectedItem().toString().trim();
              //keep only the text before the first space
              int indexSpace = gpperiod.indexOf(32,0);
              if(gpperiod.length() > indexSpace && indexSpace > 0) gpperiod = gpperiod.substring(0,indexSpace);
              } catch(NullPointerException npe){ gpperiod = ""; }
            
              try{
              grade = gradeFieldC.getSelectedItem().toString().trim();
              //get grade
              if(grade.length() > 2) grade = grade.substring(0,2);
              } catch(NullPointerException npe){ grade = ""; }
            
              String blload = blockSizeTC.currentTextField.getText();
            //check for blank fields
              String problem = "";
              // The homeroom teacher is not required here, unlike in the new-block form.
              if(name.equals("")) problem = "', BLOCK NAME";
              if(grade.equals("")) problem += "', GRADE";
              if(hperiod.equals("")) problem += "', PERIOD";
              if(year.equals("")) problem += "', YEAR";
              if(problem.length() > 1)
                {
                  problem = problem.substring(2, problem.length());//eliminates initial comma
                  JOptionPane.showMessageDialog(parent, "PLEASE FILL IN THE FOLLOWING AREAS: " + problem, "INCOMPLETE BLOCK DATA", JOptionPane.INFORMATION_MESSAGE);
                  return;
                }
            //Validate Comments
              blockNotesS = validateComments(blockNotesS);
            //Save and trim to reflect database schema
              UniversalSchool = schoolC.getSelectedItem().toString().trim();
              if(UniversalSchool.length()>3) UniversalSchool = UniversalSchool.substring((UniversalSchool.length() - 3) , UniversalSchool.length());
              UniversalDistrict = districtC.getSelectedItem().toString().trim();
              UniversalYear = year;
              UniversalSchool = mutil.trimData(UniversalSchool,12);
              UniversalDistrict = mutil.trimData(UniversalDistrict,4);
              name = mutil.trimData(name, 25);
              String broomS = roomField.getText();
              broomS = mutil.trimData(broomS,9);
              grade = mutil.trimData(grade, 2);       
              teacher =  teaField.getText();
              String teacheridS = hrteaidField.getText();
                                if(teacheridS == null){teacheridS = "";}
                                teacheridS = teacheridS.trim();
                                teacheridS = mutil.trimData(teacheridS,9);
              teacher = mutil.trimData(teacher, 25);       
              hperiod = mutil.trimData(hperiod, 2); 
              gpperiod = mutil.trimData(gpperiod, 2); 
              year = mutil.trimData(year,4);
              String bwriterS = writerField.getText(); 
              if(bwriterS == null){bwriterS = "";}
              bwriterS = bwriterS.trim();
              time = mutil.trimData(time,22);
              CarryOverS = mutil.trimData(CarryOverS,1);
              // Writes the header columns into every row of the block found by its old key: year,
              // ChangingBlockNo, ChangeSchool and ChangeDistrict. The year is both set and matched
              // with the same value.
              String UpdateS = "UPDATE blocks " +
                             "SET blschool = ?, " +     //1
                             "bldistrict = ?, " +  //2
                             "blname = ?, " +             //3
                             "blhroom = ?, " +      //4
                             "blhrgrade = ?, " + //5
                             "blhrtea = ?, " +            //6
                             "blhrcorpd = ?, " +                  //7
                             "blhrcorgp = ?, " + //8
                             "blyear = ?, " +        //9
                             "blwriter = ?, " +       //10
                             "blhrload = ?, " +            //11
                             "blchange = ?, " +          //12
                             "blnotes = ?, " +    //13
                             "blbool1 = ?, " +      //14 
                             "blchar0 = ? " +         //15
                             "WHERE blyear = ? and blno = ? and blschool = ? and bldistrict = ?";
                    try {
                             PreparedStatement upB = dl.prepareStatement(UpdateS, false);
                             upB.setString(1, UniversalSchool);
                             upB.setString(2, UniversalDistrict);
                             upB.setString(3, name);
                             upB.setString(4, broomS);
                             upB.setString(5, grade);
                             upB.setString(6, teacher);
                             upB.setString(7, hperiod);
                             upB.setString(8, gpperiod);
                             upB.setString(9, year);
                             upB.setString(10, bwriterS);
                             // A capacity that is not a whole number throws here, so the header
                             // update is skipped while the student update below still runs.
                             upB.setInt(11, Integer.parseInt(blload.trim()));
                             upB.setString(12, time);
                             upB.setString(13, blockNotesS);
                             upB.setString(14, CarryOverS);
                             upB.setString(15, teacheridS);
                             upB.setString(16, UniversalYear);
                             upB.setInt(17, Integer.parseInt(ChangingBlockNo.trim()));
                             upB.setString(18, ChangeSchool);
                             upB.setString(19, ChangeDistrict);
                             upB.executeUpdate();
                          try{upB.close(); upB=null;}
                          catch(Exception e){}
                    }
                    catch(Exception e){e.printStackTrace();}
                             
                             // update homeroom teacher and SID in stu0001
                    try {
                        
                        
                             // Students of this block are found by stfloat8 equal to "14."
                             // followed by the block number, read as a float; e.g. block 27 gives
                             // 14.27.
                             float blkflt = 0f;
                             String fltS = "14."+ChangingBlockNo;
                             try{blkflt = Float.parseFloat(fltS);}
                             catch(Exception e){e.printStackTrace();}
                             
                             
                             // Sets the homeroom teacher and its ID for those students in the year
                             // and in the old district and school.
                             String upS = "update stu0001 set sthomeroom=?, sthomeroomsid=? where styear=? and stdistrict=? and stschool=? and stfloat8=? ";
                             PreparedStatement uPD = dl.prepareStatement(upS, false);
                                uPD.setString(1, teacher);
                                uPD.setString(2, teacheridS);
                                uPD.setString(3, UniversalYear);
                                uPD.setString(4, ChangeDistrict);
                                uPD.setString(5, ChangeSchool);
                                uPD.setFloat(6,blkflt);
                                uPD.executeUpdate();
                          try{uPD.close(); uPD=null;}
                          catch(Exception e){}		
                        
                    }
                    
                    catch(Exception e){e.printStackTrace();}            
                             
              // Tells the caller the header changed; a NullPointerException above skips this line,
              // and the form still closes.
              ChangeHeaderCB.setSelected(true);
                }catch(NullPointerException npe){}
              newDialog.dispose();
            }});
            
        cancelButton.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae){ newDialog.dispose(); }});

        newDialog.setBounds(20, 50, 775, 300);
        newDialog.setVisible(true);        
    }

  /**
   * Builds the four schedule tables, each with columns PD, RM, SEMn, TEA, LOD, SEC and DOW. Unless
   * KEY is "NEW", getSched loads the block's rows for that table. When none were found, the table
   * is a blank 25-row grid with periods 01 to 08 in rows 0 to 7; otherwise it shows the loaded
   * rows. A snapshot is kept for the ORG view, setTable styles each table, and finally a new 2x2
   * TablePanel holds all four.
   */
  public void showingNext()
  {
   for (int TableCount=1; TableCount<5; TableCount++)
   {
    schedColHeadersV = new Vector(1, 1);
    schedColHeadersV.addElement("PD");
    schedColHeadersV.addElement("RM");
    schedColHeadersV.addElement("SEM"+TableCount);
    schedColHeadersV.addElement("TEA");
    schedColHeadersV.addElement("LOD");
    schedColHeadersV.addElement("SEC");
    schedColHeadersV.addElement("DOW");
    schedMaxCol = schedColHeadersV.size();

    // Template of 25 blank rows, used when no rows were loaded.
    Vector tV = new Vector(1,1);

    for (int xI=0; xI<25; xI++)
    {
     Vector colsV = new Vector(1,1);
     for (int yI=0; yI<schedColHeadersV.size(); yI++)
     {
      colsV.addElement("");
     }
     tV.addElement(colsV);
    }
   // getSched sets schedrowCnt and schedRowDataV, which the switch below reads; for "NEW",
   // schedrowCnt keeps its starting value of 0.
   if(!KEY.equalsIgnoreCase("NEW")){
       getSched(TableCount);
   }
   switch (TableCount)
   {
    // getSched resets FinalRepeatCount to 0, so after a load this stores -1.
    case 1: repeatCount1 = FinalRepeatCount - 1;

            if (schedrowCnt < 1)
            {
             schedModel1 = new schedTableModel(tV, schedColHeadersV);
             try {schedTable1 = null;} catch (Exception closeschedtbl1){}
             schedTable1 = new JTable(schedModel1);
             schedTable1.getTableHeader().setReorderingAllowed(false);

             schedTable1.setValueAt("01", 0,0);
             schedTable1.setValueAt("02", 1,0);
             schedTable1.setValueAt("03", 2,0);
             schedTable1.setValueAt("04", 3,0);
             schedTable1.setValueAt("05", 4,0);
             schedTable1.setValueAt("06", 5,0);
             schedTable1.setValueAt("07", 6,0);
             schedTable1.setValueAt("08", 7,0);
             orgSaves(1);
            }
            else
            {
             schedModel1 = new schedTableModel(schedRowDataV, schedColHeadersV);
             try {schedTable1 = null;} catch (Exception closeschedtbl1){}
             schedTable1 = new JTable(schedModel1);
             schedTable1.getTableHeader().setReorderingAllowed(false);

             // The snapshot is taken from the new table, so the ORG view shows the rows as loaded.
             try{ orgVector1.removeAllElements(); orgVector1 = null;} catch (Exception closeschedtbl1){}
             orgVector1 = copyOriginalT(schedTable1);
            }
            setTable(schedTable1);
            break;
    case 2: repeatCount2 = FinalRepeatCount - 1;

            if (schedrowCnt < 1)
            {
             schedModel2 = new schedTableModel(tV, schedColHeadersV);
             try {schedTable2 = null;} catch (Exception closeschedtbl1){}
             schedTable2 = new JTable(schedModel2);
             schedTable2.getTableHeader().setReorderingAllowed(false);

             schedTable2.setValueAt("01", 0,0);
             schedTable2.setValueAt("02", 1,0);
             schedTable2.setValueAt("03", 2,0);
             schedTable2.setValueAt("04", 3,0);
             schedTable2.setValueAt("05", 4,0);
             schedTable2.setValueAt("06", 5,0);
             schedTable2.setValueAt("07", 6,0);
             schedTable2.setValueAt("08", 7,0);
             orgSaves(2);
            }
            else
            {
             schedModel2 = new schedTableModel(schedRowDataV, schedColHeadersV);
             try {schedTable2 = null;} catch (Exception closeschedtbl1){}
             schedTable2 = new JTable(schedModel2);
             schedTable2.getTableHeader().setReorderingAllowed(false);

             try{ orgVector2.removeAllElements(); orgVector2 = null;} catch (Exception closeschedtbl1){}
             orgVector2 = copyOriginalT(schedTable2);
            }
            setTable(schedTable2);
            break;
    case 3: repeatCount3 = FinalRepeatCount - 1;

            if (schedrowCnt < 1)
            {
             try {schedTable3 = null;} catch (Exception closeschedtbl1){}
             schedModel3 = new schedTableModel(tV, schedColHeadersV);
             try {schedTable3 = null;} catch (Exception closeschedtbl1){}
             schedTable3 = new JTable(schedModel3);
             schedTable3.getTableHeader().setReorderingAllowed(false);

             schedTable3.setValueAt("01", 0,0);
             schedTable3.setValueAt("02", 1,0);
             schedTable3.setValueAt("03", 2,0);
             schedTable3.setValueAt("04", 3,0);
             schedTable3.setValueAt("05", 4,0);
             schedTable3.setValueAt("06", 5,0);
             schedTable3.setValueAt("07", 6,0);
             schedTable3.setValueAt("08", 7,0);
             orgSaves(3);
            }
            else
            {
             schedModel3 = new schedTableModel(schedRowDataV, schedColHeadersV);
             try {schedTable3 = null;} catch (Exception closeschedtbl1){}
             schedTable3 = new JTable(schedModel3);
             schedTable3.getTableHeader().setReorderingAllowed(false);
             try{ orgVector3.removeAllElements(); orgVector3 = null;} catch (Exception closeschedtbl1){}
             orgVector3 = copyOriginalT(schedTable3);
            }
            setTable(schedTable3);
            break;
    case 4: repeatCount4 = FinalRepeatCount - 1;

            if (schedrowCnt < 1)
            {
             try {schedTable4 = null;} catch (Exception closeschedtbl1){}
             schedModel4 = new schedTableModel(tV, schedColHeadersV);
             try {schedTable4 = null;} catch (Exception closeschedtbl1){}
             schedTable4 = new JTable(schedModel4);
             schedTable4.getTableHeader().setReorderingAllowed(false);

             schedTable4.setValueAt("01", 0,0);
             schedTable4.setValueAt("02", 1,0);
             schedTable4.setValueAt("03", 2,0);
             schedTable4.setValueAt("04", 3,0);
             schedTable4.setValueAt("05", 4,0);
             schedTable4.setValueAt("06", 5,0);
             schedTable4.setValueAt("07", 6,0);
             schedTable4.setValueAt("08", 7,0);
             orgSaves(4);
            }
            else
            {
             schedModel4 = new schedTableModel(schedRowDataV, schedColHeadersV);
             try {schedTable4 = null;} catch (Exception closeschedtbl1){}
             schedTable4 = new JTable(schedModel4);
             schedTable4.getTableHeader().setReorderingAllowed(false);
             try{ orgVector4.removeAllElements(); orgVector4 = null;} catch (Exception closeschedtbl1){}
             orgVector4 = copyOriginalT(schedTable4);
            }
            setTable(schedTable4);
            break;
   }
   lastPeriod = -1;
  }

   // A new panel replaces the old one; setShowBlock adds it to the window after this method
   // returns.
   TablePanel = new JPanel( new GridLayout(2,2));

   // The panel receives plain scroll panes; the TableScroll fields keep their own.
   TableScroll1 = new JScrollPane(schedTable1,
                     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
   TablePanel.add(new JScrollPane(schedTable1));

   TableScroll2 = new JScrollPane(schedTable2,
                     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
   TablePanel.add(new JScrollPane(schedTable2));

   TableScroll3 = new JScrollPane(schedTable3,
                     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
   TablePanel.add(new JScrollPane(schedTable3));

   TableScroll4 = new JScrollPane(schedTable4,
                     ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
   TablePanel.add(new JScrollPane(schedTable4));

   TablePanel.repaint();
 }

 /**
  * Loads the screen options from preferences stored under "scBlockAreaQuickLoad". A missing or
  * blank value counts as "true", so copygp1gp2, onlygrademast, anygpmast, skiplcodes and
  * doublewidth default on; any other stored text means off, e.g. "false". The school restriction
  * is always switched on here, whatever is stored.
  */
 private void ReadOptions(){


  try
  {
   String truth = "";
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","copygp1gp2");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}

   if(truth.equals("true"))
   {
    copyGP1GP2 = true;
    yesCopyGP1GP2CB.setSelected(true);
    noCopyGP1GP2CB.setSelected(false);
   }
   else
   {
    copyGP1GP2 = false;
    noCopyGP1GP2CB.setSelected(true);
    yesCopyGP1GP2CB.setSelected(false);
   }

   truth = "";
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","onlygrademast");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}

   if(truth.equals("true"))
   {
    onlyGradeMast = true;
    yesShowOnlyGradeCB.setSelected(true);
    noShowOnlyGradeCB.setSelected(false);
   }
   else
   {
    onlyGradeMast = false;
    yesShowOnlyGradeCB.setSelected(false);
    noShowOnlyGradeCB.setSelected(true);
   }

   truth = "";
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","anygpmast");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}

   if(truth.equals("true"))
   {
    anyGPMast = true;
    yesShowAnyGPCB.setSelected(true);
    noShowAnyGPCB.setSelected(false);
   }
   else
   {
    anyGPMast = false;
    yesShowAnyGPCB.setSelected(false);
    noShowAnyGPCB.setSelected(true);
   }

   truth = "";
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","skiplcodes");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}
   if(truth.equals("true"))
   {
    skipLCodes = true;
   }
   else
   {
    skipLCodes = false;
   }

   // The school option is not read from preferences; it is fixed to true.
   truth = "true";

   if (truth.equals("true"))
   {
    yesSchoolCBBool = true;
    yesSchoolCB.setSelected(true);
    noSchoolCB.setSelected(false);
   }
   else
   {
    yesSchoolCBBool = false;
    yesSchoolCB.setSelected(false);
    noSchoolCB.setSelected(true);
   }

   truth = "";
   try
   {truth = mp.getPreference("scBlockAreaQuickLoad","doublewidth");}catch(Exception getpref) {if(mp==null){getpref.printStackTrace();}  }
   if(truth==null){truth="";}
   truth =truth.trim();
   if(truth.equals("")){truth = "true";}
   if(truth.equals("true"))
   {
    doubleWidth = true;
   }
   else
   {
    doubleWidth = false;
   }
  }
  catch (Exception exc)
  {

  }

  try
  {
   if (UniversalSchool == null)
   {
    UniversalSchool="";
   }
   UniversalSchool = UniversalSchool.trim();
   // A school other than "700" turns the school restriction on again.
   if (!UniversalSchool.equals("700"))
   {
    yesSchoolCB.setSelected(true);
    noSchoolCB.setSelected(false);
    yesSchoolCBBool = true;
   }
  }
  catch(Exception limitresosch)
  {
   System.out.println("in method 'ReadOptions', exception limitresosch is:  " + limitresosch.toString());
  }


 }

    // pops up the options selection dialog
    private void DisplayOptions() {

        // Rebuilds the options dialog and a new "Don't Load Table" resourceDialog, and sets
        // FirstAct so the next table click opens the master schedule. The radio pairs show the
        // current flags; closing the dialog copies the selections into the flags and saves them as
        // preferences. For any school other than "700" the school restriction stays on and its NO
        // box is disabled.
        FirstAct = true;

        if (resourceDialog != null) {
            try {
                resourceDialog.disposeDialogs();
                resourceDialog.dispose();
                resourceDialog = null;
            } catch (Exception closeresodiaex2) {
                System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex2 is:  "
                        + closeresodiaex2);
            }
        }

        resourceDialog = new scTeaGridQuickLoad(parent, master, ChangeResourceCB,
                "Don't Load Table", UniversalDistrict, UniversalSchool, UniversalYear,
                showcommentsBool);

        if (optionsDialog != null) {
            try {
                optionsDialog.dispose();
                optionsDialog = null;
            } catch (Exception closeoptdiaex1) {
                System.out.println("in scBlockAreaQuickLoad.java, exception closeoptdiaex1 is:  "
                        + closeoptdiaex1);
            }
        }

        optionsDialog = new JDialog();

        optionsDialog.addWindowListener(new WindowAdapter() {

            // Settings are stored only when the window closes, not as the boxes change; a failed
            // save prints a trace, and the flags keep their new values.
            public void windowClosing(WindowEvent we) {

                try {

                    // this is where you store the infor from the checkboxes.

                    onlyGradeMast = yesShowOnlyGradeCB.isSelected();
                    anyGPMast = yesShowAnyGPCB.isSelected();
                    copyGP1GP2 = yesCopyGP1GP2CB.isSelected();
                    if (UniversalSchool == null) {
                        UniversalSchool = "";
                    }
                    UniversalSchool = UniversalSchool.trim();
                    if (!UniversalSchool.equals("700")) {
                        yesSchoolCB.setSelected(true);
                        noSchoolCB.setSelected(false);
                        yesSchoolCBBool = true;
                    }
                    yesSchoolCBBool = yesSchoolCB.isSelected();
                    doubleWidth = doubleC.isSelected();

                    // save the data in the preferences

                    try {
                        mp.setPreference("scBlockAreaQuickLoad", "onlygrademast",
                                String.valueOf(onlyGradeMast));
                        mp.setPreference("scBlockAreaQuickLoad", "anygpmast",
                                String.valueOf(anyGPMast));
                        mp.setPreference("scBlockAreaQuickLoad", "copygp1gp2",
                                String.valueOf(copyGP1GP2));
                        mp.setPreference("scBlockAreaQuickLoad", "school", UniversalSchool);
                        mp.setPreference("scBlockAreaQuickLoad", "yesschool",
                                String.valueOf(yesSchoolCBBool));
                        mp.setPreference("scBlockAreaQuickLoad", "doublewidth",
                                String.valueOf(doubleWidth));
                        mp.setPreference("scBlockAreaQuickLoad", "skiplcodes",
                                String.valueOf(skipLCodes));
                    } catch (Exception storepref) {
                        storepref.printStackTrace();
                    }
                } catch (Exception exc) {
                }
            }
        });

        optionsDialog.setBounds(1, 100, 439, 300);

        // Null layout: every component is placed with setBounds below.
        optionsDialog.getContentPane().setLayout(null);

        optionsDialog.getContentPane().setBackground(panelbg);

        PAMSLabel copyGP1GP2L = new PAMSLabel(
                "Always Copy GP1 Changes to GP2 on Full Credit Courses", "", false, false);
        PAMSLabel showOnlyGradeL1 = new PAMSLabel(
                "   Show Only Grades in Master Schedule Window", "", false, false);
        PAMSLabel showOnlyGradeL2 = new PAMSLabel("Equal To Block Grade", "", false, false);
        PAMSLabel showAnyGPL1 = new PAMSLabel(
                "   Show Only Courses Taught in Semester Clicked", "", false, false);
        PAMSLabel showAnyGPL2 = new PAMSLabel("in Master Schedule Table.", "", false, false);
        PAMSLabel showOnlySchoolL1 = new PAMSLabel(
                "   Show Only School in Master Schedule Window Equal", "", false, false);
        PAMSLabel showOnlySchoolL2 = new PAMSLabel("To Blocks School", "", false, false);

        // setting up the radio buttons for
        // #1--Copy GP1 to GP2 on full credit.
        ButtonGroup BlueGroup = new ButtonGroup();
        // Each yes/no pair goes into a ButtonGroup, so selecting one clears the other.
        BlueGroup.add(yesCopyGP1GP2CB);
        BlueGroup.add(noCopyGP1GP2CB);
        if (copyGP1GP2) {
            yesCopyGP1GP2CB.setSelected(true);
            noCopyGP1GP2CB.setSelected(false);
        } else {
            yesCopyGP1GP2CB.setSelected(false);
            noCopyGP1GP2CB.setSelected(true);
        }

        // setting the radio buttons for
        // #2--Show Only Grades in Master Schedule Window Equal To Block Grade.
        ButtonGroup RedGroup = new ButtonGroup();
        RedGroup.add(yesShowOnlyGradeCB);
        RedGroup.add(noShowOnlyGradeCB);
        if (onlyGradeMast) {
            yesShowOnlyGradeCB.setSelected(true);
        } else {
            noShowOnlyGradeCB.setSelected(true);
        }

        // setting the radio buttons for
        // #3--Show Only Courses Taught in Semester Clicked in Master Schedule
        // Table
        ButtonGroup GreenGroup = new ButtonGroup();
        GreenGroup.add(yesShowAnyGPCB);
        GreenGroup.add(noShowAnyGPCB);
        if (anyGPMast) {
            yesShowAnyGPCB.setSelected(true);
        } else {
            noShowAnyGPCB.setSelected(true);
        }

        // setting the radio buttons for
        // #4--Skip L Codes
        ButtonGroup BrownGroup = new ButtonGroup();
        BrownGroup.add(yesSkipLCodesCB);
        BrownGroup.add(noSkipLCodesCB);
        if (skipLCodes) {
            yesSkipLCodesCB.setSelected(true);
        } else {
            noSkipLCodesCB.setSelected(true);
        }

        // setting the radio buttons for
        // #5--Only Courses Offered For Current School.
        ButtonGroup OrangeGroup = new ButtonGroup();
        OrangeGroup.add(yesSchoolCB);
        OrangeGroup.add(noSchoolCB);
        // NO starts selected; any school other than "700" then forces YES and disables NO, and for
        // "700" the stored yesSchoolCBBool decides.
        noSchoolCB.setSelected(true);
        if (UniversalSchool == null)
            UniversalSchool = "";
        UniversalSchool = UniversalSchool.trim();
        if (!UniversalSchool.equals("700")) {
            yesSchoolCB.setSelected(true);
            noSchoolCB.setSelected(false);
            noSchoolCB.setEnabled(false);
            yesSchoolCBBool = true;
        } else {
            noSchoolCB.setEnabled(true);
            if (yesSchoolCBBool) {
                yesSchoolCB.setSelected(true);
                noSchoolCB.setSelected(false);
            } else {
                yesSchoolCB.setSelected(false);
                noSchoolCB.setSelected(true);
            }
        }

        // code to turn yes school cb on
        yesSchoolCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                if (UniversalSchool == null)
                    UniversalSchool = "";
                UniversalSchool = UniversalSchool.trim();
                if (!UniversalSchool.equals("700")) {
                    yesSchoolCB.setSelected(true);
                    noSchoolCB.setSelected(false);
                    noSchoolCB.setEnabled(false);
                    yesSchoolCBBool = true;
                }

                if (yesSchoolCB.isSelected()) {
                    yesSchoolCBBool = true;
                } else {
                    yesSchoolCBBool = false;
                }
            } // end actionPerformed yesSchoolCB
        } // end object of Action Listener
        ); // END YESSCHOOLCB.addACTION

        // code to turn no school cb on
        noSchoolCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                if (UniversalSchool == null)
                    UniversalSchool = "";
                UniversalSchool = UniversalSchool.trim();
                // For any school other than "700", choosing NO is refused: YES is selected again
                // and an access message is shown.
                if (!UniversalSchool.equals("700")) {
                    yesSchoolCB.setSelected(true);
                    noSchoolCB.setSelected(false);
                    noSchoolCB.setEnabled(false);
                    yesSchoolCBBool = true;

                    // tell user they are not allowed to view the master
                    // schedule for
                    // any school other than their own.
                    JOptionPane
                            .showMessageDialog(
                                    scBlockAreaQuickLoad.this,
                                    "You are NOT allowed to view master schedule records\nfor another school.\n",
                                    "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);

                }

                if (noSchoolCB.isSelected()) {
                    yesSchoolCBBool = false;

                } else {
                    yesSchoolCBBool = true;
                }
            } // end actionPerformed noSchoolCB
        } // end object of Action Listener
        ); // END NOSCHOOLCB.addActionListener

        // code to turn on yes show only grades cb
        yesShowOnlyGradeCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                if (yesShowOnlyGradeCB.isSelected()) {
                    onlyGradeMast = true;
                } else {
                    onlyGradeMast = false;
                }

            } // end actionPerformed
        } // end object of Action Listener
        ); // END YESSHOWONLYGRADECB.addACTION

        // code to turn on yes show any gp cb
        yesShowAnyGPCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                if (yesShowAnyGPCB.isSelected()) {
                    anyGPMast = true;
                } else {
                    anyGPMast = false;
                }
            }
        });

        // code to turn on yes skip L codes cb
        yesSkipLCodesCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                skipLCodes = true;
            }
        });

        // code to turn on no show only grades cb
        noShowOnlyGradeCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                if (noShowOnlyGradeCB.isSelected()) {
                    onlyGradeMast = false;
                } else {
                    onlyGradeMast = true;
                }

            } // end actionPerformed
        } // end object of Action Listener
        ); // END noShowONLYGRADECB.addACTION
        // code to turn on no show any gp cb

        noShowAnyGPCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                if (noShowAnyGPCB.isSelected()) {
                    anyGPMast = false;
                } else {
                    anyGPMast = true;
                }
            }
        });

        // code to turn on no skip L codes cb
        noSkipLCodesCB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                skipLCodes = false;
            }
        });

        yesSchoolCB.setBackground(panelbg);
        noSchoolCB.setBackground(panelbg);

        doubleC.setForeground(yellowColor);
        doubleC.setBackground(panelbg);

        PAMSLabel formatL = new PAMSLabel(" OPTIONS FOR SETTING UP THE BLOCKS. ", "", false, false);

        formatL.setBounds(10, 10, 300, 17);

        copyGP1GP2L.setBounds(10, 30, 320, 17);

        showOnlyGradeL1.setBounds(10, 70, 320, 17);

        showOnlyGradeL2.setBounds(10, 90, 320, 17);

        showOnlySchoolL1.setBounds(10, 120, 320, 17);

        showOnlySchoolL2.setBounds(10, 140, 320, 17);

        showAnyGPL1.setBounds(10, 170, 320, 17);

        showAnyGPL2.setBounds(10, 190, 320, 17);

        yesCopyGP1GP2CB.setBounds(330, 30, 50, 17);
        noCopyGP1GP2CB.setBounds(380, 30, 50, 17);

        yesCopyGP1GP2CB.setBackground(panelbg);
        noCopyGP1GP2CB.setBackground(panelbg);

        yesShowOnlyGradeCB.setBounds(330, 72, 50, 17);
        noShowOnlyGradeCB.setBounds(380, 72, 50, 17);
        yesSchoolCB.setBounds(330, 122, 50, 17);
        noSchoolCB.setBounds(380, 122, 50, 17);

        yesShowAnyGPCB.setBounds(330, 172, 50, 17);
        noShowAnyGPCB.setBounds(380, 172, 50, 17);

        yesSkipLCodesCB.setBackground(panelbg);
        noSkipLCodesCB.setBackground(panelbg);

        yesSkipLCodesCB.setBounds(330, 222, 50, 17);
        noSkipLCodesCB.setBounds(380, 222, 40, 17);

        Container tempCon = optionsDialog.getContentPane();
        tempCon.add(formatL);
        tempCon.add(copyGP1GP2L);
        tempCon.add(showOnlyGradeL1);
        tempCon.add(showOnlyGradeL2);
        tempCon.add(showOnlySchoolL1);
        tempCon.add(showOnlySchoolL2);
        tempCon.add(showAnyGPL1);
        tempCon.add(showAnyGPL2);
        tempCon.add(yesCopyGP1GP2CB);
        tempCon.add(noCopyGP1GP2CB);

        yesShowOnlyGradeCB.setBackground(panelbg);
        yesShowAnyGPCB.setBackground(panelbg);

        noShowOnlyGradeCB.setBackground(panelbg);
        noShowAnyGPCB.setBackground(panelbg);

        tempCon.add(yesSchoolCB);
        tempCon.add(noSchoolCB);

        tempCon.add(yesShowOnlyGradeCB);
        tempCon.add(noShowOnlyGradeCB);

        tempCon.add(yesShowAnyGPCB);
        tempCon.add(noShowAnyGPCB);

        optionsDialog.setTitle("SETUP DIALOG    Master Schedule " + "scBlockAreaQuickLoad "
                + getVersion());
    } // end of displayOptions

    /**
     * Replaces the ORG snapshot of one table with a copy of that table's current cells; numbers
     * outside 1 to 4 change nothing.
     */
    private void orgSaves(int Table) {

        switch (Table) {

            case 1:

                orgVector1 = new Vector(1, 1);
                orgVector1 = copyOriginalT(schedTable1);
                break;
            case 2:
                orgVector2 = new Vector(1, 1);
                orgVector2 = copyOriginalT(schedTable2);
                break;
            case 3:
                orgVector3 = new Vector(1, 1);
                orgVector3 = copyOriginalT(schedTable3);
                break;
            case 4:
                orgVector4 = new Vector(1, 1);
                orgVector4 = copyOriginalT(schedTable4);
                break;
        } // end of switch block
    } // end of orgSaves() method

     /**
      * Turns one table into the fixed-width text miscPrintSchedules prints, in PrintingString1 to
      * 4. Every row starts with a newline; its columns are PD 3, RM 6, column 2 18, TEA 20, SEC 12
      * and DOW 6 characters wide, each a space then the value, padded or cut and followed by "|".
      * LOD is left out, and the value from getquickblkstatecode, 7 wide, ends the row. The loop
      * ends after the first row with no text at all. It also overwrites schedrowCnt.
      */
     private void printSaves(int Table) {
         
         String temp="";  
         String LoadOne="";
         String LoadTwo="";
         String LoadThree="";
         String LoadFour="";
         
        int MaxSpace=25;
      String stcodeS, sectionS;
      int printRepeatCount=0;
      boolean hasData;
        switch (Table) {
            case 1:
                try {
                     schedrowCnt=schedTable1.getRowCount();
                     PrintingString1="";
                    for (int SavingRow =0; SavingRow < schedrowCnt; SavingRow++) {
                        PrintingString1=PrintingString1+"\n";
                      //track whether this row has any data
                         hasData=false;
                          stcodeS="";
                          sectionS="";
                        for (int SavingCol =0; SavingCol < 8; SavingCol ++) {
                            // Column 7 has no table cell; temp is replaced by the code below.
                            if (SavingCol <7) {
                                 temp= schedTable1.getValueAt(SavingRow, SavingCol).toString(); 
                            }
                            if (temp==null) {
                                temp="";
                            }
                            temp= temp.toString();
                            // Example: PD "01" becomes " 01" (width 3) and RM "B12" becomes " B12
                            // " (width 6); a longer value is cut, e.g. width 3 turns " 101" into "
                            // 10".
                            if (SavingCol ==0) {
                            MaxSpace=3;
                            }
                            else if (SavingCol ==1) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==2) {
                            MaxSpace=18;                                
                            }
                            else if (SavingCol ==3) {
                            MaxSpace=20;                                
                            }
                            else if (SavingCol ==4) {
                            MaxSpace=0;                                
                            }
                            else if (SavingCol ==5) {
                            MaxSpace=12;     
                            sectionS=temp;
                            }
                            else if (SavingCol ==6) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==7) {
                            MaxSpace=7;    
                            stcodeS=getquickblkstatecode(sectionS);
                            temp=stcodeS;
                            if (temp==null) {
                                temp="";
                            }
                              temp=temp.trim();  
                            }
                            else {
                                MaxSpace=6;
                            }
                            if (!temp.equals("")) {
                                hasData=true;
                            }
                            if (SavingCol !=4) {
                                  String finalInput=" "+temp;
                                int length=finalInput.length();
                                for (int space=0; space< MaxSpace-length; space++) {
                                    finalInput=finalInput+" ";
                                }
                               //now check if too long now. If so, shorten it back.
                                try {
                                    if (finalInput.length()>MaxSpace) 
                                        finalInput=finalInput.substring(0,MaxSpace);
                                } catch (Exception truncfinal1) {
                                    System.out.println("exception truncfinal1 is:  "+truncfinal1.toString());
                                }
                                if (SavingCol <7) {
                                 PrintingString1=PrintingString1+finalInput+"|";
                                }
                                else {
                                 PrintingString1=PrintingString1+finalInput;     
                                }
                            }
                        }  //end of inner for loop
                        // A row with no text ends the loop after its newline was added. The
                        // periods 01 to 08 in column 0 keep the first eight rows from ending it.
                        if (!hasData) {
                            SavingRow=schedrowCnt+5; //trigger end of for loop
                        }
                    }  //end of for loop
                } catch (Exception buildsched1) {
                    System.out.println("in method 'printSaves', exception buildsched1 is:  "+buildsched1.toString());
                }
                break;
            case 2:
                try {
                     schedrowCnt=schedTable2.getRowCount();
                     PrintingString2="";
                    for (int SavingRow =0; SavingRow < schedrowCnt; SavingRow++) {
                        PrintingString2=PrintingString2+"\n";
                      //track whether this row has any data
                         hasData=false;
                          stcodeS="";
                          sectionS="";
                        for (int SavingCol =0; SavingCol < 8; SavingCol ++) {
                            if (SavingCol <7) {
                                 temp= schedTable2.getValueAt(SavingRow, SavingCol).toString(); 
                            }
                            if (temp==null) {
                                temp="";
                            }
                            temp= temp.toString();
                            if (SavingCol ==0) {
                            MaxSpace=3;
                            }
                            else if (SavingCol ==1) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==2) {
                            MaxSpace=18;                                
                            }
                            else if (SavingCol ==3) {
                            MaxSpace=20;                                
                            }
                            else if (SavingCol ==4) {
                            MaxSpace=0;                                
                            }
                            else if (SavingCol ==5) {
                            MaxSpace=12;     
                            sectionS=temp;
                            }
                            else if (SavingCol ==6) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==7) {
                            MaxSpace=7;    
                            stcodeS=getquickblkstatecode(sectionS);
                            temp=stcodeS;
                            if (temp==null) {
                                temp="";
                            }
                              temp=temp.trim();  
                            }
                            else {
                                MaxSpace=6;
                            }
                            if (!temp.equals("")) {
                                hasData=true;
                            }
                            if (SavingCol !=4) {
                                 String finalInput=" "+temp;
                                int length=finalInput.length();
                                for (int space=0; space< MaxSpace-length; space++) {
                                    finalInput=finalInput+" ";
                                }
                               //now check if too long now. If so, shorten it back.
                                try {
                                    if (finalInput.length()>MaxSpace)
                                        finalInput=finalInput.substring(0,MaxSpace);
                                } catch (Exception truncfinal2) {
                                    System.out.println("exception truncfinal2 is:  "+truncfinal2.toString());
                                }
                                if (SavingCol <7) {
                                 PrintingString2=PrintingString2+finalInput+"|";
                                }
                                else {
                                 PrintingString2=PrintingString2+finalInput;     
                                }
                            }
                        }  //end of inner for loop
                        if (!hasData) {
                            SavingRow=schedrowCnt+5; //trigger end of for loop
                        }
                    }  //end of for loop
                } catch (Exception buildsched2) {
                    System.out.println("in method 'printSaves', exception buildsched2 is:  "+buildsched2.toString());
                }
                break;
            case 3:   
                ThirdChoice=false;
                try {
                     schedrowCnt=schedTable3.getRowCount();
                     PrintingString3="";
                    for (int SavingRow =0; SavingRow < schedrowCnt; SavingRow++) {
                        PrintingString3=PrintingString3+"\n";
                      //track whether this row has any data
                         hasData=false;
                          stcodeS="";
                          sectionS="";
                        for (int SavingCol =0; SavingCol < 8; SavingCol ++) {
                            if (SavingCol <7) {
                                 temp= schedTable3.getValueAt(SavingRow, SavingCol).toString(); 
                            }
                            if (temp==null) {
                                temp="";
                            }
                            temp= temp.toString();
                            if (SavingCol ==0) {
                            MaxSpace=3;
                            }
                            else if (SavingCol ==1) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==2) {
                            MaxSpace=18;                                
                            }
                            else if (SavingCol ==3) {
                            MaxSpace=20;                                
                            }
                            else if (SavingCol ==4) {
                            MaxSpace=0;                                
                            }
                            else if (SavingCol ==5) {
                            MaxSpace=12;     
                            sectionS=temp;
                            }
                            else if (SavingCol ==6) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==7) {
                            MaxSpace=7;    
                            stcodeS=getquickblkstatecode(sectionS);
                            temp=stcodeS;
                            if (temp==null) {
                                temp="";
                            }
                              temp=temp.trim();  
                            }
                            else {
                                MaxSpace=6;
                            }
                            if (!temp.equals("")) {
                                hasData=true;
                            }
                            if (SavingCol !=4) {
                                 String finalInput=" "+temp;
                                int length=finalInput.length();
                                for (int space=0; space< MaxSpace-length; space++) {
                                    finalInput=finalInput+" ";
                                }
                               //now check if too long now. If so, shorten it back.
                                try {
                                    if (finalInput.length()>MaxSpace) 
                                        finalInput=finalInput.substring(0,MaxSpace);
                                } catch (Exception truncfinal3) {
                                    System.out.println("exception truncfinal3 is:  "+truncfinal3.toString());
                                }
                                if (SavingCol <7) {
                                 PrintingString3=PrintingString3+finalInput+"|";
                                }
                                else {
                                 PrintingString3=PrintingString3+finalInput;     
                                }
                            }
                        }  //end of inner for loop
                        if (!hasData) {
                            SavingRow=schedrowCnt+5; //trigger end of for loop
                        }
                    }  //end of for loop
                } catch (Exception buildsched3) {
                    System.out.println("in method 'printSaves', exception buildsched3 is:  "+buildsched3.toString());
                }
                break;
            case 4:    
                FourthChoice=false;
                try {
                     schedrowCnt=schedTable4.getRowCount();
                     PrintingString4="";
                    for (int SavingRow =0; SavingRow < schedrowCnt; SavingRow++) {
                        PrintingString4=PrintingString4+"\n";
                      //track whether this row has any data
                         hasData=false;
                          stcodeS="";
                          sectionS="";
                        for (int SavingCol =0; SavingCol < 8; SavingCol ++) {
                            if (SavingCol <7) {
                                 temp= schedTable4.getValueAt(SavingRow, SavingCol).toString(); 
                            }
                            if (temp==null) {
                                temp="";
                            }
                            temp= temp.toString();
                          if (SavingCol ==0) {
                            MaxSpace=3;
                            }
                            else if (SavingCol ==1) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==2) {
                            MaxSpace=18;                                
                            }
                            else if (SavingCol ==3) {
                            MaxSpace=20;                                
                            }
                            else if (SavingCol ==4) {
                            MaxSpace=0;                                
                            }
                            else if (SavingCol ==5) {
                            MaxSpace=12;     
                            sectionS=temp;
                            }
                            else if (SavingCol ==6) {
                            MaxSpace=6;                                
                            }
                            else if (SavingCol ==7) {
                            MaxSpace=7; 
                                 stcodeS=getquickblkstatecode(sectionS);
                            temp=stcodeS;
                            if (temp==null) {
                                temp="";
                            }
                              temp=temp.trim();  
                            }
                            else {
                                MaxSpace=6;
                            }
                            if (!temp.equals("")) {
                                hasData=true;
                            }
                            if (SavingCol !=4) {
                                 String finalInput=" "+temp;
                                int length=finalInput.length();
                                for (int space=0; space< MaxSpace-length; space++) {
                                    finalInput=finalInput+" ";
                                }
                               //now check if too long now. If so, shorten it back.
                                try {
                                    if (finalInput.length()>MaxSpace) 
                                        finalInput=finalInput.substring(0,MaxSpace);
                                } catch (Exception truncfinal4) {
                                    System.out.println("exception truncfinal4 is:  "+truncfinal4.toString());
                                }
                                if (SavingCol <7) {
                                 PrintingString4=PrintingString4+finalInput+"|";
                                }
                                else {
                                 PrintingString4=PrintingString4+finalInput;     
                                }
                            }
                        }  //end of inner for loop
                        if (!hasData) {
                            SavingRow=schedrowCnt+5; //trigger end of for loop
                        }
                    }  //end of for loop
                } catch (Exception buildsched4) {
                    System.out.println("in method 'printSaves', exception buildsched4 is:  "+buildsched4.toString());
                }
                break;
        }
    }

/**
 * Finds the code printed for a section. It scans the shared scBlockQuickLoad.resoRS, loading it
 * first when that has not happened, for a row with the same district, school and section. It takes
 * that row's course and grade and returns the first value getstdstatecodes gives for them,
 * trimmed. An empty section, no match, a blank course or grade, or any error gives "". The scan
 * moves the shared cursor of resoRS.
 */
private String getquickblkstatecode(String sectionS) {
       try {
       if (sectionS ==null) {
           sectionS="";
       }   
            sectionS=sectionS.trim();
        if (sectionS.equals("")) {
         return "";   
        }
       
        String crsnameS="";
        String crsgdS="";
       try {
        if (!scBlockQuickLoad.getresorecscalledBool) {
        scBlockQuickLoad.getresorecs();
        }            
        if (!scBlockQuickLoad.getresorecscalledBool) {
        scBlockQuickLoad.getresorecs();
        }
        if (scBlockQuickLoad.resoRS!=null) {
        if (scBlockQuickLoad.resoRS.first()) {
        do {                       
        String distS="",schnumS="",sectS="",cnameS="",cgdS="";
                        distS=scBlockQuickLoad.resoRS.getString("redistrict");
                        if (distS ==null) {
                         distS="";
                        }
                        distS=distS.trim();
                        // The match uses schoolDistrictS and schoolNumberS, which stay empty after
                        // the first constructor.
                        if (distS.equals(schoolDistrictS)) {
                        schnumS=scBlockQuickLoad.resoRS.getString("reschool");
                        if (schnumS ==null) {
                         schnumS="";
                        }
                        schnumS=schnumS.trim();
                        if (schnumS.equals(schoolNumberS)) {
                        sectS=scBlockQuickLoad.resoRS.getString("resection");
                        if (sectS ==null) {
                         sectS="";
                        }
                        sectS=sectS.trim();
                        if (sectS.equals(sectionS)) {
                        cnameS=scBlockQuickLoad.resoRS.getString("recourse");
                        if (cnameS ==null) {
                         cnameS="";
                        }
                        cnameS=cnameS.trim();
                        cgdS=scBlockQuickLoad.resoRS.getString("regrade");
                        if (cgdS ==null) {
                         cgdS="";
                        }
                        cgdS=cgdS.trim();                                
                        crsnameS=cnameS;
                        crsgdS=cgdS;
                        break;
                        }  }} 
        } 
        while (scBlockQuickLoad.resoRS.next());
        }  }            
            } catch (Exception getquickresorecserr1) {
                System.out.println("in method 'printSaves', exception getquickresorecserr1 is:  "+getquickresorecserr1.toString());
            }
        if (crsnameS.equals("")||crsgdS.equals("")) {
           return ""; 
        }
        try {
        Vector stdstateV=scBlockQuickLoad.getstdstatecodes(crsnameS, crsgdS, schoolDistrictS);
       String stcodeS="";
        if (stdstateV !=null) {
          if (stdstateV.size()>0) {
              stcodeS=stdstateV.elementAt(0).toString();
          }  
        } 
        if (stcodeS==null) {
            stcodeS="";
        }
           stcodeS=stcodeS.trim();
           stdstateV=null;
           return stcodeS;
        } catch (Exception getstcodeerr1) {
         System.out.println("exception getstcodeerr1 is:  "+getstcodeerr1.toString());
        return "";   
        }
      
        } catch (Exception getstcodeerr) {
            System.out.println("in method 'getquickblkstatecode', exception getstcodeerr is:  "+getstcodeerr.toString());
            return "";
        }
 }

/**
 * Runs one update statement after the "RW" check; an SQLException is walked through its chain and
 * nothing is shown or printed.
 */
private void Update(String UpdateS) {
      	  if (!Permit.equals("RW")) {
				JOptionPane.showMessageDialog(this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
          try {
    dl.executeUpdate(UpdateS,false);
 } catch (SQLException e) {
    while (e != null) {
      String message3="SQL Exception: (Update 4527) " + e.getMessage ();
      e = e.getNextException();
    }
  }     
  }

/**
 * Styles one schedule table: 9-point font, 11-pixel rows, cell, row and column selection switched
 * off, fixed widths for the seven columns (20, 50, 90, 100, 27, 45 and 40 pixels) and a light
 * background renderer. It also disposes the current resourceDialog and creates a new "NEW" one, so
 * after the four calls in showingNext a new dialog is in place.
 */
private void setTable(JTable schedTable) {
        schedTable.setFont(new Font("Times",Font.PLAIN,9));
        schedTable.setRowHeight(11);
        schedTable.setCellSelectionEnabled(false);
        schedTable.setRowSelectionAllowed(false);
        schedTable.setColumnSelectionAllowed(false);
        schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        if (resourceDialog !=null) {
            try {
            resourceDialog.disposeDialogs();
            resourceDialog.dispose();
            resourceDialog=null;
            } catch (Exception closeresodiaex3) {
                System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex3 is:  "+closeresodiaex3);
            }
        }
        resourceDialog= new scTeaGridQuickLoad(parent, master, ChangeResourceCB, "NEW", UniversalDistrict, UniversalSchool, UniversalYear, showcommentsBool);        
        TableColumn columnB=null;        
        for (int k=0; k<=6; k++) {
                columnB=schedTable.getColumnModel().getColumn(k);
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                switch (k) {
                    case 0:
                        columnB.setPreferredWidth(20);  
                        break;
                    case 1:
                        columnB.setPreferredWidth(50);  
                        break;
                    case 2:
                        columnB.setPreferredWidth(90);  
                        break;
                    case 3:
                        columnB.setPreferredWidth(100);  
                        break;
                    case 4:
                        columnB.setPreferredWidth(27);  
                        break;
                    case 5:
                        columnB.setPreferredWidth(45);  
                        break;
                    case 6:
                        columnB.setPreferredWidth(40);  
                        break;
                }                
                renderer.setBackground(lightpanelbg);
                columnB.setCellRenderer(renderer);
            }
        schedTable.setVisible(true);
 }

private void TableOneAction() {
  TableAction(schedTable1, 1);  
 }

private void TableTwoAction() {
  TableAction(schedTable2, 2);  
 }

private void TableThreeAction() {
  TableAction(schedTable3, 3);  
 }

private void TableFourAction() {
  TableAction(schedTable4, 4);  
 }

    /**
     * Handles a single click on a cell. Column 5 (SEC) asks whether to delete that section from
     * this table's blocks rows and clears the row. Columns 4 and 6 open the student list for the
     * row's section. Columns 0 to 3 open the master schedule in resourceDialog, sorted by the
     * clicked column and scrolled to the clicked value. Nothing happens when no row or column is
     * selected.
     */
    private void TableAction(JTable localTable, int Table) {
	  spot = localTable.getSelectedColumn();
	  // justDeleted is kept only while the click stays on the SEC column.
	  if (spot != 5)
	  {
		  justDeleted = false;
	  }
	  row = localTable.getSelectedRow();
	  if (row >= 0 && spot >= 0) {
		if (spot == 5) {
		  Object Course = localTable.getValueAt(row, 2);
		  Object oldSect = localTable.getValueAt(row, 5);

		  resetblknoBool = false;
		  String msgS = "Are You Sure You Wish To Delete This Record ?\n\n"
				         + Course.toString() + "  " + oldSect.toString();
		  // The extra warning appears when this is the only section across all four tables and the
		  // block is new or has no header record; resetblknoBool then lets the title drop the
		  // block number after the delete.
		  if (isLastScheduledSection()) {
			if (origblocknoS.equals("")
			     || ( ! origblocknoS.equals("")
			           && ! hasHeaderRecordBool) ) {
			  msgS = msgS
				        + "\n\nYou are about to delete the last section for this"
				        + "\nblock.  If you delete these sections, and EXIT this"
				        + "\nmaintenance program, you will need to re-enter"
				        + "\nthe block which may result in the assignment of"
				        + "\na DIFFERENT BLOCK NUMBER which would require"
				        + "\nscheduling the students to the new block number."
				        + "\n\nAre you sure you wish to continue with the deletion?";
			  resetblknoBool = true;
			}
		  }
		  int n = JOptionPane.showConfirmDialog(this, msgS,
		                                        "Record Deletion",
		                                        JOptionPane.OK_CANCEL_OPTION);
		  // OK_OPTION and YES_OPTION are both 0, so OK confirms the deletion.
		  if ( n == JOptionPane.YES_OPTION) {
			n = -2;
			// Matches the block, year, section, school, district and this table's number as
			// blcorgp; the section text and key values go into the SQL as they are.
			String ExecuteS =
			"DELETE FROM blocks WHERE blyear='"
			+ UniversalYear
			+ "' and "
			+ "blresec = '"
			+ oldSect.toString()
			+ "' and blno = "
			+ UniversalBlockNo
			+" and blcorgp = '"
			+ Table
			+ "' "
			+ "and bldistrict='"
			+ UniversalDistrict
			+ "' and "
			+ "blschool = '"
			+UniversalSchool
			+"' "
			;

			// Execute returns the number of deleted rows, 0 when the user lacks "RW" or the
			// statement fails.
			int delI = Execute(ExecuteS);
			if (resetblknoBool) {
			  if (delI > 0) {
				if (HRTea.length() > 0) {
				  blockDeDial.setTitle("HRM:" + HRTea + "  GD:" + blockGrade
						+ "  BLK:" + "  "
						+ UniversalYear + "  scBlockAreaQuickLoad " + getVersion());
				}
				else {
				  blockDeDial.setTitle("BNM:" + htea +"  " + blname.trim()
								+"  GD:" + blockGrade
								+"  BLK:  "
								+ UniversalYear + "  scBlockAreaQuickLoad " + getVersion());

				}
			  }
			}
			// Example: row 2 gets period "03" back and the other six cells cleared; rows 8 and
			// below are cleared completely.
			int classPeriod = row + 1;
			if (classPeriod < 9) {
			  localTable.setValueAt("0" + classPeriod, row, 0);
			}
			else {
			  localTable.setValueAt("", row, 0);
			}
			localTable.setValueAt("", row, 1);
			localTable.setValueAt("", row, 2);
			localTable.setValueAt("", row, 3);
			localTable.setValueAt("", row, 4);
			localTable.setValueAt("", row, 5);
			localTable.setValueAt("", row, 6);

		  }
		}
		else {
		  // Columns 4 and 6 open the student list; column 5 was handled above.
		  if (spot > 3) {
			String titleCourse = "";
			String titleCount = "";
			String oldSection = "";
			Object Course = localTable.getValueAt(row, 2);
			Object oldSect = localTable.getValueAt(row, 5);
			if (oldSect != null) {
			  oldSection = oldSect.toString().trim();
			} else {
			  oldSection = "";
			}
			if (Course != null) {
			  if (Course.toString().trim().length() > 10) {
				titleCourse = Course.toString().trim().substring(0, 10);
			  } else {
				titleCourse = Course.toString().trim();
			  }
			} else {
			  titleCourse = "";
			}
			titleCourse = titleCourse.toLowerCase();
			// Example: course "ALGEBRA I" becomes "algebra i" and loses its last two characters,
			// giving the title "algebra SEC: " followed by the section.
			titleCourse = titleCourse.substring(0, titleCourse.length() - 2);

			String Title = titleCourse + " SEC: " + oldSection;
			try {
			  if (studList != null) {
				studList.disposeDialogs();
			  }
			} catch (Exception closeslist) {
			  closeslist.printStackTrace();
			}
			studList = null;
			// The previous list's dialogs are closed first; the new list uses schoolDistrictS and
			// schoolNumberS and the table number as the period argument.
			studList = new miscStudList(this, master, UniversalYear, schoolDistrictS,schoolNumberS);
			studList.fillStuds(oldSection, Title, UniversalYear,
						   new Integer(Table).toString(), schoolDistrictS,schoolNumberS);
		  } else {
			Order = "";
			// The search value is the clicked cell itself, e.g. a room for column 1. A blank cell
			// switches to column 0 and searches for the row's period, e.g. row 2 gives "03"; a
			// null cell keeps the previous oldSection.
			Object oldSectObj = localTable.getValueAt(row, spot);
			if (oldSectObj != null) {
			  oldSection = oldSectObj.toString().trim();
			}

			int newrow = row + 1;
			if (oldSection.equals("")) {
			  spot = 0;
			  oldSection = "0" + newrow;
			}
				// Column to sort order: 0 by period (sortcol 1), 1 by room (2), 2 by course (3), 3
				// by teacher (4).
				switch (spot) {
				case 0:
				  Order = "ORDER BY reperiod, recourse";
				  sortcol = 1;
				  break;
				case 1:
				  Order = "ORDER BY reroom, reperiod";
				  sortcol = 2;
				  break;
				case 2:
				  Order = "ORDER BY recourse, reperiod";
				  sortcol = 3;
				  break;
				case 3:
				  Order = "ORDER BY reteacher, reperiod";
				  sortcol = 4;
				  break;
                default:
                  Order = "ORDER BY recourse, reperiod";
                  break;
                }
				if (resourceDialog != null) {
				  try {
					resourceDialog.disposeDialogs();
					resourceDialog.dispose();
					resourceDialog = null;
				  } catch (Exception closeresodiaex3) {
					System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex3 is:  " + closeresodiaex3.getMessage());
				  }
				}
              // A new "Don't Load Table" resourceDialog is made on every click, replacing the one
              // setTable made.
              resourceDialog = new scTeaGridQuickLoad(parent, master,
                                                      ChangeResourceCB,                                                    
                                                      "Don't Load Table",
                                                      UniversalDistrict,
                                                      UniversalSchool,
                                                      UniversalYear,
                                                      showcommentsBool);
                // The flags are read from the radio boxes again, so changes made with the options
                // dialog still open apply at once.
                onlyGradeMast = yesShowOnlyGradeCB.isSelected();
                anyGPMast = yesShowAnyGPCB.isSelected();
                copyGP1GP2 = yesCopyGP1GP2CB.isSelected();
                yesSchoolCBBool = yesSchoolCB.isSelected();


				// The master schedule opens when FirstAct is set, which every single-click press
				// does, or when justRan is false; only when FirstAct is clear and justRan is set
				// is the table's selection cleared instead.
				if (FirstAct) {
				  FirstAct = false;
				  resourceDialog.MasterTable(oldSection,
											 Order, 
											 Table, 
											 sortcol,
											 oblockGrade, 
											 yesSchoolCBBool, 
											 onlyGradeMast, 
											 anyGPMast ,
                                             UniversalSchool, 
                                             UniversalYear);
				  resourceDialog.scrollToRow(oldSection,sortcol);
				  resourceDialog.show();
				  justRan = true;
				}
				else {
				  if ( !justRan) {
					  resourceDialog.MasterTable(oldSection,
							  Order,
							  Table,
							  sortcol,
							  oblockGrade,
                              yesSchoolCBBool, 
                              onlyGradeMast, 
                              anyGPMast ,
                              UniversalSchool, 
                              UniversalYear);
					  resourceDialog.scrollToRow(oldSection,sortcol);
					  resourceDialog.show();


				  }
				  else {
					localTable.getSelectionModel().clearSelection();



				  }
				}
		  }
            }
        }
    }

    /**
     * Reads a column from rs, trimmed. A null value throws inside trim and is caught, so it gives
     * "", as do a null rs, an SQL error and the text "null".
     */
    private String getValue(String field) {
	  String value = "";
	  
        try {
            value = rs.getString(field).trim();
            if (value == null || value.equals("null")) {
                return "";
            }
            else {
              return value;
            }
        }
	  catch(NullPointerException npe) {
            return "";
        }
        catch (SQLException sqle) {
            return "";
        }


    }

    /**
     * Same as getValue but reads CentralQuery, so it returns values from whichever query ran last
     * through that field.
     */
    private String getCentralValue(String field) {
      String value = new String(" ");
	  

        try {
            value = CentralQuery.getString(field).trim();
            if (value == null || value.equals("null")) {
                return "";
            }
            else {
              return value;
            }
        }
	  catch(NullPointerException npe) {
            return "";
        }
        catch (SQLException sqle) {
            return "";
        }
    }

    /**
     * Same as getCentralValue for CentralQuery2, filled only by Query2.
     */
    private String getCentralValue2(String field) {
	  String value = "";

	  
        try {
            value = CentralQuery2.getString(field).trim();
            if (value == null || value.equals("null")) {
                return "";
            }
            else {
              return value;
            }
        }
	  catch(NullPointerException npe) {
            return "";
        }
        catch (SQLException sqle) {
      	  return "";
        }


    }

    /**
     * Loads the blocks rows of one table (blcorgp equal to TCount) into schedRowDataV, ordered by
     * period then section, and counts them in schedrowCnt for showingNext. Periods 01 to 08 each
     * get one row in order, blank when nothing is scheduled in them; further sections in a period
     * already shown are held back and added after period 08, and blank rows are then added as
     * padding. When no rows match, it returns with schedrowCnt 0.
     */
    public void getSched(int TCount) {
      try {
        this.extraRowsV = new Vector(1, 1);
        rotatingRow = 7;
        repeatCount = 0;
        FinalRepeatCount = 0;
        InsertingRotation = false;
        String Group = "";
        String SectionNumber = "";
        String lastSectionNumber = "";
        // Group names the resource column whose value getResoLoad shows under LOD: regp1 to regp4
        // for tables 1 to 4.
        switch (TCount) {
        case 1:
          Group = "regp1";
          break;
        case 2:
          Group = "regp2";
          break;
        case 3:
          Group = "regp3";
          break;
        case 4:
          Group = "regp4";
          break;
        default:
          Group = "regp1";
          break;
        }
        String schedQuery = "";
        // The key values go into the SQL text as they are, with blno unquoted, so the block number
        // must be numeric text.
        schedQuery = "SELECT blcorpd, blroom, blcor, bltea, blload,  blresec, bldow FROM blocks WHERE blyear='"
                     + UniversalYear
                     + "' and blcorgp = '" + new Integer(TCount).toString()
                     + "' AND blno = " + UniversalBlockNo
                     + " AND blschool = '" + UniversalSchool
                     + "' AND bldistrict = '" + UniversalDistrict
                     + "' ORDER BY blcorpd, blresec";
        try {
          ComparedSpot = 0;
          schedrowCnt = 0;
          lastPeriod = 0;
          int schedmyCol = 0;
          int schedmyRow = 0;
          rs = dl.executeQuery(schedQuery, false);
          // A null result shows a message and leaves the table to be built blank.
          if (rs == null) {
            String message1 = "Please check the \"Student Master\" and \"schedprd\" tables.";
            JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
            return;
          }
          // No rows: schedrowCnt stays 0, so showingNext builds a blank grid; schedRowDataV keeps
          // what the previous table left.
          if (!rs.first()) {
            if (TCount > 2) {
              smallHeight = 50;
            }
            return;
          }
        }
        catch (SQLException sqle) {}

        schedrowCnt = 0;
        // sections sharing a period already shown are collected here and appended after the period rows
        Vector extraRowsV = new Vector(1, 1);
        int periodi = 1;
        int lastPeriodi = 0;
        int southExtras = 8;
        try {
          try {
            schedRowDataV = new Vector(1, 1);
            Vector tempV = new Vector(1, 1);
            do {
              tempV = new Vector(1, 1);
              boolean pass = true;
              String period = getValue("blcorpd");
              // A period that does not parse keeps the previous record's number, so the record
              // joins that period's row or its extras.
              try {
                periodi = Integer.parseInt(period);
              }
              catch (NumberFormatException nfe) {}
              // fill in empty rows for periods with no scheduled section
              while (lastPeriodi + 1 < periodi && lastPeriodi + 1 < 9) {
                // Example: after period 1, a record for period 3 first adds a blank "02" row; the
                // loop also stops at 8, so it never makes rows past 08.
                lastPeriodi++;
                String pdS = String.valueOf(lastPeriodi);
                if (pdS == null) {
                  pdS = "";
                }
                pdS = pdS.trim();
                if (!pdS.equals("") && pdS.length() < 2) {
                  pdS = "0" + pdS;
                }
                tempV.addElement(pdS);
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                tempV.addElement("");
                schedRowDataV.addElement(tempV);
                schedrowCnt++;
                tempV = new Vector(1, 1);
              }
              String msectionS = getValue("blresec");
              if (msectionS == null) {
                msectionS = "";
              }
              msectionS = msectionS.trim();
              // LOD comes from the resource table, not from blload: the Group column for this
              // section, or "0" when it is blank or missing.
              String loadcntS = getResoLoad(UniversalYear, UniversalDistrict, UniversalSchool, msectionS, Group);
              if (loadcntS == null) {
                loadcntS = "";
              }
              loadcntS = loadcntS.trim();
              if (loadcntS.equals("")) {
                loadcntS = "0";
              }
              String pdS = String.valueOf(periodi);
              if (pdS == null) {
                pdS = "";
              }
              pdS = pdS.trim();
              if (!pdS.equals("") && pdS.length() < 2) {
                pdS = "0" + pdS;
              }
              tempV.addElement(pdS);
              tempV.addElement(getValue("blroom"));
              tempV.addElement(getValue("blcor"));
              tempV.addElement(getValue("bltea"));
              tempV.addElement(loadcntS);
              tempV.addElement(msectionS);
              tempV.addElement(getValue("bldow"));
              // Example: records for periods 1, 3 and 3 give rows 01, a blank 02, and 03 with the
              // first period-3 section; the second period-3 section waits in extraRowsV and goes
              // in after row 08.
              if (lastPeriodi == periodi) {
                extraRowsV.addElement(tempV);
              }
              else {
                lastPeriodi = periodi;
                schedRowDataV.addElement(tempV);
              }
              schedrowCnt++;
            } while (rs.next());
          }
          catch (SQLException ex) {}
        }
        catch (NullPointerException npe) {}

        // empty rows for the remaining periods up to 8
        Vector emptyVP = new Vector(1, 1);
        // Adds blank rows from the period after the last one shown through 08, e.g. after 03 it
        // adds 04 to 08, each with seven cells.
        lastPeriodi++;
        while (lastPeriodi < 9) {
          emptyVP = new Vector(1, 1);
          for (int i = 0; i < 7; i++) {
            if (i == 0) {
              emptyVP.addElement("0" + lastPeriodi);
            }
            else {
              emptyVP.addElement("");
            }
          }
          lastPeriodi++;
          schedRowDataV.addElement(emptyVP);
          schedrowCnt++;
        }
        // Held-back sections follow the eight period rows; updateRow later looks for free rows
        // from row 8 on, in this area.
        for (int j = 0; j < extraRowsV.size(); j++) {
          schedRowDataV.addElement((Vector) extraRowsV.elementAt(j));
          schedrowCnt++;
        }
        // pad the table to 25 rows
        Vector emptyV = new Vector(1, 1);
        for (int i = 0; i < 7; i++) {
          emptyV.addElement("");
        }
        // Padding adds blank rows until schedrowCnt reaches 25, and only when at least one row was
        // added.
        if (schedrowCnt > 0) {
          while (schedrowCnt < 25) {
            schedRowDataV.addElement(emptyV);
            schedrowCnt++;
          }
        }
      }
      catch (Exception getschedex) {
        System.out.println("in method getSched(), exception getschedex is:  " + getschedex);
        showDialog getschedexshowdialog = new showDialog(getContentPane(),
                                                         "Problem getting schedule\n\nERROR:\n\n" + getschedex.getMessage(), true);
      }
      catch (OutOfMemoryError err) {
        System.err.println("in scBlockAreaQuickLoad.java, method getSched(), exception OutOfMemoryError - err is:  " + err);
      }
    }

    /**
     * Runs a query into CentralQuery. On an SQLException the chain is walked without output and
     * CentralQuery keeps its previous result; other exceptions are printed and shown together with
     * the query text.
     */
    private void Query(String Query) {
        try {
          try {
            CentralQuery = dl.executeQuery(Query, false);
          }
          catch (SQLException e) {
            SQLException ex = e;
            for ( ; ex != null; ex = ex.getNextException()) {
              String message3 = "SQL Exception Actual Query Time(line 2277): " +
                  ex.getMessage();
            }
            return;
          }
		}
		catch(Exception queryex) {
		  queryex.printStackTrace();
		  System.out.println("in scBlockAreaQuickLoad.java, method Query(), exception queryex is:  " + queryex);
		  showDialog queryexshowdialog = new showDialog(getContentPane(), 
														"Query error:\n\n" + queryex.getMessage()+
														"\n\nQuery was:\n\n" + Query, true);			
		}
		catch(OutOfMemoryError err) {
		  err.printStackTrace();
		  System.err.println("in scBlockAreaQuickLoad.java, method Query(), exception OutOfMemoryError - err is:  " + err);
		}
	}

    /**
     * Same as Query for CentralQuery2; it also prints each query before running it.
     */
    private void Query2(String Query) {
		try {
		  System.out.println("****** inside Query2(String Query), Query is:  " + Query);
          try {
            CentralQuery2 = dl.executeQuery(Query, false);
          }
          catch (SQLException e) {
            SQLException ex = e;
            for ( ; ex != null; ex = ex.getNextException()) {
              String message3 = "SQL Exception Actual Query Time(line 2277): " +
                  ex.getMessage();
            }
            return;
          }
		}

		catch(Exception query2ex) {
		  System.out.println("in scBlockAreaQuickLoad.java, method Query2(), exception query2ex is:  " + query2ex);
		  showDialog query2exshowdialog = new showDialog(getContentPane(), 
														 "Query2 error:\n\n" + query2ex.getMessage()+
														 "\n\nQuery was:\n\n" + Query, true);			
		}
		catch(OutOfMemoryError err) {
		  System.err.println("in scBlockAreaQuickLoad.java, method Query2(), exception OutOfMemoryError - err is:  " + err);
		}
    }

    /**
     * Same as Query, but fills NoQuery.
     */
    private void NoQuery(String Query) {
	  try {
        try {
          NoQuery = dl.executeQuery(Query, false);
        }
        catch (SQLException e) {
          SQLException ex = e;
          for ( ; ex != null; ex = ex.getNextException()) {
            String message3 = "SQL Exception Actual Query Time(line 2277): " +
                ex.getMessage();
          }
          return;
        }
      }
	  
      catch(Exception noqueryex) {
		System.out.println("in scBlockAreaQuickLoad.java, method NoQuery(), exception noqueryex is:  " + noqueryex);
        showDialog noqueryexshowdialog = new showDialog(getContentPane(), 
														"NoQuery error:\n\n" + noqueryex.getMessage()+
														"\n\nQuery was:\n\n" + Query, true);

      }
	  
      catch(OutOfMemoryError err) {
		System.err.println("in scBlockAreaQuickLoad.java, method NoQuery(), exception OutOfMemoryError - err is:  " + err);
      }
	}

    /**
     * Runs an insert, update or delete after the "RW" check and returns the number of affected
     * rows. A denied or failed statement returns 0 after a message, which TableAction and
     * insertCourse use to tell whether anything changed.
     */
    private int Execute(String Exe) {
      int rowCount = 0;
	  
	  try {
		if ( ! Permit.equals("RW") ) {
		  JOptionPane.showMessageDialog(this,
		  "Permission Denied. Contact your Administrator if you feel this is incorrect.",
										"ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
		  return 0;
		}
	  
		try {
		  rowCount = dl.executeUpdate(Exe, false);
		}
		catch(Exception exeerrorex) {
		  exeerrorex.printStackTrace();
		  System.out.println("in Execute, exception exeerrorex is:  " + exeerrorex.getMessage());
        showDialog exeerrorexshowdialog = new showDialog(getContentPane(), "DBase Execute error:\n\n" + exeerrorex.getMessage(), true);

		}
	  }
      catch(Exception Executeex) {
		System.out.println("in scBlockAreaQuickLoad.java, method Execute(), exception Executeex is:  " + Executeex.getMessage());
        showDialog Executeexshowdialog = new showDialog(getContentPane(), 
														"Execute error:\n\n" + Executeex.getMessage()+
														"\n\n'Exe' was:\n\n" + Exe, true);
      }
	  
      catch(OutOfMemoryError err) {
		System.err.println("in scBlockAreaQuickLoad.java, method Execute(), exception OutOfMemoryError - err is:  " + err);
      }
      return rowCount;
    }

    /**
     * Read-only table model over a two-dimensional array, which objArray.fixVector builds from the
     * row vectors, the row count and the header count.
     */
    class schedTableModel extends AbstractTableModel {
        public schedTableModel(Vector listVector, Vector head) {
              	data = objArray.fixVector(listVector, listVector.size(), head.size());
            	headers = head;
        }
        public int getRowCount() {
            int rowlength=0;
            try {
                rowlength = data.length;

            } catch (NullPointerException npe) {
				System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
        }
        public int getColumnCount() { return headers.size(); }
        public Object getValueAt(int row,int col) {
            // Indexes greater than the row or column count give ""; any other index reads the
            // array directly.
            if (row > getRowCount() || col > getColumnCount()) {
                return "";
            }
            else {
            	Object value = data[row][col];
				return value;

            }
        }
        public String getColumnName(int col) { 
        	String s = (String)headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
            	s = "";
            }
            return s; 
        }
        /**
         * Each column's class is the class of its value in row 0.
         */
        public Class getColumnClass(int c) { return getValueAt(0,c).getClass(); }
        public boolean isCellEditable(int row, int col) { return false;}


        public void setValueAt(Object value, int row, int col) {
            // Writes beyond the counts are dropped; other writes change the array and notify the
            // table so that cell repaints.
            if (row > getRowCount() || col > getColumnCount()) {

            }
            else {
                data[row][col] = value;
                fireTableCellUpdated(row,col);
            }
        }
        /**
         * Built once in the constructor; cells change in place and rows are never added.
         */
        private Object[][] data = null;
        private Vector headers = null;
    }

    /**
     * Starts one save: resets the per-save flags and inserts into the given table. A save into
     * table 1 or 3 is repeated into table 2 or 4 only when copyGP1GP2 is on, the course is not
     * half credit, and the first insert completed without opening the add/replace dialog; opening
     * it returns with wasRotated still set.
     */
    private void displaySavedSchedule(int table, int row, String classCount,
									  String Period, String Teacher,
									  String Room, String Course, String Section, String Dow)
    {
        originalPeriod = Period;
		alreadyChecked = false;
        finished = false;
        wasRotated = false;
		
        Insert = false;
        switch (table) {
        case 1:
            insertCourse(schedModel1, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);

            if (copyGP1GP2 && !wasRotated && !half) {
                insertCourse(schedModel2, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
            }
            break;
        case 2:
            insertCourse(schedModel2, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
            break;
        case 3:
            insertCourse(schedModel3, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
            if (copyGP1GP2 && !wasRotated && !half) {
                insertCourse(schedModel4, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);

            }
            break;
        case 4:
            insertCourse(schedModel4, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
            break;
        }
    }

    /**
     * Reads a cell from table 1 to 4; any other number or any error gives "".
     */
    private Object getTableValue(int table, int row, int col) {
      Object retValue = "";
      try {
        try {
          switch (table) {
            case 1:
            retValue = schedTable1.getValueAt(row, col);
            break;
            case 2:
            retValue = schedTable2.getValueAt(row, col);
            break;
            case 3:
            retValue = schedTable3.getValueAt(row, col);
            break;
            case 4:
            retValue = schedTable4.getValueAt(row, col);
            break;
            default:
            break;
          }
        }
        catch (NullPointerException npe) {
        }
      }
      catch (ArrayIndexOutOfBoundsException aioobe) {}
      catch(Exception exc) {

      }
      return retValue;
    }

	/*
	 * Inserts a course into a block: checks permissions, finds the right row,
	 * asks whether to add or replace when the period is already taken, and
	 * writes the block record to the database.
	 */
	public void insertCourse(schedTableModel model, int table, int row, String Section, String stuCount, String Teacher, String Course, String Room, String Period, String dow)
	{
		// Nothing happens once an add/replace choice has finished (finished) or for an empty
		// section. The parameters Period, Room, Course, Teacher and Section hide the fields of the
		// same names, so the trimming and clearing below change only the arguments. Column 6 and
		// bldow take the field Dow, not the dow argument.
		if (!Permit.equals("RW"))
		{
			JOptionPane.showMessageDialog(this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		if (finished)
			return;
		if (Section.length() < 1)
			return;
		// If the row already holds the entry's period, it is kept. Otherwise the loop looks for
		// the first row with a blank period, or a row of that period with a blank section; a row
		// of that period holding a section sets the row from updateRow, and the scan goes on.
		// Example: saving period 03 when row 2 holds 03 with a section and row 8 is blank ends at
		// row 8.
		String tmpcpS = model.getValueAt(row, 0).toString();
		if (tmpcpS == null)
			tmpcpS = "";
		tmpcpS = tmpcpS.trim();
		int nrowI = row;
		if (!tmpcpS.equals(originalPeriod))
		{
			try
			{
				for (int tI = 0; tI < model.getRowCount(); tI++)
				{
					String tcpS = model.getValueAt(tI, 0).toString();
					if (tcpS == null)
						tcpS = "";
					tcpS = tcpS.trim();
					if (tcpS.equals(""))
					{
						nrowI = tI;
						break;
					}
					if (tcpS.equals(originalPeriod))
					{
						String sectchkS = model.getValueAt(tI, 5).toString();
						if (sectchkS == null)
							sectchkS = "";
						sectchkS = sectchkS.trim();
						if (sectchkS.equals(""))
						{
							nrowI = tI;
							break;
						}
						// send to special method that uses section to figure
						// out what row it needs to be sent to, and returns

						if (table == 1)
						{
							nrowI = updateRow(schedTable1);
						}
						else if (table == 2)
						{
							nrowI = updateRow(schedTable2);
						}

						else if (table == 3)
						{
							nrowI = updateRow(schedTable3);
						}

						else if (table == 4)
							nrowI = updateRow(schedTable4);
					}
				}
			}
			catch (Exception findcorrectrow)
			{
				System.out.println("exception findcorrectrow is:  " + findcorrectrow.toString());
			}
		}
		row = nrowI;
		univRow = row;
		univTable = table;
		if (row < 0)
			row = OriginalRow;

		String check = "";
		try
		{
			// check is the section now in the target row; a row beyond the model's count is read
			// through the JTable instead.
			if (model == null || model.getRowCount() < row)
			{
				check = getTableValue(table, row, 5).toString().trim();
			}
			else
			{
				try
				{
					check = model.getValueAt(row, 5).toString().trim();
				}
				catch (ArrayIndexOutOfBoundsException aioobe)
				{
					// its ok, just assume it was blank
				}
			}
			oldSection = check;
		}
		catch (NullPointerException npe)
		{
			check = "";
		}
		// An occupied row opens the add/replace dialog once. The entry is kept in the univ fields,
		// wasRotated is set so the handlers' own calls skip this step, and the method returns;
		// nothing is written until the user picks.
		if (check.length() > 0)
		{
			if (!wasRotated)
			{
				firstRow = row;
				wasRotated = true;
				univSec = Section;
				univStu = stuCount;
				univTea = Teacher;
				univCor = Course;
				univRoom = Room;
				univPerd = Period;
				univDow = dow;
				if (fillDialog != null)
					fillDialog.dispose();
				fillDialog = new JDialog();
				fillDialog.getContentPane().setLayout(new GridLayout(2, 1));
				fillDialog.getContentPane().setBackground(panelbg);
				insertNew = new JCheckBox();
				replaceOld = new JCheckBox();
				insertNew.setBackground(panelbg);
				insertNew.setForeground(yellowColor);
				replaceOld.setBackground(panelbg);
				replaceOld.setForeground(yellowColor);
				insertNew.setText("A COURSE IS ALREADY TAUGHT IN " + Period + " PERIOD.  CLICK TO ADD COURSE IN THE SAME PERIOD.");
				replaceOld.setText("REPLACE COURSE ALSO TAUGHT DURING " + Period + " PERIOD.");
				originalPeriod = Period;
				insertNew.setSelected(false);
				replaceOld.setSelected(false);
				fillDialog.getContentPane().add(insertNew);
				fillDialog.getContentPane().add(replaceOld);
				fillDialog.setTitle("Entering/Altering Schedules Into " + Table + " Semester");
				// Replace removes any existing row of the new section in this table, then inserts
				// at ReplaceRow with Insert false, so that insert also deletes the section that
				// held the row. For a full-credit course with copyGP1GP2 on, table 2 or 4 gets the
				// same. finished is set afterwards so no further insert runs for this save.
				replaceOld.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mousePressed(MouseEvent me)
					{
						wasRotated = true;
						Insert = false;
						originalPeriod = univPerd;
						univRow = ReplaceRow;
						try
						{
							deleteSectionFromBlock(UniversalBlockNo, univSec, univTable);
						}
						catch (Exception delexisting)
						{
							delexisting.printStackTrace();
						}
						switch (univTable)
						{
							case 1:
								insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								if (copyGP1GP2 && !half)
								{
									wasRotated = true;
									insertCourse(schedModel2, univTable + 1, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								}
								break;
							case 2:
								insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								break;
							case 3:
								insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								if (copyGP1GP2 && !half)
								{
									wasRotated = true;
									insertCourse(schedModel4, univTable + 1, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								}
								break;
							case 4:
								insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								break;
						}
						fillDialog.dispose();
						finished = true;
					}
				});
				// Add keeps the existing section and puts the new one in the first free row from
				// row 8, found by updateRow. The paired table gets it at firstRow with wasGPed
				// set, which moves it to that table's first free row from row 8 when firstRow is
				// occupied there.
				insertNew.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mousePressed(MouseEvent me)
					{
						originalPeriod = univPerd;
						wasRotated = true;
						Insert = true;
						try
						{
							deleteSectionFromBlock(UniversalBlockNo, univSec, univTable);
						}
						catch (Exception delexisting)
						{
							delexisting.printStackTrace();
						}

						switch (univTable)
						{
							case 1:
								univRow = updateRow(schedTable1);
								break;
							case 2:
								univRow = updateRow(schedTable2);
								break;
							case 3:
								univRow = updateRow(schedTable3);
								break;
							case 4:
								univRow = updateRow(schedTable4);
								break;
						}
						switch (univTable)
						{
							case 1:
								insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								if (copyGP1GP2 && !half)
								{
									wasRotated = true;
									wasGPed = true;
									insertCourse(schedModel2, univTable + 1, firstRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
									wasGPed = false;
								}
								break;
							case 2:
								insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								break;
							case 3:
								insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								if (copyGP1GP2 && !half)
								{
									wasRotated = true;
									wasGPed = true;
									insertCourse(schedModel4, univTable + 1, firstRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
									wasGPed = false;
								}
								break;
							case 4:
								insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
								break;
						}
						finished = true;
						fillDialog.removeAll();
						fillDialog.dispose();
					}
				});
				fillDialog.setBounds(30, 150, 570, 100);
				fillDialog.setVisible(true);
				return;
			}
		}
		// Paired-table insert of an add: a half-credit course writes nothing; otherwise tables 2
		// and 4 move to their first free row from row 8.
		if (wasGPed && check.length() > 0)
		{
			if (half)
				return;
			switch (table)
			{
				case 2:
					row = updateRow(schedTable2);
					break;
				case 4:
					row = updateRow(schedTable4);
					break;
			}
			wasGPed = false;
		}
		try
		{
			// Any earlier blocks row of this section in this table is deleted and cleared from the
			// display, so saving a section again moves it instead of adding a second row.
			deleteSectionFromBlock(UniversalBlockNo, Section, table);
		}
		catch (Exception delexisting)
		{
			delexisting.printStackTrace();
		}
		if (model == null)
		{
			System.out.println("null model");
			switch (table)
			{
				case 1:
					insertTableValues(schedTable1, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 1);
					break;
				case 2:
					insertTableValues(schedTable2, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 2);
					break;
				case 3:
					insertTableValues(schedTable3, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 3);
					break;
				case 4:
					insertTableValues(schedTable4, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 4);
					break;
			}
		}
		else
		{
			if (row < 0)
			{
				// Example: with no row found, originalPeriod "03" gives row 3.
				String perc = originalPeriod.substring(1, originalPeriod.length());
				row = Integer.parseInt(perc);

			}

			if (model != null)
			{
				oldSection = model.getValueAt(row, 5).toString().trim();
			}
			// The same row search as above runs again against the row now chosen.
			String currcpS = model.getValueAt(row, 0).toString();
			if (currcpS == null)
				currcpS = "";
			currcpS = currcpS.trim();
			int newrowI = row;
			if (!currcpS.equals(originalPeriod))
			{
				try
				{
					for (int tI = 0; tI < model.getRowCount(); tI++)
					{
						String tcpS = model.getValueAt(tI, 0).toString();
						if (tcpS == null)
							tcpS = "";
						tcpS = tcpS.trim();
						if (tcpS.equals(""))
						{
							newrowI = tI;
							break;
						}
						if (tcpS.equals(originalPeriod))
						{
							String sectchkS = model.getValueAt(tI, 5).toString();
							if (sectchkS == null)
								sectchkS = "";
							sectchkS = sectchkS.trim();
							if (sectchkS.equals(""))
							{
								newrowI = tI;
								break;
							}

							// send to special method that uses section to figure
							// out what row it needs to be sent to, and returns

							if (table == 1)
							{
								newrowI = updateRow(schedTable1);
							}
							else if (table == 2)
							{
								newrowI = updateRow(schedTable2);
							}

							else if (table == 3)
							{
								newrowI = updateRow(schedTable3);
							}

							else if (table == 4)
								newrowI = updateRow(schedTable4);
						}
					}
				}
				catch (Exception findcorrectrow)
				{
					System.out.println("exception findcorrectrow is:  " + findcorrectrow.toString());
				}
			}
			try
			{
				model.setValueAt(originalPeriod, newrowI, 0);
				model.setValueAt(Room, newrowI, 1);
				model.setValueAt(Course, newrowI, 2);
				model.setValueAt(Teacher, newrowI, 3);
				model.setValueAt(stuCount, newrowI, 4);
				model.setValueAt(Section, newrowI, 5);
				model.setValueAt(Dow, newrowI, 6);
				row = newrowI;
			}
			catch (Exception insnewrowerr)
			{
				System.out.println("exception insnewrowerr is:  " + insnewrowerr.toString());
			}

		}
		// The header columns of any existing row of the block are reused for the new row; valid
		// records whether such a row exists.
		String SelectS = "SELECT blname, blhroom, blhrgrade, blhrtea, " + "blhrcorpd, blhrcorgp, blwriter, "
				+ " blhrload, blcreate, blnotes, blbool1, blchar0 " + " FROM blocks WHERE blyear='" + UniversalYear + "' and blno = " + UniversalBlockNo + " and blschool = '" + UniversalSchool
				+ "' and bldistrict = '" + UniversalDistrict + "'";
		Query(SelectS);
		boolean valid = false;
		try
		{
			CentralQuery.last();
			if (CentralQuery.getRow() > 0)
				valid = true;
			CentralQuery.first();
		}
		catch (NullPointerException npe)
		{
		}
		catch (SQLException sqle)
		{
		}

		String time = getLDate().trim();

		String InsertS = "";
		time = mutil.trimData(time, 22);
		UniversalSchool = mutil.trimData(UniversalSchool, 12);
		UniversalDistrict = mutil.trimData(UniversalDistrict, 4);
		// Grade falls back from the field grade to blockGrade and then to scBlockQuickLoad.grade,
		// and is cut to two characters, e.g. "12A" becomes "12".
		if (grade == null)
			grade = "";

		grade = grade.trim();

		if (grade.equals(""))
			grade = blockGrade;

		if (grade == null)
			grade = "";

		grade = grade.trim();

		if (grade.equals(""))
		{
			try
			{
				grade = scBlockQuickLoad.grade;
				if (grade == null)
					grade = "";
				grade = grade.trim();
			}
			catch (Exception getgd)
			{
				getgd.printStackTrace();
			}
		}

		if (grade.length() > 2)
		{
			try
			{
				grade = grade.substring(0, 2);
			}
			catch (Exception pgd)
			{
				pgd.printStackTrace();
			}
		}
		grade = mutil.trimData(grade, 2);
		String bname = blname;
		bname = mutil.trimData(bname, 25);
		// Room, teacher and teacher ID come from the form fields when filled, otherwise from
		// HRoom, HRTea and hteaid.
		String broom = roomField.getText();
		broom = mutil.trimData(broom, 9);
		if (broom.equals(""))
		{
			broom = HRoom;
			broom = mutil.trimData(broom, 9);
		}
		String btea = teaField.getText();
		btea = mutil.trimData(btea, 25);
		if (btea.equals(""))
		{
			btea = HRTea;
			btea = mutil.trimData(btea, 25);
		}
		String bteaid = hrteaidField.getText();
		if (bteaid == null)
			bteaid = "";
		bteaid = bteaid.trim();
		bteaid = mutil.trimData(bteaid, 9);
		if (bteaid.equals(""))
		{
			bteaid = hteaid;
			bteaid = mutil.trimData(bteaid, 9);
		}

		// Both periods take the combo text before its first space, with "1" and "2" when the boxes
		// are empty or fail.
		String blkhrcorpd = "1";
		String blkhrcorgp = "2";
		try
		{

			blkhrcorpd = GPFieldC.getSelectedItem().toString();
			int indexSpace = blkhrcorpd.indexOf(" ", 0);
			if (indexSpace > -1)
				blkhrcorpd = blkhrcorpd.substring(0, indexSpace);
		}
		catch (Exception npe)
		{
			blkhrcorpd = "1";
		}
		try
		{
			blkhrcorgp = periodFieldC.getSelectedItem().toString();
			int indexSpace = blkhrcorgp.indexOf(" ", 0);
			if (indexSpace > -1)
				blkhrcorgp = blkhrcorgp.substring(0, indexSpace);
		}
		catch (Exception npe)
		{
			blkhrcorgp = "2";
		}
		blkhrcorpd = mutil.trimData(blkhrcorpd, 2);
		blkhrcorgp = mutil.trimData(blkhrcorgp, 2);
		// For an existing block, writer, capacity, notes and carry-over flag come from its header
		// row; for the first row of a new block, notes and flag come from the form and writer and
		// capacity default to "" and "0".
		String bwrit = "";
		if (valid)
			bwrit = getCentralValue("blwriter");
		bwrit = mutil.trimData(bwrit, 12);
		String blkhrload = "0";
		if (valid)
			blkhrload = getCentralValue("blhrload");
		if (blkhrload == null)
			blkhrload = "";
		blkhrload = blkhrload.trim();
		if (blkhrload.equals(""))
			blkhrload = "0";
		String create = time;
		if (create == null)
			create = "";
		create = create.trim();
		String bnotes = "";
		if (valid)
			bnotes = getCentralValue("blnotes");
		else
		{
			try
			{
				bnotes = CommentsArea.getText();
			}
			catch (Exception gnotes)
			{
				gnotes.printStackTrace();
			}
		}
		if (bnotes == null)
			bnotes = "";
		bnotes = bnotes.trim();
		if (bnotes.equals(""))
			bnotes = blockNotesS;
		bnotes = validateComments(bnotes);

		UniversalYear = mutil.trimData(UniversalYear, 4);
		String bbool1 = "Y";
		if (valid)
			bbool1 = getCentralValue("blbool1");
		else
		{
			try
			{
				boolean carB = autoCarryOver.isSelected();
				if (carB == false)
					bbool1 = "N";
			}
			catch (Exception gcarry)
			{
				gcarry.printStackTrace();
			}
		}
		bbool1 = mutil.trimData(bbool1, 1);
		Period = mutil.trimData(Period, 2);
		Room = mutil.trimData(Room, 9);
		Course = mutil.trimData(Course, 25);
		Teacher = mutil.trimData(Teacher, 25);
		Section = mutil.trimData(Section, 12);
		Dow = mutil.trimData(Dow, 9);
		// stuCount is put into the SQL unquoted, like blhrload and the block number, so all three
		// must be numeric text.
		String mschedldcntS = stuCount;
		if (mschedldcntS == null)
			mschedldcntS = "";
		mschedldcntS = mschedldcntS.trim();
		// Text values are quoted through sqlText; blbool2 is always 'N', blcorgp is the table
		// number, and blchange and blcreate both get the same timestamp.
		InsertS = "INSERT INTO blocks (blno,blschool,bldistrict,blname, blhroom, blhrgrade, blhrtea, "
				+ "blhrcorpd, blhrcorgp, blyear, blwriter, blhrload, blchange, blcreate, blnotes, "
				+ "blbool1, blbool2, blcorgp, blcorpd, blroom, blcor, bltea, blload, blresec, bldow, blchar0)  VALUES ("
				+ UniversalBlockNo + ", '" + sqlText(UniversalSchool) + "', '" + sqlText(UniversalDistrict) + "', '" + sqlText(bname) + "', '" + sqlText(broom) + "', '" + sqlText(grade) + "', '" + sqlText(btea) + "', '" + sqlText(blkhrcorpd) + "', '"
				+ sqlText(blkhrcorgp) + "', '" + sqlText(UniversalYear) + "', '" + sqlText(bwrit) + "', " + blkhrload + ", '" + sqlText(time) + "', '" + sqlText(create) + "', '" + sqlText(bnotes) + "', '" + sqlText(bbool1) + "', 'N', '" + table + "', '" + sqlText(Period)
				+ "', '" + sqlText(Room) + "', '" + sqlText(Course) + "', '" + sqlText(Teacher) + "', " + mschedldcntS + ", '" + sqlText(Section) + "', '" + sqlText(Dow) + "','" + sqlText(bteaid) + "')";
		if (UniversalBlockNo == null)
			UniversalBlockNo = "";
		UniversalBlockNo = UniversalBlockNo.trim();
		// A replacement deletes the row of oldSection in this table first; with Insert true (add),
		// the old section stays.
		if (!Insert && !UniversalBlockNo.equals(""))
		{
			// a replacement removes the old section first
			String replaceS = "DELETE FROM blocks WHERE " + "blyear='" + UniversalYear + "' and blresec = '" + oldSection + "' and blno = " + UniversalBlockNo + " and blcorgp = '" + table
					+ "' " + "and blschool = '" + UniversalSchool + "' " + "and bldistrict = '" + UniversalDistrict + "' ";

			Execute(replaceS);

		}

		int insI = Execute(InsertS);
		// After a successful insert the title is redrawn, now showing the block number.
		if (insI > 0)
		{
			try
			{
				if (HRTea.length() > 0)
					blockDeDial.setTitle("HRM:" + HRTea + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockAreaQuickLoad " + getVersion());
				else
					blockDeDial.setTitle("BNM:" + htea + "  " + blname.trim() + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockAreaQuickLoad " + getVersion());
			}
			catch (Exception setblk)
			{
				setblk.printStackTrace();
			}

		}
		// These clear only the arguments; wasRotated is reset so the next insert may ask again.
		Period = "";
		Room = "";
		Course = "";
		Teacher = "";
		stuCount = "";
		Section = "";
		dow = "";
		wasRotated = false;
	}

	// doubles single quotes so the value stays inside its SQL literal; null is kept as null
	private String sqlText(String s)
	{
		return (s == null) ? null : s.replace("'", "''");
	}

    ///////////////////////////////////////////////////////////////////////////
	private void insertTableValues(JTable thisTable,int row, String originalPeriod,String Room, String Course, String Teacher, String stuCount, String Section, String dow, int intablenumI)
	{
		System.out.println("*** INSIDE OF 'insertTableValues' b/c");
		System.out.println("*** the table model was null and need some way to get information");

		if (row<0) return;

		try
		{
			//gather info from the changed table
			String currcpS = (thisTable.getModel().getValueAt(row, 0)).toString();
			if (currcpS==null) currcpS = "";
			currcpS = currcpS.trim();

			int newrowI = row;
			if (!currcpS.equals(originalPeriod))
			{
				//the row holds a different period, so look for another row to use
				try
				{
					for (int tI=0;tI<thisTable.getRowCount();tI++)
					{
						//use the first row with an empty period, or a row of this period with an empty section
						String tcpS = (thisTable.getModel().getValueAt(tI, 0)).toString();
						if (tcpS==null) tcpS = "";
						tcpS = tcpS.trim();
						if (tcpS.equals(""))
						{
							//if we get to here, then we have found the first row which is empty in terms of period
							newrowI = tI;
							break;
						}
						else
						{
							//if we get to here, we have the right period
							if (tcpS.equals(originalPeriod))
							{
								//now check the section
								String sectchkS = "";
								Object sectobj = null;
								sectobj = getTableValue(intablenumI,tI,5);
								if (sectobj!=null) sectchkS = (String)sectobj;
								if (sectchkS==null) sectchkS = "";
								sectchkS = sectchkS.trim();
								if (sectchkS.equals(""))
								{
									//if we get to here, then we have found the first row which is empty in terms of section
									newrowI = tI;
									break;
								}
								else
								{
									//the section is already taken, so use the first free row after the fixed rows
									int rowtoaccelI = updateRow(thisTable);

									newrowI = rowtoaccelI;
								}
							}
						}
					}
				}
				catch (Exception findcorrectrow2)
				{
					System.out.println("exception findcorrectrow2 is:  " + findcorrectrow2.toString());
				}
			}

			//write the values into the chosen row
			thisTable.getModel().setValueAt(originalPeriod, newrowI, 0);
			thisTable.getModel().setValueAt(Room, newrowI, 1);
			thisTable.getModel().setValueAt(Course, newrowI, 2);
			thisTable.getModel().setValueAt(Teacher, newrowI, 3);
			thisTable.getModel().setValueAt(stuCount, newrowI, 4);
			thisTable.getModel().setValueAt(Section, newrowI, 5);
			thisTable.getModel().setValueAt(dow, newrowI, 6);

			row = newrowI;
		}
		catch (ArrayIndexOutOfBoundsException aioobe)
		{
		}
	}

	//returns the first row from row 8 on whose first column is empty
	private int updateRow(JTable tempTable)
	{
		// Example: rows 8 and 9 hold extra sections and row 10 is blank, so the loop reads rows 8,
		// 9 and 10, stops with spot at 11 and returns 10. Blank text counts the same as null.
		int spot = 8;
		Object check = null;
		do
		{
			try
			{
				check = tempTable.getValueAt(spot,0);
			}
			catch (NullPointerException npe)
			{

			}
			if (check != null)
			{
				if(check.toString().trim().length() < 1)
				{
					check = null;
				}
			}
			spot++;
		}while(check != null);
		spot--;

		return spot;
	}

	/**
	 * Builds a timestamp three seconds ahead of now: the date as MM/dd/yy, then two spaces, then
	 * the time as 12-hour hh:mm:ss with a trailing space and no AM/PM, 19 characters in all.
	 */
	private String getLDate()
	{
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;

		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND,3);


		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		repdate = currdate + " " + currtime;
		return repdate;

	}

	private String getNewBlockNumber()
	{
		// Reads every non-null block number for the year, across all schools and districts, and
		// starts from the last one in blno order.
		String newBlock = "";
		String Select = "SELECT blno FROM blocks WHERE blyear=? and " + "blno IS NOT NULL ORDER BY blno";

		try
		{
			PreparedStatement blPS = dl.prepareStatement(Select, false);
			blPS.setString(1, UniversalYear);
			resEmpsubRS = blPS.executeQuery();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println("SQL Exception Emp Sub Query: " + e.getMessage());
			System.out.println("EmpQuery in error is:  " + Select);
		}

		//the new block number is the highest one plus two, skipping numbers that end in 0
		int bk = 500;
		int count = 2;

		try
		{
			try
			{

				String block;
				// Example: a last block of 27 gives 29; 498 gives 500, which ends in 0 and becomes
				// 501. A value shorter than two characters makes the loop step back; if the
				// previous one is short too, "11" is used and gives 13. A null value gives 700 and
				// so 702; a null result set gives "100", an SQLException "200", and a value that
				// does not parse gives "".
				resEmpsubRS.last();

				block = "";
				try
				{

					try
					{
						try
						{
							block = resEmpsubRS.getString("blno").toString().trim();
							while (block.length() < 2)
							{
								resEmpsubRS.previous();
								try
								{
									block = resEmpsubRS.getString("blno").toString().trim();
									if (block.length() < 2)
										block = "11";
								}
								catch (NullPointerException npe)
								{
									block = "700";
								}
							}

						}
						catch (NullPointerException npe)
						{
							block = "700";
						}
					}
					catch (Exception exc)
					{
						System.out.println(block);
					}
					bk = Integer.parseInt(block);
					bk = bk + count;
					newBlock = new Integer(bk).toString().trim();

					if (newBlock.endsWith("0"))
					{
						bk = bk + 1;
						newBlock = new Integer(bk).toString().trim();
					}

				}
				catch (Exception exc)
				{

				}

			}
			catch (NullPointerException npe)
			{
				newBlock = "100";
			}
		}
		catch (SQLException sqle)
		{
			newBlock = "200";
		}
		catch (Exception exc)
		{
			newBlock = "300";
		}

		return newBlock;
	}

	private String padZeros(String nos, int length)
	{
		String value = nos;
		for (int i = 0; i < length; i++)
			value = "0" + value;
		value = value.substring(0, length);
		return value;

	}

	/**
	 * Reads a column from resEmpsubRS, trimmed; a missing, failing or "null" value gives "000".
	 */
	private String getNoValue(String field)
	{
		String value = "000";

		try
		{
			value = resEmpsubRS.getString(field).trim();
			if (value == null || value.equals("null"))
				return "000";
			else
				return value;
		}
		catch (NullPointerException npe)
		{
			return "000";
		}
		catch (SQLException sqle)
		{
			return "000";
		}
	}

	/**
	 * Counts the students in a section for one table: distinct stsidno in schedprd for the year,
	 * district, school, section and scgrdprd equal to the table number, joined to stu0001 rows
	 * whose stldate is empty or after today. The count is the row count (last() then getRow()) as
	 * text, e.g. three students give "3"; a failed query gives "1". The result replaces
	 * CentralQuery.
	 */
	private String UpdateCount(String OriginalSection, int GradingPeriod)
	{
		String Sidno = "";
		String lastSidno = "";
		int truthCount = 0;

		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault());
		String tcurrDateS = sdf.format(cal.getTime());
		if (tcurrDateS.equals("")) tcurrDateS = "";
		tcurrDateS = tcurrDateS.trim();

		String SelectS = "SELECT DISTINCT stsidno FROM schedprd, stu0001 WHERE styear = ? and stdistrict = ? and stschool = ? and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) and stu0001.stsidno = schedprd.scsidno and scyear = ? and scdistrict = ? and scschool = ? and scsec = ? and scgrdprd = ?";

		try
		{
			CentralQuery = null;
			PreparedStatement tps = null;

			try
			{
				tps = dl.prepareStatement(SelectS, false);

				tps.setString(1, UniversalYear);
				tps.setString(2, UniversalDistrict);
				tps.setString(3, UniversalSchool);
				tps.setString(4, tcurrDateS);
				tps.setString(5, UniversalYear);
				tps.setString(6, UniversalDistrict);
				tps.setString(7, UniversalSchool);
				tps.setString(8, OriginalSection);
				String gpdS = "";
				gpdS = gpdS + GradingPeriod;
				tps.setString(9, gpdS);

				CentralQuery = tps.executeQuery();
			}
			catch (Exception getstucnt)
			{
				System.out.println("exception getstucnt is:  " + getstucnt.toString());
			}

			try
			{
				try
				{
					CentralQuery.last();
					truthCount = CentralQuery.getRow();
				}
				catch (SQLException sqle)
				{
					truthCount = 1;
				}
			}
			catch (Exception sqle)
			{
				truthCount = 1;
			}
		}
		catch (NullPointerException npe)
		{
			truthCount = 1;
		}

		String newCount = new Integer(truthCount).toString().trim();

		return newCount;
	}

   /**
    * Reformats a date typed into datetxt: six characters MMDDYY become MM/DD/YY, and eight
    * characters without a slash MMDDYYYY become MM/DD/YYYY. The text then goes through GetADate,
    * FormatDate and makeDate, and the result replaces the field's text.
    */
   public void showDate(javax.swing.JTextField datetxt)
	{

		String curDateStr = datetxt.getText();

		if (curDateStr.length() == 6)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "/" + day + "/" + year;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "/" + day + "/" + year;
		}


		if (curDateStr != null) curDateStr = curDateStr.trim();

		SimpleDateFormat dateInFormat = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat dateOutFormat = new SimpleDateFormat("yyyy-MM-dd");

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		datetxt.setText(finDateStr);
	}

	/**
	 * Copies the first six columns (PD to SEC) of every row except the last into a vector of row
	 * vectors, e.g. a 25-row table gives 24 rows of six values; DOW is not kept.
	 */
	private Vector copyOriginalT(JTable tempTable)
	{
		Vector result = new Vector(1,1);
		for (int r=0;r<(tempTable.getRowCount())-1;r++)
		{
			Vector rowCells = new Vector(1,1);
			for (int c=0;c<6;c++)
			{
				rowCells.add(tempTable.getValueAt(r,c));
			}
			result.add(rowCells);
		}

		return result;
	}

	/**
	 * Maps tables 1 to 4 to the resource columns regp1 to regp4, and anything else to regp1, the
	 * same mapping getSched uses for LOD.
	 */
	private String getGroup(int Table)
	{
		String group = "";

		switch (Table)
		{
			case 1:
				group = "regp1";
				break;
			case 2:
				group = "regp2";
				break;
			case 3:
				group = "regp3";
				break;
			case 4:
				group = "regp4";
				break;
			default:
				group = "regp1";
		}

		return group;
	}

 /**
  * Resets UniversalDistrict and UniversalSchool from scBlockQuickLoad's static district and
  * school, then refills roomsV; the rooms query itself filters on schoolDistrictS and
  * schoolNumberS.
  */
 public Vector loadRooms()
 {
	 UniversalDistrict = scBlockQuickLoad.district;
	 UniversalSchool = scBlockQuickLoad.school;
	 getRooms();
	 return roomsV;
  }

 /**
  * Rebuilds teacherV for the pickers and does nothing while schoolNumberS or schoolDistrictS is
  * empty. The list starts with one blank row, then holds one [teacher, staff number, room] row per
  * teacher name longer than one character. Rows come from resource for the district and year,
  * ordered by teacher, and for the school unless it is "700"; of consecutive rows with the same
  * name, only the first is kept.
  */
 private void getTeachers()
 {
	 try
	 {
		 if (schoolNumberS.length() < 1 || schoolDistrictS.length() < 1)  return;

		 teacherV = new Vector(1, 1);
		 Vector rowV = new Vector(1, 1);
		 rowV.addElement("");
		 rowV.addElement("");
		 rowV.addElement("");
		 teacherV.addElement(rowV);
		 rowV = new Vector(1, 1);

		 String SelectS = "SELECT DISTINCT restaffnum, reteacher, reroom FROM resource  WHERE redistrict = ?";
		 if (!schoolNumberS.equals("700"))
		 {
			 	SelectS += " and reschool = ?";
		 }
		 SelectS+= " and reyear = ? ORDER BY reteacher";

		 PreparedStatement teaPS = dl.prepareStatement(SelectS, false);
		 // parmI numbers the placeholders, so the year is placeholder 3 with the school filter and
		 // 2 without it.
		 int parmI = 1;
		 teaPS.setString(parmI++, schoolDistrictS);
		 if (!schoolNumberS.equals("700"))
		 {
			 	teaPS.setString(parmI++, schoolNumberS);
		 }
		 teaPS.setString(parmI, UniversalYear);
		 CentralQuery = teaPS.executeQuery();

		 String teacher = "";
		 String lastteacher = "";
		 try
		 {
			 if (CentralQuery.first())
			 {
				 do
				 {
					 teacher = getValue2("reteacher");
					 if (teacher.length() > 1 && !teacher.equals(lastteacher))
					 {
						 lastteacher = teacher;
						 rowV.addElement(teacher);
						 rowV.addElement(getValue2("restaffnum"));
						 rowV.addElement(getValue2("reroom"));
						 teacherV.addElement(rowV);
						 rowV = new Vector(1, 1);
					 }
				 }
				 while (CentralQuery.next());
		   }
		 }
		 catch (SQLException sqle)
		 {
		 }
	 }
	 catch (Exception getteasex)
	 {
		System.out.println("in getTeachers, exception getteasex is:  " + getteasex);
		new showDialog(getContentPane(), "Problem getting master schedule records.\n\nERROR:\n\n"+ getteasex.getMessage(), true);
	 }
	 catch (OutOfMemoryError err)
	 {
		 System.err.println("in scBlockAreaQuickLoad.java, method getTeachers, exception OutOfMemoryError - err is:  " + err);
	 }
 }

 /**
  * Like getCentralValue but without the "null" text check: a trimmed column from CentralQuery, or
  * "" for a null value or an error.
  */
 private String getValue2(String Field)
 {
	 String Value = "";

	 try
	 {
		 try
		 {
			 Value = CentralQuery.getString(Field).trim();
		 }
		 catch (NullPointerException npe)
		 {
			 Value = "";
		 }
	 }
	 catch (SQLException sqle)
	 {
		 Value = "";
	 }

	 return Value;
 }

   /**
    * Runs a query into resEmpsubRS; an SQLException prints each exception in its chain and the
    * query text, and resEmpsubRS keeps its previous result.
    */
   private void EmpQuery(String Query)
  {
    try
    {
     resEmpsubRS = dl.executeQuery(Query,false);
    }
    catch (SQLException e)
    {
      SQLException ex = e;
      while (ex != null)
      {
        ex.printStackTrace();
        String message3 = "SQL Exception Emp Sub Query: " + ex.getMessage();
        ex = ex.getNextException();
        System.out.println(message3);
      }
      System.out.println("");
      if (Query != null) System.out.println("EmpQuery in error is:  " + Query);
    }
  }

  /**
   * Returns the column named by loadelemS (regp1 to regp4 from getSched) from the first resource
   * row of the section, or "0" when there is none, it is blank, or the query fails. The column
   * name is joined into the SQL text; the other values are bound.
   */
  private String getResoLoad(String inyrS, String indistS, String inschS, String insecS, String loadelemS)
  {
	PreparedStatement rPS = null;

	String rloadS = "0";

	try
	{
		String selS = "select " + loadelemS + " from resource where reyear=? and redistrict=? and reschool=? and resection = ?";

		rPS = dl.prepareStatement(selS,false);

		rPS.setString(1,inyrS);
		rPS.setString(2,indistS);
		rPS.setString(3,inschS);
		rPS.setString(4,insecS);

		ResultSet rRS = rPS.executeQuery();

		if(rRS != null && rRS.first())
		{
			rloadS = rRS.getString(loadelemS);
		}
	}
	catch(Exception getresoldcnt)
	{
		getresoldcnt.printStackTrace();
		System.out.println("exception getresoldcnt is:  " + getresoldcnt.toString());
	}

	if (rloadS==null) rloadS = "";
	rloadS = rloadS.trim();
	if (rloadS.equals("")) rloadS = "0";

	return rloadS;
  }

  public String getOVersion()
  {
	  String IVERSION = "02.15PM.02";
	  return IVERSION;
  }

  public String getVersion()
  {
	  return VERSION;
  }

  /**
   * Notes from both forms and from insertCourse pass through StringUtil.scrub before they are
   * stored.
   */
  private String validateComments(String bvalue)
  {
	  String returnValue = "";

	  returnValue = StringUtil.scrub(bvalue);

	  return returnValue;

  }

 /**
  * Disposes the resource dialog and the block window for a caller that closes this screen; a
  * failure while closing is printed or ignored.
  */
 public void disposeDialogs()
 {
	if (resourceDialog !=null)
	{
		try
		{
			resourceDialog.disposeDialogs();
			resourceDialog.dispose();
			resourceDialog = null;
		}
		catch (Exception closeresodiaex3)
		{
			System.out.println("in scBlockAreaQuickLoad.java, exception closeresodiaex3 is:  " + closeresodiaex3);
		}
	}

	 try
	 {
		 if (blockDeDial !=null)
		 {
			 blockDeDial.dispose();
			 blockDeDial = null;
		 }
	 }
	 catch (Exception closeblockded)
	 {

	 }


 }

 /**
  * Deletes the blocks rows of one section in one table (blcorgp equal to semI) of the block. It is
  * keyed on schoolDistrictS and schoolNumberS rather than the Universal values, and the section is
  * cleared from the display only when a row was deleted. A block number that is not a whole number
  * throws in parseInt, so nothing is deleted.
  */
 private void deleteSectionFromBlock(String blocknoS, String blocksecS,int semI)
 {
	 try
	 {
		 String selS = "delete from blocks where blyear=? and bldistrict=? and blschool=? and blno=? and blresec=? and blcorgp=?";

		 PreparedStatement ps = dl.prepareStatement(selS,false);

		 ps.setString(1,UniversalYear);
		 ps.setString(2,schoolDistrictS);
		 ps.setString(3,schoolNumberS);
		 ps.setInt(4,Integer.parseInt(blocknoS));
		 ps.setString(5,blocksecS);
		 ps.setString(6,String.valueOf(semI));

		 int updcntI = ps.executeUpdate();
		 if(updcntI > 0) removeExistingSectionFromDisplay(semI,blocksecS);
	 }
	 catch (Exception deletesect)
	 {
		 deletesect.printStackTrace();
	 }
 }

 /**
  * Any table number other than 2, 3 or 4 uses table 1. Example: a section found in row 3 clears
  * columns 1 to 6 and keeps period "04"; found in row 9, the whole row is cleared.
  */
 private void removeExistingSectionFromDisplay(int tableI, String sectionS)
 {
	 try
	 {
		JTable mtable = schedTable1;
		if (tableI == 2)
			mtable = schedTable2;
		else
			if (tableI == 3)
				mtable = schedTable3;
			else
				if (tableI == 4)
					mtable = schedTable4;

		for(int rowI = 0; rowI < mtable.getRowCount(); rowI++)
		{
			String sectS = mtable.getModel().getValueAt(rowI,5).toString();
			if(sectS == null) sectS = "";
			sectS = sectS.trim();

			if(sectS.equals(sectionS))
			{
				//the first eight rows keep their period in column 0, later rows are cleared completely
				int startcolI = 1;
				if(rowI > 7) startcolI = 0;

				for(int hI = startcolI; hI < mtable.getColumnCount(); hI++)
				{
					mtable.getModel().setValueAt("",rowI,hI);
				}
			}
		}
	 }
	 catch(Exception removeexist)
	 {
		 removeexist.printStackTrace();
	 }
 }

 public boolean isLastScheduledSection()
 {
	 // Stops as soon as more than one section has been counted, so later tables are not scanned;
	 // zero sections also give false.
	 boolean islastBool = false;

	 //true when exactly one section is scheduled across the four tables

	 int ttlcntI = 0;

	 try
	 {
		 ttlcntI += this.getSectionCount(schedTable1);
		 if(ttlcntI > 1) { return false; }

		 ttlcntI += this.getSectionCount(schedTable2);
		 if(ttlcntI > 1) { return false; }

		 ttlcntI += this.getSectionCount(schedTable3);
		 if(ttlcntI > 1) { return false; }

		 ttlcntI += this.getSectionCount(schedTable4);
		 if(ttlcntI > 1) { return false; }
	 }
	 catch(Exception tgrid)
	 {
		 tgrid.printStackTrace();
	 }

	 if (ttlcntI == 1) islastBool = true;

	 return islastBool;
 }

 /**
  * Counts the rows whose SEC cell (column 5) is not blank.
  */
 private int getSectionCount(JTable schedTable)
 {
	 int rcntI = 0;

	 try
	 {
		 //go through the schedTable looking for the values of the cells at getValueAt(row,5)
		 for(int rI = 0; rI < schedTable.getModel().getRowCount(); rI++)
		 {
			 String rsectS = schedTable.getModel().getValueAt(rI,5).toString();
			 if (rsectS==null) rsectS = "";
			 rsectS = rsectS.trim();

			 if (!rsectS.equals(""))
			 {
				 //increment the count if we find a section
				 rcntI++;
			 }
		 }
	 }
	 catch(Exception cntsects)
	 {
		 cntsects.printStackTrace();
	 }

	 return rcntI;
 }

 /**
  * True when none of the four tables holds a section; an error shows a message and returns false.
  */
 public boolean scheduleIsEmpty()
 {
	 boolean emptyBool = false;

	 try
	 {
		 int sectcntI = getSectionCount(schedTable1);
		 sectcntI += getSectionCount(schedTable2);
		 sectcntI += getSectionCount(schedTable3);
		 sectcntI += getSectionCount(schedTable4);

		 if(sectcntI < 1) { emptyBool = true; }
	 }
	 catch(Exception tsched)
	 {
		 tsched.printStackTrace();
		 new showDialog(getContentPane(), "Problem testing for an empty schedule.\n\nERROR:\n\n"+ tsched.toString(), true);
	 }

	 return emptyBool;
 }

 /**
  * Returns the block window, which is null after disposeDialogs or the close button.
  */
 public JDialog getBlockDetailDialog()
 {
	 return blockDeDial;
 }

	/**
	 * Drops the references held in almost every field so the screen can be collected.
	 * resourceDialog and blockDeDial are not touched, so callers dispose them afterwards.
	 * brightpanelbg is static, so it becomes null for every instance. Afterwards most methods
	 * would meet null fields, so this must be the last call made on the instance.
	 */
	final void closeall(){
	try{	
		  System.out.println("in method closeall() of scBlockAreaQuickLoad.java");
		  this.PrintingString1 = null;
		  this.PrintingString2 = null;
		  this.PrintingString3 = null;
		  this.PrintingString4 = null;
		  
		  this.yesCheckA = null;
		  this.noCheckA = null;
		  this.yesCheckB = null;
		  this.noCheckB = null;
		  this.yesCheckC = null;
		  this.noCheckC = null;
		  this.yesCheckD = null;
		  this.noCheckD = null;
				 
		  this.originalDisplay = null;
		  this.studList = null;
		  this.createCombo = null;
		  this.optionsDialog = null;
		  this.newDialog = null;
		    
		  this.TablePanel = null;
		  this.ButtonPanel = null;
		  this.GeneralPanel = null;
		  		
		  this.panelbg = null;
		  this.yellowColor = null;
		  this.lightBlueColor = null;
		  this.lightGreenColor = null;
		  brightpanelbg = null;
		  this.brightBlueColor = null;
		  this.lightpanelbg = null;
			
		  this.schedTable1 = null;
		  this.schedTable2 = null;
		  this.schedTable3 = null;
		  this.schedTable4 = null;
		
		  this.TableScroll1 = null;
		  this.TableScroll2 = null;
		  this.TableScroll3 = null;
		  this.TableScroll4 = null;
		
	      this.schedColHeadersV = null;
	      this.schedRowDataV = null;
	      this.schedRowV = null;
	      this.extraRowsV = null;
	      this.extraRowV = null;
	      this.orgVector1 = null;
	      this.orgVector2 = null;
	      this.orgVector3 = null;
	      this.orgVector4 = null;

		  this.NoQuery = null;
		  this.rs = null;
		  this.CentralQuery = null;
		  this.CentralQuery2 = null;
				     
	      this.KEY = null;
	    
		  this.oblockName = null;
		  this.oblockGrade = null;
		  this.oHRTea = null;
		  this.oHRoom = null;
		  this.blname = null;
		  this.blockGrade = null;
		  this.HRTea = null;
		  this.HRoom = null;
		  this.Order = null;
		  this.oldSection = null;
				
		  this.blockNumber = null;
		
		  this.yesCopyGP1GP2CB = null; 
		  this.noCopyGP1GP2CB = null; 

		  this.yesShowOnlyGradeCB = null; 
		  this.noShowOnlyGradeCB = null;
		
		  this.yesShowAnyGPCB = null;  
		  this.noShowAnyGPCB = null;
		
		  this.yesSkipLCodesCB = null;  
		  this.noSkipLCodesCB = null;

		  this.yesSchoolCB = null;  
		  this.noSchoolCB = null;
		
		  this.yearVector = null;
		
		  this.gradeFieldC = null;
		  this.periodFieldC = null;
		  this.GPFieldC = null;
	
	      this.autoCarryOver = null;
				     
		  this.NameField = null;
		  this.writerField = null;
		  this.roomField = null;
		  this.teaField = null;
	     
		  this.CommentsArea = null;
		
		  this.ListScroll = null;
		
		  this.Selection3 = null;
		  this.Selection4 = null;
		
		  this.teaDial = null;
		  this.roomsDial = null;
			    
		  this.StaffIDModel = null;
		  this.TeacherModel = null;
		  this.roomsModel = null;
	
		  this.bothScroll = null;
		 
		  this.mainTeaID = null;
		
		  this.roomsList = null;
		  
		  this.hrteaidField = null;
			
		  this.resEmpsubRS = null;
		    
		  this.loadBlocksBox = null;
		    
		  this.blockSizeTC = null;
		  
		  this.UniversalBlockNo = null;
		  
		  this.UniversalSchool = null;
		  this.UniversalDistrict = null;
		  
		  this.UniversalYear = null;
		  
		  this.doubleC = null;
		  
		  this.rowSpot = null;
				  
		  this.period = null;
		  this.room = null;
		  this.course = null;
		  this.section = null;
		  this.teacher = null;
		  this.ChangingBlockNo = null;
		  this.load = null;
		  this.load2 = null;
		  this.dow = null;
		  this.grade = null;
		  
		  this.ChangeResourceCB = null;
		  this.ChangeHeaderCB = null;
		    
		  this.objArray = null;
		    
		  this.schedModel1 = null;
		  this.schedModel2 = null;
		  this.schedModel3 = null;
		  this.schedModel4 = null;
		 
		  this.fillDialog = null;
		  this.insertNew = null;   
		  this.replaceOld = null;
			    
		  this.schoolC = null;
		    
		  this.districtC = null;
		    
		  this.univSec = null;
		  this.univTea = null;
		  this.univCor = null;
		  this.univRoom = null;
		  this.univPerd = null;
		  this.univStu = null;
			
		  this.originalPeriod = null;
		  this.mainName = null;
		  this.count = null;
		  this.univDow = null;
		   			   
		  this.Permit = null;
		  this.ChangeYear = null;
		  this.ChangeSchool = null;
		  this.ChangeDistrict = null;
		  this.duperBlockNo = null;
		    
		  this.parent = null;
		  this.mp = null;
		  this.dl = null;
		  this.mutil = null;
	} catch (Exception closeallerr){
		System.out.println("in method 'closeall()' of scBlockAreaQuickLoad.java, exception closeallerr is: " + " " + closeallerr.getMessage());
	}
	}
}
