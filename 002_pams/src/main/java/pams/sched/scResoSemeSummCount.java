package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Report frame for master schedule summary counts by teacher. It is Runnable for background work
 * and Printable for paper output.
 */
public class scResoSemeSummCount extends javax.swing.JFrame implements Runnable, Printable {

    DataLink dl = null;
    scUtility scu = new scUtility();
    String detprtheaderS = "";
    boolean printdetailBool = false;
    JTable mystuTable = null;
    JFrame stuframe = null;
    String lastschS = "x1";
    String lastdistS = "x1";
    String prtdistS = "";
    String prtschS = "";
    ResultSet stuSelRS = null;
    JPanel setupleftP = new JPanel(new GridLayout(1, 1));
    JPanel setuprightP = new JPanel(new GridLayout(1, 1));
    String indistlistS = "";
    String inschlistS = "";
    JTable distselTable = new JTable();
    JTable schselTable = new JTable();
    JSplitPane splitPane;
    resoSemeSummSchModel schselModel;
    resoSemeSummDistModel distselModel;
    boolean attemptconnBool = true;
    ResultSet staffRS = null;
    Thread myThread;
    ResultSet coursesRS = null;
    boolean dateCheck = false;
    ResultSet teasRS = null;
    Vector tmpV = new Vector(1, 1);
    int PageCount = 0;
    /**
     * -1 means no row has been printed yet. Printing resumes after this index.
     */
    int lastRowPrintedI = -1;
    int maxRowPrintI = 65;
    int maxdetRowPrintI = 65;
    DetailPrintThread detailPrintThread;
    JDialog processDialog = null;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    Thread t;
    boolean printerBusy = false;
    JDialog PrintingDialog = null;
    JPanel PrintingPanel = null;
    JLabel PrintingLabel = null;
    String TeachersNameS = "";
    String CourseS = "";
    String CurrentGradeS = "";
    String SectionS = "";
    String ClassPeriodS = "";
    String GradingPeriodS = "";
    static final Color fg = Color.black;
    int maxSize = 0;
    String LastSidno = "";
    boolean activeOnlyB = true;
    String err_1 = "";
    String err_2 = "";

    /**
     * These arrays are static, so every open instance of this screen shares the same contents.
     */
    static String[] names;
    static String[] s1;
    static String[] s2;
    static String[] s3;
    static String[] s4;
    static String[] dist;
    static String[] sch;
    static String[] Totals;

    static String[] stuno;
    static String[] stusidno;
    static String[] stuname;
    static String[] stugd;
    static String[] stue;
    static String[] stug;

    String preK = "";
    String preKse = "";
    String preKinf = "";
    String gr0 = "";
    String gr1 = "";
    String gr2 = "";
    String gr3 = "";
    String gr4 = "";
    String gr5 = "";
    String gr6 = "";
    String gr7 = "";
    String gr8 = "";
    String gr9 = "";
    String gr10 = "";
    String gr11 = "";
    String gr12 = "";
    /**
     * The default grade range runs from -1 through 12, as strings.
     */
    String gradeFrom = "-1";
    String gradeTo = "12";

    JDialog cancelDialog = null;
    JButton cancelB;
    boolean gotError = false;
    String currDateS = "";
    String asOfDateS = "";
    JTextField asOfDateT = new JTextField();
    boolean enteredGetADate = false;
    JComboBox gradeFromC;
    JComboBox gradeToC;
    JCheckBox teaOrderCB = new JCheckBox("Teacher Order", false);
    resoSemeSummCountModel resoM;

    boolean hasKP = false;

    showDialog myDialog;
    /**
     * This is static, so it holds the content pane of the most recently opened instance.
     */
    static Container statthisPane;
    Master master;

    String schoolNumberS = "";
    String schoolYearS = "";
    String schoolDistrictS = "";
    String schoolNameS = "";

