package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.Color;
import java.awt.Container;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

/**
 * Runs the scheduling on a worker thread so the caller is not blocked. Printing and closing the
 * dialogs are handled by other members of this class.
 */
public class scIowaTestBlockScheduler implements Runnable, Printable {

    
  
  
  ////////////////////////////////////THREAD THAT AUTO SCHEDULE/////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////////////////////////////
  //////////////////////////////////////////////////////////////////////////////////////////////////
    
    public class autoIowaTestThread extends Thread  {
        public void run() {  
            try {
                // Any exception is caught and only printed to the console. A failed run leaves no
                // other trace and partial results are not rolled back here.
                scheduleStudentsByTestScore();
            }
            catch (Exception aioobe)  {
                System.out.println("in autoIowaTestThread, exception aioobe is:  " + aioobe);
            }
        }
    }
    
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////////////////////////////

    String username = "";
    boolean isafterfirstdayBool = false;
    PCLDataLink dlink = null;
    miscJPAMSUtils mutil = null;
    JCheckBox checkBlkTblCBox = new JCheckBox();
    boolean mtschedokBool = false;
    boolean schedAsManualBool = false;
    PAMSButton faqButton = new PAMSButton("FAQ", "Fequently Asked Questions");
    String startdateS;
    int schblkndxI = -1;
    /**
     * Created once for each scheduler instance. A Java Thread can be started only once, so a
     * second start on the same object throws IllegalThreadStateException.
     */
    autoIowaTestThread capThread = new autoIowaTestThread();
    int totalstucntI = 0;
    PAMSLabel blockcntL = new PAMSLabel("0", "Total number of selected blocks.", true, false);
    PAMSLabel stuperblkcntL = new PAMSLabel("0", "Total number of students per block.", true, false);
    boolean noscoresBool = false;
    boolean checkediowaBool = false;
    ResultSet iowaRS = null;
    uGabProgress pBar;
    Vector didSched = new Vector(1, 1);
    boolean noPlace = false;
    String savemydistS = "";
    String savemyschS = "";
    String savemyyrS = "";
    String asofdateS = "";
    String AutoYear = "";
    String AutoSchool = "";
    String AutoDistrict = "";
    String AutoGrade = "";
    String htea = "";
    String load = "";
    String grade = "";
    String year = "";
    String school = "";
    String district = "";
    String blname = "";
    String room = "";
    String blockdesc = "";
    String schoolNameS = "";
    String schoolDistrictS = "";
    String schoolNumberS = "";
    boolean alreadycheckedBool = false;
    ResultSet chkresoRS = null;
    boolean cntupdatedB = false;
    String stuSaved = "";
    String stuLSidno = "";
    ResultSet CentralQuery = null;
    PAMSLabel messageL2 = new PAMSLabel("RUNTIME AUTO SCHEDULE MESSAGE AREA", "", true, false);
    ResultSet mblocksRS1 = null;
    /**
     * These static fields are shared by every instance in the JVM. Two schedulers open at once see
     * and overwrite each other's values.
     */
    static String uniBlockNo = "";
    /**
     * Equals the number of per-group vectors below (afV through omV) and the group columns in
     * capheadV.
     */
    int groupCount = 12;
    int curgroup = 0;
    String trange = "";
    Container studetCont = null;
    String detprinttitleS = "";
    static String[] names;
    static String[] sidnos;
    static String[] grades;
    static String[] hteas;
    static String[] scores;
    static String[] ethnics;
    static String[] genders;
    JFrame sturostF;
    iowatestblockrosterTblModel miowablksturosterM;
    JPanel rostmidP = new JPanel();
    JScrollPane rosterSP = new JScrollPane();
    JTable stuTbl;
    JTable blocksTbl;
    JTable rosterTbl = new JTable();
    JTable studetTbl = new JTable();
    JDialog cancelDialog = null;
    Thread myThread = null;
    int PageCount = 0;
    int lastRowPrintedI = -1;
    /**
     * Page row limit; lastRowPrintedI starts at -1 so the first page begins at row 0.
     */
    int maxRowPrintI = 63;
    studetPrintThread studetprintingThread;
    JProgressBar pbar;
    JDialog processDialog = null;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    Thread t;
    boolean printerBusy = false;
    JDialog PrintingDialog = null;
    JPanel PrintingPanel = null;
    JLabel PrintingLabel = null;
    TableSorter studetsorter;
    JDialog studetDial;
    studetailIowaTestTblModel studettblM;
    JScrollPane studetScroll = new JScrollPane();
    JPanel studetTblPanel = new JPanel();
    Vector origethV = new Vector(1, 1);
    JSplitPane splitPane;
    JCheckBox changeBox = new JCheckBox();
    boolean doubleSchedArea = true;
    scBlockArea scBlocks = null;
    Vector blockheadV = new Vector(1, 1);
    blockiowatestmodel automodel;
    TableSorter autosorter;
    PAMSLabel messageLabel = new PAMSLabel("");
    stutesttblmodel automodel2;
    JScrollPane MainCapScroll;
    JScrollPane AutoScroll;
    boolean stopautoschedBool = false;
    ResultSet mstusRS = null;
    Vector afV = new Vector(1, 1);
    Vector amV = new Vector(1, 1);
    Vector bfV = new Vector(1, 1);
    Vector bmV = new Vector(1, 1);
    Vector hfV = new Vector(1, 1);
    Vector hmV = new Vector(1, 1);
    Vector nfV = new Vector(1, 1);
    Vector nmV = new Vector(1, 1);
    Vector wfV = new Vector(1, 1);
    Vector wmV = new Vector(1, 1);
    Vector ofV = new Vector(1, 1);
    Vector omV = new Vector(1, 1);
    Vector afprocV = new Vector(1, 1);
    Vector amprocV = new Vector(1, 1);
    Vector bfprocV = new Vector(1, 1);
    Vector bmprocV = new Vector(1, 1);
    Vector hfprocV = new Vector(1, 1);
    Vector hmprocV = new Vector(1, 1);
    Vector nfprocV = new Vector(1, 1);
    Vector nmprocV = new Vector(1, 1);
    Vector wfprocV = new Vector(1, 1);
    Vector wmprocV = new Vector(1, 1);
    Vector ofprocV = new Vector(1, 1);
    Vector omprocV = new Vector(1, 1);
    Vector capheadV = new Vector(1, 1);
    Vector caprowV = new Vector(1, 1);
    int captblrowcntI = 7;
    TimeCounter iowatestRange = new TimeCounter(0, 100, false);
    boolean myhasKP = false;
    boolean clearactionBool = false;
    Vector districtV;
    Vector schoolV;
    Vector yearV;
    JDialog schedStatsDial = null;
    JDialog schedStatsDial2 = null;
    JDialog selectDialog2 = null;
    Color lightBlueColor = new Color(204, 255, 255);
    Color panelbg = new Color(102, 153, 153);
    Color lightGreenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color peachColor = new Color(255, 222, 190);
    ButtonGroup checksBGx = new ButtonGroup();
    PAMSComboBox yearC;
    PAMSComboBox districtC;
    PAMSComboBox schoolC;
    PAMSComboBox gradesC;
    PAMSComboBox iowaYearC;
    Container parentPane = null;
    JFrame parentF = null;
    JDialog parentD = null;
    Master master = null;
    String yearS = "";
    String distS = "";
    String schS = "";
    String gradeS = "";
    String ttitleS = "";
    int AutoTeacherCount = 0;
    int StuPerBlock = 0;
    Vector teaVector = new Vector(1, 1);
    Vector spotBlocks = new Vector(1, 1);
    Vector blockVector = new Vector(1, 1);
    Vector stuAlphaVector = new Vector(1, 1);
    String Permit = "N/A";
    
