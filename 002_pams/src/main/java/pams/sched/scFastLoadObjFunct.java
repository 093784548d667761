/*
 * Lets a user assign object/function codes to master schedule rows in the resource table. The
 * constructor checks permission, loads the district and school lists, builds the two-table screen
 * and opens the modal setup dialog. That dialog's OK handler fixes the year, the grade range and
 * the quoted district and school lists, which getTeas, assignCodes, the printout and the audit all
 * reuse. Clicking a code in the right table, after checking left rows or picking a CODES cell,
 * writes updates, then re-queries and rebuilds the left table. Printing pages rows through
 * CancellingThread into static arrays that drawShapes draws, and update() refreshes the table
 * after an audit.
 */
package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.auditMasterSchedule;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;
import javax.swing.WindowConstants;

/**
 * Runnable is met by an empty run(), Printable by print(Graphics, PageFormat, int), which draws
 * one page from the static arrays, and Observer by update(), which re-queries after an audit. Most
 * fields are shared between the setup dialog's OK handler, the table listeners and the print
 * thread, so their values carry over from one setup run to the next.
 */
public class scFastLoadObjFunct extends javax.swing.JFrame implements Runnable, Printable, Observer {
    Master master;
    DataLink dl = null;
    miscJPAMSUtils mutil = null;
    /**
     * Replaced with a fresh instance each time getSetup runs; the setup dialog's red help box and
     * its Cancel and window-close handlers go through it.
     */
    scUtility scu = new scUtility();
    
    JLabel teacherLabel = new JLabel("OBJECT FUNCTION CODE FAST LOADER");
    JPanel mainsetupPanel = new JPanel();
    JTable mschedTable = new JTable();
    JTable objfuncTable = new JTable();
    JComboBox yrCombo;
    JCheckBox checkChangeTo = new JCheckBox();
    /**
     * Per-row print columns filled by CancellingThread and read by drawShapes at the same index.
     * Each is sized to the left table's row count when printing starts, and because they are
     * static they are shared by every instance of this frame.
     */
    static String[] gd;
    static String[] course;
    static String[] teacher;
    static String[] cp;
    static String[] codes;
    static String[] dists;
    static String[] schs;
    /**
     * The value 'x1' marks that no site or district has been seen yet in the print pass;
     * CancellingThread compares each row against these to decide which district and site the page
     * header shows.
     */
    String lastschS = "x1";
    String lastdistS = "x1";
    /**
     * District and site printed in the page header; CancellingThread sets them before each print()
     * call, and drawShapes trims them and treats null as blank.
     */
    String prtdistS = "";
    String prtschS = "";
    /**
     * Rows per printed page. drawShapes draws the rows 10 points apart, from y 92 down to y 722
     * for the 64th row, which keeps them above the legend lines that start at y 737.
     */
    int maxRowPrintI = 64;
    int PageCount = 0;
    /**
     * Index of the first row drawShapes prints on the current page. It is -1 until the first page
     * is sent, then moves forward by 64 after each full page.
     */
    int lastRowPrintedI = -1;
    JDialog cancelDialog = null;
    boolean printerBusy = false;
    JDialog PrintingDialog = null;
    CancellingThread cancelThread;
    
    /**
     * Rows of [code, description] parsed from the manual in createScreen; the same vector feeds
     * the right-hand table and is passed to the audit.
     */
    Vector objFuncV = new Vector(1,1);
    JCheckBox checkChangeObjfunction = new JCheckBox();
    Thread myThread;
    Thread t;
    
    JProgressBar pbar;
    JDialog processDialog = null;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    boolean displayedErrorBool = false;
    
    /**
     * Result of the last getTeas query, null when the query failed. The audit button is enabled
     * only while this is non-null at the end of a setup OK.
     */
    ResultSet teasRS = null;
    JComboBox gradeFromC;
    JComboBox gradeToC;
    /**
     * The defaults span the whole grade list, '-1' through '99'. The OK handler reads the real
     * values from the combos, and getTeas turns blanks back into these defaults.
     */
    String gradeFrom = "-1";
    String gradeTo = "99";
    
    JPanel setupPanel;
    JPanel setupleftP = new JPanel(new GridLayout(1,1));
    JPanel setuprightP = new JPanel(new GridLayout(1,1));
   
    /**
     * Quoted, comma-separated district and school numbers built by the setup OK handler, for
     * example "'001' , '003' ". They are pasted as text into the SQL of getTeas and assignCodes
     * and printed in the page legend.
     */
    String indistlistS = "";
    String inschlistS = "";
    JTable distselTable = new JTable();
    JTable schselTable = new JTable();
    fastloadSchSelModel schselModel;
    fastloadDistSelModel distselModel;
    JDialog setupDial;
    JSplitPane splitPane;
    
    mschedFLoadSelModel mschedloadM;
    objfuncFLoadSelModel objfuncloadM;
    JScrollPane leftTableSP = new JScrollPane();
    JScrollPane rightTableSP = new JScrollPane();
    JScrollPane selSchTblScroll = new JScrollPane();
    JScrollPane selDistTblScroll = new JScrollPane();
    JPanel leftTablePanel = new JPanel();
    JPanel redboxPanel = new JPanel();
    JPanel rightTablePanel = new JPanel();
    Vector schoolsV = new Vector(1,1);
    Vector districtsV = new Vector(1,1);

    JFrame thisFrame;
    Container thisPane;
    
    
    /**
     * Access level taken from secadd when master.pk is 'Y'; any value other than 'RW' stops the
     * constructor before the screen is built. Without that flag it is simply 'RW'.
     */
    String Permit = "";
    String setupfilenameS = "scfastloadobjfunctsetup.txt";
    
    String schoolNumberS = "";
    String schoolYearS = "";
    String schoolDistrictS = "";
    /**
     * The user's own district and site, trimmed and cut at the first space. They decide which
     * district row starts checked and, through the '900' and '700' checks, which districts and
     * schools are listed.
     */
    String origSchoolS = "";
    String origDistrictS = "";
    /**
     * saveYrS keeps the scheduling year found at start-up as the fallback whenever the year combo
     * is empty or not yet built; userYrS is the year the last accepted setup applied to every
     * query, update and printout.
     */
    String saveYrS = "";
    String userYrS = "";
    String schoolNameS = "";
    
    Vector myTblHeadersV = new Vector(1,1);
    Vector myobjfuncTblHeadersV = new Vector(1,1);
    /**
     * True when master.pk is 'Y'; getDists then limits the district list to the user's own
     * district unless that district is '900'.
     */
    boolean hasKP = false;
    Color panelbg = new Color(102,153,153);
    Color yellowColor = new Color(250,251,206); // pale yellow
    Color greenColor = new Color(204,255,204); // pale green
   
    
    int screenHeight = 0;
    int screenWidth = 0;
    
    TableSorter fastseltableSorter;
    TableSorter fastobjtableSorter;
    
    /**
     * Final because the anonymous listeners in getSetup refer to them; they act only on the
     * schools table, never on the districts table.
     */
    final UIButton selectAllButton = new UIButton("Select All Schools", "Select All Schools");
    final UIButton unselectAllButton = new UIButton("Unselect All Schools", "Unselect All Schools");
    
    // employee master choice; the audit is only enabled for Personnel
    private JRadioButton jrdbtnEmployee = new JRadioButton("Employee");
    private JRadioButton jrdbtnPersonnel = new JRadioButton("Personnel");
    
    JTextArea redboxText = new JTextArea();
    
    /**
     * Enabled at the end of each setup OK only when Personnel is chosen and the teacher query
     * returned a result set.
     */
    UIButton auditB = new UIButton("AUDIT",
            "Audit the teachers' assigned object/function \ncodes against the Personnel table.");
    
    /**
     * Resolves the site, district and year, then builds the screen and opens setup. If the
     * permission check fails, it shows a small denial window and returns before any data or screen
     * is loaded, so this frame is never sized or shown.
     */
    public scFastLoadObjFunct(Master m) {
        master = m;
        
        schoolNumberS = master.getSchool();
        schoolDistrictS = master.getDistrict();
        thisFrame = this;
        thisPane = this.getContentPane();
        
        if (master.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            secadd thisAdd = new secadd(master,"Schedule","Object Function Fast Loader");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            
            // Only read-write access may continue. The denial window is a separate JDialog with
            // its own fixed bounds and is not parented to this frame.
            if (!Permit.equals("RW")) {
                JDialog messWindow = new JDialog();
                Container con = messWindow.getContentPane();
                con.setLayout(new GridLayout(1,1));
                con.setBackground(panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                con.add(WarningMessage);
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return;
            }
        }
        else
            Permit = "RW";
        
        // Failures creating the data link or the utility object are only printed. A field left
        // null then throws inside the try blocks of the methods that use it, and those methods
        // show their own messages.
        try {
            dl = new DataLink(master);
        }
        catch (Exception setdl) {setdl.printStackTrace();}
        try {
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        }
        catch (Exception setmutil){setmutil.printStackTrace();}
        
        if (schoolDistrictS == null)
            schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        origDistrictS = schoolDistrictS;
        if (schoolNumberS == null)
            schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        // Keeps only the text before the first space, so a value such as '045 NAME' becomes '045'.
        // origSchoolS is taken after this cut.
        int spaceLocI = -1;
        spaceLocI = schoolNumberS.indexOf(" ",0);
        if (spaceLocI > -1)
            schoolNumberS = schoolNumberS.substring(0,spaceLocI);
        origSchoolS = schoolNumberS;
        // The year starts as the GetCurrYear value, and the scheduling year replaces it. On an
        // exception the first value is restored, and the trims below leave schoolYearS non-null
        // either way.
        GetCurrYear gcy = new GetCurrYear();
        schoolYearS = gcy.getDate();
        gcy = null;
        if (schoolYearS == null)
            schoolYearS = "";
        schoolYearS = schoolYearS.trim();
        String tyrS = schoolYearS;
        try {
            scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());
            schoolYearS = sy.getSchoolYear();
            sy = null;
        } catch (Exception getyr) {
            schoolYearS = tyrS;
            getyr.printStackTrace();
        }
        if (schoolYearS == null)
            schoolYearS = "";
        schoolYearS = schoolYearS.trim();
        
        // Both copies start from the scheduling year: saveYrS stays fixed as the fallback, while
        // userYrS changes on each accepted setup.
        saveYrS = schoolYearS;
        userYrS = schoolYearS;
        
        schoolNameS = master.getSchoolName();
        if (schoolNameS == null)
            schoolNameS = "";
        schoolNameS = schoolNameS.trim();
        
        this.addWindowListener(new ScFastLoadObjFunctWindowListener(this));
        try {
            // When no schools come back, a one-row placeholder of two blanks is used so
            // createSchseltable still has a two-element row to read. Districts get a single blank
            // entry for the same reason.
            schoolsV = getSchools();
            if (schoolsV == null || schoolsV.size() < 1) {
                schoolsV = new Vector(1,1);
                Vector cV = new Vector(1,1);
                cV.addElement("");
                cV.addElement("");
                schoolsV.addElement(cV);
                cV = null;
            }
            districtsV = getDists();
            
            if (districtsV == null || districtsV.size() < 1) {
                districtsV = new Vector(1,1);
                districtsV.addElement("");
            }
            
            // createScreen must run first, because it builds the left and right tables and shows
            // the frame that the modal setup dialog is parented to. getSetup then blocks until
            // that dialog closes.
            createScreen();
            getSetup();
            
        }
        catch (Exception e){e.printStackTrace();}
    }
    
    /**
     * Builds the frame: a split pane with the master schedule table and the instruction box on the
     * left, the code list on the right, and the button row below. It then sizes the frame to the
     * screen and shows it.
     */
    void createScreen() {
        objFuncV = new Vector(1,1);
        
        try {
            JPanel mainPanel = new JPanel();
            JPanel topPanel = new JPanel();
            JPanel botPanel = new JPanel();
            JPanel mainbuttonPanel = new JPanel();
            
            UIButton deselallButton = new UIButton("UNSEL", "Unselect all records in table");
            UIButton setupB = new UIButton("SETUP", "Change your setup options");
            UIButton helpB = new UIButton("HELP", "Get help for this program");
            UIButton termsB = new UIButton("TERMS", "Show the terms of use screen");
            UIButton printB = new UIButton("PRINT", "Print the selection table");
            UIButton quitB = new UIButton("QUIT","Quit this program");
            
            // set button bg colors
            deselallButton.setBackground(panelbg);
            setupB.setBackground(panelbg);
            helpB.setBackground(panelbg);
            termsB.setBackground(panelbg);
            printB.setBackground(panelbg);
            quitB.setBackground(panelbg);
            
            // displayed in to grid
            myTblHeadersV = new Vector(1,1);
            myTblHeadersV.addElement("SEL"); //0
            myTblHeadersV.addElement("GD");//1
            myTblHeadersV.addElement("COURSE");
            myTblHeadersV.addElement("TEACHER");
            myTblHeadersV.addElement("CP");
            myTblHeadersV.addElement("CODES"); //5
            myTblHeadersV.addElement("DIST");
            myTblHeadersV.addElement("SCH");
            
            // The code table's column 0 must stay OBJFUN, because MultiRenderer compares column 0
            // against the teacher's recorded codes.
            myobjfuncTblHeadersV = new Vector(1,1);
            myobjfuncTblHeadersV.addElement("OBJFUN");
            myobjfuncTblHeadersV.addElement("DESC");
            
            mainPanel.setLayout(new BorderLayout());
            mainsetupPanel = new JPanel();
            mainsetupPanel.setBackground(panelbg);
            
            topPanel.add(mainsetupPanel,null);
            mainsetupPanel.add(teacherLabel);
            mainsetupPanel.add(new JLabel("     "));
            
            // The left side stacks the table's scroll pane above the red instruction box. The
            // table listeners rewrite that box's text to guide each step.
            leftTablePanel.setLayout(new BorderLayout());
            rightTablePanel.setLayout(new BorderLayout());
            
            leftTablePanel.add(leftTableSP,BorderLayout.NORTH);
            leftTableSP.getViewport().add(mschedTable, null);
            
            // red box setup for the instructions
            redboxPanel.setPreferredSize(new Dimension(510,60));
            redboxText.setBackground(Color.red);
            redboxText.setBorder(new EmptyBorder(5,5,5,5));
            redboxText.setLineWrap(true);
            redboxText.setWrapStyleWord(true);
            redboxText.setSize(510,60);
            redboxText.setEditable(false);
            redboxPanel.add(redboxText);
            leftTablePanel.add(redboxPanel,BorderLayout.SOUTH);
            
            rightTablePanel.add(rightTableSP,BorderLayout.CENTER);
            
            // Split the 2 tables  at initial point of 550
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,leftTablePanel,rightTablePanel);
            splitPane.setDividerLocation(550);
            splitPane.setOneTouchExpandable(true);
            // getSize fills a new Dimension rather than these locals, so both stay 0 and each side
            // of the split can shrink to 100 pixels wide.
            int splitWidth = 0, splitHeight = 0;
            splitPane.getSize(new Dimension(splitWidth,splitHeight));
            leftTablePanel.setMinimumSize(new Dimension(100,splitHeight));
            rightTablePanel.setMinimumSize(new Dimension(100,splitHeight));
     
            // create blank grid for initial set up
            createBlankmschedTable();
            
            // get object function codes as vector
            Vector objfunctV = getObjFunctClass();
            // getObjFunctClass hands back an empty vector rather than null, so an empty manual
            // list reaches the size check below and gets the one-row blank table instead.
            if (objfunctV == null) {
                createBlankobjfuncTable();
            } else {
                // sort the vector
                objfunctV = sortvector(objfunctV);
                if (objfunctV != null && objfunctV.size() > 0) {
                    try {
                        // Each manual entry is split at its first space into code and description,
                        // and a leading '*' on the description is dropped: '1234 *Some text'
                        // becomes ['1234', 'Some text']. An entry with no space gives a row of two
                        // blanks, and blank entries are skipped.
                        for (int tnI = 0; tnI < objfunctV.size(); tnI++ ) {
                            String ofS = objfunctV.elementAt(tnI).toString();
                            if (ofS == null)
                                ofS = "";
                            ofS = ofS.trim();
                            if (!ofS.equals("")) {
                                int slocI = -1;
                                slocI = ofS.indexOf(" ",0);
                                String objfS = "";
                                String ofdescS = "";
                                if (slocI > -1) {
                                    objfS = ofS.substring(0,slocI);
                                    ofdescS = ofS.substring(slocI+1,ofS.length());
                                }
                                if (objfS == null)
                                    objfS = "";
                                objfS = objfS.trim();
                                if (ofdescS == null)
                                    ofdescS = "";
                                ofdescS = ofdescS.trim();
                                if (ofdescS.length() > 0 && ofdescS.substring(0,1).equals("*")) {
                                    ofdescS = ofdescS.substring(1,ofdescS.length());
                                    ofdescS = ofdescS.trim();
                                }
                                Vector tcolsV = new Vector(1,1);
                                tcolsV.addElement(objfS);
                                tcolsV.addElement(ofdescS);
                                objFuncV.addElement(tcolsV);
                            }
                        }
                        // The code table is built once, after all entries are parsed. If parsing
                        // throws part way, the catch below only prints, and no right-hand table is
                        // built in this call.
                        createobjfuncScreensTable(objFuncV);
                        
                    } catch (Exception splitobjdesc) { System.out.println("exception splitobjdesc is:  "+splitobjdesc); }
                } else {
                    createBlankobjfuncTable();
                }
            }
            
            // button panel
            mainbuttonPanel.add(deselallButton,null);
            mainbuttonPanel.add(printB,null);
            mainbuttonPanel.add(auditB,null);
            mainbuttonPanel.add(setupB,null);
            mainbuttonPanel.add(helpB,null);
            mainbuttonPanel.add(termsB,null);
            mainbuttonPanel.add(quitB,null);
            mainbuttonPanel.setBackground(panelbg);
            botPanel.add(mainbuttonPanel,null);
            
            mainPanel.add(topPanel, BorderLayout.NORTH);
            mainPanel.add(splitPane, BorderLayout.CENTER);
            mainPanel.add(botPanel, BorderLayout.SOUTH);
            
            // set colors for the panels
            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            leftTablePanel.setBackground(greenColor);
            redboxPanel.setBackground(Color.red);
            rightTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);
            