    JDialog setupDial;
    JPanel mainsetupPanel;
    JPanel setupPanel;
    JLabel yearLabel;
    PAMSComboBox yrCombo;

    boolean resetAlreadyBool = false;

    public scResoSemeSummCount(Master m) {
        master = m;
        try {
            dl = new pams.misc.DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        schoolNumberS = master.getSchool();
        schoolDistrictS = master.getDistrict();

        // When pk is "Y", permission and the school/district come from secadd rather than from
        // Master. A result of "NA" shows a denial dialog and returns early, so no window listener,
        // screen or setup is ever built for this frame.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Schedule", "Master Sched Summary Counts By Teacher");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } else {
            // Without the pk check the user always gets read/write access.
            Permit = "RW";
        }

        // Null district and school become "" and are trimmed before being saved as the originals.
        // Later code can then call string methods on them without null checks.
        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        // origDistrictS and origSchoolS keep the values as they were at open time, after trimming.
        origDistrictS = schoolDistrictS;

        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        origSchoolS = schoolNumberS;
        pams.misc.GetCurrYear gcy = new pams.misc.GetCurrYear();
        schoolYearS = gcy.getDate();
        gcy = null;

        if (schoolYearS == null) {
            schoolYearS = "";
        }
        schoolYearS = schoolYearS.trim();
        // saveYrS keeps the starting school year, taken from GetCurrYear and trimmed.
        saveYrS = schoolYearS;

        // Closing the window does the same cleanup as QUIT, except that thisFrame is left set.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Resetting PageCount to 0 and lastRowPrintedI to -1 means the next print starts
                // again at the first row.
                PageCount = 0;
                lastRowPrintedI = -1;

                // Each result set is closed in its own try. One that was never opened (null) or
                // fails to close is only logged, and the rest still get closed.
                try {
                    teasRS.close();
                    teasRS = null;
                } catch (Exception closeteasRS) {
                    System.out.println("unable to close resultset 'teasRS'");
                }
                try {
                    coursesRS.close();
                    coursesRS = null;
                } catch (Exception closeteasRS) {
                    System.out.println("unable to close resultset 'coursesRS'");
                }
                try {
                    staffRS.close();
                    staffRS = null;
                } catch (Exception closestaffRS) {
                    System.out.println("unable to close resultset 'staffRS '");
                }
                try {
                    stuSelRS.close();
                    stuSelRS = null;
                } catch (Exception closstuselRS) {
                    System.out.println("unable to close resultset 'stuSelRS '");
                }
                try {
                    // Setting a thread field to null only drops the reference. The running thread
                    // is not interrupted here.
                    System.out.println("killing the thread myThread");
                    myThread = null;
                } catch (Exception killmythreadex) {
                }
                try {
                    System.out.println("killing the thread cancelThread");
                    cancelThread = null;
                } catch (Exception killcancelthreadex) {
                }
                try {
                    System.out.println("killing the thread detailPrintThread");
                    detailPrintThread = null;
                } catch (Exception killdetailthreadex) {
                }

                try {
                    System.out.println("killing the thread t");
                    t = null;
                } catch (Exception killmythreadtex) {
                }
                tmpV = null;
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        });
        try {
            // thisFrame must be set before the listeners run, because both close paths call it.
            thisFrame = this;
            thisPane = getContentPane();
            statthisPane = getContentPane();
            // An empty or null district list is replaced by one blank entry, so later code always
            // has at least one element.
            districtsV = getDists();
            if (districtsV == null) {
                districtsV = new Vector(1, 1);
                districtsV.addElement("");
            } else {
                if (districtsV.size() < 1) {
                    districtsV = new Vector(1, 1);
                    districtsV.addElement("");
                }
            }
            // An empty or null school list is replaced by two blank entries.
            schoolsV = getSchools();
            if (schoolsV == null) {
                schoolsV = new Vector(1, 1);
                schoolsV.addElement("");
                schoolsV.addElement("");
            } else {
                if (schoolsV.size() < 1) {
                    schoolsV = new Vector(1, 1);
                    schoolsV.addElement("");
                    schoolsV.addElement("");
                }
            }

            // The frame takes the full screen width and the screen height less 30 pixels (see
            // setSize in createScreen).
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            // The screen is built before getSetup so the setup dialog opens over an existing frame
            // with a blank table.
            createScreen();
            getSetup();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    JLabel iplocationL = new JLabel("Location of employee records:");
    JRadioButton coipRB = new JRadioButton("Central Office", true);
    JRadioButton localRB = new JRadioButton("Local", false);
    ButtonGroup ipbuttonG = new ButtonGroup();

    Vector schoolsV;
    Vector districtsV;
    JCheckBox activeCB = new JCheckBox("Active Only:", true);

    JCheckBox teawschCB = new JCheckBox("Teacher Within School Order", true);

    TableSorter tableSorter;
    JProgressBar pbar;
    Vector myTblHeadersV;
    Color panelbg = new Color(102, 153, 153);
    Color yellowColor = new Color(250, 251, 206);
    Color greenColor = new Color(204, 255, 204);
    int screenWidth;
    int screenHeight;
    miscButton printB = new miscButton("PRINT", "Print rosters");
    miscButton setupB = new miscButton("SETUP", "Change your setup options");
    miscButton helpB = new miscButton("HELP", "Get help for this program");
    miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
    miscButton quitB = new miscButton("QUIT", "Quit the roster printing program");
    JFrame thisFrame;
    Container thisPane;
    JPanel mainPanel = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel topPanel = new JPanel();
    JPanel myTablePanel = new JPanel(new GridLayout(1, 1));
    JPanel botPanel = new JPanel();
    JPanel printButtonPanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane selSchTblScroll = new JScrollPane();
    JScrollPane selDistTblScroll = new JScrollPane();

    JTable myTable = new JTable();
    String origDistrictS = "";
    String origSchoolS = "";
    String saveYrS = "";

    String Permit = "";
    JLabel rosterLabel = new JLabel("MASTER SCHED SUMMARY COUNTS BY TEACHER");

    boolean displayedErrorBool = false;

    /**
     * Builds the main window: the header, an empty result table, the button bar, and the button
     * handlers.
     */
    void createScreen() {
        try {
            // District is normalized again here because createScreen can run after the constructor
            // has changed it.
            if (schoolDistrictS == null) {
                schoolDistrictS = "";
            }
            schoolDistrictS = schoolDistrictS.trim();
            schoolNameS = master.getSchoolName();
            if (schoolNameS == null) {
                schoolNameS = "";
            }
            schoolNameS = schoolNameS.trim();

            int spaceLocI = -1;
            // School number is cut at its first space. For example "0123 North" becomes "0123",
            // and that short form then shows in the title.
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) {
                schoolNumberS = schoolNumberS.substring(0, spaceLocI);
            }

            // Eight column headers, in this order: teacher, total, S1 to S4, district, school.
            myTblHeadersV = new Vector(1, 1);
            myTblHeadersV.addElement("TEACHER");
            myTblHeadersV.addElement("TOT");
            myTblHeadersV.addElement("S1");
            myTblHeadersV.addElement("S2");
            myTblHeadersV.addElement("S3");
            myTblHeadersV.addElement("S4");
            myTblHeadersV.addElement("DIST");
            myTblHeadersV.addElement("SCH");

            mainPanel.setLayout(new BorderLayout());
            mainsetupPanel = new JPanel();
            mainsetupPanel.setBackground(panelbg);
            topPanel.add(mainsetupPanel, null);

            rosterLabel.setForeground(Color.red);
            mainsetupPanel.add(rosterLabel);
            mainsetupPanel.add(new JLabel("     "));

            myTablePanel.add(myTblScroll, null);
            myTblScroll.getViewport().add(myTable, null);

            // The table starts blank until setup has supplied the selections.
            createBlankTable();

            printButtonPanel.add(printB, null);
            printButtonPanel.add(setupB, null);
            printButtonPanel.add(helpB, null);
            printButtonPanel.add(termsB, null);
            printButtonPanel.add(quitB, null);
            printButtonPanel.setBackground(panelbg);

            botPanel.add(printButtonPanel, null);

            mainPanel.add(topPanel, java.awt.BorderLayout.NORTH);
            mainPanel.add(myTablePanel, java.awt.BorderLayout.CENTER);
            mainPanel.add(botPanel, java.awt.BorderLayout.SOUTH);

            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);

            topPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
            myTablePanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
            botPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));

            this.getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);
            // The size comes from the screen dimensions read in the constructor. Those must be set
            // before this call, or the frame is 0 wide.
            this.setSize(screenWidth, screenHeight - 30);
            setVisible(true);
            setTitle("Master Schedule Count Summary By Teacher   Site:  " + schoolNumberS + " " + schoolNameS + "  scResoSemeSummCount.java    " + getVersion());

            printB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // A PRINT click always prints the summary, never the detail, and always from
                    // the first row and page.
                    printdetailBool = false;
                    PageCount = 0;
                    lastRowPrintedI = -1;
                    FullPrintJob();
                } // end of actionPerformed
            });

            setupB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Clearing these flags lets errors be shown again and a reset happen again for
                    // the new setup. The table is blanked before the new options are requested.
                    displayedErrorBool = false;
                    resetAlreadyBool = false;
                    PageCount = 0;
                    lastRowPrintedI = -1;
                    createBlankTable();
                    getSetup();
                } // end of actionPerformed
            });

            helpB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        // The help screen is looked up by the key "helpscResoSemeSummCount".
                        new ApplicationHelpScreen("helpscResoSemeSummCount");
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        myDialog = new showDialog(thisPane, "Unable to process the help system", true);
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
                    }
                } // end of actionPerformed
            });

            termsB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    try {
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new miscDoTerms();
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception termsEx) {
                        myDialog = new showDialog(thisPane, "Unable to process the terms", true);
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                } // end of actionPerformed
            });

            quitB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    PageCount = 0;
                    lastRowPrintedI = -1;
                    try {
                        teasRS.close();
                        teasRS = null;
                    } catch (Exception closeteasRS) {
                        System.out.println("unable to close resultset 'teasRS'");
                    }
                    try {
                        coursesRS.close();
                        coursesRS = null;
                    } catch (Exception closeteasRS) {
                        System.out.println("unable to close resultset 'coursesRS'");
                    }
                    try {
                        staffRS.close();
                        staffRS = null;
                    } catch (Exception closestaffRS) {
                        System.out.println("unable to close resultset 'staffRS '");
                    }
                    try {
                        stuSelRS.close();
                        stuSelRS = null;
                    } catch (Exception closstuselRS) {
                        System.out.println("unable to close resultset 'stuSelRS '");
                    }
                    try {
                        System.out.println("killing the thread myThread");
                        myThread = null;
                    } catch (Exception killmythreadex) {
                    }
                    try {
                        System.out.println("killing the thread cancelThread");
                        cancelThread = null;
                    } catch (Exception killcancelthreadex) {
                    }
                    try {
                        System.out.println("killing the thread detailPrintThread");
                        detailPrintThread = null;
                    } catch (Exception killdetailPrintThreadthreadex) {
                    }

                    try {
                        System.out.println("killing the thread t");
                        t = null;
                    } catch (Exception killmythreadtex) {
                    }
                    tmpV = null;
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    // QUIT also clears thisFrame, which the window-close handler does not do.
                    thisFrame = null;
                } // end of actionPerformed
            });
        } catch (Exception initEx) {
            System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
            myDialog = new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
        }
    }

    /**
     * Declared here but cleared by both close paths above.
     */
    CancellingThread cancelThread;

}
