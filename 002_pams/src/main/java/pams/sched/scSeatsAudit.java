package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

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
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import PamsCoreLib.sched.scGetSchedulingYear;
import pams.misc.GetCurrYear;
import pams.misc.secadd;
import java.sql.PreparedStatement;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import PamsCoreLib.sis.SchoolCalendar;
import java.text.DecimalFormat;
import java.util.Date;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.misc.PamsColors;
import pams.ui.UIButton;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;
import pams.atnd.AtPopupGrayBox;
import pams.resource.reMastEditor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscReadResourceRecord;
import PamsCoreLib.misc.miscReadStuRecord;
import java.util.Calendar;
import javax.swing.SwingConstants;
import pams.misc.miscPrintJasperReport;
import javax.swing.ButtonGroup;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import pams.misc.ExcelAdapter;
import java.util.StringTokenizer;
import javax.swing.DefaultCellEditor;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.MiscFunctions;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.table.TableCellRenderer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSComboBox;
import pams.misc.miscDoTerms;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseMotionListener;
import javax.swing.table.AbstractTableModel;
import PamsCoreLib.misc.manReader;

/**
 * Seat count audit screen: its tables, panels and dialogs.
 */
public class scSeatsAudit extends JFrame {
    JCheckBox checkStuBlockChangeTo = new JCheckBox();
    /**
     * Vector(1,1) starts with capacity 1 and grows by one element at a time. The same pattern is
     * used for every Vector field here.
     */
    Vector schgdsV = new Vector(1,1);
    Vector selgroupsV = new Vector(1,1);
    Vector allgroupsV = new Vector(1,1);
    String optcodelistS = "";
    scTranscriptSelKeyboard skeyb = null;
    JSplitPane splitPane;
    HashMap stugdsHM = new HashMap();
    miscPreferences mp = null;
    DataLink dl = null;
    miscJPAMSUtils mutil = null;
    JScrollPane teamSP = null;
    scSeatsAuditTeamSelModel teamSelSetupModel = null;
    boolean useTeamsBool = false;
    boolean showCommsBool = false;
    boolean inclopt3Bool = true;
    boolean opt3onlyBool = false;
    Vector teamsV = new Vector(1,1);
    Vector teamsSectCourseV = new Vector(1,1);
    /**
     * The four radio buttons take their initial selected state from the booleans above, so those
     * fields must stay declared before the buttons. Field initializers run in declaration order.
     * Changing a boolean later does not update its button.
     */
    JRadioButton showTeamsRB = new JRadioButton("PROCESS TEAMS",useTeamsBool);
    JRadioButton showCommsRB = new JRadioButton("SHOW MASTER SCHEDULE COMMENTS",showCommsBool);
    JRadioButton inclopt3RB = new JRadioButton("INCLUDE OPTION 3 STUDENTS",inclopt3Bool);
    JRadioButton opt3onlyRB = new JRadioButton("INCLUDE ONLY OPTION 3 STUDENTS",opt3onlyBool);
    JTable teamsSelTbl = new JTable();
    JTable teamDispTbl = new JTable();
    Vector teamsSelHeaderV = new Vector(1,1);
    Vector teamsDispHeadersV = new Vector(1,1);
    JPanel teamSelTblPanel = new JPanel(new GridLayout(1,1));
    JPanel teamButtonPanel = new JPanel(new BorderLayout());
    JPanel infoDisplayPanel = new JPanel(new GridLayout(2,1));
    JScrollPane teamDispSP = new JScrollPane();
    /**
     * Setup dialog sizes come in pairs, one without the teams table and one with it. The
     * with-teams height of 755 leaves room for the team selection and display tables below.
     */
    int setupWidthNoTeamsI = 470;
    int setupWidthWithTeamsI = 500;
    int setupHeightNoTeamsI = 420;
    int setupHeightWithTeamsI = 755;    
    int setupxposI = 2;
    int setupyposI = 2;
    int teamDispTblHeightI = 200;
    int teamSelTblHeightI = 100;
    boolean controlChangedBool = false;
    String PATH = "txt/scSeatsAudit.txt";
    Vector altRecsV = new Vector(1,1);
    boolean userselBool = false;
    JRadioButton coursebyschRB = new JRadioButton("Use Course School Number For Course Records",false);
    boolean sponsorErrBool = false;
    boolean startupBool = true;
    JCheckBox infoChangeTo = new JCheckBox();
    JCheckBox memberChangeTo = new JCheckBox();
    JFrame processDialog = null;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    boolean busy = false;
    JProgressBar pbar;
    ResultSet coursesRS = null;
    String delCourseS = "";
    String delGradeS = "";
    JRadioButton loadreqJR = new JRadioButton("Load Requests",true);
    JRadioButton loadschedreqJR = new JRadioButton("Load Scheduled Requests",false);    
    Vector nomschedV = new Vector(1,1);
    boolean hasKP = false;
    String Permit = "";
    JLabel myYearL = new JLabel("SESSION:  ");
    JTextField myYearT = new JTextField();
    JTextArea myTArea;
    JPanel yearPanel = new JPanel(new FlowLayout());
    JPanel mainPanel = new JPanel();
    int ScreenHeight = 0;
    int ScreenWidth = 0;
    showDialog myDialog;
    uGabProgress pBar;
    JSlider sl1 = new JSlider();
    JSlider sl2 = new JSlider();
    JFrame progressFrame = new JFrame();
    Master master = null;
    SysFile sysData;
    String myYearS = "";
    String schoolNameS = "";
    String schoolYearS = "";
    String schoolNumberS = "";
    String schoolDistrictS = "";
    String origDistrictNumberS = "";
    String saveSchoolS = "";
    String Course = "";
    String myId = "";
    String myName = "";
    String myGrade = "";
    String selteamnameS = "";
    String CourseGd = "";
    String selcommentsS = "";
    Dimension infoScreen;
    Dimension schedScreen;
    Container pane;
    Container infoPane;
    Container schedPane;
    /**
     * This field is static, so every scSeatsAudit instance shares it.
     */
    static JFrame fm = null;
    PAMSLabel titleLabelL;
    PAMSLabel infoTitleLabelL;
    PAMSLabel infoDateLabelL;
    PAMSLabel infoTimeLabelL;
    PAMSLabel schedTitleLabelL;
    PAMSLabel schedDateLabelL;
    PAMSLabel schedTimeLabelL;
    JPanel southPanel = new JPanel(new BorderLayout());
    JPanel infoTitlePanel = new JPanel();
    JPanel jinfoPanel1 = new JPanel(new BorderLayout());
    JPanel stuTablePanel = new JPanel(new GridLayout(1,1));
    JPanel infoSouthPanel = new JPanel(new BorderLayout());
    JPanel schedTitlePanel = new JPanel();
    JPanel jschedPanel1 = new JPanel(new BorderLayout());
    JPanel schedSouthPanel = new JPanel(new BorderLayout());
    JPanel schedPanel = new JPanel(new GridLayout(1,1));
    manualReader createCombo = new manualReader();
    ResultSet CentralQuery = null;
    /**
     * These are plain RGB colours, each channel 0 to 255.
     */
    Color yellowColor = new Color(250,251,206);
    Color panelbg = new Color(102,153,153);
    Color lightBlueColor = new Color(204,255,255);
    Color lightGreenColor = new Color(204,255,204);
    /**
     * Each comma-separated header string repeats the matching String[] array further down. Keep
     * both forms in the same order and count if either one changes.
     */
    String HeadersArrayS = "Dst,Sch,Course,Comments,Gd,Max,Sec,Seats,Req,MS,S Avail,Team,05,06,07,08,09,10,11,12";
    String infoArrayS = "SEL,Dist,Site,Name,ID,Gd,Comments,HmRmTch,Eth,G,ECd,EDate,LCd,LDate,Cp,Rm,Sec,GPA,PGPA";
    String schedArrayS = "Sch,Course,Teacher,Gr,Cr,Semester,Period,Section,Room,C1,C2,C3,C4,Team,Comments";
    Vector headers = new Vector(1,1);
    Vector infoHeaders = new Vector(1,1);
    Vector schedHeaders = new Vector(1,1);
    Vector rows = new Vector(1,1);
    Vector aVector;
    Vector sites;
    Vector districts;
    Vector rows2 = new Vector(1,1);
    Vector stuRowsV = new Vector(1,1);
    /**
     * Grade columns run "05" through "12", eight in all. The constructor puts the first and last
     * of these into schgdsV.
     */
    String[] HeadersArray = {"Dst", "Sch","Course","Comments","Gd","Max","Sec","Seats","Req","MS","S Avail","Team","05","06","07","08","09","10","11","12"};
    String[] infoArray = {"SEL","Dist","Site","Name","ID","Gd","Comments","HmRmTch","Eth","G","ECd","EDate","LCd","LDate","Cp","Rm","Sec","GPA","PGPA"};
    String[] schedArray = {"Sch","Course","Teacher","Gr","Cr","Semester","Period","Section","Room","C1","C2","C3","C4","Team","Comments"};
    defTableModel model;
    infoTableModel infoModel;
    schedTableModel schedModel;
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
    String studentSchool = "";
    String studentDistrict = "";
    String exceedAmount = "";
    String strNewCourse = "";
    String strNewTch = "";
    String strNewYr = "";
    String strNewPeriod = "";
    String strNewRm = "";
    String strNewSection = "";
    String newGradeS = "";
    String strSchedTeamS = "";
    String strSchedCommentsS = "";
    JComboBox yearComboBox = new JComboBox();
    JComboBox distFromC = new JComboBox();
    int elementSort = 0;
    int maxRow = 0;
    int rowCount = 0;
    /**
     * Field initializers run after the JFrame superclass constructor, so this frame already exists
     * as the owner. All three dialogs are non-modal because the last argument is false.
     */
    JDialog setupDial = new JDialog(this,"Setup",false);
    JDialog infoDial = new JDialog(this,"Student Information Breakdown",false);
    JDialog schedDial = new JDialog(this,"Pick A Course From List",false);
    JTextField setupschT = new JTextField();
    JTextField exceedT = new JTextField();
    JCheckBox under10Check = new JCheckBox();
    JCheckBox exceedCheck = new JCheckBox();
    int schoolYearIndex;
    int seatCount = 0;
    int exceedNumber = 0;
    boolean justStarted = true;
    boolean infoJustStarted = true;
    boolean schedJustStarted = true;
    boolean worryAboutExceed = false;
    boolean worryAboutFew = false;
    VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    JScrollPane TableScroll = new JScrollPane();
    JScrollPane infoTableScroll = new JScrollPane();
    JScrollPane schedTableScroll = new JScrollPane();
    JScrollPane txtAreaInfoSP = new JScrollPane();
    scPrintInfo printInfo = null;
    scPrintSeatAudit printTable = null;
    Cursor standardCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    Cursor handCursor = new Cursor(Cursor.HAND_CURSOR);
    isInCodeStore inSpec = null;

    public scSeatsAudit() {
        try {
            // jbInit runs while startupBool is still true, so code reached from it can tell that
            // initial setup is in progress.
            this.jbInit();
            // This line is reached only if jbInit returns normally. If jbInit throws, startupBool
            // stays true, and dl, mutil and schgdsV are left as their initializers set them.
            startupBool = false;
            try{
                // Each link is created inside its own try, so a failure in one still lets the
                // other be attempted. After a failure dl or mutil stays null, and later uses of
                // that field have to allow for it.
                dl = new DataLink( PAMSFrame.getConnection() );
            }catch(Exception setupdatalink){
                setupdatalink.printStackTrace();
                System.out.println("in scSeatsAudit, exception 'setupdatalink' is:  " + setupdatalink.getMessage());
            }
            try{
                mutil = new miscJPAMSUtils( PAMSFrame.getConnection() );
            }catch(Exception setupmutil){
                setupmutil.printStackTrace();
                System.out.println("in scSeatsAudit, exception 'setupmutil' is:  " + setupmutil.getMessage());
            }

            // This replaces the Vector object rather than clearing it. Any reference to the old
            // schgdsV taken during jbInit will not see "05" and "12".
            schgdsV = new Vector(1,1);
            schgdsV.addElement("05");
            schgdsV.addElement("12");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

      public scSeatsAudit( Master m, JPanel jd)
      {
            master = m;
            schoolDistrictS = master.getDistrict();
            schoolNumberS = master.getSchool();
            String lognameS = "";
            // With the key program flag set, school, district, login and permission come from the
            // secadd check and override the values taken from master; without it the login stays
            // empty and a default name is used below.
            if (master.pk.equalsIgnoreCase("Y"))
            {
               hasKP = true;
               secadd thisAdd = new secadd(m,"SCHEDULE", "Audit Master Schedule seats vs Request");
               Permit = thisAdd.passType;
               schoolNumberS = thisAdd.schoolNumberS;
               schoolDistrictS = thisAdd.schoolDistrictS;
               lognameS = thisAdd.login;
            }
            else
            {
               // RW is the full permission string, so every action is allowed when the key program
               // is not in use.
               Permit = "RW";    // without the kp, all is allowed
            }
            // District, school and login are null-guarded and trimmed here because they are
            // compared with equals and placed in SQL text below.
            if (schoolDistrictS == null) schoolDistrictS = "";
            schoolDistrictS = schoolDistrictS.trim();
            // Keeps the district as it was after the key program check, before any later change of
            // schoolDistrictS.
            origDistrictNumberS = schoolDistrictS;
            if (schoolNumberS == null) schoolNumberS = "";
            schoolNumberS = schoolNumberS.trim();
            if (lognameS == null) lognameS = "";
            lognameS = lognameS.trim();
            // An empty login falls back to a label chosen by school number, with 700 treated as
            // the central office.
            if (lognameS.equals(""))
            {
               if (schoolNumberS.equals("700"))
               {
                  lognameS = "CENTRAL OFFICE";
               }
               else
               {
                  lognameS = "LOCAL SCHOOL LOGIN";
               }
            }

            try
            {
               // A failed utilities setup is only logged; mutil stays null and later calls must
               // check it, as the login trim below does.
               mutil = new miscJPAMSUtils( PAMSFrame.getConnection() );
            }
            catch (Exception setupmutil2)
            {
               setupmutil2.printStackTrace();
               System.out.println("in scSeatsAudit, exception 'setupmutil' is:  " + setupmutil2.getMessage());
            }

            // Cuts the login to at most 25 characters before it is passed to the preferences
            // object.
            if (mutil != null) lognameS = mutil.trimData(lognameS , 25);
            mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, Master.getConnection());
            // checkTable runs right after construction so the preferences table is checked before
            // this screen reads or writes preferences.
            mp.checkTable();
            
            try
            {
                  // A failed DataLink is only logged, so dl can be null for the rest of the
                  // screen's life.
                  dl = new DataLink(master);                // this class handles database stuff
            }
            catch (Exception setupdatalink2)
            {
                  setupdatalink2.printStackTrace();
                  System.out.println("in scSeatsAudit, exception 'setupdatalink2' is:  " + setupdatalink2.getMessage());
            }

            // Grade range used by the audit, from 05 to 12, matching the grade columns in the
            // request table header.
            schgdsV = new Vector(1,1);
            schgdsV.addElement("05");
            schgdsV.addElement("12");

            jd.setBackground( panelbg );
            this.setTitle( " Audit Course Seats   scSeatsAudit.java");

            GetCurrYear gc = new GetCurrYear();
            myYearS = gc.getDate();
            gc = null;
            if ( myYearS == null) { myYearS = ""; }
            myYearS = myYearS.trim();
            // The current year is kept here so it can be restored if the scheduling year lookup
            // throws.
            String saveyrS = myYearS;
            schoolYearS = saveyrS;
            String selectName = "";
            try
            {
               // use the scheduling year, falling back to the current year on failure
               saveyrS = schoolYearS;
               scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());
               String getcurrentyrS = sy.getSchoolYear();
               schoolYearS = getcurrentyrS;
               sy = null;
            }
            catch (Exception getyr)
            {
               // The scheduling year lookup failed, so the current year is used instead.
               schoolYearS = saveyrS;
               getyr.printStackTrace();
            }
            // A lookup that returns null, without throwing, leaves an empty year rather than the
            // current year.
            if (schoolYearS == null) schoolYearS = "";
            schoolYearS = schoolYearS.trim();

            // The sponsor row is read for this year, district and school; the values are joined
            // into the SQL text as they are.
            selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname from sponsor WHERE spyear = '" +
                  schoolYearS + "' " +
                  "and spdistrict = '" + schoolDistrictS + "' " +
                  "and spschool = '" + schoolNumberS + "' ";

            Query(selectName);
            try
            {
                  // last() moves to the final row, so if several sponsor rows match, the name
                  // comes from the last one.
                  CentralQuery.last();
                  try
                  {
                        // A NullPointerException here, for example when Query left CentralQuery
                        // null, falls back to the name in sysData. Any other exception, including
                        // one from last(), is ignored and leaves the name empty.
                        schoolNameS = CentralQuery.getString("spname");
                  }
                  catch (NullPointerException npe)
                  {
                        schoolNameS = sysData.getSchoolName().trim();
                  }
            }
            catch(Exception ex)
            {
            }

            // The school name is null-guarded and trimmed so title and header code always get a
            // string.
            if ( schoolNameS == null) { schoolNameS = ""; }
            schoolNameS = schoolNameS.trim();
            setTitle(" Audit Course Seats     scSeatsAudit.java   " + getVersion());

            // Order matters: the buttons and main screen are built before the member table is
            // filled, and the option codes and teams are loaded before the setup dialog is shown.
            setButtonPanel();
            createScreen();
            UpdateMemberTable();
            optcodelistS = getOptionCodes();
            // The school number is passed already quoted, so getTeams can place it straight into
            // an IN style list.
            teamsV = getTeams(schoolYearS, schoolDistrictS, ("'" + schoolNumberS + "'"), true);
            teamsSelHeaderV = new Vector(1,1);
            teamsSelHeaderV.addElement("SEL");
            teamsSelHeaderV.addElement("TEAM");
            teamsDispHeadersV = new Vector(1,1);
            teamsDispHeadersV.addElement("TEAMS");
            showSetup();
            // Cleared only after setup is shown, so handlers that fire while the screen is being
            // built can tell startup apart from user changes.
            startupBool = false;
            // The session field shows the scheduling year, not the current calendar year, unless
            // the lookup failed.
            myYearT.setText(schoolYearS);
            this.toFront();
            setupDial.toFront();
      }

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
							messWindow.addWindowListener(new ScSeatsAuditMessWindowListener(this));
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

	private void loadInitialCounts()
	{
		try
		{
			String grpslistS,crsS,fromDist,sem1S,sem2S,sem3S,sem4S,tmaxS,teamslistS;
			grpslistS = buildGroupListFromVector(selgroupsV);
			fromDist = "";

			altRecsV = new Vector(1,1);
			stugdsHM = new HashMap();
			Vector stuProcV = new Vector(1,1);

			try
			{
				fromDist = distFromC.getSelectedItem().toString().trim();
			}
			catch(Exception npe)
			{
				fromDist = " ";
			}
			String schlistS = buildSelSchoolInListFromTF();
			schlistS = schlistS.trim();


			PreparedStatement ps = null;
			coursesRS = null;

			crsS = "select cocorlocal,cogdfrom,cocomm,cocredit,cosemesters, cocorcode, codistrict, coschool from courses where (cocomm not like '%O%' or cocomm is null) " +
			       "and (codistrict=? or codistrict = '' or codistrict is null) and (coschool in ("+schlistS+") or coschool='700' or "+
			       "coschool is null or coschool='') ";

			if(!grpslistS.equals(""))
			{
				crsS+=" and cogroup in ("+grpslistS+") ";
			}

			try
			{
			    ps = dl.prepareStatement(crsS,false);
	    		ps.setString(1,schoolDistrictS);
			    coursesRS = ps.executeQuery();
			}
			catch(Exception getcrsEx)
			{
				System.out.println("in method 'loadInitialCounts()', exception getcrsEx is: "+getcrsEx);
				System.out.println("crsS was: "+crsS);
				myDialog = new showDialog(getContentPane(),"Problem getting course records\n\nERROR:\n\n"+getcrsEx.getMessage(),true);
				return;
			}

			try
            {
	            if(coursesRS==null || coursesRS.first()!=true)
	            {
    	            myDialog = new showDialog(getContentPane(),"No course master records were found.",true);
        	    }
            }
            catch(Exception gocrsfirstex)
            {
		        System.out.println("exception gocrsfirstex is:  "+gocrsfirstex);
    		    myDialog = new showDialog(getContentPane(),"FIRST - No course master records were found\n\n"+
                	"ERROR:\n\n"+gocrsfirstex.getMessage(),true);
	            return;
		    }

			Vector teamscoursesV = new Vector(1,1);
			Vector nonteamscoursesV = new Vector(1,1);

			Vector holdcrsV = new Vector(1,1);
			if(useTeamsBool)
			{
				teamscoursesV = createTeamedCourseVector();
				nonteamscoursesV = createNONTeamedCourseVector();
				if(teamscoursesV==null)  teamscoursesV = new Vector(1,1);
				if(nonteamscoursesV==null)  nonteamscoursesV = new Vector(1,1);
			}

			nomschedV = new Vector(1,1);
			HashMap msHM = checknomschedrecs(schoolYearS,schlistS,fromDist,teamscoursesV,nonteamscoursesV,stuProcV);
            try
            {
                nomschedV  = (Vector) msHM.get("mschedV");
                stuProcV  = (Vector) msHM.get("stuProcV");
            }
            catch(Exception geti)
           {
	            geti.printStackTrace();
    		}

			teamslistS = "";
			if(useTeamsBool)
			{
				teamslistS = createSelTeamInList(schlistS);
			}

			if(teamslistS==null) 	teamslistS = "";
			teamslistS = teamslistS.trim();

			PreparedStatement resoPS=null;
			DisplayMessage dms = new DisplayMessage("Selecting master schedules, please wait...");

			String SelectS = "SELECT DISTINCT recourse,regrade,reschool ";

            if(showCommsBool)   SelectS=SelectS+", case when recomments is null then '' else btrim(recomments) end as recomments ";

			if(useTeamsBool)   SelectS=SelectS+", case when reteam is null then '' else reteam end as reteam ";
			SelectS+="from resource WHERE reyear = ? AND redistrict = ? and reschool in ("+schlistS+") ";
			if(useTeamsBool && !teamslistS.equals(""))
			{
				SelectS+="and (reteam in ("+teamslistS+") or reteam is null or reteam = '') ";
			}
			SelectS+= "ORDER BY reschool,recourse,regrade";
            if(showCommsBool)   SelectS+=", recomments desc";
			if(useTeamsBool)   SelectS+=", reteam";

			try
			{
			    resoPS = dl.prepareStatement(SelectS,false);
			    resoPS.setString(1,schoolYearS);
    			resoPS.setString(2,fromDist);

                CentralQuery = resoPS.executeQuery();
			}
			catch(Exception readresoerr)
			{
				readresoerr.printStackTrace();
			}

	        try{dms.setVisible(false);  dms.dispose();  dms=null;}
    	    catch(Exception e){}

			try
			{
				if(CentralQuery==null || CentralQuery.first()!=true)
				{
					myDialog = new showDialog(getContentPane(),"No master schedule records were found\n"+
					             "matching your criteria.",true);
				}
			}
			catch(Exception goresofirstex)
			{
		         System.out.println("exception goresofirstex is:  "+goresofirstex);
    		     myDialog = new showDialog(getContentPane(),"FIRST - No master schedule records were found\n\n"+
                	"ERROR:\n\n"+goresofirstex.getMessage(),true);
		         return;
			}

			float maxcount = 0.0f,allcount=0.0f,count=0.0f;
			Object temp=null;
			boolean firstPass = true,enter=true;

			Vector data;
			rows = new Vector(1,1);
			int rowCount=0,numRows=0;

			try
			{
	            CentralQuery.last();
		    	rowCount=CentralQuery.getRow();
		    	maxcount=(float) (CentralQuery.getRow()+500);
			}
			catch(Exception resolastex)
			{
		         System.out.println("exception resolastex is:  "+resolastex);
    		     myDialog = new showDialog(getContentPane(),"Unable to count records found\n\n"+
                	"ERROR:\n\n"+resolastex.getMessage(),true);
	    	     return;
			}
			try
			{
	            CentralQuery.first();
            }
        	catch(Exception fsqle)
	        {
    	        System.out.println("exception fsqle is:  "+fsqle.toString());
        	    myDialog = new showDialog(getContentPane(),"FIRST2 - No master schedule records were found\n\n"+
                	"ERROR:\n\n"+fsqle.getMessage(),true);
	            return;
			 }

			String courseName,schoolnumS,courseGd,teamNameS;
			String maxS,numrequestsS,numsectionsS,seatcountS,svailS,s1valS,s2valS,s3valS,s4valS;
			int courseRequestsI;

			allcount=0;
			count=0;
			sem1S="";
			sem2S="";
			sem3S="";
			sem4S="";
			String resoschS="";
			String SelectRequest="";
			String cdateS="";
			cdateS = getLDate();

		    if(cdateS==null)    cdateS = "";
        	cdateS = cdateS.trim();

			if(CentralQuery!=null && CentralQuery.first()==true)
			{
				do
				{
	            	allcount=count/maxcount*100.0f;
    	            pBar.setValue((int)allcount);
	   		        count++;
	    	        pBar.paint(pBar.getGraphics());
					numRows++;

					schoolnumS  = CentralQuery.getString("reschool");
					if(schoolnumS==null)	schoolnumS = "";
					schoolnumS = schoolnumS.trim();

					courseName = CentralQuery.getString("recourse");
					if(courseName==null)	courseName = "";
					courseName = courseName.trim();

                    String mcommentsS="";
                    if(showCommsBool)
                    {
                        mcommentsS = CentralQuery.getString("recomments");

         				if(mcommentsS==null)	mcommentsS = "";
						mcommentsS = mcommentsS.trim();
   	                }

					courseGd = CentralQuery.getString("regrade");
					if(courseGd==null)	courseGd = "";
					courseGd = courseGd.trim();
					if(!courseGd.equals("") && courseGd.length()<2)
						courseGd = "0"+courseGd;

					if(testCourseForTGroup(schoolnumS,courseName,courseGd))
					{
                        teamNameS="";
    	                if(useTeamsBool)
        	            {
            	            teamNameS = CentralQuery.getString("reteam");
                	        if(teamNameS==null)	 teamNameS = "";
                    	    teamNameS = teamNameS.trim();
						}

                        PreparedStatement tmpPS=null;
                        ResultSet resoRS=null;

                        try
                        {
                            String tselS =
                            "select remax,resection,resemester,resemester2,resemester3,resemester4 from resource where "+
                            "reyear=? and redistrict=? and reschool=? and "+
                            "recourse=? and regrade=? ";

							if(showCommsBool)
							{
                                if(mcommentsS.equals(""))
                                {
                                    tselS+="and (recomments is null or btrim(recomments) = '') ";
                                }
                                else
                                {
                                    tselS+="and (recomments is not null and btrim(recomments)=?) ";
                                }

							}

							if(useTeamsBool)
							{
								if(teamNameS.equals(""))
								{
									tselS+="and (reteam is null or reteam = '') ";
								}
								else
								{
									tselS+="and reteam=? ";
								}

							}

                            tmpPS = dl.prepareStatement(tselS,false);
                            tmpPS.setString(1,schoolYearS);
                            tmpPS.setString(2,fromDist);
                            tmpPS.setString(3,schoolnumS);
                            tmpPS.setString(4,courseName);
                            tmpPS.setString(5,courseGd);
                            int ndxI = 6;

						    if((showCommsBool) && (!mcommentsS.equals("")))
							{
								tmpPS.setString(ndxI,mcommentsS);
								ndxI++;
							}

						    if((useTeamsBool) && (!teamNameS.equals("")))
							{
								tmpPS.setString(ndxI,teamNameS);
								ndxI++;
							}

                            resoRS = tmpPS.executeQuery();

	                    }
    	                catch(Exception getresodetail)
        	            {
        	                System.out.println("in method 'loadInitialCounts', exception 'getresodetail' is:  "+getresodetail.toString());
            	        }

	                    int sectionTot=0;
    	                int seatcntI=0;
        	            maxS="";
            	        numrequestsS="";

                        if(resoRS!=null && resoRS.first()==true) // totals for all course sections
                        {
                            do
                            {
                                tmaxS = resoRS.getString("remax");
                                if(tmaxS==null)  tmaxS = "";
                                tmaxS = tmaxS.trim();

                                s1valS = resoRS.getString("resemester");
                                if(s1valS==null)  s1valS = "";
                                s1valS = s1valS.trim();

                                s2valS = resoRS.getString("resemester2");
                                if(s2valS==null)  s2valS = "";
                                s2valS = s2valS.trim();

                                s3valS = resoRS.getString("resemester3");
                                if(s3valS==null)  s3valS = "";
                                s3valS = s3valS.trim();

                                s4valS = resoRS.getString("resemester4");
                                if(s4valS==null)  s4valS = "";
                                s4valS = s4valS.trim();

                                int maxI = Functions.atoi(tmaxS);
    			                if((maxI>0) && (maxS.equals("")))   maxS+=maxI;
                                seatcntI+=maxI;
                                int numsectionsI = getsections(coursesRS,courseName,s1valS,s2valS,s3valS,s4valS,schoolnumS,courseGd);
                                sectionTot+=numsectionsI;
                            }while(resoRS.next());
                        }

                    if(maxS==null)   maxS="";
        		    if(maxS.equals(""))   maxS="0";

                	numsectionsS = "";
			        numsectionsS+=sectionTot;
                    seatcountS="";
                    if(seatcntI>0)    seatcountS+=seatcntI;

                    Vector dV = decrementForDupsAlternates(schoolYearS,fromDist,schoolnumS,cdateS,courseName,teamNameS,courseGd,mcommentsS,teamscoursesV,nonteamscoursesV,stuProcV);

                    courseRequestsI = 0;

                    try
                    {
                    	if(dV==null)    dV = new Vector(1,1);
                        if(dV.size()>0)
                        {
                            stuProcV = (Vector)dV.elementAt(1);
						}

                    }
                    catch(Exception getd)
                    {
                        getd.printStackTrace();
                    }

                    String inmschedS="Y";
                    if((nomschedV!=null) && (nomschedV.size()>0))
                    {
                		for(int mnxtI=0;mnxtI<nomschedV.size();mnxtI++)
                        {
                            try
                            {
                                Vector tV = new Vector(1,1);
                                tV = (Vector)nomschedV.elementAt(mnxtI);

                                String mcrsS = tV.elementAt(0).toString();
                                String mreqcntS = tV.elementAt(1).toString();
                                String mteamS = tV.elementAt(2).toString();
                                String mgdS = tV.elementAt(3).toString();
                                String mschnumS = tV.elementAt(4).toString();
                                String mcommsS = tV.elementAt(5).toString();

                                if(mschnumS==null)   mschnumS = "";
                                mschnumS = mschnumS.trim();

                                if(mcrsS==null)   mcrsS = "";
                                mcrsS = mcrsS.trim();

                                if(mgdS==null)   mgdS = "";
                                mgdS = mgdS.trim();

                                if(mreqcntS==null)   mreqcntS = "";
                                mreqcntS = mreqcntS.trim();

                                if(mteamS==null)   mteamS = "";
                                mteamS = mteamS.trim();

                                if(mcommsS==null)   mcommsS = "";
                                mcommsS = mcommsS.trim();

                                if(mcrsS.equals(courseName) && mgdS.equals(courseGd) && (mschnumS.equals(schoolnumS)))
                                {
                                    if((showCommsBool==false) && (useTeamsBool==false))
                                    {
                                        inmschedS = "N";
                                        break;
                                    }
                                    if((showCommsBool) && (useTeamsBool))
                                    {
                                        if(mcommsS.equals(mcommentsS) && (mteamS.equals(teamNameS)))
                                        {
                                            inmschedS = "N";
                                        }
                                        break;
                                    }
                                    if((showCommsBool==false) && (useTeamsBool))
                                    {
                                        if(mteamS.equals(teamNameS))
                                        {
                                            inmschedS = "N";
                                        }
                                        break;
                                    }

                                    if((showCommsBool) && (useTeamsBool==false))
                                    {
                                        if(mcommsS.equals(mcommentsS))
                                        {
                                            inmschedS = "N";
                                        }
                                        break;
                                    }
                                }



                            }
                            catch(Exception getnomsched)
                            {
                                System.out.println("exception getnomsched is:  "+getnomsched.toString());
                            }
						}
					}

                    if(inmschedS==null)  inmschedS = "N";
                    inmschedS = inmschedS.trim();

                    data = new Vector(1,1);
                    data.addElement(schoolDistrictS);    //district
                    data.addElement(schoolnumS);   //school number
                    data.addElement(courseName);  // course name
                    data.addElement(mcommentsS);    // comments
                    data.addElement(courseGd);  // grade
                    data.addElement(maxS);  // MAX-CLS
                    data.addElement(numsectionsS);
                    data.addElement(seatcountS);


                    data.addElement("");    // request count, set below
                    data.addElement(inmschedS);
                    data.addElement("");     // seats available, set below
                    data.addElement(teamNameS); //teams

                    String fivecntS="";
                    String sixcntS="";
                    String sevencntS="";
    		        String eightcntS="";
	                String ninecntS="";
    	       		String tencntS="";
	                String elevencntS="";
            	    String twelvecntS="";

                    fivecntS = getStuGdCount(courseName,courseGd,"05",teamNameS,schoolnumS,mcommentsS);
  			        sixcntS = getStuGdCount(courseName,courseGd,"06",teamNameS,schoolnumS,mcommentsS);
                	sevencntS = getStuGdCount(courseName,courseGd,"07",teamNameS,schoolnumS,mcommentsS);
		            eightcntS = getStuGdCount(courseName,courseGd,"08",teamNameS,schoolnumS,mcommentsS);
    	            ninecntS = getStuGdCount(courseName,courseGd,"09",teamNameS,schoolnumS,mcommentsS);
        	        tencntS = getStuGdCount(courseName,courseGd,"10",teamNameS,schoolnumS,mcommentsS);
            	    elevencntS = getStuGdCount(courseName,courseGd,"11",teamNameS,schoolnumS,mcommentsS);
                	twelvecntS = getStuGdCount(courseName,courseGd,"12",teamNameS,schoolnumS,mcommentsS);

                    data.addElement(fivecntS);
                    data.addElement(sixcntS);
                    data.addElement(sevencntS);
                    data.addElement(eightcntS);
                    data.addElement(ninecntS);
                    data.addElement(tencntS);
                    data.addElement(elevencntS);
                    data.addElement(twelvecntS);

                    // add grade counts here
                    courseRequestsI=0;
                    try
                    {
                        if(!fivecntS.equals("")) courseRequestsI+=Integer.parseInt(fivecntS);
                        if(!sixcntS.equals("")) courseRequestsI+=Integer.parseInt(sixcntS);
                        if(!sevencntS.equals("")) courseRequestsI+=Integer.parseInt(sevencntS);
                        if(!eightcntS.equals("")) courseRequestsI+=Integer.parseInt(eightcntS);
                        if(!ninecntS.equals("")) courseRequestsI+=Integer.parseInt(ninecntS);
                        if(!tencntS.equals("")) courseRequestsI+=Integer.parseInt(tencntS);
                        if(!elevencntS.equals("")) courseRequestsI+=Integer.parseInt(elevencntS);
                        if(!twelvecntS.equals("")) courseRequestsI+=Integer.parseInt(twelvecntS);
                    }
                    catch(Exception getcnt)
                    {
                        getcnt.printStackTrace();
                    }
                    numrequestsS = "";

                    numrequestsS+=courseRequestsI;

                    if( ((courseRequestsI-seatcntI)>=exceedNumber) && (worryAboutExceed))
                    {
                        numrequestsS=numrequestsS.toString().trim()+"!";
                    }
                    else
                    {
                        if((courseRequestsI<10) && (worryAboutFew))
                        {
                            numrequestsS=numrequestsS.toString().trim()+"+";
                        }
                    }
                    data.setElementAt(numrequestsS,8);
                    // solves for avail-seats once the requests counts have been done
                    int savailI = 0;
                    try
                    {
                        savailI=0;
                        savailI=(seatcntI-courseRequestsI);
                    }
                    catch(Exception compseatsavail)
                    {
                        System.out.println("in method 'loadInitialCounts', exception compseatsavail is:  "+compseatsavail.toString());
                    }

                    svailS = "";
                    if(savailI!=0)
                    {
                        if(savailI<0)   svailS+=savailI;
                        else    svailS="+"+savailI;
                    }
                    if(svailS==null)    svailS = "";
                    svailS = svailS.trim();
                    data.setElementAt(svailS,10);
					rows.addElement(data);

				   	}
				   } while(CentralQuery.next()==true);
			}
			if((nomschedV!=null) && (nomschedV.size()>0))
            {
                for(int ntI=0;ntI<nomschedV.size();ntI++)
                {
                    Vector mtvI = (Vector)nomschedV.elementAt(ntI);

                    Vector tV = new Vector(1,1);
                    tV = (Vector)nomschedV.elementAt(ntI);

                    String mcrsS = tV.elementAt(0).toString();
                    if(mcrsS==null)   mcrsS = "";
                    mcrsS = mcrsS.trim();

                    String mreqcntS = tV.elementAt(1).toString();
                    if(mreqcntS==null)   mreqcntS = "";
                    mreqcntS = mreqcntS.trim();

                    String mteamS = tV.elementAt(2).toString();
                    if(mteamS==null)   mteamS = "";
                    mteamS = mteamS.trim();

                    String mgdS = tV.elementAt(3).toString();
                    if(mgdS==null)   mgdS = "";
                    mgdS = mgdS.trim();

                    String mschnumS = tV.elementAt(4).toString();
                    if(mschnumS==null)   mschnumS = "";
                    mschnumS = mschnumS.trim();

                    String mcommsS = tV.elementAt(5).toString();
                    if(mcommsS==null)   mcommsS = "";
                    mcommsS = mcommsS.trim();

                        Vector mcolsV = new Vector(1,1);
                        mcolsV.addElement(schoolDistrictS);    //district
                        mcolsV.addElement(mschnumS);   //school number
                        mcolsV.addElement(mcrsS);  // course name
                        mcolsV.addElement(mcommsS);    // comments
                        mcolsV.addElement(mgdS);  // grade
                        mcolsV.addElement("");  // MAX-CLS
                        mcolsV.addElement("");
                        mcolsV.addElement("");
                        mcolsV.addElement("");    // request count, set below
                        mcolsV.addElement("N");
                        mcolsV.addElement("-"+mreqcntS);
                        mcolsV.addElement(mteamS); //teams

                        String fivecntS="";
                        String sixcntS="";
                        String sevencntS="";
                        String eightcntS="";
                        String ninecntS="";
                        String tencntS="";
                        String elevencntS="";
                        String twelvecntS="";

                        fivecntS = getStuGdCount(mcrsS,mgdS,"05",mteamS,mschnumS,mcommsS);
                        sixcntS = getStuGdCount(mcrsS,mgdS,"06",mteamS,mschnumS,mcommsS);
                        sevencntS = getStuGdCount(mcrsS,mgdS,"07",mteamS,mschnumS,mcommsS);
                        eightcntS = getStuGdCount(mcrsS,mgdS,"08",mteamS,mschnumS,mcommsS);
                        ninecntS = getStuGdCount(mcrsS,mgdS,"09",mteamS,mschnumS,mcommsS);
                        tencntS = getStuGdCount(mcrsS,mgdS,"10",mteamS,mschnumS,mcommsS);
                        elevencntS = getStuGdCount(mcrsS,mgdS,"11",mteamS,mschnumS,mcommsS);
                        twelvecntS = getStuGdCount(mcrsS,mgdS,"12",mteamS,mschnumS,mcommsS);

                        mcolsV.addElement(fivecntS);
                        mcolsV.addElement(sixcntS);
                        mcolsV.addElement(sevencntS);
                        mcolsV.addElement(eightcntS);
                        mcolsV.addElement(ninecntS);
                        mcolsV.addElement(tencntS);
                        mcolsV.addElement(elevencntS);
                        mcolsV.addElement(twelvecntS);

                        // add grade counts here
                        courseRequestsI=0;
                        try
                        {
                            if(!fivecntS.equals("")) courseRequestsI+=Integer.parseInt(fivecntS);
                            if(!sixcntS.equals("")) courseRequestsI+=Integer.parseInt(sixcntS);
                            if(!sevencntS.equals("")) courseRequestsI+=Integer.parseInt(sevencntS);
                            if(!eightcntS.equals("")) courseRequestsI+=Integer.parseInt(eightcntS);
                            if(!ninecntS.equals("")) courseRequestsI+=Integer.parseInt(ninecntS);
                            if(!tencntS.equals("")) courseRequestsI+=Integer.parseInt(tencntS);
                            if(!elevencntS.equals("")) courseRequestsI+=Integer.parseInt(elevencntS);
                            if(!twelvecntS.equals("")) courseRequestsI+=Integer.parseInt(twelvecntS);
                        }
                        catch(Exception getcnt)
        	            {
        		            getcnt.printStackTrace();
        			    }
                        mreqcntS = "";
                        mreqcntS+=courseRequestsI;

                        mcolsV.setElementAt(mreqcntS,8);

                        rows.add(mcolsV);
				}

               if((rows!=null) && (rows.size()>1))
                {
   					rows = sortvector(rows,3);       // comments
   					rows = sortvector(rows,11);     // team
   					rows = sortvector(rows,2);      // course nbr
   					rows = sortvector(rows,1);      // school number
                }
			}
	}
	catch(Exception loadinitcntserr)
	{
		 System.out.println("in method 'loadInitialCounts', exception 'loadinitcntserr' is:  "+loadinitcntserr.toString());
		 new showDialog(getContentPane(),"Problem creating the main count screen.\n\n"+
		                "ERROR:\n\n"+loadinitcntserr.toString(),true);
	}
} //  end of 'loadInitialCounts()'

    /**
     * Looks up the tally stored by decrementForDupsAlternates. The key is the plain concatenation
     * of the trimmed parts in this order, so the caller must pass the same padded course grade and
     * student grade. Returns "" when the key is absent, the list is empty or any error occurs,
     * never "0".
     */
    String getStuGdCount(String incrsnameS, String incrsgdS, String gdvalS, String inteamnameS, String inschnumS, String commentS){
        String cntS = "";
        
        try{

        if (incrsnameS==null) incrsnameS="";
        incrsnameS = incrsnameS.trim();

        if (incrsgdS==null) incrsgdS="";
        incrsgdS = incrsgdS.trim();
        
        if (gdvalS==null) gdvalS="";
        gdvalS = gdvalS.trim();
        
        if (inteamnameS==null) inteamnameS="";
        inteamnameS = inteamnameS.trim();
        
        if (inschnumS==null) inschnumS="";
        inschnumS = inschnumS.trim();
        
        if (commentS==null) commentS="";
        commentS = commentS.trim();
        
            // Parts are joined with no separator, so different splits of the same characters
            // produce the same key.
            if (stugdsHM.containsKey(incrsnameS + incrsgdS + gdvalS + inteamnameS + inschnumS + commentS)){
                Vector stusV = (Vector) stugdsHM.get(incrsnameS + incrsgdS + gdvalS + inteamnameS + inschnumS + commentS);
                if (stusV==null) stusV = new Vector(1,1);
                if (stusV.size() > 0) cntS = String.valueOf(stusV.size());
            }
            
        } catch (Exception get5){
            get5.printStackTrace();
        }
        
        if (cntS==null) cntS="";
        cntS = cntS.trim();
        if (cntS.equals("0")) cntS="";
        
        return cntS;
    }

    /**
     * Counts the distinct active requests at one school for a course and course grade, optionally
     * limited to a team and to a comment. Duplicate rows for one student count once. A request
     * backed by an alternate of a lower code is removed. As side effects, students are tallied
     * into stugdsHM and pending alternates into altRecsV. Both are fields shared across calls.
     */
    Vector decrementForDupsAlternates(String inyrS, String indistS, String inschnumS, String incdateS, String inCourseS, 
                                      String inteamnameS, String ingdS, String inCommentsS, 
                                      Vector teamscoursesV, Vector nonteamscoursesV, Vector stusProcedV){
        
        Vector retV = new Vector (1, 1);
        
        
    ResultSet inCQuery = null;
    int requestcntI = 0;
    
    
    try{
        
        if (inteamnameS==null) inteamnameS="";
        inteamnameS = inteamnameS.trim();
        
        if (ingdS==null) ingdS="";
        ingdS = ingdS.trim();
        
        String teamslistS = "";
        
        if (useTeamsBool) teamslistS = createSelTeamInList(inschnumS);
        
        if (teamslistS==null) teamslistS="";
        teamslistS = teamslistS.trim();
        
        String SelectRequest = "SELECT DISTINCT stschool,stfname,stlname,stsidno,stedate,stecode,stldate,stlcode,stgrade,stethnic,stgender,stdistrict,sthomeroom,stssn,sccor,scchar5,scgrade ";
        
            if (showCommsBool)
                SelectRequest += " , case when sccomments is null then '' else btrim(sccomments) end as sccomments ";
                    
            SelectRequest += "from stu0001,schedprd WHERE styear = ? and stdistrict = ? and stschool = ? ";
            
            SelectRequest += "and stldate is null  ";
            
           // An empty team name selects students with no team, null or blank, rather than all
           // students.
           if (useTeamsBool){
                    if (inteamnameS.equals(""))
                            SelectRequest += "and (stteam is null or stteam = '') ";
                    else
                        SelectRequest += "and stteam = ? ";
                }

            SelectRequest += "and stsidno = scsidno and scyear = ? and scdistrict = ? and scschool = ? and sccor = ? and to_number(scgrade,'00')=? ";
            
            if (showCommsBool){
                // With comments shown, inCommentsS must not be null. An empty value selects rows
                // whose comments are null or blank.
                if (inCommentsS.equals("")) SelectRequest += " and (sccomments is null or btrim(sccomments) = '') ";
                else SelectRequest += " and sccomments=? ";
            }
            
            SelectRequest += "ORDER BY stlname, stfname, scchar5";
            
                PreparedStatement tschPS = null;
                
                try {
                    
                 // Placeholders are bound in the order the clauses were appended. The team
                 // parameter exists only when teams are used with a non-empty team name. The
                 // comments parameter exists only when comments are shown and inCommentsS is
                 // non-empty. Changing the SQL order means changing this binding order too.
                 tschPS = dl.prepareStatement(SelectRequest, false);
                tschPS.setString(1, schoolYearS);
                int nxtndxI = 2;
                tschPS.setString(nxtndxI, indistS);
                nxtndxI++;
                tschPS.setString(nxtndxI, inschnumS);
                nxtndxI++;
                if (useTeamsBool && !inteamnameS.equals("")){
                    tschPS.setString(nxtndxI, inteamnameS);
                    nxtndxI++;
                }
                tschPS.setString(nxtndxI, schoolYearS);
                nxtndxI++;
                tschPS.setString(nxtndxI, indistS);
                nxtndxI++;
                tschPS.setString(nxtndxI, inschnumS);
                nxtndxI++;
                tschPS.setString(nxtndxI, inCourseS);
                nxtndxI++;
                // ingdS must be numeric. It is compared with to_number(scgrade,'00'), so "07" and
                // "7" match the same rows. A parse failure is caught below, and the query result
                // then stays null.
                tschPS.setInt(nxtndxI, Integer.parseInt(ingdS));
                nxtndxI++;
                
                if (showCommsBool){
                    if (!inCommentsS.equals("")){
                        tschPS.setString(nxtndxI, inCommentsS);
                        nxtndxI++;
                    }
                }
                
                inCQuery = tschPS.executeQuery();
                } catch (Exception readtschsturecs){
                  System.out.println("exception readtschsturecs is:  " + readtschsturecs.toString());
                  new showDialog(getContentPane(), "Problem reading information.\n\nERROR:\n\n" + readtschsturecs.toString(), true);
                }
            
            
                int origcntI = 0;
                
                try{
                // The total row count is taken by jumping to the last row, which needs a
                // scrollable ResultSet. If that fails, requestcntI and origcntI stay 0.
                if (inCQuery != null && inCQuery.first()) {
                    inCQuery.last();
                    requestcntI = inCQuery.getRow();
                    origcntI = requestcntI;
                }
                } catch (SQLException sqle){ }

                if (inCQuery != null && inCQuery.first()) {
                    Vector removearraysV = new Vector(1,1);
                    
                    String parentcodeS = "";
                    
                    String lnameS = "";
                            String fnameS = "";
                            String lastlnameS = "XX";
                            String lastfnameS = "XX";
                            String tsidnoS = "";
                            String lastsidnoS = "XX";
                            String taltcodeS = "";
                            String lastaltcodeS = "";
                            String tcourseS = "";
                            String lastcourseS = "";
                            String tcoursegdS = "";
                            
                            String hmsidnoS = "";
                            String hmgradeS = "";
                            String lastgdS = "";
                            String tgradeS = "";
                            String tcommentsS = "";
                            String lastcommentsS = "";


                        boolean notDoneBool = true;
                        boolean onLastStuBool = false;
                        boolean isAltChildBool = false;
                                
                        int reccntrI = 0;
                        int crscntrI = 0;
                        
                        do {

                            ++reccntrI;
                            
                            if (reccntrI == origcntI) onLastStuBool = true;

                            tsidnoS = inCQuery.getString("stsidno");
                            if (tsidnoS==null) tsidnoS="";
                            tsidnoS = tsidnoS.trim();


                            // An empty optcodelistS applies no filter. With opt3onlyBool set, only
                            // students found in inSpec are counted. Otherwise students in inSpec
                            // are counted only when inclopt3Bool is set, and students not in
                            // inSpec are always counted.
                            if (optcodelistS.equals("") || (opt3onlyBool ? inSpec.isInCodeStore(tsidnoS) : inclopt3Bool || !inSpec.isInCodeStore(tsidnoS))){

                            tcourseS = inCQuery.getString("sccor");
                            if (tcourseS==null) tcourseS="";
                            tcourseS = tcourseS.trim();

                            tcommentsS = "";
                            
                            if (showCommsBool){
                            tcommentsS = inCQuery.getString("sccomments");
                            if (tcommentsS==null) tcommentsS="";
                            tcommentsS = tcommentsS.trim();
                            }
                            
                            tcoursegdS = inCQuery.getString("scgrade");
                            if (tcoursegdS==null) tcoursegdS="";
                            tcoursegdS = tcoursegdS.trim();

                            // Course grades are left-padded to two digits, so "7" becomes "07".
                            // The stusProcedV keys, the altRecsV comparisons and the stugdsHM keys
                            // all use this padded form, and getStuGdCount callers must pass the
                            // same form.
                            if (!tcoursegdS.equals("") && (tcoursegdS.length() < 2)){
                                while (tcoursegdS.length() < 2) {
                                    tcoursegdS="0" + tcoursegdS;
                                }
                            }

                                if (showCommsBool){
                            // When comments are shown, stusProcedV spans calls. The same student,
                            // course, grade and school already handled under another comment is
                            // dropped from the count. The continue moves on through
                            // inCQuery.next(), and reccntrI has already advanced.
                            if (stusProcedV.contains(tsidnoS + tcourseS + tcoursegdS + inschnumS)) {
                                --requestcntI; 
                                continue;
                            } else {
                                stusProcedV.addElement(tsidnoS + tcourseS + tcoursegdS + inschnumS);
                            }
                            }


                                tgradeS = inCQuery.getString("stgrade");
                                if (tgradeS==null) tgradeS="";
                                tgradeS = tgradeS.trim();
                                hmsidnoS = tsidnoS;
                                hmgradeS = tgradeS;

                                    lnameS = inCQuery.getString("stlname");
                                    if (lnameS==null) lnameS="";
                                    lnameS = lnameS.trim();

                                    fnameS = inCQuery.getString("stfname");
                                    if (fnameS==null) fnameS="";
                                    fnameS = fnameS.trim();
                                    
                                    boolean addStuBool = true;
                                    
                                 taltcodeS = inCQuery.getString("scchar5");
                                    if (taltcodeS==null) taltcodeS="";
                                    taltcodeS = taltcodeS.trim();

                                // Rows arrive ordered by last name, first name, then scchar5, so
                                // one student's rows are adjacent. This branch continues the
                                // current student's group. The last row (reccntrI == origcntI)
                                // always falls to the else branch, so the final group is closed
                                // there.
                                if (((reccntrI == 1) || (lastlnameS.equals(lnameS) && lastfnameS.equals(fnameS) && lastsidnoS.equals(tsidnoS))) && (reccntrI < origcntI)){
                                    ++crscntrI;
                                    
                                    // Only the first alternate code seen in a group is remembered,
                                    // because lastaltcodeS is set only while it is empty. That row
                                    // is stored in altRecsV with the fields course, sidno, alt
                                    // code, course grade, student grade, school and comments, and
                                    // it is not tallied.
                                    if (!taltcodeS.equals("") && lastaltcodeS.equals("")){
                                        lastaltcodeS = taltcodeS;
                                        try {
                                        Vector tV = new Vector(1,1);
                                        tV.addElement(tcourseS);
                                        tV.addElement(tsidnoS);
                                        tV.addElement(taltcodeS);
                                        tV.addElement(tcoursegdS);
                                        tV.addElement(tgradeS);
                                        tV.addElement(inschnumS);
                                        tV.addElement(tcommentsS);
                                        altRecsV.addElement(tV);
                                        tV = null;
                                        addStuBool = false;
                                    } catch (Exception addalttovec){
                                        System.out.println("in method 'decrementForDupsAlternates()', exception 'addalttovec' is:  " + addalttovec.toString());
                                    }
                                    }
                                    
                                lastlnameS = lnameS;
                                lastfnameS = fnameS;
                                lastsidnoS = tsidnoS;
                                lastcourseS = tcourseS;
                                lastgdS = tcoursegdS;
                                lastcommentsS = tcommentsS;
                                } else {

                                    if (lastlnameS.equals(lnameS) && lastfnameS.equals(fnameS) && lastsidnoS.equals(tsidnoS)){
                                        ++crscntrI;
                                    }

                                    int numloopsI = 1;
                                    // On the last row the loop runs twice. The first pass closes
                                    // the previous student's group. The second pass closes the
                                    // group the last row now forms, since the last* fields were
                                    // just set to it.
                                    if (onLastStuBool){
                                        numloopsI = 2;
                                    }

                                    
                                    for (int loopI=0; loopI < numloopsI; loopI++){
                                        isAltChildBool = false;
                                if (!lastaltcodeS.equals("")){

                                    // decrement if has alternate AND request for the alt code exists in same school for same student for course/grade
                                    
                                    PreparedStatement altPS = null;
                                    ResultSet altRS = null;
                                    
                                    try {
                            String aS = "SELECT sclname,scfsname,scsidno,sccor,scchar5,scgrade ";
                            
                            if (showCommsBool)
                                aS += ", case when sccomments is null then '' else btrim(sccomments) end as sccomments ";
                                    
                            // This looks for another row for the same student whose scchar5 starts
                            // with the same letter and sorts below lastaltcodeS, taking the lowest
                            // such row. With lastaltcodeS "B2", a row with "B1" qualifies, but a
                            // row with "A1" or "B3" does not.
                            aS += "from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? and (scchar5 is not null and scchar5 <> '') and substr(scchar5,1,1)=? and scchar5<? ORDER BY scchar5 limit 1 ";
                       
                                        altPS = dl.prepareStatement(aS, false);
                                        String altalphaS = lastaltcodeS.substring(0, 1);
                                        altPS.setString(1, schoolYearS);
                                        altPS.setString(2, indistS);
                                        altPS.setString(3, inschnumS);
                                        altPS.setString(4, lastsidnoS);
                                        altPS.setString(5, altalphaS);
                                        altPS.setString(6, lastaltcodeS);
                                        altRS = altPS.executeQuery();

                                    } catch (Exception findparentalt){
                                        System.out.println("in method decrementForDupsAlternates() of 'scSeatsAudit.java',  exception 'findparentalt' is:  " + findparentalt.toString());
                                    }

                                        
                                 try {
                                     if (altRS != null && altRS.first()) {
                                        
                                        boolean crsOkBool = false;
                        
                                      do {
                                  String compCrsS = altRS.getString("sccor");
                                  if (compCrsS==null) compCrsS="";
                                  compCrsS = compCrsS.trim();
                                  
                                  String compCrsGdS = altRS.getString("scgrade");
                                  if (compCrsGdS==null) compCrsGdS="";
                                  compCrsGdS = compCrsGdS.trim();
                                  
                                  String compCrsCommentsS = "";
                                  if (showCommsBool){
                      compCrsCommentsS = altRS.getString("sccomments");
                      if (compCrsCommentsS==null) compCrsCommentsS="";
                      compCrsCommentsS = compCrsCommentsS.trim();
                                  }
                                  
                                  if (!compCrsS.equals("") && !compCrsGdS.equals("")){
                                      String vkeyS = compCrsS + compCrsGdS;
                        // When teams are not in use, any course with a non-empty course and grade
                        // counts. Otherwise the course plus grade key must appear in teamscoursesV
                        // or nonteamscoursesV.
                        if (!useTeamsBool || (useTeamsBool && teamscoursesV.contains(vkeyS)) || (nonteamscoursesV.contains(compCrsS + compCrsGdS))){
                                            isAltChildBool = true;
                                            // Every row counted for this student's group is
                                            // removed from the request count, not just one.
                                            requestcntI = requestcntI - crscntrI;
                                            addStuBool = false;
                                          } 
                    }
                              } while (altRS.next());
                                      } else {
                        
                                  // No lower-coded row was found. A stored alternate record for
                                  // this student, course and course grade (and comment, when
                                  // comments are shown) is taken out of altRecsV. Its student is
                                  // then placed into stugdsHM under the current course key.
                                  try {
                                    if (altRecsV != null){
                                        if (altRecsV.size() > 0){
                                            
                                            
                                            for (int cI=0; cI < altRecsV.size(); cI++){
                                            Vector tV = (Vector) altRecsV.elementAt(cI);
                                            if (tV==null) tV = new Vector(1,1);
                                          
                                          String mycourseS = tV.elementAt(0).toString();
                                          if (mycourseS==null) mycourseS="";
                                          mycourseS = mycourseS.trim();
                                          
                                          String mysidnoS = tV.elementAt(1).toString();
                                          if (mysidnoS==null) mysidnoS="";
                                          mysidnoS = mysidnoS.trim();
                                          
                                          String mycoursegdS = tV.elementAt(3).toString();
                                          if (mycoursegdS==null) mycoursegdS="";
                                          mycoursegdS = mycoursegdS.trim();
                                          
                                          String mystugradeS = tV.elementAt(4).toString();
                                          if (mystugradeS==null) mystugradeS="";
                                          mystugradeS = mystugradeS.trim();
                                          
                                          String myschoolS = tV.elementAt(5).toString();
                                          if (myschoolS==null) myschoolS="";
                                          myschoolS = myschoolS.trim();
                                          
                                          String mycommentsS = tV.elementAt(6).toString();
                                          if (mycommentsS==null) mycommentsS="";
                                          mycommentsS = mycommentsS.trim();
                                          
                                          if (mycourseS.equals(lastcourseS) && mycoursegdS.equals(tcoursegdS) && mysidnoS.equals(lastsidnoS) && (!showCommsBool || (showCommsBool && mycommentsS.equals(tcommentsS)))){
                                               
                                               try {
                                                   
                                              altRecsV.removeElementAt(cI);
                                              // Steps back after the removal so the element that
                                              // shifted into index cI is not skipped.
                                              cI--;
                                              
                                              
                                                                try {
                                    String sgdS = mystugradeS;
                                    if (sgdS==null) sgdS="";
                                    sgdS = sgdS.trim();
                      
                                    // Only student grades 5 through 12 are tallied. A non-numeric
                                    // grade throws NumberFormatException, which is caught, so that
                                    // student is not tallied.
                                    if ((Integer.parseInt(sgdS) > 4) && (Integer.parseInt(sgdS) < 13)){

                                        try {

                                        Vector atV = new Vector(1,1);
                                        
                                        try{
                      atV = (Vector) stugdsHM.get(tcourseS + tcoursegdS + sgdS + inteamnameS + myschoolS + tcommentsS);
                                        } catch (Exception getstusv){
                            getstusv.printStackTrace();
                                        }

                                        if (atV==null) atV = new Vector(1,1);

                                        if (!atV.contains(mysidnoS)){
                                            atV.addElement(mysidnoS);
                                            stugdsHM.put(tcourseS + tcoursegdS + sgdS + inteamnameS + myschoolS + tcommentsS, atV);
                                        }
                                        atV = null;
                                    } catch (Exception storegdhm){
                                        storegdhm.printStackTrace();
                                    }

                                    }
                                } catch (Exception addgdsstu){
                                    addgdsstu.printStackTrace();
                                }
                                              
                                               } catch (Exception removeoldalt){
                                                   System.out.println("in method decrementForDupsAlternates() of 'scSeatsAudit.java', exception 'removeoldalt' is:  " + removeoldalt.toString());
                                               }
                                              
                                          } 
                                            
                                            tV = null;
                                        }
                                        }
                                    }
                  
                                 } catch (Exception addalttovec2){
                                     System.out.println("in method 'decrementForDupsAlternates()', exception 'addalttovec2' is:  " + addalttovec2.toString());
                                }

                                     }
                                 } catch (Exception testforparent){
                             System.out.println("in method decrementForDupsAlternates() of 'scSeatsAudit.java',  exception 'testforparent' is:  " + testforparent.toString());
                     }
                                    
                                }
                                
                                // duplicate course rows of a student who is not an alternate child count once
                                if (!isAltChildBool){
                                        if (crscntrI > 1) {
                                            requestcntI = requestcntI - (crscntrI - 1);
                                        }
                                } 
                                    
                                // Starts the next group at 1 because the current row belongs to
                                // it.
                                crscntrI = 1;
                                lastlnameS = lnameS;
                                lastfnameS = fnameS;
                                lastsidnoS = tsidnoS;
                                lastcourseS = tcourseS;
                                lastgdS = tcoursegdS;
                                lastaltcodeS = "";

                                
                                // Only the first pass records the row's alternate code. On the
                                // second pass for the last row, the row has already been recorded
                                // in altRecsV and must not be added again.
                                if (loopI < 1){
                                if(!taltcodeS.equals("")){
                                    
                                    lastaltcodeS = taltcodeS;
                                    
                                    try {
                                        Vector tV = new Vector(1,1);
                                        tV.addElement(tcourseS);
                                        tV.addElement(tsidnoS);
                                        tV.addElement(taltcodeS);
                                        tV.addElement(tcoursegdS);
                                        tV.addElement(tgradeS);
                                        tV.addElement(inschnumS);
                                        tV.addElement(tcommentsS);
                                altRecsV.addElement(tV);
                             tV = null;
                             addStuBool = false;
                                    } catch (Exception addalttovec2){
                                        System.out.println("in method 'decrementForDupsAlternates()', exception 'addalttovec2' is:  " + addalttovec2.toString());
                                    }
                                    
                                 } else {
                                     addStuBool = true;
                                    
                                     }
                                
                                }
                            }
                                
                                
                                }

                                

                                    
                        try{
                                          // Rows that recorded an alternate are not tallied here.
                                          // They reach stugdsHM only when a later match removes
                                          // them from altRecsV.
                                          if (addStuBool){
                                    String sgdS = inCQuery.getString("stgrade");
                                    if (sgdS==null) sgdS="";
                                    sgdS = sgdS.trim();
                      
                                    if ((Integer.parseInt(sgdS) > 4) && (Integer.parseInt(sgdS) < 13)){

                                        try {

                                        Vector tV = new Vector(1,1);
                                        
                                        try{
                      tV = (Vector) stugdsHM.get(tcourseS + tcoursegdS + sgdS + inteamnameS + inschnumS + tcommentsS);
                                        } catch (Exception getstusv){
                            getstusv.printStackTrace();
                                        }

                                        if (tV==null) tV = new Vector(1,1);

                                        if (!tV.contains(tsidnoS)){
                                            tV.addElement(tsidnoS);
                                            stugdsHM.put(tcourseS + tcoursegdS + sgdS + inteamnameS + inschnumS + tcommentsS, tV);
                                        }
                                        tV = null;
                                    } catch (Exception storegdhm){
                                        storegdhm.printStackTrace();
                                    }

                                    }
                                          }
                                } catch (Exception addgdsstu){
                                    addgdsstu.printStackTrace();
                                }
                            }
                                          
                          } while (inCQuery.next());
                    
                }
    } catch (Exception removaltcnt){
        System.out.println("in method decrementForDupsAlternates() of 'scSeatsAudit.java',  exception 'removaltcnt' is:  " + removaltcnt.toString());
                 }
    
    // Subtractions for duplicates and alternates can push the count below zero, so it is clamped
    // at 0.
    if (requestcntI < 0) requestcntI = 0;
    
    
    // Element 0 is the remaining request count as an Integer. Element 1 is the same stusProcedV
    // passed in, with this call's additions.
    retV.addElement(requestcntI);
    retV.addElement(stusProcedV);
    
    return retV;
}

    /**
     * Sorts the vector of Vectors in place by the trimmed string at sortElemPosI and returns the
     * same vector. Order is by String.compareTo, so "10" sorts before "9". Vectors with fewer than
     * two elements are returned untouched.
     */
    Vector sortvector(Vector mytmpV, final int sortElemPosI){

        if (mytmpV.size() < 2) return mytmpV;

        try {
            Collections.sort(mytmpV, new Comparator() {
        	public int compare (Object o1, Object o2) {
                    Vector v1 = (Vector)o1;
                    Vector v2 = (Vector)o2;

                    String val1S = v1.elementAt(sortElemPosI).toString();
                    String val2S = v2.elementAt(sortElemPosI).toString();
                    if (val1S==null) val1S="";
                    val1S = val1S.trim();
                    
                    if (val2S==null) val2S = "";
                    val2S = val2S.trim();
        
                return val1S.compareTo(val2S);
        }
        });
        
        } catch (Exception sortv){
            sortv.printStackTrace();
        }

    return mytmpV;
}

    /**
     * Same as sortvector with position 1 fixed.
     */
    Vector sortcoursesvector(Vector mytmpV){

        if (mytmpV.size() < 2) return mytmpV;

        try {
            Collections.sort(mytmpV, new Comparator() {
        	public int compare (Object o1, Object o2) {
                    Vector v1 = (Vector)o1;
                    Vector v2 = (Vector)o2;

                    String val1S = v1.elementAt(1).toString();
                    String val2S = v2.elementAt(1).toString();
                    if (val1S==null) val1S="";
                    val1S = val1S.trim();
                    
                    if (val2S==null) val2S = "";
                    val2S = val2S.trim();
        
                return val1S.compareTo(val2S);
        }
        });
        
        } catch (Exception sortv){
            sortv.printStackTrace();
        }

    return mytmpV;
}

	// make a list of all course requests that have no master schedule records
	HashMap checknomschedrecs(String schoolYearS, String schoollistS, String fromDist, Vector teamscoursesV,
		Vector nonteamscoursesV, Vector studentsProcedV)
		{
		HashMap
			retHM = new HashMap();

		Vector
			returnV = new Vector(1,1),
			stuProcV = (Vector)studentsProcedV.clone();

		retHM.put("mschedV", returnV);
		retHM.put("stuProcV", stuProcV);

      DisplayMessage
         dm = new DisplayMessage("CHECKING FOR REQUESTS WITH NO MASTER SCHEDULE",
				"Selecting requests with no master schedule, please wait...");

		try
			{
			String
				teamslistS = "";
			if (useTeamsBool)
				teamslistS = createSelTeamInList(schoollistS);
			if (teamslistS == null)
				teamslistS = "";
			teamslistS = teamslistS.trim();

			String cdateS = "";
			cdateS = getLDate();
			if (cdateS == null)
				cdateS = "";
			cdateS = cdateS.trim();

			int ndxI = 0;

			PreparedStatement
				mschedPS = null;
			ResultSet
				stuschedRS = null;
			try
				{
				String mschedS = "select distinct sccor, scgrade, scschool ";
				if (showCommsBool)
					mschedS += ", case when sccomments is null then '' else btrim(sccomments) end as sccomments ";
				if (useTeamsBool)
					mschedS += ", case when stteam is null then '' else stteam end as stteam ";
            mschedS += "from schedprd, stu0001 where scyear=? and scdistrict = ? and scschool in (" + schoollistS + ") " +
               "and scsidno = stsidno and styear = ? and stdistrict = ? " +
					"and stschool in (" + schoollistS + ") " +
					"and stschool = scschool ";
				mschedS += "and stldate is null ";
				if (useTeamsBool && (!teamslistS.equals("")))
					mschedS += "and (stteam in (" + teamslistS + ") or stteam is null or " +
						"stteam = '') ";
				mschedS += "order by scschool,sccor,scgrade ";
				if (showCommsBool)
					mschedS += ",sccomments desc ";
				if (useTeamsBool)
					mschedS += ", stteam";

				SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),
	            fromDist, setupschT.getText(), schoolYearS);
	         Date
	            asofDate = sc.getSchoolEndDate();
				if (!optcodelistS.equals(""))
					inSpec = new isInCodeStore(asofDate, Master.getConnection(), fromDist, "SPEC",
		   			optcodelistS);

            mschedPS = dl.prepareStatement(mschedS, false);
            mschedPS.setString(1, schoolYearS);
            ndxI = 2;
            mschedPS.setString(ndxI, fromDist);
				ndxI++;
            mschedPS.setString(ndxI, schoolYearS);
				ndxI++;
            mschedPS.setString(ndxI, fromDist);
            ndxI++;
            System.out.println("in METHOD 'checknomschedrecs', query to fetch stu0001/sched recs for msched check is:  " +
                  mschedPS.toString());
            stuschedRS = mschedPS.executeQuery();
            mschedS = null;
				}
			catch (Exception readschedrecs)
				{
				readschedrecs.printStackTrace();
				try
					{
					dm.setVisible(false);
					dm.dispose();
					dm = null;
					}
				catch (Exception e) {}
				System.out.println("exception readschedrecs is:  " + readschedrecs.toString());
				new showDialog(getContentPane(), "Problem found while getting schedule\n" +
					"records for checking to see if\nthey all have a matching master\n" +
					"schedule record.\n\nERROR:\n\n" + readschedrecs, true);
				return(retHM);
				}

         if ((stuschedRS != null) && (stuschedRS.first()))
            {
				Vector
					alreadyProcdV = new Vector(1,1);

            do
               {
               String
                  crsS = "",
						reqcntS = "0",
						teamnameS = "",
						cgdS = "",
						schS = "",
						crscommentsS = "";

					schS = stuschedRS.getString("scschool");
					if (schS == null)
						schS = "";
					schS = schS.trim();

               crsS = stuschedRS.getString("sccor");
               if (crsS == null)
                  crsS = "";
               crsS = crsS.trim();

					if (showCommsBool)
						{
						crscommentsS = stuschedRS.getString("sccomments");
						if (crscommentsS == null)
							crscommentsS = "";
						crscommentsS = crscommentsS.trim();
						}

					cgdS = stuschedRS.getString("scgrade");
					if (cgdS == null)
						cgdS = "";
					cgdS = cgdS.trim();

					if ((!cgdS.equals("")) && (cgdS.length() < 2))
						{
						do
							{
							cgdS = "0" + cgdS;
							} while (cgdS.length() < 2);
						}

				if (crsS.equals("WORLD HISTORY E"))
					System.out.println("stopping on this crap");

               String msgcrsS = crsS;
               if (msgcrsS.length() < 16)
                  {
                  do
                     {
                     msgcrsS = msgcrsS + " ";
                     } while (msgcrsS.length() < 16);
                  }
				if (testCourseForTGroup(schS, crsS, cgdS))
					{
					String mymsgS = "Testing: school  " + schS +
						"  course " + msgcrsS + " for grade " + cgdS;
					if ((useTeamsBool) || (showCommsBool))
						{
						if (useTeamsBool)
							{
							teamnameS = stuschedRS.getString("stteam");
							if (teamnameS == null)
								teamnameS = "";
							teamnameS = teamnameS.trim();
							}
						if ((alreadyProcdV != null) && (alreadyProcdV.size() > 0))
							{
							if (alreadyProcdV.contains(crsS + cgdS + teamnameS
								+ schS + crscommentsS))
								continue;
							}
						mymsgS += " with team: " + teamnameS;
						alreadyProcdV.addElement(crsS + cgdS + teamnameS + schS + crscommentsS);
						}

					try
						{
						dm.setText(mymsgS);
						}
					catch (Exception e) {}

					Vector
						dV = decrementForDupsAlternates(schoolYearS, fromDist, schS, cdateS, crsS,
							teamnameS, cgdS, crscommentsS, teamscoursesV, nonteamscoursesV, stuProcV);
					int courseRequestsI = 0;
					try
						{
						if (dV == null)
							{
							dV = new Vector(1,1);
							}
						if ((dV != null) && (dV.size() > 0))
							{
							courseRequestsI = Integer.parseInt(dV.elementAt(0).toString());
							stuProcV = (Vector)dV.elementAt(1);
							}
						}
					catch (Exception getd)
						{
						getd.printStackTrace();
						}
					if (courseRequestsI < 0)
						courseRequestsI = 0;

					reqcntS = "";
					reqcntS += courseRequestsI;
					if (reqcntS == null)
						reqcntS = "0";
					reqcntS = reqcntS.trim();

					PreparedStatement
						mastschedPS = null;
					ResultSet
						masterscntRS = null;
					try
						{
						String
							mastschedS = "select count(distinct resection) as mscnt " +
								"from resource where reyear = ? and redistrict = ? and reschool = ? " +
								"and recourse = ? and to_number(regrade,'00')=? ";

						if (showCommsBool)
							{
							if (crscommentsS.equals(""))
								mastschedS += " and (recomments is null or btrim(recomments) = '') ";
							else
								mastschedS += " and (recomments is not null and btrim(recomments)=?) ";
							}
						if (useTeamsBool)
							{
							if (teamnameS.equals(""))
								mastschedS += " and (reteam is null or reteam = '') ";
							else
								mastschedS += " and reteam = ? ";
							}
						mastschedPS = mastschedPS =
							dl.prepareStatement(mastschedS, false);
	               mastschedPS.setString(1, schoolYearS);
	               mastschedPS.setString(2, fromDist);
	               mastschedPS.setString(3, schS);
						mastschedPS.setString(4, crsS);
						mastschedPS.setInt(5, Integer.parseInt(cgdS));
						ndxI = 6;
						if ((showCommsBool) && (!crscommentsS.equals("")))
							{
							mastschedPS.setString(ndxI, crscommentsS);
							ndxI++;
							}
						if ((useTeamsBool) && (!teamnameS.equals("")))
							{
							mastschedPS.setString(ndxI, teamnameS);
							ndxI++;
							}
	               masterscntRS = mastschedPS.executeQuery();
						mastschedS = null;
						}
					catch (Exception readcntschedrecs)
						{
						try
							{
							dm.setVisible(false);
							dm.dispose();
							dm = null;
							}
						catch (Exception e) {}
						System.out.println("exception readcntschedrecs is:  " +
							readcntschedrecs);
						new showDialog(getContentPane(), "Problem found while counting schedule\n" +
							"records for checking to see if\nthey all have a matching master\n" +
							"schedule record.\n\nERROR:\n\n" + readcntschedrecs, true);
						return(retHM);
						}

					if ((masterscntRS != null) && (masterscntRS.first()))
						{
						try
							{
							String mschedcntS = masterscntRS.getString("mscnt");
							if (mschedcntS == null)
								mschedcntS = "0";
							mschedcntS = mschedcntS.trim();
							int reqcntI = Functions.atoi(mschedcntS);
							if (reqcntI < 1)
								{
								Vector mcolsV = new Vector(1,1);
								mcolsV.addElement(crsS);
								mcolsV.addElement(reqcntS);
								mcolsV.addElement(teamnameS);
								mcolsV.addElement(cgdS);
								mcolsV.addElement(schS);
								mcolsV.addElement(crscommentsS);
								returnV.addElement(mcolsV);
								}
							}
						catch (Exception getcnterr)
							{
							System.out.println("exception getcnterr is:  " + getcnterr);
							}
						}
					else
						{
						Vector mcolsV = new Vector(1,1);
						mcolsV.addElement(crsS);
						mcolsV.addElement(reqcntS);
						mcolsV.addElement(teamnameS);
						mcolsV.addElement(cgdS);
						mcolsV.addElement(schS);
						mcolsV.addElement(crscommentsS);
						returnV.addElement(mcolsV);
						}
					try
						{
						masterscntRS.close();
						masterscntRS = null;
						}
					catch (Exception e) {}
					}
               } while (stuschedRS.next());
            }
         }
      catch (Exception checknomschederr)
         {
			System.out.println("in method 'checknomschedrecs', exception checknomschederr is:  " +
				checknomschederr);
         new showDialog(getContentPane(), "*** Problem found while checking schedule\n" +
            "records for checking to see if\nthey all have a matching master\n" +
            "schedule record.\n\nERROR:\n\n" + checknomschederr, true);
         }
      try
         {
         dm.setVisible(false);
         dm.dispose();
         dm = null;
         }
      catch (Exception e) {}

		retHM.put("mschedV", returnV);
		retHM.put("stuProcV", stuProcV);
      return(retHM);
		}	// end method checknomschedrecs

	// get # sections wrt number of semesters
   int getsections(ResultSet coursesRS, String courseName, String sem1S,
		String sem2S, String sem3S, String sem4S, String inschS, String ingdS)
      {
      int numsectI = 1;

      if (courseName.equals(""))
         return(1);

		if (ingdS.equals(""))
			return(1);

      int usenumsemeI = 0;
      try
         {
         try
	         {
	         if ((coursesRS != null) && (coursesRS.first()))
	            {
					boolean
						notfoundB = true;
	            usenumsemeI = 0;

					if (inschS == null)
						inschS = "";
					inschS = inschS.trim();
					if ((!inschS.equals("")) && (inschS.length() < 3))
						{
						do
							{
							inschS = "0" + inschS;
							} while (inschS.length() < 3);
						}

	            do
	               {
	               String nameS = coursesRS.getString("cocorlocal");
	               if (nameS == null)
	                  nameS = "";
	               nameS = nameS.trim();
					if (nameS.equals(courseName))
						{
						String
                     cgdS = coursesRS.getString("cogdfrom");
	               if (cgdS == null)
	                  cgdS = "";
	               cgdS = cgdS.trim();
						if (Integer.parseInt(cgdS) == Integer.parseInt(ingdS))
							{
							notfoundB = false;
			             	float creditF = coursesRS.getFloat("cocredit");
	                  String
	                     coursesemeS = coursesRS.getString("cosemesters");
	                  if (coursesemeS == null)
	                     coursesemeS = "";
	                  coursesemeS = coursesemeS.trim();
	                  if (!coursesemeS.equals(""))
	                     {
	                     try
	                        {
	                        usenumsemeI = Functions.atoi(coursesemeS);
	                        }
	                     catch (Exception convcrsnumsemeex)
	                        {
	                        System.out.println("exception convcrsnumsemeex is:  " + convcrsnumsemeex);
	                        System.out.println("was converting course number semesters to int, coursesemeS is:  " + coursesemeS);
	                        }
	                     }
	                  if (usenumsemeI < 1)
	                     {
	                     // default to credit rules
	                     if (creditF < 1)
	                        usenumsemeI = 1;
	                     else
	                        usenumsemeI = 2;
	                     }
							}
						}
	               } while ((coursesRS.next()) && (notfoundB));
	            }
	         }
	      catch (Exception getcrspdex)
	            {
	            System.out.println("in method 'getsections', exception getcrspdex is:  " + getcrspdex);
	            }

	      if (usenumsemeI < 1)
	         {
	         System.out.println("was unable to find a semester value for course:  " + courseName);
	         System.out.println("defaulting to use 2 semesters");
	         usenumsemeI = 2;
	         }

         // num sections will equal number of semester total divided by
         // number of required semisters to finish course
         int numsemeselectedI = 0;
         if (sem1S.equals("Y"))
            numsemeselectedI++;
         if (sem2S.equals("Y"))
            numsemeselectedI++;
			if (sem3S.equals("Y"))
				numsemeselectedI++;
			if (sem4S.equals("Y"))
				numsemeselectedI++;
         float semecalcF = 0;
         try
            {
            semecalcF = (float)numsemeselectedI/usenumsemeI;
            }
         catch (Exception calcsemeex)
            {
            System.out.println("exception calcsemeex is:  " + calcsemeex);
            System.out.println("was trying to compute num sections available");
            semecalcF = 2;
            }

			if ((semecalcF <= 0) && (numsemeselectedI > 0))
				semecalcF = 1;

         DecimalFormat df = new DecimalFormat("##0.00");
         String
            test1S = df.format(semecalcF);
         String
            wholeS = "0",
            remS = "0";
         int decposI = test1S.indexOf(".",0);
         if (decposI > -1)
            {
            wholeS = test1S.substring(0,decposI);
            if (wholeS == null)
               wholeS = "0";
            wholeS = wholeS.trim();
            remS = test1S.substring((decposI + 1),test1S.length());
            if (remS == null)
               remS = "0";
            remS = remS.trim();
            }
         try
            {
            numsectI = Functions.atoi(wholeS);
            }
         catch (Exception convwholeex)
            {
            System.out.println("exception convwholeex is:  " + convwholeex);
            System.out.println("tried to convert wholeS to numsectI, wholeS was:  " + wholeS);
            System.out.println("defaulting numsectI to 1");
            numsectI = 1;
            }
         float remF = 0;
         try
            {
            remF = Float.valueOf(remS);
            }
         catch (Exception convremex)
            {
            System.out.println("exception convremex is:  " + convremex);
            System.out.println("tried to convert remS to numsectI, remS was:  " + remS);
            System.out.println("defaulting remainder to 0o");
             remF = 0;
            }
         if (remF > 0)
            numsectI = numsectI + 1;
         return(numsectI);
         }
      catch (Exception getnumsectsex)
         {
         System.out.println("in 'getsections', exception getnumsectsex is:  " +
            getnumsectsex);
         return(1);
         }
      }	// end method getsections

    // builds stuRowsV with one row per student scheduled into the selected course and grade,
    // followed by a totals row
    private void loadinfo(String instugdvalS, String selschoolS) {
        stuRowsV = new Vector(1, 1);
        String specValue = "";
        String stuGrade = "";
        String stuName = "";
        String stuNo = "";
        String SelectH = "";
        String SelectS = "";
        String fromSchool_2 = "";
        String stuEDate = "";
        String stuECode = "";
        String stuLDate = "";
        String stuLCode = "";
        String specStr = "";
        String stuSchool = "";
        String stuDistrict = "";
        String stuEthnic = "";
        String stuGender = "";
        String stuHomeRm = "";
        String stuSSN = "";
        String fromDist = "";
        String stuClsPeriod = "";
        String stuSection = "";
        String stuRm = "";
        String stuGrdPrd = "";
        String schedcommsS = "";
        if (instugdvalS == null) {
            instugdvalS = "";
        }
        instugdvalS = instugdvalS.trim();
        fromSchool_2 = selschoolS;
        try {
            // When nothing is selected, the district becomes a single space rather than null.
            fromDist = distFromC.getSelectedItem().toString().trim();
        } catch (NullPointerException npe) {
            fromDist = " ";
        }
        boolean enter = true;
        Course = Course.trim();
        CourseGd = CourseGd.trim();
        selteamnameS = selteamnameS.trim();
        selcommentsS = selcommentsS.trim();
        Vector isidnosV = new Vector(1, 1);
        if (!instugdvalS.equals("")) {
            // The lookup key is the concatenation course + course grade + grade + team + school +
            // comments. If it is absent, get returns null, which the check below replaces with an
            // empty list.
            isidnosV = (Vector) stugdsHM.get(Course + CourseGd + instugdvalS + selteamnameS + fromSchool_2
                    + selcommentsS);
        } else {
            // no grade level given: collect student ids for grades 05 through 12
            for (int gI = 5; gI < 13; gI++) {
                String tgdS = String.valueOf(gI);
                // Pads to two digits so the key matches stored grade text: 5 becomes "05", while
                // 10 stays "10".
                if (tgdS.length() < 2) {
                    tgdS = "0" + tgdS;
                }
                Vector tsV = new Vector(1, 1);
                if (stugdsHM.containsKey(Course + CourseGd + tgdS + selteamnameS + fromSchool_2 + selcommentsS)) {
                    tsV = (Vector) stugdsHM.get(Course + CourseGd + tgdS + selteamnameS + fromSchool_2 + selcommentsS);
                }
                for (int tI = 0; tI < tsV.size(); tI++) {
                    String sidS = tsV.elementAt(tI).toString();
                    if (sidS == null) {
                        sidS = "";
                    }
                    sidS = sidS.trim();
                    // A student found under several grades is listed only once.
                    if (!isidnosV.contains(sidS)) {
                        isidnosV.addElement(sidS);
                    }
                }
            }
        }
        if (isidnosV == null) {
            isidnosV = new Vector(1, 1);
        }
        // placeholder list for the student id filter, with the ids bound in the same order
        String sidnolistS = "";
        Vector sidparamsV = new Vector(1, 1);
        try {
            for (int sI = 0; sI < isidnosV.size(); sI++) {
                String isidnoS = isidnosV.elementAt(sI).toString();
                if (isidnoS == null) {
                    isidnoS = "";
                }
                isidnoS = isidnoS.trim();
                // Blank ids are skipped, so the number of placeholders always equals the number of
                // ids in sidparamsV.
                if (!isidnoS.equals("")) {
                    if (!sidnolistS.equals("")) {
                        sidnolistS = sidnolistS + ",";
                    }
                    sidnolistS = sidnolistS + "?";
                    sidparamsV.addElement(isidnoS);
                }
            }
        } catch (Exception getsids) {
            getsids.printStackTrace();
        }
        String cdateS = getLDate();
        if (cdateS == null) {
            cdateS = "";
        }
        cdateS = cdateS.trim();
        SelectS = "";
        PreparedStatement tschPS = null;
        String teamslistS = "";
        if (useTeamsBool) {
            teamslistS = createSelTeamInList(fromSchool_2);
        }
        if (teamslistS == null) {
            teamslistS = "";
        }
        teamslistS = teamslistS.trim();
        try {
            // Every "?" in this query is bound by position below, so the setter calls must follow
            // the order in which placeholders appear here: year, district, school, course, course
            // grade, the student ids, then student year, district, school, and then team, comments
            // and grade only when their clauses were appended.
            SelectS = "SELECT DISTINCT stschool,stfname,stlname,stsidno,stedate,stecode,stldate,stlcode,stgrade,stethnic,stgender, stdistrict,sthomeroom,stssn, scclsprd,scclsrm,scsec, sccor, scchar5, scgrade, case when sccomments is null then '' else btrim(sccomments) end as sccomments from schedprd, stu0001 WHERE scyear = ? and scdistrict = ? and scschool = ? and schedprd.sccor = ? and to_number(schedprd.scgrade,'00')=? ";
            // With no ids collected, the IN clause is left out, so the query is not limited to any
            // id set.
            if (!sidnolistS.equals("")) {
                SelectS = SelectS + "and scsidno in (" + sidnolistS + ") ";
            }
            SelectS = SelectS
                    + "and stsidno = schedprd.scsidno and styear = ? and stdistrict=? and stschool=? and stldate is null ";
            if (useTeamsBool) {
                // An empty team name means students with no team, matching null or empty stteam.
                // No parameter is bound in that case.
                if (selteamnameS.equals("")) {
                    SelectS = SelectS + " and (stteam is null or stteam = '') ";
                } else {
                    SelectS = SelectS + " and stteam = ? ";
                }
            }
            if (showCommsBool) {
                if (selcommentsS.equals("")) {
                    // An empty comment selection matches schedule rows whose comments are null or
                    // blank. No parameter is bound in that case.
                    SelectS = SelectS + " and (sccomments is null or btrim(sccomments) = '') ";
                } else {
                    SelectS = SelectS + " and sccomments = ? ";
                }
            }
            if (!instugdvalS.equals("")) {
                SelectS = SelectS + "and to_number(stgrade,'00')=? ";
            }
            // Sorting by name keeps all rows of one student next to each other. The duplicate
            // check in the loop compares only against the previous row's id, so it depends on this
            // ordering.
            SelectS = SelectS + "ORDER BY stlname, stfname, scchar5";
            tschPS = dl.prepareStatement(SelectS, false);
            tschPS.setString(1, schoolYearS);
            // Running parameter index. For example, with three student ids and no team, comment or
            // grade filter, indexes 1 to 5 are the fixed values, 6 to 8 the ids, and 9 to 11 the
            // student year, district and school.
            int nxtndxI = 2;
            tschPS.setString(nxtndxI, fromDist);
            nxtndxI++;
            tschPS.setString(nxtndxI, fromSchool_2);
            nxtndxI++;
            tschPS.setString(nxtndxI, Course);
            nxtndxI++;
            // CourseGd must be numeric. Otherwise parseInt throws, the catch below swallows it,
            // the query is never executed and CentralQuery keeps whatever it held before.
            tschPS.setInt(nxtndxI, Integer.parseInt(CourseGd));
            nxtndxI++;
            for (int pI = 0; pI < sidparamsV.size(); pI++) {
                tschPS.setString(nxtndxI, sidparamsV.elementAt(pI).toString());
                nxtndxI++;
            }
            tschPS.setString(nxtndxI, schoolYearS);
            nxtndxI++;
            tschPS.setString(nxtndxI, fromDist);
            nxtndxI++;
            tschPS.setString(nxtndxI, fromSchool_2);
            nxtndxI++;
            if (useTeamsBool && !selteamnameS.equals("")) {
                tschPS.setString(nxtndxI, selteamnameS);
                nxtndxI++;
            }
            if (showCommsBool && !selcommentsS.equals("")) {
                tschPS.setString(nxtndxI, selcommentsS);
                nxtndxI++;
            }
            if (!instugdvalS.equals("")) {
                tschPS.setInt(nxtndxI, Integer.parseInt(instugdvalS));
                nxtndxI++;
            }
            System.out.println("METHOD 'loadinfo' query is:  " + tschPS.toString());
            CentralQuery = tschPS.executeQuery();
        } catch (Exception buildinfoloadpsstmt) {
            buildinfoloadpsstmt.printStackTrace();
            System.out.println("exception buildinfoloadpsstmt is:  " + buildinfoloadpsstmt.toString());
        }
        // previous school year is the entry just before the selected one in the year list
        String prevschoolYearS = "";
        try {
            int curryrndxI = -1;
            curryrndxI = yearComboBox.getSelectedIndex();
            // At index 0, or with no selection (-1), there is no earlier entry, so the previous
            // year stays empty.
            if (curryrndxI > 0) {
                prevschoolYearS = yearComboBox.getItemAt(curryrndxI - 1).toString();
            }
        } catch (Exception getyrseldx) {
            System.out.println("exception getyrseldx is:  " + getyrseldx);
            System.out.println("was trying to get prev year from currently selected year");
        }
        if (prevschoolYearS == null) {
            prevschoolYearS = "";
        }
        prevschoolYearS = prevschoolYearS.trim();
        ResultSet currgpaRS = null;
        ResultSet prevgpaRS = null;
        currgpaRS = getstugparecs(schoolYearS, fromDist, fromSchool_2);
        // GPA records are fetched once per year here and then reused for every student in the
        // loop.
        prevgpaRS = getstugparecs(prevschoolYearS, fromDist, fromSchool_2);
        int mycount = 0;
        int myRowCount = 0;
        Vector data2 = new Vector(1, 1);
        Vector stusProcessedV = new Vector(1, 1);
        // Positions on the first row, because the loop below is a do-while that reads before
        // advancing. If the result is empty or null, the first getString throws, the empty catch
        // at the loop's end ends processing, and only the totals row is produced.
        try {
            CentralQuery.first();
        } catch (Exception e) {}
        try {
            String lsidnoS = "";
            do {
                enter = true;
                boolean skipbcAltBool = false;
                boolean dupsturecBool = false;
                stuNo = CentralQuery.getString("stsidno");
                if (stuNo == null) {
                    stuNo = "";
                }
                stuNo = stuNo.trim();
                // option code filter: only code-store students, or optionally exclude them
                if (optcodelistS.equals("")
                        || (opt3onlyBool ? inSpec.isInCodeStore(stuNo) : inclopt3Bool || !inSpec.isInCodeStore(stuNo))) {
                    stuGrade = CentralQuery.getString("stgrade");
                    if (stuGrade == null) {
                        stuGrade = "";
                    }
                    stuGrade = stuGrade.trim();
                    String lnameS = CentralQuery.getString("stlname");
                    if (lnameS == null) {
                        lnameS = "";
                    }
                    lnameS = lnameS.trim();
                    String fnameS = CentralQuery.getString("stfname");
                    if (fnameS == null) {
                        fnameS = "";
                    }
                    fnameS = fnameS.trim();
                    stuName = lnameS + ", " + fnameS;
                    // A row whose id equals the previous processed id is a repeat of the same
                    // student and is dropped, so each student gets one row. The alternate check
                    // below runs only on a student's first row.
                    if (!lsidnoS.equals(stuNo)) {
                        String taltcodeS = CentralQuery.getString("scchar5");
                        if (taltcodeS == null) {
                            taltcodeS = "";
                        }
                        taltcodeS = taltcodeS.trim();
                        // skip students holding an alternate record for this course and grade
                        try {
                            if (altRecsV != null && altRecsV.size() > 0) {
                                for (int tI = 0; tI < altRecsV.size(); tI++) {
                                    Vector tV = (Vector) altRecsV.elementAt(tI);
                                    String acourseS = tV.elementAt(0).toString();
                                    if (acourseS == null) {
                                        acourseS = "";
                                    }
                                    acourseS = acourseS.trim();
                                    String acoursegdS = tV.elementAt(3).toString();
                                    if (acoursegdS == null) {
                                        acoursegdS = "";
                                    }
                                    acoursegdS = acoursegdS.trim();
                                    // An alternate record matches when element 0 is the course,
                                    // element 3 is the course grade, and element 1 is this
                                    // student's id.
                                    if (acourseS.equals(Course) && acoursegdS.equals(CourseGd)) {
                                        String asidnoS = tV.elementAt(1).toString();
                                        if (asidnoS == null) {
                                            asidnoS = "";
                                        }
                                        asidnoS = asidnoS.trim();
                                        if (asidnoS.equals(stuNo)) {
                                            skipbcAltBool = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception testalterr) {
                            System.out.println("in method 'loadinfo' of scSeatsAudit.java, exception testalterr is:  "
                                    + testalterr.toString());
                        }
                    } else {
                        dupsturecBool = true;
                    }
                    // This is updated only for rows that pass the option filter, so a filtered-out
                    // row does not count as "previous" for the duplicate check.
                    lsidnoS = stuNo;
                    enter = true;
                    if (skipbcAltBool || dupsturecBool) {
                        enter = false;
                    }
                    if (enter) {
                        stusProcessedV.addElement(stuNo);
                        stuEDate = CentralQuery.getString("stedate");
                        if (stuEDate == null) {
                            stuEDate = "";
                        }
                        stuEDate = stuEDate.trim();
                        stuECode = CentralQuery.getString("stecode");
                        if (stuECode == null) {
                            stuECode = "";
                        }
                        stuECode = stuECode.trim();
                        stuLDate = CentralQuery.getString("stldate");
                        if (stuLDate == null) {
                            stuLDate = "";
                        }
                        stuLDate = stuLDate.trim();
                        stuLCode = CentralQuery.getString("stlcode");
                        if (stuLCode == null) {
                            stuLCode = "";
                        }
                        stuLCode = stuLCode.trim();
                        stuSchool = CentralQuery.getString("stschool");
                        if (stuSchool == null) {
                            stuSchool = "";
                        }
                        stuSchool = stuSchool.trim();
                        stuDistrict = CentralQuery.getString("stdistrict");
                        if (stuDistrict == null) {
                            stuDistrict = "";
                        }
                        stuDistrict = stuDistrict.trim();
                        stuEthnic = CentralQuery.getString("stEthnic");
                        if (stuEthnic == null) {
                            stuEthnic = "";
                        }
                        stuEthnic = stuEthnic.trim();
                        stuGender = CentralQuery.getString("stgender");
                        if (stuGender == null) {
                            stuGender = "";
                        }
                        stuGender = stuGender.trim();
                        stuHomeRm = CentralQuery.getString("sthomeroom");
                        if (stuHomeRm == null) {
                            stuHomeRm = "";
                        }
                        stuHomeRm = stuHomeRm.trim();
                        stuSSN = CentralQuery.getString("stssn");
                        if (stuSSN == null) {
                            stuSSN = "";
                        }
                        stuSSN = stuSSN.trim();
                        stuClsPeriod = CentralQuery.getString("scclsprd");
                        if (stuClsPeriod == null) {
                            stuClsPeriod = "";
                        }
                        stuClsPeriod = stuClsPeriod.trim();
                        stuRm = CentralQuery.getString("scclsrm");
                        if (stuRm == null) {
                            stuRm = "";
                        }
                        stuRm = stuRm.trim();
                        stuSection = CentralQuery.getString("scsec");
                        if (stuSection == null) {
                            stuSection = "";
                        }
                        stuSection = stuSection.trim();
                        schedcommsS = CentralQuery.getString("sccomments");
                        if (schedcommsS == null) {
                            schedcommsS = "";
                        }
                        schedcommsS = schedcommsS.trim();
                        // Rows with a blank student id are marked processed but never added to the
                        // table or counted.
                        if (!stuNo.equals("")) {
                            data2 = new Vector(1, 1);
                            data2.addElement(new Boolean(true));
                            data2.addElement(stuDistrict);
                            data2.addElement(stuSchool);
                            data2.addElement(stuName);
                            data2.addElement(stuNo);
                            data2.addElement(stuGrade);
                            data2.addElement(schedcommsS);
                            data2.addElement(stuHomeRm);
                            data2.addElement(stuEthnic);
                            data2.addElement(stuGender);
                            data2.addElement(stuECode);
                            data2.addElement(stuEDate);
                            data2.addElement(stuLCode);
                            data2.addElement(stuLDate);
                            data2.addElement(stuClsPeriod);
                            data2.addElement(stuRm);
                            data2.addElement(stuSection);
                            // Both GPAs show "0.00" when neither year's GPA result has rows or no
                            // GPA type is found.
                            String curryrgpaS = "0.00";
                            String prevyrgpaS = "0.00";
                            // current and previous year GPA for the student
                            try {
                                // Switch records are looked up per student because district and
                                // school come from the student row. Switch "04" is passed to
                                // getGpaType, and switch "03" supplies swgpschedtype.
                                if (currgpaRS != null && currgpaRS.first() || prevgpaRS != null && prevgpaRS.first()) {
                                    ResultSet swcurrRS = fetchSwitches2("04", schoolYearS, stuDistrict, stuSchool);
                                    ResultSet swprevRS = fetchSwitches2("04", prevschoolYearS, stuDistrict, stuSchool);
                                    String currsemtypeS = "";
                                    String prevsemtypeS = "";
                                    ResultSet currsemtypeRS = fetchSwitches2("03", schoolYearS, stuDistrict, stuSchool);
                                    try {
                                        if (currsemtypeRS != null && currsemtypeRS.first()) {
                                            currsemtypeS = currsemtypeRS.getString("swgpschedtype");
                                        }
                                    } catch (Exception getcurrtype) {
                                        System.out.println("exception getcurrtype is:  " + getcurrtype);
                                    }
                                    if (currsemtypeS == null) {
                                        currsemtypeS = "";
                                    }
                                    currsemtypeS = currsemtypeS.trim();
                                    ResultSet prevsemtypeRS = fetchSwitches2("03", prevschoolYearS, stuDistrict,
                                            stuSchool);
                                    try {
                                        if (prevsemtypeRS != null && prevsemtypeRS.first()) {
                                            prevsemtypeS = prevsemtypeRS.getString("swgpschedtype");
                                        }
                                    } catch (Exception getcurrtype) {
                                        System.out.println("exception getcurrtype is:  " + getcurrtype);
                                    }
                                    if (prevsemtypeS == null) {
                                        prevsemtypeS = "";
                                    }
                                    prevsemtypeS = prevsemtypeS.trim();
                                    String currGpaTypeS = getGpaType(stuGrade, stuGrade, swcurrRS);
                                    if (currGpaTypeS == null) {
                                        currGpaTypeS = "";
                                    }
                                    currGpaTypeS = currGpaTypeS.trim();
                                    if (!currGpaTypeS.equals("")) {
                                        // Only the text before the first space is kept as the GPA
                                        // type. For example, "ABC DEF" becomes "ABC".
                                        int spaceLocI = currGpaTypeS.indexOf(" ", 0);
                                        if (spaceLocI > -1) {
                                            currGpaTypeS = currGpaTypeS.substring(0, spaceLocI);
                                        }
                                    }
                                    ResultSet prevstuRS = null;
                                    PreparedStatement prevPS = null;
                                    // The previous-year grade level is read only when a previous
                                    // year exists. Otherwise it stays empty, getGpaType receives
                                    // an empty grade, and the previous GPA keeps "0.00" unless a
                                    // type is still returned.
                                    if (!prevschoolYearS.equals("")) {
                                        try {
                                            String prevS = "select stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? ";
                                            prevPS = dl.prepareStatement(prevS, false);
                                            prevPS.setString(1, prevschoolYearS);
                                            prevPS.setString(2, stuDistrict);
                                            prevPS.setString(3, stuSchool);
                                            prevPS.setString(4, stuNo);
                                            prevstuRS = prevPS.executeQuery();
                                        } catch (Exception getprevyrgd) {
                                            System.out.println("exception getprevyrgd is:  " + getprevyrgd);
                                            System.out.println("tried to get student's previous year grade for year:  "
                                                    + prevschoolYearS);
                                        }
                                    }
                                    String prevstuGradeS = "";
                                    try {
                                        if (prevstuRS != null && prevstuRS.first()) {
                                            prevstuGradeS = prevstuRS.getString("stgrade");
                                        }
                                    } catch (Exception checkgdlev) {
                                        System.out.println("exception checkgdlev is:  " + checkgdlev);
                                        System.out.println("was trying to get student's prev year grade level");
                                    }
                                    if (prevstuGradeS == null) {
                                        prevstuGradeS = "";
                                    }
                                    prevstuGradeS = prevstuGradeS.trim();
                                    String prevGpaTypeS = getGpaType(prevstuGradeS, prevstuGradeS, swprevRS);
                                    if (prevGpaTypeS == null) {
                                        prevGpaTypeS = "";
                                    }
                                    prevGpaTypeS = prevGpaTypeS.trim();
                                    if (!prevGpaTypeS.equals("")) {
                                        int spaceLocI = prevGpaTypeS.indexOf(" ", 0);
                                        if (spaceLocI > -1) {
                                            prevGpaTypeS = prevGpaTypeS.substring(0, spaceLocI);
                                        }
                                    }
                                    if (!currGpaTypeS.equals("")) {
                                        try {
                                            if (currgpaRS != null && currgpaRS.first()) {
                                                curryrgpaS = getstugpa(currgpaRS, currGpaTypeS, currsemtypeS,
                                                        stuDistrict, stuSchool, stuNo);
                                            }
                                        } catch (Exception readcurrgpa) {
                                            System.out.println("exception readcurrgpa is:  " + readcurrgpa);
                                        }
                                    }
                                    if (!prevGpaTypeS.equals("")) {
                                        try {
                                            if (prevgpaRS != null && prevgpaRS.first()) {
                                                prevyrgpaS = getstugpa(prevgpaRS, prevGpaTypeS, prevsemtypeS,
                                                        stuDistrict, stuSchool, stuNo);
                                            }
                                        } catch (Exception readcurrgpa) {
                                            System.out.println("exception readcurrgpa is:  " + readcurrgpa);
                                        }
                                    }
                                    if (curryrgpaS == null) {
                                        curryrgpaS = "";
                                    }
                                    curryrgpaS = curryrgpaS.trim();
                                    if (prevyrgpaS == null) {
                                        prevyrgpaS = "";
                                    }
                                    prevyrgpaS = prevyrgpaS.trim();
                                }
                            } catch (Exception getgpainfoAll) {
                                System.out.println("exception getgpainfoAll is:  " + getgpainfoAll);
                            }
                            data2.addElement(curryrgpaS);
                            data2.addElement(prevyrgpaS);
                            stuRowsV.add(data2);
                            // Counts only students actually added to the table, not skipped
                            // alternates, duplicates or blank ids.
                            myRowCount++;
                        }
                    }
                }
            } while (CentralQuery.next());
        } catch (Exception e) {}
        // totals row
        Object rowTotal = new Integer(myRowCount);
        data2 = new Vector(1, 1);
        data2.addElement(new Boolean(false));
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement("TOTAL: ");
        data2.addElement(rowTotal.toString());
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        data2.addElement(" ");
        stuRowsV.add(data2);
    }

  /**
   * Method to load the schedule/scheduleroom vector
   */
  void loadsched()
  {
    String inschnumS = "";
    String indistnumS = "";

    try
    {
      // Column 0 of the selected table row is read as the district number. If no row is selected
      // or the cell is empty, the exception is printed and the value stays "".
      indistnumS = requestTable.getModel().getValueAt(requestTable.getSelectedRow(),0).toString();
      if(indistnumS == null)indistnumS = "";
      indistnumS = indistnumS.trim();
    }
    catch(Exception getdist)
    {
      getdist.printStackTrace();
    }
    try
    {
      // Column 1 of the selected row is read as the school number, with the same fallback to "" as
      // the district.
      inschnumS = requestTable.getModel().getValueAt(requestTable.getSelectedRow(),1).toString();
      if(inschnumS == null)inschnumS = "";
      inschnumS = inschnumS.trim();
    }
    catch(Exception getsch)
    {
      getsch.printStackTrace();
    }
    if(inschnumS == null)inschnumS = "";
    inschnumS = inschnumS.trim();
    if(indistnumS == null)indistnumS = "";
    indistnumS = indistnumS.trim();

    String SelectS = "";
    String fromDist = "";
    String reSchool = "";
    String reCourse = "";
    String reSemester = ""; //used for semester info from master schedule
    String rePeriod = ""; //used for period info from master schedule
    String reRoom = ""; //used for room info from master schedule
    String reSection = ""; //used for section info from master schedule
    String reGrade = ""; //used for grade info from master schedule
    String reTch = ""; //used for teacher numbers from resource file
    String c1 = "";
    String c2 = "";
    String c3 = "";
    String c4 = "";

    String reTeamS = "";
    String reCommentsS = "";

    try
    {
      // With nothing selected in the district combo, the value falls back to a single space.
      fromDist = distFromC.getSelectedItem().toString().trim();
    }
    catch(NullPointerException npe)
    {
      fromDist = " ";
    }

    //bring up splash screen
    DisplayMessage dm = new DisplayMessage("Creating the course list, please wait...");

    String grpslistS = buildGroupListFromVector(selgroupsV);
    PreparedStatement cPS = null;
    ResultSet cRS = null;
    try
    {
      // Distinct course rows. Courses whose cocomm contains 'O' are left out. A course matches
      // when its district is this district or blank, and its school is the selected school, '700'
      // or blank.
      String crsS = "select distinct cogdfrom,cocorlocal,cocredit,coschool from courses "+
                    "where (cocomm not like '%O%' or cocomm is null) "+
                    "and (codistrict=? or codistrict = '' or codistrict is null) "+
                    "and (coschool=? or coschool='700' or coschool is null or coschool='') ";
      // The group filter is added only when at least one group was selected; otherwise every group
      // is listed.
      if(!grpslistS.equals(""))
        crsS += " and cogroup in ("+grpslistS+") ";
      crsS += "order by cocorlocal, cogdfrom";

      // The courses result set is walked again from first() for every resource row further down,
      // so it must stay open and support moving backwards.
      cPS = dl.prepareStatement(crsS,false);
      cPS.setString(1,schoolDistrictS);
      cPS.setString(2,inschnumS);
      cRS = cPS.executeQuery();
    }
    catch(Exception getcrserr)
    {
      System.out.println("exception getcrserr is:  "+getcrserr.getMessage());
      new showDialog(  schedDial.getContentPane(),
                        "Problem reading in course records.\n"+
                        "\nERROR:\n\n"+getcrserr.getMessage(), true);
    }

    // rows2 is rebuilt on every call. The plain course rows are added first and the scheduled
    // resource rows after them, and both sets are sorted together at the end.
    Vector data2 = new Vector(1,1); //will hold data for rows in teacher
    rows2 = new Vector(1,1);

    try
    {
      if(cRS != null && cRS.first())
      {
        String crsS = "";
        String cgdS = "";
        String mcrdS = "";
        String cschS = "";
        do
        {
          cschS = cRS.getString("coschool");
          crsS = cRS.getString("cocorlocal");
          cgdS = cRS.getString("cogdfrom");
          mcrdS = cRS.getString("cocredit");
          if(crsS == null)crsS = "";
          crsS = crsS.trim();
          if(cgdS == null)cgdS = "";
          cgdS = cgdS.trim();
          if(mcrdS == null)mcrdS = "";
          mcrdS = mcrdS.trim();
          if(!crsS.equals(""))
          {
            // Non-blank grades are left-padded to two digits, e.g. "9" becomes "09". The resource
            // grades are padded the same way so the two can be compared.
            if(!cgdS.equals("") && cgdS.length() < 2)
            {
              do
              {
                cgdS = "0"+cgdS;
              }
              while(cgdS.length() < 2);
            }
            // Only courses accepted by testCourseForTGroup for this school, course and grade get a
            // row.
            if(testCourseForTGroup(cschS,crsS,cgdS))
            {
              // Every row holds 15 columns in this fixed order: school, course, teacher, grade,
              // credit, semester, period, section, room, the four compgroups, team and comments.
              // The resource rows below must use the same order.
              data2 = new Vector(1,1);
              data2.addElement(cschS);
              data2.addElement(crsS);
              data2.addElement("");//teacher's name
              data2.addElement(cgdS);
              data2.addElement(mcrdS);
              data2.addElement("");//semester
              data2.addElement("");//peroid
              data2.addElement("");//section
              data2.addElement("");//room
              data2.addElement("");//compgroup 1
              data2.addElement("");//compgroup 2
              data2.addElement("");//compgroup 3
              data2.addElement("");//compgroup 4
              data2.addElement("");//team
              data2.addElement("");//comments
              rows2.add(data2);
            }
          }
        }
        while(cRS.next());
      }
    }
    catch(Exception inscrsvecerr)
    {
      System.out.println("exception inscrsvecerr is:  "+inscrsvecerr);
    }

    //rebuild course list with resource
    String teamslistS = "";
    PreparedStatement ldresoPS = null;

    // Teams are only looked up when teams are in use; a null result is turned into "".
    if(useTeamsBool)
      teamslistS = createSelTeamInList(inschnumS);
    if(teamslistS == null)teamslistS = "";
    teamslistS = teamslistS.trim();
    try
    {
        // Resource rows are limited to the school year and to the district and school taken from
        // the selected table row.
        SelectS = "SELECT recourse,reteacher,regp1,regp2,regp3,regp4,reperiod,resection,reroom,resemester,regrade,reschool,reteam, recomments from resource WHERE reyear = ? and redistrict = ? and reschool = ? ";

      SelectS += "ORDER BY reschool, recourse, regrade, reteacher, reperiod";
      ldresoPS = dl.prepareStatement(SelectS, false);
      ldresoPS.setString(1,schoolYearS);
      ldresoPS.setString(2,indistnumS);
      ldresoPS.setString(3,inschnumS);
      CentralQuery = ldresoPS.executeQuery();
    }
    catch(Exception loadresoforsched)
    {
      System.out.println("exception loadresoforsched is:  "+loadresoforsched.toString());
      new showDialog(  schedDial.getContentPane(),
                        "Problem reading master schedule records.\n"+
                        "\nERROR:\n\n"+loadresoforsched.toString(), true);
    }


    data2 = new Vector(1,1); //will hold data for rows in teacher

    try
    {
      if(CentralQuery != null && CentralQuery.first())
      {
        try
        {
          do
          {
            reSchool = CentralQuery.getString("reschool");
            if(reSchool == null)reSchool = "";
            reSchool = reSchool.trim();
            if(!reSchool.equals(""))
            {
              // Non-blank school numbers are left-padded to three digits, e.g. "7" becomes "007",
              // before the group test.
              if(reSchool.length() < 3)
              {
                do
                {
                  reSchool = "0"+reSchool;
                }
                while(reSchool.length() < 3);
              }
            }
            reCourse = CentralQuery.getString("recourse");
            if(reCourse == null)reCourse = "";
            reCourse = reCourse.trim();

            reCommentsS=CentralQuery.getString("recomments");
            if(reCommentsS==null)reCommentsS="";
            reCommentsS=reCommentsS.trim();

            reGrade = CentralQuery.getString("regrade");
            if(reGrade == null)reGrade = "";
            reGrade = reGrade.trim();
            if(reGrade == null)reGrade = "";
            reGrade = reGrade.trim();
            if(!reGrade.equals(""))
            {
              if(reGrade.length() < 2)
              {
                do
                {
                  reGrade = "0"+reGrade;
                }
                while(reGrade.length() < 2);
              }
            }

            // A resource row is skipped unless testCourseForTGroup accepts its padded school,
            // course and grade.
            if(testCourseForTGroup(reSchool,reCourse,reGrade))
            {
              reSemester = CentralQuery.getString("resemester");
              if(reSemester == null)reSemester = "";
              reSemester = reSemester.trim();

              rePeriod = CentralQuery.getString("reperiod");
              if(rePeriod == null)rePeriod = "";
              rePeriod = rePeriod.trim();

              reSection = CentralQuery.getString("resection");
              if(reSection == null)reSection = "";
              reSection = reSection.trim();

              reRoom = CentralQuery.getString("reroom");
              if(reRoom == null)reRoom = "";
              reRoom = reRoom.trim();

              reTch = CentralQuery.getString("reteacher");
              if(reTch == null)reTch = "";
              reTch = reTch.trim();

              c1 = CentralQuery.getString("regp1");
              if(c1 == null)c1 = "";
              c1 = c1.trim();
              c2 = CentralQuery.getString("regp2");
              if(c2 == null)c2 = "";
              c2 = c2.trim();
              c3 = CentralQuery.getString("regp3");
              if(c3 == null)c3 = "";
              c3 = c3.trim();
              c4 = CentralQuery.getString("regp4");
              if(c4 == null)c4 = "";
              c4 = c4.trim();

              // reteam is read only when teams are in use. Otherwise the team column stays "".
              if(useTeamsBool)
              {
                reTeamS = CentralQuery.getString("reteam");
                if(reTeamS == null)reTeamS = "";
                reTeamS = reTeamS.trim();
              }

              // Resource rows with a blank course number are dropped.
              if(!reCourse.equals(""))
              {
                String mcreditS = "";
                try
                {
                  // The credit is taken from the first course row whose course and padded grade
                  // both match. If none matches, or the courses query failed, the credit column is
                  // left "".
                  if(cRS != null && cRS.first())
                  {
                    String crsS = "";
                    String cgdS = "";
                    String cschS = "";
                    do
                    {
                      crsS = cRS.getString("cocorlocal");
                      cgdS = cRS.getString("cogdfrom");
                      if(crsS == null)crsS = "";
                      crsS = crsS.trim();
                      if(cgdS == null)cgdS = "";
                      cgdS = cgdS.trim();
                      if(!crsS.equals(""))
                      {
                        if(!cgdS.equals("") && cgdS.length() < 2)
                        {
                          do
                          {
                            cgdS = "0"+cgdS;
                          }
                          while(cgdS.length() < 2);
                        }
                        if(crsS.equals(reCourse) && cgdS.equals(reGrade))
                        {
                          try
                          {
                            mcreditS = cRS.getString("cocredit");
                            // The break leaves the course scan at the first match, so any later
                            // duplicate course and grade rows are ignored.
                            break;
                          }
                          catch(Exception getcrvalerr)
                          {
                            System.out.println("exception getcrvalerr is:  "+getcrvalerr);
                          }
                        }
                      }
                    }
                    while(cRS.next());
                  }
                }
                catch(Exception chkcrsvecerr)
                {
                  System.out.println("exception chkcrsvecerr is:  "+chkcrsvecerr);
                }
                if(mcreditS == null)mcreditS = "";
                mcreditS = mcreditS.trim();
                data2 = new Vector(1,1);
                data2.addElement(reSchool);//school number
                data2.addElement(reCourse);//course number
                data2.addElement(reTch);//teacher's name
                data2.addElement(reGrade);//grade
                data2.addElement(mcreditS);//credit for course
                data2.addElement(reSemester);//semester
                data2.addElement(rePeriod);//period
                data2.addElement(reSection);//section
                data2.addElement(reRoom);//room
                data2.addElement(c1);//compgroup1
                data2.addElement(c2);//compgroup2
                data2.addElement(c3);//compgroup3
                data2.addElement(c4);//compgroup4
                data2.addElement(reTeamS);
                data2.addElement(reCommentsS);//comments

                rows2.add(data2);
              }
            }
          }
          while(CentralQuery.next());
        }
        catch(Exception buildresolist)
        {
          System.out.println("exception buildresolist is:  "+buildresolist.toString());
          new showDialog(  schedDial.getContentPane(),
                            "Problem building the list for the master schedule records.\n"+
                            "\nERROR:\n\n"+buildresolist.toString(), true);
        }
      }
      else
      {
        new showDialog(  schedDial.getContentPane(),
                          "No master schedule records were found for your setup options.", true);
      }
    }
    catch(Exception testresoforsched)
    {
      System.out.println("exception testresoforsched is:  "+testresoforsched.toString());
      new showDialog(  schedDial.getContentPane(),
                        "Problem testing for available master schedule records.\n"+
                        "\nERROR:\n\n"+testresoforsched.toString(), true);
    }

    // The wait message is closed after both queries, whether or not they failed. Errors while
    // closing it are ignored.
    try
    {
      dm.setVisible(false);
      dm.dispose();
      dm = null;
    }
    catch(Exception e)
    {
    }
    try
    {
      // The list is sorted only when it has more than one row. If sorting fails, the loaded order
      // is kept.
      if(rows2 != null && rows2.size() > 1)
      {
        rows2 = sortcoursesvector(rows2);
      }
    }
    catch(Exception sortloadedschedlist)
    {
      System.out.println("in method 'loadsched()', exception sortloadedschedlist is:  "+sortloadedschedlist.toString());
    }
  }

  /**
   * Method to fill the list of sites from the sponsor records
   */
  private void fillSites()
  {
    boolean pass = false;
    String site = "";
    sites = new Vector(1,1);
    // Site list for the year and district from the sponsor records, one entry per distinct school.
    String selectSite = "SELECT DISTINCT spschool from sponsor where spyear = '"+schoolYearS+"' and spdistrict = '"+schoolDistrictS+"' order by spschool";
    try
    {
      Query(selectSite);
      try
      {
        if(CentralQuery == null || !CentralQuery.first())
        {
          new showDialog(   getContentPane(),
                                  "No sponsor records were found for:\n"+
                                  "\nYear:  "+schoolYearS+"\n"+
                                  "Distict:  "+schoolDistrictS+"\n",true);
          return;
        }
      }
      catch(Exception testforrecs)
      {
        System.out.println("exception testforrecs is:  "+testforrecs.toString());
        new showDialog(    getContentPane(),
                                  "Problem checking for sponsor records for:\n"+
                                  "\nYear:  "+schoolYearS+"\n"+
                                  "Distict:  "+schoolDistrictS+"\n\n"+
                                  "ERROR:\n\n"+testforrecs.toString(), true);
        return;
      }
      try
      {
        // The cursor is moved back to the first row because the check above may have moved it.
        CentralQuery.first();
      }
      catch(SQLException se)
      {
      }
      do
      {
        site = CentralQuery.getString("spschool");
        if(site == null)site = "";
        site = site.trim();
        if(!site.equals(""))
        {
          // School "700" allows every sponsor school; any other saved school keeps only its own
          // site.
          if(!saveSchoolS.equals("700"))
          {
            if(site.equals(saveSchoolS))
              sites.addElement(site);
          }
          else//allow any school to be used
            sites.addElement(site);
        }
        // The loop continues only while next() finds another row, so a result with a single row is
        // read once.
        pass = false;
        if(CentralQuery.next())
          pass = true;
      }
      while(pass);
    }
    catch(SQLException se)
    {
    }
  }

  /**
   * Method to fill in the list of district numbers
   */
  private void fillDistricts(String schoolYearS)
  {
    districts = new Vector(1,1);
    try
    {
      miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
      // District numbers come from the sponsor records for the given year. A failure is printed
      // and then handled as an empty list.
      districts = dn.readSponsorDistrictNumbers(Master.getConnection(),schoolYearS,true);
      dn = null;
    }
    catch(Exception exc)
    {
      exc.printStackTrace();
    }
    // A null or empty district list shows a message, and the list is then left empty.
    if(districts == null)districts = new Vector(1,1);
    if(districts.size() < 1)
    {
      myDialog = new showDialog(   getContentPane(),
                                      "Problem getting your district number\n"+
                                      "for year:  "+schoolYearS+"\n",true);
      myDialog = null;
    }
    else
    {
      // In Kids Place the list is cut down to the original district number alone, unless that
      // number is "900", which keeps the full list.
      if(hasKP)
      {
        if(!origDistrictNumberS.equals("900"))
        {
          districts = new Vector(1,1);
          districts.addElement(origDistrictNumberS);
        }
      }
    }
  }

  /**
   * Method to create the screen
   */
  private void createScreen()
  {
    pane = getContentPane();
    pane.setLayout(new BorderLayout());
    pane.setBackground(panelbg);
    Toolkit tk = Toolkit.getDefaultToolkit();
    ScreenHeight = (int)tk.getScreenSize().getHeight();
    ScreenWidth = (int)tk.getScreenSize().getWidth();
    tk = null;
    // The frame fills the screen width and the screen height less 20 pixels.
    setSize(ScreenWidth,ScreenHeight-20);
    new JPanel(new BorderLayout());
    southPanel.setPreferredSize(new Dimension(ScreenWidth,40));
    yearPanel.setPreferredSize(new Dimension(ScreenWidth,30));
    yearPanel.setBackground(panelbg);

    mainPanel.setLayout(new BorderLayout());
    // The split pane height is the frame's preferred height minus the year bar (30) and the south
    // bar (40).
    int jpanelHeightI = (int)((getPreferredSize().getHeight()-yearPanel.getPreferredSize().getHeight()-southPanel.getPreferredSize().getHeight()));

    splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, TableScroll, infoDisplayPanel);
    // The divider leaves 280 pixels at the right for the info panel; the table gets the rest.
    splitPane.setDividerLocation(ScreenWidth-280);
    splitPane.setOneTouchExpandable(false);

    splitPane.setPreferredSize(new Dimension(ScreenWidth,jpanelHeightI));

    mainPanel.add(yearPanel, BorderLayout.NORTH);
    mainPanel.add(splitPane, BorderLayout.CENTER);
    mainPanel.add(southPanel, BorderLayout.SOUTH);
    pane.add(mainPanel,BorderLayout.CENTER);
    this.setVisible(true);

    // Add a window listener for close button
    this.addWindowListener (new WindowAdapter() {
      @Override
      public void windowClosing (WindowEvent event) {
        closeall();
      }
    });

  }

  /**
   * Method for writing the current setup to the preferences
   */
  void writeSetupToFile()
  {
    try
    {
      // The course-by-school radio button is saved as the string "true" or "false" under
      // useschoolcrsnum.
      if(coursebyschRB.isSelected())
        mp.setPreference("scSeatsAudit","useschoolcrsnum","true");
      else
        mp.setPreference("scSeatsAudit","useschoolcrsnum","false");
    }
    catch(Exception writesetup)
    {
      System.out.println("Exception setDatesEx in 'writeSetupToFile' is:  "+writesetup.toString());
      System.out.println("Unable to correctly set the pay period date ranges from the setup's table");
    }
  }

  /**
   * Method for initializing the setup values
   */
  void getSetupValuesFromFile()
  {
    try
    {
        // No value is read here, so userselBool always starts false.
        userselBool = false;
    }
    catch(Exception getSetupEx)
    {
      System.out.println("in 'setSetupValuesFromFile', Exception getSetupEx is:  "+getSetupEx);
      System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
    }
  }

/**
 * Builds and shows the setup dialog, then wires its controls. Settings are loaded from file first
 * so every control starts from the stored year, district and school, and the chosen values are
 * written back when OK is pressed.
 */
private void showSetup() {
  controlChangedBool = false;
  getSetupValuesFromFile();
  fillSites();
  fillDistricts(schoolYearS);
  JScrollPane setupScrollPane = new JScrollPane();
  JPanel setupMainP = new JPanel(new BorderLayout());
  setupScrollPane.setViewportView(setupMainP);
  Container setupContentPane = setupDial.getContentPane();
  setupContentPane.setBackground(panelbg);
  setupContentPane.setLayout(new GridLayout(1,1));
  setupContentPane.add(setupScrollPane);
  setupDial.setBackground(panelbg);
  if (teamsV == null || teamsV.size() <= 0) setupDial.setBounds(setupxposI,setupyposI,setupWidthNoTeamsI,setupHeightNoTeamsI);
  else setupDial.setBounds(setupxposI,setupyposI,setupWidthWithTeamsI,setupHeightWithTeamsI);
  teamSelTblPanel.setPreferredSize(new Dimension(setupDial.getWidth()-50,teamSelTblHeightI));

  JPanel topP = new JPanel(new BorderLayout());
  JPanel setupButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
  JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel top1Panel = new JPanel(new GridLayout(8,1,0,0));
  JPanel top2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel setupMidPanel = new JPanel(new BorderLayout());

  aPanel.setBackground(panelbg);
  cPanel.setBackground(panelbg);
  dPanel.setBackground(panelbg);
  ePanel.setBackground(panelbg);
  fPanel.setBackground(panelbg);
  teamSelTblPanel.setBackground(panelbg);
  teamButtonPanel.setBackground(panelbg);
  setupMidPanel.setBackground(panelbg);
  setupMidPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
  exceedT = new JTextField("5");
  exceedCheck.setSelected(true);
  under10Check.setSelected(true);

  exceedT.setEditable(true);
  distFromC.setEditable(false);

  int distCount = districts.size();
  for(int k=0;k<distCount;k++) {
    distFromC.addItem(districts.elementAt(k));
  }
  yearComboBox.setBackground(yellowColor);
  yearComboBox.setEditable(true);
  setupschT.setEditable(false);
  distFromC.setBackground(yellowColor);
  under10Check.setBackground(panelbg);
  under10Check.setForeground(yellowColor);
  exceedCheck.setBackground(panelbg);
  exceedCheck.setForeground(yellowColor);
  PAMSLabel yearLabel = new PAMSLabel("SESSION:  ","School Year",true,false);
  PAMSLabel scLabel = new PAMSLabel("SCHOOL:  ","School for Listing",true,false);
  PAMSLabel distLabel = new PAMSLabel("DISTRICT: ","District for Listing",true,false);
  PAMSLabel under10L = new PAMSLabel("FLAG BLUE IF UNDER 10 REQUESTS? ","This will turn any courses red which have less than 10 requests",true,false);
  PAMSLabel exceedL = new PAMSLabel("FLAG RED IF REQUESTS EXCEED BY:  ","This will flag any courses which exceed in requests greater than specified amount",true,false);

  // schoolYearS is expected to be a numeric session code of at least two digits. Its first two
  // characters are replaced by "20" to get a year. For example, "1718" gives 2018. A non-numeric
  // value throws here, before any listener is attached.
  Integer YearInt = new Integer(schoolYearS);
  String initialYear = "20"+schoolYearS.substring(2,schoolYearS.length());
  Integer yearCopy = YearInt;

  // range of years for the dropdown list
  int getRange = Integer.parseInt(initialYear);
  int earlyYear = getRange-5;
  int lateYear = getRange+2;


  int nextYear = getRange+1;
  Integer nextInt = new Integer(nextYear);
  int followYear = nextYear+1;
  Integer followInt = new Integer(followYear);
  Object Space = " ";
  yearComboBox.addItem(Space);
  
  Integer LastYearInt = new Integer(earlyYear-1);
  String firstYear = LastYearInt.toString();
  for(int i=earlyYear; i<lateYear+1; i++) {
    YearInt = new Integer(i);
    String secondYear = YearInt.toString();		

    yearComboBox.addItem(firstYear.substring(firstYear.length()-2,firstYear.length())+
                         secondYear.substring(secondYear.length()-2,secondYear.length()));
    firstYear = secondYear;			 
  }

 // The stored session is selected by its string value, so it is only shown if it matches one of
 // the generated entries exactly.
 yearComboBox.setSelectedItem(schoolYearS);
 yearComboBox.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            try {
              // startupBool and controlChangedBool act as a re-entry guard. Refilling distFromC
              // below fires its own action events, and without the flag those events would run the
              // district handler halfway through this one.
              if(!startupBool && !controlChangedBool) {
                yearComboBox.repaint();
                yearComboBox.revalidate();
                controlChangedBool = true;
                schoolYearS = yearComboBox.getSelectedItem().toString();
                if(schoolYearS==null) schoolYearS="";
                schoolYearS = schoolYearS.trim();
                sponsorErrBool = false;
          fillDistricts(schoolYearS);   // fills the districts vector for the year
          // The district list is rebuilt for the newly chosen year, so the old entries must be
          // cleared first or the districts of both years would be listed together.
          distFromC.removeAllItems();
          if(districts != null) {
            if(districts.size() > 0) {
              for(int nI=0;nI<districts.size();nI++) {
                 String tdistS = districts.elementAt(nI).toString();
                 if(tdistS==null) tdistS="";
                 tdistS = tdistS.trim();
                 distFromC.addItem(tdistS);
              }
            }
          }
          // The previously chosen district is reselected if it still exists for the new year. If
          // it does not, the combo keeps whatever selection the refill left.
          try {distFromC.setSelectedItem(schoolDistrictS);}
            catch(Exception seldistdef) { System.out.println("exception seldistdef is:  "+seldistdef.toString()); }
            distFromC.repaint();
            distFromC.revalidate();
            // Sites are only refilled when fillDistricts did not set sponsorErrBool.
            if(!sponsorErrBool) fillSites();
           setupschT.setText(saveSchoolS);

            sponsorErrBool = false;
            // The school text is wrapped in single quotes here to match the list form that
            // buildSelSchoolInListFromTF returns for the same call elsewhere.
            refreshTeamControls(schoolYearS,schoolDistrictS,"'"+saveSchoolS+"'",setupMidPanel);
                controlChangedBool = false;
               }

            }
            catch(Exception yrresel) {
              System.out.println("in yearComboBox action, exception yrresel is:  "+yrresel.toString());
              yrresel.printStackTrace();
              // The guard flag is reset on failure too, otherwise the year and district combos
              // would ignore every later change.
              controlChangedBool = false;
            }
        }
      });

distFromC.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        if(!startupBool && !controlChangedBool) {
          controlChangedBool = true;
          schoolDistrictS = distFromC.getSelectedItem().toString();
          if(schoolDistrictS==null) schoolDistrictS="";
          schoolDistrictS = schoolDistrictS.trim();
          fillSites();
          setupschT.setText(saveSchoolS);
          refreshTeamControls(schoolYearS,schoolDistrictS,"'"+saveSchoolS+"'",setupMidPanel);
          // The guard is cleared only after refreshTeamControls returns, so events raised while
          // rebuilding the team panel are ignored.
          controlChangedBool = false;
        }
      }
      catch(Exception distresel) {
        System.out.println("in distFromC action, exception distresel is:  "+distresel.toString());
        distresel.printStackTrace();
        controlChangedBool = false;
      }
    }
  });

    setupschT.addMouseListener(new ScSeatsAuditSetupSchMouseListener(this,setupMidPanel));

  inclopt3RB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        // Option 3 only cannot stay selected without Include option 3, so clearing the first also
        // clears the second before both flags are read.
        if(!inclopt3RB.isSelected()) opt3onlyRB.setSelected(false);
        inclopt3Bool = inclopt3RB.isSelected();
        opt3onlyBool = opt3onlyRB.isSelected();
        String schlistS = buildSelSchoolInListFromTF();
        schlistS = schlistS.trim();
        refreshTeamControls(schoolYearS,schoolDistrictS,schlistS,setupMidPanel);
      }
      catch(Exception optsel) { optsel.printStackTrace(); }
    }
  });

opt3onlyRB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        inclopt3Bool = inclopt3RB.isSelected();
        opt3onlyBool = opt3onlyRB.isSelected();
        String schlistS = buildSelSchoolInListFromTF();
        schlistS = schlistS.trim();
        refreshTeamControls(schoolYearS,schoolDistrictS,schlistS,setupMidPanel);
      }
      catch(Exception optsel) { optsel.printStackTrace(); }
    }
  });
yearComboBox.setPreferredSize(new Dimension(90,19));
setupschT.setPreferredSize(new Dimension(150,19));
distFromC.setPreferredSize(new Dimension(90,19));
exceedT.setPreferredSize(new Dimension(25,19));

  if(schoolDistrictS==null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  try {
    distFromC.setSelectedItem(schoolDistrictS);
  } catch (Exception setdefFdist) {
    System.out.println("exception setdefFdist is:  "+setdefFdist.toString());
    distFromC.setSelectedIndex(0);
  }
  // The starting index is kept so CANCEL can restore the year selection the dialog opened with.
  schoolYearIndex = yearComboBox.getSelectedIndex();
  showTeamsRB.setSelected(useTeamsBool);
  showTeamsRB.setBackground(panelbg);
  showTeamsRB.setForeground(yellowColor);
  showTeamsRB.setToolTipText("Select to limit the audit selected teams, and NO team records");


  String schlistS = buildSelSchoolInListFromTF();
  schlistS = schlistS.trim();
  refreshTeamControls(schoolYearS,schoolDistrictS,schlistS,setupMidPanel);

  showCommsRB.setSelected(showCommsBool);
  showCommsRB.setBackground(panelbg);
  showCommsRB.setForeground(yellowColor);
  showCommsRB.setToolTipText("<html>This will display any stored comment<br>value from the student schedules in<br>the student roster screen");
  showCommsRB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        showCommsBool = showCommsRB.isSelected();
      }
      catch(Exception selteamerr) { System.out.println("exception selteamerr is:  "+selteamerr.toString()); }
    }
  });
  inclopt3RB.setSelected(inclopt3Bool);
  inclopt3RB.setBackground(panelbg);
  inclopt3RB.setForeground(yellowColor);
  inclopt3RB.setToolTipText("Include option 3 students");

  opt3onlyRB.setSelected(opt3onlyBool);
  opt3onlyRB.setBackground(panelbg);
  opt3onlyRB.setForeground(yellowColor);
  opt3onlyRB.setToolTipText("Include ONLY option 3 students");

  aPanel.add(yearLabel);
  aPanel.add(yearComboBox);
  cPanel.add(scLabel);
  cPanel.add(setupschT);
  dPanel.add(distLabel);
  dPanel.add(distFromC);


  ePanel.add(under10Check);
  ePanel.add(under10L);

  fPanel.add(exceedCheck);
  fPanel.add(exceedL);
  fPanel.add(exceedT);

  topP.setBackground(panelbg);
  setupButtonPanel.setBackground(panelbg);
  top1Panel.add(aPanel);
  top1Panel.add(cPanel);
  top1Panel.add(dPanel);
  top1Panel.add(ePanel);
  top1Panel.add(fPanel);
  top1Panel.add(showCommsRB);
  top1Panel.add(inclopt3RB);
  top1Panel.add(opt3onlyRB);
  topP.add(top1Panel,"North");
  topP.add(top2Panel,"Center");

ActionListener buttonAction = new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          Object buttonObj = ae.getSource();
          if(buttonObj.getClass()==JCheckBox.class) {
            JCheckBox tbutton = (JCheckBox) buttonObj;
            String titleS = tbutton.getText();
            if(titleS==null) titleS = "";
            titleS = titleS.trim();
            boolean hasselectedBool = false;
            // When ALL is selected, selgroupsV is left empty, and an empty vector means "all
            // groups". Otherwise the numbered group buttons 1 to 9 are collected.
            if(skeyb.isButtonSelected("ALL")) { hasselectedBool = true; selgroupsV = new Vector(1,1); } // get all groups
            else {
              selgroupsV = new Vector(1,1);
              for(int tI=1;tI<10;tI++) {
                String tgrpS = String.valueOf(tI);
                if(skeyb.isButtonSelected(tgrpS)) {
                  hasselectedBool = true;
                  selgroupsV.addElement(tgrpS);
                }
              }
            }
            // If no box is left checked, ALL is forced back on, so the filter is never left empty
            // by mistake.
            if(!hasselectedBool) { skeyb.selectBox("ALL"); selgroupsV = new Vector(1,1); } // get all groups
          }
        }
      };
int[] boxwidths = {90,90,90,90,90,90,90,90,90,90};
Color[] boxForeGroundColors = {PamsColors.gold,PamsColors.gold,PamsColors.gold,PamsColors.gold,PamsColors.gold,
                               PamsColors.gold,PamsColors.gold,PamsColors.gold,PamsColors.gold,PamsColors.gold};
skeyb = new scTranscriptSelKeyboard(panelbg,buttonAction,boxwidths,20,boxForeGroundColors);


top2Panel.setBackground(panelbg);
top2Panel.setBorder(new TitledBorder(null,"Select Transcript Group Filter",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD, 12),yellowColor));
top2Panel.setPreferredSize(new Dimension(450,100));
top2Panel.add(skeyb);

 JLabel blankLabel = new JLabel("     ");
 blankLabel.setBackground(panelbg);
 blankLabel.setForeground(panelbg);
 UIButton okButton = new UIButton("OK","Save settings and close");
 UIButton cancelButton = new UIButton("CANCEL"," Close without saving");

  okButton.setBackground(panelbg);
  cancelButton.setBackground(panelbg);

  setupButtonPanel.add(okButton);
  setupButtonPanel.add(blankLabel);
  setupButtonPanel.add(cancelButton);

  setupMainP.add(topP,"North");
  setupMainP.add(setupMidPanel,"Center");
  setupMainP.add(setupButtonPanel,"South");
  setupMainP.setBackground(panelbg);
  setupContentPane.setBackground(panelbg);
  // The showTeams listener is attached after the dialog is shown, so setting the button earlier in
  // this method does not run it.
  setupDial.setVisible(true);

  showTeamsRB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent ae) {
      try {
        useTeamsBool = showTeamsRB.isSelected();
        boolean talreadySelBool = false;
        if(useTeamsBool) {
          for(int tI=0;tI<teamsSelTbl.getModel().getRowCount();tI++) {
            String selS = teamsSelTbl.getModel().getValueAt(tI,0).toString();
            if(selS==null) selS="";
            selS = selS.trim();
            if(selS.equals("true")) talreadySelBool = true;
          }
        } // end if useTeamsBool
        // Turning teams on ticks every team row only when none is ticked yet, which keeps an
        // existing choice. Turning teams off always clears every row.
        if((useTeamsBool && !talreadySelBool) || !useTeamsBool) {
          for(int tI=0;tI<teamsSelTbl.getModel().getRowCount();tI++) {
            teamsSelTbl.getModel().setValueAt(new Boolean(useTeamsBool),tI,0);
          } // end for
          teamsSelTbl.repaint();
        } // end if((useTeamsBool && !talreadySelBool) || !useTeamsBool)
      }
      catch(Exception selteamerr) { System.out.println("exception selteamerr is:  "+selteamerr.toString()); }
    }
  });

exceedCheck.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){

		if(exceedCheck.isSelected()) {
		  exceedT.setEditable(true);
		  exceedT.grabFocus();
		}
		else {
		  // Unchecking clears the amount, and the OK handler then has no amount to validate.
		  exceedT.setText("");
		  exceedT.setEditable(false);
		}
}});

okButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
boolean goThrough = true;
     try {

        schoolYearS = yearComboBox.getSelectedItem().toString().trim();

     if(schoolYearS==null) schoolYearS="";
     schoolYearS = schoolYearS.trim();
     // These validation returns close nothing and write nothing, so the user stays in the dialog
     // to correct the entry.
     if(schoolYearS.equals("")) { new showDialog(setupDial.getContentPane(),"You must enter/select a valid school year.\n",true); return; }
     myYearT.setText(schoolYearS);
        myYearT.revalidate();
        myYearT.repaint();
        String tmpFromDistS = distFromC.getSelectedItem().toString().trim();
        if(tmpFromDistS==null) tmpFromDistS="";
        tmpFromDistS = tmpFromDistS.trim();
        String tmpFromSchoolS = setupschT.getText();
        if (tmpFromSchoolS==null) tmpFromSchoolS="";
        tmpFromSchoolS = tmpFromSchoolS.trim();
        if(tmpFromDistS.equals("")) { new showDialog(setupDial.getContentPane(),"You must enter/select a valid district.\n\n",true); return; }
        if(tmpFromSchoolS.equals("")) { new showDialog(setupDial.getContentPane(),"You must enter/select a valid school.\n\n",true); return; }
        showCommsBool = showCommsRB.isSelected();
        inclopt3Bool = inclopt3RB.isSelected();
        opt3onlyBool = opt3onlyRB.isSelected();
        Vector selTeamsV = new Vector(1,1);
        try {
          if(teamsSelTbl != null) {
            boolean selBool = false;
            for(int tI=0;tI<teamsSelTbl.getModel().getRowCount();tI++) {
              String selS = teamsSelTbl.getModel().getValueAt(tI,0).toString();  // grab select value
              if(selS==null) selS="";
              selS = selS.trim();
              if(selS.equals("true")) {
                selBool = true;
                String tnameS = teamsSelTbl.getModel().getValueAt(tI,1).toString();
                if(tnameS==null) tnameS="";
                tnameS = tnameS.trim();
                Vector cV = new Vector(1,1);
                cV.addElement(tnameS);
                selTeamsV.addElement(cV);
                cV = null;
              } // end if selS.equals("true")
            } // end for
            // The team table is read in two columns: column 0 holds the selected flag as text
            // "true", and column 1 holds the team name. Each selected name is wrapped in its own
            // one-element vector.
            if(!selBool && showTeamsRB.isSelected()) {
              new showDialog(setupDial.getContentPane(),"You selected to process teams, but did not select\nany teams.  Please select at least one team to\ncontinue.\n",true);
              return;
            } // end if !selBool
            else if(selBool && (!showTeamsRB.isSelected())) {
              String tmsgS = "You selected at least one team to process, but\ndid NOT select the option `PROCESS TEAMS`.  Do\nyou want to process your selected team(s), and\n"+
                                           "records with no team (YES), OR do you wish to\nprocess ALL records, whether assigned to a team\nor not assigned to a team (NO).  Select (CANCEL)\nto return to the setup screen ?";
              int n;
              n= JOptionPane.showConfirmDialog(setupDial,tmsgS,"PROCESS TEAMS VERIFICATION",
                JOptionPane.YES_NO_CANCEL_OPTION);
                // The confirm result is 0 for YES, 1 for NO, 2 for CANCEL and -1 when the window
                // is closed. NO goes on without team filtering, and CANCEL or closing keeps the
                // dialog open.
                if(n==0) { showTeamsRB.setSelected(true); useTeamsBool = true; }
                else if(n==2 || n==-1) return;
            }
          } // end if teamsSelTbl != null
        } // end try
        catch(Exception testforteams) { System.out.println("in method showSetup, exception testforteams is:  "+testforteams.toString()); }
        allgroupsV = new Vector(1,1);
        stugdsHM = new HashMap();
        schgdsV = new Vector(1,1);

        // schgdsV is replaced here, so the empty vector created just above is only used if
        // getSchGdRange throws.
        schgdsV = getSchGdRange(tmpFromDistS,tmpFromSchoolS);
        if(showTeamsRB.isSelected() && (selTeamsV != null && selTeamsV.size() > 0)) {
          showTeamDisplayTable(selTeamsV,teamsDispHeadersV);
        } // end if teams selected
        else {
          try{teamDispSP.setVisible(false);} // hide old table display panel
          catch (Exception removdisppane) { System.out.println("in okButton action, exception 'removdisppane' is:  "+removdisppane.toString()); }
          try{teamDispTbl.removeAll();} // removed old table
          catch (Exception removdistem) { System.out.println("in okButton action, exception 'removdistem' is:  "+removdistem.toString());
            System.out.println("was trying to remove old team table info");
          }
        }

        if(exceedCheck.isSelected()) {
          // An empty exceed amount shows an alert and sets goThrough to false. Settings are still
          // written to file, but the dialog stays open.
          if (exceedT.getText().trim().equals("")){
             JOptionPane.showMessageDialog(scSeatsAudit.this,"No Exceed By Amount Entered", "Alert", JOptionPane.INFORMATION_MESSAGE);
             goThrough = false;
          }
          exceedAmount = exceedT.getText();
          if(exceedAmount.equals("")){
            exceedAmount = "0";
            goThrough = false;
          }
          else {
            goThrough = true;
            try {
              // If the amount is not a number, exceedNumber keeps its previous value while
              // worryAboutExceed is still set true.
              exceedNumber = Integer.parseInt(exceedAmount.trim());
            } catch (NumberFormatException e1){};
            worryAboutExceed = true;
          }
        }
        else {
           exceedNumber = 0;
           worryAboutExceed = false;
           goThrough = true;
        }

        if(under10Check.isSelected()){worryAboutFew = true;}
        else {worryAboutFew = false;}
     }catch (NullPointerException e1){};
   // Settings are saved even when goThrough is false, so a rejected exceed amount is still stored.
   writeSetupToFile();
   if(goThrough){
     setupDial.dispose();
     myYearT.setText(schoolYearS);
     requestTable.repaint();
     // The table is refreshed only after the dialog is disposed and the year field is updated, so
     // the refresh reads the new settings.
     UpdateMemberTable();
     requestTable.repaint();
   }
}});

cancelButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
   // CANCEL resets both flags and puts the exceed amount back to the default of 5. It does not
   // restore the values that were loaded from file.
   worryAboutExceed = false;
   worryAboutFew = false;
   exceedNumber = 5;
   setupDial.dispose();
   try {
     // The year is restored by index first so the district reselection below uses the original
     // list. Because the guard flag is clear here, this selection also runs the year listener.
     yearComboBox.setSelectedIndex(schoolYearIndex);
     if(schoolDistrictS==null) schoolDistrictS = "";
     schoolDistrictS = schoolDistrictS.trim();
     try {
       distFromC.setSelectedItem(schoolDistrictS);
     } catch (Exception setdefFdist2) {
       System.out.println("exception setdefFdist2 is:  "+setdefFdist2.toString());
       distFromC.setSelectedIndex(0);
     }
     exceedT.setText("5");
   }
   catch (NullPointerException e1){};
  }});

    } // end showSetup()

	void showSetupsTeamTable(JDialog setupD, Vector indataV, Vector inheadersV) {
		try {

			// Drop the previous scroll pane before building a new one so repeated calls don't
			// stack tables in the side panel; a failure here still clears the reference so a fresh
			// pane is created.
			try {
				if (this.teamSP != null) {
					this.teamSelTblPanel.remove(this.teamSP);
					this.teamSP = null;
				}
			} catch (Exception remp) {
				this.teamSP = null;
			}

			// removeAll clears anything else left in the panel, so the panel only ever holds the
			// scroll pane added below.
			try {
				this.teamSelTblPanel.removeAll();
				this.teamSelTblPanel.repaint();
			} catch (Exception e1) {
			}

			// Null or empty indataV is replaced by a single placeholder row; inheadersV must not
			// be null, since its size drives the row width and the column sizing below.
			if (indataV == null || indataV.size() < 1) {
				Vector colsV = new Vector(1, 1);
				indataV = new Vector(1, 1);
				// Placeholder row when there is no data: column 0 holds Boolean false and every
				// other column an empty string, one cell per header, so the model and JTable get a
				// 1 x N grid instead of an empty one.
				for (int hI = 0; hI < inheadersV.size(); hI++) {
					if (hI > 0) {
						colsV.addElement("");
					} else {
						colsV.addElement(new Boolean(false));
					}
				}
				indataV.addElement(colsV);
				colsV = null;
			}

			this.teamSelSetupModel = null;
			this.teamSelSetupModel = new scSeatsAuditTeamSelModel(indataV, inheadersV, indataV.size(),
					inheadersV.size());
			this.teamsSelTbl = null;
			this.teamsSelTbl = new JTable(this.teamSelSetupModel);
			this.teamsSelTbl.getTableHeader().setReorderingAllowed(false);
			this.teamSP = new JScrollPane(this.teamsSelTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			this.teamSelTblPanel.add(this.teamSP, null);
			this.teamSP.getViewport().add(this.teamsSelTbl, null);
			this.teamsSelTbl.setCellSelectionEnabled(false);
			this.teamsSelTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			this.teamsSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			this.teamSP.setBackground(this.panelbg);

			// size the table viewport to the width of the side panel.
			int teamDispTblWidthI = (int) this.teamSelTblPanel.getPreferredSize().getWidth();
			if (teamDispTblWidthI < 70) {
				teamDispTblWidthI = 70;
			}
			this.teamsSelTbl.setPreferredScrollableViewportSize(new Dimension(teamDispTblWidthI, 200));
			// ----------------------------------
			// size the columns of the team table
			for (int i = 0; i < inheadersV.size(); i++) {
				TableColumn column = teamsSelTbl.getColumnModel().getColumn(i);
				if (column != null) {
					if (i == 0) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(50);
						column.setWidth(50);
					} else if (i == 1) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(80);
						column.setWidth(80);
					}
				}
			}

			// Pressing a row flips its column 0 value. Only the text "false" turns it on; any
			// other value, including a placeholder empty string, is set to false.
			this.teamsSelTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						int selRowI = scSeatsAudit.this.teamsSelTbl.getSelectedRow();
						if (selRowI > -1) {
							// The value is compared as text, so the toggle works whether the cell
							// holds a Boolean or a String.
							String tmpS = scSeatsAudit.this.teamsSelTbl.getModel().getValueAt(selRowI, 0).toString();
							if (tmpS == null) {
								tmpS = "";
							}
							tmpS = tmpS.trim();
							if (tmpS.trim().equals("false")) {
								scSeatsAudit.this.teamsSelTbl.getModel().setValueAt(new Boolean(true), selRowI, 0);
							} else {
								// toggle off
								scSeatsAudit.this.teamsSelTbl.getModel().setValueAt(new Boolean(false), selRowI, 0);
							}
						}
					} catch (Exception valChEx) {
						System.out.println("in 'mousePressed' for teamsSelTbl, Exception valChEx is:  "
								+ valChEx.toString());
						System.out.println("unable to toggle the team sel column");
						new showDialog(scSeatsAudit.this.setupDial.getContentPane(),
								"Problem toggling your team selection.\n\nERROR:\n\n" + valChEx.toString(), true);
					}
				}
			});
			this.teamSelTblPanel.repaint();
		} catch (Exception showteamtbl) {
			System.out.println("in method 'showSetupsTeamTable', exception showteamtbl is:  " + showteamtbl.toString());
			showteamtbl.printStackTrace();
			new showDialog(this.setupDial.getContentPane(),
					"Problem found while attempting to display\n" + "the teams selection table.\n\n" + "ERROR:\n\n"
							+ showteamtbl.toString(), true);
		}
	}

	void showTeamDisplayTable(Vector indataV, Vector inheadersV) {
		try {
			// Same placeholder rule as the selection table, but every cell is an empty string
			// because this table has no check column.
			if (indataV == null || indataV.size() < 1) {
				Vector colsV = new Vector(1, 1);
				indataV = new Vector(1, 1);
				for (int hI = 0; hI < inheadersV.size(); hI++) {
					colsV.addElement("");
				}
				indataV.addElement(colsV);
				colsV = null;
			}
			scSeatsAuditTeamDispModel teamDisplayModel = new scSeatsAuditTeamDispModel(indataV, inheadersV,
					indataV.size(), inheadersV.size());
			this.teamDispTbl = new JTable(teamDisplayModel);
			this.teamDispSP = new JScrollPane(this.teamDispTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			this.teamDispSP.setBackground(this.panelbg);
			this.teamDispSP.getViewport().add(this.teamDispTbl, null);
			this.teamDispSP.setVisible(true);
			this.teamDispTbl.setCellSelectionEnabled(false);
			this.teamDispTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			this.teamDispTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// Only column 0 is sized (100 preferred, up to 500); this assumes at least one header,
			// otherwise getColumn throws and the error dialog is shown.
			TableColumn column = teamDispTbl.getColumnModel().getColumn(0);
			column.setMinWidth(0);
			column.setMaxWidth(500);
			column.setPreferredWidth(100);
			column.setWidth(100);

		} catch (Exception showteamdtbl) {
			System.out.println("in method 'showTeamDisplayTable', exception showteamtbl is:  "
					+ showteamdtbl.toString());
			showteamdtbl.printStackTrace();
			new showDialog(this.setupDial.getContentPane(),
					"Problem found while attempting to display\n" + "the teams selected table.\n\n" + "ERROR:\n\n"
							+ showteamdtbl.toString(), true);
		}
	}

	private void changeCursor1(JTable tempTable) {
		tempTable.addMouseMotionListener(new MouseMotionHandler());
	}

	/**
	 * Clicks on tempTable read the selection of requestTable, so this listener expects tempTable
	 * to be requestTable or to share its selection.
	 */
	private void memberTableListens(JTable tempTable) {
		tempTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				try {
					// Selection fields are cleared first so a click that returns early or fails
					// leaves no values from an earlier row.
					scSeatsAudit.this.Course = "";
					scSeatsAudit.this.CourseGd = "";
					scSeatsAudit.this.selteamnameS = "";
					scSeatsAudit.this.selcommentsS = "";

					int reqColI = scSeatsAudit.this.requestTable.getSelectedColumn();
					int reqRowI = scSeatsAudit.this.requestTable.getSelectedRow();

					String selschoolS = scSeatsAudit.this.requestTable.getModel().getValueAt(reqRowI, 1).toString();
					if (selschoolS == null) {
						selschoolS = "";
					}
					selschoolS = selschoolS.trim();

					String cellvalS = scSeatsAudit.this.requestTable.getModel().getValueAt(reqRowI, reqColI)
							.toString();
					if (cellvalS == null) {
						cellvalS = "";
					}
					cellvalS = cellvalS.trim();
					// An empty cell is ignored except in column 6, which opens the editor for the
					// row even when blank.
					if (cellvalS.equals("") && reqColI != 6) {
						return;
					}

					scSeatsAudit.this.Course = scSeatsAudit.this.requestTable.getModel().getValueAt(reqRowI, 2)
							.toString();
					if (scSeatsAudit.this.Course == null) {
						scSeatsAudit.this.Course = "";
					}
					scSeatsAudit.this.Course = scSeatsAudit.this.Course.trim();
					scSeatsAudit.this.CourseGd = scSeatsAudit.this.requestTable.getModel().getValueAt(reqRowI, 4)
							.toString();
					if (scSeatsAudit.this.CourseGd == null) {
						scSeatsAudit.this.CourseGd = "";
					}
					scSeatsAudit.this.CourseGd = scSeatsAudit.this.CourseGd.trim();

					scSeatsAudit.this.selteamnameS = scSeatsAudit.this.requestTable.getModel()
							.getValueAt(reqRowI, 11).toString();
					if (scSeatsAudit.this.selteamnameS == null) {
						scSeatsAudit.this.selteamnameS = "";
					}
					scSeatsAudit.this.selteamnameS = scSeatsAudit.this.selteamnameS.trim();

					scSeatsAudit.this.selcommentsS = scSeatsAudit.this.requestTable.getModel()
							.getValueAt(reqRowI, 3).toString();
					if (scSeatsAudit.this.selcommentsS == null) {
						scSeatsAudit.this.selcommentsS = "";
					}
					scSeatsAudit.this.selcommentsS = scSeatsAudit.this.selcommentsS.trim();

					// Column 6 opens the master schedule editor for the row's district (col 0) and
					// school (col 1); column 8 opens the info screen with no grade; columns 12 to
					// 19 map in order to grades 05 through 12.
					switch (reqColI) {
						case 6:
							try {
								String tmpFromDistS = scSeatsAudit.this.requestTable.getModel()
										.getValueAt(reqRowI, 0).toString();
								if (tmpFromDistS == null) {
									tmpFromDistS = "";
								}
								tmpFromDistS = tmpFromDistS.trim();
								if (selschoolS == null) {
									selschoolS = "";
								}
								selschoolS = selschoolS.trim();

								// Course, CourseGd, selteamnameS and selcommentsS are read from
								// columns 2, 4, 11 and 3 before this switch, so a model with fewer
								// than 12 columns fails before any action and the outer catch
								// drops the click silently.
								new reMastEditor(scSeatsAudit.this.master, scSeatsAudit.this.schoolYearS,
										tmpFromDistS, selschoolS, true);
							} catch (Exception showmsched) {
								showmsched.printStackTrace();
								new showDialog(scSeatsAudit.this.pane,
										"Problem showing the master schedule editor.\n\n" + "ERROR:\n\n"
												+ showmsched.toString(), true);
							}
							break;
						case 8:
							scSeatsAudit.this.createInfoScreen("", selschoolS);
							break;
						case 12:
							// grade == 05
							scSeatsAudit.this.createInfoScreen("05", selschoolS);
							break;
						case 13:
							// Grade == 06
							scSeatsAudit.this.createInfoScreen("06", selschoolS);
							break;
						case 14:
							// grade == 07
							scSeatsAudit.this.createInfoScreen("07", selschoolS);
							break;
						case 15:
							// grade == 08
							scSeatsAudit.this.createInfoScreen("08", selschoolS);
							break;
						case 16:
							// grade == 09
							scSeatsAudit.this.createInfoScreen("09", selschoolS);
							break;
						case 17:
							// grade == 10
							scSeatsAudit.this.createInfoScreen("10", selschoolS);
							break;
						case 18:
							// grade == 11
							scSeatsAudit.this.createInfoScreen("11", selschoolS);
							break;
						case 19:
							// grade == 12
							scSeatsAudit.this.createInfoScreen("12", selschoolS);
							break;
						default:
							break;
					}
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Row values are read from stuTable: school in col 2, name in col 3, id in col 4, grade in col
	 * 5; the district comes from the distFromC selection, which must not be empty.
	 */
	private void infoTableListens(JTable tempTable) {
		tempTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				int schoolRow = 0;
				int selCol = 0;
				scSeatsAudit.this.myId = "";
				scSeatsAudit.this.myName = "";
				scSeatsAudit.this.myGrade = "";
				// With no selected row, getSelectedRow gives -1 and getValueAt throws; there is no
				// catch here, so the exception leaves the handler.
				schoolRow = scSeatsAudit.this.stuTable.getSelectedRow();
				selCol = scSeatsAudit.this.stuTable.getSelectedColumn();
				String tschoolS = scSeatsAudit.this.stuTable.getModel().getValueAt(schoolRow, 2).toString();
				String tdistS = scSeatsAudit.this.distFromC.getSelectedItem().toString();
				if (tschoolS == null) {
					tschoolS = "";
				}
				tschoolS = tschoolS.trim();
				if (tdistS == null) {
					tdistS = "";
				}
				tdistS = tdistS.trim();

				scSeatsAudit.this.myId = scSeatsAudit.this.stuTable.getModel().getValueAt(schoolRow, 4).toString();
				if (scSeatsAudit.this.myId == null) {
					scSeatsAudit.this.myId = "";
				}
				scSeatsAudit.this.myId = scSeatsAudit.this.myId.trim();

				scSeatsAudit.this.myName = scSeatsAudit.this.stuTable.getModel().getValueAt(schoolRow, 3).toString();
				if (scSeatsAudit.this.myName == null) {
					scSeatsAudit.this.myName = "";
				}
				scSeatsAudit.this.myName = scSeatsAudit.this.myName.trim();

				scSeatsAudit.this.myGrade = scSeatsAudit.this.stuTable.getModel().getValueAt(schoolRow, 5).toString();

				if (scSeatsAudit.this.myGrade == null) {
					scSeatsAudit.this.myGrade = "";
				}
				scSeatsAudit.this.myGrade = scSeatsAudit.this.myGrade.trim();

				// Column 4 opens the student schedule and column 3 the attendance box; a row named
				// "TOTAL:" is a summary row and opens neither.
				if (selCol == 4) {
					// => schedule window
					if (scSeatsAudit.this.myName.equals("TOTAL:")) {
						return;
					}
					new scStuSchedule(scSeatsAudit.this.master, scSeatsAudit.this, scSeatsAudit.this.myId,
							scSeatsAudit.this.myName, scSeatsAudit.this.myGrade, scSeatsAudit.this.schoolYearS,
							tschoolS, tdistS, true);
				}
				if (selCol == 3) {
					// => attendance gray box
					if (scSeatsAudit.this.myName.equals("TOTAL:")) {
						return;
					}
					// Errors from the attendance box are only logged; the schedule window above
					// has no such handling.
					try {
						new AtPopupGrayBox(scSeatsAudit.this.myName, scSeatsAudit.this.myId,
								scSeatsAudit.this.myGrade,
								scSeatsAudit.this.schoolYearS, false, false, scSeatsAudit.this.master, tdistS, tschoolS);
					} catch (Exception e2) {
						e2.printStackTrace();
						System.out.println("Error showing the gray popup box:  " + e2.toString());
					}
				}
			}
		});
	}

	/**
	 * Adds a mouse listener so that a press on a row of schedTable moves the checked students into
	 * that row's course, either as unscheduled requests or into the row's section.
	 */
	private void schedTableListens(JTable tempTable) {

		// move class
		tempTable.addMouseListener(new MouseAdapter(){

			public void mousePressed(MouseEvent me) {

				// row of the selected schedule record
				int schoolRow = 0;

				// The move targets are reset on every press so that values from an earlier click
				// never carry into this move.
				strNewCourse = "";
				strNewTch = "";
				strNewYr = schoolYearS;
				strNewPeriod = "";
				strNewSection = "";
				strNewRm = "";
				newGradeS = "";
				strSchedTeamS  = "";
				strSchedCommentsS = "";

				// The student's school comes from column 1 of the selected request row; if no
				// request row is selected, getSelectedRow returns -1 and this throws.
				String stusschoolS = requestTable.getModel().getValueAt(requestTable.getSelectedRow(),1).toString();
				if (stusschoolS == null) stusschoolS = "";
				stusschoolS = stusschoolS.trim();

				schoolRow = schedTable.getSelectedRow();

				String courseschS = "000000";
				String tschS = "999999";

				String fdistS = "000000";
				String tdistS = "999999";

				try {
					// A failed read falls back to "000000"; the result is passed to
					// getstdstatecodes as the course school.
					courseschS = (String)schedTable.getModel().getValueAt(schoolRow, 0);
					if (courseschS == null) courseschS = "";
					courseschS = courseschS.trim();
				} catch (Exception fscherr) {
					courseschS = "000000";
				}

				try {
					// The district chosen in distFromC is used for every resource and student
					// lookup below; a failed read falls back to "000000".
					fdistS = distFromC.getSelectedItem().toString();
				} catch (Exception fscherr) {
					fdistS = "000000";
				}
				
				if (courseschS == null) courseschS = "";
				courseschS = courseschS.trim();
				
				if (tschS == null) tschS = "";
				tschS = tschS.trim();
				
				if (fdistS == null) fdistS = "";
				fdistS = fdistS.trim();
				
				if (tdistS == null) tdistS = "";
				tdistS = tdistS.trim();
				
				strNewCourse = (String)schedTable.getModel().getValueAt(schoolRow, 1);
				if (strNewCourse == null) strNewCourse = "";
				strNewCourse = strNewCourse.trim();
				
				strNewTch = (String)schedTable.getModel().getValueAt(schoolRow, 2);
				if (strNewTch == null) strNewTch = "";
				strNewTch = strNewTch.trim();

				newGradeS = (String)schedTable.getModel().getValueAt(schoolRow, 3);
				if (newGradeS == null) newGradeS = "";
				newGradeS = newGradeS.trim();
				
				// Left-pads the grade with zeros to two characters, e.g. "9" becomes "09" and ""
				// becomes "00".
				if (newGradeS.length() < 2) {
					do {
						newGradeS = "0" + newGradeS;
					} while (newGradeS.length() < 2);
				} 

				// The state course code is looked up once, before the students are processed, and
				// is reused for every inserted row.
				String stcodeS = getstdstatecodes(strNewCourse,
						newGradeS,
						schoolDistrictS,
						courseschS);
				if (stcodeS == null) stcodeS = "";
				stcodeS = stcodeS.trim();

				strNewPeriod = (String)schedTable.getModel().getValueAt(schoolRow, 6);
				if (strNewPeriod == null) strNewPeriod = "";
				strNewPeriod = strNewPeriod.trim();

				strNewSection = (String)schedTable.getModel().getValueAt(schoolRow, 7);
				if (strNewSection == null) strNewSection = "";
				strNewSection = strNewSection.trim();

				strNewRm = (String)schedTable.getModel().getValueAt(schoolRow, 8);
				if (strNewRm == null) strNewRm = "";
				strNewRm = strNewRm.trim();

				strSchedTeamS = (String)schedTable.getModel().getValueAt(schoolRow, 13);
				if (strSchedTeamS == null) strSchedTeamS = "";
				strSchedTeamS = strSchedTeamS.trim();

				// With teams in use, a section whose team differs from selteamnameS needs an
				// explicit YES. Closing the dialog or choosing NO aborts before anything is
				// written.
				if ((useTeamsBool) && (strSchedTeamS.equals(selteamnameS) == false)) {
					String[] options = {"YES", "NO"};
					String mmsgS = "WARNING:  You selected a section with a different team\nname than the one the student(s) are scheduled to.  Do\nyou wish to continue with the move ?\n\n" +
							"STUDENT`S ASSIGNED TEAM:   " + selteamnameS + "\n" +
							"SELECTED RECORDS`S TEAM:   " + strSchedTeamS + "\n\n" +
							"Select `YES` to continue with the move, or\n" +
							"select `NO` to abort.\n";
					
					int n = JOptionPane.showOptionDialog(scSeatsAudit.this,
							mmsgS,
							"WARNING:  DIFFERENT TEAMS SELECTED",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null,
							options,
							options[1]);

					if (n != JOptionPane.YES_OPTION) return;
					
				} //if

				// Comments are taken from column 14 only when that column is shown; otherwise
				// strSchedCommentsS stays "" from the reset above.
				if (showCommsBool) {
					strSchedCommentsS = (String)schedTable.getModel().getValueAt(schoolRow, 14);
					if (strSchedCommentsS == null) strSchedCommentsS = "";
					strSchedCommentsS = strSchedCommentsS.trim();
					strSchedCommentsS = StringUtil.scrub(strSchedCommentsS);
				} //if

				String msgS = "Move Students to " + strNewCourse + " (" + newGradeS + ") from " + delCourseS + " (" + delGradeS + ") ";
				if (loadreqJR.isSelected()) {
					msgS += " as UNSCHEDULED REQUEST(s) ?";
				} else {
					// A scheduled move needs a target section, because the section's semesters and
					// days are looked up by that number.
					if (strNewSection.equals("")) {
						new showDialog(schedDial.getContentPane(),
								"You must select a record with a\nsection number, since you are\nscheduling the request(s).\n\n",
								true);
						return;
					}

					msgS += " as SCHEDULED REQUEST(s) ?\n\nTO SECTION:  " + strNewSection + "\n";
				}
				// Only YES goes on to the move. NO, CANCEL and closing the dialog all skip it,
				// though the team and resource lookups below still run.
				int Selection = JOptionPane.showConfirmDialog(scSeatsAudit.this,
						msgS,
						"Move Students",
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.QUESTION_MESSAGE);

				ResultSet teamsRS = null;
				// The student team rows are read only when useTeamsBool is false; they are later
				// used to warn when the student's own team differs from the new section's team.
				if (useTeamsBool == false) {
					try {
						
						String tcurrDateS = "";
						try {
							// Today's date as MM/dd/yyyy, e.g. 03/07/2024, is passed to the
							// student lookup. If formatting fails, "" is passed instead.
							Calendar cal = Calendar.getInstance(java.util.TimeZone.getDefault());
							java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");                
							sdf.setTimeZone(java.util.TimeZone.getDefault()); 
							tcurrDateS = sdf.format(cal.getTime());
						} catch (Exception getcurdateerr) {
							
							getcurdateerr.printStackTrace();

						}
						if (tcurrDateS == null) tcurrDateS = "";
						tcurrDateS = tcurrDateS.trim();
						
						miscReadStuRecord sr = new miscReadStuRecord();
						teamsRS = sr.fetchStudentRecord(schoolYearS,
								fdistS,
								stusschoolS,
								"",
								"",
								Master.getConnection(),
								"stsidno,stteam",
								tcurrDateS,
								"",
								true);
						sr = null;
					} catch (Exception getstuteam) {
						getstuteam.printStackTrace();
					}

				}

				// The resource section/team rows feed testShowTeamWarning and are also read only
				// when useTeamsBool is false.
				ResultSet tmschedRS = null;
				if (useTeamsBool == false) {
					miscReadResourceRecord mr = new miscReadResourceRecord();
					try {
						tmschedRS = mr.fetchResourceRecord(schoolYearS,
								fdistS,
								stusschoolS,
								Master.getConnection(),
								"resection,reteam",
								"",
								"",
								true, 
								new HashMap());
					} catch (SQLException getteams) {
						// without the section teams the team warning is not shown
						getteams.printStackTrace();
					}
					mr = null;
				}

				if (Selection == JOptionPane.YES_OPTION) {

					//get the master schedule set for the new request's school
					PreparedStatement mschedPS = null;
					ResultSet nmschedRS = null;
					
					//get the new section's seme
					try {
						// Every resource row of the school is read once. Each student's loop scans
						// them for strNewSection, so no query runs per student.
						String mschedselS = "select resemester,resemester2,resemester3,resemester4, remon, retue, rewed, rethu, refri, resat, resection, redistrict, reschool, reteam " +
								"from resource " +
								"where reyear = ? " +
								"and redistrict = ? " +
								"and reschool = ?";
						mschedPS = dl.prepareStatement(mschedselS, false);
						mschedPS.setString(1, schoolYearS);
						mschedPS.setString(2, fdistS);
						mschedPS.setString(3, stusschoolS);
						nmschedRS = mschedPS.executeQuery();
					} catch (Exception getnewseme) {
						System.out.println("exception getnewseme is:  " + getnewseme);
						new showDialog(schedDial.getContentPane(),
								"Problem found while selecting master schedule\n" +
								"information forcreating a new scheduled request record.\n\n" +
								"ERROR:\n\n" + getnewseme.getMessage(),
								true);
					}

					String updateCourses = "";
					Vector oldrecnumsV = null;

					// Opens the progress window. The bar is hidden because only the label text
					// advances.
					showRemoveProcessingMsg(5);
					pbar.setVisible(false);

					for (int nstuI = 0; nstuI < stuTable.getRowCount(); nstuI++) {
						// busy doubles as a cancel flag: once it is false, from a failed insert or
						// elsewhere, the next check closes the progress window and returns, and
						// the remaining students are skipped.
						if (busy == true) {

							String mselS = stuTable.getModel().getValueAt(nstuI, 0).toString();
							if (mselS == null) mselS = "";
							mselS = mselS.trim();
							
							String fullnameS = stuTable.getModel().getValueAt(nstuI, 3).toString();
							if (fullnameS == null) fullnameS = "";
							fullnameS = fullnameS.trim();
							
							// The "TOTAL:" summary row gets no progress text, and the row count
							// shown is reduced by one to leave it out.
							if (!fullnameS.equals("TOTAL:")) {
								processLabel.setText("Processing student:  " + (nstuI + 1) + " of " + (stuTable.getRowCount() - 1) + "  " + fullnameS);
								processPanel2.repaint();
								// Paints the panel straight away so the label updates while this
								// loop blocks the event thread.
								processPanel.paint(processPanel.getGraphics());
								pbar.setStringPainted(true);
							}
							
							// Only rows whose select column (0) reads "true" are moved.
							if (mselS.equals("true")) {
								
								String mstudistS = stuTable.getModel().getValueAt(nstuI, 1).toString();
								if (mstudistS == null) mstudistS = "";
								mstudistS = mstudistS.trim();

								String mstuschS = stuTable.getModel().getValueAt(nstuI, 2).toString();
								if (mstuschS == null) mstuschS = "";
								mstuschS = mstuschS.trim();

								String msidnoS = stuTable.getModel().getValueAt(nstuI, 4).toString();
								if (msidnoS == null) msidnoS = "";
								msidnoS = msidnoS.trim();

								String oldsectS = stuTable.getModel().getValueAt(nstuI, 15).toString();
								if (oldsectS == null) oldsectS = "";
								oldsectS = oldsectS.trim();

								String mlnameS = "";
								String mfnameS = "";
								// Names are stored as "Last, First". Text without a comma leaves
								// both parts empty, and only the first comma splits, e.g. "Doe,
								// Jane" gives "Doe" and "Jane".
								int commlocI = fullnameS.indexOf(",", 0);
								if (commlocI > -1) {
									try {
										mlnameS = fullnameS.substring(0, commlocI);
										mfnameS = fullnameS.substring(commlocI + 1, fullnameS.length());
									} catch (Exception parsenameerr) {
										System.out.println("exception parsenameerr is:  " + parsenameerr);
									}
								} //if

								if (mlnameS == null) mlnameS = "";
								mlnameS = mlnameS.trim();
								 
								if (mfnameS == null) mfnameS = "";
								mfnameS = mfnameS.trim();
								
								oldrecnumsV = new Vector(1, 1);

								// The student's existing records for the old course and section
								// are saved before anything is inserted, so the deletes below can
								// tell them apart from the new rows.
								oldrecnumsV = storeoldschedulerecords(schoolYearS,
										mstudistS,
										mstuschS,
										msidnoS,
										delCourseS,
										oldsectS,
										delGradeS);

								// Unscheduled path: one request row with schedule type 'Q' and no
								// period, teacher, room, section or semester.
								if (loadreqJR.isSelected()) {
									
									// Existing rows for the new course are cleared first so the
									// student does not end up with two requests for it.
									if (strNewCourse.equals("") == false) {
										deleteoldschedulerecords(schoolYearS,
												mstudistS,
												mstuschS,
												msidnoS,
												strNewCourse,
												oldrecnumsV,
												"",
												false,
												newGradeS);
									}
									
									updateCourses = "";
									
									try {

										updateCourses = "insert into schedprd " +
												"(sccor,scgrade,scyear,scdistrict,scschool,sclname,scfsname,scsidno,sccorcode,scschtype,sccomments,scscheddate) " +
												"values " +
												"(?,?,?,?,?,?,?,?,?,'Q',?,current_date)";

										{
											// Each value is cut to its column width before
											// binding, e.g. the course to 16 characters and the
											// sidno to 9.
											strNewCourse = mutil.trimData(strNewCourse, 16);
											
											newGradeS = mutil.trimData(newGradeS, 2);
											
											strNewYr = mutil.trimData(strNewYr, 4);
											
											mstudistS = mutil.trimData(mstudistS, 6);
											mstuschS = mutil.trimData(mstuschS, 9);

											mlnameS = mutil.trimData(mlnameS, 25);
											mfnameS = mutil.trimData(mfnameS, 25);
											
											msidnoS = mutil.trimData(msidnoS, 9);
											stcodeS = mutil.trimData(stcodeS, 12);
										}

										//declare the statement
										PreparedStatement newschedPS =  null;

										newschedPS = 	dl.prepareStatement(updateCourses, false);

										newschedPS.setString(1, strNewCourse);
										newschedPS.setString(2, newGradeS);
										newschedPS.setString(3, strNewYr);
										newschedPS.setString(4, mstudistS);
										newschedPS.setString(5, mstuschS);
										newschedPS.setString(6, mlnameS);
										newschedPS.setString(7, mfnameS);
										newschedPS.setString(8, msidnoS);
										newschedPS.setString(9, stcodeS);
										newschedPS.setString(10, strSchedCommentsS);

										newschedPS.executeUpdate();

										// The old course is removed only after the insert
										// succeeds, and only when course or grade actually
										// changed, so moving to the same course and grade never
										// deletes the row just written.
										if ((delCourseS.equals("") == false) && ((delCourseS.equals(strNewCourse) == false) || (delGradeS.equals(newGradeS) == false))) {

											deleteoldschedulerecords(schoolYearS,
													mstudistS,
													mstuschS,
													msidnoS,
													delCourseS,
													oldrecnumsV,
													"",
													true,
													delGradeS);

										}

									} catch (Exception insunschedreq) {

										System.out.println("exception insunschedreq is:  " + insunschedreq);
										new showDialog(schedDial.getContentPane(),
												"Problem found while creating a new\n" +
												"unscheduled request record\n" +
												"for sidno:  " + msidnoS + ".\n\n" +
												"ERROR:\n\n" + insunschedreq.getMessage(),
												true);

										busy = false;
										
									} //try catch
									
								} else {

									if (strNewCourse.equals("") == false) {
										deleteoldschedulerecords(schoolYearS,
												mstudistS,
												mstuschS,
												msidnoS,
												strNewCourse,
												oldrecnumsV,
												"",
												false,
												newGradeS);
									}

									String sem1S = "";
									String sem2S = "";
									String sem3S = "";
									String sem4S = "";

									String monS = "";
									String tueS = "";
									String wedS = "";
									String thuS = "";
									String friS = "";
									String satS = "";

									String dowS = "";

									String rteamS = "";
									
									try {
										// Finds the resource row of strNewSection. The loop stops
										// at the first match, or at the end of the rows if there
										// is none; with no match, no semester is flagged and no
										// row is inserted.
										if (nmschedRS != null) {
											if (nmschedRS.first()) {
												
												boolean notfoundBool = true;
												String csectS, cdistS, cschS;

												do {

													if (busy == true) {

														csectS = nmschedRS.getString("resection");
														cdistS = nmschedRS.getString("redistrict");
														cschS = nmschedRS.getString("reschool");

														if (csectS == null) csectS = "";
														csectS = csectS.trim();

														if (cdistS == null) cdistS = "";
														cdistS = cdistS.trim();

														if (cschS == null) cschS = "";
														cschS = cschS.trim();

														if (csectS.equals(strNewSection) == true) {
															
															sem1S = nmschedRS.getString("resemester");
															sem2S = nmschedRS.getString("resemester2");
															sem3S = nmschedRS.getString("resemester3");
															sem4S = nmschedRS.getString("resemester4");
															
															monS = nmschedRS.getString("remon");
															tueS = nmschedRS.getString("retue");
															wedS = nmschedRS.getString("rewed");
															thuS = nmschedRS.getString("rethu");
															friS = nmschedRS.getString("refri");
															satS = nmschedRS.getString("resat");
															
															rteamS = nmschedRS.getString("reteam");
															
															if (sem1S == null) sem1S = "";
															sem1S = sem1S.trim();
															
															if (sem2S == null) sem2S = "";
															sem2S = sem2S.trim();
															
															if (sem3S == null) sem3S = "";
															sem3S = sem3S.trim();

															if (sem4S == null) sem4S = "";
															sem4S = sem4S.trim();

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

															// Builds the meeting-day string from the Y flags,
															// with Thursday written as R, e.g. Mon/Wed/Fri gives
															// "MWF". dowS starts empty, so "M" can safely be
															// assigned rather than appended.
															if (monS.equals("Y")) dowS = "M";
															if (tueS.equals("Y")) dowS += "T";
															if (wedS.equals("Y")) dowS += "W";
															if (thuS.equals("Y")) dowS += "R";
															if (friS.equals("Y")) dowS += "F";
															if (satS.equals("Y")) dowS += "S";

															if (rteamS == null) rteamS = "";
															rteamS = rteamS.trim();
															
															notfoundBool = false;
															
														} //if
														
													} else {

														try {
															processDialog.setVisible(false);
															processDialog.dispose();
															processDialog = null;
														} catch (Exception dnexc) {
														}

														return;
														
													} //if/else
													
												} while (notfoundBool && nmschedRS.next());
												
											} //if
										} //if
									} catch (Exception getnewsectsem) {
										
										System.out.println("exception getnewsectsem is:  " + getnewsectsem);
										new showDialog(schedDial.getContentPane(),
												"Problem found while reading master schedule\n" +
												"information forcreating a new scheduled request record.\n\n" +
												"ERROR:\n\n" + getnewsectsem.getMessage(),
												true);
										
										busy = false;
										
									} //try catch

									if (dowS == null) dowS = "";
									dowS = dowS.trim();
									// A section with no day flags defaults to meeting Monday to
									// Friday.
									if (dowS.equals("")) dowS = "MTWRF";
									
									updateCourses = "";
									boolean reqAddedBool = false;
									boolean teamprocessedBool = false;
									
									String stuteamS = "";
									// Looks up this student's own team in the rows read earlier. A
									// student not found keeps stuteamS empty, which suppresses the
									// warning.
									if (useTeamsBool == false) {
										try {
											if (teamsRS != null) {
												if (teamsRS.first()) {
													do {
														String tsidnoS = teamsRS.getString("stsidno");
														if (tsidnoS == null) tsidnoS = "";
														tsidnoS = tsidnoS.trim();
														if (tsidnoS.equals(msidnoS)) {
															stuteamS = teamsRS.getString("stteam");
															if (stuteamS == null) stuteamS = "";
															stuteamS = stuteamS.trim();
															break;
														} //if
													} while (teamsRS.next());
												} //if
											} //if
										} catch (Exception getstuteam) {
											getstuteam.printStackTrace();
										} //try/catch
									} //if
									
									// One row is inserted for each semester the section meets in,
									// e.g. flags Y,Y,N,N give rows for semesters 1 and 2.
									for (int semI = 1; semI <= 4; semI++) {

										if (busy == true) {

											String inssemeS = "";
											
											try {

												String insschedtypeS = "''";
												// The first inserted row gets an empty schedule type
												// and later ones get 'A'. The type is put into the
												// SQL text because it is not a bound parameter.
												if (reqAddedBool == true) insschedtypeS = "'A'";
												
												updateCourses = "insert into schedprd " +
														"(sccor,scclsprd,sctea,scgrade,scclsrm,scsec,scyear,scdistrict,scschool,sclname,scfsname,scsidno,sccorcode,scdow,scschtype,scgrdprd,sccomments,scfloat6,scscheddate) " +
														"values " +
														"(?,?,?,?,?,?,?,?,?,?,?,?,?,?," + insschedtypeS + ",?,?";

												if ((semI == 1) && sem1S.equals("Y")) {
													inssemeS = "1";
												} else {
													if ((semI == 2) && sem2S.equals("Y")) {
														inssemeS = "2";
													} else {
														if ((semI == 3) && sem3S.equals("Y")) {
															inssemeS = "3";
														} else {
															if ((semI == 4) && sem4S.equals("Y")) {
																inssemeS = "4";
															}
														}
													}
												}

												// Grading period and sccomments are parameters 15
												// and 16, followed by a fixed scfloat6 of 12.22 and
												// today's date.
												updateCourses += ",12.22,current_date";
												updateCourses += ")";

												{
													if (inssemeS.equals("") == false) {
														
														if ((useTeamsBool == false) && (stuteamS.equals("") == false)) {
															// The team warning is shown at most once per
															// student, however many semesters are inserted.
															if (teamprocessedBool == false) {
																testShowTeamWarning(tmschedRS,
																		strNewSection,
																		stuteamS,
																		schedDial.getContentPane(),
																		strNewYr,
																		mstudistS,
																		mstuschS,
																		mlnameS,
																		mfnameS,
																		msidnoS);
															} //if
															teamprocessedBool = true;
														} //if
														
														strNewCourse = mutil.trimData(strNewCourse, 16);
														
														strNewPeriod = mutil.trimData(strNewPeriod, 2);
														
														strNewTch = mutil.trimData(strNewTch, 25);
														
														newGradeS = mutil.trimData(newGradeS, 2);
														
														strNewRm = mutil.trimData(strNewRm, 6);
														
														strNewSection = mutil.trimData(strNewSection, 12);
														
														strNewYr = mutil.trimData(strNewYr, 4);
														
														mstudistS = mutil.trimData(mstudistS, 6);
														mstuschS = mutil.trimData(mstuschS, 9);

														mlnameS = mutil.trimData(mlnameS, 25);
														mfnameS = mutil.trimData(mfnameS, 25);
														
														msidnoS = mutil.trimData(msidnoS, 9);
														stcodeS = mutil.trimData(stcodeS, 12);
														
														dowS = mutil.trimData(dowS, 7);
														
														inssemeS = mutil.trimData(inssemeS, 2);

														//declare the statement
														PreparedStatement newschedPS =  null;

														newschedPS = 	dl.prepareStatement(updateCourses, false);

														newschedPS.setString(1, strNewCourse);
														newschedPS.setString(2, strNewPeriod);
														newschedPS.setString(3, strNewTch);
														newschedPS.setString(4, newGradeS);
														newschedPS.setString(5, strNewRm);
														newschedPS.setString(6, strNewSection);
														newschedPS.setString(7, strNewYr);
														newschedPS.setString(8, mstudistS);
														newschedPS.setString(9, mstuschS);
														newschedPS.setString(10, mlnameS);
														newschedPS.setString(11, mfnameS);
														newschedPS.setString(12, msidnoS);
														newschedPS.setString(13, stcodeS);
														newschedPS.setString(14, dowS);
														newschedPS.setString(15, inssemeS);
														newschedPS.setString(16, strSchedCommentsS);

														newschedPS.executeUpdate();
														
														reqAddedBool = true;

														// The old course is deleted semester by semester,
														// passing inssemeS, so each old semester goes only
														// after its replacement has been written.
														if ((delCourseS.equals("") == false) && ((delCourseS.equals(strNewCourse) == false) || (delGradeS.equals(newGradeS) == false))) {

															deleteoldschedulerecords(schoolYearS,
																	mstudistS,
																	mstuschS,
																	msidnoS,
																	delCourseS,
																	oldrecnumsV,
																	inssemeS,
																	true,
																	delGradeS);
														}

														String tsemS = "";
														tsemS += semI;

														// Adds one to the section's count for this semester.
														updateresocnts(strNewSection,
																tsemS,
																1,
																mstudistS,
																mstuschS,
																schoolYearS);
														
													} //if

												}
												
											} catch (Exception insschedreq) {

												System.out.println("exception insschedreq is:  " + insschedreq);
												new showDialog(schedDial.getContentPane(),
														"Problem found while creating a new\n" +
														"scheduled request\n" +
														"record for sidno:  " + msidnoS + "\n\n" +
														"ERROR:\n\n" + insschedreq.getMessage(),
														true);
												
												busy = false;
												
											} //try catch

										} else {
											
											try {
												processDialog.setVisible(false);
												processDialog.dispose();
												processDialog = null;
											} catch (Exception dnexc) {
											}

											return;
										} //if/else

									}

								}	//if/else

							} //if

						} else {

							try {
								processDialog.setVisible(false);
								processDialog.dispose();
								processDialog = null;
							} catch (Exception dnexc) {
							}

							return;

						} //if

					} //for

					// Normal finish: clears busy and closes the progress window before the member
					// table is refreshed.
					try {
						busy = false;
						processDialog.setVisible(false);
						processDialog.dispose();
						processDialog = null;
					} catch (Exception dnexc) {
					}
					
					UpdateMemberTable();

					JOptionPane.showConfirmDialog(scSeatsAudit.this,
							"Students Moved From: " + Course + " (Gd " + CourseGd + ") To " + strNewCourse + " (Gd " + newGradeS + ")",
							"Successfull Transfer",
							JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.INFORMATION_MESSAGE);

					// After a completed move, both the schedule and info dialogs are closed; they
					// are left open if the move stopped early.
					try {
						schedDial.setVisible(false);
						schedDial.dispose();
						schedDial = null;
					} catch (Exception pdnexc) {
					}
					
					try {
						infoDial.setVisible(false);
						infoDial.dispose();
						infoDial = null;
					} catch (Exception pdnexc) {
					}
					
				}

			}

		});
		
	}

/**************************************************************************************************************************************************************************

method showRemoveProcessingMsg
-------------------------------------------------------------------------------------------------------------------------------------------------------------------------
this method displays a progress bar window as a signal to wait while records are processed.
 */
    private void showRemoveProcessingMsg(int maxsizeI)   // set the # of records to process ( this program will use a progress bar with a maximum value of maxsizeI)
    {
        // The busy flag stops a second progress window from opening while one is showing. It is
        // only cleared when the window is closed.
        if(! busy)
        {
        busy = true;
        processDialog = new JFrame("PROCESSING");
        processDialog.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent we)
            {
                // Clearing busy on close lets a later call open a new progress window.
                busy = false;
                processDialog.dispose();
            }
        });

        Container procCon = processDialog.getContentPane();
        procCon.setLayout(new BorderLayout());
        processDialog.setSize(500,100);
        getSize();
        processDialog.setLocation(250,195);
        JPanel mainPanel = new JPanel(new BorderLayout(0,0));
        procCon.add(mainPanel,"Center");
        processPanel = new JPanel(new GridLayout(2,1));
        processPanel2 = new JPanel(new GridLayout(1,4));
        pbar = new JProgressBar();
        pbar.setMinimum(0);
        // The bar runs from 0 to maxsizeI. The caller is expected to advance pbar up to that
        // count.
        pbar.setMaximum(maxsizeI);       // set the # of records to process
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel,"Center");

        processDialog.setResizable(false);
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.setVisible(true);
        }  // end of---- if(! busy)
    }

/*********************************************************************************************************************************************************

method deleteoldschedulerecords
----------------------------------------------------------------------------------------------------------------------------------------
here we delete a student's old schedule records for a course (only the given record numbers, if asked to)
and decrease the resource counts of their sections
*/
    void deleteoldschedulerecords(String schoolYearS, String schoolDistrictS, String schoolNumberS, String msidnoS, String incourseS,
             Vector oldrecnumsV, String insemeS, boolean userecnumBool, String ingradeS)
    {
        try
        {
            // Period and grade are normalised to trimmed non-null strings. Grade is bound as a
            // query parameter, and period is compared in the fallback path.
            if(insemeS == null)
                insemeS = "";
            insemeS = insemeS.trim();
            if(ingradeS == null)
                ingradeS = "";
            ingradeS = ingradeS.trim();
            String oldrecsnumsS = "";
            // The list becomes an SQL IN clause such as "(12, 15)" built from element 0 of each
            // entry. Blank record numbers are dropped, and if none are left the string stays empty
            // and no recnum filter is added.
            if(userecnumBool && oldrecnumsV != null && oldrecnumsV.size() > 0)
                {
                for(int rI=0;rI < oldrecnumsV.size();rI++)
                    {
                    // Each entry of oldrecnumsV is a Vector of [record number, section, period],
                    // the shape built by storeoldschedulerecords.
                    Vector tV = new Vector(1,1);
                    tV = (Vector)oldrecnumsV.elementAt(rI);
                    String trecS = tV.elementAt(0).toString();
                    if(trecS == null)
                        trecS = "";
                    trecS = trecS.trim();
                    if(! trecS.equals(""))
                        {
                        if(! oldrecsnumsS.equals(""))
                            oldrecsnumsS += ", " + trecS;
                        else
                            oldrecsnumsS += "(" + trecS;
                        }
                    }  // end of---for(int rI=0;rI < oldrecnumsV.size();rI++)
                if(! oldrecsnumsS.equals(""))
                    oldrecsnumsS += ")";
                }  // end of---if(userecnumBool && oldrecnumsV != null && oldrecnumsV.size() > 0)
            // Course is trimmed because it is bound directly as the sccor parameter.
            if (incourseS == null)
                incourseS = "";
            incourseS = incourseS.trim();
            PreparedStatement schedreadPS = null;
            ResultSet schedreadRS = null;
            try
            {
                // The rows are read before the delete below so their section and period are still
                // known afterwards for decreasing the resource counts.
                String readschedS = "select distinct scsec, scgrdprd, recnum from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? and scgrade=? ";
                // With no record-number list, every record of this student, course and grade is
                // selected, and the delete below removes all of them too.
                if(! oldrecsnumsS.equals(""))
                    readschedS += "and recnum in " + oldrecsnumsS;
                schedreadPS = dl.prepareStatement(readschedS,false);
                schedreadPS.setString(1,schoolYearS);
                schedreadPS.setString(2,schoolDistrictS);
                schedreadPS.setString(3,schoolNumberS);
                schedreadPS.setString(4,msidnoS);
                schedreadPS.setString(5,incourseS);
                schedreadPS.setString(6,ingradeS);
                schedreadRS = schedreadPS.executeQuery();
            }
            catch (Exception readstusched)
            {
                System.out.println("exception readstusched is:  "+readstusched);
                schedreadRS = null;
            }
            try
            {
                PreparedStatement deloldPS = null;
                try
                   {
                   // Uses the same where clause as the read above, so the rows being deleted are
                   // the rows whose counts get decreased.
                   String deloldS = "delete from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? and scgrade=? ";
                   if(! oldrecsnumsS.equals(""))
                       deloldS += "and recnum in " + oldrecsnumsS;
                   deloldS = deloldS.trim();
                   deloldPS = dl.prepareStatement(deloldS,false);
                   deloldPS.setString(1,schoolYearS);
                   deloldPS.setString(2,schoolDistrictS);
                   deloldPS.setString(3,schoolNumberS);
                   deloldPS.setString(4,msidnoS);
                   deloldPS.setString(5,incourseS);
                   deloldPS.setString(6,ingradeS);
                   deloldPS.executeUpdate();
                   // A null result here means the read failed or was not run. In that case, or
                   // when it returned no rows, the else branch decreases counts from the caller's
                   // vector instead.
                   if(schedreadRS != null &&  schedreadRS.first())
                       {
                       do
                           {
                           String semS = schedreadRS.getString("scgrdprd");
                           if(semS == null)
                               semS = "";
                           semS = semS.trim();
                           String sectS = schedreadRS.getString("scsec");
                           if (sectS == null)
                               sectS = "";
                           sectS = sectS.trim();
                           String recnumS = schedreadRS.getString("recnum");
                           if(recnumS == null)
                               recnumS = "";
                           recnumS = recnumS.trim();
                           if(! semS.equals("") && ! sectS.equals(""))
                               {
                               // Each deleted row that has both a period and a section takes one
                               // seat off its section's count for that period.
                               updateresocnts(sectS,semS,-1,schoolDistrictS,schoolNumberS,schoolYearS);
                               if(oldrecnumsV != null && oldrecnumsV.size() > 0)
                                   {
                                   for(int orI=0;orI < oldrecnumsV.size();orI++)
                                       {
                                       Vector tV = new Vector(1,1);
                                       tV = (Vector)oldrecnumsV.elementAt(orI);
                                       String orecnS = tV.elementAt(0).toString();
                                       if(orecnS == null)
                                           orecnS = "";
                                       orecnS = orecnS.trim();
                                       String osectS = tV.elementAt(1).toString();
                                       if (osectS == null)
                                           osectS = "";
                                       osectS = osectS.trim();
                                       String osemS = tV.elementAt(2).toString();
                                       if (osemS == null)
                                           osemS = "";
                                       osemS = osemS.trim();
                                       // An entry counts as handled only when record number,
                                       // section and period all match the deleted row. It is then
                                       // removed from the caller's vector, so the caller sees that
                                       // vector change.
                                       if (osectS.equals(sectS) && osemS.equals(semS) && orecnS.equals(recnumS))
                                           {
                                           try{oldrecnumsV.removeElementAt(orI);}catch(Exception remoldrec){System.out.println("exception remoldrec is:  " + remoldrec.toString());}
                                           }
                                       }
                                   }  // end of---if(oldrecnumsV != null && oldrecnumsV.size() > 0)
                               }  // end of---if(! semS.equals("") && ! sectS.equals(""))
                           }  while (schedreadRS.next());
                   }
               else
                   {
                   // Fallback path: only entries whose period equals insemeS, and that have a
                   // section and a record number, are counted down and removed from the vector.
                   if(oldrecnumsV != null && oldrecnumsV.size() > 0)
                       {
                       for(int rI=0;rI < oldrecnumsV.size();rI++)
                           {
                           Vector tV = new Vector(1,1);
                           tV = (Vector)oldrecnumsV.elementAt(rI);
                           String trecS = tV.elementAt(0).toString();
                           if(trecS == null)
                               trecS = "";
                           trecS = trecS.trim();
                           if(! trecS.equals(""))
                               {
                               String sectS = tV.elementAt(1).toString();
                               if (sectS == null)
                                   sectS = "";
                               sectS = sectS.trim();
                               String semS = tV.elementAt(2).toString();
                               if (semS == null)
                                   semS = "";
                               semS = semS.trim();
                               if (! semS.equals("") && semS.equals(insemeS) && ! sectS.equals(""))
                                   {
                                   oldrecnumsV.removeElementAt(rI);
                                   updateresocnts(sectS,semS,-1,schoolDistrictS,schoolNumberS,schoolYearS);
                                   }
                               }  // end of---if(! trecS.equals(""))
                           }  // end of---for(int rI=0;rI < oldrecnumsV.size();rI++)
                       }  // end of---if(oldrecnumsV != null && oldrecnumsV.size() > 0)
                   }  // end of---if(schedreadRS != null &&  schedreadRS.first())
                } // end of---try
                catch(Exception deloldsect)
                   {
                   System.out.println("exception deloldsect is:  " + deloldsect);
                   System.out.println("tried to delete old section before creating new ones");
                   // Errors are reported through schedDial, so it must be set before this method
                   // runs. Nothing is rethrown, and the caller cannot tell that the delete failed.
                   new showDialog(schedDial.getContentPane(),"1 - Problem found while deleting old scheduled request.\n\nERROR:\n\n" + deloldsect.getMessage(),true);
                   }
            } // end of---try
            catch(Exception deloldsectserr)
            {
                System.out.println("in MOVING, exception deloldsectserr is:  " + deloldsectserr);
                new showDialog(schedDial.getContentPane(),"2 - Problem found while deleting old scheduled request.\n\nERROR:\n\n" + deloldsectserr.getMessage(),true);
            }
        }
        catch(Exception deleoldsectAllerr)
        {
            System.out.println("in method 'deleteoldschedulerecords', exception deleoldsectAllerr is:  " + deleoldsectAllerr);
            new showDialog(schedDial.getContentPane(),"3 - Problem found while deleting old scheduled request.\n\nERROR:\n\n" + deleoldsectAllerr.getMessage(),true);
        }
    }

/********************************************************************************************************************************************************************

method storeoldschedulerecords
----------------------------------------------------------------------------------------------------------------------------------------
here we return the record number, section and period of each of a student's old schedule records for a course
*/
    Vector storeoldschedulerecords(String schoolYearS, String schoolDistrictS, String schoolNumberS, String msidnoS, String incourseS, String oldsectS,
             String ingradeS)
    {
        Vector oldV = new Vector(1,1);
        try
        {
            if(incourseS == null)
                incourseS = "";
            incourseS = incourseS.trim();
            if(oldsectS == null)
                oldsectS = "";
            oldsectS = oldsectS.trim();
            if(ingradeS == null)
                ingradeS = "";
            ingradeS = ingradeS.trim();
            PreparedStatement schedreadPS = null;
            ResultSet schedreadRS = null;
            try
                {
                // When oldsectS is given, the extra "scsec = ?" filter becomes parameter 7. The
                // two oldsectS checks must stay in step.
                String readschedS = "select recnum, scsec, scgrdprd from schedprd where scyear = ? and scdistrict = ? and scschool = ? and scsidno = ? and sccor = ? and scgrade=? ";
                if(! oldsectS.equals(""))
                    readschedS += " and scsec = ?";
                schedreadPS = dl.prepareStatement(readschedS,false);
                schedreadPS.setString(1,schoolYearS);
                schedreadPS.setString(2,schoolDistrictS);
                schedreadPS.setString(3,schoolNumberS);
                schedreadPS.setString(4,msidnoS);
                schedreadPS.setString(5,incourseS);
                schedreadPS.setString(6,ingradeS);
                if(! oldsectS.equals(""))
                    schedreadPS.setString(7,oldsectS);
                schedreadRS = schedreadPS.executeQuery();
             }
             catch(Exception readstusched){System.out.println("in method 'storeoldschedulerecords', exception readstusched is:  " + readstusched); schedreadRS = null;}
             try
                 {
                 if(schedreadRS != null &&  schedreadRS.first())
                    {
                    do
                        {
                        String recnumS = schedreadRS.getString("recnum");
                        if(recnumS == null)
                            recnumS = "";
                        recnumS = recnumS.trim();
                        String semeS = schedreadRS.getString("scgrdprd");
                        if(semeS == null)
                            semeS = "";
                        semeS = semeS.trim();
                        // Rows with no record number are left out, because the record number is
                        // the key used later to match and delete.
                        if(! recnumS.equals(""))
                            {
                            Vector tV = new Vector(1,1);
                            tV.addElement(recnumS);
                            // Stores the oldsectS argument, not the row's scsec. With a blank
                            // oldsectS every entry carries a blank section, and
                            // deleteoldschedulerecords then skips those entries in its fallback
                            // path.
                            tV.addElement(oldsectS);
                            tV.addElement(semeS);
                            oldV.addElement(tV);
                            tV = null;
                            }
                        }  while (schedreadRS.next());
                     }  // end of---if(schedreadRS != null &&  schedreadRS.first())
                  }  // end of---try
              catch(Exception saveoldschrec)
              {
                 System.out.println("exception saveoldschrec is:  " + saveoldschrec.toString());
                 System.out.println("tried to SAVE old schedule records before creating new ones");
                 new showDialog(schedDial.getContentPane(),"Problem found while saving old student schedules.\n\nERROR:\n\n" + saveoldschrec.getMessage(),true);
              }
        }
        catch(Exception stoldsectAllerr)
        {
            System.out.println("in method 'storeoldschedulerecords', exception deleoldsectAllerr is:  " + stoldsectAllerr.toString());
            new showDialog(schedDial.getContentPane(),"Problem found while saving the schedules.\n\nERROR:\n\n" + stoldsectAllerr.getMessage(),true);
        }
        // Returns an empty vector when nothing is found or when an error occurs.
        return oldV;
    }

/*****************************************************************************************************************

method getstdstatecodes
----------------------------------------------------------------------------------------------------------
this method returns the state course code of a local course and grade, or a blank string if not found
*/
    String getstdstatecodes(String myresocrsS, String myresogdS, String redistrictS, String inresoschS)
    {
        String mycdS = "";
        if(myresocrsS == null)
            myresocrsS = "";
        myresocrsS = myresocrsS.trim();
        if(myresogdS == null)
            myresogdS = "";
        myresogdS = myresogdS.trim();
        if(redistrictS == null)
            redistrictS = "";
        redistrictS = redistrictS.trim();
        if(inresoschS == null)
            inresoschS = "";
        inresoschS = inresoschS.trim();
        // School numbers are left-padded with zeros to three digits, so "7" becomes "007". This
        // lets them compare with coschool values.
        if(! inresoschS.equals("") && inresoschS.length() < 3)
            {
            do
                {
                inresoschS = "0" + inresoschS;
                } while(inresoschS.length() < 3);
            }
        if(myresocrsS.equals("") || myresogdS.equals(""))
            return "";
        try
            {
            // -10 is treated as the marker for an unreadable grade, and no lookup is done then.
            int convgdI = -10;
            convgdI = Functions.atoi(myresogdS);
            if(convgdI == -10)
                return "";   // if bad grade in
            mycdS = "";
            String mystdS = "";
            // Scans the shared coursesRS cursor from its first row, which moves that cursor. If
            // coursesRS was never loaded, the result is blank.
            if(coursesRS != null &&  coursesRS.first())     // check if PROGRAM COURSES is in memory and can search?
                {
                int cgdI = -10;
                boolean notfoundB = false;
                String ccrsnameS = "";
                String cschoolS = "";
                do {cgdI = coursesRS.getInt("cogdfrom");
                   ccrsnameS = coursesRS.getString("cocorlocal");
                   if(ccrsnameS == null)
                       ccrsnameS = "";
                   ccrsnameS = ccrsnameS.trim();
                   mycdS = coursesRS.getString("cocorcode");
                   if(mycdS == null)
                       mycdS = "";
                   mycdS = mycdS.trim();
                   cschoolS = coursesRS.getString("coschool");
                   if(cschoolS == null)
                       cschoolS = "";
                   cschoolS = cschoolS.trim();
                   // A course row applies when its school is blank, equals this school, or is
                   // "700".
                   if(myresocrsS.equals(ccrsnameS) && (cschoolS.equals("") || cschoolS.equals(inresoschS) || cschoolS.equals("700")))
                      {
                      // Grades below 9 need an exact cogdfrom match. Grade 9 and above match any
                      // row whose cogdfrom is above 8, so grade 11 matches a row with cogdfrom 9.
                      // The first matching row in cursor order wins.
                      if(convgdI < 9)
                          {
                          if(cgdI == convgdI)
                              return mycdS;
                          }
                      else
                          {
                          if(cgdI > 8)
                              return mycdS;
                          }
                      }   // end of---if(myresocrsS.equals(ccrsnameS) && (cschoolS.equals("") || cschoolS.equals(inresoschS) || cschoolS.equals("700")))
                   }   while (coursesRS.next());
               }  //  end of---if(coursesRS != null &&  coursesRS.first())
           }   // end of---try
        catch(Exception getstdstatecodesex)
            {
            System.out.println("in method 'getstdstatecodes', exception getstdstatecodesex is:  " + getstdstatecodesex);
            new showDialog(schedDial.getContentPane(),"Problem found while reading in courses state code.\n\nERROR:\n\n" + getstdstatecodesex.getMessage(),true);
            }
        // Reached on no match and after an error, so a blank result does not tell the caller which
        // of the two happened.
        return "";
    }

/**************************************************************************************************************
 
method updateresocnts
------------------------------------------------------------------------------------------------------------
this method adds upcntI to the resource count of a section for the given period; a decrease is skipped
when the count is already below 1
*/
    void updateresocnts(String insectS, String insemeS, int upcntI, String indistS, String inschS, String inyearS)
    {
        try
            {
            if(insemeS == null)
                insemeS = "";
            insemeS = insemeS.trim();
            if(insemeS.equals(""))
                return;   // if bad SEMESTER in
            if(insectS == null)
                insectS = "";
            insectS = insectS.trim();
            if(insectS.equals(""))
                return;   // if bad SECTION in
            // A zero change is skipped, so the branch below only sees negative values.
            if(upcntI == 0)
                return;   // if no count update in
            if(indistS == null)
                indistS = "";
            indistS = indistS.trim();
            if(indistS.equals(""))
                return;   // if bad DISTRICT in
            if(inschS == null)
                inschS = "";
            inschS = inschS.trim();
            if(inschS.equals(""))
                return;   // if bad SCHOOL in
            if(inyearS == null)
                inyearS = "";
            inyearS = inyearS.trim();
            if(inyearS.equals(""))
                return;   // if bad YEAR in
            PreparedStatement ps = null;
            // A decrease is first checked against the current count for the period. The update is
            // skipped when that count is already below 1, so counts are not driven below 0 through
            // this check.
            if(upcntI < 1)
                {
                // first test that we can really decrease the count---check the old count is > 0
                ResultSet cntRS = null;
                try
                    {
                    String rselS = "select regp1,regp2,regp3,regp4 from resource where reyear = ? and redistrict = ? and reschool = ? and resection = ?";
                    ps = dl.prepareStatement(rselS, false);
                    ps.setString(1,inyearS);
                    ps.setString(2,indistS);
                    ps.setString(3,inschS);
                    ps.setString(4,insectS);
System.out.println("in method 'updateresocnts', query to test for reso counts is:  " + ps.toString());
                    cntRS = ps.executeQuery();
                    // If no resource row is found or the query throws, the check does not stop the
                    // update. The update then matches no row, or runs anyway.
                    if(cntRS != null && cntRS.first())
                        {
                        int oldld1I = cntRS.getInt("regp1");
                        int oldld2I = cntRS.getInt("regp2");
                        int oldld3I = cntRS.getInt("regp3");
                        int oldld4I = cntRS.getInt("regp4");
                        if(insemeS.equals("1"))
                            {if(oldld1I < 1) {return;}}
                        if(insemeS.equals("2"))
                            {if(oldld2I < 1) {return;}}
                        if(insemeS.equals("3"))
                            {if(oldld3I < 1) {return;}}
                        if(insemeS.equals("4"))
                            {if(oldld4I < 1) {return;}}
                        }
                    }
                 catch(Exception getoldcnts)
                    {
                    System.out.println("in method 'updateresocnts', exception getoldcnts is:  " + getoldcnts.toString());
                    }
                }
            // Periods other than "1" to "4" leave out the "resource set" part. The check below
            // then skips the update entirely.
            String upcntS = "update ";
            if(insemeS.equals("1"))
                upcntS += "resource set regp1 = regp1 + ? ";
            else if(insemeS.equals("2"))
                upcntS += "resource set regp2 = regp2 + ? ";
            else if(insemeS.equals("3"))
                upcntS += "resource set regp3 = regp3 + ? ";
            else if(insemeS.equals("4"))
                upcntS += "resource set regp4 = regp4 + ? ";
            upcntS += "where reyear = ? and redistrict = ? and reschool = ? and resection = ? ";
            if(upcntS.indexOf("resource set") > -1)
                {
                ps = dl.prepareStatement(upcntS, false);
                // upcntI is added as a signed amount: -1 takes a seat off, a positive value adds
                // seats.
                ps.setInt(1,upcntI);
                ps.setString(2,inyearS);
                ps.setString(3,indistS);
                ps.setString(4,inschS);
                ps.setString(5,insectS);
System.out.println("query to update a reso count is:  " + ps.toString());
                ps.executeUpdate();
                }
            }
         catch(Exception upresocnts) {System.out.println("in method 'updateresocnts', exception upresocnts is:  " + upresocnts);}
    }

   /**
    * Builds and shows the non-modal student breakdown dialog for the current course, replacing any
    * dialog this frame already had open. The table and title panel are built by infoSetTable,
    * setinfoTitlePanel and UpdateinfoTable; this method lays them out and wires the buttons.
    */
   private void createInfoScreen(String instugdvalS,
                                 String selschoolS) {

      UIButton infoPrintB = new UIButton("PRINT","Click To Print the Information");
      UIButton infoCloseB = new UIButton("CLOSE","Click To Close this Window");
      UIButton masterButton = new UIButton("M SCHED","Access the Master Schedule Editor");
      UIButton reviewButton = new UIButton("REVIEW","Review Student Data");
      UIButton moveButton = new UIButton("MV STUS","Move Selected Students to Another Class");
      UIButton selAllB = new UIButton("SELALL","Select All Students");
      UIButton unselAllB = new UIButton("UNSEL","Unselect All Students");

      infoPrintB.setBackground(yellowColor);
      infoCloseB.setBackground(yellowColor);
      masterButton.setBackground(yellowColor);
      reviewButton.setBackground(yellowColor);
      moveButton.setBackground(yellowColor);
      selAllB.setBackground(yellowColor);
      unselAllB.setBackground(yellowColor);

      // Only one info dialog is kept per frame: the old one is hidden and disposed before a new
      // one is built, so repeated clicks never stack dialogs.
      if (infoDial != null) {
         try {
            infoDial.setVisible(false);
            infoDial.dispose();
            infoDial = null;
         } catch (Exception e) {}
      }//endif-not null infoDial

      String msgS = new String("Student Information Breakdown:  "
                               + Course + " ("+CourseGd+") ");

      if (useTeamsBool) {
         // The team name is normalised to a trimmed, non-null string here, so the print header
         // built later reads the same cleaned value.
         if (selteamnameS == null) selteamnameS = new String("");
         selteamnameS = selteamnameS.trim();
         msgS = msgS + "  TEAM:  " + selteamnameS;
      }
      msgS = msgS + "     (scSeatsAudit   " + getVersion() + ")";

      // The owner is this frame and modal is false, so the user can keep working in the frame
      // while the dialog stays open.
      infoDial = new JDialog(this,msgS,false);
      infoPane = infoDial.getContentPane();
      infoPane.setLayout(new BorderLayout(0,0));
      infoPane.setBackground(panelbg);
      infoDial.setBackground(panelbg);

      // This runs before the panels are added below; jinfoPanel1 and the table fields are expected
      // to be set by it, and infoTitlePanel by setinfoTitlePanel.
      infoSetTable(0,50,785,250);

      infoDial.setBounds(0,80,800,450);

      setinfoTitlePanel();

      infoDial.addWindowListener (
         new WindowAdapter() {
            public void windowClosing (WindowEvent we) {
            }//endmeth windowClosing
         }//endinner class WindowAdapter
      );//endaddWindowListener

      DisplayMessage dm = new DisplayMessage("Building student list, please wait...");

      // This flag is cleared before the table is filled.
      infoJustStarted = false;

      UpdateinfoTable(instugdvalS,
                      selschoolS);

      try {
         dm.setVisible(false);
         dm.dispose();
         dm = null;
      } catch (Exception e) {}

      infoSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      infoSouthPanel.setBackground(yellowColor);

      // These values come from the screen size and choose the layout below: at 800x600 or larger
      // the panels go straight into the dialog, otherwise they are wrapped in a scroll pane.
      double infoScreenHeight = 0L;
      double infoScreenWidth = 0L;

      Toolkit tkinfo = Toolkit.getDefaultToolkit();
      infoScreen = tkinfo.getScreenSize();
      this.setSize(infoScreen.width,infoScreen.height-30);
      infoScreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      infoScreenWidth =  (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      JPanel allinfoPanel = new JPanel(new BorderLayout());

      infoSouthPanel.add(masterButton);

      infoSouthPanel.add(moveButton);
      infoSouthPanel.add(infoPrintB);
      infoSouthPanel.add(infoCloseB);

      infoSouthPanel.add(selAllB);
      infoSouthPanel.add(unselAllB);

      if (infoScreenHeight >= 600 && infoScreenWidth >= 800) {
         infoPane.add(infoTitlePanel,BorderLayout.NORTH);
         infoPane.add(jinfoPanel1,BorderLayout.CENTER);
         infoPane.add(infoSouthPanel, BorderLayout.SOUTH);
      }//endif height
      else {
         allinfoPanel.add(infoTitlePanel,BorderLayout.NORTH);
         allinfoPanel.add(jinfoPanel1,BorderLayout.CENTER);
         allinfoPanel.add(infoSouthPanel, BorderLayout.SOUTH);
         JScrollPane infoScreenScroll = new JScrollPane();
         infoScreenScroll.setBackground(panelbg);
         infoScreenScroll.getViewport().add(allinfoPanel);
         infoPane.add(infoScreenScroll,BorderLayout.CENTER);
      }

      // This shows the owning frame, sized just above to the full screen width and 30 pixels short
      // of the screen height.
      setVisible(true);

     // This listener has an empty body and does nothing on its own; it is added each time this
     // method runs.
     addWindowListener(
        new WindowAdapter() {
           public void windowClosing(WindowEvent we) {
           }//endmeth windowClosing
        }//endinner class WindowAdapter
     );//endaddWindowListener


      infoPrintB.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

               studentDistrict = "From: " + distFromC.getSelectedItem();
               studentSchool = saveSchoolS;
               String header2S = new String("  (TEAM:  "+selteamnameS+")");

               // If no row is selected, getSelectedRow returns -1 and getValueAt throws. The
               // listener does not catch this, so the print is abandoned.
               int selRowI = requestTable.getSelectedRow();
               String prtCourseS = requestTable.getModel().getValueAt(selRowI,2).toString();
               if (prtCourseS == null) prtCourseS = new String("");
               prtCourseS = prtCourseS.trim();

               String prtCourseGdS = requestTable.getModel().getValueAt(selRowI,4).toString();
               if (prtCourseGdS == null) prtCourseGdS = new String("");
               prtCourseGdS = prtCourseGdS.trim();

               String mgdfS = new String("");
               String mgdtS = new String("");
               String mschfS = new String("");
               String mschtS = new String("");
               String mdistfS = new String("");
               String mdisttS = new String("");
               try {
                  // The grade range printed in the header is fixed at -1 to 99, so the report
                  // header covers all grades.
                  mgdfS = new String("-1");
                  mgdtS = new String("99");
                  mschfS = saveSchoolS;
                  mdistfS = distFromC.getSelectedItem().toString();
               } catch (Exception getsetupvals) {
                  System.out.println("exception getsetupvals is:  "+getsetupvals);
               }
               if (mgdfS == null) mgdfS = new String("");
               mgdfS = mgdfS.trim();
               if (mgdtS == null) mgdtS = new String("");
               mgdtS = mgdtS.trim();
               if (mschfS == null) mschfS = new String("");
               mschfS = mschfS.trim();
               if (mschtS == null) mschtS = new String("");
               mschtS = mschtS.trim();
               if (mdistfS == null) mdistfS = new String("");
               mdistfS = mdistfS.trim();

               String headerS = "SEAT COUNTS VS REQUEST AUDIT - STUDENT INFORMATION";
               String subheaderS = "ROSTER FOR COURSE " + prtCourseS + " GD " + prtCourseGdS;
               String left1S = "DST: " + mdistfS + "  SCH: " + mschfS + " YR: " + schoolYearS;
               String left2S = "";
               String left3S = "";
               String right1S = "GRADES:  " + mgdfS + " TO " + mgdtS;
               String right2S = "";
               String footleft1S = "";
               String footleft2S = "";
               String footright1S = "";

               // keep the original columns so they can be put back after printing:
               Vector colsV = new Vector(1,1);
               // This is a shallow copy of the TableColumn objects. Restoring it at the end puts
               // the same columns back in their first order, whatever was removed for printing.
               Vector origColsV = new Vector(1,1);

               int numcolsI = stuTable.getColumnModel().getColumnCount();

               try {
                  for (int nI=0;nI<numcolsI;nI++) {
                     colsV.addElement(stuTable.getColumnModel().
                           getColumn(nI));
                  }
                  origColsV = (Vector)colsV.clone();
               } catch (Exception saveorigcols) {
                  System.out.println("in print action, exception saveorigcols is:  "+
                                     saveorigcols.toString());
               }

               // Indexes are taken from the current column model, so each removal shifts the
               // columns after it. Index 6 is taken before column 0 is dropped.
               if (! showCommsBool) {
                  stuTable.getColumnModel().removeColumn(
                        stuTable.getColumnModel().getColumn(6));
               }

               if (useTeamsBool) {
                  left3S = "TEAM:  "+selteamnameS;
               } else {
                  // Column 0 holds the selection checkboxes, which select-all sets to Boolean
                  // values. It is left out of the printed roster.
                  try {
                     TableColumn selCol = stuTable.getColumnModel().getColumn(0);
                     stuTable.getColumnModel().removeColumn(selCol);

                     if (! showCommsBool) {
                        // With column 0 gone, and column 6 also gone when comments are hidden, the
                        // same index is removed twice, which drops two adjacent columns. With
                        // comments shown, one extra column remains, so the index is one higher
                        // (11). A failure here is only logged, and the print goes ahead with
                        // whatever columns are left.
                        stuTable.getColumnModel().removeColumn(
                              stuTable.getColumnModel().getColumn(10));
                        stuTable.getColumnModel().removeColumn(
                              stuTable.getColumnModel().getColumn(10));
                     } else {
                        stuTable.getColumnModel().removeColumn(
                              stuTable.getColumnModel().getColumn(11));
                        stuTable.getColumnModel().removeColumn(
                              stuTable.getColumnModel().getColumn(11));
                     }
                  } catch (Exception removeselcol) {
                     System.out.println("in ROSTER print action, exception removeselcol is:  "+
                                        removeselcol.toString());
                  }


               }  //endif if not useTeamsBool

               try {
                  // The report prints the table as its column model stands at this point, so the
                  // removals above decide what appears on paper.
                  new miscPrintJasperReport(stuTable,1,headerS,subheaderS,
                                                   left1S,left2S,left3S,
                                                   right1S,right2S,footleft1S,
                                                   footleft2S,footright1S,
                                                   9,9);
               } catch (Exception mainscrnprtactionerr) {
                  System.out.println("in print STUDENTS button action, exception 'mainscrnprtactionerr' is:  "+
                                     mainscrnprtactionerr.toString());
                  mainscrnprtactionerr.printStackTrace();
                  new showDialog(getContentPane(),"Problem found while attempting to print.\n\nERROR:\n\n"+
                                 mainscrnprtactionerr.toString(),true);
               }

               // restore the columns removed for printing:
               try {
                  // Every column still in the model is removed from index 0, then the saved
                  // originals are added back in order. This runs even when printing failed.
                  int nocolsI = stuTable.getColumnModel().getColumnCount();
                  for (int nI=0; nI<nocolsI; nI++) {
                     stuTable.getColumnModel().removeColumn(stuTable.getColumnModel().getColumn(0));
                  }

                  for (int cI=0; cI<origColsV.size(); cI++) {
                     stuTable.getColumnModel().addColumn((TableColumn)origColsV.elementAt(cI));
                  }
               } catch (Exception restoreteamhead) {
                  System.out.println("in print action, exception restoreteamhead is:  "+restoreteamhead.toString());
               }

            }  //endats:  actionPerformed
         }  //endanon cls: ActionListener
      );  //endCall: infoPrintB.addActionListener

      moveButton.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

               // Only RW permission may move students; any other value, or a permission check that
               // fails, ends the action here. A null Permit throws before the dialog.
               if (! Permit.equals("RW")) {
                  new showDialog(getContentPane(),"You do not have permission to change student\n"+
                                 "schedule records.\n",true);
                  return;
               }

               // test for records to move:
               try {
                  boolean stutblOkBool = true;
                  if (stuTable != null && stuTable.getModel().getRowCount()>0) {
                     for (int sI=0; sI<stuTable.getModel().getRowCount(); sI++) {
                        String totlineS = stuTable.getModel().getValueAt(sI,3).toString();
                        if (totlineS == null) totlineS = new String("");
                        totlineS = totlineS.trim();
                        // A row whose fourth column reads "TOTAL:" counts as a totals line, not a
                        // student. A table whose only row is that totals line leaves nothing to
                        // move.
                        if (totlineS.equals("TOTAL:")) {
                           if (stuTable.getModel().getRowCount()<2) {
                              stutblOkBool = false;
                              break;
                           }
                        } else {
                           String testdistS = stuTable.getModel().getValueAt(sI,1).toString();
                           String testschS = stuTable.getModel().getValueAt(sI,2).toString();
                           String testidS = stuTable.getModel().getValueAt(sI,4).toString();
                           if (testdistS == null) testdistS = new String("");
                           testdistS = testdistS.trim();
                           if (testschS == null) testschS = new String("");
                           testschS = testschS.trim();
                           if (testidS == null) testidS = new String("");
                           testidS = testidS.trim();
                           // A student row with no district, school or ID stops the whole move,
                           // not just that row.
                           if (testdistS.equals("") || testschS.equals("") || testidS.equals("")) {
                              stutblOkBool = false;
                              break;
                           }
                        }
                     }  // end for: student requests table
                  } else {
                     stutblOkBool = false;
                  }  // end if <> null
                  if (! stutblOkBool) {
                     new showDialog(infoDial.getContentPane(),"Unable to move any students.\n\n"+
                                    "No student information is available for the move.\n",true);
                     return;
                  }
               } catch (Exception testformvstu) {
                  System.out.println("exception testformvstu is:  "+testformvstu.toString());
                  new showDialog(infoDial.getContentPane(),"Problem testing for students to move.\n\n"+
                                 "ERROR:\n\n"+testformvstu.toString(),true);
               }


               scUtility scu = new scUtility();

               try {
                  String msg = scu.readFile("[helpscSeatsAuditMoveStusHelp]");
                  // Here "this" is the ActionListener, not the frame, so showRedBox is given the
                  // listener as its first argument.
                  scu.showRedBox(this,msg,"Moved Student Schedule Records  05/25/2004",525,400,true,true);
               } catch (Exception showseplaceredboxex) {
                  System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex);
                  new showDialog(infoDial.getContentPane(),"Unable to show the 'red box' help screen.",true);
               }
               try {
                  scu = null;
               } catch (Exception e) {}

               // get the selected district number:
               String seldistnumS = new String("");
               // The district comes from the "From" combo box. If nothing is selected, toString on
               // null throws, and this is not caught in the listener.
               seldistnumS = distFromC.getSelectedItem().toString();
               if (seldistnumS == null) seldistnumS = new String("");
               seldistnumS = seldistnumS.trim();

               // This opens the move screen for the saved school and the selected "From" district.
               createSchedScreen(saveSchoolS,seldistnumS);

            }  //endats: actionPerformed
         }  //endcls: ActionListener
      );  //endCall: moveButton.addActionListener


      infoCloseB.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              infoDial.dispose();
            }
         }
      );

      masterButton.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               try {
                  // always the "From" district:
                  String tmpFromDistS = distFromC.getSelectedItem().toString().trim();
                  if (tmpFromDistS == null) tmpFromDistS = new String("");
                  tmpFromDistS = tmpFromDistS.trim();
                  new reMastEditor(master,schoolYearS,tmpFromDistS,saveSchoolS,true);
               } catch (Exception showmsched) {
                  showmsched.printStackTrace();
                  new showDialog(pane,"Problem showing the master schedule editor.\n\nERROR:\n\n"+
                                 showmsched.toString(),true);
               }
            }
         } // end-anon class action listener
      ); // end-call to masterButton.addActionListener method

      selAllB.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               try {
                  if (stuTable.getModel().getRowCount()>0) {
                     for (int mrowI=0; mrowI<stuTable.getModel().getRowCount(); mrowI++) {
                        // Column 0 is the selection checkbox column, so this marks every row,
                        // including any totals row, for the move.
                        stuTable.getModel().setValueAt(new Boolean(true),mrowI,0);
                     }   //endfor mrowI
                     stuTable.repaint();
                     stuTable.revalidate();
                  }  //endif getrowtotal greater than zero
               } catch (Exception selallerr) {
                  System.out.println("exception selallerr is:  "+selallerr);
                  new showDialog(pane,"Problem selecting all students.\n\nERROR:\n\n"+
                                 selallerr.toString(),true);
               }
            }  //endcls: actionPerformed
         }  //endcls: ActionListener
      );  //endcall: selAllB.addActionListener

      unselAllB.addActionListener (
         new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               try {
                  if (stuTable.getModel().getRowCount()>0) {
                     for (int mrowI=0; mrowI<stuTable.getModel().getRowCount(); mrowI++) {
                        stuTable.getModel().setValueAt(new Boolean(false),mrowI,0);
                     }   //endfor mrowI
                     stuTable.repaint();
                     stuTable.revalidate();
                  }  //endif getrowtotal greater than zero
               } catch (Exception unselallerr) {
                  System.out.println("exception unselallerr is:  "+unselallerr);
                  // This message says "selecting" even though the action unselects.
                  new showDialog(pane,"Problem selecting all students.\n\nERROR:\n\n"+
                                 unselallerr.toString(),true);
               }
            }  //endcls: actionPerformed
         }  //endcls: ActionListener
      );  //endcall: unselAllB.addActionListener

      try {
         // The dialog is shown only after every listener is attached, so no button can fire before
         // its handler exists. Because it is not modal, this method returns at once.
         infoDial.setVisible(true);
      } catch (Exception showinfdialerr) {
         System.out.println("EXCEPTION showinfdialerr is:  "+showinfdialerr.toString());
         showinfdialerr.printStackTrace();
         System.out.println("USER CLICKED ON A REQUEST COUNT, AND AN "+
             "ERROR WAS FOUND WHILE ATTEMPTING TO SHOW the 'infoDial'.");
         String errmessage = showinfdialerr.toString();
         if (errmessage == null) errmessage = new String("");
         errmessage = errmessage.trim();

         errmessage = "Problem showing the student request list.\n\n"
            + "ERROR:\n\n"
            + showinfdialerr.toString() + "\n";
         JOptionPane.showMessageDialog(null,errmessage,"Error", JOptionPane.ERROR_MESSAGE);
      }

   }  //endmeth createInfoScreen

  /**
   * Builds and shows the non-modal course selection dialog for the given district and school; null
   * numbers become empty strings so the title still reads cleanly.
   */
  void createSchedScreen(String inschnumS, String indistnumS) {
    if (inschnumS == null) { inschnumS = ""; }
    inschnumS = inschnumS.trim();
    if (indistnumS == null) { indistnumS = ""; }
    indistnumS = indistnumS.trim();
    UIButton schedCloseB = new UIButton("CLOSE", "Click To Close this Window");
    schedCloseB.setBackground(yellowColor);

    loadreqJR.setToolTipText("Select to load as an UNSCHEDULED request");
    loadreqJR.setBackground(yellowColor);
    loadschedreqJR.setToolTipText("Select to load as a SCHEDULED request");
    loadschedreqJR.setBackground(yellowColor);
    ButtonGroup loadBG = new ButtonGroup();
    loadBG.add(loadreqJR);
    loadBG.add(loadschedreqJR);

    // Only one selection dialog lives at a time: any earlier one is hidden and disposed before a
    // new one replaces it, and failures while doing so are ignored.
    if (schedDial != null) {
      try {
        schedDial.setVisible(false);
        schedDial.dispose();
        schedDial = null;
      }
      catch (Exception e1) {
      }
    }

    String msgS = "Select A Course  (Dist:  "+ indistnumS+ "  Sch:  "+ inschnumS+ ")";
    // The team name is shown in the title only when teams are in use; a null name is shown as
    // empty.
    if (useTeamsBool) {
      if (selteamnameS == null) { selteamnameS = ""; }
      selteamnameS = selteamnameS.trim();
      msgS += "  TEAM:  "+ selteamnameS;
    }

    // The false flag makes the dialog non-modal, so setVisible further down returns at once and
    // this frame stays usable.
    schedDial = new JDialog(scSeatsAudit.this, msgS, false);
    schedPane = schedDial.getContentPane();
    schedPane.setLayout(new BorderLayout(0,0));
    schedPane.setBackground(panelbg);

    schedDial.setBackground(panelbg);
    schedDial.setBounds(120, 50, 750, 500);
    // On the first call this builds a one-row placeholder table and clears schedJustStarted, so
    // the UpdateschedTable call below then takes its reload branch and fills the table from
    // loadsched.
    schedSetTable(0, 50, schedDial.getWidth(), 350);

    // This listener adds no behaviour; closing the dialog falls back to the JDialog default close
    // operation.
    schedDial.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent we) {
      }
    });

    // The title panel must exist before the layout below adds it to the dialog or scroll panel.
    setschedTitlePanel();
    UpdateschedTable();

    schedSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    schedSouthPanel.setBackground(yellowColor);
    double schedScreenHeight = 0.0, schedScreenWidth = 0.0;
    Toolkit tksched = Toolkit.getDefaultToolkit();
    schedScreen = tksched.getScreenSize();
    // The owning frame is sized to the full screen less 30 pixels in height, for example 1920 x
    // 1050 on a 1920 x 1080 screen.
    setSize(schedScreen.width, schedScreen.height-30);
    schedScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    schedScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    JPanel allschedPanel = new JPanel(new BorderLayout());

    schedSouthPanel.add(schedCloseB);
    schedSouthPanel.add(loadreqJR);
    schedSouthPanel.add(loadschedreqJR);

    // SMALL SCREENS GET THE WHOLE PANEL INSIDE A SCROLL PANE
    if (schedScreenHeight >= 600 && schedScreenWidth >= 800) {
      schedPane.add(schedTitlePanel, BorderLayout.NORTH);
      schedPane.add(jschedPanel1, BorderLayout.CENTER);
      schedPane.add(schedSouthPanel, BorderLayout.SOUTH);
    }
    else {
      allschedPanel.add(schedTitlePanel, BorderLayout.NORTH);
      allschedPanel.add(jschedPanel1, BorderLayout.CENTER);
      allschedPanel.add(schedSouthPanel, BorderLayout.SOUTH);
      JScrollPane schedScreenScroll = new JScrollPane();
      schedScreenScroll.setBackground(panelbg);
      schedScreenScroll.getViewport().add(allschedPanel);
      schedPane.add(schedScreenScroll, BorderLayout.CENTER);
    }

    setVisible(true);

    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
      }
    } );

    schedCloseB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Close only disposes the dialog; this frame stays open.
        schedDial.dispose();
      }
    });

    // A failure while showing is written to the console and reported to the user in an error box
    // instead of being thrown.
    try {
      schedDial.setVisible(true);
    }
    catch (Exception showscheddialerr) {
      System.out.println("EXCEPTION showscheddialerr is:  "+ showscheddialerr.toString());
      showscheddialerr.printStackTrace();
      System.out.println("USER CLICKED MV STUS on 'infoDial' and an error occurred while attempting to show the courses/master schedule courses window for selection.");
      System.out.println("Was attempting to show the course selection screen.");
      String errmessage = showscheddialerr.toString();
      if (errmessage == null) { errmessage = ""; }
      errmessage = errmessage.trim();
      errmessage = "Problem showing the courses/master schedule list.\n\n" +
                   "ERROR:\n\n" + showscheddialerr.toString() +"\n";
      JOptionPane.showMessageDialog(null, errmessage, "Error", JOptionPane.ERROR_MESSAGE);
    }

  }

  /**
   * Rebuilds the student table from stuRowsV, or from a placeholder row on the first call; the
   * position and size arguments are not used.
   */
  void infoSetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
    // REMOVE TABLE SCROLL
    try {
      // The old scroll pane is taken off first so the panel never holds two tables; any exception
      // here is printed and the rebuild continues.
      stuTablePanel.remove(infoTableScroll);
    }
    catch (Exception remosc) { remosc.printStackTrace(); }
    if (infoJustStarted) {
      infoJustStarted = false;
      createinfoTableHeaders();
      int numCols = infoHeaders.size();
      Vector dummyv = new Vector(1,1);
      // The placeholder row has a Boolean false in the first column and empty strings in the rest,
      // matching the header count.
      for (int ii=0; ii<numCols; ii++) {
        if (ii > 0) {
          dummyv.addElement("");
        }
        else {
          dummyv.addElement(new Boolean(false));
        }
      }
      infoModel = new infoTableModel(dummyv, infoHeaders);
    }
    else {
      infoModel = new infoTableModel(stuRowsV, infoHeaders);
    }

    infoSorter = new TableSorter(infoModel);
    stuTable = new JTable(infoSorter);
    infoSorter.sortLastRowBool = false;

    // Ticking the checkbox puts the sorter into editing mode; a press on the header, below, takes
    // it out again.
    infoChangeTo.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if (infoChangeTo.isSelected()) {
          infoSorter.editing = true;
        }
      }
    });
    infoSorter.addMouseListenerToHeaderInTable(stuTable, infoChangeTo);

    stuTable.setSelectionBackground(lightBlueColor);
    infoTableScroll = new JScrollPane(stuTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
	                                       ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

    stuTable.getTableHeader().setReorderingAllowed(false);

    stuTable.setAutoResizeMode(stuTable.AUTO_RESIZE_OFF);
    stuTable.setFont(new Font("Times", Font.PLAIN, 10));

    JTableHeader aHeader = stuTable.getTableHeader();
    aHeader.setReorderingAllowed(false);
    aHeader.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        infoSorter.editing = false;
      }
    });
    // A failure to attach the adapter is reported in a dialog but does not stop the table from
    // being built.
    try {
      ExcelAdapter exceladapter = new ExcelAdapter(stuTable); // ADD KEY LISTENER
    }
    catch (Exception setexceladapter) {
      System.out.println("exception setexceladapter is:  "+ setexceladapter);
      showDialog errdial = new showDialog(getContentPane(),
                      "Unable to attach the Excel Adapter to the table.\n\n"+
                      "ERROR:\n\n" + setexceladapter.toString(), true);
    }
    setinfoColumns(stuTable);
    infoTableListens(stuTable);
    changeCursor1(stuTable);
    stuTablePanel.add(infoTableScroll);
    stuTablePanel.revalidate();
    stuTablePanel.repaint();

  }

  /**
   * Rebuilds the course table from rows2, or from a one-row placeholder on the first call; the
   * position and size arguments are not used.
   */
  void schedSetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
    try {
      schedPanel.remove(schedTableScroll);
    }
    catch (Exception e1) {
    }
    if (schedJustStarted) {
      schedJustStarted = false;
      createschedTableHeaders();
      int numCols = schedHeaders.size();
      Vector dummyv = new Vector(1,1);
      for (int ii=0; ii<numCols; ii++) {
        dummyv.addElement("");
      }
      // fixVector takes a vector of rows, so the single placeholder row is wrapped in one, giving
      // a 1 x column-count array.
      Vector temprows = new Vector(1,1);
      temprows.addElement(dummyv);
      // FIX VECTOR
      Object obj[][] = objArray.fixVector(temprows, temprows.size(), schedHeaders.size());
      schedModel = new schedTableModel(obj, schedHeaders);
      schedSorter = new TableSorter(schedModel);
      schedTable = new JTable(schedSorter);
      // The placeholder table gets listeners but no single-row limit, no selection colour and no
      // extra header sort listener.
      schedTableListens(schedTable);
    }
    else {
      // FIX VECTOR
      Object obj[][] = objArray.fixVector(rows2, rows2.size(), schedHeaders.size());
      schedModel = new schedTableModel(obj, schedHeaders);
      schedSorter = new TableSorter(schedModel);
      schedTable = new JTable(schedSorter);
      schedSorter.addMouseListenerToHeaderInTable(schedTable);
      schedTable.setSelectionBackground(lightBlueColor);

      // JUST 1 ROW SELECT
      schedTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      schedTableListens(schedTable);
    }
    schedTableScroll = new JScrollPane(schedTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
	                                       ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    // Ticking this checkbox puts the sorter into editing mode; the header press listener further
    // down turns it off.
    checkStuBlockChangeTo.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if (checkStuBlockChangeTo.isSelected()) {
          schedSorter.editing = true;
        }
      }
    });
    schedSorter.addMouseListenerToHeaderInTable(schedTable, checkStuBlockChangeTo);

    try {
      ExcelAdapter exceladapter = new ExcelAdapter(schedTable); // ADD KEY LISTENER
    }
    catch (Exception setexceladapter) {
      System.out.println("exception setexceladapter is:  "+ setexceladapter);
      showDialog errdial = new showDialog(getContentPane(),
                      "Unable to attach the Excel Adapter to the\nmaster schedule table.\n\n"+
                      "ERROR:\n\n" + setexceladapter.toString(), true);
    }
    schedTable.setAutoResizeMode(schedTable.AUTO_RESIZE_OFF);
    schedTable.setFont(new Font("Times", Font.PLAIN, 10));
    setschedColumns(schedTable);
    schedTable.getTableHeader().setReorderingAllowed(false);
    JTableHeader aHeader = schedTable.getTableHeader();
    aHeader.setReorderingAllowed(false);

    aHeader.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent me) {
        schedSorter.editing = false;
      }
    });
    schedPanel.add(schedTableScroll);
    schedPanel.repaint();
    schedPanel.revalidate();

  }

  /**
   * Builds the student title bar: title on the left, date above time on the right, over a lowered
   * bevel border.
   */
  public void setinfoTitlePanel() {
    infoTitlePanel = new JPanel(new BorderLayout());
    PAMSLabel infoTitleLabelL1 = new PAMSLabel(infoTitle, 20, "", false, false,
                                               Color.black, panelbg);
    infoTitleLabelL = new PAMSLabel("", 12, "", false, false,
                                               yellowColor, panelbg);
    JPanel infoDateTimePanel = new JPanel(new GridLayout(2,1));
    JPanel infoTitlePanel2 = new JPanel(new GridLayout(1,2));
    infoTitlePanel2.setBackground(panelbg);
    infoTitlePanel2.add(infoTitleLabelL1);
    infoDateLabelL = new PAMSLabel("", "", false, false);
    infoTimeLabelL = new PAMSLabel("", "", false, false);
    infoDateTimePanel.add(infoDateLabelL);
    JPanel infoDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    infoDoublePanel.setBackground(panelbg);
    infoDoublePanel.add(infoTimeLabelL);
    infoDateTimePanel.add(infoDoublePanel);
    infoTitlePanel.setBackground(panelbg);
    infoDateTimePanel.setBackground(panelbg);
    infoTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    infoTitlePanel.add(infoTitlePanel2, BorderLayout.CENTER);
    infoTitlePanel.add(infoDateTimePanel, BorderLayout.EAST);
  }

  /**
   * Builds the course title bar with the same layout as the student one; createSchedScreen needs
   * it in place before laying out the dialog.
   */
  public void setschedTitlePanel() {
    schedTitlePanel = new JPanel(new BorderLayout());
    PAMSLabel schedTitleLabelL1 = new PAMSLabel(schedTitle, 20, "", false, false,
                                               Color.black, panelbg);
    schedTitleLabelL = new PAMSLabel("", 12, "", false, false,
                                               yellowColor, panelbg);
    JPanel schedDateTimePanel = new JPanel(new GridLayout(2,1));
    JPanel schedTitlePanel2 = new JPanel(new GridLayout(1,2));
    schedTitlePanel2.setBackground(panelbg);
    schedTitlePanel2.add(schedTitleLabelL1);
    schedDateLabelL = new PAMSLabel("", "", false, false);
    schedTimeLabelL = new PAMSLabel("", "", false, false);
    schedDateTimePanel.add(schedDateLabelL);
    JPanel schedDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    schedDoublePanel.setBackground(panelbg);
    schedDoublePanel.add(schedTimeLabelL);
    schedDateTimePanel.add(schedDoublePanel);
    schedTitlePanel.setBackground(panelbg);
    schedDateTimePanel.setBackground(panelbg);
    schedTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    schedTitlePanel.add(schedTitlePanel2, BorderLayout.CENTER);
    schedTitlePanel.add(schedDateTimePanel, BorderLayout.EAST);
  }

  /**
   * Reloads the student rows and rebuilds the table and layout.
   */
  private void UpdateinfoTable(String instugdvalS, String selschoolS) {
    // RELOAD THE ROWS UNLESS THE TABLE IS BEING BUILT FOR THE FIRST TIME
    if (!infoJustStarted) {
      jinfoPanel1.removeAll();
      infoTableScroll.removeAll();
      try {
        loadinfo(instugdvalS, selschoolS);
      }
      catch (NullPointerException ne) {}
    }
    infoSetTable(0, 50, 785, 250);
    infoBuildLayout();
  }

  /**
   * Reloads the course rows and rebuilds the table sized to the dialog width less 10 pixels.
   */
  void UpdateschedTable() {
    // RELOAD THE ROWS UNLESS THE TABLE IS BEING BUILT FOR THE FIRST TIME
    if (!schedJustStarted) {
      jschedPanel1.removeAll();
      schedTableScroll.removeAll();
      try {
        loadsched();
      }
      catch (Exception e) { }
    }
    schedSetTable(0, 50, schedDial.getWidth()-10, 350);
    schedBuildLayout();
  }

   //******************************************************************
   //----------------------------------
   //  INFO PANEL ROUTINES
   //----------------------------------
   //**************************************************************************
   // This sets up the info table's columns: widths, non-editable editors,
   // tooltips and background colors

   public void setinfoColumns(JTable tempTable)
      {
      TableColumn     column            = null;
      tempTable.setRowHeight(17);

      // all columns get a non-editable editor
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);

      // Used for determining column widths
      int lastSize = infoArray.length;
      int thin = 28;
      int small = 43   ;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;

      // One pass per entry in infoArray, so infoArray.length must not exceed the table's column
      // count, or getColumn throws. Cases only cover indexes 0 to 18. Any later column keeps the
      // table's default width, editor and renderer.
      for (int i = 0; i < lastSize; i++)
         {
         column = tempTable.getColumnModel().getColumn(i);
         // Each column gets its own renderer so that its tooltip and background stay separate.
         // Sharing one renderer would give every column the last values set.
         DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
         switch (i)
            {
            case 0:
               column.setPreferredWidth( 25 );
               break;
         case 1:
            column.setPreferredWidth( thin + 2 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stdistrict"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;

         case 2:
            column.setPreferredWidth( thin - 3 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stschool"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;

         case 3:
            column.setPreferredWidth( extrawide );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText("Student Name stlname and stfname");
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

         case 4:
            column.setPreferredWidth( normal );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText("Student Id" + assignToolTip("stsidno"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

         case 5:
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            column.setPreferredWidth( thin - 8 );
            renderer.setBackground(lightGreenColor);
            renderer.setToolTipText(assignToolTip("stgrade"));
            column.setCellRenderer(renderer);
            break;

            // comments column, hidden unless comments are shown
         case 6:
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );

            // A column is hidden by forcing min, max, width and preferred width to 0. JTable
            // resizing would otherwise widen a column whose max is above 0. TableColumn keeps max
            // at or above min and clamps width and preferred width to max, so all four end at 0
            // after setMaxWidth(0).
            if (!showCommsBool)
               {
               // This sets the size of the editor field shared by all columns, not just this one.
               UneditableTextField.setPreferredSize(new Dimension(0, 0));
               column.setPreferredWidth(0);
               column.setWidth(0);
               column.setMinWidth(0);
               column.setMaxWidth(0);
               }
            else
               {
               column.setWidth( 90);
               column.setPreferredWidth( 90   );
               column.setMaxWidth(300);
               column.setMinWidth(0);
               }
            renderer.setBackground(lightGreenColor);
            renderer.setToolTipText("Schedule record's comments");
            column.setCellRenderer(renderer);
            break;

         case 7:
            column.setPreferredWidth( 115);
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("sthomeroom"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;

         case 8:
            column.setPreferredWidth( thin - 5 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stethnic"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;

         case 9:
            column.setPreferredWidth( thin - 8 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stgender"));
            renderer.setBackground(lightBlueColor);
            column.setCellRenderer(renderer);
            break;

         case 10:
            column.setPreferredWidth( thin + 6 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stecode"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

         case 11:
            column.setPreferredWidth( 70  );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stedate"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

            // hidden
         case 12:
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setPreferredWidth(0);
            column.setWidth(0);
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stlcode"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

            // hidden
         case 13:
            column.setMinWidth(0);
            column.setMaxWidth(0);
            column.setPreferredWidth(0);
            column.setWidth(0);
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("stldate"));
            renderer.setBackground(yellowColor);
            column.setCellRenderer(renderer);
            break;

         case 14:
            column.setPreferredWidth( thin - 5 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("scclsprd"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;

         case 15:
            column.setPreferredWidth( 35 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("scclsrm"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;

         case 16:
            column.setPreferredWidth( thin + 23 );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText(assignToolTip("scsec"));
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            
         case 17:
            column.setPreferredWidth( thin );
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText("Student's Current GPA - from stugpa");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;

         case 18:
            column.setPreferredWidth( thin+6);
            column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
            renderer.setToolTipText("Student's Previous Year GPA - from stugpa");
            renderer.setBackground(lightGreenColor);
            column.setCellRenderer(renderer);
            break;
            }
         } // end of for loop
      }

      //*****************************************************************
   //----------------------------------
   //  SCHEDULE PANEL ROUTINES
   //----------------------------------
   //**************************************************************************
   // This sets up the schedule table's columns: widths, non-editable editors,
   // tooltips and background colors

   public void setschedColumns(JTable tempTable)
      {
      TableColumn     column            = null;
      tempTable.setRowHeight(17);

      // all columns get a non-editable editor
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);

      // Used for determining column widths
      int lastSize = schedArray.length;
      int thin = 28;
      int small = 43   ;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;

      // Loops over schedArray entries, so the schedule table needs at least schedArray.length
      // columns. Cases cover indexes 0 to 14.
      for (int i = 0; i < lastSize; i++)
         {
         column = tempTable.getColumnModel().getColumn(i);
         // getColumn throws for an index out of range rather than returning null, so this check
         // only matters if the model hands back a null entry.
         if (column != null)
            {
            // A default range of 0 to 300 is set before the switch. The hidden cases below then
            // narrow it to 0, and the team and comments cases widen or reset it themselves.
            column.setMaxWidth( 300   );
            column.setMinWidth( 0     );
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i)
               {
            case 0:
               column.setPreferredWidth( 40 );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText("School number");
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;

            case 1:
               column.setPreferredWidth( extrawide );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("recourse"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
               
            case 2:
               column.setPreferredWidth( extrawide );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("reteacher"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;

            case 3:
               column.setPreferredWidth( thin + 2);
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("regrade"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
         
           case 4:
               column.setPreferredWidth( thin + 2 );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("cogdfrom"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
         
            // hidden
            case 5:
               column.setMinWidth(0);
               column.setMaxWidth(0);
               column.setPreferredWidth(0);
               column.setWidth(0);
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("resemester"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;

            case 6:
               column.setPreferredWidth( wide - 10 );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("reperiod"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;

            case 7:
               column.setPreferredWidth( wide - 10 );
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               renderer.setToolTipText(assignToolTip("resection"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
               
            case 8:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth(wide - 10);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText(assignToolTip("reroom"));
               column.setCellRenderer(renderer);
               break;
            
               // This is regp1
            case 9:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth( thin + 2 );
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Number of students scheduled in Semester 1 - regp1");
               column.setCellRenderer(renderer);
               break;

               // This is regp2
            case 10:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth( thin + 2 );
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Number of students scheduled in Semester 2 - regp2");
               column.setCellRenderer(renderer);
               break;
               
               // This is regp3
            case 11:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth( thin + 2 );
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Number of students scheduled in Semester 3 - regp3");
               column.setCellRenderer(renderer);
               break;
               
               // This is regp4
            case 12:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               column.setPreferredWidth( thin + 2 );
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Number of students scheduled in Semester 4 - regp4");
               column.setCellRenderer(renderer);
               break;

            // team name, hidden unless teams are used
            case 13:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               if (useTeamsBool)
                  {
                  column.setPreferredWidth( wide );
                  column.setWidth( wide );
                  column.setMaxWidth( 300   );
                  column.setMinWidth( 0     );
                  }
               else
                  {
                  column.setPreferredWidth( 0 );
                  column.setWidth( 0 );
                  column.setMaxWidth( 0 );
                  column.setMinWidth( 0 );
                  }
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText("Team name assigned to master schedule - reteam");
               column.setCellRenderer(renderer);
               break;
               
               // comments, hidden unless comments are shown
            case 14:
               column.setCellEditor( new DefaultCellEditor(UneditableTextField) );
               if (showCommsBool)
                  {
                  column.setPreferredWidth( 100   );
                  column.setWidth( 100   );
                  column.setMaxWidth( 600   );
                  column.setMinWidth( 0     );
                  }
               else
                  {
                  column.setPreferredWidth( 0 );
                  column.setWidth( 0 );
                  column.setMaxWidth( 0 );
                  column.setMinWidth( 0 );
                  }
               renderer.setBackground(lightBlueColor);
               renderer.setToolTipText("Comments assigned to master schedule - recomments");
               column.setCellRenderer(renderer);
               break;
               }
            }
         } // end of for loop
      }

      //*****************************************************************
   //----------------------------------
   //  INFO PANEL ROUTINES
   //----------------------------------
   //**************************************************************************
   // This builds the info panel: school year and course heading above the student table

   private void infoBuildLayout()
      {
      // delCourseS and delGradeS are always non-null and trimmed after these lines. A null Course
      // or CourseGd becomes "".
      delCourseS = Course;
      delGradeS = CourseGd;
      if (delCourseS == null) delCourseS = "";
      delCourseS = delCourseS.trim();
      if (delGradeS == null) delGradeS = "";
      delGradeS = delGradeS.trim();

      PAMSLabel     yearLabel  = new PAMSLabel("SESSION:  ", "The school year", true, false);
      // The heading uses the raw Course and CourseGd, not the trimmed copies. A null value shows
      // as "null" through string concatenation.
      PAMSLabel     courseLabel = new PAMSLabel("Course: " + Course + " ("+ CourseGd+")", 14, "", true, false, Color.black, panelbg);
      PAMSLabel     infoLabel = new PAMSLabel("Click Name for Review, ID for Schedule", 12, "", true, false, Color.black, panelbg);
      courseLabel.setFont(new Font("Times", Font.BOLD, 14));
      infoLabel.setFont(new Font("Times", Font.BOLD, 12));

      JTextField   yearT = new JTextField();
      yearT.setBackground(panelbg);
      yearT.setFont(new Font("Times", Font.PLAIN, 12));
      yearT.setForeground(yellowColor);
      yearT.setBorder( null );
      yearT.setEditable( false );


      PAMSLabel     dateLabel  = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);

      yearLabel.setBounds(10, 10, 60, 19);

      courseLabel.setBounds(220, 10, 200, 19);
      infoLabel.setBounds(450, 10, 400, 19);
      yearT.setBounds(70, 10, 100, 19);
      yearT.setText(schoolYearS);

      jinfoPanel1.setBackground(panelbg);
      JPanel        infoPanel  = new JPanel();
      infoPanel.setBackground(panelbg);
      infoPanel.add(yearLabel);
      infoPanel.add(yearT);
      infoPanel.add(new JLabel("      "));
      infoPanel.add(courseLabel);
      infoPanel.add(infoLabel);
      // These add calls pass BorderLayout constraints, so jinfoPanel1 must use a BorderLayout.
      // stuTablePanel must be built before this method runs.
      jinfoPanel1.add(infoPanel, BorderLayout.NORTH);

      jinfoPanel1.add(stuTablePanel, BorderLayout.CENTER);
      }

      //**************************************************************************
   //**************************************************************************
   //  SCHEDULE PANEL
   //**************************************************************************
   //**************************************************************************
   private void schedBuildLayout()
      {
      PAMSLabel     yearLabel  = new PAMSLabel("SESSION:  ", "The school year", true, false);
      JTextField   yearT = new JTextField();
      yearT.setBackground(panelbg);
      yearT.setFont(new Font("Times", Font.PLAIN, 12));
      yearT.setForeground(yellowColor);
      yearT.setBorder( null );
      yearT.setEditable( false );


      PAMSLabel     dateLabel  = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);

      yearLabel.setBounds(10, 10, 60, 19);
      yearT.setBounds(70, 10, 100, 19);
      yearT.setText(schoolYearS);

      JPanel schedInfoPanel = new JPanel();
      
      schedInfoPanel.setBackground(panelbg);
      jschedPanel1.setBackground(panelbg);
      schedInfoPanel.add(yearLabel);
      schedInfoPanel.add(yearT);
      
      // jschedPanel1 must also use a BorderLayout, and schedPanel must exist before this call.
      jschedPanel1.add(schedInfoPanel, BorderLayout.NORTH);
      jschedPanel1.add(schedPanel, BorderLayout.CENTER);
      
      }

   /**
    * Appends one header per comma-separated token of infoArrayS to the existing infoHeaders
    * vector. The vector must already exist and is not cleared, so a second call adds every header
    * again. StringTokenizer skips empty tokens, so "a,,b" gives two headers, not three.
    */
   public void createinfoTableHeaders()
      {
      StringTokenizer        st;
      st          = new StringTokenizer(infoArrayS, ",");
      int len     = st.countTokens();
      int ii      = 0;
      while (ii < len)
         {
         String          s = st.nextToken();
         if (MiscFunctions.isEmptyOrNull(s))
            {
            s = "";
            }
         else
            {
            s = s.trim();
            }
         infoHeaders.addElement(s);
         ii++;
         }
      }

    /**
     * Same rules as createinfoTableHeaders, for schedArrayS into schedHeaders. The header count
     * must line up with schedArray so the column setup loop indexes the right columns.
     */
    public void createschedTableHeaders() 
      {
      StringTokenizer        st;
      st          = new StringTokenizer(schedArrayS, ",");
      int len     = st.countTokens();
      int ii      = 0;
      while (ii < len)
         {
         String          s = st.nextToken();
         if (MiscFunctions.isEmptyOrNull(s))
            {
            s = "";
            }
         else
            {
            s = s.trim();
            }
         schedHeaders.addElement(s);
         ii++;
         }
      }

   //**************************************************************************
   // This reads a field from the query and trims it so that the returned object is
   // always a String to be set in a table column; null and errors give ""
   private String getValue(String Field)
      {
      String    temp       = "";
      try
         {
         // The inner try catches only the NullPointerException thrown when CentralQuery is still
         // null. The outer try takes SQLException from getString, such as an unknown column name
         // or no current row.
         try
            {
            temp = CentralQuery.getString(Field);
            }
         catch (NullPointerException  e)
            {
            }
         }
      catch (SQLException  se)
         {
         }
      // getString returns null for SQL NULL, so this guard must run before trim().
      if (temp == null) temp = "";
      temp = temp.trim();
      return temp;
      }

   //**************************************************************************
   // This sets up the read-only school year field

   private void buildLayout()
      {
      myYearT.setBackground(panelbg);
      myYearT.setFont(new Font("Times", Font.PLAIN, 12));
      myYearT.setForeground(yellowColor);
      myYearT.setBorder( null );
      myYearT.setEditable( false );
      // Shows schoolYearS as read-only text in panel colours. A null schoolYearS leaves the field
      // empty.
      myYearT.setText(schoolYearS);
     }

      //*****************************************************************

   //  U P D A T E
   //**************************************************************************
   //**************************************************************************
   // This runs the given SQL update statement

   private void Update(String UpdateS)
      {
      PreparedStatement ps       = null;
      String            s        = "";
      try
         {
         System.out.println("in 'Update(String UpdateS)' UpdateS is:  " + UpdateS);
         // The second argument to prepareStatement is passed as false. The statement text is used
         // exactly as given, with no parameters bound.
         ps       = dl.prepareStatement( UpdateS, false );
         ps.executeUpdate();
         }
      catch (Exception  ex)
         {
         s += "Error in cleanupBlanks(), exception ex is:  " + ex;
         System.out.println(s);
         ex.printStackTrace();
         }
      }

   //**************************************************************************
   // This creates table headers from the comma-separated HeadersArrayS

   public void createTableHeaders()
      {
      StringTokenizer        st;
      st          = new StringTokenizer(HeadersArrayS, ",");
      int len     = st.countTokens();
      int ii      = 0;
      headers          = new Vector(1, 1);         // Holds column headers
      while (ii < len)
         {
         String          s = st.nextToken();
         if (MiscFunctions.isEmptyOrNull(s))
            {
            s = "";
            }
         else
            {
            s = s.trim();
            }
         headers.addElement(s);
         ii++;
         }
      }

    void SetTable(int TableStartLeft, int TableStartTop, int TableWidth,
                  int TableHeight)
    {
        if (justStarted) //initialize the table rows once
        {
            justStarted = false;
            createTableHeaders();
            //Empty vector to seed the table
            int numCols = headers.size();
            Vector dummyv = new Vector(1, 1);
            //Initalize with dummy values
            for (int ii = 0; ii < numCols; ii++) {
                dummyv.addElement("");
            }
            Vector temprows = new Vector(1, 1);
            temprows.addElement(dummyv);
            // The table is always built from at least one row, so a model with zero rows never
            // reaches the sorter or the renderers below.
            Object[][] obj = objArray.fixVector(temprows, temprows.size(),
                                                headers.size());
            //Initialize the default table model object with values
            model = new defTableModel(obj, headers);
        }
        else
        {
            //Seed the rows if none remain from the previous session
            if (rows == null || rows.size() < 1) //REFRESHING
            {
                createTableHeaders();
                int numCols = headers.size();
                Vector dummyV = new Vector(1, 1);
                for (int ii = 0; ii < numCols; ii++) {
                    dummyV.addElement("");
                }
                rows = new Vector(1, 1);
                rows.addElement(dummyV);
            }
            //Initialize the object array
            Object[][] obj = objArray.fixVector(rows, rows.size(),
                                                headers.size());
            //Initialize the default table model object with values
            model = new defTableModel(obj, headers);
        }
        try {
            // The old table scroll pane and info panel are taken out before new ones are added, so
            // repeated calls do not stack extra components in the split pane. On the first call
            // TableScroll may be null, and any exception here is ignored.
            splitPane.remove(TableScroll);
            splitPane.remove(infoDisplayPanel);
        }
        catch (Exception e1) {}
        sorter = new TableSorter(model);
        requestTable = new JTable(sorter);
        // A new listener is added to memberChangeTo on every call and never removed, so after n
        // calls the check box carries n listeners that all set sorter.editing on the newest sorter
        // only.
        memberChangeTo.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Selecting the check box sets sorter.editing to true, and pressing the mouse on a
                // header sets it back to false. Sorting by a header click therefore always ends
                // editing mode.
                if (memberChangeTo.isSelected()) { //check is selected
                    sorter.editing = true;
                }
            }
        });
        sorter.addMouseListenerToHeaderInTable(requestTable, memberChangeTo);
        requestTable.setSelectionBackground(lightBlueColor);
        TableScroll = new JScrollPane(requestTable,
                                      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS
                                      );
        requestTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        requestTable.setFont(new Font("Times", Font.PLAIN, 10));
        //Detect header mouse click and prevent change while sorting, at any column
        JTableHeader aHeader = requestTable.getTableHeader();
        // Reordering is turned off because setMemberColumns and setBackColors find columns by
        // fixed index (7, 8 and 9 for seats, requests and match). A dragged column would get the
        // wrong width, tooltip or colour.
        aHeader.setReorderingAllowed(false);
        aHeader.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                sorter.editing = false;
            }
        });
        try {
            ExcelAdapter myAd = new ExcelAdapter(requestTable);
        }
        catch (Exception setexceladapter) {
            System.out.println(
                "exception setexceladapter is:  " + setexceladapter);
            new showDialog(
                getContentPane(),
                "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" +
                setexceladapter.toString(), true);
        }
        //Adjust columns
        setMemberColumns(requestTable);
        // setMemberColumns must run after the table is built on the sorter, because it reads the
        // columns by index from the table's column model.
        memberTableListens(requestTable);
        changeCursor1(requestTable);
        // yearPanel gets myYearL and myYearT added again on every call.
        yearPanel.add(myYearL);
        yearPanel.add(myYearT);
        String helpS =
            "\n  1..You should audit your seat counts\n " +
            " from your master schedule against the\n " +
            " total student requests for each course\n " +
            " and change your master schedule or each\n " +
            " student requests if leveling is necessary.\n " +
            " [WATCH THE YEAR]\n\n " +
            " 2..You may change the master schedule\n " +
            " with the MAST SCHED button at the bottom\n " +
            " of your screen.  You may change student\n " +
            " schedules by clicking the total in the\n " +
            " REQ column adjacent the course.\n\n " +
            " NOTE: If you click any student name you\n " +
            " will obtain the gray information box; the\n " +
            " first item will allow you to change the\n " +
            " student's schedule or unscheduled request.\n " +
            " You may review grades, attendance, etc.\n " +
            " from this screen to help you decide a\n " +
            " course move.\n\n " +
            " NOTE: If you click the MOVE ALL button\n " +
            " then you are allowed to move all student\n " +
            " in this course to another course.\n\n";

        // The team paragraph is added only when teams are in use, which matches column 11 and
        // teamDispSP being shown only in that case.
        if (useTeamsBool) {
            helpS +=
                "  Only students assigned to a selected\n " +
                " team, or with no team will be audited.\n " +
                " You will, however, be able to `move` a\n " +
                " student from any team assigned section,\n " +
                " or course, to a different team assigned\n " +
                " section, or course.\n\n";
        }
        helpS +=
            "  NOTE: If you click the student ID then\n " +
            " the schedule maintenance program will\n " +
            " appear.";
        try {
            myTArea.removeAll();
        }
        catch (Exception e1) {}
        try {
            myTArea.repaint();
            myTArea.revalidate();
        }
        catch (Exception e1) {}
        // A new text area replaces the old one, so the help text always matches the current
        // useTeamsBool. The removeAll and repaint calls above act only on the old area.
        myTArea = new JTextArea(helpS);
        myTArea.setEditable(false);
        myTArea.setBackground(panelbg);
        myTArea.setForeground(Color.yellow);
        txtAreaInfoSP = new JScrollPane(myTArea,
                                        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
                                        );
        infoDisplayPanel.setBackground(panelbg);
        try {
            infoDisplayPanel.removeAll();
            infoDisplayPanel.repaint();
            infoDisplayPanel.revalidate();
        }
        catch (Exception e1) {}
        // teamDispSP is always added to the panel, and this visibility flag is the only thing that
        // decides whether it shows.
        if (useTeamsBool) {
            teamDispSP.setVisible(true);
        }
        else {
            teamDispSP.setVisible(false);
        }
        infoDisplayPanel.add(txtAreaInfoSP);
        infoDisplayPanel.add(teamDispSP);
        splitPane.add(TableScroll);
        splitPane.add(infoDisplayPanel);
        // The divider is set so the table takes all of the width except a 280 pixel strip for the
        // help and team panel. For example, a ScreenWidth of 1024 puts the divider at 744.
        splitPane.setDividerLocation(ScreenWidth - 280);
        //Repaint so the text area becomes visible
        try {
            myTArea.repaint();
            myTArea.revalidate();
        }
        catch (Exception e1) {}
        try {
            infoDisplayPanel.repaint();
            infoDisplayPanel.revalidate();
        }
        catch (Exception e1) {}
        try {
            teamDispSP.repaint();
            teamDispSP.revalidate();
        }
        catch (Exception e1) {}
        try {
            txtAreaInfoSP.repaint();
            txtAreaInfoSP.revalidate();
        }
        catch (Exception e1) {}
        TableScroll.repaint();
        TableScroll.revalidate();
        splitPane.repaint();
        splitPane.revalidate();
        // The colouring is set last, after the table is in the split pane. Column 5 (max per
        // section) stays hidden, and exceedNumber is passed as the amount to compare against.
        setBackColors(requestTable, exceedNumber);
    }

    /**
     * This sets the width, editor, tooltip and colour of each column by its fixed index, 0 to 19.
     * Any index past 19 falls to the default case and keeps its default settings.
     */
    public void setMemberColumns(JTable tempTable)
    {
        TableColumn column = null;
        tempTable.setRowHeight(17);
        // One non-editable text field is shared as the editor for most columns, so their cells
        // cannot be changed through the table. Columns 12 to 19 get no editor here.
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);
        // The loop runs over HeadersArray.length, so HeadersArray must not have more entries than
        // the table has columns, or getColumn throws.
        int lastSize = HeadersArray.length;
        int thin = 28;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        //identify low grade and high grade
        int lowgdI = 5;
        int highgdI = 12;
        try {
            lowgdI = Integer.parseInt(schgdsV.elementAt(0).toString());
            highgdI = Integer.parseInt(schgdsV.elementAt(1).toString());
        }
        catch (Exception setgds) {
            setgds.printStackTrace();
            lowgdI = 5;
            highgdI = 12;
        }
        for (int i = 0; i < lastSize; i++)
        {
            column = tempTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i)
            {
                //0..District #
                case 0:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(27);
                    column.setPreferredWidth(27);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("District number");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //1..School #
                case 1:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(27);
                    column.setPreferredWidth(27);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("School number");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //2..Course Name
                case 2:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(extrawide - 5);
                    column.setPreferredWidth(extrawide - 5);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Course name");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //3..Comments
                case 3:
                {
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    // The comments column is hidden by giving it a maximum width of zero, which
                    // the user cannot drag open. The column itself stays in the model.
                    if (!showCommsBool) //unchecked
                    {
                        UneditableTextField.setPreferredSize(new java.awt.
                            Dimension(0, 0));
                        column.setPreferredWidth(0);
                        column.setWidth(0);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    else //checked
                    {
                        column.setWidth(normal + 30);
                        column.setPreferredWidth(normal + 30);
                        column.setMaxWidth(300);
                        column.setMinWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText(
                        "Master schedule record's comments");
                    column.setCellRenderer(renderer);
                }
                break;
                //4..GRADE LEVEL
                case 4:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(small - 20);
                    column.setPreferredWidth(small - 20);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Grade level for this course");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //5..Max allowed
                case 5:
                    // Max per section is always hidden, but its value stays in the model for use
                    // elsewhere.
                    column.setMaxWidth(00);
                    column.setMinWidth(00);
                    column.setWidth(0);
                    column.setPreferredWidth(0);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Maxiumum Students per Section");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                    //6..Number of sections
                case 6:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(thin - 3);
                    column.setPreferredWidth(thin - 3);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Total Number of Sections");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                    //7..Total Seats
                case 7:
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(normal - 20);
                    column.setPreferredWidth(normal - 20);
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Total Seats From All Sections");
                    column.setCellRenderer(renderer);
                    break;
                    //8..# of requests
                case 8:
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(thin + 9);
                    column.setPreferredWidth(thin + 9);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    renderer.setToolTipText("Total Number of Requests");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                    //9..Course Has Matching Master Schedule Record => Y or N
                case 9:
                {
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(thin - 3);
                    column.setPreferredWidth(thin - 3);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    String mstipS =
                        "<html><body>Course Has Matching Master<br>" +
                        "Schedule Record:<br><br>Y - " +
                        "course has a match<br>N - " +
                        "course does NOT have a match<br></body></html>";
                    renderer.setToolTipText(mstipS);
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                }
                break;
                //10..Seats available
                case 10:
                {
                    column.setMaxWidth(300);
                    column.setMinWidth(00);
                    column.setWidth(small - 3);
                    column.setPreferredWidth(small - 3);
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    String savailS =
                        "<html><body>Seats Available<br><br>If number is preceded with a `+` sign<br>then there are too many seats by that count.<br><br>If number is preceded with a `-` sign<br>then there are too few seats by that count.<br></body></html>";
                    renderer.setToolTipText(savailS);
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                }
                break;
                //11..Team name
                case 11:
                {
                    if (useTeamsBool) {
                        column.setPreferredWidth(normal + 10);
                        column.setWidth(normal + 10);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    column.setCellEditor(new DefaultCellEditor(
                        UneditableTextField));
                    String teamtipS =
                        "<html><body>Team<br><br>Displays team name assigned to this course.<br><br></body></html>";
                    renderer.setToolTipText(teamtipS);
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                }
                break;
                case 12:
                {
                    // Each grade column from 12 to 19 (5th through 12th grade) is shown only if
                    // that grade lies strictly between lowgdI - 1 and highgdI + 1. With the
                    // defaults of 5 and 12, all eight show; with 9 to 12, only columns 16 to 19
                    // show.
                    if (lowgdI < 6 && highgdI > 4) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 5th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 13:
                {
                    if (lowgdI < 7 && highgdI > 5) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 6th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 14:
                {
                    if (lowgdI < 8 && highgdI > 6) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 7th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 15:
                {
                    if (lowgdI < 9 && highgdI > 7) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 8th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 16:
                {
                    if (lowgdI < 10 && highgdI > 8) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 9th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 17:
                {
                    if (lowgdI < 11 && highgdI > 9) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 10th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 18:
                {
                    if (lowgdI < 12 && highgdI > 10) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 11th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                case 19:
                {
                    if (lowgdI < 13 && highgdI > 11) {
                        column.setPreferredWidth(thin - 3);
                        column.setWidth(thin - 3);
                        column.setMinWidth(00);
                        column.setMaxWidth(300);
                    }
                    else {
                        column.setPreferredWidth(00);
                        column.setWidth(00);
                        column.setMinWidth(00);
                        column.setMaxWidth(00);
                    }
                    renderer.setBackground(lightGreenColor);
                    renderer.setToolTipText("Number of 12th graders");
                    column.setCellRenderer(renderer);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * The loop stops at getRowCount() - 1, so the last row never passes through the parse step.
     * Every pass sets a new ColorizedCell1 on columns 8 and 9, so the columns end up with the
     * renderer from the last pass. testValue, seatCount and amount are not used here.
     */
    private void setBackColors(JTable aTable, int amount)
    {
        int testValue = 0;
        int seatCount = 0;
        Object temp1 = null;
        Object temp2 = null;
        TableColumn column = null;
        TableColumn column2 = null;
        for (int i = 0; i < aTable.getRowCount() - 1; i++)
        {
            column = aTable.getColumnModel().getColumn(8);
            try {
                temp1 = aTable.getModel().getValueAt(i, 8);
                // A cell that is blank or not a number leaves the values from the row before and
                // is skipped quietly. A null cell would throw a NullPointerException, which this
                // catch does not handle.
                testValue = Integer.parseInt(temp1.toString().trim());
                temp2 = aTable.getModel().getValueAt(i, 7);
                seatCount = Integer.parseInt(temp2.toString().trim());
            }
            catch (NumberFormatException e) {
            }
            TableCellRenderer renderer = new ColorizedCell1();
            column.setCellRenderer(renderer);
            column2 = aTable.getColumnModel().getColumn(9);
            TableCellRenderer renderer2 = new ColorizedCell1();
            column2.setCellRenderer(renderer2);
        }
    }

    private void SaveCell(int row, int col)
    {
    }

    /**
     * The result is the current local time as 12-hour hh:mm, padded with one space on each side
     * and with no AM/PM marker, for example " 03:07 ".
     */
    private String getLTime()
    {
        String reptime = null;
        SimpleDateFormat timeform = new SimpleDateFormat();
        String timeformat = " hh:mm ";
        String currtime = null;
        GregorianCalendar realDate = new GregorianCalendar();
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        return currtime;
    }

    /**
     * The result is today's local date as MM/dd/yyyy, for example 03/07/2024 style output with
     * zero-padded month and day.
     */
    private String getLDate()
    {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    /**
     * Six digits are read as MMDDYY and eight as MMDDYYYY, and slashes are added. For example,
     * 030724 becomes 03/07/24 and 03072024 becomes 03/07/2024. Text of any other length is passed
     * on as typed, trimmed of surrounding spaces.
     */
    public void showDate(JTextField datetxt)
    {
        // A null from getText would throw on the length check before the null check further down
        // is reached.
        String curDateStr = datetxt.getText();
        //
        if (curDateStr.length() == 6) {
            String Month = curDateStr.substring(0, 2);
            String Day = curDateStr.substring(2, 4);
            String Year = curDateStr.substring(4, 6);
            curDateStr = Month + "/" + Day + "/" + Year;
        }
        //
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String Month = curDateStr.substring(0, 2);
            String Day = curDateStr.substring(2, 4);
            String Year = curDateStr.substring(4, 8);
            curDateStr = Month + "/" + Day + "/" + Year;
        }
        //
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        //
        if (newDateStr == null) {
            newDateStr = "";
        }
        //
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        // The formatted result is kept only in a local variable, and datetxt is never changed.
        newDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    }

	/**
	 * Builds the button row in the south panel. The grid has one row, and the buttons appear in
	 * the order they are added at the end of this method.
	 */
	public void setButtonPanel()
	{
		int mark = 0;

		Color popupColor = yellowColor;
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();

		JPanel buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));

		space1Panel.setBackground(popupColor);
		buttonPanel.setBackground(popupColor);
		space2Panel.setBackground(popupColor);

		southPanel.add(space1Panel, "North");
		southPanel.add(space2Panel, "South");
		southPanel.add(buttonPanel, "Center");

		UIButton initB = new UIButton("INIT CNTS", "Click to initialize Master Schedule counts");
		initB.setBackground(popupColor);

		new JLabel();
		new JLabel();
		
		UIButton SetupB = new UIButton("SETUP", "Setup the Constraints");
		UIButton helpB = new UIButton("HELP", "Review Help From Online Manual");
		UIButton termsB = new UIButton("TERMS", "Display JCAMPUS Terms of Use");
		UIButton printB = new UIButton("PRINT", "Print Report");
		UIButton QuitB = new UIButton("QUIT", "Quit this program  Ctrl-Q");
		UIButton masterB = new UIButton("M SCHED", "Maintain and Update Master Schedule ");

		SetupB.setBackground(popupColor);
		helpB.setBackground(popupColor);
		termsB.setBackground(popupColor);
		printB.setBackground(popupColor);
		QuitB.setBackground(popupColor);
		masterB.setBackground(popupColor);

		initB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Only the "RW" permission may initialize counts. Any other value gets a message,
				// and the dialog is never created.
				if (!Permit.equals("RW"))
				{
					new showDialog(getContentPane(), "You do not have permission to initialize the\nmaster schedule load counts.\n", true );
					return;
				}
				try
				{
					JDialog tmpD = new JDialog(scSeatsAudit.this);

				   new scInitCounts( master, scSeatsAudit.this, tmpD, schoolYearS, schoolNumberS, schoolDistrictS );
				}
				catch (Exception countsInitEx)
				{
					System.out.println("in initB.action for 'scSeatsAudit', exception countsInitEx is:  " +countsInitEx);
					System.out.println("Unable to initialize the teacher load counts");

					myDialog = new showDialog(getContentPane(), "Unable to execute the initialization\ncontact PAMS", true);
				}
			}
		});

		printB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				String mgdfS = "";
				String mgdtS = "";
				String mschfS = "";
				String mschtS = "";
				String mdistfS = "";
				String mdisttS = "";

				// fixed grade range; school and district come from the current selection
				try
				{
						// The grade range is fixed at -1 to 99, and only the "from" school and
						// district are filled in. The "to" values stay empty.
						mgdfS = "-1";
						mgdtS = "99";
						mschfS = saveSchoolS;
						mdistfS = distFromC.getSelectedItem().toString();
				}
				catch (Exception getsetupvals)
				{
						System.out.println("exception getsetupvals is:  " + getsetupvals);
				}

				// Each value is made non-null and trimmed before it goes into the report header
				// text.
				if (mgdfS == null)
				{
						mgdfS = "";
				}
				mgdfS = mgdfS.trim();
				if (mgdtS == null)
				{
						mgdtS = "";
				}
				mgdtS = mgdtS.trim();
				if (mschfS == null)
				{
						mschfS = "";
				}
				mschfS = mschfS.trim();
				if (mschtS == null)
				{
						mschtS = "";
				}
				mschtS = mschtS.trim();
				if (mdistfS == null)
				{
						mdistfS = "";
				}
				mdistfS = mdistfS.trim();

				String headerS = "SEAT COUNTS VS REQUEST AUDIT";

				String subheaderS = "DST:  " + mdistfS + "  SCH:  " + mschfS + "  YEAR:  " + schoolYearS;

				String left1S = "GRADES:  " + mgdfS + " TO " + mgdtS;
				String left2S = "";
				String left3S = "";

				String right1S = "";
				String right2S = "";

				String footleft1S = "";
				String footleft2S = "";
				String footright1S = "";

				Vector colsV = new Vector(1, 1);
				Vector origColsV = new Vector(1, 1);
				int numcolsI = requestTable.getColumnModel().getColumnCount();
				try
				{
					// Keep every column, in its current view order, before any are removed. The
					// restore step below puts them back from this copy.
					for(int nI=0;nI<numcolsI;nI++)
					{
						colsV.addElement(requestTable.getColumnModel().getColumn(nI));
					}
					origColsV = (Vector)colsV.clone();
				}
				catch (Exception saveorigcols)
				{
					System.out.println("in print action, exception saveorigcols is:  " + saveorigcols.toString());
				}
	
				// drop any zero-width columns before printing
				try
				{
					// Removing a column shifts later columns down one index. The cI-- makes the
					// next pass look at the same index again so the shifted column is not skipped.
					for (int cI = 0; cI < requestTable.getColumnModel().getColumnCount(); cI++)
					{
						TableColumn tc = requestTable.getColumnModel().getColumn(cI);
	
						int cwidthI = tc.getWidth();
						if (cwidthI < 1)
						{
							requestTable.getColumnModel().removeColumn(tc);
							cI--;
						}
					}
				}
				catch (Exception removezcols)
				{
					removezcols.printStackTrace();
				}

				// create the report
				try
				{
                	// The table is printed with only its visible columns, because the zero-width
                	// ones were taken out above.
                	new miscPrintJasperReport(requestTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 9, 9);

				}
				catch (Exception mainscrnprtactionerr)
				{
					System.out.println("in print STUDENTS button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
					mainscrnprtactionerr.printStackTrace();
	
					new showDialog(getContentPane(), "Problem found while attempting to print.\n" +
						"\n" + "ERROR:\n" + "\n" + mainscrnprtactionerr.toString(), true);
	        	}

				// restore the original columns
				try
				{
					// Removing column 0 again and again empties the model whatever is left after
					// printing. The saved columns are then added back in their original order.
					int nocolsI = requestTable.getColumnModel().getColumnCount();
					for(int nI=0;nI<nocolsI;nI++)
					{
						requestTable.getColumnModel().removeColumn(requestTable.getColumnModel().getColumn(0));
					}
					for (int cI = 0; cI < origColsV.size(); cI++)
					{
						requestTable.getColumnModel().addColumn((TableColumn)origColsV.elementAt(cI));
					}
				}
				catch (Exception restoreteamhead)
				{
					System.out.println("in print action, exception restoreteamhead is:  " + restoreteamhead.toString());
				}
			}
		});

		SetupB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				setupDial.setVisible(true);
			}
		});

        termsB.addActionListener(new ActionListener()
        {
	        public void actionPerformed(ActionEvent ae)
	        {
		       try
		        {
			 	    setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

		            new miscDoTerms();

			        setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );

		        } // try
		        catch( Exception showterms ) { showterms.printStackTrace();    }

	       } // action performed

        }); // addActionListener

        QuitB.addActionListener(new ActionListener()
        {
			public void actionPerformed(ActionEvent ae)
			{
				// closeall runs before the components are removed and the frame is disposed.
				closeall();
                removeAll();
				dispose();
			}
        });

        helpB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            	try
            	{
	        	    setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

    	            new ApplicationHelpScreen("helpscSeatsAudit");

        		    setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
            	}
    			catch (Exception helpEx)
    			{
    			   	new showDialog(getContentPane(), "Unable to process the help system", true);
    				System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
				   	System.out.println("Unable to show the help program");
				}
            }
        });

		masterB.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{

				String tmpFromDistS = "";

				// The district comes from the current combo selection. The school comes from
				// saveSchoolS, not from a combo.
				tmpFromDistS = distFromC.getSelectedItem().toString().trim();
				if (tmpFromDistS == null ) { tmpFromDistS = ""; }
				tmpFromDistS = tmpFromDistS.trim();

				reMastEditor mastCourses = new reMastEditor(master, schoolYearS, tmpFromDistS, saveSchoolS, true);

				mastCourses.setVisible(true);
			}
		});
		buttonPanel.add(SetupB);
		buttonPanel.add(masterB);
		buttonPanel.add(printB);

        buttonPanel.add(initB);

		buttonPanel.add(QuitB);
		
		buttonPanel.add(helpB);
		buttonPanel.add(termsB);

	} // setButtonPanel()

	/**
	 * Loads the file "terms", relative to the working directory, into a read-only text pane.
	 * Returns null after an error dialog if the file is missing or cannot be read. The caller must
	 * show the returned dialog itself.
	 */
	public JDialog doTerms()
	{
		FileReader fr = null;
		BufferedReader br = null;
		SimpleAttributeSet style =
			new SimpleAttributeSet();
		JDialog jd = new JDialog(fm,"Terms of Use",false);
		Container jp = jd.getContentPane();
		jp.setLayout(new BorderLayout(5,5));
		JTextPane jtp = new JTextPane();
		Document doc = jtp.getDocument();
		jp.add(jtp);
		jtp.setEditable(false);
		jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
		try
		{
			fr = new FileReader("terms");
		}
		catch (FileNotFoundException e)
		{
			JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
				JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane,"Error");
			msg.setVisible(true);
			return null;
		}
		br = new BufferedReader(fr);
		StyleConstants.setFontSize(style,12);
		StyleConstants.setForeground(style,Color.black);
		try
		{

			String line;
			while ((line = br.readLine()) != null)
			{
				// Each line is appended at the current end of the document with the same 12-point
				// black style.
				doc.insertString(doc.getLength(),line + "\n",style);
			}
		}
		catch (BadLocationException e1)
		{
		}
		catch (IOException e1)
		{
			JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
				JOptionPane.ERROR_MESSAGE);
			JDialog msg = opt.createDialog(pane,"Error");
			msg.setVisible(true);
			return null;
		}
		JScrollPane jsp = new
			JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jp.add(jsp,BorderLayout.CENTER);
		JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
		UIButton butt1 = new UIButton("CLOSE", "Close Terms Window");
		butt1.setBackground(panelbg);
		bp.add(butt1);
		butt1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
			}
		});
		jp.add(bp,BorderLayout.SOUTH);
		jd.setLocation(70,70);
		jd.setSize(640,480);
		return(jd);
	}

	/**
	 * Returns the cell text trimmed. Null cells, empty cells and one-character cells all give "".
	 * Length is checked before trimming, so " x" (length 2) trims to "x".
	 */
	private String getSlotM(defTableModel model, int row, int col)
	{
		String slotValue = "";

	try {
		slotValue = model.getValueAt(row, col).toString();

		if (slotValue.length() > 1)
		{
			slotValue = slotValue.trim();
		}
		else{
			slotValue = "";
		}
	}
	catch (NullPointerException npe){
		slotValue = "";
	}

		return slotValue;
	}

	/**
	 * Same rule as getSlotM, applied to an infoTableModel.
	 */
	private String getSlotI(infoTableModel model, int row, int col)
	{
		String slotValue = "";

	try {
		slotValue = model.getValueAt(row, col).toString();

		if (slotValue.length() > 1)
		{
			slotValue = slotValue.trim();
		}
		else{
			slotValue = "";
		}
	}
	catch (NullPointerException npe){
		slotValue = "";
	}

		return slotValue;
	}

	/**
	 * Same rule as getSlotM, applied to a schedTableModel.
	 */
	private String getSlotS(schedTableModel model, int row, int col)
	{
		String slotValue = "";

	try {
		slotValue = model.getValueAt(row, col).toString();

		if (slotValue.length() > 1)
		{
			slotValue = slotValue.trim();
		}
		else{
			slotValue = "";
		}
	}
	catch (NullPointerException npe){
		slotValue = "";
	}

		return slotValue;
	}

	/**
	 * Expects a fixed layout: month in characters 0-1, day in 3-4, year from 6 on. Returns
	 * year-month-day joined by "-". Shorter input throws StringIndexOutOfBoundsException.
	 */
	private String convertDate( String aDate )
	{
		String anotherDate = aDate;
		String firstPart = "";
		String secondPart = "";
		String thirdPart = "";

		firstPart = anotherDate.substring( 6 );
		secondPart = anotherDate.substring( 0, 2 );
		thirdPart = anotherDate.substring( 3, 5 );

		anotherDate = firstPart + "-" + secondPart + "-" + thirdPart;

		return anotherDate;
	}

	/**
	 * The string doubles on each pass, so the result holds 2^countCopies copies. For example, "ab"
	 * with 2 gives "abababab".
	 */
	private String CopyChar( String valueS, int countCopies )
	{
	    for (int i=0;i<countCopies;i++)
	    {
	        valueS = valueS + valueS;
	    }

	    return valueS;
	}

	/**
	 * Left-justifies the trimmed value in exactly cut characters, padding with spaces on the right
	 * or truncating. For example, "ab" with 4 gives "ab  ".
	 */
	private String CutLineR( String valueS, int cut )
	{
	    valueS = valueS.trim();
	    int length = valueS.length();

	    for( int i = 0; i < ( cut - length ); i++ )
	    {
	        valueS = valueS + " ";
	    }

	    if( valueS.length() > cut )
	    {
	        valueS = valueS.substring( 0, cut );
	    }

	    return valueS;
	}

	/**
	 * Right-justifies the trimmed value in exactly cut characters, padding with spaces on the left
	 * or truncating from the right end.
	 */
	private String CutLineL( String valueS, int cut )
	{
	    valueS = valueS.trim();
	    int length = valueS.length();

	    for( int i = 0; i < ( cut - length ); i++ )
	    {
	        valueS = " " + valueS;
	    }

	    if( valueS.length() > cut )
	    {
	        valueS = valueS.substring( 0, cut );
	    }

	    return valueS;
	}

	/**
	 * Left-pads the trimmed value with zeros to count characters. For example, "7" with 3 gives
	 * "007". A null value gives a single space, not zeros.
	 */
	private String addZeros( String valueS, int count )
	{
	    if( valueS == null )
	    {
	        return " ";
	    }

	    valueS = valueS.trim();
	    int length = valueS.length();

	    for( int i = 0; i < ( count - length ); i++ )
	    {
	        valueS = "0" + valueS;
	    }

	    if( valueS.length() > count )
	    {
	        valueS = valueS.substring( 0, count );
	    }

	    return valueS;
	}

	/**
	 * Adds one space on each side for every two missing characters, then truncates to cut. For
	 * example, "ab" with cut 5 takes two passes to "  ab  " (6 chars), then truncates to "  ab ".
	 */
	private String CutLineC( String valueS, int cut )
	{
	    valueS = valueS.trim();
	    int length = valueS.length();

	    for (int i=0;i< (cut-length);i++,i++)
	    {
	        valueS = " " + valueS + " ";
	    }

	    if (valueS.length() > cut)
	    {
	        valueS = valueS.substring(0,cut);
	    }

	    return valueS;
	}

	/**
	 * Runs a statement with no result. Errors are only logged, so the caller cannot tell whether
	 * it succeeded.
	 */
	private void Execute(String Exe)
	{
		PreparedStatement ps = null;

		try
		{
			System.out.println("in 'Execute(String Exe)' Exe is:  " + Exe);

			ps = dl.prepareStatement(Exe, false);
			ps.execute();
		}
		catch(Exception ex)
		{
			String message = "Error in Execute(String Exe), exception ex is:  " + ex;
			System.out.println(message);
			ex.printStackTrace();
		}
	}

	/**
	 * Stores the result in CentralQuery. On error it is only logged, and CentralQuery keeps
	 * whatever it held before.
	 */
	void Query(String Query)
	{
		PreparedStatement ps = null;
		try
		{
			ps = dl.prepareStatement(Query, false);
			CentralQuery = ps.executeQuery();
		}
		catch(Exception ex)
		{
			String message = "Error in Query(String Query), exception ex is:  " + ex;
			System.out.println(message);
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the text "desc1 desc2 - element" from the first matching datatab row. Null columns
	 * are left out. If there is no row, it returns "".
	 */
	public String assignToolTip(String dtVarName)
	{
		String tt = "";
		// description query
		String dtQuery = null;

		dtQuery = "select element,desc1,desc2 from datatab where element = ? limit 1";

		// run the description query
		try
		{
			ResultSet dtrs = null;
			PreparedStatement ps = null;

			try {

				ps = dl.prepareStatement(dtQuery, false);
				ps.setString(1, dtVarName);
				dtrs = ps.executeQuery();
			}
			catch(Exception ex) {

				String message = "Error in assignToolTip, exception ex is:  " + ex;
				System.out.println(message);
				ex.printStackTrace();
			}

			dtrs.first();
			// getRow is 0 when first() found no row, meaning the result set is empty.
			int rowsI = dtrs.getRow();

			if ( rowsI == 0 )
			{
				return tt;
			}

			if( dtrs.getString( "desc1" ) != null ) tt = ( dtrs.getString( "desc1" ).trim() );
			if( dtrs.getString( "desc2" ) != null ) tt = tt + " " + ( dtrs.getString( "desc2" ).trim() );
			if( dtrs.getString( "element" ) != null ) tt = tt + " - " + ( dtrs.getString( "element" ).trim() );

		}
		catch(SQLException e)
		{
			String message = "SQL Error: "+e;
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}

		return tt;
	}

	private void LoadStudSet()
	{
	}

	// looks up the description for a 1-based code position in the named combo box
	private String translateCode( int code, String key )
	{
		String codeDesc = "";

		code--;

		PAMSComboBox matchCombo = createCombo.getBox( key );
		codeDesc = matchCombo.getItemAt( code ).toString();

		// The search for a space starts at index 1, and the text before the first space is
		// dropped. For example, "3 Algebra" gives "Algebra". An entry without a space is returned
		// whole.
		int spaceSpot = codeDesc.indexOf( ' ', 1 );
		if ( spaceSpot > 0 && codeDesc.length() > spaceSpot )
		{
			codeDesc = codeDesc.substring( spaceSpot + 1, codeDesc.length() );
		}

		return codeDesc;
	}

	// looks up the description for the first entry starting with the code
	private String translateCode( String code, String key )
	{
		String codeDesc = "";

		PAMSComboBox matchCombo = createCombo.getBox( key );
		int size = matchCombo.getItemCount();

		// Setting l to size ends the loop at the first entry that starts with code, so codeDesc
		// keeps that entry.
		for ( int l = 0; l < size; l++ )
		{
			codeDesc = matchCombo.getItemAt( l ).toString();
			if ( codeDesc.startsWith( code ) )
			{
				l = size;
			}
		}

		int spaceSpot = codeDesc.indexOf( ' ', 1 );
		if ( spaceSpot > 0 && codeDesc.length() > spaceSpot )
		{
			codeDesc = codeDesc.substring( spaceSpot + 1, codeDesc.length() );
		}

		return codeDesc;
	}

	/**
	 * Strips one leading zero, then uses the number directly as the combo index. For example, "05"
	 * gives index 5. Any exception, such as a non-numeric value or an index out of range, returns
	 * "".
	 */
	private String getDistrictInitials( String districtNumber )
	{
		PAMSComboBox matchCombo = createCombo.getBox( "districts_init" );
		String districtName = "";

		if ( districtNumber.startsWith( "0" ) )
		{
			districtNumber = districtNumber.substring( 1, districtNumber.length() );
		}
		districtNumber = districtNumber.trim();

		try
		{
			int spot = Integer.parseInt( districtNumber );
			districtName = matchCombo.getItemAt( spot ).toString().trim();

			System.out.println( districtName );

			int indexSpace = districtName.indexOf( ' ', 1 );
			if ( indexSpace > 0 )
			{
				districtName = districtName.substring( indexSpace, districtName.length() );
			}
			districtName = districtName.trim();

			// When the entry has no description, "D" plus the number is used instead, for example
			// "D5".
			if ( districtName.length() < 1 )
			{
				districtName = "D" + districtNumber;
			}

			System.out.println( "DN: " + districtName );
		}
		catch ( Exception e )
		{
		}

		return districtName;
	}

	private String getDistrict( String districtNumber )
	{
		String codeDesc = "";

		PAMSComboBox matchCombo = createCombo.getBox( "districts" );
		int originalDistrict = Integer.parseInt( districtNumber );
		int max = matchCombo.getItemCount();

		for ( int spot = 0; spot < max; spot++ )
		{
			matchCombo.setSelectedIndex( spot );
		}

		Object compare = matchCombo.getSelectedItem();
		if ( compare != null )
		{
			String compS = compare.toString().trim();
			if ( compS.length() > 1 )
			{
				int indexSpace = compS.indexOf( ' ', 1 );
				compS = compS.substring( 0, indexSpace );
				if ( Integer.parseInt( compS ) == originalDistrict )
				{
					return compS.substring( indexSpace + 1, compS.length() );
				}
			}
		}

		return "";
	}

	/**
	 * Writes "" through the model for every row and column count the table reports.
	 */
	private void clearTable( JTable tempTable )
	{
		for ( int i = 0; i < tempTable.getRowCount(); i++ )
		{
			for ( int j = 0; j < tempTable.getColumnCount(); j++ )
			{
				tempTable.getModel().setValueAt( "", i, j );
			}
		}
	}

	/**
	 * Unknown months fall through with 28.
	 */
	public int GetLastDayOfMonth( int myMonth, int myYear2001 )
	{
		int myYear = myYear2001;
		int returnlastDay = 28;

		switch ( myMonth )
		{
			case 1:
				returnlastDay = 31;
				break;
			case 2:
				returnlastDay = 28;
				break;
			case 3:
				returnlastDay = 31;
				break;
			case 4:
				returnlastDay = 30;
				break;
			case 5:
				returnlastDay = 31;
				break;
			case 6:
				returnlastDay = 30;
				break;
			case 7:
				returnlastDay = 31;
				break;
			case 8:
				returnlastDay = 31;
				break;
			case 9:
				returnlastDay = 30;
				break;
			case 10:
				returnlastDay = 31;
				break;
			case 11:
				returnlastDay = 30;
				break;
			case 12:
				returnlastDay = 31;
				break;
			default:
				break;
		}

		// leap year February
		if ( myYear % 4 == 0 && myMonth == 2 )
		{
			returnlastDay = 29;
		}

		return returnlastDay;
	}

	// returns the date three seconds from now, one year back, as MM/dd/yyyy
	private String getLastLDate()
	{
	   String repdate = null;
	   String reptime = null;

       SimpleDateFormat dateform = new SimpleDateFormat();
       new SimpleDateFormat();

       String dateformat = "MM/dd/yyyy";
       String timeformat = " hh:mm:ss ";

       String currtime = null;
       String currdate = null;

       GregorianCalendar realDate = new GregorianCalendar();

       realDate.add(GregorianCalendar.SECOND, +3);

       // apply date mask
       dateform.applyPattern(dateformat);

       // get date
       currdate = (dateform.format(realDate.getTime())).toString();

	   String lastYear = currdate.substring( currdate.length() - 4, currdate.length() );

       int lastYearNum = Integer.parseInt( lastYear );

       lastYearNum = lastYearNum - 1;

	   currdate = currdate.substring( 0, currdate.length() - 4 ) + ( new Integer( lastYearNum ) ).toString();

	   return currdate;
   }

  private String getNextLDate(){
    /*
    Returns the system date (plus three seconds) in MM/dd/yyyy format with
    the year advanced by one.
    */
    String repdate=null;
    String reptime=null;
    
    SimpleDateFormat dateform=new SimpleDateFormat();
    SimpleDateFormat tFormat=new SimpleDateFormat();
    
    String dateformat="MM/dd/yyyy";
    String timeformat=" hh:mm:ss ";
    
    String currtime=null;
    String currdate=null;
    
    GregorianCalendar  realDate  =  new  GregorianCalendar();
    // The three-second shift can move the date past midnight, so a call in the last seconds of a
    // day reports the next day (and on Dec 31 the next year before the +1 is added).
    realDate.add(Calendar.SECOND,3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    // The year is read as the last four characters, which holds because the pattern ends in yyyy;
    // a pattern not ending in a four-digit year would break the parse below.
    String lastYear = currdate.substring(currdate.length()-4,currdate.length());
    int lastYearNum = Integer.parseInt(lastYear) + 1;
    // Example: 03/15/2024 becomes 03/15/2025; only the year changes, so Feb 29 stays as 02/29 of a
    // non-leap year in the returned text.
    currdate =  currdate.substring(0,currdate.length()-4)+new Integer(lastYearNum).toString();
    return(currdate);
}

  private void UpdateMemberTable() {
	    
	    // On the first call the progress window is skipped and the table is only built; later
	    // calls reload counts and show progress while rebuilding.
	    if(!justStarted) {
	      try{
	        showProgress();
	        pBar.setValue(0);
	        loadInitialCounts();
	        
	        // Progress runs on a 0..1400 scale; the explicit paint calls force a redraw because
	        // these steps run on the event thread and would otherwise not repaint until they
	        // finish.
	        pBar.setOtherValue(1400);
	        pBar.setValue(1100);
	        pBar.paint(pBar.getGraphics());
	        
	        SetTable(0,70,443,330);
	      
	        pBar.setValue(1200);
	        pBar.paint(pBar.getGraphics());
	      
	        buildLayout();
	        pBar.setValue(1400);
	        pBar.paint(pBar.getGraphics());
	        
	        // If any step above throws, the exception is only printed and the progress frame stays
	        // open.
	        progressFrame.dispose();
	      
	        requestTable.repaint();
	        return;
	      }catch(Exception e){
	        System.out.println(e.getMessage());
	      }
	    }
	    if(justStarted){
	      SetTable(0,70,443,330);
	      buildLayout();
	      requestTable.repaint();
	    }
	  }

  private void scrollRowToTop(int row){
	//scroll the table so current event is at the bottom
	int r = row;
	// First scroll to a row 17 below (clamped to maxRow-1), then back to the target, so the target
	// ends up at the top of the view rather than merely visible at the bottom.
	if(row+17 > maxRow)
	  r=(maxRow-1); 
	else
	  r=(row+17);

	try{
	  makeRowVisible(requestTable,r);
	} catch(Exception exc){
	  System.out.println("Scroll Row To Top: make row visible 1");
	;
	}
	
	//scroll the table so current event is at the top
	try{
	  makeRowVisible(requestTable,row);
	} catch(Exception exc){
	  System.out.println("Scroll Row To Top: make row visible 2");
    ;
	}
	}

	//scrolls the table so that the specified row is visible
	private void makeRowVisible(JTable table, int row) {
	  // The rectangle uses column elementSort, so horizontal scrolling also follows that column.
	  Rectangle cellRect = table.getCellRect(row,elementSort,true);
	  if (cellRect != null) 
	    table.scrollRectToVisible(cellRect);
	}

  private void showProgress(){
    progressFrame = new JFrame();
    pBar = new uGabProgress(3);
    progressFrame.setTitle("Please Wait... Records are Loading for year:  " + schoolYearS);
    progressFrame.setBounds(10,250,425,70);
    Container pBarCon = progressFrame.getContentPane();
    pBarCon.add(pBar);
    pBarCon.setLayout(new GridLayout(1,1));
    pBarCon.setVisible(true);
    
    // A new listener is added to each slider on every call, so repeated loads stack listeners that
    // all update the newest pBar.
    sl1.addMouseListener(new MouseAdapter(){
      public void mouseReleased(MouseEvent e){
        pBar.setOtherValue(sl1.getValue());
      }
    });
    sl2.addMouseListener(new MouseAdapter(){
      public void mouseReleased(MouseEvent e){
        pBar.setValue(sl2.getValue());
      }
    });
    
    pBar.setTypeColor(2);
    progressFrame.setVisible(true);
  }

  class defTableModel extends AbstractTableModel {
    public defTableModel(Object[][] obj,Vector head) {
      data = obj;
      headers = head;
    }
    
    public int getRowCount() { return data.length; }
    public int getColumnCount() { return headers.size(); }
    public Object getValueAt(int row, int col) {
      // Out-of-range requests return "" instead of throwing.
      if((row>-1)&&(row<getRowCount())&&(col>-1)&&(col<getColumnCount()))
        return data[row][col];
      else
        return "";
    }
    public String getColumnName(int col){
      String s;
      s = (String)headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s) == true ) 
        s = "";
        return s;

    }   
    
    /**
     * The column class comes from row 0, so an empty table returns "" and reports String; a null
     * cell in row 0 throws.
     */
    public Class getColumnClass(int c) { return getValueAt(0,c).getClass(); }
    
    
    public boolean isCellEditable(int row, int col) {
      return false;        
    }
    
    public void setValueAt(Object value, int row, int col) {
       data[row][col] = value;
       fireTableCellUpdated(row, col);
    }
    
    private Object[][] data = null;
    private Vector headers = null;
    
  }

  class infoTableModel extends AbstractTableModel {
	    public infoTableModel(Vector obj,Vector head) {
	      data = obj;
	      // Assigns the model's own infoHeaders field, which shadows the outer frame field of the
	      // same name.
	      infoHeaders = head;
	    }
	    
	    public int getRowCount() { return data.size(); }
	    public int getColumnCount() { return infoHeaders.size(); }
	    public Object getValueAt(int row, int col) {
	      // Each row is a Vector of cells; column 0 holds a Boolean checkbox and column 3 is
	      // checked for the totals marker.
	      return( ((Vector)data.elementAt(row)).elementAt(col) );
	    }
	    public String getColumnName(int col){
	      String s;
	      s = (String)infoHeaders.get(col);
	      if (MiscFunctions.isEmptyOrNull(s) == true ) 
	        s = "";
	        return s;

	    }
	         
	    public Class getColumnClass(int c) { 
	      Class returnClass = String.class;
	      if (c==0){
	    	  return Boolean.class;
	      }
	      return returnClass;
	    }
	    
	    
	    /**
	     * Only the checkbox column is editable.
	     */
	    public boolean isCellEditable(int row, int col) {
	    	// only return true for first column
	      if(col<1) {
		    	 return true;
		      } else {
	          return false;
		      }
	    }
	    
	    
	    	/**
	    	 * Any value is normalised to trimmed text first; null becomes "".
	    	 */
	    	public void setValueAt(Object tblObj, int myRowI, int myColI) {
	    	  try {
	    		Object tmpObj = null;
	    		tmpObj = tblObj;
	    		
	    		String tmpS = "";
	    		if(tmpObj != null){
	    			tmpS = tmpObj.toString();
	    		} else {
	    			tmpS = "";
	    		}
	    		
	    		if(tmpS==null) tmpS = "";
	    		tmpS = tmpS.trim();
	    		   		
	    		Vector tmpV = new Vector(1,1);
	    		tmpV = (Vector)data.elementAt(myRowI);
	    		
	    		if(myColI == 0){
	    	    	 
	       	      	//check to be sure this is NOT the totals row.  If so do NOT allow toggling.
	    	    	  String testttlS = "";
	    	    		try{
	    	    		// A row shorter than four cells throws here, leaving testttlS empty so the
	    	    		// row is treated as a normal row.
	    	    		testttlS = tmpV.elementAt(3).toString();
	    	    		} catch(Exception testtotal){
	    	    			System.out.println("in infoTableModel exception testtotal is:  " + testtotal);
	    	    		}
	    	            if(testttlS == null) testttlS = "";
	    	            testttlS = testttlS.trim();
	    	            
	    	            // The totals row, marked by "TOTAL:" in column 3, is always forced back to
	    	            // false so it can never be checked.
	    	            if(testttlS.equals("TOTAL:") == false){
	    	            	
	    	    		// Anything other than the exact text "true" becomes false.
	    	    		if(tmpS.equals("true") == false) tmpS = "false";
	    	    		if(tmpS.equals("false")) {
	    	    			tmpObj = new Boolean(false);
	    	    		} else {
	    		    		tmpObj = new Boolean(true);
	    	    		}
	    	    		
	    		    	
	    	            } else {
	    	            	tmpObj = new Boolean(false);
	    	            }
	    	        } else {
	    				// Non-checkbox columns are stored as trimmed strings regardless of the
	    				// value's original type.
	    				tmpObj = tmpS;
	    	        }
	    		
	    		tmpV.setElementAt(tmpObj,myColI);
	    		data.setElementAt(tmpV,myRowI);
	    		
	    		try{
		    		fireTableCellUpdated(myRowI, myColI);
	    		} catch(Exception e) {
	    			System.out.println(e);
	    			String msgS = "TO TABLE:  Exception in 'setValueAt' of 'scSeatsAudit'. Unable to change table";
	        		System.out.println(msgS);	
	    		}
	    		    		
	    	  }catch(Exception setValueEx) {
	    		System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);  
	    	  } 
	    }
	    
	    private Vector data = null;
	    private Vector infoHeaders = null;
	    
	  }

  class schedTableModel extends AbstractTableModel {
	    public schedTableModel(Object[][] obj,Vector head) {
	      data = obj;
	      schedHeaders = head;
	    }
	    
	    public int getRowCount() { return data.length; }
	    public int getColumnCount() { return schedHeaders.size(); }
	    public Object getValueAt(int row, int col) {
	      if((row>-1)&&(row<getRowCount())&&(col>-1)&&(col<getColumnCount()))
	        return data[row][col];
	      else
	        return "";
	    }
	    public String getColumnName(int col){
	      String s;
	      s = (String)schedHeaders.get(col);
	      if (MiscFunctions.isEmptyOrNull(s) == true ) 
	        s = "";
	        return s;

	    }   
	    
	    /**
	     * Same as defTableModel: type is taken from row 0, so rows must hold one type per column.
	     */
	    public Class getColumnClass(int c) { return getValueAt(0,c).getClass(); }
	    
	    
	    public boolean isCellEditable(int row, int col) {
	      return false;        
	    }
	    
	    public void setValueAt(Object value, int row, int col) {
	       data[row][col] = value;
	       fireTableCellUpdated(row, col);
	    }
	    
	    private Object[][] data = null;
	    private Vector schedHeaders = null;
	    
	  }

  ResultSet getstugparecs(String schoolYearS,String fromDist,String fromSchool_2){
  	ResultSet returnRS = null;
  	
  	try{
  		// The school argument is never bound; rows are filtered by year and district only.
  		String selectS = "select gpgpaalpcd, gpgpanumcd, gpgpaadjalpcd, gpgpaadjnumcd, gpsidno, gpdistrict, gpschool from stugpa where gpyear = ? ";
  		selectS = selectS + "and gpdistrict = ?  ";
  		selectS = selectS + "order by gpsidno";
  		
  		PreparedStatement gpaPS = null;
  		try{
  			
  			gpaPS = dl.prepareStatement(selectS,false);
  			gpaPS.setString(1,schoolYearS);
  			int nxtndxI = 2;
  			gpaPS.setString(nxtndxI,fromDist);
  			nxtndxI++;
  			returnRS = gpaPS.executeQuery();
  			
  		} catch(Exception getgpasEx){
  			System.out.println("in method 'getstugparecs', exception getgpasEx is: " + getgpasEx);
  			return null;
  		}
 
  		if(returnRS == null) return null;
  		// An empty result returns null, so callers see null for both failure and no rows; on
  		// success the cursor is left on the first row.
  		if(returnRS.first() == false) return null;
	} catch(Exception fetchgpsrecs){
		System.out.println("exception fetchgpsrecs is:  " + fetchgpsrecs);
	}		
	  	
	    return returnRS;
	  }

  /**
   * All four arguments are trimmed and nulls treated as "", so a missing value matches only blank
   * columns rather than everything.
   */
  ResultSet fetchSwitches2(String intypeS, String inyrS, String indistS, String inschS){
  	ResultSet returnRS = null;
	try{
		//fetch the switch records for this year/district/school/record type
				
		if(intypeS == null) intypeS = "";
		intypeS = intypeS.trim();
		
		if(inyrS == null) inyrS = "";
		inyrS = inyrS.trim();
		
		if(indistS == null) indistS = "";
		indistS = indistS.trim();
		
		if(inschS == null) inschS = "";
		inschS = inschS.trim();
			
				
		// Grade bounds are converted to numbers so ordering by swrcgdfrom is numeric rather than
		// textual.
		String querystrSQL = "select swgpschedtype, to_number(swrcgdfrom,'00') as swrcgdfrom, to_number(swrcgdthru,'00') as swrcgdthru, swrcgpatype from switches ";
		querystrSQL   +=  "where swyear = ? ";
		querystrSQL   +=  "and swdistrict = ? ";
		querystrSQL   +=  "and swschool = ? ";
		querystrSQL   +=  "and swrectype = ? ";
		querystrSQL   +=  "order by swrcgdfrom";
		PreparedStatement ps2 = null;
		
		try {
			ps2=dl.prepareStatement(querystrSQL,false);
			
			ps2.setString(1, inyrS);
			ps2.setString(2, indistS);
			ps2.setString(3, inschS);
			ps2.setString(4, intypeS);
			
			returnRS = ps2.executeQuery();
						
		} catch (SQLException e) {
			System.out.println("Error Running Query (in fetchSwitches2) : " + e);
			e.printStackTrace();
		}
	} catch(Exception fetchswitch2){
		System.out.println("in method 'fetchSwitches2' exception fetchswitch2 is: " + fetchswitch2);
	}

	return returnRS;
  }

  /**
   * Returns the gpa type of the first switch row, in swrcgdfrom order, whose range satisfies from
   * >= swrcgdfrom and to <= swrcgdthru; "" if none, if either grade is blank, or on error. Only
   * the text before the first space is returned, e.g. "W HONORS" gives "W". The result set must be
   * scrollable because first() rewinds it.
   */
  String getGpaType(String gdFrom, String gdTo, ResultSet inRS){
  	String swtmpString = "";
  	if(gdFrom == null) gdFrom = "";
  	gdFrom = gdFrom.trim();
  	
  	if(gdTo == null) gdTo = "";
  	gdTo = gdTo.trim();
  	
  	int spaceLocI = 0;
  	
  	if(inRS == null) return "";
  	try{
  		if(inRS.first()==false) return "";
  	} catch(Exception swrs2firstEx2){
  		System.out.println("exception swrs2firstEx2 is:  " + swrs2firstEx2);
  		return "";
  	}
		try{
			do{
				swtmpString = inRS.getString("swrcgdfrom");
				if(swtmpString == null) swtmpString = "";
				swtmpString = swtmpString.trim();
				if(gdFrom.equals("")==false && swtmpString.equals("")==false ){
					if( Functions.atoi(gdFrom) >= Functions.atoi(swtmpString) ){
						//is within first grade criteria
						
						  swtmpString = inRS.getString("swrcgdthru");
						  if(swtmpString == null) swtmpString = "";
						  swtmpString = swtmpString.trim();
						  if(gdTo.equals("")==false && swtmpString.equals("")==false ){
						  	if( Functions.atoi(gdTo) <= Functions.atoi(swtmpString)) {
						  		//return this gpatype
						  		swtmpString = inRS.getString("swrcgpatype");
						  		// A matching row with a null gpa type is skipped and the search
						  		// continues.
						  		if(swtmpString != null){
						  			swtmpString = swtmpString.trim();
						  			spaceLocI = swtmpString.indexOf(" ",0);
						  			if(spaceLocI > -1){
						  				swtmpString = swtmpString.substring(0,spaceLocI);
						  				swtmpString =swtmpString.trim();
						  			}
						  			return swtmpString;
						  		}
						  }
						
						}
					
					}
				}
				
		  }while(inRS.next());
			
		} catch (Exception e) {
			System.out.println("Ex Floors: " + e);
            e.printStackTrace();	
		}
  	
  	return "";
  }

  private void setDefaults(){
  }

  /**
   * Leading zeros are stripped before parsing; "007" gives 7, and "000" or non-numeric text gives
   * 0. A null argument throws.
   */
  private int takeOffZeros(String s) {
    int newInt = 0;
    String aString = s;

    while(aString.startsWith("0") && (aString.length()>0) ) {
      aString = aString.substring(1);
    }


    try {
      newInt = Integer.parseInt(aString);
    } catch(NumberFormatException e) {
    }
    return newInt;
  }

  private void setAsDateField(JTextField tempsField) {
    // The argument is replaced by a new field, so the caller's field is not changed by these
    // settings.
    tempsField = new JTextField();
    tempsField.setPreferredSize(new Dimension(70,19)); //width, height
    tempsField.setBackground(yellowColor);
    tempsField.setEditable(false);
   }

class ColorizedCell1 extends DefaultTableCellRenderer {
	  Color lighterRed = new Color(255,128,128);
	  Color lighterBlue = new Color(87,154,255);
	  JPanel thisPanel = new JPanel();
	  JLabel valueLabel = new JLabel();
	  
	  public Component getTableCellRendererComponent(
      JTable table, Object value,
      boolean isSelected, boolean hasFocus,
      int row, int column) {
		  
      // Tooltip text is set on the shared panel, so it describes the column of the cell being
      // rendered.
      if(column == 5){
    	  thisPanel.setToolTipText("Total Number of Requests");
      }else if(column == 6){
    	  String mstipS = "<html><body>Course Has Matching Master<br>Schedule Record:<br><br>Y - course has a match<br>N - course does NOT have a match<br></body></html>";
    	  thisPanel.setToolTipText(mstipS );
      } else if(column == 7){
    	  String savailS = "<html><body>Seats Available<br><br>If number is preceded with a `+` sign<br>then there are too many seats by that count.<br><br>If number is preceded with a `-` sign<br>then there are too few seats by that count.<br></body></html>";
    	  thisPanel.setToolTipText(savailS );
      } 
      	// The one panel and label are reused for every cell, so the background is reset to green
      	// each time before markers recolor it.
      	thisPanel.setBackground( lightGreenColor );
      
    if (value == null)
        return null;    
    
    String str =  value.toString().trim();  
	// A "!" marker turns the cell red and a "+" marker blue; each removes the last character,
	// assuming the marker is at the end. The "+" check also matches a leading sign in seat counts.
	int aSet = str.indexOf('!');
	if(aSet > -1){
		thisPanel.setBackground(lighterRed);
		str = str.substring(0, str.length()-1);
	}
	
	aSet = str.indexOf('+');
	if(aSet > -1){
		thisPanel.setBackground(lighterBlue);
		str = str.substring(0, str.length()-1);
	}
	// Any N in the text, such as the "N" match flag, turns the cell red but is kept in the text.
	aSet = str.indexOf('N');
	if(aSet > -1){
		thisPanel.setBackground(lighterRed);
	}
	
    valueLabel.setFont(new Font("Times", Font.BOLD, 12));
   
    valueLabel.setText(str);
    valueLabel.setForeground(Color.black);
    valueLabel.setLayout(new BorderLayout(  ));
            
    thisPanel.setLayout(new BorderLayout());
    thisPanel.setFont(new Font("Times", Font.BOLD, 12));
    thisPanel.setForeground(Color.black);
            
    // Adding the same label again just re-parents it, so the panel keeps a single child.
    thisPanel.add(valueLabel);
   
    return thisPanel;
    
}
  
}

  private void jbInit() throws Exception {
    this.getContentPane().setBackground(new Color(192, 134, 135));
  }

  public class MouseMotionHandler implements MouseMotionListener {
	    //Change the cursor when over certain table header columns
	    public void mouseMoved(MouseEvent event) {
	    	
	    try{
	    	int handColumn2 = 0;
	        int handColumn = 0;
	        try{
	          // Both headers are checked against the same event point; whichever lookup fails
	          // counts as column 0.
	          handColumn = requestTable.getTableHeader().columnAtPoint(event.getPoint());
	        } catch (Exception hancolerr){
	        	handColumn = 0;
	        }
	        
	        try{
	      	  handColumn2 = stuTable.getTableHeader().columnAtPoint(event.getPoint());
	      	   
	        } catch (Exception npe){
	        	handColumn2 = 0;
	        }
	        
	        // Columns 6, 8 and any above 11 of the request table get the hand cursor to show they
	        // respond to clicks.
	        if ( (handColumn==6) || (handColumn==8) || (handColumn>11) ) {
	        	setCursor(handCursor);
	        	
	        } else if(( (handColumn2==4) || (handColumn2==5) )){
	        	infoDial.setCursor(handCursor);
	        } else {
	        	
	        	setCursor(standardCursor);
	        	infoDial.setCursor(standardCursor);
	        }
	        } catch(Exception e){
	    		//do not sysout here
	    	}
	    }
	    public void mouseDragged(MouseEvent event) { 
	    	
	    }
	  }

    /**
     * Returns the GPA for the student whose id and district match a row of ingpaRS, formatted with
     * exactly two decimals, such as "3.50". No match, an unknown currGpaTypeS or a column read
     * error gives "0.00". stuSchool is trimmed but not used in the match.
     */
    String getstugpa(ResultSet ingpaRS, String currGpaTypeS, String semeTypeS,
        String stuDistrict, String stuSchool, String stuNo)
      {
        float w_gpa = 0.0f;		// Variables used to return a float (converted to string) and a string.
        String newgpaS = "0.00";
        String tdistS = "";
        String tsidnoS = "";    // Temp district and id.
        boolean notFoundBool = true;    // Boolean for whether the GPA record was found or not.
        int decPosI = 0;
        String remS = "";

        if(currGpaTypeS == null){ currGpaTypeS = ""; }
        currGpaTypeS = currGpaTypeS.trim();
        if(semeTypeS == null){ semeTypeS = ""; }
        semeTypeS = semeTypeS.trim();
        if(stuDistrict == null){ stuDistrict = ""; }
        stuDistrict = stuDistrict.trim();
        if(stuSchool == null){ stuSchool = ""; }
        stuSchool = stuSchool.trim();
        if(stuNo == null){ stuNo = ""; }
        stuNo = stuNo.trim();
        
        try
          {
            // The result set is scanned from its first row on every call, so it must be
            // scrollable, and each lookup is linear in its size.
            if(ingpaRS != null && ingpaRS.first()){
                do{
                    tsidnoS = "";
                    tdistS = "";
                    tsidnoS = ingpaRS.getString("gpsidno");
                    tdistS = ingpaRS.getString("gpdistrict");
                    if(tsidnoS == null){ tsidnoS = ""; }
                    tsidnoS = tsidnoS.trim();
                    if(tdistS == null){ tdistS = ""; }
                    // A null or blank gpsidno never matches, so a blank stuNo cannot pick up the
                    // first row with a blank id.
                    tdistS = tdistS.trim();
                    if(tsidnoS.equals(stuNo) && !tsidnoS.equals("") && tdistS.equals(stuDistrict)){ notFoundBool = false; }
                }while(notFoundBool && ingpaRS.next());
                if(!notFoundBool){
                    // Both branches read the same columns for each GPA type, so semeTypeS does not
                    // change the value returned.
                    if(semeTypeS.equals("6") || semeTypeS.equals("9")){
                        if(currGpaTypeS.equals("AB")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaalpcd");
                              }catch(Exception getabfldfltex){ System.out.println("exception getabfldfltex is:  " + getabfldfltex); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("NB")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpanumcd");
                              }catch(Exception getnbfldfltex){ System.out.println("exception getnbfldfltex is:  " + getnbfldfltex); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("AL")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaadjalpcd");
                              }catch(Exception getalfldfltex){ System.out.println("exception getalfldfltex is:  " + getalfldfltex); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("NL")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaadjnumcd");
                              }catch(Exception getnlfldfltex){ System.out.println("exception getnlfldfltex is:  " + getnlfldfltex); w_gpa = 0.0f; }
                        }
                    }else{
                        if(currGpaTypeS.equals("AB")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaalpcd");
                              }catch(Exception getabfldfltex2){ System.out.println("exception getabfldfltex2 is:  " + getabfldfltex2); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("NB")){
                            try
                              {
                              	w_gpa = ingpaRS.getFloat("gpgpanumcd");
                              }catch(Exception getnbfldfltex2){ System.out.println("exception getnbfldfltex2 is:  " + getnbfldfltex2); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("AL")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaadjalpcd");
                              }catch(Exception getalfldfltex3){ System.out.println("exception getalfldfltex3 is:  " + getalfldfltex3); w_gpa = 0.0f; }
                        }else if(currGpaTypeS.equals("NL")){
                            try
                              {
                                w_gpa = ingpaRS.getFloat("gpgpaadjnumcd");
                              }catch(Exception getnlfldfltex4){ System.out.println("exception getnlfldfltex4 is:  " + getnlfldfltex4); w_gpa = 0.0f; }
                        }
                    }
                }
            }
          }catch(Exception getgpaerr){ System.out.println("exception getgpaerr is:  " + getgpaerr); }

          // Float text like "3.5" is padded to "3.50000" and then cut to "3.50". A value printed
          // in exponent form, such as "1.0E-4", keeps its decimal point, so the two digits after
          // it ("0E") are used as they stand.
          newgpaS = "";
          newgpaS += w_gpa;
          newgpaS = padOut(newgpaS);
          decPosI = newgpaS.indexOf(".", 0);
          remS = newgpaS.substring(decPosI + 1, newgpaS.length());
          if(remS == null){ remS = ""; }
          // Keeps exactly two digits after the decimal point. Extra digits are truncated, not
          // rounded, so "2.679" becomes "2.67".
          if(remS.length() > 2){ remS = remS.substring(0, 2); } else if(remS.length() < 2){ do{ remS += "0"; }while(remS.length() < 2); }
          newgpaS = newgpaS.substring(0, decPosI + 1) + remS;

        return newgpaS;
      }

    /**
     * Pads a number string so it has at least four digits after the decimal point: "3" gives
     * "3.0000" and "3.5" gives "3.50000". Three or more existing decimals are left alone. Null is
     * returned as null and "" as "".
     */
    String padOut(String swtmpString)
      {
        String returnS = "";
        int decimalIndex = 0;

        if(swtmpString != null){
            if(swtmpString.equals("")){ return ""; }
            swtmpString = swtmpString.trim();
            decimalIndex = swtmpString.indexOf(".");
            if(decimalIndex < 0){
                // NO DECIMAL YET
                swtmpString += ".0000";
            }else{
                // These tests run in order and each one checks the length left by the one before
                // it, so at most one of them adds zeros.
                if(swtmpString.length() == (decimalIndex + 3)){ swtmpString += "00"; }
                if(swtmpString.length() == (decimalIndex + 2)){ swtmpString += "000"; }
                if(swtmpString.length() == (decimalIndex + 1)){ swtmpString += "0000"; }
            }
        }
        returnS = swtmpString;
        return returnS;
      }

    /**
     * Builds a sorted list of teams for the year, district and school list. Each entry is a
     * 7-element Vector: team, section, course, grade, teacher, school, comments. If any input is
     * blank, an empty Vector is returned. When getTeamedOnlyBool is false, only untitled (blank
     * team) rows match, and the loops below skip blank teams, so the result is empty.
     */
    Vector getTeams(String inyrS, String indistS, String inschnumS, boolean getTeamedOnlyBool)
      {
        Vector getteamV = new Vector(1, 1);
        boolean includeBool = true;
        String inlistS = "";

        try
          {
            if(inyrS == null){ inyrS = ""; }
            inyrS = inyrS.trim();
            if(indistS == null){ indistS = ""; }
            indistS = indistS.trim();
            if(inschnumS == null){ inschnumS = ""; }
            inschnumS = inschnumS.trim();
            if(!inyrS.equals("") && !indistS.equals("") && !inschnumS.equals("")){
                // The school argument may hold several schools, so each one is bound as its own
                // placeholder instead of pasting the list into the SQL.
                Vector schoolsV = splitSchoolList(inschnumS);
                String schMarksS = "";
                for(int sI = 0; sI < schoolsV.size(); sI++){
                    // For 3 schools this gives "?,?,?". The school values are bound from parameter
                    // 3 on, after year and district.
                    schMarksS += (sI == 0) ? "?" : ",?";
                }
                String tsqlS = "select case when reteam is null then '' else reteam end as reteam, resection,recourse,regrade,reteacher,reschool, case when recomments is null then '' else btrim(recomments) end as recomments from resource where reyear=? and redistrict=? and reschool in (" + schMarksS + ") ";
                if(getTeamedOnlyBool){
                    tsqlS += "and (reteam is not null and reteam <> '') ";
                }else{
                    tsqlS += "and (reteam is null or reteam = '') ";
                }
                tsqlS += "order by reschool,reteam";
                // When comments are shown, each distinct comment of a team counts as its own
                // entry, so the rows are ordered by comment as well.
                if(showCommsBool){ tsqlS += ",recomments"; }
                PreparedStatement tPS = dl.prepareStatement(tsqlS, false);

                tPS.setString(1, inyrS);
                tPS.setString(2, indistS);
                for(int sI = 0; sI < schoolsV.size(); sI++){
                    tPS.setString(3 + sI, schoolsV.elementAt(sI).toString());
                }
                ResultSet tRS = tPS.executeQuery();

                inlistS = "";
                String lastteamS = "";
                String lastschoolS = "";
                String lastcommentsS = "";

                if(tRS != null && tRS.first()){
                    Vector existV = new Vector(1, 1);
                    do{
                    String teamS = tRS.getString("reteam");
                    String sectS = tRS.getString("resection");
                    String courseS = tRS.getString("recourse");
                    String gdS = tRS.getString("regrade");
                    String teaS = tRS.getString("reteacher");
                    String teamschoolS = tRS.getString("reschool");
                    String commentsS = tRS.getString("recomments");
                    if(commentsS == null){ commentsS = ""; }
                    commentsS = commentsS.trim();

                    if(teamS == null){ teamS = ""; }
                    teamS = teamS.trim();
                    if(sectS == null){ sectS = ""; }
                    sectS = sectS.trim();
                    if(courseS == null){ courseS = ""; }
                    courseS = courseS.trim();
                    if(teamschoolS == null){ teamschoolS = ""; }
                    teamschoolS = teamschoolS.trim();
                    if(gdS == null){ gdS = ""; }
                    gdS = gdS.trim();
                    // One-digit grades get a leading zero so "5" and "05" compare alike. For
                    // example, "5" becomes "05".
                    if(!gdS.equals("")){
                        if(gdS.length() < 2){
                            do{
                                gdS = "0" + gdS;
                            }while(gdS.length() < 2);
                        }
                    }

                    includeBool = testCourseForTGroup(teamschoolS, courseS, gdS);

                    if(includeBool){
                        if(teaS == null){ teaS = ""; }
                        teaS = teaS.trim();

                        // Resource rows with a blank team, course, grade, teacher or school are
                        // dropped, both from the list and from inlistS.
                        if(!teamS.equals("") && !courseS.equals("") && !gdS.equals("") && !teaS.equals("") && !teamschoolS.equals("")){

                            // existV holds school+team, plus the comments when they are shown. It
                            // keeps the first row for each key, so section, course and teacher
                            // come from that row.
                            if((!showCommsBool && !existV.contains(teamschoolS + teamS)) || (showCommsBool && !existV.contains(teamschoolS + teamS + commentsS))){
                                Vector tV = new Vector(1, 1);
                                tV.addElement(teamS);
                                tV.addElement(sectS);
                                tV.addElement(courseS);
                                tV.addElement(gdS);
                                tV.addElement(teaS);
                                tV.addElement(teamschoolS);
                                tV.addElement(commentsS);

                                getteamV.addElement(tV);
                                tV = null;

                                // Store the same key that the check above looks for.
                                existV.add(showCommsBool ? teamschoolS + teamS + commentsS : teamschoolS + teamS);
                            }
                            // Adds the team to the exclusion list whenever the team, school or
                            // shown comment changes from the last row. A team can appear more than
                            // once in inlistS, which the NOT IN clause allows.
                            if(!(teamS.equals(lastteamS)) || !(teamschoolS.equals(lastschoolS)) ||
                              (showCommsBool && !commentsS.equals(lastcommentsS)) ||
                              (showCommsBool && teamS.equals(lastteamS) && !commentsS.equals(lastcommentsS))){
                                // Quotes in team names are doubled for the SQL literal list.
                                if(!inlistS.equals("")){
                                    inlistS += ",\'" + teamS.replace("'", "''") + "\'";
                                }else{
                                    inlistS = "\'" + teamS.replace("'", "''") + "\'";
                                }
                            }

                            lastteamS = teamS;
                            lastschoolS = teamschoolS;
                            lastcommentsS = commentsS;
                        }

                    }    // End if include check for grade/course

                    }while(tRS.next());
                }

                // THEN GET TEAM NUMBERS ASSIGNED IN THE STUDENT RECORD THAT MAY NOT BE IN THE RESOURCE RECORDS.
                String tsql2S = "select distinct stteam,stschool from stu0001 where styear=? and stdistrict=? and stschool in (" + schMarksS + ") ";
                if(getTeamedOnlyBool){
                    tsql2S += "and (stteam is not null and stteam <> '') ";
                    // inlistS is built from quoted values, not placeholders. Single quotes are
                    // doubled so a team name stays one SQL literal.
                    if(!inlistS.equals("")){ tsql2S += "and stteam not in (" + inlistS + ") "; }
                }else{
                    tsql2S += "and (stteam is null or stteam = '') ";
                }
                tsql2S += "order by stschool,stteam";
                PreparedStatement t2PS = dl.prepareStatement(tsql2S, false);
                t2PS.setString(1, inyrS);
                t2PS.setString(2, indistS);
                for(int sI = 0; sI < schoolsV.size(); sI++){
                    t2PS.setString(3 + sI, schoolsV.elementAt(sI).toString());
                }
                System.out.println("METHOD \'getTeams\' query is:  " + t2PS.toString());
                tRS = null;
                tRS = t2PS.executeQuery();
                lastteamS = "";
                if(tRS != null && tRS.first()){
                    do{
                    String teamS = tRS.getString("stteam");
                    if(teamS == null){ teamS = ""; }
                    teamS = teamS.trim();
                    String teamschS = tRS.getString("stschool");
                    if(teamschS == null){ teamschS = ""; }
                    teamschS = teamschS.trim();
                    if(!teamS.equals("")){
                        Vector tV = new Vector(1, 1);
                        tV.addElement(teamS);
                        tV.addElement("");
                        tV.addElement("");
                        tV.addElement("");
                        tV.addElement("");
                        tV.addElement(teamschS);
                        tV.addElement("");

                        getteamV.addElement(tV);
                        tV = null;
                    }
                    }while(tRS.next());
                }

                // Entries are sorted by team name, which is column 0, so both sources end up
                // merged in team order.
                getteamV = sortvector(getteamV, 0);

            }    // End if something in in-vars.

          }catch(Exception getteamerr){ System.out.println("in method \'getTeams\', exception getteamerr is:  " + getteamerr.toString());
            // Any failure shows a dialog and returns whatever entries were collected so far, which
            // may be an empty list.
            myDialog = new showDialog(getContentPane(), "Problem found while trying to store existing teams.\n\n" + "ERROR:\n\n" + getteamerr.toString(), true); }

        return getteamV;
      }

    // Splits a comma separated school list (plain or single quoted values) into its values.
    private Vector splitSchoolList(String inS)
      {
        Vector outV = new Vector(1, 1);
        // Each piece may be a bare value or a quoted one like 'A''B'. Empty pieces are dropped, so
        // "'',1" yields only "1".
        String[] partsA = inS.split(",");
        for(int pI = 0; pI < partsA.length; pI++){
            String pS = partsA[pI].trim();
            if(pS.length() >= 2 && pS.startsWith("'") && pS.endsWith("'")){
                pS = pS.substring(1, pS.length() - 1).replace("''", "'");
            }
            if(!pS.equals("")){ outV.addElement(pS); }
        }
        return outV;
      }

    /**
     * Builds a quoted, comma-separated list of codes from the "sped1" manual lines. A code is
     * included when it starts with "OL" and its line contains "Op3". If nothing is found, a dialog
     * is shown and "" is returned.
     */
    String getOptionCodes()
      {
        String optcdlistS = "";
        
        try
          {
            manReader mr = new manReader();
            Vector codesV = mr.getVector("sped1");
            if(codesV == null){ codesV = new Vector(1, 1); }
            mr = null;
            
            for(int cI = 0; cI < codesV.size(); cI++){
                String lineS = codesV.elementAt(cI).toString();
                if(lineS == null){ lineS = ""; }
                lineS = lineS.trim();
                if(!lineS.equals("")){
                
                    // The code is the first word of the line.
                    String codeS = lineS;
                    if(lineS.indexOf(" ", 0) > -1){
                        codeS = lineS.substring(0, lineS.indexOf(" ", 0));
                        codeS = codeS.trim();
                    }
                
                    // "Op3" is looked for anywhere in the line, not only in the code word.
                    if(codeS.startsWith("OL") && lineS.contains("Op3")){
                        if(!optcdlistS.equals("")){
                            optcdlistS += ",\'" + codeS + "\'";
                        }else{
                            optcdlistS = "\'" + codeS + "\'";
                        }
                    }
                
                }
            }
          }catch(Exception getocodes){ getocodes.printStackTrace(); }
        
        if(optcdlistS == null){ optcdlistS = ""; }
        optcdlistS = optcdlistS.trim();
        
        if(optcdlistS.equals("")){
            showDialog sd = new showDialog(getContentPane(), "No option codes were found in the manual.\n" +
                "The program can not filter the students\n" +
                "using their option codes.", true);
            sd = null;
        }
        
        return optcdlistS;
      }

    /**
     * Table model for the team selection table. Column 0 holds the checkbox Boolean and column 1
     * the team name. The row and column counts are fixed when the model is built, so the data
     * Vector must not shrink afterwards.
     */
    class scSeatsAuditTeamSelModel extends AbstractTableModel
      {
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;

        public scSeatsAuditTeamSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
          {
              obj = dataSource;
              h = headers;
              numRowsI = numTableRows;
              numColsI = numTableCols;
          }

        public boolean isCellEditable(int row, int col)
          {
            return false;
          }

        public int getRowCount()
          {
            return numRowsI;
          }

        public int getColumnCount()
          {
            return numColsI;
          }

        public Object getValueAt(int row, int col)
          {
            return ((Vector)obj.elementAt(row)).elementAt(col);
          }

        public void setValueAt(Object tblObj, int myRowI, int myColI)
          {
            try
              {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if(tmpObj != null){
                    tmpS = tmpObj.toString();
                }else{
                    tmpS = "";
                }

                if(tmpS == null){ tmpS = ""; }
                tmpS = tmpS.trim();

                // Only the exact text "true" checks the box. Null, blank or any other value stores
                // Boolean false.
                if(myColI == 0){
                    // THIS IS THE PLACE WHERE WE HAVE TO CONVERT THE OBJECT'S VALUE TO BOOLEAN TO DISPLAY A CHECKBOX.
                    if(!tmpS.equals("true")){ tmpS = "false"; }
                    if(tmpS.equals("false")){
                        tmpObj = new Boolean(false);
                    }else{
                        tmpObj = new Boolean(true);
                    }
                }

                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try { this.fireTableCellUpdated(myRowI, myColI); } catch(Exception e){ System.out.println(e); System.out.println("ERROR in the \'setValueAt\' table method MODEL during table cell update, exception e is:  " + e.toString()); e.printStackTrace(); }
              }catch(Exception setValueEx){ System.out.println("ERROR in the \'setValueAt\' CLASS PERIOD TABLE MODEL, exception setValueEx is:  " + setValueEx.toString());
                setValueEx.printStackTrace(); }
          }

        public Class getColumnClass(int col)
          {
            Class returnClass = String.class;

            // Declaring column 0 as Boolean makes JTable draw it as a checkbox.
            if(col == 0){ returnClass = Boolean.class; }

            return returnClass;
          }

        public String getColumnName(int col)
          {
            return h.elementAt(col).toString();
          }

      }

    /**
     * Read-only display model. All columns are shown as strings, and setValueAt stores the object
     * without converting it.
     */
    class scSeatsAuditTeamDispModel extends AbstractTableModel
      {
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;

        public scSeatsAuditTeamDispModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
          {
              obj = dataSource;
              h = headers;
              numRowsI = numTableRows;
              numColsI = numTableCols;
          }

        public boolean isCellEditable(int row, int col)
          {
            return false;
          }

        public int getRowCount()
          {
            return numRowsI;
          }

        public int getColumnCount()
          {
            return numColsI;
          }

        public Object getValueAt(int row, int col)
          {
            return ((Vector)obj.elementAt(row)).elementAt(col);
          }

        public void setValueAt(Object tblObj, int myRowI, int myColI)
          {
            try
              {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if(tmpObj != null){
                    tmpS = tmpObj.toString();
                }else{
                    tmpS = "";
                }

                if(tmpS == null){ tmpS = ""; }
                tmpS = tmpS.trim();

                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try { this.fireTableCellUpdated(myRowI, myColI); } catch(Exception e){ System.out.println(e); System.out.println("ERROR in the \'setValueAt\' table method MODEL during table cell update, exception e is:  " + e.toString()); e.printStackTrace(); }
              }catch(Exception setValueEx){ System.out.println("ERROR in the \'setValueAt\' table method MODEL, exception setValueEx is:  " + setValueEx.toString());
                setValueEx.printStackTrace(); }
          }

        public Class getColumnClass(int col)
          {
            Class returnClass = String.class;

            return returnClass;
          }

        public String getColumnName(int col)
          {
            return h.elementAt(col).toString();
          }

      }

    //////////////////////////////////////////////////////
    //		METHOD 'REFRESHTEAMCONTROLS' -- REFRESH THE 'USE TEAMS' BUTTON AND 'TEAM SELECTION' TABLE
    //	WHEN THE USER CHANGES THE YEAR / DISTRICT / SCHOOL WHILE THE 'SETUP' DIALOG WINDOW IS OPEN.
    //
    //////////////////////////////////////////////////////
    void refreshTeamControls(String inyrS, String indistS, String inschS, JPanel inPanel)
      {

        try
          {
            String lastteamS = "";

            teamsV = getTeams(inyrS, indistS, inschS, true);

            if(teamsV != null && teamsV.size() >= 1){
                inPanel.setVisible(true);
                String teamhelpS = "  PROCESS TEAMS:  Select this option to process \'teams\',\n" +
                "  then select teams in the table below to process.\n  Selected teams, and records with no team will be\n" +
                "  audited if \'Process Teams\' is selected.  Unselect\n  \'Process Teams\' if you wish to audit all courses\n  whether the course is assigned to a team, or not\n  assigned to a team.";
                JTextArea teamhelpTA = new JTextArea(teamhelpS);
                teamhelpTA.setEditable(false);
                teamhelpTA.setBackground(panelbg);
                teamhelpTA.setForeground(Color.yellow);
                teamButtonPanel.add(showTeamsRB, BorderLayout.NORTH);
                teamButtonPanel.add(teamhelpTA, BorderLayout.CENTER);
                showTeamsRB.setVisible(true);
                showTeamsRB.setSelected(useTeamsBool);
                setupDial.setSize(new Dimension(setupWidthWithTeamsI, setupHeightWithTeamsI));
                teamSelTblPanel.setPreferredSize(new Dimension(setupDial.getWidth() - 50, teamSelTblHeightI));
                // ADD TABLE AND UPDATE TABLE DATA.
                Vector tmpteamsV = new Vector(1, 1);
                lastteamS = "";
                // The table gets one unchecked row per team name. This relies on teamsV being
                // sorted by name, because only consecutive repeats are skipped.
                for(int hI = 0; hI < teamsV.size(); hI++){
                    Vector cV = (Vector)teamsV.elementAt(hI);
                    String tnameS = cV.elementAt(0).toString();

                    if(tnameS == null){ tnameS = ""; }
                    tnameS = tnameS.trim();

                    if(!tnameS.equals("") && !tnameS.equals(lastteamS)){
                        cV = new Vector(1, 1);
                        cV.addElement(new Boolean(false));
                        cV.addElement(tnameS);
                        tmpteamsV.addElement(cV);
                        cV = null;
                        lastteamS = tnameS;
                    }
                }

                showSetupsTeamTable(setupDial, tmpteamsV, teamsSelHeaderV);

                try { inPanel.add(teamButtonPanel, BorderLayout.NORTH); } catch(Exception e){ }
                try { inPanel.add(teamSelTblPanel, BorderLayout.CENTER); } catch(Exception e){ }

            }else{
                try
                  {
                    // CLEAR THE TABLE.
                    for(int tI = 0; tI < teamsSelTbl.getModel().getRowCount(); tI++){
                        // Unchecking every row keeps a team selected for an earlier school from
                        // carrying over once the controls are hidden.
                        teamsSelTbl.getModel().setValueAt(new Boolean(false), tI, 0);
                    }
                    teamsSelTbl.repaint();
                  }catch(Exception removselteams1){ System.out.println("exception removselteams1 is:  " + removselteams1.toString()); }
                showTeamsRB.setVisible(false);
                showTeamsRB.setSelected(false);
                useTeamsBool = false;
                try { inPanel.remove(teamButtonPanel); } catch(Exception e){ }
                try { inPanel.remove(teamSelTblPanel); } catch(Exception e){ }
                inPanel.setVisible(false);
                setupDial.setSize(new Dimension(setupWidthNoTeamsI, setupHeightNoTeamsI));
            }


          }catch(Exception refteamcont){ System.out.println("in method \'refreshTeamControls\', exception refteamcont is:  " + refteamcont.toString()); }

        // Revalidation is needed after adding or removing panels, so the new layout is applied
        // while the dialog is open.
        try { inPanel.repaint(); inPanel.revalidate(); } catch(Exception e) { }
        try { setupDial.repaint(); } catch(Exception e){ }

      }

    /**      <BR>
     *
     *  This method creates a list of selected teams, in an 'in list' format, query-ready !!
     */
    String createSelTeamInList(String selschnumS) {

        // Result is a comma-separated list of single-quoted team names ready for an sql "in (...)"
        // clause. It stays empty unless teams are in use and the team table has rows.
        String retS = "";
        if (useTeamsBool && teamDispTbl != null && teamDispTbl.getModel().getRowCount() > 0) {

             try {

                  // More than one comma-separated school blanks the parameter; a single school
                  // only loses its quotes. The team list built below is the same either way.
                  StringTokenizer stok = new StringTokenizer(selschnumS, ",");
                  if (stok.countTokens() > 1) selschnumS = "";
                  else selschnumS = selschnumS.replaceAll("'", "");

                  // Column 0 of each team table row holds the team name. Blank names are skipped,
                  // so the list never has an empty '' entry.
                  for (int tI = 0; tI < teamDispTbl.getModel().getRowCount(); tI++) {

                       String tnameS = teamDispTbl.getModel().getValueAt(tI, 0).toString();
                       if (tnameS == null) tnameS = "";
                       tnameS = tnameS.trim();

                       if (!tnameS.equals("")) {
                            // A leading comma is added only after the first name, e.g. A then B
                            // gives 'A','B'.
                            if (!retS.equals("")) retS += "," + "'" +tnameS+ "'";
                            else retS = "'" +tnameS+ "'";
                       }
                  }


             }
             catch (Exception parseteamtbl) {
                  // On any failure the names gathered so far are still returned.
                  System.out.println("in method 'createSelTeamInList', exceptionparseteamtbl is:  "+ parseteamtbl.toString());
                  System.out.println("was trying to get team names from table 'teamDispTbl' to create an sql 'inlist'");
             }
        }

        if (retS == null) retS = "";
        retS = retS.trim();

        return retS;
    }

    /**      <BR>
     *
     *  This method creates a vector of courses based on courses/gd's having teams assigned to them !!
     */
    Vector createTeamedCourseVector() {

        // Each element is course name plus grade joined with no separator, e.g. course "ENG" grade
        // "07" gives "ENG07". Duplicates are never added.
        Vector retV = new Vector(1, 1);

        // With no team list loaded the result is always empty, even if the table has rows.
        if (teamsV != null && teamsV.size() > 0) {

             try {

                  if (teamDispTbl != null && teamDispTbl.getModel().getRowCount() > 0) {

                       for (int dI = 0; dI < teamDispTbl.getModel().getRowCount(); dI++) {

                            String teamSelNameS = teamDispTbl.getModel().getValueAt(dI, 0).toString();
                            if (teamSelNameS == null) teamSelNameS = "";
                            teamSelNameS = teamSelNameS.trim();

                            if (!teamSelNameS.equals("")) {

                                 // A selected name is matched against every entry in teamsV. In
                                 // each entry, element 0 is the team name, element 2 the course
                                 // and element 3 the grade.
                                 for (int tI = 0; tI < teamsV.size(); tI++) {

                                      String teamListNameS = ((Vector)teamsV.elementAt(tI)).elementAt(0).toString();
                                      if (teamListNameS == null) teamListNameS = "";
                                      teamListNameS = teamListNameS.trim();

                                      if (teamSelNameS.equals(teamListNameS)) {

                                           String tS = ((Vector)teamsV.elementAt(tI)).elementAt(2).toString();
                                           if (tS == null) tS = "";
                                           tS = tS.trim();

                                           String tgdS = ((Vector)teamsV.elementAt(tI)).elementAt(3).toString();
                                           if (tgdS == null) tgdS = "";
                                           tgdS = tgdS.trim();

                                           // Entries with an empty course or grade are dropped,
                                           // because their joined key could not be told apart from
                                           // another course's key.
                                           if (!retV.contains(tS + tgdS) && !tS.equals("") && !tgdS.equals("")) {
                                                retV.addElement(tS + tgdS);
                                           }

                                      }
                                 }
                            }
                       }
                  }


             }
             catch (Exception parseteamtbl) {
                  System.out.println("in method 'createTeamedCourseVector', exceptionparseteamtbl is:  "+ parseteamtbl.toString());
                  System.out.println("was trying to create a vector of courses based on courses with teams assigned in the master schedule");
             }
        }

        return retV;
    }

    /**      <BR>
     *
     *  This method creates a vector of courses based on courses/gd's that have no teams assigned to them !!
     */
    Vector createNONTeamedCourseVector() {

        // Each element is course name plus two-digit grade, e.g. "ENG07". It lists courses that no
        // team entry covers at that grade.
        Vector retV = new Vector(1, 1);

        try {

             // The result is always empty when there are no course rows or no team entries. A
             // course counts as non-teamed only against a loaded team list.
             if (coursesRS != null && coursesRS.first() && teamsV != null && teamsV.size() > 0) {

                  boolean isinTeamsBool;
                  do {

                       isinTeamsBool = false;

                       String crsnameS = coursesRS.getString("cocorlocal");
                       String crsgdS = coursesRS.getString("cogdfrom");

                       if (crsnameS == null) crsnameS = "";
                       crsnameS = crsnameS.trim();

                       if (!crsnameS.equals("")) {

                            if (crsgdS == null) crsgdS = "";
                            crsgdS = crsgdS.trim();

                            // One-digit grades get a leading zero, e.g. "7" becomes "07", so keys
                            // match the two-digit form used elsewhere.
                            if (!crsgdS.equals("") && crsgdS.length() < 2) {

                                 do {
                                      crsgdS = "0"+ crsgdS;
                                 }

                                 while (crsgdS.length() < 2);
                            }

                            for (int tI = 0; tI < teamsV.size(); tI++) {

                                 String tcrsS = ((Vector)teamsV.elementAt(tI)).elementAt(2).toString();
                                 if (tcrsS == null) tcrsS = "";
                                 tcrsS = tcrsS.trim();

                                 if (tcrsS.equals(crsnameS)) {

                                      String tgdS = ((Vector)teamsV.elementAt(tI)).elementAt(3).toString();

                                      // Grades are compared as numbers, so a team grade "7"
                                      // matches a course grade "07". A grade that is not a number
                                      // throws and ends the whole scan. The courses collected
                                      // before it are still returned.
                                      if (Integer.parseInt(tgdS) == Integer.parseInt(crsgdS)) {
                                           isinTeamsBool = true;
                                           break;
                                      }
                                 }
                            }
                       }

                       // Rows with an empty course name or grade are never added. Repeated
                       // course/grade rows from the result set are added only once.
                       if (!isinTeamsBool && !retV.contains(crsnameS + crsgdS) && !crsnameS.equals("") && !crsgdS.equals("")) {
                            retV.addElement(crsnameS + crsgdS);
                       }

                  }

                  while (coursesRS.next());
             }


        }
        catch (Exception createnonteam) {
             System.out.println("in method 'createNONTeamedCourseVector', exceptioncreatenonteam is:  "+ createnonteam.toString());
             System.out.println("was trying to create a vector of courses with no team name assigned to them in the master schedule");
        }

        return retV;
    }

    /**      <BR>
     *
     *  This method gets lowest gd and highest gd the given school accepts !!
     *
     *  @param tmpdistS school district of the school you want to get the grade range switches for
     *  @param tmpschS  school number of the school you want to get the grade range switches for
     *
     *  @return vector holding the gd range from value (lower gd) and the gd range thru value (higher gd),
     *          "05" and "12" when none are found
     */
    Vector getSchGdRange(String tmpdistS, String tmpschS) {

        // The returned vector always has exactly two elements: the lowest grade at index 0 and the
        // highest at index 1.
        Vector gdV = new Vector(1, 1);

        try {

             String tmpgdfromS = "";
             String tmpgdtoS = "";

             if (tmpschS == null) tmpschS = "";
             tmpschS = tmpschS.trim();

             if (tmpdistS == null) tmpdistS = "";
             tmpdistS = tmpdistS.trim();

             StringTokenizer stok = new StringTokenizer(tmpschS, ",");
             // Switches are read only for a single school. A comma-separated list of schools falls
             // through to the defaults "05" and "12".
             if (stok.countTokens() == 1) {

                  ResultSet gRS = fetchSwitches2("04", schoolYearS, tmpdistS, tmpschS);

                  if (gRS != null && gRS.first()) {

                       // The lower bound comes from the first switch row and the upper bound from
                       // the last row, so the row order of the result sets the range.
                       tmpgdfromS = gRS.getString("swrcgdfrom");
                       gRS.last();
                       tmpgdtoS = gRS.getString("swrcgdthru");
                  }

                  gRS = null;
             }

             if (tmpgdfromS == null) tmpgdfromS = "";
             tmpgdfromS = tmpgdfromS.trim();

             // Each bound defaults on its own, so a found lower grade can pair with the default
             // upper "12".
             if (tmpgdfromS.equals("")) tmpgdfromS = "05";

             if (tmpgdtoS == null) tmpgdtoS = "";
             tmpgdtoS = tmpgdtoS.trim();

             if (tmpgdtoS.equals("")) tmpgdtoS = "12";

             gdV = new Vector(1, 1);
             gdV.addElement(tmpgdfromS);
             gdV.addElement(tmpgdtoS);
        }
        catch (Exception getschgds) {
             getschgds.printStackTrace();
        }

        if (gdV == null) gdV = new Vector(1, 1);
        // The defaults are restored if an exception left the vector short.
        if (gdV.size() < 2) {
             gdV = new Vector(1, 1);
             gdV.addElement("05");
             gdV.addElement("12");
        }

        return gdV;
    }

    /**      <BR>
     *
     *  This method displays a warning to the user if a student who's scheduled
     *  to a master schedule section has a team name that is different
     *  from the team name assigned to the master schedule section !!
     */
    void testShowTeamWarning(ResultSet tmschedRS, String insectionS, String instuTeamS, Container inpane, String inyrS, String indistS, String inschnumS, String instulnameS, String instufnameS, String insidnoS) {

        try {

             if (instuTeamS == null) instuTeamS = "";
             instuTeamS = instuTeamS.trim();

             if (insectionS == null) insectionS = "";
             insectionS = insectionS.trim();


             if (inyrS == null) inyrS = "";
             inyrS = inyrS.trim();

             if (indistS == null) indistS = "";
             indistS = indistS.trim();

             if (inschnumS == null) inschnumS = "";
             inschnumS = inschnumS.trim();


             if (instulnameS == null) instulnameS = "";
             instulnameS = instulnameS.trim();

             if (instufnameS == null) instufnameS = "";
             instufnameS = instufnameS.trim();

             // No warning is possible unless the student's team, section, year, district and
             // school number are all non-blank and the schedule has rows.
             if (tmschedRS != null && tmschedRS.first() && !instuTeamS.equals("") && !insectionS.equals("") && !inyrS.equals("") && !indistS.equals("") && !inschnumS.equals("")) {

                  do {

                       String rsectionS = tmschedRS.getString("resection");
                       if (rsectionS == null) rsectionS = "";
                       rsectionS = rsectionS.trim();


                       // Only the first row whose section matches is checked. The method returns
                       // there whether or not a warning was shown.
                       if (rsectionS.equals(insectionS)) {

                            String rteamS = tmschedRS.getString("reteam");
                            if (rteamS == null) rteamS = "";
                            rteamS = rteamS.trim();

                            // A section with no team never warns. Only a non-blank team that
                            // differs from the student's does.
                            if (!rteamS.equals("") && !rteamS.equals(instuTeamS)) {

                                 new showDialog(inpane, "WARNING:  This student is scheduled to a master\n"
                                                +"schedule section with a different team name than\n"
                                                +"the student's team name:\n\n"

                                                +"Sidno:  "+ insidnoS +"\n"
                                                +"Student's name:  "+ instulnameS +", "+ instufnameS +"\n"
                                                +"Student's team:  "+ instuTeamS +"\n\n"

                                                +"Section number:  "+ insectionS +"\n"
                                                +"Section's team:  "+ rteamS, true);
                            }

                            return;
                       }

                  }

                  while (tmschedRS.next());
             }


        }
        catch (Exception showteamwarn) {
             showteamwarn.printStackTrace();
        }
    }

    /**      <BR>
     *
     *  This method builds the school in list from user's selected school(s) in the 'setupschT' textfield !!
     */
    String buildSelSchoolInListFromTF() {

        // Result is a quoted, comma-separated school list for an sql "in (...)" clause, e.g. text
        // "12, 34" gives '12','34'. Empty text gives "".
        String schlistS = "";

        try {

             String schoolsS = setupschT.getText();

             if (schoolsS == null) schoolsS = "";
             schoolsS = schoolsS.trim();

             StringTokenizer stok = new StringTokenizer(schoolsS, ",");
             while (stok.hasMoreTokens()) {

                  String schnumS = stok.nextToken();
                  if (schnumS == null) schnumS = "";
                  // quotes are doubled so typed text stays inside the sql literal
                  schnumS = schnumS.trim().replace("'", "''");

                  if (!schnumS.equals("")) {

                       // Blank entries between commas are skipped, so ",," adds nothing.
                       if (!schlistS.equals("")) schlistS += "," + "'" +schnumS+ "'";
                       else schlistS = "'" +schnumS+ "'";
                  }
             }
        }
        catch (Exception bschlist) {
             bschlist.printStackTrace();
        }

        return schlistS;
    }

    /**      <BR>
     *
     *  This method builds a group list from the given vector of groups !!
     *
     *  @param groupsV vector of groups to use to build the grouplistS
     */
    String buildGroupListFromVector(Vector groupsV) {

        // Result is a quoted, comma-separated group list for an sql "in (...)" clause. A null or
        // empty vector gives "".
        String grplistS = "";

        try {

             if (groupsV != null) {

                  for (int gI = 0; gI < groupsV.size(); gI++) {

                       String grpS = groupsV.elementAt(gI).toString();
                       if (grpS == null) grpS = "";
                       // quotes are doubled so the group stays inside the sql literal
                       grpS = grpS.trim().replace("'", "''");

                       if (!grpS.equals("")) {

                            if (!grplistS.equals("")) grplistS += "," + "'" +grpS+ "'";
                            else grplistS = "'" +grpS+ "'";
                       }
                  }
             }
        }
        catch (Exception bgrps) {
             bgrps.printStackTrace();
             // On failure nothing partial is returned, so the caller sees the same result as for
             // no groups.
             grplistS = "";
        }

        return grplistS;
    }

    /**      <BR>
     *
     *  This method tests the given course for a legitimate group (if user has
     *  selected to use groups) !!
     *
     *  @return boolean value
     */
    boolean testCourseForTGroup(String schnumS, String courseS, String gdS) {

        // The default is true, so a course passes when no groups are selected or when an exception
        // occurs.
        boolean grpokBool = true;

        try {

             if (selgroupsV != null && selgroupsV.size() >= 1) {

                  // allgroupsV works as a cache: it is queried only while empty. Later calls reuse
                  // it until it is cleared.
                  if (allgroupsV == null || allgroupsV.isEmpty()) {

                       String grpslistS = buildGroupListFromVector(selgroupsV);
                       String schlistS = buildSelSchoolInListFromTF();
                       schlistS = schlistS.trim();

                       // Courses at school '700', or with a blank or null school or district, are
                       // loaded along with the selected schools. They are filtered to the selected
                       // groups only when the group list is non-empty.
                       String selS = "select distinct coschool,cocorlocal,cogdfrom,cogroup from courses where "
                                     +"(cocomm not like '%O%' or cocomm is null) and "
                                     +"(codistrict=? or codistrict = '' or codistrict is null) and "
                                     +"(coschool in ("+ schlistS +") or coschool='700' or "
                                     +"coschool is null or coschool='') ";
                       if (!grpslistS.equals("")) selS += " and cogroup in ("+ grpslistS +") ";

                       PreparedStatement ps = dl.prepareStatement(selS, false);
                       ps.setString(1, schoolDistrictS);

                       ResultSet rs = ps.executeQuery();
                       if (rs != null && rs.first()) {

                            do {

                                 String cschS = rs.getString("coschool");
                                 String crsnameS = rs.getString("cocorlocal");
                                 String cgdS = rs.getString("cogdfrom");
                                 if (cschS == null) cschS = "";
                                 cschS = cschS.trim();
                                 if (crsnameS == null) crsnameS = "";
                                 crsnameS = crsnameS.trim();
                                 if (cgdS == null) cgdS = "";
                                 cgdS = cgdS.trim();

                                 if (!cgdS.equals("")) {

                                      if (cgdS.length() < 2) cgdS = "0"+ cgdS;
                                      // Cache keys are course + two-digit grade + school, e.g.
                                      // "ENG" grade "7" at "012" gives "ENG07012".
                                      if (!allgroupsV.contains(crsnameS + cgdS + cschS)) allgroupsV.addElement(crsnameS + cgdS + cschS);
                                 }

                            }

                            while (rs.next());
                       }
                  }


                  // The grade is padded the same way as the cached keys; without it "7" would
                  // never match "07".
                  if (!gdS.equals("") && gdS.length() < 2) gdS = "0"+ gdS;
                  // A course offered at school '700' passes for every school. Otherwise it needs
                  // its own school's key. When the school itself is '700' and no '700' key exists,
                  // it fails.
                  if (!allgroupsV.contains(courseS + gdS + "700")) {

                       if (!schnumS.equals("700")) {

                            if (!allgroupsV.contains(courseS + gdS + schnumS)) {
                                 grpokBool = false;
                            }
                       }

                       else grpokBool = false;
                  }
             }
        }
        catch (Exception testgrp) {
             testgrp.printStackTrace();
        }

        return grpokBool;
    }

    /**      <BR>
     *
     *  This method hides the dialogs and clears all fields !!
     */
    void closeall() {

        // Each dialog is hidden in its own try, so a failure on one does not stop the others or
        // the field reset below.
        try {

             try {
                  if (setupDial != null) {
                       setupDial.setVisible(false);
                       setupDial = null;
                  }
             }
             catch (Exception e) {}

             try {
                  if (infoDial != null) {
                       infoDial.setVisible(false);
                       infoDial = null;
                  }
             }
             catch (Exception e) {}

             try {
                  if (schedDial != null) {
                       schedDial.setVisible(false);
                       schedDial = null;
                  }
             }
             catch (Exception e) {}

             teamDispSP = null;
             stugdsHM = null;
             splitPane = null;
             PATH = null;
             altRecsV = null;
             userselBool = false;
             coursebyschRB = null;
             sponsorErrBool = false;
             // The flags are set back to their starting values, not just cleared, so a later run
             // of the frame begins as on first use.
             startupBool = true;
             infoChangeTo = null;
             memberChangeTo = null;
             processDialog = null;
             processPanel = null;
             processPanel2 = null;
             processLabel = null;
             busy = false;
             pbar = null;
             coursesRS = null;
             delCourseS = null;
             loadreqJR = null;
             loadschedreqJR = null;
             nomschedV = null;
             hasKP = false;
             Permit = null;
             saveSchoolS = null;
             myYearL = null;
             myYearT = null;
             myTArea = null;
             yearPanel = null;
             mainPanel = null;
             ScreenHeight = 0;
             ScreenWidth = 0;
             myDialog = null;
             pBar = null;
             sl1 = null;
             sl2 = null;
             progressFrame = null;
             master = null;
             sysData = null;
             myYearS = null;
             schoolNameS = null;
             schoolYearS = null;
             schoolNumberS = null;
             schoolDistrictS = null;
             origDistrictNumberS = null;
             Course = null;
             myId = null;
             myName = null;
             myGrade = null;
             CourseGd = null;
             infoScreen = null;
             schedScreen = null;
             pane = null;
             infoPane = null;
             schedPane = null;
             // fm is static, so clearing it here affects every instance of this class.
             fm = null;
             titleLabelL = null;
             infoTitleLabelL = null;
             infoDateLabelL = null;
             infoTimeLabelL = null;
             schedTitleLabelL = null;
             schedDateLabelL = null;
             schedTimeLabelL = null;
             southPanel = null;
             infoTitlePanel = null;
             jinfoPanel1 = null;
             infoSouthPanel = null;
             schedTitlePanel = null;
             jschedPanel1 = null;
             schedSouthPanel = null;
             createCombo = null;
             CentralQuery = null;
             yellowColor = null;
             panelbg = null;
             lightBlueColor = null;
             lightGreenColor = null;
             HeadersArrayS = null;
             infoArrayS = null;
             schedArrayS = null;
             headers = null;
             infoHeaders = null;
             schedHeaders = null;
             rows = null;
             aVector = null;
             sites = null;
             districts = null;
             rows2 = null;
             stuRowsV = null;
             HeadersArray = null;
             infoArray = null;
             schedArray = null;
             model = null;
             infoModel = null;
             schedModel = null;
             sorter = null;
             infoSorter = null;
             schedSorter = null;
             requestTable = null;
             stuTable = null;
             schedTable = null;
             title = null;
             infoTitle = null;
             schedTitle = null;
             Directory = null;
             studentSchool = null;
             studentDistrict = null;
             exceedAmount = null;
             strNewCourse = null;
             strNewTch = null;
             strNewYr = null;
             strNewPeriod = null;
             strNewRm = null;
             strNewSection = null;
             newGradeS = null;
             yearComboBox = null;
             distFromC = null;
             elementSort = 0;
             maxRow = 0;
             rowCount = 0;
             exceedT = null;
             under10Check = null;
             exceedCheck = null;
             schoolYearIndex = 0;
             seatCount = 0;
             exceedNumber = 0;
             justStarted = true;
             infoJustStarted = true;
             schedJustStarted = true;
             worryAboutExceed = false;
             worryAboutFew = false;
             objArray = null;
             TableScroll = null;
             infoTableScroll = null;
             schedTableScroll = null;
             printInfo = null;
             printTable = null;
             standardCursor = null;
             handCursor = null;
             // Both selgroupsV and allgroupsV keep their contents here, so the group cache
             // survives this reset.
             selteamnameS = null;
             stuTablePanel = null;
             schedPanel = null;
        }
        catch (Exception closeallerr) {
             System.out.println("in method 'closeall' of scSeatsAudit, exception 'closeallerr' is:  "+ closeallerr.toString());
        }
    }

    /**      <BR>
     *
     *  This method gets the version of the application !!
     *
     *  @return The version of this application
     */
    public String getVersion() {

        return "v11.13.14.1 QRS ";
    }
}
