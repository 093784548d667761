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
}
