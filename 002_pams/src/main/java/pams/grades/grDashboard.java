/*
 * Builds the main window for the grades area: a frame with a menu bar of nine menus, a large
 * read-only text pane for help text and a strip of buttons along the bottom. The constructor calls
 * the setup methods in a fixed order, because each later step uses components made by an earlier
 * one. Hovering over a menu header highlights it and loads that menu's description into the text
 * pane through getIntro. Choosing a menu item sends its label, as the action command, to
 * actionPerformed, which builds the matching screen and passes it the shared Master. The terms
 * window is kept in showTerms so that cleanup can close it when this frame is quit or closed.
 */
package pams.grades;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.text.StyledEditorKit;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscLeapGeeEditor;
import pams.misc.miscLinkBar;
import pams.misc.stButton;
import pams.sblc.sbLeapPlacement;
import pams.sblc.sbNonAcFailure;
import pams.sblc.sbgrades;
import pams.sched.scEndCourseExport;
import pams.sis.siEagleUpload;
import pams.transcript.trCarniUnits;
import pams.transcript.trCourseNameChanger2;
import pams.transcript.trCumeGPACalc;
import pams.transcript.trEditor;
import pams.transcript.trElemTranByPeriod;
import pams.transcript.trElementaryTranscripts;
import pams.transcript.trExportTranscpt;
import pams.transcript.trGradIndexAudit;
import pams.transcript.trPrintingMaster;
import pams.transcript.trRankReport;
import pams.transcript.trReportCard;
import pams.transcript.trSponsorSiteUpdate;
import pams.transcript.trStateTranscript;
import pams.transcript.trTranscriptWorkstation;

import resource.ResourceManager;

public class grDashboard extends JFrame implements ActionListener, MouseListener {

    /**
     * Used twice: setScreenDisplay pads it to build the window title, and showAboutDialog passes
     * it to the about box.
     */
    private static final String PROGRAM = "GRADES COMMAND CENTER";


    /**
     * Appended to the title bar, returned by getVersion and passed to the about box, so all three
     * show the same value.
     */
    private static final String VERSION = "11.08.12JM";

    /**
     * Holds the nine top-level menus in the order they appear on the bar. It stays null until
     * getMenus first calls createMenus, and is reused on every later call.
     */
    private Vector menus;
    private JMenuBar menubar;

    /**
     * The menu headers are kept as fields so that mouseEntered and mouseExited can find which
     * header an event came from by comparing references.
     */
    private JMenu gradebookMenu;
    private JMenu gradesMenu;
    private JMenu rptCardMenu;
    private JMenu tranMenu;
    private JMenu testingMenu;
    private JMenu reportsMenu;
    private JMenu labelsMenu;
    private JMenu utilitiesMenu;
    private JMenu aboutMenu;

    /**
     * Each item label below is also its action command, because createMenuItem uses the name for
     * both. actionPerformed therefore finds the screen to open by comparing against these same
     * constants, so changing a label's text keeps its menu item and its branch matched.
     */
    private static final String gradebookMenuName = "JGRADEBOOK";
    private static final String gradebookMenuItemName1 = "JGradebook";
    private static final String gradebookMenuItemName2 = "Assignment Audit";
    private static final String gradebookMenuItemName3 = "Missing Assignment Grades Audit";
    private static final String gradebookMenuItemName4 = "Detailed Progress Report";
    private static final String gradebookMenuItemName5 = "JGradebook User Audit";
    private static final String gradebookMenuItemName6 = "Curriculum Monitor";
    private static final String gradebookMenuItemName7 = "Curriculum Unit Assessment Audit";
    private static final String gradebookMenuItemName8 = "Lesson Plan Review";

    private static final String gradesMenuName = "GRADES";
    private static final String gradesMenuItemName1 = "Print Grade Sheets";
    private static final String gradesMenuItemName2 = "Post Grades Master";
    private static final String gradesMenuItemName3 = "Post Grades By Student";
    private static final String gradesMenuItemName4 = "Missing Grades Audit";
    private static final String gradesMenuItemName5 = "Incomplete Grades Audit";
    private static final String gradesMenuItemName6 = "Possible Failures";
    private static final String gradesMenuItemName7 = "Update Current Year GPA";
    private static final String gradesMenuItemName8 = "Current GPA Report";
    private static final String gradesMenuItemName10 = "Honor Roll";

    /**
     * The report card menu reuses three labels from the grades menu. Those items send the same
     * commands, so they open the same screens as their grades menu twins.
     */
    private static final String rptCardMenuName = "REPORT CARDS";
    private static final String rptCardMenuItemName1 = "Report Cards (Jasper)";

    private static final String tranMenuName = "TRANSCRIPTS";
    private static final String tranMenuItemName1 = "Elementary Transcripts";
    private static final String tranMenuItemName2 = "Elem Transcripts By Period";
    private static final String tranMenuItemName3 = "Transcript Workstation";
    private static final String tranMenuItemName6 = "Calculate Cumulative GPA";
    private static final String tranMenuItemName7 = "Cumulative GPA Ranking Report";
    private static final String tranMenuItemName8 = "Print State Approved Transcripts";
    private static final String tranMenuItemName9 = "Transcript Report Cards";
    private static final String tranMenuItemName10 = "Test Scores Editor";
    private static final String tranMenuItemName11 = "Graduate Index Audit";