    //*****************************MINIMAL CONSTRUCTOR (DATA LINK AND START DATE ONLY)***********************
    public scIowaTestBlockScheduler (String instartdateS,  PCLDataLink indlink)  {       
        try  {
            dlink = indlink;
            mutil = new miscJPAMSUtils(dlink.getConnection());
            startdateS = instartdateS;
        }
        catch (Exception e)  {
            e.printStackTrace();
        }
    } 
    
    //*****************************THE ACTUAL CONSTRUCTOR******************************************
    public scIowaTestBlockScheduler(Master m, String inyrS, String indistrictS, String inschoolnumberS,  Container incontpane,  
                       JFrame inframe, JDialog indialog,  String intitleS,  String ingradeS, boolean hasKP,
                       String inschoolNumberS, String inschoolDistrictS, String inPermit, boolean inschedAsManualBool,
                       String inasofdateS, boolean inisafterfirstdayBool, String inusername, String instartdateS, 
                       PCLDataLink indlink) {
        try {
            master = m;
            startdateS = instartdateS;
            dlink = indlink;
            // The utility is built from PAMSFrame's shared connection, not from indlink, unlike
            // the minimal constructor.
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
            username = StringUtil.scrub(inusername);
            schedAsManualBool = inschedAsManualBool;
            parentPane = incontpane;
            myhasKP = hasKP;  
            schoolNumberS = StringUtil.scrub(inschoolNumberS);
            // The name is scrubbed first, then cut to at most 25 characters.
            if (username.length() > 25)
                username = username.substring(0, 25);
            schoolDistrictS = StringUtil.scrub(inschoolDistrictS);
            Permit = StringUtil.scrub(inPermit);
            asofdateS = StringUtil.scrub(inasofdateS);
            isafterfirstdayBool = inisafterfirstdayBool;
            
            // The permission check applies only when hasKP is true; without it every caller
            // proceeds. On denial the constructor returns early. Parent window, headers, combo
            // boxes and setup are then never built, so the object stays half initialised.
            if (myhasKP && !Permit.equals("RW")) {
                new showDialog(parentPane, "Permission Denied. Contact your Administrator if you feel this is incorrect.", true);
                return;
            }
          
            // A frame takes precedence over a dialog. With neither, a bare 100x100 frame is
            // created, so later code always has a parent window.
            if (inframe != null)
                parentF = inframe;
            else if (indialog != null)
                parentD = indialog;
            else  {
                parentF = new JFrame();
                parentF.setSize(100, 100);
            }

            ttitleS = StringUtil.scrub(intitleS);
            // A title that is empty after scrubbing, including a null one, is replaced by this
            // default.
            if (ttitleS.equals(""))
                ttitleS = "Schedule Students By IOWA Scores";
  
            yearS = StringUtil.scrub(inyrS);
            distS = StringUtil.scrub(indistrictS);
            schS = StringUtil.scrub(inschoolnumberS);
            gradeS = StringUtil.scrub(ingradeS);
           
            // These lookups run before loadComboBoxes, which can then fill the combo boxes from
            // them.
            districtV = getDistricts();
            schoolV = getSchools();
            yearV = getYears();
           
            // Fourteen columns: RANGE, then twelve group columns in the same order as the vectors
            // afV through omV, then TOT. Keep this order aligned with any code that fills rows by
            // index.
            capheadV = new Vector(1, 1);
            capheadV.addElement("RANGE");
            capheadV.addElement("AF");
            capheadV.addElement("AM");
            capheadV.addElement("BF");
            capheadV.addElement("BM");
            capheadV.addElement("HF");
            capheadV.addElement("HM");
            capheadV.addElement("NF");
            capheadV.addElement("NM");
            capheadV.addElement("WF");
            capheadV.addElement("WM");
            capheadV.addElement("OF");
            capheadV.addElement("OM");
            capheadV.addElement("TOT");
            
            // Ten columns. Table code that reads cells by position depends on this order.
            blockheadV = new Vector(1, 1);
            blockheadV.addElement("SEL");
            blockheadV.addElement("BLKNO");
            blockheadV.addElement("LD");
            blockheadV.addElement("GD");
            blockheadV.addElement("HOMEROOM");
            blockheadV.addElement("MAXLD");
            blockheadV.addElement("BLOCK NAME");
            blockheadV.addElement("HRM");
            blockheadV.addElement("BLOCK NOTES");
            blockheadV.addElement("TEAID");
            
            // The box starts cleared, and the listener below keeps it cleared.
            changeBox.setSelected(false);
            // the box is kept unchecked: any selection is reset at once
            changeBox.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(ChangeEvent e) {

                    // Resetting inside the listener fires stateChanged again. isSelected() is then
                    // false, so the recursion stops after one extra call.
                    if (changeBox.isSelected())  {
                        changeBox.setSelected(false);
                    }

                }
            });

            // getSetup runs only after the combo boxes are loaded.
            loadComboBoxes();                     
            getSetup(); 
            // schedStatsDial is null unless something in the calls above created it. The resulting
            // NullPointerException, or any other error, is deliberately ignored.
            try {
                schedStatsDial.toFront();
            }
            catch (Exception dialtofront)  {

            }
           
        }
        catch(Exception iowaconsterr)  {
            // Every construction error is only printed. The caller still receives an object that
            // may be partly set up.
            System.out.println("in constructor of scIowaTestBlockScheduler.java, exception iowaconsterr is:  " + iowaconsterr);
        }
        
    }
}