            // borders for panels
            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            leftTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            
            // add and show all panels
            getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);
            
            // Writes the string 'false' into column 0 of every row. The model's setValueAt turns
            // any value other than 'true' into Boolean false, so the checkboxes still render.
            deselallButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        for ( int nxtI = 0; nxtI < mschedTable.getModel().getRowCount(); nxtI++) {
                            mschedTable.getModel().setValueAt("false", nxtI, 0);
                        }
                        mschedTable.repaint();
                        mschedTable.revalidate();
                    } catch (Exception deselallrecs) {
                        System.out.println("exception deselallrecs is:  "+deselallrecs);
                        new showDialog(thisPane,"Problem un-selecting all records\n\nERROR:\n\n"+deselallrecs,true);
                    }
                }
            });
            
            // The print thread and drawShapes read these fields, so they are reset before each
            // run. 'x1' restarts the district and site tracking, and -1 makes the first page start
            // at row 0.
            printB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                   PageCount = 0;
                   lastRowPrintedI = -1;
                   lastschS = "x1";
                   lastdistS = "x1";
                   prtdistS = "";
                   prtschS = "";
                   FullPrintJob();
                }
            });
            
            auditB.setBackground(panelbg);
            auditB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    auditobjfunc();
                }
            });
            
            // Clearing displayedErrorBool lets the 'no teachers' message show again for the new
            // setup. The left table is blanked before the dialog opens, so old rows do not stay if
            // the new setup finds nothing.
            setupB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e){
                    displayedErrorBool = false;
                    PageCount = 0;
                    lastRowPrintedI = -1;
                    lastschS = "x1";
                    lastdistS = "x1";
                    prtdistS = "";
                    prtschS = "";
                    createBlankmschedTable();
                    getSetup();
                }
            });
            
            helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    try {
                        thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new ApplicationHelpScreen("helpscFastLoadObjFunct");
                        thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        new showDialog(thisPane,"Unable to process the help system",true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
                        System.out.println("Unable to show the help program");
                    }
                }
            });
            
            termsB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    try {
                        thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new miscDoTerms();
                        thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception termsEx) {
                        new showDialog(thisPane,"Unable to process the terms",true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });
            
            quitB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e){
                    quitProcessing();
                }
            });

        } catch (Exception initEx) {
            System.out.println("in createScreen(), exception 'initEx' is:  "+initEx);
            new showDialog(getContentPane(),"Unable to display the initialize the screen",true);
        }
        
        // set screen size and position
        screenHeight =(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        setTitle("Object Function Fast Loader   Site:  "+schoolNumberS+" "+schoolNameS+"  scFastLoadObjFunct.java   "+getVersion());
        setSize(screenWidth,screenHeight-30);
        setVisible(true);
        
    } // createScreen
    
    /**
     * closeall releases the fields first, and thisFrame is nulled last. No listener can use
     * thisFrame after quitting.
     */
    void quitProcessing() {
        closeall();
        thisFrame.setVisible(false);
        thisFrame.dispose();
        thisFrame = null;
    }
    
    /**
     * Builds a new modal setup dialog on every call. On OK it stores the year, grade range and the
     * district and school lists, runs getTeas and fills the left table. On Cancel before any OK,
     * it quits the program.
     */
    void getSetup() {
        boolean allSchoolsSelected = true;
        try {
            
            try {
                scu = new scUtility();
            } catch (Exception initscu) { System.out.println("in initDialog of getSetup, exception 'initscu' is:  "+initscu.toString()); }
            
            teacherLabel.setText("OBJECT FUNCTION CODE FAST LOADER");
            setupDial = new JDialog(this,"Object Function Fast Loader Setup", true);
            setupPanel = new JPanel(new BorderLayout());
            setupDial.getContentPane().add(setupPanel);
            setupDial.setSize(new Dimension(620, 400));
            setupDial.setLocation(375,330);
            JLabel yearLabel = new JLabel("Year:");
            
            // The year list comes from getYears around saveYrS. The combo is editable, so a year
            // that is not in the list can be typed.
            yrCombo = new JComboBox(getYears());
            yrCombo.setToolTipText("Select master schedule year to process");
            yrCombo.setEditable(true);
            yrCombo.setPreferredSize(new Dimension(100,25));
            try {
                yrCombo.setSelectedItem(schoolYearS);
            } catch (Exception seldefyrex) {
                System.out.println("exception seldefyrex is:  "+seldefyrex);
            }
            // Changing the year reloads both lists from the sponsor table for that year, using the
            // same blank-placeholder rule as the constructor, and rebuilds both selection tables.
            yrCombo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    try {
                        districtsV = getDists();
                        if (districtsV == null || districtsV.size() < 1) {
                            districtsV = new Vector(1,1);
                            districtsV.addElement("");
                        }
                        createDistseltable();
                        schoolsV = getSchools();
                        if (schoolsV == null || schoolsV.size() < 1) {
                            schoolsV = new Vector(1,1);
                            Vector cV = new Vector(1,1);
                            cV.addElement("");
                            cV.addElement("");
                            schoolsV.addElement(cV);
                            cV = null;
                        }
                        createSchseltable();
                    } catch (Exception reselcombos) {reselcombos.printStackTrace();}
                }
            });// end yrCombo listener
            
            // tooltip text for extrapolating selections
            String extraptipS = "<html><body>Extrapolate Selections - <br><br> Select to automatically select all<br>matching master schedule records<br>for update based on your selections<br></body></html>";
                  
            JPanel setuptopP = new JPanel(new GridLayout(1,2));
            JPanel setupmidP = new JPanel(new GridLayout(1,1));
            JPanel setupbotP = new JPanel(new GridLayout(1,1));
            // panel1 holds two rows of three cells: the year label, the year combo and a spacer,
            // then the employee master label and the two radio buttons.
            JPanel panel1 = new JPanel(new GridLayout(2,3)); 
            JPanel panel3 = new JPanel(new GridLayout(1,4));
            panel3.setBorder(new TitledBorder("Select Master Schedule Grade Range"));
            JPanel panel2 = new JPanel(new GridLayout(1,2));            
            
            setuptopP.add(panel1);
            setuptopP.add(panel3);
            setupmidP.add(panel2);
            
            JPanel setbuttonPanel = new JPanel(new GridLayout(1,2));
            setupbotP.add(setbuttonPanel);
            
            setupPanel.add(setuptopP, BorderLayout.NORTH);
            setupPanel.add(setupmidP, BorderLayout.CENTER);
            setupPanel.add(setupbotP, BorderLayout.SOUTH);

            setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
                      
            panel1.add(yearLabel);
            panel1.add(yrCombo);
            
            panel1.add(new JLabel(""));
           
            // employee master radio set
            jrdbtnEmployee.setBackground(panelbg);
            jrdbtnPersonnel.setBackground(panelbg);
            
            ButtonGroup employeeMasterG = new ButtonGroup();
            employeeMasterG.add(jrdbtnPersonnel);
            employeeMasterG.add(jrdbtnEmployee);
            jrdbtnPersonnel.setSelected(true);
            panel1.add(new JLabel("Employee Master:"));
            panel1.add(jrdbtnPersonnel); 
            panel1.add(jrdbtnEmployee);
            
            // panel2 and tables
            panel2.add(setupleftP);
            panel2.add(setuprightP);
            setupleftP.add(selDistTblScroll, null);
            selDistTblScroll.getViewport().add(distselTable, null);
            setuprightP.add(selSchTblScroll, null);
            selSchTblScroll.getViewport().add(schselTable, null);
            // Built from the lists loaded in the constructor or by the last year change, so the
            // school list first reflects origDistrictS rather than any district click.
            createSchseltable();
            createDistseltable();
            
            JLabel GradeL = new JLabel("  From:");
            JLabel GradeToL = new JLabel("    To:");
            
            // One vector feeds both combos. The values are two-digit strings that getTeas compares
            // as numbers, with '-1' and '99' as the open ends.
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
            
            gradeFromC = new JComboBox(gradesV);
            gradeFromC.setEditable(true);
            gradeFromC.setToolTipText("Select starting STUDENT GRADE to process");
            try {
                gradeFromC.setSelectedItem("-1");
            } catch (Exception setdefgdfrom) {}
            
            gradeToC = new JComboBox(gradesV);
            gradeToC.setEditable(true);
            gradeToC.setToolTipText("Select ending STUDENT GRADE to process");
            try {
                gradeToC.setSelectedItem("99");
            } catch (Exception setdefgdto) {}
            
            panel3.add(GradeL,null);
            panel3.add(gradeFromC,null);
            panel3.add(GradeToL,null);
            panel3.add(gradeToC,null);
            
            // buttons for ok, cancel , select all, unselect all
            UIButton okButton = new UIButton("OK", "Save settings and close");
            UIButton cancelButton = new UIButton("Cancel", "Cancel settings");
            
            okButton.setBackground(panelbg);            
            cancelButton.setBackground(panelbg);
            selectAllButton.setBackground(panelbg);
            unselectAllButton.setBackground(panelbg);
        
            setbuttonPanel.add(okButton);            
            setbuttonPanel.add(cancelButton);
            setbuttonPanel.add(selectAllButton);
            setbuttonPanel.add(unselectAllButton);
            
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Any OK press clears cancelToQuit, even one that stops at a validation
                    // message below, so a later Cancel only closes the dialog.
                    cancelToQuit = false;
                    try {
                        // Only the text before the first space in the chosen or typed year is
                        // kept.
                        schoolYearS = yrCombo.getSelectedItem().toString();
                        int spaceLocI = -1;
                        spaceLocI = schoolYearS.indexOf(" ",0);
                        if (spaceLocI > -1)
                            schoolYearS = schoolYearS.substring(0,spaceLocI);
                    } catch (Exception storeSetupEx) {
                        System.out.println("exception storeSetupEx is:  "+storeSetupEx);
                    }
                           
                    gradeFrom = (String) gradeFromC.getSelectedItem();
                    if (gradeFrom == null)
                        gradeFrom = "";
                    gradeFrom = gradeFrom.trim();
                    gradeTo = (String) gradeToC.getSelectedItem();
                    if (gradeTo == null)
                        gradeTo = "";
                    gradeTo = gradeTo.trim();
                    // A reversed range is swapped, so From '12' with To '05' becomes 05 through
                    // 12. Functions.atoi makes the comparison on the trimmed text.
                    if (Functions.atoi(gradeFrom) > Functions.atoi(gradeTo)) {
                        String tmpGdFromS = gradeFrom;
                        if (tmpGdFromS == null)
                            tmpGdFromS = "";
                        tmpGdFromS = tmpGdFromS.trim();
                        gradeFrom = gradeTo;
                        gradeTo = tmpGdFromS;
                    }
                    if (schoolYearS == null)
                        schoolYearS = "";
                    schoolYearS = schoolYearS.trim();
                  
                    // Both lists are rebuilt from scratch from the checked rows. The first checked
                    // row starts the list and later ones append ", 'xxx' ", so checks on 001 and
                    // 003 give "'001' , '003' ".
                    indistlistS = "";
                    inschlistS = "";
                    try {
                        if (distselTable.getRowCount() > 0) {
                            int distcntI = 0;
                            for ( int nxtI = 0; nxtI < distselTable.getRowCount(); nxtI++) {
                                String tselS = distselTable.getValueAt(nxtI,0).toString();
                                if (tselS == null)
                                    tselS = "";
                                tselS = tselS.trim();
                                String tdistS = distselTable.getValueAt(nxtI,1).toString();
                                if (tdistS == null)
                                    tdistS = "";
                                tdistS = tdistS.trim();
                                
                                if (tselS.equals("true")) {
                                    if (++distcntI > 1)
                                        indistlistS = indistlistS + ", '"+tdistS+"' ";
                                    else
                                        indistlistS = "'"+tdistS+"' ";
                                }
                            }
                        }
                    }catch (Exception validdistsel) {System.out.println("Exception validdistsel is:  "+validdistsel);}
                    // Returning here leaves the dialog open so the user can check a district; the
                    // school check below works the same way.
                    if (indistlistS.equals("")) {
                        new showDialog(getContentPane(),"Unable to find any selected districts\nto process",true);
                        return;
                    }
                    
                    try {
                        if (schselTable.getRowCount() > 0) {
                            int schcntI = 0;
                            for ( int nxtI = 0; nxtI < schselTable.getRowCount(); nxtI++) {
                                String tselS = schselTable.getValueAt(nxtI,0).toString();
                                if (tselS == null)
                                    tselS = "";
                                tselS = tselS.trim();
                                String tschS = schselTable.getValueAt(nxtI,1).toString();
                                if (tschS == null)
                                    tschS = "";
                                tschS = tschS.trim();
                               
                                if (tselS.equals("true")) {
                                    if (++schcntI > 1)
                                        inschlistS = inschlistS + ", '"+tschS+"' ";
                                    else
                                        inschlistS = "'"+tschS+"' ";
                                }
                            }
                        }
                    }catch (Exception validdistsel) {System.out.println("Exception validdistsel is:  "+validdistsel);}
                    if (inschlistS.equals("")) {
                        new showDialog(getContentPane(),"Unable to find any selected school\nto process",true);
                        return;
                    }
                                 
                    // A blank year shows a message, but the query is skipped and the dialog still
                    // closes below, leaving the earlier results in place.
                    if (schoolYearS.equals("")) {
                        new showDialog(setupDial.getContentPane(),"You must enter or select a school\nyear to process",true);
                    } else {
                        userYrS = schoolYearS;
                        teacherLabel.setText("OBJECT FUNCTION CODE FAST LOADER FOR YEAR:  "+userYrS);
                        teasRS = null;
                        try {
                            // The wait message stays up only while getTeas runs. The result set's
                            // first() then decides between the 'no teachers' message and
                            // selshowteas, which fills the left table.
                            DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
                            dm.setVisible(true);
                            teasRS = getTeas();
                            try {
                                dm.setVisible(false);
                                dm = null;
                            } catch (Exception closedm){}
                            if (teasRS == null) {
                                new showDialog(setupDial.getContentPane(),"No teachers were selected from the master schedule",true);
                            } else {
                                try {
                                    if (!teasRS.first()){
                                        // displayedErrorBool keeps this message from repeating
                                        // until the SETUP button resets it.
                                        if (!displayedErrorBool)
                                            new showDialog(setupDial.getContentPane(),"No teachers were selected for your setup",true);
                                        displayedErrorBool = true;
                                    }
                                    else {
                                        selshowteas();
                                    }
                                } catch (Exception firstEx) {
                                    System.out.println("in ok button action, exception firstEx is:  "+firstEx);
                                    new showDialog(setupDial.getContentPane(),"Unable to go to first teacher",true);
                                }
                            }
                        }catch (Exception getTeaRs) {
                            System.out.println("exception getTeaRs is:  "+getTeaRs);
                            System.out.println("unable to populate the table");
                        }
                    }
                    // The audit needs the Personnel choice and a non-null result set; the button
                    // is set again on every OK.
                    if (jrdbtnPersonnel.isSelected() && teasRS != null) {
                        auditB.setEnabled(true);
                    } else {
                        auditB.setEnabled(false);
                    }
                    setupDial.setVisible(false);
                    setupDial.dispose();
                }
            });
            
            // cancelToQuit is still true when no OK has ever been pressed, so cancelling the first
            // setup closes the whole program.
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        scu.closeAll();
                        setupDial.dispose();
                    } catch (Exception closeredbox) {}
                    setupDial.setVisible(false);
                    setupDial.dispose();
                    if (cancelToQuit)
                        quitProcessing();
                }
            });
            
            // Closing the dialog with its window control only disposes it and never quits, unlike
            // Cancel.
            setupDial.addWindowListener(new WindowAdapter(){
                public void windowClosing(WindowEvent e) {
                    try {
                        scu.closeAll();
                        setupDial.dispose();
                    } catch (Exception closeredbox){}
                };
            });
            
            // Only cells reading 'false' are changed, and the model stores Boolean true. The
            // unselect button below does the reverse for cells reading 'true'.
            selectAllButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Object tmpObj = null;
                    for (int i = 0; i < schselTable.getRowCount(); i++) {
                        tmpObj = schselTable.getValueAt(i, 0);
                        String tmpS = "";
                        if (tmpObj != null)
                            tmpS = tmpObj.toString();
                        if (tmpS.trim().equals("false")) {
                            schselTable.setValueAt(new Boolean(true),i,0);
                        }
                    }
                }
            });
            
            unselectAllButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Object tmpObj = null;
                    for (int i = 0; i < schselTable.getRowCount(); i++) {
                        tmpObj = schselTable.getValueAt(i, 0);
                        String tmpS = "";
                        if (tmpObj != null)
                            tmpS = tmpObj.toString();
                        if (tmpS.trim().equals("true")) {
                            schselTable.setValueAt(new Boolean(false),i,0);
                        }
                    }
                }
            });
                        
            // background colors
            setupPanel.setBackground(panelbg);
            panel1.setBackground(panelbg);
            panel2.setBackground(panelbg);
            panel3.setBackground(panelbg);
            setbuttonPanel.setBackground(panelbg);
            setupDial.setBackground(panelbg);
            // Places the dialog in the lower-right corner, at least 2 pixels from the top and left
            // edges. On a 1280x1024 screen, the 620x400 dialog goes to x 660, y 594.
            int xposI = screenWidth - setupDial.getWidth();
            int yposI = screenHeight - setupDial.getHeight() - 30;
            if (xposI < 2)
                xposI = 2;
            if (yposI < 2)
                yposI = 2;
            setupDial.setLocation(xposI,yposI);
            
            // this block is to get the help for each screen
            try {
                // The help text from scu.readFile is shown in a box as wide as the space left of
                // the dialog. The double width is cut at its decimal point, so 660.0 becomes 660,
                // and the box starts at the dialog's x minus that width, which is 0 here.
                String msg = scu.readFile("[helpscFastLoadObjFunct]");
                scu.manualsetredBoxBool = true;
                
                double sizeDbl = ((screenWidth - setupDial.getWidth()));
                String sizeS = Double.toString(sizeDbl);
                if (sizeS == null)
                    sizeS = "";
                sizeS = sizeS.trim();
                if (sizeS.equals(""))
                    sizeS = "0";
                if (sizeS.indexOf(".",0) > -1)
                    sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
                int redwidthI = Integer.parseInt(sizeS);
                scu.xposI = (setupDial.getX() - (redwidthI));
                scu.yposI = setupDial.getY();
                scu.showRedBox(setupDial,msg,"Object Function Fast Loader  02/13/2004",redwidthI,setupDial.getHeight(),false,true);
            }catch (Exception showsetupDial) {
                System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
                new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
            }
            
            // setVisible on a modal dialog blocks until OK, Cancel or window close. The
            // constructor's call to getSetup therefore returns only after the user leaves setup.
            setupDial.setModal(true);
            setupDial.setVisible(true);

        } catch (Exception getSetupAllEx){
            System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+getSetupAllEx);
            System.out.println("unable to show the setup screen");
            new showDialog(getContentPane(),"Unable to show the setup dialog",true);
        }
    }
    
    /**
     * Shows a non-modal progress window with a 0 to 500 bar near the lower right. Any earlier
     * progress window is closed first, so only one exists. The DO_NOTHING_ON_CLOSE call applies to
     * this frame, not to the progress dialog.
     */
    void showProcessingMsg(){
        try {
            closeprogobjects();
            processDialog = new JDialog(this, "Computing results...please wait", false);
            processDialog.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) { System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");}
            });
            Container tempCon = processDialog.getContentPane();
            tempCon.setLayout(new BorderLayout());
            JPanel mainPanel = new JPanel(new BorderLayout());
            tempCon.add(mainPanel, BorderLayout.CENTER);
            
            processPanel = new JPanel(new GridLayout(2,1));
            processPanel2 = new JPanel(new GridLayout(1,4));
            pbar = new JProgressBar();
            pbar.setMinimum(0);
            pbar.setMaximum(500);
            processLabel = new JLabel();
            processLabel.setHorizontalTextPosition(JLabel.CENTER);
            processLabel.setHorizontalAlignment(JLabel.CENTER);
            processPanel2.add(processLabel);
            processPanel.add(processPanel2);
            processPanel.add(pbar);
            mainPanel.add(processPanel, BorderLayout.CENTER);
            processDialog.setResizable(false);
            processDialog.setBounds(screenWidth-600, screenHeight-400, 400, 75);
            setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            processDialog.setVisible(true);
            processDialog.setVisible(true);
            
        }
        catch(Exception showprogress){
            System.out.println("in method showProcessingMsg, exception showprogressex is:  "+showprogress);
        }
    } // end method showProcessingMsg
    
    /**
     * Empty, so the thread that start() creates ends at once; the print work happens in
     * CancellingThread instead.
     */
    public void run(){
    }
    
    
    /**
     * Prepares teaVPS once per accepted setup, then turns teasRS into rows for the left table.
     * setObjFuncTableCellColors binds grade, course, teacher, district and school into teaVPS in
     * that order, so it works only after this has run.
     */
    void selshowteas() {
        try{
            // Links pesitpos, personalinfo and resource through the reference and staff number
            // columns, filtered by one row's grade, course, teacher, district and school, and
            // returns the obj and func values found.
            String sql = "select obj, func from pesitpos, personalinfo, resource where pesitpos.ref = personalinfo.recnum and pesid = restaffnum " +
                "  and regrade = ? and recourse = ? and reteacher = ? " +
                "  and redistrict = ? and reschool = ? ";
            
            teaVPS = dl.prepareStatement(sql, true);
        }catch (Exception teaVPSexc) {
            new showDialog(thisFrame.getContentPane(),"Problem preparing statement for teachers' object/function codes.\n\nERROR:\n\n"+teaVPSexc, true);
        }
        
        // A null result from createTeasVector, when reading failed, and an empty one both leave
        // the one-row blank table.
        try {
            Vector tmpV = new Vector(1,1);
            tmpV = createTeasVector(teasRS,setupDial.getContentPane(),false);
            if (tmpV != null) {
                if (tmpV.size() > 0)
                    createmschedScreensTable(tmpV);
                else
                    createBlankmschedTable();
            } else {
                createBlankmschedTable();
            }
        }catch (Exception selandprocex) {
            System.out.println("exception selandprocex is:  "+selandprocex);
            new showDialog(thisFrame.getContentPane(),"Problem processing.\n\nERROR:\n\n"+selandprocex, true);
        }
    }
    
    
    /**
     * Copies each usable result row into an eight-element row in header order, with an unchecked
     * Boolean first. It returns an empty vector when there is no data, and null after showing a
     * message in cont when reading fails.
     */
    Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool) {
        Vector returnV = new Vector(1,1);
        try {
            if (teasRS == null) {
                System.out.println("in method 'createTeasVector', returning b/c teasRS is null");
                return returnV;
            }
            // first() rewinds the cursor, so callers that already called first() on the same
            // result set still get every row.
            if (!teasRS.first()) {
                System.out.println("in method 'createTeasVector', returning b/c no first record found in teasRS");
                return returnV;
            }
            String gradeS = "";
            String courseS = "";
            String teacherS = "";
            String objfunctS = "";
            String cpS = "";
            String schS = "";
            String distS = "";            
            String lastgradeS = "x1";
            String lastcourseS = "x1";
            String lastteacherS = "x1";
            String lastdistS = "x1";
            String lastschS = "x1";
            String staffnumS = "";
            int currRecI = 0;
            Vector colsV = new Vector(1,1);
            do{                
                gradeS = teasRS.getString("regrade");
                if (gradeS == null) {
                    gradeS = "";
                }
                gradeS = gradeS.trim();
                courseS = teasRS.getString("recourse");
                if (courseS == null) {
                    courseS = "";
                }
                courseS = courseS.trim();
                teacherS = teasRS.getString("reteacher");
                if (teacherS == null) {
                    teacherS = "";
                }
                teacherS = teacherS.trim();
                cpS = teasRS.getString("reperiod");
                if (cpS == null) {
                    cpS = "";
                }
                cpS = cpS.trim();
                objfunctS = teasRS.getString("reobjfunct");
                if (objfunctS == null) {
                    objfunctS = "";
                    objfunctS = objfunctS.trim();
                }
                distS = teasRS.getString("redistrict");
                if (distS == null) {
                    distS = "";
                }
                distS = distS.trim();
                schS = teasRS.getString("reschool");
                if (schS == null) {
                    schS = "";
                }
                schS = schS.trim();
                staffnumS = teasRS.getString("restaffnum");
                if (staffnumS == null) {
                    staffnumS = "";
                }
                staffnumS = staffnumS.trim();
                // A row is kept only when grade, course, teacher, district, school and period are
                // all non-blank. The code may be blank, which leaves an empty CODES cell.
                if (!gradeS.equals("") && !courseS.equals("") && !teacherS.equals("") && !distS.equals("") && !schS.equals("") && !cpS.equals("")) { 
                    try {
                        colsV = new Vector(1,1);
                        colsV.addElement(new Boolean(false)); //0
                        colsV.addElement(gradeS);
                        colsV.addElement(courseS);
                        colsV.addElement(teacherS);
                        colsV.addElement(cpS);
                        colsV.addElement(objfunctS);
                        colsV.addElement(distS);
                        colsV.addElement(schS);
                        returnV.addElement(colsV);
                        
                    } catch (Exception createvecEx) {
                        System.out.println("in 'createTeasVector', exception createvecEx is:  "+createvecEx);
                        System.out.println("was unable to get info for tea:  "+teacherS);
                    }
                }
            }while(teasRS.next());
        } catch (Exception createVectEx) {
            System.out.println("in 'createTeasVector', exception createVectEx is:  "+createVectEx);
            System.out.println("unable to create a vector from teasRS");
            new showDialog(cont,"Unable to store teachers to place on the screen",true);
            returnV = null;
        }
        return returnV;
    } //end createTeasVector method
    
    
    /**
     * Runs the master schedule query for the accepted setup. The year and grades are bound as
     * parameters, while the district and school lists are inserted as text, so the OK handler must
     * already have filled them with at least one quoted value.
     */
    ResultSet getTeas() {
        if (gradeFrom == null)
            gradeFrom = "-1";
        gradeFrom = gradeFrom.trim();
        if (gradeFrom.equals(""))
            gradeFrom = "-1";
        if (gradeTo == null)
            gradeTo = "99";
        gradeTo = gradeTo.trim();
        if (gradeTo.equals(""))
            gradeTo = "99";
        ResultSet returnRS = null;
        PreparedStatement ps = null;
        // to_number(regrade,'00') compares grades as numbers, so the range 05 to 08 keeps 05, 06,
        // 07 and 08, and the default -1 to 99 keeps every numeric grade. Rows come back ordered by
        // grade, course, teacher and period.
        String selectS = "select regrade, recourse, reteacher, restaffnum, redistrict, reschool, reobjfunct, reperiod from resource " +
                "where reyear = ? and redistrict in ("+indistlistS+") and reschool in ("+inschlistS+") "+
                " and (to_number(regrade,'00') >= ? "+
                "and to_number(regrade,'00') <= ?) "+
                " order by regrade, recourse, reteacher, reperiod";
        
        try {
            ps = dl.prepareStatement(selectS, false);
            ps.setString(1, userYrS);
            ps.setString(2, gradeFrom);
            ps.setString(3, gradeTo);
            System.out.println("selectS for selecting master schedule records is:  "+ps.toString());
            returnRS = ps.executeQuery();
        }catch (Exception getTeasEx) {
            System.out.println("in 'getTeas()', exception getTeasEx is:  "+getTeasEx);
            new showDialog(getContentPane(),"Unable to access teachers",true);
            returnRS = null;
        }
        return returnRS;
    }
    
    
    /**
     * Hides and drops each progress component only when it exists, so it is safe to call before
     * any progress window was made.
     */
    void closeprogobjects() {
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
            repaint();
            
        } catch (Exception closeprog) { System.out.println("exception closeprog is:  "+closeprog); }
    } // end closeprogobjects method
    
    /**
     * Reads the list named 'obj_funct_class' through manualReader. A null list becomes an empty
     * one with a message, and an exception leaves the starting empty vector, so the result is
     * never null.
     */
    Vector getObjFunctClass() {
        Vector classesV = new Vector(1,1);
        try {
            manualReader createCombo = new manualReader();
            classesV = createCombo.getVector("obj_funct_class");
            if (classesV == null) {
                new showDialog(thisPane, "NULL - Unable to get object and function\nclass codes from manual",true);
                classesV = new Vector(1,1);
            }
        } catch (Exception ex) {
            new showDialog(thisPane, "Unable to get object and function\nclass codes from manual",true);
            System.out.println("Exception is: "+ex+" - unable to get object and function class in 'getObjFunctClass()'");
        }
        return classesV;
    }
    
    /**
     * Orders entries by the number before each entry's first space. Each entry walks the placed
     * entries from the start: a larger placed number gets it inserted in front, an equal one is
     * overwritten, and a smaller one moves on to the next entry or appends it at the end of the
     * list, or at once while two or fewer are placed. Fewer than two inputs, or any exception,
     * return the input unchanged.
     */
    Vector sortvector(Vector mytmpV) {
        if (mytmpV.size() < 2)
            return mytmpV;
        Vector newV = new Vector(1,1);
        try {
            int insertndxI = 0;
            
            for (int myndxI = 0; myndxI < mytmpV.size(); myndxI++) {
                String myofcdS = mytmpV.elementAt(myndxI).toString();
                if (myofcdS == null)
                    myofcdS = null;
                myofcdS = myofcdS.trim();
                // Blank entries are dropped. Placing '30 a' and then '10 b' meets 30 first, which
                // is larger, so '10 b' is inserted in front, giving ['10 b', '30 a'].
                if (!myofcdS.equals("")) {
                    int spclocI = myofcdS.indexOf(" ",0);
                    String cdS = "";
                    if (spclocI > -1)
                        cdS = myofcdS.substring(0,spclocI);
                    if (cdS == null)
                        cdS = "";
                    cdS = cdS.trim();
                    int ofcdI = -10;
                    try {ofcdI = Functions.atoi(cdS);} catch (Exception convcdex1) {}
                    
                    if (newV.size() > 0) {
                        
                        boolean addedrecBool = false;
                        int newndxI = 0;
                        while (!addedrecBool && newndxI < newV.size()) {
                            
                            String newcdS = "";
                            newcdS = newV.elementAt(newndxI).toString();
                            if (newcdS == null)
                                newcdS = "";
                            newcdS = newcdS.trim();
                            int spcloc2I = newcdS.indexOf(" ",0);
                            String newvalS = "";
                            if (spcloc2I > -1)
                                newvalS = newcdS.substring(0,spcloc2I);
                            if (newvalS == null)
                                newvalS = "";
                            newvalS = newvalS.trim();
                            int newofcdI = -10;
                            try {newofcdI = Functions.atoi(newvalS);} catch (Exception convcdex2) {}
                            
                            if (newofcdI > ofcdI) {
                                
                                if (newndxI - 1 > -1)
                                    newV.insertElementAt(myofcdS,newndxI);
                                else
                                    newV.insertElementAt(myofcdS,0);
                                addedrecBool = true; // break out of current loop
                                
                            } else if (ofcdI > newofcdI) {
                                
                                if (newV.size() > 2) {
                                    String nextteaS = "";
                                    try {
                                        if (newndxI + 1 >= newV.size()) {
                                            newV.addElement(myofcdS);
                                            // it can be added to the end
                                            addedrecBool = true;
                                        } else {
                                            nextteaS = newV.elementAt(newndxI).toString();
                                            if (nextteaS == null)
                                                nextteaS = "";
                                            nextteaS = nextteaS.trim();
                                            int spcloc3I = nextteaS.indexOf(" ",0);
                                            String newsearchS = "";
                                            if (spcloc3I > -1)
                                                newsearchS = nextteaS.substring(0,spcloc3I);
                                            if (newsearchS == null)
                                                newsearchS = "";
                                             newsearchS = newsearchS.trim();
                                            int newsearchcdI = -10;
                                            try {newsearchcdI = Functions.atoi(newsearchS);} catch (Exception convcdex3) {}
                                            
                                            if (!nextteaS.equals("") && newofcdI > newsearchcdI) {
                                                newV.insertElementAt(myofcdS,newndxI+1);
                                                addedrecBool = true;
                                            }
                                        }
                                    } catch (Exception getnextteaex) {System.out.println("exception getnextteaex is:  "+getnextteaex);}
                                    
                                } else {
                                    newV.addElement(myofcdS);
                                    // it can be added to the end
                                    addedrecBool = true;
                                }
                            } else {
                                // With equal numbers the new entry replaces the placed one, so
                                // only the last entry with a given number remains.
                                newV.setElementAt(myofcdS,newndxI);
                                addedrecBool = true;
                            }
                            newndxI++;
                        } // while
                    } else {
                        // first time through - no other vector
                        newV.addElement(myofcdS);
                    }
                }
            }
        } catch (Exception sortvex) {
            System.out.println("exception sortvex is:  "+sortvex);
            return mytmpV;
        }
        
        return newV;
    }
    
    /**
     * A single row of an unchecked Boolean and blanks keeps the headers visible and the name-based
     * column lookups working when there is no data.
     */
    void createBlankmschedTable() {
        try {
            Vector colsV = new Vector(1,1);
            Vector blankTableV = new Vector(1,1);
            
            // create blank information for the table
            colsV = new Vector(1,1);
            for (int y = 0; y < myTblHeadersV.size(); y++) {
                if (y != 0)
                    colsV.addElement("");
                else
                    colsV.addElement(new Boolean(false));
            }
            blankTableV.addElement(colsV);
            createmschedScreensTable(blankTableV);
            
        } catch (Exception clearScnEx) {System.out.println("in 'createBlankmschedTable', Exception clearScnEx is:  "+clearScnEx);}
    }
    
    /**
     * Replaces the left table with a new JTable over a fresh model and TableSorter. Listeners,
     * sizes and tooltips are therefore attached again on every rebuild, and the old table is
     * removed from the panel.
     */
    void createmschedScreensTable(Vector tablesInfoV) {
        try {
            try {leftTablePanel.remove(leftTableSP);} catch (Exception scrollRmEx){}
            mschedTable.removeAll();
            leftTablePanel.revalidate();
            leftTablePanel.repaint();
            
            // The row and column counts are fixed here from the vector and header sizes, so later
            // refreshes rebuild the table rather than grow it.
            mschedloadM = new mschedFLoadSelModel(tablesInfoV,myTblHeadersV,tablesInfoV.size(),myTblHeadersV.size());
            fastseltableSorter = new TableSorter(mschedloadM);
            mschedTable = new JTable(fastseltableSorter);

            new ExcelAdapter(mschedTable);
            checkChangeTo.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkChangeTo.isSelected())
                        fastseltableSorter.editing = true;
                }
            });
            // The sorter's header listener uses checkChangeTo, which turns editing on when
            // selected; the header mouse listener below turns it off on each press.
            fastseltableSorter.addMouseListenerToHeaderInTable(mschedTable,checkChangeTo);
            
            // Header reordering is off, so view column indexes match the model indexes that
            // getColNumByHeadName returns.
            mschedTable.getTableHeader().setReorderingAllowed(false);
            mschedTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            mschedTable.setCellSelectionEnabled(true);
            mschedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            leftTableSP = new JScrollPane(mschedTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            mschedTable.setPreferredScrollableViewportSize(new Dimension(420,375));
            
            JTableHeader aHeader = mschedTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    fastseltableSorter.editing = false;
                }
            });
            // change the red box
            redboxText.setText("Select each of the records to be updated with the same object function code OR select the CODES cell of the single record you want to update.");
            
            // A click in SEL toggles the row's check. A click in CODES clears every check and
            // highlights that row's current codes on the right. Any other click clears the row
            // selection and moves the column selection to 0, so a later code pick takes the
            // checked-rows path.
            mschedTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try{
                        int selectedRowI = mschedTable.getSelectedRow();
                        int colClickedI = mschedTable.getSelectedColumn();
                        
                        if (selectedRowI > -1 && colClickedI == getColNumByHeadName("SEL")) {
                            
                            // The row index taken from the view is used on the model here, and the
                            // model stores the toggled value as a Boolean.
                            String tmpS = mschedTable.getModel().getValueAt(selectedRowI,0).toString();
                            if (tmpS == null)
                                tmpS = "";
                            tmpS = tmpS.trim();
                            if (tmpS.trim().equals("false")){
                                mschedTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
                            }
                            else{
                                mschedTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
                            }
                            
                            // change the red box
                            redboxText.setText("You may now either select the object function code from the table on the right or select additional rows to be updated. All records for the selected grade/course combinations will be updated when the object function is selected.");
                           
                        } else if (selectedRowI > -1 && colClickedI == getColNumByHeadName("CODES")) {
                            
                            // clear the check marks
                            try {
                                // Clearing the checks keeps the single-cell assignment apart from
                                // the checked-rows one. setObjFuncTableCellColors then looks up
                                // this row's recorded codes and shades matching rows on the right
                                // yellow.
                                for (int ntI = 0; ntI < mschedTable.getModel().getRowCount(); ntI++) {
                                    mschedTable.setValueAt(new Boolean(false),ntI,getColNumByHeadName("SEL"));
                                }
                                mschedTable.repaint();
                                mschedTable.revalidate();
                                setObjFuncTableCellColors();
                            } catch (Exception remochkmarks) {  
                                System.out.println("exception remochkmarks is:  "+remochkmarks);  
                            }
                            
                            // change the red box
                            redboxText.setText("Select the object function code from the table on the right to assign to all records for this grade, course, and teacher.");
                             
                        } else {
                            mschedTable.getSelectionModel().clearSelection();
                            mschedTable.setColumnSelectionInterval(0,0);
                        }
                    } catch (Exception valChEx) {
                        System.out.println("in 'mouseListener' for mschedTable, Exception valChEx is:  "+valChEx);
                    }
                }
            }); // listener for mschedTable
            
            // Sizes and tips are set on the new table before its scroll pane is added back to the
            // panel.
            setmschedColumnSizes();
            setmschedColumnTips();
            
            leftTablePanel.add(leftTableSP);
            leftTablePanel.revalidate();
            leftTablePanel.repaint();
            
        } catch (Exception allEx) {
            System.out.println("in 'createmschedScreensTable', exception allEx is: "+allEx);
            new showDialog(getContentPane(),"Unable to show the master schedule table.",true);
        }
    }
    
    /**
     * Sets widths by header name rather than position and caps every column at 300 pixels. Columns
     * with no known header get 30.
     */
    public void setmschedColumnSizes() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            
            int numCols = mschedTable.getModel().getColumnCount();
            mschedTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            
            for (int ii = 0; ii < numCols; ii++) {
                column = mschedTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                if (column.getModelIndex() == getColNumByHeadName("SEL")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } else if (column.getModelIndex() == getColNumByHeadName("GD")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } else if (column.getModelIndex() == getColNumByHeadName("COURSE")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(135);
                    column.setWidth(100);
                } else if (column.getModelIndex() == getColNumByHeadName("TEACHER")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(157);
                    column.setWidth(125);
                } else if (column.getModelIndex() == getColNumByHeadName("CP")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(25);
                    column.setWidth(20);
                } else if (column.getModelIndex() == getColNumByHeadName("CODES")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(70);
                    column.setWidth(70);
                } else if (column.getModelIndex() == getColNumByHeadName("DIST")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(40);
                    column.setWidth(65);
                } else if (column.getModelIndex() == getColNumByHeadName("SCH")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(40);
                    column.setWidth(60);
                } else {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }
            }
            
        } catch (Exception e) {
            System.out.println("In 'setmschedColumnSizes' Exception e is:'"+e);
            System.out.println("Table's columns will NOT be sized");
            return;
        }
    }
    
    public void setmschedColumnTips(){
        TableColumn column = null;
        // The loop starts at 1, so SEL keeps the default Boolean checkbox renderer chosen through
        // getColumnClass. Each other column gets its own renderer carrying a tooltip.
        for (int i = 1; i < myTblHeadersV.size(); i++) {
            column = mschedTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            if (i == getColNumByHeadName("GD")) {
                renderer.setToolTipText("Grade of course");
                column.setCellRenderer(renderer);
            } else if (i == getColNumByHeadName("COURSE")) {
                renderer.setToolTipText("Name of course");
                column.setCellRenderer(renderer);
            } else if (i == getColNumByHeadName("TEACHER")) {
                renderer.setToolTipText("Teacher's name");
                column.setCellRenderer(renderer);
            } else if (i == getColNumByHeadName("CP")) {
                renderer.setToolTipText("Class period");
                column.setCellRenderer(renderer);
            } else if (i == getColNumByHeadName("CODES")) {
                String codetipS = "<html><body>"+
                        "Object Function Code - CHANGE MODE<br>"+
                        "<br>"+
                        " Click in a cell under this<br>"+
                        "column, then click an object<br>"+
                        "function code in the list on<br>"+
                        "the right to change the object<br>"+
                        "function code for the records<br>"+
                        "matching the row's teacher name,<br>"+
                        "grade, course, and class period.<br>"+
                        "</body></html>";
                renderer.setToolTipText(codetipS);
                column.setCellRenderer(renderer);
            } else if (i == getColNumByHeadName("DIST")) {
                renderer.setToolTipText("District number");
                column.setCellRenderer(renderer);
            } else if (i == getColNumByHeadName("SCH")) {
                renderer.setToolTipText("School number");
                column.setCellRenderer(renderer);
            }            
        }
    }
    
    /**
     * Builds a one-row table of blanks so the right side still shows its headers when the manual
     * list is empty.
     */
    void createBlankobjfuncTable() {
        try {
            Vector colsV = new Vector(1,1);
            Vector blankTableV = new Vector(1,1);
            
            // create blank information for the table
            colsV = new Vector(1,1);
            for (int y = 0; y < myobjfuncTblHeadersV.size(); y++) {
                colsV.addElement("");
            }
            blankTableV.addElement(colsV);
            createobjfuncScreensTable(blankTableV);
            
        } catch (Exception clearScnEx) { System.out.println("in 'createBlankobjfuncTable', Exception clearScnEx is:  "+clearScnEx); }
    }
    
    /**
     * Rebuilds the code table. Its mouse listener carries out the assignments, using the left
     * table's selected column to choose between the checked-rows path (column 0) and the single
     * CODES-cell path.
     */
    void createobjfuncScreensTable(Vector tablesInfoV) {
        try {
            
            try { rightTablePanel.remove(rightTableSP); } catch (Exception scrollRmEx){}
            objfuncTable.removeAll();
            rightTablePanel.revalidate();
            rightTablePanel.repaint();
            objfuncloadM = new objfuncFLoadSelModel(tablesInfoV,myobjfuncTblHeadersV,tablesInfoV.size(),myobjfuncTblHeadersV.size());
            fastobjtableSorter = new TableSorter(objfuncloadM);
            objfuncTable = new JTable(fastobjtableSorter);
            
            
            new ExcelAdapter(objfuncTable);
            checkChangeObjfunction.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkChangeObjfunction.isSelected())
                        fastobjtableSorter.editing = true;
                }
            });
            fastobjtableSorter.addMouseListenerToHeaderInTable(objfuncTable,checkChangeObjfunction);
            
            objfuncTable.getTableHeader().setReorderingAllowed(false);
            objfuncTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            objfuncTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            rightTableSP = new JScrollPane(objfuncTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            objfuncTable.setPreferredScrollableViewportSize(new Dimension(420,375));
            
            JTableHeader aHeader = objfuncTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    fastobjtableSorter.editing = false;
                }
            });
            
            objfuncTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try{
                        int selectedRowI = objfuncTable.getSelectedRow();
                        int colClickedI = objfuncTable.getSelectedColumn();
                        // Nothing happens until both a row and a column are selected in the code
                        // table.
                        if (selectedRowI > -1 && colClickedI > -1) {
                            int mschedselrowI = mschedTable.getSelectedRow();
                            int mschedselcolI = mschedTable.getSelectedColumn();
                            // this code looks like it is assigning the code for a whole grade.
                            // in fact, it is the whole selection code assignment...................!
                            if (mschedselcolI == 0) {
                                // The code text comes from the OBJFUN column of the clicked row,
                                // read through the model.
                                String assigncodeS = objfuncTable.getModel().getValueAt(selectedRowI,getobjfuncColNumByHeadName("OBJFUN")).toString();
                                if (assigncodeS == null)
                                    assigncodeS = "";
                                assigncodeS = assigncodeS.trim();
                                
                                String mmsgS = "Are you sure you want to extrapolate\nobject function code:  "+assigncodeS+"\n"+
                                        "to all records for selected rows?\n\n";
                                // Any answer other than OK stops before an update is written.
                                int n = JOptionPane.showConfirmDialog(thisPane,mmsgS,"Assign Code Verification",JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                                if (n != JOptionPane.OK_OPTION) {
                                    new showDialog(thisPane,"No codes were assigned.",true);
                                    return;
                                }
                                
                                // get all the selected rows for processing
                                int numrowsprocI = 0;
                                // Each checked row drives one extrapolating update. Teacher and
                                // period are passed blank, and the row's district and school are
                                // ignored in favour of the setup lists, so every record for that
                                // course and grade across the chosen districts and schools gets
                                // the code. A row with a blank grade, course, district or school
                                // stops the loop, leaving earlier rows already updated.
                                for (int ntI = 0; ntI < mschedTable.getModel().getRowCount(); ntI++) {
                                    String tgdS = "";
                                    String tcrsS = "";
                                    String tdistS = "";
                                    String tschS = "";
                                    String selS = "";                                    
                                    selS = mschedTable.getModel().getValueAt(ntI,getColNumByHeadName("SEL")).toString();
                                    if (selS == null)
                                        selS = "";
                                    selS = selS.trim();
                                    if (selS.equals("true")) {                                        
                                        numrowsprocI++;
                                        tgdS = mschedTable.getModel().getValueAt(ntI,getColNumByHeadName("GD")).toString();
                                        tcrsS = mschedTable.getModel().getValueAt(ntI,getColNumByHeadName("COURSE")).toString();
                                        tdistS = mschedTable.getModel().getValueAt(ntI,getColNumByHeadName("DIST")).toString();
                                        tschS = mschedTable.getModel().getValueAt(ntI,getColNumByHeadName("SCH")).toString();
                                        
                                        if (tgdS == null)
                                            tgdS = "";
                                        tgdS = tgdS.trim();
                                        if (tcrsS == null)
                                            tcrsS = "";
                                        tcrsS = tcrsS.trim();
                                        if (tdistS == null)
                                            tdistS = "";
                                        tdistS = tdistS.trim();
                                        if (tschS == null)
                                            tschS = "";
                                        tschS = tschS.trim();
                                        if (tgdS.equals("") || tcrsS.equals("") || tdistS.equals("") || tschS.equals("")) {
                                            new showDialog(thisPane,"You must select a row with a valid grade,\ncourse and teacher",true);
                                            return;
                                        }
                                        
                                        // update the master schedule records
                                        assigncodes(assigncodeS,tgdS,tcrsS,"","",true,tdistS,tschS);
                                        
                                        // reset the highlighted codes
                                        teacherObjFuncV = new Vector(1,1);
                                        setObjFuncTableCellColors();
                                    }
                                } // for loop
                                // After the loop the table is queried again and rebuilt so the new
                                // codes show. The checks are gone afterwards, because the fresh
                                // rows start unchecked.
                                if (numrowsprocI < 1)
                                    new showDialog(thisPane,"No rows were checked off for processing",true);
                                // once all assignments are made, refresh the tables
                                closeprogobjects();
                                teasRS = null;
                                teasRS = getTeas();
                                if (teasRS != null && teasRS.first()) {
                                    Vector tmpV = new Vector(1,1);
                                    tmpV = createTeasVector(teasRS,thisPane,false);
                                    if (tmpV != null) {
                                        if (tmpV.size() > 0)
                                            createmschedScreensTable(tmpV);
                                        else {
                                            createBlankmschedTable();
                                            new showDialog(thisPane,"No master schedule records found to refresh the screen.\n",true);
                                        }
                                    } else {
                                        createBlankmschedTable();
                                        new showDialog(thisPane,"No master schedule records found to refresh the screen.\n",true);
                                    }
                                } else 
                                    new showDialog(thisPane,"No master schedule records found to refresh the screen.\n",true);
                                
                            // Code column
                            } else if ( mschedselcolI == getColNumByHeadName("CODES")) {
                                // The single-cell path refuses a blank code, then reads the row's
                                // values through the view.
                                String assigncodeS = objfuncTable.getModel().getValueAt(selectedRowI,getobjfuncColNumByHeadName("OBJFUN")).toString();
                                if (assigncodeS == null)
                                    assigncodeS = "";
                                assigncodeS = assigncodeS.trim();
                                if (assigncodeS.equals("")) {
                                    new showDialog(thisPane,"You selected a blank or invalid object function code.\n\nNo code will be assigned to the master schedule.\n\n",true);
                                    return;
                                }
                                
                                String cellvalS = mschedTable.getValueAt(mschedselrowI,mschedselcolI).toString();
                                if (cellvalS == null)
                                    cellvalS = "";
                                cellvalS = cellvalS.trim();
                                
                                String cellgdS = mschedTable.getValueAt(mschedselrowI,getColNumByHeadName("GD")).toString();
                                if (cellgdS == null)
                                    cellgdS = "";
                                cellgdS = cellgdS.trim();
                                String cellcourseS = mschedTable.getValueAt(mschedselrowI,getColNumByHeadName("COURSE")).toString();
                                if (cellcourseS == null)
                                    cellcourseS = "";
                                cellcourseS = cellcourseS.trim();
                                String cellteaS = mschedTable.getValueAt(mschedselrowI,getColNumByHeadName("TEACHER")).toString();
                                if (cellteaS == null)
                                    cellteaS = "";
                                cellteaS = cellteaS.trim();
                                String cellcpS = mschedTable.getValueAt(mschedselrowI,getColNumByHeadName("CP")).toString();
                                if (cellcpS == null)
                                    cellcpS = "";
                                cellcpS = cellcpS.trim();
                                String celldistS = mschedTable.getValueAt(mschedselrowI,getColNumByHeadName("DIST")).toString();
                                if (celldistS == null)
                                    celldistS = "";
                                celldistS = celldistS.trim();
                                String cellschS = mschedTable.getValueAt(mschedselrowI,getColNumByHeadName("SCH")).toString();
                                if (cellschS == null)
                                    cellschS = "";
                                cellschS = cellschS.trim();
                                
                                // All six values must be present. The update then matches course,
                                // grade, district, school and teacher; the class period is passed
                                // but not used in the update, so every period of that teacher's
                                // course and grade changes, matching the red box text.
                                if (cellgdS.equals("") || cellcourseS.equals("") || cellteaS.equals("") || cellcpS.equals("") || celldistS.equals("") || cellschS.equals("")) {
                                    new showDialog(thisPane,"You must select a row with empty information in it.\n\nNo codes were assigned to the master schedule.\n\n",true);
                                    return;
                                }
                                
                                assigncodes(assigncodeS,cellgdS,cellcourseS,cellteaS,cellcpS,false,celldistS,cellschS);
                                teacherObjFuncV = new Vector(1,1);
                                setObjFuncTableCellColors();
                                teasRS = null;
                                teasRS = getTeas();
                                if (teasRS != null && teasRS.first()) {
                                    Vector tmpV = new Vector(1,1);
                                    tmpV = createTeasVector(teasRS,thisPane,false);
                                    if (tmpV != null) {
                                        if (tmpV.size() > 0) {
                                            createmschedScreensTable(tmpV);
                                            // A rebuilt table starts at the top, so a row past
                                            // index 22 is scrolled back into view. The second part
                                            // of the test also needs a row above 22, so the whole
                                            // test reduces to mschedselrowI > 22.
                                            if (mschedselrowI > 22 || ((mschedselrowI < mschedTable.getModel().getRowCount() - 22 && mschedselrowI > 22))) 
                                                makeRowVisible(mschedTable,mschedselrowI,0);
                                        } else {
                                            createBlankmschedTable();
                                            new showDialog(thisPane,"No master schedule recordsfound to refresh the screen.\n",true);
                                        }
                                    } else {
                                        createBlankmschedTable();
                                        new showDialog(thisPane,"No master schedule recordsfound to refresh the screen.\n",true);
                                    }
                                } else 
                                    new showDialog(thisPane,"No master schedule recordsfound to refresh the screen.\n",true);
                             
                            //  none of the above
                            } else {
                                // Reached when no left-table cell is selected or its column is
                                // neither 0 nor CODES.
                                String mmsgS = "Please select a row or a 'code cell'\nin the master schedule table before\nattempting to assign an object\nfunction code.\n\n";
                                new showDialog(thisPane,mmsgS,true);
                            }
                            
                        } // if select row and col > -1
                    } catch (Exception valChEx) {  System.out.println("in 'mouseListener' for objfuncTable, Exception valChEx is:  "+valChEx); }
                }
            });
            setobjfuncColumnSizes();
            setobjfuncColumnTips();
            
            rightTablePanel.add(rightTableSP,BorderLayout.CENTER);
            rightTablePanel.revalidate();
            rightTablePanel.repaint();
            
        } catch (Exception allEx) {
            System.out.println("in 'createobjfuncScreensTable', exception allEx is: "+allEx);
            new showDialog(getContentPane(),"Unable to show the object function table.",true);
        }
    } // createobjfuncScreensTable method
    
    /**
     * Scrolls the table's viewport so the given cell is shown; a null rectangle is skipped.
     */
    void makeRowVisible(JTable table, int row, int col) {
        try {
            Rectangle cellRect = table.getCellRect(row, col, true);
            if (cellRect != null)
                table.scrollRectToVisible(cellRect);
        } catch (Exception scrollrow) {
            System.out.println("in method 'makeRowVisible', exception scrollrow is:  "+scrollrow);
        }
    }
    
    /**
     * Every column gets the shared objfuncRenderer, so MultiRenderer can shade whole rows. DESC
     * may grow up to 400 pixels wide; the other columns stop at 300.
     */
    public void setobjfuncColumnSizes() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            
            int numCols = objfuncTable.getModel().getColumnCount();
            objfuncTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            
            for (int ii = 0; ii < numCols; ii++) {
                column = objfuncTable.getColumnModel().getColumn(ii);
                if (column == null)
                    return;
                objfuncRenderer.setBackground(Color.white);
                column.setCellRenderer(objfuncRenderer);
                if (column.getModelIndex() == getobjfuncColNumByHeadName("OBJFUN")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(70);
                    column.setWidth(70);
                } else if (column.getModelIndex() == getobjfuncColNumByHeadName("DESC")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(400);
                    column.setPreferredWidth(350);
                    column.setWidth(200);
                } else {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }
            }
            
        } catch (Exception e) {
            System.out.println("In 'setobjfuncColumnSizes' Exception e is:'"+e);
            System.out.println("Table's columns will NOT be sized");
            return;
        }
    }
    
    /**
     * Both columns share one renderer object, so each setToolTipText call replaces the previous
     * one. The tip set on the last pass is the one shown in every column.
     */
    public void setobjfuncColumnTips(){
        TableColumn column = null;
        for (int i = 0; i < myobjfuncTblHeadersV.size(); i++) {
            column = objfuncTable.getColumnModel().getColumn(i);
        
            switch(i){
                case 0:
                    objfuncRenderer.setToolTipText("Object function code to assign");
                    column.setCellRenderer(objfuncRenderer);
                    break;
                case 1:
                    objfuncRenderer.setToolTipText("Description of object function code");
                    column.setCellRenderer(objfuncRenderer);
                    break;
                default: 
                    objfuncRenderer.setToolTipText("unknown column tip");
                    column.setCellRenderer(objfuncRenderer);
                    break;               
            }
        }
    }
    
    /**
     * Searches the left model's column names in order and returns the first exact match after
     * trimming, so 'CODES' gives 5. It returns -1 for a blank name, no match, no columns or an
     * exception.
     */
    int getColNumByHeadName(String headerS) {
        try {
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();            
            if (!headerS.equals("")) {
                try {
                    if (mschedTable.getModel().getColumnCount() > 0) {                            
                        for (int nextCol = 0; nextCol < mschedTable.getModel().getColumnCount(); nextCol++) {
                            String nextHeaderS = mschedTable.getModel().getColumnName(nextCol);                            
                            if (nextHeaderS == null)
                                nextHeaderS = "";
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS))
                                return nextCol;
                        }
                        System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
                        return -1;
                    } else
                        return -1;
                } catch (Exception ee1) {
                    System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n"+
                            " exception is: \n"+ee1);
                    return -1;
                }                
            } else
                return -1;        
        } catch (Exception ee) {
            System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n"+
                    " exception is: \n"+ee);
            return -1;
        }
    }
    
    /**
     * The same search over the code table's columns: 'OBJFUN' gives 0 and 'DESC' gives 1.
     */
    int getobjfuncColNumByHeadName(String headerS) {
        try {
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();            
            if (!headerS.equals("")) {
                try {
                    if (objfuncTable.getModel().getColumnCount() > 0) {                            
                        for (int nextCol = 0; nextCol < objfuncTable.getModel().getColumnCount(); nextCol++) {
                            String nextHeaderS = objfuncTable.getModel().getColumnName(nextCol);                            
                            if (nextHeaderS == null)
                                nextHeaderS = "";
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS))
                                return nextCol;
                        }
                        System.out.println("No matching column was found in method 'getobjfuncColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
                        return -1;
                    } else
                        return -1;
                } catch (Exception ee1) {
                    System.out.println("Unable to process the HeaderTable in method 'getobjfuncColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n"+
                            " exception is: \n"+ee1);
                    return -1;
                }                
            } else
                return -1;
        } catch (Exception ee) {
            System.out.println("Unable to get the column number in method 'getobjfuncColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n"+
                    " exception is: \n"+ee);
            return -1;
        }
    }
    
    /**
     * Lists distinct districts from sponsor for the combo's year. It uses saveYrS when the combo
     * is blank or not yet built; in the constructor's call, yrCombo is still null and the
     * exception is caught.
     */
    Vector getDists() {
        Vector distV = new Vector(1,1);
        try{
            String tyrS = "";
            String mDistS = "";
            try {
                tyrS = yrCombo.getSelectedItem().toString();
            } catch (Exception getyr) {}
            if (tyrS == null)
                tyrS = "";
            tyrS = tyrS.trim();
            if (tyrS.equals(""))
                tyrS = saveYrS;
            String queryS = "select distinct spdistrict from sponsor where spyear = ? order by spdistrict";
            ResultSet distRS = null;
            try {
                PreparedStatement distPS = dl.prepareStatement(queryS,false);
                distPS.setString(1, tyrS);
                distRS = distPS.executeQuery();
            } catch (Exception rsEx) {
                new showDialog(thisPane,"Unable to get districts from the sponsor file\n"+
                        "Problem with the query.\n"+
                        "Contact your system administrator !!!");
                System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
                System.out.println("queryS is: "+queryS);
                return distV;
            }
            try {
                if (distRS != null && distRS.first()) {
                    do {
                        mDistS = distRS.getString("spdistrict");
                        if (mDistS == null)
                            mDistS = "";
                        mDistS = mDistS.trim();
                        // With hasKP, users outside district '900' see only their own district;
                        // otherwise every district for the year is listed. Values are trimmed but
                        // not padded here.
                        if (hasKP) {
                            if (!origDistrictS.equals("900")) {
                                if (mDistS.equals(origDistrictS))
                                    distV.addElement(mDistS);
                            } else {
                                distV.addElement(mDistS);
                            }
                        } else
                            distV.addElement(mDistS);
                    }while(distRS.next());
                } else {
                    new showDialog(getContentPane(),"No districts were found in the sponsor file for year: "+tyrS,true);
                }
            }catch (Exception processRSEx){
                new showDialog(thisPane,"Unable to get districts for selection.\n"+
                        "Contact your system administrator !!!");
                System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
            }
        } catch (Exception e) {
            new showDialog(thisPane,"Unable to get district numbers.\n"+
                    "Contact your system administrator !!!");
            System.out.println("Exception e is: "+e+" in - getDists");
        }
        return distV;
    } //getDists
    
    /**
     * Lists distinct schools from sponsor as [number, name] rows, filtered by year and by the
     * first checked district, falling back to origDistrictS.
     */
    Vector getSchools() {
        Vector schoolsV = new Vector(1,1);
        
        try{
            String userYrS = "";
            String userDistS = "";
            try {
                userYrS = yrCombo.getSelectedItem().toString();
            } catch (Exception getyr) {}
            if (userYrS == null)
                userYrS = "";
            userYrS = userYrS.trim();
            if (userYrS.equals(""))
                userYrS = saveYrS;
            try {
                // get selected district
                for (int dI = 0; dI < distselTable.getModel().getRowCount(); dI++) {
                    String dselS = distselTable.getModel().getValueAt(dI,0).toString();
                    if (dselS == null)
                        dselS = "";
                    dselS = dselS.trim();
                    if (dselS.equals("true")) {
                        userDistS = distselTable.getModel().getValueAt(dI,1).toString();
                        break;
                    }
                }
            } catch (Exception getseldist){}
            if (userDistS == null)
                userDistS = "";
            userDistS = userDistS.trim();
            if (userDistS.equals(""))
                userDistS = origDistrictS;
            // bound values for the query parameters, in order
            Vector paramsV = new Vector(1,1);
            String queryS = "select distinct spschool,spname,spdistrict from sponsor ";
            // Each clause is added only when its value is non-blank. The 'where' test decides
            // whether the district clause starts with where or and, and the parameter list grows
            // in the same order.
            if (!userYrS.equals("")) {
                queryS = queryS + "where spyear = ? ";
                paramsV.addElement(userYrS);
            }
            if (!userDistS.equals("")) {
                if ((queryS.indexOf("where",0)) > -1)
                    queryS += "and spdistrict = ? ";
                else
                    queryS += "where spdistrict = ? ";
                paramsV.addElement(userDistS);
            }
            queryS = queryS + " order by spdistrict,spschool";
            queryS = queryS.trim();
            ResultSet resSponsorRdbRS = null;
            try {
                PreparedStatement schPS = dl.prepareStatement(queryS,false);
                for (int pI = 0; pI < paramsV.size(); pI++)
                    schPS.setString(pI + 1, paramsV.elementAt(pI).toString());
                resSponsorRdbRS = schPS.executeQuery();
            } catch (Exception rsEx) {
                System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
                System.out.println("queryS is: "+queryS);
                new showDialog(getContentPane(),"Unable to get school from sponsor file.\n"+
                        "Problem with the query.\n"+
                        "Contact your system administrator !!!");
                return schoolsV;
            }
            if (resSponsorRdbRS == null || !resSponsorRdbRS.first()) {
                new showDialog(getContentPane(),
                        "No schools were found in the sponsor file for\n\n"+
                        "YEAR: "+userYrS+"\n"+
                        "DIST:  "+userDistS,
                        true);
                return schoolsV;
            }
            try{
                do{
                    String nextSchNumS = resSponsorRdbRS.getString("spschool");
                    if (nextSchNumS == null)
                        nextSchNumS = "";
                    nextSchNumS = nextSchNumS.trim();
                    String nextSchNameS = resSponsorRdbRS.getString("spname");
                    if (nextSchNameS == null)
                        nextSchNameS = "";
                    nextSchNameS = nextSchNameS.trim();
                    if (!nextSchNumS.equals("")) {
                        // Site '700' sees every school returned; any other site sees only itself.
                        if (origSchoolS.equals("700") || (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS))) {
                            Vector colsV = new Vector(1,1);
                            colsV.addElement(nextSchNumS);
                            colsV.addElement(nextSchNameS);
                            schoolsV.addElement(colsV);
                            colsV = null;
                        }
                    }
                } while (resSponsorRdbRS.next());
            }catch (Exception processRSEx){
                new showDialog(getContentPane(),"Unable to get schools for selection.\n"+
                        "Contact your system administrator !!!");
                System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
            }
        }catch (Exception e) {
            new showDialog(getContentPane(),"Unable to get school numbers.\n"+
                    "Contact your system administrator !!!");
            System.out.println("Exception e is: "+e+" in - getSchools");
        }
        return schoolsV;
    }
    
    /**
     * miscCreateYearVector builds the list around saveYrS. If that fails or returns nothing, the
     * list holds saveYrS alone, so the combo is never empty.
     */
    Vector getYears() {
        Vector yrsV = new Vector(1,1);
        try {
            miscCreateYearVector yv = new miscCreateYearVector();
            yrsV = yv.getYears(saveYrS,1,2);
         } catch (Exception e) {
             e.printStackTrace();
         }
        
        if (yrsV == null)
            yrsV = new Vector(1,1);
        if (yrsV.size() < 1)            
            yrsV.addElement(saveYrS);
        return yrsV;
    }
    
    /**
     * Each district is left-padded with zeros to three characters, so '5' becomes '005' and a
     * blank placeholder becomes '000'. Only the row equal to origDistrictS starts checked.
     */
    void createDistseltable() {        
        try {            
            Vector inscolsV = new Vector(1,1);
            Vector tmptableV = new Vector(1,1);
            
            try {setupleftP.remove(selDistTblScroll);} catch (Exception remteapanel){}
            for (int y = 0; y < districtsV.size(); y++) {                
                String tmpdS = "";
                tmpdS = districtsV.elementAt(y).toString();
                if (tmpdS == null)
                    tmpdS = "";
                tmpdS = tmpdS.trim();
                if (tmpdS.length() < 3) {
                    do{
                        tmpdS = "0"+tmpdS;
                    }  while (tmpdS.length()<3);
                }
                if (!tmpdS.equals("")) {                    
                    boolean selitBool = true;
                    if (!tmpdS.equals(origDistrictS))
                        selitBool = false;
                    inscolsV = new Vector(1,1);
                    inscolsV.addElement(new Boolean(selitBool));
                    inscolsV.addElement(tmpdS);
                    tmptableV.addElement(inscolsV);
                }
            } // for y
            createScreensDistSelTable(tmptableV);
        } catch (Exception clearScnEx) { System.out.println("in 'createdistseltable()', Exception clearScnEx is:  "+clearScnEx); }
    } // end createDistseltable
    
    /**
     * Replaces the district table the same way the main tables are rebuilt: a fresh model, table,
     * scroll pane and mouse listener each time.
     */
    void createScreensDistSelTable(Vector tablesInfoV){
        try{
            try { setupleftP.remove(selDistTblScroll); } catch (Exception scrollRmEx){}
            distselTable.removeAll();
            setupleftP.revalidate();
            setupleftP.repaint();
            
            Vector selDistHeadersV = new Vector(1,1);
            selDistHeadersV.addElement("Sel");
            selDistHeadersV.addElement("Dist");
          
            distselModel = new fastloadDistSelModel(tablesInfoV,selDistHeadersV,tablesInfoV.size(),selDistHeadersV.size());
            distselTable = new JTable(distselModel);
            distselTable.getTableHeader().setReorderingAllowed(false);
            distselTable.setCellSelectionEnabled(true);
            distselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            distselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            selDistTblScroll = new JScrollPane(distselTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            selDistTblScroll.setBackground(panelbg);
            distselTable.setPreferredScrollableViewportSize(new Dimension(100,100));
            
            // Works like a single-choice list. Clicking an unchecked row, or the only row, checks
            // it and unchecks the rest; clicking the checked row falls back to checking the user's
            // own district. Either way the school list is reloaded for the district now checked.
            distselTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try{
                        int selectedRowI = distselTable.getSelectedRow();
                        int colClickedI = distselTable.getSelectedColumn();
                        
                        if (selectedRowI > -1) {
                            
                            try { distselTable.setRowSelectionInterval(selectedRowI,selectedRowI); }catch (Exception selrowEx){}
                            String tmpS = distselTable.getValueAt(selectedRowI,0).toString();
                            if (tmpS == null)
                                tmpS = "";
                            tmpS = tmpS.trim();
                            int numrowsI = distselTable.getModel().getRowCount();
                            if (tmpS.trim().equals("false") || numrowsI == 1) {
                                distselTable.setValueAt(new Boolean(true),selectedRowI,0);
                                if (numrowsI > 1) {
                                    for (int rI = 0; rI < numrowsI; rI++) {
                                        if (rI != selectedRowI)
                                            distselTable.setValueAt(new Boolean(false),rI,0);
                                    }
                                }
                                
                                // fill the school vector for this district
                                schoolsV = getSchools();
                                if (schoolsV == null || schoolsV.size() < 1) {
                                    schoolsV = new Vector(1,1);
                                    Vector cV = new Vector(1,1);
                                    cV.addElement("");
                                    cV.addElement("");
                                    schoolsV.addElement(cV);
                                    cV = null;
                                }
                                createSchseltable();                                
                            } else {
                                // this is a click to close the checkbox - set default to selected
                                //    BUT, turn off the current selection if other than default district is selected.
                                // This is for making the default district selected if the only one for the school.
                                for (int rI = 0; rI < numrowsI; rI++) {
                                    try {
                                        String tdistS = distselTable.getModel().getValueAt(rI,1).toString();
                                        if (tdistS == null)
                                            tdistS = "";
                                        tdistS = tdistS.trim();
                                        if (tdistS.equals(origDistrictS))
                                            distselTable.setValueAt(new Boolean(true),rI,0);
                                        else
                                            distselTable.setValueAt(new Boolean(false),rI,0);
                                    } catch (Exception seldefdist){}
                                }                                
                                // fill the school vector for this district
                                schoolsV = getSchools();
                                if (schoolsV == null || schoolsV.size() < 1) {
                                    schoolsV = new Vector(1,1);
                                    Vector cV = new Vector(1,1);
                                    cV.addElement("");
                                    cV.addElement("");
                                    schoolsV.addElement(cV);
                                    cV = null;
                                }
                                createSchseltable();
                            }
                            distselTable.getSelectionModel().clearSelection();
                        }
                    }catch (Exception valChEx) {
                        valChEx.printStackTrace();
                        System.out.println("in 'mouse pressed' for distselTable, exception valChEx is:  "+valChEx.toString());
                        System.out.println("unable to toggle the tea sel column");
                    }
                }
            });
            
            // Column 0 uses the default Boolean renderer from getColumnClass, and only column 1
            // gets a tooltip renderer.
            TableColumn column = distselTable.getColumnModel().getColumn(0);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            
            column = distselTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("district number from system file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(150);
            column.setWidth(150);
            
            try { setupleftP.add(selDistTblScroll); } catch (Exception addscrollRmEx){System.out.println("in 'createScreensDistSelTable', exception addscrollRmEx is:  "+addscrollRmEx);}
            setupleftP.revalidate();
            setupleftP.repaint();
            setupleftP.setVisible(true);
            selDistTblScroll.setVisible(true);
            selDistTblScroll.setBackground(panelbg);
            distselTable.setVisible(true);
                        
        } catch (Exception allEx) {
            System.out.println("in 'createScreensDistSelTable', exception allEx is: "+allEx);
            new showDialog(getContentPane(),"Unable to show the 'TO' table",true);
        }
    }
    
    /**
     * Schools are padded to three digits like districts, but blank numbers are skipped, so the
     * blank placeholder yields an empty table. Every listed school starts checked.
     */
    void createSchseltable(){
        try {
            Vector inscolsV = new Vector(1,1);
            Vector tmptableV = new Vector(1,1);
            
            try { setuprightP.remove(selSchTblScroll); } catch (Exception remteapanel){}
            for (int y = 0; y < schoolsV.size(); y++) {
                String tmpschS = "";
                String tmpnameS = "";
                Vector colsV = (Vector)schoolsV.elementAt(y);
                tmpschS = colsV.elementAt(0).toString();
                tmpnameS = colsV.elementAt(1).toString();
                colsV = null;
                if (tmpschS == null)
                    tmpschS = "";
                tmpschS = tmpschS.trim();
                if (tmpnameS == null)
                    tmpnameS = "";
                tmpnameS = tmpnameS.trim();
                if (!tmpschS.equals("") && tmpschS.length() < 3) {
                    do{
                        tmpschS = "0"+tmpschS;
                    } while (tmpschS.length() < 3);
                }
                if (!tmpschS.equals("")) {
                    inscolsV = new Vector(1,1);
                    inscolsV.addElement(new Boolean(true));
                    inscolsV.addElement(tmpschS);
                    inscolsV.addElement(tmpnameS);
                    tmptableV.addElement(inscolsV);
                }
            }
            createScreensSchSelTable(tmptableV);
        }catch (Exception clearScnEx) { System.out.println("in 'createSchseltable()', Exception clearScnEx is:  "+clearScnEx); }
    } // end createSchseltable
    
    
    /**
     * Rebuilds the school table with a fresh model, table, scroll pane and listener. A click
     * toggles that school's check, and a null cell only prints a note.
     */
    void createScreensSchSelTable(Vector tablesInfoV) {
        try {
            try { setuprightP.remove(selSchTblScroll); } catch (Exception scrollRmEx){}
            schselTable.removeAll();
            setuprightP.revalidate();
            setuprightP.repaint();
            
            Vector selSchHeadersV = new Vector(1,1);
            selSchHeadersV.addElement("Sel");
            selSchHeadersV.addElement("Sch");
            selSchHeadersV.addElement("Name");
            
            schselModel = new fastloadSchSelModel(tablesInfoV,selSchHeadersV,tablesInfoV.size(),selSchHeadersV.size());
            schselTable = new JTable(schselModel);
            schselTable.getTableHeader().setReorderingAllowed(false);
            schselTable.setCellSelectionEnabled(true);
            schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            selSchTblScroll = new JScrollPane(schselTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            selSchTblScroll.setBackground(panelbg);
            schselTable.setPreferredScrollableViewportSize(new Dimension(95,100));
            
            schselTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try{
                        int rowCount = schselTable.getRowCount();
                        int selectedRowI = schselTable.getSelectedRow();
                        int colClickedI = schselTable.getSelectedColumn();
                        
                        if (selectedRowI > -1) {
                            
                            try { schselTable.setRowSelectionInterval(selectedRowI,selectedRowI); }catch (Exception selrowEx){}
                            
                            Object tmpObj = null;
                            tmpObj = schselTable.getValueAt(selectedRowI,0);
                            String tmpS = "";
                            if (tmpObj != null) {
                                tmpS = tmpObj.toString();
                                if (tmpS.trim().equals("false"))
                                    schselTable.setValueAt(new Boolean(true),selectedRowI,0);
                                else
                                    schselTable.setValueAt(new Boolean(false),selectedRowI,0);
                                schselTable.getSelectionModel().clearSelection();
                                int selectedRowCount = 0;
                                for (int i = 0; i < rowCount; i++) {
                                    tmpObj = schselTable.getValueAt(i, 0);
                                    tmpS = "";
                                    tmpS = tmpObj.toString();
                                    if (tmpS.trim().equals("true"))
                                        selectedRowCount++;
                                }
                            } else
                                System.out.println("tmpObj was null when selected in schselTable mouse listener");
                        }
                    }catch (Exception valChEx) {
                        System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  "+valChEx);
                        System.out.println("unable to toggle the tea sel column");
                    }
                }
            });
            
            TableColumn column = schselTable.getColumnModel().getColumn(0);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(20);
            column.setWidth(20);
            
            column = schselTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("school number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(30);
            column.setWidth(30);
            
            column = schselTable.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("school name from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(500);
            column.setPreferredWidth(268);
            column.setWidth(275);
            
            try { setuprightP.add(selSchTblScroll); } catch (Exception addscrollRmEx){System.out.println("in 'createScreensSchSelTable', exception addscrollRmEx is:  "+addscrollRmEx);}
            setuprightP.revalidate();
            setuprightP.repaint();
            setuprightP.setVisible(true);
            
            selSchTblScroll.setVisible(true);
            selSchTblScroll.setBackground(panelbg);
            schselTable.setVisible(true);
            
        } catch (Exception allEx) {
            System.out.println("in 'createScreensSchSelTable', exception allEx is: "+allEx);
            new showDialog(getContentPane(),"Unable to show the 'TO' table",true);
        }
    }
    
    /**
     * Sends one job to the default print service in portrait format, with no print dialog;
     * exceptions are only printed.
     */
    public void print() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.PORTRAIT);
        printJob.setPrintable(this, format);
        try {
            printJob.print();
        } catch(Exception ex){ ex.printStackTrace(); } 
    }
    
    /**
     * Reports one page per job: page index 0 draws, and any higher index ends the job. The clip of
     * 588x754 at 42,36 matches the margins drawShapes uses.
     */
    public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
        if ( pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }
        g.setClip(42, 36, 588, 754);
        // Double buffering is a RepaintManager setting; it is switched off only while drawing and
        // back on afterwards.
        disableDoubleBuffering(this);
        drawShapes((Graphics2D) g);
        enableDoubleBuffering(this);
        return Printable.PAGE_EXISTS;
    }
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }
    
    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }
    
    /**
     * Hides and nulls the frame's components and state inside one try, so the first exception,
     * such as a field that is already null, stops every later step.
     */
    void closeall(){
        try {
            checkChangeTo.setVisible(false);
            checkChangeTo = null;
            checkChangeObjfunction.setVisible(false);
            checkChangeObjfunction = null;
            try {
                myThread.interrupt();
                myThread = null;
            } catch (Exception removmythread){}
            try {pbar.setVisible(false); pbar = null;} catch (Exception pbarerror){}
            try {
                processDialog.setVisible(false);
                processDialog.dispose();
                processDialog = null;
                processPanel.setVisible(false);
                processPanel = null;
                processPanel2.setVisible(false);
                processPanel2 = null;
                processLabel.setVisible(false);
                processLabel = null;
            } catch (Exception closeprogress){}
            
            try {teasRS = null; } catch (Exception closeteasrs) {}
            try {
                gradeFromC.setVisible(false);
                gradeFromC = null;
                gradeToC.setVisible(false);
                gradeToC = null;
            } catch (Exception closegdcombos) {}
            gradeFrom = null;
            gradeTo = null;
            
            
            setupPanel.setVisible(false);
            setupPanel = null;
            setupleftP.setVisible(false);
            setupleftP = null;
            setuprightP.setVisible(false);
            setuprightP = null;
            indistlistS = null;
            inschlistS = null;
            distselTable = null;
            schselTable = null;
            schselModel = null;
            distselModel = null;
            setupDial.setVisible(false);
            setupDial.dispose();
            setupDial = null;
            splitPane.setVisible(false);
            splitPane = null;
            mschedloadM = null;
            objfuncloadM = null;
            leftTableSP = null;
            rightTableSP = null;
            selSchTblScroll = null;
            selDistTblScroll = null;
            leftTablePanel.setVisible(false);
            leftTablePanel = null;
            rightTablePanel.setVisible(false);
            rightTablePanel = null;
            schoolsV = null;
            districtsV = null;
            setupfilenameS = null;
            mschedTable.setVisible(false);
            mschedTable = null;
            objfuncTable.setVisible(false);
            objfuncTable = null;
            schoolNumberS = null;
            schoolYearS = null;
            schoolDistrictS = null;
            origSchoolS = null;
            origDistrictS = null;
            saveYrS = null;
            userYrS = null;
            schoolNameS = null;
            teacherLabel.setVisible(false);
            teacherLabel = null;
            myTblHeadersV = null;
            myobjfuncTblHeadersV = null;
            Permit = null;
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            mainsetupPanel.setVisible(false);
            mainsetupPanel = null;
            fastobjtableSorter = null;
        } catch (Exception closeall) {
            System.out.println("in method 'closeall()', exception closeall is:  "+closeall);
        }
    }    
    /**
     * Holds obj and func joined into one string per matching record, so obj 'A1' and func 'B2'
     * give 'A1B2'. MultiRenderer compares each OBJFUN code against this list.
     */
    private Vector teacherObjFuncV = new Vector(1,1);
    
    /**
     * Prepared by selshowteas and bound again by setObjFuncTableCellColors on each use.
     */
    private PreparedStatement teaVPS = null;
    private MultiRenderer objfuncRenderer = new MultiRenderer();
    
    /**
     * Looks up the codes already recorded for the selected left-table row, then re-applies the
     * shared renderer so matching codes on the right turn yellow. The row is read from the model
     * at fixed indexes 1, 2, 3, 6 and 7, which must match the header order.
     */
    public void setObjFuncTableCellColors() {
        int selectedRowI = mschedTable.getSelectedRow();
        int colClickedI = mschedTable.getSelectedColumn();
        Object tmpObj = null;
        String regrade =""; String recourse = ""; String reteacher = ""; String redistrict = ""; String reschool = "";
        
        tmpObj = mschedTable.getModel().getValueAt(selectedRowI, 1); // grade
        if (tmpObj != null) {
            regrade = tmpObj.toString();
        }
        tmpObj = null;
        tmpObj = mschedTable.getModel().getValueAt(selectedRowI, 2); // course
        if (tmpObj != null) {
            recourse = tmpObj.toString();
        }
        tmpObj = null;
        tmpObj = mschedTable.getModel().getValueAt(selectedRowI, 3); // teacher
        if (tmpObj != null) {
            reteacher = tmpObj.toString();
        }
        tmpObj = null;
        tmpObj = mschedTable.getModel().getValueAt(selectedRowI, 6); // district
        if (tmpObj != null) {
            redistrict = tmpObj.toString();
        }
        tmpObj = null;
        tmpObj = mschedTable.getModel().getValueAt(selectedRowI, 7); // school
        if (tmpObj != null) {
            reschool = tmpObj.toString();
        }       
     
        try { 
            teaVPS.setString(1, regrade);
            teaVPS.setString(2, recourse);
            teaVPS.setString(3, reteacher);
            teaVPS.setString(4, redistrict);
            teaVPS.setString(5, reschool);
            ResultSet teaVRS = teaVPS.executeQuery();
            teacherObjFuncV = new Vector(1,1);
            // teacherObjFuncV is replaced before it is filled, so codes from the previous row
            // never mix in.
            while (teaVRS.next()) {
                teacherObjFuncV.add(teaVRS.getString("obj") + teaVRS.getString("func"));
            }
        } catch (Exception teaVRSexc) {
            new showDialog(thisFrame.getContentPane(), "Problem building vector of teacher's object/function codes.\n\nERROR:\n\n" + teaVRSexc, true);
        }
        
        // set the colors on the updatable rows
        try {
            int columns = objfuncTable.getColumnCount();
            for (int i = 0; i < columns; i++) {
                TableColumn column = objfuncTable.getColumnModel().getColumn(i);
                column.setCellRenderer(objfuncRenderer);
            }
            rightTableSP.repaint();
        } catch (Exception setrend) { setrend.printStackTrace(); }
    }
    
    /**
     * Shades a whole code-table row yellow when its column-0 code is in teacherObjFuncV, and white
     * otherwise; null values render as blank text.
     */
    public class MultiRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            
            if (teacherObjFuncV.contains(objfuncTable.getValueAt(row, 0).toString().trim())) {
                setBackground(Color.yellow);
            } else {
                setBackground(Color.white);
            }
            String text = (value == null) ? "" : value.toString();
            return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
        }
    }
    
    /**
     * Holds the left table rows as the given vector of row vectors. The row and column counts are
     * fixed at construction.
     */
    class mschedFLoadSelModel extends AbstractTableModel {
        public mschedFLoadSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        
        // needs at least these methods
        public boolean isCellEditable(int row, int col) {
            // No cell is editable in place; check changes come only from the mouse listeners
            // calling setValueAt.
            return false;
        }
        public int getRowCount() {
            return numRowsI;
        }
        
        public int getColumnCount() {
            return numColsI;
        }
        
        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }
        
        /**
         * Column 0 always ends up Boolean: the text 'true' gives true, and anything else,
         * including null, gives false. Other columns store the trimmed text. The row vector is
         * changed in place, and one cell update is fired.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try{
                
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null)
                    tmpS = tmpObj.toString();
                else
                    tmpS = "";
                if (tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();
                
                if (myColI == 0) {
                    if (!tmpS.equals("true"))
                        tmpS = "false";
                    
                    if (tmpS.equals("false"))
                        tmpObj = new Boolean(false);
                    else
                        tmpObj = new Boolean(true);
                } else
                    tmpObj = tmpS;
                
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj,myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    fireTableCellUpdated(myRowI, myColI);
                } catch(Exception e){
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
                }
            } catch (Exception setValueEx) {System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);}
        }
        
        /**
         * Returning Boolean for column 0 makes JTable draw a checkbox there.
         */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0)
                returnClass = Boolean.class;
            
            return returnClass;
        }
        public String getColumnName(int col) {
            String colName = (String)h.get(col);
            if (colName == null)
                colName = "";
            colName = colName.trim();
            return colName;
        }
        
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    }
    
    class objfuncFLoadSelModel extends AbstractTableModel {
        public objfuncFLoadSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        
        // needs at least these methods
        public boolean isCellEditable(int row, int col) {
            return false;
        }
        public int getRowCount() {
            return numRowsI;
        }
        
        public int getColumnCount() {
            return numColsI;
        }
        
        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }
        
        /**
         * Unlike the other models, this replaces the whole row with the given Vector and ignores
         * the column. A value that is not a Vector throws ClassCastException, which is caught and
         * printed.
         */
        public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
            try{
                Vector myRowV = new Vector(1,1);
                myRowV = (Vector)myRowVectorV;
                obj.setElementAt(myRowV, myRowI);
                try {
                    fireTableRowsUpdated(myRowI, myRowI);
                } catch(Exception e){
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'scFastLoadObjFunct'. Unable to change table");
                }
            } catch (Exception setValueEx) {System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  "+setValueEx);}
        }
        
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            return returnClass;
        }
        
        public String getColumnName(int col) {
            String colName = (String)h.get(col);
            if (MiscFunctions.isEmptyOrNull(colName))
                colName = "";
            return colName;
        }
        
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    }
    
    /**
     * Model for the district picker. Rows are [Boolean, district], and setValueAt normalizes
     * column 0 to Boolean as the left model does.
     */
    class fastloadDistSelModel extends AbstractTableModel {
        public fastloadDistSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        
        // needs at least these methods
        public boolean isCellEditable(int row, int col) {
            return false;
        }
        public int getRowCount() {
            return numRowsI;
        }
        
        public int getColumnCount() {
            return numColsI;
        }
        
        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }
        
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try{
                
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null)
                    tmpS = tmpObj.toString();
                else
                    tmpS = "";
                if (tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();
                
                if (myColI == 0) {
                    if (!tmpS.equals("true"))
                        tmpS = "false";
                    
                    if (tmpS.equals("false"))
                        tmpObj = new Boolean(false);
                    else
                        tmpObj = new Boolean(true);
                } else
                    tmpObj = tmpS;
                
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj,myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    fireTableCellUpdated(myRowI, myColI);
                } catch(Exception e){
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of 'atMonthlyReport'. Unable to change table");
                }
            } catch (Exception setValueEx) {System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);}
        }
        
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0)
                returnClass = Boolean.class;
            
            return returnClass;
        }
        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        
        int numRowsI;
        int numColsI;
    }
    
    /**
     * Model for the school picker. Rows are [Boolean, number, name], with the same Boolean
     * handling in column 0.
     */
    class fastloadSchSelModel extends AbstractTableModel {
        public fastloadSchSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        
        // needs at least these methods
        public boolean isCellEditable(int row, int col) {
            return false;
        }
        public int getRowCount() {
            return numRowsI;
        }
        
        public int getColumnCount() {
            return numColsI;
        }
        
        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }
        
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try{
                
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null)
                    tmpS = tmpObj.toString();
                else
                    tmpS = "";
                if (tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();
                
                if (myColI == 0) {
                    if (!tmpS.equals("true"))
                        tmpS = "false";
                    
                    if (tmpS.equals("false"))
                        tmpObj = new Boolean(false);
                    else
                        tmpObj = new Boolean(true);
                } else
                    tmpObj = tmpS;
                
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj,myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    fireTableCellUpdated(myRowI, myColI);
                } catch(Exception e){
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of 'atMonthlyReport'. Unable to change table");
                }
            } catch (Exception setValueEx) {System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);}
        }
        
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0)
                returnClass = Boolean.class;
            
            return returnClass;
        }
        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        
        int numRowsI;
        int numColsI;
    }
    
    /**
     * Grades 9 through 12 are handled as a block: any of them writes the code to 09, 10, 11 and 12
     * in turn, so a row of grade '11' updates all four, while other grades update once. A
     * non-numeric grade throws from parseInt, and the calling mouse listener catches it.
     */
    void assigncodes(String incodeS, String gradeS, String courseS, String teaS, String classpdS, boolean extrapBool, String indistS, String inschS) {
        
        int gradeS_ = Integer.parseInt(gradeS);
        boolean gradeS9_12 = false;
        if (gradeS_ >= 9 && gradeS_ <= 12) {
            gradeS_ = 9;
            gradeS = "09";
            gradeS9_12 = true;
        }
        
        if (gradeS_ == 9) {
            do {                
                assignCodes(incodeS, gradeS, courseS, teaS, classpdS, extrapBool, indistS, inschS);
                gradeS_ = gradeS_ + 1;
                gradeS = Integer.toString(gradeS_);
                if (gradeS.equals("9"))
                    gradeS = "09";
            } while (gradeS_ <= 12); 
        } else {
            assignCodes(incodeS, gradeS, courseS, teaS, classpdS, extrapBool, indistS, inschS);
        }
        
    } // end assigncodes method
    
    /**
     * Builds and runs one update of reobjfunct for the year. With extrapBool it matches course and
     * grade within the setup's district and school lists; otherwise it matches course, grade,
     * district, school and teacher. Errors are only printed, so callers cannot tell whether any
     * rows changed.
     */
    void assignCodes(String incodeS, String gradeS, String courseS, String teaS, String classpdS, boolean extrapBool, String indistS, String inschS) {
        try{
            PreparedStatement ps = null;
            // The code is passed through mutil.trimData with 8 before it is bound.
            incodeS = mutil.trimData(incodeS,8);
            String upS = "update resource set reobjfunct = ? where reyear = ? ";
            if (extrapBool)
                upS = upS + "and recourse = ? and regrade = ? and redistrict in ("+indistlistS+") and reschool in ("+inschlistS+") ";
            else
                upS = upS + "and recourse = ? and regrade = ? and redistrict = ? and reschool = ? and reteacher = ? ";
            
            ps = dl.prepareStatement(upS,false);
            ps.setString(1, incodeS);
            ps.setString(2, userYrS);
            // The binding order follows the '?' marks: code and year, then course, grade,
            // district, school and teacher. The extrapolating form has only course and grade after
            // the year.
            if (!extrapBool) {
                ps.setString(3, courseS);
                ps.setString(4, gradeS);
                ps.setString(5, indistS);
                ps.setString(6, inschS);
                ps.setString(7, teaS);
            } else {
                ps.setString(3, courseS);
                ps.setString(4, gradeS);
            }
            ps.executeUpdate();
            
        } catch (Exception assigncodesall) {System.out.println("in method 'assigncodes', exception assigncodesall is:  "+assigncodesall);}
    } //end assignCodes method
    
    
    
    /**
     * Starts the print thread before showing the modal wait dialog, because setVisible blocks this
     * caller until the dialog closes. Cancel and window close only null cancelThread, and the
     * thread checks for that between cells.
     */
    void FullPrintJob(){
        try {
            try{cancelThread = null;} catch (Exception stopoldthex){}
            cancelThread = new CancellingThread();
            cancelThread.start();
        } catch (Exception exc) {
            System.out.println("inside of 'FullPrintJob', exception exc is:  "+exc);
            System.out.println("was printing main screen");
        }
        
        cancelDialog = new JDialog();
        cancelDialog.setTitle("Currently Processing Printing... Please Wait");
        JLabel waitLabel = new JLabel("Please Wait While Print Job Prints");
        UIButton cancelButton = new UIButton("Cancel Print Job");
        cancelButton.setToolTipText("Click to cancel printing");
        
        Container tempPane = cancelDialog.getContentPane();
        tempPane.setLayout(new GridLayout(2,1));
        tempPane.setBackground(panelbg);
        tempPane.add(waitLabel);
        
        JPanel buttonPnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttonPnl.setBackground(panelbg);
        buttonPnl.add(cancelButton);
        tempPane.add(buttonPnl);
        
        cancelDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                try{cancelThread = null;} catch (Exception stopprintex) {System.out.println("exception stopprintex is:  "+stopprintex);}
            }
        });
        
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                try{cancelThread = null;} catch (Exception stopprintex2) {System.out.println("exception stopprintex2 is:  "+stopprintex2);}
            }
        });
        
        cancelDialog.setModal(true);
        cancelDialog.setBounds(1,260,350,100);
        cancelDialog.setVisible(true);
        cancelDialog.toFront();
    } // end FullPrintJob method
    
    /**
     * Copies each left-table row into the static arrays at fixed widths (GD 2, COURSE 16, TEACHER
     * 15, CP 2, CODES 7, DIST 4, SCH 3), sending a page after every 64 rows and a last page at the
     * end. With 150 rows, pages start at rows 0 and 64 inside the loop, and the final call draws
     * from row 128.
     */
    class CancellingThread extends Thread {
        public void run(){
            int currRowToPrintI = 0;
            int max = 0;
            int z = 0;
            int k = -1;
            String colName = "";
            int size = 0;
            int rowCount = mschedTable.getRowCount();
            int colCount = mschedTable.getColumnCount();
            int row = 0;
            int col = 0;
            int resultlen = 0;
            gd = new String[rowCount];
            course = new String[rowCount];
            teacher = new String[rowCount];
            cp = new String[rowCount];
            codes = new String[rowCount];
            dists = new String[rowCount];
            schs = new String[rowCount];
            String teaNameS = "";
            String lastteaS = "";
            String lastcpS = "";
            String lastcourseS  = "";
            String lastgdS  = "";
            String lastcodesS  = "";
            
            boolean pgbreakBool = false;
            for ( int part = 0; part < rowCount; part++ ) {
                // cancelThread is nulled by the wait dialog's Cancel or close; this check between
                // rows and cells then stops the copy before any further page is sent.
                if (cancelThread == null) {
                    return; // don't do anything else
                }
                // Starts at column 1, so the SEL checkbox is never printed; each column is
                // recognized by its header name.
                for ( col =1; col < mschedTable.getColumnCount(); col++){
                    if (cancelThread == null) {
                        return; // don't do anything else
                    }
                    colName = mschedTable.getColumnName(col);
                    if (colName == null)
                        colName = "";
                    colName = colName.trim();
                    
                    if (colName.equals("GD")) {
                        String gradeS = "";
                        if (mschedTable.getValueAt(part,col) != null) {
                            // Values are read through the table view, so the printout follows the
                            // current on-screen sort.
                            gradeS = (String)mschedTable.getValueAt(part,col);
                            gradeS = gradeS.trim();
                        }
                        else
                            gradeS = "";
                        gradeS = fixFieldLen(gradeS,2,true);
                        gd[part] = gradeS;
                        lastgdS = gradeS;
                        
                    } else if (colName.equals("COURSE")) {
                        String courseS = "";
                        if (mschedTable.getValueAt(part,col) != null) {
                            courseS = (String)mschedTable.getValueAt(part,col);
                            courseS = courseS.trim();
                        }
                        else
                            courseS = "";
                        courseS = fixFieldLen(courseS,16,true);
                        course[part] = courseS;
                        lastcourseS = courseS;
                        
                    } else if (colName.equals("TEACHER")) {
                        if (mschedTable.getValueAt(part,col) != null) {
                            teaNameS = (String)mschedTable.getValueAt(part,col);
                            teaNameS = teaNameS.trim();
                        }
                        else
                            teaNameS = "";
                        teaNameS = fixFieldLen(teaNameS,15,true);
                        teacher[part] = teaNameS;
                        lastteaS = teaNameS;
                        
                    } else if (colName.equals("CP")) {
                        String cpS = "";
                        if (mschedTable.getValueAt(part,col) != null) {
                            cpS = (String)mschedTable.getValueAt(part,col);
                            cpS = cpS.trim();
                        }
                        else
                            cpS = "";
                        cpS = fixFieldLen(cpS,2,true);
                        cp[part] = cpS;
                        lastcpS = cpS;
                        
                    } else if (colName.equals("CODES")) {
                        String codesS = "";
                        if (mschedTable.getValueAt(part,col) != null) {
                            codesS = (String)mschedTable.getValueAt(part,col);
                            codesS = codesS.trim();
                        }
                        else
                            codesS = "";
                        
                        codesS = fixFieldLen(codesS,7,true);
                        codes[part] = codesS;
                        lastcodesS = codesS;
                        
                    } else if (colName.equals("DIST") || colName.equals("SCH")) {
                        String dsS = "";
                        if (mschedTable.getValueAt(part,col) != null) {
                            dsS = (String)mschedTable.getValueAt(part,col);
                            dsS = dsS.trim();
                        }
                        else
                            dsS = "";
                        
                        if (colName.equals("DIST")) {
                            // When the district changes, the header keeps the previous district
                            // for the page in progress; on the very first row, where lastdistS is
                            // 'x1', it takes the new value. The site below works the same way.
                            if (!dsS.trim().equals(lastdistS)) {
                                if (!lastdistS.equals("x1"))
                                    prtdistS = lastdistS;
                                else
                                    prtdistS = dsS;
                                lastdistS = dsS.trim();
                            }
                            dsS = fixFieldLen(dsS,4,true);
                            dists[part] = dsS;
                        } else {
                            if (!dsS.trim().equals(lastschS)) {
                                if (!lastschS.equals("x1"))
                                    prtschS = lastschS;
                                else
                                    prtschS = dsS;
                                lastschS = dsS.trim();
                            }
                            dsS = fixFieldLen(dsS,3,true);
                            schs[part] = dsS;
                        }
                        
                    } 
                }
                // After every 64th row, print() sends a page starting at lastRowPrintedI, which
                // then moves to the next unprinted row. After row 63, for example, rows 0 to 63
                // print and lastRowPrintedI becomes 64.
                currRowToPrintI++;
                if (currRowToPrintI > (maxRowPrintI - 1) || pgbreakBool) {
                    if (pgbreakBool) {
                        // set this row so it does not print
                        try {
                            gd[part] = "do not print";
                            course[part] = "";
                            teacher[part] = "";
                            cp[part] = "";
                            codes[part] = "";
                            dists[part] = "";
                            schs[part] = "";
                        } catch (Exception removelastex) {System.out.println("exception removelastex is:  "+removelastex);}
                    }
                    currRowToPrintI = 0;
                    PageCount = PageCount + 1;
                    if (lastRowPrintedI < 0)
                        lastRowPrintedI = 0;
                    // reset the prt fields here, AFTER they are used in a print statement
                    print();
                    
                    // After a page, the header fields take the last district and site seen, so the
                    // next page starts labelled with them.
                    prtdistS = lastdistS;
                    prtschS = lastschS;
                    
                    // now advance the current row by 1
                    lastRowPrintedI = part + 1;
                    if (pgbreakBool) {
                        PageCount = 0;
                        pgbreakBool = false;
                        // set this row back to what it was and set pgbreak to false
                        
                        gd[part] = lastgdS;
                        course[part] = lastcourseS;
                        teacher[part] = lastteaS;
                        cp[part] = lastcpS;
                        codes[part] = lastcodesS;
                        dists[part] = lastdistS;
                        schs[part] = lastschS;
                        lastRowPrintedI = part;
                    }
                }
            }
            
            try {
                
                // The final page is always sent, drawing from lastRowPrintedI; a value of -1, when
                // no page was sent earlier, becomes 0.
                PageCount = PageCount + 1;
                    prtdistS = lastdistS;
                    prtschS = lastschS;
                    if (lastRowPrintedI < 0)
                        lastRowPrintedI += 1;
                    print();
            } catch (Exception printLastEx) {
                System.out.println("exception printLastEx is:  "+printLastEx);
                System.out.println("was unable to print remaining sections");
            }
            // Disposing the wait dialog here lets the modal setVisible call in FullPrintJob
            // return.
            cancelDialog.dispose();
        }
    }
    
    
    // start form printing
    public void drawShapes(Graphics2D g2) {
        // Draws one page at fixed points: the header line at y 52, page number and version at 62,
        // column titles at 77, a rule at 82, then rows from 92 every 10 points, and the legend at
        // 737, 745 and 753.
        int x = 42;
        int widthI = 588;
        int heightI = 754;
        int y = 52;
        
        // district and site in the upper left of the header
        if (prtdistS == null)
             prtdistS = "";
        prtdistS = prtdistS.trim();
        
        if (prtschS == null)
            prtschS = "";
        prtschS = prtschS.trim();
        
        g2.setFont(new Font("Courier", Font.BOLD, 7));
        g2.drawString("Dist: "+prtdistS+"  Site: "+prtschS,x,y);
               
        // page title
        Font h1f = new Font("Courier", Font.BOLD, 8);
        FontMetrics h1fm = g2.getFontMetrics(h1f);
        g2.setFont(h1f);
        
        // The title is centred with getCenter, using its width in the 8-point font.
        String titleS = "FAST LOAD OBJECT FUNCTION LISTING FOR YEAR: "+userYrS;
        int headwidthI =  h1fm.stringWidth(titleS);
        int pos = getCenter(headwidthI,x,widthI);
       
        g2.drawString(titleS, pos, y);
               
        // time and date  -- timestamp
        String repdate = null;
        SimpleDateFormat dateform;
        SimpleDateFormat timeform;
        dateform = new SimpleDateFormat();
        timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm ";
        String currtime = null;
        String currdate = null;
        // The timestamp is taken 3 seconds after the current time and formatted as MM/dd/yyyy and
        // hh:mm, a 12-hour clock without AM or PM.
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        if (currdate == null)
            currdate = "";
        currdate = currdate.trim();
        if (currtime == null)
            currtime = "";
        currtime = currtime.trim();
        repdate = currdate+" "+currtime;
        
        Font time1f = new Font("Courier", Font.BOLD, 7);
        FontMetrics time1fm = g2.getFontMetrics(time1f);
        g2.setFont(time1f);
        
        int timwidthI =  h1fm.stringWidth(repdate);
        // Right-aligns the timestamp: its left edge is 588 minus its width in the 8-point title
        // font, plus 10.
        g2.drawString(repdate,widthI - timwidthI + 10, y);
        
        // process info and Page count
        y += 10;
        g2.setFont(new Font("Courier", Font.BOLD, 7));
        String Page = "Page:  "+PageCount;
        Color fg3D = Color.lightGray;
        g2.setPaint(Color.black);
        g2.drawString(Page,x,y);
        g2.setFont(new Font("Courier", Font.BOLD, 6));
        String progS = "scFastLoadObjFunct "+getVersion();
        // The program line is placed by subtracting its character count, not its pixel width, and
        // a further 92 from 588.
        g2.drawString(progS, widthI - progS.length() - 92, y);
        
        // start header for data fields
        String Space = " ";
        String gdheadS = "GD";
        String courseheadS = "COURSE";
        String Teacher = "TEACHER";
        String cpheadS = "CP";
        String codeheadS = "CODES";
        String distheadS = "DIS";
        String schheadS = "SCH";
        y += 15;        
        g2.setFont(new Font("Courier", Font.BOLD, 7));
        // The header x offsets from 42 match the row offsets below: 0, 20, 90, 160, 180, 250 and
        // 290.
        try { g2.drawString(gdheadS,x,y); } catch (Exception aioobe) {}
        try { g2.drawString(courseheadS,x + 20,y); } catch (Exception aioobe) {}
        try { g2.drawString(Teacher,x + 90,y); } catch (Exception aioobe) {}
        try { g2.drawString(cpheadS,x + 160,y); } catch (Exception aioobe) {}
        try { g2.drawString(codeheadS,x + 180,y); } catch (Exception aioobe) {}
        try { g2.drawString(distheadS,x + 250,y); } catch (Exception aioobe) {}
        try { g2.drawString(schheadS,x + 290,y); } catch (Exception aioobe) {}
        // create line under header
        y += 5;
        g2.drawLine(x, y, widthI + 5, y);
        
        y += 10;
        Color greenboxCol = scUtility.lightGreen2;
        int colcntrI = 0;
        // Draws up to 64 rows starting at lastRowPrintedI. Indexes past the end of the arrays
        // throw and are caught, so a short last page simply ends. Every other row, starting with
        // the first, gets a pale green bar 308 wide behind it.
        for ( int currentSectIndexI = lastRowPrintedI; currentSectIndexI < lastRowPrintedI + maxRowPrintI; currentSectIndexI++ ) {
            
            try {
                if (colcntrI == 0) {
                    colcntrI++;
                    // A grade of 'do not print' marks a row to skip; it leaves a blank line and no
                    // bar.
                    if (!gd[currentSectIndexI].equals("do not print")) {
                        g2.setColor(greenboxCol);
                        g2.fillRect(x, y - 5, 308, 6);
                    }
                } else
                    colcntrI = 0;
                
                g2.setPaint(Color.black);
                
                if (!gd[currentSectIndexI].equals("do not print")) {
                    try { g2.drawString(gd[currentSectIndexI],x,y); } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (NullPointerException npe) {}
                    try { g2.drawString(course[currentSectIndexI],x + 20,y); } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (NullPointerException npe) {}
                    try { g2.drawString(teacher[currentSectIndexI],x + 90,y); } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (NullPointerException npe) {}
                    try { g2.drawString(cp[currentSectIndexI],x + 160,y); } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (NullPointerException npe) {}
                    try { g2.drawString(codes[currentSectIndexI],x + 180,y); } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (NullPointerException npe) {}
                    try { g2.drawString(dists[currentSectIndexI],x + 250,y); } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (NullPointerException npe) {}
                    try { g2.drawString(schs[currentSectIndexI],x + 290,y); } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (NullPointerException npe) {}
                }
            } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (NullPointerException npe) {}
            y += 10;
        } 
        // legend at bottom of paper
        g2.setFont(new Font("Courier", Font.BOLD, 5));        
        // The legend repeats the setup that was used: the year, the grade range, and the school
        // and district lists exactly as they were pasted into the SQL.
        String botln1S = "Report by Acme Schoolware - Software that Empowers Educators  Setup:  Year: "+userYrS+"  Grade Range:  "+gradeFrom+" to "+gradeTo;
        String botln2S = "Schools:  "+inschlistS;
        String botln3S = "Districts:  "+indistlistS;
        g2.drawString(botln1S,x,737);
        g2.drawString(botln2S,x,745);
        g2.drawString(botln3S,x,753);
    }
    
    /**
     * Returns half the space left beside the text. With width 588, margin 42 and text 200 wide,
     * (588 + 42 - 200) / 2 = 215, using integer division.
     */
    int getCenter(int textWidth, int lMargin, int width) {
        int space = width + lMargin - textWidth;
        return (space / 2);
    } //end getCenter method
    
    /**
     * Stops the Runnable thread and closes PrintingDialog; that dialog must already exist, or
     * dispose throws.
     */
    void cancelB_actionPerformed(ActionEvent e) {
        stop();
        PrintingDialog.dispose();
    }
    
    /**
     * Creates a thread only when none is held, so repeated calls do not start a second one until
     * stop() clears t.
     */
    public void start() {
        if ( t == null ) {
            t = new Thread(this);
            t.start();
        }
    }
    
    /**
     * Only drops the reference and clears printerBusy; the thread itself is not interrupted.
     */
    public void stop() {
        if ( t != null ) {
            t = null;
            printerBusy = false;
        }
    }
    
    // END FORM PRINTING METHODS AREA
    
    String fixFieldLen(String valS, int lenI, boolean rightappendBool) {
        // Pads with spaces on the right, or on the left when rightappendBool is false, or cuts to
        // lenI. ('7', 2, true) gives '7 ', ('7', 2, false) gives ' 7', and a 20-character course
        // cut to 16 keeps its first 16 characters. Null or blank gives lenI spaces.
        String returnStrS = "";
        if (valS == null)
            valS = "";
        valS = valS.trim();
        try {
            returnStrS = valS;
            if (returnStrS.length() != lenI) {
                
                if (returnStrS.length() < lenI) {
                    if (rightappendBool) {
                        do {
                            returnStrS = returnStrS + " ";
                        } while (returnStrS.length() < lenI);
                    } else {
                        do {
                            returnStrS = " "+returnStrS;
                        } while (returnStrS.length() < lenI);
                    }
                } else {
                    try {
                        returnStrS = returnStrS.substring(0,lenI);
                    } catch (Exception extValEx) {
                        System.out.println("in 'fixFieldLen', exception extValEx is:  "+extValEx);
                        System.out.println("valS was:  "+valS+", lenI was:  "+lenI);
                        returnStrS = "";
                        do {
                            returnStrS = returnStrS + " ";
                        } while (returnStrS.length() < lenI);
                    }
                }
            }
        } catch (Exception fixLenEx) {
            System.out.println("in 'fixFieldLen', exception fixLenEx is:  "+fixLenEx);
            do {
                returnStrS = returnStrS + " ";
            } while (returnStrS.length() < lenI);
        }
        return returnStrS;
    } // end fix field len
    
    
    public void ErrorBox(String str) {
        // Only writes the message to standard output.
        System.out.println(str);
    }
    
    /**
     * Registers this frame on the audit's observable before starting the audit, so update() can
     * refresh the left table. The audit gets the accepted setup's lists, year and grade range,
     * plus the code rows and their headers.
     */
    public void auditobjfunc() {
        auditMasterSchedule myAuditMasterSchedule = new auditMasterSchedule();
        myAuditMasterSchedule.observable().addObserver(this);
        myAuditMasterSchedule.auditTeaObjFunc(master, indistlistS, inschlistS, userYrS, gradeFrom, gradeTo, objFuncV, myobjfuncTblHeadersV);
    }

    // update() from Observer interface
    public void update(Observable observable, Object counter) {
        // Ignores both arguments and runs getTeas again. It rebuilds the left table from the fresh
        // rows, or blanks it with a message when none come back.
        try {
            teasRS = null;
            teasRS = getTeas();
            if (teasRS != null && teasRS.first()) {
                Vector tmpV = new Vector(1,1);
                tmpV = createTeasVector(teasRS,thisPane,false);
                if (tmpV != null) {
                    if (tmpV.size() > 0)
                        createmschedScreensTable(tmpV);
                    else {
                        createBlankmschedTable();
                        new showDialog(thisPane,"No master schedule records found to refresh the screen.\n",true);
                    }
                } else {
                    createBlankmschedTable();
                    new showDialog(thisPane,"No master schedule records found to refresh the screen.\n",true);
                }
            } else 
                new showDialog(thisPane,"No master schedule records found to refresh the screen.\n",true);
        } catch (Exception refAfterAudit) {
            new showDialog(thisPane,"Error while refreshing screen after Audit.\n",true);
        }
    }

    /**
     * True until the setup OK button is first pressed; while it is true, Cancel quits the program.
     */
    private boolean cancelToQuit = true;
    
    String getVersion() {
        // Fixed text appended to the window title and printed on each page.
        return "v07.29.11.1 MLM";
    }
}// end scFastLoadObjFunct class
