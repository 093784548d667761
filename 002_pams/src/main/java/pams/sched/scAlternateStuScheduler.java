package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scGetSchedulingYear;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Swing window for the student alternate scheduler that also implements Runnable; the fields hold
 * the selection state, the two table models and the progress-dialog widgets.
 */
public class scAlternateStuScheduler extends JFrame implements Runnable {
    private String VERSION = "11.12.14.1 MLM";
    static PamsData cpPD = null;
    DataLink dl = null;
    miscJPAMSUtils mutil = null;
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
    boolean stuschedActiveBool = false;
    JCheckBox schedsem1CB = new JCheckBox("Schedule Sem 1", false);
    JCheckBox schedsem2CB = new JCheckBox("Schedule Sem 2", false);
    JCheckBox schedsem3CB = new JCheckBox("Schedule Sem 3", false);
    JCheckBox schedsem4CB = new JCheckBox("Schedule Sem 4", false);
    JCheckBox activeCB = new JCheckBox("Active Only", true);
    JCheckBox replaceCB = new JCheckBox("Replace ONLY Selected Stus Alt Sched", false);
    JCheckBox stuAltSchedTblCBox = new JCheckBox();
    JCheckBox stuAltSchedMschedCritTblCBox = new JCheckBox();
    JCheckBox overloadCB = new JCheckBox("Allow All Overloads", true);

    Vector selectedCpsV = new Vector(1, 1);

    String Permit = "N/A";

    String schoolNumberS = "";
    String schoolDistrictS = "";
    String lognameS = "";
    String userYearS = "";
    String origSchoolS = "";
    String userasofdateS = "";
    String userGradeS = "-1";
    String userToGradeS = "12";
    String schoolNameS = "";
    String schoolYearS = "";
    String currdateS = "";
    String semmsgS = "";
    String cpmsgS = "";
    String origDistrictS = "";

    Master master = null;
    showDialog myDialog = null;
    Thread myThread = null;
    boolean debugBool = false;

    boolean hasKP = false;
    secadd thisAdd = null;
    Color panelbg = new Color(102, 153, 153);
    Color yellowColor = new Color(250, 251, 206);
    Color greenColor = new Color(204, 255, 204);
    JComboBox yearC = null;
    JComboBox schoolC = null;
    JComboBox districtC = null;
    JComboBox gradeC = null;
    JComboBox gradeToC = null;
    String toplabelS = "STUDENT ALTERNATE SCHEDULER";
    JLabel topinfoL = new JLabel(toplabelS);
    JLabel gradeLabel = new JLabel("Stu Gd From:");
    JLabel gradeToLabel = new JLabel("     Stu Gd To:");
    JTextField asofsetupT = new JTextField();
    ResultSet coursesRS = null;

    JTable stusTbl = new JTable();
    altStuSchedLoaderTblModel altSchedStuSelTblM = null;
    JPanel stuSelTablePanel = new JPanel(new GridLayout(1,1));
    JPanel mainsetupPanel = new JPanel();
    JScrollPane stuTableSP = new JScrollPane();
    int screenWidth = 0;
    int screenHeight = 0;
    Vector mystustableheadersV = new Vector(1,1);
    Vector selSidnosV = new Vector(1,1);
    TableSorter stuAltSelTblSorter = null;

    JTable mschedCritTbl = new JTable();
    Vector mymschedcrittableheadersV = new Vector(1,1);
    altStuSchedLoaderMSchedCritTblModel altSchedMschedCritTblM = null;
    JPanel mschedCritTablePanel = new JPanel(new GridLayout(1,1));
    JScrollPane mschedCritTableSP = new JScrollPane();
    TableSorter stuAltMschedCritTblSorter = null;
    JFrame critF = null;
    UIButton assignB = new UIButton("");
    JDialog processDialog = null;
    JPanel processPanel = null;
    JPanel processPanel2 = null;
    JLabel processLabel = null;
    JProgressBar pbar = null;

    /**
     * The constructor stops silently when checkSecurity() fails, leaving an empty, unconfigured
     * frame with no screen built and no DataLink.
     */
    public scAlternateStuScheduler(Master m) {
        try {
            master = m;
            if (!checkSecurity()) {
                return;
            }
            // DataLink and miscJPAMSUtils failures are only printed, so construction continues and
            // dl or mutil may still be null afterwards.
            try {
                dl = new DataLink(master);
            }
            catch (Exception setdl) {setdl.printStackTrace();}
            try {
                mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
            }
            catch (Exception setmutil) {setmutil.printStackTrace();}
            // schoolDistrictS and schoolNumberS are still at their field defaults here, so the
            // saved originals are trimmed copies of those values, never null.
            origDistrictS = schoolDistrictS;
            if (origDistrictS == null) origDistrictS = "";
            origDistrictS = origDistrictS.trim();
            origSchoolS = schoolNumberS;
            if (origSchoolS == null) origSchoolS = "";
            origSchoolS = origSchoolS.trim();
            // The closure listener is attached before the table checks, so it is present even when
            // screen creation is skipped.
            addWindowListener(new ScAlternateStuSchedulerClosure(this));
            // Both table setups must succeed; because of short-circuit evaluation the resource
            // table is not attempted when the period table fails, and then no screen is built.
            if (createaltschedprddbase() && createaltresourcesetupdbase()) {
                try {
                    GetCurrYear gc = new GetCurrYear();
                    schoolYearS = gc.getDate();
                    gc = null;
                    if (schoolYearS == null) schoolYearS = "";
                    schoolYearS = schoolYearS.trim();
                    // Keep the calendar year so it can be restored if the scheduling-year lookup
                    // throws.
                    String tyrS = schoolYearS;
                    try {
                        // The scheduling year, when available, overrides the calendar year and
                        // becomes the default user year.
                        scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());
                        schoolYearS = sy.getSchoolYear();
                        sy = null;
                    }
                    catch (Exception getyr) {
                        // On failure fall back to the calendar year rather than leaving a partial
                        // value.
                        schoolYearS = tyrS;
                        getyr.printStackTrace();
                    }
                    // Normalise again because getSchoolYear() may return null or padded text;
                    // userYearS is then always a trimmed non-null string.
                    if (schoolYearS == null) schoolYearS = "";
                    schoolYearS = schoolYearS.trim();
                    userYearS = schoolYearS;
                }
                catch (Exception getdefayrerr) {
                    getdefayrerr.printStackTrace();
                    System.out.println("in constructor of scAlternateStuScheduler.java, exception 'getdefayrerr' is:  " + getdefayrerr.toString());
                }
                // A missing school name is tolerated; schoolNameS stays empty and the screen is
                // still built.
                try {
                    schoolNameS = master.getSchoolName();
                    if (schoolNameS == null) schoolNameS = "";
                    schoolNameS = schoolNameS.trim();
                }
                catch (Exception getschnameerr) {
                    getschnameerr.printStackTrace();
                    System.out.println("in constructor of scAlternateStuScheduler.java, exception 'getschnameerr' is:  " + getschnameerr.toString());
                }
                // The screen must exist before getSetup() runs, which loads the setup into it.
                createScreen();
                getSetup();
            }
        }
        catch (Exception altschedconsterr) {
            altschedconsterr.printStackTrace();
            System.out.println("in the constructor of scAlternateStuScheduler.java, exception 'altschedconsterr' is:  " + altschedconsterr.toString());
            new showDialog(getContentPane(), "Problem running the alternate student scheduling program.\n\n" + altschedconsterr.toString(), true);
        }
    }
}
