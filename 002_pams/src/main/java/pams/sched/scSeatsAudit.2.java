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
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;

/**
 * Audit window that compares master schedule seat counts with course requests for one district,
 * school and scheduling year; the constructor finishes by opening the setup dialog in front of it.
 */
public class scSeatsAudit extends JFrame
{
      JCheckBox checkStuBlockChangeTo = new JCheckBox();
      
      Vector schgdsV = new Vector(1,1);                    // grade
      Vector selgroupsV = new Vector(1,1);
      Vector allgroupsV = new Vector(1,1);
      String optcodelistS = "";
      scTranscriptSelKeyboard skeyb = null;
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
      JRadioButton showTeamsRB = new JRadioButton("PROCESS TEAMS", useTeamsBool);
      JRadioButton showCommsRB = new JRadioButton("SHOW MASTER SCHEDULE COMMENTS", showCommsBool);
      JRadioButton inclopt3RB = new JRadioButton("INCLUDE OPTION 3 STUDENTS", inclopt3Bool);
      JRadioButton opt3onlyRB = new JRadioButton("INCLUDE ONLY OPTION 3 STUDENTS", opt3onlyBool);
      JTable teamsSelTbl = new JTable();
      JTable teamDispTbl = new JTable();
      Vector teamsSelHeaderV = new Vector(1,1);
      Vector teamsDispHeadersV = new Vector(1,1);
      
      JPanel teamSelTblPanel = new JPanel(new GridLayout(1, 1));
      JPanel teamButtonPanel = new JPanel(new BorderLayout());
      JPanel infoDisplayPanel = new JPanel(new GridLayout(2, 1));
      JScrollPane teamDispSP = new JScrollPane();
      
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
      JCheckBox  infoChangeTo = new JCheckBox();
      JCheckBox memberChangeTo = new JCheckBox();
      JFrame processDialog = null;
      boolean busy = false;
      ResultSet coursesRS = null;
      String delCourseS = "";
      String delGradeS = "";
      JRadioButton loadreqJR = new JRadioButton("Load Requests", true);
      JRadioButton loadschedreqJR = new JRadioButton("Load Scheduled Requests",false);
      Vector nomschedV = new Vector(1,1);
      boolean hasKP = false;             // is this a Key Program customer
      String Permit = "";      // Permission to use Key Program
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
      SysFile sysData = null;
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

      String HeadersArrayS = "Dst,Sch,Course,Comments,Gd,Max,Sec,Seats,Req,MS,S Avail,Team,05,06,07,08,09,10,11,12";
      String infoArrayS = "SEL,Dist,Site,Name,ID,Gd,Comments,HmRmTch,Eth,G,ECd,EDate,LCd,LDate,Cp,Rm,Sec,GPA,PGPA";
      String schedArrayS = "Sch,Course,Teacher,Gr,Cr,Semester,Period,Section,Room,C1,C2,C3,C4,Team,Comments";

      Vector headers = new Vector(1,1);
      Vector infoHeaders = new Vector(1,1);
      Vector schedHeaders = new Vector(1,1);
      Vector rows = new Vector(1,1);
      Vector rows2 = new Vector(1,1);
      Vector stuRowsV = new Vector(1,1);
      String[] HeadersArray = { "Dst","Sch","Course","Comments","Gd","Max","Sec","Seats","Req","MS","S Avail","Team","05","06","07","08","09","10","11","12" };
      String[] infoArray = {"SEL","Dist","Site","Name","ID","Gd","Comments","HmRmTch","Eth","G","ECd","EDate","LCd","LDate","Cp","Rm","Sec","GPA","PGPA"};
      String[] schedArray = {"Sch","Course","Teacher","Gr","Cr","Semester","Period","Section","Room","C1","C2","C3","C4","Team","Comments"};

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

      JDialog setupDial = new JDialog(this, "Setup", false);
      JDialog infoDial = new JDialog(this, "Student Information Breakdown", false);
      JDialog schedDial = new JDialog(this, "Pick A Course From List", false);
      JTextField setupschT = new JTextField();
      JTextField exceedT = new JTextField();
      JCheckBox under10Check = new JCheckBox();
      JCheckBox exceedCheck = new JCheckBox();

      int seatCount = 0;            // seats in master schedule
      int exceedNumber = 0;         // no of students over seat limit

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
}