    /**
     * The HTML labels below are shown by Swing as styled text. Their action command is the whole
     * markup string, and actionPerformed compares against the same constant, so it still matches
     * them.
     */
    private static final String testingMenuName = "TESTING";
    private static final String testingMenuItemName1 = "SSD Testing";
    private static final String testingMenuItemName2 =
        "<html><FONT COLOR='red'><em><b>New!</b></em></FONT><b>  Eagle Upload</b></html>";
    private static final String testingMenuItemName3 =
        "<html><FONT COLOR='red'><em><b>New!</b></em></FONT><b>  EOC File Creation</b></htm>";
    private static final String testingMenuItemName4 =
        "<html><FONT COLOR='red'><em><b>New!</b></em></FONT><b>  EOC Conversion Scales</b></htm>";
    private static final String testingMenuItemName5 =
        "<html><FONT COLOR='red'><em><b>New!</b></em></FONT><b>  EOC Student Score File Import</b></htm>";

    private static final String reportsMenuName = "REPORTS";
    private static final String reportsMenuItemName1 = "Transcript Printing Program";
    private static final String reportsMenuItemName3 = "Carnegie Units Earned Report";
    private static final String reportsMenuItemName4 = "Non-Academic Failure Review Report";
    private static final String reportsMenuItemName5 = "Staff Productivity";
    private static final String reportsMenuItemName6 = "Current GPA Difference Audit";
    private static final String reportsMenuItemName7 = "Grade Distribution Report";
    private static final String reportsMenuItemName8 =
        "<html><FONT COLOR='red'><em><b>New!</b></em></FONT><b>  Student Test Analysis</b></html>";
    private static final String reportsMenuItemName9 = "Conduct Grades File Analysis";
    private static final String reportsMenuItemName10 =
        "<html><FONT COLOR='red'><em><b>New!</b></em></FONT><b>  Athletic Eligibility List</b></html>";

    private static final String labelsMenuName = "LABELS";
    private static final String labelsMenuItemName1 = "EOY Dual Grades Label (5264)";
    private static final String labelsMenuItemName2 = "EOY Grades Label Opt1 (5264)";
    private static final String labelsMenuItemName3 = "EOY Grades Label Opt2 (6874)";
    private static final String labelsMenuItemName4 = "KGrade Attendance Label";

    private static final String utilitiesMenuName = "UTILITIES";
    private static final String utilitiesMenuItemName1 = "Grades Editor";
    private static final String utilitiesMenuItemName2 = "Transcript Editor";
    private static final String utilitiesMenuItemName3 = "Grades Course Name Changer";
    private static final String utilitiesMenuItemName4 = "Transcript Course Name Changer";
    private static final String utilitiesMenuItemName5 = "EOY Grades Closeout";
    private static final String utilitiesMenuItemName6 = "State School Site Editor";
    private static final String utilitiesMenuItemName7 = "Transcript Sponsor Site Update";
    private static final String utilitiesMenuItemName8 = "Export Comma Delimited Grades";
    private static final String utilitiesMenuItemName9 = "Export Comma Delimited Transcripts";
    private static final String utilitiesMenuItemName10 = "JPAMS Export To GradeQuick";
    private static final String utilitiesMenuItemName11 = "GradeQuick Import To JPAMS";
    private static final String utilitiesMenuItemName12 = "Set Attendance Violation Floor";
    private static final String utilitiesMenuItemName13 = "Curriculum Manual Editor";
    private static final String utilitiesMenuItemName14 = "JTF To CCMANUAL";
    private static final String utilitiesMenuItemName15 = "Leap Data Grade Placement";

    private static final String aboutMenuName = "ABOUT";
    private static final String aboutMenuItemName1 = "Program Information";

    /**
     * Used only as an anchor for getClass().getResource, so the window icon is looked up on the
     * classpath from the root path given in setScreenDisplay.
     */
    private ResourceManager rm = new ResourceManager();

