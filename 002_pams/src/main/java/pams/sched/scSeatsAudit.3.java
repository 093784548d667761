package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;

public class scSeatsAudit extends JFrame
{

	JCheckBox checkStuBlockChangeTo = new JCheckBox();
	boolean controlChangedBool=false;

	public scSeatsAudit(Master m)
		{
			super(" Audit Course Seat System   scSeatsAudit.java");
			master = m;
			try { dl=new pams.misc.DataLink(master); }catch (Exception setupdatalink2){ setupdatalink2.printStackTrace(); System.out.println("in scSeatsAudit, exception 'setupdatalink2' is:  "+setupdatalink2.getMessage()); }
			try { mutil=new miscJPAMSUtils(pams.misc.PAMSFrame.getConnection()); }catch (Exception setupmutil2){ setupmutil2.printStackTrace(); System.out.println("in scSeatsAudit, exception 'setupmutil' is:  "+setupmutil2.getMessage()); }
            schgdsV=new Vector(1,1);
            schgdsV.addElement("05");
            schgdsV.addElement("12");
			GetCurrYear gc = new GetCurrYear();
			myYearS = gc.getDate();
			if (myYearS == null)
				{
					myYearS = "";
				}
			myYearS = myYearS.trim();
			gc = null;

			String saveyrS=myYearS;

			// The scheduling year from scGetSchedulingYear overrides the calendar year from
			// GetCurrYear. If that lookup throws, the earlier trimmed value is restored, so
			// myYearS is never left half-set.
			try
				{
					scGetSchedulingYear sy= new scGetSchedulingYear(master.getConnection());
					myYearS=sy.getSchoolYear();
					sy=null;
				}catch (Exception getyr){ myYearS=saveyrS; getyr.printStackTrace(); }

			// sy.getSchoolYear() can return null without throwing, so the null check and trim are
			// repeated after the override.
			if (myYearS == null)
				{
					myYearS = "";
				}
			myYearS = myYearS.trim();
			schoolDistrictS = master.getDistrict();
			schoolNumberS = master.getSchool();
			schoolYearS = myYearS;
			String lognameS = "";

			// Only when pk is "Y" does the permission check from secadd run, and its school and
			// district then replace the Master values. Otherwise the user gets "RW" and keeps the
			// Master school and district.
			if (m.pk.equalsIgnoreCase("Y"))
				{
					hasKP = true;
					secadd thisAdd = new secadd(m, "SCHEDULE", "Audit Master Schedule seats vs Request");
					Permit = thisAdd.passType;
					schoolNumberS = thisAdd.schoolNumberS;
					schoolDistrictS = thisAdd.schoolDistrictS;
					lognameS = thisAdd.login;
					// On "NA" the constructor returns early, before any panels, tables or setup
					// dialog are built. The listener on the message dialog is then the only path
					// that acts on this frame, so nothing after this point may be assumed
					// initialized for a denied user.
					if (Permit.equals("NA"))
						{
							JDialog messWindow = new JDialog();
							Container tempCon = messWindow.getContentPane();
							tempCon.setLayout(new GridLayout(1, 1));
							tempCon.setBackground(Color.lightGray);
							PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
							tempCon.add(WarningMessage);
							messWindow.addWindowListener(new ScSeatsAuditClosure(this));
							messWindow.setBounds(150, 250, 500, 50);
							messWindow.setVisible(true);
							return;
						}
				}
			else
				{
					Permit = "RW";
				}

			// Both branches can leave schoolNumberS null (master.getSchool() or secadd's value),
			// so it is normalized to "" and trimmed here, before saveSchoolS snapshots it and
			// before the "700" check and the preferences lookup use it.
			if (schoolNumberS == null)
				{
					schoolNumberS = "";
				}
			schoolNumberS = schoolNumberS.trim();
			saveSchoolS = schoolNumberS;

			if (schoolDistrictS == null)
				{
					schoolDistrictS = "";
				}
			schoolDistrictS = schoolDistrictS.trim();
			origDistrictNumberS = schoolDistrictS;
			if (lognameS == null)
				{
					lognameS = "";
				}
			lognameS = lognameS.trim();
			if (lognameS.equals(""))
				{
					// With no login name, a school number of exactly "700" gets the label "CENTRAL
					// OFFICE" and any other school gets "LOCAL SCHOOL LOGIN", so miscPreferences
					// always receives a non-empty name.
					if (schoolNumberS.equals("700"))
						{
							lognameS = "CENTRAL OFFICE";
						}
					else
						{
							lognameS = "LOCAL SCHOOL LOGIN";
						}
				}
			// The login name is passed through trimData with a limit of 25 before it keys the
			// preference rows. "LOCAL SCHOOL LOGIN" is 18 characters, so that default is within
			// the limit.
			lognameS = mutil.trimData(lognameS, 25);
			mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, master.getConnection());
			mp.checkTable();

