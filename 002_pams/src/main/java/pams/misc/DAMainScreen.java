/*
 * Runs a Swing window that looks up one student at a time and builds text reports about that
 * student. Construction gets a database link and the code lists, lays out the frame, then opens a
 * modal setup dialog. Pressing OK there runs setupRecs, which fills recRs with the record numbers
 * for the chosen year, school and district. Find, Next and Prev move through recRs and call
 * findStu, which loads the student into curRs and the on-screen fields. Menu items read those
 * fields and curRs to open other modules or to build reports through the make*Rpt methods. Those
 * methods share rsRpt, header and message with the fixed-width helpers and the single print
 * handler.
 */
package pams.misc;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sis.SchoolCalendar;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.codeStoreRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.atnd.atFourWeek;
import pams.atnd.atDailyAbs;
import pams.atnd.atStuAtndDaysSelCodes;
import pams.disc.diDiscAtnGpa;
import pams.disc.difreq;
import pams.grades.grConductSummaryDialog;
import pams.grades.grCurGrades;
import pams.sblc.daTruancy;
import pams.sblc.sblcCourtPackage;
import pams.sched.scStuSchedule;
import pams.stumaster.stLog;
import pams.stumaster.stbreakdown;
import pams.stumaster.stspedbutton;
import pams.stumaster.stuPrintStudentInfo;
import pams.transcript.trTranscriptWorkstation;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The frame is its own WindowListener, but only the no-argument constructor registers it; both
 * paths get the closing adapter added in initComponents. Java runs every field initializer before
 * either constructor body, including those declared at the end of the class. So the colors, text
 * fields, combo placeholders and setupDialog already exist when initComponents and the load
 * methods use them.
 */
public class DAMainScreen extends JFrame implements WindowListener
{

    /**
     * Used only as the anchor whose class getResource locates the badge image, so the image path
     * is resolved relative to that class's classpath.
     */
    private ResourceManager rm = new ResourceManager();
    /**
     * Every query in the class runs through this link. It is set by getOwnConnection or by the
     * Master constructor before any query, and stays null if the standalone connection fails.
     */
    private DataLink dlink = null;
    /**
     * Supplies the named code lists that getConnection loads; transValue later splits each entry
     * into a two-character code and its description.
     */
    private manualReader manualLoader = new manualReader();
    /**
     * Read only when OK is pressed in the setup dialog; when checked, a daTruancy job is built
     * with the letter time and date ranges and started on its own thread.
     */
    private JCheckBox autoLettersK = new JCheckBox();
    /**
     * centerP receives the menu bar in the north, the student fields in the center and the search
     * buttons in the south from three separate load methods. daImagePanel, imagePanel and
     * progDescPanel form the left column that initComponents builds.
     */
    private JPanel centerP;
    private JPanel daImagePanel;
    private JPanel imagePanel;
    private JPanel mainP;
    private JPanel progDescPanel;

    /** Creates the screen with its own database connection */

    public DAMainScreen()
    {
        // This path has no Master, so it opens a connection of its own. getConnection must still
        // follow, because it opens the error log and loads the code lists that the reports need.
        // This constructor never assigns master and skips getScreenTitle, which reads master.
        getOwnConnection();
        getConnection();

        // Must run before the load methods. It creates the buttons and panels they fill, and the
        // buttons that loadSearchButtons and loadSetup attach listeners to.
        initComponents();

        loadImagePanel();
        loadDescPanel();
        loadMenuBar();
        loadSearchButtons();
        loadDataScreen();
        // Registers the frame's own windowClosing and windowClosed handlers. The Master
        // constructor does not, so there closing is handled only by the adapter from
        // initComponents.
        addWindowListener(this);
        setVisible(true);
        // The frame is made visible first because setupDialog is modal and owned by this frame.
        // loadSetup then blocks in setVisible until OK or Cancel is pressed, and OK is what loads
        // the student list.
        loadSetup();
    }

