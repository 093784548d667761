package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscLoadDisplay;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scBlockAreaQuickLoad extends JFrame {
	private String VERSION = "v11.13.14.1 MLM";
	
	private miscPreferences mp = null;
	private DataLink dl = null;
	private miscJPAMSUtils mutil = null;
	
	public UIButton closeButton = new UIButton("CLOSE", "Close this screen");

	private boolean  Insert = false;
	private boolean  didnewrooms=	 false;
	boolean  SecondAction = false;
	private boolean  half = false;

	private String KEY = "";	
	private boolean  showcommentsBool = false;
	private boolean  resetblknoBool = false;
	private boolean  hasHeaderRecordBool = false;

	private int  ReplaceRow = -1;
	private int  Table = 1; //table number
	private int  OriginalTable = -1;
	private String updatedCount = "";
	private String Period = "", Teacher = "", Room = "",
		Course = "", Section = "", Dow = "";
	private String lastSection = "";
	private String lastRoom = "";
	private String lastPeriods = "";
	private String gGrade = "";
	private boolean  Inserted = false;
	private String htea = "";
	private String lastSchoolNumber = "";
	private String hteaid="";
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	private String headgdS = "";
	private int row = 0;
	private String PrintingString1 = "";
	private String PrintingString2 = "";
	private String PrintingString3 = "";
	private String PrintingString4 = "";
	private String origblocknoS = "";
	private Vector teacherV = new Vector(1, 1);

	private boolean  showdetBool = false;
	private boolean newblock = false;
	private Vector schoolV = new Vector(1, 1);
	private Vector districtV = new Vector(1, 1);
	
	private JCheckBox yesCheckA = new JCheckBox("YES");
	private JCheckBox noCheckA = new JCheckBox("NO");
	private JCheckBox yesCheckB = new JCheckBox("YES");
	private JCheckBox noCheckB = new JCheckBox("NO");
	private JCheckBox yesCheckC = new JCheckBox("YES");
	private JCheckBox noCheckC = new JCheckBox("NO");
	private JCheckBox yesCheckD = new JCheckBox("YES");
	private JCheckBox noCheckD = new JCheckBox("NO");
	private boolean ThirdChoice = true;
	private boolean FourthChoice = true;
	private boolean ACond = true;
	private boolean BCond = false;
	private boolean CCond = false;
	private boolean DCond = true;

	private Master master=null;

	scTeaGridQuickLoad resourceDialog = null;
	private miscLoadDisplay originalDisplay = null;

	private manualReader createCombo = new manualReader();

	private JDialog optionsDialog = new JDialog(), 
		newDialog = null;
		

	private JPanel TablePanel = new JPanel(new GridLayout(2, 2)), 
		ButtonPanel = new JPanel(new GridLayout(1, 9)), 
		GeneralPanel = new JPanel(new GridLayout(3, 1));
	
	public Color panelbg = new Color(102,153,153);
	private Color yellowColor = new Color(250, 251, 206),
			lightBlueColor = new Color(204,255,255), lightGreenColor = new Color(204, 255, 204);
	public Color brightBlueColor = new Color(104, 255, 255);
	private Color lightpanelbg = new Color(204, 255, 204);
	
	private Vector orgVector1 = new Vector(1,1), orgVector2 = new Vector(1,1),
		orgVector3 = new Vector(1,1), orgVector4 = new Vector(1,1);

	private ResultSet NoQuery = null, rs = null, CentralQuery = null, CentralQuery2 = null;

	private boolean  justDeleted = false;
	private boolean  InsertingRotation = false;

	private String oblockName = "", oblockGrade = "", oHRTea = "", oHRoom = "";
	private String blname = "", blockGrade = "", HRTea = "", HRoom = "";
	private String HRTeaIDS = "";
	private String blockNotesS = "";
	private String Order = "";
	private String oldSection = "";
	private int spot = 0;
	private int schedrowCnt = 0, 
		schedcolCnt = 0, schedMaxCol = 0;
	private int lastPeriod = -1, repeatCount = 0, FinalRepeatCount = 0,
		repeatCount1 = 0, repeatCount2 = 0, 
		repeatCount3 = 0, repeatCount4 = 0, 
		rotatingRow = 0, ComparedSpot = 0;
	private int smallHeight = 50;	
	private String blockNumber = "";
	private JCheckBox yesCopyGP1GP2CB = new JCheckBox("YES", true);
	private JCheckBox noCopyGP1GP2CB = new JCheckBox("NO", false);
	private JCheckBox yesShowOnlyGradeCB = new JCheckBox("YES");
	private JCheckBox noShowOnlyGradeCB = new JCheckBox("NO");
	private JCheckBox yesShowAnyGPCB = new JCheckBox("YES");
	private JCheckBox noShowAnyGPCB = new JCheckBox("NO");
	private JCheckBox yesSkipLCodesCB = new JCheckBox("YES");
	private JCheckBox noSkipLCodesCB = new JCheckBox("NO");
	private JCheckBox yesSchoolCB = new JCheckBox("YES");
	private JCheckBox noSchoolCB = new JCheckBox("NO");
	private Vector yearVector = new Vector(1,1);

	private PAMSComboBox gradeFieldC = new PAMSComboBox(), 
		periodFieldC = new PAMSComboBox(), 
		GPFieldC = new PAMSComboBox();
	private JCheckBox autoCarryOver = new JCheckBox("AUTOMATICALLY USE IN ALL FUTURE YEARS: ");
	private JTextField NameField = new JTextField(), writerField = new JTextField(),
		hrteaidField = new JTextField(), roomField = new JTextField(), teaField = new JTextField();
	
	private JTextArea CommentsArea = new JTextArea();
	private JScrollPane ListScroll = new JScrollPane();
	private JList Selection3 = new JList(), Selection4 = new JList();
	private JDialog teaDial = null, roomsDial = new JDialog();
	private DefaultListModel StaffIDModel = new DefaultListModel(),
			TeacherModel = new DefaultListModel(),
			roomsModel = new DefaultListModel();
	private JPanel bothScroll = new JPanel();
	private boolean RecordChanged = false;
	private boolean loadingRooms = false;
	private boolean teaLoaded = false;
	private String mainTeaID = "";
	private JList roomsList = new JList();
	private ResultSet resEmpsubRS = null;
	private JCheckBox loadBlocksBox = new JCheckBox();
	private TimeCounter blockSizeTC = new TimeCounter(36,false);
	private String UniversalBlockNo = "", UniversalSchool = "", UniversalDistrict = "", UniversalYear = "";
	private JDialog blockDeDial = new JDialog();
	private JCheckBox doubleC = new JCheckBox("DOUBLE WIDTH OF SCHEDULING AREA");
	private int lastspot = -1;
	private boolean firstCourse = false;

	private String rowSpot = "", period = "", room = "";

	public scBlockAreaQuickLoad(JFrame parentDial, Master m, String passType, JCheckBox passedChangeBox,
			Statement passStatement, String hteas, String ingrade,
			String year, String school, String district,
			Vector yearV, Vector schoolVector, Vector districtVector,
			String blno, String blyear, String blschool, String bldistrict,
			boolean doublers, boolean sdetBool, String username, String hteaidS,
			boolean showcommsBool, String hroomnumS, String inblockName,
			String inblockNotesS)
	{
		// Every per-instance field is reset here before the setup calls below read any of them.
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
		// Copies the shared permission value held by scBlockQuickLoad.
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

		// Failures are only logged, so dl or mutil may stay null and the screen still opens.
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
		
		// A null block number becomes "", which SetupAllData treats as "no existing block" and
		// skips the header lookup.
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

		// An empty year only produces a warning; construction carries on with "".
		if (this.UniversalYear.equals("")) {
			System.out.println("in scBlockAreaQuickLoad.java, UniversalYear is blank");
			new showDialog(this.getContentPane(), "Year passed to block area is empty", true);
		}
		
		this.UniversalDistrict = district;
		this.UniversalSchool = school;
		
		this.yearVector = yearV;
		this.KEY = passType;
		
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
		
		// Built after school and district have been turned from null into trimmed strings, so it
		// never receives null for either.
		mp = new miscPreferences(schoolDistrictS, schoolNumberS, username, Master.getConnection());
		mp.checkTable();

		// SetupAllData reads origblocknoS and the Universal district, school and year, so those
		// must be assigned first. UniversalBlockNo is still "" while SetupAllData runs.
		SetupAllData(m);
		
		this.UniversalBlockNo = blno;

		// The block header is only filled in when details were requested.
		if (this.showdetBool) {
			setShowBlock(blname, headgdS, HRoom, htea);
		}

	}

	final void DoSaveEntry() {
		
		// trueTable starts at -1, so Table may be out of the 1 to 4 range here; that case is
		// clamped further down.
		Table = trueTable;

		// resourceDialog must be set before this is called; its fields are read outside any try
		// block.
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

			// A Table outside 1 to 4 hits the empty default and leaves newrowI at 0, so row 0 is
			// used instead of prompting.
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
			
			if (newrowI < 0) {
				new showDialog(this.getContentPane(), "Please select a slot to schedule to in one of the\n4 schedule tables", true);
				return;
			}

			// Column 2 is read from tables 1 and 2 at the same row whatever Table is. If either
			// read throws, the check stays "" and forces the save path below.
			check1 = schedTable1.getValueAt(newrowI, 2).toString().trim();
			check2 = schedTable2.getValueAt(newrowI, 2).toString().trim();
			
		}
		catch (NullPointerException npe) {
		}
		catch (ArrayIndexOutOfBoundsException aioobe) {
		}
		catch (Exception exc) {
		}

		// A save is redone only when the slot in table 1 or 2 is empty, or when the section, room
		// or period differs from the last save. Repeating the same entry into filled slots does
		// nothing.
		if ( (check1.length() < 1) || 
				(check2.length() < 1) || 
					(!Section.equals(lastSection)) || 
						(!Room.equals(lastRoom)) || 
							(!Period.equals(lastPeriods))) {
			
			// Remember these values so the next call can spot a repeat of the same entry.
			lastSection = Section;
			lastRoom = Room;
			lastPeriods = Period;
			
			updatedCount = UpdateCount(Section, Table);

			// quotes are doubled so the values cannot break out of the SQL literals
			String SelectS = "SELECT cocredit FROM courses WHERE cocorlocal = '" + 
				String.valueOf(Course).replace("'", "''") + "' " + 
				"and (codistrict='" + schoolDistrictS.replace("'", "''") + "' or codistrict is null or codistrict='') " + 
				"and (coschool = '" + schoolNumberS.replace("'", "''") + "' or coschool='700' or coschool is null or coschool='') ";


			// -10 marks a grade that did not parse. In that case the cogdfrom filter is left off
			// and the credit lookup matches any grade.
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
				// With no matching row, first() returns false and getString throws SQLException,
				// which is swallowed. half then keeps its value from the previous save.
				CentralQuery.first();

				String credit = CentralQuery.getString("cocredit").trim();

				// Only a credit text that starts with a half counts. "0.5" and ".50" set half,
				// while "1.5" or "0.25" do not.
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

			// Anything outside the four tables falls back to table 1. For example, the initial
			// trueTable of -1 becomes 1.
			if ( (OriginalTable < 1) || (OriginalTable > 4)) {
				OriginalTable = 1;
				Table = 1;
			}

			oldSection = "";
			Inserted = false;

			row = newrowI;

			// Remembers the slot being written so later steps can replace that same row.
			ReplaceRow = row;
			displaySavedSchedule(OriginalTable, row, updatedCount, Period, Teacher, Room, Course, Section, Dow);

		}

		return;
	}

	private void SetupAllData(Master m)
	{
		// Teachers and rooms are loaded before any listener or panel that might use them.
		getTeachers();

		rooms = loadRooms();

		ChangeResourceCB.setSelected(false);
		
		// Fires on every state change, including programmatic setSelected calls made after this
		// point, and shows fillDialog each time.
		ChangeResourceCB.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent ce)
			{
				fillDialog.show();
			}
		});

		this.master = m;
		// Falls back to a fresh Master so later code always has one.
		if (this.master == null) {
			this.master = new Master();
		}
		
		this.hasHeaderRecordBool = false;
		
		// check whether the block already has a header record
		if (!origblocknoS.equals("")) {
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

		this.addWindowListener(new WindowAdapter()
		{
			// The parent is shown again and its wait cursor cleared before this frame is disposed.
			public void windowClosing(WindowEvent e)
			{
				parent.show();

				PAMSFrame.setWaitCursor(parent, false);

				dispose();
				System.gc();
			}
		});

		// Options are read before the KEY check, so setGeneralPanel sees them.
		ReadOptions();

		// ADDCOR is rewritten to NEW so it follows the NEW path below, with addingCor marking the
		// difference. This must stay ahead of the NEW test.
		if (KEY.equalsIgnoreCase("ADDCOR")) {
			KEY = "NEW";
			addingCor = true;
		}

		if (KEY.equalsIgnoreCase("NEW")) {
			setGeneralPanel();
		}
	}

}