			// The values are concatenated straight into the SQL text, so a quote inside year,
			// district or school changes the statement.
			String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname from sponsor WHERE spyear = '" + schoolYearS + "' " + "and spdistrict = '" + schoolDistrictS + "' " + "and spschool = '" + schoolNumberS + "'";
			Query(selectName);
			try
				{
					// The last matching sponsor row supplies the name. If there are no rows, or
					// the query result is null, the outer catch swallows the failure and
					// schoolNameS stays as it was, then is normalized to "" below.
					CentralQuery.last();
					try
						{

							schoolNameS = CentralQuery.getString("spname");

						}
					catch (NullPointerException npe)
						{

							// A NullPointerException while reading spname falls back to the
							// SysFile school name. Any exception from this fallback is also
							// absorbed by the outer catch.
							schoolNameS = sysData.getSchoolName().trim();

						}
				}
			catch (Exception e)
				{
				}

			if (schoolNameS == null) schoolNameS = "";
			schoolNameS = schoolNameS.trim();
			// The title is set again only after the school name is resolved, so it also carries
			// getVersion().
			setTitle(" Audit Course Seat System   scSeatsAudit.java   "+getVersion());

			// Order matters: the button panel and screen are built before UpdateMemberTable fills
			// them. Option codes and teams are loaded before showSetup, which presents the setup
			// dialog that uses them.
			setButtonPanel();
			createScreen();
			UpdateMemberTable();
			
optcodelistS=getOptionCodes();
			// The school number is passed already wrapped in single quotes, so getTeams receives
			// an SQL literal rather than a bare value.
			teamsV=getTeams(schoolYearS,schoolDistrictS,"'"+schoolNumberS+"'",true);
            teamsSelHeaderV=new Vector(1,1);
            teamsSelHeaderV.addElement("SEL"); teamsSelHeaderV.addElement("TEAM");