    /**
     * Uses the running application's Master for the data link and the title instead of opening its
     * own connection. A DisplayMessage stays up while the frame is built and is disposed just
     * before the frame is shown.
     */
    public DAMainScreen(Master m)
    {
        DisplayMessage dm = new DisplayMessage("Loading DA Command Center");
        // master must be set before getScreenTitle, which reads its version, and before any menu
        // action, since most of them pass it on to the module they open.
        master = m;
        dlink = new DataLink(m);
        getConnection();
        getScreenTitle();
        initComponents();

        loadImagePanel();
        loadDescPanel();
        loadMenuBar();
        loadSearchButtons();
        loadDataScreen();
        dm.dispose();
        dm = null;
        setVisible(true);
        // Blocks here until the modal setup dialog is closed with OK or Cancel; Cancel ends the
        // program from inside this call.
        loadSetup();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // All eight buttons share the three colors, which are field initializers and therefore
        // already set. okB and cancelB are later placed in setupDialog by loadSetup; the rest go
        // into the search strip from loadSearchButtons.
        findB = new UIButton("Find","Find a student's record", blueColor, peach, butter );
        nextB = new UIButton("Next","Find next student's record", blueColor, peach, butter );
        prevB = new UIButton("Prev","Find previous student's record", blueColor, peach, butter );
        clearB = new UIButton("Clear","Clear Current Student", blueColor, peach, butter );
        setupB = new UIButton("Setup","Enter Setup Information", blueColor, peach, butter );
        okB = new UIButton("Ok","Accept Settings and Continue", blueColor, peach, butter );
        cancelB = new UIButton("Cancel","Cancel Settings and Quit", blueColor, peach, butter );
        exitB = new UIButton("Exit","Exit JPAMS District Attorney's Command Center", blueColor, peach, butter );

        mainP = new JPanel();
        daImagePanel = new JPanel();
        imagePanel = new JPanel();
        progDescPanel = new JPanel();
        centerP = new JPanel();

        // Closing the window ends the JVM through exitForm on both constructor paths, including
        // any report dialogs still open.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

        mainP.setLayout(new java.awt.BorderLayout());
        daImagePanel.setLayout(new java.awt.BorderLayout());
        // daImagePanel is 200 pixels wide to match the 200-pixel badge width set in
        // loadImagePanel. imagePanel takes the top 400 pixels and the three-line description fills
        // the rest of the column.
        daImagePanel.setPreferredSize(new java.awt.Dimension(200, 10));
        imagePanel.setPreferredSize(new java.awt.Dimension(100, 400));
        daImagePanel.add(imagePanel, BorderLayout.NORTH);
        daImagePanel.add(progDescPanel, BorderLayout.CENTER);
        mainP.add(daImagePanel, BorderLayout.WEST);
        centerP.setLayout(new java.awt.BorderLayout());
        mainP.add(centerP, BorderLayout.CENTER);

        getContentPane().add(mainP, BorderLayout.CENTER);

        // Centers an 800 by 570 frame on the primary screen; for a 1920 by 1080 screen the origin
        // is (560, 255).
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-800)/2, (screenSize.height-570)/2, 800, 570);
    }

    /** Exit the Application */
    private void exitForm(WindowEvent evt)
    {
        // Ends the JVM outright. Any letter thread started from the OK button and every open
        // report dialog end with it, and nothing is closed or flushed here first.
        System.exit(0);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Standalone entry. The constructor already makes the frame visible and waits in the setup
        // dialog, so show is reached only after OK, and the program ends inside the constructor
        // after Cancel.
        new DAMainScreen().show();
    }

    /**
     * Appends the Master's version string to the fixed title, separated by runs of spaces. It
     * needs master set, so only the Master constructor calls it.
     */
    private void getScreenTitle()
    {
        String title = "DA Command Center";
        String version = master.getVersion();
        title = title + "         " + version + "         08.06.2014 XYZ";
        this.setTitle(title);
    }

    /**
     * Loads the badge through rm's class resource lookup, so /images/badge.gif must be on that
     * class's classpath, and shows it at the top of the left column.
     */
    private void loadImagePanel()
    {
        ImageIcon fileImage = new ImageIcon(rm.getClass().getResource("/images/badge.gif"));

        Image img = fileImage.getImage();
        Image newImage = null;
        Image newImage2 = newImage;

        // A width of 200 with a height of -1 tells getScaledInstance to keep the image's aspect
        // ratio, so the badge height follows from its shape.
        newImage = img.getScaledInstance(200, -1, Image.SCALE_SMOOTH);

        JLabel imageL = new JLabel();
        ImageIcon pic = new ImageIcon(newImage, "Sheriff's Badge");
        imageL.setIcon(pic);
        imagePanel.add(imageL);

        imagePanel.setBackground(PamsColors.butter);
    }

    /**
     * Stacks three centered caption lines in the equal rows of a 3-by-1 grid under the badge, on
     * the same background color as the image panel.
     */
    private void loadDescPanel()
    {
        progDescPanel.setLayout(new GridLayout(3, 1));

        JLabel label1 = new JLabel("JPAMS");
        JLabel label2 = new JLabel("District Attorney's");
        JLabel label3 = new JLabel("Command Center.");

        label1.setHorizontalAlignment(SwingConstants.CENTER);
        label2.setHorizontalAlignment(SwingConstants.CENTER);
        label3.setHorizontalAlignment(SwingConstants.CENTER);

        progDescPanel.add(label1);
        progDescPanel.add(label2);
        progDescPanel.add(label3);

        progDescPanel.setBackground(PamsColors.butter);
    }

    /**
     * Builds five menus whose item labels are also the action commands that MenuItemHandler
     * compares with equals. Renaming an item here needs the same change in its handler branch, or
     * the click silently does nothing. Each item gets a new handler instance; the handler holds no
     * state of its own.
     */
    private void loadMenuBar()
    {
        JMenuBar jmb = new JMenuBar();
        JMenu parentMenu = new JMenu("Parent Visits");
        JMenu courtMenu = new JMenu("Court");
        JMenu logMenu = new JMenu("Log Comments");
        JMenu statisMenu = new JMenu("Student Statistics");
        JMenu letterMenu = new JMenu("Letters");

        // A centered FlowLayout with 30-pixel gaps spreads the menus across the bar instead of
        // packing them at the left edge.
        jmb.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 30, 0));

        jmb.setBackground(PamsColors.blue);
        jmb.setForeground(Color.white);
        parentMenu.setBackground(PamsColors.blue);
        courtMenu.setBackground(PamsColors.blue);
        logMenu.setBackground(PamsColors.blue);
        statisMenu.setBackground(PamsColors.blue);
        letterMenu.setBackground(PamsColors.blue);
        parentMenu.setForeground(Color.white) ;
        courtMenu.setForeground(Color.white);
        logMenu.setForeground(Color.white);
        statisMenu.setForeground(Color.white);
        letterMenu.setForeground(Color.white);

        // Parent Visits items, each matched verbatim in MenuItemHandler. The 504 branch does
        // nothing and Test Results shows only a notice.
        String[] pmenuItems =
        {
            "Attendance","Discipline","Grades", "Schedules", "Transcripts",
            "Fail History","Clubs", "Sports","Programs", "Test Results",
            "Addresses", "Log", "SBLC" ,"504","SPED", "Conduct"
        };

        JMenuItem[] parentMenuItems = new JMenuItem[pmenuItems.length];

        for (int i = 0; i < pmenuItems.length; i++)
        {
            parentMenuItems[i] = new JMenuItem(pmenuItems[i]);
            parentMenu.add(parentMenuItems[i]);
            parentMenuItems[i].addActionListener(new MenuItemHandler());
            parentMenuItems[i].setBackground(PamsColors.blue);
            parentMenuItems[i].setForeground(Color.white);
        }

        String[] cmenuItems =
        {
            "Court Report","Demographics"
        };

        JMenuItem[] courtMenuItems = new JMenuItem[cmenuItems.length];

        for (int i = 0; i < cmenuItems.length; i++)
        {
            courtMenuItems[i] = new JMenuItem(cmenuItems[i]);
            courtMenu.add(courtMenuItems[i]);
            courtMenuItems[i].addActionListener(new MenuItemHandler());
            courtMenuItems[i].setBackground(PamsColors.blue);
            courtMenuItems[i].setForeground(Color.white);
        }

        String[] lmenuItems =
        {
            "Log Comments for a Student"
        };

        JMenuItem[] logMenuItems = new JMenuItem[lmenuItems.length];

        for (int i = 0; i < lmenuItems.length; i++)
        {
            logMenuItems[i] = new JMenuItem(lmenuItems[i]);
            logMenu.add(logMenuItems[i]);
            logMenuItems[i].addActionListener(new MenuItemHandler());
            logMenuItems[i].setBackground(PamsColors.blue);
            logMenuItems[i].setForeground(Color.white);
        }

        String[] smenuItems =
        {
            "Student Statistic Consolidation", "Ethnic/Gender Breakdown",
            "Discipline Frequency Reports",
            "Truancy RS17-233","Early At Risk Monitoring","Student Attendance Summary"
        };

        JMenuItem[] statMenuItems = new JMenuItem[smenuItems.length];

        for(int i=0; i < smenuItems.length; i++)
        {
            System.out.println("Adding Item "+smenuItems[i]);
            statMenuItems[i] = new JMenuItem(smenuItems[i]);
            statisMenu.add(statMenuItems[i]);
            statMenuItems[i].addActionListener(new MenuItemHandler());
            statMenuItems[i].setBackground(PamsColors.blue);
            statMenuItems[i].setForeground(Color.white);
        }

        // Letter items open daTruancy and atDailyAbs directly from the handler; the automatic
        // letter run is started elsewhere, by the setup OK button.
        String[] letterItems = {"Print Letters","Atnd Parent Letters"};
        JMenuItem[] letterMenuItems = new JMenuItem[smenuItems.length];

        for (int i = 0; i < letterItems.length; i++)
        {
            letterMenuItems[i] = new JMenuItem(letterItems[i]);
            letterMenu.add(letterMenuItems[i]);
            letterMenuItems[i].addActionListener(new MenuItemHandler());
            letterMenuItems[i].setBackground(PamsColors.blue);
            letterMenuItems[i].setForeground(Color.white);
        }

        jmb.add(parentMenu);
        jmb.add(courtMenu);
        jmb.add(logMenu);
        jmb.add(statisMenu);
        jmb.add(letterMenu);

        // The bar is added to centerP rather than set as the frame's menu bar, so it spans only
        // the area to the right of the badge column.
        centerP.add(jmb, BorderLayout.NORTH);
        centerP.setBackground(PamsColors.butter);
    }

    /**
     * Dispatches on the clicked item's label. Branches that pass sidnoT, gradeT, schT or disT use
     * whatever findStu last displayed, or empty text after Clear. Branches that read curRs need a
     * student to have been found first. Only the Attendance, Log Comments, Schedules and Court
     * Report branches wrap their calls in try blocks.
     */
    public class MenuItemHandler implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The action command defaults to the item's label text, which is why the labels from
            // loadMenuBar are compared directly below.
            String cmd = e.getActionCommand();
            System.out.println(cmd);

            if (cmd.equals("Attendance"))
            {
                try
                {
                    Vector comboItems = new Vector(1,1);
                    PAMSComboBox jcb = new PAMSComboBox(comboItems);
                    // Opens the attendance popup with the displayed student's name, id, grade,
                    // district and school and the year selected in setup.
                    AtPopupGrayBox pp = new AtPopupGrayBox(nameT.getText(),sidnoT.getText(),gradeT.getText(),yearB.getSelectedItem().toString(),false,false, master,disT.getText(),schT.getText());
                }
                catch (Exception ei)
                {
                    System.out.println("Exception occurred : " + ei);
                }
            }
            else if (cmd.equals("Print Letters"))
            {
                // Opens the letter module interactively with master only; the OK button builds the
                // same class with timing and date arguments for the automatic run.
                daTruancy dat =  new daTruancy(master);
            }
            else if (cmd.equals("Atnd Parent Letters"))
            {
                atDailyAbs al = new atDailyAbs(master);
            }
            else if (cmd.equals("Log Comments for a Student"))
            {
                System.out.println("Run Log Comments for a Student");
                try
                {
                    // The names come from curRs, so before any student is found this fails into
                    // displayError instead of opening the log window.
                    stLog sl = new stLog(master, sidnoT.getText(),
                           yearB.getSelectedItem().toString(),
                           schT.getText(), disT.getText(),
                           curRs.getString("stlname"),
                           curRs.getString("stfname"),
                           curRs.getString("stmidname"));
                }
                catch (Exception loge)
                {
                    displayError(loge);
                }
            }//end if log
            else if (cmd.equals("Student Attendance Summary"))
            {
                atStuAtndDaysSelCodes at = new atStuAtndDaysSelCodes(master);
            }//end if "Student Attendance Summary"
            else if (cmd.equals("Truancy RS17-233"))
            {
                System.out.println("running truancy");
                atFourWeek af = new atFourWeek(master);
            }//end if "Truancy RS17-233"
            else if (cmd.equals("Ethnic/Gender Breakdown"))
            {
                stbreakdown  sb = new stbreakdown(master);
            }//end if "Ethnic/Gender Breakdown"
            else if (cmd.equals("Student Statistic Consolidation"))
            {
                diDiscAtnGpa dg = new diDiscAtnGpa(master);
            } //end else if "Student Statistic Consolidation"
            else if (cmd.equals("Discipline Frequency Reports"))
            {
                difreq df = new difreq(master);
            } //end if "Discipline Frequency Reports"
            else if (cmd.equals("Grades"))
            {
                // Opens current grades for the displayed student's id, school and district and the
                // year chosen in setup.
                grCurGrades grades = new grCurGrades(master,
                    disT.getText(), schT.getText(),
                    yearB.getSelectedItem().toString(),
                    sidnoT.getText(), true);
            } //end if (cmd.equals("Grades"))
            else if (cmd.equals("Schedules"))
            {
                try
                {
                    // Passes only the last name from curRs along with the id and grade shown on
                    // screen.
                    scStuSchedule ss = new scStuSchedule(master,sidnoT.getText(),curRs.getString("stlname"),gradeT.getText());
                }
                catch (Exception sche)
                {
                    displayError(sche);
                }
            }
            else if (cmd.equals("Transcripts"))
            {
                String year = yearB.getSelectedItem().toString();

                // The workstation is built and then hidden, and used only to print. It receives
                // the school, district and year, then prints for a one-element list holding the
                // displayed id.
                trTranscriptWorkstation tw = new trTranscriptWorkstation(master, false);
                tw.hide();
                tw.setSchoolInfo(disT.getText(), schT.getText(), year);
                Vector sidnoVector = new Vector(1,1);
                sidnoVector.addElement(sidnoT.getText());
                tw.printExternal(sidnoVector);
            }
            else if (cmd.equals("Fail History"))
            {
                // Every report branch follows the same order: build a fresh dialog, place and show
                // it, compute header, build the body, then fill the text area. header and message
                // are fields, so they hold the most recent report, and the Print button in any
                // open report dialog prints that message.
                textF = buildTextAreaF();
                showText(textF);
                header = BuildHeader();
                String failRpt = makeFailRpt();
                message = header + failRpt;
                clearText(jtxtarTextF);
                jtxtarTextF.append(message);
            }//end if/else Fail History
            else if (cmd.equals("Clubs"))
            {
                textC = buildTextAreaC();
                showText(textC);
                header = BuildHeader();
                String clubsRpt = makeClubsRpt();
                message = header + clubsRpt;
                // This area is not cleared first, but buildTextAreaC has just made a new text
                // area, so it starts empty.
                jtxtarTextC.append(message);
            }//end if/else clubs
            else if (cmd.equals("Sports"))
            {
                textSports = buildTextAreaSports();
                showText(textSports);
                header = BuildHeader();
                String sportsRpt = makeSportsRpt();
                message = header + sportsRpt;
                jtxtarTextSports.append(message);
            }//end if/else sports
            else if (cmd.equals("Programs"))
            {
                textProg = buildTextAreaProg();
                showText(textProg);
                header = BuildHeader();
                String progRpt = makeProgRpt();
                message = header + progRpt;
                jtxtarTextProg.append(message);
            }//end if/else programs
            else if (cmd.equals("Test Results"))
            {
                // Shows only an information box; no dialog or report is built for this item.
                JOptionPane.showMessageDialog(DAMainScreen.this, "Test Results is not available at this time", "", JOptionPane.INFORMATION_MESSAGE);
            }//end if/else test results
            else if (cmd.equals("Addresses"))
            {
                textA = buildTextAreaA();
                showText(textA);
                header = BuildHeader();
                String addrRpt = makeAddrRpt();
                message = header + addrRpt;
                clearText(jtxtarTextA);
                // The area shows only the address body, while message still gets the header in
                // front, so the printed copy carries the header line the screen does not.
                jtxtarTextA.append(addrRpt);
            }//end if/else addresses
            else if (cmd.equals("Log"))
            {
                textLog = buildTextAreaLog();
                showText(textLog);
                header = BuildHeader();
                String logRpt = makeLogRpt();
                message = header + logRpt;
                // Header and body are appended in two steps, giving the same text as the combined
                // message that Print uses.
                jtxtarTextLog.append(header);
                jtxtarTextLog.append(logRpt);
            }//end if/else log
            else if (cmd.equals("SBLC"))
            {
                textSB = buildTextAreaSB();
                showText(textSB);
                header = BuildHeader();
                String sblcRpt = makeSblcRpt();
                clearText(jtxtarTextSB);
                jtxtarTextSB.append(header);
                message = header + sblcRpt;
                jtxtarTextSB.append(sblcRpt);
                jtxtarTextSB.repaint();
            }//end if/else SBLC
            else if (cmd.equals("504"))
            {
                // no 504 report on this screen
            }
            else if (cmd.equals("SPED"))
            {
                String year = yearB.getSelectedItem().toString();
                String sid = sidnoT.getText().trim();
                String grade = gradeT.getText().trim();
                String school = schT.getText().trim();
                String district = disT.getText().trim();
                // These values are trimmed before use, unlike most other branches, which pass the
                // raw field text.
                stspedbutton stsp = new stspedbutton(master, sid, school, district, grade, year);
            }
            else if (cmd.equals("Conduct"))
            {
                String sid = sidnoT.getText();

                if (sid == null)
                    return;

                sid = sid.trim();

                // The conduct dialog is owned by this frame and gets the trimmed id together with
                // the district, school and setup year.
                grConductSummaryDialog gcs = new grConductSummaryDialog(DAMainScreen.this, master, disT.getText(),
                    schT.getText(), yearB.getSelectedItem().toString(), sid);
            }
            else if (cmd.equals("Discipline"))
            {
                // A wait message stays up while the discipline query and report run, and is
                // disposed once the text is in the area.
                DisplayMessage dm = new DisplayMessage("Gathering Discipline...please wait...");
                textD = buildTextArea();
                showText(textD);
                header = BuildHeader();
                String discRpt = makeDiscRpt();
                message = header + discRpt;
                clearText(jtxtarText);
                jtxtarText.append(message);
                dm.dispose();
            }//end if/else disc
            else if (cmd.equals("Court Report"))
            {
                try
                {
                    // Full name order is last, suffix, first, middle, joined with single spaces,
                    // taken from the current student row.
                    String fullname = curRs.getString("stlname") + " " + curRs.getString("stsuffix") + " " + curRs.getString("stfname") + " " + curRs.getString("stmidname");
                    sblcCourtPackage court = new sblcCourtPackage(master,
                        sidnoT.getText(), yearB.getSelectedItem().toString(), schT.getText(), disT.getText(),  fullname, gradeT.getText());
                    System.out.println("After court");
                    court = null;
                }
                catch (Exception ex)
                {
                    System.out.println("Exception occurred : " + ex);
                }
            }//end if/else courtreport
            else if (cmd.equals("Demographics"))
            {
                // Passes currec, the record number of the displayed student, which is 0 before any
                // Find and after Clear.
                stuPrintStudentInfo si = new stuPrintStudentInfo(master,currec);
            }//end if/else demographics
        }

    }//end menuItemHandler

    /**
     * Lays out label and field pairs in two bordered columns; each pair is a BorderLayout row with
     * a 95-pixel label and a 150-pixel field. The grids have 14 and 13 rows but receive 12 and 7
     * children. The unused rows stay empty, so every row keeps the height of a full column.
     */
    private void loadDataScreen()
    {
        JPanel screenP = new JPanel(new BorderLayout());
        JPanel screen1P = new JPanel(new java.awt.GridLayout(14, 1));
        JPanel nameP = new JPanel(new BorderLayout());
        JPanel sidnoP = new JPanel(new BorderLayout());
        JPanel ssnP = new JPanel(new BorderLayout());
        JPanel genderP = new JPanel(new BorderLayout());
        JPanel raceP = new JPanel(new BorderLayout());
        JPanel bdateP = new JPanel(new BorderLayout());
        JPanel hrteachP = new JPanel(new BorderLayout());
        JPanel schP = new JPanel(new BorderLayout());
        JPanel disP = new JPanel(new BorderLayout());
        JPanel spedP = new JPanel(new BorderLayout());
        JPanel gradeP = new JPanel(new BorderLayout());
        JPanel screen2P = new JPanel(new java.awt.GridLayout(13, 1));
        JPanel ecodeP = new JPanel(new BorderLayout());
        JPanel edateP = new JPanel(new BorderLayout());
        JPanel pschP = new JPanel(new BorderLayout());
        JPanel haddP = new JPanel(new BorderLayout());
        JPanel phoneP = new JPanel(new BorderLayout());
        JPanel guardP = new JPanel(new BorderLayout());

        PAMSLabel nameL = new PAMSLabel("Name");
        PAMSLabel sidnoL = new PAMSLabel("Sidno");
        PAMSLabel ssnL = new PAMSLabel("SSN");
        PAMSLabel genderL = new PAMSLabel("Gender");
        PAMSLabel raceL = new PAMSLabel("Race");
        PAMSLabel bdateL = new PAMSLabel("Birthdate");
        PAMSLabel gradeL = new PAMSLabel("Grade");
        PAMSLabel hrteachL = new PAMSLabel("H.R. Teacher");
        PAMSLabel schL = new PAMSLabel("School");
        PAMSLabel disL = new PAMSLabel("District");
        PAMSLabel spedL = new PAMSLabel("Sped Codes");
        PAMSLabel ecodeL = new PAMSLabel("Entry Code");
        PAMSLabel edateL = new PAMSLabel("Entry Date");
        PAMSLabel pschL = new PAMSLabel("Previous School");
        PAMSLabel haddL = new PAMSLabel("Home Address");
        PAMSLabel phoneL = new PAMSLabel("Phone");
        PAMSLabel guardL = new PAMSLabel("Guardian");
        PAMSLabel gradeB = new PAMSLabel("Grade");

        // prefD sizes every label and fieldD every text field, so labels line up in one column and
        // fields start at the same x.
        Dimension prefD = new Dimension(95, 27);
        Dimension fieldD = new Dimension(150, 27);

        nameL.setPreferredSize(prefD);
        sidnoL.setPreferredSize(prefD);
        ssnL.setPreferredSize(prefD);
        genderL.setPreferredSize(prefD);
        raceL.setPreferredSize(prefD);
        bdateL.setPreferredSize(prefD);
        gradeL.setPreferredSize(prefD);
        hrteachL.setPreferredSize(prefD);
        schL.setPreferredSize(prefD);
        disL.setPreferredSize(prefD);
        spedL.setPreferredSize(prefD);
        ecodeL.setPreferredSize(prefD);
        edateL.setPreferredSize(prefD);
        pschL.setPreferredSize(prefD);
        haddL.setPreferredSize(prefD);
        phoneL.setPreferredSize(prefD);
        guardL.setPreferredSize(prefD);
        gradeL.setPreferredSize(prefD);

        nameT.setPreferredSize(fieldD);
        sidnoT.setPreferredSize(fieldD);
        ssnT.setPreferredSize(fieldD);
        genderT.setPreferredSize(fieldD);
        raceT.setPreferredSize(fieldD);
        bdateT.setPreferredSize(fieldD);
        gradeT.setPreferredSize(fieldD);
        hrteachT.setPreferredSize(fieldD);
        schT.setPreferredSize(fieldD);
        disT.setPreferredSize(fieldD);
        spedT.setPreferredSize(fieldD);
        ecodeT.setPreferredSize(fieldD);
        edateT.setPreferredSize(fieldD);
        pschT.setPreferredSize(fieldD);
        haddT.setPreferredSize(fieldD);
        phoneT.setPreferredSize(fieldD);
        guardT.setPreferredSize(fieldD);
        gradeT.setPreferredSize(fieldD);

        screen1P.setBorder(BorderFactory.createRaisedBevelBorder());
        screen2P.setBorder(BorderFactory.createRaisedBevelBorder());

        // The 300-pixel width pins the left column, because BorderLayout honors preferred width in
        // WEST and gives everything left over to screen2P in CENTER.
        screen1P.setPreferredSize(new Dimension( 300, 100));

        nameP.add(nameL, BorderLayout.WEST);
        nameP.add(nameT, BorderLayout.CENTER);
        sidnoP.add(sidnoL, BorderLayout.WEST);
        sidnoP.add(sidnoT, BorderLayout.CENTER);
        ssnP.add(ssnL, BorderLayout.WEST);
        ssnP.add(ssnT, BorderLayout.CENTER);
        genderP.add(genderL, BorderLayout.WEST);
        genderP.add(genderT, BorderLayout.CENTER);
        raceP.add(raceL, BorderLayout.WEST);
        raceP.add(raceT, BorderLayout.CENTER);
        bdateP.add(bdateL, BorderLayout.WEST);
        bdateP.add(bdateT, BorderLayout.CENTER);
        hrteachP.add(hrteachL, BorderLayout.WEST);
        hrteachP.add(hrteachT, BorderLayout.CENTER);
        schP.add(schL, BorderLayout.WEST);
        schP.add(schT, BorderLayout.CENTER);
        disP.add(disL, BorderLayout.WEST);
        disP.add(disT, BorderLayout.CENTER);
        spedP.add(spedL, BorderLayout.WEST);
        spedP.add(spedT, BorderLayout.CENTER);
        gradeP.add(gradeL, BorderLayout.WEST);
        gradeP.add(gradeT, BorderLayout.CENTER);

        ecodeP.add(ecodeL, BorderLayout.WEST);
        ecodeP.add(ecodeT, BorderLayout.CENTER);
        edateP.add(edateL, BorderLayout.WEST);
        edateP.add(edateT, BorderLayout.CENTER);
        pschP.add(pschL, BorderLayout.WEST);
        pschP.add(pschT, BorderLayout.CENTER);
        haddP.add(haddL, BorderLayout.WEST);
        haddP.add(haddT, BorderLayout.CENTER);
        phoneP.add(phoneL, BorderLayout.WEST);
        phoneP.add(phoneT, BorderLayout.CENTER);
        guardP.add(guardL, BorderLayout.WEST);
        guardP.add(guardT, BorderLayout.CENTER);

        // A blank panel in the first row of each grid leaves a gap above the first field.
        screen1P.add(new JPanel());
        screen1P.add(nameP);
        screen1P.add(sidnoP);
        screen1P.add(ssnP);
        screen1P.add(genderP);
        screen1P.add(raceP);
        screen1P.add(bdateP);
        screen1P.add(hrteachP);
        screen1P.add(schP);
        screen1P.add(disP);
        screen1P.add(spedP);
        screen1P.add(gradeP);

        screen2P.add(new JPanel());
        screen2P.add(ecodeP);
        screen2P.add(edateP);
        screen2P.add(pschP);
        screen2P.add(haddP);
        screen2P.add(phoneP);
        screen2P.add(guardP);

        screenP.add(screen1P, BorderLayout.WEST);
        screenP.add(screen2P, BorderLayout.CENTER);

        centerP.add(screenP, BorderLayout.CENTER);
    }

    /** This method adds the student search buttons */

    private void loadSearchButtons()
    {
        // The strip is transparent so centerP's background shows through. Each button gets its own
        // ButtonHandler, which tells the buttons apart by event source.
        JPanel buttonP = new JPanel();
        buttonP.setOpaque(false);

        buttonP.add(clearB);
        buttonP.add(findB);
        buttonP.add(nextB);
        buttonP.add(prevB);
        buttonP.add(setupB);
        buttonP.add(exitB);

        findB.addActionListener(new ButtonHandler());
        nextB.addActionListener(new ButtonHandler());
        prevB.addActionListener(new ButtonHandler());
        clearB.addActionListener(new ButtonHandler());
        setupB.addActionListener(new ButtonHandler());
        exitB.addActionListener(new ButtonHandler());

        centerP.add(buttonP, BorderLayout.SOUTH);
    }

    // Opens the error log and loads the code lists
    private void getConnection()
    {
        try
        {
            // Creates or truncates sblcerr.txt in the working directory on every start. The report
            // methods write SQL error text to ps; if the file cannot be opened, ps stays null.
            FileOutputStream fos = new FileOutputStream("sblcerr.txt");
            ps = new PrintStream(fos);
        }
        catch(Exception e)
        {
            System.out.println("Exception occurred : " + e);
        }

        // Each list is read by name through manualLoader. The reports look codes up in these lists
        // with fillCode, and a null list makes transValue return an empty description, so the code
        // prints alone.
        discodes =  manualLoader.getVector("incident_code");
        disactions =  manualLoader.getVector("admin_actions");
        fcodes = manualLoader.getVector("fail_code");
        clubs = manualLoader.getVector("clubs");
        sports = manualLoader.getVector("sports");
        programs = manualLoader.getVector("stu_programs");
        sbrefreas = manualLoader.getVector("sblcreferrea");
        sbrefbypos = manualLoader.getVector("sblcreferby");
        sbparcontact = manualLoader.getVector("sblcparcontact");
        sbdecs = manualLoader.getVector("sblcdecision");
        sped = manualLoader.getVector("sped1");
    }

    private void getOwnConnection()
    {
        try
        {
            // Opens a connection to Master.STATEIP named pams and wraps it in dlink. It is used
            // only by the no-argument constructor; a failure is shown and leaves dlink null.
            GetConnection gc = new GetConnection();

            dlink = new DataLink(gc.getConnection(Master.STATEIP, "pams"));
        }
        catch(Exception e)
        {
            displayError(e);
        }
    }

    /** This method displays the setup screen */

    private void loadSetup()
    {
        // defaultYear comes from GetCurrYear and keys the school, district and year boxes built
        // below. getYears reads its first two characters as a two-digit year.
        GetCurrYear gc = new GetCurrYear();
        defaultYear = gc.getDate();

        Container jdcon = setupDialog.getContentPane();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centers a 350-pixel-wide dialog horizontally. The vertical offset uses 290 while the
        // height is 260, so it sits 15 pixels above true center.
        setupDialog.setBounds((screenSize.width-350)/2, (screenSize.height-290)/2, 350, 260);
        jdcon.setLayout(new BorderLayout());

        jdcon.setBackground(PamsColors.butter);

        JPanel mainP = new JPanel(new BorderLayout());
        JPanel topP = new JPanel(new GridLayout(3, 1));
        JPanel yearP = new JPanel(new GridLayout(1, 2));
        JPanel districtP = new JPanel(new GridLayout(1, 2));
        JPanel schoolP = new JPanel(new GridLayout(1, 2));
        JPanel lettersP = new JPanel(new GridLayout(4, 1));
        JPanel timeP = new JPanel(new GridLayout(1,2));
        JPanel autoP = new JPanel(new GridLayout(1,2));
        JPanel elDateRangeP = new JPanel(new GridLayout(1,3));
        JPanel hsDateRangeP = new JPanel(new GridLayout(1,3));
        JPanel buttonP = new JPanel();

        // These assignments replace the empty boxes from the field initializers, and every later
        // getSelectedItem call reads the new ones. Nothing may read the boxes before this point.
        schB = getSchools(defaultYear);
        disB = getDistricts(defaultYear);
        yearB = getYears(defaultYear);
        // The letter time defaults to 12:00. It is passed to daTruancy as the field's raw text
        // when auto letters run.
        timeT.setText("12:00");

        topP.setOpaque(false);
        lettersP.setOpaque(false);
        mainP.setOpaque(false);
        yearP.setOpaque(false);
        districtP.setOpaque(false);
        schoolP.setOpaque(false);
        buttonP.setOpaque(false);
        timeP.setOpaque(false);
        autoP.setOpaque(false);
        autoLettersK.setOpaque(false);
        elDateRangeP.setOpaque(false);
        hsDateRangeP.setOpaque(false);

        yearP.add(new PAMSLabel("Year:"));
        yearP.add(yearB);
        districtP.add(new PAMSLabel("District:"));
        districtP.add(disB);
        schoolP.add(new PAMSLabel("School:"));
        schoolP.add(schB);
        autoP.add(new PAMSLabel("Auto run letters"));
        autoP.add(autoLettersK);
        timeP.add(new PAMSLabel("Time to run Letters:"));
        timeP.add(timeT);
        Master master = this.master;
        // Built on Master's static connection rather than dlink, so the start date lookup depends
        // on that connection even on the standalone path.
        miscJPAMSUtils mju = new miscJPAMSUtils(Master.getConnection());
        elDateRangeP.add(new PAMSLabel("Elem Date Range"));
        elDateRangeP.add(elDateFromT);
        elDateRangeP.add(elDateToT);

        hsDateRangeP.add(new PAMSLabel("HS Date Range"));
        hsDateRangeP.add(hsDateFromT);
        hsDateRangeP.add(hsDateToT);

        lettersP.add(autoP);
        lettersP.add(timeP);
        lettersP.add(elDateRangeP);
        lettersP.add(hsDateRangeP);

        topP.add(yearP);
        topP.add(districtP);
        topP.add(schoolP);

        buttonP.add(okB);
        buttonP.add(cancelB);

        mainP.add(topP, BorderLayout.NORTH);
        mainP.add(lettersP, BorderLayout.CENTER);
        mainP.add(buttonP, BorderLayout.SOUTH);
        jdcon.add(mainP, BorderLayout.CENTER);

        // Listeners are attached once, because loadSetup runs once per frame; the Setup button
        // later just shows the same dialog again.
        okB.addActionListener(new ButtonHandler());
        cancelB.addActionListener(new ButtonHandler());

        SimpleDateFormat rangeFormat = new SimpleDateFormat("MM/dd/yyyy");
        // The range start is what getSchoolStart returns for the selected district and year with
        // the fixed arguments shown, and the end is today. The elementary and high-school ranges
        // get the same defaults and are read only when auto letters run.
        Date startDate = mju.getSchoolStart("700",
                                            disB.getSelectedItem().toString(),
                                            "09",
                                            yearB.getSelectedItem().toString());
        Date endDate = new Date();
        // MM/dd/yyyy gives zero-padded, ten-character dates in all four range fields, which the
        // user may edit before pressing OK.
        String startDateS = rangeFormat.format(startDate);
        String endDateS = rangeFormat.format(endDate);
        elDateFromT.setText(startDateS);
        elDateToT.setText(endDateS);
        hsDateFromT.setText(startDateS);
        hsDateToT.setText(endDateS);

        // Modal, so this call returns only after OK hides the dialog or Cancel disposes it and
        // exits.
        setupDialog.setVisible(true);
    } //end loadSetup

    /** This method loads the years into a year combo box */

    private JComboBox getYears(String curryear)
    {
        // Builds fifteen consecutive four-digit year codes, each a two-digit year followed by the
        // next one, starting twelve years before curryear. For curryear 1415, lastyr 14 minus 12
        // gives 2, and the loop emits 0203 through 1617.
        JComboBox tempBox = new JComboBox();

        int lastyr = Integer.parseInt(curryear.substring(0, 2));

        // Years below 12 get 100 added so the subtraction cannot go negative. For curryear 0506, 5
        // becomes 105 and then 93, so the first code is 9394.
        if (lastyr < 12)
        {
            lastyr = lastyr + 100;
        }

        lastyr = lastyr - 12;

        for (int i = 0; i < 15; i++)
        {
            // Wraps past 99. After the code 9900, where nextyr 100 became 0, lastyr reaches 100
            // and restarts at 0, giving 0001 next.
            if (lastyr >= 100)
            {
                lastyr = lastyr - 100;
            }

            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();

            // Left-pads to two digits, so 3 becomes 03 and 0 becomes 00.
            for (int j = yearLen; j < 2; j++)
            {
                stuyear = "0" + stuyear;
            }

            // The second half wraps on its own, so year 99 pairs with 00 rather than 100.
            int nextyr = lastyr + 1;

            if (nextyr >= 100)
            {
                nextyr = nextyr - 100;
            }

            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();

            for (int j = yearLen; j < 2; j++)
            {
                stunyear = "0" + stunyear;
            }

            stuyear = stuyear + stunyear;

            tempBox.addItem(stuyear);
            lastyr++;
        }

        // copy the years in reverse order, leaving out the oldest one
        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num = tempBox.getItemCount();
        num--;
        // Walks from the last item down to index 1 by selecting each item in the throwaway box.
        // The result lists the codes in descending order and drops index 0, the lowest. For
        // curryear 1415 the box holds 1617 down to 0304, fourteen items.
        for (int i = num; i > 0; i--)
        {
            tempBox.setSelectedIndex(i);
            tempBox2.addItem(tempBox.getSelectedItem());
        }

        // Preselects curryear; in the 1415 example it is the third entry, after 1617 and 1516.
        tempBox2.setSelectedItem(curryear);
        return tempBox2;
    } //end getYears

    /** This method loads the schools into a school combo box */

    private JComboBox getSchools(String curryear)
    {
        JComboBox tempBox = new JComboBox();
        // Distinct school codes from sponsor for the given year, in sorted order. On an error the
        // box keeps whatever rows were read before it, possibly none.
        String sql = "select distinct spschool from sponsor where spyear = '" + curryear + "' order by spschool";

        try
        {
            ResultSet schRs = dlink.executeQuery(sql, false);

            while (schRs.next())
            {
                tempBox.addItem(schRs.getString("spschool"));
            }
        }
        catch (Exception e)
        {
            displayError(e);
        }

        return tempBox;
    } //end getSchools

    /** This method loads the districts into a district combo box */

    private JComboBox getDistricts(String curryear)
    {
        JComboBox tempBox = new JComboBox();
        // Same query shape as getSchools but over spdistrict. The district box is filled
        // independently of the school box, so any school can be paired with any district.
        String sql = "select distinct spdistrict from sponsor where spyear = '" + curryear + "' order by spdistrict";

        try
        {
            ResultSet schRs = dlink.executeQuery(sql, false);

            while (schRs.next())
            {
                tempBox.addItem(schRs.getString("spdistrict"));
            }
        }
        catch (Exception e)
        {
            displayError(e);
        }

        return tempBox;
    } //end getDistricts

    /** This method displays a warning for an exception */

    private void displayError(Exception e)
    {
        // Prints the stack trace to standard error and shows the exception's text in a modal error
        // box owned by this frame.
        e.printStackTrace();
        JOptionPane.showMessageDialog(this, e, "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Runs from OK and from Clear. It refreshes schoolname, copies the setup selections into year,
     * school and district, and builds the SPEC code store for the sped field. It then replaces
     * recRs with the ordered record numbers that Next and Prev walk, which puts navigation back
     * before the first student.
     */
    private void setupRecs()
    {
        // schoolname must be set before any report calls BuildHeader, which measures its length.
        getSchoolName();
        year = yearB.getSelectedItem().toString();
        school = schB.getSelectedItem().toString();
        district = disB.getSelectedItem().toString();
        System.out.println("school = " + school);
        System.out.println("district = " + district);

        if (school == null)
        {
            school  = "";
        }

        if (district == null)
        {
            district  = "";
        }

        school = school.trim();
        district = district.trim();

        String sql = "";

        // School code 700 drops both the school and district filters, so every student of the year
        // is listed.
        if (school.equals("700"))
        {
            // Ordered by last, first and middle name, then id, so Next and Prev move
            // alphabetically and same-name students keep a stable order.
            sql = "select recnum from stu0001 where styear = '" + year + "' " +
                  "order by stlname,stfname,stmidname,stsidno";
        }
        else
        {
            sql = "select recnum from stu0001 where styear = '" + year + "' " +
                  "and stschool = '" + school + "' and stdistrict = '" + district + "' " +
                  "order by stlname,stfname,stmidname,stsidno";
        }

        // The SPEC store is checked as of the school's end date for the selected year, so
        // displayRecord shows the codes in effect on that date.
        SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), district, school, year);
        Date asofDate = sc.getSchoolEndDate();
        // The empty final argument is passed as is, where makeProgRpt passes its quoted code list.
        inSpec = new isInCodeStore(asofDate, Master.getConnection(), district,"SPEC", "" );

        DisplayMessage dm = new DisplayMessage("Setting up records, please wait...");
        try
        {
            // Navigation later calls beforeFirst, next, previous, first and last on this result
            // set, so it must be scrollable.
            recRs = dlink.executeQuery(sql, false);
            dm.dispose();
            dm = null;
        }
        catch (Exception e)
        {
            displayError(e);
            dm.dispose();
            dm = null;
        }
    }

    /** This method populates the student screen */

    private void findStu(int findRec)
    {
        try
        {
            // Rescans recRs from the start for the row whose recnum equals findRec and leaves the
            // cursor on it, so Next and Prev continue from the student found with Find. With no
            // match the cursor ends after the last row and currec keeps its earlier value.
            recRs.beforeFirst();

            while (recRs.next())
            {
                if (recRs.getInt("recnum") == findRec)
                {
                    currec = findRec;
                    break;
                }
            }

            // Find sets currec to 0 first, so 0 here means no row matched and the screen is left
            // unchanged.
            if (currec != 0)
            {
                // Besides the fields shown, the name columns are read again through curRs by the
                // menu actions, and the parent columns feed displayRecord's guardian choice.
                // Dropping a column here breaks those readers.
                String sql = "select stlname,stfname,stsuffix,stmidname,stsidno,stssn,stgender,"+
                             "stethnic,stbirthdate, stgrade, sthomeroom, stschool, stdistrict," +
                             "stecode, stedate, staddress1, sthphone, sthphone1, " +
                             "stflname, stffname, stfmidname," +
                             "stmlname, stmfname, stmmidname, " +
                             "stglname, stgfname, stgmidname " +
                             "from stu0001 where recnum = '" + currec + "'";

                // curRs is replaced for every student shown and stays open as the source of names
                // for the menu actions and report headers.
                curRs = dlink.executeQuery(sql, false);
                displayRecord(curRs);
            }
        }
        catch (Exception e)
        {
            displayError(e);
        }
    }

    /** This method puts the student record into the screen */

    private void displayRecord(ResultSet curRs)
    {
        try
        {
            // Reads the one row of curRs. Every column passes through getDisplay, so null columns
            // show as blanks and values are trimmed.
            curRs.first();
            String lname = "";
            String fname = "";
            String midname = "";
            String suffix = "";
            String sidno = "";
            String ssn = "";
            String gender = "";
            String race = "";
            String bdate = "";
            String grade = "";
            String hrteach = "";
            String sch = "";
            String dis = "";
            String ecode = "";
            String edate = "";
            String phone = "";

            lname = getDisplay(curRs.getString("stlname"));
            fname = getDisplay(curRs.getString("stfname"));
            midname = getDisplay(curRs.getString("stmidname"));
            suffix = getDisplay(curRs.getString("stsuffix"));
            sidno = getDisplay(curRs.getString("stsidno"));
            ssn = getDisplay(curRs.getString("stssn"));
            gender = getDisplay(curRs.getString("stgender"));
            race = getDisplay(curRs.getString("stethnic"));
            bdate = getDisplay(curRs.getString("stbirthdate"));
            // Birth and entry dates go from a yyyy-mm-dd prefix to mm/dd/yyyy through fixDate.
            bdate = fixDate(bdate);
            grade = getDisplay(curRs.getString("stgrade"));
            hrteach = getDisplay(curRs.getString("sthomeroom"));
            sch = getDisplay(curRs.getString("stschool"));
            dis = getDisplay(curRs.getString("stdistrict"));
            ecode = getDisplay(curRs.getString("stecode"));
            edate = getDisplay(curRs.getString("stedate"));
            edate = fixDate(edate);

            // Name order is last, suffix, first, middle; with no suffix two spaces separate the
            // last and first names.
            nameT.setText(lname + " " + suffix + " " + fname + " " + midname);
            sidnoT.setText(sidno);
            ssnT.setText(ssn);
            genderT.setText(gender);
            raceT.setText(race);
            bdateT.setText(bdate);
            gradeT.setText(grade);
            hrteachT.setText(hrteach);
            schT.setText(sch);
            disT.setText(dis);
            ecodeT.setText(ecode);
            edateT.setText(edate);

            // The sped codes come from the inSpec store built in setupRecs, looked up by the
            // trimmed id.
            String tempSpec = inSpec.getCodes(sidno);
            spedT.setText(tempSpec);

            String phone1 = getDisplay(curRs.getString("sthphone"));
            String phone2 = getDisplay(curRs.getString("sthphone1"));
            if (!phone1.equals(""))
            {
                phone1 = "(" + phone1 + ")";
            }

            phone = phone1 + " " + phone2;

            String flname = getDisplay(curRs.getString("stflname"));
            String mlname = getDisplay(curRs.getString("stmlname"));
            String glname = getDisplay(curRs.getString("stglname"));

            String slname = "";
            String sfname = "";
            String smidname = "";

            // guardian shown is the father, else the mother, else the guardian
            if (!flname.equals(""))
            {
                // Only the last name decides which parent is used; the first and middle names come
                // from the same parent even if they are blank.
                slname = getDisplay(curRs.getString("stflname"));
                sfname = getDisplay(curRs.getString("stffname"));
                smidname = getDisplay(curRs.getString("stfmidname"));
            }
            else if (!mlname.equals(""))
            {
                slname = getDisplay(curRs.getString("stmlname"));
                sfname = getDisplay(curRs.getString("stmfname"));
                smidname = getDisplay(curRs.getString("stmmidname"));
            }
            else if (!glname.equals(""))
            {
                slname = getDisplay(curRs.getString("stglname"));
                sfname = getDisplay(curRs.getString("stgfname"));
                smidname = getDisplay(curRs.getString("stgmidname"));
            }

            // With no parent or guardian last name at all, the field receives just two spaces.
            guardT.setText(slname + " "+ sfname + " " + smidname);
        } //end try
        catch (Exception e)
        {
            displayError(e);
        }
    }

    /** This method turns a yyyy-mm-dd date into mm/dd/yyyy */

    private String fixDate(String date)
    {
        if (date == null)
        {
            return "";
        }

        // Strings shorter than ten characters, including the empty string getDisplay gives for
        // null, come back unchanged.
        if (date.length() < 10)
        {
            return date;
        }

        // Takes the fixed positions 0-3, 5-6 and 8-9, so anything after the tenth character, such
        // as a time part, is dropped. The separator characters are not checked.
        String year = date.substring(0, 4);
        String mon = date.substring(5, 7);
        String day = date.substring(8, 10);

        date = mon + "/" + day + "/" + year;

        return date;
    }

    /** This method replaces nulls with blanks */

    private String getDisplay(String data)
    {
        if (data == null)
        {
            data = "";
        }

        // Used on every column displayRecord shows, so screen fields never contain the text null
        // or stray padding.
        data = data.trim();

        return data;
    }

    /** This class handles the screen and setup buttons */

    public class ButtonHandler implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Identifies the button by event source. The branches are separate ifs rather than
            // else-ifs, but a source can equal only one button.
            Object cmd = e.getSource();

            if (cmd.equals(clearB))
            {
                // Clear empties every field, sets currec to 0 and reruns setupRecs. That reloads
                // recRs, so navigation starts again before the first student.
                currec = 0;
                nameT.setText("");
                sidnoT.setText("");
                ssnT.setText("");
                genderT.setText("");
                raceT.setText("");
                bdateT.setText("");
                gradeT.setText("");
                hrteachT.setText("");
                schT.setText("");
                disT.setText("");
                spedT.setText("");
                ecodeT.setText("");
                edateT.setText("");
                pschT.setText("");
                haddT.setText("");
                phoneT.setText("");
                guardT.setText("");
                setupRecs();
            }

            if (cmd.equals(findB))
            {
                // currec is zeroed so findStu's check can tell a miss from the previously shown
                // student.
                currec = 0;
                String year = yearB.getSelectedItem().toString();
                String school = schB.getSelectedItem().toString().trim();
                String district = disB.getSelectedItem().toString();

                DAMainScreen screen = DAMainScreen.this;

                // The find box gets the setup year, school and district, this frame, two fixed
                // arguments and Master's connection. getList returns the int that findStu then
                // matches against recnum in recRs.
                stFindBox findBox = new stFindBox(null, "Find Student", year, school,
                                                  district, screen, "-1", "99", Master.getConnection());
                int findRec = findBox.getList();
                findStu(findRec);
            }

            if (cmd.equals(nextB))
            {
                try
                {
                    // next moves on from the row findStu left the cursor on. At the end it moves
                    // past the last row, so last puts it back and a following Prev still works.
                    boolean nextExists = recRs.next();

                    if (nextExists)
                    {
                        findStu(recRs.getInt("recnum"));
                    }
                    else
                    {
                        recRs.last();
                    }
                }
                catch (Exception e2)
                {
                    displayError(e2);
                }
            }

            if (cmd.equals(prevB))
            {
                try
                {
                    // previous from the first row moves before it; first puts it back so Next
                    // continues from the first student.
                    boolean prevExists = recRs.previous();

                    if (prevExists)
                    {
                        findStu(recRs.getInt("recnum"));
                    }
                    else
                    {
                        recRs.first();
                    }
                }
                catch (Exception e2)
                {
                    displayError(e2);
                }
            }

            if (cmd.equals(setupB))
            {
                // Shows the same modal dialog again. Its OK reruns setupRecs with any new
                // selections and can start another letter thread.
                setupDialog.show();
            }

            if (cmd.equals(okB))
            {
                // The dialog is hidden rather than disposed so the Setup button can show it again.
                setupDialog.setVisible(false);
                setupRecs();
                if ( autoLettersK.isSelected())
                {
                    // Builds the letter job with the time and both date ranges as typed and runs
                    // it on its own thread, so the frame keeps responding. exitForm ends the job
                    // along with the JVM.
                    daTruancy dat =  new daTruancy(master,true, timeT.getText(), elDateFromT.getText(), elDateToT.getText(),
                                                   hsDateFromT.getText(), hsDateToT.getText() );
                    // The selected district is scrubbed by StringUtil before the letter job
                    // receives it.
                    dat.setDistrict(StringUtil.scrub((String)disB.getSelectedItem()));
                    new Thread(dat).start();
                }
            }

            if (cmd.equals(cancelB))
            {
                // Cancel and Exit both dispose the setup dialog and end the program.
                setupDialog.dispose();
                exitForm(null);
            }

            if (cmd.equals(exitB))
            {
                setupDialog.dispose();
                exitForm(null);
            }

        }//end actionPerformed

    }

    /**
     The jbtnRepPrintActionPerformed method prints Report
     */
    private void jbtnRepPrintActionPerformed(ActionEvent evt)
    {
        // Shared by every report dialog's Print button. It prints the message field, which holds
        // the most recently built report, with header as heading and font size 10; the layout p
        // and the row count are passed through to PrintPrep.
        String layout = "p";
        int fsize = 10;
        // The row count is taken from the discipline text area only, and is 0 when that dialog has
        // never been built.
        int lines =  (jtxtarText != null) ? jtxtarText.getRows() : 0;
        System.out.println(header);

        try
        {
            new PrintPrep(message, lines,  header, layout, fsize);
        }
        catch(Exception excp)
        {
            // Any exception from PrintPrep is reduced to this generic message box with no owner
            // window.
            String errmessage = "An Error Occurred while trying to print";
            JOptionPane.showMessageDialog(null,errmessage,"Error",JOptionPane.ERROR_MESSAGE);
        }
    } //end printreport

    /**
     * Each call builds a new 600 by 400 dialog with a new text area and buttons, and stores them
     * in fields. The latest Fail History dialog is therefore the one its Close button disposes and
     * the Fail History branch writes to.
     */
    private JDialog buildTextAreaF()
    {
        JDialog jd = new JDialog(this,"Fail History");

        JPanel jp = new JPanel(new BorderLayout());

        JPanel jpnlText = new JPanel(new BorderLayout());
        jscrlpnTextF = new JScrollPane();
        jtxtarTextF = new JTextArea();

        JPanel jpnlBot = new JPanel();
        jbtnRepPrintF = new PAMSButton("Print", "Print Report", blueColor, peach);
        jbtnCloseFail = new PAMSButton("Close", "Close SLBC", blueColor, peach);

        jp.add(jpnlText, BorderLayout.CENTER);
        jtxtarTextF.setLineWrap(true);
        jtxtarTextF.setEditable(false);
        // Courier New gives every character the same width, which the padding done by
        // fixedLenRptStr and centerTxt relies on to line up columns.
        jtxtarTextF.setFont(new java.awt.Font("Courier New",Font.BOLD,12));
        jscrlpnTextF.setViewportView(jtxtarTextF);
        jpnlText.add(jscrlpnTextF, BorderLayout.CENTER);

        jpnlText.setBackground(butter);

        jbtnRepPrintF.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnRepPrintActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnRepPrintF);

        jbtnCloseFail.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnCloseFailActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnCloseFail);
        jpnlBot.setBackground(butter);
        jpnlText.add(jpnlBot, BorderLayout.SOUTH);
        jp.setBackground(butter);
        // The size is set here because showText positions the dialog from its current size.
        jd.setSize(600,400);
        jd.getContentPane().add(jp);

        return jd;

    } //end buildTextAreaF

    private void jbtnCloseFailActionPerformed(ActionEvent evt)
    {
        // Disposes the dialog held in textF, which is the most recently built Fail History window.
        textF.dispose();
    } //end close f

    /**
     * Places the dialog against the screen's right edge with its bottom 40 pixels above the
     * screen's bottom, then shows it. For a 1920 by 1080 screen and a 600 by 400 dialog it lands
     * at (1320, 640).
     */
    public void showText(JDialog text)
    {
        Toolkit tk = Toolkit.getDefaultToolkit();
        double ScreenHeight = tk.getScreenSize().getHeight();
        double ScreenWidth = tk.getScreenSize().getWidth();
        double frameHeight = text.getSize().getHeight();
        double frameWidth = text.getSize().getWidth();
        text.setLocation((int) ScreenWidth - (int) frameWidth, (int) ScreenHeight - (int) frameHeight - 40);
        text.setVisible(true);

        return;
    }

    /**
     * Builds one line: the current short date and time, then schoolname padded toward the middle
     * of an 80-column line. schoolname must already be set by getSchoolName.
     */
    private String BuildHeader()
    {
        int charsline = 80;
        java.util.Date today;
        DateFormat df;
        df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        today = new java.util.Date();
        int len = schoolname.length();
        String topline = "DATE:" + df.format(today) + " ";
        // The padding is 40 minus half the name length minus 11. A 20-character name gets 19
        // spaces, and names of 58 characters or more get none.
        int addSpaces = charsline / 2 - len / 2 - 11;
        String top = topline + fixedLenRptStr(addSpaces) + schoolname + "\n";
        return top;
    }

    /**
     * Joins rsRpt columns start through end, each trimmed and followed by one space, with null
     * columns adding nothing. The result is then cut or padded to exactly len characters, and the
     * trailing space counts. For len 3, a value 7 gives 7 plus two spaces, and 1234 gives 123.
     * rsRpt must be on the wanted row, so callers set it before using this.
     */
    private String fixedLenRptStr(int start, int end, int len)
    {
        String st;
        String stfixed = "";
        int i;

        try
        {
            //Put the columns together
            for (i = start; i <= end; i++)
            {
                st = rsRpt.getString(i);
                if (st != null)
                {
                    st = st.trim() + " ";
                }
                else
                {
                    st = "";
                }
                stfixed = stfixed + st;
            }

            //Truncate or pad to length
            int stfixedLen = stfixed.length();

            if (stfixedLen == len)
            {
                return stfixed;
            }
            else
            {
                // A negative len skips the cut, and the pad loop then runs zero times, so the
                // joined text comes back unchanged.
                if ((stfixedLen > len) && (len >= 0))
                {
                    stfixed = stfixed.substring(0, len);
                }
                else
                {
                    // The loop runs len minus stfixedLen times, so a 2-character string padded to
                    // 5 gains 3 spaces.
                    for (i = 0; i <= len - (stfixedLen + 1); i++)
                    {
                        stfixed = stfixed + " ";
                    }
                }
            }

        } //end try
        catch (SQLException se)
        {
            // On a bad column index the error is shown and written to ps, and the text joined so
            // far is returned unpadded.
            String message = "SQL Exception: " +  se.getMessage();
            JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
            ps.println(message);

        } //end catch se
        return stfixed;
    }

    /**
     * Retrieves meetings.
     */

    private String showMeetings(int refer)
    {
        // Builds the meeting section for one referral of the displayed student in the selected
        // year, highest meeting number first. It uses a local result set, so the caller's rsRpt
        // cursor is left where it was, and it returns an empty string when the referral has no
        // meetings.
        int i, j;
        String sval;

        int ival, ref;
        String pname, meetQuery, rpt="" , header="" ;
        ResultSet rsMeet;
        int numMeets;

        // The loop reads column 2 as the meeting date, 3 as the minutes and 4 as the decisions by
        // position. Single quotes in the id are doubled before the id goes into the SQL text.
        meetQuery = "SELECT sbmeetnum, sbmeetdate, sbmeetmin, sbmeetdec, " +
            "sbmeetpart1pos, sbmeetpart1pos, sbmeetpart2pos, sbmeetpart2pos, " +
            "sbmeetpart3pos, sbmeetpart3pos,  sbmeetpart4pos, sbmeetpart4pos, " +
            "sbmeetpart5pos, sbmeetpart5pos, sbmeetpart6pos, sbmeetpart6pos, " +
            " sbmeetpart7pos, sbmeetpart7pos, sbmeetpart8pos, sbmeetpart8pos, " +
            "sbmeetpart9pos, sbmeetpart9pos,  sbmeetpart10pos, sbmeetpart10pos, " +
            "sbmeetpart11pos, sbmeetpart11pos, sbmeetpart12pos, sbmeetpart12pos, " +
            " sbmeetpart13pos, sbmeetpart13pos, sbrefernum " +
            " FROM stu0001, sblcmeet WHERE stsidno = '" +
            sidnoT.getText().replace("'", "''") + "' AND stsidno=sbsidno AND styear = '" +
            yearB.getSelectedItem().toString() + "' AND sbrefernum = " + refer + " AND stold != 'Y' order by sbmeetnum desc";

        try
        {
            rsMeet = null;
            rsMeet = dlink.executeQuery(meetQuery, false);
            if (rsMeet == null)
            {
                String message = "Table not found." ;
                showMessage(message);
                ps.println(message);
            }

            if (!rsMeet.next())
            {
                return "";
            }

            // last and getRow give the row count, then first returns to the start; this needs a
            // scrollable result set.
            rsMeet.last();                      //move cursor to last row
            numMeets = rsMeet.getRow();
            System.out.println("nummeet="+numMeets);
            rsMeet.first();

            sval = "";

            for (i = 0; i < numMeets; i++)
            {
                ival = rsMeet.getInt("sbmeetnum");
                ref = rsMeet.getInt("sbrefernum");
                // The banner is centered but has no newline of its own; the next appended line
                // begins with one.
                header= "***************** MEETING " + ival + " REFERRAL " + ref + " *****************";
                rpt = rpt + centerTxt(header,charPerLine);
                rpt = rpt +  "\nMeeting#: " + ival + " Date: " + dateFormat(rsMeet.getDate(2)) + "\n";
                sval = rsMeet.getString("sbmeetmin");
                header = "MEETING MINUTES" + "\n";
                rpt = rpt + centerTxt(header, charPerLine);
                rpt = rpt + rsMeet.getString(3) +"\n";
                header = "DECISIONS" + "\n";
                rpt = rpt + centerTxt(header, charPerLine);
                rpt = rpt + rsMeet.getString(4) +"\n";

                for (j = 5; j < 31; j=j+2)
                {
                    sval = rsMeet.getString(j);
                    pname = "";
                    if (sval != null)
                    {
                        pname = rsMeet.getString(j + 1);
                        if (pname != null)
                        {
                            pname = pname.trim();
                        }
                    }
                }
                rsMeet.next();
            }

        }//end try meets
        catch (SQLException e)
        {
            // Walks the chain of SQLExceptions, showing and logging each one in turn.
            while (e != null)
            {
                String message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }
        }

        return rpt;
    } //end meetings

    /**
     * Shows msg in a non-modal 700 by 150 dialog centered on the screen, so report building
     * carries on while it is open. Both the Close button and the window's close box dispose it.
     */
    private void showMessage(String msg)
    {
        Toolkit tk = Toolkit.getDefaultToolkit();
        double screenHeight = tk.getScreenSize().getHeight();
        double screenWidth = tk.getScreenSize().getWidth();

        final JDialog dialog = new JDialog(this, "Error", false);
        dialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                dialog.dispose();
            }
        });

        JLabel lab = new JLabel(msg,SwingConstants.CENTER);
        lab.setForeground(Color.black);
        dialog.getContentPane().add(lab, BorderLayout.CENTER);
        JPanel jpnlcntrl = new JPanel();
        PAMSButton butt =  new PAMSButton( "Close");
        jpnlcntrl.add(butt);
        dialog.getContentPane().add(jpnlcntrl,BorderLayout.SOUTH);

        butt.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dialog.setVisible(false);
                dialog.dispose();
            }
        });

        dialog.setSize(700,150);
        double frameHeight = dialog.getSize().getHeight();
        double frameWidth = dialog.getSize().getWidth();
        dialog.setLocation((int) screenWidth/2 - (int) frameWidth/2, (int) screenHeight/2 - (int) frameHeight/2);
        dialog.setVisible(true);
    }

    /**
     * Builds the discipline report for the displayed student and selected year, most recent
     * incident date first. One pass over rsRpt writes each referral's detail and tallies
     * suspension and expulsion counts and days. The summary block needs those totals, so it is
     * built after the loop and placed in front. Discipline rows join only where their school
     * equals the student row's school.
     */
    private String makeDiscRpt()
    {
        String rpt = "";
        String top = "";
        String discQuery = "";
        int numRefs;
        String header="";

        // Columns are read by position below: 12-15 incident codes, 17-20 action codes, 31-34
        // action dates, 37 and 38 the from and to dates, 43-46 incident descriptions and 47-50
        // action descriptions. Inserting a column before them shifts every index.
        discQuery = "SELECT stgrade, stethnic, stgender, sthphone, sthphone1, " +
            "staddress1, staddress2, stcity, ststate, stzip, stzip4, " +
            "diicode1, diicode2, diicode3, diicode4, " +
            "diicomm, diadact1, diadact2, diadact3, diadact4, diondate, " +
            "direfno, didcomm, direpbystaffid, didis, direpbylname, " +
            "direpbyfname, dirdate, dirtime, dilocate, diact1date, " +
            "diact2date, diact3date, diact4date, didays, " +
            "disisaction, difromdate, ditodate, " +
            "ditadesc1, ditadesc2, ditadesc3, ditadesc4, diicdesc1, " +
            "diicdesc2, diicdesc3, diicdesc4, diaddesc1, diaddesc2, " +
            "diaddesc3, diaddesc4, diissoss, diexpel " +
            "FROM stu0001, discipline WHERE stsidno = '" + sidnoT.getText().replace("'", "''") +
            "' AND stsidno=disidno AND styear = '" +
            yearB.getSelectedItem().toString() + "' AND stold != 'Y' AND stschool = dischool order by diondate desc" ;

        System.out.println(discQuery);

        try
        {
            rsRpt = null;
            rsRpt = dlink.executeQuery(discQuery, false);
            if (rsRpt == null)
            {
                String message = "Table not found." ;
                showMessage(message);
                ps.println(message);
            }

            // With no matching row the notice alone is returned, with no summary block or name
            // line.
            if (!rsRpt.next())
            {
                return "No discipline records for this student.";
            }

            rsRpt.last();                      //move cursor to last row

            //=== counts for second part of screen
            String issoss, expel;
            int inSdays = 0;
            int outSdays = 0;
            int inEdays = 0;
            int outEdays = 0;
            int inStot = 0;
            int outStot = 0;
            int inEtot = 0;
            int outEtot = 0;

            // The row count is read at the last row, then the cursor returns to the first row for
            // the detail pass.
            numRefs = rsRpt.getRow();
            rsRpt.first();

            for (int i = 0; i < numRefs; i++)
            {
                // Columns 22, 29 and 30 are the referral number, time and location, padded to 3, 4
                // and 20 characters.
                rpt = rpt + "Referral#: " + fixedLenRptStr(22, 22, 3)  //DIREFNO
                    + "Date: " + dateFormat(rsRpt.getDate("dirdate"))
                    + "    Time: " + fixedLenRptStr(29, 29, 4) //DIRTIME
                    + " Location:  " + fixedLenRptStr(30, 30, 20) +  "\n"; //DILOCATE

                // Columns 26 and 27 join the reporter's last and first names into one 20-character
                // slot; column 25 is the disciplinarian.
                rpt = rpt +  "Reported By: " + fixedLenRptStr(26, 27, 20)
                    //DIREPBYLNAME + DIREPBYFNAME
                    + " Disciplinarian: " + fixedLenRptStr(25, 25, 20) + "\n";
                    //DIDIS

                //=== counts for second part of screen
                int tdays = rsRpt.getInt("didays");
                // A didays of -1 counts as zero days, but the referral still adds one to its
                // total.
                if (tdays == -1)
                {
                    tdays = 0;
                }

                String actcode = rsRpt.getString("disisaction");
                issoss = rsRpt.getString("diissoss");
                expel = rsRpt.getString("diexpel");
                if (issoss != null) issoss = issoss.trim();
                if (expel != null) expel = expel.trim();

                if (actcode != null)
                {
                    actcode = actcode.trim();
                    // A non-null disisaction decides the tally: 2 feeds the OS Susp totals, 3 OS
                    // Exp, 4 IS Susp and 5 IS Exp. Any other code counts nowhere.
                    if (actcode.equals("2") || actcode.equals("3")
                        || actcode.equals("4") || actcode.equals("5"))
                    {
                        if (actcode.equals("2"))
                        {
                            outSdays = outSdays + tdays;
                            outStot++;
                        }
                        if (actcode.equals("3"))
                        {
                            outEdays = outEdays + tdays;
                            outEtot++;
                        }
                        if (actcode.equals("4"))
                        {
                            inSdays = inSdays + tdays;
                            inStot++;
                        }
                        if (actcode.equals("5"))
                        {
                            inEdays = inEdays + tdays;
                            inEtot++;
                        }
                    }
                }
                else
                {
                    if (issoss != null && (issoss.equals("I")))
                    {
                        if (expel != null && expel.equals("Y"))
                        {
                            inEdays = inEdays + tdays;
                            inEtot++;
                        }
                        else
                        {
                            inSdays = inSdays + tdays;
                            inStot++;
                        }
                    }

                    if (issoss != null && (issoss.equals("O")))
                    {
                        if (expel != null && expel.equals("Y"))
                        {
                            outEdays = outEdays + tdays;
                            outEtot++;
                        }
                        else
                        {
                            outSdays = outSdays + tdays;
                            outStot++;
                        }
                    }
                }

                header= "OFFENSES" + "\n";
                rpt = rpt +  centerTxt(header,charPerLine);
                // Handles up to four offense codes. A one-character code is left-padded to two, so
                // 5 becomes 05, to match the two-character keys transValue compares.
                for (int j = 0; j < 4; j++)
                {
                    String icode = rsRpt.getString(12 + j);
                    if (icode != null)
                    {
                        icode = icode.trim();
                        int clen = icode.length();
                        if (clen > 0)
                        {
                            if (clen == 1)
                            {
                                icode = "0" + icode;
                            }
                            String idesc = rsRpt.getString(43 + j);
                            if (idesc != null)
                            {
                                idesc = idesc.trim();
                                // A stored description longer than one character prints as is;
                                // otherwise the description is looked up in discodes through
                                // fillCode.
                                if (idesc.length() > 1)
                                {
                                    rpt = rpt + icode + " " + idesc + "\n" ;
                                }
                                else
                                {
                                    rpt = rpt + fillCode(discodes, icode) + "\n";
                                }
                            }
                            else
                            {
                                rpt = rpt + fillCode(discodes, icode) + "\n";
                            }
                        }
                    }
                }

                header= "COMMENTS" + "\n";
                rpt = rpt + centerTxt(header,charPerLine);
                header = rsRpt.getString("diicomm");      //INCIDENT COMMENT
                if (header != null)
                {
                    rpt = rpt + header + "\n";
                }
                else
                {
                    rpt = rpt + "\n";
                }

                header= "ACTIONS" + "\n";
                rpt = rpt +  centerTxt(header,charPerLine);
                for (int j = 0; j < 4; j++)
                {
                    // Action codes follow the same padding and description rule as offenses, using
                    // disactions for the lookup; each action then adds a date part.
                    String acode = rsRpt.getString(17 + j);
                    if (acode != null)
                    {
                        acode = acode.trim();
                        int alen = acode.length();

                        if (alen > 0)
                        {
                            if (alen == 1)
                            {
                                acode = "0" + acode;
                            }

                            String adesc = rsRpt.getString(47 + j);

                            if (adesc != null)
                            {
                                adesc = adesc.trim();

                                if (adesc.length() > 1)
                                {
                                    rpt = rpt + acode + " " + adesc + " ";
                                }
                                else
                                {
                                    rpt = rpt + fillCode(disactions, acode) + " ";
                                }
                            }
                            else
                            {
                                rpt = rpt + fillCode(disactions, acode) + " ";
                            }

                            // Actions 09, 10 and 11 print the from-to range from columns 37 and
                            // 38, and only when a from date exists. Every other action prints its
                            // own date from column 31 plus its position.
                            if (!acode.equals("09") && !acode.equals("10") && !acode.equals("11"))
                            {
                                rpt = rpt + dateFormat(rsRpt.getDate(31 + j));
                            }
                            else
                            {
                                if (rsRpt.getDate(37) != null)
                                {
                                    rpt = rpt + "from " + dateFormat(rsRpt.getDate(37)) + " to " + dateFormat(rsRpt.getDate(38));
                                }
                            }

                            rpt = rpt + "\n";
                        }//end alen
                    }//end acode != null
                }//end for j

                header= "REMARKS" + "\n";
                rpt = rpt + centerTxt(header,charPerLine);
                header = rsRpt.getString("didcomm");
                if (header != null)
                {
                    rpt = rpt + header + "\n";
                }
                else
                {
                    rpt = rpt + "\n";
                }

                // The 76-character rule separates referrals and also closes the summary block.
                rpt = rpt + "____________________________________________________________________________" + "\n";
                rsRpt.next();
            } //end for loop for disc

            // Returns to the first row, which holds the address and demographic columns that
            // repeat on every joined row.
            rsRpt.first(); //back to beginning so we can get data for address line
            String fullname = curRs.getString("stlname") + " " + curRs.getString("stfname") + " " + curRs.getString("stmidname");

            top = "Discipline Report for: " + fullname + "\n";

            String address1 = rsRpt.getString("staddress1");
            String address2 = rsRpt.getString("staddress2");
            String city = rsRpt.getString("stcity");
            String state = rsRpt.getString("ststate");
            String zip = rsRpt.getString("stzip");
            String zip4 = rsRpt.getString("stzip4");

            // Missing address parts become blank. address2 is appended after a space, city gets a
            // trailing comma and zip4 follows after a hyphen.
            if (address1 != null) address1 = address1.trim(); else address1 = "";
            if (address2 != null) { address2 = address2.trim(); address1 = address1 + " " + address2; }
            if (city != null) city = city.trim() + ","; else city = "";
            if (state == null) state = "";
            if (zip == null) zip = "";
            if (zip4 != null) zip = zip + "-" + zip4;

            String measured = numRefs + "";
            int len = measured.length();
            top = top + "Address: " + address1 + " " + city + " " + state + " " + zip + "\n\n";
            // Each count is followed by 2 minus its digit count in spaces: 5 gets one, 12 none,
            // and 123 none, since a negative width yields no padding.
            top = top + "Referrals: " + measured + fixedLenRptStr(2 - len);

            //=== first row of numbers at top
            measured = inStot + "";
            len = measured.length();
            top = top + " IS Susp: " + measured + fixedLenRptStr(2 - len);

            measured = outStot + "";
            len = measured.length();
            top = top + " OS Susp: " + measured + fixedLenRptStr(2 - len);

            measured = inEtot + "";
            len = measured.length();
            top = top + " IS Exp: " + measured + fixedLenRptStr(2 - len);

            measured = outEtot + "";
            len = measured.length();
            top = top + " OS Exp: " + measured + fixedLenRptStr(2 - len) + "\n";

            //== second row of numbers
            measured = inSdays + "";
            len = measured.length();
            top = top + " Total Days: " ;
            top = top + " IS Susp: " + measured + fixedLenRptStr(2 - len);

            measured = outSdays + "";
            len = measured.length();
            top = top + " OS Susp: " + measured + fixedLenRptStr(2 - len);

            measured = inEdays + "";
            len = measured.length();
            top = top + " IS Exp: " + measured + fixedLenRptStr(2 - len);

            measured = outEdays + "";
            len = measured.length();
            top = top + " OS Exp: " + measured + fixedLenRptStr(2 - len) + "\n";

            //=== this section part of the address part of the rpt
            top = top + fixedLenRptStr(20);
            // Column 3 is gender and column 2 ethnicity, each cut to one character. DOB, grade and
            // sped codes come from the screen fields rather than the query.
            top = top + " Sex: " + fixedLenRptStr(3, 3, 1) + " Race: " + fixedLenRptStr(2, 2, 1)
                      + " DOB: " + bdateT.getText();

            // The home phone area code and number come from columns 4 and 5, padded to 3 and 7.
            top = top + " H phone:  (" + fixedLenRptStr(4, 4, 3) + ")"
                      + fixedLenRptStr(5, 5, 7) + "\n";

            top = top + fixedLenRptStr(34) + "Grade: " + gradeT.getText()
                      + "  Special Ed: " + spedT.getText() + "\n";

            top = top + "____________________________________________________________________________" + "\n";
            rpt = top + rpt;
            // rsRpt is closed here, so every other user must assign a new result set before
            // reading it, as each report builder does.
            rsRpt.close();

        } //End try
        catch (SQLException e)
        {
            while (e != null)
            {
                e.printStackTrace();
                String message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }
        }//end catch
        return rpt ;
    } //end view disc report

    /**
     * Sets schoolname to spname for the selected year and school in sponsor. When no row matches,
     * a message is shown and logged and schoolname keeps its previous value.
     */
    public void getSchoolName()
    {
        String schquery;
        ResultSet rsSetup;

        System.out.println("schoolNumber " + schB.getSelectedItem().toString());
        schquery = "SELECT spname from sponsor where spyear='" + yearB.getSelectedItem().toString() +
                   "' AND spschool='" + schB.getSelectedItem().toString() + "' ORDER BY recnum";

        try
        {
            rsSetup = null;
            System.out.println(schquery);
            rsSetup = dlink.executeQuery(schquery, false);
            rsSetup.first();
            if (rsSetup == null)
            {
                String message = "The table 'sponsor' is empty. It provides the school name.\n" +
                                 " Notify database administrator and continue with program." ;
                showMessage(message);
                ps.println(message);
                return;
            }

            rsSetup.beforeFirst();

            if (!rsSetup.next())
            {
                String message = "Could not find school name in table 'sponsor' where year is " + yearB.getSelectedItem().toString() +
                  " and school number is " + schT.getText() + "\n Notify database administrator and continue with program." ;
                showMessage(message);
                ps.println(message);
                return;
            }

            // With several rows for the same year and school, the last one by recnum wins.
            rsSetup.last();

            schoolname = rsSetup.getString("spname");

        }//end try sch
        catch (SQLException e)
        {
            while (e != null)
            {
                String message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }

            ps.close();

        }  //end catch SQLException

    }//end school getter

    /**
     * Returns len spaces, and an empty string for zero or negative len. Callers that pad to 50
     * minus a name length rely on this, so long names simply get no padding.
     */
    private String fixedLenRptStr(int len)
    {
        String stfixed = "";
        int i;

        for (i = 1; i <= len; i++)
        {
            stfixed = stfixed + " ";
        }

        return stfixed;

    } //end fixed len string with no references

    //=== formats date from sql format to 07/08/94 format

    private String dateFormat(java.util.Date date)
    {
        // Formats with sdf as MM/dd/yy plus one trailing space, nine characters in all; a null
        // date becomes eleven spaces.
        String stdate = "";

        if (date != null)
        {
            stdate = sdf.format(date) + " ";
        }
        else
        {
            stdate = "           ";
        }

        return stdate;

    } //end dateFormat

    /**
     * Removes all text by replacing the range from 0 to the current length with nothing.
     */
    private void clearText(JTextArea jtxtar)
    {
        String big = jtxtar.getText();
        int blen = big.length();
        jtxtar.replaceRange("", 0, blen);
    }

    /**
     * Prefixes spaces so the string's midpoint falls at column charPerLine/2. No newline is added,
     * and a string longer than the line gets no padding. For OFFENSES plus its newline, 9
     * characters, start is 40 - 4 = 36 spaces.
     */
    private String centerTxt(String str, int charPerLine)
    {
        String centered = "";
        int backup = str.length()/2;
        int middle = charPerLine/2;
        int start = middle - backup;
        for(int i = 0; i < start ; i++)
        {
            centered = centered + " ";
        }
        centered = centered + str;
        return centered;
    }

    //=== Procedure for looking up the codes from their text based files

    private String fillCode(Vector clist, String code)
    {
        // Returns the trimmed code, a space and its description from clist, or the code and a
        // space when the lookup finds nothing. A null code gives an empty string.
        String val = "";

        if (code !=  null)
        {
            code = code.trim();
            val = code + " " + transValue(clist, code);
        }
        return val;
    }//end fillCode

    /**
     * Each entry is trimmed and split after two characters into a code and a description, and the
     * first entry whose code equals the trimmed value wins. An entry AB Some text yields code AB
     * and description Some text. Entries that are null, the literal null or shorter than two
     * characters get an empty code. Any exception, including a null list, returns an empty
     * description.
     */
    private String transValue(Vector arrayName, String value)
    {
        try
        {
            for (int i = 0; i < arrayName.size(); i++)
            {
                String temp = (String) arrayName.elementAt(i);
                String desc = "";

                if ((temp != null) && (!temp.equals("null")) && (temp.trim().length() >= 2))
                {
                    desc = temp.trim().substring(2).trim();
                    temp = temp.trim().substring(0, 2);
                }
                else
                {
                    temp = "";
                }

                if (value.trim().equals(temp))
                {
                    return desc;
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    /**
     * Lists one line per year record of the student with its fail code, covering all years, not
     * just the selected one. Year codes below 5000 come first in descending order, then those
     * above 5000 in descending order. For 1415, 0102 and 9900 the order is 1415, 0102, 9900, which
     * a single descending sort would not give. The name and grade header is built last and placed
     * in front.
     */
    private String makeFailRpt()
    {
        String  rpt = "";
        String top = "";
        String failQuery = "SELECT stgrade, stfcode, styear, stschool FROM stu0001 WHERE stsidno = '" +
            sidnoT.getText().replace("'", "''") + "' AND stold != 'Y' " +
            "AND to_number(styear, '0000') < 5000 order by styear desc";

        try
        {
            rsRpt = null;
            rsRpt = dlink.executeQuery(failQuery, false);
            if (rsRpt == null)
            {
                String message = "Table not found." ;
                showMessage(message);
                ps.println(message);
            }

            if (!rsRpt.next())
            {
                return "No fail codes for this student.";
            }

            rsRpt.last();
            int numRows = rsRpt.getRow();
            rsRpt.first();

            for (int i = 0; i < numRows; i++)
            {
                String code = rsRpt.getString("stfcode");
                if (code != null)
                {
                    code = code.trim();
                }

                // The code and description are cut to 40 characters and padded back to 40, so
                // Grade and Sch start in the same column on every line.
                String measured = fillCode(fcodes, code);
                int deslen = 40;
                int len = measured.length();
                if (len > deslen)
                {
                    measured = measured.substring(0, deslen);
                    len = deslen;
                }

                // Column 3 is styear padded to 4, column 1 stgrade padded to 2 and column 4
                // stschool padded to 6.
                rpt = rpt + "Year: " + fixedLenRptStr(3, 3, 4) + " " +
                          measured + fixedLenRptStr(deslen - len) +
                          " Grade: " + fixedLenRptStr(1, 1, 2) +
                          " Sch: " + fixedLenRptStr(4, 4, 6) + "\n";
                rsRpt.next();
            } // end for i loop numRows

            failQuery = "SELECT stgrade, stfcode, styear, stschool FROM stu0001 WHERE stsidno = '" +
                        sidnoT.getText().replace("'", "''") + "' AND stold != 'Y' " +
                        "AND to_number(styear, '0000') > 5000 order by styear desc";

            // Reassigning rsRpt points fixedLenRptStr at the second query's rows.
            rsRpt = dlink.executeQuery(failQuery, false);

            // If the second query has no rows, getRow gives 0 and the loop adds nothing.
            rsRpt.last();
            numRows = rsRpt.getRow();
            rsRpt.first();

            for (int i = 0; i < numRows; i++)
            {
                String code =  rsRpt.getString("stfcode");
                if (code != null)
                {
                    code = code.trim();
                }

                String measured = fillCode(fcodes, code);
                int deslen = 40;
                int len = measured.length();
                if (len > deslen)
                {
                    measured = measured.substring(0, deslen);
                    len = deslen;
                }

                rpt = rpt + "Year: " + fixedLenRptStr(3, 3, 4) + " " +
                              measured + fixedLenRptStr(deslen - len) +
                              " Grade: " + fixedLenRptStr(1, 1, 2) +
                              " Sch: " + fixedLenRptStr(4, 4, 6) + "\n";
                rsRpt.next();
            } // end for i loop numRows

            // start header section
            top = centerTxt("FAIL HISTORY", charPerLine) + "\n";

            String fullname = curRs.getString("stlname") + " " + curRs.getString("stsuffix") + " " + curRs.getString("stfname") + " " + curRs.getString("stmidname");
            String measured = fullname ;
            int len = measured.length();

            // The name is padded to 50 characters before Grade; names of 50 characters or more get
            // no padding.
            top = top + "Report for: " + fullname + fixedLenRptStr(50-len) + "Grade: " + gradeT.getText()+ "\n";

            top = top + "____________________________________________________________________________" + "\n";
            rpt = top + rpt;

        } //end try
        catch (SQLException e)
        {
            while (e != null)
            {
                String message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }
        }

        return rpt;
    }

    /**
     * Same construction as buildTextAreaF, for Clubs. The fields it sets are the ones the Clubs
     * branch appends to and jbtnCloseClubsActionPerformed disposes.
     */
    private JDialog buildTextAreaC()
    {
        JDialog jd = new JDialog(this,"Clubs");

        JPanel jp = new JPanel(new BorderLayout());
        JPanel jpnlText = new JPanel(new BorderLayout());
        jscrlpnTextC = new JScrollPane();
        jtxtarTextC = new JTextArea();

        JPanel jpnlBot = new JPanel();
        jbtnRepPrintC = new PAMSButton("Print", "Print Report", blueColor, peach);
        jbtnCloseClubs = new PAMSButton("Close", "Close SLBC", blueColor, peach);

        jp.add(jpnlText, BorderLayout.CENTER);
        jtxtarTextC.setLineWrap(true);
        jtxtarTextC.setEditable(false);
        jtxtarTextC.setFont(new java.awt.Font("Courier New",Font.BOLD,12));
        jscrlpnTextC.setViewportView(jtxtarTextC);
        jpnlText.add(jscrlpnTextC, BorderLayout.CENTER);

        jpnlText.setBackground(butter);

        jbtnRepPrintC.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnRepPrintActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnRepPrintC);

        jbtnCloseClubs.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnCloseClubsActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnCloseClubs);
        jpnlBot.setBackground(butter);
        jpnlText.add(jpnlBot, BorderLayout.SOUTH);
        jp.setBackground(butter);

        jd.setSize(600,400);
        jd.getContentPane().add(jp);

        return jd;

    } //end buildTextAreaC

    /**
     * For each year record of the student, lists the CLUBS code store entries whose school matches
     * that record's school, or a No clubs found line. It uses the same two-query split at 5000 as
     * makeFailRpt, and uses the district selected in setup for every year.
     */
    private String makeClubsRpt()
    {
        String  rpt = "";
        String top = "";
        String clubsQuery = "SELECT stgrade, styear, stschool FROM stu0001 WHERE stsidno = '" +
             sidnoT.getText().replace("'", "''") + "' AND stold != 'Y' " +
             "AND to_number(styear, '0000') < 5000 order by styear desc";

        try
        {
            rsRpt = null;
            rsRpt = dlink.executeQuery(clubsQuery, false);
            if (rsRpt == null)
            {
                String message = "Table not found." ;
                showMessage(message);
                ps.println(message);
            }

            if (!rsRpt.next())
            {
                return "No student master record for this student.";
            }

            rsRpt.last();
            int numRows = rsRpt.getRow();
            rsRpt.first();

            String prevY = "";

            for (int i = 0; i < numRows; i++)
            {
                String tyear = rsRpt.getString(2);
                String tschool = rsRpt.getString(3);
                String clublist = "";
                // The line prefix is styear padded to 4 and stschool padded to 6, from columns 2
                // and 3.
                String first1 = fixedLenRptStr(2, 2, 4) + " " + fixedLenRptStr(3, 3, 6) + " ";
                String csCode = "";
                String csSchool = "";
                String codeC = "CLUBS";
                String sidno = sidnoT.getText();

                // reload the club codes when the year changes
                if (!prevY.equals(tyear))
                {
                    // The store's as-of date is that school's end date for the row's year.
                    // Consecutive rows of the same year reuse the store even when the school
                    // differs.
                    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), disB.getSelectedItem().toString(), tschool, tyear);
                    Date asofDate = sc.getSchoolEndDate();
                    inClubs = new isInCodeStore(asofDate,Master.getConnection(), disB.getSelectedItem().toString(), codeC, "");
                }

                // Records are fetched with the raw id text from the screen field, not trimmed.
                PamsData codeRecs = inClubs.getRecords(sidno);
                try
                {
                    if (codeRecs.first())
                    {
                        codeRecs.beforeFirst();
                        while (codeRecs.next())
                        {
                            codeStoreRecord csr = (codeStoreRecord) codeRecs.getObject("data");
                            csCode = StringUtil.scrub(csr.getCscode());
                            csSchool = StringUtil.scrub(csr.getCsschool());

                            // A non-matching record sets the placeholder only while the list is
                            // empty, and the first matching record removes it. Records for school
                            // B then A, on a row for A, give the placeholder first and then the A
                            // club alone.
                            if (csSchool.equals(StringUtil.scrub(tschool)))
                            {
                                if (clublist.equals(first1 + "No clubs found. \n"))
                                {
                                    clublist = "";
                                }
                                clublist = clublist + first1 + fillCode(clubs, csCode) + "\n";
                            }
                            else if (clublist.equals(""))
                            {
                                clublist = first1 + "No clubs found. \n";
                            }
                        }
                    }
                    else
                    {
                        clublist = first1 + "No clubs found. \n";
                    }
                }
                catch (Exception e)
                {
                }

                rpt = rpt + clublist;
                rsRpt.next();
                // prevY is updated after the lookup, so the store is rebuilt only on the first row
                // of each new year.
                prevY = tyear;
            }

            clubsQuery = "SELECT stgrade, styear, stschool FROM stu0001 WHERE stsidno = '" +
                         sidnoT.getText().replace("'", "''") + "' AND stold != 'Y' " +
                         "AND to_number(styear, '0000') > 5000 order by styear desc";

            rsRpt = dlink.executeQuery(clubsQuery, false);

            rsRpt.last();
            numRows = rsRpt.getRow();
            rsRpt.first();

            // Reset so the first row of the second query always rebuilds the store.
            prevY = "";

            for (int i = 0; i < numRows; i++)
            {
                String tyear = rsRpt.getString(2);
                String tschool = rsRpt.getString(3);
                String first1 = fixedLenRptStr(2, 2, 4) + " " + fixedLenRptStr(3, 3, 6) + " ";

                String clublist = "";
                String csCode = "";
                String csSchool = "";
                String sidno = sidnoT.getText();

                if (!prevY.equals(tyear))
                {
                    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), disB.getSelectedItem().toString(), tschool, tyear);
                    Date asofDate = sc.getSchoolEndDate();
                    String codeC = "CLUBS";
                    inClubs = new isInCodeStore(asofDate,Master.getConnection(), disB.getSelectedItem().toString(), codeC, "");
                }

                PamsData codeRecs = inClubs.getRecords(sidno);
                try
                {
                    if (codeRecs.first())
                    {
                        codeRecs.beforeFirst();
                        while (codeRecs.next())
                        {
                            codeStoreRecord csr = (codeStoreRecord) codeRecs.getObject("data");
                            csCode = StringUtil.scrub(csr.getCscode());
                            csSchool = StringUtil.scrub(csr.getCsschool());

                            if (csSchool.equals(StringUtil.scrub(tschool)))
                            {
                                if (clublist.equals(first1 + "No clubs found. \n"))
                                {
                                    clublist = "";
                                }
                                clublist = clublist + first1  + fillCode(clubs, csCode) + "\n";
                            }
                            else if (clublist.equals(""))
                            {
                                clublist = first1 + "No clubs found. \n";
                            }
                        }
                    }
                    else
                    {
                        clublist = first1 + "No clubs found. \n";
                    }
                }
                catch (Exception e) { }

                rpt = rpt + clublist;
                rsRpt.next();
                prevY = tyear;
            }

            top = centerTxt("CLUB MEMBERSHIP", charPerLine) + "\n";
            String fullname = curRs.getString("stlname") + " " + curRs.getString("stsuffix") + " " + curRs.getString("stfname") + " " + curRs.getString("stmidname");
            String measured = fullname;
            int len = measured.length();
            top = top + "Report for: " + fullname  + fixedLenRptStr(50-len) + "Grade: " + gradeT.getText() + "\n\n";
            // The column heading matches the prefix widths: four for the year and six for the
            // school before each club.
            top = top + "Year School Clubs                                                           \n";
            top = top + "----------------------------------------------------------------------------\n";
            rpt = top + rpt;

        }//end try
        catch (SQLException e)
        {
            while (e != null)
            {
                String  message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }
        } //end catch sql excp

        return rpt;

    } //end makeClub

    /**
     * Same construction as the other report dialogs, for Sports History. textSports and its close
     * handler refer to the latest dialog built.
     */
    private JDialog buildTextAreaSports()
    {
        JDialog jd = new JDialog(this,"Sports History");

        JPanel jp = new JPanel(new BorderLayout());

        JPanel jpnlText = new JPanel(new BorderLayout());
        jscrlpnTextSports = new JScrollPane();
        jtxtarTextSports = new JTextArea();

        JPanel jpnlBot = new JPanel();
        jbtnRepPrintSports = new PAMSButton("Print", "Print Report", blueColor, peach);
        jbtnCloseSports = new PAMSButton("Close", "Close SLBC", blueColor, peach);

        jp.add(jpnlText, BorderLayout.CENTER);
        jtxtarTextSports.setLineWrap(true);
        jtxtarTextSports.setEditable(false);
        jtxtarTextSports.setFont(new java.awt.Font("Courier New",Font.BOLD,12));
        jscrlpnTextSports.setViewportView(jtxtarTextSports);
        jpnlText.add(jscrlpnTextSports, BorderLayout.CENTER);

        jpnlText.setBackground(butter);

        jbtnRepPrintSports.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnRepPrintActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnRepPrintSports);

        jbtnCloseSports.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnCloseSportsActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnCloseSports);
        jpnlBot.setBackground(butter);
        jpnlText.add(jpnlBot, BorderLayout.SOUTH);
        jp.setBackground(butter);

        jd.setSize(600,400);
        jd.getContentPane().add(jp);

        return jd;

    } //end buildtextSports

    /**
     * Disposes the latest Clubs dialog, held in textC.
     */
    private void jbtnCloseClubsActionPerformed(ActionEvent evt)
    {
        textC.dispose();
    } //end close C

    /**
     * Disposes the latest Sports dialog, held in textSports.
     */
    private void jbtnCloseSportsActionPerformed(ActionEvent evt)
    {
        textSports.dispose();
    } //end close sports

    /**
     * Same structure as makeClubsRpt, over the SPORTS code store and the sports list. It makes two
     * year passes, rebuilds the store for each new year and writes placeholder lines for years
     * with no matching records.
     */
    private String makeSportsRpt()
    {
        String  rpt = "";
        String top = "";
        String clubsQuery = "SELECT stgrade, styear, stschool FROM stu0001 WHERE stsidno = '" +
             sidnoT.getText().replace("'", "''") + "' AND stold != 'Y' " +
             "and to_number(styear, '0000') < 5000 order by styear desc";

        try
        {
            rsRpt = null;
            rsRpt = dlink.executeQuery(clubsQuery, false);
            if (rsRpt == null)
            {
                String message = "Table not found." ;
                showMessage(message);
                ps.println(message);
            }

            if (!rsRpt.next())
            {
                return "No student master record for this student.";
            }

            rsRpt.last();
            int numRows = rsRpt.getRow();
            rsRpt.first();

            String prevY = "";

            // The id is read once here and used for every lookup in both passes.
            String sidno = sidnoT.getText();

            for (int i = 0; i < numRows; i++)
            {
                String tyear = rsRpt.getString(2);
                String tschool = rsRpt.getString(3);
                String sportlist = "";
                String first1 = fixedLenRptStr(2, 2, 4) + " " + fixedLenRptStr(3, 3, 6) + " ";
                String csCode = "";
                String csSchool = "";
                // The district chosen in setup is scrubbed before it keys the calendar and the
                // code store.
                String tdist = StringUtil.scrub((String)disB.getSelectedItem());

                if (!prevY.equals(tyear))
                {
                    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), tdist, tschool, tyear);
                    Date asofDate = sc.getSchoolEndDate();
                    String codeC = "SPORTS";
                    inSports = new isInCodeStore(asofDate,Master.getConnection(), tdist, codeC, "");
                }

                PamsData codeRecs = inSports.getRecords(sidno);
                try
                {
                    if (codeRecs.first())
                    {
                        codeRecs.beforeFirst();
                        while (codeRecs.next())
                        {
                            codeStoreRecord csr = (codeStoreRecord) codeRecs.getObject("data");
                            csCode = StringUtil.scrub(csr.getCscode());
                            csSchool = StringUtil.scrub(csr.getCsschool());

                            if (csSchool.equals(StringUtil.scrub(tschool)))
                            {
                                if (sportlist.equals(first1 + "No sports found. \n"))
                                {
                                    sportlist = "";
                                }
                                sportlist = sportlist + first1 + fillCode(sports, csCode) + "\n";
                            }
                            else if (sportlist.equals(""))
                            {
                                sportlist = first1 + "No sports found. \n";
                            }
                        }
                    }
                    else
                    {
                        sportlist = first1 + "No sports found. \n";
                    }
                }
                catch (Exception e) { }

                rpt = rpt + sportlist;

                rsRpt.next();
                prevY = tyear;
            }

            clubsQuery = "SELECT stgrade, styear, stschool FROM stu0001 WHERE stsidno = '" +
                         sidnoT.getText().replace("'", "''") + "' AND stold != 'Y' " +
                         "and to_number(styear, '0000') > 5000 order by styear desc";
            rsRpt = dlink.executeQuery(clubsQuery, false);

            rsRpt.last();
            numRows = rsRpt.getRow();
            rsRpt.first();

            prevY = "";

            for (int i = 0; i < numRows; i++)
            {
                String tyear = rsRpt.getString(2);
                String tschool = rsRpt.getString(3);
                String first2 = fixedLenRptStr(2, 2, 4) + " " + fixedLenRptStr(3, 3, 6) + " ";
                String sportlist = "";
                String csCode = "";
                String csSchool = "";
                String tdist = StringUtil.scrub((String)disB.getSelectedItem());
                if (!prevY.equals(tyear))
                {
                    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), tdist, tschool, tyear);
                    Date asofDate = sc.getSchoolEndDate();
                    inSports = new isInCodeStore(asofDate,Master.getConnection(), tdist, "SPORTS", "");
                }

                PamsData codeRecs = inSports.getRecords(sidno);
                try
                {
                    if (codeRecs.first())
                    {
                        codeRecs.beforeFirst();
                        while (codeRecs.next())
                        {
                            codeStoreRecord csr = (codeStoreRecord) codeRecs.getObject("data");
                            csCode = StringUtil.scrub(csr.getCscode());
                            csSchool = StringUtil.scrub(csr.getCsschool());

                            if (csSchool.equals(StringUtil.scrub(tschool)))
                            {
                                if (sportlist.equals(first2 + "No sports found. \n"))
                                {
                                    sportlist = "";
                                }
                                sportlist = sportlist + first2 + fillCode(sports, csCode) + "\n";
                            }
                            else if (sportlist.equals(""))
                            {
                                sportlist = first2 + "No sports found. \n";
                            }
                        }
                    }
                    else
                    {
                        sportlist = first2 + "No sports found. \n";
                    }
                }
                catch (Exception e) { }

                rpt = rpt + sportlist;
                rsRpt.next();
                prevY = tyear;
            }

            top = centerTxt("SPORTS", charPerLine) + "\n";
            String fullname = curRs.getString("stlname") + " " + curRs.getString("stsuffix") + " " + curRs.getString("stfname") + " " + curRs.getString("stmidname");
            String measured = fullname;
            int len = measured.length();
            top = top + "Report for: " + fullname  + fixedLenRptStr(50-len) + "Grade: " + gradeT.getText() + "\n\n";
            top = top + "Year School Sports                                                          \n";
            top = top + "----------------------------------------------------------------------------\n";
            rpt = top + rpt;

        }//end try
        catch (SQLException e)
        {
            while (e != null)
            {
                String message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }
        }//end catch SQL exception

        return rpt;
    } //end makeSports

    /**
     * Same construction as the other report dialogs, for Program History; the close handler
     * disposes textProg.
     */
    private JDialog buildTextAreaProg()
    {
        JDialog jd = new JDialog(this, "Program History");

        JPanel jp = new JPanel(new BorderLayout());

        JPanel jpnlText = new JPanel(new BorderLayout());
        jscrlpnTextProg = new JScrollPane();
        jtxtarTextProg = new JTextArea();

        JPanel jpnlBot = new JPanel();
        jbtnRepPrintProg = new PAMSButton("Print", "Print Report",blueColor, peach);
        jbtnCloseProg = new PAMSButton("Close", "Close SLBC", blueColor, peach);

        jp.add(jpnlText, BorderLayout.CENTER);
        jtxtarTextProg.setLineWrap(true);
        jtxtarTextProg.setEditable(false);
        jtxtarTextProg.setFont(new java.awt.Font("Courier New",Font.BOLD,12));
        jscrlpnTextProg.setViewportView(jtxtarTextProg);
        jpnlText.add(jscrlpnTextProg, BorderLayout.CENTER);

        jpnlText.setBackground(butter);

        jbtnRepPrintProg.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnRepPrintActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnRepPrintProg);

        jbtnCloseProg.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnCloseProgActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnCloseProg);
        jpnlBot.setBackground(butter);
        jpnlText.add(jpnlBot, BorderLayout.SOUTH);
        jp.setBackground(butter);

        jd.setSize(600,400);
        jd.getContentPane().add(jp);

        return jd;

    } //end buildtextProg

    /**
     * Disposes the latest Program History dialog, held in textProg.
     */
    private void jbtnCloseProgActionPerformed(ActionEvent evt)
    {
        textProg.dispose();
    } //end close prog

    /**
     * Builds the Discipline dialog. Unlike most report dialogs, it resets initScroll and hooks the
     * vertical scroll bar. The first time the bar moves off 0, as appended text scrolls the view,
     * it is set back to 0 once, so the report is shown from its first line.
     */
    private JDialog buildTextArea()
    {
        JDialog jd = new JDialog(this,"Discipline");

        JPanel jp = new JPanel(new BorderLayout());
        JPanel jpnlText = new JPanel(new BorderLayout());
        jscrlpnText = new JScrollPane();
        jscrlbrText = new JScrollBar();
        jtxtarText = new JTextArea();

        JPanel jpnlBot = new JPanel();
        jbtnRepPrint = new PAMSButton("Print", "Print", blueColor, peach);
        jbtnCloseDisc = new PAMSButton("Close", "Close", blueColor, peach);

        jp.add(jpnlText, BorderLayout.CENTER);
        jtxtarText.setLineWrap(true);
        jtxtarText.setEditable(false);
        jtxtarText.setFont(new java.awt.Font("Courier New",Font.BOLD,12));
        jscrlpnText.setViewportView(jtxtarText);
        jpnlText.add(jscrlpnText, BorderLayout.CENTER);

        // keep the report scrolled to the top on its first fill
        initScroll  =true;
        // jscrlbrText and initScroll are fields shared with buildTextAreaSB, which sets them the
        // same way for the SBLC dialog.
        jscrlbrText = jscrlpnText.getVerticalScrollBar();
        jscrlbrText.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent me)
            {
                int verticalPercent = jscrlbrText.getValue();
                if (verticalPercent != 0){
                    if (initScroll){
                        jscrlbrText.setValue(0);
                        initScroll = false;
                    }
                }

            }});

        jpnlText.setBackground(butter);

        jbtnRepPrint.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnRepPrintActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnRepPrint);

        jbtnCloseDisc.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnCloseDiscActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnCloseDisc);
        jpnlBot.setBackground(butter);
        jpnlText.add(jpnlBot, BorderLayout.SOUTH);
        jp.setBackground(butter);

        jd.setSize(600,400);
        jd.getContentPane().add(jp);

        return jd;

    } //end buildTextArea

    /**
     * Disposes the latest Discipline dialog, held in textD.
     */
    private void jbtnCloseDiscActionPerformed(ActionEvent evt)
    {
        textD.dispose();
    } //end close disc

    /**
     * For each year record, lists the PROGRAMS code store entries limited to the codes in the
     * programs list, with each program's begin and end dates. The structure matches makeClubsRpt:
     * two year passes, a store rebuilt per new year and placeholder lines for empty years.
     */
    private String makeProgRpt()
    {
        String  rpt = "";
        String sidno, first2, csBegin, csEnd, last2, temp;
        int progI;

        // build the quoted list of program codes, skipping the first entry
        progI = programs.size();
        String progS = "";
        // Takes the text before the first space of each entry from index 1 on. Entries AB Text and
        // CD Other give 'AB','CD' once replaceFirst removes the leading comma. Every such entry
        // must contain a space, or substring throws.
        for (int i = 1; i < progI; i++)
        {
            temp = (programs.elementAt(i).toString().substring(0,programs.elementAt(i).toString().indexOf(" ")));
            progS = progS + ",'" + temp  + "'";
        }
        progS = progS.replaceFirst(",", "");

        String top = "";
        String progq = "SELECT stgrade, styear, stschool FROM stu0001 WHERE stsidno = '" +
                       sidnoT.getText().replace("'", "''") + "' " +
                       "AND stold != 'Y' ";
        String clubsQuery = progq + " AND to_number(styear, '0000') < 5000 order by styear desc";

        try
        {
            rsRpt = null;
            rsRpt = dlink.executeQuery(clubsQuery, false);
            if (rsRpt == null)
            {
                String message = "Table not found." ;
                showMessage(message);
                ps.println(message);
            }

            if (!rsRpt.next())
            {
                return "No program records found for this student.";
            }

            rsRpt.last();
            int numRows = rsRpt.getRow();
            rsRpt.first();

            String prevY = "";

            sidno = sidnoT.getText();

            for (int i = 0; i < numRows; i++)
            {
                String tyear = rsRpt.getString(2);
                String tschool = rsRpt.getString(3);
                String proglist = "";
                String first1 = fixedLenRptStr(2, 2, 4) + " " + fixedLenRptStr(3, 3, 6) + " ";
                String csCode = "";
                String csSchool = "";
                csBegin = "";
                csEnd = "";
                String last1 = "";
                String tdist = StringUtil.scrub((String)disB.getSelectedItem());

                if (!prevY.equals(tyear))
                {
                    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), tdist, tschool, tyear);
                    Date asofDate = sc.getSchoolEndDate();
                    // progS is passed as the store's last argument, where the club and sport
                    // stores pass an empty string.
                    inPrograms = new isInCodeStore(asofDate,Master.getConnection(), tdist, "PROGRAMS", progS);
                }

                PamsData codeRecs = inPrograms.getRecords(sidno);
                try
                {
                    if (codeRecs.first())
                    {
                        codeRecs.beforeFirst();
                        while (codeRecs.next())
                        {
                            codeStoreRecord csr = (codeStoreRecord) codeRecs.getObject("data");
                            csCode = StringUtil.scrub(csr.getCscode());
                            csSchool = StringUtil.scrub(csr.getCsschool());
                            csBegin = StringUtil.scrub(csr.getCsbegindate());
                            csEnd = StringUtil.scrub(csr.getCsenddate());
                            // Begin and end dates are scrubbed and joined with one space, in the
                            // form the code store returns them.
                            last1 = csBegin + " " + csEnd;

                            if (csSchool.equals(StringUtil.scrub(tschool)))
                            {
                                // The code and description are cut to 39 characters and padded
                                // back to 39, then a space and the dates follow, so the dates
                                // start in one column on every line.
                                String tempL = fillCode(programs, csCode);
                                int len = tempL.length();
                                int tlen = 39;
                                if (len > tlen)
                                {
                                    tempL = tempL.substring(0, tlen);
                                }
                                len = tempL.length();
                                if (proglist.equals(first1 + "No programs found. \n"))
                                {
                                    proglist = "";
                                }
                                proglist = proglist + first1 + tempL  + fixedLenRptStr(tlen - len) + " " + last1 + "\n";
                            }
                            else if (proglist.equals(""))
                            {
                                proglist = first1 + "No programs found. \n";
                            }
                        }
                    }
                    else
                    {
                        proglist = first1 + "No programs found. \n";
                    }
                }
                catch (Exception e) { }

                rpt = rpt + proglist;

                rsRpt.next();
                prevY = tyear;
            }

            // progq already ends in a space, so the appended condition joins the SQL correctly.
            clubsQuery = progq + "AND to_number(styear, '0000') > 5000 order by styear desc";
            rsRpt = dlink.executeQuery(clubsQuery, false);

            rsRpt.last();
            numRows = rsRpt.getRow();
            rsRpt.first();

            prevY = "";

            for (int i = 0; i < numRows; i++)
            {
                String tyear = rsRpt.getString(2);
                String tschool = rsRpt.getString(3);
                String proglist = "";
                first2 = fixedLenRptStr(2, 2, 4) + " " + fixedLenRptStr(3, 3, 6) + " ";
                String csCode = "";
                String csSchool = "";
                csBegin = "";
                csEnd = "";
                last2 = "";
                String tdist = StringUtil.scrub((String)disB.getSelectedItem());
                if (!prevY.equals(tyear))
                {
                    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), tdist, tschool, tyear);
                    Date asofDate = sc.getSchoolEndDate();
                    inPrograms = new isInCodeStore(asofDate,Master.getConnection(), tdist, "PROGRAMS", progS);
                }

                PamsData codeRecs = inPrograms.getRecords(sidno);
                try
                {
                    if (codeRecs.first())
                    {
                        codeRecs.beforeFirst();
                        while (codeRecs.next())
                        {
                            codeStoreRecord csr = (codeStoreRecord) codeRecs.getObject("data");
                            csCode = StringUtil.scrub(csr.getCscode());
                            csSchool = StringUtil.scrub(csr.getCsschool());
                            csBegin = StringUtil.scrub(csr.getCsbegindate());
                            csEnd = StringUtil.scrub(csr.getCsenddate());
                            last2 = csBegin + " " + csEnd;
                            if (csSchool.equals(StringUtil.scrub(tschool)))
                            {
                                String tempL = fillCode(programs, csCode);
                                int len = tempL.length();
                                int tlen = 39;
                                if (len > tlen)
                                {
                                    tempL = tempL.substring(0, tlen);
                                }
                                len = tempL.length();
                                if (proglist.equals(first2 + "No programs found. \n"))
                                {
                                    proglist = "";
                                }
                                proglist = proglist + first2 + tempL  + fixedLenRptStr(tlen - len) + " " + last2 + "\n";
                            }
                            else if (proglist.equals(""))
                            {
                                proglist = first2 + "No programs found. \n";
                            }
                        }
                    }
                    else
                    {
                        proglist = first2 + "No programs found. \n";
                    }
                }
                catch (Exception e) { }
                rpt = rpt + proglist;
                rsRpt.next();
                prevY = tyear;
            }

            top = centerTxt("PROGRAMS", charPerLine) + "\n";

            String fullname = curRs.getString("stlname") + " " + curRs.getString("stsuffix") + " " + curRs.getString("stfname") + " " + curRs.getString("stmidname");
            String measured = fullname;
            int len = measured.length();
            top = top + "Report for: " + fullname  + fixedLenRptStr(50-len) + "Grade: " + gradeT.getText() + "\n\n";
            top = top + "Year School Program                                 Begin     End               \n";
            top = top + "----------------------------------------------------------------------------\n";
            rpt = top + rpt;

        }//end try
        catch (SQLException e)
        {
            while (e != null)
            {
                String message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }
        }

        return rpt;
    } //end makeProgram

    /**
     * Same construction as the other report dialogs, but 400 pixels wide; the close handler
     * disposes textA.
     */
    private JDialog buildTextAreaA()
    {
        JDialog jd = new JDialog(this,"Addresses");

        JPanel jp = new JPanel(new BorderLayout());
        JPanel jpnlText = new JPanel(new BorderLayout());
        jscrlpnTextA = new JScrollPane();
        jtxtarTextA = new JTextArea();

        JPanel jpnlBot = new JPanel();
        jbtnRepPrintA = new PAMSButton("Print", "Print Report", blueColor, peach);
        jbtnCloseAddr = new PAMSButton("Close", "Close SLBC", blueColor, peach);

        jp.add(jpnlText, BorderLayout.CENTER);
        jtxtarTextA.setLineWrap(true);
        jtxtarTextA.setEditable(false);
        jtxtarTextA.setFont(new java.awt.Font("Courier New",Font.BOLD,12));
        jscrlpnTextA.setViewportView(jtxtarTextA);
        jpnlText.add(jscrlpnTextA, BorderLayout.CENTER);

        jpnlText.setBackground(butter);

        jbtnRepPrintA.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnRepPrintActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnRepPrintA);

        jbtnCloseAddr.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnCloseAddrActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnCloseAddr);
        jpnlBot.setBackground(butter);
        jpnlText.add(jpnlBot, BorderLayout.SOUTH);
        jp.setBackground(butter);

        jd.setSize(400,400);
        jd.getContentPane().add(jp);

        return jd;

    } //end buildtextA

    /**
     * Disposes the latest Addresses dialog, held in textA.
     */
    private void jbtnCloseAddrActionPerformed(ActionEvent evt)
    {
        textA.dispose();
    } //end close A

    /**
     * Builds the address report from the student's master rows across all years. Sections are
     * mailing, then 911 when its first address line exists, then the emergency contact, mother,
     * father and guardian. Each of the last four appears when its last name is present, and its
     * address and phones appear only when one of them is present.
     */
    private String makeAddrRpt()
    {
        String  rpt = "";
        String top = "";
        String adrQuery = "SELECT stgrade, sthphone, sthphone1, " +
               "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, sthphoneext, " +
               "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, " + //911 address
               "stelname, stefname, stemidname, " +
               "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, stehomeph, " + //Emergency contact add/phones
               "stehomeph1, stehomephext, steworkph, steworkph1, steworkphext, stecellph, stecellph1, " +
               "stflname, stffname, stfmidname, " +
               "stfaddress1, stfaddress2, stfcity, stfstate, stfzip, stfzip4, stfhomeph, " +  //Father add/phones
               "stfhomeph1, stfhomephext, stfworkph, stfworkph1, stfworkphext, stfcellph, stfcellph1, " +
               "stmlname, stmfname, stmmidname, " +
               "stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, stmhomeph, " + //Mother add/phones
               "stmhomeph1, stmhomephext, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, " +
               "stglname, stgfname, stgmidname, " +
               "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, stghomeph, " + //Guardian add/phones
               "stghomeph1, stghomephext, stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1 " +
               "FROM stu0001 WHERE stsidno = '" +
               sidnoT.getText().replace("'", "''") + "' AND stold != 'Y' order by stldate";
        try
        {
            rsRpt = null;
            rsRpt = dlink.executeQuery(adrQuery, false);
            if (rsRpt == null)
            {
                String message = "Table not found." ;
                showMessage(message);
                ps.println(message);
            }

            if (!rsRpt.next())
            {
                return "No information for this student.";
            }

            // The last row in stldate order supplies every section of the report.
            rsRpt.last();

            String add1 = rsRpt.getString("staddress1");
            String add2 = rsRpt.getString("staddress2");
            String city = rsRpt.getString("stcity");
            String state = rsRpt.getString("ststate");
            String zip = rsRpt.getString("stzip");
            String zip4 = rsRpt.getString("stzip4");
            String areac = rsRpt.getString("sthphone");
            String phone = rsRpt.getString("sthphone1");
            String ext = rsRpt.getString("sthphoneext");
            // The work and cell parts stay null for the mailing and 911 sections, so formatAddr
            // prints only the home phone there.
            String wareac = null;
            String wphone = null;
            String wext = null;
            String careac = null;
            String cphone = null;

            String fullname = curRs.getString("stlname") + " " + curRs.getString("stsuffix") + " " + curRs.getString("stfname") + " " + curRs.getString("stmidname");

            rpt = rpt + "___________Mailing___________" + "\n";
            rpt = rpt + fullname + "\n";
            rpt = rpt + formatAddr(add1, add2, city, state, zip, zip4,
                                areac, phone, ext, wareac, wphone, wext, careac, cphone);

            add1 = rsRpt.getString("staddress1911");
            add2 = rsRpt.getString("staddress2911");
            city = rsRpt.getString("stcity911");
            state = rsRpt.getString("ststate911");
            zip = rsRpt.getString("stzip911");
            zip4 = rsRpt.getString("stzip4911");

            // The 911 section reuses the student's home phone columns.
            areac = rsRpt.getString("sthphone");
            phone = rsRpt.getString("sthphone1");
            ext = rsRpt.getString("sthphoneext");

            if (add1 != null)
            {
                rpt = rpt + "\n_____________911_____________" + "\n";
                rpt = rpt + fullname + "\n";
                rpt = rpt + formatAddr(add1, add2, city, state, zip, zip4,
                                       areac, phone, ext, wareac, wphone, wext, careac, cphone);
            }

            String lname = rsRpt.getString("stelname");
            String fname = rsRpt.getString("stefname");
            String midname = rsRpt.getString("stemidname");

            // The heading and name print whenever the last name is non-null, even if the address
            // and phone block is then skipped.
            if (lname != null)
            {
                lname = lname.trim();

                if (fname != null)
                {
                    fname = fname.trim();
                }
                else
                {
                    fname = "";
                }

                if (midname != null)
                {
                    midname = midname.trim();
                }
                else
                {
                    midname = "";
                }

                rpt = rpt + "\n__________Emergency__________" + "\n";
                rpt = rpt + lname + " "+ fname + " " + midname + "\n";
                add1 = rsRpt.getString("steaddress1");
                add2 = rsRpt.getString("steaddress2");
                city = rsRpt.getString("stecity");
                state = rsRpt.getString("stestate");
                zip = rsRpt.getString("stezip");
                zip4 = rsRpt.getString("stezip4");
                areac = rsRpt.getString("stehomeph");
                phone = rsRpt.getString("stehomeph1");
                ext = rsRpt.getString("stehomephext");
                wareac = rsRpt.getString("steworkph");
                wphone = rsRpt.getString("steworkph1");
                wext = rsRpt.getString("steworkphext");
                careac =  rsRpt.getString("stecellph");
                cphone = rsRpt.getString("stecellph1");

                if (add1 != null || phone != null || wphone != null || cphone != null)
                {
                    rpt = rpt + formatAddr(add1, add2, city, state, zip, zip4,
                      areac, phone, ext, wareac, wphone, wext, careac, cphone);
                }
            }

            lname = rsRpt.getString("stmlname");
            fname = rsRpt.getString("stmfname");
            midname = rsRpt.getString("stmmidname");

            if (lname != null)
            {
                lname = lname.trim();

                if (fname != null)
                {
                    fname = fname.trim();
                }
                else
                {
                    fname = "";
                }

                if (midname != null)
                {
                    midname = midname.trim();
                }
                else
                {
                    midname = "";
                }

                rpt = rpt + "\n___________Mother____________" + "\n";
                rpt = rpt + lname + " "+ fname + " " + midname + "\n";
                add1 = rsRpt.getString("stmaddress1");
                add2 = rsRpt.getString("stmaddress2");
                city = rsRpt.getString("stmcity");
                state = rsRpt.getString("stmstate");
                zip = rsRpt.getString("stmzip");
                zip4 = rsRpt.getString("stmzip4");
                areac = rsRpt.getString("stmhomeph");
                phone = rsRpt.getString("stmhomeph1");
                ext = rsRpt.getString("stmhomephext");
                wareac = rsRpt.getString("stmworkph");
                wphone = rsRpt.getString("stmworkph1");
                wext = rsRpt.getString("stmworkphext");
                careac =  rsRpt.getString("stmcellph");
                cphone = rsRpt.getString("stmcellph1");

                if (add1 != null || phone != null || wphone != null || cphone != null)
                {
                    rpt = rpt + formatAddr(add1, add2, city, state, zip, zip4,
                      areac, phone, ext, wareac, wphone, wext, careac, cphone);
                }
            }

            lname = rsRpt.getString("stflname");
            fname = rsRpt.getString("stffname");
            midname = rsRpt.getString("stfmidname");

            if (lname != null)
            {
                lname = lname.trim();
                if (fname != null)
                {
                    fname = fname.trim();
                }
                else
                {
                    fname = "";
                }

                if (midname != null)
                {
                    midname = midname.trim();
                }
                else
                {
                    midname = "";
                }

                rpt = rpt + "\n___________Father____________" + "\n";
                rpt = rpt + lname + " "+ fname + " " + midname + "\n";
                add1 = rsRpt.getString("stfaddress1");
                add2 = rsRpt.getString("stfaddress2");
                city = rsRpt.getString("stfcity");
                state = rsRpt.getString("stfstate");
                zip = rsRpt.getString("stfzip");
                zip4 = rsRpt.getString("stfzip4");
                areac = rsRpt.getString("stfhomeph");
                phone = rsRpt.getString("stfhomeph1");
                ext = rsRpt.getString("stfhomephext");
                wareac = rsRpt.getString("stfworkph");
                wphone = rsRpt.getString("stfworkph1");
                wext = rsRpt.getString("stfworkphext");
                careac =  rsRpt.getString("stfcellph");
                cphone = rsRpt.getString("stfcellph1");

                if (add1 != null || phone != null || wphone != null || cphone != null)
                {
                    rpt = rpt + formatAddr(add1, add2, city, state, zip, zip4,
                      areac, phone, ext, wareac, wphone, wext, careac, cphone);
                }
            }

            lname = rsRpt.getString("stglname");
            fname = rsRpt.getString("stgfname");
            midname = rsRpt.getString("stgmidname");

            if (lname != null)
            {
                lname = lname.trim();

                if (fname != null)
                {
                    fname = fname.trim();
                }
                else
                {
                    fname = "";
                }

                if (midname != null)
                {
                    midname = midname.trim();
                }
                else
                {
                    midname = "";
                }

                rpt = rpt + "\n__________Guardian___________" + "\n";
                rpt = rpt + lname + " "+ fname + " " + midname + "\n";
                add1 = rsRpt.getString("stgaddress1");
                add2 = rsRpt.getString("stgaddress2");
                city = rsRpt.getString("stgcity");
                state = rsRpt.getString("stgstate");
                zip = rsRpt.getString("stgzip");
                zip4 = rsRpt.getString("stgzip4");
                areac = rsRpt.getString("stghomeph");
                phone = rsRpt.getString("stghomeph1");
                ext = rsRpt.getString("stghomephext");
                wareac = rsRpt.getString("stgworkph");
                wphone = rsRpt.getString("stgworkph1");
                wext = rsRpt.getString("stgworkphext");
                careac =  rsRpt.getString("stgcellph");
                cphone = rsRpt.getString("stgcellph1");

                if (add1 != null || phone != null || wphone != null || cphone != null)
                {
                    rpt = rpt + formatAddr(add1, add2, city, state, zip, zip4,
                       areac, phone, ext, wareac, wphone, wext, careac, cphone);
                }
            }

            String measured = fullname;
            int len = measured.length();
            // The name is padded to 30 characters before Grade here, narrower than the 50 used by
            // the other reports.
            top = top + "Report for: " + fullname  + fixedLenRptStr(30-len) + "Grade: " + gradeT.getText() + "\n";
            top = top + "\n";
            rpt = top + rpt;

        }//end try
        catch (SQLException e)
        {
            while (e != null)
            {
                String message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }
        }

        return rpt;

    } //end makeAddressRep

    /**
     * Returns an address line, a city, state and zip line, then up to three phone lines. Missing
     * parts become blank: address2 follows address1 after a space, city gets a trailing comma and
     * zip4 follows zip after a hyphen. A phone line appears only when its number is non-null, with
     * any area code in parentheses and any extension after Ext. Only address1, address2 and city
     * are trimmed.
     */
    private String formatAddr(String address1, String address2, String city, String state,
                              String zip, String zip4,
                              String areac, String phone, String ext, String wareac, String wphone,
                              String wext, String careac, String cphone)
    {
        String result = "";
        if(address1 != null) address1 = address1.trim(); else address1 = "";
        if (address2 != null) {address2 = address2.trim(); address1 = address1 + " " + address2;}
        if (city != null) city = city.trim() + ","; else city = "";
        if (state == null) state = "";
        if (zip == null) zip = "";
        if (zip4 != null) zip = zip + "-" + zip4;

        result = address1 + "\n" + city + " " + state + " " + zip + "\n";

        if (phone != null)
        {
            result = result + "Home Phone: ";
            if (areac != null)
            {
                result = result + "(" + areac + ")" ;
            }

            result = result + phone;

            if (ext != null)
            {
                result = result + " Ext: " + ext;
            }

            result = result + "\n";
        }

        if (wphone != null)
        {
            result = result + "Work Phone: ";
            if (wareac != null)
            {
                result = result + "(" + wareac + ")" ;
            }

            result = result + wphone;

            if (wext != null)
            {
                result = result + " Ext: " + wext;
            }

            result = result + "\n";
        }

        if (cphone != null)
        {
            result = result +  "Cell Phone: ";
            if (careac != null)
            {
                result = result + "(" + careac + ")" ;
            }

            result = result + cphone + "\n";
        }

        return result;
    }

    /**
     * Builds the Private Log dialog. setLabel sets the same button texts already given to the
     * constructors.
     */
    private JDialog buildTextAreaLog()
    {
        JDialog jd = new JDialog(this,"Private Log");

        JPanel jp = new JPanel(new BorderLayout());

        JPanel jpnlText = new JPanel(new BorderLayout());

        JPanel jpnlBot = new JPanel();
        jscrlpnTextLog = new JScrollPane();
        jtxtarTextLog = new JTextArea();

        jbtnRepPrintLog = new PAMSButton("Print", "Print Report", blueColor, peach);
        jbtnCloseLog = new PAMSButton("Close", "Close SLBC", blueColor, peach);

        jp.add(jpnlText, BorderLayout.CENTER);
        jtxtarTextLog.setLineWrap(true);
        jtxtarTextLog.setEditable(false);
        jtxtarTextLog.setFont(new java.awt.Font("Courier New",Font.BOLD,12));
        jscrlpnTextLog.setViewportView(jtxtarTextLog);
        jpnlText.add(jscrlpnTextLog, BorderLayout.CENTER);

        jpnlText.setBackground(butter);
        jbtnRepPrintLog.setLabel("Print");

        jbtnRepPrintLog.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnRepPrintActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnRepPrintLog);

        jbtnCloseLog.setLabel("Close");
        jbtnCloseLog.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnCloseLogActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnCloseLog);
        jpnlBot.setBackground(butter);
        jpnlText.add(jpnlBot, BorderLayout.SOUTH);
        jp.setBackground(butter);

        jd.setSize(600,400);
        jd.getContentPane().add(jp);

        return jd;

    } //end buildtextLog

    /**
     * Disposes the latest Private Log dialog, held in textLog.
     */
    private void jbtnCloseLogActionPerformed(ActionEvent evt)
    {
        textLog.dispose();
    } //end close Log

    /**
     * Lists log entries for the student in the selected year, newest date first. Each entry is the
     * date and user on one line, the text indented on the next, then a rule. Columns 2, 3 and 5
     * are sldate, sluser and sltext.
     */
    private String makeLogRpt()
    {
        String  rpt = "";
        String top = "";
        String mastQuery = "SELECT stgrade, sldate, sluser, slyear, sltext FROM stu0001, stulog WHERE " +
            "slsidno = '" + sidnoT.getText().replace("'", "''") + "' AND stsidno=slsidno AND styear = '" +
            yearB.getSelectedItem().toString() + "' AND stold != 'Y' order by sldate desc";

        try
        {
            rsRpt = null;
            rsRpt = dlink.executeQuery(mastQuery, false);
            if (rsRpt == null)
            {
                String message = "Table not found." ;
                showMessage(message);
                ps.println(message);
            }

            if (!rsRpt.next())
            {
                return "No Log entries for this student.";
            }

            rsRpt.last();                      //move cursor to last row

            int numRefs = rsRpt.getRow();
            System.out.println("numreferrals="+numRefs);

            rsRpt.first();

            String sval;
            sval = "";

            for (int i = 0; i < numRefs; i++)
            {
                sval = rsRpt.getString(3);
                if (sval != null)
                {
                    sval = sval.trim();
                }
                else
                {
                    sval = "";
                }

                rpt = rpt +  "Date: " + dateFormat(rsRpt.getDate(2))
                    + " User: " + sval + "\n";    //SLUSER

                rpt = rpt +  "     " + rsRpt.getString(5) + "\n";   //SLTEXT
                rpt = rpt + "____________________________________________________________________________" + "\n";
                rsRpt.next();
            }

            // start header section
            top = centerTxt("PRIVATE LOG", charPerLine) + "\n";

            String fullname = curRs.getString("stlname") + " " + curRs.getString("stsuffix") + " " + curRs.getString("stfname") + " " + curRs.getString("stmidname");
            String measured = fullname;
            int len = measured.length();

            top = top + "Report for: " + fullname  + fixedLenRptStr(50-len) + "Grade: " + gradeT.getText() + "\n";

            top = top + "____________________________________________________________________________" + "\n";
            rpt = top + rpt;

        }//end try
        catch (SQLException e)
        {
            while (e != null)
            {
                String message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }
        }

        return rpt;
    } //end makeLogRep

    /**
     * Builds the SBLC dialog, 700 pixels wide, with the same scroll-to-top hook as the Discipline
     * dialog; it shares jscrlbrText and initScroll with it.
     */
    private JDialog buildTextAreaSB()
    {
        JDialog jd = new JDialog(this,"SBLC History");

        JPanel jp = new JPanel(new BorderLayout());

        JPanel jpnlText = new JPanel(new BorderLayout());
        jscrlbrText = new JScrollBar();

        JPanel jpnlBot = new JPanel();
        jscrlpnTextSB = new JScrollPane();
        jtxtarTextSB = new JTextArea();

        jbtnRepPrintSB = new PAMSButton("Print", "Print Report", blueColor, peach);
        jbtnCloseSblc = new PAMSButton("Close", "Close SLBC", blueColor, peach);

        jp.add(jpnlText, BorderLayout.CENTER);
        jtxtarTextSB.setLineWrap(true);
        jtxtarTextSB.setEditable(false);
        jtxtarTextSB.setFont(new java.awt.Font("Courier New",Font.BOLD,12));
        jscrlpnTextSB.setViewportView(jtxtarTextSB);
        jpnlText.add(jscrlpnTextSB, BorderLayout.CENTER);

        // keep the report scrolled to the top on its first fill
        initScroll  =true;
        jscrlbrText = jscrlpnTextSB.getVerticalScrollBar();
        jscrlbrText.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent me)
            {
                int verticalPercent = jscrlbrText.getValue();
                if (verticalPercent != 0){
                    if (initScroll){
                        jscrlbrText.setValue(0);
                        initScroll = false;
                    }
                }

            }});

        jpnlText.setBackground(butter);

        jbtnRepPrintSB.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnRepPrintActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnRepPrintSB);

        jbtnCloseSblc.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jbtnCloseSblcActionPerformed(evt);
            }
        });

        jpnlBot.add(jbtnCloseSblc);
        jpnlBot.setBackground(butter);
        jpnlText.add(jpnlBot, BorderLayout.SOUTH);
        jp.setBackground(butter);

        jd.setSize(700,400);

        jd.getContentPane().add(jp);

        return jd;

    } //end buildtextSB

    /**
     * Disposes the latest SBLC dialog, held in textSB.
     */
    private void jbtnCloseSblcActionPerformed(ActionEvent evt)
    {
        textSB.dispose();
    } //end close SB

    /**
     * Lists the student's SBLC referrals for the selected year, highest referral number first.
     * Each gives reasons, referrer, parent contact, decision, comments, results and that
     * referral's meetings. showMeetings uses its own result set, so rsRpt stays on the current
     * referral.
     */
    private String makeSblcRpt()
    {
        String  rpt = "";
        String top = "";
        String sval;
        int ival;

        String header = "";

        String mastQuery = "SELECT stgrade, sbrefernum, sbrefbypos, sbrefbyname, " +
            "sbrefreas1, sbrefreas2, sbrefreas3, " +
            "sbparcontdate, sbparcontmeth, sbrefcomm, sbresults, sbdecis, sbdecisdate " +
            "FROM stu0001, sblcmast WHERE stsidno = '" +
            sidnoT.getText().replace("'", "''") + "' AND stsidno=sbsidno AND styear = '" +
            yearB.getSelectedItem().toString() + "' AND stold != 'Y' order by sbrefernum desc";

        try
        {
            rsRpt = null;
            rsRpt = dlink.executeQuery(mastQuery, false);
            if (rsRpt == null)
            {
                String message = "Table not found." ;
                showMessage(message);
                ps.println(message);
            }

            if (!rsRpt.next())
            {
                return "No SBLC records for this student.";
            }

            rsRpt.last();                      //move cursor to last row

            int numRefs = rsRpt.getRow();
            System.out.println("numreferrals="+numRefs);

            rsRpt.first();

            sval = "";

            for (int i = 0; i < numRefs; i++)
            {
                ival = rsRpt.getInt("sbrefernum");
                rpt = rpt + "Referral#: " + ival + "\n";
                // Up to three reasons; the first is labeled and the other two are indented 20
                // spaces under it.
                sval = rsRpt.getString("sbrefreas1");
                if (sval != null)
                {
                    rpt = rpt + "Reason for Request: " + fillCode(sbrefreas, sval) + "\n";
                }

                sval = rsRpt.getString("sbrefreas2");
                if (sval != null)
                {
                    rpt = rpt + fixedLenRptStr(20) + fillCode(sbrefreas, sval) + "\n";
                }

                sval = rsRpt.getString("sbrefreas3");
                if (sval != null)
                {
                    rpt = rpt + fixedLenRptStr(20) + fillCode(sbrefreas, sval) + "\n";
                }

                sval = rsRpt.getString("sbrefbypos");
                rpt = rpt + "Referred by: " + fillCode(sbrefbypos, sval);

                sval = rsRpt.getString("sbrefbyname");
                if (sval != null)
                {
                    sval = sval.trim();
                }

                rpt = rpt + " " + sval + "\n";

                // Columns 8 and 9 are the parent contact date and method, and 13 and 12 the
                // decision date and code; each code is looked up in its own list.
                rpt = rpt + "Parent Contact Date: " + dateFormat(rsRpt.getDate(8))
                          + " Method: " + fillCode(sbparcontact, rsRpt.getString(9)) + "\n";

                rpt = rpt + "DECISION Date: " + dateFormat(rsRpt.getDate(13))
                          + " Decison: " + fillCode(sbdecs, rsRpt.getString(12)) + "\n";

                header= "REFERRAL COMMENTS" + "\n";

                rpt = rpt +  centerTxt(header,charPerLine);

                rpt = rpt + rsRpt.getString("sbrefcomm") + "\n";

                header = "FINAL RESULTS" + "\n";

                rpt = rpt +  centerTxt(header,charPerLine);

                rpt = rpt + rsRpt.getString("sbresults") + "\n";

                // Meetings are matched by this referral number, so each referral's meetings print
                // under it.
                rpt = rpt +  showMeetings(ival);

                rpt = rpt + "____________________________________________________________________________" + "\n";
                rsRpt.next();

            }//end for numRefs

            // start header section
            top = centerTxt("SCHOOL BUILDING LEVEL COMMITTEE HISTORY", charPerLine) + "\n";

            String fullname = curRs.getString("stlname") + " " + curRs.getString("stsuffix") + " " + curRs.getString("stfname") + " " + curRs.getString("stmidname");

            String measured = fullname;
            int len = measured.length();
            top = top + "Report for: " + fullname  + fixedLenRptStr(50-len) + "Grade: " + gradeT.getText()+ "\n";
            top = top + "____________________________________________________________________________" + "\n";
            rpt = top + rpt;

        }//end try
        catch (SQLException e)
        {
            while (e != null)
            {
                String message = "SQL Exception: " +  e.getMessage();
                showMessage(message);
                ps.println(message);
                e = e.getNextException();
            }
        }

        return rpt;

    } //end makeSBLCRpt

    //========================== Window Adapters ============================//
    public void windowActivated(WindowEvent e)
    {
    }

    /**
     * windowClosed and windowClosing both end the program. They run only when the frame is
     * registered as its own listener, which only the no-argument constructor does.
     */
    public void windowClosed(WindowEvent e)
    {
        exitForm(e);
    }

    public void windowClosing(WindowEvent e)
    {
        exitForm(e);
    }

    public void windowDeactivated(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowOpened(WindowEvent e)
    {
    }

    /**
     * defaultYear holds the GetCurrYear value from loadSetup; year, school and district are copied
     * from the setup boxes by setupRecs.
     */
    private String defaultYear = "";
    private String year = "";
    private String school = "";
    private String district = "";

    /**
     * Record numbers loaded by setupRecs; its cursor marks the current student for Next and Prev.
     */
    private ResultSet recRs = null;
    /**
     * The displayed student's row from findStu, read for names by menu actions and report headers;
     * it stays null until a student is found.
     */
    private ResultSet curRs = null;
    /**
     * Shared by the report builders and fixedLenRptStr(start, end, len); each builder assigns it
     * before formatting.
     */
    private ResultSet rsRpt;

    /**
     * Modal and owned by this frame. As a field initializer it exists before any constructor body
     * runs; loadSetup fills and first shows it.
     */
    private JDialog setupDialog = new JDialog(this, true);

    //Find Buttons
    private UIButton findB;
    private UIButton nextB;
    private UIButton prevB;
    private UIButton clearB;
    private UIButton setupB;
    private UIButton okB;
    private UIButton cancelB;
    private UIButton exitB;

    /**
     * Placeholders that loadSetup replaces with boxes filled from the database.
     */
    private JComboBox yearB = new JComboBox();
    private JComboBox disB = new JComboBox();
    private JComboBox schB = new JComboBox();

    /**
     * Letter run time, defaulted to 12:00 in loadSetup and passed to daTruancy as text.
     */
    private JTextField timeT = new JTextField();

    //controls
    private JTextField nameT = new JTextField();
    /**
     * These fields are both display and the source of the id, grade, school and district passed to
     * menu actions and report queries, so they reflect the last student shown.
     */
    private JTextField sidnoT = new JTextField();
    private JTextField ssnT = new JTextField();
    private JTextField genderT = new JTextField();
    private JTextField raceT = new JTextField();
    private JTextField bdateT = new JTextField();
    private JTextField gradeT = new JTextField();
    private JTextField hrteachT = new JTextField();
    private JTextField schT = new JTextField();
    private JTextField disT = new JTextField();
    private JTextField spedT = new JTextField();
    /**
     * Date range fields for the automatic letter run, defaulted in loadSetup to the school start
     * date through today.
     */
    private JTextField hsDateFromT = new JTextField();
    private JTextField hsDateToT = new JTextField();
    private JTextField elDateFromT = new JTextField();
    private JTextField elDateToT = new JTextField();

    private JTextField ecodeT = new JTextField();
    private JTextField edateT = new JTextField();
    private JTextField pschT = new JTextField();
    private JTextField haddT = new JTextField();
    private JTextField phoneT = new JTextField();
    private JTextField guardT = new JTextField();

    private JDialog textF;
    private JScrollPane jscrlpnText;
    private JScrollPane jscrlpnTextF;
    private JTextArea jtxtarTextF;
    private PAMSButton jbtnRepPrintF;
    /**
     * blueColor, peach and butter color the buttons and report backgrounds; they are initialized
     * before initComponents reads them.
     */
    private Color blueColor = new Color(204,255,255);
    private Color peach = new Color(255,182,150);
    private PAMSButton jbtnCloseFail;
    private PAMSButton jbtnRepPrintC;
    private PAMSButton jbtnCloseClubs;
    private Color butter = new Color(250,251,206);
    /**
     * The last report's heading and full text, kept for the shared Print handler.
     */
    private String header, message;
    private JTextArea jtxtarText;
    private JTextArea jtxtarTextC;
    /**
     * Set by getSchoolName; BuildHeader reads its length to place it on the line.
     */
    private String schoolname;
    /**
     * Error log on sblcerr.txt, opened in getConnection and written by the report methods on SQL
     * errors.
     */
    private PrintStream ps;
    /**
     * Line width that all centering is based on.
     */
    private int charPerLine = 80;
    /**
     * Two-digit-year format used by dateFormat for report dates.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
    private JScrollPane jscrlpnTextC;
    private JDialog textC;
    private JDialog textSports;
    /**
     * Code lists from manualReader, looked up by fillCode: incident and action codes, fail codes,
     * clubs, sports, the four SBLC lists and sped.
     */
    private Vector discodes;
    private Vector disactions;
    private Vector fcodes;
    private Vector clubs;
    private Vector sports;
    private Vector sbrefreas;
    private Vector sbrefbypos;
    private Vector sbparcontact;
    private Vector sbdecs;
    private Vector sped;

    private JScrollPane jscrlpnTextSports;
    private JTextArea jtxtarTextSports;
    private PAMSButton jbtnRepPrintSports;
    private PAMSButton jbtnCloseSports;
    private JScrollPane jscrlpnTextProg;
    private JTextArea jtxtarTextProg;
    private PAMSButton jbtnRepPrintProg;
    private PAMSButton jbtnCloseProg;
    private JDialog textProg;
    private JScrollBar jscrlbrText;
    private PAMSButton jbtnRepPrint;
    private PAMSButton jbtnCloseDisc;
    /**
     * Set when a Discipline or SBLC dialog is built and cleared by the first scroll bar adjustment
     * away from 0.
     */
    private boolean initScroll = true;
    private JDialog textD;
    private JScrollPane jscrlpnTextA;
    private JTextArea jtxtarTextA;
    private PAMSButton jbtnRepPrintA;
    private PAMSButton jbtnCloseAddr;
    private JDialog textA;
    /**
     * Used both for program descriptions and, in makeProgRpt, to build the code filter passed to
     * the store.
     */
    private Vector programs;
    private JScrollPane jscrlpnTextLog;
    private JTextArea jtxtarTextLog;
    private PAMSButton jbtnRepPrintLog;
    private PAMSButton jbtnCloseLog;
    private JDialog textLog;
    private JScrollPane jscrlpnTextSB;
    private JTextArea jtxtarTextSB;
    private PAMSButton jbtnRepPrintSB;
    private PAMSButton jbtnCloseSblc;
    private JDialog textSB;
    /**
     * Code stores: inSpec is built in setupRecs; the other three are rebuilt per year inside their
     * reports.
     */
    private isInCodeStore inSpec = null;
    private isInCodeStore inClubs = null;
    private isInCodeStore inSports = null;
    private isInCodeStore inPrograms = null;

    /**
     * Record number of the displayed student, with 0 meaning none.
     */
    private int currec = 0;
    /**
     * Set only by the Master constructor and passed to most modules opened from the menus.
     */
    private Master master = null;

} // end DAMainScreen class