    /**
     * Calls the setup steps in a required order. The menus must exist before setMenuBar installs
     * them. introPanel and buttonPanel must exist before setConPane adds them to the content pane.
     * The buttons made in setButtonPanel must exist before setToolTips uses them. The field
     * initializers near the end of the class, such as the colours, cursors and toolkit, run before
     * this body, so they are already set when setMenuBar and setScreenDisplay read them.
     */
    public grDashboard(Master m) {
        this.master = m;

        

        setMenuBar();
        setScreenDisplay();
        setBackground(panelColor);
        setIntroPanel();
        setButtonPanel();
        setConPane();
        // The frame is shown before its tooltips are set. Swing reads tooltip text only on hover,
        // so setting it after the frame is shown still works.
        setVisible(true);
        setToolTips();

        // Closing the window only runs cleanup, which disposes the terms window. JFrame's default
        // close operation is to hide the frame, so unlike the Quit button this path does not
        // dispose the frame itself.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                cleanup();
            }
        });
    }

    /**
     * Returns the same constant that appears in the title bar and the about box.
     */
    public String getVersion() {
        return VERSION;
    }

    /**
     * The local array shadows the menus field. The bar gets the cached JMenu instances, so calling
     * this again builds a new bar that reuses the same menus and listeners.
     */
    public void setMenuBar() {
    	menubar = new JMenuBar();
        JMenu[] menus = getMenus();

        for ( int i = 0; i < menus.length; i++ ) {
        	menubar.add(menus[i]);
        }
        // Gives the bar the same teal as the menu headers and the frame, so the yellow header text
        // shows against one background.
        menubar.setBackground(panelColor);
        menubar.setBorder(new BevelBorder(BevelBorder.RAISED));

        setJMenuBar(menubar);
    }

    /**
     * Builds the menus lazily, at most once. Each call returns a new array copied from the Vector,
     * so changing the returned array leaves the cached list as it is.
     */
    public JMenu[] getMenus() {
        if ( menus == null ) {
            createMenus();
        }
        return (JMenu[]) menus.toArray(new JMenu[0]);
    }

    /**
     * Each menu follows the same pattern: teal background, yellow bold 10-point font, this frame
     * as mouse listener for hover effects, then its items. Only the headers get the mouse
     * listener, so hovering over an item inside an open menu does not change the intro text.
     */
    private void createMenus() {
        menus = new Vector();
        gradebookMenu = new JMenu(gradebookMenuName);
        gradebookMenu.setBackground(panelColor);
        gradebookMenu.setForeground(yellowColor);
        gradebookMenu.setFont(new Font("Arial", Font.BOLD, 10));
        // Registering here is what lets mouseEntered and mouseExited react to this header. A new
        // menu header also needs a matching branch in both methods.
        gradebookMenu.addMouseListener(this);
        gradebookMenu.add(createMenuItem(gradebookMenuItemName1));
        gradebookMenu.add(createMenuItem(gradebookMenuItemName2));
        gradebookMenu.add(createMenuItem(gradebookMenuItemName3));
        gradebookMenu.add(createMenuItem(gradebookMenuItemName4));
        gradebookMenu.add(createMenuItem(gradebookMenuItemName5));
        gradebookMenu.add(createMenuItem(gradebookMenuItemName6));
        gradebookMenu.add(createMenuItem(gradebookMenuItemName7));
        gradebookMenu.add(createMenuItem(gradebookMenuItemName8));
        menus.add(gradebookMenu);
        gradesMenu = new JMenu(gradesMenuName);
        gradesMenu.setBackground(panelColor);
        gradesMenu.setForeground(yellowColor);
        gradesMenu.setFont(new Font("Arial", Font.BOLD, 10));
        gradesMenu.addMouseListener(this);
        gradesMenu.add(createMenuItem(gradesMenuItemName1));
        gradesMenu.add(createMenuItem(gradesMenuItemName2));
        gradesMenu.add(createMenuItem(gradesMenuItemName3));
        gradesMenu.add(createMenuItem(gradesMenuItemName4));
        gradesMenu.add(createMenuItem(gradesMenuItemName5));
        gradesMenu.add(createMenuItem(gradesMenuItemName6));
        gradesMenu.add(createMenuItem(gradesMenuItemName7));
        gradesMenu.add(createMenuItem(gradesMenuItemName8));
        gradesMenu.add(createMenuItem(gradesMenuItemName10));
        menus.add(gradesMenu);

        rptCardMenu = new JMenu(rptCardMenuName);
        rptCardMenu.setFont(new Font("Arial", Font.BOLD, 10));
        rptCardMenu.setBackground(panelColor);
        rptCardMenu.setForeground(yellowColor);
        rptCardMenu.addMouseListener(this);
        // These three items share labels with the grades menu, so they produce the same action
        // commands and run the same branches in actionPerformed.
        rptCardMenu.add(createMenuItem(gradesMenuItemName4));
        rptCardMenu.add(createMenuItem(gradesMenuItemName5));
        rptCardMenu.add(createMenuItem(gradesMenuItemName7));
        rptCardMenu.add(createMenuItem(rptCardMenuItemName1));
        menus.add(rptCardMenu);

        tranMenu = new JMenu(tranMenuName);
        tranMenu.setFont(new Font("Arial", Font.BOLD, 10));
        tranMenu.setBackground(panelColor);
        tranMenu.setForeground(yellowColor);
        tranMenu.addMouseListener(this);
        tranMenu.add(createMenuItem(tranMenuItemName1));
        tranMenu.add(createMenuItem(tranMenuItemName2));
        tranMenu.add(createMenuItem(tranMenuItemName3));
        tranMenu.add(createMenuItem(tranMenuItemName6));
        tranMenu.add(createMenuItem(tranMenuItemName7));
        tranMenu.add(createMenuItem(tranMenuItemName8));
        tranMenu.add(createMenuItem(tranMenuItemName9));
        tranMenu.add(createMenuItem(tranMenuItemName10));
        tranMenu.add(createMenuItem(tranMenuItemName11));
        menus.add(tranMenu);

        testingMenu = new JMenu(testingMenuName);
        testingMenu.setFont(new Font("Arial", Font.BOLD, 10));
        testingMenu.setBackground(panelColor);
        testingMenu.setForeground(yellowColor);
        testingMenu.addMouseListener(this);
        // The test scores editor label from the transcript menu is reused here, so both menus open
        // the same editor screen.
        testingMenu.add(createMenuItem(tranMenuItemName10));
        testingMenu.add(createMenuItem(testingMenuItemName1));
        testingMenu.add(createMenuItem(testingMenuItemName2));

        // The separator sets the three EOC file items apart from the upper group; it sends no
        // command.
        testingMenu.addSeparator();

        testingMenu.add(createMenuItem(testingMenuItemName3));
        testingMenu.add(createMenuItem(testingMenuItemName4));
        testingMenu.add(createMenuItem(testingMenuItemName5));

        menus.add(testingMenu);

        reportsMenu = new JMenu(reportsMenuName);
        reportsMenu.setFont(new Font("Arial", Font.BOLD, 10));
        reportsMenu.setBackground(panelColor);
        reportsMenu.setForeground(yellowColor);
        reportsMenu.addMouseListener(this);
        reportsMenu.add(createMenuItem(reportsMenuItemName1));
        reportsMenu.add(createMenuItem(reportsMenuItemName3));
        reportsMenu.add(createMenuItem(reportsMenuItemName4));
        reportsMenu.add(createMenuItem(reportsMenuItemName5));
        reportsMenu.add(createMenuItem(reportsMenuItemName6));
        reportsMenu.add(createMenuItem(reportsMenuItemName7));
        reportsMenu.add(createMenuItem(reportsMenuItemName8));
        reportsMenu.add(createMenuItem(reportsMenuItemName9));
        reportsMenu.add(createMenuItem(reportsMenuItemName10));

        menus.add(reportsMenu);

        labelsMenu = new JMenu(labelsMenuName);
        labelsMenu.setFont(new Font("Arial", Font.BOLD, 10));
        labelsMenu.setBackground(panelColor);
        labelsMenu.setForeground(yellowColor);
        labelsMenu.addMouseListener(this);
        labelsMenu.add(createMenuItem(labelsMenuItemName1));
        labelsMenu.add(createMenuItem(labelsMenuItemName2));
        labelsMenu.add(createMenuItem(labelsMenuItemName3));

        // Separator
        labelsMenu.addSeparator();

        labelsMenu.add(createMenuItem(labelsMenuItemName4));
        menus.add(labelsMenu);

        // Separators split the utilities into groups: editors, course name changers, year-end and
        // site tools, delimited exports, and the last two tools. Only the constants added here
        // appear on screen, so actionPerformed branches for other utility names fire only if some
        // other source sends those commands.
        utilitiesMenu = new JMenu(utilitiesMenuName);
        utilitiesMenu.setFont(new Font("Arial", Font.BOLD, 10));
        utilitiesMenu.setBackground(panelColor);
        utilitiesMenu.setForeground(yellowColor);
        utilitiesMenu.addMouseListener(this);
        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName1));
        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName2));

        utilitiesMenu.addSeparator(); 

        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName3));
        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName4));

        utilitiesMenu.addSeparator();

        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName5));
        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName6));
        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName7));

        utilitiesMenu.addSeparator();

        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName8));
        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName9));
        utilitiesMenu.addSeparator(); 
        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName12));
        utilitiesMenu.add(createMenuItem(utilitiesMenuItemName13));

        menus.add(utilitiesMenu);

        aboutMenu = new JMenu(aboutMenuName);
        aboutMenu.setFont(new Font("Arial", Font.BOLD, 10));
        aboutMenu.setBackground(panelColor);
        aboutMenu.setForeground(yellowColor);
        aboutMenu.addMouseListener(this);
        aboutMenu.add(createMenuItem(aboutMenuItemName1));
        menus.add(aboutMenu);
    }

    /**
     * This overload sets a Ctrl-key accelerator, but it sets no action command and adds no
     * listener. An item built with it alone would send no command that actionPerformed could
     * match.
     */
    private JMenuItem createMenuItem(String name, char mnemonic) {
        JMenuItem menuItem = new JMenuItem(name);

        menuItem.setAccelerator(KeyStroke.getKeyStroke(mnemonic, Event.CTRL_MASK, false));

        return menuItem;
    }

    /**
     * Uses the label as the action command and registers this frame as the listener. That is how
     * every menu item reaches actionPerformed, and why dispatch there goes by label.
     */
    private JMenuItem createMenuItem(String name) {
        JMenuItem menuItem = new JMenuItem(name);

        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);

        return menuItem;
    }

    /**
     * Sizes the frame to the full screen width and to the height minus one twenty-fifth, using
     * integer division. For example, 1920 by 1080 gives 1080 - 43 = 1037 pixels of height. It then
     * sets the icon and builds a title in which the program name is padded with spaces.
     */
    public void setScreenDisplay() {

        // Determine the resolution of the user's screen (height & width)

        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();

        // Set Height of application
        screenHeight = screenHeight - (screenHeight / 25);

        // Set size of the application
        setSize(screenWidth, screenHeight);

        // The image is looked up from the classpath root through the resource anchor; the path
        // starts with a slash, so it is absolute.
        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));

        // Dynamically set up a title block so that program name and version number are right justified

        FontMetrics fontMetrics = getFontMetrics(new Font("helvetica", Font.BOLD, 10));

        // Measures the title in bold 10-point helvetica and appends spaces until it is at least
        // 360 pixels wide, so the program and version text begin at about the same place. For
        // example, if the name measures 300 pixels and a space measures 3, twenty spaces are
        // added. A name already 360 pixels or wider gets no padding.
        String TITLE = PROGRAM;
        while (fontMetrics.stringWidth(TITLE) < 360) {
            TITLE = TITLE + " ";
        }

        // No separator is inserted, so the padding spaces are the only gap before the program and
        // version text.
        setTitle(TITLE + "Program: grDashboard " + VERSION);
    }

    /**
     * The panel is created only if it does not exist yet, but a new text pane and scroll pane are
     * made on every call. The outer empty border leaves an 80-pixel green margin on all sides
     * around the lowered bevel.
     */
    public void setIntroPanel() {
        if ( introPanel == null ) {
            introPanel = new JPanel(new BorderLayout());
        }
        EmptyBorder eb = new EmptyBorder(80, 80, 80, 80);
        BevelBorder bb = new BevelBorder(BevelBorder.LOWERED);

        introPanel.setBackground(greenColor);
        introPanel.setBorder(new CompoundBorder(eb, bb));
        // The layout is set again here, which also covers a panel that existed before this call.
        introPanel.setLayout(new BorderLayout());
        // Not editable, so the pane only shows the text that getIntro writes into it. mouseEntered
        // rewrites it on each header hover.
        introTextArea = new JTextPane();
        introTextArea.setBackground(yellowColor);
        introTextArea.setFont(new Font("Arial New", Font.BOLD, 10));
        introTextArea.setEditable(false);

        JScrollPane scrollPane = new JScrollPane(introTextArea);

        // Loads the opening description before the pane is placed; getIntro needs only
        // introTextArea, which was just created.
        getIntro("grDashboardIntro");

        // Uses the older add(String, Component) form, in which the string is the BorderLayout
        // region name.
        introPanel.add("Center", scrollPane);
    }

    /**
     * Lays out eight equal cells in one row with 10-pixel gaps. Two empty labels on each side hold
     * the three buttons and the link bar in the middle four cells. The preferred height of 30
     * fixes the strip's height in the content pane's south region, which stretches the width to
     * fit, so the width of 0 has no effect.
     */
    public void setButtonPanel() {

        buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        buttonPanel.setPreferredSize(new Dimension(0, 30));
        buttonPanel.setBackground(yellowColor);
        // The mnemonic letters give Alt-key shortcuts for Quit, Help and Terms.
        quitB = new stButton("Quit");
        quitB.setMnemonic('q');
        helpB = new stButton("Help");
        helpB.setMnemonic('h');
        termsB = new stButton("Terms of Use");
        termsB.setMnemonic('t');

        // Each button sends its event to its own handler method instead of to actionPerformed, so
        // button clicks never reach the menu dispatch chain.
        helpB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });

        termsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });

        quitB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                quitB_actionPerformed(e);
            }
        });

        buttonPanel.add(new JLabel());
        buttonPanel.add(new JLabel());
        buttonPanel.add(quitB);
        buttonPanel.add(helpB);
        buttonPanel.add(termsB);
        // The link bar takes the fourth of the middle cells and is given the green colour used for
        // the intro panel.
        buttonPanel.add(new miscLinkBar(greenColor));
        buttonPanel.add(new JLabel());
        buttonPanel.add(new JLabel());

    }

    /**
     * Needs introPanel and buttonPanel to exist already, which the constructor ensures by running
     * setIntroPanel and setButtonPanel first. The intro panel takes all the space left above the
     * button strip.
     */
    public void setConPane() {
        Container conPane = null;
        conPane = getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(panelColor);
        conPane.add(introPanel, "Center");
        conPane.add(buttonPanel, "South");
    }

    /**
     * Click, press and release are required by MouseListener but do nothing; only entering and
     * leaving a menu header matter.
     */
    public void mouseClicked(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    /**
     * Restores a header's teal background when the pointer leaves it, undoing the pink set in
     * mouseEntered. Events from anything other than the nine headers match no branch and are
     * ignored.
     */
    public void mouseExited(MouseEvent me) {
        Object obj = me.getSource();

        if ( obj == gradebookMenu ) {
            gradebookMenu.setBackground(panelColor);
        } else if ( obj == gradesMenu ) {
            gradesMenu.setBackground(panelColor);
        } else if ( obj == rptCardMenu ) {
            rptCardMenu.setBackground(panelColor);
        } else if ( obj == tranMenu ) {
            tranMenu.setBackground(panelColor);
        } else if ( obj == testingMenu ) {
            testingMenu.setBackground(panelColor);
        } else if ( obj == reportsMenu ) {
            reportsMenu.setBackground(panelColor);
        } else if ( obj == labelsMenu ) {
            labelsMenu.setBackground(panelColor);
        } else if ( obj == utilitiesMenu ) {
            utilitiesMenu.setBackground(panelColor);
        } else if ( obj == aboutMenu ) {
            aboutMenu.setBackground(panelColor);
        }
    }

    /**
     * Highlights the header under the pointer in pink and loads that menu's description into the
     * intro pane under its own key. Each branch installs a new StyledEditorKit before loading
     * text. JEditorPane.setEditorKit also gives the pane a new empty document, so the old text is
     * cleared before getIntro writes the new text.
     */
    public void mouseEntered(MouseEvent me) {
        Object obj = me.getSource();

        if ( obj == gradebookMenu ) {
            introTextArea.setEditorKit(new StyledEditorKit());
            gradebookMenu.setBackground(pinkColor);
            getIntro("grDbGradebookMenu");
        } else if ( obj == gradesMenu ) {
            introTextArea.setEditorKit(new StyledEditorKit());
            gradesMenu.setBackground(pinkColor);
            getIntro("grDbGradesMenu");
        } else if ( obj == rptCardMenu ) {
            introTextArea.setEditorKit(new StyledEditorKit());
            rptCardMenu.setBackground(pinkColor);
            getIntro("grDbRptCardMenu");
        } else if ( obj == tranMenu ) {
            introTextArea.setEditorKit(new StyledEditorKit());
            tranMenu.setBackground(pinkColor);
            getIntro("grDbTranMenu");
        } else if ( obj == testingMenu ) {
            introTextArea.setEditorKit(new StyledEditorKit());
            testingMenu.setBackground(pinkColor);
            getIntro("grDbTestingMenu");
        } else if ( obj == reportsMenu ) {
            introTextArea.setEditorKit(new StyledEditorKit());
            reportsMenu.setBackground(pinkColor);
            getIntro("grDbReportsMenu");
        } else if ( obj == labelsMenu ) {
            introTextArea.setEditorKit(new StyledEditorKit());
            labelsMenu.setBackground(pinkColor);
            getIntro("grDbLabelsMenu");
        } else if ( obj == utilitiesMenu ) {
            introTextArea.setEditorKit(new StyledEditorKit());
            utilitiesMenu.setBackground(pinkColor);
            getIntro("grDbUtilsMenu");
        } else if ( obj == aboutMenu ) {
            introTextArea.setEditorKit(new StyledEditorKit());
            aboutMenu.setBackground(pinkColor);
            getIntro("grDbAboutMenu");
        }
    }


    /**
     * Must run after setButtonPanel, since it calls methods on the three buttons that method
     * creates.
     */
    public void setToolTips() {
        quitB.setToolTipText("Quit this application");
        helpB.setToolTipText("Display application specific help");
        termsB.setToolTipText("Display Terms of Use");
    }

    /**
     * Fetches the lines stored under the given key through manualReader and joins them into the
     * intro pane, one element per line. If the key returns an empty Vector, the pane is cleared.
     * It is called from the constructor and from each header hover.
     */
    public void getIntro(String code) {
        StringBuffer info = new StringBuffer("");

        manualReader mReader = new manualReader();
        // The second argument is passed as 1 for every key.
        Vector vec = mReader.getVector(code, 1);
        Enumeration enumE = vec.elements();

        while (enumE.hasMoreElements()) {
            // Each element is converted with toString and followed by a newline, so a list of
            // three lines becomes three lines ending in "\n".
            info.append(enumE.nextElement().toString() + "\n");
        }

        introTextArea.setText(info.toString());
        // Moving the caret to 0 scrolls the pane back to the top, so long text is always shown
        // from its first line.
        introTextArea.setCaretPosition(0);
    }

    /**
     * Closes the terms window through cleanup first, then disposes this frame. This releases it
     * fully, unlike closing with the window button, which only hides it.
     */
    void quitB_actionPerformed(ActionEvent e) {
        cleanup();
        this.dispose();
    }

    /**
     * A wait cursor is shown while the help screen is built, and the default cursor comes back
     * once its constructor returns.
     */
    void helpB_actionPerformed(ActionEvent e) {
    	setCursor(wCURSOR);
        new ApplicationHelpScreen("helpgrDashboard");
        setCursor(dCURSOR);
    }

    /**
     * Keeps the new terms window in showTerms so that cleanup can dispose it later. Opening it
     * again replaces the reference, so only the most recent terms window is closed by cleanup.
     */
    void termsB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        showTerms = (new miscDoTerms());
        setCursor(dCURSOR);
    }

    /**
     * Shows a modal error dialog centred on this frame. The first argument is the title and the
     * second is the message.
     */
    private void showErrorDialog(String title, String message) {
        JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Centres the about box over the frame by offsetting the frame's origin by half the difference
     * in sizes. For example, a 1024 by 768 frame at (0, 0) with a 400 by 300 box places the box at
     * (312, 234). It is made modal before show, so input to the frame waits until the box is
     * closed.
     */
    private void showAboutDialog() {
         AboutDialogBox adb = new AboutDialogBox(this, PROGRAM, "grDashboard", VERSION);

         Dimension adbSize = adb.getPreferredSize();
         Dimension frmSize = getSize();
         Point loc = getLocation();

         adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x, (frmSize.height - adbSize.height)
                        / 2
                        + loc.y);
         adb.setModal(true);
         adb.show();
    }

    /**
     * Matches the action command, which is the item's label, against each label constant in turn
     * and builds the matching screen with the shared Master. Most branches set the wait cursor
     * before construction and the default cursor after it, so the cursor reflects the time the
     * screen takes to build on the event thread. A command that matches no constant falls through
     * to an error dialog saying the item is not available.
     */
    public void actionPerformed(ActionEvent e) {
        String event = e.getActionCommand();
        if (event.equals(aboutMenuItemName1)) {
             showAboutDialog();
        } else if (event.equals(gradebookMenuItemName1)) {
            setCursor(wCURSOR);
            new grJGradebook(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradebookMenuItemName2)) {
            setCursor(wCURSOR);
            new grAssignmentAudit(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradebookMenuItemName3)) {
            setCursor(wCURSOR);
            new grMissAssigAudit(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradebookMenuItemName4)) {
            setCursor(wCURSOR);
            // This screen and the curriculum editor also receive this frame as a second argument;
            // the others get only the Master.
            new grProgressReportJasper(master, this);
            setCursor(dCURSOR);
        } else if (event.equals(gradebookMenuItemName5)) {
            setCursor(wCURSOR);
            new grUserCountAudit(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradebookMenuItemName6)) {
            setCursor(wCURSOR);
            new grCurriculumMonitor(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradebookMenuItemName7)) {
            setCursor(wCURSOR);
            new grCurUnitAssessment(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradebookMenuItemName8)) {
            setCursor(wCURSOR);
            new grLessonPlanReview(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradesMenuItemName1)) {
            setCursor(wCURSOR);
            new grGradeSheet(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradesMenuItemName2)) {
            setCursor(wCURSOR);
            new grPostGrades(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradesMenuItemName3)) {
            setCursor(wCURSOR);
            new grPostCurGrades(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradesMenuItemName4)) {
            setCursor(wCURSOR);
            new grMissGradeAudit(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradesMenuItemName5)) {
            setCursor(wCURSOR);
            new grIncGrades(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradesMenuItemName6)) {
            setCursor(wCURSOR);
            new grPossFail(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradesMenuItemName7)) {
            setCursor(wCURSOR);
            new grCurrentGPA(master);
            setCursor(dCURSOR);
        } else if (event.equals(gradesMenuItemName8)) {
            setCursor(wCURSOR);
            new grGPAReport(master);
            setCursor(dCURSOR);
        }
        else if (event.equals(gradesMenuItemName10)) {
            setCursor(wCURSOR);
            new grHonorRoll(master);
            setCursor(dCURSOR);
        }  else if (event.equals(rptCardMenuItemName1)) {
            setCursor(wCURSOR);
            new grReportCardJasper(master);
            setCursor(dCURSOR);
        } else if (event.equals(tranMenuItemName1)) {
            setCursor(wCURSOR);
            new trElementaryTranscripts(master);
            setCursor(dCURSOR);
        } else if (event.equals(tranMenuItemName2)) {
            setCursor(wCURSOR);
            new trElemTranByPeriod(master);
            setCursor(dCURSOR);
        } else if (event.equals(tranMenuItemName3)) {
            setCursor(wCURSOR);
            new trTranscriptWorkstation(master);
            setCursor(dCURSOR);
        } else if (event.equals(tranMenuItemName6)) {
            setCursor(wCURSOR);
            // This branch keeps a reference and calls setVisible itself; the other branches only
            // call the constructor.
            trCumeGPACalc s = new trCumeGPACalc(master);
            s.setVisible(true);
            setCursor(dCURSOR);
        } else if (event.equals(tranMenuItemName7)) {
            setCursor(wCURSOR);
            new trRankReport(master);
            setCursor(dCURSOR);
        } else if (event.equals(tranMenuItemName8)) {
            setCursor(wCURSOR);
            new trStateTranscript(master);
            setCursor(dCURSOR);
        } else if (event.equals(tranMenuItemName9)) {
            setCursor(wCURSOR);
            new trReportCard(master);
            setCursor(dCURSOR);
        } else if (event.equals(tranMenuItemName10)) {
            setCursor(wCURSOR);
            new miscLeapGeeEditor(master);
            setCursor(dCURSOR);
        } else if (event.equals(tranMenuItemName11)) {
            setCursor(wCURSOR);
            new trGradIndexAudit(master);
            setCursor(dCURSOR);
        } else if (event.equals(testingMenuItemName1)) {
            setCursor(wCURSOR);
            new grSSDTesting(master);
            setCursor(dCURSOR);
        } else if (event.equals(testingMenuItemName2)) {
            setCursor(wCURSOR);
            new siEagleUpload(master);
            setCursor(dCURSOR);
        } else if (event.equals(testingMenuItemName3)) {
            setCursor(wCURSOR);
            new scEndCourseExport(master);
            setCursor(dCURSOR);

        } else if (event.equals(testingMenuItemName4)) {
            setCursor(wCURSOR);
            new grEOCScales(master);
            setCursor(dCURSOR);

        } else if (event.equals(testingMenuItemName5)) {
            setCursor(wCURSOR);
            new grEOCImport(master);
            setCursor(dCURSOR);
        } else if (event.equals(reportsMenuItemName1)) {
            setCursor(wCURSOR);
            new trPrintingMaster(master);
            setCursor(dCURSOR);
        } else if (event.equals(reportsMenuItemName3)) {
            setCursor(wCURSOR);
            new trCarniUnits(master);
            setCursor(dCURSOR);
        } else if (event.equals(reportsMenuItemName4)) {
            setCursor(wCURSOR);
            new sbNonAcFailure(master);
            setCursor(dCURSOR);
        } else if (event.equals(reportsMenuItemName5)) {
            setCursor(wCURSOR);
            new sbgrades(master);
            setCursor(dCURSOR);
        } else if (event.equals(reportsMenuItemName6)) {
            setCursor(wCURSOR);
            new grCurGpaAudit(master);
            setCursor(dCURSOR);
        } else if (event.equals(reportsMenuItemName7)) {
            // These four report branches catch NoClassDefFoundError, which the JVM throws when the
            // screen's class cannot be loaded at run time. In that case the user sees the same
            // not-available dialog used for unknown commands instead of an uncaught error.
            try {
                setCursor(wCURSOR);
                new grGradesDistribution(master);
                setCursor(dCURSOR);
            } catch (java.lang.NoClassDefFoundError ex) {
                showErrorDialog("Menu Item Not Available", event
                                + " Menu Item Is A Future Implementation.");

            }
        } else if (event.equals(reportsMenuItemName8)) {
            try {
                setCursor(wCURSOR);
                new grStudentTestAnalysis(master);
                setCursor(dCURSOR);
            } catch (java.lang.NoClassDefFoundError ex) {
                showErrorDialog("Menu Item Not Available", event
                                + " Menu Item Is A Future Implementation.");

            }

        } else if (event.equals(reportsMenuItemName9)) {
            try {
                setCursor(wCURSOR);
                new grConductGradesAnalysis(master);
                setCursor(dCURSOR);
            } catch (java.lang.NoClassDefFoundError ex) {
                showErrorDialog("Menu Item Not Available", event
                                + " Menu Item Is A Future Implementation.");

            }
        } else if (event.equals(reportsMenuItemName10)) {
            try {
                setCursor(wCURSOR);
                new grLHSAAList(master);
                setCursor(dCURSOR);
            } catch (java.lang.NoClassDefFoundError ex) {
                showErrorDialog("Menu Item Not Available", event
                                + " Menu Item Is A Future Implementation.");

            }

        } else if (event.equals(labelsMenuItemName1)) {
            setCursor(wCURSOR);
            new grEOYLabels5264(master);
            setCursor(dCURSOR);
        } else if (event.equals(labelsMenuItemName2)) {
            setCursor(wCURSOR);
            new grEOY5264CumeLabels(master);
            setCursor(dCURSOR);
        } else if (event.equals(labelsMenuItemName3)) {
            setCursor(wCURSOR);
            new grCumeLabelOpt16874(master);
            setCursor(dCURSOR);
        } else if (event.equals(labelsMenuItemName4)) {
            setCursor(wCURSOR);
            new grKAttend(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName1)) {
            setCursor(wCURSOR);
            new grEditor(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName2)) {
            setCursor(wCURSOR);
            new trEditor(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName3)) {
            setCursor(wCURSOR);
            new grCourseNameChanger(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName4)) {
            setCursor(wCURSOR);
            new trCourseNameChanger2(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName5)) {
            setCursor(wCURSOR);
            new grGradesCloseoutEOY(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName6)) {
            setCursor(wCURSOR);
            new grSchSiteEditor(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName7)) {
            setCursor(wCURSOR);
            new trSponsorSiteUpdate(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName8)) {
            setCursor(wCURSOR);
            new grBeauGradesFile(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName9)) {
            setCursor(wCURSOR);
            new trExportTranscpt(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName10)) {
            setCursor(wCURSOR);
            new grJPAMS2GQ(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName11)) {
            setCursor(wCURSOR);
            new grGQ2JPAMS(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName12)) {
            setCursor(wCURSOR);
            new grSetAttendViolationFloor(master);
            setCursor(dCURSOR);
        } else if (event.equals(utilitiesMenuItemName13)) {
            setCursor(wCURSOR);
            // Any exception from building the curriculum editor is only printed to standard error.
            // The cursor reset is outside the try, so the default cursor comes back either way.
            try {
                new grCurriculumEditor(master, this);
            } catch (Exception excep) {
                excep.printStackTrace();
            }
            setCursor(dCURSOR);

        } else if (event.equals(utilitiesMenuItemName14)) {
            setCursor(wCURSOR);
            new grJTF2Table(master);
            setCursor(dCURSOR);
        } else if(event.equals(utilitiesMenuItemName15)) {
       	   setCursor(wCURSOR);
       	       new sbLeapPlacement(master);
       	   setCursor(dCURSOR);
          } else {
             // The event string shown here is the raw command, so an HTML label would appear with
             // its markup.
             showErrorDialog("Menu Item Not Available",event + " Menu Item Is A Future Implementation.");
          }

      }

      /**
       * Disposes the terms window if one was opened; showTerms stays null until the terms button
       * is used. It is called from both the Quit button and the window-closing listener.
       */
      public void cleanup() {
         if (showTerms != null) {
                showTerms.dispose();
         }

      }

    // Fields
    private Color panelColor = new Color(102, 153, 153);
    /**
     * These colours are field initializers, so they are set before the constructor body runs. Teal
     * is used for the bar, headers and frame, yellow for header text, the text pane and the button
     * strip, green for the intro panel and link bar, and pink for a hovered header.
     */
    private Color yellowColor = new Color(250, 251, 206);
    private Color greenColor = new Color(139, 229, 184);
    private Color pinkColor = new Color(254, 82, 212);

    /**
     * The default and wait cursors are swapped around each screen construction and the help and
     * terms actions.
     */
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);

    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Null until the terms button is first pressed; cleanup checks for null before disposing it.
     */
    private miscDoTerms showTerms;

    private stButton quitB;

    private stButton helpB;

    private stButton termsB;

    private JPanel buttonPanel;

    private JPanel introPanel;

    private JTextPane introTextArea;

    /**
     * Given by the constructor and passed to every screen opened from the menus.
     */
    private Master master = null;

    /**
     * Used for the screen size in setScreenDisplay and to load the window icon.
     */
    private Toolkit tk = Toolkit.getDefaultToolkit();

    /**
     * Both are set from the screen size in setScreenDisplay, and the height is then reduced by one
     * twenty-fifth before the frame is sized.
     */
    private int screenHeight;

    private int screenWidth = 0;

    private boolean hasKP = false;

    private String schoolNumberS = "";

    private String schoolDistrictS = "";

    private String Permit = "RW";

}