            teamsDispHeadersV=new Vector(1,1);
			teamsDispHeadersV.addElement("TEAMS");
			showSetup();
			// startupBool turns false only after showSetup, so any handler that checks it can tell
			// setup-time events from later user changes.
			startupBool=false;
			myYearT.setText(schoolYearS);
			toFront();
			// setupDial is modeless and owned by this frame. Raising it after toFront keeps the
			// setup dialog above the main window at launch.
			setupDial.toFront();
		}

	Vector schgdsV=new Vector(1,1);
	Vector selgroupsV=new Vector(1,1),allgroupsV=new Vector(1,1);
	String optcodelistS="";
	scTranscriptSelKeyboard skeyb=null;
    HashMap stugdsHM=new HashMap();
	miscPreferences mp=null;
	DataLink dl=null;
	miscJPAMSUtils mutil=null;
	JScrollPane teamSP=null;
	scSeatsAuditTeamSelModel teamSelSetupModel=null;

	boolean useTeamsBool=false;
	boolean showCommsBool=false;
	boolean inclopt3Bool=true;
	boolean opt3onlyBool=false;
	Vector teamsV=new Vector(1,1);
	Vector teamsSectCourseV=new Vector(1,1);
	JRadioButton showTeamsRB = new JRadioButton("PROCESS TEAMS",useTeamsBool);
	JRadioButton showCommsRB = new JRadioButton("SHOW MASTER SCHEDULE COMMENTS",showCommsBool);
	JRadioButton inclopt3RB = new JRadioButton("INCLUDE OPTION 3 STUDENTS",inclopt3Bool);
	JRadioButton opt3onlyRB = new JRadioButton("INCLUDE ONLY OPTION 3 STUDENTS",opt3onlyBool);

	JTable teamsSelTbl=new JTable();
	JTable teamDispTbl=new JTable();
	Vector teamsSelHeaderV=new Vector(1,1);
	Vector teamsDispHeadersV=new Vector(1,1);

	JPanel teamSelTblPanel = new JPanel(new GridLayout(1, 1));
	JPanel teamButtonPanel = new JPanel(new BorderLayout());
	JPanel infoDisplayPanel = new JPanel(new GridLayout(2, 1));
	JScrollPane teamDispSP = new JScrollPane();
	/**
	 * The setup dialog uses two sizes: 470x420 without team processing and 500x755 when team
	 * tables are shown.
	 */
	int setupWidthNoTeamsI=470;
	int setupWidthWithTeamsI=500;
	int setupHeightNoTeamsI=420;
	int setupHeightWithTeamsI=755;
	int setupxposI=2;
	int setupyposI=2;
	int teamDispTblHeightI=200;
	int teamSelTblHeightI=100;


	String PATH = "txt/scSeatsAudit.txt";
	Vector altRecsV = new Vector(1, 1);
	boolean userselBool = false;

	JRadioButton coursebyschRB=new JRadioButton("Use Course School Number For Course Records", false);

	boolean sponsorErrBool = false;
	boolean startupBool = true;

	JCheckBox infoChangeTo = new JCheckBox();
	JCheckBox memberChangeTo = new JCheckBox();
	JFrame processDialog=null;
	boolean busy=false;
	ResultSet coursesRS=null;
	String delCourseS="";
	String delGradeS="";
	JRadioButton loadreqJR=new JRadioButton("Load Requests",true);
	JRadioButton loadschedreqJR=new JRadioButton("Load Scheduled Requests",false);
	Vector nomschedV=new Vector(1,1);
	boolean hasKP = false;
	String Permit = "";
	JLabel myYearL = new JLabel("SESSION:  ");
	JTextField myYearT = new JTextField();
	JPanel yearPanel = new JPanel(new FlowLayout());
	JPanel mainPanel = new JPanel();
	int ScreenHeight = 0;
	int ScreenWidth = 0;
	JSlider sl1 = new JSlider();
	JSlider sl2 = new JSlider();
	JFrame progressFrame = new JFrame();

	Master master = null;
	SysFile sysData;
	String myYearS = "", schoolNameS = "", schoolYearS = "", schoolNumberS = "", schoolDistrictS = "", origDistrictNumberS = "", saveSchoolS = "", Course = "", myId = "", myName = "", myGrade = "", selteamnameS="",CourseGd = "";
	String selcommentsS="";
	Dimension infoScreen = null;
	Dimension schedScreen = null;
	Container pane = null;
	Container infoPane = null;
	Container schedPane = null;
	JPanel southPanel = new JPanel(new BorderLayout());
	JPanel infoTitlePanel = new JPanel();
	JPanel jinfoPanel1 = new JPanel(new BorderLayout());
	JPanel stuTablePanel = new JPanel(new GridLayout(1, 1));
	JPanel infoSouthPanel = new JPanel(new BorderLayout());
	JPanel schedTitlePanel = new JPanel();
	JPanel jschedPanel1 = new JPanel(new BorderLayout());
	JPanel schedSouthPanel = new JPanel(new BorderLayout());
	JPanel schedPanel = new JPanel(new GridLayout(1, 1));
	manualReader createCombo = new manualReader();
	ResultSet CentralQuery = null;
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	Color lightBlueColor = new Color(204, 255, 255);
	Color lightGreenColor = new Color(204, 255, 204);
	/**
	 * The comma string and HeadersArray must list the same 20 request-table columns in the same
	 * order. Grade columns "05" through "12" follow "Team".
	 */
	String HeadersArrayS = "Dst,Sch,Course,Comments,Gd,Max,Sec,Seats,Req,MS,S Avail,Team,05,06,07,08,09,10,11,12";
	String infoArrayS = "SEL,Dist,Site,Name,ID,Gd,Comments,HmRmTch,Eth,G,ECd,EDate,LCd,LDate,Cp,Rm,Sec,GPA,PGPA";
	String schedArrayS = "Sch,Course,Teacher,Gr,Cr,Semester,Period,Section,Room,C1,C2,C3,C4,Team,Comments";
	Vector headers = new Vector(1, 1);
	Vector infoHeaders = new Vector(1, 1);
	Vector schedHeaders = new Vector(1, 1);
	Vector rows = new Vector(1, 1);
	Vector rows2 = new Vector(1, 1);
	Vector stuRowsV =new Vector(1,1);

	String HeadersArray[] =
		{
			"Dst",
			"Sch",
			"Course",
			"Comments",
			"Gd",
			"Max",
			"Sec",
			"Seats",
			"Req",
			"MS",
			"S Avail",
			"Team",
			"05",
			"06",
			"07",
			"08",
			"09",
			"10",
			"11",
			"12" };
	/**
	 * infoArray repeats infoArrayS and schedArray repeats schedArrayS, so any column change has to
	 * be made in both forms.
	 */
	String infoArray[] = { "SEL", "Dist", "Site", "Name", "ID", "Gd", "Comments", "HmRmTch", "Eth", "G", "ECd", "EDate", "LCd", "LDate", "Cp", "Rm", "Sec", "GPA", "PGPA" };
	String schedArray[] = { "Sch", "Course", "Teacher", "Gr", "Cr", "Semester", "Period", "Section", "Room", "C1", "C2", "C3", "C4","Team", "Comments"};
	TableSorter sorter = null;
	TableSorter infoSorter = null;
	TableSorter schedSorter = null;
	JTable requestTable = null;
	JTable stuTable = null;
	JTable schedTable = null;
	String title = " Audit Seat Count System  ";
	String infoTitle = "Student Information";
	String schedTitle = "Course Listing";
	String Directory = "";
	String studentSchool = "", studentDistrict = "", exceedAmount = "", strNewCourse = "", strNewTch = "", strNewYr = "", strNewPeriod = "", strNewRm = "", strNewSection = "", newGradeS = "";
	String strSchedTeamS="",strSchedCommentsS="";

	JComboBox yearComboBox = new JComboBox();
	JComboBox distFromC = new JComboBox();
	int elementSort = 0;
	int maxRow = 0;
	int rowCount = 0;

	JDialog setupDial = new JDialog(this, "Setup", false);
	JDialog infoDial = new JDialog(this, "Student Information Breakdown", false);
	JDialog schedDial = new JDialog(this, "Pick A Course From List", false);

	JTextField setupschT = new JTextField(), exceedT = new JTextField();
	JCheckBox under10Check = new JCheckBox(), exceedCheck = new JCheckBox();
	int seatCount = 0, exceedNumber = 0;
	boolean justStarted = true, infoJustStarted = true, schedJustStarted = true, worryAboutExceed = false, worryAboutFew = false;
	VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	JScrollPane TableScroll = new JScrollPane();
	JScrollPane infoTableScroll = new JScrollPane();
	JScrollPane schedTableScroll = new JScrollPane();
	JScrollPane txtAreaInfoSP = new JScrollPane();

	scPrintInfo printInfo = null;
	scPrintSeatAudit printTable = null;
	Cursor standardCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
	isInCodeStore inSpec=null;

}
