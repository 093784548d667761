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
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import pams.misc.Functions;
import pams.misc.miscButton;
import pams.misc.miscHelpBox;
import java.sql.PreparedStatement;
import pams.misc.DisplayMessage;
import pams.misc.manualReader;
import pams.misc.GetCurrYear;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import java.awt.Component;
import javax.swing.table.JTableHeader;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.GregorianCalendar;
import javax.swing.table.AbstractTableModel;
import pams.misc.MiscFunctions;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import javax.swing.RepaintManager;
import java.awt.FontMetrics;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;
import PamsCoreLib.sched.scMastSchedUtility;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;
import java.util.HashMap;
import java.util.Iterator;
import java.sql.SQLException;
import java.sql.Connection;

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

    /**
     * Rebuilds the input dialog from scratch. The state flags and any earlier dialogs are cleared
     * first, so a repeated call never leaves two stats dialogs open.
     */
    private void getSetup() {
        try {
            alreadycheckedBool = false;
            checkediowaBool = false;
            noscoresBool = false;
            iowaRS = null;

            if(schedStatsDial != null) {
                try {
                    schedStatsDial.setVisible(false);
                    schedStatsDial.dispose();
                    schedStatsDial = null;
                } catch (Exception closeolddial) {
                }
            }
            if(studetDial != null) {
                try {
                    studetDial.setVisible(false);
                    studetDial.dispose();
                    studetDial = null;
                } catch (Exception closeolddetail) {
                }
            }
            // The dialog is modeless and owned by whichever parent is set. With neither parent
            // set, a frame is created but the dialog is still built with the null parentD, so it
            // has no owner.
            if(parentF != null) {
                schedStatsDial = new JDialog(parentF, false);
            } else if(parentD != null) {
                schedStatsDial = new JDialog(parentD, false);
            } else {
                parentF = new JFrame();
                parentF.setSize(100, 100);
                schedStatsDial = new JDialog(parentD, false);
            }
            schedStatsDial.setTitle(ttitleS + "   for Year:  " + yearS
                    + "   " + this.getVersion());
            // Closing the window runs the same cleanup as CANCEL.
            schedStatsDial.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    closeall();
                }
            });
            Container tempCon = schedStatsDial.getContentPane();

            PAMSLabel headLabel = new PAMSLabel("PLEASE ENSURE THE FOLLOWING ARE CORRECT",
                    "Scheduling is Based on These Variables", true, false);
            PAMSLabel yearLabel = new PAMSLabel("       YEAR: ", "Year to Use", true, false);
            PAMSLabel gradesLabel = new PAMSLabel("       GRADE: ", "Grade to Use", true, false);
            PAMSLabel schoolLabel = new PAMSLabel("       SCHOOL: ", "School to Use", true, false);
            PAMSLabel iowayearLabel = new PAMSLabel("  IOWA Scores YEAR: ", "Year to Use", true, false);
            PAMSLabel districtLabel = new PAMSLabel("       DIST: ", "District to Use", true, false);
            tempCon.setLayout(new BorderLayout());
            JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            JPanel centerPanel = new JPanel(new GridLayout(3, 1));
            JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
            northPanel.setBackground(panelbg);
            northPanel.add(headLabel);
            centerPanel.setBackground(panelbg);
            southPanel.setBackground(panelbg);
            centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            JPanel faqPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            divPanel.setBackground(panelbg);
            divPanel2.setBackground(panelbg);
            faqPanel.setBackground(panelbg);

            yearC.setToolTipText("Select year to schedule");
            gradesC.setToolTipText("Select student grade to schedule");
            districtC.setToolTipText("Select district number to use");
            schoolC.setToolTipText("Select school number to schedule");
            iowaYearC.setToolTipText("Enter IOWA Test Scores Year to Use (ex. 2004)");
            // The IOWA year box is editable, so a typed year is accepted even if it is not in the
            // list.
            iowaYearC.setEditable(true);

            divPanel.add(yearLabel);
            divPanel.add(yearC);
            divPanel.add(districtLabel);
            districtC.setPreferredSize(new Dimension(90, 21));
            divPanel.add(districtC);
            divPanel.add(gradesLabel);
            divPanel.add(gradesC);
            centerPanel.add(divPanel);

            divPanel2.add(schoolLabel);
            schoolC.setPreferredSize(new Dimension(350, 21));
            divPanel2.add(schoolC);
            centerPanel.add(divPanel2);

            PAMSLabel testrngLabel = new PAMSLabel("       TESTING RANGE:",
                    "Select/Enter testing range", true, false);
            testrngLabel.setPreferredSize(new Dimension(125, 21));
            this.iowatestRange.setPreferredSize(new Dimension(50, 25));
            iowatestRange.currentTextField.setSize(35, 25);
            String rangetipS = "<html><body>"
                    + "<br>TESTING RANGE:<br><br>"
                    + " Enter/Select a testing range to use:<br><br>"
                    + "Example:  25 <br>The range values will be:  <br><br>"
                    + "0-25, 26-50, 51-75, 76-100"
                    + "</body></html>";
            testrngLabel.setToolTipText(rangetipS);
            iowatestRange.setToolTipText(rangetipS);
            // The leading spaces are display padding only, and the OK handler trims them before
            // parsing. The static TimeCounter counts are set to match so the spinner starts at 25.
            iowatestRange.currentTextField.setText("   25");
            TimeCounter.MinuteCount = 25;
            TimeCounter.HourCount = 0;
            JPanel countP = new JPanel(new GridLayout(2, 2));
            countP.setBackground(panelbg);
            countP.add(new JLabel(""));
            countP.add(new JLabel(""));
            countP.add(iowatestRange);
            countP.add(new JLabel(""));

            faqPanel.add(testrngLabel);
            faqPanel.add(iowatestRange);
            faqPanel.add(iowayearLabel);
            iowaYearC.setPreferredSize(new Dimension(70, 21));
            faqPanel.add(iowaYearC);
            faqPanel.add(new JLabel("     "));
            faqPanel.add(faqButton);

            centerPanel.add(faqPanel);

            faqButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    JFrame tmpF = new JFrame();
                    try {
                        new miscHelpBox(tmpF,
                                "Iowa Scheduling",
                                "[helpscIowaTestBlockSchedulerfaq]",
                                "scIowaTestBlockScheduler.txt", true, 500, 570);
                    } catch (Exception showfaq) {
                        System.out.println("exception showfaq is:  " + showfaq);
                    }
                    tmpF = null;

                }
            });

            JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            blankLabel.setForeground(panelbg);
            miscButton okB = new miscButton("OK",
                    "Begin: Collect Statistics For Auto By IOWA Test Scores");
            miscButton cancelB = new miscButton("CANCEL",
                    "Cancel Automatic Scheduling and Close This Dialog");

            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    try {
                        closeall();
                        if (schedStatsDial != null) {
                            schedStatsDial.setVisible(false);
                            schedStatsDial.dispose();
                            schedStatsDial = null;
                        }
                    } catch (Exception cancelerr) {
                        System.out.println("exception cancelerr is:  " + cancelerr);
                    }
                }
            });
            // Preselects the values passed in. Each call is guarded separately so one missing
            // combo does not stop the others.
            try {
                this.gradesC.setSelectedItem(gradeS);
            } catch (Exception npe) {
            }
            try {
                this.schoolC.setSelectedItem(schS);
            } catch (Exception npe) {
            }
            try {
                this.yearC.setSelectedItem(yearS);
            } catch (Exception npe) {
            }
            try {
                this.districtC.setSelectedItem(distS);
            } catch (Exception npe) {
            }
            southPanel.add(okB);
            southPanel.add(blankLabel);
            southPanel.add(cancelB);
            tempCon.add(northPanel, BorderLayout.NORTH);
            tempCon.add(centerPanel, BorderLayout.CENTER);
            tempCon.add(southPanel, BorderLayout.SOUTH);
            schedStatsDial.setBounds(160, 315, 600, 220);
            // The dialog is shown before the OK listener is attached. Because it is modeless, this
            // call returns immediately and the listener is in place before any user click is
            // processed.
            schedStatsDial.setVisible(true);
            okB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent ae) {
                    // A parse failure leaves cntI at 0 without setting cnterrBool, so validation
                    // relies on the range check. Only values 1 to 100 pass it.
                    String Count = iowatestRange.currentTextField.getText();
                    if (Count == null) {
                        Count = "0";
                    }
                    Count = Count.trim();
                    int cntI = 0;
                    boolean cnterrBool = false;
                    try {
                        cntI = Functions.atoi(Count);
                        if (cntI < 1 || cntI > 100) {
                            cnterrBool = true;
                        }
                    } catch (Exception convcnterr) {
                        System.out.println("exception convcnterr is:  " + convcnterr);
                    }
                    if (cnterrBool) {
                        new showDialog(schedStatsDial.getContentPane(),
                                "Please enter a TESTING RANGE between 0 and 100.\n",
                                true);
                        return;
                    }
                    boolean myupcntsB = true;
                    // The values passed in are defaults, and the current combo selections below
                    // replace them.
                    AutoYear = yearS;
                    AutoSchool = schS;
                    AutoDistrict = distS;
                    AutoGrade = gradeS;
                    try {
                        AutoYear = yearC.getSelectedItem().toString().trim();
                    } catch (Exception npe) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A Year to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    try {
                        AutoSchool = schoolC.getSelectedItem().toString().trim();
                        // Entries longer than three characters are treated as a name followed by a
                        // three-character school number. For example, "Lincoln Elem 012" gives the
                        // number "012" and the name "Lincoln Elem".
                        if (AutoSchool.length() > 3) {
                            try {
                                schoolNameS = AutoSchool.substring(0,
                                        AutoSchool.length() - 3);
                            } catch (Exception getschname) {
                                System.out.println("exception getschname is:  " + getschname);
                            }
                            AutoSchool = AutoSchool.substring(AutoSchool.length() - 3,
                                    AutoSchool.length());
                        }
                    } catch (Exception npe) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A School to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    if (schoolNameS == null) {
                        schoolNameS = "";
                    }
                    schoolNameS = schoolNameS.trim();
                    if (AutoSchool == null) {
                        AutoSchool = "";
                    }
                    AutoSchool = AutoSchool.trim();
                    try {
                        AutoDistrict = districtC.getSelectedItem().toString().trim();
                    } catch (Exception npe) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A District to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    try {
                        AutoGrade = gradesC.getSelectedItem().toString();
                        if (AutoGrade == null) {
                            AutoGrade = "";
                        }
                        AutoGrade = AutoGrade.trim();
                        // Grades are normalized to two characters: "7" becomes "07", and anything
                        // longer keeps only its first two characters.
                        if (AutoGrade.length() == 1) {
                            AutoGrade = "0" + AutoGrade;
                        } else if (AutoGrade.length() > 2) {
                            AutoGrade = AutoGrade.substring(0, 2);
                        }
                    } catch (Exception npe) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A Grade to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    if (AutoGrade.equals("")) {
                        new showDialog(schedStatsDial.getContentPane(),
                                "Please enter or select a valid student grade.\n",
                                true);
                        return;
                    }
                    // The test year is read straight from the combo, so a typed value counts even
                    // when it is not a list entry.
                    Object testyearItem = iowaYearC.getSelectedItem();
                    String testyearS = testyearItem == null ? null : testyearItem.toString();
                    if (testyearS == null) {
                        testyearS = "";
                    }
                    testyearS = testyearS.trim();
                    // Builds one message naming every missing field, joined with "and", so the
                    // user sees all blanks at once.
                    String problem = "";
                    if (AutoYear.equals("")) {
                        problem = " Year";
                    }
                    if (AutoSchool.equals("")) {
                        if (problem.length() > 0) {
                            problem = problem + " and ";
                        }
                        problem = problem + " School";
                    }
                    if (AutoDistrict.equals("")) {
                        if (problem.length() > 0) {
                            problem = problem + " and ";
                        }
                        problem = problem + " District";
                    }
                    if (AutoGrade.equals("")) {
                        if (problem.length() > 0) {
                            problem = problem + " and ";
                        }
                        problem = problem + " Grade";
                    }
                    if (testyearS.equals("")) {
                        if (problem.length() > 0) {
                            problem = problem + " and ";
                        }
                        problem = problem + " Test Year";
                    }

                    // Any single missing field yields at least " Year", which is longer than three
                    // characters after trimming, so any blank field stops processing here.
                    if (problem.trim().length() > 3) {
                        JOptionPane.showMessageDialog(schedStatsDial.getContentPane(),
                                "Choose A " + problem
                                + " to Continue With Auto Scheduling",
                                "AUTO SCHEDULE DATA CHECKS", JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    // Blocks and students are loaded before the table is built. If no active
                    // student record exists, processing stops without a message.
                    getActiveBlocks(AutoGrade, AutoDistrict, AutoSchool);
                    getActiveStudents(AutoYear, AutoDistrict, AutoSchool, AutoGrade);
                    try {
                        if (mstusRS == null) {
                            return;
                        }
                        // first() moves the cursor to the first row, and a false result means the
                        // student result set is empty.
                        if (!mstusRS.first()) {
                            return;
                        }
                    } catch (Exception checkactstus) {
                        System.out.println("exception checkactstus is:  " + checkactstus);
                        new showDialog(schedStatsDial.getContentPane(),
                                "Unable to determine if there are\n"
                                + "any active students.\n\n"
                                + "ERROR:\n\n"
                                + checkactstus,
                                true);
                        return;
                    }

                    // lastrngusedI starts negative so the leftover-range test fails if no range
                    // row is produced.
                    int nxtrcI = 0, svalI = 0, nvalI = 0, lastrngusedI = -10;
                    // Integer division sets how many full ranges fit in 0-100. A range of 25 gives
                    // 4 rows, a range of 30 gives 3 rows, and the remainder is covered by the
                    // extra row added after the loop. cntI is at least 1 here, so this never
                    // divides by zero.
                    captblrowcntI = 100 / cntI;
                    caprowV = new Vector(1, 1);
                    //add each range for total
                    for (nxtrcI = 0; nxtrcI < captblrowcntI; nxtrcI++) {
                        nvalI = 0;
                        // The first range includes 0 and so spans cntI+1 values; later ranges span
                        // cntI values. With 25 the ranges are 0-25, 26-50, 51-75, 76-100, matching
                        // the tooltip text.
                        if (nxtrcI > 0) {
                            nvalI = svalI + cntI - 1;
                        } else {
                            nvalI = svalI + cntI;
                        }
                        String svalS = "", nvalS = "";
                        svalS = svalS + svalI;
                        nvalS = nvalS + nvalI;
                        // Remembers the upper bound of the last full range so a leftover range can
                        // be appended when 100 is not evenly divisible.
                        lastrngusedI = nvalI;
                        // Pads single-digit bounds to two characters, so 0 becomes "00" and 5
                        // becomes "05". Values of 100 stay three characters.
                        if (svalS.length() < 2) {
                            do {
                                svalS = "0" + svalS;
                            } while (svalS.length() < 2);
                        }
                        if (nvalS.length() < 2) {
                            do {
                                nvalS = "0" + nvalS;
                            } while (nvalS.length() < 2);
                        }

                        Vector capcolsV = new Vector(1, 1);
                        String insvalS = svalS + "-" + nvalS;
                        capcolsV.addElement(insvalS);
                        // Each row carries one label column plus an empty cell for every heading
                        // after the first, keeping rows as wide as capheadV.
                        for (int nxtcapcolI = 1;
                                nxtcapcolI < capheadV.size();
                                nxtcapcolI++) {
                            capcolsV.addElement("");
                        }
                        caprowV.addElement(capcolsV);

                        svalI = nvalI + 1;
                    }
                    // Adds the leftover range when the full ranges stop short of 100. With 30 the
                    // loop ends at 90, so "91-100" is added. With 25 the loop ends exactly at 100,
                    // and no row is added.
                    if (lastrngusedI > 0 && lastrngusedI < 100) {
                        String lrngS = "";
                        // The leftover label is not zero-padded like the loop labels.
                        lrngS = lrngS + (lastrngusedI + 1);
                        String nrngS = lrngS + "-100";
                        Vector capcolsV = new Vector(1, 1);
                        capcolsV.addElement(nrngS);
                        for (int nxtcapcolI = 1;
                                nxtcapcolI < capheadV.size();
                                nxtcapcolI++) {
                            capcolsV.addElement("");
                        }
                        caprowV.addElement(capcolsV);
                    }

                    // OTH holds students without scores and TOT holds the totals. Both always
                    // follow the range rows, so any range count includes them.
                    if (caprowV.size() > 0) {
                        //show number with no scores
                        Vector capcolsV = new Vector(1, 1);
                        capcolsV.addElement("OTH");
                        for (int nxtcapcolI = 1;
                                nxtcapcolI < capheadV.size();
                                nxtcapcolI++) {
                            capcolsV.addElement("");
                        }
                        caprowV.addElement(capcolsV);
                        //show total number scores
                        capcolsV = new Vector(1, 1);
                        capcolsV.addElement("TOT");
                        for (int nxtcapcolI = 1;
                                nxtcapcolI < capheadV.size();
                                nxtcapcolI++) {
                            capcolsV.addElement("");
                        }
                        caprowV.addElement(capcolsV);
                    }

                    // The table is shown and this dialog hidden only when getCapableStudents
                    // reports success. Otherwise the dialog stays open for another attempt.
                    if (getCapableStudents(AutoYear, AutoDistrict, AutoSchool,
                            AutoGrade)) {
                        showCaps(AutoYear, AutoSchool, AutoDistrict, AutoGrade);
                        try {
                            schedStatsDial.setVisible(false);
                            // The reference is dropped here but the dialog is not disposed.
                            schedStatsDial = null;
                        } catch (Exception closesdial) {
                        }
                    }
                }
            });
        } catch (Exception schedAllex) {
            System.out.println("exception schedAllex is:  " + schedAllex);
            if (parentPane != null) {
                new showDialog(parentPane,
                        "Problem found while attempting to show input screen.\n\n"
                        + "ERROR:\n\n"
                        + schedAllex,
                        true);
            }
        }
    }

  private boolean getActiveBlocks(String AutoGrade, String AutoDistrict, String AutoSchool)
  {
    //read in the blocks that have a homeroom teacher and grade for the
    //year/district/school combination, skipping block number zero
    DisplayMessage dm = new DisplayMessage("Generating blocks to use, please wait...");
    dm.setVisible(true);

    try
    {
      // Rebuilt on every call so blocks from an earlier year/district/school do not remain.
      teaVector = new Vector(1, 1);
      String SelectS = "SELECT DISTINCT blno, blhrtea, blload, blname, blhroom, blnotes, blhrgrade, blchar0 FROM blocks WHERE blyear = ? and bldistrict = ?" +
          " and blschool = ? and (blhrtea IS NOT NULL and blhrtea != '') and blno > 0 and (blhrgrade is not null and blhrgrade <> '') order by blhrgrade, blhrtea";

      ResultSet CentralQuery = null;
      try
      {
        System.out.println("query to read in blocks 'SelectS' is:  " + SelectS);
        PreparedStatement bPS = dlink.prepareStatement(SelectS, false);
        bPS.setString(1, AutoYear);
        bPS.setString(2, AutoDistrict);
        bPS.setString(3, AutoSchool);
        CentralQuery = bPS.executeQuery();
      } catch (Exception getblockserr)
      {
        try
        {
          dm.setVisible(false);
          dm = null;
        } catch (Exception removedm)
        {}
        System.out.println("exception getblockserr in scIowaTestBlockScheduler.java is:  " + getblockserr);
        // Every error path hides the wait message and reports through schedStatsDial, so that
        // dialog must exist before this method is called.
        new showDialog(schedStatsDial.getContentPane(),
                       "Problem found while attempting to\nread in the blocks to schedule.\n\n" +
                       "ERROR:\n\n" +
                       getblockserr, true);
        return false;
      }

      //if the rs is null, or there is no data shown, there are no blocks,
      //so you do not have to get the teacher numbers
      if (CentralQuery == null || (!CentralQuery.first()))
      {
        try
        {
          dm.setVisible(false);
          dm = null;
        } catch (Exception removedm)
        {}

        String mmsgS = "No blocks were found for:\n\n" +
            "Grade:  " + AutoGrade + "\n" +
            "District:  " + AutoDistrict + "\n" +
            "School:  " + AutoSchool + "\n";
        new showDialog(schedStatsDial.getContentPane(), mmsgS, true);
        return false;
      } else
      {
        //active blocks have been found, so process those
        try
        {
          AutoTeacherCount = 0;

          Vector rowV = new Vector(1, 1);
          //declare this so that a check can be done for blocks that are duplicates.
          Vector addedV = new Vector(1, 1);
          String blno = "";
          do
          {
            blno = CentralQuery.getString("blno");
            //handle the null string
            if (blno == null)
            {
              blno = "";
            }
            blno = blno.trim();
            // Blank block numbers and repeats are skipped, so a block returned twice by DISTINCT
            // (e.g. differing only in notes) is counted once, from its first row in grade/teacher
            // order.
            if (!blno.equals("") && !addedV.contains(blno))
            {
              addedV.addElement(blno);

              //count the block; its data is gathered into a row vector,
              //which is added to the active block vector
              AutoTeacherCount++;

              String bloadS = CentralQuery.getString("blload");
              if (bloadS == null)
              {
                bloadS = "0";
              }
              bloadS = bloadS.trim();

              String bgradeS = CentralQuery.getString("blhrgrade");
              if (bgradeS == null)
              {
                bgradeS = "";
              }
              bgradeS = bgradeS.trim();

              String hrtea = CentralQuery.getString("blhrtea");
              String hrm = CentralQuery.getString("blhroom");
              String name = CentralQuery.getString("blname");

              if (hrtea == null)
              {
                hrtea = "";
              }
              hrtea = hrtea.trim();

              if (hrm == null)
              {
                hrm = "";
              }
              hrm = hrm.trim();

              if (name == null)
              {
                name = "";
              }
              name = name.trim();

              // Column 5 is read from blload again, so it always matches column 2 apart from null
              // handling ("" here, "0" there).
              String bhrloadS = CentralQuery.getString("blload");
              if (bhrloadS == null)
              {
                bhrloadS = "";
              }
              bhrloadS = bhrloadS.trim();

              // spotBlocks is not cleared here, unlike teaVector, so repeated calls append to it.
              spotBlocks.addElement(blno + " " + hrtea + " " + name + " " + hrm);
              String bnotesS = CentralQuery.getString("blnotes");
              if (bnotesS == null)
              {
                bnotesS = "";
              }
              bnotesS = bnotesS.trim();

              String hrteaid = CentralQuery.getString("blchar0");
              if (hrteaid == null)
              {
                hrteaid = "";
              }
              hrteaid = hrteaid.trim();

              //build the row for this block
              rowV.addElement(new Boolean(false));
              rowV.addElement(blno);
              rowV.addElement(bloadS);
              rowV.addElement(bgradeS);
              rowV.addElement(hrtea);
              rowV.addElement(bhrloadS);
              rowV.addElement(name);
              rowV.addElement(hrm);
              rowV.addElement(bnotesS);
              rowV.addElement(hrteaid);

              //now assign the vector with data as an element
              //within the actual active block vector
              teaVector.addElement(rowV);
              //blank out the previous vector before going through the loop again
              rowV = new Vector(1, 1);
            } //if!addedV.contains...
          } //do
          while (CentralQuery.next());
          //remove the ResultSet now that the data has been read in
          try
          {
            CentralQuery.close();
            CentralQuery = null;
          } catch (Exception closecenquery)
          {}

          //no active blocks were stored
          if (teaVector == null || teaVector.size() < 1)
          {
            try
            {
              dm.setVisible(false);
              dm = null;
            } catch (Exception removedm)
            {}
            //automatically exit since there is no data shown
            return false;
          } //if teaVector == null || teaVector.size() < 1
        } //try
        catch (Exception sqle)
        {
          try
          {
            dm.setVisible(false);
            dm = null;
          } catch (Exception removedm)
          {}
          System.out.println("in getActiveBlocks of 'scIowaTestBlockScheduler.java', exception sqle is:  " + sqle);
          new showDialog(schedStatsDial.getContentPane(),
                         "Problem processing active blocks:\n\n" +
                         "ERROR:\n\n" + sqle, true);
          return false;
        }
      } //else - CentralQuery is not null, and has data
    } //try
    catch (Exception getblocksAllerr)
    {
      System.out.println("exception getblocksAllerr is:  " + getblocksAllerr);
      new showDialog(schedStatsDial.getContentPane(),
                     "Problem found while getting active blocks.\n\n" +
                     "ERROR:\n\n" + getblocksAllerr, true);
      return false;
    }
    try
    {
      dm.setVisible(false);
      dm = null;
    } catch (Exception removedm)
    {}

    return true;
  } //getActiveBlocks

  private void getActiveStudents(String AutoYear, String AutoDistrict, String AutoSchool, String AutoGrade)
  {
    //shows messages for any exceptions that occur....
    mstusRS = null;

    DisplayMessage dm = new DisplayMessage("Generating students to use, please wait...");
    dm.setVisible(true);

    try
    {
      //the grade level MUST be to_number because 08 or 09 would not result in any students
      //being found, if just a '0', '1', etc. string was generated
      //read all students from the students table for the year/district/school/grade

      String SelectS = "SELECT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom, stssn, stethnic, stgender FROM stu0001 WHERE " +
          "styear = ? and stdistrict = ? " +
          "and stschool = ? and to_number(stgrade,'00') = ? ";
      // The date filter is added only when an as-of date is set; it keeps students who entered on
      // or before that date and had not left by it, and the two extra parameters must be bound in
      // the same condition.
      if (! (asofdateS.equals("")))
      {
        SelectS += "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
      }
      SelectS += " ORDER BY stsidno";
      PreparedStatement sPS = null;
      try
      {
        sPS = dlink.prepareStatement(SelectS, false);
        sPS.setString(1, AutoYear);
        sPS.setString(2, AutoDistrict);
        sPS.setString(3, AutoSchool);
        // AutoGrade must be numeric; a blank or non-numeric grade throws here and is reported as a
        // read failure.
        sPS.setInt(4, Integer.parseInt(AutoGrade));
        if (! (asofdateS.equals("")))
        {
          sPS.setString(5, asofdateS);
          sPS.setString(6, asofdateS);
        }
        System.out.println("in scIowaTestBlockScheduler.java, query to read");
        System.out.println("in students is:  " + sPS.toString());
        mstusRS = sPS.executeQuery();
      } catch (Exception readallstuserr)
      {
        try
        {
          dm.setVisible(false);
          dm = null;
        } catch (Exception closedm)
        {}
        System.out.println("exception readallstuserr is:  " + readallstuserr);
        new showDialog(schedStatsDial.getContentPane(),
                       "Problem found while reading in students.\n\n" +
                       "ERROR:\n\n" +
                       readallstuserr, true);
        return;
      }
      // An empty result still leaves mstusRS set, so getCapableStudents checks first() again
      // before using it.
      if (mstusRS == null || ! (mstusRS.first()))
      {
        String smsgS = "No active students were found for:\n\n" +
            "Year:  " + AutoYear + "\n" +
            "District:  " + AutoDistrict + "\n" +
            "School:  " + AutoSchool + "\n" +
            "Grade:  " + AutoGrade + "\n";
        new showDialog(schedStatsDial.getContentPane(), smsgS, true);
      }
    }
    catch (Exception readstusAllerr)
    {
      System.out.println("in method getActiveStus, exception readstusAllerr is:  " + readstusAllerr);
      new showDialog(schedStatsDial.getContentPane(),
                     "Problem found while reading in students.\n\n" +
                     "ERROR:\n\n" +
                     readstusAllerr, true);
      mstusRS = null;
    }
    try
    {
      dm.setVisible(false);
      dm = null;
    }
    catch (Exception closedm)
    {}
  }

  private boolean getCapableStudents(String AutoYear, String AutoDistrict, String AutoSchool, String AutoGrade)
  {
    DisplayMessage dm = new DisplayMessage("Storing student information, please wait...");
    dm.setVisible(true);

    try
    {
      // first() also rewinds the student cursor, so the students can be read again after
      // getActiveStudents.
      if (mstusRS == null || ! (mstusRS.first()))
      {
        try
        {
          dm.setVisible(false);
          dm = null;
          return false;
        }
        catch (Exception closedm)
        {
          return false;
        }
      }

      //find out if with the current year and school,
      //there are any scores for the IOWA test

      findstuscore("");

      // noscoresBool is set by findstuscore; when it is true nothing is stored and checkediowaBool
      // is cleared, so callers must treat false as "stop scheduling".
      if (noscoresBool)
      {
        //if there are no scores here, stop right now
        //and then return out
        try
        {
          dm.setVisible(false);
          dm = null;
        } catch (Exception closedm)
        {}
        checkediowaBool = false;
        return false;
      } else //students are to be scheduled, but first fill the data:
      //check the student ethnicity and gender and store
      //in the ethnic/gender vectors to be used for scheduling
      {
        // Every group vector is replaced before filling, so a second run never mixes in students
        // from an earlier run.
        afV = new Vector(1, 1);
        amV = new Vector(1, 1);
        bfV = new Vector(1, 1);
        bmV = new Vector(1, 1);
        hfV = new Vector(1, 1);
        hmV = new Vector(1, 1);
        nfV = new Vector(1, 1);
        nmV = new Vector(1, 1);
        wfV = new Vector(1, 1);
        wmV = new Vector(1, 1);
        ofV = new Vector(1, 1);
        omV = new Vector(1, 1);

//read the ethnic groups from the manual into a vector
manualReader mr = new manualReader();
Vector ethV = new Vector(1,1);
ethV = mr.getVector("ethnic");
mr = null;
// origethV keeps the raw manual list (possibly null), not the normalized codes built below.
origethV = ethV;

Vector newethV = new Vector(1,1);

if(ethV!=null && ethV.size()>=1)
{
//read in the values
for(int nethI=0; nethI<ethV.size(); nethI++)
{
String ethS = ethV.elementAt(nethI).toString();
//handle a null string
if(ethS==null)
{
ethS = "";
}
ethS = ethS.trim();
if(ethS.equals("")==false)
{
String ethcdS = "";
//the ethnic group codes are:
//0 = white
//1 = black
//2 = hispanic
//3 = asian
//4 = native american

//does the value contain a space?  if so, keep the number
//and the first character after the space
int spclocI = ethS.indexOf(" ", 0);
if(spclocI > -1)
{
ethcdS = ethS.substring(0,spclocI+2);
}
//if there is no space, assume that only the number
//was stored for the ethnic group.
//So, make a conversion to what the ethnic group is...
else
{
ethcdS = ethS;
//remember 0 - W, 1 - B, 2 - H, 3 - A, 4 - N
if(ethcdS.equals("0"))
{
ethcdS += " W";
}
else if(ethcdS.equals("1"))
{
ethcdS += " B";
}
else if(ethcdS.equals("2"))
{
ethcdS += " H";
}
else if(ethcdS.equals("3"))
{
ethcdS += " A";
}
else if(ethcdS.equals("4"))
{
ethcdS += " N";
}
}
if(!ethcdS.equals(""))
{
//store the ethnic code value (whether read or assumed)
newethV.addElement(ethcdS);
}
}
}
}
else
{
//the ethnic values could not be read in from the manual
System.out.println("*** unable to read in ethnic groups from the manual");
System.out.println("*** using defaults...in method getCapableStudents");
//make assumptions as to what they might be
newethV.addElement("0 W");
newethV.addElement("1 B");
newethV.addElement("2 H");
newethV.addElement("3 A");
newethV.addElement("4 N");
}//if/else ethV...


for(int nxtethI = 0; nxtethI<newethV.size(); nxtethI++)
{
String ethvalS = newethV.elementAt(nxtethI).toString();
//handle a null string
if(ethvalS==null)
{
ethvalS = "";
}
ethvalS = ethvalS.trim();
if(ethvalS.equals("")==false)
{
String ethcdS = "";
//does the value contain a space?  if so, grab the value AFTER it
int spclocI = ethvalS.indexOf(" ", 0);
if(spclocI > -1)
{
try
{
ethcdS = ethvalS.substring(spclocI+1, ethvalS.length());
}
catch(Exception readetherr)
{
System.out.println("exception readetherr is:  " + readetherr);
ethcdS = "";
}
}
// A blank letter (no space in the value) falls back to a letter by position, so only the first
// five entries can get one; any later entry is skipped by the check below.
if(ethcdS.equals(""))
{
//assume an order
switch(nxtethI)
{
case 0:
ethcdS = "W";
break;
case 1:
ethcdS = "B";
break;
case 2:
ethcdS = "H";
break;
case 3:
ethcdS = "A";
break;
case 4:
ethcdS = "N";
break;
default:
break;
}
}
//the ethnic number is the position of the group in the list
String ethnumS = "";
// The ethnic number passed on is the index in newethV, not the number read from the manual, so an
// unnumbered or reordered manual list shifts which stethnic value each group matches.
ethnumS += nxtethI;
if(ethnumS==null)
{
ethnumS = "";
}
ethnumS = ethnumS.trim();
//check:  if any of these values are blank, don't process them
if(!ethcdS.equals("") && !ethnumS.equals(""))
{
//check for 'asian'
if(ethcdS.toUpperCase().equals("A"))
{
//Asian - in Afemale (afV) or Amale (amV) vector
storeTestStus(ethnumS, "F", afV, ethV);
// storeTestStus may set noscoresBool; checking it after every call stops at the first failing
// group, leaving later group vectors empty.
if(noscoresBool)
{
//stop the scheduling as soon as a problem is
//found while storing the students
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", amV, ethV);
if(noscoresBool)
{
//stop the scheduling as soon as a problem is
//found while storing the students
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
//check for 'black'
if(ethcdS.equals("B"))
{
//Black - in Bfemale (bfV) or Bmale (bmV) vector
storeTestStus(ethnumS, "F", bfV, ethV);
if(noscoresBool)
{
//stop the scheduling as soon as a problem is
//found while storing the students
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", bmV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
//check for 'hispanic'
if(ethcdS.equals("H"))
{
//Hispanic - in Hfemale (hfV) or Hmale (hmV) vector
storeTestStus(ethnumS, "F", hfV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", hmV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
//check for 'native'
if(ethcdS.equals("N"))
{
//Native American - in Nfemale (nfV) or Nmale (nmV) vector
storeTestStus(ethnumS, "F", nfV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", nmV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
//check for 'white'
if(ethcdS.equals("W"))
{
//White - in Wfemale (wfV) or Wmale (wmV) vector
storeTestStus(ethnumS, "F", wfV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
storeTestStus(ethnumS, "M", wmV, ethV);
//stop the scheduling as soon as a problem is
//found while storing the students
if(noscoresBool)
{
try
{
dm.setVisible(false);
dm = null;
return false;
} catch (Exception closedm)
{
return false;
}
}
}
}
}
}
      } //else - students are to be scheduled
    //closing brace for try up above
    }
    catch (Exception getstuinfo)
    {
      System.out.println("in method 'getCapableStudents', exception getstuinfo is:  " + getstuinfo);
      new showDialog(schedStatsDial.getContentPane(),
                     "Problem found while storing the IOWA test information:\n\n" +
                     "ERROR:\n\n" +
                     getstuinfo + "\n", true);
    }
    try
    {
      dm.setVisible(false);
      dm = null;
    }
    catch (Exception closedm)
    {}

    //set the processed vectors equal to the new vectors
    //before scheduling:
    afprocV = afV;
    amprocV = amV;
    bfprocV = bfV;
    bmprocV = bmV;
    hfprocV = hfV;
    hmprocV = hmV;
    nfprocV = nfV;
    nmprocV = nmV;
    wfprocV = wfV;
    wmprocV = wmV;
    ofprocV = ofV;
    omprocV = omV;

    //return true so that the rest of the scheduler continues
    return true;
  } //getCapableStudents

	/**
	 * Walks mstusRS once, keeping only the first record of each run of equal stsidno values, so
	 * the result set must come ordered by student ID for duplicates to be skipped. It rebuilds
	 * stuAlphaVector and adds one tally per kept student. If the scores lookup reports no scores,
	 * it returns at once and resets checkediowaBool.
	 */
	private void storeTestStus(String inethnicS, String ingenderS,
			Vector inethV,Vector validethsV){
		
		try{
			
			//need to get the row that contains 'TOT' in the range column,
			//so the totals of that row can be increased along with each score row
			
			if(mstusRS != null &&
					mstusRS.first()){
				
				try{
					
					// Stays -1 when no row's RANGE cell reads "TOT". incrementstutotal then
					// updates only the score row and leaves the totals row alone.
					int rowtotI = -1;
					
					int ntotI = caprowV.size() - 1;
					
					// The search runs from the last row backwards, so if more than one row is
					// marked "TOT", the lowest one in the table wins.
					for(;ntotI > -1;--ntotI){
						
						Vector mtV = (Vector)caprowV.elementAt(ntotI);
						
						String totchkS = 
							mtV.elementAt(getstutblheadcolvect("RANGE")).toString();
						if(totchkS == null){
							totchkS = "";
						}
						totchkS = totchkS.trim();
						
						if(totchkS.equals("TOT")){
							rowtotI = ntotI;
							break;
						}
						
					}//end looking for the 'TOT' row in stu table
					
					String lastSidno = "";
					
					stuAlphaVector = new Vector(1,1);
					
					do{
						
						String Sidno = mstusRS.getString("stsidno");
						
						if(Sidno == null){
							Sidno = "";
						}
						Sidno = Sidno.trim();
						
						String ssnS = mstusRS.getString("stssn");
						
						if(ssnS == null){
							ssnS = "";
						}
						ssnS = ssnS.trim();
						
						// A student who appears on several consecutive records is counted once.
						// Only the first record's ethnic, gender and name fields are used.
						if(!lastSidno.equals(Sidno)){
							
							lastSidno = Sidno;
							
							//check eth and gender match
							String ethS = mstusRS.getString("stethnic");
							if(ethS == null){
								ethS = "";
							}
							ethS = ethS.trim();
							
							String gendS = mstusRS.getString("stgender");
							if(gendS == null){
								gendS = "";
							}
							
							gendS = gendS.trim();
							// Any gender other than F or M, after trimming and in either case, is
							// forced to "M" before matching. A blank gender therefore counts as
							// male.
							if(!gendS.toUpperCase().equals("F") &&
									!gendS.toUpperCase().equals("M")){
								System.out.println("student with ssn:  " + ssnS + " has an invalid gender code");
								System.out.println("defaulting to Male");
								gendS = "M";
							}
							
								String tlnameS = mstusRS.getString("stlname");
								if(tlnameS == null){
									tlnameS = "";
								}
								tlnameS = tlnameS.trim();
								
								String tfnameS = mstusRS.getString("stfname");
								if(tfnameS == null){
									tfnameS = "";
								}
								tfnameS = tfnameS.trim();
								
								String tmnameS = mstusRS.getString("stmidname");
								if(tmnameS == null){
									tmnameS = "";
								}
								tmnameS = tmnameS.trim();
								
								String tgdS = mstusRS.getString("stgrade");
								if(tgdS == null){
									tgdS = "";
								}
								tgdS = tgdS.trim();
								
								String throomS = mstusRS.getString("sthomeroom");
								if(throomS == null){
									throomS = "";
								}
								throomS = throomS.trim();
								
								String mssnS = mstusRS.getString("stssn");
								if(mssnS == null){
									mssnS = "";
								}
								mssnS = mssnS.trim();
								
								Vector tcolsV = new Vector(1,1);
								tcolsV.addElement(tlnameS + ", " + tfnameS + " " + tmnameS);
								tcolsV.addElement(Sidno);
								tcolsV.addElement(tgdS);
								tcolsV.addElement(throomS);
								tcolsV.addElement(mssnS);
								stuAlphaVector.addElement(tcolsV);
								tcolsV = null;
								
								//associate the student (SSN) with the test score
								String tscoreS = "";
								// The first call loads the scores result set. Every later call
								// rescans it from the first row, so each student costs a full pass
								// over the scores.
								tscoreS = findstuscore(ssnS);
								if(noscoresBool){
									checkediowaBool = false;
									return;//graceful exit
								}
								
								if(tscoreS == null){
									tscoreS = "";
								}
								tscoreS = tscoreS.trim();
								
								// A missing score, a score of 0 and an unmatched SSN all reach the
								// tally as 0. Because of that they fall into whichever RANGE row
								// includes 0.
								if(tscoreS.equals("")){
									tscoreS = "0";
								}
								
								int tscoreI = 0;   
								try{
									tscoreI = Functions.atoi(tscoreS);
								}
								catch(Exception convtscoreerr){
									System.out.println("exception convtscoreerr is:  " + convtscoreerr);
									System.out.println("was on student with ssn:  " + ssnS);
									tscoreI = 0;
								}
								
								boolean validscoreBool = true;
								// A score outside 0..100 is stored as "OTH" in the student row.
								// The integer is still passed to incrementstutotal, where no RANGE
								// row matches it unless a range extends past 0..100.
								if(tscoreI < 0 ||
										tscoreI > 100){
									validscoreBool = false;
									tscoreS = "OTH";
								}
								
								boolean validethBool = false;
								String outethS = "O";
								
								if(validethsV != null &&
										validethsV.size() > 0){
									
									//need to get valid eth code
									//--ethS is the eth from the stu record
									//--each entry holds the stu eth code, a space, then the table eth code
									//--if they match, we have the table eth code
									
									for(int nxtchkI=0;nxtchkI < validethsV.size();++nxtchkI){
										
										
										String ethcdS = validethsV.elementAt(nxtchkI).toString();
										if(ethcdS == null){
											ethcdS = "";
										}
										ethcdS = ethcdS.trim();
										
										int spclocI = ethcdS.indexOf(" ",0);
										String currethS = "";
										
										if(spclocI > -1){
											
											try{
												currethS = ethcdS.substring(0,spclocI);
												
												if(currethS == null){
													currethS = "";
												}
												currethS = currethS.trim();
												
												if(!currethS.equals("")){
													
													if(currethS.equals(ethS)){
														
														// An entry that ends at the space makes this
														// substring throw. The catch logs the error and the
														// loop moves on to the next entry.
														outethS = 
															ethcdS.substring(spclocI + 1,spclocI + 2);
														
														if(outethS == null){
															System.out.println("*** NULL outeth code, defaulting to other");
															System.out.println("for stu with ssn:  " + ssnS);
															outethS = "O";
														}
														
														outethS = outethS.trim();
														validethBool = true;
														break;
													}
													
												}//end found cur eth code
												
											}//end getting cur eth code
											catch(Exception getcurrethcode){
												System.out.println("in method 'storeTestStus', exception getcurrethcode is:  "
														+ getcurrethcode);
											}
											
										}//end found 'space' in ethcdS
										
									}//end looking for valid eth code
									
								}//end validethsV is good
								
								// A student with a recognised ethnic code is counted only when
								// both ethnicity and gender equal the requested inethnicS and
								// ingenderS. Other students are skipped in this call and are
								// expected to be counted in a call for their own group.
								if(validethBool){
								
									if(ethS.equals(inethnicS) &&
											gendS.equals(ingenderS) &&
											validethBool){
										
										Vector rowV = new Vector(1,1);
										rowV.addElement(ssnS);
										rowV.addElement(tscoreS);
										inethV.addElement(rowV);
										
										// The column header is the table ethnic code followed by
										// the requested gender, for example "C" + "F" gives "CF".
										String headlookupS = outethS + ingenderS;
										
										if(headlookupS == null){
											headlookupS = "";
										}
										headlookupS = headlookupS.trim();
										incrementstutotal(tscoreI,headlookupS,
												false,rowtotI);
										
									}//end found match
									
								}//end found valid eth code
								else{
									
									Vector rowV = new Vector(1,1);
									rowV.addElement(ssnS);
									rowV.addElement(tscoreS);
									if(ingenderS.equals("F")){
										ofV.addElement(rowV);
									}
									else{
										omV.addElement(rowV);
									}
									
									String headlookupS = "O" + ingenderS;
									
									if(headlookupS == null){
										headlookupS = "";
									}
									headlookupS = headlookupS.trim();
									incrementstutotal(tscoreI,headlookupS,
											true,rowtotI);
									
								}//end no valid eth so count as 'other'
							
						}//end lastSidno does not equal the current Sidno
						
					}//end while more stu recs
					while(mstusRS.next());
					
				}
				catch(Exception createstuvec){
					System.out.println("in 'scIowaTestBlockScheduler.java', exception createstuvec is:  " + createstuvec);
					new showDialog(schedStatsDial2.getContentPane(),
							"Problem processing student information\n" + 
							"and getting test scores.\n\nERROR:\n\n" + createstuvec,true);
				}
				
			}//end found atleast one stu
			
		}
		catch(Exception storeTestStus){
			System.out.println("in method 'storeTestStus', exception storeTestStus is:  " + storeTestStus);
			new showDialog(schedStatsDial2.getContentPane(),
					"Problem processing/storing student scores/information.\n\n" +
					"ERROR:\n\n" + storeTestStus,true);
		}
		
		
	}//end storeTestStus

	/**
	 * Returns the composite percentile rank as a string. "0" means no matching SSN or a failed
	 * read. "" together with noscoresBool set means no scores exist, and the caller must stop. A
	 * blank SSN also returns "", but leaves noscoresBool false.
	 */
	private String findstuscore(String inssnS){
		
		try{
			
			//use the ssn of the student to find a matching record
			//in the iowa scores and return its composite % rank
			
			noscoresBool = false;
			String tscoreS = "0";//as 0 means no score
			
			if(inssnS == null){
				inssnS = "";
			}
			inssnS = inssnS.trim();
			
			// checkediowaBool makes the query run only once. If the result set is still empty on a
			// later call, the no-scores dialog is shown instead of querying again.
			if(iowaRS == null || !iowaRS.first()){
				
				if(!checkediowaBool){
					
					String testyearS = iowaYearC.getSelectedItem().toString();
					
					if(testyearS == null){
						testyearS = "";
					}
					testyearS = testyearS.trim();
					
					PreparedStatement scPS = null;
					
					// If the query throws, iowaRS stays null and the code falls through to the "No
					// Iowa scores" branch below.
					iowaRS = null;
					
					String iowaselS = "select " +
					"islname, " + 
					"isfname, " + 
					"ismname, " + 
					"isgender, " + 
					"isethnic, " + 
					"issidid, " + 
					"isgenid, " + 
					"isssn, " + 
					"isgrade, " + 
					"istestdate, " + 
					"iscompositepercrank " + 
					"from iowascores " +
					"where isdistrict = ? " +//                        1
					"and isadminyear = ? " +//                         2
					"order by isssn";
					
					try{
						
						scPS = dlink.prepareStatement(iowaselS,false);
						scPS.setString(1,AutoDistrict);
						scPS.setString(2,testyearS);
						
						System.out.println("*** in method 'finstuscore', query to fetch iowascores records is:  " + scPS.toString());
						
						iowaRS = scPS.executeQuery();
						
					}
					catch(Exception getiowascores){
						System.out.println("in method 'findstuscore', exception getiowascores is:  " + getiowascores);
					}
					
				}//end iowascores table not checked yet
				else{
					new showDialog(schedStatsDial.getContentPane(),
							"No Iowa scores were found for your school and district. (1)",true);
					noscoresBool = true;
					return "";
				}
				
			}//end need to get iowa scores
			
			// Set even when the query failed, so a failed load is never retried while the flag
			// stays true.
			checkediowaBool = true;
			
			if(iowaRS != null && iowaRS.first()){
				
				//now that we have the iowa scores, we need to loop in them to find matching ssn
				if(inssnS.equals("")){
					return "";
				}
				
				try{
					
					// This is a linear scan even though the rows are ordered by isssn. Only the
					// first matching row is returned.
					do{
						
						String curssnS = iowaRS.getString("isssn");
						if(curssnS == null){
							curssnS = "";
						}
						curssnS = curssnS.trim();
						
						if(curssnS.equals(inssnS)){
							String comprankS = iowaRS.getString("iscompositepercrank");
							if(comprankS == null){
								comprankS = "0";
							}
							comprankS = comprankS.trim();
							
							return comprankS;
						}
						
					}
					while(iowaRS.next());
					
					//--if we get out of this loop without a match, we will return 0 as a score
					return "0";
					
				}
				catch(Exception findiowarec){
					System.out.println("in method 'findstuscore', exception findiowarec is:  " + findiowarec);
					return "0";
				}
			}//found valid iowa rs
			else{
				new showDialog(schedStatsDial.getContentPane(),
						"No Iowa scores were found for your school and district.",true);
				noscoresBool = true;
				return "";
			}
			
		}
		catch(Exception readstuscores){
			System.out.println("in method 'findstuscore', exception readstuscores is:  " + readstuscores);
			return "0";
		}
		
	}//end findstuscore

	/**
	 * Adds 1 to the headerS cell and to the TOT cell of the first row whose RANGE "low-high" holds
	 * tscoreI, with both ends inclusive. For example, 57 matches "50-59". When rowtotI is valid,
	 * the same two cells in the totals row are also increased. When otherBool is true, nothing is
	 * changed.
	 */
	private void incrementstutotal(int tscoreI,
			String headerS,
			boolean otherBool,int rowtotI){
		
		try{
			
			if(headerS == null){
				headerS = "";
			}
			headerS = headerS.trim();
			
			if(headerS.equals("")){
				System.out.println("found an empty headerS in incrementstutotal");
				return;
			}
			
			int colnumI = getstutblheadcolvect(headerS);
			
			// A header that is not in capheadV leaves the table untouched, so a student whose
			// group has no column is silently dropped from the counts.
			if(colnumI > -1 &&
					colnumI < capheadV.size()){
				
				//now that we have col num for header, we need to find
				//the right row
				
				int rownumI = -1;
				
				int rangecolI = getstutblheadcolvect("RANGE");
				if(rangecolI > -1){
					
					//get each range value and store if needed
					for(int nxtrowI=0;nxtrowI < caprowV.size();++nxtrowI){
						
						Vector rowV = new Vector(1,1);
						rowV = (Vector)caprowV.elementAt(nxtrowI);
						
						String tblscoreS = 
							rowV.elementAt(rangecolI).toString();
						if(tblscoreS == null){
							tblscoreS = "";
						}
						tblscoreS = tblscoreS.trim();
						
						if(!otherBool){
						
							int hyphlocI = tblscoreS.indexOf("-",0);
							
							// The TOT row has no hyphen, so reaching it prints the invalid-range
							// message. That message is expected output, not a data fault.
							if(hyphlocI > -1){
								
								int lowI = -1;
								int highI = -1;
								String lowS = "";
								String highS = "";
								
								lowS = tblscoreS.substring(0,hyphlocI);
								if(lowS == null){
									lowS = "";
								}
								lowS = lowS.trim();
								
								highS = tblscoreS.substring(hyphlocI + 1,tblscoreS.length());
								if(highS == null){
									highS = "";
								}
								highS = highS.trim();
								
								try{
									lowI = Functions.atoi(lowS);
									highI = Functions.atoi(highS);
									
									if(tscoreI >= lowI &&
											tscoreI <= highI){
										//increase the cell and the total column for this row,
										//then increase the same in the total row
										
										String currvalS = 
											rowV.elementAt(colnumI).toString();
										if(currvalS == null){
											currvalS = "";
										}
										currvalS = currvalS.trim();
										
										String ctotS = 
											rowV.elementAt(getstutblheadcolvect("TOT")).toString();
										if(ctotS == null){
											ctotS = "";
										}
										ctotS = ctotS.trim();
										// If the TOT cell does not parse, atoi's exception skips
										// this row, and the scan goes on to look for a later
										// matching range.
										int ctotI = -1;
										ctotI = Functions.atoi(ctotS);
										
										++ctotI;
										
										try{
											
											int currvalI = Functions.atoi(currvalS);
											
											// A negative cell value is treated as empty before the
											// increment, so the count restarts at 1.
											if(currvalI < 0){
												currvalI = 0;
											}
											
											++currvalI;
											
											String tS = "";
											tS += currvalI;
											
											rowV.setElementAt(tS,colnumI);
											
											String cS = "";
											cS += ctotI;
											
											rowV.setElementAt(cS,
													getstutblheadcolvect("TOT"));
											
											//writing this rowV, as we found a value to change for it
											caprowV.setElementAt(rowV,nxtrowI);
											
											if(rowtotI > -1 &&
													colnumI > -1)
											{
												Vector mytotrowV = new Vector(1,1);
												
												mytotrowV = (Vector)caprowV.elementAt(rowtotI);
												
												String totchkS = 
													mytotrowV.elementAt(colnumI).toString();
												if(totchkS == null){
													totchkS = "";
												}
												totchkS = totchkS.trim();
												
												String mrowtotS = 
													mytotrowV.elementAt(getstutblheadcolvect("TOT")).toString();
												
												if(mrowtotS == null){
													mrowtotS = "";
												}
												mrowtotS = mrowtotS.trim();
												
												try{
													
													int totchkI = -1;
													totchkI = Functions.atoi(totchkS);
													++totchkI;
													
													totchkS = "";
													totchkS += totchkI;
													
													int towtotchkI = -1;
													
													towtotchkI = Functions.atoi(mrowtotS);
													
													++towtotchkI;
													
													String rowtotchkS = "";
													rowtotchkS += towtotchkI;
													
													if(rowtotI > -1 &&
															colnumI > -1){
														
														mytotrowV.setElementAt(totchkS,colnumI);
														if(getstutblheadcolvect("TOT") > -1)
															mytotrowV.setElementAt(rowtotchkS,
																	getstutblheadcolvect("TOT"));
														
														caprowV.setElementAt(mytotrowV,rowtotI);
														
													}
													
												}
												catch(Exception convrowtot){
													System.out.println("exception convrowtot is:  " + convrowtot);
													System.out.println("rowtotI was:  " + rowtotI + ", colnumI was:  " +
															colnumI);
												}
												
												
											}//end found tot row and column
											
											// Only the first matching range row is increased.
											// Ranges that overlap would otherwise count the same
											// score twice.
											return;
											
										}
										catch(Exception increerr){
											System.out.println("in method 'incrementstutotal', exception increerr is:  " + increerr);
										}
										
									}//end found matching row
									
								}
								catch(Exception convlowhigh){
									System.out.println("in method 'incrementstutotal', exception convlowhigh is:  " + convlowhigh);
									System.out.println("value was not processed");
								}
								
							}
							else{
								System.out.println("found an invalid RANGE in the stu table");
								System.out.println("it does not have a hyphen, row is:  " + nxtrowI);
							}
						}//end not other
						else{
							if(tblscoreS.equals("OTH")){
								//***TODO:  need to process incrementing for over 100 and invalid scores
							}
							
						}
						
					}//go back for another row
					
				}//end found range column
			}
			
		}
		catch(Exception incstuttl){
			System.out.println("in method 'incrementstutotal, exception incstuttl is:  " + incstuttl);
		}
		
	}//end incrementstutotal

/**
 * Builds the year-box entries. A blank entry comes first, then eight four-digit labels made of
 * two-digit year pairs, running from five years before the current year to two years after. For
 * example, a current year of 2010 gives "0405" through "1112". If the current year cannot be
 * parsed, an empty entry is added.
 */
private Vector getYears() {
	
	Vector yearV = new Vector(1,1);

	try {
		
		Integer YearInt = null;
		String LastYearS = "";
		try {
			
			GetCurrYear gcy = new GetCurrYear();
			String schoolYearS = gcy.getDate();
			gcy = null;
			if(schoolYearS == null){
				schoolYearS = "";
			}
			schoolYearS = schoolYearS.trim();

			YearInt = new Integer(schoolYearS);
			LastYearS = schoolYearS;
			
			// Forces the century to "20", so only the last two digits of the year returned by
			// GetCurrYear count. For example, "2010" becomes "2010" and "1998" becomes "2098".
			String ys = "20"+
			LastYearS.substring(2,LastYearS.length());
			
			Integer i=YearInt;
			int getRange = Integer.parseInt(ys);
			int earlyYear = getRange-5;
			int lateYear = getRange+2;
			
			int nextYear = getRange+1;
			Integer firstYY = new Integer(nextYear);
			int secondY = nextYear+1;
			Integer secondYY = new Integer(secondY);
			yearV.addElement("  ");
			Integer LastYearInt = new Integer(earlyYear-1);
			String firstYear = LastYearInt.toString();

			for (int k = earlyYear; k < (lateYear+1); k++) {

				Integer LyI = new Integer(k);
				String secondYear = LyI.toString();
				yearV.addElement(firstYear.substring(firstYear.length() - 2, firstYear
						.length())
						+ secondYear.substring(secondYear.length() - 2, secondYear
								.length()));
				firstYear = secondYear;
			}
		} catch (Exception npe) {
			//problem with the current year, add an empty entry
			yearV.addElement("");
		}

	} catch (Exception getyears) {
		System.out.println("exception getyears is:  " + getyears);
		new showDialog(parentPane,
				"Problem creating years for the year box.\n\n" +
				"ERROR:\n\n" + getyears,true);
	}

	return yearV;
	
}//end getyears

    /* class functions */

    private java.util.Vector getSchools() {
        /* get list of schools from 'sponsor' table */
        java.util.Vector mschV = new java.util.Vector(1, 1);
        try {
            String SelectGrades =
                "SELECT DISTINCT spname, spschool " +
                "FROM sponsor " +
                "ORDER BY spname, spschool";
            System.out.println("query9 = " + SelectGrades);
            java.sql.ResultSet sponsRS = null;
            try {
                sponsRS = dlink.executeQuery(SelectGrades, false);
            }
            catch (Exception fetchsch) {
                System.out.println("exception fetchsch is:  " + fetchsch);
                new showDialog(parentPane, "Problem reading in sponsor records for school box.\n\nERROR:\n\n" + fetchsch, true);
            }
            // A failed query leaves sponsRS null after the dialog above, so the user may see two
            // dialogs. The caller always gets a Vector, empty when nothing was read, never null.
            if (sponsRS == null) {
                new showDialog(parentPane, "No schools were found to populate the school box.\n", true);
                return mschV;
            }
            try {
                if (!sponsRS.first()) {
                    new showDialog(parentPane, "No sponsor records were found to populdate the school box.\n", true);
                    return mschV;
                }
                // first() has already positioned the cursor on row one, so do/while reads that row
                // before calling next(). A plain while(next()) would skip it.
                do {
                    String nameS = "";
                    String schnumS = "";
                    nameS = sponsRS.getString("spname");
                    schnumS = sponsRS.getString("spschool");
                    if (nameS == null) nameS = "";
                    nameS = nameS.trim();
                    if (schnumS == null) schnumS = "";
                    schnumS = schnumS.trim();
                    // Each entry is the trimmed name, a space, then the trimmed school number. A
                    // null column becomes an empty string, so an entry can be just " " plus the
                    // number, or a name plus a trailing space.
                    mschV.addElement(nameS + " " + schnumS);
                } while (sponsRS.next());
                try {
                    sponsRS.close();
                    sponsRS = null;
                }
                catch (Exception closesponsRS) {
                    // do nothing
                }
            }
            catch (Exception fetchsponerr) {
                System.out.println("exception fetchsponerr is:  " + fetchsponerr);
                new showDialog(parentPane, "Problem building sponsor records for school box.\n\nERROR:\n\n" + fetchsponerr, true);
            }
        }
        catch (Exception getschools) {
            System.out.println("exception getschools is:  " + getschools);
            new showDialog(parentPane, "Problem fetching sponsor records for school box.\n\nERROR:\n\n" + getschools, true);
        }
        return mschV;
    }

    private java.util.Vector getDistricts() {
        /* get list of districts from 'sponsor' table */
        java.util.Vector distVector = new java.util.Vector(1, 1);
        try {
            /* get district ID's for districts combo box */
            String SelectGrades =
                "SELECT DISTINCT spdistrict " +
                "FROM sponsor " +
                "ORDER BY spdistrict";
            System.out.println("query10 = " + SelectGrades);
            java.sql.ResultSet distRS = null;
            try {
                distRS = dlink.executeQuery(SelectGrades, false);
            }
            catch (Exception readdist) {
                System.out.println("exception readdist in 'getDistricts()' is:  " + readdist);
                new showDialog(parentPane, "Problem reading in district number for the district box.\n\nERROR:\n\n" + readdist, true);
            }
            // A null or empty result returns the empty Vector so the district box is built with no
            // entries rather than failing.
            try {
                if (distRS == null) {
                    new showDialog(parentPane, "No district numbers were found to populate the district box.\n", true);
                    return distVector;
                }
                if (!distRS.first()) {
                    new showDialog(parentPane, "No district numbers were found to populate the district box.\n", true);
                    return distVector;
                }
            }
            catch (Exception checkdistrs) {
                System.out.println("exception checkdistrs is:  " + checkdistrs);
				new showDialog(parentPane, "Unable to verify district numbers found\nto populate the district box.\n\nERROR:\n\n" + checkdistrs, true);
                return distVector;
            }
            String value = "";
            do {
                try {
                    value = distRS.getString("spdistrict");
                    if (value == null) value = "";
                    value = value.trim();
                }
                catch (Exception npe) {
                    // A read error on one row is treated as blank and skipped, without stopping
                    // the loop.
                    value = "";
                }
                // Null or blank district values are skipped, so the box never holds an empty
                // entry. DISTINCT is applied before trimming, so values that differ only by spaces
                // can still appear twice.
                if (!value.equals("")) {
                    distVector.addElement(value);
                }
            } while (distRS.next());
            try {
                distRS.close();
                distRS = null;
            }
            catch (Exception closedistrs) {
                // do nothing
            }
        }
        catch (Exception builddisterr) {
            System.out.println("exception builddisterr is:  " + builddisterr);
            new showDialog(parentPane, "Problem fetching district numbers for the district box.\n\nERROR:\n\n" + builddisterr, true);
        }
        return distVector;
    }

    private void loadComboBoxes() {
        /* load up the selection comboBoxes */
        try {
            /* build 'year' box */
            yearC = new PAMSComboBox(yearV);
            // Year, district and grade boxes are editable, so the selected value may be typed text
            // that is not in the list.
            yearC.setEditable(true);

            /* fill district combobox with districts found in
             * Sponsor table
             */
            districtC = new PAMSComboBox(districtV);
            districtC.setEditable(true);
            /* make default value the user's district */
            districtC.setSelectedItem(schoolDistrictS);

            /* fill school combobox with schools found in
             * Sponsor table
             */
            schoolC = new PAMSComboBox(schoolV);
            /* make default value the user's school */
            schoolC.setSelectedItem(schoolNumberS);
            schoolC.setBackground(lightGreenColor);

            // set color of boxes
            districtC.setBackground(lightGreenColor);
            yearC.setBackground(lightGreenColor);
            yearC.setPreferredSize(new java.awt.Dimension(90, 21));

            /* create Years Vectors for Iowa Test Year box */
            java.util.Vector tyearsV = new java.util.Vector(1, 1);
            int startyrI = 2000;
            tyearsV.addElement("2000");
            // getLDate is expected to return a 10-character date whose year is its last four
            // characters (offset 6 onward), e.g. "09/15/2012" gives "2012". Any other length
            // leaves myrS empty, so the year box holds only "2000".
            String mcurrdateS = getLDate();
            if (mcurrdateS == null) mcurrdateS = "";
            mcurrdateS = mcurrdateS.trim();
            String myrS = "";
            try {
                if (mcurrdateS.length() == 10) {
                    myrS = mcurrdateS.substring(6, mcurrdateS.length());
                }
            }
            catch (Exception getcuryrerr) {
                System.out.println("exception getcuryrerr is:  " + getcuryrerr);
            }
            if (myrS == null) myrS = "";
            myrS = myrS.trim();
            int endyrI = Functions.atoi(myrS);
            int nxtyrI = startyrI;
            if (!myrS.equals("")) {
                // The loop runs while nxtyrI <= endyrI, so it adds one year past the current one.
                // With endyrI 2012 the list is "2000" through "2013". If the current year is 2000
                // or earlier, the body still runs once, adding "2001".
                do {
                    nxtyrI++;
                    String vS = "";
                    vS = vS + nxtyrI;
                    tyearsV.addElement(vS);
                } while (nxtyrI <= endyrI);
            }
            iowaYearC = new PAMSComboBox(tyearsV);
            try {
                // This selects the current year as the default. When myrS is empty or not in the
                // list, the selection is left to the combo box.
                iowaYearC.setSelectedItem(myrS);
            }
            catch (Exception setdefiowayr) {
                System.out.println("exception setdefiowayr is:  " + setdefiowayr);
            }

            /* build 'grade' comboBox */
            java.util.Vector gradesV = new java.util.Vector(1, 1);
            // "-1" is the first grade entry, so it is the default selection. Grades are two-digit,
            // zero-padded strings, which keeps them matching stored grade codes as text.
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
            gradesC = new PAMSComboBox(gradesV);
            gradesC.setEditable(true);
            // The combo box already holds the entries, so the local reference is dropped.
            gradesV = null;

            gradesC.setBackground(lightGreenColor);
            gradesC.setPreferredSize(new java.awt.Dimension(50, 21));

            /* if user has KP and is not at school 700, lock the school and district boxes to their own */
            if (myhasKP & !schoolNumberS.equals("700")) {
                schoolC.addItem(schoolNumberS);
                schoolC.setSelectedItem(schoolNumberS);
                districtC.addItem(schoolDistrictS);
                districtC.setSelectedItem(schoolDistrictS);
                schoolC.setEnabled(false);
                districtC.setEnabled(false);
            }
        }
        catch (Exception primboxes) {
            System.out.println("in 'scIowaTestBlockScheduler.java', exception primboxes is:  " + primboxes);
            new showDialog(parentPane, "Problem found creating selection boxes.\n\nERROR:\n\n" + primboxes, true);
        }
    }

    // end loadComboBoxes

    /**
     *
     * get student table column header
     * @param headerS the column header as sent in
     * @return int - the column number holding the passed-in header
     */
    private int getStuTblColHead(String headerS) {
    try {
        if (headerS == null) headerS = "";
        headerS = headerS.trim();
        if (!headerS.equals("")) {
            try {
                // An empty model skips the loop and falls through to the -1 below without logging.
                if (stuTbl.getModel().getColumnCount() > 0) {
                    for (int nextCol = 0; nextCol < stuTbl.getModel().getColumnCount(); nextCol++) {
                            String nextHeaderS = stuTbl.getModel().getColumnName(nextCol);
                        if (nextHeaderS == null) nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();
                        if (nextHeaderS.equals(headerS)) {
                            return nextCol;
                        }
                    }
                    System.out.println("No matching column was found in method 'getStuTblColHead' of 'scIowaTestBlockScheduler', returning -1:");
                    System.out.println("headerS was:  " + headerS);
                    return -1;
                }
            }
            catch (Exception ee1) {
                System.out.println("Unable to process the HeaderTable in method 'getStuTblColHead' of 'scIowaTestBlockScheduler', returning -1:\n exception is: \n" + ee1);
                System.out.println("headerS was:  " + headerS);
                return -1;
            }
            return -1;
        }
        return -1;
    }
    catch (Exception ee) {
        System.out.println("Unable to get the column number in method 'getStuTblColHead' of 'scIowaTestBlockScheduler', returning -1:\n exception is: \n" + ee);
        System.out.println("headerS was:  " + headerS);
        return -1;
    }
}

	private void showCaps(String AutoYear, String FullAutoSchool, String AutoDistrict, String AutoGrade)
	{
		try
		{
			stopautoschedBool = false;

			int AutoStuAlphaCount = 0;

			int wcntI = 0;
			int bcntI = 0;
			int acntI = 0;
			int hcntI = 0;
			int ncntI = 0;
			int ocntI = 0;
			
			int femcntI = 0;
			int malecntI = 0;

			// Each of the twelve group vectors is added to three totals: the overall student
			// count, its letter total and its F or M total. A null or empty vector adds nothing.
			if (afV != null && afV.size() > 0)
			{
				AutoStuAlphaCount = afV.size();
				acntI += afV.size();
				femcntI += afV.size();
			}
			if (amV != null && amV.size() > 0)
			{
				AutoStuAlphaCount += amV.size();
				acntI += amV.size();
				malecntI += amV.size();
			}
			if (bfV != null && bfV.size() > 0)
			{
				AutoStuAlphaCount += bfV.size();
				bcntI += bfV.size();
				femcntI += bfV.size();
			}
			if (bmV != null && bmV.size() > 0)
			{
				AutoStuAlphaCount += bmV.size();
				bcntI += bmV.size();
				malecntI += bmV.size();
			}
			if (hfV != null && hfV.size() > 0)
			{
				AutoStuAlphaCount += hfV.size();
				hcntI += hfV.size();
				femcntI += hfV.size();
			}
			if (hmV != null && hmV.size() > 0)
			{
				AutoStuAlphaCount += hmV.size();
				hcntI += hmV.size();
				malecntI += hmV.size();
			}
			if (nfV != null && nfV.size() > 0)
			{
				AutoStuAlphaCount += nfV.size();
				ncntI += nfV.size();
				femcntI += nfV.size();
			}
			if (nmV != null && nmV.size() > 0)
			{
				AutoStuAlphaCount += nmV.size();
				ncntI += nmV.size();
				malecntI += nmV.size();
			}
			if (wfV != null && wfV.size() > 0)
			{
				AutoStuAlphaCount += wfV.size();
				wcntI += wfV.size();
				femcntI += wfV.size();
			}
			if (wmV != null && wmV.size() > 0)
			{
				AutoStuAlphaCount += wmV.size();
				wcntI += wmV.size();
				malecntI += wmV.size();
			}
			if (ofV != null && ofV.size() > 0)
			{
				AutoStuAlphaCount += ofV.size();
				ocntI += ofV.size();
				femcntI += ofV.size();
			}
			if (omV != null && omV.size() > 0)
			{
				AutoStuAlphaCount += omV.size();
				ocntI += omV.size();
				malecntI += omV.size();
			}

			// Kept in a field because the SEL ALL handler recomputes students per block from it
			// after the dialog is built.
			totalstucntI = AutoStuAlphaCount;

			try
			{
				// The per-block figure is computed only when both counts are positive, so the
				// division never sees a zero teacher count. Otherwise a dialog explains which side
				// is empty and the screen is not built.
				if (AutoTeacherCount > 0 && AutoStuAlphaCount > 0)
				{
					// Rounds to the nearest whole student by adding 0.5 before truncation.
					// Example: 47 students over 4 blocks gives 11.75 + 0.5 = 12.25, so 12; 46 over
					// 4 gives 11.5 + 0.5 = 12.0, so 12.
					StuPerBlock = (int) (((float) AutoStuAlphaCount / AutoTeacherCount) + 0.5f);
				}
				else
				{
					if (AutoTeacherCount < 1)
					{
						// This dialog is parented on schedStatsDial, so that dialog must already
						// exist when showCaps runs; if it is null the call throws and the catch
						// below only prints and returns.
						new showDialog(schedStatsDial.getContentPane(), "No blocks in the table for the specified parameters.\n\nPlease enter a block or OK to continue.", true);
						return;
					}
					else
					{
						new showDialog(schedStatsDial.getContentPane(), "No Students Found for the specified parameters.\n\n", true);
					}
					return;
				}
			}
			catch (Exception testsched)
			{
				System.out.println("exception testsched is:  " + testsched);	
				System.out.println("was verifying have data to process in method 'schedCaps'");	
				return;
			}

			// The statistics dialog is non-modal and attaches to whichever parent is set, checking
			// the frame first and then the dialog.
			if (parentF != null)
			{
				schedStatsDial2 = new JDialog(parentF, false);
			}
			else
			if (parentD != null)
			{
				schedStatsDial2 = new JDialog(parentD, false);
			}
			else
			{
				parentF = new JFrame();
				parentF.setSize(100,100);
				schedStatsDial2 = new JDialog(parentD, false);
			}

			// Closing the window by its frame raises the stop flag so a running schedule thread
			// can see it. The dialog is not disposed here, unlike the cancel button.
			schedStatsDial2.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					stopautoschedBool = true;
				}
			});

			schedStatsDial2.setTitle("Schedule By IOWA TESTING    " + AutoYear + "    " + getVersion());	

			Container tempCon = schedStatsDial2.getContentPane();
			tempCon.setLayout(new BorderLayout());

			JPanel northPanel = new JPanel(new GridLayout(4, 1));
			JPanel southPanel = new JPanel(new GridLayout(2, 1));

			northPanel.setBackground(panelbg);

			JPanel tablePanel1 = new JPanel();

			try
			{
				tablePanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
				tablePanel1.setBackground(panelbg);
				// showstuTable must fill MainCapScroll before it is added. A failure here is
				// reported and the dialog still opens with an empty left panel.
				showstuTable(caprowV);

				tablePanel1.add(MainCapScroll);
			}
			catch (Exception showstutbl)
			{
				System.out.println("exception showstutbl is:  " + showstutbl);
				new showDialog(schedStatsDial2.getContentPane(), "Problem found while showing the student table.\n\nERROR:\n\n" + showstutbl, true);
			}

			JPanel tablePanel2 = new JPanel();

			try
			{
				tablePanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
				tablePanel2.setBackground(panelbg);
			
				// showblockTable must fill AutoScroll before it is added. A failure is reported
				// but does not stop the rest of the screen from being built.
				showblockTable(teaVector); 

				tablePanel2.add(AutoScroll);
			}
			catch (Exception showblktblerr)
			{
				System.out.println("exception showblktblerr is:  " + showblktblerr);	
				new showDialog(schedStatsDial2.getContentPane(), "Problem found while showing the block table.\n\nERROR:\n\n" + showblktblerr, true);
			}
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tablePanel1, tablePanel2);
			// The 375-pixel divider sits near the middle of the 700-pixel-wide dialog set below.
			splitPane.setDividerLocation(375);
			splitPane.setOneTouchExpandable(true);				

			JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel divPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel divPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));

			// Reads the range text shown in the header. A null value becomes "0" so the header
			// string and the trim never fail.
			trange = iowatestRange.currentTextField.getText();

			if (trange == null)
			{
				trange = "0";
			}
			trange = trange.trim();

			PAMSLabel headLabel = new PAMSLabel("School:  " + FullAutoSchool + "  District: " + AutoDistrict + "   Grade: " + AutoGrade + "     Year: " + AutoYear + "   Range: " + trange + "  " + getLDate(), 
				"These Are the Factors upon Which The Data Gathered Below was Based", true, false);

			String tblkcntS = "";
			String stublkcntS = "";
			
			// Appending an int to an empty string turns it into text for the labels. These labels
			// are fields so the select and unselect buttons can update them later.
			tblkcntS += AutoTeacherCount;
			stublkcntS += StuPerBlock;

			blockcntL.setText(tblkcntS);
			stuperblkcntL.setText(stublkcntS);

			PAMSLabel totalsLabel = new PAMSLabel("Total Student Count: " + AutoStuAlphaCount, "Total Number of students to be scheduled.", true, false);
			PAMSLabel ttlBlockL = new PAMSLabel("     Total Block Count: ", "Total selected blocks to schedule.", true, false);
			PAMSLabel stuperblockL = new PAMSLabel("     Students Per Block: ", "Students to be scheduled each block.", true, false);

			PAMSLabel genderLabel = new PAMSLabel("GENDERS:", "", true, false);
			PAMSLabel femaleLabel = new PAMSLabel("  F:" + femcntI, "", true, false);
			PAMSLabel maleLabel = new PAMSLabel(" M:" + malecntI, "", true, false);

			PAMSLabel ethnicLabel = new PAMSLabel(" ETHNIC  ", "", true, false);
			PAMSLabel whiteLabel = new PAMSLabel("W:" + wcntI, "Number Of White Students", true, false);
			PAMSLabel blackLabel = new PAMSLabel("B:" + bcntI, "Number Of Black Students", true, false);
			PAMSLabel asianLabel = new PAMSLabel("A:" + acntI, "Number Of Asian Students", true, false);			
			PAMSLabel hispanicLabel = new PAMSLabel("H:" + hcntI, "Number Of Hispanic Students", true, false);
			PAMSLabel nativeLabel = new PAMSLabel("N:" + ncntI, "Number Of Native American Students", true, false);
			PAMSLabel otherLabel = new PAMSLabel("O:" + ocntI, "Number Of Other Ethnic Students", true, false);

			PAMSLabel clickLabel = new PAMSLabel("CLICK STUDENT CAPABILITY TABLE CELL TO OBTAIN LIST", 14, "Cell Click Contains Detailed Students Information", true, false, peachColor, panelbg);

			divPanel.setBackground(panelbg);
			divPanel2.setBackground(panelbg);
			divPanel3.setBackground(panelbg);
			divPanel4.setBackground(panelbg);

			divPanel.add(headLabel);

			divPanel2.add(totalsLabel);
			divPanel2.add(ttlBlockL);
			divPanel2.add(blockcntL);
			divPanel2.add(stuperblockL);
			divPanel2.add(stuperblkcntL);

			divPanel3.add(genderLabel);
			divPanel3.add(femaleLabel);
			divPanel3.add(maleLabel);
			divPanel3.add(ethnicLabel);
			divPanel3.add(asianLabel);
			divPanel3.add(blackLabel);
			divPanel3.add(hispanicLabel);
			divPanel3.add(nativeLabel);
			divPanel3.add(whiteLabel);
			divPanel3.add(otherLabel);

			divPanel4.add(messageLabel);

			northPanel.add(divPanel);
			northPanel.add(divPanel2);
			northPanel.add(divPanel3);
			northPanel.add(divPanel4);

			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			blankLabel.setForeground(panelbg);

			JLabel blankLabel2 = new JLabel("     ");
			blankLabel2.setBackground(panelbg);
			blankLabel2.setForeground(panelbg);

			JLabel blankLabel3 = new JLabel("     ");
			blankLabel3.setBackground(panelbg);
			blankLabel3.setForeground(panelbg);

			PAMSButton scheduleB = new PAMSButton("AUTO SCHEDULE", "Automatically Schedule Listed Students By Grade");			
			PAMSButton changeStatsB = new PAMSButton("CHANGE SETUP", "Return to Previous Dialog to Change Data These Statistics Are Based On");
			PAMSButton cancelB = new PAMSButton("CANCEL/CLOSE AUTO SCHED", "Cancel Automatic Scheduling and Close This Dialog");

			PAMSButton homeroomPrintB = new PAMSButton("HOMEROOM", "View Homeroom Teacher Lists");
		
			PAMSButton selallB = new PAMSButton("SEL ALL", "Selects all blocks");
			PAMSButton unselallB = new PAMSButton("UNSEL ALL", "De-Selects all blocks");			

			cancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					stopautoschedBool = true;
					schedStatsDial2.dispose();					
				}
			});
			changeStatsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					schedStatsDial2.dispose();					
					getSetup();
				}
			});			

			scheduleB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Only the field is cleared here; no running thread is stopped by this step.
					if (myThread != null)
					{
						myThread = null;
					}
					closeprogobjects();

					boolean hascntBool = false;

					try
					{
						// Searches the student table for any positive count, skipping the TOT row
						// and the RANGE and TOT columns, so that only real cells count. The search
						// stops at the first hit.
						for (int rI = 0; rI < stuTbl.getModel().getRowCount(); rI++)
						{
							for (int cI = 0; cI < stuTbl.getModel().getColumnCount(); cI++)
							{
								String rngS = stuTbl.getModel().getValueAt(rI, 0).toString();
								if (rngS == null)
								{
									rngS = "";
								}
								rngS = rngS.trim();

								String cheadS = stuTbl.getModel().getColumnName(cI).toString();
								if (cheadS == null)
								{
									cheadS = "";
								}
								cheadS = cheadS.trim();

								if (!rngS.equals("TOT") && !cheadS.equals("RANGE") && !cheadS.equals("TOT"))
								{
									String cntS = stuTbl.getModel().getValueAt(rI, cI).toString();
									if (cntS == null)
									{
										cntS = "";
									}
									cntS = cntS.trim();
									// Cell text is parsed with Functions.atoi, and only a value
									// above zero marks the table as having students to schedule.
									int chkI = Functions.atoi(cntS);
									if (chkI > 0)
									{
										hascntBool = true;
										break;
									}
								}
							}
							if (hascntBool)
							{
								break;
							}
						}
					}
					catch (Exception checkstus)
					{
						System.out.println("exception checkstus is:  " + checkstus);
					}

					// Scheduling does not start when every countable cell is zero or the search
					// failed.
					if (!hascntBool)
					{
						new showDialog(schedStatsDial2.getContentPane(), "No counts found in the student table.", true);
						return;
					}

					try
					{
						boolean oneselectedBool = false;						
						
						// Column 0 of the block table holds the selection flag; a row counts as
						// selected only when its value prints as "true".
						if (blocksTbl.getModel().getRowCount() > 0)
						{
							for (int mrowI = 0; mrowI < blocksTbl.getModel().getRowCount(); mrowI++)
							{
								String selS = blocksTbl.getModel().getValueAt(mrowI, 0).toString();
								if (selS == null)
								{
									selS = "";
								}
								if (selS.equals("true"))
								{
									oneselectedBool = true;
								}
							}
						}

						if (!oneselectedBool)
						{
							new showDialog(schedStatsDial2.getContentPane(), "You must select at least one\nblock to use.", true);
							return;
						}
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr);	
						new showDialog(schedStatsDial2.getContentPane(), "Unable to verify that at least\none block was selected for use.\n\nNo scheduling will be performed.\n\nERROR:\n\n" + selallerr.toString(), true);	
						return;
					}

					messageLabel.setText("Starting IOWA TEST Scheduling");						
					
					try
					{
						// Dropping the reference does not end a thread already started; a previous
						// run keeps going unless it checks stopautoschedBool.
						capThread = null;
					}
					catch (Exception closethreadex)
					{
					}
					// The stop flag is reset before the new thread starts, so a stop raised
					// earlier does not end this run at once.
					stopautoschedBool = false;
					capThread = new autoIowaTestThread();							

					try
					{	
						// The scheduling work runs off the event thread so the dialog stays
						// responsive. Errors inside it are only printed by the thread's run
						// method.
						capThread.start();
					}
					catch (Exception exc)
					{
						System.out.println("in scheduleB action, exception exc is:  " + exc); 
					}
				}
			});
			selallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (blocksTbl.getModel().getRowCount() > 0)
						{
							int selcntI = 0;

							// Marks every block row as selected and counts them, so the block
							// count always equals the row count.
							for (int mrowI = 0; mrowI < blocksTbl.getModel().getRowCount(); mrowI++)
							{
								blocksTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
								selcntI += 1;
							}

							blocksTbl.repaint();
							blocksTbl.revalidate();											

							int stuperblkI = 0;

							try
							{
								if (selcntI > 0)
								{
									// Uses the same rounding as the initial per-block figure, but
									// divides by the number of selected rows instead of
									// AutoTeacherCount.
									stuperblkI = (int) (((float) totalstucntI / selcntI) + 0.5f);
								}
							}
							catch (Exception getstublkcnt)
							{
								System.out.println("exception getstublkcnt is:  " + getstublkcnt);
							}

							String bcntS = "";
							String scntS = "";

							bcntS += selcntI;
							scntS += stuperblkI;
			
							if (bcntS == null)
							{
								bcntS = "";
							}
							bcntS = bcntS.trim();

							blockcntL.setText(bcntS);
							stuperblkcntL.setText(scntS);

							blockcntL.repaint();
							blockcntL.revalidate();
							stuperblkcntL.repaint();
							stuperblkcntL.revalidate();
						}
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr);	
					}
				}
			});
			unselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (blocksTbl.getModel().getRowCount() > 0)
						{
							// Clears every selection and resets both labels to 0. No division
							// happens, so there is no zero-block case to guard.
							for (int mrowI = 0; mrowI < blocksTbl.getModel().getRowCount(); mrowI++)
							{
								blocksTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);								
							}
							blocksTbl.repaint();
							blocksTbl.revalidate();

							blockcntL.setText("0");
							stuperblkcntL.setText("0");

							blockcntL.repaint();
							blockcntL.revalidate();
							stuperblkcntL.repaint();
							stuperblkcntL.revalidate();
						}
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr);	
					}
				}
			});

			JPanel southPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
			
			southPanel2.add(scheduleB);
			southPanel2.add(blankLabel);
			southPanel2.add(changeStatsB);
			southPanel2.add(blankLabel2);
			southPanel2.add(cancelB);
			southPanel2.add(blankLabel3);
			southPanel2.add(homeroomPrintB);
			southPanel2.add(selallB);
			southPanel2.add(unselallB);
			southPanel2.add(faqButton);
		
			southPanel2.setBackground(panelbg);

			southPanel1.add(clickLabel);
			southPanel1.setBackground(panelbg);

			southPanel.add(southPanel1);	
			southPanel.add(southPanel2);

			tempCon.add(northPanel, BorderLayout.NORTH);
			tempCon.add(splitPane, BorderLayout.CENTER);
			tempCon.add(southPanel, BorderLayout.SOUTH);

			// Fixed position and size. The dialog is shown only after all panels and listeners are
			// attached.
			schedStatsDial2.setBounds(90, 50, 700, 490);
			schedStatsDial2.setVisible(true);
		}
		catch (Exception showtestAll)
		{
			System.out.println("in method 'showCaps' of scIowaTestBlockScheduler.java, exception showtestAll is:  " + showtestAll);
			// This dialog also relies on schedStatsDial being non-null; otherwise the failure is
			// only printed.
			new showDialog(schedStatsDial.getContentPane(), "Problem found while showing the main screen.\n\nERROR:\n\n" + showtestAll, true);
		}
	}

	/**
	 *  Show the student table, with all of the capacity check data.
	  */
	private void showstuTable( Vector origstusV )
	{
		try 
		{
			// The model is built with the row and column counts taken from the two vectors, so
			// capheadV must already hold one header per column of each student row.
			automodel2 = new stutesttblmodel( origstusV, capheadV,
                                               origstusV.size(),
                                               capheadV.size() );
			stuTbl     = new JTable( automodel2 );
		     stuTbl.getTableHeader().setReorderingAllowed(false);
                         stuTbl.setSelectionBackground( lightBlueColor );

			// only one row of the table can be selected at a time
			stuTbl.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

			MainCapScroll =
                              new JScrollPane
                                     ( stuTbl,
                                       JScrollPane.
                                       VERTICAL_SCROLLBAR_ALWAYS,
                                       JScrollPane.
                                       HORIZONTAL_SCROLLBAR_ALWAYS );

			// The table keeps its own column widths (auto resize is off), so this only sizes the
			// visible viewport; the scrollbars always show to reach the rest.
			Dimension ltpref = new Dimension( 350, 250 );

			stuTbl.setPreferredScrollableViewportSize( ltpref );
			stuTbl.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			Font stufont = new Font( "Times", Font.PLAIN, 10 );
			stuTbl.setFont( stufont );

			/**
			 *  Add an event to the stuTbl table for the mouse click.
			 *  this will be generated if one of these numbers is clicked
			 *  in the student number table.
			 */
			stuTbl.addMouseListener
			   ( new MouseAdapter()
			         {
			            @Override
			            public void mouseReleased( MouseEvent me )
			            {

			             /**
			              *  If the column of the cell is
						  *  a nonzero value (not the range column 0)
						  *  then process the request for this student
						  *  table.
			              */

				         int col = stuTbl.getSelectedColumn();
				         // With single selection, the selected row and column are those of the
				         // cell the mouse was just released on.
				         int row = stuTbl.getSelectedRow();

				         // if the column is 0 then don't create the details
				         if ( (col > 0)  )   
				         {
					         // Both values start empty or zero so that any failure while reading
					         // the row makes the check below leave the listener without opening a
					         // listing.
					         int stucntI = 0;
					         String rangeS = "";
					         try
					         {
					            String value =
					                     stuTbl.getModel().
					                     getValueAt( row, col ).toString();
					            // getValueAt(...).toString() has already thrown by this point if
					            // the cell held null, so that case ends in the catch below rather
					            // than here.
					            if ( value == null )
					               value = "0"; 
                                              // The cell value is trimmed before parsing, so
                                              // padded counts such as " 7" still parse; a
                                              // non-numeric value throws and falls to the catch,
                                              // which leaves the count at zero so no listing is
                                              // shown.
                                              value = value.trim();
					            stucntI = (Integer.parseInt( value ) );
                                                // The range text is read from the RANGE column of
                                                // the same row; it is passed on to the listing so
                                                // the students shown can be limited to the clicked
                                                // row's range.
                                                rangeS = 
				                    stuTbl.getModel().
					                  getValueAt( row, getStuTblColHead( "RANGE" ) ).
                                              toString();
					            if ( rangeS == null )
					               rangeS = "";
                                              rangeS = rangeS.trim();
					         }
					         catch ( Exception getstuval )
					         {
					             System.out.println
					                  ( "exception getstuval is:  " +
					                    getstuval );
					              stucntI = 0;
					         } 

					         // if bad data was obtained or the RANGE
					         // column was clicked, we're done - get out
                                              if ( ( col == getStuTblColHead( "RANGE" ) ) || 
					            ( stucntI <= 0 ) || ( rangeS.equals( "" ) ) )
					              return;
                     
				                // Only reached for a count column with a positive count and a
				                // non-empty range.
				                showCapKids( row, col, rangeS );
				            }
			       	}
			   });
			   /**
			    *  That is the end of the mouseListener method for the table.
			    */
			setStuTestColumns( stuTbl );
		}
		catch( Exception creatstutbl )
		{
			System.out.println
				( "exception creatstutbl is:  " +
                                   creatstutbl  );

			// schedStatsDial starts as null, so this dialog needs it to have been created before
			// any failure here.
			new showDialog
			      ( schedStatsDial.getContentPane(),
			        "Problem found while showing the student\ntable.\n\n" +
				"ERROR:\n\n" +
				creatstutbl, true );
		}
		/**
		 *  That is the end of the showstuTable method.
		 */
	}

	/**
	 *  Set up the columns of the student table: make the cells
	 *  uneditable, set their tool tips and colours, and
	 *  change the size of the columns to look a little better.
      */
	public void setStuTestColumns( JTable tempTable )
	{
		try
		{
			TableColumn column = null;
			tempTable.setRowHeight( 17 );

			/**
			 *  Block the user from editing the non-message cells
			 *  in the table.
			 */
			JTextField UneditableTextField = new JTextField();
			UneditableTextField.setEditable( false );
			// Cell selection is switched off and row selection on, so a click highlights the whole
			// row while getSelectedColumn still reports the clicked column.
			tempTable.setCellSelectionEnabled( false );
			// one row/cell is selected at a time, so change this here
			// from CELL selection to ROW selection.
			tempTable.setRowSelectionAllowed( true );

			int lastSize = tempTable.getColumnCount();

			/**
			 *  Change the size of the columns to look like an spreadsheet.
			 */
			for ( int i=0; i<lastSize; i++ )
			{
				column = tempTable.getColumnModel().getColumn( i );
				DefaultTableCellRenderer renderer =
					new DefaultTableCellRenderer();
	
				// Column 0 holds the range and column 13 the row total; every other column is
				// taken to be an ethnic/gender count, so a change in the header layout must be
				// matched here.
				switch( i )
				{
					case 0:
						column.setPreferredWidth( 43 );
						column.setCellEditor
							( new DefaultCellEditor
                                                          ( UneditableTextField  ) ) ;
					      renderer.setToolTipText( "Test Score Range/TOT" );
						renderer.setBackground( yellowColor );
						column.setCellRenderer( renderer );
						break;
					// A table with fewer than 14 columns never reaches this case and gives every
					// column after 0 the count styling.
					case 13:
						column.setPreferredWidth( 30 );
						column.setCellEditor
							( new DefaultCellEditor
                                                          ( UneditableTextField  ) ) ;
					      renderer.setToolTipText( "Total students for the row's range" );
						renderer.setBackground( yellowColor );
						column.setCellRenderer( renderer );
						break;
					default:
                                             String ethtipS = "<html><body>" + 
                                                     "Ethnic/Gender Count - <br>" +
                                                     "<br> Click a number to show the students for" + 
                                                     "<br>the count." + 
                                                     "<br>" +
                                                     "<br>F = female     M = male" +
                                                     "<br>" +
                                                     "<br>A = Asian" +
                                                     "<br>B = Black" + 
                                                     "<br>H = Hispanic" + 
                                                     "<br>N = Native American" + 
                                                     "<br>W = White" + 
                                                     "<br>O = Other - invalid ethnic group" + 
                                                     "<br>" +

					         "</body></html>";
                                 
					         column.setPreferredWidth( 23 );
						column.setCellEditor
							( new DefaultCellEditor
                                                          ( UneditableTextField ) );
					        	renderer.setToolTipText( ethtipS );
						renderer.setBackground( lightBlueColor );
						column.setCellRenderer( renderer );
                                             
						break;
				}
			}
		}
		catch( Exception setstutestcols )
		{
			System.out.println
				( "in method 'setStuTestColumns', " +
				  "exception setstutestcols is:  " +
				  setstutestcols );
		}
	}

	/**
	 *  That is the end of the setStuTestColumns method.
	 */



	/**
	 *  Show a listing of the students behind the clicked count.
	 */
	private void showCapKids( int row, int col, String rngvalS )
	{
		DisplayMessage dm =
			new DisplayMessage( "Generating students listing, please wait..." );
		dm.setVisible( true );

		try
		{
		String selheadS  =  "";
		String ethnumS =  "";
                String gendS = "";

		// obtain the header of the column that was clicked
		selheadS = stuTbl.getModel().getColumnName( col );
                if ( selheadS == null )
                   selheadS = "";
                selheadS = selheadS.trim();

		// An empty header cannot be matched to a group, so the wait message is closed before
		// returning, since the close at the end of the method is skipped by this return.
		if ( selheadS.equals( "" ) )
		{
			try
			{
				dm.setVisible( false );
				dm = null;
			}
			catch ( Exception closedm ) {}

			new showDialog
			     ( parentPane,
			       "No header value was found for\ncolumn number:  " +
				col + "\n\n" +
				"No students will be displayed.\n",
                         true );

			return;
		}

		Vector  useV = new Vector( 1, 1 );
		String outtitleS = "";

	     /**
	      *  Use the clicked ethnic/gender column to pick
		  *  the student vector, ethnic number, gender and title.
	      */

		if ( selheadS.equals( "AF" ) )
		{
			useV = afV;
			ethnumS = getethnum( "A" );
			gendS = "F";
		        outtitleS = "ASIAN FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "AM" ) )
		{
			useV = amV;
			ethnumS = getethnum( "A" );
			gendS = "M";
		        outtitleS = "ASIAN MALE STUDENTS";
		}

		else if ( selheadS.equals( "BF" ) )
		{
			useV = bfV;
			ethnumS = getethnum( "B" );
			gendS = "F";
		        outtitleS = "BLACK FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "BM" ) )
		{
			useV = bmV;
			ethnumS = getethnum( "B" );
			gendS = "M";
		        outtitleS = "BLACK MALE STUDENTS";
		}

		else if ( selheadS.equals( "HF" ) )
		{
			useV = hfV;
			ethnumS = getethnum( "H" );
			gendS = "F";
		        outtitleS = "HISPANIC FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "HM" ) )
		{
			useV = hmV;
			ethnumS = getethnum( "H" );
			gendS = "M";
		        outtitleS = "HISPANIC MALE STUDENTS";
		}

		else if ( selheadS.equals( "NF" ) )
		{
			useV = nfV;
			ethnumS = getethnum( "N" );
			gendS = "F";
		        outtitleS = "NATIVE AMERICAN FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "NM" ) )
		{
			useV = nmV;
			ethnumS = getethnum( "N" );
			gendS = "M";
		        outtitleS = "NATIVE AMERICAN MALE STUDENTS";
		}

		else if ( selheadS.equals( "WF" ) )
		{
			useV = wfV;
			ethnumS = getethnum( "W" );
			gendS = "F";
		        outtitleS = "WHITE FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "WM" ) )
		{
			useV = wmV;
			ethnumS = getethnum( "W" );
			gendS = "M";
		        outtitleS = "WHITE MALE STUDENTS";
		}

		else if ( selheadS.equals( "OF" ) )
		{
			useV = ofV;
			// The other groups have no entry to look up, so a fixed code is used in place of
			// getethnum.
			ethnumS = "OTH";
			gendS = "F";
		        outtitleS = "OTHER FEMALE STUDENTS";
		}

		else if ( selheadS.equals( "OM" ) )
		{
			useV = omV;
			ethnumS = "TOT";
			gendS = "M";
		        outtitleS = "OTHER MALE STUDENTS";
		}

		else if ( selheadS.equals( "TOT" ) )
		{
			// TOT joins all twelve group vectors in order AF, AM, BF ... OM; each row is added by
			// reference, not copied, so the listing shares rows with the group vectors.
			Vector tcolsV  =  new Vector( 1, 1 );

			if ( ( afV != null ) &&
			     ( afV.size() > 0 ) )
			{
				for ( int tI=0; tI<afV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) afV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( amV != null ) &&
			     ( amV.size() > 0 ) )
			{
				for ( int tI=0; tI<amV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) amV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( bfV != null ) &&
			     ( bfV.size() > 0 ) )
			{
				for ( int tI=0; tI<bfV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) bfV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( bmV != null ) &&
			     ( bmV.size() > 0 ) )
			{
				for ( int tI=0; tI<bmV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) bmV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( hfV != null ) &&
			     ( hfV.size() > 0 ) )
			{
				for ( int tI=0; tI<hfV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) hfV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( hmV != null ) &&
			     ( hmV.size() > 0 ) )
			{
				for ( int tI=0; tI<hmV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) hmV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( nfV != null ) &&
			     ( nfV.size() > 0 ) )
			{
				for ( int tI=0; tI<nfV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) nfV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( nmV != null ) &&
			     ( nmV.size() > 0 ) )
			{
				for ( int tI=0; tI<nmV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) nmV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( wfV != null ) &&
			     ( wfV.size() > 0 ) )
			{
				for ( int tI=0; tI<wfV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) wfV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( wmV != null ) &&
			     ( wmV.size() > 0 ) )
			{
				for ( int tI=0; tI<wmV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) wmV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( ofV != null ) &&
			     ( ofV.size() > 0 ) )
			{
				for ( int tI=0; tI<ofV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) ofV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			tcolsV  =  new Vector( 1, 1 );

			if ( ( omV != null ) &&
			     ( omV.size() > 0 ) )
			{
				for ( int tI=0; tI<omV.size(); tI++ )
				{
					Vector mtV = new Vector( 1, 1 );
					mtV = (Vector) omV.elementAt( tI );
					useV.addElement( mtV );
				}
			}

			// X for both ethnic number and gender marks the combined listing, so no single group
			// or gender is chosen.
			ethnumS  = "X";
			gendS = "X";
		     outtitleS = "TOTAL ALL STUDENTS";
		}

          // Every value is trimmed and made non-null before the hand-off, so showselectedstus
          // never gets a null range or ethnic number.
          if ( rngvalS == null )
             rngvalS = "";
          rngvalS = rngvalS.trim();

          if ( ethnumS == null )
             ethnumS = "";
          ethnumS = ethnumS.trim();

          showselectedstus( ethnumS, rngvalS, useV, gendS, outtitleS );
       }
       catch ( Exception showstudetails )
       {
			System.out.println
				( "in method 'showCapKids', " +
					  "exception showstudetails is:  " +
                                    showstudetails );

			new showDialog
			      ( schedStatsDial.getContentPane(),
				   "Problem found while showing student detail.\n\n" +
				   "ERROR:\n\n" +
				   showstudetails, true );
          }

		// The wait message is closed on both the success and the failure path because the try
		// above catches every exception.
		try
		{
			dm.setVisible( false );
			dm = null;
		}
		catch ( Exception closeddm ) {}

	/**
	 * That is the end of the showCapKids method.
	 */

	}

    /**
	  * Get the ethnum number of the parameter ethS.
	  */
	private String getethnum( String inethS )
	{
		try
		{
			// An empty lookup list gives an empty code, which the caller passes on as the ethnic
			// number.
			if ( ( origethV == null ) ||
			     ( origethV.size() < 1 ) )
			{
				System.out.println
					( "in method 'getethnum', vector origethV is empty" );
				System.out.println
					( "unable to get an ethnic code value, returning" );
				return "";
			}

      		if ( inethS == null )
		           inethS = "";

		      inethS = inethS.trim();

			if ( inethS.equals( "" ) )
			{
				System.out.println
					( "in method 'getethnum', vector inethS is empty" );
				System.out.println
					( "unable to get an ethnic code value, returning" );
				return "";
			}

			// Entries are checked in order and the first match wins, so if two entries share the
			// same first description letter the earlier one is used.
			for ( int nethI=0; nethI<origethV.size(); nethI++ )
			{
				String wdescS = origethV.elementAt( nethI ).toString();
				if ( wdescS == null )
					wdescS = "";
				wdescS = wdescS.trim();
				if ( wdescS.equals( "" ) )
					continue;

				// each entry holds the ethnic number, a blank and the
				// description; the number is the text before the first
				// blank and the letter after the blank is compared.
				int spclocI = wdescS.indexOf( " " , 0 );
				String enumS = "";
				String edescS = "";

				if ( spclocI > -1 )
				{
					try
					{
						enumS  = wdescS.substring( 0, spclocI );
						// If the blank is the last character this substring throws; the error is
						// only printed and the entry is skipped because its letter stays empty.
						edescS = wdescS.substring( (spclocI + 1), (spclocI + 2) );
					}
					catch( Exception getethnumval )
					{
						System.out.println
							( "in method 'getethnum', " +
							  "exception getethnumval is:  " +
                                                    getethnumval );
					}
				}
				if ( enumS == null )
					enumS = "";

				enumS = enumS.trim();

				if ( edescS == null )
					edescS = "";
				edescS = edescS.trim();

				// Entries with no blank or no letter after it are skipped rather than matched.
				if ( edescS.equals( "" ) )
					continue;

				if ( edescS.equals( inethS ) )
					return enumS;

			}
			// if all ethnic descriptions, from the vector, were checked and
			// none produced a match for the ethnic description paramter, then
			// return an empty string.
			return "";
		}

		catch ( Exception getethnum )
		{
			System.out.println
				( "exception getethnum is:  " +
					getethnum );

			new showDialog
			      ( parentPane,
			        "Problem found while getting ethnic number\n" +
				"for ethnic:  " + inethS + "\n\n" +
  		              "ERROR:\n\n" +
				getethnum, true );

			return "";
		}

	}

	/**
	 *  This is the end of the getethnum method.
      */

    /**
     * Filters the students listed in useV by score range, ethnicity and gender against the
     * in-memory student result set. The matches are shown sorted by name in a detail view. An
     * empty ethnicity, range or gender aborts without output.
     */
    private void showselectedstus(String inethnumS,
                                        String inrngvalS,
                                        Vector useV,
                                        String ingenderS,
                                        String mintitleS) {
        try {
            // Totals mode is on only when both ethnicity and gender are "X". In that mode every
            // filter below ignores the student's ethnicity and gender and applies only the score
            // rule.
            boolean totBool=                false;        // see if we want totals
            if ("X".equals(inethnumS) && "X".equals(ingenderS)) {
                totBool=                    true;
            }
            if (inethnumS==null) inethnumS=               "";
            inethnumS=                      inethnumS.trim();
            if (inethnumS.equals("")) {
                System.out.println("in method 'showselectedstus', inethnumS was empty, returning");
                return;
            }
            if (inrngvalS==null) inrngvalS= "";
            inrngvalS=                      inrngvalS.trim();
            if (inrngvalS.equals("")) {
                System.out.println("in method 'showselectedstus', inrngvalS was empty, returning");
                return;
            }
            if (mintitleS==null) mintitleS= "";
            mintitleS=                      mintitleS.trim();
            int lrngI=                      -10;
            int hrngI=                      -10;
            // "OTH" and "TOT" are keywords, not ranges, so they skip parsing and keep the -10
            // bounds. They are tested separately further down.
            if (!inrngvalS.equals("OTH") && !inrngvalS.equals("TOT")) {
                try {
                    int hyphlocI=           -1;
                    // Only the first hyphen splits the text. Example: "60-69" gives 60 and 69.
                    // Text that cannot be converted is logged, and both bounds reset to -10.
                    hyphlocI=               inrngvalS.indexOf("-",0);
                    if (hyphlocI>-1) {      // have the hyphen
                        String lrngS=       inrngvalS.substring(0,hyphlocI);
                        if (lrngS==null) lrngS=   "";
                        lrngS=              lrngS.trim();
                        String hrngS=       inrngvalS.substring(hyphlocI+1,inrngvalS.length());
                        if (hrngS==null) hrngS=   "";
                        hrngS=              hrngS.trim();
                        lrngI=              Functions.atoi(lrngS);
                        hrngI=              Functions.atoi(hrngS);
                    } else {                // no hyphen
                        lrngI=              -10;
                        hrngI=              -10;
                    }
                } catch (Exception getlowhighrng) {
                    System.out.println("exception getlowhighrng is:  " +
                                            getlowhighrng);
                                            lrngI=              -10;
                                            hrngI=              -10;
                }
            }
            if (ingenderS==null) ingenderS= "";
            ingenderS=                      ingenderS.trim();
            if (ingenderS.equals("")) {
                System.out.println("in method 'showselectedstus', ingenderS was empty, returning");
                return;
            }
            if (useV==null || useV.size()<0) {
                System.out.println("in method 'showselectedstus', useV was empty, returning");
                return;
            }
            Vector studetailV=          new Vector(1,1);
            int mstucntrI=              0;
            for (int nstuI=0;nstuI<useV.size();nstuI++) {
                Vector tV=              new Vector(1,1);
                tV=                     (Vector)useV.elementAt(nstuI);
                String scoreS=          "";
                // Each element of useV is a Vector holding the id at index 0 and the score text at
                // index 1. Rows with a blank id are skipped without a message.
                String ssnS=            tV.elementAt(0).toString();
                if (ssnS==null) ssnS=   "";
                ssnS=                   ssnS.trim();
                if (!ssnS.equals("")) {
                    scoreS=             tV.elementAt(1).toString();
                    if (scoreS==null) scoreS=   "";
                    scoreS=             scoreS.trim();
                    int scoreI=         -10;
                    boolean scorevalidBool=     true;
                    try {
                        // If the score cannot be converted, the row is logged and skipped, so it
                        // never counts toward any range, including "TOT".
                        scoreI=         Functions.atoi(scoreS);
                    } catch (Exception convscore) {
                        System.out.println("in method 'showselectedstus', " +
                                                "problem converting test score:  " +
                                            scoreS);
                        scorevalidBool= false;
                    }
                    if (scorevalidBool) {
                        try {
                            boolean notfoundBool=   true;
                            try {
                                // The result set is rewound to its first row for every input
                                // student, so each student costs one scan from the top. If the set
                                // is missing or empty, a dialog is shown and the whole method
                                // returns, and no partial list is shown.
                                if (mstusRS==null || !mstusRS.first()) {
                                    new showDialog(schedStatsDial2.getContentPane(),
                                        "Students no longer found in memory.\n\n" +
                                            "No students can be listed.\n",
                                            true);
                                    return;
                                }
                            } catch (Exception checkactstus2) {
                                System.out.println("exception checkactstus2 is:  " +
                                                        checkactstus2);
                                new showDialog(schedStatsDial2.getContentPane(),
                                    "Unable to determine if there are\n" +
                                        "any active students.\n\n" +
                                        "ERROR:\n\n" +
                                            checkactstus2,
                                            true);
                                return;
                            }
                            // The scan stops at the first row whose trimmed stssn equals the input
                            // id, so only that row's ethnicity and gender are used. A blank stssn
                            // never matches.
                            do {
                                String rsssnS=              "";
                                String rsethS=              "";
                                String rsgendS=             "";
                                rsssnS=                     mstusRS.getString("stssn");
                                if (rsssnS==null) rsssnS=   "";
                                rsssnS=                     rsssnS.trim();
                                rsethS=                     mstusRS.getString("stethnic");
                                if (rsethS==null) rsethS=   "";
                                rsethS=                     rsethS.trim();
                                rsgendS=                    mstusRS.getString("stgender");
                                if (rsgendS==null) rsgendS= "";
                                rsgendS=                    rsgendS.trim();
                                if (!rsssnS.equals("") && rsssnS.equals(ssnS)) {
                                                            // found it
                                    notfoundBool=           false;
                                    boolean validstuBool=   false;
                                    if (!inrngvalS.equals("OTH") &&
                                            !inrngvalS.equals("TOT")) {
                                        // With a numeric range, only scores from the low bound
                                        // through the high bound, inclusive, qualify. Example:
                                        // "70-79" accepts 70 and 79 but not 80. With no hyphen,
                                        // both bounds stay at -10, so only a parsed score of
                                        // exactly -10 can match.
                                        if (scoreI>=lrngI && scoreI<=hrngI) {
                                                            // score is between
                                            if ( ( !totBool
                                                && rsethS.equals(inethnumS)
                                                && rsgendS.equals(ingenderS)
                                                )
                                                || totBool
                                                ) {
                                                validstuBool=
                                                true;
                                            }
                                        }
                                    } else {
                                        if (inrngvalS.equals("OTH")) {   
                                                            // OTHER
                                            if (scoreI<0 || scoreI>100) {
                                                if ( ( !totBool
                                                    && rsethS.equals(inethnumS)
                                                    && rsgendS.equals(ingenderS)
                                                    )
                                                    || totBool
                                                    ) {
                                                    validstuBool=
                                                    true;
                                                }
                                            }
                                        } else if (inrngvalS.equals("TOT")) {    
                                                                // no score
                                            if ( ( !totBool
                                                && rsethS.equals(inethnumS)
                                                && rsgendS.equals(ingenderS)
                                                )
                                                || totBool
                                                ) {
                                                validstuBool=
                                                true;
                                            }
                                        }
                                    }
                                    if (validstuBool) {
                                            String lnameS="";
                                            String fnameS="";
                                            String mnameS="";
                                            String sidS="";
                                            String gdS="";
                                            String hteaS="";
                                        // If any column read fails, the fields read before the
                                        // failure keep their values and the rest stay blank. The
                                        // student is still listed.
                                        try {
                                            lnameS=             mstusRS.getString("stlname");
                                            fnameS=             mstusRS.getString("stfname");
                                            mnameS=             mstusRS.getString("stmidname");
                                            sidS=               mstusRS.getString("stsidno");
                                            gdS=                mstusRS.getString("stgrade");
                                            hteaS=              mstusRS.getString("sthomeroom");
                                        } catch (Exception getreststu) {
                                            System.out.println(
                                                "in method 'showselectedstus', " +
                                                    "exception getreststu is:  " +
                                                        getreststu);
                                        }
                                            if (lnameS==null) lnameS=   "";
                                            lnameS=                     lnameS.trim();
                                            if (fnameS==null) fnameS=   "";
                                            fnameS=                     fnameS.trim();
                                            if (mnameS==null) mnameS=   "";
                                            mnameS=                     mnameS.trim();
                                            if (sidS==null) sidS=       "";
                                            sidS=                       sidS.trim();
                                            if (gdS==null) gdS=         "";
                                            gdS=                        gdS.trim();
                                            if (hteaS==null) hteaS=     "";
                                            hteaS=                      hteaS.trim();
                                        // The row layout is fixed at seven columns: name as "last,
                                        // first middle", id, grade, homeroom, score, ethnicity and
                                        // gender. sortvector copies indexes 0 to 6 by position, so
                                        // any change here must be made there too.
                                        Vector scolsV=                  new Vector(1,1);
                                        scolsV.addElement(
                                            lnameS + ", " + fnameS + " " + mnameS);
                                        scolsV.addElement(sidS);
                                        scolsV.addElement(gdS);
                                        scolsV.addElement(hteaS);
                                        scolsV.addElement(scoreS);
                                        scolsV.addElement(rsethS);
                                        scolsV.addElement(rsgendS);
                                        studetailV.add(scolsV);
                                        mstucntrI++;
                                    }
                                }
                            } while (notfoundBool && mstusRS.next());
                        } catch (Exception findethgendstu) {
                            System.out.println("exception findethgendstu is:  " +
                                                    findethgendstu);
                        }
                    }
                }
            }
            // Nothing is shown when no student qualified.
            if (studetailV!=null && studetailV.size()>0) {
                String ostucntS=            "";
                // The title gets the range and count appended. Example: a title "READING", range
                // "70-79" and 3 students give "READING FOR RANGE:  70-79  -  STU COUNT: 3".
                ostucntS=                   ostucntS + mstucntrI;
                mintitleS=                  mintitleS + " FOR RANGE:  " +
                                                inrngvalS + "  -  " +
                                                "STU COUNT: " +
                                                ostucntS;
                mintitleS=                  mintitleS.trim();
                studetailV=                 sortvector(studetailV);
                showstudetail(studetailV,mintitleS);
            }
        } catch (Exception showselstuAll) {
            System.out.println("in method 'showselectedstus', exception showselstuAll " +
                                    "is:  " + showselstuAll);
            // Any unexpected failure is reported to the user in a dialog, and nothing is shown.
            new showDialog(schedStatsDial2.getContentPane(),
                                    "Problem found while showing students.\n\n" +
                                        "ERROR:\n\n" + showselstuAll,
                                        true);
        }
    }                                   // end of showselectedstus

    /**
     * Builds a new Vector by insertion, in ascending order of name, ignoring case. Each row must
     * have at least seven elements. On any exception the input is returned in its original order.
     * Input with fewer than two rows is returned as is.
     */
    private Vector sortvector(Vector mytmpV) {
        if (mytmpV.size()<2) return mytmpV; // no way to sort
        Vector newV=                            new Vector(1,1);
        try {
            int insertndxI=                     0;
            for (int myndxI=0;myndxI<mytmpV.size();myndxI++) {
                                                // go thru the original vector
                Vector tV=                      new Vector(1,1);
                tV=                             (Vector)mytmpV.elementAt(myndxI);
                String fullnameS=               tV.elementAt(0).toString();
                if (fullnameS==null) fullnameS= null;
                fullnameS=                      fullnameS.trim();
                // The stored name keeps its comma. Only the comparison key drops it.
                String insfullnameS=            fullnameS;  // name WITH the comma
                // here we have to get rid of comma bec. if we have a last-name
                // shorter, compareToIgnoreCase method will decide "larger"
                int commalocI=                  fullnameS.indexOf(",",0);
                String lnameS=                  "";
                String restS=                   "";
                if (commalocI>-1) {             // have comma
                    lnameS=                     fullnameS.
                                                    substring(0,commalocI);
                    restS=                      fullnameS.
                                                    substring(commalocI+1,
                                                        fullnameS.length());
                } else {
                    lnameS=                     fullnameS;
                }
                if (lnameS==null) lnameS=       "";
                lnameS=                         lnameS.trim();
                if (restS==null) restS=         "";
                restS=                          restS.trim();
                fullnameS=                      lnameS + " " + restS;
                fullnameS=                      fullnameS.trim();
                if (newV.size()>0) {
                    int newndxI=                0;
                    while (newndxI<newV.size()) {
                        Vector tcolsV=          new Vector(1,1);
                        tcolsV=                 (Vector)newV.elementAt(newndxI);
                        String newfullnameS=    "";
                        newfullnameS=           tcolsV.elementAt(0).toString();
                        if (newfullnameS==null) newfullnameS=   "";
                        newfullnameS=           newfullnameS.trim();
                                                // here we have to get rid of comma bec. if we have a last-name
                                                // shorter, compareToIgnoreCase method will decide "larger"
                        int commaloc2I=         newfullnameS.indexOf(",",0);
                        String newlnameS=       "";
                        String newrestS=        "";
                        if (commaloc2I>-1) {    // have comma
                            newlnameS=          newfullnameS.
                                                    substring(0,commaloc2I);
                            newrestS=           newfullnameS.
                                                    substring(commaloc2I+1,
                                                        newfullnameS.length());
                        } else {
                            newlnameS=          newfullnameS;
                        }
                        if (newlnameS==null) newlnameS= "";
                        newlnameS=              newlnameS.trim();
                        if (newrestS==null) newrestS=   "";
                        newrestS=               newrestS.trim();
                        newfullnameS=           newlnameS + " " + newrestS;
                        newfullnameS=           newfullnameS.trim();
                        // The new row goes before the first existing entry whose key is greater.
                        // Inserting at index 0 or at newndxI puts it in the same place.
                        if (newfullnameS.
                            compareToIgnoreCase(fullnameS)>0) {
                                                // the one in the vector is LARGER than mine
                            if (newndxI-1>-1) { // not the first
                                Vector mcolsV=  new Vector(1,1);
                                mcolsV.addElement(insfullnameS);
                                mcolsV.addElement(tV.elementAt(1).toString());
                                mcolsV.addElement(tV.elementAt(2).toString());
                                mcolsV.addElement(tV.elementAt(3).toString());
                                mcolsV.addElement(tV.elementAt(4).toString());
                                mcolsV.addElement(tV.elementAt(5).toString());
                                mcolsV.addElement(tV.elementAt(6).toString());
                                newV.insertElementAt(mcolsV,newndxI);
                                break;
                            } else {
                                Vector mcolsV=  new Vector(1,1);
                                mcolsV.addElement(insfullnameS);
                                mcolsV.addElement(tV.elementAt(1).toString());
                                mcolsV.addElement(tV.elementAt(2).toString());
                                mcolsV.addElement(tV.elementAt(3).toString());
                                mcolsV.addElement(tV.elementAt(4).toString());
                                mcolsV.addElement(tV.elementAt(5).toString());
                                mcolsV.addElement(tV.elementAt(6).toString());
                                newV.insertElementAt(mcolsV,0);
                                break;
                            }
                        } else if (fullnameS.
                            compareToIgnoreCase(newfullnameS)>0) {
                                                // mine is larger than one in vector
                            if (newV.size()>2) {
                                                // may be farther down in list
                                String nextteaS="";
                                try {
                                    // The row is appended only when the current entry is the last
                                    // one. Otherwise the loop moves to the next index.
                                    if (newndxI+1>=newV.size()) {
                                        Vector mcolsV=  new Vector(1,1);
                                        mcolsV.addElement(insfullnameS);
                                        mcolsV.addElement(tV.elementAt(1).toString());
                                        mcolsV.addElement(tV.elementAt(2).toString());
                                        mcolsV.addElement(tV.elementAt(3).toString());
                                        mcolsV.addElement(tV.elementAt(4).toString());
                                        mcolsV.addElement(tV.elementAt(5).toString());
                                        mcolsV.addElement(tV.elementAt(6).toString());
                                        newV.addElement(mcolsV);
                                        break;
                                    } else { // not past end of list
                                        Vector ntV=     new Vector(1,1);
                                        // This reads the same entry at newndxI that was just
                                        // compared. Its key therefore equals newfullnameS, the
                                        // test below does not pass, and the scan advances.
                                        ntV=            (Vector)newV.elementAt(newndxI);
                                        nextteaS=       ntV.elementAt(0).toString();
                                        if (nextteaS==null) nextteaS=  "";
                                        nextteaS=                   nextteaS.trim();
                                                // here we have to get rid of comma bec. if we have a last-name
                                                // shorter, compareToIgnoreCase method will decide "larger"
                                        String newsearchlnameS= "";
                                        String newsearchrestS=  "";
                                        int commloc3I=          nextteaS.indexOf(",",0);
                                        if (commloc3I>-1) {     // have comma
                                            newsearchlnameS=     nextteaS.substring(0,commloc3I);
                                            newsearchrestS=      nextteaS.substring(commloc3I+1,
                                                                    nextteaS.length());
                                        } else {
                                            newsearchlnameS=     nextteaS;
                                        }
                                        if (newsearchlnameS==null) newsearchlnameS=   "";
                                        newsearchlnameS=         newsearchlnameS.trim();

                                        if (newsearchrestS==null) newsearchrestS=     "";
                                        newsearchrestS=           newsearchrestS.trim();
                                        nextteaS=                  newsearchlnameS + " " +
                                                                   newsearchrestS;
                                        if (!nextteaS.equals("") &&
                                            newfullnameS.compareToIgnoreCase(nextteaS)>0) {
                                            Vector mcolsV=         new Vector(1,1);
                                            mcolsV.addElement(insfullnameS);
                                            mcolsV.addElement(tV.elementAt(1).toString());
                                            mcolsV.addElement(tV.elementAt(2).toString());
                                            mcolsV.addElement(tV.elementAt(3).toString());
                                            mcolsV.addElement(tV.elementAt(4).toString());
                                            mcolsV.addElement(tV.elementAt(5).toString());
                                            mcolsV.addElement(tV.elementAt(6).toString());
                                            newV.insertElementAt(mcolsV,
                                                        newndxI+1);
                                            break;
                                        }
                                    }
                                } catch (Exception getnextteaex) {
                                    System.out.println("exception getnextteaex is:  " +
                                                            getnextteaex);
                                }
                            } else {
                                Vector mcolsV=  new Vector(1,1);
                                mcolsV.addElement(insfullnameS);
                                mcolsV.addElement(tV.elementAt(1).toString());
                                mcolsV.addElement(tV.elementAt(2).toString());
                                mcolsV.addElement(tV.elementAt(3).toString());
                                mcolsV.addElement(tV.elementAt(4).toString());
                                mcolsV.addElement(tV.elementAt(5).toString());
                                mcolsV.addElement(tV.elementAt(6).toString());
                                newV.addElement(mcolsV);
                                break;
                            }
                        } else {
                                                // replacing entry with same spelling
                            Vector mcolsV=      new Vector(1,1);
                            mcolsV.addElement(insfullnameS);
                                mcolsV.addElement(tV.elementAt(1).toString());
                                mcolsV.addElement(tV.elementAt(2).toString());
                                mcolsV.addElement(tV.elementAt(3).toString());
                                mcolsV.addElement(tV.elementAt(4).toString());
                                mcolsV.addElement(tV.elementAt(5).toString());
                            mcolsV.addElement(tV.elementAt(6).toString());
                            newV.setElementAt(mcolsV,newndxI);
                            break;
                        }
                        // If the loop runs past the end without placing the row, that row is left
                        // out of the result.
                        newndxI++;
                    }
                } else {                    // vec was zero
                                                // make vec1 entry for curr item
                    Vector mcolsV=              new Vector(1,1);
                    mcolsV.addElement(insfullnameS);
                    mcolsV.addElement(tV.elementAt(1).toString());
                    mcolsV.addElement(tV.elementAt(2).toString());
                    mcolsV.addElement(tV.elementAt(3).toString());
                    mcolsV.addElement(tV.elementAt(4).toString());
                    mcolsV.addElement(tV.elementAt(5).toString());
                    mcolsV.addElement(tV.elementAt(6).toString());
                    
                    newV.addElement(mcolsV);
                }
            }
            return newV;
        } catch (Exception sortvex) {
            System.out.println("exception sortvex is:  " + sortvex);
            return mytmpV;
        }
    }                                       // end of sortvector

  private void showstudetail(Vector studetailV, String mtitleS)
  {
    try {
      // Only one detail dialog is kept; a previous one is hidden and disposed first, and any error
      // while closing it is ignored so the new listing still opens.
      if (this.studetDial != null)
        try {
          this.studetDial.setVisible(false);
          this.studetDial.dispose();
          this.studetDial = null;
        }
        catch (Exception closeolddetail) {
        }
      // Both fields are cleared before the rebuild so a failure part way through leaves no stale
      // panel or table from the previous listing.
      this.studetTblPanel = null;
      this.studetTbl = null;

      if (this.parentF != null)
        this.studetDial = new JDialog(this.parentF, false);
      else if (this.parentD != null)
        this.studetDial = new JDialog(this.parentD, false);
      else {
        // When neither parent is set, a throwaway frame is stored in parentF, but the dialog below
        // is still built from parentD, which is null here, so it gets no owner; later calls find
        // parentF set and use it.
        this.parentF = new JFrame();
        this.parentF.setSize(100, 100);
        this.studetDial = new JDialog(this.parentD, false);
      }

      this.detprinttitleS = mtitleS;
      this.studetDial.setTitle(mtitleS + "  " + getVersion());
      this.studetDial.setSize(new Dimension(750, 500));
      this.studetDial.setLocation(20, 20);

      miscButton detprintB = new miscButton("PRINT");
      detprintB.setToolTipText("click to print the student listing");
      detprintB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            System.out.println("****** printing stu detail");
            // Paging state is reset before every print so a second print starts again at page zero
            // and row zero (lastRowPrintedI of -1 means no row printed yet).
            scIowaTestBlockScheduler.this.PageCount = 0;
            scIowaTestBlockScheduler.this.lastRowPrintedI = -1;
            // The content pane is captured at click time because the dialog is rebuilt on each
            // showstudetail call.
            scIowaTestBlockScheduler.this.studetCont = scIowaTestBlockScheduler.this.studetDial.getContentPane();
            scIowaTestBlockScheduler.this.studetPrintJob();
          }
          catch (Exception printstudetdial)
          {
            System.out.println("exception printstudetdial is:  " + printstudetdial);
          }
        }
      });
      miscButton detcloseB = new miscButton("CLOSE");
      detcloseB.setToolTipText("click to close this dialog screen");
      detcloseB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            scIowaTestBlockScheduler.this.studetDial.setVisible(false);
            scIowaTestBlockScheduler.this.studetDial.dispose();
            scIowaTestBlockScheduler.this.studetDial = null;
          }
          catch (Exception closestudetdial)
          {
            System.out.println("exception closestudetdial is:  " + closestudetdial);
          }
        }
      });
      this.studetTblPanel = new JPanel();
      this.studetTblPanel.add(this.studetScroll, null);

      JPanel studetmainP = new JPanel();
      JPanel studetbuttonP = new JPanel(new GridLayout(1, 4));
      studetmainP.setBackground(this.panelbg);
      this.studetTblPanel.setBackground(this.panelbg);
      studetbuttonP.setBackground(this.panelbg);

      studetbuttonP.setBorder(new BevelBorder(1));
      studetbuttonP.add(new JLabel(""));
      studetbuttonP.add(detprintB);
      studetbuttonP.add(detcloseB);
      studetbuttonP.add(new JLabel(""));
      // This adds the table that exists at this moment, which is null after the reset above;
      // createstudetTable then replaces studetScroll with a new pane around the real table.
      this.studetScroll.getViewport().add(this.studetTbl, null);

      this.studetDial.getContentPane().add(studetmainP);
      studetmainP.add(this.studetTblPanel, "North");
      studetmainP.add(studetbuttonP, "South");
      // The table is built after the dialog layout so it can replace the placeholder scroll pane
      // inside studetTblPanel.
      createstudetTable(studetailV);
      this.studetDial.setVisible(true);
    }
    catch (Exception showstudetailAll)
    {
      System.out.println("in method 'showstudetail', exception showstudetailAll is:  " + showstudetailAll);
      // Error reporting relies on schedStatsDial2 being set; while it is null this line itself
      // throws out of the catch.
      showDialog showerrdial = new showDialog(this.schedStatsDial2.getContentPane(),
        "Problem found while attempting to show\nthe student detail information.\n\nERROR:\n\n" +
        showstudetailAll, true);
    }
  }

  private void createstudetTable(Vector tablesInfoV)
  {
    try {
      try {
        // Each cleanup step is wrapped on its own because studetTbl or studetScroll may be null on
        // first use; a failure in one must not stop the rest.
        this.studetTblPanel.remove(this.studetScroll);
      }
      catch (Exception scrollRmEx) {
      }
      try {
        this.studetTbl.removeAll();
      }
      catch (Exception remoolddettbl) {
      }
      try {
        this.studetTblPanel.revalidate();
        this.studetTblPanel.repaint();
      }
      catch (Exception reprevdetpanel)
      {
      }

      Vector theadersV = new Vector(1, 1);
      theadersV.addElement("STUDENT NAME");
      theadersV.addElement("SIDNO");
      theadersV.addElement("GD");
      theadersV.addElement("HMRM TEA");
      theadersV.addElement("SCORE");
      theadersV.addElement("E");
      theadersV.addElement("G");

      // Row and column counts are taken from the vectors, so an empty tablesInfoV gives a table
      // with headers and no rows.
      this.studettblM = new studetailIowaTestTblModel(tablesInfoV, theadersV, tablesInfoV.size(), theadersV.size());
      // The sorter wraps the model, so view row order may differ from model order after a header
      // click.
      this.studetsorter = new TableSorter(this.studettblM);
      this.studetTbl = new JTable(this.studetsorter);
      this.studetsorter.addMouseListenerToHeaderInTable(this.studetTbl);
      this.studetTbl.getTableHeader().setReorderingAllowed(false);
      // Mode 1 is ListSelectionModel.SINGLE_INTERVAL_SELECTION.
      this.studetTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

      this.studetTbl.getColumnModel();
      this.studetTbl.getSelectionModel();
      this.studetTbl.getSelectionModel();
      // Mode 0 is AUTO_RESIZE_OFF, so the widths set below hold and the horizontal scrollbar takes
      // any overflow.
      this.studetTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      // 20 and 30 are VERTICAL_SCROLLBAR_AS_NEEDED and HORIZONTAL_SCROLLBAR_AS_NEEDED.
      this.studetScroll = new JScrollPane(this.studetTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      this.studetTbl.setPreferredScrollableViewportSize(new Dimension(645, 375));
      // Sizes and tips must be set after studetTbl is replaced, since both read columns from the
      // current table.
      setStuDetTblSizes();
      setStuDetTblTips(theadersV);

      this.studetTblPanel.add(this.studetScroll);
      this.studetTblPanel.revalidate();
      this.studetTblPanel.repaint();
    }
    catch (Exception allEx)
    {
      System.out.println("in 'createstudetTable', exception allEx is: " + allEx);
      showDialog showerrdial = new showDialog(this.schedStatsDial2.getContentPane(),
        "Unable to show the class roster table", true);
    }
  }

  public void setStuDetTblSizes()
  {
    try
    {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = this.studetTbl.getModel().getColumnCount();
      // With auto-resize off, this call leaves the widths alone; the loop below sets each one
      // explicitly.
      this.studetTbl.sizeColumnsToFit(0);

      for (int ii = 0; ii < numCols; ii++) {
        column = this.studetTbl.getColumnModel().getColumn(ii);
        // A null column stops sizing for every column after it.
        if (column == null) {
          return;
        }

        // Columns are matched by header name, not by position, so reordering theadersV keeps each
        // width with its heading. Example: SIDNO at model index 1 gets 80 pixels.
        if (column.getModelIndex() == getstudetheaders("STUDENT NAME")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(250);
          column.setWidth(250);
        }
        else if (column.getModelIndex() == getstudetheaders("SIDNO")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(80);
          column.setWidth(80);
        }
        else if (column.getModelIndex() == getstudetheaders("GD")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        else if (column.getModelIndex() == getstudetheaders("HMRM TEA")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(150);
          column.setWidth(150);
        }
        else if (column.getModelIndex() == getstudetheaders("SCORE")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(80);
          column.setWidth(80);
        }
        else if (column.getModelIndex() == getstudetheaders("E")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(25);
          column.setWidth(25);
        }
        else if (column.getModelIndex() == getstudetheaders("G")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(25);
          column.setWidth(25);
        }
        else {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(5);
          column.setWidth(5);
        }

      }

      return;
    }
    catch (Exception e)
    {
      System.out.println("In 'setStuDetTblSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }

  public void setStuDetTblTips(Vector inheadV)
  {
    TableColumn column = null;
    // This assumes the column model has at least as many columns as inheadV; getColumn throws if
    // it has fewer, and the caller's catch reports it.
    for (int i = 0; i < inheadV.size(); ++i) {
      column = this.studetTbl.getColumnModel().getColumn(i);

      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

      // Here the view index i is compared, unlike the model index used in setStuDetTblSizes; the
      // two agree because header reordering is turned off.
      if (i == getstudetheaders("STUDENT NAME")) {
        renderer.setToolTipText("Student's name");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("SIDNO")) {
        renderer.setToolTipText("Student's identification number");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("GD")) {
        renderer.setToolTipText("Student's grade level");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("HMRM TEA")) {
        renderer.setToolTipText("Homeroom teacher assign to the student");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("SCORE")) {
        renderer.setToolTipText("Student's IOWA test score");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("E")) {
        renderer.setToolTipText("Student's ethnic code");
        column.setCellRenderer(renderer);
      }
      else if (i == getstudetheaders("G")) {
        renderer.setToolTipText("Student's gender");
        column.setCellRenderer(renderer);
      }
      else {
        renderer.setToolTipText("Unknown column");

        column.setCellRenderer(renderer);
      }
    }
  }

  /**
   * Returns the view index of the column whose trimmed name equals the trimmed headerS, or -1 for
   * null or blank input, an empty table, no match or any error.
   */
  private int getstudetheaders(String headerS)
  {
    try {
      if (headerS == null) {
        headerS = "";
      }
      headerS = headerS.trim();
      if (!(headerS.equals(""))) {
        try
        {
          if (this.studetTbl.getColumnCount() > 0) {
            for (int nextCol = 0; nextCol < this.studetTbl.getColumnCount(); ++nextCol) {
              String nextHeaderS = this.studetTbl.getColumnName(nextCol);
              if (nextHeaderS == null) {
                nextHeaderS = "";
              }
              nextHeaderS = nextHeaderS.trim();
              // If names repeat, the first match wins.
              if (!(nextHeaderS.equals(headerS))) {
                continue;
              }
              return nextCol;
            }

            System.out.println("No matching column was found in method 'getstudetheaders' of 'scIowaTestBlockScheduler', returning -1:");
            System.out.println("headerS was:  " + headerS);
            return -1;
          }

          return -1;
        }
        catch (Exception ee1) {
          System.out.println("Unable to process the HeaderTable in method 'getstudetheaders' of 'scIowaTestBlockScheduler', returning -1:\n exception is: \n" + ee1);

          System.out.println("headerS was:  " + headerS);

          return -1;
        }
      }

      return -1;
    }
    catch (Exception ee) {
      System.out.println("Unable to get the column number in method 'getstudetheaders' of 'scIowaTestBlockScheduler', returning -1:\n exception is: \n" + ee);

      System.out.println("headerS was:  " + headerS);

      return -1;
    }
  }

  /**
   * Applies fixed positional widths, colours and read-only editors to any table; column meaning is
   * taken by index, so the first four columns must be name, sidno, grade and homeroom.
   */
  private void setAutoColumns(JTable tempTable)
  {
    try {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      // One non-editable text field is shared by every column's editor, so cells show as read-only
      // when editing is triggered.
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);

      tempTable.setRowSelectionAllowed(true);

      int lastSize = tempTable.getColumnCount();
      // Pixel widths; columns 4 and up all fall to the default case and use small (43).
      int thin = 30;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;
      for (int i = 0; i < lastSize; ++i) {
        column = tempTable.getColumnModel().getColumn(i);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

        switch (i)
        {
        case 0:
          column.setPreferredWidth(extrawide);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("Students Full Name (stlname, stfname stmidname)");
          // Only the name column is yellow, so it stands out from the light green data columns.
          renderer.setBackground(this.yellowColor);
          column.setCellRenderer(renderer);
          break;
        case 1:
          column.setPreferredWidth(normal);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("Student's sidno - stsidno");
          renderer.setBackground(this.lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 2:
          column.setPreferredWidth(thin);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("Student's grade - stgrade");
          renderer.setBackground(this.lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        case 3:
          column.setPreferredWidth(extrawide);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("Student's homeroom teacher - sthomeroom");
          renderer.setBackground(this.lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        default:
          column.setPreferredWidth(small);
          column.setCellEditor(new DefaultCellEditor(UneditableTextField));

          renderer.setToolTipText("UNKNOWN COLUMN");
          renderer.setBackground(this.lightGreenColor);
          column.setCellRenderer(renderer);
          break;
        }
      }
    }
    catch (Exception setstucol)
    {
      System.out.println("exception setstucol is:  " + setstucol);
    }
  }

 private void showblockTable(Vector listVector)
 {
  try
  {
   // The model is sized from the row vector and the header vector, so blockheadV must already hold
   // the column names before this runs; getBlockTblColHead looks columns up by those names.
   automodel = new blockiowatestmodel(listVector,blockheadV,listVector.size(),blockheadV.size());
   autosorter = new TableSorter(automodel);
   blocksTbl = new JTable(autosorter);
   blocksTbl.getTableHeader().setReorderingAllowed(false);

   autosorter.addMouseListenerToHeaderInTable(blocksTbl);

   checkBlkTblCBox.addChangeListener
   (
    new ChangeListener()
    {
     public void stateChanged(ChangeEvent e)
     {
      // Only selecting the box sets editing; unselecting it leaves the flag as it was.
      if(checkBlkTblCBox.isSelected())
      {
       autosorter.editing = true;
      }
     }
    }
   );

   JTableHeader aHeader = blocksTbl.getTableHeader();

   aHeader.setReorderingAllowed(false);

   aHeader.addMouseListener
   (
    new MouseAdapter()
    {
     // Any press on the header switches the sorter out of editing mode; it only goes back in when
     // the check box is selected again, because deselecting the box changes nothing.
     public void mousePressed(MouseEvent me)
     {
      autosorter.editing = false;
     }
    }
   );

   // This second registration also passes the check box to the sorter, so the header is wired
   // twice, once with and once without it.
   autosorter.addMouseListenerToHeaderInTable(blocksTbl,checkBlkTblCBox);

   blocksTbl.setSelectionBackground(lightBlueColor); /* set the color that a row changes to when selected */

   blocksTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   AutoScroll = new JScrollPane(blocksTbl,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
   blocksTbl.setPreferredScrollableViewportSize(new Dimension(283,250));
   
   // Auto-resize is off so the widths set in setAutoColumns2 stay fixed and the horizontal scroll
   // bar can be used.
   blocksTbl.setAutoResizeMode(blocksTbl.AUTO_RESIZE_OFF);
   
   blocksTbl.setFont(new Font("Times",Font.PLAIN,10));
   setAutoColumns2(blocksTbl);

   blocksTbl.addMouseListener
   (
    new MouseAdapter()
    {
 public void mousePressed(MouseEvent e)
 {
  try
  {
                        int selectedRowI = blocksTbl.getSelectedRow();
                        int selectedColI = blocksTbl.getSelectedColumn();

                        // The selected row and column come from the JTable and are passed to the
                        // model, so the same indices address both the view and the model here.
                        if(selectedRowI > -1 && selectedColI == getBlockTblColHead("SEL"))
                        {
                         // toggle the selection check mark of the pressed row
         Object tmpObj = blocksTbl.getModel().getValueAt(selectedRowI,0);

         if(tmpObj != null)
         {
          String tmpS = tmpObj.toString();

          if(tmpS.trim().equals("true"))
          {
           blocksTbl.getModel().setValueAt(new Boolean(false),selectedRowI,0);
          }
          else
          {
           blocksTbl.getModel().setValueAt(new Boolean(true),selectedRowI,0);
          }

          try
          {
           blocksTbl.repaint();
          }
          catch(Exception tog)
          {
           tog.printStackTrace();
          }
         }
         else
         {
          System.out.println("tmpObj was null when selected in blocksTbl mouse listener (pressed)");
         }

         // let us count now to update the statistics for the number of selected blocks and the number of students for a block when all the blocks are selected
         try
         {
          int mI = 0;
          int selblkcntI = 0;

          String selokS = "";
          // Counting reads the model's column 0 directly, so a cell whose text trims to "true"
          // counts as selected whatever the sorter shows; a null cell throws and the catch below
          // leaves both labels unchanged.
          for(mI=0; mI<blocksTbl.getModel().getRowCount(); mI++)
          {
           selokS = blocksTbl.getModel().getValueAt(mI,0).toString();

           if(selokS == null)
           {
            selokS = "";
           }

           selokS = selokS.trim();

           if(selokS.equals("true"))
           {
            selblkcntI++;
           }
          }

          int stuperblkI = 0;

          try
          {
           // With no blocks selected the division is skipped and the students-per-block label
           // shows 0 instead of dividing by zero.
           if(selblkcntI > 0)
           {
            // Rounds half up: 25 students over 4 selected blocks gives 6.25 + .5, truncated to 6;
            // 26 over 4 gives 6.5 + .5, truncated to 7.
            stuperblkI = (int)(((float)totalstucntI / selblkcntI) + .5);
           }
          }
          catch(Exception getstublkcnt2)
          {
           System.out.println("exception getstublkcnt2 is:  " + getstublkcnt2);
          }

          String bcntS = "";
          String scntS = "";

          bcntS = bcntS + selblkcntI;
          scntS = scntS + stuperblkI;

          if(bcntS == null) { bcntS = ""; }

          bcntS = bcntS.trim();

          blockcntL.setText(bcntS);
          stuperblkcntL.setText(scntS);

          blockcntL.repaint();
          blockcntL.revalidate();

          stuperblkcntL.repaint();
          stuperblkcntL.revalidate();
         }
         catch(Exception updatecntserr)
         {
          System.out.println("exception updatecntserr is:  " + updatecntserr);
         }
                        }
                        else if(selectedRowI > -1 && selectedColI == getBlockTblColHead("LD")) // load block member roster
                        {
                         try
                         {
         // The roster is only shown for a non-blank block number with both a district and a school
         // set; otherwise the user gets an alert instead.
         String selblknoS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("BLKNO")).toString();

         if(selblknoS == null) { selblknoS = ""; }

         selblknoS = selblknoS.trim();

         if(!selblknoS.equals("") && !AutoDistrict.equals("") && !AutoSchool.equals(""))
         {
          showblkroster(selblknoS,schedStatsDial2.getContentPane(),AutoDistrict,AutoSchool);
         }
         else
         {
          showDialog alertdial = new showDialog(schedStatsDial2.getContentPane(),"Unable to show student roster.\n\nInvalid block found.\n\nCheck for a valid blocknumber, district and school.\n",true);
         }
                         }
         catch(Exception showblkrostall)
         {
          System.out.println("exception showblkrostall is:  " + showblkrostall);
          showDialog alertdial = new showDialog(schedStatsDial2.getContentPane(),"Unable to show student roster.",true);
         }
                        }
                        else if(selectedColI == getBlockTblColHead("BLKNO"))
                        {
         try
         {
          String tblocknoS = "";
          String tgdS = "";
          String thteaS = "";
          String tschS = "";
          String tdistS = "";
          String theaidS = "";

          String throomnumS = "";
          String tblockNameS = "";
          String tblockNotesS = "";

          // All the cell reads share one try, so a failure partway leaves the remaining fields at
          // "", and the block still opens with those blanks.
          try
          {
           throomnumS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("HRM")).toString();
           tblockNameS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("BLOCK NAME")).toString();
           tblockNotesS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("BLOCK NOTES")).toString();

           tblocknoS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("BLKNO")).toString();
           thteaS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("HOMEROOM")).toString();
           tgdS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("GD")).toString();
           tschS = AutoSchool;
           tdistS = AutoDistrict;
           theaidS = blocksTbl.getModel().getValueAt(selectedRowI,getBlockTblColHead("TEAID")).toString();
          }
          catch(Exception getblkrowinfo)
          {
           System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
          }

          if(throomnumS == null) { throomnumS = ""; }
          throomnumS = throomnumS.trim();
      
          if(tblockNameS == null) { tblockNameS = ""; }
          tblockNameS = tblockNameS.trim();
      
          if(tblockNotesS == null) { tblockNotesS = ""; }
          tblockNotesS = tblockNotesS.trim();

          if(tblocknoS == null) { tblocknoS = ""; }

          tblocknoS = tblocknoS.trim();

          if(tgdS == null) { tgdS = ""; }

          tgdS = tgdS.trim();

          if(thteaS == null) { thteaS = ""; }

          thteaS = thteaS.trim();

          if(tschS == null) { tschS = ""; }
        
          tschS = tschS.trim();

          if(tdistS == null) { tdistS = ""; }

          tdistS = tdistS.trim();

          if(theaidS == null) { theaidS = ""; }

          theaidS = theaidS.trim();

          // create the owner dialog for the block detail program
          JDialog blockProgram = null;

          // When there is neither a parent frame nor a parent dialog, a small hidden frame is made
          // and kept in parentF, so later clicks reuse it.
          if(parentF != null) // there must be a parent otherwise they do not go to the screen
          {
           blockProgram = new JDialog(parentF);
          }
          else if(parentD != null) // there must be a parent otherwise they do not go to the screen
          {
           blockProgram = new JDialog(parentD);
          }
          else
          {
           parentF = new JFrame();
           parentF.setSize(100,100);

           blockProgram = new JDialog(parentF);
          }

          JCheckBox changingBox = new JCheckBox(); /* placeholder for letting the changes in the selections of the checkboxes permeate outside of the student block applet */

          // These fields keep the last opened block's homeroom, grade, district and school; blname
          // is always reset to empty.
          htea = thteaS;

          grade = tgdS;
          blname = "";
          district = schoolDistrictS;
          school = schoolNumberS;

          // Only one block detail window is kept open at a time: the previous one and its dialogs
          // are disposed before the new one is built.
          if(scBlocks != null)
          {
           try
           {
            scBlocks.disposeDialogs();
            scBlocks.dispose();

            scBlocks = null; 
           }
           catch(Exception closescBlocks1ex)
           {
            System.out.println("exception closescBlocks1ex is:  " + closescBlocks1ex);
           }
          }

          // parentF is always non-null by this point when it was created above, so normally this
          // branch runs; the else branch replaces parentF with a new frame.
          if(parentF != null) // there must be a parent otherwise they do not go to the screen
          {
           try
           {
            // A new statement is taken from dlink for every block opened, and dlink must be set
            // before this runs. The year, school and district are passed twice, once as the
            // selection and once as the auto-scheduler values.
            scBlocks = new scBlockArea(blockProgram,master,"OLD",changingBox,dlink.createStatement(),thteaS,tgdS,AutoYear,AutoSchool,AutoDistrict,yearV,schoolV,districtV,tblocknoS,AutoYear,AutoSchool,AutoDistrict,true,username,theaidS,false,throomnumS,tblockNameS,tblockNotesS);
           }
           catch(Exception showblkdetFrame)
           {
            System.out.println("exception showblkdetFrame is:  " + showblkdetFrame);
            showDialog dialdig = new showDialog(schedStatsDial2.getContentPane(),"No parent found to show the block detail records.\n\nFRAME ERROR:\n\n" + showblkdetFrame,true);

            // When building the block area fails, the method returns before parentF is brought to
            // the front.
            return;
           }
          }
          else
          {
           parentF = new JFrame();
           parentF.setSize(100,100);

           try
           {
            scBlocks = new scBlockArea(blockProgram,master,"OLD",changingBox,dlink.createStatement(),thteaS,tgdS,AutoYear,AutoSchool,AutoDistrict,yearV,schoolV,districtV,tblocknoS,AutoYear,AutoSchool,AutoDistrict,true,username,theaidS,false,throomnumS,tblockNameS,tblockNotesS);
           }
           catch(Exception showblkdetFrame)
           {
            System.out.println("exception showblkdetFrame is:  " + showblkdetFrame);
            showDialog dialdig = new showDialog(schedStatsDial2.getContentPane(),"No parent found to show the block detail records.\n\nFRAME2 ERROR:\n\n" + showblkdetFrame,true);

            return;
           }
          }

          try
          {
           parentF.toFront();
          }
          catch(Exception parenttofronterr)
          {
           System.out.println("exception parenttofronterr is:  " + parenttofronterr);
          }
         }
         catch(Exception showscblockareaex)
         {
          System.out.println("in scIowaTestblockScheduler.java, change block listener, exception showscblockareaex is:  " + showscblockareaex);
          showDialog dialdig = new showDialog(schedStatsDial2.getContentPane(),"Problem showing block\n\nERROR:\n\n" + showscblockareaex.getMessage(),true);
         }
         catch(OutOfMemoryError err)
         {
          System.err.println("in scIowaTestblockScheduler.java, block header table action, exception OutOfMemoryError - err is:  " + err);
         }
                        }
  }
  catch(Exception togglecheckex)
  {
   System.out.println("exception togglecheckex is:  " + togglecheckex);
   showDialog alertdial = new showDialog(schedStatsDial2.getContentPane(),"Unable to toggle your check mark.",true);
  }
 }
    }
   );
  }
  catch(Exception showblocktable)
  {
   System.out.println("in method 'showblockTable', exception showblocktable is:  " + showblocktable);
   // The outer failure is reported on schedStatsDial, while the inner ones use schedStatsDial2, so
   // both dialogs must exist before the table is shown or used.
   showDialog dialdig = new showDialog(schedStatsDial.getContentPane(),"Problem found while building the 'blocks' table.\n\nERROR:\n\n" + showblocktable,true);
  }
 }

    private void showblkroster(String inblknoS, Container inpane, String indistS, String inschS){
        try {
            // An empty or all-blank block number is rejected before any query so that "14." is
            // never parsed.
            if (inblknoS == null) inblknoS = "";
            inblknoS = inblknoS.trim();
            if(inblknoS.equals("")) {
                if (inpane != null) {
                    new showDialog(inpane, "Unable to show the roster.\n\nAn invalid block number was found.\n\nBlocknumber:  " + inblknoS + "\n", true);
                }
                return;
            }
            if (indistS == null) indistS = "";
            indistS = indistS.trim();
            if (inschS == null) inschS = "";
            inschS = inschS.trim();

            PreparedStatement blkstuPS = null;
            ResultSet blkstuRS = null;
            try{
                // currDateS is formatted in the default time zone but not bound to the query; the
                // as-of filter uses asofdateS instead.
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                String currDateS = sdf.format(cal.getTime());    //date only
                if (currDateS == null) currDateS = "";
                currDateS = currDateS.trim();

                // the block number is bound as the fractional part of 14.<blockno>
                String restuS = "select distinct stsidno, stlname,stfname,stmidname, stgrade from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stfloat8 = ?";
                // The as-of filter adds two more placeholders, so parameters 5 and 6 must be bound
                // under the same condition; if the condition checks ever differ, the statement
                // fails with an unbound or extra parameter.
                if(!asofdateS.equals("")) restuS += " and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY'))  and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
                restuS += " order by stlname,stfname";
                    // The statement text and parameter order must stay in step: 1 year, 2
                    // district, 3 school, 4 block value, then the optional dates.
                    blkstuPS = dlink.prepareStatement(restuS,false);
                    blkstuPS.setString(1, AutoYear);
                    blkstuPS.setString(2, indistS);
                    blkstuPS.setString(3, inschS);
                    // The block number is bound as the fractional part of a double, so "7" becomes
                    // 14.7 and "07" becomes 14.07; leading zeros change the value matched, and a
                    // non-numeric block number throws here and lands in the catch below.
                    blkstuPS.setDouble(4, Double.parseDouble("14." + inblknoS));
                    if(!asofdateS.equals("")) {
                            blkstuPS.setString(5, asofdateS);
                            blkstuPS.setString(6, asofdateS);
                    }
                System.out.println("query to get stu roster for block:  "+inblknoS+" is:  "+blkstuPS.toString());
                blkstuRS = blkstuPS.executeQuery();
            }catch(Exception getblkstus){ 
                System.out.println("in method 'showblkroster', exception getblkstus is:  "+getblkstus);
                if (inpane != null) {
                    new showDialog(inpane, "Problem reading students for blocknumber:  " + inblknoS + "\n\nERROR:\n\n"+getblkstus.toString(), true);
                    // The return sits inside the null check, so without a pane a failed query
                    // still continues with blkstuRS possibly null.
                    return;
                }
            }
            // When inpane is null, neither branch returns, so execution falls through to the do
            // loop; with a null result set that throws and is caught by the outer handler, which
            // also shows nothing without a pane.
            if((blkstuRS == null || !blkstuRS.first())) {
                if (inpane != null) {
                    new showDialog(inpane, "No active students were found for blocknumber:  " + inblknoS + "\n", true);
                    return; 
                }
            }

                Vector stusV = new Vector(1, 1);
                int mstucntI = 0;
                // A do-while is used because first() has already moved the cursor onto row one; a
                // plain while on next() would skip the first student.
                do {
                    String tsidnoS = "";
                    String tlnameS = "";
                    String tfnameS = "";
                    String tmidnameS = "";
                    String tgdS = "";
                    tsidnoS = blkstuRS.getString("stsidno");
                    tlnameS = blkstuRS.getString("stlname");
                    tfnameS = blkstuRS.getString("stfname");
                    tmidnameS = blkstuRS.getString("stmidname");
                    tgdS = blkstuRS.getString("stgrade");

                    if (tsidnoS == null) tsidnoS = "";
                    tsidnoS = tsidnoS.trim();
                    if (tlnameS == null) tlnameS = "";
                    tlnameS = tlnameS.trim();
                    if (tfnameS == null) tfnameS = "";
                    tfnameS = tfnameS.trim();
                    if (tmidnameS == null) tmidnameS = "";
                    tmidnameS = tmidnameS.trim();
                    if (tgdS == null) tgdS = "";
                    tgdS = tgdS.trim();

                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(tsidnoS);
                    // Missing name parts become empty strings, so a student with no first or
                    // middle name still yields "Last, " with trailing spaces rather than null
                    // text.
                    colsV.addElement(tlnameS+", "+tfnameS+" "+tmidnameS);
                    colsV.addElement(tgdS);
                    stusV.addElement(colsV);
                    colsV = null;
                    // The count passed to the roster title equals stusV.size(), since one row is
                    // added for every cursor position.
                    mstucntI++;
                } while (blkstuRS.next());

                if (stusV != null && stusV.size() > 0) {
                    showsturostscreen(stusV, inpane, inblknoS, mstucntI);
                }   
        }catch(Exception showrostall){
            System.out.println("in method 'showblkroster', exception showrostall is:  "+showrostall);
            if (inpane != null) {
                new showDialog(inpane, "Problem found while displaying the roster.\n\nERROR:\n\n" + showrostall, true);
            }
        }
    }

    //method to show student roster screen
    private void showsturostscreen(Vector instusV, Container inpane, String inblknoS, int mstucntI){
        try{
            if (inblknoS == null) inblknoS = "";
            inblknoS = inblknoS.trim();
            if (instusV == null || instusV.size() < 1) return;
            //check for previous student roster screen
            if(sturostF != null){
                try{
                    //do some cleanup
                    sturostF.setVisible(false);
                    sturostF.dispose();
                    sturostF = null;
                }catch(Exception removeoldrost){ System.out.println("exception removeoldrost is:  "+removeoldrost); }
            }

            sturostF = new JFrame();
            sturostF.setTitle("STUDENT ROSTER FOR BLOCK NUMBER "+ inblknoS);
            sturostF.setSize(new Dimension(390, 515));
            sturostF.setLocation(60, 30);

            JPanel remainP = new JPanel(new BorderLayout());
            JPanel retopP = new JPanel();
            rostmidP = new JPanel();
            JPanel rebotP = new JPanel();
            JPanel rebuttonP = new JPanel();

            remainP.setBackground(panelbg);
            retopP.setBackground(panelbg);
            rostmidP.setBackground(panelbg);
            rebotP.setBackground(panelbg);
            rebuttonP.setBackground(panelbg);
            
            sturostF.getContentPane().add(remainP);
            rebotP.add(rebuttonP);

            remainP.add(retopP, BorderLayout.NORTH);
            remainP.add(rostmidP, BorderLayout.CENTER);
            remainP.add(rebotP, BorderLayout.SOUTH);

            JLabel retopL = new JLabel();
            String remsgS = "Student Roster For Blocknumber "+ inblknoS+ "  Number of Students:  "+mstucntI;
            retopL.setForeground(Color.red);
            retopL.setBackground(panelbg);
            retopL.setText(remsgS);
            retopP.add(retopL);

            // The current rosterSP is attached first and then replaced inside showrostertable,
            // which removes it and adds the newly built scroll pane.
            rostmidP.add(rosterSP, null);
            rosterSP.getViewport().add(rosterTbl, null);

            miscButton reokB = new miscButton("OK", "Click to close this screen");
            rebuttonP.add(reokB);
            reokB.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent ae) {
                    try {
                        // The listener reads the field at click time, so if a newer roster frame
                        // has replaced it, OK closes that newer frame instead of the one the
                        // button sits in.
                        sturostF.setVisible(false);
                        sturostF.dispose();
                    }catch(Exception closerost){ System.out.println("EXCEPTION closerost is:  "+closerost); }
                }});

            //show table
            showrostertable(instusV);
            sturostF.repaint();
            sturostF.setVisible(true);
            sturostF.toFront();

        }catch(Exception showsturostall){ System.out.println("in method 'showsturostscreen', exception showsturostall is:  "+showsturostall); }
    }

    private void showrostertable(Vector tablesInfoV){
        try{
            try{
                // Removal is wrapped on its own so that a scroll pane not yet in the panel does
                // not stop the rebuild.
                rostmidP.remove(rosterSP);
            }catch(Exception scrollRmEx){ }
            rosterTbl.removeAll();
            rostmidP.revalidate();
            rostmidP.repaint();

            Vector myrostertableheadersV = new Vector(1, 1);
            
            myrostertableheadersV = new Vector(1, 1);
            myrostertableheadersV.addElement("SIDNO");
            myrostertableheadersV.addElement("NAME");
            myrostertableheadersV.addElement("GD");

            // Row and column counts are taken from the same vectors handed to the model, so the
            // model's size always matches the data given.
            miowablksturosterM = new iowatestblockrosterTblModel(tablesInfoV, myrostertableheadersV, tablesInfoV.size(), myrostertableheadersV.size());

            //create tablesorter object based on the roster model, handles all operations w/ table including sort
            TableSorter fastblkrostertableSorter = new TableSorter(miowablksturosterM);
            rosterTbl = new JTable(fastblkrostertableSorter);
            //checkbox that turns edit mode on when selected
            final JCheckBox checkIowaTestBlockChangeTo = new JCheckBox();
            checkIowaTestBlockChangeTo.addChangeListener(new ChangeListener(){
                public void stateChanged(ChangeEvent e){
                    if(checkIowaTestBlockChangeTo.isSelected()){
                            // The anonymous class reads fastblkrostertableSorter, which is legal
                            // because the local variable is never reassigned after creation.
                            fastblkrostertableSorter.editing = true;
                    }
                }
            });            
            fastblkrostertableSorter.addMouseListenerToHeaderInTable(rosterTbl, checkIowaTestBlockChangeTo);

            rosterTbl.getTableHeader().setReorderingAllowed(false);
            rosterTbl.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            rosterTbl.setCellSelectionEnabled(false);
            rosterTbl.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

            // The constants 20 and 30 are JScrollPane policies: vertical scroll bar always shown
            // and horizontal scroll bar shown as needed.
            rosterSP = new JScrollPane(rosterTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);//create the pane to display the table
            rosterTbl.setPreferredScrollableViewportSize(new Dimension(360, 375));

            JTableHeader aHeader = rosterTbl.getTableHeader();//get ref to the header
            aHeader.setReorderingAllowed(false);//disallow column reordering
            aHeader.addMouseListener(new MouseAdapter(){//add a listener specific to the header
                @Override
                public void mousePressed(MouseEvent me) {
                    //set edit mode to false when header clicked
                    fastblkrostertableSorter.editing = false;
                }//end mousePressed
            });//end addMouseListener
            //setup columns on table
            setrosterColumnSizes();
            setrosterColumnTips(myrostertableheadersV);

        rostmidP.add(rosterSP);
        rostmidP.revalidate();
        rostmidP.repaint();        
        }catch(Exception allEx){ System.out.println("in 'showreschedtable', exception allEx is: " + allEx);
                // If schedStatsDial2 is still null, this call throws inside the catch, and that
                // exception is not caught here.
                new showDialog(schedStatsDial2.getContentPane(), "Unable to show the block header selection table.", true);
        }//end catch
    }//end showrostertable

    //MethodSetColumnSize
    public void setrosterColumnSizes() {
      try{
                TableColumn column = null;
                Component comp = null;
                int headerWidth = 0;
                int cellWidth = 0;
                int numCols = rosterTbl.getModel().getColumnCount();
                // Passing AUTO_RESIZE_OFF prevents a fit-to-width pass, so the fixed widths set
                // below are kept.
                rosterTbl.sizeColumnsToFit(javax.swing.JTable.AUTO_RESIZE_OFF);
                for (int ii = 0; ii < numCols; ii++) {
                    column = rosterTbl.getColumnModel().getColumn(ii);
                    // A missing column stops sizing of all later columns, not only the current
                    // one.
                    if (column == null) return;

                    // Columns are matched by header name rather than by position, so reordering
                    // the header vector keeps each width with its column.
                    if (ii == getRosterColNumByHeadName("SIDNO")){
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(80);
                        column.setWidth(80);
                    }
                    else if (ii == getRosterColNumByHeadName("NAME")){
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(250);
                        column.setWidth(250);
                    }
                    else if (ii == getRosterColNumByHeadName("GD")){
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                    else{
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }//end else
                }//end for
            }
            catch( Exception e ) {
                System.out.println("In 'setrosterColumnSizes' Exception e is:'"+e);
                System.out.println("Table's columns will NOT be sized");
          }//end catch
    }//end methodSetColumnSizes

    //MethodSetColumnTips
    public void setrosterColumnTips(Vector myrostertableheadersV) {
        TableColumn column = null;
        for( int i=0; i < myrostertableheadersV.size(); i++ ){
            // This assumes the table has at least as many columns as the header vector; a shorter
            // column model throws here, and this method has no catch.
            column = rosterTbl.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            // The model index is compared, so tooltips stay with their data even if the view order
            // differs from the model order.
            if (column.getModelIndex() == getRosterColNumByHeadName("SIDNO")) {
                renderer.setToolTipText("Student's sidno");
                column.setCellRenderer(renderer);
            }
            else if(column.getModelIndex() == getRosterColNumByHeadName("NAME")){
                renderer.setToolTipText("Student's name");
                column.setCellRenderer(renderer);
            }
            else if(column.getModelIndex() == getRosterColNumByHeadName("GD")){
                renderer.setToolTipText("Student's grade");
                column.setCellRenderer(renderer);
            }
        }
    }//end SetColumnTips

    private void scrollRowToTop(JTable inTable, int row, TableSorter insorter){
            try{
                int r = row;
            int maxRow = inTable.getRowCount();
            // The view first jumps 17 rows past the target, or to the last row near the end, and
            // then back to the target, so the target ends at the top of the viewport rather than
            // the bottom; with row 5 of 100 rows it scrolls to 22 and then to 5.
            if (row + 17 > maxRow)  r = maxRow - 1;
            else    r = row + 17;
            // Each scroll step is caught on its own so a failure on the forward jump still allows
            // the second step.
            try{ makeRowVisible(inTable, r, insorter); }catch (Exception exc){ System.out.println("Scroll Row To Top: make row visible 1");}
            try { makeRowVisible(inTable, row, insorter);  }catch (Exception exc){ System.out.println("Scroll Row To Top: make row visible 2"); }
        }catch(Exception scrrollerr){ System.out.println("in method 'scrollRollToTop', exception scrrollerr is:  "+scrrollerr); }
    }

    private void makeRowVisible(JTable table, int row, TableSorter tblSorter){
        try{
            int elementSort = tblSorter.getSortColNum();
            // The sort column is used only to choose a cell rectangle on that row; any column
            // would scroll vertically to the same place.
            Rectangle cellRect = table.getCellRect(row, elementSort, true);
            if (cellRect != null) table.scrollRectToVisible(cellRect);
        }catch(Exception mkrowvis){ System.out.println("in method 'makeRowVisible', exception mkrowvis is:  "+mkrowvis); }
    }//end make row visible

    public void setAutoColumns2(JTable tempTable){
        try{
            TableColumn column = null;
            // A row height of 17 matches the 17-row jump used in scrollRowToTop.
            tempTable.setRowHeight(17);
            // One non-editable text field is shared as the editor for every column except 0 and 5,
            // so those cells open without accepting input.
            JTextField UneditableTextField = new JTextField();
            UneditableTextField.setEditable(false);

            tempTable.setCellSelectionEnabled(false);
            tempTable.setRowSelectionAllowed(true);

            int lastSize = tempTable.getColumnCount();

                // define the column widths
                int thin = 30;
                int small = 43;
                int normal = 60;
                int wide = 65;
                int extrawide = 120;

                // set column sizes
                for (int i=0; i < lastSize; i++ ){
                    column = tempTable.getColumnModel().getColumn(i);
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    // set particular column sizes
                    switch (i){
                        // Column 0 keeps the default editor and renderer and only gets a width, so
                        // it stays editable where the model allows it.
                        case 0:
                            column.setPreferredWidth(25);
                            break;

                        case 1:   // Block Number
                            column.setPreferredWidth(small);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Number");
                            renderer.setBackground(lightGreenColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 2:   // count at time of scheduling
                            // Count and grade use thin minus 7, so 30 - 7 gives 23 pixels.
                            column.setPreferredWidth(thin - 7);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Once Started:: Number of Students Scheduled During This Scheduling Process");
                            renderer.setBackground(lightBlueColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 3:   // grade
                            column.setPreferredWidth(thin - 7);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Grade level for this block");
                            renderer.setBackground(lightBlueColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 4:   //leader name
                            column.setPreferredWidth(extrawide);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Homeroom Teacher");
                            renderer.setBackground(yellowColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 5:   // hidden column
                            // Setting min, max, preferred and current width to 0 hides the column
                            // while keeping its data in the model; min and max must both be 0 or
                            // the user could drag it back open.
                            column.setMinWidth(0);
                            column.setMaxWidth(0);
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                            break;
                            
                        case 6: //title/name
                            column.setPreferredWidth(extrawide);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Title/Name");
                            renderer.setBackground(yellowColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 7:   // block's room number
                            column.setPreferredWidth(small);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Homeroom Number");
                            renderer.setBackground(lightBlueColor);
                            column.setCellRenderer(renderer);
                            break;

                        case 8:   // notes about block
                            column.setPreferredWidth(extrawide);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("Block Notes");
                            renderer.setBackground(lightGreenColor);
                            column.setCellRenderer(renderer);
                            break;

                        // Columns past index 8 fall back to the small width and an uneditable
                        // editor with a placeholder tooltip.
                        default:
                            column.setPreferredWidth(small);
                            column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                            renderer.setToolTipText("UNDECIDED");
                            renderer.setBackground(lightGreenColor);
                            column.setCellRenderer(renderer);

                    }  // end switch
                }  //end for lastsize

            }catch (Exception setblocktblcols){ System.out.println("exception setblocktblcols is:  "+setblocktblcols); }
	}  //end method setAutoColumns2

    /**
     * Returns the index of the first blocksTbl column whose trimmed name exactly equals the
     * trimmed header, with a case-sensitive match.
     */
    private int getBlockTblColHead(String headerS)
    {
        try
        {
            try
            {
                if(headerS == null)
                    headerS = "";
                headerS = headerS.trim();
                if(headerS.equals(""))
                    return -1;
            }
            catch(Exception ee)
            {
                System.out.println("Unable to get the " +
                        "column number in method " +
                        "'getBlockTblColHead' of 'scIowaTestBlockScheduler', " +
                        "returning -1:\n exception is: \n" + ee );
                System.out.println("headerS was:  " + headerS);
                return -1;
            }
            try
            {
                if(blocksTbl.getModel().getColumnCount() > 0)
                {
                    for(int nextCol = 0; nextCol < blocksTbl.getModel().getColumnCount(); nextCol++)
                    {
                        String nextHeaderS = blocksTbl.getModel().getColumnName(nextCol);
                        if(nextHeaderS == null)
                            nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();
                        if(nextHeaderS.equals(headerS))
                            return nextCol;
                    }    // END FOR TABLE COLUMNS
                    System.out.println("No matching column was found in method " +
                            "'getBlockTblColHead' of 'scIowaTestBlockScheduler', " +
                            "returning -1:");
                    System.out.println("headerS was:  " + headerS);
                    return -1;
                }    // END IF TABLE COLUMN COUNT > 0
                else
                {
                    return -1;
                }
            }
            catch(Exception ee1)
            {
                System.out.println("Unable to process the HeaderTable in " +
                        "method 'getBlockTblColHead' of 'scIowaTestBlockScheduler', " +
                        "returning -1:\n exception is: \n" + ee1);
                System.out.println("headerS was:  " + headerS);
                return -1;
            }
        }
        catch(Exception ee)
        {
            System.out.println("Unable to get the " +
                    "column number in method " +
                    "'getBlockTblColHead' of 'scIowaTestBlockScheduler', " +
                    "returning -1:\n exception is: \n" + ee );
            System.out.println("headerS was:  " + headerS);
            return -1;
        }
    }

    /**
     * Finds the row whose column 1, once trimmed, equals myblockno, and copies that row into the
     * block fields.
     */
    private void getCurrentFieldsForBlock(String myblockno, JTable inTable)
    {
        String
            blno = "";
        try
        {
            // An empty table returns silently, without the "not found" dialog.
            if(inTable.getRowCount() < 1)
                return;
            for(int nxtrowI = 0; nxtrowI < inTable.getRowCount(); nxtrowI++)
            {
                blno = "";
                try
                {
                    // A null or missing cell leaves blno as "", so that row cannot match unless
                    // myblockno is also "".
                    blno = inTable.getModel().getValueAt(nxtrowI, 1).toString();
                }
                catch(Exception npe){}
                if(blno == null)
                    blno = "";
                blno = blno.trim();
                // The first matching row wins; later duplicates of the same block number are
                // ignored.
                if(blno.equals(myblockno))
                {
                    grade = AutoGrade;
                    try
                    {
                        // Each field is read on its own; when a read fails, that field keeps
                        // whatever value it held before, possibly from an earlier block.
                        load = inTable.getModel().getValueAt(nxtrowI, 2).toString();
                    }
                    catch(Exception npe){}
                    try
                    {
                        htea = inTable.getModel().getValueAt(nxtrowI, 3).toString();
                    }
                    catch(Exception npe){}
                    year = AutoYear;
                    school = AutoSchool;
                    district = AutoDistrict;
                    try
                    {
                        blname = inTable.getModel().getValueAt(nxtrowI, 5).toString();
                    }
                    catch(Exception npe){}
                    try
                    {
                        room = inTable.getModel().getValueAt(nxtrowI, 6).toString();
                    }
                    catch(Exception npe){}
                    try
                    {
                        blockdesc = inTable.getModel().getValueAt(nxtrowI, 7).toString();
                    }
                    catch(Exception npe){}
                    // Returning here skips the "not found" dialog at the end.
                    return;
                }    // END IF blno MATCHES myblockno
            }    // END nxtrowI FOR
        }
        catch(Exception getselblkinfo)
        {
            System.out.println("in method 'getCurrentFieldsForBlock', " +
                    "exception getselblkinfo is:  " + getselblkinfo);
            // Any failure outside the per-cell reads is reported to the user here and also ends
            // the method.
            new showDialog(schedStatsDial2.getContentPane(), "Problem found while trying to gather block information." +
                    "\n\nERROR:\n\n" + getselblkinfo, true);
            return;
        }
        // This is reached only when no row matched, including when the loop ran through all rows
        // without a match.
        new showDialog(schedStatsDial2.getContentPane(), "Unable to find the block you clicked on.", true);
    }    // END private void getCurrentFieldsForBlock(String myblockno, JTable inTable)

    /**
     * Same lookup as getBlockTblColHead, but against rosterTbl, whose model is replaced when the
     * roster is reloaded.
     */
    private int getRosterColNumByHeadName(String headerS)
    {
        try
        {
            try
            {
                if(headerS == null)
                    headerS = "";
                headerS = headerS.trim();
                if(headerS.equals(""))
                    return -1;
            }
            catch(Exception ee)
            {
                System.out.println("Unable to get the " +
                        "column number in method " +
                        "'getRosterColNumByHeadName' of 'scBlockQuickLoad', " +
                        "returning -1:\n exception is: \n" + ee );
                return -1;
            }
            try
            {
                if(rosterTbl.getModel().getColumnCount() > 0)
                {
                    for(int nextCol = 0; nextCol < rosterTbl.getModel().getColumnCount(); nextCol++)
                    {
                        String nextHeaderS = rosterTbl.getModel().getColumnName(nextCol);
                        if(nextHeaderS == null)
                            nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();
                        if(nextHeaderS.equals(headerS))
                            return nextCol;
                    }    // END FOR TABLE COLUMNS
                    System.out.println("No matching column was found in method " +
                            "'getRosterColNumByHeadName' of 'scBlockQuickLoad', " +
                            "returning -1:");
                    return -1;
                }    // END IF TABLE COLUMN COUNT > 0
                else
                {
                    return -1;
                }
            }
            catch(Exception ee1)
            {
                System.out.println("Unable to process the HeaderTable in " +
                        "method 'getRosterColNumByHeadName' of 'scBlockQuickLoad', " +
                        "returning -1:\n exception is: \n" + ee1);
                return -1;
            }
        }
        catch(Exception ee)
        {
            System.out.println("Unable to get the " +
                    "column number in method " +
                    "'getRosterColNumByHeadName' of 'scBlockQuickLoad', " +
                    "returning -1:\n exception is: \n" + ee );
            return -1;
        }
    }

    /*************************************************************************************************
     * iowatestblockrosterTblModel
     *************************************************************************************************/

    private class iowatestblockrosterTblModel extends AbstractTableModel
    {
        /**
         * Row and column counts are fixed here and not derived from dataSource, so they must be
         * kept in step with the Vectors by whoever builds the model.
         */
        public iowatestblockrosterTblModel(Vector dataSource, Vector headers,
                                   int numTableRows, int numTableCols)
        {
            super();
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }    // end tblmodel CONSTRUCTOR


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
            // Each row must be a Vector at least numColsI long, or this throws as soon as the
            // table paints.
            return ((Vector)obj.elementAt(row)).elementAt(col);
        }


        public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
        {
            // myRowVectorV is either a whole row Vector or a single new cell value (String);
            // in the latter case the row is rebuilt from the current values and set again.

            try
            {
                Vector myRowV = new Vector(1,1);
                // A whole-row Vector replaces the stored row object itself, so callers must not
                // reuse that Vector for another row.
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);

                try
                {
                    fireTableRowsUpdated(myRowI, myRowI);
                }
                catch(Exception e)
                {
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'scBlockQuickLoad'. " +
                            "Unable to change roster table");
                    return;
                }
            }
            catch(Exception setValueEx)
            {
                try
                {
                    Vector tempRowV = new Vector(1,1);
                        String newValS = (String)myRowVectorV;

                        String qsidnoS = "";
                        String qgdS = "";
                        String qnameS = "";

                        // A String value lands here only after the Vector cast above failed with a
                        // ClassCastException, so this branch is how single-cell edits reach the
                        // model.
                        if(myColI == getRosterColNumByHeadName("SIDNO"))
                            qsidnoS = newValS;    // USER JUST CHANGED SIDNO
                        else
                            qsidnoS = this.getValueAt(myRowI, getRosterColNumByHeadName("SIDNO")).toString();

                        if(myColI == getRosterColNumByHeadName("NAME"))
                            qnameS = newValS;
                        else
                            qnameS = this.getValueAt(myRowI, getRosterColNumByHeadName("NAME")).toString();

                        if(myColI == getRosterColNumByHeadName("GD"))
                            qgdS = newValS;
                        else
                            qgdS = this.getValueAt(myRowI, getRosterColNumByHeadName("GD")).toString();

                        tempRowV.addElement(qsidnoS);
                        tempRowV.addElement(qnameS);
                        tempRowV.addElement(qgdS);

                        // run this method again with the rebuilt row
                        this.setValueAt(tempRowV, myRowI, myColI);
                }
                catch(Exception e3)
                {
                    System.out.println("Exception e3 in 'setValueAt' of rosterTbl is:  " + e3);
                }
            }

        }    // end public void setValueAt (Object myRowVectorV, int myRowI, int myColI)


        public Class getColumnClass(int col)
        {
            Class returnClass = java.lang.String.class;
            return returnClass;
        }


        public String getColumnName(int col)
        {
            // Header names are trimmed here, so header lookups compare against trimmed text.
            String s = ((String)h.get(col));
            if(s == null)
                s = "";
            s = s.trim();
            return s;
        }


        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI, numColsI;
    }

    // end iowatestblockrosterTblModel


    /*************************************************************************************************
     * studetailIowaTestTblModel
     *************************************************************************************************/

    private class studetailIowaTestTblModel extends AbstractTableModel
    {
        /**
         * Counts are fixed at construction; rows added to dataSource later are not shown until a
         * new model is built.
         */
        public studetailIowaTestTblModel(Vector dataSource, Vector headers,
                                int numTableRows, int numTableCols)
        {
            super();
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }    // end tblmodel CONSTRUCTOR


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


        /**
         * Only whole-row Vectors are accepted here; any other value fails the cast and is logged
         * and dropped.
         */
        public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
        {
            // myRowVectorV is the Vector holding the new values for row myRowI

            try
            {
                Vector myRowV = new Vector(1,1);
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);

                try
                {
                    fireTableRowsUpdated(myRowI, myRowI);
                }
                catch(Exception e)
                {
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'scTeaInstrMinutes'. " +
                            "Unable to change table");
                    return;
                }
            }
            catch(Exception setValueEx)
            {
                System.out.println("in method 'setValueAt' of model for stu detail table, " +
                        "exception setValueEx is:  " + setValueEx);
            }

        }    // end public void setValueAt (Object myRowVectorV, int myRowI, int myColI)


        public Class getColumnClass(int col)
        {
            Class returnClass = java.lang.String.class;
            return returnClass;
        }


        public String getColumnName(int col)
        {
            String s = ((String)h.get(col));
            // Unlike the roster model, non-empty header names are returned without trimming.
            if(MiscFunctions.isEmptyOrNull(s))
                s = "";
            return s;
        }


        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI, numColsI;
    }

    // end studetailIowaTestTblModel


    /*************************************************************************************************
     * stutesttblmodel
     *************************************************************************************************/

    private class stutesttblmodel extends AbstractTableModel
    {
        /**
         * Counts are fixed at construction, as in the other models.
         */
        public stutesttblmodel(Vector dataSource, Vector headers,
                                int numTableRows, int numTableCols)
        {
            super();
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }    // end tblmodel CONSTRUCTOR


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


        public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
        {
            // myRowVectorV is either a whole row Vector or a single new cell value (String);
            // in the latter case the row is rebuilt from the current values and set again.

            try
            {
                Vector myRowV = new Vector(1,1);
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);

                try
                {
                    fireTableRowsUpdated(myRowI, myRowI);
                }
                catch(Exception e)
                {
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'scIowa'. " +
                            "Unable to change table");
                    return;
                }
            }
            catch(Exception setValueEx)
            {
                // This branch runs only when the value was not a Vector, i.e. a single-cell edit.
                try
                {
                    String newValS = ((String)myRowVectorV);
                    Vector tempRowV = new Vector(1,1);
                    // The row is rebuilt across every column, so its width matches
                    // getColumnCount() rather than the stored row's width.
                    for(int tI = 0; tI < this.getColumnCount(); tI++)
                    {
                        String tS = "";
                        tS = this.getValueAt(myRowI, tI).toString();
                        if(tI == myColI)
                        {
                            tS = newValS;    // USER JUST CHANGED VALUE
                        }
                        if(tS == null)
                            tS = "";
                        // Every cell, not just the edited one, is trimmed and stored as a String
                        // in the rebuilt row.
                        tS = tS.trim();
                        tempRowV.addElement(tS);
                    }
                    // This second call receives a Vector, so it takes the first branch and stops
                    // there.
                    this.setValueAt(tempRowV, myRowI, myColI);    //THIS METHOD MUST ALSO SET THE TABLE FIELD
                }
                catch(Exception e2)
                {
                    System.out.println("Exception e2 in 'setValueAt' of stutesttblmodel is:  " + e2);
                }

            }

        }    // end public void setValueAt (Object myRowVectorV, int myRowI, int myColI)


        public Class getColumnClass(int col)
        {
            Class returnClass = java.lang.String.class;
            return returnClass;
        }


        public String getColumnName(int col)
        {
            // A null header entry throws here, because it is not checked before toString().
            return h.elementAt(col).toString();
        }


        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI, numColsI;
    }

    // end stutesttblmodel


    /*************************************************************************************************
     * blockiowatestmodel
     *************************************************************************************************/

    private class blockiowatestmodel extends AbstractTableModel
    {
        /**
         * The rows in dataSource are changed in place by setValueAt, so the caller's Vectors see
         * every edit.
         */
        public blockiowatestmodel(Vector dataSource, Vector headers,
                        int numTableRows, int numTableCols)
        {
            super();
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }    // end tblmodel CONSTRUCTOR


        /**
         * Cells are not editable, so edits, including the column 0 checkbox, reach setValueAt only
         * through code.
         */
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
                if(tmpObj != null)
                {
                    tmpS = tmpObj.toString();
                }
                else
                {
                    tmpS = "";
                }
                if(tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();

                // Column 0 holds a Boolean for the checkbox; getColumnClass reports Boolean for
                // it, and the stored type must match.
                if(myColI == 0)
                {
                    // The test is exact and case-sensitive: "true" and " true " give true, but
                    // "TRUE", "yes" or null give false.
                    if(!(tmpS.equals("true")))
                    {
                        tmpS = "false";
                    }

                    if(tmpS.equals("false"))
                        tmpObj = new Boolean(false);
                    else
                        tmpObj = new Boolean(true);
                }    // END IF myColI = 0
                else
                    tmpObj = tmpS;

                // This is the stored row itself, changed in place, so the later setElementAt only
                // puts back the same object.
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);

                // Every column other than 0 is stored as a trimmed String, and null becomes "".
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV,myRowI);
                try
                {
                    // Only this one cell is repainted, because the row object keeps its identity.
                    fireTableCellUpdated(myRowI,myColI);
                }
                catch(Exception e)
                {
                    System.out.println(e);
                    System.out.println("TO TABLE:  " +
                            "Exception in 'setValueAt' of 'atMonthlyReport'. " +
                            "Unable to change table");
                    return;
                }
            }
            catch(Exception setValueEx)
            {
                System.out.println("TO TABLE:  in method 'setValueAt' of model for table, " +
                        "exception setValueEx is:  " + setValueEx);
            }

        }    // end public void setValueAt (Object tblObj, int myRowI, int myColI)


        /**
         * Column 0 must hold Boolean objects, or the table's checkbox renderer fails on the cell.
         */
        public Class getColumnClass(int col)
        {
            Class returnClass = java.lang.String.class;
            if(col == 0)
                returnClass = Boolean.class;
            return returnClass;
        }


        public String getColumnName(int col)
        {
            return h.elementAt(col).toString();
        }


        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI, numColsI;
    }

    // returns the current date (plus three seconds) as MM/dd/yyyy
    private String getLDate()
        {
        String repdate = "";
        try
        {
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            String timeformat = " hh:mm:ss ";
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            // Adding three seconds can move the date forward a day: at 23:59:58 the result is the
            // next day's date.
            realDate.add(Calendar.SECOND,3);
            dateform.applyPattern(dateformat);
            // Only the date pattern is applied; timeform, timeformat and the time strings are not
            // used for the result.
            currdate = dateform.format(realDate.getTime());
            repdate = currdate;
        }
        catch(Exception getldateerr)
        {
            System.out.println("exception getldateerr is:  " + getldateerr);
        }
        // On failure the method returns "" rather than null.
        return repdate;
    }

    /**
     * Looks the header up in capheadV instead of a table model, so it works even before a table is
     * built.
     */
    private int getstutblheadcolvect(String inheadS)
    {
        try
        {
            if(capheadV.size() > 0)
            {
                for(int ntI = 0; ntI < capheadV.size(); ntI++)
                {
                    // Stored entries are trimmed and blank ones skipped, but inheadS is compared
                    // untrimmed, so a caller's spaces prevent a match.
                    String cheadS = capheadV.elementAt(ntI).toString();
                    if(cheadS == null)
                        cheadS = "";
                    cheadS = cheadS.trim();
                    if(!cheadS.equals(""))
                    {
                        if(cheadS.equals(inheadS))
                        {
                            // The first equal entry wins when capheadV holds duplicates.
                            return ntI;
                        }
                    }
                }    // END ntI FOR - THROUGH capheadV
            }    // END IF capheadV HAS ELEMENT(S)
        }
        catch(Exception getheadcol)
        {
            System.out.println("in method 'getstutblheadcolvect', " +
                    "exception getheadcol is:  " + getheadcol);
            System.out.println("inheadS was:  " + inheadS);
        }
        System.out.println("in method 'getstutblheadcolvect', no vec value found, returning -1");
        System.out.println("--> inheadS was:  " + inheadS);
        // -1 is also returned after a caught exception, so the caller cannot tell an error from a
        // missing header.
        return -1;
    }

    /**
     * Starts the copy-and-print thread and then blocks on a modal cancel dialog. The thread is
     * started before the modal show() call, because show() does not return until the dialog is
     * closed.
     */
    private void studetPrintJob() {
        try {
            try {
                // Only the field is cleared here. A thread that is already running keeps going
                // until its next check of studetprintingThread.
                studetprintingThread = null;
            } catch (Exception stopoldthex) {
            }
            studetprintingThread = new studetPrintThread();
            studetprintingThread.start();
        } catch (Exception exc) {
            System.out.println("inside of 'studetPrintJob', exception exc is:  " + exc);
            System.out.println("was printing main screen");
        }
        cancelDialog = new JDialog();
        cancelDialog.setTitle("Currently Processing Printing... Please Wait");
        JLabel waitLabel = new JLabel("Please Wait While Print Job Prints");
        miscButton cancelButton = new miscButton("Cancel");
        cancelButton.setToolTipText("Click to cancel printing");
        Container tempPane = cancelDialog.getContentPane();
        tempPane.setLayout(new GridLayout(2, 1));
        tempPane.setBackground(panelbg);
        tempPane.add(waitLabel);
        JPanel buttonPnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPnl.setBackground(panelbg);
        buttonPnl.add(cancelButton);
        tempPane.add(buttonPnl);
        cancelDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                try {
                    // Cancelling works by nulling this field. The worker compares it with null
                    // before each row and each column and returns when it finds null.
                    studetprintingThread = null;
                } catch (Exception stopprintex) {
                    System.out.println("exception stopprintex is:  " + stopprintex);
                }
            }
        });

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                try {
                    studetprintingThread = null;
                } catch (Exception stopprintex2) {
                    System.out.println("exception stopprintex2 is:  " + stopprintex2);
                }
            }
        });
        cancelDialog.setModal(true);
        cancelDialog.setBounds(1, 260, 350, 100);
        // The dialog is modal, so this blocks until the worker disposes it at the end of run() or
        // the user closes it.
        cancelDialog.show();
        cancelDialog.toFront();
    }

    /**
     * Trims valS and returns it at exactly lenI characters. Short values are padded with spaces
     * and long values are cut. With right true the spaces go after the text, so "AB" at 4 gives
     * "AB  "; with right false they go before, giving "  AB". A null value becomes lenI spaces.
     */
    private String fixFieldLen(String valS, int lenI, boolean right) {
        //if right == true then pad on the right, otherwise pad on the left
        String returnStrS = "";
        if (valS == null) {
            valS = "";
        }
        valS = valS.trim();
        try {
            returnStrS = valS;
            if (returnStrS.length() == lenI) {
                return returnStrS;
            } else if (returnStrS.length() < lenI) {
                // The loop always adds at least one space before it tests the length. This is
                // reached only when the length is below lenI, so the result is never longer than
                // lenI.
                do {
                    if (right) {
                        returnStrS = returnStrS + " ";
                    } else {
                        returnStrS = " " + returnStrS;
                    }
                }
                while (returnStrS.length() < lenI);
            } else {
                try {
                    // A negative lenI makes substring throw. The recovery loop then adds one
                    // space, because a do/while runs at least once.
                    returnStrS = returnStrS.substring(0, lenI);
                } catch (Exception extValEx) {
                    System.out.println("in 'fixFieldLen', exception extValEx is:  " + extValEx);
                    System.out.println("valS was:  " + valS + ", lenI was:  " + lenI);
                    returnStrS = "";
                    do {
                        returnStrS = returnStrS + " ";
                    }
                    while (returnStrS.length() < lenI);
                }
            }
        } catch (Exception fixLenEx) {
            System.out.println("in 'fixFieldLen', exception fixLenEx is:  " + fixLenEx);
            do {
                returnStrS = returnStrS + " ";
            }
            while (returnStrS.length() < lenI);
        }
        return returnStrS;
    }

    /**
     * Sends the page through the default PrinterJob in portrait, with no print dialog. Printing
     * errors are only printed to the console.
     */
    public void print() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.PORTRAIT);
        printJob.setPrintable(this, format);
        try {
            printJob.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only page index 0 exists, so each print() call prints one page. The clip of 588 x 754
     * starting at (42, 36) keeps drawing inside the margins of a portrait page.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }
        g.setClip(42, 36, 588, 754);
        drawstudetShapes((Graphics2D) g);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Double buffering is a global RepaintManager setting for c, so it is not limited to this
     * component.
     */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    private void closeprogobjects() {
        try {
            if (processDialog != null) {
                processDialog.setVisible(false);
                processDialog.dispose();
                processDialog = null;
            }
            if (processPanel != null) {
                processPanel.setVisible(false);
                processPanel = null;
            }
            if (processPanel2 != null) {
                processPanel2.setVisible(false);
                processPanel2 = null;
            }
            if (pbar != null) {
                pbar.setVisible(false);
                pbar = null;
            }
            if (processLabel != null) {
                processLabel.setVisible(false);
                processLabel = null;
            }
        } catch (Exception closeprog) {
            System.out.println("exception closeprog is:  " + closeprog);
        }
    }

    /**
     * Reopens the progress dialog with its parent taken from parentF or parentD. When neither is
     * set, a frame is created and stored in parentF, but the dialog is still built with parentD,
     * which is null at that point.
     */
    private void showProcessingMsg() {
        try {
            closeprogobjects();
            if (parentF != null) {
                processDialog = new JDialog(parentF, "Computing results...please wait", false);
            } else if (parentD != null) {
                processDialog = new JDialog(parentD, "Computing results...please wait", false);
            } else {
                parentF = new JFrame();
                parentF.setSize(100, 100);
                processDialog = new JDialog(parentD, "Computing results...please wait", false);
            }
            processDialog.addWindowListener(
                    new WindowAdapter() {
                        public void windowClosing(WindowEvent e) {
                            System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                            stopselection();
                        }
                    }
            );
            Container tempCon = processDialog.getContentPane();
            tempCon.setLayout(new BorderLayout());
            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel, "Center");
            processPanel = new JPanel(new GridLayout(2, 1));
            processPanel2 = new JPanel(new GridLayout(1, 4));
            pbar = new JProgressBar();
            pbar.setMinimum(0);
            pbar.setMaximum(500);
            processLabel = new JLabel();
            processLabel.setHorizontalTextPosition(JLabel.CENTER);
            processLabel.setHorizontalAlignment(JLabel.CENTER);
            processPanel2.add(processLabel);
            processPanel.add(processPanel2);
            processPanel.add(pbar);
            mainPanel.add(processPanel, "Center");
            processDialog.setResizable(false);
            int screenHeight = (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight());
            int screenWidth = (int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth());
            // Places the dialog 600 px in from the right edge and 400 px up from the bottom of the
            // screen. On a 1280 x 1024 screen that is (680, 624).
            processDialog.setBounds(screenWidth - 600, screenHeight - 400, 400, 75);
            processDialog.setVisible(true);
        } catch (Exception showprogress) {
            System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress);
        }
    }

    /**
     * Closes the progress objects and drops the reference in myThread. It does not interrupt any
     * thread.
     */
    public void stopselection() {
        try {
            closeprogobjects();
            myThread = null;
        } catch (Exception threadStopEx) {
            System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
            System.out.println("possible that the thread is still active");
        }
    }

    private class studetPrintThread extends Thread {
        public void run() {
            // currRowToPrintI counts rows on the current page. lastRowPrintedI records the first
            // row that has not yet been printed.
            int currRowToPrintI = 0;
            int max = 0, col = 0, row = 0, part = 0, rowCount = 0, z = 0, k = -1, size = 0;
            rowCount = studetTbl.getRowCount();
            col = studetTbl.getColumnCount();
            String colName = "";
            int resultlen = 0;
            names = new String[rowCount];
            sidnos = new String[rowCount];
            grades = new String[rowCount];
            hteas = new String[rowCount];
            scores = new String[rowCount];
            ethnics = new String[rowCount];
            genders = new String[rowCount];
            String laststunameS = "";
            String lastsidS = "";
            String lastgdS = "";
            String lasthteaS = "";
            String lastscoreS = "";
            String lastethS = "";
            String lastgendS = "";
            boolean pgbreakBool = false;
            // The part index follows the table model rows. Rows are read from the model by view
            // column index, so the columns must line up with the model.
            for (part = 0; part < rowCount; part++) {
                if (studetprintingThread == null) {
                    return;
                }
                // Fields are matched on the trimmed column header. Unknown headers are skipped, so
                // that array slot stays null.
                for (col = 0;col < studetTbl.getColumnCount();col++) {
                    if (studetprintingThread == null) {
                        return;
                    }
                    colName = studetTbl.getColumnName(col);
                    if (colName == null) {
                        colName = "";
                    }
                    colName = colName.trim();
                    if (colName.equals("STUDENT NAME")) {
                        String stunameS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            // The cast assumes every cell in these columns holds a String. Any
                            // other type throws ClassCastException and stops the thread.
                            stunameS = (String) studetTbl.getModel().getValueAt(part, col);
                            stunameS = stunameS.trim();

                        } else {
                            stunameS = "";
                        }
                        stunameS = fixFieldLen(stunameS, 30, true);
                        names[part] = stunameS;
                        laststunameS = stunameS;
                    } else if (colName.equals("SIDNO")) {
                        String idS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            idS = (String) studetTbl.getModel().getValueAt(part, col);
                            idS = idS.trim();

                        } else {
                            idS = "";
                        }
                        // An SIDNO that Functions.atoi does not read as 1 or more is printed
                        // blank.
                        if (Functions.atoi(idS) < 1) {
                            idS = "";
                        }
                        idS = fixFieldLen(idS, 9, true);
                        sidnos[part] = idS;
                        lastsidS = idS;
                    } else if (colName.equals("GD")) {
                        String gdS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            gdS = (String) studetTbl.getModel().getValueAt(part, col);
                            gdS = gdS.trim();
                        } else {
                            gdS = "";
                        }
                        gdS = fixFieldLen(gdS, 2, true);
                        grades[part] = gdS;
                        lastgdS = gdS;
                    } else if (colName.equals("HMRM TEA")) {
                        String hroomteaS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            hroomteaS = (String) studetTbl.getModel().getValueAt(part, col);
                            hroomteaS = hroomteaS.trim();

                        } else {
                            hroomteaS = "";
                        }
                        hroomteaS = fixFieldLen(hroomteaS, 30, true);
                        hteas[part] = hroomteaS;
                        lasthteaS = hroomteaS;
                    } else if (colName.equals("SCORE")) {
                        String stuscoreS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            stuscoreS = (String) studetTbl.getModel().getValueAt(part, col);
                            stuscoreS = stuscoreS.trim();
                        } else {
                            stuscoreS = "";
                        }
                        // SCORE is padded on the left, so numbers line up on the right, for
                        // example "7" becomes "  7". The other fields are padded on the right.
                        stuscoreS = fixFieldLen(stuscoreS, 3, false);
                        scores[part] = stuscoreS;
                        lastscoreS = stuscoreS;
                    } else if (colName.equals("E")) {
                        String ethnicS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            ethnicS = (String) studetTbl.getModel().getValueAt(part, col);
                            ethnicS = ethnicS.trim();

                        } else {
                            ethnicS = "";
                        }
                        ethnicS = fixFieldLen(ethnicS, 1, true);
                        ethnics[part] = ethnicS;
                        lastethS = ethnicS;
                    } else if (colName.equals("G")) {
                        String gendS = "";
                        if (studetTbl.getModel().getValueAt(part, col) != null) {
                            gendS = (String) studetTbl.getModel().getValueAt(part, col);
                            gendS = gendS.trim();
                        } else {
                            gendS = "";
                        }
                        gendS = fixFieldLen(gendS, 1, true);
                        genders[part] = gendS;
                        lastgendS = gendS;
                    }
                }
                currRowToPrintI++;

                // A full page, or a pending forced break, sends the rows collected so far to
                // print(). pgbreakBool is never set to true in this method, so only the row count
                // triggers this branch.
                if (currRowToPrintI > (maxRowPrintI - 1) || pgbreakBool) {
                    if (pgbreakBool) {
                        try {
                            // On a forced break, the current row is marked so that it is left out
                            // of this page. It is restored from the last* values after the page is
                            // printed.
                            names[part] = "do not print";
                            sidnos[part] = "";
                            grades[part] = "";
                            hteas[part] = "";
                            scores[part] = "";
                            ethnics[part] = "";
                            genders[part] = "";

                        } catch (Exception removelastex) {
                            System.out.println("exception removelastex is:  " + removelastex);
                        }
                    }
                    currRowToPrintI = 0;
                    PageCount++;
                    // A negative lastRowPrintedI means nothing has been printed yet, so the first
                    // page starts at row 0.
                    if (lastRowPrintedI < 0) {
                        lastRowPrintedI = 0;
                    }
                    print();
                    // The next page starts after the row just placed on this one.
                    lastRowPrintedI = part + 1;
                    if (pgbreakBool) {
                        // A forced break resets the page numbering, and the held-back row gets its
                        // values back.
                        PageCount = 0;
                        pgbreakBool = false;
                        names[part] = laststunameS;
                        sidnos[part] = lastsidS;
                        grades[part] = lastgdS;
                        hteas[part] = lasthteaS;
                        scores[part] = lastscoreS;
                        ethnics[part] = lastethS;
                        genders[part] = lastgendS;
                    }

                }

            }
            // Prints whatever is left after the loop. This runs even when the row count was an
            // exact multiple of 63 or the table was empty, so a last page is always sent.
            try {
                PageCount++;
                if (lastRowPrintedI < 0) {
                    lastRowPrintedI++;
                }
                print();
            } catch (Exception printLastEx) {
                System.out.println("exception printLastEx is:  " + printLastEx);
                System.out.println("was unable to print remaining sections");
            }

            // Closing the modal dialog lets studetPrintJob return. On the cancel path the thread
            // has already returned, so the dialog is left for the user to close.
            cancelDialog.dispose();
        }
    }

  /**
   * Draws one printed page of the student detail report: title, timestamp, page number, column
   * headings, then up to maxRowPrintI rows starting at lastRowPrintedI. Positions are fixed page
   * points, x from 42 and a 588 right edge.
   */
  public void drawstudetShapes(Graphics2D g2) {
    int x = 42, widthI = 588, heightI = 754, y = 52;
    g2.setFont(new Font("Courier", Font.BOLD, 7));
    Font h1f = new Font("Courier", Font.BOLD, 8);
    FontMetrics h1fm = g2.getFontMetrics(h1f);
    g2.setFont(h1f);
    String schoolnameS = getSchName(AutoYear, AutoDistrict, AutoSchool, studetCont);
    if (schoolnameS == null)
      schoolnameS = "";
    schoolnameS = schoolnameS.trim();
    String titleS = detprinttitleS + " for " + schoolnameS;
    int headwidthI = h1fm.stringWidth(titleS);
    // With x 42, width 588 and a title 200 wide, the title starts at (588 + 42 - 200) / 2 = 215.
    int pos = getCenter(headwidthI, x, widthI);
    g2.drawString(titleS, pos, y);
    // get the date to put on the page
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    SimpleDateFormat timeform = new SimpleDateFormat();
    // The time pattern uses hh, a 12-hour clock with no AM/PM marker, so 14:05 prints as 02:05.
    String dateformat = "MM/dd/yyyy", timeformat = " hh:mm ";
    String currtime = null, currdate = null;
    GregorianCalendar realDate = new GregorianCalendar ();
    // Three seconds are added before formatting, so the stamp can read one minute later than the
    // clock near a minute boundary.
    realDate.add (Calendar.SECOND, 3);
    dateform.applyPattern (dateformat);
    currdate = dateform.format(realDate.getTime ()); // Sets the date stamp
    timeform.applyPattern (timeformat);
    currtime = timeform.format(realDate.getTime ());// Time stamp hour : minutes
    if (currdate == null)
      currdate = "";
    currdate= currdate.trim();
    if (currtime == null)
      currtime = "";
    currtime = currtime.trim();
    repdate = currdate + " " + currtime;
    Font time1f = new Font("Courier", Font.BOLD, 7);
    FontMetrics time1fm = g2.getFontMetrics(time1f);
    g2.setFont(time1f);
    // Width is measured with the 8-point title metrics although the 7-point font is set, so the
    // timestamp sits slightly further left than its own width would place it.
    int timwidthI = h1fm.stringWidth(repdate);
    g2.drawString(repdate, widthI - timwidthI + 10, y);
    y += 10;
    g2.setFont(new Font("Courier", Font.BOLD, 7));
    String Page = "Page:  " + PageCount;
    Color fg3D = Color.lightGray;
    g2.setPaint(Color.black);
    g2.drawString(Page, x, y);
    g2.setFont(new Font("Courier", Font.BOLD, 6));
    String progS = "scIowaTestBlockScheduler " + getVersion();
    // The offset subtracts a character count, not a pixel width, so a longer version string moves
    // the label only a little.
    g2.drawString(progS, widthI - progS.length() - 110, y);
    String Space =" ";
    y += 15;
    g2.setFont(new Font("Courier", Font.BOLD, 7));
    try {
      g2.drawString("STUDENT NAME", x , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("SIDNO", x + 150 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("GD", x + 200 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("HMRM TEA", x + 220 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("SCORE", x + 362 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("E", x + 400 , y);
    } catch (Exception aioobe) {
    } 
    try {
      g2.drawString("G", x + 410 , y);
    } catch (Exception aioobe) {
    } 
    y += 5;
    g2.drawLine(x, y, widthI + 5, y);
    // Rows print from lastRowPrintedI up to, but not including, lastRowPrintedI + maxRowPrintI, so
    // a page holds 63 rows at 10 points apart. The caller advances lastRowPrintedI between pages;
    // the -1 start makes the first row index fail and leaves the line blank.
    int currentSectIndexI = lastRowPrintedI;
    y += 10;
    // Each row still advances y and the index when it is skipped or fails, so spacing stays fixed
    // and the loop always ends after maxRowPrintI passes.
    while (currentSectIndexI < (lastRowPrintedI + maxRowPrintI)) {
      try {
        g2.setPaint(Color.black);
        // A name of "do not print" holds its row as a blank line without drawing any column.
        if (names[currentSectIndexI].equals("do not print")) {
        } else {
          // Each column is guarded on its own, so a short or null array blanks only that column
          // and the rest of the row still prints.
          try {
            g2.drawString(names[currentSectIndexI] , x , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(sidnos[currentSectIndexI] , x + 150 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(grades[currentSectIndexI] , x + 200 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(hteas[currentSectIndexI] , x + 220 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(scores[currentSectIndexI] , x + 370 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(ethnics[currentSectIndexI] , x + 400 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          } 
          try {
            g2.drawString(genders[currentSectIndexI] , x + 410 , y);
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          } catch (NullPointerException npe) {
          }
        } // end else do not print
      } catch (ArrayIndexOutOfBoundsException aioobe) {
      } catch (NullPointerException npe) {
      }
      y += 10;
      currentSectIndexI++;
    } // end while
    String botln1S = "Report by Brightfield - Software that Empowers Educators  Setup:  Year: " + AutoYear + "   Dist:  " + AutoDistrict + "   School:  " + AutoSchool;
    String botln2S = "Grade:  " + AutoGrade + "   Testing Range:  "+ trange;
    g2.setFont(new Font("Courier", Font.BOLD, 7));
    // The footer is drawn at fixed page points 726 and 735, below the last row: 63 rows from y 92
    // reach 712.
    g2.drawString(botln1S, 79, 726);
    g2.drawString(botln2S, 79, 735);
  }

  // width is the right edge; centers the text between leftMargin and width
  private int getCenter(int info, int leftMargin, int width) {
    return (width + leftMargin - info) / 2;
  }

  /**
   * Looks up a school name in the sponsor table. The year filter is used only when inyrS is
   * non-empty; otherwise every year for that district and school is searched. It returns "" when
   * nothing matches or any step fails, and on failure it shows a dialog over inpane. inyrS must
   * not be null, or the first equals call throws and the outer handler returns "".
   */
  private String getSchName(String inyrS, String indistS, String inschnumS, Container inpane) {
    try {
      String queryS = "select spyear, spschool, spname, spdistrict from sponsor ";
      if (!inyrS.equals("")) {
        // Single quotes are doubled so that a value holding a quote stays inside its SQL string
        // literal.
        queryS += "where spyear = '" + inyrS.replace("'", "''") + "' ";
        queryS += "and spdistrict = '" + String.valueOf(indistS).replace("'", "''") + "' ";
      } else
        queryS += "where spdistrict = '" + String.valueOf(indistS).replace("'", "''") + "' ";
      queryS += "and spschool = '" + String.valueOf(inschnumS).replace("'", "''") + "' ";
      queryS += " order by spdistrict, spname";
      System.out.println("query to select school name from sponsor:  " + queryS);
      ResultSet mysponsorRdbRS = null;
      try {
        mysponsorRdbRS = dlink.executeQuery(queryS, false);
      } catch (Exception rsEx2) {
        new showDialog(inpane, "Unable to get school name from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx2 is: " + rsEx2 + " - in 'getSchName'");
        System.out.println("queryS is: " + queryS);
        return "";
      }
      String nextSchNumS = "", nextSchNameS = "";
      try {
        mysponsorRdbRS.first();
        // first() is checked before the loop, so an empty result skips it and falls through to
        // return "".
        if (mysponsorRdbRS.first()) {
          do {
            nextSchNumS = (mysponsorRdbRS.getString("spschool"));
            if (nextSchNumS == null)
              nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();
            nextSchNameS = (mysponsorRdbRS.getString("spname"));
            if (nextSchNameS == null)
              nextSchNameS = "";
            nextSchNameS = nextSchNameS.trim();
            // Matching is repeated on the trimmed spschool, so a stored value with padding still
            // matches a trimmed inschnumS; the first match in spname order wins.
            if (nextSchNumS.equals(inschnumS)) {
              return nextSchNameS;
            }
          } while (mysponsorRdbRS.next());
        } // end if
      } catch (Exception processRSEx) {
        new showDialog(inpane, "Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchName'");
        return "";
      }
    } catch (Exception e) {
      new showDialog(inpane, "Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchName");
      return "";
    }
    return "";
  }

  /**
   * Hides and disposes the open frames and dialogs and drops every reference so the objects can be
   * collected. Afterwards the instance cannot print or schedule again, because fields such as
   * changeBox and the row arrays are null.
   */
  private void closeall() {
    try {
      System.out.println("in closeall() of scIowaTestBlockScheduler.java");
      dlink = null;
      mutil = null;
  
      // The row arrays are static and shared by all instances, so this also clears them for any
      // other open scheduler.
      names = null;
      sidnos = null;
      grades = null;
      hteas = null;
      scores = null;
      ethnics = null;
      genders = null;

      miowablksturosterM = null;
      rostmidP = null;
      rosterSP = null;
      rosterTbl = null;
      try {
        if(sturostF != null) {
          sturostF.setVisible(false);
          sturostF.dispose();
          sturostF = null;
        }
      } catch (Exception closesturostframe) {
      }
      myThread = null;
      pbar = null;
      cancelDialog = null;
      studetScroll = null;
      studetTblPanel = null;
      studetTbl = null;
      studettblM = null;
      studetsorter = null;
      if (schedStatsDial != null) {
        try {
          schedStatsDial.setVisible(false);
          schedStatsDial.dispose();
          schedStatsDial = null;
        } catch (Exception closealldial) {
        }
      }
      if (studetDial != null) {
        try {
          studetDial.setVisible(false);
          studetDial.dispose();
          studetDial = null;
        } catch (Exception closealldial2) {
        }
      }
      if (schedStatsDial2 != null) {
        try {
          schedStatsDial2.setVisible(false);
          schedStatsDial2.dispose();
          schedStatsDial2 = null;
        } catch (Exception closealldial2) {
        }
      }
      lightBlueColor = null;
      peachColor = null;
      panelbg = null;
      lightGreenColor = null;
      yellowColor = null;
      yearC = null;
      districtC = null;
      schoolC = null;
      gradesC = null;
      parentPane = null;
      parentF = null;
      parentD = null;
      master = null;
      yearS = null;
      distS = null;
      schS = null;
      gradeS = null;
      ttitleS = null;
      teaVector = null;
      spotBlocks = null;
      blockVector = null;
      stuAlphaVector = null;
      districtV = null;
      schoolV = null;
      yearV = null;
      schoolDistrictS = null;
      schoolNumberS = null;
      iowatestRange = null;
      caprowV = null;
      stuTbl = null;
      blocksTbl = null;
      capheadV = null;
      afV = null;
      amV = null;
      bfV = null;
      bmV = null;
      hfV = null;
      hmV = null;
      nfV = null;
      nmV = null;
      wfV = null;
      wmV = null;
      ofV = null;
      omV = null;
      mstusRS = null;
      automodel2 = null;
      MainCapScroll = null;
      AutoScroll = null;
      blockheadV = null;
      automodel = null;
      scBlocks = null;
      try {
        changeBox.setVisible(false);
        changeBox = null;
      }catch (Exception rembox1) {
      }
      AutoYear = null;
      AutoSchool = null;
      AutoDistrict = null;
      AutoGrade = null;
      splitPane = null;
      origethV = null;
    } catch (Exception closeallobjs) {
      System.out.println("in method 'closeall()' of scIowaTestBlockScheduler.java");
      System.out.println("exception closeallobjs is:  " + closeallobjs);
    } 
  }

    private void scheduleStudentsByTestScore() {
        try {
            messageLabel.setText("SETTING UP STUDENTS TO SCHEDULE BY IOWA SCORES.");
            boolean removedallBool = clearSchedules(stuAlphaVector, messageLabel, false);
            if (!removedallBool) return;

            String SelectS = "SELECT * " +
            " FROM blocks " +
            "WHERE blyear='" + AutoYear + "' and blschool = '" +
            AutoSchool + "' and bldistrict = '" + AutoDistrict + "' " +
            "ORDER BY blcorgp, blcorpd";
            mblocksRS1 = null;
            schedulingQuery(SelectS);
            if (mblocksRS1 == null || mblocksRS1.first() == false) {
                new showDialog(parentPane, "No block records were found for district " + AutoDistrict + "\n" + "and school " + AutoSchool, true);
                return;
            }

            Vector blocknosV = new Vector(1, 1);
            HashMap blkinfoHM = new HashMap();
            Vector tV;
            try {
                tV = new Vector(1, 1);
                do {
                    String blknoS = mblocksRS1.getString("blno");
                    String sectionS = mblocksRS1.getString("blresec");
                    String hroomteaS = mblocksRS1.getString("blhrtea");
                    String hroomteaidS = mblocksRS1.getString("blchar0");
					if (blknoS == null) blknoS = "";
					blknoS = blknoS.trim();

                    if (!blknoS.equals("")) {
                        if (!blocknosV.contains(blknoS)) blocknosV.addElement(blknoS);
                        if (sectionS == null) sectionS = "";
                        sectionS = sectionS.trim();
						if (hroomteaS == null) hroomteaS = "";
						hroomteaS = hroomteaS.trim();
						if (hroomteaidS == null) hroomteaidS = "";
						hroomteaidS = hroomteaidS.trim();

                        tV = new Vector(1, 1);

						if (blkinfoHM.containsKey(blknoS)) {
							HashMap iHM = (HashMap)blkinfoHM.get(blknoS);
							tV = (Vector)iHM.get("sections");
							if (!hroomteaS.equals("")) iHM.put("hroomtea", hroomteaS);
							if (!hroomteaidS.equals("")) iHM.put("hroomteaid", hroomteaidS);
							if ((!tV.contains(sectionS)) && (sectionS.equals("")==false) && (sectionS.equals("0")==false)) tV.addElement(sectionS);
							iHM.put("sections", (Vector)tV.clone());
							blkinfoHM.put(blknoS, iHM);
							System.out.println("JUST UPDATED EXISTING BLOCK IN blkinfoHM:  blknoS:  " + blknoS + ", tV (sections) size:  " + tV.size() + ", hroomteaS:  " + hroomteaS + ", hroomteaidS:  " + hroomteaidS);
							tV = null;
						} else {
							HashMap iHM = new HashMap();
							iHM.put("hroomtea", hroomteaS);
							iHM.put("hroomteaid", hroomteaidS);
							if ((sectionS.equals("")==false) && (sectionS.equals("0")==false)) tV.addElement(sectionS);
							iHM.put("sections", (Vector)tV.clone());
							blkinfoHM.put(blknoS, iHM);
							tV = null;
						}
                    }
                } while (mblocksRS1.next());
            } catch (Exception pblks) {
                pblks.printStackTrace();
                new showDialog(parentPane, "Error storing the block information for processing.  ERROR:  " + pblks.toString(), true);
                return;
            }
            tV = null;
            mblocksRS1.first();

            scBlockSchedFastLoaderLogic blogic = new scBlockSchedFastLoaderLogic();
            PCLDataLink pcl = new PCLDataLink(PAMSFrame.getConnection());
            ResultSet resoRS = blogic.getresorecs(pcl, yearS, AutoDistrict, AutoSchool);
            if (resoRS == null || resoRS.first() == false) {
                new showDialog(parentPane, "No master schedule records were found for:  " + "Year:  " + AutoYear + "  District:  " + AutoDistrict + "  School:  " + AutoSchool + "  No students can be scheduled.", true);
                return;
            }

            // Map each master schedule section number to its record.
            HashMap resoHM = new HashMap();
			scMastSchedUtility smutil = null;
            String tsectionS = "";
    		try {
    			resoRS.beforeFirst();
    			smutil = new scMastSchedUtility();
                while (resoRS.next()) {
					tsectionS = resoRS.getString("resection");
                    if (tsectionS == null) tsectionS = "";
                    tsectionS = tsectionS.trim();
                    if (tsectionS.equals("")==false) {
                        try {
							HashMap oHM = new HashMap();
							oHM.put("resultSet", resoRS);
							oHM.put("coursesHM", null);
							PamsData tPD = smutil.loadSingleRecord(pcl, oHM);
                            resoHM.put(tsectionS, (scMastSchedRecord)tPD.get_ROWS().elementAt(0));
							tPD = null;
                        } catch (Exception e) {e.printStackTrace();}
                    }
                }
    		} catch (Exception bmap) {
    			bmap.printStackTrace();
				new showDialog(parentPane, "Error gathering the master schedule records.  ERROR:  " + bmap.toString(), true);
				return;
    		}
			smutil = null;
			System.out.println("**********************");
			System.out.println("resoHM size:  " + resoHM.size());

			// Blocks without any section found in the master schedule are dropped.
			Vector invalidblksV = new Vector(1, 1);
			try {
				String sblocknoS = "";
				String sectnoS = "";
                int sI = 0;
                Iterator bIT = blkinfoHM.keySet().iterator();
                while (bIT.hasNext()) {
					sblocknoS = bIT.next().toString();
					if (sblocknoS == null) sblocknoS = "";
					sblocknoS = sblocknoS.trim();
					HashMap iHM = (HashMap)blkinfoHM.get(sblocknoS);
					Vector sectionnosV = (Vector)iHM.get("sections");
					if (sectionnosV != null && sectionnosV.size() >= 1) {
						boolean hasValidSectBool = false;
						for (sI=0;sI<sectionnosV.size();sI++) {
							sectnoS = sectionnosV.elementAt(sI).toString();
							if (resoHM.containsKey(sectnoS)) {
								hasValidSectBool = true;
								break;
							}
						}
						if (!hasValidSectBool) {
							invalidblksV.addElement(sblocknoS);
						}
					} else {
						System.out.println("*** NO SECTIONS WERE FOUND FOR blno:  " + sblocknoS + " ::: REMOVING THIS BLOCK FROM THE SCHEDULING PROCESS");
						invalidblksV.addElement(sblocknoS);
					}
				}
			} catch (Exception schedstu) {
				schedstu.printStackTrace();
			}

			System.out.println("**********************");
			System.out.println("invalidblksV size:  " + invalidblksV.size());
			try {
				if (invalidblksV.size() > 0) {
					String rblknoS = "";
					for (int vI=0;vI<invalidblksV.size();vI++) {
						rblknoS = invalidblksV.elementAt(vI).toString();
						if (rblknoS == null) rblknoS = "";
						rblknoS = rblknoS.trim();
						blkinfoHM.remove(rblknoS);
						try {
							blocknosV.removeElementAt(blocknosV.indexOf(rblknoS));
						} catch (Exception rblkv) {
							rblkv.printStackTrace();
						}
					}
				}
			} catch (Exception rblk) {
				rblk.printStackTrace();
			}
			int numblocksI = blocknosV.size();
			System.out.println("**********************");
			System.out.println("blocknosV size NOW is:  " + numblocksI);

			if (numblocksI < 1) {
				new showDialog(parentPane, "No valid blocks were found to schedule.  Please verify\nall of your selected blocks have at least one valid\nsection number.", true);
				return;
			}

			// Keep only the blocks selected for scheduling.
			boolean contBool = false;
			String selS = "";
			String tblocknoS = "";
			int rI = 0;
			for (rI=0;rI<blocksTbl.getModel().getRowCount();rI++) {
				selS = blocksTbl.getModel().getValueAt(rI, 0).toString();
				if (selS == null) selS = "false";
				selS = selS.trim();
				tblocknoS = blocksTbl.getModel().getValueAt(rI, 1).toString();
				if (tblocknoS == null) tblocknoS = "";
				tblocknoS = tblocknoS.trim();

				if (selS.equals("true")) {
					if (blocknosV.contains(tblocknoS)) contBool = true;
				} else {
					try {
						if (blocknosV.contains(tblocknoS)) blocknosV.removeElementAt(blocknosV.indexOf(tblocknoS));
					} catch (Exception rblkv) {
						rblkv.printStackTrace();
					}
				}
			}

			numblocksI = blocknosV.size();

			if (contBool == false || numblocksI < 1) {
				new showDialog(parentPane, "None of the blocks you selected for scheduling contain a valid\nmaster schedule section.  Please verify all of your selected\nblocks have at least one valid section number and try again.", true);
				return;
			}

			String sidno = "";
			String blno = "";
			schblkndxI = -1;
			int sturowcntI = stuTbl.getModel().getRowCount();
			int colcntI = stuTbl.getModel().getColumnCount();
			Vector bassignhlb = new Vector(1, 1);
			int blkschavcntI = blocksTbl.getModel().getRowCount();
			String crangeS = "";
			int lowrangeI = 0;
			int highrangeI = 0;
			boolean wasScheduled = true;

			// Rows of the student table are score ranges, columns are ethnic/gender groups.
			for (int sturowI=0;sturowI<sturowcntI;sturowI++) {

				if (stopautoschedBool) {
			    	new showDialog(schedStatsDial.getContentPane(), "You prematurely stopped the capablility auto scheduler", true);
			    	return;
				}

				crangeS = "";
				crangeS = stuTbl.getValueAt(sturowI, 0).toString();
				if (crangeS == null) crangeS = "";
				crangeS = crangeS.trim();

				if (!crangeS.equals("TOT")) {
					for (int stucolI=1;stucolI<colcntI;stucolI++) {

						if (stopautoschedBool) {
					    	new showDialog(schedStatsDial.getContentPane(), "You prematurely stopped the capablility auto scheduler", true);
					    	return;
						}

						String micntS = "";

						micntS = stuTbl.getModel().getValueAt(sturowI, stucolI).toString();
						if (micntS == null) micntS = "";
						micntS = micntS.trim();

						int micntI = -1;
						try {
							micntI = Functions.atoi(micntS);
						} catch (Exception getcntI) {}

						if (micntI >= 1 && !micntS.equals("") && !micntS.equals("0")) {

							String headS = "";

							try {
								headS = stuTbl.getModel().getColumnName(stucolI);
								if (headS == null) headS = "";
								headS = headS.trim();
							} catch (Exception getstucolhead) {
								System.out.println("exception getstucolhead is:  " + getstucolhead);
							}

							if (!headS.equals("RANGE") && !headS.equals("TOT") && !headS.equals("")) {

				                lowrangeI = 0;
				                highrangeI = 0;

				                // A range label has the form "low-high".
				                if (!crangeS.equals("OTH")) {
				                	try {

				                		String lS = "";
				                		String hS = "";

					                    int hyphlocI = crangeS.indexOf("-", 0);
					                    if (hyphlocI > -1) {
					                        lS = crangeS.substring(0, hyphlocI);
					                        hS = crangeS.substring((hyphlocI + 1), crangeS.length());
					                    }

						                if (lS == null) lS = "";
						                lS = lS.trim();
						                if (hS == null) hS = "";
						                hS = hS.trim();

						                lowrangeI = Functions.atoi(lS);
						                highrangeI = Functions.atoi(hS);

				                	} catch (Exception rangeerr) {
				                		System.out.println("rangeerr is:  " + rangeerr);
				                	}
				                }

								Vector useV = new Vector(1, 1);
								String genderS = "F";
								if (headS.equals("AF")) useV = afV;
								else if (headS.equals("AM")) {useV = amV;genderS = "M";}
								else if (headS.equals("BF")) useV = bfV;
								else if (headS.equals("BM")) {useV = bmV;genderS = "M";}
								else if (headS.equals("HF")) useV = hfV;
								else if (headS.equals("HM")) {useV = hmV;genderS = "M";}
								else if (headS.equals("NF")) useV = nfV;
								else if (headS.equals("NM")) {useV = nmV;genderS = "M";}
								else if (headS.equals("WF")) useV = wfV;
								else if (headS.equals("WM")) {useV = wmV;genderS = "M";}
								else if (headS.equals("OF")) useV = ofV;
								else if (headS.equals("OM")) {useV = omV;genderS = "M";}

								if ((useV != null) && (useV.size() > 0)) {
									for (int nsI=0;nsI<useV.size();nsI++) {

										if (stopautoschedBool) {
									    	new showDialog(schedStatsDial.getContentPane(), "You prematurely stopped the capablility auto scheduler", true);
									    	return;
										}

										String currssnS = "";
										String nameS = "";
										String tscoreS = "";

										try {
											Vector tV1 = new Vector(1, 1);
											tV1 = (Vector)useV.elementAt(nsI);
											currssnS = tV1.elementAt(0).toString();
											if (currssnS == null) currssnS = "";
											currssnS = currssnS.trim();
											tscoreS = tV1.elementAt(1).toString();
											if (tscoreS == null) tscoreS = "";
											tscoreS = tscoreS.trim();

							                int sscoreI = -999;
							                try {
							                    sscoreI = Functions.atoi(tscoreS);
							                } catch (Exception stuscoreerr) {
							                    System.out.println("exception stuscoreerr is:  " + stuscoreerr);
							                }

							                // "OTH" takes scores outside 0..100.
							                boolean scoreokBool = false;
							                if (crangeS.equals("OTH")) {
							                    if ((sscoreI < 0 || sscoreI > 100) && sscoreI != -999) scoreokBool = true;
							                } else {
							                    if (sscoreI >= lowrangeI && sscoreI <= highrangeI) {
							                        scoreokBool = true;
							                    }
							                }

											if ((currssnS.equals("") == false) && (scoreokBool)) {

												int indRR = -1;
												boolean notFoundBool = true;
												Vector tV2 = new Vector(1, 1);
												boolean usestuBool = false;
												String currsidnoS = "";
												do {
													indRR++;
													tV2 = new Vector(1, 1);
													tV2 = (Vector)stuAlphaVector.elementAt(indRR);
													String tstuidnoS = "";
													tstuidnoS = tV2.elementAt(4).toString();
													if (tstuidnoS == null) tstuidnoS = "";
													tstuidnoS = tstuidnoS.trim();
													if (currssnS.equals(tstuidnoS)) {
														notFoundBool = false;
														usestuBool = true;
														currsidnoS = tV2.elementAt(1).toString();
														if (currsidnoS == null) currsidnoS = "";
														currsidnoS = currsidnoS.trim();
														nameS = tV2.elementAt(0).toString();
														if (nameS == null) nameS = "";
														nameS = nameS.trim();
													}
												}
												while (indRR < stuAlphaVector.size() && notFoundBool);

												if (usestuBool) {

													int blkndxI = 0;
													boolean blknotfoundBool = true;
													boolean blktousenotfoundBool = true;
													boolean validblkBool = false;

													// Move on to the next selected block after a successful placement, wrapping around.
													if (wasScheduled) schblkndxI++;
													if (schblkndxI > blocksTbl.getModel().getRowCount() - 1) schblkndxI = 0;

													try {
														do {
															selS = blocksTbl.getModel().getValueAt(schblkndxI, 0).toString();
															if (selS == null) selS = "false";
															selS = selS.trim();

															tblocknoS = blocksTbl.getModel().getValueAt(schblkndxI, 1).toString();
															if (tblocknoS == null) tblocknoS = "";
															tblocknoS = tblocknoS.trim();

															if (blocknosV.contains(tblocknoS)==false) selS = "false";

															if (selS.equals("true")) {
																blknotfoundBool = false;
																blktousenotfoundBool = false;
																validblkBool = true;
															} else {
																schblkndxI++;
																if (schblkndxI > blocksTbl.getModel().getRowCount() - 1) schblkndxI = 0;
															}
														} while ((schblkndxI < blocksTbl.getModel().getRowCount()) && blknotfoundBool);
													} catch (Exception findselblk) {
														System.out.println("exception findselblk is:  " + findselblk);
														validblkBool = false;
													}

													if (validblkBool) {

														String schblocknoS = "";
														String mhroomteaS = "";
														String mhroomteaidS = "";

														schblocknoS = blocksTbl.getModel().getValueAt(schblkndxI, 1).toString();
														if (schblocknoS == null) schblocknoS = "";
														schblocknoS = schblocknoS.trim();

														mhroomteaS = blocksTbl.getModel().getValueAt(schblkndxI, 4).toString();
														if (mhroomteaS == null) mhroomteaS = "";
														mhroomteaS = mhroomteaS.trim();

														mhroomteaidS = blocksTbl.getModel().getValueAt(schblkndxI, 9).toString();
														if (mhroomteaidS == null) mhroomteaidS = "";
														mhroomteaidS = mhroomteaidS.trim();

														String lastS = "";
														String firstS = "";
														String midS = "";

														// Names are stored as "Last, First Middle".
														if (nameS != null && nameS.equals("")==false) {
															int indexComma = nameS.indexOf(',', 0);
															lastS = nameS.substring(0, indexComma);
															int indexSpace = nameS.indexOf(' ', indexComma+2);

															if ((nameS.length() > indexSpace + 1) && (indexSpace > -1)) {
																firstS = nameS.substring(indexComma+2, indexSpace).trim();
																try {
																midS = nameS.substring(indexSpace+1, nameS.length()).trim();
																} catch(ArrayIndexOutOfBoundsException aioobe) {midS = "";}
															} else {
																firstS = nameS.substring(indexComma+2, nameS.length()).trim();
															}
														}

														messageLabel.setText("Scheduling " + nameS + " for ethnic/gender:  " + headS + " for range:  " + crangeS);
														messageLabel.repaint();
														messageLabel.revalidate();

														int blkldI = 0;
														String blkldS = "";
														try {
															blkldS = blocksTbl.getModel().getValueAt(schblkndxI, 2).toString();
															if (blkldS == null) blkldS = "";
															blkldS = blkldS.trim();
															if (blkldS.equals("")) blkldS = "0";
															blkldI = Functions.atoi(blkldS);
														} catch (Exception loaderr) {
															System.out.println("exception loaderr in 'scheduleStudentsByTestScore()' is:  " + loaderr);
														}

														mtschedokBool = false;
														wasScheduled = doScheduleInBlock(schblocknoS, currsidnoS, firstS, lastS, midS, genderS, sturowI, blkldI, mhroomteaS, stucolI, mhroomteaidS, mblocksRS1);
													}
												}
											}
										} catch (Exception proccurstu) {
											System.out.println("exception proccurstu is:  " + proccurstu);
										}
									}
								}
							}
						}
					}
				}
			}

			messageLabel.setText("FINISHED SCHEDULING STUDENTS");

			try {
				scBlockSched.initloadB2.doClick();
			} catch (Exception refreshcnt) {
				System.out.println("exception refreshcnt is:  " + refreshcnt);
			}

			try {
				scBlockSched.showstusB.doClick();
			} catch (Exception refreshstus) {
				System.out.println("exception refreshstus is:  " + refreshstus);
			}

			try {
				schedStatsDial2.toFront();
			} catch (Exception fronterr) {
				System.out.println("exception fronterr is:  " + fronterr);
			}

			new showDialog(schedStatsDial2.getContentPane(), "Finished scheduling the students.", true);

        } catch (Exception testschedAll) {
        	testschedAll.printStackTrace();
            System.out.println("exception testschedAll is:  " + testschedAll);
            new showDialog(schedStatsDial.getContentPane(), "Problem while scheduling the students.\n\nERROR:\n\n" + testschedAll.getMessage(), true);
        }
    }

  /**
   * Schedules one student into every matching row of block blno in mblocksRS1, then updates
   * homeroom, block load and both on-screen tables. Returns true only if at least one schedprd
   * insert reported an inserted row. Returns false at once when the result set is null or empty.
   */
  private boolean doScheduleInBlock(String blno,
                                    String sidno, String first, String last, String mid,
                                    String gender, int sturowI, int currblkcntI,
                                    String inhroomteaS, int stucolI,
                                    String inhroomteaidS,
                                    ResultSet mblocksRS1) {
    boolean stuScheduled = false;

    try {
      if (mblocksRS1 == null) {
        System.out.println("in method, 'doScheduleInBlock', NULL - No blocks found for blno:  "+
                            blno);
        return false;
      }
      else {
        // first() also rewinds the cursor, so the do/while below starts at the first block row
        // even if the set was read before.
        if (mblocksRS1.first() == false) {
          System.out.println("in method, 'doScheduleInBlock', FIRST - No blocks found for blno:  "+
                             blno);
          return false;
        }
      }
    }
    catch (Exception sqle) {
      System.out.println("**** in method 'doSchedulInblock', exception sqle is:  "+sqle);
      System.out.println("unable to schedule this student with sidno:  "+sidno);
      return false;
    }
    // A null homeroom teacher id is stored as an empty string rather than null.
    if (inhroomteaidS == null)
      inhroomteaidS = "";
    inhroomteaidS = inhroomteaidS.trim();

    try {
      String hrtea = "";
      String gp = "";
      String cp = "";
      String rm = "";
      String course = "";
      String teas = "";
      String cosec = "";
      String coday = "";


      do {
        String tblknoS = mblocksRS1.getString("blno");
        if (tblknoS == null)
          tblknoS = "";
        tblknoS = tblknoS.trim();
        // Rows of other blocks are skipped, so a result set holding several blocks is filtered
        // here.
        if (tblknoS.equals(blno)) {
          gp = mblocksRS1.getString("blcorgp");
          cp = mblocksRS1.getString("blcorpd");
          course = mblocksRS1.getString("blcor");
          String bLoad = mblocksRS1.getString("blload");
          if (gp == null)
            gp = "";
          gp = gp.trim();
          if (cp == null)
            cp = "";
          cp = cp.trim();
          if (course == null)
            course = "";
          course = course.trim();
          if (bLoad == null)
            bLoad = "";
          bLoad = bLoad.trim();
          boolean insert = true;

          // A row missing course, grade period or class period is skipped and never inserted.
          if (course.length() > 0 && gp.length() > 0 && cp.length() > 0) {
            PreparedStatement course1PS = null;
            CentralQuery = null;
            try {

              String SelectS = "SELECT costd FROM courses " +
                  "WHERE costd IS NOT NULL " +
                  "and cocorlocal = ? " +

                  "and cogdfrom = ? " +
                  "and (codistrict = ? or codistrict is null or codistrict='') " +
                  "and (coschool='700' or coschool=? or coschool is null or coschool='') ";
              course1PS = dlink.prepareStatement(SelectS, false);

              course1PS.setString(1, course);
              // AutoGrade must be numeric; otherwise parseInt throws, the catch below prints it,
              // CentralQuery stays null and the gender check is skipped.
              course1PS.setInt(2, Integer.parseInt(AutoGrade));
              course1PS.setString(3, AutoDistrict);
              course1PS.setString(4, AutoSchool);

              CentralQuery = course1PS.executeQuery();
              SelectS = null;
            }
            catch (Exception getcostdinfo) {
              System.out.println("exception getcostdinfo is:  " +
                                 getcostdinfo);
            }

            try {
              if (CentralQuery != null) {
                // Moving to last() and reading getRow() tests for an empty result, which needs a
                // scrollable result set. Only the first matching course row is then used.
                CentralQuery.last();
                if (CentralQuery.getRow() > 0) {
                  CentralQuery.first();
                  String gendMatch = CentralQuery.getString("costd");
                  if (gendMatch == null)
                    gendMatch = "";
                  gendMatch = gendMatch.trim();
                  // Only "", "*", "F" and "M" count as gender restrictions; any other costd value
                  // is treated as blank, meaning open to all.
                  if (gendMatch.equals("") || gendMatch.equals("*") || gendMatch.equals("F") || gendMatch.equals("M")) {
                  }else gendMatch = "";
                  if (gendMatch.length() > 0) {
                    // "*" admits every student; "F" or "M" must equal gender ignoring case, or the
                    // row is not inserted.
                    if (gendMatch.equals("*") == false) {
                      if (gender.equalsIgnoreCase(gendMatch) == false)
                        insert = false;
                    }
                  }
                }
              }
            }
            catch (SQLException sqle) {
            }

            if (insert) {

              rm = mblocksRS1.getString("blroom");
              teas = mblocksRS1.getString("bltea");
              cosec = mblocksRS1.getString("blresec");
              coday = mblocksRS1.getString("bldow");
              hrtea = mblocksRS1.getString("blhrtea");

              if (cosec == null)
                cosec = "";
              cosec = cosec.trim();
              String grade = "";
              grade = getresograde(cosec, AutoSchool, AutoDistrict, AutoYear);
              if (grade == null)
                grade = "";
              grade = grade.trim();
              if (hrtea == null || hrtea.length() < 1)
                hrtea = teas;

              if (last.equals("")) {
                String message = "Error: Please contact scheduling department at PAMS with error code scb:002";
                JOptionPane.showMessageDialog(null,
                                              (Object) message,
                                              "Error",
                                              JOptionPane.ERROR_MESSAGE);
              }

              // Staff number and course code come from the section and the grade looked up for it,
              // so the grade must be resolved first.
              String restaffnum = getStaffnum(cosec);
              String cocorcode = getCocorcode(course, grade);
              try {

                boolean inschedBool = false;
                try {
                  // If a schedule record for this student, course and grade already exists,
                  // scschtype is written as 'A'; otherwise it is an empty string.
                  scCheckExistingSchedRec cr = new scCheckExistingSchedRec(
                      master, AutoYear, AutoDistrict, AutoSchool, sidno,
                      course, grade, true, true);
                  if (cr != null)
                    inschedBool = cr.checkexisting();
                }
                catch (Exception checkexist2) {
                  System.out.println(
                      "exception checkexist2 in 'scBlockSched.java' is:  " +
                      checkexist2);
                }

                String ps1Sql;
                // There are 19 placeholders for the leading columns. scschtype and scfloat6 are
                // written as literals, then two more placeholders follow for start date and user.
                // scscheddate is always current_date.
                ps1Sql =
                    "INSERT INTO schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scdow, ";
                ps1Sql += " scyear, scschool, scdistrict, scsidno, ";
                ps1Sql +=
                    " sclname, scfsname, scmidname, scchar8, scfloat9, scstaffnum, sccorcode, scschtype,";
                ps1Sql +=
                    "scfloat6,scchangestartdate,scuserchange,scscheddate)" +
                    " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,";
                if (inschedBool)
                  ps1Sql += "'A'";
                else
                  ps1Sql += "''";

                // scfloat6 is 12.22 when scheduling as manual, otherwise SQL null.
                String flt6 = "null";
                if (schedAsManualBool)
                  flt6 = "'12.22'";
                ps1Sql += ","+flt6;
                // startdateS must be in MM/DD/YYYY form for to_date.
                ps1Sql += ",to_date(?,'MM/DD/YYYY'),?,current_date )";

                // Each value is cut to a fixed width before the insert, e.g. the course to 16
                // characters and the grade to 2.
                gp = mutil.trimData(gp, 2);
                cp = mutil.trimData(cp, 2);
                rm = mutil.trimData(rm, 6);
                cosec = mutil.trimData(cosec, 12);
                course = mutil.trimData(course, 16);
                teas = mutil.trimData(teas, 25);
                grade = mutil.trimData(grade, 2);
                coday = mutil.trimData(coday, 7);
                // These are fields, so the cut year, school and district also apply to the later
                // queries in this call and to every later call.
                AutoYear = mutil.trimData(AutoYear, 4);
                AutoSchool = mutil.trimData(AutoSchool, 9);
                AutoDistrict = mutil.trimData(AutoDistrict, 6);
                sidno = mutil.trimData(sidno, 9);
                last = mutil.trimData(last, 25);
                first = mutil.trimData(first, 25);
                mid = mutil.trimData(mid, 25);
                restaffnum = mutil.trimData(restaffnum, 9);
                cocorcode = mutil.trimData(cocorcode, 12);

                // The block number is appended after "7." to form scfloat9; block "12" gives 7.12.
                // blno must therefore be digits.
                double float9Dbl = Double.parseDouble("7."+blno);

                PreparedStatement ps1 = dlink.prepareStatement(ps1Sql, false);

                ps1.setString(1, gp); //1
                ps1.setString(2, cp); //2
                ps1.setString(3, rm); //3
                ps1.setString(4, cosec); //4
                ps1.setString(5, course); //5
                ps1.setString(6, teas); //6
                ps1.setString(7, grade); //7
                ps1.setString(8, coday); //8
                ps1.setString(9, AutoYear); //9
                ps1.setString(10, AutoSchool); //10
                ps1.setString(11, AutoDistrict); //11
                ps1.setString(12, sidno); //12
                ps1.setString(13, last); //13
                ps1.setString(14, first); //14
                ps1.setString(15, mid); //15
                // Rows written by this scheduler are tagged TEMPBS in scchar8.
                ps1.setString(16, "TEMPBS"); //16
                ps1.setDouble(17, float9Dbl); //17
                ps1.setString(18, restaffnum); //18
                ps1.setString(19, cocorcode); //19

                ps1.setString(20, startdateS); //20 change start date
                ps1.setString(21, username); //21 user

                int n = ps1.executeUpdate();
                if (n>0) stuScheduled = true;
                // This field is set after any insert that did not throw, even one that changed no
                // rows. It is never reset here, so it stays true for later calls.
                mtschedokBool = true;
              }
              catch (SQLException e) {
                scUtility.error(e.toString());
                scUtility.out(e);
              }

              // The last block and student are recorded whether or not the insert succeeded.
              stuSaved = blno;
              stuLSidno = sidno;

              String group = "";
              int gradP = 0;

              try {
                try{
              // A non-numeric grade period leaves gradP at 0, so no resource count is updated.
              gradP = Integer.parseInt(gp);
                }
                catch (Exception nfe) {
                }

              // Only grade periods 1 to 3 reach this code. The chosen regpN column is read and
              // then written back.
              if (gradP > 0 && gradP < 4) {
                String grpupS = "SELECT regp1";
                switch (gradP) {
                  case 1:
                      group = "regp1";
                    break;
                    case 2:
                        group = "regp2";
                        grpupS =  "SELECT regp2";
                        break;
                        case 3:
                            group = "regp3";
                            grpupS =  "SELECT regp3";
                            break;
                            case 4:
                                group = "regp4";
                                grpupS =  "SELECT regp4";
                                break;
                    default:
                }

                PreparedStatement groupPS = null;
                CentralQuery = null;
                try {

                  grpupS += " FROM RESOURCE WHERE resection = ? and redistrict = ? and reschool = ? and reyear = ?";
                  groupPS = dlink.prepareStatement(grpupS, false);

                  groupPS.setString(1, cosec);
                  groupPS.setString(2, AutoDistrict);
                  groupPS.setString(3, AutoSchool);
                  groupPS.setString(4, AutoYear);

                  CentralQuery = groupPS.executeQuery();
                  grpupS = null;
                }
                catch (Exception upresoload) {
                  System.out.println("exception upresoload is:  " +
                                     upresoload);
                }
                try {

                  if (CentralQuery != null) {
                    if (CentralQuery.first()) {
                      String number = CentralQuery.getString(group);
                      if (number == null)
                        number = "";
                      number = number.trim();
                      // A blank stored count is read as 0, so the first student sets it to 1.
                      if (number.length() < 1)
                        number = "0";
                      int classCount = 0;
                      try {
                        // The stored count plus one; a non-numeric value leaves classCount at 0
                        // and writes 0.
                        classCount = Integer.parseInt(number) + 1;
                      }
                      catch (Exception nfe) {
                      }

                      PreparedStatement uploadPS = null;
                      try {
                        String executeS;
                        executeS = "UPDATE resource SET regp1 ";
                        switch (gradP) {
                          case 1:
                              break;
                              case 2:
                                  executeS = "UPDATE resource SET regp2 ";
                                  break;
                                  case 3:
                                      executeS = "UPDATE resource SET regp3 ";
                                      break;
                                      case 4:
                                          executeS = "UPDATE resource SET regp4 ";
                                          break;
                                  default:
                        }
                        // Both the read and this write match on district, school, year and
                        // section, so they address the same resource row.
                        executeS += " = ? WHERE redistrict = ? and reschool = ? and reyear = ? and resection = ?";
                        uploadPS = dlink.prepareStatement(executeS, false);

                        uploadPS.setInt(1, classCount);
                        uploadPS.setString(2, AutoDistrict);
                        uploadPS.setString(3, AutoSchool);
                        uploadPS.setString(4, AutoYear);
                        uploadPS.setString(5, cosec);

                        uploadPS.executeUpdate();
                        executeS = null;
                      }
                      catch (Exception upresourceload) {
                        System.out.println("exception upresourceload is:  " +
                                           upresourceload);
                      }

                    }
                  }
                }
                catch (Exception updatetheload) {
                  System.out.println("exception updatetheload is:  " +
                                     updatetheload);
                }
              }
            }catch (NullPointerException npe) {}
            }else
              insert = true;
          }
        }
      }
      while (mblocksRS1.next());

      // Runs when any insert in this call or an earlier one succeeded, because the flag is a
      // field.
      if (mtschedokBool)   //THERE WAS A SUCCESSFUL SCHEDULE, SO UPDATE CURRENT NUMBER OF STUDENTS IN CLASS IN FORM FRAME LISTING
      {

        PreparedStatement stuPS = null;
        try {

          String executeS;
          // The block number is joined into the SQL text after "14.", so block 12 stores stfloat8
          // = 14.12.
          executeS = "UPDATE stu0001 SET sthomeroom = ?, sthomeroomsid=?,stfloat8 = 14.";
          executeS += blno + " WHERE stsidno = ? and styear = ? and stdistrict = ? ";
          executeS += "and stschool = ? ";

          stuPS = dlink.prepareStatement(executeS, false);

          stuPS.setString(1, inhroomteaS);
          stuPS.setString(2, inhroomteaidS);
          stuPS.setString(3, sidno);
          stuPS.setString(4, AutoYear);
          stuPS.setString(5, AutoDistrict);
          stuPS.setString(6, AutoSchool);

          stuPS.executeUpdate();
          executeS = null;

        }
        catch (Exception upstuinfo) {
          System.out.println("exception upstuinfo is:  " + upstuinfo);
        }

        PreparedStatement loadPS = null;
        try {
          // The block load becomes the caller's count plus one, e.g. 5 becomes 6. It is not
          // re-read from the database.
          currblkcntI++;
          String loadupS = "UPDATE blocks SET blload = ? WHERE blyear=? and blno = ? and bldistrict = ? and blschool = ?";

          loadPS = dlink.prepareStatement(loadupS, false);
          loadPS.setInt(1, currblkcntI);
          loadPS.setString(2, AutoYear);
          // blno is bound as an integer here, so it must parse as one.
          loadPS.setInt(3, Integer.parseInt(blno));
          loadPS.setString(4, AutoDistrict);
          loadPS.setString(5, AutoSchool);

          loadPS.executeUpdate();
          loadupS = null;

        }
        catch (Exception upstuinfo) {
          System.out.println("exception upstuinfo is:  " + upstuinfo);
        }

        // The blocks table holds the block number in column 1 and its load in column 2. Only the
        // first matching row is updated.
        for (int nxtBlk = 0; nxtBlk < blocksTbl.getModel().getRowCount();
             nxtBlk++) {
          String tmpBlkNoS = "";
          try {
            tmpBlkNoS = (String) blocksTbl.getModel().getValueAt(nxtBlk, 1);
          }
          catch (Exception gettmpblknoex) {
            System.out.println("exception gettmpblknoex is:  " +
                               gettmpblknoex);
          }

          if (tmpBlkNoS == null)
            tmpBlkNoS = "";
          tmpBlkNoS = tmpBlkNoS.trim();

          if (tmpBlkNoS.equals(blno)) {
            if (tmpBlkNoS.equals("") == false) {

              try {
                String tmpcntS = "";
                tmpcntS += currblkcntI;

                System.out.println(
                    "in 'doScheduleInBlock, LOOP about to update blno with blockCount:  "
                    + tmpcntS);
                blocksTbl.getModel().setValueAt(tmpcntS, nxtBlk, 2);
                blocksTbl.repaint();
                blocksTbl.revalidate();
                cntupdatedB = true;
                break;
              }
              catch (Exception setBlkEx) {
                System.out.println("exception 'setBlkEx' is:  " +
                                   setBlkEx);
              }
            }
          }
        }

        try {
          String mtcurrstucntS = "";

          // The student table cell at sturowI, stucolI holds the count of students left to
          // schedule. It is reduced by one and never goes below 0, e.g. "3" becomes "2" and "0"
          // stays "0".
          mtcurrstucntS = stuTbl.getModel().getValueAt(sturowI, stucolI).
              toString();

          // toString() never returns null here; a null cell throws instead, and that is caught
          // below, leaving the count unchanged.
          if (mtcurrstucntS == null)
            mtcurrstucntS = "0";
          mtcurrstucntS = mtcurrstucntS.trim();

          int mtcurrstucntI = Functions.atoi(mtcurrstucntS);
          --mtcurrstucntI;
          if (mtcurrstucntI < 0)
            mtcurrstucntI = 0;

          String tmpcntS = "";
          tmpcntS += mtcurrstucntI;

          try {
            stuTbl.getModel().setValueAt(tmpcntS, sturowI, stucolI);
            stuTbl.repaint();
            stuTbl.revalidate();
          }
          catch (Exception resetcnt) {
            System.out.println("exception resetcnt is:  " + resetcnt);
          }

        }

        catch (Exception setBlkEx) {
          System.out.println("exception 'setBlkEx' is:  " + setBlkEx);
        }
      }
    }

    catch (SQLException sqle) {

    }
    return stuScheduled;
  }

	/**
	 * This looks up the course code for a local course and grade, limited to the current
	 * AutoDistrict and AutoSchool or to rows with no district or school. It returns "" for blank
	 * input, for no match, or on any error.
	 */
	private String getCocorcode(String sccor, String grade) {

		String cocorcode = "";

		try {

			if (sccor==null)
				sccor = "";				
			sccor = sccor.trim();
			
			if (sccor.equals(""))
				return "";
			
			if (grade==null)
				grade = "";				
			grade = grade.trim();

			if (grade.equals(""))
				return "";
			
			ResultSet rs = null;

			PreparedStatement ps2 = null;

			String sqlS = "SELECT cocorcode FROM courses WHERE cocorlocal = ? "
				  + "and cogdfrom=? and "
				  + "(codistrict = ? or codistrict is null or codistrict='') "
				  + "and (coschool='700' or coschool=? or coschool is null or coschool='') ";
						  

			try {
				
				 ps2 = dlink.prepareStatement(sqlS, false);
				 ps2.setString(1, sccor);
				 // A non-numeric grade throws NumberFormatException here. The generic catch below
				 // handles it, and the method returns "".
				 ps2.setInt(2, Integer.parseInt(grade));

				 ps2.setString(3, AutoDistrict);
				 
				 ps2.setString(4, AutoSchool);					
				 
				rs = ps2.executeQuery();
				
				// Only the first matching row is used. When several courses match, which one is
				// returned depends on the database's row order.
				if (rs!=null && rs.first()) {					
					
					cocorcode = rs.getString("cocorcode");
					
					if (cocorcode==null)
						cocorcode = "";
					cocorcode = cocorcode.trim();					
					
				}
				
				rs.close();				
			}

			catch (SQLException e) {
				
				System.out.println("in method 'getCocorcode', SQL error: " + e.getMessage());
			}
			
			 catch (NullPointerException e) {
				
				System.out.println("in method 'getCocorcode', NullPointer/Or no results error: " + e.getMessage());
			 }
			
			catch (Exception ecd) {
				ecd.printStackTrace();
				System.out.println("in method 'getCocorcode', exception ecd is:  " + ecd.getMessage());				
			}

			// ps2 is closed separately because the catches above do not close it. If
			// prepareStatement failed, ps2 is null and the resulting exception is ignored here.
			try {
				ps2.close();
				ps2 = null;
			}

			catch (Exception closeps2) {
			}
		}
		catch (Exception getcocode) {

			System.out.println("in method 'getCocorcode', exception getcocode is:  "
					+ getcocode);
		}

		return cocorcode;
	}

	/**
	 * This returns the two-character grade for a section from the resource table. Any missing
	 * argument, query failure or unmatched section gives "00", so scheduling can carry on; most of
	 * these cases also show a dialog.
	 */
	private String getresograde(String mysecS, String myschS, String mydistS,
			String myyrS) {

		try {
			
			if (mysecS==null)
				mysecS="";
			mysecS = mysecS.trim();
			
			if (mysecS.equals("")) {
				System.out.println("returning from getresograde, mysecS was empty, returning '00'");
				return "00";			
			}
			
			if (myschS==null)
				myschS="";
			myschS = myschS.trim();
			
			if (myschS.equals("")) {
				System.out.println("returning from getresograde, myschS was empty, returning '00'");
				return "00";			
			}
			
			if (mydistS==null)
				mydistS="";
			mydistS = mydistS.trim();
			
			if (mydistS.equals("")) {
				System.out.println("returning from getresograde, mydistS was empty, returning '00'");
				return "00";			
			}
			
			if (myyrS==null)
				myyrS="";
			myyrS = myyrS.trim();
			
			if (myyrS.equals("")) {
				System.out.println("returning from getresograde, myyrS was empty, returning '00'");
				return "00";			
			}
			
			// check to see if the resource table is still in memory
			// if so, search it for a matching section to find the grade
			// otherwise, re-fetch the resource table and search that
			// if at any point a resource section can't be found, default to
			// grade='00' and continue to allow the master to run
		
			// note that currently there is the assumption that fetching
			// any one record from the resource table (first record is fetched below)
			// will signal that the resource table contents are still cached in memory
			// and therefore the table does not need to be re-fetched.
			if ((chkresoRS==null || (!chkresoRS.first())) && (!alreadycheckedBool)) {

				alreadycheckedBool = true;				

				PreparedStatement ps = null;
				
				chkresoRS = null;
				
				String getmyresoS = "select resection, regrade from resource where "
						+ "redistrict = ? and reyear = ? "
						+ "and reschool = ? ";

				try {
					
					System.out.println("in 'getresograde', query to select resource records getmyresoS is: " + getmyresoS);
					
					ps = dlink.prepareStatement(
									getmyresoS, false);
					ps.setString(1, mydistS);
					ps.setString(2, myyrS);
					ps.setString(3, myschS);

					chkresoRS = ps.executeQuery();

					// These fields record which district, school and year the cached rows belong
					// to. Later calls with different values still search this same cached set, and
					// a mismatch is reported using these saved values.
					savemydistS = mydistS;
					savemyschS = myschS;
					savemyyrS = myyrS;
				}

				catch (Exception getmyresoEx) {
					System.out
							.println("in method 'getresograde', exception getmyresoEx is: "
									+ getmyresoEx);
					
					System.out.println("query getmyresoS was: " + getmyresoS);
					
					new showDialog(schedStatsDial.getContentPane(),
							"Problem getting master schedule records for:\n\n" +
							"District: " + mydistS +
							"\nSchool: " + myschS +
							"\nYear: " + myyrS + ".\n\n" +
							"Defaulting to grade '00' for master\nschedule grade.\n\n" +
							"ERROR:\n\n" + getmyresoEx.getMessage(),
							true);
					try {
						ps.close();
						ps = null;
					}
					catch (Exception closepsex) {
						
					}					
					return "00";
				}
			}

			// check to see if something is still returned
			// and give a warning if it isn't
			if (chkresoRS==null) {
				
				System.out.println("in 'getresograde', unable to get master schedule records, returning '00' for resource grade");
				
				new showDialog(schedStatsDial.getContentPane(),
						"NULL - Problem getting master schedule records for:\n\n" +
						"District: " + mydistS +
						"\nSchool: " + myschS +
						"\nYear: " + myyrS + ".\n\n" +
						"Defaulting to grade '00' for master\nschedule grade.",
						true);
			}
			
			try {
				
				if (!chkresoRS.first()) {
					
					System.out.println("in 'getresograde', unable to get master schedule records, returning '00' for resource grade");
					
					new showDialog(schedStatsDial.getContentPane(),
							"NULL - Problem getting master schedule records for:\n\n" +
							"District: " + mydistS +
							"\nSchool: " + myschS +
							"\nYear: " + myyrS + ".\n\n" +
							"Defaulting to grade '00' for master\nschedule grade.",
							true);
					return "00";
				}
				
			}
			catch (Exception chkmyresofirst2ex) {
				
				System.out
						.println("in 'getresograde', exception chkmyresofirst2ex is:  "
								+ chkmyresofirst2ex);
				
				System.out.println("in 'getresograde', unable to get master schedule records, returning '00' for resource grade");
				
				new showDialog(schedStatsDial.getContentPane(),
						"NULL - Problem getting master schedule records for:\n\n" +
						"District: " + mydistS +
						"\nSchool: " + myschS +
						"\nYear: " + myyrS + ".\n\n" +
						"Defaulting to grade '00' for master\nschedule grade.\n\n" +
						"ERROR:\n\n" + chkmyresofirst2ex.getMessage(),
						true);
				return "00";
			}

			// search through the resource table for the passed section number
			try {

				// This is a linear scan from the first row. The cursor was positioned by first()
				// just above, so the do-while checks row one before calling next().
				do {
					String tmpsecS = chkresoRS.getString("resection");
					
					if (tmpsecS==null)
						tmpsecS = "";
					tmpsecS = tmpsecS.trim();
			
					if (tmpsecS.equals(mysecS)) {

						String tmpgdS = chkresoRS.getString("regrade");
						
						if (tmpgdS==null)
							tmpgdS = "";
						tmpgdS = tmpgdS.trim();						
												
						// Short grades are left-padded to two characters, for example "9" becomes
						// "09" and "" becomes "00". Longer values are returned unchanged.
						if (tmpgdS.length() < 2) {

							do {
								tmpgdS = "0" + tmpgdS;
							}

							while (tmpgdS.length() < 2);
						}

						return tmpgdS;
					}
					
				}

				while (chkresoRS.next());

				String myerrS = "Unable to find matching section number in\n"
						+ "master schedule to fetch the grade.\n\n"
						+ "Section searched was:  " + mysecS + "\n" + "District:  "
						+ savemydistS + "\n" + "School:  " + savemyschS + "\n"
						+ "Year:  " + savemyyrS
						+ "\n\nUsing grade '00', verify this exists\nin your master schedule";

				new showDialog(schedStatsDial.getContentPane(), myerrS,
						true);

				return "00";
			}

			catch (Exception searchresogdex) {
				System.out
						.println("in 'getresograde', exception searchresogdex is:  "
								+ searchresogdex);
				
				System.out.println("in 'getresograde', unable to get master schedule records, returning '00' for resource grade");

				new showDialog(schedStatsDial.getContentPane(),
						"FETCH - Problem getting master schedule records for:\n\n" +
						"District: " + mydistS + 
						"\nSchool: " + myschS +
						"\nYear: " + myyrS + ".\n\n" +
						"Defaulting to grade '00' for master\nschedule grade.\n\n" +
						"ERROR:\n\n" + searchresogdex.getMessage(),
						true);
				return "00";
			}
		}

		catch (Exception getresogradeex) {
			
			System.out.println("in 'getresograde', exception getresogradeex is:  "
					+ getresogradeex);
			
			System.out.println("returning grade '00' from method 'getresograde'");
			
			return "00";
		}				
	}

	/**
	 * This returns the staff number for a section within AutoDistrict, AutoSchool and AutoYear, or
	 * "" when nothing is found.
	 */
	private String getStaffnum(String resection) {
		String restaffnum = "";
		try{
			ResultSet rs=null;
			String sql="select restaffnum from resource where  redistrict=?" +
						" and reschool=?" +	
						" and reyear = ? and resection=?";
	
					try{
						PreparedStatement ps = dlink.prepareStatement(sql, false);
						ps.setString(1, AutoDistrict);
						ps.setString(2, AutoSchool);
						ps.setString(3, AutoYear);
						ps.setString(4, resection);

						rs = ps.executeQuery();

						// The result of first() is not checked. With no matching row, getString
						// throws, the exception is caught below, and the method returns "".
						rs.first();
						
						restaffnum = rs.getString("restaffnum");
						
						if (restaffnum==null)
							restaffnum = "";
						restaffnum = restaffnum.trim();						
					
						rs.close();
						
					}
					catch(SQLException e){System.out.println("in method 'getStaffnum', SQL.9 error: " + sql + e.getMessage());}
					catch(NullPointerException e){System.out.println("in method 'getStaffnum', NullPointer.9 error: " + sql +  e.getMessage());}		
			}
		catch(Exception getstaffid) {System.out.println("in method 'getStaffnum', exception getstaffid is:  " + getstaffid);}		
		return restaffnum;
	}

	private void ExecuteSched(String Exe, String courseS) {
		
		String ACCESS_DENIED_STRING = "Permission Denied. Contact your Administrator if you feel this is incorrect.";
		String ACCESS_DENIED_STRING2 = "ACCESS DENIED";
		
		// Only the "RW" permission runs the update. Any other value, including the default "N/A",
		// shows a dialog and changes nothing.
		if (!Permit.equals("RW")) {
			
			new showDialog(schedStatsDial.getContentPane(), ACCESS_DENIED_STRING,true);			
			return;			
		}
		
		System.out.println("in method 'ExecuteSched', Exe string is:  " + Exe);

		int rowCount = 0;
		
		try{

			rowCount = dlink.executeUpdate(Exe, false);			
			
		} catch (Exception stmtEx2){
			System.out.println("Exception for schedprd insert in method 'ExecuteSched' is:  " + stmtEx2);
			rowCount = 0;
		}
		
		// A failed statement and one that changed zero rows are treated the same way. Both set
		// noPlace, which is never cleared in this class.
		if (rowCount == 0){
			
			noPlace = true;
			System.out.println("Problem Encountered: Course Not Scheduled\n" + Exe);
		}
	}

	private void Query(String Query) {
		
		// Only one central result set is kept open at a time, so the previous one is closed before
		// it is replaced.
		if (CentralQuery!=null) {
			try {
				CentralQuery.close();
				CentralQuery=null;
			}
			catch (Exception closecentqueryex) {
				
			}			
		}

		try {
			
			CentralQuery = dlink.executeQuery(Query, false);

		} catch (SQLException e) {
			String message, title;
			SQLException ex = e;
			message = "Error in Query() " + ex;
			title = "Error";
			JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
			ex.printStackTrace();
			// This walks the chain of SQL exceptions, but each message is built and then thrown
			// away. Only the dialog and the stack trace above report the error.
			while (ex != null) {
				String message3 = "SQL Exception in 'Query()': " + ex.getMessage();
				ex = ex.getNextException();
			}
		}
	}

	/**
	 * This works like Query for mblocksRS1, but errors are only printed. If the query fails,
	 * mblocksRS1 is left null.
	 */
	private void schedulingQuery(String Query) {

		try {
			if (mblocksRS1!=null) {
				
				mblocksRS1.close();
				mblocksRS1 = null;
			}

		} catch (Exception nullschedrs) {

			System.out
					.println("exception nullschedrs in method 'schedulingQuery' is:  "
							+ nullschedrs);
		}

		try {
			mblocksRS1 = dlink.executeQuery(Query, false);
		} catch (SQLException ex) {
			System.out.println("in method 'schedulingQuery', exception ex is:  " + ex);
		}
	}

	// takes the next waiting vector from the current group, moving on
	// through the groups until one has an entry
	private Vector getCurCapVector(int blockindex) {

		boolean pass = false;

		Vector tempV = new Vector(1, 1);
		
		int initialGroup = curgroup;
		
		// This loop ends only when some group list has an entry. If all twelve lists are empty it
		// never returns, and initialGroup is not checked to stop it.
		while (!pass) {

			// The switch only covers 0 through 11, but curgroup wraps back to 0 only once it
			// reaches groupCount (12), so the value 12 takes one loop pass that matches nothing
			// before the reset.
			switch (curgroup) {
			case 0:
				if (afprocV.size() > 0) {
					pass = true;
					// The element is taken from the front of the list, so each group gives out its
					// entries in the order they were added. Each one is also recorded in didSched.
					tempV = (Vector) afprocV.elementAt(0);
					afprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 1:
				if (amprocV.size() > 0) {
					pass = true;
					tempV = (Vector) amprocV.elementAt(0);
					amprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 2:
				if (bfprocV.size() > 0) {
					pass = true;
					tempV = (Vector) bfprocV.elementAt(0);
					bfprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 3:
				if (bmprocV.size() > 0) {
					pass = true;
					tempV = (Vector) bmprocV.elementAt(0);
					bmprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 4:
				if (hfprocV.size() > 0) {
					pass = true;
					tempV = (Vector) hfprocV.elementAt(0);
					hfprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 5:
				if (hmprocV.size() > 0) {
					pass = true;
					tempV = (Vector) hmprocV.elementAt(0);
					hmprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 6:
				if (nfprocV.size() > 0) {
					pass = true;
					tempV = (Vector) nfprocV.elementAt(0);
					nfprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 7:
				if (nmprocV.size() > 0) {
					pass = true;
					tempV = (Vector) nmprocV.elementAt(0);
					nmprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 8:
				if (wfprocV.size() > 0) {
					pass = true;
					tempV = (Vector) wfprocV.elementAt(0);
					wfprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 9:
				if (wmprocV.size() > 0) {
					pass = true;
					tempV = (Vector) wmprocV.elementAt(0);
					wmprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 10:
				if (ofprocV.size() > 0) {
					pass = true;
					tempV = (Vector) ofprocV.elementAt(0);
					ofprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;
			case 11:
				if (omprocV.size() > 0) {
					pass = true;
					tempV = (Vector) omprocV.elementAt(0);
					omprocV.removeElementAt(0);
					didSched.addElement(tempV);
					break;
				}
				break;

			default:

			}

			if (pass)
				break;
			
			// The index moves forward only while the current group is empty. It stays on a group
			// until that group runs out, so later calls keep drawing from the same group first.
			if (curgroup == groupCount) {
				curgroup = 0;
			} else {
				curgroup++;
			}
		}

		return tempV;
	}

    /**
     * Removes the schedules of every student in tempV for AutoYear, AutoDistrict and AutoSchool,
     * and undoes the counts those schedules held. Returns true when the loop completes. Returns
     * false when a read fails or an exception escapes to the outer catch. Errors for a single
     * student are logged, and the loop moves on to the next student.
     */
    private boolean clearSchedules(Vector tempV, PAMSLabel currentLabel, boolean progress)
    {
        try
        {
            int size = tempV.size();
            currentLabel.setText("Clearing Students Existing Schedules");
            float sizes = size;
            float count = 0;
            int total = 0;

            //------------------------------------------------
            //read each student's block number (stfloat8) from the student master
            PreparedStatement mystureadPS = null;
            ResultSet stureadRS = null;
            try
            {
                String readschedS = "select distinct stfloat8, stsidno from stu0001 where styear = ? and stdistrict = ? and stschool = ? and to_number(stgrade,'00') = ? ";
                // The as-of date adds two placeholders, 5 and 6, which are bound only when
                // asofdateS is not empty. Enrollment must start on or before that date, and
                // leaving must come after it.
                if (!asofdateS.equals("")) readschedS = readschedS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
                mystureadPS = dlink.prepareStatement(readschedS, false);
                mystureadPS.setString(1,AutoYear);
                mystureadPS.setString(2,AutoDistrict);
                mystureadPS.setString(3,AutoSchool);
                // A non-numeric AutoGrade throws here. The catch below then leaves stureadRS null.
                mystureadPS.setInt(4,Integer.parseInt(AutoGrade));
                if (!asofdateS.equals(""))
                {
                    mystureadPS.setString(5,asofdateS);
                    mystureadPS.setString(6,asofdateS);
                }

                System.out.println("query to read existing stu master to get stfloat8 is:  "+mystureadPS.toString());
                stureadRS = mystureadPS.executeQuery();
                readschedS = null;
            }
            catch (Exception readstufloat)
            {
                System.out.println("exception readstufloat is:  "+readstufloat);
                stureadRS = null;
            }
            if (stureadRS == null && !stureadRS.first())
            {
                System.out.println("returning from 'clearSchedules' method b/c");
                System.out.println("unable to find students in result set to clear");
                return false;
            }

            //get the old scheds into a result set three columns
            //sidno,sec,semester
            PreparedStatement schedreadPS2 = null;
            ResultSet schedreadRS2 = null;
            try
            {
                String readschedS = "select distinct scsidno, scsec, scgrdprd from schedprd where scyear = ? and scdistrict = ? and scschool = ? ";
                schedreadPS2 = dlink.prepareStatement(readschedS, false);
                schedreadPS2.setString(1,AutoYear);
                schedreadPS2.setString(2,AutoDistrict);
                schedreadPS2.setString(3,AutoSchool);

                System.out.println("clearingSchedules - query to read existing schedule is:  "+schedreadPS2.toString());
                schedreadRS2 = schedreadPS2.executeQuery();
                readschedS = null;
            }
            catch (Exception readstusched)
            {
                System.out.println("exception readstusched is:  "+readstusched);
                schedreadRS2 = null;
            }
            if (schedreadRS2 == null && !schedreadRS2.first())
            {
                System.out.println("returning from 'clearSchedules' method b/c");
                System.out.println("unable to find schedules in result set to clear");
                return false;
            }

            scBlockSched sblock = new scBlockSched();

            for (int i = 0; i < size; i++)
            {
                count = count + 1;
                // Progress is a whole percent of students processed. For example, the 50th of 200
                // students gives 50 * 100 / 200 = 25.
                total = (int) (count * 100 / sizes);
                if (progress) pBar.setValue(total);
                Vector tV = new Vector(1,1);
                tV = (Vector)tempV.elementAt(i);
                // The student id is taken from element 1 of each row vector. A blank id skips all
                // clearing for that row, but the label and progress still advance.
                String sidno = StringUtil.scrub(tV.elementAt(1).toString());
                if (!sidno.equals(""))
                {
                    try
                    {
                        // The schedule change is written before the DELETE below, while the
                        // student's schedprd rows still exist. A failure here is only printed, and
                        // the delete still runs.
                        sblock.writeSchedToSchedChange(AutoYear,AutoDistrict,AutoSchool,sidno,"",isafterfirstdayBool,dlink);
                    }
                    catch (Exception schangeerr)
                    {
                        schangeerr.printStackTrace();
                    }

                    PreparedStatement delPS = null;
                    try
                    {
                        String deleteS = "DELETE FROM schedprd WHERE scsidno = ? and scyear = ? and scschool = ? and scdistrict = ?";
                        delPS = dlink.prepareStatement(deleteS, false);
                        delPS.setString(1,sidno);
                        delPS.setString(2,AutoYear);
                        delPS.setString(3,AutoSchool);
                        delPS.setString(4,AutoDistrict);
                        delPS.executeUpdate();
                        deleteS = null;

                        // schedreadRS2 is read once for the whole school before the loop and
                        // rescanned from the first row for each student. Each distinct section and
                        // grading period row of this student takes one off that section's count.
                        if (schedreadRS2 != null && schedreadRS2.first())
                        {
                            do
                            {
                                String msidnoS = schedreadRS2.getString("scsidno");
                                if (msidnoS == null) msidnoS = "";
                                msidnoS = msidnoS.trim();

                                String msectS = schedreadRS2.getString("scsec");
                                if (msectS == null) msectS = "";
                                msectS = msectS.trim();

                                String msemeS = schedreadRS2.getString("scgrdprd");
                                if (msemeS == null) msemeS = "";
                                msemeS = msemeS.trim();

                                if (msidnoS.equals(sidno) && !msectS.equals("") && !msemeS.equals("")) updateresocnts(msectS,msemeS,-1,AutoDistrict,AutoSchool);
                            }
                            while (schedreadRS2.next());
                        }

                        PreparedStatement stuPS = null;
                        try
                        {
                            // Blanking stfloat8 removes the student's block, and sthomeroom and
                            // sthomeroomsid are cleared with it. stureadRS was read before this
                            // update, so the block lookup below still sees the old value.
                            String executeS = "UPDATE stu0001 SET sthomeroom = '',sthomeroomsid='',stfloat8 = null WHERE stsidno = ? and styear = ? and stdistrict = ? and stschool = ? ";
                            stuPS = dlink.prepareStatement(executeS, false);
                            stuPS.setString(1,sidno);
                            stuPS.setString(2,AutoYear);
                            stuPS.setString(3,AutoDistrict);
                            stuPS.setString(4,AutoSchool);
                            stuPS.executeUpdate();
                            executeS = null;
                        }
                        catch (Exception upstuinfo)
                        {
                            System.out.println("exception upstuinfo is:  "+upstuinfo);
                        }

                        //now dec any student block counts
                        PreparedStatement loadPS = null;
                        try
                        {
                            // stureadRS is likewise rescanned from the first row for each student.
                            // The scan stops at the first row with a matching sidno, so only one
                            // block is decremented per student.
                            if (stureadRS != null && stureadRS.first())
                            {
                                //now find this student's current block
                                //from his MAIN iowa test block
                                boolean stufndBool = false;
                                String stublknS = "";
                                do
                                {
                                    String smastsidnoS = stureadRS.getString("stsidno");
                                    if (smastsidnoS == null) smastsidnoS = "";
                                    smastsidnoS = smastsidnoS.trim();
                                    if (smastsidnoS.equals(sidno))
                                    {
                                        stublknS = stureadRS.getString("stfloat8");
                                        if (stublknS == null) stublknS = "";
                                        stublknS = stublknS.trim();
                                        stufndBool = true;
                                        break;
                                    }
                                }
                                while (stureadRS.next());

                                if (!stublknS.equals(""))
                                {
                                    //the block number is stored as a float; the part
                                    //after the decimal point is compared to the block
                                    //number in the blocks table to access the load.
                                    int declocI = -1;
                                    try
                                    {
                                        declocI = stublknS.indexOf(".",0);
                                        // stfloat8 holds the block as a float, and only the digits
                                        // after the first dot are kept, so "3.12" becomes "12".
                                        // With no dot, or a dot in the first position, the string
                                        // is left unchanged.
                                        if (declocI > 0) stublknS = stublknS.substring(declocI+1,stublknS.length());
                                    }
                                    catch (Exception exnum)
                                    {
                                        System.out.println("exception exnum is:  "+exnum);
                                    }
                                    if (stublknS == null) stublknS = "";
                                    stublknS = stublknS.trim();

                                    try
                                    {
                                        int newcntI = 0;
                                        try
                                        {
                                            for (int tI = 0; tI < blocksTbl.getModel().getRowCount(); tI++)
                                            {
                                                String cblknumS = blocksTbl.getModel().getValueAt(tI,1).toString();
                                                if (cblknumS == null) cblknumS = "";
                                                cblknumS = cblknumS.trim();
                                                if (cblknumS.equals(stublknS))
                                                {
                                                    String newldS = blocksTbl.getModel().getValueAt(tI,2).toString();
                                                    if (newldS == null) newldS = "0";
                                                    newldS = newldS.trim();
                                                    try
                                                    {
                                                        newcntI = Functions.atoi(newldS);
                                                        newcntI = newcntI - 1;
                                                    }
                                                    catch (Exception convlderr)
                                                    {
                                                        System.out.println("exception convlderr is:  "+convlderr);
                                                    }
                                                    // The load is clamped at zero, so clearing a student
                                                    // whose block already shows 0 leaves it at 0. If
                                                    // atoi throws, newcntI stays 0 and the block is
                                                    // written as 0.
                                                    if (newcntI < 0) newcntI = 0;
                                                    //update block NOW
                                                    String loadupS = "UPDATE blocks SET blload = ? WHERE blyear=? and bldistrict = ? and blschool = ? and blno = ? ";
                                                    loadPS = dlink.prepareStatement(loadupS, false);
                                                    loadPS.setInt(1,newcntI);
                                                    loadPS.setString(2,AutoYear);
                                                    loadPS.setString(3,AutoDistrict);
                                                    loadPS.setString(4,AutoSchool);
                                                    // The block number is parsed only after the matching
                                                    // table row is found. A suffix that is not an
                                                    // integer throws here and is caught by
                                                    // getblkcstload, so neither the blocks row nor the
                                                    // table cell changes.
                                                    loadPS.setInt(5,Integer.parseInt(stublknS));
                                                    loadPS.executeUpdate();
                                                    loadupS = null;

                                                    newldS = "";
                                                    newldS = newldS + newcntI;
                                                    // Column 1 of blocksTbl is the block number and
                                                    // column 2 is its load. The cell is rewritten with
                                                    // the same value just stored, so later lookups in
                                                    // this run see the decremented load.
                                                    blocksTbl.getModel().setValueAt(newldS,tI,2);
                                                    blocksTbl.repaint();
                                                    blocksTbl.revalidate();

                                                    break;
                                                }
                                            }
                                        }
                                        catch (Exception getblkcstload)
                                        {
                                            System.out.println("exception getblkcstload is:  "+getblkcstload);
                                        }
                                    }
                                    catch (Exception findblk1)
                                    {
                                        System.out.println("exception findblk1 is:  "+findblk1);
                                        System.out.println("was trying to find block for student");
                                        System.out.println("to decrement counts for Iowa scheduling");
                                    }
                                }
                            }
                        }
                        catch (Exception upstuinfo)
                        {
                            System.out.println("exception upstuinfo is:  "+upstuinfo);
                        }
                        try
                        {
                            loadPS.close();
                            loadPS = null;
                        }
                        catch (Exception closeloadps)
                        {
                        }
                    }
                    catch (Exception deloldschederr)
                    {
                        System.out.println("exception deloldschederr is:  "+deloldschederr);
                    }

                    try
                    {
                        delPS.close();
                        delPS = null;
                    }
                    catch (Exception closeps)
                    {
                    }
                }
                currentLabel.setText("Clearing schedule for sidno:  "+ sidno +" "+ total + "%");
            }
            sblock = null;

            try
            {
                schedreadRS2.close();
                schedreadRS2 = null;
            }
            catch (Exception closeschedreadRS2)
            {
            }
            try
            {
                stureadRS.close();
                stureadRS = null;
            }
            catch (Exception closestureadRS)
            {
            }

            // The label is reset for the scheduling pass that follows a successful clear.
            currentLabel.setText("SCHEDULING STUDENTS ");
            return true;
        }
        catch (Exception clearoldschedrecs)
        {
            System.out.println("exception clearoldschedrecs is:  "+clearoldschedrecs);
            new showDialog(schedStatsDial.getContentPane(),"Problem clearing out old schedule records.\n\nERROR:\n\n"+clearoldschedrecs.getMessage(),true);
            return false;
        }
    }

    /**
     * Adds upcntI to the registered count for one section and grading period in the resource
     * table. The year comes from AutoYear, not from a parameter.
     */
    private void updateresocnts(String insectS, String insemeS, int upcntI, String indistS, String inschS)
    {
        //adds upcntI to the registered count of the section in the resource
        //table for the given grading period (1-4).
        try
        {
            if (insemeS == null) insemeS = "";
            insemeS = insemeS.trim();
            if (insemeS.equals("")) return;
            if (insectS == null) insectS = "";
            insectS = insectS.trim();
            if (insectS.equals("")) return;
            // A zero change would not alter the count, so no statement is issued.
            if (upcntI == 0) return;
            if (indistS == null) indistS = "";
            indistS = indistS.trim();
            if (indistS.equals("")) return;
            if (inschS == null) inschS = "";
            inschS = inschS.trim();
            if (inschS.equals("")) return;

            PreparedStatement ps = null;
            String upcntS = "update ";
            // Only grading periods "1" to "4" map to a column, regp1 to regp4. Any other value
            // leaves "resource set" out of the statement, so the check below skips the update.
            if (insemeS.equals("1")) upcntS = upcntS + "resource set regp1 = regp1 + ? ";
            else if (insemeS.equals("2")) upcntS = upcntS + "resource set regp2 = regp2 + ? ";
            else if (insemeS.equals("3")) upcntS = upcntS + "resource set regp3 = regp3 + ? ";
            else if (insemeS.equals("4")) upcntS = upcntS + "resource set regp4 = regp4 + ? ";
            upcntS = upcntS + "where reyear = ? and redistrict = ? and reschool = ? and resection = ? ";

            if (upcntS.indexOf("resource set") > -1)
            {
                ps = dlink.prepareStatement(upcntS, false);
                ps.setInt(1,upcntI);
                ps.setString(2,AutoYear);
                ps.setString(3,indistS);
                ps.setString(4,inschS);
                ps.setString(5,insectS);
                ps.executeUpdate();
            }
        }
        catch (Exception upresocnts)
        {
            System.out.println("in method 'updateresocnts', exception upresocnts is:  "+upresocnts);
            // A failed count update is shown to the user but does not stop the caller.
            new showDialog(schedStatsDial.getContentPane(),"Problem updating master schedule counts.\n\nERROR:\n\n"+upresocnts,true);
        }
    }

    private void Execute(String Exe)
    {
        // Only the "RW" permission may run the statement. Any other value, including the default
        // "N/A", shows a message and returns without touching the database.
        if (!Permit.equals("RW"))
        {
            new showDialog(schedStatsDial.getContentPane(),"Permission Denied. Contact your Administrator if you feel this is incorrect.",true);
            return;
        }
        try
        {
            int rowCount = dlink.executeUpdate(Exe, false);
            Connection con = PAMSFrame.getConnection();
            // The commit is made on the connection from PAMSFrame, separate from dlink. Zero
            // affected rows is still committed and then reported as not performed.
            con.commit();
            if (rowCount == 0) new showDialog(schedStatsDial.getContentPane(),"The Save or Delete Request Was Not Performed due to a database error.",true);
        }
        catch (Exception ex)
        {
            // On failure the statement text is printed, and nothing is shown to the user.
            System.out.println("in 'Execute' method, exception 'ex' was:  "+ex);
            if (Exe == null) Exe = "";
            Exe = Exe.trim();
            System.out.println("Exe string was:  "+Exe);
        }
    }

    /**
     * Returns the student's scheduled sections for one district, school and year. Each element is
     * a three-item vector of section, grading period and course. It returns an empty vector on no
     * rows or any error.
     */
    private Vector storeoldsections(String mydistrict, String myschool, String myyear, String mysidno)
    {
        //returns the incoming student's scheduled sections; each element
        //is a vector holding section, grading period and course.
        Vector returnV = new Vector(1,1);
        try
        {
            String getoldschedS = "select distinct scsec,scgrdprd,sccor from schedprd where scdistrict = ? and scschool = ? ";
            getoldschedS = getoldschedS + "and scyear = ? and scsidno = ? ";
            PreparedStatement schedPS = dlink.prepareStatement(getoldschedS, false);
            schedPS.setString(1,mydistrict);
            schedPS.setString(2,myschool);
            schedPS.setString(3,myyear);
            schedPS.setString(4,mysidno);
            ResultSet schedRS = schedPS.executeQuery();
            if (schedRS != null)
            {
                try
                {
                    if (schedRS.first())
                    {
                        do
                        {
                            String mysecS = "";
                            String myscgrdprdS = "";
                            String mycorS = "";
                            try
                            {
                                mysecS = schedRS.getString("scsec");
                                if (mysecS == null) mysecS = "";
                                mysecS = mysecS.trim();

                                myscgrdprdS = schedRS.getString("scgrdprd");
                                if (myscgrdprdS == null) myscgrdprdS = "";
                                myscgrdprdS = myscgrdprdS.trim();

                                mycorS = schedRS.getString("sccor");
                                if (mycorS == null) mycorS = "";
                                mycorS = mycorS.trim();

                                // Rows with a blank section or grading period are dropped, but a
                                // blank course is kept as "".
                                if (!mysecS.equals("") && !myscgrdprdS.equals(""))
                                {
                                    Vector colsV = new Vector(1,1);
                                    colsV.addElement(mysecS);
                                    colsV.addElement(myscgrdprdS);
                                    colsV.addElement(mycorS);
                                    returnV.addElement(colsV);
                                }
                            }
                            catch (Exception getoldsectionex)
                            {
                                System.out.println("in 'storeoldsections', exception getoldsectionex is:  "+getoldsectionex);
                            }
                        }
                        while (schedRS.next());
                    }
                }
                catch (Exception checkfirstoldschedex)
                {
                    System.out.println("in 'storeoldsections', exception checkfirstoldschedex is:  "+checkfirstoldschedex);
                }
            }
        }
        catch (Exception getoldsections)
        {
            System.out.println("in method 'storeoldsections', exception getoldsections is:  "+getoldsections);
        }
        return returnV;
    }

    private String getVersion()
    {
        return "11.11.14.1 MLM";
    }

    @Override
    public void run()
    {
    }
}
